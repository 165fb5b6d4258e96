package com.syrerio.tbsm.ui.help;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.help.BadIDException;
import javax.help.CSH;
import javax.help.DefaultHelpBroker;

// Update the view in the helpBroker.  If the listener has no view assigned,
// no view change will be made.
//
/**
 * This class listens for specific buttons and performs an action based upon
 * rules. 
 * <p>
 * This listener can be used in two ways.  One way is to perform the action and
 * simply make the help passed in visible.  The alternate is to make help
 * component passed in context sensitive help advance to the id specified
 * of the component once the help window is made visible.
 * This behavior is modified by setting the alwaysChange property, which when
 * enabled causes help to ALWAYS navigate to the ID the component represents.
 * <p>
 * This listener is meant to be easy to use.  Simply construct the listener
 * with the PsHelpBroker that manages the help you want displayed one the button
 * associated with this listener is hit.  Then you simply set the ActionCommand of
 * the button to the HelpSet View that represents the help you want displayed.
 * <p>
 * This listener also responds to the "CloseHelp" message which causes the
 *  Help Dialog to be closed. 
 */
public class PsHelpListener implements ActionListener
{
    private PsHelpBroker helpBroker_ = null;
    private boolean alwaysChange_ = false;
    
    /**
     * Action Command used with this listener to indicate that the help should be closed.
     */
    public final static String CLOSE_HELP = "CloseHelp";
        
    /**
     * Action Command used with this listener to indicate that the help should be opened.
     */
    public final static String OPEN_HELP = "OpenHelp";
        
    private final boolean debug = false;

    
    private void debug(String message)
    {
    }
    
    /**
     * Constructor
     * @param broker the broker for the help you want displayed.
     */
    public PsHelpListener(PsHelpBroker broker)
    {
        this(broker, false);
    }

    /**
     * Constructor
     * @param broker the broker for the help you want displayed.
     * @param alwaysChange set to true if you want help for the
     *  calling component always to be displayed
     */
    public PsHelpListener(PsHelpBroker broker, boolean alwaysChange)
    {
        helpBroker_ = broker;
        alwaysChange_ = alwaysChange;
    }
    
    /**
     * Invoked when the button is pressed.
     * If the button's action command was set to "CloseHelp" then
     * tell the HelpBroker to close the help dialog.  Otherwise,
     * a context help id and view name shoud be specified and
     * help should be opened.  In addition, if the behavior of
     * this component is such that it should always change the
     * help id display to show the id for this component,
     * The help context is changed based on this ActionListener's 
     * associated help component to the help id associated with
     * that component.
     */
    public void actionPerformed(ActionEvent e)
    {
        debug("ActionCommand is : "+e.getActionCommand());
        // CloseHelp only hides the help and skips everything else. Any other command, including
        // OpenHelp, opens the help.
        if (CLOSE_HELP.equals(e.getActionCommand()))
        {
             if ( helpBroker_ != null )
             {
                 helpBroker_.setDisplayed(false);
             }
        }
        else if ( helpBroker_ != null )
        {
            // The help ID is changed only in alwaysChange mode and only when the event source is a
            // Component, since CSH reads the ID from the component.
            if( alwaysChange_
             && (e.getSource() instanceof Component) )
            {
                // When the component has no help set attached, the broker's own help set is loaded
                // so the ID can still be resolved. This cast requires helpBroker_ to be a
                // DefaultHelpBroker.
                if ( (CSH.getHelpSet((Component) e.getSource())) == null)
                {
                    ((DefaultHelpBroker) helpBroker_).getHelpSet();
                    // Since the help id's are in the helpset, and
                    // it will be found, just make sure the helpSet
                    // is loaded.
                }
                
                // Get the help id for this component
                String helpID = CSH.getHelpIDString( (Component) (e.getSource()) );
                debug("Found Id for button: "+helpID);
                try
                {
                    helpBroker_.setCurrentID(helpID);
                }
                catch (BadIDException ex)
                {
                    ex.printStackTrace();
                    // An ID that the help set does not know falls back to this topic, so the help
                    // window still opens.
                    helpBroker_.setCurrentID("tbs_jc_dlg_error");
                }
            }                
            
            // Help is shown before the view is switched.
            helpBroker_.setDisplayed(true);
            
            // The action command is used as the view name. A null or empty command leaves the
            // current view unchanged.
            String viewName = e.getActionCommand();
            debug("ActionCommand: "+viewName);
            if (viewName != null && !viewName.equals("") && !OPEN_HELP.equals(viewName))
            {
                helpBroker_.setCurrentView(viewName);
            }
        }
    }
    

    
    /**
     * String representation of this object for debugging purposes.
     */
    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append("PsHelpListener")
            .append("[")
            .append("broker=[")
                .append(helpBroker_)
                .append("], ")
            .append("isAlwaysChange=[")
                .append(alwaysChange_)
                .append("] ")
            .append("]");
        return sb.toString();
    }
}
