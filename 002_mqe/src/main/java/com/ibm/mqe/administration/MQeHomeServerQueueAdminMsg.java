package com.ibm.mqe.administration;

import com.ibm.mqe.MQeFields;
import com.ibm.mqe.MQeHomeServerQueue;

/**
 * This class is used to administer MQeHomeServerQueue objects.<br>
 */
public class MQeHomeServerQueueAdminMsg extends MQeRemoteQueueAdminMsg {
	public static short[] version = new short[] { 1, 2, 1 };

	// Append new keys after the keys defined in MQeRemoteQueueAdminMsg
	public final static String Queue_QTimerInterval = "qti";

	/**
	 * Constructor of an "administer MQeHomeServerQueue" message.<br>
	 * 
	 * The fields are not initialized.<br>
	 * 
	 */
	public MQeHomeServerQueueAdminMsg() throws Exception {
		super();

		// Assigned after super() so this class name replaces the type set by the remote queue
		// ancestor.
		manageResourceType = "com.ibm.mqe.MQeHomeServerQueue";
	}

	/**
	 * Constructor of an "administer MQeHomeServerQueue" message.<br>
	 * 
	 * The name fields are initialized.<br>
	 * 
	 * @param admName
	 *            First part of the name.
	 * @param qManagerName
	 *            Second part of the name.
	 */
	public MQeHomeServerQueueAdminMsg(String admName, String qManagerName)
			throws Exception {
		this();

		setName(admName, qManagerName);
	}

	/**
	 * Get the list of the queue parameters.<br>
	 * 
	 * Adds the following parameters to the ones defined in the ancestors:<br>
	 * <ul>
	 * <li>qti</li>
	 * </ul>
	 * <br>
	 * 
	 * @return An MQeFields object filled with the parameters.
	 */
	public MQeFields characteristics() throws Exception {
		// Get all the properties defined by the ancestors
		MQeFields characteristics = super.characteristics();

		// Add the timer interval field
		characteristics.putLong(Queue_QTimerInterval, 0);

		return characteristics;
	}

	/**
	 * Get one of the MQeHomeServerQueue parameters from the resource object.
	 * 
	 * Gets the key from:<br>
	 * <ul>
	 * <li>qti</li>
	 * </ul>
	 * <br>
	 * and invokes the ancestor's method if the key is not declared in the
	 * current class.
	 * 
	 * @param key
	 *            Parameter name.
	 * @see MQeAdminMsg#performGetCharacteristic(java.lang.String)
	 */
	protected void performGetCharacteristic(String key) throws Exception {
		// The cast is outside the try, so a resource that is not an MQeHomeServerQueue throws to
		// the caller rather than being recorded against the key.
		final MQeHomeServerQueue mc = (MQeHomeServerQueue) manageResource;

		try {
			// Only qti is handled at this level; every other key, including unknown ones, goes to
			// the ancestor.
			if (key.equals(Queue_QTimerInterval)) {
				parms.putLong(key, mc.getTimerInterval());
			}

			else {
				super.performGetCharacteristic(key);
			}
		}
		catch (Exception e) {
			// Ignore exceptions on get
			setFieldInError(key, e);
		}
	}

	/**
	 * Set one of the MQeHomeServerQueue parameters to the resource object.
	 * 
	 * Sets the key from:<br>
	 * <ul>
	 * <li>qti</li>
	 * </ul>
	 * <br>
	 * and invokes the ancestor's method if the key is not declared in the
	 * current class.
	 * 
	 * @param key
	 *            Parameter name.
	 * @see MQeAdminMsg#performSetCharacteristic(java.lang.String)
	 */
	protected void performSetCharacteristic(String key) throws Exception {
		final MQeHomeServerQueue mc = (MQeHomeServerQueue) manageResource;

		try {
			if (key.equals(Queue_QTimerInterval)) {
				mc.setTimerInterval(parms.getLong(key));
			}
			else {
				super.performSetCharacteristic(key);
			}
		}
		catch (Exception e) {
			// LinkageError needs its own catch since it is not an Exception; either way the
			// failure is recorded against the key and the method returns normally.
			setFieldInError(key, e);
		}
		catch (LinkageError e) {
			setFieldInError(key, e);
		}
	}
}
