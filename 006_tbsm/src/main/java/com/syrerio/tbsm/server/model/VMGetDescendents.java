/*
 * Defines the GetDescendents view. Two root keys are answered directly from the database access
 * layer, and every other key goes to the base query. For a parent cid of "BUSC" or "LOBC", doQuery
 * fetches the descendents through getRootDescendents and wraps the collection as the only results
 * value of a new TMMethodResults. The constructor registers the columns, the tree, hyper and
 * details view types, a default parameter of 10, and flags 3.
 */
package com.syrerio.tbsm.server.model;

import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMMethodResults;
import com.syrerio.tbsm.common.TMParameterValue;
import com.syrerio.tbsm.common.TMResourceKey;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.TMViewColumn;
import com.syrerio.tbsm.common.TMViewModel;

import java.rmi.RemoteException;
import java.util.Collection;

/**
Instantiation of a TMViewModel for the View called GetDescendents.
*/

public class VMGetDescendents extends TMViewModel
{
    /**
     * Computed during class initialization, before the constructor runs. thisClass has no
     * initializer of its own, so the Class that loadClass stores into it here is not reset
     * afterwards.
     */
    private static final String CLASS_NAME = 
        (VMGetDescendents.thisClass != null ? VMGetDescendents.thisClass :
            (VMGetDescendents.thisClass = loadClass("com.syrerio.tbsm.server.model.VMGetDescendents"))).getName();

    static final long serialVersionUID = -3484184984838910956L;

    static Class thisClass;

    public VMGetDescendents()
    {
        super(CLASS_NAME);

        addColumn(new TMViewColumn("nodeid",
                                    1L));
        addColumn(new TMViewColumn("generation",
                                    1L));
        addColumn(new TMViewColumn("cid", 6L));
        addColumn(new TMViewColumn("id", 1L));
        addColumn(new TMViewColumn("label", 1L));
        addColumn(new TMViewColumn("name", 1024L));
        addColumn(new TMViewColumn("_AlertStateID", "alertstateid",
                                   8L));
        addColumn(new TMViewColumn("_HasOwnershipNote", "hasownershipnote",
                                   128L));
        addColumn(new TMViewColumn("_PriorityID", "lobpriorityid",
                                   256L));
        addColumn(new TMViewColumn("nchild", "numchildren"));

        setMethodName("GetDescendents");

        setDefaultViewType(1);

        setViewTypeSupported(VIEWTYPE_TREE,      true);
        setViewTypeSupported(VIEWTYPE_HYPER,      true);
        setViewTypeSupported(VIEWTYPE_DETAILS,      true);

        setDefaultParameters(new Object[] {new Integer(10)});
        setTitleKey("s702");
        // The value 3 replaces any flags the base constructor set; it is not ORed with them.
        setFlags(3);
    }

    public TMMethodResults doQuery(TMResourceKey parentKey,
                                      Object[] parmValues) throws TMException
    {
        TMMethodResults results = null;

        /**
         * Business view and LOB roots are read directly through the
         * database access layer.
         */

        if (parentKey.getCid().equals("BUSC") ||
            parentKey.getCid().equals("LOBC"))
        {
            try
            {
                // Only an Integer in the first slot is passed on. For {10} the value is 10; for a
                // null array or a non-Integer first value it is null.
                Integer showDeleted = (Integer)((parmValues != null) &&
                                                (parmValues[0] instanceof Integer) ?
                 parmValues[0] : null);
                Collection resultSet =
                   TMServices.getServices().
                      getDBAccess().getRootDescendents(parentKey.getCid(),
                                                       showDeleted);
                // The collection becomes the sole TMParameterValue of the results, held in a
                // results-type parameter.
                TMParameterValue resParm =
                    TMParameterValue.createResults();
                resParm.setValue(resultSet);

                TMParameterValue[] retVals = new TMParameterValue[1];
                retVals[0] = resParm;

                results = new TMMethodResults();
                results.setResults(retVals);
            }
            catch (RemoteException e)
            {
               // The remote failure is wrapped as TMException GTM0511E together with the server
               // host name.
               throw new TMException(e, "GTM0511E",
                   TMServices.getServices().getServerHostName());
            }
        }
        else
        {
            results = super.doQuery(parentKey, parmValues);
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
