/*
 * Contract for run list entries, activated with owner, adapters and optional fields.
 */
package com.ibm.mqe;

import java.util.Hashtable;

public interface MQeRunListInterface
{
     public Object activate(Object owner, Hashtable adapters, MQeFields options) throws Exception;
}
