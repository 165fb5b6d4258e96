package com.ibm.mqe.registry;

import com.ibm.mqe.MQeException;
import com.ibm.mqe.MQeFields;

/**
 *
 * <p> The MQePrivateRegistry adds some private registry specific functions
 *
 * @see MQeRegistry
 * @see MQeRegistrySession
 */
public class MQePrivateRegistry extends MQeRegistry
{
    public static short[] version = { 1, 2, 1 };

    /**
     * activate an MQePrivateRegistry instance
     *
     * @param regName java.lang.String name of the registry
     * @param dirName java.lang.String (directory name)
     * @param pIN java.lang.String (PIN to secure access to the registry)
     * @param keyRingPassword Object (key ring password of the registry)
     * @param certReqPIN Object (optional certificate request PIN)
     * @param CAIPAddrPort Object (optional address and port of the Certificate Authority)
     *
     */
    public void activate(String regName, String dirName, String pIN, Object keyRingPassword, Object certReqPIN, Object CAIPAddrPort)
        throws Exception
    {

        MQeFields fields = new MQeFields() ;
        fields.putAscii("DirName",dirName);
        fields.putAscii("LocalRegType","com.ibm.mqe.registry.MQePrivateSession") ;

        // PIN and keyRingPassword are required. certReqPIN and CAIPAddrPort are optional and are
        // left out when null. A non-String value in the Object parameters throws
        // ClassCastException.
        if (pIN == null) {
            trace(1161,new String[]{regName + "PrivateRegistry","BadPIN"});
            throw(new MQeException( 350, "Activating " + regName + " PrivateRegistry"));
        }
        else {
            fields.putAscii("PIN",pIN);
        }

        if (keyRingPassword == null) {
            throw(new MQeException( 351, "no keyRingPassword"));
        }
        else {
            fields.putAscii("KeyRingPassword",(String) keyRingPassword);
        }

        if (certReqPIN != null) {
            fields.putAscii("CertReqPIN",(String) certReqPIN);
        }

        if (CAIPAddrPort != null) {
            fields.putAscii("CAIPAddrPort",(String) CAIPAddrPort);
        }


        super.activate(regName, fields);

        fields = null ;

    }

    public void putCertificate(MQeFields cert, String entryName)
        throws Exception {

        try {
            // Entries are stored as entryName + "_MiniCertificate". The old entry is archived
            // first, and an archive failure is ignored so a first put still works.
            archive("MiniCert",entryName + "_MiniCertificate");
        }
        catch(Exception e) {}

        this.createEntry("MiniCert", entryName + "_MiniCertificate", cert);
    }
    public MQeFields  getCertificate(String entryName)
        throws MQeException
    {

        // Uses the same "_MiniCertificate" suffix as putCertificate, so callers pass the bare
        // entity name.
        return this.read("MiniCert", entryName + "_MiniCertificate");
    }
    public  void  deleteCertificate(String entryName)
        throws Exception {

        this.deleteEntry("MiniCert", entryName + "_MiniCertificate");
    }

}
