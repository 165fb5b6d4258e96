/*
 * Stand-in replacement of com.syrerio.pfdk.uil.dialogs.UilMessageBoxButtonInfo (outside code not
 * served); only the members the console calls.
 */
package com.syrerio.pfdk.uil.dialogs;

/**
 * Describes one button of a UilMessageBox: its label, its mnemonic (the first character of the
 * given text, or none for null or empty text) and whether it is the box's default button.
 */
public class UilMessageBoxButtonInfo
{
    private final String label_;
    private final String mnemonic_;
    private boolean initiallyFocusedDefault_;

    public UilMessageBoxButtonInfo(String label, String mnemonic, boolean initiallyFocusedDefault)
    {
        label_ = label;
        mnemonic_ = mnemonic;
        initiallyFocusedDefault_ = initiallyFocusedDefault;
    }

    public String getLabel()
    {
        return label_;
    }

    String getMnemonic()
    {
        return mnemonic_;
    }

    boolean isInitiallyFocusedDefault()
    {
        return initiallyFocusedDefault_;
    }

    public void setInitiallyFocusedDefault(boolean initiallyFocusedDefault)
    {
        initiallyFocusedDefault_ = initiallyFocusedDefault;
    }
}
