/*
 * Toggle button that opens a calendar in a popup and reports the dates picked in it to registered
 * ItemListeners as ItemEvents. The first click builds the calendar lazily, seeds it with the
 * stored date and constraint, and listens for its "DateSelect" and "DateUnselect" property
 * changes. Each click then alternates between showing a new popup and hiding it, using the
 * popupOpen flag. While the popup is open, focus is routed from the button to the calendar and
 * back, and Escape in any calendar button closes it. With dismissOnSelection set, a selection
 * closes the popup through dismiss, which simulates a click.
 */
package com.syrerio.tbsm.ui.util.calendar;

import com.syrerio.tbsm.ui.util.UIImageLoader;
import com.syrerio.uif.controls.calendar.ICalendar;
import com.syrerio.uif.controls.calendar.UFCalendar;

import java.awt.Component;
import java.awt.Container;
import java.awt.Insets;
import java.awt.ItemSelectable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JToggleButton;
import javax.swing.border.EtchedBorder;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

public class UICalendarButton extends JToggleButton
  implements ActionListener, FocusListener, PropertyChangeListener, PopupMenuListener, ItemSelectable
{
  private static final String CLASS_NAME = UICalendarButton.class.getName();
  private UFCalendar calendar;
  private UIPopupWindow popup;
  /**
   * Date last passed to setDate; popup selections do not update it.
   */
  private Date selectedDate;
  /**
   * Starts as the epoch and is passed to the calendar when it is created and whenever it is
   * changed later.
   */
  private Date constrainDate;
  private Vector listeners;
  /**
   * True between a show and the next hide or cancel; actionPerformed uses it to choose between
   * opening and closing.
   */
  private boolean popupOpen = false;

  private boolean dismissOnSelection = false;
  private JComponent parentComponent;
  /**
   * Focus successor saved while the popup is open and put back when it closes.
   */
  private JComponent nextComponent;
  private boolean multiSelection = false;
  private boolean menu = false;
  private boolean limitMenu = false;
  private Locale locale;
  private TimeZone timeZone;
  /**
   * One listener instance reused across opens, so the remove-then-add in setButtonKeyListener
   * never stacks duplicates.
   */
  private MyKeyListener calendarKeyListener;

  /**
   * Default-locale button with no menu or limit options; only the multi-selection constructor sets
   * an etched border.
   */
  public UICalendarButton(JComponent parentComponent)
  {
    setIcon(UIImageLoader.getImageIcon("calendar_12.gif"));
    setMargin(new Insets(1, 1, 1, 2));
    setBorderPainted(true);
    addActionListener(this);
    addKeyListener(new MyKeyListener(this));
    addFocusListener(this);
    this.constrainDate = new Date(0L);
    this.parentComponent = parentComponent;
    this.locale = Locale.getDefault();
    this.timeZone = TimeZone.getDefault();
  }

  /**
   * With multiSelection true, SELECTED events carry the calendar's selected days instead of a
   * single date.
   */
  public UICalendarButton(JComponent parentComponent, boolean multiSelection)
  {
    setIcon(UIImageLoader.getImageIcon("calendar_12.gif"));
    setMargin(new Insets(1, 1, 1, 2));
    setBorder(new EtchedBorder(1));
    setBorderPainted(true);
    addActionListener(this);
    addKeyListener(new MyKeyListener(this));
    addFocusListener(this);
    this.constrainDate = new Date(0L);
    this.parentComponent = parentComponent;
    this.locale = Locale.getDefault();
    this.timeZone = TimeZone.getDefault();
    this.multiSelection = multiSelection;
  }

  /**
   * The menu flags, locale and time zone are handed to the calendar on its creation only.
   */
  public UICalendarButton(JComponent parentComponent, boolean menu, boolean limitMenu, Locale locale, TimeZone timeZone)
  {
    setIcon(UIImageLoader.getImageIcon("calendar_12.gif"));
    setMargin(new Insets(1, 1, 1, 2));
    setBorderPainted(true);
    addActionListener(this);
    addKeyListener(new MyKeyListener(this));
    addFocusListener(this);
    this.constrainDate = new Date(0L);
    this.parentComponent = parentComponent;
    this.menu = menu;
    this.limitMenu = limitMenu;
    this.locale = locale;
    this.timeZone = timeZone;
  }

  public void actionPerformed(ActionEvent event)
  {
    // Ignores action events that other sources forward to this listener.
    if (event.getSource() != this)
    {
      return;
    }
    if ((this.popup == null) || (!this.popupOpen))
    {
      // The calendar is built once and kept across opens, so it retains its state between popups.
      if (this.calendar == null)
      {
        this.calendar = new UISimpleCalendar(this.menu, this.limitMenu, this.locale, this.timeZone);
        ((Component)this.calendar).addFocusListener(this);
        if (this.selectedDate != null)
        {
          ((ICalendar)this.calendar).setDate(this.selectedDate);
          ((ICalendar)this.calendar).goToDate(this.selectedDate);
        }
        if (this.constrainDate != null)
        {
          ((ICalendar)this.calendar).setConstrainDate(this.constrainDate);
        }
        ((ICalendar)this.calendar).addPropertyChangeListener(this);
      }

      ((ICalendar)this.calendar).getCalendarPrefs().ivHolidays = false;
      ((ICalendar)this.calendar).update();
      // A fresh popup window wraps the same calendar on every open.
      this.popup = new UIPopupWindow(this.parentComponent, this.calendar);
      if (this.calendarKeyListener == null)
      {
        this.calendarKeyListener = new MyKeyListener(this);
      }
      setButtonKeyListener(this.calendar, this.calendarKeyListener);
      this.popup.addFocusListener(this);
      // Focus chain becomes button → calendar → button while open; the previous successor is
      // restored on close.
      this.nextComponent = ((JComponent)getNextFocusableComponent());
      setNextFocusableComponent(this.calendar);
      ((JComponent)this.calendar).setNextFocusableComponent(this);
      this.popup.show();
      // Registered after show, so cancelPopup events reset the toggle and open flag.
      this.popup.addPopupMenuListener(this);
      this.popupOpen = true;
    }
    else
    {
      this.popup.hide();
      this.popupOpen = false;

      // When dismissOnSelection is off, closing reports the calendar's current date as a SELECTED
      // event.
      if (!this.dismissOnSelection) {
        fireSelectedDateEvent(true);
      }
      setNextFocusableComponent(this.nextComponent);
    }
    // Focus returns to the button after both opening and closing.
    grabFocus();
  }

  public void addItemListener(ItemListener listener)
  {
    if (this.listeners == null)
    {
      this.listeners = new Vector(10, 10);
    }

    this.listeners.addElement(listener);
  }

  /**
   * doClick runs actionPerformed, which closes the popup because popupOpen is still true.
   */
  public void dismiss()
  {
    doClick();
    ((JComponent)this.calendar).setNextFocusableComponent(this);
  }

  private void fireSelectedDateEvent(boolean selected)
  {
    // Returns before touching the calendar, so having no listeners costs nothing.
    if ((this.listeners == null) || (this.listeners.size() == 0))
    {
      return;
    }

    ItemEvent event = null;

    if (selected)
    {
      if (!this.multiSelection)
      {
        // In multi-selection mode the item is getSelectedDays instead of getDate.
        event = new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED, ((ICalendar)this.calendar).getDate(), ItemEvent.SELECTED);
      }
      else
      {
        event = new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED, ((ICalendar)this.calendar).getSelectedDays(), ItemEvent.SELECTED);
      }
    }
    else
    {
      // Deselection always carries the calendar's single date, even in multi-selection mode.
      event = new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED, ((ICalendar)this.calendar).getDate(), ItemEvent.DESELECTED);
    }

    // notify a snapshot of the listeners outside the lock
    ItemListener[] listenerArray;
    synchronized (this.listeners)
    {
      listenerArray = new ItemListener[this.listeners.size()];
      this.listeners.copyInto(listenerArray);
    }

    for (int i = 0; i < listenerArray.length; i++)
      listenerArray[i].itemStateChanged(event);
  }

  public void focusGained(FocusEvent event)
  {
  }

  public void focusLost(FocusEvent event)
  {
  }

  public Date getDate()
  {
    return this.selectedDate;
  }

  public boolean getDismissOnSelection()
  {
    return this.dismissOnSelection;
  }

  public boolean isOpen()
  {
    return this.popupOpen;
  }

  /**
   * Clears the toggle and the open flag so the next click opens again instead of trying to hide.
   */
  public void popupMenuCanceled(PopupMenuEvent event)
  {
    if (isSelected())
    {
      setSelected(false);
    }
    this.popupOpen = false;
  }

  public void popupMenuWillBecomeInvisible(PopupMenuEvent event)
  {
  }

  public void popupMenuWillBecomeVisible(PopupMenuEvent event)
  {
  }

  public void propertyChange(PropertyChangeEvent event)
  {
    // Only "DateSelect" and "DateUnselect" are acted on; other properties return before any
    // dismissal.
    if (event.getPropertyName().equals("DateSelect"))
    {
      fireSelectedDateEvent(true);
    }
    else
    {
      if (!event.getPropertyName().equals("DateUnselect"))
      {
        return;
      }
      fireSelectedDateEvent(false);
    }

    if (this.dismissOnSelection)
    {
      dismiss();
    }
  }

  public void removeItemListener(ItemListener listener)
  {
    if (this.listeners != null)
    {
      this.listeners.removeElement(listener);
    }
  }

  /**
   * Walks the whole component tree, adding the listener to every JButton at any depth.
   */
  public static void setButtonKeyListener(Container container, KeyListener listener)
  {
    Component[] components = container.getComponents();

    for (int i = 0; i < components.length; i++)
    {
      if ((components[i] instanceof JButton))
      {
        // removed first, so a button that has the listener from an earlier open keeps one
        ((JButton)components[i]).removeKeyListener(listener);
        ((JButton)components[i]).addKeyListener(listener);
      }
      // A JButton is itself a Container, so the recursion also descends into buttons.
      if (!(components[i] instanceof Container)) continue; setButtonKeyListener((Container)components[i], listener);
    }
  }

  /**
   * Stored for a calendar not yet built, and forwarded at once to one that exists.
   */
  public void setConstrainDate(Date constrainDate)
  {
    this.constrainDate = constrainDate;
    DateFormat.getDateInstance(3);

    if (this.calendar != null)
      ((ICalendar)this.calendar).setConstrainDate(constrainDate);
  }

  /**
   * Also scrolls an existing calendar to the date, like the first-open seeding does.
   */
  public void setDate(Date selectedDate)
  {
    this.selectedDate = selectedDate;
    if (this.calendar != null)
    {
      ((ICalendar)this.calendar).setDate(selectedDate);
      ((ICalendar)this.calendar).goToDate(selectedDate);
    }
  }

  public void setDismissOnSelection(boolean dismissOnSelection)
  {
    this.dismissOnSelection = dismissOnSelection;
  }

  /**
   * Escape closes an open popup; it is attached both to the button and to the buttons inside the
   * calendar.
   */
  static class MyKeyListener extends KeyAdapter
  {
    private final UICalendarButton owner;

    public void keyPressed(KeyEvent event)
    {
      event.getKeyCode();
    }

    public void keyReleased(KeyEvent event)
    {
      // Consuming the event keeps the Escape from also reaching other handlers after the popup has
      // closed.
      if ((event.getKeyCode() == KeyEvent.VK_ESCAPE) && (this.owner.isOpen()))
      {
        this.owner.dismiss();
        event.consume();
      }
    }

    MyKeyListener(UICalendarButton owner)
    {
      this.owner = owner;
    }
  }
}
