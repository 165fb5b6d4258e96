package com.ibm.mqe.registry;

import com.ibm.mqe.MQe;
import com.ibm.mqe.MQeException;
import com.ibm.mqe.MQeFields;
import com.ibm.mqe.MQeKey;
import com.ibm.mqe.attributes.MQeMiniCertRequest;

/**
 * MQePrivateRegistryConfigure is to provide Configuration Services for Registry
 *
 * It allows new credentials to be obtained for a private registry and
 * the certificates held in it to be renewed. Existing credentials are
 * renamed with a prefix first and restored if the request fails.
 */
public class MQePrivateRegistryConfigure
{
    public static short[] version = { 1, 2, 1 };

    MQeRegistry registry ;
    String regName ;

    /**
     * Constructor for MQePrivateReigstryConfigure.
     */
    public MQePrivateRegistryConfigure() {
    }

    /**
     * Constructor for MQePrivateRegistryConfigure.
     * @param registryName - name of the registry
     * @param fields - MQeFileds containing DirName and etc
     * @param pin - PIN to enter registry
     * @exception com.ibm.mqe.MQeException
     */
    public MQePrivateRegistryConfigure(String registryName, MQeFields fields, String pin)
            throws Exception
    {
        activate(registryName, fields, pin);
    }

    public void activate(String registryName, MQeFields fields, String pin)
            throws Exception
    {
        // regName must be set before copyFields, which reads it to decide whether to hash the
        // PINs.
        regName = registryName;
        // work on a copy of the caller's fields
        MQeFields initParms = copyFields(fields, pin);
        registry = new MQeRegistry(registryName, initParms);
    }


    /**
     * Returns whether the activated registry is a Private
     * (with Credentials) Registry.
     * @return whether it is Private Registry
     * @exception com.ibm.mqe.MQeException
     */
    public boolean isPrivateRegistry() throws MQeException
    {
        checkStatus();
        return registry.hasPIN();
    }

    public boolean credentialsExist() throws MQeException
    {
        checkStatus();
        // check if the credentials exist
        MQeFields fields = registry.read("EntityCRTKey", regName + "_CRTKey");
        if (fields == null)
           return false;
        else
           return true;
     }

    /**
     * getCredentials populates the activated Private Registry with new
     * credentials by reopening it with the Certificate Authority address
     * and the certificate request PIN.
     *
     * Existing credentials are first renamed using oldCredentialsName as a
     * prefix; if the registry cannot be reopened they are renamed back.
     *
     * @param fields       - MQeFields object containing DirName and,
     *                       optionally, Separator (default '+')
     * @param newPIN       - PIN to secure new registry
     * @param hostNameList - Certificate Authority address
     * @param serverPIN    - certificate request PIN
     * @param oldCredentialsName - prefix used to back up existing credentials
     * @exception com.ibm.mqe.MQeException
     */
    public void getCredentials(MQeFields fields,
                               String newPIN,
                               String hostNameList,
                               String serverPIN,
                               String oldCredentialsName)
            throws Exception
    {
        if (!isPrivateRegistry())
            throw new MQeException(2,
                                   "Not a Private Registry");

        // Records whether a backup was made, so the rollback renames back only what was moved.
        boolean renamed = false;

        if (credentialsExist()) {
            // Moves the existing key and certificates under the prefix. For example, regName "QM1"
            // and prefix "old_" give "old_QM1_CRTKey".
            renameCredentials("", oldCredentialsName);
            renamed = true;
        }

        // reopen the registry with the credential request parameters
        MQeFields initParms = copyFields(fields, newPIN);
        // These are added after copyFields, because copyFields always strips them.
        initParms.putAscii("CAIPAddrPort", hostNameList);
        initParms.putAscii("CertReqPIN",serverPIN);
        try {
            // Reopening with CAIPAddrPort and CertReqPIN is what requests the new credentials.
            registry.close();
            registry = null;
            registry = new MQeRegistry(regName, initParms);
        }
        catch(MQeException e) {
            if (renamed) {
                // Reopens without the request parameters, then restores the backed-up names. Only
                // an MQeException triggers this restore.
                MQeFields tmp = copyFields(fields, newPIN);
                registry = new MQeRegistry(regName, tmp);
                renameCredentials(oldCredentialsName, "");
            }
            throw e;
        }
    }

    /**
     * renewCertificates renews the certificates of the currently activated
     * Private Registry. Existing certificates are first renamed using
     * oldRegistryName as a prefix and renamed back if the renewal fails.
     */
    public void renewCertificates (String newRegPIN,
                                   String oldRegPIN,
                                   String hostName,
                                   String oldRegistryName) throws Exception  {

        if (!isPrivateRegistry())
            throw new MQeException(2,
                                   "Not a Private Registry");

        boolean renamed = false;
        // Certificates are backed up only when the registry reports itself secure.
        if(registry.isSecure()) {
            renameCertificates("", oldRegistryName);
            renamed = true;
        }
        try {
            MQeMiniCertRequest mccr = new MQeMiniCertRequest();
            mccr.renewMiniCert(registry, regName , hostName, oldRegPIN);
            mccr.fetchMiniCertServerCert(registry, oldRegPIN);
        }
        catch(MQeException e) {/* roll back the certificates */
            if (renamed) {
                renameCertificates(oldRegistryName, "");
            }
            throw e;
        }
    }

    /**
     * Closes the currently activated private registry connection.
     */
    public void close()
    {
        if (registry != null) {
            registry.close();
            registry = null;
        }
    }

    private void checkStatus() throws MQeException
    {
        if (registry == null)
            throw new MQeException(100,
                                   "MQePrivateRegistryConfigure is not activate");
    }

    /**
     * Builds the open parameters: a copy of fields with newPIN, when given, as PIN. PIN and
     * KeyRingPassword are replaced by their 20-byte SHA digest when regName contains the
     * separator, and the request parameters are removed. For example, with the default "+",
     * regName "a+b" is hashed and "ab" is not.
     */
    private MQeFields copyFields(MQeFields fields, String newPIN)
        throws Exception
    {
        MQeFields tmp = new MQeFields();
        tmp.copy(fields, true);
        if(newPIN != null)
            tmp.putAscii("PIN", newPIN);

        String separator = "+";
        if (tmp.contains("Separator")) {
            separator = tmp.getAscii("Separator");
        }

        if(regName.indexOf(separator) > -1) {
            // hash the pins
            if (tmp.contains("PIN")) {
                String tmpPIN = tmp.getAscii("PIN");
                byte[] digest = new byte[20];
                MQeKey.sha(MQe.asciiToByte(tmpPIN), 0, tmpPIN.length(), digest, 0);
                tmp.putAscii("PIN", MQe.byteToAscii(digest));
            }
            if(tmp.contains("KeyRingPassword")) {
                String tmpPIN = tmp.getAscii("KeyRingPassword");
                byte[] digest = new byte[20];
                MQeKey.sha(MQe.asciiToByte(tmpPIN), 0, tmpPIN.length(), digest, 0);
                tmp.putAscii("KeyRingPassword", MQe.byteToAscii(digest));
            }
        }

        // Always removed, so an ordinary open never issues a credential request.
        tmp.delete("CAIPAddrPort");
        tmp.delete("CertReqPIN");
        return tmp;
    }

    /**
     * The CRT key is renamed first, then both certificates.
     */
    private void renameCredentials(String srcPrefix, String targetPrefix) throws Exception {
        registry.rename("EntityCRTKey",
                        srcPrefix + regName + "_CRTKey",
                        targetPrefix + regName + "_CRTKey");
        renameCertificates(srcPrefix, targetPrefix);
    }

    private void renameCertificates(String srcPrefix, String targetPrefix) throws Exception {
        // Renames both this registry's certificate and the stored mini certificate server
        // certificate under the same prefix change.
        registry.rename("MiniCert",
                        srcPrefix + regName + "_MiniCertificate",
                        targetPrefix + regName + "_MiniCertificate");
        registry.rename("MiniCert",
                        srcPrefix + "MiniCertificateServer" + "_MiniCertificate",
                        targetPrefix + "MiniCertificateServer" + "_MiniCertificate");
    }

}
