package com.syrerio.tbsm.ui.util;

import com.syrerio.pfdk.uil.util.UilGridBagHelper;

import java.awt.Component;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.TreeMap;

import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.ListModel;
import javax.swing.Timer;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

//***********************************************************************
// This class is a find component, which displays the latest 
// typed items.
//***********************************************************************
public class UIFindComboBox extends JPanel
implements Serializable
{

	private final static String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5724-C51\n(C) Copyright by Example Vendor Inc. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.\n\n";

	//Stores the combo box.
	JComboBox comboBox_ = new JComboBox();

	//Stores the listeners.
	private ArrayList propertyChangeListeners_ = new ArrayList();

	//Stores the list of Types.
	private TreeMap alphabeticalList_ = null;

	//Stores the search timer.
	private Timer searchTimer_ = null;

	//Stores the add to combo timer.
	private Timer addToComboTimer_ = null;

	//Stores the tooltip text.
	private String tooltipText_ = null;

	//Stores the search timer interval.
	private int searchTimerInterval_ = 500;

	//Stores the add to combo action timer interval.
	private int addToComboTimerInterval_ = 1000;
	
	//Stores whether the timers are off.
	boolean timersOff_ = false;

	//Defines the default maximum list size.
	private static final int MAX_LIST_SIZE = 10;

	//Defines the default editable property.
	private static final boolean COMBO_EDITABLE = false;

	//Defines the default timers off property.
	private static final boolean TIMERS_OFF = false;
	
	//Stores the max list size.
	private int maxListSize_ = MAX_LIST_SIZE;
	
	//Stores whether or not the update is in progress.
	private boolean updateInProgress_ = false;
	
//*********************
//Public methods.
//*********************

	//Constructor.
	public UIFindComboBox(ArrayList listData, boolean comboEditable, String tooltip)
	{
		// Delegates with a list limit of 10 and the timers on, so typing is handled by the two
		// timers rather than by a key listener.
		this(listData, comboEditable, tooltip, MAX_LIST_SIZE);
	}
	
	//Constructor.
	public UIFindComboBox(ArrayList listData, boolean comboEditable, String tooltip, int maxListSize)
	{
		this(listData, comboEditable, tooltip, maxListSize, TIMERS_OFF);
	}

	//Constructor.
	public UIFindComboBox(ArrayList listData)
	{
		this(listData, COMBO_EDITABLE);
	}
	
	//Constructor.
	public UIFindComboBox(ArrayList listData, boolean comboEditable)
	{
		this(listData, comboEditable, null);
	}

	//Default constructor.
	public UIFindComboBox()
	{
		// A null list gives an empty, non-editable combo box with no tooltip.
		this(null);
	}

	//Restarts the timers whenever the editor text changes.
	private void addComboListener()
	{
		// The cast assumes the editor component is a JTextField, as with the default Swing editor;
		// any other editor throws ClassCastException here. The document listener is attached even
		// when the combo box is not editable.
		Component component = ( ( ( JTextField ) ( comboBox_.getEditor() ).getEditorComponent() ) );
		( ( JTextField ) component ).getDocument().addDocumentListener(new DocumentListener()
		{
			public void changedUpdate(DocumentEvent e)
			{
				// Every text change restarts both timers, so they fire only after typing pauses.
				// With the default intervals the search event comes 500 ms and the list update
				// 1000 ms after the last change.
				restartTimers();
			}
			public void removeUpdate(DocumentEvent e)
			{
				restartTimers();
			}
			public void insertUpdate(DocumentEvent e)
			{
				restartTimers();
			}
		});
	}

	//Create the timers.
	private void createTimers()
	{
		//Create the search timer.
		searchTimer_ = new Timer(searchTimerInterval_, new ActionListener()
		{
			// Timers are created repeating; turning repeats off on the first firing makes each
			// later start or restart fire just once.
			public void actionPerformed(ActionEvent ae)
			{
				//Turn the repeats off.
				searchTimer_.setRepeats(false);

				//Notify the listeners that the combo box changed.
				notifyComboBoxChanged();
			}
		});

		//Create the combo add timer.
		addToComboTimer_ = new Timer(addToComboTimerInterval_, new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				//Get the component.
				Component component = ( comboBox_.getEditor() ).getEditorComponent();

				//Turn the repeats off.
				addToComboTimer_.setRepeats(false);

				// updateComboBox raises the update-in-progress flag, so the text change caused by
				// selecting the inserted item does not restart the timers. It also notifies
				// listeners, so with the default intervals one pause in typing sends them two
				// search events.
				updateComboBox(component);
			}
		});
	}
	
	//Create the key listener.
	private void createKeyListener()
	{
		// The key listener is only added to an editable combo box, and each call adds another one.
		if (isEditable())
		{
			( comboBox_.getEditor().getEditorComponent() ).addKeyListener(new KeyListener()
			{
				public void keyTyped(KeyEvent ke) {}
				public void keyPressed(KeyEvent ke) {}
				// Every released key, including navigation keys, moves the current trimmed text to
				// the top of the list at once.
				public void keyReleased(KeyEvent ke)
				{
					updateComboBox(comboBox_.getEditor().getEditorComponent());
				}
			});
		}
	}
	
	//Updates the combo box.
	public void updateComboBox(Component component)
	{
		//Set update in progress.
		setUpdateInProgress(true);
		
		//Stop the timers.
		stopTimers();

		//Get the item.
		String item = ( ( JTextField ) component ).getText().trim();

		// Removing first moves an existing entry to index 0 instead of adding it a second time.
		// The entry is matched ignoring case, as in containsString. The trimmed text is inserted
		// even when it is empty.
		for (int i = 0; i < comboBox_.getModel().getSize(); i++)
		{
			if ( item.equalsIgnoreCase( comboBox_.getModel().getElementAt(i).toString() ) )
			{
				comboBox_.removeItemAt(i);
				break;
			}
		}
		insertItem(item);

		//Notify combo box changed.
		notifyComboBoxChanged();
		
		//Set the update as complete.
		setUpdateInProgress(false);
	}
	
	//Restarts the timers.
	private void restartTimers()
	{
		//Are the timers on and no update in progress?
		if ( !isTimersOff() && !isUpdateInProgress() )
		{
			//Are the timers running?
			if (searchTimer_.isRunning())
			{
				// restart resets the delay, so the countdown begins again from the latest change.
				searchTimer_.restart();
			}
			else
			{
				searchTimer_.start();
			}
			
			if (addToComboTimer_.isRunning())
			{
				addToComboTimer_.restart();
			}
			else
			{
				addToComboTimer_.start();
			}
		}
	}
	
	//Stops the timers.
	private void stopTimers()
	{
		// When timers are off from construction, the timers are never created and stay null. This
		// check keeps stop from being called on them, and every other timer use is guarded the
		// same way.
		if ( !isTimersOff() )
		{
			searchTimer_.stop();
			addToComboTimer_.stop();
		}
	}
	
	//Inserts an item to the top of the combo box.
	private void insertItem(Object object)
	{
		//Is the combo box full?
		if (comboBox_.getModel().getSize() > ( maxListSize_ - 1 ) )
		{
			//Remove the last item.
			comboBox_.removeItemAt(maxListSize_ - 1);
		}

		//Insert the item.
		comboBox_.insertItemAt(object, 0);

		//Validate the combo box.
		comboBox_.validate();
		
		//Select the first item.
		comboBox_.setSelectedIndex(0);
	}
	
	//Returns true or false if the string is contained 
	//in the combo box.
	public boolean containsString(String string)
	{
		//Get the combo box model.
		ListModel model = comboBox_.getModel();

		//Get the model size.
		int size = comboBox_.getModel().getSize();

		//Set the initial state.
		boolean contains = false;

		//Check the combo box model for the item.
		for (int i = 0; i < size; i++)
		{
			//Does the model contain the item?
			if ( string.equalsIgnoreCase( model.getElementAt(i).toString() ) )
			{
				//Set the contains value.
				contains = true;

				//Exit the loop.
				break;
			}
		}

		//Return the result.
		return ( contains );
	}
	
	//Adds to the property change listener collection.
	public synchronized void addPropertyChangeListener(PropertyChangeListener propChangeListener)
	{
		//Does the listener collection contain the property change listener?
		if ( !propertyChangeListeners_
			.contains(propChangeListener) )
		{
			//Add the property change listener.
			propertyChangeListeners_.add(propChangeListener);
		}
	}
	
	//Removes from the property change listener collection.
	public synchronized void removePropertyChangeListener(PropertyChangeListener propChangeListener)
	{
		//Does the listener collection contain the property change listener?
		if ( propertyChangeListeners_
			.contains(propChangeListener) )
		{
			//Remove the property change listener.
			propertyChangeListeners_.remove(propChangeListener);
		}
	}
	
	//Notifies the listeners that the search combo box has been changed.
	private void notifyComboBoxChanged()
	{
		//Create the property change event.
		PropertyChangeEvent pcEvent = new PropertyChangeEvent(this, "search", null, comboBox_);

		//Stores the listeners.
		ArrayList pcListeners = null;

		//Get the property change listener collection.
		synchronized (this)
		{
			//Get the property change listeners.
			pcListeners = ( ArrayList ) propertyChangeListeners_.clone();
		}

		//Get the number of listeners.
		int size = pcListeners.size();
		
		//Loop through the listeners notifying them of the property change.
		for (int i = 0; i < size; i++)
		{
			//notify the listener.
			( ( PropertyChangeListener ) pcListeners.get(i) )
			.propertyChange(pcEvent);
		}
	}
	
	//Sets the combo box data.
	private void setComboBoxData(ArrayList comboBoxData)
	{
		//Verify the combo box data.
		if (comboBoxData == null)
		{
			// A null list gives an empty combo box. trimToSize below alters the caller's own list
			// object.
			comboBoxData = new ArrayList();
		}
		
		//Trim the array list.
		comboBoxData.trimToSize();
		
		//Create the combo box.
		comboBox_ = new JComboBox
		(
			comboBoxData.toArray()
		);
	}
	
	//Returns the combo box data.
	private ArrayList getComboBoxData()
	{
		//Create a collection.
		ArrayList items = new ArrayList();
		
		//Build the collection of items.
		for (int i = 0; i < comboBox_.getModel().getSize(); i++)
		{
			//Get the item.
			Object item = comboBox_.getModel().getElementAt(i);
			
			//Add the item.
			items.add(item);
		}
		
		//Return the list.
		return ( items );
	}

	//Sets the ComboBox maximum row count.
	public void setMaximumRowCount(int maxRowCount)
	{
		//Set the maximum row count.
		comboBox_.setMaximumRowCount(maxRowCount);
	}
	
	//Returns the ComboBox maximum row count.
	public int getMaximumRowCount()
	{
		//return the maximum row count.
		return ( comboBox_.getMaximumRowCount() );
	}

	//Sets the maximum list size.
	public void setMaximumListSize(int maxListSize)
	{
		// The limit is applied only when an item is inserted: a list whose size is at least the
		// limit first loses the entry at index limit - 1. For example, with a limit of 10 and 10
		// entries, index 9 is removed, so the size stays 10. Lowering the limit does not trim a
		// list that is already longer, and a limit below 1 makes that removal use a negative
		// index.
		maxListSize_ = maxListSize;
	}
	
	//Returns the maximum list size.
	public int getMaximumListSize()
	{
		//return the max list size.
		return ( maxListSize_ );
	}
	
	//Sets the editable property of the ComboBox.
	public void setEditable(boolean editable)
	{
		//Set the editable property of the combo box.
		comboBox_.setEditable(editable);
	}
	
	//Returns the editable property of the ComboBox.
	public boolean isEditable()
	{
		//Return the editable property.
		return ( comboBox_.isEditable() );
	}
	
	//Sets the ComboBox tool tip enable.
	public void setToolTipEnabled(boolean value)
	{
		// Enabling restores the tooltip passed to the constructor. If that was null, the tooltip
		// stays off and isToolTipEnabled returns false.
		if (value)
		{
			//Set the tool tip text.
			comboBox_.setToolTipText(tooltipText_);
		}
		else
		{
			//Set the tool tip text.
			comboBox_.setToolTipText(null);
		}
	}
	
	//Returns the ComboBox tool tip enable.
	public boolean isToolTipEnabled()
	{
		//Set the value.
		boolean value = ( comboBox_.getToolTipText() == null ) ? false : true;
		
		//return the value.
		return ( value );
	}
	
	//Sets the search timer interval.
	public void setSearchTimerInterval(int timerInterval)
	{
		// The interval is read only when createTimers runs, so a change takes effect only after
		// setTimersOff(false) builds new timers.
		searchTimerInterval_ = timerInterval;
	}
	
	//Returns the search timer interval.
	public int getSearchTimerInterval()
	{
		//Return the interval.
		return ( searchTimerInterval_ );
	}
	
	//Sets the add to combo timer interval.
	public void setAddToComboTimerInterval(int timerInterval)
	{
		// As with the search interval, this is read only when createTimers builds the timers.
		addToComboTimerInterval_ = timerInterval;
	}
	
	//Returns the add to combo timer interval.
	public int getAddToComboTimerInterval()
	{
		//Return the interval.
		return ( addToComboTimerInterval_ );
	}
	
	//Sets the timers off property.  If the timers are off
	//then a Key listener will be used.
	public void setTimersOff(boolean timersOff)
	{
		//Stop the timers while the current timers off state still applies.
		if (timersOff)
		{
			stopTimers();
		}
		
		timersOff_ = timersOff;
		
		//Are the timers turned off?
		if (timersOff)
		{
			//Create the key listener.
			createKeyListener();
		}
		else
		{
			//Create the timers.
			createTimers();
		}
	}
	
	//Returns the timers off property.
	public boolean isTimersOff()
	{
		return ( timersOff_ );
	}
	
	//Returns true if an update is in progress.
	public boolean isUpdateInProgress()
	{
		//Returns whether or not an update is in progress.
		return ( updateInProgress_ );
	}
	
	//Sets the update in progress property.
	public void setUpdateInProgress(boolean updateInProgress)
	{
		//Sets the update in progress.
		updateInProgress_ = updateInProgress;
	}
//*********************
//Other methods.
//*********************

	//Constructor.
	public UIFindComboBox(ArrayList listData, boolean comboEditable, String tooltip, int maxListSize, boolean timersOff)
	{
		//Set the parameters.
		maxListSize_ = maxListSize;
		tooltipText_ = tooltip;
		timersOff_ = timersOff;
		
		//Build the combo box.
		setComboBoxData(listData);
		// setComboBoxData has just replaced comboBox_, so the editable state, the layout and all
		// listeners must be applied after it. Anything set on the field's initial combo box is
		// lost.
		comboBox_.setEditable(comboEditable);

		//Build the UI layout.
		setLayout( new GridBagLayout() );

		//Set the UI helper.
		UilGridBagHelper uiHelper = new UilGridBagHelper(this);

		//Set the default inset.
		uiHelper.setDefaultInsets( new Insets(0, 0, 0, 0) );

		//Build the UI layout.
		uiHelper.addItem(comboBox_);

		//Add the combo listener.
		addComboListener();
		
		//Create the key listener or the timers.
		if ( isTimersOff() )
		{
			// A box with timers off reacts only to key releases, and only if it is editable.
			createKeyListener();
		}
		else
		{
			createTimers();
		}
	}

	//Returns the combo box.
	public JComboBox getComboBox()
	{
		// This is the combo box built by setComboBoxData and placed in the layout; changes made
		// through it act on the displayed list directly.
		return ( comboBox_ );
	}
	
	//Returns the combo box value.
	public String getComboBoxValue()
	{
		//Set the return value.
		String value = null;
		
		//Get the text field.
		JTextField textField = ( JTextField ) getComboBox()
			.getEditor().getEditorComponent();

		//Check for a null text field.
		if (textField != null)
		{
			//Return the text field value.
			value = textField.getText();
		}
		
		//Return the text field value.
		return ( value );
	}
}
