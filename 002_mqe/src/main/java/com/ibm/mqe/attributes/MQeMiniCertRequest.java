package com.ibm.mqe.attributes;

import com.ibm.mqe.MQe;
import com.ibm.mqe.MQeAttribute;
import com.ibm.mqe.MQeChannel;
import com.ibm.mqe.MQeException;
import com.ibm.mqe.MQeFields;
import com.ibm.mqe.registry.MQeRegistry;

/**
 * This class is the application programmer's interface to certificate requests.
 */
public class MQeMiniCertRequest extends MQe {
    public static short[] version = {1,2,1};

    private static final String ADAPTER_PREFIX = "com.ibm.mqe.adapters.MQeTcpipHttpAdapter://";


    /**
     * Constructor for the class.
     */
    public MQeMiniCertRequest () throws Exception{
		super();
    }


    /**
     * Request a new MiniCert over an MQe channel to a MiniCertServer.
     * <p>
     * A new CRT key is generated; its private components are encrypted
     * and stored in the registry, and the MiniCert returned by the server
     * is stored in the registry as well.
     * <p>
     * If the destination address contains no colon, or exactly one colon
     *  followed by a numeric port (ie. <tt><i>address</i>:<i>port</i></tt>),
     *  then the MQe TCP/IP adapter prefix
     *  (<tt>com.ibm.mqe.adapters.MQeTcpipHttpAdapter://</tt>) is prepended
     *  before connection is attempted.  Otherwise the address is used as given.
     * 
     * @param registry MQe registry for result to be stored in
     * @param subjectName Name of the requester (e.g. a user name)
     * @param subjectCertReqPIN PIN number to be used to approve request
     * @param SubjectEncryptionKey Key encrypting the stored private key components
     * @param destAddress Address for the Certificate server
     * @exception Throws an Exception if an error occurs
     */
    public void requestMiniCert(MQeRegistry registry, String subjectName, String subjectCertReqPIN, byte[] SubjectEncryptionKey, String destAddress) throws Exception {
      	   
	  trace( 531, null);
	  /*----------------------------------------------------------------
	   *  SET UP CHANNEL TO THE CERTIFICATE SERVER
	   *----------------------------------------------------------------
	   */

	  // Use Triple DES encryption
	  MQe3DESCryptor e3des = new MQe3DESCryptor();

	  // Use attributes with no authentication/integrity but with 3DES encryption
	  MQeAttribute attr = new MQeAttribute(null, e3des, null);
	  attr.setKey(new MQeSharedKey());

	  // Establish channel
	  destAddress = toAdapterAddress(destAddress);
      MQeChannel channel = new MQeChannel(attr,destAddress);

	  trace( 533, destAddress);

      /*---------------------------------------------
       *  Generate new CRT key
       *---------------------------------------------
       */
		MQeCL rsa = new MQeCL();

		boolean bCalculateCRTComponents = true;
		boolean bPrimesAreNBit = true;
	    byte[][] CRTKey = rsa.generateRsaKeys(128, bCalculateCRTComponents, bPrimesAreNBit);

		trace( 534, null);

		// Encrypt the RSA key components before storing them in the registry
		byte[] context = rsa.rc4KeySetup(SubjectEncryptionKey, 0, 16);
		byte[] encryptedCrtc = new byte[CRTKey[7].length];
		rsa.rc4Process(context, CRTKey[7], 0, CRTKey[7].length, encryptedCrtc, 0);
		

		context = rsa.rc4KeySetup(SubjectEncryptionKey, 0, 16);
		byte[] encryptedExp2 = new byte[CRTKey[6].length];
		rsa.rc4Process(context, CRTKey[6], 0, CRTKey[6].length, encryptedExp2, 0);
		

		context = rsa.rc4KeySetup(SubjectEncryptionKey, 0, 16);
		byte[] encryptedExp1 = new byte[CRTKey[5].length];
		rsa.rc4Process(context, CRTKey[5], 0, CRTKey[5].length, encryptedExp1, 0);
		

		context = rsa.rc4KeySetup(SubjectEncryptionKey, 0, 16);
		byte[] encryptedPri2 = new byte[CRTKey[4].length];
		rsa.rc4Process(context, CRTKey[4], 0, CRTKey[4].length, encryptedPri2, 0);
		

		context = rsa.rc4KeySetup(SubjectEncryptionKey, 0, 16);
		byte[] encryptedPri1 = new byte[CRTKey[3].length];
		rsa.rc4Process(context, CRTKey[3], 0, CRTKey[3].length, encryptedPri1, 0);
		

		// Store encrypted RSA key data
		MQeFields fieldsCRTKey = new MQeFields();
		fieldsCRTKey.putArrayOfByte("pri1",encryptedPri1);
		fieldsCRTKey.putArrayOfByte("pri2",encryptedPri2);
		fieldsCRTKey.putArrayOfByte("exp1",encryptedExp1);
		fieldsCRTKey.putArrayOfByte("exp2",encryptedExp2);
		fieldsCRTKey.putArrayOfByte("crtc",encryptedCrtc);

		// Key is stored in Registry under entity 'EntityCRTKey'
		String keyName = subjectName + "_CRTKey";

        // Remove any existing key
		try {
			registry.archive("EntityCRTKey", keyName);
		} catch (Exception archiveEx) {
		}

		registry.createEntry("EntityCRTKey", keyName, fieldsCRTKey);

	  trace( 535, null);

      /*------------------------------------------------
       *  Submit request with user supplied information
       *------------------------------------------------
       */
      MQeFields fieldsSend = new MQeFields();
      fieldsSend.putAscii("SubjectName",subjectName);
      fieldsSend.putAscii("SubjectCertReqPIN",subjectCertReqPIN);

      // Request to initial request command
      fieldsSend.putInt("RequestType", 1);
      fieldsSend.putArrayOfByte("SubjectPubMod", CRTKey[0]);

      // Send Request
      trace( 537, "New MiniCert Request");
      byte[] bytesReceived = channel.command("com.ibm.mqe.server.MQeMiniCertificateServer", fieldsSend.dump());
      if(bytesReceived == null) {
            throw new MQeException (8, "certificate request failed");
      }

      trace( 538, new String[] {"New MiniCert Request", new Integer(bytesReceived.length).toString()});

      // Create a new set of fields from the request data
      MQeFields fieldsReceived = new MQeFields();

      fieldsReceived.restore(bytesReceived);


      String certName = subjectName + "_MiniCertificate";
      try {
           registry.archive("MiniCert", certName);
      } catch (Exception archiveEx) {
      }

       // Store MiniCert in Registry
      registry.createEntry("MiniCert", certName, fieldsReceived);
      trace( 536, null);

      /*------------------------------------------------
       *  Close Channel to CertServer gracefully
       *------------------------------------------------
       */
      channel.close();
    }


    /**
     * Fetch the MiniCert of the MiniCertServer over an MQe channel and
     * store it in the registry.
     * <p>
     * If the destination address contains no colon, or exactly one colon
     *  followed by a numeric port (ie. <tt><i>address</i>:<i>port</i></tt>),
     *  then the MQe TCP/IP adapter prefix
     *  (<tt>com.ibm.mqe.adapters.MQeTcpipHttpAdapter://</tt>) is prepended
     *  before connection is attempted.  Otherwise the address is used as given.
     * 
     * @param registry MQe Registry for result to be stored in
     * @param destAddress Address for the Certificate server
     * @exception Throws an Exception if an error occurs
     */
    public void fetchMiniCertServerCert(MQeRegistry registry, String destAddress) throws Exception {
      	  
	  trace( 532, null);
	  /*----------------------------------------------------------------
	   *  SET UP CHANNEL TO THE CERTIFICATE SERVER
	   *----------------------------------------------------------------
	   */

	  // Use Triple DES encryption
	  MQe3DESCryptor e3des = new MQe3DESCryptor();

	  // Use attributes with no authentication/integrity but with 3DES encryption
	  MQeAttribute attr = new MQeAttribute(null, e3des, null);
	  attr.setKey(new MQeSharedKey());

	  // Establish channel
	  destAddress = toAdapterAddress(destAddress);
        MQeChannel channel = new MQeChannel(attr,destAddress);

	  trace( 533, destAddress);

      /*------------------------------------------------
       *  Request MiniCert Server MiniCert from CertServer
       *------------------------------------------------
       */


	  // Get MiniCertSvr's Certificate
      MQeFields fieldsSend = new MQeFields();

      fieldsSend.putInt("RequestType", 2);

      // Send Request
      trace( 537, "Get MiniCertSvr MiniCert Request");
      String certificateStream = MQe.byteToAscii(channel.command("com.ibm.mqe.server.MQeMiniCertificateServer", fieldsSend.dump()));
      trace( 538, new String[] {"Get MiniCertSvr MiniCert Request", new Integer(certificateStream.length()).toString()});

     // Put MQe Server signature cert into Registry

      // Rebuild Field object from byte stream
      MQeFields  f1 = new MQeFields();
      f1.restore(MQe.asciiToByte(certificateStream));

       // Store MiniCert in Registry
      registry.archive("MiniCert", "MiniCertificateServer_MiniCertificate");
      registry.createEntry("MiniCert", "MiniCertificateServer_MiniCertificate", f1);
      trace( 536, null);

      /*------------------------------------------------
       *  Close Channel to CertServer gracefully
       *------------------------------------------------
       */
      channel.close();
    }


    /**
     * Renew a MiniCert over an MQe channel to a MiniCertServer
     * <p>
     * If the destination address contains no colon, or exactly one colon
     *  followed by a numeric port (ie. <tt><i>address</i>:<i>port</i></tt>),
     *  then the MQe TCP/IP adapter prefix
     *  (<tt>com.ibm.mqe.adapters.MQeTcpipHttpAdapter://</tt>) is prepended
     *  before connection is attempted.  Otherwise the address is used as given.
     * 
     * @param registry MQe registry for result to be stored in
     * @param subjectName Name of the requester (e.g. a user name)
     * @param subjectCertReqPIN PIN number to be used to approve request
     * @param destAddress Address for the Certificate server
     * @exception Throws an Exception if an error occurs
     */
    public void renewMiniCert(MQeRegistry registry, String subjectName, String subjectCertReqPIN, String destAddress) throws Exception {

	  trace( 531, null);
	  /*----------------------------------------------------------------
	   *  SET UP CHANNEL TO THE CERTIFICATE SERVER
	   *----------------------------------------------------------------
	   */

	  // Use Triple DES encryption
	  MQe3DESCryptor e3des = new MQe3DESCryptor();

	  // Use attributes with no authentication/integrity but with 3DES encryption
	  MQeAttribute attr = new MQeAttribute(null, e3des, null);
	  attr.setKey(new MQeSharedKey());

	  // Establish channel
	  destAddress = toAdapterAddress(destAddress);
      MQeChannel channel = new MQeChannel(attr,destAddress);

	  trace( 533, destAddress);

      /*------------------------------------------------
       *  Submit request with user supplied information
       *------------------------------------------------
       */
      MQeFields fieldsSend = new MQeFields();
      fieldsSend.putAscii("SubjectName",subjectName);
      fieldsSend.putAscii("SubjectCertReqPIN",subjectCertReqPIN);

      // Request to renew command
      fieldsSend.putInt("RequestType", 3);

      // Send Request
      trace( 537, "Renew MiniCert Request");
      byte[] bytesReceived = channel.command("com.ibm.mqe.server.MQeMiniCertificateServer", fieldsSend.dump());
      if(bytesReceived == null) {
            throw new MQeException (8, "certificate request failed");
      }

      trace( 538, new String[] {"Renew MiniCert Request", new Integer(bytesReceived.length).toString()});

      // Create a new set of fields from the request data
      MQeFields fieldsReceived = new MQeFields();

      fieldsReceived.restore(bytesReceived);

      String certName = subjectName + "_MiniCertificate";
      try {
           registry.archive("MiniCert", certName);
      } catch (Exception archiveEx) {
      }

       // Store MiniCert in Registry
      registry.createEntry("MiniCert", certName, fieldsReceived);
      trace( 536, null);

      /*------------------------------------------------
       *  Close Channel to CertServer gracefully
       *------------------------------------------------
       */
      channel.close();
    }


    /**
     * Transform the raw user input into an address that should
     * work when used for an MQeChannel object.
     * @param destAddress String containing the address
     * @return the possibly transformed address
     */
    private String toAdapterAddress (String destAddress) {
        String transformedAddress = destAddress;
        int colonPos = destAddress.indexOf(':');
        if (colonPos < 0) {
            // no colon, so resolve as an DNS hostname or IP address
            transformedAddress = ADAPTER_PREFIX + destAddress;
        }
        else {
            int portPos = destAddress.indexOf(':', colonPos + 1);
            if (portPos < 0) {
                // exactly one colon, so resolve as IP address of a
                // given port.  First make sure the part after the
                // colon really is a valid integer
                String portStr = destAddress.substring(colonPos + 1);
                try {
                    new Integer(portStr);
                    // Success!  Now we know the port is numeric.
                    transformedAddress = ADAPTER_PREFIX + destAddress;
                }
                catch (NumberFormatException ex) {
                    // Port was not a valid integer, so the address
                    // is used unchanged.
                }
            }
        }
        return transformedAddress;
    }

}
