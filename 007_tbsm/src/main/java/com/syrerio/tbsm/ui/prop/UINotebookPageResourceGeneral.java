/*
 * Builds a resource properties page with the general attribute group across the top and, below it,
 * a vertical split pane holding the current-events table over the notes table. The private getters
 * create each child component on first use and cache it in a field, and initialize() triggers
 * their creation while laying out the page. initData() passes the base page's resource to the
 * group and to both tables. isDataChanged() and saveData() involve only the group, and
 * notifyClosed() saves and closes both tables before handing off to the base class.
 */
package com.syrerio.tbsm.ui.prop;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.ui.util.UIGuiGridSpacer;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JSplitPane;

/**
 * The general properties page for resource objects.
 */
public class UINotebookPageResourceGeneral extends UINotebookPageResource implements
		TMConstants
{

  private static final String COPYRIGHT = "\n\nLicensed Materials - Property of ExampleCo"
      + "\n5724-C51"
      + "\n(C) Copyright by ExampleCo 2001, 2003.  All rights reserved."
      + "\n\nUS Government Users Restricted Rights - Use, duplication, or"
      + "\ndisclosure restricted by GSA ADP Schedule Contract with ExampleCo."
      + "\n\n";   //  @jve:decl-index=0:

  /**
   * Passed to both tables through setClassName, so they are tagged with this page's fully
   * qualified class name.
   */
  private final static String CLASS_NAME = UINotebookPageResourceGeneral.class
      .getName();   //  @jve:decl-index=0:

  private JSplitPane ivjJSplitPaneBottom = null;

  private UIGroupResourceGeneral ivjUIGroupResourceGeneral = null;

  private UITableNotes ivjUITableNotes1 = null;

  private UITableCurrentEvents ivjUITableCurrentEvents1 = null;

  public UINotebookPageResourceGeneral()
  {
    super();
    // Builds the layout, which also creates all four child components through the getters.
    initialize();
  }

  public UINotebookPageResourceGeneral(UINotebook owner, String title,
      String tabText, String description, String iconName, String help)
  {
    super(owner, title, tabText, description, iconName, help);
    initialize();
  }

  private static void getBuilderData()
  {
  }

  /**
   * Return the JSplitPaneBottom property value.
   * 
   * @return javax.swing.JSplitPane
   */
  private JSplitPane getJSplitPaneBottom()
  {
    if (ivjJSplitPaneBottom == null)
    {
      try
      {
        // The field is assigned before the calls below, so the nested getJSplitPaneBottom() calls
        // return this same instance instead of recursing.
        ivjJSplitPaneBottom = new javax.swing.JSplitPane(
            JSplitPane.VERTICAL_SPLIT);
        ivjJSplitPaneBottom.setName("JSplitPaneBottom");
        ivjJSplitPaneBottom.setOneTouchExpandable(true);
        // user code begin {1}
        getJSplitPaneBottom().add(getUITableCurrentEvents1(), "top");
        getJSplitPaneBottom().add(getUITableNotes1(), "bottom");
        // Each table goes into a BorderLayout panel with spacers on the north and west sides,
        // which gives it a margin. Adding a table to its panel detaches it from the split pane,
        // and the second top or bottom add replaces whatever that slot held.
        JPanel panel = new JPanel(new BorderLayout());
        panel.add(new UIGuiGridSpacer(), BorderLayout.NORTH);
        panel.add(new UIGuiGridSpacer(), BorderLayout.WEST);
        panel.add(getUITableCurrentEvents1(), BorderLayout.CENTER);
        getJSplitPaneBottom().add(panel, "top");
        JPanel panel1 = new JPanel(new BorderLayout());
        panel1.add(new UIGuiGridSpacer(), BorderLayout.NORTH);
        panel1.add(new UIGuiGridSpacer(), BorderLayout.WEST);
        panel1.add(getUITableNotes1(), BorderLayout.CENTER);
        getJSplitPaneBottom().add(panel1, "bottom");
        // user code end
      } catch (java.lang.Throwable ivjExc)
      {
        // If construction throws before the field is assigned, the field stays null, this call
        // returns null and the next call tries again.
        handleException(ivjExc);
      }
    }
    return ivjJSplitPaneBottom;
  }

  /**
   * Return the UIGroupResourceGeneral property value.
   * 
   * @return UIGroupResourceGeneral
   */
  private UIGroupResourceGeneral getUIGroupResourceGeneral()
  {
    if (ivjUIGroupResourceGeneral == null)
    {
      try
      {
        ivjUIGroupResourceGeneral = new com.syrerio.tbsm.ui.prop.UIGroupResourceGeneral();
        ivjUIGroupResourceGeneral.setName("UIGroupResourceGeneral");
      } catch (java.lang.Throwable ivjExc)
      {
        handleException(ivjExc);
      }
    }
    return ivjUIGroupResourceGeneral;
  }

  /**
   * Return the UITableCurrentEvents1 property value.
   * 
   * @return UITableCurrentEvents
   */
  private UITableCurrentEvents getUITableCurrentEvents1()
  {
    if (ivjUITableCurrentEvents1 == null)
    {
      try
      {
        ivjUITableCurrentEvents1 = new UITableCurrentEvents();
        ivjUITableCurrentEvents1.setName("UITableCurrentEvents1");
        // user code begin {1}
        ivjUITableCurrentEvents1.setClassName(CLASS_NAME);
        // user code end
      } catch (java.lang.Throwable ivjExc)
      {
        handleException(ivjExc);
      }
    }
    return ivjUITableCurrentEvents1;
  }

  /**
   * Return the UITableNotes1 property value.
   * 
   * @return UITableNotes
   */
  private UITableNotes getUITableNotes1()
  {
    if (ivjUITableNotes1 == null)
    {
      try
      {
        ivjUITableNotes1 = new UITableNotes();
        ivjUITableNotes1.setName("UITableNotes1");
        // user code begin {1}
        ivjUITableNotes1.setClassName(CLASS_NAME);
        // user code end
      } catch (java.lang.Throwable ivjExc)
      {
        handleException(ivjExc);
      }
    }
    return ivjUITableNotes1;
  }

  /**
   * Called whenever the part throws an exception.
   * 
   * @param exception
   *          java.lang.Throwable
   */
  private void handleException(java.lang.Throwable exception)
  {
    // Only reports the failure on standard output; the calling getter or initialize() carries on
    // and returns whatever it had built.
    System.out.println("--------- UNCAUGHT EXCEPTION ---------");
    exception.printStackTrace(System.out);
  }

  /**
   * Sets data in the model and other views which are dependent on the initial
   * TMResource.
   */
  protected void initData(TMResource resource)
  {
    // The base class handles the resource first, and the group and tables then read it back
    // through getTmResource().
    super.initData(resource);
    try
    {
      // A TMException from the group goes to the default handler, and the tables below are still
      // initialized.
      getUIGroupResourceGeneral().initData(getTmResource());
    } catch (TMException e)
    {
      TMExceptionHandler.getDefaultHandler().handleException(e,
          "Error in UINotebookPageResourceGeneral.initData");
    }
    getUITableCurrentEvents1().initData(getTmResource());
    getUITableNotes1().initData(getTmResource());
  }

  /**
   * Initializes the layout of the page.
   */
  private void initialize()
  {
    try
    {
      setName("UIPropertiesPageResourceGeneral");
      setLayout(new GridBagLayout());
      // Starting size of the page; main() sizes its test frame from it.
      setSize(456, 436);

      // Row 1 takes all spare space in both directions, so the tables grow with the page.
      GridBagConstraints constraintsJSplitPaneBottom = new GridBagConstraints();
      constraintsJSplitPaneBottom.gridx = 0;
      constraintsJSplitPaneBottom.gridy = 1;
      constraintsJSplitPaneBottom.fill = GridBagConstraints.BOTH;
      constraintsJSplitPaneBottom.weightx = 1.0;
      constraintsJSplitPaneBottom.weighty = 1.0;
      constraintsJSplitPaneBottom.insets = new Insets(4, 4, 4, 4);
      add(getJSplitPaneBottom(), constraintsJSplitPaneBottom);

      // Row 0 stretches only horizontally and has no vertical weight, so the group keeps its own
      // height above the split pane.
      GridBagConstraints constraintsUIGroupResourceGeneral = new GridBagConstraints();
      constraintsUIGroupResourceGeneral.gridx = 0;
      constraintsUIGroupResourceGeneral.gridy = 0;
      constraintsUIGroupResourceGeneral.fill = GridBagConstraints.HORIZONTAL;
      constraintsUIGroupResourceGeneral.weightx = 1.0;
      constraintsUIGroupResourceGeneral.insets = new Insets(4, 0, 4, 0);
      add(getUIGroupResourceGeneral(), constraintsUIGroupResourceGeneral);
    } catch (java.lang.Throwable ivjExc)
    {
      handleException(ivjExc);
    }
  }

  /**
   * Method main.
   * 
   * @param args
   *          java.lang.String[]
   */
  public static void main(java.lang.String[] args)
  {
    try
    {
      // Standalone harness that shows an uninitialized page in a frame and exits the process when
      // the window closes.
      JFrame frame = new javax.swing.JFrame();
      UINotebookPageResourceGeneral aUINotebookPageResourceGeneral = new UINotebookPageResourceGeneral();
      frame.setContentPane(aUINotebookPageResourceGeneral);
      frame.setSize(aUINotebookPageResourceGeneral.getSize());
      frame.addWindowListener(new WindowAdapter()
      {
        public void windowClosing(WindowEvent e)
        {
          System.exit(0);
        }
      });
      frame.show();
      // Insets are only known once the frame is shown, so the frame is enlarged afterwards to keep
      // the page's full 456 by 436 area; with 8-pixel side borders the width becomes 472.
      java.awt.Insets insets = frame.getInsets();
      frame.setSize(frame.getWidth() + insets.left + insets.right, frame
          .getHeight()
          + insets.top + insets.bottom);
      frame.setVisible(true);

    } catch (Throwable ivjExc)
    {
      System.err
          .println("Exception occurred in main() of com.syrerio.tbsm.ui.prop.UINotebookPageResource");
      ivjExc.printStackTrace(System.out);
    }
  }

  /**
   * Returns true if the values in the general group differ from their initialized values.
   * 
   * @return boolean
   */
  protected boolean isDataChanged()
  {
    // Changes made in the event and notes tables are not counted here; those tables are saved
    // separately when the page closes.
    boolean dataChanged = false;
    if (getUIGroupResourceGeneral().isDataChanged())
      dataChanged = true;
    return dataChanged;
  }

  /**
   * Saves the data from the page.
   * 
   * @return boolean Always true.
   */
  protected boolean saveData()
  {
    boolean dataSaved = true;

    // re-initialize the base page from the current resource before the group writes its values
    super.initData(getTmResource());

    // The returned value does not depend on this call, so callers always get true.
    getUIGroupResourceGeneral().saveData();

    return dataSaved;
  }

  /**
   * Saves and closes the event and note tables before the page is closed.
   */
  public void notifyClosed()
  {
    // Both tables are saved before either is closed, and the base class is notified last.
    getUITableCurrentEvents1().saveData();
    getUITableNotes1().saveData();
    getUITableCurrentEvents1().close();
    getUITableNotes1().close();
    super.notifyClosed();
  }
}
