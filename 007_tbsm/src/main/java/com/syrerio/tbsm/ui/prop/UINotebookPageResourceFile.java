package com.syrerio.tbsm.ui.prop;

import com.syrerio.pfdk.uil.util.UilGridBagHelper;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.util.UICheckBox;
import com.syrerio.tbsm.ui.util.UIGuiGridSpacer;

import java.awt.Dimension;
import java.awt.Insets;

/**
 * Properties page for TBSM File Element
 */
public class UINotebookPageResourceFile extends UINotebookPageResource
		implements MessageConstants, TMConstants
{
	/*
	 * Controls
	 */
	private UICheckBox checkBoxRegistered_ = null;

	/*
	 * Model
	 */
	private TMResource tmResource_ = null;

	/*
	 * Other instance variables
	 */
	private boolean registered_ = false;
	/**
	 * Constants for TBSM File registration. Thses values are different to that
	 * of the normal resource.
	 */
	private static final String IND_REGISTERED = "MON";
	/**
	 * Only "MON" reads as registered. "AUTO" is what gets written on unregister.
	 */
	private static final String IND_UNREGISTERED = "AUTO";
	/**
	 * Cid for the file element
	 */
	private static final String CID_FILE = "FILE";

	public UINotebookPageResourceFile()
	{
		super();
		initialize();
	}

	public UINotebookPageResourceFile(UINotebook uiNoteBook, String name,
			String workspaceType, String objectType, String resourceName,
			String resourceId)
	{
		super(uiNoteBook, name, workspaceType, objectType, resourceName,
				resourceId);
		initialize();
	}

	/**
	 * Registered check box accessor method.
	 * 
	 * @return com.syrerio.tbsm.ui.util.UICheckBox
	 */
	private UICheckBox getCheckBoxRegistered()
	{
		if (checkBoxRegistered_ == null)
		{
			checkBoxRegistered_ = new UICheckBox();
			checkBoxRegistered_.setName("UICheckBoxRegistered");
			checkBoxRegistered_
					.setText("I18N:UIGroupConsoleTrapSettings_Registered=Registered");
		}
		return checkBoxRegistered_;
	}

	/**
	 * Reads the registration state of the resource into the check box.
	 */
	protected void initData(TMResource tmResource)
	{
		super.initData(tmResource);
		// Attributes are refreshed before any value is read.
		tmResource.getAttributes().refresh();
		/*
		 * File elements keep their registration in a different attribute.
		 */
		if (CID_FILE.equals(tmResource.getCid()))
		{
			// equals is called on the constant, so a missing value reads as unregistered.
			registered_ = IND_REGISTERED.equals(tmResource.getAttributes()
					.getString("_DISCOVERY_IND"));
		}
		else
		{
			// Any nonzero status counts as registered.
			registered_ = (tmResource.getAttributes().getInt("_RegStatus") != 0);
		}
		// registered_ holds the loaded state that isDataChanged compares against.
		getCheckBoxRegistered().setSelected(registered_);
	}

	/**
	 * Initialize the class.
	 */
	private void initialize()
	{
		try
		{
			// Name this page.
			setName("UINotebookPageResourceFile");
			setLayout(new java.awt.GridBagLayout());

			// Get recommended size of spacing between items
			Dimension sizeSpacer = new UIGuiGridSpacer().getMinimumSize();

			// Add a grid bag layout helper to lay out the controls
			UilGridBagHelper helper = new UilGridBagHelper(this);

			// Set up default values to be used for each item added to the
			// helper via addItem
			helper.setDefaultInsets(new Insets(0, 0, sizeSpacer.height / 2,
					sizeSpacer.width));
			// Zero default weights keep the check box at its natural size.
			helper.setDefaultWeightx(0.0);
			helper.setDefaultWeighty(0.0);

			helper.addItem(getCheckBoxRegistered());
			helper.nextRow();

			// Spacer taking up the remaining space
			helper.addItem(
					new UIGuiGridSpacer(),
					2,
					1,
					1.0,
					1.0);
		}
		catch (Throwable e)
		{
			TMExceptionHandler.getDefaultHandler().handleException(e, null);
		}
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
		boolean isDataChanged = (getCheckBoxRegistered().isSelected() != registered_);
		return isDataChanged;

	}

	/**
	 * Save the current data in the UI to the TBSM Datastore.
	 * 
	 * @return true if data was saved without error, false if there was a
	 *         problem in saving the data.
	 */
	protected boolean saveData()
	{
		super.saveData();

		// If nothing changed, nothing is written and the result is true.
		boolean okay = !isDataChanged();

		if (!okay)
		{
			// The field is updated before the write and restored if the write fails, so the
			// page still reports the change.
			registered_ = getCheckBoxRegistered().isSelected();

			try
			{
				TMResource tmResource = getTmResource();

				/*
				 * Verify the CID here
				 */
				if (CID_FILE.equals(tmResource.getCid()))
				{
					// File elements store "MON" or "AUTO" in _DISCOVERY_IND. Other resources store
					// 1 or 0 in _RegStatus.
					tmResource
							.getAttributes()
							.setValuePersistent(
								"_DISCOVERY_IND",
								registered_
										? IND_REGISTERED
										: IND_UNREGISTERED);
				}
				else
				{
					tmResource
							.getAttributes()
							.setValuePersistent(
								"_RegStatus",
								registered_ ? new Integer(1) : new Integer(0));
				}
				/*
				 * Only set the RegistrationStatus attribute if it exists.
				 */
				if (null != tmResource.getAttributes().getValue(
					"RegistrationStatus"))
				{
					// This is set with setValue, not setValuePersistent, and only when the
					// attribute already has a value.
					tmResource
							.getAttributes()
							.setValue(
								"RegistrationStatus",
								registered_ ? "Registered" : "Unregistered");
				}
				okay = true;
			}
			catch (TMException e)
			{
				okay = false;
				registered_ = !registered_;

				TMExceptionHandler.getDefaultHandler().handleException(e, null);
			}
		}

		return okay;
	}
}
