/*
 * Describes UILabeledTitlePanel to JavaBeans tools: a bean descriptor for that class, no events or
 * methods, and two bound properties, "customizable" and "title", with "title" edited through
 * UINLSPropertyEditor. The bean class is loaded by name once and cached in a static field that
 * getBeanDescriptor, getBeanClass and both property builders share. Each property builder first
 * asks for its accessors by exact signature, then falls back to findMethod's search by name and
 * parameter count, and last lets PropertyDescriptor find the accessors by naming convention.
 * getAdditionalBeanInfo passes on the superclass's introspected info so that inherited properties
 * stay visible.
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

/**
 * BeanInfo for UILabeledTitlePanel.
 */
public class UILabeledTitlePanelBeanInfo extends SimpleBeanInfo {
	private static final String COPYRIGHT =
		"\n\nLicensed Materials - Property of Example Corp\n5724-C51\n(C) Copyright by Example Corp. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
	/**
	 * Filled lazily on first use and never reset, so each class is looked up by name at most once
	 * while it stays non-null.
	 */
	static Class uiLabeledTitlePanelClass;
	static Class stringClass;
	/**
	 * returns a method with a specified signature.
	 */
	public static java.lang.reflect.Method findMethod(
		Class targetClass,
		String methodName,
		int numParams) {
		try {
			// getMethods lists public methods, inherited ones included, so accessors declared on a
			// superclass are found too.
			java.lang.reflect.Method[] methods = targetClass.getMethods();
			for (int cnt = 0; cnt < methods.length; cnt++) {
				// Overloads are told apart only by parameter count, so the first listed match
				// wins; no match, or any error such as a null class, gives null.
				if (methods[cnt].getParameterTypes().length == numParams
					&& methods[cnt].getName().compareTo(methodName) == 0)
					return methods[cnt];
			}
		} catch (Throwable ivjExc) {
			return null;
		}
		return null;
	}
	/**
	 * Return the bean info of the superclass.
	 */
	public BeanInfo[] getAdditionalBeanInfo() {
		Class superClass;
		BeanInfo superBeanInfo = null;
		try {
			// getBeanDescriptor can return null, so this call can throw; the catch turns that into
			// a null result.
			superClass = getBeanDescriptor().getBeanClass().getSuperclass();
		} catch (Throwable ivjExc) {
			return null;
		}

		try {
			// An IntrospectionException is dropped here, which leaves superBeanInfo null and makes
			// the method return null.
			superBeanInfo = Introspector.getBeanInfo(superClass);
		} catch (IntrospectionException e) {
		}
		if (superBeanInfo != null) {
			BeanInfo retVal[] = new BeanInfo[1];
			retVal[0] = superBeanInfo;
			return retVal;
		}
		return null;
	}
	/**
	 * Return the beanClass property value.
	 * @return Class
	 */
	public static Class getBeanClass() {
		Class UILabeledTitlePanelClass;
		// classForName throws NoClassDefFoundError if the panel class cannot be loaded, so a null
		// is never cached.
		UILabeledTitlePanelClass =
			(uiLabeledTitlePanelClass == null)
				? (uiLabeledTitlePanelClass =
					classForName("com.syrerio.tbsm.ui.util.UILabeledTitlePanel"))
				: uiLabeledTitlePanelClass;
		return UILabeledTitlePanelClass;
	}
	/**
	 * Return the name of the bean class.
	 */
	public static String getBeanClassName() {
		return "com.syrerio.tbsm.ui.util.UILabeledTitlePanel";
	}
	/**
	 * Return the bean descriptor.
	 */
	public BeanDescriptor getBeanDescriptor() {
		BeanDescriptor beanDescriptor = null;
		try {
			// Uses the same cache as getBeanClass; any failure returns a null descriptor rather
			// than throwing.
			beanDescriptor =
				new BeanDescriptor(
					uiLabeledTitlePanelClass == null
						? (uiLabeledTitlePanelClass =
							classForName("com.syrerio.tbsm.ui.util.UILabeledTitlePanel"))
						: uiLabeledTitlePanelClass);
		} catch (Throwable ivjExc) {
			return null;
		}
		return beanDescriptor;
	}
	/**
	 * Return the (empty) event set descriptors.
	 */
	public EventSetDescriptor[] getEventSetDescriptors() {
		EventSetDescriptor[] aEventSetDescriptor = null;
		java.lang.Throwable ivjExc = null;
		try {
			// A zero-length array, unlike null, tells the Introspector that the bean exposes no
			// event sets, so none are inferred.
			aEventSetDescriptor = new EventSetDescriptor[0];
			return aEventSetDescriptor;
		} catch (Throwable ivjExc1) {
			ivjExc = ivjExc1;
			handleException(ivjExc);
		}
		return aEventSetDescriptor;
	}
	/**
	 * Return the (empty) method descriptors.
	 */
	public MethodDescriptor[] getMethodDescriptors() {
		MethodDescriptor[] aMethodDescriptor = null;
		java.lang.Throwable ivjExc = null;
		try {
			aMethodDescriptor = new MethodDescriptor[0];
			return aMethodDescriptor;
		} catch (Throwable ivjExc1) {
			ivjExc = ivjExc1;
			handleException(ivjExc);
		}
		return aMethodDescriptor;
	}
	/**
	 * Return the customizable and title property descriptors.
	 */
	public PropertyDescriptor[] getPropertyDescriptors() {
		PropertyDescriptor[] aPropertyDescriptor = null;
		java.lang.Throwable ivjExc = null;
		try {
			// Order is customizable then title; each builder catches its own exceptions, so
			// building this array does not fail because of them.
			aPropertyDescriptor =
				new PropertyDescriptor[] {
					customizablePropertyDescriptor(),
					titlePropertyDescriptor()};
		} catch (Throwable ivjExc1) {
			ivjExc = ivjExc1;
			handleException(ivjExc);
		}
		return aPropertyDescriptor;
	}
	/**
	 * Called whenever the part throws an exception.
	 * @param exception java.lang.Throwable
	 */
	private void handleException(Throwable exception) {
	}
	/**
	 * Return the titlePropertyDescriptor property value.
	 * @return PropertyDescriptor
	 */
	public PropertyDescriptor titlePropertyDescriptor() {
		PropertyDescriptor aPropertyDescriptor = null;
		try {
			try {
				Method getMethod = null;
				try {
					// An empty parameter list selects the no-argument getTitle.
					Class[] getCD = {};
					getMethod = getBeanClass().getMethod("getTitle", getCD);
				} catch (Throwable exc) {
					handleException(exc);
					getMethod = findMethod(getBeanClass(), "getTitle", 0);
				}
				Method setMethod = null;
				try {
					// A single String parameter matches UILabeledTitlePanel.setTitle(String).
					Class[] setCD = {
						(stringClass == null)
							? (stringClass =
								classForName("java.lang.String"))
							: stringClass };
					setMethod = getBeanClass().getMethod("setTitle", setCD);
				} catch (Throwable exc) {
					handleException(exc);
					setMethod = findMethod(getBeanClass(), "setTitle", 1);
				}
				aPropertyDescriptor =
					new PropertyDescriptor("title", getMethod, setMethod);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
				// If building from explicit methods throws, PropertyDescriptor derives getTitle
				// and setTitle from the name "title" by bean convention.
				aPropertyDescriptor =
					new PropertyDescriptor("title", getBeanClass());
			}
			aPropertyDescriptor.setBound(true);
			// The editor class is loaded with Class.forName directly; if that fails, the outer
			// catch still returns the descriptor, bound but without an editor.
			aPropertyDescriptor.setPropertyEditorClass(
				Class.forName("com.syrerio.tbsm.ui.util.UINLSPropertyEditor"));
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		return aPropertyDescriptor;
	}




	/**
	 * Return the customizablePropertyDescriptor property value.
	 * @return PropertyDescriptor
	 */
	public PropertyDescriptor customizablePropertyDescriptor() {
		try {
			PropertyDescriptor aPropertyDescriptor = null;
			try {
				Method getMethod = null;
				try {
					Class[] getCD = {};
				getMethod = getBeanClass().getMethod("isCustomizable", getCD);
				} catch (Throwable exc) {
					handleException(exc);
					getMethod = findMethod(getBeanClass(), "isCustomizable", 0);
				}
				Method setMethod = null;
				try {
					// Boolean.TYPE is primitive boolean, matching setCustomizable(boolean) rather
					// than a Boolean overload.
					Class[] setCD = {Boolean.TYPE};
					setMethod = getBeanClass().getMethod("setCustomizable", setCD);
				} catch (Throwable exc) {
					handleException(exc);
					setMethod = findMethod(getBeanClass(), "setCustomizable", 1);
				}
				aPropertyDescriptor = new PropertyDescriptor("customizable", getMethod, setMethod);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
				// This fallback looks up isCustomizable and setCustomizable by naming convention.
				aPropertyDescriptor = new PropertyDescriptor("customizable", getBeanClass());
			}
			aPropertyDescriptor.setBound(true);
			return aPropertyDescriptor;
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
			// A null here ends up as an element of the array built in getPropertyDescriptors.
			return null;
		}
	}





	/**
	 * Load a class by name.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// Turning the checked exception into an Error lets callers use this inside ternary
			// expressions without a try block.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
