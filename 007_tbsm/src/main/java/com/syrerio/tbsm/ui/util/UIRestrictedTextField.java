package com.syrerio.tbsm.ui.util;

import com.syrerio.pfdk.uil.util.UilAbstractStatusBorder;
import com.syrerio.pfdk.uil.util.UilErrorBorder;
import com.syrerio.pfdk.uil.util.UilRequiredBorder;

import java.awt.Color;
import java.awt.Toolkit;

import javax.swing.BorderFactory;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

/**
 * Text field whose document filters typed or pasted input by maximum length, allowed and forbidden
 * characters, and optional uppercasing. It also offers required, error and display-only looks.
 */
public class UIRestrictedTextField extends JTextField {
	
	private final static String COPYRIGHT =
		"\n\nLicensed Materials - Property of Example Corp\n5724-C51\n" +
		"(C) Copyright by Example Corp. 2001, 2003.  All rights reserved.\n\n" +
		"US Government Users Restricted Rights - Use, duplication, or\n" +
		"disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

	// Name of this class, usable from static context.
	private final static String CLASS_NAME =                                        
		(UIRestrictedTextField.restrictedTextFieldClass == null ?                                     
				(UIRestrictedTextField.restrictedTextFieldClass = 
					classForName("com.syrerio.tbsm.ui.util.UIRestrictedTextField")) :
				UIRestrictedTextField.restrictedTextFieldClass).getName();
	
	private static final String separator_ = 
		System.getProperty("line.separator");
	
	private boolean required_ = false;
	private boolean error_ = false; 
	private boolean displayOnly_ = false; 
	/**
	 * Captured after the JTextField constructor runs, so these hold the look-and-feel border and
	 * background. Required and error styling restore them.
	 */
	private final Border DEFAULT_BORDER =
		this.getBorder();
	private final Color BACKGROUND_COLOR_DEFAULT = getBackground();
	private final Color BACKGROUND_COLOR_REQUIRED =
		UilAbstractStatusBorder.STATUS_REQUIRED_BACKGROUND_COLOR;
	private final Color BACKGROUND_COLOR_ERROR =
		UilAbstractStatusBorder.STATUS_ERROR_BACKGROUND_COLOR;	
	private boolean autoUppercase_ = false;
	private int maxLength_ = 0; // 0 means no maximum length
	private String validChars_ = new String();
	private String invalidChars_ = new String();
	
	// Cached Class object, resolved lazily by classForName.
	static Class restrictedTextFieldClass;
	
	/**
		 * Create the default Document implementation. A new instance is used for each JTextField.
		
		 */
	protected Document createDefaultModel() {
		// Called from the JTextField constructor before this class's fields are initialized. The
		// document may only store the reference at this point.
		return new ValidCharsDocument(this);
	}
	
	public int getMaxLength() {
		return this.maxLength_;
	}

	public String getText() {
		// Leading and trailing whitespace is removed, so the result can differ from the document
		// content.
		return super.getText().trim();
	}
	
	public String getValidChars() {
		return validChars_;
	}
	
	public String getInvalidChars() {
		return invalidChars_;
	}

	public boolean isAutoUppercase() {
		return autoUppercase_;
	}
	
	public boolean isDisplayOnly() {
		return displayOnly_;
	}
	
	public boolean isFocusTraversable() {
		// The inherited result is ignored. Focus depends only on displayOnly.
		super.isFocusTraversable();
		if (isDisplayOnly()) {
			return false;
		} else {
			return true;
		}
	}
	
	public boolean isRequired() {
		return required_;
	}

	public boolean isError() {
		return error_;
	}

	public void setAutoUppercase(boolean autoUppercase) {
		this.autoUppercase_ = autoUppercase;
	}
	
	public void setDisplayOnly(boolean displayOnly) {
		// If the field is set to display only mode, set it to the corresponding look and feel
		// otherwise, reset it to be editable

		this.displayOnly_ = displayOnly;

		if (displayOnly_ == true) {
			this.setEditable(false);
			this.setOpaque(true);
		
			this.setBackground(Color.lightGray);
			this.setForeground(Color.darkGray);
			this.setBorder(BorderFactory.createLineBorder(Color.darkGray, 1));
		
		} else {
			// Restores colors and border from a fresh JTextField. Required or error decoration is
			// not reapplied.
			this.setOpaque(true);
			JTextField tf = new JTextField();
			this.setForeground(tf.getForeground());
			this.setBackground(tf.getBackground());
			this.setBorder(tf.getBorder());
			this.setEditable(true);			
		}
	}
	
	public void setMaxLength(int maxLength) {
		this.maxLength_ = maxLength;
	}

	public void setRequired(boolean required) {
		// Redecorates only on a change, so repeating the current value has no effect.
		if (required_ != required) {
			required_ = required;
			setRequiredDecorator();
		}
	}

	public void setRequiredDecorator() {
		// If required, apply the required border and background;
		// otherwise restore the default border and background.
		if (this.isRequired()) {
			setBorder(new UilRequiredBorder());
			setBackground(BACKGROUND_COLOR_REQUIRED);
		} else {
			this.setBorder(DEFAULT_BORDER);
			setBackground(BACKGROUND_COLOR_DEFAULT);
		}
	}	
	
	public void setError(boolean error) {
		if (error_ != error){
			error_ = error;
			// Error styling takes precedence. Clearing it falls back to the required look or the
			// default look.
			if (error_ == true) {
				setBorder(new UilErrorBorder());
				setBackground(BACKGROUND_COLOR_ERROR);			
			} else {
				setRequiredDecorator();
			}
		}
	}
	
	public void setValidChars(String validChars) {
		this.validChars_ = validChars;
	}
	
	public void setInvalidChars(String invalidChars) {
		this.invalidChars_ = invalidChars;
	}

	/**
	 * Return the first line of a multiline String, or handle the case where
	 * the text is not multiline at all.
	 */
	private String getFirstLineOfMultiLineText(String text) {
		// Cuts at the earliest '\n' or line separator. For example, "ab\r\ncd" with a "\r\n"
		// separator gives "ab". Text that starts with a newline gives "".
		String retVal = text;
		
		int index0 = text.indexOf('\n');
		int index1 = -1;
		// Guard against a missing line separator property.
		if (separator_ != null) {
			index1 = text.indexOf(separator_);
		}  
		
		if(index0 != -1 || index1 != -1) {
			int lastPos = (text.length() - 1);
			int endPos = -1;
			if(index1 == -1) {
				endPos = index0 == -1 ? lastPos : index0;
			} else {
				if(index0 == -1) {
					endPos = index1 == -1 ? lastPos : index1;
				} else {
					endPos = (index0 < index1) ? index0 : index1;
				};
			};
			retVal = text.substring(0, endPos);
		}
		
		return retVal;
	}

	/**
	 * Loads the named class, rethrowing a missing class as a
	 * NoClassDefFoundError.
	 *
	 * @param	className	The name of the subject class
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException classNotFoundException) {
			throw new NoClassDefFoundError(classNotFoundException.getMessage());
		}
	}	
	
	static class ValidCharsDocument extends PlainDocument {
		
		private final UIRestrictedTextField owner;
		
		ValidCharsDocument(UIRestrictedTextField o) {
			this.owner = o;
		}
		/**
		 * Insert a new string to the textField at the offset
		 * (the textField already built in memory)
		 * @param offs the offset where is inserted the string
		 * @param str the string to be inserted
		 * @param a  the attribute set of the textField
		 */
		public void insertString(int offs,String str,AttributeSet a)
				throws BadLocationException {
					
			// A null insert is ignored silently.
			if (str == null) return;
			
			boolean allValid = true;
			
			// Pasted multi-line text is reduced to its first line before any check.
			str = owner.getFirstLineOfMultiLineText(str);
			char[] chars = str.toCharArray ();	
			StringBuffer validBuf = new StringBuffer (chars.length);
			
			// maximum input length is set but would be exceeded if str
			// is added to what's already in the field			
			if ( (owner.getMaxLength() > 0 ) && 
				(this.getLength() + str.length() > owner.getMaxLength()) ){
				allValid = false;
			}  else {
				if (owner.getValidChars().equals("") &&
					(owner.getInvalidChars().equals(""))) {
							
					// no valid or invalid set so just insert the text
					// uppercase if necessary
					if (owner.isAutoUppercase() == true) {
						super.insertString(
							offs, 
							new String(chars).toUpperCase(), a);  
					} else {
						super.insertString(offs, new String(chars), a);  
					}
					allValid = true;
				} else { 
					// valid or invalid chars have been set
					allValid = true;
					// Stops at the first rejected character. Characters before it are inserted and
					// the rest are dropped. For example, valid chars "0123456789" and input
					// "12a34" insert "12" and beep.
					for(int i=0; (i < chars.length) && 
						allValid == true; i++) {

						if(isValid(chars[i])){
							if (owner.isAutoUppercase() == true) {								
								validBuf.append(Character.toUpperCase(chars[i]));
							} else {
								validBuf.append(chars[i]);
							}
							allValid = true;
						} else {
							allValid = false;
						}
					}
					super.insertString(offs, new String(validBuf), a);
				}
			}  
			// if not all chars are valid
			if (allValid == false) {
				// beep
				Toolkit.getDefaultToolkit().beep();
			}
		}
	
		public void postRemoveUpdate(AbstractDocument.DefaultDocumentEvent chng) {
		}
	
		/**
		 * Return true if the character 'c' is valid, otherwise return false.
		 */
		private boolean isValid(char c){	
			// An empty valid set allows every character. A character found in both sets is
			// rejected.
			return isValidChar(c) && (! isInvalidChar(c));	
		}
	
		/**
		 * Return true if the character 'c' is in the set of valid characters, otherwise return false.
		 */
		private boolean isValidChar(char c) {
			boolean validChar = true;
			if (owner.getValidChars().equals("")) {
				validChar = true;
			} else {
				validChar = (owner.getValidChars().indexOf(c) != -1);
			}
			return validChar;		
		}
	
		/**
		 * Return true if the character 'c' is in the set of invalid characters, 
		 * otherwise return false.
		 */
		private boolean isInvalidChar(char c) {
			boolean invalidChar = false;
			if (owner.getInvalidChars().equals("")) {
				invalidChar = false;
			} else {
				invalidChar = (owner.getInvalidChars().indexOf(c) != -1);
			}
			return invalidChar;	
		}
	}
}
