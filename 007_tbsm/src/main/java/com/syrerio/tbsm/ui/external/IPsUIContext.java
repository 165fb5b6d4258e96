package com.syrerio.tbsm.ui.external;

import com.syrerio.tbsm.ui.util.UIButtonPanel;

import javax.swing.JButton;
import javax.swing.JComponent;

/**
 * UI context class, an external class
 *
 */
public interface IPsUIContext {


  /**
   * Get the help component
   */
  public PsHelpContribution getHelpContribution();

  /**
   * Get the menu component
   */
  public PsMenuContribution getMenuContribution();

  /**
   * Get the toolbar component
   */
  public PsToolbarContribution getToolbarContribution();

  /**
   * Get the main JComponent for the context
   */
  public JComponent getJComponent();

  /**
   * Get the status component
   */
  public PsStatusContribution getStatusContribution();

  /**
   * Get the taskbutton component
   */
  public PsTaskButtonContribution getTaskButtonContribution();

  /**
   * Get the title component
   */
  public PsTitleContribution getTitleContribution();

  /**
   * Get whether or not the context manages its own scrolling.
   */
  public boolean isSelfScrolling();

  /**
   * A notification from PF that this JComponent is about to be closed and deleted.
   */
  public void notifyClosed();

  /**
   * A notification from PF that this JComponent is about to be closed.
   * NOTE: Throwing the PsCloseVeto exception aborts the close.
   */
  public void notifyClosing() throws PsCloseVetoException;

  /**
   * Get the information component
   */
  public PsInfoContribution getInfoContribution();
	
  /**
    * Get the default button for the context
    */
   public JButton getDefaultButton();

   /**
    * Get the buttons panel for the context to add to
    */
   public UIButtonPanel getUIButtonPanel();

   /**
    * Get a reference to the first focussable component in the dialog
    */
   public JComponent getFirstFocusableComponent();
   
   /**
    * Get the context identifier
    */
   public String getIdentifier();
}
