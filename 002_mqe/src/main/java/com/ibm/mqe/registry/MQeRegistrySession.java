package com.ibm.mqe.registry;

import com.ibm.mqe.MQeException;
import com.ibm.mqe.MQeFields;

//
// Topic:   MQI Registry Session 
//
// Function:
// This interface is used by the calling MQeRegistry to execute the registry methods.
// The implementation may be done in many different forms. However, there is only one
// MQeRegistry Entry point.
//
//     interface MQeRegistrySession
//
// The method signatures will be basically the same as the MQeRegistry with the following exception
// _sp means that the MQeRegistry has ensured that the parameters are valid 
// and the MQeRegistry has verified that the verb is available (activated)
// it is assumed that the verb is running in a single thread.

interface MQeRegistrySession

{
    //********************************************
    // * open
    //********************************************
    //F.  Open the registry. Once the registry is open all additional calls will be ignored
    //F.
    //F.  An attempt to call Open twice (and not the equivalent Close) will be ignored and the
    //F.  second call will have no effect.
    //F.
    //P. parent:MQeRegistry   |I|  The registry object that will manage all verbs
    //R. None
    public void open_sp(MQeRegistry parent) 
            throws MQeException;


    //********************************************
    // * close
    //********************************************
    //F.  Close the registry. Once closed there should be no call to other verbs.
    //F.
    //F.  An attempt to call Close twice (and not the equivalent Open) will be ignored and the
    //F.  second call will have no effect.
    //F.
    //F.  The session state will be closed and its allocation released.
    //F.
    //F.  Exceptions Thrown:
    //F.    None
    //R None
    public void close_sp();


    //********************************************
    // * cleanUp
    //********************************************
    //F.  CleanUp the registry for Instance specifies all entries for this Instance Name (only)
    //F.  In order to prevent the whole registry being inadvertently deleted the instance Name 
    //F.  must NOT be empty or the root of the registry.
    //F.   
    //P. instance:String  |I| The Name of the Instance to delete
    //R. None
    public void cleanUp_sp(String instance)
            throws MQeException;


    //********************************************
    // * hasPIN
    //********************************************
    public boolean hasPIN_sp();


    //********************************************
    // * isSecure
    //********************************************
    public boolean isSecure_sp();


    //********************************************
    // * createEntry
    //********************************************
    //F.  Write a new registry entry into the registry with the details given.
    //R. None
    public void createEntry_sp(String type, String name, MQeFields values)
            throws Exception;


    //********************************************
    // * deleteEntry
    //********************************************
    //F.  Delete the Registry Entry for the name specified if it is found (but see MQeRegistry).
    //F.  If the Registry entry is not found then ignore the fact and process it as a successful
    //F.  delete. An exception is thrown if the registry is not found.
    //F.
    //P. type:String        |I| The Type of entry
    //P. name:String        |I| The Name of the entry
    //R. None
    public void deleteEntry_sp(String type, String name)
            throws Exception;


    //********************************************
    // * read
    //********************************************
    //F.  Read the full register entry from the registry with the name specified.
    //F.  The complete set of values is returned
    //F.
    //F.  If the specified name is not found null is returned
    //F.
    //P. type:String       |I|  The type of entry
    //P. name:String       |I|  The name of the Registered entry
    //R. MQeFields         |O|  The complete set of fields/values for the entry found by name
    public MQeFields read_sp(String type, String name)
            throws Exception;


    //********************************************
    // * list
    //********************************************
    //F.  List the registry for the entry type specified and return all match entry names
    //F.
    //P. type:String        |I|  The type of entry
    //R. String[] |O|  An array of the matching entry names
    public String[] list_sp(String type)
            throws Exception;


    //********************************************
    // * search
    //********************************************
    //F.  Search the registry for the entry type specified and return all match entries
    //F.  (only those entries with that type)
    //F.
    //P. type:String        |I|  The type of entry
    //R. MQeFields         |O|  The matching entries
    public MQeFields search_sp(String type)
            throws Exception;


    //********************************************
    // * update
    //********************************************
   //F.  Update the existing registry entry with information only from the values specified.
   //F.  Existing values may be overridden and new values may be added to the registry entry
   //F.  Values are not deleted.
   //F.  If complete replacement is required then this should be the following behaviour.
   //F.
   //F.  if (nameExists) then
   //F.     deleteEntry(name) -- delete the existing registry entry
   //F.     createEntry(name, newEntry) -- this will add the name and the newEntry to the registry
   //F.  
   //F.
   //P. type:String        |I|  The type of entry
   //P. name:String        |I|  The name of the entry
   //P. values:MQeFields   |I|  The values to be written for this entry
   //R. boolean            |O|  True if an existing entry was updated
   public boolean update_sp(String type, String name, MQeFields values)
           throws Exception;


   //********************************************
   // * rename
   //********************************************
    //F. Rename the oldName Entry to be the new name. 
    //F. An exception is thrown if either the oldName does not exist or
    //F. the newName already exists.
    //F.  
    //P. type:String        |I|  The type of entry
    //P. oldName:String        |I|  The name of the entry
    //P. newName:String        |I|  The name of the renamed entry
    //R. None
    public void rename_sp(String type, String oldName, String newName)
           throws Exception;


   //********************************************
   // * resetPIN
   //********************************************
   //F.  Reset the PIN for the public/private key pair for the entry specified 
   //F. (if entry is null then that is assumed to mean the Default PIN IntelliKey)
   public void resetPIN_sp(String type, String entry)
           throws MQeException;


   //********************************************
   // * Keys
   //********************************************
   //F.  Perform the crypto operation specified using the local CRT key
   public byte[] crtKeyDec_sp(byte[] data)
           throws MQeException;
   /**
    * MQeRegistry calls the crtKey methods only while open, and passes data with no null or length
    * check, so implementations must handle any array they receive. For the other _sp methods,
    * MQeRegistry has already rejected a null type, and a null name where it validates one. Most
    * _sp methods are declared to throw Exception. MQeRegistry passes on their MQeExceptions
    * unchanged and wraps anything else with its own per-verb code. Implementations should throw
    * MQeException when a specific code must reach the caller.
    */
   public byte[] crtKeySign_sp(byte[] data)
           throws MQeException;

}
