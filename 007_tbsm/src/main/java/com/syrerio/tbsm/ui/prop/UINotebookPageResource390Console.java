/*
 * Builds a notebook page that holds a single console trap settings group at the top of the page.
 * initData refreshes the resource's attributes and loads the group, and isDataChanged reports the
 * group's own change flag. saveData rebinds and refreshes the page resource, then saves the group
 * only when it reports a change, and it always returns true.
 */
package com.syrerio.tbsm.ui.prop;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.nls.MessageConstants;

import java.awt.GridBagLayout;

public class UINotebookPageResource390Console
	extends UINotebookPageResource
	implements MessageConstants, TMConstants {

	private static final String CLASS_NAME = UINotebookPageResource390CICSRegion.class.getName();

	/**
	 * Created on the first call to getUIGroupConsoleTrapSettings and reused after that.
	 */
	private UIGroupConsoleTrapSettings ivjUIGroupConsoleTrapSettings = null;

	private TMResource tmResource_ = null;

	public UINotebookPageResource390Console() {
		super();
		initialize();
	}
	/**
	 * @param notebook com.syrerio.tbsm.ui.prop.UINotebook
	 * @param tab java.lang.String
	 * @param tabSelectionText java.lang.String
	 * @param dialogTitle java.lang.String
	 * @param title java.lang.String
	 * @param helpId java.lang.String
	 */
	public UINotebookPageResource390Console(
		UINotebook notebook,
		String tab,
		String tabSelectionText,
		String dialogTitle,
		String title,
		String helpId) {
		super(
			notebook,
			tab,
			tabSelectionText,
			dialogTitle,
			title,
			helpId);
		initialize();
	}
	private static void getBuilderData() {
	}
	/**
	 * Exceptions raised while building the page are ignored.
	 * @param exception java.lang.Throwable
	 */
	private void handleException(Throwable exception) {
	}
	
	/**
	 * The attributes are refreshed after the superclass initData so that the group reads current
	 * values.
	 */
	protected void initData(TMResource tmRes) {
       super.initData(tmRes);	
	   tmRes.getAttributes().refresh();
	   getUIGroupConsoleTrapSettings().initData(tmRes);		
	 }
	/**
	 * Lays out the groups of the page.
	 */
	private void initialize() {
		
		try {
			setName("UITableResource390Enterprise"); //$NON-NLS-1$
			setAlignmentY(1.0F);
			setLayout(new GridBagLayout());
			setSize(444, 491);
			java.awt.GridBagConstraints constraintsUIGroupConsoleTrapSettings =
				new java.awt.GridBagConstraints();
			constraintsUIGroupConsoleTrapSettings.gridx = 0;
			// The only row takes weighty 1.0, so it gets all the extra height. The NORTH anchor
			// with horizontal fill keeps the group at its natural height, pinned to the top and
			// stretched to the page width.
			constraintsUIGroupConsoleTrapSettings.gridy = 0;
			constraintsUIGroupConsoleTrapSettings.fill =
				java.awt.GridBagConstraints.HORIZONTAL;
			constraintsUIGroupConsoleTrapSettings.anchor =
				java.awt.GridBagConstraints.NORTH;
			constraintsUIGroupConsoleTrapSettings.weightx = 1.0;
			constraintsUIGroupConsoleTrapSettings.weighty = 1.0;
			constraintsUIGroupConsoleTrapSettings.insets =
				new java.awt.Insets(4, 4, 4, 4);
			add(
				getUIGroupConsoleTrapSettings(),
				constraintsUIGroupConsoleTrapSettings);
		} catch (Throwable ivjExc) {
			// Exceptions are discarded here, so if the group cannot be added the page stays empty.
			handleException(ivjExc);
		}
	}
	/**
	 * main entrypoint - starts the part when it is run as an application
	 * @param args java.lang.String[]
	 */
	public static void main(java.lang.String[] args) {
		try {
			javax.swing.JFrame frame = new javax.swing.JFrame();
			UINotebookPageResource390Console aUINotebookPageResource;
			aUINotebookPageResource =
				new UINotebookPageResource390Console();
			frame.setContentPane(aUINotebookPageResource);
			frame.setSize(aUINotebookPageResource.getSize());
			frame.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0);
				}
			});
			frame.setVisible(true);
		} catch (Throwable exception) {
			System.err.println(
				"Exception occurred in main() of com.syrerio.tbsm.ui.UINotebookPageResource"); //$NON-NLS-1$
			exception.printStackTrace(System.out);
		}
	}
	/**
	 * Return the UIGroupConsoleTrapSettings property value.
	 * @return com.syrerio.tbsm.ui.prop.UIGroupConsoleTrapSettings
	 */
	private UIGroupConsoleTrapSettings getUIGroupConsoleTrapSettings() {
		// If creation throws, the field stays null and the getter returns null.
		if (ivjUIGroupConsoleTrapSettings == null) {
			try {
				ivjUIGroupConsoleTrapSettings =
					new UIGroupConsoleTrapSettings();
				ivjUIGroupConsoleTrapSettings.setName(
					"UIGroupConsoleTrapSettings"); //$NON-NLS-1$
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjUIGroupConsoleTrapSettings;
	}
	
	protected boolean isDataChanged() {
		boolean result = false;
		if (
			(getUIGroupConsoleTrapSettings().isDataChanged())) {
			result = true;
		}
		return result;
	} // isDataChanged

	/**
	 * Returns true whatever the group's own saveData returns.
	 */
	protected boolean saveData() {
 		
 		TMResource aResource = getTmResource();
		super.initData(aResource);
		aResource.getAttributes().refresh();

		// An unchanged group is not saved, so opening and saving the page without edits writes
		// nothing through this group.
		if (getUIGroupConsoleTrapSettings().isDataChanged())
			getUIGroupConsoleTrapSettings().saveData();

		return true;
	}
	
} // UINotebookPageResource390Console

/* END OF CLASS */
