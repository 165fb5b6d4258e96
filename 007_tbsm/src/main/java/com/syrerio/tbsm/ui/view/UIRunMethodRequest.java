package com.syrerio.tbsm.ui.view;

import com.ibm.logging.IGate;
import com.syrerio.tbsm.common.TMAsynchRequest;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMIsLoggable;
import com.syrerio.tbsm.common.TMMethodResults;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.ui.dialogs.UIMessageBox;
import com.syrerio.tbsm.ui.external.IPsUIContext;

import java.util.StringTokenizer;

import javax.swing.SwingUtilities;

/**
 * Runs the specified method
 */
public class UIRunMethodRequest extends TMAsynchRequest implements TMConstants
{
  private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\n(C) Copyright Example Corp.  All rights reserved.\n\n";
  private static final String CLASS_NAME=UIRunMethodRequest.class.getName();

  TMResource fResource = null;
  String fMethodName = null;
  IPsUIContext fContext = null;
  Object[] fParms = null;
  // Method name prefix that gets a default parameter of 1 when no parameters are given;
  // matched with startsWith.
  public static final String CONTROLID_SENDMVSREGISTEROBJECTS = "SendMVSRegisterObjects";
  
  public UIRunMethodRequest(IPsUIContext ctx, TMResource resource, String methodName, Object[] parms)
  {
    super(null);
    fContext = ctx;
    fResource = resource;
    fMethodName = methodName;
    fParms = parms;
    // The method string is parsed only when no array is given. A supplied array, even an empty
    // one, is used as is, and the name is kept whole.
    if (fParms == null)
     parseMethodParameters();
  }

  public void action()
  {
    if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG1))
    {
      StringBuffer logStr = new StringBuffer(" parms: ");
      if (fParms != null)
      {
        for (int i = 0; i < fParms.length; i++)
        {
          logStr.append(i).append("=").append(fParms[i]).append(" ");
        }
      }
      Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "action",
                         "action() method=" + fMethodName + logStr.toString() +
                         " resource: " + fResource);
    }

    try
    {
      // Any exception, including one from a null resource, is recorded through setError.
      TMMethodResults results = TMServices.getServices().getDBAccess().invokeMethod(fMethodName, fResource.getKey(), fParms);
      if (results.getError() != null)
        setError(results.getError());
    }
    catch (Exception e)
    {
      setError(e);
    }

    if (getError() != null)
    {
      if (((IGate) Loggers.Trace).isLogging())
      {
        Loggers.Trace.text(TMConstants.RAS_ERROR, CLASS_NAME, "action",
                           "Error running " + fMethodName + "  resource: " + fResource +" :" +
                           getError().getLocalizedMessage());
      }

      // The error dialog is queued on the event dispatch thread, because Swing components must be
      // used there.
      SwingUtilities.invokeLater(new Runnable()
      {
        public void run()
        {
          UIMessageBox.presentExceptionMessage(fContext, getError());
        }
      });
    }
  }

  /**
   * If the method includes calling parms, then extract from the method and
   * parse out the parms, and seperate the method name.
   */
  protected void parseMethodParameters()
  {
    /* Format:  methodName [parm1[,parm2[,...]]]
     *          parms are separated by spaces or commas.
     *          parmi = Value | Name=IntegerValue | Name=null | Name=StringValue
     *          A StringValue may be enclosed in single quotes, which are removed.
     *          A parm without '=' is passed on as a string.
     */

    String fullMethodName = fMethodName.trim();
    // After trim a space cannot be at index 0. Without a space the whole string is the method
    // name.
    int argIndex = fullMethodName.indexOf(" ");   // see if there are any parms?
    if (argIndex > 0)
    {
      fMethodName = fullMethodName.substring(0, argIndex);  // strip out the method name
      String parms = fullMethodName.substring(argIndex+1); // strip out the parms
      // For example, "doIt a=5,b='abc' c=null d" becomes method "doIt" with parms [5, "abc", null,
      // "d"]. Names before '=' are discarded, so only position counts.
      StringTokenizer st = new StringTokenizer(parms, " ,");
      int tokenCt = st.countTokens();
      Object[] parmVal = new Object[tokenCt];
      String tok;
      for (int j=0; j< tokenCt; j++)
      {
        tok = st.nextToken();
        // A bare token such as "5" stays a String; only a value after '=' can become an Integer.
        argIndex = tok.indexOf("=");   // if an = then it specified a value
        if (argIndex >= 0)
        {
          try
          {
            // "a=" gives an empty string, since the empty text fails Integer parsing.
            Integer i = new Integer(tok.substring(argIndex+1));
            parmVal[j] = i;
          }
          catch (NumberFormatException nfe)
          {
            // value was not an integer, must be string or NULL
            String parmValue = tok.substring(argIndex+1);
            if (parmValue.toLowerCase().equals("null"))
              parmVal[j] = null;
            else
            {
              // remove quote chars surrounding parm value if any
              if (parmValue.length() > 1 && parmValue.charAt(0) == '\'' && parmValue.charAt(parmValue.length()-1) == '\'')
                parmValue = parmValue.substring(1, parmValue.length()-1);
              parmVal[j] = parmValue;
            }
          }
        }
        else  // no '='
          parmVal[j]=tok;
      }
      fParms = parmVal;
    }

    // If no parms extracted and the name of the method is SendMVSRegisterObjects then
    // add in a passed in parm value of 1.
    if (fParms == null && fMethodName.startsWith(CONTROLID_SENDMVSREGISTEROBJECTS) )
      fParms = new Object[]{new Integer(1)};
  }
}
