/*
 * Rebuilds a Locale from the saved language, country and variant properties and makes it the JVM
 * default, undoing the switch to English made earlier in the install. The uninstall method does
 * nothing.
 */
package com.installshield.product.wizardbeans;

import com.installshield.product.ProductAction;
import com.installshield.product.ProductActionSupport;
import com.installshield.product.ProductException;

import java.util.Locale;

public class ProductResetLocale extends ProductAction
{

  /**
   * Restores the default locale saved by setLocaleEnglish211P1.
   */
public void install(ProductActionSupport ps)
	throws ProductException
  {
  	logEvent(this, "dbg", "Entered ResetLocale");

	// All three parts must come from the same saving bean so the rebuilt Locale matches the one in
	// force before the switch; for example en, US and an empty variant give en_US.
	String origLanguage = resolveString("$P(setLocaleEnglish211P1.tbsmJcOrigLanguage)");
	String origCountry = resolveString("$P(setLocaleEnglish211P1.tbsmJcOrigCountry)");
	String origVariant = resolveString("$P(setLocaleEnglish211P1.tbsmJcOrigVariant)");
	logEvent(this,"dbg","Original Language: "+origLanguage);
	logEvent(this,"dbg","Original Country: "+origCountry);
	logEvent(this,"dbg","Original Variant: "+origVariant);

    Locale origLocale;
    origLocale = new Locale(origLanguage,origCountry,origVariant);
	// setDefault affects the whole JVM, so all later locale-sensitive lookups in the installer use
	// the restored locale.
	Locale.setDefault(origLocale);
    logEvent(this,"dbg","Just set locale to: "+origLocale);

    logEvent(this, "dbg", "Leaving ResetLocale");
  }

  public void uninstall( ProductActionSupport ps ) throws ProductException
  {
  }

}
