/*
 * Builds a notebook page with two user-id and password groups stacked in rows 0 and 1, and a
 * spacer in row 2 that fills the remaining space. Each component is created lazily by its getter
 * and then reused. initData refreshes the page resource's attributes and loads both groups from
 * the resource. saveData refreshes the attributes once and has both groups write into that same
 * attributes object, returning true in every case.
 */
package com.syrerio.tbsm.ui.prop;

import com.syrerio.tbsm.common.TMAttributes;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.util.UIGuiGridSpacer;

import java.awt.GridBagLayout;

public class UINotebookPageResource390Enterprise
	extends UINotebookPageResource
	implements MessageConstants, TMConstants {
		
	private static final String CLASS_NAME = UINotebookPageResource390Enterprise.class.getName();
		
		
	/**
	 * Lazily created in row 0; its value is read in initData and written in saveData.
	 */
	private UIGroupUseridPassword ivjUIGroupUseridPasswordPerfmonSecurity = null;

	/**
	 * Lazily created in row 1; this group is of the additional user-id and password type.
	 */
	private UIGroupUseridPasswordAdditional
		ivjUIGroupUseridPasswordUploadSecurity =
		null;
	private UIGuiGridSpacer ivjUIGuiGridSpacer1 = null;

	public UINotebookPageResource390Enterprise() {
		super();
		initialize();
	}
	/**
	 * @param table com.syrerio.tbsm.ui.prop.UINotebook
	 * @param tab java.lang.String
	 * @param tabSelectionText java.lang.String
	 * @param dialogTitle java.lang.String
	 * @param title java.lang.String
	 * @param helpId java.lang.String
	 */
	public UINotebookPageResource390Enterprise(
		UINotebook table,
		String tab,
		String tabSelectionText,
		String dialogTitle,
		String title,
		String helpId) {
		super(
			table,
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
	 * Refreshing after the superclass initData ensures that both groups load current attribute
	 * values.
	 */
	protected void initData(TMResource tmRes) {
		super.initData(tmRes);
		tmRes.getAttributes().refresh();
		getUIGroupUseridPasswordPerfmonSecurity().initData(tmRes);
		getUIGroupUseridPasswordUploadSecurity().initData(tmRes);
	}
	/**
	 * Lays out the groups of the page.
	 */
	private void initialize() {

		try {
			setName("UITableResource390Enterprise"); //$NON-NLS-1$
			setAlignmentY(1.0F);
			setLayout(new GridBagLayout());
			// Starting size of 676 by 466, which main copies to size the preview frame.
			setSize(676, 466);
			java.awt.GridBagConstraints constraintsUIGuiGridSpacer1 =
				new java.awt.GridBagConstraints();
			constraintsUIGuiGridSpacer1.gridx = 0;
			constraintsUIGuiGridSpacer1.gridy = 2;
			// BOTH fill with weights of 1.0 on both axes lets the spacer in row 2 take all spare
			// width and height, so the two groups keep their natural height at the top.
			constraintsUIGuiGridSpacer1.fill =
				java.awt.GridBagConstraints.BOTH;
			constraintsUIGuiGridSpacer1.weightx = 1.0;
			constraintsUIGuiGridSpacer1.weighty = 1.0;
			constraintsUIGuiGridSpacer1.insets =
				new java.awt.Insets(4, 4, 4, 4);
			add(getUIGuiGridSpacer1(), constraintsUIGuiGridSpacer1);
			java
				.awt
				.GridBagConstraints constraintsUIGroupUseridPasswordPerfmonSecurity =
				new java.awt.GridBagConstraints();
			constraintsUIGroupUseridPasswordPerfmonSecurity.gridx = 0;
			constraintsUIGroupUseridPasswordPerfmonSecurity.gridy = 0;
			constraintsUIGroupUseridPasswordPerfmonSecurity.fill =
				java.awt.GridBagConstraints.HORIZONTAL;
			// Both groups fill horizontally with weightx 1.0, so they line up at the full page
			// width.
			constraintsUIGroupUseridPasswordPerfmonSecurity.weightx = 1.0;
			constraintsUIGroupUseridPasswordPerfmonSecurity.insets =
				new java.awt.Insets(4, 4, 4, 4);
			add(
				getUIGroupUseridPasswordPerfmonSecurity(),
				constraintsUIGroupUseridPasswordPerfmonSecurity);
			java
				.awt
				.GridBagConstraints constraintsUIGroupUseridPasswordUploadSecurity =
				new java.awt.GridBagConstraints();
			constraintsUIGroupUseridPasswordUploadSecurity.gridx = 0;
			constraintsUIGroupUseridPasswordUploadSecurity.gridy = 1;
			constraintsUIGroupUseridPasswordUploadSecurity.fill =
				java.awt.GridBagConstraints.HORIZONTAL;
			constraintsUIGroupUseridPasswordUploadSecurity.weightx = 1.0;
			constraintsUIGroupUseridPasswordUploadSecurity.insets =
				new java.awt.Insets(4, 4, 4, 4);
			add(
				getUIGroupUseridPasswordUploadSecurity(),
				constraintsUIGroupUseridPasswordUploadSecurity);
		} catch (Throwable ivjExc) {
			// handleException is empty, so a failure here leaves only the components added before
			// it.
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
			UINotebookPageResource390Enterprise aUINotebookPageResource;
			aUINotebookPageResource =
				new UINotebookPageResource390Enterprise();
			frame.setContentPane(aUINotebookPageResource);
			frame.setSize(aUINotebookPageResource.getSize());
			frame.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					// Closing the preview window ends the JVM.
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
	 * Return the UIGroupUseridPasswordPerfmonSecurity property value.
	 * @return com.syrerio.tbsm.ui.prop.UIGroupUseridPassword
	 */
	private UIGroupUseridPassword getUIGroupUseridPasswordPerfmonSecurity() {
		// If the constructor throws, the field stays null and the getter returns null.
		if (ivjUIGroupUseridPasswordPerfmonSecurity == null) {
			try {
				ivjUIGroupUseridPasswordPerfmonSecurity =
					new UIGroupUseridPassword();
				ivjUIGroupUseridPasswordPerfmonSecurity.setName(
					"UIGroupUseridPasswordPerfmonSecurity"); //$NON-NLS-1$
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjUIGroupUseridPasswordPerfmonSecurity;
	}
	/**
	 * Return the UIGuiGridSpacer1 property value.
	 * @return com.syrerio.tbsm.ui.util.UIGuiGridSpacer
	 */
	private UIGuiGridSpacer getUIGuiGridSpacer1() {
		if (ivjUIGuiGridSpacer1 == null) {
			try {
				ivjUIGuiGridSpacer1 = new UIGuiGridSpacer();
				ivjUIGuiGridSpacer1.setName("UIGuiGridSpacer1"); //$NON-NLS-1$
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjUIGuiGridSpacer1;
	}

	/**
	 * Return the UIGroupUseridPasswordUploadSecurity property value.
	 * @return com.syrerio.tbsm.ui.prop.UIGroupUseridPasswordAdditional
	 */
	private UIGroupUseridPasswordAdditional
		getUIGroupUseridPasswordUploadSecurity() {
		// Same lazy pattern: the first call creates and names the group, and later calls return
		// that same instance.
		if (ivjUIGroupUseridPasswordUploadSecurity == null) {
			try {
				ivjUIGroupUseridPasswordUploadSecurity =
					new UIGroupUseridPasswordAdditional();
				ivjUIGroupUseridPasswordUploadSecurity.setName(
					"UIGroupUseridPasswordUploadSecurity"); //$NON-NLS-1$
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjUIGroupUseridPasswordUploadSecurity;
	}

	protected boolean isDataChanged() {
		boolean result = false;
		// Both checks always run, with no short-circuit, so each group's isDataChanged is called
		// on every check.
		if (getUIGroupUseridPasswordPerfmonSecurity().isDataChanged())
			result = true;
		if (getUIGroupUseridPasswordUploadSecurity().isDataChanged())
			result = true;
		return result;
	} // isDataChanged

	protected boolean saveData() {
		// Rebinds the page to the current resource before its attributes are fetched and
		// refreshed.
		super.initData(getTmResource());
		TMAttributes myAttrObj = getTmResource().getAttributes();
		myAttrObj.refresh();

		// Unlike the console page, both groups save whether or not they changed. The perfmon group
		// writes first, and the upload group then writes into the same attributes object.
		getUIGroupUseridPasswordPerfmonSecurity().saveData(myAttrObj);
		getUIGroupUseridPasswordUploadSecurity().saveData(myAttrObj);
		// Returns true whatever either group's save does.
		return true;
	}

} // UINotebookPageResource390Enterprise

/* END OF CLASS */
