package com.syrerio.tbsm.commonlistener;

import java.util.Vector;

import org.xml.sax.Attributes;

/** 
 * <p>Title:  ASIListenerXMLHandler </p>
 * <p>Description:  Class that has the knowledge to parse messages received by the 
 * ASI Application for the creation of Adapter Messages. It utilizes the 
 * techniques and capabilities of ASIXMLHandler to map said tags from the message.</p> 
  * @see ASIXMLHandler
 */

public final class ASIListenerXMLHandler extends ASIXMLHandler {

	/** 
	 * The message that is being updated.
	 */
	private ASIAdapterMessage ivMessage;
	
	/** 
	 * The mapped tag number for this implementation of ASIListenerXMLHandler
	 */
	private static final int ivMappedTagNumber = 11;
	
	/** 
	 * Mapped tag value for register message.
	 */
	private static final int REGISTER 			= 2;
	
	/** 
 	 * Mapped tag value for unregister message.
 	 */
	private static final int UNREGISTER 		= 3;

	/** 
 	 * Mapped tag value for sendEvent message.
 	 */
	private static final int EVENT 				= 5;

	/** 
 	 * Mapped tag value for beginDiscovery message.
 	 */
	private static final int BEGIN 				= 7;

	/** 
 	 * Mapped tag value for commitDiscovery message.
 	 */
	private static final int COMMIT 			= 11;

	/** 
 	 * Mapped tag value for rollbackDiscovery message.
 	 */
	private static final int ROLLBACK			= 13;

	/** 
 	 * Mapped tag value for addObjectInstances message.
 	 */
	private static final int ADD_OBJECT			= 17;

	/** 
 	 * Mapped tag value for deleteObjectInstances message.
 	 */
	private static final int DEL_OBJECT			= 19;

	/** 
 	 * Mapped tag value for modifyObjectInstances message.
 	 */
	private static final int MOD_OBJECT			= 23;

	/** 
 	 * Mapped tag value for addLinkInstances message.
 	 */
	private static final int ADD_LINK			= 29;

	/** 
 	 * Mapped tag value for deleteLinkInstances message.
 	 */
	private static final int DEL_LINK			= 31;

	/** 
	 * Stack of the start tags received while parsing the message.
	 */
	private Vector ivTags;

	/**
	 * Object Initialization Constructor for the handler of the different 
	 * messages received by the Listener.
	 * @param   property         The property object that contains important
	 * 					information about the configuration of the ASI Listener.
	 * @throws  Exception 		Generic Exception that may occur from underlying api.
	 * @see	ASIProperty
	 */
	public ASIListenerXMLHandler(ASIProperty property) throws Exception {
		// 11 equals the number of tags added in createMapping.
		super(ivMappedTagNumber, property.getXMLParser(), property.getTraceFileName(), property.getTraceLevel());
		ivTags = new Vector(15);
	}

	/// Implementation for the abstract methods of the XMLHandler.
	protected final void createMapping() {
		if(ivTraceLogger.isLogging)
			ivTraceLogger.entry(16384L, this, "createMapping");

		// Each mapped value is a distinct prime from 2 to 31, and onStart switches on exactly
		// these values. A new tag needs a new case there.
		addTagValue("register", REGISTER);
		addTagValue("unregister", UNREGISTER);
		addTagValue("sendEvent", EVENT);
		addTagValue("beginDiscovery", BEGIN);
		addTagValue("commitDiscovery", COMMIT);
		addTagValue("rollbackDiscovery", ROLLBACK);
		addTagValue("addObjectInstances", ADD_OBJECT);
		addTagValue("deleteObjectInstances", DEL_OBJECT);
		addTagValue("modifyObjectInstances", MOD_OBJECT);
		addTagValue("addLinkInstances", ADD_LINK);
		addTagValue("deleteLinkInstances", DEL_LINK);

		if(ivTraceLogger.isLogging)
			ivTraceLogger.exit(16384L, this, "createMapping");
	}

	/** Finished operation for parsing.  Clears the stored tag values. */
	protected final void onFinished() {
		// Clearing the stack lets the next document start with depth zero.
		if(!ivTags.isEmpty()){
			ivTags.clear();
		}
	}

	/** The event that fires when the document starts parsing the incoming 
	 * request.<br>
	 * It creates the matching Adapter Message for the mapped value.
	 * @param 	value The value from the tableEntry mapped to the incoming string from
	 *			the request
	 * @param 	qname The element that is being managed.
	 * @param atts
	 **/
	protected final void onStart(int value, String qname, Attributes atts) {
		if(ivTraceLogger.isLogging)
			ivTraceLogger.entry(16384L, this, "onStart");
		
		switch(value){
			// value 1 keeps the current message
			case 1 :
				break;

			case REGISTER :
				// Constructor arguments are the message types that endTag switches on. Types 0 to
				// 5 count elements, while 6 to 10 and -1 count nothing.
				ivMessage = new ASIAdapterMessageRegister(10);
				break;
			
			case UNREGISTER :
				ivMessage = new ASIAdapterMessageUnregister(9);
				break;
	
			case EVENT :
				ivMessage = new ASIAdapterMessageEvent(0);
				break;
			
			case BEGIN :
				ivMessage = new ASIAdapterMessageBegin(6);
				break;
	
			case COMMIT :
				ivMessage = new ASIAdapterMessageCommit(7);
				break;
	
			case ROLLBACK :
				ivMessage = new ASIAdapterMessageRollback(8);
				break;
	
			case ADD_OBJECT :
				ivMessage = new ASIAdapterMessageUpdateObject(1);
				break;
	
			case DEL_OBJECT :
				ivMessage = new ASIAdapterMessageUpdateObject(2);
				break;
			
			case MOD_OBJECT :
				ivMessage = new ASIAdapterMessageUpdateObject(3);
				break;
	
			case ADD_LINK :
				ivMessage = new ASIAdapterMessageUpdateLink(4);
				break;
			
			case DEL_LINK :
				ivMessage = new ASIAdapterMessageUpdateLink(5);
				break;

			default:
			// handle a BAD value, or an XML notation that is not part of the mapping.
			ivMessage = new ASIAdapterMessage(-1);
			if(ivTraceLogger.isLogging)
				ivTraceLogger.text(2L, this, "onStart", "WARNING:  bad value: " + value);
		}

		// set the object for the abstract class.
		setObject(ivMessage);
		ivMessage.setBody("-- MESSAGE PRIME NUMBER = " + value);
		
		if(ivTraceLogger.isLogging)
			ivTraceLogger.exit(16384L, this, "onStart");
	}

	/** Pushes the start tag onto the tag stack.
	 * @param element Element that is being directed for parsing.
	 */
	protected final void startTag(String element) {
		// always add the element to the vector.
        ivTags.addElement(element);
    }
	
	/** Callback on the end of an element.
	 * @see 	ASIAdapterMessage
	 * @param element  End element to be managed, re-directed and parsed for the 
	 *				message.
	 * @param text   Text that may be appended for logging information related to 
	 *				the element. 
	 * @exception 	ArrayIndexOutOfBounds Exception that occurs if there is an 
	 *				inbalance in the stack relationship from the beginning global tag
	 *				for this element. 
	 */
	protected final void endTag(String element, String text) throws ArrayIndexOutOfBoundsException {
		if(ivTraceLogger.isLogging)
			ivTraceLogger.entry(16384L, this, "endTag");

		// check to make sure that there is something there
		if(ivTags.isEmpty()){
			// error condition out of minimum stack condition
			if(ivTraceLogger.isLogging)
				ivTraceLogger.text(4L, this, "ASIListenerXMLHandler", "ERROR:  end element receive,"
					+ " but there are no start elements left on the stack. "
					+ "\n\tendElement: " + element
					+ "\n\tattribute: " + text);
		}
		else{
			int tot = ivTags.size();
			// Only tags nested deeper than ivIgnoreTag levels produce parsed messages. Shallower
			// ones are just popped.
			if (tot > ivIgnoreTag){
				String start = (String) ivTags.lastElement();
				// An end tag that does not match the top of the stack is only traced, not parsed,
				// but the top is still popped below.
				if(start.equals(element)){
					try{
						ASIParsedMessage parsedMsg = null;
						// default the parsed message to the basic constructor
						if(tot == (ivIgnoreTag+1)){
							parsedMsg = new ASIParsedMessage(element, text, null);
						}
						else{
							// this will do a build on the fly of the element
							String vkey = new String();
							// Example: with the stack [a, b, c, d], ivIgnoreTag 1 and end element
							// "d", vkey is "b:c". The ending element is passed separately.
							vkey += ((String)ivTags.get(ivIgnoreTag));
							for(int i=ivIgnoreTag+1; (i<(tot-1)); i++){
								vkey += ":" + ((String)ivTags.get(i));
							}
							parsedMsg = new ASIParsedMessage(vkey, element, text, null);
						}
						// set the parsed message
						ivMessage.setParsedMessage(parsedMsg);
						
						// Counting depends on the type: type 0 counts "event", types 1 to 3 count
						// "inst", and types 4 and 5 count "link".
						switch(ivMessage.getType()){
							case 0:
								if(element.equals("event")) {
									ivMessage.incrementObjectCount();
								}
								break;
							
							// this is a case where we must count the number of objects in the message.
							case 1:
							case 2:
							case 3:
								if(element.equals("inst")) {
									ivMessage.incrementObjectCount();
								}
								break;
							
							// this is a case where we must count the number of links received
							case 4:
							case 5:
								if(element.equals("link")) {
									ivMessage.incrementObjectCount();
								}
								break;
						}
					}
					catch(ArrayIndexOutOfBoundsException ce){
						if(ivTraceLogger.isLogging){
							ivTraceLogger.text(4L, this, "ASIListenerXMLHandler.<init>",
								"ERROR:  exception occurred building root element = " + ce);
							ivTraceLogger.stackTrace(4L, this, "ASIListenerXMLHandler.<init>");
						}
						// It is rethrown after tracing, so the caller sees the stack imbalance as
						// well.
						throw ce;
					}
				}
				else if(ivTraceLogger.isLogging)	{
					ivTraceLogger.text(4L, this, "ASIListenerXMLHandler", "ERROR:  received an end"
						+ " element but the next start elment on the stack does not match. " 
						+ " \n\tendElement: " + element
						+ " attribute: " + text
						+ "startElement: " + start);
				}
			}
			// always remove the start tag based on the info passed in.
			ivTags.remove(tot - 1);
		}
		if(ivTraceLogger.isLogging)
			ivTraceLogger.exit(16384L, this, "endTag");
	}
}
