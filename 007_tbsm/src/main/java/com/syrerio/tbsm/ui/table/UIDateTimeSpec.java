/*
 * Holds a date filter as a type key plus a lower bound (afterDate_) and an upper bound
 * (beforeDate_), and turns it into either a Date range test or a SQL condition. For relative
 * types, meaning any non-null key other than the four that isDefault excludes, the getters, spans,
 * getSQL and toString call ensureFresh. When more than 1000 ms have passed since the last refresh,
 * it runs ensureFresh_ to rebuild both bounds from the clock. Rolling windows subtract a fixed
 * span, while calendar periods take their start from beginningOfConditionalDay and their end from
 * beginningOfNextDayAfterCondition. setType resets the refresh time so the next read recomputes;
 * other types keep whatever the setters stored.
 */
package com.syrerio.tbsm.ui.table;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.common.nls.TMTextBundle;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public final class UIDateTimeSpec
implements MessageConstants, TMConstants, Serializable, Cloneable
{

    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n5724-C51\n(C) Copyright by Example Corp. 2001, 2003.  " + "All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

    private static final String CLASS_NAME = UIDateTimeSpec.class.getName();

    /**
     * Fixed so that streams written earlier still deserialize after the class changes.
     */
    static final long serialVersionUID = 7652117709745835507L;

    /**
     * Upper bound of the range; spans tests candidates strictly before it unless hasNoEndDate_ is
     * set.
     */
    private Date beforeDate_;

    /**
     * Lower bound of the range; spans tests candidates strictly after it.
     */
    private Date afterDate_;

    /**
     * Message key naming the range kind; it is compared against literal keys and also looked up in
     * the text bundle by toString.
     */
    private String type_;
    private boolean ignoreTime_ = true;

    /**
     * Same strings as the literals that ensureFresh_ passes to beginningOfNextDayAfterCondition.
     */
    private static final String DAY = "day";

    private static final String WEEK = "week";

    private static final String MONTH = "month";

    private static final String QUARTER = "quarter";

    private static final String YEAR = "year";

    /**
     * Same value as the literal 1000L that ensureFresh compares against.
     */
    private static final long FRESHEN_INTERVAL = 1000L;

    /**
     * Transient, so it is zero after deserialization and the first read recomputes the bounds.
     */
    private transient long lastFreshened_;

    /**
     * Equals the 0x493e0L (300000 ms) that ensureFresh_ adds to now to form the open upper bound.
     */
    public static final long FORWARD_SLOP = 0x493e0L;

    /**
     * Equals the 0L that ensureFresh_ subtracts from now.
     */
    public static final long BACKWARD_SLOP = 0L;

    private static final SimpleDateFormat dateFormatter_ = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");

    /**
     * Set by ensureFresh_ for rolling windows; it makes spans ignore beforeDate_. Being transient,
     * it reads false after deserialization until the next refresh.
     */
    private transient boolean hasNoEndDate_;

    private static final int firstTransitionVersion_ = 1;

    private static final int currentVersion_ = 1;

    /**
     * Serialized with the object and checked in readObject, so streams carrying a value below 1
     * get their ignoreTime_ rebuilt.
     */
    private int objectVersion_ = 1;

    /**
     * Maps a 1-based month to the 1-based first month of its quarter; for example 5 gives 4 and 11
     * gives 10.
     */
    private static int beginningMonthOfThisQuarter(int month) {
        int a_start = 0;
        if (month <= 3)
            a_start = 1;
        else if (month >= 4 && month <= 6)
            a_start = 4;
        else if (month >= 7 && month <= 9)
            a_start = 7;
        else
        a_start = 10;
        return a_start;
    }

    /**
     * Truncates to the start of the date's day in the default time zone, but leaves the
     * millisecond field at 1 rather than 0.
     */
    private static Date beginningOfaDay(Date a_date) {
        GregorianCalendar l_date = new GregorianCalendar();
        l_date.setTime(a_date);
        l_date.set(Calendar.HOUR_OF_DAY, 0);
        l_date.set(Calendar.MINUTE, 0);
        l_date.set(Calendar.SECOND, 0);
        l_date.set(Calendar.MILLISECOND, 1);
        return convertFromCalendarToDate(l_date);
    }

    /**
     * The condition is matched against the bundle texts for keys s3109 to s3118, so callers pass
     * textBundle.getText(key), as ensureFresh_ does. An unmatched condition returns null. month is
     * 0-based, as Calendar gives it.
     */
    private static Date beginningOfConditionalDay(Date a_date, String condition) {
        TMTextBundle textBundle = TMServices.getTextBundle();
        int a_dateArray[] = convertDateToNumericDate(a_date);
        int year = a_dateArray[0];
        int month = a_dateArray[1];
        int day = a_dateArray[2];
        Date result = null;
        long now = beginningOfaDay(a_date).getTime();
        if (condition.equals(textBundle.getText("s3109"))) {
            // The three-argument constructor leaves the time at midnight, so the result starts the
            // day.
            GregorianCalendar thisDay = new GregorianCalendar(year, month, day);
            result = convertFromCalendarToDate(thisDay);
        } else
        if (condition.equals(textBundle.getText("s3110"))) {
            GregorianCalendar thisDay = new GregorianCalendar(year, month, day);
            thisDay.add(Calendar.DATE, -1);
            result = convertFromCalendarToDate(thisDay);
        } else
        if (condition.equals(textBundle.getText("s3111"))) {
            GregorianCalendar startOfWeek = new GregorianCalendar(year, month, day);
            // getDayOfWeek returns Calendar.DAY_OF_WEEK with Sunday as 1, so for a Wednesday (4)
            // this steps back 3 days to Sunday.
            startOfWeek.add(Calendar.DATE, -(getDayOfWeek(a_dateArray) - 1));
            result = convertFromCalendarToDate(startOfWeek);
        } else
        if (condition.equals(textBundle.getText("s3112"))) {
            GregorianCalendar startOfWeek = new GregorianCalendar(year, month, day);
            startOfWeek.add(Calendar.DATE, -(getDayOfWeek(a_dateArray) - 1));
            // One more week back gives the Sunday of the previous week.
            startOfWeek.add(Calendar.DATE, -7);
            result = convertFromCalendarToDate(startOfWeek);
        } else
        if (condition.equals(textBundle.getText("s3113"))) {
            GregorianCalendar startOfWeek = new GregorianCalendar(year, month, day);
            // Despite the variable name, this moves to day 1 of the current month.
            startOfWeek.set(Calendar.DAY_OF_MONTH, startOfWeek.getActualMinimum(Calendar.DAY_OF_MONTH));
            result = startOfWeek.getTime();
        } else
        if (condition.equals(textBundle.getText("s3114")))
        {
            int l_year = year;
            int l_month = 0;
            // January (0) wraps to December (11) of the previous year.
            if (month == 0) {
                l_year--;
                l_month = 11;
            } else {
                l_month = month - 1;
            }
            GregorianCalendar startOfWeek = new GregorianCalendar(l_year, l_month, 1);
            result = convertFromCalendarToDate(startOfWeek);
        } else
        if (condition.equals(textBundle.getText("s3115"))) {
            GregorianCalendar thisDay = new GregorianCalendar(year, month, day);
            int l_quarter = 0;
            // Converts to a 1-based month so the quarter ranges read 1 to 12; for example August
            // (7) becomes 8, then 7, which is Calendar month 6, giving July 1.
            int l_month = thisDay.get(Calendar.MONTH) + 1;
            if (l_month <= 3)
                l_month = 1;
            else
            if (l_month >= 4 && l_month <= 6)
                l_month = 4;
            else
            if (l_month >= 7 && l_month <= 9)
                l_month = 7;
            else
                l_month = 10;
            GregorianCalendar startOfMonth = new GregorianCalendar(year, l_month - 1, 1);
            result = convertFromCalendarToDate(startOfMonth);
        } else
        if (condition.equals(textBundle.getText("s3116"))) {
            GregorianCalendar thisDay = new GregorianCalendar(year, month, day);
            int l_quarter = 0;
            int l_month = thisDay.get(Calendar.MONTH) + 1;
            if (l_month <= 3)
                l_month = 1;
            else
            if (l_month >= 4 && l_month <= 6)
                l_month = 4;
            else
            if (l_month >= 7 && l_month <= 9)
                l_month = 7;
            else
                l_month = 10;
            int l_year = year;
            // For a first-quarter date, the previous quarter begins in October of the previous
            // year; otherwise it begins three months earlier.
            if (l_month == 1) {
                l_month = 10;
                l_year--;
            } else {
                l_month -= 3;
            }
            GregorianCalendar startOfLastQuarter = new GregorianCalendar(l_year, l_month - 1, 1);
            result = convertFromCalendarToDate(startOfLastQuarter);
        } else
        if (condition.equals(textBundle.getText("s3117"))) {
            // January 1 of the current year.
            GregorianCalendar startOfYear = new GregorianCalendar(year, 0, 1);
            result = convertFromCalendarToDate(startOfYear);
        } else
        if (condition.equals(textBundle.getText("s3118"))) {
            // January 1 of the previous year.
            GregorianCalendar startOfMonth = new GregorianCalendar(year - 1, 0, 1);
            result = convertFromCalendarToDate(startOfMonth);
        }
        return result;
    }

    /**
     * Given the start of a period, returns the start of the next one. GregorianCalendar is
     * lenient, so overflowing fields roll over. Any condition other than the five literals returns
     * null.
     */
    public static Date beginningOfNextDayAfterCondition(Date a_date, String condition) {
        Date result = null;
        GregorianCalendar start = null;
        int a_dateArray[] = convertDateToNumericDate(a_date);
        int year = a_dateArray[0];
        int month = a_dateArray[1];
        int day = a_dateArray[2];
        if (condition.equals("day")) {
            // day + 1 rolls over, so January 31 becomes February 1; the millisecond of 1 matches
            // beginningOfaDay.
            GregorianCalendar startOfDay = new GregorianCalendar(year, month, day + 1);
            startOfDay.set(Calendar.MILLISECOND, 1);
            result = convertFromCalendarToDate(startOfDay);
        } else
        if (condition.equals("week")) {
            start = new GregorianCalendar(year, month, day);
            start.add(Calendar.DATE, 7);
            result = start.getTime();
        } else
        if (condition.equals("month")) {
            GregorianCalendar startOfMonth = new GregorianCalendar(year, month, day);
            // MONTH 11 + 1 normalizes to January of the next year.
            startOfMonth.set(Calendar.MONTH, startOfMonth.get(Calendar.MONTH) + 1);
            result = convertFromCalendarToDate(startOfMonth);
        } else
        if (condition.equals("quarter")) {
            GregorianCalendar startOfQuarter = new GregorianCalendar(year, month, day);
            // Adds three months from the quarter's first day; October therefore becomes January of
            // the next year.
            startOfQuarter.set(Calendar.MONTH, startOfQuarter.get(Calendar.MONTH) + 3);
            result = convertFromCalendarToDate(startOfQuarter);
        } else
        if (condition.equals("year")) {
            GregorianCalendar startOfYear = new GregorianCalendar(year, month, day);
            startOfYear.set(Calendar.YEAR, year + 1);
            result = convertFromCalendarToDate(startOfYear);
        }
        return result;
    }

    /**
     * Copies the Date bounds so the clone and the original never share mutable Date objects. If
     * super.clone throws, a fresh instance gets only the dates and the type, and every other field
     * keeps its default.
     */
    public Object clone() {
        UIDateTimeSpec spec;
        try {
            spec = (UIDateTimeSpec)super.clone();
        }
        catch(Exception e) {
            spec = new UIDateTimeSpec();
        }
        if(afterDate_ != null) spec.afterDate_ = (Date)afterDate_.clone();
        if(beforeDate_ != null) spec.beforeDate_ = (Date)beforeDate_.clone();
        if(type_ != null) spec.type_ = type_;
        return spec;
    }

    /**
     * Returns {year, 0-based month, day of month} in the default time zone; the other static
     * helpers index it as [0], [1] and [2].
     */
    public static int[] convertDateToNumericDate(Date a_date) {
        Calendar c_date = Calendar.getInstance();
        c_date.setTime(a_date);
        int l_year = c_date.get(Calendar.YEAR);
        int l_month = c_date.get(Calendar.MONTH);
        int l_day = c_date.get(Calendar.DAY_OF_MONTH);
        int a_dateArray[] = {
            l_year, l_month, l_day
        };
        return a_dateArray;
    }

    public static Date convertFromCalendarToDate(Calendar caldrDate) {
        return caldrDate.getTime();
    }

    /**
     * Only relative types (isDefault true) recompute. Fixed types keep the bounds given to the
     * setters.
     */
    private void ensureFresh() {
        if(isDefault()) {
            long now = System.currentTimeMillis();
            if(now - lastFreshened_ > 1000L) ensureFresh_(now);
        }
    }

    // Recomputes the date range of a relative type from the given time.
    public void ensureFresh_(long now) {
        lastFreshened_ = System.currentTimeMillis();
        now -= 0L;
        // Rolling windows end 300000 ms (five minutes) past now.
        long then = now + 0x493e0L;
        hasNoEndDate_ = false;
        TMTextBundle textBundle = TMServices.getTextBundle();
        if(type_.equals("s3103")) {
            // 0xdbba0 is 900000 ms, or 15 minutes. The following branches use 30 minutes
            // (0x1b7740), 1 hour (0x36ee80), 3, 6, 12 and 18 hours, and 24 hours (0x5265c00),
            // which match the DATEADD spans in getSQL.
            afterDate_ = new Date(now - 0xdbba0L);
            beforeDate_ = new Date(then);
            hasNoEndDate_ = true;
        } else
        if(type_.equals("s3104")) {
            afterDate_ = new Date(now - 0x1b7740L);
            beforeDate_ = new Date(then);
            hasNoEndDate_ = true;
        } else
        if(type_.equals("s3105")) {
            afterDate_ = new Date(now - 0x36ee80L);
            beforeDate_ = new Date(then);
            hasNoEndDate_ = true;
        } else
        if(type_.equals("s3158")) {
            afterDate_ = new Date(now - 10800000L);
            beforeDate_ = new Date(then);
            hasNoEndDate_ = true;
        } else
        if(type_.equals("s3159")) {
            afterDate_ = new Date(now - 21600000L);
            beforeDate_ = new Date(then);
            hasNoEndDate_ = true;
        } else
        if(type_.equals("s3160")) {
            afterDate_ = new Date(now - 43200000L);
            beforeDate_ = new Date(then);
            hasNoEndDate_ = true;
        } else
        if(type_.equals("s3161")) {
            afterDate_ = new Date(now - 64800000L);
            beforeDate_ = new Date(then);
            hasNoEndDate_ = true;
        } else
        if(type_.equals("s3106")) {
            afterDate_ = new Date(now - 0x5265c00L);
            beforeDate_ = new Date(then);
            hasNoEndDate_ = true;
        } else
        if(type_.equals("s3107")) {
            // 518400000 ms is six days; truncating to midnight covers today plus the six days
            // before it.
            afterDate_ = new Date(now - 518400000L);
            afterDate_ = beginningOfaDay(afterDate_);
            beforeDate_ = new Date(then);
            hasNoEndDate_ = true;
        } else
        if(type_.equals("s3108")) {
            int tenDays = 864000000;
            // now is a long, so each subtraction is done in long arithmetic; 3 × 864000000 =
            // 2592000000 ms (30 days) would overflow an int.
            afterDate_ = new Date(now - tenDays - tenDays - tenDays);
            afterDate_ = beginningOfaDay(afterDate_);
            beforeDate_ = new Date(then);
            hasNoEndDate_ = true;
        } else
        if(type_.equals("s3109"))
        {
            // Calendar periods leave hasNoEndDate_ false, so spans also checks the upper bound.
            afterDate_ = beginningOfConditionalDay(new Date(now), textBundle.getText("s3109"));
            beforeDate_ = beginningOfNextDayAfterCondition(afterDate_, "day");
        } else
        if(type_.equals("s3110"))
        {
            afterDate_ = beginningOfConditionalDay(new Date(now), textBundle.getText("s3110"));
            beforeDate_ = beginningOfNextDayAfterCondition(afterDate_, "day");
        } else
        if(type_.equals("s3111"))
        {
            afterDate_ = beginningOfConditionalDay(new Date(now), textBundle.getText("s3111"));
            beforeDate_ = beginningOfNextDayAfterCondition(afterDate_, "week");
        } else
        if(type_.equals("s3112"))
        {
            afterDate_ = beginningOfConditionalDay(new Date(now), textBundle.getText("s3112"));
            beforeDate_ = beginningOfNextDayAfterCondition(afterDate_, "week");
        } else
        if(type_.equals("s3113"))
        {
            afterDate_ = beginningOfConditionalDay(new Date(now), textBundle.getText("s3113"));
            beforeDate_ = beginningOfNextDayAfterCondition(afterDate_, "month");
        } else
        if(type_.equals("s3114"))
        {
            afterDate_ = beginningOfConditionalDay(new Date(now), textBundle.getText("s3114"));
            beforeDate_ = beginningOfNextDayAfterCondition(afterDate_, "month");
        } else
        if(type_.equals("s3115"))
        {
            afterDate_ = beginningOfConditionalDay(new Date(now), textBundle.getText("s3115"));
            beforeDate_ = beginningOfNextDayAfterCondition(afterDate_, "quarter");
        } else
        if(type_.equals("s3116"))
        {
            afterDate_ = beginningOfConditionalDay(new Date(now), textBundle.getText("s3116"));
            beforeDate_ = beginningOfNextDayAfterCondition(afterDate_, "quarter");
        } else
        if(type_.equals("s3117"))
        {
            afterDate_ = beginningOfConditionalDay(new Date(now), textBundle.getText("s3117"));
            // The current-year range ends at the rolling five-minute horizon, not at next January
            // 1.
            beforeDate_ = new Date(then);
        } else
        if(type_.equals("s3118"))
        {
            afterDate_ = beginningOfConditionalDay(new Date(now), textBundle.getText("s3118"));
            beforeDate_ = beginningOfNextDayAfterCondition(afterDate_, "year");
        }
    }

    public Date getAfterDate() {
        ensureFresh();
        return afterDate_;
    }

    public Date getBeforeDate() {
        ensureFresh();
        return beforeDate_;
    }

    /**
     * Rebuilds the date as an M/d/yyyy string, adding 1 to the 0-based month, and parses it to get
     * the weekday. Any failure is reported to the default handler, and 0 is returned.
     */
    private static int getDayOfWeek(int a_dateArray[]) {
        int global_DAY = 0;
        try {
            DateFormat d_format = new SimpleDateFormat("MM/dd/yyyy");
            Calendar c_date = Calendar.getInstance();
            String l_date = new StringBuffer().append(a_dateArray[1] + 1).append("/").append(a_dateArray[2]).append("/").append(a_dateArray[0]).toString();
            c_date.setTime(d_format.parse(l_date));
            global_DAY = c_date.get(Calendar.DAY_OF_WEEK);
        }
        catch(Throwable e) {
            TMExceptionHandler eh = TMExceptionHandler.getDefaultHandler();
            eh.handleException(e, "parse Error in DateTimeFilterPanel.getDayOfWeek()");
        }
        return global_DAY;
    }

    // Builds a SQL condition on the given column for the current type.
    public String getSQL(String columnName) {
        String retVal = null;
        if(type_ != null) {
            StringBuffer retValBuf = new StringBuffer();
            if(type_.equals("s3103")) {
                retValBuf.append(columnName);
                retValBuf.append(">=");
                retValBuf.append("DATEADD(minute, -15,GETDATE())");
            } else
            if(type_.equals("s3104")) {
                retValBuf.append(columnName);
                retValBuf.append(">=");
                retValBuf.append("DATEADD(minute, -30,GETDATE())");
            } else
            if(type_.equals("s3105")) {
                retValBuf.append(columnName);
                retValBuf.append(">=");
                retValBuf.append("DATEADD(hour, -1,GETDATE())");
            } else
            if(type_.equals("s3158")) {
                retValBuf.append(columnName);
                retValBuf.append(">=");
                retValBuf.append("DATEADD(hour, -3,GETDATE())");
            } else
            if(type_.equals("s3159")) {
                retValBuf.append(columnName);
                retValBuf.append(">=");
                retValBuf.append("DATEADD(hour, -6,GETDATE())");
            } else
            if(type_.equals("s3160")) {
                retValBuf.append(columnName);
                retValBuf.append(">=");
                retValBuf.append("DATEADD(hour, -12,GETDATE())");
            } else
            if(type_.equals("s3161")) {
                retValBuf.append(columnName);
                retValBuf.append(">=");
                retValBuf.append("DATEADD(hour, -18,GETDATE())");
            } else
            if(type_.equals("s3106")) {
                retValBuf.append(columnName);
                retValBuf.append(">=");
                retValBuf.append("DATEADD(hour, -24,GETDATE())");
            } else
            if(type_.equals("s3107")) {
                retValBuf.append(columnName);
                retValBuf.append(">=");
                retValBuf.append("DATEADD(day, -7,GETDATE())");
            } else
            if(type_.equals("s3108")) {
                retValBuf.append(columnName);
                retValBuf.append(">=");
                retValBuf.append("DATEADD(day, -30,GETDATE())");
            } else
            {
                // Bring calendar-period bounds up to date before formatting them.
                ensureFresh();
                if(afterDate_ != null) {
                    retValBuf.append(columnName);
                    retValBuf.append(">='");
                    retValBuf.append(getSQLDate(afterDate_));
                    retValBuf.append('\'');
                }
                if(afterDate_ != null && beforeDate_ != null)  retValBuf.append('&');
                if(beforeDate_ != null) {
                    retValBuf.append(columnName);
                    retValBuf.append("<='");
                    retValBuf.append(getSQLDate(beforeDate_));
                    retValBuf.append('\'');
                }
            }
            retVal = retValBuf.toString();
        }
        return retVal;
    }

    /**
     * Formats as yyyy-MM-dd HH:mm:ss.SSS in the default time zone; null in gives null out.
     */
    public static String getSQLDate(Date date) {
        String ts = null;
        if(date != null) {
            ts = dateFormatter_.format(date);
        }
        return ts;
    }

    public String getType() {
        return type_;
    }

    public boolean hasNoEndDate() {
        return hasNoEndDate_;
    }

    /**
     * Reads hours and minutes in the local time zone through the Date getters; seconds and
     * milliseconds do not count.
     */
    private boolean hasTime(Date a_date) {
        boolean hasTime = false;
        int l_hours = a_date.getHours();
        int l_minutes = a_date.getMinutes();
        if(l_hours != 0 || l_minutes != 0)
            hasTime = true;
        return hasTime;
    }

    public boolean ignoreTime() {
        return ignoreTime_;
    }

    public void ignoreTime(boolean ignoreTime) {
        ignoreTime_ = ignoreTime;
    }

    /**
     * True only for a non-null type_ outside the four keys s3121 to s3124. Those four are the
     * types whose bounds come from the setters.
     */
    public boolean isDefault() {
        boolean result = false;
        try {
            if(type_ != null)
                result = !type_.equals("s3121") && !type_.equals("s3122") && !type_.equals("s3123") && !type_.equals("s3124");
        }
        catch(Exception e) {
            result = false;
        }
        return result;
    }

    private void readObject(ObjectInputStream ois)
    throws IOException, ClassNotFoundException {
        ois.defaultReadObject();
        // Only fixed-bound objects from streams with objectVersion_ below 1 have ignoreTime_
        // rebuilt from their stored dates.
        if(objectVersion_ < 1 && !isDefault())
            setOldVersionIgnoreTime();
    }

    public void setAfterDate(Date afterDate) {
        afterDate_ = afterDate;
    }

    public void setBeforeDate(Date beforeDate) {
        beforeDate_ = beforeDate;
    }

    /**
     * Clears ignoreTime_ when a bound carries a time of day. The before-date check runs last, so
     * its result replaces the after-date's.
     */
    private void setOldVersionIgnoreTime() {
        ignoreTime(true);
        if(getAfterDate() != null)
            ignoreTime(!hasTime(getAfterDate()));
        if(getBeforeDate() != null)
            ignoreTime(!hasTime(getBeforeDate()));
    }

    public void setType(String type) {
        type_ = type;
        // A zero stamp makes the next ensureFresh recompute straight away.
        lastFreshened_ = 0L;
    }

    /**
     * Both bounds are strict, so a candidate equal to a bound is outside. With only beforeDate_
     * set, only the upper bound is checked; with an open end, only the lower bound. Any exception,
     * such as a null candidate, yields false.
     */
    public boolean spans(Date candidate) {
        boolean result = false;
        try {
            ensureFresh();
            if(afterDate_ != null || beforeDate_ != null)
                if(afterDate_ == null) {
                    result = candidate.before(beforeDate_);
                } else
                if(beforeDate_ == null || hasNoEndDate_) {
                    result = candidate.after(afterDate_);
                } else
                {
                    result = candidate.after(afterDate_);
                    if(!hasNoEndDate_)
                        result = result && candidate.before(beforeDate_);
                }
        }
        catch(Exception e) {
            result = false;
        }
        return result;
    }

    /**
     * Shows the bundle text for type_ followed by the bounds in Date.toString form; any exception,
     * such as a failed bundle lookup, yields an empty string.
     */
    public String toString() {
        String result = null;
        try {
            StringBuffer retValBuf = new StringBuffer();
            ensureFresh();
            if(type_ != null)
                retValBuf.append(TMServices.getTextBundle().getText(type_));
            retValBuf.append(": ");
            if(afterDate_ != null)
                retValBuf.append(afterDate_);
            if(afterDate_ != null && beforeDate_ != null)
                retValBuf.append('-');
            if(beforeDate_ != null)
                retValBuf.append(beforeDate_);
            retValBuf.append(new StringBuffer().append(" hasNoEndDate_=").append(hasNoEndDate_).append(" ").toString());
            result = retValBuf.toString();
        }
        catch(Exception e) {
            result = "";
        }
        return result;
    }

}
