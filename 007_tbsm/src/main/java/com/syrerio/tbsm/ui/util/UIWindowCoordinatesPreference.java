/*
 * Saves an AWT window's position, size and iconified state as a preference string and later
 * restores them onto a window. The save path captures the live window into an instance, formats it
 * with toPreferenceString and stores it under a key built from "window_coordinates_" plus the
 * caller's class name. The restore path reads that key, parses it back through the String
 * constructor, and applies it with the private restoreWindow. That method scales the bounds when
 * the screen size has changed, and clamps or centres them so the window lands on screen.
 */
package com.syrerio.tbsm.ui.util;

import com.syrerio.pfdk.uil.util.UilWindowUtils;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;

import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.Window;
import java.util.StringTokenizer;

public class UIWindowCoordinatesPreference
  implements MessageConstants, TMConstants
{
  private static final String CLASS_NAME = UIWindowCoordinatesPreference.class.getName();

  /**
   * Screen size at capture time, in pixels; restore compares it with the current screen to decide
   * whether the saved bounds need scaling.
   */
  private int screenCX_ = 0;
  private int screenCY_ = 0;
  private int windowX_ = 0;
  private int windowY_ = 0;
  private int windowCX_ = 0;
  private int windowCY_ = 0;
  /**
   * Holds one of the WIN_ constants below; capture sets WIN_MINIMIZED only for an iconified Frame,
   * while a parsed string can set any integer.
   */
  private int windowState_ = WIN_NORMAL;

  private static final int WIN_NORMAL = 0;
  private static final int WIN_MAXIMIZED = 1;
  private static final int WIN_MINIMIZED = 2;
  private String className_ = "";
  private Window window_ = null;

  public UIWindowCoordinatesPreference()
  {
  }

  /**
   * Snapshots the window as it is now; getLocationOnScreen throws IllegalComponentStateException
   * unless the window is showing, so call this on a visible window.
   */
  public UIWindowCoordinatesPreference(Window window, String className)
  {
    if (Loggers.Trace.isLogging())
      Loggers.Trace.text(TMConstants.RAS_CREATE, CLASS_NAME, "UIWindowCoordinatesPreference", "UIWindowCoordinatesPreference " + className);

    this.className_ = className;
    this.window_ = window;

    this.screenCX_ = Toolkit.getDefaultToolkit().getScreenSize().width;
    this.screenCY_ = Toolkit.getDefaultToolkit().getScreenSize().height;

    this.windowX_ = ((int)window.getLocationOnScreen().getX());
    this.windowY_ = ((int)window.getLocationOnScreen().getY());

    this.windowCX_ = ((int)window.getSize().getWidth());
    this.windowCY_ = ((int)window.getSize().getHeight());

    if (((window instanceof Frame)) && 
      (((Frame)window).getState() == Frame.ICONIFIED))
    {
      this.windowState_ = WIN_MINIMIZED;
    }
  }

  /**
   * Parses the form written by toPreferenceString; a null value is rejected with a TMException
   * rather than left as all zeros.
   */
  public UIWindowCoordinatesPreference(String value)
    throws TMException
  {
    if (value != null)
    {
      // Spaces and commas both separate tokens, so "1920, 1080" parses the same as "1920,1080".
      StringTokenizer tokenizer = new StringTokenizer(value, " ,");

      try
      {
        // Tokens are read in the fixed order screen size, position, window size, state; extra
        // tokens are ignored, and fewer than seven makes nextToken throw an unchecked
        // NoSuchElementException.
        this.screenCX_ = Integer.parseInt(tokenizer.nextToken());
        this.screenCY_ = Integer.parseInt(tokenizer.nextToken());
        this.windowX_ = Integer.parseInt(tokenizer.nextToken());
        this.windowY_ = Integer.parseInt(tokenizer.nextToken());
        this.windowCX_ = Integer.parseInt(tokenizer.nextToken());
        this.windowCY_ = Integer.parseInt(tokenizer.nextToken());
        this.windowState_ = Integer.parseInt(tokenizer.nextToken());
      }
      catch (NumberFormatException e)
      {
        throw new TMException(e, "GTMJC0514E str=[" + value + "] not in format: screenX,screenY,windowX,windowY,windowCX,windowCY,windowState");
      }
    }
    else
    {
      throw new TMException("GTMJC0514E str is null");
    }
  }

  private boolean currentScreenSizeMatchesSaved()
  {
    if ((Toolkit.getDefaultToolkit().getScreenSize().width == this.screenCX_) && (Toolkit.getDefaultToolkit().getScreenSize().height == this.screenCY_))
    {
      return true;
    }
    return false;
  }

  /**
   * Applies the saved bounds to the given window, adjusted for the current screen.
   */
  private void restoreWindow(Window window)
  {
    if (Loggers.Trace.isLogging())
      Loggers.Trace.entry(TMConstants.RAS_ENTRY, CLASS_NAME, "restoreWindow");
    int x = this.windowX_;
    int y = this.windowY_;
    int width = this.windowCX_;
    int height = this.windowCY_;

    int screenWidth = Toolkit.getDefaultToolkit().getScreenSize().width;
    int screenHeight = Toolkit.getDefaultToolkit().getScreenSize().height;

    // scale the saved coordinates proportionally to the current screen size
    if (!currentScreenSizeMatchesSaved())
    {
      // Proportional scaling, e.g. saved screen 1280x1024 with the window at 640,512 sized 640x512
      // becomes 960,540 sized 960x540 on a 1920x1080 screen.
      x = screenWidth * this.windowX_ / this.screenCX_;
      y = screenHeight * this.windowY_ / this.screenCY_;

      width = screenWidth * this.windowCX_ / this.screenCX_;
      height = screenHeight * this.windowCY_ / this.screenCY_;
    }

    // The size never exceeds the screen, though the position is not adjusted to keep the far edge
    // visible.
    int newWidth = Math.min(width, screenWidth);
    int newHeight = Math.min(height, screenHeight);

    // If at least one coordinate is non-negative, negatives are clamped to 0, e.g. -10,50 becomes
    // 0,50.
    if ((x >= 0) || (y >= 0))
    {
      x = Math.max(x, 0);
      y = Math.max(y, 0);

      window.setLocation(x, y);
      window.setSize(newWidth, newHeight);
    }
    else
    {
      // Both coordinates negative: the window is resized and then centred, and the zeros only feed
      // the trace line.
      x = 0;
      y = 0;
      window.setSize(newWidth, newHeight);
      UilWindowUtils.centerOnScreen(window);
    }

    if (Loggers.Trace.isLogging())
      Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "restoreWindow", " to " + x + "," + y + "," + newWidth + "," + newHeight);
    if (Loggers.Trace.isLogging())
      Loggers.Trace.exit(TMConstants.RAS_EXIT, CLASS_NAME, "restoreWindow");
  }

  public static void restoreWindow(Window window, String className)
    throws Exception
  {
    if (Loggers.Trace.isLogging())
      Loggers.Trace.entry(TMConstants.RAS_ENTRY, CLASS_NAME, "restoreWindow", "className=" + className);
    // The key matches the one saveWindow writes, so save and restore must pass the same className.
    String str = TMServices.getPreference("window_coordinates_" + className, null);

    // An empty or one-character value counts as never saved.
    if ((str == null) || (str.length() <= 1))
    {
      throw new Exception("Window coordinates not previously set");
    }
    try
    {
      UIWindowCoordinatesPreference preference = new UIWindowCoordinatesPreference(str);
      if (Loggers.Trace.isLogging())
        Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "restoreWindow", "preference=" + preference);

      preference.restoreWindow(window);
    }
    catch (Exception e)
    {
      // Wraps every failure, whether from parsing or from applying the bounds, in a single
      // formatting error.
      throw new TMException(e, "Window coordinates incorrectly formatted");
    }
    if (Loggers.Trace.isLogging())
      Loggers.Trace.exit(TMConstants.RAS_EXIT, CLASS_NAME, "restoreWindow");
  }

  /**
   * Captures the window and stores it; save chooses whether the preference store is also written
   * out.
   */
  public static void saveWindow(Window window, String className, boolean save)
  {
    if (Loggers.Trace.isLogging())
      Loggers.Trace.entry(TMConstants.RAS_ENTRY, CLASS_NAME, "saveWindow", "className=" + className);
    UIWindowCoordinatesPreference preference = new UIWindowCoordinatesPreference(window, className);
    preference.saveWindow(save);
    if (Loggers.Trace.isLogging())
      Loggers.Trace.exit(TMConstants.RAS_EXIT, CLASS_NAME, "saveWindow");
  }

  private void saveWindow(boolean save)
  {
    if (Loggers.Trace.isLogging())
      Loggers.Trace.entry(TMConstants.RAS_ENTRY, CLASS_NAME, "saveWindow", "className=" + this.className_);
    // Re-reads the screen and window at save time, overwriting what the constructor captured.
    this.screenCX_ = ((int)Toolkit.getDefaultToolkit().getScreenSize().getWidth());
    this.screenCY_ = ((int)Toolkit.getDefaultToolkit().getScreenSize().getHeight());

    this.windowX_ = ((int)this.window_.getLocationOnScreen().getX());
    this.windowY_ = ((int)this.window_.getLocationOnScreen().getY());

    this.windowCX_ = ((int)this.window_.getSize().getWidth());
    this.windowCY_ = ((int)this.window_.getSize().getHeight());

    if (((this.window_ instanceof Frame)) && 
      (((Frame)this.window_).getState() == Frame.ICONIFIED))
    {
      this.windowState_ = WIN_MINIMIZED;
    }

    if (Loggers.Trace.isLogging()) {
      Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "saveWindow", "className=" + this.className_ + " " + toString());
    }
    // Without credentials nothing is stored and the call returns silently.
    if (TMServices.getServices().getCredentials() != null)
    {
      try
      {
        TMServices.getServices().getPreferences().setPreference("window_coordinates_" + this.className_, toPreferenceString());
        // When save is false the value is only set in memory and persisted by a later
        // savePreferences.
        if (save)
        {
          TMServices.getServices().savePreferences();
        }
      }
      catch (TMException e)
      {
        // Storage errors go to the default handler and are not rethrown to the caller.
        TMExceptionHandler.getDefaultHandler().handleException(e, null);
      }
    }
    if (Loggers.Trace.isLogging())
      Loggers.Trace.exit(TMConstants.RAS_EXIT, CLASS_NAME, "saveWindow");
  }

  public String toPreferenceString()
  {
    // E.g. "1920,1080,100,50,800,600,0"; this is the exact order the String constructor reads
    // back.
    return String.valueOf(this.screenCX_) + "," + String.valueOf(this.screenCY_) + "," + String.valueOf(this.windowX_) + "," + String.valueOf(this.windowY_) + "," + String.valueOf(this.windowCX_) + "," + String.valueOf(this.windowCY_) + "," + String.valueOf(this.windowState_);
  }

  public String toString()
  {
    String str = "";

    // A normal state adds no suffix to the text.
    switch (this.windowState_)
    {
    case WIN_MAXIMIZED:
      str = "Maximized";
      break;
    case WIN_MINIMIZED:
      str = "Minimized";
    }

    return "Screen=(" + this.screenCX_ + "," + this.screenCY_ + ") " + "WindowPos=(" + this.windowX_ + "," + this.windowY_ + ") " + "WindowSize=(" + this.windowCX_ + "," + this.windowCY_ + ") " + str;
  }
}
