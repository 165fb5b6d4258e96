/*
 * Defines the GetExceptions details view, whose query calls the _GetExceptions stored procedure
 * with the parent key's cid and id. The constructor registers the columns and sets the procedure
 * call string as the method name. doQuery builds two input parameters and one results parameter,
 * then hands them, with this view model, to invokeViewProcedure. A RemoteException from that call
 * is rethrown as TMException GTM0511E.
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

/**
 * Instantiation of a TMViewModel for the View called GetExceptions. This View
 * will call the _GetExceptions stored procedure.
 */
public class VMGetExceptions extends TMViewModel
{
   static final long serialVersionUID = -37060973315273609L;

   /**
    * Cached Class object. The first construction sets it through loadClass, and later instances
    * reuse it.
    */
   static Class thisClass;

   /**
    * Constructor
    */
   public VMGetExceptions()
   {
      super(((thisClass != null) ? thisClass : (thisClass = loadClass("com.syrerio.tbsm.server.model.VMGetExceptions"))).getName());

      addColumn(new TMViewColumn("_AlertStateID", "_AlertState",
            8L));
      addColumn(new TMViewColumn("_PriorityID", "_Priority",
            2097152L));
      addColumn(new TMViewColumn("name", 1024L));
      // The description column is read from _EXCP_CD, and further down cid is read from dst_cid.
      addColumn(new TMViewColumn("description", "_EXCP_CD"));
      addColumn(new TMViewColumn("_DATE"));
      addColumn(new TMViewColumn("_SEQ_NO"));
      addColumn(new TMViewColumn("cid", "dst_cid", 4L));
      addColumn(new TMViewColumn("generation", 1L));
      addColumn(new TMViewColumn("id", 1L));
      addColumn(new TMViewColumn("revision", 1L));
      addColumn(new TMViewColumn("nchild", 1L));
      addColumn(new TMViewColumn("ctime", 1L));
      addColumn(new TMViewColumn("mtime", 1L));
      addColumn(new TMViewColumn("userid", 1L));
      addColumn(new TMViewColumn("deleted", 1L));
      addColumn(new TMViewColumn("_ParentCID", 1L));
      addColumn(new TMViewColumn("_ParentID", 1L));
      addColumn(new TMViewColumn("_EXCP_NAME", 1L));
      addColumn(new TMViewColumn("_EXCP_OBJ_NAME", 1L));
      addColumn(new TMViewColumn("_EXCP_OBJ_TYPE", 1L));
      addColumn(new TMViewColumn("_MSEC", 1L));
      addColumn(new TMViewColumn("_NATIVE_KEY", 1L));
      addColumn(new TMViewColumn("_NumOwned", 1L));
      addColumn(new TMViewColumn("_OBJECT_NAME", 1L));
      addColumn(new TMViewColumn("_OBJ_TYPE_ID", 1L));
      addColumn(new TMViewColumn("_nEXCH"));
      addColumn(new TMViewColumn("_HasOwnershipNote", "_NoteID",
            129L));

      // The method name is a JDBC call escape with two placeholders. The two input parameters
      // built in doQuery fill them in order.
      setMethodName("{call _GetExceptions(?,?)}");

      setViewTypeSupported(VIEWTYPE_DETAILS, true);

      setTitleKey("s704");
   }

   /*
    * Calls the stored procedure as a way of supporting having both CID and ID
    * parameters.
    */
   public TMMethodResults doQuery(TMResourceKey parentKey, Object[] parmValues)
         throws TMException
   {
      TMParameterValue[] parameters = null;
      // Order matters here: cid fills the first placeholder and id the second, and the trailing
      // results parameter receives the rows. For example, a key with id 42 passes the Integer 42
      // as the second argument.
      parameters = new TMParameterValue[]
   {
       TMParameterValue.createInput(parentKey.getCid()),
       TMParameterValue.createInput(new Integer(parentKey.getId())),
       TMParameterValue.createResults() };

      try
      {
         // getMethodName returns the call string set in the constructor, so the procedure text is
         // defined in one place only.
         return TMServices.getServices().getDBAccess().invokeViewProcedure(getMethodName(), parameters, this);
      }
      catch (RemoteException e)
      {
         // The remote failure is wrapped together with the server host name.
         throw new TMException(e, "GTM0511E", TMServices.getServices().getServerHostName());
      }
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
      catch (ClassNotFoundException e)
      {
         throw new NoClassDefFoundError(e.getMessage());
      }

      return (c);
   }

}
