package com.syrerio.tbsm.ui.prop;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMResource;

import java.awt.GridBagConstraints;

import javax.swing.JFrame;

/**
 * Special version of UINotebookPageResource to supply an updated version for
 * FCT Times.
 */
public class UINotebookPageResourceFCTTimes extends UINotebookPageResource
		implements TMConstants
{
	/**
	 * UINotebookPageResourceFCTTimes constructor.
	 */
	public UINotebookPageResourceFCTTimes()
	{
		super();
		initialize();
	}

	/**
	 * UINotebookPageResourceFCTTimes constructor.
	 */
	public UINotebookPageResourceFCTTimes(UINotebook uiNoteBook, String name,
			String workspaceType, String objectType, String resourceName,
			String resourceId)
	{
		super(uiNoteBook, name, workspaceType, objectType, resourceName,
				resourceId);
		initialize();
	}

	/**
	 * Created lazily. handleException ignores failures here, so if construction throws the getter
	 * returns null.
	 */
	private UIGroupFCTTimeListing ivjUIGroupFCTTimeListing1 = null;

	/**
	 * Return the UIGroupFCTTimeListing1 property value.
	 * 
	 * @return com.syrerio.tbsm.ui.prop.UIGroupFCTTimeListing
	 */
	private UIGroupFCTTimeListing getUIGroupFCTTimeListing1()
	{
		if (ivjUIGroupFCTTimeListing1 == null)
		{
			try
			{
				ivjUIGroupFCTTimeListing1 = new UIGroupFCTTimeListing();
				ivjUIGroupFCTTimeListing1.setName("UIGroupFCTTimeListing1");
			}
			catch (Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjUIGroupFCTTimeListing1;
	}

	/**
	 * Exceptions are ignored.
	 * 
	 * @param exception
	 *            java.lang.Throwable
	 */
	private void handleException(java.lang.Throwable exception)
	{}

	/**
	 * The listing receives the same service object that was passed to the superclass.
	 */
	public void initData(TMResource service)
	{
		super.initData(service);
		getUIGroupFCTTimeListing1().initData(service);
	}

	/**
	 * Initialize the class.
	 */
	private void initialize()
	{
		try
		{
			// Name this page.
			setName("UIGroupFCTTimes");

			// Create the GridBagLayout manager so items can be added in an
			// organized fashion.
			setLayout(new java.awt.GridBagLayout());
			// Design size of the page. main sizes the frame from it.
			setSize(475, 344);

			java.awt.GridBagConstraints constraintsUIGroupFCTTimeListing1 = new java.awt.GridBagConstraints();
			constraintsUIGroupFCTTimeListing1.gridx = 0;
			constraintsUIGroupFCTTimeListing1.gridy = 0;
			// The listing is the only component and fills the whole page in both directions.
			constraintsUIGroupFCTTimeListing1.fill = GridBagConstraints.BOTH;
			constraintsUIGroupFCTTimeListing1.weightx = 1.0;
			constraintsUIGroupFCTTimeListing1.weighty = 1.0;
			constraintsUIGroupFCTTimeListing1.insets = new java.awt.Insets(4,
				4, 4, 4);
			add(getUIGroupFCTTimeListing1(), constraintsUIGroupFCTTimeListing1);

		}
		catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
		initData();
	}

	/**
	 * Has the data been changed in this notebook page? This method should return
	 * true if data on the notebook page has been changed, but not yet saved to
	 * the datastore. If data has been saved, this method must return false.
	 * 
	 * @return true if the data is in need of being saved.
	 */
	protected boolean isDataChanged()
	{
		boolean isChanged = false;
		// The page reports a change only when the listing does.
		if (getUIGroupFCTTimeListing1().isDataChanged())
		{
			isChanged = true;
		}
		return isChanged;
	}

	/**
	 * Starts the application.
	 * 
	 * @param args
	 *            an array of command-line arguments
	 */
	public static void main(java.lang.String[] args)
	{
		try
		{
			JFrame aFrame = new JFrame();
			UINotebookPageResourceFCTTimes page = new UINotebookPageResourceFCTTimes();
			aFrame.setContentPane(page);
			aFrame.setSize(page.getSize());
			aFrame.addWindowListener(new java.awt.event.WindowAdapter()
			{
				public void windowClosing(java.awt.event.WindowEvent e)
				{
					System.exit(0);
				}
			});
			// Insets are added after show so the content area keeps the page's 475x344 size.
			aFrame.show();
			java.awt.Insets insets = aFrame.getInsets();
			aFrame.setSize(aFrame.getWidth() + insets.left + insets.right,
				aFrame.getHeight() + insets.top + insets.bottom);
			aFrame.setVisible(true);
		}
		catch (Throwable exception)
		{
			System.err
					.println("Exception occurred in main() of javax.swing.JPanel");
			exception.printStackTrace(System.out);
		}
	}

	/**
	 * Save the current data in the UI to the TBSM Datastore.
	 * 
	 * @return always true.
	 */
	protected boolean saveData()
	{
		// The superclass is re-initialised from the current resource before the listing saves. The
		// result is true whatever the listing's save does.
		super.initData(getTmResource());
		getUIGroupFCTTimeListing1().saveData();
		return true;
	}
}
