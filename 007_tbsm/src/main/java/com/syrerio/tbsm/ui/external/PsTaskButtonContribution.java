package com.syrerio.tbsm.ui.external;

import com.syrerio.pfdk.uil.util.threadsafe.IUilSimplePropertyChangeSource;
import com.syrerio.pfdk.uil.util.threadsafe.UilSafePropertyChangeSupportForAWT;

import java.beans.PropertyChangeListener;

/**
 * <p>Title: PsTaskButtonContribution.java</p><p/>
 * <p>Description: To be used by an application in controlling the state shown by the task
 * button.</p>
 * <p>The state is one of the constants of this class: default, error, warning or working.
 * Changing the state fires a property change event to the registered listeners.</p>
 * <pre> PsTaskButtonContribution myTBC = new PsTaskButtonContribution(PsTaskButtonContribution.ERROR_STATE);
 * ...
 * myTBC.setCurrentState(PsTaskButtonContribution.WORKING_STATE);</pre>
 */
public class PsTaskButtonContribution implements IUilSimplePropertyChangeSource
{
  /**
   * Constant identifying the task button object as being scheduled to show its default task icon.
   */
  public static final int DEFAULT_STATE = 0;
  /**
   * Constant identifying the task button object as being scheduled to show a trouble icon.
   */
  public static final int ERROR_STATE = 1;
  /**
   * Constant identifying the task button object as being scheduled to show the warning icon.
   */
  public static final int WARNING_STATE = 2;
  /**
   * Constant identifying the task button object as being scheduled to show a working style icon.
   */
  public static final int WORKING_STATE = 3;

  /**
   * The constructors always set this, so the initializer only matters for the default constructor.
   */
  private int currentState_ = PsTaskButtonContribution.DEFAULT_STATE;

  /**
   * Property name to be supplied with property change event types.
   */
  public static final String PROP_STATE_CHANGED = "Task Button State Changed";

  private UilSafePropertyChangeSupportForAWT pcs_ = null;

  /**
   * Constructs a default instance of the task button contribution object,
   * the button start with the default task icon.
   */
  public PsTaskButtonContribution()
  {
    // No event fires during construction, because no listener can be registered yet.
    super();
    pcs_ = new UilSafePropertyChangeSupportForAWT(this);
    currentState_ = PsTaskButtonContribution.DEFAULT_STATE;
  }

  /**
   * Constructs a task button contribution object using the supplied mode
   * for display. The style supplied MUST be one of the constants defined in this class.
   * @param currentState Initial state for displaying the contribution.
   */
  public PsTaskButtonContribution(int currentState)
  {
    super();
    // The value is stored unchecked. Any int is accepted and later returned by getCurrentState().
    currentState_ = currentState;
    pcs_ = new UilSafePropertyChangeSupportForAWT(this);
  }

  /**
   * Adds a property change listener which will be notified of all property changes in the object.
   * @param listener The <code>PropertyChangeListener</code> to add to the listener list.
   */
  public void addPropertyChangeListener(PropertyChangeListener listener)
  {
    pcs_.addPropertyChangeListener(listener);
  }

  /**
   * Returns the current registered state of the task button, which
   * indicates the style of image used.
   * @return int The state of the task button, which will be one of the
   * pre-defined constants for the class determining the image to be used.
   */
  public int getCurrentState()
  {
    return currentState_;
  }

  /**
   * Removes a property change listener that was registered previously using the
   * <code>addPropertyChangeListener</code> method.
   * @param listener The <code>PropertyChangeListener</code> to remove from the listener list.
   */
  public void removePropertyChangeListener(PropertyChangeListener listener)
  {
    pcs_.removePropertyChangeListener(listener);
  }

  /**
   * Changes the stored style of the task button object. Fires a Task Button State
   * Changed event to any registered listeners, passing on this object.
   * @param style One of the predefined style constants.
   */
  public void setCurrentState(int style)
  {
    // The value is stored unchecked, and the event fires even when the state is unchanged. The old
    // value is null and the new value is this object.
    currentState_ = style;
    pcs_.firePropertyChange(PsTaskButtonContribution.PROP_STATE_CHANGED, null, this);
  }

}
