/*
 * Window listener that treats closing a UIEventTypeFilter's dialog from its window frame as a
 * cancel by calling the filter's cancelFilterWindow.
 */
package com.syrerio.tbsm.ui.table;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class UIEventTypeFilterWindowListener extends WindowAdapter
{
	private final UIEventTypeFilter filter;
  
	UIEventTypeFilterWindowListener(UIEventTypeFilter f)
	{
		this.filter = f;
	}
    
	public void windowClosing(final WindowEvent wEv)
	{
		filter.cancelFilterWindow();
	}
    
} // END OF CLASS UIEventTypeFilterWindowListener.java
