package com.syrerio.tbsm.ui.prop;

import com.ibm.logging.IGate;
import com.syrerio.tbsm.common.TMAttributes;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.nls.MessageConstants;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JScrollPane;

/**
 * UINotebookPageResourceAdditionalInformation.java
 */
public class UINotebookPageResourceAdditionalInformation
	extends UINotebookPageResource
	implements TMConstants, MessageConstants
{
	private final static String COPYRIGHT =
		"\n\nLicensed Materials - Property of Exemplar\n" + "5724-C51\n" + "(C) Copyright by Exemplar Inc. 2001, 2003.  All rights reserved.\n\n" + "US Government Users Restricted Rights - Use, duplication, or\n" + "disclosure restricted by GSA ADP Schedule Contract with Exemplar Inc.\n\n";

	private final static String CLASS_NAME =
		UINotebookPageResourceAdditionalInformation.class.getName();

	// the panel that holds the page specific components	
	private UIGroupResourceAdditionalInformation additionalInfoPanel_ = null;
	private JScrollPane scrollPane_ = null;
	
	/**
	 * Construct a UINotebookPageResourceAdditionalInformation.
	 */
	public UINotebookPageResourceAdditionalInformation()
	{
		super();
		initialize();
	}

	/**
	 * Construct a UINotebookPageResourceAdditionalInformation.
	 *
	 * @param notebook UINotebook that contains this notebook page. 
	 * @param pageName The page name.
	 * @param tabText The text for the page tab.
	 * @param pageTitle The text to display at the top of the page.
	 * @param pageHelpId The help id for the page.
	 * @param helpSetName The help set to display when the help button is clicked.
	 */
	public UINotebookPageResourceAdditionalInformation(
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
	 * Initialize the UINotebookPageResourceAdditionalInformation.
	 */
	private void initialize()
	{
		setLayout(new BorderLayout());
	}
	
	private JScrollPane getScrollPane()
	{
		if (scrollPane_ == null)
		{
			// The scroll pane wraps whatever getUIGroupResourceAdditionalInformation returns, so
			// an override in a subclass changes the page content.
			scrollPane_ = new JScrollPane(getUIGroupResourceAdditionalInformation());
			scrollPane_.setBorder(BorderFactory.createEmptyBorder());
			// The viewport takes the panel's background, so space around a smaller panel matches
			// it.
			scrollPane_.getViewport().setBackground(getUIGroupResourceAdditionalInformation().getBackground());
		} 
		return scrollPane_;
	}

	/**
	 * Initialize page data from the resource.
	 * 
	 * @param resource The resource to get the data from.
	 */
	protected void initData(TMResource resource)
	{
		// The scroll pane is built here rather than in initialize. A subclass's panel field
		// initializer runs after this class's constructor, so it would discard a panel created
		// there.
		add(getScrollPane(), BorderLayout.CENTER);
		
		super.initData(resource);
		
		getUIGroupResourceAdditionalInformation().initData(getTmResource());
	}

	protected UIGroupResourceAdditionalInformation getUIGroupResourceAdditionalInformation() {
		if (additionalInfoPanel_ == null ) {
			additionalInfoPanel_ = new UIGroupResourceAdditionalInformation();
		}
		return additionalInfoPanel_;
	}

	/**
	 * Check if the user has changed data in the panel.
	 * 
	 * @return true if the data has changed.
	 */
	protected boolean isDataChanged()
	{
		boolean bChanged = false;
		// Only enabled components count. The scan stops at the first one whose value changed.
		UIDatabaseLabelledComponentList dlcl = getUIGroupResourceAdditionalInformation().getComponentsList().getEnabledComponentsList();
		
		for (int loop = 0; loop < dlcl.size(); loop++) {
			if(dlcl.getComponent(loop).valueChanged()){
				bChanged = true;
				break;
			}
		}
		
		if (((IGate)Loggers.Trace).isLogging())
		{
			Loggers.Trace.text(
					TMConstants.RAS_DEBUG1,
					CLASS_NAME,
					"isDataChanged",
					"Data has changed: " + bChanged);
		}

		return bChanged;
	}

	/**
	 * Save the data.
	 *
	 * @return true if at least one component was processed.
	 */
	protected boolean saveData()
	{
		String attName = ""; //new attribute name
		Object oVal = null;
		// Becomes true once at least one enabled component has been processed, even if nothing
		// differed. It stays false when there are no enabled components.
		boolean allDataSaved = false;

		UIDatabaseLabelledComponentList dlcl = getUIGroupResourceAdditionalInformation().getComponentsList().getEnabledComponentsList();

		TMAttributes attrs = getTmResource().getAttributes();		

		try
		{
			for(int numComponent = 0; numComponent < dlcl.size(); numComponent++)
			{
				oVal = dlcl.getComponent(numComponent).getValue();
				attName = ((UIDatabaseLabelledComponent) dlcl.get(numComponent)).getAssociatedColumn();
				// Null values are never written, so a cleared field keeps its stored value. An
				// unchanged value is skipped; a stored one becomes the baseline isDataChanged compares.
				if(oVal != null && dlcl.getComponent(numComponent).valueChanged()) {
					attrs.setValuePersistent(attName, oVal);
					dlcl.getComponent(numComponent).setValue(oVal);
				}
				allDataSaved = true;
			}
			
			if (((IGate)Loggers.Trace).isLogging())
			{
				Loggers.Trace.text(
						TMConstants.RAS_DEBUG1,
						CLASS_NAME,
						"saveData",
						"Saved General Additional Information Page");
			}

		}
		catch(TMException e)
		{
			TMExceptionHandler.getDefaultHandler().handleException(e, "Error in UINotebookPageResourceAdditionalInformation.saveData");
		}
		
		return allDataSaved;
	}
}
