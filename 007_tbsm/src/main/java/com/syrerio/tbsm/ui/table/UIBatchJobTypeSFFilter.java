package com.syrerio.tbsm.ui.table;

import com.syrerio.intl.IntlUtilities;
import com.syrerio.pfdk.uil.IUilConstants;
import com.syrerio.pfdk.uil.sftable.UilAbstractFilter;
import com.syrerio.pfdk.uil.sftable.UilSFTable;
import com.syrerio.pfdk.uil.util.UilButtonPanel;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMEnumeration;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

/**
 * Provides the class type (key and non-key) for determining whether the
 * filter searches for key or non-key job objects defined in  
 * a Batch View.
 */

public class UIBatchJobTypeSFFilter extends UilAbstractFilter implements ActionListener,
  MessageConstants, TMConstants
{
  /**
   * Only the 1 and 0 job types are used for display; -1 stands for no value chosen.
   */
  private static final String COPYRIGHT = "Licensed Materials - Property of Northwind Software\n"
    + "5698-BSM\n"
    + "(C)Copyright by Northwind Software, a Contoso subsidiary 2001.\n"
    + "All Rights Reserved.\n"
    + "US Government Users Restricted Rights - Use, duplication \n"
    + "or disclosure restricted by GSA ADP Schedule Contract with Contoso Ltd.";

  final static long     serialVersionUID = -8501437367225628179L;
  private int           selectedIndex_ = -1;
  /**
   * The dialog state is transient, so only the job type is serialized with the filter.
   */
  private transient JDialog    filterWindow_ = null;
  private transient boolean    okayPressed_ = false;
  private transient JComboBox  selectionComboBox_;

  private static final String OKCOMMAND = "okButton";
  private static final String CANCELCOMMAND = "cancelButton";

  /**
   * A negative job type means no job type is chosen, and getObjectValue then returns null.
   */
  private Integer jobType_ = new Integer(-1);
  private static TMEnumeration jobTypeEnumeration_ = null;
  private transient Integer    initialJobType_;
  
  /**
   * Gets an object to use when filtering values.
   * 
   * @return  An <code>Integer</code> object representing the 
   *          selected entity to use when filtering. 
   */
  public Object getObjectValue()
  {
    Object objectValue = null;
    try 
    {
      // Any negative value, including the initial -1, reports no filter value.
      if (jobType_.intValue() >= 0)
      {
        objectValue = jobType_;
      }
    }
    catch (Exception ioe)
    {
      objectValue = null;
    }
    return objectValue;
  }

  /**
   * Sets the object to use when filtering values.
   * 
   * @param obj <code>Integer</code> representing the job type 
   *            on which to filter.
   */
  public void setObjectValue(Object obj)
  {
    // Null resets to "no value"; any non-Integer argument is ignored and the current value is
    // kept.
    if (null == obj)
    {
        jobType_ = new Integer(-1);
    }
    else if (obj instanceof Integer)
    {
      jobType_ = (Integer)obj;
    }
  }

  /**
   * Determines if the given value matches the job type of the filter.
   * 
   * @param obj   <code>Integer</code> job type to compare with the 
   *              filter criteria.
   * 
   * @return    <code>true</code> if the object should be remain in the table; 
   *            otherwise, <code>false</code>.
   */ 
  public boolean matches(Object obj)
  {
    boolean isMatch = false;
    // Null and non-Integer values never match, so such rows are filtered out.
    if (obj instanceof Integer)
    {
      isMatch = ((Integer)obj).intValue() == jobType_.intValue();
    }

    return isMatch;
  }

  /**
   * Returns the string representation used for edit purposes.
   * 
   * @return A description of the job Type (key non-key).
   */
  public String getStringRepresentation()
  {
    String stringRep = "";
    try 
    {
      // Only type 1 gets the "s3210" text; 0, -1 and any other value show "s3211".
      if (jobType_.intValue() == 1) {
        stringRep = TMServices.getTextBundle().getText( "s3210" );
      }
      else {
        stringRep = TMServices.getTextBundle().getText ("s3211");
      }
    }
    catch (Exception ioe)
    {
      stringRep = "";
    }
    return stringRep;
  }

  /**
   * Allows this filter to correctly display itself in the table header.
   */
  public String toString()
  {
      // Both labels are ten characters wide so headers line up, e.g. "(    ACTIVE) value= >text<".
      String active    = new String();
      String sfString  = new String();
      if ( isActive() ) {
        active = "    ACTIVE";
      } else {
        active = "NOT ACTIVE";
      }
      StringBuffer output = new StringBuffer ( "(").append ( active ) 
                            .append ( ") value= >" )
                            .append ( getStringRepresentation() ).append ( "<" );
      sfString = output.toString();
      return sfString;
  }

  /**
   * Launches the dialog for the user to set filter parameters.
   * 
   * @param columnIndex   The index of the column of the filter being edited.
   * @param containerFrame  The container for the filter dialog.
   * @param table           The table that contains the filtered column.
   * 
   * @return  <code>true</code> if the filter value changed, <code>false</code> otherwise.
   */
  public boolean editFilter(int columnIndex, Frame containerFrame, 
                            UilSFTable table)
  {
    // Keeps the value from before editing so the OK result can be compared against it.
    initialJobType_ = jobType_;
    // Despite its name, this is true only when OK was pressed and the job type changed.
    boolean nothingChanged = false;
    ResourceBundle buttonNames = table.getResourceBundle();
    String args[] = { table.getColumnTitle(columnIndex) };
    String dialogTitle = IntlUtilities.getString(table.getIntlPreferences(),
            "com.syrerio.pfdk.uil.resources.UilInternalResources",
            "TEXT_FILTER_EDIT_DIALOG_TITLE", args);

    JLabel help = new JLabel(buttonNames.getString("TEXT_SELECTFILTER_HELPTEXT"));
    // A new combo box is built on every edit. Entry order matters: index 0 is "s3211" and index 1
    // is "s3210", and the chosen index is stored as the job type.
    selectionComboBox_ = new JComboBox();
    selectionComboBox_.addItem(TMServices.getTextBundle().getText ( "s3211"));
    selectionComboBox_.addItem(TMServices.getTextBundle().getText ( "s3210")); 
    Container buttonPanel = new UilButtonPanel();
    JButton okButton  = new JButton( buttonNames.getString ( "TEXT_FILTER_OK_BUTTON" ) );
    okButton.setActionCommand( OKCOMMAND );
    okButton.addActionListener( this );
    
    JButton cancelButton = new JButton( buttonNames.getString ( "TEXT_FILTER_CANCEL_BUTTON" ) );
    cancelButton.setActionCommand( CANCELCOMMAND );
    cancelButton.addActionListener( this );

    buttonPanel.add( okButton );
    buttonPanel.add( cancelButton );

    JPanel contentPane = new JPanel( new BorderLayout() );

    // actionPerformed ignores events whose source is not a JButton, so changing the selection does
    // nothing until OK is pressed.
    selectionComboBox_.addActionListener( this );

    contentPane.setBorder(IUilConstants.MIDDLE_ITEM_BORDER);

    contentPane.add( help, BorderLayout.NORTH );
    contentPane.add( selectionComboBox_, BorderLayout.CENTER );
    contentPane.add( buttonPanel, BorderLayout.SOUTH );

    // The dialog is modal, so show() below blocks until one of the close paths disposes it.
    filterWindow_ = new JDialog( containerFrame, dialogTitle, true );
    filterWindow_.setLocation( table.getColumnLocation( columnIndex ) );
    filterWindow_.setResizable( false );

    // Escape and closing the window both go through cancelFilterWindow, so okayPressed_ is false
    // on those paths.
    filterWindow_.addKeyListener( new KeyAdapter()
    {
            public void keyReleased( KeyEvent e )
            {
                if ( KeyEvent.VK_ESCAPE == e.getKeyCode() )
                {
                    cancelFilterWindow();
                }
            }
    } );
    // Escape also cancels while the combo box or a button holds the focus.
    filterWindow_.getRootPane().registerKeyboardAction( new ActionListener()
    {
            public void actionPerformed( ActionEvent e )
            {
                cancelFilterWindow();
            }
    }, KeyStroke.getKeyStroke( KeyEvent.VK_ESCAPE, 0 ), JComponent.WHEN_IN_FOCUSED_WINDOW );

    filterWindow_.addWindowListener( new WindowAdapter()
    {
            public void windowClosing( WindowEvent e )
            {
                cancelFilterWindow();
            }
    } );

    filterWindow_.setContentPane( contentPane );
    filterWindow_.pack();
    // Pressing Enter in the dialog triggers OK.
    filterWindow_.getRootPane().setDefaultButton( okButton );
    selectionComboBox_.requestFocus();
    // This must run before show(), because show() blocks. Types below 1 leave the combo box on its
    // default entry.
    if ( initialJobType_.intValue() >= 1 ) {
      selectionComboBox_.setSelectedIndex (initialJobType_.intValue());
    }
    filterWindow_.show();

    // Runs only after the modal dialog has closed. The flag was set by whichever path closed it.
    if ( okayPressed_ )
    {
        // The filter becomes active on OK even when the selection is unchanged.
        setActive( true );
        int newIndex = selectionComboBox_.getSelectedIndex();

        if ( jobType_.intValue() != newIndex )
        {
            setObjectValue( new Integer( newIndex ) );
            nothingChanged = true;
        }
    }

    return nothingChanged;
  }

  /**
   * Respond to UI button clicks.
   */
  public void actionPerformed(ActionEvent e)
  {
    Object obj = e.getSource();
    String cmd = e.getActionCommand();

    if ( obj instanceof JButton )
    {
      if ( cmd.equals( OKCOMMAND ) )
      {
          closeFilterWindow();
      }
      else if ( cmd.equals( CANCELCOMMAND ) )
      {
          cancelFilterWindow();
      }
    }
  }

  /**
   * Close the filter window.
   */
  private void closeFilterWindow()
  {
    // Set before dispose so editFilter sees it as soon as show() returns.
    okayPressed_ = true;
    filterWindow_.dispose();
  }
  
  /**
   * Cancels the filter editing window.
   */
  final void cancelFilterWindow()
  {
    // Escape and window closing call this path as well as the Cancel button.
    okayPressed_ = false;
    filterWindow_.dispose();
  }
  
}
