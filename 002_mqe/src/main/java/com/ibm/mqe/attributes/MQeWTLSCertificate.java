/*
 * Holds the fields of a compact certificate and converts between them and a flat byte layout,
 * either parsing existing bytes or building new ones through setters. The byte constructor walks
 * the input with a running offset, rejects any value but the single supported version, algorithm,
 * identifier type, character set, key type and parameter choice, and checks the total length again
 * after each variable-length part becomes known. A parsed certificate is read-only, because its
 * setters throw. getToBeSigned and getCertificate both write the leading fields through
 * serializeFields, and getCertificate then appends the two-byte signature length and the signature
 * bytes.
 */
package com.ibm.mqe.attributes;

import com.ibm.mqe.MQe;
import com.ibm.mqe.MQeException;

/*****************************************************************************
 * Compact WTLS style certificate with an RSA public key and an RSA with SHA
 * signature. Byte layout:
 *   certificate version, signature algorithm, issuer identifier type
 *   (1 byte each), issuer character set (2 bytes), issuer length (1 byte),
 *   issuer, notBefore and notAfter (4 bytes each), subject identifier type
 *   (1 byte), subject character set (2 bytes), subject length (1 byte),
 *   subject, public key type and parameter specifier (1 byte each),
 *   exponent length (2 bytes), exponent, modulus length (2 bytes), modulus,
 *   signature length (2 bytes), signature.
 *****************************************************************************
*/
public class MQeWTLSCertificate
{

    public static short[] version = new short[]
    { 1, 2, 1 };

    // certificate version (byte 0)
    byte certVersion = 1; // version one

    // signature algorithm (byte 1)
    static final byte SIGNATURE_RSA_SHA = 0x02;
    byte signatureAlgorithm = SIGNATURE_RSA_SHA;

    // issuer identifier (byte 2)
    static final byte IDENTIFIER_TEXT = 0x01;
    byte identifierType = IDENTIFIER_TEXT;

    // issuer charset (byte 3)
    static final short CHARSET_ISO88591 = 0x0004;
    /**
     * The character set takes two bytes in the layout, and the parser accepts only the value 4.
     */
    short issuerCharSet = CHARSET_ISO88591;

    // issuer field (length at byte 5)
    short issuerLength;
    /**
     * The length is kept as a short but written as a single byte, so the setters cap it at 255.
     */
    byte[] issuerBytes;

    // validity period (4 bytes each)
    long notBefore;
    /**
     * Each time is held as a long, but only four bytes are written, and parsing reads them back as
     * unsigned, so a round trip keeps values from 0 to 4294967295.
     */
    long notAfter;

    // subject identifier (byte before subject charset)
    byte timeIdentifierType = IDENTIFIER_TEXT;

    // subject charset
    short subjectCharSet = CHARSET_ISO88591;

    // subject field
    short subjectLength;
    byte[] subjectBytes;

    // public key type (byte after subject)
    static final byte PUBLIC_KEY_RSA = 0x02;
    byte publicKeyType = PUBLIC_KEY_RSA;

    // parameter specifier (byte after public key type)
    static final byte PARAMETERS_NONE = 0x00;
    byte parameterSpecifier = PARAMETERS_NONE;

    // Exponent length (next 2 bytes)
    short rsaExponentLength;

    // Exponent bytes
    byte[] rsaExponentBytes;

    // Modulus length (next 2 bytes)
    short rsaModulusLength;

    // Modulus bytes
    byte[] rsaModulusBytes;

    // Signature length (next 2 bytes)
    short signatureLength;

    // Signature bytes
    byte[] signatureBytes;

    /**
     * True for certificates built with the no-argument constructor, which lets the setters run;
     * the byte constructor clears it, so every setter on a parsed certificate throws MQeException
     * with code 12.
     */
    private boolean restored = true;

    private static final int FIXED_FIELDS_SIZE = 20;
    private static final int CHARSET_FIELD_SIZE = 4;
    private static final int LENGTH_FIELD_SIZE = 2;
    /**
     * 24 is every fixed-size byte before the signature: three one-byte identifiers (3), issuer
     * charset and length (3), two four-byte times (8), subject type, charset and length (4), key
     * type and parameter specifier (2), and the exponent and modulus length fields (4).
     */
    private static final int HEADER_SIZE = FIXED_FIELDS_SIZE
            + CHARSET_FIELD_SIZE; // 24
    /**
     * Adding the two-byte signature length gives the smallest well-formed certificate, with empty
     * issuer, subject, key parts and signature.
     */
    private static final int MIN_CERTIFICATE_SIZE = HEADER_SIZE
            + LENGTH_FIELD_SIZE; // 26

    /**
     * Creates an empty certificate to be filled in with the setters.
     */
    public MQeWTLSCertificate()
    {
    } // MQeWTLSCertificate

    /**
     * Restores a certificate from its byte form.
     *
     * returnCodes: MQeException if the bytes are too short or hold an
     * unsupported format
     */
    public MQeWTLSCertificate(byte[] inputBytes) throws MQeException
    {
        // Marks the object as parsed so that later setter calls refuse to change it.
        restored = false;

        // The minimum is checked first so that the fixed reads of bytes 0 to 5 stay inside the
        // array.
        if (inputBytes.length < MIN_CERTIFICATE_SIZE)
        {
            throw new MQeException(
                    7,
                    "input byte array is too short");
        }

        // just check version identifier
        if (inputBytes[0] != 1)
        {
            throw new MQeException(2,
                    "invalid certificate version");
        }

        // just check signature identifier
        if (inputBytes[1] != 2)
        {
            throw new MQeException(2,
                    "only RSA SHA signature is supported");
        }

        // just check identifier type
        if (inputBytes[2] != 1)
        {
            throw new MQeException(2,
                    "only text identifiers are supported");
        }

        // just check character set
        issuerCharSet = MQe.byteToShort(inputBytes, 3);

        if (issuerCharSet != 4)
        {
            throw new MQeException(2,
                    "only ISO 8859-1 char set is supported");
        }

        // Masking reads the length byte as 0 to 255; without it a stored 0xC8 would become -56
        // instead of 200.
        issuerLength = (short) (((short) inputBytes[5]) & 0x00ff);

        // Each length check adds the variable parts known so far to the 26-byte minimum; a 10-byte
        // issuer, for example, needs at least 36 input bytes before it is copied.
        if (inputBytes.length < (MIN_CERTIFICATE_SIZE + issuerLength))
        {
            throw new MQeException(
                    7,
                    "input byte array is too short");
        }

        issuerBytes = new byte[issuerLength];
        System.arraycopy(inputBytes, 6, issuerBytes, 0, issuerLength);

        // Everything after the issuer sits at positions that depend on its length, so parsing
        // switches from fixed indices to this running offset.
        int offset = 6 + issuerLength;

        // Masking with 0xffffffffL widens the four bytes as unsigned, so a stored value with its
        // top bit set comes back as a positive long rather than a negative one.
        notBefore = MQe.byteToInt(inputBytes, offset) & 0xffffffffL;
        offset += 4;
        notAfter = MQe.byteToInt(inputBytes, offset) & 0xffffffffL;
        offset += 4;

        // just check identifier type
        if (inputBytes[offset] != 1)
        {
            throw new MQeException(2,
                    "only text identifiers are supported");
        }
        ++offset;

        // just check the character set
        subjectCharSet = MQe.byteToShort(inputBytes, offset);

        if (subjectCharSet != 4)
        {
            throw new MQeException(2,
                    "only ISO 8859-1 char set is supported");
        }
        offset += 2;

        subjectLength = (short) (((short) inputBytes[offset]) & 0x00ff);
        ++offset;

        if (inputBytes.length < (MIN_CERTIFICATE_SIZE
                + issuerLength + subjectLength))
        {
            throw new MQeException(
                    7,
                    "input byte array is too short");
        }

        subjectBytes = new byte[subjectLength];
        System.arraycopy(inputBytes, offset, subjectBytes, 0, subjectLength);

        offset += subjectLength;

        // Checking the key type and parameter byte keeps the rest of the layout fixed: with no
        // explicit parameters, the next fields are always the exponent and the modulus with their
        // lengths.
        publicKeyType = inputBytes[offset];

        // just check that it is RSA
        if (publicKeyType != 2)
        {
            throw new MQeException(2,
                    "only RSA public keys are supported");
        }
        ++offset;

        parameterSpecifier = inputBytes[offset];

        // we don't support explicit parameters
        if (parameterSpecifier != 0)
        {
            throw new MQeException(2,
                    "explicit parameters are not supported");
        }
        ++offset;

        rsaExponentLength = MQe.byteToShort(inputBytes, offset);
        offset += 2;

        // byteToShort yields a signed short, so a stored length of 0x8000 or more comes out
        // negative and is rejected here before it can be used as an array size.
        if (rsaExponentLength < 0 || inputBytes.length < (MIN_CERTIFICATE_SIZE
                + issuerLength + subjectLength + rsaExponentLength))
        {
            throw new MQeException(
                    7,
                    "input byte array is too short");
        }

        rsaExponentBytes = new byte[rsaExponentLength];
        System.arraycopy(inputBytes, offset, rsaExponentBytes, 0,
                rsaExponentLength);
        offset += rsaExponentLength;

        rsaModulusLength = MQe.byteToShort(inputBytes, offset);
        offset += 2;

        if (rsaModulusLength < 0 || inputBytes.length < (MIN_CERTIFICATE_SIZE
                + issuerLength + subjectLength + rsaExponentLength + rsaModulusLength))
        {
            throw new MQeException(
                    7,
                    "input byte array is too short");
        }

        rsaModulusBytes = new byte[rsaModulusLength];
        System.arraycopy(inputBytes, offset, rsaModulusBytes, 0,
                rsaModulusLength);
        offset += rsaModulusLength;

        signatureLength = MQe.byteToShort(inputBytes, offset);
        offset += 2;

        // The signature is the last part read, and any bytes after it are ignored.
        if (signatureLength < 0 || inputBytes.length < (MIN_CERTIFICATE_SIZE
                + issuerLength + subjectLength + rsaExponentLength
                + rsaModulusLength + signatureLength))
        {
            throw new MQeException(
                    7,
                    "input byte array is too short");
        }

        signatureBytes = new byte[signatureLength];
        System.arraycopy(inputBytes, offset, signatureBytes, 0, signatureLength);
    }

    /**
     * Allowed only on a certificate built empty, and limited to 255 characters because
     * serializeFields keeps one length byte for the issuer.
     */
    public void setIssuer(String issuer) throws MQeException
    {
        if (!restored)
        {
            throw new MQeException(
                    12,
                    "not allowed on a restored certificate");
        }
        if (issuer.length() > 0xff)
        {
            throw new MQeException(2,
                    "issuer is too long");
        }
        issuerLength = (short) issuer.length();
        issuerBytes = MQe.asciiToByte(issuer);
    }

    /**
     * Any long is accepted, but serializeFields writes only four of its eight bytes.
     */
    public void setNotBefore(long value) throws MQeException
    {
        if (!restored)
        {
            throw new MQeException(
                    12,
                    "not allowed on a restored certificate");
        }
        notBefore = value;
    }

    public void setNotAfter(long value) throws MQeException
    {
        if (!restored)
        {
            throw new MQeException(
                    12,
                    "not allowed on a restored certificate");
        }
        notAfter = value;
    }

    public void setSubject(String subjectString) throws MQeException
    {
        if (!restored)
        {
            throw new MQeException(
                    12,
                    "not allowed on a restored certificate");
        }
        if (subjectString.length() > 0xff)
        {
            throw new MQeException(2,
                    "subject is too long");
        }
        subjectLength = (short) subjectString.length();
        subjectBytes = MQe.asciiToByte(subjectString);
    }

    /**
     * Both arrays are copied, so later changes by the caller do not reach the certificate; the
     * lengths are cast to short to match the two-byte length fields.
     */
    public void setRSAPublicKey(byte[] pemodulus, byte[] peexponent)
            throws MQeException
    {
        if (!restored)
        {
            throw new MQeException(
                    12,
                    "not allowed on a restored certificate");
        }
        rsaModulusLength = (short) pemodulus.length;
        rsaModulusBytes = new byte[rsaModulusLength];
        System.arraycopy(pemodulus, 0, rsaModulusBytes, 0, rsaModulusLength);
        rsaExponentLength = (short) peexponent.length;
        rsaExponentBytes = new byte[rsaExponentLength];
        System.arraycopy(peexponent, 0, rsaExponentBytes, 0, rsaExponentLength);
    }

    /**
     * The signature is stored as given, and nothing here checks it against the other fields.
     */
    public void setSignature(byte[] tbs) throws MQeException
    {
        if (!restored)
        {
            throw new MQeException(
                    12,
                    "not allowed on a restored certificate");
        }
        signatureLength = (short) tbs.length;
        signatureBytes = new byte[signatureLength];
        System.arraycopy(tbs, 0, signatureBytes, 0, signatureLength);
    }

    public byte getCertificateVersion()
    {
        return certVersion;
    }

    public byte getSignatureAlgorithm()
    {
        return signatureAlgorithm;
    }

    public String getIssuerString()
    {
        return MQe.byteToAscii(issuerBytes);
    }

    public long getNotBefore()
    {
        return notBefore;
    }

    public long getNotAfter()
    {
        return notAfter;
    }

    public String getSubjectString()
    {
        return MQe.byteToAscii(subjectBytes);
    }

    public byte getPublicKeyType()
    {
        return publicKeyType;
    }

    public byte getParameterSpecifier()
    {
        return parameterSpecifier;
    }

    /**
     * Returns new arrays, modulus at index 0 and exponent at index 1, so callers cannot change the
     * stored key; a zero length gives an empty array.
     */
    public byte[][] getRSAPublicKey()
    {
        byte[][] result = new byte[2][];

        byte[] modulusResult = new byte[rsaModulusLength];
        if (rsaModulusLength > 0)
        {
            System.arraycopy(rsaModulusBytes, 0, modulusResult, 0,
                    rsaModulusLength);
        }
        result[0] = modulusResult;

        byte[] exponentResult = new byte[rsaExponentLength];
        if (rsaExponentLength > 0)
        {
            System.arraycopy(rsaExponentBytes, 0, exponentResult, 0,
                    rsaExponentLength);
        }
        result[1] = exponentResult;

        return result;
    }

    public byte[] getSignature()
    {
        byte[] result = new byte[signatureLength];
        if (signatureLength > 0)
        {
            System.arraycopy(signatureBytes, 0, result, 0, signatureLength);
        }
        return result;
    }

    public byte[] getToBeSigned()
    {
        // The size is the 24 fixed bytes plus the issuer, subject, exponent and modulus; a 2-byte
        // issuer, 3-byte subject, 3-byte exponent and 64-byte modulus give 96 bytes, exactly what
        // serializeFields fills.
        byte[] result = new byte[HEADER_SIZE + issuerLength + subjectLength
                + rsaExponentLength + rsaModulusLength];
        serializeFields(result);
        return result;
    }

    public byte[] getCertificate()
    {
        int len = HEADER_SIZE + issuerLength + subjectLength + rsaExponentLength
                + rsaModulusLength;

        // The extra 2 bytes hold the signature length, so the 96-byte example with a 64-byte
        // signature yields 162 bytes.
        byte[] result = new byte[len + 2 + signatureLength];

        serializeFields(result);

        byte[] signatureLengthBytes = MQe.shortToByte(signatureLength);

        // len points just past the fields that serializeFields wrote, where the signature length
        // goes.
        result[len] = signatureLengthBytes[0];
        ++len;
        result[len] = signatureLengthBytes[1];
        ++len;

        if (signatureLength > 0)
        {
            System.arraycopy(signatureBytes, 0, result, len, signatureLength);
        }

        return result;
    }

    /**
     * Writes every field except the signature length and the signature into the start of the
     * array, in the order the parser reads them; the array must hold at least the getToBeSigned
     * size, and each variable part lands at an offset advanced by the lengths before it.
     */
    private void serializeFields(byte[] bytes)
    {

        // bytes 0, 1 and 2 always have the same value
        bytes[0] = certVersion;
        bytes[1] = signatureAlgorithm;
        bytes[2] = identifierType;

        byte[] charset = MQe.shortToByte(issuerCharSet);
        bytes[3] = charset[0];
        bytes[4] = charset[1];

        byte[] lengthBytes = MQe.shortToByte(issuerLength);
        // Only one byte of the length is stored, matching the single length byte the parser reads;
        // the setters keep issuer and subject at 255 or less, so nothing is lost.
        bytes[5] = lengthBytes[1];

        if (issuerLength > 0)
        {
            System.arraycopy(issuerBytes, 0, bytes, 6, issuerLength);
        }

        int offset = 6 + issuerLength;

        // lower 4 bytes of the 8 byte value
        System.arraycopy(MQe.longToByte(notBefore), 4, bytes, offset, 4);
        offset += 4;

        // lower 4 bytes of the 8 byte value
        System.arraycopy(MQe.longToByte(notAfter), 4, bytes, offset, 4);
        offset += 4;

        // identifier type
        bytes[offset] = timeIdentifierType;
        offset += 1;

        charset = MQe.shortToByte(subjectCharSet);
        bytes[offset] = charset[0];
        bytes[offset + 1] = charset[1];
        offset += 2;

        lengthBytes = MQe.shortToByte(subjectLength);
        bytes[offset] = lengthBytes[1];
        offset += 1;

        if (subjectLength > 0)
        {
            System.arraycopy(subjectBytes, 0, bytes, offset, subjectLength);
        }

        offset += subjectLength;

        bytes[offset] = publicKeyType;
        offset += 1;

        bytes[offset] = parameterSpecifier;
        offset += 1;

        // The exponent and modulus lengths take two bytes each, in the order byteToShort reads
        // them back in the byte constructor.
        lengthBytes = MQe.shortToByte(rsaExponentLength);
        bytes[offset] = lengthBytes[0];
        offset += 1;
        bytes[offset] = lengthBytes[1];
        offset += 1;

        if (rsaExponentLength > 0)
        {
            System.arraycopy(rsaExponentBytes, 0, bytes, offset,
                    rsaExponentLength);
        }
        offset += rsaExponentLength;

        lengthBytes = MQe.shortToByte(rsaModulusLength);
        bytes[offset] = lengthBytes[0];
        offset += 1;
        bytes[offset] = lengthBytes[1];
        offset += 1;

        if (rsaModulusLength > 0)
        {
            System.arraycopy(rsaModulusBytes, 0, bytes, offset, rsaModulusLength);
        }
        offset += rsaModulusLength;
    }
}; // class MQeWTLSCertificate
