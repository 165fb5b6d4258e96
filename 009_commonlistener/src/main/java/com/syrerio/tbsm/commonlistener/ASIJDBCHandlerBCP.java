package com.syrerio.tbsm.commonlistener;

import com.ibm.logging.Gate;
import com.ibm.logging.Logger;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Date;

/**
 * Writes collection rows to a delimited file and loads it with a SQL Server BULK INSERT. The
 * synchronized methods share the instance monitor to keep to one file at a time.
 */
public class ASIJDBCHandlerBCP extends ASIJDBCHandler {


	private static final String JDBC_M_ASIJDBCHANDLERBCP   = "ASIJDBCHandlerBCP";
	private static final String JDBC_M_INSERTCLBULK = "insertCLBulkData";
	private static final String JDBC_M_SETBULKCONNECTION = "setBulkConnection";
	private static final String JDBC_M_CLBULKINSERT = "clBulkInsert";
	private static final String JDBC_M_CLBULKBEGIN = "clBulkBegin";
	private static final String JDBC_M_SETCLBCPFILE = "setCLBCPFile";
	/**
	 * Minimum free characters required in fBuffer before a row is appended without writing first.
	 */
	private static final int JDBC_BCP_TIME_TO_WRITE = 1000;
	private static final int JDBC_BUFFER_SIZE = 32000;
	private static final long JDBC_STALE_TIME = 300000; //5 minutes
	/**
	 * Request and release codes for setBulkConnection; any other value runs the stale connection
	 * check.
	 */
	private static final int JDBC_REQ_CONNECTION = 1, JDBC_REL_CONNECTION = 2;
	/**
	 * A value containing this sequence would also split into extra fields.
	 */
	private static final String JDBC_BCP_FIELD_TERMINATOR = "*k|k*";
	private static final String JDBC_BCP_ROW_TERMINATOR = "*k*k\n";  //Be careful with this one, may conflict with attribute value that contains these characters

    private File fBCPCLFile;
	private BufferedOutputStream fBufferedStream;
	private StringBuffer fBuffer;
	private Connection fJdbcConBulk; 
	private long fLastUsed;
	private boolean fActive;

	
	public ASIJDBCHandlerBCP (ASIProperty props) throws ASIException
	{
		super(props);
        if (((Gate) ivTraceLogger).isLogging) {
            ((Logger) ivTraceLogger).entry(16384L, this, JDBC_M_ASIJDBCHANDLERBCP);
        }
		
		fBCPCLFile = null;
		fJdbcConBulk = null;
		fBufferedStream = null;
		fLastUsed = 0;
		fActive = false;
		// Pre-sized so the flush check in insertCLBulkData works against a 32000-character
		// capacity.
		fBuffer = new StringBuffer(JDBC_BUFFER_SIZE);
		
        if (((Gate) ivTraceLogger).isLogging) {
            ((Logger) ivTraceLogger).exit(16384L, this, JDBC_M_ASIJDBCHANDLERBCP);
        }	
	
	}	

	/**
	 * clBulkBegin
	 *
	 * Prepares  for bulk recording of collections to the database.
	 * First, the method creates a unique file name and a BufferedOuputStream bound to the file.
	 * The unique file and BufferedStream objects will be used for subsequent inserts if the process
	 * is successful. If an error occurs, the file and BufferedStream objects will be marked
	 * for collection.
	 *
	 * The tbsm properties BCPCLFile and BCPSQLServerFile must point to the same location
	 * in the file system.  The first (BCPCLFile) is used to write the file.
	 * The second (BCPSQLServerFile) is used by the SQLServer bulk load.
	 *
	 * Returns:
	 * true  - indicate okay, valid BCP file opened
	 * false - indicate error
	 * 
	 * @return boolean
	 */
	public synchronized boolean clBulkBegin() 
	{
        if (((Gate) ivTraceLogger).isLogging) {
            ((Logger) ivTraceLogger).entry(16384L, this, JDBC_M_CLBULKBEGIN);
        }
        boolean retval = false;
		
		//Wait for a pending bulk file to be inserted
		try
		{
			// One bulk file per instance: this waits (releasing the monitor) while a previous file
			// is still pending, and the notifyAll in clBulkInsert or clBulkCancel wakes it.
			while (fBCPCLFile!=null)
				wait();
		}
		catch(IllegalMonitorStateException ime)
		{
            if (((Gate) ivTraceLogger).isLogging) {
                ((Logger) ivTraceLogger).text(4L, this, JDBC_M_CLBULKBEGIN, "ERROR:  5 exception: " + ime.getMessage());
            }
            return false;
		}
		catch(InterruptedException ie)
		{
            // After an interrupt the method goes on and opens a new file anyway.
            if (((Gate) ivTraceLogger).isLogging) {
                ((Logger) ivTraceLogger).text(4L, this, JDBC_M_CLBULKBEGIN, "ERROR: 4 exception: " + ie.getMessage());
            }
		}	
		
		try
		{
			// The name is the current time in milliseconds plus ".tbl", so a begin at
			// 1234567890123 ms writes 1234567890123.tbl in the BCPCLFile directory.
			fBCPCLFile =new File(getProps().getBCPCLFile() + File.separator + new Long(System.currentTimeMillis()).toString()+ ".tbl");

			//Set up the buffered stream to write to the file.           
			fBufferedStream = new BufferedOutputStream(new FileOutputStream(fBCPCLFile));
			retval  = true;
		}        
		catch (FileNotFoundException fnf)
		{
            if (((Gate) ivTraceLogger).isLogging) {
                ((Logger) ivTraceLogger).text(4L, this, JDBC_M_CLBULKBEGIN, "ERROR:  2 exception: " + fnf.getMessage());
            }
        }
		catch (SecurityException se)
		{
            if (((Gate) ivTraceLogger).isLogging) {
                ((Logger) ivTraceLogger).text(4L, this, JDBC_M_CLBULKBEGIN, "ERROR: 1 exception: " + se.getMessage());
            }
            }

        // On failure both fields end up null, so later inserts log that no BCP file is set up.
        if (!retval)
		{		
			try{
			  if (fBufferedStream!=null)
				fBufferedStream.close(); //Does an implicit flush
			}
			catch(IOException ioe)
			{
				// ignore exception
                if (((Gate) ivTraceLogger).isLogging) {
                    ((Logger) ivTraceLogger).text(4L, this, JDBC_M_CLBULKBEGIN, "ERROR: 3 exception: " + ioe.getMessage());
                }
            }
			finally{
				fBufferedStream = null;
			}
			
		  try {
			if (fBCPCLFile!=null)
				fBCPCLFile.delete(); // Try to remove the failed bulk file to recover
		  }
		  catch(Exception ioe)
		  {
			   // ignore exception
            if (((Gate) ivTraceLogger).isLogging) {
                ((Logger) ivTraceLogger).text(4L, this, JDBC_M_CLBULKBEGIN, "ERROR: exception: " + ioe.getMessage());
            }
          }
		  finally{
			fBCPCLFile = null;
		 }
			
		}
		
        if (((Gate) ivTraceLogger).isLogging) {
            ((Logger) ivTraceLogger).exit(16384L, this, JDBC_M_CLBULKBEGIN);
        }
		return retval;
	}	
 

	/**
	 * Buffers attributes for bulk insertion into database.
	 * Data can be appended if the buffer is large enough.
	 * When there is insufficient space for another row, 
	 * the buffer is written and emptied.
	 * The last set of data must be flushed by calling
	 * clBulkInsert.
	 * 
	 * @param annotation_id
	 * @param companyID
	 * @param root
	 * @param keyword
	 * @param value
	 * @param seqno
	 * @return boolean
	 */
	public synchronized boolean insertCLBulkData(int annotation_id, int companyID, String root, String keyword, String value, int seqno)
	{
        if (((Gate) ivTraceLogger).isLogging) {
            ((Logger) ivTraceLogger).entry(16384L, this, JDBC_M_INSERTCLBULK);
        }
        // Rows are dropped when no file is open or data is missing; the method returns true either
        // way.
        if (fBCPCLFile != null)
		{
			 //Reject rows with missing data
			 if (root == null || keyword == null || value == null)
			 {
                if (((Gate) ivTraceLogger).isLogging) {
                    ((Logger) ivTraceLogger).text(4L, this, JDBC_M_INSERTCLBULK, "ERROR:  invalid data - root: " + root + " keyword: " + keyword + " value: " + value);
                }
            }
			 else
				{
					//If insufficient space for another insert, flush data to disk
					if (fBuffer.capacity() - fBuffer.length() < JDBC_BCP_TIME_TO_WRITE)
					{
						try {
                            // getBytes uses the platform default charset.
                            byte[] bulkbytes= fBuffer.toString().getBytes();
                            fBufferedStream.write(bulkbytes);
                            try
                            {
                                // The buffer is cleared only after a successful write; if the
                                // write throws, its text stays and the new row is still appended.
                                fBuffer.delete(0, fBuffer.length());
                            }
                            catch(StringIndexOutOfBoundsException  e)
                            {
                                if (((Gate) ivTraceLogger).isLogging) {
                                    ((Logger) ivTraceLogger).text(4L, this, JDBC_M_INSERTCLBULK, "ERROR: exception: " + e.getMessage());
                                }
                            }
						}
						catch (IOException e)
						{
							if (((Gate) ivTraceLogger).isLogging) {
                                ((Logger) ivTraceLogger).text(4L, this, JDBC_M_INSERTCLBULK, "ERROR: exception: " + e.getMessage());
                            }
                        }
		 
					}
					// Append row data to buffer
					fBuffer.append(annotation_id);
					fBuffer.append(JDBC_BCP_FIELD_TERMINATOR);					
					fBuffer.append(companyID);
					fBuffer.append(JDBC_BCP_FIELD_TERMINATOR);					
					fBuffer.append(seqno);
					fBuffer.append(JDBC_BCP_FIELD_TERMINATOR);					
					fBuffer.append(root);		
					fBuffer.append(JDBC_BCP_FIELD_TERMINATOR);
					fBuffer.append(keyword);	
					fBuffer.append(JDBC_BCP_FIELD_TERMINATOR);						
					if (value.indexOf('\'')!=-1) //Check if single quote in value
					{
						fBuffer.append(fixSingleQuote(value));						
					}
					else{
					    fBuffer.append(value);									
					}
					fBuffer.append(JDBC_BCP_ROW_TERMINATOR);						
				} 		  
		}
		else
		{
            if (((Gate) ivTraceLogger).isLogging) {
                ((Logger) ivTraceLogger).text(4L, this, JDBC_M_INSERTCLBULK, "ERROR:  BCP incorrectly set.  Insert attempted but BCP file not setup");
            }
              }
        if (((Gate) ivTraceLogger).isLogging) {
            ((Logger) ivTraceLogger).exit(16384L, this, JDBC_M_INSERTCLBULK);
        }	 
		return true;
	}
	

	/**
	 * clBulkInsert
	 * 
	 * 1) Flush any remaining data to disk
	 * 2) Set the BulkCon connection to the database
	 * 3) Submit the SQL statement to the Bulk Import program
	 *     and verify that the load is complete
	 * 4) Delete the bulk load file.
	 * 
	 * If there is any failure (IOError, Connection error, Bulk Load error)
	 * the routine will return false after making a best effort attempt
	 * to clean up and process the next data collection bulk file.
	 * 
     */
	public synchronized boolean clBulkInsert()
    
	{
        if (((Gate) ivTraceLogger).isLogging) {
            ((Logger) ivTraceLogger).entry(16384L, this, JDBC_M_CLBULKINSERT);
        }
        boolean retval = true;
	 	if (fBCPCLFile !=null)
		{
			//Flush remaining data to the file
			if (fBuffer.length()>0)
			 {
				 try {
                     byte[] bulkbytes= fBuffer.toString().getBytes();
                     fBufferedStream.write(bulkbytes);
                     // Empties the buffer only after its text reached the stream.
                     fBuffer.setLength(0);
				 }
				 catch (IOException e)
				 { 
                         if (((Gate) ivTraceLogger).isLogging) {
                             ((Logger) ivTraceLogger).text(4L, this, JDBC_M_INSERTCLBULK, "ERROR: exception: " + e.getMessage());
                         }
                         retval = false;
                     }	 
			 }
			 try {
				fBufferedStream.flush();
				fBufferedStream.close();
			}catch(IOException e)
			{
               if (((Gate) ivTraceLogger).isLogging) {
                   ((Logger) ivTraceLogger).text(4L, this, JDBC_M_CLBULKBEGIN, "ERROR:  exceptione: "+ e.getMessage());
               }
               retval = false;
			 }
			 finally
			 {
			 	 fBufferedStream = null;
			 }
				
			try
			{			
				 setBulkConnection(JDBC_REQ_CONNECTION); //Ensures an active connection
					
		      //Instantiate the SQL statement and submit to the database
			  Statement loadstmt = null;
			  
			  try
			  {
				  loadstmt = fJdbcConBulk.createStatement();
              
                  // The server reads the file through the BCPSQLServerFile directory, so that
                  // directory must name the same place as the BCPCLFile directory used to write
                  // it. The terminators are passed inside single quotes.
                  String bulkInsertSQL = "BULK INSERT CL_StageBulkData FROM '" + getProps().getBCPSQLServerFile() + File.separator + fBCPCLFile.getName() + "' WITH ( FIELDTERMINATOR='" + JDBC_BCP_FIELD_TERMINATOR + "', ROWTERMINATOR=" + "'" + JDBC_BCP_ROW_TERMINATOR + "' )";

				  if (((Gate) ivTraceLogger).isLogging) {
                      ((Logger) ivTraceLogger).text(1L, this, JDBC_M_CLBULKINSERT, "INFO:  " + bulkInsertSQL);
                  }
                  
                  
                  // i counts remaining attempts: success and any error other than 1205 set it to
                  // 0, while each deadlock (1205) takes one off and pauses 500 ms, so there are at
                  // most 10 executions and 9 pauses.
                  for (int i = 10;i>0;) //try a maximum of 10 times
                  {
				  
                    try
                    {
					  loadstmt.executeUpdate(bulkInsertSQL);
                      i = 0; // This statement executed successfully, exit
                      // A successful load keeps a false from the earlier flush or close: the rows
                      // that did not reach the file were not loaded.

                    }
                    catch(SQLException e)
                    {
				    	switch(e.getErrorCode()){
				    	    case 1205:  //deadlocked victim, wait before retrying
				    	    	i-- ;
				    	    	if (i>0)
				    	    	{
				    	    		try{
				    	    			java.lang.Thread.currentThread().sleep(500);
				    	    		}
				    	    		catch(java.lang.InterruptedException ie)
				    	    		{
				    	    			// Ignore it
				    	    		}
				    	    	}
                               else{    
                                   if (((Gate) ivTraceLogger).isLogging) {
                                       ((Logger) ivTraceLogger).text(4L, this, JDBC_M_CLBULKINSERT, "ERROR:  executeQuery SQLexception error code " + e.getErrorCode() + "\n" + e.getMessage());
                                   }
                                   retval = false;
                               }
				    		break;
				    		default: // Not a deadlock scenario -error out and return
                                if (((Gate) ivTraceLogger).isLogging) {
                                    ((Logger) ivTraceLogger).text(4L, this, JDBC_M_CLBULKINSERT, "ERROR:  executeUpdate SQLexception error code " + e.getErrorCode() + "\n" + e.getMessage());
                                }
                                retval = false;
    						i=0;
                            }

                    }
                  }
                  // Release the statement
                  loadstmt.close();
						
				  //Delete the bulk data file
			      try {
					// The file is deleted after the load attempts whether or not they succeeded;
					// if createStatement fails the file stays on disk.
					fBCPCLFile.delete();
                  }
			  	  catch (SecurityException e)
			  	  {
                      if (((Gate) ivTraceLogger).isLogging) {
                          ((Logger) ivTraceLogger).text(4L, this, JDBC_M_CLBULKBEGIN, "ERROR: exception: " + e.getMessage());
                      }
                      } 
			  }
			  catch(SQLException e)
			  {
                  if (((Gate) ivTraceLogger).isLogging) {
                      ((Logger) ivTraceLogger).text(4L, this, JDBC_M_CLBULKINSERT, "ERROR:  createStatement SQLexception error code " + e.getErrorCode() + "\n" + e.getMessage());
                  }
                  retval = false;
			  }
			  catch(NullPointerException e)
			  {
                  if (((Gate) ivTraceLogger).isLogging) {
                      ((Logger) ivTraceLogger).text(4L, this, JDBC_M_CLBULKINSERT, "ERROR:  exception: " + e.getMessage());
                  }
                  retval = false;
			  }
              finally
              {
                  try
                  {
                      // Wakes a clBulkBegin waiting for this file. It sits in a finally, so it
                      // runs even when createStatement fails; when setBulkConnection throws, this
                      // try is not reached, and the notifyAll where the file is cleared wakes it.
                      notifyAll();
                  }
                  catch(IllegalMonitorStateException ime) {
                      if (((Gate) ivTraceLogger).isLogging) {
                          ((Logger) ivTraceLogger).text(4L, this, JDBC_M_CLBULKINSERT, "ERROR:  exception: " + ime.getMessage());
                      }
                      }
              }	
			}
			catch(ASIException e)
			{
                if (((Gate) ivTraceLogger).isLogging) {
                    ((Logger) ivTraceLogger).text(4L, this, JDBC_M_CLBULKINSERT, "ERROR:  exception: " + e.getMessage());
                }
                retval = false;
			}

			try { 
				// Releasing does not close the connection; it only starts the stale timer checked
				// in setBulkConnection.
				setBulkConnection(JDBC_REL_CONNECTION); //Sets connection to inactive 
			}
			catch(ASIException e)
			{
                if (((Gate) ivTraceLogger).isLogging) {
                    ((Logger) ivTraceLogger).text(4L, this, JDBC_M_CLBULKINSERT, "ERROR:  exception: " + e.getMessage());
                }
            }
			// Clearing the file lets the next clBulkBegin proceed; notifyAll wakes one waiting for it.
			fBCPCLFile = null;
			notifyAll();
		}
		else{
		  if (((Gate) ivTraceLogger).isLogging) {
              ((Logger) ivTraceLogger).text(4L, this, JDBC_M_CLBULKINSERT, "ERROR:  BCP incorrectly set.  Insert attempted but BCP file not setup");
          }
              retval = false;
          }
        if (((Gate) ivTraceLogger).isLogging) {
            ((Logger) ivTraceLogger).exit(16384L, this, JDBC_M_CLBULKINSERT);
        }
		
        return retval;
	}

	/**
	 * Terminates a bulk collection without submitting data
	 * 
	 */
	public synchronized void clBulkCancel()
	{
		
		 // The partly written file is closed but not deleted.
		 if (fBufferedStream!=null) 
		 {
			 try {
				fBufferedStream.close();
			}catch(IOException e)
			{
				// Ignore it
                if (((Gate) ivTraceLogger).isLogging) {
                    ((Logger) ivTraceLogger).text(4L, this, JDBC_M_CLBULKBEGIN, "ERROR:  exceptione: "+ e.getMessage());
                }
            }
			finally
			{
				fBufferedStream = null;
			}
		}
		 
		 if (fBCPCLFile!=null)
		 {
            try {
                     setBulkConnection(JDBC_REL_CONNECTION);
            }
            catch (ASIException e) 
            {
                // Ignore it 
                if (((Gate) ivTraceLogger).isLogging) {
                    ((Logger) ivTraceLogger).text(4L, this, JDBC_M_CLBULKINSERT, "ERROR:  exception: " + e.getMessage());
                }
            }
            // Clearing the file lets the next clBulkBegin proceed; notifyAll wakes one waiting for it.
            // The rows buffered for the cancelled file are dropped with it.
            fBuffer.setLength(0);
            fBCPCLFile = null;
            notifyAll();
         }
	}
	
	
	/**
	 * getCLBCPFile
	 *
	 */
	public String getCLBCPFile()
	{
		// Requires an open file; fBCPCLFile is null otherwise.
		return fBCPCLFile.getAbsolutePath();
	}

	 
	
	/**
	 * setCLBCPFile
	 *
	 */
	public boolean setCLBCPFile(String BCPCLFile)
	{
        if (((Gate) ivTraceLogger).isLogging) {
            ((Logger) ivTraceLogger).entry(16384L, this, JDBC_M_SETCLBCPFILE);
        }
        if (fBCPCLFile != null) //A BCP file is already set
		{
            if (((Gate) ivTraceLogger).isLogging) {
                ((Logger) ivTraceLogger).text(4L, this, JDBC_M_SETCLBCPFILE, "ERROR:  BCP file already set, file " + fBCPCLFile.getName() + " conflicts with " + BCPCLFile);
            }
            return false;
		}
		else
		{
			try{
				fBCPCLFile =new File(BCPCLFile);
				//Set up the buffered stream to write to the file.           
				fBufferedStream = new BufferedOutputStream(new FileOutputStream(fBCPCLFile));
				return true;
			}        
			catch (FileNotFoundException fnf)
			{
                if (((Gate) ivTraceLogger).isLogging) {
                    ((Logger) ivTraceLogger).text(4L, this, JDBC_M_SETCLBCPFILE, "ERROR:  2 exception: " + fnf.getMessage());
                }
                fBCPCLFile = null;
			}
			catch (SecurityException se)
			{
                if (((Gate) ivTraceLogger).isLogging) {
                    ((Logger) ivTraceLogger).text(4L, this, JDBC_M_SETCLBCPFILE, "ERROR: 1 exception: " + se.getMessage());
                }
                fBCPCLFile = null;
			}
		}
        if (((Gate) ivTraceLogger).isLogging) {
            ((Logger) ivTraceLogger).exit(16384L, this, JDBC_M_SETCLBCPFILE);
        }
		return false;
	}
	

	
	/**
	 * setBulkConnection
	 *
	 * JDBC_REQ_CONNECTION: opens the bulk connection if it is not open yet.
	 * JDBC_REL_CONNECTION: marks the connection inactive and starts the stale timer.
	 * Any other value: closes the connection if it has been inactive
	 * for longer than JDBC_STALE_TIME.
	 * 
	 * Throws an ASIException if the connection cannot be opened.
	 * 
	 */
	public synchronized void setBulkConnection(int accesstype) throws ASIException
	{
        if (((Gate) ivTraceLogger).isLogging) {
            ((Logger) ivTraceLogger).entry(16384L, this, JDBC_M_SETBULKCONNECTION);
        }
        switch(accesstype)
		{
		  case JDBC_REQ_CONNECTION: // Request an active connection for DB access
			  
			  if (fJdbcConBulk == null)
			  {
				 try{
					  Class.forName(getProps().getDBDriver());
					  fJdbcConBulk = DriverManager.getConnection(props.getDBObjectURL() + ";user=" + getProps().getDBUserId() + ";password=" + getProps().getDBPassword());
					  fActive = true;
				  }
				  catch(ClassNotFoundException cnf)
				  {
                          if (((Gate) ivTraceLogger).isLogging) {
                              ((Logger) ivTraceLogger).text(4L, this, JDBC_M_SETBULKCONNECTION, "ERROR:  ClassNotFoundexception: " + cnf.getMessage());
                          }
                          throw new ASIException(cnf.getMessage());
				  }
				  catch(SQLException sqle)
				  {
                      if (((Gate) ivTraceLogger).isLogging) {
                          ((Logger) ivTraceLogger).text(4L, this, JDBC_M_SETBULKCONNECTION, "ERROR:  JDBC connection: errorcode: " + sqle.getErrorCode() + "\n"+ sqle.getMessage());
                      }
                      throw new ASIException(sqle.getMessage());					  
				  }

			  }
			  break;
			  
		  case  JDBC_REL_CONNECTION: // Release the active connection
			  fActive = false;
			  fLastUsed = 0;
  			  fLastUsed = new Date().getTime(); // Item used start the staledate timer
			  break;
		  default:
			  // Closes only a connection that was released more than 300000 ms ago: a release at t
			  // and a check at t + 300001 closes it. The field is nulled even if close fails, so
			  // the next request opens a new one.
			  if ((fActive == false) && (fJdbcConBulk != null)) //Look for a stale connection
				  if ((new Date().getTime() - fLastUsed) > JDBC_STALE_TIME)
					  try{
						  fJdbcConBulk.close(); //Remove the staled connection
					  }
				  catch(SQLException sqle)
				  {                    
                      if (((Gate) ivTraceLogger).isLogging) {
                          ((Logger) ivTraceLogger).text(4L, this, JDBC_M_SETBULKCONNECTION, "ERROR:  close errorcode(" + sqle.getErrorCode() + ")\n" + sqle.getMessage());
                      }
                     }
				  finally{					  
                     fJdbcConBulk = null;  
				  }
		}	
        if (((Gate) ivTraceLogger).isLogging) {
            ((Logger) ivTraceLogger).exit(16384L, this, JDBC_M_SETBULKCONNECTION);
        }		
	}
	
}
