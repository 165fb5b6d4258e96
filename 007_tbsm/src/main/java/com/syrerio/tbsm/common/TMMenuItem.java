package com.syrerio.tbsm.common;

import com.ibm.logging.IGate;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.StringTokenizer;

/**
 *  Represents a menu item for the context menu.
 */
public class TMMenuItem implements Serializable, Comparable, Cloneable, 
                                   TMConstants, TMLaunchConstants
{

  private static final String COPYRIGHT =
    "\n\nLicensed Materials - Property of Example Vendor\n"
    + "5724-C51\n"
    + "(C) Copyright by Example Vendor 2001, 2003.  All rights reserved.\n\n"
    + "US Government Users Restricted Rights - Use, duplication, or\n"
    + "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

  private static final String CLASS_NAME = TMMenuItem.class.getName();

  // This uid must match from release to release to maintain backward
  // compatibility of stored menu item.
  static final long serialVersionUID = -9191439264558794066L;

  private String fobj_cid;
  private String fname;
  private int fid;
  /**
   * The menu order determines the position of the item in the parent menu.
   */
  private int fitem_order;
  /**
   * The menu label is the text that this menu item actually displays.
   */
  private String flabel;
  private int fparent_id;

  /**
   * The control id identifies what this menu item actually does.
   */
  private String fcontrol_id;

  /**
   * Used to keep track if an item is supported
   */
  private boolean fsupported = true;

  private String fsecurity;
  private int foverride_id;
  private int fflags;

  /**
   * The mnemonic character allows the menu item to be accessed via the keyboard.
   */
  private char fMnemonic = '\0';

  /**
   * The accelerator string specifies a keyboard accelerator for this menu item.
   */
  private String fAccelerator = null;
  /**
   * Not serialized. getTokenizedControlId rebuilds it on its first call after deserialization.
   */
  private transient String[] fTokenizedControlId = null;

  /**
   * This item results in a separator being inserted at its position in the menu.
   */
  static public final int MI_SEPARATOR = 0x0001;
  /**
   * The control id should be launched via the OS as a command line.
   */
  static public final int MI_COMMANDLINE = 0x0002;
  /**
   * This is a menu command that should cause a dialog to be displayed.
   */
  static public final int MI_DIALOGBOX = 0x0004;
  /**
   * This menu item brings up a sub-menu. If this flag is set, ControlID
   * contains the menu_name of the sub-menu in the menu config file.
   */
  static public final int MI_SUBMENU = 0x0008;
  /**
   * The control id should be launch by the GUI client when the menu item is selected.
   */
  static public final int MI_BUILTINONITEMSELECT = 0x0010;
  /**
   * The control id should be launch by the GUI client when the menu is created.
   */
  static public final int MI_BUILTINONMENUCREATE = 0x0020;
  /**
   * This menu item should be disabled if the user security check fails on this 
   * resource for this method.  Use this flag to dynamically update menu items
   * by enabling/disabling them based on security.
   */
  static public final int MI_DISABLEONSECURITYFAIL = 0x0040;
  /**
   * Eliminate overriden menu item if present.
   */
  static public final int MI_ELIMINATEOVERRIDE = 0x0080;
  /**
   * Show the specified URL as a Document in the GUI client.
   * The ControlId can contain variable tokens.
   */
  static public final int MI_URL = 0x0100;
  /**
   * This item should invoke TMShellIInfo.invokeMethod().
   * The methold must not require any arguments.
   * The ControlId will contain the method-signature.
   */
  static public final int MI_INVOKEMETHODINVIEW = 0x0200;
  /**
   * If this flag is set, Control ID points to an Active/X control.
   */
  static public final int MI_ACTIVEXCONTROL = 0x0400;
  /**
   * This item selects the menu item to show the HyperView for a resource.
   * ControlId can be "metastatus" or "base".
   */
  static public final int MI_HYPERVIEW = 0x0800;
  /**
   * This item should invoke TMShellIInfo.invokeMethod().
   * The TMShellIInfo implementation will ensure that the method
   * invocation has arguments that are necessary.
   * The ControlId will contain the method-signature.
   */
  static public final int MI_INVOKEMETHOD = 0x1000;
  /**
   * This flag indicates that the menu item is visible only if the control id
   * is known to TMShell as a valid attribute name, script, or configured
   * launch.  The control id can be an attribute name if the method is being
   * invoked on the attribute's name row. This flag must be used on the item
   * that will be used in multiple resource-type contexts. 
   */
  static public final int MI_DISABLEIFNOTEXIST = 0x2000;
  /**
   * This item selects the menu item to show the graphical view for a resource.
   */
  static public final int MI_GRAPHVIEW = 0x4000;
  /**
   * This item will be visible only on the menu bar and should be
   * asynchronously loaded on menu creation.
   */
  static public final int MI_MENUBARONLY = 0x8000;

  /**
   * This item should invoke TMShellIInfo.invokeMethod().
   * The TMShellIInfo implementation will ensure that the method
   * invocation has arguments that are necessary.
   * The ControlId will contain the method-signature.
   */
  static public final int MI_INVOKEMETHODINTEXTVIEW = 0x10000;
  /**
   * This menu item is an application launch definition.
   */
  static public final int MI_APPLAUNCH = 0x20000;

  /**
   * Make this menu item be displayed for only the originating resource
   * that was right-clicked to bring up the context menu.
   */
  static public final int MI_VISIBLESELF = 0x10000000;
  /**
   * Make this menu item be displayed for only the aggregated/parent 
   * resource in the selected link context menu.
   */
  static public final int MI_VISIBLEAGGREGATE = 0x20000000;
  /**
   * Make this menu item be displayed for only the left/right link 
   * resource in the selected link context menu.
   */
  static public final int MI_VISIBLELINK = 0x40000000;
  /**
   * Make this menu item be displayed for all valid resources in the selected
   * group of resources from a view.
   */
  static public final int MI_VISIBLEALL = 
    (MI_VISIBLESELF | MI_VISIBLEAGGREGATE | MI_VISIBLELINK);

  public static final String SECURITY_NONE = "";
  public static final String SECURITY_DOCUMENT_NEW = "document_new";
  public static final String SECURITY_DOCUMENT_OPEN = "document_open";
  public static final String SECURITY_DOCUMENT_PRINT = "document_print";
  public static final String SECURITY_FTP_SETTINGS_MODIFY = "ftp_settings_modify";
  public static final String SECURITY_MAIL_EXEC = "mail_exec";
  public static final String SECURITY_OBJECT_CREATE = "object_create";
  public static final String SECURITY_OBJECT_DELETE = "object_delete";
  public static final String SECURITY_OBJECT_MANAGE = "object_manage";
  public static final String SECURITY_OBJECT_RENAME = "object_rename";
  public static final String SECURITY_RECENTFILE_VIEW = "recentfile_view";

  public static final String CONTROLID_ADDCHILDOBJTYPES = "AddChildObjTypes";
  /**
   * Comma plus the whitespace characters. Runs of separators yield no empty tokens.
   */
  public static final String CONTROLID_TOKENSEPARATORS = ",\t\n\r\f ";

  /**
   * protected TMMenuItem - protected constructor.
   */
  protected TMMenuItem()
  {
    super();
  }

  /**
   * final String getObjCid - 
   *  @return the value of the fobj_cid member.
   */
  final public String getObjCid()
  {
    return fobj_cid;
  }

  /**
   * final protected void setObjCid - Use protected setter to enforce immutability
   *  @param ObjCid - parameter to set to the fobj_cid member.
   */
  final protected void setObjCid(String ObjCid)
  {
    fobj_cid = ObjCid;
  }

  /**
   * final String getName - 
   *  @return the value of the fname member.
   */
  final public String getName()
  {
    return fname;
  }

  /**
   * protected void setName - Use protected setter to enforce immutability
   *  @param name - parameter to set to the fname member.
   */
  final protected void setName(String name)
  {
    fname = name;
  }

  /**
   * final int getId - 
   *  @return the value of the fid member.
   */
  final public int getId()
  {
    return fid;
  }

  /**
   * final protected void setId - Use protected setter to enforce immutability
   *  @param id - parameter to set to the fid member.
   */
  final protected void setId(int id)
  {
    fid = id;
  }

  /**
   * final int getItemOrder - 
   *  @return the value of the fitem_order member.
   */
  final public int getItemOrder()
  {
    return fitem_order;
  }

  /**
   * final protected void setItemOrder - Use protected setter to enforce immutability
   *  @param itemOrder - parameter to set to the fitem_order member.
   */
  final protected void setItemOrder(int itemOrder)
  {
    fitem_order = itemOrder;
  }

  /**
   * final String getLabel - 
   *  @return the value of the flabel member.
   */
  final public String getLabel()
  {
    return flabel;
  }

  /**
   * final void setLabel - 
   *  @param label - parameter to set to the flabel member.
   */
  final public void setLabel(String label)
  {
    flabel = label;
  }

  /**
   * final int getParentId - 
   *  @return the value of the fparent_id member.
   */
  final public int getParentId()
  {
    return fparent_id;
  }

  /**
   * final protected void setParentId - Use protected setter to enforce immutability
   *  @param parentId - parameter to set to the fparent_id member.
   */
  final protected void setParentId(int parentId)
  {
    fparent_id = parentId;
  }

  /**
   * final String getControlId - 
   *  @return the value of the fcontrol_id member.
   */
  final public String getControlId()
  {
    return fcontrol_id;
  }

  /**
   * Splits the control id on CONTROLID_TOKENSEPARATORS and keeps the result for later calls. "a,
   * b,,c" gives a, b and c. A null control id gives an empty array, never null.
   */
  public String[] getTokenizedControlId()
  {
    if (null == fTokenizedControlId)
    {
      //  handle case of unset control id
      if (getControlId() != null)
      {
        //  break control id on each separator character
        StringTokenizer st =
          new StringTokenizer(getControlId(), CONTROLID_TOKENSEPARATORS);

        //  allocate space for tokens and get tokens into array
        fTokenizedControlId = new String[st.countTokens()];
        // The array is sized from countTokens before any token is read, so the loop consumes
        // exactly that many tokens.
        for (int i = 0; i < fTokenizedControlId.length; ++i)
        {
          fTokenizedControlId[i] = st.nextToken();
        }
      }
      else
      {
        //  for null control id, just return an empty array
        fTokenizedControlId = new String[0];
      }
    }
    return fTokenizedControlId;
  }

  /**
   * final protected void setControlId - Use protected setter to enforce immutability
   *  @param controlId - parameter to set to the fcontrol_id member.
   */
  final protected void setControlId(String controlId)
  {
    fcontrol_id = controlId;
  }

  /**
   * final String getSecurity - 
   *  @return the value of the fsecurity member.
   */
  final public String getSecurity()
  {
    return fsecurity;
  }

  /**
   * final protected void setSecurity - 
   *  @param security - parameter to set to the fsecurity member.
   */
  final protected void setSecurity(String security)
  {
    fsecurity = security;
  }

  /**
   * final int getOverrideId - 
   *  @return the value of the foverride_id member.
   */
  final public int getOverrideId()
  {
    return foverride_id;
  }

  /**
   * final protected void setOverrideId - Use protected setter to enforce immutability
   *  @param overrideId - parameter to set to the foverride_id member.
   */
  final protected void setOverrideId(int overrideId)
  {
    foverride_id = overrideId;
  }

  /**
   * final char getMnemonic - 
   *  @return the value of the fMnemonic member.
   */
  final public char getMnemonic()
  {
    return fMnemonic;
  }

  /**
   * final public void setMnemonic - Use public setter to enforce mutability 
   *  @param mnemonic - parameter to set to the fMnemonic member.
   */
  final public void setMnemonic(char mnemonic)
  {
    fMnemonic = mnemonic;
  }

  /**
   * final public String getAccelerator - 
   *  @return the value of the fAccelerator member.
   */
  final public String getAccelerator()
  {
    return fAccelerator;
  }

  /**
   * final public void setAccelerator - Use public setter to enforce mutability 
   * @param newAccelerator - parameter to set to the fAccelerator member.
   */
  final public void setAccelerator(String newAccelerator)
  {
    fAccelerator = newAccelerator;
  }

  /**
   * final boolean isSupported - Verify whether this menu item is supported
   * in the currently running version of TMShell.
   */
  final public boolean isSupported()
  {
    return fsupported;
  }

  /**
   * final public void setSupported - Use public setter to enforce mutability 
   *  @param supported - parameter to set to the fsupported member.
   */
  final public void setSupported(boolean supported)
  {
    fsupported = supported;
  }

  /**
   * final int getFlags - 
   *  @return the value of the fflags member.
   */
  final public int getFlags()
  {
    return fflags;
  }

  /**
   * final protected void setFlags - Use protected setter to enforce immutability
   *  @param flags - parameter to set to the fflags member.
   */
  final protected void setFlags(int flags)
  {
    fflags = flags;
  }

  /**
   * boolean isSeparator - 
   *  @return true if this is a separator in the menu
   */
  public boolean isSeparator()
  {
    return ( (getFlags() & MI_SEPARATOR) != 0);
  }

  /**
   * boolean isSubmenu - 
   *  @return true if this item references a submenu
   */
  public boolean isSubmenu()
  {
    return ( (getFlags() & MI_SUBMENU) != 0);
  }

  /** 
   * boolean isShowDocument - 
   *  @return true if this item references a document that should be shown.
   */
  public boolean isShowDocument()
  {
    return ( (getFlags() & MI_URL) != 0);
  }

  /**
   * boolean isClientAction - 
   *  @return true if this item is a built-in item select or Active/X control item.
   */
  public boolean isClientAction()
  {
    // True if either bit is set.
    return ( (getFlags() & (MI_BUILTINONITEMSELECT | MI_ACTIVEXCONTROL)) != 0);
  }

  public boolean isMenuBarOnly()
  {
    return ( (getFlags() & MI_MENUBARONLY) != 0);
  }

  public boolean isTMMethod()
  {
    return ( (getFlags() & MI_INVOKEMETHOD) != 0);
  }

  public boolean isTMMethodInView()
  {
    // HyperView items count as in-view method invocations too.
    return ( (getFlags() & (MI_INVOKEMETHODINVIEW | MI_HYPERVIEW)) != 0);
  }

  public boolean isTMMethodInTextView()
  {
    return ( (getFlags() & MI_INVOKEMETHODINTEXTVIEW) != 0);
  }

  public boolean isDialog()
  {
    return ( (getFlags() & MI_DIALOGBOX) != 0);
  }

  /*
   * boolean isOperationalTask - 
   * @return true if this menu item is an operation task
   */
  public boolean isOperationalTask()
  {
    // Operational tasks are exactly the items flagged MI_INVOKEMETHODINTEXTVIEW.
    return isTMMethodInTextView();
  }

  /**
   * Needs a non-null security string. True when it is empty or only whitespace.
   */
  public boolean isOperationalTaskValidForOperator()
  {
    // returns true if no security string is set on this item
    return (getSecurity().trim() == null
    || getSecurity().trim().length() == 0);
  }

  /**
   * toString - 
   *  @return a string representation of this menu item
   */
  public String toString()
  {
    StringBuffer sb = new StringBuffer();
    // Flags are printed in hex, so a submenu that is also a URL item prints flags:108.
    sb.append(getName()).append(" [id:").append(getId()).append(" flags:").append(
      Integer.toHexString(getFlags())).append("]");
    return sb.toString();
  }

  /**
   * equals - 
   *  @return true if the objects are both TMMenuItem and have the
   * same id
   */
  public boolean equals(Object o)
  {
    // Only the id is compared. Name, label and flags play no part.
    return ( (o instanceof TMMenuItem)
    && ( ( (TMMenuItem) o).getId() == this.getId()));

  }

  /**
   * hashCode - 
   *  @return a hash code based on the id, consistent with equals
   */
  public int hashCode()
  {
    return getId();
  }

  /**
   * TMMenuItem also defines a "natural ordering" of menu items by
   * descending id.
   */
  public int compareTo(Object obj)
  {
    TMMenuItem other = (TMMenuItem) obj;
    // Negative when this id is larger, so higher ids sort first. Ids 5 and 3 give 3 - 5 = -2,
    // placing 5 before 3.
    return other.getId() - this.getId();
  }

  public boolean isBuiltInOnMenuCreate()
  {
    boolean bisBuiltInOnMenuCreate = 
      ( (getFlags() & MI_BUILTINONMENUCREATE) != 0);
    return bisBuiltInOnMenuCreate;
  }

  /**
   * boolean isLaunch - Return true if this MenuItem represents a launch.
   */
  public boolean isLaunch()
  {
    return ( (getFlags() & MI_APPLAUNCH) != 0);
  }

  /**
   * the method fills in the '%attributeName%' string with attribute value of the
   * resource.
   * 
   *  @param resource 
   *  @param controlId The ctrl id string is in the format 'nn%attribute1%nn%attribute2%nn'; 
   *  @return the return string is in the format 'nnABCnnDDDnn', where ABC is the value of attribute1
   * and DDD is the value of the attribute2;
   *  the tokens CNO, CNAME, KEY, PARENTNAME, PARENTCID and PARENTID are resolved
   *  from the resource and its parent; other tokens are looked up as attribute
   *  columns in TMViewColumnNames. '%%' yields '%'; a token that cannot be
   *  resolved is left as '%attributeName%'.
   */
  public String fillinAttributeValue(String controlId, TMResource resource)
  {
    //  verify the caller is being nice and then just do it
    TMAssert.notNull(resource);
    TMAssert.notNull(controlId);
    //
    //  the return string
    StringBuffer sb = new StringBuffer();
    //
    //  the orginal attribute token value
    StringBuffer attributeBuff = new StringBuffer("C_");
    //
    //  the attribute value
    String attributeValue = null;
    //
    //  the attribute name
    String attributeName = null;
    //
    // the name of the column
    String columnName = null;
    //
    //  the index just past the last processed '%' character
    int posRightPercent = 0;
    //
    //  the index within the control id string of the last token 
    int lastControlIdIndex =
      controlId.indexOf('%', posRightPercent);

    // These two indexes mark the opening and closing '%' of the current token. The loop runs only
    // while both exist, so a lone trailing '%' is never a token and stays as text. With cno 42,
    // "run %cno% now" becomes "run 42 now", and "50%% off" becomes "50% off".
    int nextControlIdIndex =
      controlId.indexOf('%', lastControlIdIndex + 1);

    //  refresh the resource attributes
    resource.getAttributes().refresh();

    //  lastControlIdIndex >=0 && nextControlIdIndex >=0
    while ( (lastControlIdIndex >= 0) && (nextControlIdIndex >= 0))
    {
      //  first copy the substring
      sb.append(controlId.substring(posRightPercent, lastControlIdIndex));
      //
      //  two adjacent percent signs
      if (nextControlIdIndex - lastControlIdIndex == 1)
      {
        //  value is just percent sign
        attributeValue = "%";
      }
      else
      {
        //  value is a token
        //  shift the position to get rid of the leading '%' character.
        attributeName = controlId.substring(lastControlIdIndex + 1, nextControlIdIndex);
        //
        //  the lastControlIdIndex is the first '%' character, and
        //  next lastControlId is the second '%' character.
        //  get rid of it, in order to compare it with the STRINGS.
        if (attributeName.equalsIgnoreCase("cno"))
        {
          // When a built-in token throws, the failure is reported and the token is written back as
          // %name%. The rest of the string is still filled in.
          try
          {
            //  get cno String based on cno integer value.
            attributeValue = 
              Integer.toString(resource.getCno());
          }
          catch (TMException e)
          {
            attributeValue = "%" + attributeName + "%";
            TMExceptionHandler.getDefaultHandler().handleException(e, attributeValue);
          }
        }
        else if (attributeName.equalsIgnoreCase("CNAME"))
        {
          try
          {
            attributeValue =
              TMObjectClassTable.getInstance().getObjectClass(
                resource.getCid()).getCname();
          }
          catch (TMException e)
          {
            attributeValue = "%" + attributeName + "%";
            TMExceptionHandler.getDefaultHandler().handleException(e, attributeValue);
          }
        }
        else if (attributeName.equalsIgnoreCase("key"))
        {
          try
          {
            attributeValue = resource.getKey().toString();
          }
          catch (TMException e)
          {
            attributeValue = "%" + attributeName + "%";
            TMExceptionHandler.getDefaultHandler().handleException(e, attributeValue);
          }
        }
        else if (attributeName.equalsIgnoreCase("parentname"))
        {
          try
          {
            // PARENTNAME, PARENTCID and PARENTID each ask the server for the parent separately.
            TMResourceKey parentKey = 
              TMServices.getServices().getDBAccess().getParent(resource.getCid(), 
                resource.getId());

            TMResource parent = 
              new TMResource(parentKey.getId(), parentKey.getCid());

            // The parent's attributes are refreshed before its name is read.
            parent.getAttributes().refresh();
            attributeValue = parent.getName();
          }
          catch (RemoteException e)
          {
            attributeValue = "%" + attributeName + "%";
            TMExceptionHandler.getDefaultHandler().handleException(e, attributeValue);
          }
          catch (TMException e)
          {
            attributeValue = "%" + attributeName + "%";
            TMExceptionHandler.getDefaultHandler().handleException(e, attributeValue);
          }
        }
        else if (attributeName.equalsIgnoreCase("ParentCID"))
        {
          try
          {
            TMResourceKey parentKey = 
              TMServices.getServices().getDBAccess().getParent(resource.getCid(), 
                resource.getId());

            attributeValue = parentKey.getCid();
          }
          catch (RemoteException e)
          {
            attributeValue = "%" + attributeName + "%";
            TMExceptionHandler.getDefaultHandler().handleException(e, attributeValue);
          }
          catch (TMException e)
          {
            attributeValue = "%" + attributeName + "%";
            TMExceptionHandler.getDefaultHandler().handleException(e, attributeValue);
          }
        }
        else if (attributeName.equalsIgnoreCase("ParentID"))
        {
          try
          {
            TMResourceKey parentKey = 
              TMServices.getServices().getDBAccess().getParent(resource.getCid(), 
                resource.getId());

            attributeValue = Integer.toString(parentKey.getId());
          }
          catch (RemoteException e)
          {
            attributeValue = "%" + attributeName + "%";
            TMExceptionHandler.getDefaultHandler().handleException(e, attributeValue);
          }
          catch (TMException e)
          {
            attributeValue = "%" + attributeName + "%";
            TMExceptionHandler.getDefaultHandler().handleException(e, attributeValue);
          }
        }
        else
        {
          //  assume this is an attribute, so get the column name.
          attributeBuff.append(attributeName.toUpperCase());
          //
          try
          {
            //  get the attribute column name from the constant by the field name.
            columnName = 
              (String) ( (viewColumnNamesClass == null)
              ? (viewColumnNamesClass = classForName("com.syrerio.tbsm.common.TMViewColumnNames"))
              : viewColumnNamesClass).getField(attributeBuff.toString()).get(null);
          }
          catch (NoSuchFieldException e)
          {
            // An unknown token has no matching C_ field, so columnName stays null and the token is
            // written back as %name%. The finally block trims the buffer back to the bare C_
            // prefix even on failure, ready for the next token.
            TMExceptionHandler.getDefaultHandler().handleException(e, attributeBuff.toString());
          }
          catch (IllegalAccessException e)
          {
            TMExceptionHandler.getDefaultHandler().handleException(e, attributeBuff.toString());
          }
          finally
          {
            //  clear attribute buffer for reuse
            //  just reset the buffer, don't need to create a new one
            attributeBuff.delete("C_".length(), attributeBuff.length());
          }
          //
          attributeValue = "";
          //
          if (columnName != null)
          {
            // columnName is the value of the static field named C_ plus the token in upper case,
            // so %foo% reads C_FOO. Clearing it afterwards stops a later token whose lookup fails
            // from reusing this token's column.
            attributeValue = resource.getAttributes().getString(columnName);
            //  free this old String
            columnName = null;
          }
          // An empty attribute value counts as unresolved.
          if (attributeValue.equals(""))
          {
            // we're trying to process an Attribute, but we're 
            // not getting a valid Attribute value.
            // set up result to indicate that the substitution 
            // couldn't be done.
            attributeValue = "%" + attributeName + "%";
          }
        }
      }
      //  fill in the attribute value position.
      if (attributeValue == null)
      {
        // we've broke something. Fill in the attribute token
        // with a warning symbol and move on.  This may not
        // be the most graceful way to handle an unexpected
        // program flow like this.

        attributeValue = "%" + attributeName + "%";
        if ( ((IGate) Loggers.Trace).isLogging())
          Loggers.Trace.text(RAS_ERROR, CLASS_NAME, "fillinAttributeValue",
          "substitution value null: attributeName " + attributeValue);
      }
      sb.append(attributeValue);
      // Cleared so the null check on the next token sees only that token's result.
      attributeValue = null;
      //  move past the closing '%' and find the next token
      posRightPercent = nextControlIdIndex + 1;
      // Searching restarts after the closing '%', so one token's closing '%' never opens the next
      // token.
      lastControlIdIndex = controlId.indexOf('%', posRightPercent);
      nextControlIdIndex = controlId.indexOf('%', lastControlIdIndex + 1);
    }
    //  copy the substring right after last '%' character.
    sb.append(controlId.substring(posRightPercent));
    // Text after the last complete token, including any unmatched '%', is copied as is.
    return sb.toString();
  }

  /* fillinMethod
   *
   * inputs:
   *    the string holding methodName
   *    the resourceHandle of the object the method is to be executed against
   *
   * returns:
   *    the string returned by the method
   *
   * exceptions:
   *    TMException
   *    RemoteException
   */
  public String fillinMethod(String controlId, TMResource resource) throws TMException, RemoteException
  {
    /* pseudo code
     * request that the TMShell execute the method and pull
     * the string out of the return.
     */
    String returnString = null;
    TMMethodResults results = null;
    String methodName = null;
    TMDBAccess dbAccess = TMServices.getServices().getDBAccess();
    //
    Object[] args = new Object[1];
    // The whole control id is the single argument to the server method ProcessControlID, invoked
    // on this resource's key.
    args[0] = controlId;
    methodName = "ProcessControlID";
    results =
      dbAccess.invokeMethod(methodName, resource.getKey(), args);
    // When the results carry an error, this returns null instead of throwing.
    if (null == results.getError())
    {
      //  the first one is the result object, the second holds the string
      returnString = String.valueOf(results.getResults()[1].getValue());
    }
    return (returnString);
  }

  /* processLaunchControlId
  *
  * inputs :
  *      a control Id string holding attributes and scripts
  *      the resource this menu item is to be applied to
  *
  * call functions : fillinMethod processes a control id containing '%this.' tokens.
  *                  fillinAttributeValue return the control Id string with all attributes substituted by their values
  *
  * return       : a fully processed control id
   * @exception com.syrerio.tbsm.common.TMException Exception
   * @exception java.rmi.RemoteException Exception
  */
  public String processLaunchControlId(String controlId, TMResource resource)
  throws TMException, RemoteException
  {
    String preProcessedControlId = null;
    String postProcessedControlId = null;
    // The server step runs only when the control id contains a %this. token. Local attribute
    // substitution then runs on whatever that step returns; a null from it is returned as null.
    if (controlId.indexOf("%this.") != -1)
    {
      preProcessedControlId = fillinMethod(controlId, resource);
    }
    else
    {
      preProcessedControlId = new String(controlId);
    }
    if (preProcessedControlId != null)
      postProcessedControlId = fillinAttributeValue(preProcessedControlId, resource);
    // An empty result is only logged. It is returned just like a filled one.
    if (postProcessedControlId == null || postProcessedControlId.equals(""))
    {
      if ( ((IGate) Loggers.Trace).isLogging())
      {
        Loggers.Trace.text(RAS_ERROR, CLASS_NAME,
          "processLaunchControlId ",
          "\nprocessed2_ControlId is null or empty,\n"
          + "processed1_ControlId is " + preProcessedControlId);
      }
    }
    else
    {
      if ( ((IGate) Loggers.Trace).isLogging())
      {
        Loggers.Trace.text(RAS_DEBUG1, CLASS_NAME,
          "processLaunchControlId",
          "\nprocessed ControlId ok,\n" + "processed control id is "
          + postProcessedControlId);
      }
    }
    return postProcessedControlId;
  }

  //  the class holding the attribute column name constants
  private static Class viewColumnNamesClass = null;

  /**
   * Turns ClassNotFoundException into NoClassDefFoundError, an unchecked error that passes through
   * fillinAttributeValue's catch blocks. The caller keeps the class in viewColumnNamesClass, so
   * the lookup happens only once.
   */
  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);

    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

} // end of class
