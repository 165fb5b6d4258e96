package com.syrerio.tbsm.ui.prop;

import com.syrerio.pfdk.uil.util.UilWrappingLabel;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMEnumeration;
import com.syrerio.tbsm.common.TMMethodParameter;
import com.syrerio.tbsm.common.TMOperationalTask;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.task.UIOperationalTaskComponent;
import com.syrerio.tbsm.ui.util.UILabeledComboBox;
import com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField;
import com.syrerio.tbsm.ui.util.UILabeledTitlePanel;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * This class represents a page in the <code>UINotebook</code>.  The page
 * is used to display all necessary fields in order to perform a 
 * <code>TMOperationalTask</code>.
 *
 */
public class UINotebookPageTasks extends UINotebookPage 
implements TMConstants, MessageConstants
{
	private static final String COPYRIGHT = "\n\n" +
    "Licensed Materials - Property of Example Corp\n" +
    "5724-C51\n" +
    "(C) Copyright by Example Corp. 2001, 2003.  All rights reserved.\n\n" +
    "US Government Users Restricted Rights - Use, duplication, or\n" +
    "disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
private static final String 
    CLASS_NAME = (classForName("com.syrerio.tbsm.ui.prop.UINotebookPageTasks") == null ? 
classForName("com.syrerio.tbsm.ui.prop.UINotebookPageTasks") : 
classForName("com.syrerio.tbsm.ui.prop.UINotebookPageTasks" )).getName();

    /*
     * Stores the UIOperationalTaskComponent object created to hold all the 
     * fields and their respective information for display on this page.
     */
    private ArrayList componentList_ = new ArrayList();
       
    /*
     * Stores the TMOperationalTask reference
     */
    private TMOperationalTask task_ = null;

    /** 
     * Creates a new UINotebookPageTasks 
     */
    public UINotebookPageTasks()
    {
       
    }

    /**
     * Prints the given exception and its stack trace to standard output.
     *
     * @param throwable the <code>java.lang.Throwable</code> that occurred
     */
    private void handleException(Throwable throwable)
    {
        System.out.println("--------- UNCAUGHT EXCEPTION ---------");
        throwable.printStackTrace(System.out);
    }

    /**
     * Initializes the panel.  This will create a <code>UILabeledTitlePanel</code>
     * that will hold the list of input fields for the task.
     *
     * @param theTask the task that will be executed
     */
    public void initData(TMOperationalTask theTask)
    {

    	// The description goes in first at full width. The field panel follows with weighty 1.0
    	// and takes all remaining vertical space.
    	GridBagLayout gbl = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();
        UILabeledTitlePanel panel;
        UilWrappingLabel tDesc;
        setLayout(gbl);
        panel = new UILabeledTitlePanel();
        panel.setLayout(new GridBagLayout());
        panel.setTitle(TMServices.getTextBundle().getText("s1810"));

        tDesc = new UilWrappingLabel();
        // Passing -1 makes formatWrappingString search for the first escape itself. The
        // description must not be null.
        tDesc.setText(formatWrappingString(theTask.getDescription(), -1));

        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.weightx = 1.0;

        // This call caches theTask in task_ and fills componentList_, which getTaskInformation and
        // setInputParameters rely on later.
        panel.add(createComponentList(theTask), gbc);
        
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.weightx = 1.0;
        gbc.insets = new Insets(5, 5, 5, 5);
        this.add(tDesc, gbc);

        // The same constraints object is reused, so the panel also gets the 5-pixel insets set for
        // the description.
        gbc.weighty = 1.0;
        this.add(panel, gbc);
    }
    /**
     * Builds the UIOperationalTask component list based on the
     * method keys obtained by the task.
     *
     * @param theTask the task that will be executed
     */
    private JPanel createComponentList(TMOperationalTask theTask)  
    {
    	// Cache for use by others
        setTMOperationalTask(theTask);
        JPanel panel = new JPanel();
        GridBagLayout gbl = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();
        panel.setLayout(gbl);
		   
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.weightx = 1.0;
        gbc.insets = new Insets(5, 5, 5, 5);
		   
        Set parameterList = task_.getParameterMethods();
        /*
         * Create an iterator and cycle through the TMMethodParameter
         * references.  This will be used to determine if parameters (fields)
         * exist for this operation task.
         */
        Iterator iterParameterList = parameterList.iterator();

        TMMethodParameter methodParam = null;
        UIOperationalTaskComponent uiComponent = null;
		   
        if (hasInputParemeters(iterParameterList))
        {
        	// hasInputParemeters used up the first iterator, so a fresh one is needed for the
        	// build pass.
        	iterParameterList = parameterList.iterator();
			   
        	while (iterParameterList.hasNext())
        	{
        		// The order of componentList_ follows the set's iteration order. Index i in
        		// getInputParameters, getInputParameterPNames and setInputParameters refers to the
        		// same parameter.
        		methodParam = (TMMethodParameter) iterParameterList.next();
        		Component component = null;
        		uiComponent = null;
        		/*
        		 * Is this field an input variable?  If so, create the 
        		 * UIOperationalTaskComponent component.
        		 */
				   
        		if (methodParam.isInput ())
        		{
					// Create the uiComponent for translating TMMethodParameters
					// into usable UI components.
        			uiComponent = new UIOperationalTaskComponent(methodParam, 
        				task_.getMethod());
        			component = uiComponent.createInputComponent();
        		}
        		if (component != null)
        		{
					// Add the input component to the panel
        			panel.add(component, gbc);
        		}
        		// The wrapper is kept even when createInputComponent returned null, so
        		// componentList_ can hold entries with no visible field.
        		if (uiComponent != null)
        		{
        			// Add the uiComponent for future reference
        			componentList_.add(uiComponent);
        		}
        	}
		}
		else
		{
            // Post that no parameters exist for display.
            JLabel noParams = new JLabel();
			// With no input parameters componentList_ stays empty, so getInputParameters returns a
			// zero-length array.
			noParams.setText(TMServices.getTextBundle().getText("s1786"));
			panel.add(noParams, gbc);
		}         
        return panel;
		
    }
	
   	/** 
     * Creates a new UINotebookPageTasks and initializes it
     * with the specified data.
     *
     * @param theNotebook the parent notebook
     * @param name the name of the panel
     * @param title the title of the page
     * @param description the description of the panel
     * @param help the help body to use for the panel
     * @param iconFile the filename to use for the small icon
     */
    public UINotebookPageTasks(UINotebook theNotebook, String name, 
        String title, String description, String help, String iconFile)
    {
        super(theNotebook, name, title, description, help, iconFile);
        
    }
    
    /**
     * Returns an array of objects containing the user input from
     * the UINotebookPageTasks fields.
     *
     * @return  Object[] an array containing the user input
     */
    public Object[] getInputParameters()
    {
    	Object[] inputParameters = null;
			
    	// The array length always equals componentList_.size(), and element i pairs with name i
    	// from getInputParameterPNames.
    	inputParameters = new Object[componentList_.size()]; 
    	int i = 0;
    	for (i = 0; i < componentList_.size(); i++)
    	{
    		inputParameters[i] = ((UIOperationalTaskComponent)
    			componentList_.get(i)).getCurrentValue();
        }
        return inputParameters;
    }

    /**
     * Returns an array of strings containing the user assigned names from
     * the UINotebookPageTasks fields.
     *
     * @return  String[] an array containing the user assigned names
     */
    public String[] getInputParameterPNames()
    {
    	String[] inputParameterPNames = null;
			
    	inputParameterPNames = new String[componentList_.size()]; 
    	int i = 0;
    	for (i = 0; i < componentList_.size(); i++)
    	{
    		inputParameterPNames[i] = ((UIOperationalTaskComponent)
    			componentList_.get(i)).getParameterName();
    	}
    	return inputParameterPNames;
    }
	
	/**
     * Stores the entered input parameters and their names in the task.
     */
	
   	public void getTaskInformation()
   	{
   		// The resource is cleared before the values and names are stored.
   		getTMOperationalTask().setTMResource(null);
		getTMOperationalTask().setInputParameters(getInputParameters());
		getTMOperationalTask().setInputParameterPnames(
				getInputParameterPNames());
		
    }
   	
   	public TMOperationalTask getTMOperationalTask()
    {
    	return task_;
    }
    
    public void setTMOperationalTask(TMOperationalTask theOpTask)
    {
    	this.task_ = theOpTask;
    }
	
   	/**
     * Sets the TMEnumeration values if they exist and populates the
     * remaining fields with the given values in the
     * UINotebookPageTasks components.  A check is performed to
     * determine if Enumerations are specified, if so, prior
     * selections are displayed.
     *
     * @param inputParameters an array of user inputparamters that will 
     *      populate their respective fields.
     */
    public void setInputParameters (Object[] inputParameters)
    {
    	UIOperationalTaskComponent uiComponent = null;
    	
    	// inputParameters is indexed in parallel with componentList_ and needs at least
    	// componentList_.size() entries.
    	for (int i = 0; i < (componentList_.size()); i++)
    	{
    		uiComponent = (UIOperationalTaskComponent) componentList_.get(i);
			   
    		// Does this entry have an Enumeration value set?
    		Collection enumArray = uiComponent.getTMEnumerations();

    		// With no enumerations the field is a restricted text field. A null entry becomes
    		// empty text, and the current value is stored as the field's text rather than the
    		// original object.
    		if (enumArray.size() == 0)
    		{
    			// get the text entry and update the values
    			UILabeledRestrictedTextField comp;
    			comp = (UILabeledRestrictedTextField) uiComponent.getComponent();
    			if (inputParameters[i] != null)
    			{
    				comp.setText(inputParameters[i].toString());
    			}
    			else
    			{
    				comp.setText("");
    			}
    			uiComponent.setCurrentValue(comp.getText());
    		}
    		else if (enumArray.size() == 1)
    		{
    			// With exactly one enumeration the field is a combo box and entry i must be an
    			// Integer key. Entries with more than one enumeration are left unchanged.
    			UILabeledComboBox comp = (UILabeledComboBox) uiComponent.getComponent();
				   
    			// Cycle through entire enumArray, get last inserted values and 
    			// set the combobox to the selected item (this will be the prior selection).

    			Iterator iter = enumArray.iterator();
    			TMEnumeration enumT = null;
    			while (iter.hasNext())
    			{
    				enumT = (TMEnumeration) iter.next(); 
    			}
    			if (enumT != null)
    			{
    				// The key is mapped to its label, and that label is selected in the combo box.
    				Integer key = (Integer) inputParameters[i];
    				String label = enumT.getLabel(key);
    				comp.getComboBox().setSelectedItem(label);
    				uiComponent.setCurrentValue(key);
    			}
    		}
    	}
    }
    
    /**
     * Gets the property to show the user in the ui.  This may contain 
     * escape sequences, that must be handled before being displayed
     * or checked.
     *
     * @param property the property to be checked
     * @return the string to display
     */
    public String formatWrappingString(String property, int index)
    {
    	// Each two-character sequence backslash-n becomes a space followed by a real newline. For
    	// example, x\ny\nz (literal backslashes) gives "x \ny \nz": the first pass finds index 1,
    	// the recursion finds index 4. A non-negative index is used without searching and must
    	// point at such a sequence.
    	String display = property;
    	if (display.indexOf("\\n") != -1)
    	{
    		if (index == -1)
    		{
    			index = property.indexOf("\\n"); 
    		}
    		String one = property.substring(0, index);
    		String two = one + " \n";
    		String three = property.substring(index + 2, property.length());
    		display = two + three;
    		// After replacement, position index holds the space, so any remaining sequence lies
    		// further on and is handled by recursion.
    		if ((display.indexOf("\\n") != -1) && (display.indexOf("\\n") != index))
    		{
    			display = formatWrappingString(display, display.indexOf("\\n"));
    		}
    		else
    		{
    			return display;
    		}
    	}
    	return display;
    }

    /**
     * Searchs thru all the Methods parameters for this Operational task
     * and returns a boolean value if at least 1 of them is an Input
     * parameter.
     *
     * @param iterList an iterator for the list of TMMethodParameter(s)
     *      that are part of this OperationalTask for searching.
     *
     * @return true if atleast one of the TMMethodParameters is an Input
     *      parameter.
     */
    private boolean hasInputParemeters(Iterator iterList)
    {
    	TMMethodParameter methodParam = null;
    	boolean flag = false;

    	// This consumes the iterator and stops at the first input parameter.
    	while(iterList.hasNext())
    	{
    		methodParam = (TMMethodParameter) iterList.next();
    		if(methodParam.isInput())
    		{
    			flag = true;
    			break;
    		}
    	}
    	return flag;
    }

/**
 * Resolves a class by name. A missing class becomes a NoClassDefFoundError instead of a checked
 * exception.
 */
static Class classForName(String s)
{
	try
	{
		return Class.forName(s);
	}
	catch(ClassNotFoundException e)
	{
		throw new NoClassDefFoundError(e.getMessage());
	}
}

} // end class UINotebookPageTasks
