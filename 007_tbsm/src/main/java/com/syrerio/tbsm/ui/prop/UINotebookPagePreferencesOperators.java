package com.syrerio.tbsm.ui.prop;

import com.ibm.logging.IGate;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.ui.util.UIButton;
import com.syrerio.tbsm.ui.util.UIGuiGridSpacer;

import java.awt.Insets;

import javax.swing.JPanel;

/**
 * Preferences page with the operators table in the centre and a Select all / Select none column on
 * its right.
 */
public class UINotebookPagePreferencesOperators extends UINotebookPagePreferences implements TMConstants {
	private static final String CLASS_NAME = UINotebookPagePreferencesOperators.class.getName();
	private JPanel ivjJPanelButtonPanel = null;
	private UIButton ivjUIButtonSelectAll = null;
	private UIButton ivjUIButtonSelectNone = null;
	private UIGuiGridSpacer ivjUIGuiGridSpacer1 = null;
	private UITablePreferencesOperators ivjUITablePreferencesOperators = null;
/**
 * UINotebookPagePreferencesOperators constructor comment.
 */
public UINotebookPagePreferencesOperators() {
	super();
	initialize();
}
/**
 * UINotebookPagePreferencesOperators constructor comment.
 * @param notebook com.syrerio.tbsm.ui.prop.UINotebook
 * @param pageName java.lang.String
 * @param pageTitle java.lang.String
 * @param pageKey java.lang.String
 * @param pageHelp java.lang.String
 * @param pageIcon java.lang.String
 */
public UINotebookPagePreferencesOperators(UINotebook notebook, String pageName, String pageTitle, String pageKey, String pageHelp, String pageIcon) {
	super(notebook, pageName, pageTitle, pageKey, pageHelp, pageIcon);
	initialize();
}
private static void getBuilderData() {
}
/**
 * Called when an error occurs in the UI that was not trapped in the code.
 * The error is ignored.
 * @param exception java.lang.Throwable
 */
private void handleException(Throwable exception) {
}
/**
 * Initialize the class.
 */
private void initialize() {
	// initialize ends by calling initData, after the buttons exist, so each page wires its buttons
	// once during construction.
	try {
		// user code begin {1}
		// user code end
		setName("UINotebookPagePreferencesOperators");
		setLayout(new java.awt.BorderLayout());
		// Only the size before a container lays the page out.
		setSize(629, 513);
		add(getUITablePreferencesOperators(), "Center");
		add(getJPanelButtonPanel(), "East");
		// user code begin {2}
		// user code end
	} catch (java.lang.Throwable ivjExc) {
		// user code begin {3}
		// user code end
		handleException(ivjExc);
	}
	// user code begin {4}
	initData();
	// user code end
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

			java.awt.GridBagConstraints constraintsUIButtonSelectAll = new java.awt.GridBagConstraints();
			constraintsUIButtonSelectAll.gridx = 0; constraintsUIButtonSelectAll.gridy = 0;
			// HORIZONTAL fill gives both buttons the width of the wider one.
			constraintsUIButtonSelectAll.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsUIButtonSelectAll.insets = new Insets(4, 4, 4, 4);
			getJPanelButtonPanel().add(getUIButtonSelectAll(), constraintsUIButtonSelectAll);

			java.awt.GridBagConstraints constraintsUIButtonSelectNone = new java.awt.GridBagConstraints();
			constraintsUIButtonSelectNone.gridx = 0; constraintsUIButtonSelectNone.gridy = 1;
			constraintsUIButtonSelectNone.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsUIButtonSelectNone.insets = new Insets(4, 4, 4, 4);
			getJPanelButtonPanel().add(getUIButtonSelectNone(), constraintsUIButtonSelectNone);

			java.awt.GridBagConstraints constraintsUIGuiGridSpacer1 = new java.awt.GridBagConstraints();
			constraintsUIGuiGridSpacer1.gridx = 0; constraintsUIGuiGridSpacer1.gridy = 2;
			// The spacer in row 2 takes all spare height, which keeps both buttons at the top of
			// the column.
			constraintsUIGuiGridSpacer1.fill = java.awt.GridBagConstraints.VERTICAL;
			constraintsUIGuiGridSpacer1.weighty = 1.0;
			constraintsUIGuiGridSpacer1.insets = new Insets(4, 4, 4, 4);
			getJPanelButtonPanel().add(getUIGuiGridSpacer1(), constraintsUIGuiGridSpacer1);
			// user code begin {1}
			// user code end
		} catch (java.lang.Throwable ivjExc) {
			// user code begin {2}
			// user code end
			handleException(ivjExc);
		}
	}
	return ivjJPanelButtonPanel;
}
/**
 * Return the UIButtonSelectAll property value.
 * @return uIButton
 */
private UIButton getUIButtonSelectAll() {
	if (ivjUIButtonSelectAll == null) {
		try {
			ivjUIButtonSelectAll = new com.syrerio.tbsm.ui.util.UIButton();
			ivjUIButtonSelectAll.setName("UIButtonSelectAll");
			ivjUIButtonSelectAll.setText("I18N:UI_SELECTALL_BUTTON=Select all");
			// user code begin {1}
			// user code end
		} catch (java.lang.Throwable ivjExc) {
			// user code begin {2}
			// user code end
			handleException(ivjExc);
		}
	}
	return ivjUIButtonSelectAll;
}
/**
 * Return the UIButtonSelectNone property value.
 * @return uIButton
 */
private UIButton getUIButtonSelectNone() {
	if (ivjUIButtonSelectNone == null) {
		try {
			ivjUIButtonSelectNone = new com.syrerio.tbsm.ui.util.UIButton();
			ivjUIButtonSelectNone.setName("UIButtonSelectNone");
			ivjUIButtonSelectNone.setText("I18N:UI_SELECTNONE_BUTTON=Select none");
			// user code begin {1}
			// user code end
		} catch (java.lang.Throwable ivjExc) {
			// user code begin {2}
			// user code end
			handleException(ivjExc);
		}
	}
	return ivjUIButtonSelectNone;
}
/**
 * Return the UIGuiGridSpacer1 property value.
 * @return the UIGuiGridSpacer1 property value.
 */
private com.syrerio.tbsm.ui.util.UIGuiGridSpacer getUIGuiGridSpacer1() {
	if (ivjUIGuiGridSpacer1 == null) {
		try {
			ivjUIGuiGridSpacer1 = new com.syrerio.tbsm.ui.util.UIGuiGridSpacer();
			ivjUIGuiGridSpacer1.setName("UIGuiGridSpacer1");
			// user code begin {1}
			// user code end
		} catch (java.lang.Throwable ivjExc) {
			// user code begin {2}
			// user code end
			handleException(ivjExc);
		}
	}
	return ivjUIGuiGridSpacer1;
}
/**
 * Return the UITablePreferencesOperators property value.
 * @return uITablePreferencesOperators
 */
public UITablePreferencesOperators getUITablePreferencesOperators() {
	// Public so callers can reach the table. If construction fails, the exception is printed to
	// standard output and null is returned until a later call succeeds.
	if (ivjUITablePreferencesOperators == null) {
		try {
			ivjUITablePreferencesOperators = new UITablePreferencesOperators();
			ivjUITablePreferencesOperators.setName("UITablePreferencesOperators");
		} catch (java.lang.Throwable ivjExc) {
            System.out.println("Exception: " + ivjExc);
            handleException(ivjExc);
		}
	}
	return ivjUITablePreferencesOperators;
}
/**
 * Hooks the select all / select none buttons to the operators table.
 */
public void initData()
{
    // Checked first so the trace text is only built when tracing is on.
    if (((IGate) Loggers.Trace).isLogging())
    {
        Loggers.Trace.text(TMConstants.RAS_DEBUG1,
                           CLASS_NAME,
                           "initData",  // method name
                           "Initializing Operators preferences page");
    }
    
    // Each call adds one more listener to each button. The listeners fetch the table on every
    // click rather than holding a reference to it.
    getUIButtonSelectAll().addActionListener(new java.awt.event.ActionListener()
    {
        public void actionPerformed(java.awt.event.ActionEvent e)
        {
            getUITablePreferencesOperators().selectAll();
        }
    });
    getUIButtonSelectNone().addActionListener(new java.awt.event.ActionListener()
    {
        public void actionPerformed(java.awt.event.ActionEvent e)
        {
            getUITablePreferencesOperators().selectNone();
        }
    });
}
/**
 * Changed state comes only from the operators table.
 */
protected boolean isDataChanged() {
    return getUITablePreferencesOperators().isDataChanged();

}
protected boolean saveData() {
    boolean ok = true;
    ok = super.saveData();
    ok = getUITablePreferencesOperators().saveData() && ok;
    return ok;
}
}
