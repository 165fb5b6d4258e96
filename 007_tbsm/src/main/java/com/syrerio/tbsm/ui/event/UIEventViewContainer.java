/*
 * Event-view container that passes property, ownership, note and popup-menu actions to static
 * methods on UIEventMenuHelper. When the view pane is a UIEventsView, it also hands over an array
 * of every resource in that pane's table. showPopupMenu builds the menu and shows it at the
 * pointer.
 */
package com.syrerio.tbsm.ui.event;

import com.syrerio.tbsm.common.TMAttributes;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.view.UIBasicViewContainer;
import com.syrerio.tbsm.ui.view.UIViewContent;
import com.syrerio.tbsm.ui.view.UIViewPane;

import java.awt.event.MouseEvent;
import java.util.Collection;
import java.util.List;

import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

public class UIEventViewContainer extends UIBasicViewContainer
     implements TMConstants, MessageConstants
{
   private static final String CLASS_NAME =
           com.syrerio.tbsm.ui.event.UIEventViewContainer.class.getName();

     /**
      * When flag is true, the helper receives every resource in the events table. That array is
      * null if the pane is not a UIEventsView or the table returns a null collection. When flag is
      * false, only the single resource is passed.
      */
     public void doOpenProperties(TMResource resource, boolean flag)
     {
          if(flag)
          {
               Object resources[] = null;
               UIViewPane uiviewpane = getViewPane();
               if(uiviewpane != null && (uiviewpane instanceof UIEventsView))
               {
                    Object unused = null;
                    Collection allResources = ((UIEventsView) uiviewpane).
                            getEventsViewPane().getTable().getAllResources();
                    if(allResources != null)
                         resources = allResources.toArray();
               }
               UIEventMenuHelper.doOpenProperties(resource, resources);
          } else
          {
               UIEventMenuHelper.doOpenProperties(resource);
          }
     }

     public UIEventViewContainer(UIViewContent uiviewcontent)
     {
          super(uiviewcontent);
     }

     /**
      * Builds a TMResource from the "_ResourceType" and "obj_id" attributes. Any exception while
      * reading them yields null.
      */
     private TMResource getResourceForEvent(TMResource resource)
     {
          Object unused = null;
          TMResource eventResource;
          try
          {
               TMAttributes attributes = resource.getAttributes();
               String resourceType = attributes.getString("_ResourceType");
               int objectId = attributes.getInt("obj_id");
               eventResource = new TMResource(objectId, resourceType);
          }
          catch(Exception excep)
          {
               eventResource = null;
          }
          return eventResource;
     }

     public void initiateTakeOwnership(TMResource resource, TMResource resource1)
     {
          UIEventMenuHelper.initiateTakeOwnership(resource, resource1);
     }

     public void initiateViewNote(TMResource resource, TMResource resource1)
     {
          UIEventMenuHelper.initiateViewNote(resource);
     }

     public JPopupMenu getPopupMenu(List list)
     {
          Object resources[] = null;
          // A wrong pane type or any null in the chain throws here. The exception is swallowed,
          // resources stays null, and the menu is still built.
          try
          {
               resources = ((UIEventsView) getViewPane()).getEventsViewPane().getTable()
                       .getAllResources().toArray();
          }
          catch(Exception excep)
          {
          }
          return UIEventMenuHelper.getPopupMenu(list, resources);
     }

     public void showPopupMenu(List list, MouseEvent mouseevent)
     {
          javax.swing.JPopupMenu jpopupmenu = getPopupMenu(list);
          // Converts the event into the coordinate space of the view component, so the x and y
          // passed on place the menu at the pointer relative to that component.
          mouseevent = SwingUtilities.convertMouseEvent(mouseevent.getComponent(),
                  mouseevent, getViewPane().getViewComponent());
          showPopupMenu(jpopupmenu, mouseevent.getX(), mouseevent.getY());
     }
}
