/*
 * Shows resources in a table-based details view inside a view container, handing display,
 * selection, view properties and focus to a UIDetailsViewPane that init creates and registers this
 * object on as a listener. Selection callbacks from the pane (resourceSelected) decide which
 * actions are enabled. Right-click paths build popup menu contributions chosen by how many
 * resources are under the cursor, and actionPerformed maps command strings to copy, delete,
 * register/unregister and reclassify handling. Menu, toolbar and popup contributions are built
 * lazily and cached in fields, and close releases them together with the pane and the cached
 * resource lists. A synchronized counter, tableCount_, goes back to 1 whenever view properties are
 * applied and is raised by callers through updateTableCount.
 */
package com.syrerio.tbsm.ui.view;

import com.ibm.logging.IGate;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMFeature;
import com.syrerio.tbsm.common.TMIsLoggable;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.TMViewFilter;
import com.syrerio.tbsm.common.TMViewFilterCondition;
import com.syrerio.tbsm.common.TMViewModel;
import com.syrerio.tbsm.common.TMViewProperties;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.clipboard.UIClipboardManager;
import com.syrerio.tbsm.ui.dialogs.UIMessageBox;
import com.syrerio.tbsm.ui.dnd.UIResourceSelection;
import com.syrerio.tbsm.ui.external.PsMenuContribution;
import com.syrerio.tbsm.ui.external.PsToolbarContribution;
import com.syrerio.tbsm.ui.menu.UIMenus;
import com.syrerio.tbsm.ui.table.UISFTable;
import com.syrerio.tbsm.ui.table.UITableModel;
import com.syrerio.tbsm.ui.table.UIViewColumn;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

/**
 * Adapts the pane to the view-container contract, and is also the pane's listener, so it receives
 * resourceSelected callbacks.
 */
public class UIDetailsView
  extends UICommonView
  implements UIDetailsViewPaneListener, TMConstants, MessageConstants
{
  /**
   * Cached Class object, filled in lazily by the CLASS_NAME initializer through classForName.
   */
  static Class uiDetailsViewClass;
  private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme Ltd.\n5724-C51\n(C) Copyright by Acme Ltd. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Acme Ltd.\n\n";
  /**
   * Resolved once when the class is initialized; classForName turns a ClassNotFoundException into
   * NoClassDefFoundError. The name is used as the source in trace entry and exit records of
   * actionPerformed.
   */
  private static final String CLASS_NAME = (uiDetailsViewClass == null ? (uiDetailsViewClass = classForName("com.syrerio.tbsm.ui.view.UIDetailsView")) : uiDetailsViewClass).getName();
  private UIDetailsViewPane detailsViewPane_ = null;
  private TMViewModel viewModel_ = null;
  /**
   * Previous selection, kept so resourceSelected can pass it as the old value of the
   * "selected_resource" property change.
   */
  private List lastSelected_ = null;
  /**
   * Only set by getPopupMenuContribution while the pane is split. copy and the file
   * register/unregister commands then use it instead of the table selection.
   */
  private List contextResources_ = null;
  /**
   * Stays null until setDragSupported runs. After that, isDragSupported ANDs it with the default.
   */
  private Boolean dragSupported_ = null;
  private PsMenuContribution menuContribution_ = null;
  private PsMenuContribution popupMenuContribution_ = null;
  private PsMenuContribution whiteSpaceMenuContribution_ = null;
  /**
   * Rebuilt on every multi-resource popup, unlike the other cached contributions.
   */
  private PsMenuContribution multiSelectMenuContribution_ = null;
  
  private PsToolbarContribution toolbarContribution_ = null;
  /**
   * Public, but the synchronized reset/update/get methods below are the ones that read and change
   * it.
   */
  public int tableCount_ = 1;
  
  /**
   * viewModel_ is assigned before init, so anything init reaches through getViewModel sees the
   * container's model rather than null.
   */
  public UIDetailsView(UIViewContainer container, TMViewProperties properties)
  {
    super(container);
    setViewModel(container.getViewModel());
    init(properties);
  }
  
  /**
   * With no properties, init skips setViewProperties and does not switch the pane to multiple
   * selection.
   */
  public UIDetailsView(UIViewContainer container)
  {
    this(container, null);
  }
  
  public TMViewModel getViewModel()
  {
    return this.viewModel_;
  }
  
  private void setViewModel(TMViewModel viewModel)
  {
    this.viewModel_ = viewModel;
  }
  
  protected UIDetailsViewPane getDetailsViewPane()
  {
    return this.detailsViewPane_;
  }
  
  /**
   * Returns null until the pane exists.
   */
  public Component getRootComponent()
  {
    Component component = null;
    if (getDetailsViewPane() != null) {
      component = getDetailsViewPane().getRootComponent();
    }
    return component;
  }
  
  public int getViewType()
  {
    return TMConstants.VIEWTYPE_DETAILS;
  }
  
  public String getViewLabel()
  {
    return TMServices.getTextBundle().getText("s114");
  }
  
  /**
   * Same lookup as getRootComponent; null when there is no pane.
   */
  public Component getViewComponent()
  {
    Object component = null;
    if (getDetailsViewPane() != null) {
      component = getDetailsViewPane().getRootComponent();
    }
    return (Component)component;
  }
  
  /**
   * No null guard: the pane must exist, which holds once the constructor has run init.
   */
  public void setMultipleSelectionMode(boolean multiple)
  {
    getDetailsViewPane().setMultipleSelectionMode(multiple);
  }
  
  /**
   * For each table column that has a view column, looks up the filter conditions for that column
   * and pushes each one into the column. Columns without a view column are skipped. findConditions
   * must return an array, possibly empty, because its length is read directly.
   */
  public void updateFilterValues(TMViewFilter filter)
  {
    UITableModel tableModel = getDetailsViewPane().getTableModel();
    int i = tableModel.getColumnCount();
    for (int j = 0; j < i; j++)
    {
      UIViewColumn viewColumn = tableModel.getViewColumn(j);
      if (viewColumn != null)
      {
        TMViewFilterCondition[] conditions = filter.findConditions(viewColumn.getTMViewColumn());
        for (int k = 0; k < conditions.length; k++) {
          viewColumn.updateConditionValue(conditions[k]);
        }
      }
    }
  }
  
  public void homePosition()
  {
    getDetailsViewPane().homePosition();
  }
  
  public void display(Collection collection)
  {
    getDetailsViewPane().display(collection);
  }
  
  /**
   * The table count is reset to 1 before the pane reapplies properties, so counting restarts with
   * each property update. Nothing happens without a pane.
   */
  public void updateViewProperties(TMViewProperties properties)
  {
    if (getDetailsViewPane() != null)
    {
      resetTableCount();
      getDetailsViewPane().updateViewProperties(properties);
    }
  }
  
  /**
   * Opening a resource by double-click is handed to the container's properties handling.
   */
  public void doubleClickAction(TMResource resource)
  {
    getViewContainer().doOpenProperties(resource);
  }
  
  /**
   * An explicit setting can only narrow the default, never widen it. For example, dragSupported_
   * TRUE with a default of false gives false. With dragSupported_ null, the default alone decides.
   */
  public boolean isDragSupported()
  {
    int i = 0;
    boolean supported;
    if (this.dragSupported_ != null) {
      supported = this.dragSupported_.booleanValue() && isDragSupportedByDefault();
    } else {
      supported = isDragSupportedByDefault();
    }
    return supported;
  }
  
  public synchronized int getTableCount()
  {
    return this.tableCount_;
  }
  
  /**
   * The pane is created and given this listener first, so setViewProperties and
   * setMultipleSelectionMode below have a pane to act on.
   */
  private void init(TMViewProperties properties)
  {
    this.detailsViewPane_ = new UIDetailsViewPane(this);
    this.detailsViewPane_.addListener(this);
    if (properties != null)
    {
      setViewProperties(properties);
      setMultipleSelectionMode(true);
    }
    // These actions start disabled; resourceSelected and getPopupMenuContribution enable them
    // again from the current selection.
    getAction("s011").setEnabled(false);
    getAction("s085").setEnabled(false);
    getAction("s017").setEnabled(false);
    getAction("s086").setEnabled(false);
    UIViewContainer viewContainer = getViewContainer();
    // Only a UIView container has the edit-properties action reached here, and resourceSelected
    // later enables it for single selections.
    if ((viewContainer instanceof UIView)) {
      ((UIView)viewContainer).getAction("s023").setEnabled(false);
    }
    // Records the default drag setting in dragSupported_ and forwards it to the pane, which now
    // exists.
    setDragSupported(isDragSupportedByDefault());
    checkForBackgroundConflicts(getViewComponent());
    updateDisplayProperties();
  }
  
  /**
   * Synchronized with updateTableCount and getTableCount, so a reset cannot interleave with an
   * increment.
   */
  public synchronized void resetTableCount()
  {
    this.tableCount_ = 1;
  }
  
  /**
   * A null properties object is ignored and leaves the table count unchanged.
   */
  public void setViewProperties(TMViewProperties properties)
  {
    if (properties != null)
    {
      resetTableCount();
      getDetailsViewPane().setViewProperties(properties);
    }
  }
  
  public synchronized void updateTableCount()
  {
    this.tableCount_ += 1;
  }
  
  /**
   * A requested true is forced to false when the default disallows drag. The value is stored in
   * dragSupported_ and forwarded to the pane when there is one.
   */
  public void setDragSupported(boolean supported)
  {
    if (!isDragSupportedByDefault()) {
      supported = false;
    }
    this.dragSupported_ = new Boolean(supported);
    if (getDetailsViewPane() != null) {
      getDetailsViewPane().setDragSupported(supported);
    }
  }
  
  public Collection getAllResources()
  {
    return getDetailsViewPane().getAllResources();
  }
  
  /**
   * The listener is removed before the pane is closed, so this view stops getting its selection
   * callbacks. Each contribution is emptied with removeAll and set to null, so a later getter
   * builds a fresh one. super.close runs last.
   */
  public void close()
  {
    if (this.detailsViewPane_ != null)
    {
      this.detailsViewPane_.removeListener(this);
      this.detailsViewPane_.close();
    }
    // Runs after the pane is closed; because detailsViewPane_ is still non-null, the false value
    // is also forwarded to the closed pane.
    setDragSupported(false);
    if (this.menuContribution_ != null)
    {
      this.menuContribution_.removeAll();
      this.menuContribution_ = null;
    }
    if (this.popupMenuContribution_ != null)
    {
      this.popupMenuContribution_.removeAll();
      this.popupMenuContribution_ = null;
    }
    if (this.whiteSpaceMenuContribution_ != null)
    {
      this.whiteSpaceMenuContribution_.removeAll();
      this.whiteSpaceMenuContribution_ = null;
    }
    if (this.multiSelectMenuContribution_ != null)
    {
      this.multiSelectMenuContribution_.removeAll();
      this.multiSelectMenuContribution_ = null;
    }
    if (this.toolbarContribution_ != null)
    {
      this.toolbarContribution_.removeAll();
      this.toolbarContribution_ = null;
    }
    if (this.contextResources_ != null)
    {
      this.contextResources_.clear();
      this.contextResources_ = null;
    }
    if (this.lastSelected_ != null)
    {
      this.lastSelected_.clear();
      this.lastSelected_ = null;
    }
    super.close();
  }
  
  /**
   * Refreshes the Swing UI delegates of the whole root component tree; the style value itself is
   * not read here.
   */
  public void setTypeNamePrefixStyle(int style)
  {
    SwingUtilities.updateComponentTreeUI(getRootComponent());
  }
  
  /**
   * In a split pane the resources from the last popup are copied instead of the table selection.
   * The list is copied into a new Vector wrapped in UIResourceSelection, and this view is set as
   * clipboard owner. A null list puts nothing on the clipboard.
   */
  public void copy()
  {
    Object unused = null;
    List selectedResources = getSelectedResources();
    if (getDetailsViewPane().isSplitPane()) {
      selectedResources = this.contextResources_;
    }
    if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG1)) {
      Loggers.Trace.text(TMConstants.RAS_DEBUG1, "UIDetailsView", "copy", selectedResources == null ? "No resource selected" : selectedResources.toString());
    }
    if (selectedResources != null)
    {
      UIResourceSelection selection = new UIResourceSelection(new Vector(selectedResources));
      UIClipboardManager.getClipboardManager().getClipboard().setContents(selection, this);
    }
  }
  
  /**
   * Copy from the main menu is refused in a split pane, while isCopySupportedOnPopup still allows
   * it from the popup.
   */
  public boolean isCopySupported()
  {
    return (isDragSupported()) && (!getDetailsViewPane().isSplitPane());
  }
  
  public boolean isCopySupportedOnPopup()
  {
    return isDragSupported();
  }
  
  /**
   * Paste needs drop support and, like menu copy, is refused in a split pane.
   */
  public boolean isPasteSupported()
  {
    return (isDropSupported()) && (!getDetailsViewPane().isSplitPane());
  }
  
  /**
   * Built on first call: a view model whose name ends with ".VMGetSummaryNotes" gets the note menu
   * tree, any other model or a null model gets the standard one. initializeMenuItems runs on every
   * call, even when the cached contribution is returned.
   */
  public PsMenuContribution getMenuContribution()
  {
    if (this.menuContribution_ == null) {
      if ((getViewModel() != null) && (getViewModel().getName().endsWith(".VMGetSummaryNotes"))) {
        this.menuContribution_ = getActions().createMenuContribution(UIMenus.getMenuTree(UIMenus.UIDETAILSVIEW_NOTE));
      } else {
        this.menuContribution_ = getActions().createMenuContribution(UIMenus.getMenuTree(UIMenus.UIDETAILSVIEW));
      }
    }
    super.initializeMenuItems();
    return this.menuContribution_;
  }
  
  public PsToolbarContribution getToolbarContribution()
  {
    if (this.toolbarContribution_ == null) {
      this.toolbarContribution_ = getActions().createToolbarContribution(UIMenus.UIDETAILSVIEW_TOOLBAR);
    }
    return this.toolbarContribution_;
  }
  
  /**
   * Dispatches on the action command string and hands unknown commands to the superclass. Whatever
   * branch runs, focus is returned to the focusable component afterwards, with trace entry and
   * exit around the whole dispatch.
   */
  public void actionPerformed(ActionEvent event)
  {
    String command = event.getActionCommand();
    if (((IGate)Loggers.Trace).isLogging()) {
      Loggers.Trace.entry(263296L, CLASS_NAME, "actionPerformed", new StringBuffer().append("actionCommand: ").append(command).toString());
    }
    if (command.equals("s035")) {
      homePosition();
    } else if (command.equals("s085")) {
      copy();
    } else if (command.equals("s086")) {
      // Delete only acts when the container is a UIView and exactly one context resource is
      // present. Its parent comes from getParentResource, and a TMException is shown to the user
      // rather than thrown on.
      if ((getViewContainer() instanceof UIView))
      {
        UIView view = (UIView)getViewContainer();
        List contextResources = view.getContextResources();
        if ((contextResources != null) && (contextResources.size() == 1))
        {
          TMResource resource = (TMResource)contextResources.get(0);
          try
          {
            view.confirmDeleteResource(resource, getParentResource(resource));
          }
          catch (TMException e)
          {
            UIMessageBox.presentExceptionMessage(view, e);
          }
        }
      }
    }
    else if (command.equals("s030"))
    {
      // Resources come from the split-pane popup list or from the table selection, the same choice
      // copy makes.
      Collection resources = null;
      if (getDetailsViewPane().isSplitPane()) {
        resources = this.contextResources_;
      } else {
        resources = getSelectedResources();
      }
      int i = 0;
      Object unused = null;
      // Counts resources that are not file-registered. With 5 selected and 2 unregistered, the
      // warning gets arguments "2", "5" and "3" (total minus count). Only answer 0, the first
      // option, goes on to unregister.
      Iterator iterator = resources.iterator();
      while (iterator.hasNext()) {
        if (!((TMResource)iterator.next()).getAttributes().isFileRegistered()) {
          i++;
        }
      }
      if (i != 0)
      {
        UIDetailsViewPane pane = getDetailsViewPane();
        int k = resources.size();
        if (UIMessageBox.showConfirmMessageYesNo(pane, "GTMJC0593W", TMServices.getTextBundle().getText("GTMJC0593W", Integer.toString(i), Integer.toString(k), Integer.toString(k - i))) == 0) {
          doUnregisterFiles(resources);
        }
      }
      else
      {
        // When every resource is already registered there is nothing to warn about, and
        // unregistering starts straight away.
        doUnregisterFiles(resources);
      }
    }
    else if (command.equals("s029"))
    {
      Collection resources = null;
      if (getDetailsViewPane().isSplitPane()) {
        resources = this.contextResources_;
      } else {
        resources = getSelectedResources();
      }
      int i = 0;
      Object unused = null;
      // Mirror of the unregister branch: counts resources that are already registered, warns, and
      // registers the rest only on answer 0.
      Iterator iterator = resources.iterator();
      while (iterator.hasNext()) {
        if (((TMResource)iterator.next()).getAttributes().isFileRegistered()) {
          i++;
        }
      }
      if (i != 0)
      {
        UIDetailsViewPane pane = getDetailsViewPane();
        int k = resources.size();
        if (UIMessageBox.showConfirmMessageYesNo(pane, "GTMJC0592W", TMServices.getTextBundle().getText("GTMJC0592W", Integer.toString(i), Integer.toString(k), Integer.toString(k - i))) == 0) {
          doRegisterFiles(resources);
        }
      }
      else
      {
        doRegisterFiles(resources);
      }
    }
    else if (command.equals("s059"))
    {
      UIView view = (UIView)getViewContainer();
      // Finds the table row under the last right-click position. rowAtPoint yields -1 when the
      // point lies below the last row, and that row is passed on to getResourceFromRow unchanged.
      MouseEvent mouseEvent = view.getRightMBClickedMouseEvent();
      UISFTable table = getDetailsViewPane().getTable();
      int row = ((JTable)table).rowAtPoint(new Point(mouseEvent.getX(), mouseEvent.getY()));
      TMResource resource = table.getResourceFromRow(row);
      view.performReclassifyMADR(resource);
    }
    else if (command.equals("s153"))
    {
      Collection resources = null;
      // Unlike the file commands, the transaction commands always use the table selection, even in
      // a split pane.
      resources = getSelectedResources();
      int i = 0;
      Object unused = null;
      // Counts resources that are not transaction-registered before asking to unregister; the same
      // count/total/remainder arguments feed the GTMJC0599W text.
      Iterator iterator = resources.iterator();
      while (iterator.hasNext()) {
        if (!((TMResource)iterator.next()).getAttributes().isTranRegistered()) {
          i++;
        }
      }
      if (i != 0)
      {
        UIDetailsViewPane pane = getDetailsViewPane();
        int k = resources.size();
        if (UIMessageBox.showConfirmMessageYesNo(pane, "GTMJC0599W", TMServices.getTextBundle().getText("GTMJC0599W", Integer.toString(i), Integer.toString(k), Integer.toString(k - i))) == 0) {
          doUnregisterTrans(resources);
        }
      }
      else
      {
        doUnregisterTrans(resources);
      }
    }
    else if (command.equals("s152"))
    {
      Collection resources = null;
      resources = getSelectedResources();
      int i = 0;
      Object unused = null;
      // Counts already transaction-registered resources before asking to register the rest.
      Iterator iterator = resources.iterator();
      while (iterator.hasNext()) {
        if (((TMResource)iterator.next()).getAttributes().isTranRegistered()) {
          i++;
        }
      }
      if (i != 0)
      {
        UIDetailsViewPane pane = getDetailsViewPane();
        int k = resources.size();
        if (UIMessageBox.showConfirmMessageYesNo(pane, "GTMJC0598W", TMServices.getTextBundle().getText("GTMJC0598W", Integer.toString(i), Integer.toString(k), Integer.toString(k - i))) == 0) {
          doRegisterTrans(resources);
        }
      }
      else
      {
        doRegisterTrans(resources);
      }
    }
    else
    {
      super.actionPerformed(event);
    }
    // The focusable component can be null when there is no pane, and then this call throws.
    getFocusableComponent().requestFocus();
    if (((IGate)Loggers.Trace).isLogging()) {
      Loggers.Trace.exit(TMConstants.RAS_EXIT, CLASS_NAME, "actionPerformed");
    }
  }
  
  /**
   * Returns null when there is no pane to check against.
   */
  public String checkViewProperties(TMViewProperties properties, String name)
  {
    String result = null;
    if (getDetailsViewPane() != null) {
      result = getDetailsViewPane().checkViewProperties(properties, name);
    }
    return result;
  }
  
  public String getPropertyName()
  {
    String name = null;
    if (getDetailsViewPane() != null) {
      name = getDetailsViewPane().getPropertyName();
    }
    return name;
  }
  
  public void setPropertyName(String name)
  {
    if (getDetailsViewPane() != null) {
      getDetailsViewPane().setPropertyName(name);
    }
  }
  
  /**
   * Only acts inside a UIView container. After the pane applies its display settings, the
   * component tree UI is refreshed so the changes become visible.
   */
  public void updateDisplayProperties()
  {
    if ((getDetailsViewPane() != null) && ((getViewContainer() instanceof UIView)))
    {
      getDetailsViewPane().updateDisplayProperties();
      SwingUtilities.updateComponentTreeUI(getRootComponent());
    }
  }
  
  /**
   * The resource count picks the menu: 1 gives the cached single-resource popup (note variant for
   * ".VMGetSummaryNotes" models), 0 or null gives the cached whitespace menu, and more gives a
   * multi-select menu. For example, three FILE resources in the file-status model get the
   * multi-select menu plus the files submenu. Delete and copy are then enabled for this list, and
   * copy also needs at least one resource.
   */
  public PsMenuContribution getPopupMenuContribution(List contextResources)
  {
    Object selected = null;
    int i = contextResources == null ? 0 : contextResources.size();
    // Kept only in a split pane, so copy and the file commands later act on what was
    // right-clicked.
    if (getDetailsViewPane().isSplitPane()) {
      this.contextResources_ = contextResources;
    }
    Object contribution;
    if (i == 1)
    {
      selected = (TMResource)contextResources.get(0);
      if (this.popupMenuContribution_ == null) {
        if ((getViewModel() != null) && (getViewModel().getName().endsWith(".VMGetSummaryNotes"))) {
          this.popupMenuContribution_ = getActions().createMenuContribution(UIMenus.getMenuTree(UIMenus.UIDETAILSVIEW_NOTE_POPUP));
        } else {
          this.popupMenuContribution_ = getActions().createMenuContribution(UIMenus.getMenuTree(UIMenus.UIDETAILSVIEW_POPUP));
        }
      }
      contribution = this.popupMenuContribution_;
    }
    else if (i == 0)
    {
      if (this.whiteSpaceMenuContribution_ == null) {
        this.whiteSpaceMenuContribution_ = getActions().createMenuContribution(UIMenus.getMenuTree(UIMenus.UIDETAILSVIEW_WHITESPACE));
      }
      contribution = this.whiteSpaceMenuContribution_;
    }
    else
    {
      // Rebuilt each time, because the submenus are added to it and would otherwise pile up from
      // earlier selections.
      this.multiSelectMenuContribution_ = getActions().createMenuContribution(UIMenus.getMenuTree(UIMenus.UIDETAILSVIEW_MULTIPLE_SELECT));
      PsMenuContribution subContribution;
      if (isMultipleFILES(contextResources))
      {
        subContribution = getActions().createMenuContribution(UIMenus.getMenuTree(UIMenus.UIDETAILSVIEW_MULTIPLE_SELECT_FILES));
        this.multiSelectMenuContribution_.add(subContribution);
      }
      if (isMultipleMADRS(contextResources))
      {
        subContribution = getActions().createMenuContribution(UIMenus.getMenuTree(UIMenus.UIDETAILSVIEW_MULTIPLE_SELECT_MADRS));
        this.multiSelectMenuContribution_.add(subContribution);
      }
      if (isMultipleTRANS(contextResources))
      {
        subContribution = getActions().createMenuContribution(UIMenus.getMenuTree(UIMenus.UIDETAILSVIEW_MULTIPLE_SELECT_TRANS));
        this.multiSelectMenuContribution_.add(subContribution);
      }
      contribution = this.multiSelectMenuContribution_;
    }
    getAction("s086").setEnabled(isDeleteValidForSelection(contextResources));
    getAction("s085").setEnabled((isCopyValidForPopupDragSelection(contextResources)) && (i > 0));
    return (PsMenuContribution)contribution;
  }
  
  /**
   * Valid only when popup copy is supported and the list is non-empty and passes
   * validateSelectedResources; the last check is skipped when the first ones fail.
   */
  public boolean isCopyValidForPopupDragSelection(List list)
  {
    boolean valid = (isCopySupportedOnPopup()) && (list != null) && (list.size() > 0);
    if (valid) {
      valid = validateSelectedResources(list);
    }
    return valid;
  }
  
  public List getSelectedResources()
  {
    return getDetailsViewPane().getSelectedResources();
  }
  
  public void setSelectedResources(List list)
  {
    getDetailsViewPane().setSelectedResources(list);
  }
  
  /**
   * If the restore-selection feature is off, or the list is null, the container shows its popup.
   * Otherwise this view's own context menu is used.
   */
  public void showPopupMenu(List list, MouseEvent event)
  {
    if (!TMFeature.isRestoreSelectionAfterRightClickEnabled()) {
      getViewContainer().showPopupMenu(list, event);
    } else if (list == null) {
      getViewContainer().showPopupMenu(list, event);
    } else {
      showContextMenu(list, event);
    }
  }
  
  /**
   * The coordinate form always goes to the container, with no feature check.
   */
  public void showPopupMenu(List list, int x, int y)
  {
    getViewContainer().showPopupMenu(list, x, y);
  }
  
  /**
   * The property change uses the previous selection as the old value before the new one is stored.
   * Action states change only outside split-pane mode: edit properties needs exactly one resource,
   * and copy needs at least one.
   */
  public void resourceSelected(List selected)
  {
    getChangeSupport().firePropertyChange("selected_resource", this.lastSelected_, selected);
    this.lastSelected_ = selected;
    if (!getDetailsViewPane().isSplitPane())
    {
      int i = selected == null ? 0 : selected.size();
      getAction("s017").setEnabled(isDeleteValidForSelection(selected));
      getAction("s011").setEnabled((isCopyValidForSelection(selected)) && (i > 0));
      UIViewContainer viewContainer = getViewContainer();
      if ((viewContainer instanceof UIView)) {
        ((UIView)viewContainer).getAction("s023").setEnabled((isEditPropertiesValidForSelection(selected)) && (i == 1));
      }
    }
  }
  
  /**
   * True only for the file-status model, named either as the primary or the secondary model, with
   * more than one resource. Only the first resource's class id is checked, so [FILE, TRAN] also
   * gives true.
   */
  private boolean isMultipleFILES(List list)
  {
    boolean result = false;
    if ((getViewModel() != null) && ((getViewModel().getName().equals("com.syrerio.tbsm.server.model.VMOnViewFileStatus")) || ((getViewModel().getSecondaryModelName() != null) && (getViewModel().getSecondaryModelName().equals("com.syrerio.tbsm.server.model.VMOnViewFileStatus")))))
    {
      Iterator iterator = list.iterator();
      if ((list.size() > 1) && (((TMResource)iterator.next()).getCid().equals("FILE"))) {
        result = true;
      }
    }
    return result;
  }
  
  /**
   * Same test as isMultipleFILES for the address-space model and class id "MADR", checked against
   * the primary model name only.
   */
  private boolean isMultipleMADRS(List list)
  {
    boolean result = false;
    if ((getViewModel() != null) && (getViewModel().getName().equals("com.syrerio.tbsm.server.model.VMOnViewMVSAddressSpaces")))
    {
      Iterator iterator = list.iterator();
      if ((list.size() > 1) && (((TMResource)iterator.next()).getCid().equals("MADR"))) {
        result = true;
      }
    }
    return result;
  }
  
  /**
   * Static, so it can be called without a view. Already registered resources are skipped, and each
   * of the others is registered one at a time through UIView.
   */
  public static void doRegisterFiles(Collection collection)
  {
    Object unused = null;
    Iterator iterator = collection.iterator();
    while (iterator.hasNext())
    {
      TMResource resource = (TMResource)iterator.next();
      if (!resource.getAttributes().isFileRegistered()) {
        UIView.doRegisterFile(resource);
      }
    }
  }
  
  /**
   * Only resources that are currently file-registered are passed to UIView for unregistering.
   */
  public static void doUnregisterFiles(Collection collection)
  {
    Object unused = null;
    Iterator iterator = collection.iterator();
    while (iterator.hasNext())
    {
      TMResource resource = (TMResource)iterator.next();
      if (resource.getAttributes().isFileRegistered()) {
        UIView.doUnregisterFile(resource);
      }
    }
  }
  
  /**
   * Same shape as isMultipleMADRS, for the transaction-status model and class id "TRAN".
   */
  private boolean isMultipleTRANS(List list)
  {
    boolean result = false;
    if ((getViewModel() != null) && (getViewModel().getName().equals("com.syrerio.tbsm.server.model.VMOnViewTransactionStatus")))
    {
      Iterator iterator = list.iterator();
      if ((list.size() > 1) && (((TMResource)iterator.next()).getCid().equals("TRAN"))) {
        result = true;
      }
    }
    return result;
  }
  
  /**
   * Skips resources already transaction-registered and registers each of the others on its own.
   */
  public static void doRegisterTrans(Collection collection)
  {
    Object unused = null;
    Iterator iterator = collection.iterator();
    while (iterator.hasNext())
    {
      TMResource resource = (TMResource)iterator.next();
      if (!resource.getAttributes().isTranRegistered()) {
        UIView.doRegisterTran(resource);
      }
    }
  }
  
  /**
   * Unregisters only resources whose transaction registration flag is set.
   */
  public static void doUnregisterTrans(Collection collection)
  {
    Object unused = null;
    Iterator iterator = collection.iterator();
    while (iterator.hasNext())
    {
      TMResource resource = (TMResource)iterator.next();
      if (resource.getAttributes().isTranRegistered()) {
        UIView.doUnregisterTran(resource);
      }
    }
  }
  
  /**
   * Null when there is no pane; actionPerformed calls requestFocus on whatever this returns.
   */
  public JComponent getFocusableComponent()
  {
    JComponent component = null;
    if (getDetailsViewPane() != null) {
      component = getDetailsViewPane().getFocusableComponent();
    }
    return component;
  }
  
  /**
   * Like updateDisplayProperties, only acts inside a UIView container.
   */
  public void disableFocusSelectionColor()
  {
    if ((getDetailsViewPane() != null) && ((getViewContainer() instanceof UIView))) {
      getDetailsViewPane().disableFocusSelectionColor();
    }
  }
  
  public void enableFocusSelectionColor()
  {
    if ((getDetailsViewPane() != null) && ((getViewContainer() instanceof UIView))) {
      getDetailsViewPane().enableFocusSelectionColor();
    }
  }
  
  /**
   * Converts the checked ClassNotFoundException into NoClassDefFoundError, so the static
   * CLASS_NAME initializer can call it without a try block.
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
}
