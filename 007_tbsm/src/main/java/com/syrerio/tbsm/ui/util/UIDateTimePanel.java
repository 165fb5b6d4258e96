/*
 * Lays out a date field and a time chooser side by side in a grid-bag panel, each wrapped in a
 * labeled component. The no-argument constructor calls initialize, which pulls every child through
 * the lazy getters. Each getter builds its component on the first call, caches it in a field, and
 * returns that same instance on later calls. The labeled wrappers fetch their inner date field or
 * time chooser through the public getters, so those are created during initialize too. A main
 * method shows the panel on its own in a frame.
 */
package com.syrerio.tbsm.ui.util;

import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.util.calendar.UIDateField;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Panel consisting of a date chooser and a time chooser.
 *
 */
public class UIDateTimePanel extends JPanel implements MessageConstants
{
  private UILabeledComponent ivjUILabeledComponentAtTime = null;
  private UILabeledComponent ivjUILabeledComponentOnDate = null;
  private UIDateField ivjUIDateField = null;
  private UITimeChooser ivjUITimeChooser = null;

  public UIDateTimePanel() {
    super();
    initialize();
  }


  /**
   * Unlike the no-argument constructor, this constructor and the two below do not call initialize,
   * so the panel starts without the date and time components.
   */
  public UIDateTimePanel(LayoutManager layout)
  {
    super(layout);
  }


  public UIDateTimePanel(LayoutManager layout, boolean isDoubleBuffered)
  {
    super(layout, isDoubleBuffered);
  }


  public UIDateTimePanel(boolean isDoubleBuffered)
  {
    super(isDoubleBuffered);
  }


  private static void getBuilderData() {}


/**
* Return the UIDateField property value.
* @return com.syrerio.tbsm.ui.util.calendar.UIDateField
*/
  public UIDateField getUIDateField()
  {
    // Created only on the first call; if construction throws, the Throwable goes to
    // handleException and this returns whatever the field holds.
    if (ivjUIDateField == null) {
      try {
	ivjUIDateField = new UIDateField();
	ivjUIDateField.setName("UIDateField");
	ivjUIDateField.setLayout(new java.awt.GridBagLayout());

      } catch (Throwable ivjExc) { handleException(ivjExc); }
    }

    return ivjUIDateField;
  }


/**
 * Return the UILabeledComponentAtTime property value.
 * @return com.syrerio.tbsm.ui.util.UILabeledComponent
 */
  private UILabeledComponent getUILabeledComponentAtTime()
  {
    if (ivjUILabeledComponentAtTime == null) {
      try {
	ivjUILabeledComponentAtTime = new UILabeledComponent();
	ivjUILabeledComponentAtTime.setName("UILabeledComponentAtTime");
	// The label text is passed exactly as written, prefix included.
	ivjUILabeledComponentAtTime.setLabelText("I18N:UITask_AtTime=At time");
	// The nested getter returns the instance assigned just above instead of recursing, because the
	// field is already non-null. getUITimeChooser creates the chooser on first use, and the
	// chooser is placed in the wrapper's South region.
	getUILabeledComponentAtTime().add(getUITimeChooser(), "South");

      } catch (Throwable ivjExc) { handleException(ivjExc); }
    }

    return ivjUILabeledComponentAtTime;
  }

/**
 * Return the UILabeledComponentOnDate property value.
 * @return com.syrerio.tbsm.ui.util.UILabeledComponent
 */
  private UILabeledComponent getUILabeledComponentOnDate()
  {
    if (ivjUILabeledComponentOnDate == null) {
      try {
	ivjUILabeledComponentOnDate = new UILabeledComponent();
	ivjUILabeledComponentOnDate.setName("UILabeledComponentOnDate");
	ivjUILabeledComponentOnDate.setLabelText("I18N:UITask_OnDate=On date");
	// Same pattern as the time wrapper: the field is already set, so the nested call returns it,
	// and the date field goes below the label.
	getUILabeledComponentOnDate().add(getUIDateField(), "South");

      } catch (Throwable ivjExc) { handleException(ivjExc); }
    }

    return ivjUILabeledComponentOnDate;
  }


/**
 * Return the UITimeChooser property value.
 * @return com.syrerio.tbsm.ui.util.UITimeChooser
 */
  public UITimeChooser getUITimeChooser()
  {
    if (ivjUITimeChooser == null) {
      try {
	ivjUITimeChooser = new UITimeChooser();
	ivjUITimeChooser.setName("UITimeChooser");

      } catch (Throwable ivjExc) { handleException(ivjExc); }
    }

    return ivjUITimeChooser;
  }


  private void handleException(Throwable exception)
  {

  }


/**
 * Initialize the class.
 */
  private void initialize()
  {
    try {

	setName("UIDateTimePanel");
	setLayout(new java.awt.GridBagLayout());
	// This 301 by 81 size is what main copies to the frame.
	setSize(301, 81);

	java.awt.GridBagConstraints constraintsUILabeledComponentOnDate = new java.awt.GridBagConstraints();
	constraintsUILabeledComponentOnDate.gridx = 0;
	constraintsUILabeledComponentOnDate.gridy = 0;
	// The date wrapper spans two rows while the time wrapper uses only row 0, so the date side can
	// be as tall as both rows.
	constraintsUILabeledComponentOnDate.gridheight = 2;
	constraintsUILabeledComponentOnDate.fill = GridBagConstraints.HORIZONTAL;
	// Only the date side has a horizontal weight, so it takes any extra width; the time wrapper
	// keeps weightx 0 and stays at its preferred width.
	constraintsUILabeledComponentOnDate.weightx = 1.0;
	constraintsUILabeledComponentOnDate.insets = new Insets(4, 4, 4, 4);
	add(getUILabeledComponentOnDate(), constraintsUILabeledComponentOnDate);

	java.awt.GridBagConstraints constraintsUILabeledComponentAtTime = new java.awt.GridBagConstraints();
	constraintsUILabeledComponentAtTime.gridx = 1;
	constraintsUILabeledComponentAtTime.gridy = 0;
	constraintsUILabeledComponentAtTime.fill = GridBagConstraints.HORIZONTAL;
	constraintsUILabeledComponentAtTime.insets = new Insets(4, 4, 4, 4);
	add(getUILabeledComponentAtTime(), constraintsUILabeledComponentAtTime);

    } catch (Throwable ivjExc) {
	handleException(ivjExc);
    }
  }


  public static void main(java.lang.String[] args)
  {
    try {

	JFrame frame = new JFrame();

	com.syrerio.tbsm.ui.util.UIDateTimePanel aUIDateTimePanel;
	aUIDateTimePanel = new com.syrerio.tbsm.ui.util.UIDateTimePanel();

	frame.setContentPane(aUIDateTimePanel);
	frame.setSize(aUIDateTimePanel.getSize());
	frame.addWindowListener(new WindowAdapter () {
	  public void windowClosing(WindowEvent e) {
	    System.exit(0);
	  }
	});

	frame.show();
	// Insets are read after the frame is shown. Adding them makes the content area match the panel
	// size; for example, 8-pixel side insets turn the width of 301 into 317.
	java.awt.Insets insets = frame.getInsets();
	frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
	frame.setVisible(true);

    } catch (Throwable exception) {
	System.err.println("Exception occurred in main() of javax.swing.JPanel");
	exception.printStackTrace(System.out);

    }
  }


/**
* Set the UIDateField property value.
* @param newValue com.syrerio.tbsm.ui.util.calendar.UIDateField
*/
  public void setUIDateField(UIDateField newValue)
  {
    // Only the cached reference changes; the component that initialize already added stays in the
    // panel.
    ivjUIDateField = newValue;
    
  }


/**
 * Set the UITimeChooser property value.
 * @param newValue com.syrerio.tbsm.ui.util.UITimeChooser
 */
  public void setUITimeChooser(UITimeChooser newValue)
  {
    // As with the date field, the chooser already placed in the time wrapper is not replaced.
    ivjUITimeChooser = newValue;

  }
}
