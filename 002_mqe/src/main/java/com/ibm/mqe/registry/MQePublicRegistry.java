package com.ibm.mqe.registry;

import com.ibm.mqe.MQe;
import com.ibm.mqe.MQeAttribute;
import com.ibm.mqe.MQeChannel;
import com.ibm.mqe.MQeChannelCommandInterface;
import com.ibm.mqe.MQeException;
import com.ibm.mqe.MQeFields;

/**
  * This holds public certificates so MiniCAs can use them.
  * <p>
  * This class does not have the public key issuing capability built into it.
  * The public keys in this registry are those of clients who want to talk securely to the MiniCA.
  */


public class MQePublicRegistry extends MQeRegistry implements MQeChannelCommandInterface
{    

  /**
    * Current <code>MQe</code> interface version number.
  **/ 
  public static short[] version = { 1, 2, 1 };

  /**
    * <code>MQeNode_PublicRegistry</code> is the default node name used to represent the public registry entity.
  **/

  public static final String MQeNode_PublicRegistry = "MQeNode_PublicRegistry";
  
  protected String entityName;

  public static String slaveDirName = null;
  
  private static final String DEFAULT_NETWORK = "Network";

  /**
    * Activate the public registry. 
    * @param name The registry entity name
    * @param appType The directory holding the registry
    * @exception com.ibm.mqe.MQeException An error has occurred.
    *            <ul>
    *              <li><code>370</code> - Activation failed.
    *            </ul>
    *            <p>
  **/ 

  public void activate(String name,String appType) throws MQeException
  {
    try
    {
      entityName = name;
      MQeFields parms = new MQeFields();
      parms.putAscii("DirName",appType);
      parms.putAscii("LocalRegType", "com.ibm.mqe.registry.MQeFileSession");
      super.activate(name,parms);
      trace(1180, null);
    }
    catch(Exception e)
    {
      trace(1181, e.toString());
      throw new MQeException(370,e.toString());
    }
  }



  public void activate(MQeChannel cn, byte[] bdata) throws Exception
  {
    trace(544, null);
  }
    
  public static void setSlaveDirectory(String s)
  {
     slaveDirName = s;
  }
    
  public void putCertificate(String entityName, MQeFields cert) throws Exception
  {
    try
    {
        archive("MiniCert", entityName + "_MiniCertificate");
    }
    catch (Exception e) {}
        
    createEntry("MiniCert", entityName + "_MiniCertificate", cert);    
  }
  
  /**
  * Query a certificate stored in the public registry.
  * @param entityName The entity name (User or Node) whose certificate is required.
  * @return MQeFields - The certificate fields
  * @exception MQeException
  **/
  public MQeFields getCertificate(String entityName) throws MQeException
  {
    return (read("MiniCert", entityName + "_MiniCertificate"));
  }
  
  
  /**
  * Delete a certificate stored in the registry.
  * @param entityName - The entity name (User or Node) whose certificate is to be deleted.
  **/
  public void deleteCertificate(String entityName) throws Exception
  {
    deleteEntry("MiniCert", entityName + "_MiniCertificate");
  }
    
  /**
  * Putcertrequest to send the certificate to storage in the public registry
  * @param entityName The entity name.
  * @param cert The certificate fields to send.
  * @param ip_addr The address to send the request to.
  * @exception com.ibm.mqe.MQeException An error has occurred.
  * @exception java.lang.Exception General exception.
  **/
  public void shareCertificate(String entityName, MQeFields cert, String ip_addr) throws Exception
  {
    shareCertificate(entityName,cert,ip_addr,DEFAULT_NETWORK);
  }
        
  /**
  * Getcertrequest to request certificate from ipaddress
  * @param String entityName   - The entity name.
  * @param String ip_addr      - The address to send the request to.
  * @return MQeFields          - Certificate  
  *  @exception com.ibm.mqe.MQeException An error has occurred.
  *  @exception java.lang.Exception General exception.
  **/     
  public MQeFields requestCertificate(String entityName, String ip_addr) throws Exception
  {
    return requestCertificate(entityName,ip_addr,DEFAULT_NETWORK);
  }      
 
    
  /**
  * Putcertrequest to send the certificate to storage in the public registry
  * @param entityName The entity name.
  * @param cert The certificate fields to send.
  * @param ip_addr The address to send the request to.
  * @param transport The transport protocol.
  * @exception com.ibm.mqe.MQeException An error has occurred.
  * @exception java.lang.Exception General exception.
  **/
  public void shareCertificate(String entityName, MQeFields cert, String ip_addr, String transport) throws Exception
  {       
  /*
   *  MQePublicRegsitry supports the Put request by sending a MQeFields object as the data 
   *  object. This field contain  the following fields:-
   *    RequestType : 1
   *    EntityName  : the name of the entity being certified
   *    MiniCert    : The certificate, stored as an array of byte (the result MQeFields.dump()).
   *
   *  The response from this command is OK
   */  
        
    trace(1183, null);
    
    MQeAttribute conattr = new MQeAttribute(null,null,null,null);
    MQeChannel c = new MQeChannel(conattr,transport+":"+ip_addr);
    try
    {
    trace(1184, ip_addr);
    MQeFields fields = new MQeFields();                 
    
    fields.putInt("RequestType", 1);                                    
    fields.putAscii("EntityName", entityName);
        
    fields.putArrayOfByte("MiniCert", cert.dump());
    trace(1186, new String[]{entityName, ip_addr});  
    byte[] out = fields.dump();
    byte[] in = c.command("com.ibm.mqe.registry.MQePublicRegistry", out);  
    String fp = MQe.byteToAscii(in);
    trace(1189, fp);
    }
    finally
    {
      c.close();
    }
    return;         
  }

  /**
  * Getcertrequest to request certificate from ipaddress
  * @param String entityName   - The entity name.
  * @param String ip_addr      - The address to send the request to.
  * @param String transport    - The transport protocol.
  * @return MQeFields          - Certificate  
  *  @exception com.ibm.mqe.MQeException An error has occurred.
  *  @exception java.lang.Exception General exception.
  *   
  *   MQePublicRegsitry supports the Get request by sending a MQeFields object as the data 
  *   object. This field contain  the following fields:-
  *     RequestType : 2
  *     EntityName : the name of the entity being certified
  *   The data returned in the response contain the certificate data.
  **/           
  public MQeFields requestCertificate(String entityName, String ip_addr,String transport) throws Exception
  {
    trace(1182, null);
    
    MQeAttribute conattr = new MQeAttribute(null,null,null,null);
    MQeChannel c = new MQeChannel(conattr,transport+":"+ip_addr);
    try
    {
    trace(1184, ip_addr);
    MQeFields fields = new MQeFields();     
    
    fields.putInt("RequestType", 2);    
    fields.putAscii("EntityName", entityName);    
    trace(1185, new String[]{entityName, ip_addr});

    byte[] out = fields.dump();
    String fp = MQe.byteToAscii(c.command("com.ibm.mqe.registry.MQePublicRegistry", out));  
    trace(1187, new Integer(fp.length()).toString());

    fields = new MQeFields();
    fields.restore(MQe.asciiToByte(fp));
               
    putCertificate(entityName,fields);             
    trace(1188, entityName);
    return fields;
    }
    finally
    {
      c.close();
    }
  }     
  /**
    * @exception com.ibm.mqe.MQeException An error has occurred.
  **/ 
  public byte[] processCommand(byte[] in) throws Exception
  {
    MQePublicRegistry pr = this;

    MQeFields fields = new MQeFields();
    fields.restore(in);
    int requestType = fields.getInt("RequestType");
    trace(1190, new Integer(requestType).toString());
    byte[] out = null;  
      
    if (slaveDirName == null)
      slaveDirName = System.getProperty("user.dir");
    if (requestType == 1)     
    {
      //try to activate
      try
      {
        MQeFields params = new MQeFields();
        params.putAscii("DirName", slaveDirName);
        params.putAscii("LocalRegType", "com.ibm.mqe.registry.MQeFileSession");
        super.activate("MQeNode_PublicRegistry", params);              
        
      }
      catch(Exception e)
      {
        trace(1193, e.toString());
      }          
   
      trace(1191, new String[]{new Integer(requestType).toString(), "putcertrequest"});              
    
      MQeFields fields2 = new MQeFields();                
      byte[] data = fields.getArrayOfByte("MiniCert");
      fields2.restore(data);
      try
      {
        pr.putCertificate(fields.getAscii("EntityName"), fields2);
      }
      finally
      {
        super.close();
      }
      out = MQe.asciiToByte("OK");
      trace(1188, fields.getAscii("EntityName"));                
    }
    else if(requestType == 2)
    {
      //try to activate
      try
      {
        MQeFields params = new MQeFields();
        params.putAscii("DirName", slaveDirName);
        params.putAscii("LocalRegType", "com.ibm.mqe.registry.MQeFileSession");
        super.activate("MQeNode_PublicRegistry",params);                
      }
      catch(Exception e)
      {
        trace(1193, e.toString());
      }    
    
      trace(1191, new String[]{new Integer(requestType).toString(), "getcertrequest"});              
      MQeFields cert;
      try
      {
        cert = pr.getCertificate(fields.getAscii("EntityName"));
      }
      finally
      {
        super.close();
      }
      trace(1192, fields.getAscii("EntityName"));
      out = cert.dump();
    }
    else
    {
      trace(1193, null);
      throw new MQeException(371, new Integer(requestType).toString());
    }
    return out;
  }
}
