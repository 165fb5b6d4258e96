/*
 * Runs the close sequence for a non-modal dialog: a close request notifies the UI context, removes
 * the dialog's title-keyed entry from the work area manager's non-modal table, then disposes the
 * dialog; after closing, the dialog is unhooked from UIField customization.
 */
package com.syrerio.tbsm.ui.wam;

import com.syrerio.tbsm.ui.dialogs.UIDialog;
import com.syrerio.tbsm.ui.external.IPsUIContext;
import com.syrerio.tbsm.ui.external.PsCloseVetoException;
import com.syrerio.tbsm.ui.util.UIField;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class NonModalDialogListener extends WindowAdapter
{
    private final IPsUIContext ui;
    private final UIDialog dialog;
    
    NonModalDialogListener(final UIDialog dialog_, final IPsUIContext ui_)
    {
        this.dialog = dialog_;
        this.ui = ui_;
    }     
    
    public void windowClosed(WindowEvent e_)
    {
        UIField.unhookForCustomization(dialog);
    }
    
    public void windowClosing(WindowEvent e_)
    {
        try
        {
            // A veto thrown here skips both the table removal and the dispose, so the dialog stays
            // registered.
            ui.notifyClosing();
            if (PsWorkAreaManager.getNonModalDialogTable().containsKey(ui.getTitleContribution().getText()))
            {
                PsWorkAreaManager.getNonModalDialogTable().remove(ui.getTitleContribution().getText());
            }    
            dialog.dispose();
        }
        catch (PsCloseVetoException pcve_)
        {
            System.out.println("closeVetoed!");
        }
    } 
}
