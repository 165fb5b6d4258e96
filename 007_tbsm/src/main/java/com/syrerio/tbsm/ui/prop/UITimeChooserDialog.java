/*
 * A modal dialog in which the user picks a time in a labeled time chooser and closes it with OK or
 * Cancel. The constructor calls initialize, which builds the content pane through lazy getters: a
 * titled panel holding the chooser and a spacer in the center, and a panel with OK and Cancel at
 * the south. Callers then call initData to set the titles, make the dialog modal and register it
 * as the listener of both buttons. Once the dialog is disposed, the caller reads
 * isCancelButtonPressed and getTime. Cancel and a title-bar close set the cancel flag, and nothing
 * in this class sets it back to false.
 */
package com.syrerio.tbsm.ui.prop;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.dialogs.UIDialog;
import com.syrerio.tbsm.ui.util.UIButton;
import com.syrerio.tbsm.ui.util.UIButtonPanel;
import com.syrerio.tbsm.ui.util.UIGuiGridSpacer;
import com.syrerio.tbsm.ui.util.UILabeledTimeChooser;
import com.syrerio.tbsm.ui.util.UILabeledTitlePanel;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.util.GregorianCalendar;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class UITimeChooserDialog extends UIDialog implements MessageConstants, TMConstants, ActionListener {

	private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n\n";

	/** cached class object used to build CLASS_NAME */
	static Class uiPreferencesDialogClass;

	/**
	 * Evaluated once at class initialization, caching the Class in the static field; if the named
	 * class cannot be loaded, classForName throws NoClassDefFoundError and this class fails to
	 * initialize.
	 */
	private static final String CLASS_NAME = (uiPreferencesDialogClass == null ? (uiPreferencesDialogClass =
	classForName("com.syrerio.tbsm.ui.prop.UIPreferencesDialog")) : uiPreferencesDialogClass).getName();

	private JButton okButton_ = null;

	/** determines if cancel button is pushed */
	private boolean cancelButtonPressed_ = false;
	private JButton cancelButton_ = null;

	private DefaultListModel fModel = null;
	private JScrollPane fPanel = null;

	/** default frame dimensions */
	private static final int kDefaultWidth = 400;
	private static final int kDefaultHeight = 400;

	private JPanel mainPanel_ = null;
	private JPanel pushButtonPanel_ = null;
	private UINotebookPreferences notebookPreferences_ = null;

	private JPanel ivjJDialogContentPane = null;

	private String timeUpdateType_ = null;

	private UIButton ivjButtonCancel = null;
	private UIButton ivjButtonOK = null;
	private UILabeledTimeChooser ivjTimeChooser = null;
	private UIButtonPanel ivjUIButtonPanel1 = null;
	private UIGuiGridSpacer ivjUIGuiGridSpacer31 = null;
	private UILabeledTitlePanel ivjUILabeledTitlePanel = null;

	public UITimeChooserDialog() {
		super();
		initialize();
	}

	/**
	 * @param parent javax.swing.JFrame
	 */
	public UITimeChooserDialog(JFrame parent) {
		super(parent, false);
		initialize();
	}

	/**
	 * OK only disposes, so the chooser keeps whatever time the user entered. Cancel sets the flag,
	 * then calls setTime with null, which leaves the chooser unchanged, so getTime still returns
	 * the edited value and callers must check isCancelButtonPressed first.
	 */
	public void actionPerformed(java.awt.event.ActionEvent e) {
		String actionCommand = e.getActionCommand();

		// Comparing by identity works because each getter returns the same cached instance on
		// every call after the first.
		if (e.getSource() == getButtonOK()) {
			closeWindow();
		} else if (e.getSource() == getButtonCancel()) {
			setCancelButtonPressed(true);
			setTime((String) null);
			closeWindow();
		}

	}

	/**
	 * Just dispose the dialog
	 */
	private void closeWindow() {
		dispose();
	}

	private static void getBuilderData() {
	}

	/**
	 * @return com.syrerio.tbsm.ui.util.UIButton
	 */
	private UIButton getButtonCancel() {
		// Built on first call and cached; any Throwable goes to handleException, which ignores it,
		// so the field can stay null and a later call retries construction.
		if (ivjButtonCancel == null) {
			try {
				ivjButtonCancel = new UIButton();
				ivjButtonCancel.setName("ButtonCancel");
				ivjButtonCancel.setText("I18N:UI_CANCEL_BUTTON=Cancel");
				ivjButtonCancel.setBounds(127, 64, 73, 25);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButtonCancel;
	}

	/**
	 * @return com.syrerio.tbsm.ui.util.UIButton
	 */
	private UIButton getButtonOK() {
		if (ivjButtonOK == null) {
			try {
				ivjButtonOK = new UIButton();
				ivjButtonOK.setName("ButtonOK");
				ivjButtonOK.setText("I18N:UI_OK_BUTTON=OK");
				ivjButtonOK.setBounds(56, 50, 51, 25);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButtonOK;
	}

	/**
	 * Return the JDialogContentPane property value.
	 * @return JPanel
	 */
	private JPanel getJDialogContentPane() {
		if (ivjJDialogContentPane == null) {
			try {
				ivjJDialogContentPane = new JPanel();
				ivjJDialogContentPane.setName("JDialogContentPane");
				ivjJDialogContentPane.setLayout(new BorderLayout());
				// The recursive getter call is safe because the field was assigned above, so the
				// inner call skips construction and returns the panel being built.
				getJDialogContentPane().add(getUIButtonPanel1(), "South");
				getJDialogContentPane().add(getUILabeledTitlePanel(), "Center");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJDialogContentPane;
	}

	/**
	 * gets MainPanel
	 */
	protected JPanel getMainPanel() {
		if (mainPanel_ == null) {
			mainPanel_ = new JPanel(new BorderLayout());
		}
		return mainPanel_;
	}

	/**
	 * Delegates to the chooser, so the value reflects the chooser's current state, including after
	 * a Cancel.
	 */
	public GregorianCalendar getTime() {
		return getTimeChooser().getGregorianTime();
	}

	/**
	 * Return the TimeChooser property value.
	 * @return com.syrerio.tbsm.ui.util.UILabeledTimeChooser
	 */
	private UILabeledTimeChooser getTimeChooser() {
		if (ivjTimeChooser == null) {
			try {
				ivjTimeChooser = new UILabeledTimeChooser();
				ivjTimeChooser.setName("TimeChooser");
				ivjTimeChooser.setLabelText("I18N:UIGroupFCTTimeAdd_Time=Time");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTimeChooser;
	}

	public String getTimeUpdateType() {
		return timeUpdateType_;
	}

	/**
	 * Return the UIButtonPanel1 property value.
	 * @return com.syrerio.tbsm.ui.util.UIButtonPanel
	 */
	private UIButtonPanel getUIButtonPanel1() {
		if (ivjUIButtonPanel1 == null) {
			try {
				ivjUIButtonPanel1 = new UIButtonPanel();
				ivjUIButtonPanel1.setName("UIButtonPanel1");
				// Each button is added with its component name as the constraint object passed to
				// the panel's add.
				getUIButtonPanel1().add(getButtonOK(), getButtonOK().getName());
				getUIButtonPanel1().add(
					getButtonCancel(),
					getButtonCancel().getName());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjUIButtonPanel1;
	}

	/**
	 * Return the UIGuiGridSpacer31 property value.
	 * @return com.syrerio.tbsm.ui.util.UIGuiGridSpacer
	 */
	private UIGuiGridSpacer getUIGuiGridSpacer31() {
		if (ivjUIGuiGridSpacer31 == null) {
			try {
				ivjUIGuiGridSpacer31 = new UIGuiGridSpacer();
				ivjUIGuiGridSpacer31.setName("UIGuiGridSpacer31");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjUIGuiGridSpacer31;
	}

	/**
	 * Return the UILabeledTitlePanel property value.
	 * @return com.syrerio.tbsm.ui.util.UILabeledTitlePanel
	 */
	private UILabeledTitlePanel getUILabeledTitlePanel() {
		if (ivjUILabeledTitlePanel == null) {
			try {
				ivjUILabeledTitlePanel = new UILabeledTitlePanel();
				ivjUILabeledTitlePanel.setName("UILabeledTitlePanel");
				ivjUILabeledTitlePanel.setTitle(
					"I18N:UIGroupFCTTimeAdd_AddFCTTime_TITLE=Add a FCT Time");
				// The chooser goes in column 0, row 0 and stretches horizontally; the spacer goes
				// in row 1 and stretches vertically. Because both rows have weighty 1.0, extra
				// height is shared between them, which keeps the chooser from being pushed to the
				// very top or bottom.
				GridBagConstraints constraintsTimeChooser = new GridBagConstraints();
				constraintsTimeChooser.gridx = 0;
				constraintsTimeChooser.gridy = 0;
				constraintsTimeChooser.fill = GridBagConstraints.HORIZONTAL;
				constraintsTimeChooser.weightx = 1.0;
				constraintsTimeChooser.weighty = 1.0;
				constraintsTimeChooser.insets = new Insets(4, 4, 4, 4);
				getUILabeledTitlePanel().add(
					getTimeChooser(),
					constraintsTimeChooser);
				GridBagConstraints constraintsUIGuiGridSpacer31 = new GridBagConstraints();
				constraintsUIGuiGridSpacer31.gridx = 0;
				constraintsUIGuiGridSpacer31.gridy = 1;
				constraintsUIGuiGridSpacer31.fill = GridBagConstraints.VERTICAL;
				constraintsUIGuiGridSpacer31.weightx = 1.0;
				constraintsUIGuiGridSpacer31.weighty = 1.0;
				constraintsUIGuiGridSpacer31.insets = new Insets(4, 4, 4, 4);
				getUILabeledTitlePanel().add(
					getUIGuiGridSpacer31(),
					constraintsUIGuiGridSpacer31);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjUILabeledTitlePanel;
	}

	/**
	 * Called whenever the part throws an exception; the exception is ignored.
	 * @param ivjExc java.lang.Throwable
	 */
	private void handleException(Throwable ivjExc) {
	}

	/**
	 * Must be called before the dialog is shown, or the buttons have no listener and clicking them
	 * does nothing. Each call adds the dialog as a listener again, so calling it twice makes one
	 * click run actionPerformed twice.
	 */
	public void initData(String title, String panelTitle) {
		setTitle(title);
		getUILabeledTitlePanel().setTitle(panelTitle);

		// Making the dialog modal makes show block until dispose, so the caller can read the
		// cancel flag and the time right after that call returns.
		setModal(true);

		getButtonOK().addActionListener(this);
		getButtonCancel().addActionListener(this);
	}

	/**
	 * initializes panels
	 */
	protected void initialize() {
		try {
			setName("UIPreferencesDialog");
			// Closing from the title bar disposes and sets the cancel flag, so it counts as
			// Cancel to the caller.
			setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
			addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					setCancelButtonPressed(true);
				}
			});
			// This fixed size replaces whatever the superclass constructor set.
			setSize(426, 240);
			setContentPane(getJDialogContentPane());
		} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
		}
	}

	public boolean isCancelButtonPressed() {
		return cancelButtonPressed_;
	}

	/**
	 * Starts the application.
	 * @param args an array of command-line arguments
	 */
	public static void main(java.lang.String[] args) {
		// A standalone launcher: initData is never called here, so OK and Cancel have no listener,
		// and closing from the title bar exits the JVM through the added listener.
		try {
			UITimeChooserDialog aUITimeChooserDialog;
			aUITimeChooserDialog = new UITimeChooserDialog();
			aUITimeChooserDialog.setModal(true);
			aUITimeChooserDialog.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0);
				}
			});
			// Because the dialog is modal, show blocks, and the resize and setVisible below run
			// only after the dialog is hidden without a title-bar close.
			aUITimeChooserDialog.show();
			java.awt.Insets insets = aUITimeChooserDialog.getInsets();
			// Grows the size by the frame insets, for example 426 wide plus left and right insets
			// of 4 each gives 434.
			aUITimeChooserDialog.setSize(
				aUITimeChooserDialog.getWidth() + insets.left + insets.right,
				aUITimeChooserDialog.getHeight() + insets.top + insets.bottom);
			aUITimeChooserDialog.setVisible(true);
		} catch (Throwable exception) {
			System.err.println("Exception occurred in main() of com.syrerio.tbsm.ui.dialogs.UIDialog");
			exception.printStackTrace(System.out);
		}
	}

	public void setCancelButtonPressed(boolean cancelButtonPressed_) {
		this.cancelButtonPressed_ = cancelButtonPressed_;
	}

	/**
	 * Set the Time property value.
	 * @param time java.lang.String
	 */
	public void setTime(String time) {
		// A null time is ignored, so the chooser keeps its current value; actionPerformed relies
		// on this on Cancel.
		if (time != null) {
			getTimeChooser().setTime(time);
		}
	}

	/**
	 * Unlike the String overload, this one has no null check and passes the calendar straight to
	 * the chooser.
	 */
	public void setTime(GregorianCalendar gc) {
		getTimeChooser().setTime(gc);
	}

	/**
	 * Converts the checked ClassNotFoundException into an Error, which allows the call inside a
	 * static field initializer, where checked exceptions cannot be thrown.
	 */
	static Class classForName(String s) {
		try {
			return Class.forName(s);
		} catch (ClassNotFoundException cnfe) {
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}
}
