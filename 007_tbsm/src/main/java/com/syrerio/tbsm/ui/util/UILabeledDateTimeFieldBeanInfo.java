/*
 * Publishes design-time metadata for a Swing bean to the java.beans Introspector: five bound
 * properties, two method descriptors, no event sets, and the superclass's BeanInfo as additional
 * info. Each descriptor method first asks the bean class for the exact public accessor with
 * getMethod, then falls back to findMethod's match by name and parameter count, and finally to the
 * PropertyDescriptor(String, Class) constructor. Failures go to handleException and are otherwise
 * ignored, so a descriptor method may return null and the arrays built from them may hold null
 * elements. The bean class is resolved by name once and cached in a static field shared by
 * getBeanClass and getBeanDescriptor.
 */
package com.syrerio.tbsm.ui.util;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;

public class UILabeledDateTimeFieldBeanInfo extends java.beans.SimpleBeanInfo	
{
	/**
	 * Builds the dateAsString descriptor with no reader or writer method; only if that constructor
	 * throws does it let PropertyDescriptor find the standard accessor names on the bean class.
	 */
	public PropertyDescriptor dateAsStringPropertyDescriptor()
	{
		PropertyDescriptor pdA = null;
		try{
			try{
				pdA = new PropertyDescriptor("dateAsString", null, null);
			}catch(Throwable exc){
				handleException(exc);
				Class beanClass = getBeanClass();
				pdA = new PropertyDescriptor("dateAsString", beanClass);
			}
			// Bound tells tools that the bean fires a PropertyChangeEvent when this property
			// changes; this line runs only if one of the two constructors succeeded, otherwise the
			// outer catch leaves null.
			pdA.setBound(true);
		}catch(Throwable exc){
			handleException(exc);
		}
		return pdA;
	}

	/**
	 * Caches java.util.Date.class on first use and shares it with
	 * setDate_javautilDateMethodDescriptor as the setDate parameter type.
	 */
	static Class dateClass;
	public PropertyDescriptor datePropertyDescriptor()
	{
		PropertyDescriptor pdA = null;
		try{
			try{
				java.lang.reflect.Method getter = null;
				try{
					java.lang.Class[] params = {};
					getter = getBeanClass().getMethod("getDate", params);
				}catch(Throwable exc){
					handleException(exc);
					getter = findMethod(getBeanClass(), "getDate", 0);
				}
				java.lang.reflect.Method setter = null;
				try{
					java.lang.Class[] params = {dateClass == null ? dateClass = (java.util.Date.class) : dateClass};
					setter = getBeanClass().getMethod("setDate", params);
				}catch(Throwable exc){
					handleException(exc);
					setter = findMethod(getBeanClass(), "setDate", 1);
				}
				// A null setter here yields a read-only property; if the constructor throws, for
				// example because the getter and setter types disagree, the catch retries by
				// property name alone.
				pdA = new PropertyDescriptor("date", getter, setter);
			}catch(Throwable exc){
				handleException(exc);
				Class beanClass = getBeanClass();
				pdA = new PropertyDescriptor("date", beanClass);
			}
			pdA.setBound(true);
		}catch(Throwable exc){
			handleException(exc);
		}
		return pdA;
	}

	public PropertyDescriptor editablePropertyDescriptor()
	{
		PropertyDescriptor pdA = null;
		try{
			try{
				java.lang.reflect.Method getter = null;
				try{
					java.lang.Class[] params = {};
					getter = getBeanClass().getMethod("isEditable", params);
				}catch(Throwable exc){
					handleException(exc);
					getter = findMethod(getBeanClass(), "isEditable", 0);
				}
				java.lang.reflect.Method setter = null;
				try{
					java.lang.Class[] params = {boolean.class};
					setter = getBeanClass().getMethod("setEditable", params);
				}catch(Throwable exc){
					handleException(exc);
					setter = findMethod(getBeanClass(), "setEditable", 1);
				}
				pdA = new PropertyDescriptor("editable", getter, setter);
			}catch(Throwable exc){
				handleException(exc);
				Class beanClass = getBeanClass();
				pdA = new PropertyDescriptor("editable", beanClass);
			}
			pdA.setBound(true);
		}catch(Throwable exc){
			handleException(exc);
		}
		return pdA;
	}

	public PropertyDescriptor enabledPropertyDescriptor()
	{
		PropertyDescriptor pdA = null;
		try{
			try{
				java.lang.reflect.Method getter = null;
				try{
					java.lang.Class[] params = {};
					getter = getBeanClass().getMethod("isEnabled", params);
				}catch(Throwable exc){
					handleException(exc);
					getter = findMethod(getBeanClass(), "isEnabled", 0);
				}
				java.lang.reflect.Method setter = null;
				try{
					java.lang.Class[] params = {boolean.class};
					setter = getBeanClass().getMethod("setEnabled", params);
				}catch(Throwable exc){
					handleException(exc);
					setter = findMethod(getBeanClass(), "setEnabled", 1);
				}
				pdA = new PropertyDescriptor("enabled", getter, setter);
			}catch(Throwable exc){
				handleException(exc);
				Class beanClass = getBeanClass();
				pdA = new PropertyDescriptor("enabled", beanClass);
			}
			pdA.setBound(true);
			pdA.setShortDescription("Disable or enable the component");
			pdA.setValue("preferred", new Boolean(true));
		}catch(Throwable exc){
			handleException(exc);
		}
		return pdA;
	}

	/**
	 * Scans every public method, inherited ones included, and returns the first whose parameter
	 * count and name match; parameter types are not compared, so with two overloads of equal arity
	 * the result depends on getMethods order. Returns null when nothing matches or c is null,
	 * because the NullPointerException is caught.
	 */
	public static java.lang.reflect.Method findMethod(Class c, String name, int args)
	{
		try{
			java.lang.reflect.Method [] mA = c.getMethods();
			for(int i = 0;i < mA.length;i++){
				java.lang.reflect.Method m = mA[i];
				if(m.getParameterTypes().length == args)
					if(m.getName().equals(name))
						return m;
			}
		}catch(Throwable exc){
		}
		return null;
	}
	
	/**
	 * Hands the Introspector the superclass's BeanInfo so that its features are merged with these.
	 * Returns null when the bean class lookup throws, which includes a null descriptor from
	 * getBeanDescriptor, or when introspection fails with IntrospectionException.
	 */
	public BeanInfo[] getAdditionalBeanInfo()
	{
		BeanInfo  [] biA = null;
		BeanInfo    bi   = null;
		Class c = null;
		
		try{
			c = getBeanDescriptor().getBeanClass().getSuperclass();
		}catch(Throwable exc){
			return null;
		}
		
		try{
			bi = Introspector.getBeanInfo(c);
		}catch(IntrospectionException exc){
		}

		if(bi != null){
			biA = new BeanInfo[1];
			biA[0] = bi;
			return biA;
		}
		return null;
	}
	
	static Class uiLabeledDateTimeFieldClass;
	/**
	 * Loads the class on the first call and caches it in the static field. A missing class
	 * surfaces as NoClassDefFoundError from classForName, and this method does not catch it.
	 */
	public static Class getBeanClass()
	{
		return uiLabeledDateTimeFieldClass == null?
					uiLabeledDateTimeFieldClass = classForName("com.syrerio.tbsm.ui.util.UILabeledDateTimeField"):
					uiLabeledDateTimeFieldClass;
	}

	public static String getBeanClassName()
	{
		return "com.syrerio.tbsm.ui.util.UILabeledDateTimeField";
	}

	/**
	 * Performs the same cached lookup inline, but catches any Throwable, so a missing bean class
	 * gives a null descriptor instead of an error.
	 */
	public BeanDescriptor getBeanDescriptor()
	{
		BeanDescriptor d = null;
		
		try{
			d = new BeanDescriptor(uiLabeledDateTimeFieldClass == null?
								   uiLabeledDateTimeFieldClass = classForName("com.syrerio.tbsm.ui.util.UILabeledDateTimeField"):
								   uiLabeledDateTimeFieldClass);
			
		}catch(Throwable exc){
		}
		return d;
	}

	/**
	 * Describes the zero-argument getDateAsString with an empty parameter list, and uses the
	 * single-argument MethodDescriptor constructor if that call throws.
	 */
	public MethodDescriptor getDateAsStringMethodDescriptor()
	{
		MethodDescriptor mdA = null;
		
		try{
			java.lang.reflect.Method mA = null;
			try{
				java.lang.Class[] params = {};
				mA = getBeanClass().getMethod("getDateAsString", params);
			}catch(Throwable exc){
				handleException(exc);
				mA = findMethod(getBeanClass(), "getDateAsString", 0);;
			}
			
			try{	
				java.beans.ParameterDescriptor[] parameterDescriptors = new java.beans.ParameterDescriptor[0];
				mdA = new MethodDescriptor(mA, parameterDescriptors);
			}catch(Throwable exc){
				handleException(exc);
				mdA = new MethodDescriptor(mA);
			}
		}catch(Throwable exc){
			handleException(exc);
		}
		return mdA;
	}

	public MethodDescriptor getDateMethodDescriptor()
	{
		MethodDescriptor mdA = null;
		
		try{
			java.lang.reflect.Method mA = null;
			try{
				java.lang.Class[] params = {};
				mA = getBeanClass().getMethod("getDate", params);
			}catch(Throwable exc){
				handleException(exc);
				mA = findMethod(getBeanClass(), "getDate", 0);;
			}
			
			try{	
				java.beans.ParameterDescriptor[] parameterDescriptors = new java.beans.ParameterDescriptor[0];
				mdA = new MethodDescriptor(mA, parameterDescriptors);
			}catch(Throwable exc){
				handleException(exc);
				mdA = new MethodDescriptor(mA);
			}
		}catch(Throwable exc){
			handleException(exc);
		}
		return mdA;
	}

	/**
	 * Returns an empty array, not null: under the BeanInfo contract this means the bean has no
	 * event sets, whereas null would ask the Introspector to discover them.
	 */
	public EventSetDescriptor[] getEventSetDescriptors()
	{	
		try{
			EventSetDescriptor  esdA[] = {
			};
			return esdA;
		}catch(Throwable exc){
			handleException(exc);
		}
		return null;
	}

	/**
	 * Lists only getDate and setDate(Date); since each helper catches its own errors, a failed
	 * lookup appears as a null element rather than as a thrown exception.
	 */
	public MethodDescriptor[] getMethodDescriptors()
	{	
		try{
			MethodDescriptor[] mdA = {
							   getDateMethodDescriptor(),
							   setDate_javautilDateMethodDescriptor()
		};
			return mdA;
		}catch(Throwable exc){
			handleException(exc);
		}
		return null;
	}

	public PropertyDescriptor[] getPropertyDescriptors()
	{	
		try{
			PropertyDescriptor rv[] = {
		            dateAsStringPropertyDescriptor(),
				    datePropertyDescriptor(),		
				    editablePropertyDescriptor(),		
				    enabledPropertyDescriptor(),		
				    labelTextPropertyDescriptor(),		
		};
			return rv;
		}catch(Throwable exc){
			handleException(exc);
		}
		return null;
	}

	/**
	 * The body is empty, so each exception passed here is dropped and the caller goes on to its
	 * fallback or returns what it has built so far.
	 */
	private void handleException(Throwable t){}

	public PropertyDescriptor labelTextPropertyDescriptor()
	{
		PropertyDescriptor pdA = null;
		try{
			try{
				java.lang.reflect.Method getter = null;
				try{
					java.lang.Class[] params = {};
					getter = getBeanClass().getMethod("getLabelText", params);
				}catch(Throwable exc){
					handleException(exc);
					getter = findMethod(getBeanClass(), "getLabelText", 0);
				}
				java.lang.reflect.Method setter = null;
				try{
					java.lang.Class[] params = {stringClass == null ? stringClass = (java.lang.String.class) : stringClass};
					setter = getBeanClass().getMethod("setLabelText", params);
				}catch(Throwable exc){
					handleException(exc);
					setter = findMethod(getBeanClass(), "setLabelText", 1);
				}		
				pdA = new PropertyDescriptor("labelText", getter, setter);
			}catch(Throwable exc){
				handleException(exc);
				Class beanClass = getBeanClass();
				pdA = new PropertyDescriptor("labelText", beanClass);
			}
			pdA.setBound(true);
			// setBound has already run, so if this class name cannot be loaded the catch below
			// still returns the bound descriptor, only without a property editor.
			pdA.setPropertyEditorClass(Class.forName("com.syrerio.tbsm.ui.util.UINLSPropertyEditor"));
		}catch(Throwable exc){
			handleException(exc);
		}
		return pdA;
	}

	static Class stringClass;
	/**
	 * Describes setDate(java.util.Date) with one parameter named arg1 and displayed as date; the
	 * findMethod fallback accepts any public one-argument setDate, whatever its parameter type.
	 */
	public MethodDescriptor setDate_javautilDateMethodDescriptor()
	{
		MethodDescriptor mdA = null;
		
		try{
			java.lang.reflect.Method mA = null;
			try{
				java.lang.Class[] params = {dateClass == null ? dateClass = (java.util.Date.class) : dateClass};
				mA = getBeanClass().getMethod("setDate", params);
			}catch(Throwable exc){
				handleException(exc);
				mA = findMethod(getBeanClass(), "setDate", 1);
			}
			
			try{
				java.beans.ParameterDescriptor parameterDescriptor1 = new java.beans.ParameterDescriptor();
				parameterDescriptor1.setName("arg1");
				parameterDescriptor1.setDisplayName("date");
				java.beans.ParameterDescriptor[] parameterDescriptors = {
				parameterDescriptor1};	
				mdA = new MethodDescriptor(mA, parameterDescriptors);
			}catch(Throwable exc){
				handleException(exc);
				mdA = new MethodDescriptor(mA);
			}
		}catch(Throwable exc){
			handleException(exc);
		}
		return mdA;
	}

	/**
	 * Converts ClassNotFoundException to NoClassDefFoundError, an unchecked Error, so that static
	 * lookups such as getBeanClass need no throws clause.
	 */
	static Class classForName(String className) 
	{
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
