/*
 * Runs a worker thread that holds one JDBC connection and calls the stored procedure
 * cl_processNextTrans over and over. After each call it decides whether to call again at once,
 * wait, or hand off to a new handler with a fresh connection. The constructor opens the
 * connection, retrying at one-minute intervals. run loops until termination is requested, and
 * callCLTest runs the procedure and maps its status or SQL error codes to a loop code. On errors,
 * setUpdateStage records a target state and clStageUpdate writes it to CL_Stage rows still in
 * trState '4'. didProcSucceed checks whether any such rows remain, and close releases the
 * connection when run ends.
 */
package com.syrerio.tbsm.commonlistener;

import com.ibm.logging.Gate;
import com.ibm.logging.Logger;
import com.ibm.logging.TraceLogger;

import java.io.File;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.sql.Types;

/**
 * A connection that cannot be used is not repaired in place: run starts a replacement instance and
 * then closes this one.
 */
public class ASIJDBCHandlerMsdb extends Thread {
	private static final String	JDBC_M_CALLCLTEST		= "callCLTest";
	private static final String JDBC_M_CLSTAGEUPDATE	= "clStageUpdate";
	private static final String JDBC_M_DIDPROCSUCCEED	= "clDidProcSucceed";
	private static final String JDBC_M_RUN       		= "run";
	private static final String JDBC_M_CLOSE     		= "close";
	private static final String JDBC_M_MSDB				= "ASIJDBCHandlerMsdb";
	/**
	 * SQL error code that callCLTest and the constructor treat as a lost or failed connection,
	 * triggering a reconnect.
	 */
	private static final int JDBC_MERANT				= 0;
	private static final int JDBC_SQL_DEADLOCK			= 1205;
	private static final int JDBC_STMT_TERMINATED		= 3621;
	private static final int JDBC_TRUNCATION			= 8152;
	/**
	 * updateStage starts here, goes to 1 or 6 through setUpdateStage, and returns here once
	 * clStageUpdate has run.
	 */
	private static final int JDBC_STAGE_NONE			= 0;			// no CL_Stage update pending
	private static final int JDBC_STAGE_RETRY			= 1;
	private static final int JDBC_STAGE_FAILED			= 6;			// set CL_Stage records to this value
	private static final int JDBC_DEADLOCK_SLEEP		= 500;		// .5 second
	private static final int JDBC_DEADLOCK_RETRY		= 10;
	/**
	 * Loop codes returned by callCLTest and read by run: continue skips run's sleep, finished
	 * sleeps first, and restart ends the loop after starting a replacement.
	 */
	private static final int JDBC_CONTINUE				= 1;
	private static final int JDBC_FINISHED				= 0;
	private static final int JDBC_RESTART				= -1;
	private static final String TEST_EXEC_FILE			= "testProcess";				// file to create to test if CL is running
	private static final String TEST_EXEC_RENAME		= "testProcessRename";			// renamed file
	private static final int JDBC_RUN_SLEEP				= 5000;		// millisec sleep
	private Connection jdbcCon;
	private ASISessionInfo sessionInfo;
	private ASIProperty props;
	private ASICommonlistener aCL;
	/**
	 * Cleared only when termination is requested, which ends run's loop.
	 */
	private boolean keepRunning;
	/**
	 * Pending target trState for CL_Stage rows, shared between setUpdateStage and clStageUpdate.
	 */
	private int updateStage;

	// tracing
    protected static TraceLogger ivTraceLogger;

    // constructor
    public ASIJDBCHandlerMsdb(ASICommonlistener aCL) throws ASIException {
    	ivTraceLogger = ASICommonlistener.getProperty().getTraceLogger();
    	if (((Gate)ivTraceLogger).isLogging)
			((Logger)ivTraceLogger).entry(16384L,this,JDBC_M_MSDB);
    	this.aCL = aCL;
    	sessionInfo = ASICommonlistener.getSessionInfo();
    	props = ASICommonlistener.getProperty();
    	keepRunning = true;
    	updateStage = JDBC_STAGE_NONE;
    	if (((Gate)ivTraceLogger).isLogging)
    		((Logger)ivTraceLogger).text(1L,
				this,JDBC_M_MSDB, "INFO: " + "\n" +
				"\tURL: " + props.getDBObjectURL() + "\n" +
				"\tID: " + props.getDBUserId() + "\n" +
				"\tDriver: " + props.getDBDriver() + "\n" +
				"\tmax: " + props.getDBMaxConnect());
    	Thread.currentThread();
    	int wait = 0;
    	boolean once = true;
    	// The user id and password are appended as properties to the configured URL, so the URL
    	// must accept semicolon-separated properties.
    	String connectUrl = props.getDBObjectURL() +
    		";user=" + props.getDBUserId() +
    		";password=" + props.getDBPassword();
		// wait counts failed attempts, and setting it to the limit is what ends the loop on
		// success. With a limit of 3, attempts one and two fail and sleep a minute each, and the
		// third failure throws. The limit must be positive, or no connection is opened at all.
		while (wait < props.getCLSQLServerWait()) {
			try {
				Class.forName(props.getDBDriver());
				jdbcCon = DriverManager.getConnection(connectUrl);
				wait = props.getCLSQLServerWait();
			} catch (ClassNotFoundException e) {
				if (((Gate)ivTraceLogger).isLogging)
					((Logger)ivTraceLogger).text(
						4L,
						this,JDBC_M_MSDB, "ERROR:  ClassNotFoundexception: " + e.getMessage());
				throw new ASIException(e.getMessage());
			} catch (SQLException e) {
				// Only error code 0 is retried. Any other SQL error is logged to the message
				// logger and thrown at once.
				if (e.getErrorCode() == 0) {				// retry for MERANT/SQL server connect error
					if (once) {								// log once
						if (((Gate)ivTraceLogger).isLogging)
							((Logger)ivTraceLogger).text(
								4L,
								this,JDBC_M_MSDB, "INFO:  JDBC connection: error code: " + e.getErrorCode() +
								"\n" + e.getMessage() + "\n" + "Retry for " +
								props.getCLSQLServerWait() + " minutes.");
						once = false;
					}
					if (++wait >= props.getCLSQLServerWait()) {
						if (((Gate)ivTraceLogger).isLogging)
							((Logger)ivTraceLogger).text(
								4L,
								this,JDBC_M_MSDB, "ERROR:  JDBC connection: error code: " + e.getErrorCode() +
								"\n" + e.getMessage());
						throw new ASIException(e.getMessage());
					}
					try {
						Thread.sleep(60000);						// wait a minute
					} catch (InterruptedException ie) {
						//Nothing happens here
					}
				} else {
					if (((Gate)ivTraceLogger).isLogging)
						((Logger)ivTraceLogger).text(
							4L,
							this,JDBC_M_MSDB, "ERROR:  JDBC connection: error code: " + e.getErrorCode() +
							"\n" + e.getMessage());
					((Logger)props.getMessageLogger()).message(
						4L,
						this,JDBC_M_MSDB, "IHS15002E_MSG",
						new Integer(e.getErrorCode()), e.getMessage());
					throw new ASIException(e.getMessage());
				}
			}
		}
		if (((Gate)ivTraceLogger).isLogging)
			((Logger)ivTraceLogger).exit(16384L,this,JDBC_M_MSDB);
    }
    
    /**
     * The thread count is raised on entry and lowered on every way out of the loop, and close
     * always runs last, so the connection is released however run ends.
     */
    public void run() {
    	try {
			int retCode = JDBC_FINISHED;
			aCL.updateThreadCount(1);
			// Registers this thread with the shared IPC info.
			sessionInfo.getASIIPCInfo().setJDBCMsdbThread(Thread.currentThread());
			// A restart code from callCLTest ends this loop once the replacement handler has been
			// started.
			while (keepRunning && (retCode != JDBC_RESTART)) {
				// After a continue code the next call runs at once, which drains queued work
				// without the 5 second pause.
				if (retCode != JDBC_CONTINUE) {
					try {													// nothing to continue, wait
						Thread.sleep(JDBC_RUN_SLEEP);
					} catch (InterruptedException ie) {
						// nothing to do here
					}
				}
				if (sessionInfo.getASIIPCInfo().isTerminateRequested()) {
					if (((Gate)ivTraceLogger).isLogging)
						((Logger)ivTraceLogger).text(
								1L,
								this,JDBC_M_RUN, "INFO: msdb connection requested to shutdown");
					keepRunning = false;
					continue;
				} else {
					// A job is processed only when startProcessingJob(0) returns true, and
					// startProcessingJob(2) is always called afterwards, even if callCLTest threw.
					if (sessionInfo.getASIIPCInfo().startProcessingJob(0)) {
						try {
							retCode = callCLTest();
							if (retCode == JDBC_RESTART) {					// start new thread
								try {
									// The replacement opens its own connection in its constructor.
									// If that fails, only a log entry is made, and this thread
									// still stops because retCode is still restart.
									ASIJDBCHandlerMsdb clmsdb = new ASIJDBCHandlerMsdb(aCL);
									clmsdb.start();
								} catch (IllegalThreadStateException e) {
									if (((Gate)ivTraceLogger).isLogging)
										((Logger)ivTraceLogger).text(4L,
											this,JDBC_M_RUN, "ERROR:  IllegalThreadStateExceptin from " + 
											JDBC_M_MSDB + ": " + e.getMessage());
								} catch (ASIException e) {
									if (((Gate)ivTraceLogger).isLogging)
										((Logger)ivTraceLogger).text(4L,
											this,JDBC_M_RUN, "ERROR:  ASIException from " + 
											JDBC_M_MSDB + ": " + e.getMessage());
								} catch(Exception e) {
									if (((Gate)ivTraceLogger).isLogging)
										((Logger)ivTraceLogger).text(4L,
											this,JDBC_M_RUN, "ERROR:  Exception from " + 
											JDBC_M_MSDB + ": " + e.getMessage());
								}
							}
						} catch (Exception e) {
							if (((Gate)ivTraceLogger).isLogging)
								((Logger)ivTraceLogger).text(4L,
									this,JDBC_M_RUN, "WARN: exception from callCLTest: " + e.getMessage());
						}
						sessionInfo.getASIIPCInfo().startProcessingJob(2);	// reset Job Info

					} else {													// did not get job to process, wait
						retCode = JDBC_FINISHED;
						// With isDisableMQe set, a call can be triggered by creating the file
						// testProcess in the working directory. Renaming it first means each
						// creation of the file causes one call, and that call's return code is
						// ignored.
						if (props.isDisableMQe()) {								// disable mqe for testing
							try {
								File file = new File(TEST_EXEC_FILE);
								if (file.exists()) {							// call callCLTest
									try {
										file.renameTo(new File(TEST_EXEC_RENAME));
										try {
											callCLTest();
										} catch (Exception e) {
											if (((Gate)ivTraceLogger).isLogging)
												((Logger)ivTraceLogger).text(4L,
													this,JDBC_M_RUN, "WARN: exception from callCLTest: " + e.getMessage());
										}
									} catch (Exception e) {
										if (((Gate)ivTraceLogger).isLogging)
											((Logger)ivTraceLogger).text(4L,
												this,JDBC_M_RUN, "ERROR: unable to rename " + TEST_EXEC_FILE + " to " + TEST_EXEC_RENAME + "\n" + e.getMessage());
									}
								}
							} catch (Exception e) {
								if (((Gate)ivTraceLogger).isLogging)
									((Logger)ivTraceLogger).text(4L,
										this,JDBC_M_RUN, "ERROR: unable to create file instance " + TEST_EXEC_FILE + "\n" + e.getMessage());
							}
						}
					}
				}
			}
			if (((Gate)ivTraceLogger).isLogging)
				((Logger)ivTraceLogger).text(4L,
					this,JDBC_M_RUN, "WARN: terminating thread");
			aCL.updateThreadCount(-1);
		} catch (Exception e){
			if (((Gate)ivTraceLogger).isLogging)
				((Logger)ivTraceLogger).text(4L,
					this,JDBC_M_RUN, "WARN: exception, ending run thread: " + e.getMessage());
			aCL.updateThreadCount(-1);
		}
       	close();
    }

    /**
     * The connection is always non-null here, because the constructor throws instead of returning
     * without one. A failure to close is only logged.
     */
    public void close() {
		if (((Gate)ivTraceLogger).isLogging)
			((Logger)ivTraceLogger).entry(
					16384L,this,JDBC_M_CLOSE);
    	try {
    		jdbcCon.close();
		} catch (SQLException e) {
			if (((Gate)ivTraceLogger).isLogging)
				((Logger)ivTraceLogger).text(
						4L,
						this,JDBC_M_CLOSE, "ERROR:  close errorcode(" + e.getErrorCode() + ")" +
						"\n" + e.getMessage());
		}
		if (((Gate)ivTraceLogger).isLogging)
			((Logger)ivTraceLogger).exit(
					16384L,this,JDBC_M_CLOSE);
	}
	

	/**
	 * Returns a loop code for run. The code is finished when isDisableExec is set, and otherwise
	 * it comes from the procedure's integer return value or from the SQL errors it raised.
	 */
	private int callCLTest() {
		if (((Gate)ivTraceLogger).isLogging)
			((Logger)ivTraceLogger).entry(
				16384L,this,JDBC_M_CALLCLTEST);
		int retCode = JDBC_FINISHED;
		if (!props.isDisableExec()) {
			String command = "{? = call cl_processNextTrans}";
	    	try {
	    		CallableStatement execTest = jdbcCon.prepareCall(command);
	    		try {
	    			execTest.registerOutParameter(1, Types.INTEGER);
	    			int updateCount = 0;
	    			int rsCount = 0;
	    			int rsRowCount = 0;
	    			execTest.execute();
	    			// Drains every result the procedure produces, following the JDBC rule that an
	    			// update count of -1 together with a null result set means no more results.
	    			// The output parameter is read only after this loop.
	    			while (true) {
	    				int count = execTest.getUpdateCount();
	    				if (count > 0) {  // update is an update count or -1.
	    					updateCount++;
	    	                execTest.getMoreResults();
	    				} else if (count == 0) {  // a non-row returning sql statement (eg, select into)
	    					updateCount++;
	    	                execTest.getMoreResults();
	    				} else {  // no more update counts, maybe choked on this one and stopped.
	    					ResultSet rs = execTest.getResultSet();
	    					if (rs != null) {
	    						rsCount++;
		    					while (rs.next()) {
	    							rsRowCount++;
	    						}
	    						execTest.getMoreResults();
	    					} else {
	    						break;
	    					}
	    				}
	    			}
	    			if (((Gate)ivTraceLogger).isLogging)
						((Logger)ivTraceLogger).text(
								4L,
								this,JDBC_M_CALLCLTEST, "INFO:  execute results, updateCount: " + updateCount + " resultSetCount: " + rsCount + " rsRowCount: " + rsRowCount);
	    			// Positive values become continue, while zero stays finished. Negative values
	    			// pass through unchanged, so a procedure return of -1 equals the restart code
	    			// and makes run start a replacement handler.
	    			retCode = execTest.getInt(1);
	    			if (retCode > 0) {				// positive status means continue processing
	    				retCode = JDBC_CONTINUE;
	    			}
				} catch (SQLException e) {
					// If execute throws, retCode is still finished, and each exception in the
					// chain can then adjust it.
					boolean once = true;
					while (e != null) {
						switch (e.getErrorCode()) {
							// Error code 0 always forces a restart. A chain of deadlock then code
							// 0 ends as restart, overwriting the deadlock's continue.
							case JDBC_MERANT:
								if (((Gate)ivTraceLogger).isLogging)
									((Logger)ivTraceLogger).text(4L,
										this,JDBC_M_CALLCLTEST, "ERROR:  cl_processNextTrans SQLException error code " +
										e.getErrorCode() + "\n" + e.getMessage());
								setUpdateStage(JDBC_STAGE_RETRY);
								retCode = JDBC_RESTART;
								break;
							case JDBC_STMT_TERMINATED:
							case JDBC_TRUNCATION:
								if (((Gate)ivTraceLogger).isLogging)
									((Logger)ivTraceLogger).text(1L,
										this,JDBC_M_CALLCLTEST, "INFO:  cl_processNextTrans SQLException: errorcode" +
										e.getErrorCode() + "\n" + e.getMessage());
								break;
							// A deadlock marks CL_Stage rows for retry and asks run to call again
							// at once. It keeps an earlier restart, so a chain of code 0 then
							// deadlock still restarts.
							case JDBC_SQL_DEADLOCK:
								if (((Gate)ivTraceLogger).isLogging)
									((Logger)ivTraceLogger).text(2L,
										this,JDBC_M_CALLCLTEST, "WARNING:  cl_processNextTrans will be retried because of SQLException error code " +
										e.getErrorCode() + "\n" + e.getMessage());
								setUpdateStage(JDBC_STAGE_RETRY);
								if (retCode == JDBC_FINISHED) {			// => no error code received before, continue == retry
									retCode = JDBC_CONTINUE;
								}
								break;
							case 22022:
								if (((Gate)ivTraceLogger).isLogging)
									((Logger)ivTraceLogger).text(1L,
										this,JDBC_M_CALLCLTEST, "INFO:  cl_processNextTrans SQLException: errorcode " +
										e.getErrorCode() + "\n" + e.getMessage());
								break;
							default:
								if (((Gate)ivTraceLogger).isLogging)
									((Logger)ivTraceLogger).text(4L,
										this,JDBC_M_CALLCLTEST, "ERROR:  cl_processNextTrans SQLException error code " +
										e.getErrorCode() + "\n" + e.getMessage());
								// Only the first unlisted error queries CL_Stage. Rows still in
								// trState '4' then get stage 6, unless an earlier error already
								// set a stage, because setUpdateStage keeps the first one.
								if (once) {
									if (!didProcSucceed()) {
										setUpdateStage(JDBC_STAGE_FAILED);
									}
									once = false;
								}
								break;
						}
						e = e.getNextException();
					}
					// Runs once after the whole chain, writing whichever stage was recorded and
					// then clearing it.
					clStageUpdate();
					SQLWarning w = execTest.getWarnings();
					while (w!=null) {
						((Logger)ivTraceLogger).text(4L,
								this,JDBC_M_CALLCLTEST, "WARNING:  cl_processNextTrans SQLWarning error code: " + w.getErrorCode() + " state: " + w.getSQLState() +
								"\n" + w.getMessage());
						w = w.getNextWarning();
                    }
				} finally {
					try {
						execTest.close();
					} catch (SQLException e) {
						if (((Gate)ivTraceLogger).isLogging)
							((Logger)ivTraceLogger).text(
									4L,
									this,JDBC_M_CALLCLTEST, "ERROR:  cl_processNextTrans SQLException (close()) error code " +
									e.getErrorCode() + "\n" + e.getMessage());
					}
				}
			} catch (SQLException e) {
				if (((Gate)ivTraceLogger).isLogging)
					((Logger)ivTraceLogger).text(4L,
							this,JDBC_M_CALLCLTEST, "ERROR:  cl_processNextTrans unable to get CallableStatement, SQLException error code " +
							e.getErrorCode() + "\n" + e.getMessage());
				// Failure to prepare the call with code 0 is taken as a broken connection, and the
				// handler is restarted.
				if (e.getErrorCode() == 0) {
					retCode = JDBC_RESTART;
				}
			}
	    }
		if (((Gate)ivTraceLogger).isLogging) {
			((Logger)ivTraceLogger).text(
					1L,
					this,JDBC_M_CALLCLTEST, "INFO:  return code: " + retCode);
			((Logger)ivTraceLogger).exit(
					16384L,this,JDBC_M_CALLCLTEST);
		}
		return retCode;
	}

	/**
	 * Moves every CL_Stage row in trState '4' to the pending stage, then clears the pending stage
	 * whether or not the update worked. The returned status is always 0.
	 */
	private int clStageUpdate() {
		if (((Gate)ivTraceLogger).isLogging)
			((Logger)ivTraceLogger).entry(
				16384L,this,JDBC_M_CLSTAGEUPDATE);
		int status = 0;
		if (updateStage != JDBC_STAGE_NONE) {
			try {
				Statement trStatement = jdbcCon.createStatement();
				String updateString = "update CL_Stage set trState='" + updateStage + "' where trState='4'";
				if (((Gate)ivTraceLogger).isLogging)
					((Logger)ivTraceLogger).text(1L,
						this,JDBC_M_CLSTAGEUPDATE, "INFO:  " + updateString);
				// Up to 10 attempts on deadlock with 500 ms sleeps between them, which makes 9
				// sleeps and about 4.5 s at most. Any other error stops the retries at once.
				int retry = JDBC_DEADLOCK_RETRY;
				while (retry > 0) {
					try {
						trStatement.executeUpdate(updateString);
						retry = 0;
					} catch (SQLException e) {
						if (e.getErrorCode() == JDBC_SQL_DEADLOCK) {
							if (--retry <= 0) {
								if (((Gate)ivTraceLogger).isLogging)
									((Logger)ivTraceLogger).text(4L,
										this,JDBC_M_CLSTAGEUPDATE, "ERROR:  executeQuery SQLexception error code " +
										e.getErrorCode() + "\n" + e.getMessage());
							} else {
								try {
									(Thread.currentThread()).sleep(
										JDBC_DEADLOCK_SLEEP);
								} catch (InterruptedException ie) {
									//Nothing happens here
								}
							}
						} else {
							if (((Gate)ivTraceLogger).isLogging)
								((Logger)ivTraceLogger).text(4L,
									this,JDBC_M_CLSTAGEUPDATE, "ERROR:  executeUpdate SQLexception error code " +
									e.getErrorCode() + "\n" + e.getMessage());
							retry = 0;
						}
					}
				}
				trStatement.close();
			} catch (SQLException e) {
				if (((Gate)ivTraceLogger).isLogging)
					((Logger)ivTraceLogger).text(4L,
						this,JDBC_M_CLSTAGEUPDATE, "ERROR:  createStatement SQLexception error code " +
						e.getErrorCode() + "\n" + e.getMessage());
			}
			// Cleared even after a failed update, so the next error in callCLTest can record a new
			// stage.
			updateStage = JDBC_STAGE_NONE;
		}
		if (((Gate)ivTraceLogger).isLogging)
			((Logger)ivTraceLogger).exit(
				16384L,this,JDBC_M_CLSTAGEUPDATE);
		return status;
	}

	// true if no CL_Stage records are left in trState '4'
	//
	private boolean didProcSucceed() {
		if (((Gate)ivTraceLogger).isLogging)
			((Logger)ivTraceLogger).entry(
				16384L,this,JDBC_M_DIDPROCSUCCEED);
		// Stays false if the query keeps failing, so callers treat a failed check the same as rows
		// remaining.
		boolean status = false;
		try {
			Statement clStatement = jdbcCon.createStatement();
			String queryString = "select trId from CL_Stage where trState='4'";
			if (((Gate)ivTraceLogger).isLogging)
				((Logger)ivTraceLogger).text(1L,
					this,JDBC_M_DIDPROCSUCCEED, "INFO:  " + queryString);
			// Same deadlock retry as clStageUpdate: 10 attempts, with a 500 ms sleep between
			// failures.
			int retry = JDBC_DEADLOCK_RETRY;
			while (retry > 0) {
				try {
					ResultSet rs = clStatement.executeQuery(queryString);
					// Set to true before reading, and any returned row sets it back to false.
					status = true;
					retry = 0;
					while (rs.next()) {
						status = false;
					}
					rs.close();
				} catch (SQLException e) {
					if (e.getErrorCode() == JDBC_SQL_DEADLOCK) {
						if (--retry <= 0) {
							if (((Gate)ivTraceLogger).isLogging)
								((Logger)ivTraceLogger).text(4L,
									this,JDBC_M_DIDPROCSUCCEED, "ERROR:  executeQuery SQLexception error code(" +
									e.getErrorCode() + ")" + "\n" + e.getMessage());
						} else {
							try {
								(Thread.currentThread()).sleep(
									JDBC_DEADLOCK_SLEEP);
							} catch (InterruptedException ie) {
								//Nothing happens here
							}
						}
					} else {
						if (((Gate)ivTraceLogger).isLogging)
							((Logger)ivTraceLogger).text(4L,
								this,JDBC_M_DIDPROCSUCCEED, "ERROR:  executeQuery SQLexception error code(" +
								e.getErrorCode() + ")" + "\n" + e.getMessage());
						retry = 0;
					}
				}
			}
			clStatement.close();
		} catch (SQLException e) {
			if (((Gate)ivTraceLogger).isLogging)
				((Logger)ivTraceLogger).text(4L,
					this,JDBC_M_DIDPROCSUCCEED, "ERROR:  createStatement SQLexception error code(" +
					e.getErrorCode() + ")" + "\n" + e.getMessage());
		}
		if (((Gate)ivTraceLogger).isLogging)
			((Logger)ivTraceLogger).exit(
				16384L,this,JDBC_M_DIDPROCSUCCEED);
		return status;
	}
	
	/**
	 * Keeps only the first stage requested since the last clStageUpdate. A later failed request
	 * after a retry does not replace the retry.
	 */
	private void setUpdateStage(int theStage) {
		if (updateStage == JDBC_STAGE_NONE) {		// only do first error
			updateStage = theStage;
		}
	}
}
