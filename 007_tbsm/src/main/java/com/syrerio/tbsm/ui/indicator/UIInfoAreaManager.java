/*
 * Shows the active UI context's info contribution in a UIInfoArea placed west in the given panel,
 * clearing it on deactivation; a resize listener toggles the area's tooltip.
 */
package com.syrerio.tbsm.ui.indicator;

import com.syrerio.tbsm.ui.external.IPsUIContext;
import com.syrerio.tbsm.ui.external.PsInfoContribution;
import com.syrerio.tbsm.ui.wam.IPsFrameServices;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JPanel;

public class UIInfoAreaManager implements IPsFrameServices.IUIContextListener
{

  public UIInfoAreaManager( JPanel infoPanel, IPsFrameServices frameServices ) {
    infoPanel_ = infoPanel;
    infoPanel_.setLayout( new BorderLayout() );
    infoPanel_.add( infoArea_, BorderLayout.WEST );
    // Show the info text as a tooltip when the panel is too narrow for it.
    infoPanel_.addComponentListener( new ComponentAdapter() {
      public void componentResized( ComponentEvent ce ) {
        Dimension infoPanelSize = infoPanel_.getSize();
        Dimension preferredSize = infoPanel_.getPreferredSize();
        // The tooltip is on only while the panel is narrower than its preferred width, e.g. 300
        // against 420; at equal or greater width it is off.
        if ( infoPanelSize.width < preferredSize.width )
          infoArea_.enableToolTip( true );
        else
          infoArea_.enableToolTip( false );
      }
    } );
    // Registered last, so any callback finds infoArea_ already placed in the panel.
    frameServices.addUIContextListener( this );
  }

  public void contextActivated( IPsUIContext context ) {
    PsInfoContribution ic = context.getInfoContribution();
    infoArea_.setInfoContribution( ic );
  }

  public void contextAdded( IPsUIContext context ) {
  }
  public void contextDeactivated( IPsUIContext context ) {
    infoArea_.setInfoContribution( null );
  }
  public void contextRemoved( IPsUIContext context ) {
  }

  /**
   * Field initializers run before the constructor body, so this is non-null when it is added to
   * the panel.
   */
  UIInfoArea infoArea_ = new UIInfoArea();
  JPanel infoPanel_ = null;
}
