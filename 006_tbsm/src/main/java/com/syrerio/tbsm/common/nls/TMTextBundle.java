package com.syrerio.tbsm.common.nls;

import com.syrerio.intl.IIntlBundleLoader;
import com.syrerio.intl.IntlMessageFormat;
import com.syrerio.intl.IntlPreferences;
import com.syrerio.intl.IntlPreferencesImpl;
import com.syrerio.intl.IntlUtilities;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMServices;

import java.text.Format;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;

/**
 * Provides access to the message resource bundle.
 */
public class TMTextBundle implements TMConstants
{
    /**
     * Also serves as the class part of the trace-method strings below, so they stay in step if the
     * class is renamed.
     */
    private static final String CLASS_NAME = TMTextBundle.class.getName();

	public static final String TEXT_NOT_FOUND = "Text not found in bundle";

    private static final String RAScon = CLASS_NAME + ":" + CLASS_NAME;

    private static final String defaultBundleName_ = "com.syrerio.tbsm.common.nls.Messages";

    // optional bundle loader; when null, ResourceBundle.getBundle is used
    private static IIntlBundleLoader bundleLoader_ = null;

    private static final String RASconstructor1 = CLASS_NAME + ":" + CLASS_NAME + "()";

    private static final String RASresolveNLSText2 = "resolveNLSText";

	// method to allow subclasses to override default resource bundle name
	public String getBundleName() {
    	 return defaultBundleName_;   
	}

    // Method to get a resource bundle.  Enables subclasses to get other bundles.
    public ResourceBundle getResourceBundle() throws MissingResourceException {
    	
    	// Throws MissingResourceException when the bundle cannot be found; getKeys relies on that
    	// to fall back to an empty enumeration.
    	return IntlUtilities.getBundle(TMServices.getServices().getIntlPreferences(), getBundleName());

    }

    // returns the keys of the resource bundle, or an empty enumeration if the bundle is missing
    public final Enumeration getKeys()
    {
		Enumeration k = null;
		try {
			// Keys come through IntlUtilities here, while the getText family resolves through the
			// static getBundle below, which may use bundleLoader_ instead.
			k = this.getResourceBundle().getKeys();
		}
		catch (MissingResourceException e)
		{
			/* do nothing; we just return the empty enumeration */
			k = (new Properties()).elements();	//	had to create an empty 'properties' element to have an enumeration
		}
		return k;

    }

	// returns a string that represents the localized version of the text message contained in the resource bundle
	// the message does not require any passed substitutable variables
    public String getText(String key) {
    	
    	return resolveNLSText(key, null);
    	
    }
 
	/**
	 * Convenience method.
	 * @param key The message key to be retrieved.
	 * @return String A localized message.
	 */
    public String getNLSText(String key) {
    	
    	return getText(key);
    	
    }

	// returns a string that represents the localized version of the text message contained in the resource bundle
	// message requires the passing of 1 substitutable variable
    public String getText(String key, String arg1) {
    	
    	return resolveNLSText(key, new Object[] {arg1});
    	
    }

    //	convenience method
    public String getNLSText(String key, String arg1) {
    	
    	return getText(key, arg1);
    	
    }

	// returns a string that represents the localized version of the text message contained in the resource bundle
	// message requires the passing of 2 substitutable variables
    public String getText(String key, String arg1, String arg2) {
    	
    	return resolveNLSText(key, new Object[] {arg1, arg2});
    	
    }

    //	convenience method
    public String getNLSText(String key, String arg1, String arg2) {
    	
    	return getText(key, arg1, arg2);
    	
    }

	// returns a string that represents the localized version of the text message contained in the resource bundle
	// message requires the passing of 3 substitutable variables
    public String getText(String key, String arg1, String arg2, String arg3) {
    	
    	return resolveNLSText(key, new Object[] {arg1, arg2, arg3});
    	
    }

    //	convenience method
    public String getNLSText(String key, String arg1, String arg2, String arg3) {
    	
    	return getText(key, arg1, arg2, arg3);
    	
    }

	// returns a string that represents the localized version of the text message contained in the resource bundle
	// message requires the passing of 4 substitutable variables
    public String getText(String key, String arg1, String arg2, String arg3, String arg4) {

    	return resolveNLSText(key, new Object[] {arg1, arg2, arg3, arg4});
    	
    }

    //	convenience method
    public String getNLSText(String key, String arg1, String arg2, String arg3, String arg4) {

    	return getText(key, arg1, arg2, arg3, arg4);
    	
    }
    
	// returns a string that represents the localized version of the text message contained in the resource bundle
	// message requires the passing of 5 substitutable variables
    public String getText(String key, String arg1, String arg2, String arg3, String arg4, String arg5) {
    	
    	return resolveNLSText(key, new Object[] {arg1, arg2, arg3, arg4, arg5});
    	
    }
    
    //	convenience method
	public String getNLSText(String key, String arg1, String arg2, String arg3, String arg4, String arg5) {

		return getText(key, arg1, arg2, arg3, arg4, arg5);
		
	}

	// returns a string that represents the localized version of the text message contained in the resource bundle
	// message requires the passing of 6 substitutable variables
    public String getText(String key, String arg1, String arg2, String arg3, String arg4, String arg5, String arg6) {

    	return resolveNLSText(key, new Object[] {arg1, arg2, arg3, arg4, arg5, arg6});
    	
    }

    //	convenience method
    public String getNLSText(String key, String arg1, String arg2, String arg3, String arg4, String arg5, String arg6) {

    	return getText(key, arg1, arg2, arg3, arg4, arg5, arg6);
    	
    }
    
	// returns a string that represents the localized version of the text message contained in the resource bundle
	// message requires the passing of 7 substitutable variables
    public String getText(String key, String arg1, String arg2, String arg3, String arg4, String arg5, String arg6, String arg7) {
    	
    	return resolveNLSText(key, new Object[] {arg1, arg2, arg3, arg4, arg5, arg6, arg7});
    	
    }
    
    //	convenience method
	public String getNLSText(String key, String arg1, String arg2, String arg3, String arg4, String arg5, String arg6, String arg7) {

		return getText(key, arg1, arg2, arg3, arg4, arg5, arg6, arg7);

	}

	// returns a string that represents the localized version of the text message contained in the resource bundle
	// message requires the passing of 8 substitutable variables
    public String getText(String key, String arg1, String arg2, String arg3, String arg4, String arg5, String arg6, String arg7, String arg8) {
		
    	return resolveNLSText(key, new Object[] {arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8});

    }
    
    //	convenience method
	public String getNLSText(String key, String arg1, String arg2, String arg3, String arg4, String arg5, String arg6, String arg7, String arg8) {
		
		return getText(key, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8);

	}

	// returns a string that represents the localized version of the text message contained in the resource bundle
	// message requires the passing of 9 substitutable variables
    public String getText(String key, String arg1, String arg2, String arg3, String arg4, String arg5, String arg6, String arg7, String arg8, String arg9) {
    	
    	return resolveNLSText(key, new Object[] {arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9});
    	
    }

    //	convenience method
	public String getNLSText(String key, String arg1, String arg2, String arg3, String arg4, String arg5, String arg6, String arg7, String arg8, String arg9) {

		return getText(key, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9);
	
	}

	// returns a string that represents the localized version of the text message contained in the resource bundle
	// message requires the passing of 10 substitutable variables
    public String getText(String key, String arg1, String arg2, String arg3, String arg4, String arg5, String arg6, String arg7, String arg8, String arg9, String arg10) {
    	
    	return resolveNLSText(key, new Object[] {arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10});
    	
    }

    //	convenience method
    public String getNLSText(String key, String arg1, String arg2, String arg3, String arg4, String arg5, String arg6, String arg7, String arg8, String arg9, String arg10) {
    	
    	return getText(key, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10);
    	
    }
    
    // utility method that contains the logic to retrieve a message based on the locale in use and the variable number of
    // parameters passed
    public String resolveNLSText(String key, Object[] parameters)
    {
		// Trace calls are guarded by isLogging so that nothing is built when tracing is off; entry
		// and exit are both emitted, even when the key is missing.
		if (Loggers.Trace.isLogging())
		{
			Loggers.Trace.entry(128L, CLASS_NAME, "resolveNLSText", key);
		}
		String text = null;
		try 
		{    	
			if ( parameters == null ) {
				// A null parameter array is passed straight on to the formatter, unlike the
				// getText overloads, which always pass an array even when an argument is null.
				text = getString(TMServices.getServices().getIntlPreferences(),
					getBundleName(), key, parameters
				);
			} else {
				text = getString(TMServices.getServices().getIntlPreferences(),
					getBundleName(),
					key, parameters);
			}
		}
		catch (MissingResourceException e) 
		{
			if (Loggers.Trace.isLogging())
			{
				Loggers.Trace.text(2L, CLASS_NAME, "resolveNLSText", key + " not found in resource bundle.");
			}
			// Only a missing bundle or key is caught; any other exception from lookup or
			// formatting reaches the caller.
			text = TEXT_NOT_FOUND;
		}
		if (Loggers.Trace.isLogging())
		{
			Loggers.Trace.exit(256L, CLASS_NAME, "resolveNLSText");
		}
		return text;
    }

	// method used to determine if a particular key can be found
	// in the message catalog
	public final boolean doesKeyExist(String key) {
		boolean doesExist = true;
		
		try {
			IntlUtilities.getString(TMServices.getServices().getIntlPreferences(), getBundleName(), key);
		} 
		catch (MissingResourceException e) {
			doesExist = false;	
		}

		return doesExist;	
	}

	// retrieves a series of consecutively numbered messages from the message catalog
	// which have the same prefix, and returns the results in a java.util.List
	public List getTextList(String prefix) {
		// Keys are numbered from 0 and must be contiguous: with prefix "h" and keys h0, h1 and h3
		// present, only the texts of h0 and h1 are returned.
		int i = 0;
		String text = null;
		List list = new ArrayList();

		// It is assumed that the key values are a prefix and suffix;
		// the common prefix is iterated over to build the list; the iteration
		// stops when a key value matching the next suffix cannot be found
		while (doesKeyExist(prefix + i)) {
			// Each key is looked up twice, once for the existence check and once for the text.
			text = getText(prefix + i);
			if (text != null) {
				list.add(text);
				i++;
			}
		}

		return list;
		
	}
	
	/**
	 * A null iPrefs falls back to the default preferences. With no bundleLoader_, the bundle is
	 * chosen by the language locale of those preferences.
	 */
	public static ResourceBundle getBundle(IntlPreferences iPrefs, String bundleName)
		throws MissingResourceException {

        if (iPrefs==null) iPrefs = IntlPreferencesImpl.getDefault();
        return bundleLoader_==null
             ? ResourceBundle.getBundle(bundleName, iPrefs.getLanguageLocale())
             : bundleLoader_.getBundle(iPrefs, bundleName);
             
    }
    
    public static String getString(IntlPreferences iPrefs, String bundleName, String key, Object[] values)
        throws MissingResourceException {

    	// Throws MissingResourceException when the bundle or the key is missing; resolveNLSText
    	// turns that into TEXT_NOT_FOUND.
    	String message = getBundle(iPrefs,bundleName).getString(key);
    
    	// replace first level of single quotes
    	// to avoid undesired substitution
    	StringBuffer sb = new StringBuffer(message.length());
    	for (int i =0; i < message.length(); i++) {
    	    char c = message.charAt(i);
    	    if (c != '\'') sb.append(c);
    	    else sb.append("''");
    	}
    
    	Format mf = new IntlMessageFormat(iPrefs, sb.toString());
    
    	// The formatter is built with iPrefs, which may have been null above, rather than the
    	// defaulted preferences.
    	return mf.format(values);
	    
	}
}
