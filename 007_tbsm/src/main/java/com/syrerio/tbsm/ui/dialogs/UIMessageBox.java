package com.syrerio.tbsm.ui.dialogs;

import com.syrerio.pfdk.uil.dialogs.UilMessageBox;
import com.syrerio.pfdk.uil.dialogs.UilMessageBoxButtonInfo;
import com.syrerio.pfdk.uil.util.UilWrappingLabel;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMPreferences;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.external.IPsUIContext;
import com.syrerio.tbsm.ui.external.PsHelpContribution;
import com.syrerio.tbsm.ui.help.PsHelpService;
import com.syrerio.tbsm.ui.util.UIUtil;
import com.syrerio.tbsm.ui.wam.PsWorkAreaManager;
import com.syrerio.tbsm.ui.wam.UIConsoleFrame;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class UIMessageBox implements TMConstants, MessageConstants
{
	private static final String COPYRIGHT =
		"\n\nLicensed Materials - Property of Example Corp\n" +
		"5724-C51\n" +
		"(C) Copyright by Example Corp. 2001, 2003.  All rights reserved.\n\n" +
		"US Government Users Restricted Rights - Use, duplication, or\n" +
		"disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
		
	private static final String CLASS_NAME = UIMessageBox.class.getName();
	
	/**
	 * Present simple exception Message Box to user.
	 * The Message shown will be the one from the exception.  If this
	 * does not appear to be a complete message then the exception text
	 * itself will be added to the secondary text area.
	 *
	 * @param exc The Exception throwable to be presented.
	 */
	public static void presentExceptionMessage(IPsUIContext psContext, Throwable exc)
	{
		if (exc != null)
		{
			String primText = exc.getLocalizedMessage() != null ? exc.getLocalizedMessage() : exc.toString();
			// The raw message is kept as secondary text only when it differs from the localized
			// one. When they are equal, the secondary text is empty.
			String secText = (exc.getMessage() == null || primText.equals(exc.getMessage())) ? "" : exc.getMessage();
			PsWorkAreaManager wam = TMServices.getServices().getWorkAreaManager();
			// With no work area manager the exception is dropped silently and nothing is shown.
			if (wam != null)
				// 0 = warning message style
				wam.presentMessageBox(psContext, secText, primText, 0);
		}
		return;
	}
	
	public static void showExceptionMessage(Component parentComp, Throwable exc)
	{
		if (exc != null)
		{
			String primText = exc.getLocalizedMessage() != null ? exc.getLocalizedMessage() : exc.toString();
			String secText = (exc.getMessage() == null || primText.equals(exc.getMessage())) ? "" : exc.getMessage();
			// Here the secondary text goes in the component-name slot, so it becomes part of the
			// title, and the localized text is the body.
			showMessage(parentComp, secText, primText, 0);
		}
		return;
	}
	
	/**
	 * Present standard YES, NO, CANCEL dialog to user with 
	 * suggested default selection of NO.
	 * WARNING This method will block until user has dismissed the 
	 * dialog. Use with care from UI threads.
	 *
	 * @param primaryText string containing main message.
	 * @return 0 for yes, 1 for no, 2 for cancel
	 */
	public static int showConfirmMessage(Component parentComp,
		String primaryText)
	{
		return showConfirmMessage(parentComp, null, primaryText);
	}
	

	/**
	 * Present standard YES, NO, CANCEL dialog to user with 
	 * suggested default selection of NO.
	 * WARNING This method will block until user has dismissed the 
	 * dialog. Use with care from UI threads.
	 *
	 * @param primaryText string containing the component name for the title.
	 * @param secondaryText string containing the message.
	 * @return 0 for yes, 1 for no, 2 for cancel
	 */
	public static int showConfirmMessage(Component parentComp,
		String primaryText, String secondaryText)
	{
	    // local variables
	    int answer;
	    String result;
	    
	    UilMessageBoxButtonInfo yesButton = getYesButton();
	    UilMessageBoxButtonInfo noButton = getNoButton();
	    UilMessageBoxButtonInfo cancelButton = getCancelButton();
		
	    noButton.setInitiallyFocusedDefault(true);
	    
	    result = showMessage(parentComp, primaryText, secondaryText, 2, new UilMessageBoxButtonInfo[] {yesButton, noButton, cancelButton});
	    
	    // Cancel is the default answer. It covers a null result, which occurs when the message is
	    // null, and any label that matches none of the three buttons.
	    answer = 2;
	    
	    if (result != null)
	    {
	    	// The label comes back from the dialog, so it is matched against the same "s107",
	    	// "s108" and "s102" texts the buttons were built from. Changing a key in one of the
	    	// button getters without changing it here sends every answer to the default.
	    	if (result.equals(TMServices.getServices().getTextBundle().getNLSText("s107")))
	    	{
	    		answer = 0;
	    	}
	    	else if (result.equals(TMServices.getServices().getTextBundle().getNLSText("s108")))
	    	{
	    		answer = 1;
	    	}
	    	else if (result.equals(TMServices.getServices().getTextBundle().getNLSText("s102")))
	    	{
	    		answer = 2;
	    	}
	    }
	    
	    return(answer);
	}
	
	/**
	 * Present a message to the user with an OK button.
	 * WARNING This method will not return until the user has responded.
	 *
	 * @param parentComp the parent component of the new message box
	 * @param primaryText the primary text shown in the message box
	 * @param nMsgStyle the message style
	 */
	public static void showMessage(Component parentComp,
		String primaryText, int nMsgStyle)
	{
		showMessage(parentComp, null, primaryText, nMsgStyle);
	}

	/**
	 * Present standard YES, NO, dialog to user with 
	 * suggested default selection of NO.
	 * WARNING This method will block until user has dismissed the 
	 * dialog. Use with care from UI threads.
	 *
	 * @param primaryText string containing main message.
	 * @return 0 for yes, 1 for no, 2 if no button was chosen
	 */
	public static int showConfirmMessageYesNo(Component parentComp,
		String primaryText)
	{
		return showConfirmMessageYesNo(parentComp, null, primaryText);
	}

	/**
	 * Present standard YES, NO, dialog to user with 
	 * suggested default selection of NO.
	 * WARNING This method will block until user has dismissed the 
	 * dialog. Use with care from UI threads.
	 *
	 * @param primaryText string containing the component name for the title.
	 * @param secondaryText string containing the message.
	 * @return 0 for yes, 1 for no, 2 if no button was chosen
	 */
	public static int showConfirmMessageYesNo(Component parentComp,
		String primaryText, String secondaryText)
	{
	    // local variables
	    int answer;
	    String result;
	    
	    UilMessageBoxButtonInfo yesButton = getYesButton();
	    UilMessageBoxButtonInfo noButton = getNoButton();
	    
	    noButton.setInitiallyFocusedDefault(true);
		
	    result = showMessage(parentComp, primaryText, secondaryText, 2, new UilMessageBoxButtonInfo[] {yesButton, noButton});
	    
	    answer = 2;
	    
	    if (result != null)
	    {
	    	if (result.equals(TMServices.getServices().getTextBundle().getNLSText("s107")))
	    	{
	    		answer = 0;
	    	}
	    	else if (result.equals(TMServices.getServices().getTextBundle().getNLSText("s108")))
	    	{
	    		answer = 1;
	    	}
	    }
	    
	    return(answer);
	}
	
	private static UilMessageBoxButtonInfo getCancelButton()
	{
		// Cancel carries no mnemonic, while Yes and No get theirs from the "Mnem" keys.
		return(new UilMessageBoxButtonInfo(TMServices.getServices().getTextBundle().getNLSText("s102"), null, false));
	}
	
	private static UilMessageBoxButtonInfo getNoButton()
	{
		return(new UilMessageBoxButtonInfo(TMServices.getServices().getTextBundle().getNLSText("s108"), TMServices.getServices().getTextBundle().getNLSText("s108Mnem"), false));
	}

	private static UilMessageBoxButtonInfo getOkButton()
	{
		return(new UilMessageBoxButtonInfo(TMServices.getServices().getTextBundle().getNLSText("s100"), null, false));
	}
	
	private static UilMessageBoxButtonInfo getYesButton()
	{
		return(new UilMessageBoxButtonInfo(TMServices.getServices().getTextBundle().getNLSText("s107"), TMServices.getServices().getTextBundle().getNLSText("s107Mnem"), false));
	}

	public static String showMessage(Component parentComp,
		String primaryText, String secondaryText, int nMsgStyle)
	{
	    UilMessageBoxButtonInfo okButton = getOkButton();
	    okButton.setInitiallyFocusedDefault(true);
	    
	    return(showMessage(parentComp, primaryText, secondaryText, nMsgStyle, new UilMessageBoxButtonInfo[] {okButton}));
	}

	/**
	 * Present a message box with the given buttons and return the label
	 * of the chosen button, or null if there is no message.
	 */
	public static String showMessage(Component parentComp,
		String componentSubName, String message, int nMsgStyle, UilMessageBoxButtonInfo[] buttons)
    {
        // local variables
        int nMessageBoxType;
        UilMessageBox messageBox;
        Window temp;
        String title;
        String answer = null;
		PsHelpContribution helpContribution;
		
        // A null message shows no dialog and returns null. Every caller that maps labels to
        // numbers turns this into its own default answer.
        if (message != null)
        {
	        // map the message style onto the message box type
	        switch (nMsgStyle)
	        {
	            // Style and box type are not the same numbers: style 0 maps to type 1, 2 to 2, 1
	            // to 3, and anything else to 0.
	            case 0:
	            	nMessageBoxType = 1;
	                break;
	                
	            case 2:
	                nMessageBoxType = 2;
	            	break;
	            	
	            case 1:
	                nMessageBoxType = 3;
	                break;
	                
	            default:
	            	nMessageBoxType = 0;
	            	break;
	        }

	        // if the component given is a window then just use it as the
	        // owner, otherwise retrieve the window of the component
	        if (parentComp instanceof Window)
	        {
	        	temp = (Window) parentComp;
	        }
	        else
	        {
	        	temp = SwingUtilities.windowForComponent(parentComp);
	        }

	        	
	        // if there is a component name then prefix it with a space for the title
	        if (componentSubName == null)
	        {
	        	title = "";
	        }
	        else
	        {
	        	// The leading space separates the name from whatever the message box puts before
	        	// it in the title. The help contribution below uses the trimmed title, so the
	        	// space does not reach the help id.
	        	title = " " + componentSubName;
	        }
	        	
	        // The owner is expected to be a Dialog, a Frame or null. Any other window goes to the
	        // Frame cast.
	        if (temp instanceof Dialog)
	        {
	        	messageBox = new UilMessageBox(TMServices.getServices().getIntlPreferences(), title,
	        			UIUtil.getFormattedTime(), nMessageBoxType, message, (Dialog)temp, buttons);
	        }
	        else
	        {
	        	messageBox = new UilMessageBox(TMServices.getServices().getIntlPreferences(), title,
	        			UIUtil.getFormattedTime(), nMessageBoxType, message, (Frame)temp, buttons);
	        }
	        
	        // Wrap the message box contents with a help decorator.
			helpContribution = new PsHelpContribution(title.trim());
			JPanel wrapperPanel = new JPanel(new BorderLayout());
			wrapperPanel.add(messageBox.getInitialMessageBoxContents(), "Center");
			// The original contents are wrapped in a panel and the help decorator replaces them.
			// This must happen before displayMessage, or the box is shown without help.
			messageBox.setMessageBoxContents(PsHelpService.getHelpService().createHelpDecorator(wrapperPanel, helpContribution, ""));
			
	        // The anonymous key listener can only capture a final local, hence the copy.
	        final UilMessageBox box = messageBox;

	        // Pressing Escape disposes the dialog directly, without choosing a button.
	        messageBox.getDialog().addKeyListener(new KeyAdapter() 
	        {
			    public void keyPressed(KeyEvent e) 
			    {
			        if (e.getKeyCode()==KeyEvent.VK_ESCAPE) 
			        {
			        	box.getDialog().dispose();
			        }
			        return;
			    }
	        });
	        
	        // Set the last message box shown while it is displayed.
	        UIConsoleFrame.setLastMessageShown(messageBox.getDialog());
	        
	        // This call blocks until the box is dismissed. The last-shown dialog is registered
	        // only for that period and cleared right after.
	        answer = messageBox.displayMessage();
	        
	        // Clear the last message shown once the box is dismissed.
	        UIConsoleFrame.setLastMessageShown(null);
		}
        
        return(answer);
    }

    /**
     * Present Close Workspace Warning Message.
     *
     * This method displays a UilMessageBox as an inquiry message
     * with three buttons.
     *
     * @param parentComp indicates the Component that will be the parent 
     * of this message component
     * @return 0 for the first button, 1 for the second, 2 otherwise
     */
    public static int showCloseWorkspaceWarningMessage(Component parentComp)
    {
		// local variables
		UilMessageBoxButtonInfo close;
		UilMessageBoxButtonInfo alternate;
		UilMessageBoxButtonInfo cancel;
		UilMessageBoxButtonInfo[] buttonArray;
		String selection;
		int result = 2;
		
        close = new UilMessageBoxButtonInfo(TMServices.getServices().getTextBundle().getText("s163"), null, false);
        alternate = new UilMessageBoxButtonInfo(TMServices.getServices().getTextBundle().getText("s164"), null, false);
        cancel = getCancelButton();
        
        close.setInitiallyFocusedDefault(true);
        
        buttonArray = new UilMessageBoxButtonInfo[] { close, alternate, cancel };
        // The message id is used both as the title suffix and as the text key, so the title shows
        // the id of the message.
        selection = showMessage(parentComp, "GTMJC0620W", TMServices.getServices().getTextBundle().getText("GTMJC0620W"),
                2, buttonArray);

		if (selection != null)
		{
			// Matching against the buttons' own labels means the result stays correct whatever
			// text the bundle supplies.
			if (selection.equals(close.getLabel()))
	        {
	        	result = 0;
	        }
	        else if (selection.equals(alternate.getLabel()))
	        {
	            result = 1;
	        }
		}
        
        return(result);
    }
	
	/**
	 * Returns whether or not a message should be shown again or not.
	 * @param messageId The unique id of the message.
	 * @return True/false indicating if the message should be shown again.
	 */
	public static boolean isMessageDisplayed(String messageId){
		boolean displayMessage = false;
		// The key is "display_message_" plus the id, for example "display_message_GTMUI0001".
		// Boolean.valueOf accepts only "true" in any case, so "TRUE" shows the message and "yes"
		// or any other text suppresses it.
		if(Boolean.valueOf(TMServices.getPreference("display_message_" + messageId, TMPreferences.WS_DISPLAY_MESSAGE_DEFAULT)).booleanValue()){
		    displayMessage = true;
		}
		return displayMessage;
	}
	
	/**
	 * Sets whether or not a message should be shown again.
	 * @param messageId The id of the message.
	 * @param displayMessage True = display message in the future. False = do not display message in the future.
	 * @exception TMException
	 */
	private static void setMessageDisplayed(String messageId,
		boolean displayMessage) throws TMException{
		
		String preferenceName = "display_message_" + messageId;
		
		// Writes the literal "true" or "false", which isMessageDisplayed reads back under the same
		// key.
		TMServices.getServices().getPreferences().setPreference(preferenceName,
			displayMessage ? (String.valueOf(Boolean.TRUE)) : (String.valueOf(Boolean.FALSE)));
	}
	
	/**
	 * Shows a message to the user in a dialog box. If the message has been 
	 * previously seen by the user and they indicated in their response that 
	 * they do not want to see the message again, then the message will not be 
	 * seen. The box is drawn with an OK button.<P>
	 *
	 * A null value result is possible if the user has opted to not see the
	 * message again.<BR>
	 *
	 * @param parentComp The parent component.
	 * @param messageId Unique message id for the message (i.e. "GTMUI0001").
	 * @param message The message to display.
	 * @param messageType The bulletin type (i.e. Error, warning, etc...)
	 *
	 * @return Button label for the selected button. A null value is possible
	 *         if the user has opted to not see the message again.
	 */
	public static String showOptionalMessage(Component parentComp,
		String messageId, String message, int messageType)
	{
		AbstractButton button = new JButton(TMServices.getTextBundle().getText("s100"));
		// Only the first character of the mnemonic text is used.
		button.setMnemonic(TMServices.getServices().getTextBundle().getNLSText("s100Mnem").charAt(0));
		return showOptionalMessage(parentComp, messageId, message, messageType, new Object[] { button });
	}
	
	/**
	 * Shows a message to the user in a dialog box.  If the message has been previously
	 * seen by the user and they indicated in their response that they do not want to
	 * see the message again, then the message will not be seen.<P>
	 *
	 * A null value result is possible if the user has opted to not see the message again.<BR>
	 * 
	 * @param parentComp The parent component.
	 * @param messageId Unique message id for the message (i.e. "GTMUI0001")
	 * @param message The message to display
	 * @param messageType The bulletin type (i.e. Error, warning, etc...)
	 * @return Button label for the selected button.  A null value is possible if
	 * the user has opted to not see the message again.
	 * @param buttons The buttons to display.
	 */
	public static String showOptionalMessage(Component parentComp,
		String messageId, String message, int messageType, Object[] buttons)
	{
		String answer = null;
		
		// A suppressed message returns null at once, without any UI and without touching the
		// preference.
		if (isMessageDisplayed(messageId))
		{
			String optionText = TMServices.getTextBundle().getText("s844");
			AbstractButton optionFlag = new JCheckBox(optionText);
			// The title is the "m001" text, a space, and the message id.
			String title = TMServices.getTextBundle().getText("m001") + " " + messageId;
			int selection = 0;
		    UilWrappingLabel textArea = new UilWrappingLabel(TMServices.getServices().getIntlPreferences(), message);
		    // JOptionPane stacks the wrapped text above the "don't show again" check box.
		    Object[] content = new Object[] { textArea, optionFlag };
		    JFrame frame;
		    JDialog dialog;
			String selectedLabel;
			PsHelpContribution helpContribution = new PsHelpContribution(messageId);

		    // With a JFrame parent the dialog is built by hand. The buttons are supplied as
		    // components, so JOptionPane does not close the dialog or set its value when one is
		    // pressed. The listeners below do both.
		    if(parentComp instanceof JFrame)
		    {
		    	frame = (JFrame) parentComp;
			
		    	JOptionPane optionPane = new JOptionPane(content,
		            messageType, JOptionPane.DEFAULT_OPTION, null, buttons, buttons[0]);

		        dialog = optionPane.createDialog(frame, title);

		    	if (buttons != null)
		    	{
		    		for (int x=0; x<buttons.length; x++)
		    		{
		    			final JDialog localD = dialog;
		    			final JOptionPane localP = optionPane;
		    			
		    			((JButton)buttons[x]).addActionListener(
		    			    new ActionListener() 
		                    {
								public void actionPerformed(ActionEvent e) 
		        				{
									// Each button closes the dialog and records itself as the
									// pane's value, which is read once show() returns.
									localD.dispose();
			        				localP.setValue(e.getSource());
								}
		                    }
		    			);
		    		}
		    	}
			    JPanel wrapperPanel = new JPanel(new BorderLayout());
			    JComponent comp = PsHelpService.getHelpService().createHelpDecorator(optionPane, helpContribution, "");
			    dialog.getContentPane().add(comp, "Center");
		        dialog.pack();
		        dialog.show();
				// The chosen button is found by its position in the array. A null value means no
				// button was pressed. A value that matches no element leaves selection at 0.
				Object selectedValue = optionPane.getValue();
				if (selectedValue != null)
				{
					int z = buttons.length;
					
					for (int x=0; x<z; x++)
					{
						if (buttons[x].equals(selectedValue))
						{
							selection = x;
							break;
						}
					}
				}
				else
				{
					// -1 marks "no button", which leaves the answer null.
					selection = -1;
				}
		    }
		    else
		    {
				JPanel wrapperPanel = new JPanel(new BorderLayout());
				wrapperPanel.add(PsHelpService.getHelpService().createHelpDecorator(textArea, helpContribution, ""), "Center");
				content[0] = wrapperPanel;
		    	// showOptionDialog returns the index of the chosen option, or -1 when the dialog
		    	// is closed without one. That matches the -1 convention of the other branch.
		    	selection = JOptionPane.showOptionDialog(parentComp, content, title,
		    			JOptionPane.DEFAULT_OPTION, messageType,
		    			null, buttons, buttons[0]);
		    }
		        
		    if (selection >= 0)
		    {
				// selection indexes the buttons array, so every element is expected to be a
				// JButton.
				selectedLabel = ((JButton)buttons[selection]).getLabel();
				answer = selectedLabel;
		    }
		    	
		    // The check box is honoured however the dialog was closed. Once it is ticked, later
		    // calls with this id return null without showing anything.
		    if (optionFlag.isSelected())
		    {
		        try
		        {
		            setMessageDisplayed(messageId, false);
		        }
		        catch (TMException e)
		        {
		            // A failure to save the preference is reported to the user and not rethrown.
		            // The chosen label is still returned.
		            showExceptionMessage(parentComp, e);
		        }
		    }
		}

		return(answer);
	}
	
	/**
	 * Shows a message to the user in a dialog box. If the message has been 
	 * previously seen by the user and they indicated in their response that 
	 * they do not want to see the message again, then the message will not be 
	 * seen. The box is drawn with a YES & NO button.<P>
	 *
	 * A null value result is possible if the user has opted to not see the
	 * message again.<BR>
	 *
	 * @param parentComp The parent component.
	 * @param messageId Unique message id for the message (i.e. "GTMUI0001").
	 * @param message The message to display.
	 * @param messageType The bulletin type (i.e. Error, warning, etc...)
	 *
	 * @return Label of the YES or NO button. A null value is possible if the
	 *         user has opted to not see the message again.
	 */
	public static String showOptionalMessageYesNo(Component parentComp,
		String messageId, String message, int messageType)
	{
		AbstractButton yesButton = new JButton(TMServices.getTextBundle().getText("s107"));
		yesButton.setMnemonic(TMServices.getServices().getTextBundle().getNLSText("s107Mnem").charAt(0));
		AbstractButton noButton = new JButton(TMServices.getTextBundle().getText("s108"));
		noButton.setMnemonic(TMServices.getServices().getTextBundle().getNLSText("s108Mnem").charAt(0));
		
		return showOptionalMessage(parentComp, messageId, message, messageType, new Object[] { yesButton, noButton });
	}
	
	 /**
	 * Present standard YES, NO, confirmation dialog to user with
	 * suggested default selection of YES.
	 * WARNING This method will block until user has dismissed the
	 * dialog. Use with care from UI threads.
	 *
	 * @param parentComp indicates which component should parent this message
	 * @param primaryText string containing main message.
	 * @return 0 for yes, 1 for no
	 */
	public static int showAffirmationMessage(Component parentComp,
		String primaryText)
	{
	    // local variables
	    int answer;
	    String result;
	    
	    UilMessageBoxButtonInfo yesButton = getYesButton();
	    UilMessageBoxButtonInfo noButton = getNoButton();
	    
	    // Unlike the other confirm dialogs, Yes is the focused default here.
	    yesButton.setInitiallyFocusedDefault(true);
		
	    result = showMessage(parentComp, null, primaryText, 2, new UilMessageBoxButtonInfo[] {yesButton, noButton});
	    
	    // No is the fallback, so a null or unmatched result gives 1, never 2.
	    answer = 1;
	    
	    if (result == null)
	    {
	    	// no message shown or no button chosen
	    }
	    else if (result.equals(TMServices.getServices().getTextBundle().getNLSText("s107")))
	    {
	    	answer = 0;
	    }
	    else if (result.equals(TMServices.getServices().getTextBundle().getNLSText("s108")))
	    {
	    	answer = 1;
	    }
		
	    return(answer);
	}
	
	/**
	 * Present the standard dialog to user with 
	 * a simple OK response for change threshold related 
	 * message displays.
	 *
	 * @param parentComp
	 */
	public static void showChangeThresholdsMessage(Component parentComp)
	{
		// Style 1 maps to message box type 3. The message id is again the title suffix and the
		// text key.
		showMessage(parentComp, "GTMJC0630I", TMServices.getServices().getTextBundle().getText("GTMJC0630I"), 1);
		return;
	}
	
	/**
	 * Creates and presents a message box asking the user whether or not
	 * they would like to use the default event view filters.
	 * 
	 * @param parentComp The given parent component to pass in to the message box.
	 * @return Returns 0 if the first button was chosen, 2 otherwise.
	 */
	public static int showUseDefaultEventViewFiltersMessage(Component parentComp)
	{
		// local variables
		UilMessageBoxButtonInfo ok;
		UilMessageBoxButtonInfo cancel;
		UilMessageBoxButtonInfo[] buttonArray;
		String selection;
		int result = 2;
		
		ok = new UilMessageBoxButtonInfo(TMServices.getServices().getTextBundle().getText("S2506"), null, false);
        cancel = getCancelButton();

        ok.setInitiallyFocusedDefault(true);
        
        buttonArray = new UilMessageBoxButtonInfo[] { ok, cancel };
        selection = showMessage(parentComp, "GTMJC0586I", TMServices.getServices().getTextBundle().getText("GTMJC0586I"),
                2, buttonArray);

		// Only the first button's label yields 0. A null result, Cancel or any other label yields
		// 2.
		if (selection != null && selection.equals(ok.getLabel()))
		{
			result = 0;
		}
		
		return(result);
	}
	
	/**
	 * Creates and presents a message box that is asking the user whether or not
	 * they want to save their changes. The box is 
	 * drawn with three buttons: a save changes one (yes), a discard
	 * changes one (no), and a don't issue the action (cancel).
	 *
	 * @param parentComp The parent component.
	 * @param componentName The name of the component for the title bar.
	 * @param primaryMessageString The message string.
	 *
	 * @return 0 for save, 1 for discard, 2 for cancel
	 */

	public static int showSaveYourChangeInquiryMessage(Component parentComp, String componentName, String primaryMessageString)
	{
	    UilMessageBoxButtonInfo save;
	    UilMessageBoxButtonInfo discard;
	    UilMessageBoxButtonInfo cancel;
	    String labelString;	
	    int result = 2;
	
	    save = new UilMessageBoxButtonInfo(TMServices.getServices().getTextBundle().getText("s168"), null, false);
	    discard = new UilMessageBoxButtonInfo(TMServices.getServices().getTextBundle().getText("s169"), null, false);
	    cancel = getCancelButton();
	    
	    // Save is the focused default, so pressing Enter right away saves.
	    save.setInitiallyFocusedDefault(true);
            
	    labelString = showMessage(
	    		parentComp,
	    		componentName,
	    		primaryMessageString,
	    		2,
	    		new UilMessageBoxButtonInfo[] { save, discard, cancel });

	    
	    if (labelString != null)
	    {
	    	// Comparing against the buttons' own labels keeps the mapping 0 for save, 1 for
	    	// discard and 2 for anything else, including a null result.
	    	if (labelString.equals(save.getLabel()))
	    	{
	    		result = 0;
	    	}
	    	else if (labelString.equals(discard.getLabel()))
	    	{
	    		result = 1;
	    	}
	    }
	    
	    return result;
	}

	static class EscapeListener extends KeyAdapter
	{
		private final UIMessageBox outer;
		
		EscapeListener ( UIMessageBox o )
		{
			outer = o;
		}
		
		public void keyPressed(KeyEvent e)
		{
			if (e.getKeyCode()==KeyEvent.VK_ESCAPE)
			{
				System.out.println(">> Escape key detected in the message box!!");
			} 
			return;
		}
	}
}
