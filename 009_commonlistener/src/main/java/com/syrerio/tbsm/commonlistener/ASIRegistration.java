/*
 * Holds one registration: an instrid, an address, the supported class and link names as Vectors of
 * String, a session id, a registration id and the ASIRegistrationInstance objects added to it.
 * updateASIRegistration compares new values with the stored ones, replaces what differs and
 * reports the changed parts as a sum of the UPDATE_ constants. Instance lookups compare the int
 * that ASISid.getSidRegistrationInstance returns with each instance's getSidId().
 * checkpointRegistration writes the instances that are not inactive through an ASIJDBCHandler. The
 * transaction timeout and thread maximum are static and shared by every registration.
 */
package com.syrerio.tbsm.commonlistener;

import java.util.Iterator;
import java.util.Vector;

class ASIRegistration
{
// Messages

  private static final String M_GET_INSTANCE_STATE = "ASIRegistration.getInstance - Session identifier not found";
  private static final String M_SET_INSTANCE_STATE = "ASIRegistration.setInstance - Session identifier not found";

   // registration states
   public static final int STATE_UNKNOWN = 0;
   public static final int STATE_ACTIVE = 1;
   public static final int STATE_INACTIVE = 2;

   // Update values for Adapter updateASIRegistration
   public static final int NO_UPDATE = 0;
   /**
    * These values are added, not or-ed. UPDATE_BASE can count twice (instrid and address), yet
    * every combination stays distinct up to 62; a changed address plus changed links returns 1 +
    * 40 = 41.
    */
   public static final int UPDATE_BASE = 1;
   public static final int UPDATE_CLASSES = 20;
   public static final int UPDATE_LINKS = 40;

   // Entry types and transaction markers
   public static final int TYPE_CLASS = 1;
   public static final int TYPE_LINK = 2;
   public static final int TR_ID_NULL = -1;
   public static final int TR_TIMEOUT = -2;

   public static final int TR_TYPE_NONE = 0;
   public static final int TR_TYPE_BULK = 1;
   public static final int TR_TYPE_DELTA = 2;
   public static final int TR_TYPE_EVENT = 3;

   /**
    * These are defaults until setCLTRTimeout or setCLTRThreadMax is called, and one write changes
    * the value seen by every registration.
    */
   private static int trCLTRTimeout = 60;
   private static int trCLTRThreadMax = 10;

   private int registrationId;
   private String instrid;
   private String instrAddress;
   private String sid;
   private Vector supportedClasses;
   private Vector supportedLinks;
   private Vector registrationInstances;

   /**
    * instrid and instrAddress start null. updateASIRegistration calls equals on both, so it needs
    * an object whose values are non-null.
    */
   ASIRegistration()
   {
      super();
      registrationId = 0;
      instrid = null;
      instrAddress = null;
      sid = null;
      supportedClasses = new Vector();
      supportedLinks = new Vector();
      registrationInstances = new Vector();
   }

   ASIRegistration(String newInstrid, String newInstrAddress,
                   Vector newSupportedClasses, Vector newSupportedLinks,
                   String newSid, int newRegistrationId)
   {
      super();
      registrationId = newRegistrationId;
      instrid = newInstrid;
      instrAddress = newInstrAddress;
      sid = newSid;

      // Null lists become empty Vectors so the size checks in updateASIRegistration work. A
      // non-null list is kept by reference, so the caller and this object share it.
      if (newSupportedClasses == null)
         supportedClasses = new Vector();
      else
         supportedClasses = newSupportedClasses;

      if (newSupportedLinks == null)
         supportedLinks = new Vector();
      else
         supportedLinks = newSupportedLinks;

      registrationInstances = new Vector();
   }

   /**
    * Checks if the new registrationEntry values are equal
    * to the current entries.
    */
   final int updateASIRegistration(String newInstrid, String newInstrAddress,
                                   Vector newSupportedClasses, Vector newSupportedLinks)
   {
      // A null newInstrid or newInstrAddress compares unequal and is stored. Both new lists must
      // be non-null, because size() is called on them.
      int updateCheck = 0;
      int innerCheck;
      int outerCheck;

      if (!instrid.equals(newInstrid))
      {
         instrid = newInstrid;
         updateCheck += UPDATE_BASE;
      }
      if (!instrAddress.equals(newInstrAddress))
      {
         instrAddress = newInstrAddress;
         updateCheck += UPDATE_BASE;
      }
      // Current [A, B] against new [B, A] matches both, so innerCheck is 2 and nothing changes.
      // Current [A, A] against [A, B] matches only once, because the new A is already taken;
      // innerCheck is 1, not 2, so the classes count as changed.
      if (supportedClasses.size() == newSupportedClasses.size())
      {
         innerCheck = 0;
         outerCheck = supportedClasses.size();
         boolean[] matched = new boolean[newSupportedClasses.size()];
         // Order is ignored: each current entry is looked up in the new list and counted once when
         // found, and each new entry can be matched only once. Lists of equal size count as the
         // same when every current entry is matched by a distinct entry of the new one.
         for (int out = outerCheck - 1; out >= 0; out--)
         {
            for (int in = newSupportedClasses.size() - 1; in >= 0; in--)
            {
               if (!matched[in] && ((String) supportedClasses.get(out)).equals((String) newSupportedClasses.get(in)))
               {
                  matched[in] = true;
                  innerCheck++;
                  break;
               }
            }
         }
         if (innerCheck != supportedClasses.size())
         {
            updateCheck += UPDATE_CLASSES;
            // clear() empties the old Vector before it is dropped, so a caller that passed that
            // Vector in sees it emptied. The new list is then stored by reference.
            supportedClasses.clear();
            supportedClasses = newSupportedClasses;
         }
      }
      else
      {
         updateCheck += UPDATE_CLASSES;
         supportedClasses.clear();
         supportedClasses = newSupportedClasses;
      }
      // Links use the same order-free, one-to-one comparison as the classes.
      if (supportedLinks.size() == newSupportedLinks.size())
      {
         innerCheck = 0;
         outerCheck = supportedLinks.size();
         boolean[] matched = new boolean[newSupportedLinks.size()];
         for (int out = outerCheck - 1; out >= 0; out--)
         {
            for (int in = newSupportedLinks.size() - 1; in >= 0; in--)
            {
               if (!matched[in] && ((String) supportedLinks.get(out)).equals((String) newSupportedLinks.get(in)))
               {
                  matched[in] = true;
                  innerCheck++;
                  break;
               }
            }
         }
         if (innerCheck != supportedLinks.size())
         {
            updateCheck += UPDATE_LINKS;
            supportedLinks.clear();
            supportedLinks = newSupportedLinks;
         }
      }
      else
      {
         updateCheck += UPDATE_LINKS;
         supportedLinks.clear();
         supportedLinks = newSupportedLinks;
      }
      return (updateCheck);
   }

   /**
    * Adds instrInstance into this registration object.
    */
   final void addRegistrationInstance(ASIRegistrationInstance newRegistrationInstance)
   {
      // No duplicate check is made, so adding the same instance twice makes it appear twice in
      // checkpoints.
      registrationInstances.add(newRegistrationInstance);
   }

   /**
    * Writes the instances that are not inactive to the checkpoint.
    */
   final void checkpointRegistration(ASIJDBCHandler theHandler)
   {
      ASIRegistrationInstance checkpointRegistrationInstance;
      Iterator checkpointRegistrationInstanceIterator = registrationInstances.iterator();

      // The caller has deleted the old checkpoint rows (ASISessionInfo.checkpointRegistration).
      while (checkpointRegistrationInstanceIterator.hasNext())
      {
         checkpointRegistrationInstance =
            (ASIRegistrationInstance) checkpointRegistrationInstanceIterator.next();
         // Inactive instances are skipped, so they are absent from the written checkpoint.
         if (!checkpointRegistrationInstance.isInActive())
         {
            theHandler.putCLRegistrationInstanceCkPt(checkpointRegistrationInstance);
         }
      }
   }

   /**
    * If an instance with the session identifier is found, its state is updated.
    * Otherwise, an Exception is thrown.
    */
   final ASIRegistrationInstance setInstanceState (String s, int newState)
                                    throws ASIExUnregisteredSID
   {
      // The loop ends only by returning the first instance whose sid id matches, or by throwing
      // once the list is exhausted. With an empty list it throws at once.
      int sidid = ASISid.getSidRegistrationInstance(s);
      Iterator it = registrationInstances.iterator();
      while (true)
      {
         if(it.hasNext())
         {
            ASIRegistrationInstance inst = (ASIRegistrationInstance)it.next();
            if (inst.getSidId() == sidid )
            {
               inst.setState(newState);
               return inst;
            }
         }
         else
         {
            throw new ASIExUnregisteredSID(M_SET_INSTANCE_STATE);
         }
      }
   }
   
   /**
    * Returns the instance with the session identifier, or throws if none is found.
    */
   final ASIRegistrationInstance getInstance (String s)
                                    throws ASIExUnregisteredSID
   {
      // Same first-match scan as setInstanceState, but the state is left untouched.
      int sidid = ASISid.getSidRegistrationInstance(s);
      Iterator it = registrationInstances.iterator();
      while (true)
      {
         if (it.hasNext())
         {
            ASIRegistrationInstance inst = (ASIRegistrationInstance)it.next();
            if (inst.getSidId() == sidid)
            {
               return inst;
            }
         }
         else
        {
            throw new ASIExUnregisteredSID(M_GET_INSTANCE_STATE);
         }
      }
   }

   public final String getSid()
   {
      return(sid);
   }

   public final int getRegistrationId()
   {
      return(registrationId);
   }

   public String toString()
   {
      // Only the header and instrid lines end with a newline; address, sid and registrationId run
      // together with no separator.
      return new StringBuffer().append("Registration entry: ").append('\n').append("instrid: ").append(instrid).append('\n').append("instrAddress: ").append(instrAddress).append("sid: ").append(sid).append("registrationId: ").append(registrationId).toString();
                             
   }

   /**
    * This is static, so the change applies to every registration.
    */
   public static void setCLTRTimeout(int newTimeout)
   {
	   trCLTRTimeout = newTimeout;
   }

   public static int getCLTRTimeout()
   {
	   return(trCLTRTimeout);
   }

   public static void setCLTRThreadMax(int newThreadMax)
   {
	   trCLTRThreadMax = newThreadMax;
   }

   public static int getCLTRThreadMax()
   {
	   return(trCLTRThreadMax);
   }
}
