/*
 * Serves a remote (RMI) data-access interface over the resource database. Each public method
 * checks the trace flags and then does one of three things: it builds a TMParameterValue array and
 * runs a stored procedure, it runs a SQL statement, or it reads a server-side cached table; it
 * then turns the rows or output parameters into model objects for the caller. Most procedure calls
 * go through invokeProcedure, invokeViewProcedure or queryProcedure, which bind the instance
 * locale, and an error in the returned TMMethodResults or a caught TMException is rethrown as a
 * RemoteException. The locale fixed at construction is the only instance state. setAttribute,
 * createResource, both deleteResource variants and renameResource fire a NotificationServer event
 * once the database call has succeeded, keyed by three fields joined with '|'.
 */
package com.syrerio.tbsm.server;

import com.syrerio.tbsm.common.DBQueryRow;
import com.syrerio.tbsm.common.TMAttributes;
import com.syrerio.tbsm.common.TMClassStates;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMContextMenu;
import com.syrerio.tbsm.common.TMDBAccess;
import com.syrerio.tbsm.common.TMDeletedReferentList;
import com.syrerio.tbsm.common.TMEnumeration;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMGenericData;
import com.syrerio.tbsm.common.TMIcon;
import com.syrerio.tbsm.common.TMInstance;
import com.syrerio.tbsm.common.TMLocalizedString;
import com.syrerio.tbsm.common.TMIsLoggable;
import com.syrerio.tbsm.common.TMMetaObjectClass;
import com.syrerio.tbsm.common.TMMethodResults;
import com.syrerio.tbsm.common.TMNotificationObjAttrUpdated;
import com.syrerio.tbsm.common.TMNotificationObjectCreated;
import com.syrerio.tbsm.common.TMNotificationObjectDeleted;
import com.syrerio.tbsm.common.TMObjAttr;
import com.syrerio.tbsm.common.TMObjectClassTable;
import com.syrerio.tbsm.common.TMParameterValue;
import com.syrerio.tbsm.common.TMPropagationMatrix;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMResourceKey;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.TMViewModel;
import com.syrerio.tbsm.server.model.TMViewColumnInfoFactory;
import com.syrerio.tbsm.server.model.TMViewModelFactory;

import java.io.IOException;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.swing.ImageIcon;

/**
 * Remote object exported on the server's RMI export port; it implements the TMDBAccess calls that
 * clients make. Apart from the locale field it keeps no per-client state, so every call builds its
 * own statement or procedure object and shares only the singleton tables and caches it reads from.
 */
public class DBAccessServer extends UnicastRemoteObject implements TMDBAccess, TMConstants
{
  private static final String COPYRIGHT = "Licensed Materials - Property of Sample Systems\n5698-BSM\n(C)Copyright by Sample Systems, a Sample Group Company 2001.\nAll Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication \nor disclosure restricted by GSA ADP Schedule Contract with Sample Group Corp.";
  /**
   * Class tag passed to every trace entry, exit and text record written here.
   */
  private static final String CLASS_NAME = DBAccessServer.class.getName();
  /**
   * Link type codes sent as text to the link procedures. LOB_CONTAINMENT_LINK and the literal
   * "PHYC" drive getChildren's link fallback, and LOB_LINK both finds the linked class of a LOB
   * and joins the two resources in createLinkedLOB.
   */
  public static final String LOB_CONTAINMENT_LINK = "LOBC";
  public static final String PHYSICAL_CONTAINMENT_LINK = "PHYC";
  public static final String LOB_LINK = "LOBL";
  /**
   * Set once in the constructor and never changed afterwards. Every table lookup, statement and
   * procedure built by this instance receives it, unless a view model supplies its own locale.
   */
  private Locale fLocale = null;

  protected DBAccessServer(int port, Locale locale)
    throws RemoteException
  {
    // UnicastRemoteObject's constructor exports this object on the given port, so remote calls can
    // arrive as soon as construction ends.
    super(port);

    // A null locale falls back to the language locale of the shared international preferences; any
    // other value is kept as given.
    if (locale == null)
    {
      this.fLocale = TMServices.getServices().getIntlPreferences().getLanguageLocale();
    }
    else this.fLocale = locale;

    // The constructor trace is written only when the trace logger accepts RAS_CREATE.
    if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_CREATE))
      Loggers.Trace.text(TMConstants.RAS_CREATE, CLASS_NAME, "DBAccessServer", "");
  }

  /**
   * Each call constructs and exports a new server on the shared RMI export port, so there is one
   * instance per call, each holding its own locale. The synchronized modifier only serializes the
   * constructions.
   */
  protected static synchronized DBAccessServer getInstance(Locale locale)
    throws RemoteException
  {
    return new DBAccessServer(Servers.getInstance().getRMIExportPort(), locale);
  }

  public Locale getLocale()
  {
    return this.fLocale;
  }

  public int getMetaDatabaseVersionNumber()
    throws RemoteException
  {
    // Reads the version number held by the DBMetaDatabaseVersion singleton; no query runs here.
    return DBMetaDatabaseVersion.getInstance().getVersionNumber();
  }

  /**
   * Returns the children of object (cno, id) as TMResource objects, sorted for display. When the
   * database supports multiple results, one call to asisp_getchildlist returns rows tagged with a
   * generation. Direct children are kept, a deeper LOB replaces the LOB it was reached through,
   * and grandchildren are only counted into their parent's nchild attribute. Otherwise the
   * children come from link lookups or from a descendents view model and carry no computed nchild.
   */
  public Collection getChildren(String cno, int id)
    throws IOException
  {
    Collection result;

    // The entry record and its argument strings are built only when the logger accepts RAS_ENTRY
    // combined with the API trace mask; the same pattern wraps every entry and exit record below.
    if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_ENTRY | Servers.getAPITraceMask()))
      Loggers.Trace.entry(TMConstants.RAS_ENTRY | Servers.getAPITraceMask(), CLASS_NAME, "getChildren", cno, String.valueOf(id));

    // Chooses the single-procedure path only when DBManager reports multiple result support; every
    // other database takes the link or view-model path in the else branch.
    if (DBManager.getInstance().isMultipleResultsSupported()) {
      TMViewModel model = getViewModel("VMGetChildList", null);
      TMParameterValue[] params = new TMParameterValue[3];
      params[0] = TMParameterValue.createInput(cno);
      params[1] = TMParameterValue.createInput(new Integer(id));
      // This placeholder receives the result rows rather than binding a marker, which is why the
      // call text has only two '?' for cno and id.
      params[2] = TMParameterValue.createResults();

      String sql = "{call asisp_getchildlist(?,?)}";

      TMMethodResults results = invokeViewProcedure(sql, params, model);
      // A database error on this path is thrown at once, so none of the partial rows are returned.
      if (results.getError() != null) throw results.getError().getRemoteException();
      Iterator i = results.getResultSet().iterator();
      List directChildren = new ArrayList();
      List grandChildren = new ArrayList();
      // generation 1 rows are direct children, -1 rows are grandchildren counted into their parent's nchild
      while (i.hasNext()) {
        TMResource child = (TMResource)i.next();
        int generation = child.getAttributes().getInt("generation");
        // Applies only to LOB rows below generation 1 that were reached from a LOB. For example, a
        // generation 2 LOB 12 reached from LOB 7 removes the first direct child equal to LOB 7 and
        // takes its place with nchild 0.
        if ( (generation > 1) && ("LOB".equals(child.getCid())) && ("LOB".equals(child.getAttributes().getString("src_cid"))) ){
          // a deeper LOB replaces the LOB it was reached through
          Integer src_id = (Integer)child.getAttributes().getValue("src_id");
          if (src_id != null) {
            // The lookup key is a new TMResource built from src_id and the literal class "LOB", so
            // the match depends on TMResource equality. Only the first matching entry is removed.
            int index = directChildren.indexOf(new TMResource(src_id.intValue(), "LOB"));
            if (index >= 0) {
              if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG2)) {
                Loggers.Trace.text(TMConstants.RAS_DEBUG2, CLASS_NAME, "getChildren", "removing : " + resourceDebugString(directChildren.get(index)));
              }
              directChildren.remove(index);
            }
          }
          // The nchild count is reset so that the grandchild pass below counts from zero, whatever
          // value the row brought with it.
          child.getAttributes().setValue("nchild", new Integer(0));
          directChildren.add(child);
          if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG2)) {
            Loggers.Trace.text(TMConstants.RAS_DEBUG2, CLASS_NAME, "getChildren", "adding : " + resourceDebugString(child));
          }

        } else if (generation == 1) {
          // A direct child that equals one already kept is dropped, so the first row of a
          // duplicate pair wins and its nchild stays the one counted later.
          child.getAttributes().setValue("nchild", new Integer(0));
          int index = directChildren.indexOf(child);
          if (index < 0) {
            directChildren.add(child);
            if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG2)) {
              Loggers.Trace.text(TMConstants.RAS_DEBUG2, CLASS_NAME, "getChildren", "adding : " + resourceDebugString(child));
            }
          } else {
            if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG2)) {
              Loggers.Trace.text(TMConstants.RAS_DEBUG2, CLASS_NAME, "getChildren", "ignoring duplicate : " + resourceDebugString(child));
            }
          }
        } else if (generation == -1) {
          // Grandchildren are held back until every row has been read, because a grandchild row
          // can arrive before the direct child it must be counted into.
          grandChildren.add(child);
          if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG2)) {
            Loggers.Trace.text(TMConstants.RAS_DEBUG2, CLASS_NAME, "getChildren", "adding as grandchild: " + resourceDebugString(child));
          }
        } else {
          // Rows with any other generation, such as 0 or a deeper non-LOB, are left out of the
          // result and are only traced.
          if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG2)) {
            Loggers.Trace.text(TMConstants.RAS_DEBUG2, CLASS_NAME, "getChildren", "ignoring : " + resourceDebugString(child));
          }
        }
      }

      // Second pass: each grandchild adds 1 to the nchild of every direct child that matches its
      // (src_id, src_cid). Two grandchildren both from BUS 5 leave BUS 5 with nchild 2.
      // allIndicesOf returning null means no parent was kept, and that grandchild is ignored.
      int nGrandchildren = grandChildren.size();
      for (int j = 0; j < nGrandchildren; j++) {
        TMResource child = (TMResource)grandChildren.get(j);
        int[] index = TMResource.allIndicesOf(new TMResource(child.getAttributes().getInt("src_id"), child.getAttributes().getString("src_cid")), directChildren);
        if (index != null) {
          for (int k = 0; k < index.length; k++) {
            TMResource direct = (TMResource)directChildren.get(index[k]);
            int nchild = direct.getAttributes().getInt("nchild");
            direct.getAttributes().setValue("nchild", new Integer(nchild + 1));
          }
        }
      }

      result = directChildren;
    } else {
      // Fallback path. LOBC objects list the targets of their LOBC links, BUSC objects list the
      // targets of their PHYC links, and any other class runs the VMGetDescendents view model for
      // the key.
      if (cno.equals("LOBC"))
        result = getLinkedChildren(LOB_CONTAINMENT_LINK, cno, id);
      else if (cno.equals("BUSC"))
        result = getLinkedChildren("PHYC", cno, id);
      else
      {
        TMViewModel model = getViewModel("VMGetDescendents", null);
        // The view model comes back from the factory without this server's locale, so it is set
        // before the query runs.
        model.setLocale(getLocale());
        try
        {
          // The query receives the object key and a single extra argument, the integer 2; its
          // result set becomes the child collection.
          result = model.doQuery(new TMResourceKey(cno, id), new Object[] { new Integer(2) }).getResultSet();
        }
        catch (TMException e)
        {
          throw e.getRemoteException();
        }
      }
    }
    // A List result is sorted in place; any other collection is first copied into an ArrayList so
    // that Collections.sort can run on it.
    List directChildren = result instanceof List ? (List)result : new ArrayList(result);

    // Both paths end in this one sort by TMResource's display comparator, so the order of the
    // procedure rows or links never reaches the caller.
    Collections.sort(directChildren, TMResource.getDisplayComparator());

    if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_EXIT | Servers.getAPITraceMask()))
      Loggers.Trace.exit(TMConstants.RAS_EXIT | Servers.getAPITraceMask(), CLASS_NAME, "getChildren");
    return directChildren;
  }

  /**
   * The class name is pasted into a procedure name, so only names made entirely of word characters
   * (letters, digits, underscore) are accepted. For example, "LOB" passes, while null, "" or "LOB
   * x" raise a RemoteException before any SQL text is built.
   */
  private static String checkClassName(String name)
    throws RemoteException
  {
    if ((name == null) || (!name.matches("\\w+")))
      throw new RemoteException("Invalid class name: " + name);
    return name;
  }

  /**
   * Builds the one-line text used by getChildren's debug trace: the cid, id and name, then the
   * five attributes that steer the child pass. Each value prints as whatever getValue returns, so
   * a missing attribute shows as "null".
   */
  private String resourceDebugString(Object obj) {
    StringBuffer result = new StringBuffer();
    if (obj instanceof TMResource) {
      TMResource child = (TMResource)obj;
      result.append("cid=").append(child.getCid()).append(" id=").append(child.getId()).append(" name=").append(child.getName());
      String[] attrNames = { "link_type", "src_cid", "src_id", "generation", "nchild" };
      TMGenericData attrs = child.getAttributes();
      for (int i = 0; i < attrNames.length; i++) result.append(" ").append(attrNames[i]).append("=").append(attrs.getValue(attrNames[i]));
    } else {
      result.append("not TMResource");
    }
    return result.toString();
  }

  /**
   * Asks as_getChildCount for the number of children of (cno, id) without loading them. Slot 0 is
   * the return-value output and is registered as INTEGER, so it must stay first in the array to
   * match the "?=" in the call text.
   */
  public int getChildCount(String cno, int id)
    throws RemoteException
  {
    if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_ENTRY | Servers.getAPITraceMask()))
      Loggers.Trace.entry(TMConstants.RAS_ENTRY | Servers.getAPITraceMask(), CLASS_NAME, "getChildCount", cno, String.valueOf(id));

    TMParameterValue[] input = new TMParameterValue[3];
    input[0] = TMParameterValue.createOutput(Types.INTEGER);
    input[1] = TMParameterValue.createInput(cno);
    input[2] = TMParameterValue.createInput(new Integer(id));

    String sql = "{?=call as_getChildCount(?,?)}";

    TMMethodResults results = invokeProcedure(sql, input);
    if (results.getError() != null)
      throw results.getError().getRemoteException();

    // getPositionValue(0) reads the return-value slot. A null there, meaning the procedure set no
    // value, is reported as 0 children rather than an error.
    Integer rc = (Integer)results.getPositionValue(0);

    if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_EXIT | Servers.getAPITraceMask()))
      Loggers.Trace.exit(TMConstants.RAS_EXIT | Servers.getAPITraceMask(), CLASS_NAME, "getChildCount");
    return rc != null ? rc.intValue() : 0;
  }

  /**
   * Returns the key of the parent of (cno, id), taken from the src_cid and src_id columns of the
   * first row asisp_getparent returns. Further rows are ignored, and no row gives null.
   */
  public TMResourceKey getParent(String cno, int id)
    throws RemoteException
  {
    if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_ENTRY | Servers.getAPITraceMask()))
      Loggers.Trace.entry(TMConstants.RAS_ENTRY | Servers.getAPITraceMask(), CLASS_NAME, "getParent", cno, String.valueOf(id));

    TMResourceKey rc = null;

    TMParameterValue resultsParm = TMParameterValue.createResults();

    TMParameterValue[] input = new TMParameterValue[3];
    input[0] = TMParameterValue.createInput(cno);
    input[1] = TMParameterValue.createInput(new Integer(id));
    input[2] = resultsParm;

    String sql = "{call asisp_getparent(?,?)}";
    TMMethodResults results = invokeProcedure(sql, input);

    if (results.getError() != null)
      throw results.getError().getRemoteException();

    // The rows are read from the results placeholder itself rather than from the returned
    // TMMethodResults; the procedure call fills the placeholder's value.
    Iterator i = ((Collection)resultsParm.getValue()).iterator();
    if (i.hasNext())
    {
      TMGenericData res = (TMGenericData)i.next();
      rc = new TMResourceKey((String)res.getValue("src_cid"), ((Integer)res.getValue("src_id")).intValue());
    }

    if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_EXIT | Servers.getAPITraceMask()))
      Loggers.Trace.exit(TMConstants.RAS_EXIT | Servers.getAPITraceMask(), CLASS_NAME, "getParent");
    return rc;
  }

  /**
   * Loads all attributes of one object by calling the per-class procedure asisp_view<cno> with the
   * id. The class name is checked by checkClassName because it becomes part of the procedure name.
   * If no row comes back, error GTM0570I is raised with cno and id; if the statement gives a null
   * collection, null is returned.
   */
  public TMAttributes getAttributes(String cno, int id)
    throws RemoteException
  {
    if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_ENTRY | Servers.getAPITraceMask()))
      Loggers.Trace.entry(TMConstants.RAS_ENTRY | Servers.getAPITraceMask(), CLASS_NAME, "getAttributes", cno, String.valueOf(id));

    TMParameterValue resultsParm = TMParameterValue.createResults();

    TMParameterValue[] input = new TMParameterValue[2];
    input[0] = TMParameterValue.createInput(new Integer(id));
    input[1] = resultsParm;

    String sql = "{call asisp_view" + checkClassName(cno) + "(?)}";

    // The anonymous subclass makes every result row a DBObjectAttributeRow, which is why the first
    // row can be cast to TMAttributes below.
    DBPreparedStatement dbProc = new DBPreparedStatement(sql, getLocale())
    {
      public DBQueryRow createRowObject()
      {
        return new DBObjectAttributeRow();
      }
    };

    dbProc.setParameters(input);

    Collection rc = dbProc.execute();

    TMAttributes result = null;
    if (rc != null)
    {
      Iterator i = rc.iterator();
      if (i.hasNext())
        result = (TMAttributes)i.next();
      else {
        // An empty result means the object was not found; the TMException carries cno and id as
        // message inserts and leaves as a RemoteException.
        throw new TMException("GTM0570I", new String[] { cno, String.valueOf(id) }).getRemoteException();
      }
    }

    if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_EXIT | Servers.getAPITraceMask()))
      Loggers.Trace.exit(TMConstants.RAS_EXIT | Servers.getAPITraceMask(), CLASS_NAME, "getAttributes");
    return result;
  }

  /**
   * Writes one attribute through asisp_updateattr and, on success, announces the change. Unlike
   * most methods here, a database error is not thrown: it comes back inside the returned
   * TMMethodResults, and the caller must check getError.
   */
  public TMMethodResults setAttribute(String cno, int id, String attrName, Object attrValue)
    throws RemoteException
  {
    if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_ENTRY | Servers.getAPITraceMask()))
      Loggers.Trace.entry(TMConstants.RAS_ENTRY | Servers.getAPITraceMask(), CLASS_NAME, "setAttribute", new Object[] { cno, String.valueOf(id), attrName, attrValue });

    String sql = "{call asisp_updateattr(?,?,?,?)}";

    // a leading underscore marks an attribute whose column name lacks it
    String columnName = attrName;
    if (attrName.startsWith("_"))
      columnName = attrName.substring(1);
    Object paramValue = attrValue;
    // A String value is sent as the text of a SQL Unicode literal, with its embedded quotes
    // handled by quoteEmbeddedQuotes. For example, "abc" becomes N'abc'. Non-string values,
    // including null, pass through unchanged.
    if ((attrValue instanceof String))
      paramValue = new StringBuffer().append("N'").append(DBPreparedStatement.quoteEmbeddedQuotes((String)attrValue)).append("'").toString();
    TMParameterValue[] input = new TMParameterValue[4];
    input[0] = TMParameterValue.createInput(cno);
    input[1] = TMParameterValue.createInput(new Integer(id));
    input[2] = TMParameterValue.createInput(columnName);
    input[3] = TMParameterValue.createInput(paramValue);

    TMMethodResults results = invokeProcedure(sql, input);

    // The notification fires only after a successful update. The attribute id is looked up from
    // attrName as given, so with its underscore. The key text is the key's getCno() value, the id
    // and that attribute id joined by '|', and the payload is the value's toString, or null for
    // null.
    if (results.getError() == null) {
      int propertyID = getAttributeID(attrName);
      TMResourceKey objKey = new TMResourceKey(cno, id);
      try {
        TMNotificationObjAttrUpdated notify = new TMNotificationObjAttrUpdated(new StringBuffer().append("").append(objKey.getCno()).append("|").append(id).append("|").append(propertyID).toString(), attrValue == null ? null : attrValue.toString());

        NotificationServer.getInstance().fireNotificationEvent(notify);
      } catch (TMException e) {
        // A failure while firing the notification is thrown even though the database update has
        // already been made.
        throw e.getRemoteException();
      }
    }

    if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_EXIT | Servers.getAPITraceMask()))
      Loggers.Trace.exit(TMConstants.RAS_EXIT | Servers.getAPITraceMask(), CLASS_NAME, "setAttribute");
    return results;
  }

  /**
   * Returns the descendents of the root of class cno down to the given depth. It reads them from
   * the DBRootDescendentsCache instance that getInstance returns for that class and this locale.
   */
  public Collection getRootDescendents(String cno, Integer depth)
    throws RemoteException
  {
    if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_ENTRY | Servers.getAPITraceMask()))
      Loggers.Trace.entry(TMConstants.RAS_ENTRY | Servers.getAPITraceMask(), CLASS_NAME, "getRootDescendents", cno, String.valueOf(depth));

    Collection result = null;

    DBRootDescendentsCache rootData = null;
    try
    {
      rootData = DBRootDescendentsCache.getInstance(cno, getLocale());
      result = rootData.getDescendents(depth);
    }
    catch (TMException e)
    {
      throw e.getRemoteException();
    }

    if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_EXIT | Servers.getAPITraceMask()))
      Loggers.Trace.exit(TMConstants.RAS_EXIT | Servers.getAPITraceMask(), CLASS_NAME, "getRootDescendents");
    return result;
  }

  /**
   * Treats the first row of the class's instance table as its root. The table name comes from the
   * meta class's getCname, and the query uses an empty filter string. An empty table returns null;
   * otherwise the row is wrapped with its meta class into a TMResource.
   */
  public TMResource getRoot(String cno)
    throws RemoteException
  {
    if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_ENTRY | Servers.getAPITraceMask()))
      Loggers.Trace.entry(TMConstants.RAS_ENTRY | Servers.getAPITraceMask(), CLASS_NAME, "getRoot", cno);

    TMResource result = null;
    try
    {
      TMObjectClassTable table = TMObjectClassTable.getInstance(getLocale());
      TMMetaObjectClass objClass = table.getObjectClass(cno);

      DBStatement stmt = new DBObjectInstanceTable(objClass.getCname());
      stmt.setLocale(getLocale());
      Collection coll = stmt.query("");
      if (!coll.isEmpty()) {
        TMInstance root = (TMInstance)coll.iterator().next();
        result = new TMResource(root, objClass);
        if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG1)) {
          Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "getRoot", new StringBuffer().append("Found ").append(cno).append(" Root with id: ").append(root.getId()).toString());
        }
      }
    }
    catch (TMException e)
    {
      throw e.getRemoteException();
    }

    if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_EXIT | Servers.getAPITraceMask()))
      Loggers.Trace.exit(TMConstants.RAS_EXIT | Servers.getAPITraceMask(), CLASS_NAME, "getRoot");
    return result;
  }

  /**
   * Lists the far ends of the links of one type from (cno, id) as TMResourceKey objects built from
   * each row's destination class and id. asisp_findlinks receives the link type, cno, id, a null
   * string and the integers 0 and 1 as its six inputs, then the results placeholder.
   */
  public Collection getLinkedObjects(String linkType, String cno, int id)
    throws RemoteException
  {
    if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_ENTRY | Servers.getAPITraceMask()))
      Loggers.Trace.entry(TMConstants.RAS_ENTRY | Servers.getAPITraceMask(), CLASS_NAME, "getLinkedObjects", new Object[] { linkType, cno, String.valueOf(id) });

    Collection result = new ArrayList();
    try
    {
      String fauxfo = null;

      // The anonymous subclass makes each result row a DBObjectLinkedRow, so the loop below can
      // read getDst_cno and getDst_id.
      DBStoredProcedure dbProc = new DBStoredProcedure("{call asisp_findlinks(?,?,?,?,?,?)}", getLocale())
      {
        public DBQueryRow createRowObject()
        {
          return new DBObjectLinkedRow();
        }
      };
      TMParameterValue resultsParm = TMParameterValue.createResults();

      TMParameterValue[] input = new TMParameterValue[7];
      input[0] = TMParameterValue.createInput(linkType);
      input[1] = TMParameterValue.createInput(cno);
      input[2] = TMParameterValue.createInput(new Integer(id));
      input[3] = TMParameterValue.createInput(fauxfo);
      input[4] = TMParameterValue.createInput(new Integer(0));
      input[5] = TMParameterValue.createInput(new Integer(1));
      input[6] = resultsParm;
      TMMethodResults results = dbProc.invokeProcedure(input);
      if (results.getError() != null) {
        // A procedure error is wrapped in a TMException so that the single catch below converts
        // every failure in this method to a RemoteException.
        throw new TMException(results.getError(), null);
      }

      DBObjectLinkedRow linkedRow = null;
      for (Iterator i = ((Collection)resultsParm.getValue()).iterator(); i.hasNext(); ) {
        linkedRow = (DBObjectLinkedRow)i.next();
        result.add(new TMResourceKey(linkedRow.getDst_cno(), linkedRow.getDst_id()));
      }
    }
    catch (TMException e)
    {
      throw e.getRemoteException();
    }

    if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_EXIT | Servers.getAPITraceMask()))
      Loggers.Trace.exit(TMConstants.RAS_EXIT | Servers.getAPITraceMask(), CLASS_NAME, "getLinkedObjects");
    return result;
  }

  /**
   * Turns the link targets of (cno, id) into full TMResource objects by loading each target's
   * instance row from its class table. The class table is fetched for every key. A target whose
   * row is missing is skipped, with a warning trace. A LOB target also gets a _LinkedCID attribute
   * naming the class at the far end of its first LOBL link.
   */
  protected Collection getLinkedChildren(String linkType, String cno, int id)
    throws RemoteException
  {
    if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_ENTRY | Servers.getAPITraceMask()))
      Loggers.Trace.entry(TMConstants.RAS_ENTRY | Servers.getAPITraceMask(), CLASS_NAME, "getLinkedChildren", new Object[] { linkType, cno, String.valueOf(id) });

    Collection result = new ArrayList();
    try
    {
      Collection instances = getLinkedObjects(linkType, cno, id);
      TMResource resource;
      for (Iterator i = instances.iterator(); i.hasNext(); )
      {
        TMResourceKey key = (TMResourceKey)i.next();

        TMObjectClassTable table = TMObjectClassTable.getInstance(getLocale());
        TMMetaObjectClass objClass = table.getObjectClass(key.getCno());

        DBObjectInstanceTable stmt = new DBObjectInstanceTable(objClass.getCname());
        TMInstance child = stmt.getRow(String.valueOf(key.getId()));
        if (child != null) {
          resource = new TMResource(child, objClass);

          result.add(resource);

          // Only LOB resources get the extra LOBL lookup, which costs one more procedure call per
          // LOB child.
          if (resource.isLOB())
          {
            Collection lobl = getLinkedObjects(LOB_LINK, resource.getCid(), resource.getId());
            if ((lobl != null) && (!lobl.isEmpty())) {
              Iterator i2 = lobl.iterator();
              if (i2.hasNext()) {
                TMResourceKey lcKey = (TMResourceKey)i2.next();
                // Only the first LOBL link is used; if a LOB has several, the other classes are
                // not recorded.
                resource.getAttributes().setValue("_LinkedCID", lcKey.getCid());
              }
            }
          }

        }
        else if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_WARNING)) {
          Loggers.Trace.text(TMConstants.RAS_WARNING, CLASS_NAME, "getLinkedChildren", new StringBuffer().append("null instance for cid=").append(objClass.getCname()).append(" id=").append(key.getId()).toString());
        }
      }
    }
    catch (TMException e)
    {
      throw e.getRemoteException();
    }
    if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_EXIT | Servers.getAPITraceMask()))
      Loggers.Trace.exit(TMConstants.RAS_EXIT, CLASS_NAME, "getLinkedChildren");
    return result;
  }

  /**
   * Creates a link of linkType from (xCid, xId) to (yCid, yId). The five inputs must keep the
   * order the procedure declares: source class, link type, source id, target class, target id.
   */
  public void createLink(String xCid, String linkType, int xId, String yCid, int yId)
    throws RemoteException
  {
    if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_ENTRY | Servers.getAPITraceMask()))
      Loggers.Trace.entry(TMConstants.RAS_ENTRY | Servers.getAPITraceMask(), CLASS_NAME, "createLink", new Object[] { xCid, linkType, String.valueOf(xId), yCid, String.valueOf(yId) });

    TMParameterValue[] input = new TMParameterValue[5];
    input[0] = TMParameterValue.createInput(xCid);
    input[1] = TMParameterValue.createInput(linkType);
    input[2] = TMParameterValue.createInput(new Integer(xId));
    input[3] = TMParameterValue.createInput(yCid);
    input[4] = TMParameterValue.createInput(new Integer(yId));

    TMMethodResults results = invokeProcedure("{call asisp_createlink(?,?,?,?,?)}", input);
    if (results.getError() != null)
      throw results.getError().getRemoteException();

    if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_EXIT | Servers.getAPITraceMask()))
      Loggers.Trace.exit(TMConstants.RAS_EXIT | Servers.getAPITraceMask(), CLASS_NAME, "createLink");
  }

  /**
   * Removes the link that createLink would make for the same five values, in the same parameter
   * order. The entry trace logs the whole input array rather than the separate arguments.
   */
  public void deleteLink(String xCid, String linkType, int xId, String yCid, int yId)
    throws RemoteException
  {
    TMParameterValue[] input = new TMParameterValue[5];
    input[0] = TMParameterValue.createInput(xCid);
    input[1] = TMParameterValue.createInput(linkType);
    input[2] = TMParameterValue.createInput(new Integer(xId));
    input[3] = TMParameterValue.createInput(yCid);
    input[4] = TMParameterValue.createInput(new Integer(yId));

    if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_ENTRY | Servers.getAPITraceMask()))
      Loggers.Trace.entry(TMConstants.RAS_ENTRY | Servers.getAPITraceMask(), CLASS_NAME, "deleteLink", input);

    String sql = "{call asisp_deletelink(?,?,?,?,?)}";
    TMMethodResults results = invokeProcedure(sql, input);
    if (results.getError() != null)
      throw results.getError().getRemoteException();

    if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_EXIT | Servers.getAPITraceMask()))
      Loggers.Trace.exit(TMConstants.RAS_EXIT | Servers.getAPITraceMask(), CLASS_NAME, "deleteLink");
  }

  /**
   * Looks up the meta class by its string key in this locale's class table and returns the result
   * of its copy(), not the table entry itself.
   */
  public TMMetaObjectClass getObjectClass(String cno)
    throws RemoteException
  {
    if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_ENTRY | Servers.getAPITraceMask()))
      Loggers.Trace.entry(TMConstants.RAS_ENTRY | Servers.getAPITraceMask(), CLASS_NAME, "getObjectClass", cno);

    TMMetaObjectClass result = null;
    try
    {
      result = TMObjectClassTable.getInstance(getLocale()).getObjectClass(cno).copy();
    }
    catch (TMException e)
    {
      throw e.getRemoteException();
    }

    if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_EXIT | Servers.getAPITraceMask()))
      Loggers.Trace.exit(TMConstants.RAS_EXIT | Servers.getAPITraceMask(), CLASS_NAME, "getObjectClass");
    return result;
  }

  /**
   * Same as the string overload, but the class is looked up by its integer number.
   */
  public TMMetaObjectClass getObjectClass(int cno)
    throws RemoteException
  {
    if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_ENTRY | Servers.getAPITraceMask()))
      Loggers.Trace.entry(TMConstants.RAS_ENTRY | Servers.getAPITraceMask(), CLASS_NAME, "getObjectClass", String.valueOf(cno));

    TMMetaObjectClass result = null;
    try
    {
      result = TMObjectClassTable.getInstance(getLocale()).getObjectClass(cno).copy();
    }
    catch (TMException e)
    {
      throw e.getRemoteException();
    }

    if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_EXIT | Servers.getAPITraceMask()))
      Loggers.Trace.exit(TMConstants.RAS_EXIT | Servers.getAPITraceMask(), CLASS_NAME, "getObjectClass");
    return result;
  }

  /**
   * Returns copy() of every meta class in the locale's class table. The list is presized to the
   * table's count.
   */
  public Collection getObjectClasses()
    throws RemoteException
  {
    if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_ENTRY | Servers.getAPITraceMask()))
      Loggers.Trace.entry(TMConstants.RAS_ENTRY | Servers.getAPITraceMask(), CLASS_NAME, "getObjectClasses");

    Collection tmp = null;
    Collection result = null;
    try
    {
      tmp = TMObjectClassTable.getInstance(getLocale()).getObjectClasses();
      result = new ArrayList(tmp.size());
      for (Iterator i = tmp.iterator(); i.hasNext(); )
      {
        TMMetaObjectClass objClass = (TMMetaObjectClass)i.next();
        result.add(objClass.copy());
      }
    }
    catch (TMException e)
    {
      throw e.getRemoteException();
    }

    if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_EXIT | Servers.getAPITraceMask()))
      Loggers.Trace.exit(TMConstants.RAS_EXIT | Servers.getAPITraceMask(), CLASS_NAME, "getObjectClasses");
    return result;
  }

  /**
   * Maps each entry of the class's getBaseClass collection to its cid, keeping the collection's
   * iteration order.
   */
  public Collection getBaseClassCIDs(String cid)
    throws RemoteException
  {
    if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_ENTRY | Servers.getAPITraceMask()))
      Loggers.Trace.entry(TMConstants.RAS_ENTRY | Servers.getAPITraceMask(), CLASS_NAME, "getBaseClassCIDs", cid);

    Collection tmp = null;
    Collection result = null;
    try
    {
      TMMetaObjectClass objClass = TMObjectClassTable.getInstance(getLocale()).getObjectClass(cid);
      tmp = objClass.getBaseClass();
      result = new ArrayList(tmp.size());
      for (Iterator i = tmp.iterator(); i.hasNext(); )
      {
        objClass = (TMMetaObjectClass)i.next();
        result.add(objClass.getCid());
      }
    }
    catch (TMException e)
    {
      throw e.getRemoteException();
    }

    if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_EXIT | Servers.getAPITraceMask()))
      Loggers.Trace.exit(TMConstants.RAS_EXIT | Servers.getAPITraceMask(), CLASS_NAME, "getBaseClassCIDs");
    return result;
  }

  /**
   * Returns the methods map held by the class entry as it is; unlike getObjectClass, no copy() is
   * made here.
   */
  public Map getObjectClassMethods(String cno)
    throws RemoteException
  {
    if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_ENTRY | Servers.getAPITraceMask()))
      Loggers.Trace.entry(TMConstants.RAS_ENTRY | Servers.getAPITraceMask(), CLASS_NAME, "getObjectClassMethods", cno);

    Map result = null;
    try
    {
      TMMetaObjectClass objClass = TMObjectClassTable.getInstance(getLocale()).getObjectClass(cno);
      result = objClass.getMethods();
    }
    catch (TMException e)
    {
      throw e.getRemoteException();
    }

    if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_EXIT | Servers.getAPITraceMask()))
      Loggers.Trace.exit(TMConstants.RAS_EXIT | Servers.getAPITraceMask(), CLASS_NAME, "getObjectClassMethods");
    return result;
  }

  /**
   * Delegates to the locale's DBObjLinkTypeTable; it throws no TMException, so there is no catch
   * here.
   */
  public List getChildLinkTypes(String cno)
    throws RemoteException
  {
    if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_ENTRY | Servers.getAPITraceMask()))
      Loggers.Trace.entry(TMConstants.RAS_ENTRY | Servers.getAPITraceMask(), CLASS_NAME, "getChildLinkTypes", cno);

    List result = DBObjLinkTypeTable.getInstance(getLocale()).getChildTypes(cno);

    if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_EXIT | Servers.getAPITraceMask()))
      Loggers.Trace.exit(TMConstants.RAS_EXIT | Servers.getAPITraceMask(), CLASS_NAME, "getChildLinkTypes");
    return result;
  }

  /**
   * Reads the icon name of the class entry; no icon data is loaded.
   */
  public String getObjectClassIconName(String cno)
    throws RemoteException
  {
    if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_ENTRY | Servers.getAPITraceMask()))
      Loggers.Trace.entry(TMConstants.RAS_ENTRY | Servers.getAPITraceMask(), CLASS_NAME, "getObjectClassIconName", cno);

    String result = null;
    try
    {
      TMMetaObjectClass objClass = TMObjectClassTable.getInstance(getLocale()).getObjectClass(cno);
      result = objClass.getIconName();
    }
    catch (TMException e)
    {
      throw e.getRemoteException();
    }

    if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_EXIT | Servers.getAPITraceMask()))
      Loggers.Trace.exit(TMConstants.RAS_EXIT | Servers.getAPITraceMask(), CLASS_NAME, "getObjectClassIconName");
    return result;
  }

  /**
   * Reads the icon from DBIconRow's static cache keyed by cno; no query is issued from here.
   */
  public TMIcon getObjectClassIcon(String cno)
    throws RemoteException
  {
    if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_ENTRY | Servers.getAPITraceMask()))
      Loggers.Trace.entry(TMConstants.RAS_ENTRY | Servers.getAPITraceMask(), CLASS_NAME, "getObjectClassIcon", cno);

    TMIcon result = DBIconRow.getCachedTMIcon(cno);

    if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_EXIT | Servers.getAPITraceMask()))
      Loggers.Trace.exit(TMConstants.RAS_EXIT | Servers.getAPITraceMask(), CLASS_NAME, "getObjectClassIcon");
    return result;
  }

  /**
   * Returns the attribute list the locale's DBObjAttrTable keeps for class cno.
   */
  public List getObjAttrList(String cno)
    throws RemoteException
  {
    if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_ENTRY | Servers.getAPITraceMask()))
      Loggers.Trace.entry(TMConstants.RAS_ENTRY | Servers.getAPITraceMask(), CLASS_NAME, "getObjAttrList", cno);

    List result = null;
    try
    {
      result = DBObjAttrTable.getInstance(getLocale()).getList(cno);
    }
    catch (TMException e)
    {
      throw e.getRemoteException();
    }

    if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_EXIT | Servers.getAPITraceMask()))
      Loggers.Trace.exit(TMConstants.RAS_EXIT | Servers.getAPITraceMask(), CLASS_NAME, "getObjAttrList");
    return result;
  }

  /**
   * Builds the location text of (cno, id) with asisp_fullpath. The third parameter is a VARCHAR
   * output, read back from the same array after the call. A null output becomes the text "null"
   * through String.valueOf.
   */
  public String getLocationString(String cno, int id)
    throws RemoteException
  {
    if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_ENTRY | Servers.getAPITraceMask()))
      Loggers.Trace.entry(TMConstants.RAS_ENTRY | Servers.getAPITraceMask(), CLASS_NAME, "getLocationString", cno, String.valueOf(id));

    DBStoredProcedure dbProc = new DBStoredProcedure("{call asisp_fullpath(?,?,?)}", getLocale());

    TMParameterValue[] input = new TMParameterValue[3];
    input[0] = TMParameterValue.createInput(cno);
    input[1] = TMParameterValue.createInput(new Integer(id));
    input[2] = TMParameterValue.createOutput(Types.VARCHAR);

    TMMethodResults results = dbProc.invokeProcedure(input);
    if (results.getError() != null)
      throw results.getError().getRemoteException();

    if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_EXIT | Servers.getAPITraceMask()))
      Loggers.Trace.exit(TMConstants.RAS_EXIT | Servers.getAPITraceMask(), CLASS_NAME, "getLocationString");
    return String.valueOf(input[2].getValue());
  }

  /**
   * Delegates to the DBEnumerations instance for this locale, so labels come back in the server's
   * language.
   */
  public TMEnumeration getEnumeration(String eid)
    throws RemoteException
  {
    if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_ENTRY | Servers.getAPITraceMask()))
      Loggers.Trace.entry(TMConstants.RAS_ENTRY | Servers.getAPITraceMask(), CLASS_NAME, "getEnumeration", eid);

    TMEnumeration result = DBEnumerations.getInstance(getLocale()).getEnumeration(eid);

    if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_EXIT | Servers.getAPITraceMask()))
      Loggers.Trace.exit(TMConstants.RAS_EXIT | Servers.getAPITraceMask(), CLASS_NAME, "getEnumeration");
    return result;
  }

  /**
   * Returns the state set of one class from the same locale's enumerations.
   */
  public TMClassStates getClassStates(String cid)
    throws RemoteException
  {
    if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_ENTRY | Servers.getAPITraceMask()))
      Loggers.Trace.entry(TMConstants.RAS_ENTRY | Servers.getAPITraceMask(), CLASS_NAME, "getClassStates", cid);

    TMClassStates classStates = DBEnumerations.getInstance(getLocale()).getClassStates(cid);

    if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_EXIT | Servers.getAPITraceMask()))
      Loggers.Trace.exit(TMConstants.RAS_EXIT | Servers.getAPITraceMask(), CLASS_NAME, "getClassStates");
    return classStates;
  }

  /**
   * Translates a state number into its label.
   */
  public String getStateLabel(int state)
    throws RemoteException
  {
    if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_ENTRY | Servers.getAPITraceMask()))
      Loggers.Trace.entry(TMConstants.RAS_ENTRY | Servers.getAPITraceMask(), CLASS_NAME, "getStateLabel", String.valueOf(state));

    String result = DBEnumerations.getInstance(getLocale()).getStateLabel(state);

    if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_EXIT | Servers.getAPITraceMask()))
      Loggers.Trace.exit(TMConstants.RAS_EXIT | Servers.getAPITraceMask(), CLASS_NAME, "getStateLabel");
    return result;
  }

  /**
   * Translates a state number into its description text.
   */
  public String getStateDescription(int state)
    throws RemoteException
  {
    if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_ENTRY | Servers.getAPITraceMask()))
      Loggers.Trace.entry(TMConstants.RAS_ENTRY | Servers.getAPITraceMask(), CLASS_NAME, "getStateDescription", String.valueOf(state));

    String result = DBEnumerations.getInstance(getLocale()).getStateDescription(state);

    if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_EXIT | Servers.getAPITraceMask()))
      Loggers.Trace.exit(TMConstants.RAS_EXIT | Servers.getAPITraceMask(), CLASS_NAME, "getStateDescription");
    return result;
  }

  /**
   * Runs a named class method on one object. The procedure object starts with no statement and
   * gets the locale set before invokeMethod. Errors stay inside the returned results.
   */
  public TMMethodResults invokeMethod(String methodName, TMResourceKey objectKey, Object[] parameters)
    throws RemoteException
  {
    if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_ENTRY | Servers.getAPITraceMask()))
      Loggers.Trace.entry(TMConstants.RAS_ENTRY | Servers.getAPITraceMask(), CLASS_NAME, "invokeMethod", methodName, objectKey);

    DBStoredProcedure mthd = new DBStoredProcedure();
    mthd.setLocale(getLocale());
    TMMethodResults results = mthd.invokeMethod(methodName, objectKey, parameters);

    if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_EXIT | Servers.getAPITraceMask()))
      Loggers.Trace.exit(TMConstants.RAS_EXIT | Servers.getAPITraceMask(), CLASS_NAME, "invokeMethod");
    return results;
  }

  /**
   * The common path for the stored-procedure calls here. The parameter array is bound and filled
   * in place, so callers read output values from their own TMParameterValue objects after the
   * call. Errors come back inside the results and are not thrown.
   */
  public TMMethodResults invokeProcedure(String procedure, TMParameterValue[] parameters)
    throws RemoteException
  {
    if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_ENTRY | Servers.getAPITraceMask()))
      Loggers.Trace.entry(TMConstants.RAS_ENTRY | Servers.getAPITraceMask(), CLASS_NAME, "invokeProcedure", procedure);

    DBStoredProcedure mthd = new DBStoredProcedure(procedure, getLocale());
    TMMethodResults results = mthd.invokeProcedure(parameters);

    if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_EXIT | Servers.getAPITraceMask()))
      Loggers.Trace.exit(TMConstants.RAS_EXIT | Servers.getAPITraceMask(), CLASS_NAME, "invokeProcedure");
    return results;
  }

  /**
   * Runs a class method whose rows are shaped by a view model; the model's locale wins and this
   * server's locale is used only when the model has none.
   */
  public TMMethodResults invokeViewMethod(String methodName, TMResourceKey objectKey, Object[] parameters, TMViewModel viewModel)
    throws RemoteException
  {
    if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_ENTRY | Servers.getAPITraceMask()))
      Loggers.Trace.entry(TMConstants.RAS_ENTRY | Servers.getAPITraceMask(), CLASS_NAME, "invokeViewMethod", methodName, objectKey);

    Locale locale = viewModel.getLocale();
    if (locale == null) locale = getLocale();
    DBViewModelProcedure mthd = new DBViewModelProcedure(viewModel, locale);
    TMMethodResults results = mthd.invokeMethod(methodName, objectKey, parameters);

    // dynamic-column models are returned to the caller as an extra result
    if (viewModel.isDynamicColumns())
    {
      int parmLength = results.getResults() == null ? 1 : results.getResults().length + 1;
      TMParameterValue[] tmpParms = new TMParameterValue[parmLength];
      if (parmLength > 1)
        System.arraycopy(results.getResults(), 0, tmpParms, 0, parmLength - 1);
      tmpParms[(parmLength - 1)] = new TMParameterValue(viewModel);
      results.setResults(tmpParms);
    }

    if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_EXIT | Servers.getAPITraceMask()))
      Loggers.Trace.exit(TMConstants.RAS_EXIT | Servers.getAPITraceMask(), CLASS_NAME, "invokeViewMethod");
    return results;
  }

  /**
   * Same as invokeViewMethod, but runs the given call text as the statement instead of resolving a
   * method name. It serves getChildren's asisp_getchildlist call.
   */
  public TMMethodResults invokeViewProcedure(String procedure, TMParameterValue[] parameters, TMViewModel viewModel)
    throws RemoteException
  {
    if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_ENTRY | Servers.getAPITraceMask()))
      Loggers.Trace.entry(TMConstants.RAS_ENTRY | Servers.getAPITraceMask(), CLASS_NAME, "invokeViewProcedure", procedure);

    Locale locale = viewModel.getLocale();
    if (locale == null) locale = getLocale();
    DBViewModelProcedure mthd = new DBViewModelProcedure(viewModel, locale);
    mthd.setStatement(procedure);
    TMMethodResults results = mthd.invokeProcedure(parameters);

    // Same extension as in invokeViewMethod: the dynamic-column model becomes the last result
    // entry.
    if (viewModel.isDynamicColumns())
    {
      int parmLength = results.getResults() == null ? 1 : results.getResults().length + 1;
      TMParameterValue[] tmpParms = new TMParameterValue[parmLength];
      if (parmLength > 1)
        System.arraycopy(results.getResults(), 0, tmpParms, 0, parmLength - 1);
      tmpParms[(parmLength - 1)] = new TMParameterValue(viewModel);
      results.setResults(tmpParms);
    }

    if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_EXIT | Servers.getAPITraceMask()))
      Loggers.Trace.exit(TMConstants.RAS_EXIT | Servers.getAPITraceMask(), CLASS_NAME, "invokeViewProcedure");
    return results;
  }

  /**
   * Runs the query with a null row class, so rows take the statement's default row type.
   */
  public Collection invokeQuery(String query)
    throws RemoteException
  {
    return invokeQuery(query, null);
  }

  /**
   * Runs raw SQL text and returns its rows. DBStatement reports failure through getLastException
   * rather than by throwing, so the check after the query is what turns a failure into a
   * RemoteException.
   */
  public Collection invokeQuery(String query, Class tmRowQueryClass)
    throws RemoteException
  {
    if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_ENTRY | Servers.getAPITraceMask()))
      Loggers.Trace.entry(TMConstants.RAS_ENTRY | Servers.getAPITraceMask(), CLASS_NAME, "invokeQuery", query, tmRowQueryClass);

    DBStatement dbStmt = new DBStatement(query, getLocale());
    dbStmt.setRowObjectClass(tmRowQueryClass);
    // query receives null, so the statement text is run without an added filter.
    Collection results = dbStmt.query(null);
    if (dbStmt.getLastException() != null) {
      throw dbStmt.getLastException().getRemoteException();
    }

    if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_EXIT | Servers.getAPITraceMask()))
      Loggers.Trace.exit(TMConstants.RAS_EXIT | Servers.getAPITraceMask(), CLASS_NAME, "invokeQuery");
    return results;
  }

  /**
   * Returns one TMGenericData per column of the procedure's result set, holding its name, type
   * name and JDBC type code, instead of the rows. Only the results placeholder is bound, so the
   * call text must take no other parameters.
   */
  public List getProcedureResultSetInfo(String procedure)
    throws RemoteException
  {
    if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_ENTRY | Servers.getAPITraceMask()))
      Loggers.Trace.entry(TMConstants.RAS_ENTRY | Servers.getAPITraceMask(), CLASS_NAME, "getProcedureResultSetInfo", procedure);

    // collects the column metadata of the result set instead of its rows
    DBStoredProcedure dbProc = new DBStoredProcedure(procedure, getLocale())
    {
      // A plain ArrayList collects the column infos, and the caller casts the result to List.
      protected Collection getCollection()
      {
        return new ArrayList();
      }

      protected void processResultSet(ResultSet rs, Collection results)
        throws SQLException
      {
        ResultSetMetaData meta = rs.getMetaData();

        int nCols = meta.getColumnCount();
        // JDBC columns are numbered from 1, so a three-column result yields entries for columns 1,
        // 2 and 3, in order.
        for (int i = 1; i <= nCols; i++)
        {
          TMGenericData info = new TMGenericData();
          info.setValue("name", meta.getColumnName(i));
          info.setValue("typename", meta.getColumnTypeName(i));
          info.setValue("type", new Integer(meta.getColumnType(i)));
          results.add(info);
        }
      }
    };
    TMParameterValue resultsParm = TMParameterValue.createResults();

    TMParameterValue[] input = new TMParameterValue[1];
    input[0] = resultsParm;

    TMMethodResults results = dbProc.invokeProcedure(input);
    if (results.getError() != null)
      throw results.getError().getRemoteException();

    if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_EXIT | Servers.getAPITraceMask()))
      Loggers.Trace.exit(TMConstants.RAS_EXIT | Servers.getAPITraceMask(), CLASS_NAME, "getProcedureResultSetInfo");
    return (List)resultsParm.getValue();
  }

  /**
   * Builds the view model for the definition name and optional object key through
   * TMViewModelFactory; factory errors become RemoteExceptions.
   */
  public TMViewModel getViewModel(String viewDefinition, TMResourceKey objKey)
    throws RemoteException
  {
    if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_ENTRY | Servers.getAPITraceMask()))
      Loggers.Trace.entry(TMConstants.RAS_ENTRY | Servers.getAPITraceMask(), CLASS_NAME, "getViewModel", viewDefinition, objKey);

    TMViewModel rc = null;
    try
    {
      rc = TMViewModelFactory.getViewModel(viewDefinition, objKey);
    }
    catch (TMException e) {
      throw e.getRemoteException();
    }

    if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_EXIT | Servers.getAPITraceMask()))
      Loggers.Trace.exit(TMConstants.RAS_EXIT | Servers.getAPITraceMask(), CLASS_NAME, "getViewModel");
    return rc;
  }

  /**
   * Builds a new DBMenuItems for each call, bound to this locale.
   */
  public List getMenuItems()
    throws RemoteException
  {
    if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_ENTRY | Servers.getAPITraceMask()))
      Loggers.Trace.entry(TMConstants.RAS_ENTRY | Servers.getAPITraceMask(), CLASS_NAME, "getMenuItems");

    List results = new DBMenuItems(getLocale()).getMenuItems();

    if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_EXIT | Servers.getAPITraceMask()))
      Loggers.Trace.exit(TMConstants.RAS_EXIT | Servers.getAPITraceMask(), CLASS_NAME, "getMenuItems");
    return results;
  }

  /**
   * Returns the context menu for one object and menu key, built by a new DBMenuItems.
   */
  public TMContextMenu getContextMenu(TMResourceKey objKey, Integer contextMenuKey)
    throws RemoteException
  {
    if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_ENTRY | Servers.getAPITraceMask()))
      Loggers.Trace.entry(TMConstants.RAS_ENTRY | Servers.getAPITraceMask(), CLASS_NAME, "getContextMenu", objKey, contextMenuKey);

    TMContextMenu results = new DBMenuItems(getLocale()).getContextMenu(objKey, contextMenuKey);

    if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_EXIT | Servers.getAPITraceMask()))
      Loggers.Trace.exit(TMConstants.RAS_EXIT | Servers.getAPITraceMask(), CLASS_NAME, "getContextMenu");
    return results;
  }

  /**
   * Maps an attribute id to its name through the DBIDStringMap singleton, which holds the same
   * mapping for every locale.
   */
  public String getAttributeName(int id)
    throws RemoteException
  {
    if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_ENTRY | Servers.getAPITraceMask()))
      Loggers.Trace.entry(TMConstants.RAS_ENTRY | Servers.getAPITraceMask(), CLASS_NAME, "getAttributeName", String.valueOf(id));

    String result = DBIDStringMap.getInstance().idToString(id);

    if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_EXIT | Servers.getAPITraceMask()))
      Loggers.Trace.exit(TMConstants.RAS_EXIT | Servers.getAPITraceMask(), CLASS_NAME, "getAttributeName");
    return result;
  }

  /**
   * Inverse of getAttributeName. setAttribute and renameResource use it to build their
   * notification keys.
   */
  public int getAttributeID(String name)
    throws RemoteException
  {
    if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_ENTRY | Servers.getAPITraceMask()))
      Loggers.Trace.entry(TMConstants.RAS_ENTRY | Servers.getAPITraceMask(), CLASS_NAME, "getAttributeID", name);

    int result = DBIDStringMap.getInstance().stringToID(name);

    if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_EXIT | Servers.getAPITraceMask()))
      Loggers.Trace.exit(TMConstants.RAS_EXIT | Servers.getAPITraceMask(), CLASS_NAME, "getAttributeID");
    return result;
  }

  /**
   * Returns the list kept by the DBDeletedReferentList singleton.
   */
  public TMDeletedReferentList getDeletedReferentList()
    throws RemoteException
  {
    if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_ENTRY | Servers.getAPITraceMask()))
      Loggers.Trace.entry(TMConstants.RAS_ENTRY | Servers.getAPITraceMask(), CLASS_NAME, "getDeletedReferentList");

    TMDeletedReferentList result = null;
    try
    {
      result = DBDeletedReferentList.getInstance().getList();
    }
    catch (TMException e)
    {
      throw e.getRemoteException();
    }

    if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_EXIT | Servers.getAPITraceMask()))
      Loggers.Trace.exit(TMConstants.RAS_EXIT | Servers.getAPITraceMask(), CLASS_NAME, "getDeletedReferentList");
    return result;
  }

  /**
   * Creates an object through the per-class procedure asisp_create<cid>, passing the name and
   * parent. The procedure's VARCHAR return value holds the new id. The new object is then loaded
   * with getAttributes and announced with a created notification. A missing parent is sent as cid
   * "" with id 0.
   */
  public TMResource createResource(String cid, String name, TMResourceKey parent)
    throws RemoteException
  {
    if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_ENTRY | Servers.getAPITraceMask()))
      Loggers.Trace.entry(TMConstants.RAS_ENTRY | Servers.getAPITraceMask(), CLASS_NAME, "createResource", cid, name);

    String parentCid = "";
    int parentId = 0;
    if (parent != null)
    {
      // A TMException from the parent key's getters is ignored, and the defaults or any value
      // already read are sent.
      try
      {
        parentCid = parent.getCid();
        parentId = parent.getId();
      }
      catch (TMException e)
      {
      }
    }

    TMParameterValue returnVal = TMParameterValue.createOutput(Types.VARCHAR);

    TMParameterValue[] params = new TMParameterValue[4];
    params[0] = returnVal;
    params[1] = TMParameterValue.createInput(name);
    params[2] = TMParameterValue.createInput(parentCid);
    params[3] = TMParameterValue.createInput(new Integer(parentId));

    String createSP = new StringBuffer().append("{?=call asisp_create").append(checkClassName(cid)).append("(?,?,?)}").toString();

    TMMethodResults methResults = invokeProcedure(createSP, params);
    int newId = -1;
    // Only a successful call is parsed. A return of "42" gives id 42, while text that is not a
    // number sets error GTM0506E; that error, like a database error, is thrown below.
    if (methResults.getError() == null) {
      try {
        newId = Integer.parseInt(String.valueOf(returnVal.getValue()));
      } catch (NumberFormatException e) {
        if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_ERROR)) {
          Loggers.Trace.text(TMConstants.RAS_ERROR, CLASS_NAME, "createResource", new StringBuffer().append("Failed to create ").append(cid).append(" rc=").append(returnVal).toString());
        }

        methResults.setError(new TMException(e, "GTM0506E"));
      }
    }

    if (methResults.getError() != null) {
      throw methResults.getError().getRemoteException();
    }
    // The result starts from the new id and cid; the attributes read back from the database are
    // then merged into it with update.
    TMResource result = new TMResource(newId, cid);
    TMAttributes attrs = getAttributes(cid, newId);
    result.getAttributes().update(attrs);
    try {
      // The notification key uses the class number looked up for cid, the new id and the cid
      // itself, with the name as payload. Any TMException while announcing is ignored, so the
      // created resource is still returned.
      int cno = getObjectClass(cid).getCno();

      TMNotificationObjectCreated notify = new TMNotificationObjectCreated(new StringBuffer().append(String.valueOf(cno)).append("|").append(String.valueOf(newId)).append("|").append(cid).toString(), name);

      NotificationServer.getInstance().fireNotificationEvent(notify);
    }
    catch (TMException e)
    {
    }

    if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_EXIT | Servers.getAPITraceMask()))
      Loggers.Trace.exit(TMConstants.RAS_EXIT | Servers.getAPITraceMask(), CLASS_NAME, "createResource");
    return result;
  }

  /**
   * Deletes one object through the per-class procedure delete_<cid> and announces it with third
   * key field 0. The VARCHAR return value must parse to a number of 0 or more; a negative or
   * non-numeric value becomes error GTM0506E.
   */
  public void deleteResource(TMResourceKey objKey)
    throws RemoteException
  {
    if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_ENTRY | Servers.getAPITraceMask()))
      Loggers.Trace.entry(TMConstants.RAS_ENTRY | Servers.getAPITraceMask(), CLASS_NAME, "deleteResource", objKey);

    try
    {
      String deleteSP = new StringBuffer().append("{?=call delete_").append(checkClassName(objKey.getCid())).append("(?)}").toString();

      TMParameterValue returnVal = TMParameterValue.createOutput(Types.VARCHAR);

      TMParameterValue[] params = new TMParameterValue[2];
      params[0] = returnVal;
      params[1] = TMParameterValue.createInput(new Integer(objKey.getId()));

      TMMethodResults methResults = invokeProcedure(deleteSP, params);
      if (methResults.getError() == null) {
        // Starting at -1 makes a non-numeric or null return count as a failure, because the catch
        // leaves rc unchanged.
        int rc = -1;
        try {
          rc = Integer.parseInt(String.valueOf(returnVal.getValue()));
        }
        catch (NumberFormatException e) {
        }
        if (rc < 0) {
          if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_ERROR))
            Loggers.Trace.text(TMConstants.RAS_ERROR, CLASS_NAME, "deleteResource", new StringBuffer().append("Failed to delete ").append(objKey).append(" rc=").append(returnVal).toString());

          methResults.setError(new TMException("GTM0506E"));
        }
        else {
          // The deletion is announced only for rc >= 0, with key "cno|id|0".
          TMNotificationObjectDeleted notify = new TMNotificationObjectDeleted(new StringBuffer().append(String.valueOf(objKey.getCno())).append("|").append(String.valueOf(objKey.getId())).append("|0").toString(), "");

          NotificationServer.getInstance().fireNotificationEvent(notify);
        }
      }

      if (methResults.getError() != null) {
        throw methResults.getError().getRemoteException();
      }
    }
    catch (TMException e) {
      throw e.getRemoteException();
    }

    if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_EXIT | Servers.getAPITraceMask()))
      Loggers.Trace.exit(TMConstants.RAS_EXIT | Servers.getAPITraceMask(), CLASS_NAME, "deleteResource");
  }

  /**
   * Renames an object with asisp_renameobj, then announces it as an update of the "name" attribute
   * whose payload is the new name. A database error is thrown before any notification is built.
   */
  public void renameResource(TMResourceKey key, String newName)
    throws RemoteException
  {
    if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_ENTRY | Servers.getAPITraceMask()))
      Loggers.Trace.entry(TMConstants.RAS_ENTRY | Servers.getAPITraceMask(), CLASS_NAME, "renameResource", key, newName);

    try
    {
      String renameSP = "{call asisp_renameobj(?,?,?)}";

      TMParameterValue[] params = new TMParameterValue[3];
      params[0] = TMParameterValue.createInput(key.getCid());
      params[1] = TMParameterValue.createInput(new Integer(key.getId()));
      params[2] = TMParameterValue.createInput(newName);

      TMMethodResults methResults = invokeProcedure(renameSP, params);
      if (methResults.getError() != null) {
        throw methResults.getError().getRemoteException();
      }
      int propertyID = getAttributeID("name");
      TMNotificationObjAttrUpdated notify = new TMNotificationObjAttrUpdated(new StringBuffer().append("").append(key.getCno()).append("|").append(key.getId()).append("|").append(propertyID).toString(), newName);

      NotificationServer.getInstance().fireNotificationEvent(notify);
    }
    catch (TMException e) {
      throw e.getRemoteException();
    }

    if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_EXIT | Servers.getAPITraceMask()))
      Loggers.Trace.exit(TMConstants.RAS_EXIT | Servers.getAPITraceMask(), CLASS_NAME, "renameResource");
  }

  /**
   * Runs a stored procedure whose result rows are read into objects of rowClass, and returns
   * the rows; an error is thrown as a RemoteException.
   */
  protected Collection queryProcedure(String sql, TMParameterValue[] params, Class rowClass)
    throws RemoteException
  {
    DBStoredProcedure proc = new DBStoredProcedure(sql, getLocale());
    if (rowClass != null)
      proc.setRowObjectClass(rowClass);
    // The results placeholder is appended after the caller's parameters, so callers pass only
    // inputs and the procedure's result set must come after them. A null row collection is
    // returned as an empty list.
    TMParameterValue[] all = new TMParameterValue[params.length + 1];
    System.arraycopy(params, 0, all, 0, params.length);
    all[params.length] = TMParameterValue.createResults();
    TMMethodResults results = proc.invokeProcedure(all);
    if (results.getError() != null)
      throw results.getError().getRemoteException();
    Collection rows = (Collection)all[params.length].getValue();
    return (rows != null) ? rows : new ArrayList();
  }

  /**
   * Returns the locale's full attribute list across all classes; getObjAttrForClass filters it.
   */
  public List getObjAttrList()
    throws RemoteException
  {
    if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_ENTRY | Servers.getAPITraceMask()))
      Loggers.Trace.entry(TMConstants.RAS_ENTRY | Servers.getAPITraceMask(), CLASS_NAME, "getObjAttrList");

    List result = null;
    try
    {
      result = DBObjAttrTable.getInstance(getLocale()).getList();
    }
    catch (TMException e)
    {
      throw e.getRemoteException();
    }

    if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_EXIT | Servers.getAPITraceMask()))
      Loggers.Trace.exit(TMConstants.RAS_EXIT | Servers.getAPITraceMask(), CLASS_NAME, "getObjAttrList");
    return result;
  }

  /**
   * Returns the attributes of one object class (cid).
   */
  public List getObjAttrForClass(String className)
    throws RemoteException
  {
    List result = new ArrayList();
    for (Iterator i = getObjAttrList().iterator(); i.hasNext(); ) {
      TMObjAttr attr = (TMObjAttr)i.next();
      if (className != null && className.equals(attr.getCid()))
        result.add(attr);
    }
    return result;
  }

  /**
   * Returns the enumeration id of an enumeration attribute, or -1 if none.
   */
  public int getEnumerationIDForObjAttrID(int objAttrID)
    throws RemoteException
  {
    // Reads the eid column of the first row only; no row, or a value that is not a Number, gives
    // -1.
    TMParameterValue[] params = { TMParameterValue.createInput(new Integer(objAttrID)) };
    Iterator i = queryProcedure("{call as_getEnumerationIDForObjAttr(?)}", params, null).iterator();
    if (i.hasNext()) {
      Object eid = ((DBRow)i.next()).getValue("eid");
      if (eid instanceof Number)
        return ((Number)eid).intValue();
    }
    return -1;
  }

  /**
   * Returns the propagation matrices (thresholds) of a resource (cid, id), or of its class with id 0.
   */
  public TMPropagationMatrix[] getPropagationMatrices(String cid, int id)
    throws RemoteException
  {
    // The rows are read straight into TMPropagationMatrix objects, and the typed array is sized to
    // the row count, so no rows give an empty array.
    TMParameterValue[] params = { TMParameterValue.createInput(cid), TMParameterValue.createInput(new Integer(id)) };
    Collection rows = queryProcedure("{call as_getPropagationMatrices(?,?)}", params, TMPropagationMatrix.class);
    return (TMPropagationMatrix[])rows.toArray(new TMPropagationMatrix[rows.size()]);
  }

  /**
   * Returns the view column infos, keyed by name, that the server's view models use.
   */
  public Map getViewColumnInfoMap()
    throws RemoteException
  {
    // Builds a new factory on each call and returns a HashMap copy of its map, so changes the
    // caller makes to the map do not reach the factory's map.
    return new java.util.HashMap(new TMViewColumnInfoFactory().getMap());
  }

  /**
   * Creates a resource under a parent and links the new resource to an existing LOB.
   */
  public TMResource createLinkedLOB(String cid, String name, TMResourceKey parent, TMResourceKey lob)
    throws RemoteException
  {
    // createResource runs first and has already announced the new resource. A failure while making
    // the LOBL link therefore reaches the caller after the resource exists.
    TMResource result = createResource(cid, name, parent);
    try
    {
      createLink(result.getCid(), LOB_LINK, result.getId(), lob.getCid(), lob.getId());
    }
    catch (TMException e)
    {
      throw e.getRemoteException();
    }
    return result;
  }

  /**
   * Returns the property pages of an object class, in their order: rows whose _JavaPageName the
   * console reads.
   */
  public Collection getPropertyPageClassNames(String cid)
    throws RemoteException
  {
    // Copies the procedure rows, in the order they are returned, into a new list.
    Collection result = new ArrayList();
    TMParameterValue[] params = { TMParameterValue.createInput(cid) };
    for (Iterator i = queryProcedure("{call as_getPropertyPages(?)}", params, null).iterator(); i.hasNext(); )
      result.add(i.next());
    return result;
  }

  /**
   * Returns true if the object class has attributes for the additional information page.
   */
  public boolean hasAdditionalPropertyPageAttributes(String cid)
    throws RemoteException
  {
    TMParameterValue[] params = { TMParameterValue.createInput(cid) };
    // True when the procedure returns at least one row; the row contents are not read.
    return !queryProcedure("{call as_getAdditionalPageAttributes(?)}", params, null).isEmpty();
  }

  public Collection getLocalizedStrings(String key)
    throws RemoteException
  {
    // Sends the key, a null second input and the integer 0; each row is read into a
    // TMLocalizedString.
    TMParameterValue[] params = { TMParameterValue.createInput(key), TMParameterValue.createInput(null),
                                  TMParameterValue.createInput(new Integer(0)) };
    return queryProcedure("{call as_getLocalizedStrings(?,?,?)}", params, TMLocalizedString.class);
  }

  public void updateLocalizedString(TMLocalizedString locString)
    throws RemoteException
  {
    // The nine inputs follow the procedure's order. A mnemonic of 0 is sent as null and any other
    // mnemonic as its String.valueOf text; the four flags are sent as 1 for true and 0 for false.
    TMParameterValue[] params = {
      TMParameterValue.createInput(locString.getKeyName()),
      TMParameterValue.createInput(locString.getEnglishString()),
      TMParameterValue.createInput(locString.getString()),
      TMParameterValue.createInput(locString.getMnemonic() == 0 ? null : String.valueOf(locString.getMnemonic())),
      TMParameterValue.createInput(locString.getDescription()),
      TMParameterValue.createInput(new Integer(locString.isEnabled() ? 1 : 0)),
      TMParameterValue.createInput(new Integer(locString.isRequired() ? 1 : 0)),
      TMParameterValue.createInput(new Integer(locString.isVisible() ? 1 : 0)),
      TMParameterValue.createInput(new Integer(locString.isDeleted() ? 1 : 0)) };
    TMMethodResults results = invokeProcedure("{call asisp_updateLocalizedString(?,?,?,?,?,?,?,?,?)}", params);
    if (results.getError() != null)
      throw results.getError().getRemoteException();
  }

  /**
   * Sets the user id, password and sign-on type that operational tasks run under.
   */
  public void setTaskUserID(String userid, String password, String signonType)
    throws RemoteException
  {
    TMParameterValue[] params = { TMParameterValue.createInput(userid), TMParameterValue.createInput(password),
                                  TMParameterValue.createInput(signonType) };
    // The three values are passed through unchanged; a procedure error is thrown.
    TMMethodResults results = invokeProcedure("{call asisp_setTaskUserID(?,?,?)}", params);
    if (results.getError() != null)
      throw results.getError().getRemoteException();
  }

  public TMClassStates getClassStates(String cid, int currentDesired)
    throws RemoteException
  {
    // Overload that also passes currentDesired to the enumerations; unlike the one-argument
    // version it writes no trace.
    return DBEnumerations.getInstance(getLocale()).getClassStates(cid, currentDesired);
  }

  /**
   * Deletes a resource from its parent: the procedure removes the link from the parent and
   * deletes the resource when no parent is left.
   */
  public void deleteResource(TMResourceKey key, TMResourceKey parentKey, String location)
    throws RemoteException
  {
    // Without a parent this is the same as the single-key delete, including its return-code check
    // and its notification with 0 as the third key field.
    if (parentKey == null) {
      deleteResource(key);
      return;
    }
    try
    {
      TMParameterValue returnVal = TMParameterValue.createOutput(Types.INTEGER);
      TMParameterValue[] params = { returnVal, TMParameterValue.createInput(key.getCid()),
        TMParameterValue.createInput(new Integer(key.getId())), TMParameterValue.createInput(parentKey.getCid()),
        TMParameterValue.createInput(new Integer(parentKey.getId())), TMParameterValue.createInput(location) };
      TMMethodResults results = invokeProcedure("{?=call asisp_deleteFromParent(?,?,?,?,?)}", params);
      if (results.getError() != null)
        throw results.getError().getRemoteException();
      // On success the deletion is announced with the parent's id as the third key field, where
      // the single-key delete uses 0.
      TMNotificationObjectDeleted notify = new TMNotificationObjectDeleted(new StringBuffer().append(String.valueOf(key.getCno())).append("|").append(String.valueOf(key.getId())).append("|").append(String.valueOf(parentKey.getId())).toString(), "");
      NotificationServer.getInstance().fireNotificationEvent(notify);
    }
    catch (TMException e)
    {
      throw e.getRemoteException();
    }
  }

  /**
   * Adds an icon to BLOB_C; returns true if it was added.
   */
  public boolean addDatabaseIcon(TMIcon icon)
    throws RemoteException
  {
    // The INTEGER return value becomes the icon's id and is stored on the icon passed in. A return
    // of 15 sets id 15 and answers true; 0 or a negative value answers false.
    TMParameterValue returnVal = TMParameterValue.createOutput(Types.INTEGER);
    TMParameterValue[] params = { returnVal, TMParameterValue.createInput(icon.getImageBytes()),
      TMParameterValue.createInput(icon.getImageCategoryId()), TMParameterValue.createInput(icon.getImageDescription()),
      TMParameterValue.createInput(icon.getImageFilename()), TMParameterValue.createInput(icon.getImageType()),
      TMParameterValue.createInput(icon.getImageSize()), TMParameterValue.createInput(icon.getImageParentCID()) };
    TMMethodResults results = invokeProcedure("{?=call asisp_createBLOBImage(?,?,?,?,?,?,?)}", params);
    if (results.getError() != null)
      throw results.getError().getRemoteException();
    int id = Integer.parseInt(String.valueOf(returnVal.getValue()));
    icon.setId(id);
    return id > 0;
  }

  /**
   * Writes the changed attributes of an icon to its BLOB_C row.
   */
  public void setDatabaseIcon(TMIcon icon)
    throws RemoteException
  {
    // The icon id comes first, followed by the same seven fields addDatabaseIcon sends, in the
    // same order.
    TMParameterValue[] params = { TMParameterValue.createInput(icon.getId()),
      TMParameterValue.createInput(icon.getImageBytes()),
      TMParameterValue.createInput(icon.getImageCategoryId()), TMParameterValue.createInput(icon.getImageDescription()),
      TMParameterValue.createInput(icon.getImageFilename()), TMParameterValue.createInput(icon.getImageType()),
      TMParameterValue.createInput(icon.getImageSize()), TMParameterValue.createInput(icon.getImageParentCID()) };
    TMMethodResults results = invokeProcedure("{call asisp_updateBLOBImage(?,?,?,?,?,?,?,?)}", params);
    if (results.getError() != null)
      throw results.getError().getRemoteException();
    // Removes the cached icon under the id's text, so later cache reads do not return the old
    // image.
    DBIconRow.removeCachedIcon(String.valueOf(icon.getId()));
  }

  public boolean removeDatabaseIcon(Integer iconId)
    throws RemoteException
  {
    // Deletes through the single-key deleteResource with class "BLOB", so delete_BLOB runs and any
    // failure is thrown before the cache entry is removed. The method answers true whenever no
    // exception occurs.
    deleteResource(new TMResourceKey("BLOB", iconId.intValue()));
    DBIconRow.removeCachedIcon(String.valueOf(iconId));
    return true;
  }

  public byte[] getDBIconBytes(Integer iconId)
    throws RemoteException, TMException
  {
    TMParameterValue[] params = { TMParameterValue.createInput(iconId) };
    // Rows are read as DBIconRow objects; the first row's bytes are returned, and no row gives
    // null.
    Iterator i = queryProcedure("{call as_getBLOBImage(?)}", params, DBIconRow.class).iterator();
    return i.hasNext() ? ((DBIconRow)i.next()).getByteArray() : null;
  }

  /**
   * Returns the icons of BLOB_C that match the given filters (null matches all).
   */
  public Collection getDatabaseIcons(int categoryId, String imageType, String imageSize, String parentCID,
                                     String filterCID, String imageFileName, boolean themeIcons)
    throws RemoteException
  {
    TMParameterValue[] params = { TMParameterValue.createInput(new Integer(categoryId)),
      TMParameterValue.createInput(imageType), TMParameterValue.createInput(imageSize),
      TMParameterValue.createInput(parentCID), TMParameterValue.createInput(filterCID),
      TMParameterValue.createInput(imageFileName) };
    // Rows are read as DBIconListRow objects and each is wrapped in a new TMIcon.
    Collection rows = queryProcedure("{call as_getBLOBImages(?,?,?,?,?,?)}", params, DBIconListRow.class);
    Collection result = new ArrayList();
    for (Iterator i = rows.iterator(); i.hasNext(); )
      result.add(new TMIcon((DBIconRow)i.next()));
    return result;
  }

  /**
   * Returns the resource image for a key made by TMDatabaseIconCache.generateCIDKey, or null.
   */
  public TMIcon getCIDTMIconFromServer(String key)
    throws RemoteException, TMException
  {
    // breakupCIDKey yields the parts in the order parent cid, size, type; they are passed to
    // getDatabaseIcons as parentCID, imageSize and imageType within the resource-image category.
    // The first matching icon is returned, or null when none match.
    String[] parts = com.syrerio.tbsm.common.TMDatabaseIconCache.breakupCIDKey(key);
    Iterator i = getDatabaseIcons(com.syrerio.tbsm.common.TMDatabaseIconCache.CATEGORY_ENUMID_RESOURCEIMAGE,
                                  parts[2], parts[1], parts[0], null, null, false).iterator();
    return i.hasNext() ? (TMIcon)i.next() : null;
  }

  /**
   * Sets one attribute of an icon (a BLOB_C row) through asisp_updateattr; the caller passes the
   * icon's cache key, the attribute name and its new value.
   */
  public TMMethodResults setIconAttribute(String objectType, int objectId, String iconKey, String attributeName, Object value)
    throws RemoteException
  {
    // Going through setAttribute gives the write its string literal handling and the
    // attribute-updated notification; as there, errors come back inside the results.
    return setAttribute(objectType, objectId, attributeName, value);
  }

  /**
   * Writes the server's icon cache to the trace.
   */
  public void dumpImageCache()
    throws RemoteException
  {
    // This record is written without the isLoggable check used elsewhere, and lists the names
    // DBIconRow keeps in its cache.
    Loggers.Trace.text(TMConstants.RAS_INFORMATION, CLASS_NAME, "dumpImageCache", "icon cache: " + DBIconRow.getCachedIconNames());
  }
}
