/*
 * A read-only combo box that lists every object class found below one fixed root of the class
 * table, in sorted order. getAllClasses builds the list once by walking the table's subtree
 * recursively. It keeps the result in a static set that every instance shares. Each instance
 * copies that set into its items at construction, and a nested renderer draws each entry with its
 * label and an icon loaded by name.
 */
package com.syrerio.tbsm.ui.util;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMMetaObjectClass;
import com.syrerio.tbsm.common.TMObjectClassTable;

import java.awt.Color;
import java.awt.Component;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.TreeSet;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.border.Border;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 *
 * This class is responsible for displaying the available object classes
 * that can be selected by the user.
 */
public class UICIDComboBox extends JComboBox implements TMConstants
{
	private static final String COPYRIGHT = "Licensed Materials - Property of Northwind Labs\n5698-BSM\n(C)Copyright by Northwind Labs, a Contoso Company 2001.\nAll Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication \nor disclosure restricted by GSA ADP Schedule Contract with Contoso Corp.";

	private static final String CLASS_NAME = com.syrerio.tbsm.ui.util.UIPriorityComboBox.class.getName();

	/**
	 * A shared cache, built on first use by getAllClasses. If the table lookup throws before the
	 * set is created, it stays null and a later call tries again.
	 */
	private static TreeSet allClasses_ = null;

	/**
	 * Adds all object classes to the combo box.
	 */
	private void initData()
	{
		TreeSet allClasses = getAllClasses();
		Iterator i = allClasses.iterator();
		while( i.hasNext() ) {
			// Items are added in the set's sorted order.
			addItem(i.next());
		}
	}
	
	/**
	 * UICIDComboBox constructor.
	 */
	public UICIDComboBox()
	{
		super();
		initData();
		setRenderer(new IconComboBoxRenderer(this));
		// Not editable, so only the listed classes can be chosen.
		setEditable( false );
	}
	
	public static TreeSet getAllClasses()
	{		
		if (allClasses_ == null)
		{
			try
			{
				TMObjectClassTable classTable = TMObjectClassTable.getInstance();
				
				//use a TreeSet to store all the classes in a sorted list
				allClasses_ = new TreeSet();
				// Only descendants of the returned root node are collected; the root itself is not
				// added.
				getSubclasses( classTable.getSubClasses( "MNO2" ), allClasses_ );
			}
	
			catch (TMException e)
			{
				// The exception goes to the default handler, and the method still returns the
				// current value of the cache.
				TMExceptionHandler.getDefaultHandler().handleException(e,"Error creating CID Combo box");
			}
		}	
		
		return allClasses_;
	}

	private static void getSubclasses( DefaultMutableTreeNode node, TreeSet set )
	{
		TMMetaObjectClass objectClass = null;		
		DefaultMutableTreeNode childNode = null;
		Enumeration children = node.children();
		
		while ( children.hasMoreElements() )
		{
			// Each child is added before its own subtree is walked (depth-first, pre-order).
			childNode = (DefaultMutableTreeNode) children.nextElement();
			objectClass = (TMMetaObjectClass) childNode.getUserObject();
			set.add( objectClass );
			getSubclasses( childNode, set );
		}
	}
	
	static class IconComboBoxRenderer extends JLabel implements ListCellRenderer 
	{
		private Border lineBorder;
		private Border emptyBorder;
		private final UICIDComboBox owner;
		
		IconComboBoxRenderer( UICIDComboBox comboBox )
		{
			owner = comboBox;
			// A label paints no background unless opaque; the selected row needs its own.
			setOpaque(true);

			lineBorder = BorderFactory.createLineBorder( Color.black, 2 );
			emptyBorder = BorderFactory.createEmptyBorder( 2, 2, 2, 2 );
		}

		public Component getListCellRendererComponent(
			JList list, Object value, int index,
			boolean isSelected, boolean cellHasFocus) 
		{
			if (isSelected) 
			{
				setBackground(list.getSelectionBackground());
				setForeground(list.getSelectionForeground());
			} 
			else 
			{
				setBackground(list.getBackground());
				setForeground(list.getForeground());
			}

			if ( value instanceof TMMetaObjectClass )
			{
				TMMetaObjectClass objectClass = (TMMetaObjectClass) value;
				setIcon(objectClass.getIcon().getImageIcon());
				setText(objectClass.getLabel());
				String iconName = objectClass.getIconName();
				// The icon that stays on the label is the one looked up here by icon name, with
				// size indicator 0, because it is set last.
				Icon imageIcon = UIImageLoader.getCIDImageIcon( UIImageLoader.getIconNameWithSizeIndicator( iconName, 0 ) );
				setIcon( imageIcon );
			}

			// If the component has focus
			if ( cellHasFocus )
				setBorder( lineBorder );
			else
				setBorder( emptyBorder );

			// The border stays 2 pixels wide either way, so focus does not change the row's size.
			return this;
		}
	}
	/**
	 * Loads a class by name.
	 * @return java.lang.Class
	 */
	 static Class loadClass( String _className ) {
		// A missing class becomes a NoClassDefFoundError instead of a checked exception.
		try {
			return Class.forName( _className );
		} catch( ClassNotFoundException e ) {
			throw new NoClassDefFoundError( e.getMessage() );
		}
	}
}
