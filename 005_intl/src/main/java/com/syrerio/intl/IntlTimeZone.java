/*
 * Abstract base that adapts a library TimeZone held in timeZone_. Subclass constructors must fill
 * timeZone_; until then every instance method throws NullPointerException. The static factories
 * are synchronized on the class. They wrap library zones in IntlSimpleTimeZone by casting to
 * SimpleTimeZone, so a library zone of another type raises ClassCastException. Two helpers add
 * text output: a localized name read from a resource bundle, and a "GMT±hh:mm" rendering of the
 * raw offset.
 */
package com.syrerio.intl;

import com.ibm.util.SimpleTimeZone;
import com.ibm.util.TimeZone;

import java.io.Serializable;
import java.util.Date;
import java.util.Locale;
import java.util.MissingResourceException;

public abstract class IntlTimeZone implements Serializable, Cloneable
{
    private static final String COPYRIGHT =
        "\n\nLicensed Materials - Property of IBM\n" +
        "Tivoli Presentation Services\n" +
        "Release 2.2\n"+
        "(C) Copyright IBM Corp. 2000,2001. All rights reserved.\n\n" +
        "US Government Users Restricted Rights - Use, duplication, or\n" +
        "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";


	protected TimeZone  timeZone_ = null;

	/**
	 * SHORT and LONG are the style values passed to getDisplayName(daylight, style).
	 */
	public static final int SHORT = 0;
	public static final int LONG = 1;
 
	public IntlTimeZone()
	{
	}

 	public int getOffset(int era, int year, int month, int day, int dayOfWeek, int milliseconds)
	{
		return timeZone_.getOffset(era, year, month, day, dayOfWeek, milliseconds);
	}

	public void setRawOffset(int offsetMillis)
	{
		timeZone_.setRawOffset(offsetMillis);
	}

	public int getRawOffset()
	{
		return timeZone_.getRawOffset();
	}

	public String getID()
	{
		return timeZone_.getID();
	}

	public void setID(String ID)
	{
		timeZone_.setID(ID);
	}

	public final String getDisplayName()
	{

    	return timeZone_.getDisplayName();
	}

	public final String getDisplayName(Locale locale)
	{
	    return timeZone_.getDisplayName(locale);
	}

	public final String getDisplayName(boolean daylight, int style)
	{
	    return timeZone_.getDisplayName(daylight,style);
	}

  	public String getDisplayName(boolean daylight, int style, Locale locale)
	{
    	return timeZone_.getDisplayName(daylight,style,locale);
	}

	public boolean useDaylightTime()
	{
	    return timeZone_.useDaylightTime();
	}

	public boolean inDaylightTime(Date date)
	{
	    return timeZone_.inDaylightTime(date);
	}

	public  static synchronized IntlTimeZone getTimeZone(String ID)
	{
	    // Each call wraps a new adapter around whatever zone the library returns for ID.
	    return new IntlSimpleTimeZone((SimpleTimeZone)TimeZone.getTimeZone(ID));
	}

	public static synchronized IntlTimeZone getTimeZone(IntlPreferences prefs)
	{
		// If prefs is null use default prefs
		if(prefs == null)
		{
			// A null prefs falls back to the process-wide default preferences, which then supply
			// the zone ID.
			prefs = IntlPreferencesImpl.getDefault();
		}
		return getTimeZone(prefs.getTimeZoneID());
	}

	static synchronized IntlTimeZone getTimeZone(TimeZone timeZone)
	{
	    return new IntlSimpleTimeZone((SimpleTimeZone)timeZone);
	}

	public static synchronized String[] getAvailableIDs(int rawOffset)
	{
		return TimeZone.getAvailableIDs(rawOffset); 
	}

	public static synchronized String[] getAvailableIDs()
	{
    	return TimeZone.getAvailableIDs();
	}

	public static synchronized IntlTimeZone getDefault()
	{
        return new IntlSimpleTimeZone((SimpleTimeZone)TimeZone.getDefault());
	}

	public static synchronized void setDefault(IntlTimeZone timeZone)
	{
		// The library default is set to this zone's adaptee, so a null timeZone throws
		// NullPointerException.
		TimeZone.setDefault(timeZone.getAdapteeTimeZone());
	}

	public boolean hasSameRules(IntlTimeZone other)
	{
		// other must be non-null. Only the two adaptees' rules are compared.
		return timeZone_.hasSameRules(other.getAdapteeTimeZone());
	}

	public Object clone()
	{
		try
		{
			IntlTimeZone tz = (IntlTimeZone)super.clone();
			// Object.clone copies only the reference, so the adaptee is cloned separately.
			tz.timeZone_ = (TimeZone)timeZone_.clone();
			return tz;
		}
		catch(CloneNotSupportedException e)
		{
			// The exception cannot occur because the class implements Cloneable.
			throw new InternalError();
		}
	}

	TimeZone getAdapteeTimeZone()
	{
		return timeZone_;
	}

    public final String getLocalizedName(IntlPreferences preferences)
    {
    	String localizedName = null;
    
    	try
    	{
    	    // The lookup key is the zone ID, read from the named bundle according to the given
    	    // preferences.
    	    localizedName =
    			IntlUtilities.getString(preferences,
    				"com.syrerio.intl.resources.IntlTimeZoneNameResources", getID());
    	}
    
    	catch (MissingResourceException e)
    	{
    	    // A missing entry yields an empty string rather than null.
    	    localizedName = "";
    	}
    
    	return localizedName;
    }

    public final String getIDInGMTOffsetFormat()
    {
    	// The offset is in milliseconds. For example, -19800000 gives -330 minutes, so absMinutes
    	// is 330, hours is 5 and minutes is 30, which yields "GMT-05:30".
    	int rawOffset = getRawOffset();
    
    	// 60000 milliseconds per minute
    	int absMinutes = Math.abs(rawOffset / 60000);
    	int hours = absMinutes / 60;
    	int minutes = absMinutes % 60;
    
    	IntlDecimalFormat intlDecimalFormat = new IntlDecimalFormat();
    	// The "00" pattern pads to two digits, so an offset of 0 prints "GMT+00:00".
    	intlDecimalFormat.applyPattern("00");
    
    	StringBuffer buffer = new StringBuffer("GMT");
    
    	// The sign comes from rawOffset, not from the rounded minutes. Division truncates toward
    	// zero, so -30000 gives "GMT-00:00".
    	buffer.append((rawOffset < 0) ? "-" : "+");
    	buffer.append(intlDecimalFormat.format(hours));
    	buffer.append(":");
    	buffer.append(intlDecimalFormat.format(minutes));
    
    	return buffer.toString();
    }

}
