/*
 * Shows problem tickets in a titled results panel and passes a ticket chosen in the table on to
 * this panel's own listeners. The constructor places a labeled title panel in the center, with a
 * UIProblemTicketTable in its center; both are built lazily and cached. It then registers this
 * panel as a listener on the table's property-change support. When the table reports a
 * "SearchTable" change, propertyChange fires the ticket again under the name "SearchInfo". Callers
 * load rows through setProblemTickets and can toggle the table with setEnabled.
 */
package com.syrerio.tbsm.ui.problem;

import com.syrerio.tbsm.common.TMProblemTicket;
import com.syrerio.tbsm.ui.util.UILabeledTitlePanel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Collection;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.event.SwingPropertyChangeSupport;

public class UIGroupProblemResults extends JPanel implements PropertyChangeListener
{

    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme Vendor\n5724-C51\n(C) Copyright by Acme Vendor 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Acme Vendor.\n\n";
    private static final String CLASS_NAME = "com.syrerio.tbsm.ui.problem.UIGroupProblemResults";
    /**
     * Created on first use by getProblemTicketTable; the title panel, the listener hookup and
     * every delegating method share this one instance.
     */
    private UIProblemTicketTable ivjProblemTicketTable;
    private UILabeledTitlePanel ivjUILabeledTitlePanel;
    private PropertyChangeSupport propertyChangeSupport_;
    /**
     * Matches the property name fired from propertyChange, so listeners can filter events on this
     * constant.
     */
    public static final String PROPERTY_SEARCH_GROUP = "SearchInfo";

    public UIGroupProblemResults()
    {
        ivjProblemTicketTable = null;
        ivjUILabeledTitlePanel = null;
        propertyChangeSupport_ = null;
        initialize();
    }

    private static void getBuilderData()
    {
    }

    /**
     * Builds the table once and caches it. If construction throws, the exception goes to
     * handleException and the field keeps whatever was assigned, so null comes back when the
     * constructor itself failed.
     */
    private UIProblemTicketTable getProblemTicketTable()
    {
        if(ivjProblemTicketTable == null)
            try
            {
                ivjProblemTicketTable = new UIProblemTicketTable();
                ivjProblemTicketTable.setName("ProblemTicketTable");
            }
            catch(Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        return ivjProblemTicketTable;
    }

    /**
     * Created only on first request. SwingPropertyChangeSupport records this panel as the source
     * of every event it fires.
     */
    protected PropertyChangeSupport getPropertyChangeSupport()
    {
        if(propertyChangeSupport_ == null)
            propertyChangeSupport_ = new SwingPropertyChangeSupport(this);
        return propertyChangeSupport_;
    }

    public UIProblemTicketTable getTicketTable()
    {
        return getProblemTicketTable();
    }

    /**
     * The body is empty, so failures caught in the lazy getters and in initialize are not reported
     * anywhere.
     */
    private void handleException(Throwable throwable)
    {
    }

    private void initData()
    {
        getProblemTicketTable().getPropertyChangeSupport().addPropertyChangeListener(this);
    }

    private void initialize()
    {
        try
        {
            setName("UIGroupProblemSearch");
            setLayout(new BorderLayout());
            // 479 by 178 is the starting size; main copies it to the frame before adding the
            // window borders.
            setSize(479, 178);
            add(getUILabeledTitlePanel(), "Center");
        }
        catch(Throwable ivjExc)
        {
            handleException(ivjExc);
        }
        // Runs after the try block, once the title panel setup has already created the cached
        // table that this panel subscribes to.
        initData();
    }

    /**
     * Standalone preview that shows the panel alone in a frame; closing the window ends the JVM.
     */
    public static void main(String args[])
    {
        try
        {
            JFrame frame = new JFrame();
            UIGroupProblemResults uigroupproblemresults = new UIGroupProblemResults();
            frame.setContentPane(uigroupproblemresults);
            frame.setSize(uigroupproblemresults.getSize());
            frame.addWindowListener(new WindowAdapter() {

                public void windowClosing(WindowEvent windowevent)
                {
                    System.exit(0);
                }

            }
);
            frame.show();
            // Once shown, the frame has a native peer, so getInsets returns real border sizes.
            // Adding them keeps the content area at the panel's size; for example, a width of 479
            // plus insets of 4 left and 4 right becomes 487.
            Insets insets = frame.getInsets();
            frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
            frame.setVisible(true);
        }
        catch(Throwable throwable)
        {
            System.err.println("Exception occurred in main() of javax.swing.JPanel");
            throwable.printStackTrace(System.out);
        }
    }

    public void propertyChange(PropertyChangeEvent propertychangeevent)
    {
        // Forward a ticket selected in the table as a search-info change
        if(((propertychangeevent.getPropertyName() == "SearchTable") ? 1 : 0) != 0)
        {
            // The new value is cast to TMProblemTicket, so the table must send a ticket or null in
            // this event.
            TMProblemTicket problemTicket = (TMProblemTicket)propertychangeevent.getNewValue();
            // With null as the old value, PropertyChangeSupport fires even when the same ticket is
            // chosen twice in a row.
            getPropertyChangeSupport().firePropertyChange("SearchInfo", null, problemTicket);
        }
    }

    public void setProblemTickets(Collection collection)
    {
        // Passes null as the string argument; the table decides what that null means.
        getProblemTicketTable().setProblemTickets(collection, null);
    }

    public void setProblemTickets(Collection collection, String s)
    {
        getProblemTicketTable().setProblemTickets(collection, s);
    }

    private UILabeledTitlePanel getUILabeledTitlePanel()
    {
        if(ivjUILabeledTitlePanel == null)
            try
            {
                ivjUILabeledTitlePanel = new UILabeledTitlePanel();
                ivjUILabeledTitlePanel.setName("UILabeledTitlePanel");
                ivjUILabeledTitlePanel.setLayout(new BorderLayout());
                // A minimum of 400 by 174 keeps the results area from collapsing under a
                // BorderLayout parent.
                ivjUILabeledTitlePanel.setMinimumSize(new Dimension(400, 174));
                ivjUILabeledTitlePanel.setTitle("I18N:UIGroupProblemSearch_Title=Results");
                // The field was already assigned above, so this call returns the same panel and
                // does not recurse.
                getUILabeledTitlePanel().add(getProblemTicketTable(), "Center");
            }
            catch(Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        return ivjUILabeledTitlePanel;
    }

    /**
     * Only the table is toggled. super.setEnabled is not called, so this panel's own enabled flag
     * stays unchanged.
     */
    public void setEnabled(boolean flag)
    {
        getProblemTicketTable().setEnabled(flag);
    }

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError with the same message,
     * so callers need no catch clause.
     */
    static Class loadClass(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch(ClassNotFoundException classnotfoundexception)
        {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }

}
