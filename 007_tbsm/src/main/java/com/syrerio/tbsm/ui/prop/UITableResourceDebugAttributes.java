package com.syrerio.tbsm.ui.prop;

import com.syrerio.pfdk.uil.mcsftable.UilMCSFTable;
import com.syrerio.tbsm.common.TMAttributes;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;

import java.awt.BorderLayout;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 *  Attribute table content panel.
 */
public class UITableResourceDebugAttributes extends JPanel implements MessageConstants,TMConstants
{
    private static final String COPYRIGHT =
            "\n\nLicensed Materials - Property of Sample Vendor\n" +
            "5724-C51\n" +
            "(C) Copyright by Sample Vendor 2001, 2003.  All rights reserved.\n\n" +
            "US Government Users Restricted Rights - Use, duplication, or\n" +
            "disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.\n\n";
    private static final String CLASS_NAME =
            UITableResourceDebugAttributes.class.getName();

    private javax.swing.JButton ivjJButton1 = null;



    /**
     *  Attribute table content panel constructor
     */
    public UITableResourceDebugAttributes()
    {
        initialize();
    }

   

    /**
     *  handle exceptions
     */
    private void handleException(Throwable exception)
    {
        // Prints the trace to standard output only; the panel carries on.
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
            // Fixed starting size. BorderLayout lets the table fill the panel.
            this.setSize(500, 293);
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }

    /**
     *  initialize table of attribute content data
     *
     */
    public void initData(TMResource resource)
    {
        Vector coln=new Vector(2);
        // Three columns: attribute name, value and type.
        coln.add(TMServices.getTextBundle().getText("s1114"));
        coln.add(TMServices.getTextBundle().getText("s1115"));
        coln.add(TMServices.getTextBundle().getText("s1116"));
        Vector datavector=new Vector();
        // A null resource gives an empty table.
        if(resource!=null)
        {
           // The cast requires the resource's attributes to be a TMAttributes instance.
           TMAttributes tma=resource.getAttributes();
          
            Set columns=tma.getColumns();
            String attrName="";
            Iterator iter=columns.iterator();
            while(iter.hasNext())
            {
                attrName=(String)iter.next();
                Object attrval=tma.getValue(attrName);
                Object value=null;
                String type=null;
                // A null attribute is shown as bundle placeholder text, and its type cell is left
                // null.
                if(attrval==null)
                {
                    value=TMServices.getTextBundle().getText("s1117");
                }
                else
                {
                    value=attrval.toString();
                    // The full class name is shortened below, e.g. "java.lang.Integer" becomes
                    // "Integer".
                    type=attrval.getClass().getName();
                }
                // keep only the simple class name
                if(type!=null && type.indexOf(".")>-1)
                    type=type.substring(type.lastIndexOf('.')+1);
            
                Vector rowdata=new Vector(3);
                rowdata.add(attrName);
                rowdata.add(value);
                rowdata.add(type);
                
                datavector.add(rowdata);
                
                
            }
        }
        //set the table model
        javax.swing.table.TableModel model=new newModel(this,datavector,coln);
        // Each call adds a new scroll pane to the centre of this panel.
        JTable table=new UilMCSFTable(model,TMServices.getServices().getIntlPreferences());
	table.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
        table.sizeColumnsToFit(0);
        add(new JScrollPane(table),BorderLayout.CENTER); 
    }
    
    /**
     *  Attribute table model class - allows table values to be viewed but not
     *  edited
     */
    class newModel extends DefaultTableModel
    {
        /**
         *  constructor for table model
         */
        public newModel(UITableResourceDebugAttributes owner,Vector dataVector,Vector columnIdentifiers)
        {
            super(dataVector,columnIdentifiers);
        }

        /**
         *  method to specify if a cell can be edited
         *
         *  @return  editable - true, non-editable - false
         *
         */
        public boolean isCellEditable(int row,int column)
        {
            // Every cell is read-only; this panel is for viewing only.
            return false;
        }

        /**
         *  method that returns the class instance of the specified column
         *
         *  @return  specified table model class instance
         *
         */
        public Class getColumnClass(int c)
        {
            // Column class comes from the first row's value in that column, or Object when there is none.
            if(dataVector.isEmpty() || dataVector.elementAt(0).elementAt(c)==null)
                return Object.class;
            return dataVector.elementAt(0).elementAt(c).getClass();
        }
    }
}
