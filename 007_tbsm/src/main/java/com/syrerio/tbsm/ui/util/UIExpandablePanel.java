package com.syrerio.tbsm.ui.util;

import com.syrerio.pfdk.uil.util.UilButtonPanel;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * This panel contains both a main panel that is always displayed, and
  * an optional panel that expands.
 */
public class UIExpandablePanel extends JPanel
    implements TMConstants, MessageConstants, ActionListener {
    private final static String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n"
        + "5724-C51\n"
        + "(C) Copyright by IBM Corp. 2001, 2003.  All rights reserved.\n\n"
        + "US Government Users Restricted Rights - Use, duplication, or\n"
        + "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

    // The action command String that is associated with the optional button.
    final private static String OPTION_ACTION_COMMAND = "opt";

    // The component that is always visible.
    private Component mainComponent_ = null;

    // The component that is shown or hidden by the optional button.  
    //
    // The panel that is optional is collapsed when the button is pressed.  When it
    // is not collapsed, this component will be displayed under the optional button.
    //
    // There should only be one optional component on the panel.
    private Component optionalComponent_ = null;
    
    // A panel that shrinks and grows to keep the optional button right above the 
    // optional component.
    private JPanel shrinkingPanel_ = null;
    
    // The optional button.
    private JButton optionalButton_ = null;
    
    // True if the optional panel should be expanded, false if it 
    // should be collapsed.  Note that collapsing the panel merely hides it from 
    // view.
    private boolean isOptionalShowing_ = true;

    /**
     * Initializes the panel.
     */
    private void init(){
        // Create the optional button.
        optionalButton_ = new JButton(getOptionalButtonText());
        // actionPerformed uses this command to recognise the button's events.
        optionalButton_.setActionCommand(OPTION_ACTION_COMMAND);
        optionalButton_.addActionListener(this);
        
        // Add the optional button to the shrinking panel.
        Container p = new UilButtonPanel(1);
        p.add(optionalButton_);
        
        shrinkingPanel_ = new JPanel(new BorderLayout());
        // The button sits at the east edge; the optional component, when added, fills the rest of
        // the same strip.
        shrinkingPanel_.add( p, BorderLayout.EAST );
        
        // If the optional panel should currently be shown, add it to the
        // shrinking panel.
        if ( isOptionalShowing() )
            shrinkingPanel_.add( optionalComponent_, BorderLayout.CENTER );
        
        // This panel contains the mainComponent_ on the center, and the
        // shrinkingPanel_ on the top.
        this.setLayout(new BorderLayout());
        add(mainComponent_, BorderLayout.CENTER);
        // The strip at the north takes only its preferred height, so removing the optional
        // component gives the space to the main component.
        add(shrinkingPanel_, BorderLayout.NORTH);
    }
    
    /** 
     * Returns true if the optional panel is currently showing. 
     */
    private final boolean isOptionalShowing(){
        return isOptionalShowing_;
    }
        
    /**
     * Sets whether the optional panel should be currently showing.  
     * @param optionalPanelShouldShow If this is true, then the optional panel
     * should currently be expanded.  If it is false, then the panel should
     * currently be collapsed.  
     */
    private final void setOptionalShowing(boolean optionalPanelShouldShow){
        // The flag is set first so that the button text below reflects the new state. Before init
        // has run, only the flag and the text change.
        isOptionalShowing_ = optionalPanelShouldShow;
        
        // Update the optional button's text.
        if (optionalButton_ != null)
            optionalButton_.setText(getOptionalButtonText());
    
        // If the shrinking panel is not yet created, then this panel has not yet
        // been initialized.
        if (shrinkingPanel_ != null){
            // If the optional panel should be expanded, then add it to the
            // shrinking panel.
            if (isOptionalShowing())
                shrinkingPanel_.add(getOptionalComponent(), BorderLayout.CENTER);

            // The optional panel should be collapsed, so remove it from the 
            // shrinking panel.
            else
                shrinkingPanel_.remove(getOptionalComponent());
        }
    }   
    
    /**
     * Returns the correct text to show on the optional button.
     */
    private final String getOptionalButtonText(){
        // "s116" is shown while expanded and "s117" while collapsed.
        return isOptionalShowing() ? 
            TMServices.getTextBundle().getText( "s116" ):
            TMServices.getTextBundle().getText( "s117" );
    }

    /**
     * This is called when the optional button is pressed.
     */
    public void actionPerformed(ActionEvent e){
        // Events are filtered by the command string, not by their source.
        if (e.getActionCommand().equals(OPTION_ACTION_COMMAND)) {
            // toggle the visibility of the optional panel.
            setOptionalShowing(!isOptionalShowing());
        }
    }
    
    /**
     * Sets up the panel, setting the layout and button.
     */
    public UIExpandablePanel(Component optionalComponent, Component mainComponent){
        super();
        
        // Both fields must be set before init, which adds them to the layout. The constructor
        // takes the optional component first and the main component second.
        mainComponent_ = mainComponent;
        optionalComponent_ = optionalComponent;
        
        // isOptionalShowing_ starts true, so the optional component is added at once.
        init();
    }
    
    /** Returns the main component that is always shown. */
    public Component getMainComponent(){
        return mainComponent_;
    }
    
    /** Returns the optional component that is collapsed. */
    public Component getOptionalComponent(){
        return optionalComponent_;
    }
    
    /** Sets the main component that is always shown. */
    public void setMainComponent(Component c){
        // The old component is removed before the new one is added to the same CENTER slot.
        remove(getMainComponent());
        mainComponent_ = c;
        add(getMainComponent(), BorderLayout.CENTER);
        // Forces a new layout so the replacement appears.
        invalidate();
        validate();
    }
    
    /** Sets the optional component. */
    public void setOptionalComponent(Component c){
    
        // If the optional component is not collapsed and this panel is initialized,
        // then replace the existing optional component.
        if ( isOptionalShowing() && shrinkingPanel_ != null ){
            // The old component is removed first so that the CENTER slot holds only the new one.
            shrinkingPanel_.remove( getOptionalComponent() );
            optionalComponent_ = c;
            shrinkingPanel_.add(getOptionalComponent(), BorderLayout.CENTER);
        
            // Validate the changes.
            invalidate();
            validate();
        }
        
        // Otherwise, just set the optional component.
        else{
            // While collapsed, the component is only stored; expanding later adds it through
            // getOptionalComponent.
            optionalComponent_ = c;
        }
    }
}
