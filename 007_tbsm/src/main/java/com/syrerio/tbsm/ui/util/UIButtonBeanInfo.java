/*
 * Describes the UIButton class to JavaBeans tools through three properties: componentOrientation,
 * customizable and text. getPropertyDescriptors builds one descriptor for each property. Each
 * descriptor first looks up the accessors by exact signature, then by name and parameter count
 * through findMethod, and finally falls back to the Introspector's naming rules. Class objects are
 * loaded lazily through classForName and cached in static fields. No events or methods are
 * declared, and the superclass's BeanInfo is passed on as additional info so inherited features
 * are still visible.
 */
package com.syrerio.tbsm.ui.util;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;

public class UIButtonBeanInfo extends SimpleBeanInfo
{
	/**
	 * Lazily filled caches for the Class objects; null until first use.
	 */
	static Class componentOrientationClass;
	static Class uiButtonClass;
	static Class stringClass;
	public PropertyDescriptor componentOrientationPropertyDescriptor()
	{
		PropertyDescriptor pd = null;
		try
		{
			try
			{
				Method getter = null;
				try
				{
					Class parms[] = {};
					getter = getBeanClass().getMethod("getComponentOrientation", parms);
				}
				catch(Throwable _e)
				{
					handleException(_e);
					getter = findMethod(getBeanClass(), "getComponentOrientation", 0);
				}
				Method setter = null;
				try
				{
					// The setter must take a java.awt.ComponentOrientation, so that class is
					// resolved and cached before the exact lookup.
					Class parms[] = {componentOrientationClass != null ? componentOrientationClass : (componentOrientationClass = classForName("java.awt.ComponentOrientation"))};
					setter = getBeanClass().getMethod("setComponentOrientation", parms);
				} catch(Throwable _e)
				{
					handleException(_e);
					setter = findMethod(getBeanClass(), "setComponentOrientation", 1);
				}
				pd = new PropertyDescriptor("componentOrientation", getter, setter);
			} catch(Throwable _e)
			{
				handleException(_e);
				// Reached when the PropertyDescriptor constructor rejects the methods, for example
				// a null getter; this constructor instead derives getComponentOrientation and
				// setComponentOrientation from the property name.
				pd = new PropertyDescriptor("componentOrientation", getBeanClass());
			}
			// Each entry is a triple of display name, actual value and Java source expression,
			// giving three choices in all.
			pd.setValue("enumerationValues", new Object[] {
				"UNKNOWN", java.awt.ComponentOrientation.UNKNOWN, "java.awt.ComponentOrientation.UNKNOWN", "LEFT_TO_RIGHT", java.awt.ComponentOrientation.LEFT_TO_RIGHT, "java.awt.ComponentOrientation.LEFT_TO_RIGHT", "RIGHT_TO_LEFT", java.awt.ComponentOrientation.RIGHT_TO_LEFT, "java.awt.ComponentOrientation.RIGHT_TO_LEFT"
			});
		}
		catch(Throwable _e)
		{
			handleException(_e);
		}
		return pd;
	}

	/**
	 * Returns the first public method, inherited ones included, that matches both name and
	 * parameter count; parameter types are ignored. Any failure yields null.
	 */
	public static Method findMethod(Class theClass, String name, int numParams)
	{
		try
		{
			Method m[] = theClass.getMethods();
			for(int x = 0; x < m.length; x++)
			{
				if(m[x].getParameterTypes().length != numParams)
					continue;
				if(m[x].getName().equals(name))
					return m[x];
			}

			return null;
		}
		catch(Throwable _e)
		{
			return null;
		}
	}

	/**
	 * Exposes the superclass's BeanInfo so inherited properties still appear. Returns null if the
	 * bean class cannot be resolved or introspection of the superclass fails.
	 */
	public BeanInfo[] getAdditionalBeanInfo()
	{
		Class superClass = null;
		BeanInfo superBeanInfo = null;
		try
		{
			superClass = getBeanDescriptor().getBeanClass().getSuperclass();
		}
		catch(Throwable _e)
		{
			return null;
		}
		try
		{
			superBeanInfo = Introspector.getBeanInfo(superClass);
		}
		catch(IntrospectionException doNothing) { }
		if(superBeanInfo != null)
		{
			BeanInfo beanInfos[] = new BeanInfo[1];
			beanInfos[0] = superBeanInfo;
			return beanInfos;
		} else
		{
			return null;
		}
	}

	public static Class getBeanClass()
	{
		return uiButtonClass != null ? uiButtonClass : (uiButtonClass = classForName("com.syrerio.tbsm.ui.util.UIButton"));
	}

	public static String getBeanClassName()
	{
		return "com.syrerio.tbsm.ui.util.UIButton";
	}

	/**
	 * Returns null when UIButton cannot be loaded, because the NoClassDefFoundError from
	 * classForName is caught here.
	 */
	public BeanDescriptor getBeanDescriptor()
	{
		BeanDescriptor descriptor = null;
		try
		{
			descriptor = new BeanDescriptor(uiButtonClass != null ? uiButtonClass : (uiButtonClass = classForName("com.syrerio.tbsm.ui.util.UIButton")));
		}
		catch(Throwable _e) { }
		return descriptor;
	}

	public EventSetDescriptor[] getEventSetDescriptors()
	{
		try
		{
			EventSetDescriptor _retValue[] = {
			};
			return _retValue;
		} catch(Throwable _e)
		{
			handleException(_e);
		}
		return null;
	}

	public MethodDescriptor[] getMethodDescriptors()
	{
		try
		{
			MethodDescriptor _retValue[] = {
			};
			return _retValue;
		} catch(Throwable _e)
		{
			handleException(_e);
		}
		return null;
	}

	/**
	 * An entry can be null if its descriptor method failed before creating a descriptor.
	 */
	public PropertyDescriptor[] getPropertyDescriptors()
	{
		try
		{
			PropertyDescriptor _pd[] = {
				componentOrientationPropertyDescriptor(), customizablePropertyDescriptor(), textPropertyDescriptor()
			};
			return _pd;
		}
		catch(Throwable _e)
		{
			handleException(_e);
		}
		return null;
	}

	private void handleException(Throwable _t) { }

	/**
	 * Marks text as bound and preferred and attaches a custom editor. If the editor class is
	 * missing, the exception skips the description and preferred flag, but the descriptor is still
	 * returned.
	 */
	public PropertyDescriptor textPropertyDescriptor()
	{
		PropertyDescriptor pd = null;
		try
		{
			try
			{
				Method getter = null;
				try
				{
					Class parms[] = {};
					getter = getBeanClass().getMethod("getText", parms);
				}
				catch(Throwable _e)
				{
					handleException(_e);
					getter = findMethod(getBeanClass(), "getText", 0);
				}
				Method setter = null;
				try
				{
					Class parms[] = {stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))};
					setter = getBeanClass().getMethod("setText", parms);
				} catch(Throwable _e)
				{
					handleException(_e);
					setter = findMethod(getBeanClass(), "setText", 1);
				}
				pd = new PropertyDescriptor("text", getter, setter);
			} catch(Throwable _e)
			{
				handleException(_e);
				pd = new PropertyDescriptor("text", getBeanClass());
			}
			pd.setBound(true);
			pd.setPropertyEditorClass(Class.forName("com.syrerio.tbsm.ui.util.UINLSPropertyEditor"));
			pd.setShortDescription("Text displayed on the button");
			pd.setValue("preferred", new Boolean(true));
		}
		catch(Throwable _e)
		{
			handleException(_e);
		}
		return pd;
	}

	/**
	 * Describes the bound boolean property customizable, which is read through isCustomizable.
	 */
	public PropertyDescriptor customizablePropertyDescriptor()
	{
		PropertyDescriptor pd = null;
		try
		{
			try
			{
				Method getter = null;
				try
				{
					Class parms[] = {};
					getter = getBeanClass().getMethod("isCustomizable", parms);
				}
				catch(Throwable _e)
				{
					handleException(_e);
					getter = findMethod(getBeanClass(), "isCustomizable", 0);
				}
				Method setter = null;
				try
				{
					// The setter is matched against primitive boolean, not java.lang.Boolean.
					Class parms[] = {Boolean.TYPE};
					setter = getBeanClass().getMethod("setCustomizable", parms);
				} catch(Throwable _e)
				{
					handleException(_e);
					setter = findMethod(getBeanClass(), "setCustomizable", 1);
				}
				pd = new PropertyDescriptor("customizable", getter, setter);
			} catch(Throwable _e)
			{
				handleException(_e);
				pd = new PropertyDescriptor("customizable", getBeanClass());
			}
			pd.setBound(true);
		}
		catch(Throwable _e)
		{
			handleException(_e);
		}
		return pd;
	}

	/**
	 * Wraps the checked ClassNotFoundException in an Error, so it can be used inside field
	 * initialisers and conditional expressions without a throws clause.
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
}
