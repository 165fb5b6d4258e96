package com.syrerio.tbsm.ui.viewbar;

import com.syrerio.tbsm.ui.external.IPsUIContext;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;

/**
 * Panel holding the buttons of one viewbar entry.
 */
public class PsViewbarElement extends JPanel {

	private IPsUIContext uiContext_;

public PsViewbarElement() 
{
    super();
    // Zero gaps, so the element's buttons sit directly next to each other, left-aligned.
    setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
} 
/**
 * @return com.syrerio.tbsm.ui.external.IPsUIContext
 */
public IPsUIContext getUIContext() 
{
    return uiContext_;
} 
/**
 * Shows all buttons of this element as rolled over.
 *
 * @param event <code>MouseEvent</code>
 */
public void mouseEntered(MouseEvent event) 
{
    paintButtons(PsViewbarButton.ROLLED_OVER);
} 
/**
 * Shows all buttons of this element as not rolled over.
 *
 * @param event <code>MouseEvent</code>
 */
public void mouseExited(MouseEvent event) 
{
    paintButtons(PsViewbarButton.NORMAL);
} 
/**
 * @param newState int Normal, RolledOver, Selected, or SelectedRolledOver
 */
private void paintButtons(final int newState) 
{
    // Every child must be a PsViewbarButton, or the cast fails.
    Component[] components = getComponents();
    PsViewbarButton btn;
    for (int i = 0; i < components.length; i++) 
    {
        btn = (PsViewbarButton) components[i];
        // Unselected buttons take the new state as given. Selected buttons keep their selection
        // and change only the rollover part.
        switch (btn.getState()) 
        {
            case PsViewbarButton.NORMAL :
            case PsViewbarButton.ROLLED_OVER :
            {
                btn.setState(newState);
                break;
            } 

            case PsViewbarButton.SELECTED :
            case PsViewbarButton.SELECTED_ROLLED_OVER :
            {
                if (newState == PsViewbarButton.NORMAL) 
                {
                    // For example, SELECTED_ROLLED_OVER with NORMAL gives SELECTED.
                    btn.setState(PsViewbarButton.SELECTED);
                } 

                else if (newState == PsViewbarButton.ROLLED_OVER) 
                {
                    // For example, SELECTED with ROLLED_OVER gives SELECTED_ROLLED_OVER.
                    btn.setState(PsViewbarButton.SELECTED_ROLLED_OVER);
                } 

                else // any other state is set as given
                {
                    btn.setState(newState);
                } 

                break;
            } 

        } 

        btn.repaint();
    } 

} 
/**
 * @param uiContext com.syrerio.tbsm.ui.external.IPsUIContext
 */
public void setUIContext(IPsUIContext uiContext) 
{
    this.uiContext_=uiContext;
    
} 
}
