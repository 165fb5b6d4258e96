/*
 * Shows a resource's notes in a vertical split pane, with the notes table on top. Below the table
 * sits a read-only editor for the one selected note, or a placeholder label when there is none.
 * initData() loads the table and registers this page as a listener on the table's view pane, so
 * selection changes arrive in propertyChange(). That method reduces each selection to a single
 * resource or null and passes it to selectedNoteChanged(). The bottom panel keeps a spacer at
 * index 0 and swaps whatever sits at index 1.
 */
package com.syrerio.tbsm.ui.prop;

import com.ibm.logging.IGate;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.ui.dialogs.UIMessageBox;
import com.syrerio.tbsm.ui.util.UIGuiGridSpacer;
import com.syrerio.tbsm.ui.view.UINoteEditorPanel;
import com.syrerio.tbsm.ui.view.UIViewSelectionListener;

import java.awt.BorderLayout;
import java.awt.Container;
import java.beans.PropertyChangeEvent;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSplitPane;

/**
 * The main page for administering associated Notes.
 */
public class UINotebookPageResourceNotes extends UINotebookPageResource
    implements TMConstants, UIViewSelectionListener
{
  private static final String COPYRIGHT = "\n\nLicensed Materials - Property of ExampleCo"
      + "\n5724-C51"
      + "\n(C) Copyright by ExampleCo 2001, 2003.  All rights reserved."
      + "\n\nUS Government Users Restricted Rights - Use, duplication, or"
      + "\ndisclosure restricted by GSA ADP Schedule Contract with ExampleCo."
      + "\n\n";   //  @jve:decl-index=0:

  private final static String CLASS_NAME = UINotebookPageResourceNotes.class
      .getName();   //  @jve:decl-index=0:

  private JSplitPane fSplitPane = null;

  private UITableNotes fUITableNotes = null;

  private JPanel fBottomPanel = null;

  private JLabel fNotLoadedLabel = null;
  
  /**
   * Negative until the first note is shown. selectedNoteChanged() then sets it to 0.26, so the
   * divider is placed once, as a proportion, and later user moves are kept.
   */
  private double fDividerLocation = -1.0;   //  @jve:decl-index=0:

  public UINotebookPageResourceNotes()
  {
    super();
    initialize();
  }

  /**
   * Constructor used for creating New Notebooks (NotebookPages)
   */
  public UINotebookPageResourceNotes(UINotebook owner, String title,
      String tabText, String description, String iconName, String help)
  {
    super(owner, title, tabText, description, iconName, help);
    initialize();
  }

  /**
   * Return the BottomPanel property value.
   *
   * @return javax.swing.JPanel
   */
  private javax.swing.JPanel getBottomPanel()
  {
    if (fBottomPanel == null)
    {
      fBottomPanel = new javax.swing.JPanel(new BorderLayout());
      // The spacer is component 0; selectedNoteChanged() relies on this and only ever replaces
      // component 1.
      fBottomPanel.add(new UIGuiGridSpacer(), java.awt.BorderLayout.WEST);
      
      // Fills slot 1 with the placeholder label; the field is already set, so the nested
      // getBottomPanel() call returns this panel.
      selectedNoteChanged(null);
    }
    return fBottomPanel;
  }

  private javax.swing.JLabel getNotLoadedLabel()
  {
    if (fNotLoadedLabel == null)
    {
      fNotLoadedLabel = new javax.swing.JLabel(
          TMServices.getTextBundle().getText("s1107"));
      fNotLoadedLabel.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
      fNotLoadedLabel
          .setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
    }

    return fNotLoadedLabel;
  }

  /**
   * Return the SplitPane property value.
   * 
   * @return javax.swing.JSplitPane
   */
  private JSplitPane getSplitPane()
  {
    if (fSplitPane == null)
    {
      fSplitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
      fSplitPane.setName("SplitPane");
      // The bottom side is added first; the top side holds the table inside a panel with north and
      // west spacers for a margin.
      getSplitPane().add(getBottomPanel(), "bottom");
      JPanel panel = new JPanel(new BorderLayout());
      panel.add(new UIGuiGridSpacer(), java.awt.BorderLayout.NORTH);
      panel.add(new UIGuiGridSpacer(), java.awt.BorderLayout.WEST);
      panel.add(getUITableNotes(), java.awt.BorderLayout.CENTER);
      getSplitPane().add(panel, "top");
    }
    return fSplitPane;
  }

  /**
   * Return the UITableNotes property value.
   * 
   * @return UITableNotes
   */
  private UITableNotes getUITableNotes()
  {
    if (fUITableNotes == null)
    {
      fUITableNotes = new UITableNotes();
      fUITableNotes.setName("UITableNotes");
      fUITableNotes.setClassName(CLASS_NAME);
    }
    return fUITableNotes;
  }

  /**
   * Shows a read-only editor for the selected note in the bottom panel, or a placeholder label
   * if no note is selected.
   * 
   * @param model
   *          The selected model or null if no model is selected.
   */
  protected void selectedNoteChanged(TMResource model)
  {
    UINoteEditorPanel panel = null;

    if (model != null)
    {
      try
      {
        // The editor works on a clone rather than on the table's own object, and disabling it
        // makes the preview read-only.
        panel = new UINoteEditorPanel((TMResource) model.clone());
        panel.setEnabled(false);
      } catch (TMException e)
      {
        // On failure the panel stays null and the placeholder label is shown instead.
        UIMessageBox.showExceptionMessage(this, e);
      }
    }

    Container container = getBottomPanel();

    // A count above 1 means a previous editor or label sits at index 1; removing only that index
    // keeps the spacer at index 0.
    if (container.getComponentCount() > 1)
    {
      container.remove(1);
    }

    if (panel != null)
    {
      // Added without a constraint, so BorderLayout puts it in the center.
      container.add(panel);

      if (fDividerLocation < 0)
      {
        fDividerLocation = 0.26;
        getSplitPane().setDividerLocation(fDividerLocation);
      }
    } else
    {
      container.add(getNotLoadedLabel());
    }

    // Needed after adding and removing children so the new content is laid out and drawn.
    validate();
    repaint();
  }

  /**
   * Sets data in the model and other views which are dependent on the initial TMResource.
   */
  protected void initData(TMResource resource)
  {
    super.initData(resource);
    getUITableNotes().initData(getTmResource());
    // Selection events from the table reach propertyChange() only after this registration.
    getUITableNotes().getViewContainer().getViewPane().addViewSelectionListener(this);
  }

  /**
   * Initializes the layout of the page.
   */
  private void initialize()
  {
    setName("UITableResourceNotes");
    setAlignmentY(1.0F);
    setLayout(new java.awt.GridBagLayout());
    setSize(379, 432);

    java.awt.GridBagConstraints constraintsSN = new java.awt.GridBagConstraints();
    constraintsSN.gridx = 0; constraintsSN.gridy = 0;
    constraintsSN.fill = java.awt.GridBagConstraints.BOTH;
    constraintsSN.weightx = 1.0;
    constraintsSN.weighty = 1.0;
    constraintsSN.insets = new java.awt.Insets(4,4,4,4);
    // The split pane is the page's only child and fills it in both directions.
    add(getSplitPane(), constraintsSN);
  }

  /**
   * Saves and closes the notes table before the page is closed.
   */
  public void notifyClosed()
  {
    getUITableNotes().saveData();
    getUITableNotes().close();
    super.notifyClosed();
  }

  /**
   * This method is called whenever one of the observed objects changes.
   * 
   * @param prop
   *          The event.
   */
  public void propertyChange(PropertyChangeEvent prop)
  {
    String propertyName = prop.getPropertyName();

    if (propertyName.equals("selected_resource"))
    {
      // Trace text is built only when the trace logger is active.
      if(((IGate)Loggers.Trace).isLogging())
        Loggers.Trace.text(
          TMConstants.RAS_DEBUG1,
          CLASS_NAME,
          "propertyChange",
          "propertyChange prop=" + propertyName + " newValue="
              + prop.getNewValue());

      List selectedObjects = (List) prop.getNewValue();
      TMResource resource = null;
      
      // An empty, null or multiple selection yields null, which shows the placeholder; for
      // example, selecting two notes clears the preview.
      if((selectedObjects != null) && (selectedObjects.size() == 1))
      {
        resource = (TMResource)selectedObjects.get(0);
      }
      
      selectedNoteChanged(resource);
    }
  }
}
