/*
 * Flips the edit flag held by UIField whenever an action fires, so repeated actions alternate it
 * on and off.
 */
package com.syrerio.tbsm.ui.wam;

import com.syrerio.tbsm.ui.util.UIField;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener to toggle current edit state.
 */
final class EditToggleListener implements ActionListener
{
   public void actionPerformed(ActionEvent e)
   {
      UIField.setEdit(!UIField.isEdit());
   }
}
