/*
 * Replays a recorded request dump against the adapter. main splits each line of the dump file into
 * tags, and the kind of tag drives a small state machine. A start tag beginning with tbsm sets
 * state through startState, and addString buffers the other tags in strAll according to that
 * state. The matching end tag makes endState check it against state and perform the request from
 * the buffer. Only registration sets sessionId, which every later adapter call passes, and
 * beginDiscovery uses the discoveryType that addString took from a type tag; per-request tallies
 * are printed before and after the adapter is shut down.
 */
package com.syrerio.tbsm.commonlistener.test;

import com.syrerio.commonlistener.tbsmadapter.client.Adapter;
import com.syrerio.commonlistener.tbsmadapter.client.AdapterException;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileReader;
import java.util.Properties;

/**
 * Test Application that uses the Adapter SDK class.
 * Note : Arguments are files to drop.
 *
 *
 */
public class ASITestDump {

	/**
	 * Request kinds used as values of state: startState maps a tbsm operation name to one of them,
	 * and endState checks the end tag against it.
	 */
	final static public int EVENT = 11;
	final static public int ADD_OBJECT = 1;
	final static public int DEL_OBJECT = 2;
	final static public int MOD_OBJECT = 3;
	final static public int ADD_LINK = 4;
	final static public int DEL_LINK = 5;

	final static public int BEGIN = 6;
	final static public int COMMIT = 7;
	final static public int ROLLBACK = 8;
	final static public int UNREGISTER = 9;
	final static public int REGISTER = 10;

	/**
	 * Used as the instrumentation name when the registration body has no instrid tags.
	 */
	private static final String INSTRID_DEFAULT = "TEST TOOL INSTRUMENTATION";

	private Adapter clAdapter;
	private String sessionId;
	/**
	 * Starts at 0, which matches no request kind, so addString appends anything before the first
	 * tbsm start tag to strAll with a separator. endState does not reset it, so it keeps the last
	 * request kind until the next start tag.
	 */
	private int state;
	private int line;
	/**
	 * Reset to 0 by each successful send; endState performs a send only while it is above -1, and
	 * otherwise increments it.
	 */
	private int counter;

	/**
	 * Tallies printed by printStat, each incremented in endState before the request is made, so a
	 * failed request is still counted.
	 */
	private int statReg;
	private int statAddObj;
	private int statDelObj;
	private int statModObj;
	private int statAddLink;
	private int statDelLink;
	private int statUnreg;
	private int statEvent;

	/**
	 * Holds the body of the request being read. It is cleared after each send or registration,
	 * whether it succeeded or failed.
	 */
	private StringBuffer strAll;

	private boolean registerSent;
	private boolean beginSent;
	private boolean classList;
	private boolean linkList; 
	/**
	 * 1 for bulk, 2 for delta; passed to beginDiscovery and overwritten by a type tag inside a
	 * beginDiscovery block.
	 */
	private int discoveryType;

	private String regInstrumentationID;
	private String regSupports;

	/**
	 * Constructor.
	 */
	public ASITestDump (String clConfigFile) throws AdapterException
	{
		super ();
		// An AdapterException is printed and rethrown; other failures are only printed and leave
		// clAdapter unset.
		try {
			state = 0;
			line = 0;
			regInstrumentationID = new String();
			regSupports = new String();
			strAll = new StringBuffer();
			registerSent = false;
			beginSent = false;
			classList = false;
			linkList = false;
			counter = 0;
			statReg = 0;
			statAddObj = 0;
			statDelObj = 0;
			statModObj = 0;
			statAddLink = 0;
			statDelLink = 0;
			statUnreg = 0;
			statEvent = 0;

			//Defaults (bulk discovery)
			discoveryType = 1;

			System.out.println(">>> Get an adapter instance");
			// The configuration path is args[0] from main, the same file main loads as properties.
			clAdapter = Adapter.getInstance (clConfigFile);

		} catch (com.syrerio.commonlistener.tbsmadapter.client.AdapterException e) {
			System.out.println ("registerInsrumentation adapter exception: " +	e.getMessage() );
			throw e;
		} catch (Exception e) {
			System.out.println ("registerInsrumentation exception: " + e.getMessage());
		}
	}

	/**
	 * Add to class and link lists.  strAll will have resource document after parsing
	 */
	public void  registration() {
		try {
			System.out.println(">>> Register.....");
			//only care about the classnames and link type that we are supporting
			//also may be others in the doc
			String doc = strAll.toString();
			int ix = 0, count = 0;

			// count the classname tags
			while (ix != -1) {
				ix = doc.indexOf("<classname>",ix);
				if (ix != -1) {
					++count;
					ix = ix + 2;
				}
			}

			String classnames[] = null;

			if (count > 0) {

				classnames = new String[count];
				ix = 0;

				// Each name is the text between a classname open tag (11 characters) and the next
				// close tag, e.g. <classname>NetworkRouter</classname> gives NetworkRouter. ix
				// then moves past the start of the close tag so the next search finds the
				// following pair.
				for (int i=0; i<count; i++) {
					int start = doc.indexOf("<classname>",ix);
					int end = doc.indexOf("</classname>",start);
					classnames[i]=doc.substring(start+11,end);
					ix=end+5;
				}	

			} else {
				// With no classname tags the registration still names one class.
				classnames = new String[1];
				classnames[0]="NetworkNode";
			}

			count = 0;
			ix = 0;

			// Link types are counted and extracted the same way, using the 10-character linktype
			// open tag, and default to PHYC when none are present.
			while (ix != -1) {
				ix = doc.indexOf("<linktype>",ix);
				if (ix != -1) {
					++count;
					ix=ix+2;
				}
			}

			String linktypes[] = null;
			if (count > 0) {
				linktypes = new String[count];

				ix = 0;

				for (int i=0; i<count; i++) {
					int start = doc.indexOf("<linktype>",ix);
					int end = doc.indexOf("</linktype>",start);
					linktypes[i]=doc.substring(start+10,end);
					ix=end+5;
				}	
			} else {
				linktypes = new String[1];
				linktypes[0]="PHYC";
			}

			String instrid = null;

			try {
				// Only the first instrid pair is used; when both tags are absent substring throws,
				// and the default name is used instead.
				int start=doc.indexOf("<instrid>");
				int end = doc.indexOf("</instrid>");
				instrid = doc.substring(start+9,end);
			} catch (Exception ee) {
				System.out.println("instrid tag missing from registration");
				instrid = INSTRID_DEFAULT;
			}

			// Bit mask of supported modes: bulk 1, delta 2, atwill 4, events 8, methods 16. A bit
			// is set only when its tag's text is exactly true, and a missing tag leaves it clear;
			// for example, bulk and events true give 9.
			int supported = 0;

			try {
				int start=doc.indexOf("<supportbulk>");
				int end = doc.indexOf("</supportbulk>");
				String tr = doc.substring(start+13,end);
				if (tr.equals("true")) {
					supported |= 1;
				}
			} catch (Exception ee) {
				System.out.println("supportbulk tag missing from registration");
			}

			try {
				int start=doc.indexOf("<supportdelta>");
				int end = doc.indexOf("</supportdelta>");
				String tr = doc.substring(start+14,end);
				if (tr.equals("true")) {
					supported |= 2;
				}
			} catch (Exception ee) {
				System.out.println("supportdelta tag missing from registration");
			}

			try {
				int start=doc.indexOf("<supportatwill>");
				int end = doc.indexOf("</supportatwill>");
				String tr = doc.substring(start+15,end);
				if (tr.equals("true")) {
					supported |= 4;
				}
			} catch (Exception ee) {
				System.out.println("supportatwill tag missing from registration");
			}

			try {
				int start=doc.indexOf("<supportevents>");
				int end = doc.indexOf("</supportevents>");
				String tr = doc.substring(start+15,end);
				if (tr.equals("true")) {
					supported |= 8;
				}
			} catch (Exception ee) {
				System.out.println("supportevents tag missing from registration");
			}

			try {
				int start=doc.indexOf("<supportmethods>");
				int end = doc.indexOf("</supportmethods>");
				String tr = doc.substring(start+16,end);
				if (tr.equals("true")) {
					supported |= 16;
				}
			} catch (Exception ee) {
				System.out.println("supportevents tag missing from registration");
			}

			// The returned sessionId is used by every later adapter call made through this object.
			sessionId = clAdapter.registerInstrumentation (instrid, supported, classnames, linktypes);

			// Reached only if registerInstrumentation returns. On an exception the catch blocks
			// below clear strAll.
			strAll.setLength(0);
			System.out.println(">>> Adapter established, sessionId: " + sessionId);
		} catch (com.syrerio.commonlistener.tbsmadapter.client.AdapterException e) {
			System.out.println ("registerInsrumentation adapter exception: " +	e.getMessage() );
			strAll.setLength(0);
		} catch (Exception e) {
			System.out.println ("registerInsrumentation exception: " + e.getMessage());
			strAll.setLength(0);
		}
	}

	/**
	 * beginDiscovery.
	 */
	public boolean beginDiscovery()
	{	
		try {
			System.out.println(">>> BeginDiscovery: " + sessionId + " Type: " + discoveryType);
			// discoveryType holds the value set from the type tag of the current block, or 1 if no
			// such tag has been seen.
			clAdapter.beginDiscovery(sessionId, discoveryType);
			return true;
		} catch(AdapterException e) {
			System.err.println("Error sending message: " + e);
			return false;
		}
	}

	/**
	 * Sends the buffered body as object instances to add under the current session and reports
	 * whether the adapter call succeeded.
	 */
	public boolean sendAddObject()
	{

		// The counter is reset only when the call succeeds. On an AdapterException the buffer is
		// still cleared, so the next request's content starts empty. The other send methods
		// follow the same pattern.
		try {
			System.out.println(">>> addObjectInstance: " + sessionId);
			clAdapter.addObjectInstances(sessionId, strAll.toString(), -1);
			counter=0;
			strAll.setLength(0);
			return true;
		} catch(AdapterException e) {
			System.err.println("Error sending message: " + e);
			strAll.setLength(0);
			return false;
		}
	}

	/**
	 * sendDelObject.
	 */
	public boolean sendDelObject()
	{	
		try {
			System.out.println(">>> deleteObjectInstance: " + sessionId);
			clAdapter.deleteObjectInstances(sessionId, strAll.toString(), -1);
			counter=0;
			strAll.setLength(0);
			return true;
		} catch(AdapterException e) {
			System.err.println("Error sending message: " + e);
			strAll.setLength(0);
			return false;
		}
	}

	/**
	 * sendModObject.
	 */
	public boolean sendModObject()
	{	
		try {
			System.out.println(">>> modifyObjectInstance: " + sessionId);
			clAdapter.modifyObjectInstances(sessionId, strAll.toString(), -1);
			counter=0;
			strAll.setLength(0);
			return true;
		} catch(AdapterException e) {
			System.err.println("Error sending message: " + e);
			strAll.setLength(0);
			return false;
		}
	}

	/**
	 * sendAddLink.
	 */
	public boolean sendAddLink()
	{	
		try {
			System.out.println(">>> addLinkInstance: " + sessionId);
			clAdapter.addLinkInstances(sessionId, strAll.toString(), -1);
			counter=0;
			strAll.setLength(0);
			return true;
		} catch(AdapterException e) {
			System.err.println("Error sending message: " + e);
			strAll.setLength(0);
			return false;
		}
	}

	/**
	 * sendDelLink.
	 */
	public boolean sendDelLink()
	{	
		try {
			System.out.println(">>> delLinkInstance: " + sessionId);
			clAdapter.deleteLinkInstances(sessionId, strAll.toString(), -1);
			counter=0;
			strAll.setLength(0);
			return true;
		} catch(AdapterException e) {
			System.err.println("Error sending message: " + e);
			strAll.setLength(0);
			return false;
		}
	}

	/**
	 * Unlike the instance calls, the event call takes only the session and the buffered text.
	 */
	public boolean sendEvent()
	{
		try {
			System.out.println(">>> Event: " + sessionId);
			clAdapter.sendEvent(sessionId, strAll.toString());
			counter=0;
			strAll.setLength(0);
			return true;
		} catch(AdapterException e) {
			System.err.println("Error sending message: " + e);
			strAll.setLength(0);
			return false;
		}
	}

	/**
	 * commitDiscovery.
	 */
	public boolean commitDiscovery()
	{	
		try {	
			System.out.println(">>> commitDiscovery: " + sessionId);
			clAdapter.commitDiscovery(sessionId);
			return true;
		} catch(AdapterException e) {
			System.err.println("Error sending message: " + e);
			return false;
		}
	}

	/**
	 * rollbackDiscovery.
	 */
	public boolean rollbackDiscovery()
	{	
		try {
			System.out.println(">>> rollbackDiscovery: " + sessionId);
			clAdapter.rollbackDiscovery(sessionId);
			return true;
		} catch(AdapterException e) {
			System.err.println("Error sending message: " + e);
			return false;
		}
	}

	/**
	 * close session (TBSMListenerSession).
	 */
	public boolean unregister()
	{
		try {
			System.out.println(">>> UnregisterInstrumentation: " + sessionId);
			clAdapter.unregisterInstrumentation(sessionId);
			return true;
		} catch( AdapterException e ) {
			System.out.println ("Error unregistering instrumentation: " + e );
			return false;
		}
	}

	/**
	 * shutdown.
	 */
	public boolean shutdown()
	{
		try {
			System.out.println(">>> Shutdown Adatper");
			clAdapter.shutdown();
			return true;
		} catch( AdapterException e ) {
			System.out.println ("Error on shutdown: " +	e );
			return false;
		}
	}

	/**
	 * Sets state from the first tbsm operation name found in a start tag. Because tbsm:unregister
	 * does not contain tbsm:register, the two tests cannot both match. An unrecognised tag only
	 * prints a message and leaves state unchanged.
	 */
	public void  startState(String is) {
		if (is.indexOf("tbsm:register") != -1) {
			state = REGISTER;
		} else if (is.indexOf("tbsm:unregister") != -1) {
			state = UNREGISTER;
		}  else if (is.indexOf("tbsm:beginDiscovery") != -1) {
			state = BEGIN;
		}  else if (is.indexOf("tbsm:commitDiscovery") != -1) {
			state = COMMIT;
		}  else if (is.indexOf("tbsm:rollbackDiscovery") != -1) {
			state = ROLLBACK;
		} else if (is.indexOf("tbsm:addObjectInstances") != -1) {
			state = ADD_OBJECT;
		} else if (is.indexOf("tbsm:deleteObjectInstances") != -1) {
			state = DEL_OBJECT;
		} else if (is.indexOf("tbsm:modifyObjectInstances") != -1) {
			state = MOD_OBJECT;
		} else if (is.indexOf("tbsm:addLinkInstances") != -1) {
			state = ADD_LINK;
		} else if (is.indexOf("tbsm:deleteLinkInstances") != -1) {
			state = DEL_LINK;
		} else if (is.indexOf("tbsm:sendEvent") != -1) {
			state = EVENT;
		} else {
			System.out.println("Help.....: " + is);
		}
	}

	/**
	 * Performs the request whose end tag is given; a tag not matching the current state is fatal.
	 */
	public void  endState(String is) {

		// An end tag whose operation differs from state, for example a deleteObjectInstances end
		// tag while state is ADD_OBJECT, ends the program through fatalError.
		if (is.indexOf("tbsm:register") !=-1) {
			if (state != REGISTER) {
				fatalError(is);
			} else {
				statReg++;
				registration();
			}
		} else if (is.indexOf("tbsm:unregister") !=-1) {
			if (state != UNREGISTER) {
				fatalError(is);
			}
			else {
				statUnreg++;
				unregister();
			}
		} else if (is.indexOf("tbsm:beginDiscovery") != -1) {
			if (state != BEGIN) {
				fatalError(is);
			} else {
				// Begin, commit and rollback are not tallied by printStat.
				beginDiscovery();
			}
		} else if (is.indexOf("tbsm:commitDiscovery") != -1) {
			if (state != COMMIT) {
				fatalError(is);
			} else {
				commitDiscovery();
			}
		} else if (is.indexOf("tbsm:rollbackDiscovery") != -1) {
			if (state != ROLLBACK) {
				fatalError(is);
			} else {
				rollbackDiscovery();
			}
		} else if (is.indexOf("tbsm:addObjectInstances") != -1) {
			if (state != ADD_OBJECT) {
				fatalError(is);
			} else {

				// Sends while counter is above -1; otherwise counts the end tag without sending
				// anything.
				if (counter > -1) {
					statAddObj++;
					sendAddObject();
				} else {
					counter++;
				}
			}
		} else if (is.indexOf("tbsm:deleteObjectInstances") != -1) {
			if (state != DEL_OBJECT) {
				fatalError(is);
			} else {
				if (counter > -1) {
					statDelObj++;
					sendDelObject();
				}else {
					counter++;
				}
			}
		} else if (is.indexOf("tbsm:modifyObjectInstances") != -1) {
			if (state != MOD_OBJECT) {
				fatalError(is);
			} else {
				if (counter > -1) {
					statModObj++;
					sendModObject();
				}else {
					counter++;
				}
			}
		} else if (is.indexOf("tbsm:addLinkInstances") != -1) {
			if (state != ADD_LINK) {
				fatalError(is);
			}else {
				if (counter > -1) {
					statAddLink++;
					sendAddLink();
				} else {
					counter++;
				}
			}
		} else if (is.indexOf("tbsm:deleteLinkInstances") != -1) {
			if (state != DEL_LINK) {
				fatalError(is);
			} else {
				if (counter > -1) {
					statDelLink++;
					sendDelLink();
				} else {
					counter++;
				}
			}
		} else if (is.indexOf("tbsm:sendEvent") != -1) {
			if (state != EVENT) {
				fatalError(is);
			} else {
				if (counter > -1) {
					statEvent++;
					sendEvent();
				} else {
					counter++;
				}
			}
		} else {
			System.out.println("Help.....: " + is);
		}
	}

	/**
	 * Buffers one tag according to state. NoCR is true when the tag is directly followed by its
	 * closing tag, and then a space rather than a newline follows it, so <a></a> is buffered as
	 * "<a> " then "</a>" and a newline.
	 */
	public void addString(String is, boolean NoCR) {
		switch (state) {

		case BEGIN:
			// Inside a beginDiscovery block only the type tag matters; any other text is dropped.
			if (is.startsWith("<type>")) {
				// 1 = bulk, 2 = delta
				if (is.indexOf("bulk") !=-1) {
					discoveryType=1;
				} else if (is.indexOf("delta") != -1) {
					discoveryType=2;
				}
			}
			break;
		// These requests carry no body, so their tags are dropped.
		case COMMIT:
		case ROLLBACK:
		case UNREGISTER: 
			break;
		case REGISTER:
			// Registration text is appended without separators; registration only searches it for
			// tag pairs.
			strAll.append(is);
			break;

		// Object, link and event bodies, as well as text seen before any tbsm start tag, get a
		// separator after each tag.
		default:
			strAll.append(is);
		if (!NoCR) {
			strAll.append("\n");
		} else {
			strAll.append(" ");
		}
		}
	}

	/**
	 * Prints line, the offending tag and the buffered body, then exits the JVM with status -1, so
	 * no statistics or shutdown follow.
	 */
	public void fatalError(String is) {
		System.out.println("ERROR: line " + line);
		System.out.println(is);
		System.out.println("---------\n"+strAll);
		System.exit(-1);
	}

	public void printStat() {
		System.out.println("-----------"); 
		System.out.println("Registration:   " + statReg); 
		System.out.println("Unregistration: " + statUnreg); 
		System.out.println("Add object:     " + statAddObj); 
		System.out.println("Delete object:  " + statDelObj); 
		System.out.println("Modify object:  " + statModObj); 
		System.out.println("Add link:       " + statAddLink); 
		System.out.println("Delete link:    " + statDelLink); 
		System.out.println("Events:         " + statEvent); 
		System.out.println("-----------");
	}

	/**
	 * main uses this to decide whether a bare tbsm tag is event content or a request boundary.
	 */
	public int getState() {
		return state;
	}

	/**
	 * @param args - File to drop
	 */
	public static void main(String[] args)
	{
		// Only args[1] is read as a dump file; args[0] is both loaded as properties and passed as
		// the adapter configuration.
		if (args.length < 2) {
			System.out.println ("Usage:  properties_filename ASITestDump_XML_filename ..... ");
		}
		else
		{
			try {
				Properties props = new Properties();
				// Loading the properties only checks that args[0] can be read; a failure exits
				// with status 1.
				try {
					FileInputStream ps_in = new FileInputStream(args[0]);
					props.load(ps_in);
					ps_in.close();
					ps_in = null;
				} catch (Exception ee) {
					System.err.println("Error loading " + args[0]);
					System.exit(1);
				}	
				
				try {   
					ASITestDump dmp = new ASITestDump(args[0]);

					BufferedReader file = null;
					try {
						file = new BufferedReader(new FileReader(args[1]));
						String str;
						while ((str = file.readLine()) != null) {
							int i=0, j=0, k=0;
							// Lines that do not start with a tag after trimming are skipped
							// entirely.
							String nstr=str.trim();

							if (nstr.startsWith("<"))
							{
								// split the line into tags; a tag followed by data
								// is returned together with the data and the next tag
							
								int len = nstr.length();
								int start = 0;
								// Each pass takes one token beginning at start. For <a>x</a>, the
								// first '>' is at 2 and the next '<' at 4, so data follows: the
								// token runs to the '>' after it, giving <a>x</a>, and start
								// becomes the next '<' or -1, which ends the loop. For <a></a>,
								// '<' follows directly, so <a> is returned alone with k = 0, and
								// </a> is the last token with k = 1.
								while (len > start) {
									if (start < 0) break;
									i = nstr.indexOf(">",start);
									if (i == -1 ) {
										break;
									} else if ((i+1)==len) {
										j = i+1;
										k=1;
									} else {
										//test for <tag>d</tag>
										j = nstr.indexOf("<",i);
										k = nstr.indexOf("</",i);
										if (k == (i + 1)) { // closing tag follows directly
											k = 0;
										} else {
											k = 1;
										}
									}

									String tag;
									if (j==(i+1)) { //no data field
										tag = nstr.substring(start,i+1);
										start=j;
									} else {
										// Error that we don't have a '>' for the next tag
										if ((i = nstr.indexOf(">",j)) != -1) {
											tag = nstr.substring(start,i+1);
											start=nstr.indexOf("<",i);
										} else {
											System.out.println("ERROR: Parsing tags: " + nstr.substring(start));
											tag=null;
											System.exit(-1);
										}
									}

									// SOAP envelope tags are dropped. Inside an event block, bare
									// tbsm tags belong to the event body, so they are buffered
									// rather than treated as request boundaries.
									if (tag.startsWith("<SOAP") || tag.startsWith("</SOAP")) { 
										;
									} else if (dmp.getState() == EVENT && (tag.equals("<tbsm>") || tag.equals("</tbsm>"))) {
										dmp.addString(tag,(k == 0));
									} else if (tag.startsWith("<tbsm")) {
										dmp.startState(tag);
									} else if (tag.startsWith("</tbsm")) {
										dmp.endState(tag);
									} else {
										dmp.addString(tag,(k == 0));
									}
								}
							}
						}
					} catch (Exception ee) {
						// A read error ends parsing, but the statistics and shutdown below still
						// run.
						System.out.println(ee.getMessage());
					} finally {
						if (file != null) try { file.close(); } catch (Exception ce) { }
					}
					// Shutdown runs whether or not the dump ended with an unregister block.
					dmp.printStat();
					dmp.shutdown();
					dmp.printStat();

				} catch (AdapterException e1) {
					System.out.println(e1.getMessage());
				}
			} catch (Exception e) {
				System.out.println(e.getMessage());
			}
			System.out.println(">>> ASITestDump completed");
		} 

	}
}
