package com.ibm.mqe.administration;

import com.ibm.mqe.MQe;
import com.ibm.mqe.MQeAdminQueue;
import com.ibm.mqe.MQeException;
import com.ibm.mqe.MQeFields;
import com.ibm.mqe.MQeQueue;

/**
 * This class is used to administer MQeAdminQueue objects.<br>
 * 
 * It adds the timer interval parameter to the queue parameters.
 */
public class MQeAdminQueueAdminMsg extends MQeQueueAdminMsg {
	public static short[] version = new short[] { 1, 2, 1 };

	// Append new keys after the keys defined in MQeQueueAdminMsg
	public final static String Queue_QTimerInterval = "qti";

	/**
	 * Constructor of an "administer MQeAdminQueue" message.<br>
	 * 
	 * The fields are not initialized.<br>
	 * 
	 */
	public MQeAdminQueueAdminMsg() throws Exception {
		super();

		// Assigned after super() so this class name, not the ancestor's, is the administered
		// resource type.
		manageResourceType = "com.ibm.mqe.MQeAdminQueue";
	}

	/**
	 * Constructor of an "administer MQeAdminQueue" message.<br>
	 * 
	 * The name fields are initialized.<br>
	 * 
	 * @param admName
	 *            First part of the name.
	 * @param mQueueName
	 *            Second part of the name.
	 */
	public MQeAdminQueueAdminMsg(String admName, String mQueueName)
			throws Exception {
		this();

		setName(admName, mQueueName);
	}

	/**
	 * Get the list of the queue parameters.<br>
	 * 
	 * Adds the following parameters to the list of parameters defined in the
	 * ancestors:<br>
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
	 * Get the resource for the action requested.
	 * 
	 * The ancestor's method is invoked for all the actions except action 6.<br>
	 * For action 6 the queue is refused when security fields are present and
	 * it holds more than one message.<br>
	 * 
	 * @return The requested resource.
	 */
	protected MQe getResource() throws Exception {
		MQe object;

		// Only action 6 is handled here; every other action keeps the ancestor's lookup.
		if (getAction() == Action_Update) {
			object = (MQeQueue) getResource(3, true);

			// With security fields present, a queue holding two or more messages is refused with
			// error 107. Zero or one message passes, and so does any count without security
			// fields.
			if (containsSecurityFields() == true) {
				// Does the queue have more than one message?
				if (((MQeQueue) object).getNumberOfMessages() > 1) {
					getAdministrator().addQueue((MQeQueue) object);

					throw new MQeException(107,
							"More than 1 message on queue");
				}
			}
		}
		else {
			object = super.getResource();
		}

		return object;
	}

	/**
	 * Get one of the MQeAdminQueue parameters from the resource object.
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
		// The cast sits outside the try, so a resource of another type throws to the caller
		// instead of marking the key in error.
		final MQeAdminQueue mc = (MQeAdminQueue) manageResource;

		try {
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

		return;
	}

	/**
	 * Set one of the MQeAdminQueue parameters to the resource object.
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
		final MQeAdminQueue mc = (MQeAdminQueue) manageResource;

		try {
			if (key.equals(Queue_QTimerInterval)) {
				mc.setTimerInterval(parms.getLong(key));
			}
			else {
				super.performSetCharacteristic(key);
			}
		}
		catch (Exception e) {
			// LinkageError is not an Exception, so it needs its own catch; both catches record the
			// key in error and return normally.
			setFieldInError(key, e);
		}
		catch (LinkageError e) {
			setFieldInError(key, e);
		}
	}
}
