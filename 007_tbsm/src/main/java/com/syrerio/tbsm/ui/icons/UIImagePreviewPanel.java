package com.syrerio.tbsm.ui.icons;

import com.syrerio.tbsm.common.TMDatabaseIconCache;
import com.syrerio.tbsm.common.TMIcon;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.dialogs.UIMessageBox;
import com.syrerio.tbsm.ui.util.UIGuiGridSpacer;

import java.awt.Component;
import java.awt.Container;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.util.Collection;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Preview panel for the selected icon: shows its image and details, edits name and description,
 * and offers the add, change, delete and update buttons. It reacts to property changes from the
 * thumbnails and relies on the management dialog set through setManagementDialog.
 */
public class UIImagePreviewPanel extends JPanel implements MessageConstants, FocusListener, KeyListener, MouseListener, PropertyChangeListener {
	private static final java.lang.String CLASS_NAME = UIImagePreviewPanel.class.getName();
	private javax.swing.JPanel ivjJPanelIconInformation = null;
	private javax.swing.JPanel ivjJPanelButtonPanel = null;
	private javax.swing.JPanel ivjJPanelTextFieldPanel = null;
	private com.syrerio.tbsm.ui.util.UIButton ivjUIButtonShowFullsize = null;
	private com.syrerio.tbsm.ui.util.UIButton ivjUIButtonChangeSelectedImage = null;
	private com.syrerio.tbsm.ui.util.UIButton ivjUIButtonDeleteSelectedImage = null;
	private com.syrerio.tbsm.ui.util.UIButton ivjUIButtonAddImage = null;
	private com.syrerio.tbsm.ui.util.UIButton ivjUIButtonUpdateIcons = null;
	private javax.swing.JLabel ivjJLabelImagePreview = null;
	private byte[] imageBytes_ = null;
	private java.util.Collection changedTMIcons_;

	private java.util.Collection iconsToAdd_;
	private java.util.Collection iconsToUpdate_;
		
//The image preview
	private com.syrerio.tbsm.ui.util.UILabeledTitlePanel ivjUILabeledImageInformation = null;
	private UIImageThumbnail currentlySelectedThumbnail_;

	private com.syrerio.tbsm.ui.util.UIGuiGridSpacer ivjUIGuiGridSpacer1 = null;
	private com.syrerio.tbsm.ui.util.UIGuiGridSpacer ivjUIGuiGridSpacer2 = null;
	private com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField ivjUILabeledRestrictedTextFieldImageName = null;
	private com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField ivjUILabeledRestrictedTextFieldBytes = null;
	private com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField ivjUILabeledRestrictedTextFieldCategory = null;
	private com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField ivjUILabeledRestrictedTextFieldDescription = null;
	private com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField ivjUILabeledRestrictedTextFieldResourceTypeName = null;
	private com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField ivjUILabeledRestrictedTextFieldSize = null;
	private com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField ivjUILabeledRestrictedTextFieldType = null;

	private java.awt.Image originalImage_ = null;
//The icon that is currently being previewed.
	private com.syrerio.tbsm.common.TMIcon currentlySelectedIcon_ = null;
	
	private UIImageThumbnail copyFromDatabaseThumbnail_ = null;

	private com.syrerio.tbsm.ui.icons.UIIconManagementDialog managementDialog_ = null;
	private int currentCategory_;
/**
 * Creates the panel and builds its components.
 */
public UIImagePreviewPanel() {
	super();
	initialize();
}
/**
 * Creates the panel without building its components.
 * @param layout java.awt.LayoutManager
 */
public UIImagePreviewPanel(java.awt.LayoutManager layout) {
	super(layout);
}
/**
 * Creates the panel without building its components.
 * @param layout java.awt.LayoutManager
 * @param isDoubleBuffered boolean
 */
public UIImagePreviewPanel(java.awt.LayoutManager layout, boolean isDoubleBuffered) {
	super(layout, isDoubleBuffered);
}
/**
 * Creates the panel without building its components.
 * @param isDoubleBuffered boolean
 */
public UIImagePreviewPanel(boolean isDoubleBuffered) {
	super(isDoubleBuffered);
}
/**
 * This method will disable all the updatable components in this Panel.
 */
public void disableIconInputComponents() {
	// The panels are disabled first, then name and description are also made read-only.
	disableComponents(getJPanelTextFieldPanel());
	disableComponents(getJPanelButtonPanel());
	getUILabeledRestrictedTextFieldDescription().setEditable(false);
	getUILabeledRestrictedTextFieldImageName().setEditable(false);
}
private static void getBuilderData() {
}
/**
 * This method returns a byte array representing the bytes of the Image
 * associated with the TMIcon in this panel. 
 * 
 * @return byte[]
 */
 
public byte[] getImageBytes() {
	return imageBytes_;
}
/**
 * Return the JLabelImagePreview property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getJLabelImagePreview() {
	if (ivjJLabelImagePreview == null) {
		try {
			ivjJLabelImagePreview = new javax.swing.JLabel();
			ivjJLabelImagePreview.setName("JLabelImagePreview");
			ivjJLabelImagePreview.setBorder(new javax.swing.border.EtchedBorder());
			ivjJLabelImagePreview.setText("");
			ivjJLabelImagePreview.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
			ivjJLabelImagePreview.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
			// The 200x200 size is the bounds used for scaling the preview in updateFields.
			ivjJLabelImagePreview.setPreferredSize(new java.awt.Dimension(200, 200));
			ivjJLabelImagePreview.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
			ivjJLabelImagePreview.setMinimumSize(new java.awt.Dimension(200, 200));
			ivjJLabelImagePreview.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabelImagePreview;
}
/**
 * Return the JPanelIconInformation property value.
 * @return javax.swing.JPanel
 */
private javax.swing.JPanel getJPanelIconInformation() {
	if (ivjJPanelIconInformation == null) {
		try {
			ivjJPanelIconInformation = new javax.swing.JPanel();
			ivjJPanelIconInformation.setName("JPanelIconInformation");
			ivjJPanelIconInformation.setLayout(new java.awt.GridBagLayout());

			java.awt.GridBagConstraints constraintsJPanelButtonPanel = new java.awt.GridBagConstraints();
			constraintsJPanelButtonPanel.gridx = 1; constraintsJPanelButtonPanel.gridy = 0;
			// The button panel spans five rows to the right of the text fields.
			constraintsJPanelButtonPanel.gridheight = 5;
			constraintsJPanelButtonPanel.fill = java.awt.GridBagConstraints.BOTH;
			constraintsJPanelButtonPanel.weighty = 1.0;
			constraintsJPanelButtonPanel.insets = new java.awt.Insets(4, 4, 4, 4);
			getJPanelIconInformation().add(getJPanelButtonPanel(), constraintsJPanelButtonPanel);

			java.awt.GridBagConstraints constraintsJPanelTextFieldPanel = new java.awt.GridBagConstraints();
			constraintsJPanelTextFieldPanel.gridx = 0; constraintsJPanelTextFieldPanel.gridy = 4;
			constraintsJPanelTextFieldPanel.fill = java.awt.GridBagConstraints.BOTH;
			constraintsJPanelTextFieldPanel.weightx = 1.0;
			constraintsJPanelTextFieldPanel.weighty = 1.0;
			constraintsJPanelTextFieldPanel.insets = new java.awt.Insets(4, 4, 4, 4);
			getJPanelIconInformation().add(getJPanelTextFieldPanel(), constraintsJPanelTextFieldPanel);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJPanelIconInformation;
}
/**
 * Return the UIButtonAddImage property value.
 * @return com.syrerio.tbsm.ui.util.UIButton
 */
public com.syrerio.tbsm.ui.util.UIButton getUIButtonAddImage() {
	if (ivjUIButtonAddImage == null) {
		try {
			ivjUIButtonAddImage = new com.syrerio.tbsm.ui.util.UIButton();
			ivjUIButtonAddImage.setName("UIButtonAddImage");
			ivjUIButtonAddImage.setText("I18N:UIIconManagementDialog_ADDIMAGE_BUTTON=Add Image...");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUIButtonAddImage;
}
/**
 * Return the UIButtonChangeSelectedImage property value.
 * @return com.syrerio.tbsm.ui.util.UIButton
 */
private com.syrerio.tbsm.ui.util.UIButton getUIButtonChangeSelectedImage() {
	if (ivjUIButtonChangeSelectedImage == null) {
		try {
			ivjUIButtonChangeSelectedImage = new com.syrerio.tbsm.ui.util.UIButton();
			ivjUIButtonChangeSelectedImage.setName("UIButtonChangeSelectedImage");
			ivjUIButtonChangeSelectedImage.setText("I18N:UIIconManagementDialog_CHANGEIMAGE_BUTTON=Changed Selected Image...");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUIButtonChangeSelectedImage;
}
/**
 * Return the UIButtonDeleteSelectedImage property value.
 * @return com.syrerio.tbsm.ui.util.UIButton
 */
private com.syrerio.tbsm.ui.util.UIButton getUIButtonDeleteSelectedImage() {
	if (ivjUIButtonDeleteSelectedImage == null) {
		try {
			ivjUIButtonDeleteSelectedImage = new com.syrerio.tbsm.ui.util.UIButton();
			ivjUIButtonDeleteSelectedImage.setName("UIButtonDeleteSelectedImage");
			ivjUIButtonDeleteSelectedImage.setText("I18N:UIIconManagementDialog_DELETEIMAGE_BUTTON=Delete Selected Image...");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUIButtonDeleteSelectedImage;
}
/**
 * Return the UIButtonShowFullsize property value.
 * @return com.syrerio.tbsm.ui.util.UIButton
 */
private com.syrerio.tbsm.ui.util.UIButton getUIButtonShowFullsize() {
	if (ivjUIButtonShowFullsize == null) {
		try {
			ivjUIButtonShowFullsize = new com.syrerio.tbsm.ui.util.UIButton();
			ivjUIButtonShowFullsize.setName("UIButtonShowFullsize");
			ivjUIButtonShowFullsize.setText("I18N:UIIconManagementDialog_SHOWFULLIMAGE_BUTTON=Show Full Size");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUIButtonShowFullsize;
}
/**
 * Return the UILabeledImageInformation property value.
 * @return com.syrerio.tbsm.ui.util.UILabeledTitlePanel
 */
private com.syrerio.tbsm.ui.util.UILabeledTitlePanel getUILabeledImageInformation() {
	if (ivjUILabeledImageInformation == null) {
		try {
			ivjUILabeledImageInformation = new com.syrerio.tbsm.ui.util.UILabeledTitlePanel();
			ivjUILabeledImageInformation.setName("UILabeledImageInformation");
			ivjUILabeledImageInformation.setLayout(new java.awt.BorderLayout());
			ivjUILabeledImageInformation.setTitle("I18N:UIImagePreviewPanel_IMAGE_PREVIEW=Image Preview");
			getUILabeledImageInformation().add(getJLabelImagePreview(), "Center");
			getUILabeledImageInformation().add(getJPanelIconInformation(), "South");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUILabeledImageInformation;
}
/**
 * Called whenever the part throws an exception.
 * @param exception java.lang.Throwable
 */
private void handleException(java.lang.Throwable exception) {
}
/**
 * Initializes the panel.
 */
private void initialize() {
	try {
		setName("UIImagePreviewPanel");
		setLayout(new java.awt.BorderLayout());
		setSize(384, 446);
		add(getUILabeledImageInformation(), "Center");
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Not called by the constructors; it must be called once after setManagementDialog, since the
 * listeners use the management dialog.
 */
public void initListeners() {
	getUIButtonUpdateIcons().addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			getManagementDialog().updateImages();
		}
	});

	getUIButtonChangeSelectedImage().addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			UIImagePreviewPanel.this.presentChoiceDialog();
			
		}
	});
	
	getUIButtonDeleteSelectedImage().addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			UIImageThumbnail thumbnailToDeleteReal = UIImagePreviewPanel.this.getCurrentlySelectedThumbnail();
			
			//Determine whether the currently selected image comes from the database.
			//This is done by testing to make sure the cache in the database manager
			//is actually the cache which contains the image key held by the selected
			//thumbnail. If the cache does contain the key, then the image must be from the DB.
			if (thumbnailToDeleteReal != null && UIImagePreviewPanel.this.getManagementDialog().getCurrentDatabaseIconCache().containsKey(thumbnailToDeleteReal.getKey())) {
				String message = com.syrerio.tbsm.common.TMServices.getTextBundle().getText("GTMJC6201W");
				// Deletion happens only on Yes, and clears the fields afterwards.
				int choice = UIMessageBox.showConfirmMessageYesNo(UIImagePreviewPanel.this, "GTMJC6201W", message);
				if (choice == javax.swing.JOptionPane.YES_OPTION) {
					UIImagePreviewPanel.this.getManagementDialog().removeImage(thumbnailToDeleteReal);
					UIImagePreviewPanel.this.clearAllFields();
				}
			}
		}
	});
		
	getUIButtonShowFullsize().addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			//Only add and show the image preview dialog if there is an associated TMIcon for it.
			if (UIImagePreviewPanel.this.getCurrentlySelectedTMIcon() != null) {
				UIImagePreviewDialog imagePreviewDialog = new UIImagePreviewDialog(UIImagePreviewPanel.this.getCurrentlySelectedTMIcon());
				com.syrerio.tbsm.common.TMServices.getServices().getWorkAreaManager().presentModal(imagePreviewDialog);
			}
			
		}
	});

	getUIButtonAddImage().addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			//Record whether the currently selected image has been edited
			//before the new image is loaded.
			if (UIImagePreviewPanel.this.getCurrentlySelectedThumbnail() != null) {
				// Records the edits of the current thumbnail before loadLocalImage changes the
				// selection and the fields; without it they would be lost.
				UIImagePreviewPanel.this.updateFields(UIImagePreviewPanel.this.getCurrentlySelectedThumbnail(), null);
			}
			UIImagePreviewPanel.this.loadLocalImage();
		}
	});

	// Key and mouse listeners on the name and description fields feed keyTyped and mousePressed.
	getUILabeledRestrictedTextFieldImageName().getTextField().addKeyListener(this);
	getUILabeledRestrictedTextFieldDescription().getTextField().addKeyListener(this);
	getUILabeledRestrictedTextFieldImageName().getTextField().addMouseListener(this);
	getUILabeledRestrictedTextFieldDescription().getTextField().addMouseListener(this);
	
}
/**
 * loadImageFromDatabase.  This method is called when the user changes the image
 * of the currently selected resource with an image from the database. A copy of the
 * TMIcon in the current thumbnail is kept. The user then selects an image, and for
 * a medium image is prompted to determine whether it should change one or all of the associated images.
 */
public void loadImageFromDatabase() {
	//Present the database images as a modal dialog.
	UIImageThumbnail thumbnailToEditReal = this.getCurrentlySelectedThumbnail();	
	
	if (this.getCurrentlySelectedThumbnail() != null) {
		
		TMIcon associatedIcon = (TMIcon)getManagementDialog().getCurrentDatabaseIconCache().get(thumbnailToEditReal.getKey());
		if (associatedIcon == null)
			return;
		String currentImageType = associatedIcon.getImageSize();
		 
		Collection currentDatabaseCache = getManagementDialog().getCurrentDatabaseIconCache().values();
		UIImageThumbnailPanel thumbnailPanel = new UIImageThumbnailPanel(currentDatabaseCache, currentImageType);
		com.syrerio.tbsm.common.TMServices.getServices().getWorkAreaManager().presentModal(thumbnailPanel);
		
		if (thumbnailPanel.getCurrentlySelectedThumbnail() != null && associatedIcon != null) {
			UIImageThumbnail thumbnailToUpdate = thumbnailPanel.getCurrentlySelectedThumbnail();
			
			// The copy is taken before the icon is changed, so the previous image can still be
			// restored if the user cancels the auto scale dialog.
			TMIcon originalCopyForScaled = TMIcon.copyTMIcon(associatedIcon);
			
			// The icon now points at the chosen database image: its own bytes are dropped, the
			// byte size set to 0, and the source image recorded by id.
			associatedIcon.setImageIcon(thumbnailToUpdate.getOriginalImageIcon());
			associatedIcon.setImageBytes(null);
			associatedIcon.setImageByteSize(0);
			associatedIcon.setIsImageFromDB(true);
			associatedIcon.setImageFromDBID(thumbnailToUpdate.getId());
			
			//First, if the image to add is a medium image, the user needs to be prompted
			//under the same circumstances as if the image were added locally.
			if (associatedIcon.getImageSize().equals("MEDIUM")) {
				this.determineImageChanges(originalCopyForScaled, associatedIcon, thumbnailToUpdate.getKey());
			}
			else {
				//Check to determine whether the image being selected is already in the database.
				//If not, then it should be added as a "New" image to the cache.
				if (!associatedIcon.imageExistInDB()) {
					// Clears the scaled flag so the new image is no longer treated as scaled from
					// the medium one.
					associatedIcon.setUsingScaledCIDImage(false);
					this.getManagementDialog().addImage(associatedIcon.getKey(), associatedIcon);
				}
				else {
					this.getManagementDialog().updateImage(associatedIcon.getKey(), associatedIcon);
				}

				//Change the thumbnail to reflect the new image.
				thumbnailToEditReal.updateThumbnail(associatedIcon, true);

				//Set the fields to their equivalent values to propagate the change.
				this.updateFields(thumbnailToEditReal);
			
				//Mark the selected thumbnail as changed.
				this.getCurrentlySelectedThumbnail().setChangedValue(true);
			}
			
		}
		
	}
}

/**
 * presentChoiceDialog.  Lets the user choose whether the new image comes from the
 * database or from the local machine, and loads it from there.
 */
public void presentChoiceDialog() {
	UIImageSourceDialog chooseSource = new UIImageSourceDialog();
	com.syrerio.tbsm.common.TMServices.getServices().getWorkAreaManager().presentModal(chooseSource);
//Now take the user's choice and determine what actions will be taken.

	if (chooseSource.isLoadImageFromDatabase())
		loadImageFromDatabase();
	else if (chooseSource.isLoadImageFromLocalMachine())
			loadLocalImage(); 
}
/**
 * setChangedTMIcons.
 *
 * @param changedTMIcons_ The changedTMIcons to set
 */
public void setChangedTMIcons(java.util.Collection changedTMIcons_) {
	this.changedTMIcons_ = changedTMIcons_;
}
/**
 * setCurrentCategory
 * @param newCategory type int
 */
public void setCurrentCategory(int newCategory) {
	//Hide the resource type name field. It is only shown again for
	//non-background categories when the user is an Administrator.
	currentCategory_ = newCategory;
	// The resource type name field is hidden first and shown again only for Administrators outside
	// the background category.
	getUILabeledRestrictedTextFieldResourceTypeName().setVisible(false);

	// The ALL category shows Add and Change before the role checks, which can hide them again; a
	// user with neither role keeps them shown.
	if (newCategory == TMDatabaseIconCache.CATEGORY_ENUMID_ALL) {
		getUIButtonAddImage().setVisible(true);
		getUIButtonChangeSelectedImage().setVisible(true);
	}
	
	// Administrators in the background category can add, delete and update but not change; in
	// other categories they can change and update but not add or delete.
	if (com.syrerio.tbsm.common.TMServices.getServices().getCredentials().isAdministrator()) {
		
		if (newCategory == TMDatabaseIconCache.CATEGORY_ENUMID_BACKGROUNDIMAGE) {
				getUIButtonAddImage().setVisible(true);
				getUIButtonDeleteSelectedImage().setVisible(true);
				getUIButtonUpdateIcons().setVisible(true);
				getUIButtonChangeSelectedImage().setVisible(false);
			}
		else {
			getUIButtonChangeSelectedImage().setVisible(true);
			//Show the update button because now the user can change the image.
			getUIButtonUpdateIcons().setVisible(true);
			//Under the resource image category, the user can't delete an image, nor add one
			getUIButtonDeleteSelectedImage().setVisible(false);
			getUIButtonAddImage().setVisible(false);
			getUILabeledRestrictedTextFieldResourceTypeName().setVisible(true);
		}
	}
	else if (com.syrerio.tbsm.common.TMServices.getServices().getCredentials().isOperator(true)) {
		getUIButtonAddImage().setVisible(false);
		getUIButtonDeleteSelectedImage().setVisible(false);
		getUIButtonUpdateIcons().setVisible(false);
		getUIButtonChangeSelectedImage().setVisible(false);
		getUILabeledRestrictedTextFieldDescription().setEditable(false);
		getUILabeledRestrictedTextFieldImageName().setEditable(false);
	}
}
/**
 * setCurrentlySelectedIcon
 * @param currentlySelectedIcon The currentlySelectedIcon to set
 */
public void setCurrentlySelectedIcon(TMIcon currentlySelectedIcon) {
	this.currentlySelectedIcon_ = currentlySelectedIcon;
}
/**
 * setImageBytes
 * @param newImageBytes type byte[]
 */
 
public void setImageBytes(byte[] newImageBytes) {
	imageBytes_ = newImageBytes;
}
/**
 * updateFields.  Displays the information of the given icon in the preview
 * fields. Icons deleted from the database and icons using a scaled image are
 * shown with their input fields disabled.
 * @param theIcon type com.syrerio.tbsm.common.TMIcon
 */
public void updateFields(com.syrerio.tbsm.common.TMIcon theIcon) {
	// Normal case: an icon that is neither deleted from the database nor using a scaled image gets
	// editable fields and the full preview.
	if (theIcon != null && !theIcon.isDeletedFromDatabase() && !theIcon.isUsingScaledCIDImage()) {
		//Enable the updatable fields.
		this.enableIconInputComponents(1);
		
		getJLabelImagePreview().setText("");
	
		getUILabeledRestrictedTextFieldDescription().setText(theIcon.getImageDescription());
		getUILabeledRestrictedTextFieldImageName().setText(theIcon.getImageFilename());
		getUILabeledRestrictedTextFieldType().setText(theIcon.getImageType());
		getUILabeledRestrictedTextFieldCategory().setText(theIcon.getImageCategory());
		int imageCategory = theIcon.getImageCategoryId();
		
		//If the icon originates from the Background icon category, then it needs to be given the height or width.
		if (imageCategory == TMDatabaseIconCache.CATEGORY_ENUMID_BACKGROUNDIMAGE) {
			getUILabeledRestrictedTextFieldSize().setText(
			com.syrerio.tbsm.common.TMServices.getTextBundle().getText(
					"s0732",
					String.valueOf(theIcon.getImageIcon().getIconWidth()),
			String.valueOf(theIcon.getImageIcon().getIconHeight()) 
			  ));
		}
		else 
			getUILabeledRestrictedTextFieldSize().setText(getTranslatedImageSize(theIcon.getImageSize()));

		//Update the image byte size.
		getUILabeledRestrictedTextFieldBytes().setText(new java.lang.Integer(theIcon.getImageByteSize()).toString());
		
	Image newImage = null;

	if (getUILabeledRestrictedTextFieldResourceTypeName().isVisible()) {
		getUILabeledRestrictedTextFieldResourceTypeName().setText(theIcon.getCName());
		getUILabeledRestrictedTextFieldResourceTypeName().getTextField().setCaretPosition(0);
	}
	
	//Only scale the preview icon if it is larger than the preview label.
	getJLabelImagePreview().invalidate();
	getJLabelImagePreview().validate();
	getJLabelImagePreview().repaint();
	int jLabelWidth = getJLabelImagePreview().getWidth();
	int jLabelHeight = getJLabelImagePreview().getHeight();
	
	javax.swing.ImageIcon previewIcon = null;
	// Scales only when the image is larger than the label in either direction. For example,
	// 400x300 in a 200x200 label is scaled; 120x80 is shown unchanged.
	if (theIcon.getImageIcon().getIconHeight() > jLabelHeight || theIcon.getImageIcon().getIconWidth() > jLabelWidth)
		previewIcon = UIImageThumbnail.scalePreviewIcon(jLabelWidth, jLabelHeight, theIcon.getImageIcon());
	else
		previewIcon = theIcon.getImageIcon();
	getJLabelImagePreview().setIcon(previewIcon);
	// Set after the preview so getCurrentlySelectedTMIcon matches what is shown.
	setCurrentlySelectedIcon(theIcon);
	getJLabelImagePreview().repaint();
	// Buttons are enabled per category only when the dialog was opened as the manager.
	if (getManagementDialog().isInitializedAsManager())
		configureButtons(imageCategory);
	}
	else if (theIcon.isDeletedFromDatabase()) {
		this.clearAllFields();
		this.disableIconInputComponents();
		getJLabelImagePreview().setText(com.syrerio.tbsm.common.TMServices.getTextBundle().getText("s0735"));
		getUILabeledRestrictedTextFieldCategory().setText(theIcon.getImageCategory());
		getUILabeledRestrictedTextFieldSize().setText(getTranslatedImageSize(theIcon.getImageSize()));
		if (getUILabeledRestrictedTextFieldResourceTypeName().isVisible()) {
			getUILabeledRestrictedTextFieldResourceTypeName().setText(theIcon.getCName());
			getUILabeledRestrictedTextFieldResourceTypeName().getTextField().setCaretPosition(0);
		}
	}
	else if (theIcon.isUsingScaledCIDImage()) {
		this.clearAllFields();
		this.disableIconInputComponentsForScaledImage();
		getUILabeledRestrictedTextFieldCategory().setText(theIcon.getImageCategory());
		getUILabeledRestrictedTextFieldSize().setText(getTranslatedImageSize(theIcon.getImageSize()));
		if (getUILabeledRestrictedTextFieldResourceTypeName().isVisible()) {
			getUILabeledRestrictedTextFieldResourceTypeName().setText(theIcon.getCName());
			getUILabeledRestrictedTextFieldResourceTypeName().getTextField().setCaretPosition(0);
		}
		//The image is resized once it exceeds the boundaries
		//of the preview image label.
		int boundedWidth = getJLabelImagePreview().getWidth();
		int boundedHeight = getJLabelImagePreview().getHeight();
		Image scaledImage = null; 
	
		getJLabelImagePreview().invalidate();
		getJLabelImagePreview().validate();
		getJLabelImagePreview().repaint();
		
			javax.swing.ImageIcon scaledImageIcon = null;
		if (theIcon.getImageIcon().getIconHeight() > boundedHeight || theIcon.getImageIcon().getIconWidth() > boundedWidth)
			scaledImageIcon = UIImageThumbnail.scalePreviewIcon(boundedWidth, boundedHeight, theIcon.getImageIcon());
		else
			scaledImageIcon = theIcon.getImageIcon();
		getJLabelImagePreview().setIcon(scaledImageIcon);
		// clearAllFields cleared the selected icon above, so it is set again here.
		setCurrentlySelectedIcon(theIcon);
		
		getJLabelImagePreview().repaint();
	}
	
	// Moves the carets to the start so the beginning of long text is visible after each update.
	getUILabeledRestrictedTextFieldCategory().getTextField().setCaretPosition(0);
	getUILabeledRestrictedTextFieldDescription().getTextField().setCaretPosition(0);
	getUILabeledRestrictedTextFieldImageName().getTextField().setCaretPosition(0);
}
/**
 * getCurrentlySelectedThumbnail.  Returns the thumbnail currently previewed
 * in this panel, or null if there is none.
 *
 * @return UIImageThumbnail
 */
public UIImageThumbnail getCurrentlySelectedThumbnail() {
	return currentlySelectedThumbnail_;
}
public com.syrerio.tbsm.ui.icons.UIIconManagementDialog getManagementDialog() {
	return managementDialog_;
}
/**
 * setCurrentlySelectedThumbnail
 * @param currentlySelectedThumbnail The currentlySelectedThumbnail_ to set
 */
public void setCurrentlySelectedThumbnail(UIImageThumbnail currentlySelectedThumbnail) {
	// Deselects the old thumbnail before selecting the new one, so at most one thumbnail is marked
	// selected.
	if (this.currentlySelectedThumbnail_ != null)
		currentlySelectedThumbnail_.setSelected(false);
	this.currentlySelectedThumbnail_ = currentlySelectedThumbnail;
	if (this.currentlySelectedThumbnail_ != null)
		currentlySelectedThumbnail_.setSelected(true);
}
public void setManagementDialog(com.syrerio.tbsm.ui.icons.UIIconManagementDialog managementDialog_) {
	this.managementDialog_ = managementDialog_;
}
/**
 * updateFields
 * @param selectedThumbnail UIImageThumbnail
 */
public void updateFields(UIImageThumbnail selectedThumbnail) {
	// The icon is fetched from the management dialog by the thumbnail key; with no icon for the
	// key the fields are left unchanged.
	com.syrerio.tbsm.common.TMIcon theIcon = getManagementDialog().getTMIcon(selectedThumbnail.getKey());
	if (theIcon != null) {
		updateFields(theIcon);
		//If there are images to update or add, the update button should be enabled.
		if (this.getUIButtonUpdateIcons().isVisible() && 
			(getManagementDialog().getIconsToUpdate().size() > 0 || getManagementDialog().getIconsToAdd().size() > 0)) {
					getUIButtonUpdateIcons().setEnabled(true);
		}
	}
	// updateFields(theIcon) can call clearAllFields, which deselects the current thumbnail;
	// setting the selection only after it puts the thumbnail back as selected even for deleted or
	// scaled icons, and also when no icon is found for its key.
	this.setCurrentlySelectedThumbnail(selectedThumbnail);
}
/**
 * clearAllFields
 */
public void clearAllFields() {
		getUILabeledRestrictedTextFieldBytes().setText("");
		getUILabeledRestrictedTextFieldDescription().setText("");
		getUILabeledRestrictedTextFieldImageName().setText("");
		getUILabeledRestrictedTextFieldType().setText("");
		getUILabeledRestrictedTextFieldResourceTypeName().setText("");
		getUILabeledRestrictedTextFieldSize().setText("");
		getUILabeledRestrictedTextFieldCategory().setText("");
		getJLabelImagePreview().setIcon(null);
		setCurrentlySelectedIcon(null);
		// Also deselects the current thumbnail, and disables Use Selected Image while nothing is
		// selected.
		setCurrentlySelectedThumbnail(null);
		if (getManagementDialog().getUIButtonUseSelectedImage().isVisible())
			getManagementDialog().getUIButtonUseSelectedImage().setEnabled(false);
}
/**
 * enableIconInputComponents
 * @param categoryForIcon 0 disables the input components, a positive value enables them
 */
public void enableIconInputComponents(int categoryForIcon) {
//Only Administrators and Operators get their input components toggled.
	if (com.syrerio.tbsm.common.TMServices.getServices().getCredentials().isAdministrator()) {
		// 0 disables, a positive value enables, and a negative value changes nothing.
		if (categoryForIcon == 0) {
			disableComponents(getJPanelTextFieldPanel());
			disableComponents(getJPanelButtonPanel());
			
			//The add image button stays available.
			if (getUIButtonAddImage().isVisible())
				getUIButtonAddImage().setEnabled(true);
		}
		else if (categoryForIcon > 0) {
			enableComponents(getJPanelTextFieldPanel());
			enableComponents(getJPanelButtonPanel());
			getUILabeledRestrictedTextFieldDescription().setEditable(true);
			getUILabeledRestrictedTextFieldImageName().setEditable(true);
			// Enabling the inputs disables the update button, so it only comes back after a
			// change.
			if (this.getUIButtonUpdateIcons().isVisible())
				getUIButtonUpdateIcons().setEnabled(false);
		}
	}
	else if(com.syrerio.tbsm.common.TMServices.getServices().getCredentials().isOperator(true)) {
		if (categoryForIcon == 0) {
			disableComponents(getJPanelTextFieldPanel());
			disableComponents(getJPanelButtonPanel());
		}
		else if (categoryForIcon > 0) {
			enableComponents(getJPanelTextFieldPanel());
			enableComponents(getJPanelButtonPanel());
		}
	}
}
/**
 * propertyChange
 * @param propertyChangeEvent java.beans.PropertyChangeEvent
 */
 
public void propertyChange(PropertyChangeEvent propertyChangeEvent) {
	//The category is passed as an int when it changes. When the category changes,
	//then so do the preview values for the currently selected icon.
	
	if (propertyChangeEvent.getPropertyName().equals("CHANGED_DB_CATEGORY")) {
		//Change the image category and clear the
		//currently selected icon.
		setCurrentCategory(((Integer)propertyChangeEvent.getNewValue()).intValue());
		this.clearAllFields();
	}
	else if (propertyChangeEvent.getPropertyName().equals("DISABLE_FIELDS")) {
		this.disableIconInputComponents();
	}
	else if (propertyChangeEvent.getPropertyName().equals("ENABLE_FIELDS")) {
		// The new value must be an Integer, passed as the argument of enableIconInputComponents.
		this.enableIconInputComponents(((Integer)propertyChangeEvent.getNewValue()).intValue());
	}
	else if (propertyChangeEvent.getPropertyName().equals("CHANGED_IMAGE")) {
		if (this.getUIButtonUpdateIcons().isVisible())
			getUIButtonUpdateIcons().setEnabled(true);
	}
	//When a new UIImageThumbnail is selected, the fields must now reflect
	//what is in the most recently selected thumbnail.
	else if (propertyChangeEvent.getPropertyName().equals("selected_uiimagethumbnail")) {
		
		UIImageThumbnail newSelectedThumbnail = null;
		UIImageThumbnail oldSelectedThumbnail = null;
			
		if (propertyChangeEvent.getNewValue() != null)
			newSelectedThumbnail = ((UIImageThumbnail)propertyChangeEvent.getNewValue());
		if (propertyChangeEvent.getOldValue() != null)
			oldSelectedThumbnail = ((UIImageThumbnail)propertyChangeEvent.getOldValue());
		
//Record changes made to the previously selected thumbnail and show the new one.
		this.updateFields(oldSelectedThumbnail, newSelectedThumbnail);
	
	}
	else if (propertyChangeEvent.getPropertyName().equals("selected_uiimagethumbnail_dbl_click")) {
		
		UIImageThumbnail newSelectedThumbnail = null;
		UIImageThumbnail oldSelectedThumbnail = null;
			
		if (propertyChangeEvent.getNewValue() != null)
			newSelectedThumbnail = ((UIImageThumbnail)propertyChangeEvent.getNewValue());
		if (propertyChangeEvent.getOldValue() != null)
			oldSelectedThumbnail = ((UIImageThumbnail)propertyChangeEvent.getOldValue());
		
//Record changes made to the previously selected thumbnail and show the new one.
		this.updateFields(oldSelectedThumbnail, newSelectedThumbnail);
		// A double click in the background category also presses Use Selected Image, after the
		// fields show the new thumbnail.
		if (getCurrentCategory() == TMDatabaseIconCache.CATEGORY_ENUMID_BACKGROUNDIMAGE) {
			getManagementDialog().getUIButtonUseSelectedImage().doClick();
		}

	}
	
}
/**
 * updateTMIcon
 * @param theIcon com.syrerio.tbsm.common.TMIcon
 */
public void updateTMIcon(com.syrerio.tbsm.common.TMIcon theIcon) {
	theIcon.setImageDescription(this.getUILabeledRestrictedTextFieldDescription().getText().trim());
	
	//Every image needs a name.
	if (getUILabeledRestrictedTextFieldImageName().getText().trim().length() == 0)
		getUILabeledRestrictedTextFieldImageName().setText(theIcon.getImageFilename());
	theIcon.setImageFilename(this.getUILabeledRestrictedTextFieldImageName().getText().trim());

}
public int getCurrentCategory() {
	return currentCategory_;
}
/**
 * loadLocalImage loads an image file from the local machine.
 */
public void loadLocalImage() {
	com.syrerio.tbsm.ui.icons.UIImageThumbnail originalThumbnail = getCurrentlySelectedThumbnail();
	com.syrerio.tbsm.common.TMIcon theIcon = null;

	//loadLocalImage is used when Add Image is clicked, but also when the
	//Change Selected Image button is clicked. Outside the background image
	//category the icon of the selected thumbnail gets the new image.
	if (originalThumbnail != null && getCurrentCategory() != TMDatabaseIconCache.CATEGORY_ENUMID_BACKGROUNDIMAGE) {
		// The icon is only looked up outside the background category. With theIcon left null, the
		// chosen file always becomes a new icon in the last branch below.
		theIcon = getManagementDialog().getTMIcon(originalThumbnail.getKey());
	}

	// Only image files can be chosen; the accept-all filter is removed.
	javax.swing.JFileChooser choice = com.syrerio.pfdk.uil.intl.UilIntlUtilities.getJFileChooser(com.syrerio.tbsm.common.TMServices.getServices().getIntlPreferences());
	choice.addChoosableFileFilter(new UIImageChooserFileFilter());
	choice.setFileView(new UIImageChooserFileView());
	choice.setAcceptAllFileFilterUsed(false);
	
	//Now obtain the last known location of files.
	try {
		// The literal "user.dir" is the default and is also stored after a load when the chosen
		// file has no parent. Read back here it is a relative path, which exists only if a
		// directory of that name is under the working directory; otherwise the working directory
		// itself is used.
		String lastLoaded = com.syrerio.tbsm.common.TMServices.getServices().getPreferences().getPreference("last_filepath", "user.dir");
		java.io.File lastPath = new File(lastLoaded);
		if (lastPath == null || !lastPath.exists())
			lastPath = new File(System.getProperty("user.dir"));
		choice.setCurrentDirectory(lastPath);
	}
	catch (com.syrerio.tbsm.common.TMException tme) {
		com.syrerio.tbsm.common.TMExceptionHandler.getDefaultHandler().handleException(tme, null);
	
	}
	
	javax.swing.JPanel accessory = new javax.swing.JPanel();
	accessory.setLayout(new java.awt.BorderLayout());
	// The accessory shows a preview thumbnail built with the chooser and the current category,
	// with a 30x50 gap on its left.
	UIImageThumbnail testThumbnail = new UIImageThumbnail(choice, getCurrentCategory());
	javax.swing.JComponent spacer = new javax.swing.JPanel();
	spacer.setPreferredSize(new java.awt.Dimension(30, 50));
	accessory.add(spacer, java.awt.BorderLayout.WEST);
	accessory.add(testThumbnail, java.awt.BorderLayout.CENTER);

	choice.setAccessory(accessory);
	if (choice.showDialog(getManagementDialog(), com.syrerio.tbsm.common.TMServices.getTextBundle().getText("s101")) == JFileChooser.APPROVE_OPTION) {
		if (testThumbnail != null) {
		//If the icon being replaced is a database icon, then it
		//is updated in the cache with the new image.
			if (theIcon != null && theIcon.imageExistInDB()) {
				TMIcon.copyTMIcon(theIcon);
				theIcon.setImageBytes(testThumbnail.getImageBytes());
				theIcon.setImageIcon(testThumbnail.getImageBytes());
				theIcon.setImageFilename(testThumbnail.getImageFilename());
				// The byte size is the length of the loaded bytes.
				theIcon.setImageByteSize(testThumbnail.getImageBytes().length);
				theIcon.setIsImageFromDB(false);
					
				getManagementDialog().updateImage(theIcon.getKey(), theIcon);
			}
		//Otherwise, a resource image that is not in the DB yet is added as a new image.
			else if (theIcon != null && !theIcon.imageExistInDB() 
													&& theIcon.getImageCategoryId().intValue() == TMDatabaseIconCache.CATEGORY_ENUMID_RESOURCEIMAGE) {
				theIcon.setImageBytes(testThumbnail.getImageBytes());
				theIcon.setImageByteSize(testThumbnail.getImageBytes().length);
				theIcon.setIsImageFromDB(false);
				theIcon.setImageFilename(("cid_" + theIcon.getImageParentCID() + "_" +
									TMDatabaseIconCache.ICON_SIZE_PIXELS[TMDatabaseIconCache.getImageSize(theIcon.getImageSize())] + "."
									+ theIcon.getImageType()).toLowerCase());

				getManagementDialog().addImage(theIcon.getKey(), theIcon);
			}
			
			else {
				String category = TMDatabaseIconCache.getCategoryEnumerations().getLabel(getCurrentCategory());
				
				// A new icon gets the current category's label and the type "GIF" whatever the
				// chosen file holds.
				theIcon = new com.syrerio.tbsm.common.TMIcon(testThumbnail.getImageBytes(), testThumbnail.getImageSize(),
														category, "GIF", "", testThumbnail.getImageFilename());

				theIcon.setImageBytes(testThumbnail.getImageBytes());
				theIcon.setImageByteSize(testThumbnail.getImageBytes().length);
				theIcon.setIsImageFromDB(false);
			
				//Create the image key. A new thumbnail is only added when no image
				//with that key is in the cache yet.
				String imageKey = TMDatabaseIconCache.generateImageKey(theIcon.getImageFilename(), 
												TMDatabaseIconCache.getCategoryName(getCurrentCategory()), theIcon.getImageSize(), theIcon.getImageType());
				theIcon.setKey(imageKey);
				
				// Duplicate key: nothing is added, and the preview thumbnail is taken out of the
				// thumbnail panel.
				if (!getManagementDialog().getCurrentDatabaseIconCache().containsKey(imageKey)) {
					testThumbnail = new UIImageThumbnail(theIcon, true);

					getManagementDialog().addImage(imageKey, theIcon);
					getManagementDialog().getUIImageThumbnailPanel().addThumbnail(testThumbnail);
					
					setCurrentlySelectedThumbnail(testThumbnail);
					// Lets the block below refresh the fields for the newly added thumbnail when
					// nothing was selected before.
					originalThumbnail = getCurrentlySelectedThumbnail();
					getManagementDialog().getUIImageThumbnailPanel().setCurrentlySelectedThumbnail(testThumbnail);
				}
				else {
					//Remove the new thumbnail from the UIImageThumnailPanel
					getManagementDialog().getUIImageThumbnailPanel().remove(testThumbnail);
					originalThumbnail = null;
				}
			}
			if (originalThumbnail != null) {
					//If the image is a medium resource image, the associated
					//scaled images are scaled from it.
			
				if (theIcon.getImageSize().equals("MEDIUM") && (theIcon.getImageCategoryId().intValue() == TMDatabaseIconCache.CATEGORY_ENUMID_RESOURCEIMAGE)) {
					Collection scaledImages = getAssociatedScaledImages(theIcon);
					this.changeScaledImagesFromMedium(scaledImages, theIcon, true);
				}
				//Now change the thumbnail values.
				originalThumbnail.updateThumbnail(theIcon, true);
				this.updateFields(originalThumbnail);
			}
			
			try {	
				//Set the last known location to the file that was just loaded.
				String path = choice.getSelectedFile().getParent();
				
				if (path == null)
					path = "user.dir";
				com.syrerio.tbsm.common.TMServices.getServices().getPreferences().setPreference("last_filepath", path);
			}

			catch (com.syrerio.tbsm.common.TMException tme) {
				com.syrerio.tbsm.common.TMExceptionHandler.getDefaultHandler().handleException(tme, null);
			}
		}
	}		
}
/**
 * setCopyFromDatabaseThumbnail.
 * @param copyFromDatabaseThumbnail The copyFromDatabaseThumbnail to set
 */
public void setCopyFromDatabaseThumbnail(UIImageThumbnail copyFromDatabaseThumbnail) {
	this.copyFromDatabaseThumbnail_ = copyFromDatabaseThumbnail;
}
/**
 * updateFields.  Records whether the fields of the original thumbnail were
 * edited, then shows the new thumbnail within the fields.
 * @param originalThumbnail UIImageThumbnail
 * @param newThumbnail type UIImageThumbnail
 */
public void updateFields(UIImageThumbnail originalThumbnail, UIImageThumbnail newThumbnail) {
	if (originalThumbnail != null) {
		TMIcon originalIcon = getManagementDialog().getTMIcon(originalThumbnail.getKey());
	
	//Check again to make sure that the selectedThumbnail is not for a scaled image
		if (originalIcon != null && !originalIcon.isUsingScaledCIDImage()) {
			// The edits are applied to a copy so the cached icon is left untouched; compareValues
			// then tells whether the text in the fields differs from what the cache holds.
			TMIcon copyForCompare = TMIcon.copyTMIcon(originalIcon);
			//Have the given TMIcon taken to capture the necessary cache values.
			this.updateTMIcon(copyForCompare);			
			boolean result = (getManagementDialog().compareValues(originalIcon, copyForCompare));
			//If the values were changed, then the selected thumbnail needs to reflect this too
			originalThumbnail.setChangedValue(result);
		
		//if the original icon has not been changed, and the size of the changed icons is
		//zero, then disable the update button
		
			if (result == true || (getManagementDialog().getIconsToUpdate().size() > 0 ||
									getManagementDialog().getIconsToAdd().size() > 0)) {
						getUIButtonUpdateIcons().setEnabled(true);
			}
			else if (result == false && getManagementDialog().getIconsToUpdate().size() == 0) {
				getUIButtonUpdateIcons().setEnabled(false);
			}
		}
	}
	// The previous thumbnail's edits are recorded before the new one is shown, because showing it
	// overwrites the shared text fields.
	if (newThumbnail != null)
		updateFields(newThumbnail);
}
private UIGuiGridSpacer getUIGuiGridSpacer1() {
	if (ivjUIGuiGridSpacer1 == null) {
		try {
			ivjUIGuiGridSpacer1 = new UIGuiGridSpacer();
			ivjUIGuiGridSpacer1.setName("UIGuiGridSpacer1");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUIGuiGridSpacer1;
}
public static void main(java.lang.String[] args) {
	try {
		/* Create a new JFrame to contain the JPanel */
		JFrame frame = new javax.swing.JFrame();
		UIImagePreviewPanel aCUIImagePreviewPanel;
		aCUIImagePreviewPanel = new UIImagePreviewPanel();
		
		frame.setContentPane(aCUIImagePreviewPanel);
		frame.setSize(aCUIImagePreviewPanel.getSize());
		frame.addWindowListener( new java.awt.event.WindowAdapter() {

			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			}
		});
		// After showing, the frame is grown by its insets so the panel keeps its own 384x446 size;
		// with insets of 30 on top and 4 elsewhere it becomes 392x480.
		frame.show();
		java.awt.Insets insets = frame.getInsets();
		frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
		frame.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of javax.swing.JPanel");
		exception.printStackTrace(System.out);
	}
}
/**
 * configureButtons.
 * @param category type int
 */
public void configureButtons(int category) {

	// Background images can be added but not changed, resource images changed but not added; other
	// categories only disable Add and leave Change as it was.
	if (category == TMDatabaseIconCache.CATEGORY_ENUMID_BACKGROUNDIMAGE) {
		getUIButtonAddImage().setEnabled(true);
		getUIButtonChangeSelectedImage().setEnabled(false);
	}
	else if (category == TMDatabaseIconCache.CATEGORY_ENUMID_RESOURCEIMAGE) {
		getUIButtonAddImage().setEnabled(false);
		getUIButtonChangeSelectedImage().setEnabled(true);
	}
	else { 
		getUIButtonAddImage().setEnabled(false);
	}
}
/**
 * Return the UILabeledRestrictedTextFieldBytes property value.
 * @return com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField
 */
private com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField getUILabeledRestrictedTextFieldBytes() {
	if (ivjUILabeledRestrictedTextFieldBytes == null) {
		try {
			ivjUILabeledRestrictedTextFieldBytes = new com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField();
			ivjUILabeledRestrictedTextFieldBytes.setName("UILabeledRestrictedTextFieldBytes");
			ivjUILabeledRestrictedTextFieldBytes.setDisplayOnly(true);
			ivjUILabeledRestrictedTextFieldBytes.setLabelText("I18N:UIImagePreviewPanel_Bytes=Bytes");
			ivjUILabeledRestrictedTextFieldBytes.setRequired(false);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUILabeledRestrictedTextFieldBytes;
}
/**
 * Return the UILabeledRestrictedTextFieldCategory property value.
 * @return com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField
 */
private com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField getUILabeledRestrictedTextFieldCategory() {
	if (ivjUILabeledRestrictedTextFieldCategory == null) {
		try {
			ivjUILabeledRestrictedTextFieldCategory = new com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField();
			ivjUILabeledRestrictedTextFieldCategory.setName("UILabeledRestrictedTextFieldCategory");
			ivjUILabeledRestrictedTextFieldCategory.setDisplayOnly(true);
			ivjUILabeledRestrictedTextFieldCategory.setLabelText("I18N:UIImagePreviewPanel_Category=Category");
			ivjUILabeledRestrictedTextFieldCategory.setRequired(false);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUILabeledRestrictedTextFieldCategory;
}
/**
 * Return the UILabeledRestrictedTextFieldDescription property value.
 * @return com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField
 */
private com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField getUILabeledRestrictedTextFieldDescription() {
	if (ivjUILabeledRestrictedTextFieldDescription == null) {
		try {
			ivjUILabeledRestrictedTextFieldDescription = new com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField();
			ivjUILabeledRestrictedTextFieldDescription.setName("UILabeledRestrictedTextFieldDescription");
			ivjUILabeledRestrictedTextFieldDescription.setLabelText("I18N:UIImagePreviewPanel_Description=Description");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUILabeledRestrictedTextFieldDescription;
}
/**
 * Return the UILabeledRestrictedTextFieldImageName property value.
 * @return com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField
 */
private com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField getUILabeledRestrictedTextFieldImageName() {
	if (ivjUILabeledRestrictedTextFieldImageName == null) {
		try {
			ivjUILabeledRestrictedTextFieldImageName = new com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField();
			ivjUILabeledRestrictedTextFieldImageName.setName("UILabeledRestrictedTextFieldImageName");
			ivjUILabeledRestrictedTextFieldImageName.setLabelText("I18N:UIImagePreviewPanel_Filename=Image name");
			ivjUILabeledRestrictedTextFieldImageName.setRequired(true);
			ivjUILabeledRestrictedTextFieldImageName.setRequired(true);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUILabeledRestrictedTextFieldImageName;
}
/**
 * Return the UILabeledRestrictedTextFieldResourceTypeName property value.
 * @return com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField
 */
private com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField getUILabeledRestrictedTextFieldResourceTypeName() {
	if (ivjUILabeledRestrictedTextFieldResourceTypeName == null) {
		try {
			ivjUILabeledRestrictedTextFieldResourceTypeName = new com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField();
			ivjUILabeledRestrictedTextFieldResourceTypeName.setName("UILabeledRestrictedTextFieldResourceTypeName");
			ivjUILabeledRestrictedTextFieldResourceTypeName.setDisplayOnly(true);
			ivjUILabeledRestrictedTextFieldResourceTypeName.setLabelText("I18N:UIImagePreviewPanel_ResourceTypeName=Resource type name");
			ivjUILabeledRestrictedTextFieldResourceTypeName.setRequired(false);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUILabeledRestrictedTextFieldResourceTypeName;
}
/**
 * Return the UILabeledRestrictedTextFieldSize property value.
 * @return com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField
 */
private com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField getUILabeledRestrictedTextFieldSize() {
	if (ivjUILabeledRestrictedTextFieldSize == null) {
		try {
			ivjUILabeledRestrictedTextFieldSize = new com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField();
			ivjUILabeledRestrictedTextFieldSize.setName("UILabeledRestrictedTextFieldSize");
			ivjUILabeledRestrictedTextFieldSize.setDisplayOnly(true);
			ivjUILabeledRestrictedTextFieldSize.setLabelText("I18N:UIImagePreviewPanel_Size=Size");
			ivjUILabeledRestrictedTextFieldSize.setRequired(false);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUILabeledRestrictedTextFieldSize;
}
/**
 * Return the UILabeledRestrictedTextFieldType property value.
 * @return com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField
 */
private com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField getUILabeledRestrictedTextFieldType() {
	if (ivjUILabeledRestrictedTextFieldType == null) {
		try {
			ivjUILabeledRestrictedTextFieldType = new com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField();
			ivjUILabeledRestrictedTextFieldType.setName("UILabeledRestrictedTextFieldType");
			ivjUILabeledRestrictedTextFieldType.setDisplayOnly(true);
			ivjUILabeledRestrictedTextFieldType.setLabelText("I18N:UIImagePreviewPanel_Type=Type");
			ivjUILabeledRestrictedTextFieldType.setRequired(false);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUILabeledRestrictedTextFieldType;
}
public void focusGained(FocusEvent e) {
}
public void focusLost(FocusEvent e) {
	//If the user has changed some text in the description
	//or name, then update the information, if it exists 	
	
	//Only perform a change in the values if the icon is not a scaled image.
	if (this.getCurrentlySelectedThumbnail() != null && !this.getCurrentlySelectedTMIcon().isUsingScaledCIDImage())
		this.updateFields(this.getCurrentlySelectedThumbnail(), null);
}
public void keyPressed(KeyEvent e) {
}
public void keyReleased(KeyEvent e) {
}
public void keyTyped(KeyEvent e) {
	//Only perform a change in the thumbnail values
	//if the icon is not a scaled image.
	if (this.getCurrentlySelectedThumbnail()!= null && !this.getCurrentlySelectedTMIcon().isUsingScaledCIDImage()) {
		this.getCurrentlySelectedThumbnail().setChangedValue(true);
		getUIButtonUpdateIcons().setEnabled(true);
	}

}

public void mouseClicked(MouseEvent e) {
}
public void mouseEntered(MouseEvent e) {
}
public void mouseExited(MouseEvent e) {
}
public void mousePressed(MouseEvent e) {
	// Pressing the mouse in the name or description field records the current edits first.
	if (this.getCurrentlySelectedThumbnail() != null)
		this.updateFields(this.getCurrentlySelectedThumbnail(), null);
}
public void mouseReleased(MouseEvent e) {
}
	/**
	 * Scales the medium icon's image into every associated icon that still uses a scaled image,
	 * and returns the same collection. A null or empty collection is returned as given.
	 */
	private java.util.Collection changeScaledImagesFromMedium(Collection associatedScaledImages, TMIcon medImage, boolean databaseImage) {
		//Scales the image of the medium icon into each associated image that uses a scaled image.
		if (associatedScaledImages != null && associatedScaledImages.size() > 0) {
			
			java.util.Iterator iter = associatedScaledImages.iterator();
			com.syrerio.tbsm.common.TMIcon originalScaledImage = null;
			com.syrerio.tbsm.common.TMIcon databaseScaledImage = null;
			TMIcon medImageCopy = null;
			
			Image scaledImage = null;
			if (medImage != null)
				scaledImage = medImage.getImageIcon().getImage();
			while (iter.hasNext()) {
				originalScaledImage = (com.syrerio.tbsm.common.TMIcon)iter.next();
				String tmIconKey = originalScaledImage.getKey();
				
				// With databaseImage set, the cache entry with the same key is changed instead of
				// the passed icon, and is written back below.
				if (databaseImage)
					originalScaledImage = (com.syrerio.tbsm.common.TMIcon)getManagementDialog().getCurrentDatabaseIconCache().get(tmIconKey);
				
				// MEDIUM icons and icons with their own image are skipped.
				if (originalScaledImage.isUsingScaledCIDImage() &&
					!originalScaledImage.getImageSize().equals("MEDIUM")) {
					//We'll only change the LARGE SMALL and TINY values.
					
					int originalImageSize = TMDatabaseIconCache.getImageSize(originalScaledImage.getImageSize());
					
					//This new image is the medium image scaled to the image size.
					originalScaledImage.setImageIcon(TMDatabaseIconCache.getInstance().scaleImage(scaledImage, originalImageSize));
					// The s0737 name is how changeAllImages later recognises images scaled from
					// the medium image.
					originalScaledImage.setImageFilename(com.syrerio.tbsm.common.TMServices.getTextBundle().getText("s0737"));
					
					if (databaseImage) {
						getManagementDialog().updateImageManagerCache(tmIconKey, originalScaledImage, false);
					}
				}
			}
			
			return associatedScaledImages;
		}
		return associatedScaledImages;
	}
	/**
	 * Disables the input components, leaving the Show Full Size button
	 * enabled and, for Administrators, the Change Selected Image button.
	 */
	public void disableIconInputComponentsForScaledImage() {
		// Everything is disabled first, then the allowed buttons are re-enabled; the order
		// matters.
		this.disableIconInputComponents();
		//This is true regardless of the current view.
		this.getUIButtonShowFullsize().setEnabled(true);
		//The change selected button should also be enabled if the user has
		//Admin credentials.
		if (com.syrerio.tbsm.common.TMServices.getServices().getCredentials().isAdministrator()) {
			if (getUIButtonChangeSelectedImage().isVisible())
				getUIButtonChangeSelectedImage().setEnabled(true);
		}
	}
	public Collection getAssociatedScaledImages(TMIcon associateToThis) {
	Collection associatedScaledImages = null;
			// Returns null for an icon not in the database; changeScaledImagesFromMedium treats
			// null as nothing to scale.
			if (associateToThis.imageExistInDB()) {
				associatedScaledImages = TMDatabaseIconCache.getInstance().getReferencedTMIcon(associateToThis.getId().intValue(), getManagementDialog().getCurrentDatabaseIconCache().values());
			}
			return associatedScaledImages;
	}
	/**
	 * Gets the TMIcon currently shown in the preview.
	 * 
	 * @return com.syrerio.tbsm.common.TMIcon
	 */
	public com.syrerio.tbsm.common.TMIcon getCurrentlySelectedTMIcon() {
		return currentlySelectedIcon_;
	}
/**
 * Return the JPanelButtonPanel property value.
 * @return javax.swing.JPanel
 */
private javax.swing.JPanel getJPanelButtonPanel() {
	if (ivjJPanelButtonPanel == null) {
		try {
			ivjJPanelButtonPanel = new javax.swing.JPanel();
			ivjJPanelButtonPanel.setName("JPanelButtonPanel");
			ivjJPanelButtonPanel.setLayout(new java.awt.GridBagLayout());

			java.awt.GridBagConstraints constraintsUIButtonShowFullsize = new java.awt.GridBagConstraints();
			constraintsUIButtonShowFullsize.gridx = 0; constraintsUIButtonShowFullsize.gridy = 0;
			constraintsUIButtonShowFullsize.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsUIButtonShowFullsize.insets = new java.awt.Insets(4, 4, 4, 4);
			getJPanelButtonPanel().add(getUIButtonShowFullsize(), constraintsUIButtonShowFullsize);

			java.awt.GridBagConstraints constraintsUIButtonChangeSelectedImage = new java.awt.GridBagConstraints();
			constraintsUIButtonChangeSelectedImage.gridx = 0; constraintsUIButtonChangeSelectedImage.gridy = 1;
			constraintsUIButtonChangeSelectedImage.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsUIButtonChangeSelectedImage.insets = new java.awt.Insets(4, 4, 4, 4);
			getJPanelButtonPanel().add(getUIButtonChangeSelectedImage(), constraintsUIButtonChangeSelectedImage);

			java.awt.GridBagConstraints constraintsUIButtonAddImage = new java.awt.GridBagConstraints();
			constraintsUIButtonAddImage.gridx = 0; constraintsUIButtonAddImage.gridy = 2;
			constraintsUIButtonAddImage.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsUIButtonAddImage.insets = new java.awt.Insets(4, 4, 4, 4);
			getJPanelButtonPanel().add(getUIButtonAddImage(), constraintsUIButtonAddImage);

			java.awt.GridBagConstraints constraintsUIButtonDeleteSelectedImage = new java.awt.GridBagConstraints();
			constraintsUIButtonDeleteSelectedImage.gridx = 0; constraintsUIButtonDeleteSelectedImage.gridy = 3;
			constraintsUIButtonDeleteSelectedImage.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsUIButtonDeleteSelectedImage.insets = new java.awt.Insets(4, 4, 4, 4);
			getJPanelButtonPanel().add(getUIButtonDeleteSelectedImage(), constraintsUIButtonDeleteSelectedImage);

			java.awt.GridBagConstraints constraintsUIGuiGridSpacer1 = new java.awt.GridBagConstraints();
			// The spacer below the last button takes the spare height and keeps the buttons at the
			// top.
			constraintsUIGuiGridSpacer1.gridx = 0; constraintsUIGuiGridSpacer1.gridy = 5;
			constraintsUIGuiGridSpacer1.fill = java.awt.GridBagConstraints.BOTH;
			constraintsUIGuiGridSpacer1.weighty = 1.0;
			constraintsUIGuiGridSpacer1.insets = new java.awt.Insets(4, 4, 4, 4);
			getJPanelButtonPanel().add(getUIGuiGridSpacer1(), constraintsUIGuiGridSpacer1);

			java.awt.GridBagConstraints constraintsUIButtonUpdateIcons = new java.awt.GridBagConstraints();
			// The update button sits in row 4, between Delete and the spacer, whatever the order
			// of adding.
			constraintsUIButtonUpdateIcons.gridx = 0; constraintsUIButtonUpdateIcons.gridy = 4;
			constraintsUIButtonUpdateIcons.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsUIButtonUpdateIcons.insets = new java.awt.Insets(5, 3, 5, 2);
			getJPanelButtonPanel().add(getUIButtonUpdateIcons(), constraintsUIButtonUpdateIcons);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJPanelButtonPanel;
}
public void disableComponents(Container aJPanel) {
	
	//Get all the components in the panel, determine if they are
	//panels again, grab those ones, and get the rest of the information.
	
	int componentsLength = aJPanel.getComponents().length;
	Component tempContainer = null;
	
	for (int i = 0; i < componentsLength; i++) {
		tempContainer = aJPanel.getComponents()[i];
		if (tempContainer instanceof JPanel)
			disableComponents((JPanel)tempContainer);
		else if (tempContainer.isVisible())
			tempContainer.setEnabled(false);
	}
}
public void enableComponents(Container aJPanel) {
	
	//Get all the components in the panel, determine if they are
	//panels again, grab those ones, and get the rest of the information.
	
	int componentsLength = aJPanel.getComponents().length;
	Component tempContainer = null;
	
	for (int i = 0; i < componentsLength; i++) {
		tempContainer = aJPanel.getComponents()[i];
		if (tempContainer instanceof JPanel)
			enableComponents((JPanel)tempContainer);
		else if (tempContainer.isVisible())
			//These are enabled regardless of if the current user is an Administrator or Operator
			tempContainer.setEnabled(true);
	}
}
/**
 * Return the JPanelTextFieldPanel property value.
 * @return javax.swing.JPanel
 */
private javax.swing.JPanel getJPanelTextFieldPanel() {
	if (ivjJPanelTextFieldPanel == null) {
		try {
			ivjJPanelTextFieldPanel = new javax.swing.JPanel();
			ivjJPanelTextFieldPanel.setName("JPanelTextFieldPanel");
			ivjJPanelTextFieldPanel.setLayout(new java.awt.GridBagLayout());

			java.awt.GridBagConstraints constraintsUILabeledRestrictedTextFieldImageName = new java.awt.GridBagConstraints();
			constraintsUILabeledRestrictedTextFieldImageName.gridx = 0; constraintsUILabeledRestrictedTextFieldImageName.gridy = 0;
			constraintsUILabeledRestrictedTextFieldImageName.gridwidth = 2;
			constraintsUILabeledRestrictedTextFieldImageName.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsUILabeledRestrictedTextFieldImageName.weightx = 1.0;
			constraintsUILabeledRestrictedTextFieldImageName.insets = new java.awt.Insets(4, 4, 4, 4);
			getJPanelTextFieldPanel().add(getUILabeledRestrictedTextFieldImageName(), constraintsUILabeledRestrictedTextFieldImageName);

			java.awt.GridBagConstraints constraintsUILabeledRestrictedTextFieldResourceTypeName = new java.awt.GridBagConstraints();
			constraintsUILabeledRestrictedTextFieldResourceTypeName.gridx = 0; constraintsUILabeledRestrictedTextFieldResourceTypeName.gridy = 1;
			constraintsUILabeledRestrictedTextFieldResourceTypeName.gridwidth = 2;
			constraintsUILabeledRestrictedTextFieldResourceTypeName.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsUILabeledRestrictedTextFieldResourceTypeName.weightx = 1.0;
			constraintsUILabeledRestrictedTextFieldResourceTypeName.insets = new java.awt.Insets(4, 4, 4, 4);
			getJPanelTextFieldPanel().add(getUILabeledRestrictedTextFieldResourceTypeName(), constraintsUILabeledRestrictedTextFieldResourceTypeName);

			java.awt.GridBagConstraints constraintsUILabeledRestrictedTextFieldDescription = new java.awt.GridBagConstraints();
			constraintsUILabeledRestrictedTextFieldDescription.gridx = 0; constraintsUILabeledRestrictedTextFieldDescription.gridy = 2;
			constraintsUILabeledRestrictedTextFieldDescription.gridwidth = 2;
			constraintsUILabeledRestrictedTextFieldDescription.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsUILabeledRestrictedTextFieldDescription.weightx = 1.0;
			constraintsUILabeledRestrictedTextFieldDescription.insets = new java.awt.Insets(4, 4, 4, 4);
			getJPanelTextFieldPanel().add(getUILabeledRestrictedTextFieldDescription(), constraintsUILabeledRestrictedTextFieldDescription);

			java.awt.GridBagConstraints constraintsUILabeledRestrictedTextFieldCategory = new java.awt.GridBagConstraints();
			constraintsUILabeledRestrictedTextFieldCategory.gridx = 0; constraintsUILabeledRestrictedTextFieldCategory.gridy = 3;
			constraintsUILabeledRestrictedTextFieldCategory.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsUILabeledRestrictedTextFieldCategory.weightx = 1.0;
			constraintsUILabeledRestrictedTextFieldCategory.insets = new java.awt.Insets(4, 4, 4, 4);
			getJPanelTextFieldPanel().add(getUILabeledRestrictedTextFieldCategory(), constraintsUILabeledRestrictedTextFieldCategory);

			java.awt.GridBagConstraints constraintsUILabeledRestrictedTextFieldType = new java.awt.GridBagConstraints();
			constraintsUILabeledRestrictedTextFieldType.gridx = 1; constraintsUILabeledRestrictedTextFieldType.gridy = 3;
			constraintsUILabeledRestrictedTextFieldType.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsUILabeledRestrictedTextFieldType.weightx = 1.0;
			constraintsUILabeledRestrictedTextFieldType.insets = new java.awt.Insets(4, 4, 4, 4);
			getJPanelTextFieldPanel().add(getUILabeledRestrictedTextFieldType(), constraintsUILabeledRestrictedTextFieldType);

			java.awt.GridBagConstraints constraintsUILabeledRestrictedTextFieldSize = new java.awt.GridBagConstraints();
			constraintsUILabeledRestrictedTextFieldSize.gridx = 0; constraintsUILabeledRestrictedTextFieldSize.gridy = 4;
			constraintsUILabeledRestrictedTextFieldSize.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsUILabeledRestrictedTextFieldSize.weightx = 1.0;
			constraintsUILabeledRestrictedTextFieldSize.insets = new java.awt.Insets(4, 4, 4, 4);
			getJPanelTextFieldPanel().add(getUILabeledRestrictedTextFieldSize(), constraintsUILabeledRestrictedTextFieldSize);

			java.awt.GridBagConstraints constraintsUILabeledRestrictedTextFieldBytes = new java.awt.GridBagConstraints();
			constraintsUILabeledRestrictedTextFieldBytes.gridx = 1; constraintsUILabeledRestrictedTextFieldBytes.gridy = 4;
			constraintsUILabeledRestrictedTextFieldBytes.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsUILabeledRestrictedTextFieldBytes.insets = new java.awt.Insets(4, 4, 4, 4);
			getJPanelTextFieldPanel().add(getUILabeledRestrictedTextFieldBytes(), constraintsUILabeledRestrictedTextFieldBytes);

			java.awt.GridBagConstraints constraintsUIGuiGridSpacer2 = new java.awt.GridBagConstraints();
			constraintsUIGuiGridSpacer2.gridx = 0; constraintsUIGuiGridSpacer2.gridy = 5;
			constraintsUIGuiGridSpacer2.gridwidth = 2;
			constraintsUIGuiGridSpacer2.fill = java.awt.GridBagConstraints.BOTH;
			constraintsUIGuiGridSpacer2.weightx = 1.0;
			constraintsUIGuiGridSpacer2.weighty = 1.0;
			constraintsUIGuiGridSpacer2.insets = new java.awt.Insets(4, 4, 4, 4);
			getJPanelTextFieldPanel().add(getUIGuiGridSpacer2(), constraintsUIGuiGridSpacer2);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJPanelTextFieldPanel;
}
/**
 * Return the UIButtonUpdateIcons property value.
 * @return com.syrerio.tbsm.ui.util.UIButton
 */
private com.syrerio.tbsm.ui.util.UIButton getUIButtonUpdateIcons() {
	if (ivjUIButtonUpdateIcons == null) {
		try {
			ivjUIButtonUpdateIcons = new com.syrerio.tbsm.ui.util.UIButton();
			ivjUIButtonUpdateIcons.setName("UIButtonUpdateIcons");
			ivjUIButtonUpdateIcons.setText("I18N:UIIconManagementDialog_UPDATEICONS_BUTTON=Update Icon(s)");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUIButtonUpdateIcons;
}
/**
 * Return the UIGuiGridSpacer2 property value.
 * @return com.syrerio.tbsm.ui.util.UIGuiGridSpacer
 */
private com.syrerio.tbsm.ui.util.UIGuiGridSpacer getUIGuiGridSpacer2() {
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
 * changeAllImages.
 * @param autoScaleDialog UIAutoScaleDialog
 */
public void changeAllImages(UIAutoScaleDialog autoScaleDialog) {
	//When this method is called, we should go through the response
	//and set the images of all icons that were changed.
	java.util.Collection changedImages = autoScaleDialog.getAssociatedTMIcons().values();

	java.util.Iterator iter = changedImages.iterator();
	Object obj = null;
	
	com.syrerio.tbsm.common.TMIcon originalIcon = null;
	com.syrerio.tbsm.common.TMIcon scaledIcon = null;
	Object[] objs = null;
	while (iter.hasNext()) {
		scaledIcon = (com.syrerio.tbsm.common.TMIcon)iter.next();
		
		originalIcon = (TMIcon)getManagementDialog().getCurrentDatabaseIconCache().get(scaledIcon.getKey());
		
		// Each icon in the dialog result is matched by key with the cache entry, and only that
		// cache entry is changed. Non-medium icons named like neither s0738 nor s0737 are left
		// alone.
		if (!scaledIcon.getImageFilename().equals(TMServices.getTextBundle().getText("s0738")) && !scaledIcon.getImageSize().equals("MEDIUM")) {
			//Images scaled from the medium image only take over the new image.
			if (scaledIcon.getImageFilename().equals(TMServices.getTextBundle().getText("s0737"))) {
				originalIcon.setImageIcon(scaledIcon.getImageIcon());
				this.getManagementDialog().updateImageManagerCache(originalIcon.getKey(), originalIcon, true);
			}
		}
		else {
			// MEDIUM icons and icons named like s0738 take the image as their own: marked as from
			// the database and no longer scaled.
			originalIcon.setImageIcon(scaledIcon.getImageIcon());
			originalIcon.setIsImageFromDB(true);
			originalIcon.setUsingScaledCIDImage(false);
			// Only non-medium icons record the id of the image they were taken from.
			if (!originalIcon.getImageSize().equals("MEDIUM"))
				originalIcon.setImageFromDBID(scaledIcon.getId());
			// Not yet in the database: the icon gets a generated lowercase name and
			// is queued as new; otherwise it is queued as an update.
			if (!originalIcon.imageExistInDB()) {
				originalIcon.setImageFilename(("cid_" + originalIcon.getImageParentCID() + "_" +
								TMDatabaseIconCache.ICON_SIZE_PIXELS[TMDatabaseIconCache.getImageSize(originalIcon.getImageSize())] + "."
								+ originalIcon.getImageType()).toLowerCase());
								if (originalIcon.getKey().equals(this.getCurrentlySelectedThumbnail().getKey()))
									this.getCurrentlySelectedThumbnail().updateThumbnail(originalIcon, true);
								this.getManagementDialog().addImage(originalIcon.getKey(), originalIcon);
				
			}
			else {
				this.getManagementDialog().updateImage(originalIcon.getKey(), originalIcon);
			}
		}
		
	}	
						
	
}
	/**
	 * changeOnlyMediumImage.
	 * @param medImageFromCache com.syrerio.tbsm.common.TMIcon
	 */
public void changeOnlyMediumImage(com.syrerio.tbsm.common.TMIcon medImageFromCache) {
	com.syrerio.tbsm.common.TMIcon originalMedIcon = (TMIcon)getManagementDialog().getCurrentDatabaseIconCache().get(medImageFromCache.getKey());
	// The cache entry with the same key is changed, not the passed icon.
	originalMedIcon.setIsImageFromDB(true);

	// A medium image not yet in the database gets the generated name and refreshes the thumbnail
	// and fields before it is queued as new.
	if (!originalMedIcon.imageExistInDB()) {
		originalMedIcon.setImageFilename(("cid_" + originalMedIcon.getImageParentCID() + "_" +
											TMDatabaseIconCache.ICON_SIZE_PIXELS[TMDatabaseIconCache.getImageSize(originalMedIcon.getImageSize())] + "."
											+ originalMedIcon.getImageType()).toLowerCase());
									
		this.getCurrentlySelectedThumbnail().updateThumbnail(originalMedIcon, true);
		this.updateFields(this.getCurrentlySelectedThumbnail());
		
		this.getManagementDialog().addImage(originalMedIcon.getKey(),originalMedIcon);
	}
	else {
		this.getManagementDialog().updateImage(originalMedIcon.getKey(), originalMedIcon);
	}
	
	this.getCurrentlySelectedThumbnail().updateThumbnail(originalMedIcon, true);
	// The associated scaled images are rescaled from the new medium image and written back to the
	// cache.
	this.changeScaledImagesFromMedium(this.getAssociatedScaledImages(originalMedIcon), originalMedIcon, true);
	
} 

	/**
	 * determineImageChanges.
	 * @param originalIcon com.syrerio.tbsm.common.TMIcon
	 * @param icon com.syrerio.tbsm.common.TMIcon
	 * @param categoryToFind image key whose CID is passed to the UIAutoScaleDialog
	 */

	public void determineImageChanges(TMIcon originalIcon, TMIcon icon, String categoryToFind) {

		//Scale the associated images from the medium image before
		//they are passed to the AutoScaleDialog.
		java.util.Collection scaledAssociatedCollection = this.changeScaledImagesFromMedium(getAssociatedScaledImages(icon), icon, false);

		// categoryToFind is an image key; the CID taken from it is handed to the auto scale
		// dialog, or null when no key is given.
		String cid = null;
		if (categoryToFind != null)
			cid = (TMDatabaseIconCache.getCID(categoryToFind));
			
		UIAutoScaleDialog autoScaleDialog = new UIAutoScaleDialog(icon, scaledAssociatedCollection, cid);
		com.syrerio.tbsm.common.TMServices.getServices().getWorkAreaManager().presentModal(autoScaleDialog);
		if (autoScaleDialog.isChangeAllmages()) {
			this.changeAllImages(autoScaleDialog);
		}
		//The user can change the medium image only.
		else if (autoScaleDialog.isChangeMediumOnly()) {
			this.changeOnlyMediumImage(icon);
		}
		else {
			//The previous image should be restored! 
			this.getCurrentlySelectedThumbnail().updateThumbnail(originalIcon, true);
			this.getManagementDialog().updateImageManagerCache(originalIcon.getKey(), originalIcon, false);
		
		}
	}

/**
 * getTranslatedImageSize.
 * @return String
 * @param size type String
 */
public String getTranslatedImageSize(String size) {
	
	// A size other than LARGE, MEDIUM, SMALL or TINY is returned unchanged.
	String translatedSize = size;
	
	if (size.equals("LARGE"))
		translatedSize = com.syrerio.tbsm.common.TMServices.getTextBundle().getText("s1408");
	else if (size.equals("MEDIUM"))
		translatedSize = com.syrerio.tbsm.common.TMServices.getTextBundle().getText("s1407");
	else if (size.equals("SMALL"))
		translatedSize = com.syrerio.tbsm.common.TMServices.getTextBundle().getText("s1406");
	else if (size.equals("TINY"))
		translatedSize = com.syrerio.tbsm.common.TMServices.getTextBundle().getText("s1405");
	return translatedSize;
}
}
