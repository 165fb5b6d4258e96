package com.syrerio.tbsm.ui.view;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.TMViewContentListener;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.external.PsStatusContribution;
import com.syrerio.tbsm.ui.util.UIImageLoader;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeSupport;
import java.util.TooManyListenersException;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.SwingPropertyChangeSupport;

/**
 * Base panel for a chooser.
 */
public class UIBaseChooser
    extends javax.swing.JPanel
    implements TMConstants, MessageConstants {

    private static final String CLASS_NAME = UIBaseChooser.class.getName();

    /**
     * Holds reference to listener. See addActionListener() et al
     */
    public ActionListener actionListener_ = null;

    /**
     * The refereshed property 
     */
    private boolean refreshed_ = false;

    /**
     * The label for the not loaded state. 
     */
    private JLabel ivjLabelNotLoaded = null;
    /**
     * Manager for <code>PropertyChangeEvent</code> instances.
     */
    private SwingPropertyChangeSupport propertyChangeSupport_ = null;
    private JPanel ivjPanelCenter = null;
    private static Dimension fsLabelMinimumSize = null;

    private String fNotLoadedLabelKey = null;
    /**
     * The PsStatusContribution for the status bar 
     */
    private PsStatusContribution statusContribution_ = null;

    /**
     * Constructs a default base chooser.
     */
    public UIBaseChooser() {
        this(null);
    }

    /**
     * Constructs a base chooser with the specified not loaded label key.
     *
     * @param   pNotLoadedLabelKey MessageConstant value
     */
    public UIBaseChooser(String pNotLoadedLabelKey) {
        super();

        fNotLoadedLabelKey = pNotLoadedLabelKey;

        // Runs after the key is stored, because initialize() ends in setPanelCenterNotLoaded(),
        // which reads fNotLoadedLabelKey.
        initialize();
    }

    private void handleException(Throwable exception) {
        TMExceptionHandler.getDefaultHandler().handleException(exception, null);
    }

    /**
     * Initialize the GUI widgets
     */
    private void initialize() {
        // A failure while building the layout is passed to the default handler, and construction
        // goes on, so the minimum size and label below are still applied.
        try {
            setName("UIBaseChooser");
            setLayout(new BorderLayout());
            add(getPanelCenter(), "Center");
        } catch (Throwable exception) {
            handleException(exception);
        }
        // This size is shared by all choosers. It is measured from the not-loaded text plus the
        // animated icon, so the panel keeps room for that state from the start.
        setMinimumSize(getLabelMinimumSize());
        // Starts in the loaded state: the center panel holds the label with empty text and no
        // icon.
        setPanelCenterNotLoaded(false);
    }

    /**
     * Add a listener.
     *
     * @exception	java.util.TooManyListenersException	if
     *						there is already have a listener
     */
    public void addActionListener(ActionListener l)
        throws TooManyListenersException {
        // Only one action listener is allowed; a second add throws even if it passes the same
        // listener.
        if (actionListener_ != null) {
            throw new TooManyListenersException();
        }
        actionListener_ = l;
    }

    /**
     * Remove a listener.
     *
     */
    public void removeActionListener(ActionListener l) {
        // Clears the single listener whatever l is, so any caller can detach the registered one.
        actionListener_ = null;
    }

    /**
     * Return the LabelNotLoaded property value.
     *
     * @return   LabelNotLoaded property value
     */
    protected JLabel getLabelNotLoaded() {
        // Created lazily on first call. If building it throws, the error is handled and the result
        // may be partly set up, or null.
        if (ivjLabelNotLoaded == null) {
            try {
                ivjLabelNotLoaded = new javax.swing.JLabel();
                ivjLabelNotLoaded.setName("LabelNotLoaded");
                ivjLabelNotLoaded.setText("");
                ivjLabelNotLoaded.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
                ivjLabelNotLoaded.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
                ivjLabelNotLoaded.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            } catch (Throwable exception) {
                handleException(exception);
            }
        }

        return ivjLabelNotLoaded;
    }

    /**
     * Return the PanelCenter property value.
     *
     * @return   PanelCenter property value
     */
    protected JPanel getPanelCenter() {
        if (ivjPanelCenter == null) {
            try {
                ivjPanelCenter = new javax.swing.JPanel();
                ivjPanelCenter.setName("PanelCenter");
                ivjPanelCenter.setLayout(new BorderLayout());
            } catch (Throwable exception) {
                handleException(exception);
            }
        }

        return ivjPanelCenter;
    }

    /**
     * Update the panel center due to a not loaded state change.
     *
     * @param   pNotLoaded		true if not loaded
     */
    protected void setPanelCenterNotLoaded(boolean pNotLoaded) {
        JLabel label = getLabelNotLoaded();

        if (pNotLoaded) {
            label.setText(TMServices.getTextBundle().getText("s1473"));
        } else {
            if (fNotLoadedLabelKey != null) {
            }

            label.setText("");
            label.setIcon(null);
        }

        // The center panel always holds only the label. removeAll() comes first so repeated calls
        // don't stack labels, and revalidate/repaint are needed because children change after the
        // panel may be showing.
        JPanel p = getPanelCenter();
        p.removeAll();
        p.add(label, 0);
        p.revalidate();
        p.repaint();
    }

    /** 
     * Getter for property refreshed_.
     * @return Value of property refreshed_.
     */
    public boolean isRefreshed() {
        return refreshed_;
    }

    /** 
     * Setter for property refreshed_.
     * @param refreshed_ New value of property refreshed_.
     */
    public void setRefreshed(boolean refreshed_) {
        this.refreshed_ = refreshed_;
    }

    /**
     * Add the specified view content listener to the list.
     *
     * @param   l			the view content listener
     */
    public void addViewContentListener(TMViewContentListener l) {
        getPropertyChangeSupport().addPropertyChangeListener(l);
    }

    /**
     * Add the specified view content listener to the list that is
     * interested in the specified property changes only.
     *
     * @param   pPropertyName		the property name
     * @param   l			the view content listener
     */
    public void addViewContentListener(String pPropertyName,
        TMViewContentListener l) {
        getPropertyChangeSupport().addPropertyChangeListener(pPropertyName, l);
    }

    /**
     * Remove the specified view content listener from the list.
     *
     * @param   l			the view content listener
     */
    public void removeViewContentListener(TMViewContentListener l) {
        getPropertyChangeSupport().removePropertyChangeListener(l);
    }

    /**
     * Remove the specified view content listener from the list that is
     * interested in the specified property changes only.
     *
     * @param   pPropertyName		the property name
     * @param   l			the <code>TMViewContentListener</code>
     */
    public void removeViewContentListener(String pPropertyName,
        TMViewContentListener l) {
        getPropertyChangeSupport().removePropertyChangeListener(pPropertyName,
            l);
    }

    /**
     * Add the specified view selection listener to the list that is
     * interested in any selection changes of the <code>UIView</code>.
     * @param   l			the view selection listener
     */
    public void addViewSelectionListener(UIViewSelectionListener l) {
        // One listener is registered under two property names; removal must use the same two
        // names, or the listener stays registered.
        getPropertyChangeSupport().addPropertyChangeListener("selected_resource",
            l);
        getPropertyChangeSupport().addPropertyChangeListener("selected_workspace",
            l);
    }

    /**
     * Remove the specified view selection listener from the list.
     * @param   l			the view selection listener
     */
    public void removeViewSelectionListener(UIViewSelectionListener l) {
        getPropertyChangeSupport().removePropertyChangeListener("selected_resource",
            l);
        getPropertyChangeSupport().removePropertyChangeListener("selected_workspace",
            l);
    }

    /**
     * Return the property change support.
     */
    protected PropertyChangeSupport getPropertyChangeSupport() {
        // Created on first use, with this chooser as the event source; every add and remove goes
        // through here, so they share one instance.
        if (propertyChangeSupport_ == null) {
            propertyChangeSupport_ = new SwingPropertyChangeSupport(this);
        }

        return propertyChangeSupport_;
    }

    /**
     * Return the minimum label size.
     * @return   minimum label size.
     */
    protected static Dimension getLabelMinimumSize() {
        // Computed once and cached statically. Later changes to the text or icon do not update the
        // size used by new choosers.
        if (fsLabelMinimumSize == null) {
            JLabel label = new JLabel(TMServices.getTextBundle().getText("s1473"));

            label.setIcon(UIImageLoader.getImageIcon("gears_animated_l.gif"));
            label.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
            label.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
            label.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);

            // Preferred size of the label with its text centered below the icon, which is the
            // largest form the not-loaded label takes.
            fsLabelMinimumSize = label.getPreferredSize();
        }

        return fsLabelMinimumSize;
    }

    /**
     * Return the PsStatusContribution.
     * This is created if not yet performed.
     * @return   the PsStatusContribution
     */
    public PsStatusContribution getStatusContribution() {
        // Created lazily with a fixed id and localized text. After setStatusContribution(null),
        // the next get builds a new default.
        if (statusContribution_ == null) {
            statusContribution_ = new PsStatusContribution("Style Working",
                    TMServices.getTextBundle().getText("s1730"));
        }

        return statusContribution_;
    }

    /**
     * Set the PsStatusContribution.
     *
     * @param   pStatusContribution the status contribution
     */
    public void setStatusContribution(PsStatusContribution pStatusContribution) {
        statusContribution_ = pStatusContribution;
    }

    /**
     * Load the class with the specified name.
     * @param className java.lang.String
     */
    static java.lang.Class classForName(String className) {
        // Turns the checked ClassNotFoundException into an Error, so callers need no throws
        // clause; only the message is carried over.
        try {
            return java.lang.Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
