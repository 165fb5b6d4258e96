/*
 * Supplies JavaBeans introspection metadata for the UIRadioButton class: three editable properties
 * (componentOrientation, customizable, text), no events or extra methods, and the superclass's
 * BeanInfo as additional info. Each property method first looks up its getter and setter by exact
 * signature, then falls back to findMethod by name and argument count, and finally to the
 * naming-convention PropertyDescriptor constructor. Parameter and bean Class objects are cached in
 * shared static fields on first use. Since handleException does nothing, every failure is
 * swallowed and a descriptor method returns null if no step succeeds.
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

public class UIRadioButtonBeanInfo extends SimpleBeanInfo {
		
	private final static String COPYRIGHT =
		"\n\nLicensed Materials - Property of Example Corp\n5724-C51\n" +
		"(C) Copyright by Example Corp. 2001, 2003.  All rights reserved.\n\n" +
		"US Government Users Restricted Rights - Use, duplication, or\n" +
		"disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

	// Cached Class objects, resolved lazily by classForName.
	static Class componentOrientationClass;
	/**
	 * Shared by getBeanClass and getBeanDescriptor; whichever runs first resolves the class and
	 * stores it here.
	 */
	static Class beanClassRef;
	static Class stringClass;
		
	public PropertyDescriptor componentOrientationPropertyDescriptor() {
		PropertyDescriptor result = null;
		try {
			try {
				try {
					Method writeMethod = null;
					Method readMethod = null;
					try  {
						Class args[] = new Class[0];
						readMethod = getBeanClass().getMethod("getComponentOrientation" , args);
					}
					catch (Throwable th) {
						handleException(th);
						readMethod = findMethod(getBeanClass(), "getComponentOrientation" , 0);
					}
					try  {
						Class args[] = new Class[1];
						// The ComponentOrientation parameter type is looked up once by name and
						// reused from the static cache on later calls.
						args[0] = componentOrientationClass == null ? (componentOrientationClass = classForName("java.awt.ComponentOrientation")) : componentOrientationClass;
						writeMethod = getBeanClass().getMethod("setComponentOrientation" , args);
					}
					catch (Throwable th) {
						handleException(th);
						writeMethod = findMethod(getBeanClass(), "setComponentOrientation" , 1);
					}
					// If this constructor throws, the catch below retries with the
					// convention-based constructor; if that also throws, control jumps to the
					// outer catch, so result stays null and the enumeration values are never set.
					result = new PropertyDescriptor ("componentOrientation", readMethod, writeMethod);
				}
				catch (Throwable ex) {
					handleException(ex);
					result = new PropertyDescriptor ("componentOrientation", getBeanClass());
				}
				// Entries come in triples of display name, constant value and source expression,
				// one triple per orientation, so a builder can offer a pick list and generate
				// code.
				result.setValue("enumerationValues", new Object[] {
					"UNKNOWN", ComponentOrientation.UNKNOWN,
					"java.awt.ComponentOrientation.UNKNOWN",
					"LEFT_TO_RIGHT", ComponentOrientation.LEFT_TO_RIGHT,
					"java.awt.ComponentOrientation.LEFT_TO_RIGHT",
					"RIGHT_TO_LEFT", ComponentOrientation.RIGHT_TO_LEFT,
					"java.awt.ComponentOrientation.RIGHT_TO_LEFT"
				});
			}
			catch (Throwable th) {
				handleException(th);
			}
		}
		catch (Throwable e) {
			handleException(e);
		}
		return result;
	}
 	
	/**
	 * Scans public methods, inherited ones included, and returns the first whose name and
	 * parameter count match; with overloads of the same arity, whichever getMethods lists first
	 * wins. Returns null when nothing matches or reflection fails.
	 */
	public static Method findMethod (Class clazz, String methodName, int argCount) {
		try {
			Method[] methods = clazz.getMethods();
			for (int i = 0; i < methods.length; i++) {
				Method method = methods[i];
				if (method.getParameterTypes().length == argCount && method.getName().equals(methodName))
					return method;
			}
			return null;
		}
		catch (Throwable th) {
			return null;
		}
	}
	/** 
	 * method for obtaining the BeanInfo of the bean's superclass 
	 */
	public BeanInfo[] getAdditionalBeanInfo() {
		BeanInfo superBeanInfo = null;
		Class superClass = null;
		try {
			// A null bean descriptor makes this throw, which is turned into a null result instead
			// of an exception.
			superClass = this.getBeanDescriptor().getBeanClass().getSuperclass();
		}
		catch (Throwable e) {
			return null;
		}
		try {
			superBeanInfo = Introspector.getBeanInfo(superClass);
		}
		catch (IntrospectionException ex) {
		}
		// Either a one-element array holding the superclass info or null; an
		// IntrospectionException above leaves superBeanInfo null.
		return superBeanInfo != null ? new BeanInfo[] { superBeanInfo } : null;
	}
	/**
	 * This method returns the bean's Class object
	 */
	public static Class getBeanClass() {
			return beanClassRef == null ? (beanClassRef = classForName("com.syrerio.tbsm.ui.util.UIRadioButton")) : beanClassRef;
	}
	/**
	 * This method returns the bean's Class name
	 */
	public static String getBeanClassName() {
		return "com.syrerio.tbsm.ui.util.UIRadioButton";
	}
	/**
	 * Gets the bean's <code>BeanDescriptor</code>.
	 *
	 * @return BeanDescriptor for the bean class, or null if it
	 * could not be created.
	 */
	public BeanDescriptor getBeanDescriptor() {
		BeanDescriptor result = null;
		try {
			// classForName throws NoClassDefFoundError when the class is absent; that Error is
			// caught here, so the descriptor comes back null.
			result = new BeanDescriptor (beanClassRef == null ? (beanClassRef = classForName("com.syrerio.tbsm.ui.util.UIRadioButton")) : beanClassRef );		}
		catch (Throwable th) {
		}
		return result;
	}
	/**
	 * Gets the bean's <code>EventSetDescriptor</code>s.
	 *
	 * @return An empty array of EventSetDescriptors.
	 */
	public EventSetDescriptor[] getEventSetDescriptors() {
		try {
			return new EventSetDescriptor[]  {
			};
		}
		catch (Throwable e) {
			handleException(e);
			return null;
		}
	}
	/** 
	 * Gets the bean's <code>MethodDescriptor</code>s.
	 * 
	 * @return An empty array of MethodDescriptors.
	 */
	public MethodDescriptor[] getMethodDescriptors() {
		try {
			return new MethodDescriptor[]  {
			};
		}
		catch (Throwable e) {
			handleException(e);
			return null;
		}
	}
	/** 
	 * Gets the bean's <code>PropertyDescriptor</code>s.
	 *
	 * @return An array of PropertyDescriptors describing the editable
	 * properties of this bean.
	 */
	public PropertyDescriptor[] getPropertyDescriptors() {
		try {
			// Entries appear in this order; any descriptor method that returned null leaves a null
			// element in the array.
			return new PropertyDescriptor[]  {
				componentOrientationPropertyDescriptor(),
				customizablePropertyDescriptor(),
				textPropertyDescriptor(),
			};
		}
		catch (Throwable e) {
			handleException(e);
			return null;
		}
	}

	/**
	 * Intentionally empty hook: every caller continues with its fallback or null result after
	 * calling it.
	 */
	private void handleException(Throwable th) {
	}
	public PropertyDescriptor textPropertyDescriptor() {
		PropertyDescriptor result = null;
		try {
			try {
				try {
					Method writeMethod = null;
					Method readMethod = null;
					try  {
						Class args[] = new Class[0];
						readMethod = getBeanClass().getMethod("getText" , args);
					}
					catch (Throwable th) {
						handleException(th);
						readMethod = findMethod(getBeanClass(), "getText" , 0);
					}
					try  {
						Class args[] = new Class[1];
						// Same lazy caching as for ComponentOrientation, here for the String
						// parameter of setText.
						args[0] = stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass;
						writeMethod = getBeanClass().getMethod("setText" , args);
					}
					catch (Throwable th) {
						handleException(th);
						writeMethod = findMethod(getBeanClass(), "setText" , 1);
					}
					result = new PropertyDescriptor ("text", readMethod, writeMethod);
				}
				catch (Throwable ex) {
					handleException(ex);
					result = new PropertyDescriptor ("text", getBeanClass());
				}

				result.setBound(true);
				// If the editor class cannot be loaded, control skips to the catch below, leaving
				// result set and bound but without the description or preferred flag.
				result.setPropertyEditorClass(Class.forName ("com.syrerio.tbsm.ui.util.UINLSPropertyEditor"));
				result.setShortDescription("Text displayed on the button");
				// Marks text as a preferred property for bean builders.
				result.setValue ("preferred", new Boolean (true));
			}
			catch (Throwable th) {
				handleException(th);
			}
		}
		catch (Throwable e) {
			handleException(e);
		}
		return result;
	}
	public PropertyDescriptor customizablePropertyDescriptor() {
		PropertyDescriptor result = null;
		try {
			try {
				try {
					Method writeMethod = null;
					Method readMethod = null;
					try  {
						Class args[] = new Class[0];
						readMethod = getBeanClass().getMethod("isCustomizable" , args);
					}
					catch (Throwable th) {
						handleException(th);
						readMethod = findMethod(getBeanClass(), "isCustomizable" , 0);
					}
					try  {
						Class args[] = new Class[1];
						// A primitive parameter type needs no lookup, so no cache field is used.
						args[0] = boolean.class;
						writeMethod = getBeanClass().getMethod("setCustomizable" , args);
					}
					catch (Throwable th) {
						handleException(th);
						writeMethod = findMethod(getBeanClass(), "setCustomizable" , 1);
					}
					result = new PropertyDescriptor ("customizable", readMethod, writeMethod);
				}
				catch (Throwable ex) {
					handleException(ex);
					result = new PropertyDescriptor ("customizable", getBeanClass());
				}

				result.setBound(true);			}
			catch (Throwable th) {
				handleException(th);
			}
		}
		catch (Throwable e) {
			handleException(e);
		}
		return result;
	}
	/**
	 * Turns the checked ClassNotFoundException into an unchecked Error so this can be called
	 * inside the lazy-cache expressions without a try block.
	 */
	static Class classForName(String name) {
		try {
			return Class.forName(name);
		}
		catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
}
