package com.syrerio.tbsm.ui.view;

/**
 * Notified when the orientation has changed.
 */
public interface UIOrientationListener
{
  /**
   * Tells you where the orientation has been updated.
   *
   * @param newOrientation - the new orientation
   */
  public void orientationUpdate(int newOrientation);
}
