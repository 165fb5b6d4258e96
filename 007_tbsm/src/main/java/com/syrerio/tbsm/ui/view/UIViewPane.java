package com.syrerio.tbsm.ui.view;

import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMViewFilter;
import com.syrerio.tbsm.common.TMViewProperties;
import com.syrerio.tbsm.ui.external.PsMenuContribution;
import com.syrerio.tbsm.ui.external.PsToolbarContribution;
import com.syrerio.tbsm.ui.util.UIAlertStateFilter;
import com.syrerio.tbsm.ui.util.UIPriorityFilter;

import java.awt.Component;
import java.util.Collection;
import java.util.List;

import javax.swing.JComponent;

/**
 * Contract for a view pane: display and filtering of resources, selection, clipboard and drag/drop
 * support, and menu and toolbar contributions.
 */
public interface UIViewPane 
{
/**
 * Sets resources in this view
 */
void display(Collection aResources);

/**
 * The filterByAlertState method uses the results from the Alert State Filter chooser to filter down a view
 *
 * @param aAlertStateFilter The UIAlertStateFilter object
 * 
 */
void filterByAlertState(UIAlertStateFilter aAlertStateFilter);

/**
 * The filterByName method filters down views by the inputed name
 *
 * @param aLike String that represents user name input
 * 
 */
void filterByName(String aLike);

/**
 * The filterByPriority method uses the results from the Priority Filter chooser to filter down a view
 * 
 * @param aPriorityFilter
 * 
 */
void filterByPriority(UIPriorityFilter aPriorityFilter);
/**
 * Method getViewComponent.
 * 
 * @return Component
 */
Component getViewComponent();

/**
 * Returns the label of the view.
 * @return The label of the view
 */
String getViewLabel();
/**
 * Method getViewType.
 * @return int
 */
int getViewType();

/**
 * Recenter the view to it's default position
 */
void homePosition();

/**
 * Method setViewProperties.
 * @param props
 */
void setViewProperties(TMViewProperties props);

/**
 * Adds a view selection listener to the view
 * 
 * @param aListener The UIViewSelectionListener
 */
void addViewSelectionListener(UIViewSelectionListener aListener);

/**
 * Removes a view selection listener from the view
 * 
 * @param aListener The UIViewSelectionListener
 */
void removeViewSelectionListener(UIViewSelectionListener aListener);

/**
 * Releases resources when the view is no longer in use
 * 
 */
public void close();

/**
 * Method getMenuContribution.
 * @return PsMenuContribution
 */
PsMenuContribution getMenuContribution();

/**
 * Method getToolbarContribution.
 * @return PsToolbarContribution
 */
PsToolbarContribution getToolbarContribution();

/**
 * Component the pane exposes at its top level; callers use getViewComponent for the view itself.
 */
Component getRootComponent() ;
/**
 * Method isCopySupported.
 * @return boolean
 */
boolean isCopySupported();

/**
 * Method isDragSupported.
 * @return boolean
 */
boolean isDragSupported();

/**
 * Method isDropSupported.
 * @return boolean
 */
boolean isDropSupported();

/**
 * Method isPasteSupported.
 * @return boolean
 */
boolean isPasteSupported();

/**
 * Method copy.
 */
void copy();

/**
 * Method paste.
 */
void paste();

/**
 * Method setDropSupported.
 */
void setDropSupported(boolean update);

/**
 * Method setDragSupported.
 */
void setDragSupported(boolean update);
/**
 * Applies new or changed filter values to the view.
 */
void updateFilterValues(TMViewFilter aFilter);

/**
 * Method updateViewDisplay.
 */
void updateViewDisplay();

/**
 * Method updateViewProperties.
 */
void updateViewProperties(TMViewProperties aProperties);

/**
 * Method updateDisplayProperties.
 */
void updateDisplayProperties();

/**
 * Component that takes keyboard focus for this pane.
 */
JComponent getFocusableComponent();

/**
 * Popup menu items for the given resources.
 */
PsMenuContribution getPopupMenuContribution(List theList);

/**
 * The currently selected resources as a list.
 */
List getSelectedResources();

/**
 * Replaces the selection with the resources in the given list.
 */
void setSelectedResources(List theList);
/**
 * Method getParentResource.
 * @param aResource
 * @return TMResource
 */
TMResource getParentResource(TMResource aResource);
/**
 * Stores one property name on the pane; read back with getPropertyName.
 */
void setPropertyName(String aProperty);
 String getPropertyName();
/**
 * Method checkViewProperties.
 * @param aProperties
 * @param aProperty
 * @return String
 */
String checkViewProperties(TMViewProperties aProperties, String aProperty);
}
