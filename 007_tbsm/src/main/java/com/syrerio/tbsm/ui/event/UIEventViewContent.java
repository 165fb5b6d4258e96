package com.syrerio.tbsm.ui.event;

import com.syrerio.tbsm.common.TMAsynchRequest;
import com.syrerio.tbsm.common.TMAttributes;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMFeature;
import com.syrerio.tbsm.common.TMIsLoggable;
import com.syrerio.tbsm.common.TMRequestThreadUser;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMResourceKey;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.TMTreeNodeExpansion;
import com.syrerio.tbsm.common.TMViewModel;
import com.syrerio.tbsm.common.TMViewProperties;
import com.syrerio.tbsm.common.TMViewRequest;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.ui.view.UIViewContent;

import java.text.MessageFormat;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.xerces.utils.regex.Match;
import org.apache.xerces.utils.regex.RegularExpression;

/**
 * Event view content that tags each refresh request with an ID, drops results from superseded
 * refreshes, removes duplicate events and can rewrite attribute values using configured regular
 * expressions and message formats.
 */
public class UIEventViewContent extends UIViewContent {

    /**
     * Carries the refresh ID that was current when the request started, so completeRequest can
     * tell whether a newer refresh has superseded it.
     */
    public class EEventViewRequest extends TMViewRequest {
        
        private int fRequestId = 0;
        
        public EEventViewRequest(TMRequestThreadUser parent, TMViewModel model,
                TMResourceKey resourceKey, int requestId) {
            super(parent, model, resourceKey);
            fRequestId = requestId;
        }
        public int getRequestId() {
            return fRequestId;
        }
    }
    
    /**
     * Governs whether duplicates should be eliminated before the event
     * counts are reported.
     */
    private static final boolean ELIMINATE_DUPLICATES = true;

    private int fRefreshId = 0;
    /**
     * Shared by all instances: resource type -> attribute name -> RegularExpression, filled only
     * by areAttributeRevisionsEnabled.
     */
    private static RevisionMap attributeRevisions_ = new RevisionMap();
    /**
     * Resource type -> attribute name -> MessageFormat pattern string, filled alongside
     * attributeRevisions_.
     */
    private static RevisionMap attributeFormats_ = new RevisionMap();
    /**
     * Null until the configuration has been read. Once set it never returns to null, so the
     * configuration is read at most once per class load.
     */
    private static Boolean areAttributeRevisionsEnabled_ = null;
    
    /**
     * Creates a new events view content with the given view properties.
     * 
     * @param properties the view properties
     */
    public UIEventViewContent(TMViewProperties properties) throws TMException {
        super(properties);
    }
    
    /**
     * Completes an asynchronous request.  The request is ignored if its
     * refresh ID does not match the current refresh ID.
     * @param request the asynchronous request
     */
    public void completeRequest(TMAsynchRequest request) {
        EEventViewRequest eventViewRequest = null;
        /* Check if this request is for the current view content refresh */
        boolean currentRefresh = false;
        if (request instanceof EEventViewRequest) {
            eventViewRequest = (EEventViewRequest)request;
            // Any request of another type leaves currentRefresh false and is treated as stale.
            currentRefresh = (getRefreshId() == 
                eventViewRequest.getRequestId());
            if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG1)) {
                Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, 
                    "completeRequest", "request requestId=" + 
                    eventViewRequest.getRequestId() + " view refreshId=" + 
                    getRefreshId());
            }
        }
        /* If not the current refresh, do not update the table */
        if (!currentRefresh) {
            // Stale result: only the in-progress flag is cleared. super.completeRequest is
            // skipped, so the table keeps its current contents.
            super.setRefreshInProgress(false);
        }
        /* This request is for the current content refresh, so go ahead and
         * update the table
         */
        else { 
            try{
                if( eventViewRequest != null ){
                    // -1 marks a count that could not be determined. The counts stay -1 when the
                    // request reports an error.
                    int numEvents = -1;
                    int numResources = -1; 
                    int numResults = -1;
                    int numEventsDisplayed = 0;
                    if( !eventViewRequest.hasError() ){
                        // get the total number of events
                        try{
                            // Slot 4 holds the total as a String. A missing slot, a null or a
                            // non-numeric value all fall back to -1.
                            numEvents = Integer.valueOf( 
                                (String)
                                eventViewRequest.
                                    getMethodResults().getResults()[4].
                                    getValue()).intValue();
                        } catch( Exception e ){
                            numEvents = -1;
                        }
                        if (TMIsLoggable.isLoggable(Loggers.Trace,
                                TMConstants.RAS_DEBUG1)) {
                            Loggers.Trace.text(TMConstants.RAS_DEBUG1,
                                               CLASS_NAME,
                                               "completeRequest",
                                               "\t: numEvents = [" + numEvents + "]");
                        }
                        // get the resource event count
                        try{
                            numResources = Integer.valueOf( 
                                (String)
                                eventViewRequest.
                                    getMethodResults().getResults()[3].
                                    getValue()).intValue();
                        } catch( Exception e ){
                            numResources = -1;
                        }
                        if (TMIsLoggable.isLoggable(Loggers.Trace,
                                TMConstants.RAS_DEBUG1)) {
                            Loggers.Trace.text(TMConstants.RAS_DEBUG1,
                                               CLASS_NAME,
                                               "completeRequest",
                                               "\t: numEventsResource = [" + numResources + "]");
                        }
                        
                        // how many events did we actually get in the request?
                        try {
                            // Taken before duplicates are removed below, so this counts every
                            // event received, duplicates included.
                            numResults = 
                                eventViewRequest.getResourceList().size();
                        } catch( Exception e ){
                            numResults = -1;
                        }
                        if (TMIsLoggable.isLoggable(Loggers.Trace,
                                TMConstants.RAS_DEBUG1)) {
                            Loggers.Trace.text(TMConstants.RAS_DEBUG1,
                                               CLASS_NAME,
                                               "completeRequest",
                                               "\t: eventsCount = [" + numResults + "]");
                        }
                    }
                    
                    if (UIEventViewContent.ELIMINATE_DUPLICATES) {
                        /**
                         * Remove any duplicate events that were received and notify
                         * to update the counts with the current set of data
                         */
                        try {
                            // Removes duplicates from the request's own list in place, so
                            // super.completeRequest later shows the deduplicated list. This runs
                            // even when the request has an error.
                            numEventsDisplayed = 
                                eliminateDuplicates(eventViewRequest.getResourceList());
                        } catch (Exception excp) {
                            numEventsDisplayed = 0;
                        }
                    }
                    // Argument order matters: resource count, total events, events received, then
                    // the value from eliminateDuplicates, which falls back to 0 on failure.
                    notifyCounts(new Integer(numResources), 
                                 new Integer(numEvents),
                                 new Integer(numResults), 
                                 new Integer(numEventsDisplayed));
                }
            } catch( Exception e ){
                /* Something went wrong: report unknown counts */
                notifyCounts(new Integer(-1),
                             new Integer(-1),
                             new Integer(-1), 
                             new Integer(0));
            }
            
            
            // Reached for the current refresh even when counting failed.
            super.completeRequest(request);
        }
        return;
    }
    
    /**
     * Removes any duplicate events from the collection and returns the number
     * of duplicates removed.
     */
    private int eliminateDuplicates(Collection events) {
        int count = 0;
        try {
            /**
             * We construct a map, with one entry for each CID found.  The
             * value is itself a map from the event ID to the TMResource
             * associated with the event.
             */
            HashMap map = new HashMap(2);
            
            /** Iterate through the collection of events */
            Iterator iter = events.iterator();
            while(iter.hasNext()) {
                TMResource event = (TMResource)iter.next();
                /** Key the event by its CID and ID */
                String cid = event.getCid();
                Integer eid = new Integer(event.getId());
                
                /** Check if this resource is a duplicate */
                TMResource duplicate = null;
                // A null CID still works as a key, since HashMap accepts null keys.
                HashMap groupMap = (HashMap)map.get(cid);
                if(groupMap == null) {
                    groupMap = new HashMap();
                    map.put(cid, groupMap);
                    duplicate = null;
                } else {
                    duplicate = (TMResource)groupMap.get(eid);
                }
                
                // The kept event was already revised by processEvent when first seen. With a _Path
                // parser configured, its parsed value is kept rather than replaced by the
                // duplicate text.
                if(duplicate != null) {
                    /** Remove from the iterator collection */
                    iter.remove();

                    /** increment num of duplicates */
                    count++;
                    
                    /**
                     * Unless a _Path parser is configured for this resource
                     * type, mark the kept event's _Path with the duplicate text.
                     */
                    if (!areAttributeRevisionsEnabled()
                        || getRegularExpression(
                                duplicate.getAttributes().getString("_ResourceType"), 
                                "_Path") == null) {
                        String duplicateString = 
                            TMServices.getTextBundle().getText("S2504");
                        duplicate.getAttributes().setValue("_Path", duplicateString);
                    }
                } else {
                    groupMap.put(eid, event);
                    // Only first occurrences are revised, so each kept event is processed once and
                    // removed duplicates never are.
                    processEvent(event);
                }
            }
        } catch(Exception excp) {
            /* return the duplicates counted so far */
        }
        return count;
    }
    
    /**
     * Notifies listeners of the event counts.
     */
    protected void notifyCounts(Integer numEventServers, 
                                Integer totalEvents, 
                                Integer maximumEvents, 
                                Integer eventsDisplayed) {
        // Listeners read the counts from this array by position: 0 event servers, 1 total, 2
        // maximum, 3 displayed.
        Integer _value[] = new Integer[4];
        _value[0] = numEventServers;
        _value[1] = totalEvents;
        _value[2] = maximumEvents;
        _value[3] = eventsDisplayed;
        // The string passed as the old value never equals the array, so PropertyChangeSupport
        // always fires.
        getPropertyChangeSupport().firePropertyChange( 
            "attributeChanged", "PROPERTY_COUNTS", _value );
    }
    
    /**
     * Refreshes the table using the given refresh type.
     * @param refreshType the refresh type -- full, background, etc.
     */
    public void refresh(int refreshType) {
        setLastRefreshType(refreshType);
        // The new ID is taken before the request starts, which makes every earlier outstanding
        // request stale when it completes.
        EEventViewRequest asynchRequest = 
            new EEventViewRequest(this, getViewModel(), 
                                  getViewProperties().getResourceKey(), 
                                  getNextRefreshId());
        asynchRequest.setParameters(
            getViewProperties().getParameters());
        if (TMIsLoggable.isLoggable(Loggers.Trace,
                                    TMConstants.RAS_DEBUG1)) {
            Loggers.Trace.text(TMConstants.RAS_DEBUG1, 
                               CLASS_NAME, "refresh", 
                               getRootName() + " UIEventViewContent.refresh() type=" + 
                               refreshType + " refreshId=" + 
                               asynchRequest.getRequestId());
        }
        initiateRequest(asynchRequest);
        
        // re-expand those nodes that have been expanded already
        // note that even if expansion was by double click, it will be
        // expanded here
        List expandedNodes = getExpandedNodes();
        // Runs after the refresh request has been started. Each node is re-expanded with a new
        // expansion object holding the same resource and depth.
        for (Iterator iter = expandedNodes.iterator(); iter.hasNext();) {
            TMTreeNodeExpansion node = (TMTreeNodeExpansion)iter.next();
            expandNode(new TMTreeNodeExpansion(node.getResource(), node
                .getDepth()));
        }

    }
    
    /**
     * Returns and increments the current refresh ID used for pairing 
     * asynchronous requests. 
     * @return the next refresh ID
     */
    private synchronized int getNextRefreshId() {
        // Pre-increment: the first refresh gets 1, which never matches the initial 0. Synchronized
        // together with getRefreshId so increments and reads from different threads see a
        // consistent value.
        return ++fRefreshId;
    }
    
    /**
     * Returns the current refresh ID.
     * @return the current refresh ID
     */
    private synchronized int getRefreshId() {
        return fRefreshId;
    }
    
    /**
     * If attribute revisions are enabled, then process the resource by attempting to
     * retrieve a parser from the resource type.
     * 
     */
    private static void processEvent(TMResource event) {
        // The first call triggers the one-time configuration load. Exceptions from reading
        // attributes are swallowed so one bad event cannot stop deduplication.
        if (UIEventViewContent.areAttributeRevisionsEnabled()) {
            try {
                processResource(event.getAttributes().getString("_ResourceType"), event);
            } catch (Exception excp) { 
                /* nothing to do here if we can't get any attributes */ 
            }
        }
    } /* end of processEvent */
    
    /**
     * Using the parsers mapped to resource types, process the resource by
     * applying the regular expression to the requested getAttributes.
     * @param resourceType The Type of resource 
     * @param event The resource 
     */
    private static void processResource(String resourceType, TMResource event) {        
        // Two passes. Attributes with a parser are rewritten from the match; then attributes that
        // have only a format are rewritten from their current value. Changes go into the event's
        // own attributes.
        try {
            HashMap attributeParsers = 
                UIEventViewContent.attributeRevisions_.get(resourceType);
            Set parsedAttributes = 
                (attributeParsers == null) ? Collections.EMPTY_SET : attributeParsers.keySet();
            
            HashMap attributeFormats = 
                UIEventViewContent.attributeFormats_.get(resourceType);

            if (attributeParsers == null && attributeFormats == null) {
                return; // nothing to do
            }
            
            TMAttributes attributes = event.getAttributes();
            Iterator attributeNames = parsedAttributes.iterator(); 
            Match result = new Match();
            
            {                
                while(attributeNames.hasNext()) {
                    try{
                        String attributeName = (String)attributeNames.next();
                        
                        String value = attributes.getString(attributeName);
                        RegularExpression parser = 
                            (RegularExpression)attributeParsers.get(attributeName);
                        String format =
                            (String)UIEventViewContent.attributeFormats_.get(resourceType, attributeName); 
                        // On a match with no format, the value becomes group 1. With a format,
                        // MessageFormat receives every group, {0} being the whole match. With the
                        // CICS pattern below, "r/p/c" becomes "p". A value that does not match is
                        // left as is.
                        if (parser.matches(value, result)) {
                            value = null;
                            if (format == null) {
                                value = result.getCapturedText(1);
                            } else {
                                value = MessageFormat.format(format, getMatchStrings(result));
                            }
                            attributes.setValue(attributeName, value);
                        } else {
                            // no match: keep the value unchanged
                        }
                    }catch(Exception exp)    {
                        // something went wrong on a parse; continue with the
                        // remaining attributes
                    } 
                } //while
                
                if(attributeFormats != null) {
                    attributeNames = attributeFormats.keySet().iterator();
                    while(attributeNames.hasNext()) {
                        try{
                            String attributeName = (String)attributeNames.next();
                            // An attribute that has a parser is never formatted here, even when
                            // its parser did not match. The current value is passed as {0}, so the
                            // format "[{0}]" turns "x" into "[x]".
                            if(!parsedAttributes.contains(attributeName)) {
                                String value = attributes.getString(attributeName);
                                attributes.setValue(attributeName, 
                                                    MessageFormat.format((String)attributeFormats.get(attributeName), new String[] { value } ) );
                            }
                        }catch(Exception exp) {
                            //nothing to do
                        }
                    }
                }
            }
        } catch (Exception excp) { 
            /* nothing to do here if we can't get any attributes */ 
        }
    } /* end of processResource */
    
    private static String[] getMatchStrings(Match match) {
        String[] strings = null;
        try {
            int count = match.getNumberOfGroups();
            // Index 0 is the whole match and 1.. are the capture groups. If reading the groups
            // fails, an empty array is returned, and MessageFormat then leaves placeholders such
            // as {1} in the text.
            strings = new String[count];
            for(int i = 0; i < count; i++) {
                strings[i] = match.getCapturedText(i);
            }
        } catch(Exception excp) {
            strings = null;
        }
        
        if(strings == null) {
            strings = new String[0];
        }
        
        return strings;
    }
    
    /**
     * Returns null when revisions are disabled or no parser is registered for the pair.
     */
    private static RegularExpression getRegularExpression(String resourceType, String attributeName) {
        RegularExpression regex = null;
        if(UIEventViewContent.areAttributeRevisionsEnabled()) {
            try {
                regex = (RegularExpression) UIEventViewContent.attributeRevisions_.get(resourceType, attributeName);
            } catch(Exception excp) {
                regex = null;
            }
        }
        return regex;
    }
    
    private static String getFormat(String resourceType, String attributeName) {
        String format = null;
        if(UIEventViewContent.areAttributeRevisionsEnabled()) {
            try {
                format = (String) UIEventViewContent.attributeFormats_.get(resourceType, attributeName);
            } catch(Exception excp) {
                format = null;
            }
        }
        return format;
    }
    
    private static boolean areAttributeRevisionsEnabled() {        
        
        // Set to FALSE before loading, so a failure anywhere leaves revisions disabled and the
        // load is never retried.
        if(UIEventViewContent.areAttributeRevisionsEnabled_ == null) {
            UIEventViewContent.areAttributeRevisionsEnabled_ = Boolean.FALSE;
            
            try {               
                // System Configuration stuff first...
                try {
                    // enable the interface _Path parser if the console option is set
                    Collection optionlist = TMFeature.UISSystemConfiguration.getInstance()
                        .getOptionsForGroup("JavaConsole").getOptions();
                    Iterator it = optionlist.iterator();
                    while (it.hasNext()) {
                        TMFeature.TMConfigurationOption opt = (TMFeature.TMConfigurationOption)it.next();
                        // The option value must parse as an int above 0. A non-numeric value
                        // throws and abandons the rest of this option loop.
                        if ( opt.getPropertyName().equals("EV_DisplayParentHostnameForInterfaces") ) {
                            int value = Integer.parseInt(opt.getPropertyValue());
                            if (value > 0) {
                                UIEventViewContent.areAttributeRevisionsEnabled_ = Boolean.TRUE;
                                // For example, "a/host.b/c" yields "host": the segment before the
                                // last one, cut at its first dot or slash.
                                UIEventViewContent.attributeRevisions_.put("INTR", "_Path", new RegularExpression( ".*/([^./]*).*/[^/]+$", "s"));
                            }
                        }
                    }
                } catch (Exception excp) {
                    // nothing to do here
                }
                
                // show the CICS parent in the _Path when that feature is enabled
                try {
                    // Each source sits in its own try, so a failure in one does not stop the
                    // others. Any source that registers something enables revisions.
                    if (TMFeature.isCICSParentInPathInEventViewEnabled()) {
                        UIEventViewContent.areAttributeRevisionsEnabled_ = Boolean.TRUE;
                        
                        RegularExpression cicsRegex = new RegularExpression( ".*/([^/]*)/[^/]+$", "s");
                        UIEventViewContent.attributeRevisions_.put("FILE", "_Path", cicsRegex);
                        UIEventViewContent.attributeRevisions_.put("TRAN", "_Path", cicsRegex);
                        UIEventViewContent.attributeRevisions_.put("CICO", "_Path", cicsRegex);
                        UIEventViewContent.attributeRevisions_.put("CID2", "_Path", cicsRegex);
                        UIEventViewContent.attributeRevisions_.put("CICB", "_Path", cicsRegex);
                        UIEventViewContent.attributeRevisions_.put("CIJF", "_Path", cicsRegex);
                    }
                } catch (Exception excp) {
                    /* nothing to do here if we blow for some reason */
                } 
                
                //now the event parser stuff...
                try{
                    // first build the parsers hash map 
                    RegularExpression parserStringParser = new RegularExpression(
                            "EventViewParser\\(([^,]+),([^\\)]+)\\)", "s"); //$NON-NLS-1$
                    RegularExpression formatStringParser = new RegularExpression(
                            "EventViewFormatter\\(([^,]+),([^\\)]+)\\)", "s");

                    // Option names look like EventViewParser(TYPE,attribute), with a regex as the
                    // value, or EventViewFormatter(TYPE,attribute), with a MessageFormat pattern.
                    // TYPE is everything before the first comma and the attribute runs up to the
                    // first ')'. Spaces are not trimmed.
                    Collection optionList = TMFeature.UISSystemConfiguration.getInstance()
                        .getOptionsForGroup("Feature").getOptions(); //$NON-NLS-1$

                    // options named EventViewParser(type,attribute) or
                    // EventViewFormatter(type,attribute) register a parser or format

                    Iterator iter = optionList.iterator();
                    while(iter.hasNext()){
                        TMFeature.TMConfigurationOption option = (TMFeature.TMConfigurationOption)iter.next();
                        String name = option.getPropertyName();
                        Match captures = new Match();
                        if (parserStringParser.matches(name, captures)) {
                            UIEventViewContent.areAttributeRevisionsEnabled_ = Boolean.TRUE;
                            String cid = captures.getCapturedText(1);
                            String attribute = captures.getCapturedText(2);
                            name = option.getPropertyValue();
                            // These options are read after the built-in patterns above, so an
                            // option for the same type and attribute replaces them.
                            UIEventViewContent.attributeRevisions_.put(cid, attribute, new RegularExpression(name, "s"));
                        } else if(formatStringParser.matches(name,captures)) {
                            UIEventViewContent.areAttributeRevisionsEnabled_ = Boolean.TRUE;
                            String cid = captures.getCapturedText(1);
                            String attribute = captures.getCapturedText(2);
                            name = option.getPropertyValue();
                            UIEventViewContent.attributeFormats_.put(cid,attribute, name);
                        }
                    }
                } catch (Exception excp) {
                    /* nothing to do here if we blow for some reason */
                } 
            } catch (Exception excp) {
                TMExceptionHandler.getDefaultHandler().handleException(excp, "Couldn't get SystemConfiguration ");
                // if it does happen then just keep everything out
                UIEventViewContent.areAttributeRevisionsEnabled_ = Boolean.FALSE;
            }
        }
        
        // Runs on every call, not only the first, so the maps are traced every time tracing is on.
        if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG1)) {
            Loggers.Trace.text(TMConstants.RAS_DEBUG1, UIEventViewContent.CLASS_NAME, 
                "areAttributeRevisionsEnabled", "parsers:   " + attributeRevisions_.toString());
            Loggers.Trace.text(TMConstants.RAS_DEBUG1, UIEventViewContent.CLASS_NAME, 
                "areAttributeRevisionsEnabled", "formatters:" + attributeFormats_.toString());
        }
            
        return UIEventViewContent.areAttributeRevisionsEnabled_.booleanValue();
    } /* end of areAttributeRevisionsEnabled */
    
    private static final String CLASS_NAME =
        UIEventViewContent.class.getName();

    private static final String COPYRIGHT =
        "\n\nLicensed Materials - Property of Sample Vendor\n" + "5724-C51\n" +
        "(C) Copyright by Sample Vendor 2001, 2003.  All rights "+
        "reserved.\n\n" +
        "US Government Users Restricted Rights - Use, duplication, or\n" +
        "disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.\n\n";
    
    
    /**
     * Two-level map: resource type -> (attribute name -> value).
     */
    private static final class RevisionMap extends HashMap {
        public HashMap get(String resourceType) {
            return (HashMap)super.get(resourceType);
        }
        public Object get(String resourceType, String attributeName) {
            Object regex = null;
            try {
                // An unknown resource type throws NullPointerException here, and that is turned
                // into null.
                regex = get(resourceType).get(attributeName);
            } catch(Exception excp) {
                regex = null;
            }
            return regex;
        }
        public void put(String resourceType, String attributeName, Object regex) {            
            // The inner map is created on the first put for a type. A second put for the same pair
            // replaces the value.
            HashMap attributes = get(resourceType);
            if(attributes == null) {
                attributes = new HashMap();
                put(resourceType, attributes);
            }
            attributes.put(attributeName, regex);    
        }
    }
}
