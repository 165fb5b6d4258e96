package com.syrerio.tbsm.ui.icons;

import com.syrerio.tbsm.common.TMDatabaseIconCache;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMIcon;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.common.nls.TMTextBundle;
import com.syrerio.tbsm.ui.util.UIButton;
import com.syrerio.tbsm.ui.util.UIGuiGridSpacer;
import com.syrerio.tbsm.ui.util.UILabeledComboBox;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

/**
 * This class is the panel that is used to display and choose an image.
 * It can be used in three ways:
 * 1. edit the images of a resource type (see setResourceType(String))
 * 2. edit a background image (see setBackgroundImage(String, String, boolean))
 * 3. edit an image of any other category.
 * The category of images to edit is set with setCategoryId(int) or passed in using
 * the one argument constructor.
 */
public class UIBrowseImage extends JPanel implements MessageConstants, ActionListener
{
    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n5724-C51\n(C) Copyright by IBM Corp. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";
	private static final String CLASS_NAME=UIBrowseImage.class.getName();
    private UIButton
        ivjUIButtonBrowse = null;
	private JPanel
		ivjJPanelThumbnailPanel = null;
	private UIGuiGridSpacer
			ivjUIGuiGridSpacer1 = null;      //  The spacer to occupy space on the panel when an image is not displayed
	private int categoryId_   = -1;
	private int categoryFlavor_ = -1; //complements category id. Used to distinguish among types of icons being edited
									  //0=Resource Type. The category flavor for Resource type images is always 0
	public static final int CATEGORY_FLAVOR_DEFAULT=-1;
	public static final int CATEGORY_FLAVOR_RESOURCE_TYPES=0;
	private boolean displayIcon_ = true; //used to display the icon
	private String filename_ = null; 
	private String resourceType_ = null;
	private String MODIFIED_IMAGES_EVENT = "modified_images_event";
	private TMIcon selectedTMIcon_ = null;
	private UIImageThumbnail imageThumbnail_ = null;
	private Icon originalIcon_ = null;
	private PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);
	private UILabeledComboBox ivjUIImageStyle = null;
	private UIImageThumbnail ivjUIImageThumbnail = null;

/**
 * Creates the panel without a category. A category id must be set before browsing.
 */
public UIBrowseImage() {
	super();
	initialize();
}

/**
 * Sets the category before initialize(). setCategoryId lazily creates the style combo box, and
 * initialize() then lays out that same instance, so the visibility chosen here is kept.
 */
public UIBrowseImage(int id) {
    super();

    setCategoryId(id);
    initialize();
    
}
/**
 * Opens the icon management dialog only for the browse button and only once a category id other
 * than -1 is set. The dialog's selection and modified keys are read after presentModal returns.
 */
public void actionPerformed(ActionEvent actionEvent) {
	//show the icon Manager dialog
	if(actionEvent.getSource().equals(getUIButtonBrowse()) && getCategoryId() != -1)
	{
		UIIconManagementDialog iconManagementDialog = null;
		//this is so you can distinguish between multiple types of category ids
		String categoryItem_ = null;		
		//resource types 
		if(getCategoryFlavor() == CATEGORY_FLAVOR_RESOURCE_TYPES)
		{
			// Resource type panels pass the resource type as the item. Other panels pass the key
			// of the current icon, or null when none is selected.
			categoryItem_ = getResourceType();

		}
		else
			if(getSelectedTMIcon() != null)
			{
				categoryItem_ = getSelectedTMIcon().getKey();
			}
		
		iconManagementDialog = new UIIconManagementDialog(getCategoryId(),categoryItem_);
		TMServices.getServices().getWorkAreaManager().presentModal(iconManagementDialog);

		TMIcon selectedTMIcon = iconManagementDialog.getSelectedTMIcon();	  
		if(selectedTMIcon != null)
		{
			setSelectedTMIcon(iconManagementDialog.getSelectedTMIcon());
			//Put the icon into the cache
			TMDatabaseIconCache.addTMIconToCache(getSelectedTMIcon(), true);
			//remove any icons 								
			getJPanelThumbnailPanel().removeAll();							
			// The removeAll above also drops the placeholder thumbnail from getUIImageThumbnail,
			// so the new thumbnail becomes the only child.
			if(isDisplayIcon()) //display it
			{
				setImageThumbnail(new UIImageThumbnail(getSelectedTMIcon(),true));
				getJPanelThumbnailPanel().invalidate();
				getJPanelThumbnailPanel().add(getImageThumbnail(),BorderLayout.CENTER);
				getJPanelThumbnailPanel().validate();
				getJPanelThumbnailPanel().repaint();
				//background images show their filename
				if(getCategoryId()==TMDatabaseIconCache.CATEGORY_ENUMID_BACKGROUNDIMAGE)
				{	
					// Background images get listeners and a visible filename, in the same order
					// setBackgroundImage uses.
					getImageThumbnail().initListeners();
					getImageThumbnail().setDisplayFilename(true);
				}
			}
		}
		else
		{
			// The dialog returned no selection. An existing selection is kept, and the thumbnail
			// is cleared only when nothing was selected before.
			if(getSelectedTMIcon() == null) //only if there is no current icon
			{
				setSelectedTMIcon(null);
				//remove the displaythumbnail if it was chosen
				if(getImageThumbnail() != null)
				{
					getJPanelThumbnailPanel().remove(getImageThumbnail());
				}			
				setImageThumbnail(null);
				//repaint() and validate the thumbnail panel
				getJPanelThumbnailPanel().validate();
				getJPanelThumbnailPanel().repaint();
			}
		}
		
		// One event is fired per entry, each with a null old value, so PropertyChangeSupport
		// always delivers it. Entries must be TMIcon or the cast throws ClassCastException.
		// Listeners match on the name "modified_images_event".
		ArrayList modifiedIcons = iconManagementDialog.getModifiedImageKeyList(); 
		if(modifiedIcons != null && modifiedIcons.size() > 0)
		{
		 	Iterator iterator_ = modifiedIcons.iterator();
		 	for(;iterator_.hasNext();)
		 	{
		 		//notify anyone who is listening to this UIPanel
		 		changeSupport.firePropertyChange(MODIFIED_IMAGES_EVENT,null,(TMIcon)iterator_.next());	 		
		 	}
		}	    

		iconManagementDialog=null;		
	}
}
public void addPropertyChangeListener(PropertyChangeListener listener)
{
	changeSupport.addPropertyChangeListener(listener);
}
/**
 * Placeholder for visual builder data.
 */
private static void getBuilderData() {	
}
public int getCategoryFlavor()
{
	return categoryFlavor_;
}
public int getCategoryId()
{
	return categoryId_;
}
public ImageIcon getImage()
{
	  // Throws NullPointerException when no icon is selected, so check getSelectedTMIcon() first.
	  return getSelectedTMIcon().getImageIcon(); 
}
/**
 * Returns the full filename of the image, or an empty string if no icon is selected.
 * @return
 */
public String getImageFileName()
{
	//retrieve the tmicon reference	  
	String fileName = "";
	if(getSelectedTMIcon() != null) //covers the case where the tmicon isn't initialized
		fileName = getSelectedTMIcon().getImageFilename();
	
	return fileName; 
}
/**
 * Returns the size of the selected image. An icon must be selected; call getImageFileName first
 * to be sure no error is generated
 * @return
 */
public String getImageSize()
{
	return getSelectedTMIcon().getImageSize();
}
public UIImageThumbnail getImageThumbnail()
{
	return imageThumbnail_;
}
/**
 * Return the JPanelThumbnailPanel property value.
 * @return JPanel
 */
private JPanel getJPanelThumbnailPanel() {
	if (ivjJPanelThumbnailPanel == null) {
		try {
			ivjJPanelThumbnailPanel = new JPanel();
			ivjJPanelThumbnailPanel.setName("JPanelThumbnailPanel");
			ivjJPanelThumbnailPanel.setPreferredSize(new Dimension(120, 120));
			ivjJPanelThumbnailPanel.setLayout(new BorderLayout());
			ivjJPanelThumbnailPanel.setMinimumSize(new Dimension(120, 120));
			ivjJPanelThumbnailPanel.setMaximumSize(new Dimension(520, 520));
			// The field is already assigned, so this nested call returns the same panel instead of
			// recursing. The blank thumbnail holds the space until an icon is chosen.
			getJPanelThumbnailPanel().add(getUIImageThumbnail(), BorderLayout.CENTER);
		} catch (java.lang.Throwable ivjExc) {
			// Failures in these lazy getters are swallowed by handleException, so the getter may
			// return a partly configured component.
			handleException(ivjExc);
		}
	}
	return ivjJPanelThumbnailPanel;
}
public String getResourceType()
{
	return resourceType_;
}
public TMIcon getSelectedTMIcon()
{
	return selectedTMIcon_;
}

/**
 * This method returns the private member variable ivjUIButtonBrowse.
 *
 * @return com.syrerio.tbsm.ui.util.UIButton
 */
private UIButton getUIButtonBrowse() {
	if (ivjUIButtonBrowse == null) {
		try {
			ivjUIButtonBrowse = new UIButton();
			ivjUIButtonBrowse.setName("UIButtonBrowse");
			ivjUIButtonBrowse.setText("I18N:UIImageChooser_BROWSE_BUTTON=Browse...");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUIButtonBrowse;
}
/**
 * This method returns the UIGuiGridSpacer's private member variable ivjUIGuiGridSpacer1.
 * This is the filler bean to be used to take up a column
 * @return com.syrerio.tbsm.ui.util.UIGuiGridSpacer
 */
private UIGuiGridSpacer getUIGuiGridSpacer1()
{
	if(ivjUIGuiGridSpacer1 == null)
	{
		try
		{
			ivjUIGuiGridSpacer1 = new UIGuiGridSpacer();
			ivjUIGuiGridSpacer1.setName("UIGuiGridSpacer1");
		}
		catch(java.lang.Throwable ivjExc)
		{
				handleException(ivjExc);
		}
	}
		return ivjUIGuiGridSpacer1;
}
private UILabeledComboBox getUIImageStyle() {
	if (ivjUIImageStyle == null) {
		try {
			ivjUIImageStyle = new UILabeledComboBox();
			ivjUIImageStyle.setName("UIImageStyle");
			ivjUIImageStyle.setLabelText("I18N:UIBrowseImage_Style=Style");	
			TMTextBundle tm = TMServices.getTextBundle();
			// There are four entries in this order. Indexes 0 to 3 map to background styles 1 to
			// 4, and index 0 (style 1) is the default.
			ivjUIImageStyle.getComboBox().addItem(tm. getNLSText("s0741"));												 
			ivjUIImageStyle.getComboBox().addItem(tm. getNLSText("s0742"));
			ivjUIImageStyle.getComboBox().addItem(tm. getNLSText("s0743"));
			ivjUIImageStyle.getComboBox().addItem(tm. getNLSText("s0744"));
			ivjUIImageStyle.getComboBox().setSelectedIndex(0);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUIImageStyle;
}

/**
 * Example: the third entry, index 2, gives style 3. With nothing selected the index is -1 and the
 * result is 0.
 */
public int getBackgroundImageStyle() {
    //add 1 to this value because the combobox index
    //starts at 0, while the style starts at 1
	return ( getUIImageStyle().getComboBox().getSelectedIndex() + 1);
}

/**
 * Valid styles are 1 to 4. Style 0 becomes index -1 and clears the selection, while a style above
 * 4 or below 0 makes JComboBox throw IllegalArgumentException.
 */
public void setBackgroundImageStyle( int style ) {
    //subtract 1 from this value because the combobox index
    //starts at 0, while the style starts at 1
    getUIImageStyle().getComboBox().setSelectedIndex(style -1);
}

/**
 * Return the UIImageThumbnail property value.
 * @return com.syrerio.tbsm.ui.icons.UIImageThumbnail
 */
private UIImageThumbnail getUIImageThumbnail() {
	if (ivjUIImageThumbnail == null) {
		try {
			ivjUIImageThumbnail = new UIImageThumbnail();
			ivjUIImageThumbnail.setName("UIImageThumbnail");
			ivjUIImageThumbnail.setPreferredSize(new Dimension(90, 90));
			ivjUIImageThumbnail.setMaximumSize(new Dimension(500, 500));
			ivjUIImageThumbnail.setMinimumSize(new Dimension(90, 90));  
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUIImageThumbnail;
}

/**
 * Called whenever the part throws an exception. The exception is ignored.
 * @param exception java.lang.Throwable
 */
private void handleException(java.lang.Throwable exception)
{
}
/**
 * Initialize the class.
 */
private void initialize()
{
	try
	{
		setName("UIBrowseImage");
		// Column 0 holds the thumbnail panel, which spans rows 0 to 2 and takes all horizontal
		// slack. Column 1 stacks the browse button, the style box and a spacer whose weighty keeps
		// the first two at the top.
		setLayout(new GridBagLayout());
		setSize(389, 103);
		GridBagConstraints constraintsUIButtonPick = new GridBagConstraints();
		constraintsUIButtonPick.gridx = 1; constraintsUIButtonPick.gridy = 0;
		constraintsUIButtonPick.fill = GridBagConstraints.HORIZONTAL;
		constraintsUIButtonPick.insets = new Insets(4, 4, 4, 4);
		add(getUIButtonBrowse(), constraintsUIButtonPick);

		GridBagConstraints constraintsUIGuiGridSpacer = new GridBagConstraints();
		constraintsUIGuiGridSpacer.gridx = 1; constraintsUIGuiGridSpacer.gridy = 2;
		constraintsUIGuiGridSpacer.fill = GridBagConstraints.VERTICAL;
		constraintsUIGuiGridSpacer.weighty = 1.0;
		constraintsUIGuiGridSpacer.insets = new Insets(4, 4, 4, 4);
		add(getUIGuiGridSpacer1(), constraintsUIGuiGridSpacer);
			
		GridBagConstraints constraintsJPanelThumbnailPanel = new GridBagConstraints();
		constraintsJPanelThumbnailPanel.gridx = 0; constraintsJPanelThumbnailPanel.gridy = 0;
		constraintsJPanelThumbnailPanel.gridheight = 3;
		constraintsJPanelThumbnailPanel.fill = GridBagConstraints.BOTH;
		constraintsJPanelThumbnailPanel.weightx =1.0; 
		constraintsJPanelThumbnailPanel.weighty = 1.0;
		constraintsJPanelThumbnailPanel.insets = new Insets(4, 4, 4, 4);
		add(getJPanelThumbnailPanel(), constraintsJPanelThumbnailPanel);
		GridBagConstraints constraintsUIImageStyle = new GridBagConstraints();
		constraintsUIImageStyle.gridx = 1; constraintsUIImageStyle.gridy = 1;
		constraintsUIImageStyle.insets = new Insets(4, 4, 4, 4);
		add(getUIImageStyle(), constraintsUIImageStyle);
	} 
	catch (Throwable ivjExc)
	{
		handleException(ivjExc);
	}
	// This is registered outside the try block, so a layout failure does not leave the button
	// without its listener.
	getUIButtonBrowse().addActionListener(this);	
	// displayIcon_ is always true here because no setter can run before the constructors call
	// initialize(), so the border is always applied.
	if(isDisplayIcon()) //is set to true by default initially 
	{
		getJPanelThumbnailPanel().setBorder(new EtchedBorder());
	}
}
public boolean isDisplayIcon()
{
	return displayIcon_;
}
/**
 * Shows the panel in a frame for testing.
 */
public static void main(java.lang.String[] args) {
	try {
		JFrame aJFrame = new JFrame();
		UIBrowseImage aUIImageChooser;
		aUIImageChooser = new UIBrowseImage();
		aJFrame.setContentPane(aUIImageChooser);
		aJFrame.setSize(aUIImageChooser.getSize());
		aJFrame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				System.exit(0);
			};
		});
		aJFrame.show();
		Insets insets = aJFrame.getInsets();
		// Grows the frame by its insets so the content area keeps the panel's 389x103 size.
		aJFrame.setSize(aJFrame.getWidth() + insets.left + insets.right, aJFrame.getHeight() + insets.top + insets.bottom);
		aJFrame.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of javax.swing.JPanel");
		exception.printStackTrace(System.out);
	}
}
public void removePropertyChangeListener(PropertyChangeListener listener)
{
	changeSupport.removePropertyChangeListener(listener);
}
/**
 * Both arguments must be non-null. If either is empty nothing changes, not even the category. A
 * null icon from the cache clears the selection but leaves the previous thumbnail on screen. A
 * TMException goes to the default handler and is not thrown.
 */
public void setBackgroundImage( String backgroundImage, String imageName, boolean displayFileName ) {
    TMIcon curIcon;

    if ( ( backgroundImage.length() > 0 ) && ( imageName.length() > 0 ) ) {
        //setup categoryID 
        setCategoryId( TMDatabaseIconCache.CATEGORY_ENUMID_BACKGROUNDIMAGE );

        try {
            curIcon = TMDatabaseIconCache.getBackgroundTMIcon(backgroundImage,imageName);

            //retrieve the icon - make this the current icon
            setSelectedTMIcon(curIcon);
            //display the newly retrieved icon
            if( curIcon != null ) {
			    getJPanelThumbnailPanel().removeAll();	
                getJPanelThumbnailPanel().invalidate();

                setImageThumbnail(new UIImageThumbnail(curIcon,displayFileName));
                getJPanelThumbnailPanel().add(getImageThumbnail(),BorderLayout.CENTER);

		        getJPanelThumbnailPanel().validate();
			    getJPanelThumbnailPanel().repaint();
                 
            	// blank.gif is shown without a filename and is not stored in filename_.
            	if(curIcon.getImageFilename().equals("blank.gif"))
            	{
            		
					getImageThumbnail().setDisplayFilename(false);
            	}
				else
				{
					getImageThumbnail().initListeners();
					getImageThumbnail().setDisplayFilename(true);
					setFilename(curIcon.getImageFilename());
				}
            

            }
        }
        catch(TMException e) {
			TMExceptionHandler handler=TMExceptionHandler.getDefaultHandler();
            handler.handleException(e,"setBackgroundImage: " + backgroundImage);
        }
    }
}
public void setCategoryFlavor(int categoryFlavor) {
	categoryFlavor_ = categoryFlavor;
}
public void setCategoryId(int id) {
	categoryId_ = id;
    // The style box is shown only for the background image category and hidden for every other id.
    getUIImageStyle().setVisible( categoryId_== TMDatabaseIconCache.CATEGORY_ENUMID_BACKGROUNDIMAGE );
}
public void setDisplayIcon(boolean displayIcon)
{
	displayIcon_ = displayIcon;
	//if display icon is set to false then remove the panel from this panel
	if(!displayIcon_)
	{
		// Hiding detaches the thumbnail panel and shrinks the preferred size to the button's.
		// Passing true only sets the flag and re-adds nothing.
		invalidate();
		remove(getJPanelThumbnailPanel());
		setPreferredSize(getUIButtonBrowse().getPreferredSize());
		validate();
	}
}
public void setFilename(String filename_) {
	this.filename_ = filename_;
}
public void setImageThumbnail(UIImageThumbnail thumbnail) {
	imageThumbnail_ = thumbnail;
}
public void setResourceType(String resourceType)
{
	// A null resource type is ignored. Otherwise the panel is rebuilt as a left-aligned flow
	// holding only the browse button, and the flavor makes actionPerformed pass the resource type
	// to the dialog.
	if(resourceType != null)
	{
		resourceType_ = resourceType;					
		//set category id
		setCategoryId(TMDatabaseIconCache.CATEGORY_ENUMID_RESOURCEIMAGE);					
		setDisplayIcon(false); 
		//change the label
		getUIButtonBrowse().setText("I18N:UIBrowseImage_RESOURCE_TYPE_BUTTON_TEXT=Change Resource Type Images...");				
		//change the panel to be flow instead of grid bag
		this.removeAll();				
		setLayout(new FlowLayout(FlowLayout.LEFT));				
		add(getUIButtonBrowse());			
		setCategoryFlavor(CATEGORY_FLAVOR_RESOURCE_TYPES);

	}
}
public void setSelectedTMIcon(com.syrerio.tbsm.common.TMIcon icon)
{
	selectedTMIcon_ = icon;
}
}
