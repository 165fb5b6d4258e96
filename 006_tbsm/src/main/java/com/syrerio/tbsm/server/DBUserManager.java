package com.syrerio.tbsm.server;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMIsLoggable;

import java.util.Collection;
import java.util.Iterator;

/**
 * User information kept by the server's database: whether user ids compare with case.
 * The number of signed-on users is reported in the server statistics under
 * com.syrerio.tbsm.server.DBUserManager.NumberUsers.
 */
public class DBUserManager implements TMConstants
{
    private static final String CLASS_NAME = DBUserManager.class.getName();

    /** User ids are compared by the database; asks it whether 'a' and 'A' differ. */
    private static final String CASE_SQL = "select case when 'a' = 'A' then 0 else 1 end as casesensitive";

    private static Boolean fgCaseSensitive = null;

    /**
     * Returns true if the database compares user ids with case, as stored notes and
     * ownerships do.
     */
    public static synchronized boolean isUserIDCaseSensitive()
    {
        if (fgCaseSensitive == null)
        {
            DBStatement stmt = new DBStatement(CASE_SQL);
            Collection c = stmt.query(null);
            if (stmt.getLastException() != null)
            {
                if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_ERROR))
                    Loggers.Trace.text(TMConstants.RAS_ERROR, CLASS_NAME, "isUserIDCaseSensitive", "query failed: " + stmt.getLastException());
                return false;
            }
            boolean cs = false;
            Iterator it = c.iterator();
            if (it.hasNext())
            {
                Object v = ((DBRow) it.next()).getValue("casesensitive");
                cs = v instanceof Number && ((Number) v).intValue() == 1;
            }
            fgCaseSensitive = Boolean.valueOf(cs);
        }
        return fgCaseSensitive.booleanValue();
    }
}
