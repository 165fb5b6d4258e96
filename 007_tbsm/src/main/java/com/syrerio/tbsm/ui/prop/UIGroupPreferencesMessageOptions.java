/*
 * Shows a scrollable list of check boxes that let the user choose which optional console messages
 * are displayed, each bound to a "display_message_" plus message id preference. The constructor
 * builds only the fixed layout: a header label above a scroll pane, which holds a viewport panel
 * containing the message grid and a spacer. initializeOptionalMessageText must run before
 * initData, because initData makes one check box per collected id and an empty id list yields no
 * boxes. isDataChanged compares the boxes with the stored preferences, and saveData writes them
 * back. Both rely on initData having run with non-null preferences, so that checkBoxList_ holds a
 * box at every index of messageOptionMsgId_.
 */
package com.syrerio.tbsm.ui.prop;

import com.syrerio.tbsm.common.TMActionConstants;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMPreferences;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.common.nls.TMTextBundle;
import com.syrerio.tbsm.ui.util.UICheckBox;

import java.lang.reflect.Field;

import javax.swing.AbstractButton;
import javax.swing.JPanel;

/**
 * This pane allows a user to configure which optional
 * messages are displayed.
 */

public class UIGroupPreferencesMessageOptions extends JPanel implements MessageConstants, TMActionConstants, TMConstants {

  /**
   * Copyright notice string constant.
   */
  private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n(C) Copyright by Example Corp.  All rights reserved.\n\n";
  
    /**
     * Cache the class name for error logging.
     */
    private static final String CLASS_NAME = com.syrerio.tbsm.ui.prop.UIGroupPreferencesMessageOptions.class.getName();

  /**
   * Place a JScrollPane in the user interface.
   */
  private javax.swing.JScrollPane ivjJScrollPaneMessageOptions = null;
  /**
   * ArrayList that will hold nls keys to optinalMessages
   */
  private java.util.ArrayList messageOptionText_ = new java.util.ArrayList();

  /**
   * ArrayList that will hold message id's to optinalMessages
   */
  private java.util.ArrayList messageOptionMsgId_ = new java.util.ArrayList();

  /**
   * ArrayList that will hold check boxes
   */
  private java.util.ArrayList checkBoxList_ = new java.util.ArrayList();
  
  /**
   * Placed in the viewport's bottom-right cell with both weights 1, so it takes the spare space
   * and keeps the message grid packed at the top left.
   */
  private com.syrerio.tbsm.ui.util.UIGuiGridSpacer ivjUIGuiGridSpacer4 = null;
  /**
   * Header text shown in row 0 above the scroll pane.
   */
  private com.syrerio.tbsm.ui.util.UILabel ivjUILabel1 = null;
  /**
   * Place a JPanel (grid) in the scroll pane.
   */
  private javax.swing.JPanel ivjJPanelForMessages = null;
  /**
   * The scroll pane's view, which wraps the message grid and the spacer in one GridBagLayout.
   */
  private javax.swing.JPanel ivjJPanelForViewport = null;
  
  /**
   * TMPreferences object to read client
   * preferences.
   */
  private TMPreferences preferences_ = null;
/**
 * Creates the pane and builds its user interface.
 */
public UIGroupPreferencesMessageOptions() {
	super();
	// Builds only the static layout; no check boxes exist until initData is called.
	initialize();
}

private static void getBuilderData() {}

/**
 * Return the JPanelForMessages property value.
 * @return javax.swing.JPanel
 */
private javax.swing.JPanel getJPanelForMessages() {
  // Lazy getter: the panel is created on the first call and the same instance is returned
  // afterwards; a Throwable during creation goes to handleException, which does nothing.
  if (ivjJPanelForMessages == null) {
    try {
      ivjJPanelForMessages = new javax.swing.JPanel();
      ivjJPanelForMessages.setName("JPanelForMessages");
      // GridBagLayout lets initData place each check box in its own row by index.
      ivjJPanelForMessages.setLayout(new java.awt.GridBagLayout());
    } catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
    }
  }
  return ivjJPanelForMessages;
}


/**
 * Return the JPanelForViewport property value.
 * @return javax.swing.JPanel
 */
private javax.swing.JPanel getJPanelForViewport() {
  if (ivjJPanelForViewport == null) {
    try {
      ivjJPanelForViewport = new javax.swing.JPanel();
      ivjJPanelForViewport.setName("JPanelForViewport");
      ivjJPanelForViewport.setLayout(new java.awt.GridBagLayout());
      ivjJPanelForViewport.setBounds(0, 0, 322, 254);
      java.awt.GridBagConstraints constraintsJPanelForMessages = new java.awt.GridBagConstraints();
      // The grid sits in cell (0,0) with weightx 1 and weighty 0, so it stretches in width but
      // keeps its preferred height while the spacer below it absorbs extra vertical space.
      constraintsJPanelForMessages.gridx = 0; constraintsJPanelForMessages.gridy = 0;
      constraintsJPanelForMessages.fill = java.awt.GridBagConstraints.BOTH;
      constraintsJPanelForMessages.weightx = 1.0;
      constraintsJPanelForMessages.insets = new java.awt.Insets(4, 4, 4, 4);
      // The getter calls itself here without recursing, because the field was already assigned
      // above and is therefore non-null.
      getJPanelForViewport().add(getJPanelForMessages(), constraintsJPanelForMessages);

      java.awt.GridBagConstraints constraintsUIGuiGridSpacer4 = new java.awt.GridBagConstraints();
      // Cell (1,1) is diagonal to the grid, so the spacer takes spare space both to the right and
      // below.
      constraintsUIGuiGridSpacer4.gridx = 1; constraintsUIGuiGridSpacer4.gridy = 1;
      constraintsUIGuiGridSpacer4.fill = java.awt.GridBagConstraints.BOTH;
      constraintsUIGuiGridSpacer4.weightx = 1.0;
      constraintsUIGuiGridSpacer4.weighty = 1.0;
      constraintsUIGuiGridSpacer4.insets = new java.awt.Insets(4, 4, 4, 4);
      getJPanelForViewport().add(getUIGuiGridSpacer4(), constraintsUIGuiGridSpacer4);
    } catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
    }
  }
  return ivjJPanelForViewport;
}

/**
 * Return the JScrollPaneMessageOptions property value.
 * @return javax.swing.JScrollPane
 */
private javax.swing.JScrollPane getJScrollPaneMessageOptions() {
  if (ivjJScrollPaneMessageOptions == null) {
    try {
      ivjJScrollPaneMessageOptions = new javax.swing.JScrollPane();
      ivjJScrollPaneMessageOptions.setName("JScrollPaneMessageOptions");
      // Same self-call pattern as the viewport getter: the field is set just above, so this
      // returns the new scroll pane.
      getJScrollPaneMessageOptions().setViewportView(getJPanelForViewport());
    } catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
    }
  }
  return ivjJScrollPaneMessageOptions;
}


/**
 * Return the UIGuiGridSpacer4 property value.
 * @return com.syrerio.tbsm.ui.util.UIGuiGridSpacer
 */
private com.syrerio.tbsm.ui.util.UIGuiGridSpacer getUIGuiGridSpacer4() {
  if (ivjUIGuiGridSpacer4 == null) {
    try {
      ivjUIGuiGridSpacer4 = new com.syrerio.tbsm.ui.util.UIGuiGridSpacer();
      ivjUIGuiGridSpacer4.setName("UIGuiGridSpacer4");
    } catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
    }
  }
  return ivjUIGuiGridSpacer4;
}

/**
 * Return the UILabel1 property value.
 * @return com.syrerio.tbsm.ui.util.UILabel
 */
private com.syrerio.tbsm.ui.util.UILabel getUILabel1() {
  if (ivjUILabel1 == null) {
    try {
      ivjUILabel1 = new com.syrerio.tbsm.ui.util.UILabel();
      ivjUILabel1.setName("UILabel1");
      ivjUILabel1.setText("I18N:UIGroupPreferencesMessageOptions_Following_Message=Following messages may appear in TBSM Console.  Select messages to be displayed.");
    } catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
    }
  }
  return ivjUILabel1;
}


/**
 * Ignores exceptions thrown while building the user interface.
 * @param theException java.lang.Throwable
 */
private void handleException(java.lang.Throwable theException){}

/**
 * Builds a check box for each optional message and selects it
 * according to the preferences.
 * @param preferences com.syrerio.tbsm.common.TMPreferences
 */
public void initData(TMPreferences preferences) {
    // Stored even when null; isDataChanged and saveData then do nothing because they check this
    // field.
    preferences_ = preferences;
    if(preferences_ != null){
      TMTextBundle textBundle = TMServices.getTextBundle();
      // One iteration per id gathered by initializeOptionalMessageText; if that method has not
      // run, the list is empty and no boxes are built.
      for(int i=0; i<messageOptionMsgId_.size(); i++) {
        UICheckBox checkBox = new UICheckBox();
        //get messageId string and set as name
        String messageId = messageOptionMsgId_.get(i).toString();
        // The box is named after its message id, so it can be found by id.
        checkBox.setName(messageId);
        
        // The label is the id, a space, and the bundle text for the key made by appending
        // "ShortName" to the id.
        checkBox.setText(messageId+" "+textBundle.getText(messageId+"ShortName"));
        // The box is inserted at index i to match its id's index; isDataChanged and saveData pair
        // the two lists by this index.
        checkBoxList_.add(i,checkBox);
      
        java.awt.GridBagConstraints constraintsUICheckBox = new java.awt.GridBagConstraints();
    	constraintsUICheckBox.gridx = 0; 
    	// Row i of the message grid, so boxes appear in the order the ids were collected.
    	constraintsUICheckBox.gridy = i;
    	constraintsUICheckBox.fill = java.awt.GridBagConstraints.HORIZONTAL;
    	constraintsUICheckBox.insets = new java.awt.Insets(4, 4, 4, 4);
    	getJPanelForMessages().add((com.syrerio.tbsm.ui.util.UICheckBox)checkBoxList_.get(i), constraintsUICheckBox);
        //get the messageID, to use as the key
        String key = "display_message_" + messageOptionMsgId_.get(i);
        // This default is replaced in both branches below.
        Boolean bValue = Boolean.FALSE;
        boolean optionalMessage = bValue.booleanValue();
        // A stored value is parsed by Boolean(String), which gives true only for "true" in any
        // case; any other text unchecks the box.
        if(preferences_.getPreference(key, null)!=null){
          bValue = new Boolean(preferences_.getPreference(key, null));
          optionalMessage =bValue.booleanValue();
        }
        else{
          //need to create property if not there
          bValue = Boolean.TRUE;
          // A missing key is written immediately as "true", so a newly added message defaults to
          // displayed and isDataChanged then sees no difference for it.
          preferences_.setPreference(key,bValue.toString());
          optionalMessage = true;
        }
        ((com.syrerio.tbsm.ui.util.UICheckBox)checkBoxList_.get(i)).setSelected(optionalMessage);

      }
      
    }//null check preferences
}
/**
 * Initialize the class.
 */
private void initialize() {
	try {
	     setName("UIGroupPreferencesMessageOptions");
	     setLayout(new java.awt.GridBagLayout());
	     // A 330 by 284 starting size, which main also uses for the frame.
	     setSize(330, 284);
	     
	     java.awt.GridBagConstraints constraintsJScrollPaneMessageOptions = new java.awt.GridBagConstraints();
	     constraintsJScrollPaneMessageOptions.gridx = 0; 
	     // The label takes row 0 and the scroll pane row 1; only the scroll pane has weighty 1, so
	     // it receives all extra height.
	     constraintsJScrollPaneMessageOptions.gridy = 1;
	     constraintsJScrollPaneMessageOptions.fill = java.awt.GridBagConstraints.BOTH;
	     constraintsJScrollPaneMessageOptions.weightx = 1.0;
	     constraintsJScrollPaneMessageOptions.weighty = 1.0;
	     constraintsJScrollPaneMessageOptions.insets = new java.awt.Insets(4, 4, 4, 4);
	     add(getJScrollPaneMessageOptions(), constraintsJScrollPaneMessageOptions);
	     
         java.awt.GridBagConstraints constraintsUILabel1 = new java.awt.GridBagConstraints();
         constraintsUILabel1.gridx = 0; 
         constraintsUILabel1.gridy = 0;
         constraintsUILabel1.fill = java.awt.GridBagConstraints.HORIZONTAL;
         // HORIZONTAL fill with no weights keeps the label at its own height across the top.
         constraintsUILabel1.insets = new java.awt.Insets(4, 4, 4, 4);
         add(getUILabel1(), constraintsUILabel1);      

	}
	catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}


/**
 * Collects the optional messages (ids starting with GTM9 or GTMJC9)
 * declared in MessageConstants.
 */
public void initializeOptionalMessageText() {

    
    // Reads every constant declared in MessageConstants; the instance passed to get is ignored for
    // static fields.
    Field[] fields = MessageConstants.class.getDeclaredFields();
     for (int i = 0; i < fields.length; i++) {
       try {
         String field = (String)fields[i].get(new String());
         // Only constants whose value begins with "GTM9" or "GTMJC9" count as optional messages;
         // all others are skipped.
         if(field.startsWith("GTM9") || field.startsWith("GTMJC9")){
           // The constant's name and its value are appended at the same index of the two lists,
           // and every call appends again.
           messageOptionText_.add(fields[i].getName());
           messageOptionMsgId_.add((String)fields[i].get(new String()));
         }
       }catch(IllegalAccessException e) {
         // A field that cannot be read is skipped silently because handleException does nothing.
         handleException(e);
       }
     }
  } 

/**
 * Returns true if any box differs from its stored preference; an absent key is read as false, so a
 * checked box with no stored value counts as a change.
 */
protected boolean isDataChanged(){
    boolean retval = false;
    if(preferences_!=null){
      for(int i=0; i<messageOptionMsgId_.size(); i++){
        String key = "display_message_" + messageOptionMsgId_.get(i);
        Boolean bValue = Boolean.FALSE;
        // Example: stored "true" and the box unchecked gives true != false, so retval becomes
        // true.
        if(preferences_.getPreference(key, null)!=null)
          bValue = new Boolean(preferences_.getPreference(key, null));
        boolean checkBoxOptionalMessage = ((com.syrerio.tbsm.ui.util.UICheckBox)checkBoxList_.get(i)).isSelected();
         // The loop does not stop early, and once retval is set to true nothing resets it.
         if(checkBoxOptionalMessage != bValue.booleanValue()){
           retval = true;
        }
      }
    }
    return retval;
  }//DataChanged



/**
 * Starts the application.
 * @param args An array of command-line arguments
 */
public static void main(java.lang.String[] args) {
	// Standalone preview: neither initializeOptionalMessageText nor initData is called, so only
	// the label and an empty scroll area appear.
	try {
		javax.swing.JFrame frame = new javax.swing.JFrame();
		UIGroupPreferencesMessageOptions aUIGroupPreferencesMessageOptions;
		aUIGroupPreferencesMessageOptions = new UIGroupPreferencesMessageOptions();
		frame.setContentPane(aUIGroupPreferencesMessageOptions);
		frame.setSize(aUIGroupPreferencesMessageOptions.getSize());
		frame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			};
		});
		// Insets are read after the frame is shown, and the frame is then enlarged by them so that
		// its content area keeps the panel's 330 by 284 size.
		frame.show();
    java.awt.Insets insets = frame.getInsets();
		frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
		frame.setVisible(true);
	} catch (java.lang.Throwable exception) {
		System.err.println("Exception occurred in main() of javax.swing.JPanel");
		exception.printStackTrace(System.out);
	}
}

/**
 * Writes every box's state as "true" or "false" under its key, whether or not it changed.
 */
protected void saveData(){
  if(preferences_!=null){
    for(int i=0; i<messageOptionMsgId_.size(); i++){
      String key = "display_message_" + messageOptionMsgId_.get(i);
      // Uses the check box at the same index as the id, as placed by initData.
      AbstractButton checkBox = (com.syrerio.tbsm.ui.util.UICheckBox)checkBoxList_.get(i);
      preferences_.setPreference(key, (new Boolean(checkBox.isSelected())).toString());
      }
  }
}//saveData

}
