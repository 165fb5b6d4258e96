/*
 * Creates and publishes the self-signed certificate of a mini certificate server.
 * createCertificateAuthority generates an RSA key set, RC4-processes five private parts with the
 * password, stores them as the CRT key, and saves a WTLS certificate signed with the new keys.
 * publishCertificate reads that entry back and reissues it, either as a WTLS certificate or as a
 * signed plain field set, signed through the registry's stored CRT key. Both builders stamp the
 * local host name as issuer and subject, set a two-year validity window, and sign the 20-byte
 * SHA-1 digest of the to-be-signed bytes.
 */
package com.ibm.mqe.attributes;

import com.ibm.mqe.MQe;
import com.ibm.mqe.MQeException;
import com.ibm.mqe.MQeFields;
import com.ibm.mqe.registry.MQeMiniCertSvrRegistry;

import java.net.InetAddress;
import java.util.Date;

public class MQeGenCAKey extends MQe
{
    public static short[] version = { 1, 2, 1 };

	protected static final String certificateName = "MiniCertificateServer_MiniCertificate";

	protected static final boolean defaultFlag = false;

	/**
	 * 365 days in seconds; validity times are kept as whole seconds since the epoch.
	 */
	protected static final long oneYearSeconds = 31536000;
	protected static final long twoYearsSeconds = 2 * oneYearSeconds;

	public void createCertificateAuthority(MQeMiniCertSvrRegistry registry, byte [] password)
		throws Exception
	{
        MQeCL crypto = new MQeCL();

		byte [][] rsaKeys     = new byte [8][];

		// The array allocated above is replaced by this result. Indices 3 to 7 are stored as
		// private parts, and index 0 is later passed as the modulus.
		rsaKeys         = crypto.generateRsaKeys(128, true, true);

		// each private key part is stored encrypted with a key made from the password
		byte [] credential = crypto.rc4KeySetup(password,0,16);
		byte [] crtc   = new byte [rsaKeys[7].length];
		crypto.rc4Process(credential, rsaKeys[7],0,rsaKeys[7].length, crtc,0);

		// The credential is set up again before each part, so each part is processed from a
		// freshly set-up key rather than from whatever state the previous call left.
		credential = crypto.rc4KeySetup(password,0,16);
		byte [] exp2   = new byte [rsaKeys[6].length];
		crypto.rc4Process(credential, rsaKeys[6],0,rsaKeys[6].length, exp2,0);

		credential = crypto.rc4KeySetup(password,0,16);
		byte [] exp1   = new byte [rsaKeys[5].length];
        crypto.rc4Process(credential, rsaKeys[5],0,rsaKeys[5].length, exp1,0);

		credential = crypto.rc4KeySetup(password,0,16);
		byte [] pri2   = new byte [rsaKeys[4].length];
		crypto.rc4Process(credential, rsaKeys[4],0,rsaKeys[4].length, pri2,0);

		credential = crypto.rc4KeySetup(password,0,16);
		byte [] pri1   = new byte [rsaKeys[3].length];
		crypto.rc4Process(credential, rsaKeys[3],0,rsaKeys[3].length, pri1,0);

		// store certificate authority private Key
		MQeFields restore = new MQeFields();
		restore.putArrayOfByte("pri1", pri1);
		restore.putArrayOfByte("pri2", pri2);
		restore.putArrayOfByte("exp1", exp1);
		restore.putArrayOfByte("exp2", exp2);
		restore.putArrayOfByte("crtc", crtc);
		registry.putCRTKey(restore);

		// create certificate authority (self signed) certificate and store it
		byte [] publicExponent = new byte[3];
		publicExponent[0] = 1;
		publicExponent[1] = 0;
		publicExponent[2] = 1;

		// Passing a null registry together with the key set makes the builder sign locally with
		// the newly generated keys.
		MQeWTLSCertificate cert   = buildWtlsCertificate(rsaKeys[0], publicExponent, null, rsaKeys);
		MQeFields          fields = new MQeFields();
		fields.putArrayOfByte("WTLS", cert.getCertificate());
		registry.putCertificate(fields, certificateName);
	}
	public void publishCertificate(MQeMiniCertSvrRegistry registry, boolean plainFields) 
		throws Exception 
	{
		
		MQeWTLSCertificate cert   = null;
		MQeFields          fields = null;
		
		fields = registry.read("MiniCert", certificateName);
			
		if (fields != null)
		{
			byte[][] publickey = null;
			// Accepts either a stored WTLS certificate or separate pmod and pexp fields, and in
			// both cases takes the public modulus and exponent from it.
			if (fields.contains("WTLS"))
			{
				cert = new MQeWTLSCertificate(fields.getArrayOfByte("WTLS"));
				publickey = cert.getRSAPublicKey();
			}
			else
			{
				publickey    = new byte[2][];
				publickey[0] = fields.getArrayOfByte("pmod");
				publickey[1] = fields.getArrayOfByte("pexp");
			}
	
			// The reissued form replaces the stored entry under the same name, and its signature
			// now comes from registry.crtKeySign.
			if (plainFields)
			{
				fields = buildSignedFields(publickey[0], publickey[1], registry, null);
				registry.putCertificate(fields, certificateName);
			}
			else
			{
				cert = buildWtlsCertificate(publickey[0], publickey[1], registry, null);
				fields = new MQeFields();
				fields.putArrayOfByte("WTLS", cert.getCertificate());
				registry.putCertificate(fields, certificateName);
			}
		}
		else
		{
			// A missing entry is reported as MQeException 6.
			throw new MQeException(6, "cannot read "+certificateName);
		}
	}
	private MQeFields buildSignedFields(byte [] modulus, byte [] exponent, MQeMiniCertSvrRegistry registry, byte [][] rsaKeys)
		throws Exception
	{
		MQeCL           crypto     = new MQeCL();
		MQeFields       parms      = new MQeFields();
		byte []         signature  = null;

		parms.putByte("cver", (byte) 1);

        parms.putByte("siga", (byte) 2);

		String IDstring = "MQeMCS@"+InetAddress.getLocalHost().getHostName();
		// Issuer and subject fields are each a byte 1, the two bytes of shortToByte(4), and then
		// the ASCII ID. For example, host "h1" gives the 9-character ID "MQeMCS@h1" and a 12-byte
		// field.
		byte [] fieldBlank = new byte[IDstring.length()+3];
		fieldBlank[0]      = 1;
		System.arraycopy(MQe.shortToByte((short) 4), 0, fieldBlank, 1, 2);
		System.arraycopy(MQe.asciiToByte(IDstring), 0, fieldBlank, 3, IDstring.length());
		parms.putArrayOfByte("issu", fieldBlank);

		// valid for two years from now
		long tsecs = (new Date()).getTime()/1000;
		byte [] fttb = MQe.longToByte(tsecs);
		parms.putArrayOfByte("notb", fttb);
		byte [] ftta = MQe.longToByte(tsecs+twoYearsSeconds);
		parms.putArrayOfByte("nota", ftta);

		byte [] fieldBlank2 = new byte[IDstring.length()+3];
		fieldBlank2[0] = 1;
		System.arraycopy(MQe.shortToByte((short) 4), 0, fieldBlank2, 1, 2);
		System.arraycopy(MQe.asciiToByte(IDstring), 0, fieldBlank2, 3, IDstring.length());
		parms.putArrayOfByte("subj", fieldBlank2);

		parms.putByte("pkty", (byte) 2);

		parms.putByte("pasp", (byte) 0);

		parms.putArrayOfByte("pexp", exponent);
	
		parms.putArrayOfByte("pmod",  modulus);

		// The signature covers the dump of every field put so far, so "sign" has to be added last;
		// a field added after it would not be covered.
		byte [] tobesigned   = parms.dump();
		byte [] digest       = new byte[20];

		crypto.sha1Digest((int[]) null, tobesigned, 0, tobesigned.length, digest, 0);
		// With no registry the digest is signed by rsaCrypt using the passed key set. Otherwise
		// the registry's stored CRT key signs it, and rsaKeys may then be null.
		if (registry==null)
		{
			signature = crypto.rsaCrypt(true, 3, rsaKeys, digest, 0, 20);
			parms.putArrayOfByte("sign", signature);
		}
		else
		{
			byte [] toSign = digest;
			signature = registry.crtKeySign(toSign);
			parms.putArrayOfByte("sign", signature);
		}
		
		return parms;
	}
	private MQeWTLSCertificate buildWtlsCertificate(byte [] modulus, byte [] exponent, MQeMiniCertSvrRegistry registry, byte [][] rsaKeys)
		throws Exception
	{
		MQeCL crypto               = new MQeCL();
		MQeWTLSCertificate cert    = new MQeWTLSCertificate();
		byte [] digest             = new byte[20];
		byte [] signature          = null;

		// Unlike the plain-field form, the ID here has "; ; " appended after the host name and is
		// used for both issuer and subject.
		String  ID                 = "MQeMCS@"+InetAddress.getLocalHost().getHostName()+"; ; ";
		cert.setIssuer(ID);

		long    tsecs              = (new Date()).getTime()/1000;
		cert.setNotBefore(tsecs);
		cert.setNotAfter(tsecs+twoYearsSeconds);

		cert.setSubject(ID);

		cert.setRSAPublicKey(modulus, exponent);

		// The digest is taken over getToBeSigned, so every setter above must run before this line.
		byte [] tobesigned   = cert.getToBeSigned();
		crypto.sha1Digest((int[]) null, tobesigned, 0, tobesigned.length, digest, 0);
		if (registry==null)
		{
			signature = crypto.rsaCrypt(true, 3, rsaKeys, digest, 0, 20);
			cert.setSignature(signature);
		}
		else
		{
			byte [] toSign = digest;
			signature = registry.crtKeySign(toSign);
			cert.setSignature(signature);
		}
		
		return cert;
	}
}
