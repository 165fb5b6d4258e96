package com.syrerio.tbsm.ui.wam;

import java.beans.PropertyChangeListener;

/**
 * This interface shall be implemented by the Work Area Manager to retrieve
 * information and exercise control.
 *
 * <code>PropertyChangeListener</code> objects may be registered for these
 * properties:
 *   PROP_EXIT
 *   PROP_FRAME_SHOWING
 *   PROP_INIT_FAILED
 *   PROP_INIT_OK
 *   PROP_SIGN_OFF
 */
public interface IPsWorkAreaManagerAdministration
{
  // Properties that help drive the shutdown sequence.
  public static final String PROP_SIGN_OFF = "signOffProperty";
  /**
   * These names reach PropertyChangeListeners as the event's property name. Listeners must compare
   * against these constants to tell shutdown, startup and frame-showing events apart.
   */
  public static final String PROP_EXIT = "exitProperty";

  // Properties that help drive the startup sequence.
  public static final String PROP_INIT_OK = "initOk";
  /**
   * Startup outcome properties. The names are short strings, so a listener must not rely on
   * matching the constant names.
   */
  public static final String PROP_INIT_FAILED = "initFail";

  // This is used to drive the successful completion of startup plumbing.
  public static final String PROP_FRAME_SHOWING = "frameShowing";

  /**
   * This method adds listeners for property changes.
   */
  public void addPropertyChangeListener(PropertyChangeListener l);

  /**
   * This method removes listeners for property changes.
   */
  public void removePropertyChangeListener(PropertyChangeListener l);
  
  /**
   * Notifies the WAManager that the user's session has become invalid.
   * @param reason Reason that is used to display to the user.
   */
  public void sessionLost(String reason);
}
