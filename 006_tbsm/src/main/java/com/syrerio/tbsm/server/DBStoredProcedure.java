package com.syrerio.tbsm.server;

import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMIsLoggable;
import com.syrerio.tbsm.common.TMMethod;
import com.syrerio.tbsm.common.TMMethodParameter;
import com.syrerio.tbsm.common.TMMethodResults;
import com.syrerio.tbsm.common.TMObjectClassTable;
import com.syrerio.tbsm.common.TMParameterValue;
import com.syrerio.tbsm.common.TMResourceKey;
import com.syrerio.tbsm.common.TMConstants;

import java.rmi.RemoteException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;

public class DBStoredProcedure extends DBPreparedStatement {

	private static final String COPYRIGHT =
		"Licensed Materials - Property of Northwind Labs\n" +
		"5698-BSM\n" +
		"(C)Copyright by Northwind Labs, a Contoso Company 2001.\n" +
		"All Rights Reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication \n" +
		"or disclosure restricted by GSA ADP Schedule Contract with Contoso.";

	private static final String CLASS_NAME = DBStoredProcedure.class.getName();

	/**
	 * Constructs a stored procedure object that has
	 * no statement initially. You can then call
	 * setStatement(...).
	 */
	public DBStoredProcedure() {
		this(null, null);
	}

	/**
	 * Constructs a stored procedure object
	 * for the DBMS procudure or query
	 * @param statement the statement to execute.
	 */
	public DBStoredProcedure(String statement) {
		this(statement, null);
	}

	/**
	 * Constructs a stored procedure object
	 * for the DBMS procudure or query
	 * @param statement the statement to execute.
	 * @param l the locale to use for the connection.
	 */
	public DBStoredProcedure(String statement, Locale l) {
		super(statement, l);
	}

	/**
	 * give the statement subclass the values needed to run
	 * and register the output parameters
	 */
	protected void bindParameters(PreparedStatement statement) throws SQLException {
		super.bindParameters(statement);

		// test if this is a callable statement
		if (statement instanceof CallableStatement) {
			CallableStatement callStatement = (CallableStatement)statement;

			// bind parameters
			TMParameterValue parameters[] = getParameters();
			if (parameters == null) return;
			int prepDiff = 1;
			for (int i = 0;  i < parameters.length;  i++) {
				// if parameter has value then add to binding list
				if (parameters[i] != null) {
					if (parameters[i].isPreSubstituted()) {
						--prepDiff;
					} else if (parameters[i].isOutput() && ! parameters[i].isCollection()) {
						if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG2 | getDatabaseTraceMask())) {
							Loggers.Trace.text(TMConstants.RAS_DEBUG2 | getDatabaseTraceMask(),CLASS_NAME, "bindParameters","position:" + String.valueOf(i+prepDiff) + " output: " + parameters[i]);
						}
						callStatement.registerOutParameter(i+prepDiff,(parameters[i]).getSQLType());
					}
				}
			}
		}
	}

	/**
	 * copy the values of the output parameters from the statement
	 * into the parameter values
	 */
	protected void retrieveOutputParameters(PreparedStatement statement) throws SQLException {

		// test if this is a callable statement
		if (statement instanceof CallableStatement) {
			CallableStatement callStatement = (CallableStatement)statement;

			TMParameterValue parameters[] = getParameters();

			if (parameters == null) return;

			int prepDiff = 1;
			for (int i = 0;  i < parameters.length;  i++) {
				if (parameters[i] != null) {
					if (parameters[i].isPreSubstituted()) {
						--prepDiff;
					} else if (parameters[i].isOutput() && ! parameters[i].isCollection()) {
						switch (parameters[i].getSQLType()) {
							case java.sql.Types.INTEGER:
								parameters[i].setValue(new Integer(callStatement.getInt(i+prepDiff)));
								break;
							case java.sql.Types.VARCHAR:
								parameters[i].setValue(callStatement.getString(i+prepDiff));
								break;
							default:
								parameters[i].setValue(callStatement.getObject(i+prepDiff));
						}
						if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG2 | getDatabaseTraceMask())) {
							Loggers.Trace.text(TMConstants.RAS_DEBUG2 | getDatabaseTraceMask(),CLASS_NAME, "retrieveOutputParameters","position:" + String.valueOf(i+prepDiff) + " output: " + parameters[i].toString());
						}
					}
				}
			}
		}
	}

	/**
	 * The default will be to call prepareCall on the stored procedure object.
	 * @exception com.syrerio.tbsm.common.TMException TBSM exception
	 * @exception java.sql.SQLException	JDBC error
	 */
	protected PreparedStatement prepareStatement() throws TMException, SQLException {
		Connection c = getConnection();
		String call = buildSQLCommand(null);
		return c.prepareCall(call);
	}

	/**
	 * invoke the stored procedure with the given parameter values
	 */
	public TMMethodResults invokeProcedure(TMParameterValue params[]) {
		if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_ENTRY)) {
			Loggers.Trace.entry(TMConstants.RAS_ENTRY, CLASS_NAME, "invokeProcedure");
		}
		DBPreparedStatement callableStatement = this;
		TMMethodResults result = new TMMethodResults();
		try {
			callableStatement.setParameters(params);
			Collection rows = callableStatement.execute();
			result.setError(getLastException());

			if (params != null) {
				int outputCount = 0;
				for (int i = 0;  i < params.length;  i++) {
					if (params[i] != null && params[i].isOutput()) outputCount++;
				}
				TMParameterValue results[] = new TMParameterValue[outputCount];

				outputCount = 0;
				for (int i = 0;  i < params.length;  i++) {
					if (params[i] != null && params[i].isOutput()) {
						if (params[i].isCollection()) params[i].setValue(rows);
						results[outputCount] = params[i];
						outputCount++;
					}
				}
				result.setResults(results);
			}
		} catch (Throwable t) {
			result.setError(new TMException(t,"GTM0506E"));
		}
		if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_EXIT)) {
			Loggers.Trace.exit(TMConstants.RAS_EXIT, CLASS_NAME, "invokeProcedure");
		}
		return result;
	}

	/**
	 * invoke the stored procedure for a specific resource method
	 */
	public TMMethodResults invokeMethod(String name, TMResourceKey key, Object params[]) {
		if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_ENTRY)) {
			Loggers.Trace.entry(TMConstants.RAS_ENTRY, CLASS_NAME, "invokeMethod",name,key);
		}
		TMMethodResults result = null;
		DBStoredProcedure callableStatement = this;
		TMParameterValue methodParams[] = null;
		try {
			TMMethod method = findMethod(name,key.getCid());
			callableStatement.setStatement(method.getProcedureStatement(key.getCid()));
			methodParams = new TMParameterValue[method.getParameters().size() + 3];
			methodParams[0] = TMParameterValue.createOutput(java.sql.Types.VARCHAR);
			methodParams[1] = TMParameterValue.createInput(key.getCid());
			methodParams[2] = TMParameterValue.createInput(new Integer(key.getId()));
			// load args into list using special case if element is null
			for (int i = 3;  i < methodParams.length;  i++) {
				if (params != null && params.length > i - 3) {
					methodParams[i] = TMParameterValue.createInput(params[i - 3]);
				} else {
					methodParams[i] = null;
				}
			}
			TMMethodParameter parm = null;
			int implicitArgs = 3;
			int index = -1;
			Iterator i = method.getParameters().iterator();
			while (i.hasNext()) {
				parm = (TMMethodParameter)i.next();
				if (parm.isOutput()) {
					if (! parm.isCollection()) {
						index = parm.getPid() + implicitArgs - 1;
						if (methodParams.length > index) {
							if (methodParams[index] == null) {
								// assume the method parameter wants a string value
								methodParams[index] = TMParameterValue.createOutput(java.sql.Types.VARCHAR);
							} else {
								methodParams[index].setSQLType(java.sql.Types.VARCHAR);
								// flag 2 marks output, flag 1 marks input
								int flags = methodParams[index].getFlags() | TMParameterValue.PARM_OUTPUT;
								if (! parm.isInput()) {
									flags = flags & ~TMParameterValue.PARM_INPUT;
								}
								methodParams[index].setFlags(flags);
							}
						}
					} else {
						--implicitArgs;
						methodParams[methodParams.length - 1] = TMParameterValue.createResults();
					}
				}
			}
			result = callableStatement.invokeProcedure(methodParams);
		} catch (Throwable t) {
			result = new TMMethodResults();
			result.setError(new TMException(t,"GTM0506E"));
		}
		if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_EXIT)) {
			Loggers.Trace.exit(TMConstants.RAS_EXIT, CLASS_NAME, "invokeMethod");
		}
		return result;
	}

	public static TMMethod findMethod(String name, String cid) throws RemoteException {
		TMMethod method;
		try {
			DBMetaObjClassRow objClassRow = (DBMetaObjClassRow)TMObjectClassTable.getInstance().getObjectClass(cid);
			method = objClassRow.getMethod(name);
			if (method == null) {
				throw new IllegalArgumentException("Resource method not found: " + cid + "." + name);
			}
		} catch(TMException e) {
			throw e.getRemoteException();
		}
		return method;
	}

	/**
	 * Returns a string representation of this object
	 */
	public String toString() {
		return "DBStoredProcedure: " + getStatement();
	}
}
