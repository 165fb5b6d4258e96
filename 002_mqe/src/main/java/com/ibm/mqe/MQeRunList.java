/*
 * Loads the class named in each field of the first run list, and activates each loaded object that
 * implements MQeRunListInterface. Activation gets the owner, the adapters table, and the second
 * list's sub-fields under the same field name, or null if there are none.
 */
package com.ibm.mqe;

import java.util.Enumeration;
import java.util.Hashtable;

public class MQeRunList extends MQe
{
    public static short[] version = { 1, 2, 1 };

    public MQeRunList(MQeFields firstRunList, Object owner, Hashtable adapters, MQeFields secondRunList)
    {
        for(Enumeration e = firstRunList.fields(); e.hasMoreElements();)
        {
            try
            {
                String hdr = (String)e.nextElement();

                String className = firstRunList.getAscii(hdr).trim();

                Object loadedObj = MQe.loader.loadObject(className);

                if(loadedObj instanceof MQeRunListInterface)
                {
                    MQeFields secondRunListEntry = null;
                    // secondRunList must not be null.
                    if(secondRunList.contains(hdr))
                    {
                        secondRunListEntry = secondRunList.getFields(hdr);
                    }
                    ((MQeRunListInterface)loadedObj).activate(owner,adapters,secondRunListEntry);
                }
            }
            catch(Exception ex)
            {
                // A failing entry is printed and the remaining entries still load.
                ex.printStackTrace();
            }
        }
    }
}
