/*
 * Holds one database row of propagation-matrix data: an id, three indexes that locate the entry,
 * and five per-priority values from Critical down to Ignore. setValues copies the named columns
 * out of a ResultSet. Until setValues runs, every field reads 0, and the getters only return the
 * stored values. TMRequestGetThresholds uses the setting, matrix and array indexes to decide which
 * rows it loads.
 */
package com.syrerio.tbsm.common;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;

public class TMPropagationMatrix implements Serializable, TMConstants, DBQueryRow {

	private static final String COPYRIGHT = "\n" +
			"\n" +
			"Licensed Materials - Property of IBM\n" +
			"5724-C51\n" +
			"(C) Copyright by IBM Corp. 2001, 2003.  All rights reserved.\n" +
			"\n" +
			"US Government Users Restricted Rights - Use, duplication, or\n" +
			"disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n" +
			"\n" ;
	private static final long serialVersionUID = -5607268498917413534L;

	private int fId = 0;
	private int fMatrixIndex = 0;
	private int fSettingIndex = 0;
	private int fArrayIndex = 0;
	private int fCritical = 0;
	private int fHigh = 0;
	private int fMedium = 0;
	private int fLow = 0;
	private int fIgnore = 0;

	public static final int EVENT_TYPE_CHILD = 0;
	public static final int EVENT_TYPE_EXCEPTION = 1;
	public static final int CURRENT_EVENT = 0;
	public static final int THRESHOLD_EVENT = 1;

	public int getId() {
		return fId;
	}

	public int getMatrixIndex() {
		return fMatrixIndex;
	}

	public int getSettingIndex() {
		return fSettingIndex;
	}

	public int getArrayIndex() {
		return fArrayIndex;
	}

	public int getCritical() {
		return fCritical;
	}

	public int getHigh() {
		return fHigh;
	}

	public int getMedium() {
		return fMedium;
	}

	public int getLow() {
		return fLow;
	}

	public int getIgnore() {
		return fIgnore;
	}

	/**
	 * Reads whichever row the ResultSet cursor is on, so the caller must position it first. JDBC
	 * getInt gives 0 for SQL NULL, so a NULL column looks the same as a stored 0. If a column read
	 * throws, the fields assigned before it keep their new values.
	 */
	public void setValues(ResultSet rs) throws SQLException {
		fId = rs.getInt("prba_id");
		fCritical = rs.getInt("Critical");
		fHigh = rs.getInt("High");
		fMedium = rs.getInt("Medium");
		fLow = rs.getInt("Low");
		fIgnore = rs.getInt("Ignore");
		fMatrixIndex = rs.getInt("prmx_index");
		fSettingIndex = rs.getInt("prst_index");
		fArrayIndex = rs.getInt("prba_index");
	}

	/**
	 * Starts with the bare id, then labelled fields, so id 7 with matrix index 1 prints as "7
	 * MatrixIndex:1 SettingIndex:...".
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer();

		sb.append(String.valueOf(getId()));
		sb.append(" MatrixIndex:").append(getMatrixIndex());
		sb.append(" SettingIndex:").append(getSettingIndex());
		sb.append(" ArrayIndex:").append(getArrayIndex());
		sb.append(" Critical:").append(getCritical());
		sb.append(" High:").append(getHigh());
		sb.append(" Medium:").append(getMedium());
		sb.append(" Low:").append(getLow());
		sb.append(" Ignore:").append(getIgnore());

		return sb.toString();
	}
}
