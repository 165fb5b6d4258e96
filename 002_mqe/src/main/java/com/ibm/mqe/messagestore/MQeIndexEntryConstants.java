package com.ibm.mqe.messagestore;

public interface MQeIndexEntryConstants
{
	String MESSAGE_FILE_EXTENSION = ".MQeMsg";

	String LOCK_ID_KEY = "°CI";

	String LOCK_SAVED_TYPE_KEY = "°CT";

	String EXPIRY_TIME_KEY = "°TA";

	// name of field that matchData uses to store the lockType value
	String LOCK_TYPE_KEY = "°LT";

	// various values which lockType can take
	byte LOCK_BROWSE_STATE           = -16;
	byte LOCK_TRANSMITTING_STATE     = -15;
	byte LOCK_PUT_UNCONFIRMED_STATE  = -14;
	byte LOCK_CONFIRMING_STATE       = -13;
	/**
	 * Unlocked entries carry this value, and undoLockState resets the saved type to it.
	 */
	byte LOCK_NONE_STATE             = 0;

	long PUT_UNCONFIRMED_MARKER = -16;

	long TRANSMIT_MARKER        = -17;

	String QUEUE_RULE_KEY = "°DQ";

	String QUEUE_RULE_MSG_KEY = "°DQM";

	/**
	 * The lock keys are included so that lock state written into a file is copied back into match
	 * data when an entry is rebuilt from that file.
	 */
	String[] MATCH_FIELD_KEYS =	{	"\u00b2", 
                                                        "\u00b4", 
                                                        "\u00b1", 
                                                        "°",
                                                        "\u00b3", 
                                                        "\u00ba", 
                                                        "\u00b8", 
                                                        LOCK_TYPE_KEY, 
                                                        LOCK_ID_KEY, 
                                                        LOCK_SAVED_TYPE_KEY, 
                                                        EXPIRY_TIME_KEY, 
                                                        QUEUE_RULE_MSG_KEY, 
                                                        QUEUE_RULE_KEY };
}
