package com.syrerio.tbsm.ui.icons;

import com.syrerio.tbsm.common.TMIcon;
import com.syrerio.tbsm.ui.external.IPsUIContext;
import com.syrerio.tbsm.ui.external.PsCloseVetoException;
import com.syrerio.tbsm.ui.external.PsHelpContribution;
import com.syrerio.tbsm.ui.external.PsInfoContribution;
import com.syrerio.tbsm.ui.external.PsMenuContribution;
import com.syrerio.tbsm.ui.external.PsStatusContribution;
import com.syrerio.tbsm.ui.external.PsTaskButtonContribution;
import com.syrerio.tbsm.ui.external.PsTitleContribution;
import com.syrerio.tbsm.ui.external.PsToolbarContribution;
import com.syrerio.tbsm.ui.util.UIButtonPanel;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * This graphical view is used to preview an image
 *
 */
public class UIImagePreviewDialog extends JPanel
					implements
						IPsUIContext
{
    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n5724-C51\n(C) Copyright by IBM Corp. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";
	private static final String CLASS_NAME = UIImagePreviewDialog.class.getName();
    private JLabel ivjJLabelImage = null;
	private PsTitleContribution titleContribution_=null;
/**
 * This is the default constructor which simply calls the initialize() method
 */
public UIImagePreviewDialog()
{
	// This lays out an empty label and leaves the title contribution null, so getIdentifier cannot
	// be used on a panel built this way.
	super();
	initialize();
}
/**
 * Creates and initializes the panel with rendered image
 * @param displayThis the tmicon whose image and filename are shown
 */
public UIImagePreviewDialog(TMIcon displayThis)
{
	//create the label with the icon and the text
	initialize();
	// displayThis must be non-null. The title is built after the text is set, so it holds the
	// image filename.
	getJLabelImage().setIcon(displayThis.getImageIcon());
	getJLabelImage().setText(displayThis.getImageFilename());
	titleContribution_=new PsTitleContribution(getJLabelImage().getText());
}
/**
 * @see javax.swing.JPanel#JPanel(java.awt.LayoutManager)
 */
public UIImagePreviewDialog(LayoutManager layout)
{
	// This constructor and the two taking isDoubleBuffered skip initialize(). No label is added
	// and the title contribution stays null, so getIdentifier throws NullPointerException.
	super(layout);
}
/**
 * @see javax.swing.JPanel#JPanel(LayoutManager, boolean)
 */
public UIImagePreviewDialog(LayoutManager layout, boolean isDoubleBuffered)
{
	super(layout, isDoubleBuffered);
}


/**
 * Creates and initializes the panel with rendered image
 * @param icon image to be shown
 * @param displayThis text shown under the image
 */
public UIImagePreviewDialog(ImageIcon icon, String displayThis)
{
	initialize();
	getJLabelImage().setIcon(icon);
	getJLabelImage().setText(displayThis);
	// The title captures the text once, and later label changes do not update it.
	titleContribution_=new PsTitleContribution(getJLabelImage().getText());
}
/**
 * @see javax.swing.JPanel#JPanel(boolean)
 */
public UIImagePreviewDialog(boolean isDoubleBuffered)
{
	super(isDoubleBuffered);
}
/**
 * Placeholder for visual builder data.
 */
private static void getBuilderData()
{
}
/**
 * This method returns the default button of this panel. In this case, return null
 * meaning there is no default button, since this is only to display
 * a preview of an image
 * @return javax.swing.JButton <b>null</b>
 */
public JButton getDefaultButton()
{
	return null;
}
/**
 * This method returns the first focusable component of the panel.
 * Will return null for this one
 *
 * @return javax.swing.JComponent
 */
public JComponent getFirstFocusableComponent()
{
	return null;
}
/**
 * This method returns the helpContribution for this panel. Will return null
 *
 * @return com.syrerio.tbsm.ui.external.PsHelpContribution
 */
public PsHelpContribution getHelpContribution()
{
	return null;
}
/**
 * This method returns the infoContribution for this panel. will return null
 *
 * @return com.syrerio.tbsm.ui.external.PsInfoContribution
 */
public PsInfoContribution getInfoContribution()
{
	return null;
}
/**
 * This method returns a JComponent of the UIImagePreviewDialog class. Simply returns this component
 *
 * @return javax.swing.JComponent
 */
public JComponent getJComponent()
{
	return this;
}
/**
 * Return the JLabelImage property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getJLabelImage()
{
	if(ivjJLabelImage == null)
	{
		try
		{
			ivjJLabelImage = new javax.swing.JLabel();
			ivjJLabelImage.setName("JLabelImage");
			ivjJLabelImage.setText("");
			//centers this
			ivjJLabelImage.setHorizontalTextPosition(JLabel.CENTER);
			// The text sits below the image, and both are pinned to the bottom centre of the
			// panel.
			ivjJLabelImage.setVerticalTextPosition(JLabel.BOTTOM);
			ivjJLabelImage.setVerticalAlignment(JLabel.BOTTOM);
			ivjJLabelImage.setHorizontalAlignment(JLabel.CENTER);
		}
		catch(java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjJLabelImage;
}
/** This method returns a null value representing there will be no menu contribution
 *  for this panel.
 * @return com.syrerio.tbsm.ui.external.PsMenuContribution
 */
public PsMenuContribution getMenuContribution()
{
	return null;
}
/**
 * This method returns a null value representing there will be no status contribution
 * for this panel
 * @return com.syrerio.tbsm.ui.external.PsStatusContribution
 */
public PsStatusContribution getStatusContribution()
{
	return null;
}
/**
 * This method returns a null value representing there will be no TaskbuttonContribution
 * for this panel
 * @return com.syrerio.tbsm.ui.external.PsTaskButtonContribution
 */
public PsTaskButtonContribution getTaskButtonContribution()
{
	return null;
}
/**
 * This method returns the titleContribution of the UIImagePreviewDialog class.
 * It contains the text of the image label.
 * @return com.syrerio.tbsm.ui.external.PsTitleContribution
 */
public PsTitleContribution getTitleContribution()
{
	return titleContribution_;
}
/** This method returns a null value since there will be no
 * toolbar contribution for this panel.
 * @return com.syrerio.tbsm.ui.external.PsToolbarContribution
 */
public PsToolbarContribution getToolbarContribution()
{
	return null;
}
/**
 * This method takes the exception thrown by the dialog. The exception is ignored.
 * @param exception the generated exception
 */
private void handleException(java.lang.Throwable exception)
{
}
/**
 * Default initialization method of this dialog.
 */
private void initialize()
{
	try
	{
		setName("UIImagePreviewDialog");
		setLayout(new BorderLayout());
		// 160x120 is the starting size that main() copies into its test frame.
		setSize(160, 120);
		// "Center" is the value of BorderLayout.CENTER.
		add(getJLabelImage(), "Center");
	}
	catch(java.lang.Throwable ivjExc)
	{
		handleException(ivjExc);
	}
}
/**
 * This method returns whether or not we have given this JPanel scroll capability
 * In this case we have not, so it will return false.
 *
 * @return boolean - false
 */
public boolean isSelfScrolling()
{
	return false;
}
/**
 * Shows the panel in a frame for testing.
 */
public static void main(java.lang.String[] args)
{
	try
	{
		JFrame aJFrame = new JFrame();
		// Uses the default constructor, so the frame shows an empty label.
		UIImagePreviewDialog aUIImagePreviewPanel = new UIImagePreviewDialog();
		aJFrame.setContentPane(aUIImagePreviewPanel);
		aJFrame.setSize(aUIImagePreviewPanel.getSize());
		aJFrame.addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent e)
			{
				System.exit(0);
			};
		});
		aJFrame.show();
		Insets insets = aJFrame.getInsets();
		aJFrame.setSize(aJFrame.getWidth() + insets.left + insets.right, aJFrame.getHeight() + insets.top + insets.bottom);
		aJFrame.setVisible(true);
	}
	catch(java.lang.Throwable exception)
	{
		System.err.println("Exception occurred in main() of javax.swing.JPanel");
		exception.printStackTrace(System.out);
	}
}
/* (non-Javadoc)
 * @see com.syrerio.tbsm.ui.external.IPsUIContext#notifyClosed()
 */
public void notifyClosed()
{
	
}
/* (non-Javadoc)
 * @see com.syrerio.tbsm.ui.external.IPsUIContext#notifyClosing()
 */
public void notifyClosing()
	throws PsCloseVetoException
{
	
}
/**
 * Set the JLabelImage to a new value.
 * @param newValue javax.swing.JLabel
 */
private void setJLabelImage(javax.swing.JLabel newValue)
{
	ivjJLabelImage = newValue;
	// newValue must be non-null. The title copies the new label's text at this moment.
	titleContribution_=new PsTitleContribution(ivjJLabelImage.getText());
}
/* (non-Javadoc)
 * @see com.syrerio.tbsm.ui.external.IPsUIContext#getUIButtonPanel()
 */
public UIButtonPanel getUIButtonPanel()
{
	//default implementation
	return null;
}
/**
 * Returns the text of the title contribution as identifier.
 * @return java.lang.String
 */
public String getIdentifier()
{
	// The identifier is the label text captured at construction, which is the image filename for a
	// TMIcon. It throws NullPointerException when no title was built.
	return getTitleContribution().getText();
}
}
