package com.syrerio.tbsm.ui.prop;

import com.syrerio.pfdk.uil.util.UilGridBagHelper;
import com.syrerio.tbsm.common.ras.TMRASManager;
import com.syrerio.tbsm.ui.dialogs.UIMessageBox;
import com.syrerio.tbsm.ui.util.UIGuiGridSpacer;
import com.syrerio.tbsm.ui.util.UIRadioButton;

import javax.swing.ButtonGroup;

/**
 * This notebook page allows a user to show or change the current state
 * of tracing events in the product components.
 *
 */
public class UINotebookPagePreferencesTrace extends UINotebookPagePreferences {
   
   private static final String COPYRIGHT =
        "\n\nLicensed Materials - Property of Example Vendor\n5724-C51\n" +
        "(C) Copyright by Example Vendor 2001, 2003.  All rights reserved.\n\n" +
        "US Government Users Restricted Rights - Use, duplication, or\n" +
        "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
   
    private UIRadioButton fNoneButton      = null;
    private UIRadioButton fErrorButton     = null;
    private UIRadioButton fDebugButton     = null;
    private UIRadioButton fDebugAllButton  = null;
    private ButtonGroup   fGroup           = null;
    
  /** trace level read at init time or last saved */
    private int fTraceLevel = 0;
//===========================================================================
/**
 * Constructor for the class
 */
public UINotebookPagePreferencesTrace()
{
    super();
    initialize();
}
//===========================================================================
/**
 * Constructor for the class with initializing properties
 *
 * @param notebook_ the notebook containing this page
 * @param name_ the name of this page
 * @param title_ title of this page
 * @param subtitle_ subtitle text of this page
 * @param pageInfo_ the info text of this page
 */
public UINotebookPagePreferencesTrace(UINotebook notebook_, String name_, String title_, String subtitle_, String pageInfo_,
                                    String modelName_)
{
    super(notebook_, name_, title_, subtitle_, pageInfo_, modelName_);

    initialize();
}
//===========================================================================
/**
 * This method will reload data in the page from the current state
 * of tracing in the application.
 */

public void initData() {
  // Read from the live tracing state, not from the stored preference. Any value outside 1 to 3
  // selects the none button.
  fTraceLevel = TMRASManager.getRASManager().getTraceMaskAsPreference();
  getButtonForLevel(fTraceLevel).setSelected(true);
}
//===========================================================================
/**
 * Given a trace level we return the corresponding radio button in the
 * panel.
 * 
 * @param level the trace level (1 error, 2 debug, 3 debug all, otherwise none)
 * @return the corresponding button for the given level
 */

private UIRadioButton getButtonForLevel(int level){
  UIRadioButton button = null;
  switch (level){
    case 1:
      button = getErrorButton();
      break;
    case 2:
      button = getDebugButton();
      break;
    case 3:
      button = getDebugAllButton();
      break;
    // Covers 0 and any unknown level, so this lookup never returns null.
    default:
      button = getNoneButton();
      break;
  }
  return button;
}
//===========================================================================
/**
 * Lays out the radio buttons of the page.
 */
private void initialize() {
  setName("UIPreferencesPageTrace");
  setLayout( new java.awt.GridBagLayout() );
  java.awt.Dimension spacerSize = ( new UIGuiGridSpacer() ).getMinimumSize();
  UilGridBagHelper gbh = new UilGridBagHelper( this );
  // The bottom inset is half the spacer's minimum height and the right inset its full width. A 10
  // by 10 spacer gives insets of 0, 0, 5, 10.
  gbh.setDefaultInsets( new java.awt.Insets( 0, 0, spacerSize.height / 2, spacerSize.width ) );
  gbh.setDefaultWeightx( 0.0 );
  gbh.setDefaultWeighty( 0.0 );
  gbh.addItem(new com.syrerio.tbsm.ui.util.UIGuiGridSpacer());
  gbh.nextRow();
  gbh.nextColumn();
  gbh.addItem( getNoneButton() );
  gbh.nextRow();
  gbh.addItem(new com.syrerio.tbsm.ui.util.UIGuiGridSpacer());
  gbh.nextRow();
  gbh.nextColumn();
  gbh.addItem( getErrorButton() );
  gbh.nextRow();
  gbh.addItem(new com.syrerio.tbsm.ui.util.UIGuiGridSpacer());
  gbh.nextRow();
  gbh.nextColumn();
  gbh.addItem( getDebugButton() );
  gbh.nextRow();
  gbh.addItem(new com.syrerio.tbsm.ui.util.UIGuiGridSpacer());
  gbh.nextRow();
  gbh.nextColumn();
  gbh.addItem( getDebugAllButton() );
  gbh.nextRow();
  gbh.addItem(new com.syrerio.tbsm.ui.util.UIGuiGridSpacer() , 3, 1, 1.0, 1.0);
}
//===========================================================================
/**
 * Get or create the button group used by traces level.
 *
 * @return the button group
 *
 */
protected ButtonGroup getButtonGroup()
{
  // All four buttons join this one group when created, so selecting one clears the others.
  if ( fGroup == null ) {
    fGroup = new ButtonGroup();
  }
  return fGroup;

}

//===========================================================================
/**
 * Get or create the button with choice none.
 *
 * @return the none button
 *
 */
protected UIRadioButton getNoneButton()
{
    if ( fNoneButton == null )
    {
      fNoneButton = new UIRadioButton();
      fNoneButton.setText("I18N:UINotebookPagePreferencesTrace_NONE=Disable tracing");
      this.getButtonGroup().add(fNoneButton);
    }

    return fNoneButton;
}
//===========================================================================
/**
 * Get or create the button with choice error.
 *
 * @return the error button
 *
 */
protected UIRadioButton getErrorButton()
{
    if ( fErrorButton == null )
    {
      fErrorButton = new UIRadioButton();
      fErrorButton.setText("I18N:UINotebookPagePreferencesTrace_ERROR=Trace errors only");
      this.getButtonGroup().add(fErrorButton);
    }

    return fErrorButton;
}
//===========================================================================
/**
 * Get or create the button with choice debug.
 *
 * @return the debug button
 *
 */
protected UIRadioButton getDebugButton()
{
    if ( fDebugButton == null )
    {
      fDebugButton = new UIRadioButton();
      fDebugButton.setText("I18N:UINotebookPagePreferencesTrace_DEBUG=Debug trace");
      this.getButtonGroup().add(fDebugButton);
    }

    return fDebugButton;
}
//===========================================================================
/**
 * Get or create the button with choice debug all.
 *
 * @return the debug all button
 *
 */
protected UIRadioButton getDebugAllButton()
{
    if ( fDebugAllButton == null )
    {
      fDebugAllButton = new UIRadioButton();
      fDebugAllButton.setText("I18N:UINotebookPagePreferencesTrace_DEBUGALL=Debug trace all");
      this.getButtonGroup().add(fDebugAllButton);
    }

    return fDebugAllButton;
}
/**
 * Tells whether data in this page has been changed.
 * @return true if data is changed since last initData call
 */
protected boolean isDataChanged() {
  // Changed when the button for the baseline level is no longer selected. A baseline outside 0 to
  // 3 shows as none, and saving then writes 0 because it differs.
  return ! getButtonForLevel(fTraceLevel).isSelected() ;
}
  /**
 * Can be called to save page data to storage.
 * @return true if data has been saved otherwise false.
 */
protected boolean saveData() {
  boolean success = true;

  super.saveData();

  // error tracing unless another button is selected
  int newLevel = 1;
  if (getDebugAllButton().isSelected())
    newLevel = 3;
  else if (getDebugButton().isSelected())
    newLevel = 2;
  else if (getNoneButton().isSelected())
    newLevel = 0;
  
  // Tracing is switched and the baseline moved before the preference is written. If the write
  // fails, tracing stays at the new level, the page reads as unchanged and false is returned.
  if (newLevel != fTraceLevel){
    TMRASManager.getRASManager().setTraceMaskFromPreference(newLevel);
    fTraceLevel = newLevel;

            try {
                // Stored as decimal text, for example "2" for debug.
                getPreferences().setPreference("trace_enabled", String.valueOf(fTraceLevel));
            } catch (com.syrerio.tbsm.common.TMException tme) {

                UIMessageBox.showExceptionMessage(this, tme);
                success = false;
            }
      
  }
  return success;

}
}
