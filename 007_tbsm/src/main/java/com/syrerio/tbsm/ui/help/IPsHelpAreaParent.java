/*
 * Declares a single callback that receives whether help is shown.
 */
package com.syrerio.tbsm.ui.help;

public interface IPsHelpAreaParent 
{
    void setHelpDisplayed(boolean isShown);
}
