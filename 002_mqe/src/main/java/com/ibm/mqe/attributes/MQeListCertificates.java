package com.ibm.mqe.attributes;

import com.ibm.mqe.MQe;
import com.ibm.mqe.MQeException;
import com.ibm.mqe.MQeFields;
import com.ibm.mqe.MQeKey;
import com.ibm.mqe.registry.MQeRegistry;

import java.io.File;

/**
 *  The <code>MQeListCertificates</code> class shows how
 *  to handle the certificates held within a registry.
 */
public class MQeListCertificates
{
public static short version [] =
  {
  1 , 2 , 1
  };

/**
 * Null until activate succeeds and again after close; the read methods check it first.
 */
MQeRegistry registry;

/**
 * Default MQeListCertificates constructor.
 */
public MQeListCertificates(){}

/**
 * MQeListCertificates constructor, opens the registry specified.
 */
public MQeListCertificates( String r , MQeFields i ) throws MQeException
  {
  activate(r,i);
  }

/**
 * This method opens the registry specified, taking note of any
 * properties specified
 *
 * @param r registry that is being opened.
 * @param i registry initialisation data
 * @exception com.ibm.mqe.MQeException if cannot activate MQeListCertificates
 *
 */
public void activate( String r , MQeFields i ) throws MQeException
  {
  // Here we prepare for opening the registry
  MQeFields regParms = null;
  try
    {
    // Any exception while preparing becomes code 7, for example a null i for a registry other than
    // the public one.
    regParms = prepareRegistryFields ( r , i );
    }
  catch (Exception badParms)
    {
    throw new MQeException(7,
        "bad registry parameters");
    }
  if ( regParms == null )
    throw new MQeException(6,
      "registry parameters missing");

  // Here we open the registry
  registry = new MQeRegistry(r,regParms);
  }

/**
 * This method returns all the certificates stored within the registry
 * (Note that password protected registries must be opened prior to use).
 *
 * @return com.ibm.mqe.MQeFields object containing the entries found.
 * @exception com.ibm.mqe.MQeException if not activated
 */
public MQeFields readAllEntries(  )
  throws MQeException
  {
  // first check that we've activated
  checkActivated();

  // Certificates are kept in the "MiniCert" section of the registry.
  return(registry.search("MiniCert"));

  }

/**
 * This method reads entry specified by the subject name passed
 *
 * @param ud subject whose certificate is wanted
 * @return com.ibm.mqe.MQeFields object of the entry
 * @exception com.ibm.mqe.MQeException if not activated
 */
public MQeFields readEntry( String ud )
  throws MQeException
  {
  // first check that we've activated
  checkActivated();

  return(registry.read("MiniCert",ud));

  }

/**
 * extract an MQe certificate object from within the MQeFields
 * returned by a read on the certificate table
 *
 */
public Object getWTLSCertificate( MQeFields f )
  {
  Object c = null;

  // A "WTLS" field wins, and if it cannot be parsed the result is null. Fields with only "subj"
  // are returned as they are; anything else gives null.
  if (f.contains("WTLS") == true)
    {
    try { c = new MQeWTLSCertificate(f.getArrayOfByte("WTLS")); }
    catch (Exception noCertFound) { }
    }
  else if (f.contains("subj") == true)
    c = (Object) f;

  return(c);
  }

/**
 * is the certificate found in the MQeWTLSCertificate format
 *
 */
public boolean isNewCertificate( Object c )
  {
  // False for null and for the fields form.
  if ( c instanceof MQeWTLSCertificate)
    return(true);
  return(false);
  }

/**
 * get the subject DN from the certificate, 
 * either from local or remote registry
 *
 */
public String getSubject( Object c )
  {
  String subject = null;
  if ( c instanceof MQeWTLSCertificate)
    subject = ((MQeWTLSCertificate)c).getSubjectString();
  else if ( c instanceof MQeFields)
    { 
    try
      {
      byte[] temp = ((MQeFields)c).getArrayOfByte("subj");
      // The first 3 bytes of the stored value are skipped, so a 10-byte value gives 7 characters.
      // Any failure leaves null.
      subject = MQe.byteToAscii(MQe.sliceByteArray(temp,3,temp.length-3));
      }
    catch (Exception ex) {}
    }
  return(subject);
  }

/**
 * get the issuer DN from the certificate, 
 * either from local or remote registry
 *
 */
public String getIssuer( Object c )
  {
  String issuer = null;
  if ( c instanceof MQeWTLSCertificate)
    issuer = ((MQeWTLSCertificate)c).getIssuerString();
  else if ( c instanceof MQeFields)
    { 
    try
      {
      byte[] temp = ((MQeFields)c).getArrayOfByte("issu");
      issuer = MQe.byteToAscii(MQe.sliceByteArray(temp,3,temp.length-3));
      }
    catch (Exception ex) {}
    }
  return(issuer);
  }

/**
 * get the notBefore field from the certificate, 
 * either from local or remote registry
 *
 */
public long getNotBefore( Object c )
  {
  // -1 means not available: c is of neither form, or the field could not be read.
  long validityPeriod = -1;
  if ( c instanceof MQeWTLSCertificate)
    validityPeriod = ((MQeWTLSCertificate)c).getNotBefore();
  else if ( c instanceof MQeFields)
    { 
    try
      {
      byte[] temp = ((MQeFields)c).getArrayOfByte("notb");
      validityPeriod = MQe.byteToLong(temp,0);
      }
    catch (Exception ex) {}
    }
  return(validityPeriod);
  }

/**
 * get the notAfter field from the certificate, 
 * either from local or remote registry
 *
 */
public long getNotAfter( Object c )
  {
  long validityPeriod = -1;
  if ( c instanceof MQeWTLSCertificate)
    validityPeriod = ((MQeWTLSCertificate)c).getNotAfter();
  else if ( c instanceof MQeFields)
    { 
    try
      {
      byte[] temp = ((MQeFields)c).getArrayOfByte("nota");
      validityPeriod = MQe.byteToLong(temp,0);
      }
    catch (Exception ex) {}
    }
  return(validityPeriod);
  }

/**
 * Close the registry
 *
 */
public void close( )
  {
  if ( registry != null )
    {
    registry.close();
    registry = null;
    }
  }

public static final String MINI_CERT_SVR_REGISTRY    = "MiniCertSvrRegistry";
public static final String MQE_NODE_PUBLIC_REGISTRY = "MQeNode_PublicRegistry";
public static final String REGISTRY_NAME             = "Registry";
public static final String MINI_CERTIFICATE_SERVER   = "MiniCertificateServer";

// throws if the registry has not been activated
private void checkActivated() throws MQeException
  {
  if ( registry == null )
    throw new MQeException(10,"MQeListCertificates is not activate");
  }

/**
 * The caller's fields object is changed in place and returned. The only exception is the public
 * registry with no fields given, which gets a new object.
 */
private MQeFields prepareRegistryFields( String r , MQeFields i ) throws Exception
  {
  // special case: what if this is the Everyplace Public Registry?
  if ( r.equals(MQE_NODE_PUBLIC_REGISTRY) && (i == null) )
    {
    i = new MQeFields();
    i.putAscii("LocalRegType","com.ibm.mqe.registry.MQeFileSession");
    i.putAscii("DirName",System.getProperty("user.dir"));
    return(i);
    }

  if ( r.equals(MINI_CERTIFICATE_SERVER) )
    {
    // InitialPIN is renamed to PIN.
    if ( i.contains("InitialPIN") )
      {
      i.putAscii("PIN",i.getAscii("InitialPIN"));
      i.delete("InitialPIN");
      }
    // DirName is always overwritten with a directory under the working directory.
    i.putAscii("DirName",System.getProperty("user.dir") + File.separator + MINI_CERT_SVR_REGISTRY);
    i.putAscii("LocalRegType","com.ibm.mqe.registry.MQePrivateSession");
    return(i);
    }

  // "+" unless a Separator is given. A registry name containing the separator is taken as the user
  // and PIN form.
  String sep = "+";
  if ( i.contains("Separator") )
    sep = i.getAscii("Separator");
 
  // if the user is connecting with a user+PIN entry
  // lets SHA the PIN ready for the open call
  if ( (r.indexOf(sep) > -1) && i.contains("PIN") )
    {
    String thePIN = i.getAscii("PIN");
    // The 20-byte buffer receives the digest. The PIN in the fields is then replaced by it, so the
    // registry open sees the digest rather than the entered PIN.
    byte[] newPasscode = new byte[20];
    MQeKey.sha(MQe.asciiToByte(thePIN),0,thePIN.length(),newPasscode,0);
    i.putAscii("PIN",MQe.byteToAscii(newPasscode));
    }
  return(i);
  }
}
