/*
 * Describes the UILabel bean to JavaBeans introspection. It exposes three explicit properties,
 * declares no events or methods of its own, and adds the superclass's BeanInfo so inherited
 * members still appear. Each property builder first tries the exact getter and setter signatures,
 * then findMethod by name and parameter count, then PropertyDescriptor's own lookup by property
 * name. Every failure goes to handleException and the builder carries on, so a builder can return
 * null instead of throwing. The static Class fields are filled on first use by classForName.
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

public class UILabelBeanInfo extends SimpleBeanInfo {

	// Constants
	private static final String COPYRIGHT = 
		"\n\nLicensed Materials - Property of Example Vendor\n" +
		"5724-C51\n" +
		"(C) Copyright by Example Vendor 2001, 2003.  All rights reserved.\n" +
		"\nUS Government Users Restricted Rights - Use, duplication, or\n" +
		"disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

	static Class componentOrientationClass;
	static Class uiLabelClass;
	static Class stringClass;

	/**
	 * Returns null only when both the accessor-based and the name-based constructions throw.
	 * Otherwise the enumeration values are attached, whichever path built the descriptor.
	 */
	public PropertyDescriptor componentOrientationPropertyDescriptor() {
		PropertyDescriptor descriptor = null;
		try {
			try {
				Method getter = null;
				try {
					Class[] emptyClassArrayCaseOne = new Class[] { };
					getter = getBeanClass().getMethod("getComponentOrientation", emptyClassArrayCaseOne);
				} catch (Throwable t) {
					handleException(t);
					// Reached when getMethod throws, for example NoSuchMethodException. The
					// name-and-count search may still find the getter, or it yields null.
					getter = findMethod(getBeanClass(), "getComponentOrientation", 0);
				}
				Method setter = null;
				try {
					Class[] classArrayCaseTwo = new Class[] {(componentOrientationClass == null ? (componentOrientationClass = classForName("java.awt.ComponentOrientation")) : componentOrientationClass) };
					setter = getBeanClass().getMethod("setComponentOrientation", classArrayCaseTwo);
				} catch (Throwable t) {
					handleException(t);
					setter = findMethod(getBeanClass(), "setComponentOrientation", 1);
				}
				// If this throws, for instance IntrospectionException when getter and setter types
				// disagree, the catch below rebuilds the descriptor without the reflected Method
				// objects.
				descriptor = new PropertyDescriptor("componentOrientation", getter, setter);
			} catch (Throwable t) {
				handleException(t);
				// Fall back to introspecting the property by name
				descriptor = new PropertyDescriptor("componentOrientation", getBeanClass());
			}
	
			// Entries come in threes: a display name, the ComponentOrientation constant, and the
			// Java expression for that constant. This gives a property sheet a fixed choice of
			// three values.
			descriptor.setValue("enumerationValues", new Object[] { "UNKNOWN", ComponentOrientation.UNKNOWN, "java.awt.ComponentOrientation.UNKNOWN", "LEFT_TO_RIGHT", ComponentOrientation.LEFT_TO_RIGHT, "java.awt.ComponentOrientation.LEFT_TO_RIGHT", "RIGHT_TO_LEFT", ComponentOrientation.RIGHT_TO_LEFT, "java.awt.ComponentOrientation.RIGHT_TO_LEFT" });
		} catch (Throwable t) {
			handleException(t);
		}
		return descriptor;
	}
	
    /**
     * Finds a public method of a class by name and parameter count.
     * @param klass     Java class to search.
     * @param name      method name.
     * @param parms     count of paramater types.
     * @return Reflected Method object or null if not found.
     */
    public static Method findMethod(
        Class klass,
        String name,
        int parms) {

            // Returns the first public method, inherited ones included, with a matching name and
            // parameter count. Among overloads with the same count, the pick follows getMethods
            // order, which is unspecified. A null klass or any other Throwable during the scan
            // gives null.
            Method methks[];

            try {
                methks = klass.getMethods();

                for (int i = 0; i < methks.length; i++) {
                    Method m;
                    m = methks[i];

                    if (m.getParameterTypes().length == parms &&
                            m.getName().equals(name)) {
                        return m;
                    }
                }
            } catch (Throwable t) {
                return null;
            }

            return null;
    } // findMethod

		/**
		 * Supplies the superclass's BeanInfo so introspection merges inherited properties, events
		 * and methods with the explicit ones here.
		 */
		public BeanInfo[] getAdditionalBeanInfo() {
			BeanInfo superBI = null;
			Class superClass = null;
			try {
				// getBeanDescriptor returns null when UILabel cannot be loaded, so this
				// dereference throws and the method returns null.
				superClass = getBeanDescriptor().getBeanClass().getSuperclass();
			} catch (Throwable t) {
				return null;
			}
			try {
				// An IntrospectionException leaves superBI null, so the result is null rather than
				// an empty array.
				superBI = Introspector.getBeanInfo(superClass);
			} catch (IntrospectionException ex) {
			} // Do nothing, just return null
			return superBI != null ? new BeanInfo[] { superBI } : null;
		}

		public static Class getBeanClass() {
			 return (uiLabelClass == null ? (uiLabelClass = classForName("com.syrerio.tbsm.ui.util.UILabel")) : uiLabelClass);
		}


		public static String getBeanClassName() {
			return "com.syrerio.tbsm.ui.util.UILabel";
		}

	public BeanDescriptor getBeanDescriptor()
	{
		BeanDescriptor bd = null;
		try {
			// Shares the uiLabelClass cache with getBeanClass. Any failure, including
			// NoClassDefFoundError, is swallowed and null is returned.
			bd = new BeanDescriptor(uiLabelClass == null ? (uiLabelClass = classForName("com.syrerio.tbsm.ui.util.UILabel")) : uiLabelClass);
		}
		catch (Throwable t) { }
		return bd;
	}

		/**
		 * A non-null empty array tells the Introspector that UILabel itself declares no events,
		 * instead of letting it fall back to reflection. Inherited events still arrive through
		 * getAdditionalBeanInfo.
		 */
		public EventSetDescriptor[] getEventSetDescriptors() {
			try {
				return new EventSetDescriptor[0];
			} catch (Throwable t) {
				handleException(t);
				return null;
			}
		}

		public MethodDescriptor[] getMethodDescriptors() {
			try {
				return new MethodDescriptor[0];
			} catch (Throwable t) {
				handleException(t);
				return null;
			}
		}

		public PropertyDescriptor[] getPropertyDescriptors() {
			try {
				// Descriptors appear in this order. A builder that failed contributes a null
				// element.
				return new PropertyDescriptor[] { componentOrientationPropertyDescriptor(), customizablePropertyDescriptor(), textPropertyDescriptor() };
			} catch (Throwable t) {
				handleException(t);
				return null;
			}
		}

	// Exceptions are silently ignored
	private void handleException(Throwable t) {
	}

		public PropertyDescriptor textPropertyDescriptor() {
			PropertyDescriptor descriptor = null;
			try {
				try {
					Method getter = null;
					try {
						Class[] emptyClassArrayCaseOne = new Class[] { };
						getter = getBeanClass().getMethod("getText", emptyClassArrayCaseOne);
					} catch (Throwable t) {
						handleException(t);
						getter = findMethod(getBeanClass(), "getText", 0);
					}
					Method setter = null;
					try {
						Class[] classArrayCaseTwo = new Class[] {(stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass) };
						setter = getBeanClass().getMethod("setText", classArrayCaseTwo);
					} catch (Throwable t) {
						handleException(t);
						setter = findMethod(getBeanClass(), "setText", 1);
					}
					descriptor = new PropertyDescriptor("text", getter, setter);
				} catch (Throwable t) {
					handleException(t);
					// Fall back to introspecting the property by name
					descriptor = new PropertyDescriptor("text", getBeanClass());
				}
	
				descriptor.setBound(true);
				// These settings run in order inside one try. If UINLSPropertyEditor cannot be
				// loaded, the descriptor is still returned as bound, but without the short
				// description or the preferred value.
				descriptor.setPropertyEditorClass(Class.forName("com.syrerio.tbsm.ui.util.UINLSPropertyEditor"));
				descriptor.setShortDescription("Text displayed on the label");
				descriptor.setValue("preferred", new Boolean(true));
			} catch (Throwable t) {
				handleException(t);
			}
			return descriptor;
		}

		public PropertyDescriptor customizablePropertyDescriptor() {
			PropertyDescriptor descriptor = null;
			try {
				try {
					Method getter = null;
					try {
						Class[] emptyClassArrayCaseOne = new Class[] { };
						getter = getBeanClass().getMethod("isCustomizable", emptyClassArrayCaseOne);
					} catch (Throwable t) {
						handleException(t);
						getter = findMethod(getBeanClass(), "isCustomizable", 0);
					}
					Method setter = null;
					try {
						// The primitive boolean.class means only setCustomizable(boolean) matches
						// here, not a Boolean overload. The findMethod fallback below accepts any
						// one-argument setCustomizable.
						Class[] classArrayCaseTwo = new Class[] { boolean.class };
						setter = getBeanClass().getMethod("setCustomizable", classArrayCaseTwo);
					} catch (Throwable t) {
						handleException(t);
						setter = findMethod(getBeanClass(), "setCustomizable", 1);
					}
					descriptor = new PropertyDescriptor("customizable", getter, setter);
				} catch (Throwable t) {
					handleException(t);
					// Fall back to introspecting the property by name
					descriptor = new PropertyDescriptor("customizable", getBeanClass());
				}
	
				descriptor.setBound(true);
			} catch (Throwable t) {
				handleException(t);
			}
			return descriptor;
		}

		/**
		 * Turns the checked ClassNotFoundException into the unchecked NoClassDefFoundError, so the
		 * lazy cache expressions can call it inside field initializers and conditional expressions
		 * without a throws clause.
		 */
		static Class classForName(String className) {
			try {
				return Class.forName(className);
			} catch (ClassNotFoundException ex) {
				throw new NoClassDefFoundError(ex.getMessage());
			}
		}

 // End of bean info class
}
