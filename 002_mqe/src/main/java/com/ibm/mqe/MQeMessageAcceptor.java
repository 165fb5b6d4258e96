package com.ibm.mqe;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Defines the list of <B>queue manager</B> and <B>queue name</B> combinations
 * that a particular queue or <B>message exit</B> will accept messages for.
 */
class MQeMessageAcceptor
{
    public static short[] version =
    {
        1, 2, 1
    };

    /**
     * A return value of <B>UNACCEPTABLE</B> indicates that the queue or message exit should not accept.
     */
    public static final int UNACCEPTABLE = 0;

    /**
     * A return value of <B>MINIMUM_PREFERENCE</B> indicates that the queue or message exit can accept,
     * but only as a last resort. Other acceptors with higher acceptability should be asked first.
     */
    public static final int MINIMUM_PREFERENCE = 20;

    /**
     * A return value of <B>LOW_PREFERENCE</B> indicates that the queue or message exit will accept
     * only if no other acceptors are tried first.
     */
    public static final int LOW_PREFERENCE = 40;

    /**
     * A return value of <B>MEDIUM_PREFERENCE</B> indicates that the queue or message exit has no
     * opinion about the acceptability and other acceptors with the same level can be equally tried first.
     */
    public static final int MEDIUM_PREFERENCE = 60;

    /**
     * A return value of <B>HIGH_PREFERENCE</B> indicates that the queue or message exit would like
     * to be tried before other acceptors.
     */
    public static final int HIGH_PREFERENCE = 80;

    /**
     * A return value of <B>ABSOLUTE_PREFERENCE</B> indicates that the queue or message exit really,
     * really wants to try this message and other acceptors should be tried only after this acceptor
     * has defined as unacceptable.
     */
    public static final int ABSOLUTE_PREFERENCE = 100;

    /**
     * Must be set before messageAcceptability() is called. The no-argument constructor leaves it
     * null.
     */
    private String queueManagerName;
    private String queueName;
    /**
     * Vectors keep duplicates. A name added twice needs two removals before hasAlias() or
     * hasQueueManager() returns false.
     */
    private Vector aliases = new Vector();
    private Vector queueManagers = new Vector();

    /**
     * Constructs an empty object.
     */
    public MQeMessageAcceptor()
    {
    }

    /**
     * Constructs a <B>MQeMessageAcceptor</B> object with the specified
     * queue manager and sets it as the queue manager name.
     *
     * @param queueManagerName single queue manager name as a <I>String</I>
     */
    public MQeMessageAcceptor(String queueManagerName)
    {
        this();

        this.queueManagerName = queueManagerName;
    }

    /**
     * Constructs a <B>MQeMessageAcceptor</B> object with the specified
     * queue manager name and the specified queue name.
     *
     * @param queueManagerName single queue manager name as a <I>String</I>
     * @param queueName single queue name as a <I>String</I>
     */
    public MQeMessageAcceptor(String queueManagerName, String queueName)
    {
        this(queueManagerName);

        this.queueName = queueName;
    }

    /**
     * Adds a single queue name as a <I>String</I> to the list of
     * queue name aliases that this queue or message exit will accept
     * messages for.
     *
     * @param queueAlias single name as a <I>String</I>
     */
    public final void addAlias(String queueAlias)
    {
        aliases.addElement(queueAlias);
    }

    /**
     * Adds a single queue manager name as a <I>String</I> to the list of
     * queue manager names that this queue or message exit will accept messages for.
     *
     * @param queueManagerName single name as a <I>String</I>
     */
    public final void addQueueManager(String queueManagerName)
    {
        queueManagers.addElement(queueManagerName);
    }

    /**
     * Returns the complete list of queue aliases as a <B>String array</B>.
     *
     * @return String alias [ ] as a <I>String array</I>
     */
    public final String[] aliasArray()
    {
        // The array is a snapshot, so later additions and removals do not show in it.
        String[] array = new String [aliases.size()];

        for (int i = 0; i < array.length; i++)
        {
            array[i] = aliases.elementAt(i).toString();
        }

        return array;
    }

    /**
     * Returns an Enumeration of queue aliases.
     *
     * @return Enumerator of queue aliases provides <I>alias.nextElement()</I>
     */
    public final Enumeration aliases()
    {
        // The enumeration reads the live list.
        return aliases.elements();
    }

    /**
     * Returns whether this <B>MQeMessageAcceptor</B> object has the specified alias.
     *
     * @param alias single name as a <I>String</I>
     * @return true if this object has the specified alias
     */
    public final boolean hasAlias(String alias)
    {
        return aliases.contains(alias);
    }

    /**
     * Returns whether this <B>MQeMessageAcceptor</B> object has the specified queue manager name.
     *
     * @param queueManagerName single name as a <I>String</I>
     * @return true if this object has the specified queue manager name
     */
    public final boolean hasQueueManager(String queueManagerName)
    {
        return queueManagers.contains(queueManagerName);
    }

    /**
     * Returns the highest precedence level of acceptability
     * for the specified queue manager and queue name.
     *
     * @param queueManagerName single name as a <I>String</I>
     * @param queueName        single name as a <I>String</I>
     *
     * @return int acceptability of the message
     */
    public int messageAcceptability(String queueManagerName, String queueName)
    {
        // Returns only 0, 60, 80 or 100; MINIMUM_PREFERENCE and LOW_PREFERENCE never come from
        // here. For example, an acceptor for QM1/Q1 with alias A and listed manager QM2 gives
        // (QM1, Q1) 100, (QM1, A) 80, (QM2, any queue) 60 and (QM1, B) 0.
        int acceptability = UNACCEPTABLE;

        // Throws if queueManagerName was never set, because equals is called on it.
        if (this.queueManagerName.equals(queueManagerName))
        {
            // queueName must also be set whenever the queue manager matches.
            if (this.queueName.equals(queueName))
            {
                acceptability = ABSOLUTE_PREFERENCE;
            }
            else if (hasAlias(queueName))
            {
                acceptability = HIGH_PREFERENCE;
            }
        }
        // Listed queue managers are checked only when no better match was found, so they never
        // lower the result.
        if (acceptability == UNACCEPTABLE)
        {
            if (hasQueueManager(queueManagerName))
            {
                acceptability = MEDIUM_PREFERENCE;
            }
        }
        return acceptability;
    }

    /**
     * Returns the complete list of queue managers as a <B>String array</B>.
     *
     * @return String qmgr [ ] of the queue managers as a <I>String array</I>
     */
    public final String[] queueManagerArray()
    {
        String[] array = new String [queueManagers.size()];

        for (int i = 0; i < array.length; i++)
        {
            array[i] = queueManagers.elementAt(i).toString();
        }
        return array;
    }

    /**
     * Returns an Enumeration of queue managers.
     *
     * @return Enumerator of queue managers provides <I>qmgr.nextElement()</I>
     */
    public final Enumeration queueManagers()
    {
        return queueManagers.elements();
    }

    /**
     * Deletes the specified queue alias from the list of aliases.
     *
     * @param alias of queue alias as a <I>String</I>
     */
    public final void removeAlias(String alias)
    {
        // Removes only the first matching entry.
        aliases.removeElement(alias);
    }

    /**
     * Deletes the specified queue manager name from the list of queue managers.
     *
     * @param queueManagerName of queue manager as a <I>String</I>
     */
    public final void removeQueueManager(String queueManagerName)
    {
        queueManagers.removeElement(queueManagerName);
    }

    /**
     * Sets the queue manager name.
     *
     * @param queueManagerName of queue manager name as a <I>String</I>
     */
    public final void setQueueManagerName(String queueManagerName)
    {
        this.queueManagerName = queueManagerName;
    }

    /**
     * Sets the queue name.
     *
     * @param queueName of queue as a <I>String</I>
     */
    public final void setQueueName(String queueName)
    {
        this.queueName = queueName;
    }
}
