package com.syrerio.tbsm.ui.external;

import java.awt.event.ActionListener;
import java.util.HashSet;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.KeyStroke;

/**
 * Extends Action, so the property keys used with putValue/getValue must agree with the keys Swing
 * reads.
 */
public interface IPsUIActionInfo extends Action {
  /**
   * maintainence values
   */

  static final String COPYRIGHT =
    "\n\nLicensed Materials - Property of IBM\n" +
    "5724-C51\n" +
    "(C) Copyright by IBM Corp. 2001, 2003.  All rights reserved.\n\n" +
    "US Government Users Restricted Rights - Use, duplication, or\n" +
    "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

  public static final String ACTION_LISTENER_ADDED = "Action listener added";
  public static final String ACTION_LISTENER_REMOVED = "Action listener removed";

  /** property names */
  public static final String TEXT			= "Name";		// may have to change, dependent on javax.swing.Action
  public static final String ICON			= "SmallIcon";		// may have to change, dependent on javax.swing.Action
  /** for ActionEvent */
  public static final String ACTION_COMMAND		= "actioncommand";
  public static final String MCR_ACTION			= "mcraction";
  public static final String ENABLED			= "enabled";
  public static final String ACCELERATOR 		= "accelerator";
  public static final String SEPARATOR			= "separator";
  public static final String MNEMONIC			= "mnemonic";
  /** see IPsUIActionItem and IUIActionInfo */
  public static final String DEFAULT_INDICATOR		= "defaultindicator";
  public static final String USER_OBJECT		= "userobject";

  /**
   * getters
   */

  public String getText();
  public String getActionCommand();
  public Icon getIcon();
  /** get resource name from resource bundle */
  public String getIconPath();
  public Object getUserObject();
  public int getMnemonic();
  public String getTooltipText();
  public KeyStroke getAccelerator();
  public boolean isDefault();
  public boolean isSeparator();
  /** get listeners */
  public HashSet getActionListeners();

  /** setters */
  public void setText( String text );
  public void setActionCommand ( String actionCommand );
  public void setIcon( Icon icon );
  /** set resource name from resource bundle */
  public void setIconPath( String iconPath );
  public void setUserObject( Object o );
  public void setMnemonic( int mnemonic );
  public void setTooltipText( String tooltipText );
  public void setAccelerator( KeyStroke accelerator );
  public void setDefault( boolean isDefault );
  /** mark item as separator */
  public void setSeparator( boolean isSeparator );

  /**
   * methods to maintain list of listeners.
   * upon being fired a particular action event,
   * all listeners will be notified.
   */
  public void addActionListener( ActionListener listener );
  public void removeActionListener( ActionListener listener );

} // end interface IPsUIActionInfo
