package com.syrerio.tbsm.ui.icons;

import com.ibm.logging.IGate;
import com.syrerio.tbsm.common.TMAsynchRequest;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMDatabaseIconCache;
import com.syrerio.tbsm.common.TMIcon;
import com.syrerio.tbsm.common.TMIsLoggable;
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
import com.syrerio.tbsm.ui.util.UIFindComboBox;
import com.syrerio.tbsm.ui.util.UIGuiGridSpacer;
import com.syrerio.tbsm.ui.util.UILabeledComponent;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.LayoutManager;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.TreeMap;
import java.util.TreeSet;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

/**
 *This panel allows the user to select an image from a thumbnailed
 *	image list.  The panel listenes for mouse clicks and fires
 *	a property change event to any listeners for the selected image.
 *
 */
public class UIImageThumbnailPanel extends JPanel implements MessageConstants, TMConstants, TMRequestThreadUser, IPsUIContext, PropertyChangeListener
{

	private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n" + "5724-C51\n" + "(C) Copyright by Example Vendor 2001, 2003.  All rights reserved.\n\n" + "US Government Users Restricted Rights - Use, duplication, or\n" + "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

	private static final String CLASS_NAME = UIImageThumbnailPanel.class.getName();

	//Change support property value
	public static final String PROP_EVENT_SELECTED_THUMBNAIL = "selected_uiimagethumbnail";
	public static final String PROP_EVENT_SELECTED_THUMBNAIL_DBL_CLICK = "selected_uiimagethumbnail_dbl_click";

	//GUI
	private JPanel ivjJPanelThumbnailPanel = null;
	private JPanel ivjJPanelButtonPanel = null;
	private JPanel ivjJPanelGUIControls = null;

	//privately managed
	private Collection givenCache_ = null;
	private ArrayList iconsInCache_ = null;

	//GUI
	private UIButton ivjUIButtonFind1 = null;
	private UIButton ivjUIButtonCancel = null;
	private UIButton ivjUIButtonSelectImage = null;
	private JScrollPane ivjJScrollPaneThumbnailScrollpane = null;
	private UIImageThumbnail currentlySelectedThumbnail_ = null;
	private JPanel ivjJPanelFindPanel1 = null;
	private UIFindComboBox ivjUIFindComboBox1 = null;
	private UIGuiGridSpacer ivjUIGuiGridSpacer1 = null;
	private UILabeledComponent ivjUILabeledComponentFindNextImage = null;

	//Contributions
	private PsHelpContribution helpContribution_ = null;
	private PsStatusContribution statusContribution_ = null;

	//propeties
	private String iconSizeToDisplay_ = null;
	private String imageSize_ = null;

	//request(s)
	private TMRequestThread requestThread_ = null;
	private ImageRequest imageRequest_ = null;

	private PropertyChangeSupport changeSupport_ = null;
	private TreeMap searchList_ = null;
	int searchIndex_ = 0;
	private String currentSearchString_ = "";
	private boolean listenersInitialized_ = false;

	/**
	 * Creates the panel with its GUI controls hidden.
	 */
	public UIImageThumbnailPanel()
	{
		super();
		initialize();
		// initialize() makes the controls visible through activeGUIControlPanel, so this
		// constructor hides them again afterwards.
		getJPanelGUIControls().setVisible(false);
	}

	/**
	* addThumbnail method comment.
	* @param tbsmThumbnail UIImageThumbnail
 */
	public void addThumbnail(UIImageThumbnail tbsmThumbnail)
	{
		tbsmThumbnail.addMouseListener(new MouseAdapter()
		{
			public void mousePressed(MouseEvent e)
			{

				UIImageThumbnail pressedThumbnail = (UIImageThumbnail) e.getSource();
				//clean up
				if (getCurrentlySelectedThumbnail() != null)
				{
					getCurrentlySelectedThumbnail().setSelected(false);
				}

				//tell peers...
				//User of this class has to listen for this to do anything with double clicks.
				if (SwingUtilities.isLeftMouseButton(e) && e.getClickCount() == 2)
				{
					//pass along thumbnail out to anyone who wants to know
					getChangeSupport().firePropertyChange(PROP_EVENT_SELECTED_THUMBNAIL_DBL_CLICK, null, pressedThumbnail);
				}
				//pass along thumbnail out to anyone who wants to know
				else
				{
					// PropertyChangeSupport sends nothing when the old and new values are equal
					// and non-null. Pressing the thumbnail that is already selected therefore
					// fires no selection event.
					getChangeSupport().firePropertyChange(PROP_EVENT_SELECTED_THUMBNAIL, getCurrentlySelectedThumbnail(), pressedThumbnail);
				}
				// The selection is stored only after the event has fired, so listeners still see
				// the previous thumbnail through getCurrentlySelectedThumbnail().
				setCurrentlySelectedThumbnail(pressedThumbnail);
				getCurrentlySelectedThumbnail().setSelected(true);
			}
		});
		getJPanelThumbnailPanel().add(tbsmThumbnail);
	}

	/**
	 *Create the thumbnails to be displayed in the panel.
	 *
	 * @param Collection of TMIcon
	 */
	public void createThumbnails(Collection icons)
	{
		UIImageThumbnail currThumbnail = null;
		TMIcon currIcon = null;

		for (Iterator thumbnails = icons.iterator(); thumbnails.hasNext();)
		{
			currIcon = (TMIcon) thumbnails.next();
			currThumbnail = new UIImageThumbnail(currIcon, true);
			this.addThumbnail(currThumbnail);
		}
	}

	private static void getBuilderData()
	{
	}

	/**
	 * Getter method for the changeSupport_
	 * Creates a new one if one doesn't already exist.
	 * @return PropertyChangeSupport
	 */
	public PropertyChangeSupport getChangeSupport()
	{
		if (changeSupport_ == null)
		{
			// The support object is created lazily with this panel as the event source.
			changeSupport_ = new PropertyChangeSupport(this);
		}
		return changeSupport_;
	}

	/**
	* getCurrentlySelectedThumbnail() method comment.
	* @return com.syrerio.tbsm.ui.icons.UIImageThumbnail
	*/
	public UIImageThumbnail getCurrentlySelectedThumbnail()
	{
		return currentlySelectedThumbnail_;
	}

	/**
	 * Get the default push button that should be invoked when ENTER
	 * is pressed on the workspace.  If no default button, then
	 * return null.
	 * @return JButton default JButton, or null if none.
	 */
	public javax.swing.JButton getDefaultButton()
	{
		return null;
	}

	/**
	 * Gets the first focusable component on the workspace which can be
	 * focused.  If no focusable compopnent, then null is returned.
	 * @return JComponent The first focusable JComponent.
	 */
	public javax.swing.JComponent getFirstFocusableComponent()
	{
		return null;
	}

	/**
	 * Getter for the HelpContribution object of the conforming service.
	 * @return com.syrerio.tbsm.ui.external.PsHelpContribution The conforming
	 *		   service's context for the parent application's help mechanism.
	 */
	public com.syrerio.tbsm.ui.external.PsHelpContribution getHelpContribution()
	{
		if (helpContribution_ == null)
		{
			// The help id is derived from the fully qualified class name.
			helpContribution_ = new PsHelpContribution("tbs_dlg_" + CLASS_NAME);
		}
		return helpContribution_;
	}

	/**
	 * Getter for the InfoContribution object of the conforming service.
	 * Returns null if it does not contribute items to the user interface.
	 * @return com.syrerio.tbsm.ui.external.PsInfoContribution The conforming
	 *		   service's context for the parent application's information panel.
	 */
	public PsInfoContribution getInfoContribution()
	{
		return null;
	}

	/**
	 * Getter for the JComponent that should be added to the parent application's
	 * user interface container.
	 * @return javax.swing.JComponent
	 */
	public JComponent getJComponent()
	{
		return this;
	}

	/**
	 * Return the JPanelThumbnailPanel property value.
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanelThumbnailPanel()
	{
		if (ivjJPanelThumbnailPanel == null)
		{
			try
			{
				ivjJPanelThumbnailPanel = new javax.swing.JPanel();
				ivjJPanelThumbnailPanel.setName("JPanelThumbnailPanel");
				// With no layout, added thumbnails get no position of their own until
				// setThumbnailLayout or initializeThumbnails installs one.
				ivjJPanelThumbnailPanel.setLayout(null);
				ivjJPanelThumbnailPanel.setLocation(0, 0);
			}
			catch (java.lang.Throwable ivjExc)
			{
				// The exception stops here and is not rethrown, so the field can remain null when
				// construction fails.
				handleException(ivjExc);
			}
		}
		return ivjJPanelThumbnailPanel;
	}

	/**
	 * Return the JScrollPaneThumbnailScrollpane property value.
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getJScrollPaneThumbnailScrollpane()
	{
		if (ivjJScrollPaneThumbnailScrollpane == null)
		{
			try
			{
				ivjJScrollPaneThumbnailScrollpane = new javax.swing.JScrollPane();
				ivjJScrollPaneThumbnailScrollpane.setName("JScrollPaneThumbnailScrollpane");
				getJScrollPaneThumbnailScrollpane().setViewportView(getJPanelThumbnailPanel());
				getJScrollPaneThumbnailScrollpane().setBorder(null);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjJScrollPaneThumbnailScrollpane;
	}

	/**
	 * Getter for the MenuContribution object of the conforming service.
	 * Returns null if it does not contribute items to the user interface.
	 * @return com.syrerio.tbsm.ui.external.PsMenuContribution The
	 *		   conforming service's contribution to the parent application's
	 *		   menu mechanism.
	 */
	public PsMenuContribution getMenuContribution()
	{
		return null;
	}

	/**
	 * Get the status application bar item associated with this plugin
	 */
	public PsStatusContribution getStatusContribution()
	{
		if (statusContribution_ == null)
		{
			// The contribution is stoppable, and this panel listens to it so a user stop reaches
			// propertyChange.
			statusContribution_ = new PsStatusContribution("Style Working", "");
			statusContribution_.setStoppable(true);
			statusContribution_.addPropertyChangeListener(this);
		}
		return statusContribution_;
	}

	/**
	 * Getter for the TaskButtonContribution object of the conforming service.
	 * Returns null if it does not contribute items to the user interface.
	 * @return com.syrerio.tbsm.ui.external.PsTaskButtonContribution The
	 *		   conforming service's contribution to the parent application's
	 *		   TaskButton mechanism.
	 */
	public PsTaskButtonContribution getTaskButtonContribution()
	{
		return null;
	}

	/**
	 * Getter for the TitleContribution object of the conforming service.
	 * @return com.syrerio.tbsm.ui.external.PsTitleContribution The
	 *		   conforming service's contribution to the parent application's
	 *		   title mechanism.
	 */
	public PsTitleContribution getTitleContribution()
	{
		return new PsTitleContribution(TMServices.getTextBundle().getText("s7023"));
	}

	/**
	 * Getter for the ToolbarContribution object of the conforming service.
	 * Returns null if it does not contribute items to the user interface.
	 * @return com.syrerio.tbsm.ui.external.PsToolbarContribution The
	 *		   conforming service's contribution to the parent application's
	 *		   toolbar mechanism.
	 */
	public PsToolbarContribution getToolbarContribution()
	{
		return null;
	}

	/**
	 * Return the UIButtonCancel property value.
	 * @return com.syrerio.tbsm.ui.util.UIButton
	 */
	private UIButton getUIButtonCancel()
	{
		if (ivjUIButtonCancel == null)
		{
			try
			{
				ivjUIButtonCancel = new com.syrerio.tbsm.ui.util.UIButton();
				ivjUIButtonCancel.setName("UIButtonCancel");
				ivjUIButtonCancel.setText("I18N:UI_CANCEL_BUTTON=Cancel");
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjUIButtonCancel;
	}

	/**
	 * Return the UIButtonSelectImage property value.
	 * @return com.syrerio.tbsm.ui.util.UIButton
	 */
	private UIButton getUIButtonSelectImage()
	{
		if (ivjUIButtonSelectImage == null)
		{
			try
			{
				ivjUIButtonSelectImage = new com.syrerio.tbsm.ui.util.UIButton();
				ivjUIButtonSelectImage.setName("UIButtonSelectImage");
				ivjUIButtonSelectImage.setText("I18N:UIIconManagementDialog_SELECT_IMAGE_BUTTON=Use Selected Image");
				// The button starts disabled and is enabled by enableGUIComponents once thumbnails
				// exist.
				ivjUIButtonSelectImage.setEnabled(false);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjUIButtonSelectImage;
	}

	/**
	 * Called whenever the part throws an exception.
	 */
	private void handleException(java.lang.Throwable exception)
	{
	}

	/**
	 * Initializes connections
	 */
	private void initialize()
	{
		try
		{
			setName("UIImageThumbnailPanel");
			java.awt.BorderLayout borderLayout = new java.awt.BorderLayout();
			borderLayout.setHgap(0);
			borderLayout.setVgap(0);

			setLayout(borderLayout);
			setSize(687, 392);
			add(getJScrollPaneThumbnailScrollpane(), "Center");
			add(getJPanelGUIControls(), "South");
		}
		catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
		// Besides showing the controls, this registers all button and combo box listeners. Both
		// constructors go through here, so listeners are in place before any thumbnail exists.
		activeGUIControlPanel();
		// The find and select controls stay disabled until initializeThumbnails has added at least
		// one thumbnail.
		enableGUIComponents(false);
	}

	/**
	 * Registers the listeners for the buttons and the find combo box.
	 */
	public void initListeners()
	{
		getUIButtonCancel().addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// Cancel stops any running image request and drops the selection before closing.
				// Callers therefore see no selected thumbnail after a cancel.
				getImageRequest().requestThreadStop(true);
				setCurrentlySelectedThumbnail(null);
				removeListeners();
				TMServices.getServices().getWorkAreaManager().getFrameServices(UIImageThumbnailPanel.this).uiCloseRequestedByUser(UIImageThumbnailPanel.this);
			}
		});

		getUIButtonSelectImage().addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				//Make sure the listeners get removed before closing.
				removeListeners();
				// Unlike cancel, the selection is kept, so the caller can read the chosen
				// thumbnail after the work area closes.
				TMServices.getServices().getWorkAreaManager().close(UIImageThumbnailPanel.this);

			}
		});

		getUIButtonFind().addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{

				//FindComboBox selection

				String title = (String) getUIFindComboBox().getComboBox().getSelectedItem();
				// A title not yet in the combo box is only added to its list. No search runs until
				// it is chosen again.
				if (!(getUIFindComboBox().containsString(title)))
				{
					//Add the title to the ComboBox
					Component editor = getUIFindComboBox().getComboBox().getEditor().getEditorComponent();
					getUIFindComboBox().updateComboBox(editor);
				}
				else
				{
					// Find Next only advances when the combo box still shows the string the
					// current search list was built from.
					if (title.equals(getCurrentSearchString()))
					{
						findNextImage();
					}
				}
			}
		});

		//Add action listener to UIFindComboBox
		getUIFindComboBox().getComboBox().addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{

				//Handles selection from the drop down list
				//Handles manually typed entries as well

				String title = (String) getUIFindComboBox().getComboBox().getSelectedItem();
				// The first time a value is typed, it is only added to the list, as with the Find
				// button.
				if (!(getUIFindComboBox().containsString(title)))
				{
					//Add the title to the ComboBox
					Component editor = getUIFindComboBox().getComboBox().getEditor().getEditorComponent();

					getUIFindComboBox().updateComboBox(editor);
				}
				else
				{
					if (!(title.equals(getCurrentSearchString())))
					{
						if (!(title.equals(getCurrentSearchString())))
						{

							// Choosing a different known entry rebuilds the matches and jumps
							// straight to the first one.
							createSearchList(title);
							findNextImage();
						}
					}
				}
			}
			//end actionPerformed
		});

		getUIFindComboBox().addPropertyChangeListener(this);
	}

	/**
	 * This method should return true if this plugin needs to provide its own
	 * scrolling mechanism to display the its user interface.  It should
	 * return false if the conforming IPsUIContext implementor will be inserted
	 * into a parent scrolling container, such as JScrollPane or
	 * PsScrollPanel
	 * @return boolean
	 */
	public boolean isSelfScrolling()
	{
		return false;
	}

	/**
	 * Starts the application.
	 * @param args an array of command-line arguments
	 */
	public static void main(java.lang.String[] args)
	{
		try
		{

			javax.swing.JFrame frame = new javax.swing.JFrame();
			UIImageThumbnailPanel aUIImageThumbnailPanel;
			aUIImageThumbnailPanel = new UIImageThumbnailPanel();
			frame.setContentPane(aUIImageThumbnailPanel);
			frame.setSize(aUIImageThumbnailPanel.getSize());
			frame.addWindowListener(new java.awt.event.WindowAdapter()
			{
				public void windowClosing(java.awt.event.WindowEvent e)
				{
					// This standalone frame ends the JVM when it is closed.
					System.exit(0);
				};
			});
			frame.show();
			java.awt.Insets insets = frame.getInsets();
			frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
			frame.setVisible(true);
		}
		catch (Throwable exception)
		{
			System.err.println("Exception occurred in main() of javax.swing.JPanel");
			exception.printStackTrace(System.out);
		}
	}

	/**
	* This method is called after the Workarea has closed.
	*/
	public void notifyClosed()
	{
	}

	/**
	 * This method is called if the Workarea is closing.  This is so they
	 * can cleanup any resources they allocated.  If they want to allow this,
	 * then do not throw a PsCloseVetoException.
	 */
	public void notifyClosing() throws PsCloseVetoException
	{
		getImageRequest().requestThreadStop(true);
		setCurrentlySelectedThumbnail(null);
		removeListeners();
	}

	/**
	 * Removes all thumbnails and clears the selection.
	 */
	public void removeThumbnails()
	{
		// Removed thumbnails keep their selected flag; only the stored reference is cleared.
		getJPanelThumbnailPanel().removeAll();
		setCurrentlySelectedThumbnail(null);

	}

	/**
	* setCurrentlySelectedThumbnail method comment.
	* @param newCurrentlySelectedThumbnail UIImageThumbnail
	*/
	public void setCurrentlySelectedThumbnail(com.syrerio.tbsm.ui.icons.UIImageThumbnail newCurrentlySelectedThumbnail)
	{
		currentlySelectedThumbnail_ = newCurrentlySelectedThumbnail;
	}

	/**
	 * Passes the new dimension to the scroll pane.
	 */
	public void setJScrollPane(Dimension dim)
	{
		// Setting preferred, minimum and maximum to the same value pins the scroll pane at that
		// size under the layout.
		getJScrollPaneThumbnailScrollpane().setPreferredSize(dim);
		getJScrollPaneThumbnailScrollpane().setMinimumSize(dim);
		getJScrollPaneThumbnailScrollpane().setMaximumSize(dim);
	}

	/**
	 * Allows the caller of this method to set a new layout for the JPanelThumbnailPanel.
	 */
	public void setThumbnailLayout(LayoutManager layout)
	{

		getJPanelThumbnailPanel().setLayout(layout);
	}

	/**
	 * Fire a change event so we can callback with the thumbnail selection
	 */
	public void updateCurrentlySelectedThumbnail()
	{
		UIImageThumbnail pressedThumbnail = this.getCurrentlySelectedThumbnail();

		//the selected thumbnail is passed as the old value; the new value is null.
		if (pressedThumbnail != null)
		{
			// Listeners receive the selected thumbnail as the old value and null as the new value.
			getChangeSupport().firePropertyChange(PROP_EVENT_SELECTED_THUMBNAIL, pressedThumbnail, null);
		}
	}

	/**
	 *Constructor
	 *
	 * @param Collection of TMIcon
	 * @param imageSize what size image to look for
	 */
	public UIImageThumbnailPanel(Collection icons, String imageSize)
	{
		super();
		initialize();
		setImageSize(imageSize);
		// Every element of icons is copied into the cache list, which the lazy getter guarantees
		// is never null, so the null checks below always pass.
		getIconsInCache().addAll(icons);
		//With 4 or fewer icons retrieve the images from the database,
		// otherwise create the thumbnails from the given icons.

		if (getIconsInCache() != null && getIconsInCache().size() <= 4)
		{
			// Four or fewer icons cause the images to be fetched asynchronously. The thumbnails
			// are then built in completeRequest once the request finishes.
			retrieveImagesFromDatabase();
		}
		else if (getIconsInCache() != null)
		{
			//We have cache so just put in place
			initializeThumbnails(getIconsInCache());
		}
	}

	/**
	 * Pre-selected the thumnnail within this dialog associated with this key.
	 * <b>Note:</b> The pre-selected thumbnail will only be selected
	 * if it exists within this dialog.  If it does not, then no pre-selected
	 * thumbnail will be selected.
	 * @param preSelectedKey String - The string key for the images already in the cache.
	 */
	public void setPreSelectedThumbnail(String preSelectedKey)
	{
		Component[] thumbnails = getJPanelThumbnailPanel().getComponents();
		UIImageThumbnail currThumbnail = null;
		for (int i = 0; i < thumbnails.length; i++)
		{
			if (thumbnails[i] instanceof UIImageThumbnail)
			{
				currThumbnail = (UIImageThumbnail) thumbnails[i];
				if (currThumbnail.getKey().equals(preSelectedKey))
				{
					//Deselect the currently selected thumnail.
					if (getCurrentlySelectedThumbnail() != null)
					{
						getCurrentlySelectedThumbnail().setSelected(false);
					}

					//set the currently selected.
					getChangeSupport().firePropertyChange(PROP_EVENT_SELECTED_THUMBNAIL, getCurrentlySelectedThumbnail(), currThumbnail);
					// The event fires before the new selection is stored, so the old value is the
					// previous selection, or null if there was none. A key that matches no
					// thumbnail changes nothing and fires nothing.
					setCurrentlySelectedThumbnail(currThumbnail);
					getCurrentlySelectedThumbnail().setSelected(true);

					//Last but not least, scroll the scroll pane to ensure we can see
					//  the pre-selected thumbnail
					final Rectangle rect = getCurrentlySelectedThumbnail().getBounds();
					// The bounds are read now, but scrolling waits for the event queue so it runs
					// after the current event has been handled.
					SwingUtilities.invokeLater(new Runnable()
					{
						public void run()
						{
							getJPanelThumbnailPanel().scrollRectToVisible(rect);
						}
					});

					break;
				}
			}
		}
	}

	/**
	 * Callback method for all property change events that UIImageThumbnails are interested in.
	 * @param  evt PropertyChangeEvent
	 */
	public void propertyChange(PropertyChangeEvent evt)
	{

		// Sent by the status contribution, which registered this panel as its listener when it was
		// created.
		if (evt.getPropertyName().equals("Stop requested"))
		{
			//cancelled by the user
			getStatusContribution().setStoppable(false);
			getStatusContribution().stop(TMServices.getTextBundle().getText("s801"));
			getStatusContribution().setIndicatorStyleToText("");
			getImageRequest().requestThreadStop(true);
		}
		else if (evt.getNewValue() instanceof JComboBox)
		{
			// A combo box as the new value comes from the find combo box, and its trimmed text
			// rebuilds the search list. Entries that are not strings are ignored.
			JComboBox findTF = (JComboBox) evt.getNewValue();
			if (findTF.getSelectedItem() instanceof String)
			{
				String searchText = ((String) findTF.getSelectedItem()).trim();
				//Build the list of matches
				createSearchList(searchText);
			}
		}
	}

	/**
	 * Update the thumbail icon in this dialog.  The key for the icon will first be used to
	 * find the corresponding thumbnail.  If there is no associated thumbnail, then nothing will occur.
	 * <b>Note:</b> This method should <i>only</i> be used for <i>changed</i> icons.
	 * <p>The changed flag of the thumbnail will be set by this
	 * method.
	 * @param icon Tmicon - The icon to set.
	 * @param isChanged boolean -  True if this is a changed icon, false otherwise.
	 */
	public void updateThumbnail(TMIcon icon, boolean isChanged)
	{
		String key = icon.getKey();
		Component[] thumbnails = getJPanelThumbnailPanel().getComponents();
		UIImageThumbnail currThumbnail = null;
		for (int i = 0; i < thumbnails.length; i++)
		{
			if (thumbnails[i] instanceof UIImageThumbnail)
			{
				currThumbnail = (UIImageThumbnail) thumbnails[i];
				if (currThumbnail.getKey().equals(key))
				{
					// Only the first thumbnail with a matching key is updated. The icon is always
					// applied with true, and isChanged goes only to the changed flag.
					currThumbnail.updateThumbnail(icon, true);
					currThumbnail.setChangedValue(isChanged);
					return;
				}
			}
		}
	}

	public Collection getThumbnails()
	{

		ArrayList thumbnails = new ArrayList();
		Component[] allComponents = getJPanelThumbnailPanel().getComponents();
		UIImageThumbnail currentThumbnail = null;
		for (int i = 0; i < allComponents.length; i++)
		{

			if (allComponents[i] instanceof UIImageThumbnail)
			{
				currentThumbnail = (UIImageThumbnail) allComponents[i];
				thumbnails.add(currentThumbnail);
			}
		}
		return thumbnails;
	}

	/**
	*	This method is called when the ImageRequest has completed.
	*/
	//Delegate to completeRequest on the event dispatch thread
	public void actionCompleted(final TMAsynchRequest request)
	{
		final ImageRequest req = (ImageRequest) request;
		// This is called from the request thread, so the thumbnails are built on the event
		// dispatch thread.
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				completeRequest(req);
			}
		});
	}

	/**
	 * Make the GUI control panel visible.
	 */
	public void activeGUIControlPanel()
	{
		this.getJPanelGUIControls().setVisible(true);
		// The listeners are added to the buttons and combo box only on the first call.
		if (!listenersInitialized_)
		{
			listenersInitialized_ = true;
			initListeners();
		}
	}

	/**
	 *	Complete our request
	 *
	 *	@param  request ImageRequest
	 */
	protected void completeRequest(final ImageRequest request)
	{
		if (((IGate) Loggers.Trace).isLogging())
		{
			Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "completeRequest", "completed retrieval of images in UIImageThumbnailPanel");
		}

		getStatusContribution().setStoppable(false);
		getStatusContribution().stop(TMServices.getTextBundle().getText("s801"));
		getStatusContribution().setIndicatorStyleToText("");
		// The status indicator is stopped in every case. Thumbnails are built only when the
		// request neither failed nor was stopped.
		if (!request.hasError() && !request.isRequestThreadStop())
		{
			initializeThumbnails(request.getRetrievedTMIcons());
		}
	}

	/**
	 *Set the state of all UIButtons used by this dialog.
	 *
	 *	@param enable state
	 */
	public void enableGUIComponents(boolean enable)
	{
		getUIButtonSelectImage().setEnabled(enable);
		getUILabeledComponentFindNextImage().setEnabled(enable);
		getUIFindComboBox().getComboBox().setEnabled(enable);
		getUIButtonFind().setEnabled(enable);

	}

	/**
	 * Find matches for search entry.
	 *
	 */
	public void findNextImage()
	{

		Object[] files = getSearchList().values().toArray();

		// The index wraps with modulo so repeated finds cycle through the matches. With 3 matches,
		// an index of 4 picks entry 1. Matches come in TreeMap key order, which is sorted by
		// filename.
		if (files != null && files.length > 0 && files[(searchIndex_ % files.length)] != null)
		{
			if (getCurrentlySelectedThumbnail() != null)
			{
				String currThumbnailFilename = getCurrentlySelectedThumbnail().getKey();
				if (!(((String) files[searchIndex_ % files.length]).equals(currThumbnailFilename)))
				{
					//setPreSelectedIcon
					setPreSelectedThumbnail((String) files[searchIndex_++ % files.length]);
				}
				else if (getSearchList().size() > 1)
				{
					//move on to next item and recurse.
					searchIndex_++;
					// Skips a match that is already selected. With a single match that is already
					// selected, nothing happens and no message is shown.
					findNextImage();
				}
			}
			else
			{
				//setPreSelectedIcon
				setPreSelectedThumbnail((String) files[searchIndex_++ % files.length]);
			}
		}
		else
		{
			// Shown when the search list is empty, including when no search has been built yet.
			UIMessageBox.showMessage(this, "GTMJC6212I", TMServices.getTextBundle().getText("GTMJC6212I"), 1);
		}
	}
	/**
	 *Getter for ImageRequest.
	 *
	 * @return the ImageRequest
	 */
	public ImageRequest getImageRequest()
	{
		//Not thread safe.
		if (imageRequest_ == null)
		{
			// A single request object is shared, so cancel, close and "Stop requested" all stop
			// the same request that retrieveImagesFromDatabase queued.
			imageRequest_ = new ImageRequest(this, TMDatabaseIconCache.CATEGORY_ENUMID_RESOURCEIMAGE, null);
		}
		return imageRequest_;
	}

	/**
	 *	Get the image size property.
	 *
	 * @return String representing some TEC image size
	 */
	public String getImageSize()
	{
		return imageSize_;
	}

	/**
	 * Return the JPanelButtonPanel property value.
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanelButtonPanel()
	{
		if (ivjJPanelButtonPanel == null)
		{
			try
			{
				java.awt.GridBagConstraints constraintsUIButtonAddToSelection = null;
				java.awt.GridBagConstraints constraintsUIButtonCancel = null;
				java.awt.GridBagConstraints constraintsUIGuiGridSpacer1 = null;
				ivjJPanelButtonPanel = new javax.swing.JPanel();
				ivjJPanelButtonPanel.setName("JPanelButtonPanel");
				ivjJPanelButtonPanel.setLayout(new java.awt.GridBagLayout());

				constraintsUIButtonAddToSelection = new java.awt.GridBagConstraints();
				constraintsUIButtonAddToSelection.gridx = 1;
				constraintsUIButtonAddToSelection.gridy = 0;
				constraintsUIButtonAddToSelection.insets = new java.awt.Insets(4, 4, 4, 4);
				getJPanelButtonPanel().add(getUIButtonSelectImage(), constraintsUIButtonAddToSelection);

				constraintsUIButtonCancel = new java.awt.GridBagConstraints();
				constraintsUIButtonCancel.gridx = 2;
				constraintsUIButtonCancel.gridy = 0;
				constraintsUIButtonCancel.insets = new java.awt.Insets(4, 4, 4, 4);
				getJPanelButtonPanel().add(getUIButtonCancel(), constraintsUIButtonCancel);
				constraintsUIGuiGridSpacer1 = new java.awt.GridBagConstraints();
				constraintsUIGuiGridSpacer1.gridx = 0;
				constraintsUIGuiGridSpacer1.gridy = 0;
				constraintsUIGuiGridSpacer1.fill = GridBagConstraints.HORIZONTAL;
				constraintsUIGuiGridSpacer1.weightx = 1.0;
				constraintsUIGuiGridSpacer1.insets = new java.awt.Insets(4, 4, 4, 4);
				getJPanelButtonPanel().add(getUIGuiGridSpacer1(), constraintsUIGuiGridSpacer1);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjJPanelButtonPanel;
	}

	/**
	 * Return the JPanelFindPanel property value.
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanelFindPanel()
	{
		if (ivjJPanelFindPanel1 == null)
		{
			try
			{
				java.awt.GridBagConstraints constraintsUIButtonFind = null;
				java.awt.GridBagConstraints constraintsUIFindComboBox = null;
				ivjJPanelFindPanel1 = new javax.swing.JPanel();
				ivjJPanelFindPanel1.setName("JPanelFindPanel1");
				ivjJPanelFindPanel1.setLayout(new java.awt.GridBagLayout());

				constraintsUIButtonFind = new java.awt.GridBagConstraints();
				constraintsUIButtonFind.gridx = 1;
				constraintsUIButtonFind.gridy = 0;
				constraintsUIButtonFind.fill = GridBagConstraints.HORIZONTAL;
				constraintsUIButtonFind.insets = new java.awt.Insets(4, 4, 4, 4);
				getJPanelFindPanel().add(getUIButtonFind(), constraintsUIButtonFind);

				constraintsUIFindComboBox = new java.awt.GridBagConstraints();
				constraintsUIFindComboBox.gridx = 0;
				constraintsUIFindComboBox.gridy = 0;
				constraintsUIFindComboBox.fill = GridBagConstraints.HORIZONTAL;
				constraintsUIFindComboBox.weightx = 1.0;
				constraintsUIFindComboBox.weighty = 1.0;
				constraintsUIFindComboBox.insets = new java.awt.Insets(4, 4, 4, 4);
				getJPanelFindPanel().add(getUIFindComboBox(), constraintsUIFindComboBox);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjJPanelFindPanel1;
	}

	/**
	 * Return the JPanelGUIControls property value.
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanelGUIControls()
	{
		if (ivjJPanelGUIControls == null)
		{
			try
			{
				java.awt.GridBagConstraints constraintsJPanelButtonPanel = null;
				java.awt.GridBagConstraints constraintsUILabeledComponentFindNextImage = null;
				ivjJPanelGUIControls = new javax.swing.JPanel();
				ivjJPanelGUIControls.setName("JPanelGUIControls");
				ivjJPanelGUIControls.setLayout(new java.awt.GridBagLayout());
				// The panel starts hidden and is shown only by activeGUIControlPanel.
				ivjJPanelGUIControls.setVisible(false);

				constraintsUILabeledComponentFindNextImage = new java.awt.GridBagConstraints();
				constraintsUILabeledComponentFindNextImage.gridx = 0;
				constraintsUILabeledComponentFindNextImage.gridy = 0;
				constraintsUILabeledComponentFindNextImage.fill = GridBagConstraints.HORIZONTAL;
				constraintsUILabeledComponentFindNextImage.insets = new java.awt.Insets(0, 4, 0, 4);
				getJPanelGUIControls().add(getUILabeledComponentFindNextImage(), constraintsUILabeledComponentFindNextImage);

				constraintsJPanelButtonPanel = new java.awt.GridBagConstraints();
				constraintsJPanelButtonPanel.gridx = 1;
				constraintsJPanelButtonPanel.gridy = 0;
				constraintsJPanelButtonPanel.fill = GridBagConstraints.BOTH;
				constraintsJPanelButtonPanel.weightx = 1.0;
				constraintsJPanelButtonPanel.weighty = 1.0;
				constraintsJPanelButtonPanel.insets = new java.awt.Insets(4, 4, 4, 4);
				getJPanelGUIControls().add(getJPanelButtonPanel(), constraintsJPanelButtonPanel);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjJPanelGUIControls;
	}

	/**
	 *  Could be a factory here if we needed mutiple types of request threads
	 *
	 * @return TMRequestThread that can be used in this class
	 */
	public synchronized TMRequestThread getRequestThread()
	{
		//A new request thread is created on every call.
		requestThread_ = new TMRequestThread();

		// Every call creates a new thread object, so each retrieval gets its own request thread.
		return requestThread_;
	}

	public TreeMap getSearchList()
	{
		if (searchList_ == null)
		{
			searchList_ = new TreeMap();
		}
		return searchList_;
	}

	/**
	 * Return the UIButtonFind property value.
	 * @return com.syrerio.tbsm.ui.util.UIButton
	 */
	private UIButton getUIButtonFind()
	{
		if (ivjUIButtonFind1 == null)
		{
			try
			{
				ivjUIButtonFind1 = new com.syrerio.tbsm.ui.util.UIButton();
				ivjUIButtonFind1.setName("UIButtonFind1");
				ivjUIButtonFind1.setText("I18N:UI_FINDNEXT_BUTTON=Find Next");
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjUIButtonFind1;
	}

	/**
	 * Return the UIFindComboBox property value.
	 * @return com.syrerio.tbsm.ui.util.UIFindComboBox
	 */
	private UIFindComboBox getUIFindComboBox()
	{
		if (ivjUIFindComboBox1 == null)
		{
			try
			{
				ivjUIFindComboBox1 = new com.syrerio.tbsm.ui.util.UIFindComboBox();
				ivjUIFindComboBox1.setName("UIFindComboBox1");
				ivjUIFindComboBox1 = new com.syrerio.tbsm.ui.util.UIFindComboBox(null, true, "", 10, true);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjUIFindComboBox1;
	}

	/**
	 * Return the UIGuiGridSpacer1 property value.
	 * @return com.syrerio.tbsm.ui.util.UIGuiGridSpacer
	 */
	private UIGuiGridSpacer getUIGuiGridSpacer1()
	{
		if (ivjUIGuiGridSpacer1 == null)
		{
			try
			{
				ivjUIGuiGridSpacer1 = new com.syrerio.tbsm.ui.util.UIGuiGridSpacer();
				ivjUIGuiGridSpacer1.setName("UIGuiGridSpacer1");
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjUIGuiGridSpacer1;
	}

	/**
	 * Return the UILabeledComponentFindNextImage property value.
	 * @return com.syrerio.tbsm.ui.util.UILabeledComponent
	 */
	private UILabeledComponent getUILabeledComponentFindNextImage()
	{
		if (ivjUILabeledComponentFindNextImage == null)
		{
			try
			{
				ivjUILabeledComponentFindNextImage = new com.syrerio.tbsm.ui.util.UILabeledComponent();
				ivjUILabeledComponentFindNextImage.setName("UILabeledComponentFindNextImage");
				ivjUILabeledComponentFindNextImage.setLabelText("I18N:UIIconManagementDialog_FIND_FILENAME_LABEL=Enter filename:");
				getUILabeledComponentFindNextImage().add(getJPanelFindPanel(), BorderLayout.CENTER);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjUILabeledComponentFindNextImage;
	}

	/**
	 *Initialize the thumbnails for the given collecton passed
	 *	to this dialog.  Convenience method.
	 *
	 * @param Collection of TMIcon
	 */
	public void initializeThumbnails(Collection icons)
	{
		java.awt.Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		int thumbnailHeightSize = 80;
		int numberOfThumbnailColumns = 4;
		int rowSize = icons.size() / numberOfThumbnailColumns;
		int adjustedHeight = thumbnailHeightSize * rowSize;
		int rawThumbnailScreenWidth = (int) screenSize.getWidth();
		int rawThumbnailScreenHeight = (int) screenSize.getHeight();

		// The same 75% rule as retrieveImagesFromDatabase. For example, 1280x1024 gives a 960x768
		// scroll pane.
		int adjThumbWidth = rawThumbnailScreenWidth - (int) (.25 * rawThumbnailScreenWidth);
		int adjThumbHeight = rawThumbnailScreenHeight - (int) (.25 * rawThumbnailScreenHeight);
		int rowsForThumbnails = adjThumbHeight / thumbnailHeightSize;

		// With a nonzero row count, GridLayout ignores the column argument and derives columns
		// from the component count, so the 4 here has no effect. On a 1280x1024 screen, 768 / 80
		// gives 9 rows, and 50 thumbnails then lay out as 9 rows of 6 columns.
		setThumbnailLayout(new java.awt.GridLayout(rowsForThumbnails, 4));
		setJScrollPane(new java.awt.Dimension(adjThumbWidth, adjThumbHeight));
		UIImageThumbnail currThumbnail = null;
		TMIcon currIcon = null;

		//Add thumbnails for those icons of the requested image size
		// whose image exists in the database
		ArrayList thumbsToCreate = new ArrayList();

		for (Iterator thumbnails = icons.iterator(); thumbnails.hasNext();)
		{
			currIcon = (TMIcon) thumbnails.next();

			if (currIcon.getImageSize().equals(getImageSize()) && currIcon.imageExistInDB())
			{
				currThumbnail = new UIImageThumbnail(currIcon, true);
				this.addThumbnail(currThumbnail);
			}
			else
			{
				//no thumbnail for this icon
				thumbsToCreate.add(currIcon);
			}
		}

		//keep only the icons that got a thumbnail
		if (thumbsToCreate != null)
		{
			// This changes the caller's collection. Icons of another size, or with no image in the
			// database, are removed from it, so afterwards it holds only icons that got a
			// thumbnail. An unmodifiable collection will throw here.
			icons.removeAll(thumbsToCreate);
		}

		//sort icons
		SortResourceIcons sortIcons = new UIImageThumbnailPanel.SortResourceIcons();
		// The TreeSet orders by toString() through SortResourceIcons, so two icons with the same
		// string form count as one and only one is kept.
		TreeSet sortedIcons = new TreeSet(sortIcons);
		sortedIcons.addAll(icons);

		//if we have children (thumbnails) enable GUI Components
		// that allow for modification on the image chooser
		if (icons != null && icons.size() > 0)
		{

			// Pre-selects the first icon in the filtered collection's own iteration order, not in
			// sorted order. This fires a selection event and scrolls to that thumbnail.
			setPreSelectedThumbnail(((TMIcon) icons.toArray()[0]).getKey());
			enableGUIComponents(true);
		}
		else
		{
			enableGUIComponents(false);
		}
	}

	/**
	 * Attempts to clean up all registered listeners
	 */
	public void removeListeners()
	{
		getChangeSupport().removePropertyChangeListener(this);
		getUIFindComboBox().removePropertyChangeListener(this);
	}

	/*
	*Request images from DB.
	*/
	public void retrieveImagesFromDatabase()
	{

		if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG1))
		{
			Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "retrievedImagesFromDatabase", "UIImageThumbnailPanel-requested size is: " + getImageSize());
		}

		java.awt.Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		int rawWidth = (int) screenSize.getWidth();
		int rawHeight = (int) screenSize.getHeight();

		// The panel is sized to 75% of the screen in each direction. For example, 1280x1024 gives
		// 960x768.
		int adjWidth = rawWidth - (int) (.25 * rawWidth);
		int adjHeight = rawHeight - (int) (.25 * rawHeight);

		//This results in a bit smaller of a view to accommodate for the size
		// of the icons that the user may need.
		this.setSize(adjWidth, adjHeight);
		this.setPreferredSize(new Dimension(adjWidth, adjHeight));
		this.setMaximumSize(new Dimension(adjWidth, adjHeight));

		getStatusContribution().setIndicatorStyleToWorking("");
		getStatusContribution().start(TMServices.getTextBundle().getText("s807"));

		// The size must be on the request before it is queued, since the request thread may pick
		// it up immediately.
		this.getImageRequest().setImageSize(this.getImageSize());
		//	Add the get images request to the queue.
		this.getRequestThread().addRequest(this.getImageRequest());
	}

	/**
	 * Set the image size property.
	 *
	 * @param String representing some TEC image size
	 */
	public void setImageSize(String newSize)
	{
		imageSize_ = newSize;
	}

	/**
	 * Getter for iconsInCache_
	 * @return ArrayList
	 */
	public ArrayList getIconsInCache()
	{
		if (iconsInCache_ == null)
		{
			iconsInCache_ = new ArrayList();
		}
		return iconsInCache_;
	}

	/**
	 * Getter for the button panel that all buttons should be added to.  Return
	 * null if you are not using the button panel.
	 * @return com.syrerio.tbsm.ui.util.UIButtonPanel The UIButtonPanel to which to add your buttons.
	 */
	public com.syrerio.tbsm.ui.util.UIButtonPanel getUIButtonPanel()
	{
		return null;
	}

	/**
	 *	Create a map of matching thumbnails whose image filename contains the
	 *		substring.  The map is used by find next.  Empty search strings
	 *		are ignored.
	 */
	public void createSearchList(String searchString)
	{

		// An empty string leaves the previous search list, index and search string untouched.
		if (searchString.length() > 0)
		{
			setCurrentSearchString(searchString);
			// A new search always restarts at the first match.
			searchIndex_ = 0;
			getSearchList().clear();
			int count = 0;

			for (Iterator thumbnails = this.getThumbnails().iterator(); thumbnails.hasNext();)
			{
				//Image fileName from thumbnail
				UIImageThumbnail currThumbnail = (UIImageThumbnail) thumbnails.next();
				String currentCompareString = currThumbnail.getImageFilename();

				// The match is a case-sensitive substring test on the image filename.
				if (currentCompareString.indexOf(searchString) != -1)
				{
					if (getSearchList().containsKey(currentCompareString))
					{
						// Duplicate filenames get a numeric suffix so both thumbnails stay in the
						// map. The counter is shared by all duplicates, so "a.gif" repeated three
						// times gives "a.gif", "a.gif0" and "a.gif1".
						getSearchList().put(currentCompareString + (count++), currThumbnail.getKey());
					}
					else
					{

						getSearchList().put(currentCompareString, currThumbnail.getKey());
					}
				}
			}
		}
	}

	/**
	 * Getter for searchString
	 * @return String
	 */
	public String getCurrentSearchString()
	{
		return currentSearchString_;
	}

	/**
	 * Set the value for the last search string
	 * @param searchString String representing search string from FindCombo
	 */
	public void setCurrentSearchString(String searchString)
	{
		currentSearchString_ = searchString;
	}

	/**
	 * Remove all thumbnails and replace with thumbnails from collection passed by caller
	 *	@param collection of TMIcon
	 */
	public void refresh(Collection tmIcons)
	{

		//Refresh the dialog with the new list of thumbnails.
		removeThumbnails();
		// The panel is invalidated before the new thumbnails are added and validated after, so the
		// layout is redone once for the whole set.
		getJPanelThumbnailPanel().invalidate();
		// Unlike initializeThumbnails, this adds every icon unfiltered and leaves the control
		// states as they were.
		createThumbnails(tmIcons);
		getJPanelThumbnailPanel().validate();
		getJPanelThumbnailPanel().repaint();
		//reset the selected thumbnail
		this.setCurrentlySelectedThumbnail(null);

	}

	/**
	 * Used to differentiate multiple instances of this view.
	 * @return String
	 */
	public String getIdentifier()
	{
		// The title comes from a fixed text bundle key, so every instance returns the same
		// identifier.
		return this.getTitleContribution().getText();

	}

	/**
	 * Used to comare resource icons
	 */

	public class SortResourceIcons implements Comparator
	{
		public int compare(Object o1, Object o2)
		{
			// Order depends only on toString(), so objects with equal strings compare as equal.
			return o1.toString().compareTo(o2.toString());
		}

		public boolean equals(Object obj)
		{
			// Returning false is allowed by the Comparator contract. It only means this comparator
			// never reports being the same as another.
			return false;
		}
	}

}
