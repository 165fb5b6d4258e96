package com.syrerio.tbsm.ui.view;

import com.inxight.st.StdTreeDataNode;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMFeature;
import com.syrerio.tbsm.common.TMIsLoggable;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.ui.util.UIAlertStateFilter;
import com.syrerio.tbsm.ui.util.UIEventOwnershipFilter;
import com.syrerio.tbsm.ui.util.UIPriorityFilter;

import java.awt.Color;
import java.util.Enumeration;

/**
 * UIHyperViewTreeNode is a customized tree node class. It extends the
 * standard tree node with a hidden flag, set when the filters are applied,
 * and an image initialized flag.
 * <p>
 * NOTE: UIResource is used as the client data of the node.
 */
public class UIHyperViewTreeNode
  extends StdTreeDataNode
    implements TMConstants
{
    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\n" +
  "5724-C51\n" +
  "(C) Copyright by Example Corp. 2001, 2003.  All rights reserved.\n\n" +
  "US Government Users Restricted Rights - Use, duplication, or\n" +
  "disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

    private static final String CLASS_NAME = UIHyperViewTreeNode.class.getName();

    /**
     * The indicator for whether the node is hidden.
     */
    private boolean isHidden_ = false;

    /**
     * The indicator for whether the node's image has been set.
     */
    private boolean isImageInitialized_ = false;

    /**
     * Create the hierarchy node containing a title, a link
     * and the specified color.
     * @param title title associated with the hierarchy node
     * @param link link associated with the hierarchy node
     * @param color color for the hierarchy node
     */
    public UIHyperViewTreeNode(String title, String link, java.awt.Color color) {
        super(title, link, color);
    }

    /**
     * Sets the hidden flag to true or false.
     */
    public final void setHidden(boolean hidden) {
        isHidden_ = hidden;
    }

    /**
     * Sets the image initialized flag to true or false.
     */
    public final void setImageInitialized(boolean initialized) {
        isImageInitialized_ = initialized;
    }
	
    /**
     * Gets the hidden flag indicating whether the node is hidden.
     */
    public final boolean isHidden() {
        return isHidden_;
    }

    /**
     * Gets the imageInitialized flag indicating whether the node's image has 
     * been set.
     */
    public final boolean isImageInitialized() {
        return isImageInitialized_;
    }
	
    /**
     * Applies filter to this node only if the children are hidden. 
     * If no children, applies filter and returns the result. 
     * Returns false if any of the children is not hidden.
     */
    public boolean applyFilter(UIAlertStateFilter state, UIPriorityFilter pri,
                               UIEventOwnershipFilter ownerShip) {
        // Starts as true so a node is hidden only if every child and its own filter say so.
        boolean hide = true;

        if (this.getChildCount() != 0) {
            // Every child is visited even after one turns out visible, because &= does not
            // short-circuit, so each descendant's hidden flag is refreshed.
            Enumeration children = this.children();
            while(children.hasMoreElements() ) {
                // Assumes every child in this tree is a UIHyperViewTreeNode; any other node type
                // throws ClassCastException.
                UIHyperViewTreeNode child = (UIHyperViewTreeNode)children.nextElement();
                hide &= child.applyFilter(state, pri, ownerShip);
            }
            // A node with at least one visible child stays visible without checking its own
            // resource, so the path to a visible descendant is kept.
            if (hide) {
                hide = doFilter(state, pri, ownerShip);
            }
        } else {
            // A leaf is decided by its own resource alone.
            hide = doFilter(state, pri, ownerShip);
        }

        setHidden(hide);
        return hide;
    }

    /**
     * Checks state, priority and, if enabled, ownership.
     * If all match, return false (not hidden), else return true.
     *
     * @param state Status selections
     * @param pri Priority selections
     * @param ownerShip Ownership selection
     */
    private boolean doFilter(UIAlertStateFilter state, UIPriorityFilter pri,
                             UIEventOwnershipFilter ownerShip) {
        boolean hide = true;
        // Client data must be a UIResource; anything else fails the cast.
        TMResource resource = ((UIResource)this.getNodeClientData()).getTMResource();
        // The trace text is only built when this trace level is enabled.
        if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG2)) {
          Loggers.Trace.text(TMConstants.RAS_DEBUG2, CLASS_NAME, "doFilter", resource.getName()+
                  " state = " + resource.getState() +
                   " priority = " + resource.getAttributes().getPriorityID());
        }

        boolean passedState = state.isMatch(resource.getState());
        // A state mismatch is overridden when the ownership filter's ignore flag is set and the
        // resource carries an ownership note.
        if (!passedState && ownerShip.isIgnoreFilter() &&
                resource.getAttributes().hasOwnershipNote()){
            passedState = true;
        }
        boolean passedPriority = pri.isMatch(resource.getAttributes().getPriorityID());

        // Ownership is only filtered when the feature is enabled
        boolean passedOwnership = true;
        // With the feature disabled, passedOwnership stays true and only state and priority
        // decide.
        if (TMFeature.isEventOwnershipFilterInHyperViewEnabled())
          passedOwnership = ownerShip.isMatch(resource);

        // Hide the node if we do not match all UI filters
        if (passedOwnership && passedState && passedPriority) {
            hide = false;
        } else {
            hide = true;
        }
        if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG2))
            Loggers.Trace.text(TMConstants.RAS_DEBUG2, CLASS_NAME, "doFilter", " hidden =" + hide);
        return hide;
    }
}
