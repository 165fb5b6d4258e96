/*
 * Adapts a library SimpleDateFormat to the IntlDateFormat API. The adaptee is kept in the
 * inherited format_ field and cast back to SimpleDateFormat for each pattern, century and symbol
 * call, so every constructor must leave a SimpleDateFormat there. formatData_ wraps the adaptee's
 * symbols. It is built on first request, or taken as a clone of caller-supplied symbols.
 * applyPreferences ties these together: it reads the wrapper, lets it apply the preferences, then
 * pushes it back into the adaptee.
 */
package com.syrerio.intl;

import com.ibm.text.DateFormat;
import com.ibm.text.DateFormatSymbols;
import com.ibm.text.SimpleDateFormat;

import java.util.Date;
import java.util.Locale;

public class IntlSimpleDateFormat extends IntlDateFormat
{

    private static final String COPYRIGHT =
        "\n\nLicensed Materials - Property of IBM\n" +
        "Tivoli Presentation Services\n" +
        "Release 2.2\n"+
        "(C) Copyright IBM Corp. 2000,2001. All rights reserved.\n\n" +
        "US Government Users Restricted Rights - Use, duplication, or\n" +
        "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

    /**
     * Stays null until symbols are requested or supplied. clone copies it only when it is
     * non-null.
     */
    private IntlDateFormatSymbols formatData_ = null;

	public IntlSimpleDateFormat()
	{
		format_ = new SimpleDateFormat();
	}

	public IntlSimpleDateFormat(String pattern)
	{
		format_ = new SimpleDateFormat(pattern);
	}

	public IntlSimpleDateFormat(String pattern, Locale locale)
	{
		format_ = new SimpleDateFormat(pattern, locale);
	}

	public IntlSimpleDateFormat(String pattern, IntlDateFormatSymbols formatSymbols)
	{
	    // This keeps a clone rather than the caller's object, so later edits by the caller do not
	    // reach this formatter. A null formatSymbols throws NullPointerException here.
	    this.formatData_ = (IntlDateFormatSymbols)formatSymbols.clone();
	    DateFormatSymbols adapteedateformatsymbols = this.formatData_.getAdapteeDateFormatSymbols();
		format_ = new SimpleDateFormat(pattern, adapteedateformatsymbols);
	}

	/**
	 * Package-private constructor. It wraps an existing adaptee as given, without copying it.
	 */
	IntlSimpleDateFormat(SimpleDateFormat dateFormatImpl)
	{
		format_ = dateFormatImpl;
	}

	public void set2DigitYearStart(Date startDate)
	{
		((SimpleDateFormat)format_).set2DigitYearStart(startDate);
	}

	public Date get2DigitYearStart()
	{
		return ((SimpleDateFormat)format_).get2DigitYearStart();
	}

	public String toPattern()
	{
		return ((SimpleDateFormat)format_).toPattern();
	}

	public String toLocalizedPattern()
	{
		return ((SimpleDateFormat)format_).toLocalizedPattern();
	}

	public void applyPattern(String pattern)
	{
		((SimpleDateFormat)format_).applyPattern(pattern);
	}

	public void applyLocalizedPattern(String pattern)
	{
		((SimpleDateFormat)format_).applyLocalizedPattern(pattern);
	}

	public IntlDateFormatSymbols getDateFormatSymbols()
	{
		// The wrapper is built lazily from the adaptee's current symbols, and the same cached
		// instance is returned on later calls.
		if (this.formatData_ == null)
		{
	        DateFormatSymbols adapteedateformatsymbols = ((SimpleDateFormat) format_).getDateFormatSymbols();
	        this.formatData_ = new IntlDateFormatSymbols(adapteedateformatsymbols);
	    }
		return this.formatData_;
	}

	public void setDateFormatSymbols(IntlDateFormatSymbols formatSymbols)
	{
		// The stored clone also supplies the adaptee's symbols, so formatData_ and format_ stay
		// consistent.
		this.formatData_ = (IntlDateFormatSymbols)formatSymbols.clone();
		((SimpleDateFormat)format_).setDateFormatSymbols(this.formatData_.getAdapteeDateFormatSymbols());
	}	

	public Object clone()
	{
		IntlSimpleDateFormat obj = (IntlSimpleDateFormat)super.clone();
		// The adaptee is replaced with its own clone so the copy and the original do not share one
		// formatter.
		obj.format_ = (DateFormat)format_.clone();
		if (this.formatData_ != null)
		{
			obj.formatData_ = (IntlDateFormatSymbols)this.formatData_.clone();
		}
		return obj;
	}

	public int hashCode()
	{
		// Hashing and equality look only at the adaptee; formatData_ plays no part.
		return ((SimpleDateFormat)format_).hashCode();
	}

	public boolean equals(Object obj)
	{
		if(this == obj) 
		{
			return true;
		} else if(!(obj instanceof IntlSimpleDateFormat)) 
		{
			return false;
		} else 
		{
			return format_.equals(((IntlSimpleDateFormat)obj).format_);
		}
	}

 	protected void applyPreferences(IntlPreferences prefs)
	{
		// Base preferences are applied first. Then the symbols are updated and set back, because
		// the formatter only picks up symbol changes through setDateFormatSymbols.
		super.applyPreferences(prefs);
		IntlDateFormatSymbols formatSymbols = getDateFormatSymbols();
		formatSymbols.applyPreferences(prefs);
		setDateFormatSymbols(formatSymbols);
	}
}
