/*
 * Builds a property page where an administrator picks one of four ways to display users, with an
 * example label indented under each option, and stores the choice as an administrator preference.
 * Both constructors lay out the whole page at once through lazily created getters. All four radio
 * buttons share one button group, so at most one option is selected. initData reads the stored
 * format number and selects its button, isDataChanged compares the current selection with that
 * number, and saveData maps the selected button back to a number written under user_format.
 */
package com.syrerio.tbsm.ui.prop;

import com.syrerio.pfdk.uil.util.UilGridBagHelper;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.dialogs.UIMessageBox;
import com.syrerio.tbsm.ui.util.UIGuiGridSpacer;
import com.syrerio.tbsm.ui.util.UILabel;
import com.syrerio.tbsm.ui.util.UIRadioButton;
import com.syrerio.tbsm.ui.util.UIUsers;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ButtonGroup;

public class UINotebookPageUserids
    extends UINotebookPage
    implements MessageConstants
{
  private static final String COPYRIGHT =
    "\n\nLicensed Materials - Property of Acme Software Ltd.\n5724-C51\n(C) Copyright by Acme Software Ltd. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Acme Software Ltd.\n\n";
  private static final String CLASS_NAME = UINotebookPageUserids.class.getName();

  private UIRadioButton fIDOnly = null;
  private UIRadioButton fNameOnly = null;
  private UIRadioButton fNameAndID = null;
  private UIRadioButton fIDandName = null;
  private ButtonGroup fGroup = null;
  private UILabel fFormatLabel = null;
  private UILabel fIDExample = null;
  private UILabel fNameExample = null;
  private UILabel fNameAndIDExample = null;
  private UILabel fIDAndNameExample = null;
  /**
   * Format number last read by initData; it stays zero until initData runs, which isDataChanged
   * depends on.
   */
  private int fUserFormat = 0;

  /**
   * UINotebookPageUserids constructor Constructor.
   */
  public UINotebookPageUserids() {
    super();

    // Layout is built immediately, so the getters below first run from here.
    initialize();
  }
  public UINotebookPageUserids(
    UINotebook notebook,
    String pageName,
    String pagePrompt,
    String pageHeading,
    String pageDescription,
    String helpSet) {
    super(notebook, pageName, pagePrompt, pageHeading, pageDescription, helpSet);

    initialize();
  }

  private void initialize() {
    setLayout(new GridBagLayout());

    // Spacing comes from a spacer's minimum size: each item gets a bottom gap of half its height
    // and a right gap of its full width.
    final Dimension min = (new UIGuiGridSpacer()).getMinimumSize();

    // initialize GridBagConstraints helper
    UilGridBagHelper gbh = new UilGridBagHelper(this);
    gbh.setDefaultInsets(new Insets(0, 0, min.height / 2, min.width));
    gbh.setDefaultWeightx(0.0);
    gbh.setDefaultWeighty(0.0);
    gbh.setDefaultFill(GridBagConstraints.BOTH);

    // Heading and radio buttons span two columns so each example can sit in the second column,
    // indented by a spacer in the first.
    gbh.setDefaultGridwidth(2);

	//leading
    gbh.addItem(new UIGuiGridSpacer());    
	gbh.nextRow();
	gbh.nextColumn();
	gbh.addItem(getFormatLabel());

	//next row
	gbh.nextRow();
	gbh.nextColumn();
    gbh.addItem(getIDOnly());

	//next row
	gbh.nextRow();
	gbh.nextColumn();
	// Width drops to one so the example spacer and the label take adjacent cells; it is set back
	// to two before the next button is added.
	gbh.setDefaultGridwidth(1);

	gbh.addItem(getExampleSpacer());
	gbh.addItem(getIDExample());

	gbh.nextRow();
	// Spacer row separates one option's example from the next button.
	gbh.addItem(new UIGuiGridSpacer());

	gbh.nextRow();
	gbh.nextColumn();
	gbh.setDefaultGridwidth(2);
    gbh.addItem(getNameOnly());

	//next row
	gbh.nextRow();
	gbh.nextColumn();
	gbh.setDefaultGridwidth(1);

	gbh.addItem(getExampleSpacer());
	gbh.addItem(getNameExample());

	gbh.nextRow();
	gbh.addItem(new UIGuiGridSpacer());

	gbh.nextRow();
	gbh.nextColumn();
	gbh.setDefaultGridwidth(2);
    gbh.addItem(getNameAndID());

	//next row
	gbh.nextRow();
	gbh.nextColumn();
	gbh.setDefaultGridwidth(1);

	gbh.addItem(getExampleSpacer());
	gbh.addItem(getNameAndIDExample());

	gbh.nextRow();
	gbh.addItem(new UIGuiGridSpacer());

	gbh.nextRow();
	gbh.nextColumn();
	gbh.setDefaultGridwidth(2);
    gbh.addItem(getIDAndName());

	//next row
	gbh.nextRow();
	gbh.nextColumn();
	gbh.setDefaultGridwidth(1);

	gbh.addItem(getExampleSpacer());
	gbh.addItem(getIDAndNameExample());

	//trailing
    gbh.nextRow();
    gbh.addItem(new UIGuiGridSpacer());

    gbh.nextRow();
    gbh.addItem(new UIGuiGridSpacer());

    gbh.nextRow();
    gbh.nextColumn();
    gbh.nextColumn();
    // Last spacer, two columns to the right, is the only item given the values 1.0, 1.0 while the
    // defaults set weights to zero, so under GridBagLayout it takes the spare space and the
    // options stay at the top left.
    gbh.addItem(new UIGuiGridSpacer(), 1, 1, 1.0, 1.0);

  }

  // Maps a user format preference value to its radio button; unknown values fall back to ID only.
  private UIRadioButton getButtonForUserFormat( int format )
  {
	UIRadioButton button = null;

	// Numbers match the ones saveData writes, so a saved preference reloads onto the same button;
	// for example 3 selects ID and name, while 7 or -1 selects ID only.
	switch( format )
	{
		case 0 :
			button = getIDOnly();
			break;
		case 1 :
			button = getNameOnly();
			break;
		case 2 :
			button = getNameAndID();
			break;
		case 3 :
			button = getIDAndName();
			break;
		default:
			button = getIDOnly();
	}
	return button;
  }
  /**
   * @return ButtonGroup
   */
  protected ButtonGroup getButtonGroup() {
    // Created on first use and shared by every button made in createRadioButton, which keeps the
    // options mutually exclusive.
    if (fGroup == null)
      fGroup = new ButtonGroup();
    return fGroup;
  }
  /**
   * @return UIRadioButton
   */
  protected UIRadioButton createRadioButton(String key) {
    UIRadioButton rb = new UIRadioButton();
    rb.setText("I18N:" + key);
    getButtonGroup().add(rb);
    return rb;
  }
  /**
   * @return UIRadioButton
   */
  protected UIRadioButton getIDOnly() {
    // Each getter creates its component once and caches it, so the layout and the selection
    // methods act on the same instance.
    if (fIDOnly == null) { 
        fIDOnly = createRadioButton("UINotebookPageUserids_ID=User ID");
    }
    return fIDOnly;
  }
  /**
   * @return UILabel Example label for ID only.
   */
  protected UILabel getIDExample() {
    if (fIDExample == null) { 
        fIDExample = createExampleLabel("IDExample", "s1091", "s854" );
    }
    return fIDExample;
  }
  /**
   * @return UILabel Example label for name only.
   */
  protected UILabel getNameExample() {
    if (fNameExample == null) { 
        fNameExample = createExampleLabel("NameExample", "s1093", "s855" );
    }
    return fNameExample;
  }
  /**
   * @return UILabel Example label for name and ID.
   */
  protected UILabel getNameAndIDExample() {
    if (fNameAndIDExample == null) { 
        fNameAndIDExample = createExampleLabel("IDExample", "s1095", "s856" );
    }
    return fNameAndIDExample;
  }
  /**
   * @return UILabel Example label for ID and name.
   */
  protected UILabel getIDAndNameExample() {
    if (fIDAndNameExample == null) { 
        fIDAndNameExample = createExampleLabel("IDExample", "s1097", "s857" );
    }
    return fIDAndNameExample;
  }
  /**
   * @return UIRadioButton
   */
  protected UIRadioButton getNameOnly() {
    if (fNameOnly == null) { 
        fNameOnly = createRadioButton("UINotebookPageUserids_NAME=User name");
    }
    return fNameOnly;
  }
  /**
   * @return UIRadioButton
   */
  protected UIRadioButton getNameAndID() {
    if (fNameAndID == null) { 
        fNameAndID = createRadioButton("UINotebookPageUserids_NAME_AND_ID=User name and user ID");
    }
    return fNameAndID;
  }
  /**
   * @return UIRadioButton
   */
  protected UIRadioButton getIDAndName() {
    if (fIDandName == null) { 
        fIDandName = createRadioButton("UINotebookPageUserids_ID_AND_NAME=User ID and user name");
    }
    return fIDandName;
  }


  private UILabel createExampleLabel( String name, String example, String format )
  {
    UILabel label = new UILabel();
    label.setName(name);
    // Example text uses the user ID from the current credentials and a user name from UIUsers.
    String id = TMServices.getServices().getCredentials().getUserid();
    String user = UIUsers.getUserName( null );
    if ( user == null )
    {
		// When no name is returned, a fixed bundle text fills the name slot so the example still
		// shows a value.
		user = TMServices.getTextBundle().getText("s1099");
    }

    UIUsers.getFormattedUser( format, id );

    // The example key's text is filled with the ID as the first argument and the name as the
    // second.
    label.setText( TMServices.getTextBundle().getText(example, id, user ) );
	return label;
  }

  /**
   * Answers whether the selected user format differs from the one loaded by initData. 
   * @return boolean 
   */
  public boolean isDataChanged() 
  {
    // Returns true when the button for the loaded format is no longer selected; for example, with
    // 2 loaded (name and ID), choosing ID only deselects name and ID, so this returns true.
    return !getButtonForUserFormat( fUserFormat ).isSelected();
  }

  public void initData()
  {
    fUserFormat = UIUsers.getUserFormatPreference();
    // Selecting through the shared group clears any other selection, so calling this again resets
    // the page to the stored value.
    getButtonForUserFormat( fUserFormat ).setSelected( true );
  }

  public boolean saveData() 
  {
    // The base class saves first, and its result is returned unless writing the preference fails.
    boolean saved = super.saveData();
    try
    {
		// Stays 0, the ID-only value, if no button is selected.
		int preference = 0;

		if ( getIDOnly().isSelected() )
		{
			preference = 0;
		}
		else if ( getNameOnly().isSelected() )
		{
			preference = 1;
		}
		else if ( getNameAndID().isSelected() )
		{
			preference = 2;
		}
		else if ( getIDAndName().isSelected() )
		{
			preference = 3;
		}
		// The number is stored as text; for example, name only gives "1".
		TMServices.getServices().getAdministratorPreferences().setPreference( "user_format", String.valueOf( preference ) );
   	}
   	catch ( TMException tme )
   	{
	     // The failure is shown to the user and the save reported as unsuccessful instead of the
	     // exception propagating.
	     UIMessageBox.showExceptionMessage(this, tme);
         saved = false;
   	}
    return saved;
  }
  private static UIGuiGridSpacer getExampleSpacer()
  {
    UIGuiGridSpacer spacer = new UIGuiGridSpacer();
	// Doubled width gives the indent under each button; a new spacer is made on every call because
	// a Swing component can sit in only one place in a container.
	spacer.setWidthFactor(2);
	return spacer;
  }
  private UILabel getFormatLabel() 
  {
    if (fFormatLabel == null) { 
        fFormatLabel = new UILabel();
        fFormatLabel.setName("FormatLabel");
        fFormatLabel.setText("I18N:UINotebookPageUserids_FORMAT_LABEL=Choose how users should be presented in the console.");
    }
    return fFormatLabel;
  }
}
