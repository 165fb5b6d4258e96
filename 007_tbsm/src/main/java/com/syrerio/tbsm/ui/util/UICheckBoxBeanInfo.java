/*
 * Describes the UICheckBox component to JavaBeans introspection and visual builders. It declares
 * three properties (componentOrientation, customizable and text), no events and no methods of its
 * own, and returns the superclass's BeanInfo as additional info so inherited features still
 * appear. Each property descriptor first looks up its getter and setter by exact signature. If
 * that fails it scans by name and parameter count, and as a last resort it lets PropertyDescriptor
 * derive the accessors from the property name. The bean class is loaded by name on first use and
 * cached in a static field that every method reads.
 */
package com.syrerio.tbsm.ui.util;

import java.awt.ComponentOrientation;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;

public class UICheckBoxBeanInfo
  extends SimpleBeanInfo
{
  private static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n5724-C51\n(C) Copyright by IBM Corp. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";
  /**
   * Class objects are cached here on first use by the lazy loads below; they start null and are
   * shared by all instances.
   */
  static Class componentOrientationClass;
  static Class uiCheckBoxClass;
  static Class stringClass;
  
  /**
   * Builds the componentOrientation descriptor and attaches the three ComponentOrientation
   * constants, so a property sheet can offer them as a choice list.
   */
  public PropertyDescriptor componentOrientationPropertyDescriptor()
  {
    PropertyDescriptor descriptor = null;
    try
    {
      try
      {
        Method ivjPropertyGetter_componentOrientation = null;
        try
        {
          Class[] ivjPropertyGetterParams = new Class[0];
          ivjPropertyGetter_componentOrientation = 
            getBeanClass().getMethod("getComponentOrientation", ivjPropertyGetterParams);
        }
        catch (Throwable ivjExc)
        {
          // If the exact lookup throws, for example NoSuchMethodException, fall back to the first
          // public method with this name and no parameters.
          handleException(ivjExc);
          
          ivjPropertyGetter_componentOrientation = findMethod(getBeanClass(), 
            "getComponentOrientation", 0);
        }
        Method ivjPropertySetter_componentOrientation = null;
        try
        {
          // The setter is looked up with ComponentOrientation as its single parameter type, and
          // that class is loaded once and cached.
          Class[] ivjPropertySetterParams = { 
            componentOrientationClass == null ? 
            (componentOrientationClass = classForName("java.awt.ComponentOrientation")) : 
            componentOrientationClass };
          
          ivjPropertySetter_componentOrientation = 
            getBeanClass().getMethod("setComponentOrientation", 
            ivjPropertySetterParams);
        }
        catch (Throwable ivjExc)
        {
          handleException(ivjExc);
          
          ivjPropertySetter_componentOrientation = findMethod(getBeanClass(), 
            "setComponentOrientation", 1);
        }
        // If construction from the found methods throws, the catch below rebuilds the descriptor
        // from the conventional accessor names of the bean class.
        descriptor = new PropertyDescriptor("componentOrientation", 
          ivjPropertyGetter_componentOrientation, 
          ivjPropertySetter_componentOrientation);
      }
      catch (Throwable ivjExc)
      {
        handleException(ivjExc);
        // This constructor derives isX/getX and setX from the property name and throws
        // IntrospectionException if they are absent; the outermost catch absorbs that, so the
        // method then returns null.
        descriptor = new PropertyDescriptor("componentOrientation", 
          getBeanClass());
      }
      // The values are laid out as triples of display name, actual value and Java initialization
      // string, the layout builders read from the enumerationValues attribute; choosing
      // RIGHT_TO_LEFT, for example, stores ComponentOrientation.RIGHT_TO_LEFT.
      Object[] enumerationValues = { 
        "UNKNOWN", ComponentOrientation.UNKNOWN, 
        "java.awt.ComponentOrientation.UNKNOWN", 
        "LEFT_TO_RIGHT", ComponentOrientation.LEFT_TO_RIGHT, 
        "java.awt.ComponentOrientation.LEFT_TO_RIGHT", 
        "RIGHT_TO_LEFT", ComponentOrientation.RIGHT_TO_LEFT, 
        "java.awt.ComponentOrientation.RIGHT_TO_LEFT" };
      
      descriptor.setValue("enumerationValues", 
        enumerationValues);
    }
    catch (Throwable ivjExc)
    {
      handleException(ivjExc);
    }
    return descriptor;
  }
  
  /**
   * Scans the public methods, inherited ones included, and returns the first whose parameter count
   * and name both match; it returns null when nothing matches or the scan throws. Overloads with
   * the same arity are not told apart, so whichever getMethods lists first wins.
   */
  public static Method findMethod(Class clazz, String methodName, int paramCount)
  {
    try
    {
      Method[] methods = clazz.getMethods();
      for (int i = 0; i < methods.length; i++)
      {
        Method method = methods[i];
        Class[] paramTypes = method.getParameterTypes();
        if (paramTypes.length == paramCount) {
          if (method.getName().equals(methodName)) {
            return method;
          }
        }
      }
      return null;
    }
    catch (Throwable e) {}
    return null;
  }
  
  /**
   * Returns the superclass's BeanInfo as the single extra entry, so introspection merges inherited
   * properties with the three declared here. Returns null when the bean class cannot be resolved
   * or introspecting the superclass fails.
   */
  public BeanInfo[] getAdditionalBeanInfo()
  {
    Class beanClass = null;
    Class superclass = null;
    
    BeanInfo beanInfo = null;
    try
    {
      beanClass = getBeanDescriptor().getBeanClass();
      superclass = beanClass.getSuperclass();
    }
    catch (Throwable e)
    {
      return null;
    }
    try
    {
      beanInfo = Introspector.getBeanInfo(superclass);
    }
    catch (IntrospectionException e) {}
    if (beanInfo != null)
    {
      BeanInfo[] infos = new BeanInfo[1];
      infos[0] = beanInfo;
      return infos;
    }
    return null;
  }
  
  /**
   * Loads UICheckBox by name on the first call and caches it; classForName turns a missing class
   * into NoClassDefFoundError.
   */
  public static Class getBeanClass()
  {
    return uiCheckBoxClass == null ? (uiCheckBoxClass = classForName("com.syrerio.tbsm.ui.util.UICheckBox")) : uiCheckBoxClass;
  }
  
  public static String getBeanClassName()
  {
    return "com.syrerio.tbsm.ui.util.UICheckBox";
  }
  
  /**
   * Any failure to load the bean class leaves the result null, and getAdditionalBeanInfo then also
   * returns null.
   */
  public BeanDescriptor getBeanDescriptor()
  {
    BeanDescriptor descriptor = null;
    try
    {
      descriptor = new BeanDescriptor(uiCheckBoxClass == null ? 
        (uiCheckBoxClass = classForName("com.syrerio.tbsm.ui.util.UICheckBox")) : uiCheckBoxClass);
    }
    catch (Throwable e) {}
    return descriptor;
  }
  
  /**
   * An empty array rather than null stops the Introspector from discovering event sets on this
   * class by reflection; the superclass BeanInfo can still contribute its own.
   */
  public EventSetDescriptor[] getEventSetDescriptors()
  {
    try
    {
      return new EventSetDescriptor[0];
    }
    catch (Throwable ivjExc)
    {
      handleException(ivjExc);
    }
    return null;
  }
  
  /**
   * As with events, the empty array suppresses reflective method discovery for this class.
   */
  public MethodDescriptor[] getMethodDescriptors()
  {
    try
    {
      return new MethodDescriptor[0];
    }
    catch (Throwable ivjExc)
    {
      handleException(ivjExc);
    }
    return null;
  }
  
  /**
   * Entries appear in the order they are built, and an entry is null when its construction failed.
   */
  public PropertyDescriptor[] getPropertyDescriptors()
  {
    try
    {
      return new PropertyDescriptor[] { 
        componentOrientationPropertyDescriptor(), 
        customizablePropertyDescriptor(), 
        textPropertyDescriptor() };
    }
    catch (Throwable ivjExc)
    {
      handleException(ivjExc);
    }
    return null;
  }
  
  private void handleException(Throwable exception) {}
  
  /**
   * Builds the text descriptor the same way as componentOrientation, then marks it bound, attaches
   * UINLSPropertyEditor and flags it as preferred.
   */
  public PropertyDescriptor textPropertyDescriptor()
  {
    PropertyDescriptor descriptor = null;
    try
    {
      try
      {
        Method ivjPropertyGetter_text = null;
        try
        {
          Class[] ivjPropertyGetterParams = new Class[0];
          ivjPropertyGetter_text = 
            getBeanClass().getMethod("getText", ivjPropertyGetterParams);
        }
        catch (Throwable ivjExc)
        {
          handleException(ivjExc);
          
          ivjPropertyGetter_text = findMethod(getBeanClass(), 
            "getText", 0);
        }
        Method ivjPropertySetter_text = null;
        try
        {
          Class[] ivjPropertySetterParams = { 
            stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass };
          
          ivjPropertySetter_text = getBeanClass().getMethod("setText", 
            ivjPropertySetterParams);
        }
        catch (Throwable ivjExc)
        {
          handleException(ivjExc);
          
          ivjPropertySetter_text = findMethod(getBeanClass(), 
            "setText", 1);
        }
        descriptor = new PropertyDescriptor("text", 
          ivjPropertyGetter_text, ivjPropertySetter_text);
      }
      catch (Throwable ivjExc)
      {
        handleException(ivjExc);
        descriptor = new PropertyDescriptor("text", 
          getBeanClass());
      }
      // These settings run only once a descriptor exists; if loading the editor class fails, the
      // description and preferred flag are skipped but the partly configured descriptor is still
      // returned.
      descriptor.setBound(true);
      descriptor.setPropertyEditorClass(
        Class.forName("com.syrerio.tbsm.ui.util.UINLSPropertyEditor"));
      descriptor.setShortDescription(
        "Text displayed on the button");
      descriptor.setValue("preferred", 
        new Boolean(true));
    }
    catch (Throwable ivjExc)
    {
      handleException(ivjExc);
    }
    return descriptor;
  }
  
  /**
   * This is a boolean property: the getter uses the isX form, and the setter is looked up with
   * primitive boolean, so a setCustomizable(Boolean) overload would be found only by the arity
   * fallback.
   */
  public PropertyDescriptor customizablePropertyDescriptor()
  {
    PropertyDescriptor descriptor = null;
    try
    {
      try
      {
        Method ivjPropertyGetter_customizable = null;
        try
        {
          Class[] ivjPropertyGetterParams = new Class[0];
          ivjPropertyGetter_customizable = 
            getBeanClass().getMethod("isCustomizable", 
            ivjPropertyGetterParams);
        }
        catch (Throwable ivjExc)
        {
          handleException(ivjExc);
          
          ivjPropertyGetter_customizable = findMethod(getBeanClass(), 
            "isCustomizable", 0);
        }
        Method ivjPropertySetter_customizable = null;
        try
        {
          Class[] ivjPropertySetterParams = { Boolean.TYPE };
          
          ivjPropertySetter_customizable = 
            getBeanClass().getMethod("setCustomizable", 
            ivjPropertySetterParams);
        }
        catch (Throwable ivjExc)
        {
          handleException(ivjExc);
          
          ivjPropertySetter_customizable = findMethod(getBeanClass(), 
            "setCustomizable", 1);
        }
        descriptor = new PropertyDescriptor("customizable", 
          ivjPropertyGetter_customizable, 
          ivjPropertySetter_customizable);
      }
      catch (Throwable ivjExc)
      {
        handleException(ivjExc);
        descriptor = new PropertyDescriptor("customizable", 
          getBeanClass());
      }
      descriptor.setBound(true);
    }
    catch (Throwable ivjExc)
    {
      handleException(ivjExc);
    }
    return descriptor;
  }
  
  /**
   * Converts the checked ClassNotFoundException into an unchecked error so the call can sit inside
   * conditional expressions; the callers here catch Throwable and absorb it.
   */
  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
