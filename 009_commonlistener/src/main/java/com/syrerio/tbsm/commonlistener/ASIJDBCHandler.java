/*
 * Wraps one JDBC connection to a staging database and performs the listener's reads and writes on
 * its CL_ tables: registrations and their instances, instance checkpoints, per-transaction stage
 * rows, and the bulk, delta and event data rows tied to a transaction id. The constructor loads
 * the driver and opens the connection, and every other method reuses it; transaction boundaries
 * are left to setAutoCommit, commit and rollback. A transaction usually goes through updateCLStage
 * to obtain a trId, then insertCL*Data calls keyed by that trId, then updateCLStageState to record
 * how it ended. Every statement except the cl_getCID call runs inside a loop that retries on the
 * deadlock error code after a pause. Outside the constructor, SQL errors are written to the shared
 * trace logger rather than thrown.
 */
package com.syrerio.tbsm.commonlistener;

import com.ibm.logging.TraceLogger;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

public class ASIJDBCHandler
{
	/**
	 * Vendor error code that every retry loop treats as a deadlock. Counting the first try, a
	 * statement is attempted up to JDBC_DEADLOCK_RETRY times, with a JDBC_DEADLOCK_SLEEP pause
	 * between attempts. For example, with 10 attempts and 500 ms, a statement that deadlocks every
	 * time runs 10 times and sleeps 9 times (about 4.5 seconds) before the error is logged.
	 */
	protected static final int JDBC_SQL_DEADLOCK = 1205;
	/**
	 * Error code that the three insertCL*Data methods treat as a quote error, together with
	 * JDBC_SQL_MULTI_SINGLE_QUOTE. Either code allows exactly one further attempt with no pause.
	 */
	protected static final int JDBC_SQL_SINGLE_QUOTE = 105;
	private static final int JDBC_SQL_MULTI_SINGLE_QUOTE = 170;
	/**
	 * Pause in milliseconds passed to Thread.sleep between deadlock retries.
	 */
	protected static final int JDBC_DEADLOCK_SLEEP = 500;
	/**
	 * Starting value of each retry counter. It is the total number of attempts, not the number of
	 * retries after the first.
	 */
	protected static final int JDBC_DEADLOCK_RETRY = 10;

	/**
	 * The single connection opened by the constructor. Every method issues its statements on it,
	 * so they all share its transaction and its auto-commit setting.
	 */
	private Connection jdbcCon;
	protected ASIProperty props;
	/**
	 * Static, so all handler instances share it, and each constructor reassigns it. The logger of
	 * the most recently built handler is the one every instance writes to.
	 */
	protected static TraceLogger ivTraceLogger;

	/**
	 * Connects at construction time. Afterwards the handler holds an open connection until close()
	 * is called, and a failed connection attempt surfaces here as an ASIException.
	 */
	public ASIJDBCHandler(ASIProperty conProps)
		throws ASIException
	{	
		// The logger has to be assigned first, because every following step, including both catch
		// blocks, checks ivTraceLogger.isLogging.
		ivTraceLogger = conProps.getTraceLogger();
		props = conProps;	
					
		if (ivTraceLogger.isLogging)
			ivTraceLogger.entry(16384L, this, "ASIJDBCHandler.<init>");
			
		if (ivTraceLogger.isLogging)
		{
			ivTraceLogger.text(1L, this, "ASIJDBCHandler", "INFO: \n\tURL: " + conProps.getDBObjectURL() + "\n\tID: " + 
				conProps.getDBUserId() + "\n\tDriver: " + conProps.getDBDriver() + "\n\tmax: " + conProps.getDBMaxConnect());
		}
		
		// The console copy masks the password with asterisks. Only the URL string built below
		// carries the real value.
		System.out.println("JDBC Properties\nURL: " + conProps.getDBObjectURL() + "\nID: " + 
				conProps.getDBUserId() + "\npw: ********" + "\nDriver: " + conProps.getDBDriver() + "\nmax: " + conProps.getDBMaxConnect());
				
		try
		{				
			// Loading the driver class by name lets DriverManager find a driver for the URL in
			// getConnection. A wrong class name ends up in the ClassNotFoundException branch.
			Class.forName(conProps.getDBDriver());
			System.out.println("JDBC 1: connect");
			
			// Credentials are appended to the configured object URL as ;user= and ;password=
			// properties, so the configured URL has to accept that suffix form.
			String myUrl = conProps.getDBObjectURL() + ";user=" + conProps.getDBUserId() + ";password=" + conProps.getDBPassword();
			System.out.println("URL: " + conProps.getDBObjectURL() + ";user=" + conProps.getDBUserId() + ";password=********");
			
			// The connection's auto-commit mode is left at the driver's default here. Callers that
			// want explicit transactions must call setAutoCommit(false) before using commit or
			// rollback.
			jdbcCon = DriverManager.getConnection(myUrl);
			System.out.println("JDBC 2: connect successful");			
		}

		catch (java.lang.ClassNotFoundException e)
		{
			if (ivTraceLogger.isLogging)
			{
				ivTraceLogger.text(4L, this, "ASIJDBCHandler", "ERROR:  ClassNotFoundexception: " + e.getMessage());
			}
			// Both failure kinds are rethrown as ASIException carrying only the message text, so
			// construction fails rather than producing a handler whose jdbcCon is unset.
			throw new ASIException(e.getMessage());
		}
		
		catch (SQLException e)
		{
			if (ivTraceLogger.isLogging)
			{
				ivTraceLogger.text(4L, this, "ASIJDBCHandler", "ERROR:  JDBC connection: errorcode: " + e.getErrorCode() + "\n" + e.getMessage());
			}
			throw new ASIException(e.getMessage());
		}
		
		if (ivTraceLogger.isLogging)
			ivTraceLogger.exit(16384L, this, "ASIJDBCHandler.<init>");
	}

	//****************************************************************
	// close()
	//  - closes the JDBC connection
	//****************************************************************
	public void close()
	{
		try
		{
			jdbcCon.close();
		}
		
		//****************************************************************
		// SQLException
		//****************************************************************
		catch (SQLException e)
		{
			if (ivTraceLogger.isLogging)
			{
				ivTraceLogger.text(4L, this, "ASIJDBCHandler", "ERROR:  close errorcode(" + e.getErrorCode() + ")\n" + e.getMessage());
			}
		}
	}

	//****************************************************************
	// setAutoCommit()
	//  - sets the JDBC auto commit
	//****************************************************************
	public boolean setAutoCommit(boolean flag)
	{
		boolean retVal = false;
		
		try
		{
			jdbcCon.setAutoCommit(flag);
			retVal = true;
		}
		
		//****************************************************************
		// SQLException
		//****************************************************************
		catch (SQLException e)
		{
			if (ivTraceLogger.isLogging)
			{
				ivTraceLogger.text(4L, this, "ASIJDBCHandler", "ERROR:  setAutoCommit" + "errorcode(" + e.getErrorCode() + ")\n" + e.getMessage());
			}
		}
		
		return retVal;
	}

	//****************************************************************
	// commit()
	//  - commits the current JDBC transaction
	//****************************************************************
	public boolean commit()
	{
		// Returns false when the commit fails.
		boolean retVal = false;
		
		try
		{
			// Commits all work issued on jdbcCon since the last commit or rollback, whichever
			// methods issued it. It only matters while auto-commit is off.
			jdbcCon.commit();
			retVal = true;
		}
		
		//****************************************************************
		// SQLException
		//****************************************************************
		catch (SQLException e)
		{
			if (ivTraceLogger.isLogging)
			{
				ivTraceLogger.text(4L, this, "ASIJDBCHandler", "ERROR:  commit errorcode(" + e.getErrorCode() + ")\n" + e.getMessage());
			}
		}
		
		return retVal;
	}
	
	//****************************************************************
	// rollback()
	//  - rolls back the current JDBC transaction
	//****************************************************************
	public void rollback()
	{
		try
		{
			jdbcCon.rollback();
		}
		
		//****************************************************************
		// SQLException
		//****************************************************************
		catch (SQLException e)
		{
			if (ivTraceLogger.isLogging)
			{
				ivTraceLogger.text(4L, this, "ASIJDBCHandler", "ERROR:  rollback errorcode(" + e.getErrorCode() + ")\n" + e.getMessage());
			}
		}		
	}

	//****************************************************************
	// updateCLStage(registrationId, trType, msgTrId, msgNum)
	//  - creates a new transaction record in CL_Stage
	//	- returns the new transaction id for this context (trId)
	//****************************************************************
	public synchronized int updateCLStage(int registrationId, int trType, long msgTrId, long msgNum)
	{
		if (ivTraceLogger.isLogging)
			ivTraceLogger.entry(16384L, this, "updateCLStage");
		
		int trId = 0;
				
		try
		{
			Statement s = jdbcCon.createStatement();
						
			// Every value is concatenated in as a quoted literal even though all four are numbers,
			// so the database converts them to the column types. For example, registrationId 7,
			// trType 2, msgTrId 100 and msgNum 5 give VALUES('7','2','100', '5').
			String sql = "insert into CL_Stage (registrationId, trType, msgTrID, msgNumberBegin) VALUES(" + 
				"'" + registrationId + "'," + 
				"'" + trType + "'," + 
				"'" + msgTrId + "', " +
				"'" + msgNum + "')";
			
			if (ivTraceLogger.isLogging)
				ivTraceLogger.text(1L, this, "updateCLStage", "INFO:  " + sql);
			
			// Retry loop. Success sets i to 0, a deadlock costs one attempt and sleeps if any
			// remain, and any other error sets i to 0 at once.
			int i = JDBC_DEADLOCK_RETRY;
			while (i > 0)
			{
				try
				{
					s.executeUpdate(sql);
					// The counter is cleared right after the insert succeeds and before the
					// identity query. A failure while reading the identity is then only logged and
					// never causes a second insert.
					i = 0;
					
			 		// @@IDENTITY returns the last identity value the database generated on this
			 		// connection, and that value is taken as the new trId.
			 		String cmd = "SELECT @@IDENTITY AS 'Identity'";
					
					try
					{
						ResultSet rs = s.executeQuery(cmd);
						// Every returned row is read and the last one wins. If no row comes back,
						// trId stays 0.
						while (rs.next())
						{
							trId = rs.getInt("Identity");
								
							if (ivTraceLogger.isLogging)
								ivTraceLogger.text(1L, this, "updateCLStage", "INFO:  trID is: " + trId);
						}
						rs.close();
					}
						
					catch (SQLException e)
					{
						if (ivTraceLogger.isLogging)
						{
							ivTraceLogger.text(4L, this, "updateCLStage", "ERROR:  executeQuery SQLexception error code " + e.getErrorCode() + 
									"\n" + e.getMessage());
						
						}
					}					
				}

				catch (SQLException e)
				{
					// deadlock error
		    	if (e.getErrorCode() == JDBC_SQL_DEADLOCK)
		    	{
					// retry
				 i--;
		      // A deadlock uses up one attempt. The pause only happens while attempts remain, so
		      // the final deadlock is logged straight away with no sleep.
		      if (i > 0)
		      {
					 	try
					 	{
						 	// sleep is static and always pauses the calling thread. An interrupt
						 	// only shortens the pause; it is swallowed, and the loop tries again.
						 	Thread.currentThread().sleep(JDBC_DEADLOCK_SLEEP);
				  }
				 	catch (java.lang.InterruptedException ex)
				 	{
				 	}
		      }
		      
		      else
		      {
					 	if (ivTraceLogger.isLogging)
					    ivTraceLogger.text(4L, this, "updateCLStage", "ERROR:  executeQuery SQLexception error code " + e.getErrorCode() + 
								"\n" + e.getMessage());
		      }
		    }	// deadlock
		    
		    else
		    {
				 	if (ivTraceLogger.isLogging)
				    ivTraceLogger.text(4L, this, "updateCLStage", "ERROR:  executeUpdate SQLexception error code " + e.getErrorCode() + 
							"\n" + e.getMessage());
				 	// Errors other than deadlock are not retried. The loop ends and trId stays 0.
				 	i = 0;
		    }
				} // catch sqlException
			} // retry loop
			
			// Reached after the loop whatever the outcome, because the inner catch blocks handle
			// every SQLException from the insert.
			s.close();
		}	// try
		catch (SQLException e)
		{
			if (ivTraceLogger.isLogging)
			{	
				ivTraceLogger.text(4L, this, "updateCLStage", "ERROR:  createStatement SQLexception error code " + e.getErrorCode() + 
						"\n" + e.getMessage());
			}
		}
		
		if (ivTraceLogger.isLogging)
			ivTraceLogger.exit(16384L, this, "updateCLStage");
	
		return trId; 
	}
	
	//****************************************************************
	// updateCLStageState(trId, trState, count, msgNumFinish)
	//  - updates the CL transaction record with the new transaction state
	//****************************************************************
	public boolean updateCLStageState(int trId, int trState, int count, long msgNumFinish)
	{
		if (ivTraceLogger.isLogging)
			ivTraceLogger.entry(16384L, this, "updateCLStageState");
	
		boolean retVal = false;
		
		try
		{			
			Statement s = jdbcCon.createStatement();
							
			// trState, the counts and trId go in as quoted literals, as in updateCLStage. For
			// example, trState 3, count 12, msgNumFinish 40 and trId 9 end with "msgNumberEnd =
			// '40' where trId = '9'".
			String sql = "update CL_Stage set trTimeCommitted = CURRENT_TIMESTAMP, trState = '" + trState + 
				"', trEventCount = '" + count + "', evCount = '" + count + "', msgNumberEnd = '" + msgNumFinish + "' where trId = '" + trId + "'";
			
			if (ivTraceLogger.isLogging)
				ivTraceLogger.text(1L, this, "updateCLStageState", "INFO:  " + sql);
			
			// Same retry scheme as updateCLStage. retVal becomes true only on the attempt that
			// succeeds, so exhausting the retries or hitting another error leaves it false.
			int i = JDBC_DEADLOCK_RETRY;
			while (i > 0)
			{			
				try
				{
					s.executeUpdate(sql);
					retVal = true;
					i = 0;
				}
				catch (SQLException e)
				{
					// deadlock error
			    	if (e.getErrorCode() == JDBC_SQL_DEADLOCK)
			    	{
						// retry
					 i--;
			      if (i > 0)
			      {
						 	try
						 	{
							 	Thread.currentThread().sleep(JDBC_DEADLOCK_SLEEP);
					  }
					 	catch (java.lang.InterruptedException ex)
					 	{
					 	}
			      }
			      
			      else
			      {
						 	if (ivTraceLogger.isLogging)
						    ivTraceLogger.text(4L, this, "updateCLStageState", "ERROR:  executeQuery SQLexception error code " + e.getErrorCode() + 
									"\n" + e.getMessage());
			      }
			    }	// deadlock
			    
			    else
			    {
					 	if (ivTraceLogger.isLogging)
					    ivTraceLogger.text(4L, this, "updateCLStageState", "ERROR:  executeUpdate SQLexception error code " + e.getErrorCode() + 
								"\n" + e.getMessage());
					 	i = 0;
			    }
				} // catch sqlException
			} // deadlock loop
			
			s.close();
		}	// try
		
		//****************************************************************
		// SQLException
		//****************************************************************	
		catch (SQLException e)
		{
			if (ivTraceLogger.isLogging)
			{	
				ivTraceLogger.text(4L, this, "updateCLStageState", "ERROR:  createStatement SQLexception error code " + e.getErrorCode() + 
						"\n" + e.getMessage());
			}
		}
		
		if (ivTraceLogger.isLogging)
			ivTraceLogger.exit(16384L, this, "updateCLStageState");
		
		return retVal; 
	}
	
	//****************************************************************
	// updateCLStageState(trId, trState, metrics)
	//  - updates the CL transaction record with the new transaction state
	//  	and, if given, the transaction metrics
	//****************************************************************
	public boolean updateCLStageState(int trId, int trState, ASITRCompleteState metrics)
	{
		if (ivTraceLogger.isLogging)
			ivTraceLogger.entry(16384L, this, "updateCLStageState");
	
		boolean retVal = false;
		
		try
		{			
			Statement s = jdbcCon.createStatement();
							
			String sql = null;
			
			// Passing null for metrics writes only the state and the commit time, so every counter
			// column keeps its earlier value. Otherwise trEventCount takes getTotalCount and
			// msgNumberEnd takes getMsgReceived.
			if (metrics != null)
			{
				sql = "update CL_Stage set trTimeCommitted = CURRENT_TIMESTAMP, trState = '" + trState + 
					"', trEventCount = '" + metrics.getTotalCount() + "', addObjCount = '" + metrics.getAddObjCount() + "', delObjCount = '" + 
					metrics.getDelObjCount() + "', modObjCount = '" + metrics.getModObjCount() + "', addLinkCount = '" + metrics.getAddLinkCount() + 
					"', delLinkCount = '" + metrics.getDelLinkCount() + "', evCount = '" + metrics.getEvCount() + "', msgNumberEnd = '" + 
					metrics.getMsgReceived() + "' where trId = '" + trId + "'";
			}
			else 
			{
				sql = "update CL_Stage set trTimeCommitted = CURRENT_TIMESTAMP, trState = '" + trState + 
					"' where trId = '" + trId + "'";
			}
			
			if (ivTraceLogger.isLogging)
				ivTraceLogger.text(1L, this, "updateCLStageState", "INFO:  " + sql);
			
			// Same deadlock-only retry as the other updates. The chosen statement text is reused
			// unchanged on every attempt.
			int i = JDBC_DEADLOCK_RETRY;
			while (i > 0)
			{			
				try
				{
					s.executeUpdate(sql);
					retVal = true;
					i = 0;
				}
				catch (SQLException e)
				{
					// deadlock error
			    	if (e.getErrorCode() == JDBC_SQL_DEADLOCK)
			    	{
						// retry
					 i--;
			      if (i > 0)
			      {
						 	try
						 	{
							 	Thread.currentThread().sleep(JDBC_DEADLOCK_SLEEP);
					  }
					 	catch (java.lang.InterruptedException ex)
					 	{
					 	}
			      }
			      
			      else
			      {
						 	if (ivTraceLogger.isLogging)
						    ivTraceLogger.text(4L, this, "updateCLStageState", "ERROR:  executeQuery SQLexception error code " + e.getErrorCode() + 
									"\n" + e.getMessage());
			      }
			    }	// deadlock
			    
			    else
			    {
					 	if (ivTraceLogger.isLogging)
					    ivTraceLogger.text(4L, this, "updateCLStageState", "ERROR:  executeUpdate SQLexception error code " + e.getErrorCode() + 
								"\n" + e.getMessage());
					 	i = 0;
			    }
				} // catch sqlException
			} // deadlock loop
			
			s.close();
		}	// try
		
		//****************************************************************
		// SQLException
		//****************************************************************	
		catch (SQLException e)
		{
			if (ivTraceLogger.isLogging)
			{	
				ivTraceLogger.text(4L, this, "updateCLStageState", "ERROR:  createStatement SQLexception error code " + e.getErrorCode() + 
						"\n" + e.getMessage());
			}
		}
		
		if (ivTraceLogger.isLogging)
			ivTraceLogger.exit(16384L, this, "updateCLStageState");
		
		return retVal; 
	}

	//****************************************************************
	// insertCLBulkData(trId, evDataId, root, keyword, value, action)
	//  - inserts a row of bulk data of the current transaction
	// into CL_StageBulkData
	//****************************************************************
	public boolean insertCLBulkData(int trId, int evDataId, String noun, String attribute, String value, int state)
	{
		if (ivTraceLogger.isLogging)
			ivTraceLogger.entry(16384L, this, "insertCLBulkData");
		
		boolean retVal = false;
		
		if ((noun != null) && (attribute != null) && (value != null))
		{
			try
			{			
				// The parameter order differs from the method's own: state is bound third as the
				// action column, and noun and attribute fill root and keyword.
				String sql = "insert into CL_StageBulkData (trId, evDataId, action, root, keyword, value) VALUES(?, ?, ?, ?, ?, ?)";
				
				PreparedStatement s = jdbcCon.prepareStatement(sql);
				s.setInt(1, trId);
				s.setInt(2, evDataId);
				s.setInt(3, state);
				s.setString(4, noun);
				s.setString(5, attribute);
				s.setString(6, value);
				
				if (ivTraceLogger.isLogging)
					ivTraceLogger.text(1L, this, "updateCLBulkData", "INFO:  " + sql);
				
				
			 // Unlike the plain deadlock loops, this one also reacts to the two quote error codes.
			 // Those codes get one extra attempt with no pause.
			 int i = JDBC_DEADLOCK_RETRY;
			 while (i > 0)
			 {
			 	try
			 	{
					s.executeUpdate();
					retVal = true;
					i = 0;
				}
				
				//****************************************************************
				// SQLException
				//****************************************************************
				catch (SQLException e)
				{
			    // Chooses the handling from the vendor error code. Quote errors get one more try,
			    // deadlocks use the normal countdown with a sleep, and anything else ends the
			    // loop.
			    switch(e.getErrorCode())
			    {
			    	// quote errors: retry once
			    	case JDBC_SQL_MULTI_SINGLE_QUOTE:
			    	case JDBC_SQL_SINGLE_QUOTE:
			    		i--;
					 	
						if (i > 0)
					 	{
				 			// Resetting i to 1 leaves exactly one more attempt, however many
				 			// remained. For example, a first quote error takes i from 10 to 9 and
				 			// then to 1; a second quote error takes it to 0 and is logged.
				 			i = 1;
					 				
						 	if (ivTraceLogger.isLogging)
						    ivTraceLogger.text(1L, this, "updateCLBulkData", "INFO (retry):  " + sql);
						}
						
						else
						{
						 	if (ivTraceLogger.isLogging)
						    ivTraceLogger.text(4L, this, "insertCLBulkData", "ERROR:  executeQuery SQLexception error code " + e.getErrorCode() + 
									"\n" + e.getMessage());
						}
						break;
						
			 		// A deadlock after a quote error counts down from 1, so i reaches 0 and the
			 		// error is logged without another attempt.
			 		case JDBC_SQL_DEADLOCK:
						// retry
					 	i--;
					 	
						if (i > 0)
				    {
					 		try
					 		{
							 	Thread.currentThread().sleep(JDBC_DEADLOCK_SLEEP);
							}
							catch (java.lang.InterruptedException ex)
							{
							}
						}
						
						else
						{
						 	if (ivTraceLogger.isLogging)
						    ivTraceLogger.text(4L, this, "insertCLBulkData", "ERROR:  executeQuery SQLexception error code " + e.getErrorCode() + 
									"\n" + e.getMessage());
						}
							break;
							
			    	// Any other code stops the loop at once with retVal still false.
			    	default:
						 	if (ivTraceLogger.isLogging)
						    ivTraceLogger.text(4L, this, "updateCLBulkData", "ERROR:  executeUpdate SQLexception error code " + e.getErrorCode() + 
									"\n" + e.getMessage());
						 i = 0;
			    }	// switch
					
				} // catch sqlException
			 } // retry loop
			 
				// Reached after every loop outcome, so the prepared statement is released whether
				// or not the insert succeeded.
				s.close();
		  } // try
		
			//****************************************************************
			// SQLException
			//****************************************************************
			catch (SQLException e)
			{
				if (ivTraceLogger.isLogging)
				{	
					ivTraceLogger.text(4L, this, "updateCLBulkData", "ERROR:  createStatement SQLexception error code " + e.getErrorCode() + 
							"\n" + e.getMessage());
				}
			}
		} // if noun etc. != null
		else
		{
			// Invalid input is only logged. Its null fields appear as the word null in the
			// message.
			if (ivTraceLogger.isLogging)
				ivTraceLogger.text(4L, this, "insertCLBulkData", "ERROR:  invalid data - root: " + noun + " keyword: " + attribute + 
						" value: " + value);
		}
		
		if (ivTraceLogger.isLogging)
			ivTraceLogger.exit(16384L, this, "updateCLBulkData");
			
		return retVal; 
	}

	/**
	 * Runs the stored procedure cl_getCID with clientId as input and returns its second parameter,
	 * which is registered as CHAR. There is no retry loop. Any SQLException, from preparing,
	 * executing or reading, results in null.
	 */
	public String getCID(String clientId)
	{
		if (ivTraceLogger.isLogging)
			ivTraceLogger.entry(16384L, this, "getCID");
		
		String cid = null;
		
		try
		{			
			CallableStatement cs = jdbcCon.prepareCall("{call cl_getCID(?, ?)}");
			try
			{
			
			cs.setString(1, clientId);
			// JDBC requires an output parameter to be registered before the call executes.
			// Otherwise getString(2) has nothing to return.
			cs.registerOutParameter(2, java.sql.Types.CHAR);
	
			cs.executeUpdate();
			
			cid = cs.getString(2);
			
			}
			finally
			{
				// The finally block closes the callable statement on both success and failure. An
				// exception from close itself falls to the outer catch, and cid keeps whatever
				// value it had by then.
				cs.close();
			}
		}
			
		//****************************************************************
		// SQLException
		//****************************************************************
		catch (SQLException e)
		{
			if (ivTraceLogger.isLogging)
			{	
				ivTraceLogger.text(4L, this, "getCID", "ERROR:  prepareCall SQLexception error code " + e.getErrorCode() + 
						"\n" + e.getMessage());
			}
		}
				
		if (ivTraceLogger.isLogging)
			ivTraceLogger.exit(16384L, this, "getCID");
		
		return cid;
	}

	//****************************************************************
	// insertCLDeltaData(trId, evDataId, root, keyword, value, action)
	//  - inserts a row of delta data of the current transaction
	// into CL_StageDeltaData
	//****************************************************************
	public boolean insertCLDeltaData(int trId, int evDataId, String noun, String attribute, String value, int state)
	{
		if (ivTraceLogger.isLogging)
			ivTraceLogger.entry(16384L, this, "insertCLDeltaData");
	
		boolean retVal = true;
		
		if ((noun != null) && (attribute != null) && (value != null))
		{
			try
			{			
				// Columns and binding order are the same as in the bulk insert: state goes to
				// action, noun to root, and attribute to keyword.
				String sql = "insert into CL_StageDeltaData (trId, evDataId, action, root, keyword, value) VALUES(?, ?, ?, ?, ?, ?)";
								
				PreparedStatement s = jdbcCon.prepareStatement(sql);
				s.setInt(1, trId);
				s.setInt(2, evDataId);
				s.setInt(3, state);
				s.setString(4, noun);
				s.setString(5, attribute);
				s.setString(6, value);
				
				if (ivTraceLogger.isLogging)
					ivTraceLogger.text(1L, this, "insertCLDeltaData", "INFO:  " + sql);
				
			 int i = JDBC_DEADLOCK_RETRY;
			 while (i > 0)
			 {
			 	try
			 	{			
					s.executeUpdate();
					i = 0;
				}
				
				//****************************************************************
				// SQLException
				//****************************************************************
				catch (SQLException e)
				{
			    switch(e.getErrorCode())
		    	{
		    		// quote errors: retry once
		    		case JDBC_SQL_SINGLE_QUOTE:
		    		case JDBC_SQL_MULTI_SINGLE_QUOTE:
			    	{
					 	i--;
					 	
					 	// As in the bulk insert, a quote error leaves exactly one more attempt by
					 	// setting i to 1. A second quote error drives it to 0 and is logged.
					 	if (i > 0)
					 	{
				 			i = 1;
					 				
						 	if (ivTraceLogger.isLogging)
						    ivTraceLogger.text(1L, this, "insertCLDeltaData", "INFO (retry):  " + sql);
					 	}
					 	
					 	else
					 	{
						 	if (ivTraceLogger.isLogging)
						    ivTraceLogger.text(4L, this, "insertCLDeltaData", "ERROR:  executeQuery SQLexception error code " + e.getErrorCode() + 
									"\n" + e.getMessage());
					 	}
			    	}	// single_quote
			    	break;
			    	
					case JDBC_SQL_DEADLOCK:
				    {
						// retry
					 	i--;
					 	if (i > 0)
				    {
					 		try
					 		{
							 	Thread.currentThread().sleep(JDBC_DEADLOCK_SLEEP);
							}
					   catch (InterruptedException ex) {;}
				    }
				    else
				    {
					 	if (ivTraceLogger.isLogging)
					    ivTraceLogger.text(4L, this, "insertCLDeltaData", "ERROR:  executeQuery SQLexception error code " + e.getErrorCode() + 
								"\n" + e.getMessage());
				    }
				    } // deadlock
				    break;
				    
					default:
						 	if (ivTraceLogger.isLogging)
						    ivTraceLogger.text(4L, this, "insertCLDeltaData", "ERROR:  executeUpdate SQLexception error code " + e.getErrorCode() + 
									"\n" + e.getMessage());
						 // Errors that are neither quote nor deadlock errors end the loop after
						 // logging. The method still returns true.
						 i = 0;
				    break;
			    }
				} // sql_exception
			 }	// retry loop
			
				s.close();
			}	// try
			catch (SQLException e)
			{
				if (ivTraceLogger.isLogging)
				{	
					ivTraceLogger.text(4L, this, "insertCLDeltaData", "ERROR:  createStatement SQLexception error code " + e.getErrorCode() + 
							"\n" + e.getMessage());
				}
			}
		} // if 
		else
		{
			if (ivTraceLogger.isLogging)
				ivTraceLogger.text(4L, this, "insertCLDeltaData", "ERROR:  invalid data - root: " + noun + " keyword: " + attribute + " value: " + value);
		}
		
		if (ivTraceLogger.isLogging)
			ivTraceLogger.exit(16384L, this, "insertCLDeltaData");
			
		return retVal; 
	}
	
	//****************************************************************
	// insertCLEvData(trId, evDataId, root, keyword, value)
	//  - inserts an attribute of a current event from the current
	// transaction into CL_StageEvData
	//****************************************************************
	public boolean insertCLEvData(int trId, int evDataId, String noun, String attribute, String value)
	{
		if (ivTraceLogger.isLogging)
			ivTraceLogger.entry(16384L, this, "insertCLEvData");
			
		boolean retVal = true;
		
		if ((noun != null) && (attribute != null) && (value != null))
		{
			try
			{			
				String sql = "insert into CL_StageEvData (trId, evDataId, root, keyword, value) VALUES(?, ?, ?, ?, ?)";
								
				PreparedStatement s = jdbcCon.prepareStatement(sql);
				s.setInt(1, trId);
				s.setInt(2, evDataId);
				s.setString(3, noun);
				s.setString(4, attribute);
				s.setString(5, value);
				
				if (ivTraceLogger.isLogging)
					ivTraceLogger.text(1L, this, "insertCLEvData", "INFO:  " + sql);
				
			 // Quote errors allow one further attempt and deadlocks the usual countdown, exactly
			 // as in the other data inserts.
			 int i = JDBC_DEADLOCK_RETRY;
			 while (i > 0)
			 {
			 	try
			 	{	
					s.executeUpdate();
					i = 0;
				}
				
				//****************************************************************
				// SQLException
				//****************************************************************
				catch (SQLException e)
				{
			    switch(e.getErrorCode())
		    	{
		    		// quote errors: retry once
		    		case JDBC_SQL_SINGLE_QUOTE:
		    		case JDBC_SQL_MULTI_SINGLE_QUOTE:
			    	{
					 	i--;
					 	
					 	if (i > 0)
					 	{
				 			i = 1;
					 				
						 	if (ivTraceLogger.isLogging)
						    ivTraceLogger.text(1L, this, "insertCLEvData", "INFO:  (retry)" + sql);
					 	}
					 	
					 	else
					 	{
						 	if (ivTraceLogger.isLogging)
						    ivTraceLogger.text(4L, this, "insertCLEvData", "ERROR:  executeQuery SQLexception error code " + e.getErrorCode() + 
									"\n" + e.getMessage());
					 	}
					 } // single quote
					 break;
			    	
					case JDBC_SQL_DEADLOCK:
				    {
						// retry
					 	i--;
					 	if (i > 0)
				    	{
					 		try
					 		{
							 	Thread.currentThread().sleep(JDBC_DEADLOCK_SLEEP);
							}
					   	catch (InterruptedException ex) {;}
				    	}
				    	else
				    	{
					 		if (ivTraceLogger.isLogging)
					    	ivTraceLogger.text(4L, this, "insertCLEvData", "ERROR:  executeQuery SQLexception error code " + e.getErrorCode() + 
									"\n" + e.getMessage());
				    	}
				    } // deadlock
				    break;
				    
					default:
						if (ivTraceLogger.isLogging)
						    ivTraceLogger.text(4L, this, "insertCLEvData", "ERROR:  executeUpdate SQLexception error code " + e.getErrorCode() + 
									"\n" + e.getMessage());
						i = 0;
				    break;
			    }
				} // sql_exception
			  } // retry loop
			  
				s.close();
			}	// try		
			//****************************************************************
			// SQLException
			//****************************************************************
			catch (SQLException e)
			{
				if (ivTraceLogger.isLogging)
				{	
					ivTraceLogger.text(4L, this, "insertCLEvData", "ERROR:  createStatement SQLexception error code " + e.getErrorCode() + 
							"\n" + e.getMessage());
				}
			}
		} // if
		else
		{
			if (ivTraceLogger.isLogging)
				ivTraceLogger.text(4L, this, "insertCLEvData", "ERROR:  invalid data - root: " + noun + " keyword: " + attribute + " value: " + value);
		}
		
		if (ivTraceLogger.isLogging)
			ivTraceLogger.exit(16384L, this, "updateCLEvData");
		
		return retVal; 
	}

	/**
	 * Inserts a CL_Registration row with netProtocol stored in the sid column, then reads the new
	 * registrationId back by that sid. Returns 0 if the insert fails, or if the lookup finds no
	 * row or fails. When several rows share the sid, the lookup returns the last one it reads.
	 */
	public int insertCLRegistrationRow(String instName, String instHost, String netProtocol)
	{
		int registrationId=0;
		if (ivTraceLogger.isLogging)
			ivTraceLogger.entry(16384L, this, "insertCLRegistrationRow");

		try
		{			
			String sql = "insert into CL_Registration (instrId, instrAddress, sid ) VALUES(?, ?, ?)";
							
			PreparedStatement s = jdbcCon.prepareStatement(sql);
			s.setString(1, instName);
			s.setString(2, instHost);
			s.setString(3, netProtocol);
			
			if (ivTraceLogger.isLogging)
				ivTraceLogger.text(1L, this, "insertCLRegistrationRow", "INFO:  " + sql);
			
		  int i = JDBC_DEADLOCK_RETRY;
		  while (i > 0)
			{
			  try
			  {
				  s.executeUpdate();
				  // The lookup runs only after a successful insert. It uses its own statement and
				  // its own retry loop on the same connection and logs its errors itself without
				  // throwing.
				  registrationId = queryCLRegistrationRegIdFromSid(netProtocol);
				  i = 0;
			  }
			  catch (SQLException e)
			  {
				  // error deadlock error
				  // retry i times
				  if ( e.getErrorCode() == JDBC_SQL_DEADLOCK )
				  {
					  // retry
					  i--;
					  if (i > 0)
					  {
						  try
						  {
							  Thread.currentThread().sleep(JDBC_DEADLOCK_SLEEP);
						  }
						  catch (java.lang.InterruptedException ex) {;}
					  }
					  else
					  {
						  if (ivTraceLogger.isLogging)
							  ivTraceLogger.text(4L, this, "insertCLRegistrationRow", "ERROR:  executeQuery SQLexception error code(" + e.getErrorCode() + 
									  ")\n" + e.getMessage());
					  }
				  }
				  else
				  {
					  // should not handle this !
					  if (ivTraceLogger.isLogging)
					  		ivTraceLogger.text(4L, this, "insertCLRegistrationRow", "ERROR:  executeUpdate SQLexception error code(" + e.getErrorCode() + 
										")\n" + e.getMessage());
					  i = 0;
				  }
			  }
		 }
			s.close();
		}	// try
		catch (SQLException e)
		{
			if (ivTraceLogger.isLogging)
			{	
				ivTraceLogger.text(4L, this, "insertCLRegistrationRow", "ERROR:  createStatement SQLexception error code(" + e.getErrorCode() + 
						")\n" + e.getMessage());
			}
		}
			
		if (ivTraceLogger.isLogging)
			ivTraceLogger.exit(16384L, this, "insertCLRegistrationRow");
	
		return registrationId; 
	}

	/**
	 * Updates instrId and instrAddress on every row whose sid matches, with the values bound as
	 * parameters. Returns true on every path, so failures and unmatched sids are visible only in
	 * the trace log.
	 */
	public boolean updateCLRegistrationRow(String sid, String instName, String instHost) 
	{
		if (ivTraceLogger.isLogging)
			ivTraceLogger.entry(16384L, this, "updateCLRegistrationRow");

		try
		{			
			String sql = "update CL_Registration set instrId = ?," + 
				"instrAddress = ? " 
				+ "where sid = ?";
							
			PreparedStatement s = jdbcCon.prepareStatement(sql);
			s.setString(1, instName);
			s.setString(2, instHost);
			s.setString(3, sid);
			
			if (ivTraceLogger.isLogging)
				ivTraceLogger.text(1L, this, "updateCLRegistrationRow", "INFO:  " + sql);
			
		  int i = JDBC_DEADLOCK_RETRY;
		  while (i > 0)
			{
			  try
			  {
				  // The same prepared statement is re-executed on each deadlock retry, and its
				  // bound values stay in place between attempts.
				  s.executeUpdate();
				  i = 0;
			  }
			  catch (SQLException e)
			  {
				  // error deadlock error
				  // retry i times
				  if ( e.getErrorCode() == JDBC_SQL_DEADLOCK )
				  {
					  // retry
					  i--;
					  if (i > 0)
					  {
						  try
						  {
							  Thread.currentThread().sleep(JDBC_DEADLOCK_SLEEP);
						  }
						  catch (java.lang.InterruptedException ex) {;}
					  }
					  else
					  {
						  if (ivTraceLogger.isLogging)
							  ivTraceLogger.text(4L, this, "updateCLRegistrationRow", "ERROR:  executeQuery SQLexception error code(" + e.getErrorCode() + 
									  ")\n" + e.getMessage());
					  }
				  }
				  else
				  {
					  // should not handle this !
					  if (ivTraceLogger.isLogging)
					  		ivTraceLogger.text(4L, this, "updateCLRegistrationRow", "ERROR:  executeUpdate SQLexception error code(" + e.getErrorCode() + 
										")\n" + e.getMessage());
					  i = 0;
				  }
			  }
		 }
			s.close();
		}	// try
		catch (SQLException e)
		{
			if (ivTraceLogger.isLogging)
			{	
				ivTraceLogger.text(4L, this, "updateCLRegistrationRow", "ERROR:  createStatement SQLexception error code(" + e.getErrorCode() + 
						")\n" + e.getMessage());
			}
		}
			
		if (ivTraceLogger.isLogging)
			ivTraceLogger.exit(16384L, this, "updateCLRegistrationRow");
		
		return true; 
	}

	/**
	 * Returns the registrationId of the last row read for the given sid. It returns 0 when no row
	 * matches, or when the statement or the query fails.
	 */
	public int queryCLRegistrationRegIdFromSid(String sid)
	{
		if (ivTraceLogger.isLogging)
			ivTraceLogger.entry(16384L, this, "queryCLRegistrationRegIdFromSid");
	
		int registrationId = 0;
		// The retry counter is declared outside the try because the loop below it sits inside the
		// try.
		int i = JDBC_DEADLOCK_RETRY;
		
		try
		{			
			ResultSet r = null;
			
	 	String sql = "select registrationId from CL_Registration where sid = ?";
			PreparedStatement s = jdbcCon.prepareStatement(sql);
			s.setString(1, sid);
			
			if (ivTraceLogger.isLogging)
				ivTraceLogger.text(1L, this, "queryCLRegistrationRegIdFromSid", "INFO:  " + sql);
			
			while (i > 0)
			{
			  try
			  {
				  r = s.executeQuery();
		
				  try
				  {
				  	// The counter is cleared as soon as the query returns and before rows are
				  	// read. An error while iterating is then logged by the inner catch and never
				  	// causes the query to run again.
				  	i = 0;
					  while (r.next())
						  registrationId = r.getInt("registrationId");
					}
				  
				  catch (SQLException e)
					{
		 		  	if (ivTraceLogger.isLogging)
		 		  	{
				      ivTraceLogger.text(4L, this, "queryCLRegistrationRegIdFromSid", "ERROR:  resultSet SQLexception error code(" + e.getErrorCode() + 
								")\n" + e.getMessage());
					  }
					}
				  
				  // The result set is closed after reading, including when the inner catch has
				  // logged a read error.
				  r.close();
			  }
			  
			  // sql_exception
			  catch (SQLException e)
			  {
				  // error deadlock error
				  // retry i times
				  if ( e.getErrorCode() == JDBC_SQL_DEADLOCK )
				  {
					  // retry
					  i--;
					  if (i > 0)
					  {
						  try
						  {
							  Thread.currentThread().sleep(JDBC_DEADLOCK_SLEEP);
						  }
						  catch (java.lang.InterruptedException ex) {;}
					  }
					  else
					  {
						  if (ivTraceLogger.isLogging)
							  ivTraceLogger.text(4L, this, "queryCLRegistrationRegIdFromSid", "ERROR:  executeQuery SQLexception error code(" + e.getErrorCode() +
									  ")\n" + e.getMessage());
					  }
				  }
				  else
				  {
						  // should not handle this !
					  	if (ivTraceLogger.isLogging)
					  		ivTraceLogger.text(4L, this, "queryCLRegistrationRegIdFromSid", "ERROR:  executeQuery SQLexception error code(" + e.getErrorCode() +
										")\n" + e.getMessage());
							i = 0;
				  }
			  }
			} // retry loop
			s.close();
		}	// try
		catch (SQLException e)
		{
			if (ivTraceLogger.isLogging)
			{	
				ivTraceLogger.text(4L, this, "queryCLRegistrationRegIdFromSid", "ERROR:  createStatement SQLexception error code(" + e.getErrorCode() + 
						")\n" + e.getMessage());
			}
		}
			
		if (ivTraceLogger.isLogging)
			ivTraceLogger.exit(16384L, this, "queryCLRegistrationRegIdFromSid");
	
		return registrationId; 
	}

	/**
	 * Reads every CL_Registration row and adds one ASIRegistration per row to sessionInfo. Returns
	 * true on every path, so an empty table or a failed query leaves sessionInfo as it was with no
	 * other signal. Call it before getCLRegistrationInstanceCkPt, which attaches instances to
	 * these registrations.
	 */
	public boolean getCLRegistration(ASISessionInfo sessionInfo)
	{
		boolean retVal = true;
		
		if (ivTraceLogger.isLogging)
			ivTraceLogger.entry(16384L, this, "getCLRegistration");
	
		try
		{			
			Statement s = jdbcCon.createStatement();
			ResultSet r = null;
			
	 	// Columns are read by name below, so the table must provide registrationId, instrId,
	 	// instrAddress and sid. Any other columns are ignored.
	 	String sql = "select * from CL_Registration";
			
			if (ivTraceLogger.isLogging)
				ivTraceLogger.text(1L, this, "getCLRegistration", "INFO:  " + sql);
	
			int i = JDBC_DEADLOCK_RETRY;
			while (i > 0)
			{
			  try
			  {
				  r = s.executeQuery(sql);
		
			  	// deadlock counter, have to reset
			  	// when successful
					i = 0;
			  	ASIRegistration reg;
				  // The counter was set to 0 before this loop. An error while reading rows, even a
				  // deadlock, takes i to -1 or stops at 0 and is logged, so registrations already
				  // added to sessionInfo stay and nothing is re-read.
				  while (r.next())
				  {
					  int registrationId = r.getInt("registrationId");

					  String instrId = r.getString("instrId");

					  String instrAddress = r.getString("instrAddress");
					  
					  String sid = r.getString("sid");
					  
					  if (ivTraceLogger.isLogging)
					  	ivTraceLogger.text(1L, this, "getCLRegistration", "INFO:  Registration Record:\n regId:          " + 
			  			registrationId + "\n instrId:        " + instrId + "\n instrAddress:   " + instrAddress + "\n sid:            " + 
			  			sid);
					  
					  // The two null arguments are fields this table does not store. sid and
					  // registrationId come straight from the row.
					  reg = new ASIRegistration(instrId, instrAddress, null, null, sid, registrationId);
					  
					  sessionInfo.addRegistration(reg);
				  }
			  }
			  
			  //****************************************************************
			  // SQLException
			  //****************************************************************
			  catch (SQLException e)
			  {
				  // error deadlock error
				  // retry i times
				  if ( e.getErrorCode() == JDBC_SQL_DEADLOCK )
				  {
					  // retry
					  i--;
					  if (i > 0)
					  {
						  try
						  {
							  Thread.currentThread().sleep(JDBC_DEADLOCK_SLEEP);
						  }
						  catch (java.lang.InterruptedException ex) {;}
					  }
					  else
					  {
						  if (ivTraceLogger.isLogging)
							  ivTraceLogger.text(4L, this, "getCLRegistration", "ERROR:  executeQuery SQLexception error code " + e.getErrorCode() +
									  "\n" + e.getMessage());
					  }
				  }
				  else
				  {
						  // should not handle this !
					  	if (ivTraceLogger.isLogging)
					  		ivTraceLogger.text(4L, this, "getCLRegistration", "ERROR:  executeQuery SQLexception error code " + e.getErrorCode() +
										"\n" + e.getMessage());
							i = 0;
				  }
			  }
			} // retry loop
			s.close();
		}	// try
		
		//****************************************************************
		// SQLException
		//****************************************************************
		catch (SQLException e)
		{
			if (ivTraceLogger.isLogging)
			{	
				ivTraceLogger.text(4L, this, "getCLRegistration", "ERROR:  executeQuery SQLexception error code " + e.getErrorCode() + 
						"\n" + e.getMessage());
			}
		}
					
		if (ivTraceLogger.isLogging)
			ivTraceLogger.exit(16384L, this, "getCLRegistration");
	
		return retVal; 
	}

	public synchronized int insertCLRegistrationInstanceRow(int registrationId, int instanceId, boolean supportBulk, boolean supportDelta, boolean supportAtWill, boolean supportEvents, boolean supportMethods)
	{
		int sidId=0;
		
		if (ivTraceLogger.isLogging)
			ivTraceLogger.entry(16384L, this, "insertCLRegistrationInstanceRow");
	
		try
		{			
			Statement s = jdbcCon.createStatement();
			
			// The instance flags are appended as quoted '1' or '0' in column order, and the last
			// flag closes the VALUES list. For example, registrationId 3, instanceId 1 and flags
			// true, false, false, true, true give VALUES('3','1','1','0','0','1','1').
			String sql = "insert into CL_RegistrationInstance (registrationId, state, supportBulk, supportDelta, supportAtWill, supportEvents, supportMethods ) VALUES(" + 
				"'" + registrationId + "'," + 
				"'" + instanceId + "',";
			if (supportBulk)
				sql = sql + "'1',";
			else
				sql = sql + "'0',";
	
			if (supportDelta)
				sql = sql + "'1',";
			else
				sql = sql + "'0',";
	
			if (supportAtWill)
				sql = sql + "'1',";
			else
				sql = sql + "'0',";
	
			if (supportEvents)
				sql = sql + "'1',";
			else
				sql = sql + "'0',";
	
			// last value closes the VALUES list
			if (supportMethods)
				sql = sql + "'1')";
			else
				sql = sql + "'0')";
	
			if (ivTraceLogger.isLogging)
				ivTraceLogger.text(1L, this, "insertCLRegistrationInstanceRow", "INFO:  " + sql);
	
			int i = JDBC_DEADLOCK_RETRY;
			while (i > 0)
			{
				try
				{
					// The counter is cleared before the identity read, as in updateCLStage, so a
					// failed identity query leaves sidId at 0 and does not repeat the insert.
					s.executeUpdate(sql);
					i = 0;
		
					String cmd = "SELECT @@IDENTITY AS 'Identity'";
					try
					{
						ResultSet rs = s.executeQuery(cmd);
						while (rs.next())
						{
							sidId = rs.getInt("Identity");
			
							if (ivTraceLogger.isLogging)
								ivTraceLogger.text(1L, this, "insertCLRegistrationInstaceRow", "INFO:  sidID is: " + sidId);
						}
						rs.close();
					}
					
					catch (SQLException e)
					{
						if (ivTraceLogger.isLogging)
						{
							ivTraceLogger.text(4L, this, "insertCLRegistrationInstanceRow", "ERROR:  executeQuery SQLexception error code " + e.getErrorCode() + 
									"\n" + e.getMessage());
					
						}
					}						
				}
				catch (SQLException e)
				{
					// error deadlock error
					// retry i times
					if ( e.getErrorCode() == JDBC_SQL_DEADLOCK )
					{
						// retry
						i--;
						if (i > 0)
						{
							try
							{
								Thread.currentThread().sleep(JDBC_DEADLOCK_SLEEP);
							}
							catch (java.lang.InterruptedException ex) {;}
						}
						else
						{
							if (ivTraceLogger.isLogging)
								ivTraceLogger.text(4L, this, "insertCLRegistrationInstanceRow", "ERROR:  executeQuery SQLexception error code(" + e.getErrorCode() + 
										")\n" + e.getMessage());
						}
					}
					else
					{
					
						// should not handle this !
						if (ivTraceLogger.isLogging)
								ivTraceLogger.text(4L, this, "insertCLRegistrationInstanceRow", "ERROR:  executeUpdate SQLexception error code(" + e.getErrorCode() + 
										")\n" + e.getMessage());
						i = 0;
					}
				}
			}
			s.close();
		}	// try
		catch (SQLException e)
		{
			if (ivTraceLogger.isLogging)
			{	
				ivTraceLogger.text(4L, this, "insertCLRegistrationInstanceRow", "ERROR:  createStatement SQLexception error code(" + e.getErrorCode() + 
						")\n" + e.getMessage());
			}
		}
			
		if (ivTraceLogger.isLogging)
			ivTraceLogger.exit(16384L, this, "insertCLRegistrationInstaceRow");
	
		return sidId; 
	}

	/**
	 * Sets state and stamps dateChange with CURRENT_TIMESTAMP for the row matching sidId, with
	 * both values as quoted literals. Returns true on every path; errors reach only the trace log.
	 */
	public boolean updateCLRegistrationInstance(int sidId, int state)
	{
		if (ivTraceLogger.isLogging)
			ivTraceLogger.entry(16384L, this, "updateCLRegistrationInstance");
	
		try
		{			
			Statement s = jdbcCon.createStatement();
			
			String sql = "update CL_RegistrationInstance set state = '" + state +
	  		"', dateChange = CURRENT_TIMESTAMP where sidId = '" + sidId + "'";
			
			if (ivTraceLogger.isLogging)
				ivTraceLogger.text(1L, this, "updateCLRegistrationInstance", "INFO:  " + sql);
			
		  int i = JDBC_DEADLOCK_RETRY;
		  while (i > 0)
			{
			  try
			  {
				  s.executeUpdate(sql);
				  i = 0;
			  }
			  catch (SQLException e)
			  {
				  // error deadlock error
				  // retry i times
				  if ( e.getErrorCode() == JDBC_SQL_DEADLOCK )
				  {
					  // retry
					  i--;
					  if (i > 0)
					  {
						  try
						  {
							  Thread.currentThread().sleep(JDBC_DEADLOCK_SLEEP);
						  }
						  catch (java.lang.InterruptedException ex) {;}
					  }
					  else
					  {
						  if (ivTraceLogger.isLogging)
							  ivTraceLogger.text(4L, this, "updateCLRegistrationInstance", "ERROR:  executeQuery SQLexception error code(" + e.getErrorCode() + 
									  ")\n" + e.getMessage());
					  }
				  }
				  else
				  {
					  // should not handle this !
						  if (ivTraceLogger.isLogging)
					  		ivTraceLogger.text(4L, this, "updateCLRegistrationInstance", "ERROR:  executeUpdate SQLexception error code(" + e.getErrorCode() + 
										")\n" + e.getMessage());
						  i = 0;
				  }
			  }
		 }
			s.close();
		}	// try
		catch (SQLException e)
		{
			if (ivTraceLogger.isLogging)
			{	
				ivTraceLogger.text(4L, this, "updateCLRegistrationInstance", "ERROR:  createStatement SQLexception error code(" + e.getErrorCode() + 
						")\n" + e.getMessage());
			}
		}
			
		if (ivTraceLogger.isLogging)
			ivTraceLogger.exit(16384L, this, "updateCLRegistrationInstance");
	
		return true; 
	}

	/**
	 * Loads every checkpoint row and attaches each one as an ASIRegistrationInstance to its
	 * registration in sessionInfo. Once all rows are read it empties the checkpoint table through
	 * deleteCLRegistrationInstancesCkPt, still inside the same try. Registrations must already be
	 * in sessionInfo, because a row whose registrationId has none is only logged as a warning and
	 * is then lost when the table is cleared. A failed query leaves the table as it was.
	 */
	public boolean getCLRegistrationInstanceCkPt(ASISessionInfo sessionInfo)
	{
		int registrationId = 0;
		int trId;
		int eventCount;
		int trType;
		int msgTr;
		int msgNum;
		int long_run_count;
	  int msg_num_finished;
	  boolean tr_in_progress;
	  boolean tr_safe;
		int aoc;
		int doc;
		int moc;
		int alc;
		int dlc;
		int ec;
		int state;
		boolean supportBulk;
		boolean supportDelta;
		boolean supportAtWill;
		boolean supportEvents;
		boolean supportMethods;
		int sidId = 0;
	  String BCPFile;
	  
		boolean retVal = true;
		
		if (ivTraceLogger.isLogging)
			ivTraceLogger.entry(16384L, this, "getCLRegistrationInstanceCkPt");

		try
		{			
			Statement s = jdbcCon.createStatement();
			ResultSet r = null;
			
	 	String sql = "select * from CL_RegistrationInstanceCkPt";
					
			if (ivTraceLogger.isLogging)
				ivTraceLogger.text(1L, this, "getCLRegistrationInstanceCkPt", "INFO:  " + sql);

			// After the query succeeds the counter is zeroed, so a failure while reading rows is
			// logged rather than retried, as in getCLRegistration.
			int i = JDBC_DEADLOCK_RETRY;
			while (i > 0)
			{
			  try
			  {
				  r = s.executeQuery(sql);
		
			  	// deadlock counter, have to reset
			  	// when successful
					i = 0;
			  	ASIRegistration reg;
				  while (r.next())	
				  {
		        // The columns are read by name and must exist in CL_RegistrationInstanceCkPt.
		        // Their names match the column list written by putCLRegistrationInstanceCkPt.
		        sidId = r.getInt("sidId");
						registrationId = r.getInt("registrationId");
						trId = r.getInt("trId");
						eventCount = r.getInt("eventCount");
						trType = r.getInt("trType");
						msgTr = r.getInt("msgTr");
						msgNum = r.getInt("msgNum");
			      msg_num_finished = r.getInt("msgNumFinished");
			      tr_in_progress = r.getBoolean("trInProgress");
			      tr_safe = r.getBoolean("trSafe");
			      long_run_count = r.getInt("longRunCount");
			      BCPFile = r.getString("bcpFile");
						aoc = r.getInt("aoc");
						doc = r.getInt("doc");
						moc = r.getInt("moc");
						alc = r.getInt("alc");
						dlc = r.getInt("dlc");
						ec = r.getInt("ec");
						state = r.getInt("state");
						supportBulk = r.getBoolean("supportBulk");
						supportDelta = r.getBoolean("supportDelta");
						supportAtWill = r.getBoolean("supportAtWill");
						supportEvents = r.getBoolean("supportEvents");
						supportMethods = r.getBoolean("supportMethods");
						
						// A stored file name is kept only if setCLBCPFile accepts it. setCLBCPFile
						// as defined in this class returns false, so any stored name is replaced
						// by null here.
						if (BCPFile != null)
						{
							// drop the file name if it cannot be restored
							if (!setCLBCPFile(BCPFile))
								BCPFile = null;
						}


					  if (ivTraceLogger.isLogging)
					  	ivTraceLogger.text(1L, this, "getCLRegistrationInstanceCkPt", "INFO:  RegistrationInstance Record:\n sidId:          " + 
						  	sidId + "\n regId:          " + registrationId + "\n trId:           " + trId + "\n eventCount:     " + eventCount + "\n trType:         " + 
						  	trType + "\n msgTr:          " + msgTr + "\n msgNum:         " + msgNum + "\n msgNumFinished: " + msg_num_finished +
			  			"\n trInProgress:   " + tr_in_progress + "\n trSafe:         " + tr_safe + "\n longRunCount:   " + long_run_count +
			  			"\n aoc:            " + aoc + "\n doc:            " +
			  			doc + "\n moc:            " + moc + "\n alc:            " + alc + "\n dlc:            " + dlc +
			  			"\n ec:             " + ec + "\n state:          " + state + "\n supportBulk:    " + 
						  	supportBulk + "\n supportDelta:   " + supportDelta + "\n supportAtWill:  " +
			  			supportAtWill + "\n supportEvents:  " + supportEvents + "\n supportMethods: " + 
							supportMethods + "\n bcpFile:        " + BCPFile);
						  	
			      // getRegistration looks the instance's registration up by id. Only a non-null
			      // result gets the new instance.
			      if ((reg = sessionInfo.getRegistration(registrationId)) != null)
						{
						  reg.addRegistrationInstance(new ASIRegistrationInstance(sidId, registrationId, 0, supportBulk, supportDelta, supportAtWill, supportEvents, supportMethods, trId, eventCount, trType, msgTr, msgNum, msg_num_finished, tr_in_progress, tr_safe, long_run_count, aoc, doc, moc, alc, dlc, ec, BCPFile));
						}
						else
						{
						  if (ivTraceLogger.isLogging)
						  	ivTraceLogger.text(2L, this, "getCLRegistrationInstaceCkPt", "WARNING:  Registration state information does not correspond to an existing registration entry:\n registrationId: " +
				  				registrationId + "\n trId:           " + trId + "\n eventCount:     " + eventCount + "\n trType:         " + trType + 
				  				"\n msgTr:          " + msgTr + "\n msgNum:         " + msgNum + "\n aoc:            " + aoc + 
				  				"\n doc:            " + doc + "\n moc:            " + moc + "\n alc:            " + alc + 
				  				"\n dlc:            " + dlc + "\n ec:             " + ec);
			      }
				  }
			  
				  // clear the check point table
				  deleteCLRegistrationInstancesCkPt();
			  }
			  
			  //****************************************************************
			  // SQLException
			  //****************************************************************
			  catch (SQLException e)
			  {
				  // error deadlock error
				  // retry i times
				  if ( e.getErrorCode() == JDBC_SQL_DEADLOCK )
				  {
					  // retry
					  i--;
					  if (i > 0)
					  {
						  try
						  {
							  Thread.currentThread().sleep(JDBC_DEADLOCK_SLEEP);
						  }
						  catch (java.lang.InterruptedException ex) {;}
					  }
					  else
					  {
						  if (ivTraceLogger.isLogging)
							  ivTraceLogger.text(4L, this, "getCLRegistrationInstanceCkPt", "ERROR:  executeQuery SQLexception 3 error code " + e.getErrorCode() +
									  "\n" + e.getMessage());
					  }
				  }
				  else
				  {
						  // should not handle this !
					  	if (ivTraceLogger.isLogging)
					  		ivTraceLogger.text(4L, this, "getCLRegistrationInstanceCkPt", "ERROR:  executeQuery SQLexception 4 error code " + e.getErrorCode() +
										"\n" + e.getMessage());
							i = 0;
				  }
			  }
			} // retry loop
			s.close();
		}	// try
		
		//****************************************************************
		// SQLException
		//****************************************************************
		catch (SQLException ex)
		{
			if (ivTraceLogger.isLogging)
			{	
				ivTraceLogger.text(4L, this, "getCLRegistrationInstanceCkPt", "ERROR:  executeQuery SQLexception 5 error code " + ex.getErrorCode() + 
						"\n" + ex.getMessage());
			}
		}
					
		if (ivTraceLogger.isLogging)
			ivTraceLogger.exit(16384L, this, "getCLRegistrationInstanceCkPt");
			
		return retVal; 
		
	}

	/**
	 * Deletes every row of CL_RegistrationInstanceCkPt with the usual deadlock retry. Returns true
	 * on every path, even if the delete failed.
	 */
	public boolean deleteCLRegistrationInstancesCkPt()
	{
		if (ivTraceLogger.isLogging)
			ivTraceLogger.entry(16384L, this, "deleteCLRegistrationInstancesCkPt");
	
		try
		{			
			Statement s = jdbcCon.createStatement();
			
			String sql = "delete from CL_RegistrationInstanceCkPt";
			
			if (ivTraceLogger.isLogging)
				ivTraceLogger.text(1L, this, "deleteCLRegistrationInstancesCkPt", "INFO:  " + sql);
			
		  int i = JDBC_DEADLOCK_RETRY;
		  while (i > 0)
			{
			  try
			  {
				  s.executeUpdate(sql);
				  i = 0;
			  }
			  catch (SQLException e)
			  {
				  // error deadlock error
				  // retry i times
				  if ( e.getErrorCode() == JDBC_SQL_DEADLOCK )
				  {
					  // retry
					  i--;
					  if (i > 0)
					  {
						  try
						  {
							  Thread.currentThread().sleep(JDBC_DEADLOCK_SLEEP);
						  }
						  catch (java.lang.InterruptedException ex) {;}
					  }
					  else
					  {
						  if (ivTraceLogger.isLogging)
							  ivTraceLogger.text(4L, this, "deleteCLRegistrationInstancesCkPt", "ERROR:  executeQuery SQLexception 1 error code " + e.getErrorCode() + 
									  "\n" + e.getMessage());
					  }
				  }
				  else
				  {
					  // should not handle this !
						  if (ivTraceLogger.isLogging)
					  		ivTraceLogger.text(4L, this, "deleteCLRegistrationInstancesCkPt", "ERROR:  executeUpdate SQLexception 2 error code " + e.getErrorCode() + 
										"\n" + e.getMessage());
						  i = 0;
				  }
			  }
		 }
			s.close();
		}	// try
		catch (SQLException e)
		{
			if (ivTraceLogger.isLogging)
			{	
				ivTraceLogger.text(4L, this, "deleteCLRegistrationInstancesCkPt", "ERROR:  createStatement SQLexception error code " + e.getErrorCode() + 
						"\n" + e.getMessage());
			}
		}
			
		if (ivTraceLogger.isLogging)
			ivTraceLogger.exit(16384L, this, "deleteCLRegistrationInstancesCkPt");
	
		return true; 		
	}

	/**
	 * Writes one checkpoint row built from ckpt by string concatenation. Numbers go in unquoted,
	 * booleans as '1' or '0', and the file name as a quoted literal whose quotes fixSingleQuote
	 * doubles. The order of the appended values must match the column list, which
	 * getCLRegistrationInstanceCkPt reads back by name. Returns true on every path.
	 */
	public boolean putCLRegistrationInstanceCkPt(ASIRegistrationInstance ckpt)
	{
		boolean retVal = true;
		
		if (ivTraceLogger.isLogging)
			ivTraceLogger.entry(16384L, this, "putCLRegistrationInstanceCkPt");

		try
		{			
			Statement s = jdbcCon.createStatement();
	
			// The values follow the column order exactly, from sidId through state, then the seven
			// boolean columns and finally bcpFile.
			String sql = "insert into CL_RegistrationInstanceCkPt (" +
				"sidId, registrationId, trId, eventCount, trType, msgTr, msgNum, msgNumFinished, longRunCount, aoc, doc, moc, alc, dlc, ec, state, trInProgress, trSafe, supportBulk, supportDelta, supportAtWill, supportEvents, supportMethods, bcpFile) VALUES(" +
				  			ckpt.getSidId() + ", " + ckpt.getRegistrationId() + ", " + ckpt.getTrId() + 
				  			", " + ckpt.getEventCount() + ", " + ckpt.getTrType() + ", " + ckpt.getMsgTrId() + 
				  			", " + ckpt.getMsgNumber() + ", " + ckpt.getMsgNumberFinished() + ", " + 
				  			ckpt.getLongRunCount() + ", " + ckpt.getAddObjCount() + ", " + 
				  			ckpt.getDelObjCount() + ", " + ckpt.getModObjCount() + ", " + ckpt.getAddLinkCount() + ", " +
				  			ckpt.getDelLinkCount() + ", " + ckpt.getEvCount() + ", " + ckpt.getState() + ", ";
	  	
				// Each flag adds a quoted '1' or '0' plus a comma. The bcpFile branch then
				// supplies the last value and the closing parenthesis.
				if (ckpt.isTrInProgress())
				  sql = sql + "'1',";
				else
				  sql = sql + "'0',";

				if (ckpt.isTrSafe())
				  sql = sql + "'1',";
				else
				  sql = sql + "'0',";

				if (ckpt.getSupportBulk())
		    	sql = sql + "'1',";
		    else
		    	sql = sql + "'0',";

		    if (ckpt.getSupportDelta())
		    	sql = sql + "'1',";
		    else
		    	sql = sql + "'0',";

				if (ckpt.getSupportAtWill())
		    	sql = sql + "'1',";
		    else
		    	sql = sql + "'0',";

		    if (ckpt.getSupportEvents())
		    	sql = sql + "'1',";
		    else
		    	sql = sql + "'0',";

		    if (ckpt.getSupportMethods())
		    	sql = sql + "'1',";
		    else
		    	sql = sql + "'0',";
		    
		    // bcpFile is appended as a quoted literal; a null file name concatenates as the word
		    // null, which SQL reads as NULL.
		    if (ckpt.getBCPFile() != null)
		    	sql = sql + "'" + fixSingleQuote(ckpt.getBCPFile()) + "')";
		    else
		    	sql = sql + ckpt.getBCPFile() + ")";
			
			// The complete statement, file name included, is traced before execution.
			if (ivTraceLogger.isLogging)
				ivTraceLogger.text(1L, this, "putCLRegistrationInstanceCkPt", "INFO:  " + sql);

			
		  int i = JDBC_DEADLOCK_RETRY;
		  while (i > 0)
			{
			  try
			  {
				  s.executeUpdate(sql);
				  i = 0;
			  }
			  catch (SQLException e)
			  {
				  // error deadlock error
				  // retry i times
				  if ( e.getErrorCode() == JDBC_SQL_DEADLOCK )
				  {
					  // retry
					  i--;
					  if (i > 0)
					  {
						  try
						  {
							  Thread.currentThread().sleep(JDBC_DEADLOCK_SLEEP);
						  }
						  catch (java.lang.InterruptedException ex) {;}
					  }
					  else
					  {
						  if (ivTraceLogger.isLogging)
							  ivTraceLogger.text(4L, this, "putCLRegistrationInstanceCkPt", "ERROR:  executeQuery SQLexception error code " + e.getErrorCode() +
									  "\n" + e.getMessage());
					  }
				  }
				  else
				  {
						  // should not handle this !
					  	if (ivTraceLogger.isLogging)
					  		ivTraceLogger.text(4L, this, "putCLRegistrationInstanceCkPt", "ERROR:  executeUpdate SQLexception error code " + e.getErrorCode() +
										"\n" + e.getMessage());
							i = 0;
				  }
			  }
		 }
			s.close();
		}	// try
		catch (SQLException e)
		{
			if (ivTraceLogger.isLogging)
			{	
				ivTraceLogger.text(4L, this, "putCLRegistrationInstanceCkPt", "ERROR:  executeQuery SQLexception error code " + e.getErrorCode() + 
						"\n" + e.getMessage());
			}
		}
					
		if (ivTraceLogger.isLogging)
			ivTraceLogger.exit(16384L, this, "putCLRegistrationInstanceCkPt");
			
		return retVal; 
		
	}

	/**
	 * In this class the bulk hook does no database work and always reports success.
	 */
	public boolean clBulkInsert()
	{
		return true;
	}
	
	/**
	 * Like clBulkInsert, this returns true without touching the connection.
	 */
	public boolean clBulkBegin()
	{
		return true;
	}
	/**
	 * Has no body in this class, so calling it has no effect.
	 */
	public void clBulkCancel()
	{
	}

	/**
	 * Replaces the cid list for one registrationId and type. It deletes all rows for that pair and
	 * then inserts one row per element. contextIdList must not be null, since size() is called on
	 * it first. An empty list skips both steps, so the old rows stay. A failed delete does not
	 * stop the inserts. Returns true on every path.
	 */
	public boolean updateCLRegistrationList(int registrationId, Vector contextIdList, int type)
	{
		int i;
		int size = 0;
		
		if (ivTraceLogger.isLogging)
			ivTraceLogger.entry(16384L, this, "updateCLRegistrationList");
	
	  // size is captured once here and later drives the insert loop.
	  if ((size = contextIdList.size()) > 0)
	  {
			try
			{			
				Statement s = jdbcCon.createStatement();
				
				// Both keys are quoted literals. For example, registrationId 4 and type 2 delete
				// every row matching registrationId '4' AND type '2'.
				String sql = "delete from CL_RegistrationList where registrationId = '" + registrationId + "' AND type = '" + 
					type + "'";
				
				if (ivTraceLogger.isLogging)
					ivTraceLogger.text(1L, this, "updateCLRegistrationList", "INFO:  " + sql);
				
			  i = JDBC_DEADLOCK_RETRY;
			  while (i > 0)
				{
				  try
				  {
					  s.executeUpdate(sql);
					  i = 0;
				  }
				  catch (SQLException e)
				  {
					  // error deadlock error
					  // retry i times
					  if ( e.getErrorCode() == JDBC_SQL_DEADLOCK )
					  {
						  // retry
						  i--;
						  if (i > 0)
						  {
							  try
							  {
								  Thread.currentThread().sleep(JDBC_DEADLOCK_SLEEP);
							  }
							  catch (java.lang.InterruptedException ex) {;}
						  }
						  else
						  {
							  if (ivTraceLogger.isLogging)
								  ivTraceLogger.text(4L, this, "updateCLRegistrationList", "ERROR:  executeQuery SQLexception error code(" + e.getErrorCode() + 
										  ")\n" + e.getMessage());
						  }
					  }
					  else
					  {
						  // should not handle this !
						  if (ivTraceLogger.isLogging)
						  		ivTraceLogger.text(4L, this, "updateCLRegistrationList", "ERROR:  executeUpdate SQLexception error code(" + e.getErrorCode() + 
											")\n" + e.getMessage());
						  i = 0;
					  }
				  }
			 }
				s.close();
			}	// try
			catch (SQLException e)
			{
				if (ivTraceLogger.isLogging)
				{	
					ivTraceLogger.text(4L, this, "updateCLRegistrationList", "ERROR:  createStatement SQLexception error code(" + e.getErrorCode() + 
							")\n" + e.getMessage());
				}
			}
						
			// Elements are inserted from last to first; a list of a, b, c inserts c, then b, then
			// a. The counter i is reused here after the delete loop has finished with it.
			for (i = size - 1; i >= 0; i--)
			{
				try
				{			
					String sql = "insert into CL_RegistrationList (registrationId, type, cid) VALUES(?, ?, ?)";
									
					// A new prepared statement is built and closed for each element. A failure
					// preparing one element is logged, and the loop goes on to the next.
					PreparedStatement s = jdbcCon.prepareStatement(sql);
					s.setInt(1, registrationId);
					s.setInt(2, type);
					// String.valueOf turns each element into text, so a null element is stored as
					// the four letters null.
					s.setString(3, String.valueOf(contextIdList.get(i)));
					
					if (ivTraceLogger.isLogging)
						ivTraceLogger.text(1L, this, "updateCLRegistrationList", "INFO:  " + sql);
					
				  // A separate counter j gives each insert its own full set of deadlock retries
				  // and leaves the outer index i untouched.
				  int j = JDBC_DEADLOCK_RETRY;
				  while (j > 0)
					{
					  try
					  {
						  s.executeUpdate();
						  j = 0;
					  }
					  catch (SQLException e)
					  {
						  // error deadlock error
						  // retry j times
						  if ( e.getErrorCode() == JDBC_SQL_DEADLOCK )
						  {
							  // retry
							  j--;
							  if (j > 0)
							  {
								  try
								  {
									  Thread.currentThread().sleep(JDBC_DEADLOCK_SLEEP);
								  }
								  catch (java.lang.InterruptedException ex) {;}
							  }
							  else
							  {
								  if (ivTraceLogger.isLogging)
									  ivTraceLogger.text(4L, this, "updateCLRegistrationList", "ERROR:  executeQuery SQLexception error code(" + e.getErrorCode() + 
											  ")\n" + e.getMessage());
							  }
						  }
						  else
						  {
							  // should not handle this !
							  if (ivTraceLogger.isLogging)
							  		ivTraceLogger.text(4L, this, "updateCLRegistrationList", "ERROR:  executeUpdate SQLexception error code(" + e.getErrorCode() + 
												")\n" + e.getMessage());
							  j = 0;
						  }
					  }
				 }
					s.close();
				}	// try
				catch (SQLException e)
				{
					if (ivTraceLogger.isLogging)
					{	
						ivTraceLogger.text(4L, this, "updateCLRegistrationList", "ERROR:  createStatement SQLexception error code(" + e.getErrorCode() + 
								")\n" + e.getMessage());
					}
				}
			}
		}
			
		if (ivTraceLogger.isLogging)
			ivTraceLogger.exit(16384L, this, "updateCLRegistrationList");
	
		return true; 
	}

	/**
	 * In this class there is never a file name to report, so this returns null.
	 */
	public String getCLBCPFile()
	{
		return null;
	}
		
	/**
	 * Returning false here makes getCLRegistrationInstanceCkPt drop any stored file name.
	 */
	public boolean setCLBCPFile(String UF)
	{
		return false;
	}
	
  // doubles every single quote so the value can be used in an SQL literal
  protected String fixSingleQuote(String value)
  {
    String retVal = null;
    int i;
    // value must not be null, because length() is called on it.
    int len = value.length();
    // The 20 extra characters are only initial capacity for the doubled quotes; StringBuffer grows
    // if more are needed.
    StringBuffer buf = new StringBuffer(len + 20);
    for (i = 0; i < len; i++)
    {
      buf.append(value.charAt(i));
      // Each quote is copied and then followed by a second one. For example, O'Neil becomes
      // O''Neil, and a value with no quotes comes back unchanged.
      if (value.charAt(i) == '\'')
      	buf.append('\'');
    }
    
    retVal = new String(buf);
    return retVal;
  }

  /**
   * Returns the properties given to the constructor. These hold the same settings the connection
   * was opened with.
   */
  protected ASIProperty getProps()
  {
  	return props;
  }
}
