package com.syrerio.tbsm.ui.external;

import java.awt.event.ActionEvent;

import javax.swing.JFrame;

/**
 * This interface defines the common WorkAreaManager interface.
 * This class is used to manage the presenting of UIContexts
 */
public interface IPsWorkAreaManager 
{
  /**
   * Method for handling the fact that a menu item or
   * toolbar button that has been pressed and handled by the 
   * workarea.
   */
  public void actionPerformed( IPsUIContext uiContext, ActionEvent actionEvent );
  /**
   * Closes the specified UIContext.  This will appropriately close 
   * either a view or editor.
   */
  public void close( IPsUIContext uiContext );
  /**
   * Returns the JFrame instance associated the UIContext.  
   */
  public JFrame getJFrame( IPsUIContext uiContext );
  /**
   * Present the support specified by the UIContext.
   */
  public void present( IPsUIContext uiContext );
  /**
   * Present the specified UIContext.
   * 
   * The presentation is performed and then waits
   * until an ok or close event is performed on the UIContext.
   */
  public void presentAndWait( IPsUIContext uiContext );
  /**
   * Present the specified UIContext.
   * This should ONLY be called to present an editor.  It should never
   * be called to present a view.
   * 
   * Calling this request modal behavior for the work area.  
   */
  public void presentModal( IPsUIContext uiContext );
  /**
   * Present the specified UIContext.
   * This should ONLY be called to present an editor.  It should never
   * be called to present a view.
   * 
   * Calling this request non-modal behavior for the work area.  
   */
  public void presentNonModal( IPsUIContext uiContext );
}
