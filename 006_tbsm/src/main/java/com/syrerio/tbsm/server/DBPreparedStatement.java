package com.syrerio.tbsm.server;

import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMIsLoggable;
import com.syrerio.tbsm.common.TMParameterValue;
import com.syrerio.tbsm.common.TMConstants;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Collection;
import java.util.Locale;

/**
 * This version is for use in JDBC and uses multiple (ordered) parameters
 *
 */
public class DBPreparedStatement extends DBStatement {

   private static final String COPYRIGHT =
   "Licensed Materials - Property of Example Software\n" +
   "5698-BSM\n" +
   "(C)Copyright by Example Software, an ExampleCo Company 2001.\n" +
   "All Rights Reserved.\n" +
   "US Government Users Restricted Rights - Use, duplication \n" +
   "or disclosure restricted by GSA ADP Schedule Contract with ExampleCo.";

   /**
    * Class name
    */
   private static final String CLASS_NAME = DBPreparedStatement.class.getName();

   /**
    * Parameters supplied as input to the query
    */
   private transient TMParameterValue[] fParameters = null;

   /**
    * Flag if this statement is needs to expect a result set containing rows
    */
   private transient boolean fExpectingResultSet = false;

   /**
    * Constructor
    */
   protected DBPreparedStatement() {
      this(null, null);
   }

   /**
    * Constructor
    */
   public DBPreparedStatement(String sqlCommand) {
      this(sqlCommand, null);
   }

   /**
    * Constructor
    */
   public DBPreparedStatement(String sqlCommand, Locale loc) {
      super(sqlCommand, loc);
   }

   /**
    * Builds the SQL command that will be sent to the database.  If input or output
    * parameters are defined, returns a formated version of the SQL statement
    * that represents the actual statement sent to the database.
    */
   protected String buildSQLCommand(String extra)
   {
      String statement = this.getStatement();
      String base = (extra != null) ? statement + " " + extra : statement;

      StringBuffer sql = new StringBuffer();
      TMParameterValue[] parameters = getParameters();
      if (parameters != null) {

         int pos = 0;
         for (int i = 0; i < parameters.length; i++) {
            int j = base.indexOf("?", pos);
            String s = "?";

            TMParameterValue p = parameters[i];
            if (p != null && p.isInput() && !p.isOutput()) {
               Object value = p.getValue();
               if (value instanceof String) {
                                    int len = ((String) value).length();
                  // On localized non-english db's - need to use unicode to process correctly!
                  s = "N'" + quoteEmbeddedQuotes((String) value) + "'";
                  p.setFlags(p.getFlags() | TMParameterValue.PARM_PRESUBSTITUTED);
               }
            }

            if (j >= 0) {
               sql.append( base.substring( pos, j ) );
               sql.append( s );
               pos = j + 1;
            } else {
               i = parameters.length;
            }
         }
         sql.append( base.substring( pos ) );

      } else {
          sql.append( base );
      }

      if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG1 | DBStatement.getDatabaseTraceMask())) {
         Loggers.Trace.text(TMConstants.RAS_DEBUG1 | DBStatement.getDatabaseTraceMask(), CLASS_NAME, "buildSQLCommand", "sql: " + sql);
      }
      return sql.toString();
   }

   /**
    * Prepare any embedded single quotes by doubling up the quote.
    */
   public static String quoteEmbeddedQuotes(String str)
   {
      StringBuffer sb = new StringBuffer();
      int start = 0;
      int end = str.indexOf("'", start);
      while (end >= 0) {
         sb.append(str.substring(start, end + 1));
         sb.append("'");
         start = end + 1;
         end = str.indexOf("'", start);
      }
      sb.append(str.substring(start));
      return sb.toString();
   }

   /**
    * Now walk through the parameter list and bind the parameters
    */
   protected void bindParameters(PreparedStatement stmt) throws SQLException
   {
      TMParameterValue[] parameters = getParameters();
      if (parameters != null) {

         int offset = 1;  // Prepared Statements parameters are 1-based
         for (int i = 0; i < parameters.length; i++) {
            TMParameterValue p = parameters[i];
            if (p != null) {
               p.setPosition(i);
               if (p.isInput()) {
                  // pre-substituted values are already part of the SQL text
                  if (p.isPreSubstituted()) {
                     offset--;
                  } else {
                     Object value = p.getValue();
                     if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG2 | DBStatement.getDatabaseTraceMask())) {
                        Loggers.Trace.text(TMConstants.RAS_DEBUG2 | DBStatement.getDatabaseTraceMask(), CLASS_NAME, "bindParameters", "position:" + String.valueOf(i+offset) + " input:" + p);
                     }
                     if (value != null) {
                        stmt.setObject(i + offset, value);
                     } else {
                        stmt.setNull(i + offset, Types.VARCHAR);
                     }
                  }
               } else if (p.isCollection()) {
                  setExpectingResultSet(true);
               }
            } else {
               if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG2 | DBStatement.getDatabaseTraceMask())) {
                  Loggers.Trace.text(TMConstants.RAS_DEBUG2 | DBStatement.getDatabaseTraceMask(), CLASS_NAME, "bindParameters", "position:" + String.valueOf(i+offset) + " null");
               }
               stmt.setNull(i + offset, Types.VARCHAR);  // generic null
            }
         }
      }
   }

   /**
    * Get the parameters used in this query
    * @return The parameters
    */
   public TMParameterValue[] getParameters()
   {
      return fParameters;
   }

   /**
    * Sets the list of parameters that will be bound to the prepared statement
    * when this object is executed.
    */
   public void setParameters(TMParameterValue[] parms)
   {
      fParameters = parms;
   }

   /**
    * Returns true if the subclass has a procedure return value that needs
    * to be retrieved.  This version has none.
    */
   public boolean hasReturnValue()
   {
      return false;
   }

   /**
    * Set the flag indicating that this class expecting a data containing a result
    * set
    *
    * @param flag <code>true</code> if the implementing class produces a result
    *  set
    */
   protected void setExpectingResultSet(boolean flag)
   {
      fExpectingResultSet = flag;
   }

   /**
    * Returns the flag indicating if a ResultSet is expected from this query.
    * May not necessarily contain rows.
    */
   public boolean isExpectingResultSet()
   {
      return fExpectingResultSet;
   }

   /**
    * Prepare the statement from the built SQL command.
    */
   protected PreparedStatement prepareStatement() throws TMException, SQLException
   {
      return getConnection().prepareStatement(buildSQLCommand(null));
   }

   /**
    * Generic implementation of the statement execution method when input &amp;
    * output parameters are supported.  Parameters will be bound to the result
    * parameter locations.  The statement is retried on SQL failures, and all
    * result sets are processed into the collection that is returned.  Any
    * exception is recorded with setLastException.
    */
   public Collection execute()
   {
      if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_ENTRY)) {
         Loggers.Trace.entry(TMConstants.RAS_ENTRY, CLASS_NAME, "execute");
      }

      Collection results = getCollection();
      PreparedStatement stmt = null;
      ResultSet rs = null;

      try {

         stmt = prepareStatement();
         bindParameters(stmt);

         boolean resultFlag = false;

         //-----------------------------------------------------------------------
         // Call query - retry on deadlocks and other SQL failures
         //-----------------------------------------------------------------------
         boolean retry = false;
         int failCount  = 0;
         int deadlockFailCount = 0;
         do {

            retry = false;       // no retry unless the call fails
            try {
               // the log buffer shows where a hung query stopped
               if (fLogBuffer != null) fLogBuffer.append("\nexecute: calling stmt.execute");
               resultFlag = stmt.execute();
               if (fLogBuffer != null) fLogBuffer.append("\nexecute: stmt.execute returned " + resultFlag);

            } catch(SQLException e) {
               logSQLException(e);

               if ("40001".equals(e.getSQLState())) {
                  retry = (++deadlockFailCount <= DBStatement.getDeadlockRetryCount());
               } else {
                  retry = (++failCount <= DBStatement.getRetryCount());
               }
               if (!retry) {
                  throw e;
               }
            }
         } while(retry);

         //-----------------------------------------------------------------------
         // We can't consider read successful until all results have been processed
         // As soon as (resultFlag == false), we've got everything
         //-----------------------------------------------------------------------

         // get initial resultset object if available
         if (resultFlag) {
            rs = stmt.getResultSet();
         }

         boolean isResultSet = true;
         while(isResultSet) {
            // Check to see if there is a result set waiting
            if (resultFlag) {
               if (fLogBuffer != null) fLogBuffer.append("\nexecute: calling processResultSet");
               processResultSet(rs, results);
               if (fLogBuffer != null) fLogBuffer.append("\nexecute: returned from processResultSet");
            }

            // Walk to next result - if there is one
            if (fLogBuffer != null) fLogBuffer.append("\nexecute: calling stmt.getMoreResults");
            try {
               resultFlag = stmt.getMoreResults();
               if (fLogBuffer != null) fLogBuffer.append("\nexecute: returned from stmt.getMoreResults isResultSet=" + resultFlag);
            } catch (NullPointerException npe) {
               if (fLogBuffer != null) fLogBuffer.append("\nexecute: stmt.getMoreResults threw NullPointerException (assuming isResultSet=false)");
               resultFlag = false;
            }

            // if no more results - check for updates
            if (resultFlag) {
               // At least one more result set available
               rs = stmt.getResultSet();
               if (fLogBuffer != null) fLogBuffer.append("\nexecute: returned from stmt.getResultSet");

            } else {
               // getUpdateCount == -1 == No more results - or allow multiple break
               int count = (!DBManager.getInstance().isMultipleResultsSupported())
                           ? -1
                           : stmt.getUpdateCount();

               if (fLogBuffer != null) fLogBuffer.append("\nexecute: returned from stmt.getUpdateCount count=" + count);
               isResultSet = (count > -1);
            }
         }

         retrieveOutputParameters(stmt);
         if (fLogBuffer != null) fLogBuffer.append("\nexecute: returned from retrieveOutputParameters");

      } catch(Exception e) {
         if (fLogBuffer != null) fLogBuffer.append("\nexecute: Exception occurred: " + e.getMessage());
         setLastException(e);
      }
      closeSQLStatement(stmt);

      if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_EXIT)) {
         Loggers.Trace.exit(TMConstants.RAS_EXIT, CLASS_NAME, "execute");
      }
      return results;
   }

   /**
    * Meant to be overridden in subclasses.  This method is called after stmt.execute and
    * any required resultset processing when prepared statements are used.  Allows the
    * reading of any output parameters.
    */
   protected void retrieveOutputParameters(PreparedStatement parmStmt) throws SQLException
   {
   }

   /**
    * String version of this statement
    */
   public String toString()
   {
      return "DBPreparedStatement: " + getStatement();
   }
}
