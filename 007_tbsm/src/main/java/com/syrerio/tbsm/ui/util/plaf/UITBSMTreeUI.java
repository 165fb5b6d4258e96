package com.syrerio.tbsm.ui.util.plaf;

import com.syrerio.pfdk.uil.plaf.UilTivoliTreeUI;

import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.tree.TreePath;

/**
 * This class defines the tree component UI for the
 * TBSM Look and Feel.
 */
public class UITBSMTreeUI
extends UilTivoliTreeUI
{
  private static final String COPYRIGHT = 
      "\n\nLicensed Materials - Property of ACME\n" +
      "5724-C51\n" +
      "(C) Copyright by ACME Corp. 2001, 2003. " +
      " All rights reserved.\n\nUS Government Users " +
      "Restricted Rights - Use, duplication, or\ndisclosure" +
      " restricted by GSA ADP Schedule Contract with " +
      "ACME Corp.\n\n";
  /**
   * Constructs an instance of this class.
   */
  public static ComponentUI createUI(JComponent component)
  {
    // Swing calls this factory by reflection through the "TreeUI" entry. A new instance is made
    // for each tree, so trees share no UI state.
    return new UITBSMTreeUI();
  }

  /**
   * Left double clicks are ignored.
   */
  protected void handleLeftMouseDoubleClick(TreePath path,
                                            MouseEvent event,
                                            boolean toggleClicked)
  {
  }

  /**
   * Select this part of the tree.
   */
  protected void handleLeftMouseSingleClick(TreePath path,
                                            MouseEvent event,
                                            boolean toggleClicked)
  {
    // A single left click selects the path only when toggleClicked is true; otherwise the
    // selection is left as it was.
    if (toggleClicked)
      selectPathForEvent(path, event);
  }
}
