/*
 * A panel for the administrator's operator override preferences, shown as a table with a checkbox
 * column and an operator name column. The constructor sets the layout and loads the data at once:
 * initData fetches the operators from the workspace manager, reads each one's "override_operator:"
 * preference and builds the table. While it loads, it records each row's starting checkbox in
 * booleanValues_, which isDataChanged compares against by row index, and fills operators_ with the
 * same states. selectAll and selectNone set every checkbox in the model, and saveData writes each
 * row back to the preferences and replaces operators_ with the saved states.
 */
package com.syrerio.tbsm.ui.prop;

import com.syrerio.pfdk.uil.mcsftable.UilDefaultMCSFTableBooleanFilter;
import com.syrerio.pfdk.uil.mcsftable.UilMCSFTable;
import com.syrerio.tbsm.common.TMCommonServices;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMPreferences;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.dialogs.UIMessageBox;

import java.awt.BorderLayout;
import java.io.IOException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 *  Operator override preferences table panel.
 */
public class UITablePreferencesOperators extends JPanel implements MessageConstants,TMConstants
{
    private static final String COPYRIGHT =
            "\n\nLicensed Materials - Property of Sample Vendor\n" +
            "5724-C51\n" +
            "(C) Copyright by Sample Vendor 2001, 2003.  All rights reserved.\n\n" +
            "US Government Users Restricted Rights - Use, duplication, or\n" +
            "disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.\n\n";
    private static final String CLASS_NAME =
            UITablePreferencesOperators.class.getName();

    /**
     * Created by initData during construction; every method that walks the table reads it through
     * getOperatorTable.
     */
    private UilMCSFTable operatorTable_ = null;
    /**
     * Starting checkbox value for each row, in the same order as the model rows.
     */
    private ArrayList booleanValues_ = null;
    /**
     * Username to Boolean state; filled during loading, then replaced on each successful save.
     */
    private HashMap operators_=null;

 

    /**
     *  Operator table panel constructor
     */
    public UITablePreferencesOperators()
    {
        initialize();
    }

   

    /**
     *  handle exceptions
     */
    private void handleException(Throwable exception)
    {
        System.out.println("--------- UNCAUGHT EXCEPTION ---------");
        exception.printStackTrace(System.out);

    }

    /**
     *  initialize the contents of this panel
     *
     */
    private void initialize()
    {
        try
        {
            this.setName("AttributesTable");
            this.setLayout(new BorderLayout());
            this.setSize(500, 293);
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
        // Runs even if the setup above threw, so building the panel always queries the server.
        initData();
    }

    /**
     * Get a list of operators.
     *
     *  Uses the workspace manager to receive the usernames into a collection.
     *  @return Collection of operators
     */
    public Collection getUserList()
    {
        // Stays null when one of the three exceptions is reported below; initData treats null as
        // an empty list.
        Collection result = null;
        try
        {
            TMCommonServices fServices = TMServices.getServices();
            result = fServices.getServerAccess().getWorkspaceManager(fServices.getCredentials()).getOperators();
        }
        catch (RemoteException ex)
        {
            TMExceptionHandler.getDefaultHandler().handleException(ex, null);
        }
        catch (IOException ex)
        {
            TMExceptionHandler.getDefaultHandler().handleException(ex, null);
        }
        catch (TMException ex)
        {
            TMExceptionHandler.getDefaultHandler().handleException(ex, null);
        }

        return result;
    }

    public UilMCSFTable getOperatorTable()
    {
        return operatorTable_;
    }

    /**
     *  initialize table of operator data
     *
     */
    public void initData()
    {
        setLayout(new BorderLayout());
        // The second header text is later used to find the read-only name column, and the first to
        // find the checkbox column.
        Vector coln=new Vector(2);
        //set the names of columns
        coln.add(TMServices.getTextBundle().getText("s6000"));
        coln.add(TMServices.getTextBundle().getText("s6001"));
        Vector dataVector=new Vector();
        //Populate this using the user input
        TMPreferences preferences = null;
        try
        {
            // A TMException here or from getPreference skips the remaining operators, but rows
            // already read are kept and the table is still built.
            preferences = TMServices.getServices().getAdministratorPreferences();
            Collection operators = this.getUserList();
            boolean selected = false;
            String opId = "";
            String username = "";
            String key = "";
            // A null operator list gives an empty iterator, and so a table with no rows.
            Iterator operator = (operators == null) ? new ArrayList().iterator() : operators.iterator();
            String defaultval = TMPreferences.ADMIN_OVERRIDE_OPERATOROVERRIDE_DEFAULT;
            int index = 0;
            while(operator.hasNext())
            {
                Vector row = new Vector(2);
                opId = operator.next().toString();
                // Drops everything up to and including the first backslash: "realm\\op1" becomes
                // "op1". With no backslash, indexOf gives -1, so the whole id is kept.
                username = opId.substring(opId.indexOf('\\') + 1, opId.length());
                // saveData uses the same key prefix, so each operator's saved value is read back
                // from the same key.
                key = "override_operator:" + username;
                String match = TMPreferences.ADMIN_OVERRIDE_OPERATOROVERRIDE;
                defaultval = TMPreferences.ADMIN_OVERRIDE_OPERATOROVERRIDE_DEFAULT;
                String value = defaultval;
                value = preferences.getPreference(key, defaultval);
                // A missing key yields the default, so the box is checked only when the stored or
                // default value equals the override constant exactly.
                if(value.equals(match))
                    selected = true;
                else
                    selected = false;
                row.add(new Boolean(selected));
                row.add(username);
                // I need this to check if the data has changed later.
                getBooleanValues().add(new Boolean(selected));
                dataVector.add(row);
                // I am getting the map ready to put into the prefs.
                getOperators().put(username, new Boolean(selected));
            }
        }
        catch(TMException e)
        {
            TMExceptionHandler.getDefaultHandler().handleException(e, null);
        }
        //set the model for the table
        javax.swing.table.TableModel opmodel=new DefaultTableModel(dataVector,coln)
        {
            public Class getColumnClass(int column)
            {
                // Uses the first row's value, so the checkbox column reports Boolean and renders
                // as a checkbox, and the name column reports String.
                return getValueAt(0,column).getClass();
            }

            public boolean isCellEditable(int row,int column)
            {
                // Finds the name column by its header text and maps it to a model index; only that
                // column is read-only.
                int index=((JTable)(getOperatorTable())).getColumn(TMServices.getTextBundle().getText("s6001")).getModelIndex();
                if(column==index)
                    return false;
                else
                    return true;
            }
        };
         // Assigned before the filter and sizing calls below, which, like isCellEditable, reach
         // the table through getOperatorTable.
         operatorTable_ = new UilMCSFTable(opmodel,TMServices.getServices().getIntlPreferences());
        //Set filters
        getOperatorTable().setFilterForColumn(new UilDefaultMCSFTableBooleanFilter(),0);
        ((JTable)getOperatorTable()).setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
        ((JTable)getOperatorTable()).sizeColumnsToFit(0);
        JScrollPane scrollpane=new JScrollPane(getOperatorTable());
        add(scrollpane,BorderLayout.CENTER);
    }

    /**
     *  save preference table data
     *
     *  @return  success - true, failure - false
     *
     */
    protected boolean saveData()
    {

        boolean retval=true;
TMPreferences pref;
        try
        {
            pref=TMServices.getServices().getAdministratorPreferences();

                // Rebuilt from the current rows, so it reflects what is saved now.
                HashMap hm=new HashMap();
                String operid="";
                Boolean truth=null;
                // Reads the model, not the view, so view sorting or filtering does not change what
                // is saved; column 1 is the name and column 0 the checkbox.
                for(int i=0;i<((JTable)getOperatorTable()).getModel().getRowCount();i++)
                {
                    operid=(String)((JTable)getOperatorTable()).getModel().getValueAt(i,1);
                    truth=(Boolean)((JTable)getOperatorTable()).getModel().getValueAt(i,0);
                    hm.put(operid,truth);
                    // Stored as the string "true" or "false" under the key initData reads.
                    pref.setPreference("override_operator:" + operid, String.valueOf(truth));
                }
                // Reached only when every row was written. If a TMException stops the loop, rows
                // already set stay written, operators_ keeps its old map, a message box is shown
                // and false is returned. booleanValues_ is not updated here.
                setOperators(hm);
        }
        catch (TMException exc)
        {
            UIMessageBox.showExceptionMessage(this, exc);
            retval = false;
        }
        return retval;
    }

    /**
     * selects all items in table
     *
     */
    public void selectAll()
    {
        // Finds the checkbox column through its header text, then sets each model row so the table
        // is notified of the change.
        int modelIndex = ((JTable)getOperatorTable()).getColumn(TMServices.getTextBundle().getText("s6000")).getModelIndex();
        for (int i = 0; i < ((JTable)getOperatorTable()).getModel().getRowCount(); i++)
        {
            ((JTable)getOperatorTable()).getModel().setValueAt(new Boolean(true), i, modelIndex);
        }
    }

    /**
     * deselects all items in table
     *
     */
    public void selectNone()
    {
        // Same lookup as selectAll, writing false instead.
        int modelIndex = ((JTable)getOperatorTable()).getColumn(TMServices.getTextBundle().getText("s6000")).getModelIndex();
        for (int i = 0; i < ((JTable)getOperatorTable()).getModel().getRowCount(); i++)
        {
(((JTable)getOperatorTable()).getModel()).setValueAt(new Boolean(false), i, modelIndex);
        }
    }

    /**
     * Get the Boolean values
     * @return ArrayList of boolean values
     */
    public ArrayList getBooleanValues()
    {
        // Initialiaze if necessary.
        if(booleanValues_ == null){
            booleanValues_ = new ArrayList();
        }
        return booleanValues_;
    }

    /**
     * Check to see if the data has changed.
     * @return boolean if the data has changed
     */
    protected boolean isDataChanged()
    {
        boolean changed = false;
        int count = 0;
        Boolean truth = null;
        // Stops at the first row whose checkbox differs from the baseline at the same index: a
        // baseline of [true, false] and current values of [true, true] give true at row 1.
        for(int i = 0; i < ((JTable)getOperatorTable()).getModel().getRowCount(); i++){
            truth = (Boolean)((JTable)getOperatorTable()).getModel().getValueAt(i, 0);
            if(truth.booleanValue() != ((Boolean)getBooleanValues().get(i)).booleanValue()){
                changed = true;
                break;
            }
        }
        return changed;
    }

    /**
     * Get the Operator name states
     * @return HashMap of Operators and boolean states
     */
    public HashMap getOperators()
    {
        // Created on first use so initData can put entries into it.
        if(operators_ == null){
            operators_ = new HashMap();
        }
        return operators_;
    }

    /**
     * set the Operator name states
     * @param ops the HashMap of Operators and boolean states
     */
    public void setOperators(HashMap ops)
    {
        // Keeps the given map itself, not a copy.
        operators_ = ops;
    }
}
