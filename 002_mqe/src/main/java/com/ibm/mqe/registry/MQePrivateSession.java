/*
 * Holds the state of an opened private registry and performs its PIN and private-key work on the
 * entry store inherited from MQeFileSession. open_sp must run first: it calls the superclass open,
 * removes the PIN and key-ring password from the registry's start parameters, keeps a digest of
 * the password, and then finds or requests the entity's certificate. The PIN is stored only as the
 * entity name encrypted with RC4 under a key taken from the PIN digest, and each check compares
 * that stored value with a freshly computed one. The RSA private key is stored as CRT components,
 * each RC4-encrypted under the password digest. crtKeyDec_sp and crtKeySign_sp decrypt those
 * components through getCRTKey and pass them to rsa, which pads, exponentiates with BigInteger and
 * unpads.
 */
package com.ibm.mqe.registry;

import com.ibm.mqe.MQe;
import com.ibm.mqe.MQeException;
import com.ibm.mqe.MQeFields;
import com.ibm.mqe.MQeKey;
import com.ibm.mqe.attributes.MQeMiniCertRequest;
import com.ibm.mqe.attributes.MQeWTLSCertificate;

import java.math.BigInteger;
import java.util.Random;

/**
 * A session which represents a logged-on private registry.
 */


class MQePrivateSession extends MQeFileSession 
{
    public static short[] version = { 1, 2, 1 };
    /**
     * Set to true only by open_sp, once a certificate entry is found or has just been obtained;
     * isSecure_sp reports it.
     */
    private boolean isSecure = false;
    /* Information about the private registry required throughout this class */
    private byte[] KeyRingPwdDig; /* Key Manager KeyRing Password */
    /**
     * Registry name captured in open_sp; it keys the PIN entry and prefixes the certificate and
     * CRT-key entry names.
     */
    private String EntityName; /* MQe Entity name */
    /**
     * Set by checkPin when it creates the PIN entry, so a failing open_sp deletes only an entry
     * this session made and leaves one that already existed.
     */
    private boolean addedPIN = false;

    public MQePrivateSession()
    {
        super();
    }
    
    /**
      * Open a private session - internal
      * @exception com.ibm.mqe.MQeException An error has occurred.
      *            <ul>
      *              <li><code>304</code> - The password was incorrect.
      *            </ul>
      *            <p>
    **/ 
    public void open_sp(MQeRegistry reg) throws MQeException
    {
        // The superclass open runs before any entry below is read, deleted or requested.
        super.open_sp(reg);
        EntityName = reg.getRegistryName();
        // initParms is changed in place: the PIN and KeyRingPassword entries are deleted once
        // read, so they do not stay in the registry's parameters.
        MQeFields regParms = reg.initParms;
        String pinText = "";
        try
        {
            // Any exception in this block becomes error 304, after deleting a PIN entry that
            // checkPin created in this session.
            pinText = regParms.getAscii("PIN").trim();
            regParms.delete("PIN"); 
            
            if (regParms.contains("KeyRingPassword"))
            {            
                String pwText = regParms.getAscii("KeyRingPassword").trim();
                if (pwText != null)
                {
                  // Only the 20-byte password digest is kept. Without a KeyRingPassword entry
                  // KeyRingPwdDig stays null, and getCRTKey then cannot build its RC4 key.
                  KeyRingPwdDig = new byte[20];
                  sha(null,MQe.asciiToByte(pwText),0,pwText.length(),KeyRingPwdDig,0);
                }
                regParms.delete("KeyRingPassword"); 
            }
        }
        catch(Exception e)
        {
            if (addedPIN)
                try
                {
                    deleteEntry_sp("EntityId",EntityName); 
                }
                catch(Exception ie) {}
                
            trace(1130,e.getMessage());
            throw new MQeException(304,"Registry Open Failed", "Msg="+e);
        }
        
        // establish if this is a certified registry
        try
        {
            // For example, an entity named Node1 reads the entry Node1_MiniCertificate from the
            // MiniCert section.
            String miniCertTag = EntityName + "_MiniCertificate";
            
            trace(1162, EntityName);
            MQeFields fields = read_sp("MiniCert",miniCertTag);
            if ( fields == null )
            {
                // here if the registry is not certified and should be certified
                trace(1164, EntityName);            
                
                // With no certificate and no CAIPAddrPort parameter, open_sp returns normally and
                // isSecure stays false.
                String ip = null;
                if ( regParms.contains("CAIPAddrPort"))
                    ip = regParms.getAscii("CAIPAddrPort").trim();
                    
                if ( ip != null )
                {
                    // Send a certificate request to the Certificate Authority
                    // Without an address for the certificate authority, a message cannot be sent anywhere.
                    trace(1165, ip);
                            
                    String certReqPin = null;
                    if ( regParms.contains("CertReqPIN"))
                        certReqPin = regParms.getAscii("CertReqPIN").trim();
                        
                    // Requests this entity's certificate, then calls fetchMiniCertServerCert with
                    // the same address; if either throws, control goes to the cleanup below.
                    MQeMiniCertRequest mcr = new MQeMiniCertRequest();
                    mcr.requestMiniCert(reg, EntityName, certReqPin, KeyRingPwdDig, ip);
                    mcr.fetchMiniCertServerCert(reg, ip);
                    
                    // registry is now certified
                    isSecure = true;
                    trace(1166, EntityName);
                }
            }
            else
            {
                // here if the registry is already certified.
                trace(1163, EntityName);
                trace(1167, EntityName);
                isSecure = true;
            }
        }
        catch(Exception e)
        {
            // do whatever clean up is necessary
            try
            {
                // Removes each entry the failed certification may have written: the PIN entry if
                // this session added it, the CRT key, this entity's certificate and the server
                // certificate. Deletion errors are ignored so that the original failure is the one
                // reported.
                if (addedPIN)
                    deleteEntry_sp("EntityId",EntityName); 
                
                deleteEntry_sp("EntityCRTKey",EntityName + "_CRTKey"); 
                    
                String miniCertTag = EntityName + "_MiniCertificate";
                deleteEntry_sp("MiniCert",miniCertTag); 

                miniCertTag = "MiniCertificateServer_MiniCertificate";
                deleteEntry_sp("MiniCert",miniCertTag); 
            }
            catch(Exception ie) {}
            
            trace(1168, e.toString());
            
            // raise an exception and allow the caller to determine if this matters.
            String errstr;
            // A NullPointerException gets a fixed message and any other exception carries its own
            // text; both become error 351.
            if ( e instanceof NullPointerException )
                errstr = "Certificate Request Failed";
            else
                errstr = "Registration exception = " + e.toString();
            throw new MQeException(351,errstr);
        }
    }
  
    /**
     * Verifies a PIN against the stored one, or records it if none exists yet. The stored form is
     * protectPIN(entityName, pin) under the field protpin of the EntityId entry. A null entity
     * name, a missing PIN parameter or a mismatch each throws error 350.
     */
    void checkPin(String entityName, MQeFields parms) throws Exception
    {
        String pinText = null;
        
        if (parms.contains("PIN"))
            pinText = parms.getAscii("PIN").trim();
            
        if ((entityName == null) || (pinText == null))
        {
            trace(1161,new String[] { entityName, "BadPIN"});
            throw new MQeException(350,"Activating " + entityName + " PrivateRegistry");
        }
        else
        {
            MQeFields protPIN = new MQeFields();
            protPIN.putArrayOfByte("protpin",protectPIN(entityName,pinText));
            MQeFields fields = read_sp("EntityId",entityName);
            // With no EntityId entry for the name, the given PIN becomes the registry's PIN, and
            // addedPIN marks the entry as created here.
            if (fields == null)
            {
                createEntry_sp("EntityId",entityName,protPIN);
                addedPIN = true;
                trace(1160,null);
            }        
            else
            {
                // The comparison uses MQeFields.equals between the one-field set just built and
                // the stored entry.
                if (!protPIN.equals(fields))
                {
                    trace(1161,new String[] { entityName, "BadPIN"});
                    throw new MQeException(350,"Activating " + entityName + " PrivateRegistry");
                }
            }
        }
    }

    /**
     * Deletes the stored PIN entry once the given PIN matches it. A null pin leaves fields empty,
     * so it matches only a stored entry that compares equal to an empty MQeFields. A mismatch or
     * any other failure becomes error 319, but an MQeException from the delete itself is ignored.
     */
    public void cleanUp_sp(String pin) throws MQeException
    {
        MQeFields fields = new MQeFields();
        try
        {
            if (pin != null)
                fields.putArrayOfByte("protpin",protectPIN(EntityName,pin));
            
            if (fields.equals(read_sp("EntityId",EntityName)))
            {
                try
                {    
                    deleteEntry_sp("EntityId",EntityName); 
                }
                catch(MQeException e){}
            }
            else
                throw new Exception("Bad current PIN provided");
        }
        catch(Exception e)
        {
            throw new MQeException(319, e.getMessage());
        }
    }

    /*
      Determine if we are using passwords or not 
    */
    public boolean hasPIN_sp()
    {
        return true;
    }

    /*
      Determine if we are using certification or not 
    */
    public boolean isSecure_sp()
    {
        return isSecure;
    }

    /**
      * Change PIN 
      * @exception com.ibm.mqe.MQeException An error has occurred.
      *            <ul>
      *              <li><code>316</code> - Incorrect PIN.
      *            </ul>
      *            <p>
    **/ 
    public void resetPIN_sp(String oldPIN, String newPIN) throws MQeException
    {
        // One MQeFields first holds the protected old PIN for the check, then is overwritten under
        // the same protpin name with the new PIN before update_sp. A null oldPIN compares an empty
        // set, and a null newPIN is rejected only after the old PIN passes. Every failure becomes
        // error 316.
        MQeFields fields = new MQeFields();
        try
        {
            if (oldPIN != null)
                fields.putArrayOfByte("protpin", protectPIN(EntityName,oldPIN));
            if (!fields.equals(read_sp("EntityId",EntityName)))
                throw new Exception("Bad current PIN provided");
            if (newPIN != null)
            {
                fields.putArrayOfByte("protpin", protectPIN(EntityName,newPIN));
                update_sp("EntityId",EntityName,fields);
            }
            else
                throw new Exception("Bad new PIN provided");
        }
        catch(Exception e)
        {
            throw new MQeException(316, e.getMessage());
        }
    }

    /**
      * Decrypt byte array using private key
      * @exception com.ibm.mqe.MQeException An error has occurred.
      *            <ul>
      *              <li><code>317</code> - Private key decrypt failed.
      *            </ul>
      *            <p>
    **/
    public byte[] crtKeyDec_sp(byte[] p_in) throws MQeException
    {
        try
        {
            byte[][] crtKey = new byte[8][];
            MQeFields crtCert = read_sp("MiniCert",EntityName + "_MiniCertificate"); 
            crtKey = getCRTKey();
            // The modulus and public exponent come from the certificate: from the WTLS
            // certificate's RSA key when a WTLS field is present, otherwise from the pmod and pexp
            // fields. For role 2 with a CRT key, rsa reads only slots 3 to 7, but rsaDec sizes its
            // blocks from slot 0.
            if (crtCert.contains("WTLS"))
            {
                byte[] b = crtCert.getArrayOfByte("WTLS");  
                MQeWTLSCertificate wtlsrtf = new MQeWTLSCertificate(b);  
                byte[][] rsaKey = wtlsrtf.getRSAPublicKey();
                crtKey[0] = rsaKey[0];
                crtKey[1] = rsaKey[1];
            }
            else
            {
                crtKey[0] = crtCert.getArrayOfByte("pmod");
                crtKey[1] = crtCert.getArrayOfByte("pexp");
            }
            return rsaDec(crtKey,p_in);
        }
        catch(Exception e){throw new MQeException(317, e.toString());}
    }

    /**
      * Sign a digest using the private key
      * @exception com.ibm.mqe.MQeException An error has occurred.
      *            <ul>
      *              <li><code>318</code> - Private key signature failed.
      *            </ul>
      *            <p>
    **/ 
    public byte[] crtKeySign_sp(byte[] digest) throws MQeException
    {
        try
        {
            byte[][] crtKey = new byte[8][];
            MQeFields fields = new MQeFields();
            MQeFields crtCert = read_sp("MiniCert",EntityName + "_MiniCertificate"); 
            crtKey = getCRTKey();
            if (crtCert.contains("WTLS"))
            {
                byte[] b = crtCert.getArrayOfByte("WTLS");  
                MQeWTLSCertificate wtlsrtf = new MQeWTLSCertificate(b);  
                byte[][] rsaKey = wtlsrtf.getRSAPublicKey();
                crtKey[0] = rsaKey[0];
                crtKey[2] = rsaKey[1];
            }
            else
            {
                crtKey[0] = crtCert.getArrayOfByte("pmod");
                crtKey[2] = crtCert.getArrayOfByte("pexp");
            }
            // Signs the first 20 bytes of digest with role 3, which pads them through padISO9796.
            // Unlike decryption, this also needs the modulus in slot 0. Any failure becomes error
            // 318.
            return rsa(true,3,crtKey,digest,0,20);
        }
        catch(Exception e){throw new MQeException(318, e.toString());}
    }
    
    
    /**
     * The first 16 bytes of the PIN's 20-byte digest become an RC4 key that encrypts the ASCII
     * bytes of rn. The result is as long as rn, so the same PIN gives different stored bytes for
     * different entity names.
     */
    private byte[] protectPIN(String rn, String pinText) throws MQeException
    {
        byte[] rc = null;
        byte[] pd = new byte[20]; // PIN digest
        sha(null,MQe.asciiToByte(pinText),0,pinText.length(),pd,0);
        
        byte[] key = new byte[16];
        System.arraycopy(pd,0,key,0,16);
        key = rc4key(key,0,key.length);
        
        rc = new byte[rn.length()];
        rc4(key,MQe.asciiToByte(rn),0,rn.length(),rc,0);
        return rc;
    }
    
    /**
     * Returns eight slots with slots 3 to 7 decrypted from the EntityCRTKey entry, in the order
     * pri1, pri2, exp1, exp2, crtc; slots 0 to 2 are left null for the caller. Each output array
     * takes the length of its encrypted field, since RC4 keeps length.
     */
    private byte[][] getCRTKey() throws Exception
    {
        byte[][] key = new byte[8][];
        
        MQeFields fields = new MQeFields();
        MQeFields crtKey = read_sp("EntityCRTKey",EntityName + "_CRTKey"); 
        byte[] eb;
        
        // decrypt the encrypted components of the key
        eb = crtKey.getArrayOfByte("crtc");
        key[7] = new byte[eb.length];
        eb = crtKey.getArrayOfByte("exp2");
        key[6] = new byte[eb.length];
        eb = crtKey.getArrayOfByte("exp1");
        key[5] = new byte[eb.length];
        eb = crtKey.getArrayOfByte("pri2");
        key[4] = new byte[eb.length];
        eb = crtKey.getArrayOfByte("pri1");
        key[3] = new byte[eb.length];
    
        // Each component gets a fresh key schedule from the first 16 bytes of KeyRingPwdDig, so
        // each one decrypts from the start of the keystream instead of continuing a single stream.
        rc4(rc4key(KeyRingPwdDig,0,16),crtKey.getArrayOfByte("crtc"),0,key[7].length,key[7],0);
        rc4(rc4key(KeyRingPwdDig,0,16),crtKey.getArrayOfByte("exp2"),0,key[6].length,key[6],0);
        rc4(rc4key(KeyRingPwdDig,0,16),crtKey.getArrayOfByte("exp1"),0,key[5].length,key[5],0);
        rc4(rc4key(KeyRingPwdDig,0,16),crtKey.getArrayOfByte("pri2"),0,key[4].length,key[4],0);
        rc4(rc4key(KeyRingPwdDig,0,16),crtKey.getArrayOfByte("pri1"),0,key[3].length,key[3],0);
        
        return key;
    }
    
    /**
     * Decrypts p_in block by block, each block one byte shorter than key slot 0. For example, a
     * 129-byte modulus array gives 128-byte blocks, so 256 input bytes take two role-2 rsa calls;
     * their unpadded outputs are joined as ASCII text and converted back to bytes.
     */
    private byte[] rsaDec(byte[][] key, byte[] p_in) throws Exception
    {
        String p_ret = "";
        byte[] buf = new byte[key[0].length - 1];

        int i = 0;
        while (i < p_in.length)
        {
            System.arraycopy(p_in,i,buf,0,buf.length);
            byte[] rc = rsa(false,2,key,buf,0,buf.length);
            p_ret += MQe.byteToAscii(rc);
            i += buf.length;
        }
        
        return MQe.asciiToByte(p_ret);
    }
    
    /**
     * An eight-slot key is used in CRT form; any other key uses slot 0 as the modulus and slot 1
     * as the exponent. When isDig is set, roles other than 0 and 3 pad before exponentiating: role
     * 2 uses random non-zero bytes and any other role, such as 1, uses 0xFF. Role 3 with isDig
     * pads through padISO9796. Without isDig, the result is unpadded according to role.
     */
    private byte[] rsa(boolean isDig, int role, byte[][] key, byte[] earr, int off, int Elen)
    {
        byte X;
        byte[] buf;
        int len;
        int bits;
        BigInteger Q, P, Qrp, Erp;
        BigInteger[] K = new BigInteger[key.length];
        
        BigInteger E;
        int k,kMax = key.length;
        if (key.length == 8)
        {
            // CRT private key; the modulus is only loaded for role 3
            k = 3;
            if (role == 3)
                K[0] = new BigInteger(key[0]);
        }
        else
        {
            k = 0;
            kMax= 2;
        }
        
        for (;k < kMax;k++)
            K[k] = new BigInteger(key[k]);
        
        // After the loop, k equals 2 only for the two-slot form, where the modulus gives the size.
        // With a CRT key the two primes' bit lengths are summed: two 512-bit primes give 1024 bits
        // and a len of 128 bytes.
        if (k == 2)
        {
            bits = K[0].bitLength();
        }
        else
        {
            bits = K[3].bitLength() + K[4].bitLength();
        }
        len = (bits + 7) / 8;
        
        if ((role != 3) || (!isDig))
        {
            // One spare leading byte keeps BigInteger positive. With len 128 and Elen 20 the
            // buffer is 129 bytes: bytes 0 and 1 are zero, byte 2 holds the role, bytes 3 to 107
            // are padding, byte 108 stays zero as the separator, and bytes 109 to 128 hold the
            // data.
            buf = new byte[len + 1];
            System.arraycopy(earr,off,buf,buf.length-Elen,Elen);
            if ((isDig) && (role != 0))
            {
                // Add Padding for Digital Signing
                X = (byte)-1;
                int pad_off = 3;
                int pad_len = len - Elen - pad_off;
                
                // Pad the message with 0xFF bytes, or with non-zero random bytes for role 2
                buf[2] = (byte)role;
                
                Random myRand = null;
                if (role == 2)
                    myRand = new Random(System.currentTimeMillis() ^ earr.hashCode() ^ pad_len);
                
                while (pad_len-- > 0)
                {
                    // Redraws until the byte is non-zero, so no padding byte can be taken for the
                    // zero separator that unpadding searches for.
                    if (role == 2)
                        while ((X = (byte)myRand.nextInt()) == 0) {}
                    buf[pad_off++] = X;
                }
            }
            E = new BigInteger(buf);
        }
        else
        {
            byte[] padded = padISO9796(earr,off,Elen,bits);
            if (padded == null)
                return null;
            // The signum-1 constructor reads padded as unsigned, so a set top bit does not make E
            // negative.
            E = new BigInteger(1,padded);
        }

        // In CRT form, Q is taken modulo K[3] with exponent K[5], and P modulo K[4] with exponent
        // K[6]. Garner's step with K[7] joins them into Erp, which is congruent to Q modulo K[3]
        // and to P modulo K[4] when K[7] is the inverse of K[4] modulo K[3].
        if (key.length > 3)
        {
            Q = E.remainder(K[3]).modPow(K[5],K[3]);
            P = E.remainder(K[4]).modPow(K[6],K[4]);
            
            Qrp = Q.add(K[3]).subtract(P).multiply(K[7]).remainder(K[3]);
            Erp = Qrp.multiply(K[4]).add(P);
        }
        else
            Erp  = E.modPow(K[1],K[0]);
            
        // For role 3 with isDig, Erp becomes K[0] minus Erp whenever twice Erp exceeds the
        // modulus. Without isDig, the odd test checks for a result of 6 modulo 16, the low nibble
        // that padISO9796 writes.
        if (role == 3)
        {
            boolean odd = (Erp.remainder(BigInteger.valueOf(16)).equals(BigInteger.valueOf(6)));

            BigInteger X2 = Erp.multiply(BigInteger.valueOf(2));
            
            if ((!isDig && !odd) || (isDig && (X2.compareTo(K[0]) == 1)))
                Erp = K[0].subtract(Erp);
        }
        
        byte[] buf2;
        buf = Erp.toByteArray();
        
        if ((isDig) || (role == 3))
        {
            // No decryption taking place
            if (buf.length < len)
            {
                buf2 = new byte[len];
                // left-pad with zeros to the key length
                System.arraycopy(buf,0,buf2,len-buf.length,buf.length);
                return buf2;
            }
            // For a 1024-bit result, toByteArray can return 129 bytes with a leading zero, which
            // is trimmed here to 128.
            if (buf.length > len)
            {
                buf2 = new byte[len];
                // drop the extra leading bytes
                System.arraycopy(buf,buf.length-len,buf2,0,len);
                return buf2;
            }
            return buf;
        }
        
        int off2 = 0;
        int len2;
        if (role == 0)
        {
            // Strips a single leading zero byte only, and always keeps at least one byte.
            if ((buf[0] == 0) && (buf.length > 1))
                off2 = 1;
            len2 = buf.length - off2;
        }
        else
        {
            // Remove Padding Bytes
            if (buf[0] != role)
                return null;
            // toByteArray drops leading zero bytes, so the role byte must come first. The scan
            // skips the non-zero padding up to the first zero, and the data starts after it. A
            // missing zero, or no data after it, returns null.
            int i = 1;
            while (i < buf.length)
            {
                if (buf[i] == 0)
                    break;
                i++;
            }
            if (i < buf.length)
            {
                off2 = i+1;
                len2 = buf.length - off2;
                if (len2 == 0)
                    return null;
            }
            else
                return null;
        }

        // remove sign byte from BigInteger conversion               
        buf2 = new byte[len2];
        System.arraycopy(buf,off2,buf2,0,len2);
        return buf2;
    }
    
    /**
     * Returns null, which rsa passes back, when 16 times dl exceeds kl + 3. After the decrement, a
     * 1024-bit key gives kl 1023, and a 20-byte digest passes because 320 is at most 1026.
     */
    private byte[] padISO9796(byte[] idgst, int off, int dl, int kl)
    {
        kl--;
        if ((16 * dl) > (kl + 3))
            return null;
        
        // A kl of 1023 gives 128 bytes. Digest bytes fill every second byte from the end, last
        // digest byte first, wrapping modulo dl: msg[127] gets digest byte 19, msg[125] gets byte
        // 18, msg[89] gets byte 0, and msg[87] gets byte 19 again.
        byte[] msg = new byte[(kl + 7) / 8];
        int i;
        for (i = 0;i < msg.length/2;i++)
            msg[msg.length-1-(2*i)] = idgst[off + dl - 1 - (i % dl)];
        
        // With an odd length, the leftover first byte takes the next digest byte in the same
        // cycle.
        if ((msg.length % 2) != 0)
            msg[0] = idgst[off + dl - 1 - ((msg.length/2) % dl)];
        
        int len = msg.length;
    
        // Serves as a table of sixteen 4-bit entries; an entry is chosen by shifting right by four
        // times a nibble value and keeping the low 4 bits.
        long two_bytes =  2064737499334935870L;
        
        int index;
        int pos;
        // Each byte before a digest byte is rebuilt from two table entries. The digest byte's low
        // nibble selects the new low nibble; its high nibble, already multiplied by four through
        // the shift and the 0x3C mask, selects the new high nibble.
        for (i = 0;i < msg.length/2;i++)
        {
            pos = len-1-(2*i);

            // low nibble of the preceding byte: shadow of the low nibble
            index = (int)(two_bytes >> ((msg[pos] & 0xF)*4));
            index &= 0xF;
            
            // high nibble of the preceding byte: shadow of the high nibble
            msg[pos-1] = (byte)(((two_bytes >> ((msg[pos] >>> 2) & (0x3C))) & (long)(0xF))<<4);
            msg[pos-1] |= (byte)(index);
        }
        
        // Flips the lowest bit of the byte 2·dl from the end, which is msg[88] for 128 bytes and a
        // dl of 20.
        msg[msg.length-(2*dl)] = (byte)(msg[msg.length-(2*dl)] ^ (byte)1);

        // mnb is the number of bits of kl that fall in the top byte. For kl 1023 it is 7, so
        // msg[0] keeps its low 7 bits and then gets bit 6 set; when kl is a multiple of 8, no mask
        // applies and bit 7 is set.
        int mnb = (kl % 8);
        
        if (mnb > 0)
            msg[0] &= (byte)((1 << mnb) - 1);
        msg[0] |= (byte)(1 << ((mnb-1+8) % 8));
        
        // The last byte's low nibble moves up, and its new low nibble is 6, the value rsa's role-3
        // odd test checks modulo 16.
        msg[msg.length-1] = (byte)((msg[msg.length-1] << 4) | (byte)6);
        
        return msg;
    }

    private void sha(int[] state, byte[] in, int off, int len, byte[] out, int outOff)
    {
        new MQeKey();
        // Writes a 20-byte digest of len bytes of in, starting at off, into out at outOff.
        MQeKey.sha(in,off,len,out,outOff);
    }

    // Build an RC4 key schedule; bytes 256 and 257 hold the stream indices
    private byte[] rc4key(byte[] key, int off, int len)
    {
        // Slots 256 and 257 start at zero, so a fresh schedule begins at the start of the
        // keystream.
        byte[] state = new byte[258];
        int i = 0;
        int j = 0;
        do
        {
            state[i] = (byte)i;
        }
        while (++i < 256);
        
        i = 0;
        do
        {
            // Adding the signed byte state[i] and then masking with 0xff still gives the sum
            // modulo 256. The key index wraps with (i + off) % len; getCRTKey passes 16, so its 16
            // bytes cycle sixteen times.
            j = (j + state[i] + key[(i + off) % len]) & 0xff;
            byte t = state[i];
            state[i] = state[j];
            state[j] = t;
        }
        while (++i < 256);
        return state;
    }

    /**
     * XORs len bytes of in, from off, with the keystream into out, from outOff; the same call both
     * encrypts and decrypts. The positions are saved back into slots 256 and 257, so a later call
     * on the same state continues the stream.
     */
    private void rc4(byte[] state, byte[] in, int off, int len, byte[] out, int outOff)
    {
        int end = len + off;
        // A zero len returns before the saved positions are touched.
        if (end == off)
            return;
        
        int x = state[256] & 0xff;
        int y = state[257] & 0xff;
        // When off equals outOff, one index serves both arrays; otherwise outOff advances on its
        // own.
        if (off == outOff)
        {
            do
            {
                x = (x + 1) & 0xff;
                byte a = state[x];
                y = (y + a) & 0xff;
                byte b = state[y];
                byte c = in[off];
                state[y] = a;
                state[x] = b;
                // After the swap, state[x] plus state[y] is still a + b, so the keystream byte is
                // read at (a + b) & 0xff.
                out[off] = (byte)(c ^ state[(a + b) & 0xff]);
            }
            while (++off < end);
        }
        else
        {
            do
            {
                x = (x + 1) & 0xff;
                byte a = state[x];
                y = (y + a) & 0xff;
                byte b = state[y];
                int o = outOff++;
                byte c = in[off];
                state[y] = a;
                state[x] = b;
                out[o] = (byte)(c ^ state[(a + b) & 0xff]);
            }
            while (++off < end);
        }
        state[256] = (byte)x;
        state[257] = (byte)y;
    }
}
