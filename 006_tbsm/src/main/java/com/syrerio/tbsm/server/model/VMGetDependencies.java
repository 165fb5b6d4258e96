/*
 * Defines the GetDependencies view for tree, hyper and details display. The constructor registers
 * columns, the method name, default view type 3 and a one-element default parameter of 0.
 * getDefaultParameters then replaces that first value with 1 when the current credentials report
 * an administrator.
 */
package com.syrerio.tbsm.server.model;

import com.syrerio.tbsm.common.TMCredentials;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.TMViewColumn;
import com.syrerio.tbsm.common.TMViewModel;

/**
Instantiation of a TMViewModel for the View called GetDependencies.
*/

class VMGetDependencies extends TMViewModel{
    static final long serialVersionUID =  -3878148292426362363L;

    /**
     * Cached Class object. The first construction sets it through loadClass, and it is reused
     * afterwards, so the lookup runs only once.
     */
    static Class thisClass;

    public VMGetDependencies()
    {
      super(((thisClass != null)
          ? thisClass
          : (thisClass =
              loadClass("com.syrerio.tbsm.server.model.VMGetDependencies")))
          .getName());

      addColumn(new TMViewColumn("nodeid", 1L));
      addColumn(new TMViewColumn("generation", 1L));
      addColumn(new TMViewColumn("cid", 2L));
      addColumn(new TMViewColumn("id", 1L));
      addColumn(new TMViewColumn("label"));
      addColumn(new TMViewColumn("name", 1024L));
      addColumn(new TMViewColumn("_AlertStateID", "alertstateid",
            8L));
      addColumn(new TMViewColumn("_HasOwnershipNote", "hasownershipnote",
            128L));
      addColumn(new TMViewColumn("_PriorityID", "priorityid",
            256L));
      addColumn(new TMViewColumn("nchild", "numchildren"));
      
      addColumn(new TMViewColumn("_LinkedCID", "phy_cid"));

      setMethodName("GetDependencies");
      setDefaultViewType(3);
      setViewTypeSupported(VIEWTYPE_TREE, true);
      setViewTypeSupported(VIEWTYPE_HYPER, true);
      setViewTypeSupported(VIEWTYPE_DETAILS, true);
      setDefaultParameters(new Object[] { new Integer(
          0) });
      setTitleKey("s701");
    }

    /**
     * Returns the default parameters; for administrators the first
     * parameter is set to 1.
     */
    public Object[] getDefaultParameters()
    {
        // For example, a non-administrator gets {0} as set in the constructor, and an
        // administrator gets {1}. A null array, or null credentials, leaves the result as the base
        // class returned it.
        Object[] parms = super.getDefaultParameters();

        if (parms != null)
        {
            TMCredentials credentials = TMServices.getServices().getCredentials();

            if ((credentials != null) && (credentials.isAdministrator()))
            {
                // The new value is written into the same array the base class returned.
                parms[0] = new Integer(1);
            }
        }
        return parms;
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
