package com.syrerio.tbsm.ui.view;

import com.ibm.logging.IGate;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMGenericData;
import com.syrerio.tbsm.common.TMMethodResults;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMResourceKey;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.ui.prop.UIOwnershipPanel;

import java.lang.reflect.Array;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

/**
 * Contains the defaults for the operator preferences for Ownership of Problem
 * Tickets.
 * <p>
 * The hard coded constants represent the settings used if the
 * admin preferences database table is clear or if the system fails
 * to perform a lookup.  Permissions are only checked on
 * the client.  However, preferences are stored on the database.  
 * </p> 
 * <p>
 * If an existing preference is found in the admin preference table,
 * the value from the table replaces the hard coded default.
 * </p>
 * <p>
 * Note ownership is checked through UIOwnershipPanel.isNoteOwner.
 * </p>
 */ 
public class UIOwnershipPreferences implements TMConstants {
   
   private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\n(C) Copyright by Example Corp.  All rights reserved.\n\n";
   
   /** <code>CLASS_NAME</code> is used by any private log methods */
   private static final String CLASS_NAME = UIOwnershipPreferences.class.getName();
   
   /**
    * Only the lowest bit of the flag is used for clearing alerts; the other bits pass through
    * unchanged.
    */
   private static final int CLEAR_ALERTS_FLAG_ON = 1;
   
   /**
    * Defaults applied by resetDefaults. The admin and operator constants are kept separate so each
    * role can be configured independently.
    */
   public static final boolean ADMIN_CLEAR_ALERTS_DEFAULT = true;
   public static final boolean ADMIN_CLEAR_ALERTS_MODIFY = false;
   
   public static final boolean OPER_CLEAR_ALERTS_DEFAULT = true;
   public static final boolean OPER_CLEAR_ALERTS_MODIFY = false;
   
   public static final boolean ADMIN_UPDATE_SUBJECT = true;
   public static final boolean ADMIN_UPDATE_DESCRIPTION = true;
   public static final boolean ADMIN_UPDATE_ASSIGNEE = true;
   
   public static final boolean OPER_UPDATE_SUBJECT = false;
   public static final boolean OPER_UPDATE_DESCRIPTION = false;
   public static final boolean OPER_UPDATE_ASSIGNEE = false;
   
   public static final boolean ALLOW_PROBLEM_TICKET_CREATION = true;
   
   /**
    * These strings are matched with equals against property names in the table, so they are
    * case-sensitive and must match the stored names exactly.
    */
   public static final String STR_ADMIN_UPDATE_SUBJECT = "AdminUpdateSubject";
   public static final String STR_ADMIN_UPDATE_DESCRIPTION = "AdminUpdateDescription";
   public static final String STR_ADMIN_CLEAR_ALERTS_MODIFY = "AdminClearAlertsModify";
   public static final String STR_ADMIN_CLEAR_ALERTS_DEFAULT = "AdminClearAlertsDefault";
   public static final String STR_OPER_UPDATE_SUBJECT = "OperatorUpdateSubject";
   public static final String STR_OPER_UPDATE_DESCRIPTION = "OperatorUpdateDescription";
   public static final String STR_OPER_UPDATE_ASSIGNEE = "OperatorUpdateAssignee";
   public static final String STR_OPER_CLEAR_ALERTS_MODIFY = "OperatorClearAlertsModify";  
   public static final String STR_OPER_CLEAR_ALERTS_DEFAULT = "OperatorClearAlertsDefault";
   /**
    * The stored name differs in form from the constant name; assignResults and savePreferences
    * both rely on this exact string.
    */
   public static final String STR_ALLOW_PROBLEM_TICKET_CREATION ="ProbCreationOnExistingNote";
   
   /**
    * These initializers repeat the public constants. Changing a constant without its initializer
    * makes the first load differ from the state after refresh.
    */
   private boolean adminClearAlertsDefault_ = true;
   private boolean adminClearAlertsModifyAllowed_ = false;
   private boolean adminUpdateDescriptionAllowed_ = true;
   private boolean adminUpdateSubjectAllowed_ = true;
   private boolean operClearAlertsDefault_ = true;
   private boolean operClearAlertsModifyAllowed_ = false;
   private boolean operUpdateDescriptionAllowed_ = false;
   private boolean operUpdateSubjectAllowed_ = false;
   private boolean operUpdateAssigneeAllowed_ = false;
   private boolean problemTicketCreationOnExistingNotesAllowed_ = true;
   
   private static UIOwnershipPreferences ownershipPrefs_ = null;
   
   /**
    * No resetDefaults call is made here; the field initializers already match the constants. The
    * first call performs a database lookup.
    */
   private UIOwnershipPreferences() {
      super();
      obtainClearAlertValues();      
   }
   
   /**
    * The role is read from the current credentials on every call, so a change of login is seen
    * without a refresh.
    */
   public boolean isClearAlertsModifyAllowed() {	   
	   boolean allowed;
	   if(isAdmin())
		   allowed = isAdminClearAlertsModifyAllowed();
	   else
		   allowed = isOperClearAlertsModifyAllowed();
	   return allowed;	   
   }
   
   /**
    * Returns the admin or operator default depending on the role of the current user.
    */
   public boolean isClearAlertsDefaultOn() {	   
	   boolean clearAlertsOn;
	   if(isAdmin())
		   clearAlertsOn = getAdminClearAlertsDefault();
	   else
		   clearAlertsOn = getOperClearAlertsDefault();
	   return clearAlertsOn;	   
   }
   
   private boolean isAdmin() {
	   return TMServices.getServices().getCredentials().isAdministrator();
   }

   public boolean getAdminClearAlertsDefault() {
	   return adminClearAlertsDefault_;
   }
   
   public boolean getOperClearAlertsDefault() {
	   return operClearAlertsDefault_;
   }
   
   public boolean isAdminClearAlertsModifyAllowed() {
	   return adminClearAlertsModifyAllowed_;
   }
   
   public boolean isOperClearAlertsModifyAllowed() {
	   return operClearAlertsModifyAllowed_;
   }

   public boolean isProblemTicketCreationOnExistingNotesAllowed() {
      return problemTicketCreationOnExistingNotesAllowed_;
   }

   public void setAdminClearAlertsDefault(boolean adminClearAlertsDefault) {
	   adminClearAlertsDefault_ = adminClearAlertsDefault;
   }

   public void setAdminClearAlertsModifyAllowed(boolean adminClearAlertsModifyAllowed) {
	   adminClearAlertsModifyAllowed_ = adminClearAlertsModifyAllowed;
   }

   public void setOperClearAlertsDefault(boolean operClearAlertsDefault) {
	   operClearAlertsDefault_ = operClearAlertsDefault;
   }

   public void setOperClearAlertsModifyAllowed(boolean operClearAlertsModifyAllowed) {
	   operClearAlertsModifyAllowed_ = operClearAlertsModifyAllowed;
   }

   public void setProblemTicketCreationOnExistingNotesAllowed(boolean problemTicketCreationOnExistingNotesAllowed) {
      problemTicketCreationOnExistingNotesAllowed_ = problemTicketCreationOnExistingNotesAllowed;
   }

   /**
    * Created lazily on first use; later calls return the same instance and do not reload. Use
    * refresh to re-read the table.
    */
   public static UIOwnershipPreferences getOwnershipPreferences() {
      if(ownershipPrefs_ == null) {
         ownershipPrefs_ = new UIOwnershipPreferences();
      }
      return ownershipPrefs_;
   }
   /**
    * @return
    * <p> Returns true if an Administrator can update the subject of the note.
    * </p> 
    */
   public boolean isAdminUpdateSubjectAllowed() {
      return adminUpdateSubjectAllowed_;
   }

   /**
    * @param b - true; sets preference to indicate that an Administrator 
    * can update the subject of the note.
    */
   public void setAdminUpdateSubjectAllowed(boolean b) {
      adminUpdateSubjectAllowed_ = b;
   }

   /**
    * @return
    * <p> Returns true if an Administrator can update the 
    * description of the note.
    * </p> 
    */
   public boolean isAdminUpdateDescriptionAllowed() {
      return adminUpdateDescriptionAllowed_;
   }

   /**
    * @param b - true; sets the preference to allow an Administrator 
    * to update the description of the note.
    */
   public void setAdminUpdateDescriptionAllowed(boolean b) {
      adminUpdateDescriptionAllowed_ = b;
   }

   /**
    * @return
    * <p>
    * Returns true if an operator can update the assignee.
    * </p> 
    */
   public boolean isOperUpdateAssigneeAllowed() {
      return operUpdateAssigneeAllowed_;
   }

   /**
    * @param b - true; indicates the operator is allowed to update the assignee.
    * False indicates the assignment of the ownership cannot be updated.
    */
   public void setOperUpdateAssigneeAllowed(boolean b) {
      operUpdateAssigneeAllowed_ = b;
   }

   /**
    * @return
    * <p>
    * Returns true if the operator (having ownership of the note) can update the 
    * subject of the note.
    * </p> 
    */
   public boolean isOperUpdateSubjectAllowed() {
      return operUpdateSubjectAllowed_;
   }

   /**
    * @param b - true, indicates the operator can update the subject of the note.
    */
   public void setOperUpdateSubjectAllowed(boolean b) {
      operUpdateSubjectAllowed_ = b;
   }

   /**
    * @return
    * <p>
    * Returns true if the operator (who has ownership of the note) can update the 
    * description of the note.
    * </p> 
    */
   public boolean isOperUpdateDescriptionAllowed() {
      return operUpdateDescriptionAllowed_;
   }

   /**
    * @param b
    * <p>
    * Sets the preference for whether operators can update the Description of a Note
    * resource.
    * </p>
    */
   public void setOperUpdateDescriptionAllowed(boolean b) {
      operUpdateDescriptionAllowed_ = b;
   }
   
   /**
    * @param flag
    * @return
    * <p>
    * Returns true if the clear alerts bit of the flag is set; false otherwise.
    * </p> 
    */
   public static boolean isClearAlerts(int flag) {
      boolean clear = false;
      // Example: flag 5 (binary 101) gives true, and flag 4 (binary 100) gives false. Bit 0 can
      // never make the result negative, so > 0 is enough.
      if((flag & CLEAR_ALERTS_FLAG_ON) > 0) {
         clear = true;
      }
      return clear;
   }
   
   public void refresh() {
      // The reset must come before the lookup. Then any property absent from the table, or lost to
      // a failed lookup, reverts to its constant instead of keeping a value set earlier in the
      // session.
      resetDefaults();
      obtainClearAlertValues();
   }

   /**
    * <p>
    * This method sets the 'default hard coded' constants to the
    * elements of the class.  If any of these values is set in the
    * admin preferences database and the obtainClearAlertValues 
    * method is performed, these default values are overwritten by
    * the db values selected.
    * </p>
    * <p>
    * If a problem with obtaining values in the db occurs, then
    * the effected values retain the default value.
    * </p>
    */
   private void resetDefaults() {
  	   //in case the DB lookup fails, the previous value should not
	   //be retained.
	   setAdminClearAlertsDefault(ADMIN_CLEAR_ALERTS_DEFAULT);
	   setAdminClearAlertsModifyAllowed(ADMIN_CLEAR_ALERTS_MODIFY);
	   setAdminUpdateDescriptionAllowed(ADMIN_UPDATE_DESCRIPTION);
	   setAdminUpdateSubjectAllowed(ADMIN_UPDATE_SUBJECT);
	   setOperClearAlertsDefault(OPER_CLEAR_ALERTS_DEFAULT);
	   setOperClearAlertsModifyAllowed(OPER_CLEAR_ALERTS_MODIFY);	   
	   setOperUpdateDescriptionAllowed(OPER_UPDATE_DESCRIPTION);
	   setOperUpdateSubjectAllowed(OPER_UPDATE_SUBJECT);
	   setOperUpdateAssigneeAllowed(OPER_UPDATE_ASSIGNEE);
	   setProblemTicketCreationOnExistingNotesAllowed(ALLOW_PROBLEM_TICKET_CREATION);
   }

   /**
    * Transfer permission has no preference of its own and follows the operator assignee setting.
    */
   public boolean isOperOwnershipTransferAllowed() {
	// Don't allow ownership transfer if updating the assignee
	// isn't allowed.
      return isOperUpdateAssigneeAllowed();
   }

    /**
     * No preference is consulted here. Any administrator, or the owner of the note, may update the
     * status.
     */
    public boolean isStatusUpdateAllowed(TMResource anAlert) {
      //The status can be updated if the logged in user is an
      //administrator or if the user is the owner of the note.
      return (isAdmin() || UIOwnershipPanel.isNoteOwner(anAlert));
   }
   
   /**
    * An administrator is governed only by the admin preference and note ownership is not checked.
    * An operator needs both the preference and ownership; isNoteOwner runs only when the
    * preference is true.
    */
   public boolean isSubjectUpdateAllowed(TMResource anAlert) {
      
      boolean b; 
      
      if(isAdmin()) {
         b = isAdminUpdateSubjectAllowed();
      }
      else {
         b = (isOperUpdateSubjectAllowed() && UIOwnershipPanel.isNoteOwner(anAlert));
      }
      
      return b;
   
   }
   
   /**
    * Same rule as isSubjectUpdateAllowed, applied to the description preferences.
    */
   public boolean isDescriptionUpdateAllowed(TMResource anAlert) {

      boolean b;
      
      if(isAdmin()) {
         b = isAdminUpdateDescriptionAllowed();
      }
      else {
         b= (isOperUpdateDescriptionAllowed() && UIOwnershipPanel.isNoteOwner(anAlert));
      }
      
      return b;
   }
   

   /**
    * Failures are only logged, never thrown. When the lookup fails, every field keeps its current
    * value: the field initializers on first load, or the constants set by resetDefaults during
    * refresh.
    */
   private void obtainClearAlertValues() {
       //read all the Note preferences at this point.
       TMResourceKey resourceKey = new TMResourceKey("ENT",1);
       Object[] parmsGet = {"Note"};
       TMMethodResults results = null;
       //the exceptions are only logged.
       try{
           results = TMServices.getServices().getDBAccess().
               invokeMethod("GetSystemConfiguration", resourceKey, parmsGet);           
         }
       catch(TMException tme) {
     	  writeLog(TMConstants.RAS_ERROR,"ObtainClearAlertValues", tme.getMessage());
       }
       catch(RemoteException re) {
     	  writeLog(TMConstants.RAS_ERROR, "ObtainClearAlertValues", re.getMessage());
       }
       
       // results stays null only when an exception was caught, and that case was logged above.
       if(results != null && results.getError() == null) {
     	  assignResults(results);
           //there was no error in the proc
       }
       else if(results != null) {//error in proc
     	  writeLog(TMConstants.RAS_ERROR, "ObtainClearAlertValues", results.getError().getMessage());
       }	   
    }

    /**
     * 
     * @param results
     * 
     * <p>
     * Loops through TMGenericData to assign preference values.
     * 
     * If a property names a
     * value that cannot be assigned (i.e., there is no 
     * equivalent constant that can be mapped to),
     * an error is written to the log.
     * </p>
     */
   private void assignResults(TMMethodResults results) {

      // Iterates over a new list built from the result set rather than over the result set itself.
      Iterator iter = (new ArrayList(results.getResultSet())).iterator();

      while(iter.hasNext()) {
       String propertyValue = null;
       boolean error = false;
       // Every row is expected to be a TMGenericData. Any other type throws ClassCastException out
       // of the constructor or refresh.
       TMGenericData tmGData = (TMGenericData)iter.next();
        // Column keys are the lower-case strings "propertyname" and "propertyvalue".
        String propertyName = (String)tmGData.getValue("propertyname");
        
        // A null name and an unknown name are both logged and skipped. If a name appears twice,
        // the later row wins.
        if(propertyName != null) {
            if(propertyName.equals(STR_ADMIN_CLEAR_ALERTS_DEFAULT))
            {
            	propertyValue = (String)tmGData.getValue("propertyvalue");
                if(propertyValue != null)
                {
                	// Only "1" gives true; "0", "true" or " 1" all give false. A null value leaves
                	// the current value in place and is logged after the branch.
                	setAdminClearAlertsDefault(propertyValue.equals("1")?true:false);
                }//propertyValue Null                	
                else
                	error=true;
            }
            else if(propertyName.equals(STR_ADMIN_CLEAR_ALERTS_MODIFY))
            {
                propertyValue = (String)tmGData.getValue("propertyvalue");
                if(propertyValue != null)
                {
                	setAdminClearAlertsModifyAllowed(propertyValue.equals("1")?true:false);
                }//propertyValue Null                	
                else
                	error=true;
            }
            else if(propertyName.equals(STR_ADMIN_UPDATE_SUBJECT))
            {
                propertyValue = (String)tmGData.getValue("propertyvalue");
                if(propertyValue != null)
                {
                	setAdminUpdateSubjectAllowed(propertyValue.equals("1")?true:false);
                }//propertyValue Null                	
                else
                	error=true;
            }
            else if(propertyName.equals(STR_ADMIN_UPDATE_DESCRIPTION))
            {
                propertyValue = (String)tmGData.getValue("propertyvalue");
                if(propertyValue != null)
                {
                	setAdminUpdateDescriptionAllowed(propertyValue.equals("1")?true:false);
                }//propertyValue Null                	
                else
                	error=true;
            }
            else if(propertyName.equals(STR_OPER_CLEAR_ALERTS_DEFAULT))
            {
                propertyValue = (String)tmGData.getValue("propertyvalue");
                if(propertyValue != null)
                {
                	setOperClearAlertsDefault(propertyValue.equals("1")?true:false);
                }//propertyValue Null                	
                else
                	error=true;
            }
            else if(propertyName.equals(STR_OPER_CLEAR_ALERTS_MODIFY))
            {
                propertyValue = (String)tmGData.getValue("propertyvalue");
                if(propertyValue != null)
                {
                	setOperClearAlertsModifyAllowed(propertyValue.equals("1")?true:false);
                }//propertyValue Null                	
                else
                	error=true;
            }
            else if(propertyName.equals(STR_OPER_UPDATE_SUBJECT))
            {
                propertyValue = (String)tmGData.getValue("propertyvalue");
                if(propertyValue != null)
                {
                	setOperUpdateSubjectAllowed(propertyValue.equals("1")?true:false);
                }//propertyValue Null                	
                else
                	error=true;
            }
            else if(propertyName.equals(STR_OPER_UPDATE_DESCRIPTION))
            {
                propertyValue = (String)tmGData.getValue("propertyvalue");
                if(propertyValue != null)
                {
                	setOperUpdateDescriptionAllowed(propertyValue.equals("1")?true:false);
                }//propertyValue Null                	
                else
                	error=true;
            }  
            else if(propertyName.equals(STR_OPER_UPDATE_ASSIGNEE))
            {
            	propertyValue = (String)tmGData.getValue("propertyvalue");
                if(propertyValue != null)
                {
                	setOperUpdateAssigneeAllowed(propertyValue.equals("1")?true:false);
                }//propertyValue Null                	
                else
                	error=true;
            }  
            else if(propertyName.equals(STR_ALLOW_PROBLEM_TICKET_CREATION))
            {
            	propertyValue = (String)tmGData.getValue("propertyvalue");
                if(propertyValue != null)
                {
                	setProblemTicketCreationOnExistingNotesAllowed(propertyValue.equals("1")?true:false);
                }//propertyValue Null                	
                else
                	error=true;
            }            
            else
            {
            	writeLog(TMConstants.RAS_ERROR,"assignResults", "unexpected propertyname "+ propertyName);
            }
        }//if != null
        else
        {
        	writeLog(TMConstants.RAS_ERROR, "assignResults", "propertyName is null");
        }
        if(error)
        	writeLog(TMConstants.RAS_ERROR,"assignResults", "propertyValue is null for " +propertyName);
      }
    }   
    
    /**
     * Writes the in-memory values, not the table contents, with one SetSystemConfiguration call
     * per property. Returns true only if every call succeeded.
     */
    public boolean savePreferences() {
     boolean success = true;
     TMResourceKey resourceKey = new TMResourceKey("ENT",1);
     String ruleType = new String("Note");
     String excludeString = new String("INT");
    // Index i here pairs with arrayOfVals[i], and the array length drives the save loop. A new
    // preference needs a name here and a value at the same index below.
    String[] propNamesArray = {STR_ADMIN_CLEAR_ALERTS_DEFAULT, STR_ADMIN_CLEAR_ALERTS_MODIFY,
            STR_ADMIN_UPDATE_SUBJECT, STR_ADMIN_UPDATE_DESCRIPTION,
            STR_OPER_CLEAR_ALERTS_DEFAULT, STR_OPER_CLEAR_ALERTS_MODIFY,
            STR_OPER_UPDATE_SUBJECT, STR_OPER_UPDATE_DESCRIPTION,
            STR_OPER_UPDATE_ASSIGNEE, STR_ALLOW_PROBLEM_TICKET_CREATION};    
    // Values are stored as 1 or 0 because assignResults reads back only the exact string "1" as
    // true.
    Integer one = new Integer(1);
    Integer zero = new Integer(0);
    
    int propNameArrayLength = Array.getLength(propNamesArray);
    Integer[] arrayOfVals = new Integer[propNameArrayLength];
    
    //must correspond with order of propNamesArray
    arrayOfVals[0] = (getAdminClearAlertsDefault())?one:zero;
    arrayOfVals[1] = (isAdminClearAlertsModifyAllowed())?one:zero;
    arrayOfVals[2] = (isAdminUpdateSubjectAllowed())?one:zero;
    arrayOfVals[3] = (isAdminUpdateDescriptionAllowed())?one:zero;
    arrayOfVals[4] = (getOperClearAlertsDefault())?one:zero;
    arrayOfVals[5] = (isOperClearAlertsModifyAllowed())?one:zero;
    arrayOfVals[6] = (isOperUpdateSubjectAllowed())?one:zero;
    arrayOfVals[7] = (isOperUpdateDescriptionAllowed())?one:zero;
    arrayOfVals[8] = (isOperUpdateAssigneeAllowed())?one:zero;
    arrayOfVals[9] = (isProblemTicketCreationOnExistingNotesAllowed())?one:zero;
    
    TMMethodResults results = null;
    
    // The loop stops at the first failed write. Properties already written stay in the table and
    // the later ones are not attempted, so a false return can mean a partly saved set.
    for(int i=0; i<propNameArrayLength && success; i++)
    {
     Object[] parmsUpdate = {ruleType, propNamesArray[i], arrayOfVals[i], excludeString};
     try {
      results = TMServices.getServices().getDBAccess().
       invokeMethod("SetSystemConfiguration", resourceKey, parmsUpdate);
      // The log message carries the failing parameters so the property that failed can be
      // identified.
      if(results.getError() != null)
      {
       StringBuffer prefInfo =  new StringBuffer(results.getError().getMessage());
       prefInfo.append(" ");
       prefInfo.append(Arrays.asList(parmsUpdate).toString());
       writeLog(TMConstants.RAS_ERROR,"ObtainClearAlertValues",prefInfo.toString());
       success = false;
      }
     }
     catch (RemoteException e) {
      writeLog(TMConstants.RAS_ERROR, "savePreferences",e.getMessage() );
      success = false;
     }
     catch (TMException e) {
      writeLog(TMConstants.RAS_ERROR, "savePreferences",e.getMessage() );
      success = false;
     }//catch
    
    }//for loop         
    return success;
    } 
      
	public static int turnClearAlertsFlagOn(int flag) {
		// Example: 4 becomes 5, and 5 stays 5.
		return (flag |= CLEAR_ALERTS_FLAG_ON);
	}
	
	public static int turnClearAlertsFlagOff(int flag) {
		// Example: 5 becomes 4, and 4 stays 4.
		return (flag &= ~CLEAR_ALERTS_FLAG_ON);
	}
	
	protected void writeLog(long logLevel, String methodName, String message) 
    {
         // Nothing is written unless trace logging is enabled. All calls in this class log at
         // level 4.
         if(((IGate)Loggers.Trace).isLogging())
         {
             Loggers.Trace.text(logLevel, CLASS_NAME, methodName, message);
         }
    }
}
