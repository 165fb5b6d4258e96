/*
 * Stand-in replacement of com.syrerio.pfdk.uil.dialogs.UilMessageBox (outside code not served);
 * only the members the console calls.
 */
package com.syrerio.pfdk.uil.dialogs;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;

import com.syrerio.intl.IntlPreferences;
import com.syrerio.pfdk.uil.util.UilButtonPanel;
import com.syrerio.pfdk.uil.util.UilWrappingLabel;

/**
 * Modal message box: an icon for the message type, the message id and time, the message text and a
 * row of buttons. displayMessage shows it and returns the label of the button pressed, or null
 * when the box was closed otherwise.
 * <p>
 * Message types: 0 plain, 1 error, 2 question, 3 information.
 */
public class UilMessageBox
{
    private static final int MESSAGE_WIDTH = 360;

    private final JDialog dialog_;
    private final JPanel initialContents_;
    private final UilMessageBoxButtonInfo[] buttons_;
    private JButton defaultButton_ = null;
    private String answer_ = null;

    /**
     * @param prefs      the user's language and conventions
     * @param messageId  the message id, shown in the title and beside the icon
     * @param time       the time text shown under the id
     * @param type       the message type (see the class comment)
     * @param message    the message text
     * @param owner      the owning dialog, or null
     * @param buttons    the buttons, left to right
     */
    public UilMessageBox(IntlPreferences prefs, String messageId, String time, int type, String message,
                         Dialog owner, UilMessageBoxButtonInfo[] buttons)
    {
        this(new JDialog(owner, true), prefs, messageId, time, type, message, buttons);
    }

    public UilMessageBox(IntlPreferences prefs, String messageId, String time, int type, String message,
                         Frame owner, UilMessageBoxButtonInfo[] buttons)
    {
        this(new JDialog(owner, true), prefs, messageId, time, type, message, buttons);
    }

    /**
     * A box with one button; modal tells whether displayMessage blocks until it is closed.
     */
    public UilMessageBox(IntlPreferences prefs, String messageId, String time, int type, String message,
                         JFrame owner, boolean modal, UilMessageBoxButtonInfo button)
    {
        this(new JDialog(owner, modal), prefs, messageId, time, type, message,
             new UilMessageBoxButtonInfo[] { button });
    }

    private UilMessageBox(JDialog dialog, IntlPreferences prefs, String messageId, String time, int type,
                          String message, UilMessageBoxButtonInfo[] buttons)
    {
        dialog_ = dialog;
        buttons_ = buttons == null ? new UilMessageBoxButtonInfo[0] : buttons;
        if (prefs != null)
            dialog_.setLocale(prefs.getLanguageLocale());
        String id = messageId == null ? "" : messageId.trim();
        dialog_.setTitle(id);
        dialog_.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

        // the icon and the id with the time
        JPanel headerPanel = new JPanel(new BorderLayout(10, 0));
        headerPanel.setOpaque(false);
        Icon icon = iconForType(type);
        if (icon != null)
            headerPanel.add(new JLabel(icon), BorderLayout.WEST);
        JPanel idPanel = new JPanel(new BorderLayout());
        idPanel.setOpaque(false);
        idPanel.add(new JLabel(id), BorderLayout.NORTH);
        idPanel.add(new JLabel(time == null ? "" : time), BorderLayout.SOUTH);
        headerPanel.add(idPanel, BorderLayout.CENTER);

        // the message text
        JPanel textPanel = new JPanel(new BorderLayout());
        textPanel.setOpaque(false);
        UilWrappingLabel text = new UilWrappingLabel(prefs, message);
        text.setColumns(0);
        text.setSize(new Dimension(MESSAGE_WIDTH, Short.MAX_VALUE));
        textPanel.add(text, BorderLayout.CENTER);

        // the buttons
        JPanel buttonRow = new JPanel(new FlowLayout(FlowLayout.CENTER, 0, 0));
        buttonRow.setOpaque(false);
        UilButtonPanel buttonPanel = new UilButtonPanel(buttons_.length);
        for (int i = 0; i < buttons_.length; i++)
        {
            final UilMessageBoxButtonInfo info = buttons_[i];
            JButton button = new JButton(info.getLabel());
            String mnemonic = info.getMnemonic();
            if (mnemonic != null && mnemonic.length() > 0)
                button.setMnemonic(mnemonic.charAt(0));
            button.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    answer_ = info.getLabel();
                    dialog_.dispose();
                }
            });
            buttonPanel.add(button);
            if (info.isInitiallyFocusedDefault() || (defaultButton_ == null && i == 0))
                defaultButton_ = button;
        }
        buttonRow.add(buttonPanel);

        initialContents_ = new JPanel(new BorderLayout(0, 10));
        initialContents_.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        initialContents_.add(headerPanel, BorderLayout.NORTH);
        initialContents_.add(textPanel, BorderLayout.CENTER);
        initialContents_.add(buttonRow, BorderLayout.SOUTH);
        dialog_.setContentPane(initialContents_);
    }

    private static Icon iconForType(int type)
    {
        switch (type)
        {
            case 1:
                return UIManager.getIcon("OptionPane.errorIcon");
            case 2:
                return UIManager.getIcon("OptionPane.questionIcon");
            case 3:
                return UIManager.getIcon("OptionPane.informationIcon");
            default:
                return null;
        }
    }

    /**
     * The dialog that shows the box.
     */
    public JDialog getDialog()
    {
        return dialog_;
    }

    /**
     * The contents the box was built with (header, text and buttons), also after
     * setMessageBoxContents replaced them in the dialog.
     */
    public JComponent getInitialMessageBoxContents()
    {
        return initialContents_;
    }

    /**
     * Shows the given component as the contents of the box instead.
     */
    public void setMessageBoxContents(JComponent contents)
    {
        JPanel pane = new JPanel(new BorderLayout());
        pane.add(contents, BorderLayout.CENTER);
        dialog_.setContentPane(pane);
    }

    /**
     * Shows the box next to its owner. For a modal box this returns when the box is closed, with
     * the label of the button pressed (null when it was closed otherwise); a non-modal box returns
     * null at once.
     */
    public String displayMessage()
    {
        answer_ = null;
        if (defaultButton_ != null)
        {
            dialog_.getRootPane().setDefaultButton(defaultButton_);
            final JButton focus = defaultButton_;
            dialog_.addWindowListener(new java.awt.event.WindowAdapter()
            {
                public void windowOpened(java.awt.event.WindowEvent e)
                {
                    focus.requestFocusInWindow();
                }
            });
        }
        dialog_.pack();
        Window owner = dialog_.getOwner();
        dialog_.setLocationRelativeTo(owner != null && owner.isShowing() ? owner : null);
        dialog_.setVisible(true);
        return answer_;
    }
}
