/*
 * Scroll pane around a JTable that prints each setSize call to standard output before passing it
 * on to JScrollPane.
 */
package com.syrerio.tbsm.ui.util;

import java.awt.Dimension;

import javax.swing.JScrollPane;
import javax.swing.JTable;

class MyScrollPane extends JScrollPane
{
  private static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n5724-C51\n(C) Copyright by IBM Corp. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";
  public MyScrollPane(JTable table)
  {
    super(table);
  }

  public void setSize(Dimension d)
  {
    System.out.println("Setting scroll pane size: "+d);
    super.setSize(d);
  }

  public void setSize(int width, int height)
  {
    // Only the width is printed; the height is passed on unchanged.
    System.out.println("Setting scroll pane width : "+width);
    super.setSize(width, height);
  }
}
