// Stand-in replacement of the UI framework's calendar settings (outside code not served); helper
// type of this replacement: public fields read by the calendar when it is updated.
package com.syrerio.uif.controls.calendar;

public class CalendarPrefs {

    /** Whether holidays are marked; the replacement knows no holidays, so none are marked. */
    public boolean ivHolidays = true;

    /** Whether Saturdays and Sundays are shown in their own colour. */
    public boolean ivWeekendHighlight = true;

    /** Whether the week numbers are shown. */
    public boolean ivWeekNumbers = false;
}
