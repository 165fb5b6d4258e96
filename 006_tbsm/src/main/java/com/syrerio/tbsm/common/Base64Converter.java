package com.syrerio.tbsm.common;

import org.apache.xerces.utils.Base64;

public class Base64Converter {

    /**
     * Encode a binary byte array into a Base64 String
     */
    public static String encode(byte[] data) {
        // A null input returns null rather than throwing.
        String encodedStr = null;
        if (data != null) {
            byte[] encodedData = Base64.encode(data);
            // Base64 output is plain ASCII, so the platform default charset gives the same text.
            encodedStr = new String(encodedData);
        }
        return encodedStr;
    }

    /**
     * Decode a Base64 String into a binary byte array
     */
    public static byte[] decode(String decodeStr) {
        byte[] decodedData = null;
        // A null input returns null rather than throwing.
        if (decodeStr != null) {
            decodedData = Base64.decode(decodeStr.getBytes());

            // The decoded data already has the actual data length;
            // here we copy it into the returned array.
            byte[] actualData = new byte[decodedData.length];
            System.arraycopy(decodedData, 0, actualData, 0, actualData.length);

            return actualData;
        }
        return decodedData;
    }

}
