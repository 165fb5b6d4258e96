package com.syrerio.tbsm.commonlistener;

import java.util.Iterator;
import java.util.Vector;

/**
 * This class object contains all of the information held into a registration.
 * It includes the registration information itself (instrid, etc.), a
 * supported classes vector and supported links vector,
 * and a vector of ASIRegistrationInstance objects (the IVs).
 * The transaction timeout in seconds is trCLTRTimeout, default 60.
 */
class ASIRegistration
{
   // constants indicating the state of a registration instance
   public static final int STATE_UNKNOWN  = 0;
   public static final int STATE_ACTIVE   = 1;
   public static final int STATE_INACTIVE = 2;

   // constants returned by updateASIRegistration to indicate update state
   public static final int NO_UPDATE     = 0;
   /**
    * The constants are added, and UPDATE_BASE can be added twice. Because the base sum stays at 2
    * or less and classes add at most 20, the parts can be recovered. Worked: instrid, address and
    * classes changed gives 1+1+20 = 22. The maximum is 62, a value of 40 or more means links
    * changed, (retval % 40) >= 20 means classes changed, and retval % 20 is the base count, 0 to
    * 2.
    */
   public static final int UPDATE_BASE   = 1;
   public static final int UPDATE_CLASSES= 20;
   public static final int UPDATE_LINKS  = 40;

   // constants for the type field of a transaction (for stats generation)
   public static final int TYPE_CLASS = 1;
   public static final int TYPE_LINK  = 2;

   // some constants indicating the operational state of the threads
   // Arbitrarily assigned negative integers to the exceptional conditions
   public static final int TR_ID_NULL = -1;
   public static final int TR_TIMEOUT = -2;

   // Transaction type
   public static final int TR_TYPE_NONE    = 0;
   public static final int TR_TYPE_BULK    = 1;
   public static final int TR_TYPE_DELTA   = 2;
   public static final int TR_TYPE_EVENT   = 3;

   // transaction timeout default in seconds
   private static int trCLTRTimeout = 60;

   // Default maximum number of threads executing transactions
   private static int trCLTRThreadMax = 10;

   // registration information
   private int                   registrationId;
   private String                instrid;
   private String                instrAddress;
   private String                sid;
   private Vector                supportedClasses;
   private Vector                supportedLinks;
   private Vector                registrationInstances;


   /**
    * ASIRegistration empty constructor
    */
   ASIRegistration()
   {
      registrationId = 0;
      instrid = null;
      instrAddress = null;
      sid = null;
      supportedClasses = new Vector();
      supportedLinks   = new Vector();
      registrationInstances = new Vector();
   }

   /**
    * ASIRegistration constructor
    *
    * @param instrid the fully qualified domain name + port number
    * @param instrAddress the network address + port number
    * @param sid the system id of this registration
    * @param registrationId the database key to this registration
    */
   ASIRegistration(String instrid, String instrAddress,
                   Vector supportedClasses, Vector supportedLinks,
                   String sid, int registrationId)
   {
      this.registrationId = registrationId;
      this.instrid = instrid;
      this.instrAddress = instrAddress;
      this.sid = sid;
      // A null vector is replaced with an empty one. A non-null vector is kept by reference, so
      // the caller and this object share it.
      if (supportedClasses == null)
         this.supportedClasses = new Vector();
      else
         this.supportedClasses = supportedClasses;
      if (supportedLinks == null)
         this.supportedLinks = new Vector();
      else
         this.supportedLinks = supportedLinks;
      registrationInstances = new Vector();
   }

   /**
    * This method updates the information associated with a registration.
    * It detects potential changes to the class and link relationship
    * definitions.
    *
    * @param instrid contains the fully qualified domain name + port number
    * @param instrAddress contains the corresponding instance INET IP address
    * @param supportedClasses the vector with the list of supported classes in the
    * parsed ASIREGCLASS input
    * @param supportedLinks the vector with the list of supported links in the
    * parsed ASIREGLINK input
    *
    * return int sum of the update constants, used by method caller
    * to extract specific activities to execute
    */
   final int updateASIRegistration(String instrid, String instrAddress, Vector supportedClasses, Vector supportedLinks)
   {
      // local vars
      int retval;
      int numMatches, x, y;

      retval = NO_UPDATE;
      // Both this.instrid and this.instrAddress must be non-null here, which the empty constructor
      // does not provide.
      if (!this.instrid.equals(instrid))
      {
         this.instrid = instrid;
         retval += UPDATE_BASE;
      }
      if (!this.instrAddress.equals(instrAddress))
      {
         this.instrAddress = instrAddress;
         retval += UPDATE_BASE;
      }
      if (this.supportedClasses.size() != supportedClasses.size())
      {
         retval += UPDATE_CLASSES;
         // The old vector is emptied before the caller's vector replaces it, so anyone still
         // holding the old reference sees it empty.
         this.supportedClasses.clear();
         this.supportedClasses = supportedClasses;
      }
      else
      {
         numMatches = 0;
         // With equal sizes, this counts old entries found anywhere in the new list, so order is
         // ignored. Duplicates can hide a change: old [a,a] against new [a,b] gives 2 matches and
         // no update. A non-String element throws ClassCastException.
         for (x = this.supportedClasses.size()-1;x >=0;x--)
            for (y = supportedClasses.size()-1;y >=0;y--)
               if (((String)this.supportedClasses.get(x)).equals((String)supportedClasses.get(y)))
               {
                  numMatches++;
                  break;
               }
         if (numMatches != this.supportedClasses.size())
         {
            retval += UPDATE_CLASSES;
            this.supportedClasses.clear();
            this.supportedClasses = supportedClasses;
         }
      }
      if (this.supportedLinks.size() != supportedLinks.size())
      {
         retval += UPDATE_LINKS;
         this.supportedLinks.clear();
         this.supportedLinks = supportedLinks;
      }
      else
      {
         numMatches = 0;
         for (x = this.supportedLinks.size()-1;x >=0;x--)
            for (y = supportedLinks.size()-1;y >=0;y--)
               if (((String)this.supportedLinks.get(x)).equals((String)supportedLinks.get(y)))
               {
                  numMatches++;
                  break;
               }
         if (numMatches != this.supportedLinks.size())
         {
            retval += UPDATE_LINKS;
            this.supportedLinks.clear();
            this.supportedLinks = supportedLinks;
         }
      }
      return(retval);
   }

   /**
    * Inserts a ASIRegistrationInstance into the vector of handled ASIRegistrationInstances
    * associated with this active ASIRegistration
    *
    * @param ai ASIRegistrationInstance containing all of the
    * information associated with a specific instance record
    */
   final void addRegistrationInstance(ASIRegistrationInstance ai)
   {
      registrationInstances.add(ai);
   }

   /**
    * This method checkpoints the current state of the
    * ASIRegistrationInstances of this ASIRegistration. It deletes the
    * existing checkpoint entries and writes one for each
    * ASIRegistrationInstance that is not inactive.
    *
    * @param   ASIJDBCHandler an active handler object to the database
    */
   final void checkpointRegistration(ASIJDBCHandler dbm)
   {
      // local vars
      Iterator i;
      ASIRegistrationInstance ri;

      // clear the old checkpoint, then checkpoint every instance that is not inactive
      i = registrationInstances.iterator();
      // The old checkpoint is deleted first, so afterwards the table holds only the instances
      // written below.
      dbm.deleteCLRegistrationInstancesCkPt();
      while (i.hasNext())
      {
         ri = (ASIRegistrationInstance)i.next();

         if (!ri.isInActive())
            dbm.putCLRegistrationInstanceCkPt(ri);
      }
   }

     /**
    * This method sets the state of a ASIRegistrationInstance, identified by
    * the sid of the instance, to the input state, either STATE_ACTIVE or
    * STATE_INACTIVE.
    *
    * @param instanceSid the String representing the sid and port number of the
    * instance, ie., sid:port
    * @param state the state value to assign the ASIRegistrationInstance
    *
    * @return ASIRegistrationInstance if found, null if not
    */
   final ASIRegistrationInstance setInstanceState(String instanceSid, int state)
   {
      // local vars
      int sidId, checkId;
      ASIRegistrationInstance ai;
      Iterator i;

      // Instances are matched on the numeric id derived from instanceSid, and the first match
      // wins. The state value is stored without checking it against the STATE constants.
      sidId = ASISid.getSidRegistrationInstance(instanceSid);
      // find the instance
      i = registrationInstances.iterator();
      while (i.hasNext())
      {
         ai = (ASIRegistrationInstance)i.next();
         checkId = ai.getSidId();
         if (checkId == sidId)
         {
            ai.setState(state);
            return (ai);
         }
      }

      // Null means no instance has that id, and no state was changed.
      return (null);
   }

   /**
    * This method retrieves a ASIRegistrationInstance if it exists
    *
    * @param instanceSid the String representing the sid and port number of the
    * instance, ie., sid:port
    *
    * @return the instance if it was found, null if not
    */
   final ASIRegistrationInstance getInstance(String instanceSid)
   {
      // local vars
      int sidId, checkId;
      ASIRegistrationInstance ai;
      Iterator i;

      // This uses the same id matching as setInstanceState but leaves the instance unchanged.
      sidId = ASISid.getSidRegistrationInstance(instanceSid);
      // find the instance
      i = registrationInstances.iterator();
      while (i.hasNext())
      {
         ai = (ASIRegistrationInstance)i.next();
         checkId = ai.getSidId();
         if (checkId == sidId)
            return (ai);
      }

      return (null);
   }

   /**
    * This method returns the String sid associated with the ASIRegistration.
    *
    * @param none
    * return String the sid String
    */
   public final String getSid()
   {
      return(sid);
   }

   /**
    * This method returns the registrationId associated with the
    * ASIRegistration.
    *
    * @param none
    * return int the registrationId
    */
   public final int getRegistrationId()
   {
      return(registrationId);
   }

   /**
    * This method returns the information contained in the ASIRegistration.
    *
    * @param none
    */
   public String toString()
   {
      return(
         "Registration entry: \ninstrid: " + instrid + "\ninstrAddress: " +
         instrAddress + "sid: " + sid + "registrationId: " + registrationId);
   }

   /**
    * Set maximum transaction timeout in seconds
    *
    * @param timeOutValue timeout
    */
   public static void setCLTRTimeout(int timeOutValue)
   {
      trCLTRTimeout = timeOutValue;
   }

   /**
    * Get maximum transaction timeout in seconds
    *
    * @return timeout
    */
   public static int getCLTRTimeout()
   {
      return (trCLTRTimeout);
   }

   /**
    * Set maximum number of threads executing transactions
    *
    * @param maxThreads number of threads maximum
    */
   public static void setCLTRThreadMax(int maxThreads)
   {
      trCLTRThreadMax = maxThreads;
   }

   /**
    * Get maximum number of threads executing transactions
    *
    * @return number of threads maximum
    */
   public static int getCLTRThreadMax()
   {
      return (trCLTRThreadMax);
   }
}
