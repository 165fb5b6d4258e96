/*
 * Keeps the rows of an events table together with three counters (total rows, total rows resource
 * and dupes), and tells registered UIEventTableModelListeners through countsChanged whenever any
 * counter is set. Listeners are added and removed by the public methods, and each setter notifies
 * them all. After the base class builds the columns, initColumns installs or adjusts a filter on
 * each one. removeAllRows zeroes both row counters before the base class clears the rows.
 */
package com.syrerio.tbsm.ui.event;

import com.syrerio.pfdk.uil.mcsftable.IUilMCSFTableFilter;
import com.syrerio.pfdk.uil.mcsftable.UilDefaultMCSFTableStringFilter;
import com.syrerio.pfdk.uil.mcsftable.UilMCSFTableColumn;
import com.syrerio.tbsm.common.TMViewColumn;
import com.syrerio.tbsm.common.TMViewModel;
import com.syrerio.tbsm.ui.table.UIDateTimeSFFilter;
import com.syrerio.tbsm.ui.table.UIEventAlertStateSFFilter;
import com.syrerio.tbsm.ui.table.UIEventTypeFilter;
import com.syrerio.tbsm.ui.table.UISQLStringFilter;
import com.syrerio.tbsm.ui.table.UIStringFilter;
import com.syrerio.tbsm.ui.table.UITableModel;
import com.syrerio.tbsm.ui.table.UIViewColumn;
import com.syrerio.tbsm.ui.view.UIViewContainer;

import javax.swing.event.EventListenerList;

public class UIEventTableModel extends UITableModel
{
    private static final String CLASS_NAME = com.syrerio.tbsm.ui.event.UIEventTableModel.class.getName();
    private int totalRows_ = 0;
    private int totalRowsResource_ = 0;
    private int dupes_ = 0;
    /**
     * Marked transient, so the listener list is skipped when the model is serialized.
     */
    private transient EventListenerList listeners_ = new EventListenerList();
    
    public void removeEventTableModelListener(UIEventTableModelListener listener)
    {
        listeners_.remove(UIEventTableModelListener.class, listener);
    }
    
    public UIEventTableModel(TMViewModel tmviewmodel)
    {
        this(tmviewmodel, null);
    }
    
    public UIEventTableModel(TMViewModel tmviewmodel, UIViewContainer uiviewcontainer)
    {
        super(tmviewmodel, uiviewcontainer);
    }
    
    public void addEventTableModelListener(UIEventTableModelListener listener)
    {
        listeners_.add(UIEventTableModelListener.class, listener);
    }
    
    protected void fireCountsChanged()
    {
      // Walking from length-2 down by two reads each listener at odd index i+1, so the most
      // recently added listener is notified first. The cast holds because add registers every
      // listener under UIEventTableModelListener.class.
      Object listenerList[] = listeners_.getListenerList();
        // entries are stored as (class, listener) pairs
        for(int i = listenerList.length - 2; i >= 0; i -= 2)
            ((UIEventTableModelListener)listenerList[i + 1]).countsChanged();

    }
    
    public Object getRow(int i)
    {
        return super.getRow(i);
    }
    
    public int getTotalRows()
    {
        return totalRows_;
    }
    
    public int getTotalRowsResource()
    {
        return totalRowsResource_;
    }
    
    public Object getValueAt(int i, int j)
    {
        return super.getValueAt(i, j);
    }
    
    /**
     * Calls super first so that getColumnCount and getViewColumn see the finished columns, then
     * decides a filter for each column in turn.
     */
    public void initColumns(TMViewModel tmviewmodel, UIViewContainer uiviewcontainer)
    {
        super.initColumns(tmviewmodel, uiviewcontainer);
        int columnCount = getColumnCount();
        for(int i = 0; i < columnCount; i++)
        {
            UIViewColumn viewColumn = getViewColumn(i);
            IUilMCSFTableFilter filter = ((UilMCSFTableColumn)viewColumn).getFilter();
            TMViewColumn tmViewColumn = viewColumn.getTMViewColumn();
            // A column named "cid" always gets a new UIEventTypeFilter, replacing any existing
            // filter, and none of the other rules apply to it.
            if(tmViewColumn.getName().equals("cid"))
            {
                ((UilMCSFTableColumn)viewColumn).setFilter(new UIEventTypeFilter());
                continue;
            }
            if(filter != null)
            {
                // Generic string filters are swapped for UISQLStringFilter. The checks below still
                // test the original filter object, so only existing date-time and alert-state
                // filters are adjusted, in place.
                if((filter instanceof UilDefaultMCSFTableStringFilter) || (filter instanceof UIStringFilter))
                    ((UilMCSFTableColumn)viewColumn).setFilter(new UISQLStringFilter());
                if(filter instanceof UIDateTimeSFFilter)
                {
                    UIDateTimeSFFilter dateTimeFilter = (UIDateTimeSFFilter)filter;
                    dateTimeFilter.setTo30Minutes();
                } else
                if(filter instanceof UIEventAlertStateSFFilter)
                {
                    UIEventAlertStateSFFilter alertStateFilter = (UIEventAlertStateSFFilter)filter;
                    // Presets the alert-state filter to the value 1 and switches it on, so the
                    // table starts already filtered on that column.
                    alertStateFilter.setObjectValue(new Integer(1));
                    alertStateFilter.setActive(true);
                }
            } else
            if(!tmViewColumn.isHidden() && viewColumn.getColumnClass() == java.lang.String.class)
                ((UilMCSFTableColumn)viewColumn).setFilter(new UISQLStringFilter());
        }

    }
    
    public void removeAllRows()
    {
        // Each setter fires countsChanged, so clearing sends two notifications before the base
        // class removes the rows.
        setTotalRows(0);
        setTotalRowsResource(0);
        super.removeAllRows();
    }
    
    /**
     * Listeners are notified even when the new value equals the old one.
     */
    public void setTotalRows(int i)
    {
        totalRows_ = i;
        fireCountsChanged();
    }
    
    public void setTotalRowsResource(int i)
    {
        totalRowsResource_ = i;
        fireCountsChanged();
    }
    
    public int getDupes()
    {
        return dupes_;
    }
    
    public void setDupes(int i)
    {
        dupes_ = i;
        fireCountsChanged();
    }
}
