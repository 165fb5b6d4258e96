package com.ibm.mqe.administration;

import com.ibm.mqe.MQe;
import com.ibm.mqe.MQeAdminMsg;
import com.ibm.mqe.MQeConnectionDefinition;
import com.ibm.mqe.MQeException;
import com.ibm.mqe.MQeFields;
import com.ibm.mqe.MQeQueue;
import com.ibm.mqe.registry.MQeRegistry;

/**
 * This class is used to administer MQeConnectionDefinition objects.<br>
 * 
 * It handles the connection parameters and the alias actions.
 */
public class MQeConnectionAdminMsg extends MQeAdminMsg {
	public static short[] version = new short[] { 1, 2, 1 };

	// Append new actions after the action defined in MQeAdminMsg
	public final static int Action_AddAlias = 52;
	public final static int Action_RemoveAlias = 53;

	// Append new keys after the keys defined in MQeAdminMsg
	public final static String Con_Description = "cd";
	public final static String Con_Channel = "ccc";
	public final static String Con_Manager = "cm";
	public final static String Con_ManagerRules = "cmr";
	public final static String Con_Adapters = "cads";
	public final static String Con_Adapter = "cad";
	public final static String Con_AdapterRulesData = "cadrd";
	public final static String Con_AdapterAsciiParm = "cadap";
	public final static String Con_AdapterEncodedParm = "caep";
	public final static String Con_AdapterOptions = "caopt";
	public final static String Con_Aliases = "cals";

	/**
	 * Constructor of an "administer connection" message.
	 * 
	 * The fields are not initialized.
	 * 
	 */
	public MQeConnectionAdminMsg() throws Exception {
		super();

		// Assigned after super() so connections are created from this class unless the message
		// names another type.
		manageResourceType = "com.ibm.mqe.MQeConnectionDefinition";
	}

	/**
	 * Constructor which takes an encoded object.
	 * 
	 * @param mQe
	 *            Encoded object.
	 */
	public MQeConnectionAdminMsg(byte[] mQe) throws Exception {
		super(mQe);
	}

	/**
	 * Constructor of an "administer connection" message.<br>
	 * 
	 * The field name is initialized.<br>
	 * 
	 * @param admName
	 *            Connection name.
	 */
	public MQeConnectionAdminMsg(String admName) throws Exception {
		this();

		setName(admName);
	}

	/**
	 * Setup the action <code>Action_AddAlias</code> to add an alias to a
	 * connection that has already been retrieved or created.
	 * 
	 * @param alias
	 *            An alias name.
	 */
	public void addAlias(String alias) throws Exception {
		// The alias is appended before the action is set. addAlias and removeAlias build the same
		// list and differ only in the action, so the last call decides it.
		changeAlias(alias);
		setAction(Action_AddAlias);
	}

	/**
	 * Append an alias to the alias list of the administered parameters.<br>
	 * 
	 * @param alias
	 *            An alias name.
	 */
	public void changeAlias(String alias) throws Exception {
		int arrayLen;

		// An existing "admparms" set is reused so earlier aliases and other parameters are kept;
		// parms is replaced either way.
		if (contains("admparms") == true)
			parms = getFields("admparms");
		else
			parms = new MQeFields();

		// Gets the actual fields array length
		if (parms.contains(Con_Aliases) == true) {
			// The next alias goes at index arrayLen. For example, with two aliases stored the new
			// one is element 2 and the length becomes 3. Duplicates are not filtered.
			arrayLen = parms.getArrayLength(Con_Aliases);
		}
		else {
			arrayLen = 0;
		}

		// Insert the alias in the last field of the array
		parms.putAscii(Con_Aliases + MQeFields.ArraySeperator + arrayLen,
				alias);

		// Set the new array length
		parms.putArrayLength(Con_Aliases, arrayLen + 1);
	}

	/**
	 * Get the list of the connection parameters.<br>
	 * 
	 * Adds the following parameters to the ones defined in the ancestors:<br>
	 * <ul>
	 * <li>cd</li>
	 * <li>ccc</li>
	 * <li>cads</li>
	 * <li>cals</li>
	 * </ul>
	 * <br>
	 * 
	 * @return An MQeFields object filled with the parameters.
	 */
	public MQeFields characteristics() throws Exception {
		// Get all the properties defined by the ancestors
		final MQeFields parms = super.characteristics();

		// Add the description field
		parms.putUnicode(Con_Description, null);

		// Add the channel field
		parms.putAscii(Con_Channel, "DefaultChannel");

		// Add the adapter definitions, a single empty adapter entry
		MQeFields[] adapterArray = new MQeFields[1];
		// One adapter entry with null values lists the subfield keys an adapter takes; the alias
		// list likewise holds a single null.
		MQeFields fields = new MQeFields();
		fields.putAscii(Con_Adapter, null);
		fields.putAscii(Con_AdapterAsciiParm, null);
		fields.putAscii(Con_AdapterOptions, null);
		adapterArray[0] = fields;
		parms.putFieldsArray(Con_Adapters, adapterArray);

		// Add the alias list
		parms.putAsciiArray(Con_Aliases, new String[] { null });

		return parms;
	}

	/**
	 * Check if a name is valid.<br>
	 * 
	 * @param name
	 *            Name to be checked.
	 * @return true if the name is valid.
	 * @throws MQeException
	 *             If the name is invalid.
	 * @see MQeAdminMsg#checkName(String)
	 */
	public boolean checkName(String name) throws MQeException {
		// Never returns false: a name rejected by the ancestor becomes error 233.
		if (super.checkName(name) == false) {
			throw new MQeException(233,
					name + ": invalid name");
		}

		return true;
	}

	/**
	 * Create the connection from the given parameters.
	 * 
	 * @param adapter
	 *            An adapter name.
	 * @param adapterParm
	 *            Adapter specific parameters.
	 * @param adapterAddress
	 *            Adapter options.
	 * @param channel
	 *            A channel that will be used by all the adapters defined for
	 *            this connection.
	 * @param description
	 *            A description for the connection.
	 */
	public void create(String adapter, String adapterParm,
			String adapterAddress, String channel, String description)
			throws Exception {
		// setupSimpleConnection may throw error 232 before anything is created.
		create(setupSimpleConnection(adapter, adapterParm, adapterAddress,
				channel, description));
	}

	/**
	 * Get the string used as key to store the connection definition in the
	 * registry.
	 * 
	 * Returns "RemoteQMgr".
	 * 
	 * @return The registry key.
	 */
	protected String getRegistryType() {
		return "RemoteQMgr";
	}

	/**
	 * Get the resource for the action requested.
	 * 
	 * The resource is read from the registry of the local queue manager.<br>
	 * 
	 * @return The requested resource.
	 */
	protected MQe getResource() throws Exception {
		final MQeFields parms = getOutputFields();
		final MQeRegistry localRegistry = qMgr.getRegistry();
		final String name = parms.getAscii("admname");
		// The type string matches getRegistryType(). A missing entry raises error 6, so callers
		// never get null.
		MQeConnectionDefinition connection = (MQeConnectionDefinition) localRegistry
				.read("RemoteQMgr", name);

		if (connection == null) {
			throw new MQeException(6,
					"Connection " + name + " does not exist");
		}

		return connection;
	}

	/**
	 * Execute the requested action.
	 * 
	 * This object handles the following actions:<br>
	 * <ul>
	 * <li>Action_AddAlias</li>
	 * <li>Action_RemoveAlias</li>
	 * </ul>
	 * <br>
	 * and invokes the ancestor's method for the others.
	 */
	protected void performActionSelect() throws Exception {
		switch (getAction()) {
		case Action_AddAlias:
			performAlias(true);
			// The registry is saved even when some aliases failed, because performAlias records
			// per-alias failures instead of throwing.
			performRegistrySave();
			break;
		case Action_RemoveAlias:
			performAlias(false);
			performRegistrySave();
			break;
		default:
			super.performActionSelect();
			break;
		}
	}

	/**
	 * Add or remove an alias from the connection object.
	 * 
	 * @param add
	 *            A boolean to specify if the alias has to be added or removed.
	 */
	protected void performAlias(boolean add) throws Exception {
		MQeQueue queue;

		MQeConnectionDefinition connectionDefinition = (MQeConnectionDefinition) manageResource;
		String[] aliases = parms.getAsciiArray(Con_Aliases);

		// Each alias is handled on its own; a failure is recorded against its index and the loop
		// moves on to the next one.
		for (int i = 0; i < aliases.length; i++) {
			try {
				if (add == true) // Add
				{
					// The alias must not be in use as a queue target
					queue = null;
					// An MQeException from the lookup counts as no queue found; only a returned
					// queue blocks the alias with error 12.
					try {
						// Check if the target name is used by any queue.
						queue = getAdministrator().openQueue(
								aliases[i], null, 0, false);
					}
					catch (MQeException e) {
					}

					if (queue != null) {
						throw new MQeException(12,
								"cannot add alias as it is target on queue: "
										+ queue.getQueueManagerName() + " / "
										+ queue.getQueueName());
					}

					// Add the alias
					connectionDefinition.addAlias(aliases[i]);

					// Activation passes this connection's name when adding and null when removing.
					// The definition is updated first, then activated, then getAdministrator() is
					// called.
					connectionDefinition.activateAlias(aliases[i], getName());

					getAdministrator().addConnectionAlias(
								aliases[i], getName());
				}
				else // Delete
				{
					// Delete the alias
					connectionDefinition.removeAlias(aliases[i]);

					connectionDefinition.activateAlias(aliases[i], null);

					getAdministrator().removeConnectionAlias(aliases[i]);
				}
			}
			catch (Exception e) {
				setFieldInError(Con_Aliases, i, e);
			}
		}
	}

	/**
	 * Create an instance of the connection specified in the parameters.
	 */
	protected void performCreate() throws Exception {
		// Check the resource name before even trying to create it
		checkName(getName());

		// Instantiate the class that the user specified
		try {
			// If admtype is absent or cannot be loaded, the default type is used; a failure
			// loading that one propagates.
			manageResource = (MQe) MQe.loader.loadObject(getOutputFields()
					.getAscii("admtype"));
		}
		catch (Exception e) {
			// Create the connection using the default type
			manageResource = (MQe) MQe.loader.loadObject(manageResourceType);
		}

		((MQeConnectionDefinition) manageResource).setName(getName());

		// Set the connection parameters
		performSetCharacteristics();

		// Runs last, after the name check, naming and parameter setting, so it only sees a fully
		// configured connection.
		getAdministrator().addRemoteQueueManager(
					(MQeConnectionDefinition) manageResource);
	}

	/**
	 * Delete the connection specified in the parameters.
	 */
	protected void performDelete() throws Exception {

		getAdministrator().removeRemoteQueueManager(
					(MQeConnectionDefinition) manageResource);
	}

	/**
	 * Get one of the MQeConnection parameters from the resource object.
	 * 
	 * Gets the key from the following list or invokes the ancestor's method:<br>
	 * <ul>
	 * <li>cads</li>
	 * <li>ccc</li>
	 * <li>cm</li>
	 * <li>cmr</li>
	 * <li>cd</li>
	 * <li>admname</li>
	 * <li>cals</li>
	 * </ul>
	 * <br>
	 * Array element keys are skipped.
	 * 
	 * @param key
	 *            Parameter name.
	 * @see MQeAdminMsg#performGetCharacteristic(java.lang.String)
	 */
	protected void performGetCharacteristic(String key) throws Exception {
		// The cast is outside the try, so a resource of another type throws to the caller.
		final MQeConnectionDefinition mc = (MQeConnectionDefinition) manageResource;

		try {
			// Keys naming single array elements are skipped, since whole arrays such as cads or
			// cals are put under their base key.
			if (key.indexOf(MQeFields.ArraySeperator) >= 0) {
				return;
			}
			else if (key.equals(Con_Adapters)) {
				parms.putFieldsArray(key, mc.getAdapters());
			}
			else if (key.equals(Con_Channel)) {
				parms.putAscii(key, mc.getChannel());
			}
			else if (key.equals(Con_Manager)) {
				parms.putAscii(key, mc.getManager());
			}
			else if (key.equals(Con_ManagerRules)) {
				parms.putAscii(key, mc.getManagerRules());
			}
			else if (key.equals(Con_Description)) {
				parms.putUnicode(key, mc.getDescription());
			}
			else if (key.equals("admname")) {
				parms.putAscii(key, mc.getName());
			}
			else if (key.equals(Con_Aliases)) {
				parms.putAsciiArray(key, mc.getAliasList());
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
	 * Activate the connection object.
	 */
	protected void performRefreshRuntime() throws Exception {
		((MQeConnectionDefinition) manageResource).activate(true);
	}

	/**
	 * Set one of the MQeConnection parameters to the resource object.
	 * 
	 * Sets the key from the following list or invokes the ancestor's method:<br>
	 * <ul>
	 * <li>cads</li>
	 * <li>ccc</li>
	 * <li>cm</li>
	 * <li>cmr</li>
	 * <li>cd</li>
	 * <li>admname</li>
	 * </ul>
	 * <br>
	 * 
	 * @param key
	 *            Parameter name.
	 * @see MQeAdminMsg#performSetCharacteristic(java.lang.String)
	 */
	protected void performSetCharacteristic(String key) throws Exception {
		final MQeConnectionDefinition mc = (MQeConnectionDefinition) manageResource;

		try {
			// cals has no branch here and goes to the ancestor; the alias actions change aliases
			// through performAlias.
			if (key.equals(Con_Adapters)) {
				mc.setAdapters(parms.getFieldsArray(key));
			}
			else if (key.equals(Con_Channel)) {
				mc.setChannel(parms.getAscii(key));
			}
			else if (key.equals(Con_Manager)) {
				mc.setManager(parms.getAscii(key));
			}
			else if (key.equals(Con_ManagerRules)) {
				mc.setManagerRules(parms.getAscii(key));
			}
			else if (key.equals(Con_Description)) {
				mc.setDescription(parms.getUnicode(key));
			}
			else if (key.equals("admname")) {
				// The name is not set here
			}
			else {
				super.performSetCharacteristic(key);
			}
		}
		catch (Exception e) {
			setFieldInError(key, e);
		}
		catch (LinkageError e) {
			// LinkageError is not an Exception and needs its own catch; both catches record the
			// key in error and return normally.
			setFieldInError(key, e);
		}
	}

	/**
	 * Setup the action <code>Action_RemoveAlias</code> to delete an alias from
	 * a connection that has already been retrieved or created.
	 * 
	 * @param alias
	 *            An alias name.
	 */
	public void removeAlias(String alias) throws Exception {
		changeAlias(alias);
		setAction(Action_RemoveAlias);
	}

	/**
	 * Set the component fields necessary to define a basic connection with at
	 * most one adapter.
	 * 
	 * @param adapter
	 *            An adapter name.
	 * @param adapterParm
	 *            Adapter specific parameters.
	 * @param adapterAddress
	 *            Adapter options.
	 * @param channel
	 *            A channel that will be used by all the adapters defined for
	 *            this connection.
	 * @param description
	 *            A description for the connection.
	 * @return The fields containing the connection definition.
	 */
	protected MQeFields setupSimpleConnection(String adapter,
			String adapterParm, String adapterAddress, String channel,
			String description) throws Exception {
		// Add the description field
		final MQeFields flds = new MQeFields();
		flds.putUnicode(Con_Description, description);

		// Add the channel field
		flds.putAscii(Con_Channel, channel);

		// Set the adapter definition using the parameters, or an empty
		// adapter list if no adapter is given
		if (adapter != null) {
			// Only a null adapter yields an empty list; an empty string still produces one entry
			// with an empty name.
			MQeFields[] adapterArray = new MQeFields[1];
			MQeFields fields = new MQeFields();
			fields.putAscii(Con_Adapter, adapter);
			fields.putAscii(Con_AdapterAsciiParm, adapterParm);
			fields.putAscii(Con_AdapterOptions, adapterAddress);
			adapterArray[0] = fields;
			flds.putFieldsArray(Con_Adapters, adapterArray);
		}
		else {
			flds.putFieldsArray(Con_Adapters, new MQeFields[0]);
		}

		/*
		 * Deny a connection definition with a channel name but no adapters.
		 */
		if ((channel == null) || (channel.length() == 0)
				|| ((adapter != null) && (adapter.length() != 0))) {
			// ok
		}
		else {
			// Accepted when the channel is null or empty, or the adapter is non-empty. For
			// example, channel "DefaultChannel" with a null or empty adapter raises error 232.
			throw new MQeException(232,
					"Adapter required");
		}

		return flds;
	}

	/**
	 * Update the connection from the given parameters.
	 * 
	 * @param adapter
	 *            An adapter name.
	 * @param adapterParm
	 *            Adapter specific parameters.
	 * @param adapterAddress
	 *            Adapter options.
	 * @param channel
	 *            A channel that will be used by all the adapters defined for
	 *            this connection.
	 * @param description
	 *            A description for the connection.
	 */
	public void update(String adapter, String adapterParm,
			String adapterAddress, String channel, String description)
			throws Exception {
		// Same adapter and channel check as create, applied before update runs.
		update(setupSimpleConnection(adapter, adapterParm, adapterAddress,
				channel, description));
	}
}
