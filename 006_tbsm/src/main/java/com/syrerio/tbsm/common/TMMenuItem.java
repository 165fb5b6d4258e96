/*
 * Models one menu entry: its id, parent id, display order, label, control id, security string and
 * a bit set of MI_ flags, whose bits the is-methods test. Structural setters are protected, so
 * only subclasses and this package can fill them, while label, mnemonic, accelerator and support
 * state stay public. Equality, hashing and ordering depend only on the id. For launch entries,
 * processLaunchControlId first sends a control id containing "%this." to the server method
 * ProcessControlID, then fillinAttributeValue replaces each %name% token with data from the
 * resource, its object class, its parent, or its attributes.
 */
package com.syrerio.tbsm.common;

import com.ibm.logging.IGate;

import java.io.Serializable;
import java.rmi.RemoteException;

public class TMMenuItem
    implements Serializable, Comparable, Cloneable, TMConstants, TMLaunchConstants
{

    /**
     * Items start out supported, with a NUL mnemonic and no accelerator; all other fields keep
     * Java defaults, so the flags are 0 and every flag test returns false until setFlags is
     * called.
     */
    protected TMMenuItem()
    {
        fsupported = true;
        fMnemonic = '\0';
        fAccelerator = null;
    }

    public final String getObjCid()
    {
        return fobj_cid;
    }

    protected final void setObjCid(String value)
    {
        fobj_cid = value;
    }

    public final String getName()
    {
        return fname;
    }

    protected final void setName(String value)
    {
        fname = value;
    }

    public final int getId()
    {
        return fid;
    }

    protected final void setId(int value)
    {
        fid = value;
    }

    public final int getItemOrder()
    {
        return fitem_order;
    }

    protected final void setItemOrder(int value)
    {
        fitem_order = value;
    }

    public final String getLabel()
    {
        return flabel;
    }

    public final void setLabel(String value)
    {
        flabel = value;
    }

    public final int getParentId()
    {
        return fparent_id;
    }

    protected final void setParentId(int value)
    {
        fparent_id = value;
    }

    public final String getControlId()
    {
        return fcontrol_id;
    }

    protected final void setControlId(String value)
    {
        fcontrol_id = value;
    }

    public final String getSecurity()
    {
        return fsecurity;
    }

    protected final void setSecurity(String value)
    {
        fsecurity = value;
    }

    public final int getOverrideId()
    {
        return foverride_id;
    }

    protected final void setOverrideId(int value)
    {
        foverride_id = value;
    }

    public final char getMnemonic()
    {
        return fMnemonic;
    }

    public final void setMnemonic(char value)
    {
        fMnemonic = value;
    }

    public final String getAccelerator()
    {
        return fAccelerator;
    }

    public final void setAccelerator(String value)
    {
        fAccelerator = value;
    }

    public final boolean isSupported()
    {
        return fsupported;
    }

    public final void setSupported(boolean value)
    {
        fsupported = value;
    }

    public final int getFlags()
    {
        return fflags;
    }

    protected final void setFlags(int value)
    {
        fflags = value;
    }

    /**
     * Bit 1 is MI_SEPARATOR.
     */
    public boolean isSeparator()
    {
        return (getFlags() & 1) != 0;
    }

    /**
     * Bit 8 is MI_SUBMENU.
     */
    public boolean isSubmenu()
    {
        return (getFlags() & 8) != 0;
    }

    /**
     * Bit 256 is MI_URL.
     */
    public boolean isShowDocument()
    {
        return (getFlags() & 256) != 0;
    }

    /**
     * True for MI_ACTIVEXCONTROL or MI_BUILTINONITEMSELECT, so any item for which
     * isPopupVisibleAction is true is also a client action; e.g. flags 0x410 satisfy both.
     */
    public boolean isClientAction()
    {
        return (getFlags() & 1024) != 0 || (getFlags() & 16) != 0;
    }

    public boolean isPopupVisibleAction()
    {
        return (getFlags() & 16) != 0;
    }

    /**
     * Bit 4096 is MI_INVOKEMETHOD.
     */
    public boolean isTMMethod()
    {
        return (getFlags() & 4096) != 0;
    }

    /**
     * True for MI_HYPERVIEW (2048) or MI_INVOKEMETHODINVIEW (512).
     */
    public boolean isTMMethodInView()
    {
        return (getFlags() & 2048) != 0 || (getFlags() & 512) != 0;
    }

    /**
     * Bit 65536 is MI_INVOKEMETHODINTEXTVIEW.
     */
    public boolean isTMMethodInTextView()
    {
        return (getFlags() & 65536) != 0;
    }

    /**
     * Bit 4 is MI_DIALOGBOX.
     */
    public boolean isDialog()
    {
        return (getFlags() & 4) != 0;
    }

    /**
     * Tests the same bit as isTMMethodInTextView.
     */
    public boolean isOperationalTask()
    {
        return isTMMethodInTextView();
    }

    public String toString()
    {
        StringBuffer buf = new StringBuffer();
        // The flags are printed in hex, e.g. name "Open", id 7 and flags 264 give "Open [id:7
        // flags:108]".
        buf.append(getName()).append(" [id:").append(getId()).append(" flags:").append(Integer.toHexString(getFlags())).append("]");
        return buf.toString();
    }

    public boolean equals(Object obj)
    {
        boolean retv = false;
        // Two items with the same id are equal even when their names, labels or flags differ,
        // which matches hashCode returning the id.
        if(obj instanceof TMMenuItem)
            if(((TMMenuItem)obj).getId() == getId())
                retv = true;
        return retv;
    }

    public int hashCode()
    {
        return getId();
    }

    public int compareTo(Object obj)
    {
        // Subtracts this id from the other id, which sorts by descending id: this id 3 against
        // other id 5 gives 2, so 3 sorts after 5. Passing an object that is not a TMMenuItem
        // throws ClassCastException.
        return ((TMMenuItem)obj).getId() - getId();
    }

    public boolean isBuiltInOnMenuCreate()
    {
        // Bit 32 is MI_BUILTINONMENUCREATE.
        return (getFlags() & 32) != 0;
    }

    public boolean isLaunch()
    {
        // Bit 131072 is MI_APPLAUNCH.
        return (getFlags() & 131072) != 0;
    }

    /**
     * Replaces every %name% in the control id with the matching value of the
     * resource; "%%" yields a single "%". Names that cannot be resolved are
     * kept as %name%.
     */
    public String fillinAttributeValue(String ControlId, TMResource resource)
    {
        TMAssert.notNull(resource);
        TMAssert.notNull(ControlId);
        StringBuffer processed = new StringBuffer();
        // Reusable buffer that always starts with the C_ prefix; each generic lookup appends a
        // name and the finally block trims it back.
        StringBuffer attrName_ = new StringBuffer(C_);
        String attrValue = null;
        String attrName = null;
        int start = 0;
        // Tokens are found as pairs of percent signs, while start marks the first character not
        // yet copied to the output.
        int start_of_percent = ControlId.indexOf('%');
        int end_of_percent = ControlId.indexOf('%', start_of_percent + 1);
        // The loop ends when no closing percent follows an opening one, so a lone trailing percent
        // is copied literally by the final append.
        for(; start_of_percent >= 0 && end_of_percent >= 0; end_of_percent = ControlId.indexOf('%', start_of_percent + 1))
        {
            processed.append(ControlId.substring(start, start_of_percent));
            String result;
            // Adjacent percent signs give an empty name and become one percent sign; e.g. "a%%b"
            // gives "a%b".
            if(end_of_percent - start_of_percent == 1)
            {
                result = STRING_PERCENT;
            } else
            {
                attrName = ControlId.substring(start_of_percent + 1, end_of_percent);
                // Each name here is matched without regard to case, so "%CNO%" and "%cno%" behave
                // the same.
                if(attrName.equalsIgnoreCase(CNO))
                {
                    try
                    {
                        result = Integer.toString(resource.getCno());
                    }
                    catch(TMException e)
                    {
                        // On failure the token is put back unchanged as %name% and the exception
                        // goes to the default handler; every branch below follows the same
                        // pattern.
                        result = new StringBuffer().append('%').append(attrName).append('%').toString();
                        TMExceptionHandler.getDefaultHandler().handleException(e, result);
                    }
                } else
                if(attrName.equalsIgnoreCase(CNAME))
                {
                    try
                    {
                        result = TMObjectClassTable.getInstance().getObjectClass(resource.getCid()).getCname();
                    }
                    catch(TMException e)
                    {
                        result = new StringBuffer().append('%').append(attrName).append('%').toString();
                        TMExceptionHandler.getDefaultHandler().handleException(e, result);
                    }
                } else
                if(attrName.equalsIgnoreCase(KEY))
                {
                    try
                    {
                        result = resource.getKey().toString();
                    }
                    catch(TMException e)
                    {
                        result = new StringBuffer().append('%').append(attrName).append('%').toString();
                        TMExceptionHandler.getDefaultHandler().handleException(e, result);
                    }
                } else
                if(attrName.equalsIgnoreCase(PARENTNAME))
                {
                    try
                    {
                        // The parent name, parent class id and parent id branches each make their
                        // own getParent call, so a control id holding several parent tokens
                        // queries once per token.
                        TMResourceKey parentkey = TMServices.getServices().getDBAccess().getParent(resource.getCid(), resource.getId());
                        TMResource parent = new TMResource(parentkey.getId(), parentkey.getCid());
                        parent.getAttributes().refresh();
                        result = parent.getName();
                    }
                    catch(RemoteException e)
                    {
                        result = new StringBuffer().append('%').append(attrName).append('%').toString();
                        TMExceptionHandler.getDefaultHandler().handleException(e, result);
                    }
                    catch(TMException e)
                    {
                        result = new StringBuffer().append('%').append(attrName).append('%').toString();
                        TMExceptionHandler.getDefaultHandler().handleException(e, result);
                    }
                } else
                if(attrName.equalsIgnoreCase(PARENTCID))
                {
                    try
                    {
                        TMResourceKey parentkey = TMServices.getServices().getDBAccess().getParent(resource.getCid(), resource.getId());
                        result = parentkey.getCid();
                    }
                    catch(RemoteException e)
                    {
                        result = new StringBuffer().append('%').append(attrName).append('%').toString();
                        TMExceptionHandler.getDefaultHandler().handleException(e, result);
                    }
                    catch(TMException e)
                    {
                        result = new StringBuffer().append('%').append(attrName).append('%').toString();
                        TMExceptionHandler.getDefaultHandler().handleException(e, result);
                    }
                } else
                if(attrName.equalsIgnoreCase(PARENTID))
                {
                    try
                    {
                        TMResourceKey parentkey = TMServices.getServices().getDBAccess().getParent(resource.getCid(), resource.getId());
                        result = Integer.toString(parentkey.getId());
                    }
                    catch(RemoteException e)
                    {
                        result = new StringBuffer().append('%').append(attrName).append('%').toString();
                        TMExceptionHandler.getDefaultHandler().handleException(e, result);
                    }
                    catch(TMException e)
                    {
                        result = new StringBuffer().append('%').append(attrName).append('%').toString();
                        TMExceptionHandler.getDefaultHandler().handleException(e, result);
                    }
                } else
                {
                    // Other names are looked up as C_<NAME> constants of TMViewColumnNames
                    attrName_.append(attrName.toUpperCase());
                    try
                    {
                        // Reads the public static String field C_<NAME> of TMViewColumnNames by
                        // reflection, loading and caching that class on first use; its value is
                        // the attribute name passed to getString. A missing field is reported to
                        // the handler, and attrValue stays null.
                        attrValue = (String)(cachedViewColumnNamesClass == null ? (cachedViewColumnNamesClass = loadClass("com.syrerio.tbsm.common.TMViewColumnNames")) : cachedViewColumnNamesClass).getField(attrName_.toString()).get(null);
                    }
                    catch(NoSuchFieldException e)
                    {
                        TMExceptionHandler.getDefaultHandler().handleException(e, attrName_.toString());
                    }
                    catch(IllegalAccessException e)
                    {
                        TMExceptionHandler.getDefaultHandler().handleException(e, attrName_.toString());
                    }
                    finally
                    {
                        // Trimming back to the prefix in finally keeps the next token's name from
                        // being appended to this one.
                        attrName_.delete(C_.length(), attrName_.length());
                    }
                    // A missing field or an empty attribute value leaves the token as %name%.
                    result = "";
                    if(attrValue != null)
                    {
                        result = resource.getAttributes().getString(attrValue);
                        // Cleared because attrValue outlives the loop iteration; otherwise a later
                        // failed lookup would reuse this token's attribute name.
                        attrValue = null;
                    }
                    if(result.equals(""))
                        result = new StringBuffer().append('%').append(attrName).append('%').toString();
                }
            }
            // A branch that produced null, such as a null class name or parent name, gets the
            // token back as %name% and traces it with mask 4.
            if(result == null)
            {
                result = new StringBuffer().append('%').append(attrName).append('%').toString();
                if(((IGate)Loggers.Trace).isLogging())
                    Loggers.Trace.text(4L, CLASS_NAME, "fillinAttributeValue", new StringBuffer().append("attributeName ").append(result).toString());
            }
            processed.append(result);
            // Moves past the closing percent; the loop update then searches for the next closing
            // percent after the new opening one.
            start = end_of_percent + 1;
            start_of_percent = ControlId.indexOf('%', start);
        }

        // Appends any text after the last token, including an unmatched percent sign.
        return processed.append(ControlId.substring(start)).toString();
    }

    public String fillinMethod(String ControlId, TMResource resource)
        throws TMException, RemoteException
    {
        String result = null;
        Object args[] = null;
        // Asks the server to run ProcessControlID on the resource's key with the control id as its
        // only argument.
        TMDBAccess dba = TMServices.getServices().getDBAccess();
        args = (new Object[] {
            ControlId
        });
        TMMethodResults tmr = dba.invokeMethod("ProcessControlID", resource.getKey(), args);
        if(tmr.getError() == null)
            result = String.valueOf(tmr.getResults()[1].getValue());
        return result;
    }

    /**
     * Resolves "%this." references through the server method first, then
     * fills in the remaining attribute placeholders.
     */
    public String processLaunchControlId(String ControlId, TMResource resource)
        throws TMException, RemoteException
    {
        String result = null;
        String processed1_ControlId = null;
        String processed2_ControlId = null;
        // The "%this." check is case-sensitive; control ids without it skip the server call and go
        // straight to local filling.
        if(ControlId.indexOf("%this.") != -1)
            processed1_ControlId = fillinMethod(ControlId, resource);
        else
            processed1_ControlId = new String(ControlId);
        // If fillinMethod returned null, that null is passed on without filling in.
        processed2_ControlId = processed1_ControlId == null ? null : fillinAttributeValue(processed1_ControlId, resource);
        // Both branches return the same value; they differ only in trace mask and message, so a
        // null or empty result still reaches the caller.
        if(processed2_ControlId == null || processed2_ControlId.equals(""))
        {
            if(((IGate)Loggers.Trace).isLogging())
                Loggers.Trace.text(4L, CLASS_NAME, "processLaunchControlId ", new StringBuffer().append("\nprocessed2_ControlId is null or empty,\nprocessed1_ControlId is ").append(processed1_ControlId).toString());
            result = processed2_ControlId;
        } else
        {
            if(((IGate)Loggers.Trace).isLogging())
                Loggers.Trace.text(263168L, CLASS_NAME, "processLaunchControlId", new StringBuffer().append("\nprocessed ControlId ok,\nprocessed control id is ").append(processed2_ControlId).toString());
            result = processed2_ControlId;
        }
        return result;
    }

    private String fobj_cid;
    private String fname;
    private int fid;
    private int fitem_order;
    private String flabel;
    private int fparent_id;
    private String fcontrol_id;
    private boolean fsupported;
    private String fsecurity;
    private int foverride_id;
    /**
     * Bit set built from the MI_ constants below; e.g. MI_SUBMENU | MI_URL is 264.
     */
    private int fflags;
    private char fMnemonic;
    private String fAccelerator;
    public static final int MI_SEPARATOR = 1;
    public static final int MI_COMMANDLINE = 2;
    public static final int MI_DIALOGBOX = 4;
    public static final int MI_SUBMENU = 8;
    public static final int MI_BUILTINONITEMSELECT = 16;
    public static final int MI_BUILTINONMENUCREATE = 32;
    public static final int MI_DISABLEONSECURITYFAIL = 64;
    public static final int MI_ELIMINATEOVERRIDE = 128;
    public static final int MI_URL = 256;
    public static final int MI_INVOKEMETHODINVIEW = 512;
    public static final int MI_ACTIVEXCONTROL = 1024;
    public static final int MI_HYPERVIEW = 2048;
    public static final int MI_INVOKEMETHOD = 4096;
    public static final int MI_DISABLEIFNOTEXIST = 8192;
    public static final int MI_GRAPHVIEW = 16384;
    public static final int MI_MENUBARONLY = 32768;
    public static final int MI_INVOKEMETHODINTEXTVIEW = 65536;
    public static final int MI_VISIBLESELF = 0x10000000;
    public static final int MI_VISIBLEAGGREGATE = 0x20000000;
    public static final int MI_VISIBLELINK = 0x40000000;
    public static final int MI_APPLAUNCH = 131072;
    /**
     * Equals MI_VISIBLESELF | MI_VISIBLEAGGREGATE | MI_VISIBLELINK (0x10000000 + 0x20000000 +
     * 0x40000000).
     */
    public static final int MI_VISIBLEALL = 0x70000000;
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
    private static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor\n5698-BSM\n(C)Copyright by Example Vendor, a Sample Holdings Company 2001.\nAll Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication \nor disclosure restricted by GSA ADP Schedule Contract with Sample Holdings.";
    private static final String CLASS_NAME;
    /**
     * Fixes the serialized form's version, so instances written under this value can still be read
     * after compatible changes to the class.
     */
    static final long serialVersionUID = -9191439264558794066L;

    static Class cachedClass;
    /**
     * Filled lazily by fillinAttributeValue the first time a name has to be looked up in
     * TMViewColumnNames.
     */
    static Class cachedViewColumnNamesClass;

    static 
    {
        // CLASS_NAME is the source class name passed to the trace calls in this class.
        CLASS_NAME = (cachedClass == null ? (cachedClass = loadClass("com.syrerio.tbsm.common.TMMenuItem")) : cachedClass).getName();
    }

    static Class loadClass(String arg0) {  
        try {
            return Class.forName(arg0);
        } catch(ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
