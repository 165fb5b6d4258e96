package com.syrerio.tbsm.ui.icons;

import com.syrerio.tbsm.common.TMDatabaseIconCache;
import com.syrerio.tbsm.common.TMIcon;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.ui.util.UIDefaultDisplayColors;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JPanel;

/**
 * This class is used to display a thumbnail-sized image in a panel. 
 * When the
 * user selects the thumbnail, a preview dialog is displayed. This dialog
 * box displays the image in its original image size.
 */
public class UIImageThumbnail extends JPanel implements PropertyChangeListener
{
	private static final String COPYRIGHT =
            "\n\nLicensed Materials - Property of IBM"
            + "\n5724-C51"
            + "\n(C) Copyright by IBM Corp. 2001, 2003.  All rights reserved."
            + "\n\nUS Government Users Restricted Rights - Use, duplication, or"
            + "\ndisclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";
    
    /**
     * Static fields initialize in textual order, so uiImageThumbnailClass is still null here and
     * classForName runs. Its declaration has no initializer, so the value stored here is not
     * reset.
     */
    private static final String CLASS_NAME =
        (UIImageThumbnail.uiImageThumbnailClass == null ?
                (UIImageThumbnail.uiImageThumbnailClass = classForName("com.syrerio.tbsm.ui.icons.UIImageThumbnail")):
                    UIImageThumbnail.uiImageThumbnailClass).getName();

	
	
	// UI variables
	private javax.swing.JLabel ivjJLabelImageIcon = null;
    private javax.swing.JLabel ivjJLabelImageName = null;
	// The icon associated with the image displayed by this component
	private javax.swing.ImageIcon originalImageIcon_ = null;
	
	// The image filename that the image has in the database and the actual 
	// filename if the user picks a file to modify the image in the thumbnail
	private String imageFilename_;
	// The image size
	private String imageSize_;
	// The image ID in the database
	private Integer id_;
	// The category ID for this image (i.e. TMDatabaseIconCache.CATEGORY_ENUMID_BACKGROUNDIMAGE
	// or TMDatabaseIconCache.CATEGORY_ENUMID_RESOURCEIMAGE)
	private int categoryId_ = -1;
	// Stores the bytes of the image selected from a file
	private byte[] imageBytes_ = null;
	private String key_ = null;
	private String cid_ = null;
	
	// Store the default size of this thumbnail
	public static final int BACKGROUND_THUMBNAIL_SIZE_WIDTH = 100;
	public static final int BACKGROUND_THUMBNAIL_SIZE_HEIGHT = 100;
	public static final int RESOURCE_THUMBNAIL_SIZE_WIDTH = 80;
	public static final int RESOURCE_THUMBNAIL_SIZE_HEIGHT = 80;
	public static final int DEFAULT_THUMBNAIL_SIZE_WIDTH = 80;
	public static final int DEFAULT_THUMBNAIL_SIZE_HEIGHT = 80;
	

	// Background color used when an image is selected for use in a
	// diagram or when the image is modified by the user
	private Color backgroundSelectionColor_ = UIDefaultDisplayColors.getSelectionBackgroundColor( 1);
    /**
     * This depends on backgroundSelectionColor_ being declared and initialized above it.
     */
    private Color modifiedThumbnailColor_ = backgroundSelectionColor_.darker();
    // The default background color of the thumbnail for use when the
	// thumbnail is not selected or modified
	private Color defaultBackground_ = null; 
	// Flag used to indicate that this object is selected. It's mainly
	// used for changing the background color to indicate selection 
	private boolean selected_ = false;
	// Set this flag to indicate that a new thumbnail has been assigned to this
	// thumbnail
	private boolean hasChanged_ = false;
	
	// If this is a file preview thumbnail, or a thumbnail used for 
	// displaying an image from the database
	boolean isFilePreviewThumbnail_ = false;

	static Class uiImageThumbnailClass;

    /**
	 * UIImageThumbnail constructor comment.
	 */
	public UIImageThumbnail() {
		super();
		initialize();
	}

	private static void getBuilderData() {
		
	}
	/**
	 * Return the JLabelImageIcon property value.
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getJLabelImageIcon() {
		if (ivjJLabelImageIcon == null) {
			try {
				ivjJLabelImageIcon = new javax.swing.JLabel();
				ivjJLabelImageIcon.setName("JLabelImageIcon");
				ivjJLabelImageIcon.setOpaque(false);
				ivjJLabelImageIcon.setText("");
				// The maximum and preferred sizes exceed the fixed thumbnail sizes, so
				// BorderLayout and the panel bounds decide the real label size.
				ivjJLabelImageIcon.setMaximumSize(new java.awt.Dimension(500, 500));
				ivjJLabelImageIcon.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
				ivjJLabelImageIcon.setPreferredSize(new java.awt.Dimension(200, 200));
				ivjJLabelImageIcon.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
				ivjJLabelImageIcon.setMinimumSize(new java.awt.Dimension(50, 50));
				ivjJLabelImageIcon.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
				ivjJLabelImageIcon.setText("");
				ivjJLabelImageIcon.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
				ivjJLabelImageIcon.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
			} catch (java.lang.Throwable ivjExc) {
				// handleException discards what it receives, so a failure here leaves the label
				// partly configured or null.
				handleException(ivjExc);
			}
		}
		return ivjJLabelImageIcon;
	}
	/**
	 * Called whenever the part throws an exception.
	 * @param exception java.lang.Throwable
	 */
	private void handleException(java.lang.Throwable exception) {

	}
	/**
	 * Initializes the layout, colors and size of the thumbnail
	 */
	private void initialize() {
		try {
			this.setName("UIImageThumbnail");
			this.setOpaque(true);
			this.setBorder(new javax.swing.border.EtchedBorder());
			this.setLayout(new java.awt.BorderLayout());
			this.setBackground(new java.awt.Color(204,204,204));
			// This size is always replaced by the category sizing below.
			this.setSize(171, 126);
			this.add(getJLabelImageIcon(), "Center");
			this.add(getJLabelImageName(), "South");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	    // isFilePreviewThumbnail_ must be set before this runs. Preview thumbnails stay non-opaque
	    // and leave defaultBackground_ null.
	    if (isFilePreviewThumbnail_) {
	        this.setOpaque(false);
	    } else {
	        // This captures the gray set above, so deselecting an unmodified thumbnail restores
	        // it.
	        defaultBackground_ = this.getBackground();
	    }
	    
		if (this.getCategoryId() == TMDatabaseIconCache.CATEGORY_ENUMID_RESOURCEIMAGE) {
			this.setSize(RESOURCE_THUMBNAIL_SIZE_WIDTH, RESOURCE_THUMBNAIL_SIZE_HEIGHT);
			this.setPreferredSize(new Dimension(RESOURCE_THUMBNAIL_SIZE_WIDTH, RESOURCE_THUMBNAIL_SIZE_HEIGHT));
			this.setMaximumSize(new Dimension(RESOURCE_THUMBNAIL_SIZE_WIDTH, RESOURCE_THUMBNAIL_SIZE_HEIGHT));
			this.setMinimumSize(new Dimension(RESOURCE_THUMBNAIL_SIZE_WIDTH, RESOURCE_THUMBNAIL_SIZE_HEIGHT));
		} else if (this.getCategoryId() == TMDatabaseIconCache.CATEGORY_ENUMID_BACKGROUNDIMAGE) {
			this.setSize(BACKGROUND_THUMBNAIL_SIZE_WIDTH, BACKGROUND_THUMBNAIL_SIZE_HEIGHT);
			this.setPreferredSize(new Dimension(BACKGROUND_THUMBNAIL_SIZE_WIDTH, BACKGROUND_THUMBNAIL_SIZE_HEIGHT));
			this.setMaximumSize(new Dimension(BACKGROUND_THUMBNAIL_SIZE_WIDTH, BACKGROUND_THUMBNAIL_SIZE_HEIGHT));
			this.setMinimumSize(new Dimension(BACKGROUND_THUMBNAIL_SIZE_WIDTH, BACKGROUND_THUMBNAIL_SIZE_HEIGHT));
		} else {
			this.setSize(DEFAULT_THUMBNAIL_SIZE_WIDTH, DEFAULT_THUMBNAIL_SIZE_HEIGHT);
			this.setPreferredSize(new Dimension(DEFAULT_THUMBNAIL_SIZE_WIDTH, DEFAULT_THUMBNAIL_SIZE_HEIGHT));
			this.setMaximumSize(new Dimension(DEFAULT_THUMBNAIL_SIZE_WIDTH, DEFAULT_THUMBNAIL_SIZE_HEIGHT));
			this.setMinimumSize(new Dimension(DEFAULT_THUMBNAIL_SIZE_WIDTH, DEFAULT_THUMBNAIL_SIZE_HEIGHT));
		}
	}	
	/**
	 * Starts the application.
	 * @param args an array of command-line arguments
	 */
	public static void main(java.lang.String[] args) {
		try {
			javax.swing.JFrame frame = new javax.swing.JFrame();
			UIImageThumbnail aUIImageThumbnail;
			aUIImageThumbnail = new UIImageThumbnail();
			frame.setContentPane(aUIImageThumbnail);
			frame.setSize(aUIImageThumbnail.getSize());
			frame.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0);
				};
			});
			frame.show();
			// Insets are read after show() so the frame border can be added, letting the content
			// keep the panel size.
			java.awt.Insets insets = frame.getInsets();
			frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
			frame.setVisible(true);
		} catch (Throwable exception) {
			System.err.println("Exception occurred in main() of javax.swing.JPanel");
			exception.printStackTrace(System.out);
		}
	}
	
	/**
	 * Return property isSelected
	 * @return property isSelected
	 */
	public boolean isSelected() {
		return selected_;
	}
 
	/**
     * Bring up the UIImagePreviewDialog
     */
    public void displayPreviewDialog() {
        // No dialog is shown until an original icon has been set.
        if (this.getOriginalImageIcon() != null) {
            UIImagePreviewDialog preview = new UIImagePreviewDialog(this.getOriginalImageIcon(), this.getImageFilename());
            TMServices.getServices().getWorkAreaManager().presentModal(preview);
        }
    }
	
	/**
	 * Add listeners to all appropriate UI components
	 *
	 */
	public void initListeners() {
	    getJLabelImageIcon().addMouseListener( new MouseAdapter() {
	        public void mousePressed(java.awt.event.MouseEvent mouseEvent) {
	            // The preview dialog opens before the thumbnail is marked selected. Preview
	            // thumbnails are never selected, so their null default background is never
	            // applied.
	            displayPreviewDialog();
	            if (isFilePreviewThumbnail_ == false) {
	                // Set an image thumbnail to selected when clicked
	                setSelected(true);
	            }
	        }
	    });
	}
	
	/**
	 * Return property originalImageIcon
	 * @return property originalImageIcon
	 */
	public javax.swing.ImageIcon getOriginalImageIcon() {
		return originalImageIcon_;
	}
	
	/**
	 * Used for when a filepreview thumbnail needs to alert this object that
	 * a new filename has been selected in a JFileChooser JTextField.
	 * 
	 * @param event the property change event
	 */
	
	public void propertyChange(PropertyChangeEvent event) {
	    
	    if (event.getPropertyName().equals("SelectedFileChangedProperty") == true) {
	        
	        if (event.getNewValue() != null) {
	            
	            // The chooser sends a File as the new value for this property.
	            File imgFile = (File)event.getNewValue();
	            byte[] imageBytes = testImageBytes(imgFile);
				// If the file cannot be opened, the previous image, bytes and name stay as they
				// were.
				if (imageBytes != null) {
	                ImageIcon imageIcon = new ImageIcon(imageBytes);
	                // Cache the originally selected image
	                setOriginalImageIcon(imageIcon);
	                setImageBytes(imageBytes);
					setImageFilename(imgFile.getName());
	                // The stored size text derives from the larger side, rounded through
	                // ICON_SIZE_PIXELS.
	                setImageSize(TMDatabaseIconCache.calculateSize(calculatePixelSize()));
	
					// The label is laid out before its width and height are read for scaling.
					getJLabelImageIcon().invalidate();
					getJLabelImageIcon().validate();
				    
					
					getJLabelImageIcon().setIcon(scaleIcon(getJLabelImageIcon().getWidth(), getJLabelImageIcon().getHeight(), imageIcon));
	
					
					repaint();
	
				}
	        } else {
	            
	            // No file is selected any more
	            getJLabelImageIcon().setIcon(null);
	            getJLabelImageIcon().setText("Image not compatible");
	            
	            
	        }
	        
	        
	    }
	       
         
	    
	}
	
	/**
	 * Set property originalImageIcon_
	 * @param originalImageIcon property originalImageIcon_
	 */
	public void setOriginalImageIcon(javax.swing.ImageIcon originalImageIcon) {
		originalImageIcon_ = originalImageIcon;
		getJLabelImageIcon().setIcon(originalImageIcon_);
	}
	
	/**
	 * Set property isSelected
	 */
	public void setSelected(boolean newSelected) {
		// Selection color takes priority. On deselect, a modified thumbnail returns to the
		// modified color rather than the default.
		selected_ = newSelected;
		if (selected_ == true) {
			this.setBackground(backgroundSelectionColor_);
		} else if ((selected_ == false) && (hasChanged_ == false)){
			// defaultBackground_ is null for file preview thumbnails.
			this.setBackground(defaultBackground_);
		} else if ((selected_ == false) && (hasChanged_ == true)){
			this.setBackground(modifiedThumbnailColor_);
		}
	}
	
	/**
	 * UIImageThumbnail constructor comment.
	 */
	public UIImageThumbnail(TMIcon icon, boolean isResourceIcon) {
		// Throws NullPointerException if the icon's category id is null. When the icon has no
		// image, the delegated constructor builds nothing.
		this(icon.getImageIcon(), icon.getId(), icon.getImageCategoryId().intValue(), icon.getImageFilename(), isResourceIcon);
		
		setImageSize(icon.getImageSize());
		
		setKey(icon.getKey());
		
		if (icon.isUsingScaledCIDImage() == true){
			// Label an image that uses a scaled CID image with the generic CID image name
					setImageFilename(TMServices.getTextBundle().getText("s0737"));
			if (isResourceIcon == true) {
				setDisplayFilename(true);
			}
		}
	}
	
	/**
	 * Convert the file into a byte array. Used when the user updates the image
	 * for data entry. Returns null if the file cannot be opened or fully read.
	 * 
	 * @param file the file to convert into a byte array
	 * 
	 * @return the file as a byte array
	 * 
	 */
	
	
	public byte [] testImageBytes(File file) {
	    byte [] imageBytes = null;
	    
		try {
			java.io.FileInputStream in = new java.io.FileInputStream(file);
			try {
			
			Long iLen = new Long(file.length());
			// A file length above Integer.MAX_VALUE makes this throw NumberFormatException, which
			// the catches below do not handle.
			int newLen = new Integer(iLen.toString()).intValue();
			imageBytes = new byte[newLen];
			
			new java.io.DataInputStream(in).readFully(imageBytes);
			} finally {
				in.close();
			}
		} catch (FileNotFoundException e) {
			// Don't change the image bytes because the file could not be opened
		} catch (IOException e) {
			imageBytes = null;
		}

		// Null when the file could not be opened or fully read.
		return imageBytes;
	}
	
	/**
	 * Scales an image by width and height, shrinking both sides by the same number
	 * of pixels until the larger side fits. If the initial icon image fits within 
	 * the bounds of the thumbnail, then the initial icon is returned. 
	 * 
	 * @param boundsWidth The width of the bounding box to scale the image the, in pixels
	 * @param boundsHeight The height of the bounding box to scale the image the, in pixels
	 * @param icon The initial image passed in. 
	 */
	
	public static javax.swing.ImageIcon scaleIcon(int boundsWidth, int boundsHeight, javax.swing.ImageIcon icon){
		javax.swing.ImageIcon imageIcon = icon;

		// A null icon or a non-positive bound returns the given icon unchanged.
		if ((icon != null) && (boundsWidth > 0) && (boundsHeight > 0)) {
			if ((icon.getIconHeight() > boundsHeight) || (icon.getIconWidth() > boundsWidth)) {
				int iconWidth = icon.getIconWidth();
				int iconHeight = icon.getIconHeight();
				
				// Both sides shrink by the same number of pixels until the longer side fits, so
				// the aspect ratio is not kept. For example, 120x90 in 100x100 becomes 100x70.
				// Equal sides take the width branch. Only the longer side is checked against its
				// bound.
				if (icon.getIconHeight() > icon.getIconWidth()){
					int height = icon.getIconHeight();
					while (height > boundsHeight){
						// Reduce by 1 pixel if there is a difference, otherwise just keep it at the same value
						iconHeight = (height > boundsHeight? iconHeight-1:iconHeight);
						// Shrink the width by the same amount
						iconWidth = (height > boundsHeight? iconWidth-1:iconWidth);
						height--;
					}
				} else {
					int width = icon.getIconWidth();
					while (width > boundsWidth){
						// Reduce by 1 pixel if there is a difference, otherwise just keep it at the same value
						iconHeight = (width > boundsWidth? iconHeight-1:iconHeight);
						// Shrink the width by the same amount
						iconWidth = (width > boundsWidth? iconWidth-1:iconWidth);
						width--;
					}
				}
				// When the equal shrink leaves no width or height, scale both sides by one ratio
				if ((iconWidth < 1) || (iconHeight < 1)) {
					double ratio = Math.min((double) boundsWidth/icon.getIconWidth(), (double) boundsHeight/icon.getIconHeight());
					iconWidth = Math.max(1, (int) (icon.getIconWidth()*ratio));
					iconHeight = Math.max(1, (int) (icon.getIconHeight()*ratio));
				}
				java.awt.Image outputImage = icon.getImage();
				outputImage = outputImage.getScaledInstance(iconWidth, iconHeight, java.awt.Image.SCALE_FAST);
				imageIcon = new javax.swing.ImageIcon(outputImage);
			}
		}	
				
		// If the image is the correct size OR the icon was null, pass it onto the object
		return imageIcon;
		
	}
	
	/**
	 * UIImageThumbnail constructor comment.
	 * @param icon imageicon to initially create the visual thumbnail
	 * @param id id of current thumbnail
	 * @param categoryId image category id
	 * @param imageFilename filename of current thumbnail
	 */
	public UIImageThumbnail(javax.swing.ImageIcon icon, Integer id, int categoryId, String imageFilename, boolean isResourceIcon) {
		// With a null icon, no layout, labels, id, category or filename are set.
		if (icon != null) {
			 
 			this.setLayout(new BorderLayout());
			initialize();
			 
			setOriginalImageIcon(icon);
			setId(id);
			setCategoryId(categoryId);
			setImageFilename(imageFilename);
			
			// Shrink the image to fit within the thumbnail governing it. If the image
			// is smaller than the thumbnail, it is displayed at its own size
			javax.swing.ImageIcon finalIcon = null;

			// initialize() runs a second time because its sizing branch reads categoryId_, which
			// was still -1 during the first call and gave the default size. Set the category
			// before this call.
			initialize();
			
			// Shrink the original image if it needs to be scaled to 
			// fit within the thumbnail
			if ((icon.getIconWidth() > getJLabelImageIcon().getWidth()) || (icon.getIconHeight() > getJLabelImageIcon().getHeight())) {
				// The test is against the label size, but scaling uses the panel bounds, so an
				// icon that fits the panel yet not the label still goes through scaleIcon.
				finalIcon = scaleIcon(this.getWidth(), this.getHeight(), icon);
			} 
			
			// Replace the image icon within the image thumbnail
			getJLabelImageIcon().invalidate();
			if (finalIcon != null) {
				getJLabelImageIcon().setIcon(finalIcon);
			} else {
				getJLabelImageIcon().setIcon(icon);
			}
			getJLabelImageIcon().validate();
			getJLabelImageIcon().repaint();
			 
			// Contains the image filename
			if (isResourceIcon == true) {
				setDisplayFilename(true);
			} 

		}
	}
	
	/**
	 * Return the pixel size for the image by taking the height or the width
	 * of the image, determining which one was larger and converting it into
	 * one of the sizes in TMDatabaseIconCache.ICON_SIZE_PIXELS
	 */
	
	public int calculatePixelSize() {
		int iconHeight = this.getOriginalImageIcon().getIconHeight();
		int iconWidth = this.getOriginalImageIcon().getIconWidth();

		int initHeight = TMDatabaseIconCache.ICON_SIZE_PIXELS[3];
		int initWidth = TMDatabaseIconCache.ICON_SIZE_PIXELS[3];

		int imgSize = 0;
		
		// Find the result for the height and the width
		
		for (int i = 0; i < TMDatabaseIconCache.ICON_SIZE_PIXELS.length; i++){
			// Each side keeps the last entry in ICON_SIZE_PIXELS that is not smaller than it, so
			// the result depends on the array order. A side that no entry covers keeps entry [3].
			// The array must have at least four entries, and an original icon must be set.
			initHeight = (iconHeight <= TMDatabaseIconCache.ICON_SIZE_PIXELS[i]? TMDatabaseIconCache.ICON_SIZE_PIXELS[i]:initHeight); 
			initWidth = (iconWidth <= TMDatabaseIconCache.ICON_SIZE_PIXELS[i]? TMDatabaseIconCache.ICON_SIZE_PIXELS[i]:initWidth); 
		}
		
		// Compare the initial height and the width, and determine
		// which value is larger
		
		imgSize = (initHeight > initWidth? initHeight:imgSize);
		// When the sides are equal, this takes the width.
		imgSize = (initHeight <= initWidth? initWidth:imgSize);

		return imgSize;
	}
	
	/**
	 * Return category ID
	 * @return categoryId_ 
	 */
	public int getCategoryId() {
		return categoryId_;
	}
	/**
	 * Return id
	 * @return id_
	 */
	public Integer getId() {
		return id_;
	}
	
	/**
	 * Return the image bytes
	 */ 
	public byte [] getImageBytes() {
		return imageBytes_;
	}
	
	/**
	 * Return the image filename
	 * @return imageFilename_
	 */
	public String getImageFilename() {
		return imageFilename_;
	}
	/**
	 * Return property imageSize
	 * @return property imageSize_
	 */
	public String getImageSize() {
		return imageSize_;
	}

	/**
	 * Set the image category ID
	 * @param newCategoryId
	 */
	public void setCategoryId(int newCategoryId) {
		categoryId_ = newCategoryId;
	}
	/**
	 * Set id for the image in the database
	 * @param newId
	 */
	public void setId(Integer newId) {
		id_ = newId;
	}
	
	public void setImageBytes(byte [] newImageBytes) {
		imageBytes_ = newImageBytes;
	}
	/**
	 * Set the image filename.
	 * @param imageFilename 
	 */
	public void setImageFilename(String imageFilename) {
		imageFilename_ = imageFilename;
	}
	/**
	 * Set property imageSize
	 * @param newImageSize
	 */
	public void setImageSize(String newImageSize) {
		imageSize_ = newImageSize;
	}
	/**
	 * Return the JLabelImageName property value.
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getJLabelImageName() {
		if (ivjJLabelImageName == null) {
			try {
				ivjJLabelImageName = new javax.swing.JLabel();
				ivjJLabelImageName.setName("JLabelImageName");
				ivjJLabelImageName.setText("");
				ivjJLabelImageName.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabelImageName;
	}
	
	/**
	 * Reset the class variables to the values in TMIcon and update the image thumbnail.
	 */
	
	public void updateThumbnail(TMIcon icon, boolean isResourceIcon) {
	    
	    // Unlike the constructor, this does not rerun initialize(), so a changed category does not
	    // resize the thumbnail.
	    javax.swing.ImageIcon imageIcon = icon.getImageIcon();
        
        
	    // A null image leaves the thumbnail unchanged.
	    if (imageIcon != null) {

			// An auto-unboxed Integer, so a null category id throws here.
			int categoryId = icon.getImageCategoryId();
			String imageFilename = icon.getImageFilename();

	        // Cache the originally selected image
	        setOriginalImageIcon(imageIcon);
			setId(icon.getId());
			setCategoryId(categoryId);
			setImageFilename(imageFilename);
			
			// Shrink the image to fit within the thumbnail governing it. If the image
			// is smaller than the thumbnail, it is displayed at its own size
			javax.swing.ImageIcon finalIcon = null;
			
			// Shrink the original image if it needs to be scaled to 
			// fit within the thumbnail
			if ((imageIcon.getIconWidth() > getJLabelImageIcon().getWidth()) || (imageIcon.getIconHeight() > getJLabelImageIcon().getHeight())) {
				// Scaling uses the panel bounds, as in the constructor.
				finalIcon = scaleIcon(this.getWidth(), this.getHeight(), imageIcon);
			} 
			
			// Replace the image icon within the image thumbnail
			getJLabelImageIcon().invalidate();
			if (finalIcon != null) {
				getJLabelImageIcon().setIcon(finalIcon);
			} else {
				getJLabelImageIcon().setIcon(imageIcon);
			}
			getJLabelImageIcon().validate();
			getJLabelImageIcon().repaint();
			 
			// Contains the image filename
			if (isResourceIcon == true) {
				setDisplayFilename(true);
			} 

	    }
	    
	    
	}
	/**
	 * UIImageThumbnail constructor comment.
	 */
	public UIImageThumbnail(JFileChooser chooser, int _thisCategoryId) {
		// The flag and the category must be set before initialize(), which reads both.
		isFilePreviewThumbnail_ = true;
		this.setLayout(new BorderLayout());
		this.setCategoryId(_thisCategoryId);
		initialize();
		// This thumbnail now receives every property change from the chooser. Only the
		// selected-file property is acted on.
		chooser.addPropertyChangeListener(this);
		initListeners();

	}
	
	/**
	 * Get the key for this thumbnail
	 * @return the key
	 */
	
	public String getKey() {
		return key_;
	}
	
	/**
	 * Set the manage icon key for this thumbnail
	 * @param key
	 */
	
	public void setKey(String key) {
		key_ = key;
	}


	/**
	 * Scale an image to be displayed in the preview dialog box.
	 * Don't change the height and width if the icon is 
	 * properly sized.. 
	 * 
	 * @param Maximum preview width
	 * @param Maximum preview height 
	 * @param javax.swing.ImageIcon icon for this image
	 * 
	 * @return the new image icon
	 */
	
	public static javax.swing.ImageIcon scalePreviewIcon(int boundsWidth, int boundsHeight, javax.swing.ImageIcon icon){
		javax.swing.ImageIcon imageIcon = icon;

		if ((icon != null) && (boundsWidth > 0) && (boundsHeight > 0)) {
			if ((icon.getIconHeight() > boundsHeight) || (icon.getIconWidth() > boundsWidth)) {
				// The factor is the smaller ratio of bound to side, so the image keeps its shape
				// and fits the bounds. For example, 800x400 in 600x600 gives 0.75, so 600x300.
				double factor = Math.min((double) boundsWidth/icon.getIconWidth(), (double) boundsHeight/icon.getIconHeight());
				
				int iconWidth = (int) Math.floor(icon.getIconWidth()*factor);
				int iconHeight = (int) Math.floor(icon.getIconHeight()*factor);
				
				java.awt.Image outputImage = icon.getImage();
				outputImage = outputImage.getScaledInstance(iconWidth, iconHeight, java.awt.Image.SCALE_FAST);
				imageIcon = new javax.swing.ImageIcon(outputImage);
			}
		}	
				
		// If the image is the correct size OR the icon was null, pass it onto the object
		return imageIcon;
		
	}
	/**
	 * Turn on the boolean hasChanged. This boolean is used to store
	 * the state of a thumbnail which has been modified from the original
	 * TMIcon image.
	 */
	 
	public void setChangedValue(boolean newValue) {
		// This is one-way: false is ignored, and once set, hasChanged_ is never cleared here. It
		// applies the modified color even while the thumbnail is selected.
		if (newValue == true){
			if (hasChanged_ == false){
				hasChanged_ = true;
				setBackground(modifiedThumbnailColor_);				
			}
		}
	}
	
	/**
	 * Display or hide the image filename on the thumbnail
	 */
	
	public void setDisplayFilename(boolean flag) {
		if (flag == true) {
			// Shows the filename held at the time of the call. A later setImageFilename does not
			// update the label.
			getJLabelImageName().setText(this.getImageFilename());
		} else {
			getJLabelImageName().setText("");
		}
	}
	static Class classForName(String className)
    {
        try
        {
            // A ClassNotFoundException becomes an Error because this is called from a static field
            // initializer, which cannot throw checked exceptions.
            return Class.forName(className);
        }
        catch (ClassNotFoundException exc)
        {
            throw new NoClassDefFoundError(exc.getMessage());
        }
    }
	
}
