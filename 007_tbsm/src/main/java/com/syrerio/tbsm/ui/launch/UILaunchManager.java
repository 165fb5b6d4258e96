package com.syrerio.tbsm.ui.launch;

import com.syrerio.tbsm.common.TMAssert;
import com.syrerio.tbsm.common.TMAsynchRequest;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMLaunchConstants;
import com.syrerio.tbsm.common.TMLaunchTable;
import com.syrerio.tbsm.common.TMMenuItem;
import com.syrerio.tbsm.common.TMRequestThreadUser;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMResourceKey;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.launcher.LALaunchController;
import com.syrerio.tbsm.launcher.LALaunchException;
import com.syrerio.tbsm.launcher.LALaunchTable;
import com.syrerio.tbsm.launcher.LAStartAppException;
import com.syrerio.tbsm.launcher.LATargetInUseException;
import com.syrerio.tbsm.launcher.LATargetNameNotFoundException;

import java.awt.Component;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.rmi.RemoteException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

/**
 * <P>The UILaunchManager class is responsible for launching a Resource within 
 * an external application as defined using the TMLaunchTable class.</P>
 * 
 */
public class UILaunchManager extends TMAsynchRequest
implements TMConstants,
TMLaunchConstants,
MessageConstants
{
    /**
     * Source of the launch; may be null. It is only used as the parent of the error message box
     * and in toString().
     */
    private Component         component_ = null;
    private UILaunchOutParameters parser_ = null;
    private TMMenuItem         menuItem_ = null;
    
    private static final java.lang.String COPYRIGHT =
  "Licensed Materials - Property of Northwind Software" +
  "\n5698-BSM\n(C)Copyright by Northwind Software, a Contoso Company 2001." +
  "\nAll Rights Reserved." +
  "\nUS Government Users Restricted Rights - Use, duplication \nor disclosure restricted by GSA ADP Schedule Contract with Contoso Corp.";
    private static final String CLASS_NAME =
        UILaunchManager.class.getName();

    /**
     * Starts as the resource passed in, but action() replaces it with the linked resource when the
     * original is a LOB.
     */
    private TMResource resource_;

    
    /**
     * <code>action</code> launches the resource.
     * @see com.syrerio.tbsm.common.TMAsynchRequest#action()
     */
    public void action()
    {
        LALaunchTable     launchTable     = null;
        LALaunchController launchController = null;
        Exception           exception     = null;
        
        // Load the launch table.
        try
        {
          // If loading the table or building the controller throws IOException, the error is
          // recorded and handled here, and the null check below skips the launch entirely.
          launchTable = TMLaunchTable.getLaunchTable();
          // Initialize the launch controller.
          launchController = new LALaunchController(launchTable);
        }
        catch (IOException ioe)
        {
            setError(ioe);
            TMExceptionHandler.getDefaultHandler().
              handleException(ioe,
                              this.toString());
        }
        
        if ((launchController != null) && (launchTable != null))
        {
            if(Loggers.Trace.isLogging())
            {
                Loggers.Trace.text
                (
                    TMConstants.RAS_DEBUG1, 
                    CLASS_NAME, 
                    "action",
                    "action() menuItem: " + menuItem_
                );
            }
            
            try
            {
                // The LOB is swapped for its linked resource before setParser() runs, so method
                // and attribute fill-ins read the linked resource, not the LOB. When no link
                // exists, getLinkedResource() throws TMException, which is recorded below.
                if (getResource().isLOB())
                {
                    setResource(getLinkedResource());
                } // end if (this.getResource().isLOB())

              setParser();      // Parse the control id.
              
              // The attribute map always holds lower-cased names. It also carries the generated
              // tbsm_launchout_filename entry whenever the control id had at least one field after
              // the RDM.
              launchController.launch(getParser().getRDM(),
                                      getParser().getAttributesMap(),
                                      null,
                                      null);
            }
            catch (RemoteException re)
            {
              exception = re;
            }
            catch (TMException tme)
            {
              exception = tme;
            }
            catch (LATargetNameNotFoundException tae)
            {
              exception = tae;
            }
            catch (LAStartAppException tae)
            {
              exception = tae;
            }
            catch (LATargetInUseException tae)
            {
              exception = tae;
            }
            catch (LALaunchException tae)
            {
              exception = tae;
            }
            finally
            {
              // Only the exception types caught above reach this block. Anything else leaves it
              // with exception still null and is neither recorded by setError nor passed to the
              // handler.
              if (exception != null)
              {
                StringWriter  sw   = new StringWriter();
                PrintWriter   pw   = new PrintWriter(sw);
                StringBuffer  sbuf = new StringBuffer();
                
                TMExceptionHandler emh = TMExceptionHandler.getDefaultHandler();
                setError(exception);
                // For launcher exceptions, only the wrapped base exception's message and stack
                // trace are reported. With no base exception, the text is just this request's
                // toString().
                if (exception instanceof LALaunchException)
                {
                    Throwable baseExcept =
                        ((LALaunchException)exception).getBaseException();
                    if (baseExcept != null)
                    {
                        sbuf.append("\n");
                        sbuf.append(((LALaunchException)exception).
                                    getBaseException().getMessage());
                        sbuf.append("\n");
                        baseExcept.printStackTrace(pw);
                        sbuf.append(sw.toString());
                    } // end if (baseExcept != null);
                }
                else
                {
                    exception.printStackTrace(pw);
                    sbuf.append("\n");
                    sbuf.append(sw.toString());
                } // end if (exception instanceof LALaunchException)
                sbuf.append(this.toString());
              
                emh.handleException(exception, sbuf.toString());
              } // end if (exception != null)
            } // end finally
        } // end if ((launchController != null) && (launchTable != null))
    }
    
    /**
     * <P>Constructs a launch request.</P>
     * @param requestThreadUser the user of the request object
     * @param menuItem the menu item to be launched  
     * @param resource the resource to be launched 
     * @param component the component that generated the launch
     */
    public UILaunchManager(TMRequestThreadUser requestThreadUser,
                           TMMenuItem menuItem,                                
                           TMResource resource,                                
                           Component  component)
    {
        super(requestThreadUser);
        // Only the menu item is asserted. The resource is not checked here, but action()
        // dereferences it, so it must be non-null before the request runs.
        TMAssert.notNull(menuItem);
        menuItem_ = menuItem;
        resource_ = resource;
        component_ = component;
    }
    
    /**
     * <P>Returns the source component that generated this object
     * @return instance of Component
     */
    public Component getComponent()
    {
        return component_;
    }
    
    /**
     * <P>Returns the menu item of this object
     * @return instance of TMMenuItem
     */
    public TMMenuItem getMenuItem()
    {
        return menuItem_;
    }
    
    /**
     * <P>Returns the LaunchOutParameter object
     * @return instance of UILaunchOutParameters
     */
    private UILaunchOutParameters getParser()
    {
        return parser_;
    }
    
    /**
     * <P>Returns the resource associated with this object
     * @return TMResource instance of TMResource
     */
    public TMResource getResource()
    {
        return resource_;
    }
    
    /**
     * Helper method that retrieves the TBSM Resource Dependency Model name
     * for displaying in msgs.
     * Uses the name on the 1st token of the parser.
     * @return String - target resource name being launched into
     */
    public java.lang.String getTargetName()
    {
        // The parser is not set if the launch failed before parsing
        if (getParser() == null)
        {
            // Returns an empty string rather than null, because the value is inserted into
            // user-facing messages.
            return "";
        }
        // Use the target from the UILaunchOutParameters parser
        return getParser().getRDM();
    }
    
    private void setParser()
      throws TMException, RemoteException
    {
      // Retrieve the parameters from the menu item and pass them into the parser.
      String tempControlId = null;      // Orig temp ctrl id: menu control id value found in table - saved
      // Method fill-in is attempted only when the control id contains "%this."; otherwise the id
      // is copied unchanged.
      String processed1_ControlId = null; // Control id after method substitution
      String processed2_ControlId = null; // Final cntrlId after method and attribute substitution

      // Refresh attributes before filling in method and attribute values
      getResource().getAttributes().refresh();

      // Assumes the menu item always has a control id; indexOf is called on it directly.
      tempControlId = getMenuItem().getControlId();

      // Substitute method fill-ins
      if (tempControlId.indexOf("%this.") != -1)
      {
        processed1_ControlId = getMenuItem().fillinMethod(tempControlId, getResource());
      }
      else
      {
        processed1_ControlId = new String(tempControlId);
      }

      // Substitute attribute values
      processed2_ControlId = getMenuItem().fillinAttributeValue(processed1_ControlId,
                                                                getResource());

      // If processed2_ControlId is null or empty, trace processed1_ControlId.
      if (processed2_ControlId == null || processed2_ControlId.equals(""))
      {
        if (Loggers.Trace.isLogging())
        {
          Loggers.Trace.text(TMConstants.RAS_ERROR, CLASS_NAME,
                             "setParser ",
                             "processed2_ControlId is null or empty,\n"
                      + "  processed1_ControlId is " + processed1_ControlId);
        }
      }
      else  // Else note we are using the OUT parms (with processed2_ControlId)
      {
        // only output OUT params when we really get the control Id
        if (Loggers.Trace.isLogging())
        {
          Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME,
                             "setParser ",
                             "menuItem controlId is " + tempControlId);
        }
      }

      // A null or empty id is still handed to the parser, which then yields an empty RDM and an
      // empty attribute map.
      parser_ = new UILaunchOutParameters(processed2_ControlId);
    }
    
    /**
     * Gives string representation of this object. For debugging.
     * @return A String representation of this object.
     */
    public java.lang.String toString()
    {
        // This text is appended to launch error reports in action(), so every field is printed,
        // with null shown as the word null.
        StringBuffer sBuf = new StringBuffer("\n"); // Major divider for debugging
        
        
        sBuf.append(super.toString());
        sBuf.append("\n Component= ");
        sBuf.append('"');
        if (getComponent() != null)
        {
            sBuf.append(getComponent().toString());
        }
        else
        {
            sBuf.append("null");
        } // end if (getComponent() != null)
        sBuf.append('"');
        
        sBuf.append("\n TMMenuItem= ");
        sBuf.append('"');
        if (getMenuItem() != null)
        {
            sBuf.append(getMenuItem().toString());
        }
        else
        {
            sBuf.append("null");
        } // end if (getMenuItem() != null)
        sBuf.append('"');

        sBuf.append("\n Parser= ");
        sBuf.append('"');
        if (getParser() != null)
        {
            sBuf.append(getParser().toString());
        }
        else
        {
            sBuf.append("null");
        } // end if (getParser() != null)
        sBuf.append('"');

        sBuf.append("\n Resource= ");
        sBuf.append('"');
        if (getResource() != null)
        {
            sBuf.append(getResource().toString());
        }
        else
        {
            sBuf.append("null");
        } // end if (getResource() != null)
        sBuf.append('"');
        
        return sBuf.toString();
    }
    
      /**
       * Returns the Linked Resource for a LOB.
       * @return The LOB resource
       * @exception TMException If partial model does not have a linked resource
       * @exception RemoteException If RPC error
       */
      private TMResource getLinkedResource()
         throws TMException, RemoteException
      {
        TMResourceKey retrievedkey;
        TMResource returnTMResource = null;
        Collection linkedModels =
           TMServices.getServices().getDBAccess().
           getLinkedObjects("LOBL",
                            getResource().getCid(),
                            getResource().getId());

        if (linkedModels != null)
        {
          Iterator bmItr = linkedModels.iterator();

          // Only the first linked object the collection returns is used; any further links are
          // ignored.
          if (bmItr.hasNext())  // Take the first one
          {
            retrievedkey = (TMResourceKey)bmItr.next();
            returnTMResource = new TMResource(retrievedkey.getId(),
                                              retrievedkey.getCid());
          }
        }

        if(returnTMResource == null)
        {
          if (Loggers.Trace.isLogging())
          {
            Loggers.Trace.text(
              TMConstants.RAS_ERROR,
              CLASS_NAME,
              "getLinkedResource",
              this.toString());
          }

          // The same message key is the default text shown by UILaunchManagerUser when a launch
          // fails.
          throw new TMException("GTM0538E");
        }

       return returnTMResource;
     }

     /**
      * Changes the actual resource for this task resource.  This is used by
      * launch to replace a LOB with its linked resource.
      */
     private void setResource(TMResource targetResource)
     {
        resource_ = targetResource;
     }

    
    /**
     * <code>UILaunchOutParameters</code> is a class used to parse menu item
     * control ids which is then used by the launcher.
     */
    private class UILaunchOutParameters
    {
        private String rdmName_ = null ;
        private Hashtable attributesMap_ = new Hashtable();
        private String parameters_ = null ;
        
        /*
         * Private default constructor used to prevent objects from using it.
         */
        private UILaunchOutParameters()
        {
        }
        
        /**
         * <P>Parameterized constructor for internal use.
         * @param parameters the parameters of the Out menu item
         */
        public UILaunchOutParameters(String parameters)
        {
            // Order matters: parameters must be stored before setRDM() and setAttributesMap() read
            // them.
            this();
            setParameters(parameters);
            setRDM();
            setAttributesMap();
        }
        
        /**
         * <P>Sets the Out menu item parameters
         * @param parameters the parameters of the Out menu item
         */
        private void setParameters(String parameters)
        {
            parameters_ = parameters ;
        }

        /**
         * <P>Parses and sets the RDM to Launch Into  
         */
        private void setRDM()
        {
            if (getParameters() != null)
            {
                // StringTokenizer skips empty tokens. A leading comma, as in ",a=b", therefore
                // makes "a=b" the RDM name.
                StringTokenizer stringTokenizer = 
                    new StringTokenizer(getParameters(), ",");
                try
                {
                    if (stringTokenizer.hasMoreTokens())
                    {
                        rdmName_ = stringTokenizer.nextToken().trim();
                    }
                    else
                    {
                        rdmName_ = "";
                    }
                }
                catch (NoSuchElementException nse)
                {
                    rdmName_ = "";
                }
            }
            else
            {
                rdmName_ = "";
            }
        }


        /**
         * <P>Parses and sets the Attributes Map containing name value pairs
         */
        private void setAttributesMap()
        {
            if (getParameters() != null)
            {
                StringTokenizer stringTokenizer =
                new StringTokenizer(getParameters(), ",");
                
                StringTokenizer pairTokenizer = null ;
                
                // With only the RDM present, no pairs are read and no file name entry is added, so
                // the map stays empty.
                if (stringTokenizer.countTokens() > 1)
                {
                    try
                    {
                        // Note: we will ignore the RDM information
                        stringTokenizer.nextToken();  // ignore RDM parm
                        pairTokenizer = null ;
                        while (stringTokenizer.hasMoreTokens())
                        {
                            // Re-specifying "," keeps the same delimiter set. The "=" split
                            // happens on a separate tokenizer for each pair.
                            pairTokenizer = new StringTokenizer(
                            stringTokenizer.nextToken(","),"=");
                            // A pair must split into exactly two parts. "a=b=c", "a=" and "=b" are
                            // all silently dropped. A repeated name overwrites the earlier value.
                            if (pairTokenizer.countTokens() == 2)
                            {
                                // Names are trimmed and lower-cased; values are trimmed but keep
                                // their case.
                                getAttributesMap().put(
                                    pairTokenizer.nextToken().trim().toLowerCase(),
                                    pairTokenizer.nextToken().trim());
                            }
                        } // end while (stringTokenizer.hasMoreTokens())

                        // Added after the user pairs, so a tbsm_launchout_filename given in the
                        // control id is overwritten.
                        addLogfileName();  // Append launchout_filename param
                    } // end try
                    catch (NoSuchElementException nse)
                    {
                        if (Loggers.Trace.isLogging())
                        {
                          Loggers.Trace.text
                          (
                              TMConstants.RAS_ERROR,
                              CLASS_NAME,
                              nse.getMessage(),
                              "setAttributesMap StringTokenizer"
                          );

                        }

                        if (getAttributesMap() != null)
                        {
                            // On a tokenizing failure, any pairs already parsed are discarded so
                            // that the launch receives none.
                            getAttributesMap().clear();
                        }
                    } // end catch (NoSuchElementException nse)
                } // end if (stringTokenizer.countTokens() > 1)
            } // end if (getParameters() != null)
        } // end setAttributesMap()
        
        /**
         * @return String representation of parameters string
         */
        public String getParameters()
        {
            return parameters_ ;
        }
        
        /**
         * <P>Returns the name of the RDM to use for Launching
         * @return name of the RDM to launch into
         */
        public String getRDM()
        {
            return rdmName_;
        }
        
        /**
         * @return Hashtable containing parameter name/value pairs
         */
        public Map getAttributesMap()
        {
            return attributesMap_ ;
        }
        
        /**
         * @return UILaunchOutParameters String representation of object
         */
        public String toString()
        {
            StringBuffer sBuf = new StringBuffer();
            sBuf.append(super.toString());
            sBuf.append("\n Parameters= ");
            sBuf.append('"');
            sBuf.append(getParameters());
            sBuf.append('"');
            sBuf.append("\n RDM= ");
            sBuf.append('"');
            sBuf.append(getRDM());
            sBuf.append('"');
            sBuf.append("\n Map= ");
            sBuf.append(getAttributesMap().toString());
            return sBuf.toString();
        }
        
        /**
         *  Add a parameter (with generated filename) so that it can be 
         *  passed into the launch controller.  Note that
         *  getAttributesMap() cannot be null.
         */
        private void addLogfileName()
        {
          final String RESOURCEBUF_STRING = "TBSM_LaunchOut_";
          final String RESOURCEBUF_PARAMETER = "TBSM_LAUNCHOUT_FILENAME";
          Date now = new Date();

          // The name has one-second resolution. It looks like "TBSM_LaunchOut_" followed by
          // yyyyMMdd_HHmmss, so two launches in the same second get the same name.
          DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");

          StringBuffer sbfname = new StringBuffer(RESOURCEBUF_STRING);
          sbfname.append(dateFormat.format(now));

          // The key is lower-cased to match the lower-cased names stored for parsed pairs.
          getAttributesMap().put(RESOURCEBUF_PARAMETER.toLowerCase(),
                                 sbfname.toString());
        }
    } // end private class UILaunchOutParameters
} // end public class UILaunchManager extends TMAsynchRequest
