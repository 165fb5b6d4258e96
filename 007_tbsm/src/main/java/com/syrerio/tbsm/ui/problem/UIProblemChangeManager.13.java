package com.syrerio.tbsm.ui.problem;
import com.syrerio.tbsm.common.TMChangeRequest;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMED;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMMethodResults;
import com.syrerio.tbsm.common.TMParameterValue;
import com.syrerio.tbsm.common.TMPreferences;
import com.syrerio.tbsm.common.TMProblemTicket;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.dialogs.UIMessageBox;
import com.syrerio.tbsm.ui.external.IPsUIContext;

import java.awt.Component;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;

/**
 * This class is used to add new utilities to manage the user interface
 * for problem ticket and change management requests.
 */
public class UIProblemChangeManager
    implements TMConstants, ProblemChangeConstants, MessageConstants
{

    /**
     * Strings that will be used to fill in the Request Properties dialog
     * for change requests 
     */
    public static class ChangeRequestFields
    {
        public static String changeID         = "";  
        public static String category         = "";
        public static String complexity       = "";
        public static String impact           = "";
        public static String datePStart       = "";
        public static String datePEnd         = "";
        public static String reason           = "";
        public static String appStatus        = "";
        public static String status           = "";
        public static String location         = "";
        public static String projNum          = "";
        public static String probNum          = "";
        public static String dateAStart       = "";
        public static String dateRaised       = "";
        public static String shortDescr       = "";
        public static String descriptionEdit  = "";
        public static String descriptionView  = "";
        public static String lobImpactEdit    = "";
        public static String lobImpactView    = "";
        public static String backoutDetEdit   = "";
        public static String backoutDetView   = "";
        public static String extra1           = "";
        public static String extra2           = "";
        public static String extra3           = "";
        public static String check1           = "";
        public static String check2           = "";
        public static String check3           = "";
        public static String reqName          = "";
        public static String reqGroup         = "";
        public static String reqContact       = "";
        public static boolean useAccessInfo   = true;
    }

    /**
     * Strings that will be used to fill in the Request Properties dialog
     * for problem tickets 
     */
    public static class ProblemRequestFields
    {
        public static String system            = "";
        public static String component         = "";
        public static String item              = "";
        public static String module            = "";
        public static String problemType       = "";
        public static String statusCode        = "";
        public static String severity          = "";
        public static String assigneeGroup     = "";
        public static String assigneeName      = "";
        public static String problemID         = TMServices.getTextBundle().getText("s2778"); 
        public static String dateCreated       = "";
        public static String dateUpdated       = "";
        public static String shortDesc         = "";
        public static String descriptionEdit   = "";
        public static String descriptionView   = "";
        public static String customerID        = "";
        public static String closureStatus     = "";
        public static String resolutionCode    = "";
        public static String resolutionEdit    = "";
        public static String resolutionView    = "";
        public static String rootCauseEdit     = "";
        public static String rootCauseView     = "";
        public static String actionsRequiredEdit = "";
        public static String actionsRequiredView = "";
        public static String actionsComplete   = "";
        public static String dataUpdated       = "";
        public static String effort            = "";
        public static boolean useAccessInfo    = true;
    }

    public static void showChangePropertiesDialog_org( TMResource resource, Component parent,
                                          String textKey, String changeID )
                                              throws TMException
    {
    }
    /**
     * prepare for dialog. fill in required values. create dialog.
     */
    public static void showChangePropertiesDialog( TMResource resource, Component parent,
                                          String changeID, String textKey )
                                              throws TMException
    {
        try
        {
            // initialize fields 
            ChangeRequestFields.category       = "";
            ChangeRequestFields.complexity     = "";
            ChangeRequestFields.impact         = "";
            ChangeRequestFields.reason         = "";
            ChangeRequestFields.appStatus      = "";
            ChangeRequestFields.status         = "";
            ChangeRequestFields.location       = "";
            ChangeRequestFields.projNum        = "";
            ChangeRequestFields.probNum        = "";
            ChangeRequestFields.changeID       = changeID;
            ChangeRequestFields.dateRaised     = "";
            ChangeRequestFields.dateAStart     = "";
            ChangeRequestFields.datePStart     = "";
            ChangeRequestFields.datePEnd       = "";
            ChangeRequestFields.shortDescr     = "";
            ChangeRequestFields.reqName        = "";
            ChangeRequestFields.reqGroup       = "";
            ChangeRequestFields.reqContact     = "";
            ChangeRequestFields.descriptionEdit= "";
            ChangeRequestFields.descriptionView= "";
            ChangeRequestFields.lobImpactEdit  = "";
            ChangeRequestFields.lobImpactView  = "";
            ChangeRequestFields.backoutDetEdit = "";
            ChangeRequestFields.backoutDetView = "";
            ChangeRequestFields.extra1         = "";
            ChangeRequestFields.extra2         = "";
            ChangeRequestFields.extra3         = "";
            ChangeRequestFields.check1         = "";
            ChangeRequestFields.check2         = "";
            ChangeRequestFields.check3         = "";

            showDialog(resource, 7, changeID, null, (TMProblemTicket)null, (TMChangeRequest)null, TMServices.getTextBundle().getText(textKey), (Component)null);
        }
        catch( TMException e )
        {
            new UIMessageBox();
            String errorText = TMServices.getTextBundle().getText("GTMJC0664E", e.getMessage()); 
            UIMessageBox.showMessage( parent, "GTMJC0664E", errorText, 
                                      0);
        }
    }

    /**
     * prepare for dialog. fill in required values. create dialog.
     * issue API to find the request. fill in returned properties.
     */
    public static void showProblemPropertiesDialog_org( TMResource resource, IPsUIContext parent,
                                          String problemID, String textKey )
                                              throws TMException
    {
        try
        {
            // init the fields
            ProblemRequestFields.system            = "";
            ProblemRequestFields.component         = "";
            ProblemRequestFields.item              = "";
            ProblemRequestFields.module            = "";
            ProblemRequestFields.problemType       = "";
            ProblemRequestFields.statusCode        = "";
            ProblemRequestFields.severity          = "";
            ProblemRequestFields.assigneeGroup     = "";
            ProblemRequestFields.assigneeName      = "";
            ProblemRequestFields.problemID         = problemID; 
            ProblemRequestFields.dateCreated       = "";
            ProblemRequestFields.dateUpdated       = "";
            ProblemRequestFields.shortDesc         = "";
            ProblemRequestFields.descriptionEdit   = "";
            ProblemRequestFields.descriptionView   = "";
            ProblemRequestFields.customerID        = "";
            ProblemRequestFields.closureStatus     = "";
            ProblemRequestFields.resolutionCode    = "";
            ProblemRequestFields.resolutionEdit    = "";
            ProblemRequestFields.resolutionView    = "";
            ProblemRequestFields.rootCauseEdit     = "";
            ProblemRequestFields.rootCauseView     = "";
            ProblemRequestFields.actionsRequiredEdit = "";
            ProblemRequestFields.actionsRequiredView = "";
            ProblemRequestFields.actionsComplete   = "";
            ProblemRequestFields.dataUpdated       = "";
            ProblemRequestFields.effort            = "";

            Collection problTket = findProblemTicket( parent,
                                                      resource,
                                                      "REQUEST_FIND" );
            TMProblemTicket probRef = null;
            
            // take the first ticket in the Collection, if there is any
            if ( problTket != null )
            {
                Iterator iter = problTket.iterator();
                if ( iter.hasNext() )
                {
                    probRef = (TMProblemTicket)iter.next();
                }
            }
            
            if ( probRef != null )
            {
                // bring up the properties dialog with the found problem
                showDialog(resource, 3, probRef, TMServices.getTextBundle().getText(textKey) ); 
                
            }
            else
            {
                new UIMessageBox();
                String errorText = TMServices.getTextBundle().getText("GTMJC0654E", ""); 
                UIMessageBox.showMessage( parent.getJComponent(), "GTMJC0654E", errorText, 
                                          0);
            }
            
        }        
        catch( TMException e )
        {
            new UIMessageBox();
            String errorText = TMServices.getTextBundle().getText("GTMJC0654E", e.getMessage()); 
            UIMessageBox.showMessage( parent.getJComponent(), "GTMJC0654E", errorText, 
                                      0);
        }
        
    }
    
    /**
     * Add the common request fields required for each invocation.
     */
     private static boolean addRequestFieldsForEnums( TMResource resource,
                                                      String requestType, 
                                                      String key,
                                                      String enumName )
    {
       boolean success = true;
       
       String objName = resource.getName();
       TMResource logicalResource = resource;
  
       if( resource.isLOB() == true )
       {
           logicalResource = resource.getPhysicalResource();
       }
       
       Object[] argsObjectName   = new Object[3];
       Object[] argsLoginUser    = new Object[3];
       Object[] argsPassword     = new Object[3];
       Object[] argsCustomerID   = new Object[3];
       Object[] argsCloseDefault = new Object[3];
       Object[] argsDebugMode    = new Object[3]; 
       Object[] argsClosureDisp  = new Object[3]; 
       Object[] argsEnumName     = new Object[3]; 
       Object[] argsTimeout      = new Object[3];
       Object[] argsTicketCreate = new Object[3];
       String loginUser = null;
       String password  = null;
       String customerID= null;
       String closeDefault = "";
       String debugMode 	= "";
       String closureDisp  = "";
       String timeoutValue = "";
       String ticketCreateDefault   = "";
       new TMMethodResults();

       String AUTO_CLOSE_DEFAULT      = getConfigurationProperty( resource, "AUTO_CLOSE_DEFAULT" );
       String DEBUG_MODE              = getConfigurationProperty( resource, "DEBUG_MODE" );                          
       String DISPLAY_PROBLEM_CLOSURE = getConfigurationProperty( resource, "DISPLAY_PROBLEM_CLOSURE" );                  
       String TIMEOUT_VALUE           = getConfigurationProperty( resource, "TIMEOUT_VALUE" );
       String TICKET_CREATE_DEFAULT   = getConfigurationProperty( resource, "TICKET_CREATE_DEFAULT" );              
       customerID = getCustomerID( resource );
       
       loginUser = TMServices.getServices().getCredentials().getUserid();
       password  = TMServices.getServices().getCredentials().getEncodedUserInfo();
       
       String requestUserId   = "";
       String requestPassword = "";
       
       try
       {
           if( ! enumName.equals( "REQUEST_INITIALIZE" ) )
           {
               if (enumName == null)
               {
                  enumName = "";
               }
                             
               argsEnumName[0]   = requestType;
               argsEnumName[1]   = "REQUEST_ENUM_NAME";
               argsEnumName[2]   = enumName;
               TMServices.getServices().getDBAccess().invokeMethod("AddRequestField",
                             logicalResource.getKey(), argsEnumName);
           }
    
           if( objName == null )
           {
               objName = "";
           }   
    
           argsObjectName[0] = requestType;
           argsObjectName[1] = "REQUEST_OBJECT_NAME";
           argsObjectName[2] = objName;
           TMServices.getServices().getDBAccess().invokeMethod("AddRequestField",
                         logicalResource.getKey(), argsObjectName);
    
           if( loginUser == null )
           {
               loginUser = "";
           }   
    
           argsLoginUser[0] = requestType;
           argsLoginUser[1] = "REQUEST_LOGIN_USER_ID";
           argsLoginUser[2] = loginUser;
           TMServices.getServices().getDBAccess().invokeMethod("AddRequestField",
                         logicalResource.getKey(), argsLoginUser);
    
           if( password == null )
           {
               password = "";
           }   
    
           argsPassword[0] = requestType;
           argsPassword[1] = "REQUEST_LOGIN_USER_PASSWORD";
           argsPassword[2] = password;

           TMServices.getServices().getDBAccess().invokeMethod("AddRequestField",
                         logicalResource.getKey(), argsPassword);
    
           if( customerID == null )
           {
             customerID = "";
           }   
    
           argsCustomerID[0] = requestType;
           argsCustomerID[1] = "REQUEST_CUSTOMER_ID";
           argsCustomerID[2] = customerID;
           TMServices.getServices().getDBAccess().invokeMethod("AddRequestField",
                         logicalResource.getKey(), argsCustomerID);             
    
    
           closeDefault = AUTO_CLOSE_DEFAULT;   
            
           if( closeDefault == null )
           {
               closeDefault = "";
           }   
          
           argsCloseDefault[0] = requestType;
           argsCloseDefault[1] = "AUTO_CLOSE_DEFAULT";
           argsCloseDefault[2] = closeDefault;
           TMServices.getServices().getDBAccess().invokeMethod("AddRequestField",
                         logicalResource.getKey(), argsCloseDefault);
           
           debugMode = DEBUG_MODE;   
            
           if( debugMode == null )
           {
               debugMode = "";
           }   
           
           argsDebugMode[0] = requestType;
           argsDebugMode[1] = "DEBUG_MODE";
           argsDebugMode[2] = debugMode;
           TMServices.getServices().getDBAccess().invokeMethod("AddRequestField",
                         logicalResource.getKey(), argsDebugMode);

           closureDisp  =  DISPLAY_PROBLEM_CLOSURE;  
            
           if( closureDisp == null )
           {
               closureDisp = "";
           }   
            
           argsClosureDisp[0] = requestType;
           argsClosureDisp[1] = "DISPLAY_PROBLEM_CLOSURE";
           argsClosureDisp[2] = closureDisp;
           TMServices.getServices().getDBAccess().invokeMethod("AddRequestField",
                         logicalResource.getKey(), argsClosureDisp);
            
           timeoutValue = TIMEOUT_VALUE;

           if( timeoutValue == null )
           {
               timeoutValue = "";
           }    
            
           argsTimeout[0]    = requestType;
           argsTimeout[1]    = "TIMEOUT_VALUE";
           argsTimeout[2]    = timeoutValue;
           TMServices.getServices().getDBAccess().invokeMethod("AddRequestField",
                         logicalResource.getKey(), argsTimeout);
            
            ticketCreateDefault = TICKET_CREATE_DEFAULT;
            
            if( ticketCreateDefault == null )
            {
               ticketCreateDefault = "";
            }   
            
            argsTicketCreate[0]    = requestType;
            argsTicketCreate[1]    = "TICKET_CREATE_DEFAULT";
            argsTicketCreate[2]    = ticketCreateDefault;
            
            TMServices.getServices().getDBAccess().invokeMethod("AddRequestField",
                         logicalResource.getKey(), argsTicketCreate);
                         
            if( requestUserId == null )
           {
                requestUserId = "";
           }   
    
           Object[] argsUser = new Object[3];
           argsUser[0] = requestType;
           argsUser[1] = "REQUEST_USER_ID";
           argsUser[2] = requestUserId;
                                                                
           TMServices.getServices().getDBAccess().invokeMethod("AddRequestField",
                                logicalResource.getKey(), argsUser);
           
           if( requestPassword == null )
           {
                requestPassword = "";
           }
           
           Object[] argsPwd = new Object[3];
           argsPwd[0] = requestType;
           argsPwd[1] = "REQUEST_PASSWORD";
           argsPwd[2] = requestPassword;
                                                                
           TMServices.getServices().getDBAccess().invokeMethod("AddRequestField",
                                logicalResource.getKey(), argsPwd);
                                 

       }

       catch( Exception e )
       {
       
           TMExceptionHandler.getDefaultHandler().handleException( e, 
                               "addRequestFieldsForProblem failed" );
           success = false;
        
       }
      
       return success;
    }
    
    /**
     * Builds a hardcoded test change request, as a find operation would return it.
     */
    public static Collection getTestChangeRequestForFind()
        throws TMException
    {
        Collection collection = new ArrayList();
        Date date = null;
        com.ibm.text.DateFormat df = new com.ibm.text.SimpleDateFormat( "yyyyMMdd HHmmss" );
        
        //create a new change request
        TMChangeRequest tmcr = new TMChangeRequest();
        tmcr.setRequestorName("Pat");
        tmcr.setRequestorGroup("OPERATIONS");
        tmcr.setRequestorContactNo( "555-010-0100" );
        tmcr.setCategory( "Network" );
        tmcr.setComplexity( "B" );
        tmcr.setImpact( "Medium" );
        tmcr.setReason( "business" );
        tmcr.setSiteLocComplex( "northside" );
        tmcr.setProjChangeNum( "183761" );
        tmcr.setProblemNumber( "" );
        tmcr.setStatus( "OPEN" );
        tmcr.setChangeID(ChangeRequestFields.changeID);
        tmcr.setShortDescription( "This is a hardcoded test ticket" );
        tmcr.setDescriptionEdit( "This should show if the FIND api was used." );
        tmcr.setDescriptionView( "" );
        tmcr.setLOBImpactEdit( "OPERATING SYSTEM J001/LOGICAL PARTITION J001/"+
                               "MACHINE IBM1J/COMPLEX WESTERN" );
        tmcr.setLOBImpactView( "" );
        tmcr.setBackoutDetailsEdit( "None at this time." );
        tmcr.setBackoutDetailsView( "" );
        tmcr.setExtra1( "" );
        tmcr.setExtra2( "plink" );
        tmcr.setExtra3( "" );
        tmcr.setCheck1( true );
        tmcr.setCheck2( false );
        tmcr.setCheck3( true );
        
        try
        {
            date = df.parse( "20011031 073000" ); // e.g. October 31 2001 
                                                 //7:30am
            tmcr.setDateRaised( date );
            tmcr.setDateAcceptStart( date );
        }
        catch(ParseException pe){};
        
        collection.add(tmcr);
        return collection;
    }   

    /**
     * prepare for dialog. fill in required values. create dialog.
     */
    public static void showProblemPropertiesDialog( TMResource resource, IPsUIContext parent,
                                          String problemID, String textKey )
                                              throws TMException
    {
        try
        {
            // init the fields
            ProblemRequestFields.system            = "";
            ProblemRequestFields.component         = "";
            ProblemRequestFields.item              = "";
            ProblemRequestFields.module            = "";
            ProblemRequestFields.problemType       = "";
            ProblemRequestFields.statusCode        = "";
            ProblemRequestFields.severity          = "";
            ProblemRequestFields.assigneeGroup     = "";
            ProblemRequestFields.assigneeName      = "";
            ProblemRequestFields.problemID         = problemID; 
            ProblemRequestFields.dateCreated       = "";
            ProblemRequestFields.dateUpdated       = "";
            ProblemRequestFields.shortDesc         = "";
            ProblemRequestFields.descriptionEdit   = "";
            ProblemRequestFields.descriptionView   = "";
            ProblemRequestFields.customerID        = "";
            ProblemRequestFields.closureStatus     = "";
            ProblemRequestFields.resolutionCode    = "";
            ProblemRequestFields.resolutionEdit    = "";
            ProblemRequestFields.resolutionView    = "";
            ProblemRequestFields.rootCauseEdit     = "";
            ProblemRequestFields.rootCauseView     = "";
            ProblemRequestFields.actionsRequiredEdit = "";
            ProblemRequestFields.actionsRequiredView = "";
            ProblemRequestFields.actionsComplete   = "";
            ProblemRequestFields.dataUpdated       = "";
            ProblemRequestFields.effort            = "";

            showDialog(resource, 3, problemID, null, (TMProblemTicket)null, (TMChangeRequest)null, TMServices.getTextBundle().getText(textKey), (Component)null);
        }
       
        catch( TMException e )
        {
            new UIMessageBox();
            String Tempmsg = "GTMJC0654E"; 
            String errorTxt = TMServices.getTextBundle().getText(Tempmsg,e.getMessage()); 
            UIMessageBox.showMessage( parent.getJComponent(), Tempmsg, errorTxt, 
                                      0);
        }
        
    }

    /**
     * Accesses the preferences for Netview, problem ticket, or change
     * management to retrieve any saved User ID or password
     */
    public static AccessInfo getAccessInfoFromPrompt(String requestType)
    {
        AccessInfo accInfo = new AccessInfo();
        String userID    = "";
        String password  = "";
        String netviewID = "";
        boolean saveInfo = false;
        try
        {
            TMPreferences prefs = TMServices.getServices().getPreferences();
            if (requestType.equals("REQUEST_NETVIEW"))
            {
                userID    = prefs.getPreference("accessinfo_prob_netview_userid", "");
                password  = TMED.dString(prefs.getPreference("accessinfo_prob_netview_pspw", ""));
                password  = (password != null)? password : "";
                saveInfo  = Boolean.valueOf(prefs.getPreference("accessinfo_prob_netview_saveinfo", 
                                             TMPreferences.WS_USERIDPW_NETV_SAVEINFO_DEFAULT)).booleanValue();
            }
            else if (requestType.equals("REQUEST_PROBLEM"))
            {
                userID    = prefs.getPreference("accessinfo_problemticket_userid", "");
                password  = TMED.dString(prefs.getPreference("accessinfo_problemticket_pspw", ""));
                password  = (password != null)? password : "";
                saveInfo  = Boolean.valueOf(prefs.getPreference("accessinfo_problemticket_saveinfo", 
                                             TMPreferences.WS_USERIDPW_PTK_SAVEINFO_DEFAULT)).booleanValue();
            }
            else if (requestType.equals("REQUEST_CHANGE"))
            {
                userID    = prefs.getPreference("accessinfo_changemanagement_userid", "");
                password  = TMED.dString(prefs.getPreference("accessinfo_changemanagement_pspw", ""));
                password  = (password != null)? password : "";
                saveInfo  = Boolean.valueOf(prefs.getPreference("accessinfo_changemanagement_saveinfo", 
                                             TMPreferences.WS_USERIDPW_CHMG_SAVEINFO_DEFAULT)).booleanValue();
            }
        }
        catch (TMException te)
        {
            TMExceptionHandler.getDefaultHandler().handleException(te, null);
        }
        accInfo.setUserID(userID);
        accInfo.setPassword(password);
        accInfo.setInfoSaved(saveInfo);
        return accInfo; 
    }

    /**
     * Calls a stored procedure to validate the NetView ID
     */
    public static int validateNetviewID(TMResource resource, String netviewID, 
                                        String userID, String password)
    {
        int testresults = 1; // default result
        TMMethodResults results = new TMMethodResults();
        TMParameterValue[] parms = new TMParameterValue[4];
        parms[0] = TMParameterValue.createOutput(java.sql.Types.INTEGER);
        parms[1] = TMParameterValue.createInput(netviewID);
        parms[2] = TMParameterValue.createInput(userID);
        parms[3] = TMParameterValue.createInput(password);
             
        try
        {
            results = TMServices.getServices().getDBAccess().invokeProcedure
                             ("{?=call asisp_VerifyID(?,?,?)}", parms); 
            if (results.getError() != null)
            {
                throw results.getError().getRemoteException();
            }
            
            TMParameterValue[] ret = results.getResults();
            if (ret != null && ret.length > 0)
            {
                // the procedure's return value is the first element
                testresults = ((Integer)ret[0].getValue()).intValue(); 
            }
        }
        catch (Exception e)
        {
            TMExceptionHandler.getDefaultHandler().handleException(e, 
            "validateNetviewID() error invoking {?=call asisp_VerifyID(?,?,?)}");
        } 
        return testresults;
    }
    
    /**
     * Checks the User ID and password against the table of known users
     */
    public static boolean validateProbChgID(TMResource resource, String requestType, 
                                            String userID, String password,
                                            IPsUIContext context)
    {
         boolean gotIt = false;
         
         Hashtable useridsAndPasswords = 
                      getUseridsAndPasswords(resource, requestType, context);
                                            
         if (useridsAndPasswords.containsKey(userID))
         {
             if (password.equalsIgnoreCase((String)useridsAndPasswords.get(userID)))
                 gotIt = true;
         }
         return gotIt;
    }
}
