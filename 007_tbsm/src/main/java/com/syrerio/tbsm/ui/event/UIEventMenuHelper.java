/*
 * Builds the right-click popup menu for a selection of events and runs the actions its items
 * start. getPopupMenu first folds the selection into a bitmask of ownership flags with
 * classifyEvents. It enables each item from that mask, from the selection size and, for a single
 * event, from ownershipEnabled, which checks either an ownable message found through a stored
 * procedure or the alert state and priority of an exception. Enabled items get listeners that open
 * modal dialogs: the note editor, the ownership panel in mode 0, 1 or 2, the event detail or
 * properties dialog, or the business impact view. Most helpers catch their own exceptions and
 * return null, false or 0, or show nothing, rather than throwing.
 */
package com.syrerio.tbsm.ui.event;

import com.ibm.logging.IGate;
import com.syrerio.tbsm.common.TMAttributes;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMEventPriority;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMGenericData;
import com.syrerio.tbsm.common.TMMenuItem;
import com.syrerio.tbsm.common.TMMethodResults;
import com.syrerio.tbsm.common.TMParameterValue;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.external.IUIActionInfo;
import com.syrerio.tbsm.ui.external.PsMenuItemInfo;
import com.syrerio.tbsm.ui.menu.UIActions;
import com.syrerio.tbsm.ui.prop.UIEventDetailDialog;
import com.syrerio.tbsm.ui.prop.UIOwnershipPanel;
import com.syrerio.tbsm.ui.prop.UIPropertiesDialog;
import com.syrerio.tbsm.ui.util.PsCursorUtils;
import com.syrerio.tbsm.ui.view.UIContextMenuManager;
import com.syrerio.tbsm.ui.view.UINoteEditorPanel;
import com.syrerio.tbsm.ui.view.UIOwnershipPreferences;
import com.syrerio.tbsm.ui.wam.PsFrameManager;
import com.syrerio.tbsm.ui.workspace.PsWorkspaceManager;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.swing.JPopupMenu;

public class UIEventMenuHelper implements TMConstants, MessageConstants {

  private static final String COPYRIGHT = 
                  "\n" +
                  "\nLicensed Materials - Property of Example Vendor" +
                  "\n5724-C51" +
                  "\n(C) Copyright by Example Vendor 2001, 2003.  All rights reserved." +
                  "\n" +
                  "\nUS Government Users Restricted Rights - Use, duplication, or" +
                  "\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor" +
                  "\n\n" ;

  /**
   * Passed as the class name in the trace entry, exit and exception records written below.
   */
  private static final String CLASS_NAME = UIEventMenuHelper.class.getName();
  
  /**
   * These flag bits are ORed over a whole selection by classifyEvents. Each event adds UNOWNED, or
   * IS_ADMIN and/or IS_OWNER, or OTHER alone when neither of those applies, so a mixed selection
   * can carry several bits at once.
   */
  public static final int OTHER              = 0x1; // someone else's
  public static final int UNOWNED            = 0x2; // available to assign
  public static final int IS_ADMIN           = 0x4; // admins can assign if owned
  public static final int IS_OWNER           = 0x8; // owners can transfer assuming opers are allowed.

  /**
   * Matched against the context menu item names by getBusinessImpactMenuItem; the business impact
   * entry appears in the popup only when an item with this name exists.
   */
  private static final String BUSINESSIMPACT_MENUITEM_NAME = "BusinessImpact";
  /**
   * The priority text whose numeric value is the upper bound, exclusive, for exception events in
   * ownershipEnabled.
   */
  private static final String TBSM_PRIORITY_IGNORE = "Ignore";

  /**
   * Example: one unowned event plus one whose note the user owns gives UNOWNED|IS_OWNER = 0x2|0x8
   * = 0xA. An empty collection returns 0. Any exception, such as an element that is not a
   * TMResource, also resets the result to 0. In getPopupMenu a mask of 0 disables the own,
   * transfer and assign items.
   */
  private static int classifyEvents(Collection events) {
    int result = 0;
    try{
      Iterator iter = events.iterator();
      TMResource tmEvent = null;
      TMResource tmNote = null;
      while (iter.hasNext()) {
        tmEvent = (TMResource)iter.next();
        tmNote = UIOwnershipPanel.getNoteForEvent(tmEvent);
        int flags = 0;
        if (tmNote == null) {
          flags |= UNOWNED ;
        } else {
          // Admin rights are tested only for events that already have a note, so an admin
          // selecting unowned events still gets UNOWNED and not IS_ADMIN.
          if (TMServices.getServices().getCredentials().isAdministrator()) {
            flags |= IS_ADMIN ;
          }
          if (UIOwnershipPanel.isNoteOwner(tmNote)) {
            flags |= IS_OWNER ;
          }
        }
        // OTHER is added when this event gave no flag: it has a note that the user neither owns
        // nor administers.
        if (flags == 0) {
          flags |= OTHER ;
        }
        result |= flags ;
      }
    }
    catch (Exception e) {
      result = 0;
    }
    return result ;
  }

  /**
   * Looks up the workspace manager service and asks the currently focused view to run the business
   * impact menu item on the resource. Any exception thrown along the way ends the call without
   * showing anything.
   */
  private static void doOpenBusinessImpact(TMResource resource) {
    try {
      PsWorkspaceManager pswm = (PsWorkspaceManager) TMServices.getServices().getWorkAreaManager().getMainFrameManager().getService(PsWorkspaceManager.class) ;
      TMMenuItem bizItem = getBusinessImpactMenuItem();
      pswm.getCurrentFocusedView().performMethodInView(resource, bizItem);
    }
    catch (Exception e) {
    }
  }


  /**
   * Events of class MESG or EXCP go to the two-argument overload, which opens the event detail
   * dialog with no other selections. Any other class has its attributes refreshed and opens
   * UIPropertiesDialog. A null resource does nothing.
   */
  public static void doOpenProperties(TMResource res) {
    if (res != null) {
      String cid = res.getCid();
      if (cid.equals("MESG") || cid.equals("EXCP")) {
        if (((IGate)Loggers.Trace).isLogging()) {
          Loggers.Trace.entry(TMConstants.RAS_ENTRY, CLASS_NAME, "doOpenProperties", "res="+res);
        }
        doOpenProperties(res, null);
        if (((IGate)Loggers.Trace).isLogging()) {
          Loggers.Trace.exit(TMConstants.RAS_EXIT, CLASS_NAME, "doOpenProperties");
        }
      }
      else {
        try {
          res.getAttributes().refresh() ;  // grab fresh attr values
          UIPropertiesDialog propDlg = null;
          // The wait indicator covers only the dialog construction and is stopped before the modal
          // dialog is presented.
          PsCursorUtils.startWaitIndicator();
          try {
            PsFrameManager fmgr = TMServices.getServices().getWorkAreaManager().getMainFrameManager();
            propDlg = new UIPropertiesDialog(fmgr);
            propDlg.initData(res);
          }
          catch (TMException tme) {
            propDlg = null;
          }
          PsCursorUtils.stopWaitIndicator();
          if (propDlg != null) {
            TMServices.getServices().getWorkAreaManager().presentModal(propDlg);
          }
        }
        catch (Exception e) {
        }
      }
    }
  }


  /**
   * Opens UIEventDetailDialog only for MESG and EXCP; other classes do nothing. allSelections is
   * handed to the dialog as is, and getPopupMenu passes its allEvents here. This overload has no
   * catch, so exceptions reach the caller.
   */
  public static void doOpenProperties(TMResource res, Object[] allSelections) {
    if (res != null) {
      String cid = res.getCid();
      if (cid.equals("MESG") || cid.equals("EXCP")) {
        if (((IGate)Loggers.Trace).isLogging()) {
          Loggers.Trace.entry(TMConstants.RAS_ENTRY, CLASS_NAME, "doOpenProperties2", "res="+res);
        }
        PsFrameManager fmgr = TMServices.getServices().getWorkAreaManager().getMainFrameManager();
        UIEventDetailDialog propDlg = new UIEventDetailDialog(fmgr, res, allSelections);
        TMServices.getServices().getWorkAreaManager().presentModal(propDlg);
        if (((IGate)Loggers.Trace).isLogging()) {
          Loggers.Trace.exit(TMConstants.RAS_EXIT, CLASS_NAME, "doOpenProperties2");
        }
      }
    }
  }

  /**
   * Builds a new UIContextMenuManager on each call and scans its items by index, returning the
   * first non-null item named BusinessImpact. It returns null when none matches or when an
   * exception is thrown. getPopupMenu calls it once to decide whether to add the entry, and
   * doOpenBusinessImpact calls it again when the entry is clicked.
   */
  private static TMMenuItem getBusinessImpactMenuItem() {
    TMMenuItem bizItem = null;
    try {
      UIContextMenuManager tmContextMenuManager = new UIContextMenuManager();
      List ctxMenu = tmContextMenuManager.getTMMenuItems();
      Iterator iter = ctxMenu.iterator() ;
      int ctxSize = ctxMenu.size() ;
      TMMenuItem mi;
      for (int i = 0; i< ctxSize; i++) {
        mi = (TMMenuItem) ctxMenu.get(i);
        if (mi != null && BUSINESSIMPACT_MENUITEM_NAME.equals(mi.getName())) {
          return mi; // just grab the business item
        }
      }
    }
    catch (Exception e) {
      bizItem = null ;
    }
    return bizItem ;
  }


  /**
   * Calls the stored procedure with the event's cid and id, plus a results parameter. Only the
   * first row is read, and its cid and id columns become the returned resource. The method returns
   * null on a reported error, on an empty result set or on any exception.
   */
  public static TMResource getOwnableMessage(TMResource event) {
    TMResource result = null;
    try {
      TMParameterValue resultsParameter = TMParameterValue.createResults();
      String cid = event.getCid();
      int id = event.getId();

      TMParameterValue parameters[] = new TMParameterValue[] {
                                         TMParameterValue.createInput(cid),
                                         TMParameterValue.createInput(new Integer(id)),
                                         resultsParameter
                                      };

      String sql = "{call _GetOwnableMessage(?,?)}" ;
      TMMethodResults results = TMServices.getServices().getDBAccess().invokeProcedure(sql, parameters);
      if (results.getError() == null) {
        Iterator iter = results.getResultSet().iterator();
        if (iter.hasNext()) {
          TMGenericData row = (TMGenericData)iter.next();
          String cidMsg = (String)row.getValue("cid");
          int idMsg = ((Integer)row.getValue("id")).intValue();
          result = new TMResource(idMsg, cidMsg);
        }
      }
    }
    catch (Exception e) {
      result = null;
    }
    return  result;
  }
 
  /**
   * The owner attribute holds a note id as text. Null, empty or "0" means there is no note.
   * Example: "42" yields a NOTE resource with id 42. Text that is not a number throws
   * NumberFormatException, which is caught, so the method returns null.
   */
  public static TMResource getOwnedNote(TMResource event, String ownerAttrName) {
    TMResource result = null;
    try {
      TMAttributes attrs = event.getAttributes() ;
      String ownerNoteId = attrs.getString(ownerAttrName) ;
      if (ownerNoteId != null && ownerNoteId.length() > 0 && !ownerNoteId.equals("0")) {
        result = new TMResource(Integer.valueOf(ownerNoteId), "NOTE");
      }
    }
    catch (Exception e) {
      result = null;
    }
    return  result;
  }

  /**
   * Builds the related resource from the event's _ResourceType and obj_id attributes. It returns
   * null if either read throws.
   */
  public static TMResource getResourceForEvent(TMResource event) {
    TMResource result = null ;
    try {
      TMAttributes attrs = event.getAttributes() ;
      String cid = attrs.getString("_ResourceType") ;
      int id = attrs.getInt("obj_id");
      result = new TMResource(id, cid);
    }
    catch (Exception e) {
      result = null;
    }
    return result;
  }


  /**
   * type is passed to UIOwnershipPanel.setMode; getPopupMenu uses 0 to own several events, 1 to
   * transfer and 2 to assign. allFlags is the classifyEvents mask taken when the menu was built.
   */
  public static void initiateOwnership(int type, Collection events, int allFlags) {
    try {
      PsCursorUtils.startWaitIndicator();
      PsFrameManager fmgr = TMServices.getServices().getWorkAreaManager().getMainFrameManager();
      UIOwnershipPanel ownDlg = new UIOwnershipPanel(fmgr);
      ownDlg.setMode(type);
      ownDlg.setEvents(events, allFlags);
      PsCursorUtils.stopWaitIndicator();
      TMServices.getServices().getWorkAreaManager().presentModal(ownDlg);
    }
    catch (Exception e) {
      if (((IGate)Loggers.Trace).isLogging()) {
        Loggers.Trace.exception(TMConstants.RAS_ENTRY, CLASS_NAME, "doOpenProperties", e);
      }
    }
    finally {
      // Stopping the indicator in finally keeps it from staying on when the panel constructor or
      // setup throws before the earlier stop is reached.
      PsCursorUtils.stopWaitIndicator();
    }
  }
 
  /**
   * Refreshes res and opens the note editor for res and event with the boolean argument true.
   * getPopupMenu calls this both with an event's existing note, to take it over, and with the
   * event's related resource, to own an event that has no note.
   */
  public static void initiateTakeOwnership(TMResource res, TMResource event) {
    try {
      PsCursorUtils.startWaitIndicator();
      res.getAttributes().refresh() ;  // grab fresh attr values
      UINoteEditorPanel noteDlg = null ;
      PsFrameManager fmgr = TMServices.getServices().getWorkAreaManager().getMainFrameManager();
      noteDlg = new UINoteEditorPanel(fmgr, res, event, true);
      PsCursorUtils.stopWaitIndicator();
      TMServices.getServices().getWorkAreaManager().presentModal(noteDlg);
    }
    catch (Exception e) {
      if (((IGate)Loggers.Trace).isLogging()) {
        Loggers.Trace.exception(TMConstants.RAS_ENTRY, CLASS_NAME, "doOpenProperties", e);
      }
    }
    finally {
      PsCursorUtils.stopWaitIndicator();
    }
  }
 
  /**
   * Follows the same path as initiateTakeOwnership, but uses the note editor's two-argument
   * constructor and has no event.
   */
  public static void initiateViewNote(TMResource res) {
    try {
      PsCursorUtils.startWaitIndicator();
      res.getAttributes().refresh() ;  // grab fresh attr values
      UINoteEditorPanel noteDlg = null ;
      PsFrameManager fmgr = TMServices.getServices().getWorkAreaManager().getMainFrameManager();
      noteDlg = new UINoteEditorPanel(fmgr, res);
      PsCursorUtils.stopWaitIndicator();
      TMServices.getServices().getWorkAreaManager().presentModal(noteDlg);
    }
    catch (Exception e) {
      if (((IGate)Loggers.Trace).isLogging()) {
        Loggers.Trace.exception(TMConstants.RAS_ENTRY, CLASS_NAME, "doOpenProperties", e);
      }
    }
    finally {
      PsCursorUtils.stopWaitIndicator();
    }
  }
 

  /**
   * For MESG, ownership is enabled only when the ownable message that the stored procedure returns
   * for srcRes equals the event. For EXCP, the event's own attributes decide. Any other class, or
   * any exception, gives false.
   */
  public static boolean ownershipEnabled(TMResource srcRes, TMResource event, String alertStateAttr, String priorityAttr) {
    boolean enabled = false;
    try {
      String eventCid = event.getCid();
      if (eventCid.equals("MESG")) {
        TMResource ownableMsg = getOwnableMessage(srcRes);
        if ((ownableMsg != null) && (event.equals(ownableMsg))) {
          enabled = true ;
        }
      } 
      else if (eventCid.equals("EXCP")) {
        TMAttributes attrs = event.getAttributes();
        int evRequiredPriority = TMEventPriority.getPriorityFromPriorityText(TBSM_PRIORITY_IGNORE);
        int evPriority = attrs.getInt(priorityAttr);
        int evAlertState = attrs.getInt(alertStateAttr);
        boolean hasNote = (UIOwnershipPanel.getNoteForEvent(event) != null);				
        // All three conditions must hold. Example: with an alert state of 1 the result is false
        // whatever the priority. With an alert state of 3 and no note, the result depends only on
        // the priority being below the Ignore value.
        enabled = evAlertState > 1 && !hasNote && (evPriority < evRequiredPriority);
      }
    } 
    catch (Exception e) {
      enabled = false;
    }
    return enabled;
  }


  /**
   * events is the selection the menu acts on; allEvents only reaches the event detail dialog.
   * firstEvent is set only when exactly one event is selected, so an empty selection gives null
   * and a mask of 0. Disabled items are still added to the popup.
   */
  public static JPopupMenu getPopupMenu(final Collection events, final Object[] allEvents) {
    JPopupMenu popup = new JPopupMenu();

    int eventCnt = events.size();
    final TMResource firstEvent =  (eventCnt == 1) ? (TMResource)events.iterator().next() : null;
    // Computed once and captured by the listeners, so the dialogs receive the mask from the time
    // the menu was built, not from the time of the click.
    final int eventsClassification = classifyEvents(events);

    // take ownership (owns the note)
    final int actionId0 = 151;
    // Actions are looked up as "s" followed by the number; when no action is returned, the item is
    // left out of the popup.
    IUIActionInfo takeAction = new UIActions().getAction("s"+actionId0);
    if (takeAction != null) {
      final TMResource ownedNote = (eventCnt == 1) ? UIOwnershipPanel.getNoteForEvent(firstEvent) : null;
      // Taking ownership needs exactly one event that already has a note; the listener passes that
      // note and the event.
      boolean enabled = (eventCnt == 1) ? (ownedNote != null) : false;
      takeAction.setEnabled(enabled);
      PsMenuItemInfo mi = new PsMenuItemInfo(takeAction) ;
      popup.add((Component) mi.makeJMenuItem());
      if (enabled) {
        ActionListener al = new ActionListener() {
          public void actionPerformed(ActionEvent e) {
            initiateTakeOwnership(ownedNote, firstEvent);
          }
        };
        mi.addActionListener(al);
      }
    }
    popup.addSeparator();

    // own event (no note yet)
    IUIActionInfo ownAction = new UIActions().getAction(UIView_ACTION_TAKE_OWNERSHIP);
    if (ownAction != null) {
      final TMResource ownableResource = (eventCnt == 1) ? getResourceForEvent(firstEvent) : null;
      // Exact equality means every selected event is unowned and no other bit is set. Example: one
      // unowned event and one owned by the user give 0xA, which is not 0x2, so the item is
      // disabled. A single event must also pass ownershipEnabled. Several events go to the
      // ownership panel in mode 0.
      boolean ownEnabled = (eventsClassification == UNOWNED);
      if (ownEnabled && eventCnt == 1) {
        ownEnabled = ownershipEnabled(ownableResource, firstEvent, "_AlertState", "_PriorityID");		
      }
      ownAction.setEnabled(ownEnabled);
      PsMenuItemInfo mi = new PsMenuItemInfo(ownAction) ;
      popup.add((Component) mi.makeJMenuItem());
      if (ownEnabled) {
        if(eventCnt == 1) {
          ActionListener al = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
              initiateTakeOwnership(ownableResource, firstEvent);
            }
          };
          mi.addActionListener(al);
        }
        else {
          ActionListener al = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
              initiateOwnership(0, events, eventsClassification);
            }
          };
          mi.addActionListener(al);
        }
      }
    }

    // transfer ownership
    final int actionId2 = 177;
    IUIActionInfo transferAction = new UIActions().getAction("s"+actionId2);
    if (transferAction != null) {
      boolean enabled = true;
      // Any unowned event disables transfer. Otherwise the admin bit is enough, or the oper
      // transfer preference together with the owner bit. Example: OTHER|IS_OWNER (0x9) with the
      // preference on enables transfer.
      if ( (eventsClassification & UNOWNED) > 0) {
        // can't transfer unowned events
        enabled = false;
      }
      if (enabled) {
        enabled = ((eventsClassification & IS_ADMIN) > 0); // admin can always transfer
        if (!enabled) {
          // oper user or mixture?
          enabled = UIOwnershipPreferences.getOwnershipPreferences().isOperOwnershipTransferAllowed() &&
                                ((eventsClassification & IS_OWNER) > 0); // oper as owner
        }
      }
      transferAction.setEnabled(enabled);
      PsMenuItemInfo mi = new PsMenuItemInfo(transferAction) ;
      popup.add((Component) mi.makeJMenuItem());
      if (enabled) {
        ActionListener al = new ActionListener() {
          public void actionPerformed(ActionEvent e) {
            initiateOwnership(1, events, eventsClassification);
          }
        };
        mi.addActionListener(al);
      }
    }


    // assign owner
    final int actionId3 = 178;
    IUIActionInfo setAction = new UIActions().getAction("s"+actionId3);
    if (setAction != null) {
      // Any event owned by someone else disables assignment. Otherwise it needs the unowned, admin
      // or owner bit, so a mask of 0 ends disabled. A single unowned event must also pass
      // ownershipEnabled.
      boolean setEnabled = ((eventsClassification & OTHER) == 0);
      if (setEnabled) {
        if ( ((eventsClassification & UNOWNED) != 0)  ||        // unowned or alreadyowned
             ((eventsClassification & (IS_ADMIN|IS_OWNER)) != 0) ) {  // and can change it
          setEnabled = true ;
          if (eventCnt == 1 && ((eventsClassification & UNOWNED) != 0)) {
            setEnabled = ownershipEnabled(getResourceForEvent(firstEvent), firstEvent, "_AlertState", "_PriorityID");		
          }
        }
        else {
          setEnabled = false;
        }
      }
      setAction.setEnabled(setEnabled);
      PsMenuItemInfo mi = new PsMenuItemInfo(setAction) ;
      popup.add((Component) mi.makeJMenuItem());
      if (setEnabled) {
        ActionListener al = new ActionListener() {
          public void actionPerformed(ActionEvent e) {
            initiateOwnership(2, events, eventsClassification);
          }
        };
        mi.addActionListener(al);
      }
    }
    popup.addSeparator();


    // event details
    final int actionId4 = 150;
    IUIActionInfo eventLinksAction = new UIActions().getAction("s"+actionId4);
    if (eventLinksAction != null) {
      // The listener is attached even when the item is disabled. With no single event, firstEvent
      // is null and doOpenProperties does nothing.
      eventLinksAction.setEnabled((eventCnt == 1) );
      PsMenuItemInfo mi = new PsMenuItemInfo(eventLinksAction) ;
      popup.add((Component) mi.makeJMenuItem());
      ActionListener al = new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          doOpenProperties(firstEvent, allEvents);
        }
      };
      mi.addActionListener(al);
    }
    popup.addSeparator();   

    // business impact
    if (getBusinessImpactMenuItem() != null) {
      final int actionId5 = 179;
      IUIActionInfo bizAction = new UIActions().getAction("s"+actionId5);
      if (bizAction != null) {
        bizAction.setEnabled((eventCnt == 1) );
        PsMenuItemInfo mi = new PsMenuItemInfo(bizAction) ;
        popup.add((Component) mi.makeJMenuItem());
        final TMResource relatedRes = (eventCnt == 1) ? getResourceForEvent(firstEvent) : null;
        ActionListener al = new ActionListener() {
          public void actionPerformed(ActionEvent e) {
            doOpenBusinessImpact(relatedRes);
          }
        };
        mi.addActionListener(al);
      }
    }
    
    // related resource properties
    IUIActionInfo propAction = new UIActions().getAction(UIView_ACTION_EVENT_RESOURCE_PROPERTIES);
    if (propAction != null) {
      propAction.setEnabled((eventCnt == 1) );
      PsMenuItemInfo mi = new PsMenuItemInfo(propAction) ;
      popup.add((Component) mi.makeJMenuItem());
      // The one-argument doOpenProperties is used here, so a related resource of class MESG or
      // EXCP opens the event detail dialog rather than the properties dialog.
      final TMResource propertyRes = (eventCnt == 1) ? getResourceForEvent(firstEvent) : null;
      ActionListener al = new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          doOpenProperties(propertyRes); 
        }
      };
      mi.addActionListener(al);
    }

    return popup;
  }
}
