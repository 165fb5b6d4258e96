package com.syrerio.tbsm.ui.prop;

import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.nls.MessageConstants;

/**
 * The preferences page for the message options
 */

public class UINotebookPagePreferencesMessageOptions extends UINotebookPagePreferences implements MessageConstants
{
	/**
	 * Built lazily by getJPanelPreferences and placed in the page centre by initialize.
	 */
	private javax.swing.JPanel ivjJPanelPreferences = null;
	private UIGroupPreferencesMessageOptions ivjUIGroupPreferencesMessageOptions1 = null;
	/**
	 * UINotebookPagePreferencesMessageOptions constructor comment.
	 */
	public UINotebookPagePreferencesMessageOptions()
	{
		super();
		initialize();
	}
	/**
	 * UINotebookPagePreferencesMessageOptions constructor comment.
	 * @param notebook com.syrerio.tbsm.ui.prop.UINotebook
	 * @param pageName java.lang.String
	 * @param pageTitle java.lang.String
	 * @param pageKey java.lang.String
	 * @param pageHelp java.lang.String
	 * @param pageIcon java.lang.String
	 */
	public UINotebookPagePreferencesMessageOptions(UINotebook notebook, String pageName, String pageTitle, String pageKey, String pageHelp, String pageIcon)
	{
		super(notebook, pageName, pageTitle, pageKey, pageHelp, pageIcon);
		initialize();
	}
	private static void getBuilderData()
	{
	}
	/**
	 * Return the JPanelPreferences property value.
	 * @return the JPanelPreferences property value.
	 */
	private javax.swing.JPanel getJPanelPreferences()
	{
		// Built once on first call. Any Throwable is swallowed, so the panel may come back without
		// its group.
		if (ivjJPanelPreferences == null)
		{
			try
			{
				ivjJPanelPreferences = new javax.swing.JPanel();
				ivjJPanelPreferences.setName("JPanelPreferences");
				ivjJPanelPreferences.setLayout(new java.awt.GridBagLayout());
				java.awt.GridBagConstraints constraintsUIGroupPreferencesGeneral1 = new java.awt.GridBagConstraints();
				constraintsUIGroupPreferencesGeneral1.gridx = 0;
				constraintsUIGroupPreferencesGeneral1.gridy = 0;
				// The only child, so it takes all space in both directions.
				constraintsUIGroupPreferencesGeneral1.fill = java.awt.GridBagConstraints.BOTH;
				constraintsUIGroupPreferencesGeneral1.weightx = 1.0;
				constraintsUIGroupPreferencesGeneral1.weighty = 1.0;
				constraintsUIGroupPreferencesGeneral1.insets = new java.awt.Insets(4, 4, 4, 4);
				// The nested getJPanelPreferences() call returns the field assigned above, so that
				// assignment must come first.
				getJPanelPreferences().add(getUIGroupPreferencesMessageOptions1(), constraintsUIGroupPreferencesGeneral1);
				// user code begin {1}
				// user code end
			} catch (java.lang.Throwable ivjExc)
			{
				// user code begin {2}
				// user code end
				handleException(ivjExc);
			}
		}
		return ivjJPanelPreferences;
	}
	/**
	 * Return the UIGroupPreferencesMessageOptions1 property value.
	 * @return the UIGroupPreferencesMessageOptions1 property value.
	 */
	private UIGroupPreferencesMessageOptions getUIGroupPreferencesMessageOptions1()
	{
		if (ivjUIGroupPreferencesMessageOptions1 == null)
		{
			try
			{
				ivjUIGroupPreferencesMessageOptions1 = new UIGroupPreferencesMessageOptions();
				ivjUIGroupPreferencesMessageOptions1.setName("UIGroupPreferencesMessageOptions1");
				// user code begin {1}
				// user code end
			} catch (java.lang.Throwable ivjExc)
			{
				// user code begin {2}
				// user code end
				handleException(ivjExc);
			}
		}
		return ivjUIGroupPreferencesMessageOptions1;
	}

	/**
	 * Called when an error occurs in the UI that was not trapped in the code.
	 * The error is ignored.
	 * @param exception java.lang.Throwable
	 */
	private void handleException(Throwable exception)
	{

	}
	/**
	 * Loads the message option preferences into the page.
	 */
	public void initData()
	{
		// Runs before the try, so the optional message text is prepared even if reading
		// preferences fails.
		getUIGroupPreferencesMessageOptions1().initializeOptionalMessageText();
		try
		{
			getUIGroupPreferencesMessageOptions1().initData(getPreferences());
		} catch (TMException e)
		{
			// Errors reading preferences go to the default handler with a fixed message; the group
			// keeps what was set before the failure.
			TMExceptionHandler.getDefaultHandler().handleException(e,
																														 "Error accessing preferences");
		}

	}
	/**
	 * Initialize the class.
	 */
	private void initialize()
	{
		try
		{
			// user code begin {1}
			// user code end
			setName("UIPreferencesPageGeneral");
			setLayout(new java.awt.BorderLayout());
			// Only the size before a container lays the page out.
			setSize(400, 403);
			add(getJPanelPreferences(), "Center");
			// user code begin {2}
			// user code end
		} catch (java.lang.Throwable ivjExc)
		{
			// user code begin {3}
			// user code end
			handleException(ivjExc);
		}
	}
	
	/**
	 * Changed state comes only from the message options group.
	 */
	protected boolean isDataChanged()
	{
		boolean isDataChanged = false;
		isDataChanged =	getUIGroupPreferencesMessageOptions1().isDataChanged();
				
		return isDataChanged;
	}
	/**
	 * Starts the application.
	 * @param args An array of command-line arguments
	 */
	public static void main(java.lang.String[] args)
	{
		try
		{
			javax.swing.JFrame frame = new javax.swing.JFrame();
			UINotebookPagePreferencesMessageOptions aUINotebookPagePreferencesMessageOptions;
			aUINotebookPagePreferencesMessageOptions = new UINotebookPagePreferencesMessageOptions();
			frame.setContentPane(aUINotebookPagePreferencesMessageOptions);
			frame.setSize(aUINotebookPagePreferencesMessageOptions.getSize());
			frame.addWindowListener(new java.awt.event.WindowAdapter()
			{
				public void windowClosing(java.awt.event.WindowEvent e)
				{
					System.exit(0);
				};
			});
			// Insets are read after show() and added to the frame size so the page keeps its own
			// size inside the borders.
			frame.show();
			java.awt.Insets insets = frame.getInsets();
			frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
			frame.setVisible(true);
		} catch (Throwable exception)
		{
			System.err.println("Exception occurred in main() of com.syrerio.tbsm.ui.prop.UINotebookPagePreferences");
			exception.printStackTrace(System.out);
		}
	}
	
	protected boolean saveData()
	{
		boolean ok = true;
		super.saveData();
		
		// Any result from the group's saveData is not used; this method returns true.
		getUIGroupPreferencesMessageOptions1().saveData();
		
		return ok;
	}
}
