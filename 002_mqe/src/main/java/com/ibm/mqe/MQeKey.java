package com.ibm.mqe;

/**
*<p>Defines security cipher keys for encryption.
*</p>
*/

public class MQeKey
    extends MQe
{
    /*
     * MQe version data
     */

    public static short[] version =
    {
        1, 2, 1
    };

    /**
     *
     * Activates the key for a channel. This base implementation does nothing.
     *
     * @param channel      the MQeChannel object associated with this key
     * @param attr         the MQeAttributes object to describe an access to be secured
     *
     * @exception Exception
     * Key could not be activated
     */
    public void activate(MQeChannel channel,
                         MQeAttribute attr)
        throws Exception
    {

    }

    /**
    * Called when no longer required
    */
    public void close()
    {
    }

    /**
    *  Compares two keys by their type.
    *
    * @param  Object  the object to be compared with this key
    *
    * @return boolean  true if the argument object is equivalent to the key reference
    */

    public boolean equals(Object Object)
    {
        // Keys with equal type() values are equal, whatever key bytes they hold.
        if (Object instanceof MQeKey)
            return type().equals( ( (MQeKey)Object).type());
        else
            return super.equals(Object);
    }

    /**
     *
     * Returns the private key; this base implementation returns null.
     *
     * @param qSid         ignored for now
     *
     * @return byte[] the private key
     */
    public byte[] getPrivateKey(int qSid)
    {
        return null;
    }

    /**
     *
     * Gets the public key.
     *
     * @return byte[] is the public key
     */
    public byte[] getPublicKey()
    {
        return publicKey;
    }

    /**
     * Returns a copy of the current key and replaces the key in place with
     * one derived by SHA from the key and the key number.
     *
     * @param key             the current key, updated in place
     * @param key_id          Sequential key number, or part number
     * @return byte[] a copy of the key before the update
     */
    protected byte[] newKey(byte key[],
                            int key_id)
    {
        byte ckey[] = new byte[key.length];
        byte w1[] = new byte[20];
        byte w2[] = new byte[20];

        System.arraycopy(key, 0, ckey, 0, ckey.length);

        // Overwrites the last four bytes of the copy with key_id, most significant byte last. For
        // example, key_id 0x01020304 ends the copy with 04 03 02 01. The key must be at least four
        // bytes long.
        for (int i = 0; i < 4; i++)
            ckey[ (ckey.length - i) - 1] = (byte)((key_id >> 24 - i * 8) & 0xff);

        // Two chained digests give 40 bytes: w1 from the marked copy and w2 from w1.
        sha(ckey, 0, ckey.length, w1, 0);
        sha(w1, 0, 20, w2, 0);

        // Refreshes the copy so the caller gets the key as it was before this call.
        System.arraycopy(key, 0, ckey, 0, ckey.length);
        // The first half of the key comes from w1 and the rest from w2. A 24-byte key takes 12
        // bytes from each; a 25-byte key takes 12 and 13. Each digest holds 20 bytes, so the key
        // may be at most 40 bytes.
        System.arraycopy(w1, 0, key, 0, key.length / 2);
        System.arraycopy(w2, 0, key, key.length / 2, (key.length + 1) / 2);

        return ckey;
    }

    /**
     *
     * Gets the next decryption key.
     *
     * @param isLocal              boolean true if the local key is to be used
     * @param attributes           the MQeAttributes object passed in to this call
     * @return byte[]  the next decryption key to be used
     * @exception MQeException     If the local key is not set
     *
     */
    public byte[] nextDecryptKey(boolean isLocal,
                                 MQeAttribute attributes)
        throws MQeException
    {
        if (isLocal)
        {
            if (localDecryptKey == null)
            {
                throw new MQeException(8, "decrypt key not set");
            }
            // Returns the stored array itself. The same array also serves as the local encryption
            // key.
            return localDecryptKey;
        }
        // Each call replaces decryptKey in place, so both ends must derive keys in the same
        // sequence to stay in step.
        return newKey(decryptKey, attributes.sequenceNumber(false));
    }

    /**
     *
     * Gets the next encryption key.
     *
     * @param isLocal              boolean true if the local key is to be used
     * @param attributes           the MQeAttributes to be used as the basis of the key
     * @return byte[]   the next encryption key
     * @exception MQeException     If the local key is not set
     */
    public byte[] nextEncryptKey(boolean isLocal,
                                 MQeAttribute attributes)
        throws MQeException
    {
        if (isLocal)
        {
            if (localEncryptKey == null)
            {
                throw new MQeException(8, "encrypt key not set");
            }
            return localEncryptKey;
        }
        return newKey(encryptKey, attributes.sequenceNumber(true));
    }

    /**
     *  Processes control fields. This base implementation returns null.
     *
     * @param  channel     the MQeChannel the control fields came from
     * @param  attributes  the MQeAttributes object of the channel
     * @param  control     the control fields
     * @return MQeFields the reply fields, or null
     * @exception Exception the control fields could not be processed
     */

    protected MQeFields processControl(MQeChannel channel,
                                       MQeAttribute attributes,
                                       MQeFields control)
        throws Exception
    {
        return null;
    }

    /**
     *
     * Set the raw decryption key that the client and server must agree on.
     *
     * @param key               the raw key agreed to by both client and server
     * @exception MQeException  if the key was invalid or could not be set
     */
    public void setDecryptKey(byte[] key)
        throws MQeException
    {
        decryptKey = key;
    }

    /**
     *
     * Sets the raw encryption key that the client and server must agree on,
     * and derives the local key from it.
     *
     * @param key               the raw key agreed to by both client and server
     * @exception MQeException  if the key was invalid or could not be set
     */
    public void setEncryptKey(byte[] key)
        throws MQeException
    {
        encryptKey = key;

        // The local key is derived from the encryption key after conversion to a string.
        setLocalKey(MQe.byteToAscii(key));
    }

    /**
     *
     * Sets the local encryption and decryption keys from a string.
     *
     * @param localCipherKey  the string the local key is generated from
     * @exception MQeException if the string is null
     */
    public void setLocalKey(String localCipherKey)
        throws MQeException
    {
        if (localCipherKey == null)
        {
            throw new MQeException(12, "invalid localCipherKey");
        }

        byte w1[] = new byte[20];
        byte w2[] = new byte[20];

        // Only localCipherKey.length() bytes of the converted array are hashed.
        sha(MQe.asciiToByte(localCipherKey), 0, localCipherKey.length(), w1, 0);
        sha(w1, 0, 20, w2, 0);

        // 24 bytes: all 20 bytes of the second digest, then the first 4 bytes of the first digest.
        localEncryptKey = new byte[24];

        System.arraycopy(w2, 0, localEncryptKey, 0, 20);
        System.arraycopy(w1, 0, localEncryptKey, 20, 4);

        // Both directions share one array, so a change to one is seen by the other.
        localDecryptKey = localEncryptKey;
    }

    /**
     *
     * Method to set the private key; this base implementation does nothing.
     *
     * @param object the private key object to be set
     */
    public void setPrivateKey(Object object)
        throws MQeException
    {
    }

    /**
     *
     * Method to set the public key.
     *
     * @param publicKey byte[] is the public key to be set for this object
     */
    public void setPublicKey(byte[] publicKey)
        throws MQeException
    {
        this.publicKey = publicKey;
    }

    /**
     *
     * Computes the 160 bit (20 byte) SHA-1 digest of a range of bytes.
     *
     * @param fm                the input bytes
     * @param offset            offset of the first input byte
     * @param length            number of input bytes
     * @param digest            array the digest is written to
     * @param digest_offset     offset in digest at which the 20 bytes are written
     */

    public static void sha(byte fm[],
                           int offset,
                           int length,
                           byte digest[],
                           int digest_offset)
    {
        int bi = offset;
        boolean done = false;
        boolean padded = false;
        int h0 = 0x67452301;
        int h1 = 0xefcdab89;
        int h2 = 0x98badcfe;
        int h3 = 0x10325476;
        int h4 = 0xc3d2e1f0;
        int words[] = new int[80];
        int w = 0;
        int t;
        // Counts the whole 4-byte words of input. The length % 4 leftover bytes go into the
        // padding word.
        int nw = length / 4;

        do
        {
            int nx = length % 4;

            for (w = 0; w < 16 && nw > 0; w++, nw--)
            {
                // Bytes are packed big-endian, with the first byte in the highest position.
                words[w] = ((fm[bi]           & 0xff) << 24) | ( (fm[bi + 1] & 0xff) << 16) |
                    ( (fm[bi + 2] & 0xff) << 8) | (fm[bi + 3] & 0xff);

                bi += 4;
            }

            // Reached when the input runs out inside this block. A block filled with 16 data words
            // is hashed as is, and padding starts on the next pass.
            if (w < 16)
            {
                if (!padded)
                {
                    if (nx == 0)
                    {
                        // Input ended on a word boundary, so the padding word is the 1 bit
                        // followed by zeros.
                        words[w++] = 0x80000000;
                    }
                    else
                    {
                        // remaining bytes followed by the padding bit
                        int last = 0;

                        // Cases fall through on purpose, so each leftover byte lands below the one
                        // before it.
                        switch (nx)
                        {

                            case 3:
                                last |= (fm[bi++] & 0xff) << 16;

                            case 2:
                                last |= (fm[bi++] & 0xff) << 8;

                            case 1:
                                last |= (fm[bi++] & 0xff);

                                break;
                            default:
                                break;
                        }

                        // Left-aligns the leftover bytes and sets the bit right after them. For
                        // example, 5 input bytes leave nx = 1, so the word is the fifth byte
                        // shifted left 24 bits, with 0x00800000 set.
                        words[w++] = last << (4 - nx) * 8 | 1 << 31 - nx * 8;
                    }

                    // Word 15 alone cannot hold the 64-bit length. It is zeroed, and the length
                    // goes into an extra block.
                    if (w == 15)
                    {
                        words[w++] = 0x00000000;
                    }

                    padded = true;
                }

                // True when words 14 and 15 are both free for the length.
                if (w <= 14)
                {
                    while (w < 14)
                    {
                        words[w++] = 0x00000000;
                    }

                    // Bit length as a 64-bit count: length << 3 is the low word, and length >>> 29
                    // holds the bits shifted out. For 5 bytes, word 14 is 0 and word 15 is 40.
                    words[15] = length << 3;
                    words[14] = length >>> 29;
                    done = true;
                }

                // The block fills words[0..15], and expansion starts at word 16.
                w = 16;
            }

            do
            {
                // Each expanded word is the XOR of four earlier words, rotated left by one bit.
                t = words[w - 3] ^ words[w - 8] ^ words[w - 14] ^ words[w - 16];
                words[w] = (t >>> 31) | (t << 1);
            }
            while (++w < 80);

            // Saved so this block's result can be added to the running state at the end.
            int _h0 = h0;
            int _h1 = h1;
            int _h2 = h2;
            int _h3 = h3;
            int _h4 = h4;

            int i = 0;

            do
            {
                t = ( ( (h0 << 5) | (h0 >>> 27)) + (h1 & h2 | ~h1 & h3) + h4 +
                     words[i] + 0x5a827999);

                h4 = h3;
                h3 = h2;
                h2 = (h1 >>> 2) | (h1 << 30);
                h1 = h0;
                h0 = t;
            }
            while (++i < 20);

            do
            {
                t = ( ( (h0 << 5) | (h0 >>> 27)) + (h1 ^ h2 ^ h3) + h4 +
                     words[i] + 0x6ed9eba1);

                h4 = h3;
                h3 = h2;
                h2 = (h1 >>> 2) | (h1 << 30);
                h1 = h0;
                h0 = t;
            }
            while (++i < 40);

            // Subtracting 0x70e44324 is the same as adding 0x8f1bbcdc modulo 2^32.
            do
            {
                t = ( ( (h0 << 5) | (h0 >>> 27)) +
                     (h1 & h2 | (h1 | h2) & h3) +
                     h4 + words[i] - 0x70e44324);

                h4 = h3;
                h3 = h2;
                h2 = (h1 >>> 2) | (h1 << 30);
                h1 = h0;
                h0 = t;
            }
            while (++i < 60);

            do
            {
                // Subtracting 0x359d3e2a is the same as adding 0xca62c1d6 modulo 2^32.
                t = ( ( (h0 << 5) | (h0 >>> 27)) + (h1 ^ h2 ^ h3) + h4 +
                     words[i] - 0x359d3e2a);

                h4 = h3;
                h3 = h2;
                h2 = (h1 >>> 2) | (h1 << 30);
                h1 = h0;
                h0 = t;
            }
            while (++i < 80);

            h0 += _h0;
            h1 += _h1;
            h2 += _h2;
            h3 += _h3;
            h4 += _h4;
        }
        while (!done);

        // The digest is written big-endian, h0 first, as 20 bytes starting at digest_offset.
        for (w = 0; w < 4; w++)
        {
            digest[digest_offset + w] = (byte)((h0 >> 24 - w * 8) & 0xff);
        }

        digest_offset += 4;

        for (w = 0; w < 4; w++)
        {
            digest[digest_offset + w] = (byte)((h1 >> 24 - w * 8) & 0xff);
        }

        digest_offset += 4;

        for (w = 0; w < 4; w++)
        {
            digest[digest_offset + w] = (byte)((h2 >> 24 - w * 8) & 0xff);
        }

        digest_offset += 4;

        for (w = 0; w < 4; w++)
        {
            digest[digest_offset + w] = (byte)((h3 >> 24 - w * 8) & 0xff);
        }

        digest_offset += 4;

        for (w = 0; w < 4; w++)
        {
            digest[digest_offset + w] = (byte)((h4 >> 24 - w * 8) & 0xff);
        }

    }

    protected byte[] encryptKey;
    protected byte[] decryptKey;
    protected byte[] localEncryptKey;
    protected byte[] localDecryptKey;
    protected byte[] publicKey;
    protected byte[] privateKey;
}
