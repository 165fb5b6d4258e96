package com.syrerio.tbsm.ui.problem;

import com.syrerio.tbsm.common.TMAssert;
import com.syrerio.tbsm.common.TMAsynchRequest;
import com.syrerio.tbsm.common.TMRequestThreadUser;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.external.IPsUIContext;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Handles asynchronous requests for data related to change requests.
 */
public class ChangeDataRequest extends TMAsynchRequest implements MessageConstants, ProblemChangeConstants
{
    /** Contains the copyright information for TBSM */
   private static final String COPYRIGHT = 
      "\n\nLicensed Materials - Property of Example Vendor\n5724-C51\n(C) Copyright by Example Vendor 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

   // CONSTANTS
   // ===========================
   
   /** Class name for trace and log messages */
    private static final String CLASS_NAME = ChangeDataRequest.class.getName();

   // INSTANCE DATA
   // ===========================

    /*
     * Request thread user
     */
    private TMRequestThreadUser user_ = null;

    /*
     * IPsUIContext object for UI interaction 
     */
    private IPsUIContext dialog_ = null;

    /*
     * Resource for subsequent calls
     */
    private TMResource resource_ = null;

    /*
     * Request type
     */
    private int reqType_ = 0;

    /*
     * Selected ticket ID, used in some request types
     */
    private String ticketID_ = "";

   /** 
    * Indicates whether timestamps should be appended to the description and/or backout plan
    * information 
    */
   private String appendTextLogTimestamps_ = "YES";

    /*
     * Indicates whether the change request query should initially be performed
     */
    private boolean performInitialQuery_ = true;

    /*
     * Status of the request (success or failure)
     */
    private boolean success_ = true;
    
    /*
     * Attempted action
     */
    private int ticketAction_ = NONE;

   /*
     * Customer ID
     */
    private String customerID_ = "";

   /*
     * The selection string for the automatic  selection of tickets
     */
    private String autoSelectString_ = "";

    private String lobImpact_ = "";
    private ArrayList rNameList_ = null;
    private ArrayList rGroupList_ = null;
    private ArrayList catList_ = null;
    private ArrayList complList_ = null;
    private ArrayList impList_ = null;
    private ArrayList reasList_ = null;
    private ArrayList codeList_ = null;
    private ArrayList locList_ = null;
    private ArrayList closedStatuses_ = new ArrayList();
    private Collection changeRequests_ = null;

   // CONSTRUCTOR
   // ===========================

   /**
    * Sets up a request for data related to change requests.
    */
    public ChangeDataRequest(TMRequestThreadUser user, IPsUIContext dialog,
    			      TMResource resource,
			      int requestType,
                              String ticketID,
                              boolean performInitialQuery,
			      int ticketAction)
    {    	
        // super(user) has to be the first statement. The user is also kept in user_ so getUser()
        // can return it.
        super(user);
 		setUser(user);
     	setDialog(dialog); 		
 	    setResource(resource);     
     	setRequestType(requestType);
        setTicketID(ticketID); 
        setPerformInitialQuery(performInitialQuery);
        setTicketAction(ticketAction);
    }

   // FUNCTIONS
   // ===========================
 

   /**
    * Performs an action for the request based on the request's type. 
    * This is executed on a separate thread for each request.
    */
   public void action()
   {
      // check request type
      if( getRequestType() == CHANGE_CREATE_INITIAL || getRequestType() == CHANGE_FIND_INITIAL 
        || getRequestType() == CHANGE_PROPERTIES_INITIAL )
      {
        // this request may have been interrupted - long client/server exchange
        if( ! isRequestThreadStop() )
        {
            // Types 11, 12 and 13 load the same lookup lists. Each server exchange checks
            // isRequestThreadStop() first, so a stopped request skips every later fetch. Lists
            // fetched before the stop stay set, and the rest stay null, so these getters can
            // return null.
            rNameList_ = UIProblemChangeManager.getRequestorNames( getResource(), dialog_, this );
		    TMAssert.notNull(rNameList_, "UIProblemChangeManager.getRequestorNames() is null!");
        }

        // this request may have been interrupted - long client/server exchange
        if( ! isRequestThreadStop() )
        {		
            rGroupList_  = UIProblemChangeManager.getRequestorDepts( getResource(), dialog_, this );
		    TMAssert.notNull(rGroupList_, "UIProblemChangeManager.getRequestorDepts() is null!");
        }

        // this request may have been interrupted - long client/server exchange
        if( ! isRequestThreadStop() )
        {		
            catList_ = UIProblemChangeManager.getCategories( getResource(), dialog_, this );
		    TMAssert.notNull(catList_, "UIProblemChangeManager.getCategories() is null!");
        }

        // this request may have been interrupted - long client/server exchange
        if( ! isRequestThreadStop() )
        {		
            complList_ = UIProblemChangeManager.getComplexities( getResource(), dialog_, this );
		    TMAssert.notNull(complList_, "UIProblemChangeManager.getComplexities() is null!");
        }

        // this request may have been interrupted - long client/server exchange
        if( ! isRequestThreadStop() )
        {		
            impList_ = UIProblemChangeManager.getImpacts( getResource(), dialog_, this );
		    TMAssert.notNull(impList_, "UIProblemChangeManager.getImpacts() is null!");
        }

        // this request may have been interrupted - long client/server exchange
        if( ! isRequestThreadStop() )
        {		
            reasList_ = UIProblemChangeManager.getReasons( getResource(), dialog_, this );
		    TMAssert.notNull(reasList_, "UIProblemChangeManager.getReasons() is null!");
        }

        // this request may have been interrupted - long client/server exchange
        if( ! isRequestThreadStop() )
        {		
            // This is the only list fetch that passes a key, the literal "REQUEST_CHANGE".
            codeList_ = UIProblemChangeManager.getProblemCodes( getResource(), "REQUEST_CHANGE", dialog_, this );
		    TMAssert.notNull(codeList_, "UIProblemChangeManager.getProblemCodes() is null!");
        }

        // this request may have been interrupted - long client/server exchange
        if( ! isRequestThreadStop() )
        {		
            locList_ = UIProblemChangeManager.getSiteLocs( getResource(), dialog_, this );
		    TMAssert.notNull(locList_, "UIProblemChangeManager.getSiteLocs() is null!");
        }

        // this request may have been interrupted - long client/server exchange
        if( ! isRequestThreadStop() )
        {		
            // If the thread was stopped, lobImpact_ keeps its initial "".
            lobImpact_ = UIProblemChangeManager.getLOBImpact( getResource() );
        }

        // this request may have been interrupted - long client/server exchange
        if( ! isRequestThreadStop() )
        {		
            // If the thread was stopped, closedStatuses_ keeps its initial empty list rather than
            // null.
            closedStatuses_ = UIProblemChangeManager.getClosedStatusStringsForChange( getResource(), dialog_, this, true );
        }
      }

      // ChangeRequestFields holds static fields shared by every request. The fields are cleared
      // even if the thread was stopped. Clearing changeID to "" also makes the block below run a
      // query instead of a find for type 12.
      if( getRequestType() == CHANGE_FIND_INITIAL )
      {
         // this request may have been interrupted - long client/server exchange
         if( ! isRequestThreadStop() )
         {		
            autoSelectString_ = UIProblemChangeManager.getConfigurationProperty( getResource(),
                  "AUTO_SELECT_TICKET" );
         }

         // fields should be cleared
         UIProblemChangeManager.ChangeRequestFields.category = "";
         UIProblemChangeManager.ChangeRequestFields.complexity = "";
         UIProblemChangeManager.ChangeRequestFields.impact = "";
         UIProblemChangeManager.ChangeRequestFields.reason = "";
         UIProblemChangeManager.ChangeRequestFields.appStatus = "";
         UIProblemChangeManager.ChangeRequestFields.status = "";
         UIProblemChangeManager.ChangeRequestFields.location = "";
         UIProblemChangeManager.ChangeRequestFields.projNum = "";
         UIProblemChangeManager.ChangeRequestFields.probNum = "";
         UIProblemChangeManager.ChangeRequestFields.dateAStart = "";
         UIProblemChangeManager.ChangeRequestFields.dateRaised = "";
         UIProblemChangeManager.ChangeRequestFields.shortDescr = "";
         UIProblemChangeManager.ChangeRequestFields.changeID = "";
         UIProblemChangeManager.ChangeRequestFields.datePStart = "";
         UIProblemChangeManager.ChangeRequestFields.datePEnd = "";
         UIProblemChangeManager.ChangeRequestFields.reqName = "";
         UIProblemChangeManager.ChangeRequestFields.reqGroup = "";
         UIProblemChangeManager.ChangeRequestFields.reqContact = "";
         UIProblemChangeManager.ChangeRequestFields.descriptionEdit = "";
         UIProblemChangeManager.ChangeRequestFields.descriptionView = "";
         UIProblemChangeManager.ChangeRequestFields.lobImpactEdit = "";
         UIProblemChangeManager.ChangeRequestFields.lobImpactView = "";
         UIProblemChangeManager.ChangeRequestFields.backoutDetEdit  = "";
         UIProblemChangeManager.ChangeRequestFields.backoutDetView  = "";
         UIProblemChangeManager.ChangeRequestFields.extra1 = "";
         UIProblemChangeManager.ChangeRequestFields.extra2 = "";
         UIProblemChangeManager.ChangeRequestFields.extra3 = "";
         UIProblemChangeManager.ChangeRequestFields.check1 = "";
         UIProblemChangeManager.ChangeRequestFields.check2 = "";
         UIProblemChangeManager.ChangeRequestFields.check3 = "";         
      }

      // For types 12 and 6, an empty shared changeID means a query and any other value means a
      // find. Type 6 uses whatever changeID the shared fields hold at this point.
      if( getRequestType() == CHANGE_FIND_INITIAL || getRequestType() == CHANGE_FIND )
      {
         // this request may have been interrupted - long client/server exchange
         if( ! isRequestThreadStop() )
         {		
             // no ticket specified - we are doing a query
             if( UIProblemChangeManager.ChangeRequestFields.changeID.equals( "" ) )
             {
                 // the initial query is performed only if requested
                 if( getRequestType() == CHANGE_FIND_INITIAL && performInitialQuery_ )
                 {
                     // For type 12 with performInitialQuery_ false, no call is made and
                     // changeRequests_ is left for the null check below.
                     changeRequests_ = UIProblemChangeManager.queryChangeRequests( dialog_, getResource(), "REQUEST_QUERY_INITIAL" );
                 }
                 // for a query call queryChangeRequests()
                 else if( getRequestType() == CHANGE_FIND )
                 {
                     changeRequests_ = UIProblemChangeManager.queryChangeRequests( dialog_, getResource(), "REQUEST_QUERY" );
                 }
             }
             else 
                 changeRequests_ = UIProblemChangeManager.findChangeRequest( dialog_, getResource(), "REQUEST_FIND");
         }
         // After a stop, a skipped query, or a null result, this leaves an empty list.
         // getChangeRequests() is therefore never null after types 6, 12 and 13.
         if( changeRequests_ == null )
             changeRequests_ = new ArrayList();
      }

      // Type 13 reloads a single ticket. The shared fields are cleared except changeID, which is
      // set to the ticket so findChangeRequest looks up that ticket.
      if (getRequestType() == CHANGE_PROPERTIES_INITIAL)
      {
          // this request may have been interrupted - long client/server exchange
          if( ! isRequestThreadStop() )
          {		
              // If the thread was stopped, appendTextLogTimestamps_ keeps its initial "YES".
              appendTextLogTimestamps_ = UIProblemChangeManager.getConfigurationProperty( resource_,
                        "APPEND_TEXTLOG_TIMESTAMPS" );
          }

          // the ticket ID may be null; use an empty ID then
          String ticket = "";
    	  // A null ticket ID would be stored in the shared changeID. The changeID.equals("") check
    	  // in a later type 6 or 12 request would then throw a NullPointerException.
    	  if (ticketID_ != null)
    	  {
    	      ticket = ticketID_;
    	  }

          // fields should be cleared
          UIProblemChangeManager.ChangeRequestFields.category = "";
          UIProblemChangeManager.ChangeRequestFields.complexity = "";
          UIProblemChangeManager.ChangeRequestFields.impact = "";
          UIProblemChangeManager.ChangeRequestFields.reason = "";
          UIProblemChangeManager.ChangeRequestFields.appStatus = "";
          UIProblemChangeManager.ChangeRequestFields.status = "";
          UIProblemChangeManager.ChangeRequestFields.location = "";
          UIProblemChangeManager.ChangeRequestFields.projNum = "";
          UIProblemChangeManager.ChangeRequestFields.probNum = "";
          // Unlike the type 12 block, changeID is set rather than cleared, so the find below
          // targets this ticket.
          UIProblemChangeManager.ChangeRequestFields.changeID = ticket;
          UIProblemChangeManager.ChangeRequestFields.dateRaised = "";
          UIProblemChangeManager.ChangeRequestFields.dateAStart = "";
          UIProblemChangeManager.ChangeRequestFields.datePStart = "";
          UIProblemChangeManager.ChangeRequestFields.datePEnd = "";
          UIProblemChangeManager.ChangeRequestFields.shortDescr = "";
          UIProblemChangeManager.ChangeRequestFields.reqName = "";
          UIProblemChangeManager.ChangeRequestFields.reqGroup = "";
          UIProblemChangeManager.ChangeRequestFields.reqContact = "";
          UIProblemChangeManager.ChangeRequestFields.descriptionEdit = "";
          UIProblemChangeManager.ChangeRequestFields.descriptionView = "";
          UIProblemChangeManager.ChangeRequestFields.lobImpactEdit = "";
          UIProblemChangeManager.ChangeRequestFields.lobImpactView = "";
          UIProblemChangeManager.ChangeRequestFields.backoutDetEdit  = "";
          UIProblemChangeManager.ChangeRequestFields.backoutDetView  = "";
          UIProblemChangeManager.ChangeRequestFields.extra1 = ""; 
          UIProblemChangeManager.ChangeRequestFields.extra2 = "";
          UIProblemChangeManager.ChangeRequestFields.extra3 = "";
          UIProblemChangeManager.ChangeRequestFields.check1 = "";
          UIProblemChangeManager.ChangeRequestFields.check2 = "";
          UIProblemChangeManager.ChangeRequestFields.check3 = "";

          // this request may have been interrupted - long client/server exchange
          if( ! isRequestThreadStop() )
          {		
              changeRequests_ = UIProblemChangeManager.findChangeRequest(dialog_, getResource(), "REQUEST_FIND");
          }
          // As for types 6 and 12, a stopped or null find leaves an empty list, not null.
          if( changeRequests_ == null )
             changeRequests_ = new ArrayList();
      }

      // this request may have been interrupted - long client/server exchange
      if (getRequestType() == CHANGE_CREATE)
      {
          // If the thread was stopped, success_ keeps its initial true.
          if( ! isRequestThreadStop() )
          {		
              // send fields to server and execute Create Change action
              success_ = UIProblemChangeManager.createChangeRequest( dialog_, getResource());
          }
      }

      if (getRequestType() == CHANGE_CREATE_NEXT )
      {
      }

      // this request may have been interrupted - long client/server exchange
      if (getRequestType() == CHANGE_PROPERTIES )
      {
          // ticketAction_ from the constructor selects the update action. If the thread was
          // stopped, success_ stays true.
          if( ! isRequestThreadStop() )
          {		
              // send fields to server and execute Update action
              success_ = UIProblemChangeManager.updateChangeRequest( dialog_, getResource(), ticketAction_);
          }
      }
   }
      
    /**
     * Retrieve the current TBSMRS resource object.
     * @return the current TBSMRS resource object.
     */
    public TMResource getResource()
    {
       return resource_;
    }

    /**
     * Set the current TBSMRS resource object.
     * @param r the current TBSMRS resource object
     */
    private void setResource(TMResource r)
    {
       resource_ = r;
    } 
    
    /**
     * @return the request type.
     */
    public int getRequestType()
    {
       return reqType_;
    }
    
    /**
     * @return the customer id.
     */
    public String getCustomerID()
    {
       return customerID_;
    }
    
    /**
     * @return the auto selection string..
     */
    public String getAutoSelectString()
    {
       return autoSelectString_;
    }

    /**
     * @return the problem codes for the resource.
     */
    public ArrayList getProblemCodes()
    {
       return codeList_;
    }
    
    /**
     * @return the requestor names.
     */
    public ArrayList getRequestorNames()
    {
       // Returns the request's own list, not a copy. It is null until action() has fetched it for
       // type 11, 12 or 13.
       return rNameList_;
    }

    /**
     * @return the requestor groups.
     */
    public ArrayList getRequestorGroups()
    {
       return rGroupList_;
    }
    
    /**
     * @return the categories list for the resource.
     */
    public ArrayList getCategories()
    {
       return catList_;
    }
    
    /**
     * @return the complexities, in order of interest.
     */
    public ArrayList getComplexities()
    {
       return complList_;
    }
    
    /**
     * @return the impacts list (predicted impacts is same list).
     */
    public ArrayList getImpacts()
    {
       return impList_;
    }
    
    /**
     * @return the reasons for the resource.
     */
    public ArrayList getReasons()
    {
       return reasList_;
    }
    
    /**
     * @return the list of locations associated with the resource.
     */
    public ArrayList getSiteLocs()
    {
        return locList_;
    }

    /**
     * @return the list of closed ticket statuses.
     */
    public ArrayList getClosedStatusStrings()
    {
        // Returns the request's own list. It is empty rather than null unless the server call
        // returned null.
        return closedStatuses_;
    }

    /**
     * @return whether or not timestamps should be appended to the description and/or 
     * backout plan information
     */
    public String getAppendTextLogTimeStamps()
    {
    	// Holds "YES" until a type 13 request has read the configuration property.
    	return appendTextLogTimestamps_;
    }
    
    /**
     * @return the change requests list.
     */
    public Collection getChangeRequests()
    {
       // Null before action() has run and for request types other than 6, 12 and 13.
       return changeRequests_;
    }

    /**
     * @return the LOB Impact.
     */
    public String getLOBImpact()
    {
       return lobImpact_;
    }
    
    /**
     * @return true if the action completed successfully.
     */
    public boolean getSuccess()
    {
       // False only when a type 4 create or type 7 update call returned false.
       return success_;
    }

    /**
     * @return the request thread user.
     */
    private TMRequestThreadUser getUser()
    {
       return user_;
    }
      
    /** 
     * Set the request type.
     * @param requestType the request type.
     */
    private void setRequestType(int requestType)
    {
       reqType_ = requestType;
    }
    
    /** 
     * Set the dialog interface.
     * @param dialog the dialog interface.
     */
    private void setDialog(IPsUIContext dialog)
    {
       dialog_ = dialog;
    }

    /** 
     * Set the ticketID.
     * @param ticketID the ticketID.
     */
    private void setTicketID(String ticketID)
    {
       ticketID_ = ticketID;
    }
    
   /** 
    * Set the LOB Impact.
    * @param lobImpact the LOB Impact.
    */
   private void setLOBImpact(String lobImpact)
   {
      lobImpact_ = lobImpact;
   }

   /** 
     * Set whether the initial query should be performed.
     * @param performQuery true to perform the initial query.
     */
    private void setPerformInitialQuery(boolean performQuery)
    {
       performInitialQuery_ = performQuery;
    }

   /** 
    * Set the TicketAction.
    * @param ticketAction the ticketAction type.
    */
   private void setTicketAction(int ticketAction)
   {
      ticketAction_ = ticketAction;
   }

   /** 
    * Set the request thread user.
    * @param user the request thread user.
    */
   private void setUser(TMRequestThreadUser user)
   {
      user_ = user;
   }

}
