/*
 * Handles the begin message of a transaction. The parsed elements are scanned for a "type" keyword
 * whose value, bulk or delta, sets the begin type. A stage row is recorded through the JDBC
 * handler, and the state ID it returns is passed to the registration instance to open the
 * transaction; if the instance refuses, that stage is set to the rollback state. Unregistered or
 * null session IDs and a missing parsed list are only logged, and process always returns null.
 */
package com.syrerio.tbsm.commonlistener;

import com.ibm.logging.Gate;
import com.ibm.logging.Logger;
import com.ibm.logging.TraceLogger;
import com.syrerio.commonlistener.transport.TransportMessageIF;

import java.util.Iterator;
import java.util.Vector;

class ASIAdapterMessageBegin extends ASIAdapterMessage {
	private static final String M_PROCESS = "process";

	private static final String TYPE = "type";

	private static final String BULK = "bulk";

	private static final String DELTA = "delta";

	/**
	 * State code written for the stage when the registration instance refuses the begin.
	 */
	private static final int ROLLBACK_STATE = 3;

	ASIAdapterMessageBegin(int type) {

		super(type);
	}

	public String process(ASISessionInfo sif, TransportMessageIF dmi, TraceLogger logger, ASIJDBCHandler handler) {

		String responseStr = null;

		boolean timeout = false;
		
		Object responseBody = null;
		// Stays 0 when no valid type element arrives; a later type element overrides an earlier
		// one, e.g. "bulk" then "delta" leaves 2.
		int beginType = 0;  //0-NONE; 1-BULK; 2-DELTA

		if (((Gate) logger).isLogging) ((Logger) logger).entry(16384, this, M_PROCESS);

		String detail = "type: " + super.getType() + " TrID: "
				+ dmi.getTransactionID() + " MsgNumber: "
				+ dmi.getMessageNumber();
		System.out.println("Begin message processing - " + detail);

		// With no parsed elements no registration lookup or stage update happens; only an error is
		// logged.
		if (super.getParsedMessage() != null) {
			try {
				// The lookup runs before the loop, so an unregistered or null SID stops processing
				// before any element is read, and the catch below then logs beginType as 0.
				ASIRegistrationInstance regInst = sif.getRegistrationInstance(dmi.getSessionID());

				if (((Gate) logger).isLogging) ((Logger) logger).text(1,
						this, M_PROCESS, "INFO: beginDiscovery for SID: "
								+ dmi.getSessionID());


				//
				// extract the begin messages
				//
				Iterator i = ((Vector) super.getParsedMessage()).iterator();
				while (i.hasNext() && !timeout) {
					ASIParsedMessage pm = (ASIParsedMessage) i.next();
					String keyword = pm.getKeyword();
					pm.getRoot();
					String attr = pm.getValue();
					
					//
					// is this the type attribute - search for bulk or delta
					//
					if (keyword.equals(TYPE)) {

						// The match ignores case, so "BULK" or "Bulk" gives 1; any other value
						// leaves beginType unchanged.
						if (((String) attr).equalsIgnoreCase(BULK)) {
							beginType = 1;
						} else if (((String) attr).equalsIgnoreCase(DELTA)) {
							beginType = 2;
						} else {
							if (((Gate) logger).isLogging) ((Logger) logger)
									.text(1, this, M_PROCESS,
											"ERROR: Invalid type received: "
													+ attr);
						}
					} else if (((Gate) logger).isLogging) {
						((Logger) logger).text(4, this, M_PROCESS,
								"ERROR:  Unrecognized element:  " + keyword
										+ " attribute: " + attr);
					}
				}

				// record the begin type and message number of this transaction
				int stateId = handler.updateCLStage(regInst
						.getRegistrationId(), beginType, dmi.getTransactionID(),
						dmi.getMessageNumber());

				// The stage is recorded first so that a state ID exists even when the begin is
				// refused, and that same ID is moved to ROLLBACK_STATE.
				if (!regInst.beginTransaction(stateId, dmi.getTransactionID(),
						beginType, dmi.getMessageNumber())) {
					
					// the transaction has timed out
					if (((Gate) logger).isLogging) ((Logger) logger)
							.text(4, this, M_PROCESS,
									"ERROR: Timeout for transaction: "
											+ dmi.getTransactionID() + "\n"
											+ dmi.getMessageBody());

					handler.updateCLStageState(stateId, ROLLBACK_STATE, null);
				}

			} catch (ASIExUnregisteredSID ex) {
				
				// this is an transaction outside of a regeistered set
				if (((Gate) logger).isLogging) ((Logger) logger)
						.text(4, this, M_PROCESS,
								"ERROR:  Begin "
										+ beginType
										+ " receivied for an unregistered sid: "
										+ dmi.getSessionID());

			} catch (ASIExNullSID ex) {
				// toString adds the type, body and every parsed element, to help trace the message
				// that had no SID.
				if (((Gate) logger).isLogging) ((Logger) logger)
						.text(4, this, M_PROCESS,
								"ERROR:  Null SID received for: "
										+ (this.toString()));
			}
		} else {
			if (((Gate) logger).isLogging)
				((Logger) logger)
						.text(4, this, M_PROCESS,
								"ERROR:  begin received without <type></type>");
		}
		if (((Gate) logger).isLogging) ((Logger) logger).exit(16384, this,
				M_PROCESS);
		// Begin produces no response body, so the result is always null.
		return responseStr;

	}

}
