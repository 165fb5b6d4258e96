/*
 * Shows a panel that previews scaled versions of a medium icon image and records whether the user
 * chose to save all scaled images, save only the medium image, or cancel. The public constructor
 * stores the medium icon, the associated scaled icons and a derived-image CID, and then initialize
 * lays out a message label above a row of four thumbnails. When a medium icon is present,
 * initialize fills the thumbnails in two passes: createPreviewScaledImages scales the medium image
 * into each LARGE, SMALL and TINY icon, and then findImagesAssociatedWithNewImage loads database
 * icons for the CID, rekeys them and shows them instead. Every previewed icon is gathered in the
 * map from getAssociatedTMIcons, keyed by its key. Each of the three buttons may set a choice flag
 * and then closes the panel through the work area manager, so the caller reads isChangeAllmages
 * and isChangeMediumOnly after the close.
 */
package com.syrerio.tbsm.ui.icons;

import com.syrerio.pfdk.uil.util.UilWrappingLabel;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMDatabaseIconCache;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMIcon;
import com.syrerio.tbsm.common.TMIsLoggable;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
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

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Panel that previews the scaled images derived from a new medium image and
 * lets the user choose whether to save all scaled images or the medium image only.
 */

public class UIAutoScaleDialog extends JPanel implements MessageConstants, TMConstants, IPsUIContext
{
	private static final String COPYRIGHT =
		"\n\nLicensed Materials - Property of Example Vendor\n" +
		"5724-C51\n" +
		"(C) Copyright by Example Vendor 2001, 2003.  All rights reserved.\n\n" +
		"US Government Users Restricted Rights - Use, duplication, or\n" +
		"disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

	/**
	 * Class name used as the class argument of trace entry and exit calls and as the suffix of the
	 * help id.
	 */
	private final static String CLASS_NAME = UIAutoScaleDialog.class.getName();



/* Builder Class Members - Do Not Modify */
private UIButton ivjUIButtonAutoScale = null;
/**
 * Each builder component stays null until its getter first runs, so code should reach it through
 * the getter rather than the field.
 */
private UIButton ivjUIButtonChangeMediumOnly = null;
private UIButton ivjUIButtonCancel = null;
private JPanel ivjJPanelThumbnailPanel = null;
private UIButtonPanel ivjUIButtonPanel1 = null;
private UilWrappingLabel ivjUilWrappingLabelMessage = null;
private UIImageThumbnail ivjUIImageThumbnailLarge = null;
private UIImageThumbnail ivjUIImageThumbnailMedium = null;
private UIImageThumbnail ivjUIImageThumbnailSmall = null;
private UIImageThumbnail ivjUIImageThumbnailTiny = null;
/* End Builder Members */

private TMIcon mediumTMIcon_ = null;

/**
 * Only the auto-scale button sets this to true, and nothing resets it; if it and changeMediumOnly_
 * are both false after closing, the user pressed Cancel.
 */
private boolean autoScaleImages_ = false;
private boolean changeMediumOnly_ = false;
/**
 * Passed to getResourceTypeDatabaseIcons; when it is null the database pass in
 * findImagesAssociatedWithNewImage is skipped.
 */
private String derivedImageCID_ = null;
/**
 * Maps icon key to TMIcon for every icon previewed, including the medium one; a later put with the
 * same key replaces the earlier icon.
 */
private HashMap associatedTMIcons_ = null;
/**
 * Icons supplied by the caller; createPreviewScaledImages calls setImageIcon and
 * setUsingScaledCIDImage on these same objects.
 */
private Collection associatedScaledImages_ = null;

/**
 * Created once by getHelpContribution and then reused.
 */
private PsHelpContribution helpContribution_ = null;
/**
 * Created by getUIButtonPanel; initialize does not add it to this panel, so it is placed only
 * where a caller puts it.
 */
private UIButtonPanel ivjUIButtonPanel = null;


/**
 * Leaves the medium icon, scaled images and CID null, so initialize skips the preview block and
 * shows only the message and empty thumbnails; main uses this constructor.
 */
protected UIAutoScaleDialog()
{
    super();
	initialize();
}

public Collection getAssociatedScaledImages()
{
   return associatedScaledImages_;
}
public HashMap getAssociatedTMIcons()
{
	// Created on first access, so callers always get a map, even when no icon was previewed.
	if (associatedTMIcons_ == null)
		associatedTMIcons_ = new HashMap();
	return associatedTMIcons_;
}
private static void getBuilderData()
{
}
public JButton getDefaultButton()
{
	return null;
}
public String getDerivedImageCID()
{
   return derivedImageCID_;
}
public JComponent getFirstFocusableComponent()
{
	return null;
}
public PsHelpContribution getHelpContribution()
{
	if (helpContribution_ == null) {
		// The help id is cached after the first call, for example
		// "tbs_dlg_com.syrerio.tbsm.ui.icons.UIAutoScaleDialog".
		helpContribution_ = new PsHelpContribution("tbs_dlg_"+CLASS_NAME);
	}
	return helpContribution_;
}
public PsInfoContribution getInfoContribution()
{
	return null;
}
public JComponent getJComponent()
{
   return this;
}
/**
 * Return the JPanelThumbnailPanel property value.
 * @return JPanel
 */
private JPanel getJPanelThumbnailPanel() {
	// Built once; the nested getJPanelThumbnailPanel calls return the field that was just
	// assigned, so they do not recurse, and FlowLayout shows the thumbnails left to right as
	// large, medium, small, tiny.
	if (ivjJPanelThumbnailPanel == null) {
		try {
			ivjJPanelThumbnailPanel = new javax.swing.JPanel();
			ivjJPanelThumbnailPanel.setName("JPanelThumbnailPanel");
			ivjJPanelThumbnailPanel.setLayout(new java.awt.FlowLayout());
			getJPanelThumbnailPanel().add(getUIImageThumbnailLarge(), getUIImageThumbnailLarge().getName());
			getJPanelThumbnailPanel().add(getUIImageThumbnailMedium(), getUIImageThumbnailMedium().getName());
			getJPanelThumbnailPanel().add(getUIImageThumbnailSmall(), getUIImageThumbnailSmall().getName());
			getJPanelThumbnailPanel().add(getUIImageThumbnailTiny(), getUIImageThumbnailTiny().getName());
		} catch (java.lang.Throwable ivjExc) {
			// handleException has no body, so after a failure the getter still returns whatever
			// was built.
			handleException(ivjExc);
		}
	}
	return ivjJPanelThumbnailPanel;
}
public TMIcon getMediumTMIcon()
{
   return mediumTMIcon_;
}
public PsMenuContribution getMenuContribution()
{
   return null;
}
public PsStatusContribution getStatusContribution()
{
   return null;
}
public PsTaskButtonContribution getTaskButtonContribution()
{
   return null;
}
public PsTitleContribution getTitleContribution()
{
    // Builds a new contribution on every call from text-bundle key "s0745"; getIdentifier returns
    // its text.
    return new PsTitleContribution(TMServices.getTextBundle().getText("s0745"));
}
public PsToolbarContribution getToolbarContribution()
{
   return null;
}
/**
 * Return the UIButtonAutoScale property value.
 * @return UIButton
 */
private UIButton getUIButtonAutoScale() {
	// Created on first call and reused, so initListeners and getUIButtonPanel attach their
	// listener and layout to the same instance.
	if (ivjUIButtonAutoScale == null) {
		try {
			ivjUIButtonAutoScale = new com.syrerio.tbsm.ui.util.UIButton();
			ivjUIButtonAutoScale.setName("UIButtonAutoScale");
			ivjUIButtonAutoScale.setText("I18N:UIAutoScaleDialog_AUTOSIZE_BUTTON_TEXT=Change and save scaled images");
			ivjUIButtonAutoScale.setBounds(140, 12, 89, 25);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUIButtonAutoScale;
}
/**
 * Return the UIButtonChangeMediumOnly property value.
 * @return UIButton
 */
private UIButton getUIButtonChangeMediumOnly() {
	if (ivjUIButtonChangeMediumOnly == null) {
		try {
			ivjUIButtonChangeMediumOnly = new com.syrerio.tbsm.ui.util.UIButton();
			ivjUIButtonChangeMediumOnly.setName("UIButtonChangeMediumOnly");
			ivjUIButtonChangeMediumOnly.setText("I18N:UIAutoScaleDialog_CHANGEMEDIUMONLY_BUTTON_TEXT=Change and save medium image only");
			ivjUIButtonChangeMediumOnly.setBounds(319, 33, 89, 25);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUIButtonChangeMediumOnly;
}
/**
 * Return the UIImageThumbnailLarge property value.
 * @return UIImageThumbnail
 */
private UIImageThumbnail getUIImageThumbnailLarge() {
	// Each thumbnail getter follows the same create-once pattern, and a thumbnail stays empty
	// until updateThumbnail is called from initialize or one of the two preview methods.
	if (ivjUIImageThumbnailLarge == null) {
		try {
			ivjUIImageThumbnailLarge = new UIImageThumbnail();
			ivjUIImageThumbnailLarge.setName("UIImageThumbnailLarge");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUIImageThumbnailLarge;
}
/**
 * Return the UIImageThumbnailMedium property value.
 * @return UIImageThumbnail
 */
private UIImageThumbnail getUIImageThumbnailMedium() {
	if (ivjUIImageThumbnailMedium == null) {
		try {
			ivjUIImageThumbnailMedium = new UIImageThumbnail();
			ivjUIImageThumbnailMedium.setName("UIImageThumbnailMedium");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUIImageThumbnailMedium;
}
/**
 * Return the UIImageThumbnailSmall property value.
 * @return UIImageThumbnail
 */
private UIImageThumbnail getUIImageThumbnailSmall() {
	if (ivjUIImageThumbnailSmall == null) {
		try {
			ivjUIImageThumbnailSmall = new UIImageThumbnail();
			ivjUIImageThumbnailSmall.setName("UIImageThumbnailSmall");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUIImageThumbnailSmall;
}
/**
 * Return the UIImageThumbnailTiny property value.
 * @return UIImageThumbnail
 */
private UIImageThumbnail getUIImageThumbnailTiny() {
	if (ivjUIImageThumbnailTiny == null) {
		try {
			ivjUIImageThumbnailTiny = new UIImageThumbnail();
			ivjUIImageThumbnailTiny.setName("UIImageThumbnailTiny");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUIImageThumbnailTiny;
}
/**
 * Return the UilWrappingLabelMessage property value.
 * @return UilWrappingLabel
 */
private UilWrappingLabel getUilWrappingLabelMessage() {
	// Text is set by initialize after the preview steps.
	if (ivjUilWrappingLabelMessage == null) {
		try {
			ivjUilWrappingLabelMessage = new com.syrerio.pfdk.uil.util.UilWrappingLabel();
			ivjUilWrappingLabelMessage.setName("UilWrappingLabelMessage");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUilWrappingLabelMessage;
}
/**
 * Called whenever the part throws an exception.
 * @param exception java.lang.Throwable
 */
private void handleException(java.lang.Throwable exception) {
}
/**
 * Initializes the panel.
 * Called from the constructors.
 */
private void initialize() {
	try {
		// Layout runs first so the label and thumbnails exist before the preview block fills them.
		setName("UIAutoScaleDialog");
		setLayout(new java.awt.GridBagLayout());
		setSize(616, 262);
		java.awt.GridBagConstraints constraintsUilWrappingLabelMessage = new java.awt.GridBagConstraints();
		constraintsUilWrappingLabelMessage.gridx = 0; constraintsUilWrappingLabelMessage.gridy = 0;
		constraintsUilWrappingLabelMessage.fill = java.awt.GridBagConstraints.BOTH;
		// The label takes all spare width and height; the thumbnail row has no weights, so it
		// keeps its preferred height under the label.
		constraintsUilWrappingLabelMessage.weightx = 1.0;
		constraintsUilWrappingLabelMessage.weighty = 1.0;
		constraintsUilWrappingLabelMessage.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getUilWrappingLabelMessage(), constraintsUilWrappingLabelMessage);

		java.awt.GridBagConstraints constraintsJPanelThumbnailPanel = new java.awt.GridBagConstraints();
		constraintsJPanelThumbnailPanel.gridx = 0; constraintsJPanelThumbnailPanel.gridy = 1;
		constraintsJPanelThumbnailPanel.fill = java.awt.GridBagConstraints.BOTH;
		constraintsJPanelThumbnailPanel.insets = new java.awt.Insets(4, 4, 4, 4);
		// Thumbnail row goes in grid row 1, below the message in row 0.
		add(getJPanelThumbnailPanel(), constraintsJPanelThumbnailPanel);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	// Show the medium image and previews of the associated scaled images
	if (getMediumTMIcon() != null) {
	getMediumTMIcon().getKey();
	// Everything in this block dereferences the medium icon, so it runs only when the medium icon
	// is set.
	getUIImageThumbnailMedium().updateThumbnail(getMediumTMIcon(), false);
	// The medium icon is put first, so a scaled or database icon with the same key would later
	// replace it.
	getAssociatedTMIcons().put(getMediumTMIcon().getKey(), getMediumTMIcon());
	// Order matters: the scaled previews are drawn first and findImagesAssociatedWithNewImage then
	// updates the same thumbnails when database icons are found, so its icons are the ones left on
	// screen.
	createPreviewScaledImages();
	findImagesAssociatedWithNewImage();
	}
	// Message comes from text-bundle key "GTMJC6210I" and is set whether or not a medium icon
	// exists.
	String message = TMServices.getTextBundle().getText("GTMJC6210I");
	getUilWrappingLabelMessage().setText(message);


	// Each call adds one more listener per button; initialize calls it once, after the components
	// above are built.
	initListeners();
}
public void initListeners()
{
	// The flag is set before close, so it is already true when the caller reacts to the closed
	// panel.
	getUIButtonAutoScale().addActionListener(new ActionListener()
	{
		public void  actionPerformed(ActionEvent theEvent)
		{
			setChangeAllImages(true);
            TMServices.getServices().getWorkAreaManager().close(UIAutoScaleDialog.this);
		}
	});


	getUIButtonChangeMediumOnly().addActionListener(new ActionListener()
	{
		public void  actionPerformed(ActionEvent theEvent)
		{
			// Sets the medium-only flag before closing, in the same way as the auto-scale button.
			setChangeMediumOnly(true);
            TMServices.getServices().getWorkAreaManager().close(UIAutoScaleDialog.this);
		}
	});

	// Cancel closes without setting either flag, leaving both false.
	getUIButtonCancel().addActionListener(new ActionListener()
	{
		public void  actionPerformed(ActionEvent theEvent)
		{
            TMServices.getServices().getWorkAreaManager().close(UIAutoScaleDialog.this);
		}
	});
}
public boolean isChangeMediumOnly()
{
   return changeMediumOnly_;
}
public boolean isSelfScrolling()
{
   return false;
}
/**
 * main entrypoint - starts the part when it is run as an application
 * @param args java.lang.String[]
 */
public static void main(java.lang.String[] args) {
	try {
		// Runs the panel alone in a frame through the no-argument constructor, so it shows no
		// preview.
		javax.swing.JFrame frame = new javax.swing.JFrame();
		UIAutoScaleDialog aUIAutoScaleDialog;
		aUIAutoScaleDialog = new UIAutoScaleDialog();
		frame.setContentPane(aUIAutoScaleDialog);
		frame.setSize(aUIAutoScaleDialog.getSize());
		frame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				// Closing the frame ends the JVM.
				System.exit(0);
			};
		});
		frame.show();
		java.awt.Insets insets = frame.getInsets();
		// After show the frame insets are known, and growing by them makes the content area match
		// the panel's 616 by 262 size instead of the whole frame.
		frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
		frame.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of javax.swing.JPanel");
		exception.printStackTrace(System.out);
	}
}
public void notifyClosed()
{
}
/**
 * Has no body, so it never throws PsCloseVetoException and no close is vetoed.
 */
public void notifyClosing() throws PsCloseVetoException
{
}
public void setAssociatedScaledImages(Collection associatedScaledImages)
{
   associatedScaledImages_ = associatedScaledImages;
}
public void setChangeMediumOnly(boolean changeMediumOnly)
{
   changeMediumOnly_ = changeMediumOnly;
}
public void setDerivedImageCID(String derivedImageCID)
{
   derivedImageCID_ = derivedImageCID;
}
public void setMediumTMIcon(TMIcon mediumIcon)
{
   mediumTMIcon_ = mediumIcon;
}
public UIAutoScaleDialog(TMIcon mediumIcon, Collection associatedScaledImages, String derivedImageCID)
{
   // The fields are set before initialize because initialize reads the medium icon, the scaled
   // images and the CID; with the call order reversed, the preview block would see a null medium
   // icon and be skipped.
   setMediumTMIcon(mediumIcon);
   setDerivedImageCID(derivedImageCID);
   setAssociatedScaledImages(associatedScaledImages);
   initialize();
}
public void createPreviewScaledImages()
{
      if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_ENTRY))
         Loggers.Trace.entry(TMConstants.RAS_ENTRY, CLASS_NAME, "createdPreviewScaledImages");
      // A null or empty collection skips all scaling and leaves the large, small and tiny
      // thumbnails empty.
      if (getAssociatedScaledImages() != null && getAssociatedScaledImages().size() > 0)
      {
         Iterator imagesIt = getAssociatedScaledImages().iterator();
         while (imagesIt.hasNext())
         {
            // Each element must be a TMIcon; an icon whose size is none of LARGE, SMALL or TINY is
            // left unchanged and is not put in the map. The medium icon must have an image icon
            // whenever scaled images are present.
            TMIcon scaledIcon = (TMIcon)imagesIt.next();
            if (scaledIcon.getImageSize().equals("LARGE"))
            {
               // LARGE passes 3 to scaleImage, SMALL passes 1 and TINY passes 0, each scaling the
               // medium image.
               scaledIcon.setImageIcon(TMDatabaseIconCache.getInstance().scaleImage(getMediumTMIcon().getImageIcon().getImage(), 3));
               scaledIcon.setUsingScaledCIDImage(true);
               // Put under the icon's current key, which this method does not change.
               getAssociatedTMIcons().put(scaledIcon.getKey(), scaledIcon);
               getUIImageThumbnailLarge().updateThumbnail(scaledIcon, true);
            }
            else if (scaledIcon.getImageSize().equals("SMALL"))
            {
               scaledIcon.setImageIcon(TMDatabaseIconCache.getInstance().scaleImage(getMediumTMIcon().getImageIcon().getImage(), 1));
               scaledIcon.setUsingScaledCIDImage(true);
               getAssociatedTMIcons().put(scaledIcon.getKey(), scaledIcon);
               getUIImageThumbnailSmall().updateThumbnail(scaledIcon, true);
            }
            else if (scaledIcon.getImageSize().equals("TINY"))
            {
               scaledIcon.setImageIcon(TMDatabaseIconCache.getInstance().scaleImage(getMediumTMIcon().getImageIcon().getImage(), 0));
               scaledIcon.setUsingScaledCIDImage(true);
               getAssociatedTMIcons().put(scaledIcon.getKey(), scaledIcon);
               getUIImageThumbnailTiny().updateThumbnail(scaledIcon, true);
            }
         }
      }

      if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_EXIT))
         Loggers.Trace.exit(TMConstants.RAS_EXIT, CLASS_NAME, "createdPreviewScaledImages");
}
public void findImagesAssociatedWithNewImage()
{
      if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_ENTRY))
         Loggers.Trace.entry(TMConstants.RAS_ENTRY, CLASS_NAME, "findImagesAssociatedWithNewImage", getDerivedImageCID());
      if (getDerivedImageCID() != null)
      {
         Collection resourceImages = null;
         try
         {
            // On TMException the default handler reports it and resourceImages stays null, so the
            // loop below is skipped.
            resourceImages = TMDatabaseIconCache.getResourceTypeDatabaseIcons(getDerivedImageCID());
         }
         catch (TMException te)
         {
            TMExceptionHandler.getDefaultHandler().handleException(te, "Problem finding associated images");
         }

         if (resourceImages != null && resourceImages.size() > 0)
         {
            TMDatabaseIconCache.getInstance();
            // Keys for the scaled images are built from the medium image's key parts
            String[] keyElements = TMDatabaseIconCache.breakupCIDKey(getMediumTMIcon().getKey());
            String newLargeKey = TMDatabaseIconCache.generateCIDKey(keyElements[0],
                                                        "LARGE",
                                                        keyElements[2]);
            String newSmallKey = TMDatabaseIconCache.generateCIDKey(keyElements[0],
                                                        "SMALL",
                                                        keyElements[2]);
            String newTinyKey = TMDatabaseIconCache.generateCIDKey(keyElements[0],
                                                        "TINY",
                                                        keyElements[2]);

            String resourceName = null;
            Iterator imageIterator = resourceImages.iterator();
            while (imageIterator.hasNext())
            {
               // Database icons whose size is none of the three are ignored.
               TMIcon icon = (TMIcon)imageIterator.next();
               if (icon.getImageSize().equals("LARGE"))
               {
                  // Each matched icon gets the text for key "s0738" as its filename and is shown
                  // before being rekeyed; it is put after setKey, so the map holds it under the
                  // new key and it replaces any scaled icon already stored under that key.
                  icon.setImageFilename(TMServices.getTextBundle().getText("s0738"));
                  getUIImageThumbnailLarge().updateThumbnail(icon, true);
                  icon.setKey(newLargeKey);
                  getAssociatedTMIcons().put(icon.getKey(), icon);
               }
               else if (icon.getImageSize().equals("SMALL"))
               {
                  icon.setImageFilename(TMServices.getTextBundle().getText("s0738"));
                  getUIImageThumbnailSmall().updateThumbnail(icon, true);
                  icon.setKey(newSmallKey);
                  getAssociatedTMIcons().put(icon.getKey(), icon);
               }
               else if (icon.getImageSize().equals("TINY"))
               {
                  icon.setImageFilename(TMServices.getTextBundle().getText("s0738"));
                  getUIImageThumbnailTiny().updateThumbnail(icon, true);
                  icon.setKey(newTinyKey);
                  getAssociatedTMIcons().put(icon.getKey(), icon);
               }

            }
         }
      }
      if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_EXIT))
         Loggers.Trace.exit(TMConstants.RAS_EXIT, CLASS_NAME, "findImagesAssociatedWithNewImage");
   }
/**
 * Return the UIButtonCancel property value.
 * @return UIButton
 */
private UIButton getUIButtonCancel() {
	if (ivjUIButtonCancel == null) {
		try {
			ivjUIButtonCancel = new com.syrerio.tbsm.ui.util.UIButton();
			ivjUIButtonCancel.setName("UIButtonCancel");
			ivjUIButtonCancel.setText("I18N:UI_CANCEL_BUTTON=Cancel");
			ivjUIButtonCancel.setBounds(413, 6, 89, 25);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUIButtonCancel;
}
public boolean isChangeAllmages()
{
   // True only after the auto-scale button was pressed.
   return autoScaleImages_;
}
public void setChangeAllImages(boolean autoScaleImages)
{
   autoScaleImages_ = autoScaleImages;
}
public UIButtonPanel getUIButtonPanel() {
	// Built once with the buttons in the order auto-scale, medium only, cancel, reusing the
	// instances that initListeners already wired.
	if (ivjUIButtonPanel == null) {
		try {
			ivjUIButtonPanel = new com.syrerio.tbsm.ui.util.UIButtonPanel();
			ivjUIButtonPanel.setName("UIButtonPanel");
			ivjUIButtonPanel.setBounds(61, 463, 608, 45);
			getUIButtonPanel().add(getUIButtonAutoScale(), getUIButtonAutoScale().getName());
			getUIButtonPanel().add(getUIButtonChangeMediumOnly(), getUIButtonChangeMediumOnly().getName());
			getUIButtonPanel().add(getUIButtonCancel(), getUIButtonCancel().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUIButtonPanel;
}
public String getIdentifier() {
	// Builds a new title contribution on each call and returns its text.
	return getTitleContribution().getText();
}
}
