// Stand-in replacement of the UI framework's month calendar (outside code not served); a small
// working replacement: it shows a month (with buttons to the months before and after), lets the
// operator pick or drop a day, and tells its property change listeners ("DateSelect",
// "DateUnselect"). Days before the constrain date cannot be picked.
package com.syrerio.uif.controls.calendar;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class UFCalendar extends JPanel implements ICalendar {

    private static final Color WEEKEND_COLOR = new Color(235, 235, 250);
    private static final Color SELECTED_COLOR = new Color(150, 190, 255);

    private final Locale locale;
    private final TimeZone timeZone;
    private final CalendarPrefs prefs = new CalendarPrefs();
    private final Calendar shown;
    private Date selectedDate = null;
    private Date constrainDate = null;
    private final JLabel monthLabel = new JLabel("", SwingConstants.CENTER);
    private final JPanel days = new JPanel();

    public UFCalendar() {
        this(false, true, Locale.getDefault(), TimeZone.getDefault());
    }

    public UFCalendar(boolean weekNumberVisible, boolean weekendHighlight, Locale locale, TimeZone timeZone) {
        super(new BorderLayout());
        this.locale = locale == null ? Locale.getDefault() : locale;
        this.timeZone = timeZone == null ? TimeZone.getDefault() : timeZone;
        prefs.ivWeekNumbers = weekNumberVisible;
        prefs.ivWeekendHighlight = weekendHighlight;
        shown = Calendar.getInstance(this.timeZone, this.locale);
        startOfDay(shown);
        shown.set(Calendar.DAY_OF_MONTH, 1);
        JPanel header = new JPanel(new BorderLayout());
        header.add(monthButton("<", -1), BorderLayout.WEST);
        header.add(monthLabel, BorderLayout.CENTER);
        header.add(monthButton(">", 1), BorderLayout.EAST);
        add(header, BorderLayout.NORTH);
        add(days, BorderLayout.CENTER);
        update();
    }

    private JButton monthButton(String text, final int months) {
        JButton button = new JButton(text);
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                shown.add(Calendar.MONTH, months);
                update();
            }
        });
        return button;
    }

    private static void startOfDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /** The component of one day; the calendar sets its text and colours. */
    public JComponent createDayButton() {
        return new JButton();
    }

    public CalendarPrefs getCalendarPrefs() {
        return prefs;
    }

    public Date getDate() {
        return selectedDate;
    }

    public void setDate(Date date) {
        selectedDate = date;
        update();
    }

    public Object getSelectedDays() {
        return selectedDate == null ? new Date[0] : new Date[] {selectedDate};
    }

    public void goToDate(Date date) {
        if (date != null) {
            shown.setTime(date);
            startOfDay(shown);
            shown.set(Calendar.DAY_OF_MONTH, 1);
            update();
        }
    }

    public void setConstrainDate(Date date) {
        constrainDate = date;
        update();
    }

    private boolean sameDay(Calendar day, Date date) {
        if (date == null) {
            return false;
        }
        Calendar other = Calendar.getInstance(timeZone, locale);
        other.setTime(date);
        return other.get(Calendar.YEAR) == day.get(Calendar.YEAR)
                && other.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR);
    }

    public void update() {
        SimpleDateFormat monthFormat = new SimpleDateFormat("MMMM yyyy", locale);
        monthFormat.setTimeZone(timeZone);
        monthLabel.setText(monthFormat.format(shown.getTime()));
        days.removeAll();
        int columns = prefs.ivWeekNumbers ? 8 : 7;
        days.setLayout(new GridLayout(7, columns));
        String[] names = new DateFormatSymbols(locale).getShortWeekdays();
        int firstDay = shown.getFirstDayOfWeek();
        if (prefs.ivWeekNumbers) {
            days.add(new JLabel(""));
        }
        for (int i = 0; i < 7; i++) {
            days.add(new JLabel(names[(firstDay - 1 + i) % 7 + 1], SwingConstants.CENTER));
        }
        Calendar day = (Calendar) shown.clone();
        int lead = (day.get(Calendar.DAY_OF_WEEK) - firstDay + 7) % 7;
        day.add(Calendar.DAY_OF_MONTH, -lead);
        for (int week = 0; week < 6; week++) {
            if (prefs.ivWeekNumbers) {
                days.add(new JLabel(Integer.toString(day.get(Calendar.WEEK_OF_YEAR)), SwingConstants.CENTER));
            }
            for (int i = 0; i < 7; i++) {
                days.add(dayComponent((Calendar) day.clone()));
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
        }
        revalidate();
        repaint();
    }

    private JComponent dayComponent(final Calendar day) {
        if (day.get(Calendar.MONTH) != shown.get(Calendar.MONTH)) {
            return new JLabel("");
        }
        JComponent component = createDayButton();
        String text = Integer.toString(day.get(Calendar.DAY_OF_MONTH));
        boolean allowed = constrainDate == null || !day.getTime().before(startOf(constrainDate));
        int weekday = day.get(Calendar.DAY_OF_WEEK);
        if (sameDay(day, selectedDate)) {
            component.setBackground(SELECTED_COLOR);
            component.setOpaque(true);
        } else if (prefs.ivWeekendHighlight && (weekday == Calendar.SATURDAY || weekday == Calendar.SUNDAY)) {
            component.setBackground(WEEKEND_COLOR);
            component.setOpaque(true);
        }
        component.setEnabled(allowed);
        if (component instanceof AbstractButton) {
            ((AbstractButton) component).setText(text);
            ((AbstractButton) component).addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    pick(day.getTime());
                }
            });
        } else {
            if (component instanceof JLabel) {
                ((JLabel) component).setText(text);
            }
            component.addMouseListener(new MouseAdapter() {
                public void mouseClicked(MouseEvent e) {
                    if (e.getComponent().isEnabled()) {
                        pick(day.getTime());
                    }
                }
            });
        }
        return component;
    }

    private Date startOf(Date date) {
        Calendar calendar = Calendar.getInstance(timeZone, locale);
        calendar.setTime(date);
        startOfDay(calendar);
        return calendar.getTime();
    }

    /** The operator picked a day: the selected day is dropped, any other day is selected. */
    private void pick(Date day) {
        Date old = selectedDate;
        Calendar picked = Calendar.getInstance(timeZone, locale);
        picked.setTime(day);
        if (sameDay(picked, old)) {
            setDate(null);
            firePropertyChange("DateUnselect", old, null);
        } else {
            setDate(day);
            firePropertyChange("DateSelect", old, day);
        }
    }
}
