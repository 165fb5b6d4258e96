package com.ibm.mqe;

/**
 * The MQeRule class is a base class from which plug in rules are derived.
 * One or more rules can be used to control the permitted operations.
 * The MQeRule class supplies no operations within it but rather is used
 * as the basis for user written rule classes which include the permit
 * and activate methods.  Each rule class will implement specific permit
 * methods for each operation that it is capable of permitting.
 * <p> 
 * @see MQe
 **/

public class MQeRule extends MQe
{
    public static short[] version = { 1, 2, 1 };

    protected Object owner;

    /**
     * This method will activate a rule so that it can be used by a
     * rule owner
     *
     * @param    owner         The object which owns this set of rules
     **/

    public void activate(Object owner)
    {
        // The first activation with a non-null owner sticks; later calls keep that owner.
        if(this.owner == null)
            this.owner = owner;
    }

    /**
     * This method will close this instance of a rule so that resources
     * can be disposed of.  It is called when the owning object is closed.
     **/

    public void close()
    {
    }

    /*
     * This base implementation always returns false.
     * Typically each rule derived from MQeRule will implmenet this
     * override in order to provide a meaningful comparison as to if an
     * rule is unique or not.
     *
     * @param    obj         The object to compare to this.
     **/

    public boolean equals(final Object obj)
    {
        // Returns false even for the same instance, so subclasses must override this for any rule
        // to compare equal.
        return false;
    }

    /**
     * Activates the given rule, if any, for the owner and returns it.
     */
    public MQeRule newRule(Object owner, MQeRule original) throws Exception
    {
        // Activates and returns the same instance given, not a copy. A null original gives null.
        if(original != null)
            original.activate(owner);
        return original;
    }

    /**
     * This method is provided as a default rule which is applied when
     * the rule owner uses an instance of an MQeRule.
     * <p>
     * This method will be replaced by the rule owner with the most
     * suitable rule that an owner supports, these will include:
     * <ul>
     * <li>The default is to return the input object which is not modified
     * or the same as the original in that rules are not applied to any
     * request.
     * </ul>
     *
     * @param    owner         Owner of the rules, this is the object containing
     *                            one or more MQeRule instances
     * @param    subject       Object to be acted on by rules
     * @param    request       An object identifying what the subject is required to
     *                            to act upon
     * @return    The object which is permitted to be returned by this  method
     *                or null if nothing is to be returned
     **/

    public Object permit(Object owner, Object subject, Object request) throws Exception
    {
        // By default the request is permitted unchanged.
        return request;
    }
}
