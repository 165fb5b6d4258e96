package com.syrerio.tbsm.ui.workspace;

import com.ibm.logging.IGate;
import com.syrerio.pfdk.uil.mcsftable.UilMCSFTable;
import com.syrerio.tbsm.common.TMAsynchRequest;
import com.syrerio.tbsm.common.TMCredentials;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMRequestGetWorkspaces;
import com.syrerio.tbsm.common.TMRequestThread;
import com.syrerio.tbsm.common.TMRequestThreadUser;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.TMWorkspace;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.ui.dialogs.UIMessageBox;
import com.syrerio.tbsm.ui.util.UIUtil;
import com.syrerio.tbsm.ui.view.UIBaseChooser;
import com.syrerio.tbsm.ui.wam.PsFrameManager;
import com.syrerio.tbsm.ui.wam.PsWorkAreaManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.Beans;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.DefaultListSelectionModel;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

/**
 * UIWorkspaceChooser provides a list of workspaces.  SFTable is used for the list with 3 columns:
 * Workspace Name, Owner and Last Updated.  Only the first two columns (Workspace Name, Owner) are visible
 * for non-ADMIN users. Delete and Edit buttons are displayed on the right-hand of the SFTable to perform
 * those actions to the selected workspace in the list.
 */
public class UIWorkspaceChooser extends UIBaseChooser
 implements TMRequestThreadUser, ActionListener, ListSelectionListener
{
	private static final String COPYRIGHT =
		"\n\nLicensed Materials - Property of Example Corp\n" +
		"5724-C51\n" +
		"(C) Copyright by Example Corp. 2001, 2003.  All rights reserved.\n\n" +
		"US Government Users Restricted Rights - Use, duplication, or\n" +
		"disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

    private static final String CLASS_NAME = UIWorkspaceChooser.class.getName();


    /**
     * List of workspaces with authority to display
     */
    private Collection workspaceCollection_ = null;

    /**
     * Table for displaying workspaces
     */
    private UilMCSFTable sfTable_ = null;

    /**
     * Column headers for displaying worksapces
     */
    private Vector columnHeaders_ = null;


    // gui members
    private javax.swing.JLabel ivjLabelNotLoaded = null;
    private javax.swing.JButton buttonEdit_;
    private javax.swing.JButton buttonDelete_;

    // used to retrieve workspaces and workspace metadata from server
    private TMRequestThread requestThread_ = null;

    // counter keeps track of nested refresh calls
    private int refreshInProgress_ = 0;

    /**
     * ListSelectionModel associated with this table
     */
    private DefaultListSelectionModel listSelectionModel_ = null;

    /**
     * workspace chooser display table model
     */
    private WorkspaceChooserTableModel tableModel_ = null;

    /**
     * The name of a workspace intended to be selected the next time the chooser is refreshed
     */
    private String preselectedWorkspace_ = null;

    /**
     * Property that stands for a selected workspace. Used in event firing
     */
    public static final String PROPERTY_SELECTED_WORKSPACE = "selected_workspace";

    /**
     * 	Saves selection Background color for List table
     */
	private Color selectionBackground_ = null;

	/**
	 * 	Saves selection Foreground color for List table
	 */
	private Color selectionForeground_ = null;


    /**
     * An UIWorkspaceChooser panel constructor.
     */
    public UIWorkspaceChooser()
    {
        super("s1453");
        // The buttons go on the east side here. The center is filled later by updatePanelCenter.
        initialize();
    } //-----------
    
    /**
     * Defines the layout of the chooser panel.
     */
    private void initialize()
    {
        // EditButton and DeleteButton show on right-hand of scroll pane.
        add(UIUtil.createPushButtonPanel(
            new JButton[] {getButtonEdit(), getButtonDelete()}, SwingConstants.VERTICAL),
            BorderLayout.EAST);
    } //-----------
    
    /**
     * Retrieve the default ExceptionHandler and forward the throwable Object to
     * it for processing.
     */
    private void handleException(Throwable e)
    {
        // Log the exception
        TMExceptionHandler.getDefaultHandler().handleException(e, null);
    } //-----------
    
    /**
     * This method contains the action handling code. This init
     * handles parsing of actionCommands passed by the source
     * of the actionEvent.
     *
     * @param event				The event that has been generated.
     */
    public void actionPerformed(java.awt.event.ActionEvent event)
    {
        String actionCommand = event.getActionCommand();

        if (((IGate) Loggers.Trace).isLogging())
        {
            Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "actionPerformed", "actionCommand: " + actionCommand);
        }

        // These commands must match the ones given to createPushButton at 383 and 395.
        if (actionCommand.equals("s1451"))
        {
            doDelete();
        }
        else if (actionCommand.equals("s1450"))
        {
            doEdit();
        }

    } //-----------
    
    
    /**
     * Call-back for the list selection model.
     */
    public void valueChanged(ListSelectionEvent event)
    {
        updateActions();
        // The old value is always " ", so an event fires on every selection change, including a
        // change to no selection (null), unless the new name is itself " ".
        getPropertyChangeSupport().firePropertyChange(PROPERTY_SELECTED_WORKSPACE, " ", getSelectedFullName());
    } //-----------

    /**
     * @see java.awt.Component#setEnabled(boolean)
     */
    public void setEnabled(boolean enabled)
    {
        // Recoloring runs only when the state really flips, and super.setEnabled is called
        // afterwards, so isEnabled() here still reports the old state. The first pass saves the
        // table's own selection colors before any change, so later passes restore those and not
        // the disabled look.
        if (enabled != isEnabled())
        {
            UilMCSFTable sfTable = getSFTable();
            if (sfTable != null)
            {
            	// first time through we save the selection colors for later reference
				if (selectionBackground_ == null)
					selectionBackground_ = sfTable.getSelectionBackground();

				if (selectionForeground_ == null)
					selectionForeground_ = sfTable.getSelectionForeground();

				// the selection color now becomes the background color of the
	            // component if not enabled, or the previous "selection color" if enabled
				sfTable.setSelectionBackground(enabled ? selectionBackground_ : sfTable.getBackground());
				// While disabled the selection is painted in the table's normal colors, so a
				// selected row looks unselected.
				sfTable.setSelectionForeground(enabled ? selectionForeground_ : sfTable.getForeground());
            }
        }
        // super is called AFTER saving the old colors above
        super.setEnabled(enabled);
        // This runs after super.setEnabled so that updateActions reads the new enabled state.
        updateActions();
    } //-----------

    /**
     * This method insures that the currently selected workspace is deleted and removed
     * from the back-end and displayed list of workspaces.
     */
    private void doDelete()
    {
        try
        {
            // Get the credentials
            TMCredentials credentials = TMServices.getServices().getCredentials();

            // Get the selected workspace
            TMWorkspace workspace = getSelectedWorkspace();

            int workspaceIndex = getSFTable().getOriginalRowIndex(getSelectedRowNum());

            // Get the selected full name
            String fullName = getSelectedFullName();

            // Non-administrators see the workspace name without the owner prefix
            if (!credentials.isAdministrator())
            {
                // Truncate the prefix from the name
                fullName = TMWorkspace.extractWorkspaceFromFullName(fullName);
            }

            // Make sure that we are not trying to delete the active workspace!
            PsWorkAreaManager wam = TMServices.getServices().getWorkAreaManager();
            PsFrameManager fm = wam.getMainFrameManager();
            PsWorkspaceManager pswsm = (PsWorkspaceManager)fm.getService(PsWorkspaceManager.class);
            TMWorkspace activeWorkspace = pswsm.getWorkspace();

            String activeWorkspaceFullName = activeWorkspace.getFullName();
            String workspaceFullName = workspace.getFullName();

            // The active workspace is matched on getFullName. A match shows an error and nothing is
            // deleted.
            if (activeWorkspaceFullName.compareTo(workspaceFullName) == 0)
            {
                // Place a pop-up notifying the user that the workspace cannot be deleted
                UIMessageBox.showMessage(this,
                    "GTMJC0522E",
                    TMServices.getTextBundle().getText("GTMJC0522E", fullName),
                    0);
            }
            else
            {
                // Place a pop-up notifying the user that this action will delete the selected
                // workspace and sub-tree.
                int rsp = UIMessageBox.showConfirmMessageYesNo(this,
                    "GTMJC0523D",
                    TMServices.getTextBundle().getText("GTMJC0523D", fullName));

                // A result of 0 is taken as confirmation. Any other answer leaves everything
                // unchanged.
                if (rsp == 0)
                {
                    // Delete the workspace through the workspace manager
                    if ( TMWorkspace.getWorkspaceManager().deleteWorkspace(workspace, credentials) )
                    {
                        // Remove the selected row from the table
                        getTableModel().removeRow(workspaceIndex);

                        // Modify the selection to first row if more than one row exists
                        if(getSFTable().getRowCount() > 0)
                            getSelectionModel().setSelectionInterval(0,0);
                    }
                    else
                    {
                        // A false result from deleteWorkspace leaves the table as it was.
                        UIMessageBox.showMessage(this,
                            "GTMJC0558E",
                            TMServices.getTextBundle().getText("GTMJC0558E", fullName),
                            0);
                    }
                }
            }
        }
        catch (Exception e)
        {
            // Notify the user that the workspace has not been deleted.
            UIMessageBox.showExceptionMessage(this, e);
        }
    } //-----------
    
    /**
     * This method activates the UISaveWorkspaceAs and then updates the backing model and back end
     * with corresponding information.
     */
    private void doEdit()
    {
        try
        {
            // Get the credentials and workspace
            TMCredentials credentials = TMServices.getServices().getCredentials();

            // Get the TIP workspace manager from the work area manager
            PsWorkAreaManager wam = TMServices.getServices().getWorkAreaManager();
            PsFrameManager fm = wam.getMainFrameManager();
            PsWorkspaceManager pswsm = (PsWorkspaceManager)fm.getService(PsWorkspaceManager.class);

            // Get the workspace
            TMWorkspace workspace = getSelectedWorkspace();

            int workspaceIndex = getSFTable().getOriginalRowIndex(getSelectedRowNum());

            ////////////////////////////////////////////////////////////////////////////////
            // Display the save workspace as dialog prepopulated so that the editing of the
            /// selected workspace can be accomplished.
            ////////////////////////////////////////////////////////////////////////////////

            UISaveWorkspaceAsDialog dialog = new UISaveWorkspaceAsDialog(fm, workspace,
                2);

            // The new name is read right after this returns, so the dialog's result must be set by
            // the time presentModal returns.
            wam.presentModal(dialog);

            // Retrieve the new name from the dialog
            String newWorkspaceName = dialog.getNewWorkspaceName();

            // Upon activation, the new name will be returned
            if (newWorkspaceName != null)
            {
                // The back end is updated before the table. The old row is then removed even if
                // the re-fetch below finds nothing.
                pswsm.updateWorkspace(workspace,          // The workspace
                                      credentials,        // The credentials
                                      newWorkspaceName,   // The new workspace
                                      dialog.getNewSelectedUserList(), // The assigned users
                                      dialog.isAutoOpenSelected()); // The value of the auto open


                // The new name has been retrieved, replace the value in the table for the updated workspace
                getTableModel().removeRow(workspaceIndex);

                // Get the recently updated workspace from the back-end

                TMWorkspace newWorkspace = TMWorkspace.getWorkspaceManager().
                        getWorkspace(TMWorkspace.buildFullName(credentials, newWorkspaceName), credentials);

                // If the re-fetch returns null, the row stays removed until the next refresh
                // rebuilds the model.
                if (newWorkspace != null)
                {
                    // Add the updated workspace to the table at the same index as the workspace selected for editing
                    getTableModel().insertRow(workspaceIndex, buildVectorFromWorkspace(newWorkspace)); // the workspace that was edited

                    // Add focus to the edited workspace
                    int tableIndex = getSFTable().getViewRowIndex(workspaceIndex);
                    getSelectionModel().setSelectionInterval(tableIndex,tableIndex);
                }
            }
        }
        catch (Exception e)
        {
            // The error is logged and also shown to the user.
            TMExceptionHandler.getDefaultHandler().handleException(e, "");
            UIMessageBox.showExceptionMessage(this, e);
        }
    } //-----------
    
    /**
     * Returns the Delete push button, creating it on first use.
     */
    public javax.swing.JButton getButtonDelete()
    {
        if (buttonDelete_ == null)
        {
            buttonDelete_ = UIUtil.createPushButton(this, "s1451");
        }
        return buttonDelete_;
    } //-----------
    
    /**
     * Returns the Edit push button, creating it on first use.
     */
    public javax.swing.JButton getButtonEdit()
    {
        if (buttonEdit_ == null)
        {
            buttonEdit_ = UIUtil.createPushButton(this, "s1450");
        }
        return buttonEdit_;
    } //-----------
    
    /**
     * Gets the actual column description names for column headers of the SFTable. A non-admin
     * user will have 2 columns of information: Workspace Name and Owner.  An admin user will allow three
     * columns of information for the list of workspaces: Workspace Name, Owner, and Last Updated.
     */
    private Vector getColumnHeaders()
    {
        if(columnHeaders_ == null)
        {
            // Headers are cached on first use, so administrator status is read only once. The
            // third column must match the third value that buildVectorFromWorkspace adds for
            // administrators only.
            columnHeaders_ = new Vector(4);
            columnHeaders_.add(TMServices.getTextBundle().getText("s1454"));
            columnHeaders_.add(TMServices.getTextBundle().getText("s1455"));
			// put the admin only column (headed "Last Updated") if TBSM user is an admin.
            if(TMServices.getServices().getCredentials().isAdministrator()){
                columnHeaders_.add(TMServices.getTextBundle().getText("s1456"));
			}

        }
        return columnHeaders_;
    } //-----------
    
    /**
     * Gets the full name (string) of the workspace name designated by
     * the current selection in the table. Returns null if nothing is selected.
     */
    public String getSelectedFullName()
    {
        String fullName = null;

        if (getSFTable() != null && getSFTable().getSelectedRowCount() > 0)
        {
            // Get the selection index which is already sorted
            int index =  ((JTable)getSFTable()).getSelectedRow();

            if (index > -1)
            {
                // Keep the row for the sorted display
                int row = getSFTable().getOriginalRowIndex(index);

                // Get the workspace name
                String name = (String) ((JTable)getSFTable()).getModel().getValueAt(row, 0);

                // Get the workspace owner
                String owner = (String) ((JTable)getSFTable()).getModel().getValueAt(row, 1);

                // A private workspace is shown with the private label as owner
                if (owner.equals(TMServices.getTextBundle().getText("s1458")))
                {
                    // Place-holder for buildFullName
                    owner = null;
                }

                // Retrieve the fullName from owner and the workspace name
                fullName = TMWorkspace.buildFullName(owner, name);
            }
        }
        return fullName;
    } //-----------
    
    /**
     * Sets the current table selection to the designated workspace name.
     * @param fullName Name of workspace to select and scroll to
     */
    public void setSelectedFullName(String fullName)
    {
        // Get the table
        UilMCSFTable sfTable = getSFTable();

        if (sfTable != null)
        {
            // Mark at invalid index to determine if full name found
            int index = -1;

            // A null name clears the selection.
            if (fullName != null)
            {
                // Find matching full name in row
                int rows = sfTable.getRowCount();

                // Cycle through rows until there is a match or break if index is found
                for (int row = 0; index < 0 && row < rows; row++)
                {
                    // Get the workspace name
                    String name = (String) ((JTable)sfTable).getModel().getValueAt(row, 0);

                    // Get the workspace owner
                    String owner = (String) ((JTable)sfTable).getModel().getValueAt(row, 1);

                    // A private workspace is shown with the private label as owner
                    if (owner.equals(TMServices.getTextBundle().getText("s1458")))
                    {
                        // Place-holder for buildFullName
                        owner = null;
                    }

                    // Compare fullNames
                    if (fullName.equals(TMWorkspace.buildFullName(owner, name)))
                    {
                        index = row;
                    }
                }

                // If a match index is found then scroll to the row
                if (index >= 0)
                {
                    // Get the index of the row in the table
                    int tableIndex = sfTable.getViewRowIndex(index);

                    // A row with no view position is left unselected and is not scrolled to.
                    if(tableIndex != -1)
                    {
                        // Select the row in the table
                        ((JTable)sfTable).setRowSelectionInterval(tableIndex, tableIndex);

                        // Scroll the selection into view in the table
                        ((JComponent)sfTable).scrollRectToVisible(((JTable)sfTable).getCellRect(tableIndex, 0, true));
                    }
                }
            } // select nothing
            else
            {
                // Deselect all
                ((JTable)sfTable).clearSelection();
            }
        }
    } //-----------
    
    /**
     * Utility method to get the selected row index.
     * @return the selected row index in the table view
     */
    public int getSelectedRowNum()
    {
        UilMCSFTable sfTable = getSFTable();
        // This returns a view row index, or -1 when nothing is selected.
        return ((JTable)sfTable).getSelectedRow();
    } //-----------
    
    /**
     * Returns the table model for the associated SFTable.
     * @return the table model of the SFTable
     */
    public WorkspaceChooserTableModel getTableModel()
    {
        return tableModel_;
    } //-----------
    
    /**
     * Returns the table selection model used by the SFTable.
     *
     * @return the selection model of the SFTable
     */
    private DefaultListSelectionModel getSelectionModel()
    {
        if(listSelectionModel_ == null)
        {
            listSelectionModel_ = new DefaultListSelectionModel();
            // Only one row at a time can be selected, and the listener is added once because the
            // model is created once.
            listSelectionModel_.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            listSelectionModel_.addListSelectionListener(this);
        }

        return listSelectionModel_;
    } //-----------
    
    /**
     * Returns the SFTable instance used by this component.
     *
     * @return Returns the sfTable_.
     */
    private UilMCSFTable getSFTable()
    {
        return sfTable_;
    } //-----------
    
    /**
     * Get the preferred size for this component
     */
    public java.awt.Dimension getPreferredSize()
    {
        // At design time no text bundle is needed, so the inherited size is used.
        if (Beans.isDesignTime())
        {
            return super.getPreferredSize();
        }
        else
        {
            // Get the font height
            JLabel label = new JLabel(TMServices.getTextBundle().getText("s1451"));
            Font font = label.getFont();

            FontMetrics metrics = getFontMetrics(font);
            int fontHeight = metrics.getHeight();

            // Get the view
            int rows = 6;  // Minimum default row count

            if (getWorkspaceCollection() != null)
                rows = Math.max(getWorkspaceCollection().size(), rows);

            // Height in rows is max(count, 6) capped at 10, plus 3. With a font height of 15: 4
            // workspaces give (6+3)*15 = 135, and 25 give (10+3)*15 = 195.
            int yMax = Math.min(rows, 10);   // At most 10 rows

            yMax += 3;

            // Space required by the scroll pane is computed as the font height times max rows
            yMax *= fontHeight;

            int xMax = (int) super.getPreferredSize().getWidth();

            // Never smaller than the minimum label size
            Dimension space = UIBaseChooser.getLabelMinimumSize();
            // Neither dimension goes below the chooser's minimum label size.
            yMax = Math.max(yMax, space.height);
            xMax = Math.max(xMax, space.width);

            return new Dimension(xMax, yMax);
        }
    } //-----------
    
    /**
     * Update each action component.
     */
    private void updateActions()
    {
        boolean enableAction = false;

        // Only enabled if this is enabled!
        boolean enabled = isEnabled();

        // Edit and Delete need all of these at once: the chooser enabled, a row selected, and
        // authority over that row. getSelectedWorkspace asks the workspace manager each time this
        // runs.
        if (enabled && getSFTable() != null)
            enableAction = (getSFTable().getSelectedRowCount() > 0) && hasAuthority(getSelectedWorkspace());

        // Enable the delete button if there is a selection and has authority
        getButtonDelete().setEnabled(enableAction);

        // Enable the edit button if there is a selection and has authority
        getButtonEdit().setEnabled(enableAction);

        // Reflect enabled state in the table
        if(getSFTable() != null)
        {
            ((JComponent)getSFTable()).setEnabled(enabled);

            ((JTable)(getSFTable())).setRowSelectionAllowed(enabled);
        }
    } //-----------
    
    /**
     * Fill in the center panel with the workspace table, or with a
     * "not loaded" label while no workspaces have been retrieved.
     */
    protected void updatePanelCenter()
    {
        // With no collection the "not loaded" label is shown, marked busy while a refresh is in
        // progress.
        if (getWorkspaceCollection() == null)
        {
            // The data needed to create the panel has not been initialized, so
            // provide a "not loaded" labels which cannot be changed.

            // If still refreshing, indicate work is being done
            setPanelCenterNotLoaded(isRefreshInProgress());
        }
        else
        {
            // The table panel is built only once until the refreshed flag is cleared. The
            // preferred workspace is selected only after the table is in the panel.
            if (!isRefreshed())
            {
                JScrollPane scrollPane = new JScrollPane(getSFTable());

                JPanel panelCenter = getPanelCenter();

                panelCenter.removeAll();

                // Add the table
                panelCenter.add(scrollPane, BorderLayout.CENTER);

                panelCenter.revalidate();

                // Set the preferred workspace
                String preferredWorkspace = TMServices.getPreference("w_name", null);

                if (preferredWorkspace != null)
                {
                    setSelectedFullName(preferredWorkspace);
                }

                // No longer needs to be refreshed
                setRefreshed(true);
            }
        }
    } //-----------
    
    /**
     * Sets the Collection of workspaces that will be displayed.
     *
     * @param workspaceCollection
     */
    protected synchronized void setWorkspaceCollection(Collection workspaceCollection)
    {
    	if (((IGate) Loggers.Trace).isLogging())
			Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "setWorkspaceCollection", "set Workspace Collection "); 
        // Fill in the table with workspaces
        Vector vector = new Vector();

        getWorkspaceCollection();

        // Selected workspace will be matched with the preselected workspace
        // set it to invalid index for match
        int matchedIndex = -1;

        // Store the new workspace collection
        this.workspaceCollection_ = workspaceCollection;

        if (workspaceCollection_  != null)
        {

            // Walk through the collection of workspaces
            int index = 0;
			for (Iterator it = workspaceCollection.iterator(); it.hasNext(); index++){														 
				TMWorkspace workspace = (TMWorkspace)  it.next();

                Vector data = buildVectorFromWorkspace(workspace);

            	// if the current workspace is the preselected workspace
            	// then save its index for selection
            	if (workspace.getFullName().equals(preselectedWorkspace_))
            	{
                	// This is the position in collection order, which is model order. It is turned
                	// into a view row at 778 because the table is sorted.
                	matchedIndex = index;
				}

                // Add the row data to the table data
                vector.add(data);

            }
        }

        // Create the table usng this model
        tableModel_ = new WorkspaceChooserTableModel(this, vector, getColumnHeaders());

        // Only create the first time as to be reused in the panel
        if (sfTable_ == null)
        {
            // The table is built only once. Later refreshes swap in the new model at 770, so the
            // selection model, sort column and mouse listener set up here stay in place.
            sfTable_ = new UilMCSFTable(tableModel_, TMServices.getServices().getIntlPreferences());

            // Add the selection listener
            ((JTable)getSFTable()).setSelectionModel(getSelectionModel());

            // Use the sorted order in the table to determine the selected row number
            getSFTable().setSortedColumn(0, true);

            // Create a mouse adapter to handle right-clicks on the workspace list
            ((Component)getSFTable()).addMouseListener(
                new MouseAdapter()
                {
                    /**
                     * Starts the edit operation on the selected row in the table.
                     */
                    public void mouseClicked(MouseEvent event)
                    {
                        // Only single clicks are handled
                        if (event.getClickCount() == 1)
                        {
                            // Only button 3 starts the edit
                            if ((event.getModifiers() & InputEvent.BUTTON3_MASK) ==  InputEvent.BUTTON3_MASK)
                            {
                                // A single button-3 click starts an edit. doEdit works on the
                                // current selection and never looks at the clicked row.
                                if (getButtonEdit().isEnabled())
                                    doEdit();
                            }
                        }
                    }
                }
            );

            // Preferred size is changed since recalculated after rows set into sftable
            updatePanelCenter();
        }
        else
        {
            // Recycle usng setModel
            ((JTable)sfTable_).setModel(tableModel_);
        }

        // Select the recently added
        if (matchedIndex != -1)
        {
            // Get the index of the row in the table
            int tableIndex = sfTable_.getViewRowIndex(matchedIndex);

            // Select the table index
            getSelectionModel().setSelectionInterval(tableIndex, tableIndex);

            // Scroll the cell into view
            ((JComponent)sfTable_).scrollRectToVisible(((JTable)sfTable_).getCellRect(tableIndex, 0, true));
        }

        // Update the actions
        updateActions();
    } //-----------
    
    /**
     * Get the Collection of workspaces that should be displayed in this panel.
     */
    protected synchronized Collection getWorkspaceCollection()
    {
        return workspaceCollection_;
    } //-----------
    
    /**
     * Determines if the workspace collection is empty.  This returns false if not refreshed
     * @return true if refreshed and the workspace collection is empty
     */
    public boolean isWorkspaceCollectionEmpty()
    {
    	// This is false until the first refresh completes, and false while the collection is null.
    	boolean isEmpty = isRefreshed();
		if (isEmpty)
		{
			// The workspace collection could be empty
			Collection workspaces = getWorkspaceCollection();
			isEmpty = (workspaces != null && workspaces.isEmpty());
		}
		return isEmpty;
    } //-----------

    /**
     * Determine if the authority exists for the workspace
     */
    private boolean hasAuthority(TMWorkspace workspace)
    {
        boolean authority = false;

        if (workspace != null)
        {
            // Get the credential
		    TMCredentials credentials = TMServices.getServices().getCredentials();

            // Administrators may act on any workspace. Other users may act only where
            // lastUpdatedBy equals their user id, and the owner is never checked.
            if (credentials.isAdministrator())
            {
                authority = true;
            }
            else
            {
                if (workspace.getLastUpdatedBy().equals(credentials.getUserid()) )
                    authority = true;
            }
        }

        return authority;
    } //-----------
    
    /**
     * Gets the selected workspace
     */
    private TMWorkspace getSelectedWorkspace()
    {
        TMWorkspace workspace = null;

        try
        {
            // Get the credentials
            TMCredentials credentials = TMServices.getServices().getCredentials();

            // Get the fullName from the selection
            String fullName = getSelectedFullName();

            // Get the workspace from the workspace manager
            workspace = TMWorkspace.getWorkspaceManager().getWorkspace(fullName, credentials);
        }
        catch (Exception e)
        {
            // Notify the user that the workspace is not gettable
            UIMessageBox.showExceptionMessage(this, e);
        }

        return workspace;
    } //-----------
    
    /**
     * Returns the TMRequestThread used to retrieve workspaces and workspace metadata.
     * @return the request thread, created on first use
     */
    public synchronized TMRequestThread getRequestThread()
    {
        // Synchronized, so every request shares one thread instance.
        if (requestThread_ == null)
            requestThread_ = new TMRequestThread();

        return requestThread_;
    } //-----------
    
    /**
     * Requests the workspace list asynchronously unless a refresh is already in progress.
     */
    public void refresh()
    {
        // While the counter is nonzero, later calls queue no further request.
        if (!isRefreshInProgress())
        {
            // Flag that we are refreshing (thread-safe)
            setRefreshInProgress(true);

            // Create the request
            TMRequestGetWorkspaces req = new TMRequestGetWorkspaces(this);

            // Add the request to the thread
            getRequestThread().addRequest(req);
        }
    } //-----------
    
    /**
     * Called when a request completes.
     *
     * @param  request  The request that has been completed
     */
    public void actionCompleted(TMAsynchRequest request)
    {
        // Cast back to the request
        final TMRequestGetWorkspaces req = (TMRequestGetWorkspaces) request;

        // Completed request out on the right thread
        SwingUtilities.invokeLater(
            new Runnable()
            {
                public void run()
                {
                    // The request thread calls actionCompleted, so table and panel updates are
                    // moved onto the Swing event thread.
                    completeRequest(req);
                }
            });
    } //-----------
    
    /**
     * Flag that the refresh is no longer in progress
     *
     * @param req
     */
    protected void completeRequest(TMRequestGetWorkspaces req)
    {
        if (!req.hasError())
        {
            if(req.getWorkspaces() instanceof List)
            {
                final List workspaces = (List) req.getWorkspaces();

                // The collection is stored before the counter drops. updatePanelCenter, which runs
                // when the count reaches zero, then finds data and builds the table instead of the
                // "not loaded" label.
                setWorkspaceCollection(workspaces);
            }
            else
            {
                setWorkspaceCollection(req.getWorkspaces());
            }

            // Flag that we are no longer refreshing
            setRefreshInProgress(false);
        }
        else
        {
            // The count is cleared before the error is shown, so the panel leaves its busy state
            // first.
            setRefreshInProgress(false);

            // Show the error message from the request
            UIMessageBox.showExceptionMessage(this, req.getError());
        }
    } //-----------
    
    /**
     * Sets the refresh in progress flag on or off.  If property is changing
     * value then a property change is fired indicating the change.
     *
     * <p>&nbsp;
     *
     * Marked synchronized since multiple threads may call.
     *
     * @param  inProgress Flag indicating if refresh is in progress or not in progrees
     */
    public final synchronized void setRefreshInProgress(boolean inProgress)
    {
        // If either of these properties change then property change event should be fired.
        boolean oldInProgress = isRefreshInProgress();

        // Only change the value if needed
        if (inProgress)
        {
            // This is a counter, not a flag. Two true calls followed by one false call leave it at
            // 1, which still counts as in progress, and no event is fired.
            refreshInProgress_++;
        }
        else
        {
            refreshInProgress_--;
        }

        // Extra false calls are clamped at 0, so a later true call always brings the count back to
        // in progress.
        if (refreshInProgress_ < 0)
        {
            // Reset since messed up
            refreshInProgress_ = 0;
        }

        // Update the display
        if (oldInProgress != isRefreshInProgress())
        {
            // Create and modify the display
            updatePanelCenter();

            // Fire the property change
            getPropertyChangeSupport().firePropertyChange(
                                            "refreshInProgress",
                                            new Boolean(oldInProgress),
                                            new Boolean(isRefreshInProgress()));
        }
    } //-----------

    /**
     * Thread-safe method that indicates if a request is in progress or not. Even if an overall in-progress
     * is set this may not indicate that any request is not in progress.
     *
     * @return                              Returns true if the refresh is in progress
     */
    public final synchronized boolean isRefreshInProgress()
    {
        // Any nonzero count means a refresh is running.
        return refreshInProgress_ != 0;
    } //-----------

    /**
     * Refreshes the workspace list and preselects the indicated workspace.
     *
     * @param workspace The workspace to preselect.  May be null.
     */
    public void refresh(String workspace)
    {
        // The preselected name is never cleared, so later refreshes match it again.
        preselectedWorkspace_ = workspace;
        refresh();
    } //-----------

    /**
     * builds a Vector from the given workspace for addition to the table model
     *
     * @param	workspace 		the workspsace used to populate the data Vector
     * @return	Vector			the loaded data Vector
     */
    private Vector buildVectorFromWorkspace(TMWorkspace workspace)
    {
        // The capacity grows as needed for the two or three columns.
        Vector data = new Vector(1);

        data.add(workspace.getName());

        // If the owner is the administrator then this is... private.
        if (TMCredentials.TBSM_ADMINISTRATOR.equals(workspace.getOwner()))
        {
            data.add(TMServices.getTextBundle().getText("s1458"));
        }
        else
        {
            data.add(workspace.getOwner());
        }

        // Administrators also see the last updated column
        if (TMServices.getServices().getCredentials().isAdministrator())
        {
            // The column count depends on administrator status and has to match getColumnHeaders.
            data.add(workspace.getLastUpdatedBy());
        }

        if (((IGate) Loggers.Trace).isLogging())
        {
            Loggers.Trace.text(TMConstants.RAS_DEBUG3, CLASS_NAME, "buildVectorFromWorkspace", "Ws="+workspace);
        }


        return data;
    } //-----------
    
    private static class WorkspaceChooserTableModel extends DefaultTableModel
    {
        final private UIWorkspaceChooser chooser;

        public WorkspaceChooserTableModel(	UIWorkspaceChooser chooser,
                            	Vector data,
                            	Vector columnNames)
        {
            super(data, columnNames) ;
            this.chooser = chooser;
        } //-----------
        
        public boolean isCellEditable(int row, int column)
        {
            // Cells are never edited in place. Changes go through the dialog in doEdit.
            return false;
        } //-----------
        
    } // End of class WorkspaceChooserTableModel

    static Class classForName(String className)
    {
        try
        {
            // An unknown class name is rethrown as NoClassDefFoundError with the original message.
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    static Class uiWorkspaceChooserClass;
    static Class psWorkspaceManagerClass;


}
