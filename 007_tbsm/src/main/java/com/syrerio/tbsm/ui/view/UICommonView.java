package com.syrerio.tbsm.ui.view;

import com.ibm.logging.IGate;
import com.syrerio.tbsm.common.TMCommonServices;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMIsLoggable;
import com.syrerio.tbsm.common.TMObjectClassTable;
import com.syrerio.tbsm.common.TMPreferences;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.TMViewFilter;
import com.syrerio.tbsm.common.TMViewModel;
import com.syrerio.tbsm.common.TMViewProperties;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.clipboard.UIClipboardManager;
import com.syrerio.tbsm.ui.dialogs.UIMessageBox;
import com.syrerio.tbsm.ui.dnd.UIResourceSelection;
import com.syrerio.tbsm.ui.event.UIEventView;
import com.syrerio.tbsm.ui.external.IUIActionInfo;
import com.syrerio.tbsm.ui.external.PsMenuContribution;
import com.syrerio.tbsm.ui.external.PsToolbarContribution;
import com.syrerio.tbsm.ui.menu.UIActions;
import com.syrerio.tbsm.ui.util.UIAlertStateFilter;
import com.syrerio.tbsm.ui.util.UIDefaultDisplayColors;
import com.syrerio.tbsm.ui.util.UIFontLoader;
import com.syrerio.tbsm.ui.util.UIPriorityFilter;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.MenuElement;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.event.SwingPropertyChangeSupport;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * This class serves as a base class for the different view of the Operator
 * Console, e.g.the tree view, the list view. It contains only common view
 * related aspects.
 */

public abstract class UICommonView implements TMConstants, UIViewPane, MessageConstants, ActionListener,
        PropertyChangeListener, UIViewSelectionListener, ClipboardOwner {

    private static final String COPYRIGHT =
            "\n\nLicensed Materials - Property of Example Corp.\n5724-C51\n"
                    + "(C) Copyright by Example Corp. 2001, 2003.  All rights reserved."
                    + "\n\nUS Government Users Restricted Rights - Use, duplication, or\n"
                    + "disclosure restricted by GSA ADP Schedule Contract with Example Corp."
                    + "\n\n";
    private static final String CLASS_NAME = UICommonView.class.getName();
    private SwingPropertyChangeSupport fChangeSupport = null;
    private UIActions actions_ = null;
    private UIViewContainer viewContainer_ = null;
    /**
     * True while this view is registered for the four preference color flags. It keeps
     * initializeMenuItems from registering twice.
     */
    private boolean preferenceListenerAdded_ = false;

    //current selection color
    private Color currentSelectionBackgroundColor_ = null;

    /**
     * This is the deepest level of the hierarchy that is expanded when
     * "Expand All" is selected. It is read from the administrator preferences
     * and defaults to 3.
     */

    private int maximumExpansionDepth_;

    //is it allowable to do expand all from the TBSM root

    private Boolean expandAllFromRootAllowed_ = null;

    /**
     * Expand All from the Root is not allowed for anyone
     */
    private static final int EXPAND_ALL_FROM_ROOT_NONE = 0;

    /**
     * Expand All from the Root is allowed for Administrators and
     * Super-administrators
     */
    private static final int EXPAND_ALL_FROM_ROOT_ADMINISTRATORS = 1;

    /**
     * Expand All from the Root is allowed for all users
     */
    private static final int EXPAND_ALL_FROM_ROOT_OPERATORS = 2;

    /**
     * Suffix of the server property that indicates if Expand All from the
     * TBSM root is allowed.
     */
    private static final String ALLOW_EXPAND_ALL_FROM_ROOT = ".allowExpandAllFromRoot";

    /**
     * This list is used to save the selection when performing a row specific
     * operation like "Open" or "Route Notification", when that row is not
     * selected.
     */

    private transient List fContextSelectedResources_ = null;

    /**
     * The container must be set before most methods are used, since they reach the view content
     * and properties through it.
     */
    public UICommonView(UIViewContainer viewContainer) {
        viewContainer_ = viewContainer;
        // The view listens to its own selection so propertyChange can enable or disable the copy
        // action. close removes this listener.
        addViewSelectionListener(this);
    }

    /**
     * Adds a listener for the selected tree resources.
     */
    public void addViewSelectionListener(UIViewSelectionListener theListener) {
        // Listeners receive only "selected_resource" events, and propertyChange checks for that
        // same name.
        getChangeSupport().addPropertyChangeListener("selected_resource", theListener);
    }

    /**
     * Closes the view. Deregisters itself as selection listener and removes the
     * UI objects from the current layout. More actions to be done in the
     * derived classes.
     */
    public void close() {
        // This undoes the registration made in the constructor.
        removeViewSelectionListener(this);
        try {
            // These removals mirror the four additions in initializeMenuItems. The flag is reset
            // so a later initializeMenuItems registers again. If the preferences cannot be
            // retrieved, the flag is left unchanged, but the container is still cleared.
            TMPreferences prefs = TMServices.getServices().getPreferences();
            prefs.removePropertyChangeListener("treeview_alwaysuse_prefcolor",
                    this);
            prefs.removePropertyChangeListener("tableview_alwaysuse_prefcolor",
                    this);
            prefs.removePropertyChangeListener("hyperview_alwaysuse_prefcolor",
                    this);
            prefs.removePropertyChangeListener("topology_alwaysuse_prefcolor",
                    this);
            preferenceListenerAdded_ = false;
        }
        catch (TMException e) {
            TMExceptionHandler.getDefaultHandler().handleException(e, "Cannot retrieve preferences");
        }

        // After close, getViewContainer returns null. Most methods here dereference it, so they
        // must not be called on a closed view.
        viewContainer_ = null;
        // Clearing actions_ makes the next getActions call build a new UIActions.
        actions_ = null;
    }

    /**
     * This method is called when the user initiates a Copy operation. This
     * method is implemented only for the View classes where copy is
     * supported.(UIViewContent implements the following methods:
     * isCopySupported,paste,isPasteSupported) The implementation of Copy
     * function is as follows: 1.The selection is cached as a List in a
     * UIResourceSelection 2.UIResourceSelection object should be sent to
     * clipboard manager
     */
    public void copy() {

        UIResourceSelection resourceSelection = null;
        List selectedResources = getSelectedResources();

        if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG1)) {
            Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "copy", String.valueOf(selectedResources));
        }

        // A null or empty selection puts nothing on the clipboard and shows warning GTMJC0574W
        // instead.
        if (selectedResources != null && selectedResources.size() > 0) {
            // The selection is copied into a Vector, so later changes to the returned list do not
            // alter what was put on the clipboard.
            Vector vector = new Vector(selectedResources);
            resourceSelection = new UIResourceSelection(vector);
            // This view is passed as the ClipboardOwner. Its lostOwnership does nothing.
            UIClipboardManager.getClipboardManager().getClipboard().setContents(resourceSelection, this);
        }
        else {
            //no resources have been selected, show a warning
            UIMessageBox.showMessage(getRootComponent(), "GTMJC0574W", //$NON-NLS-1$
                    TMServices.getTextBundle().getNLSText("GTMJC0574W"),//$NON-NLS-1$
                    2);
        }
    }

    public void filterByName(String filter_) {
    }
    /**
     * This method is called when a filter change occurs.
     */
    public void filterByAlertState(com.syrerio.tbsm.ui.util.UIAlertStateFilter a) {
    }
    /**
     * This method is called when a filter change occurs.
     */
    public void filterByPriority(UIPriorityFilter a) {
    }
    /**
     * This method is called when the person selects the add to menu action.
     * This method builds the menu contribution. Default is nothing.
     */
    public PsMenuContribution getMenuContribution() {
        return null;
    }
    /**
     * This method is called when the user selects the add to toolbar. This
     * method builds the toolbar contribution. The default is null.
     */
    public PsToolbarContribution getToolbarContribution() {
        return null;
    }

    public void homePosition() {
    }

    /**
     * Indicates whether the copy operation is supported for this view.
     * 
     * @return <code>true</code> if the copy operation is supported for this
     *         view.
     */
    public boolean isCopySupported() {
        // Copy is tied to drag support, so a subclass that reports drag support also reports copy
        // support.
        return isDragSupported();
    }

    /**
     * Indicate whether drag events are supported. The default is false.
     * 
     * @return true if drag events are supported, otherwise false
     */
    public boolean isDragSupported() {
        return false;
    }

    /**
     * Indicate whether drop events are supported.
     * 
     * @return true if drop events are supported, otherwise false. The default
     *         is false.
     */
    public boolean isDropSupported() {
        return false;
    }

    /**
     * Indicates whether the paste operation is supported for this view.
     * 
     * @return <code>true</code> if the paste operation is supported for this
     *         view.
     */
    public boolean isPasteSupported() {
        // Paste is tied to drop support in the same way.
        return isDropSupported();
    }

    /**
     * This method is called when the user initiates a Paste operation. This
     * method is factored out into Common View because it applies to all view
     * types whereDrop is supported. (UIViewContent implements the following
     * methods: isCopySupported,copy,isPasteSupported)
     */
    public void paste() {
        // The base implementation never pastes. It only shows warning GTMJC0576W.
        UIMessageBox.showMessage(getRootComponent(), "GTMJC0576W", //$NON-NLS-1$
                TMServices.getTextBundle().getNLSText("GTMJC0576W"), //$NON-NLS-1$
                2);
    }

    /**
     * Removes the listener for the selected tree resources
     */
    public void removeViewSelectionListener(UIViewSelectionListener theListener) {
        getChangeSupport().removePropertyChangeListener("selected_resource", theListener);
    }
    /**
     * Enables/disables the drag support depending of the
     * parameter.
     */
    public void setDragSupported(boolean enable) {
    }
    /**
     * Enables/disables the drop support depending of the
     * parameter.
     */
    public void setDropSupported(boolean enable) {
    }

    public void updateFilterValues(TMViewFilter filter_) {
    }

    /**
     * Reloads GUI-components for the appearance preferences.
     */

    public void updateViewDisplay() {

        // The selection is read before and reapplied after the component tree is refreshed, so the
        // refresh leaves the selection as it was.
        List selRes = getSelectedResources();
        SwingUtilities.updateComponentTreeUI(getRootComponent());
        setSelectedResources(selRes);
    }

    public void updateViewProperties(TMViewProperties vp) {
    }

    public String checkViewProperties(TMViewProperties vp, String from) {
        return "";
    }

    public String getPropertyName() {
        return (""); //$NON-NLS-1$
    }

    public void setPropertyName(String s) {
    }

    public void setViewProperties(TMViewProperties vp) {
    }

    /**
     * Returns the parent resource of the given resource. The default is null.
     */
    public TMResource getParentResource(TMResource cr) {
        return (null);
    }

    /**
     * Indicates whether the copy operation is valid for this view given the
     * current resource selection of the view.
     * <p>
     * The default implementation checks that: </br> 1)TMViewPane.isCopy
     * Supported() returns 'true' </br> 2)The current resource selection is not
     * empty </br> 3)The current selection contains no resources that are not
     * managed objects </br>
     * 
     * @return <code>true</code> if the copy operation is valid for the
     *         current resource selection.
     */
    public boolean isCopyValidForSelection(List selectedResources) {
        // A null or empty list returns false without validating any element.
        boolean result = isCopySupported() && selectedResources != null && selectedResources.size() > 0;
        if (result) {
            result = validateSelectedResources(selectedResources);
        }

        return result;
    }

    /**
     * Validates the selected resources
     * 
     * @return True if the selected resources are valid
     *  
     */
    public boolean validateSelectedResources(List selectedResources) {
        // selectedResources must not be null. An empty list is valid.
        boolean result = true;
        Iterator i = selectedResources.iterator();

        // The loop stops at the first invalid resource.
        while (i.hasNext() && result) {
            TMResource resource = (TMResource) i.next();
            if (resource == null) {
                result = false;
            }
            else if (resource.getAttributes().isReferentDeleted()) {
                result = false;
            }
            else {
                // A resource whose object class cannot be looked up counts as invalid.
                try {
                    result = TMObjectClassTable.getInstance().getObjectClass(resource.getCid()).isManagedObject();
                }
                catch (TMException e) {
                    result = false;
                }
            }
        }
        return result;
    }

    /**
     * Indicates whether it is valid to edit the properties of the selected
     * resources. Resources of class 'LOBC' or 'BUSC' may not be edited.
     * 
     * @return <code>true</code> if it is valid to edit the properties of the
     *         selected resources.
     */
    public static boolean isEditPropertiesValidForSelection(List selectedResources) {
        // A null list is invalid and an empty list is valid. The loop stops at the first null
        // element or the first element with class LOBC or BUSC.
        boolean result = true;

        if (selectedResources == null) {
            result = false;
        }
        else {
            Iterator i = selectedResources.iterator();
            while (i.hasNext() && result) {
                TMResource resource = (TMResource) i.next();
                if (resource == null) {
                    result = false;
                }
                else if (resource.getCid().equals("LOBC") || resource.getCid().equals("BUSC")) {
                    result = false;
                }
            }
        }
        return result;
    }

    public void lostOwnership(Clipboard clip, Transferable t) {
    }

    /**
     * Returns a helper class to handle property change events in such a way
     * that thread context is preserved.
     */
    protected PropertyChangeSupport getChangeSupport() {
        // The support object is created on first use, so the listener added in the constructor and
        // all later calls share one instance.
        if (fChangeSupport == null) {
            fChangeSupport = new SwingPropertyChangeSupport(this);
        }
        return fChangeSupport;
    }

    /**
     * Returns the correct state of Drag support
     */
    public boolean isDragSupportedByDefault() {
        boolean result = false;

        // By default, drag is allowed for administrators and operators only.
        if (TMServices.getServices().getCredentials().isAdministrator() || TMServices.getServices().getCredentials().isOperator()) {
            result = true;
        }

        return (result);
    }

    /**
     * Returns the proper state of Drop support
     */
    public boolean isDropSupportedByDefault() {
        boolean result = false;

        // The root resource must not be null.
        TMResource rootResource = getViewContainer().getViewContent().getRootResource();
        String rootCid = rootResource.getCid();

        // Administrators may drop only into a LOB or LOBC root. Operators may drop into a LOBC
        // root, or into a LOB root whose id is the first of getCRLIds.
        if (TMServices.getServices().getCredentials().isAdministrator()) {
            if ("LOB".equals(rootCid) || "LOBC".equals(rootCid)) { //$NON-NLS-1$ //$NON-NLS-2$
                result = true;
            }
        }
        else if (TMServices.getServices().getCredentials().isOperator()) {
            if ("LOBC".equals(rootCid)) { //$NON-NLS-1$
                result = true;
            }
            else if ("LOB".equals(rootCid)) { //$NON-NLS-1$
                Collection crlIds = TMServices.getServices().getCRLIds();
                if (crlIds != null && crlIds.size() > 0) {
                    // Only the first element in the collection's iteration order is compared, and
                    // elements must be Integer.
                    int id = ((Integer) crlIds.toArray()[0]).intValue();
                    if (rootResource.getId() == id) {
                        result = true;
                    }
                }
            }
            else {
                result = false;
            }
        }
        else {
            result = false;
        }

        return result;
    }

    /**
     * This method handles all of the action events on the ui. <p > The default
     * implementation handles the common view actions defined on the UI under
     * the View menu.
     */
    public void actionPerformed(ActionEvent e) {

        String actionCommand = e.getActionCommand();
        // -- Entry logging...
        if (((IGate) Loggers.Trace).isLogging()) {
            Loggers.Trace.entry(0x40480L, CLASS_NAME, "actionPerformed", "actionCommand: " //$NON-NLS-1$ //$NON-NLS-2$
                    + actionCommand);
        }

        // The cast requires the container to be a UIView. Any other container type throws
        // ClassCastException.
        UIView viewContainer = (UIView) getViewContainer();
        viewContainer.getViewContent().getViewProperties();

        try {
            if (actionCommand.equals("s017")) {
                List selRes = viewContainer.getContextResources();
                // Delete runs only for exactly one context resource. Any other count does nothing
                // and shows no message.
                if (selRes != null && selRes.size() == 1) {
                    TMResource selectedResource = (TMResource) selRes.get(0);
                    viewContainer.confirmDeleteResource(selectedResource, getParentResource(selectedResource));
                }
            }
            else if (actionCommand.equals("s011")) {
                copy();
            }
            else if (actionCommand.equals("s015")) {
                paste();
            }
            else if (actionCommand.equals("s016")) {

                // open each context resource
                List resources = viewContainer.getContextResources();
                TMResource resource = null;

                // The context resource list must not be null here. Each resource is opened in list
                // order.
                for (int i = 0; i < resources.size(); i++) {
                    resource = (TMResource) resources.get(i);
                    viewContainer.doOpen(resource);
                }
            }
            else if (actionCommand.equals("s024")) {
                viewContainer.setViewType(1);
            }
            else if (actionCommand.equals("s025")) {
                viewContainer.setViewType(3);
            }
            else if (actionCommand.equals("s026")) {
                viewContainer.setViewType(2);
            }
            else if (actionCommand.equals("S2500")) {
                IUIActionInfo info = getAction(actionCommand);
                if (info != null) {
                    // The negation of the action's checked state is passed, so isolation is turned
                    // off when the entry is checked and on otherwise.
                    boolean checked = info.isChecked();
                    viewContainer.getContentPane().isolate(!checked);
                }
            }
            else if (actionCommand.equals("s040")) {
                // s040 to s043 set prefix styles 0 to 3, the same mapping initializeMenuItems uses
                // to check the entries.
                setTypeNamePrefixStyle(0);
            }
            else if (actionCommand.equals("s041")) {
                setTypeNamePrefixStyle(1);
            }
            else if (actionCommand.equals("s042")) {
                setTypeNamePrefixStyle(2);
            }
            else if (actionCommand.equals("s043")) {
                setTypeNamePrefixStyle(3);
            }
            else if (actionCommand.equals("s061")) {
                // Icon size runs in reverse: s061 is 3 and s064 is 0.
                setIconSize(3);
            }
            else if (actionCommand.equals("s062")) {
                setIconSize(2);
            }
            else if (actionCommand.equals("s063")) {
                setIconSize(1);
            }
            else if (actionCommand.equals("s064")) {
                setIconSize(0);
            }
            else if (actionCommand.equals("s071")) {
                // s071 to s075 pass font size index 0 to 4.
                setFontSizeFromIndex(0);
            }
            else if (actionCommand.equals("s072")) {
                setFontSizeFromIndex(1);
            }
            else if (actionCommand.equals("s073")) {
                setFontSizeFromIndex(2);
            }
            else if (actionCommand.equals("s074")) {
                setFontSizeFromIndex(3);
            }
            else if (actionCommand.equals("s075")) {
                setFontSizeFromIndex(4);
            }
            else if (actionCommand.equals("s028")) {
                viewContainer.doShowDisplayProperties();
            }
            else {
                // An unlisted command is reported as message GTMJC0513E through the catch below,
                // rather than being ignored.
                throw new TMException("GTMJC0513E"); //$NON-NLS-1$
            }
        }
        catch (TMException ex) {
            // Only TMException is caught. Any other exception propagates and skips the exit trace.
            UIMessageBox.presentExceptionMessage(viewContainer, ex);
        }

        // -- Exit logging...
        if (((IGate) Loggers.Trace).isLogging()) {
            Loggers.Trace.exit(TMConstants.RAS_EXIT, CLASS_NAME, "actionPerformed"); //$NON-NLS-1$
        }
    }

    /**
     * Returns the object that holds the actions for this view.
     */
    public UIActions getActions() {
        // The actions are built once, from the view properties present at the first call. A null
        // TMViewProperties passes null properties to UIActions.
        if (actions_ == null) {
            TMViewProperties vp = getViewContainer().getViewContent().getViewProperties();
            Properties p = vp != null ? vp.getProperties() : null;
            actions_ = new UIActions(this, p);
        }

        return actions_;
    }

    public UIViewContainer getViewContainer() {
        return viewContainer_;
    }

    /**
     * Returns the action with the specified identification.
     * 
     * @param actionId
     *            Specifies the identification of interest.
     * @return An action object or null if an action doesn't exist for the
     *         specified identification.
     */
    public IUIActionInfo getAction(String actionId) {
        // This returns null for an unknown id. initializeMenuItems calls methods on the result
        // directly, so the ids it uses must exist in the actions.
        return getActions().getAction(actionId);
    }

    /**
     * Initializes the View menu and State menu items for the current view.
     */
    public void initializeMenuItems() {

        //
        //  Initialize the View menu state
        //
        UIView viewContainer = (UIView) getViewContainer();
        int viewType = viewContainer.getViewType();
        TMViewModel viewModel = getViewContainer().getViewModel();

        // An entry is enabled when the model supports its view type and checked when it is the
        // current type. Mapping: s024 to 1, s025 to 3, s026 to 2, matching actionPerformed.
        getAction("s024").setEnabled(viewModel.isViewTypeSupported(1));
        getAction("s024").setChecked(viewType == 1);

        getAction("s025").setEnabled(viewModel.isViewTypeSupported(3));
        getAction("s025").setChecked(viewType == 3);

        getAction("s026").setEnabled(viewModel.isViewTypeSupported(2));
        getAction("s026").setChecked(viewType == 2);

        // The event view entry is enabled only when the event view is relevant for this UIView,
        // and is checked while it is active.
        getAction("S2500").setEnabled(UIEventView.isRelevant((UIView) getViewContainer()));
        getAction("S2500").setChecked(((UIView) getViewContainer()).getEventView().isActive());

        //
        //  Initialize the State menu state
        //
        TMViewProperties viewProps = getViewContainer().getViewContent().getViewProperties();

        // Each branch only sets its own entry to checked. A style outside 0 to 3 leaves every
        // entry as it was.
        switch (viewProps.getTypeNamePrefixStyle()) {
        case 1:
            getAction("s041").setChecked(true);
            break;
        case 2:
            getAction("s042").setChecked(true);
            break;
        case 0:
            getAction("s040").setChecked(true);
            break;
        case 3:
            getAction("s043").setChecked(true);
            break;
        }

        // The icon size mapping runs in reverse: size 0 is s064 and size 3 is s061, the same as in
        // actionPerformed.
        switch (viewProps.getIconSize()) {
        case 0:
            getAction("s064").setChecked(true);
            break;
        case 1:
            getAction("s063").setChecked(true);
            break;
        case 2:
            getAction("s062").setChecked(true);
            break;
        case 3:
            getAction("s061").setChecked(true);
            break;
        }

        // Font index 0 to 4 maps to s071 to s075, the same mapping as setFontSizeFromIndex.
        switch (viewProps.getFontSizeIndex()) {
        case 4:
            getAction("s075").setChecked(true);
            break;
        case 3:
            getAction("s074").setChecked(true);
            break;
        case 2:
            getAction("s073").setChecked(true);
            break;
        case 1:
            getAction("s072").setChecked(true);
            break;
        case 0:
            getAction("s071").setChecked(true);
            break;
        }

        initDisplayPropertiesMenuItem();

        //
        //  Add a listeners for the preferences dialog changes
        //
        if (!preferenceListenerAdded_) {
            // The flag keeps repeated calls from registering the listener twice. It is set only
            // after all four registrations succeed.
            try {
                TMPreferences prefs = TMServices.getServices().getPreferences();
                prefs.addPropertyChangeListener("treeview_alwaysuse_prefcolor",
                        this);
                prefs.addPropertyChangeListener("tableview_alwaysuse_prefcolor",
                        this);
                prefs.addPropertyChangeListener("hyperview_alwaysuse_prefcolor",
                        this);
                prefs.addPropertyChangeListener("topology_alwaysuse_prefcolor",
                        this);
                preferenceListenerAdded_ = true;
            }
            catch (TMException e) {
                TMExceptionHandler.getDefaultHandler().handleException(e, "Cannot retrieve preferences");
            }
        }
    }

    /**
     * Called to optionally contribute to the white space menu. The default
     * does nothing.
     */
    public void addToWhiteSpaceMenu(javax.swing.MenuElement menu, DefaultMutableTreeNode whiteSpaceNode) {
    }

    /**
     * Performs the common rebuilding necessary whenever the view properties
     * change from a UI perspective. This does not rebuild the property
     * resources but rather, causes the view to update itself with respect to
     * these changes. The selected resources are maintained.
     */
    public void updateDisplayProperties() {
    }

    private void initDisplayPropertiesMenuItem() {
        // The guard makes this a no-op on a closed view, since propertyChange can still call it.
        if (getViewContainer() != null) {
            Action action = getAction("s028");
            if (action != null) {
                // The display properties entry is disabled when console display preferences always
                // apply to this view type.
                boolean enabled = !TMViewProperties.useConsoleDisplayPreferencesAlways(((UIView) getViewContainer()).getViewType());
                action.setEnabled(enabled);
            }
        }
    }

    /**
     * This method handles all the property change events. For a property
     * SELECTED_RESOURCE, the menu items are enabled/disabled.
     */
    public void propertyChange(PropertyChangeEvent evt) {
        String prop = evt.getPropertyName();

        if (((IGate) Loggers.Trace).isLogging()) {
            Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "propertyChange", "propertyChange prop=" + prop + " NewValue="
                    + evt.getNewValue());
        }

        //check to see if it was a change in one of the color preferences
        if (prop.equals("treeview_alwaysuse_prefcolor")
                || prop.equals("tableview_alwaysuse_prefcolor")
                || prop.equals("hyperview_alwaysuse_prefcolor")
                || prop.equals("topology_alwaysuse_prefcolor")) {
            // A change in any of the four color preference flags only re-evaluates the display
            // properties entry.
            initDisplayPropertiesMenuItem();
        }
        else if ("selected_resource".equals(prop)) { // copy
            // When copy is not supported, s011 is left untouched.
            if (isCopySupported()) {
                boolean isCopyable = false;
                Object newValue = evt.getNewValue();
                // A new value that is not a List, such as null, disables copy.
                if (newValue instanceof List) {
                    isCopyable = isCopyValidForSelection((List) newValue);
                }
                getAction("s011").setEnabled(isCopyable);
            }
        }
    }

    /**
     * Popup Item Contribution: This method is called for Popup menu
     * contribution. this method builds the popup contribution. The default is
     * null.
     */

    public PsMenuContribution getPopupMenuContribution(List resources) {
        return null;
    }

    /**
     * Returns a value indicating whether or not the delete operation is
     * supported on this view.
     * 
     * <p>
     * By default, validity is determined by the user's security credentials
     * and the root resource of the view. Administrators and
     * superadministrators may delete resources; operators may only when the
     * root is a 'LOBC' resource or the 'LOB' resource that is their first CRL
     * root. Additional security checks may be contributed by overriding the
     * <code>checkUpdateSecurity()</code> method.
     * 
     * @return True if the delete operation is supported for this view
     * @see #isDeleteValidForSelection
     * @see #checkUpdateSecurity
     */
    public boolean isDeleteSupported() {

        // The root resource must not be null. Administrators may delete under any root.
        boolean result = false;

        TMResource rootResource = getViewContainer().getViewContent().getRootResource();
        String rootCid = rootResource.getCid();

        //Administrators and superadministrators can delete
        if (TMServices.getServices().getCredentials().isAdministrator()) {
            result = true;
        }
        //operators can only delete the a business service list that's at the top of its crl
        else if (TMServices.getServices().getCredentials().isOperator()) {
            if ("LOBC".equals(rootCid)) { //$NON-NLS-1$
                result = true;
            }
            else if ("LOB".equals(rootCid)) { //$NON-NLS-1$
                Collection col = TMServices.getServices().getCRLIds();
                if (col != null && col.size() > 0) {
                    // As for drop, an operator on a LOB root qualifies only when the root id is
                    // the first CRL id.
                    int id = ((Integer) col.toArray()[0]).intValue();
                    if (rootResource.getId() == id) {
                        result = true;
                    }
                }
            }
        }

        return result;
    }

    /**
     * Returns a value indicating if the Delete operation is valid for a given
     * selection of resources.
     * 
     * @return <code>true</code> if the Delete operation is valid for the
     *         given selection of resources. The default implementation returns
     *         <code>true</code> if all of the following conditions are met:
     *         <ol>
     *         <li><code>isDeleteSupported()</code> returns <code>true</code>
     *         <li>There is one selected resource
     *         <li>The selected resource is not of CMDB object class 'BUSC' or 'LOBC'
     *         <li>If the selected resource is not a CRL root it is administered
     *         on the hierarchy (the user presumably has administered the
     *         associated component resource)
     *         </ol>
     * @see #isDeleteSupported
     */
    public boolean isDeleteValidForSelection(List selection) {
        boolean result = false;
        if (isDeleteSupported()) {
            // At most one resource may be in the selection.
            if (selection != null && selection.size() == 1) {
                TMResource selectedResource = (TMResource) selection.get(0);

                //no Business Service Collections can be deleted
                if (!"BUSC".equals(selectedResource.getCid()) && !"LOBC".equals(selectedResource.getCid())) { //$NON-NLS-1$ //$NON-NLS-2$

                    // when it is a CRL Delete root, it WAS set up on the hierarchy by the administrator
                    if (!isCRLRoot(selection) || TMServices.getServices().getCredentials().isSuperAdministrator()) {
                        // An operator under a LOB or LOBC root is judged by checkOperatorDelete.
                        // Every other case is judged by checkUpdateSecurity.
                        TMResource rootResource = getViewContainer().getViewContent().getRootResource();
                        if (("LOBC".equals(rootResource.getCid()) || "LOB".equals(rootResource.getCid())) //$NON-NLS-1$ //$NON-NLS-2$
                                && TMServices.getServices().getCredentials().isOperator()) {
                            //special hack to check for operator deleting right from the root view
                            result = checkOperatorDelete();
                        }
                        else {
                            result = checkUpdateSecurity();
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * This method is used to figure out whether an operator can delete from the
     * root view. The default is false.
     */
    protected boolean checkOperatorDelete() {
        // With this default, operators can never delete from a LOB or LOBC root view.
        return false;
    }

    /**
     * Determines whether a list of resources contains any of the configured
     * CRL root.
     * 
     * @param resourceList
     *            the resources to check.
     */
    public boolean isCRLRoot(Collection resourceList) {
        //check the entire list of resources for a CRL root
        boolean result = false;
        Iterator i = null;
        // A null resource list or null CRL ids give false. A match needs both an id from getCRLIds
        // and class "LOB".
        Collection crlids = TMServices.getServices().getCRLIds();
        if (resourceList != null && crlids != null) {
            for (i = crlids.iterator(); i.hasNext() && !result;) {
                //get the id
                int crlid = ((Integer) i.next()).intValue();

                //check the lineage of the parent for a crl root
                Iterator j = resourceList.iterator();

                while (j.hasNext() && !result) {
                    TMResource resource = (TMResource) j.next();

                    //do the ids and kinds match?
                    if (crlid == resource.getId() && "LOB".equals(resource.getCid())) { //$NON-NLS-1$
                        result = true;
                    }
                }
            }
        }

        return (result);
    }

    /**
     * Checks whether the user may update resources. By default only
     * administrators may.
     */
    protected boolean checkUpdateSecurity() {
        // Subclasses may override this to add their own update checks.
        return TMServices.getServices().getCredentials().isAdministrator();
    }

    /**
     * If the hyper and/or toppology view preferred background colors conflict
     * with the tivoli bitmap background, display a warning
     * 
     * @param parentComponent
     */
    protected void checkForBackgroundConflicts(final Component parentComponent) {
        UIViewContainer viewContainer = getViewContainer();
        TMViewProperties viewSpec = viewContainer.getViewContent().getViewProperties();

        //print a message if a conflict with the hyper and/or topology background color has arisen
        if (viewSpec.hasDisplayPropertiesConflict()) {

            // The warning is posted to the event dispatch thread, so this method returns before
            // the message appears.
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    String message = (TMServices.getTextBundle()).getNLSText("GTMJC0673W");//$NON-NLS-1$
                    UIMessageBox.showMessage(parentComponent, "GTMJC0673W", message, 2);//$NON-NLS-1$
                }
            });
        }
    }

    /**
     * Sets the font size for this view type based on the specified size index.
     * 
     * @param newFontSizeIndex
     *            Specifies the font size index.
     * @see com.syrerio.tbsm.common.TMViewProperties#setFontSizeIndex
     */
    public void setFontSizeFromIndex(int newFontSizeIndex) {

        // First, get the appropriate NLS value
        String actionCommand = null;
        // An index outside 0 to 4 leaves actionCommand null, and the call then does nothing.
        switch (newFontSizeIndex) {
        case 0:
            actionCommand = "s071";
            break;
        case 1:
            actionCommand = "s072";
            break;
        case 2:
            actionCommand = "s073";
            break;
        case 3:
            actionCommand = "s074";
            break;
        case 4:
            actionCommand = "s075";
            break;
        }

        if (actionCommand != null) {
            // The size is read from the text bundle under the command plus "FontSize", for example
            // "s073FontSize" for index 2. The text must parse as an integer, or parseInt throws
            // NumberFormatException.
            String fontSizeStr = TMServices.getTextBundle().getText(actionCommand + "FontSize");//$NON-NLS-1$
            int newFontSize = Integer.parseInt(fontSizeStr);

            Font font = UIManager.getFont("Tree.font"); //$NON-NLS-1$
            UIFontLoader.getFont(font.getName(), font.getStyle(), newFontSize);
            TMViewProperties vp = getViewContainer().getViewContent().getViewProperties();
            // The properties are changed and the display refreshed only when the index actually
            // differs, which avoids a needless refresh.
            if (vp.getFontSizeIndex() != newFontSizeIndex) {
                vp.setFontSizeIndex(newFontSizeIndex);
                updateViewDisplay();
            }
        }
    }

    /**
     * Sets type name prefix style for the view.
     * 
     * @param typeNamePreFixStyle
     *            Specifies the type name prefix style.
     * @see com.syrerio.tbsm.common.TMViewProperties#setTypeNamePrefixStyle
     */
    public void setTypeNamePrefixStyle(int typeNamePreFixStyle) {
        TMViewProperties vp = getViewContainer().getViewContent().getViewProperties();
        // As with font size, the display is refreshed only when the style changes.
        if (vp.getTypeNamePrefixStyle() != typeNamePreFixStyle) {
            vp.setTypeNamePrefixStyle(typeNamePreFixStyle);
            updateViewDisplay();
        }
    }

    /**
     * Sets icon size for the view.
     * 
     * @param nIconSize
     *            Specifies the new icon size.
     * @see com.syrerio.tbsm.common.TMViewProperties#setIconSize
     */
    public void setIconSize(int nIconSize) {
        TMViewProperties vp = getViewContainer().getViewContent().getViewProperties();
        // As with font size, the display is refreshed only when the icon size changes.
        if (vp.getIconSize() != nIconSize) {
            vp.setIconSize(nIconSize);
            updateViewDisplay();
        }
    }

    /**
     * Enables the focus color.
     */
    public abstract void enableFocusSelectionColor();

    /**
     * Disables the focus color.
     */
    public abstract void disableFocusSelectionColor();

    /**
     * Gets the current selection color for this view.
     */
    public Color getCurrentSelectionBackgroundColor() {
        return currentSelectionBackgroundColor_;
    }

    /**
     * Sets the current selection color for this view. If the passed-in color is
     * invalid then the selection color is not changed.
     * 
     * @param color
     *            should not be null and should not equal the unfocused
     *            selection color
     */
    public void setCurrentSelectionBackgroundColor(Color color) {
        // A null color, or one equal to the unfocused selection color, is ignored. The stored
        // color is therefore null or a color other than the unfocused one.
        if (color != null && !color.equals(UIDefaultDisplayColors.getUnfocusedSelectionBackgroundColor())) {
            currentSelectionBackgroundColor_ = color;
        }
    }

    /**
     * Initialize's the maximum expansion level from an Administration
     * preference, or 3 if the preference is not specified.
     */
    protected void initMaximumExpansionDepth() {

        // The default of 3 is set first, so if reading the administrator preference throws a
        // TMException, the depth stays at 3.
        setMaximumExpansionDepth(Integer.parseInt("3"));

        if (((IGate) Loggers.Trace).isLogging()) {
            Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, ":getMaximumExpansionLevel", //$NON-NLS-1$
                    "initializing maximum expansion depth for Expand All"); //$NON-NLS-1$
        }

        try {
            // This reads preference "expand_all_depth" with "3" as its default. The text must
            // parse as an integer.
            setMaximumExpansionDepth((Integer.valueOf(TMServices.getServices().getAdministratorPreferences()
                    .getPreference("expand_all_depth", "3")))
                    .intValue());
        }
        catch (TMException e) {
            TMExceptionHandler.getDefaultHandler().handleException(e, null);
        }
    }

    /**
     * Sets the maximum levels to expand. The default is 3.
     * 
     * @param newLevel
     *            the maximum number of levels to expand in expand all
     */
    protected void setMaximumExpansionDepth(int newLevel) {
        maximumExpansionDepth_ = newLevel;
    }

    /**
     * Obtains the maximum levels to expand.
     * 
     * @return the deepest level to expand from the selected resource.
     */
    protected int getMaximumExpansionDepth() {
        return maximumExpansionDepth_;
    }

    /**
     * Is it allowable to do expand all from the TBSM root?
     * 
     * Reads the server property named by the class name followed by
     * ALLOW_EXPAND_ALL_FROM_ROOT. These values indicate:
     * <ul>
     * <li>0 - The Expand All from the TBSM root is not allowed by anyone</li>
     * <li>1 - Only administrators may use the command.</li>
     * <li>2 - The Expand All from the TBSM root is allowed for anyone</li>
     * </ul>
     * 
     * This method will <em>cache</em> the result as
     * <code>expandAllFromRootAllowed_</code>, so only the first call reads
     * the property.
     * 
     * @return true if the Expand All from TBSM root function is allowed
     */
    protected boolean isExpandAllFromRootAllowed() {
        if (((IGate) Loggers.Trace).isLogging()) {
            Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, ":allowExpandAllFromRoot", //$NON-NLS-1$
                    "determine if the user may use the 'Expand All' feature from the root resource");//$NON-NLS-1$
        }

        // The result is computed once and cached in expandAllFromRootAllowed_. A missing property,
        // a value that does not parse, an unknown value or any exception all cache false, and the
        // property is never read again for this view.
        if (expandAllFromRootAllowed_ == null) {
            boolean expandAllFromRootAllowed = false;
            try {
                int allowedForTBSMRoot = 0;

                TMCommonServices services = TMServices.getServices();

                // The key always uses this class's name, even for subclasses, so it is
                // "com.syrerio.tbsm.ui.view.UICommonView.allowExpandAllFromRoot".
                String allowExpandFromRootKey = CLASS_NAME + ALLOW_EXPAND_ALL_FROM_ROOT;
                String allowExpandFromRootValue = services.getServerAccess().getProperty(allowExpandFromRootKey);
                if (allowExpandFromRootValue != null) {
                    allowedForTBSMRoot = Integer.parseInt(allowExpandFromRootValue);

                    switch (allowedForTBSMRoot) {
                    case EXPAND_ALL_FROM_ROOT_NONE:
                        expandAllFromRootAllowed = false;
                        break;

                    case EXPAND_ALL_FROM_ROOT_ADMINISTRATORS:
                        // For value 1 the answer depends on the credentials at the first call, and
                        // that answer stays cached afterwards.
                        expandAllFromRootAllowed = services.getCredentials().isAdministrator();
                        break;

                    case EXPAND_ALL_FROM_ROOT_OPERATORS:
                        expandAllFromRootAllowed = true;
                        break;

                    default:
                        // unknown values do not allow Expand All from the TBSM root
                        expandAllFromRootAllowed = false;
                        break;
                    }
                }
            }
            catch (Exception e) {
                // This catches every Exception, including a NumberFormatException from parseInt,
                // so a malformed value ends up cached as false.
                TMExceptionHandler.getDefaultHandler().handleException(e, "allowExpandAllFromRoot");
            }
            setExpandAllFromRootAllowed(expandAllFromRootAllowed);
        }
        return expandAllFromRootAllowed_.booleanValue();
    }

    private void setExpandAllFromRootAllowed(boolean expandAllFromRootAllowed) {
        // Once set, this stays non-null, which is what marks the cached result as present.
        expandAllFromRootAllowed_ = new Boolean(expandAllFromRootAllowed);
    }

    /**
     * Show popup menu for a given list of resources
     * 
     * @param isContextOpen
     *            Indicates whether SelectedResources will be the same as
     *            contextResources upon return from this method. That is,
     *            dealing with a multiple selection where on of the rows clicked
     *            upon is part of that selection.
     * @param contextResources
     *            the resources used to provide the context.
     * @param e
     *            the triggering event
     */
    public void showContextMenu(boolean isContextOpen, List contextResources, MouseEvent e) {
        PopupMenuListener listener = null;
        // When the context resources are not all selected, the selection is swapped to them. The
        // listener swaps it back when the menu closes. When they are already selected, no swap and
        // no listener are needed.
        if (!isContextOpen) {
            setContextSelectedResources(contextResources);
            listener = getContextMenuListener();
        }
        JPopupMenu menu = getViewContainer().getPopupMenu(contextResources);
        if (listener != null) {
            menu.addPopupMenuListener(listener);
        }
        getViewContainer().showPopupMenu(menu, e);
    }

    /**
     * This listener restores the original selection when the pop-up menu
     * is closed.
     * 
     * @return the listener.
     */
    public PopupMenuListener getContextMenuListener() {
        return new PopupMenuListener() {

            public void popupMenuWillBecomeVisible(PopupMenuEvent pme) {
            }

            public void popupMenuWillBecomeInvisible(PopupMenuEvent pme) {
                restoreSelection(pme);
            }

            public void popupMenuCanceled(PopupMenuEvent pme) {
                restoreSelection(pme);
            }

            // Removing itself means this listener acts only on the showing it was added for, and
            // not on later showings of the same menu.
            private void restoreSelection(PopupMenuEvent pme) {
                ((JPopupMenu) pme.getSource()).removePopupMenuListener(this);
                // Clearing the context selection is deferred to a later event, so the context
                // selection stays in place while the current event is processed.
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        setContextSelectedResources(null);
                    }
                });
            }
        };
    }

    /**
     * Should be used when menus are popped up for a mouse over a row or node.
     * It will save the actual selection and set the selection of the rows
     * associated with the given list of resources. This state will be restored
     * when the menu is closed.
     * 
     * @param contextResources
     *            the context resources
     */
    public void showContextMenu(List contextResources, MouseEvent e) {
        if (contextResources != null) {
            List selectedResources = getSelectedResources();
            // selectedResources must not be null. An empty contextResources always counts as
            // selected, because containsAll of an empty list is true.
            boolean isSelected = selectedResources.containsAll(contextResources);
            showContextMenu(isSelected, contextResources, e);
        }
    }

    /**
     * Sets the given list as the context selected resources so they may selected
     * during a context operation involving a row that is not in the current
     * selection. Pass null to restore the original selection.
     */
    public void setContextSelectedResources(List contextResources) {
        if (contextResources == null) {
            // fContextSelectedResources_ may be null here when nothing was saved, in which case
            // null is passed to setSelectedResources.
            setSelectedResources(fContextSelectedResources_);
            fContextSelectedResources_ = null;
        }
        // save the current selection and then select the context resources
        else {
            // A second call with a non-null list overwrites the saved selection, and the earlier
            // one is lost unless null was passed in between.
            fContextSelectedResources_ = getSelectedResources();
            setSelectedResources(contextResources);
        }
        // This repaints so the swapped or restored selection shows at once.
        getFocusableComponent().repaint();
    }

    /**
     * Indicates whether there is a context selection.
     */
    public boolean hasContextSelectedResources() {
        return fContextSelectedResources_ != null;
    }

    /**
     * Called with null when a context selection is restored and none was saved.
     */
    public abstract void setSelectedResources(List resourceList);

    public abstract JComponent getFocusableComponent();

    /**
     * Returns the current selected list of resources.
     * 
     * @return - The selected resources
     */
    public abstract List getSelectedResources();

    /**
     * Returns the type of the view.
     * 
     * @return - The type of the view
     */
    public abstract int getViewType();

    /**
     * Returns the label of the current view.
     * 
     * @return - The label of the current view
     */
    public abstract String getViewLabel();

    /**
     * Returns the component containing the view.
     * 
     * @return - The view component
     */
    public abstract Component getViewComponent();

    /**
     * Returns the root component in the view.
     * 
     * @return - The root component
     */
    public abstract Component getRootComponent();

    /**
     * Displays the specified resources in a common fashion for pane specific
     * subclass implementation.
     */
    public abstract void display(Collection path);
}
