package com.syrerio.tbsm.ui.menu;

import com.syrerio.tbsm.common.TMAccelerator;
import com.syrerio.tbsm.common.TMActionConstants;
import com.syrerio.tbsm.common.TMAssert;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMPreferences;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.TMTextBundle;
import com.syrerio.tbsm.ui.external.IUIActionInfo;
import com.syrerio.tbsm.ui.external.PsMenuContribution;
import com.syrerio.tbsm.ui.external.PsMenuGroupInfo;
import com.syrerio.tbsm.ui.external.PsMenuInfo;
import com.syrerio.tbsm.ui.external.PsMenuItemInfo;
import com.syrerio.tbsm.ui.external.PsToolbarContribution;
import com.syrerio.tbsm.ui.external.PsToolbarGroupInfo;
import com.syrerio.tbsm.ui.external.PsToolbarItemInfo;
import com.syrerio.tbsm.ui.external.UIActionInfo;
import com.syrerio.tbsm.ui.util.UIImageLoader;

import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.swing.Action;
import javax.swing.KeyStroke;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * An action factory. The actions are loaded from an action resource bundle.
 * All the actions in the resource bundle are available by name as one object, through a map.
 * It is possible to ask for a particular set of actions from the factory.
 * One can listen to the factory and not have to worry whether all the actions are created.
 * If you ask for an action that does not have a specific entry in the bundle
 * you will still get one, built with default flags.
 */
public class UIActions
{
    //
    // Constants
    //

    // The copyright notice placed into the .class file.
    private static final String COPYRIGHT =
        "\n\nLicensed Materials - Property of Example Corp.\n5724-C51\n"
        + "(C) Copyright by Example Corp. 2001, 2003.  All rights reserved.\n\n"
        + "US Government Users Restricted Rights - Use, duplication, or\n"
        + "disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

    // The name of the resource bundle.
    private static final String ACTION_BUNDLE =
        "com.syrerio.tbsm.ui.menu.UIActionBundle";

    //
    // Attribute fields
    //

    /** The properties */
    private Properties fProperties = null;

    /** The action listener */
    private ActionListener fActionListener = null;

    /** The actions factory. A map of actions. */
    private Map fMap = null;

    /** The resource bundle */
    private static ResourceBundle fgBundle = null;

    /** Cached class object of PsMenuInfo */
    static Class psMenuInfoClass;

    //
    // Constructors
    //

    /** Default constructor. */
    public UIActions()
    {
        // Neither a listener nor view properties is set; getViewProperties later supplies an empty
        // set on demand.
        this(null, null);
    }

    /** Constructor that stores the listener for the generated actions. */
    public UIActions(ActionListener listener)
    {
        this(listener, null);
    }

    /** Constructor that stores the listener for the generated actions.
     * Also stores the view properties for example to set the state of menu items.
     */
    public UIActions(ActionListener listener, Properties viewprops)
    {
        // The action map is still empty here, so this only stores the listener; the loops in
        // setActionListener have nothing to update yet.
        setActionListener(listener);
        setViewProperties(viewprops);
    }

    //
    // Accessors
    //

    /** Returns the action listener. */
    public ActionListener getActionListener()
    {
        return (fActionListener);
    }

    /** Set the action listener. If a listener already exists, removes it from the listeners.
     * Also adds the new listener to all existing (already instantiated) actions.
     */  
    public void setActionListener(ActionListener listener)
    {
        // Passing the current listener again is a no-op, so no action ever gets the same listener
        // added twice.
        if (listener != fActionListener)
        {
            // The old listener comes off every cached action before the new one goes on, so an
            // action never notifies both.
            if (fActionListener != null)
            { // Remove existing listener from all existing actions
                for (Iterator i = getMap().values().iterator(); i.hasNext(); )
                {
                    IUIActionInfo info = (IUIActionInfo) i.next();
                    info.removeActionListener(fActionListener);
                }
            }

            // Set the new listener
            fActionListener = listener;

            if (fActionListener != null)
            { // Add the new listener to all existing actions
                for (Iterator i = getMap().values().iterator(); i.hasNext(); )
                {
                    IUIActionInfo info = (IUIActionInfo) i.next();
                    info.addActionListener(fActionListener);
                }
            }
        }
    }

    /** Returns the view properties */
    public Properties getViewProperties()
    {
        // Created lazily, so after setViewProperties(null) the next call returns a fresh empty set
        // rather than null.
        if (fProperties == null)
        {
            fProperties = new Properties();
        }
        return (fProperties);
    }

    /** Sets the view properties */
    public void setViewProperties(Properties viewprops)
    {
        fProperties = viewprops;
    }

    /** Get an action from the factory. If the action isn't in the factory
     * it's created on the fly. If created on the fly, the actions listener is added.
     */
    public IUIActionInfo getAction(String name)
    {
        // Actions are cached by name: every caller gets the same instance, so enabled and checked
        // state set through one reference is seen by all.
        IUIActionInfo action = (IUIActionInfo) getMap().get(name);

        if (action == null)
        {
            UIActionFlags flags_bundle;
            try
            {
                // A bundle entry under this name must be a UIActionFlags; any other type fails the
                // cast, and only a missing key is caught below.
                flags_bundle = (UIActionFlags) getActionBundle().getObject(name);
            }
            catch (MissingResourceException x)
            {
                // A missing entry is reported but not fatal: the action is still built with empty
                // default flags, so a name reaching this point always yields an action.
                TMExceptionHandler.getDefaultHandler().handleException(x, getTextBundle().getText("GTMJC0514E"));
                flags_bundle = new UIActionFlags();
            }

            // Create the action.
            action = buildActionInfo(name, flags_bundle);

            // Store the action info
            if (getActionListener() != null)
                action.addActionListener(getActionListener());

            // Cached only after the listener is attached, so later setActionListener calls see and
            // update it.
            getMap().put(name, action);
        }

        return (action);
    }

    /** Enable/Disable all actions specifed.  */
    public void enableActions(boolean enable, String[] actions)
    {
        // A null array is ignored, and null names inside it are skipped before getAction is
        // called.
        if (actions != null)
        {
            for (int idx = 0; idx < actions.length; ++idx)
            {
               if (actions[idx] != null) {
                   Action action = getAction(actions[idx]);
                   if (action != null)
                       action.setEnabled(enable);
               }
            }
        } 
    }

    //
    // Construction methods
    //

    /** Create a menu contribution for the given action name string. */
    public PsMenuContribution createMenuContribution(DefaultMutableTreeNode tree)
    {
        PsMenuContribution contrib = new PsMenuContribution();

        // Add the items
        addToContribution(contrib, tree);

        return (contrib);
    }

    /** Create a toolbar contribution for a list of toolbar action names. */
    public PsToolbarContribution createToolbarContribution(String actions[])
    {
        PsToolbarContribution contrib = new PsToolbarContribution();

        // Add the items
        addToContribution(contrib, actions);

        return (contrib);
    }

    /** Add to a menu contribution */
    public void addToContribution(PsMenuContribution contrib, DefaultMutableTreeNode tree)
    {
        // A null tree returns at once, before contrib is checked, so a null contrib is accepted in
        // that case.
        if (tree == null)
            return;

        TMAssert.notNull(contrib, "contrib must not be null");

        // The root's user object, a String or null, names an existing menu in contrib; when none
        // is found, info stays null and the children are added as top-level menus.
        PsMenuItemInfo info = contrib.findMenuItemInfo((String) tree.getUserObject());

        // The PsMenuInfo class is resolved once and cached in a static field; the assertion
        // requires a found entry to be a menu, not a plain item.
        if (info!=null)
            TMAssert.isInstanceOf(info, psMenuInfoClass==null?
                (psMenuInfoClass=classForName("com.syrerio.tbsm.ui.external.PsMenuInfo")):psMenuInfoClass);

        // Add to top level.  If adding to this level we use the add method on
        // the root contribution object rather than a submenu.
        addToContribution(contrib, (PsMenuInfo) info, tree);
    }

    /** Add to a menu contribution */
    protected void addToContribution(PsMenuContribution contrib, PsMenuInfo info, DefaultMutableTreeNode tree)
    {
        if (tree == null)
            return;

        PsMenuGroupInfo group = null;
        PsMenuItemInfo item = null;
        DefaultMutableTreeNode node = null;
        IUIActionInfo action_info = null;

        // Action of the group separator
        IUIActionInfo separator_action_info = null;

        // Convert the tree to items
        Enumeration e = tree.children();
        // Only direct children are walked here; submenu nodes are handled by the recursive call
        // below.
        while (e.hasMoreElements())
        {
            node = (DefaultMutableTreeNode) e.nextElement();
            action_info = null;
            // Nodes whose user object is not a String are skipped, as are actions that fail the
            // role check; both are left out rather than disabled.
            if (node.getUserObject() instanceof String)
            {
                action_info = getAction(node.getUserObject().toString());
                // The role string is what processOptions stored under the ",role=" key; an action
                // without one always passes.
                if (!checkSecurity((String)action_info.getValue(",role="), action_info.getActionCommand()))
                {
                    action_info=null;
                }
            }
            item = null;
            if (action_info != null) {
                 // Consecutive group actions share one group headed by the "--" separator action;
                 // any non-group action ends the run, so the next group action starts a new group.
                 if (action_info.isGroup()) {
                     if (group == null) {
                         separator_action_info = getAction("--");
                         group = new PsMenuGroupInfo(separator_action_info);
                         // Groups must sit inside a menu; at top level info is null and this
                         // assertion fires.
                         TMAssert.notNull(info, "Group at top level not supported");
                         info.add(group);
                     }
                     item = new PsMenuItemInfo(action_info);
                 }
                 else {
                     group = null;

                     if (action_info.isSubmenu()) {
                         item = new PsMenuInfo(action_info);
                         // The submenu is filled from this node's children before it is added to
                         // its parent.
                         addToContribution(contrib, (PsMenuInfo) item, node);
                     }
                     else {
                         item = new PsMenuItemInfo(action_info);
                     }
                 }
    
                 // At top level every entry must itself be a menu, since the contribution only
                 // accepts PsMenuInfo here.
                 if (info == null) {
                     TMAssert.isInstanceOf(item, psMenuInfoClass==null?
                           (psMenuInfoClass = classForName("com.syrerio.tbsm.ui.external.PsMenuInfo")):psMenuInfoClass);
                    contrib.add((PsMenuInfo) item);
                 }
                 else if (group != null) {
                     group.add(item);
                 }
                 else {
                     info.add(item);
                 }
            }
        }
    }

    /** Add to a toolbar contribution */
    public void addToContribution(PsToolbarContribution contrib, String actions[])
    {
        if (actions == null)
            return;

        TMAssert.notNull(contrib, "contribution must not be null");

        PsToolbarGroupInfo group = null;
        PsToolbarItemInfo item = null;
        IUIActionInfo action_info = null;

        // Action of the group separator
        IUIActionInfo separator_action_info = null;

        // Toolbar items keep the order of the array; null names and actions failing the role check
        // are dropped.
        for (int idx = 0; idx < actions.length; ++idx)
        {
            action_info = null;
            if (actions[idx] != null)
            {
                action_info = getAction(actions[idx]);
                if (!checkSecurity((String)action_info.getValue(",role="), action_info.getActionCommand()))
                {
                    action_info=null;
                }            
            }
            item = null;
            if (action_info != null)
            {
                if (action_info.isGroup())
                {
                    // Same grouping rule as menus: a run of group actions shares one "--"
                    // separator group. Unlike menus, a group may go straight into the
                    // contribution.
                    if (group == null) {
                        separator_action_info = getAction("--");
                        group = new PsToolbarGroupInfo(separator_action_info);
                        contrib.add(group);
                    }
                    item = new PsToolbarItemInfo(action_info);
                }
                else
                {
                    group = null;

                    item = new PsToolbarItemInfo(action_info);
                }

                if (group != null)
                {
                    group.add(item);
                }
                else
                {
                    contrib.add(item);
                }
            }
         }
    }

    /** Build an action from an entry in the resource bundle.
     * Text, icons, tooltip, mnemonic and accelerator are taken
     * from the text bundle when keys for them exist.
     */
    protected IUIActionInfo buildActionInfo(String name, UIActionFlags flags_bundle)
    {
        UIActionInfo action = null;

        // Null flags give zero flags and state flags.
        action = new UIActionInfo(name,flags_bundle == null ? 0 : flags_bundle.getFlags(),
                                        flags_bundle == null ? 0 : flags_bundle.getStateFlags());

        TMTextBundle bundle = getTextBundle();

        // Without a text key, the action name itself is shown as the label.
        action.setText(bundle.doesKeyExist(name) ?  bundle.getText(name) : name);

        // Optional resources use the action name plus a fixed suffix, e.g. "fileOpenSmallIcon" for
        // an action named "fileOpen".
        if (bundle.doesKeyExist(name + "SmallIcon"))
            action.setIcon(UIImageLoader.getImageIcon(bundle.getText(name + "SmallIcon")));

        if (bundle.doesKeyExist(name + "IconPressed"))
            action.putValue("IconPressed", UIImageLoader.getImageIcon(bundle.getText(name + "IconPressed")));

        if (bundle.doesKeyExist(name + "IconActive"))
            action.putValue("IconActive", UIImageLoader.getImageIcon(bundle.getText(name + "IconActive")));

        if (bundle.doesKeyExist(name + "IconRolloverActive"))
            action.putValue("IconRolloverActive", UIImageLoader.getImageIcon(bundle.getText(name + "IconRolloverActive")));

        if (bundle.doesKeyExist(name + "IconRollover"))
            action.putValue("IconRollover", UIImageLoader.getImageIcon(bundle.getText(name + "IconRollover")));

        if (bundle.doesKeyExist(name + "ShortDescription"))
            action.setTooltipText(bundle.getText(name + "ShortDescription"));

        // Only the first character of the mnemonic text is used.
        if (bundle.doesKeyExist(name + "Mnem")) {
            String str = bundle.getText(name + "Mnem");
            if (str != null)
                action.setMnemonic(str.charAt(0));
        }

        String str;
        if (bundle.doesKeyExist(name + "Acc")) {
            str = bundle.getText(name + "Acc");
            if (str != null) {
                // The accelerator text must decode to a KeyStroke; the assertion rejects text that
                // does not.
                KeyStroke ks = TMAccelerator.decodeAccelerator(str);
                TMAssert.notNull(ks);
                action.setAccelerator(ks);
            }
        }

        // Process the options
        processOptions(action, flags_bundle.getOptions());

        return (action);
    }

    /** Process the options string from a set of flags. */
    protected void processOptions(IUIActionInfo action, String options)
    {
        // Options look like ",property=NAME,value=V,role=R"; every part is optional.
        if (options == null)
            return;

        String value;

        // Process property and optional value
        value = getOptionValue(options, ",property=");
        if (value != null)
        {
            String option_value = null;
            // The view properties are checked first. With ",value=" the action is checked when the
            // property equals that value, otherwise when it equals "true". This branch only ever
            // sets checked, never clears it.
            String propval = getViewProperties().getProperty(value);
            if (propval != null)
            {
                option_value = getOptionValue(options, ",value=");
                if (option_value == null)
                {
                    if (propval.equals("true"))
                    {
                        action.setChecked(true);
                    }
                }
                else
                {
                    if (propval.equals(option_value))
                    {
                        action.setChecked(true);
                    }
                }
            }
            // the property may exist in the user's preferences
            else
            {
                String defaultValue = null;

                // Only these four preference names have a default; any other name falls back to a
                // null default.
                if (value.equals("display_banner"))
                {
                    defaultValue = TMPreferences.WS_DISPLAY_BANNER_DEFAULT;
                }
                else if (value.equals("display_toolbar"))
                {
                    defaultValue = TMPreferences.WS_DISPLAY_TOOLBAR_DEFAULT;
                }
                else if (value.equals("display_statusbar"))
                {
                    defaultValue = TMPreferences.WS_DISPLAY_STATUSBAR_DEFAULT;
                }
                else if (value.equals("open_lob_window"))
                {
                    defaultValue = TMPreferences.WS_OPEN_LOB_WINDOW_DEFAULT;
                }

                try
                {
                    // If reading fails, propval stays null and the checked state is left as built.
                    propval = TMServices.getServices().getPreferences().getPreference(value, defaultValue);

                }
                catch (TMException x)
                {
                    TMExceptionHandler.getDefaultHandler().
                        handleException(x, "Error reading user's preferences");
                }
                if (propval != null)
                {
                    // Unlike the view-properties branch, this can also clear the checked state.
                    action.setChecked(propval.equals(String.valueOf(true)));
                }
            }
        }
        value = getOptionValue(options, ",role=");

        if (value != null)
        {
            // Stored under the option key itself; the menu and toolbar builders read it back with
            // getValue(",role=").
            action.putValue(",role=", value);
        }
    }

    //TODO add support for nested commas and equal signs.
    protected String getOptionValue(String options, String name)
    {
        String val = null;
        
        if ((options != null) && (name != null)) {

            // The first occurrence of name wins. The value runs to the next comma, or to the end,
            // and is trimmed. Example: ",property=display_toolbar,value=true" with ",property="
            // gives "display_toolbar".
            int idx  = options.indexOf(name);
            int idx1 = -1;  // assume no comma at end
            
            if (idx >= 0) {
                idx += name.length();
                idx1 = options.indexOf(",", idx);
                if (idx1 > idx)
                    val = options.substring(idx, idx1);
                else
                    val = options.substring(idx);
              
                val = val.trim();
            }
        }
        
        return(val);
    }

    // Handle the action table
    protected Map getMap()
    {
        // Created lazily, one map per instance, so each UIActions keeps its own action instances.
        if (fMap == null)
            fMap = new HashMap();
        return (fMap);
    }

    /** Get the resource bundle */
    protected ResourceBundle getActionBundle()
    {
        // Static, so the bundle is loaded once on first use and shared by all instances.
        if (fgBundle == null)
        {
            fgBundle = ResourceBundle.getBundle(ACTION_BUNDLE);
        }
        return (fgBundle);
    }

    /** Get the text bundle */
    protected TMTextBundle getTextBundle()
    {
        return (TMServices.getTextBundle());
    }
    
    /**
     * Only three action names are mapped to administrator preferences; for any other name, value
     * is returned unchanged. If a preference read fails, the error is reported and value is
     * returned.
     */
    public boolean checkAdminstratorPreferences(String actionName, boolean value)
    {
        boolean prefValue = value;
        
        try
        {        
            if (actionName.equals("s049"))
            {
                prefValue = Boolean.valueOf(TMServices.getServices().getAdministratorPreferences().getPreference("display_preferences", TMPreferences.WS_ADMIN_PREF_DISPLAY_PREFS_DEFAULT)).booleanValue();
            }
            else if (actionName.equals("s036"))
            {
                prefValue = Boolean.valueOf(TMServices.getServices().getAdministratorPreferences().getPreference("expand_all", TMPreferences.WS_ADMIN_PREF_EXPAND_ALL_DEFAULT)).booleanValue();
            }
            else if (actionName.equals("s0450"))
            {
                prefValue = Boolean.valueOf(TMServices.getServices().getAdministratorPreferences().getPreference("open_lob_window", TMPreferences.WS_OPEN_LOB_WINDOW_DEFAULT)).booleanValue();

                // When this preference is on, the action's checked state is also synced with the
                // user preference.
                if (prefValue)
                    checkDisplayBusinessSystemsView(actionName);
            }
        }
        catch(TMException e)
        {
           TMExceptionHandler.getDefaultHandler().handleException(e, "Problem reading AdminPrefernces for checkSecurity");
        }
    
        return prefValue;
    
    }
    
    /**
     * The role is a colon-separated list checked token by token, stopping at the first one that
     * enables. Tokens other than the admin and operator roles are checked as restricted operator.
     * A null role always enables.
     */
    private boolean checkSecurity(String role, String action)
    {
        boolean enabled = false;
        if (role==null)
        {
            enabled = true;
        }
        else
        {
             StringTokenizer st = new StringTokenizer(role, ":");
             while ((st.hasMoreTokens()) && (!enabled))
             {
                String r = st.nextToken();
                if ( (r.equals(TMActionConstants.ROLE_ADMIN)) || (r.equals(TMActionConstants.ROLE_ADMIN_SUPER)) )
                {
                    enabled = TMServices.getServices().getCredentials().isAdministrator();
                    // The admin path also syncs the checked state of the open_lob_window action.
                    if ("s0450".equals(action))
                        checkDisplayBusinessSystemsView(action);
                }
                else if (r.equals(TMActionConstants.ROLE_OPERATOR))
                {
                    enabled = checkAdminstratorPreferences(action, TMServices.getServices().getCredentials().isOperator());
                }
                else
                {
                    enabled = checkAdminstratorPreferences(action, TMServices.getServices().getCredentials().isRestrictedOperator());
                }
             }
        }
        return enabled;
    }
    
    public void checkDisplayBusinessSystemsView(String action)
    {
        try
        {
            // This reads the user preferences, not the administrator ones, and applies the value
            // to the action's checked state.
            boolean prefValue = Boolean.valueOf(TMServices.getServices().getPreferences().getPreference("open_lob_window", TMPreferences.WS_OPEN_LOB_WINDOW_DEFAULT)).booleanValue();
            IUIActionInfo viewMenu = getAction(action);
            viewMenu.setChecked(prefValue);
        }
        catch(TMException e)
        {
           TMExceptionHandler.getDefaultHandler().handleException(e, "Problem reading AdminPrefernces for checkSecurity");
        }
    }
    //
    // Utility methods
    //

    static Class classForName(String name) {
        // The checked ClassNotFoundException becomes an Error, so the lazy class lookups can run
        // inside expressions without a try block.
        try
        {
            return Class.forName(name);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
