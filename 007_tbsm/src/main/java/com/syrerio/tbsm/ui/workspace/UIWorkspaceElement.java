package com.syrerio.tbsm.ui.workspace;

import com.ibm.logging.IGate;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.ui.external.IPsUIContext;
import com.syrerio.tbsm.ui.util.UIUtil;
import com.syrerio.tbsm.ui.wam.IPsFrameServices;

import java.awt.BorderLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.VetoableChangeListener;

import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

/**
 * An internal frame to hold the workspace element in.  This intermediate 
 *  frame is used to contain the fixed status area as well as a content pane 
 *  to hold the component of an IPsUIContext.
 */
public class UIWorkspaceElement extends JInternalFrame implements TMConstants {
    /**
     * Everything below assumes the context passed to the public constructor is non-null.
     * initialize() dereferences it right away.
     */
    private static final String COPYRIGHT = 
        "Licensed Materials - Property of Tivoli Systems\n"
        + "5698-BSM\n"
        + "(C)Copyright by Tivoli Systems, an IBM Company 2001.\n"
        + "All Rights Reserved.\n"
        + "US Government Users Restricted Rights - Use, duplication \n"
        + "or disclosure restricted by GSA ADP Schedule Contract "
        + "with IBM Corp.";

    /** CLASS_NAME is used for logging */
    private static final String CLASS_NAME = 
        UIWorkspaceElement.class.getName();

    /** The domain context associated with this element */
    IPsUIContext context_ = null;
  
    /** Used to listen for changes in the title text */
    private PropertyChangeListener propertyListener_ = null;

    /** The frame manager responsible for this element */
    IPsFrameServices frameManager_ = null;

    /** The main content pane for this frame */
    private JPanel mainContentPane_ = null;

    /** The status area for this element */
    private UIWorkspaceElementStatusArea statusArea_ = null;

    /** The frame adapter used to catch frame events */
    private InternalFrameAdapter frameAdapter_ = null;

    private UIWorkspaceElement() {
        super();
    }

    /**
     * Construct a UIWorkspaceElement for the given domain and frame
     *  manager.
     * 
     * @param context The domain context associated with this element.
     * @param manager The frame manager responsible for this element.
     */
    public UIWorkspaceElement(IPsUIContext context, 
            IPsFrameServices manager) {
        this();
        context_ = context;
        frameManager_ = manager;

        // Created before initialize(), which registers it on the title contribution.
        // uninitialize() removes this same instance.
        this.propertyListener_ = new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent anEvent) {
                // Keeps the frame title in step with the title contribution's text.
                if (anEvent.getPropertyName() == "Text changed") {
                    UIWorkspaceElement.this.setTitle(
                        getContext().getTitleContribution().getText());
                }
            }
        };

        initialize();
    }

    /** Set the closed state, ignoring any veto */
    public void setClosed(boolean really) {
        // Checking the gate first avoids building the trace message when tracing is off.
        if (((IGate) Loggers.Trace).isLogging()) {
            Loggers.Trace.entry(263296L, CLASS_NAME, "setClosed",
                "closed=" + really);
        }
        // A vetoed close is swallowed, so callers never see an exception. The frame may still be
        // open afterwards.
        try {
            super.setClosed(really);
        }
        catch (Exception impossible) {
            // a vetoed close is ignored
        }
        if (((IGate) Loggers.Trace).isLogging()) {
            Loggers.Trace.exit(263424L, CLASS_NAME, 
                "setClosed");
        }
    }

    /**
     * Get the domain context associated with this element.
     * 
     * @return The associated domain context.
     */
    public IPsUIContext getContext() {
        return context_;
    }

    /**
     * Retrieve the pane that holds the main content for the element.  The 
     *  main content is defined as everything but the status area, which is 
     *  typically a small subsection of the frame at the bottom.
     * 
     * @return The content pane for the element.
     */
    public JPanel getMainContentPane() {
        // Created lazily, so initialize() builds it on first use unless setMainContentPane()
        // already supplied one.
        if (mainContentPane_ == null) {
            mainContentPane_ = new JPanel(new BorderLayout());
        }
        return mainContentPane_;
    }

    /**
     * Get the status area for the element.
     * 
     * @return The element's status area.
     */
    public UIWorkspaceElementStatusArea getStatusArea() {
        if (statusArea_ == null) {
            statusArea_ = new UIWorkspaceElementStatusArea(getContext());
        }
        return statusArea_;
    }

    /**
     * Initialize the class by instantiating and wiring up the UI Components.
     */
    private void initialize() {
        setClosable(true);
        setMaximizable(true);
        setIconifiable(true);
        setResizable(true);
        setOpaque(true);

        // The frame starts at (30, 30) and is 300 wide by 400 high.
        setBounds(30, 30, 300, 400);
        setTitle(getContext().getTitleContribution().getText());

        // On the VisualAge VM the frame is not disposed on close. The frame manager is told of the
        // close request instead.
        if (!UIUtil.isVisualAgeVM()) {
            setDefaultCloseOperation(JInternalFrame.DISPOSE_ON_CLOSE);
        }
        else {
            addVetoableChangeListener(new VetoableChangeListener() {
                public void vetoableChange(PropertyChangeEvent e) {
                    if (e.getPropertyName().equals(JInternalFrame.IS_CLOSED_PROPERTY)) {
                        boolean b = ((Boolean)e.getOldValue()).booleanValue();
                        boolean c = ((Boolean)e.getNewValue()).booleanValue();
                        // Notifies only on a false-to-true change of the closed property. This
                        // listener never vetoes the change.
                        if (b != c && c) {
                            frameManager_.uiCloseRequestedByUser(context_);
                        }
                    }
                }
            });
        }
        // The title contribution holds this listener until uninitialize() removes it.
        getContext().getTitleContribution().addPropertyChangeListener(propertyListener_);
        // The adapter is kept in a field so uninitialize() can remove it.
        addInternalFrameListener(frameAdapter_ = new InternalFrameAdapter() {
            public void internalFrameActivated(InternalFrameEvent e) {
                frameManager_.uiPresentRequestedByUser(context_);
            }
            public void internalFrameIconified(InternalFrameEvent e) {};
        });
        // The context's component fills the centre. The status area sits along the bottom.
        getMainContentPane().add(getContext().getJComponent(), 
                                 BorderLayout.CENTER);
        getMainContentPane().add(getStatusArea(), 
                                 BorderLayout.SOUTH);
        // The pane is installed only after both parts have been added.
        setContentPane(getMainContentPane());
        // On the VisualAge VM the frame stays hidden here.
        if (!UIUtil.isVisualAgeVM()) {
            show();
        }
    }

    /**
     * Set the pane to be used as the main content pane for this 
     *  element.
     * 
     * @param mainPane The new content pane.
     */
    public void setMainContentPane(JPanel mainPane) {
        mainContentPane_ = mainPane;        
    }

    /**
     * Set the status area to be used for this element.  The status 
     *  area is usually a smaller strip at the bottom of the element for 
     *  providing status feedback.
     * 
     * @param area The new status area.
     */
    public void setStatusArea(UIWorkspaceElementStatusArea area) {
        statusArea_ = area;
    }

    /**
     * When the window is hidden, tell the frame manager that the user
     * closed it and release this element's resources.
     *
     * @param isVisible boolean Whether the window is to be hidden or displayed.
     */
    public void setVisible(boolean isVisible) {
        // Only a hide releases resources, and only while manager and context are set. After
        // uninitialize() both are null, so the manager is told at most once.
        super.setVisible(isVisible);
        if (!isVisible && frameManager_ != null && context_ != null) {
            frameManager_.uiCloseRequestedByUser(context_);
            // After this getContext() returns null and the element is not meant to be reused.
            uninitialize();
        }
    }

    /**
     * Prepare for garbage collection.
     */
    private void uninitialize() {
        // The listener must be removed while context_ still refers to the context, so this runs
        // before the field is cleared.
        if (context_ != null) {
            context_.getTitleContribution().
            removePropertyChangeListener(propertyListener_);
        }
        removeInternalFrameListener(frameAdapter_);
        context_ = null;
        propertyListener_ = null;
        frameManager_ = null;
        if (mainContentPane_ != null) {
            // Detaches the context's component and the status area from this frame.
            mainContentPane_.removeAll();
            mainContentPane_ = null;
        }
        if (statusArea_ != null) {
            statusArea_.uninitialize();
            statusArea_ = null;
        }
        frameAdapter_ = null;
    }
}
