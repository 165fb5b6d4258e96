/*
 * Drives the help shown in one help area. It builds a PsHelpBroker over a HelpSet and that area,
 * and listens to the shared PsHelpService for help changes. Given frame services, it also listens
 * for UI contexts, so that activating one shows its contribution's current help ID. The area's
 * close and detach callbacks reach closeHelp and detachHelp, which only forward to the broker.
 * setHelpButton binds F1 to the broker and drops the help-service listener once the button's
 * window is closed.
 */
package com.syrerio.tbsm.ui.help;

import com.syrerio.pfdk.uil.util.threadsafe.IUilPropertyChangeListenerOnAWTThread;
import com.syrerio.tbsm.ui.external.IPsUIContext;
import com.syrerio.tbsm.ui.external.PsHelpContribution;
import com.syrerio.tbsm.ui.wam.IPsFrameServices;
import com.syrerio.tbsm.ui.wam.PsTitledConsolePane;
import com.syrerio.tbsm.ui.wam.UIConsoleFrame;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;

import javax.help.BadIDException;
import javax.help.HelpSet;
import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

public class PsHelpAreaManager implements PsHelpArea.IHelpControler,
		IPsFrameServices.IUIContextListener,
													IUilPropertyChangeListenerOnAWTThread
{

/* ****************************************************************************
   Instance fields
   **************************************************************************** */

    private PsHelpArea helpArea_ = null;

    PsHelpBroker helpBroker_ = null;
    PsHelpService helpService_ = null;
    private IPsFrameServices frameServices_ = null;
    private UIConsoleFrame frame_ = null;
    private AbstractButton helpButton_ = null;
    
    // only add listener once
    boolean closeListenerAdded_ = false;
    /**
     * Tracks whether this manager is still registered with the help service, so the window-close
     * handler removes it at most once.
     */
    boolean helpListenerAdded_ = false;

/* ****************************************************************************
   Constants
   **************************************************************************** */

    private static final String CLASSNAME_ = "PsHelpAreaManager";
    private static final String JHAM_ = "initialize(PsHelpArea,IPsFrameServices,HelpSet)";
    private static final String GHTC_ = "getHelpToolbarContribution()";
    private static final String GHMC_ = "getHelpMenuContribution()";
    private static final String CAD_ ="contextAdded(IPsUIContext)";
    private static final String CR_ ="contextRemoved(IPsUIContext)";
    private static final String CA_ ="contextActivated(IPsUIContext)";
    private static final String CD_ ="contextDeactivated(IPsUIContext)";
    private static final String PC_ = "propertyChange(PropertyChangeEvent)";
    private static final String CH_ = "closeHelp()";
    private static final String DH_ = "detachHelp()";
    private static final String UH_ = "updateHelp(PsHelpContribution)";
    private static final String SHB_ = "setHelpButton(AbstractButton)";
    private static final String SHI_ = "setHelpID(String)";

/* ****************************************************************************
   Instance fields
   **************************************************************************** */

    private final boolean debug = false;

    public PsHelpAreaManager(PsHelpArea pha,HelpSet set)
    {
        super();
        initialize(pha, null, set);
    }

    public PsHelpAreaManager(PsHelpArea pha, IPsFrameServices frameServices, HelpSet set)
    {
        super();
        initialize(pha, frameServices, set);
    }

    /**
     * Builds a workspace-mode help area around the given console; the parent is kept as frame_
     * only when it is a UIConsoleFrame.
     */
    public PsHelpAreaManager(PsTitledConsolePane console, IPsHelpAreaParent parent, IPsFrameServices fs, HelpSet set)
    {
        super();
        PsHelpArea pha = new PsHelpArea(parent, console);
        if(parent instanceof UIConsoleFrame)
            frame_ = (UIConsoleFrame)parent;
        initialize(pha, fs, set);
    }
    
/* ****************************************************************************
   Methods
   **************************************************************************** */

    public void closeHelp(){
       // Hides the help through the broker; the help area's close button ends up here.
       helpBroker_.setDisplayed(false);
    }

/**
 * <P>
 * {@link com.syrerio.tbsm.ui.wam.IPsFrameServices.IUIContextListener}
 */
    public void contextActivated(IPsUIContext uc)
    {
        debug("FU activated");
        PsHelpContribution help = uc.getHelpContribution();

        // This is called even when the context has no contribution: a null contribution gives a
        // null ID, which shows the no-help page.
        updateHelp(help);
        if (help !=null)
        {
            help.addContributionListener(this);
        }
    }

/**
 * <P>
 * {@link com.syrerio.tbsm.ui.wam.IPsFrameServices.IUIContextListener}
 */
    public void contextAdded(IPsUIContext uc)
    {
        // Marks a newly added context's help as displayed before it is ever activated.
        debug("FU added");
        PsHelpContribution help = uc.getHelpContribution();
        if (help != null)
        {
            help.setHelpDisplayed(true);
        }
    }

/**
 * <P>
 * {@link com.syrerio.tbsm.ui.wam.IPsFrameServices.IUIContextListener}
 */
    public void contextDeactivated(IPsUIContext uc)
    {
        // Pairs with the registration made in contextActivated.
        PsHelpContribution help = uc.getHelpContribution();
        if (help != null)
        {
            help.removeContributionListener(this);
        }
    }

/**
 * <P>
 * {@link com.syrerio.tbsm.ui.wam.IPsFrameServices.IUIContextListener}
 */
    public void contextRemoved(IPsUIContext uc)
    {
        PsHelpContribution help = uc.getHelpContribution();
        if (help != null)
        {
            help.setCurrentHelpID(null);
        }
    }

	final void debug( String s )
	{
		if( debug )
			System.err.println( s );
	}

    public void detachHelp(){
        helpBroker_.setDetached(true);
    }

    public PsHelpBroker getHelpBroker(){
        return helpBroker_;
    }

    private void initialize(PsHelpArea pha, IPsFrameServices frameServices, HelpSet set)
    {
        // add listener for help change to re-display
        helpService_ = PsHelpService.getHelpService();
        helpService_.addHelpChangeListener(this);
        helpListenerAdded_ = true;

        // set help
        if (set == null){
        	// Falls back from the passed set to the service's current set, then to the default
        	// set.
        	set = helpService_.getCurrentHelpSet();
	        if (set == null){
	            set = PsHelpService.getDefaultHelpSet();
	            }
        }

        helpArea_ = pha;
        helpBroker_ = new PsHelpBroker(set, helpArea_);

        // Only a manager with frame services follows UI context changes; without them, help
        // changes only through direct calls such as setHelpID or updateHelp.
        if (frameServices != null){

            frameServices_ = frameServices;

            helpBroker_.setHelpViewLayout(2);

	            frameServices.addUIContextListener(this);
	        }

        // init help in background
        Thread t = new Thread(){
        public void run(){
        helpBroker_.initPresentation();
        if(PsHelpService.ERROR_HELPURL != null)
        helpBroker_.setErrorURL(PsHelpService.ERROR_HELPURL);
        helpBroker_.setNoHelpID("tbs_jc_dlg_nohelp");
        }
        };

        t.start();

        // Registers this manager so the area's close button reaches closeHelp.
        helpArea_.setControler(this);
    }

    /**
     * Does nothing, so the listener registrations made elsewhere in this class do not by
     * themselves change the displayed help.
     */
    public void propertyChange(PropertyChangeEvent event)
    {
    }

    public void setHelpButton(AbstractButton button)
    {
        helpButton_ = button;
        // The button is handed to the broker and enabled unconditionally.
        helpBroker_.setHelpButton(helpButton_);

        Object action = null;
        helpButton_.setEnabled(true);

        // set to hard coded command
        String command = "OpenHelp";

        // F1 triggers the broker's help listener whenever the button's window has focus, not only
        // when the button does.
        helpButton_.registerKeyboardAction(new PsHelpListener(helpBroker_, true),command,
					   KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0, false),
					   JComponent.WHEN_IN_FOCUSED_WINDOW);

	helpButton_.setActionCommand(command);

        // The window is unknown until the button is placed in one, so the close listener is
        // attached on the first ancestorAdded that finds a window. closeListenerAdded_ stops later
        // additions, such as re-parenting, from adding another.
        helpButton_.addAncestorListener(new AncestorListener() {
                public void ancestorAdded(AncestorEvent e){

                Window w = (Window)SwingUtilities.getAncestorOfClass(Window.class, button);
                    if (w !=null && ! closeListenerAdded_){
                        debug("add window close listener");
                        w.addWindowListener(
                        new WindowAdapter(){
                            // windowClosed fires after the window is disposed; unregistering here
                            // stops help-change events from reaching a manager whose window is
                            // gone.
                            public void windowClosed(WindowEvent e){
                                debug("window is closed");
				            	if(helpListenerAdded_)
                                	{
	                                helpService_.removeHelpChangeListener(PsHelpAreaManager.this);
	                                helpListenerAdded_ = false;
                                }
                            }
                            });
                            closeListenerAdded_ = true;
                            }}
                            public void ancestorMoved(AncestorEvent e){}
                            public void ancestorRemoved(AncestorEvent e){}
                            });
                            }

    public void setHelpID(String id)
{
        debug("SetHelpID called for " + id);
        // A null ID and one the help set rejects both end on the no-help page; for example,
        // setHelpID(null) shows "tbs_jc_dlg_nohelp".
        if (id != null)
        {
            try
            {
                helpBroker_.setCurrentID(id);
            }
            catch (BadIDException be)
            {
                debug("trouble displaying " + id);
				helpBroker_.setCurrentID("tbs_jc_dlg_nohelp");
            }
        }
        else
        {
            debug("helpID is null, display noHelp instead!");
                helpBroker_.setCurrentID("tbs_jc_dlg_nohelp");
        }
    }

    public String toString()
    {
        return "PsHelpAreaManager[" +
        "helpBroker=[" + helpBroker_ + "], " +
        "frameServices=[" + frameServices_ + "] " +
        "]";
    }

    /**
     * Used on context activation; a null contribution is treated the same as one with no current
     * ID.
     */
    public void updateHelp(PsHelpContribution help)
    {
        String hID = null;

	    if (help != null)
	    {
            hID=help.getCurrentHelpID();

		    debug("display help: "+help.getCurrentHelpID());
	    }

        // a null ID displays the no-help page instead
        setHelpID(hID);
    }
}
