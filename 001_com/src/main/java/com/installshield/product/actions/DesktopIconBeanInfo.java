/*
 * Describes eleven bean properties of the class named
 * com.installshield.product.actions.DesktopIcon for JavaBeans introspection.
 * getPropertyDescriptors builds one PropertyDescriptor per property name, each against a Class
 * that classForName loads by name and stores in the static desktopIconClass field, so later
 * descriptors reuse it. Lookup failures are rethrown as unchecked errors.
 */
package com.installshield.product.actions;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class DesktopIconBeanInfo
    extends SimpleBeanInfo
{
    public PropertyDescriptor[] getPropertyDescriptors()
    {
    	try
		{
			PropertyDescriptor[] result = new PropertyDescriptor[11];
			// The conditional loads the class only while the cached field is null, so this first
			// element fills it and elements 1 to 10 reuse it. For "folder", the descriptor expects
			// a getFolder or isFolder reader and a setFolder writer on that class.
			result[0] = new PropertyDescriptor( "folder", ( desktopIconClass != null ) ? desktopIconClass : ( desktopIconClass = classForName( "com.installshield.product.actions.DesktopIcon" ) ) );
			result[1] = new PropertyDescriptor( "name", ( desktopIconClass != null ) ? desktopIconClass : ( desktopIconClass = classForName( "com.installshield.product.actions.DesktopIcon" ) ) );
			result[2] = new PropertyDescriptor( "target", ( desktopIconClass != null ) ? desktopIconClass : ( desktopIconClass = classForName( "com.installshield.product.actions.DesktopIcon" ) ) );
			result[3] = new PropertyDescriptor( "relativeTarget", ( desktopIconClass != null ) ? desktopIconClass : ( desktopIconClass = classForName( "com.installshield.product.actions.DesktopIcon" ) ) );
			result[4] = new PropertyDescriptor( "args", ( desktopIconClass != null ) ? desktopIconClass : ( desktopIconClass = classForName( "com.installshield.product.actions.DesktopIcon" ) ) );
			result[5] = new PropertyDescriptor( "workingDirectory", ( desktopIconClass != null ) ? desktopIconClass : ( desktopIconClass = classForName( "com.installshield.product.actions.DesktopIcon" ) ) );
			result[6] = new PropertyDescriptor( "workingDirectoryRelative", ( desktopIconClass != null ) ? desktopIconClass : ( desktopIconClass = classForName( "com.installshield.product.actions.DesktopIcon" ) ) );
			result[7] = new PropertyDescriptor( "itemOwner", ( desktopIconClass != null ) ? desktopIconClass : ( desktopIconClass = classForName( "com.installshield.product.actions.DesktopIcon" ) ) );
			result[8] = new PropertyDescriptor( "itemGroup", ( desktopIconClass != null ) ? desktopIconClass : ( desktopIconClass = classForName( "com.installshield.product.actions.DesktopIcon" ) ) );
			result[9] = new PropertyDescriptor( "folderOwner", ( desktopIconClass != null ) ? desktopIconClass : ( desktopIconClass = classForName( "com.installshield.product.actions.DesktopIcon" ) ) );
			result[10] = new PropertyDescriptor( "folderGroup", ( desktopIconClass != null ) ? desktopIconClass : ( desktopIconClass = classForName( "com.installshield.product.actions.DesktopIcon" ) ) );

			return result;

		} catch (IntrospectionException e)
    	{
    		// An IntrospectionException, for example when a name lacks its accessor methods, is
    		// rethrown as an Error without a message, so callers need no checked handling.
    		throw new Error();
		}  	

    }

    /**
     * Holds the loaded DesktopIcon Class; null until getPropertyDescriptors first runs.
     */
    static Class desktopIconClass;
    static Class classForName(String className)
    {
		try
		{
			return Class.forName( className );

		} catch (ClassNotFoundException e)
		{	
			// A missing class surfaces as NoClassDefFoundError carrying the original message, so
			// this method declares no checked exception.
			throw new NoClassDefFoundError(e.getMessage()) ;
		}
	}
}
