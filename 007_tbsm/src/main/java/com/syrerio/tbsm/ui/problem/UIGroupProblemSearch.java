/*
 * Builds a titled Swing search panel with a problem-ticket table in the center and Search and
 * Clear buttons on its east side. Each component is created once by a lazy getter and assembled
 * when the constructor calls initialize. The panel then registers itself as a listener on the
 * table, and re-fires each ticket the table reports under PROPERTY_SEARCH_GROUP to its own
 * listeners. Callers get the buttons and table through public accessors to attach actions, and
 * load rows through setProblemTickets.
 */
package com.syrerio.tbsm.ui.problem;

import com.syrerio.tbsm.common.TMProblemTicket;
import com.syrerio.tbsm.ui.util.UIButton;

public class UIGroupProblemSearch extends javax.swing.JPanel implements java.beans.PropertyChangeListener
{
   private static final String COPYRIGHT = "Licensed Materials - Property of Sample Vendor\n5698-BSM\n(C)Copyright by Sample Vendor, an Acme Company 2001.\nAll Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication \nor disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";
   private static final String CLASS_NAME = UIGroupProblemSearch.class.getName();
   private com.syrerio.tbsm.ui.util.UIButton buttonSearch = null;
   private com.syrerio.tbsm.ui.util.UIButtonPanel buttonPanel = null;
   private com.syrerio.tbsm.ui.util.UILabeledTitlePanel labeledTitlePanel = null;
   private com.syrerio.tbsm.ui.util.UIButton buttonClear = null;
   /**
    * Created on first use by getPropertyChangeSupport; it carries the events that propertyChange
    * re-fires, with this panel as their source.
    */
   private java.beans.PropertyChangeSupport propertyChangeSupport = null;

   /**
    * Event fired with the ticket forwarded from the ticket table.
    */
   public static final String PROPERTY_SEARCH_GROUP = "SearchInfo";


   /**
    * Built lazily; the same instance is placed in the layout and listened to by initData.
    */
   private UIProblemTicketTable ticketTable = null;

   public UIGroupProblemSearch()
   {
      super();
      // initialize lays out the components and then calls initData, so the table already exists
      // when the listener is registered.
      initialize();
   }

   private static void getBuilderData()
   {
   }

   /**
    * Creates the Clear button once, and later calls return that same instance; if a step throws,
    * the exception goes to handleException and the partly configured button is still returned.
    */
   private com.syrerio.tbsm.ui.util.UIButton getButtonClear()
   {
      if (buttonClear == null)
      {
         try
         {
            buttonClear = new com.syrerio.tbsm.ui.util.UIButton();
            buttonClear.setName("ButtonClear");
            buttonClear.setPreferredSize(new java.awt.Dimension(85, 25));
            buttonClear.setText("I18N:UIProblemMaintenanceDialogTSD_BUTTON_CLEAR=Clear");
            buttonClear.setBounds(76, 40, 145, 25);
            buttonClear.setMaximumSize(new java.awt.Dimension(85, 25));
            buttonClear.setMinimumSize(new java.awt.Dimension(85, 25));
         }
         catch (java.lang.Throwable e)
         {
            handleException(e);
         }
      }
      return buttonClear;
   }

   private com.syrerio.tbsm.ui.util.UIButton getButtonSearch()
   {
      if (buttonSearch == null)
      {
         try
         {
            buttonSearch = new com.syrerio.tbsm.ui.util.UIButton();
            buttonSearch.setName("ButtonSearch");
            buttonSearch.setPreferredSize(new java.awt.Dimension(85, 25));
            buttonSearch.setText("I18N:UIProblemMaintenanceDialogTSD_BUTTON_SEARCH=Search");
            buttonSearch.setBounds(145, 44, 113, 25);
            buttonSearch.setMaximumSize(new java.awt.Dimension(85, 25));
            buttonSearch.setMinimumSize(new java.awt.Dimension(85, 25));
         }
         catch (java.lang.Throwable e)
         {
            handleException(e);
         }
      }
      return buttonSearch;
   }
   /**
    * Exposes the Clear button so callers can attach actions; no listener is attached to it in this
    * class.
    */
   public UIButton getClearButton()
   {
       return getButtonClear();
   }
   private UIProblemTicketTable getProblemTicketTable()
   {
      if (ticketTable == null)
      {
         try
         {
            ticketTable = new UIProblemTicketTable();
            ticketTable.setName("ProblemTicketTable");
         }
         catch (java.lang.Throwable e)
         {
            handleException(e);
         }
      }
      return ticketTable;
   }

   /**
    * Uses SwingPropertyChangeSupport with this panel as the event source, created on the first
    * call.
    */
   protected java.beans.PropertyChangeSupport getPropertyChangeSupport()
   {
      if (this.propertyChangeSupport == null)
      {
         this.propertyChangeSupport = new javax.swing.event.SwingPropertyChangeSupport(this);
      }
      return this.propertyChangeSupport;
   }

    /**
     * Exposes the Search button for callers to wire up; this class attaches no action to it.
     */
    public com.syrerio.tbsm.ui.util.UIButton getSearchButton()
   {
      return getButtonSearch();
   }

   public UIProblemTicketTable getTicketTable()
   {
      return getProblemTicketTable();
   }

   private com.syrerio.tbsm.ui.util.UIButtonPanel getButtonPanel()
   {
      if (buttonPanel == null)
      {
         try
         {
            buttonPanel = new com.syrerio.tbsm.ui.util.UIButtonPanel();
            buttonPanel.setName("UIButtonPanel1");
            buttonPanel.setOrientation(1);
            // Calling getButtonPanel here returns the field assigned just above, so there is no
            // recursion; Search is added before Clear, which fixes their order.
            getButtonPanel().add(getButtonSearch(), getButtonSearch().getName());
            getButtonPanel().add(getButtonClear(), getButtonClear().getName());
         }
         catch (java.lang.Throwable e)
         {
            handleException(e);
         }
      }
      return buttonPanel;
   }

   private com.syrerio.tbsm.ui.util.UILabeledTitlePanel getLabeledTitlePanel()
   {
      if (labeledTitlePanel == null)
      {
         try
         {
            labeledTitlePanel = new com.syrerio.tbsm.ui.util.UILabeledTitlePanel();
            labeledTitlePanel.setName("UILabeledTitlePanel1");
            labeledTitlePanel.setLayout(new java.awt.BorderLayout());
            labeledTitlePanel.setMinimumSize(new java.awt.Dimension(400, 174));
            labeledTitlePanel.setTitle("I18N:UIGroupProblemSearch_Title=Search");
            // With BorderLayout the button panel keeps the east edge and the table takes all
            // remaining space in the center.
            getLabeledTitlePanel().add(getButtonPanel(), java.awt.BorderLayout.EAST);
            getLabeledTitlePanel().add(getProblemTicketTable(), java.awt.BorderLayout.CENTER);
         }
         catch (java.lang.Throwable e)
         {
            handleException(e);
         }
      }
      return labeledTitlePanel;
   }

   private void handleException(Throwable e)
   {
   }

   /**
    * Registers this panel on the table's change support; going through getProblemTicketTable
    * ensures it is the same table instance that sits in the layout.
    */
   private void initData()
   {
       //Add as listener to the table
       getProblemTicketTable().getPropertyChangeSupport().addPropertyChangeListener(this);
   }
   private void initialize()
   {
      try
      {
         this.setName("UIGroupProblemSearch");
         this.setLayout(new java.awt.BorderLayout());
         this.setSize(479, 178);
         this.add(getLabeledTitlePanel(), java.awt.BorderLayout.CENTER);
      }
      catch (java.lang.Throwable e)
      {
         handleException(e);
      }

      // Sits outside the try, so it still runs if building the layout threw.
      initData();

   }

   public static void main(java.lang.String[] args)
   {
      try
      {
         javax.swing.JFrame frame = new javax.swing.JFrame();
         UIGroupProblemSearch aUIGroupProblemSearch; 
         aUIGroupProblemSearch = new UIGroupProblemSearch();
         frame.setContentPane(aUIGroupProblemSearch);
         // The frame is first sized to the panel's 479 by 178.
         frame.setSize(aUIGroupProblemSearch.getSize());
         frame.addWindowListener(new java.awt.event.WindowAdapter()
         {
            public void windowClosing(java.awt.event.WindowEvent e)
            {
               System.exit(0);
            }
         });
         frame.show();
         java.awt.Insets insets = frame.getInsets();
         // Insets are only known once the frame is shown; with a 30 pixel top inset and 4 on the
         // other sides, the frame grows to 487 by 212, so the content area keeps the panel's size.
         frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
         frame.setVisible(true);
      }
      catch (java.lang.Throwable e)
      {
         System.err.println("Exception occurred in main() of javax.swing.JPanel");
         e.printStackTrace(System.out);
      }
   }

    public void propertyChange(java.beans.PropertyChangeEvent evt) {
        // The event name is compared by reference with the literal "SearchTable"; events from the
        // table that fail this check are not forwarded.
        if (evt.getPropertyName() == "SearchTable") {
            // forwards the ticket from the table to listeners
            TMProblemTicket newTicket = (TMProblemTicket) evt.getNewValue();

            
            // The old value is null, so PropertyChangeSupport never drops the event as unchanged,
            // and even the same ticket reported twice reaches listeners each time.
            getPropertyChangeSupport().firePropertyChange(
                      PROPERTY_SEARCH_GROUP,
                      null,
                      newTicket);
        }

    }
    public void setProblemTickets(java.util.Collection problemSummaryView) {
        // Delegates to the table with a null sort order.
        getProblemTicketTable().setProblemTickets(problemSummaryView,null);
    }
    public void setProblemTickets(java.util.Collection problemSummaryView,String sortOrder) {
        // Passes the collection and sort order to the table unchanged.
        getProblemTicketTable().setProblemTickets(problemSummaryView,sortOrder);
    }
}
