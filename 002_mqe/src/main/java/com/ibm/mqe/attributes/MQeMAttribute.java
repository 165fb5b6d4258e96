package com.ibm.mqe.attributes;

import com.ibm.mqe.MQe;
import com.ibm.mqe.MQeAttribute;
import com.ibm.mqe.MQeAuthenticator;
import com.ibm.mqe.MQeChannel;
import com.ibm.mqe.MQeCompressor;
import com.ibm.mqe.MQeCryptor;
import com.ibm.mqe.MQeException;
import com.ibm.mqe.MQeFields;
import com.ibm.mqe.MQeKey;
import com.ibm.mqe.MQeRule;
import com.ibm.mqe.registry.MQeRegistry;

/**
 * MQeMAttribute class extends MQeAttribute to add hashing,encryption and 
 * compression of payload data
 * @see MQeAttribute
 * @see MQeChannel
 */
public class MQeMAttribute extends MQeAttribute {
  
  
  public static short[] version = {1,2,1};
  
  protected MQeCryptor cryptor;
  protected MQeCompressor compressor;
  protected MQeAuthenticator authenticatorHolder;
  
  public static final String dataField       = "\u00B8";
  public static final String hashField       = "\u00B9";
  public static final String payloadField    = "\u00BA";
  public static final String cryptorTypeField  = "\u00BB";
  public static final String compressorTypeField = "\u00BC";
  
  public static final byte CRYPTOR_NONE = 0;
  public static final byte CRYPTOR_DES  = 1;
  public static final byte CRYPTOR_3DES = 2;
  public static final byte CRYPTOR_RC4  = 3;
  public static final byte CRYPTOR_RC6  = 4;
  public static final byte CRYPTOR_MARS = 5;
  
  public static final String[] CRYPTOR_CLASSES = {"",
	"com.ibm.mqe.attributes.MQeDESCryptor",
	"com.ibm.mqe.attributes.MQe3DESCryptor",
	"com.ibm.mqe.attributes.MQeRC4Cryptor",
	"com.ibm.mqe.attributes.MQeRC6Cryptor",
	"com.ibm.mqe.attributes.MQeMARSCryptor"};

  public static final byte COMPRESSOR_NONE = 0;
  public static final byte COMPRESSOR_RLE  = 1;
  public static final byte COMPRESSOR_LZW  = 2;
  public static final byte COMPRESSOR_GZIP = 3;
  
  public static final String[] COMPRESSOR_CLASSES = {"",
   	"com.ibm.mqe.attributes.MQeRleCompressor",
	"com.ibm.mqe.attributes.MQeLZWCompressor",
	"com.ibm.mqe.attributes.MQeGZIPCompressor"};

  protected byte cryptorType;
  protected byte compressorType;
  protected MQeKey ownKey;
	
/**
 * Constructor for a MQeMAttribute with specified authenticator, cryptor and compressor
 */
  public MQeMAttribute(MQeAuthenticator authenticator, MQeCryptor cryptor, MQeCompressor compressor) throws Exception {
    super();

    ownKey = new MQeKey();
    
    this.authenticatorHolder = authenticator;
    
    // check cryptor type parameter
    if (cryptor != null && 
            cryptor.type().indexOf("3DESCryptor") == -1 && 
            cryptor.type().indexOf("DESCryptor") == -1 && 
            cryptor.type().indexOf("RC4Cryptor") == -1 && 
            cryptor.type().indexOf("RC6Cryptor") == -1 && 
            cryptor.type().indexOf("MARSCryptor") == -1) {
	throw new MQeException(2, "invalid cryptor");
    } else {
	this.cryptor = cryptor;
    }
    
    // check compressor type parameter
    if (compressor != null && 
            compressor.type().indexOf("RleCompressor") == -1 && 
            compressor.type().indexOf("LZWCompressor") == -1 && 
            compressor.type().indexOf("GZIPCompressor") == -1) {
	throw new MQeException(2, "invalid compressor");
    } else {
	this.compressor = compressor;
    }
  }
  
/**
 * Installs the authenticator given at construction and activates the master side
 * @param channel communication channel to another host
 * @param parms needed for any specific adapter protocol
 * @see com.ibm.mqe.adapters.MQeAdapter
 */
  public void activateMaster(MQeChannel channel, MQeFields parms) throws Exception {
    this.authenticator = this.authenticatorHolder;
    super.activateMaster(channel, parms);
  }
  
/**
 * Passes the slave response to the superclass only when no channel is given
 * @param channel communication channel to another host
 * @param parms needed for any specific adapter protocols
 * @see com.ibm.mqe.adapters.MQeAdapter
 */
  public void slaveResponse(MQeChannel channel, MQeFields parms) throws Exception {
    if (channel == null) {
      super.slaveResponse(null, parms);
    }
  }

/**
 * Activates the slave side only when no channel is given
 * @param channel communication channel to another host
 * @param received data transferred from master including authentication information
 * @param reply data transferred back to the master including other status information
 * @see com.ibm.mqe.adapters.MQeAdapter
 */
  public void activateSlave(MQeChannel channel, MQeFields received, MQeFields reply) throws Exception {
    if (channel == null) {
      super.activateSlave(null, received, reply);
    }
  }
  
/**
 * 
 * This method returns an array of bytes encoded with cryptor and compressor, 
 *  if set up at initialisation
 *
 * @param channel MQeChannel
 * @param dataObject Array of data to be encoded
 * @param offset Start point
 * @param len Length of data to be encoded
 * @return Encoded data 
 * @exception throws an exception if attempting to use cryptor with out encryption key enabled
 */
  public byte[] encodeData(MQeChannel channel, byte[] dataObject, int offset, int len) throws Exception {
    byte[] packet = dataObject;
    MQeFields data;
    MQeFields compData;
    byte[] hashData;
    
  
    // initialise fields objects
    data = new MQeFields();
    compData = new MQeFields();
    hashData = new byte[20];
    
    if (dataObject == null) {
	return dataObject;
    }

    if (keyObject == null && cryptor != null) {
	trace(539, null);
	throw new MQeException(508, null);
    }
    
    // create hash of incoming data into fields ready for encryption
    MQeKey.sha(dataObject, 0, dataObject.length, hashData, 0);
    compData.putArrayOfByte(dataField, dataObject);
    compData.putArrayOfByte(hashField, hashData);
    packet = compData.dump();

    
    // save information about the cryptor type
    if (cryptor == null) {
      cryptorType = CRYPTOR_NONE;
    } else {
      if (cryptor.type().indexOf("3DESCryptor") != -1) {
	    cryptorType = CRYPTOR_3DES;  
      } else if (cryptor.type().indexOf("DESCryptor") != -1) {
	    cryptorType = CRYPTOR_DES;  
      } else if (cryptor.type().indexOf("RC4Cryptor") != -1) {
	    cryptorType = CRYPTOR_RC4;  
      } else if (cryptor.type().indexOf("RC6Cryptor") != -1) {
	    cryptorType = CRYPTOR_RC6;  
      } else if (cryptor.type().indexOf("MARSCryptor") != -1) {
	    cryptorType = CRYPTOR_MARS;
      } else {
	throw new MQeException(2, "invalid cryptor");
      }
    }
    data.putByte(cryptorTypeField, cryptorType);

    // save information about the compressor type
    if (compressor == null) {
      compressorType = COMPRESSOR_NONE;    
    } else {
      if (compressor.type().indexOf("RleCompressor") != -1) {
	    compressorType = COMPRESSOR_RLE;  
      } else if (compressor.type().indexOf("LZWCompressor") != -1) {
	    compressorType = COMPRESSOR_LZW;  
      } else if (compressor.type().indexOf("GZIPCompressor") != -1) {
	    compressorType = COMPRESSOR_GZIP;  
      } else {
	throw new MQeException(2, "invalid compressor");
      } 
    }
    data.putByte(compressorTypeField, compressorType);    
    
    // compress the packet
    if (compressorType != COMPRESSOR_NONE) {
      packet = compressor.compress(null, this, packet);
    }
    
    // encrypt the entire packet (after any compression)
    if (cryptorType == CRYPTOR_NONE) {
      data.putArrayOfByte(payloadField, packet);
    } else {
      data.putArrayOfByte(payloadField,cryptor.encrypt(null, this, packet));  
    }
    packet = data.dump();  
    
    return packet;
  }
	
/** 
 *
 * This method will return an array of bytes that have been uncompressed and decrypted
 *
 * @param channel MQeChannel
 * @param packet Array of data to be decoded
 * @param offset Start point
 * @param len Length of data to be decoded
 * @return Decoded data 
 * @exception throws an exception if attempting to use cryptor with out encryption key enabled or if
 *              data packet has been tampered.
 */  
  public byte[] decodeData(MQeChannel channel, byte[] packet, int offset, int len) throws Exception {
    byte[] flatPacket = packet;
    MQeFields data;
    MQeFields compData;
    byte[] hashData;
    
    data = new MQeFields();
    compData = new MQeFields();
    hashData = new byte[20];
		
    if (flatPacket == null) {
      return flatPacket;
    }
		

    // restore the data fields from byte stream
    data.restore(flatPacket);

    // restore information about the cryptor type
    cryptorType = data.getByte(cryptorTypeField);
    if (cryptorType < CRYPTOR_NONE || cryptorType >= CRYPTOR_CLASSES.length) {
      throw new MQeException(2, "invalid cryptor");
    }
    if (cryptorType == CRYPTOR_NONE) {
      if (cryptor != null) {
        throw new MQeException(2, "invalid cryptor");
      }
    } else {
      cryptor = (MQeCryptor) MQe.loader.loadObject(MQeMAttribute.CRYPTOR_CLASSES[cryptorType]);
      trace(540, cryptor.type());
    }

    // restore information about the compressor type
    compressorType = data.getByte(compressorTypeField);
    if (compressorType < COMPRESSOR_NONE || compressorType >= COMPRESSOR_CLASSES.length) {
      throw new MQeException(2, "invalid compressor");
    }
    if (compressorType == COMPRESSOR_NONE) {
      compressor = null;  
    } else {
      compressor = (MQeCompressor) MQe.loader.loadObject(COMPRESSOR_CLASSES[compressorType]);
      trace(565, compressor.type());
    }
    

    if (keyObject == null && cryptor != null) {
      trace(539, null);
      throw new MQeException(508, null);
    }
    
    byte[] encryptedData = null;
    
    // decrypt the packet (if necessary)
    if (cryptorType == CRYPTOR_NONE) {
      encryptedData = data.getArrayOfByte(payloadField);
    } else {
      encryptedData = cryptor.decrypt(null, this, data.getArrayOfByte(payloadField));  
    }
 
    // decompress the packet
    if (compressorType != COMPRESSOR_NONE) {
      compData.restore(compressor.decompress(null, this, encryptedData));
    } else {
      compData.restore(encryptedData);  
    }
    

    // re-compute the hash of the decrypted data
    MQeKey.sha(compData.getArrayOfByte(dataField), 
    		0, compData.getArrayOfByte(dataField).length, 
    		hashData, 0);
    
    if (MQe.byteToHex(compData.getArrayOfByte(hashField)).equals(MQe.byteToHex(hashData))) {
      trace(541, null);
    } else {
      trace(542, null);
      throw new MQeException(507, "data tampering detected");
    }
    
    flatPacket = compData.getArrayOfByte(dataField);
    return flatPacket;
  }
  
/**
 * Gets assigned authenticator for channel
 * @return authenticator object
 */
  public MQeAuthenticator getAuthenticator() {
    return this.authenticatorHolder;
  }
  
 /**
 * Gets associated compressor for channel
 * @return compressor object
 */
   public MQeCompressor getCompressor() {
   return this.compressor;

  } 
      
/**
 * Gets associated cryptor for channel
 * @return cryptor object
 */      
  public MQeCryptor getCryptor() {
    return this.cryptor;
  }

  
  public void close(MQeChannel channel) {
    super.close(channel);
  }
  
  
//**************** empty methods in MQeMAttribute ***********
  
  public MQeMAttribute() {}
  
  public MQeMAttribute(MQeRule rule, MQeAuthenticator authenticator, MQeCryptor cryptor, MQeCompressor compressor) {}


  public void activate(MQeRule rule, MQeAuthenticator authenticator, MQeCryptor cryptor, MQeCompressor compressor) {}
  public boolean equals(Object o) { return false; }

  public synchronized void change(MQeChannel channel, MQeRule replyRule, MQeAttribute attribute) throws Exception {
    throw new MQeException(2, "Not supported");
  }
  
  public MQeFields processControl(MQeChannel channel, MQeFields message) throws Exception {
    throw new MQeException(2, "Not supported");
  }
  
  protected void waitEnable() throws Exception {
    throw new MQeException(2, "Not supported");
  }
  
  public MQeRule getRule() { return null; }
  public String authenticatedID() { return null; }
  public MQeFields query() throws Exception {
    throw new MQeException(2, "Not supported");
  }
  
  public static MQeAttribute queryReply(MQeFields c) throws Exception {
    throw new MQeException(2, "Not supported");
  }

  public void setRegistry(MQeRegistry r) throws MQeException {
    throw new MQeException(2, "Not supported");
  }
  
  public MQeRegistry getRegistry() { return null; }
  public int channelState() { return 0; }
  public void setChannelState(int i) throws Exception {
    throw new MQeException(2, "Not supported");
  }
  
  public int sequenceNumber(boolean send) { return 0; }
}
