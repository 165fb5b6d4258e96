/*
 * Describes the UILabeledTextArea bean to JavaBeans introspection. It reports the bean's class,
 * nine properties, eight methods, no event sets, and its superclass's BeanInfo as additional info.
 * The bean class and the parameter types are loaded by name on first use and cached in static
 * fields that all descriptor builders share. Each builder looks up accessors by exact signature
 * and falls back to a search by name and parameter count. It passes every failure to a no-op
 * handler, so a failed lookup yields a weaker or null descriptor rather than an exception.
 * getPropertyDescriptors and getMethodDescriptors call the builders in a fixed order and return
 * the arrays.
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
 * Extends SimpleBeanInfo, so the BeanInfo methods not overridden here, such as the icon and the
 * default property and event indexes, keep the SimpleBeanInfo defaults.
 */
public class UILabeledTextAreaBeanInfo extends SimpleBeanInfo { // begin class UILabeledTextAreaBeanInfo

    // ========== begin static properties
     
    static Class componentOrientationClass; 
    /**
     * Lazily filled caches of Class objects shared by every instance of this BeanInfo; each stays
     * null until its first successful lookup, and a failed lookup leaves it null so the next call
     * tries again.
     */
    static Class beanClass;
    static Class stringClass; 
    static Class jTextAreaClass;    
    static Class rectangleClass; 

    // ========== end static properties;


    // ========== begin static methods 
    
    public static String getBeanClassName() {
        // The bean class is resolved from this string at run time through classForName, so a
        // missing bean class surfaces as a NoClassDefFoundError from getBeanClass, not from here.
        return "com.syrerio.tbsm.ui.util.UILabeledTextArea";
    }

    public static Class getBeanClass() {
        // If classForName throws, beanClass stays null and the error propagates; every caller in
        // this class makes the call inside a catch (Throwable) block, which absorbs it.
        if (beanClass == null) {
            beanClass = classForName(getBeanClassName());
        }
        return beanClass;
    }
    
    /**
     * Loads a class by name, reporting a missing class as a <code>NoClassDefFoundError</code>.
     */
    static Class classForName(String className) {
        try {
          return Class.forName(className);
        } 
        catch (ClassNotFoundException e) { 
            // Rethrowing as an Error lets callers skip a throws clause for the checked
            // ClassNotFoundException, while their catch (Throwable) blocks still absorb the
            // failure.
            throw new NoClassDefFoundError(e.getMessage());
         } 
    }

    // ========== end static methods


    // ========== begin BeanInfo overriding methods 

    public BeanDescriptor getBeanDescriptor() {
        BeanDescriptor beanDescriptor = null; 

        // Any failure, including a bean class that cannot be loaded, is swallowed and null is
        // returned; getAdditionalBeanInfo relies on the NullPointerException that a null
        // descriptor then causes.
        try {
            Class theClass = UILabeledTextAreaBeanInfo.getBeanClass();
            BeanDescriptor descriptor = new BeanDescriptor(theClass);
            beanDescriptor = descriptor;
        } 
        catch (Throwable t) {} 

        return beanDescriptor;
    }

    /**
     * Gets the bean's <code>EventSetDescriptor</code>s.
     * @return an array of event descriptors identifying the beans
     *         event sources
     */
    public EventSetDescriptor[] getEventSetDescriptors() { 
        try {
            // An empty array, not null: under the BeanInfo contract null asks the Introspector to
            // discover event sets by reflection, while an empty array declares that the bean has
            // none.
            return new EventSetDescriptor[] { };
        } 
        catch (Throwable t) {
            handleException(t);
            return null;
        }
    }

    /**
     * Gets the bean's <code>MethodDescriptor</code>s.
     * @return an array of method descriptors for the targeted beans
     *         methods
     */
    public MethodDescriptor[] getMethodDescriptors() {
        try {
            // Eight entries, in the order tools will list them; an entry is null when its builder
            // could not find or describe the method, because each builder catches its own failures
            // and the outer catch here only covers building the array.
            MethodDescriptor methodDescriptors[] = {
				getTextAreaMethodDescriptor(),
				getTextMethodDescriptor(),
				isRequiredMethodDescriptor(),
				setBounds_javaawtRectangleMethodDescriptor(),
				setLineWrap_booleanMethodDescriptor(),
				setRequired_booleanMethodDescriptor(),
				setText_javalangStringMethodDescriptor(),
				setTextArea_javaxswingJTextAreaMethodDescriptor()
            };

            return methodDescriptors;
        } 
        catch (Throwable t) {
            handleException(t);
            return null;
        }
    }

    /**
     * Gets the bean's <code>PropertyDescriptor</code>s.
     * @return an array of PropertyDescriptors describing the editable
     *         properties supported by this bean, or null if they
     *         could not be built.
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
        try {
            // Because a non-null array is returned, the Introspector takes these nine descriptors
            // for this class instead of deriving properties by reflection; a builder that failed
            // contributes a null entry.
            PropertyDescriptor pds[] = { 
            	    componentOrientationPropertyDescriptor(),
            	    displayOnlyPropertyDescriptor(),
            	    editablePropertyDescriptor(), 
            	    lineWrapPropertyDescriptor(),
            	    maxLengthPropertyDescriptor(),
            	    requiredPropertyDescriptor(),
            	    rowsPropertyDescriptor(),
            	    textAreaPropertyDescriptor(),
            	    textPropertyDescriptor()
            };

            return pds; 
        } 
        catch (Throwable t) {
            handleException(t);
            return null;
        }
    }


    /**
     * Returns the BeanInfo of the bean's superclass as additional BeanInfo.
     */
    public BeanInfo[] getAdditionalBeanInfo() {
        BeanInfo superBeanInfo = null;
        Class beanClass;

        try {
            // Chains through getBeanDescriptor, so when the bean class cannot be loaded the
            // descriptor is null, the call on it throws a NullPointerException, and the catch
            // returns null, meaning no additional BeanInfo.
            beanClass = getBeanDescriptor().getBeanClass().getSuperclass();
        }
        catch (Throwable t) {
            return null;
        }

        try {
            // An IntrospectionException leaves superBeanInfo null, and the method then returns
            // null instead of a one-element array.
            superBeanInfo = Introspector.getBeanInfo(beanClass);
        }
        catch (IntrospectionException E) {
            // ignore the exception
        }
	
        if (superBeanInfo != null) {
            BeanInfo[] superBeanInfos = new BeanInfo[1];
            superBeanInfos[0] = superBeanInfo;
            return superBeanInfos;
        }

        return null;
    }
    
    // Exceptions are deliberately ignored.
    private void handleException(Throwable t) {
       
    }
    
    // ========== end BeanInfo overriding methods
    
    
    // ========== begin Prop Descriptors for fields 

     public PropertyDescriptor componentOrientationPropertyDescriptor() {
        // Pattern shared by every property builder: exact getMethod lookup of the getter and
        // setter, a fallback to findMethod by name and argument count, then the three-argument
        // PropertyDescriptor constructor, which accepts a null accessor and yields a read-only or
        // write-only property.
        PropertyDescriptor tempStorage = null;
        
        try {
            try { 
                Method readMethod = null;
                Method writeMethod = null;

                    // Non-indexed property
                try { // Look for explicit read method

                    // read method will have zero arguments
                    Class[] args = null;
                    args = new Class[0];

                    // Get the Method object
                    readMethod = getBeanClass().getMethod( "getComponentOrientation", args);
                }
                catch (Throwable t) {
                    handleException(t);
                    // Reached when getMethod throws, for example NoSuchMethodException; findMethod
                    // returns the first public zero-argument method with this name, or null if
                    // there is none.
                    readMethod = findMethod(getBeanClass(), "getComponentOrientation", 0);
                }

                try { // Look for explicit write method

                    // write method will have one argument
                    Class[] args = null;
                    // The parameter type is cached in componentOrientationClass on first use; if
                    // it cannot be loaded, the NoClassDefFoundError lands in the catch below,
                    // which falls back to findMethod by name and a count of one.
                    args = new Class[] {  (componentOrientationClass != null ? componentOrientationClass :
                            (componentOrientationClass = classForName("java.awt.ComponentOrientation")))  };

                    // Get the Method object
                    writeMethod = getBeanClass().getMethod( "setComponentOrientation", args);
                }
                catch (Throwable t) {
                    handleException(t);
                    writeMethod = findMethod(getBeanClass(), "setComponentOrientation", 1);
                }

                tempStorage = new PropertyDescriptor("componentOrientation", readMethod, writeMethod);
            } 
            catch (Throwable t) {
                handleException(t);
                // The two-argument constructor derives accessor names from the property name and
                // throws IntrospectionException if they are absent; tempStorage then stays null,
                // the setValue call throws a NullPointerException, and the outermost catch leaves
                // null to return.
                tempStorage = new PropertyDescriptor("componentOrientation", getBeanClass());
            }
        
            // Simple property
            tempStorage.setValue("enumerationValues", 
                    new Object[] {
                        "UNKNOWN", ComponentOrientation.UNKNOWN, "java.awt.ComponentOrientation.UNKNOWN", 
                        "LEFT_TO_RIGHT", ComponentOrientation.LEFT_TO_RIGHT, "java.awt.ComponentOrientation.LEFT_TO_RIGHT", 
                        "RIGHT_TO_LEFT", ComponentOrientation.RIGHT_TO_LEFT, "java.awt.ComponentOrientation.RIGHT_TO_LEFT", 
                        
                     }  );
        } 
        catch (Throwable t) {
            handleException(t);
        }
        
        // The returned descriptor carries an enumerationValues attribute made of three triples,
        // each a display name, the ComponentOrientation constant and its Java source expression.
        // Unlike the other property builders, this one does not mark the property bound.
        return tempStorage;
    }

    /**
     * Same lookup and fallback pattern as componentOrientation, for the boolean editable property,
     * finished by marking the descriptor bound for tools.
     */
    public PropertyDescriptor editablePropertyDescriptor() { 
        PropertyDescriptor tempStorage = null;
    
        try {
            try {
                Method readMethod = null;
                Method writeMethod = null;

                try { // Look for explicit read method

                    // read method will have zero arguments
                    Class[] args = null;
                    args = new Class[0];

                    // Get the Method object
                    readMethod = getBeanClass().getMethod( "isEditable", args);
                }
                catch (Throwable t) {
                    handleException(t);
                    readMethod = findMethod(getBeanClass(), "isEditable", 0);
                }

                try { // Look for explicit write method

                    // write method will have one argument
                    Class[] args = null;
                    // boolean.class is the primitive type, so this matches setEditable(boolean)
                    // but not setEditable(Boolean); the findMethod fallback, which checks only
                    // name and argument count, would accept either.
                    args = new Class[] {  boolean.class };

                    // Get the Method object
                    writeMethod = getBeanClass().getMethod( "setEditable", args);
                }
                catch (Throwable t) {
                    handleException(t);
                    writeMethod = findMethod(getBeanClass(), "setEditable", 1);
                }

                tempStorage = new PropertyDescriptor("editable", readMethod, writeMethod);
            } // end try
            catch (Throwable t) {
                handleException(t);
                // If this convention-based constructor also throws, tempStorage is null, setBound
                // throws a NullPointerException, and the outer catch makes the method return null.
                tempStorage = new PropertyDescriptor("editable", getBeanClass());
            }
            // Simple property
            tempStorage.setBound(true);
        } 
        catch (Throwable t) {
            handleException(t);
        }
    
        return tempStorage;
    }

    /**
     * Linear scan of the public methods, inherited ones included, that getMethods returns; the
     * first with a matching name and parameter count wins. Parameter types are not compared, and
     * getMethods has no defined order, so with two overloads of equal arity the result is not
     * fixed.
     */
    public static Method findMethod(Class beanClass, String methodName, int numParams) {
        try {
            Method[] methods = beanClass.getMethods();

            for (int i = 0; i < methods.length; i++) {
                Method method = methods[i];

                // Example: findMethod(beanClass, "setBounds", 1) skips a four-int setBounds
                // because its count is 4 and returns a one-argument setBounds if the bean has one.
                if (method.getParameterTypes().length == numParams &&
                    method.getName().equals(methodName)) {
                    // Method matches.  Return it
                    return method;
                }
            }
            return null;
        } 
        catch (Throwable t) { // in case an unforeseen security or internal exception occurs, look no further...
            // Any reflection failure is reported the same way as no match, by returning null.
            return null;
        }
    }

     /**
      * Pattern shared by every method builder: find the Method by exact signature or by name and
      * argument count, then build a MethodDescriptor with parameter descriptors. If that
      * constructor throws, the one-argument constructor is tried, and if that also throws, the
      * outer catch leaves null to return.
      */
     public MethodDescriptor isRequiredMethodDescriptor() {
         MethodDescriptor tempStorage = null;

         try {
             Method mthd = null;

             try {
                 Class args[] = null;
                 args = new Class[0];

                 // get the Method object
                 mthd = getBeanClass().getMethod("isRequired", args );
             }
             catch (Throwable t) {
                 handleException(t);
                 mthd = findMethod(getBeanClass(), "isRequired", 0);
             }

             try {
                 // construct parameter descriptors
                 ParameterDescriptor paramArr[] = null;
                 // Zero length, matching the zero parameters of isRequired.
                 paramArr = new ParameterDescriptor[0];

                 tempStorage = new MethodDescriptor( mthd, paramArr);
             }
             catch (Throwable t) {
                 handleException(t);
                 tempStorage = new MethodDescriptor( mthd);
             }
         }
         catch (Throwable t) {
             handleException(t);
         }

         return tempStorage;
     }
    
     /**
      * Describes required as a bound boolean property over isRequired and setRequired; the same
      * two methods are also exposed as method descriptors.
      */
     public PropertyDescriptor requiredPropertyDescriptor() {
         PropertyDescriptor tempStorage = null;
         
         try {
             try { 
                 Method readMethod = null;
                 Method writeMethod = null;

                 try {
                    // read method will have zero arguments
                     Class[] args = null;
                     args = new Class[0];

                     // Get the Method object
                     readMethod = getBeanClass().getMethod( "isRequired", args);
                 }
                 catch (Throwable t) {
                     handleException(t);
                     readMethod = findMethod(getBeanClass(), "isRequired", 0);
                 }

                 try {
                     // Build up parameter list:
                     Class[] args = null;
                     // Primitive boolean, so only setRequired(boolean) matches exactly; a failure
                     // falls back to any one-argument setRequired.
                     args = new Class[] {  boolean.class };

                     // Get the Method object
                     writeMethod = getBeanClass().getMethod( "setRequired", args);
                 }
                 catch (Throwable t) {
                     handleException(t);
                     writeMethod = findMethod(getBeanClass(), "setRequired", 1);
                 }

                 tempStorage = new PropertyDescriptor("required", readMethod, writeMethod);
             }
             catch (Throwable t) {
                 handleException(t);
                 // If this fallback throws, tempStorage stays null and the setBound call below
                 // throws, so the outer catch returns null.
                 tempStorage = new PropertyDescriptor("required", getBeanClass());
             }
         
             // Simple property
             tempStorage.setBound(true);         
         } 
         catch (Throwable t) {
             handleException(t);
         }
         
         return tempStorage;
     }


     /**
      * Describes setRequired(boolean) with one parameter descriptor whose programmatic name is
      * arg1 and whose display name, newRequired, is what tools show for the argument.
      */
     public MethodDescriptor setRequired_booleanMethodDescriptor() {
         MethodDescriptor tempStorage = null;

         try {
             Method mthd = null;
         
             try {
                Class args[] = null;
                args = new Class[] {  boolean.class };
    
                // get the Method object
                mthd = getBeanClass().getMethod("setRequired", args );
             }
             catch (Throwable t) {
                 handleException(t);
                 mthd = findMethod(getBeanClass(), "setRequired", 1);
             }
         
             try { 
	            // construct parameter descriptors
	            ParameterDescriptor paramArr[] = null;
	            // One element, matching the single boolean parameter of setRequired.
	            paramArr = new ParameterDescriptor[1];
	            ParameterDescriptor paramDesc = new ParameterDescriptor();
	            paramDesc.setName("arg1");
	            paramDesc.setDisplayName("newRequired");
	            paramArr[0] = paramDesc;
	    
	            tempStorage = new MethodDescriptor( mthd, paramArr);
             }
             catch (Throwable t) {
                 handleException(t);
                 tempStorage = new MethodDescriptor( mthd);
             }
         }
         catch (Throwable t) {
             handleException(t);
         }
         
         return tempStorage;
     }

	 public MethodDescriptor setText_javalangStringMethodDescriptor() {
	     MethodDescriptor tempStorage = null;

	     try {
	         Method mthd = null;
	     
	         Class args[] = null;
	         try {
	            // stringClass is shared with textPropertyDescriptor; whichever builder runs first
	            // loads and caches it, and the other reuses it.
	            args = new Class[] {  (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")))  };
	
	            // get the Method object
			    mthd = getBeanClass().getMethod("setText", args );
	         }
	         catch (Throwable t) {
	             handleException(t);
	             mthd = findMethod(getBeanClass(), "setText", 1);
	         }
	     
	         try {
	            // construct parameter descriptors
	            ParameterDescriptor paramArr[] = null;
	            // One parameter descriptor named arg1 with display name text, for the single
	            // String argument.
	            paramArr = new ParameterDescriptor[1];
	            ParameterDescriptor paramDesc = new ParameterDescriptor();
	            paramDesc.setName("arg1");
	            paramDesc.setDisplayName("text");
	            paramArr[0] = paramDesc;
	    
	            tempStorage = new MethodDescriptor( mthd, paramArr);
	         }
	         catch (Throwable t) {
	             handleException(t);
	             tempStorage = new MethodDescriptor( mthd);
	         } 
	     }
	     catch (Throwable t) {
	         handleException(t);
	     }
	     
	     return tempStorage;
	 }
	 
	 /**
	  * Describes setTextArea(JTextArea); the parameter type is cached in jTextAreaClass, which
	  * textAreaPropertyDescriptor also fills and reads.
	  */
	 public MethodDescriptor setTextArea_javaxswingJTextAreaMethodDescriptor() {
	     MethodDescriptor tempStorage = null;

         try {
             Method mthd = null;
         
             Class args[] = null;
         
             try { 

	            args = new Class[] {  (jTextAreaClass != null ? jTextAreaClass : 
	                    (jTextAreaClass = classForName("javax.swing.JTextArea")))  };
	
	            // get the Method object
			    mthd = getBeanClass().getMethod("setTextArea", args );
             }
             catch(Throwable t) {
                handleException(t);
                // Fallback by name and a count of one, so any one-argument public setTextArea
                // qualifies.
                mthd = findMethod(getBeanClass(), "setTextArea", 1);
             }
         
             try {
	            // construct parameter descriptors
	            ParameterDescriptor paramArr[] = null;
	            paramArr = new ParameterDescriptor[1];
	            ParameterDescriptor paramDesc = new ParameterDescriptor();
	            paramDesc.setName("arg1");
	            paramDesc.setDisplayName("textArea");
	            paramArr[0] = paramDesc;
	    
	            tempStorage = new MethodDescriptor( mthd, paramArr);
             }
             catch (Throwable t) {
                 handleException(t);
                 tempStorage = new MethodDescriptor( mthd);
             }
         }
         catch (Throwable t) {
             handleException(t);
         }

         return tempStorage;
     }
	 
	 /**
	  * Describes textArea as a bound property over getTextArea and setTextArea, using the same
	  * lookup and fallback chain as the other property builders.
	  */
	 public PropertyDescriptor textAreaPropertyDescriptor() {
		 PropertyDescriptor tempStorage = null;
		 
		 try {
			 try {
				 Method readMethod = null;
				 Method writeMethod = null;

				 try {
					  // read method will have zero arguments
					  Class[] args = null;
					  args = new Class[0];

					  // Get the Method object
					  readMethod = getBeanClass().getMethod( "getTextArea", args);
				 }
				 catch (Throwable t) {
					 handleException(t);
					 readMethod = findMethod(getBeanClass(), "getTextArea", 0);
				 }

				 try {
					  // Build up parameter list:
					  Class[] args = null;
					  // Reuses jTextAreaClass if setTextArea_javaxswingJTextAreaMethodDescriptor
					  // already loaded it, and otherwise loads and caches it here.
					  args = new Class[] {  (jTextAreaClass != null 
					        ? jTextAreaClass : (jTextAreaClass = classForName("javax.swing.JTextArea")))  };

					  // Get the Method object
					  writeMethod = getBeanClass().getMethod( "setTextArea", args);
				 }
				 catch (Throwable t) {
					 handleException(t);
					 writeMethod = findMethod(getBeanClass(), "setTextArea", 1);
				 }

				 tempStorage = new PropertyDescriptor("textArea", readMethod, writeMethod);
			 }
			 catch (Throwable t) {
				 handleException(t);
				 // If this fallback also throws, tempStorage stays null, the setBound call fails,
				 // and the method returns null.
				 tempStorage = new PropertyDescriptor("textArea", getBeanClass());
			 }
		 
			 // Has a bound property 
			 tempStorage.setBound(true);
		 }
		 catch (Throwable t) {
			 handleException(t);
		 }

		 return tempStorage;
	 }

	 /**
	  * Describes the no-argument getText method, following the same pattern as
	  * isRequiredMethodDescriptor.
	  */
	 public MethodDescriptor getTextMethodDescriptor() {
	     MethodDescriptor tempStorage = null;

         try {
             Method mthd = null;
         
             try {
	            Class args[] = null;
	            args = new Class[0];
	    
	            // get the Method object
			    mthd = getBeanClass().getMethod("getText", args );
             }
             catch (Throwable t) {
                 handleException(t);
                 mthd = findMethod(getBeanClass(), "getText", 0);
             }
         
             try {
         	    // construct parameter descriptors
                ParameterDescriptor paramArr[] = null;
                // Zero length, matching the zero parameters of getText.
                paramArr = new ParameterDescriptor[0];
	    
                tempStorage = new MethodDescriptor( mthd, paramArr);
             }
             catch (Throwable t) {
                 handleException(t);
                 tempStorage = new MethodDescriptor( mthd);
             }
         }
         catch (Throwable t) {
             handleException(t);
         }
         
         return tempStorage;
	 }
	 
	 /**
	  * Describes the no-argument getTextArea method, which also serves as the read method of the
	  * textArea property.
	  */
	 public MethodDescriptor getTextAreaMethodDescriptor() {
	     MethodDescriptor tempStorage = null;

         try {
             Method mthd = null;
         
             try {
	            Class args[] = null;
	            args = new Class[0];
	
	            // get the Method object
			    mthd = getBeanClass().getMethod("getTextArea", args );
             }
             catch (Throwable t) {
                 handleException(t);
                 mthd = findMethod(getBeanClass(), "getTextArea", 0);
             }
         
             try { 
	            // construct parameter descriptors
	            ParameterDescriptor paramArr[] = null;
	            paramArr = new ParameterDescriptor[0];
	    
	            tempStorage = new MethodDescriptor( mthd, paramArr);
             }
             catch (Throwable t) {
                 handleException(t);
                 tempStorage = new MethodDescriptor( mthd);
             }
         }
         catch (Throwable t) {
             handleException(t);
         }
          
         return tempStorage;
	 }

	 /**
	  * Describes text as a bound String property over getText and setText, and then attaches a
	  * property editor class loaded by name.
	  */
	 public PropertyDescriptor textPropertyDescriptor() {
        PropertyDescriptor tempStorage = null;
        
        try {
            try {
                Method readMethod = null;
                Method writeMethod = null;

                try { // Look for explicit read method

                    // read method will have zero arguments
                    Class[] args = null;
                    args = new Class[0];

                    // Get the Method object
                    readMethod = getBeanClass().getMethod( "getText", args);
                }
                catch (Throwable t) {
                    handleException(t);
                    readMethod = findMethod(getBeanClass(), "getText", 0);
                }

                try { // Look for explicit write method

                    // write method will have one argument
                    Class[] args = null;
                    // Loads java.lang.String through the shared stringClass cache when
                    // setText_javalangStringMethodDescriptor has not done so yet.
                    args = new Class[] {  ( stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")))  };

                    // Get the Method object
                    writeMethod = getBeanClass().getMethod( "setText", args);
                }
                catch (Throwable t) {
                    handleException(t);
                    writeMethod = findMethod(getBeanClass(), "setText", 1);
                }

                tempStorage = new PropertyDescriptor("text", readMethod, writeMethod);
            }
            catch (Throwable t) {
                handleException(t);
                tempStorage = new PropertyDescriptor("text", getBeanClass());
            }
        
            // Has a bound property         
            tempStorage.setBound(true);
        
            // Make this an NLS text prop. 
            tempStorage.setPropertyEditorClass(java.lang.Class.forName("com.syrerio.tbsm.ui.util.UINLSPropertyEditor"));
        } 
        catch (Throwable t) {
            // Also reached when the property editor class cannot be loaded; by then tempStorage is
            // already built and bound, so the descriptor is returned without a custom editor
            // instead of as null.
            handleException(t);
        }        
        
        return tempStorage;
     }
	 
	 /**
	  * Describes displayOnly as a bound boolean property over isDisplayOnly and setDisplayOnly,
	  * with the same lookup and fallback chain as the other property builders.
	  */
	 public PropertyDescriptor displayOnlyPropertyDescriptor(){
		 PropertyDescriptor tempStorage = null;
	     
	     try {
	         try {
	             Method readMethod = null;
	             Method writeMethod = null;
	    
	             try{ // Look for explicit read method
	    
	                // read method will have zero arguments
	                Class[] args = null;
	                args = new Class[0];

	                // Get the Method object
			        readMethod = getBeanClass().getMethod( "isDisplayOnly", args);
	             }
	             catch (Throwable t) {
                    handleException(t);
                    readMethod = findMethod(getBeanClass(), "isDisplayOnly", 0);
                 }

			     try { // Look for explicit write method 

				    // write method will have one argument
			        Class[] args = null;
			        // Primitive boolean, so only setDisplayOnly(boolean) matches exactly;
			        // otherwise findMethod accepts any one-argument setDisplayOnly.
			        args = new Class[] {  boolean.class };
			    
			        // Get the Method object
			        writeMethod = getBeanClass().getMethod( "setDisplayOnly", args);
			     }
			     catch (Throwable t) {
                     handleException(t);
                     writeMethod = findMethod(getBeanClass(), "setDisplayOnly", 1);
                 }

			     tempStorage = new PropertyDescriptor("displayOnly", readMethod, writeMethod);
	         } 
		     catch (Throwable t) {
                 handleException(t);
                 tempStorage = new PropertyDescriptor("displayOnly", getBeanClass());
             }
	         
			 // Simple property
			 tempStorage.setBound(true);
	     }
		 catch (Throwable t) {
			 handleException(t);
		 }

	     return tempStorage;
	 }
	 
	 /**
	  * Describes rows as a bound int property over getRows and setRows.
	  */
	 public PropertyDescriptor rowsPropertyDescriptor(){
		 PropertyDescriptor tempStorage = null;
	     
	     try {
	         try {
	             Method readMethod = null;
	             Method writeMethod = null;
	    
	             try{ // Look for explicit read method
	    
	                // read method will have zero arguments
	                Class[] args = null;
	                args = new Class[0];

	                // Get the Method object
			        readMethod = getBeanClass().getMethod( "getRows", args);
	             }
	             catch (Throwable t) {
                    handleException(t);
                    readMethod = findMethod(getBeanClass(), "getRows", 0);
                 }

			     try { // Look for explicit write method 

				    // write method will have one argument
			        Class[] args = null;
			        // int.class is the primitive type, so setRows(int) matches but
			        // setRows(Integer) does not; the arity fallback would take either.
			        args = new Class[] {  int.class };
			    
			        // Get the Method object
			        writeMethod = getBeanClass().getMethod( "setRows", args);
			     }
			     catch (Throwable t) {
                     handleException(t);
                     writeMethod = findMethod(getBeanClass(), "setRows", 1);
                 }

			     tempStorage = new PropertyDescriptor("rows", readMethod, writeMethod);
	         } 
		     catch (Throwable t) {
                 handleException(t);
                 tempStorage = new PropertyDescriptor("rows", getBeanClass());
             }
	         
			 // Simple property
			 tempStorage.setBound(true);
	     }
		 catch (Throwable t) {
			 handleException(t);
		 }

	     return tempStorage;
	 }
	 
	 /**
	  * Describes maxLength as a bound int property over getMaxLength and setMaxLength.
	  */
	 public PropertyDescriptor maxLengthPropertyDescriptor(){
		 PropertyDescriptor tempStorage = null;
	     
	     try {
	         try {
	             Method readMethod = null;
	             Method writeMethod = null;
	    
	             try{ // Look for explicit read method
	    
	                // read method will have zero arguments
	                Class[] args = null;
	                args = new Class[0];

	                // Get the Method object
			        readMethod = getBeanClass().getMethod( "getMaxLength", args);
	             }
	             catch (Throwable t) {
                    handleException(t);
                    readMethod = findMethod(getBeanClass(), "getMaxLength", 0);
                 }

			     try { // Look for explicit write method 

				    // write method will have one argument
			        Class[] args = null;
			        args = new Class[] {  int.class };
			    
			        // Get the Method object
			        writeMethod = getBeanClass().getMethod( "setMaxLength", args);
			     }
			     catch (Throwable t) {
                     handleException(t);
                     writeMethod = findMethod(getBeanClass(), "setMaxLength", 1);
                 }

			     tempStorage = new PropertyDescriptor("maxLength", readMethod, writeMethod);
	         } 
		     catch (Throwable t) {
                 handleException(t);
                 // If the bean lacks accessors that follow the naming convention, this constructor
                 // throws, tempStorage stays null, and the outer catch makes the method return
                 // null.
                 tempStorage = new PropertyDescriptor("maxLength", getBeanClass());
             }
	         
			 // Simple property
			 tempStorage.setBound(true);
	     }
		 catch (Throwable t) {
			 handleException(t);
		 }

	     return tempStorage;
	 }
	 
	 /**
	  * Describes lineWrap as a bound boolean property over isLineWrap and setLineWrap. The setter
	  * is also exposed as a method descriptor by setLineWrap_booleanMethodDescriptor, while
	  * isLineWrap is not in the method list.
	  */
	 public PropertyDescriptor lineWrapPropertyDescriptor(){
		 PropertyDescriptor tempStorage = null;
	     
	     try {
	         try {
	             Method readMethod = null;
	             Method writeMethod = null;
	    
	             try{ // Look for explicit read method
	    
	                // read method will have zero arguments
	                Class[] args = null;
	                args = new Class[0];

	                // Get the Method object
			        readMethod = getBeanClass().getMethod( "isLineWrap", args);
	             }
	             catch (Throwable t) {
                    handleException(t);
                    readMethod = findMethod(getBeanClass(), "isLineWrap", 0);
                 }

			     try { // Look for explicit write method 

				    // write method will have one argument
			        Class[] args = null;
			        args = new Class[] {  boolean.class };
			    
			        // Get the Method object
			        writeMethod = getBeanClass().getMethod( "setLineWrap", args);
			     }
			     catch (Throwable t) {
                     handleException(t);
                     writeMethod = findMethod(getBeanClass(), "setLineWrap", 1);
                 }

			     tempStorage = new PropertyDescriptor("lineWrap", readMethod, writeMethod);
	         } 
		     catch (Throwable t) {
                 handleException(t);
                 tempStorage = new PropertyDescriptor("lineWrap", getBeanClass());
             }
	         
			 // Simple property
			 tempStorage.setBound(true);
	     }
		 catch (Throwable t) {
			 handleException(t);
		 }

	     return tempStorage;
	 }
	 
	 /**
	  * Describes setBounds(Rectangle) and, unlike the other method builders, also sets a display
	  * name and a short description once either constructor path has produced a descriptor.
	  */
	 public MethodDescriptor setBounds_javaawtRectangleMethodDescriptor() {
         MethodDescriptor tempStorage = null;

         try {
             Method mthd = null;
         
             try {
	            Class args[] = null;
	            // Cached in rectangleClass on first use; if java.awt.Rectangle cannot be loaded,
	            // the catch below falls back to findMethod.
	            args = new Class[] {  (rectangleClass != null ? rectangleClass : 
	                    (rectangleClass = classForName("java.awt.Rectangle"))) };
	
	            // get the Method object
			    mthd = getBeanClass().getMethod("setBounds", args );
             }
             catch (Throwable t) {
                 handleException(t);
                 // The fallback only requires one parameter, so it returns whichever one-argument
                 // public setBounds getMethods lists first.
                 mthd = findMethod(getBeanClass(), "setBounds", 1);
             }
         
             try {
	            // construct parameter descriptors
	            ParameterDescriptor paramArr[] = null;
	            paramArr = new ParameterDescriptor[1];
	            ParameterDescriptor paramDesc = new ParameterDescriptor();
	            paramDesc.setName("arg1");
	            paramDesc.setDisplayName("rectangle");
	            paramArr[0] = paramDesc;
	    
	            tempStorage = new MethodDescriptor( mthd, paramArr);
             }
             catch (Throwable t) {
                 handleException(t);
                 tempStorage = new MethodDescriptor( mthd);
             }
         
             // If both constructors failed, tempStorage is null here, this call throws a
             // NullPointerException, and the outer catch returns null.
             tempStorage.setDisplayName("setBounds(Rectangle)");
             tempStorage.setShortDescription("Move and resize the component");
         }
         catch (Throwable t) {
             handleException(t);
         }
         return tempStorage;
     }
	 
	 /**
	  * Describes setLineWrap(boolean), giving its single argument the display name newLineWrap, in
	  * the same way that setRequired_booleanMethodDescriptor names its argument.
	  */
	 public MethodDescriptor setLineWrap_booleanMethodDescriptor() {
         MethodDescriptor tempStorage = null;

         try {
             Method mthd = null;
         
             Class args[] = null;
         
             try {
                // Primitive boolean, matching only setLineWrap(boolean) exactly; otherwise the
                // first one-argument setLineWrap found by findMethod is used.
                args = new Class[] {  boolean.class };
    
                // get the Method object
			    mthd = getBeanClass().getMethod("setLineWrap", args );
             }
             catch (Throwable t) {
                 handleException(t);
                 mthd = findMethod(getBeanClass(), "setLineWrap", 1);
             }
         
             try {
	            // construct parameter descriptors
	            ParameterDescriptor paramArr[] = null;
	            paramArr = new ParameterDescriptor[1];
	            ParameterDescriptor paramDesc = new ParameterDescriptor();
	            paramDesc.setName("arg1");
	            paramDesc.setDisplayName("newLineWrap");
	            paramArr[0] = paramDesc;
	    
	            tempStorage = new MethodDescriptor( mthd, paramArr);
             }
             catch (Throwable t) {     
                 handleException(t);
                 tempStorage = new MethodDescriptor( mthd);
             }
         }
         catch (Throwable t) {
             handleException(t);
         }
         
         // Null when neither the lookup nor either MethodDescriptor constructor succeeded;
         // getMethodDescriptors places that null into its array unchanged.
         return tempStorage;
     }

} // end class UILabeledTextAreaBeanInfo
// end of file
