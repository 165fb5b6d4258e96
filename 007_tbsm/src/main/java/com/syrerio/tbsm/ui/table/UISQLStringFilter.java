/*
 * Filters table column values by a text condition and can also express that filter as an SQL LIKE
 * pattern. editFilter builds a modal dialog with a text field, a condition combo and OK/Cancel
 * buttons. The button, Escape and window-close handlers record the outcome in okayPressed_ and
 * dispose the dialog, after which editFilter commits or rolls back the edit. The string in
 * filterString_ drives both the in-memory checks in matches and the SQL output from getSQLValue.
 * For the PATTERN condition its LIKE syntax is converted to a RegularExpression cached in regExp_.
 * Stored condition codes differ from combo positions, so two private helpers translate between
 * them.
 */
package com.syrerio.tbsm.ui.table;

import com.syrerio.intl.IntlUtilities;
import com.syrerio.pfdk.uil.mcsftable.UilMCSFTable;
import com.syrerio.pfdk.uil.util.UilButtonPanel;
import com.syrerio.pfdk.uil.util.UilGridBagHelper;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;

import java.awt.Container;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import org.apache.xerces.utils.regex.RegularExpression;

public class UISQLStringFilter extends UIAbstractFilter implements ActionListener, TMConstants, MessageConstants, UISQLFilter {
	private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n5724-C51\n(C) Copyright by Example Corp. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
    static final long serialVersionUID = -6816491743636581472L;

    /**
     * Created anew by each editFilter call and disposed by OK, Cancel, Escape or the close button;
     * transient, so it is never serialized with the filter.
     */
    transient JDialog filterWindow_ = null;
    private String filterString_ = null;
    /**
     * Cache of the regex built from filterString_ for the PATTERN check; being transient it is
     * null after deserialization, and getRegExp() rebuilds it on first use.
     */
    private transient RegularExpression regExp_ = null;
    /**
     * Holds one of the condition codes below, not a combo position; unlike the dialog fields it is
     * serialized.
     */
    private int condition_;
    /**
     * Set true only by OK; show() blocks until the dialog is disposed, and editFilter reads this
     * flag afterward to decide whether to commit.
     */
    private transient boolean okayPressed_ = false;

	/**
	 * Condition codes stored in condition_. The combo lists them in another order, so NOT_CONTAINS
	 * is code 4 but combo position 1, and PATTERN is code 3 but position 4.
	 */
	public final static int CONTAINS     = 0;
	public final static int PREFIX       = 1;
	public final static int SUFFIX       = 2;
	public final static int PATTERN      = 3;
	public final static int NOT_CONTAINS = 4;

    /**
     * UISQLStringFilter default constructor.  Starts with no filter value
     * and the CONTAINS condition.
     */
    public UISQLStringFilter() {
      super();
      filterWindow_   = null;
      filterString_   = null;
      condition_      = CONTAINS;
      okayPressed_    = false;
    }
    /**
     * Handles all action events in the dialog.
     */
    public void actionPerformed(ActionEvent ae) {
      Object source = ae.getSource();
      String actionCommand = ae.getActionCommand();
      if (source instanceof JComboBox) {
        // The combo updates condition_ immediately while the dialog is open; the position is
        // translated to a code, and editFilter puts the previous code back if the dialog is
        // cancelled.
        condition_ = getFilterConditionForSelectionIndex(((JComboBox)source).getSelectedIndex());
        if (condition_ == -1) {
          ((JComboBox)source).setSelectedIndex(0);
        }
      }
      if (source instanceof JButton) {
        // OK and Cancel are told apart by action command; both only set okayPressed_ and dispose
        // the modal dialog, which lets show() in editFilter return.
        if (actionCommand.equals(OKCOMMAND)) {
          closeFilterWindow();
        }
        else if (actionCommand.equals(CANCELCOMMAND)) {
          cancelFilterWindow();
        }
      }
      //
      // hitting return fires the default button on the rootpane
      //
      if (source instanceof JTextField) {
        // Enter in the text field clicks the root pane's default button, which editFilter sets to
        // OK, so Enter commits the dialog.
        filterWindow_.getRootPane().getDefaultButton().doClick();
      }
    }

   /**
     * Handles cancel.
     *
     */
    final void cancelFilterWindow() {
      // Also called from both Escape handlers; the false flag makes editFilter roll condition_
      // back.
      okayPressed_ = false;
      filterWindow_.dispose();
    }

    /**
     * Handles okay.
     *
     */
    private void closeFilterWindow() {
      okayPressed_ = true;
      filterWindow_.dispose();
    }


    /**
     * Displays the dialog by calling show().
     */
    public boolean editFilter(int column, UilMCSFTable editTable) {

        // Returns true only if OK was pressed and the text or the condition changed. Example: with
        // an active filter "abc" under CONTAINS, pressing OK after only switching to PREFIX keeps
        // the value but returns true through the condition comparison.
        int oldCondition;
        int oldCondIndex;
        String oldString;
        JComboBox conditionCombo;
        JLabel selection;
        JButton okButton;
        JButton cancelButton;
        JTextField text;
        Container buttonPanel;
        JPanel panel;
        JPanel topPanel;
        Window parentWindow;
        Object dialogTitle[] = new Object[1];
        boolean filterChanged = false;

        ResourceBundle rb = editTable.getResourceBundle();

        //-------------------------------------
        // get title of dialog
        //-------------------------------------
        dialogTitle[0] = ((JTable)editTable).getColumnModel().getColumn(column).getHeaderValue();
        // The column's header value is the single argument substituted into the localized title
        // message.
        String titleString = IntlUtilities.getString(editTable.getIntlPreferences(),
                                            "com.syrerio.pfdk.uil.resources.UilInternalResources",
                                            "TEXT_FILTER_EDIT_DIALOG_TITLE",
                                            dialogTitle);

        // Snapshot of the current value and condition; the cancel branch restores condition_ from
        // it and the OK branch compares against it.
        oldString =(String)getObjectValue();
        oldCondition = condition_;
        // Combo position for the current condition, used to preselect the combo before showing.
        oldCondIndex = getIndexForFilterCondition(condition_);

        // text field
        text = new JTextField(20);
        // Enter in this field reaches actionPerformed, which clicks the default button.
        text.addActionListener(this);
        //

        selection = new JLabel(TMServices.getTextBundle().getText("s2611"));
        panel = new JPanel(new GridLayout(0, 1));
        panel.add(selection);
        panel.add(text);

        // A label's position in this array is what getFilterConditionForSelectionIndex translates,
        // so reordering these labels means changing both mapping methods.
        String[] strings = {
        rb.getString("TEXT_STRINGFILTER_CONTAINS_BUTTON"),
        TMServices.getTextBundle().getText("s2610"),
        rb.getString("TEXT_STRINGFILTER_STARTSWITH_BUTTON"),
        rb.getString("TEXT_STRINGFILTER_ENDSWITH_BUTTON"),
        TMServices.getTextBundle().getText("s905")
        };

        conditionCombo = new JComboBox(strings);
        // Five rows show all five choices without scrolling.
        conditionCombo.setMaximumRowCount(5);
        conditionCombo.addActionListener(this);

        //-------------------------------------
        // create a panel to hold the buttons
        //-------------------------------------
        buttonPanel = new UilButtonPanel();
        okButton  = new JButton(rb.getString("TEXT_FILTER_OK_BUTTON"));
        okButton.setActionCommand(OKCOMMAND);
        okButton.addActionListener(this);
        //
        cancelButton = new JButton(rb.getString("TEXT_FILTER_CANCEL_BUTTON"));
        cancelButton.setActionCommand(CANCELCOMMAND);
        cancelButton.addActionListener(this);

        buttonPanel.add(okButton);
        buttonPanel.add(cancelButton);

        //-------------------------------------
        // create a gridbag layout on which will be laid out
        // the label, the text field, the combo box and the button panel.
        //-------------------------------------
        topPanel = new JPanel(new GridBagLayout());
        UilGridBagHelper layoutHelper = new UilGridBagHelper(topPanel);
        layoutHelper.setDefaultInsets(new Insets(1, 5, 1, 5));
        //
        layoutHelper.addItem(selection);
        layoutHelper.nextRow();
        layoutHelper.addItem(text);
        layoutHelper.nextRow();
        layoutHelper.addItem(conditionCombo);
        layoutHelper.nextRow();
        layoutHelper.addItem(buttonPanel);

        // The dialog needs an owner window; a Frame owner is used directly and any other owner is
        // cast to Dialog.
        parentWindow = SwingUtilities.windowForComponent(editTable);
        if (parentWindow instanceof java.awt.Frame) {
            filterWindow_ = new JDialog((java.awt.Frame)parentWindow, titleString, true);
        } else {
            // Otherwise assume it's a java.awt.Dialog
            filterWindow_ = new JDialog((java.awt.Dialog)parentWindow, titleString, true);
        }
        //
        filterWindow_.setLocation(editTable.getColumnLocation(column));
        filterWindow_.setResizable(false);
        filterWindow_.setContentPane(topPanel);
        // pack() sizes the dialog to its content before the handlers are added and the dialog is
        // shown.
        filterWindow_.pack();
        //
        // canceling!
        //

        filterWindow_.addKeyListener(
           new KeyAdapter() {
                public void keyPressed(KeyEvent  ke) {
                  if (java.awt.event.KeyEvent.VK_ESCAPE == ke.getKeyCode())
                  {
                     cancelFilterWindow();
                  }
                }
           }
        );
        // Escape also cancels while the text field or a button holds the focus.
        filterWindow_.getRootPane().registerKeyboardAction(
           new ActionListener() {
                public void actionPerformed(ActionEvent ae) {
                  cancelFilterWindow();
                }
           },
           KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);

        // Closing with the window button counts as a cancel: okayPressed_ is cleared, so
        // editFilter rolls back after show() returns.
        filterWindow_.addWindowListener(
           new WindowAdapter() {
               // Handle the dialog close button being clicked
               public void windowClosing( WindowEvent e) {
                 okayPressed_ = false;
                 filterWindow_.setVisible(false);
                 filterWindow_.dispose();
               }
           }
        );

        // add keyListener to combobox so escape
        // cancels the dialog when the popup is closed:
        conditionCombo.getComponent(0).addKeyListener(
           new KeyAdapter() {
                public void keyPressed(KeyEvent  ke) {
                  // The listener sits on the combo's first child component; the popup check means
                  // Escape that only closes an open popup leaves the dialog up.
                  if (KeyEvent.VK_ESCAPE == ke.getKeyCode() && !conditionCombo.isPopupVisible())
                  {
                     cancelFilterWindow();
                  }
                }
           }
        );
        //
        //-------------------------------------
        // make the current values in the i/f
        //-------------------------------------
        text.setText(oldString);
        // Listeners are already attached, so if this fires an action event, actionPerformed maps
        // the position back to the same code for any of the five conditions.
        conditionCombo.setSelectedIndex(oldCondIndex);
        filterWindow_.getRootPane().setDefaultButton(okButton);
        text.requestFocus();
        // show() blocks on the modal dialog until one of the handlers disposes it; only then are
        // the results below read.
        filterWindow_.show();
        //
        // if okay... set all the filters bits
        //
        if (okayPressed_)
        {
            // The value is replaced when the filter was inactive, had no value, or the text
            // differs; setObjectValue also rebuilds regExp_.
            if (!isActive() ||
                 oldString == null ||
                   !oldString.equals(text.getText())
                   )
            {
                setObjectValue(text.getText());
                filterChanged = true;
            }
            filterChanged |= (oldCondition != condition_);
            // The filter is active only when the entered text is non-empty, so OK on an empty
            // field turns it off while keeping the chosen condition.
            setActive(((text.getText().length()) > 0));
        }
        else // canceling!
        {
            // nuke the newly applied values.
            condition_      = oldCondition;
        }
      return filterChanged;
    }

   /**
    * Returns the filter string.
    */
    public Object getObjectValue() {   
        return filterString_;
    }
    /**
     * Gets the operator property
     */
    public int getOperator() {
      return condition_;
    }
   /**
    * Converts an SQL LIKE pattern into a regular expression.
    */
    public static RegularExpression getRegExp(String regExpStr) {
        // Translates SQL LIKE syntax into an anchored regex: % becomes .*, _ becomes a
        // one-character class, and a first or last character other than % adds ^ or $. Example:
        // "ab%" gives "^ab.*", while "%x" gives ".*x$".
        RegularExpression returnValue = null;
        try 
        {
            StringBuffer sb = new StringBuffer();
            //
            int len = regExpStr.length();
            char c;
            // True between an opening [ and its ]; inside, %, [ and _ are escaped as literals
            // while - and ^ pass through with their class meaning.
            boolean inBracketBlock = false;

            for (int i=0; i < len; i++) {
                c = regExpStr.charAt(i);
                // prepend first character with '^'
                if (i == 0 && c != '%') 
                {
                    // Anchors the start unless the pattern begins with %, where the leading .*
                    // already allows any prefix.
                    sb.append('^');
                }
                if (inBracketBlock) 
                {
                    switch (c) 
                    {
                        case '%':
                           sb.append("\\%");
                        break;
                        case ']':
                           // The closing bracket ends the block and is then appended by the shared
                           // case below.
                           inBracketBlock = false;
                           //  FALL THROUGH!
                        case '-':
                        case '^':
                           sb.append(c);
                        break;
                        case '[':
                           sb.append("\\[");
                        break;
                        case '_':
                           sb.append("\\_");
                        break;
                        default:
                           sb.append(c);
                        break;
                    }
                } 
                else 
                {   // not in bracket block
                    switch (c) 
                    {
                        // Outside a block, [ opens a character class, while ^, - and ] are escaped
                        // so they stay literal. Example: "[a-c]x" gives "^[a-c]x$".
                        case '[':
                           inBracketBlock = true;
                           sb.append(c);
                        break;
                        case '^':
                           sb.append("\\^");
                        break;
                        case '-':
                           sb.append("\\-");
                        break;
                        case ']':
                           sb.append("\\]");
                        break;
                        case '%':
                           sb.append(".*");
                        break;
                        case '_':
                           sb.append("[^\\e]");
                        break;
                        default:
                           sb.append(c);
                        break;
                    }
                }
                // append '$' to last character
                if (i == len-1 && c != '%') 
                {
                    // Anchors the end unless the last character is %, which already allows any
                    // suffix.
                    sb.append('$');
                }
            }
            returnValue = new RegularExpression(sb.toString());
        }
        catch ( Exception  e) 
        {
             // Any failure, including a null input or a pattern the regex parser rejects, yields
             // an expression built from the empty string instead of an exception.
             returnValue = new RegularExpression("");
        }
        return returnValue;
    }
   /**
    * Turns a plain string into a case-insensitive SQL pattern.
    */
    private static String getSQLString(String incoming) 
    {
        // Returns null for null input. Each letter becomes a two-letter class so the LIKE pattern
        // ignores case, e.g. "a1" gives "[Aa]1"; every other character is copied, and & is written
        // twice.
        String returnValue = null;
        if (incoming != null) 
        {
            StringBuffer sb = new StringBuffer();
            int len = incoming.length();
            char c;
            for (int i = 0; i < len; i++) 
            {
                c = incoming.charAt(i);
                if (Character.isLetter(c)) 
                {
                    sb.append('[');
                    sb.append(Character.toUpperCase(c));
                    sb.append(Character.toLowerCase(c));
                    sb.append(']');
                }
                else 
                {
                    sb.append(c);
                    //
                    if (c == '&') 
                    {
                        sb.append(c);
                    }
                }
            }
            returnValue = sb.toString();
        }
      return returnValue;
   }
   /**
    * Returns the filter as an SQL LIKE pattern.
    */
    public String getSQLValue() {
       String  returnValue = null;
       int     operator;
   
       // PATTERN returns the user text unchanged as LIKE syntax; the other conditions wrap the
       // case-folded text with % on their open sides. Example: "ab" with PREFIX gives "[Aa][Bb]%"
       // and with SUFFIX "%[Aa][Bb]". CONTAINS and NOT_CONTAINS produce the same pattern, so only
       // getOperator() tells them apart.
       operator = getOperator();
       if (operator == PATTERN) 
       {
           returnValue = filterString_;
       }
       else 
       {
           StringBuffer sb = new StringBuffer();
           if (operator == CONTAINS || operator == NOT_CONTAINS || operator == SUFFIX) 
           {
               sb.append('%');
           }
           sb.append(getSQLString((String) getObjectValue()));
           if (operator == CONTAINS || operator == NOT_CONTAINS || operator == PREFIX) 
           {
               sb.append('%');
           }
           returnValue = sb.toString();
       }
      return returnValue;
    }
    /**
     * Returns the filter string.
     */
    public String getStringRepresentation() {
      return filterString_;
    }
    /**
     * True if the value's string satisfies the current filter condition.
     */
    public boolean matches(Object value) 
    {
        // Returns false for a null value, since the NullPointerException is caught, for a null
        // filter string, or on any other exception. The plain conditions compare case-sensitively
        // here, while getSQLValue folds case for the same conditions.
        boolean matches = false;
        
        try 
        {
            String lookFor = value.toString();
            String filterSubString = filterString_;
            if (null != filterSubString) 
            {
                switch (condition_) 
                {
                    case CONTAINS:
                      matches =  (-1 !=  (lookFor.indexOf(filterSubString)));
                    break;
                    case NOT_CONTAINS:
                      matches =  ((-1) == lookFor.indexOf(filterSubString));
                    break;
                    case PREFIX:
                      matches =  (lookFor.startsWith(filterSubString));
                    break;
                    case SUFFIX:
                      matches =  (lookFor.endsWith(filterSubString));
                    break;
                    case PATTERN:
                      // Uses the cached expression, building it if regExp_ was cleared;
                      // filterSubString is non-null here, so the expression passed on is never
                      // null.
                      matches =  (matches(getRegExp(), lookFor));
                    break;
                }
            }
        }
        catch (Exception ex) 
        {
            matches = false;
        }
        return matches;
    }
    /**
     * Returns the cached regular expression for the filter string.
     */
    private RegularExpression getRegExp() {
        // Builds lazily only when a filter string exists; returns null while filterString_ is
        // null.
        if (regExp_ == null && filterString_ != null) 
        {
            regExp_ = getRegExp(filterString_);
        }
        return regExp_;
    }
   /**
    * Matches the string against the expression; any failure counts as a match.
    */
    public static boolean matches(RegularExpression re, String searchString) 
    {
        // A null expression or any error during matching counts as a match, so a failure passes
        // the value instead of rejecting it.
        boolean result = true;
        try {
            result = re.matches(searchString);
        } catch (Exception  e) {
             result = true;
        }
      return result;
    }
   /**
     * Sets the filter string and rebuilds its regular expression.
     */
    public void setObjectValue(Object value) 
    {
        // Null clears both the string and the regex; a non-String value is ignored and leaves the
        // old state. A String rebuilds the regex at once so regExp_ stays in step with
        // filterString_.
        if (null == value) 
        {
            filterString_   =  null;
            regExp_         =  null;
        }
        else if (value instanceof String) 
        {
            filterString_   =  (String) value;
            regExp_         =  getRegExp(filterString_);
        }
    }
    /**
     * UISQLStringFilter standard to string output.
     */
    public String toString() {
      String returnString = new String();
      String activeString = new String();

      if ( isActive())
          activeString = "    ACTIVE";
    else
          activeString = "NOT ACTIVE";

      // Produces e.g. "(    ACTIVE) value= >abc<"; the padded "    ACTIVE" has the same width as
      // "NOT ACTIVE".
      returnString  =
        "("         +
          activeString +
        ") value= >"  +
          filterString_ +
        "<";
      return returnString;
    }

    /**
     * Get index
     */
    private int getIndexForFilterCondition(int filterCondition) {
      int returnValue;

      // Inverse of getFilterConditionForSelectionIndex for the five codes; an unknown code selects
      // position 0, the CONTAINS entry.
      switch (filterCondition) {
        case CONTAINS:
          returnValue = 0;
        break;
        case PREFIX:
          returnValue = 2;
        break;
        case SUFFIX:
          returnValue = 3;
        break;
        case PATTERN:
          returnValue = 4;
        break;
        case NOT_CONTAINS:
          returnValue = 1;
        break;
        default:
          returnValue = 0;
      }
      return returnValue;
    }

    /**
     * Get Filter condition for selection
     */
    private int getFilterConditionForSelectionIndex(int conditionIndex) {
      int returnValue;
      // Maps combo positions to condition codes; an out-of-range position, including -1 for no
      // selection, falls back to CONTAINS.
      switch (conditionIndex) {
        case 0:
          returnValue = CONTAINS;
        break;
        case 1:
          returnValue = NOT_CONTAINS;
        break;
        case 2:
          returnValue = PREFIX;
        break;
        case 3:
          returnValue = SUFFIX;
        break;
        case 4:
          returnValue = PATTERN;
        break;
        default:
          returnValue = CONTAINS;
      }
      return returnValue;
    }

   private final static String CONTAINSCOMMAND  = "containsButton";
   private final static String PREFIXCOMMAND    = "prefixButton";
   private final static String SUFFIXCOMMAND    = "suffixButton";
   private final static String MATCHCASECOMMAND = "matchCaseButton";
   /**
    * Action commands set on the OK and Cancel buttons and compared in actionPerformed.
    */
   private final static String OKCOMMAND        = "okButton";
   private final static String CANCELCOMMAND    = "cancelButton";
}
