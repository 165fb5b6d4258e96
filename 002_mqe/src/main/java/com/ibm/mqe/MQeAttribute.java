package com.ibm.mqe;

import com.ibm.mqe.attributes.MQeXorCryptor;
import com.ibm.mqe.registry.MQeRegistry;

import java.util.Hashtable;

/**
 * An MQeAttribute is used to associate an authenticator, a cryptor, a
 * compressor and an optional rule with a channel.
 * <p>
 * An Attribute maintains a pair of sequence numbers which are allocated to
 * data as it is transmitted and received. When a digesting cryptor is active
 * on a channel, the data is wrapped in an envelope holding the sequence number,
 * an SHA digest and the data itself. If the digest of a received frame does
 * not match, an MQeException is thrown.
 * <p>
 * An authenticator is used to validate that a connecting process has the
 * necessary authority.
 * <p>
 * A cryptor is used to ensure that data transferred over a channel remains
 * private and has not been interfered with.
 * <p>
 * A compressor is used to increase the number of useful flowed bytes and is
 * optional.
 * <p>
 * Authenticators, cryptors and compressors each have two roles
 * <i>master</i> or <i>slave</i>.
 */

public class MQeAttribute extends MQe {

	public static short[] version = { 1, 2, 1 };

	// -------------------------------------------------------------------
	// Class fields
	// -------------------------------------------------------------------

	// Enable/Disable per Attribute digests
	public static final boolean seqNoDigest = true;

	// The following designators are used for control requests processing
	public static final String MQe_Attr_Compressor = "\u0090";

	public static final String MQe_Attr_CompressData = "\u0091";

	public static final String MQe_Attr_Cryptor = "\u0092";

	public static final String MQe_Attr_CryptorData = "\u0093";

	public static final String MQe_Attr_Authenticator = "\u0094";

	public static final String MQe_Attr_AuthenticData = "\u0095";

	public static final String MQe_Attr_Function = "\u0096";

	public static final String MQe_Attr_ChangeId = "\u0097";

	public static final String MQe_Attr_AuthType = "\u0098";

	public static final String MQe_Attr_CompType = "\u0099";

	public static final String MQe_Attr_CryptType = "\u009a";

	public static final String MQe_Attr_Index = "\u009b";

	public static final String MQe_Attr_SeqNo = "\u009c";

	public static final String MQe_Attr_Digest = "\u009d";

	public static final String MQe_Attr_Data = "\u009e";

	public static final String MQe_Attr_KeyType = "\u009f";

	public static final String MQe_Attr_RegistryName = "\u00a0";

	public static final String MQe_Attr_Type = "\u00a1";

	public static final String MQe_Attr_RuleType = "\u00a2";

	public static final byte Attr_Function_1 = -1;

	public static final byte Attr_Function_2 = 0;

	public static final byte Attr_Function_3 = 1;

	public static final byte Attr_Function_4 = 2;

	/**
	 * No processing allowed
	 */
	public int Channel_disabled = 0;

	/**
	 * send/receive allowed, no encrypt/decrypt
	 */
	public final int Channel_pending = 1;

	/**
	 * send/receive allowed, encrypt, no decrypt
	 */
	public final int Channel_lastpending = 2;

	/**
	 * send/receive allowed, encrypt, decrypt
	 */
	public final int Channel_enabled = 3;

	// -------------------------------------------------------------------
	// Instance fields
	// -------------------------------------------------------------------

	protected int channelState = 0;

	protected String lock = new String();

	// Are we slave/master
	protected boolean slave = false;

	// The name of the target registry
	protected String TargetName;

	// Sent data sequence number
	protected int txSequenceNumber = -1;

	// Received data sequence number
	protected int rxSequenceNumber = 0;

	// Maximum cryptor key length
	protected final int MaxCryptorKeyLength = 24;

	// The active key
	protected MQeKey keyObject;

	// The target registry
	protected MQeRegistry registryObject;

	// Slot index
	protected static final int MaxIndex = 1;

	protected int index = 0;

	// The encryption object
	protected MQeCryptor cryptor[] = new MQeCryptor[MaxIndex];

	// The compression object
	protected MQeCompressor compressor[] = new MQeCompressor[MaxIndex];

	// The authentication object
	protected MQeAuthenticator authenticator;

	// Optional rule for message level control
	protected MQeRule rule;

	/**
	 * Constructs an MQeAttribute object.
	 */
	public MQeAttribute() {
	}

	/**
	 * Constructs an MQeAttribute object.
	 * <p>
	 * 
	 * @param a
	 *            the authenticator instance.
	 * @param c
	 *            the cryptor instance.
	 * @param z
	 *            the compressor instance.
	 */
	public MQeAttribute(MQeAuthenticator a, MQeCryptor c, MQeCompressor z) {
		this.activate(null, a, c, z);
	}

	/**
	 * Constructs an MQeAttribute. object
	 * <p>
	 * 
	 * @param r
	 *            an MQeRule instance.
	 * @param a
	 *            an MQeAuthenticator instance.
	 * @param c
	 *            an MQeCryptor instance.
	 * @param z
	 *            an MQe Compressor instance.
	 */
	public MQeAttribute(MQeRule r, MQeAuthenticator a, MQeCryptor c,
			MQeCompressor z) {
		this.activate(r, a, c, z);
	}

	/**
	 * Activates an MQeAttribute.
	 * <p>
	 * 
	 * @param r
	 *            an MQeRule instance.
	 * @param a
	 *            an MQeAuthenticator instance.
	 * @param c
	 *            an MQeCryptor instance.
	 * @param z
	 *            an MQeCompressor instance.
	 */
	public void activate(MQeRule r, MQeAuthenticator a, MQeCryptor c,
			MQeCompressor z) {

		this.rule = r;

		// The Authenticator is held 'fixed' all other elements are
		// rotated

		this.authenticator = a;

		int slot = this.index;

		this.cryptor[slot] = c;
		this.compressor[slot] = z;

		if (r != null) {
			this.rule.activate(this);
		}
	}

	/**
	 * Activates an MQeAttribute as a master object.
	 * <p>
	 * This method should be used to activate an MQeAttribute as a master.
	 * <p>
	 * 
	 * @param c
	 *            an MQeChannel instance.
	 * @param mask
	 *            an MQeFields instance.
	 * @exception Exception
	 *                thrown if an error occurs.
	 */
	public void activateMaster(MQeChannel c, MQeFields mask) throws Exception {

		int slot = this.index;
	
		trace(20, null);

		if (this.compressor[slot] != null) {
			mask.putAscii(MQe_Attr_Compressor, this.compressor[slot].type());

			byte[] response = this.compressor[slot].activateMaster(c, this);

			mask.putArrayOfByte(MQe_Attr_CompressData, response);

			trace(41, this.compressor[slot].type());
		}

		if (this.cryptor[slot] != null) {
			mask.putAscii(MQe_Attr_Cryptor, this.cryptor[slot].type());

			byte[] response = this.cryptor[slot].activateMaster(c, this);

			mask.putArrayOfByte(MQe_Attr_CryptorData, response);

			trace(42, this.cryptor[slot].type());
		}

		if (this.authenticator != null) {
			mask.putAscii(MQe_Attr_Authenticator, this.authenticator.type());

			byte[] response = this.authenticator.activateMaster(c, this);

			mask.putArrayOfByte(MQe_Attr_AuthenticData, response);

			trace(40, this.authenticator.type());
		}

		if (this.TargetName != null) {
			mask.putAscii(MQe_Attr_RegistryName, this.TargetName);

			trace(45, this.TargetName);
		}

		if (c == null) {
			// If we're not channel based then handle the
			// slave processing immediately.

			MQeFields rmask = new MQeFields();

			// Spoof the other side

			this.activateSlave(null, mask, rmask);
			this.slaveResponse(null, rmask);
		}

	} // end activateMaster

	/**
	 * Activates an MQeAttribute as a slave object.
	 * <p>
	 * This method should be used to activate an MQeAttribute as a slave.
	 * <p>
	 * 
	 * @param c
	 *            an MQeChannel instance.
	 * @param fields
	 *            an MQeFields instance.
	 * @param rsp
	 *            an MQeFields instance.
	 * @exception Exception
	 *                thrown if an error occurs.
	 */
	public void activateSlave(MQeChannel c, MQeFields fields, MQeFields rsp)
			throws Exception {

		int slot = this.index;
		this.slave = true;

		trace(21, null);

		// Optionally pull in some details about the target registry

		if (fields.contains(MQe_Attr_RegistryName)) {

			String target = fields.getAscii(MQe_Attr_RegistryName);

			if (c != null) {

				Hashtable global = (Hashtable) c.persistentGet("GlobalHashtable");

				MQeRegistry mqr = null;

				if (global != null) {
					mqr = (MQeRegistry) global.get(target);
				}

				if (mqr == null) {

					trace(47, target);

					throw new MQeException(506,
							"target registry " + target + " not available");
				}

				c.getAttribute().registryObject = mqr;
			}

			trace(45, target);
		}

		// Verify and complete any outstanding asymmetric compressor
		// activates

		if (fields.contains(MQe_Attr_Compressor)) {

			if (c != null) {

				this.compressor[slot] = (MQeCompressor) MQe.loader
						.loadObject(fields.getAscii(MQe_Attr_Compressor));
			}

			byte[] data = fields.getArrayOfByte(MQe_Attr_CompressData);

			data = this.compressor[slot].activateSlave(c, this, data);

			rsp.putArrayOfByte(MQe_Attr_CompressData, data);

			trace(41, this.compressor[slot].type());

		}

		// Verify and complete any outstanding
		// asymmetric cryptor activates
		// Note. This must be ahead of the authenticate

		if (fields.contains(MQe_Attr_Cryptor)) {

			if (c != null) {
				this.cryptor[slot] = (MQeCryptor) MQe.loader
						.loadObject(fields.getAscii(MQe_Attr_Cryptor));
			}

			byte[] data = fields.getArrayOfByte(MQe_Attr_CryptorData);

			data = this.cryptor[slot].activateSlave(c, this, data);

			rsp.putArrayOfByte(MQe_Attr_CryptorData, data);

			trace(42, this.cryptor[slot].type());
		}

		// Verify and complete any outstanding
		// authenticator activates

		if (fields.contains(MQe_Attr_Authenticator)) {

			if (c != null) {
				this.authenticator = (MQeAuthenticator) MQe.loader
						.loadObject(fields.getAscii(MQe_Attr_Authenticator));
			}

			byte[] data = fields.getArrayOfByte(MQe_Attr_AuthenticData);

			data = this.authenticator.activateSlave(c, this, data);

			rsp.putArrayOfByte(MQe_Attr_AuthenticData, data);

			trace(40, this.authenticator.type());
		}

		if (c != null) {

			// Put the channel into pending state

			this.setChannelState(this.Channel_pending);

			if (fields.contains(MQe_Attr_Authenticator)
					|| fields.contains(MQe_Attr_Cryptor)) {

				trace(46, String.valueOf(this.getKey(false)));

				return;
			}

			// or... enable the channel if no key stuff is going to happen

			this.setChannelState(this.Channel_enabled);
		}

	} // end activateSlave

	/**
	 * Authenticates a user of an attribute.
	 * <p>
	 * This method should be used to authenticate a user to an attribute.
	 * <p>
	 * 
	 * @exception Exception
	 *                thrown if an error occurs.
	 */
	private void authenticate() throws Exception {

		if (this.authenticator != null) {

			if (this.authenticator.authenticatedID() == null) {

				MQeFields f = new MQeFields();

				this.activateMaster(null, f); // Force a trivial authenticate

				if (this.authenticator.authenticatedID() == null) {
					throw new MQeException(500, "Not authenticated");
				}
			}
		}
	} // end authenticate

	/**
	 * Returns the authenticated ID of an attribute user.
	 * <p>
	 * This method should be used to determine the authenticated identity of a
	 * user.
	 * <p>
	 * 
	 * @return a String containing the authenticated ID.
	 */
	public String authenticatedID() {

		// Called to get authenticated id of the connecting process

		String state = null;

		if (this.authenticator != null) {

			state = this.authenticator.authenticatedID();
		}

		return state;
	} // end authenticatedID

	/**
	 * Causes an attribute to change.
	 * <p>
	 * This method should be used to cause an attribute to change.
	 * <p>
	 * 
	 * @param c
	 *            a channel object instance.
	 * @param rule
	 *            a rule object instance.
	 * @param a
	 *            an attribute object instance.
	 * @exception Exception
	 *                thrown if an error occurs.
	 */
	public synchronized void change(MQeChannel c, MQeRule rule, MQeAttribute a)
			throws Exception {
		if (this.rule != null) {

			this.rule = this.rule.newRule(this, rule);

		} // end if

		if (this.rule != null) {

			this.rule.permit(this, this, a);

		} // end if

		trace(44, "started");

		// New attribute

		MQeAttribute na = new MQeAttribute(a.getAuthenticator(), a.getCryptor(),
				a.getCompressor());

		if (this.registryObject != null) {
			na.registryObject = this.registryObject;
		}

		na.setTarget(a.getTarget());

		boolean needsSetKey = true;

		if (this.keyObject == null) {

			na.setKey(a.getKey(false));
		} else if (a.getKey(false) == null) {

			na.setKey(null);
			needsSetKey = false;
		} else if (this.keyObject.type().equals(a.getKey(true).type())) {
			needsSetKey = false;
		} else {
			throw new MQeException(12, "illegal Key change");
		}

		// Sort the index

		int xslot;

		synchronized (this.lock) {

			this.index = (this.index + 1) % this.cryptor.length;
			xslot = this.index;
		}

		if (c != null) {

			// Spoof the Activates

			MQeFields rf;
			MQeFields mf = new MQeFields();

			rf = new MQeFields();

			na.activateMaster(c, mf);

			// Activate the change

			mf.putByte(MQe_Attr_Function, Attr_Function_1);

			c.command("[Attrib]", mf, rf, false);

			na.slaveResponse(c, rf);

			mf.restore(null);

			mf.putByte(MQe_Attr_Function, Attr_Function_2);
			mf.putAscii(MQe_Attr_ChangeId, rf.getAscii(MQe_Attr_ChangeId));
			mf.putInt(MQe_Attr_Index, this.index);

			c.command("[Attrib]", mf.dump());
		}

		// NB Keys are handled 'late' as they contain their own
		// Activate and Slave processing

		if (needsSetKey) {
			this.setKey(na.getKey(false));
		}

		if (this.authenticator != null) {
			this.authenticator.close(c, this);
		}

		if (this.cryptor[xslot] != null) {
			this.cryptor[xslot].close(c, this);
		}

		if (this.compressor[xslot] != null) {
			this.compressor[xslot].close(c, this);
		}

		this.authenticator = na.getAuthenticator();
		this.cryptor[xslot] = na.getCryptor();
		this.compressor[xslot] = na.getCompressor();

		trace(44, "complete");
	} // end change

	/**
	 * Returns the channel state.
	 * <p>
	 * This method returns the current state of the channel associated with this
	 * attribute.
	 * <p>
	 * 
	 * @return an integer representing the channel state.
	 */
	public int channelState() {
		return this.channelState;
	}

	/**
	 * Deactivates the current attribute.
	 * <p>
	 * This method should be used to deactivate the current attribute.
	 * <p>
	 * 
	 * @param c
	 *            a channel object instance.
	 */
	public void deActivate(MQeChannel c) {

		if (this.authenticator != null) {

			this.authenticator.close(c, this);
		}

		this.keyObject = null;
	} // end deActivate

	/**
	 * Closes the current attribute.
	 * <p>
	 * This method should be used to close the current attribute.
	 * <p>
	 * 
	 * @param c
	 *            a channel object instance.
	 */
	public void close(MQeChannel c) {

		for (int i = 0; i < MaxIndex; i++) {

			if (this.cryptor[i] != null) {
				this.cryptor[i].close(c, this);
			}

			if (this.compressor[i] != null) {
				this.compressor[i].close(c, this);
			}
		}

		if (this.authenticator != null) {

			this.authenticator.close(c, this);
		}

		this.cryptor = null;
		this.compressor = null;
		this.authenticator = null;
		this.keyObject = null;

		trace(3, null);
	} // end close

	/**
	 * Decrypts data for this attribute.
	 * <p>
	 * This method should be used to decrypt data using the attribute key.
	 * <p>
	 * 
	 * @param c
	 *            a channel object instance.
	 * @param fields
	 *            the fields to be decrypted.
	 * @param start
	 *            the index of the first element to be decrypted.
	 * @param length
	 *            the number of bytes to decrypt.
	 * @return an array of byte containing the decrypted data.
	 * @exception Exception
	 *                thrown if an error occurs.
	 */
	public byte[] decodeData(MQeChannel c, byte[] fields, int start, int length)
			throws Exception {

		if (fields == null) {
			return fields;
		}

		// Ensure we are authenticated

		this.authenticate();

		trace(8, new String[] { "Decode", String.valueOf(length) });

		int slot = 0;

		// if C has a digesting cryptor then
		// provide message digest processing

		if (c != null && this.cryptor[slot] != null
				&& this.cryptor[slot].digest()) {

			if (this.channelState == 1) {
				return fields;
			}

			this.waitEnable();
		}

		// Decrypt the data

		byte[] tmp = MQe.sliceByteArray(fields, start, length);

		if (this.cryptor[slot] != null) {

			// Bypass the following if we have an 'xor'
			if (!(this.cryptor[slot] instanceof MQeXorCryptor)) {

				if (this.keyObject == null) {

					trace(539, null);

					throw new MQeException(508, null);
				}
			}

			tmp = this.cryptor[slot].decrypt(c, this, tmp);
		}

		if (this.compressor[slot] != null) {

			tmp = this.compressor[slot].decompress(c, this, tmp);

		} // end if

		if (c != null && this.cryptor[slot] != null
				&& this.cryptor[slot].digest()) {
			// Unpick any digest checking envelope

			MQeFields f = new MQeFields();

			byte[] sha = new byte[20];

			f.restore(tmp);

			int seqNo = f.getInt(MQe_Attr_SeqNo);

			if (seqNo != this.rxSequenceNumber) {
				throw new MQeException(7, "sequence number mismatch");
			}

			this.rxSequenceNumber = seqNo + 1;

			tmp = f.getArrayOfByte(MQe_Attr_Data);
			MQeKey.sha(tmp, 0, tmp.length, sha, 0);

			byte[] tsha = f.getArrayOfByte(MQe_Attr_Digest);

			for (int j = 0; j < sha.length; j++) {
				if (sha[j] != tsha[j]) {
					throw new MQeException(7, "data tampering");
				}

			}
		} // End of testing the digest

		trace(9, new String[] { "Decode", String.valueOf(tmp.length) });

		return tmp;

	} // end decodeData

	/**
	 * Encrypts data for this attribute.
	 * <p>
	 * This method should be used to encrypt data using the attribute key.
	 * <p>
	 * 
	 * @param c
	 *            a channel object instance.
	 * @param fields
	 *            the fields to be encrypted.
	 * @param start
	 *            the index of the first element to be encrypted.
	 * @param length
	 *            the number of bytes to encrypt.
	 * @return an array of byte containing the encrypted data.
	 * @exception Exception
	 *                thrown if an error occurs.
	 */
	public byte[] encodeData(MQeChannel c, byte[] fields, int start, int length)
			throws Exception {

		if (fields == null) {
			return fields;
		}

		// Ensure we are authenticated

		this.authenticate();

		trace(8, new String[] { "Encode", String.valueOf(length) });

		// Encrypt the data

		byte[] tmp = MQe.sliceByteArray(fields, start, length);

		int xslot = this.index;

		// If C has a digesting cryptor then
		// compute message digest and wrap up

		if (c != null && this.cryptor[xslot] != null
				&& this.cryptor[xslot].digest()) {
			int state = this.channelState;

			if (state == this.Channel_lastpending) {

				this.setChannelState(this.Channel_enabled);

				return fields;
			}

			if (state == this.Channel_pending) {

				return fields;
			}

			this.waitEnable();

			MQeFields f = new MQeFields();

			byte[] sha = new byte[20];

			MQeKey.sha(tmp, 0, tmp.length, sha, 0);

			if (MQeAttribute.seqNoDigest) {
				this.txSequenceNumber = this.txSequenceNumber + 1;
				f.putInt(MQe_Attr_SeqNo, this.txSequenceNumber);
			}

			f.putArrayOfByte(MQe_Attr_Digest, sha);

			f.putArrayOfByte(MQe_Attr_Data, tmp);

			tmp = f.dump();
		}

		if (this.compressor[xslot] != null) {

			tmp = this.compressor[xslot].compress(c, this, tmp);

		} // end if

		if (this.cryptor[xslot] != null) {

			// Bypass the following if we have an 'xor'
			if (!(this.cryptor[xslot] instanceof MQeXorCryptor)) {

				if (this.keyObject == null) {

					trace(539, null);

					throw new MQeException(508, null);
				}
			}

			tmp = this.cryptor[xslot].encrypt(c, this, tmp);
		}

		trace(9, new String[] { "Encode", String.valueOf(tmp.length) });

		return tmp;
	} // end encodeData

	/**
	 * Tests to see if an object is equal to an MQeAttribute.
	 * <p>
	 * This method should be used to determine if an object is equal to an
	 * MQeAttribute.
	 * <p>
	 * 
	 * @param o
	 *            an object.
	 * @return true if the objects are equal else false.
	 */
	public boolean equals(Object o) {

		if (this.rule != null) {

			// Forward processing to Rule object

			boolean r = this.rule.equals(o);

			trace(43, String.valueOf(r));

			return r;

		} // end if

		// else...

		int slot = this.index;

		if (o instanceof MQeAttribute) {
			// is it an attribute object

			// queue attribute should be same object
			if (((MQeAttribute) o).getAuthenticator() != this.authenticator) {
				// no,therefore authenticators have to match
				if (this.authenticator == null
						|| ((MQeAttribute) o).getAuthenticator() == null
						|| !(this.authenticator.equals(((MQeAttribute) o)
								.getAuthenticator())))
					return false;
			}
			// queue cryptors have to match
			if (((MQeAttribute) o).getCryptor() != this.cryptor[slot]) {
				// no,therefore cryptors have to match
				if ((this.cryptor[slot] == null || !(this.cryptor[slot]
						.equals(((MQeAttribute) (o)).getCryptor()))))
					return false;
			}
			// queue compressor's have to match

			if (((MQeAttribute) o).getCompressor() != this.compressor[slot]) {
				// no,therefore compressors have to match
				if ((this.compressor[slot] == null || !(this.compressor[slot]
						.equals(((MQeAttribute) (o)).getCompressor()))))
					return false;
			}
		}
		else
			return super.equals(o);

		return true;
	} // end equals

	/**
	 * Returns the authenticator associated with this attribute.
	 * <p>
	 * This method should be used to return the authenticator associated with
	 * this attribute.
	 * <p>
	 * 
	 * @return an MQeAuthenticator object instance.
	 */
	public MQeAuthenticator getAuthenticator() {
		return this.authenticator;
	}

	/**
	 * Returns the compressor associated with this attribute.
	 * <p>
	 * This method should be used to return the compressor associated with this
	 * attribute.
	 * <p>
	 * 
	 * @return an MQeCompressor object instance.
	 */
	public MQeCompressor getCompressor() {
		return this.compressor[this.index];
	}

	/**
	 * Returns the cryptor associated with this attribute.
	 * <p>
	 * This method should be used to return the cryptor associated with this
	 * attribute.
	 * <p>
	 * 
	 * @return an MQeCryptor object instance.
	 */
	public MQeCryptor getCryptor() {
		return this.cryptor[this.index];
	}

	/**
	 * Returns the key associated with this attribute.
	 * <p>
	 * This method should be used to return the key associated with this
	 * attribute.
	 * <p>
	 * 
	 * @param b
	 *            if true generate an exception.
	 * @return an MQeKey object instance.
	 * @exception MQeException
	 *                thrown if an error occurs.
	 */
	public MQeKey getKey(boolean b) throws MQeException {
		if (b && this.keyObject == null) {
			throw new MQeException(6, "No attribute key object");
		}

		return this.keyObject;
	}

	/**
	 * Returns a registry connection thru this attribute.
	 * <p>
	 * This method should be used to return a registry connection thru this
	 * attribute.
	 * <p>
	 * 
	 * @return an MQeRegistry object instance.
	 */
	public MQeRegistry getRegistry() {
		return this.registryObject;
	}

	/**
	 * Returns the target associated with this attribute.
	 * <p>
	 * This method should be used to return the target associated with this
	 * attribute.
	 * <p>
	 * 
	 * @return a String containing the target name.
	 */
	public String getTarget() {
		return this.TargetName;
	}

	/**
	 * Returns the associated rule
	 * <p>
	 * This method should be used to return the associated rule.
	 * <p>
	 * 
	 * @return an MQeRule object instance.
	 */
	public MQeRule getRule() {
		return this.rule;
	}

	/**
	 * Returns the required key type.
	 * <p>
	 * This method is used by the framework to determine what sort of key is
	 * required. The higher of the authenticator and cryptor key types is used;
	 * if it is non-zero and no key is set yet, the matching attribute key is
	 * loaded.
	 * 
	 * @return an MQeKey object instance, or null if no key is required.
	 * @exception Exception
	 *                thrown if an error occurs.
	 */
	public MQeKey keyType() throws Exception {

		// Sort out the keytype from the 'auth' and 'encryptor'

		int slot = 0;

		synchronized (this.lock) {

			slot = this.index;
		}

		int m = 0;
		int n = 0;

		if (this.authenticator != null) {

			m = this.authenticator.getKeyType();
		}

		if (this.cryptor[slot] != null) {

			n = this.cryptor[slot].getKeyType();
		}

		if (m > n) {

			n = m;
		}

		if (n != 0 && this.keyObject == null) {

			return (MQeKey) MQe.loader.loadObject("AttributeKey_" + n);

		} // end if

		return null;
	} // end keyType

	/**
	 * Processes a control request made against an attribute.
	 * <p>
	 * This method should be used by applications to process a control request
	 * made against an attribute.
	 * <p>
	 * 
	 * @param c
	 *            a channel object instance.
	 * @param fields
	 *            an MQeFields object instance.
	 * @return an MQeFields instance.
	 * @exception Exception
	 *                thrown if an error occurs.
	 */
	public MQeFields processControl(MQeChannel c, MQeFields fields)
			throws Exception {

		switch (fields.getByte(MQe_Attr_Function)) {
		case Attr_Function_1:
			// Function 1 - Register slave object

		{
			trace(44, "request 1");

			// Create and register the slave half of the new attribute

			MQeFields rf = new MQeFields();
			MQeAttribute na = new MQeAttribute();

			na.activateSlave(c, fields, rf);

			rf.putAscii(MQe_Attr_ChangeId, c
					.persistentPut(na));

			return rf;
		}

		case Attr_Function_2:
			// Function 2 - Activate

		{

			synchronized (this.lock) {

				trace(44, "request 2");

				String attID = fields.getAscii(MQe_Attr_ChangeId);

				int ix = fields.getInt(MQe_Attr_Index);

				// Get and activate the attribute

				MQeAttribute na = (MQeAttribute) c
						.persistentGet(attID);

				c.persistentRemove(attID);

				// Full DeActivate

				if (this.authenticator != null) {
					this.authenticator.close(c, this);
				}

				if (this.cryptor[ix] != null) {
					this.cryptor[ix].close(c, this);
				}

				if (this.compressor[ix] != null) {
					this.compressor[ix].close(c, this);
				}

				this.authenticator = na.getAuthenticator();
				this.cryptor[ix] = na.getCryptor();
				this.compressor[ix] = na.getCompressor();

				this.index = ix;

				if (na.getRegistry() != null) {
					this.setRegistry(na.getRegistry());
				}

				this.setTarget(na.getTarget());
			}

			return null;
		}

		case Attr_Function_3:
			// Function 3 - Control compressor/cryptor

		{

			trace(44, "request 3");

			int x = fields.getInt(MQe_Attr_Index);

			MQeFields rmask = new MQeFields();
			byte[] ctrl;

			if (this.compressor != null && fields.contains(MQe_Attr_CompressData)) {
				ctrl = fields.getArrayOfByte(MQe_Attr_CompressData);
				rmask.putArrayOfByte(MQe_Attr_CompressData,
						this.compressor[x].control(c, this, ctrl));
			}

			if (this.cryptor != null && fields.contains(MQe_Attr_CryptorData)) {
				ctrl = fields.getArrayOfByte(MQe_Attr_CryptorData);
				rmask.putArrayOfByte(MQe_Attr_CryptorData,
						this.cryptor[x].control(c, this, ctrl));
			}

			if (this.authenticator != null && fields.contains(MQe_Attr_AuthenticData)) {
				ctrl = fields.getArrayOfByte(MQe_Attr_AuthenticData);
				rmask.putArrayOfByte(MQe_Attr_AuthenticData,
						this.authenticator.control(c, this, ctrl));
			}

			return rmask;
		}

		case Attr_Function_4:
			// Function 4 - Key control

		{

			trace(44, "key");

			if (this.keyObject == null) {

				this.keyObject = (MQeKey) MQe.loader.loadObject(fields
						.getAscii(MQe_Attr_KeyType));
			}

			return this.keyObject.processControl(c, this, fields);
		}

		default:
			// Shouldn't get here

		{
			throw new MQeException(2, "Bad request");
		}

		}

	} // end processControl

	/**
	 * Makes a query against an attribute
	 * <p>
	 * This method should be used to make a query against an attribute.
	 * <p>
	 * 
	 * @return an MQeFields instance containing the attribute details.
	 * @exception Exception
	 *                thrown if an error occurs.
	 */
	public MQeFields query() throws Exception {

		int slot = this.index;

		MQeFields f = new MQeFields();

		f.putAscii(MQe_Attr_Type, this.type());

		if (this.authenticator != null) {
			f.putAscii(MQe_Attr_AuthType, this.authenticator.type());
		}

		if (this.compressor[slot] != null) {
			f.putAscii(MQe_Attr_CompType, this.compressor[slot].type());
		}

		if (this.cryptor[slot] != null) {
			f.putAscii(MQe_Attr_CryptType, this.cryptor[slot].type());
		}

		if (this.rule != null) {

			f.putAscii(MQe_Attr_RuleType, this.rule.type());
		}

		if (this.TargetName != null) {

			f.putAscii(MQe_Attr_RegistryName, this.TargetName);
		}

		return f;
	} // end query

	/**
	 * Makes a reply to a query of an attribute
	 * <p>
	 * This method should be used to make a reply to a query of an attribute.
	 * <p>
	 * 
	 * @param f
	 *            an MQeFields object instance.
	 * @return an MQeAttribute built from the query details, or null if f is
	 *         null.
	 * @exception Exception
	 *                thrown if an error occurs.
	 */
	public static MQeAttribute queryReply(MQeFields f) throws Exception {

		if (f == null) {
			return null;
		}

		MQeAuthenticator a = null;
		MQeCryptor c = null;
		MQeCompressor z = null;
		MQeRule r = null;

		if (f.contains(MQe_Attr_AuthType)) {
			a = (MQeAuthenticator) MQe.loader.loadObject(f
					.getAscii(MQe_Attr_AuthType));
		}

		if (f.contains(MQe_Attr_CryptType)) {
			c = (MQeCryptor) MQe.loader.loadObject(f
					.getAscii(MQe_Attr_CryptType));
		}

		if (f.contains(MQe_Attr_CompType)) {
			z = (MQeCompressor) MQe.loader.loadObject(f
					.getAscii(MQe_Attr_CompType));
		}

		if (f.contains(MQe_Attr_RuleType)) {
			r = (MQeRule) MQe.loader.loadObject(f
					.getAscii(MQe_Attr_RuleType));
		}

		MQeAttribute na = (MQeAttribute) MQe.loader.loadObject(f
				.getAscii(MQe_Attr_Type));

		na.activate(r, a, c, z);

		if (f.contains(MQe_Attr_RegistryName)) {
			na.setTarget(f.getAscii(MQe_Attr_RegistryName));
		}

		return na;
	} // end queryReply

	/**
	 * Returns the sequence number.
	 * <p>
	 * This method should be used to return the sequence number.
	 * <p>
	 * 
	 * @param b
	 *            a flag to indicate the type of sequence number. true -
	 *            transmit sequence number. false - receive sequence number.
	 * @return an integer containing the sequence number.
	 */
	public int sequenceNumber(boolean b) {

		if (b) {

			return this.txSequenceNumber;
		} else {

			return this.rxSequenceNumber;
		}

	}

	/**
	 * Allows external modification of the channel state.
	 * <p>
	 * This method should be used to change the state of the channel.
	 * <p>
	 * 
	 * @param ns
	 *            an integer representing the new state value.
	 * @exception Exception
	 *                thrown if an error occurs.
	 */
	public void setChannelState(int ns) throws Exception {
		switch (ns) {

		case Channel_pending:

			// Only allowed from the disabled state
			if (this.channelState != 0) {
				throw new MQeException(12, "invalid state change");
			}

			break;

		case Channel_lastpending:

			if (this.channelState != this.Channel_pending) {
				throw new MQeException(12, "invalid state change");
			}

			break;

		case Channel_enabled:

			if (this.channelState != this.Channel_pending
					&& this.channelState != this.Channel_lastpending) {
				throw new MQeException(12, "invalid state change");
			}

			this.txSequenceNumber = -1;
			this.rxSequenceNumber = 0;

			break;

		default:

			// Any other value disables the channel
			ns = 0;
		}

		this.channelState = ns;
	} // end setChannelState

	/**
	 * Allows set access to the secret portion of an attribute.
	 * <p>
	 * This method should be used to set the secret portion of an attribute.
	 * <p>
	 * 
	 * @param k
	 *            an object instance of an MQeKey that contains the secret key.
	 * @exception MQeException
	 *                thrown if an error occurs.
	 */
	public void setKey(MQeKey k) throws MQeException {

		if (this.keyObject == null) {

			this.keyObject = k;
		} else {

			throw new MQeException(12, "illegal SetKey");
		}

	} // end setKey

	/**
	 * Allows set access to the registry of this attribute.
	 * <p>
	 * This method should be used to set the registry of this attribute.
	 * <p>
	 * 
	 * @param object
	 *            an object instance of an MQeRegistry that contains the
	 *            registry details.
	 * @exception MQeException
	 *                thrown if an error occurs.
	 */
	public void setRegistry(MQeRegistry object) throws MQeException {
		if (this.registryObject == null) {
			this.registryObject = object;
		} else {

			throw new MQeException(12, "illegal SetRegistry");
		}

	} // end setRegistry

	/**
	 * Allows set access to the target name of this attribute.
	 * <p>
	 * This method should be used to set the target name of this attribute.
	 * <p>
	 * 
	 * @param target
	 *            a string representing the target name.
	 * @exception MQeException
	 *                thrown if an error occurs.
	 */
	public void setTarget(String target) throws MQeException {

		if (this.TargetName == null) {

			this.TargetName = target;
		} else {

			throw new MQeException(12, "illegal SetTarget");
		}

	} // end setTarget

	/**
	 * Processed the slave response in an attribute.
	 * <p>
	 * This method should be used to process the slave response in an attribute.
	 * <p>
	 * 
	 * @param c
	 *            a channel object instance.
	 * @param rsp
	 *            an object instance of an MQeFields.
	 * @exception Exception
	 *                thrown if an error occurs.
	 */
	public void slaveResponse(MQeChannel c, MQeFields rsp) throws Exception {

		int slot = this.index;

		trace(24, null);

		if (this.compressor[slot] != null && rsp.contains(MQe_Attr_CompressData)) {

			byte[] data = rsp.getArrayOfByte(MQe_Attr_CompressData);

			this.compressor[slot].slaveResponse(c, this, data);

		} // end if

		if (this.cryptor[slot] != null && rsp.contains(MQe_Attr_CryptorData)) {

			byte[] data = rsp.getArrayOfByte(MQe_Attr_CryptorData);

			this.cryptor[slot].slaveResponse(c, this, data);

		} // end if

		if (this.authenticator != null && rsp.contains(MQe_Attr_AuthenticData)) {

			byte[] data = rsp.getArrayOfByte(MQe_Attr_AuthenticData);

			this.authenticator.slaveResponse(c, this, data);

		} // end if

		// Enable the channel

		if (c != null) {

			this
					.setChannelState(MQeAttribute.this.Channel_pending);

			if (this.authenticator == null && this.cryptor[slot] == null) {
				this
						.setChannelState(MQeAttribute.this.Channel_enabled);
			} else if (this.getKey(false) != null) {

				this.getKey(true).activate(c, this);

			} else {

				this
						.setChannelState(MQeAttribute.this.Channel_enabled);
			}
		} // end if

	} // end slaveResponse

	/**
	 * Waits for the channel to become enabled.
	 * <p>
	 * The channel state is polled every 500 milliseconds; if it is still not
	 * enabled after nine waits an exception is thrown.
	 * <p>
	 * 
	 * @exception Exception
	 *                thrown on timeout or if the wait is interrupted.
	 */
	protected void waitEnable() throws Exception {

		int retry = 10;

		while (this.channelState != this.Channel_enabled) {
			if (--retry < 1) {
				throw new MQeException(14, "Wait timeout");
			}

			Thread.sleep(500);
		}
	}

}
