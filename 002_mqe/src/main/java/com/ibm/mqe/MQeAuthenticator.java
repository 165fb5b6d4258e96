package com.ibm.mqe;

/**
 * An MQeAuthenticator is used to validate that a connecting process has the
 * necessary authority and privilege to interact with the framework.
 * <p>
 * To provide more sophisticated user validation the application
 * developer must extend the built-in <code>MQeAuthenticator</code> classes.
 * <p>
 * The Authenticator is also responsible for authenticating the identity of a
 * connecting process.
 */

public class MQeAuthenticator extends MQe {

	public static short[] version = { 1, 2, 1 };

	// -----------------------------------------------------------------
	// Instance fields
	// -----------------------------------------------------------------

	/**
	 * The name of the authenticated neighbour.
	 */
	protected String authenticID;

	/**
	 * Constructs an MQeAuthenticator object.
	 */
	public MQeAuthenticator() {
	} // end MQeAuthenticator

	/**
	 * Activates the authenticator on the master node.
	 * <p>
	 * The returned data is sent to the slave in the Attribute during the
	 * channel handshake. The base implementation returns null.
	 * <p>
	 * 
	 * @param c
	 *            an MQeChannel instance.
	 * @param a
	 *            an MQeAttribute instance.
	 * @return an array of byte representing the activation.
	 * @exception Exception
	 *                thrown if an error occurs.
	 */
	public byte[] activateMaster(MQeChannel c, MQeAttribute a)
			throws Exception {
		return null;
	} // end activateMaster

	/**
	 * Activates the authenticator on the slave node.
	 * <p>
	 * The base implementation logs the authenticated ID, if any.
	 * 
	 * @param c
	 *            an MQeChannel instance.
	 * @param a
	 *            an MQeAttribute instance.
	 * @param b
	 *            an array of bytes defining the ID of the authenticating node.
	 * @return an array of bytes representing the activation.
	 * @exception Exception
	 *                thrown if an error occurs.
	 */
	public byte[] activateSlave(MQeChannel c, MQeAttribute a, byte[] b)
			throws Exception {

		if (this.authenticID != null) {
			log((byte) 4, 550, this.authenticID);
		} // end if

		return null;
	} // end activateSlave

	/**
	 * Returns the ID of the authenticated node.
	 * <p>
	 * Use this method to return the ID of the authenticated node.
	 * <p>
	 * 
	 * @return a String object that identifies an authenticated user.
	 */
	public String authenticatedID() {
		return this.authenticID;
	} // end authenticatedID

	/**
	 * Closes the authenticator.
	 * <p>
	 * Use this method to close the authenticator.
	 * <p>
	 * 
	 * @param c
	 *            an MQeChannel instance.
	 * @param a
	 *            an MQeAttribute instance.
	 */
	public void close(MQeChannel c, MQeAttribute a) {
		if (this.authenticID != null) {
			log((byte) 4, 551, this.authenticID);
		}

		this.authenticID = null;
	} // end close

	/**
	 * Processes a control request.
	 * <p>
	 * The base implementation returns null.
	 * <p>
	 * 
	 * @param c
	 *            an MQeChannel instance.
	 * @param a
	 *            an MQeAttribute instance.
	 * @param ctl
	 *            an array of bytes containing the control data.
	 * @return an array of byte containing the control data.
	 * @exception Exception
	 *                thrown if an error occurs.
	 */
	protected byte[] control(MQeChannel c, MQeAttribute a, byte[] ctl)
			throws Exception {
		return null;
	} // end control

	/**
	 * Tests the equality of an object.
	 * <p>
	 * Use this method to compare two objects for equality.
	 * <p>
	 * 
	 * @param o
	 *            an Object instance.
	 * @return a boolean value indicating the result of the equality test.
	 */
	public boolean equals(Object o) {
		boolean r = true;

		if (o instanceof MQeAuthenticator) {

			if (!(this.type().equals(((MQeAuthenticator) o).type()))) {

				r = false;

			} else if (this.authenticID != null
					&& ((MQeAuthenticator) o).authenticatedID() != null) {

				r = this.authenticID.equals(((MQeAuthenticator) o)
						.authenticatedID());

			} // end if
		} else if (o instanceof String) {

			r = ((String) o).equals(this.authenticID);

		} else if (o == null) {
			if (this.authenticID != null) {

				r = false;
			} // end if
		} else {

			r = false;

		} // end if

		return r;
	} // end equals

	/**
	 * Returns the key type to be used by the authenticator.
	 * <p>
	 * Use this method to return the key type to be used by the authenticator.
	 * <p>
	 * 
	 * @return an integer containing the authenticator key type.
	 * @exception MQeException
	 *                thrown if an error occurs.
	 */
	public int getKeyType() throws MQeException {
		return 0;
	} // end getKeyType

	/**
	 * Determines the requirement with respect to the registry.
	 * <p>
	 * The base authenticator does not need a registry reference.
	 * <p>
	 * 
	 * @return a boolean value.
	 * @exception MQeException
	 *                thrown if an error occurs.
	 */
	public boolean isRegistryRequired() throws MQeException {
		return false;
	} // end isRegistryRequired

	/**
	 * Processes a response from a slave node.
	 * <p>
	 * The base implementation clears the authenticated ID.
	 * <p>
	 * 
	 * @param c
	 *            an MQeChannel instance.
	 * @param a
	 *            an MQeAttribute instance.
	 * @param bb
	 *            an array of byte containing the response.
	 * @exception Exception
	 *                thrown if an error occurs.
	 */
	public void slaveResponse(MQeChannel c, MQeAttribute a, byte[] bb)
			throws Exception {
		this.authenticID = null;

		return;
	} // end slaveResponse

} // end MQeAuthenticator
