package com.syrerio.tbsm.ui.event;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMFeature;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.TMViewFilter;
import com.syrerio.tbsm.common.TMViewModel;
import com.syrerio.tbsm.common.TMViewProperties;
import com.syrerio.tbsm.ui.table.UISFTable;
import com.syrerio.tbsm.ui.view.UIBasicViewContainer;
import com.syrerio.tbsm.ui.view.UICommonView;
import com.syrerio.tbsm.ui.view.UIDetailsViewPaneListener;
import com.syrerio.tbsm.ui.view.UIViewContainer;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.Collection;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

/**
 * This class is the implementation of the common view interface for the Event
 * view. This class consists of one component, the events view pane, which holds
 * the table of events.
 *
 *
 */
public final class UIEventsView
	extends UICommonView
	implements UIDetailsViewPaneListener {

	private static final String COPYRIGHT =
		"\n\nLicensed Materials - Property of Sample Vendor\n" + "5724-C51\n" +
		"(C) Copyright by Sample Vendor 2001, 2003.  All rights "+
		"reserved.\n\n" +
		"US Government Users Restricted Rights - Use, duplication, or\n" +
		"disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.\n\n";
	
	// Instance variables
	private UIEventsViewPane eventsViewPane_ = null;
	private TMViewModel viewModel_ = null;
	private java.util.List lastSelected_ = null;

	/**
	 * Creates a events view with the given view container. It will build the root
	 * component using the view model described by the container.
	 *
	 * @param container
	 *            the view container for this view
	 */
	public UIEventsView(UIViewContainer container) {
		// The model is stored before init, so it is already available when init builds the pane
		// around this view.
		super(container);

		// Retrieve the view model
		setViewModel(container.getViewModel());

		// Initialize this view
		init();
	}

	public void display(Collection resources) {
		getEventsViewPane().display(resources);
	}

	public void doubleClickAction(TMResource resource) {
		// get the view container
		final UIViewContainer container = getViewContainer();

		// Event containers take an extra flag. Any other container gets the plain call.
		if(container instanceof UIEventViewContainer) {
			((UIEventViewContainer)container).doOpenProperties(resource, true);
		} else {
			getViewContainer().doOpenProperties(resource);
		}
	}

	public void updateFilterValues(TMViewFilter filter) {}

	/**
	 * Returns the events view pane.
	 *
	 * @return the events view pane
	 */
	protected UIEventsViewPane getEventsViewPane() {
		return eventsViewPane_;
	}

	/**
	 * Returns the root component for this view pane.
	 *
	 * @return the root component for this view pane
	 */
	public Component getRootComponent() {
		// Null once close has run, because close drops the pane.
		Component root = null;
		if(getEventsViewPane() != null) {
			root = getEventsViewPane().getRootComponent();
		}
		return root;
	}

	/**
	 * Returns the focusable component of this view
	 */
	public JComponent getFocusableComponent() {
		UISFTable focusableComponent = null;
		if(getEventsViewPane() != null) {
			focusableComponent = getEventsViewPane().getTable();
		}
		return focusableComponent;
	}

	/**
	 * Gets the view component.
	 *
	 * @return the view component
	 */
	public Component getViewComponent() {
		Component root = null;
		if(getEventsViewPane() != null) {
			root = getEventsViewPane().getRootComponent();
		}
		return root;
	}

	/**
	 * Gets the view label.
	 *
	 * @return the viewLabel
	 */
	public String getViewLabel() {
		return TMServices.getTextBundle().getText("s114"); //$NON-NLS-1$
	}

	/**
	 * Returns the view model for this view.
	 */
	public TMViewModel getViewModel() {
		return viewModel_;
	}

	public int getViewType() {
		return TMConstants.VIEWTYPE_DETAILS;
	}

	public void homePosition() {
		getEventsViewPane().homePosition();
	}

	/**
	 * Initializes the object once the container is set.
	 */
	private void init() {
		// Create view panel with appropriate params
		eventsViewPane_ = new UIEventsViewPane(this);
		// Must follow pane creation, since it delegates to the pane. Multiple selection is on from
		// the start.
		setMultipleSelectionMode(true);
	}

	/**
	 * Refreshes the view.
	 */
	private void refresh() {}

	public void setMultipleSelectionMode(boolean state) {
		getEventsViewPane().setMultipleSelectionMode(state);
	}

	/**
	 * Sets the view model for this view.
	 *
	 * @param viewModel
	 *            the TMViewModel
	 */
	private void setViewModel(TMViewModel viewModel) {
		viewModel_ = viewModel;
	}

	/**
	 * A change to the configuration/property of a view has been detected and the
	 * changes should be reflected in the view.
	 *
	 * @param viewProperties
	 *            view properties
	 */
	public void updateViewProperties(TMViewProperties viewProperties) {}

	/**
	 * Closes this view.
	 */
	public void close() {
		// The pane is closed only once. A second close skips it because the field is already null.
		if(eventsViewPane_ != null) {
			eventsViewPane_.close();
			this.eventsViewPane_ = null;
		}

		viewModel_ = null;
		lastSelected_ = null;

		super.close();
	}

	void newMethod() {}

	public List getSelectedResources() {
		return getEventsViewPane().getSelectedResources();
	}

	public void setSelectedResources(List selectedResources) {
		getEventsViewPane().setSelectedResources(selectedResources);
	}

	public void showPopupMenu(List selectedResources, MouseEvent mouseEvent) {

		// With the feature off, the container handles everything. With it on, the menu is built
		// here so a temporary context selection can be applied.
		if(!TMFeature.isRestoreSelectionAfterRightClickEnabled()) {
			getViewContainer().showPopupMenu(selectedResources, mouseEvent);
		} else {

			UIViewContainer container = getViewContainer();
			JPopupMenu popupMenu = container.getPopupMenu(selectedResources);
			showPopupMenu(selectedResources, mouseEvent, popupMenu);
		}
	}

	public void showPopupMenu(List selectedResources, MouseEvent mouseEvent, JPopupMenu popupMenu) {

		UIBasicViewContainer container = (UIBasicViewContainer) getViewContainer();
		// Converts the click point from the source component into the container's view component,
		// where the menu is placed.
		MouseEvent newMouseEvent = SwingUtilities.convertMouseEvent(mouseEvent.getComponent(),
				mouseEvent, container.getViewPane().getViewComponent());

		// A context selection is set only for a single right-clicked resource outside the current
		// selection, and only then is the context menu listener attached to the popup.
		if(selectedResources != null && (selectedResources.size() == 1)) {
			if(!selectedResources.containsAll(getSelectedResources())) {
				setContextSelectedResources(selectedResources);
				popupMenu.addPopupMenuListener(getContextMenuListener());
			}
		}

		// Show the menu
		container.showPopupMenu(popupMenu, newMouseEvent.getX(), newMouseEvent.getY());
	}

	public void resourceSelected(List selection) {
		// The previous selection is the old value. PropertyChangeSupport fires nothing when old
		// and new are equal and non-null, for example the same list passed twice.
		getChangeSupport().firePropertyChange("selected_resource", lastSelected_, selection);
		lastSelected_ = selection;
	}

	public void disableFocusSelectionColor() {}

	public void enableFocusSelectionColor() {}

}
