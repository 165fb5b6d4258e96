/*
 * Captures the JVM default locale as three string properties and then switches the default to
 * English. ProductResetLocale resolves properties with these same names to restore the locale
 * afterwards. The capture has to come before setDefault, or the saved parts would already be
 * English. The getters and setters expose the saved parts as bean properties, and uninstall does
 * nothing.
 */
package com.installshield.product.wizardbeans;

import com.installshield.product.ProductAction;
import com.installshield.product.ProductActionSupport;
import com.installshield.product.ProductException;

import java.util.Locale;

public class ProductSetLocaleEnglish extends ProductAction
{

/**
 * These start empty, so a getter called before install returns an empty string rather than null.
 */
private 	String	tbsmJcOrigLanguage = "";
private 	String	tbsmJcOrigCountry = "";
private 	String	tbsmJcOrigVariant = "";

  /**
   * Saves the current default locale and switches the default to English.
   */
public void install(ProductActionSupport ps)
	throws ProductException
  {
  	logEvent(this, "dbg", "Entered SetLocaleEnglish");

	//first get the current locale & save all 3 parts
	Locale locGet = Locale.getDefault();
	// Country and variant are empty strings when the default has none; a plain en default saves en
	// with an empty country and an empty variant.
	tbsmJcOrigLanguage = locGet.getLanguage();
	tbsmJcOrigCountry = locGet.getCountry();
	tbsmJcOrigVariant = locGet.getVariant();
	logEvent(this,"dbg","Original Language: "+tbsmJcOrigLanguage);
	logEvent(this,"dbg","Original Country: "+tbsmJcOrigCountry);
	logEvent(this,"dbg","Original Variant: "+tbsmJcOrigVariant);

	Locale locSet;
	locSet = locGet;

	logEvent(this,"dbg","This installer installs started running in" + locSet + " locale.");
	// Locale.ENGLISH has language en with an empty country and variant. The new default holds for
	// the whole JVM until ProductResetLocale runs.
	Locale.setDefault(Locale.ENGLISH);
	logEvent(this,"dbg","Just set locale to english:");
    logEvent(this, "dbg", "Leaving SetLocaleEnglish");
  }

  public void uninstall( ProductActionSupport ps ) throws ProductException
  {
  }

	/**
	 *
	 * @return 	String
	 */
	public String getTbsmJcOrigLanguage()
	{
		return tbsmJcOrigLanguage;
	}
	public void setTbsmJcOrigLanguage( String Val )
	{
		tbsmJcOrigLanguage = Val;
	}
	public String getTbsmJcOrigCountry()
	{
		return tbsmJcOrigCountry;
	}
	public void setTbsmJcOrigCountry( String Val )
	{
		tbsmJcOrigCountry = Val;
	}
	public String getTbsmJcOrigVariant()
		{
		return tbsmJcOrigVariant;
	}
	public void setTbsmJcOrigVariant( String Val )
	{
		tbsmJcOrigVariant = Val;
	}


}
