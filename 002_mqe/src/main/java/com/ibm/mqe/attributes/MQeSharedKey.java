package com.ibm.mqe.attributes;

import com.ibm.mqe.MQe;
import com.ibm.mqe.MQeAttribute;
import com.ibm.mqe.MQeChannel;
import com.ibm.mqe.MQeException;
import com.ibm.mqe.MQeFields;
import com.ibm.mqe.MQeKey;
import com.ibm.mqe.registry.MQeRegistry;

import java.math.BigInteger;

/**
 * Key that lets two remote systems establish a shared secret for encryption.
 * The secret is agreed with a Diffie-Hellman exchange, and the values sent
 * over the channel are wrapped with RSA keys. The agreed secret is split into
 * an encryption key and a decryption key.
 */
public class MQeSharedKey extends MQeKey
{
    public static short[] version = new short[]
    { 1, 2, 1 };

    public final static String opFieldName = "\u00a0";
    public final static String dataFieldName = "\u00a1";

    public static final byte STEP_ONE = 1;
    public static final byte STEP_TWO = 2;
    public static final byte STEP_THREE = 3;

    protected boolean initiator = false;
    public boolean enabled = false;
    protected int keyByteLength = 24;
    // values for generating the DiffHellman key parts
    private byte[] localValue;
    private byte[] remoteValue;
    private BigInteger modulus, generator;
    private BigInteger localExponent, remoteExponent;
    private byte[][] keyParts;
    private byte[][] publicKeyParts;
    private MQeCL cipher = new MQeCL();

    /**
     * Constructor, loads the Diffie-Hellman modulus and generator.
     */
    public MQeSharedKey() throws MQeException
    {
        
        MQeDHk dhk = new MQeDHk();
        try
        {
            modulus = new BigInteger(dhk.getModulus());
            generator = new BigInteger(dhk.getGenerator());
        } catch (Exception e)
        {
            throw new MQeException(e.toString());
        }
    } // MQeSharedKey

    /**
     * Create the MQe key set.
     *
     * Uses the Diffie-Hellman key exchange protocol to establish a shared
     * secret with the remote side. In this method the local side is the
     * initiator of the key exchange. The local value g^x mod n is sent to the
     * remote side, the remote value is received, and the shared secret is
     * (remote value)^x mod n.
     */
    public void activate(MQeChannel channel, MQeAttribute attr) throws Exception
    {
        MQeFields output = new MQeFields();
        MQeFields input = new MQeFields();
        byte[] key = null;
        publicKeyParts = new byte[2][];

        if (publicKey == null)
        {
            // Initiate the key exchange...

            trace(504, null);
            initiator = true;

            // generate some local private and public keys
            keyParts = cipher.generateRsaKeys(256, false, true);

            // get the key from the remote side
            output.putInt("\u009b", 0);
            output.putByte("\u0096", (byte) 2);
            output.putAscii("\u009f", this.type());
            output.putByte(opFieldName, STEP_ONE);

            output.putArrayOfByte(dataFieldName, keyParts[0]);
            trace(505, "Attr_Fn_4 Key_Fn_1");
            input = new MQeFields(channel.command("[Attrib]",
                    output.dump()));
            trace(506, "Attr_Fn_4 Key_Fn_1");

            // retrieve the public keys
            key = input.getArrayOfByte(dataFieldName);

            publicKeyParts[0] = key;

            // set the exponent
            publicKeyParts[1] = BigInteger.valueOf(0x10001).toByteArray();
        } else
        {
            publicKeyParts[0] = publicKey;
            // set the exponent
            publicKeyParts[1] = BigInteger.valueOf(0x10001).toByteArray();
        }

        // generate a random 512 bit exponent
        MQeRandom mySecureRandom = new MQeRandom();
        byte[] seedArray = new byte[64];
        mySecureRandom.nextBytes(seedArray, 0, seedArray.length);
        localExponent = new BigInteger(seedArray);

        // compute the local Diffie-Hellman value
        localValue = this.generator.modPow(localExponent, this.modulus)
                .toByteArray();

        // create the output container for the first key details
        output = new MQeFields();
        output.putInt("\u009b", 0);
        output.putByte("\u0096", (byte) 2);

        // set the output values, encoded in blocks
        output.putArrayOfByte(dataFieldName, encodeBlocks(publicKeyParts,
                localValue));

        if (publicKey == null)
        {
            // Exchange the keys

            output.putByte(opFieldName, STEP_TWO);
            trace(505, "Attr_Fn_4 Key_Fn_2");
            input = new MQeFields(channel.command("[Attrib]",
                    output.dump()));
            trace(506, "Attr_Fn_4 Key_Fn_2");

            byte[] encodedKey = input.getArrayOfByte(dataFieldName);

            // use the keyParts to unpack the remoteValue
            remoteValue = decodeBlocks(keyParts, encodedKey);

            // once we have the remote value we can now create the shared key
            BigInteger cookedKey = new BigInteger(remoteValue).modPow(
                    localExponent, this.modulus);

            trace(572, new Integer(cookedKey.toByteArray().length).toString());
            encryptKey = new byte[keyByteLength];
            decryptKey = new byte[keyByteLength];

            // split it up
            System.arraycopy(cookedKey.toByteArray(), 0, encryptKey, 0,
                    encryptKey.length);
            System.arraycopy(cookedKey.toByteArray(), keyByteLength,
                    decryptKey, 0, decryptKey.length);

            BigInteger test = BigInteger.valueOf(0);

            // we know that the shared secret is in place so just destroy the
            // keyParts
            keyParts = null;

            // enable this key
            enabled = true;
            trace(507, "enabled");

            // advance the channel state
            attr.setChannelState(3);
        } else
        {
            // get second part from the other side
            output.putByte(opFieldName, STEP_THREE);
            trace(505, "Attr_Fn_4 Key_Fn_3");
            input = new MQeFields(channel.command("[Attrib]",
                    output.dump()));
            trace(506, "Attr_Fn_4 Key_Fn_3");

            byte[] encodedKey = input.getArrayOfByte(dataFieldName);

            // unwrap the remote value with the registry
            MQeRegistry registry = channel.getAttribute().getRegistry();

            remoteValue = registry.crtKeyDec(encodedKey);

            // once we have the remote value we can now create the shared key
            BigInteger cookedKey = new BigInteger(remoteValue).modPow(
                    localExponent, this.modulus);

            trace(572, new Integer(cookedKey.toByteArray().length).toString());

            encryptKey = new byte[keyByteLength];
            decryptKey = new byte[keyByteLength];

            // split it up
            System.arraycopy(cookedKey.toByteArray(), 0, encryptKey, 0,
                    encryptKey.length);
            System.arraycopy(cookedKey.toByteArray(), keyByteLength,
                    decryptKey, 0, decryptKey.length);

            BigInteger test = BigInteger.valueOf(0);

            // we know that the shared secret is in place so just destroy the
            // keyParts
            keyParts = null;

            // enable this key
            enabled = true;
            trace(507, "enabled");

            // advance the channel state
            attr.setChannelState(3);
        }// else publickey ....
    }// activate

    /**
     * Process Control messages.
     *
     * This method processes one step of the shared secret negotiation on
     * the responding side and returns the data for the initiator.
     * Throws an MQeException for an unknown step.
     */
    protected MQeFields processControl(MQeChannel channel,
            MQeAttribute attr, MQeFields input) throws Exception
    {
        MQeFields response = null;

        // make this the attribute's key if it has none yet
        if (attr.getKey(false) == null)
            attr.setKey(this);

        switch (input.getByte(opFieldName))
        {
        // maps to STEP_ONE on the other side
        case STEP_ONE:

            // output the log trace entry
            trace(508, "1");

            // create the response
            response = new MQeFields();

            // put the payload in it
            if (input.contains(dataFieldName))
                response.putArrayOfByte(dataFieldName, handleRequestOne(attr,
                        input.getArrayOfByte(dataFieldName)));

            break;

        // maps to STEP_TWO on the other side
        case STEP_TWO:

            // output the log trace entry
            trace(508, "2");

            response = new MQeFields();

            if (attr.getKey(false) != null)
            {
                // get the pay load
                if (input.contains(dataFieldName))
                    response.putArrayOfByte(dataFieldName, handleRequestTwo(
                            attr, input.getArrayOfByte(dataFieldName)));
            }

            break;

        case STEP_THREE:

            // output the log trace entry
            trace(508, "3");
            response = new MQeFields();

            if (attr.getKey(false) != null)
            {
                if (input.contains(dataFieldName)
                        && input.contains(dataFieldName))
                    response.putArrayOfByte(dataFieldName,
                            handleRequestThree(channel, attr, input
                                    .getArrayOfByte(dataFieldName)));
            }

            break;

        default:

            throw new MQeException(2, "Bad request");
        } // switch

        return response;
    }

    /**
     * First step on the responding side: stores the initiator's public key
     * and returns a newly generated public key.
     */
    public byte[] handleRequestOne(MQeAttribute attr, byte[] encodedKey)
            throws Exception
    {
        trace(509,
                new String[]
                { "1", new Integer(encodedKey.length).toString() });

        initiator = false;

        // reset the public keys
        publicKeyParts = new byte[3][];

        // create an array
        publicKeyParts[0] = encodedKey;
        // set the exponent
        publicKeyParts[1] = BigInteger.valueOf(0x10001).toByteArray();

        // generate some local private and public keys
        keyParts = cipher.generateRsaKeys(256, false, true);

        return keyParts[0];
    }

    /**
     * Second step on the responding side: decodes the initiator's value,
     * calculates the shared secret and returns this side's value encoded
     * with the initiator's public key.
     */
    public byte[] handleRequestTwo(MQeAttribute attr, byte[] encodedKey)
            throws Exception
    {
        trace(509,
                new String[]
                { "2", new Integer(encodedKey.length).toString() });

        // use the keyParts to decode the remoteValue
        localValue = decodeBlocks(keyParts, encodedKey);

        // generate a random 512 bit exponent
        MQeRandom mySecureRandom = new MQeRandom();
        byte[] seedArray = new byte[64];
        mySecureRandom.nextBytes(seedArray, 0, seedArray.length);
        remoteExponent = new BigInteger(seedArray);

        // compute this side's Diffie-Hellman value
        byte[] remoteValue = this.generator.modPow(remoteExponent, this.modulus)
                .toByteArray();

        // once we have the local value we can now create the shared key
        BigInteger cookedKey = new BigInteger(localValue).modPow(
                remoteExponent, this.modulus);

        trace(573, new Integer(cookedKey.toByteArray().length).toString());

        encryptKey = new byte[keyByteLength];
        decryptKey = new byte[keyByteLength];

        // split it up
        System.arraycopy(cookedKey.toByteArray(), keyByteLength, encryptKey, 0,
                encryptKey.length);
        System.arraycopy(cookedKey.toByteArray(), 0, decryptKey, 0,
                decryptKey.length);

        BigInteger test = BigInteger.valueOf(0);

        if (attr.channelState() == 1)
        {
            trace(507, "lastpending");
            attr.setChannelState(2);
        }

        // encoded in blocks
        return encodeBlocks(publicKeyParts, remoteValue);

    }

    /**
     * Third step on the responding side: decodes the initiator's value with
     * the registry, calculates the shared secret and returns this side's
     * value encoded with the attribute key's public key.
     */
    public byte[] handleRequestThree(MQeChannel channel, MQeAttribute attr,
            byte[] decodedKey) throws Exception
    {
        trace(509,
                new String[]
                { "3", new Integer(decodedKey.length).toString() });

        MQeRegistry registry = attr.getRegistry();
        trace(510, registry.getRegistryName());

        localValue = registry.crtKeyDec(decodedKey);

        // generate a random 512 bit exponent
        MQeRandom mySecureRandom = new MQeRandom();
        byte[] seedArray = new byte[64];
        mySecureRandom.nextBytes(seedArray, 0, seedArray.length);
        remoteExponent = new BigInteger(seedArray);

        // compute this side's Diffie-Hellman value
        byte[] remoteValue = this.generator.modPow(remoteExponent, this.modulus)
                .toByteArray();

        // once we have the local value we can now create the shared key
        BigInteger cookedKey = new BigInteger(localValue).modPow(
                remoteExponent, this.modulus);

        trace(573, new Integer(cookedKey.toByteArray().length).toString());

        encryptKey = new byte[keyByteLength];
        decryptKey = new byte[keyByteLength];

        // split it up
        System.arraycopy(cookedKey.toByteArray(), keyByteLength, encryptKey, 0,
                encryptKey.length);
        System.arraycopy(cookedKey.toByteArray(), 0, decryptKey, 0,
                decryptKey.length);

        BigInteger test = BigInteger.valueOf(0);

        // create an array
        publicKeyParts = new byte[3][];
        publicKeyParts[0] = attr.getKey(true).getPublicKey();
        // set the exponent
        publicKeyParts[1] = BigInteger.valueOf(0x10001).toByteArray();

        if (attr.channelState() == 1)
        {
            trace(507, "lastpending");
            attr.setChannelState(2);
        }

        // encoded in blocks
        return encodeBlocks(publicKeyParts, remoteValue);

    }

    /**
     * Encode blocks using the RSA public key.
     *
     * parameters : pk - encryption keys (modulus, exponent)
     *              plainText - unencoded text
     * returnCodes : encoded bytestream
     * Note : encoding is done in chunks of three quarters of the modulus
     * length, the last chunk holding the remainder.
     */
    private byte[] encodeBlocks(byte[][] pk, byte[] plainText) throws Exception
    {
        // calculate the block size (rounded down)
        int blockSize = (pk[0].length / 4) * 3;

        byte[] block = new byte[blockSize];

        String buff = new String("");

        int source = 0;

        // encode all the full blocks
        while (source < ((plainText.length / blockSize) * blockSize))
        {
            // get a block of bytes
            System.arraycopy(plainText, source, block, 0, blockSize);
            // add them to the buffer
            buff += MQe.byteToAscii(this.cipher.rsaCrypt(true, 2, pk,
                    block, 0, block.length));

            // increase the pointers
            source += blockSize;
        }

        // create and get the last block
        byte[] lastBlock = new byte[(plainText.length % blockSize)];
        System.arraycopy(plainText, source, lastBlock, 0, lastBlock.length);
        buff += MQe.byteToAscii(this.cipher.rsaCrypt(true, 2, pk, lastBlock, 0,
                lastBlock.length));

        block = null;
        return MQe.asciiToByte(buff);
    }

    /**
     * Decode blocks encoded with encodeBlocks() using the RSA keys.
     *
     * parameters : pk - encryption keys
     *              cipherText - encoded text
     * returnCodes : decoded bytestream
     */
    private byte[] decodeBlocks(byte[][] pk, byte[] cipherText)
            throws Exception
    {
        // calculate the block size
        int blockSize = pk[0].length - 1;

        String buff = "";

        byte[] block = new byte[blockSize];
        int source = 0;

        // decode all the blocks
        while (source < cipherText.length)
        {
            // get a block of bytes
            System.arraycopy(cipherText, source, block, 0, blockSize);
            // add them to the buffer
            buff += MQe.byteToAscii(this.cipher.rsaCrypt(false, 2, pk,
                    block, 0, block.length));

            // increase the pointer
            source += blockSize;
        }

        block = null;
        return MQe.asciiToByte(buff);
    }
}
