/*
 * Describes one menu or toolbar entry whose visible state (text, icon, command, mnemonic,
 * accelerator, enabled, separator, check box, checked, active) lives in an IUIActionInfo, so infos
 * and clones holding the same action info show the same state. It builds JMenuItem and
 * JCheckBoxMenuItem widgets and attaches lazily created forwarding listeners. Those listeners
 * refire actions to the action info's listener set and item events to this info's own set.
 * Property changes from the action info are re-fired to this info's listeners. Bit flags mark
 * items sharable or shared, and clone produces shared copies. The child accessors return nothing
 * here, so PsMenuInfo can override them.
 */
package com.syrerio.tbsm.ui.external;

import com.ibm.logging.IGate;
import com.syrerio.tbsm.common.TMAssert;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.ui.util.UIFontLoader;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.HashSet;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.event.SwingPropertyChangeSupport;

/**
 *
 * A menu or toolbar item backed by an action info; a menu subclass also
 * holds a list of child menu items.
 *
 */
public class PsMenuItemInfo implements IPsUIActionItem, TMConstants, PropertyChangeListener, Cloneable
{
	private static final String CLASS_NAME = PsMenuItemInfo.class.getName();
	    
    private IUIActionInfo       actionInfo_;             //action information for this menu item info
    private int                 id_;                     //kind of item (MENU_ID, MENU_ITEM_ID, ...)
    /**
     * Bit 1 is SHARABLE_ITEM and bit 2 SHARED_ITEM, so 3 means both and 0 neither.
     */
    private int                 flags_;                  //sharable / shared flags
    private ActionListener      menuItemActionListener_; //forwards item actions to the action listeners
    private ItemListener        menuItemItemListener_;   //forwards item state changes to the item listeners
    private HashSet             itemListeners_;          //registered item listeners
    private HashSet             menuItemListeners_;      //registered menu item property listeners
    private SwingPropertyChangeSupport changeSupport_;   //property change support for this item
	/**
	 * Text of the menu this item was last added to, captured at that moment; a later rename of
	 * that menu does not update it.
	 */
	private String				parentMenu_;

    // Constants
    public static final int     MENU_ID              = 1;     //jmenu
    public static final int     MENU_ITEM_ID         = 2;     //jmenu item
    public static final int     TOOLBAR_ID           = 3;     //jtoolbar button
    public static final int     TOOLBAR_GROUP_ID     = 4;     //button grouping on a jtoolbar
    public static final int     MENU_GROUP_ID        = 5;     //button grouping on a jmenu

    public static final int     NONSHARABLE_ITEM     = 0;     //non sharable menu item (cloned separators are non sharable)
    public static final int     SHARABLE_ITEM        = 1;     //sharable menu item
    public static final int     SHARED_ITEM          = 2;     //shared menu item flags value
    
    public static final String ITEM_LISTENER_ADDED   = "Item listener added";
    public static final String ITEM_LISTENER_REMOVED = "Item listener removed";
    
	/**
	 * Pixels of empty space placed left of check box menu items.
	 */
	public static final int DEFAULTTEXTICONGAP = 4;
	protected static final long MENU_DEBUG = 525312L;

	
    public PsMenuItemInfo(IUIActionInfo uiInfo)
    {
        this.actionInfo_ = uiInfo;
        TMAssert.notNull(actionInfo_, "actionInfo cannot be null");
        // Registering here makes action info changes reach propertyChange from the start; flags 0
        // mean neither sharable nor shared.
        actionInfo_.addPropertyChangeListener(this);
        setId(MENU_ITEM_ID);
        setFlags(0);
    }

    /**
     * The clone shares id, flags, action info and parent name with the source. Its menu item and
     * property listener sets start empty. The forwarding listeners are dropped because their inner
     * classes are bound to the source and would refire with it as source. The clone is not
     * registered on the action info, so it sees action info changes only once addMenuItemListener
     * gives it a listener. CloneNotSupportedException cannot occur for a Cloneable class, so null
     * is not returned in practice.
     */
    public Object clone()
    {

        PsMenuItemInfo item = null;
        try
        {
			// the clone shares the action info; listener sets are copied or reset
            item = (PsMenuItemInfo)super.clone();
			if(itemListeners_ != null)
            	item.itemListeners_ = (HashSet)itemListeners_.clone();
			if(menuItemListeners_ != null)
			    item.menuItemListeners_ = new HashSet();
			if(changeSupport_ != null)
			    item.changeSupport_ = new SwingPropertyChangeSupport(item);
            item.menuItemActionListener_ = null;
            item.menuItemItemListener_ = null;
            item.setShared(true);
            item.setSharable(!item.isSeparator());
        }
        catch(CloneNotSupportedException cnse)
        {
        }
        return item;
    }
	
	/**
	 * Keeps the property name but sends this item as the new value with a null old value, a pair
	 * PropertyChangeSupport never suppresses.
	 */
	public void propertyChange(PropertyChangeEvent pce)
	{
		firePropertyChange(pce.getPropertyName(), null, this);
	}
	
    public IUIActionInfo getUIActionInfo()
    {
        return actionInfo_;
    }

    public int getId()
    {
        return id_;
    }
    
    public void setId(int id)
    {
        id_ = id;
    }
   
    public boolean isSharable()
    {
        return (flags_ & SHARABLE_ITEM) != 0;
    }
    
    public void setSharable(boolean sharable)
    {
		// Only bit 1 changes: with flags 2, setSharable(true) gives 3, and setSharable(false) on 3
		// gives 2 again.
		flags_ = sharable ? flags_ | SHARABLE_ITEM : flags_ & ~SHARABLE_ITEM;
    }
    
    public boolean isShared()
    {
        return (flags_ & SHARED_ITEM) == SHARED_ITEM;
    }
    
    protected void setShared(boolean shared)
    {
        flags_ = shared ? flags_ | SHARED_ITEM : flags_ & ~SHARED_ITEM;
    }
    
    protected void setFlags(int flags)
    {
        flags_ = flags;
    }
	
	/**
	 * Does nothing until a listener has been added, because the support object is created in
	 * addPropertyChangeListener.
	 */
	protected void firePropertyChange(String property, Object oldValue, Object newValue)
	{
		if(changeSupport_ == null)
		    return;
		changeSupport_.firePropertyChange(property, oldValue, newValue);  
	}
	
	public synchronized void addPropertyChangeListener(PropertyChangeListener pcl)
	{
		if (changeSupport_ == null)
		{
			changeSupport_ = new SwingPropertyChangeSupport(this);
		}
		changeSupport_.addPropertyChangeListener(pcl);
	}
	
	public synchronized void removePropertyChangeListener(PropertyChangeListener pcl)
	{
		if (changeSupport_ == null)
		{
		    return;
		}
		changeSupport_.removePropertyChangeListener(pcl);
	}

    /**
     * The set belongs to the action info, so adding or removing here affects every info that
     * shares it, clones included.
     */
    public HashSet getActionListeners()
    {
        return getUIActionInfo().getActionListeners();
    }

	public int actionListenersSize()
	{
		return getActionListeners().size();
	}
	
	public void addActionListener(ActionListener a)
	{
		// Duplicates are skipped and fire nothing; removeActionListener below fires even when the
		// listener was absent.
		if (!getActionListeners().contains(a))
		{
			getActionListeners().add(a);
			firePropertyChange("Menu or toolbar item changed", null, null);
      	}
	}
	
	public void removeActionListener(ActionListener a)
	{
		getActionListeners().remove(a);
		firePropertyChange("Menu or toolbar item changed", null, null);
	}
	    
    public HashSet getItemListeners()
    {
		if (itemListeners_ == null)
		    itemListeners_ = new HashSet();
		return itemListeners_;
    }
	
	public int itemListenersSize()
	{
		if(itemListeners_ == null)
		   return 0;
		return itemListeners_.size();
	}
	
	protected void setItemListeners(HashSet hs)
	{
		itemListeners_ = hs;
	}
	
	/**
	 * Item listeners are kept per info, unlike action listeners; the listener itself travels as
	 * the event's new value.
	 */
	public void addItemListener(ItemListener i)
	{
		if (!getItemListeners().contains(i))
		{
			getItemListeners().add(i);
			firePropertyChange(ITEM_LISTENER_ADDED, null, i);
		}
	}
	
	public void removeItemListener(ItemListener i)
	{
		getItemListeners().remove(i);
		firePropertyChange(ITEM_LISTENER_REMOVED, null, i);
	}
	
	public HashSet getMenuItemListeners()
	{
	   if(menuItemListeners_ == null)
	       menuItemListeners_ = new HashSet();
	   return menuItemListeners_;
	}
	
	public int menuItemListenersSize()
	{
	   if(menuItemListeners_ == null)
	       return 0;
	   return menuItemListeners_.size();
	}
    
	protected void setMenuItemListeners(HashSet hs)
	{
	    menuItemListeners_ = hs;
	}
    
    public void addMenuItemListener(PropertyChangeListener listener)
    {
        // HashSet.add returns false for a duplicate, so nothing is registered twice.
        if(getMenuItemListeners().add(listener))
        {
            addPropertyChangeListener(listener);
	        // For a shared info, the first menu item listener registers this info on the action
	        // info, and removing the last one unregisters it; non-shared infos keep the
	        // constructor's registration.
	        if(isShared() && actionInfo_ != null && getMenuItemListeners().size() == 1)
	            actionInfo_.addPropertyChangeListener(this);
	    }
    }
    
    public void removeMenuItemListener(PropertyChangeListener listener)
    {
        boolean removed = getMenuItemListeners().remove(listener);
        // Runs even if the listener was not a menu item listener, so a plain property listener
        // passed here is removed too.
        removePropertyChangeListener(listener);
	    if(removed && isShared() && actionInfo_ != null && getMenuItemListeners().isEmpty())
	        actionInfo_.removePropertyChangeListener(this);
    }
	
	/**
	 * Created once and attached to every widget built from this info. Each action is refired as a
	 * new ActionEvent whose source is this info, not the widget. Only the command is kept, so
	 * modifiers and timestamp are lost. The listener set is copied to an array first, so listeners
	 * may add or remove listeners during dispatch; call order follows HashSet iteration and is
	 * unspecified.
	 */
	public ActionListener getMenuItemActionListener()
	{
		if (menuItemActionListener_ == null)
		{
			menuItemActionListener_ = new ActionListener()
			{
				public void actionPerformed(ActionEvent actionEvent)
				{
				    String actionCommand = actionEvent.getActionCommand();
			   	    if(((IGate)Loggers.Trace).isLogging()) 
		   				Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "menuItemActionListener.actionPerformed", "PsMenuItemInfo - actionPerformed " + actionCommand);

					if (actionListenersSize() > 0)
					{
					    ActionEvent clonedActionEvent = new ActionEvent(PsMenuItemInfo.this, ActionEvent.ACTION_PERFORMED, actionCommand);
						if(((IGate)Loggers.Trace).isLogging())
			   			    Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "menuItemActionListener.actionPerformed", "PsMenuItemInfo - refiring " + actionCommand);
						Object[] actionListeners = getActionListeners().toArray();
						for(int i=0; i<actionListeners.length; i++)
						    ((ActionListener)actionListeners[i]).actionPerformed(clonedActionEvent);
				    }
				}
			};
		}
		return menuItemActionListener_;
	}
	
	/**
	 * Unlike the action path, the original ItemEvent is passed on unchanged, so its source stays
	 * the Swing widget.
	 */
	public ItemListener getMenuItemItemListener()
	{
		if (menuItemItemListener_ == null)
		{
			menuItemItemListener_ = new ItemListener()
			{
				public void itemStateChanged(java.awt.event.ItemEvent evt)
				{
					if (itemListenersSize() > 0)
					{ 
						Object[] ilArray = getItemListeners().toArray();
						for (int i=0; i<ilArray.length; i++)
	                        ((ItemListener)ilArray[i]).itemStateChanged(evt);
					}
				}
			};
		}
		return menuItemItemListener_;
	} 
    
    public JMenuItem makeJMenuItem()
    {
		JMenuItem jmi = new JMenuItem();
		initializeMenuItem(jmi);
		return jmi;
	}

    public JCheckBoxMenuItem makeJCheckBoxMenuItem()
    {
		JCheckBoxMenuItem jmi = new JCheckBoxMenuItem();
		initializeMenuItem(jmi);
		// The forwarding item listener is already attached, so a checked state raises a SELECTED
		// event to this info's item listeners during the build; the write-back listener comes
		// after, so setChecked is not called here.
		jmi.setSelected(isChecked());
		// Wraps the look-and-feel border with DEFAULTTEXTICONGAP pixels of empty space on the
		// left.
		jmi.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(0,DEFAULTTEXTICONGAP,0,0),jmi.getBorder()));
		// Writes each toggle back to the action info, so widgets built later from any info sharing
		// it start in the new state.
		jmi.addItemListener(new ItemListener()
		{
			public void itemStateChanged(java.awt.event.ItemEvent evt)
			{
				int state = evt.getStateChange();
				setChecked(state == ItemEvent.SELECTED);
			}
		});
        return jmi;
    }

	/**
	 * A mnemonic of 0 counts as none. A null action command falls back to the text, and that same
	 * value is what UIFontLoader receives. With both null, the widget's command is left unset.
	 */
	protected void initializeMenuItem(JMenuItem jmi)
	{
        if(getText() != null)
            jmi.setText(getText());
        if(getMnemonic() != 0)
            jmi.setMnemonic(getMnemonic());
        if(getAccelerator() != null)
            jmi.setAccelerator(getAccelerator());
        if(getIcon() != null)
            jmi.setIcon(getIcon());
        String ac = getActionCommand();
        if(ac == null)
            ac = getText();
        if(ac != null)
        	jmi.setActionCommand(ac);
        jmi.addActionListener(getMenuItemActionListener());
        jmi.addItemListener(getMenuItemItemListener());
		jmi.setEnabled(isEnabled());
		jmi.setHorizontalTextPosition(SwingConstants.RIGHT);
		
		UIFontLoader.assignFontSize(ac , jmi);
	}
    
    /**
     * A plain item has no children; PsMenuInfo overrides both, so the tree searches below work on
     * either kind.
     */
    public int size(){return 0;}
    public PsMenuItemInfo getAt(int index){return null;}
    
    /**
     * Depth-first search of the children, not of this item, returning the first whose action
     * command equals the argument; null gives null. Example: with children File-menu, which holds
     * Open with command open, and Edit-menu, a search for open goes into File, matches Open and
     * stops before Edit.
     */
    public PsMenuItemInfo findMenuItemInfo(String actionCommand)
    {
        PsMenuItemInfo match = null;
        if(actionCommand != null)
        {
            for(int i=0, size=size(); match == null && i<size; i++)
            {
                PsMenuItemInfo menuItemInfo = getAt(i);
                if(menuItemInfo != null)
                {
                    if(actionCommand.equals(menuItemInfo.getActionCommand()))
                    {
                        match = menuItemInfo;
                    }
                    else
                    {
		                match = menuItemInfo.findMenuItemInfo(actionCommand);
                    }
                }
            }
        }
        return match;
    }
    
	/**
	 * A leaf has nothing below it to share; PsMenuInfo overrides this with the real search.
	 */
	public PsMenuItemInfo findSharableMenuItemInfo(PsMenuItemInfo ui)
	{
	    return null;
	}
 
    public String getText()
    {
        // This and the accessors below go straight to the action info, so a setter changes every
        // info sharing it, and each info registered there re-fires the change through
        // propertyChange.
        return getUIActionInfo().getText();
    }
    
    public void setText(String text)
    {
        getUIActionInfo().setText(text);
    }
    
    public Icon getIcon()
    {
        return getUIActionInfo().getIcon();
    }
    
    public void setIcon(Icon icon)
    {
        getUIActionInfo().setIcon(icon);
		}
    public String getActionCommand()
    {
        return getUIActionInfo().getActionCommand();
    }
	
    public void setActionCommand(String actionCommand)
    {
        getUIActionInfo().setActionCommand(actionCommand);
    }
	
    public int getMnemonic()
    {
        return getUIActionInfo().getMnemonic();
    }
	
    public void setMnemonic(int mnemonic)
    {
        getUIActionInfo().setMnemonic(mnemonic);
    }
    
    public KeyStroke getAccelerator()
    {
        return getUIActionInfo().getAccelerator();
    }
    
    public void setAccelerator(KeyStroke accelerator)
    {
        getUIActionInfo().setAccelerator(accelerator);
    }
	
    public boolean isEnabled()
    {
        return getUIActionInfo().isEnabled();
    }
    
    public void setEnabled(boolean enabled)
    {
        getUIActionInfo().setEnabled(enabled);
    }
	
    public boolean isSeparator()
    {
        return getUIActionInfo().isSeparator();
    }
    
    public void setSeparator(boolean separator)
    {
        getUIActionInfo().setSeparator(separator);
    }
	
    public boolean isCheckBox()
    {
        return getUIActionInfo().isCheckBox();
    }
    
    public void setCheckBox(boolean checkBox)
    {
        getUIActionInfo().setCheckBox(checkBox);
    }
    
    public boolean isChecked()
    {
        return getUIActionInfo().isChecked();
    }
    
    public void setChecked(boolean checked)
    {
        getUIActionInfo().setChecked(checked);
    }
	
	protected void setParentMenuName(String name)
	{
	    parentMenu_ = name;
	}
	
	public String getParentMenuName()
	{
	    return parentMenu_;
	}
	    
    public boolean equals(Object obj)
    {
        // Besides identity, infos are equal when ids match and their action infos are equal; a
        // null action info here gives false. A clone keeps id and action info, so it equals its
        // source, which is how findSharableMenuItemInfo and merge match copies.
        boolean equals = (this == obj);
        if(!equals && obj instanceof PsMenuItemInfo)
        {
            PsMenuItemInfo rhs = (PsMenuItemInfo)obj;
            equals = getId() == rhs.getId() && getUIActionInfo() != null ? getUIActionInfo().equals(rhs.getUIActionInfo()) : false;
        }
        return equals;
    }
	
    
    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        // flags prints the raw bits, for example 3 for an item both sharable and shared.
        sb.append("PsMenuItemInfo: ").append("id=").append(getId()).append(" flags=").append(flags_).append(" parentName=").append(getParentMenuName());
		if(getUIActionInfo() != null)
		    sb.append(" command=").append(getActionCommand()).append(" text=").append(getText());
		return sb.toString();
	}
    /**
     * Answers a <code>boolean</code> that represents whether or not the UI 
     * object is active.
     */    
    public boolean  isActive()
    {
		return getUIActionInfo().isActive();
    }
	
	public void setActive(boolean isActive)
	{
	    getUIActionInfo().setActive(isActive);
	}
}
