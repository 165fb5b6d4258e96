/*
 * Builds an editable form from a view's filter conditions and writes the entered values back to
 * them when the apply button is pressed. Labels come from the parameters of the view model's
 * method on the object class of the view's root resource, matched to conditions by name. A
 * condition with an enumeration becomes a labeled combo box; any other condition becomes a labeled
 * text field. componentMap_ ties each component to its condition. Applying saves the values,
 * empties the view's resource list and refreshes the view.
 */
package com.syrerio.tbsm.ui.util;

import com.syrerio.pfdk.uil.util.UilGridBagHelper;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMEnumeration;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMMethodParameter;
import com.syrerio.tbsm.common.TMObjectClassTable;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMViewFilter;
import com.syrerio.tbsm.common.TMViewFilterCondition;
import com.syrerio.tbsm.common.TMViewProperties;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.server.model.VMListCatalogEntries;
import com.syrerio.tbsm.ui.dialogs.UIMessageBox;
import com.syrerio.tbsm.ui.view.UIView;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class UIFilterPanel extends JPanel implements TMConstants, MessageConstants, ActionListener
{

	private static final String COPYRIGHT =
		"\n" +
		"\n" +
		"Licensed Materials - Property of Example Systems\n" +
		"5724-C51\n" +
		"(C) Copyright by Example Systems Inc. 2001, 2003.  All rights reserved.\n" +
		"\n" +
		"US Government Users Restricted Rights - Use, duplication, or\n" +
		"disclosure restricted by GSA ADP Schedule Contract with Example Systems Inc.\n" +
		"\n";

	static Class filterPanelClass;

	/**
	 * Resolves the class once through classForName and caches it in filterPanelClass. A missing
	 * class surfaces as NoClassDefFoundError during class initialisation.
	 */
	private static final String CLASS_NAME =
		(filterPanelClass == null ?
		 filterPanelClass = classForName("com.syrerio.tbsm.ui.util.UIFilterPanel") :
		 filterPanelClass).getName();

	private List componentFields_ = null;
	private Collection methodParameters_ = null;

	public TMViewProperties viewProperties_;
	public UIView view_;
	/**
	 * Maps each generated input component to the filter condition it edits. saveFilterData walks
	 * this map to copy values back.
	 */
	public HashMap componentMap_;

	// last selected entry type index, used to detect when the columns change
	private int previousEntryType_ = 0;


	
	
	public UIFilterPanel(TMViewProperties viewProperties, UIView view)
	{
		super();
		// The properties and the view must be set before init, because init reads both to build
		// the fields.
		setViewProperties(viewProperties);
		setView(view);
		init();
	}

	
	
	public void actionPerformed(ActionEvent e)
	{
		// Matches the command of the push button built in init; all other commands are ignored.
		if (e.getActionCommand().equals("s105"))
		{
			saveFilterData();
			// Values are saved before the list is emptied and the view refreshed, so the refresh
			// sees the new filter values.
			getView().getViewContent().setResourceList(new ArrayList());
			getView().refresh();
		}
		
	}


	
	public List getComponentFields()
	{
		if (componentFields_ == null)
		{
			componentFields_ = new ArrayList();
		}
		return componentFields_;
	}



	/*
	 * initialize the filter panel
	 */
	private void init()
	{
		// populates the method parameters used to create the components
		boolean parametersLoaded = getMethodParameters() != null;
		Container panel = new JPanel();
		panel.setLayout(new GridBagLayout());
		UilGridBagHelper gridBagHelper = new UilGridBagHelper(panel);

		JComponent component = null;
		int index = 1;
		// If the parameters could not be loaded, the loop never runs and the panel shows only the
		// button.
		for (Iterator it = getViewFilter().getFilters().iterator(); parametersLoaded && it.hasNext();)
		{
			TMViewFilterCondition condition = (TMViewFilterCondition)it.next();
			component = createComponentField(condition);
			// we are including the grid bag spacer so every third panel is on the next row
			if (index % 3 == 0)
			{
				// Example: fields 1 and 2 are each followed by a spacer and field 3 ends the row,
				// so fields 4 to 6 start the next row.
				gridBagHelper.addItem((Component)component);
				gridBagHelper.nextRow();
			}
			else
			{
				gridBagHelper.addItem((Component)component);
				gridBagHelper.addItem(new UIGuiGridSpacer());		
			}
			index++;
		}
		Component buttonPanel = UIUtil.createPushButtonPanel(
				new JButton[] {UIUtil.createPushButton(this, "s105")}
		);
		setLayout(new BorderLayout());
		this.add(panel,BorderLayout.CENTER);
		this.add(buttonPanel,BorderLayout.SOUTH);
	}



	/*
	 * creates the component field
	 */
	private JComponent createComponentField(TMViewFilterCondition condition)
	{
		JComponent component = null;
		String filterParameterName = condition.getParameterName();
		// Expects a method parameter with the condition's name, whose label captions the
		// component.
		TMMethodParameter parameter = getMethodParameter(filterParameterName);

		if (condition.getEnumerationName() != null)
		{
			TMEnumeration enumeration = condition.getEnumeration();
			UILabeledComboBox labeledCombo = new UILabeledComboBox();
			labeledCombo.setLabelText(parameter.getLabel());
			JComboBox combo = labeledCombo.getComboBox();
			// add all items from enumeration
			for(Iterator it = enumeration.getLabels().iterator(); it.hasNext();)
			{
				combo.addItem(it.next());
			}
			component = labeledCombo;
			// it could be an int or a string depending

			Object selectedValue = condition.getParameterValue();
			// A String value is parsed, and a non-numeric one throws NumberFormatException. An
			// Integer is used directly, and null or any other type selects index 0.
			int selectedValueInt = 0;
			if (selectedValue instanceof String)
			{
				// try and parse the integer
				selectedValueInt = Integer.parseInt((String)selectedValue);
			}
			else if (selectedValue instanceof Integer)
			{
				selectedValueInt = ((Integer)selectedValue).intValue();
			}
			combo.setSelectedIndex(selectedValueInt);
			if (filterParameterName.equals("EntryType"))
			{
				// Remembers the starting EntryType index, so the first save can tell whether it
				// changed.
				previousEntryType_ = selectedValueInt;
			}
		}
		else
		{
			UILabeledRestrictedTextField restrictedField = new UILabeledRestrictedTextField();
			restrictedField.setLabelText(parameter.getLabel());
			component = restrictedField;
			Object value = condition.getParameterValue();
			// A null value shows as empty text; any other value is shown through String.valueOf.
			restrictedField.setText(value != null ? String.valueOf(value) : "");
		}
		// Registering the component here is what makes saveFilterData write its value back.
		getComponentMap().put(component, condition);
		return component;

	}
	
	
	
	private HashMap getComponentMap()
	{
		if (componentMap_ == null)
		{
			componentMap_ = new HashMap();
		}
		return componentMap_;
	}




	/*
	 * returns the method parameters
	 */
	private Collection getMethodParameters()
	{
		// The result is cached after the first success. After a TMException the field stays null,
		// so the next call tries again.
		if (methodParameters_ == null)
		{
			try
			{
				String methodName = getView().getViewModel().getMethodName();
				TMResource viewRoot = getView().getViewContent().getRootResource();
				methodParameters_ = TMObjectClassTable.getInstance().getObjectClass(viewRoot.getCid())
					.getMethod(methodName).getParameters();
			}
			catch (TMException e)
			{
				TMExceptionHandler.getDefaultHandler().handleException(
					e,
					""
				);
				// The error is logged and shown, and null is then returned to the caller.
				UIMessageBox.showExceptionMessage(this, e);
			}
		}

		return methodParameters_;
	}
	

	

	/*
	 * get view object
	 */
	public UIView getView()
	{
		return view_;
	}




	/*
	 * saves filter data
	 */
	private void saveFilterData()
	{
		// Text fields store their text as a String. Combo boxes store the selected index as an
		// Integer, replacing any String the condition held before.
		Set components = getComponentMap().keySet();
		JComponent component  = null;
		for (Iterator it = components.iterator(); it.hasNext();)
		{
			TMViewFilterCondition condition = null;
			component = (JComponent)it.next();
			condition = (TMViewFilterCondition)getComponentMap().get(component);
			
			if (component instanceof UILabeledRestrictedTextField)
			{
				condition.setParameterValue(((UILabeledRestrictedTextField)component).getText());
			}
			else if (component instanceof UILabeledComboBox)
			{
				Object value = condition.getParameterValue();
				UILabeledComboBox combo = (UILabeledComboBox)component;
				int selectedIndex = combo.getComboBox().getSelectedIndex();
				condition.setParameterValue(new Integer(selectedIndex)); 
				// Only list-catalog-entry views track this. Example: with previousEntryType_ 0,
				// selecting index 2 flags a column refresh and stores 2; saving again with 2
				// clears the flag.
				if (getView().getViewModel() instanceof VMListCatalogEntries)
				{
					if (condition.getParameterName().equals("EntryType"))
					{
						getView().getViewContent().setColumnRefreshRequired(
							(selectedIndex != previousEntryType_ )
						);
						previousEntryType_ = selectedIndex;
					}

				}
			}
		}
	}



	/*
	 * set view object
	 */
	public void setView(UIView aView)
	{
		view_ = aView;
	}



	/*
	 * returns the method parameter based on a name
	 */
	private TMMethodParameter getMethodParameter(String name)
	{
		TMMethodParameter parameter = null;
		TMMethodParameter innerParameter = null;
		// Linear search that stops at the first parameter whose name matches exactly and returns
		// null when none does. It requires getMethodParameters to be non-null.
		Iterator it =  getMethodParameters().iterator();
		while (it.hasNext() && parameter == null)
		{
			innerParameter = (TMMethodParameter)it.next();
			if (innerParameter.getPname().equals(name))
				parameter = innerParameter;
		}
		return parameter;
	}



	/*
	 * get view filter from viewprops
	 */
	public TMViewFilter getViewFilter()
	{
		return getViewProperties().getFilterValue();
	}



	/**
	 * @return viewProperties_
	 */
	public TMViewProperties getViewProperties()
	{
		return viewProperties_;
	}



	/**
	 * @param properties viewProperties_
	 */
	private void setViewProperties(TMViewProperties properties)
	{
		viewProperties_ = properties;
	}
		
	static Class classForName(String className)
	{
		try
		{
			// Turns the checked ClassNotFoundException into an error, so a static initializer can
			// raise it.
			return Class.forName(className);
		}
		catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
