package com.syrerio.tbsm.ui.util;

import com.syrerio.pfdk.uil.util.UilGridBagHelper;
import com.syrerio.pfdk.uil.util.UilLabelledComponent;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;

import java.awt.GridBagLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;

import javax.swing.JComboBox;
import javax.swing.JPanel;

/**
 * UISearchPanel shows a single search field and tells its listener
 * when the search text changes.
 *
 */
public class UISearchPanel extends JPanel
                           implements TMConstants, MessageConstants, PropertyChangeListener
{
    private static final int MAX_LIST_SIZE = 10;
    UIFindComboBox name_ = null;
    UISearchPanelListener listener_ = null;
    ArrayList previousSearchList_ = new ArrayList();

    public UISearchPanel(String aSearchVal, UISearchPanelListener aListener)
    {
        listener_ = aListener;
        initialize(aSearchVal);
    }

    // Lay out the search field, seeding it with aSearchVal if it is not null
    protected void initialize(String aSearchVal)
    {
        setLayout( new GridBagLayout() );
        UilGridBagHelper helper = new UilGridBagHelper( this );

        // add single search field only
        if ( aSearchVal !=null )
            previousSearchList_.add(aSearchVal);

        name_ = new UIFindComboBox(previousSearchList_, true, TMServices.getTextBundle().getText( "s321" ), MAX_LIST_SIZE);
        name_.addPropertyChangeListener(this);
        helper.addItem( new UilLabelledComponent(TMServices.getTextBundle().getText( "s321" ),name_) );
        helper.nextRow();

        //this space allows vertical icon to extend passed the bottom of the panel
        //if more focus is desired on this panel.
        helper.addItem( new UIGuiGridSpacer() );
        helper.nextRow();
    }

    public void propertyChange(PropertyChangeEvent evt)
    {
        // Only events whose new value is a JComboBox reach the listener. A selection that is not a
        // String is reported as null. The listener must be non-null by the time such an event
        // arrives.
        if (evt.getNewValue() instanceof JComboBox)
        {
            JComboBox jcb = (JComboBox) evt.getNewValue();
            String selectedItem = null;
            if (jcb.getSelectedItem() instanceof String)
            {
                selectedItem = (String)jcb.getSelectedItem();
            }
            listener_.textUpdate(selectedItem);
        }
    }

    public String getRenderedState()
    {
        return name_.getComboBoxValue();
    }
}
