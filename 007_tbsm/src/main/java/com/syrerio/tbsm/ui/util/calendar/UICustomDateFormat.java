/*
 * Wraps java.text date formatting for the UI: each constructor or formatting method builds a
 * locale SHORT (or caller-styled) SimpleDateFormat, rewrites its year to four digits through
 * modifyPattern, and stores the formatter, the Date and its formatted text in instance fields.
 * Later calls such as setTimeZone and getCustomStringDate work on whichever formatter was stored
 * last. An instance made with the no-argument constructor therefore needs setDate or a formatting
 * method before those calls. The static helpers turn millisecond durations into zero-padded hour,
 * minute and second text, using the separator found in the locale's short time pattern;
 * getCustomTextAsTime splits such text back into milliseconds.
 */
package com.syrerio.tbsm.ui.util.calendar;

import com.syrerio.tbsm.ui.util.UIUtil;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.TimeZone;

/**
 * Use cases are as follows:
 * 1. Use the UICustomDateFormat when Date is available and you need to
 * display it according to specific format or the default format provided in
 * the constructor
 * 
 * 2. Use the UICustomDateFormat when string is available and you need to
 * parse only dates according to specific format or the default format 
 * provided in the constructor
 * 
 * 3. Use the UICustomDateFormat when you need to display time in
 * the h:mm format
 * 
 * 4. Use the UICustomDateFormat when you need to display time in
 * time zones the h:mm format
 * 
 *
 */

public class UICustomDateFormat {
	private static final String CLASS_NAME = UICustomDateFormat.class.getName();

	/**
	 * The last date parsed or formatted (null after a failed parse), its text, and the formatter.
	 * The constructors and the getFormattedString, getTimeAsText and getTextAsTime methods each
	 * replace the formatter.
	 */
	private Date date;
	private String result;
	private SimpleDateFormat	formatter;
	
	/**
	 * Millisecond units used by the duration helpers: 60,000 = 60 × 1000, 3,600,000 = 60 × 60,000,
	 * 86,400,000 = 24 × 3,600,000.
	 */
	public static final long millSecInSec = 1000;
	public static final long millSecInMin = 60000;
	public static final long millSecInHour = 3600000;
	public static final long millSecInDay = 86400000;

	/**
	 * Leaves all fields null, so setDate or a formatting method must run before setTimeZone or
	 * getCustomStringDate, which dereference the formatter.
	 */
	public UICustomDateFormat (){
	}
	
	// Formats a date according to the specific locale
	public UICustomDateFormat (Date d) {		
		 // Starts from the locale's SHORT date pattern, then widens its year to four digits, e.g.
		 // M/d/yy becomes M/d/yyyy.
		 formatter 		= (SimpleDateFormat) DateFormat.getDateInstance(DateFormat.SHORT);
		String pattern 	= formatter.toPattern();
		formatter.applyPattern(modifyPattern(pattern));
		 date	= d;
		 result	= formatter.format(date);
	}
	
	/**
	 * Repeats the Date constructor's steps, so it also replaces the formatter and drops any time
	 * zone set on the previous one.
	 */
	public void setDate(Date d) {		
		 formatter 		= (SimpleDateFormat) DateFormat.getDateInstance(DateFormat.SHORT);
		String pattern 	= formatter.toPattern();
		formatter.applyPattern(modifyPattern(pattern));
		 date	= d;
		 result	= formatter.format(date);
	}	
	
	// Combines a date and time into a string representation according to 
	// the specific locale
	public UICustomDateFormat (Date d, int dateStyle, int timeStyle) {
		 // The date-and-time pattern goes through the same year rewrite; the time part holds no
		 // 'y', so only the year changes.
		 formatter =  (SimpleDateFormat) DateFormat.getDateTimeInstance(dateStyle, timeStyle);	
		 String pattern = formatter.toPattern();
		 formatter.applyPattern(modifyPattern(pattern));
		 date	= d;
		 result	= formatter.format(date);
	}
	
	// Parses a date according to the specific locale
	public UICustomDateFormat (String dateString) {
		 formatter 		= (SimpleDateFormat) DateFormat.getDateInstance(DateFormat.SHORT);
		String pattern 	= formatter.toPattern();
		formatter.applyPattern(modifyPattern(pattern));
		// On success result is the parsed date reformatted with the four-digit-year pattern; on a
		// ParseException the object keeps a null date and an empty result, and callers detect
		// failure by getDate() returning null.
		try {
			date	= formatter.parse(dateString);
			result	= formatter.format(date);
		}
		catch (ParseException pe) {
			date  = null;
			result = "";
		}
	}	
	
	// Parses a date according to the specific locale
	public UICustomDateFormat (String dateString, TimeZone tz) {
		formatter = (SimpleDateFormat) DateFormat.getDateInstance(DateFormat.SHORT);
		// The zone is set before parsing so the text is read as a date in tz rather than in the
		// default zone.
		formatter.setTimeZone(tz);
		String pattern = formatter.toPattern();
		formatter.applyPattern(modifyPattern(pattern));
		try {
			date	= formatter.parse(dateString);
			result	= formatter.format(date);
		}
		catch (ParseException pe) {
			date  = null;
			result = "";
		}
	}		
	
	// Parses a string representation of a date and time according to 
	// the specific locale
	public UICustomDateFormat (String datetimeString, int dateStyle, int timeStyle) {
		formatter =  (SimpleDateFormat) DateFormat.getDateTimeInstance(dateStyle, timeStyle);
		String pattern = formatter.toPattern();
		formatter.applyPattern(modifyPattern(pattern));
		try {
			 date = formatter.parse(datetimeString);
			 result 	= formatter.format(date);
		}
		catch (ParseException pe) {
			date  = null;
			result = "";
		}
	}
	
	public UICustomDateFormat (String datetimeString, int dateStyle, int timeStyle, TimeZone tz) {
		formatter =  (SimpleDateFormat) DateFormat.getDateTimeInstance(dateStyle, timeStyle);
		// As in the date-only variant, the zone must be on the formatter before parse for it to
		// take effect.
		formatter.setTimeZone(tz);
		String pattern = formatter.toPattern();
		formatter.applyPattern(modifyPattern(pattern));
		try {
			 date 	= formatter.parse(datetimeString);
               result  = formatter.format(date);
		}
		catch (ParseException pe) {
			date  = null;
			result = "";
		}
	}	
	
	public void setTimeZone(TimeZone tz) {
		// Needs a formatter from an earlier constructor or call; the zone shows up in later
		// getCustomStringDate results.
		formatter.setTimeZone(tz);
	}	
	
	public String getCustomStringDate() {
		// Recomputed on every call so a zone set after construction is reflected; the stored
		// result is overwritten too.
		result = formatter.format(date);
		return result;
	}		
	
	public Date getDate() {
		return date;
	}		
	
	private void setTimeZoneToFormatter(TimeZone tz, long dateInGMT) {
		// Primes the formatter's own calendar: clear it, load dateInGMT under GMT, drop the
		// computed zone and DST offsets, then switch to tz. The zone left on the calendar is the
		// one format() uses, so this must run after the formatter is created and before
		// formatting.
		formatter.getCalendar().clear();
		formatter.getCalendar().setTimeZone(TimeZone.getTimeZone("GMT"));
		formatter.getCalendar().setTime(new Date(dateInGMT));
		formatter.getCalendar().clear(Calendar.ZONE_OFFSET);
		formatter.getCalendar().clear(Calendar.DST_OFFSET);
		formatter.getCalendar().setTimeZone(tz);	
	}
	
	public String getFormattedString(long date, TimeZone tz, int dateStyle, int timeStyle) {

		// The converted value is both the instant formatted below and the one used to prime the
		// calendar.
		long dateInGMT = UIUtil.convertToGMT (date, tz);
		
		Date d = new Date (dateInGMT);

		// A fresh formatter replaces the stored one, so the instance's later calls use this
		// date-time format.
		formatter = (SimpleDateFormat) DateFormat.getDateTimeInstance(dateStyle, timeStyle);
		
		setTimeZoneToFormatter(tz, dateInGMT);
		
		String pattern = formatter.toPattern();
		formatter.applyPattern(modifyPattern(pattern));
		
		return formatter.format(d);
	}
	
	public String getFormattedString(long date, TimeZone tz, TimeZone clientTz, int dateStyle, int timeStyle) {

		// Here tz only drives the conversion; clientTz is the zone the text is rendered in.
		long dateInGMT = UIUtil.convertToGMT (date, tz);
		
		Date d = new Date (dateInGMT);

		formatter = (SimpleDateFormat) DateFormat.getDateTimeInstance(dateStyle, timeStyle);
		
		setTimeZoneToFormatter(clientTz, dateInGMT);
				
		String pattern = formatter.toPattern();
		formatter.applyPattern(modifyPattern(pattern));
	
		return formatter.format(d);
	}	
	
	public String getFormattedString(long date, TimeZone tz, TimeZone clientTz) {

		long dateInGMT = UIUtil.convertToGMT (date, tz);

		Date d = new Date (dateInGMT);

		// Date-only SHORT formatter, so the text holds no time of day.
		formatter = (SimpleDateFormat) DateFormat.getDateInstance(DateFormat.SHORT);
		
		setTimeZoneToFormatter(clientTz, dateInGMT);

		String pattern = formatter.toPattern();
		formatter.applyPattern(modifyPattern(pattern));

		return formatter.format(d);
	}	
	
	
	// Returns a formatted date string for the given time in the given time zone
	public String getFormattedString(long date, TimeZone tz) {
		long dateInGMT = UIUtil.convertToGMT (date, tz);

		Date d = new Date (dateInGMT);

		formatter = (SimpleDateFormat) DateFormat.getDateInstance(DateFormat.SHORT);
		
		setTimeZoneToFormatter(tz, dateInGMT);

		String pattern = formatter.toPattern();
		formatter.applyPattern(modifyPattern(pattern));
		
		return formatter.format(d);
	}
	
	
	// Modifies the locale pattern so that the year is shown with four digits
	// (for example, it changes the pattern from yy/mm/dd to yyyy/mm/dd)
	private String modifyPattern(String pattern) {
		pattern = setPatternToLocale(pattern);
	
		return pattern;
	}

	private String setPatternToCustomized(String pattern) {
		if (pattern.indexOf("h", 0) == -1)
			return "yyyy/MM/dd";
		else
			return "yyyy/MM/dd HH:mm";
	}
	
	// Checks the pattern associated with a locale and returns a pattern that matches for 
	// the specific locale
	private String setPatternToLocale(String pattern) {
		// startYear is the first 'y' and endYear the last. A gap under three means fewer than four
		// year letters, and the span is replaced by yyyy. For dd.MM.yy the indexes are 6 and 7,
		// giving dd.MM.yyyy, while yyyy/MM/dd (0 and 3) passes unchanged. The pattern is expected
		// to contain a 'y'.
		int startYear = pattern.indexOf('y', 0);
		int endYear = pattern.lastIndexOf("y", pattern.length()-1);
		if (endYear - startYear < 3) {
			String firstSubstring = pattern.substring(0, startYear);
		   	String startSubstring = "yyyy";
		   	String endSubstring = pattern.substring(endYear + 1, pattern.length());
			return firstSubstring.concat(startSubstring.concat(endSubstring));
		}
		else {
			return pattern;
		}
	}
	
	// Returns the customized format, including the time if the pattern contains an hour field
	public static String adjustPattern(String pattern) {
		// An 'h' or 'H' selects the variant with time, which always shows a 24-hour HH:mm.
		if (pattern.indexOf("h", 0) == -1 && pattern.indexOf("H", 0) == -1) {
			return "yyyy/MM/dd";
		}						
		else {			
			return "yyyy/MM/dd HH:mm";
		}
	}
	
   public static Character getLocalTimeSeparator() {

	   	Character sep = null;
	   		   	
		SimpleDateFormat formatter = (SimpleDateFormat) DateFormat.getTimeInstance(DateFormat.SHORT);

		String pattern = formatter.toPattern();		
		
		// Each match overwrites sep, so the last character that is neither letter, digit nor
		// whitespace wins, e.g. ':' for h:mm a; null is returned when there is none.
		for (int x = 0; x < pattern.length(); x++) {
			if (Character.isLetterOrDigit(pattern.charAt(x)) == false &&
				Character.isWhitespace(pattern.charAt(x)) == false ) { 
				sep = new Character(pattern.charAt(x));
			}
		}

		return sep;
   }


   public static Character getLocalDateSeparator() {

	   	Character sep = null;
	   		   	
		SimpleDateFormat formatter = (SimpleDateFormat) DateFormat.getDateInstance(DateFormat.SHORT);

		String pattern = formatter.toPattern();		
		
		// Same scan on the SHORT date pattern, e.g. '/' for M/d/yy.
		for (int x = 0; x < pattern.length(); x++) {
			if (Character.isLetterOrDigit(pattern.charAt(x)) == false &&
				Character.isWhitespace(pattern.charAt(x)) == false ) { 
				sep = new Character(pattern.charAt(x));
			}
		}

		return sep;
   }
   
   public static String getHMinDayAsText(long time) {
	   String str = new String();
	   long hours = 0L, minutes = 0L;
	   Character separator = getLocalTimeSeparator();
	   
	   // The day modulo wraps hours into 0–23, so 90,000,000 ms (25 h) gives 1; minutes are taken
	   // within the hour.
	   hours   = (time % millSecInDay) / millSecInHour;
	   minutes = (time % millSecInHour) / millSecInMin;
	   		   			   
	   // Prefixing "0" and keeping the last two characters pads to two digits: 5 becomes "05", 12
	   // stays "12". So 3,723,000 ms gives 01:02 with a ':' separator.
	   String strHours = new String("0").concat(new Long(hours).toString());
	   String strMinutes = new String("0").concat(new Long(minutes).toString());		   

	   return new String (	strHours.substring(strHours.length() - 2)).concat(separator.toString()).concat(
						strMinutes.substring(strMinutes.length() - 2));
   }

	public static String getHMSinDayAsText(long time) {
		String str = new String();
		long hours = 0L, minutes = 0L, seconds = 0L;

		Character separator = getLocalTimeSeparator();

		// Same wrapping and padding with seconds added: 3,723,000 ms (1 h 2 min 3 s) gives
		// 01:02:03.
		hours = (time % millSecInDay) / millSecInHour;
		minutes = (time % millSecInHour) / millSecInMin;
		seconds = (time % millSecInMin) / millSecInSec;

		String strHours = new String("0").concat(new Long(hours).toString());
		String strMinutes = new String("0").concat(new Long(minutes)
				.toString());
		String strSeconds = new String("0").concat(new Long(seconds)
				.toString());

		return strHours.substring(strHours.length() - 2).concat(
				separator.toString()).concat(
				strMinutes.substring(strMinutes.length() - 2)).concat(
				separator.toString()).concat(
				strSeconds.substring(strSeconds.length() - 2));
	}   

	public static String getHMAsText(long time) {
		String str = new String();
		long hours = 0L, minutes = 0L;
		Character separator = getLocalTimeSeparator();

		// Hours are not wrapped by the day, so 90,000,000 ms gives 25:00; only one-digit values
		// are padded, so 100 h or more keeps all its digits.
		hours = time / millSecInHour;
		minutes = (time % millSecInHour) / millSecInMin;

		String strHours;
		String strMinutes;

		if (Long.toString(hours).length() < 2) {

			strHours = new String("0").concat(Long.toString(hours));
		}
		else {
			strHours = Long.toString(hours);
		}

		if (Long.toString(minutes).length() < 2) {

			strMinutes = new String("0").concat(Long.toString(minutes));
		}
		else {
			strMinutes = Long.toString(minutes);
		}

		str = strHours.concat(separator.toString()).concat(strMinutes);
		return str;	
	}      

	public static String getHMSAsText(long time) {
		String str = new String();
		long hours = 0L, minutes = 0L, seconds = 0L;
		Character separator = getLocalTimeSeparator();

		// As in getHMAsText with seconds added: 93,723,000 ms gives 26:02:03.
		hours = time / millSecInHour;
		minutes = (time % millSecInHour) / millSecInMin;
		seconds = (time % millSecInMin) / millSecInSec;

		String strHours;
		String strMinutes;
		String strSeconds;

		if (Long.toString(hours).length() < 2) {
			strHours = new String("0").concat(Long.toString(hours));
		}
		else {
			strHours = Long.toString(hours);
		}

		if (Long.toString(minutes).length() < 2) {
			strMinutes = new String("0").concat(Long.toString(minutes));
		}
		else {
			strMinutes = Long.toString(minutes);
		}

		if (Long.toString(seconds).length() < 2) {
			strSeconds = new String("0").concat(Long.toString(seconds));
		}
		else {
			strSeconds = Long.toString(seconds);
		}

		str = strHours.concat(separator.toString()).concat(strMinutes)
				.concat(separator.toString()).concat(strSeconds);
		return str;
	}	

   public String getTimeAsText(long time) {
	   // Time patterns skip modifyPattern because they hold no year; the pattern is reapplied
	   // unchanged, so the output is the locale's SHORT time.
	   formatter =  (SimpleDateFormat) DateFormat.getTimeInstance(DateFormat.SHORT);
	   String pattern = formatter.toPattern();
	   formatter.applyPattern(pattern);
	   date 	= new Date(time);
	   result	= formatter.format(date);
	   return result;
   }


   public String getTimeAsText(long time, TimeZone tz) {
	   formatter =  (SimpleDateFormat) DateFormat.getTimeInstance(DateFormat.SHORT);
	   // The zone goes on the newly created formatter, so this call must follow the assignment
	   // above.
	   setTimeZone(tz);		
	   String pattern = formatter.toPattern();
	   formatter.applyPattern(pattern);
	   date 	= new Date(time);
	   result	= formatter.format(date);
	   return result;
   }

   public Long getTextAsTime(String text) {
		formatter =  (SimpleDateFormat) DateFormat.getTimeInstance(DateFormat.SHORT);
		String pattern = formatter.toPattern();
		formatter.applyPattern(pattern);
		try {
			 // A time-only pattern parses onto 1 January 1970 in the formatter's zone, so the
			 // returned millis equal the time of day only in GMT; text that does not parse yields
			 // null.
			 date 	= formatter.parse(text);
		}
		catch (ParseException pe) {
			 date  = null;
		}

		if (date == null) {
			return null;
		}
		
		return new Long (date.getTime());
   }

	public Long getTextAsTime(String text, TimeZone tz) {
		formatter =  (SimpleDateFormat) DateFormat.getTimeInstance(DateFormat.SHORT);
		// Parsing in tz lets the caller choose which zone's 1 January 1970 the time lands on.
		setTimeZone(tz);
		String pattern = formatter.toPattern();
		formatter.applyPattern(pattern);
		try {
			date = formatter.parse(text);
		}
		catch (ParseException pe) {
			 date  = null;
		}
		
		if (date == null) {
			return null;
		}

		return new Long (date.getTime());		
	}     
	
   public Long getCustomTextAsTime(String text) {

	   
		// Splits on the locale time separator: the first token is the hour, the second the minute,
		// and any further tokens are ignored.
		StringTokenizer st = new StringTokenizer(text, getLocalTimeSeparator().toString(), false);
	   
		String sHour = null;

		int hour = 0;
		int min = 0;

		String tok = st.nextToken();

		// A token that is not one or two characters long leaves the value at 0; a non-digit token
		// throws NumberFormatException.
		if (tok.length() == 2)
			hour = Integer.valueOf(tok.substring(0, 2)).intValue();
		else if (tok.length() == 1)
			hour = Integer.valueOf(tok.substring(0, 1)).intValue();

		// Text without the separator has no second token, and StringTokenizer throws
		// NoSuchElementException here.
		String sMin = st.nextToken();

		tok = sMin;
		if (tok.length() == 2)
			min = Integer.valueOf(tok.substring(0, 2)).intValue();
		else if (tok.length() == 1)
			min = Integer.valueOf(tok.substring(0, 1)).intValue();
		
		// int times long widens to long, so "9:05" gives 9 × 3,600,000 + 5 × 60,000 = 32,700,000.
		long time = ((hour * millSecInHour) + (min * millSecInMin));
				   
		return new Long(time);
   }     
}
