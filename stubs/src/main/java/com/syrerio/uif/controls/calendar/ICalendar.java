// Stand-in replacement of the UI framework's calendar interface (outside code not served).
package com.syrerio.uif.controls.calendar;

import java.beans.PropertyChangeListener;
import java.util.Date;

public interface ICalendar {

    /** The selected date, or null. */
    Date getDate();

    /** Selects a date (null selects none). */
    void setDate(Date date);

    /** Shows the month of the date. */
    void goToDate(Date date);

    /** Days before the date cannot be picked. */
    void setConstrainDate(Date date);

    /** The selected days, as a Date[]. */
    Object getSelectedDays();

    /** Redraws the shown month from the current settings. */
    void update();

    /** Listeners are told "DateSelect" and "DateUnselect" when the operator picks or drops a day. */
    void addPropertyChangeListener(PropertyChangeListener listener);

    CalendarPrefs getCalendarPrefs();
}
