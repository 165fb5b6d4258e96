package com.syrerio.tbsm.ui.prop;

import com.syrerio.pfdk.uil.util.UilGridBagHelper;
import com.syrerio.tbsm.common.TMAsynchRequest;
import com.syrerio.tbsm.common.TMAttributes;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMGenericData;
import com.syrerio.tbsm.common.TMIsLoggable;
import com.syrerio.tbsm.common.TMMetaObjectClass;
import com.syrerio.tbsm.common.TMMethod;
import com.syrerio.tbsm.common.TMMethodParameter;
import com.syrerio.tbsm.common.TMMethodResults;
import com.syrerio.tbsm.common.TMObjectClassTable;
import com.syrerio.tbsm.common.TMRequestThread;
import com.syrerio.tbsm.common.TMRequestThreadUser;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMResourceKey;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.util.UIGuiGridSpacer;
import com.syrerio.tbsm.ui.util.UILabeledComboBox;
import com.syrerio.tbsm.ui.util.UILabeledTitlePanel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JComboBox;
import javax.swing.SwingUtilities;

/**
 * UINotebookPageResourceAdditionalAPNN.java
 */
public class UINotebookPageResourceAdditionalAPNN
	extends UINotebookPageResource
	implements TMConstants, MessageConstants, TMRequestThreadUser
{
	private final static String COPYRIGHT =
		"\n\nLicensed Materials - Property of Exemplar\n" + "5724-C51\n" + "(C) Copyright by Exemplar Inc. 2001, 2003.  All rights reserved.\n\n" + "US Government Users Restricted Rights - Use, duplication, or\n" + "disclosure restricted by GSA ADP Schedule Contract with Exemplar Inc.\n\n";

	private final static String CLASS_NAME =
		UINotebookPageResourceAdditionalAPNN.class.getName();

	/**
	 * fCurrentMonitoringOSId holds the ID last read from or saved to the resource's
	 * _MonitoringOSID attribute. fSelectedMonitoringOSId holds the ID picked in the combo box. The
	 * page reports a change while the two differ.
	 */
	private UILabeledComboBox fComboBoxOS = null;
	private UILabeledTitlePanel fUILabeledTitlePanel = null;
	private int fCurrentMonitoringOSId = 0;
	private int fSelectedMonitoringOSId = 0;
	private Map fLocationToId = null;
	/**
	 * Construct a UINotebookPageResourceAdditionalAPNN.
	 */
	public UINotebookPageResourceAdditionalAPNN()
	{
		super();
		initialize();
	}

	/**
	 * Construct a UINotebookPageResourceAdditionalAPNN.
	 *
	 * @param notebook UINotebook that contains this notebook page. 
	 * @param pageName The page name.
	 * @param tabText The text for the page tab.
	 * @param pageTitle The text to display at the top of the page.
	 * @param pageHelpId The help id for the page.
	 * @param helpSetName The help set to display when the help button is clicked.
	 */
	public UINotebookPageResourceAdditionalAPNN(
		UINotebook notebook,
		String pageName,
		String tabText,
		String pageTitle,
		String pageHelpId,
		String helpSetName)
	{
		super(notebook, pageName, tabText, pageTitle, pageHelpId, helpSetName);
		initialize();
	}

	/**
	 * Initialize the UINotebookPageResourceAdditionalAPNN.
	 */
	private void initialize()
	{
		setName("UIPropertiesPageResourceGeneral");
		GridBagLayout gridBagLayout = new GridBagLayout();
		setLayout(gridBagLayout);

		UilGridBagHelper uilGridBagHelper = new UilGridBagHelper(this);
		uilGridBagHelper.setDefaultInsets(new Insets(4,4,4,4));
		uilGridBagHelper.setDefaultFill(GridBagConstraints.BOTH);
		uilGridBagHelper.addItem(getUILabeledTitlePanel(), 1, 1, 1.0, 1.0);
	}

	/**
	 * Initialize page data from the resource.
	 * 
	 * @param resource The resource to get the data from.
	 */
	protected void initData(TMResource resource)
	{
		super.initData(resource);

		TMAttributes attrs = getTmResource().getAttributes();

		setCurrentMonitoringOSId(attrs.getInt("_MonitoringOSID"));
		// Both start equal, so the page reports no change until the user picks another entry.
		setSelectedMonitoringOSId(getCurrentMonitoringOSId());
		
		// Until the OS list arrives, the box shows one disabled placeholder entry from the text
		// bundle, so nothing can be chosen from a partial list.
		JComboBox combo = getComboBoxOS().getComboBox();
		combo.addItem(TMServices.getTextBundle().getText("s807"));
		combo.setSelectedIndex(0);
		combo.setEnabled(false);
		// The OS list is fetched on a request thread, and actionCompleted receives the result.
		EMonitoringOSIDsRequest re = new EMonitoringOSIDsRequest(this, resource);
		new TMRequestThread().addRequest(re);
	}

	/* (non-Javadoc)
	 * @see com.syrerio.tbsm.common.TMRequestThreadUser#actionCompleted(com.syrerio.tbsm.common.TMAsynchRequest)
	 */
	public void actionCompleted(TMAsynchRequest request)
	{
		// Only the OS-ID request is handled; any other request is ignored. This callback runs off
		// the event dispatch thread, so the combo box is filled through invokeLater.
		if(request instanceof EMonitoringOSIDsRequest)
		{
			EMonitoringOSIDsRequest r = (EMonitoringOSIDsRequest) request;
			// getOSIDs returns an empty list when the fetch failed or was skipped, never null.
			final Collection c = r.getOSIDs();
			SwingUtilities.invokeLater(new Runnable()
			{
				public void run()
				{
					populateComboBox(c);
				}
			});
		}
	}

	/**
	 * Replaces the placeholder with one entry per item, in collection order. Each entry shows the
	 * item's "description" value, which is mapped to its "id" value. The entry whose ID equals the
	 * current ID is selected; if none matches, no entry is selected.
	 */
	private void populateComboBox(Collection c)
	{
		TMAttributes attrs = getTmResource().getAttributes();
		// Integer.equals matches only an Integer id of the same value, e.g. current ID 3 matches
		// Integer 3 but not Long 3.
		Integer iMonitoringOSID = new Integer(getCurrentMonitoringOSId());
		int selectedIndex = -1;
		int i = 0;
		JComboBox combo = getComboBoxOS().getComboBox();
		combo.removeAllItems();
		Map m = getLocationToId();
		for(Iterator iter = c.iterator(); iter.hasNext();)
		{
			TMGenericData gd = (TMGenericData) iter.next();
			Object value = gd.getValue("description");
			combo.addItem(value);
			Object id = gd.getValue("id");
			// With duplicate descriptions the later ID overwrites the earlier one, so both entries
			// resolve to the last ID.
			m.put(value, id);
			if(iMonitoringOSID.equals(id))
			{
				selectedIndex = i;
			}
			i++;
		}
		combo.setSelectedIndex(selectedIndex);
		combo.setEnabled(true);
		// The listener is added after the list is built and selected, so filling the box does not
		// change the selected ID.
		combo.addItemListener(new ItemListener()
		{
			public void itemStateChanged(ItemEvent e)
			{
				// The box fires DESELECTED for the old item, then SELECTED for the new one. Both
				// are looked up, and the later event leaves the new item's ID. An item whose ID is
				// not an Integer leaves the selection unchanged.
				Object o = getLocationToId().get(e.getItem());
				if(o instanceof Integer)
				{
					setSelectedMonitoringOSId(((Integer) o).intValue());
				}
			}
		});
	}

	/**
	 * Check if the user has changed data in the panel.
	 * 
	 * @return true if the data has changed.
	 */
	protected boolean isDataChanged()
	{
		return getCurrentMonitoringOSId() != getSelectedMonitoringOSId();
	}

	/**
	 * Save the data.
	 *
	 * @return true if all data was saved.
	 */
	protected boolean saveData()
	{
		boolean allDataSaved = true;
		// Nothing is written when the selection matches the stored ID.
		if(isDataChanged())
		{
			try
			{
				TMAttributes attrs = getTmResource().getAttributes();
				attrs.setValuePersistent("_MonitoringOSID", new Integer(getSelectedMonitoringOSId()));
				// Current follows selected only after a successful write. A failed save therefore
				// keeps the change pending and returns false.
				setCurrentMonitoringOSId(getSelectedMonitoringOSId());
			}
			catch(TMException e)
			{
				TMExceptionHandler.getDefaultHandler().handleException(e, "Error in UINotebookPageResourceAdditionalAPNN.saveData");
				allDataSaved = false;
			}
		}
		return allDataSaved;
	}

	/**
	 * This method gets called before the notebook hides this page.
	 */
	public void notifyClosed()
	{
		super.notifyClosed();
	}

	private UILabeledComboBox getComboBoxOS()
	{
		// If construction throws, the error goes to the default handler, and the returned box may
		// be null or only partly set up.
		if(fComboBoxOS == null)
		{
			try
			{
				fComboBoxOS = new UILabeledComboBox();
				fComboBoxOS.setName("ComboBoxOS");
				fComboBoxOS.setLabelText("I18N:UINotebookPageResourceAdditionalAPNN_OS=Monitoring operating system");
			}
			catch(Throwable e)
			{
				TMExceptionHandler.getDefaultHandler().handleException(e, "Error creating combobox");
			}
		}
		return fComboBoxOS;
	}
	private UILabeledTitlePanel getUILabeledTitlePanel()
	{
		if (fUILabeledTitlePanel == null)
		{
			fUILabeledTitlePanel = new UILabeledTitlePanel();
			fUILabeledTitlePanel.setName("UILabeledTitlePanel");
			fUILabeledTitlePanel.setTitle("I18N:UINotebookPageResourceAdditionalAPNN_TITLE=Additional Information");
			UilGridBagHelper uilGridBagHelper = new UilGridBagHelper(fUILabeledTitlePanel);
			uilGridBagHelper.setDefaultInsets(new Insets(4,4,4,4));
			uilGridBagHelper.setDefaultFill(GridBagConstraints.NONE);				
			uilGridBagHelper.addItem(getComboBoxOS());
			uilGridBagHelper.nextRow();
			uilGridBagHelper.nextColumn();
			uilGridBagHelper.addItem(new UIGuiGridSpacer(), 1, 1, 1.0, 1.0);
		}
		return fUILabeledTitlePanel;
	}

	private Map getLocationToId()
	{
		if(fLocationToId == null)
		{
			// Keyed by the entry's description, as shown in the combo box.
			fLocationToId = new HashMap();
		}
		return fLocationToId;
	}

	/**
	 * A TMRequestThread request to invoke the GetOSIDs resource method.
	 */
	public class EMonitoringOSIDsRequest extends TMAsynchRequest
	{
		private TMResource fResource = null;
		private Collection fOSIDs = null;

		public EMonitoringOSIDsRequest(TMRequestThreadUser user, TMResource resource)
		{
			super(user);
			fResource = resource;
		}

		/**
		 * Does nothing when no resource was given. Errors go to the default handler and leave the
		 * list null.
		 */
		public void action()
		{
			if(fResource != null)
			{
				try
				{

					// get parent
					TMResourceKey parentKey = TMServices.getServices().getDBAccess().getParent(fResource.getCid(), fResource.getId());
					
					// GetOSIDs is invoked on the parent, not on this resource. If the parent
					// class's GetOSIDs declares a parameter named bUseENT, one argument, Integer
					// 0, is passed; otherwise the parameters are null.
					boolean bMethodParamsExist = false;
					Object[] methodParams = null;

					TMMetaObjectClass metaObjectClass = TMObjectClassTable.getInstance().getObjectClass(parentKey.getCid());

					Map methodMap = metaObjectClass.getCallableMethods();
					TMMethod enumerateMethod =
						(methodMap != null ? (TMMethod) methodMap.get("GetOSIDs") : null);
					if(enumerateMethod != null)
					{
						Iterator it = enumerateMethod.getParameters().iterator();
						// Stops at the first parameter named bUseENT.
						while(it.hasNext() && !bMethodParamsExist)
						{
							TMMethodParameter nextMethodParamEle = (TMMethodParameter) it.next();
							if(nextMethodParamEle != null)
							{
								if(nextMethodParamEle.getPname().equals("bUseENT"))
								{
									bMethodParamsExist = true;
								}
							}
						}
					}
					if(bMethodParamsExist == true)
					{
						methodParams = new Object[1];
						methodParams[0] = new Integer(0);
					}

					if(TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG1))
					{
						Loggers.Trace.text(
							TMConstants.RAS_DEBUG1, 
							CLASS_NAME + ".EMonitoringOSIDsRequest", 
							"action", 
							"action: call to _GetOSIDs parentKey=" + parentKey);
					}

					// invoke GetOSIDs on the parent
					TMMethodResults results =
						TMServices.getServices().getDBAccess().invokeMethod(
							"GetOSIDs",
							parentKey,
							methodParams);
					// An error reported in the results is thrown, so it reaches the same handler
					// as a remote failure.
					if(results.getError() != null)
					{
						throw results.getError();
					}
					fOSIDs = results.getResultSet();
				}
				catch(RemoteException e)
				{
					TMExceptionHandler.getDefaultHandler().handleException(e, "Error retrieving monitoring OS IDs");
				}
				catch(TMException e)
				{
					TMExceptionHandler.getDefaultHandler().handleException(e, "Error retrieving monitoring OS IDs");
				}
			}
		}

		public Collection getOSIDs()
		{
			return fOSIDs == null? new ArrayList() : fOSIDs;
		}
	}

	/**
	 * Get the monitoring OS ID selected in the combo box.
	 *
	 * @return The selected monitoring OS ID.
	 */
	public int getSelectedMonitoringOSId()
	{
		return fSelectedMonitoringOSId;
	}


	/**
	 * Set the selected monitoring OS ID.
	 *
	 * @param i The selected monitoring OS ID.
	 */
	public void setSelectedMonitoringOSId(int i)
	{
		fSelectedMonitoringOSId = i;
	}

	/**
	 * Get the current monitoring OS ID.
	 *
	 * @return The current monitoring OS ID.
	 */
	public int getCurrentMonitoringOSId()
	{
		return fCurrentMonitoringOSId;
	}

	/**
	 * Set the current monitoring OS ID.
	 *
	 * @param i The current monitoring OS ID.
	 */
	public void setCurrentMonitoringOSId(int i)
	{
		fCurrentMonitoringOSId = i;
	}

}
