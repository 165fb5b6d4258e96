/*
 * Shows the images stored in the database for one category as a grid of thumbnails next to a
 * preview panel, lets the user search them by filename, and gathers additions and edits that are
 * saved to the database on request. A constructor lays out the components, wires the listeners and
 * calls initGUI, which clears the caches and queues an ImageRequest on a request thread. When the
 * request finishes, actionCompleted moves to the Swing event thread, and completeRequest fills the
 * key-ordered icon cache, builds the thumbnails and preselects one. addImage and updateImage
 * record pending changes. Before the category changes or the dialog closes,
 * askUserAboutChangedImages asks whether to save them, and updateImages writes them. Property
 * change events fired on changeSupport_ keep the preview panel in step.
 */
package com.syrerio.tbsm.ui.icons;

import com.ibm.logging.IGate;
import com.syrerio.tbsm.common.TMAsynchRequest;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMDatabaseIconCache;
import com.syrerio.tbsm.common.TMEnumeration;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMIcon;
import com.syrerio.tbsm.common.TMIsLoggable;
import com.syrerio.tbsm.common.TMObjectClassTable;
import com.syrerio.tbsm.common.TMRequestThread;
import com.syrerio.tbsm.common.TMRequestThreadUser;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.dialogs.UIMessageBox;
import com.syrerio.tbsm.ui.external.IPsUIContext;
import com.syrerio.tbsm.ui.external.PsCloseVetoException;
import com.syrerio.tbsm.ui.external.PsHelpContribution;
import com.syrerio.tbsm.ui.external.PsInfoContribution;
import com.syrerio.tbsm.ui.external.PsMenuContribution;
import com.syrerio.tbsm.ui.external.PsStatusContribution;
import com.syrerio.tbsm.ui.external.PsTaskButtonContribution;
import com.syrerio.tbsm.ui.external.PsTitleContribution;
import com.syrerio.tbsm.ui.external.PsToolbarContribution;
import com.syrerio.tbsm.ui.util.UIButton;
import com.syrerio.tbsm.ui.util.UIButtonPanel;
import com.syrerio.tbsm.ui.util.UIFindComboBox;
import com.syrerio.tbsm.ui.util.UIGuiGridSpacer;
import com.syrerio.tbsm.ui.util.UILabel;
import com.syrerio.tbsm.ui.util.UILabeledComboBox;
import com.syrerio.tbsm.ui.util.UILabeledComponent;
import com.syrerio.tbsm.ui.util.UILabeledTitlePanel;
import com.syrerio.tbsm.ui.util.UIUtil;
import com.syrerio.tbsm.ui.wam.IPsFrameServices;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.TreeMap;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Provides an interface for viewing images filtered by a category.
 * When visible, the dialog also shows information related to the currently
 * selected image.
 */
@SuppressWarnings("serial")
public class UIIconManagementDialog
        extends JPanel
        implements MessageConstants, TMConstants, TMRequestThreadUser,
                   IPsUIContext, PropertyChangeListener {

    //-------------------------------------------------------------------
    // Fields
    //-------------------------------------------------------------------
    private static final String COPYRIGHT = ("\n\nLicensed Materials - Property of Example Corp.\n" +
"5724-C51\n" +
"(C) Copyright by Example Corp. 2001, 2003.  All rights reserved.\n" +
"\n" +
"US Government Users Restricted Rights - Use, duplication, or\n" +
"disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n" +
"\n");
  /**
   * Used as the class name in trace entries and as the suffix of the help id.
   */
  private static final String CLASS_NAME = UIIconManagementDialog.class.getName();

  private JPanel ivjJPanelFindPanel = null;
  private UIButton ivjUIButtonFind = null;
  private UIImagePreviewPanel ivjUIImagePreviewPanel = null;
  /**
   * Holds a category enumeration id. Writing it through setCurrentCategory also fires
   * ICON_MANAGEMENT_CHANGEDB_CATEGORY_EVENT; writing the field directly does not.
   */
  public int currentCategory_ ;
  private PsHelpContribution helpContribution_ = null ;
  private IPsFrameServices frameManager_ = null ;
  private PsStatusContribution statusContribution_ = null ;
  private UIButton ivjUIButtonUseSelectedImage = null;
  private UIButton ivjUIButtonCancel = null;
  /**
   * The icon returned to the caller after Use Selected Image or OK. Cancel and removeImage set it
   * back to null.
   */
  private TMIcon selectedTMIcon_ = null ;  
  private UILabeledTitlePanel ivjUILabeledTitlePanelImages = null;
  private UIGuiGridSpacer ivjUIGuiGridSpacer = null;
  private UILabeledComboBox ivjUILabeledComboBoxCurrentCategory = null;
  /**
   * Fires the ICON_MANAGEMENT_ events with this panel as source; initialize registers the preview
   * panel as a listener.
   */
  private PropertyChangeSupport changeSupport_ = new PropertyChangeSupport( this ) ;
  private UIImageThumbnailPanel ivjUIImageThumbnailPanel = null;
  private ArrayList thumbnailMarker_ = null;
  /**
   * Holds the key of the icon to preselect after a load; setSelectedFilename and
   * setPreSelectedIconKey both write it.
   */
  private String selectedFilename_ = null ;
  /**
   * Set when a constructor fixes the category. It keeps the category combo disabled after every
   * load and after a stop.
   */
  private boolean disableCategoryComboBox_ = false ;
  /**
   * For the resource image category, narrows the query and the default icons to one resource type;
   * a category change from the combo resets it to null.
   */
  private String selectedResourceType_ = null ;
  /**
   * Column count for resource and other non-background grids. It is also the result count up to
   * which resource images get a single-row layout.
   */
  public static final int RESOURCE_COLUMNS = 4 ;
  /**
   * Column count used for a non-empty background image grid.
   */
  public static final int NONRESOURCE_COLUMNS = 2 ;
  /**
   * Icon cache keyed by icon key and ordered by SortResourceIcons. It is created lazily and set to
   * null by clearListedItems(true), so callers must go through getCurrentDatabaseIconCache.
   */
  private TreeMap currentDatabaseIconCache_ = null ;
  /**
   * Icons added in this session but not yet written, keyed by icon key.
   */
  private HashMap iconsToAdd_;
  /**
   * Icons edited in this session but not yet written, keyed by icon key.
   */
  private HashMap iconsToUpdate_;
  /**
   * Event names fired on changeSupport_ and read by the listening preview panel.
   */
  public static final String ICON_MANAGEMENT_CHANGEDB_CATEGORY_EVENT = "CHANGED_DB_CATEGORY";
  public static final String ICON_MANAGEMENT_NO_ICONS = "NO_ICONS";
  public static final String ICON_MANAGEMENT_USE_SELETED_ICON = "USE_SELECTED_ICON";
  public static final String ICON_MANAGEMENT_CLEAR_FIELDS = "CLEAR_FIELDS";
  public static final String ICON_MANAGEMENT_DISABLE_FIELDS = "DISABLE_FIELDS";
  public static final String ICON_MANAGEMENT_ENABLE_FIELDS = "ENABLE_FIELDS";
  public static final String ICON_MANAGEMENT_CHANGED_IMAGE = "CHANGED_IMAGE";
  public static int MAX_IMAGE_BYTE_SIZE = 8000; // 8K
  private static SortResourceIcons iconComparator_ = null ;
  /**
   * True only when the IPsFrameServices constructor is used; in that mode Use Selected Image is
   * never shown.
   */
  private boolean initializedAsManager_ = false ;
  private boolean displayDBResults_ = true ;
  /**
   * Maps matching filenames to thumbnail keys. Its natural String order makes findNextImage step
   * through the matches alphabetically by filename.
   */
  private TreeMap searchList_ = null;
  /**
   * Only grows between rebuilds; findNextImage always reads it modulo the number of matches, so it
   * wraps around.
   */
  private int searchIndex_ = 0 ;
  private UIFindComboBox ivjUIFindComboBox = null;
  private JPanel ivjJPanelBorderPanel = null;
  private UILabel ivjUILabelTotalImages = null;
  private volatile Thread retrieveImagesThread_ ;
  /**
   * Despite its name it holds TMIcon objects. updateImages appends every saved icon, and nothing
   * in this class removes them.
   */
  private ArrayList modifiedImageKeyList_ = null ;
  private UILabeledComponent ivjUILabeledComponentFindNextImage = null;
  private UIGuiGridSpacer ivjUIGuiGridSpacer3 = null;
  private UIGuiGridSpacer ivjUIGuiGridSpacer1 = null;
  /**
   * Replaced by a fresh TMRequestThread on every getRequestThread call.
   */
  private TMRequestThread requestThread_ = null;
  /**
   * The most recent load request; a stop from the status bar marks this object as stopped.
   */
  private ImageRequest imageRequest_ = null;
  private UIButton ivjUIButtonOk = null;
  private JPanel ivjUIButtonPanel2 = null;
  private UIButtonPanel ivjUIButtonPanel = null;
  private UIGuiGridSpacer ivjUIGuiGridSpacer2 = null;
  /**
   * The text the current search list was built from. Find Next only advances while the combo text
   * equals it.
   */
  private String currentSearchString_ = "" ;

//-------------------------------------------------------------------
// Construction
//-------------------------------------------------------------------
/**
 * Creates the dialog.
 */
public UIIconManagementDialog() {
    // The no-argument form never sets the category, so currentCategory_ keeps the int default 0
    // when the first load starts.
    super();
    initialize();
}

//-------------------------------------------------------------------
// Methods
//-------------------------------------------------------------------
/**
 * Caches the given icons by id and creates a thumbnail for each of them.
 * @return Collection of UIImageThumbnail
 * @param tmIconResults Collection of TMIcon
 */
private Collection createThumbnails(Collection tmIconResults) {
    // Each icon is written to the cache under its id, and a thumbnail is built from its image, id,
    // category id and filename. The returned list follows the input order. An empty input gives an
    // empty list, and the cache is left unchanged.
    Iterator iter = tmIconResults.iterator();    
    TMIcon tIcon = null;
    UIImageThumbnail imageThumbnail = null;
    ArrayList thumbnails = new ArrayList();

    while (iter.hasNext()) {
        tIcon = (TMIcon) iter.next();

        // write to cache
        getCurrentDatabaseIconCache().put(tIcon.getId(), tIcon);
                        
        imageThumbnail = new UIImageThumbnail(tIcon.getImageIcon(), tIcon.getId(),
                                tIcon.getImageCategoryId().intValue(), 
                                tIcon.getImageFilename(),                                 
                                true);
        
        thumbnails.add( imageThumbnail);
    }    

    return thumbnails ;
}

private static void getBuilderData() {}

/**
 * Get the currently selected category.
 */
public int getCurrentCategory() {
    return currentCategory_ ;
}


/**
 * Use Selected Image is visible only for the background category when the dialog is not running as
 * a manager; in all other cases Cancel is the default button.
 */
public JButton getDefaultButton() {
    if( getUIButtonUseSelectedImage().isVisible() ) {
        return getUIButtonUseSelectedImage() ;
    }
    else {
        return getUIButtonCancel() ;
    }
}


/**
 * Returning null leaves initial focus to the host.
 */
public JComponent getFirstFocusableComponent() {
    return null ;
}


/**
 * Created once on first request and reused afterwards.
 */
public PsHelpContribution getHelpContribution() {
    if (helpContribution_ == null) {
        // The help id is "tbs_dlg_" plus the fully qualified class name, giving
        // "tbs_dlg_com.syrerio.tbsm.ui.icons.UIIconManagementDialog".
        helpContribution_ = new PsHelpContribution("tbs_dlg_" + CLASS_NAME);
    }
    return helpContribution_ ;
}


public PsInfoContribution getInfoContribution() {
    return null ;
}


/**
 * The panel itself is the component the host places in its work area.
 */
public JComponent getJComponent() {
    return this ;
}

/**
 * Return the JPanelFindPanel property value.
 * @return JPanel
 */
private JPanel getJPanelFindPanel() {
    // The combo box sits in column 0 with weightx 1, so it takes all extra width, while the Find
    // Next button in column 1 keeps its preferred width.
    if (ivjJPanelFindPanel == null) {
        try {
            ivjJPanelFindPanel = new javax.swing.JPanel();
            ivjJPanelFindPanel.setName("JPanelFindPanel");
            ivjJPanelFindPanel.setLayout(new java.awt.GridBagLayout());

            java.awt.GridBagConstraints constraintsUIButtonFind = new java.awt.GridBagConstraints();
            constraintsUIButtonFind.gridx = 1; constraintsUIButtonFind.gridy = 0;
            constraintsUIButtonFind.fill = java.awt.GridBagConstraints.HORIZONTAL;
            constraintsUIButtonFind.insets = new java.awt.Insets(4, 4, 4, 4);
            // The nested getJPanelFindPanel() call returns the field that was already assigned
            // above, so it does not start another build.
            getJPanelFindPanel().add(getUIButtonFind(), constraintsUIButtonFind);

            java.awt.GridBagConstraints constraintsUIComboBoxFind = new java.awt.GridBagConstraints();
            constraintsUIComboBoxFind.gridx = 0; constraintsUIComboBoxFind.gridy = 0;
            constraintsUIComboBoxFind.fill = java.awt.GridBagConstraints.HORIZONTAL;
            constraintsUIComboBoxFind.weightx = 1.0;
            constraintsUIComboBoxFind.weighty = 1.0;
            constraintsUIComboBoxFind.insets = new java.awt.Insets(4, 0, 4, 4);
            getJPanelFindPanel().add(getUIFindComboBox(), constraintsUIComboBoxFind);
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjJPanelFindPanel;
}


public PsMenuContribution getMenuContribution ()
{
    return null ; 
}

/**
 * @return com.syrerio.tbsm.ui.external.PsStatusContribution
 */
public PsStatusContribution getStatusContribution() {
    // Stoppable from the start, with this panel as listener, so a stop click arrives in
    // propertyChange as "Stop requested".
    if( statusContribution_ == null ) {
        statusContribution_ = new PsStatusContribution("Style Working", "");
        statusContribution_.setStoppable( true ) ;
        // The listener is added only when the contribution is first created, so it is never
        // registered twice.
        statusContribution_.addPropertyChangeListener( this ) ;
    }
    return statusContribution_ ;
}


public PsTaskButtonContribution getTaskButtonContribution() {
    return null ;
}


/**
 * A new contribution is built on every call; getIdentifier reads its text.
 */
public PsTitleContribution getTitleContribution() {
    return new PsTitleContribution(TMServices.getTextBundle().getText("s7028"));
}


public PsToolbarContribution getToolbarContribution() {
    return null ;
}

/**
 * @return com.syrerio.tbsm.ui.util.UIButton
 */
private UIButton getUIButtonCancel() {
  // Built lazily; the bounds have no effect once the button is placed in the button panel's
  // layout.
  if (ivjUIButtonCancel == null) {
    try {
      ivjUIButtonCancel = new com.syrerio.tbsm.ui.util.UIButton();
      ivjUIButtonCancel.setName("UIButtonCancel");
      ivjUIButtonCancel.setText("I18N:UI_CANCEL_BUTTON=Cancel");       
      ivjUIButtonCancel.setBounds(205, -1, 73, 25);     
    } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
    }
  }

  return ivjUIButtonCancel ;
}

/**
 * Return the UIButtonFind property value.
 * @return com.syrerio.tbsm.ui.util.UIButton
 */
private UIButton getUIButtonFind() {
    if (ivjUIButtonFind == null) {
        try {
            ivjUIButtonFind = new com.syrerio.tbsm.ui.util.UIButton();
            ivjUIButtonFind.setName("UIButtonFind");
            ivjUIButtonFind.setText("I18N:UI_FINDNEXT_BUTTON=Find Next");
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjUIButtonFind;
}

/**
 * @return com.syrerio.tbsm.ui.util.UIButton
 */
public UIButton getUIButtonUseSelectedImage() {
  // Stays disabled until a thumbnail is selected or an image is added, and is visible only for
  // background images chosen from outside the manager.
  if (ivjUIButtonUseSelectedImage == null) {
    try {
      ivjUIButtonUseSelectedImage = new com.syrerio.tbsm.ui.util.UIButton();
      ivjUIButtonUseSelectedImage.setName("UIButtonUseSelectedImage");
      ivjUIButtonUseSelectedImage.setText("I18N:UIIconManagementDialog_SELECT_IMAGE_BUTTON=Text not found in bundle");      
      ivjUIButtonUseSelectedImage.setBounds(184, 5, 147, 25);
    } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
    }
  }

  return ivjUIButtonUseSelectedImage;
}

/**
 * Return the UIImagePreviewPanel property value.
 * @return com.syrerio.tbsm.ui.icons.UIImagePreviewPanel
 */
private UIImagePreviewPanel getUIImagePreviewPanel () {
    if (ivjUIImagePreviewPanel == null) {
        try {
            ivjUIImagePreviewPanel = new com.syrerio.tbsm.ui.icons.UIImagePreviewPanel();
            ivjUIImagePreviewPanel.setName("UIImagePreviewPanel");
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjUIImagePreviewPanel;
}

/**
 * Exceptions raised while building the components are ignored.
 * @param e Throwable
 */
private void handleException(Throwable e) {}

/**
 * Fills the category combo with the enumeration labels and selects the label of the current
 * category. initialize calls this before initListeners, so filling and selecting cannot trigger
 * the category listener and start an extra load.
 */
public void initComboBoxes() {
    TMEnumeration categoryEnumerations =
        TMDatabaseIconCache.getCategoryEnumerations();
    Iterator iter = categoryEnumerations.getLabels().iterator();

    while (iter.hasNext()) {
        getUILabeledComboBoxCurrentCategory().getComboBox().addItem(iter.next());
    }

    // The enumeration maps the numeric category back to the label the combo holds.
    getUILabeledComboBoxCurrentCategory().getComboBox().setSelectedItem(categoryEnumerations.getLabel(getCurrentCategory()));

    // A category fixed by the constructor cannot be changed by the user.
    if (isDisableCategoryComboBox()) {
        getUILabeledComboBoxCurrentCategory().getComboBox().setEnabled(false);
    }
}

/**
 * Lays out the panel, registers the listeners and starts loading the images.
 */
private void initialize() 
{  
  // Any exception while laying out is passed to handleException, which ignores it, so the wiring
  // steps below still run.
  try {    
      setName("UIIconManagementDialog");
      setLayout(new java.awt.GridBagLayout());
      setSize(824, 581);
       
      // The preview panel takes column 2 with weightx 0, so it keeps its preferred width while the
      // images panel takes the extra space.
      java.awt.GridBagConstraints constraintsUIImagePreviewPanel = new java.awt.GridBagConstraints();
      constraintsUIImagePreviewPanel.gridx = 2;
      constraintsUIImagePreviewPanel.gridy = 0;
      constraintsUIImagePreviewPanel.fill = java.awt.GridBagConstraints.BOTH;
      constraintsUIImagePreviewPanel.weighty = 1.0;
      constraintsUIImagePreviewPanel.insets = new java.awt.Insets(4, 4, 4, 4);
      add(getUIImagePreviewPanel(), constraintsUIImagePreviewPanel);
      
      // Spans columns 0 and 1 and gets weightx 1, so it absorbs extra width and height.
      java.awt.GridBagConstraints constraintsUILabeledTitlePanelImages = new java.awt.GridBagConstraints();
      constraintsUILabeledTitlePanelImages.gridx = 0;
      constraintsUILabeledTitlePanelImages.gridy = 0;
      constraintsUILabeledTitlePanelImages.gridwidth = 2;
      constraintsUILabeledTitlePanelImages.fill = java.awt.GridBagConstraints.BOTH;
      constraintsUILabeledTitlePanelImages.weightx = 1.0;
      constraintsUILabeledTitlePanelImages.weighty = 1.0;
      constraintsUILabeledTitlePanelImages.insets = new java.awt.Insets(4, 4, 4, 4);
      add(getUILabeledTitlePanelImages(), constraintsUILabeledTitlePanelImages);
  } catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
  }
    
  // The order matters: the combo is filled before any listener exists, all listeners are
  // registered next, and initGUI starts the load last, so events raised by its results reach every
  // party.
  initComboBoxes() ;
  getUIImagePreviewPanel().initListeners() ;
  initListeners() ;
  // The preview panel hears both this panel's events and the thumbnail panel's selection events.
  getChangeSupport().addPropertyChangeListener( getUIImagePreviewPanel() ) ;
  getUIImageThumbnailPanel().getChangeSupport().addPropertyChangeListener( getUIImagePreviewPanel() ) ;
  // This panel hears the thumbnail panel too, so a selection event enables the buttons and updates
  // the count label in propertyChange.
  getUIImageThumbnailPanel().getChangeSupport().addPropertyChangeListener( this ) ;  
  getUIFindComboBox().addPropertyChangeListener( this ) ;

  // Starts the first load of images for the current category.
  initGUI();
}

/**
 * Registers the handlers for the buttons, the category combo and the find combo. initialize calls
 * it only after initComboBoxes.
 */
public void initListeners() {
    
    // when a new background icon is selected pass on the selected icon
    // and close the dialogue
    getUIButtonUseSelectedImage().addActionListener(new ActionListener() {
            // An answer of -1 means nothing was pending and no question was shown; it is treated
            // like NO, so the dialog closes without saving.
            public void actionPerformed(ActionEvent ae) {

                int answer = -1;
                answer = askUserAboutChangedImages();

                // CANCEL BUTTON shouldn't do anything
                if (answer != JOptionPane.CANCEL_OPTION) {
                    // YES writes pending additions and updates through updateImages before the
                    // selection is read.
                    if (answer == JOptionPane.YES_OPTION) {
                        updateImages();
                    }

                    // The preview panel's current icon becomes the result the caller reads through
                    // getSelectedTMIcon or getBackgroundTMIcon.
                    setSelectedTMIcon(getUIImagePreviewPanel()
                                      .getCurrentlySelectedTMIcon());
                  
                    // close the Image Dialogue
                    // remove listeners
                    removeListeners() ;
                    // The dialog is closed through the work area manager after the listeners are
                    // removed.
                    TMServices.getServices().getWorkAreaManager().close(UIIconManagementDialog.this);
                }
            }
        });

    // when the category comboBox changes we refresh the thumnail panel with
    // thumbnails
    getUILabeledComboBoxCurrentCategory().getComboBox().addActionListener(new ActionListener() {
            // Changing the category discards the loaded images, so the user is first asked about
            // unsaved changes; Cancel restores the previous selection instead.
            public void actionPerformed(ActionEvent ae) {
                int answer = -1;
                answer = askUserAboutChangedImages();

                if (answer != JOptionPane.CANCEL_OPTION) {
                    // update database if images removed from list and not updated
                    if (answer == JOptionPane.YES_OPTION) {
                        // Pending changes are written directly rather than through updateImages,
                        // so these icons are not added to getModifiedImageKeyList.
                        addImagesToDatabase();
                        updateImagesInDatabase();
                    }

                    // do not set the Resource Type if the user decides to
                    // view resource images
                    setSelectedResourceType(null);

                    // reset statusbar				
                    getStatusContribution().setStoppable(true);

                    JComboBox cb = (JComboBox) ae.getSource();
                    String selectedCategory = (String) cb.getSelectedItem();
                    TMEnumeration categoryEnumerations =
                        TMDatabaseIconCache.getCategoryEnumerations();

                    // save new category selection
                    int category = categoryEnumerations.getValueWithLabel(selectedCategory);
                    // getValueWithLabel maps the chosen label back to its enumeration id;
                    // setCurrentCategory then fires the change event.
                    setCurrentCategory(category);

                    // reload the images for the new category
                    initGUI();
                } else {
                    // keep showing the category that is still loaded
                    JComboBox cb = (JComboBox) ae.getSource();
                    // The listener is removed while the old label is restored, so setSelectedItem
                    // does not re-enter this handler and ask the question again.
                    cb.removeActionListener(this);
                    cb.setSelectedItem(TMDatabaseIconCache.getCategoryEnumerations().getLabel(getCurrentCategory()));
                    cb.addActionListener(this);
                }
            }
        });

    // when OK button selected by user, save changes if wanted and close
    getUIButtonOk().addActionListener(new ActionListener() {
            // Behaves like Use Selected Image: it asks about changes, saves on YES, records the
            // preview's icon and closes, but does nothing on Cancel.
            public void actionPerformed(ActionEvent ae) {
                int answer = -1;
                answer = askUserAboutChangedImages();

                if (answer != JOptionPane.CANCEL_OPTION) {
                    if (answer == JOptionPane.YES_OPTION) {
                        updateImages();
                    }

                    setSelectedTMIcon(getUIImagePreviewPanel()
                                      .getCurrentlySelectedTMIcon());
                  
                    // close the Image Dialogue
                    removeListeners() ;
                    TMServices.getServices().getWorkAreaManager().close(UIIconManagementDialog.this);
                }
            }
        });

    // cancel changes and exit dialogue
    getUIButtonCancel().addActionListener(new ActionListener() {
            // All decisions about pending changes are left to cancelProcessing.
            public void actionPerformed(ActionEvent ae) {
                cancelProcessing();
            }
        });

    // A string not yet in the combo's list is handed to updateComboBox together with the editor
    // component. A known string only advances the search when the list was built from it;
    // otherwise the combo's own listener rebuilds the list.
    getUIButtonFind().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                String searchString = (String) getUIFindComboBox()
                                             .getComboBox().getSelectedItem();

                if (!getUIFindComboBox().containsString(searchString)) {
                    Component editorComp = getUIFindComboBox().getComboBox()
                                               .getEditor().getEditorComponent();
                    getUIFindComboBox().updateComboBox(editorComp);
                } else {
                    if (searchString.equals(currentSearchString_)) {
                        findNextImage();
                    }
                }
            }
        }); 

    // A string already in the combo that differs from the last search rebuilds the search list and
    // jumps to its first match, so a new search starts from the top.
    getUIFindComboBox().getComboBox().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e){
                String searchString = (String) getUIFindComboBox()
                                             .getComboBox().getSelectedItem();

                if( !getUIFindComboBox().containsString(searchString) 
                        && !getUIFindComboBox().containsString(searchString) ) {
                   Component editorComp = getUIFindComboBox().getComboBox()
                                              .getEditor().getEditorComponent();
                   getUIFindComboBox().updateComboBox(editorComp) ;
                } // End of if()
                 // If the search string has changed create a 
                // new search and move to first entry in the list
                else if(!searchString.equals( currentSearchString_) 
                           && !searchString.equals( currentSearchString_ ) ) {
                    createSearchList(searchString);
                    findNextImage();
                }
            }
        }
    );
}

/**
 * With nothing pending (-1) or a NO answer, all cached and pending data is dropped, the result is
 * cleared and the dialog closes. A YES answer only saves through updateImages, and a Cancel answer
 * does nothing.
 */
protected void cancelProcessing () {    
    int answer = askUserAboutChangedImages();
    if( answer == -1 || answer == JOptionPane.NO_OPTION ) {
        clearListedItems(true) ;    
        setSelectedTMIcon(null);
        removeListeners() ;
        TMServices.getServices().getWorkAreaManager().close(UIIconManagementDialog.this);
    } else if( answer != JOptionPane.CANCEL_OPTION) { // CANCEL BUTTON shouldn't do anything    
        updateImages();        
    }
}

/**
 * @return boolean
 */
public boolean isSelfScrolling () {
    return true ;
}

public void notifyClosed() {}


/**
 * Runs the same decision as the Cancel button, then stores the current category under
 * "last_category", which the IPsFrameServices constructor reads on the next start.
 */
public void notifyClosing () throws PsCloseVetoException {    
    cancelProcessing() ;

    try {
        // The category is written as its decimal string, for example "5", and saved at once.
        TMServices.getServices().getPreferences().setPreference("last_category", String.valueOf(getCurrentCategory()));
        TMServices.getServices().savePreferences();
    } catch (TMException err) {
        // A failure to store the preference goes to the default handler; it does not stop the
        // close.
        TMExceptionHandler.getDefaultHandler().handleException(err, null);
    }
} 


/**
 * Chooses the query by category: by resource type or for all resources, the background query, or a
 * GIF query for any other category. It then sets the thumbnail layout and returns the result,
 * which is null if the query failed.
 */
public Collection retrieveImagesFromDatabase() {
    Collection results = null;
    int columns = RESOURCE_COLUMNS;
    // A rows value of -1 is not positive, so GridLayout derives the rows from the column count;
    // for example, 10 icons in 4 columns give 3 rows.
    int rows = -1;        

    // A null resource type fetches the icons of every resource type.
    if( getCurrentCategory() == TMDatabaseIconCache.CATEGORY_ENUMID_RESOURCEIMAGE ) {
        try {    
            if ( getSelectedResourceType() != null ) {
                results = 
                     TMDatabaseIconCache.getResourceTypeDatabaseIcons( getSelectedResourceType() );
            } else {
                results = TMDatabaseIconCache.getResourceDatabaseIcons();
            }
        } catch (TMException e) {
            // On failure the handler is notified and results stays null, which falls through to
            // the grid layout below.
            TMExceptionHandler.getDefaultHandler().handleException(e, null);
        }

        if ((results != null) && (results.size() > 0)) {
            columns = RESOURCE_COLUMNS;
        }
    } else if( getCurrentCategory() == TMDatabaseIconCache.CATEGORY_ENUMID_BACKGROUNDIMAGE ) {  // background image
        try {
            results = TMDatabaseIconCache.getBackgroundDatabaseIcons();
        } catch (TMException e) {
            TMExceptionHandler.getDefaultHandler().handleException(e, null);
        }

        if ((results != null) && (results.size() > 0)) {
            columns = NONRESOURCE_COLUMNS;
        } else {
            // An empty background result gets a fixed 4 by 4 grid, because columns keeps its
            // initial value of 4.
            rows = 4;
        }
    } else { // any other category
        try{            
            // The three trailing nulls and false are passed unchanged to getDatabaseIcons.
            results = TMDatabaseIconCache.getInstance().getDatabaseIcons(getCurrentCategory(), "GIF", null, null, null, null, false);
        } catch ( TMException e ) {
            TMExceptionHandler.getDefaultHandler().handleException(e, null);
        }

        if ((results != null) && (results.size() > 0)) {
            columns = RESOURCE_COLUMNS;
        }
    }

    // A resource result of up to four icons is laid out with FlowLayout rather than a grid.
    if( (results != null) && ( getCurrentCategory() == TMDatabaseIconCache.CATEGORY_ENUMID_RESOURCEIMAGE ) &&
            ( results.size() <= RESOURCE_COLUMNS ) ) {
        getUIImageThumbnailPanel().setThumbnailLayout( new FlowLayout() );
    } else {
        getUIImageThumbnailPanel().setThumbnailLayout( new GridLayout( rows, columns ) );
    }

    return  results;
}

/**
 * Sets the current category and notifies the listeners.
 */
public void setCurrentCategory(int category) {
    // The field is written before the event is fired, so listeners that read getCurrentCategory
    // see the new value.
    currentCategory_ = category ;
    // The old value passed is 0, so PropertyChangeSupport fires nothing when the new category is
    // also 0. initGUI passes -2 as the old value so that its own event still fires.
    getChangeSupport().firePropertyChange(ICON_MANAGEMENT_CHANGEDB_CATEGORY_EVENT, 
                                            0, getCurrentCategory() );
}

/**
 * Sends each pending update to updateImagesInDatabaseOnThread. Background icons also pass the
 * filename of the icon cached under the same key, and other categories pass null.
 */
public void updateImagesInDatabase() {    
    String pKey = null ;
    TMIcon updateIcon = null;
    Iterator iter = getIconsToUpdate().values().iterator();

    // for background images pass on the cached filename if available
    while(iter.hasNext()){
        updateIcon = (TMIcon)iter.next();
        TMIcon tmi = null ;

        // background image db update
        if(updateIcon.getImageCategoryId().intValue() == TMDatabaseIconCache.CATEGORY_ENUMID_BACKGROUNDIMAGE ) {
            // The lookup uses the icon key, which is the key addImage, updateImage and
            // initThumbnailPanel use for the cache.
            tmi = (TMIcon)getCurrentDatabaseIconCache().get(updateIcon.getKey());
            if(tmi != null){
                pKey = tmi.getImageFilename();
            }
        }

        // Each update is posted to the Swing event queue, so the writes happen after this method
        // returns.
        updateImagesInDatabaseOnThread( updateIcon, pKey );
        // Reset so a background filename is never carried over to the next icon in the loop.
        pKey = null ;
    }
}

/**
 * Writes each pending addition at once on the calling thread.
 */
public void addImagesToDatabase() {
    Iterator iter = getIconsToAdd().values().iterator(); 
                         
    while(iter.hasNext()){
        try {
            TMDatabaseIconCache.addTMIconToDatabase((TMIcon)iter.next());
        } catch(TMException e) {
            // A failed addition shows a message box, and the loop moves on to the next icon.
            UIMessageBox.showExceptionMessage(this, e) ;
        }
    }            
}    

/**
 * @return TMIcon
 */
public TMIcon getBackgroundTMIcon(){
	// The same value as getSelectedTMIcon.
	return this.getSelectedTMIcon();
}

/**
 * @return UIImageThumbnail
 */
public UIImageThumbnail getSelectedThumbnail() {
    return getUIImagePreviewPanel().getCurrentlySelectedThumbnail();
}

/**
 * @return TMIcon
 */
public TMIcon getSelectedTMIcon() {
    return selectedTMIcon_;
}

public void setSelectedTMIcon(TMIcon selectedTMIcon) {
    selectedTMIcon_ = selectedTMIcon;    
}

/**
 * Shared by every event this class fires; removeListeners and initialize change its listeners.
 */
public PropertyChangeSupport getChangeSupport() {    
    return changeSupport_ ;
}

/**
 * @return java.awt.FlowLayout
 */
private java.awt.FlowLayout getJPanelButtonPanelFlowLayout() {
	java.awt.FlowLayout ivjJPanelButtonPanelFlowLayout = null;
	try {
        ivjJPanelButtonPanelFlowLayout = new java.awt.FlowLayout();
        ivjJPanelButtonPanelFlowLayout.setAlignment(java.awt.FlowLayout.RIGHT);
	}

    catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
    }

	return ivjJPanelButtonPanelFlowLayout;
}

/**
 * Return the UIGuiGridSpacer property value.
 * @return com.syrerio.tbsm.ui.util.UIGuiGridSpacer
 */
private UIGuiGridSpacer getUIGuiGridSpacer() {
	if (ivjUIGuiGridSpacer == null) {
		try {
            ivjUIGuiGridSpacer = new com.syrerio.tbsm.ui.util.UIGuiGridSpacer();
            ivjUIGuiGridSpacer.setName("UIGuiGridSpacer");
		} catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
		}
	}
	return ivjUIGuiGridSpacer;
}

/**
 * Return the UILabeledComboBoxCurrentCategory property value.
 * @return com.syrerio.tbsm.ui.util.UILabeledComboBox
 */
private UILabeledComboBox getUILabeledComboBoxCurrentCategory() {
    if (ivjUILabeledComboBoxCurrentCategory == null) {
        try {
            ivjUILabeledComboBoxCurrentCategory = 
                new com.syrerio.tbsm.ui.util.UILabeledComboBox();
            ivjUILabeledComboBoxCurrentCategory.setName("UILabeledComboBoxCurrentCategory");
            ivjUILabeledComboBoxCurrentCategory.setLabelText("I18N:UIIconManagementDialog_Category=Category");
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjUILabeledComboBoxCurrentCategory;
}

/**
 * @return com.syrerio.tbsm.ui.util.UILabeledTitlePanel
 */
private UILabeledTitlePanel getUILabeledTitlePanelImages() {
   // Row 0 holds the category combo in column 0, a stretching spacer in column 1 and the filename
   // search in column 3. Row 1 holds the bordered thumbnail area across all four columns.
   if (ivjUILabeledTitlePanelImages == null) {
        try {
        ivjUILabeledTitlePanelImages = new com.syrerio.tbsm.ui.util.UILabeledTitlePanel();
        ivjUILabeledTitlePanelImages.setName("UILabeledTitlePanelImages");
        ivjUILabeledTitlePanelImages.setTitle("I18N:UIIconManagementDialog_IMAGES_TITLE=Images");

  
        // The category combo keeps its preferred width, because the spacer in column 1 takes the
        // weight.
        java.awt.GridBagConstraints constraintsUILabeledComboBoxCategory = new java.awt.GridBagConstraints();
        constraintsUILabeledComboBoxCategory.gridx = 0; constraintsUILabeledComboBoxCategory.gridy = 0;
        constraintsUILabeledComboBoxCategory.fill = java.awt.GridBagConstraints.HORIZONTAL;
        constraintsUILabeledComboBoxCategory.insets = new java.awt.Insets(4, 4, 4, 4);
        ((java.awt.Container)getUILabeledTitlePanelImages()).add(getUILabeledComboBoxCurrentCategory(), constraintsUILabeledComboBoxCategory);

        // weightx and weighty of 1 let the thumbnail area take all remaining space in the title
        // panel.
        java.awt.GridBagConstraints constraintsJPanelBorderPanel = new java.awt.GridBagConstraints();
        constraintsJPanelBorderPanel.gridx = 0; constraintsJPanelBorderPanel.gridy = 1;
        constraintsJPanelBorderPanel.gridwidth = 4;
        constraintsJPanelBorderPanel.fill = java.awt.GridBagConstraints.BOTH;
        constraintsJPanelBorderPanel.weightx = 1.0;
        constraintsJPanelBorderPanel.weighty = 1.0;
        constraintsJPanelBorderPanel.insets = new java.awt.Insets(4, 4, 4, 4);
        ((java.awt.Container)getUILabeledTitlePanelImages()).add(getJPanelBorderPanel(), constraintsJPanelBorderPanel);

        // The left inset of 0 puts the search controls next to the spacer.
        java.awt.GridBagConstraints constraintsUILabeledComponentFindNextImage = new java.awt.GridBagConstraints();
        constraintsUILabeledComponentFindNextImage.gridx = 3; constraintsUILabeledComponentFindNextImage.gridy = 0;
        constraintsUILabeledComponentFindNextImage.fill = java.awt.GridBagConstraints.HORIZONTAL;
        constraintsUILabeledComponentFindNextImage.insets = new java.awt.Insets(4, 0, 4, 4);
        ((java.awt.Container)getUILabeledTitlePanelImages()).add(getUILabeledComponentFindNextImage(), constraintsUILabeledComponentFindNextImage);

        // The spacer's weightx of 1 pushes the search controls to the right edge.
        java.awt.GridBagConstraints constraintsUIGuiGridSpacer2 = new java.awt.GridBagConstraints();
        constraintsUIGuiGridSpacer2.gridx = 1; constraintsUIGuiGridSpacer2.gridy = 0;
        constraintsUIGuiGridSpacer2.fill = java.awt.GridBagConstraints.HORIZONTAL;
        constraintsUIGuiGridSpacer2.weightx = 1.0;
        constraintsUIGuiGridSpacer2.insets = new java.awt.Insets(4, 4, 4, 4);
        ((java.awt.Container)getUILabeledTitlePanelImages()).add(getUIGuiGridSpacer2(), constraintsUIGuiGridSpacer2);
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjUILabeledTitlePanelImages;
}

/**
 * Every load starts here: it clears the cache and the thumbnails, resets the buttons, tells the
 * preview panel to disable its fields, locks the category combo, starts the status indicator and
 * queues an ImageRequest. completeRequest or a stop undoes the locks.
 */
public void initGUI() 
{
    if (TMIsLoggable.isLoggable (Loggers.Trace, TMConstants.RAS_ENTRY)) {
        Loggers.Trace.entry(TMConstants.RAS_ENTRY, CLASS_NAME, "initGUI", "category=" + getCurrentCategory());
    }
    
    // The flush drops the cache, the pending changes and the search list, so anything not saved
    // before this point is lost.
    clearListedItems(true) ;
    clearThumbnails () ;

    // Resets the buttons to their state before any selection.
    displayButtons();

    // Gives the preview panel a reference to this dialog before any event reaches it.
    getUIImagePreviewPanel().setManagementDialog(this);
    // With -2 as the old value, the event fires for every category except -2; for example,
    // reloading category 0 still notifies the preview panel.
    getChangeSupport().firePropertyChange(ICON_MANAGEMENT_CHANGEDB_CATEGORY_EVENT, -2, 
                                            getCurrentCategory());
    // Two null values always fire in PropertyChangeSupport, so the disable signal is never
    // suppressed.
    getChangeSupport().firePropertyChange(ICON_MANAGEMENT_DISABLE_FIELDS, null, null);    

    // prohibit a user for changing the category combobox while retrieving
    // image items 
    getUILabeledComboBoxCurrentCategory().getComboBox().setEnabled(false);

    // start rotating status bar indicating image retrieval
    getStatusContribution().setIndicatorStyleToWorking( "" );
    // The status bar becomes a running indicator, and stopping it arrives in propertyChange.
    getStatusContribution().start(TMServices.getTextBundle().getText("s807"));

    // get request thread going for loading
    imageRequest_ = new ImageRequest(UIIconManagementDialog.this, 
                            getCurrentCategory(), getSelectedResourceType());
    // getRequestThread builds a fresh thread for each load. The result returns through
    // actionCompleted.
    getRequestThread().addRequest(imageRequest_);
    
    if (TMIsLoggable.isLoggable (Loggers.Trace, TMConstants.RAS_EXIT)) {
        Loggers.Trace.exit(TMConstants.RAS_EXIT, CLASS_NAME, "initGUI");
    }
}

/**
 * Handles three kinds of event: a stop from the status bar, a thumbnail selection from the
 * thumbnail panel, and find combo events whose new value is the combo box itself.
 */
public void propertyChange (PropertyChangeEvent e) {    
    // A stop re-enables the category combo unless it is fixed, resets the status bar and marks the
    // running request as stopped, so completeRequest ignores its results.
    if (e.getPropertyName().equals("Stop requested")) {
        if (!isDisableCategoryComboBox()) {
            getUILabeledComboBoxCurrentCategory().getComboBox().setEnabled(true);
        }
        getStatusContribution().setStoppable(false);
        getStatusContribution().stop( TMServices.getTextBundle().getText("s801") ) ;
        getStatusContribution().setIndicatorStyleToText("");
        // The request is flagged rather than interrupted; its later completion sees the flag in
        // completeRequest.
        imageRequest_.requestThreadStop(true);
    } else if (e.getPropertyName().equals("selected_uiimagethumbnail")) {
        // enable buttons once user made a selection
        if(getUIButtonFind().isVisible())
            getUIButtonFind().setEnabled(true);
        
        if(getUIFindComboBox().isVisible()) {
            getUIFindComboBox().getComboBox().setEnabled(true) ;
            getUILabeledComponentFindNextImage().setEnabled(true);
        }

        if(getUIButtonUseSelectedImage().isVisible())
            getUIButtonUseSelectedImage().setEnabled(true);
        
        // The count label shows the cache size as the total and always 1 as the number selected.
        getUILabelTotalImages().setText( TMServices.getTextBundle().getText("s0736", 
                                         String.valueOf( getCurrentDatabaseIconCache().size()),
                                         String.valueOf( 1 ) ) );
    }
    else if (e.getNewValue( ) instanceof JComboBox) {
        // The search list is built from the trimmed text of the combo's selected item; other item
        // types are ignored.
        JComboBox comboBox = (JComboBox) e.getNewValue() ;
        Object searchString = comboBox.getSelectedItem() ;            
        if( searchString instanceof String ) {
            // createSearchList ignores an empty string, so trimmed blank input leaves the old
            // matches in place.
            createSearchList((((String)searchString).trim()));
        }
    } // End of if()        
}

/**
 * Sets the button state for a new load: Cancel is always shown, and exactly one of Use Selected
 * Image and OK is visible. Every control that needs a selection or loaded images starts disabled.
 */
public void displayButtons() {
    getUIButtonCancel().setVisible(true);
  
    // Use Selected Image appears only when background images are being picked from outside the
    // manager.
    if(( getCurrentCategory() == TMDatabaseIconCache.CATEGORY_ENUMID_BACKGROUNDIMAGE ) && 
          isInitializedAsManager() == false ) {
        getUIButtonUseSelectedImage().setVisible(true);
    }
    else {
        getUIButtonUseSelectedImage().setVisible(false);
    }
    
    // disable USE SELECTED IMAGE, OK and FIND NEXT until selection is made
    if( getUIButtonUseSelectedImage().isVisible() ) {
        // With Use Selected Image shown, OK is hidden, so the dialog offers a single way to
        // accept.
        getUIButtonUseSelectedImage().setEnabled(false);
        getUIButtonOk().setVisible(false) ;
    } else {
        getUIButtonOk().setVisible(true) ;
    }
    // OK is disabled even when visible; enableDisplayButtons turns it on once images are loaded.
    getUIButtonOk().setEnabled(false) ;
    getUIButtonFind().setEnabled(false);
    
    getUIFindComboBox().getComboBox().setEnabled(false) ;
    getUILabeledComponentFindNextImage().setEnabled(false);
}

/**
 * Called when a load completes. It enables OK (if shown) and the search controls only when the
 * cache holds at least one icon, so an empty category keeps them disabled. Use Selected Image
 * waits for a selection event instead.
 */
public void enableDisplayButtons() {
    if (getCurrentDatabaseIconCache().size() > 0) {
        if (getUIButtonOk().isVisible()) {
            getUIButtonOk().setEnabled(true);
        }

        getUIButtonFind().setEnabled(true);
        getUIFindComboBox().getComboBox().setEnabled(true);
        getUILabeledComponentFindNextImage().setEnabled(true);
    }
}

/**
 * @return HashMap of the icons to add to the database, keyed by icon key
 */
protected HashMap getIconsToAdd() {
    // Created on demand, because clearListedItems sets the field to null.
    if (iconsToAdd_ == null) {
        iconsToAdd_ = new HashMap();
    }

    return iconsToAdd_;
}

/**
 * @return HashMap of the icons to update in the database, keyed by icon key
 */
protected HashMap getIconsToUpdate() {
    // Created on demand, because clearListedItems sets the field to null.
    if (iconsToUpdate_ == null) {
        iconsToUpdate_ = new HashMap();
    }

    return iconsToUpdate_;
}

/**
 * @return TMIcon
 * @param id int
 */
public TMIcon getTMIcon (int id) {
    // A linear scan over the cached values; it returns the first icon whose id matches, or null if
    // none does.
    Collection iconCollection = getCurrentDatabaseIconCache().values();
    Iterator iter = iconCollection.iterator();
    Object nextIcon = null;
    TMIcon tIcon = null;
  
    // the cache is keyed by icon key, so search its values for the id
    while (iter.hasNext()) {
        nextIcon = iter.next();

        // The instanceof test skips any cached value that is not a TMIcon.
        if (nextIcon instanceof TMIcon && ((TMIcon) nextIcon).getId().intValue() == id) {
            tIcon = (TMIcon) nextIcon;
            break;
        }
    }

    return tIcon;
}

/**
 * @return TMIcon
 * @param key java.lang.String
 */
public TMIcon getTMIcon (String key) {
    // Returns null when no icon is cached under the key.
    return  (TMIcon) getCurrentDatabaseIconCache().get(key);
}

/**
 * Return the UIImageThumbnailPanel property value.
 * @return com.syrerio.tbsm.ui.icons.UIImageThumbnailPanel
 */
public UIImageThumbnailPanel getUIImageThumbnailPanel () {
    if (ivjUIImageThumbnailPanel == null) {
        try {
            ivjUIImageThumbnailPanel = new com.syrerio.tbsm.ui.icons.UIImageThumbnailPanel();
            ivjUIImageThumbnailPanel.setName("UIImageThumbnailPanel");
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjUIImageThumbnailPanel;
}

/**
 * The synchronized part only fires the disable event and posts the rebuild. The rebuild itself
 * runs later on the event thread and recreates the thumbnails from the cached icons in key order.
 */
public synchronized void refresh() {    
    getChangeSupport().firePropertyChange(ICON_MANAGEMENT_DISABLE_FIELDS, null, null);

    SwingUtilities.invokeLater(new Runnable() {
        public void run() {                
            getStatusContribution().setStoppable( false ) ;
            getStatusContribution().setIndicatorStyleToWorking( "" ) ;
            getStatusContribution().start( TMServices.getTextBundle().getText("s800") ) ;
            getUIImageThumbnailPanel().refresh(getCurrentDatabaseIconCache().values());
            getStatusContribution().stop(TMServices.getTextBundle().getText("s801")); 
            getStatusContribution().setIndicatorStyleToText(""); 
            // The old value is 0, so for an empty cache the enable event is not fired at all,
            // unlike in completeRequest, which passes -1.
            getChangeSupport().firePropertyChange(ICON_MANAGEMENT_ENABLE_FIELDS, 
                    0, getCurrentDatabaseIconCache().size());                    

            if (getCurrentDatabaseIconCache().size() > 0 ) {                
                // firstKey is the smallest key in string order, so the first thumbnail in the grid
                // becomes selected.
                getUIImageThumbnailPanel().setPreSelectedThumbnail(getCurrentDatabaseIconCache().firstKey().toString());
            }
        }

    }); 
}

/**
 * @param imageThumbnail UIImageThumbnail
 */
public void removeImage(UIImageThumbnail imageThumbnail) {
    // Removes by the thumbnail's key, the same key the cache uses.
    String key = imageThumbnail.getKey() ;
    removeImage( key ) ;
}


public void removeImage(String key) {               
    // The database id is read before the cache entry is removed below.
    final Integer tmIconId = ((TMIcon) getCurrentDatabaseIconCache().get(key)).getId();

    // The database removal runs on its own thread, while the cache and the pending maps are
    // updated at once. The grid can therefore refresh before the removal completes.
    new Thread(new Runnable() {
        public void run() {
            try {
                TMServices.getServices().getDBAccess().removeDatabaseIcon(tmIconId);
            } catch (RemoteException e) {
                // A RemoteException is wrapped in a TMException carrying a message id and the
                // server host name before it is reported.
                TMExceptionHandler.getDefaultHandler().handleException(
                    new TMException(e, "GTMJC0511E" , TMServices.getServices().getServerHostName()), null);
            } catch (TMException e) {
                TMExceptionHandler.getDefaultHandler().handleException(e, "Sending request to remove icon from database in UIIconManagementDialog");
            }
        }
    }).start();

    // update cache and list in management dialog
    TMIcon tIcon = null ;
    // The icon removed from the cache supplies the key used to drop its pending addition or
    // update, so a removed image is never written later.
    tIcon = (TMIcon)getCurrentDatabaseIconCache().remove(key);
    getCurrentDatabaseIconCache().keySet().remove( key ) ;  
    getIconsToAdd().remove(tIcon.getKey()) ;
    getIconsToAdd().keySet().remove( tIcon.getKey() ) ;
    getIconsToUpdate().remove( tIcon.getKey() ) ;
    getIconsToUpdate().keySet().remove( tIcon.getKey() ) ;
    // The search list holds thumbnail keys, so it is cleared because it may point at the removed
    // image.
    getSearchList().clear() ;
    setSelectedTMIcon(null) ;       
    // Redraws the grid from the cache, which no longer contains the removed icon.
    refresh() ;            
}

/**
 * Removes the listeners registered on the preview panel and the find combo box.
 */
public void removeListeners() {
    // Removes the preview panel from both event sources and stops this panel from hearing the find
    // combo.
    getChangeSupport().removePropertyChangeListener( getUIImagePreviewPanel() ) ;
    getUIImageThumbnailPanel().getChangeSupport().removePropertyChangeListener( getUIImagePreviewPanel() ) ;
    getUIFindComboBox().removePropertyChangeListener( this ) ;
}

/**
 * @return boolean
 * @param oldIcon com.syrerio.tbsm.common.TMIcon
 * @param newIcon com.syrerio.tbsm.common.TMIcon
 */
public boolean compareValues(TMIcon oldIcon, TMIcon newIcon) {    
    // Compares an edited icon with the stored one and records it as a pending update or addition;
    // it returns true when something was recorded.
    boolean update = false;
  
    // For an image already in the database, a pending update is recorded only when changedValues
    // reports at least one difference.
    if (oldIcon.imageExistInDB()) {
        Collection collection = oldIcon.changedValues(newIcon);

        if (collection != null && collection.size() > 0) {
            updateImage(newIcon.getKey(), newIcon);
            update = true;
        }
    } else if (oldIcon.imageExistInDB() == false) {
        // An image not yet in the database is recorded again only if it is already a pending
        // addition; otherwise nothing is recorded and the result is false.
        TMIcon addIcon = (TMIcon) getIconsToAdd().get(newIcon.getKey());

        if (addIcon != null) {
            addImage(addIcon.getKey(), newIcon);
            update = true;
        }
    }

    return update;
}

/**
 * Splits the key with breakupCIDKey, takes its first part as the CID and loads the default icons
 * for that CID in all four sizes.
 */
public TMIcon[] findPossibleMissingIcons ( String key ) {
    String[] iconInfo = TMDatabaseIconCache.breakupCIDKey( key ) ;    
    String cid = iconInfo[0] ;
    String size = iconInfo[1] ;
    String type = iconInfo[2] ;

    // load the default images in all sizes for the CID
    TMIcon tIcon[] = loadDefaultImageAllSizes( cid );

    return tIcon ;
}

/**
 * @return TreeMap
 */
public synchronized TreeMap getCurrentDatabaseIconCache() {
    // Lazily creates the TreeMap with SortResourceIcons, so keys of any type are ordered by their
    // string form. Synchronized so two threads cannot create two maps.
    if( currentDatabaseIconCache_ == null ) {
        SortResourceIcons sri = new SortResourceIcons() ;
        currentDatabaseIconCache_ = new TreeMap(sri) ;
    }    
    return currentDatabaseIconCache_;
}

/**
 * @param resultSet Collection of TMIcon
 */
public void sortResourceIcons ( Collection resultSet ) {
    // Fills the cache with resource icons. Before the first icon of a key not yet cached, it adds
    // the default icons for that key's CID in all four sizes. The retrieved icon is put last, so
    // it replaces the default stored under its own key.
    String key = null ;
    TMIcon tIcon = null ;    

    // With a null or empty result, only the defaults for the selected resource type are cached, so
    // the grid still shows placeholder images.
    if((resultSet != null) && (resultSet.size() > 0)) {
        Iterator iter = resultSet.iterator() ;
        String size = null ;
        String cName = null ;

        while( iter.hasNext() ) {
            tIcon = (TMIcon)iter.next() ;
            key = tIcon.getKey() ;
            size = "" ;
            // The class name is looked up from the trimmed parent CID and stored on the icon;
            // getCName returns "" when it cannot be found.
            cName = getCName( tIcon.getImageParentCID().trim() ) ;
            tIcon.setCName( cName ) ;

            // Defaults are loaded only when this key is not yet in the cache.
            if( !getCurrentDatabaseIconCache().containsKey(key) ) {           
                TMIcon cachedIcons[] = findPossibleMissingIcons(key) ;
                for( int i = 0; i < cachedIcons.length ; i++ ) {
                    if ( ! cachedIcons[i].equals( "" ) ) {
                        cachedIcons[i].setCName(cName) ;                    
                    }
                    getCurrentDatabaseIconCache().put( cachedIcons[i].getKey(), cachedIcons[i] ) ;
                }
            }
            // Put after the defaults, so the retrieved icon wins over a default that has the same
            // key.
            getCurrentDatabaseIconCache().put(key, tIcon) ;
        }
    } else {
        // getSelectedResourceType is passed here as the CID whose defaults are loaded.
        TMIcon cachedIcons[] = loadDefaultImageAllSizes( getSelectedResourceType() ) ;
        for( int i = 0; i < cachedIcons.length ; i++ ) {
            getCurrentDatabaseIconCache().put( cachedIcons[i].getKey(), cachedIcons[i] ) ;
        }
    } // End of if()
}

/**
 * @param category int
 * @param resourceTypeSelectedImage resource type for resource images, otherwise the preselected icon key
 */
public UIIconManagementDialog(int category, String resourceTypeSelectedImage) {
    // The category is set before initialize, so the first load uses it; the event fired here has
    // no listeners yet.
    setCurrentCategory( category );
    // Any category other than -1 locks the category combo.
    if( category != -1 ) {
        setDisableCategoryComboBox( true );
    }
    
    // For resource images the string names a resource type; for every other category it is the key
    // of the icon to preselect.
    if( category == TMDatabaseIconCache.CATEGORY_ENUMID_RESOURCEIMAGE ) {
        setSelectedResourceType( resourceTypeSelectedImage );
    } else {
        setPreSelectedIconKey( resourceTypeSelectedImage );
    }

    initialize();
}

//-------------------------------------------------------------------
// Properties
//-------------------------------------------------------------------
public boolean isDisableCategoryComboBox (){    
    // True when a constructor fixed the category; initComboBoxes, propertyChange and
    // completeRequest check it.
    return disableCategoryComboBox_;
}

/** 
 * @param disableCategoryComboBox boolean
 */
public void setDisableCategoryComboBox( boolean disableCategoryComboBox ) {
    disableCategoryComboBox_ = disableCategoryComboBox;
}

/**
 * @param selectedFilename String
 */
public void setSelectedFilename( String selectedFilename ) {
    // Writes the same field as setPreSelectedIconKey.
    selectedFilename_ = selectedFilename;
}

/**
 * @return String
 */
public String getSelectedResourceType() {
    // Null means all resource types.
    return selectedResourceType_ ;
}

/**
 * @param resourceType String
 */
public void setSelectedResourceType(String resourceType) {
    // Read by initGUI when it builds the next ImageRequest.
    selectedResourceType_ = resourceType ;
}

/**
 * Returns a new comparator on each call.
 */
public SortResourceIcons getSortResourceComparator () {
    return new SortResourceIcons() ;
}

/**
 * @return String
 */
public String getPreSelectedIconKey() {
    // Read by completeRequest after every successful load, so the key stays preselected across
    // category changes.
    return selectedFilename_;
}

/**
 * @param filename String
 */
public void setPreSelectedIconKey(String filename) {
    selectedFilename_ = filename;
}

/**
 * Orders keys by their string form.
 */
public class SortResourceIcons implements Comparator {

    /**
     * Orders keys by String.compareTo on their toString form, so keys of different types can share
     * one TreeMap.
     */
    public SortResourceIcons() {}

    /**
     * @return int
     * @param c1 java.lang.Object
     * @param c2 java.lang.Object
     */
    public int compare (Object c1, Object c2) {    
        // The comparison is lexicographic; for example, "icon10" sorts before "icon9" because '1'
        // comes before '9'. A null key throws NullPointerException from toString.
        String o1 = c1.toString();
        String o2 = c2.toString();
        return o1.compareTo(o2);
    }

    /**
     * @return boolean
     * @param o java.lang.Object
     */
    public boolean equals(Object o) {
        return false;
    }
};

/**
 * Pushes the selected thumbnail's edits into the pending maps, records the pending icons, writes
 * additions at once and queues the updates. It then drops the pending maps but keeps the cache and
 * the search list, so the grid stays as it is.
 */
public void updateImages() {
    // add panel selected image to our edit cache
    getUIImageThumbnailPanel().updateCurrentlySelectedThumbnail();

    // keep track of all images being updated
    getModifiedImageKeyList().addAll(getIconsToAdd().values());
    // Values are copied to the list before clearListedItems drops the maps; the queued updates
    // keep their own references to the icons.
    getModifiedImageKeyList().addAll(getIconsToUpdate().values());

    // Additions run synchronously here, while updates run later on the event thread.
    addImagesToDatabase();
    updateImagesInDatabase();
    // false keeps the cache and the search list, so the user can go on browsing the same images.
    clearListedItems(false);
}


/**
 * Set only by the IPsFrameServices constructor; displayButtons reads it.
 */
public boolean isInitializedAsManager () {
    return initializedAsManager_ ;
}

/**
 * @param initializedAsManager boolean
 */
public void setInitializedAsManager ( boolean initializedAsManager ) {
    initializedAsManager_ = initializedAsManager;
}

/**
 * Only read and written through this getter and setter.
 */
public boolean displayDBResults ( ) {
    return displayDBResults_ ;
}

/**
 * @param displayDBResults boolean
 */
public synchronized void setDisplayDBResults ( boolean displayDBResults ) {
    displayDBResults_ = displayDBResults ;
}

/**
 * To highlight next image found in search being displayed.
 */
public void findNextImage() {                                    
    // The matches are taken in filename order. For example, with matches a.gif to k1 and b.gif to
    // k2, index 0 and k1 selected, the index moves to 1 and k2 is selected, leaving the index at
    // 2. The next call reads 2 % 2 = 0 and selects k1 again.
    Object[] allIcons = getSearchList().values().toArray();    

    // keep search looking for next on repeated searches
    if ((allIcons != null) && (allIcons.length > 0) && (allIcons[searchIndex_ % allIcons.length] != null)) {
    	// if icons found, then select next occurence of searchstring filename
        if (getUIImagePreviewPanel().getCurrentlySelectedThumbnail() != null) {
            // The key of the selected thumbnail decides whether the match at the current index is
            // already on screen.
            String cachkey = getUIImagePreviewPanel().getCurrentlySelectedThumbnail().getKey();

            // A match that is not the current selection is selected, and the index advances past
            // it.
            if (!((String) allIcons[searchIndex_ % allIcons.length]).equals(cachkey)) {
                getUIImageThumbnailPanel().setPreSelectedThumbnail((String) allIcons[searchIndex_++ % allIcons.length]);
            } else if (getSearchList().size() > 1) {
                // The current match is already selected; with more than one match the index steps
                // forward and the method retries. A single match that is already selected leaves
                // everything as it is.
                searchIndex_++; // multiple occurences in the search list for the same file needs to be taken care of
                findNextImage();
            }
        } else {
            getUIImageThumbnailPanel().setPreSelectedThumbnail((String) allIcons[searchIndex_++ % allIcons.length]);
        }
    } else {
        // No matches, or no search run yet, gives an information message instead of a selection.
        UIMessageBox.showMessage(this, "GTMJC6212I", TMServices.getTextBundle().getText("GTMJC6212I"), JOptionPane.INFORMATION_MESSAGE);
    }
}

/**
 * @return TreeMap
 */
public TreeMap getSearchList() {
    // Natural String ordering on filenames, so matches are visited alphabetically.
    if (searchList_ == null) {
        searchList_ = new TreeMap();
    }

    return searchList_;
}

/**
 * Return the UIFindComboBox property value.
 * @return com.syrerio.tbsm.ui.util.UIFindComboBox
 */
private UIFindComboBox getUIFindComboBox() {
    if (ivjUIFindComboBox == null) {
        try {
            ivjUIFindComboBox = new com.syrerio.tbsm.ui.util.UIFindComboBox();
            ivjUIFindComboBox.setName("UIFindComboBox");
            ivjUIFindComboBox = new UIFindComboBox(null, true, "", 10, true) ;            
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjUIFindComboBox;
}

/**
 * @return javax.swing.JPanel
 */
private JPanel getJPanelBorderPanel() {
   // The thumbnails fill row 0 with both weights set to 1, and the count label sits under them in
   // row 1 at its own height.
   if (ivjJPanelBorderPanel == null) {
        try {
            ivjJPanelBorderPanel = new javax.swing.JPanel();
            ivjJPanelBorderPanel.setName("JPanelBorderPanel");
            ivjJPanelBorderPanel.setBorder(new javax.swing.border.EtchedBorder());
            ivjJPanelBorderPanel.setLayout(new java.awt.GridBagLayout());

            
            java.awt.GridBagConstraints constraintsUIImageThumbnailPanel = new java.awt.GridBagConstraints();
            constraintsUIImageThumbnailPanel.gridx = 0; constraintsUIImageThumbnailPanel.gridy = 0;
            constraintsUIImageThumbnailPanel.fill = java.awt.GridBagConstraints.BOTH;
            constraintsUIImageThumbnailPanel.weightx = 1.0;
            constraintsUIImageThumbnailPanel.weighty = 1.0;
            constraintsUIImageThumbnailPanel.insets = new java.awt.Insets(4, 4, 4, 4);
            getJPanelBorderPanel().add(getUIImageThumbnailPanel(), constraintsUIImageThumbnailPanel);

            java.awt.GridBagConstraints constraintsUILabelTotalImages = new java.awt.GridBagConstraints();
            constraintsUILabelTotalImages.gridx = 0; constraintsUILabelTotalImages.gridy = 1;
            constraintsUILabelTotalImages.fill = java.awt.GridBagConstraints.HORIZONTAL;
            constraintsUILabelTotalImages.insets = new java.awt.Insets(4, 4, 4, 4);
            getJPanelBorderPanel().add(getUILabelTotalImages(), constraintsUILabelTotalImages);
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjJPanelBorderPanel;
}

/**
 * Return the UIGuiGridSpacer1 property value.
 * @return com.syrerio.tbsm.ui.util.UIGuiGridSpacer
 */
private UIGuiGridSpacer getUIGuiGridSpacer1() {
    if (ivjUIGuiGridSpacer1 == null) {
        try {
            ivjUIGuiGridSpacer1 = new com.syrerio.tbsm.ui.util.UIGuiGridSpacer();
            ivjUIGuiGridSpacer1.setName("UIGuiGridSpacer1");
            ivjUIGuiGridSpacer1.setBounds(334, 662, 6, 6);
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjUIGuiGridSpacer1;
}

/**
 * Return the UILabelTotalImages property value.
 * @return com.syrerio.tbsm.ui.util.UILabel
 */
private UILabel getUILabelTotalImages() {
    // The text holds placeholders {0} and {1} for the total and selected counts.
    if (ivjUILabelTotalImages == null) {
        try {
            ivjUILabelTotalImages = new com.syrerio.tbsm.ui.util.UILabel();
            ivjUILabelTotalImages.setName("UILabelTotalImages");
            ivjUILabelTotalImages.setText("I18N:UIIconManagementDialog_TOTAL_IMAGE_COUNT=Total:{0} Selected:{1}");
            
            // Keeps the font name, makes it plain and lets UIUtil pick a smaller, locale-dependent
            // size.
            Font f = ivjUILabelTotalImages.getFont();
            ivjUILabelTotalImages.setFont(new Font(f.getName(), Font.PLAIN, 
                        UIUtil.getDecreasedFontSizeBasedOnLocale(f,3))) ;
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjUILabelTotalImages;
}

/**
 * @param key String
 * @param icon com.syrerio.tbsm.common.TMIcon
 */
public void updateImage(String key, TMIcon icon) {
    // Recorded as a pending update and written to the cache under the same key, so the grid and a
    // later save see the same icon.
    getIconsToUpdate().put(key, icon);
    getCurrentDatabaseIconCache().put(key, icon);

    // update thubnailPanel
    boolean selectImage = true;
    // The thumbnail is redrawn and selected.
    getUIImageThumbnailPanel().updateThumbnail(icon, selectImage);

    // Two null values always fire, so listeners hear about every change.
    getChangeSupport().firePropertyChange(ICON_MANAGEMENT_CHANGED_IMAGE, null, null);
}

/**
 * @param key String
 * @param icon com.syrerio.tbsm.common.TMIcon
 */
public void addImage(String key, TMIcon icon) {
    // Recorded as a pending addition and cached under its key; the thumbnail is redrawn and
    // selected.
    getIconsToAdd().put(key, icon);
    getCurrentDatabaseIconCache().put(key, icon);
    getUIImageThumbnailPanel().updateThumbnail(icon, true);
    
    // user can select an image if it is inserted or changed..    
    if( getUIButtonUseSelectedImage().isVisible() ) {
        // A newly added image can be chosen at once, without waiting for a selection event.
        getUIButtonUseSelectedImage().setEnabled( true );
    }
    
    getChangeSupport().firePropertyChange(ICON_MANAGEMENT_CHANGED_IMAGE, null, null);
}

/**
 * @return String
 * @param parentCID String
 */
public String getCName(String parentCID) {    
    // Returns "" for a null or empty CID, or when the lookup fails.
    String cName = "";

    if( parentCID != null && parentCID.length() > 0 ) {
        try {
            // A CID missing from the object class table surfaces as a NullPointerException, which
            // is logged below.
            cName = TMObjectClassTable.getInstance().getObjectClass(parentCID).getCname();
        } catch (NullPointerException e) {
            if (TMIsLoggable.isLoggable (Loggers.Trace, TMConstants.RAS_ERROR)) {
                Loggers.Trace.text(TMConstants.RAS_ERROR, CLASS_NAME  + ".getCName", "getCName", 
                    "Could not find CNAME value for parentCID: " + parentCID);
            }   
            cName = "";
        } catch ( TMException e ) {
            // A TMException goes to the default handler, and the method returns "".
            TMExceptionHandler.getDefaultHandler().handleException(e, cName);
        } // End of try/catch         
    } // End of if()
     
    return cName;
}

/**
 * @return ArrayList of the modified TMIcons
 */
public ArrayList getModifiedImageKeyList() {
    // Created on demand and never cleared in this class.
    if (modifiedImageKeyList_ == null) {
        modifiedImageKeyList_ = new ArrayList();
    }	

    return modifiedImageKeyList_;
}

/**
 * @return Collection of the icons not in the database that are not medium sized
 * @param tmiResults Collection of TMIcon
 */
public Collection getScaledTMIcons(Collection tmiResults) {
    // Returns null for a null or empty input. Otherwise it returns every icon not stored in the
    // database whose size is not "MEDIUM", which can be an empty list.
    ArrayList scaledIcons = null;    
  
    if ((tmiResults != null) && (tmiResults.size() > 0)) {
        scaledIcons = new ArrayList();

        Iterator iter = tmiResults.iterator();
        TMIcon tmicon = null;

        while (iter.hasNext()) {
            tmicon = (TMIcon) iter.next();

            // These are the non-medium sizes that have no stored image and are candidates for
            // scaling from the medium image.
            if (!tmicon.imageExistInDB() && (!tmicon.getImageSize().equals("MEDIUM"))) {
                scaledIcons.add(tmicon);
            }
        }

        return  scaledIcons;
    }

    return  scaledIcons;
}

/**
 * @return TMIcon[] with the large, medium, small and tiny default images
 * @param cid String
 */
public TMIcon[] loadDefaultImageAllSizes(String cid) {
    // Always four entries, in the order LARGE, MEDIUM, SMALL, TINY, for the given CID.
    TMIcon[] tmi = new TMIcon[4];
    tmi[0] = TMDatabaseIconCache.getInstance().loadDefaultCIDTMIcon(cid, "LARGE");
    tmi[1] = TMDatabaseIconCache.getInstance().loadDefaultCIDTMIcon(cid, "MEDIUM");
    tmi[2] = TMDatabaseIconCache.getInstance().loadDefaultCIDTMIcon(cid, "SMALL");
    tmi[3] = TMDatabaseIconCache.getInstance().loadDefaultCIDTMIcon(cid, "TINY");

    return tmi;
}

/**
 * @param tmiResults Collection of TMIcon to scale from the cached medium image
 */
public void scaleTMIconsFromMediumImage(Collection tmiResults) {
    // For each icon, finds the cached MEDIUM GIF of the same CID. When that medium image is a real
    // image rather than a default, it scales it to the icon's size and stores the result on the
    // cached icon. initThumbnailPanel calls this right after sortResourceIcons has filled the
    // cache.
    if ((tmiResults != null) && (tmiResults.size() > 0)) {
        // get tmi medium image already in map
        Iterator iter = tmiResults.iterator();

        TMIcon tmicon = null;
        TMIcon mediumIcon = null;
        String mediumKey = null;
        Image scaledImage = null;
        Image mediumImage = null;

        while (iter.hasNext()) {
            tmicon = (TMIcon) iter.next();
            // The medium key is built from the CID taken from the icon's key, with "MEDIUM" and
            // "GIF".
            mediumKey = TMDatabaseIconCache.generateCIDKey(TMDatabaseIconCache.getCID(tmicon.getKey()),
                            "MEDIUM", "GIF");
            mediumIcon = (TMIcon) getCurrentDatabaseIconCache().get(mediumKey);

            // A medium image that is itself a default is not scaled, so the other sizes keep their
            // own defaults.
            if (!mediumIcon.isDefaultImage()) {
                mediumImage = mediumIcon.getImageIcon().getImage();

                // retrieve correct resource image Icon prior to scaling and updating
                tmicon = (TMIcon) getCurrentDatabaseIconCache().get(tmicon.getKey());
                // The target size comes from the icon's own size name, converted by getImageSize.
                scaledImage =
                    TMDatabaseIconCache.getInstance().scaleImage(
                        mediumImage, TMDatabaseIconCache.getImageSize(tmicon.getImageSize()));

                // inform undecorated image that it is using a scaled medium cidimage
                tmicon.setUsingScaledCIDImage(true);
                // Records the medium icon's id on the scaled icon; setUsingScaledCIDImage above
                // marks that its image came from the medium one.
                tmicon.setReferencedID(mediumIcon.getId());
                tmicon.setImageIcon(scaledImage);
            }
        }
    }
}

/**
 * @param key String
 * @param icon com.syrerio.tbsm.common.TMIcon
 * @param selectImage boolean
 */
public void updateImageManagerCache(String key, TMIcon icon, boolean selectImage) {
    // Updates the cache and the thumbnail without recording a pending change, so nothing is saved
    // for this icon.
    getCurrentDatabaseIconCache().put(key, icon);
    getUIImageThumbnailPanel().updateThumbnail(icon, selectImage);
}

/**
 * Return the UIGuiGridSpacer3 property value.
 * @return com.syrerio.tbsm.ui.util.UIGuiGridSpacer
 */
private UIGuiGridSpacer getUIGuiGridSpacer3() {
    if (ivjUIGuiGridSpacer3 == null) {
        try {
            ivjUIGuiGridSpacer3 = new com.syrerio.tbsm.ui.util.UIGuiGridSpacer();
            ivjUIGuiGridSpacer3.setName("UIGuiGridSpacer3");
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjUIGuiGridSpacer3;
}

/**
 * Return the UILabeledComponentFindNextImage property value.
 * @return com.syrerio.tbsm.ui.util.UILabeledComponent
 */
private UILabeledComponent getUILabeledComponentFindNextImage() {
    // A labeled wrapper that holds the find panel in its CENTER area.
    if (ivjUILabeledComponentFindNextImage == null) {
        try {
            ivjUILabeledComponentFindNextImage = new com.syrerio.tbsm.ui.util.UILabeledComponent();
            ivjUILabeledComponentFindNextImage.setName("UILabeledComponentFindNextImage");
            ivjUILabeledComponentFindNextImage.setLabelText("I18N:UIIconManagementDialog_FIND_FILENAME_LABEL=Enter filename:");
            // The nested getter call returns the field assigned above.
            getUILabeledComponentFindNextImage().add(getJPanelFindPanel(), java.awt.BorderLayout.CENTER);
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjUILabeledComponentFindNextImage;
}

/**
 * Creates the dialog as image manager, starting with the last used category.
 */
public UIIconManagementDialog(IPsFrameServices manager) {    
    // -2 marks "no stored category"; it is the same value passed as the default to getPreference
    // below.
    int defaultVal = Integer.valueOf("-2").intValue() ; 
    int selectedDefaultCategory = defaultVal ;    
    // Manager mode hides Use Selected Image, so the dialog only manages images and never returns
    // one.
    setInitializedAsManager(true) ;            

    try {
        // Reads the value notifyClosing stores; for example, a stored "5" starts in category 5.
        String storedCategory = TMServices.getServices().getPreferences().getPreference("last_category", "-2" );
        selectedDefaultCategory = Integer.valueOf( storedCategory ).intValue() ; 

        // With nothing stored, the dialog opens on background images.
        if ( selectedDefaultCategory == defaultVal ) {
            selectedDefaultCategory = TMDatabaseIconCache.CATEGORY_ENUMID_BACKGROUNDIMAGE;
        }
    } catch ( TMException e ) {
        TMExceptionHandler.getDefaultHandler().handleException(e, null);
    }

    // The category is set before initialize, so the first load uses it.
    setCurrentCategory( selectedDefaultCategory );

    initialize() ;
}

/**
 * Called by the request thread when the load finishes. The work is posted to the event thread
 * because completeRequest changes Swing components.
 */
public void actionCompleted(TMAsynchRequest request) {
    final ImageRequest req = (ImageRequest) request;

    SwingUtilities.invokeLater(new Runnable() {
        public void run() {
            completeRequest(req);
        }
    });
}

/**
 * @return int
 */
protected int askUserAboutChangedImages () {
    // The selected thumbnail's edits are first pushed into the pending maps, so they count as
    // unsaved changes.
    getUIImageThumbnailPanel().updateCurrentlySelectedThumbnail();
    int answer = -1;

    // The question is shown only when something is pending; otherwise -1 is returned and callers
    // treat it as nothing to save.
    if ((getIconsToAdd().size() > 0) || (getIconsToUpdate().size() > 0)) {
        answer = UIMessageBox.showSaveYourChangeInquiryMessage(this, "GTMJC6203W",
											    TMServices.getTextBundle().getText("GTMJC6203W"));
    }

    return  answer;
}

/**
 * Pending additions and updates are always dropped. With flushAll set, the cache and the search
 * list go too and the search index resets to 0. The getters recreate every structure on the next
 * call.
 */
public void clearListedItems (boolean flushAll) {    
    if ( getCurrentDatabaseIconCache() != null && flushAll ) {
        getCurrentDatabaseIconCache().clear() ;
        currentDatabaseIconCache_ = null ;
    }
  
    if (getIconsToAdd() != null) {
        getIconsToAdd().clear();
        iconsToAdd_ = null;
    }
  
    if (getIconsToUpdate() != null) {
        getIconsToUpdate().clear();
        iconsToUpdate_ = null;
    }  

    if (getSearchList() != null && flushAll) {
        getSearchList().clear();
        searchList_ = null ;
        searchIndex_=0;
    }   
}

/**
 * Empties the grid and resets the count label to 0 total and 0 selected.
 */
public void clearThumbnails () {
    if (getUIImageThumbnailPanel() != null) {
        getUIImageThumbnailPanel().removeThumbnails(); // to make sure list is empty
    }    
    
    getUILabelTotalImages().setText(TMServices.getTextBundle().getText("s0736", String.valueOf( 0 ), 
                                                    String.valueOf(0))); 
}

/**
 * @param request ImageRequest
 */
protected void completeRequest(ImageRequest request) {
    // Checks the trace logger through IGate before writing the debug line.
    if (((IGate) Loggers.Trace).isLogging()) {
        Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "completeRequest", 
            "completed retrieval of images");
    }
    
    // A stopped request changes nothing here, because the stop handler in propertyChange has
    // already reset the status bar and the combo.
    if (!request.isRequestThreadStop()) {
        if (!request.hasError()) {
            if (TMIsLoggable.isLoggable (Loggers.Trace, TMConstants.RAS_DEBUG1)) {
            	Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "completeRequest", 		
                	"number of images retrieved: " + request.getRetrievedTMIcons().size());
            }		
            // Results are turned into thumbnails only when the request has no error; the status
            // and buttons below are reset in both cases.
            initThumbnailPanel(request);
        }
        // Loading is over, so the stop control is turned off before the indicator stops.
        getStatusContribution().setStoppable(false);
        getStatusContribution().stop(TMServices.getTextBundle().getText("s801"));
        getStatusContribution().setIndicatorStyleToText("");
        enableDisplayButtons();

        // The combo stays locked when the category was fixed by a constructor.
        if (!isDisableCategoryComboBox()) {
            getUILabeledComboBoxCurrentCategory().getComboBox().setEnabled(true);
        }

        // Counts the cache, which for resource images can be larger than the number retrieved,
        // because default sizes are added.
        int numImages = getCurrentDatabaseIconCache().size();
        // The old value -1 is never a count, so ENABLE_FIELDS is delivered for an empty cache too
        // (the preview then keeps Add Image available).
        getChangeSupport().firePropertyChange(ICON_MANAGEMENT_ENABLE_FIELDS, 
                                    -1, numImages);

        // make sure something is selected by default
        if (request.hasError()) {
            // a failed load selects nothing
        } else if ((getPreSelectedIconKey() != null) && (getCurrentDatabaseIconCache().size() > 0)) {
            // A preselected key wins over the first key, as long as the cache is not empty.
            getUIImageThumbnailPanel().setPreSelectedThumbnail(getPreSelectedIconKey());
        } else if (getCurrentDatabaseIconCache().size() > 0) {
            // Otherwise the smallest key in string order is selected, so some thumbnail is always
            // selected after a successful non-empty load.
            getUIImageThumbnailPanel().setPreSelectedThumbnail(getCurrentDatabaseIconCache().firstKey()
                                       .toString());
        }           
    }  
}

/**
 * @return TMRequestThread
 */
public synchronized TMRequestThread getRequestThread() {    
    // Creates and stores a new thread on each call; initGUI calls it once per load.
    requestThread_ = new TMRequestThread();
    return requestThread_;
}

/**
 * Return the UIButtonOk property value.
 * @return com.syrerio.tbsm.ui.util.UIButton
 */
private UIButton getUIButtonOk() {
    if (ivjUIButtonOk == null) {
        try {
            ivjUIButtonOk = new com.syrerio.tbsm.ui.util.UIButton();
            ivjUIButtonOk.setName("UIButtonOk");
            ivjUIButtonOk.setText("I18N:UI_OK_BUTTON=OK");
            ivjUIButtonOk.setBounds(208, 2, 51, 25);
    
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjUIButtonOk;
}

/**
 * @param request ImageRequest
 */
public void initThumbnailPanel(ImageRequest request) {
    // Puts the results into the cache, builds the thumbnails from the cached values in key order
    // and sets the grid layout.
    Collection tmIconResults = request.getRetrievedTMIcons();

    // Resource images also get default icons for missing sizes, and any non-medium sizes are
    // scaled from a real medium image.
    if (getCurrentCategory() == TMDatabaseIconCache.CATEGORY_ENUMID_RESOURCEIMAGE) {    
        sortResourceIcons(tmIconResults);    
        scaleTMIconsFromMediumImage(getScaledTMIcons(getCurrentDatabaseIconCache().values()));
    } else if ((tmIconResults != null) && (tmIconResults.size() > 0)) {
        Iterator iter = tmIconResults.iterator();    	
        TMIcon ticon = null;

        while (iter.hasNext()) {
            ticon = (TMIcon) iter.next();
            getCurrentDatabaseIconCache().put(ticon.getKey(), ticon);
        }
    } // End of if()
    
    
    // No thumbnails are built for an empty cache.
    if( getCurrentDatabaseIconCache().size() > 0 ) {
        getUIImageThumbnailPanel().createThumbnails( getCurrentDatabaseIconCache().values() ) ;            
    }    

    // Counts retrieved icons, not cached ones. For example, 1 retrieved resource icon can become 4
    // cached sizes, and all of them fit the 1 by 4 grid.
    if ((tmIconResults != null) && (getCurrentCategory() == TMDatabaseIconCache.CATEGORY_ENUMID_RESOURCEIMAGE)
                && (tmIconResults.size() <= RESOURCE_COLUMNS)) {
        getUIImageThumbnailPanel().setThumbnailLayout(new GridLayout(1, 4));
            // special case to display thumbs in 1 row across
    } else {
        // Other cases take the rows and columns carried by the request.
        getUIImageThumbnailPanel().setThumbnailLayout(new GridLayout(request.getRows(), request.getColumns()));
    }    
}

/**
 * Logs the icon, then posts the database update to the Swing event queue; it runs there after the
 * current event finishes.
 */
public void updateImagesInDatabaseOnThread(final TMIcon iconToUpdate, final String filename) {
    if (TMIsLoggable.isLoggable (Loggers.Trace, TMConstants.RAS_DEBUG1)) {
        Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "updateImagesInDatabaseOnThread", 
            "Updating image data: " + iconToUpdate);
    }
    // Errors are shown in a message box over this dialog, and the remaining queued updates still
    // run.
    SwingUtilities.invokeLater(new Runnable() {
        public void run() {
            try {
                TMDatabaseIconCache.updateTMIconInDatabase(iconToUpdate, filename);
            } catch (TMException e) {
                UIMessageBox.showExceptionMessage(UIIconManagementDialog.this, e) ;
            }
        }   
    });   
}

/**
 * Return the UIButtonPanel property value.
 * @return com.syrerio.tbsm.ui.util.UIButtonPanel
 */
public UIButtonPanel getUIButtonPanel() {
    // Holds Use Selected Image, OK and Cancel, each added under its component name.
    if (ivjUIButtonPanel == null) {
        try {
            ivjUIButtonPanel = new com.syrerio.tbsm.ui.util.UIButtonPanel();
            ivjUIButtonPanel.setName("UIButtonPanel");
            ivjUIButtonPanel.setBounds(475, 621, 370, 45);
            getUIButtonPanel().add(getUIButtonUseSelectedImage(), getUIButtonUseSelectedImage().getName());
            getUIButtonPanel().add(getUIButtonOk(), getUIButtonOk().getName());
            getUIButtonPanel().add(getUIButtonCancel(), getUIButtonCancel().getName());
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjUIButtonPanel;
}

/**
 * Return the UIButtonPanel2 property value.
 * @return javax.swing.JPanel
 */
private JPanel getUIButtonPanel2() {    
  // Holds two spacers in a grid; its bounds matter only if it is placed without a layout.
  if (ivjUIButtonPanel2 == null) {
    try {
        ivjUIButtonPanel2 = new javax.swing.JPanel();
        ivjUIButtonPanel2.setName("UIButtonPanel2");
        ivjUIButtonPanel2.setLayout(new java.awt.GridBagLayout());
        ivjUIButtonPanel2.setBounds(15, 603, 289, 49);

        java.awt.GridBagConstraints constraintsUIGuiGridSpacer3 = new java.awt.GridBagConstraints();
        constraintsUIGuiGridSpacer3.gridx = 0; constraintsUIGuiGridSpacer3.gridy = 1;
        constraintsUIGuiGridSpacer3.fill = java.awt.GridBagConstraints.HORIZONTAL;
        constraintsUIGuiGridSpacer3.weightx = 1.0;
        constraintsUIGuiGridSpacer3.weighty = 1.0;
        constraintsUIGuiGridSpacer3.insets = new java.awt.Insets(14, 5, 15, 2);
        getUIButtonPanel2().add(getUIGuiGridSpacer3(), constraintsUIGuiGridSpacer3);

        java.awt.GridBagConstraints constraintsUIGuiGridSpacer1 = new java.awt.GridBagConstraints();
        constraintsUIGuiGridSpacer1.gridx = 0; constraintsUIGuiGridSpacer1.gridy = 0;
        constraintsUIGuiGridSpacer1.gridwidth = 5;
        constraintsUIGuiGridSpacer1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        constraintsUIGuiGridSpacer1.insets = new java.awt.Insets(4, 4, 4, 4);
        getUIButtonPanel2().add(getUIGuiGridSpacer(), constraintsUIGuiGridSpacer1);
    } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
    }
  }
  return ivjUIButtonPanel2;
}

/**
 * @param searchString String
 */
public void createSearchList(String searchString) {
	// An empty string leaves the current search string, the index and the list unchanged.
	if (searchString.length() > 0) {
    	setCurrentSearchString(searchString);
        searchIndex_ = 0 ;
        // A new search restarts at index 0 with an empty list.
        getSearchList().clear();
        Collection thumbs = getUIImageThumbnailPanel().getThumbnails();        
        Iterator iter = thumbs.iterator();
        UIImageThumbnail thumb = null;
        int count = 0 ;

        while (iter.hasNext()) {
            thumb = (UIImageThumbnail) iter.next();

            // Matching is a case-sensitive substring test on each thumbnail's filename.
            if (thumb.getImageFilename().indexOf(searchString) != -1) {
                // A repeated filename gets the running duplicate count appended. For example, two
                // thumbnails named a.gif become "a.gif" and "a.gif0", so both stay in the list, in
                // that order.
                if (getSearchList().containsKey(thumb.getImageFilename())) {
                    getSearchList().put(thumb.getImageFilename()+ count++, thumb.getKey());          
                } else {
                    getSearchList().put(thumb.getImageFilename(), thumb.getKey()); 
                }
            }
        }
    } // End of if()
}

/**
 * @return String
 */
public String getCurrentSearchString() {  
    return currentSearchString_;
}

/**
 * Return the UIGuiGridSpacer2 property value.
 * @return com.syrerio.tbsm.ui.util.UIGuiGridSpacer
 */
private UIGuiGridSpacer getUIGuiGridSpacer2() {
    if (ivjUIGuiGridSpacer2 == null) {
        try {
            ivjUIGuiGridSpacer2 = new com.syrerio.tbsm.ui.util.UIGuiGridSpacer();
            ivjUIGuiGridSpacer2.setName("UIGuiGridSpacer2");
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjUIGuiGridSpacer2;
}

/**
 * @param args String[]
 */
public static void main(String args[]) {
    // Shows the panel alone in a frame for testing; closing the window exits the JVM.
    try
    {
        javax.swing.JFrame f = new javax.swing.JFrame();
        UIIconManagementDialog aUIIconManagementDialog = new UIIconManagementDialog();
        
        f.setContentPane(aUIIconManagementDialog);
        f.setSize(aUIIconManagementDialog.getSize());
        f.addWindowListener( new WindowAdapter() {
            public void windowClosing(WindowEvent e) {                 
                 System.exit(0);                 
            }
        });

        f.show();
        // The insets are only known once the frame is shown. Adding them grows the frame so its
        // content area keeps the panel's 824 by 581 size.
        java.awt.Insets insets = f.getInsets();
        f.setSize(f.getWidth() + insets.left + insets.right, f.getHeight() + insets.top
                    + insets.bottom);
        f.setVisible(true);
       } catch (Throwable exception) {
            System.err.println("Exception occurred in main() of javax.swing.JPanel");
            exception.printStackTrace(System.out);
    }
}

/**
 * @param currentSearchString String
 */
public void setCurrentSearchString(String currentSearchString) {
    currentSearchString_ = currentSearchString;
}


/**
 * The title text doubles as the identifier, and a new title contribution is built each time.
 */
public String getIdentifier() {
    return getTitleContribution().getText() ;
}
} // end class
