package com.syrerio.tbsm.ui.help;

/**
 * A window that owns a help area, through its help area manager.
 */
public interface IUIHelpAreaOwner
{
    public PsHelpAreaManager getHelpAreaManager();

    public void setHelpAreaManager(PsHelpAreaManager manager);
}
