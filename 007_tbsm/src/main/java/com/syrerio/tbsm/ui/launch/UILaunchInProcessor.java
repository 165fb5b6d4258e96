/*
 * Serves one launch request that arrives on a socket, and runs as a Runnable. run first requires
 * the peer address to equal the local address, then reads one block of UTF-8 text, parses it into
 * a UILaunchInParamHandler and compares the requested display name with DISPLAYNAME. On a match it
 * writes the int 200 back, calls the gemsp_findResource procedure with parameters built from the
 * handler, and opens a view for each resource found; on a mismatch it writes 409. A TMException is
 * kept in error_ and shown later on the Swing event thread, and the finally block of run closes
 * the reader, the writer and the socket, which are created lazily and shared through fields.
 */
package com.syrerio.tbsm.ui.launch;

import com.ibm.logging.IGate;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMGenericData;
import com.syrerio.tbsm.common.TMLaunchConstants;
import com.syrerio.tbsm.common.TMMethodResults;
import com.syrerio.tbsm.common.TMParameterValue;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.TMViewProperties;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.launcher.LAConstants;
import com.syrerio.tbsm.launcher.util.LAPlatform;
import com.syrerio.tbsm.ui.dialogs.UIMessageBox;
import com.syrerio.tbsm.ui.workspace.PsWorkspaceManager;

import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.Socket;
import java.rmi.RemoteException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public class UILaunchInProcessor 
	implements 	TMConstants,
					MessageConstants, 
					TMLaunchConstants,
					LAConstants, 
					Runnable
{
	private 	static 	final		String 					COPYRIGHT 		= "Licensed Materials - Property of Sample Systems\n5698-BSM\n(C)Copyright by Sample Systems, an Acme Company 2001.\nAll Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication \nor disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";
	private static final String CLASS_NAME = UILaunchInProcessor.class.getName();
	public 	static 				String 					DISPLAYNAME 	= null; // real display name on unix, a placeholder elsewhere
	
	static {
		// A '/' separator is treated as Unix, where DISPLAY is read from the environment;
		// elsewhere the fixed literal is stored, so isDisplayMatch succeeds there only if the
		// request carries exactly that literal.
		if (File.separatorChar == '/') { // UNIX check
			DISPLAYNAME = LAPlatform.getEnvVar("DISPLAY"); 
		} else {
			DISPLAYNAME = "%$DISPLAY%";
		}
	}
	
	/**
	 * Stays null until run calls setHandler with the data read from the socket; getHandler throws
	 * if it is used earlier.
	 */
	private 						UILaunchInParamHandler 	handler_ 						= null;
 	private							Socket 					connection_ 					= null;
	/**
	 * Set only when run catches a TMException; issueErrorMessage and the completion log in run
	 * read it.
	 */
	Exception				 		error_ 							= null;
	/**
	 * Created on first use by getReader and getWriter, and closed in the finally block of run.
	 */
	private 						InputStreamReader 		reader_ 							= null;
	private 						DataOutputStream 				writer_ 							= null;
	
	/**
	 * These overloads always throw and never return, so callers reach no code after them on that
	 * path.
	 */
	private void throwTMException(Exception x, String msgId, String msgArg) throws TMException {
		throw new TMException(x, msgId,msgArg);
	}

	private UILaunchInProcessor() {
		super();
	}
	
	/**
	 * The socket belongs to this processor from here on: run closes it when it finishes.
	 */
	public UILaunchInProcessor(Socket connection) {
		this();
		connection_ = connection;
	}
	
	private void checkForLocalConnection() throws TMException {
		InetAddress local = getConnection().getLocalAddress();
		InetAddress current = getConnection().getInetAddress();
		if (!local.equals(current)) {
			throwTMException("GTM0553E",local.getHostAddress()+" "+current.getHostAddress());
		}
	}
	
	private Socket getConnection() {
		return connection_;
	}
	
	/**
	 * Parameter order is the class, the three identifier parts, the integer 1 typed as SQL
	 * INTEGER, then a results slot. An identifier array with fewer than three entries raises an
	 * index error, which is logged and turned into a TMException.
	 */
	private TMParameterValue[] getDBParms() throws TMException {
		TMParameterValue[] parms = new TMParameterValue[6];
		String[] idvalues = getHandler().getInstanceIdentifier();

		try {
			parms[0] = TMParameterValue.createInput(getHandler().getTBSMClass());
			parms[1] = TMParameterValue.createInput(idvalues[0]);
			parms[2] = TMParameterValue.createInput(idvalues[1]);
			parms[3] = TMParameterValue.createInput(idvalues[2]);
			parms[4] = TMParameterValue.createInput(new Integer(1));
			parms[4].setSQLType(Types.INTEGER);
			parms[5] = TMParameterValue.createResults();
		} catch (ArrayIndexOutOfBoundsException x) {
			StringBuffer b = new StringBuffer(0);
			b.append(" ");
			b.append(1);
			b.append(" ");
			b.append(2);
			writeLog(TMConstants.RAS_ERROR,"getDBParms",b.toString());	

			throwTMException(x,"GTM0538E");
		}
		
		return parms;
	}
	
	private  Exception getError() {
		return error_;
	}
	
	/**
	 * Guards against use before setHandler has run.
	 */
	private 	UILaunchInParamHandler getHandler() throws TMException {
		if (handler_ == null) {
			
			writeLog(TMConstants.RAS_ERROR, "getHandler", "unexpected hadnler is null");
			throwTMException("GTM0538E");
		}
			
		return handler_;
	}
	
	/**
	 * Passes this processor's toString as context, so the report includes the connection, the
	 * handler and the error.
	 */
	private 	void handleException(Exception x) {
		TMExceptionHandler.getDefaultHandler().handleException(x,toString());
	}
	
	/**
	 * The workspace manager is looked up once from the main frame services. Each resource is
	 * opened with the handler's view type class and a null third argument.
	 */
	private void invokeView(Collection tmresources) throws TMException {
		TMResource 							resource 								= null;
		TMViewProperties 					viewprops 							= null;
		PsWorkspaceManager 		wsp										= (PsWorkspaceManager)TMServices.getServices().getWorkAreaManager().getMainFrameManager().getService(PsWorkspaceManager.class);

		// open a view for each resource
		try {
			for (Iterator i=tmresources.iterator();i.hasNext();) {
				resource = (TMResource)i.next();
				viewprops = new TMViewProperties(resource, getHandler().getViewTypeClass(), null);
				wsp.openView(viewprops);
			}
		}
		catch (NoSuchElementException x) {
			throwTMException(x,"GTM0538E");
		}
	}
	
	/**
	 * True only when the handler's display name is string-equal to DISPLAYNAME.
	 */
	private boolean isDisplayMatch() throws TMException {
		boolean rc = true;
		
		if (!getHandler().getDisplayName().equals(DISPLAYNAME)) {
		 	rc = false;
		}
	 		
	 	return rc;
	}
	
	/**
	 * Runs on the Swing event thread through scheduleErrorMessage, and shows the stored
	 * exception's localized text with a new JFrame as owner.
	 */
	private void issueErrorMessage() {
		if (getError() != null) {
			UIMessageBox mb = new UIMessageBox();
				mb.showMessage(
					new JFrame(),
					getError().getLocalizedMessage(),
					0);
		}
		else {
			writeLog(TMConstants.RAS_ERROR,"issueErrormessage", "no exception");
		}
	}
	/**
	 * Makes a single read call, so the whole request must arrive in that read and is cut at 4096
	 * chars. A full buffer is only logged. At end of stream read returns -1, the String
	 * constructor then throws, and the catch wraps that in a TMException.
	 */
	private String readConnection() throws TMException {
		char[] buf 						= new char[4096];
		int 	iRead						= 0;
		String handlerData 			= null;

		try {
			iRead = getReader().read(buf, 0, buf.length);
			if (iRead > buf.length-1) {
				writeLog(TMConstants.RAS_DEBUG1,"readConnection","unexpected amount of data");
			}
			handlerData = new String(buf, 0, iRead); 
		}
		catch (Exception x) {
			throwTMException(x,"GTM0538E");
		}
		return handlerData;
	}
	
	/**
	 * A row is kept only when it has both a String "cid" and an Integer "oid"; other rows are
	 * logged and skipped. An empty collection is returned unless the results carry an error, which
	 * throws, as does a null result set. A RemoteException is reported with the server host name.
	 */
	private Collection retrieveTMResources() throws TMException {
		Collection tmresources = new ArrayList();

		try {
			String procName = null;
			Integer oid 														= null;
			String cid 															= null;
			TMGenericData row 												= null;
			TMParameterValue[] parms 									= null;
			TMMethodResults results 									= null;
			Collection resultSet 											= null;

			procName = "{call gemsp_findResource(?,?,?,?,?)}";
			parms = getDBParms();
			results = TMServices.getServices().getDBAccess().invokeProcedure(procName, parms);
			resultSet = results.getResultSet();
		  if (resultSet!= null) {
		  	for (Iterator iResult = resultSet.iterator(); iResult.hasNext();) {
						row = (TMGenericData)iResult.next();
						cid = (String) row.getValue("cid");
						oid = (Integer)row.getValue("oid");
						if (oid != null && cid != null) {
							tmresources.add(new TMResource(oid.intValue(),cid));
						}
						else {
							writeLog(TMConstants.RAS_ERROR,"retrieveTMResource", row.toString() + " "+"invalid row");
						}
				}
					if (tmresources.isEmpty()) {
						writeLog(TMConstants.RAS_DEBUG1, "retrieveTMResource", parms.toString());
						if (results.getError() != null) {
							writeLog(TMConstants.RAS_ERROR, "retrieveTMResource", results.getError().getMessage());
							throwTMException("GTM0538E");
						}
					}
		  }
		  else {
		  	writeLog(TMConstants.RAS_ERROR,"retrieveTMResource","ERROR: no results collection");
		  	throwTMException("GTM0538E");
		  }
		}
		catch (RemoteException x) {
			throwTMException(x,"GTM0511E",TMServices.getServices().getServerHostName());
		}
		catch (NoSuchElementException x) {
			throwTMException(x,"GTM0538E");
		}

		return tmresources;
	}
	/*
	* Processes one incoming launch request: checks that the connection is local,
	* reads the request, answers whether the display matches and opens the views.
	*/
	public void run() {
		// The order matters: the peer is checked before anything is read, and the handler must be
		// set before isDisplayMatch uses it.
		String handlerData		= null;
		try {
			checkForLocalConnection(); 
			handlerData = readConnection();
			setHandler(handlerData);
			writeLog(TMConstants.RAS_DEBUG3,"run request", toString());
 			if (isDisplayMatch()) {
				// 200 is sent before the lookup, so the client gets a positive answer even if the
				// lookup or the view opening fails afterwards.
				writeDisplayMatch(200);
 				Collection tmresources = retrieveTMResources();
	 			if (!tmresources.isEmpty()) {
					invokeView(tmresources);
			 	}
	 			else {
					writeLog(TMConstants.RAS_DEBUG1,"run",toString());
	 				throwTMException("GTM0554E");
	 			}
	 		}
	 		else {
	 			// On 409 no views are opened and no error is stored, so the run ends as completed.
	 			writeDisplayMatch(409);
	 			writeLog(TMConstants.RAS_DEBUG1,"run","displayname mismatch "+ getHandler().getDisplayName() + " " + LAPlatform.getEnvVar("DISPLAY"));
	 		}
		}
 		catch (TMException x) {
 			setError(x);
 			scheduleErrorMessage();
 		}
		catch (Exception x) {
			handleException(x);
		}
		finally { // always close the streams and the socket
			try {
				if (getError() != null) {
					writeLog(TMConstants.RAS_ERROR,"run completed with error", toString());
				}
				else {
					writeLog(TMConstants.RAS_DEBUG3,"run completed", toString());
				}
				
				// getReader and getWriter create the streams if they do not exist yet, for example
				// after the local check failed, so they are opened here just to be closed.
				getReader().close();
				getWriter().close();
				getConnection().close();
			}
			catch (IOException x) {
				writeLog(TMConstants.RAS_ERROR, "run", "close failed" );
			}
			catch (Exception x) {
				handleException(x);
			}
		}
	}
	
	/**
	 * Defers the dialog to the Swing event dispatch thread, where Swing components must be
	 * created, because run may execute on any thread.
	 */
	private void scheduleErrorMessage() {
		SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					issueErrorMessage();
				}
		});
	}
	
	private void setError(Exception x) {
		error_ = x;
	}
	
	private void setHandler(String handlerData) {
		handler_ = new UILaunchInParamHandler(handlerData);

	}
	
	private void throwTMException(Exception x, String msgId) throws TMException {
		throw new TMException(x, msgId);
	}
	
	private void throwTMException(String msgId) throws TMException {
		throw new TMException(msgId);
	}
	
	private void throwTMException(String msgId, String msgArg) throws TMException {
		throw new TMException(msgId, msgArg);
	}
	
	/**
	 * Gives every field, with "null" for absent ones, and writeLog appends it to each trace
	 * message.
	 */
	public String toString() {
		StringBuffer b = new StringBuffer(super.toString());
		
		b.append("\n DisplayName= ");
		b.append('\"');
		if (DISPLAYNAME != null) {
			b.append( DISPLAYNAME.toString() );
		}
		else {
			b.append("null");
		}
		b.append('\"');
		
		b.append("\n Connection= ");
		b.append('\"');
		if (getConnection() != null) {
			b.append( getConnection().toString() );
		}
		else {
			b.append("null");
		}
		b.append('\"');
		
		b.append("\n Handler= ");
		b.append('\"');
		if (handler_ != null) {
			b.append( handler_.toString() );
		}
		else {
			b.append("null");
		}
		b.append('\"');
		
		b.append("\n Reader= ");
		b.append('\"');
		if (reader_ != null) {
			b.append( reader_.toString() );
		}
		else {
			b.append("null");
		}
		b.append('\"');
		
		b.append("\n Writer= ");
		b.append('\"');
		if (writer_ != null) {
			b.append( writer_.toString() );
		}
		else {
			b.append("null");
		}
		b.append('\"');

		b.append("\n Error= ");
		b.append('\"');
		if (getError() != null) {
			b.append( getError().toString() );
		}
		else {
			b.append("null");
		}
		b.append('\"');
		
		return b.toString();
	}

	/**
	 * writeInt sends four big-endian bytes, so 200 goes out as 00 00 00 C8.
	 */
	private void writeDisplayMatch(int rc) throws TMException {
		try {
			getWriter().writeInt(rc);
		}
		catch (IOException x) {
			throwTMException(x,"GTM0538E");
		}
	}

	/**
	 * Formats and appends the processor's state only when trace logging is on.
	 */
	private void writeLog(long level, String method, String msg) {
		if (((IGate) Loggers.Trace).isLogging()) {
			Loggers.Trace.text(level,CLASS_NAME,method,msg+" "+toString());
		}
	}
	
	
	/**
	 * The reader decodes the socket input as UTF-8, so the client must send UTF-8 text.
	 */
	private InputStreamReader getReader() throws IOException {
		if (reader_ == null) {
			setReader();
		}
		
		return reader_;
	}
	
	/**
	 * Creates a DataOutputStream over the socket output stream on first use and then reuses it.
	 */
	private DataOutputStream getWriter() throws IOException {
		if (writer_ == null) {
			writer_ =  new DataOutputStream(connection_.getOutputStream());
			setWriter();
		}
		
		return writer_;
	}
	
	private void setReader() throws IOException {
		reader_ = new InputStreamReader(getConnection().getInputStream(),"UTF-8");
	}
	
	private void setWriter() throws IOException {
		writer_ = new DataOutputStream(getConnection().getOutputStream());
		
	}
}
