package com.syrerio.tbsm.commonlistener;

/**
 * Holds four strings (root, keyword, value, message); nothing is validated and any field may be
 * null.
 */
class ASIParsedMessage {
	private String root;
	private String keyword;
	private String value;
	private String message;


	/*
	 *  Default constructor; all fields are null.
	 *
	 */
	ASIParsedMessage() {
		root = null;
		keyword = null;
		value = null;
		message = null;
	}

	/**
	 *  Constructor. Just calls setup of four variables for storage.
	 *
	 * @param root			The root element
	 * @param keyword		The keyword
	 * @param value			The value
	 * @param message		The text message
	 */
	ASIParsedMessage(String root, String keyword, String value, String message) {
		this.root = root;
		this.keyword = keyword;
		this.value = value;
		this.message = message;
	}

	/**
	 * Leaves root null; set it later with setRoot if needed.
	 */
	ASIParsedMessage( String keyword, String value, String message) {
		this.root = null;
		this.keyword = keyword;
		this.value = value;
		this.message = message;
	}

	/**
	 *  Modifier for the root
	 *
	 * @param root	The root element
	 */
	final void setRoot(String root) {
		this.root = root;
	}

	/**
	 *  Modifier for the keyword
	 *
	 * @param keyword	The keyword
	 */
	final void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	/**
	 *  Modifier for the value
	 *
	 * @param value		The value
	 */
	final void setValue(String value) {
		this.value = value;
	}

	/**
	 *  Modifier for the text message
	 *
	 * @param message	The text message
	 */
	final void setMessage(String message) {
		this.message = message;
	}

	/**
	 *  Accessor for the root field
	 *
	 * @return	The root element
	 */
	final String getRoot() {
		return root;
	}

	/**
	 *  Accessor for the keyword field
	 *
	 * @return	The keyword
	 */
	final String getKeyword() {
		return keyword;
	}

	/**
	 *  Accessor for the value field
	 *
	 * @return	The value
	 */
	final String getValue() {
		return value;
	}

	/**
	 *  Accessor for the text message field
	 *
	 * @return	The text message
	 */
	final String getMessage() {
		return message;
	}

	/**
	 *  Utility method to get the current keyword, root, message and value of the class.
	 *
	 * @return	A string containing the data in the fields
	 */
	public String toString() {
		// Null fields are appended as the text "null".
		StringBuffer buffer = new StringBuffer("Keyword....:  ");
		buffer.append(keyword);
		buffer.append("\n  Root.....:  ");
		buffer.append(root);
		buffer.append("\n  message..:  ");
		buffer.append(message);
		buffer.append("\n  Value....:  ");
		buffer.append(value);
		buffer.append("\n");
		return buffer.toString();
	}

	/**
	 * All six entries start null, and this class never fills them.
	 */
	public static final String[] responses = new String[6];

}
