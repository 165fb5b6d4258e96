/*
 * Stand-in replacement of the installer host's text input component (outside code not served); plain
 * stand-in: it keeps the text, and createComponentUI puts an AWT text field in it.
 */
package com.installshield.wizardx.ui;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.TextField;

public class TextInputComponent extends Container
{
    private String text = "";
    private TextField field = null;

    public TextInputComponent()
    {
        setLayout(new BorderLayout());
    }

    public void createComponentUI()
    {
        field = new TextField(text);
        add(field, BorderLayout.CENTER);
    }

    public String getText()
    {
        return field != null ? field.getText() : text;
    }

    public void setText(String text)
    {
        this.text = text;
        if (field != null)
            field.setText(text);
    }
}
