package com.syrerio.tbsm.ui.util;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMServices;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.TreeSet;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * This is a modified Swing JComboBox which sorts the elements in a Search
 * JComboBox in ascending order and displays them as a function of the
 * characters entered on the keyboard.
 */
public class UISearchComboBox extends JComboBox implements TMConstants

{

    /**
     * Manages keyboard input.
     */
	class ComboKeySelectionManager implements KeySelectionManager
	{

    	/**
    	 * Stores the time the last key was pressed.
    	 */
		long lastKeyTime = 0;

		/**
		 * Stores the value of the current pattern to match.  This
		 * is built one letter at a time: a key typed within the key
		 * delay of the previous one is appended to the pattern,
		 * otherwise it starts a new pattern.
		 */
		String pattern = "";
		/**
		 * True while the last key extended the pattern; it lets the current selection itself count
		 * as a match.
		 */
		boolean beenAppended_ = false;

		/**
		 * This method is invoked when the user types a character.
		 * It will walk forward in the list, choosing the items that
		 * come after the selected one if possible.
		 */
		public int selectionForKey(char aKey,ComboBoxModel aModel) 
		{
			// With no selection, or one not found in the model, the forward scan starts at index
			// 1, and index 0 is only reached by the wrap-around loop.
			int startIndex = 1;
			Object selectedItem = aModel.getSelectedItem();
			if (selectedItem != null) 
			{
	            for( int i=0;i<aModel.getSize();i++) 
	            {
					if( selectedItem.equals(aModel.getElementAt(i)) ) 
					{
	    	                startIndex = i;
	    	                break;
					}
	        	}
			}
			long currentTime = System.currentTimeMillis();
			// A key typed within getKeyDelay() milliseconds of the previous one (500 by default)
			// extends the pattern; a slower key starts a new one.
			if( currentTime - lastKeyTime < getKeyDelay() ) 
			{
			    // Keystrokes were typed relatively fast, so build the match
			    // pattern.
			    pattern = pattern + ("" + aKey).toLowerCase();
			    setAppended( true );
			} 
			else 
			{
			    // Keystrokes were typed slowly enough to treat as
			    // separate matching patterns.
			    pattern = ("" + aKey).toLowerCase();
			    setAppended( false );
			}
			// The delay is measured from the previous key, not from the start of the pattern. With
			// 500 ms, keys at 0, 400 and 800 ms build one three-letter pattern.
			lastKeyTime = currentTime;
			String selectedItemStr = selectedItem == null ? null : selectedItem.toString();
			String modelItem;
			int newIndex = startIndex;
			// Loop over the elements in the model after the currently
			// selected item.
			for( newIndex = startIndex;newIndex < aModel.getSize(); ++newIndex) 
			{
    	        modelItem = aModel.getElementAt(newIndex).toString().toLowerCase();
    	        // The forward scan skips items that do not start with the pattern and
    	        // goes on to examine the items after them.
    	        if( !modelItem.startsWith(pattern) )
    	        {
	                continue;
    	        }
    	        else if (!modelItem.equalsIgnoreCase(selectedItemStr))
    	        {  // don't match itself
    	            return newIndex;
    	        }
    	        else 
    	        {
    	        	 // When the pattern was extended and the selection still matches, the
    	        	 // selection is kept instead of moving on.
    	        	 if (isAppended())
    	        	 {
    	        	 	setAppended( false );      //we're done, return index
    	        	 	return newIndex;	       
    	        	 }
    	        }
        	}


			// Loop over the items in the model before the currently
			// selected item.
			for(int i = 0; i < startIndex; ++i) 
			{
			    // The wrap-around pass checks items before the start from the top and skips null
			    // entries.
			    if (aModel.getElementAt(i) != null &&
			        aModel.getElementAt(i).toString().toLowerCase().startsWith(pattern))
			    {
			    		return i;
			    }
			}
			// No matches on the entire pass through?  Return an invalid
			// index.
			return -1;
		} 
		
	    /**
		 * Setter for property beenAppended_.
		 * @param beenAppended_ New value of property beenAppended_.
		 */
		public void setAppended(boolean beenAppended_) 
		{
			this.beenAppended_ = beenAppended_;
		}

    	/**
    	 * Getter for property beenAppended_.
    	 * @return Value of property beenAppended_.
    	 */
	    public boolean isAppended() 
		{
	        return beenAppended_;
	    }

	} // end class ComboKeySelectionManager
	
    private final static String CLASS_NAME = UISearchComboBox.class.getName();
    private final static int DEFAULT_KEY_MSDELAY = 500;
    private final static String SEARCH_COMBOBOX_KEY_DELAY =".keyDelay";
    /**
     * Both fields are static, so the server property is read once per class, and the delay it
     * yields applies to every search combo box.
     */
    private static boolean checkedServerProperties_ = false;
    private static int keyDelay_ = DEFAULT_KEY_MSDELAY;  // in milliseconds, time constraint between keypresses
     
	/**
	 * Creates a search combo box holding the given values sorted in
	 * ascending order.
	 * 
	 * @param aCollection  a sorted or unsorted list
	 */
	public UISearchComboBox(Collection aCollection)
	{
	    super();
		// The TreeSet sort drops duplicates and needs non-null, mutually comparable elements. A
		// null collection throws NullPointerException. The result is never null, so the search
		// feature is always installed here.
		Object[] out = sortList(aCollection);
		if ( out != null)
		{
			addSortedValues(out);
			useSearchFeature();
		}
	} 	
	
	/**
	 * Private helper, adds the values of an already sorted array to
	 * this combo box in array order.
	 * 
	 * @param anArray  the sorted values
	 */
	private void addSortedValues(Object[] anArray)
	{
		Object selectedItem = null;
		for (int i = 0; i < anArray.length; i++)
		{
			addItem( anArray[i] );
		}
	}

	/**
	 * Creates a search combo box holding the given values sorted in
	 * ascending order.
	 * 
	 * @param anArray  an unsorted array
	 */
	public UISearchComboBox(String[] anArray)
	{
	    super();
		// A null array gives an empty box that still has the search feature. Null entries are
		// dropped before sorting.
		Object[] out = sortList(anArray);
		if ( out != null)
		{
			addSortedValues(out);
		}
		useSearchFeature();
	} 		
 
	/**
	 * Creates an empty search combo box.
	 */
	public UISearchComboBox()
	{
		super();
		useSearchFeature();
	} 		

	/**
	 * Sorts the list..
	 * 
	 * @param aCollection    the unsorted list.
	 * @return Object[]  the sorted array.
	 */	
	private Object[] sortList(Collection aCollection)
	{	
		// This uses natural ordering, so {"b", "a", "b"} becomes ["a", "b"].
		TreeSet treeSet = new TreeSet(); 
		treeSet.addAll( aCollection); 	
		return treeSet.toArray(); 		
	} 	

	/**
	 * Sorts the list..
	 * 
	 * @param anArray    an unsorted array
	 * @return Object[]  the sorted array.
	 */	
	private Object[] sortList(String[] anArray)
	{	
		Object[] results = null; 
		if ( anArray != null)
		{
			ArrayList list = new ArrayList();
			String str;
			for(int i = 0; i < anArray.length; i++)
			{
			    str = anArray[i];
			    if( str != null )
			        list.add( str ); 
			}	
			results = sortList(list);
		} 
		return results; 		
	} 	
		
	/**
	 * Setter for property keyDelay_.
	 * @param aDelay New value of property keyDelay_.
	 */
	private void setKeyDelay(int aDelay) 
	{
		keyDelay_ = aDelay;
	}

	/**
	 * Getter for property keyDelay_.
	 * @return Value of property keyDelay_.
	 */
	private int getKeyDelay() 
	{
		return keyDelay_;
	}
	
	private void useSearchFeature() 
	{
	    // A configured delay of -1 leaves the default JComboBox key selection in place. Because
	    // the value is cached, the same holds for every later instance.
	    if( checkKeyDelay() != -1 )
        {
            this.setKeySelectionManager( new ComboKeySelectionManager() );
        }
    }
    
    /**
     * Reads the key delay from the server properties once and caches it.
     */
    private int checkKeyDelay()
    {
        int delay = keyDelay_;
        if ( !isCheckedServerProperties() )
        {
            if (Loggers.Trace.isLogging())
                Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, ":checkKeyDelay", "determine the key delay value to use when using the search combo box component");
            try
            {
                // The property key is this class name plus ".keyDelay". Any failure, including a
                // non-numeric value, keeps the delay that was already cached.
                String searchComboBoxDelay = TMServices.getServices().getServerAccess().getProperty( CLASS_NAME + SEARCH_COMBOBOX_KEY_DELAY );
                if ( searchComboBoxDelay != null )
                    delay = Integer.parseInt(searchComboBoxDelay);
            }
            catch(Exception e)
            {
                // report, then keep the current delay
                TMExceptionHandler.getDefaultHandler().handleException(e, "checkKeyDelay");
            }
            // This is set even after a failure, so the property is never read again.
            setCheckedServerProperties(true);
            keyDelay_ = delay;
        }
        return delay;
    }

    /**
     * Getter for property checkedServerProperties_.
     * @return Value of property checkedServerProperties_.
     */
    private static boolean isCheckedServerProperties() {
        return checkedServerProperties_;
    }
    
    /**
     * Setter for property checkedServerProperties_.
     * @param checkedServerProperties_ New value of property checkedServerProperties_.
     */
    private static void setCheckedServerProperties(boolean checkedServerProperties_) {
        UISearchComboBox.checkedServerProperties_ = checkedServerProperties_;
    }
    
    
    
    public static void main( String args[] ) 
    {
        JPanel panel = new JPanel( new FlowLayout( FlowLayout.LEFT ) );
        ArrayList arrayList = new ArrayList();
        String[] names = {
                "ant", "ants", "art", "bee", "bed", "bench", "bird", "cart",
                "car", "cape", "cap", "cast", "zebra", "zen", "planet",
                "moon", "ape", "pear", "monkey" };
        
        UISearchComboBox comboBox = new UISearchComboBox(names);
      
        panel.add( comboBox );
    
        JFrame frame = new JFrame( "Search Combo Test" );
        frame.getContentPane().setLayout( new BorderLayout() );
        frame.getContentPane().add( panel );
        frame.setSize( 500, 300 );
        frame.addWindowListener( new WindowAdapter()
        {
            public void windowClosing( WindowEvent we ) { System.exit( 0 ); }});
        frame.show();
        
    
}
}
