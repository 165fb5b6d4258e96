/*
 * Stand-in replacement of the installer host's text display component (outside code not served); plain
 * stand-in: it keeps the text, and createComponentUI puts an AWT label in it.
 */
package com.installshield.wizardx.ui;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Label;

public class TextDisplayComponent extends Container
{
    private final String text;

    public TextDisplayComponent(String text, boolean wrap)
    {
        this.text = text;
        setLayout(new BorderLayout());
    }

    public void createComponentUI()
    {
        add(new Label(text), BorderLayout.CENTER);
    }

    public String getText()
    {
        return text;
    }
}
