/*
 * Builds a notebook page with three rows on a GridBagLayout: the performance monitor settings
 * group at the top, the console trap settings group below it, and a spacer at the bottom that
 * takes up leftover height. Each component is created lazily by its getter, so initialize,
 * initData, isDataChanged and saveData all work on the same instances. initData refreshes the page
 * resource's attributes and then loads both groups. saveData finds or creates a separate login
 * resource whose id is kept in an attribute of the page resource, saves the performance monitor
 * group against both attribute sets, and then saves the console trap group.
 */
package com.syrerio.tbsm.ui.prop;

import com.syrerio.tbsm.common.TMAttributes;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.util.UIGuiGridSpacer;

import java.awt.GridBagLayout;

public class UINotebookPageResource390CICSRegion
	extends UINotebookPageResource
	implements MessageConstants, TMConstants {


	private static final String CLASS_NAME = UINotebookPageResource390CICSRegion.class.getName();

	/**
	 * Null until its getter first runs; the getter then keeps the created instance for all later
	 * calls.
	 */
	private UIGuiGridSpacer ivjUIGuiGridSpacer1 = null;

	private UIGroupConsoleTrapSettings ivjUIGroupConsoleTrapSettings = null;
	private UIGroupPerformanceMonitorSettingsTwo
		ivjUIGroupPerformanceMonitorSettingsTwo =
		null;

	/**
	 * Builds the layout without a notebook or tab details; main uses this form for a standalone
	 * preview.
	 */
	public UINotebookPageResource390CICSRegion() {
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
	public UINotebookPageResource390CICSRegion(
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
		// Runs after the superclass constructor has taken the notebook and tab arguments, so the
		// page is laid out the same way for both constructors.
		initialize();
	}
	/**
	 * Exceptions raised while building the page are ignored.
	 * @param exception java.lang.Throwable
	 */
	private void handleException(Throwable exception) {
	}

	/**
	 * The superclass initData runs first, and the attributes are refreshed before either group
	 * reads them, so both groups see current values.
	 */
	protected void initData(TMResource tmRes) {
		super.initData(tmRes);
		tmRes.getAttributes().refresh();
		getUIGroupConsoleTrapSettings().initData(tmRes);
		// The group receives a reference to itself as its second argument.
		getUIGroupPerformanceMonitorSettingsTwo().initData(
			tmRes,
			getUIGroupPerformanceMonitorSettingsTwo());
	}
	/**
	 * Lays out the groups of the page.
	 */
	private void initialize() {

		try {
			setName("UITableResource390CICSRegion"); //$NON-NLS-1$
			setAlignmentY(1.0F);
			setLayout(new GridBagLayout());
			// 444 by 491 is only the starting size; main copies it to size the preview frame.
			setSize(444, 491);
			java.awt.GridBagConstraints constraintsUIGuiGridSpacer1 =
				new java.awt.GridBagConstraints();
			constraintsUIGuiGridSpacer1.gridx = 0;
			constraintsUIGuiGridSpacer1.gridy = 2;
			constraintsUIGuiGridSpacer1.fill =
				java.awt.GridBagConstraints.VERTICAL;
			// Row 2 with weighty 1.0 and vertical fill absorbs all extra height, so the two groups
			// above keep their natural height and stay at the top.
			constraintsUIGuiGridSpacer1.weighty = 1.0;
			constraintsUIGuiGridSpacer1.insets =
				new java.awt.Insets(4, 4, 4, 4);
			add(getUIGuiGridSpacer1(), constraintsUIGuiGridSpacer1);
			java.awt.GridBagConstraints constraintsUIGroupConsoleTrapSettings =
				new java.awt.GridBagConstraints();
			constraintsUIGroupConsoleTrapSettings.gridx = 0;
			constraintsUIGroupConsoleTrapSettings.gridy = 1;
			constraintsUIGroupConsoleTrapSettings.fill =
				java.awt.GridBagConstraints.HORIZONTAL;
			// Rows 0 and 1 use weightx 1.0 with horizontal fill, so the groups stretch to the page
			// width.
			constraintsUIGroupConsoleTrapSettings.weightx = 1.0;
			constraintsUIGroupConsoleTrapSettings.insets =
				new java.awt.Insets(4, 4, 4, 4);
			add(
				getUIGroupConsoleTrapSettings(),
				constraintsUIGroupConsoleTrapSettings);
			java.awt.GridBagConstraints c4 = new java.awt.GridBagConstraints();
			c4.gridx = 0;
			c4.gridy = 0;
			c4.fill = java.awt.GridBagConstraints.HORIZONTAL;
			c4.weightx = 1.0;
			c4.insets = new java.awt.Insets(4, 4, 4, 4);
			add(getUIGroupPerformanceMonitorSettingsTwo(), c4);
		} catch (Throwable ivjExc) {
			// handleException does nothing, so a failure here leaves the page holding only the
			// components added before it.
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
			com.syrerio.tbsm.ui.prop.UINotebookPageResource390CICSRegion aUINotebookPageResource390CICSRegion;
			aUINotebookPageResource390CICSRegion =
				new com
					.syrerio
					.tbsm
					.ui
					.prop
					.UINotebookPageResource390CICSRegion();
			frame.setContentPane(aUINotebookPageResource390CICSRegion);
			frame.setSize(aUINotebookPageResource390CICSRegion.getSize());
			frame.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					// Closing the preview window ends the whole JVM.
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
		// If the constructor throws, the field stays null and this getter returns null, so a later
		// call such as initData would then throw NullPointerException.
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
	/**
	 * Return the UIGroupPerformanceMonitorSettingsTwo property value.
	 * @return com.syrerio.tbsm.ui.prop.UIGroupPerformanceMonitorSettingsTwo
	 */
	private UIGroupPerformanceMonitorSettingsTwo
		getUIGroupPerformanceMonitorSettingsTwo() {
		if (ivjUIGroupPerformanceMonitorSettingsTwo == null) {
			try {
				ivjUIGroupPerformanceMonitorSettingsTwo =
					new UIGroupPerformanceMonitorSettingsTwo();
				ivjUIGroupPerformanceMonitorSettingsTwo.setName(
					"UIGroupPerformanceMonitorSettingsTwo"); //$NON-NLS-1$
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjUIGroupPerformanceMonitorSettingsTwo;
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
	 * The || short-circuits: when the console trap group reports a change, the performance monitor
	 * group is not asked.
	 */
	protected boolean isDataChanged() {
		boolean result = false;
		if ((getUIGroupConsoleTrapSettings().isDataChanged())
			|| (getUIGroupPerformanceMonitorSettingsTwo()
				.isDataChanged())) {
			result = true;
		}
		return result;
	} // isDataChanged

	protected boolean saveData() {
		TMResource aTMResource = null;
		TMResource aResource = getTmResource();
		// Rebinds the page state to the current resource and refreshes its attributes before the
		// login id is read.
		super.initData(aResource);
		TMAttributes aTMAttributes = aResource.getAttributes();
		aTMAttributes.refresh();
		// The performance monitor login is kept in a separate resource; create it on first save
		int old_id = aTMAttributes.getInt("_OmegamonLoginID");				
		String rType = "OMGL";								
		// A stored id of 0 means no login resource exists yet. One is created as a child of the
		// page resource, and its id, for example 57, is stored as the string "57" so that the next
		// save takes the else branch.
		if (old_id == 0) {
		   try {					
			 aTMResource = TMResource.createResource(rType, "OmegamonLoginID", aResource);
			 int new_id = aTMResource.getId();					  			 
			 aTMAttributes.setValuePersistent("_OmegamonLoginID", (new Integer(new_id).toString()));						
		    } catch (Exception e) {
			 // A creation failure is reported through the default handler, the performance
			 // monitor group is not saved and the method returns false.
			 TMExceptionHandler.getDefaultHandler().handleException(e, "Error in UIGroupPerformanceMonitorSettingsTwo.saveData"); //$NON-NLS-1$
			}			  		
		} else {
			// An id that is already stored is only wrapped in a TMResource object; nothing new is
			// created.
			aTMResource = new TMResource(old_id, rType);
		}  				 			
		// aTMResource is null only when creation failed above.
		boolean saved = (aTMResource != null);
		if (saved) {
		TMAttributes perfMonTMAttributes = aTMResource.getAttributes();
		perfMonTMAttributes.refresh();
		// The group is given the login resource's attributes and the page resource's attributes.
		saved = getUIGroupPerformanceMonitorSettingsTwo().saveData(perfMonTMAttributes,aTMAttributes);
		}
		// The console trap group's saveData is placed before && so it runs even when the
		// performance monitor save failed; writing saved first would skip it.
		saved = getUIGroupConsoleTrapSettings().saveData() && saved;
		// Returns true only when both groups have been saved.
		return saved;
	} // saveData

} // UINotebookPageResource390CICSRegion

/* END OF CLASS */
