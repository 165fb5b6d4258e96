/*
 * Turns a comma-separated launch string of NAME=value pairs into a map keyed by upper-cased name,
 * once, in the constructor. The getters for display name, class, view type class and instance
 * identifier each derive their field from that map on first call and cache it. They throw
 * TMException with a message code when a required argument is missing or malformed. A static table
 * built from TMLaunchConstants.VIEW_TYPES translates view type codes to class names, both for the
 * VIEWTYPE argument and for the static getViewTypeName lookup.
 */
package com.syrerio.tbsm.ui.launch;

import com.ibm.logging.IGate;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMLaunchConstants;
import com.syrerio.tbsm.common.TMViewColumnNames;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.launcher.LAConstants;

import java.util.Map;
import java.util.StringTokenizer;

/**
 * Logical model
 * - obtain useful name/value pairs from a passed in string
 *   - Inputs are like:
 *      item1=x, item2=y, item3=z
 *      $DISPLAY=:0.0, CNAME=BSMViewInstance, VIEWTYPE=BusinessImpact, ATTRIBUTE=( ;NAME;=;SampleView;)
 *   - return result for querying
 */
public class UILaunchInParamHandler implements TMLaunchConstants, LAConstants, TMConstants, TMViewColumnNames, MessageConstants {
  private static final String CLASS_NAME = UILaunchInParamHandler.class.getName();

	/** Map containing viewtype alphanumeric strings mapped to view type class names */
  private static final Map VIEW_TYPES_MAP = new java.util.Hashtable();
  
  /**
   * Raw launch string, kept for toString and for the VIEWTYPE error text.
   */
  String parameters_ = null;

  String displayName_ = null;

  String tbsmClass_ = null;

  /**
   * Keys are upper-cased argument names; values keep their case and are trimmed.
   */
  Map argumentMap_ = new java.util.Hashtable();

  //theViewTypeClass has to be a class name
  String theViewTypeClass_ = null;

  /**
   * Column name, value and match mode in that order, filled by setInstanceIdentifier.
   */
  String[] instanceIdentifier_ = new String[3];

  //no-arg constructor not allowed
  private UILaunchInParamHandler() {}

  public UILaunchInParamHandler(String parms) {
    this();
    parameters_ = parms;
    parseParameters();
  }

	static {
  		// Row column 0 is the code and column 1 the class name; lookups upper-case the code first,
  		// so only upper-case codes in the table can match.
  		for(int i = 0; i < TMLaunchConstants.VIEW_TYPES.length; i++) {
  			VIEW_TYPES_MAP.put(TMLaunchConstants.VIEW_TYPES[i][0], TMLaunchConstants.VIEW_TYPES[i][1]);
  		}
  }
  
  private Map getArgumentMap() { return argumentMap_;}

  /**
   * Takes the text between the last ';' and the last ')': for (NAME;Sample;exact) the last ';' is
   * at 12 and ')' at 18, giving exact.
   */
  private String getColMatch(String str) throws TMException {
    int colon = str.lastIndexOf(";");
    int close = str.lastIndexOf(')');

    boolean failure = colon < 4 | close < 8;
    if (failure) {
      throwTMException("GTMJC0552E", "ATTRIBUTE " + str);
    }
    return str.substring(colon+1, close).trim();
  }

  /**
   * Takes the text after the leading character up to the first ';', so (NAME;Sample;exact) gives
   * NAME; a first ';' before index 2 means an empty name and fails.
   */
  private String getColName(String str) throws TMException {
    int start = 0;
    int colon = str.indexOf(";");

    if (colon < 2) {
      throwTMException("GTMJC0552E", "ATTRIBUTE " + str);
    }

    return str.substring(1, colon).trim();
  }

  /**
   * Takes the text between the first and last ';', so (NAME;Sample;exact) gives Sample.
   */
  private String getColValue(String str) throws TMException {
    int colon1 = str.indexOf(";");
    int colon2 = str.lastIndexOf(";");

    boolean failure = colon1 < 2 | colon2 < 4;
    if (failure) {
      throwTMException("GTMJC0552E", "ATTRIBUTE " + str);
    }
    return str.substring(colon1+1, colon2).trim();
  }
  
  public String getDisplayName() throws TMException {
    if (displayName_ == null) {
      setDisplayName();
    }
    return displayName_;
  }
  
  /**
   * Fills the array while any slot is still null, so after a failed parse the next call tries
   * again; the caller gets the field itself, not a copy.
   */
  public String[] getInstanceIdentifier() throws TMException {
    if (   instanceIdentifier_[0] == null 
        || instanceIdentifier_[1] == null 
        || instanceIdentifier_[2] == null) {
      setInstanceIdentifier();
    }
    return instanceIdentifier_;
  }
  
  public String getParameters() { return parameters_;}
  
  public String getTBSMClass() throws TMException{ 
    if (tbsmClass_ == null) {
      setTBSMClass();
    }
    return tbsmClass_;
  }
  
  public String getViewTypeClass() throws TMException { 
    if (theViewTypeClass_ == null) setViewTypeClass();
    return theViewTypeClass_;
  }
  
  /**
   * Obtain the mapped value for alphanum view constants
   * @return the mapped view type value if found, otherwise null 
   * @param viewConstant for name required
   */
  public static final String getViewTypeName(String viewConstant) {
    String viewName = null;
    // Upper-casing lets codes match in any case; an unknown or null code gives null.
    if (viewConstant != null) viewName = (String)getViewTypes().get(viewConstant.toUpperCase()); 
    return viewName;
  }
  
  /** 
  * Return the Map that defines the viewtypes.
  */
  private static final Map getViewTypes() {
  return VIEW_TYPES_MAP;
  }

  private void parseParameters() {

    String name= null,
           value= null;
    StringTokenizer st = null;
    StringTokenizer nvToken = null;

    if (this.getParameters() != null) {

      try {

        //Protocol launch parameter strings use commas
        st = new StringTokenizer(this.getParameters(), ",");
        // Every comma splits, so no value can contain a comma.
        while(st.hasMoreTokens()) {
          
          // Reading the rest with nextToken("") keeps later '=' signs in the value:
          // ATTRIBUTE=(a=b) leaves =(a=b), and substring(1) drops the separator to give (a=b).
          nvToken = new StringTokenizer(st.nextToken().trim(), "=");

          // A bare name or name= yields one token, so that pair is traced and skipped while
          // parsing continues.
          if (nvToken.countTokens() >= 2){
            name = nvToken.nextToken().trim();
            value = nvToken.nextToken("").substring(1).trim();

            // A repeated name replaces the earlier value.
            getArgumentMap().put(name.toUpperCase(), value); // parm names are always uppercase
          }
          else {
            if (((IGate) Loggers.Trace).isLogging()) Loggers.Trace.text( TMConstants.RAS_ERROR, CLASS_NAME, "parseParameters", "Malformed name value pair StringTokenizer " + nvToken);
          }
        }
      } catch(java.util.NoSuchElementException e) {
			// A tokenizer failure ends parsing, but pairs already stored stay in the map.
			if (((IGate) Loggers.Trace).isLogging()) Loggers.Trace.text( TMConstants.RAS_ERROR, CLASS_NAME, "parseParameters", "StringTokenizer error " + e.getMessage());

      }
    }

  }

  private void setDisplayName() throws TMException {
    // Where the path separator is '/', the launch must supply $DISPLAY; otherwise the fixed
    // UILaunchInProcessor.DISPLAYNAME is used.
    if (java.io.File.separatorChar == '/') { //if unix

        displayName_ = (String) getArgumentMap().get("$DISPLAY");

        if (displayName_ == null) {
          throwTMException("GTMJC0551E", "$DISPLAY");
        }
  
    }
    else {
      displayName_ = UILaunchInProcessor.DISPLAYNAME;
    }

  }
  
  private void setInstanceIdentifier() throws TMException {

    String id = null; 
    String attribute = null;

		id = (String) getArgumentMap().get("ID");

		// ID takes precedence: ID=42 gives {id, 42, exact} and any ATTRIBUTE is ignored.
		if (id != null) {
			this.instanceIdentifier_[0] = "id";
			this.instanceIdentifier_[1] = id;//pass it directly
			this.instanceIdentifier_[2] = "exact";
		}
		else {
  
			attribute = (String) getArgumentMap().get("ATTRIBUTE");

      if (attribute != null) {
  
        // ATTRIBUTE=(NAME;Sample;exact) gives {NAME, Sample, exact}; a malformed value throws
        // GTMJC0552E, possibly after earlier slots are already set.
        this.instanceIdentifier_[0] = getColName(attribute);
        this.instanceIdentifier_[1] = getColValue(attribute);
        this.instanceIdentifier_[2] = getColMatch(attribute);
  
      }
      else {
        throwTMException("GTMJC0551E", "ID ATTRIBUTE");
  
      }

		}

	}
   

  private void setTBSMClass() throws TMException {

    //Manage the class name input parameter 
    //  the class id takes precedence over the class name
    tbsmClass_ = (String) getArgumentMap().get("CID");

    if (tbsmClass_ == null) {

      tbsmClass_ = (String) getArgumentMap().get("CNAME");

      if (tbsmClass_ == null) {
        throwTMException("GTMJC0551E", "CID CNAME");
      }
    }

  }
  
  private void setViewTypeClass() throws TMException {
  
    String viewType = null;

    if (theViewTypeClass_ == null) {
      viewType = (String) getArgumentMap().get("VIEWTYPE");
  
      // A missing VIEWTYPE falls back to the BUSINESSIMPACT entry, while an unknown code is an
      // error that quotes the whole launch string.
      if (viewType == null) {
        
        theViewTypeClass_ = (String) this.getViewTypes().get("BUSINESSIMPACT");

      }
      else {
        String aClassName = (String) this.getViewTypes().get(viewType.toUpperCase());
        
        if (aClassName == null) {
          throwTMException("GTMJC0552E",
             "VIEWTYPE " + viewType + " " + this.getParameters());
        }
        else {
          theViewTypeClass_ = aClassName;
        }
  
      } //end else
  
    } //end if
  
  }

  /**
   * Always throws, so statements after a call run only when the check before it passed.
   */
  private void throwTMException(String errConst, String arg) throws TMException {

    throw new TMException(errConst, arg);
    
  }

	public String toString() {

    // The lazily filled fields print as null until their getters have run.
    StringBuffer buffer = new StringBuffer();
    
    //SuperClass
    buffer.append(super.toString());
    //ViewTypes 
    buffer.append("\n ViewTypes= "); 
    buffer.append('"');
    if (this.getViewTypes() != null) buffer.append(this.getViewTypes().toString());
    else buffer.append("null");
    buffer.append('"');
    
    //Parameters
    buffer.append("\n Parameters= "); 
    buffer.append('"');
    if (this.getParameters() != null) buffer.append(this.getParameters().toString());
    else buffer.append("null");
    buffer.append('"');
    
    //ArgumentMap
    buffer.append("\n Arguement Map= "); 
    buffer.append('"');
    if (this.getArgumentMap() != null) buffer.append(this.getArgumentMap().toString());
    else buffer.append("null");
    buffer.append('"');
    
    //theViewTypeClass
    buffer.append("\n theViewTypeClass= "); 
    buffer.append('"');
    if (theViewTypeClass_ != null) buffer.append(theViewTypeClass_.toString());
    else buffer.append("null");
    buffer.append('"');
    
    //displayName
    buffer.append("\n displayName= "); 
    buffer.append('"');
    if (displayName_ != null) buffer.append(displayName_.toString());
    else buffer.append("null");
    buffer.append('"');
    
    //instanceIdentifier
    buffer.append("\n instanceIdentifier= "); 
    buffer.append('"');
    if (instanceIdentifier_ != null) buffer.append(instanceIdentifier_.toString());
    else buffer.append("null");
    buffer.append('"');
    
    //tbsmClass
    buffer.append("\n tbsmClass= "); 
    buffer.append('"');
    if (tbsmClass_ != null) buffer.append(tbsmClass_.toString());
    else buffer.append("null");
    buffer.append('"');
              
    return buffer.toString();
	}     

}
