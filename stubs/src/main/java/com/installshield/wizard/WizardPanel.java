/*
 * Stand-in replacement of the installer host's wizard panel (outside code not served); plain stand-in:
 * a description and an AWT content pane; the host calls initialize, createUI, queryEnter and queryExit.
 */
package com.installshield.wizard;

import java.awt.BorderLayout;
import java.awt.Container;

public class WizardPanel extends WizardBean
{
    private String description = "";
    private final Container contentPane = new Container();

    public WizardPanel()
    {
        contentPane.setLayout(new BorderLayout());
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public Container getContentPane()
    {
        return contentPane;
    }

    protected void initialize()
    {
    }

    protected void createUI(WizardBeanEvent event)
    {
    }

    public boolean queryEnter(WizardBeanEvent event)
    {
        return true;
    }

    public boolean queryExit(WizardBeanEvent event)
    {
        return true;
    }
}
