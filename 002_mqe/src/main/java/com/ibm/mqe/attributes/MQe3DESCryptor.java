package com.ibm.mqe.attributes;

/**
 * Triple DES cryptor: the DES cryptor run with a 24-byte key, three DES passes a block.
 */
public class MQe3DESCryptor extends MQeDESCryptor
{
    public static short[] version = { 1, 2, 1 };

    public MQe3DESCryptor()
        throws Exception
    {
        super();

        level = "3DES";
        keySize = 24;
    }
}
