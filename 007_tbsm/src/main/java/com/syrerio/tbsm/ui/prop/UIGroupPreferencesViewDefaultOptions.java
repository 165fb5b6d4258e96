/*
 * Builds a preferences page with three drop-down lists for the icon size, font size and label
 * prefix of one resource view, and saves whichever of the three the user changed. The constructor
 * lays out the empty lists. The caller then sets the starting indices and the view option, and
 * calls initData to fill the lists and select those indices. isDataChanged and saveData compare
 * the current selections with those starting values. saveData writes only the differing ones under
 * keys chosen by the view option, then makes the saved values the new baseline. The font list uses
 * the nested model and renderer to draw each choice in its own size, and the item listener resizes
 * the closed box to match.
 */
package com.syrerio.tbsm.ui.prop;

import com.ibm.logging.IGate;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMPreferences;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.dialogs.UIMessageBox;
import com.syrerio.tbsm.ui.util.UIFontLoader;
import com.syrerio.tbsm.ui.util.UIImageLoader;
import com.syrerio.tbsm.ui.util.UILabeledComboBox;
import com.syrerio.tbsm.ui.util.UILabeledTitlePanel;

import java.awt.Component;
import java.awt.Font;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;

public class UIGroupPreferencesViewDefaultOptions extends UINotebookPagePreferences  implements MessageConstants, TMConstants, ItemListener
{

  /**
   * Each of the three combo fields stays null until its getter first runs, and every later call
   * returns that same instance.
   */
  private UILabeledComboBox ivjUILabeledComboBoxLabelPrefix = null;
  private UILabeledComboBox ivjUILabeledComboBoxFontSize = null;
  private UILabeledComboBox ivjUILabeledComboBoxIconSize = null;

  private static final String COPYRIGHT =
    "\n\nLicensed Materials - Property of Example Vendor\n" +
    "5724-C51\n" +
    "(C) Copyright by Example Vendor 2001, 2003.  All rights reserved.\n\n" +
    "US Government Users Restricted Rights - Use, duplication, or\n" +
    "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

  /**
   * Passed as the class name on every trace message this page writes.
   */
  private final static String CLASS_NAME = UINotebookResource.class.getName();

  /**
   * Baseline values as last loaded or saved. Icon size is held in stored form, which is the
   * reverse of the list order; font and label values are plain list indices.
   */
  private int initFontSize_ = 0;
  private int initIconSize_ = 0;
  private int initResourceLabelSize_ = 0;

  /**
   * Snapshot of the list selections, refreshed by each isDataChanged call.
   */
  private int selectedIconIndex_ = 0;
  private int selectedFontIndex_ = 0;
  private int selectedResourceLabelIndex_ = 0;


  /**
   * Only the size changes between font choices; the name and style of the look-and-feel tree font
   * are reused for every size.
   */
  private Font fontCurrent_ = UIManager.getFont("Tree.font");
  private String name_ = fontCurrent_.getName();
  private int style_ = fontCurrent_.getStyle();

  /**
   * Bundle texts parsed with Integer.parseInt as point sizes, so each must hold a plain integer or
   * a NumberFormatException follows.
   */
  private String fontSizeLargest_ = TMServices.getTextBundle().getText("s071FontSize");
  private String fontSizeLarge_ = TMServices.getTextBundle().getText("s072FontSize");
  private String fontSizeMedium_ = TMServices.getTextBundle().getText("s073FontSize");
  private String fontSizeSmall_ = TMServices.getTextBundle().getText("s074FontSize");
  private String fontSizeTiny_ = TMServices.getTextBundle().getText("s075FontSize");

  /**
   * Display labels of the five font choices. The font code finds a choice's size by comparing the
   * item with these strings through equals.
   */
  private String Largest_ = TMServices.getTextBundle().getText("s3290");
  private String Large_ = TMServices.getTextBundle().getText("s3291");
  private String Medium_ = TMServices.getTextBundle().getText("s3292");
  private String Small_ = TMServices.getTextBundle().getText("s3293");
  private String Tiny_ = TMServices.getTextBundle().getText("s3294");

  /**
   * Expected to be "tree", "hyper" or "table" before saveData runs, since it picks the preference
   * key names.
   */
  private String viewOption_ = null;
  private UILabeledTitlePanel ivjUILabeledTitlePanelViewDefaultOptions = null;


  public UIGroupPreferencesViewDefaultOptions()
  {
    initialize();
  }

  /**
   * Converts between list position and stored icon size by reversing the order of the four
   * entries: 0 maps to 3, 1 to 2, 2 to 1 and 3 to 0. The mapping is its own inverse, so the same
   * method serves both directions; for example, a stored 3 selects position 0, the largest icon.
   * Any other input, such as -1 when nothing is selected, gives 0.
   */
  public int convertIconIndex( int selectedIndex_ )
  {
    int iconIndexDB = 0;
    if ( selectedIndex_ == 0 )
      iconIndexDB = 3;
    else if ( selectedIndex_ == 1 )
      iconIndexDB = 2;
    else if ( selectedIndex_ == 2 )
      iconIndexDB = 1;
    else if ( selectedIndex_ == 3 )
      iconIndexDB = 0;
    return iconIndexDB;
  }

  private static void getBuilderData()
  {
  }

  public UILabeledComboBox getUILabeledComboBoxFontSize()
  {
    if (ivjUILabeledComboBoxFontSize == null)
    {
      try {
        ivjUILabeledComboBoxFontSize =
          new UILabeledComboBox();
        ivjUILabeledComboBoxFontSize.setName("UILabeledComboBoxFontSize");
        ivjUILabeledComboBoxFontSize.setLabelText("I18N:UIGroupPreferencesViewDefaultOptions_FontSize=Font size");
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjUILabeledComboBoxFontSize;
  }

  public UILabeledComboBox getUILabeledComboBoxIconSize()
  {
    if (ivjUILabeledComboBoxIconSize == null)
    {
      try {
        ivjUILabeledComboBoxIconSize = new UILabeledComboBox();
        ivjUILabeledComboBoxIconSize.setName("UILabeledComboBoxIconSize");
        ivjUILabeledComboBoxIconSize.setLabelText("I18N:UIGroupPreferencesViewDefaultOptions_IconSize=Icon size");
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjUILabeledComboBoxIconSize;
  }

  public UILabeledComboBox getUILabeledComboBoxLabelPrefix()
  {
    if (ivjUILabeledComboBoxLabelPrefix == null)
    {
      try {
        ivjUILabeledComboBoxLabelPrefix =
          new UILabeledComboBox();
        ivjUILabeledComboBoxLabelPrefix.setName("UILabeledComboBoxLabelPrefix");
        ivjUILabeledComboBoxLabelPrefix.setLabelText("I18N:UIGroupPreferencesViewDefaultOptions_LabelPrefix=Label prefix");
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjUILabeledComboBoxLabelPrefix;
  }
/**
 * Return the UILabeledTitlePanelViewDefaultOptions property value.
 * @return com.syrerio.tbsm.ui.util.UILabeledTitlePanel
 */
private UILabeledTitlePanel getUILabeledTitlePanelViewDefaultOptions() {
	// Creates the titled panel only once and places the icon, font and label lists side by side in
	// row 0, at columns 0, 1 and 2. Each has weightx 1.0, so extra width is split evenly between
	// them.
	if (ivjUILabeledTitlePanelViewDefaultOptions == null) {
		try {
			ivjUILabeledTitlePanelViewDefaultOptions = new UILabeledTitlePanel();
			ivjUILabeledTitlePanelViewDefaultOptions.setName("UILabeledTitlePanelViewDefaultOptions");
			ivjUILabeledTitlePanelViewDefaultOptions.setTitle("I18N:UIGroupPreferencesViewDefaultOptions_TITLE=Resource Display");
			java.awt.GridBagConstraints constraintsUILabeledComboBoxIconSize = new java.awt.GridBagConstraints();
			constraintsUILabeledComboBoxIconSize.gridx = 0; constraintsUILabeledComboBoxIconSize.gridy = 0;
			constraintsUILabeledComboBoxIconSize.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsUILabeledComboBoxIconSize.weightx = 1.0;
			constraintsUILabeledComboBoxIconSize.insets = new java.awt.Insets(4, 4, 4, 4);
			getUILabeledTitlePanelViewDefaultOptions().add(getUILabeledComboBoxIconSize(), constraintsUILabeledComboBoxIconSize);
			java.awt.GridBagConstraints constraintsUILabeledComboBoxFontSize = new java.awt.GridBagConstraints();
			constraintsUILabeledComboBoxFontSize.gridx = 1; constraintsUILabeledComboBoxFontSize.gridy = 0;
			constraintsUILabeledComboBoxFontSize.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsUILabeledComboBoxFontSize.weightx = 1.0;
			constraintsUILabeledComboBoxFontSize.insets = new java.awt.Insets(4, 4, 4, 4);
			getUILabeledTitlePanelViewDefaultOptions().add(getUILabeledComboBoxFontSize(), constraintsUILabeledComboBoxFontSize);
			java.awt.GridBagConstraints constraintsUILabeledComboBoxLabelPrefix = new java.awt.GridBagConstraints();
			constraintsUILabeledComboBoxLabelPrefix.gridx = 2; constraintsUILabeledComboBoxLabelPrefix.gridy = 0;
			constraintsUILabeledComboBoxLabelPrefix.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsUILabeledComboBoxLabelPrefix.weightx = 1.0;
			constraintsUILabeledComboBoxLabelPrefix.insets = new java.awt.Insets(4, 4, 4, 4);
			getUILabeledTitlePanelViewDefaultOptions().add(getUILabeledComboBoxLabelPrefix(), constraintsUILabeledComboBoxLabelPrefix);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUILabeledTitlePanelViewDefaultOptions;
}
  private void handleException(java.lang.Throwable exception)
	{
	}

  public void initData()
  {
		// Checks the trace gate first so the message is built only when tracing is on.
		if (((IGate)Loggers.Trace).isLogging())  
		   Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME,
               "initData", "initializing view preferences default options page" );  
    try {
      // The returned preferences object is not used here. The three lines after it copy back the
      // values already set through setInitIconSize, setInitFontSize and setInitResourceLabelSize,
      // so those setters must run before initData. If a TMException is thrown, the default handler
      // reports it and setup of the lists still goes ahead.
      getPreferences();
      initIconSize_ = getInitIconSize();
      initFontSize_ = getInitFontSize();
      initResourceLabelSize_ = getInitResourceLabelSize();
    } catch (TMException me) {
      TMExceptionHandler handler = TMExceptionHandler.getDefaultHandler();
      handler.handleException(me, null);
    }

    // Four icons are added from largest to smallest, which is why convertIconIndex reverses
    // positions.
    ImageIcon iconLargest = UIImageLoader.getImageIcon(TMServices.getTextBundle().getText("s061SmallIcon"));
    ImageIcon iconLarge = UIImageLoader.getImageIcon(TMServices.getTextBundle().getText("s062SmallIcon"));
    ImageIcon iconMedium = UIImageLoader.getImageIcon(TMServices.getTextBundle().getText("s063SmallIcon"));
    ImageIcon iconSmall = UIImageLoader.getImageIcon(TMServices.getTextBundle().getText("s064SmallIcon"));

    getUILabeledComboBoxIconSize().getComboBox().addItem(iconLargest);
    getUILabeledComboBoxIconSize().getComboBox().addItem(iconLarge);
    getUILabeledComboBoxIconSize().getComboBox().addItem(iconMedium);
    getUILabeledComboBoxIconSize().getComboBox().addItem(iconSmall);


    // The stored icon size must be 0 to 3; after conversion, any out-of-range value selects
    // position 0.
    getUILabeledComboBoxIconSize().getComboBox().setSelectedIndex(convertIconIndex(getInitIconSize()));

    // The model supplies the five labels from Largest_ to Tiny_, and the renderer draws each label
    // in its own point size.
    final viewCellRenderer vcr = new viewCellRenderer(this);
    final newModel nm = new newModel(this);

    final JComboBox fontSize = getUILabeledComboBoxFontSize().getComboBox();

    fontSize.setModel(nm);
    fontSize.setRenderer(vcr);
    // initFontSize_ must be 0 to 4. JComboBox rejects indices below -1 or at least the list size,
    // and -1 would leave no selected item for the checks below. The listener is added only after
    // this call, so the first selection fires no event and the font is set explicitly by the chain
    // below.
    fontSize.setSelectedIndex(initFontSize_);
    fontSize.addItemListener(this);

    // Gives the closed box the font matching the preselected label, just as itemStateChanged does
    // for later picks. Example: index 0 is Largest_, so the box uses the size parsed from
    // fontSizeLargest_.
    if ( fontSize.getSelectedItem().equals(Largest_) )
      fontSize.setFont(UIFontLoader.getFont(name_, style_, Integer.parseInt(fontSizeLargest_)));
    else if (fontSize.getSelectedItem().equals(Large_))
      fontSize.setFont(UIFontLoader.getFont(name_, style_, Integer.parseInt(fontSizeLarge_)));
    else if (fontSize.getSelectedItem().equals(Medium_))
      fontSize.setFont(UIFontLoader.getFont(name_, style_, Integer.parseInt(fontSizeMedium_)));
    else if (fontSize.getSelectedItem().equals(Small_))
      fontSize.setFont(UIFontLoader.getFont(name_, style_, Integer.parseInt(fontSizeSmall_)));
    else if (fontSize.getSelectedItem().equals(Tiny_))
      fontSize.setFont(UIFontLoader.getFont(name_, style_, Integer.parseInt(fontSizeTiny_)));


    // Four label-prefix choices. Their stored index is used as the list position directly, so it
    // must be 0 to 3.
    getUILabeledComboBoxLabelPrefix().getComboBox().addItem(TMServices.getTextBundle().getText("s3295"));
    getUILabeledComboBoxLabelPrefix().getComboBox().addItem(TMServices.getTextBundle().getText("s3296"));
    getUILabeledComboBoxLabelPrefix().getComboBox().addItem(TMServices.getTextBundle().getText("s3297"));
    getUILabeledComboBoxLabelPrefix().getComboBox().addItem(TMServices.getTextBundle().getText("s3298"));
    getUILabeledComboBoxLabelPrefix().getComboBox().setSelectedIndex(getInitResourceLabelSize());
  }

  /**
   * Gives the titled panel the whole page: fill BOTH with both weights set to 1.0 lets it grow in
   * either direction.
   */
  private void initialize()
  {
    try {
      setName("UIGroupPreferencesHyperViewDefaults");
			setLayout(new java.awt.GridBagLayout());
			setSize(506, 96);
			java.awt.GridBagConstraints constraintsUILabeledTitlePanelViewDefaultOptions = new java.awt.GridBagConstraints();
			constraintsUILabeledTitlePanelViewDefaultOptions.gridx = 0; constraintsUILabeledTitlePanelViewDefaultOptions.gridy = 0;
			constraintsUILabeledTitlePanelViewDefaultOptions.fill = java.awt.GridBagConstraints.BOTH;
			constraintsUILabeledTitlePanelViewDefaultOptions.weightx = 1.0;
			constraintsUILabeledTitlePanelViewDefaultOptions.weighty = 1.0;
			constraintsUILabeledTitlePanelViewDefaultOptions.insets = new java.awt.Insets(4, 4, 4, 4);
			add(getUILabeledTitlePanelViewDefaultOptions(), constraintsUILabeledTitlePanelViewDefaultOptions);
    } catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
    }

  }

  /**
   * Also records the current selections in the selected* fields. The icon position is converted
   * before the comparison because the baseline is in stored form; for example, baseline 0 with
   * position 3 counts as unchanged. Returns true if any of the three differs.
   */
  protected boolean isDataChanged()
  {
    boolean returnCode = false;

    selectedIconIndex_ = getUILabeledComboBoxIconSize().getComboBox().getSelectedIndex();
    selectedFontIndex_ = getUILabeledComboBoxFontSize().getComboBox().getSelectedIndex();
    selectedResourceLabelIndex_ = getUILabeledComboBoxLabelPrefix().getComboBox().getSelectedIndex();

    if ((initIconSize_ != convertIconIndex(selectedIconIndex_)) || (initFontSize_ != selectedFontIndex_) || (initResourceLabelSize_ != selectedResourceLabelIndex_))
    {
      returnCode = true;
    }

    return returnCode;
  }

  /**
   * A combo box fires DESELECTED for the old item and SELECTED for the new one, so only SELECTED
   * is handled. The box's own font is set to the chosen size. An item that matches none of the
   * five labels leaves the font as it was.
   */
  public void itemStateChanged(ItemEvent ie)
  {

    final JComponent jComboBox = getUILabeledComboBoxFontSize().getComboBox();

    if (ie.getStateChange() == ItemEvent.SELECTED)
    {
      if (ie.getItem().equals(Largest_))
        jComboBox.setFont(UIFontLoader.getFont(name_, style_, Integer.parseInt(fontSizeLargest_)));
      else if (ie.getItem().equals(Large_))
        jComboBox.setFont(UIFontLoader.getFont(name_, style_, Integer.parseInt(fontSizeLarge_)));
      else if (ie.getItem().equals(Medium_))
        jComboBox.setFont(UIFontLoader.getFont(name_, style_, Integer.parseInt(fontSizeMedium_)));
      else if (ie.getItem().equals(Small_))
        jComboBox.setFont(UIFontLoader.getFont(name_, style_, Integer.parseInt(fontSizeSmall_)));
      else if (ie.getItem().equals(Tiny_))
        jComboBox.setFont(UIFontLoader.getFont(name_, style_, Integer.parseInt(fontSizeTiny_)));
    }

  }

  /**
   * Shows the page alone in a frame. The frame is shown first because its insets are known only
   * once it is displayed; the frame is then enlarged by those insets so the content keeps the
   * page's 506 by 96 size.
   */
  public static void main(java.lang.String[] args)
  {
    try {
      javax.swing.JFrame frame = new javax.swing.JFrame();
      UIGroupPreferencesViewDefaultOptions aUIGroupPreferencesViewDefaultOptions;
      aUIGroupPreferencesViewDefaultOptions = new UIGroupPreferencesViewDefaultOptions();
      frame.setContentPane(aUIGroupPreferencesViewDefaultOptions);
      frame.setSize(aUIGroupPreferencesViewDefaultOptions.getSize());
      frame.addWindowListener(new java.awt.event.WindowAdapter() {
        public void windowClosing(java.awt.event.WindowEvent e) {
          System.exit(0);
        }
      });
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
   * Returns true whether or not the write succeeded; a TMException is shown to the user in a
   * message box instead.
   */
  protected boolean saveData()
  {


    boolean returnCode = true;
    super.saveData();

    // Selections are read before the preferences are fetched, so the values written are those on
    // screen when the save started.
    int tempIconSize = getUILabeledComboBoxIconSize().getComboBox().getSelectedIndex();
    int tempFontSize = getUILabeledComboBoxFontSize().getComboBox().getSelectedIndex();
    int tempResourceLabelSize = getUILabeledComboBoxLabelPrefix().getComboBox().getSelectedIndex();


    try
    {


      TMPreferences tmPrefs = getPreferences();

      String iconSizePref = null;
      String fontSizePref = null;
      String labelSizePref = null;

      // The view option picks one of three sets of key names. Each preference key is the view
      // prefix followed by iconsize, fontsize or resource_labelsize.
      String view = getViewOption();


      if ( view.equals("tree") )
      {
        iconSizePref = "treeview_iconsize";
        fontSizePref = "treeview_fontsize";
        labelSizePref = "treeview_resource_labelsize";
      }
      else if ( view.equals("hyper") )
      {
        iconSizePref = "hyperview_iconsize";
        fontSizePref = "hyperview_fontsize";
        labelSizePref = "hyperview_resource_labelsize";
      }
      else if ( view.equals("table") )
      {
        iconSizePref = "tableview_iconsize";
        fontSizePref = "tableview_fontsize";
        labelSizePref = "tableview_resource_labelsize";
      }



      // The icon size is written in stored form, the reverse of the list position. Example:
      // position 1 writes "2". The baseline is then updated so that isDataChanged reports no
      // change until the user edits again.
      if ( initIconSize_ != convertIconIndex(tempIconSize) )
      {
        tmPrefs.setPreference(iconSizePref, String.valueOf(convertIconIndex(tempIconSize)));
        initIconSize_ = convertIconIndex(tempIconSize);
      }


      // The font value is written from getSelectedFontIndex, the field that isDataChanged records,
      // and the baseline is then set from the current selection.
      if ( initFontSize_ != tempFontSize )
      {
        tmPrefs.setPreference(fontSizePref, String.valueOf(getSelectedFontIndex()));
        initFontSize_ = tempFontSize;
      }


      // The label value is written from getSelectedResourceLabelIndex, which is likewise filled by
      // isDataChanged, and the baseline is then updated.
      if ( initResourceLabelSize_ != tempResourceLabelSize )
      {
        tmPrefs.setPreference(labelSizePref, String.valueOf(getSelectedResourceLabelIndex()));
        initResourceLabelSize_ = tempResourceLabelSize;
      }

      if (((IGate)Loggers.Trace).isLogging())  
			   Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME,
                 "saveData", "Saved view preferences page" );

    }
    catch(TMException e)
    {
      UIMessageBox.showExceptionMessage(this, e);
    }


    return returnCode;
  }

  /**
   * Get methods
   *
   */
  public int getInitFontSize()
  {
    return initFontSize_;
  }

  public int getInitIconSize()
  {
    return initIconSize_;
  }

  public int getInitResourceLabelSize()
  {
    return initResourceLabelSize_;
  }

  public int getSelectedFontIndex()
  {
    return selectedFontIndex_;
  }

  public int getSelectedIconIndex()
  {
    return selectedIconIndex_;
  }

  public int getSelectedResourceLabelIndex()
  {
    return selectedResourceLabelIndex_;
  }

  public String getViewOption()
  {
    return viewOption_;
  }


  /**
   * Set methods
   *
   */
  public void setInitFontSize(int newInitFontSize)
  {
    initFontSize_ = newInitFontSize;
  }

  public void setInitIconSize(int newInitIconSize)
  {
    initIconSize_ = newInitIconSize;
  }

  public void setInitResourceLabelSize(int newInitResourceLabelSize)
  {
    initResourceLabelSize_ = newInitResourceLabelSize;
  }

  public void setSelectedFontIndex(int newSelectedFontIndex)
  {
    selectedFontIndex_ = newSelectedFontIndex;
  }

  public void setSelectedIconIndex(int newSelectedIconIndex)
  {
    selectedIconIndex_ = newSelectedIconIndex;
  }

  public void setSelectedResourceLabelIndex(int newSelectedResourceLabelIndex)
  {
    selectedResourceLabelIndex_ = newSelectedResourceLabelIndex;
  }

  public void setViewOption( String newViewOption )
  {
    viewOption_ = newViewOption;
  }

  /**
   * A single label is reused to draw every row, so each call resets the text, colours and font for
   * the row being painted. It reads the owner page's private labels, sizes, font name and style
   * directly, which the nesting allows.
   */
  static class viewCellRenderer extends JLabel implements ListCellRenderer
  {
    private final UIGroupPreferencesViewDefaultOptions owner;

    public viewCellRenderer(UIGroupPreferencesViewDefaultOptions page)
    {
      owner = page;
      Font fontCurrent = UIManager.getFont("Tree.font");
      String name_ = fontCurrent.getName();
      int style_ = fontCurrent.getStyle();
      // JLabel is not opaque by default, and without this the selection background would not be
      // painted.
      setOpaque(true);
    }

    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)
    {

      setText(value.toString());
      setBackground(isSelected ? list.getSelectionBackground() : list.getBackground() );
      setForeground(isSelected ? list.getSelectionForeground() : list.getForeground() );

      // Matches the row text against the five display labels to choose its point size. A value
      // matching none keeps the font left by the previous row.
      if ( value.toString().equals(owner.Largest_) )
        setFont(UIFontLoader.getFont(owner.name_, owner.style_, Integer.parseInt(owner.fontSizeLargest_)));
      else if (value.toString().equals(owner.Large_))
        setFont(UIFontLoader.getFont(owner.name_, owner.style_, Integer.parseInt(owner.fontSizeLarge_)));
      else if (value.toString().equals(owner.Medium_))
        setFont(UIFontLoader.getFont(owner.name_, owner.style_, Integer.parseInt(owner.fontSizeMedium_)));
      else if (value.toString().equals(owner.Small_))
        setFont(UIFontLoader.getFont(owner.name_, owner.style_, Integer.parseInt(owner.fontSizeSmall_)));
      else if (value.toString().equals(owner.Tiny_))
        setFont(UIFontLoader.getFont(owner.name_, owner.style_, Integer.parseInt(owner.fontSizeTiny_)));

      return this;
    }

  }


  /**
   * Adds the labels in the order Largest_, Large_, Medium_, Small_, Tiny_, so index 0 is the
   * largest and index 4 the tiniest. The stored font index refers to this order.
   */
  static class newModel extends DefaultComboBoxModel
  {
    private final UIGroupPreferencesViewDefaultOptions owner;

    public newModel(UIGroupPreferencesViewDefaultOptions page)
    {
      owner = page;
      final String items[] = { owner.Largest_, owner.Large_, owner.Medium_, owner.Small_, owner.Tiny_ };

      for (int i = 0; i <= 4; i++)
        addElement(items[i]);
    }

  }

}
