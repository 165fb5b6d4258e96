package com.syrerio.tbsm.ui.menu;

import com.ibm.logging.IGate;
import com.ibm.logging.ILogger;
import com.syrerio.pfdk.uil.util.UilGridBagHelper;
import com.syrerio.tbsm.common.TMAssert;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMPreferences;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.ui.external.IPfRASConstants;
import com.syrerio.tbsm.ui.external.IPsUIContext;
import com.syrerio.tbsm.ui.external.PfisLoggable;
import com.syrerio.tbsm.ui.external.PsMenuItemInfo;
import com.syrerio.tbsm.ui.external.PsToolbarContribution;
import com.syrerio.tbsm.ui.external.PsToolbarGroupInfo;
import com.syrerio.tbsm.ui.external.PsToolbarItemInfo;
import com.syrerio.tbsm.ui.wam.IPsFrameServices;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractButton;
import javax.swing.Box;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * PsToolbarManager is responsible for building and managing the toolbar that
 * appears at the top of a PsFrame.
 *
 */


public class PsToolbarManager implements IPsFrameServices.IUIContextListener, PropertyChangeListener,
         IPfRASConstants
{




    /**
     * The default PsToolbarContribution for the product as a whole.
     */
	private PsToolbarContribution defaultToolbarContribution_ = null;

    /**
     * The merged toolbar contribution.  This contains the items
     * from the default toolbar and the contribution from the active
     * PsUIContext.
     */
    private PsToolbarContribution mergedTC_;

    /**
     * The "help" toolbar contribution.  Its items are always placed
     * on the right side of the toolbar.
     */
    private PsToolbarContribution helpTC_;


    /**
     * The area used to display the toolbar.
     */
    private JPanel toolbarArea_;
    
    /**
     * The toolbar itself.  It holds the left and right toolbar areas.
     */
    private JPanel toolbar_;

    /**
     * The area that will hold the components aligned to the left of the
     * toolbar;
     */
    private JPanel leftToolbarArea_;
    
    /**
     * The area that will hold the components aligned to the right of the
     * toolbar;
     */
    private JPanel rightToolbarArea_;

    private static final ILogger TRACELOG = Loggers.Trace;

///////////////////////////////////////////////////////////
// Trace-related variables                               //
///////////////////////////////////////////////////////////

    /**
     * Name of this class (fully-qualified), for trace logging.
     */
    private static final String RAS_CLASS_NAME = PsToolbarManager.class.getName();

    /**
     * Name and signature of the constructor.
     */
    private static final String RAS_CONSTRUCTOR
                               = "PsToolbarManager(toolbar, frameManager)";

    /**
     * Name and signature of the contextAdded method.
     */
    private static final String RAS_CONTEXT_ADDED
                                = "contextAdded( IPsUIContext displayContext )";

    /**
     * Name and signature of the contextActivated method.
     */
    private static final String RAS_CONTEXT_ACTIVATED
                                = "contextActivated( IPsUIContext displayContext )";

    /**
     * Name and signature of the contextDeactivated method.
     */
    private static final String RAS_CONTEXT_DEACTIVATED
                                = "contextDeactivated( IPsUIContext displayContext )";

    /**
     * Name and signature of the contextRemoved method.
     */
    private static final String RAS_CONTEXT_REMOVED
                                = "contextRemoved( IPsUIContext displayContext )";

    /**
     * Name and signature of the mergeToolbarContributions method.
     */
    private static final String RAS_MERGE_TOOLBAR
        = "mergeToolbarContributions( PsToolbarContribution futc )";


    /**
     * Name and signature of the findMatchingToolbarItem method.
     */
    private static final String RAS_FIND_MATCHING_TOOLBAR
        = "findMatchingToolbarItem( PsToolbarItemInfo jti )";

    /**
     * Name and signature of the findPredefinedToolbarItem method.
     */
    private static final String RAS_FIND_PREDEFINED_TOOLBAR
        = "findPredefinedToolbarItem( PsToolbarItemInfo jti )";

    /**
     * Name and signature of the buildInitialToolbar method.
     */
    private static final String RAS_BUILD_INITIAL_TOOLBAR
                                = "buildInitialToolbar()";

    /**
     * Name and signature of the buildToolbar method.
     */
    private static final String RAS_BUILD_TOOLBAR
                                = "buildToolbar()";
    /**
     * Name and signature of the buildBasicToolbar method.
     */
    private static final String RAS_BUILD__BASIC_TOOLBAR
                               = "buildBasicToolbar()";

    /**
     * Name and signature of the propertyChange method.
     */
    private static final String RAS_PROPERTY_CHANGE
                                = "propertyChange( PropertyChangeEvent pce )";

    /**
     * Constructor.  The PsToolbarManager is initialized using
     * the specified JPanel to display the Frame toolbar.
     *
     * @param toolbar The JPanel that will display the Frame toolbar,
     * may not be null.
     *
     * @param frameManager The frame manager this is associated with,
     * may not be null.
     */
    public PsToolbarManager(JPanel toolbar, IPsFrameServices frameManager)
    {
        // Every trace call checks isLogging and isLoggable before calling the logger, so the
        // arguments are never passed to the logger while tracing is off. The same guard wraps each
        // entry, exit and text call in this class.
        if(((IGate) TRACELOG).isLogging() && PfisLoggable.isLoggable(TRACELOG, 18560L))
        {
            TRACELOG.entry(18560L, RAS_CLASS_NAME, RAS_CONSTRUCTOR, toolbar, frameManager);
        }

        // Both arguments are checked before any field is set, so a failed assertion leaves nothing
        // half-initialised.
        TMAssert.notNull(toolbar, "Toolbar is null");
        TMAssert.notNull(frameManager, "Frame manager is null");

        toolbarArea_ = toolbar;
        // BorderLayout is needed because setToolbarVisible adds the toolbar panel at
        // BorderLayout.CENTER.
        toolbarArea_.setLayout( new BorderLayout() );
        
        toolbar_ = new JPanel();
        toolbar_.setLayout( new GridBagLayout() );
        // The toolbar and both side areas are non-opaque, so the background of the host panel
        // shows through.
        toolbar_.setOpaque(false);

        // Get notified of any UIContexts that get added and removed.
        frameManager.addUIContextListener(this);

        /*******************************
         * Step 1 - create the toolbar contributions.
         *******************************/

        // Build the help toolbar contribution.
        helpTC_ = new PsToolbarContribution();
        TMAssert.notNull(helpTC_, "Help toolbar contribution is null");

        // Get notified of any changes of the help toolbar contribution
        helpTC_.addToolbarListener(this);

        // Get and merge the default toolbar contribution.
        defaultToolbarContribution_ = frameManager.getToolbarContribution();
        
        // This merges only the default contribution. It must run before buildInitialToolbar,
        // because buildBasicToolbar iterates mergedTC_, which is still null until the first merge
        // creates it.
        mergeToolbarContributions(null);


        /*******************************
         * Step 2 - initialize the JPanels for the left and right toolbar areas.
         *******************************/
        leftToolbarArea_ = new JPanel();
        leftToolbarArea_.setOpaque(false);
        // Zero horizontal and vertical gaps place the buttons edge to edge. LEFT and RIGHT
        // alignment keep each group pressed against its own side.
        leftToolbarArea_.setLayout( new FlowLayout(FlowLayout.LEFT, 0, 0) );
        
        // The side areas must exist before buildInitialToolbar runs, because buildBasicToolbar
        // adds buttons to them.
        rightToolbarArea_ = new JPanel();
        rightToolbarArea_.setOpaque(false);
        rightToolbarArea_.setLayout( new FlowLayout(FlowLayout.RIGHT, 0, 0) );

        /*******************************
         * Step 3 - build the initial toolbar.
         *******************************/
        buildInitialToolbar();

        // Show or hide the toolbar based on the users current
        // preference settings.
        applyUsersPreferences();
        /*******************************
         * TRACE
         *******************************/
        if( ((IGate) TRACELOG).isLogging() && PfisLoggable.isLoggable(TRACELOG, 18688L))
        {
            TRACELOG.exit(18688L, RAS_CLASS_NAME, RAS_CONSTRUCTOR);
        }

    }

    /**
     * Called when a new UIContext is added to the Frame.
     *
     * @param displayContext The newly added UIContext.
     */
    public void contextAdded(IPsUIContext displayContext)
    {
    }

    /**
     * Called when a new UIContext has been activated for the Frame.
     *
     * @param displayContext The UIContext to activate.
     */
    public void contextActivated(IPsUIContext displayContext)
    {


        if(((IGate) TRACELOG).isLogging() && PfisLoggable.isLoggable(TRACELOG, 16512L))
        {
            TRACELOG.entry(16512L, RAS_CLASS_NAME, RAS_CONTEXT_ACTIVATED, displayContext);
        }


        /*******************************
         * Step 1 - get the toolbar contribution to merge.
         *******************************/
        TMAssert.notNull(displayContext, "Display context is null");
        // A context may supply no toolbar contribution. In that case the merge below adds nothing
        // beyond the default items.
        PsToolbarContribution toolbarContributionToMerge = displayContext.getToolbarContribution();

        /*******************************
         * Step 2 - activate the toolbar contribution and
         * register as a listener.
         *******************************/
        if(toolbarContributionToMerge != null)
        {        
            // Registering here means later changes to this contribution reach propertyChange and
            // update or rebuild the toolbar while the context is active.
            toolbarContributionToMerge.addToolbarListener(this);
            toolbarContributionToMerge.setActivated(true);


            /*******************************
             * TRACE
             *******************************/
            if(((IGate) TRACELOG).isLogging() && PfisLoggable.isLoggable(TRACELOG, 17408L))
            {
                TRACELOG.text(17408L, RAS_CLASS_NAME, RAS_CONTEXT_ACTIVATED, "PsToolbarContribution = {0}", toolbarContributionToMerge);
            }
        }

        /*******************************
         * Step 3 - merge the default contribution and the one
         * from this UIContext.
         *******************************/
        mergeToolbarContributions(toolbarContributionToMerge);

        /*******************************
         * Step 4 - rebuild the toolbar to bring it up to date.
         *******************************/
        buildToolbar();

        /*******************************
         * TRACE
         *******************************/
        if(((IGate) TRACELOG).isLogging() && PfisLoggable.isLoggable(TRACELOG, 16640L))
        {
            TRACELOG.exit(16640L, RAS_CLASS_NAME, RAS_CONTEXT_ACTIVATED);
        }
    }

    /**
     * Called when a new UIContext has been deactivated for the Frame.
     *
     * @param displayContext The UIContext to deactivate.
     */
    public void contextDeactivated(IPsUIContext displayContext)
    {



        if(((IGate) TRACELOG).isLogging() && PfisLoggable.isLoggable(TRACELOG, 16512L))
        {
            TRACELOG.entry(16512L, RAS_CLASS_NAME, RAS_CONTEXT_DEACTIVATED, displayContext);
        }


        /*******************************
         * Step 1 - get the toolbar contributions to deactivate and
         * unregister ourselves as a listener.
         *******************************/
        TMAssert.notNull(displayContext, "Display context is null");
        PsToolbarContribution toolbarContributionToMerge = displayContext.getToolbarContribution();
        if(toolbarContributionToMerge != null)
        {
            // Unregistering stops a deactivated context's later changes from rebuilding the
            // toolbar. Passing null to the merge below then leaves only the default items.
            toolbarContributionToMerge.removeToolbarListener(this);
            toolbarContributionToMerge.setActivated(false);
        }

        /*******************************
         * Step 2 - instead of merging with
         * each of the other contributions
         * which we've merged, just merge
         * with the default contributions.
         * Since we are just doing a
         * deactivate, there are not
         * going to be any new items
         * that need to be added.
         *******************************/

        mergeToolbarContributions(null);

        /*******************************
         * Step 3 - rebuild the toolbar to bring it up to date.
         *******************************/
        buildToolbar();

        /*******************************
         * TRACE
         *******************************/
        if(((IGate) TRACELOG).isLogging() && PfisLoggable.isLoggable(TRACELOG, 16640L))
        {
            TRACELOG.exit(16640L, RAS_CLASS_NAME, RAS_CONTEXT_DEACTIVATED);
        }
    }

    /**
     * Called when a UIContext is removed from the Frame.
     *
     * @param displayContext The UIContext which was removed.
     */
    public void contextRemoved(IPsUIContext displayContext)
    {
    }



    /**
     * Method: mergeToolbarContributions
     *
     * Rebuild the merged toolbar contribution from the
     * default contribution and the input toolbar
     * contribution.
     *
     * @param futc The toolbar contribution from the
     *              frame update contribution to be
     *              merged.
     */
    private void mergeToolbarContributions(PsToolbarContribution futc)
    {
        if(((IGate) TRACELOG).isLogging() && PfisLoggable.isLoggable(TRACELOG, 8320L))
        {
            TRACELOG.entry(8320L, RAS_CLASS_NAME, RAS_MERGE_TOOLBAR, futc);
        }

        // The same mergedTC_ object is emptied and reused, so there is only ever one merged
        // contribution after the first merge.
        if(mergedTC_ != null)
        {
            mergedTC_.removeAll();
        }
        else
        {
            mergedTC_ = new PsToolbarContribution();
        }

        // Merge the default contribution first and then
        // merge the current display contribution.
        mergeToolbarContribution(getDefaultToolbarContribution());

        // Order matters: the default items go in first. A context item equal to a default item of
        // type 2 then only updates that item and adds listeners. A null futc adds nothing.
        mergeToolbarContribution(futc);


        /*******************************
         * TRACE
         *******************************/
        if(((IGate) TRACELOG).isLogging() && PfisLoggable.isLoggable(TRACELOG, 9216L))
        {
            TRACELOG.text(9216L, RAS_CLASS_NAME, RAS_MERGE_TOOLBAR, "PsToolbarContribution = {0}", mergedTC_);
        }
        if( ((IGate) TRACELOG).isLogging() && PfisLoggable.isLoggable(TRACELOG, 8448L))
        {
            TRACELOG.exit(8448L, RAS_CLASS_NAME, RAS_MERGE_TOOLBAR);
        }
    }

    /**
     * Method: mergeToolbarContribution
     *
     * Merge any items from the input toolbar
     * contribution into the current merged
     * toolbar contribution.
     *
     * @param futc The toolbar contribution from the
     *              frame update contribution to be
     *              merged.
     */
    private void mergeToolbarContribution(PsToolbarContribution futc)
    {
        // A null contribution is a no-op.
        if(futc != null)
        {
            for(int i=0; i<futc.size(); i++)
            {
                // Check to see if the item matches on.
                PsToolbarItemInfo item = futc.getAt(i);
                // For a match, the incoming item's enabled state overwrites the existing one and
                // its listeners are added. Nothing here removes listeners from the matched item.
                PsMenuItemInfo matchInfo = findMatchingToolbarItem(item);
                if(matchInfo != null)
                {
                    // Merge - just set the enabled state
                    // and add the action listeners.
                    matchInfo.setEnabled(item.isEnabled());

                    Object[] actionListeners = item.getActionListeners().toArray();
                    for(int k=0;k<actionListeners.length;k++)
                    {
                        matchInfo.addActionListener((ActionListener)actionListeners[k]);
                    }

                    // No need to update the merged toolbar contribution.
                }
                else
                {
                    // See if this item matches anything predefined.
                    PsToolbarItemInfo predefinedItem = findPredefinedToolbarItem(item);
                    if(predefinedItem != null)
                    {
                        // Add the predefined item and update its information.
                        mergedTC_.addWithoutListener(predefinedItem);
                        predefinedItem.setEnabled(item.isEnabled());

                        Object[] actionListeners = item.getActionListeners().toArray();
                        for(int k=0;k<actionListeners.length;k++)
                        {
                            predefinedItem.addActionListener((ActionListener)actionListeners[k]);
                        }
                    }
                    else
                    {
                        // New item - add it to the merged contribution.
                        mergedTC_.addWithoutListener(item);
                    }
                }
            }
        }
    }

    /**
     * Method: findMatchingToolbarItem
     *
     * Return the existing toolbar item that matches the specified item.
     *
     * @param jti The item to match.
     *
     * @return PsToolbarItemInfo The matching toolbar item, or null.
     */
    private PsToolbarItemInfo findMatchingToolbarItem(PsToolbarItemInfo jti)
    {
        PsToolbarItemInfo match = null;

        // This is a linear scan, and the first equal item of type 2 wins. An equal item of any
        // other type is not a match, so the caller adds the incoming item again as a separate
        // entry.
        for(int i=0; i<mergedTC_.size(); i++)
        {
            PsToolbarItemInfo item = mergedTC_.getAt(i);

            if(item.equals(jti))
            {
                // Only an existing shared item counts as a match.
                if(item.isShared())
                {
                    match = item;
                    break;
                }
            }
        }

        return match;
    }

    /**
     * Method: findPredefinedToolbarItem
     *
     * Return the existing predefined toolbar item that matches the specified item.
     * There are currently no predefined items, so this always returns null.
     *
     * @param jti The item to match.
     *
     * @return PsToolbarItemInfo The matching toolbar item, or null.
     */
    private PsToolbarItemInfo findPredefinedToolbarItem(PsToolbarItemInfo jti)
    {
    	return null;
    }

    /**
     * Method: buildInitialToolbar
     *
     * Used to build the toolbar when the
     * toolbar manager is first started.
     *
     * This method must:
     *   1.  create all of the buttons and
     *       put them in the top panel.
     *   2.  make the toolbar visible
     *
     * Either the entire toolbar is displayed
     * or its not displayed.
     */
    private void buildInitialToolbar()
    {
        if(((IGate) TRACELOG).isLogging() && PfisLoggable.isLoggable(TRACELOG, 8320L))
        {
            TRACELOG.entry(8320L, RAS_CLASS_NAME, RAS_BUILD_INITIAL_TOOLBAR);
        }

        // Build the toolbar contents, then display the
        // toolbar using swing thread.
        buildBasicToolbar();

        // revalidate and repaint run on the event dispatch thread. buildBasicToolbar above has
        // already run on the calling thread.
        if(SwingUtilities.isEventDispatchThread())
        {
            showToolbar();
        }
        else
        {
            SwingUtilities.invokeLater(new Runnable()
            {
                public final void run()
                {
                    showToolbar();
                }
            });
        }

        if( ((IGate) TRACELOG).isLogging() && PfisLoggable.isLoggable(TRACELOG, 8448L))
        {
            TRACELOG.exit(8448L, RAS_CLASS_NAME, RAS_BUILD_INITIAL_TOOLBAR);
        }
    }

    /**
     * Method: buildToolbar
     *
     * Used to build the entire toolbar after the
     * initial build is done.
     *
     * This method must:
     *   1.  clear the panel
     *   2.  create all of the buttons and
     *       put them in the top panel.
     *   3.  update the toolbar
     */
    private void buildToolbar()
    {
        if(((IGate) TRACELOG).isLogging() && PfisLoggable.isLoggable(TRACELOG, 8320L))
        {
            TRACELOG.entry(8320L, RAS_CLASS_NAME, RAS_BUILD_TOOLBAR);
        }

        // Build and display the toolbar using the swing thread.

        if(SwingUtilities.isEventDispatchThread())
        {
            // Step 1:  remove all of the components from the
            // left and right areas before rebuilding them.
            leftToolbarArea_.removeAll();
            // Both areas must be emptied first. buildBasicToolbar only adds, so skipping this
            // would show every button twice.
            rightToolbarArea_.removeAll();

            // Build the basic toolbar.
            buildBasicToolbar();

            // Now display the toolbar.
            showToolbar();
        }
        else
        {
            // If not on the swing thread, call ourselves
            // again on the swing thread.
            SwingUtilities.invokeLater(
                new Runnable()
                {
                    public final void run()
                    {
                        // This re-enters on the event dispatch thread, where the first branch
                        // runs. mergedTC_ and helpTC_ are read when the runnable runs, not when it
                        // is scheduled, and entry and exit are traced once per pass.
                        buildToolbar();
                    }
                });
        }

        if( ((IGate) TRACELOG).isLogging() && PfisLoggable.isLoggable(TRACELOG, 8448L))
        {
            TRACELOG.exit(8448L, RAS_CLASS_NAME, RAS_BUILD_TOOLBAR);
        }
    }

    /**
     * Method: buildBasicToolbar
     *
     * Build the basic toolbar from the merged and help contributions.
     */
    private void buildBasicToolbar()
    {
        /*******************************
         * Build the standard toolbar.  Use the
         * merged toolbar contribution.  These buttons
         * are always placed on the left side.
         *******************************/
        for(int i=0; i<mergedTC_.size(); i++)
        {
            PsToolbarItemInfo itemInfo = mergedTC_.getAt(i);
            // Null entries are skipped.
            if(itemInfo != null)
            {
                // The id is the item kind that the item classes set with setId. Id 3 makes a single
                // button. Id 4 must be a PsToolbarGroupInfo, or the cast throws
                // ClassCastException. Any other id gets no button.
                switch(itemInfo.getId())
                {
                    case 3:
                    {
                        // Simply create a toolbar button here
                        AbstractButton tool = itemInfo.makeButton();
                        leftToolbarArea_.add(tool);
                        break;
                    }
                    case 4:
                    {
                        // Create the PsToolbarGroupInfo and make one button
                        // for each item in the info.
                        PsToolbarGroupInfo comboInfo = (PsToolbarGroupInfo)itemInfo;
                        // A group makes one button per element, e.g. a group of size 3 adds three
                        // buttons side by side.
                        for(int j=0;j<comboInfo.size();j++)
                        {
                            AbstractButton tool = comboInfo.makeButton(j);
                            leftToolbarArea_.add(tool);
                        }
                        break;
                    }
                    default:
                    {
                        // Other item kinds are not shown on the toolbar.
                        break;
                    }
                }
            }
        }

        /*******************************
         * Build the basic toolbar for help.
         * This is always placed on the right side.
         *******************************/
        for(int i=0; i<helpTC_.size(); i++)
        {
            // Every non-null help item gets a button whatever its id, separators included.
            PsToolbarItemInfo itemInfo = helpTC_.getAt(i);
            if(itemInfo != null)
            {
                // Simply create a toolbar button here
                AbstractButton tool = itemInfo.makeButton();
                rightToolbarArea_.add(tool);

                if(!itemInfo.isSeparator() && !itemInfo.isShortSeparator())
                {
                }
            }
        }

        // Create the actual toolbar.
        UilGridBagHelper.addComponent( toolbar_, leftToolbarArea_,
                                       0, 0, 1, 1, 0.0, 0.0,
                                       GridBagConstraints.NONE,
                                       GridBagConstraints.WEST );

        // The glue is the only column with weight 1.0, so it takes all the spare width. That
        // pushes the right area to the far edge, while the left and right areas keep their
        // preferred size.
        UilGridBagHelper.addComponent( toolbar_, Box.createHorizontalGlue(),
                                       1, 0, 1, 1, 1.0, 1.0,
                                       GridBagConstraints.HORIZONTAL,
                                       GridBagConstraints.WEST );

        UilGridBagHelper.addComponent( toolbar_, rightToolbarArea_,
                                       2, 0, 1, 1, 0.0, 0.0,
                                       GridBagConstraints.NONE,
                                       GridBagConstraints.EAST );

    }

    /**
     * Method: showToolbar
     */
    private void showToolbar()
    {
        // revalidate redoes the layout after buttons were added or removed, and repaint then draws
        // the result.
        toolbar_.revalidate();
        toolbar_.repaint();
    }

    /**
     * Method: propertyChange
     *
     * Called when a property of a toolbar contribution
     * changes.
     *
     * The assumption is made that the owner of the old
     * PsToolbarButtonInfo is a PsToolbarContribution
     * and that the owner of the new PsToolbarButtonInfo
     * is the same PsToolbarContribution.
     *
     * @param pce The PropertyChangeEvent.
     */
    public void propertyChange(PropertyChangeEvent pce)
    {
        if(((IGate) TRACELOG).isLogging() && PfisLoggable.isLoggable(TRACELOG, 16512L))
        {
            // The event source must be a PsToolbarContribution, because rebuildToolbar and the
            // fallback in updateToolbar cast it. The property name must not be null.
            TRACELOG.entry(16512L, RAS_CLASS_NAME, RAS_PROPERTY_CHANGE, pce.getSource());
        }

        // Check to see if this is a rebuild or an update.
        if (pce.getPropertyName().equals("Menu or toolbar item changed") )
        {
            // If the toolbar contribution has changed, then
            // we need to rebuild the toolbar.
            rebuildToolbar((PsToolbarContribution)pce.getSource());
        }
        else
        {
            // Update the appropriate toolbar item.
            updateToolbar(pce);
        }

        if( ((IGate) TRACELOG).isLogging() && PfisLoggable.isLoggable(TRACELOG, 16640L))
        {
            TRACELOG.exit(16640L, RAS_CLASS_NAME, RAS_PROPERTY_CHANGE);
        }
    }

    /**
     * Rebuild the toolbar:  this gets called when the entire toolbar
     * contribution changes.  This causes all of the toolbar buttons
     * to be rebuilt.
     *
     * @param futc The frame update contribution containing the toolbar
     *                items.
     */
    private void rebuildToolbar(PsToolbarContribution futc)
    {
        if(((IGate) TRACELOG).isLogging() && PfisLoggable.isLoggable(TRACELOG, 17408L))
        {
            TRACELOG.text(17408L, RAS_CLASS_NAME, RAS_CONTEXT_ACTIVATED, "PsToolbarContribution = {0}", futc);
        }
        // We always rebuild the toolbar - if the change came from the helpTC_ then we don't have to merge the contribution first.
        if(!((Object) futc).equals(helpTC_))
        {
            // helpTC_ is never merged, because buildBasicToolbar reads it directly. Any other
            // source is merged over the default items in place of the previous context
            // contribution.
            mergeToolbarContributions(futc);
        }
        buildToolbar();
    }

    /**
     * Update:  this gets called for almost all changes except when the entire toolbar
     * contribution changes.  This is the preferred approach for updating the
     * toolbar contribution.
     *
     * @param pce The PropertyChangeEvent associated with the change.
     */
    private void updateToolbar(PropertyChangeEvent pce)
    {
        String propertyChanged = pce.getPropertyName();
        PsToolbarItemInfo af = null;
        // Only a PsToolbarItemInfo as the new value is handled. Anything else is traced and
        // otherwise ignored.
        if (pce.getNewValue() instanceof PsToolbarItemInfo)
        {
            af = (PsToolbarItemInfo)pce.getNewValue();
        }
        else
        {
            if(((IGate) TRACELOG).isLogging())
            {
                TRACELOG.text(263168L, RAS_CLASS_NAME, "updateToolbar", "Unexpected change event " + pce);
            }
        }

        if (af != null)
        {
            // Find the displayed button for the item that just changed ("af").
            AbstractButton menuItem = locateToolbarButton(af);
            // Unknown property names fall through and change nothing. Only a missing button
            // triggers a full rebuild from the event source.
            if (menuItem != null)
            {
                if (propertyChanged.equals("enabled"))
                {
                    menuItem.setEnabled( af.isEnabled() );
                }
                else if (propertyChanged.equals("Name"))
                {
                    String name = af.getText();
                    menuItem.setText(name);

                    // The action command is what locateToolbarButton matches on. It is set from
                    // the name only while it is null, so renaming a button keeps its lookup key.
                    if(menuItem.getActionCommand() == null)
                    {
                        menuItem.setActionCommand(name);
                    }
                }
                else if(propertyChanged.equals("mnemonic"))
                {
                    menuItem.setMnemonic(af.getMnemonic());
                }
                else if(propertyChanged.equals("active"))
                {
                    // Check to see if we need to change the icon.
                    menuItem.setIcon(af.isActive() ? af.getActiveIcon() : af.getIcon());
                    // The active flag switches both the normal and the rollover icon, so hovering
                    // shows the icon that matches the state.
                    menuItem.setRolloverIcon(af.isActive() ? af.getRolloverActiveIcon() : af.getRolloverIcon());
                }
                else if(propertyChanged.equals("SmallIcon"))
                {
                	menuItem.setIcon( af.getIcon() );
                	
                }
                else if(propertyChanged.equals("ShortDescription"))
                {
                	// Set the tooltip
                	menuItem.setToolTipText( af.getTooltipText() );
                }
                else if(propertyChanged.equals("IconUnavail"))
                {
                	menuItem.setDisabledIcon( af.getDisabledIcon() );
                }

                else if(propertyChanged.equals("IconPressed"))
                {
                	menuItem.setPressedIcon( af.getPressedIcon() );
                	
                }
                else if(propertyChanged.equals("IconRollover"))
                {
                	menuItem.setRolloverIcon( af.getRolloverIcon() );
                	
                }
            }
            else
            {
                // If the toolbar item isn't located for some reason, just
                // rebuild the whole thing.
                rebuildToolbar((PsToolbarContribution)pce.getSource());
            }
        }
    }

    /**
     * Find the toolbar button associated with the
     * specified PsToolbarItemInfo.
     *
     * @param info The PsToolbarItemInfo
     *             to find.
     *
     * @return AbstractButton or null if not found.
     */
    private AbstractButton locateToolbarButton(PsToolbarItemInfo info)
    {
        AbstractButton ab = null;
        // The item must have a non-null action command, because key.equals is called on it.
        String key = info.getActionCommand();
        // searching the left toolbar area
        int numComp = leftToolbarArea_.getComponentCount();
        Component[] comps = leftToolbarArea_.getComponents();
        for(int j=0;j<numComp;j++)
        {
            if(comps[j] instanceof AbstractButton)
            {
            	AbstractButton thisButton = (AbstractButton)comps[j];
                if (thisButton != null)
                {
                    String thisKey = thisButton.getActionCommand();
                    if (key.equals(thisKey))
                    {
                    	ab = thisButton;
                    	break;
                    }
                }
            }
        }

        // The left area is searched first, and the first equal action command wins there. A
        // right-side button with the same command is found only if no left button matches.
        if(ab == null)
        {
        	// searching the right toolbar area
            numComp = rightToolbarArea_.getComponentCount();
            comps = rightToolbarArea_.getComponents();
            for(int j=0;j<numComp;j++)
            {
                if(comps[j] instanceof AbstractButton)
                {
                	AbstractButton thisButton = (AbstractButton)comps[j];
                    if (thisButton != null)
                    {
                        String thisKey = thisButton.getActionCommand();
                        if (key.equals(thisKey))
                        {
                        	ab = thisButton;
                        	break;
                        }
                    }
                }
            }
        }
        return ab;
    }

    /**
     * Get the toolbar contribution for the default components.  This
     * is separate and distinct from the default frame which may specify
     * anything it needs to display in the frame and the default
     * contribution specified by the UIContexts.
     *
     * @return PsToolbarContribution.
     */
    private PsToolbarContribution getDefaultToolbarContribution()
    {
        // This is created lazily as an empty contribution when the frame manager supplied none, so
        // the merge never receives null from here.
        if( defaultToolbarContribution_ == null )
        {
            defaultToolbarContribution_ = new PsToolbarContribution();
        }
        return defaultToolbarContribution_;
    }

    /**
     * Method: applyUsersPreferences
     *
     * Performs the following tasks:
     *    1.  Get current users preferences when started.
     */
    private void applyUsersPreferences()
    {
        // Get the toolbar preference setting, defaulting to visible.
        String toolbarPreference = String.valueOf(true);

        // If reading fails, toolbarPreference keeps "true", so the toolbar stays visible.
        try
        {
            TMServices services = TMServices.getServices();
            TMPreferences tmPreferences = services.getPreferences();
            toolbarPreference = tmPreferences.getPreference("display_toolbar", TMPreferences.WS_DISPLAY_TOOLBAR_DEFAULT);
        }
        catch(TMException tme)
        {
            TMExceptionHandler.getDefaultHandler().handleException(tme, "Error reading users preferences");
        }

        // Only the exact, case-sensitive string "true" shows the toolbar. For example, "TRUE" or
        // "yes" hides it.
        boolean originalToolbarPref = toolbarPreference.equals(String.valueOf(true));
        // setToolbarVisible also writes the value back and saves the preferences, so startup saves
        // what it just read.
        setToolbarVisible(originalToolbarPref);
    }




    /**
     * Get the toolbar.  This is the panel holding the left and
     * right toolbar areas.
     *
     * @return JPanel
     */
    private JPanel getToolbar()
    {
        return toolbar_;
    }
    
    /**
     * Determine if the toolbar is currently visible.
     *
     * @return true/false.
     */
    public boolean isToolbarVisible()
    {
        // Visibility is the presence of any child in toolbarArea_, not Component.isVisible. This
        // holds only while setToolbarVisible is the only code that adds to that panel.
        return toolbarArea_.getComponentCount() > 0;
    }

    /**
     * Enable or disable the Find... button ("s012") wherever the toolbar shows it.
     *
     * @param enabled true to enable the button.
     */
    public void setFindEnabled(boolean enabled)
    {
        Component[][] areas = { leftToolbarArea_.getComponents(), rightToolbarArea_.getComponents() };
        for (int i = 0; i < areas.length; i++)
        {
            for (int j = 0; j < areas[i].length; j++)
            {
                if (areas[i][j] instanceof AbstractButton
                    && "s012".equals(((AbstractButton)areas[i][j]).getActionCommand()))
                {
                    areas[i][j].setEnabled(enabled);
                }
            }
        }
    }

    /**
     * Set the toolbar as visible/not visible and save the preference.
     *
     * @param toBeVisible If true then the toolbar is set to
     * visible, if false then its set to not visible.
     */
    public void setToolbarVisible(boolean toBeVisible)
    {
        // If its currently visible, remove the panel.
        if (toolbarArea_.getComponentCount() > 0)
        {
            // removeAll drops every child of toolbarArea_, not only the toolbar panel, which keeps
            // the count used by isToolbarVisible at 0 or 1.
            toolbarArea_.removeAll();
        }

        // Set the visibility based on the input parameter.
        // If its set to visible, add the components.
        if (toBeVisible)
        {
            JPanel topPanel = getToolbar();
            toolbarArea_.add(topPanel, BorderLayout.CENTER);
        }

        // Whether it gets made visible or not.  Revalidate and repaint
        // the location component.
        toolbarArea_.revalidate();
        toolbarArea_.repaint();

        // Save the users preferences
        try
        {
            // Every call saves the preferences. A save failure is reported but does not undo the
            // visibility change already applied.
            TMPreferences tmPreferences = TMServices.getServices().getPreferences();
            tmPreferences.setPreference("display_toolbar", String.valueOf(toBeVisible));
            TMServices.getServices().savePreferences();
        }
        catch (TMException tme)
        {
            TMExceptionHandler.getDefaultHandler().handleException(tme, "Error saving user preferences");
        }
    }
}
