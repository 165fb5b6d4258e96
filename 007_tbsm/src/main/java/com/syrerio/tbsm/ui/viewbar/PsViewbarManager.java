package com.syrerio.tbsm.ui.viewbar;

import com.syrerio.pfdk.uil.plaf.UilTivoliLookAndFeel;
import com.syrerio.tbsm.common.TMAssert;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.external.IPsUIContext;
import com.syrerio.tbsm.ui.external.PsStatusContribution;
import com.syrerio.tbsm.ui.external.PsTaskButtonContribution;
import com.syrerio.tbsm.ui.util.UIImageLoader;
import com.syrerio.tbsm.ui.wam.IPsFrameServices;
import com.syrerio.tbsm.ui.workspace.PsWorkspaceManager;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.EmptyStackException;
import java.util.Enumeration;
import java.util.ListIterator;
import java.util.Stack;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JInternalFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.plaf.ColorUIResource;

public class PsViewbarManager implements IPsFrameServices.IUIContextListener,
        ComponentListener, ActionListener, MouseListener,
        MessageConstants {

	// Resource keys
	public String NLS_CLOSE_ALL = "Close All";

    /**
     * Components added to this panel are replaced on every rebuild after the first one.
     */
    private PsViewbarPanel viewbar_ = null;
    /**
     * This flag chooses between the first-build path and the rebuild path in buildViewbar.
     */
    private boolean viewbarHasBeenBuilt_;
    /**
     * Items are kept in the order the contexts were added, and that is the order of the buttons.
     */
    private Vector viewTable_ = null;	// Vector of PsViewbarItem
    /**
     * The top of the stack is the most recently activated UI that is not non-modal.
     */
    private Stack viewStack_ = null;	// Stack of IPsUIContext
    private IPsFrameServices frameManager_ = null;
    private int viewbarWidth_;
    private int viewButtonWidth_;
    private int maxButtonsPerRow_;
    private int buttonsPerRow_;
    private int minButtonWidth_;
    private int buttonRows_;
    private ImageIcon defaultIcon_ = null;
    private ImageIcon errorIcon_ = null;
    private ImageIcon warningIcon_ = null;
    private ImageIcon workingIcon_ = null;
    private PsViewbarLogo logo_;
    private final PropertyChangeListener propertyListener_;
    private String color_;
    private ColorUIResource foregroundSelected_ =
        new ColorUIResource(TIVOLI_COLOR_1.getRed(),
                TIVOLI_COLOR_1.getGreen(),
                TIVOLI_COLOR_1.getBlue());
    private ColorUIResource backgroundUnSelected_ =
        new ColorUIResource(188, 188, 205);
    private ColorUIResource backgroundSelected_ =
        new ColorUIResource(169, 144, 172);
    // The active UI context
    private IPsUIContext activeUI_ = null;
    // Constants
    final static int MINIMUM_VIEW_BUTTON_WIDTH = 40;
    final static int CLOSE_BUTTON_WIDTH = 20;
    final static int BUTTON_HEIGHT = 20;
    public static final Color TIVOLI_COLOR_1 = new Color(217,217,231); //Light Text
    public static final Color TIVOLI_COLOR_2 = new Color(188,188,200); //Non-Focus Background
    public static final Color TIVOLI_COLOR_3 = new Color(144,144,172); //Selected Background
    public static final Color TIVOLI_COLOR_4 = new Color(102,102,153); //Base Color

	/**
	 * Constructor for PsViewbarManager.
	 * This constructor aggregates an instantiated viewbar. The
	 * UIContextListener is subscribed to the frame manager. Temp arrays
	 * are created that will hold information about the ui views that are attached
	 * to the viewbar and a reference to the the viewbar is kept. In addition
	 * the property listener for title, task button and status changes is initialised here.
	 * Finally, the different icons that will be used in the viewbar for various states are loaded.
	 * 
	 * @param panel_	the viewbar
	 * @param services_	the frame services manager of the GUI.
	 */
	public PsViewbarManager(PsViewbarPanel panel_, IPsFrameServices services_) {
		TMAssert.notNull(panel_, "Viewbar is null");
        TMAssert.notNull(services_, "Frame manager is null");
        
		this.frameManager_ = services_;
		frameManager_.addUIContextListener(this);
		viewbar_ = panel_;
        viewbarHasBeenBuilt_ = false;
		viewbar_.addComponentListener(this); 
        viewbar_.addMouseListener(this);
		viewTable_ = new Vector();
        viewStack_ = new Stack();
        logo_ = new PsViewbarLogo();
        propertyListener_ =new PropertyChangeListener()
        {
            public void propertyChange(PropertyChangeEvent pce)
            {
                String changed= pce.getPropertyName();
                
                // Events are told apart by property name. A text change only needs a rebuild,
                // because buildElement reads the title again.
                if(changed == "Text changed")
                    buildViewbar();
                	//Change in Image
                else if(changed == "Task Button State Changed")
                {
                	PsTaskButtonContribution taskButtonContribution =
                            (PsTaskButtonContribution)pce.getNewValue();
                	
                    // Only the first item whose task button contribution matches gets the new
                    // icon, and the loop returns after one rebuild.
                    for(int index=0; index<viewTable_.size(); index++)
                    {
                        PsViewbarItem viewbarItem = (PsViewbarItem)viewTable_.elementAt(index);
                        if(taskButtonContribution.equals(viewbarItem.getUI().getTaskButtonContribution()))
                        {
                            viewbarItem.setIcon(getIconToUse(taskButtonContribution.
                                getCurrentState()));
                            buildViewbar();
                            return;
                        }
                    }	
                }
                else if(changed == "Start" || changed == "Stop")
                {
                    PsStatusContribution statusContribution =
                            (PsStatusContribution)pce.getNewValue();

                    for(int index=0; index<viewTable_.size(); index++)
                    {
                        PsViewbarItem viewbarItem = (PsViewbarItem)viewTable_.elementAt(index);
                        if(statusContribution.equals(viewbarItem.getUI().getStatusContribution()))
                        {
                            // "Start" always shows the working icon. "Stop" shows the icon for the
                            // current task button state if there is a task button contribution,
                            // and the default icon if not.
                            if(changed == "Start")
                            {
                                //change to working
                                viewbarItem.setIcon(workingIcon_);
                            }
                            else
                            {
                                if (viewbarItem.getUI().getTaskButtonContribution() != null)
                                {
                                    //Set icon according to the task button state
                                    viewbarItem.setIcon( getIconToUse(
                                        viewbarItem.getUI().getTaskButtonContribution().getCurrentState()));
                                }
                                else
                                {
                                    //Change to normal
                                    viewbarItem.setIcon(defaultIcon_);
                                }
                            }
                            buildViewbar();
                            return;
                        }
                    }	
                }
            }
        };

        // Create the icons
        defaultIcon_ = UIImageLoader.getImageIcon("TK_default_12.gif");
        errorIcon_ = UIImageLoader.getImageIcon("TK_error_12.gif");
        warningIcon_ = UIImageLoader.getImageIcon("TK_warning_12.gif");
        workingIcon_ = UIImageLoader.getImageIcon("TK_working_12.gif");
        
      //for closeall popup
        NLS_CLOSE_ALL = TMServices.getTextBundle().getText("s1760");
	}

	/**
	 * Method actionPerformed.
	 * If this component action listener has been notified of an action event,
	 * and the action source is a view bar button, then the following is
	 * carried out:
	 * <UL>
	 * <LI> If the button is not an iconized close button, then all the
	 * buttons associated to UIs in this view bar are deselected, except the
	 * one that has been selected by the user, which is selected.
	 * <LI> The UI is then presented to the user
	 * </UL>
	 * If the button is the close button for one of the iconized UIs, the UI
	 * for which the close button corresponds to is requested to be closed by the user.
	 * If the "Close All" menu item was chosen, every UI in the view bar is closed.
	 */
	public void actionPerformed(ActionEvent ae) {
        int len = 0;
        if(ae.getSource() instanceof PsViewbarButton) {
            PsViewbarButton vbButton = (PsViewbarButton)ae.getSource();
            // Check to see if one of the view buttons was selected
            // or one of the UI iconified close buttons was selected
            if(vbButton.isCloseButton() & 
                    (vbButton.getState() == PsViewbarButton.ROLLED_OVER |
                    vbButton.getState() == PsViewbarButton.SELECTED_ROLLED_OVER))
            {
                // UI iconified close button was selected by user
                closeUI(vbButton.getUIContext());
            } else {
                // A view button was selected.
                // Select the item of the chosen UI, deselect the rest
                // and present the chosen UI.
                for(len=0; len<viewTable_.size(); len++) {
                    PsViewbarItem item = (PsViewbarItem)viewTable_.elementAt(len);
                    if(item.getUI().equals(vbButton.getUIContext()) ) {
                        item.setSelected(true);
                    } else {
                        item.setSelected(false);
                    }
                }
                presentUI(vbButton.getUIContext());
            }
        }
        else if( (ae.getActionCommand()==NLS_CLOSE_ALL)){
        	
        	// The count is taken once, before any UI is closed; each pass closes whichever item is
        	// first in the table at that moment.
        	len=viewTable_.size();

        	for(int i=0;i<len;i++){
        					IPsUIContext uicontext=((PsViewbarItem)viewTable_.firstElement()).getUI();
     		    	        closeUI(uicontext);
     		    	       
        	}
        	return ;	
        }

        
	}

	/**
	 * Method buildElement.
	 * A view bar element is constructed from a viewbar item. Said element consists
	 * of a button displaying the title of the ui and its status.
	 * @param vbItem_	the view bar item
	 * @return PsViewbarElement	the constructed element
	 */
	private PsViewbarElement buildElement(PsViewbarItem vbItem_) {
        
		ColorUIResource background;
		ColorUIResource foreground;
        int state;
		// Selected items use state 3 and the selected colours; all others use state 1 with the
		// look-and-feel foreground.
		if( vbItem_.isSelected() ) {
			// Set colors for selected item
			background = backgroundSelected_;
			foreground = foregroundSelected_;
			state = 3;
		} else {
			// Set colors for non-selected item
			background = backgroundUnSelected_ ;
			foreground = UilTivoliLookAndFeel.getColor_E();
			state = 1;
		}

        // Create the view bar element
		PsViewbarElement element_ = new PsViewbarElement();
		element_.setUIContext(vbItem_.getUI());
		element_.setBackground(background);
		element_.setForeground(foreground);

		// Create the view button
		PsViewbarButton vbButton_ = 
                new PsViewbarButton(frameManager_);
		// Without a title contribution the button has no text and no tooltip.
		if( vbItem_.getUI().getTitleContribution() != null )
			vbButton_.setText(vbItem_.getUI().getTitleContribution().getText());
		vbButton_.addActionListener(this);
		vbButton_.setIcon( vbItem_.getIcon() );
		vbButton_.setFont(new Font("Dialog", Font.PLAIN, 12));
		vbButton_.setBackground(background);
		vbButton_.setForeground(foreground);
		vbButton_.setState(state);
        // Buttons built here are never close buttons, so actionPerformed always treats them as
        // view buttons.
        vbButton_.setCloseButton(false);
        // Set the size of the button
        // If the text (and thus the icon too) do not fit, trim the button
        // and set up the title as a tooltip.
        Dimension size = vbButton_.getPreferredSize();
        // The height is always BUTTON_HEIGHT. The width is the natural width if it fits; otherwise
        // the button is cut to viewButtonWidth_ and the full title is shown as a tooltip.
        if(size.width <= viewButtonWidth_) {
            vbButton_.setPreferredSize(new Dimension(size.width, BUTTON_HEIGHT));
        } else {
            vbButton_.setPreferredSize(new Dimension(viewButtonWidth_, BUTTON_HEIGHT));
            if( vbItem_.getUI().getTitleContribution() != null )
				vbButton_.setToolTipText(vbItem_.getUI().getTitleContribution().getText());
        }
        // add the button to the element
		element_.add(vbButton_);
		return element_;
	}

	/**
	 * Method buildViewbar.
	 * Helper method for building the viewbar from scratch. 
	 */
	private void buildViewbar() {
        // The first call also adds the logo and sets the colours; later calls clear the panel and
        // rebuild it from viewTable_.
        if (viewbarHasBeenBuilt_) {
        	constructViewbar();
        }
        else {
        	constructInitialViewbar();
        }
	}
	
	/**
	 * Method closeUI.
	 * A UI is closed. in effect, said UI is requested to be closed by the user
	 * @param uiContext_ IPsUIContext	the associated ui
	 */
	private void closeUI(IPsUIContext uiContext_) {
        frameManager_.uiCloseRequestedByUser(uiContext_);
	}

	/**
	 * Method componentHidden.
	 * @param componentEvent	component event
	 */
	public void componentHidden(ComponentEvent componentEvent) {
	}

	/**
	 * Method componentMoved.
	 * @param componentEvent	component event
	 */
	public void componentMoved(ComponentEvent componentEvent) {
	}

	/**
	 * Method componentResized.
	 * Rebuilds the viewbar for the new size.
	 * @param componentEvent	the component event that requested the notification
	 */
	public void componentResized(ComponentEvent componentEvent) {
        // The per-row counts and button widths depend on the panel width, so every resize rebuilds
        // the bar.
        buildViewbar();
	}

	/**
	 * Method componentShown.
	 * @param componentEvent	component event
	 */
	public void componentShown(ComponentEvent componentEvent) {
	}

    /**
     * Method constructInitialViewbar.
     * Helper method for building the viewbar for the first time. 
     */
    private void constructInitialViewbar() {
		viewbar_.add(logo_);
		color_="purple";
		logo_.setColor(color_);
		// The colours are set before any element is built, because buildElement reads the selected
		// and unselected colour fields.
		setColor();

		if( viewTable_.isEmpty() == false ) {
			viewbarWidth_ = viewbar_.getBounds().width - PsViewbarLogo.LOGO_WIDTH;
		    // The row count is sized so no button falls below its minimum plus its close button.
		    // For example, with 400 pixels after the logo, each button needs 60, so at most 6 fit
		    // per row; 8 items give 2 rows and 4 buttons per row, and each button gets 400/4 - 20
		    // = 80 pixels.
		    minButtonWidth_=(MINIMUM_VIEW_BUTTON_WIDTH
				+ CLOSE_BUTTON_WIDTH);
			// Compute the maximum number of buttons per row
			maxButtonsPerRow_ = viewbarWidth_/minButtonWidth_;			
			// If the bar is narrower than one button, the limit is forced to 1 so the divisions
			// below never divide by zero.
			if (maxButtonsPerRow_ == 0) maxButtonsPerRow_ = 1;
			// Compute the number of rows to be displayed
			buttonRows_ = viewTable_.size() / maxButtonsPerRow_;
			if (viewTable_.size() % maxButtonsPerRow_ > 0) buttonRows_++;
			// Compute actual number of buttons per row
			buttonsPerRow_ = viewTable_.size()/buttonRows_;
			if( viewTable_.size()%buttonRows_ > 0 ) buttonsPerRow_++;
			// Compute the new button width
			viewButtonWidth_ = (viewbarWidth_/buttonsPerRow_) - CLOSE_BUTTON_WIDTH; 
			// The width is raised back to the minimum if splitting the bar evenly leaves too
			// little room.
			if(viewButtonWidth_ < MINIMUM_VIEW_BUTTON_WIDTH) {
				viewButtonWidth_ = MINIMUM_VIEW_BUTTON_WIDTH;
			}
			//Now add each element to the viewbar
	        for( Enumeration e = viewTable_.elements(); e.hasMoreElements(); ) {
	            PsViewbarElement element = buildElement((PsViewbarItem)e.nextElement());
	            viewbar_.add(element);		
	        }
		}
        // Only the repaint is moved to the event dispatch thread here; the components above are
        // added on the calling thread.
        if (SwingUtilities.isEventDispatchThread()) {
    		showViewbar();    
        }
        else {
            SwingUtilities.invokeLater(new Runnable() {
                public final void run() {
                	showViewbar();
                }
            });        	
        }
        // After this the first-build path is never taken again, so the logo is added and the
        // colours are set only once.
        viewbarHasBeenBuilt_ = true;
    }

    /**
     * Method constructViewbar.
     * Helper method for building the viewbar from scratch. 
     */
    private void constructViewbar() {
        // removeAll and the re-adds must happen on the event dispatch thread. A call from any
        // other thread re-queues this whole method there instead of running it.
        if (SwingUtilities.isEventDispatchThread()) {
            viewbar_.removeAll();
			viewbar_.add(logo_);
    		if( viewTable_.isEmpty() == false ) {
    			viewbarWidth_ = viewbar_.getBounds().width - PsViewbarLogo.LOGO_WIDTH;
			    // The layout here is the same as in constructInitialViewbar; a change to either
			    // must be made in both.
			    minButtonWidth_=(MINIMUM_VIEW_BUTTON_WIDTH
				+ CLOSE_BUTTON_WIDTH);
    			// Compute the maximum number of buttons per row
    			maxButtonsPerRow_ = viewbarWidth_/minButtonWidth_;			
    			if (maxButtonsPerRow_ == 0) maxButtonsPerRow_ = 1;
    			// Compute the number of rows to be displayed
    			buttonRows_ = viewTable_.size() / maxButtonsPerRow_;
    			if (viewTable_.size() % maxButtonsPerRow_ > 0) buttonRows_++;
    			// Compute actual number of buttons per row
    			buttonsPerRow_ = viewTable_.size()/buttonRows_;
    			if( viewTable_.size()%buttonRows_ > 0 ) buttonsPerRow_++;
    			// Compute the new button width
    			viewButtonWidth_ = (viewbarWidth_/buttonsPerRow_) - CLOSE_BUTTON_WIDTH; 
    			if(viewButtonWidth_ < MINIMUM_VIEW_BUTTON_WIDTH) {
    				viewButtonWidth_ = MINIMUM_VIEW_BUTTON_WIDTH;
    			}
    			//Now add each element to the viewbar
    	        for( Enumeration e = viewTable_.elements(); e.hasMoreElements(); ) {
    	            PsViewbarElement element = buildElement((PsViewbarItem)e.nextElement());
    	            viewbar_.add(element);		
    	        }
    		}
    		showViewbar();    
        }
        else {
            SwingUtilities.invokeLater(new Runnable() {
                public final void run() {
                	constructViewbar();
                }
            });        	
        }
    }

    /**
	 * Method contextActivated.
	 * A UI context is activated. In effect the UI becomes the UI that is currently
	 * in view and thus the button associated to the UI needs to be selected.
	 * @param uiContext_	the UI that is to be activated
	 * 
	 * @see com.syrerio.tbsm.ui.wam.IPsFrameServices.IUIContextListener#contextActivated(IPsUIContext)
	 */
    public void contextActivated(IPsUIContext uiContext_) {
        TMAssert.notNull(uiContext_, "Display context is null");
        // Re-activating the context that is already active does nothing and does not rebuild the
        // bar.
        if(activeUI_ != uiContext_) {
            for(int len=0; len<viewTable_.size(); len++) {
                PsViewbarItem item = (PsViewbarItem)viewTable_.elementAt(len);
                if(item.getUI().equals(uiContext_) ) {
                    // Set the particular ui's viewbar item to selected
                    item.setSelected(true);
                    // Put the UI into the view stack so it can be tracked
                    // The non-modal UIs are not logged
                    if(!frameManager_.isUINonModal(item.getUI()) ) {
                        // Remove the the item before it is pushed onto the stack
                        viewStack_.remove(uiContext_);
                        viewStack_.push(uiContext_);
                    }
                } else {
                    // Set the rest of the viewbar items to non-selected
                    item.setSelected(false);
                }
            }
            // Now re-build the viewbar
            buildViewbar();
            // activeUI_ is set only after the rebuild. It is compared by reference, not by equals.
            activeUI_ = uiContext_;
        }
    }
    /**
	 * Method contextAdded.
	 * A UI is added to the viewbar. A new element for the UI is added
	 * to the end of the viewbar.
	 * @param uiContext_	the UI to be added
	 * 
	 * @see com.syrerio.tbsm.ui.wam.IPsFrameServices.IUIContextListener#contextAdded(IPsUIContext)
	 */
    public void contextAdded(IPsUIContext uiContext_) {
        TMAssert.notNull(uiContext_, "Display context is null");

        ImageIcon theIcon=defaultIcon_;

        // The shared property listener is attached to each contribution present; contextRemoved
        // detaches it from the same three.
        if( uiContext_.getTitleContribution() != null )
            uiContext_.getTitleContribution().addPropertyChangeListener(propertyListener_);

        if (uiContext_.getStatusContribution() != null)
        {
            uiContext_.getStatusContribution().addPropertyChangeListener(propertyListener_);
            if(uiContext_.getStatusContribution().isStarted())
                theIcon=workingIcon_;
        }

        if (uiContext_.getTaskButtonContribution() != null)
        {
            uiContext_.getTaskButtonContribution().addPropertyChangeListener(propertyListener_);
            // A task button contribution sets the icon from its state and overrides the working
            // icon chosen from the status contribution.
            viewTable_.addElement(new PsViewbarItem(uiContext_, getIconToUse(
                uiContext_.getTaskButtonContribution().getCurrentState()), false));
        }
        else
            viewTable_.addElement(new PsViewbarItem(uiContext_, theIcon, false));

        // Now re-build the viewbar with the newly added element
        buildViewbar();
    }

    /**
	 * Method contextDeactivated.
	 * The outgoing UI context has been notified that it is being deactivated. 
	 * @param uiContext_	the ui to be deactivated
	 * @see com.syrerio.tbsm.ui.wam.IPsFrameServices.IUIContextListener#contextDeactivated(IPsUIContext)
	 */
    public void contextDeactivated(IPsUIContext uiContext_) {
        TMAssert.notNull(uiContext_, "Display context is null");
        // The bar is rebuilt so that the selection colours are drawn again.
        int len = 0;
        for(len=0; len<viewTable_.size(); len++) {
            if(((PsViewbarItem)viewTable_.elementAt(len)).getUI().equals(uiContext_) ) {
                break;
            }
        }
        buildViewbar();
    }

    /**
	 * Method contextRemoved.
	 * The UI context is removed.
     * <ul>
	 * <li> Remove the contribution listener from each of the contributions
     * <li> Remove the viewbar element from the viewbar
     * <li> Since operations are done based on this listener, the viewbar needs to
     * be rebuilt.
     * <li> Present the UI that is now on top of the view stack, unless it is iconified
     * </ul>
	 * @param uiContext_	the UI context to be removed
	 * @see com.syrerio.tbsm.ui.wam.IPsFrameServices.IUIContextListener#contextRemoved(IPsUIContext)
	 */
    public void contextRemoved(IPsUIContext uiContext_) {
        TMAssert.notNull(uiContext_, "Display context is null");
        int len = 0;

        // Remove title, task button and status contribution listeners, if applicable
        if( uiContext_.getTitleContribution() != null )
            uiContext_.getTitleContribution().removePropertyChangeListener(propertyListener_);
        if( uiContext_.getTaskButtonContribution() != null )
            uiContext_.getTaskButtonContribution().removePropertyChangeListener(propertyListener_);
        if( uiContext_.getStatusContribution() != null )
            uiContext_.getStatusContribution().removePropertyChangeListener(propertyListener_);

	    //to avoid ui context remains on viewbar when we have click on multiple entities in hierarchy
        for(len=0; len<viewTable_.size(); len++) {
            // Only the first matching item is removed.
            if(((PsViewbarItem)viewTable_.elementAt(len)).getUI().equals(uiContext_) ) {
                viewTable_.removeElementAt(len);
                break;
            }
        }
        // Now re-build the viewbar without the removed element
        buildViewbar();
        // activeUI_ is cleared so that a later activation of an equal context is not skipped.
        if( activeUI_ == uiContext_ ) {
            activeUI_ = null;
        }
        // When you close a modeless dialog, you shouldn't switch to this UI 
        // when activated next.
        viewStack_.remove(uiContext_);
        
        // The last window on the stack becomes the presented UI
        if (!viewStack_.isEmpty()) {
            try {
                IPsUIContext activeContext = (IPsUIContext)viewStack_.peek();
                PsWorkspaceManager workspaceManager = 
                    (PsWorkspaceManager)frameManager_.getService(
                        PsWorkspaceManager.class);
                JInternalFrame jinternalframe = workspaceManager.getWorkspaceElement(activeContext);
                if (!jinternalframe.isIcon()) {
                    presentUI(activeContext);
                }                
            }
            catch (EmptyStackException ese) { }
        }

    }

    /**
	 * Method minimizeContext.
	 * A UI needs to be minimized
	 * @param uiContext_
	 */
    public void minimizeContext(IPsUIContext uiContext_) {
        Stack tmpStack = new Stack();
        IPsUIContext activeContext = null;
        // Deactivation and clearing activeUI_ come first, so that a later activation of this
        // context is not skipped.
        contextDeactivated(uiContext_);
        if( activeUI_ == uiContext_ ) {
            activeUI_ = null;
        }
        viewStack_.remove(uiContext_);
        // Need to bring next element on the stack to top
        ListIterator iter = viewStack_.listIterator(); 
        tmpStack.push(uiContext_);
        while( iter.hasNext() ) {
            tmpStack.push((IPsUIContext)iter.next());
        }
        ListIterator iter2 = tmpStack.listIterator();
        IPsUIContext context;
        while( iter2.hasNext() ) {
            context = (IPsUIContext)iter2.next();
            viewStack_.remove(context);
            viewStack_.push(context);
        }
        // The last window on the stack becomes the presented UI
        if (!viewStack_.isEmpty()) {
	        try {
	            activeContext = (IPsUIContext)viewStack_.peek();
	            SwingUtilities.windowForComponent(activeContext.getJComponent());
	            
	            PsWorkspaceManager workspaceManager = 
	                (PsWorkspaceManager)frameManager_.getService(
	                        PsWorkspaceManager.class);
	            JInternalFrame jinternalframe = workspaceManager.getWorkspaceElement(activeContext);
	            jinternalframe.getClass().getName();
	            if (!jinternalframe.isIcon()) {
	                presentUI(activeContext);
	            }            
	        }
	        catch (EmptyStackException ese) { }		        
        }
        buildViewbar();
    }
    
    /*
     * Returns the icon to be set for the button based on the status colour
     */
    private ImageIcon getIconToUse(int statuscolor)
    {
        ImageIcon iconToUse = null;
        // Codes 0 to 3 map to the default, error, warning and working icons; any other code gets
        // the default icon.
        switch(statuscolor)
        {
            case 0:
                iconToUse = defaultIcon_;
                break;
            case 1:
                iconToUse = errorIcon_;
                break;
            case 2:
                iconToUse = warningIcon_;
                break;
            case 3:
                iconToUse = workingIcon_;
                break;
            default:
                 iconToUse = defaultIcon_;
                 break;
        }
        return iconToUse;
    }

	/**
	 * Method mouseClicked.
	 * @param mouseEvent
	 */
	public void mouseClicked(MouseEvent mouseEvent) {
		
	}

	/**
	 * Method mouseEntered.
	 * @param mouseEvent
	 */
	public void mouseEntered(MouseEvent mouseEvent) {
		
	}

	/**
	 * Method mouseExited.
	 * @param mouseEvent
	 */
	public void mouseExited(MouseEvent mouseEvent) {
		
	}

	/**
	 * Method mousePressed.
	 * Shows the popup menu on a right mouse button press.
	 * @param me_
	 */
	public void mousePressed(MouseEvent me_) {
		
        // Only a right button press over the viewbar panel opens the Close All menu.
        if (SwingUtilities.isRightMouseButton(me_)) 
        {
            showPopupMenu(me_.getPoint());
        }
	}

	/**
	 * Method mouseReleased.
	 * @param mouseEvent
	 */
	public void mouseReleased(MouseEvent mouseEvent) {
		
	}

	/**
	 * Method presentUI.
	 * A UI is requested to be activated. this method only requests it for a presentation.
	 * @param uiContext_
	 */
	private void presentUI(IPsUIContext uiContext_) {
        frameManager_.uiPresentRequestedByUser(uiContext_);
	}
	
	/**
	 * Method setColor.
	 * Sets the colours for view bar depending on the chosen color.
	 */
	public void setColor(){
		
		// Only "purple" changes anything; any other value leaves the colours set in the field
		// initialisers.
		if(color_.equals("purple")){
			foregroundSelected_ = 
				new ColorUIResource(255, 255, 255);
			backgroundUnSelected_ = 
				new ColorUIResource(188, 188, 205);
			backgroundSelected_ =
				new ColorUIResource(82, 87, 130);
			viewbar_.setBackground(
					new ColorUIResource(188, 188, 205));
            
		}

	}
/**
 * Shows the popup menu with the "Close All" item at the given point,
 * shifted so that it stays on screen.
 */
    public void showPopupMenu(Point point)
    {
        JPopupMenu jMenu = new JPopupMenu();        
   		JMenuItem closeall = new JMenuItem(NLS_CLOSE_ALL,
   				TMServices.getTextBundle().getText("s1761").charAt(0));
   		closeall.setActionCommand(NLS_CLOSE_ALL);
   		closeall.addActionListener(this);
   		jMenu.add(closeall);
   		
        Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
        // The menu is packed first so that its preferred size is known before it is positioned.
        jMenu.pack();
        Dimension dim2 =jMenu.getPreferredSize();
        Point actPoint = viewbar_.getLocationOnScreen();
        int posX = point.x + actPoint.x; // absolute position
        int posY = point.y + actPoint.y; // absolute position

        // If the press is past the middle of the screen, the menu is shifted left or up by its own
        // size so that it opens toward the centre.
        if (posX > dim.width/2)
        {
            point.x -= dim2.width;
        }

        if (posY > dim.height/2)
        {
            point.y -= dim2.height;
        }
        jMenu.show(viewbar_, point.x, point.y);        
    }
    
    /**
	 * Method showViewbar.
	 * Causes the viewbar to show itself by revalidating the contents and forcing
	 * a repaint. This is done in this way since this may potentially be requested
	 * to take place not only on the AWT event queue dispatch thread and so we need to
	 * make sure that when this operations take place from another thread,they are
	 * queued for this rapaint to take place on the said queue.
	 */
	private void showViewbar() {
		viewbar_.revalidate();
		viewbar_.repaint();
	}

}
