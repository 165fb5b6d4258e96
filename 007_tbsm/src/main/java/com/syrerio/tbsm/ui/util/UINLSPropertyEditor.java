package com.syrerio.tbsm.ui.util;

import com.syrerio.tbsm.common.TMServices;

import java.beans.PropertyEditorSupport;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.TreeSet;

/**
 * Provide I18N for strings in the context of UIFields
 *
 */

public class UINLSPropertyEditor extends PropertyEditorSupport {
	private static final String COPYRIGHT =
		"\n\nLicensed Materials - Property of Example Corp\n5724-C51\n(C) Copyright by Example Corp. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
	/**
	 * Tags look like "I18N:<field>=<text>", where <field> names a MessageConstants constant whose
	 * value is a text bundle key. For example, "I18N:SAVE=Save" yields field "SAVE" and text
	 * "Save".
	 */
	public final static String I18N_PREFIX = "I18N:";
	static Class messageConstantsClass;
	static Class textBundleClass;

	protected UINLSPropertyEditor() {
		super();
	}
	protected UINLSPropertyEditor(Object source) {
		super(source);
	}
	/**
	 * Return the text bundle keys.
	 * @return the bundle keys.
	 */
	public static String[] getMessageKeys() {
		ArrayList keyList = new ArrayList();
		Enumeration keys = TMServices.getTextBundle().getKeys();
		int x = 0;
		while (keys.hasMoreElements()) {
			// Always inserts at index 0, so the keys come out in reverse enumeration order.
			keyList.add(x, keys.nextElement().toString());
		}
		return (String[]) keyList.toArray(new String[keyList.size()]);
	}
	/**
	 * Return the encoded tags for the constants from MessageConstants
	 * @return the sorted encoded tags.
	 */
	public String[] getTags() {
		TreeSet tagSet = new TreeSet();
		try {
			// The whole loop shares one try, so the first failing field ends it and the tags built
			// so far are returned. TreeSet sorts the tags and drops duplicates.
			Field[] fields =
				((messageConstantsClass == null)
					? (messageConstantsClass =
						classForName("com.syrerio.tbsm.common.nls.MessageConstants"))
					: messageConstantsClass).getDeclaredFields();
			for (int x = 0; x < fields.length; x++) {
				Field f = fields[x];
				tagSet.add(
					getEncodedTagFromMessageField(
						f.getName(),
						TMServices.getTextBundle().getText(
							(String) (f.get(null)))));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ((String[]) tagSet.toArray(new String[tagSet.size()]));
	}
	/**
	 * Substitute the TmTextBundle text for the string matching the encoded string.
	 * @return the I18Nized string.
	 */
	public static String getTranslatedStringFromEncodedTag(String encodedTag) {
		String retString = encodedTag;
		// Untagged strings pass through unchanged. If the lookup fails, the tag itself is
		// returned. A null argument throws.
		if (encodedTag.startsWith(I18N_PREFIX)) {
			try {
				retString =
					TMServices.getTextBundle().getText(
						getMessageConstantFromEncodedTag(encodedTag));
			} catch (Exception ignore) {
			}
		}
		return retString;
	}
	/**
	 * Tell whether the string is non-blank and starts with the I18N prefix.
	 */
	public static boolean isAnEncodedString(String possibleEncodedString) {
		// "I18N:" alone counts as encoded; a whitespace-only string does not.
		return (
			possibleEncodedString != null
				&& possibleEncodedString.trim().length() > 0
				&& possibleEncodedString.startsWith(I18N_PREFIX));
	}
	/**
	 * From the supplied string, return the implied value for the property.  In this
	 * case, just return the string as provided.
	 * @param anEncodedTag the localized string
	 */
	public void setAsText(String anEncodedTag)
		throws java.lang.IllegalArgumentException {
		// Stored unchanged, with no decoding or validation.
		setValue(anEncodedTag);
	}
	/**
	 * From the encoded Tag, return the value of the matching field of the
	 * com.syrerio.tbsm.common.nls.MessageConstants class.
	 * @return the message constant
	 */
	public static String getMessageConstantFromEncodedTag(String anEncodedTag) {
		String translatedString = null;
		if (anEncodedTag.startsWith(I18N_PREFIX)) {
			try {
				// indexOf(':') finds the prefix's colon and the first '=' ends the name, so names
				// cannot contain '=' but the text may. With no '=', substring throws and null is
				// returned.
				String fieldName =
					anEncodedTag.substring(
						anEncodedTag.indexOf(':') + 1,
						anEncodedTag.indexOf('='));
				Field f =
					((messageConstantsClass == null)
						? (messageConstantsClass =
							classForName("com.syrerio.tbsm.common.nls.MessageConstants"))
						: messageConstantsClass).getField(fieldName);
				translatedString = (String) (f.get(null));
			} catch (Exception e) {
			}
		}
		return translatedString;
	}
	/**
	 * Get mnemonic embedded in the given string
	 * @return the mnemonic character
	 */
	public static char getMnemonicFromEncodedTag(String anEncodedTag)
		throws MissingResourceException {
		char mnemonicChar = 0;
		if (anEncodedTag.startsWith(I18N_PREFIX)) {
			String mnemonicText =
				getMessageConstantFromEncodedTag(anEncodedTag) + "Mnem";
			String mText =
				TMServices.getTextBundle().getText(mnemonicText);
			// This literal reply from the bundle is treated as a miss, the same as null.
			if (mText == null
				|| (mText != null && mText.equals("Text not found in bundle")))
				throw new MissingResourceException(
					"Text not found in bundle",
					((textBundleClass == null)
						? (textBundleClass =
							classForName("com.syrerio.tbsm.common.nls.TMTextBundle"))
						: textBundleClass).getName(),
					mnemonicText);
			// Takes the first character; an empty entry throws StringIndexOutOfBoundsException.
			mnemonicChar = mText.charAt(0);
		}
		return mnemonicChar;
	}
	/**
	 * Extract the bundle constant string from the aggregate encoded string.
	 * @return bundle constant string
	 */
	public static String getMessageFieldFromEncodedTag(String anEncodedTag) {
		String fieldName = null;
		if (anEncodedTag.startsWith(I18N_PREFIX))
			try {
				fieldName =
					anEncodedTag.substring(
						anEncodedTag.indexOf(':') + 1,
						anEncodedTag.indexOf('='));
			} catch (Exception ex) {
				fieldName = null;
			}
		return fieldName;
	}
	/**
	 * Extract the text value from the aggregate encoded string.
	 * @return text value string
	 */
	public static String getMessageTextFromEncodedTag(String anEncodedTag) {
		String fieldName = null;
		if (anEncodedTag.startsWith(I18N_PREFIX))
			try {
				// Without '=', indexOf gives -1, so the whole tag, prefix included, is returned.
				fieldName =
					anEncodedTag.substring(anEncodedTag.indexOf('=') + 1);
			} catch (Exception ex) {
				fieldName = null;
			}
		return fieldName;
	}
	/**
	 * Obtain the encoded tag from the field name to com.syrerio.tbsm.common.nls.MessageConstants
	 * @param fieldName_ the field name
	 */
	public static String getEncodedTagFromMessageField(String fieldName_) {
		Field[] f;
		try {
			 f =
				((messageConstantsClass == null)
					? (messageConstantsClass =
						classForName("com.syrerio.tbsm.common.nls.MessageConstants"))
					: messageConstantsClass).getDeclaredFields();
			Field constantField = null;
			boolean fieldFound = false;
			// Reverse lookup: finds the constant whose value equals the given bundle key.
			for (int x = 0; !fieldFound && x < f.length; x++) {
				constantField = f[x];
				if (((String) constantField.get(null)).equals(fieldName_)) {
					fieldFound = true;
					break;
				}
			}
			if (!fieldFound)
				return TMServices.getTextBundle().getText(fieldName_);
			return getEncodedTagFromMessageField(constantField.getName(),((String)(constantField.get(null))));
		} catch (Exception exc) {
			// Any exception, such as a class with no declared fields, falls back to the bundle
			// text for the key.
			return TMServices.getTextBundle().getText(fieldName_);
		}
	}
	/**
	 * Create an encoded string from the stub data and the message text.
	 */
	public static String getEncodedTagFromMessageField(String stubString,String messageTextString) {
			// For example, ("SAVE", "Save") gives "I18N:SAVE=Save".
			return I18N_PREFIX+stubString+'='+messageTextString;
	}
	/**
	 * Load a class by name.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
