package com.syrerio.tbsm.ui.util;

import java.awt.Graphics;

import javax.swing.JSplitPane;

class MySplitPane extends JSplitPane
{
  private static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n5724-C51\n(C) Copyright by IBM Corp. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";
  boolean isPainted = false;
  boolean hasProportionalLocation = false;
  double proportionalLocation;

  public MySplitPane(int dir)
  {
    super(dir);
  }

  // Proportional locations set before the first paint are deferred until then
  public void setDividerLocation(double proportionalLocation)
  {
    // JSplitPane converts a fraction to pixels using its current size, which is only meaningful
    // once the pane has been laid out.
    if(!isPainted)
    {
      hasProportionalLocation = true;
      this.proportionalLocation = proportionalLocation;
    }
    else
    {
      this.proportionalLocation = proportionalLocation;
      super.setDividerLocation(proportionalLocation);
    }
  }

  public void paint(Graphics g)
  {
    super.paint(g);
    if(!isPainted) System.out.println("!! setting divider locatoin again "+proportionalLocation);
    // Only a paint after a stored fraction sets isPainted; until then, calls keep deferring. The
    // stored fraction is applied at that first paint only, so a divider moved later stays put.
    if(hasProportionalLocation && !isPainted)
    {
      isPainted = true;
      super.setDividerLocation(proportionalLocation);
    }
  }
}
