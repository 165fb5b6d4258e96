package com.syrerio.tbsm.ui.view;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMPreferences;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;

/**
 * <p>The UIOpenSelections class is used to hold the user selections from the
 * Open dialog. This separates the data from the UI. This class also provides
 * a way to keep the data selections persistent in the preferences.
 * </p>
 *
 */

public class UIOpenSelections implements TMConstants, MessageConstants {

  private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\n" +
  "5724-C51\n" +
  "(C) Copyright by Example Corp. 2001, 2003.  All rights reserved.\n\n" +
  "US Government Users Restricted Rights - Use, duplication, or\n" +
  "disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

  /**
   * open option: "w" workspace, "l" LOB, "p" physical
   */
  private String fOpenOption = "w";

  /**
   * LOB key (ID and CID values)
   */
  private String fLOBID = null;

  /**
   * workspace name
   */
  private String fWorkspaceName = null;

  /**
   * Indicates whether the open dialog should be shown or
   * bypassed in favor of the default selection
   */
  private boolean fOpenBypass = false;

  /**
   * Indicates whether existing workspace should be closed before opening new
   * workspace. Defaults to false meaning the existing workspace will NOT be
   * closed before a new workspace is opened.
   */
  private boolean fCloseExistingWorkspace = false;
  /**
   * <p>Constructs a new instance of this class with the given open option
   * but will not load any values from the preferences.</p>
   * @param opt the open option
   */
  public UIOpenSelections(String opt) {
    // The option is stored unchecked; only loadFromPreferences normalizes it, and a null here
    // makes the isOpen checks throw NullPointerException.
    fOpenOption = opt;
  }

  /**
   * <p>Constructor. Will construct a new instance of this class and load
   * values from the preferences.</p>
   */
  public UIOpenSelections() {
    // A stored option of "p" or any unknown value loads as "w".
    loadFromPreferences();
  }

   /**
     * @return LOB key
     */
    public String getLOBID() {
        return fLOBID;
    }
    /**
     * @return workspace name
     */
    public String getWorkspaceName() {
        return fWorkspaceName;
    }
    /**
     * @return Indicator of whether the Open Dialog should be
     *          shown or bypassed in favor of the default selection
     */
    public boolean isOpenBypass() {
        return fOpenBypass;
    }
    /**
     * <p>Answer <code>true</code> if the user requested to be shown the LOB dialog.
     * </p>
     */
    public boolean isOpenLOB() {
      return fOpenOption.equals("l");
    }

    /**
     * <p>Answer <code>true</code> if the user requested to be shown the physical dialog.
     * </p>
     */
    public boolean isOpenPhysical() {
      return fOpenOption.equals("p");
    }

    /**
     * <p>Answer <code>true</code> if the user requested to be shown the workspaces dialog.
     * </p>
     */
    public boolean isOpenWorkspace() {
      return fOpenOption.equals("w");
    }

    /**
     * <p>Loads the values for the default selections from the preferences.</p>
     */
    public void loadFromPreferences() {

      // Any value other than "w", "l" or "p" falls to the last branch and becomes "w", e.g. "x"
      // gives "w".
      fOpenOption = TMServices.getPreference("open_option", "w");
      if (isOpenWorkspace()) {
        fOpenOption = "w";
      }
      else if (isOpenLOB()) {
        fOpenOption = "l";
      }
      else if (isOpenPhysical()) {
        fOpenOption = "p";
      }
      else {
        fOpenOption = "w";
      }

      // The physical option falls back to the workspace option
      if (isOpenPhysical()) {
        fOpenOption = "w";
      }

      // Absent keys leave these fields null.
      fLOBID = TMServices.getPreference("l_key", null);

      fWorkspaceName = TMServices.getPreference("w_name", null);

      // new Boolean(String) is true only for "true" in any letter case; any other text, including
      // null, gives false.
      fOpenBypass = (new Boolean(TMServices.getPreference("open_bypass", TMPreferences.WS_OPEN_BYPASS_DEFAULT))).booleanValue();

      fCloseExistingWorkspace =
        (new Boolean(TMServices.getPreference("close_existing_workspace",TMPreferences.WS_CLOSE_EXISTING_WORKSPACE_DEFAULT))).booleanValue();

      return;
    }

    /**
     * Sets the LOB key selected.
     */
    public void setLOBID(String lobid) {
        this.fLOBID = lobid;
    }

    /**
     * Sets the Open Bypass Flag.
     */
    public void setOpenBypass(boolean openBypass) {
        this.fOpenBypass = openBypass;
    }

    /**
    * <p>Set that the user desires to be shown the LOB dialog later.
    * </p>
    */
    public void setOpenLOB() {
      fOpenOption = "l";
    }

    /**
    * <p>Set that the user desires to be shown the physical dialog later.
    * </p>
    */
    public void setOpenPhysical() {
      fOpenOption = "p";
    }

    /**
    * <p>Set that the user desires to be shown the workspace dialog later.
    * </p>
    */
    public void setOpenWorkspace() {
      fOpenOption = "w";
    }


    /**
     * Sets the workspace name selected.
     */
    public void setWorkspaceName(String workspaceName) {
        this.fWorkspaceName = workspaceName;
    }

    /**
    * @return <code>true</code> if existing workspace should be closed
    * before opening the indicated workspace.
    */
    public boolean isCloseExistingWorkspace() {
      return fCloseExistingWorkspace;
    }

    /**
     * Saves the preferences.
     * @param store if <code>true</code> then store
     */
    public void saveToPreferences(boolean store) throws TMException {
      TMPreferences prefs = TMServices.getServices().getPreferences();

      // The option is written as held, so "p" can be saved, though loading maps it back to "w".
      prefs.setPreference("open_option", fOpenOption);
      prefs.setPreference("open_bypass", String.valueOf(isOpenBypass()));
      prefs.setPreference("close_existing_workspace", String.valueOf(isCloseExistingWorkspace()));

      // A null LOB key or workspace name is skipped rather than cleared, so the previously stored
      // value remains.
      if (this.getLOBID() != null) {
          prefs.setPreference("l_key", this.getLOBID());
      }

      if (this.getWorkspaceName() != null) {
          prefs.setPreference("w_name", this.getWorkspaceName());
      }

      // With store false the values are only set in the in-memory preferences and are not written
      // out.
      if (store) {
          TMServices.getServices().savePreferences();
      }
    }

    /**
     * @param close if <code>true</code> then close the existing workspace before opening an indicated workspace.
     */
    public void setCloseExistingWorkspace(boolean close) {
      fCloseExistingWorkspace = close;
    }
}
