package com.ibm.mqe;

import java.util.Enumeration;

/**
  * The MQeTransporter class enables a Queue Manager to move messages to a remote Queue Manager, or to get messages from a remote Queue
  *Manager via an MQeChannel. 
  * <br>
  * A remote queue may be accessed in three ways:
  * <br>
  *  -'put' messages to the remote queue<br>
  *  -'browse' or 'get' messages from the remote queue<br>
  *  -remotely query the queue state variables.
*/
public class MQeTransporter extends MQe
  implements MQeChannelCommandInterface
  {
  // Class Version constants
  public static short []version = {1, 2, 1};  // Vers, Rel, Mod

  // Field ids
  public static final String MQe_Trn_PID = "\u00A0";
  /**
   * Client and server ends read and write the same ids, so each id must match on both sides and
   * stay distinct from the others in this list.
   */
  public static final String MQe_Trn_Xor = "\u00A1";
  public static final String MQe_Trn_Persist = "\u00A2";
  public static final String MQe_Trn_MsgArray = "\u00A3";
  public static final String MQe_Trn_Msg = "\u00A4";
  public static final String MQe_Trn_DestQMgr = "\u00A5";
  public static final String MQe_Trn_DestQ = "\u00A6";
  public static final String MQe_Trn_Function = "\u00A7";
  public static final String MQe_Trn_MsgReply = "\u00A8";
  public static final String MQe_Trn_Error = "\u00A9";
  public static final String MQe_Trn_ErrorCode = "\u00AA";
  public static final String MQe_Trn_ReqQMgr = "\u00AB";
  public static final String MQe_Trn_ReqQ = "\u00AC";
  public static final String MQe_Trn_Modifier = "\u00AD";
  public static final String MQe_Trn_JustUID = "\u00AE";
  public static final String MQe_Trn_ConfirmID = "\u00AF";

  // Request codes
  protected final short Req_GetQueueState = 1;
  protected final short Req_Get = 2;
  protected final short Req_Put = 3;
  protected final short Req_Browse = 4;
  protected final short Req_Delete = 5;
  protected final short Req_Unlock = 6;
  protected final short Req_ConfirmGet = 7;
  protected final short Req_ConfirmPut = 8;
  protected final short Req_PutQMgr = 9;
  protected final short Req_ConfirmPutQMgr = 10;
  protected final short Req_GetPendingMsg = 11;
  protected final short Req_Undo = 12;
  protected final short Req_Confirm = 13;

  // Instance Variables
  protected boolean slave = false; // Client/Server Flag
  /**
   * Client end: true until the first remoteExecute, which then runs activateMaster. Server end:
   * true until the first reply, which carries the PID. closeRequest sets it back to true.
   */
  protected boolean initial = true; // Client initial activation Flag
  /**
   * When false, the client re-runs activateMaster before every request, so each command carries
   * the full channel environment.
   */
  protected boolean persist = true; // Persistence Flag
  /**
   * Forced off when there is no channel or it is a LocalChannel. The server end copies the
   * client's choice in activate.
   */
  protected boolean xorData = true; // Xor data Flag
  protected String originQMgr = ""; // Origin QueueManager
  protected String destQMgr = ""; // Destination QueueManager
  protected String destQ = ""; // Destination Queue
  protected MQeChannel channel; // Channel Object
  protected MQeFields sendFields = new MQeFields(); // Outgoing Fields
  protected MQeFields recvFields = new MQeFields(); // Incoming Fields
  protected MQeQueueManager queueManager; // Queue Manager Object
  /**
   * Starts as the type name. The server end replaces it with the persistent PID, or with null when
   * not persistent. The client end adopts whatever PID a reply carries.
   */
  private String cmdPID = type(); // Channel Process ID

  //------------------------------------------------------------------------------------------------------------
  /** 
    * Activates a remote client at the server-end of a channel. Client Fields are received from the channel.
    * The final Process ID is returned to the client across the channel.
    * @param aChannel The server-end channel object.
    * @param data The Client Fields
  */
  public synchronized void activate(MQeChannel aChannel, byte []data)
    throws Exception
    {
    channel = aChannel;
    recvFields.restore(data);
    // The client's xor choice is applied to both field sets, so replies and later requests are
    // encoded the same way on both ends.
    xorData = recvFields.getBoolean(MQe_Trn_Xor);
    sendFields.setXor(xorData);
    recvFields.setXor(xorData);
    trace(50, new String [] {"Activate", cmdPID});
    destQMgr = recvFields.getAscii(MQe_Trn_DestQMgr);
    destQ = recvFields.getAscii(MQe_Trn_DestQ);
    // Requests are served by the local queue manager. Without one, activation fails with code 40.
    queueManager = MQeQueueManager.getReference(null);
    if (queueManager == null)
      {
      throw new MQeException(40, "Queue Manager name");
      }
    persist = recvFields.getBoolean(MQe_Trn_Persist);
    // Only a persistent transporter on a real channel is registered with the channel. Its PID goes
    // back on the first reply from processCommand. Otherwise cmdPID becomes null and no PID is
    // returned.
    if (persist && channel != null)
      {
      String pid = channel.persistentPut(this);
      trace(51, new String [] {cmdPID, pid});
      cmdPID = pid;
      }
    else
      cmdPID = null;
    }

  //------------------------------------------------------------------------------------------------------------
  /*
    * Performs the initial client actions.
    * Setup the necessary Channel Processing Environment.
  */
  protected synchronized void activateMaster(boolean wantPersist, boolean wantXor)
    throws Exception
    {
    // Construct Channel Environment
    persist = wantPersist;
    xorData = wantXor;
    // Xor is never used in-process or over a LocalChannel.
    if (channel == null || channel.id().equals("LocalChannel"))
      xorData = false;
    sendFields.setXor(xorData);
    recvFields.setXor(xorData);
    // These four fields are what activate reads at the server end. They travel with the next
    // request.
    sendFields.putBoolean(MQe_Trn_Xor, xorData);
    sendFields.putBoolean(MQe_Trn_Persist, persist);
    sendFields.putAscii(MQe_Trn_DestQMgr, destQMgr);
    sendFields.putAscii(MQe_Trn_DestQ, destQ);
    // With no channel this object acts as its own server. activate runs locally, and remoteExecute
    // later calls processCommand directly.
    if (channel == null)
      {
      activate(channel, sendFields.dump());
      }
    }

  //------------------------------------------------------------------------------------------------------------
  /**
    * Browses a set of messages on the remote queue.
    *
    * @param queryFields The fields that form the queryFields in the message template.
    * @param lockedId Lock ID for logical group browse, The value zero indicates not Locked.
    * @param justUID Return UID fields only
    *
    * @return A set of MQeFields objects in array.
  */
  public synchronized MQeFields [] browseMessages(MQeFields queryFields, long lockedId, boolean justUID)
    throws Exception
    {
    sendFields.putFields(MQe_Trn_Msg, queryFields);
    sendFields.putLong(MQe_Trn_ConfirmID, lockedId);
    sendFields.putBoolean(MQe_Trn_JustUID, justUID);
    remoteExecute(Req_Browse);
    // The server always writes the array length, even when it is zero.
    MQeFields []msgFields = recvFields.getFieldsArray(MQe_Trn_MsgArray);
    // If phase2 exists and there are messages then copy the phase2 confirmID into first message element
    if (lockedId != 0 && msgFields.length > 0)
      msgFields[0].putLong("\u00b8", recvFields.getLong("\u00b8"));
    return (msgFields);
    }

  //------------------------------------------------------------------------------------------------------------
  /**
    * Closes the transporter, removing the remote process if persistent.
  */
  public synchronized void close()
    {
    trace(50, new String [] {"Close", cmdPID});
    if (persist && channel != null)
      {
      try
        {
        // A cmdPID still equal to type() means no PID was ever assigned, so there is no remote
        // process to remove. A command with null data makes the server end run closeRequest.
        if (!cmdPID.equals(type()))
          channel.command(cmdPID, null);
        }
      catch (Exception e)
        {
        // ignore errors
        }
      }
    // After this point the transporter cannot build further requests, since both field sets are
    // released.
    channel = null;
    sendFields = null;
    recvFields = null;
    cmdPID = null;
    initial = false;
    persist = false;
    }
  //------------------------------------------------------------------------------------------------------------
  /*
    * Server close operation.
  */
  protected synchronized void closeRequest()
    throws Exception
    {
    // Valid only at the server end.
    if (!slave)
      throw new MQeException(2, "Not supported");
    // cmdPID is null when not persistent, so only transporters registered in activate are removed
    // from the channel.
    if (cmdPID != null && channel != null)
      channel.persistentRemove(cmdPID);
    trace(50, new String [] {"Close", cmdPID});
    channel = null;
    cmdPID = null;
    // With initial back to true, setDestination is accepted again.
    initial = true;
    }

  //------------------------------------------------------------------------------------------------------------
  /**
    * Remotely confirms an earlier operation identified by the confirm id.
    * @param userId Lock ID for logical group browse,
  */
  public synchronized void confirm(long userId)
    throws Exception
    {
    // The ConfirmID field carries the confirm id. The server end reads it in confirmRequest.
    sendFields.putLong(MQe_Trn_ConfirmID, userId);
    remoteExecute(Req_Confirm);
    }
  //------------------------------------------------------------------------------------------------------------
  /**
    * Remotely confirms an earlier 'get' operation by the remote Queue.
    *
    * @param msgFields The message fields.
  */
  public synchronized void confirmGetMessage(MQeFields msgFields)
    throws Exception
    {
    sendFields.putFields(MQe_Trn_Msg, msgFields);
    remoteExecute(Req_ConfirmGet);
    }

  //------------------------------------------------------------------------------------------------------------
  /**
    * Remotely confirms an earlier 'put' operation by the remote Queue.
    *
    * @param msgFields The message fields.
  */
  public synchronized void confirmPutMessage(MQeFields msgFields)
    throws Exception
    {
    sendFields.putFields(MQe_Trn_Msg, msgFields);
    remoteExecute(Req_ConfirmPut);
    }

  //------------------------------------------------------------------------------------------------------------
  /**
    * Remotely confirms an earlier 'put' operation by the remote Queue Manager.
    * This method should be used with a channel connected to an MQeQueueManager or an MQeQueue descendant.
    * @param requestQMgr The true destination Queue Manager.
    * @param requestQ The true destination Queue.
    * @param msgFields The message fields.
  */
  public synchronized void confirmPutMessage(String requestQMgr, String requestQ, MQeFields msgFields)
    throws Exception
    {
    sendFields.putAscii(MQe_Trn_ReqQMgr, requestQMgr);
    sendFields.putAscii(MQe_Trn_ReqQ, requestQ);
    sendFields.putFields(MQe_Trn_Msg, msgFields);
    // Handled at the server end by confirmPutQMgrRequest through the queue manager, not through
    // the destination queue.
    remoteExecute(Req_ConfirmPutQMgr);
    }

  //------------------------------------------------------------------------------------------------------------
  /**
    * Processes a remote confirmPutMessage request using the Queue Manager.
  */
  protected void confirmPutQMgrRequest(MQeFields msgFields)
    throws Exception
    {
    trace(52, new String [] {"Confirm Put", destQ});
// Get parms
    String reqQMgr = recvFields.getAscii(MQe_Trn_ReqQMgr);
    String reqQ = recvFields.getAscii(MQe_Trn_ReqQ);
// Perform operation
    queueManager.confirmPutMessage(reqQMgr, reqQ, msgFields);
    }

  //------------------------------------------------------------------------------------------------------------
  /**
    * Remotely deletes a message from the remote queue.
    *
    * @param msgFields The message fields.
  */
  public synchronized void deleteMessage(MQeFields msgFields)
    throws Exception
    {
    sendFields.putFields(MQe_Trn_Msg, msgFields);
    remoteExecute(Req_Delete);
    }

  //------------------------------------------------------------------------------------------------------------
  /*
    * Processes an incoming client request code.
  */
  protected synchronized void executeRequest(short request)
    throws Exception
    {
    MQeMsgObject msgObj = null;
    MQeFields msgFields = null;
    // A use count is taken on the queue here and released in the finally block on every outcome,
    // errors included.
    MQeQueue queue = getQueue();
    try
      {
      // Queue state can be queried without matching attributes. Every other request needs the
      // channel attribute to equal the queue attribute. When the queue has an authenticator, the
      // channel must also carry an authenticated id. Any failure gives code 20.
      if (request != Req_GetQueueState && channel != null && queue != null && queue.getQueueAttribute() != null)
        {
        if (!queue.getQueueAttribute().equals(channel.getAttribute()) || (queue.getQueueAttribute().getAuthenticator() != null && (channel.getAttribute() == null || channel.getAttribute().authenticatedID() == null)))
          {
          throw new MQeException(20, "Attribute mismatch");
          }
        }
      switch (request)
        {
        case Req_Get:
          msgFields = recvFields.getFields(MQe_Trn_Msg);
          msgObj = getMessageRequest(msgFields, queue);
          // The reply goes under the same MQe_Trn_Msg id the request used. sendFields was already
          // cleared by processCommand.
          sendFields.putFields(MQe_Trn_Msg, msgObj);
          break;
        case Req_Put:
          msgObj = (MQeMsgObject)recvFields.getFields(MQe_Trn_Msg);
          putMessageRequest(msgObj, queue);
          break;
        case Req_Browse:
          // Entries are keyed as the array id, the separator, then the index. Three matches are
          // stored under indexes 0, 1 and 2, and the array length is then set to 3.
          String query = MQe_Trn_MsgArray + MQeFields.ArraySeparator;
          msgFields = recvFields.getFields(MQe_Trn_Msg);
          Enumeration enm = browseMessagesRequest(msgFields, queue);
          int count = 0;
          while (enm.hasMoreElements())
            {
            msgFields = (MQeFields)enm.nextElement();
            sendFields.putFields(query + count, msgFields);
            count++;
            }
          sendFields.putArrayLength(MQe_Trn_MsgArray, count);
          // Only a locked browse returns the lock id, which the client copies into its first
          // message. The cast requires the queue to have returned an MQeEnumeration.
          if (recvFields.getLong(MQe_Trn_ConfirmID) != 0)
            {
            sendFields.putLong("\u00b8", ((MQeEnumeration)enm).getLockId());
            }
          break;
        case Req_Delete:
          msgFields = recvFields.getFields(MQe_Trn_Msg);
          deleteMessageRequest(msgFields, queue);
          break;
        case Req_Unlock:
          msgFields = recvFields.getFields(MQe_Trn_Msg);
          unlockMessageRequest(msgFields, queue);
          break;
        case Req_ConfirmGet:
          msgFields = recvFields.getFields(MQe_Trn_Msg);
          confirmGetMessageRequest(msgFields, queue);
          break;
        case Req_ConfirmPut:
          msgFields = recvFields.getFields(MQe_Trn_Msg);
          confirmPutMessageRequest(msgFields, queue);
          break;
        case Req_GetQueueState:
          msgFields = getQueueStateRequest(queue);
          sendFields.putFields(MQe_Trn_Msg, msgFields);
          break;
        case Req_PutQMgr:
          msgObj = (MQeMsgObject)recvFields.getFields(MQe_Trn_Msg);
          putMessageQMgrRequest(msgObj);
          break;
        case Req_ConfirmPutQMgr:
          msgFields = recvFields.getFields(MQe_Trn_Msg);
          confirmPutQMgrRequest(msgFields);
          break;
        case Req_GetPendingMsg:
          msgFields = recvFields.getFields(MQe_Trn_Msg);
          msgObj = getPendingMessageRequest(msgFields);
          sendFields.putFields(MQe_Trn_Msg, msgObj);
          break;
        case Req_Undo:
          undoRequest(queue);
          break;
        case Req_Confirm:
          confirmRequest(queue);
          break;
        default:
          // Unknown codes reach the client as error 41.
          throw new MQeException(41, "Invalid request: " + request);
        }
      }
    finally
      {
      unGetQueue(queue);
      }
    }

  //------------------------------------------------------------------------------------------------------------
  protected void finalize()
    {
    try
      {
      // Server ends deregister their PID, and client ends ask the remote side to drop its process.
      // Errors are ignored because nothing here could report them.
      if (slave)
        closeRequest();
      else
        close();
      }
    catch (Exception e)
      {
      }
    super.finalize();
    }

  //------------------------------------------------------------------------------------------------------------
  /**
    * Obtain the current channel object.
    * @return The channel object
  */
  public MQeChannel getChannel()
    {
    return (channel);
    }

  //------------------------------------------------------------------------------------------------------------
  /**
    * Remotely attempts to 'get' a message from the remote Queue Manager destination.
    * @param msgFields The queryFields fields that formulate the remote request.
    * @param lockedId Lock ID for logical group browse, The value zero indicates not Locked.
    * @return The message (MQeMsgObject) reference on success.
    * @exception MQeException Operation not Supported.
  */
  public synchronized MQeMsgObject getMessage(MQeFields msgFields, long lockedId)
    throws Exception
    {
    sendFields.putLong(MQe_Trn_ConfirmID, lockedId);
    sendFields.putFields(MQe_Trn_Msg, msgFields);
    remoteExecute(Req_Get);
    return ((MQeMsgObject)recvFields.getFields(MQe_Trn_Msg));
    }

  //------------------------------------------------------------------------------------------------------------
  /**
    * Remotely attempts to get a pending message.
    *
    * @param template Identifies which message is wanted.
    * @param state Identifies which recoverable state.
    *
    * @return The message (MQeMsgObject) on success.
  */
  public synchronized MQeMsgObject getPendingMessage(MQeFields template, long state)
    throws Exception
    {
    sendFields.putLong(MQe_Trn_ConfirmID, state);
    sendFields.putFields(MQe_Trn_Msg, template);
    sendFields.putAscii(MQe_Trn_ReqQMgr, originQMgr);
    remoteExecute(Req_GetPendingMsg);
    return ((MQeMsgObject)recvFields.getFields(MQe_Trn_Msg));
    }
  //------------------------------------------------------------------------------------------------------------
  /*
    * Process a remote get pending message request.
  */
  protected MQeMsgObject getPendingMessageRequest(MQeFields msgFields)
    throws Exception
    {
    String reqQMgr = recvFields.getAscii(MQe_Trn_ReqQMgr);
    trace(53, reqQMgr);
    long state = recvFields.getLong(MQe_Trn_ConfirmID);
    return (queueManager.getPendingMessage(reqQMgr, msgFields, state));
    }

  //------------------------------------------------------------------------------------------------------------
  /*
    * Get the queue state from the indicated queue.
    * @return The queue state maintained as MQeFields instance.
  */
  protected synchronized MQeFields getQueueState()
    throws Exception
    {
    remoteExecute(Req_GetQueueState);
    return (recvFields.getFields(MQe_Trn_Msg));
    }

  //------------------------------------------------------------------------------------------------------------
  /**
    * <code>MQeChannelCommandInterface</code> procedure for proccessing a command.
    * @param data Command data stream
    * @return Response data
  */
  public synchronized byte [] processCommand(byte []data)
    throws Exception
    {
    // Receiving a command makes this the server end. From then on, client methods fail with code
    // 2.
    slave = true;
    // Clears the previous reply before building this one.
    sendFields.restore(null);
    // Only the first reply carries the PID. The client uses it to address later commands.
    if (initial)
      {
      initial = false;
      if (cmdPID != null)
        sendFields.putAscii(MQe_Trn_PID, cmdPID);
      trace(50, new String [] {"", cmdPID});
      }
    try
      {
      // Null or empty data is the close command sent by the client's close().
      if (data == null || data.length == 0)
        closeRequest();
      else
        {
        // Decoded with the xor setting agreed at activation.
        recvFields.restore(data, xorData);
        executeRequest(recvFields.getShort(MQe_Trn_Function));
        }
      }
    catch (Exception e)
      {
      if (MQe.debugExcept && !(e instanceof MQeException))
        e.printStackTrace();
      // Errors go back in the reply rather than being thrown. An MQeException keeps its code,
      // while other exceptions send only their text. remoteExecute rethrows both at the client.
      if (e instanceof MQeException)
        {
        sendFields.putAscii(MQe_Trn_Error, e.getMessage());
        sendFields.putInt(MQe_Trn_ErrorCode, ((MQeException)e).code(true));
        }
      else
        sendFields.putAscii(MQe_Trn_Error, e.toString());
      }
    return (sendFields.dump(true));
    }
  //------------------------------------------------------------------------------------------------------------
  /**
    * Remotely attempts to put a message to the remote destination.
    * @param msgObj The message object for "put".
    * @param state Identifies which recoverable state.
    *
    * @return The reply message if one was returned, else <code>null</code>.
    * @exception MQeException Operation not Supported.
  */
  public synchronized MQeMsgObject putMessage(MQeMsgObject msgObj, long state)
    throws Exception
    {
    sendFields.putLong(MQe_Trn_ConfirmID, state);
    sendFields.putFields(MQe_Trn_Msg, msgObj);
    remoteExecute(Req_Put);
    if (recvFields.contains(MQe_Trn_MsgReply))
      return ((MQeMsgObject)recvFields.getFields(MQe_Trn_MsgReply));
    else
      return (null);
    }
  //------------------------------------------------------------------------------------------------------------
  /**
    * Remotely attempts to put a message using a Queue Manager child to the indicated destination.
    * This method should be used with a channel connected to an MQeQueueManager or an MQeQueue descendant.
    * @param requestQMgr The final destination queue manager.
    * @param requestQ The final queue within the destination queue manager.
    * @param msgObj The message object for "put".
    * @param state Identifies which recoverable state.
    *
    * @return The reply message if one was returned, else <code>null</code>.
    * @exception MQeException Operation not Supported.
  */
  public synchronized MQeMsgObject putMessage(String requestQMgr, String requestQ, MQeMsgObject msgObj, long state)
    throws Exception
    {
    sendFields.putLong(MQe_Trn_ConfirmID, state);
    sendFields.putFields(MQe_Trn_Msg, msgObj);
    sendFields.putAscii(MQe_Trn_ReqQMgr, requestQMgr);
    sendFields.putAscii(MQe_Trn_ReqQ, requestQ);
    remoteExecute(Req_PutQMgr);
    if (recvFields.contains(MQe_Trn_MsgReply))
      return ((MQeMsgObject)recvFields.getFields(MQe_Trn_MsgReply));
    else
      return (null);
    }

  //------------------------------------------------------------------------------------------------------------
  /**
    * Processes a remote putMessage request using a Queue Manager child.
  */
  protected void putMessageQMgrRequest(MQeMsgObject msgObj)
    throws Exception
    {
    trace(52, new String [] {"Put", destQ});
// Get parms
    String reqQMgr = recvFields.getAscii(MQe_Trn_ReqQMgr);
    String reqQ = recvFields.getAscii(MQe_Trn_ReqQ);
    long state = recvFields.getLong(MQe_Trn_ConfirmID);
// Perform operation
    MQeMsgObject replyMsg = msgObj.unwrapMsgObject(null);
    queueManager.internalPutMessage(reqQMgr, reqQ, replyMsg, null, state);
    }

  //------------------------------------------------------------------------------------------------------------
  /*
    * Performs the client action.
  */
  protected synchronized void remoteExecute(short request)
    throws Exception
    {
    // Valid only at the client end.
    if (slave)
      throw new MQeException(2, "Not supported");
// Add request
    sendFields.putShort(MQe_Trn_Function, request);
// Perform action
    String pid = "";
    // A non-persistent server registers no process to keep the environment, so it is sent again
    // with every request.
    if (initial || !persist)
      {
      initial = false;
      activateMaster(persist, xorData);
      }
    // With no channel, the request is processed by this same object.
    if (channel == null)
      recvFields.restore(processCommand(sendFields.dump()), xorData);
    else
      channel.command(cmdPID, sendFields, recvFields, xorData);
// Check if a new PID exists
    sendFields.restore(null);
    // A PID in the reply replaces cmdPID, so later commands reach the same server process.
    if (recvFields.contains(MQe_Trn_PID))
      {
      cmdPID = recvFields.getAscii(MQe_Trn_PID);
      trace(50, new String [] {"", cmdPID});
      }
    // Remote errors are rethrown here. With a code they become an MQeException, otherwise a plain
    // Exception.
    if (recvFields.contains(MQe_Trn_Error))
      {
      String errorMsg = recvFields.getAscii(MQe_Trn_Error);
      if (recvFields.contains(MQe_Trn_ErrorCode))
        throw new MQeException(recvFields.getInt(MQe_Trn_ErrorCode), errorMsg);
      else
        throw new Exception(errorMsg);
      }
    }

  //------------------------------------------------------------------------------------------------------------
  /**
    * Store away the destination information.
    *
    * @param aChannel The channel object.
    * @param fromQMgr The origin Queue Manager
    * @param aQMgr The destination Queue Manager name.
    * @param aQ The destination Queue name.
  */
  public synchronized void setDestination(MQeChannel aChannel, String fromQMgr, String aQMgr, String aQ)
    throws Exception
    {
    // A server end may be redirected only before its first reply.
    if (slave && !initial)
      throw new MQeException(2, "Not supported");
    channel = aChannel;
    originQMgr = fromQMgr;
    destQMgr = aQMgr;
    destQ = aQ;
    }

  //------------------------------------------------------------------------------------------------------------
  /**
    * Remotely undoes a previous operation.
    * @param userId Lock ID for logical group browse,
  */
  public synchronized void undo(long userId)
    throws Exception
    {
    sendFields.putLong(MQe_Trn_ConfirmID, userId);
    remoteExecute(Req_Undo);
    }

  //------------------------------------------------------------------------------------------------------------
  /**
    * Remotely unlock a previously locked message.
    *
    * @param msgFields The message fields.
  */
  public synchronized void unlockMessage(MQeFields msgFields)
    throws Exception
    {
    sendFields.putFields(MQe_Trn_Msg, msgFields);
    remoteExecute(Req_Unlock);
    }
  //------------------------------------------------------------------------------------------------------------
  /*
    * Perform a remote browse of the queue.<br>
    *
    * @param msgFields The queryFields fields to query the message.
    * @param queue The reference to queue.
    *
    * @return An enumeration of the matching messages.
  */
  protected Enumeration browseMessagesRequest(MQeFields msgFields, MQeQueue queue)
    throws Exception
    {
    trace(52, new String [] {"Browse", destQ});
// Get parms
    long confirmId = recvFields.getLong(MQe_Trn_ConfirmID);
    boolean justUid = recvFields.getBoolean(MQe_Trn_JustUID);
// Perform operation
    if (queue == null)
      throw new MQeException(2, "Not supported");
    return (queue.browseMessages(msgFields, null, confirmId, justUid));
    }

  //------------------------------------------------------------------------------------------------------------
  /*
    * Perform a confirm request.
  */
  public void confirmRequest(MQeQueue queue)
    throws Exception
    {
// Get parms
    long confirmId = recvFields.getLong(MQe_Trn_ConfirmID);
// Perform operation
    queue.confirm(confirmId);
    }
  //------------------------------------------------------------------------------------------------------------
  /**
    * Processes a remote confirm get.
  */
  protected void confirmGetMessageRequest(MQeFields msgFields, MQeQueue queue)
    throws Exception
    {
    trace(52, new String [] {"Confirm Get", destQ});
    if (queue == null)
      throw new MQeException(2, "Not supported");
    queue.confirmGetMessage(msgFields);
    }

  //------------------------------------------------------------------------------------------------------------
  /**
    * Processes a remote confirm put.
  */
  protected void confirmPutMessageRequest(MQeFields msgFields, MQeQueue queue)
    throws Exception
    {
    trace(52, new String [] {"Confirm Put", destQ});
    if (queue == null)
      throw new MQeException(2, "Not supported");
    // A store-and-forward queue is given this transporter's destination queue manager and queue
    // along with the message.
    if (queue instanceof MQeStoreAndForwardQueue)
      {
      ((MQeStoreAndForwardQueue)queue).confirmPutMessage(destQMgr, destQ, msgFields);
      }
    else
      {
      queue.confirmPutMessage(msgFields);
      }
    }

  //------------------------------------------------------------------------------------------------------------
  /**
    * Processes a remote delete message request.
  */
  protected void deleteMessageRequest(MQeFields msgFields, MQeQueue queue)
    throws Exception
    {
    trace(52, new String [] {"Delete", destQ});
    if (queue == null)
      throw new MQeException(2, "Not supported");
    queue.deleteMessage(msgFields);
    }

  //------------------------------------------------------------------------------------------------------------
  /**
    * Processes a remote getMessage request.
  */
  protected MQeMsgObject getMessageRequest(MQeFields msgFields, MQeQueue queue)
    throws Exception
    {
    trace(52, new String [] {"Get", destQ});
    // For a get, the ConfirmID field carries the lock id. Zero means not locked.
    long lockid = recvFields.getLong(MQe_Trn_ConfirmID);
    if (queue == null)
      throw new MQeException(2, "Not supported");
    return (queue.getMessage(msgFields, null, lockid));
    }

  //------------------------------------------------------------------------------------------------------------
  protected final MQeQueue getQueue()
    throws Exception
    {
    MQeQueue queue = null;
    // Takes a use count that unGetQueue must release. The result is null when the queue manager
    // returns none, and most request handlers then reject the operation with code 2.
    if (destQ != null)
      {
      queue = queueManager.getQueue(destQMgr, destQ, false);
      if (queue != null)
        queue.updateUseCount(true);
      }
    return (queue);
    }

  //------------------------------------------------------------------------------------------------------------
  /*
    * Perform a remote query for the queue state.<br>
    *
    * @param queue The reference of queue.
    *
    * @return The MQeFields containing the queue state.
  */
  protected MQeFields getQueueStateRequest(MQeQueue queue)
    throws Exception
    {
    trace(52, new String [] {"Queue Attribute", destQ});
    if (queue == null)
      throw new MQeException(2, "Not supported");
// Build up the returning parms
    MQeFields msgFields = new MQeFields();
    msgFields.putUnicode("QD", queue.getDescription());
    msgFields.putLong("QE", queue.getExpiryInterval());
    msgFields.putInt("QMS", queue.getMaxMessageSize());
    msgFields.putInt("QMQS", queue.getMaxQueueSize());
    msgFields.putByte("QM", queue.getAccessMode());
    msgFields.putByte("QP", queue.getDefaultPriority());
    // QA is present only when the queue has an attribute.
    if (queue.getQueueAttribute() != null)
      msgFields.putFields("QA", queue.getQueueAttribute().query());
    return (msgFields);
    }

  //------------------------------------------------------------------------------------------------------------
  /*
    * Perform a remote put for a message.<br>
    *
    * @param msgObj The message object for "put".
    * @param queue The reference to queue.
  */
  protected void putMessageRequest(MQeMsgObject msgObj, MQeQueue queue)
    throws Exception
    {
    trace(52, new String [] {"Put", destQ});
// Get parms
    long confirmId = recvFields.getLong(MQe_Trn_ConfirmID);
// Perform operation
    if (queue == null)
      throw new MQeException(2, "Not supported");
    // As for confirm put, store-and-forward queues also receive the destination names.
    if (queue instanceof MQeStoreAndForwardQueue)
      {
      ((MQeStoreAndForwardQueue)queue).putMessage(destQMgr, destQ, msgObj, null, confirmId);
      }
    else
      {
      queue.putMessage(msgObj, null, confirmId);
      }
    }

  //------------------------------------------------------------------------------------------------------------
  public void undoRequest(MQeQueue queue)
    throws Exception
    {
// Get parms
    long confirmId = recvFields.getLong(MQe_Trn_ConfirmID);
// Perform operation
    queue.undo(confirmId);
    }

  //------------------------------------------------------------------------------------------------------------
  protected final void unGetQueue(MQeQueue queue)
    throws Exception
    {
    if (queue != null)
      queue.updateUseCount(false);
    }

  //------------------------------------------------------------------------------------------------------------
  /**
    * Processes a remote unlock request.
  */
  protected void unlockMessageRequest(MQeFields msgFields, MQeQueue queue)
    throws Exception
    {
    trace(52, new String [] {"Unlock ", destQ});
    if (queue == null)
      throw new MQeException(2, "Not supported");
    queue.unlockMessage(msgFields);
    }
  }
