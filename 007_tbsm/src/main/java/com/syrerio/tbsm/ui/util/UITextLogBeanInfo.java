/*
 * Describes the UITextLog component to JavaBeans introspection: ten properties, twenty-two
 * methods, no event sets, and the superclass's bean info as additional information. Each property
 * or method builder first looks up the target Method by exact signature on getBeanClass(). If that
 * throws, it falls back to findMethod, which matches by name and parameter count, and then wraps
 * the result in a descriptor with readable parameter display names. getPropertyDescriptors and
 * getMethodDescriptors call every builder and collect the results into one array. Every builder
 * catches all throwables and returns null, so a failed builder leaves a null slot instead of
 * aborting the array. The static Class fields are filled lazily by classForName and shared by all
 * builders, and every caught throwable goes to handleException, which ignores it.
 */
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
 * The event, property and method descriptors for the UITextLog component.
 */
public class UITextLogBeanInfo extends SimpleBeanInfo {
  /**
   * Cached ActionEvent class, null until the actionPerformed builder first needs it as a parameter
   * type, then reused on later calls.
   */
  static Class actionEventClass;
  /**
   * Cached String class, shared by the applyAction, setText, setTitle and setUserid lookups;
   * whichever of them runs first performs the forName call.
   */
  static Class stringClass;
  /**
   * Cached parameter type for the exact setComponentOrientation lookup, filled on first use.
   */
  static Class componentOrientationClass;
  /**
   * Cached bean class; getBeanClass and getBeanDescriptor both fill it on their first call, so
   * every later lookup reuses the same Class without another forName call.
   */
  static Class uiTextLogClass;
  /**
   * Cached String[] class, needed so the exact lookup of main can state its array parameter type.
   */
  static Class stringArrayClass;
  
  /**
   * Builds the descriptor for actionPerformed(ActionEvent) and serves as the template for every
   * method builder below: exact lookup, then lookup by name and arity, then a descriptor with
   * parameter info, then one without. The result is null only when the outer handler catches a
   * failure from the last step.
   */
  public MethodDescriptor actionPerformed_javaawteventActionEventMethodDescriptor() {
    MethodDescriptor mdArray = null;
    
    // The outer try catches anything thrown by the fallbacks in the inner catch blocks, so this
    // method never throws.
    try {
      Method actionPerformed_javaawteventActionEventMethod = null;
      try {
        // If ActionEvent cannot be loaded, classForName throws NoClassDefFoundError, and the catch
        // below takes that as well, so control falls back to findMethod.
        actionPerformed_javaawteventActionEventMethod = getBeanClass().getMethod("actionPerformed", new Class[] { actionEventClass == null ? (actionEventClass = classForName("java.awt.event.ActionEvent")) : actionEventClass });
      } catch (Throwable t) {
        handleException(t);
        // Fallback returns the first public method named actionPerformed with exactly one
        // parameter, or null if there is none.
        actionPerformed_javaawteventActionEventMethod = findMethod(getBeanClass(), "actionPerformed", 1);
      }
      try {
        // One ParameterDescriptor per parameter; the programmatic name is the placeholder arg1,
        // while the display name e is what builder tools show.
        ParameterDescriptor[] parameterDescriptorArray = new ParameterDescriptor[1];
        ParameterDescriptor parameterDescriptor = new ParameterDescriptor();
        parameterDescriptor.setName("arg1");
        parameterDescriptor.setDisplayName("e");
        parameterDescriptorArray[0] = parameterDescriptor;
                
        // Preferred form, in which the descriptor carries the parameter display names set just
        // above.
        mdArray = new MethodDescriptor(actionPerformed_javaawteventActionEventMethod, parameterDescriptorArray);
      } catch (Throwable t) {
        handleException(t);
        // If the constructor with parameter info throws, this retries without it, so the method is
        // still described. If this also throws, the outer handler leaves the result null.
        mdArray = new MethodDescriptor(actionPerformed_javaawteventActionEventMethod);
      }
    } catch (Throwable t) {
      // Reached only when the fallback constructor above throws; mdArray is still null and is
      // returned as such.
      handleException(t);
    }
    return mdArray;
  }
  
  /**
   * Pairs isAppendTimeStamp with setAppendTimeStamp(boolean) under the name appendTimeStamp and
   * marks the property bound; this is the template for the boolean property builders.
   */
  public PropertyDescriptor appendTimeStampPropertyDescriptor() {
    PropertyDescriptor pd = null;

    // The outer try guards the by-convention fallback constructor and setBound. The inner try
    // guards the two accessor lookups and the preferred three-argument constructor.
    try {
      try {
        Method getAppendTimeStampMethod = null;
        try {
          // The getter uses the is prefix, so the exact lookup asks for isAppendTimeStamp with an
          // empty parameter list.
          getAppendTimeStampMethod = getBeanClass().getMethod("isAppendTimeStamp", new Class[] {});
        } catch (Throwable t) {
          handleException(t);
          getAppendTimeStampMethod = findMethod(getBeanClass(), "isAppendTimeStamp", 0);
        }
        Method setAppendTimeStampMethod = null;
        try {
          // Boolean.TYPE is the primitive boolean class; the wrapper Boolean.class would not match
          // a setter declared with a primitive parameter.
          setAppendTimeStampMethod = getBeanClass().getMethod("setAppendTimeStamp", new Class[] { Boolean.TYPE });
        } catch (Throwable t) {
          handleException(t);
          setAppendTimeStampMethod = findMethod(getBeanClass(), "setAppendTimeStamp", 1);
        }
        // The three-argument constructor throws IntrospectionException when, for example, the
        // getter's return type and the setter's parameter type disagree; that sends control to the
        // fallback below.
        pd = new PropertyDescriptor("appendTimeStamp", getAppendTimeStampMethod, setAppendTimeStampMethod);
      } catch (Throwable t) {
        handleException(t);
        // Fallback lets the bean machinery find the accessors on the bean class by naming
        // convention (isAppendTimeStamp or getAppendTimeStamp, plus setAppendTimeStamp). If this
        // throws too, pd stays null and setBound is skipped.
        pd = new PropertyDescriptor("appendTimeStamp", getBeanClass());
      }
      // Marks the property bound, which tells tools to expect a PropertyChangeEvent when the value
      // changes. It only records that claim; it does not make the component fire events.
      pd.setBound(true);
    } catch (Throwable t) {
      handleException(t);
    }
    return pd;
  }
  
  /**
   * Describes applyAction(String) with the same exact-then-by-arity lookup as the actionPerformed
   * builder; its single argument is shown to tools as actionType.
   */
  public MethodDescriptor applyAction_javalangStringMethodDescriptor() {
    MethodDescriptor mdArray = null;
    
    try {
      Method applyAction_javalangStringMethod = null;
      try {
        // The String class comes from the shared cache, so no forName call happens here if a
        // setText, setTitle or setUserid lookup already ran.
        applyAction_javalangStringMethod = getBeanClass().getMethod("applyAction", new Class[] { stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass });
      } catch (Throwable t) {
        handleException(t);
        applyAction_javalangStringMethod = findMethod(getBeanClass(), "applyAction", 1);
      }
      try {
        ParameterDescriptor[] parameterDescriptorArray = new ParameterDescriptor[1];
        ParameterDescriptor parameterDescriptor = new ParameterDescriptor();
        parameterDescriptor.setName("arg1");
        parameterDescriptor.setDisplayName("actionType");
        parameterDescriptorArray[0] = parameterDescriptor;
                
        mdArray = new MethodDescriptor(applyAction_javalangStringMethod, parameterDescriptorArray);
      } catch (Throwable t) {
        handleException(t);
        mdArray = new MethodDescriptor(applyAction_javalangStringMethod);
      }
    } catch (Throwable t) {
      handleException(t);
    }
    return mdArray;
  }
  
  /**
   * Builds componentOrientation from getComponentOrientation and
   * setComponentOrientation(ComponentOrientation) and attaches its allowed values. Unlike the
   * boolean and String properties, it is not marked bound.
   */
  public PropertyDescriptor componentOrientationPropertyDescriptor() {
    PropertyDescriptor pd = null;

    try {
      try {
        Method getComponentOrientationMethod = null;
        try {
          getComponentOrientationMethod = getBeanClass().getMethod("getComponentOrientation", new Class[] {});
        } catch (Throwable t) {
          handleException(t);
          getComponentOrientationMethod = findMethod(getBeanClass(), "getComponentOrientation", 0);
        }
        Method setComponentOrientationMethod = null;
        try {
          // The ComponentOrientation parameter type is resolved and cached on first use, like the
          // other static Class fields.
          setComponentOrientationMethod = getBeanClass().getMethod("setComponentOrientation", new Class[] { componentOrientationClass == null ? (componentOrientationClass = classForName("java.awt.ComponentOrientation")) : componentOrientationClass });
        } catch (Throwable t) {
          handleException(t);
          setComponentOrientationMethod = findMethod(getBeanClass(), "setComponentOrientation", 1);
        }
        pd = new PropertyDescriptor("componentOrientation", getComponentOrientationMethod, setComponentOrientationMethod);
      } catch (Throwable t) {
        handleException(t);
        pd = new PropertyDescriptor("componentOrientation", getBeanClass());
      }
      // The enumerationValues attribute is a flat array of triples: display name, actual value,
      // and the Java expression a tool writes into generated code. For example, RIGHT_TO_LEFT maps
      // to ComponentOrientation.RIGHT_TO_LEFT. Tools read the array in groups of three, so keep
      // every entry a full triple.
      pd.setValue("enumerationValues", new Object[] { "UNKNOWN", ComponentOrientation.UNKNOWN, "java.awt.ComponentOrientation.UNKNOWN", "LEFT_TO_RIGHT", ComponentOrientation.LEFT_TO_RIGHT, "java.awt.ComponentOrientation.LEFT_TO_RIGHT", "RIGHT_TO_LEFT", ComponentOrientation.RIGHT_TO_LEFT, "java.awt.ComponentOrientation.RIGHT_TO_LEFT" });
    } catch (Throwable t) {
      handleException(t);
    }
    return pd;
  }

  /**
   * Same construction as appendTimeStampPropertyDescriptor, for the bound boolean editAllowed
   * property: isEditAllowed as getter, setEditAllowed(boolean) as setter.
   */
  public PropertyDescriptor editAllowedPropertyDescriptor() {
    PropertyDescriptor pd = null;

    try {
      try {
        Method getEditAllowedMethod = null;
        try {
          getEditAllowedMethod = getBeanClass().getMethod("isEditAllowed", new Class[] {});
        } catch (Throwable t) {
          handleException(t);
          getEditAllowedMethod = findMethod(getBeanClass(), "isEditAllowed", 0);
        }
        Method setEditAllowedMethod = null;
        try {
          setEditAllowedMethod = getBeanClass().getMethod("setEditAllowed", new Class[] { Boolean.TYPE });
        } catch (Throwable t) {
          handleException(t);
          setEditAllowedMethod = findMethod(getBeanClass(), "setEditAllowed", 1);
        }
        // The getter and setter come from the exact lookups when those succeed, otherwise from the
        // by-arity fallbacks; either may be null if neither lookup found it.
        pd = new PropertyDescriptor("editAllowed", getEditAllowedMethod, setEditAllowedMethod);
      } catch (Throwable t) {
        handleException(t);
        pd = new PropertyDescriptor("editAllowed", getBeanClass());
      }
      pd.setBound(true);
    } catch (Throwable t) {
      handleException(t);
    }
    return pd;
  }
  
  /**
   * Builds the bound boolean enterKeyAllowed property from isEnterKeyAllowed and
   * setEnterKeyAllowed(boolean), with the same by-arity and by-convention fallbacks as the other
   * boolean properties.
   */
  public PropertyDescriptor enterKeyAllowedPropertyDescriptor() {
    PropertyDescriptor pd = null;

    try {
      try {
        Method getEnterKeyAllowedMethod = null;
        try {
          getEnterKeyAllowedMethod = getBeanClass().getMethod("isEnterKeyAllowed", new Class[] {});
        } catch (Throwable t) {
          handleException(t);
          getEnterKeyAllowedMethod = findMethod(getBeanClass(), "isEnterKeyAllowed", 0);
        }
        Method setEnterKeyAllowedMethod = null;
        try {
          setEnterKeyAllowedMethod = getBeanClass().getMethod("setEnterKeyAllowed", new Class[] { Boolean.TYPE });
        } catch (Throwable t) {
          handleException(t);
          setEnterKeyAllowedMethod = findMethod(getBeanClass(), "setEnterKeyAllowed", 1);
        }
        pd = new PropertyDescriptor("enterKeyAllowed", getEnterKeyAllowedMethod, setEnterKeyAllowedMethod);
      } catch (Throwable t) {
        handleException(t);
        pd = new PropertyDescriptor("enterKeyAllowed", getBeanClass());
      }
      // Reached whether pd came from the exact accessors or from the by-convention constructor;
      // only a failure of both leaves pd null and skips this call.
      pd.setBound(true);
    } catch (Throwable t) {
      handleException(t);
    }
    return pd;
  }
  
  /**
   * Fallback lookup used by every builder when its exact getMethod call throws. It scans the
   * public methods of t, including inherited ones, and returns the first one whose name equals
   * name and whose parameter count equals n, without comparing parameter types. For example,
   * findMethod(beanClass, "setText", 1) would accept any one-argument setText.
   */
  public static Method findMethod(Class t, String name, int n) {
    try {
      // getMethods returns methods in no particular order, so when overloads share both name and
      // count, which one comes back is not defined.
      Method[] methods = t.getMethods();
      for (int i = 0; i < methods.length; i++) {
        Method method = methods[i];
        int parameterTypesLength = method.getParameterTypes().length;
        String methodName = method.getName();
        // Both conditions must hold; a method with the right name but a different parameter count
        // is skipped.
        if (parameterTypesLength == n && methodName.equals(name)) {
          return method;
        }
      }
      // No match; the calling builder receives null and goes on to build its descriptor with that
      // value.
      return null;
    } catch (Throwable tr) {
      // Any throwable during the scan, for instance from a null class, produces the same null
      // result as a miss.
      return null;
    }
  }
  
  /**
   * Get the additional information for the bean.
   */
  public BeanInfo[] getAdditionalBeanInfo() {
    Class superClass = null;
    try {
      // Goes from the bean descriptor to the bean class's direct superclass. If getBeanDescriptor
      // returns null, the resulting NullPointerException is caught here and no additional info is
      // offered.
      superClass = getBeanDescriptor().getBeanClass().getSuperclass();
    } catch (Throwable t) {
      return null;
    }
    
    BeanInfo bi = null;
    try {
      // Full introspection of the superclass, so the Introspector can combine its inherited
      // properties, events and methods with the descriptors declared in this class.
      bi = Introspector.getBeanInfo(superClass);
    } catch (IntrospectionException ie) {
      // An introspection failure is treated the same as having nothing to add.
      bi = null;
    }
    
    BeanInfo[] infos = null;
    // Wraps the single superclass BeanInfo in a one-element array; a null return means there is no
    // additional info.
    if (bi != null) {
      infos = new BeanInfo[1];
      infos[0] = bi;
      return infos;
    } else
      return null;
  }
  
  /**
   * Resolves the bean class once and caches it in uiTextLogClass. A missing class surfaces as
   * NoClassDefFoundError from classForName, and every builder here catches it as a Throwable.
   */
  public static Class getBeanClass() {
    return uiTextLogClass == null ? (uiTextLogClass = classForName("com.syrerio.tbsm.ui.util.UITextLog")) : uiTextLogClass;
  }
  
  /**
   * Returns, as a constant, the same fully qualified name that getBeanClass and getBeanDescriptor
   * load; all three must change together.
   */
  public static String getBeanClassName() {
    return "com.syrerio.tbsm.ui.util.UITextLog";
  }
  
  /**
   * Get the bean descriptor for the bean.
   */
  public BeanDescriptor getBeanDescriptor() {
    BeanDescriptor bd = null;
    try {
      // Shares the cache with getBeanClass; a load failure here yields a null descriptor instead
      // of an exception.
      bd = new BeanDescriptor(uiTextLogClass == null ? (uiTextLogClass = classForName("com.syrerio.tbsm.ui.util.UITextLog")) : uiTextLogClass);
    } catch (Throwable e) {
      bd = null;
    }
    return bd;
  }
  
  /**
   * Get the event set descriptors for the events.
   */
  public EventSetDescriptor[] getEventSetDescriptors() {
    try {
      // An empty array, unlike the null inherited from SimpleBeanInfo, declares that this class
      // lists no event sets of its own instead of asking the Introspector to find them by
      // reflection.
      return new EventSetDescriptor[0];
    } catch (Throwable t) {
      handleException(t);
    }
    // Reached only if creating the empty array above throws.
    return null;
  }
  
  /**
   * Get the method descriptors for the bean.
   */
  public MethodDescriptor[] getMethodDescriptors() {
    try {
      // Calls all twenty-two method builders, ordered alphabetically by method name. Each builder
      // returns null instead of throwing, so an unresolvable method becomes a null element, not a
      // shorter array. A new method needs both a builder and an entry in this list.
      MethodDescriptor[] methodDescriptors = { actionPerformed_javaawteventActionEventMethodDescriptor(), applyAction_javalangStringMethodDescriptor(), getTextMethodDescriptor(), getTitleMethodDescriptor(), getUseridMethodDescriptor(), initDataMethodDescriptor(), isAppendTimeStampMethodDescriptor(), isEditAllowedMethodDescriptor(), isEnterKeyAllowedMethodDescriptor(), isLineWrapMethodDescriptor(), isTabKeyAllowedMethodDescriptor(), isWrapStyleWordMethodDescriptor(), main_javalangString__MethodDescriptor(), setAppendTimeStamp_booleanMethodDescriptor(), setEditAllowed_booleanMethodDescriptor(), setEnterKeyAllowed_booleanMethodDescriptor(), setLineWrap_booleanMethodDescriptor(), setTabKeyAllowed_booleanMethodDescriptor(), setText_javalangStringMethodDescriptor(), setTitle_javalangStringMethodDescriptor(), setUserid_javalangStringMethodDescriptor(), setWrapStyleWord_booleanMethodDescriptor() 
      };
      return methodDescriptors;
    } catch (Throwable t) {
      handleException(t);
    }
    // Reached only if building the array throws; callers then get null, the same value
    // SimpleBeanInfo returns by default.
    return null;
  }
  
  /**
   * Get the property descriptors for the bean.
   */
  public PropertyDescriptor[] getPropertyDescriptors() {
    try {
      // Calls all ten property builders, also in alphabetical order. A property whose lookups and
      // fallbacks all fail appears as a null element, and a new property needs both a builder and
      // an entry here.
      PropertyDescriptor[] propertyDescriptors = { appendTimeStampPropertyDescriptor(), componentOrientationPropertyDescriptor(), editAllowedPropertyDescriptor(), enterKeyAllowedPropertyDescriptor(), lineWrapPropertyDescriptor(), tabKeyAllowedPropertyDescriptor(), textPropertyDescriptor(), titlePropertyDescriptor(), useridPropertyDescriptor(), wrapStyleWordPropertyDescriptor() 
      };
      return propertyDescriptors;
    } catch (Throwable t) {
      handleException(t);
    }
    return null;
  }
  
  /**
   * Describes the no-argument getText; because the method takes no parameters, the
   * ParameterDescriptor array passed to the constructor is empty.
   */
  public MethodDescriptor getTextMethodDescriptor() {
    MethodDescriptor mdArray = null;
    
    try {
      Method getTextMethod = null;
      try {
        getTextMethod = getBeanClass().getMethod("getText", new Class[] {});
      } catch (Throwable t) {
        handleException(t);
        // Fallback with arity zero, so only a no-parameter getText can match.
        getTextMethod = findMethod(getBeanClass(), "getText", 0);
      }
      try {
        ParameterDescriptor[] parameterDescriptorArray = new ParameterDescriptor[0];
                
        mdArray = new MethodDescriptor(getTextMethod, parameterDescriptorArray);
      } catch (Throwable t) {
        handleException(t);
        mdArray = new MethodDescriptor(getTextMethod);
      }
    } catch (Throwable t) {
      handleException(t);
    }
    return mdArray;
  }
  
  /**
   * Describes the no-argument getTitle with the same exact lookup, zero-arity fallback and
   * null-on-failure result as getTextMethodDescriptor.
   */
  public MethodDescriptor getTitleMethodDescriptor() {
    MethodDescriptor mdArray = null;
    
    try {
      Method getTitleMethod = null;
      try {
        getTitleMethod = getBeanClass().getMethod("getTitle", new Class[] {});
      } catch (Throwable t) {
        handleException(t);
        getTitleMethod = findMethod(getBeanClass(), "getTitle", 0);
      }
      try {
        ParameterDescriptor[] parameterDescriptorArray = new ParameterDescriptor[0];
                
        mdArray = new MethodDescriptor(getTitleMethod, parameterDescriptorArray);
      } catch (Throwable t) {
        handleException(t);
        mdArray = new MethodDescriptor(getTitleMethod);
      }
    } catch (Throwable t) {
      handleException(t);
    }
    return mdArray;
  }
  
  /**
   * Describes the no-argument getUserid in the same way; it is also the read method found by
   * useridPropertyDescriptor.
   */
  public MethodDescriptor getUseridMethodDescriptor() {
    MethodDescriptor mdArray = null;
    
    try {
      Method getUseridMethod = null;
      try {
        getUseridMethod = getBeanClass().getMethod("getUserid", new Class[] {});
      } catch (Throwable t) {
        handleException(t);
        getUseridMethod = findMethod(getBeanClass(), "getUserid", 0);
      }
      try {
        ParameterDescriptor[] parameterDescriptorArray = new ParameterDescriptor[0];
                
        mdArray = new MethodDescriptor(getUseridMethod, parameterDescriptorArray);
      } catch (Throwable t) {
        handleException(t);
        mdArray = new MethodDescriptor(getUseridMethod);
      }
    } catch (Throwable t) {
      handleException(t);
    }
    return mdArray;
  }
  
  
  /**
   * Receives every throwable caught in this class and does nothing with it. A failed lookup
   * therefore shows only through the fallback taken next or through a null descriptor. Anything
   * added here runs once for each fallback taken.
   */
  private void handleException(Throwable t) {
  }
  
  /**
   * Describes the no-argument initData; initData has no matching property builder, so it reaches
   * tools only through getMethodDescriptors.
   */
  public MethodDescriptor initDataMethodDescriptor() {
    MethodDescriptor mdArray = null;
    
    try {
      Method initDataMethod = null;
      try {
        initDataMethod = getBeanClass().getMethod("initData", new Class[] {});
      } catch (Throwable t) {
        handleException(t);
        initDataMethod = findMethod(getBeanClass(), "initData", 0);
      }
      try {
        ParameterDescriptor[] parameterDescriptorArray = new ParameterDescriptor[0];
                
        mdArray = new MethodDescriptor(initDataMethod, parameterDescriptorArray);
      } catch (Throwable t) {
        handleException(t);
        mdArray = new MethodDescriptor(initDataMethod);
      }
    } catch (Throwable t) {
      handleException(t);
    }
    return mdArray;
  }
  
  /**
   * Lists isAppendTimeStamp as an ordinary method too, separately from its role as the read method
   * of the appendTimeStamp property.
   */
  public MethodDescriptor isAppendTimeStampMethodDescriptor() {
    MethodDescriptor mdArray = null;
    
    try {
      Method isAppendTimeStampMethod = null;
      try {
        isAppendTimeStampMethod = getBeanClass().getMethod("isAppendTimeStamp", new Class[] {});
      } catch (Throwable t) {
        handleException(t);
        isAppendTimeStampMethod = findMethod(getBeanClass(), "isAppendTimeStamp", 0);
      }
      try {
        ParameterDescriptor[] parameterDescriptorArray = new ParameterDescriptor[0];
                
        mdArray = new MethodDescriptor(isAppendTimeStampMethod, parameterDescriptorArray);
      } catch (Throwable t) {
        handleException(t);
        mdArray = new MethodDescriptor(isAppendTimeStampMethod);
      }
    } catch (Throwable t) {
      handleException(t);
    }
    return mdArray;
  }
  
  /**
   * Method descriptor for isEditAllowed, built like the other zero-argument getters: empty
   * parameter list for the exact lookup, arity zero for the fallback.
   */
  public MethodDescriptor isEditAllowedMethodDescriptor() {
    MethodDescriptor mdArray = null;
    
    try {
      Method isEditAllowedMethod = null;
      try {
        isEditAllowedMethod = getBeanClass().getMethod("isEditAllowed", new Class[] {});
      } catch (Throwable t) {
        handleException(t);
        isEditAllowedMethod = findMethod(getBeanClass(), "isEditAllowed", 0);
      }
      try {
        ParameterDescriptor[] parameterDescriptorArray = new ParameterDescriptor[0];
                
        mdArray = new MethodDescriptor(isEditAllowedMethod, parameterDescriptorArray);
      } catch (Throwable t) {
        handleException(t);
        mdArray = new MethodDescriptor(isEditAllowedMethod);
      }
    } catch (Throwable t) {
      handleException(t);
    }
    return mdArray;
  }
  
  /**
   * Method descriptor for isEnterKeyAllowed, also used as the getter of the enterKeyAllowed
   * property.
   */
  public MethodDescriptor isEnterKeyAllowedMethodDescriptor() {
    MethodDescriptor mdArray = null;
    
    try {
      Method isEnterKeyAllowedMethod = null;
      try {
        isEnterKeyAllowedMethod = getBeanClass().getMethod("isEnterKeyAllowed", new Class[] {});
      } catch (Throwable t) {
        handleException(t);
        isEnterKeyAllowedMethod = findMethod(getBeanClass(), "isEnterKeyAllowed", 0);
      }
      try {
        ParameterDescriptor[] parameterDescriptorArray = new ParameterDescriptor[0];
                
        mdArray = new MethodDescriptor(isEnterKeyAllowedMethod, parameterDescriptorArray);
      } catch (Throwable t) {
        handleException(t);
        mdArray = new MethodDescriptor(isEnterKeyAllowedMethod);
      }
    } catch (Throwable t) {
      handleException(t);
    }
    return mdArray;
  }
  
  /**
   * Method descriptor for isLineWrap, the same method lineWrapPropertyDescriptor uses as its read
   * method.
   */
  public MethodDescriptor isLineWrapMethodDescriptor() {
    MethodDescriptor mdArray = null;
    
    try {
      Method isLineWrapMethod = null;
      try {
        isLineWrapMethod = getBeanClass().getMethod("isLineWrap", new Class[] {});
      } catch (Throwable t) {
        handleException(t);
        isLineWrapMethod = findMethod(getBeanClass(), "isLineWrap", 0);
      }
      try {
        ParameterDescriptor[] parameterDescriptorArray = new ParameterDescriptor[0];
                
        mdArray = new MethodDescriptor(isLineWrapMethod, parameterDescriptorArray);
      } catch (Throwable t) {
        handleException(t);
        mdArray = new MethodDescriptor(isLineWrapMethod);
      }
    } catch (Throwable t) {
      handleException(t);
    }
    return mdArray;
  }
  
  /**
   * Method descriptor for isTabKeyAllowed, with no parameters and therefore no display names.
   */
  public MethodDescriptor isTabKeyAllowedMethodDescriptor() {
    MethodDescriptor mdArray = null;
    
    try {
      Method isTabKeyAllowedMethod = null;
      try {
        isTabKeyAllowedMethod = getBeanClass().getMethod("isTabKeyAllowed", new Class[] {});
      } catch (Throwable t) {
        handleException(t);
        isTabKeyAllowedMethod = findMethod(getBeanClass(), "isTabKeyAllowed", 0);
      }
      try {
        ParameterDescriptor[] parameterDescriptorArray = new ParameterDescriptor[0];
                
        mdArray = new MethodDescriptor(isTabKeyAllowedMethod, parameterDescriptorArray);
      } catch (Throwable t) {
        handleException(t);
        mdArray = new MethodDescriptor(isTabKeyAllowedMethod);
      }
    } catch (Throwable t) {
      handleException(t);
    }
    return mdArray;
  }
  
  /**
   * Method descriptor for isWrapStyleWord, with no parameters and therefore no display names.
   */
  public MethodDescriptor isWrapStyleWordMethodDescriptor() {
    MethodDescriptor mdArray = null;
    
    try {
      Method isWrapStyleWordMethod = null;
      try {
        isWrapStyleWordMethod = getBeanClass().getMethod("isWrapStyleWord", new Class[] {});
      } catch (Throwable t) {
        handleException(t);
        isWrapStyleWordMethod = findMethod(getBeanClass(), "isWrapStyleWord", 0);
      }
      try {
        ParameterDescriptor[] parameterDescriptorArray = new ParameterDescriptor[0];
                
        mdArray = new MethodDescriptor(isWrapStyleWordMethod, parameterDescriptorArray);
      } catch (Throwable t) {
        handleException(t);
        mdArray = new MethodDescriptor(isWrapStyleWordMethod);
      }
    } catch (Throwable t) {
      handleException(t);
    }
    return mdArray;
  }
  
  /**
   * Builds the bound boolean lineWrap property from isLineWrap and setLineWrap(boolean); both
   * accessors are also listed on their own among the method descriptors.
   */
  public PropertyDescriptor lineWrapPropertyDescriptor() {
    PropertyDescriptor pd = null;

    try {
      try {
        Method getLineWrapMethod = null;
        try {
          getLineWrapMethod = getBeanClass().getMethod("isLineWrap", new Class[] {});
        } catch (Throwable t) {
          handleException(t);
          getLineWrapMethod = findMethod(getBeanClass(), "isLineWrap", 0);
        }
        Method setLineWrapMethod = null;
        try {
          setLineWrapMethod = getBeanClass().getMethod("setLineWrap", new Class[] { Boolean.TYPE });
        } catch (Throwable t) {
          handleException(t);
          setLineWrapMethod = findMethod(getBeanClass(), "setLineWrap", 1);
        }
        pd = new PropertyDescriptor("lineWrap", getLineWrapMethod, setLineWrapMethod);
      } catch (Throwable t) {
        handleException(t);
        pd = new PropertyDescriptor("lineWrap", getBeanClass());
      }
      pd.setBound(true);
    } catch (Throwable t) {
      handleException(t);
    }
    return pd;
  }
  
  /**
   * Describes the static main(String[]) so it appears among the component's methods; getMethod
   * finds public static methods as well as instance ones.
   */
  public MethodDescriptor main_javalangString__MethodDescriptor() {
    MethodDescriptor mdArray = null;
    
    try {
      Method main_javalangString__Method = null;
      try {
        // [Ljava.lang.String; is the JVM binary name of String[], the form Class.forName accepts
        // for array types.
        main_javalangString__Method = getBeanClass().getMethod("main", new Class[] { stringArrayClass == null ? (stringArrayClass = classForName("[Ljava.lang.String;")) : stringArrayClass });
      } catch (Throwable t) {
        handleException(t);
        main_javalangString__Method = findMethod(getBeanClass(), "main", 1);
      }
      try {
        ParameterDescriptor[] parameterDescriptorArray = new ParameterDescriptor[1];
        ParameterDescriptor parameterDescriptor = new ParameterDescriptor();
        parameterDescriptor.setName("arg1");
        // Tools show the parameter as args, while the programmatic name stays arg1, as in every
        // other builder.
        parameterDescriptor.setDisplayName("args");
        parameterDescriptorArray[0] = parameterDescriptor;
                
        mdArray = new MethodDescriptor(main_javalangString__Method, parameterDescriptorArray);
      } catch (Throwable t) {
        handleException(t);
        mdArray = new MethodDescriptor(main_javalangString__Method);
      }
    } catch (Throwable t) {
      handleException(t);
    }
    return mdArray;
  }
  
  /**
   * Describes setAppendTimeStamp(boolean); its display name newAppendTimeStamp follows the
   * new-plus-property-name pattern used by every setter builder here.
   */
  public MethodDescriptor setAppendTimeStamp_booleanMethodDescriptor() {
    MethodDescriptor mdArray = null;
    
    try {
      Method setAppendTimeStamp_booleanMethod = null;
      try {
        setAppendTimeStamp_booleanMethod = getBeanClass().getMethod("setAppendTimeStamp", new Class[] { Boolean.TYPE });
      } catch (Throwable t) {
        handleException(t);
        setAppendTimeStamp_booleanMethod = findMethod(getBeanClass(), "setAppendTimeStamp", 1);
      }
      try {
        ParameterDescriptor[] parameterDescriptorArray = new ParameterDescriptor[1];
        ParameterDescriptor parameterDescriptor = new ParameterDescriptor();
        parameterDescriptor.setName("arg1");
        parameterDescriptor.setDisplayName("newAppendTimeStamp");
        parameterDescriptorArray[0] = parameterDescriptor;
                
        mdArray = new MethodDescriptor(setAppendTimeStamp_booleanMethod, parameterDescriptorArray);
      } catch (Throwable t) {
        handleException(t);
        mdArray = new MethodDescriptor(setAppendTimeStamp_booleanMethod);
      }
    } catch (Throwable t) {
      handleException(t);
    }
    return mdArray;
  }
  
  /**
   * Setter descriptor for setEditAllowed(boolean); if the exact lookup throws, the arity-one
   * fallback accepts any one-argument overload of that name.
   */
  public MethodDescriptor setEditAllowed_booleanMethodDescriptor() {
    MethodDescriptor mdArray = null;
    
    try {
      Method setEditAllowed_booleanMethod = null;
      try {
        setEditAllowed_booleanMethod = getBeanClass().getMethod("setEditAllowed", new Class[] { Boolean.TYPE });
      } catch (Throwable t) {
        handleException(t);
        setEditAllowed_booleanMethod = findMethod(getBeanClass(), "setEditAllowed", 1);
      }
      try {
        ParameterDescriptor[] parameterDescriptorArray = new ParameterDescriptor[1];
        ParameterDescriptor parameterDescriptor = new ParameterDescriptor();
        parameterDescriptor.setName("arg1");
        parameterDescriptor.setDisplayName("newEditAllowed");
        parameterDescriptorArray[0] = parameterDescriptor;
                
        mdArray = new MethodDescriptor(setEditAllowed_booleanMethod, parameterDescriptorArray);
      } catch (Throwable t) {
        handleException(t);
        mdArray = new MethodDescriptor(setEditAllowed_booleanMethod);
      }
    } catch (Throwable t) {
      handleException(t);
    }
    return mdArray;
  }
  
  /**
   * Setter descriptor for setEnterKeyAllowed(boolean), shown to tools with parameter name
   * newEnterKeyAllowed.
   */
  public MethodDescriptor setEnterKeyAllowed_booleanMethodDescriptor() {
    MethodDescriptor mdArray = null;
    
    try {
      Method setEnterKeyAllowed_booleanMethod = null;
      try {
        setEnterKeyAllowed_booleanMethod = getBeanClass().getMethod("setEnterKeyAllowed", new Class[] { Boolean.TYPE });
      } catch (Throwable t) {
        handleException(t);
        setEnterKeyAllowed_booleanMethod = findMethod(getBeanClass(), "setEnterKeyAllowed", 1);
      }
      try {
        ParameterDescriptor[] parameterDescriptorArray = new ParameterDescriptor[1];
        ParameterDescriptor parameterDescriptor = new ParameterDescriptor();
        parameterDescriptor.setName("arg1");
        parameterDescriptor.setDisplayName("newEnterKeyAllowed");
        parameterDescriptorArray[0] = parameterDescriptor;
                
        mdArray = new MethodDescriptor(setEnterKeyAllowed_booleanMethod, parameterDescriptorArray);
      } catch (Throwable t) {
        handleException(t);
        mdArray = new MethodDescriptor(setEnterKeyAllowed_booleanMethod);
      }
    } catch (Throwable t) {
      handleException(t);
    }
    return mdArray;
  }
  
  /**
   * Setter descriptor for setLineWrap(boolean), the same method lineWrapPropertyDescriptor uses as
   * its write method.
   */
  public MethodDescriptor setLineWrap_booleanMethodDescriptor() {
    MethodDescriptor mdArray = null;
    
    try {
      Method setLineWrap_booleanMethod = null;
      try {
        setLineWrap_booleanMethod = getBeanClass().getMethod("setLineWrap", new Class[] { Boolean.TYPE });
      } catch (Throwable t) {
        handleException(t);
        setLineWrap_booleanMethod = findMethod(getBeanClass(), "setLineWrap", 1);
      }
      try {
        ParameterDescriptor[] parameterDescriptorArray = new ParameterDescriptor[1];
        ParameterDescriptor parameterDescriptor = new ParameterDescriptor();
        parameterDescriptor.setName("arg1");
        parameterDescriptor.setDisplayName("newLineWrap");
        parameterDescriptorArray[0] = parameterDescriptor;
                
        mdArray = new MethodDescriptor(setLineWrap_booleanMethod, parameterDescriptorArray);
      } catch (Throwable t) {
        handleException(t);
        mdArray = new MethodDescriptor(setLineWrap_booleanMethod);
      }
    } catch (Throwable t) {
      handleException(t);
    }
    return mdArray;
  }
  
  /**
   * Setter descriptor for setTabKeyAllowed(boolean), shown with parameter name newTabKeyAllowed.
   */
  public MethodDescriptor setTabKeyAllowed_booleanMethodDescriptor() {
    MethodDescriptor mdArray = null;
    
    try {
      Method setTabKeyAllowed_booleanMethod = null;
      try {
        setTabKeyAllowed_booleanMethod = getBeanClass().getMethod("setTabKeyAllowed", new Class[] { Boolean.TYPE });
      } catch (Throwable t) {
        handleException(t);
        setTabKeyAllowed_booleanMethod = findMethod(getBeanClass(), "setTabKeyAllowed", 1);
      }
      try {
        ParameterDescriptor[] parameterDescriptorArray = new ParameterDescriptor[1];
        ParameterDescriptor parameterDescriptor = new ParameterDescriptor();
        parameterDescriptor.setName("arg1");
        parameterDescriptor.setDisplayName("newTabKeyAllowed");
        parameterDescriptorArray[0] = parameterDescriptor;
                
        mdArray = new MethodDescriptor(setTabKeyAllowed_booleanMethod, parameterDescriptorArray);
      } catch (Throwable t) {
        handleException(t);
        mdArray = new MethodDescriptor(setTabKeyAllowed_booleanMethod);
      }
    } catch (Throwable t) {
      handleException(t);
    }
    return mdArray;
  }
  
  /**
   * Setter descriptor for setText(String); the String parameter type comes from the shared
   * stringClass cache.
   */
  public MethodDescriptor setText_javalangStringMethodDescriptor() {
    MethodDescriptor mdArray = null;
    
    try {
      Method setText_javalangStringMethod = null;
      try {
        setText_javalangStringMethod = getBeanClass().getMethod("setText", new Class[] { stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass });
      } catch (Throwable t) {
        handleException(t);
        setText_javalangStringMethod = findMethod(getBeanClass(), "setText", 1);
      }
      try {
        ParameterDescriptor[] parameterDescriptorArray = new ParameterDescriptor[1];
        ParameterDescriptor parameterDescriptor = new ParameterDescriptor();
        parameterDescriptor.setName("arg1");
        parameterDescriptor.setDisplayName("newText");
        parameterDescriptorArray[0] = parameterDescriptor;
                
        mdArray = new MethodDescriptor(setText_javalangStringMethod, parameterDescriptorArray);
      } catch (Throwable t) {
        handleException(t);
        mdArray = new MethodDescriptor(setText_javalangStringMethod);
      }
    } catch (Throwable t) {
      handleException(t);
    }
    return mdArray;
  }
  
  /**
   * Setter descriptor for setTitle(String), shown with parameter name newTitle and resolved
   * through the same String cache.
   */
  public MethodDescriptor setTitle_javalangStringMethodDescriptor() {
    MethodDescriptor mdArray = null;
    
    try {
      Method setTitle_javalangStringMethod = null;
      try {
        setTitle_javalangStringMethod = getBeanClass().getMethod("setTitle", new Class[] { stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass });
      } catch (Throwable t) {
        handleException(t);
        setTitle_javalangStringMethod = findMethod(getBeanClass(), "setTitle", 1);
      }
      try {
        ParameterDescriptor[] parameterDescriptorArray = new ParameterDescriptor[1];
        ParameterDescriptor parameterDescriptor = new ParameterDescriptor();
        parameterDescriptor.setName("arg1");
        parameterDescriptor.setDisplayName("newTitle");
        parameterDescriptorArray[0] = parameterDescriptor;
                
        mdArray = new MethodDescriptor(setTitle_javalangStringMethod, parameterDescriptorArray);
      } catch (Throwable t) {
        handleException(t);
        mdArray = new MethodDescriptor(setTitle_javalangStringMethod);
      }
    } catch (Throwable t) {
      handleException(t);
    }
    return mdArray;
  }
  
  /**
   * Setter descriptor for setUserid(String), shown with parameter name newUserid.
   */
  public MethodDescriptor setUserid_javalangStringMethodDescriptor() {
    MethodDescriptor mdArray = null;
    
    try {
      Method setUserid_javalangStringMethod = null;
      try {
        setUserid_javalangStringMethod = getBeanClass().getMethod("setUserid", new Class[] { stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass });
      } catch (Throwable t) {
        handleException(t);
        setUserid_javalangStringMethod = findMethod(getBeanClass(), "setUserid", 1);
      }
      try {
        ParameterDescriptor[] parameterDescriptorArray = new ParameterDescriptor[1];
        ParameterDescriptor parameterDescriptor = new ParameterDescriptor();
        parameterDescriptor.setName("arg1");
        parameterDescriptor.setDisplayName("newUserid");
        parameterDescriptorArray[0] = parameterDescriptor;
                
        mdArray = new MethodDescriptor(setUserid_javalangStringMethod, parameterDescriptorArray);
      } catch (Throwable t) {
        handleException(t);
        mdArray = new MethodDescriptor(setUserid_javalangStringMethod);
      }
    } catch (Throwable t) {
      handleException(t);
    }
    return mdArray;
  }
  
  /**
   * Setter descriptor for setWrapStyleWord(boolean), shown with parameter name newWrapStyleWord.
   */
  public MethodDescriptor setWrapStyleWord_booleanMethodDescriptor() {
    MethodDescriptor mdArray = null;
    
    try {
      Method setWrapStyleWord_booleanMethod = null;
      try {
        setWrapStyleWord_booleanMethod = getBeanClass().getMethod("setWrapStyleWord", new Class[] { Boolean.TYPE });
      } catch (Throwable t) {
        handleException(t);
        setWrapStyleWord_booleanMethod = findMethod(getBeanClass(), "setWrapStyleWord", 1);
      }
      try {
        ParameterDescriptor[] parameterDescriptorArray = new ParameterDescriptor[1];
        ParameterDescriptor parameterDescriptor = new ParameterDescriptor();
        parameterDescriptor.setName("arg1");
        parameterDescriptor.setDisplayName("newWrapStyleWord");
        parameterDescriptorArray[0] = parameterDescriptor;
                
        mdArray = new MethodDescriptor(setWrapStyleWord_booleanMethod, parameterDescriptorArray);
      } catch (Throwable t) {
        handleException(t);
        mdArray = new MethodDescriptor(setWrapStyleWord_booleanMethod);
      }
    } catch (Throwable t) {
      handleException(t);
    }
    return mdArray;
  }
  
  /**
   * Builds the bound boolean tabKeyAllowed property from isTabKeyAllowed and
   * setTabKeyAllowed(boolean), with the same fallbacks as the other boolean properties.
   */
  public PropertyDescriptor tabKeyAllowedPropertyDescriptor() {
    PropertyDescriptor pd = null;

    try {
      try {
        Method getTabKeyAllowedMethod = null;
        try {
          getTabKeyAllowedMethod = getBeanClass().getMethod("isTabKeyAllowed", new Class[] {});
        } catch (Throwable t) {
          handleException(t);
          getTabKeyAllowedMethod = findMethod(getBeanClass(), "isTabKeyAllowed", 0);
        }
        Method setTabKeyAllowedMethod = null;
        try {
          setTabKeyAllowedMethod = getBeanClass().getMethod("setTabKeyAllowed", new Class[] { Boolean.TYPE });
        } catch (Throwable t) {
          handleException(t);
          setTabKeyAllowedMethod = findMethod(getBeanClass(), "setTabKeyAllowed", 1);
        }
        pd = new PropertyDescriptor("tabKeyAllowed", getTabKeyAllowedMethod, setTabKeyAllowedMethod);
      } catch (Throwable t) {
        handleException(t);
        pd = new PropertyDescriptor("tabKeyAllowed", getBeanClass());
      }
      pd.setBound(true);
    } catch (Throwable t) {
      handleException(t);
    }
    return pd;
  }
  
  /**
   * Builds the bound text property from getText and setText(String). The by-convention fallback
   * would search the bean class for getText or isText and for setText.
   */
  public PropertyDescriptor textPropertyDescriptor() {
    PropertyDescriptor pd = null;

    try {
      try {
        Method getTextMethod = null;
        try {
          getTextMethod = getBeanClass().getMethod("getText", new Class[] {});
        } catch (Throwable t) {
          handleException(t);
          getTextMethod = findMethod(getBeanClass(), "getText", 0);
        }
        Method setTextMethod = null;
        try {
          setTextMethod = getBeanClass().getMethod("setText", new Class[] { stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass });
        } catch (Throwable t) {
          handleException(t);
          setTextMethod = findMethod(getBeanClass(), "setText", 1);
        }
        pd = new PropertyDescriptor("text", getTextMethod, setTextMethod);
      } catch (Throwable t) {
        handleException(t);
        pd = new PropertyDescriptor("text", getBeanClass());
      }
      pd.setBound(true);
    } catch (Throwable t) {
      handleException(t);
    }
    return pd;
  }
  
  /**
   * Builds the bound title property and, unlike the other String properties, also attaches a
   * custom property editor and an empty allowed-values list.
   */
  public PropertyDescriptor titlePropertyDescriptor() {
    PropertyDescriptor pd = null;

    try {
      try {
        Method getTitleMethod = null;
        try {
          getTitleMethod = getBeanClass().getMethod("getTitle", new Class[] {});
        } catch (Throwable t) {
          handleException(t);
          getTitleMethod = findMethod(getBeanClass(), "getTitle", 0);
        }
        Method setTitleMethod = null;
        try {
          setTitleMethod = getBeanClass().getMethod("setTitle", new Class[] { stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass });
        } catch (Throwable t) {
          handleException(t);
          setTitleMethod = findMethod(getBeanClass(), "setTitle", 1);
        }
        pd = new PropertyDescriptor("title", getTitleMethod, setTitleMethod);
      } catch (Throwable t) {
        handleException(t);
        pd = new PropertyDescriptor("title", getBeanClass());
      }
      pd.setBound(true);
      // A ClassNotFoundException from this Class.forName goes to the outer handler. pd is then
      // returned already bound, but with no editor and no enumerationValues attribute, because the
      // next line is skipped.
      pd.setPropertyEditorClass(Class.forName("com.syrerio.tbsm.ui.util.UINLSPropertyEditor"));
      // An empty enumerationValues array contains no triples, so the property offers no fixed
      // choices.
      pd.setValue("enumerationValues", new Object[] {});
    } catch (Throwable t) {
      handleException(t);
    }
    return pd;
  }
  
  /**
   * Builds the bound userid property from getUserid and setUserid(String); both accessors are also
   * described individually as methods.
   */
  public PropertyDescriptor useridPropertyDescriptor() {
    PropertyDescriptor pd = null;

    try {
      try {
        Method getUseridMethod = null;
        try {
          getUseridMethod = getBeanClass().getMethod("getUserid", new Class[] {});
        } catch (Throwable t) {
          handleException(t);
          getUseridMethod = findMethod(getBeanClass(), "getUserid", 0);
        }
        Method setUseridMethod = null;
        try {
          setUseridMethod = getBeanClass().getMethod("setUserid", new Class[] { stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass });
        } catch (Throwable t) {
          handleException(t);
          setUseridMethod = findMethod(getBeanClass(), "setUserid", 1);
        }
        pd = new PropertyDescriptor("userid", getUseridMethod, setUseridMethod);
      } catch (Throwable t) {
        handleException(t);
        pd = new PropertyDescriptor("userid", getBeanClass());
      }
      pd.setBound(true);
    } catch (Throwable t) {
      handleException(t);
    }
    return pd;
  }
  
  /**
   * Builds the bound boolean wrapStyleWord property from isWrapStyleWord and
   * setWrapStyleWord(boolean), with the same lookup and fallback order as
   * lineWrapPropertyDescriptor.
   */
  public PropertyDescriptor wrapStyleWordPropertyDescriptor() {
    PropertyDescriptor pd = null;

    try {
      try {
        Method getWrapStyleWordMethod = null;
        try {
          getWrapStyleWordMethod = getBeanClass().getMethod("isWrapStyleWord", new Class[] {});
        } catch (Throwable t) {
          handleException(t);
          getWrapStyleWordMethod = findMethod(getBeanClass(), "isWrapStyleWord", 0);
        }
        Method setWrapStyleWordMethod = null;
        try {
          setWrapStyleWordMethod = getBeanClass().getMethod("setWrapStyleWord", new Class[] { Boolean.TYPE });
        } catch (Throwable t) {
          handleException(t);
          setWrapStyleWordMethod = findMethod(getBeanClass(), "setWrapStyleWord", 1);
        }
        pd = new PropertyDescriptor("wrapStyleWord", getWrapStyleWordMethod, setWrapStyleWordMethod);
      } catch (Throwable t) {
        handleException(t);
        pd = new PropertyDescriptor("wrapStyleWord", getBeanClass());
      }
      pd.setBound(true);
    } catch (Throwable t) {
      handleException(t);
    }
    return pd;
  }
  
  /**
   * Loads a class by name for the static caches and turns the checked ClassNotFoundException into
   * an unchecked NoClassDefFoundError carrying the original message. That lets it run inside the
   * conditional expressions above without a throws clause; builders catch the error as a Throwable
   * and fall back to findMethod.
   */
  static Class classForName(String s) {
    try {
      return Class.forName(s);
    } catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
  
}
