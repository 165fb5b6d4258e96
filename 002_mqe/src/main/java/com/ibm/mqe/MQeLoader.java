package com.ibm.mqe;

import java.util.Hashtable;

/**
*<p>Loads MQe classes by name and instantiates them. Loaded classes
*are cached.
* </p>
*
*/
public class MQeLoader
{
    /*
     * MQe version data
     */

    public static short[] version =
    {
        1, 2, 1
    };

    /** Contructs this Loader. */

    public MQeLoader()
    {
        mqe = new MQe(this);
    }

    /**
    * Loads a class with the given name. The classname may optionally end with the suffix <B>.class</B>
    * which is stripped by MQe before looking for the class.
    *
    * @param  name           the class name or a class name that ends with ".class"
    * @param  resolve        ignored
    * @return  Class that is loaded
    * @exception ClassNotFoundException if the class could not be found
    */
    public Class loadClass(String name,
                           boolean resolve)
        throws ClassNotFoundException
    {
        final String dotClass = ".class";

        mqe.trace(10, name);

        // The suffix is matched regardless of case, so "Foo.CLASS" is also stripped.
        if (name.toLowerCase().endsWith(dotClass))
        {
            name = name.substring(0, name.length() - dotClass.length());
        }

        String className = MQe.resolveAlias(MQe.abbreviate(name, 0));

        mqe.trace(12, className);

        // Keyed by the resolved name, so names resolving to the same class share one entry. A
        // failed lookup throws before anything is cached.
        Class cd = (Class)cache.get(className);

        if (cd == null)
        {
            cd = Class.forName(className);
            cache.put(className, cd);
        }

        return cd;
    }

    /**
    * Loads the class and instantiates it before returning the instance.
    *
    * @param  name          name of the class to be instantiated
    * @return  Object containing the instantiation of that class
    */
    public Object loadObject(String name)
        throws Exception
    {
        // The class must have an accessible no-argument constructor.
        return loadClass(name, true).newInstance();
    }

    private Hashtable cache = new Hashtable();
    private MQe mqe;
}
