/*
 * Base class for administration messages. The sender sets a target queue manager, an action and
 * input fields. On the receiving side, performAction resolves the queue manager and the managed
 * resource, then dispatches to create, delete, update, inquire or inquire-all steps, which
 * subclasses override. Results are written back into the same message: the parameter fields also
 * serve as output, per-field failures collect in the error fields, and the return code and reason
 * summarise the outcome. The qMgr, manageResource and parms fields are shared state that
 * performAction sets before the perform steps run, so those steps depend on that order.
 */
package com.ibm.mqe;

import java.util.Enumeration;

public abstract class MQeAdminMsg extends MQeMsgObject
{
    public static short[] version = { 1, 2, 1 };

    // Attribute name definitions
    public static final String Admin_TargetQMgr = "admqmgr";
    public static final String Admin_Action = "admact";
    public static final String Admin_RC = "admrc";
    public static final String Admin_Reason = "admreason";
    public static final String Admin_Parms = "admparms";
    public static final String Admin_Errors = "admerrs";
    public static final String Admin_MaxAttempts = "admmaxtry";
    protected static final String Admin_Attempt = "admtry";

    // Action value definitions
    public static final int Action_Unknown = -1;
    public static final int Action_Create = 1;
    public static final int Action_Delete = 2;
    public static final int Action_Inquire = 4;
    public static final int Action_InquireAll = 5;
    public static final int Action_Update = 6;

    // Admin Fields for all Admin Messages
    public static final String Admin_Name = "admname";
    public static final String Admin_Class = "admtype";

    // Return Code value definitions
    public static final int RC_Success = 0;
    public static final int RC_Fail = 1;
    public static final int RC_Mixed = 2;

    /**
     * Resolved from the target name by performAction or determineReplyMsgType; registry operations
     * and getAdministrator use it.
     */
    protected MQeQueueManager qMgr;

    /**
     * The resource being administered. It is left unset for create, is cast to MQeFields when
     * characteristics are copied or saved, and is cleared at the end of performAction.
     */
    protected MQe manageResource;

    /**
     * Set to the output fields, which are the same object as the input fields, so results are
     * written over the request values.
     */
    protected MQeFields parms;

    protected String manageResourceType;

    /**
     * Kept only as Java state until dump writes it into the fields; restore reads it back.
     */
    protected int attempt;

    /**
     * Used by determineReplyMsgType to map an abbreviated resource type to a reply message class.
     */
    protected MQeAdminQueue adminQ;

    /**
     * Created lazily by getAdministrator from whatever qMgr holds at that moment.
     */
    private MQeAdministrator administrator;

    /**
     * A new message starts with empty parameter and error sets and a success result, so getRC and
     * getReason are readable before any action runs.
     */
    public MQeAdminMsg() throws Exception
    {
        super();
        putFields(Admin_Parms, new MQeFields());
        putFields(Admin_Errors, new MQeFields());
        setResult(RC_Success, "Good");
    }

    public MQeAdminMsg(byte[] dumpBytes) throws Exception
    {
        super(dumpBytes);
    }

    /**
     * Model of the field names that inquire and update accept. performGetCharacteristic and
     * performSetCharacteristic reject names missing from it, and inquire-all copies its names into
     * the request; the values here are null.
     */
    public MQeFields characteristics() throws Exception
    {
        MQeFields fields = new MQeFields();

        fields.putAscii(Admin_Name, null);

        fields.putAscii(Admin_Class, null);

        return fields;
    }

    /**
     * Accepts only non-blank names made of ASCII letters, digits, underscore, percent and dot,
     * with no dot at either end. For example, "queue.a1" passes, ".a" fails on the leading dot,
     * and "a-b" fails on the hyphen. A name with a leading space also fails, because a space is
     * not an allowed character. After a bad character the loop keeps scanning, but the result
     * stays false.
     */
    public boolean checkName(String name) throws MQeException
    {
        boolean result = true;

        if (name == null || name.trim().length() == 0)
            result = false;
        else if (name.charAt(0) == '.' || name.charAt(name.length() - 1) == '.')
            result = false;
        else
            for (int loop1 = 0; loop1 < name.length(); loop1++)
            {
                char ch = name.charAt(loop1);

                if ((ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z') || (ch >= '0' && ch <= '9') || ch == '_' || ch == '%' || ch == '.')
                    continue;

                result = false;
            }

        return result;
    }

    /**
     * A null argument is treated as an empty set. Caller fields overwrite existing parameters, and
     * the class name is taken from manageResourceType only when the caller did not supply one.
     */
    public void create(MQeFields fields) throws Exception
    {
        if (fields == null)
            fields = new MQeFields();

        setAction(Action_Create);

        getInputFields().copy(fields, true);

        // Include the managed resource class type

        if (!getInputFields().contains(Admin_Class))
            getInputFields().putAscii(Admin_Class, manageResourceType);
    }

    /**
     * Returns null unless a reply was requested. The reply's class comes from
     * determineReplyMsgType. The reply gets value 2 in the field that isReplyRequired tests for 1,
     * so the reply does not itself request a reply. The attempt count is copied explicitly because
     * duplicate copies fields, not Java state.
     */
    protected MQeAdminMsg createReplyMsg() throws Exception
    {
        MQeAdminMsg replyMsg = null;

        if (isReplyRequired())
        {
            replyMsg = duplicate(determineReplyMsgType());

            replyMsg.putInt("\u00b7", 2);

            replyMsg.attempt = attempt;
        }

        return replyMsg;
    }

    public void delete(MQeFields fields) throws Exception
    {
        if (fields == null)
            fields = new MQeFields();

        setAction(Action_Delete);

        getInputFields().copy(fields, true);
    }

    /**
     * For any action other than create, looks up the existing resource, strictly only for inquire
     * and inquire-all, and asks adminQ to map its abbreviated type to a message class. Any failure
     * in that lookup, or a null mapping, falls back to this message's own class. Create always
     * uses its own class.
     */
    protected String determineReplyMsgType() throws Exception
    {
        String type = null;

        if (getAction() != Action_Create)
        {
            try
            {
                // Assigns qMgr and manageResource as a side effect of choosing the type.
                qMgr = MQeQueueManager.getReference(getTargetQMgr());

                boolean strict = true;

                if (getAction() != Action_InquireAll && getAction() != Action_Inquire)
                    strict = false;

                manageResource = getResource(0, strict);

                type = adminQ.resolveManagedResource(MQe.abbreviate(manageResource.type(), 0));
            }
            catch (Exception e)
            {
            }
        }

        if (type == null)
            type = type();

        return type;
    }

    /**
     * Writes the in-memory attempt count into the fields first, so it travels with the serialised
     * bytes.
     */
    public byte[] dump() throws Exception
    {
        putInt(Admin_Attempt, attempt);

        return super.dump();
    }

    /**
     * Instantiates the named class through MQe.loader (defaulting to this message's class), copies
     * every field into it, and resets its message identity fields so it is a separate message.
     */
    public MQeAdminMsg duplicate(String type) throws Exception
    {
        if (type == null)
            type = type();

        MQeAdminMsg msg = (MQeAdminMsg) MQe.loader.loadObject(type);

        msg.copy(this, true);

        msg.resetMsgUIDFields();

        return msg;
    }

    /**
     * Returns Action_Unknown when the action field is absent or unreadable; performActionSelect
     * turns that into an RC_Fail result.
     */
    public int getAction()
    {
        if (contains(Admin_Action))
            try
            {
                return getInt(Admin_Action);
            }
            catch (Exception e)
            {
            }

        return Action_Unknown;
    }

    protected final MQeAdministrator getAdministrator()
    {
        if (administrator == null)
            administrator = new MQeAdministrator(qMgr);

        return administrator;
    }

    /**
     * If the error set cannot be read, returns a new empty set that is not stored in the message,
     * so values put into it are not kept.
     */
    public MQeFields getErrorFields()
    {
        try
        {
            return getFields(Admin_Errors);
        }
        catch (Exception e)
        {
        }

        return new MQeFields();
    }

    public String[] getFieldInError(String field)
    {
        String[] values = null;

        try
        {
            if (getErrorFields().dataType(field) == '\u00ca')
                values = getErrorFields().getAsciiArray(field);
            else
            {
                values = new String[] { getErrorFields().getAscii(field) };
            }
        }
        catch (Exception e)
        {
        }

        return values;
    }

    /**
     * Replaces a missing or unreadable parameter set with a new empty one stored in the message,
     * so callers write into fields that belong to the message.
     */
    public MQeFields getInputFields()
    {
        try
        {
            return getFields(Admin_Parms);
        }
        catch (Exception e)
        {
        }

        MQeFields fields = new MQeFields();

        try
        {
            putFields(Admin_Parms, fields);
        }
        catch (Exception e2)
        {
        }

        return fields;
    }

    /**
     * Defaults to 1 when no maximum has been set or the value cannot be read.
     */
    public int getMaxAttempts()
    {
        int max = 1;

        if (contains(Admin_MaxAttempts))
            try
            {
                max = getInt(Admin_MaxAttempts);
            }
            catch (Exception e1)
            {
            }

        return max;
    }

    public String getName()
    {
        String name = null;

        if (getInputFields().contains(Admin_Name))
            try
            {
                name = getInputFields().getAscii(Admin_Name);
            }
            catch (Exception e)
            {
            }

        return name;
    }

    /**
     * Output and input share one set, so inquire results replace the requested names' values in
     * place.
     */
    public MQeFields getOutputFields()
    {
        return getInputFields();
    }

    /**
     * Only the low four bits count, matching setRC: setRC(17) stores 1, and getRC then returns
     * RC_Fail.
     */
    public int getRC() throws Exception
    {
        return getByte(Admin_RC) & 0xF;
    }

    /**
     * Returns an empty string when no reason is set or it cannot be read.
     */
    public String getReason()
    {
        if (contains(Admin_Reason))
            try
            {
                return getUnicode(Admin_Reason);
            }
            catch (Exception nfe)
            {
            }

        return "";
    }

    protected String getRegistryKey()
    {
        return getName();
    }

    protected abstract String getRegistryType();

    protected abstract MQe getResource() throws Exception;

    /**
     * The default ignores index and strict.
     */
    protected MQe getResource(int index, boolean strict) throws Exception
    {
        return getResource();
    }

    public String getTargetQMgr() throws Exception
    {
        return getAscii(Admin_TargetQMgr);
    }

    public void inquire(MQeFields fields) throws Exception
    {
        setAction(Action_Inquire);

        getInputFields().copy(fields, true);
    }

    /**
     * Null means no specific fields were requested; inquire-all then fills in every characteristic
     * name.
     */
    public void inquireAll(MQeFields fields) throws Exception
    {
        if (fields == null)
            fields = new MQeFields();

        setAction(Action_InquireAll);

        getInputFields().copy(fields, true);
    }

    /**
     * True only when the field holds 1; a missing or unreadable field means no reply.
     */
    protected boolean isReplyRequired()
    {
        boolean reply = false;

        try
        {
            if (getInt("\u00b7") == 1)
                reply = true;
        }
        catch (Exception e)
        {
        }

        return reply;
    }

    protected boolean isRetry(Throwable t)
    {
        return false;
    }

    /**
     * Order matters: parms and qMgr must be set before the resource lookup and before any perform
     * step runs. Create skips the lookup, and the resource reference is dropped once the action
     * finishes.
     */
    protected void performAction() throws Exception
    {
        parms = getOutputFields();

        qMgr = MQeQueueManager.getReference(getTargetQMgr());

        if (getAction() != Action_Create)
            manageResource = getResource();

        performActionSelect();

        manageResource = null;
    }

    /**
     * Create and delete pair the runtime change with a registry save or removal. Inquire only
     * reads characteristics. Any other action records RC_Fail with a reason instead of throwing.
     */
    protected void performActionSelect() throws Exception
    {
        switch (getAction())
        {
            case Action_Create:
                performCreate();

                performRegistrySave();

                break;

            case Action_Delete:
                performDelete();

                performRegistryDelete();

                break;

            case Action_Update:
                // If setting, refreshing or saving fails, including with a LinkageError, the
                // resource is replaced by its registry copy and the runtime is refreshed from that
                // copy before the error is rethrown.
                try
                {
                    performSetCharacteristics();

                    performRefreshRuntime();

                    performRegistrySave();
                }
                catch (Exception e)
                {
                    manageResource = performRegistryLoad();

                    performRefreshRuntime();

                    throw e;
                }
                catch (LinkageError e)
                {
                    manageResource = performRegistryLoad();

                    performRefreshRuntime();

                    throw e;
                }

                break;

            case Action_Inquire:
                performGetCharacteristics();

                break;

            case Action_InquireAll:
                // Each model name is copied without overwriting, so values the caller already
                // supplied take precedence, and a failure on one name does not stop the others.
                // The filled set then goes through the normal inquire path.
                MQeFields source = getInputFields();

                MQeFields model = characteristics();

                Enumeration fields_enum = model.fields();

                while (fields_enum.hasMoreElements())
                    try
                    {
                        source.copy(model, false, (String) fields_enum.nextElement());
                    }
                    catch (Exception e)
                    {
                    }

                performGetCharacteristics();

                break;

            default:
                setResult(RC_Fail, "Action not defined");
        }
    }

    protected void performCreate() throws Exception
    {
        throw new MQeException(401, "create not supported");
    }

    protected void performDelete() throws Exception
    {
        throw new MQeException(401, "delete not supported");
    }

    /**
     * Names containing the array separator are skipped; element entries are copied together with
     * their array below. The class name is answered from the resource itself. Any other name must
     * be in characteristics and present on the resource, or a 402 error is recorded. Failures are
     * stored per field rather than thrown, which sets the result to RC_Mixed.
     */
    protected void performGetCharacteristic(String field) throws Exception
    {
        try
        {
            if (field.indexOf(MQeFields.ArraySeparator) < 0)
            {
                if (field.equals(Admin_Class))
                {
                    parms.putAscii(field, manageResource.type());

                    return;
                }

                if (!(characteristics().contains(field)))
                    throw new MQeException(402, "invalid field: " + field);

                if (((MQeFields) manageResource).contains(field))
                {
                    // For an array-typed entry, the array itself is copied first, then each
                    // element entry field:0, field:1 and so on, up to the copied array's length.
                    if (parms.dataType(field) == '\u00ca')
                    {
                        parms.copy(((MQeFields) manageResource), true, field);

                        int max = parms.getArrayLength(field);

                        for (int i = 0; i < max; i++)
                            parms.copy(((MQeFields) manageResource), true, field + ":" + i);
                    }
                    else
                        parms.copy(((MQeFields) manageResource), true, field);
                }
                else
                    throw new MQeException(402, "invalid field: " + field);
            }
        }
        catch (Exception e)
        {
            setFieldInError(field, e);
        }
    }

    protected void performGetCharacteristics() throws Exception
    {
        // Enumerates a clone because performGetCharacteristic writes into parms, including array
        // element entries, while the loop runs.
        MQeFields fields = (MQeFields) parms.clone();

        Enumeration fields_enum = fields.fields();

        String key = null;

        while (fields_enum.hasMoreElements())
            performGetCharacteristic((String) fields_enum.nextElement());
    }

    protected void performRefreshRuntime() throws Exception
    {
    }

    /**
     * Registry entries are addressed by the subclass's registry type and, by default, by the
     * resource name from the input fields.
     */
    protected void performRegistryDelete() throws Exception
    {
        qMgr.getRegistry().deleteEntry(getRegistryType(), getRegistryKey());
    }

    protected MQeFields performRegistryLoad() throws Exception
    {
        return qMgr.getRegistry().read(getRegistryType(), getRegistryKey());
    }

    protected void performRegistrySave() throws Exception
    {
        ((MQeFields) manageResource).dump();

        qMgr.getRegistry().update(getRegistryType(), getRegistryKey(), (MQeFields) manageResource, true);
    }

    /**
     * The class name is ignored. Names outside characteristics are recorded as 402 errors, and the
     * loop in performSetCharacteristics carries on with the next name.
     */
    protected void performSetCharacteristic(String field) throws Exception
    {
        try
        {
            if (field.equals(Admin_Class))
                return;

            if (!(characteristics().contains(field)))
                throw new MQeException(402, "invalid field: " + field);

            ((MQeFields) manageResource).copy(parms, true, field);
        }
        catch (Exception e)
        {
            setFieldInError(field, e);
        }
    }

    /**
     * Every request entry is applied in turn, so each name in parms must be either the class name
     * or a characteristic, or it ends up in the error fields.
     */
    protected void performSetCharacteristics() throws Exception
    {
        Enumeration fields_enum = parms.fields();

        String key = null;

        while (fields_enum.hasMoreElements())
            performSetCharacteristic((String) fields_enum.nextElement());
    }

    /**
     * The attempt count stays unchanged when the restored bytes have no attempt field.
     */
    public void restore(byte[] dumpBytes) throws Exception
    {
        super.restore(dumpBytes);

        if (contains(Admin_Attempt))
            attempt = getInt(Admin_Attempt);
    }

    public void setAction(int action)
    {
        putInt(Admin_Action, action);
    }

    public void setAttempt(int attempt)
    {
        this.attempt = attempt;
    }

    /**
     * Fills one slot of a per-field error array. An existing error array is reused; otherwise a
     * new one is sized to the output field's array length, so index must be below that length. The
     * result becomes RC_Mixed.
     */
    protected void setFieldInError(String field, int index, Object object) throws Exception
    {
        String[] values;

        if (getErrorFields().contains(field))
            values = getErrorFields().getAsciiArray(field);
        else
            values = new String[getOutputFields().getArrayLength(field)];

        String value = null;

        if (object instanceof MQeException)
            value = "Code=" + ((MQeException) object).code() + ";" + object.toString();
        else
            value = object.toString();

        getErrorFields().putAscii(field, value);

        values[index] = value;

        getErrorFields().putAsciiArray(field, values);

        setResult(RC_Mixed, "Error(s) occured");
    }

    /**
     * Records one error string, prefixed with the code for an MQeException, and downgrades the
     * result to RC_Mixed.
     */
    protected void setFieldInError(String field, Object object) throws Exception
    {
        String value = null;

        if (object instanceof MQeException)
            value = "Code=" + ((MQeException) object).code() + ";" + object.toString();
        else
            value = object.toString();

        getErrorFields().putAscii(field, value);

        setResult(RC_Mixed, "Error(s) occured");
    }

    public void setMaxAttempts(int maxAttempts) throws Exception
    {
        putInt(Admin_MaxAttempts, maxAttempts);
    }

    /**
     * Rejects names that fail checkName with code 402 instead of storing them.
     */
    public void setName(String name) throws Exception
    {
        if (!checkName(name))
            throw new MQeException(402, "invalid field: " + Admin_Name);

        getInputFields().putAscii(Admin_Name, name);
    }

    protected void setRC(int code)
    {
        putByte(Admin_RC, (byte) (code & 0xF));
    }

    /**
     * MQeException reasons are stored as Code=<code>;<text> so the numeric code survives in the
     * text.
     */
    protected void setReason(Object object) throws Exception
    {
        String text = null;

        if (object instanceof MQeException)
            text = "Code=" + ((MQeException) object).code() + ";" + object.toString();
        else
            text = object.toString();

        putUnicode(Admin_Reason, text);
    }

    public void setResult(int code, Object object) throws Exception
    {
        setRC(code);
        setReason(object);
    }

    public void setTargetQMgr(String qm_name) throws Exception
    {
        putAscii(Admin_TargetQMgr, qm_name);
    }

    public void update(MQeFields fields) throws Exception
    {
        setAction(Action_Update);

        getInputFields().copy(fields, true);
    }

};
