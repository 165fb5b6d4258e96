package com.syrerio.tbsm.ui.util;

import java.awt.ComponentOrientation;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.ParameterDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;

/**
 * Information class used by the Beans using builder to
 * discover the features of a bean class.
 */
public class UILabeledComponentBeanInfo extends SimpleBeanInfo {

/**
 * Every field here is static, so the cached Class objects are shared by all instances of this
 * BeanInfo.
 */
private static final String COPYRIGHT = "Licensed Materials - Property of Example Systems\n5698-BSM\n(C)Copyright by Example Systems, an Example Company 2001.\nAll Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication \nor disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

// Cached Class objects, loaded lazily by name.
static Class componentOrientationClass;
/**
 * Null until getBeanClass or getBeanDescriptor first loads the bean class; reused after that.
 */
static Class uiLabeledComponentClass;
static Class stringClass;

/**
 * Method for reflectually retrieving the property descriptor
 * for the componentOrientation property.
 *
 * @return PropertyDescriptor PropertyDescriptor created for the
 *  componentOrientation property of the bean.
 */
public PropertyDescriptor componentOrientationPropertyDescriptor() {
	// Stays null only if both the explicit and the introspecting constructors fail. The
	// enumeration values are then skipped and null is returned.
	java.beans.PropertyDescriptor aPropertyDescriptor = null;
	try {
		Method readMethod = null;
		String readMethodName;
		Method writeMethod = null;
		String writeMethodName;
		readMethodName = "getComponentOrientation";
		try {
			Class[] readParams = new Class[]{};
			// An exact lookup by signature comes first. On failure, findMethod matches only by
			// name and parameter count.
			readMethod = getBeanClass().getMethod(readMethodName, readParams);
		} catch (Throwable e) {
			handleException(e);
			readMethod = findMethod(getBeanClass(), readMethodName, 0);
		}
		writeMethodName = "setComponentOrientation";
		try {
			// loadClass throws NoClassDefFoundError rather than a checked exception, so the catch
			// below must take Throwable to reach the fallback.
			Class[] writeParams = new Class[] { componentOrientationClass != null ? componentOrientationClass : (componentOrientationClass = loadClass("java.awt.ComponentOrientation")) };
			writeMethod = getBeanClass().getMethod(writeMethodName, writeParams);
		} catch (Throwable e) {
			handleException(e);
			writeMethod = findMethod(getBeanClass(), writeMethodName, 1);
		}
		// Any failure here drops to the two-argument constructor, which finds the accessors by
		// naming convention.
		aPropertyDescriptor = new PropertyDescriptor("componentOrientation", readMethod, writeMethod);
	} catch (Throwable exc) {
		handleException(exc);
		try {
			// If we are unable to retrieve explicit information then use
			// simplest property descriptor possible.
			aPropertyDescriptor = new PropertyDescriptor("componentOrientation", getBeanClass());
		} catch (Throwable t) {
			handleException(t);
		}
	}
	if (aPropertyDescriptor != null) {
		// Builders read this array as triples: display name, value, and the Java source text that
		// recreates the value. Three orientations give 9 entries, so the length must stay a
		// multiple of three.
		Object[] enumerationValues = new Object[ 9 ];
		enumerationValues[0] = "UNKNOWN";
		enumerationValues[1] = ComponentOrientation.UNKNOWN;
		enumerationValues[2] = "java.awt.ComponentOrientation.UNKNOWN";
		enumerationValues[3] = "LEFT_TO_RIGHT";
		enumerationValues[4] = ComponentOrientation.LEFT_TO_RIGHT;
		enumerationValues[5] = "java.awt.ComponentOrientation.LEFT_TO_RIGHT";
		enumerationValues[6] = "RIGHT_TO_LEFT";
		enumerationValues[7] = ComponentOrientation.RIGHT_TO_LEFT;
		enumerationValues[8] = "java.awt.ComponentOrientation.RIGHT_TO_LEFT";
		aPropertyDescriptor.setValue("enumerationValues", enumerationValues);
	}
	return aPropertyDescriptor;
}
/**
 * Finds the named method and returns its Method object.
 * This method will be used by this and any subclass
 * BeanInfo introspectors to fish out Methods from the
 * java.lang.reflect.Method family
 *
 * @param beanClass Class containing the Method
 * @param name Name of the Method to find
 * @param numParams Number of parameters to look for
 * @return Method from the java.lang.reflect package which
 * fulfills the criteria of the parameters.
 */
public static Method findMethod(Class beanClass, String name, int numParams) {
	// Returns the first public method, inherited ones included, with this name and parameter
	// count. Overloads sharing a count are not told apart. A null class or any other failure gives
	// null instead of an exception.
	try {
		Method[] methods = beanClass.getMethods();
		for (int nCnt = 0; nCnt < methods.length; nCnt++)
			if (methods[nCnt].getParameterTypes().length == numParams)
				if (methods[nCnt].getName().equals(name))
					return methods[nCnt];
		return null;
	} catch (Throwable t) {
		return null;
	}
}
/**
 * Gets the bean's <code>BeanInfo</code>s.
 *
 * @return BeanInfo Array of <code>BeanInfo</code> objects for
 * the superclass of the bean class.
 */
public BeanInfo[] getAdditionalBeanInfo(){
	Class superClass = null;
	BeanInfo superBeanInfo = null;
	// If getBeanDescriptor returned null, the resulting NullPointerException is caught here and no
	// additional BeanInfo is reported.
	try {
		// Get the BeanDescriptor for this bean and ask it
		// for the superclass of the bean class.
		superClass = getBeanDescriptor().getBeanClass().getSuperclass();
	} catch (Throwable exc) {
		handleException(exc);
		return null;
	}
	try {
		// Get the BeanInfo object for the superclass of this 
		// bean class.
		superBeanInfo = Introspector.getBeanInfo(superClass);
	} catch (IntrospectionException ine) {
		// If we are unable to retrieve BeanInfo for the superclass
		// then just pass.
	}
	// Only the superclass information is returned. Builders combine it with this class's own
	// descriptors, which take precedence.
	if (superBeanInfo != null) {
		BeanInfo[] beanInfos = new BeanInfo[1];
		beanInfos[0] = superBeanInfo;
		return beanInfos;
	} else {
		// If superBeanInfo is null then return null indicating
		// no explicit BeanInfo information should be acquired
		// for the superclass.
		return null;
	}
}
/**
 * Gets the bean's <code>Class</code> object.
 *
 * @return Class The Class object for the bean.
 */
public static Class getBeanClass() {
	// Not guarded by a lock. Concurrent first calls may each load the class, but all of them store
	// the same Class object.
	if (uiLabeledComponentClass != null)
		return uiLabeledComponentClass;
	else {
		uiLabeledComponentClass = loadClass ("com.syrerio.tbsm.ui.util.UILabeledComponent");
		return uiLabeledComponentClass;
	}
}
/**
 * Gets the bean class name.
 *
 * @return String Name which explicitly identifies the bean
 */
public static String getBeanClassName() {
	return "com.syrerio.tbsm.ui.util.UILabeledComponent";
}
/**
 * Gets the bean's <code>BeanDescriptors</code>s.
 *
 * @return BeanDescriptor Gives the bean descriptor for the
 *  bean class.
 */
public BeanDescriptor getBeanDescriptor() {
	try {
		// Loads and caches the bean class inline, the same way getBeanClass does. A missing class
		// gives null here rather than an error.
		return new BeanDescriptor(uiLabeledComponentClass != null ? uiLabeledComponentClass : (uiLabeledComponentClass = loadClass("com.syrerio.tbsm.ui.util.UILabeledComponent")));
	} catch (Throwable t) {
		handleException(t);
		return null;
	}
}
/**
 * Gets the bean's <code>EventSetDescriptor</code>s.
 *
 * @return EventSetDescriptor Array of <code>EventSetDescriptor</code>s
 *  describing the kinds of events this bean fires.
 */
public EventSetDescriptor[] getEventSetDescriptors() {
	try {
		// An empty array declares that the bean fires no events. A null would instead ask the
		// Introspector to discover events itself.
		return new EventSetDescriptor[0];
	} catch (Throwable t) {
		handleException(t);
	return null;
	}
}
/**
 * Gets the <code>MethodDescriptor</code> for the getLabelText method.
 *
 * @return MethodDescriptor describing the getLabelText method of the bean.
 */
public MethodDescriptor getLabelTextMethodDescriptor(){
	MethodDescriptor theMethodDescriptor = null;
	try {
		Method method = null;
		String methodName;

		methodName = "getLabelText";
		try {
			Class[] methodParams = new Class[] {};
			// Same lookup order as the property descriptors: exact signature first, then
			// findMethod by name and count.
			method = getBeanClass().getMethod(methodName, methodParams);
		} catch (Throwable e) {
			handleException(e);
			method = findMethod(getBeanClass(), methodName, 0);
		}
		try {
			ParameterDescriptor[] paramDescriptors = new ParameterDescriptor[] {};
			theMethodDescriptor = new MethodDescriptor(method, paramDescriptors);
		} catch (Throwable e) {
			handleException(e);
			theMethodDescriptor = new MethodDescriptor(method);
		}
	} catch (Throwable pm) {
		handleException(pm);
	}
	return theMethodDescriptor;
}
/**
 * Returns the bean's <code>MethodDescriptor</code>s. Includes only
 * methods in this class, does not include methods in superclass.
 *
 * @return MethodDescriptor Gives the method descriptor array for the
 *  bean class.
 */
public MethodDescriptor[] getMethodDescriptors() {
	try {
		// Only these two methods are exposed to builders. Any other public method of the bean is
		// hidden.
		MethodDescriptor[] methodDescriptors = new MethodDescriptor[] {
			getLabelTextMethodDescriptor(),
			setLabelText_javalangStringMethodDescriptor()
		};
		return methodDescriptors;
	} catch (Throwable t) {
		handleException(t);
		return null;
	}
}
/**
 * Gets the bean's <code>PropertyDescrptors</code>s.
 *
 * @return PropertyDescriptor Array which defines all instance
 *  variables for built objects for the creation of 
 *  properties by Builders.
 */
public PropertyDescriptor[] getPropertyDescriptors() {
	try {
		// The order here is the order builders list the properties in. A descriptor method that
		// fails leaves a null element in this array rather than shortening it.
		PropertyDescriptor[] propertyDescriptors = new PropertyDescriptor[] {
			componentOrientationPropertyDescriptor(),
			customizablePropertyDescriptor(),
			labelTextPropertyDescriptor()
		};
		return propertyDescriptors;
	} catch (Throwable t) {
		handleException(t);
		return null;
	}
}
/**
 * This method handles any exception thrown by any of the information classes methods.
 *
 * @param throwable Throwable object encountered during execution.
 */
private void handleException(Throwable throwable) {
}
/**
 * Method for reflectually retrieving the property descriptor
 * for the labelText property.
 *
 * @return PropertyDescriptor PropertyDescriptor created for the
 *  labelText variable of the bean.
 */
public PropertyDescriptor labelTextPropertyDescriptor() {
	java.beans.PropertyDescriptor aPropertyDescriptor = null;
	try {
		Method readMethod = null;
		String readMethodName;
		Method writeMethod = null;
		String writeMethodName;
		readMethodName = "getLabelText";
		try {
			Class[] readParams = new Class[]{};
			readMethod = getBeanClass().getMethod(readMethodName, readParams);
		} catch (Throwable e) {
			handleException(e);
			readMethod = findMethod(getBeanClass(), readMethodName, 0);
		}
		writeMethodName = "setLabelText";
		try {
			Class[] writeParams = new Class[] { stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")) };
			writeMethod = getBeanClass().getMethod(writeMethodName, writeParams);
		} catch (Throwable e) {
			handleException(e);
			writeMethod = findMethod(getBeanClass(), writeMethodName, 1);
		}
		aPropertyDescriptor = new PropertyDescriptor("labelText", readMethod, writeMethod);
	} catch (Throwable exc) {
		handleException(exc);
		try {
			// If we are unable to retrieve explicit information then use
			// simplest property descriptor possible.
			aPropertyDescriptor = new PropertyDescriptor("labelText", getBeanClass());
		} catch (Throwable t) {
			handleException(t);
		}
	}
	if (aPropertyDescriptor != null) {
		// Marked bound so builders expect a PropertyChangeEvent whenever labelText changes. This
		// is set before the editor lookup so that a failed lookup cannot undo it.
		aPropertyDescriptor.setBound(true);
		try {
			// Loaded by name. If the editor class cannot be loaded, the descriptor keeps the
			// default editor for String.
			aPropertyDescriptor.setPropertyEditorClass(Class.forName("com.syrerio.tbsm.ui.util.UINLSPropertyEditor"));
		} catch ( Throwable e ){
			handleException(e);
		}
	}
	return aPropertyDescriptor;
}
/**
 * Gets the <code>MethodDescriptor</code> for the setLabelText(String) method.
 *
 * @return MethodDescriptor describing the setLabelText method of the bean.
 */
public MethodDescriptor setLabelText_javalangStringMethodDescriptor() {
	MethodDescriptor theMethodDescriptor = null;
	try {
		Method method = null;
		String methodName;

		methodName = "setLabelText";
		try {
			// The String class is cached in the shared stringClass field, which
			// labelTextPropertyDescriptor also fills.
			Class[] methodParams = new Class[] { stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")) };
			method = getBeanClass().getMethod(methodName, methodParams);
		} catch (Throwable e) {
			handleException(e);
			method = findMethod(getBeanClass(), methodName, 1);
		}
		try {
			ParameterDescriptor parameterDescriptors[] = new ParameterDescriptor[1];
			ParameterDescriptor propertyParam1 = new ParameterDescriptor();
			// Builders show the parameter under "newText"; "arg1" is its programmatic name.
			propertyParam1.setName("arg1");
			propertyParam1.setDisplayName("newText");
			parameterDescriptors[0] = propertyParam1;
			theMethodDescriptor = new MethodDescriptor(method, parameterDescriptors);
		} catch (Throwable e) {
			handleException(e);
			theMethodDescriptor = new MethodDescriptor(method);
		}
	} catch (Throwable pe) {
		handleException(pe);
	}
	return theMethodDescriptor;
}
/**
 * Method for reflectually retrieving the property descriptor
 * for the customizable property.
 *
 * @return PropertyDescriptor PropertyDescriptor created for the
 *  customizable property of the bean.
 */
public PropertyDescriptor customizablePropertyDescriptor() {
	java.beans.PropertyDescriptor aPropertyDescriptor = null;
	try {
		Method readMethod = null;
		String readMethodName;
		Method writeMethod = null;
		String writeMethodName;
		readMethodName = "isCustomizable";
		try {
			Class[] readParams = new Class[]{};
			readMethod = getBeanClass().getMethod(readMethodName, readParams);
		} catch (Throwable e) {
			handleException(e);
			readMethod = findMethod(getBeanClass(), readMethodName, 0);
		}
		writeMethodName = "setCustomizable";
		try {
			// A primitive class needs no loading. getMethod matches setCustomizable(boolean) only,
			// not setCustomizable(Boolean).
			Class[] writeParams = new Class[] { boolean.class };
			writeMethod = getBeanClass().getMethod(writeMethodName, writeParams);
		} catch (Throwable e) {
			handleException(e);
			writeMethod = findMethod(getBeanClass(), writeMethodName, 1);
		}
		aPropertyDescriptor = new PropertyDescriptor("customizable", readMethod, writeMethod);
	} catch (Throwable exc) {
		handleException(exc);
		try {
			// If we are unable to retrieve explicit information then use
			// simplest property descriptor possible.
			aPropertyDescriptor = new PropertyDescriptor("customizable", getBeanClass());
		} catch (Throwable t) {
			handleException(t);
		}
	}
	if (aPropertyDescriptor != null)
		aPropertyDescriptor.setBound(true);
	return aPropertyDescriptor;
}

/**
 * Loads the named class, turning a missing class into a NoClassDefFoundError.
 * @param className java.lang.String
 */
static Class loadClass (java.lang.String className) {
	try {
		return Class.forName(className);
	}
	catch ( ClassNotFoundException exception ) {
		// Turning the checked exception into an Error lets this call appear inside field-caching
		// expressions with no throws clause. Callers catching Throwable still intercept it.
		throw new NoClassDefFoundError(exception.getMessage());
	}
}
}
