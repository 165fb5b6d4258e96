package com.ibm.mqe.attributes;

import com.ibm.mqe.MQeAttribute;
import com.ibm.mqe.MQeChannel;
import com.ibm.mqe.MQeCryptor;
import com.ibm.mqe.MQeKey;

import java.security.SecureRandom;

/*****************************************************************************
 * Cryptor using a simple XOR cipher, with separate encryption and decryption
 * keys that are exchanged between the two ends of a channel.
 * ****************************************************************************
*/
public class MQeXorCryptor extends MQeCryptor
{

    public static short[] version = new short[]
    { 1, 2, 1 };

    // encryption and decrypt keys...
    protected byte[] encryptKey;
    protected byte[] decryptKey;

    public MQeXorCryptor() throws Exception
    {

        level = "XOR";
    } 

    /**
     * Activates the master side, creating an encryption key if none is set,
     * and returns the encryption key.
     */
    public byte[] activateMaster(MQeChannel channel, MQeAttribute attr)
            throws Exception
    {
        super.activateMaster(channel, attr);

        if (encryptKey == null)
        {

            // assign a new random key value
            encryptKey = new byte[8];
            new SecureRandom().nextBytes(encryptKey);
        } // if encryptKey == null

        return encryptKey;
    }

    /**
     * Takes the key received from the slave side as decryption key if none
     * is set yet.
     */
    public void slaveResponse(MQeChannel channel, MQeAttribute attr,
            byte[] decKey) throws Exception
    {

        super.slaveResponse(channel, attr, decKey);

        // set our decryption key if necessary...
        if (decryptKey == null)
        {
            decryptKey = decKey;
        } // if decryptKey == null

    } // slaveResponse()

    /** 
     * Create a new key and return it, set decryptKey with the one
     * received as params (inputKey)
     */
    public byte[] activateSlave(MQeChannel channel, MQeAttribute attr,
            byte[] inputKey) throws Exception
    {

        // set our decryption key if necessary...
        if (decryptKey == null)
            decryptKey = inputKey;

        // create a key if necessary...
        if (encryptKey == null)
        {

            // assign a new random key value
            encryptKey = new byte[8];
            new SecureRandom().nextBytes(encryptKey);
        } // if encryptKey == null

        super.activateSlave(channel, attr, inputKey);

        // return our encryption key
        return encryptKey;
    }

    /**
     * Check for equality
     */
    public boolean equals(Object comparator)
    {

        // check that other object is also a cryptor
        if (super.equals(comparator)
                && comparator instanceof MQeXorCryptor)
            return true;

        return false;

    } 

    /**
     * Sets the encryption key.
     */
    public void setEncryptKey(Object key) throws Exception
    {

        this.encryptKey = (byte[]) key;

        // trace the key setting
        this.trace(500, null);

    } // setEncryptKey()

    /**
     * Sets the decryption key.
     */
    public void setDecryptKey(Object key) throws Exception
    {

        // set up the decrypt key, trace then leave
        this.decryptKey = (byte[]) key;

        this.trace(501, null);

    } // setDecryptKey()

    /**
     * XOR encrypts the data, taking the encryption key from the attribute's
     * key if none is set yet. Returns a new byte array.
     */
    public byte[] encrypt(MQeChannel chan, MQeAttribute attr, byte[] inputClear)
    {

        // without a key or attribute the data passes through unchanged
        if (encryptKey == null && attr == null)
        {
            return inputClear;
        } else if (encryptKey == null && attr != null)
        {
            try
            {
                MQeKey key = attr.getKey(false);

                // ...check the key and use it inthe slot...
                if (key != null)
                {
                    this.setEncryptKey(key.nextEncryptKey(true, null));
                } // if key != null
            } // try
            catch (Exception exp)
            {
                this.trace(5, exp.toString());
            }
        } // else if encryptKey == null && attr != null

        if (encryptKey == null)
        {
            throw new IllegalStateException("No encryption key available");
        }

        // trace that we are using the XOR encoder
        this.trace(570, new String[]
        { "cipXOR", new Integer(encryptKey.length).toString() });

        // XOR each byte with the key and its position
        byte[] outData = new byte[inputClear.length];

        for (int wk = 0; wk < inputClear.length; wk++)
        {
            outData[wk] = (byte) (inputClear[wk]
                    ^ encryptKey[wk % encryptKey.length] ^ (wk %256));
        } // for

        // success, return the new byte array
        return outData;
    } 

    /* 
     * XOR decrypts the data, taking the decryption key from the attribute's
     * key if none is set yet. Returns a new byte array.
     */
    public byte[] decrypt(MQeChannel chan, MQeAttribute attr,
            byte[] inputEncrypt)
    {

        // without a decryption key or attribute the data passes through
        // unchanged
        if (decryptKey == null && attr == null)
        {
            return inputEncrypt;
        } else if (decryptKey == null && attr != null)
        {
            try
            {
                MQeKey key = attr.getKey(false);

                // ...check the key and use it
                if (key != null)
                {
                    this.setDecryptKey(key.nextDecryptKey(true, null));
                } // if key != null
            } // try
            catch (Exception exp)
            {
                this.trace(5, exp.toString());
            } // catch
        } // else if decryptKey == null...

        if (decryptKey == null)
        {
            throw new IllegalStateException("No decryption key available");
        }

        // trace that we are using the XOR encoder
        this.trace(571, new String[]{ "cipXOR", new Integer(decryptKey.length).toString()});

        // XOR each byte with the key and its position
        byte[] outData = new byte[inputEncrypt.length];

        for (int wk = 0; wk < inputEncrypt.length; wk++)
        {
            outData[wk] = (byte) (inputEncrypt[wk]
                    ^ decryptKey[wk % decryptKey.length] ^ (wk % 256));
        } // for

        // success, return the new byte array

        return outData;
    } 

}
