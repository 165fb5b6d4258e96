package com.syrerio.tbsm.ui.util;

import com.syrerio.pfdk.uil.util.UilRequiredBorder;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.lang.reflect.Array;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.Border;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

/**
 * A simple container for a text area and a label.
 * Properties:
 * <ul>
 *   <li>maxLength - set the maximum number of characters that can be entered
 *           - default is all characters.</li>
 *   <li>required - indicates the required characteristic of the component
 *           - default is false.</li>
 *   <li>keyAllowedTab - true if tab insertion (use of the tab key) is to be
 *           allowed - default is false.</li>
 *   <li>text - the text string to display in the area - default is blank.</li>
 * </ul>
 */
public class UILabeledTextArea extends UILabeledComponent
{
    private static final String COPYRIGHT = "\n\nCopyright notice placeholder\n\n";
    private JTextArea textArea_ = null;
    private boolean required_ = false;
    private boolean editable_ = false;
    private boolean displayOnly_ = false;
    /**
     * Must be built before initialize() runs, because getTextArea() creates the area on this
     * document.
     */
    private MaxCharsDocument validationDoc_ = new MaxCharsDocument(this);
    private int lineFeedCount_ = 0;
    public boolean lineWrap_ = true;
    public boolean wrapStyleWord_ = true;
    public int caretPosition_ = 0;
    private int maxLength_ = 0;

    /**
     * Document behind the text area, so every insert passes the Enter/Tab filter, the max-length
     * check or line-feed conversion, whether it comes from typing, paste, setText or replaceText.
     */
    static class MaxCharsDocument extends PlainDocument
    {
        boolean keyAllowedEnter_ = true;
        boolean keyAllowedTab_ = false;
        private final UILabeledTextArea owner;

        public MaxCharsDocument(UILabeledTextArea owner)
        {
            this.owner = owner;
        }
        public MaxCharsDocument(UILabeledTextArea owner, boolean enter, boolean tab)
        {
            this.owner = owner;
            keyAllowedEnter_ = enter;
            keyAllowedTab_ = tab;
        }
        public void setKeyAllowedEnter(boolean k) { keyAllowedEnter_ = k; }
        public void setKeyAllowedTab(boolean k) { keyAllowedTab_ = k; }
        public boolean isKeyAllowedEnter()  { return keyAllowedEnter_; }
        public boolean isKeyAllowedTab()  { return keyAllowedTab_; }

        public void insertString(int offs, String str, AttributeSet a) throws BadLocationException
        {
            // rc true means insert; false means beep instead.
            boolean rc = false;

            // trap null
            if(str == null || str.length() == 0)
            {
                rc = true;
            }
            else
            {
            	// Multi-character inserts skip the Enter/Tab filter and the length check below.
            	// They are converted, and the converted string is cut to the room left under
            	// maxLength.
            	if(str.length() > 1) // Multi-character insert (e.g. a paste) - do some adjustments
            	{ 	           
            		str = owner.convertLineFeedsToWindowsCompatibleFormat(str);
            		int room = owner.getMaxLength() - getLength();
            		if(owner.getMaxLength() > 0 && str.length() > room)
            			str = str.substring(0, Math.max(0, room));
            		rc = true;
            	}
            	else // Single character insert (e.g. a key depression)
            	{
                    // keystroke filtering
                    byte[] b = str.getBytes();
                    byte[] bCrLf = {0x0d, 0x0a};
                    byte[] bLF = {0x0a, 0x09};
                    // Index 0 of bLF is LF and index 1 is TAB. A blocked character leaves rc
                    // false, so it is dropped and the beep sounds.
                    if((b[0] == bLF[0] && !isKeyAllowedEnter()) || (b[0] == bLF[1] && !isKeyAllowedTab()))
                    {
                        // filtered characters are not inserted
                        if(str.length() <= 0)
                        {
                            rc = true;
                        }
                    }
                    // does this char result in overflow of max number of allowed chars?
                    else if(owner.getMaxLength() > 0 && getLength() + str.length() + owner.lineFeedCount_ > owner.getMaxLength())
                    {
                        rc = false;
                    }
                    else
                    {
                        // allowed
                        rc = true;
                        if(b[0] == 0x0d && (b.length < 2 || b[1] != 0x0a))
                        	owner.lineFeedCount_++;
                    }
                }
            }
            // insert or beep
            if(rc)
            	super.insertString(offs, str, a);
            else
            {
            	Toolkit toolkit = Toolkit.getDefaultToolkit();
            	toolkit.beep();
            }
        }
        public void postRemoveUpdate(javax.swing.text.AbstractDocument.DefaultDocumentEvent defaultdocumenteventRemoveUpdate) {
        }
    }

    /**
     * @see java.awt.Component#setEnabled(boolean)
     */
    public void setEnabled(boolean b)
    {
        super.setEnabled(b);
        // The inner area is disabled along with the container so it stops taking input too.
        getTextArea().setEnabled(b);
    }


    /**
     * defaultConstructor/empty constructor
     */
    public UILabeledTextArea()
    {
    	initialize();
    }

    /**
     * Captured when the fields are initialised, after the superclass constructor and before
     * initialize(). It is the text area's own border, and setRequired puts it back on the text area.
     */
    private final Border DEFAULT_BORDER = getTextArea().getBorder();
    public String convertLineFeedsToWindowsCompatibleFormat(String str)
    {
    	/*
    	 * Test for size
    	 *
    	 */
    	byte[] b = str.getBytes();
    	String blank = " ";
    	String blockOfBlanks = "";
    	int numberOfNewLines = 1;

        for(int x = 0; x < Array.getLength(b); x++)
        {
        	// Counts line feeds not preceded by a carriage return. An LF at index 0 is skipped
        	// here but still gains a CR below; the starting count of 1 leaves room for it.
        	if(b[x] == 0x0a && x > 0 && b[x-1] != 0x0d)
        	{
        		numberOfNewLines++;
        	}
        }
        for(int x = 0; x < numberOfNewLines; x++)
        {
        	blockOfBlanks = blockOfBlanks + blank;
        }

    	// The padding keeps newStr at least as long as the output, since each bare LF becomes two
    	// bytes. Example: "a\nb" is 3 bytes with one counted LF, so the buffer is "a\nb" plus two
    	// blanks (5 bytes). It is rewritten to "a\r\nb", and only the bytes written are kept.
    	byte[] newStr = (str + blockOfBlanks).getBytes();
        int k = 0;
        for(int x = 0; x < Array.getLength(b); x++)
        {
        	// A CR is kept only when an LF follows it; a lone CR is dropped.
        	if(b[x] == 0x0d)
            {
        		if(x + 1 < b.length && b[x + 1] == 0x0a)
                {
        			newStr[k] = b[x];
        			k++;
           		}
            }
        	else if(b[x] == 0x0a)
            {
        		if(x != 0 && b[x - 1] == 0x0d)
        		{
        			newStr[k] = b[x];
        			k++;
        		}
        		else
        		{
            		newStr[k] = 0x0d;
            		k++;
            		newStr[k] = b[x];
            		k++;
        		}
           	}
        	else
        	{
        		newStr[k] = b[x];
        		k++;
        	}
        }
        // trim() also strips leading and trailing whitespace of the text itself, including a
        // leading or trailing line break.
        String newString = (new String(newStr, 0, k)).trim();
        String returnString = newString;
        int maxNumberOfChars = this.getMaxLength();
        
        // A maxLength of 0 means no limit. Otherwise the converted text is cut to maxLength
        // characters, with each CR counting as one.
        if (maxNumberOfChars != 0 && newString.length() > maxNumberOfChars)
        {
        	returnString = newString.substring(0, maxNumberOfChars);
        }
        return returnString;
    }

    /**
     * This method returns the caret position for the text area.
     *
     * @return the caret position for the text area
     */
    public int getCaretPosition()
    {
        return getTextArea().getCaretPosition();
    }


    /**
     * This method returns the maxLength property value.
     *
     * @return the maxLength property value
     */
    public int getMaxLength() {
        return this.maxLength_;
    }


    /**
     * This method returns the rows property value.
     *
     * @return the rows property value for the text area
     */
    public int getRows() {
        return getTextArea().getRows();
    }


    /**
     * This method returns the text property value.
     *
     * @return the text property value for the component
     */
    public String getText() {
        return getTextArea().getText();
    }


    /**
     * This method returns the textArea property value.
     *
     * @return the textArea property value - this value should never be null
     */
    public JTextArea getTextArea() {
        // Created lazily so the constructor, initialize() and every accessor share the single area
        // built on validationDoc_.
        if(textArea_ == null)
        {
            // overridden methods
            textArea_ = new JTextArea(validationDoc_)
            {
                public void processKeyEvent(KeyEvent e)
                {
                    int keyCode = e.getKeyCode();
                    switch(keyCode)
                    {
                        case KeyEvent.VK_ENTER:
                        case KeyEvent.VK_TAB:
                        {
                            // always do the default for newline and tab when in editable mode
                            if(e.getID() == KeyEvent.KEY_PRESSED && !isDisplayOnly() && isEditable())
                            {
                                switch(keyCode)
                                {
                                    case KeyEvent.VK_ENTER:
                                        if(isKeyAllowedEnter())
                                            super.processKeyEvent(e);
                                        break;
                                    case KeyEvent.VK_TAB:
                                         if(isKeyAllowedTab())
                                                super.processKeyEvent(e);
                                        break;
                                }
                            } else
                            {
                                super.processKeyEvent(e);
                            }
                            break;
                        }
                        default:
                        {
                            super.processKeyEvent(e);
                            break;
                        }
                    }
                }
            };
            textArea_.setRows(3);
        }
        return textArea_;
    }

    /**
     * This method initializes the component (normally overridden by the
     * subclass's initialize() method).
     */
    protected void initialize() {
        // if child component not set, construct default components
        if(getManagedComponent() == null)
        {
            JScrollPane scrollPane = new JScrollPane();

            scrollPane.setViewportView(getTextArea());
            add(scrollPane, BorderLayout.CENTER);
            Dimension size = getTextArea().getPreferredScrollableViewportSize();
            // The scroll pane is made three pixels taller than the area's preferred viewport
            // height, and that size is used as the preferred size too.
            scrollPane.setMinimumSize(new Dimension(size.width, size.height + 1 + 1 + 1));
            scrollPane.setPreferredSize(scrollPane.getMinimumSize());
        }

    }


    /**
     * This method indicates what style of text area this component provides.
     *
     * @return true if the text area is in a display only mode
     */
    public boolean isDisplayOnly() {
        return this.displayOnly_;
    }


    /**
     * This method indicates what style of text area this component provides.
     *
     * @return true if the text area is editable
     */
    public boolean isEditable() {
        return getTextArea().isEditable();
    }


    /**
     * This method indicates whether user entered text in the component can include
     * new lines (EOL char) or whether it must be confined to a single line.
     *
     * @return true if user entered text is allowed to include EOL chars
     */
     public boolean isKeyAllowedEnter() {
        return validationDoc_.isKeyAllowedEnter();
    }


    /**
     * This method indicates whether user entered text in the component can include
     * tab keys (tab char).
     *
     * @return true if user entered text is allowed to include tab chars
     */
    public boolean isKeyAllowedTab() {
        return validationDoc_.isKeyAllowedTab();
    }


    /**
     * This method returns the lineWrap_ property value.
     *
     * @return true if new lines are wrapped
     */
    public boolean isLineWrap() {
        // The public field mirrors the area only as of the last getter call.
        lineWrap_ = getTextArea().getLineWrap();
        return this.lineWrap_;
    }


    /**
     * This method returns the required_ property value.
     * This will cause the component to display with the appropriate border
     * when satisfying the required to be entered criteria.
     *
     * @return true if the text area is required to be filled
     */
    public boolean isRequired() {
        return this.required_;
    }


    /**
     * This method returns the wrapStyleWord_ property value.
     *
     * @return true if new lines are word wrapped
     */
    public boolean isWrapStyleWord() {
        // The public field mirrors the area only as of the last getter call.
        wrapStyleWord_ = getTextArea().getWrapStyleWord();
        return this.wrapStyleWord_;
    }

    /**
     * The document is cleared before the conversion runs. A null str therefore leaves the area
     * empty, and the exception is swallowed.
     */
    public void replaceText(String str)
    {
        try
        {
            javax.swing.text.Document doc = getTextArea().getDocument();
            // remove old
             doc.remove(0, doc.getLength());
            // set text using converted string
             doc.insertString(0, convertLineFeedsToWindowsCompatibleFormat(str), null);
        } catch(Exception e)
        {
        }
}

    /**
     * This method will scroll the text area to its top-left corner.
     */
    public void scrollRectToVisible() {
        // A 1x1 rectangle near the origin scrolls the view to the top-left corner.
        getTextArea().scrollRectToVisible(new Rectangle(1, 1, 1, 1));
    }


    /**
     * This method will set the text area's caret position.
     *
     * @param newPos - the new caret position
     */
    public void setCaretPosition(int newPos) {
        getTextArea().setCaretPosition(newPos);
    }


    /**
     * This method sets a switch that controls whether the component acts as an
     * display only text area (true) or a visible text area (false).
     *
     * @param newValue - true for a display only text area, false for a visible
     *                   one
     */
    public void setDisplayOnly(boolean newValue) {
        this.displayOnly_ = newValue;
        if(this.displayOnly_)
        {
            getTextArea().setEditable(false);
            getTextArea().setOpaque(false);
            getTextArea().setForeground(Color.darkGray);
        }
        else
        {
            getTextArea().setOpaque(true);
            //Reset the foreground to the default color (derived from a new text area
            // object)
            JTextArea tempJText = new JTextArea();

            getTextArea().setForeground(tempJText.getForeground());
            getTextArea().setBackground(tempJText.getBackground());
            // set border to default (as returned for a new text area)
            getTextArea().setBorder(tempJText.getBorder());
            // change to non-editable state
            getTextArea().setEditable(false);
        }
    }


    /**
     * This method allows the user to change the state of a display component
     * from editable to non-editable (and vice-versa).
     *
     * @param editable - true for an editable text area, false for a visible
     *                   one
     */
    public void setEditable(boolean editable) {
        // change state if text area is not a display only field
        if(!isDisplayOnly())
            getTextArea().setEditable(editable);
    }


    /**
     * This method allows limiting the types of user entered text.
     *
     * @param newValue - true to allow entry of EOL chars
     */
    public void setKeyAllowedEnter(boolean newValue) {
        validationDoc_.setKeyAllowedEnter(newValue);
   }


    /**
     * This method allows limiting the types of user entered text.
     *
     * @param newValue - true to allow entry of tab chars
     */
    public void setKeyAllowedTab(boolean newValue) {
        validationDoc_.setKeyAllowedTab(newValue);
    }


    /**
     * This method changes how the component performs line feeds.
     *
     * @param newLineWrap - true if component is to wrap else false
     */
    public void setLineWrap(boolean newLineWrap) {
        getTextArea().setLineWrap(newLineWrap);
    }


    /**
     * This method sets the maxLength property value.
     *
     * @param maxLength - the new value for the maxLength property
     */
    public void setMaxLength(int maxLength) {
        // 0 disables the limit. A new value applies only to later inserts; text already present is
        // not cut.
        this.maxLength_ = maxLength;
    }


    /**
     * This method sets the required property value, which will cause the
     * text area to be set with the required border (or default border),
     * depending on the required characteristic.
     *
     * @param newValue - the new value for the required property
     */
    public void setRequired(boolean newValue) {
        this.required_ = newValue;
        // Swaps the text area border between the required border and its own border captured at
        // construction.
        getTextArea().setBorder((this.required_) ? new UilRequiredBorder() : DEFAULT_BORDER);
    }


    /**
     * This method controls the number of text rows displayed in the text area.
     *
     * @param newRows - the new rows value for the text area component
     */
    public void setRows(int newRows) {
        getTextArea().setRows(newRows);
    }


    /**
     * This method sets the text property value.
     *
     * @param newText - the new value for the text property
     */
    public void setText(String newText) {
    // The first insert goes through MaxCharsDocument. The whole document is then read back,
    // cleared and reinserted through the conversion. Any exception is dropped silently.
    try
        {
            getTextArea().getDocument().remove(0, getTextArea().getDocument().getLength());
            getTextArea().getDocument().insertString(0, newText, null);
            Document doc = getTextArea().getDocument();
            String str = (doc.getText(doc.getStartPosition().getOffset(),doc.getLength()));
            // remove old
             doc.remove(0, doc.getLength());
            // set text using converted string
             doc.insertString(0, convertLineFeedsToWindowsCompatibleFormat(str), null);
        } catch(Exception e)
        {
        }
    }


    /**
     * This method sets the textArea property value.
     *
     * @param textArea - the new value for the textArea property
     */
    public void setTextArea(JTextArea textArea) {
        // Only replaces the field. The scroll pane built in initialize() still shows the earlier
        // area, and the new area uses validationDoc_ only if the caller built it on that document.
        this.textArea_ = textArea;
    }


    /**
     * This method changes how the component performs word wrapping.
     *
     * @param newWrapStyleWord - true to wrap with respect to words else false
     */
    public void setWrapStyleWord(boolean newWrapStyleWord) {
        getTextArea().setWrapStyleWord(newWrapStyleWord);
    }
}
