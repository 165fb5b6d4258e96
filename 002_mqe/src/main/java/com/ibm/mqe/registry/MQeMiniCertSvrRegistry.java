/*
 * Runs a certificate-server registry on top of MQeRegistry. activate opens it through a private
 * session in a MiniCertSvrRegistry subdirectory, then creates a certificate authority only when
 * the server's own certificate cannot be read. Certificates, authenticated entities with their
 * request PINs, entity addresses and the server CRT key are kept as records under the entities
 * MiniCert, AuthEntity, EntityAddr and EntityCRTKey. The certificate and CRT key put methods call
 * archive on the old record before creating the new one.
 */
package com.ibm.mqe.registry;

import com.ibm.mqe.MQe;
import com.ibm.mqe.MQeException;
import com.ibm.mqe.MQeFields;
import com.ibm.mqe.MQeKey;
import com.ibm.mqe.attributes.MQeGenCAKey;

import java.io.File;

public class MQeMiniCertSvrRegistry extends MQeRegistry
{
    public static short[] version = { 1, 2, 1 };

    public static String AuthEntity = "AuthEntity";
    public static String EntityAddr = "EntityAddr";
    public static String FirstDirName = null;

    private byte[]  KeyRingPwdDig ;

    public void activate(String keyRingPwd, String certReqPIN, String dirName)
        throws Exception
    {

        try {
            MQeFields fields = new MQeFields() ;
            // The registry lives below the caller's directory, so "/data" becomes "/data" +
            // separator + "MiniCertSvrRegistry".
            fields.putAscii("DirName",dirName + File.separator + "MiniCertSvrRegistry");
            fields.putAscii("LocalRegType","com.ibm.mqe.registry.MQePrivateSession");
            // keyRingPwd is stored as the PIN and certReqPIN as the key ring password; the same
            // certReqPIN is hashed below for the certificate authority.
            fields.putAscii("PIN",keyRingPwd);
            fields.putAscii("KeyRingPassword",certReqPIN);

            super.activate("MiniCertificateServer", fields);

            Object key_set = null ;
            Object eFields = null ;
            trace(1162,"MiniCertificateServer");

            // check if it is activated
            MQeFields f = this.getCertificate("MiniCertificateServer"+ "_MiniCertificate") ;
            // A missing server certificate is what marks a registry that has not yet been set up,
            // so a second activate skips CA creation.
            if (f == null)
            {
                // generate the certificate authority
                if ((certReqPIN == null) || certReqPIN.equals("") )
                    throw( new MQeException( 361, " keyRingPassword missing or invalid"));
                // The buffer receives the digest of certReqPIN; the length passed is the character
                // count, one byte per character after asciiToByte.
                KeyRingPwdDig = new byte[20] ;
                sha(null,
                    MQe.asciiToByte(certReqPIN),
                    0,
                    certReqPIN.length(),
                    KeyRingPwdDig,
                    0);

                MQeGenCAKey caKeyGen = new MQeGenCAKey() ;
                // The CA key generator gets the digest, not the password text.
                caKeyGen.createCertificateAuthority(this,KeyRingPwdDig) ;

            }
            else {
            // it is already activated
                trace(1171,null);
            }
        }
        catch (Exception e) {
            // Every failure, including the missing-password case, is rethrown as a new code 361
            // exception carrying the original's text.
            trace(1173,e.toString());
            throw( new MQeException( 361, e.toString()));
        }
    }

   public void  putCertificate(MQeFields cert, String entryName)
    throws Exception {

        try {
            // Archive failures are ignored so that a first put, with no earlier entry, still
            // reaches createEntry.
            archive("MiniCert",entryName);
        }
        catch(Exception e) {}

        this.createEntry("MiniCert", entryName, cert);
    }

   public MQeFields  getCertificate(String entryName)
    throws MQeException
    {

        return this.read("MiniCert", entryName);
    }
   public  void  deleteCertificate(String entryName)
       throws Exception {

       this.deleteEntry("MiniCert", entryName);
   }



/**
 * The following methods manage authenticated entities
 * and entity addresses.
 *
 */

   public void addAuthEntity(String entityName,
                               byte[] certRequestPin)
       throws Exception
   {
        MQeFields authInfo  = new MQeFields() ;
        authInfo.putArrayOfByte("certreqpin", certRequestPin);
        // The entity name is the record key, and certreqpin is the record's only field.
        this.createEntry(MQeMiniCertSvrRegistry.AuthEntity, entityName, authInfo);
   }

   public void updateAuthEntity(String entityName,
                               byte[] certRequestPin)
       throws Exception
   {
        MQeFields authInfo  = new MQeFields() ;
        authInfo.putArrayOfByte("certreqpin", certRequestPin);
        this.update(MQeMiniCertSvrRegistry.AuthEntity, entityName, authInfo);
    }

   public byte[] readAuthEntity(String entityName)
       throws Exception
   {
        MQeFields authInfo = this.read(MQeMiniCertSvrRegistry.AuthEntity, entityName);
        // Returns the certreqpin field written by addAuthEntity or updateAuthEntity.
        return( authInfo.getArrayOfByte("certreqpin"));
   }

   public  void  deleteAuthEntity(String entityName)
    throws Exception {

     this.deleteEntry(MQeMiniCertSvrRegistry.AuthEntity, entityName);
    }


   public void addEntityAddr(String entityName,
                             MQeFields addr)
       throws Exception
   {
     this.createEntry(MQeMiniCertSvrRegistry.EntityAddr, entityName, addr);
   }

   public void updateEntityAddr(String entityName,
                               MQeFields addr)
       throws Exception
   {
     this.update(MQeMiniCertSvrRegistry.EntityAddr, entityName, addr);
   }

   public MQeFields readEntityAddr(String entityName)
       throws Exception
   {
      return(this.read(MQeMiniCertSvrRegistry.EntityAddr, entityName));
   }

   public  void  deleteEntityAddr(String entityName)
    throws Exception {

     this.deleteEntry(MQeMiniCertSvrRegistry.EntityAddr, entityName);
    }


   public void putCRTKey(MQeFields CRTKey)
    throws MQeException
    {
        try {
            archive("EntityCRTKey", "MiniCertificateServer_CRTKey");
        }
        catch(Exception e) {}

        // The record name is fixed, so the registry holds one server CRT key at a time.
        this.createEntry("EntityCRTKey", "MiniCertificateServer_CRTKey", CRTKey);
    }


    public void sha(int[] SC,
		       byte[] data,
		       int start,
		       int length,
			   byte[] shaDig,
			   int digOffset) {

        // Digests length bytes of data from start into shaDig at digOffset using a new MQeKey for
        // each call.
        MQeKey dum = new MQeKey() ;
        dum.sha(data,start,length,shaDig,digOffset) ;

    }


}
