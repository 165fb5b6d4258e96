/*
 * Keeps message descriptor fields on top of the inherited field store, and saves a field only when
 * its value differs from its default, so unset and default fields take no space. Each getter
 * checks contains for the field's key and returns either the stored value or the matching def
 * constant. Each setter puts the value or deletes the key, so the getter and setter of one field
 * must agree on both the key and the default. Expiry is scaled and priority is clamped on the way
 * in, while the segmentation fields are always stored. Two dump methods render the fields as text
 * for inspection.
 */
package com.ibm.mqe.mqemqmessage;

import com.ibm.mqe.MQe;
import com.ibm.mqe.MQeMsgObject;

import java.util.Date;
import java.util.GregorianCalendar;

//***********************************************************************************
//
// Message object carrying MQ message descriptor fields. A field is only stored
// when it is set to a value other than its default; getters return the default
// for any field that is not present.
//
//***********************************************************************************

public class MQeMQMsgObject extends MQeMsgObject
  {

  public static short[] version = { 1, 2, 1 }; // class version number

  //
  // Strings used for initialisation
  //
  static final String space4  = "    ";
  /**
   * Fixed-width blank strings serve as defaults for text fields, so an unset text field reads back
   * as that many spaces rather than as an empty string; for example, getReplyToQueueName on a
   * fresh object returns 48 spaces.
   */
  static final String space8  = "        ";
  static final String space12 = "            ";
  static final String space28 = "                            ";
  static final String space32 = "                                ";
  static final String space48 = "                                                ";

  //
  // Default values MQMD
  //
  public static final int defReport = 0;
  /**
   * Getters return these when a key is absent, and setters delete the key when given exactly these
   * values. Changing one here changes both what absent fields read as and which values the setters
   * decline to store.
   */
  public static final int defMessageType = 8;
  public static final int defExpiry = -1;
  public static final int defFeedback = 0;
  public static final int defEncoding = 273;
  public static final String defFormat = space8;
  /**
   * setPriority clamps its argument into 0..9 before comparing with this value, so the comparison
   * never matches there; getPriority yields -1 only when priority was never set.
   */
  public static final int defPriority = -1;
  public static final int defPersistence = 2;
  /**
   * A 24-byte all-zero array. setMessageId compares content, not identity, so passing any 24-byte
   * array of zeros removes the field, while an all-zero array of another length is stored as
   * given.
   */
  public static final byte[] defMessageId = new byte[24];

  public static final byte[] defCorrelationId = new byte[24];

  public static final int defBackoutCount = 0;
  public static final String defReplyToQueueName = space48;
  public static final String defReplyToQueueManagerName = space48;
  public static final String defUserId = space12;
  /**
   * Accounting token default is 32 bytes long, unlike the 24-byte id defaults, so
   * setAccountingToken deletes only for an all-zero array of exactly 32 bytes.
   */
  public static final byte[] defAccountingToken = new byte[32];

  public static final String defApplicationIdData = space32;
  public static final int defPutApplicationType = 0;
  /**
   * Unlike the other text defaults this one is not blank, so an unset put application name reads
   * back as this literal string.
   */
  public static final String defPutApplicationName = "MQSeries Everyplace";
  public static final String defApplicationOriginData = space4;
  public static final byte[] defGroupId = new byte[24];

  public static final int defCharacterSet = 1200;

  /**
   * Keys under which each field is kept in the inherited field store. Message type, expiry,
   * priority, message id, correlation id and both reply-to names instead use one-character escaped
   * keys written inline in their getters and setters, and each getter and setter pair must use the
   * same literal.
   */
  static final String MQ_Report = "MQ_Report";
  static final String MQ_Feedback = "MQ_Feedback";
  static final String MQ_Encoding = "MQ_Encoding";
  static final String MQ_CharacterSet = "MQ_CharacterSet";
  static final String MQ_Format = "MQ_Format";
  static final String MQ_Persistence = "MQ_Persistence";
  static final String MQ_BackoutCount = "MQ_BackoutCount";
  static final String MQ_UserId = "MQ_UserId";
  static final String MQ_AccountingToken = "MQ_AccountingToken";
  static final String MQ_ApplicationIdData = "MQ_ApplicationIdData";
  static final String MQ_PutApplicationType = "MQ_PutApplicationType";
  static final String MQ_PutApplicationName = "MQ_PutApplicationName";
  static final String MQ_ApplicationOriginData = "MQ_ApplicationOriginData";
  static final String MQ_PutDateTime = "MQ_PutDateTime";
  static final String MQ_Data = "MQ_Data";

  // Message flags, segmentation
  static final String MQ_GroupId = "MQ_GroupId";
  /**
   * The segmentation fields have no def constants: their getters fall back to literals, and their
   * setters store every value, including those literals.
   */
  static final String MQ_MessageSequenceNumber =
    "MQ_MessageSequenceNumber";
  static final String MQ_Offset = "MQ_Offset";
  static final String MQ_MessageFlags = "MQ_MessageFlags";
  static final String MQ_OriginalLength = "MQ_OriginalLength";

  /**
   * construct an empty messageHeader.
   */
  public MQeMQMsgObject() throws Exception {
  }

  //
  // Getters, note that any value that is retrieved but has not been set explicitly
  // has the default value.
  //

  // Message Descriptor
  public int getReport() throws Exception {         					// MQMD_Report
    // An absent key is answered from the default without calling getInt, so a freshly built object
    // returns a value for every field while storing none.
    if (this.contains(MQ_Report)) {
        return getInt(MQ_Report);
    } else {
        return defReport;
    }
  }
  /**
   * Uses the same one-character key as setMessageType; changing one without the other would make a
   * set type read back as the default.
   */
  public int getMessageType() throws Exception {    					// MQMD_MsgType
    if (this.contains("\u00b7")) {
      return getInt("\u00b7");
    } else {
      return defMessageType;
    }
  }
  public int getExpiry() throws Exception {         					// MQMD_Expiry, stored value divided by 100
    // The stored value is the caller's expiry times 100, and integer division restores it; for
    // example, setExpiry(30) stores 3000 and this returns 30.
    if (this.contains("\u00ba")) {
        return getInt("\u00ba")/100;
    } else {
        return defExpiry;
    }
  }
  public int getFeedback() throws Exception {          				// MQMD_Feedback
    if (this.contains(MQ_Feedback)) {
      return getInt(MQ_Feedback);
    } else {
      return defFeedback;
    }
  }
  /**
   * Encoding and character set follow the common pattern: no stored value means 273 and 1200
   * respectively.
   */
  public int getEncoding() throws Exception {       					// MQMD_Encoding
    if (this.contains(MQ_Encoding)) {
        return getInt(MQ_Encoding);
    } else {
        return defEncoding;
    }
  }
  public int getCharacterSet() throws Exception {
    if (this.contains(MQ_CharacterSet)) {
        return getInt(MQ_CharacterSet);
    } else {
        return defCharacterSet;
    }
  }
  /**
   * Text fields come back exactly as stored, padding included; nothing is trimmed here.
   */
  public String getFormat() throws Exception {					// MQMD_Format
    if (this.contains(MQ_Format)) {
        return getUnicode(MQ_Format);
    } else {
        return defFormat;
    }
  }
  public int getPriority() throws Exception {						// MQMD_Priority
    if (this.contains("\u00b3")) {
        // setPriority stores priority as one byte, and it is widened back to int here; because of
        // the clamping, a stored value lies in 0..9.
        return getByte("\u00b3");
    } else {
        return defPriority;
    }
  }
  public int getPersistence() throws Exception {		   // MQMD_Persistence
    if (this.contains(MQ_Persistence)) {
        return getInt(MQ_Persistence);
    } else {
        return defPersistence;
    }
  }
  public byte[] getMessageId() throws Exception {	                 // MQMD_MsgId
    // When the id is absent, this returns the shared defMessageId instance itself rather than a
    // new array.
    if (this.contains("\u00b1")) {
        return getArrayOfByte("\u00b1");
    } else {
        return defMessageId;
    }
  }
  public byte[] getCorrelationId() throws Exception {    // MQMD_CorrelId
    if (this.contains("\u00b0")) {
        return getArrayOfByte("\u00b0");
    } else {
        return defCorrelationId;
    }
  }
  /**
   * Backout count of 0 is never stored, so a message that was never backed out carries no such
   * key.
   */
  public int getBackoutCount() throws Exception {		   // MQMD_BackoutCount
    if (this.contains(MQ_BackoutCount)) {
        return getInt(MQ_BackoutCount);
    } else {
        return defBackoutCount;
    }
  }
  public String getReplyToQueueName() throws Exception {			// MQMD_ReplyToQ
    if (this.contains("\u00b5")) {
        return getUnicode("\u00b5");
    } else {
        return defReplyToQueueName;
    }
  }
  public String getReplyToQueueManagerName() throws Exception {	// MQMD_ReplyToQMgr
    if (this.contains("\u00b6")) {
        return getUnicode("\u00b6");
    } else {
        return defReplyToQueueManagerName;
    }
  }
  public String getUserId() throws Exception {					// MQMD_UserIdentifier
    if (this.contains(MQ_UserId)) {
        return getUnicode(MQ_UserId);
    } else {
        return defUserId;
    }
  }
  public byte[] getAccountingToken() throws Exception {		// MQMD_AccountingToken
    if (this.contains(MQ_AccountingToken)) {
        return getArrayOfByte(MQ_AccountingToken);
    } else {
        return defAccountingToken;
    }
  }
  public String getApplicationIdData() throws Exception {			// MQMD_ApplIdentityData
    if (this.contains(MQ_ApplicationIdData)) {
        return getUnicode(MQ_ApplicationIdData);
    } else {
        return defApplicationIdData;
    }
  }
  public int getPutApplicationType() throws Exception {                 // MQMD_PutApplType
    if (this.contains(MQ_PutApplicationType)) {
        return getInt(MQ_PutApplicationType);
    } else {
        return defPutApplicationType;
    }
  }
  public String getPutApplicationName() throws Exception {			// MQMD_PutApplName
    if (this.contains(MQ_PutApplicationName)) {
        return getUnicode(MQ_PutApplicationName);
    } else {
        return defPutApplicationName;
    }
  }
  public String getApplicationOriginData() throws Exception {		// MQMD_ApplOriginData
    if (this.contains(MQ_ApplicationOriginData)) {
        return getUnicode(MQ_ApplicationOriginData);
    } else {
        return defApplicationOriginData;
    }
  }
  public byte[] getGroupId() throws Exception {					// MQMD_GroupId
    if (this.contains(MQ_GroupId)) {
        return getArrayOfByte(MQ_GroupId);
    } else {
        return defGroupId;
    }
  }
  /**
   * Get the put date and time encapsulated in a GregorianCalendar object.
   */
	public GregorianCalendar getPutDateTime() throws Exception {				// MQMD_PutDate, MQMD_PutTime
    GregorianCalendar datetime = new GregorianCalendar();
    // setPutDateTime stores the time as milliseconds since the epoch. Each call builds a fresh
    // calendar in the default time zone and locale, then moves it to that instant.
    if (contains(MQ_PutDateTime)) {
        datetime.setTime(new Date(getLong(MQ_PutDateTime)));
    } else {
	    datetime.setTime(new Date(getTimeStamp())); // falls back to the message timestamp
    }
    return (datetime);
  }
  /**
   * Get the message sequence number, 1 if not set.
   */
  public int getMessageSequenceNumber() throws Exception {
  	// A message whose sequence number was never set reads as sequence number 1.
  	int value = 1;
    if (this.contains(MQ_MessageSequenceNumber)) {
        value = this.getInt(MQ_MessageSequenceNumber);
    }
    return (value);
  }
  public int getOffset() throws Exception {
  	// Offset and message flags both read as 0 when absent, and their setters store 0 explicitly if
  	// asked.
  	int value = 0;
    if (this.contains(MQ_Offset)) {
        value = this.getInt(MQ_Offset);
    }
    return (value);
  }
  public int getMessageFlags() throws Exception {
  	int value = 0;
    if (this.contains(MQ_MessageFlags)) {
        value = this.getInt(MQ_MessageFlags);
    }
    return (value);
 }
  public int getOriginalLength() throws Exception {
  	// Reads as -1 when the original length was never set.
  	int value = -1;
    if (this.contains(MQ_OriginalLength)) {
        value = this.getInt(MQ_OriginalLength);
    }
    return (value);
  }
  // Message buffer
  public byte[] getData() throws Exception {
  	byte[] value;
  	// An absent data field yields a new empty array on every call, not a shared one, so callers
  	// can read its length without a null check.
  	if (this.contains(MQ_Data)) {
	    value = getArrayOfByte(MQ_Data);
	} else {
	    // No data set, return an zero length byte array
		value = new byte[0];
	}
    return (value);
  }

  // Public setters for the MQe messageHeader fields
  public void setReport(int value) throws Exception {                                 // MQMD_Report
    // Setting the default removes the key, so contains(MQ_Report) becomes false and getReport
    // again answers defReport without a stored value.
    if (value != defReport) {
        putInt(MQ_Report, value);
    } else {
        delete(MQ_Report);
    }
  }
  public void setMessageType(int value) throws Exception {                    // MQMD_MsgType
    if (value != defMessageType) {
        putInt("\u00b7", value);
    } else {
        delete("\u00b7");
    }
  }
  public void setExpiry(int value) throws Exception {		// MQMD_Expiry, stored multiplied by 100
    if (value != defExpiry) {
        // The default -1 deletes the key; any other value is multiplied by 100 before storing, so
        // 5 becomes 500.
        putInt("\u00ba", value*100);
    } else {
        delete("\u00ba");
    }
  }
  public void setFeedback(int value) throws Exception {          // MQMD_Feedback
    if (value != defFeedback) {
        putInt(MQ_Feedback, value);
    } else {
        delete(MQ_Feedback);
    }
  }
  public void setEncoding(int value) throws Exception {       // MQMD_Encoding
    if (value != defEncoding) {
        putInt(MQ_Encoding, value);
    } else {
        delete(MQ_Encoding);
    }
  }
  public void setCharacterSet(int value) throws Exception {
    if (value != defCharacterSet) {
        putInt(MQ_CharacterSet, value);
    } else {
        delete(MQ_CharacterSet);
    }
  }
  public void setFormat(String value) throws Exception {		// MQMD_Format
    // A null argument neither stores nor deletes, so any earlier format stays in place. Only an
    // exact match of the eight-space default deletes, so a value with different padding, such as
    // four spaces, is stored as given.
    if (value != null && !value.equals(defFormat)) {
        putUnicode(MQ_Format, value);
    } else if (value != null) {
        delete(MQ_Format);
    }
  }
  public void setPriority(int value) throws Exception {             // MQMD_Priority
    // Out-of-range values are clamped, so 12 becomes 9 and -3 becomes 0, and the result is written
    // as one byte. This setter has no delete branch.
    if (value < 0) {
        value = 0;
    } else if (value > 9) {
        value = 9;
    }
    if (value != defPriority) {
        putByte("\u00b3", (byte) value);
    }
  }
  public void setPersistence(int value) throws Exception {        // MQMD_Persistence
    if (value != defPersistence) {
        putInt(MQ_Persistence, value);
    } else {
        delete(MQ_Persistence);
    }
  }
  public void setMessageId(byte[] value) throws Exception {      // MQMD_MsgId
    // The null check comes first because equals(byte[],byte[]) reads value.length; a null argument
    // leaves the current id unchanged.
    if ((value != null) && !equals(value, defMessageId)) {
        putArrayOfByte("\u00b1", value);
    } else if (value != null) {
        delete("\u00b1");
    }
  }
  public void setCorrelationId(byte[] value) throws Exception {    // MQMD_CorrelId
    if ((value != null) && !equals(value, defCorrelationId)) {
        putArrayOfByte("\u00b0", value);
    } else if (value != null) {
        delete("\u00b0");
    }
  }
  public void setBackoutCount(int value) throws Exception {         // MQMD_BackoutCount
    if (value != defBackoutCount) {
        putInt(MQ_BackoutCount, value);
    } else {
        delete(MQ_BackoutCount);
    }
  }
  public void setReplyToQueueName(String value) throws Exception {	// MQMD_ReplyToQ
    if (value != null && !value.equals(defReplyToQueueName)) {
        putUnicode("\u00b5", value);
    } else if (value != null) {
        delete("\u00b5");
    }
  }
  public void setReplyToQueueManagerName(String value) throws Exception { // MQMD_ReplyToQMgr
    // Like the other text setters, a blank 48-space name deletes the key and a null keeps whatever
    // was stored before.
    if (value != null && !value.equals(defReplyToQueueManagerName)) {
        putUnicode("\u00b6", value);
    } else if (value != null) {
        delete("\u00b6");
    }
  }
  public void setUserId(String value) throws Exception {         // MQMD_UserIdentifier
    if (value != null && !value.equals(defUserId)) {
        putUnicode(MQ_UserId, value);
    } else if (value != null) {
        delete(MQ_UserId);
    }
  }
  public void setAccountingToken(byte[] value) throws Exception {     // MQMD_AccountingToken
    if ((value != null) && !equals(value, defAccountingToken)) {
        putArrayOfByte(MQ_AccountingToken, value);
    } else if (value != null) {
        delete(MQ_AccountingToken);
    }
  }
  public void setApplicationIdData(String value) throws Exception {   // MQMD_ApplIdentityData
    if (value != null && !value.equals(defApplicationIdData)) {
        putUnicode(MQ_ApplicationIdData, value);
    } else if (value != null) {
        delete(MQ_ApplicationIdData);
    }
  }
  public void setPutApplicationType(int value) throws Exception {        // MQMD_PutApplType
    if (value != defPutApplicationType) {
        putInt(MQ_PutApplicationType, value);
    } else {
        delete(MQ_PutApplicationType);
    }
  }
  public void setPutApplicationName(String value) throws Exception {	// MQMD_PutApplName
    if (value != null && !value.equals(defPutApplicationName)) {
        putUnicode(MQ_PutApplicationName, value);
    } else if (value != null) {
        delete(MQ_PutApplicationName);
    }
  }
  public void setApplicationOriginData(String value) throws Exception {
    if (value != null && !value.equals(defApplicationOriginData)) {
        putUnicode(MQ_ApplicationOriginData, value);
    } else if (value != null) {
        delete(MQ_ApplicationOriginData);
    }
  }
  public void setGroupId(byte[] value) throws Exception {             // MQMD_GroupId
    if ((value != null) && !equals(value, defGroupId)) {
        putArrayOfByte(MQ_GroupId, value);
    } else if (value != null) {
        delete(MQ_GroupId);
    }
  } 
  public void setPutDateTime(GregorianCalendar putDateTime) throws Exception {    // MQMD_PutDate, MQMD_PutTime
    // A null calendar leaves any stored time in place, so getPutDateTime keeps using that time
    // rather than the message timestamp.
    if (putDateTime != null) {
        putLong(MQ_PutDateTime, putDateTime.getTime().getTime());
    }
  }
  public void setMessageSequenceNumber(int value) throws Exception {  
    // Segmentation setters store unconditionally, so even the getter's fallback value, such as 1
    // here, becomes a present key.
    putInt(MQ_MessageSequenceNumber, value);
  }

  public void setOffset(int value) throws Exception {      
    putInt(MQ_Offset, value);
  }

  public void setMessageFlags(int value) throws Exception {
    putInt(MQ_MessageFlags, value);
  }

  public void setOriginalLength(int value) throws Exception { 
    putInt(MQ_OriginalLength, value);
  }
  public void setData(byte[] value) throws Exception {
    // Unlike the descriptor setters, this has no null or default check and passes the array
    // straight to putArrayOfByte.
    putArrayOfByte(MQ_Data, value);
  }
  /**
   * Checks the lengths first and then each byte, returning true only when both match. This
   * overloads rather than overrides Object.equals, and a null argument throws NullPointerException
   * at the length read.
   */
  public boolean equals(byte[] arrayOne, byte[] arrayTwo){
    if(arrayOne.length != arrayTwo.length){
        return(false);
    }
    for(int i = 0; i < arrayOne.length; i++){
        if(arrayOne[i] != arrayTwo[i]){
            return(false);
        }
    }
    return(true);
  }

  public String dumpToString() {
   // The format is handed to the inherited dumpToString(String). Any exception from it becomes a
   // fixed message, so callers get a string rather than a checked exception.
   String formatString = "\t #1\t #2\n";
   try {
       return(dumpToString(formatString));
   } catch (Exception e) {
       return("*** Exception caught dumping fields to a string");
   }
  }

  public String dumpAllToString() {
    // Reads every field through its getter, so absent fields show their defaults. Text values are
    // wrapped in angle brackets so that padding stays visible; for example, a default user id
    // prints as < followed by 12 spaces and >.
    StringBuffer formatString = new StringBuffer();
    String delim = "\r\n";
    String delim2 = ">\r\n";
    try {
        formatString.append("AccountingToken\t\t= ").append(byteToString (this.getAccountingToken())).append(delim);
        formatString.append("ApplicationIdData\t= <").append(this.getApplicationIdData()).append(delim2);
        formatString.append("ApplicationOriginData\t= <").append(this.getApplicationOriginData()).append(delim2);
	    formatString.append("BackoutCount\t\t= ").append(this.getBackoutCount()).append(delim);
        formatString.append("CorrelationId\t\t= ").append(byteToString (this.getCorrelationId())).append(delim);
	    formatString.append("Encoding\t\t= ").append(this.getEncoding()).append(delim);
	    formatString.append("Expiry\t\t\t= ").append(this.getExpiry()).append(delim);
	    formatString.append("Feedback\t\t= ").append(this.getFeedback()).append(delim);
        formatString.append("Format\t\t\t= <").append(this.getFormat()).append(delim2);
	    formatString.append("GroupId\t\t\t= ").append(byteToString (this.getGroupId())).append(delim);
	    formatString.append("MessageFlags\t\t= ").append(this.getMessageFlags()).append(delim);
	    formatString.append("MessageId\t\t= ").append(byteToString (this.getMessageId())).append(delim);
	    formatString.append("MessageSequenceNumber\t= ").append(this.getMessageSequenceNumber()).append(delim);
	    formatString.append("MessageType\t\t= ").append(this.getMessageType()).append(delim);
	    formatString.append("Offset\t\t\t= ").append(this.getOffset()).append(delim);
	    formatString.append("OriginalLength\t\t= ").append(this.getOriginalLength()).append(delim);
	    formatString.append("Persistence\t\t= ").append(this.getPersistence()).append(delim);
	    formatString.append("Priority\t\t= ").append(this.getPriority()).append(delim);
	    formatString.append("PutApplicationName\t= <").append(this.getPutApplicationName()).append(delim2);
	    formatString.append("PutApplicationType\t= ").append(this.getPutApplicationType()).append(delim);
	    // The calendar is appended through its own toString, not as a formatted date.
	    formatString.append("PutDateTime\t\t= ").append(this.getPutDateTime()).append(delim);
	    formatString.append("ReplyToQueueManagerName\t= <").append(this.getReplyToQueueManagerName()).append(delim2);
	    formatString.append("ReplyToQueueName\t= <").append(this.getReplyToQueueName()).append(delim2);
	    formatString.append("Report\t\t\t= ").append(this.getReport()).append(delim);
	    formatString.append("UserId\t\t\t= <").append(this.getUserId()).append(delim2);
	    // Data goes last, after an extra blank line, so a long payload does not interleave with
	    // the descriptor fields.
	    formatString.append(delim).append("Data\t\t\t= ").append(byteToString (this.getData())).append(delim);
    } catch (Exception e) {
            // A failing getter stops the listing at that point; the lines already appended are
            // kept, and the error line follows them.
            formatString.append("*** Error reading the message object: ").append(e.getMessage()).append(delim);
    }
    return(formatString.toString());
  }

/**
 * Formats a byte array as its length followed by its bytes in hex,
 * with trailing zero bytes trimmed down to a single one.
 */

  private String byteToString (byte[] theBytes) {
    StringBuffer stringBuffer = new StringBuffer();
    // The full length comes first in brackets, so trailing zeros that are trimmed below are still
    // accounted for. A null array throws NullPointerException at this read.
    stringBuffer.append("[").append(theBytes.length).append("]");
    int idx=theBytes.length;
    // skip any null
    while ((idx > 0) && (theBytes[idx-1] == 0)) idx--;
    // For bytes 0A 00 00 00, idx drops to 1 and is bumped to 2, giving [4] followed by the hex of
    // 0A and 00. An all-zero 24-byte id shows [24] and one zero byte, an empty array shows only
    // [0], and an array with no trailing zero shows every byte.
    if (idx < theBytes.length) idx++; // but leave 1 if we have some
    // write them
    int i=0;
    while ( i < idx ) { 
        // Each byte is converted on its own and preceded by a space, so bytes stay separated in
        // the output.
        stringBuffer.append(" ").append(MQe.byteToHex(theBytes,i,1));
        i ++;
    } 
    return stringBuffer.toString();
  }
}
