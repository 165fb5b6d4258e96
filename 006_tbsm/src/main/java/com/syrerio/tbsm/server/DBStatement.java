package com.syrerio.tbsm.server;

import com.syrerio.tbsm.common.DBQueryRow;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMIsLoggable;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;
import java.util.Set;

public class DBStatement implements TMConstants, MessageConstants {

	private static final String COPYRIGHT =
		"Licensed Materials - Property of Northwind Labs\n" +
		"5698-BSM\n" +
		"(C)Copyright by Northwind Labs, a Contoso Company 2001.\n" +
		"All Rights Reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication \n" +
		"or disclosure restricted by GSA ADP Schedule Contract with Contoso.";

	private static final String CLASS_NAME = DBStatement.class.getName();

	private String fStatement = "";
	private TMException fException = null;
	private Connection fConnection = null;
	private static Set fsTableSet = null;
	private Locale fLocale = null;
	private Class fRowClass = null;

	/* fLogBuffer holds the log of the connection that is currently
	   executing the statement.  It is set during getConnection
	   and is initially null.
	*/
	protected StringBuffer fLogBuffer = null;

	private static Integer fgDeadlockRetryCount = null;
	private static Integer fgRetryCount = null;

	private static long fgDatabaseTraceMask = 0;

	protected static final String SQLSTATE_DEADLOCK = "40001";
	private static final String DEADLOCK_RETRY_COUNT_KEY = ".deadlockretrycount";
	private static final String RETRY_COUNT_KEY = ".retrycount";

	/**
	 * Constructs a statement object that has
	 * no statement initially. The statement
	 * can be set by sub-classes or by calling
	 * setStatement(...)
	 */
	protected DBStatement() {
		this(null, null);
	}

/**
 * @param s DBStatement for queries and updates
 */
public DBStatement(String s) {
	this(s, null);
}

/**
 * @param s DBStatement for queries and updates
 * @param l Locale
 */
public DBStatement(String s, Locale l) {
	setLocale(l);
	setStatement(s);
}

	/**
	 * get the mask for type of database tracing should occur
	 */
	public static long getDatabaseTraceMask() {
		return fgDatabaseTraceMask;
	}

	/**
	 * set the mask for type of database tracing should occur
	 */
	protected static void setDatabaseTraceMask(long mask) {
		fgDatabaseTraceMask = mask;
	}

	/**
	 * get the number of times to retry a call to a database command
	 * on a deadlock exception.
	 */
	public static int getDeadlockRetryCount() {
		if (fgDeadlockRetryCount == null) {
			try {
				fgDeadlockRetryCount = new Integer(Servers.getServerProperty(CLASS_NAME + DEADLOCK_RETRY_COUNT_KEY));
			} catch (NumberFormatException e) {
				fgDeadlockRetryCount = new Integer(3);
			}
		}
		return fgDeadlockRetryCount.intValue();
	}

	/**
	 * get the number of times to retry a call to a database command
	 * on an exception other then a deadlock exception.
	 */
	public static int getRetryCount() {
		if (fgRetryCount == null) {
			try {
				fgRetryCount = new Integer(Servers.getServerProperty(CLASS_NAME + RETRY_COUNT_KEY));
			} catch (NumberFormatException e) {
				fgRetryCount = new Integer(0);  // 0 indicates no retry on error
			}
		}
		return fgRetryCount.intValue();
	}

	/**
	 * Get the Locale associated with this query
	 * Set through setLocale
	 */
	public Locale getLocale() {
		if (fLocale == null) {
			return TMServices.getServices().getIntlPreferences().getLanguageLocale();
		}
		return fLocale;
	}

	/**
	 * Set the locale that the DBMS connection will use
	 */
	public void setLocale(Locale locale) {
		fLocale = locale;
	}

	/**
	 * Get the logical statement that this object represents.
	 * Set through setStatement(...) or the constructor.
	 */
	public String getStatement() {
		return fStatement;
	}

	/**
	 * get most recent exception or null if none
	 */
	public TMException getLastException() {
		return fException;
	}

	/**
	 * log a SQLException.
	 */
	protected void logSQLException(SQLException se) { 
		if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_ERROR)) {
			Loggers.Trace.text(TMConstants.RAS_ERROR,CLASS_NAME,"logSQLException",
					se.getClass().getName()
					+ ": SQLState=" + se.getSQLState()
					+ " ErrorCode=" + se.getErrorCode()
					+ " Message=" + se.getMessage() );
		}
	}

	/**
	 * set exception returned while processing query.
	 * @param e java.lang.Exception
	 */
	public void setLastException(Exception e) {
		SQLException se = null;
		if (e instanceof SQLException) {
			se = (SQLException)e;
			while (se != null) {
				e = se;
				logSQLException(se);
				se = se.getNextException();
			}
		}
		if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_ERROR)) {
			Loggers.Trace.text(TMConstants.RAS_ERROR,CLASS_NAME,"setLastException",
						"Error while processing " + this);
			if (fLogBuffer != null) {
				 Loggers.Trace.text(TMConstants.RAS_ERROR,CLASS_NAME,"setLastException",
					 "Log buffer for connection:" + fLogBuffer.toString());
			}
		}
		fException = new TMException(e, "GTM0506E");
	}

	/**
	 * set the statement contained in the object
	 * Built according to the java.sql.PreparedStatement
	 * requirements
	 * i.e.,  PROC_NAME(?,?,?,?, ...)
	 * for calling stored procedures and
	 * INSERT|UPDATE|DELETE <table> <column> VALUES|SET|WHERE (?)
	 * for modifying or querying.
 	 * Binding of parameters is done where subclasses determine.
	 */
	public void setStatement(String statement) {
		fStatement = (statement == null) ? "" : statement;
	}

	/**
	 * Create a Collection instance.
	 */
	protected Collection getCollection() {
		return new ArrayList();
	}

	/**
	 * This default implementation adds the row to the collection and
	 * should not normally be overridden when subclassing this class.
	 * @param row com.syrerio.tbsm.common.DBQueryRow
	 * @param collection Collection
	 */
	public void addRowToCollection(DBQueryRow row, Collection collection) {
		collection.add(row);
	}

	/**
	 * build the SQL command from the statement, appending the
	 * given text (if any) after a space, and trace the result.
	 */
	protected String buildSQLCommand(String text) {
		String sqlText = getStatement();
		if (text != null) sqlText = sqlText + " " + text;

		if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG1 | getDatabaseTraceMask())) {
			Loggers.Trace.text(TMConstants.RAS_DEBUG1 | getDatabaseTraceMask(), CLASS_NAME, "buildSQLCommand","sql: " + sqlText);
		}
		return sqlText;
	}

	/**
	 * process the results of a Statement execution and add the
	 * rows to the Collection.
	 * Subclasses should not normally override this method unless
	 * something out of the ordinary is needed.
	 * @param result the ResultSet containing thje query results to process
	 * @param rows the Collection containing the results of the query
	 * @exception java.sql.SQLException the exception thrown
	 */
	protected void processResultSet(ResultSet result, Collection rows) throws java.sql.SQLException {
		// begin processing rows from result set
		while (result.next()) {
			// create a row object
			DBQueryRow row = createRowObject();

			// set all of the values in the row
			// from the ResultSet
			row.setValues(result);

			// add row to results
			addRowToCollection(row,rows);
		}
	}

	/**
	 * This method closes the SQLStatement and frees the connection.
	 * An exception generated by closing is recorded only if no
	 * earlier exception was recorded; it is never thrown.
	 */
	protected void closeSQLStatement(Statement statement) {
		try {
			if (statement != null) {
				if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG1 | getDatabaseTraceMask())) {
					for (SQLWarning warning = statement.getWarnings();  warning != null;  warning = warning.getNextWarning()) {
							logSQLException((SQLException)warning);	// log all warnings only for detailed logging
					}
				}

				if (fLogBuffer != null) {
					fLogBuffer.append("\ncloseSQLStatement: calling close");
				}
				statement.close();
				if (fLogBuffer != null) {
					fLogBuffer.append("\ncloseSQLStatement: returned from close");
				}
			}
		} catch (Exception e) {
			if (getLastException() == null) {
				setLastException(e);
			}
			// only the first error in a chain of errors is reported.
		}

		freeConnection();
	}

	/**
	 * This default implementation should not normally be overridden when subclassing this class.
	 * @param oper java.lang.String
	 * @return java.util.Collection
	 */
	public Collection query(String oper) {
		if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_ENTRY)) {
			Loggers.Trace.entry(TMConstants.RAS_ENTRY, CLASS_NAME, "query",oper);
		}
		fException = null;
		Collection rows = getCollection();

		// create statement object
		Statement statement = null;
		ResultSet result = null;
		try {
			statement = getConnection().createStatement ();

			// execute query statement
			result = executeQueryStatement(statement, oper);
			// process ResultSet
			processResultSet(result, rows);
		} catch (Exception e) {
			setLastException(e);
		}

		// Close the Statement
		closeSQLStatement(statement);

		if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_EXIT)) {
			Loggers.Trace.exit(TMConstants.RAS_EXIT, CLASS_NAME, "query");
		}
		return rows;
	}

	/**
	 * This method returns one row from a query.  It returns null if no row found.
	 * @param oper java.lang.String
	 * @return com.syrerio.tbsm.common.DBQueryRow
	 */
	public DBQueryRow queryRow(String oper) {
		if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_ENTRY)) {
			Loggers.Trace.entry(TMConstants.RAS_ENTRY, CLASS_NAME, "queryRow",oper);
		}
		fException = null;
		DBQueryRow row = null;

		// create statement object
		Statement statement = null;
		ResultSet result = null;
		try {
			statement = getConnection().createStatement ();

			// execute query statement
			result = executeQueryStatement(statement, oper);

			// return only the first row in the result
			if (result.next()) {
				// create a row object
				row = createRowObject();

				// set all of the values in the row
				// from the ResultSet
				row.setValues(result);
			}
		} catch (Exception e) {
			setLastException(e);
		}

		// Close the Statement
		closeSQLStatement(statement);

		if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_EXIT)) {
			Loggers.Trace.exit(TMConstants.RAS_EXIT, CLASS_NAME, "queryRow");
		}
		return row;
	}

	/**
	 * Execute the query against the statement by constructing the query
	 */
	protected ResultSet executeQueryStatement(Statement statement, String oper) throws SQLException {
		ResultSet result = null;
		int deadlockCount = 0;
		int retryCount = 0;
		boolean retry = false;

		// keep trying to execute the command if an exception occurs.
		do {
			retry = false;
			try {
				// Query data
				result = statement.executeQuery(buildSQLCommand(oper));
			} catch (SQLException e) {
				logSQLException(e);
				if (SQLSTATE_DEADLOCK.equals(e.getSQLState())) {
					// retry the transaction
					deadlockCount++;
			   		if (deadlockCount <= getDeadlockRetryCount()) retry = true;
				} else {
					// retry the transaction
					retryCount++;
			   		if (retryCount <= getRetryCount()) retry = true;
				}
				if (!retry) throw e;
			}
		} while (retry);

		return result;
	}

	/**
	 * This default implementation should not normally be overridden when subclassing this class.
	 * @param oper java.lang.String
	 * @return the update count, or -1 on error
	 */
	public int update(String oper) {
		if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_ENTRY)) {
			Loggers.Trace.entry(TMConstants.RAS_ENTRY, CLASS_NAME, "update",oper);
		}
		fException = null;
		int result = -1;
		Statement statement = null;

		try {
			statement = getConnection().createStatement ();


			int deadlockCount = 0;
			int retryCount = 0;

			// keep trying to execute the command if an exception occurs.
			boolean retry = false;
			do {
				retry = false;
				try {
					result = statement.executeUpdate(buildSQLCommand(oper));
				} catch (SQLException e) {
					logSQLException(e);
					if (SQLSTATE_DEADLOCK.equals(e.getSQLState())) {
						// retry the transaction
						deadlockCount++;
						if (deadlockCount <= getDeadlockRetryCount()) retry = true;
					} else {
						// retry the transaction
						retryCount++;
						if (retryCount <= getRetryCount()) retry = true;
					}
					if (!retry) throw e;
				}
			} while (retry);
		} catch (Exception e) {
			setLastException(e);
		}

		// Close the statement
		closeSQLStatement(statement);

		if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_EXIT)) {
			Loggers.Trace.exit(TMConstants.RAS_EXIT, CLASS_NAME, "update");
		}
		return result;
	}

	/**
	 * Returns a string representation of this object.
	 * @return java.lang.String
	 */
	public String toString() {
		return "DBStatement: " + getStatement();
	}

	/**
	 * create an empty row object of the class set through setRowObjectClass
	 * If that class is null then the returned row will be DBRow
	 * @return com.syrerio.tbsm.common.DBQueryRow
	 */
	public DBQueryRow createRowObject() {
		DBQueryRow row = null;
		// check if internal rows are to be used
		if (fRowClass == null) {
			row = new DBRow();
		} else {
			try {
				// create an instance of the row object
				row = (DBQueryRow)fRowClass.newInstance();
			} catch (Exception e) {
				TMExceptionHandler.getDefaultHandler().handleException(e,null);
				throw new IllegalArgumentException(e.getMessage());
			}
		}
		return row;
	}

	/**
	 * get a connection to the database.
	 */
	public java.sql.Connection getConnection() throws com.syrerio.tbsm.common.TMException {

		// check if DBStatement has connection instance
		if (fConnection == null) {

			// get connection from database manager
			DBManager dbm = DBManager.getInstance();
			setConnection(dbm.getConnectionToObject(getLocale()));
			fLogBuffer = dbm.getConnectionLogBuffer(fConnection);
			if (fLogBuffer != null) {
				fLogBuffer.setLength(0);
				fLogBuffer.append("\n").append(this);
			}
		}

		return fConnection;
	}

	/**
	 * Sets the connection value.
	 * As long as this isn't set to null, getConnection will just
	 * return that connection.
	 */
	public void setConnection(Connection connection) {
		fConnection = connection;
	}

	/**
	 * free connection to the database and set connection value to null.
	 */
	public void freeConnection() {
		DBManager.getInstance().freeConnectionToObject(fConnection);
		setConnection(null);
	}

	protected void dumpResultInfo(ResultSet result) {
		String statement = getStatement();
		int numCols = 0;
		try {
			ResultSetMetaData rsmd = result.getMetaData();
			numCols = rsmd.getColumnCount();
			System.err.println("dumpResultInfo: " + statement + " columns=" + String.valueOf(numCols));
			for (int i = 1;  i <= numCols;  i++) {
				StringBuffer sb = new StringBuffer();
				sb.append("dumpResultInfo: ").append(statement);
				sb.append(" ").append(String.valueOf(i));
				sb.append(" ").append(rsmd.getColumnName(i));
				sb.append(" (").append(rsmd.getColumnTypeName(i)).append(")");
				System.err.println(sb.toString());
			}
		} catch (SQLException e) {
			return;
        }
	}

	/**
	 * @return Class
	 */
	public Class getRowObjectClass() {
		return fRowClass;
	}

	/**
	 * Sets the class of the row.
	 * When created a new instance of that class will be created when adding
	 * that row.
	 */
	public void setRowObjectClass(Class c) {
		fRowClass = c;
	}
}
