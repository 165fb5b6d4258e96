package com.syrerio.tbsm.ui.view;

import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMViewModel;

import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.JPopupMenu;

/**
 * To specify this component can contain view content.
 */
public interface UIViewContainer {
        /**
         * Get the view model associated with this container.
         * @return TMViewModel is the view model that this container belongs to.
         */
        public TMViewModel getViewModel();

        /**
         * Get the view content associated with this container.
         * @return UIViewContent is the content for this container.
         */
        public UIViewContent getViewContent();

        /**
         * Closes the viewer
         */
        public void close();

        /**
         * Open the specified resource.
         */
        public void doOpen(TMResource resource);

        /**
         * Open the properties on a resource.
         */
        public void doOpenProperties(TMResource resource);

        /**
         * Method to get the popup menu for the supplied resources.
         */
        public JPopupMenu getPopupMenu(List resources);

        /**
         * Convenience method to show the popup menu for the specified resources
         * at the specified mouse event.
         */
        public void showPopupMenu(List resources, MouseEvent me);

        /**
         * Convenience method to show the specified popup menu at the specified mouse event.
         */
        public void showPopupMenu(JPopupMenu popupMenu, MouseEvent me);

  
        /**
         * Convenience method to show the popup menu for the specified resources
         * at the specified location.
         */ 
        public void showPopupMenu(List resources, int x, int y);

        /**
         * Convenience method to show the specified popup menu at the specified location.
         */
        public void showPopupMenu(JPopupMenu popup, int x, int y);
    }
