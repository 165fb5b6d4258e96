/*
 * Defines the GetFCTTimes details view, whose rows are relabelled with the cid "FSRQ" after the
 * base query. The constructor registers three columns tied to "_GetFCTTimes", plus cid and id.
 * doQuery runs the base query and, when that reports no error, writes "FSRQ" into every returned
 * resource.
 */
package com.syrerio.tbsm.server.model;

import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMMethodResults;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMResourceKey;
import com.syrerio.tbsm.common.TMViewColumn;
import com.syrerio.tbsm.common.TMViewModel;

import java.util.Collection;
import java.util.Iterator;

/**
Instantiation of a TMViewModel for the View called GetFCTTimes.
*/
class VMGetFCTTimes extends TMViewModel
{

    static final long serialVersionUID = -1124462969568206856L;

    /**
     * Cached Class object. The first construction sets it through loadClass, and later instances
     * reuse it.
     */
    static Class thisClass;

    public VMGetFCTTimes()
    {
        super (((thisClass != null) ? thisClass :
            (thisClass = loadClass("com.syrerio.tbsm.server.model.VMGetFCTTimes"))).getName());

        // This three-argument form also names "_GetFCTTimes", and its flag value is 0.
        addColumn(new TMViewColumn("FullPath", 
            "Full Path", "_GetFCTTimes", 
                0L));
        addColumn(new TMViewColumn("Number of Files", 
            "Number of Files", "_GetFCTTimes",
                0L));
        addColumn(new TMViewColumn("Run Time", 
            "Run Time", "_GetFCTTimes",
                0L));
        addColumn(new TMViewColumn("cid",1L));
        addColumn(new TMViewColumn("id", 1L));
        
        setMethodName("GetFCTTimes");
        
        setViewTypeSupported(VIEWTYPE_DETAILS, true);

        setTitleKey("s715");
    }

    /**
     * Runs the query and sets the CID of every returned resource to FSRQ.
     */

    public TMMethodResults doQuery(TMResourceKey parentKey,
                                      Object[] parmValues) throws TMException
   {
      TMMethodResults results = super.doQuery(parentKey, parmValues);

      // Results that carry an error are returned untouched.
      if (results.getError() == null)
      {

         Collection resultSet = results.getResultSet();
         Iterator myIterator = resultSet.iterator();
         TMResource resource;
        
         while (myIterator.hasNext())
         {
            resource = (TMResource)myIterator.next();
            // Both the cid attribute and the resource's own cid are set, so the two stay equal.
            resource.getAttributes().setValue("cid", "FSRQ");
            resource.setCid("FSRQ");
         }
      }

      return results;
   }

    /**
     * Load a class and return the Class object
     */
    static Class loadClass(String className)
    {
        // A ClassNotFoundException becomes a NoClassDefFoundError carrying the same message.
        Class c;

        try
        {
            c = Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }

        return(c);
    }
}
