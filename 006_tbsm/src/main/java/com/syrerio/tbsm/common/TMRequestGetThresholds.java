/*
 * Builds a threshold table for a list of resource types by following a chain of keyed records from
 * each type down to its red and yellow behaviors. For each type, action reads the matrix column
 * chosen in the constructor and parses a PRMX id from it. That record's _Max leads to a PRST
 * record, whose _Red and _Yellow keys lead to PRBA records. Each type normally gets a red row and
 * then a yellow row, each holding a behavior resource or a no-behavior marker string.
 */
package com.syrerio.tbsm.common;

import com.ibm.logging.IGate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

/**
 * Asynchronous class for getting thresholds for threshold manager.
 * 
 * 
 */

public class TMRequestGetThresholds extends TMAsynchRequest {
	// Collection of data for threshold table
	private Collection thresholdData_ = null;

	// Collection of resource types
	private Vector resourceTypes_ = null;

	private static final String CLASS_NAME = TMRequestGetThresholds.class.getName();

	// the types for these objects
	private final static String EXCEPTION_MATRIX = "_ExceptionMatrix";

	private final static String CHILDEVENT_MATRIX = "_ChildEventMatrix";

	// the db cids for the prefixes of derived objects
	private final static String PRBA = "PRBA"; // Threshold Behavior

	private final static String PRMX = "PRMX"; // Threshold Setting

	private final static String PRST = "PRST"; // Threshold Settings

	private final static String parsePRBA = PRBA + "-";

	private final static String parsePRMX = PRMX + "-";

	private final static String parsePRST = PRST + "-";
	
	private final static String NORED = "no red";

	private final static String NOYELLOW = "no yellow";
	public static final String RED = "R";
	public static final String YELLOW = "Y";

	// Indicator for threshold matrix type (exception vs propagated)
	private String matrixType_ = EXCEPTION_MATRIX;

	public void action() {
		if (((IGate) Loggers.Trace).isLogging())
			Loggers.Trace.entry(263168L, CLASS_NAME, "action");
		if (thresholdData_ != null) {
			thresholdData_.clear();
		}
		else {
			thresholdData_ = new ArrayList();
		}
		// Only the first row of the query result is used; if there is none, or the PRMX or PRST id
		// cannot be parsed, this type gets no rows at all.
		for (int i = 0; i < getResourceTypes().size(); i++) {
			TMMetaObjectClass resourceType = (TMMetaObjectClass) getResourceTypes().elementAt(i);
			String sampleCname = resourceType.getCname();
			// For example, a type with cname Foo and constructor type 1 gives Select
			// _ExceptionMatrix from Foo_S.
			String query = "Select " + getMatrixType() + " from " + sampleCname + "_S";
			// Tracks whether the red row is already in the table, so the catch block below does
			// not add a second one.
			boolean redAdded = false;
			try {
				Collection data = TMServices.getServices().getDBAccess().invokeQuery(query);
				Iterator j = data.iterator();
				if (j.hasNext()) {
					TMGenericData gd = (TMGenericData) j.next();
					String prmxKey = (String) gd.getValue(getMatrixType());
					int idp2 = getID(prmxKey, parsePRMX);
					if (idp2 != -1) {
						TMResource prmX = new TMResource(idp2, PRMX);
						prmX.getAttributes().refresh();
						String prstKey = prmX.getAttributes().getString("_Max");
						int idp3 = getID(prstKey, parsePRST);

						if (idp3 != -1) {
							TMResource prst = new TMResource(idp3, PRST);
							prst.getAttributes().refresh();
							// Add data to the table of threshold settings
							String redKey = prst.getAttributes().getString("_Red");
							int idp4 = getID(redKey, parsePRBA);
							if (idp4 != -1) {
								TMResource prbaRed = new TMResource(idp4, PRBA);
								prbaRed.getAttributes().refresh();
								addThresholdRow(resourceType, RED, prbaRed);
							}
							else {
								addThresholdRow(resourceType, RED, NORED);
							}
							redAdded = true;
							String yellowKey = prst.getAttributes().getString("_Yellow");
							int idp5 = getID(yellowKey, parsePRBA);
							if (idp5 != -1) {
								TMResource prbaYellow = new TMResource(idp5, PRBA);
								prbaYellow.getAttributes().refresh();
								addThresholdRow(resourceType, YELLOW, prbaYellow);
							}
							else {
								addThresholdRow(resourceType, YELLOW, NOYELLOW);
							}
						}
					}
				}
			}
			catch (Exception e) {
				// Any failure, including a missing key or a non-numeric id, still gives this type
				// a red and a yellow row, using the no-behavior markers for any not yet added.
				if (!redAdded) {
					addThresholdRow(resourceType, RED, NORED);
				}
				addThresholdRow(resourceType, YELLOW, NOYELLOW);
			}
		}
	}

	public TMRequestGetThresholds(TMRequestThreadUser aThreadUser, Vector resourcesIn, int type) {
		super(aThreadUser);
		resourceTypes_ = resourcesIn;
		// 1 selects the exception matrix, anything else the child event matrix
		if (type == 1) {
			matrixType_ = EXCEPTION_MATRIX;
		}
		else {
			matrixType_ = CHILDEVENT_MATRIX;
		}
	}

	/**
	 * Return the list of thresholds
	 */
	public final Collection getThresholds() {
		return thresholdData_;
	}

	/**
	 * Row columns are resource type, RED or YELLOW indicator, and behavior; this overload stores a
	 * PRBA resource there, the next one a marker string.
	 */
	private void addThresholdRow(TMMetaObjectClass resourceTypeIn, String indicatorIn,
			TMResource behaviorIn) {
		Vector row = new Vector(3);
		row.add(resourceTypeIn);
		row.add(indicatorIn);
		row.add(behaviorIn);
		thresholdData_.add(row);
	}

	private void addThresholdRow(TMMetaObjectClass resourceTypeIn, String indicatorIn,
			String behaviorIn) {
		Vector row = new Vector(3);
		row.add(resourceTypeIn);
		row.add(indicatorIn);
		row.add(behaviorIn);
		thresholdData_.add(row);
	}

	/**
	 * Returns the number between the 5-character prefix (4 letters plus a dash) and the next
	 * slash. It returns -1 if the prefix is absent, nothing follows it, or no slash follows. For
	 * example, key xPRMX-42/y with prefix PRMX- gives idx 1 and a slash at 8, so substring(6, 8)
	 * yields 42. A null key or non-numeric text throws, which action catches.
	 */
	private int getID(String keyString, String type) {
		int id = -1;
		int idx = keyString.indexOf(type);
		if (idx >= 0 && idx + 5 < keyString.length()) {
			int idx2 = keyString.indexOf("/", idx + 5);
			if (idx2 > 0) {
				id = Integer.parseInt(keyString.substring(idx + 5, idx2));
			}
		}
		return id;
	}

	private String getMatrixType() {
		return matrixType_;
	}

	private Vector getResourceTypes() {
		return resourceTypes_;
	}

}
