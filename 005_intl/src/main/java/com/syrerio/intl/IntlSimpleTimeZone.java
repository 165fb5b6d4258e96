/*
 * Adapts a library SimpleTimeZone to the IntlTimeZone API. The adaptee lives in the inherited
 * timeZone_ field, and each method casts it back to SimpleTimeZone before forwarding. The public
 * constructors build a new adaptee from a raw offset in milliseconds, an ID and optional
 * daylight-saving start and end rules. The package-private constructor wraps an adaptee that
 * already exists, which is how the static factories in IntlTimeZone produce instances. Rule
 * setters change the adaptee in place, so every holder of this object sees the change.
 */
package com.syrerio.intl;

import com.ibm.util.SimpleTimeZone;

import java.util.Date;

public class IntlSimpleTimeZone extends IntlTimeZone
{
    private static final String COPYRIGHT =
        "\n\nLicensed Materials - Property of IBM\n" +
        "Tivoli Presentation Services\n" +
        "Release 2.2\n"+
        "(C) Copyright IBM Corp. 2000,2001. All rights reserved.\n\n" +
        "US Government Users Restricted Rights - Use, duplication, or\n" +
        "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";


	public IntlSimpleTimeZone(int rawOffset, String ID)
	{
		timeZone_ = new SimpleTimeZone(rawOffset, ID);
	}

	/**
	 * Month, day, day-of-week and time arguments go to the library constructor unchanged and
	 * follow its rule encoding. Any validation happens there.
	 */
	public IntlSimpleTimeZone(int rawOffset, String ID, int startMonth, int startDay, int startDayOfWeek, int startTime, int endMonth, int endDay, int endDayOfWeek, int endTime)
	{
		timeZone_ = new SimpleTimeZone(rawOffset, ID, startMonth, startDay, startDayOfWeek, startTime, endMonth, endDay, endDayOfWeek, endTime);
	}

	/**
	 * Same as the ten-argument form, plus the daylight-saving amount in milliseconds.
	 */
	public IntlSimpleTimeZone(int rawOffset, String ID, int startMonth, int startDay, int startDayOfWeek, int startTime, int endMonth, int endDay, int endDayOfWeek, int endTime, int daylightSavings)
	{
		timeZone_ = new SimpleTimeZone(rawOffset, ID, startMonth, startDay, startDayOfWeek, startTime, endMonth, endDay, endDayOfWeek, endTime, daylightSavings);
	}

	/**
	 * The given adaptee is shared, not copied, so changes made through this wrapper also affect
	 * the caller's zone.
	 */
	IntlSimpleTimeZone(SimpleTimeZone timeZoneAdaptee)
	{
		timeZone_ = timeZoneAdaptee;
	}

	public void setStartYear(int year)
	{
		((SimpleTimeZone)timeZone_).setStartYear(year);
	}

	public void setStartRule(int month, int dayOfMonth, int dayOfWeek, int time)
	{
		((SimpleTimeZone)timeZone_).setStartRule(month, dayOfMonth, dayOfWeek, time);
	}

	public void setStartRule(int month, int dayOfMonth, int time)
	{
		((SimpleTimeZone)timeZone_).setStartRule(month, dayOfMonth, time);
	}

	/**
	 * The after flag chooses whether the rule picks that weekday on or after dayOfMonth, or on or
	 * before it, as the library defines.
	 */
	public void setStartRule(int month, int dayOfMonth, int dayOfMonthOfWeek, int time, boolean after)
	{
		((SimpleTimeZone)timeZone_).setStartRule(month, dayOfMonth, dayOfMonthOfWeek, time, after);
	}

	public void setEndRule(int month, int dayOfMonth, int dayOfWeek, int time)
	{
		((SimpleTimeZone)timeZone_).setEndRule(month, dayOfMonth, dayOfWeek, time);
	}


	public void setEndRule(int month, int dayOfMonth, int time)
	{
		((SimpleTimeZone)timeZone_).setEndRule(month, dayOfMonth, time);
	}

	public void setEndRule(int month, int dayOfMonth, int dayOfMonthOfWeek, int time, boolean after)
	{
		((SimpleTimeZone)timeZone_).setEndRule(month, dayOfMonth, dayOfMonthOfWeek, time, after);
	}

	public int getRawOffset()
	{
		return ((SimpleTimeZone)timeZone_).getRawOffset();
	}

	/**
	 * Forwards directly to the adaptee, the same as the inherited version.
	 */
	public void setRawOffset(int offsetmilliseconds)
	{
		((SimpleTimeZone)timeZone_).setRawOffset(offsetmilliseconds);
	}

	public void setDSTSavings(int localMillisecondsSaved)
	{
		((SimpleTimeZone)timeZone_).setDSTSavings(localMillisecondsSaved);
	}

	public int getDSTSavings()
	{
		return ((SimpleTimeZone)timeZone_).getDSTSavings();
	}

	public boolean useDaylightTime()
	{
		return ((SimpleTimeZone)timeZone_).useDaylightTime();
	}

	public boolean inDaylightTime(Date localDate)
	{
		return ((SimpleTimeZone)timeZone_).inDaylightTime(localDate);
	}

	public Object clone()
	{
		// super.clone keeps the runtime class, so this cast succeeds for any IntlSimpleTimeZone.
		IntlTimeZone tz = (IntlSimpleTimeZone)super.clone();
		// The copy's adaptee is set to a fresh clone of this zone's adaptee, so later rule changes
		// on either object stay independent.
		tz.timeZone_ = (SimpleTimeZone)timeZone_.clone();
		return tz;
	}

	public synchronized int hashCode()
	{
		return ((SimpleTimeZone)timeZone_).hashCode();
	}

	public boolean equals(Object obj)
	{
		if(this == obj) 
		{
			return true;
		} 
		if(!(obj instanceof IntlSimpleTimeZone)) 
		{
			return false;
		} 
		else 
		{
			// Two wrappers are equal when their adaptees are equal. instanceof also admits
			// subclasses.
			return timeZone_.equals(((IntlSimpleTimeZone)obj).timeZone_);
		}
	}

	public String toString()
	{
		return ((SimpleTimeZone)timeZone_).toString();
	}

}
