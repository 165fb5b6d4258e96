package com.ibm.mqe.registry;

import com.ibm.mqe.MQe;
import com.ibm.mqe.MQeException;
import com.ibm.mqe.MQeFields;

import java.util.Date;
import java.util.Enumeration;

/*
 * Module Name: MQeRegistry.java
 */

//
// Topic:   MQI Registry Class
//
public class MQeRegistry extends MQe

{
    //
    // Version Information
    //
    public static short version[] = {1, 2, 1 };

    // Types of Registry
    public final static String FileRegistry			= "com.ibm.mqe.registry.MQeFileSession";
    /**
     * Each registry type constant is a class name that activate() loads and casts to
     * MQeRegistrySession. Any value given under LocalRegType must name such a class, or activate
     * fails with 304.
     */
    public final static String PrivateRegistry		= "com.ibm.mqe.registry.MQePrivateSession";
    public final static String LDAPRegistry			= "com.ibm.mqe.registry.MQeLDAPSession";
    
    /**
     * This class name is not public. It is used only as a value of LocalRegType, like the public
     * types.
     */
    final static String TwoRegistries				= "com.ibm.mqe.registry.MQeTwoSessions"; // Internal sub-class of Registry

    // Types of Entries that can be held
    public final static String QMgr					= "QueueManager";
    public final static String Q					= "Queue";
    public final static String RemQMgr				= "RemoteQMgr";

    final static String EntityPIN					= "EntityId";

    
    // Public Keys held in registry
    public final static String EntityCRTKey			= "EntityCRTKey";
    public final static String MiniCert 			= "MiniCert";

    //
    // For local registry property
    //
    public final static String LocalRegType			= "LocalRegType";

    //
    // The shared ' Public ' registry 
    //
    public final static String SharedRegType		= "SharedRegType";
    public final static String UseSharedReg			= "UseSharedReg";

    // For a file registry property
    //
    public final static String DirName				= "DirName";

    //
    // For a LDAP registry properties
    //
    public final static String Server				= "Server";
    public final static String Principal			= "Principal";
    public final static String Password				= "Password";
    public final static String PrefixDN				= "PrefixDN";
    public final static String BaseRDN				= "BaseRDN";
    public final static String Separator			= "Separator"; // Separator within Name

    //
    // for a private registry properties
    //
    public final static String PIN					= "PIN"; // used also for shared pin passing
    public final static String KeyRingPassword		= "KeyRingPassword"; // Server only - not required for create pin
    public final static String CertReqPIN			= "CertReqPIN";
    public final static String CAIPAddrPort			= "CAIPAddrPort";

    /**
     * activate() replaces this with the first character of the Separator property. A missing or
     * empty Separator keeps "+".
     */
    String nameSeparator = "+"; // Default is +
    MQeFields initParms;
    private String registryName;
    private String targetRegistryName;
    private MQeRegistrySession thisSession;
    /**
     * This is set only while a session is open. checkSession() turns every verb into a 305 failure
     * when it is false.
     */
    private boolean open = false;
    private String baseFieldsType;
    /**
     * This is the field name under which toBaseMQeFields() records a subclass's type. Entries must
     * not use this field name themselves, or read() will try to load its value as a class.
     */
    private String classType = "MQe Class";

    //
    //********************************************
    // * MQeRegistry
    //********************************************
    public MQeRegistry()

    {
    }

    //
    //********************************************
    // * MQeRegistry
    //********************************************
    public MQeRegistry(String name,
                       MQeFields initParms)
    	throws MQeException

    {
    	// The registry is usable as soon as this constructor returns. Any activation failure is
    	// thrown from here.
    	activate(name,initParms);
    }


    //
    //********************************************
    // * activate
    //********************************************
    //F.  Activate the Registry by initializing from the specified InitParms
    //F.    The initParms specify the type of registry and type specific properties
    //F.  The name specified is the name given to this registry
    //F.  Upon successful completion the registry has been initialised ready for use.
    //F.  Exceptions Thrown:
    //F.    304 Problem Activating registry
    //F.   
    //P. name:String               |I|  The Name of this registry
    //P. initParms:MQeFields       |I|  The parameters for the registry selection
    //R. none
    public void activate(String name,
                         MQeFields initParms)
    	throws MQeException

    {
    	String registryType;

    	// A registry cannot be re-activated while open. Call close() first or this fails with 320.
    	if (open) {
    		trace(1120,name);
    		throw	new MQeException(320, "Registry already open");
    	}
    	registryName = name;
    	this.initParms = initParms;
    	// With no LocalRegType property, a file registry is used.
    	registryType = FileRegistry; // default registry
    	try
    	{
    		// The type name is trimmed, so surrounding spaces in the property do not break class
    		// loading.
    		if (initParms.contains(LocalRegType)) registryType = initParms.getAscii(LocalRegType).trim();
   			// A class that loads but does not implement MQeRegistrySession throws
   			// ClassCastException here. The catch below reports that as 304.
   			thisSession = (MQeRegistrySession) loader.loadClass(registryType,true).newInstance();
   			trace(1101,registryType);
    		if (initParms.contains(Separator)) {
    			String separator = initParms.getAscii(Separator);
    			// Only one character is kept, so a Separator of "::" gives ":".
    			if (separator.length() > 0) nameSeparator = separator.substring(0,1);
    		}
    		trace(1102,nameSeparator);
            // This records the type of a plain MQeFields. Conversion compares against it to tell
            // subclasses from base fields.
            baseFieldsType = (new MQeFields()).type();
    	}
    	catch (Exception je)
    	{
    		// Any failure while loading the session or reading properties becomes 304 with the
    		// original message text. The registry stays closed.
    		trace(1105,registryType);
    		throw new MQeException(304,"Registry Activate Failed",
    		                       "Msg="+je);
    	}
    	try {
    		// open is set before open_sp() receives this registry. Verbs the session calls back on
    		// it therefore pass checkSession().
    		open=true;
    		thisSession.open_sp(this);
    	} catch (MQeException ke) {
    		// A failed open_sp() leaves the registry closed, so activate() may be tried again.
    		open = false;
    		throw ke;
    	}
   		trace(1106,name);
    }


    //
    //********************************************
    // * close
    //********************************************
    //F.  Close the registry. Once closed there should be no call to other verbs.
    //F.  There is a possibility that the Registry is already closed - thus this call is ignored.
    //F.
    //F.  An attempt to call Close twice (and not the equivalent Activate) will be ignored and the
    //F.  second call will have no effect.
    //F.
    //F.  The session state will be closed and its allocation released.
    //F.
    //R None
    public void close()

    {
    	// The null check makes a second close() a no-op. close() on a never-activated registry
    	// only resets the flag.
    	if (thisSession != null) {
    		thisSession.close_sp();
    		thisSession = null;
    	}
		open=false;
    	trace(1107,registryName);
    }


    //
    //********************************************
    // * cleanUp
    //********************************************
    //F.  CleanUp the registry for Instance specifies all entries for this Instance Name (only)
    //F.  In order to prevent the whole registry being inadvertently deleted the instance Name 
    //F.  must NOT be empty or the root of the registry.
    //F.   
    //P. instance:String  |I| The Name of the Instance to delete
    //R. none
    //E. 305
    public void cleanUp(String instance) throws MQeException

    {
    	// The instance name is passed on unchecked, so null or empty reaches the session.
    	checkSession();
    	thisSession.cleanUp_sp(instance);
    	trace(1116,null);
    }


    //
    //********************************************
    // * getRegistryName
    //********************************************
    //F.  Get the name of the registry
    //R. String  |O| The Name of the registry
    public String getRegistryName()

    {
    	return registryName;
    }


    //
    //********************************************
    // * getSeparator
    //********************************************
    //F.  Get the Separator being used to separate parts of the name path
    //R. String  |O| The Separator Character
    public String getSeparator()

    {
    	return nameSeparator;
    }


    //********************************************
    // * hasPIN
    //********************************************
    // Does the registry have a PIN for this user instance already created

    public boolean hasPIN() throws MQeException

    {
    	checkSession();
        return thisSession.hasPIN_sp();
    }


    //********************************************
    // * isSecure
    //********************************************
    // Is the federated registry secure - all (or most) components are secure
    public boolean isSecure() throws MQeException

    {
    	checkSession();
        return thisSession.isSecure_sp();
    }


    //********************************************
    // * getTargetRegistryName
    //********************************************
    public String getTargetRegistryName()

    {
        return targetRegistryName;
    }


    //********************************************
    // * SetTargetRegistryName
    //********************************************
    public void setTargetRegistryName(String target)

    {
        targetRegistryName = target;
    }


    //********************************************
    // * createEntry
    //********************************************
    //
    public void createEntry(String type,
                            String name,
                            MQeFields newEntry)

    	throws MQeException

    {
    	trace(1108,name);
    	checkSession();
    	validateParms(type,name);
    	// A null entry is stored as an empty set of fields.
    	if (newEntry == null) newEntry = new MQeFields();
    	try {
            MQeFields populatedEntry = toBaseMQeFields(newEntry);
    		thisSession.createEntry_sp(type,name,populatedEntry);
    	} catch (MQeException ke) {
    		throw ke;
    	} catch (Exception ex) {
    		trace(1133,new String[]{type,name});
    		throw new MQeException(309,
    		                       "Error adding entry","Name="+name+";Msg="+ex.getMessage());
    	}
    }


    //********************************************
    // * deleteEntry
    //********************************************
    public void deleteEntry(String type,
                            String name)
    	throws MQeException

    {
    	trace(1109,name);
    	checkSession();
    	validateParms(type,name);
    	try {
    		thisSession.deleteEntry_sp(type,name);
    	} catch (MQeException ke) {
    		throw ke;
    	} catch (Exception ex) {
    		trace(1134,new String[]{type,name});
    		throw new MQeException(310,
    		                       "Error deleting entry","Name="+name+";Msg="+ex.getMessage());
    	}    	
    }


    //********************************************
    // * read
    //********************************************
    public MQeFields read(String type,
                          String name)
    	throws MQeException

    {
    	trace(1110,name);
    	checkSession();
    	validateParms(type,name);
    	try {
            // A null result, meaning not found, passes through unchanged. Subclassed entries are
            // rebuilt to their recorded class.
            return fromBaseMQeFields(thisSession.read_sp(type,name));
    	} catch (MQeException ke) {
    		throw ke;
    	} catch (Exception ex) {
    		trace(1135,new String[]{type,name});
    		throw new MQeException(311,
    		                       "Error reading entry","Name="+name+";Msg="+ex.getMessage());
    	}
    }


    //********************************************
    // * list
    //********************************************
    //P. type:String   |I| The entry type
    //R. String[]      |O| String Array of Entry names
    //X. 305,306,313
    public String[] list(String type) throws MQeException

    {
    	trace(1111,type);
    	checkSession();
    	// list() takes no name, so it checks only the type instead of calling validateParms().
    	if (type == null) {
    		trace(1118,null);
    		throw new MQeException(306, "Null Type");
    	}
       	try {
    		return thisSession.list_sp(type);
    	} catch (MQeException ke) {
    		throw ke;
    	} catch (Exception ex) {
    		trace(1137,type);
    		throw new MQeException(313,
    		                       "Error listing entries","Type="+type+";Msg="+ex.getMessage());
    	}
    	
    }


    //********************************************
    // * search
    //********************************************
    public MQeFields search(String type)
    	throws MQeException

    {
    	trace(1112,type);
    	checkSession();
    	if (type == null) {
    		trace(1118,null);
    		throw new MQeException(306, "Null Type");
    	}
       	try {
    		MQeFields searchResult = thisSession.search_sp(type);
            // Each field of the result is treated as one entry's MQeFields and is replaced in
            // place by its rebuilt form.
            if (searchResult != null) {
                // restore each found entry to its original fields class
                Enumeration fields = searchResult.fields();
                while (fields.hasMoreElements()) {
                    String fieldName = (String) fields.nextElement();
                    searchResult.putFields(fieldName,
                           fromBaseMQeFields(searchResult.getFields(fieldName)));
                }
            }
            return searchResult;
    	} catch (MQeException ke) {
    		throw ke;
    	} catch (Exception ex) {
    		trace(1138,type);
    		throw new MQeException(314,
    		                       "Error searching entries","Type="+type+";Msg="+ex.getMessage());
    	}
       	
    }


    //********************************************
    // * update
    //********************************************
    public boolean update(String type,
                          String name,
                          MQeFields newEntry)
    	throws MQeException

    {
    	return update(type,name,newEntry,false);
    }


    //********************************************
    // * update
    //********************************************
    public boolean update(String type,
                          String name,
                          MQeFields newEntry,
                          boolean force)

    	throws MQeException

    {
    	trace(1113,name);
    	boolean replaced;
    	checkSession();
    	validateParms(type,name);
    	// A null entry returns true without touching the session, even when force is false.
    	if (newEntry == null)	return(true);
    	try {
    		newEntry = toBaseMQeFields(newEntry);
    		// A subclassed newEntry is converted to plain fields, with its class recorded, before
    		// it reaches update_sp().
    		replaced = thisSession.update_sp(type,name,newEntry);
    		// With force set, a missing entry is created instead, and true is returned.
    		if (!replaced && force) {
    			trace(1114,name);
                // nothing was replaced, so create the entry instead
    			thisSession.createEntry_sp(type,name,newEntry);
    			replaced = true; 
    		}
	    } catch (MQeException ke) {
    		throw ke;
    	} catch (Exception ex) {
    		trace(1136,new String[]{type,name});
    		throw new MQeException(312,
    		                       "Error updating entry","Name="+name+";Msg="+ex.getMessage());
        }
    	return (replaced);
    }


    //********************************************
    // * rename
    //********************************************
    public void rename(String type,
                       String fromName,
                       String toName)
    	throws MQeException

    {
    	trace(1115,new String[]{fromName,toName});
    	checkSession();
    	if (type == null) {
    		trace(1118,null);
    		throw new MQeException(306, "Null Type");
    	}
    	// Both names must be non-null to reach the session. Otherwise the code falls through to a
    	// 301 failure.
    	if (fromName != null && toName != null) {
    		try {
    			thisSession.rename_sp(type,fromName,toName);
    			return;
    		} catch (MQeException ke) {
    			throw ke;
    		} catch (Exception ex) {
    			trace(1140,new String[]{fromName,toName});
    			throw new MQeException(315,
    		                       "Error renaming entry","From="+fromName+";To="+toName+";Msg="+ex.getMessage());
    		}
    	}
    	trace(1119,null);
    	// When both names are null, the message reports the old name.
    	throw new MQeException(301, (fromName == null ? "Null old Name" : "Null new Name"));
    }


	//********************************************
	// * archive
	//********************************************
	public void archive(String type,
						String name)

		throws MQeException
	{
		// The new name is the current time in milliseconds prefixed to the name. For example, time
		// 1000000000000 and name "QM1" give "1000000000000QM1". Two archives of one name within
		// the same millisecond give the same target.
		rename(type,name,Long.toString((new Date()).getTime())+name);
	}


    //********************************************
    // * reset PIN
    //********************************************
    public void resetPIN(String type,
                         String name)
    	throws MQeException

    {
    	checkSession();
    	// Neither type nor entry is validated here. The session interface treats a null entry as
    	// the default PIN.
    	thisSession.resetPIN_sp(type,name);
    }


    //********************************************
    // * crtKeyDec
    //********************************************
    public byte[] crtKeyDec(byte[] data) throws MQeException

    {
    	checkSession();
    	// Only the open state is checked. The data array is passed to the session as given.
    	return thisSession.crtKeyDec_sp(data);
    }


    //********************************************
    // * crtKeySign
    //********************************************
    public byte[] crtKeySign(byte[] data)
    	throws MQeException

    {
    	checkSession();
    	return thisSession.crtKeySign_sp(data);
    }


	//********************************************
	// * checkSession
	//********************************************
	private void checkSession()

		throws MQeException
	{
		// This fails with 305 before activate(), after close(), and after a failed open_sp().
		if (!open) {
			trace(1117,registryName);
			throw new MQeException(305, "Registry not Activated or has been Closed");
    	}
	}


	//********************************************
	// * validateParms
	//********************************************
	private void validateParms(String type,
	                           String name) 

		throws MQeException
	{
		// Type is checked before name, so when both are null the failure is 306.
		if (type == null) {
			trace(1118,null);
			throw new MQeException(306, "Null Type");
		}
		if (name == null) {
			trace(1119,null);
			throw new MQeException(301, "Null Entry Name");
		}
	}


    //********************************************
    // * toBaseMQeFields
    //********************************************
    // Subclassed fields are copied into plain MQeFields with their class name recorded
    private MQeFields toBaseMQeFields(MQeFields input) 
           throws Exception

    {
        MQeFields output;
        // Plain fields are passed through as the same object, not a copy.
        if (baseFieldsType.equals(input.type())) {
            output = input;
        } else {
    		input.dump();
            output = new MQeFields();
            output.copy(input,true);
            // The subclass's type name is stored in the copy so fromBaseMQeFields() can rebuild it
            // on read or search.
            output.putAscii(classType,input.type());
        }
        return output;
    }


    //********************************************
    // * fromBaseMQeFields
    //********************************************
    // Rebuilds the original fields class recorded by toBaseMQeFields
    private MQeFields fromBaseMQeFields(MQeFields input) 
           throws Exception

    {
        // Only entries carrying the recorded class key are rebuilt. All others are returned as
        // read.
        if (input != null && input.contains(classType)) {
            String type = input.getAscii(classType);
            // The recorded type must name a loadable MQeFields subclass, or the caller reports a
            // read or search failure.
            MQeFields output = (MQeFields)loader.loadObject(type);
            // The key is removed from the stored fields before dumping, so the rebuilt object does
            // not carry it. Note that this also changes the input object.
            input.delete(classType);
            output.restore(input.dump());
            input = output;
        }
        return input;
    }


}  // end class MQeRegistry
