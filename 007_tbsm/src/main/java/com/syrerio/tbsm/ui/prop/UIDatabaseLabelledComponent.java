package com.syrerio.tbsm.ui.prop;

import com.ibm.logging.IGate;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMEnumeration;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMGenericData;
import com.syrerio.tbsm.common.TMIsLoggable;
import com.syrerio.tbsm.common.TMMethodResults;
import com.syrerio.tbsm.common.TMObjAttr;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.ui.util.UILabeledComboBox;
import com.syrerio.tbsm.ui.util.UILabeledComponent;
import com.syrerio.tbsm.ui.util.UILabeledDateTimeField;
import com.syrerio.tbsm.ui.util.UILabeledDisplayField;
import com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField;
import com.syrerio.tbsm.ui.util.UILabeledSpinButton;
import com.syrerio.tbsm.ui.util.UINumericDocument;
import com.syrerio.tbsm.ui.util.UIRestrictedTextField;
import com.syrerio.tbsm.ui.util.UISpinButton;
import com.syrerio.tbsm.ui.util.UIUtil;

import java.awt.Component;
import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;

/**
 * This objects holds data about what objattr the fields in the UI will
 * be connected to.
 */
public class UIDatabaseLabelledComponent implements TMConstants 
{
    // *************************************************************************
    private static final String COPYRIGHT = 
        "\n\nLicensed Materials - Property of Example Corp." +
        "\n5724-C51" +
        "\n(C) Copyright by Example Corp. 2001, 2003." +
        "  All rights reserved." +
        "\n\nUS Government Users Restricted Rights - Use," +
        " duplication, or\ndisclosure restricted by" +
        " GSA ADP Schedule Contract with Example Corp.\n\n";
    // ************************************************************************

  private static final String CLASS_NAME = 
      UIDatabaseLabelledComponent.class.getName();

  private static final String SPACE = " ";

  /** The text component that is managed by this object*/
  private UILabeledComponent component_ = null;
  /** The object attribute that this labelled component references */
  private TMObjAttr attr_ = null;
  /** A flag that indicates whether or not the component should be editable */
  private boolean displayOnly_;
  /** A TMEnumeration object for use with combo boxes */
  private TMEnumeration enum_ = null;
  
  /** The original value of the component.  This is used because some numbers 
   *  are stored in the database but the value is displayed to the user as a
   *  String
  */
  private Object originalValue_ = null;
  
  /** A collection used to store OSIDs and labels retrieved from a method 
   *  request.  For each pair we will add the OSID as a key and the label as
   *  the value and the label as the key and value pair.
  */
  private Map osidComboMap_ = new HashMap();
  
  private TMResource resource_ = null;

  private static final String GUITYPE_OSID_COMBO =
    "com.syrerio.tbsm.ui.UIOSIDComboBox";
  
  static Class ownClass;
  static Class objectClass;
  static Class integerClass;
  static Class dateClass;
/**
 * This is the constructor method for UIDatabaseLabelledComponent
 * @param objAttr TMObjAttr
 * @param displayOnly boolean
 */
public UIDatabaseLabelledComponent(TMObjAttr objAttr, boolean displayOnly,
  TMResource reqResource)
{
  super();
  this.attr_ = objAttr;
  this.displayOnly_ = displayOnly;
  this.resource_ = reqResource;
  // A null label falls back to the attribute name, so the label text is never null.
  String labelText = getObjAttr().getLabel();
  
  // If label for the attribute is null, use the attribute name
  if(labelText == null)
  {
    labelText = getObjAttr().getName();
  }
  
  // If in debug display mode, add data type
  if(TMServices.isDebugDisplay())
  {
    String javaClassName;
    try
    {
      javaClassName = getObjAttr().getJavaClassName();
    }
    catch(TMException te)
    {
      javaClassName = "N/A";
    }
    // Debug display appends the data class, for example "Priority (java.lang.Integer)", or "(N/A)"
    // when the class name cannot be read.
    labelText = labelText + SPACE + "(" +javaClassName+")";
  }
  // This call builds the component through createComponent, which reads attr_, displayOnly_ and
  // resource_, so those three fields must be assigned before it.
  getLabeledComponent().setLabelText(labelText);
}
/**
 * Safely create component to hold values in panel initialization.
 * @return com.syrerio.tbsm.ui.util.UILabeledComponent
 */
protected UILabeledComponent createComponent()
{
  UILabeledComponent newComponent = null;
  // Create component
  TMObjAttr objAttr = getObjAttr();
  String javaClassName = objAttr.getGUIJavaClassName();
  
  // Are we dealing with an enumerated type?
  if((javaClassName==null) && (objAttr.isEnumeration()))
  {
    // An enumeration with no GUI class of its own is shown as a combo box.
    javaClassName = "javax.swing.JComboBox";
  }

  // Create the UI component for the constant object
  Object objForEnum = null;
  // A null class name matches none of the three names and falls through to the data-type branch.
  if("com.syrerio.tbsm.ui.UISpinButton".equals(javaClassName))
  {
    newComponent = new UILabeledSpinButton();
  }
  else if("javax.swing.JComboBox".equals(javaClassName))
  {
    newComponent = new UILabeledComboBox();
    UILabeledComboBox comboBox = (UILabeledComboBox) newComponent;

    // Make sure the combo box will be display only if this is a display
    // only field on the panel
    comboBox.setDisplayOnly(isDisplayOnly());
    // If this is an enumerated field, find out what the values are
    if(objAttr.isEnumeration())
    {
      try
      {
        TMEnumeration loadEnum = objAttr.getEnumeration();
        if(loadEnum != null)
        {
          // enum_ is set only here, and setValue and getValue skip the label mapping while it is
          // null.
          enum_ = loadEnum;
          Iterator iterator = loadEnum.getLabels().iterator();
          while(iterator.hasNext())
          {
            JComboBox aComboBox = comboBox.getComboBox();
            aComboBox.addItem(iterator.next());
          }
        }
      }   
      catch(TMException te)
      {
        // Log error
        TMExceptionHandler.getDefaultHandler().handleException(te,
          "Error determining enumeration values");
      }
    }
  }
  else if(GUITYPE_OSID_COMBO.equals(javaClassName))
  {
    newComponent = new UILabeledComboBox();
    UILabeledComboBox comboBox = (UILabeledComboBox) newComponent;
    comboBox.setDisplayOnly(isDisplayOnly());

    try
    {
      // Only LOB and CIPX resources pass. Any other CID throws, the catch below handles it, and
      // the combo box stays empty but is still returned.
      String cid=resource_.getCid();
      //Only LOB and CIPX objects can have this gui type.
      //So for any other object we throw an exception.
      if( !(cid.equals("LOB") || cid.equals("CIPX")) )
      {
        throw new TMException("wrong CID");
      }
      // If GetOSIDs reports an error, it is only traced and the combo box stays empty.
      TMMethodResults mr =
        TMServices.getServices().getDBAccess().invokeMethod("GetOSIDs",
          resource_.getKey(),null);
      if(mr.getError() == null)
      {
        addItemsToComboBox(mr,comboBox);
      }
      else
      {
        if (((IGate) Loggers.Trace).isLogging())
        {
          Loggers.Trace.exception(TMConstants.RAS_EXCEPTION,CLASS_NAME,
            "createComponent",mr.getError());
        }
      }
    }
    catch(TMException te)
    {
      TMExceptionHandler.getDefaultHandler().handleException(te,
       "Error building OSID ComboBox");
    }
    catch(RemoteException re)
    {
      TMExceptionHandler.getDefaultHandler().handleException(re,
        "Error getting dynamicEnumeration values");
    }
  }
  else
  {
    Class componentClass = null;
    
    // Find out data type of java class
    try
    { 
      // A class that cannot be loaded falls back to Object, which ends in a plain text or display
      // field.
      componentClass = Class.forName(objAttr.getJavaClassName());
    }
    catch(Exception e)
    {
      TMExceptionHandler.getDefaultHandler().handleException(e,null);
      
      // Object class used when the class could not be found
      if (objectClass == null)
      {
        // The class is looked up once and cached. classForName turns a missing class into an
        // unchecked error.
        objectClass = classForName("java.lang.Object");
      }
      
      componentClass = objectClass;
    }

    // Setup integer objects differently than if they were
    // a general classes
    if (integerClass == null)
    {
      integerClass =classForName("java.lang.Integer");
    }
    // Integer is final, so only Integer itself matches. Long or Short attributes get the generic
    // text field.
    if (integerClass.isAssignableFrom(componentClass))
    {    
      if(isDisplayOnly())
      {
        // Display only
        newComponent = new UILabeledDisplayField();
      }
      else
      {
        // Data Entry/Edit
        newComponent = new UILabeledComponent();
        // setValue and getValue spot numeric fields by their UINumericDocument, so this document
        // decides whether the value reads back as an Integer or as text.
        newComponent.add(
          new UIRestrictedTextField()
          {
            protected Document createDefaultModel()
            {
              return new UINumericDocument();
            }
          });
      } 
    } 
    else
    {
      if (dateClass == null)
      {
        dateClass = classForName("java.util.Date");
      }
      // Subclasses of Date match too.
      if(dateClass.isAssignableFrom(componentClass))
      {
        // Create special component for entering/displaying dates
        UILabeledDateTimeField dateTimeField = new UILabeledDateTimeField();
        dateTimeField.setEditable(!isDisplayOnly());
        newComponent = dateTimeField;
      }
      else
      {
        // Unknown and string objects
        if(isDisplayOnly())
        {
          // Unknown objects readonly
          newComponent = new UILabeledDisplayField();
        }
        else
        {
          // Generic text fields
          newComponent = new UILabeledRestrictedTextField();
        }
      }
    }
  }
  
  // Setup tooltip
  String tip = objAttr.getDescription();
  // Tooltips are set only when the managed component is a JComponent.
  if(tip != null && newComponent.getManagedComponent() instanceof JComponent)
  {
    ((JComponent) newComponent.getManagedComponent()).setToolTipText(tip);
  }
  return newComponent;
}
/**
 * This method looks at a TMMethodResults object and will extract the
 * label and id from each TMGenericData element in the result set.
 * The label will be used as the display value in the combo box, the
 * id will never be unencumbered from the UI, but will be used when the
 * changed values are sent back to the server.
 * @param TMMethodResults mr method results from a method invocation
 * @param UILabeledComboBox container the container for the combo box
 */
private void addItemsToComboBox(TMMethodResults mr,UILabeledComboBox container)
{
  // Each row is stored both ways, label to id and id to label. For example, label "A" with id 5
  // stores "A"→5 and 5→"A". Keys are Strings and Integers, so the two directions never collide. A
  // repeated label keeps the last id. A label that is not a String, or an id that is not an
  // Integer, fails the cast.
  Integer tmpVal = null;
  String tmpLabel = null;
  Collection rs = mr.getResultSet();
  if(rs != null)
  {
    Iterator l = rs.iterator();
    TMGenericData obj = null;
    while(l.hasNext())
    {
      obj = ((TMGenericData) l.next());
      tmpLabel = (String) obj.getValue("label");
      tmpVal = (Integer) obj.getValue("id");
      osidComboMap_.put(tmpLabel,tmpVal);
      osidComboMap_.put(tmpVal,tmpLabel);
      JComboBox cb = container.getComboBox();
      cb.addItem(tmpLabel);
    }
  }
}
/**
 * Returns the objattr in question
 */
public TMObjAttr getObjAttr()
{
  return attr_;
}
/**
 * Returns or creates the component
 * @return com.syrerio.tbsm.ui.util.UILabeledComponent
 */
public UILabeledComponent getLabeledComponent()
{
  // Built once on first use and cached, and the constructor makes that first call.
  if(component_ == null)
  {
    component_ = createComponent();
  }
  return component_;
}
/**
 * Sets a value for the component, the component needs
 * to recognize the datatype and handle it accordingly
 * so the program does not throw an exception
 */
public void setValue(Object newValue)
{
  if(((IGate) Loggers.Trace).isLogging())
  {
    Loggers.Trace.text(TMConstants.RAS_DEBUG2, CLASS_NAME, "setValue",
      "Setting value: " + newValue);
  }

  // Any value that is not a Date clears the date field.
  if(getLabeledComponent() instanceof UILabeledDateTimeField)
  {
    UILabeledDateTimeField dateTimeComponent = (UILabeledDateTimeField) 
      getLabeledComponent();
    if(newValue instanceof Date)
    {
      dateTimeComponent.setDate((Date) newValue);
    }
    else
    {
      dateTimeComponent.setDate((Date) null);
    }
  }
  else
  {
    Component labeledComponent = 
      getLabeledComponent().getManagedComponent();

    if(labeledComponent instanceof JTextComponent)
    {
      JTextComponent textComponent = (JTextComponent) labeledComponent;

      // Set the component text based on how the document is implemented
      if(textComponent.getDocument() instanceof UINumericDocument)
      {
        // A null shows "0" in numeric fields and empty text in the others.
        textComponent.setText(newValue != null ? newValue.toString() : "0");
      }
      else
      {
        textComponent.setText(newValue != null ? newValue.toString() : "");
      }
      
      // The width limit is applied after the text is set.
      UIUtil.setComponentWidthLimit(textComponent);
    }
    else if(labeledComponent instanceof UISpinButton)
    {
      ((UISpinButton) labeledComponent).setValue(
        newValue != null ? newValue : new Integer(0));
    }
    else if(labeledComponent instanceof JComboBox)
    { 
      // The OSID path is chosen from the GUI class name, not from what the map holds.
      if(GUITYPE_OSID_COMBO.equals(getObjAttr().getGUIJavaClassName()))
      {
        if(newValue instanceof Integer && osidComboMap_ != null)
        {
          // Get the String mapped to the OSID
          String s = (String) osidComboMap_.get(newValue);
          // An id with no label selects the empty string.
          if(s == null)
          {
            s = "";
          }
          ((JComboBox) labeledComponent).setSelectedItem(s);
        }
      }
      else
      {
        // Non-Integer values leave the selection unchanged.
        if(enum_ != null && newValue instanceof Integer)
        {
          ((JComboBox) labeledComponent).setSelectedItem(
            enum_.getLabel((Integer) newValue));
        }
      }
    }
    else
    {
      if(TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_WARNING))
        Loggers.Trace.text(TMConstants.RAS_WARNING, CLASS_NAME, "setValue",
          "Unable to set value of unknown component type");
    }
  }
  // The baseline is read back through getValue rather than taken from newValue, so valueChanged
  // compares values of the same form. A null set on a numeric field is recorded as whatever the
  // numeric document returns for "0".
  originalValue_ = getValue();
}
/**
 * Returns the value of the component based on data type
 * @return java.lang.Object
 */
public Object getValue()
{
  Object returnValue = null;
  if(getLabeledComponent() instanceof UILabeledDateTimeField)
  { 
    UILabeledDateTimeField dateTimeComponent = (UILabeledDateTimeField) 
      getLabeledComponent();
    returnValue = dateTimeComponent.getDate();
  }
  else
  {
    Component labeledComponent = 
      getLabeledComponent().getManagedComponent();
    if(labeledComponent instanceof JTextComponent)
    {
      JTextComponent textComponent = (JTextComponent) labeledComponent;
      if(textComponent.getDocument() instanceof UINumericDocument)
      {
        UINumericDocument numericDocument = 
          (UINumericDocument) textComponent.getDocument();
          returnValue = numericDocument.getIntegerValue();
      }
      else
      {
        returnValue = ((JTextComponent) labeledComponent).getText();
      }
    }
    else if(labeledComponent instanceof UISpinButton)
    {
      returnValue = new Integer(
        ((UISpinButton) labeledComponent).intValue());
    }
    else if(labeledComponent instanceof JComboBox)
    { 
      if(GUITYPE_OSID_COMBO.equals( getObjAttr().getGUIJavaClassName()))
      {
        if(osidComboMap_ != null)
        {
          String selectedLabel = (String) ((JComboBox) 
                    labeledComponent).getSelectedItem();
          // A selection with no mapped label gives null.
          returnValue = osidComboMap_.get(selectedLabel);
        }
      }
      else if (enum_ !=null)
      {
        // A null selection is passed on as the text "null".
        returnValue = new Integer(enum_.getValueWithLabel(
          String.valueOf( ((JComboBox) labeledComponent).getSelectedItem())));
      }
    }
    else
    {
      if(TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_WARNING))
        Loggers.Trace.text(TMConstants.RAS_WARNING, CLASS_NAME, "setValue",
          "Unable to get value of unknown component type");
    }
  }
  return returnValue;
}
/**
 * Returns column name from objattr
 * @return java.lang.String
 */
public String getAssociatedColumn()
{
  // The column name is the attribute's Java name.
  return getObjAttr().getJavaName();
}
/**
 * Returns display flag
 */
public boolean isDisplayOnly()
{
  return displayOnly_;
}
/**
 * Returns whether or not the value of the field has changed.
 */
public boolean valueChanged()
{
  Object this_newValue = getValue();
  // Covers both values being null, or the same object.
  if(originalValue_ == this_newValue)
  {
    return false;
  }
  if(this_newValue == null)
  {
    // A null now, with a non-null baseline, counts as a change.
    return true;
  }
  else
  {
    return !(this_newValue.equals(originalValue_));
  }
}

/**
 * Turns ClassNotFoundException into NoClassDefFoundError, an unchecked error, so callers need no
 * try block.
 */
static Class classForName(String aClassName)
{
    try
    {
        return Class.forName(aClassName);
    }
    catch(ClassNotFoundException exception)
    {
        throw new NoClassDefFoundError(exception.getMessage());
    }     
}

}
