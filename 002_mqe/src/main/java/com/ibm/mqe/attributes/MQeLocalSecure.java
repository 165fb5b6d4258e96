package com.ibm.mqe.attributes;

import com.ibm.mqe.MQe;
import com.ibm.mqe.MQeAttribute;
import com.ibm.mqe.MQeException;
import com.ibm.mqe.MQeFields;
import com.ibm.mqe.MQeKey;
import com.ibm.mqe.adapters.MQeDiskFieldsAdapter;

/**
 * MQeLocalSecure is a class that encrypts and stores a passcode
 * in a file in an encrypted form.
 */
public class MQeLocalSecure extends MQe
{
public static short version [] =
{0x0001, 0x0002, 0x0001};

/**
 * disk storage
 */
protected MQeDiskFieldsAdapter adapter ;

/**
 * disk storage location & name
 */
protected String storeName     = "", storeLocation = "";

/**
 * Initialize the storage name and location
 * 
 * @param name String the name of the file.
 * @param location String This is the directory, presumably the MQSeries Everyplace node directory,
 * where the file local secure will be created.
 */
public void open(String name, Object location) {
  storeName = name;
  // location must be a String; anything else throws ClassCastException here.
  storeLocation = (String)location;
}

/**
 * Store the passcode in the target location.
 *
 * @param passcode the passcode to secure
 * @param attr MQeAttribute the attribute object used for encryption
 * @param localKey the local key denoted by the entered PIN.
 * @exception java.lang.Exception if problem encrypting or storing the passcode
 */
public void write(byte[] passcode, MQeAttribute attr, String localKey)
  throws java.lang.Exception
  {
  // Only cryptors whose type name contains one of these five names are accepted; any other gives
  // code 504.
  if (attr.getCryptor() == null)
  {
    trace(520,"no cryptor");
    throw new MQeException(504,"no cryptor");
  }
  else
    if ((attr.getCryptor().type().indexOf("3DESCryptor") == -1)
    && (attr.getCryptor().type().indexOf("DESCryptor") == -1)
    && (attr.getCryptor().type().indexOf("RC4Cryptor") == -1)
    && (attr.getCryptor().type().indexOf("RC6Cryptor") == -1)
    && (attr.getCryptor().type().indexOf("MARSCryptor") == -1))
    {
      trace(520,"illegal cryptor");
      throw new MQeException(504,"illegal cryptor");
    }

  trace(519,null);

  // read repeats these key steps in the same order before it opens the store.
  MQeKey attrKey = new MQeKey();
  attrKey.setLocalKey( localKey );
  attr.setKey( attrKey );
  MQeFields masterParms = new MQeFields();
  attr.activateMaster(null, masterParms);

  // The passcode goes into the same fields object that activateMaster filled, under the name read
  // looks up.
  masterParms.putArrayOfByte("MQe_local_secure_data",passcode);

  adapter = new MQeDiskFieldsAdapter();
  // "<WRITE>" here and "<READ>" in read; both use storeName and storeLocation as set by open.
  adapter.activate(storeName,attr,"<WRITE>",0,0);
  adapter.open( storeLocation);

  try
    {
    adapter.writeObject( null,masterParms);
    }
  finally
    {
    adapter.close( null );
    }
  // This clears only the local reference; the caller's attr keeps the key set above.
  attr    = null;
  }

/**
 * Read and return the passcode from the target location.
 *
 * @param attr MQeAttribute the attribute object used for decryption
 * @param localKey the local key denoted by the entered PIN.
 * @exception java.lang.Exception if problem decrypting stored passcode
 * @return the de-encrypted passcode
 */
public byte[] read(MQeAttribute attr, String localKey)
  throws java.lang.Exception
  {
  try
    {
    if (attr.getCryptor() == null)
      {
      trace(520,"no cryptor");
      throw new MQeException(504,"no cryptor");
      }
    else
    if ( (attr.getCryptor().type().indexOf("3DESCryptor") == -1)
    &&   (attr.getCryptor().type().indexOf("DESCryptor") == -1)
    &&   (attr.getCryptor().type().indexOf("RC4Cryptor") == -1)
    &&   (attr.getCryptor().type().indexOf("RC6Cryptor") == -1)
    &&   (attr.getCryptor().type().indexOf("MARSCryptor") == -1) )
      {
      trace(520,"illegal cryptor");
      throw new MQeException(504,"illegal cryptor");
      }

    trace(519,null);

    MQeKey attrKey = new MQeKey();
    attrKey.setLocalKey( localKey );
    attr.setKey( attrKey );
    MQeFields masterParms = new MQeFields();
    attr.activateMaster(null, masterParms);

    adapter = new MQeDiskFieldsAdapter();
    adapter.activate(storeName,attr,"<READ>",0,0);
    adapter.open( storeLocation);
    MQeFields storedData = null;
    try
      {
      storedData = (MQeFields)adapter.readObject(null);
      }
    finally
      {
      adapter.close( null );
      }
    return(storedData.getArrayOfByte("MQe_local_secure_data"));
    }
  catch (Exception bad)
    {
    trace(520,"read exception = "+bad.toString());
    if (bad instanceof MQeException)
      {
      // Code 7 is reported as a wrong cipher or key. Every other exception, the 504s included, is
      // rethrown unchanged.
      if (((MQeException)bad).code() == 7)
        throw new MQeException(7, "wrong cipher or key");
      }
    throw bad;
    }
  }
}
