package com.syrerio.tbsm.server;

import com.syrerio.tbsm.common.TMAssert;
import com.syrerio.tbsm.common.TMAsynchRequest;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMIsLoggable;
import com.syrerio.tbsm.common.TMLocaleMap;
import com.syrerio.tbsm.common.TMNotificationEvent;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMViewContent;
import com.syrerio.tbsm.common.TMViewProperties;
import com.syrerio.tbsm.common.TMViewRequest;
import com.syrerio.tbsm.common.TMConstants;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

/**
 * DBRootDescendentsCache is a cache of descendents of the BUSC or the LOBC
 * in the given locale. It maintains the all descendents of the BUSC or the
 * LOBC to level 4 i.e. three(3) levels of BUS or LOB resources.
 * <p>
 */
public class DBRootDescendentsCache extends TMViewContent
{
  private static final String COPYRIGHT = "Licensed Materials - Property of Acme Software\n5698-BSM\n(C)Copyright by Acme Software, an Acme Holdings Company 2001.\nAll Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication \nor disclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";
  private static final boolean CACHE_ENABLED = true;
    private static final String CLASS_NAME = DBRootDescendentsCache.class.getName();

  private boolean fNeedRefresh = true;
  /**
   * Depth only grows: a deeper request raises it and forces a refresh, while shallower requests
   * reuse the cached levels.
   */
  private Integer fCacheDepth = new Integer(DEPTH_FOR_CACHE);
  private int fVerno = 0;

    /**
     * One cache map per root, keyed by locale, created on first use; guarded by the class lock
     * held in getInstance.
     */
    private static TMLocaleMap fgLOBCCache = null;
    private static TMLocaleMap fgBUSCCache = null;

  private static final int DEPTH_FOR_CACHE = 4;

  /**
   * Constructor for DBRootDescendentsCache.
   */
  protected DBRootDescendentsCache(TMResource aRoot, Locale aLocale)
        throws TMException
  {
        super(new TMViewProperties(aRoot, getCacheViewModelName(),
          null));
      getViewModel().setLocale(aLocale);
  } // end-constructor



    /**
     * Method getCacheViewModelName.
     * Uses the default viewmodel specified in the configuration
     * parameter TMViewContent.default.treeviewmodel. If that viewmodel
     * ends with VMGetDescendents, DBVMRootDescendents is used instead.
     * @return a String representing the class name of the viewmodel
     * to use.
     */
    private static String getCacheViewModelName()
    {
        String viewModelName = TMViewContent.getDefaultTreeViewModel();

        // A default ending in VMGetDescendents is replaced by DBVMRootDescendents, while any other
        // default is used as is.
        if ( viewModelName.endsWith("VMGetDescendents"))
            viewModelName = "com.syrerio.tbsm.server.DBVMRootDescendents";
        return viewModelName;
    }

    /**
     * Method getInstance
     * @param aCid to indicate if this is going to be a cache for
     * the BUSC or the LOBC resources. Currently supported values are
     * BUSC and LOBC
     * @param aLocale to indicate which locale to retrieve the BUS Resources.
     * @return DBRootDescendentsCache
     * @throws TMException
     */
  public synchronized static DBRootDescendentsCache getInstance(String aCid, Locale aLocale)
        throws TMException
  {
    // Both caches share this class lock, so two callers never build two caches for the same cid
    // and locale.
    TMAssert.notNull(aCid, "Invalid cid argument");

        TMLocaleMap localeMap = null;

        if ( aCid.equals("LOBC") )
        {
            if (fgLOBCCache == null)
              fgLOBCCache = new TMLocaleMap();
            localeMap = fgLOBCCache;
        }
        else if ( aCid.equals("BUSC") )
        {
            if (fgBUSCCache == null)
                fgBUSCCache = new TMLocaleMap();
            localeMap = fgBUSCCache;
        }

    // Any cid other than LOBC or BUSC leaves localeMap null and fails here.
    TMAssert.notNull(localeMap,
            "The given cid "+aCid+" is not a supported root resource");

        Object cache = localeMap.get(aLocale);
        if (cache == null)
        {
            cache = new DBRootDescendentsCache(aCid.equals("LOBC") ?
                    TMResource.getLOBCRoot() : TMResource.getBUSCRoot(),
                     aLocale);
            localeMap.put(aLocale, cache);
        }
        return (DBRootDescendentsCache) cache;
    }

    /**
     * Method actionCompleted.
     * Called when the viewmodel completes the request to update
     * the cache.
     */
  public synchronized void actionCompleted(TMAsynchRequest aRequest)
  {
      if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG1))
          Loggers.Trace.text(TMConstants.RAS_DEBUG1,
                  CLASS_NAME, "actionCompleted", "aRequest.hasError()="+aRequest.hasError());

    // The results are stored before the flag is cleared, and notifyAll wakes every thread waiting
    // in getDescendents.
    completeRequest(aRequest);
    fNeedRefresh = false;
    notifyAll();
  } // end-method


  /**
   * Process a TMNotificationEvent.
   *
   * @param aEvent a TMNotificationEvent
   */
  public synchronized void eventOccurred(TMNotificationEvent aEvent)
  {
    if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG1))
    {
      Loggers.Trace.text(TMConstants.RAS_DEBUG1,
                       CLASS_NAME, "eventOccurred", "Notification received: " + aEvent);
    }
    processNotificationEvent(aEvent);
  } // end-method

  /**
   * This method specifies any view specific initialization
   * required for a TMViewRequest.
   *
   * @param aRequest  the asynchronous request to be initiated
   */
 protected void initiateRequest(TMAsynchRequest aRequest)
 {
   // The current depth is the request's only parameter, so the viewmodel fetches that many levels.
   if (aRequest instanceof TMViewRequest)
     ((TMViewRequest) aRequest).setParameters(new Object[] {fCacheDepth });
     // Set the fcachedepth so that it is available to the viewmodel
   super.initiateRequest(aRequest);
 } // end-method

    /**
     * Method getDescendents is the accessor for the cache.
     * @return Collection of descendents
     */
    public Collection getDescendents( Integer aDepth)
    {
      //
      // Check whether we want to retrieve to a new depth.
      // If so, we make a request to DB to refresh.
      //
        ArrayList al;
      synchronized (this)
      {
        // When the metadata version number differs from the one seen at the last refresh, the
        // cache is marked stale.
        int verno = DBMetaDatabaseVersion.getInstance().getVersionNumber();
        if ( verno != fVerno )
          fNeedRefresh = true;
        if ( (aDepth != null ) && ((aDepth.intValue() ) > (fCacheDepth.intValue())) )
        {
          fCacheDepth = aDepth;
          fNeedRefresh = true;
        }

      if (fNeedRefresh)
      {
          if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG1))
            Loggers.Trace.text(TMConstants.RAS_DEBUG1,
                CLASS_NAME, "getDescendents", "refreshing root cache");

            // wait releases this monitor, so actionCompleted can enter and call notifyAll once the
            // refresh ends.
            super.refresh();

          try
          {
            wait();
          }
          catch (InterruptedException e) {}

          // The version is recorded only after the refresh wait, so a stale version triggers
          // another refresh on the next call.
          fVerno = verno;

          if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG1))

            Loggers.Trace.text(TMConstants.RAS_DEBUG1,
                    CLASS_NAME, "getDescendents", "completed refreshing root cache");
        }
        else if ( this.isRefreshInProgress() )
        {
          try
          {
              if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG1))

                Loggers.Trace.text(TMConstants.RAS_DEBUG1,
                            CLASS_NAME, "getDescendents", "waiting on root cache refresh");
              wait();

              if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG1))
                Loggers.Trace.text(TMConstants.RAS_DEBUG1,
                        CLASS_NAME, "getDescendents", "end waiting on root cache refresh");
          }
          catch (InterruptedException e) {}
        }

        // Callers get a copy, so a later refresh does not change a list they hold; when there is
        // no resource list they get an empty list.
        al = super.getResourceList() != null ?
            new ArrayList(super.getResourceList()) : new ArrayList();
    }
      return al;
    }
 } // end-class
