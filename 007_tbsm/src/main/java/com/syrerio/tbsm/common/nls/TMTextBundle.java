package com.syrerio.tbsm.common.nls;

import com.syrerio.intl.IIntlBundleLoader;
import com.syrerio.intl.IntlMessageFormat;
import com.syrerio.intl.IntlPreferences;
import com.syrerio.intl.IntlPreferencesImpl;
import com.syrerio.intl.IntlUtilities;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMIsLoggable;

import java.text.Format;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;

/**
 * TMTextBundle encapsulates access to a ResourceBundle
 */
public class TMTextBundle implements TMConstants
{
     private static final String COPYRIGHT =
		     "\n\nLicensed Materials - Property of Example Vendor" +
		     "\n5724-C51" +
		     "\n(C) Copyright by Example Vendor 2001, 2003.  All rights reserved.\n" +
		     "\nUS Government Users Restricted Rights - Use, duplication, or" +
		     "\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

    private static final String CLASS_NAME = TMTextBundle.class.getName();

    public static final String TEXT_NOT_FOUND = "Text not found in bundle";

    public static final String TBSM_JC_MESSAGE_PREFIX ="GTMJC";

    private static final String RAScon = CLASS_NAME + ":" + CLASS_NAME;

    private static final String defaultBundleName_ = "com.syrerio.tbsm.common.nls.Messages";
    private static final String defaultMsgBundleName_ = "com.syrerio.tbsm.common.nls.GTM_TBSMJavaConsole_msg";

    /**
     * When null, getBundle uses the standard ResourceBundle lookup instead of a loader.
     */
    private static IIntlBundleLoader bundleLoader_ = null;

    private IntlPreferences intlPreferences_ = null;

    private static final String RASconstructor1 = CLASS_NAME + ":" + CLASS_NAME + "()";
    private static final String RASresolveNLSText2 = "resolveNLSText";

    /**
     * Create text bundle for given locale
     */
    public TMTextBundle(IntlPreferences intlPreferences)
    {
	setIntlPreferences(intlPreferences);
    }
    /**
     * Get intl preferences
     */
    public IntlPreferences getIntlPreferences() {return intlPreferences_;}

    /**
     * Set intl preferences.
     */
    public void setIntlPreferences(IntlPreferences intlPreferences) {intlPreferences_ = intlPreferences;}

    /**
     * Returns the name of the bundle to be loaded.
     * Default is com.syrerio.tbsm.common.nls.Messages
     */
    public String getBundleName() {return defaultBundleName_;}

    /**
     * Returns the name of the message bundle to be loaded.
     */
    public String getMsgBundleName() {return defaultMsgBundleName_;}

    /** Gets the resource bundle for the current preferences.
     */
    public ResourceBundle getResourceBundle() throws MissingResourceException
    {
	return IntlUtilities.getBundle(getIntlPreferences(),getBundleName());
    }

    /**
     * Gets keys
     */
    public final Enumeration getKeys()
    {
	// A missing bundle yields an empty enumeration instead of an exception.
	Enumeration keys = null;
	try {keys = getResourceBundle().getKeys();}
	catch (MissingResourceException mre)
	{
	    // no keys
	    keys = (new Properties()).elements();
	}
	return keys;
    }

    /**
     * Gets the text.
     */
    public String getText(String key) {return resolveNLSText(key,null);} 
    public String getNLSText(String key) {return getText(key);}

    /**
     * Gets the text with an inserted value.
     */
    public String getText(String key, String arg1) {return resolveNLSText(key,new Object[]{arg1});}
    public String getText(String key, Object[] args) {return resolveNLSText(key,args);}
    public String getNLSText(String key, String arg1) {return getText(key,arg1);}

    /**
     * Gets the text with inserted values.
     */
    public String getText(String key, String arg1, String arg2) {return resolveNLSText(key,new Object[]{arg1,arg2});}
    public String getNLSText(String key, String arg1, String arg2) {return getText(key,arg1,arg2);}

    public String getText(String key, String arg1, String arg2, String arg3) {return resolveNLSText(key,new Object[]{arg1,arg2,arg3});}
    public String getNLSText(String key, String arg1, String arg2, String arg3) {return getText(key,arg1,arg2,arg3);}

    public String getText(String key, String arg1, String arg2, String arg3, String arg4) {return resolveNLSText(key,new Object[]{arg1,arg2,arg3,arg4});}
    public String getNLSText(String key, String arg1, String arg2, String arg3, String arg4) {return getText(key,arg1,arg2,arg3,arg4);}

    public String getText(String key, String arg1, String arg2, String arg3, String arg4, String arg5) {return resolveNLSText(key,new Object[]{arg1,arg2,arg3,arg4,arg5});}
    public String getNLSText(String key, String arg1, String arg2, String arg3, String arg4, String arg5) {return getText(key,arg1,arg2,arg3,arg4,arg5);}

    public String getText(String key, String arg1, String arg2, String arg3, String arg4, String arg5, String arg6) {return resolveNLSText(key,new Object[]{arg1,arg2,arg3,arg4,arg5,arg6});}
    public String getNLSText(String key, String arg1, String arg2, String arg3, String arg4, String arg5, String arg6) {return getText(key,arg1,arg2,arg3,arg4,arg5,arg6);}

    public String getText(String key, String arg1, String arg2, String arg3, String arg4, String arg5, String arg6, String arg7) {return resolveNLSText(key,new Object[]{arg1,arg2,arg3,arg4,arg5,arg6,arg7});}
    public String getNLSText(String key, String arg1, String arg2, String arg3, String arg4, String arg5, String arg6, String arg7) {return getText(key,arg1,arg2,arg3,arg4,arg5,arg6,arg7);}

    public String getText(String key, String arg1, String arg2, String arg3, String arg4, String arg5, String arg6, String arg7, String arg8) {return resolveNLSText(key,new Object[]{arg1,arg2,arg3,arg4,arg5,arg6,arg7,arg8});}
    public String getNLSText(String key, String arg1, String arg2, String arg3, String arg4, String arg5, String arg6, String arg7, String arg8) {return getText(key,arg1,arg2,arg3,arg4,arg5,arg6,arg7,arg8);}

    public String getText(String key, String arg1, String arg2, String arg3, String arg4, String arg5, String arg6, String arg7, String arg8, String arg9) {return resolveNLSText(key,new Object[]{arg1,arg2,arg3,arg4,arg5,arg6,arg7,arg8,arg9});}
    public String getNLSText(String key, String arg1, String arg2, String arg3, String arg4, String arg5, String arg6, String arg7, String arg8, String arg9) {return getText(key,arg1,arg2,arg3,arg4,arg5,arg6,arg7,arg8,arg9);}

    public String getText(String key, String arg1, String arg2, String arg3, String arg4, String arg5, String arg6, String arg7, String arg8, String arg9, String arg10) {return resolveNLSText(key,new Object[]{arg1,arg2,arg3,arg4,arg5,arg6,arg7,arg8,arg9,arg10});}
    public String getNLSText(String key, String arg1, String arg2, String arg3, String arg4, String arg5, String arg6, String arg7, String arg8, String arg9, String arg10) {return getText(key,arg1,arg2,arg3,arg4,arg5,arg6,arg7,arg8,arg9,arg10);}

    /**
     * Returns the localized text associated with the given string in the Messages
     * resource bundle. If the string is not found in that bundle,
     * the base resource bundle for the default locale is tried.
     *
     * @param   key     name of the resource key whose associated text is to be retrieved
     * @param   args    an array of arguments for substitution into the text.
     *                  If you pass an object to be substituted into the test, and the object is of
     *                  any type other than String, this method converts the object to a
     *                  string prior to substitution.
     * @return  the localized text for the given string in the default resource bundle,
     *          or TEXT_NOT_FOUND if not found
     */
    public String resolveNLSText(String key, Object[] args)
    {
        String s;
	String bundleName = new String();

        try
        {
	    // Keys beginning GTMJC go to the message bundle, except those ending in ShortName, which
	    // use Messages like all other keys. For example, GTMJCxxxx goes to
	    // GTM_TBSMJavaConsole_msg, but GTMJCxxxxShortName goes to Messages.
	    if (key.startsWith(TBSM_JC_MESSAGE_PREFIX))
	    {	// for messages, use message bundle
		if (key.endsWith("ShortName"))
		    // GTMJCxxxxShortName keys are read from the Messages bundle
		    bundleName = getBundleName();
		else
		    bundleName = getMsgBundleName();
	    }
	    else
		bundleName = getBundleName();

	    if (args == null)
		s = getString(getIntlPreferences(),bundleName,key,args);
	    else
		s = getString(getIntlPreferences(),bundleName,key,args);
        }
        catch (MissingResourceException e)
        {   // try again as if the locale was English
	    // Guarded so the trace text is built only when this trace level is enabled.
	    if(TMIsLoggable.isLoggable(Loggers.Trace,RAS_DEBUG3))
		Loggers.Trace.text(RAS_DEBUG3, CLASS_NAME, RASresolveNLSText2,key + " not found in " + bundleName + " resource bundle.");

            try
            {
		// The fallback for any GTMJC key, including ShortName keys, is the message bundle with the
		// _en suffix. Other keys retry the same bundle name, looked up with the JVM default locale
		// and without the bundle loader.
		if (key.startsWith(TBSM_JC_MESSAGE_PREFIX))
		    bundleName = getMsgBundleName() + "_en";

                s = getEnglishString(bundleName,key,args);
            }
            catch (MissingResourceException me)
            {   // give up and return TEXT_NOT_FOUND if key name not found
		if(TMIsLoggable.isLoggable(Loggers.Trace,RAS_DEBUG3))
		    Loggers.Trace.text(RAS_DEBUG3, CLASS_NAME, RASresolveNLSText2,key + " not found in " + bundleName + " resource bundle.");

                // Lookup never throws for a missing key. Callers receive this marker string
                // instead.
                s = TEXT_NOT_FOUND;
            }
        }

        // Every lookup is traced with its result, including TEXT_NOT_FOUND.
        if(TMIsLoggable.isLoggable(Loggers.Trace,RAS_DEBUG3))
            Loggers.Trace.text(RAS_DEBUG3, CLASS_NAME,RASresolveNLSText2,key,"[" + s + "]");

        return s;
    }

    /**
     * Returns whether the key exists in its bundle or in the English fallback bundle.
     */
    public final boolean doesKeyExist(String key)
    {
        boolean doesKeyExist = true;
	String bundleName = new String();

        try
        {
	    // Here GTMJC keys are checked in the message bundle, except ShortName keys, which use Messages.
	    if (key.startsWith(TBSM_JC_MESSAGE_PREFIX) && !key.endsWith("ShortName"))
		bundleName = getMsgBundleName();
	    else
		bundleName = getBundleName();
            IntlUtilities.getString(getIntlPreferences(),bundleName,key);
        }
        catch (MissingResourceException e)
        {
            // try again as if the locale was English
            try
            {
		if (key.startsWith(TBSM_JC_MESSAGE_PREFIX))
		    bundleName = getMsgBundleName() + "_en";
                // Uses the JVM default locale, matching the fallback in resolveNLSText.
                ResourceBundle resourceBundle = ResourceBundle.getBundle(bundleName);
                resourceBundle.getString(key);
            }
            catch (MissingResourceException me) {

                // give up and return false if required key name is not found
		if(TMIsLoggable.isLoggable(Loggers.Trace,RAS_DEBUG2))
		    Loggers.Trace.text(RAS_DEBUG2, CLASS_NAME, "doesKeyExist",key + " not found in " + bundleName + " resource bundle.");

                doesKeyExist = false;
            }
        }
        return doesKeyExist;
    }

    /**
     * Gets the texts for the keys base0, base1, ... up to the first missing key.
     */
    public List getTextList(String base)
    {
	int i = 0;
	String entry = null;
	List results = new ArrayList();

	// Collects base0, base1 and so on up to the first missing index. With keys col0, col1 and
	// col3, only two entries are returned.
	while(doesKeyExist(base+i))
	{
	    entry = getText(base+i);
	    if (entry != null)
	    {
		results.add(entry);
		i++;
	    }
	}

	return results;
    }

    /** Gets the resource bundle for this locale and bundle name.
     */
    public static ResourceBundle getBundle(IntlPreferences intlPreferences, String bundleName) throws MissingResourceException
    {
	// A null preference means the default preferences are used.
	if (intlPreferences == null)
	    intlPreferences = IntlPreferencesImpl.getDefault();

	ResourceBundle bundle;
	if (bundleLoader_ == null)
	{
	    bundle =
		ResourceBundle.getBundle(bundleName,
					 intlPreferences.getLanguageLocale());
	}
	else
	{
	    bundle = bundleLoader_.getBundle(intlPreferences,bundleName);
	}
	return bundle;
    }

    /** Gets the text string for this locale and bundle.
     */
    public static String getString(IntlPreferences intlPreferences, String bundleName,
				   String key, Object[] args) throws MissingResourceException
    {
	// Throws MissingResourceException if the bundle or the key is absent. resolveNLSText relies on
	// this to start its fallback.
	String text = getBundle(intlPreferences,bundleName).getString(key);
	StringBuffer strbuf = new StringBuffer(text.length());
	for( int jj=0;jj<text.length();jj++)
	    {
		char ch = text.charAt(jj);
		// In MessageFormat-style patterns a lone apostrophe starts a quoted section, and a doubled
		// one prints as a single apostrophe. For example, "Can't open {0}" becomes "Can''t open
		// {0}", so {0} is still substituted. As a consequence, bundle text cannot use quoting to
		// escape braces.
		if( ch == '\'')
		    // Double the single quote
		    strbuf.append("''");
		else
		    strbuf.append(ch);
	    }
	String original = strbuf.toString();
	// The arguments are formatted with the caller's preferences. With null args, the pattern is
	// formatted without substitution.
	Format formatter = new IntlMessageFormat(intlPreferences,original);
	text = formatter.format(args);
	return text;
    }

    /** Gets the text string in English.
     */
    public static String getEnglishString(String bundleName, String key, Object[] args) throws MissingResourceException
    {
	// Loaded with the JVM default locale, so the result is English only if the named bundle or
	// that locale provides English.
	ResourceBundle bundle = ResourceBundle.getBundle(bundleName);
	String text = bundle.getString(key);
	StringBuffer strbuf = new StringBuffer(text.length());
	for( int jj=0;jj<text.length();jj++)
	    {
		char ch = text.charAt(jj);
		if( ch == '\'')
		    // Double the single quote
		    strbuf.append("''");
		else
		    strbuf.append(ch);
	    }
	String original = strbuf.toString();
	// Unlike getString, no preferences are passed to the formatter.
	Format formatter = new IntlMessageFormat(original);
	return formatter.format(args);
    }
}
