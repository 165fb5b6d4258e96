package com.syrerio.tbsm.commonlistener;

import com.ibm.logging.TraceLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.InetAddress;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

/**
 * Test tool for the JDBC connectivity of the common listener. It connects to the
 * configured database, calls the cl_getCID procedure, queries CL_Registration and
 * starts the CLProcessNextTransactionJob job through the msdb database.
 *  <p>
 *  The ASIJDBCTmp is configured through the ASICommonlistener.properties for
 *  the following:
 *  <lu>
 *  <li>JDBCURL:  The URL in the format to adhere to the JDBC driver for source selection.
 *  <li>JDBCUserID:  The userid used for authenticating against the JDBC source.
 *  <li>JDBCPW:  The password of the userid for authentication to the JDBC source.
 *  <li>JDBCDriver:  The class name for the driver used for the JDBC connectivity.
 *  <li>JDBCMaxConnections:  The number of connections in the pool.  NOTE: This is not used here.
 *  </lu>
 */

public class ASIJDBCTmp {


	/** Configuration Token to obtain the JDBC URL **/    
	private static final String JDBC_URL = "com.syrerio.tbsm.commonlistener.DBManager.ObjectURL";
	/** Configuration Token to obtain the JDBC User **/    
	private static final String JDBC_USERID = "com.syrerio.tbsm.commonlistener.DBManager.userid";
	/** Configuration Token to obtain the JDBC Password **/    
	private static final String JDBC_PW = "com.syrerio.tbsm.commonlistener.DBManager.password";
	/** Configuration Token to obtain the JDBC Driver **/    
	private static final String JDBC_DRIVER = "com.syrerio.tbsm.commonlistener.DBManager.Driver";
	/** Configuration Token to obtain the JDBC Connection pool **/
	private static final String JDBC_MAX_CONNECTIONS = "com.syrerio.tbsm.commonlistener.DBManager.maxconnectioncount";
       
    /**
     * P1 and P2 are the two names passed to cl_getCID; only the second call treats a result of a
     * single space as not found.
     */
    public static final String P1 = "NetworkHub"; public static final String P2 = "NetworkHubbb";

	/** Default driver for failsafe operation **/
	private static final String JDBC_DRIVER_DEFAULT = "com.merant.datadirect.jdbc.sqlserver.SQLServerDriver";

	/** Default connections pool fails safe operation **/
	private static final String JDBC_MAX_CONNECTIONS_DEFAULT = "5";
	
	/** Object url instance field for life cycle **/
	private String jdbcURL;
	/** Object userid instance field for life cycle **/
	private String jdbcUserID;
	/** Object password instance field for life cycle **/
	private String jdbcPW;
	/** Object driver instance field for life cycle **/
	private String jdbcDriver;
	/** Object max connections instance field for life cycle **/
	private int jdbcMaxConnections;
	/** Object connection instance field for life cycle **/
	private Connection jdbcCon;
	private Connection jdbcCon2;
	
	/** Trace Logger **/
	protected static TraceLogger ivTraceLogger;

	/**
	* <p>Constructor for ASIJDBCTmp Class</p>
	* Reads the configuration and runs the JDBC checks. Errors are printed to the console.
	*/
	public ASIJDBCTmp() {
		// read ASICommonListener.properties file
		try {
			// get the database param
			String val = new String();
			// The path is relative, so the file is looked up in the working directory of the JVM.
			File asicFile = new File("ASICommonlistener.properties");
			Properties properties = new Properties();
			FileInputStream in = new FileInputStream(asicFile);
            properties.load(in);
            in.close();
			javax.sql.DataSource da = null;
			javax.naming.Context namingContext = null;

			jdbcURL = properties.getProperty(JDBC_URL);
			jdbcUserID = properties.getProperty(JDBC_USERID);
			jdbcPW = properties.getProperty(JDBC_PW);
			jdbcDriver = properties.getProperty(JDBC_DRIVER, JDBC_DRIVER_DEFAULT);
			// A non-numeric value throws NumberFormatException, which no handler in this
			// constructor catches, so it reaches the catch in main. The value is only printed.
			Integer temp = new Integer(properties.getProperty(JDBC_MAX_CONNECTIONS, JDBC_MAX_CONNECTIONS_DEFAULT));
			jdbcMaxConnections = temp.intValue();
		
			System.out.println("JDBC Properties\nURL: " + jdbcURL + "\nID: " + jdbcUserID + "\npw: " + "****" +
			"\nDriver: " + jdbcDriver + "\nmax: " + jdbcMaxConnections);
		
            try{
                // Loading the driver class lets DriverManager find it for the URL. A missing class
                // skips every check and goes to the ClassNotFoundException handler.
                Class.forName(jdbcDriver);
                System.out.println("JDBC 1: connect");
                // The credentials are appended as semicolon-separated URL properties. Only the
                // printed copy on the next line masks the password.
                String URL = jdbcURL + ";user=" + jdbcUserID + ";password=" + jdbcPW;
                System.out.println("URL: " + jdbcURL + ";user=" + jdbcUserID + ";password=****");
                // Establish the connection.
                jdbcCon = DriverManager.getConnection(URL);
                System.out.println("JDBC 2: connect successful"); 
                
				String name = P1;
				System.out.println("cl_getCID (" + name +",?)");
				CallableStatement cStmt = jdbcCon.prepareCall("{call cl_getCID(?, ?)}");
				cStmt.setString(1, name);
				// The output parameter must be registered before execution, and getString(2) is
				// read only after executeUpdate.
				cStmt.registerOutParameter(2, java.sql.Types.CHAR);
				cStmt.executeUpdate();
				val = cStmt.getString(2);
				System.out.println("CID returned: " + val);

				name = P2;
				System.out.println("cl_getCID (" + name +",?)");
				cStmt = jdbcCon.prepareCall("{call cl_getCID(?, ?)}");
				cStmt.setString(1, name);
				cStmt.registerOutParameter(2, java.sql.Types.CHAR);
				cStmt.executeUpdate();
				val = cStmt.getString(2);
				// A value of exactly one space is reported as not found. Any other value is
				// printed with its length, so padding in a CHAR result shows up.
				if (val.equals(" ")) {
					System.out.println("CID not found, returned null");
				}
				else {
					System.out.println("CID returned: " + val + " with length " + val.length());
				}
				
				Statement stmt = jdbcCon.createStatement();
				String sid = "TESTTOOL INSTRUMENTATION-"+InetAddress.getLocalHost().getHostAddress();
				String query = "select registrationId from CL_Registration" + " where sid = '" + sid +"'";
				
				System.out.println("query: " + query);
				// This query has its own handler, so a SQL failure is printed and the checks go
				// on. The query at 154 has none, so a failure there skips the msdb step.
				try {
					ResultSet rsSid = stmt.executeQuery(query);
					String regId;
					while (rsSid.next()) {
						regId = rsSid.getString("registrationId");
						System.out.println("Found registrationId: " + regId + "for sid: " + sid);
					}
				}
				catch (SQLException ex) {
					System.out.println("SQLException: " + ex.getMessage());
				}
				
				sid = "s1";
				query = "select registrationId from CL_Registration" + " where sid = '" + sid +"'";
				System.out.println("query: " + query);
				ResultSet rsSid = stmt.executeQuery(query);
				String regId;
				while (rsSid.next()) {
					regId = rsSid.getString("registrationId");
					System.out.println("Found registrationId: " + regId + "for sid: " + sid);
				}


				System.out.println("JDBC 21: connect");
                // The second connection selects msdb through the databasename property, and
                // sp_start_job is run on that connection.
                URL = jdbcURL + ";user=" + jdbcUserID + ";password=" + jdbcPW + ";databasename=msdb";
                System.out.println("URL2: " + jdbcURL + ";user=" + jdbcUserID + ";password=****;databasename=msdb");
                // Establish the connection.
                jdbcCon2 = DriverManager.getConnection(URL);
                System.out.println("JDBC 22: connect successful");
                String sql = "exec sp_start_job @job_name='CLProcessNextTransactionJob'";
				PreparedStatement prStmt = jdbcCon2.prepareCall(sql);
				System.out.println("executeUpdate(exec)");
				// rc is whatever update count the driver returns for the exec.
				int rc = prStmt.executeUpdate();
				System.out.println("executeUpdate(exec) completed. rc: " + rc);
				
				// Both connections are closed here when every step above has succeeded; otherwise
				// the finally block below closes them.
				jdbcCon2.close();
                System.out.println("JDBC 22: connect closed"); 
				jdbcCon.close();
				System.out.println("JDBC 2: connect closed");
				
			}
			// Handle any driver errors
			catch(ClassNotFoundException e)
			{
				System.out.println("ASIJDBCHandler -- ERROR:  ClassNotFoundexception: " +  e.getMessage());
			}
			// Handle any SQL errors
			catch(SQLException se)
			{
				System.out.println("ASIJDBCHandler  -- ERROR:  JDBC connection: " + se.getMessage());		
				// val still holds the last CID read before the failure, or the initial empty
				// string if none was read.
				System.out.println("CID returned exception for: " + val);
			}
			finally
			{
				try { if (jdbcCon2 != null) jdbcCon2.close(); } catch (SQLException ce) { }
				try { if (jdbcCon != null) jdbcCon.close(); } catch (SQLException ce) { }
			}
		}
		catch (FileNotFoundException e) {
			System.out.println("ASIJDBCHandler exception: (ASICommonlistener.properties) " + e.getMessage());
		}
		catch (IOException iex) {
			System.out.println("ASIJDBCHandler exception: (ASICommonlistener.properties) " + iex.getMessage());
		}
	}

	/**
	* <p>Main routine to run the JDBC test.</p>
	* @param args command line arguments, not used.
	*/
	public static void main(String[] args) {
		System.out.println(">>> Common Listener initializing");
		try {
			// The file is loaded here only to report whether it can be read. These properties are
			// discarded, and the constructor reads the file again.
			File asicFile = new File("ASICommonlistener.properties");
			Properties properties = new Properties();
			FileInputStream in = new FileInputStream(asicFile);
			properties.load(in);
		    	in.close();
		} catch (FileNotFoundException e) {
			System.out.println("File not found exception: " + e.getMessage());
			e.printStackTrace();
		}catch (IOException iex){
			System.out.println("IO Exception: " + iex.getMessage());
			iex.printStackTrace();				
		}catch (Exception eex){
			System.out.println("Exception: " + eex.getMessage());
			eex.printStackTrace();				
		}
		
		System.out.println("Past the file not found");
		try {
			// The constructor prints its own checked errors, so this catch only sees unchecked
			// ones such as a bad max connection count.
			ASIJDBCTmp qs = new ASIJDBCTmp();
		}catch (Exception e) {
			System.out.println("Exception from ASIMQeListener: " + e.getMessage());
		}
		System.out.println(">>> Common Listener initializated");
	}
}
