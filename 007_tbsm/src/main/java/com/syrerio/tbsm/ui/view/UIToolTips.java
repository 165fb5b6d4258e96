/*
 * Builds the HTML-style tooltip text for one tree resource from the user's tooltip preferences.
 * The text covers name and type, description, alert, current and scheduled state, owners, problem,
 * automation and change flags, maintenance state, and class and id details. Each section comes
 * from a private build method: the raw getters return its bare text, and the public getters check
 * the matching preference and wrap non-null text in the "s240" template. The aggregate joins every
 * enabled section with "<p>". The class keeps two pieces of state: a physical resource that is
 * resolved lazily and may be a different object from the view resource, and an ownership string
 * that is cached and rebuilt once 30 seconds have passed or after refresh().
 */
package com.syrerio.tbsm.ui.view;

import com.ibm.logging.IGate;
import com.syrerio.tbsm.common.TMAlertState;
import com.syrerio.tbsm.common.TMAttributes;
import com.syrerio.tbsm.common.TMAutomationState;
import com.syrerio.tbsm.common.TMClassStates;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMDBAccess;
import com.syrerio.tbsm.common.TMEnumeration;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMGenericData;
import com.syrerio.tbsm.common.TMMethodResults;
import com.syrerio.tbsm.common.TMObjectClassTable;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.TMViewColumnNames;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.util.UIUsers;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Each instance is tied to one view resource and to the preference set chosen when it is built, so
 * a change of preferences needs a new instance.
 */
public class UIToolTips implements TMConstants, MessageConstants, TMViewColumnNames {
    
    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n5724-C51\n" +
        "(C) Copyright by Example Corp. 2001, 2003.  All rights reserved.\n\n" +
        "US Government Users Restricted Rights - Use, duplication, or" + "\n" +
        "disclosure restricted by GSA ADP Schedule Contract with Example Corp." + "\n\n";
    private static final String CLASS_NAME = 
      com.syrerio.tbsm.ui.view.UIToolTips.class.getName();
    /**
     * Separates sections in every tooltip string. Builders append it after each section and then
     * strip one trailing copy, so no result ends with it.
     */
    private static final String TOOLTIP_NEWLINE = "<p>";
    /**
     * Upper limit on owners shown. getOwners is asked for one more than this so that
     * getFormattedString can see there are more and add the truncation suffix.
     */
    private static final int MAX_OWNERS = 6;
    /**
     * After this many owners, getFormattedString starts a new indented line.
     */
    private static final int MAX_OWNERS_PER_LINE = 3;
    
    private TMResource viewResource_ = null;
    /**
     * Equals viewResource_ (same object) until a distinct physical resource has been resolved.
     * obtainPhyResource and isLinkedCidIdNeeded use that identity as their test.
     */
    private TMResource phyResource_ = null;
    
    /**
     * Cached ownership section text, reused by getToolTipOwnershipRaw until the update window
     * expires. Null means it must be rebuilt.
     */
    private String toolTipOwnership_ = null;
    
    private UIToolTipPreferences uiToolTipPreferences_ = null;
    /**
     * Start of the 30-second ownership cache window. It is set at construction, not at the first
     * build, and 0 (set by refresh) means already expired.
     */
    private long lastUpdateTime_ = System.currentTimeMillis();
    
    
    
    /**
     * Kept private so that every instance is created with a resource through the public
     * constructor.
     */
    private UIToolTips() {
            super();
    }

    /**
     * Resolves the physical resource eagerly, in the same way as obtainPhyResource. If it is not
     * needed or getPhysicalResource returns null, the view resource itself is used, so
     * phyResource_ is never left unset.
     */
    public UIToolTips(TMResource resource) {
            this();
            this.setViewResource(resource);
            
            // Preferences must be set before isPhyResourceNeeded, which reads them.
            setUIToolTipPreferences(obtainUIToolTipPreferences());
            
            if (isPhyResourceNeeded()) {
                setPhyResource(getViewResource().getPhysicalResource());
                
                if ( getPhyResource() == null ) {
                    setPhyResource(getViewResource());
                } else {
                    // Attributes are refreshed only for a distinct physical resource and only when
                    // current or scheduled state will be shown, since those are the values taken
                    // from it.
                    if (getPhyResource() != getViewResource()) {
                        if (getUIToolTipPreferences().getCurrentState() ||
                            getUIToolTipPreferences().getScheduledState()) {

                            getPhyResAttributes().refresh();
                        }
                    }
                }
            } else {
                setPhyResource(getViewResource());
            }
    }

    /**
     * Returns the "s244" text when the view resource's "_flags" report an abended automation,
     * otherwise "s245" when they report it started. Abended is checked first and wins when both
     * apply. Returns null for a class code of BUSC or LOBC, a missing flags value, or neither
     * state.
     */
    private String buildToolTipAutomation() {
        
        String toolTipText = null;
        
        if (isNotBUSC_or_LOBC()) {
           
            Integer flagI = (Integer)(getViewResAttributes().getValue("_flags"));
            if (flagI != null) {

                int flag = flagI.intValue();

                if (TMAutomationState.isAutomationAbended(flag))
                    toolTipText = getText("s244");
                else if (TMAutomationState.isAutomationStarted(flag))
                    toolTipText = getText("s245");
            }
            else {
                writeLog(TMConstants.RAS_ERROR, "\n buildToolTipAutomation", "flagI is null");
          }
        }
        
        
        return toolTipText;
    }

    /**
     * One line is added for each change sub-state present in "_flags", so several may show at
     * once. For example, approved plus pending gives label(8) + "<p>" + label(16). The flag must
     * pass isChange before any sub-state is looked at.
     */
    private String buildToolTipChange() {
        
        StringBuffer toolTipText = new StringBuffer();
        String rtnText = null;
        
        if (isNotBUSC_or_LOBC()) {
           
            Integer flagI = (Integer)(getViewResAttributes().getValue("_flags"));
            if (flagI != null) {

                int flag = flagI.intValue();
                            
                if (TMAutomationState.isChange(flag)) {
                    TMEnumeration autoState = TMAutomationState.getEnumeration();
                    // The numbers passed to getLabel are the enumeration values paired with each
                    // isChange... test. The order here fixes the line order in the tooltip.
                    if (TMAutomationState.isChangeApproved(flag)) {
                        toolTipText.append(autoState.getLabel(8));
                        toolTipText.append(TOOLTIP_NEWLINE);
                    }
                    if (TMAutomationState.isChangePending(flag)) {
                        toolTipText.append(autoState.getLabel(16));
                        toolTipText.append(TOOLTIP_NEWLINE);
                    }
                    if (TMAutomationState.isChangeDisapproved(flag)) {
                        toolTipText.append(autoState.getLabel(32));
                        toolTipText.append(TOOLTIP_NEWLINE);
                    }
                    if (TMAutomationState.isChangeInitial(flag)) {
                        toolTipText.append(autoState.getLabel(64));
                        toolTipText.append(TOOLTIP_NEWLINE);
                    }
                    if (TMAutomationState.isChangeDeferred(flag)) {
                        toolTipText.append(autoState.getLabel(128));
                    }
                    
                    // Every label except the deferred one is followed by a separator, so one
                    // trailing "<p>" is removed here. This is the same work deleteTrailingNewline
                    // does.
                    String tempStr = toolTipText.toString();
                    if (tempStr.endsWith(TOOLTIP_NEWLINE)) {
                        int index = tempStr.lastIndexOf(TOOLTIP_NEWLINE);    
                        toolTipText.delete(index, index + TOOLTIP_NEWLINE.length());
                    }
                    
                    // If the overall change flag is set but none of the sub-state tests match, the
                    // text stays empty, null is returned and the mismatch is logged.
                    if(toolTipText.length()>0)  {
                        rtnText = toolTipText.toString();
                    } else {
                        writeLog(TMConstants.RAS_ERROR, "\n buildToolTipChange", "Global change flag is on but no specific change insert found");
                    }
                }    
            }
            else {
                writeLog(TMConstants.RAS_ERROR, "\n buildToolTipChange", "flagI is null");
          }
        }
        
        
        return rtnText;
    }

    /**
     * Fills "s249" with the display label of the linked class. If the class table lookup throws
     * TMException, the raw linked class id is used instead, so the tooltip is still produced.
     */
    private String buildToolTipMainIcon() {
        String toolTip = null;
        String resourceTypeLabel = null;
        
        try {
            resourceTypeLabel = TMObjectClassTable.getInstance().getObjectClass(getViewResource().getLinkedCid()).getLabel();
            toolTip = this.getText("s249", resourceTypeLabel);
        } catch(TMException ex) {
            toolTip = this.getText("s249", getViewResource().getLinkedCid());
        }
        
        if(toolTip== null) {
          writeLog(TMConstants.RAS_ERROR, "\n buildToolTipMainIcon", "toolTip is null");
        }
        
        return toolTip;
    }

    /**
     * Runs only when the class is neither BUSC nor LOBC and the attributes carry an ownership
     * note. It queries up to MAX_OWNERS+1 owners and fills "s243" with the formatted list. If no
     * owners are found or the query fails, it returns null and logs.
     */
    private String buildToolTipOwnership() {

        String formattedOwners = null;
        Collection owners = null;
        String toolTipText = null;
        
        // we only append this if the view resource is not BUSC or LOBC
        if (isNotBUSC_or_LOBC() && isThereAnOwnershipNote()) {

            // A TMException from the database call is logged and swallowed, so the tooltip is
            // built without this section instead of failing.
            try {   
                // get a collection of owners 
                owners = getOwners(getViewResource(), MAX_OWNERS+1);
                // With 7 owners returned, the 6 that fit are shown three per line, and
                // getFormattedString adds the "s241" suffix because 7 > 6.
                if( owners.size()!= 0) {
                    // format the user list
                    int maxPerLine = MAX_OWNERS_PER_LINE;
                    int maxOwners   = MAX_OWNERS;
                    
                    formattedOwners = this.getFormattedString(owners, maxPerLine, maxOwners);
                }
            } catch ( com.syrerio.tbsm.common.TMException ee ){
                writeLog(TMConstants.RAS_ERROR, "\n buildToolTipOwnership()", "Caught TMException thrown by getOwners()");
            }
            
            if (formattedOwners == null) {
                writeLog(TMConstants.RAS_DEBUG1, "\n buildToolTipOwnership", "No owners found but ownership is on");
            } else {
                toolTipText = this.getText("s243", formattedOwners);
            }
        }

        return toolTipText;
    }

    private String buildToolTipProblem() {

        String toolTipText = null;

        if (isNotBUSC_or_LOBC()) {

            Integer flagI = (Integer)(getViewResAttributes().getValue("_flags"));
            if (flagI != null) {
                int flag = flagI.intValue();

                if (TMAutomationState.isProblem(flag)) {
                    toolTipText = getText("s246");
                }
            }
            else {
                writeLog(TMConstants.RAS_ERROR, "\n buildToolTipProblem", "\n flagI is null");
                   }
        }
        
        return toolTipText;
    }

    /**
     * Sections appear in a fixed order: name/type, description, state, owners, problem,
     * automation, change, maintenance, class/id, linked class/id. Each is included only when its
     * preference is on and its builder returns non-null. The result is null when every section is
     * empty, so callers can tell that there is nothing to show.
     */
    private String buildToolTipAggregate() {

        StringBuffer toolTipText = new StringBuffer();
        UIToolTipPreferences toolTipPref = getUIToolTipPreferences();
        String toolTipCollector = null;
        String rtnText = null;

        if (toolTipPref.getResourceType() || toolTipPref.getName()) {
            if (((toolTipCollector = this.getToolTipNameRaw()) != null)) {
                toolTipText.append(toolTipCollector);
                toolTipText.append(TOOLTIP_NEWLINE);
            }
        }

        // Description
        String desc = getDescription();
        // getDescription already turns blank text into null and shortens long text, so only the
        // preference and null need checking here.
        if ((toolTipPref.getDescription() && desc != null)) {
            toolTipText.append(desc);
            toolTipText.append(TOOLTIP_NEWLINE);
        }
          
        // State
        if (isStateToolTipNeeded() && (toolTipCollector =
               this.getToolTipStateRaw()) != null) {
                  
            // The state section uses isStateToolTipNeeded in place of a single preference, because
            // it combines the alert, current and scheduled options.
            toolTipText.append(toolTipCollector);
            toolTipText.append(TOOLTIP_NEWLINE);
        }
          
        // Ownership
        if ((toolTipPref.getOwners() &&
                (toolTipCollector = this.getToolTipOwnershipRaw()) != null)) {
                  
            // The ownership section goes through the cached raw getter, so building the aggregate
            // usually avoids a database round trip within the 30-second window.
            toolTipText.append(toolTipCollector);
            toolTipText.append(TOOLTIP_NEWLINE);
        }

        // Problem
        if ((toolTipPref.getHasProblemRecords() &&
                (toolTipCollector = this.getToolTipProblemRaw()) != null)) {
                  
            toolTipText.append(toolTipCollector);
            toolTipText.append(TOOLTIP_NEWLINE);
        }

        // Automation
        if ((toolTipPref.getAutomation() &&
             (toolTipCollector = this.getToolTipAutomationRaw()) != null)) {
                  
            toolTipText.append(toolTipCollector);
            toolTipText.append(TOOLTIP_NEWLINE);
        }

        // Change Records
        if ((toolTipPref.getChangeRecords() &&
               (toolTipCollector = this.getToolTipChangeRaw()) != null)) {
              
            toolTipText.append(toolTipCollector);
            toolTipText.append(TOOLTIP_NEWLINE);
        }
        
        // In Maintenance
        if ((toolTipPref.getInMaintenance() && !isStateToolTipNeeded() &&
                (toolTipCollector = this.getToolTipInMaintenanceRaw()) != null)) {
                  
            // Maintenance text is added only when the state section was skipped. When the state
            // section applies, this branch is never reached.
            toolTipText.append(toolTipCollector);
            toolTipText.append(TOOLTIP_NEWLINE);
        }

        if (toolTipPref.getCidId() &&
                (toolTipCollector = this.getToolTipCidIdRaw()) != null) {
        
            toolTipText.append(toolTipCollector);
            toolTipText.append(TOOLTIP_NEWLINE);
        }

        // Linked class and id are shown only when a distinct physical resource exists and the
        // linked-id preference is on (see isLinkedCidIdNeeded).
        if (isLinkedCidIdNeeded() &&
                (toolTipCollector = this.getToolTipLinkedCidIdRaw()) != null) {
              
            toolTipText.append(toolTipCollector);
            toolTipText.append(TOOLTIP_NEWLINE);
        }
        
        if (toolTipText.length() > 0) {
            
            // Removes the separator left after the last section, so "A<p>B<p>" becomes "A<p>B"
            // before it is possibly wrapped.
            toolTipText=this.deleteTrailingNewline(toolTipText);
          
            // When the referent is deleted, the whole joined text is placed inside the "s248"
            // template instead of being returned as is.
            if (this.getViewResAttributes().isReferentDeleted()) {
                rtnText = getText("s248", toolTipText.toString());
            }
            else {
                rtnText = toolTipText.toString();
            }
        }

        
        return rtnText;
    }

    /**
     * Picks the template from the two preferences. With both on, "s082" gets the type label and
     * the name. With only resource type, "s252" gets the label. Otherwise "s252" gets the name,
     * including the case where neither is on.
     */
    private String buildToolTipName() {

        UIToolTipPreferences toolTipPreference = getUIToolTipPreferences();
        TMResource resource = getViewResource();
        String text = null;

        if ((toolTipPreference.getName()) && (toolTipPreference.getResourceType())) {
            // Append both the type label and the name
            text =  getText("s082",  resource.getLabel(), resource.getName());
        }
        else if ((toolTipPreference.getResourceType())) {
            // Same as above but without the name appended
            text =  getText("s252",  resource.getLabel());
        }
        else {
            text =  getText("s252",  resource.getName());
        }

        return text;
    }
    
    /**
     * Alert text uses the view resource's state color. Current and scheduled state labels come
     * from the physical resource's attributes, because the view resource may only be a link to it.
     */
    private String buildToolTipState() {

        UIToolTipPreferences toolTipPreference = getUIToolTipPreferences();
        StringBuffer text = new StringBuffer();
           String rtnText = null;
        TMResource resource = getViewResource();

        // Abnormal means a view state other than 0 or 1, so states 0 and 1 never produce the
        // "s247" line.
        if (isStateAbnormal() && (toolTipPreference.getAlertState())) {
            text.append(getText("s247",TMAlertState.getStateColorText(resource.getState())));
            text.append(TOOLTIP_NEWLINE);
        }

        if (isNotBUSC_or_LOBC()) {
            
            // Non-LOB resources always qualify. LOB resources qualify only when their class
            // differs from their linked class and they carry no "_DeletedID".
            if( !(resource.isLOB()) ||
                 this.isNotLOBFolderAndLinkedIsNotDeleted(resource) ) {
 
                // Makes sure the physical resource is resolved before its attributes are read,
                // since the constructor may have left it equal to the view resource.
                this.obtainPhyResource();
                TMAttributes attributes = getPhyResAttributes();
          
                if (toolTipPreference.getCurrentState()) {
                    text.append(getText("s253", TMClassStates.
                        getStateLabel(attributes.getCurrentStateID())));
                    text.append(TOOLTIP_NEWLINE);
                }
          
                if (toolTipPreference.getScheduledState()) {
                    text.append(getText("s254", TMClassStates.
                        getStateLabel(attributes.getDesiredStateID())));
                    text.append(TOOLTIP_NEWLINE);
                }
            }
        }
          
          
        text = deleteTrailingNewline(text);
        if (text.length() > 0) {
            rtnText = text.toString();
        }
        return rtnText;
    }
    
    /**
     * Fills "s250" with the view resource's class, numeric id and upper-cased key. If the key
     * cannot be obtained, the "s440" text takes its place, so an id line is still shown.
     */
    private String buildToolTipCidId() {
        
        String strMsg = null;
        String idKey = null;
        long id;
        TMResource resource = this.getViewResource();
        
        id = resource.getId();

        try {
            idKey = resource.getKey().toString().toUpperCase();
        } catch (TMException ex) {
            idKey = getText("s440");
        }
        
        strMsg = getText("s250", resource.getCid(), String.valueOf(id)
                , idKey);

        return strMsg;
    }
    
    /**
     * Same as buildToolTipCidId, but it reads the physical resource and uses "s251", so both
     * identities can be shown side by side.
     */
    private String buildToolTipLinkedCidId() {
        
        String strMsg = null;
        String idKey = null;
        long id;
        TMResource resource = this.getPhyResource();
        
        id = resource.getId();

        try {
            idKey = resource.getKey().toString().toUpperCase();
        } catch (TMException ex) {
            idKey = getText("s440");
        }
        
        strMsg = getText("s251", resource.getCid(), String.valueOf(id)
                , idKey);

        return strMsg;
    }
    
    /**
     * Unlike the other flag builders, this one treats missing "_flags" as 0 and does not log. It
     * also applies to BUSC and LOBC resources.
     */
    private String buildToolTipInMaintenance() {
        
        String toolTipText = null;
        
        Integer flagI = (Integer)(getViewResAttributes().getValue("_flags"));
        int flag = 0;
        if (flagI != null) {
            flag = flagI.intValue();
        }
        
        if (TMAutomationState.isInMaintenance(flag)) {
            String linkedCid = getViewResource().getLinkedCid();
            // The state name is the linked class id plus "_InMaintenance". For linked class "X" it
            // looks up "X_InMaintenance" among that class's current states.
            StringBuffer stateName = new StringBuffer(linkedCid);
            stateName.append("_InMaintenance");
            
            TMEnumeration stateEnum = TMClassStates.getClassCurrentStates(linkedCid);
            if (stateEnum != null) {
                int stateId = stateEnum.getNameValue(stateName.toString());
                // Only a positive state id counts as found, and the "s253" current-state template
                // is filled with its label. Otherwise the miss is logged and null is returned.
                if (stateId > 0) {
                    toolTipText = getText("s253", stateEnum.getLabel(stateId));
                }
                else {
                    writeLog(TMConstants.RAS_ERROR, "buildToolTipInMaintenance", "stateId is <= 0, stateName is: " + stateName.toString());
                }
            }
            else {
                writeLog(TMConstants.RAS_ERROR
                    , "buildToolTipInMaintenance", "currentStates is null, cid is: " + linkedCid);
            }
        }
        
        return toolTipText;
    }

    /**
     * Blank or whitespace-only descriptions become null. A description longer than 50 characters
     * keeps its first 50 and gets the "s241" suffix, so a 60-character text shows 50 characters
     * plus the suffix, and one of exactly 50 is left unchanged.
     */
    private String getDescription() {
        String desc = getViewResAttributes().getDesc();
        if (desc != null  &&  desc.trim().length() == 0) {
            desc = null;
        } else if (desc != null && desc.length() > 50 ) {
            String temp = desc.substring(0,50);
            StringBuffer tempSB = new StringBuffer(temp);
            tempSB.append(TMServices.getTextBundle().getText("s241"));
            desc = tempSB.toString();
        }
        return desc;
    }

    /**
     * Joins the strings with the "s242" separator, or ", " if that text is missing. After every
     * maxPerLine entries it starts a new indented line, and it stops after maxStrings. With A..E
     * and maxPerLine 3 this gives "A, B, C, <p>&nbsp; &nbsp; &nbsp;D, E". An empty collection
     * gives "".
     */
    public static String getFormattedString(Collection strings, int maxPerLine
            , int maxStrings) {

        Iterator iter = strings.iterator();
        StringBuffer strBuf = null;
        String tempStrg = null;
        int tempCount =0;
        int totalCount =0;
        // Truncation depends only on the collection size, so the suffix is appended even though
        // the loop below stops at maxStrings entries.
        boolean isTruncated = strings.size() > maxStrings;
        // Falls back to ", " when the text bundle returns null for the separator key, and logs the
        // gap.
        String separator = TMServices.getTextBundle().getText("s242");
        if(separator== null) {
            separator = ", ";
            if (((IGate) Loggers.Trace).isLogging())
                Loggers.Trace.text(TMConstants.RAS_ERROR, CLASS_NAME, "\n getFormattedString", "\n separater unavailable");
        }
        
        // An empty collection skips all formatting and returns "", never null.
        if (strings.size() > 0) {
            if (iter.hasNext()) {
                strBuf = new StringBuffer(iter.next().toString());
                tempCount = 1;
                totalCount++;
            }
            else {
                strBuf = new StringBuffer();
            }
        
        // The separator is written before the line break, so each full line ends with the
        // separator. tempCount resets to 0 and then counts the first entry of the new line as 1.
        while (iter.hasNext() && (totalCount < maxStrings)) {
        
            strBuf.append(separator);  
        
            if (tempCount == maxPerLine ) {
                strBuf.append(TOOLTIP_NEWLINE);
                strBuf.append("&nbsp; &nbsp; &nbsp;");
                tempCount = 0;
            }
        
            tempStrg = (iter.next()).toString();
        
            strBuf.append(tempStrg);
            tempCount += 1;
            totalCount += 1;
        }
        
        if (isTruncated) {
            strBuf.append((TMServices.getTextBundle().getText("s241")));
        }
        
        tempStrg = strBuf.toString();
        }
        else {
            tempStrg="";
        }
        return tempStrg;
    }

    private long getLastUpdateTime() {
        return lastUpdateTime_;
    }

    /**
     * Runs the server-side "GetOwners" method on the resource key with maxOwners as its only
     * argument, and formats each row's "_Owner" value through UIUsers. The returned list holds at
     * most what the server sends back.
     */
    public static Collection getOwners(TMResource resource, int maxOwners) throws TMException {

        Collection owners = new ArrayList(maxOwners);
        Object args[] = new Object[] {new Integer(maxOwners)};

        TMDBAccess dbAccess = TMServices.getServices().getDBAccess();
        
        try {
            TMMethodResults results = dbAccess.invokeMethod("GetOwners",
                 resource.getKey(),  args);

            if (results.getError() == null) {
                // The result set is copied into a new list before it is iterated.
                Collection resultsRS = new ArrayList(results.getResultSet());
                Iterator iter = resultsRS.iterator();
                TMGenericData resultRecord = null;
                while (iter.hasNext()) {
                    resultRecord = (TMGenericData) iter.next();
                    owners.add(UIUsers.getFormattedUser((String) resultRecord.getValue("_Owner")));
                }
            } 
            else {
                // A server-side error in the results becomes a TMException carrying message id
                // GTMJC0514E.
                throw new TMException(results.getError(),"GTMJC0514E");
            }
        }
        catch (RemoteException ex ) {
            // Remote call failures are wrapped with message id GTMJC0511E and the server host
            // name, so callers only need to handle TMException.
            throw new TMException(ex,"GTMJC0511E"
                , TMServices.getServices().getServerHostName());
        }
        return owners;
    }
    
    private TMAttributes getPhyResAttributes() {
        return getPhyResource().getAttributes();
    }

    /**
     * @return the physical resource
     */
    private TMResource getPhyResource() {
        return phyResource_;
    }

    /**
     * The public section getters follow one pattern: return null when the preference is off or the
     * raw text is null, otherwise fill "s240" with the raw text.
     */
    public String getToolTipAutomation() {
        
        String toolTipText = null;
        
        UIToolTipPreferences toolTipPref = getUIToolTipPreferences();
        if (toolTipPref.getAutomation()) {
            String automationText = getToolTipAutomationRaw();
            if (automationText != null) {
                toolTipText = getText("s240", automationText);
            }
        }
        return toolTipText;
    }

    public String getToolTipChange() {    
        
        String toolTipText = null;
        
        UIToolTipPreferences toolTipPref = getUIToolTipPreferences();
        if (toolTipPref.getChangeRecords()) {
            String changeText = getToolTipChangeRaw();
            if (changeText != null) {
                toolTipText = getText("s240", changeText);
            }
        }
        return toolTipText;
    }

    public String getToolTipMainIcon() {
        
        String toolTipText = null;
        
        UIToolTipPreferences toolTipPref = getUIToolTipPreferences();
        if (toolTipPref.getResourceType()) {
            String mainIconText = getToolTipMainIconRaw();
            if (mainIconText != null) {
                toolTipText = getText("s240", mainIconText);
            }
        }
        return toolTipText;
    }

    public String getToolTipOwnership() {
        
        String toolTipText = null;
        
        if (getUIToolTipPreferences().getOwners()) {
            String ownersText = getToolTipOwnershipRaw();
            if (ownersText != null) {
                toolTipText = getText("s240", ownersText);
            }
        }
        return toolTipText;
    }

    public String getToolTipProblem() {
        
        String toolTipText = null;
        
        UIToolTipPreferences toolTipPref = getUIToolTipPreferences();
        if (toolTipPref.getHasProblemRecords()) {
            String problemText = getToolTipProblemRaw();
            if (problemText != null) {
                toolTipText = getText("s240", problemText);
            }
        }
        return toolTipText;
    }

    /**
     * No preference is checked here, because buildToolTipAggregate checks each section's own
     * preference.
     */
    public String getToolTipResourceName() {
        
        String toolTipText= null;
        
        String resourceText = getToolTipAggregateRaw();
        if (resourceText != null) {
            toolTipText = getText("s240", resourceText);
        }
        return toolTipText;
    }

    public String getToolTipState() {
        
        String toolTipText = null;
        
        if (isStateToolTipNeeded()) {
            String stateText = getToolTipStateRaw();
            if (stateText != null) {
                toolTipText = getText("s240", stateText);
            }
        }
        return toolTipText;
    }

    public String getToolTipInMaintenance() {
        
        String toolTipText = null;
        
        if (getUIToolTipPreferences().getInMaintenance()) {
            String inMaintenanceText = getToolTipInMaintenanceRaw();
            if (inMaintenanceText != null) {
                toolTipText = getText("s240"
                    , inMaintenanceText);
            }
        }
        return toolTipText;
    }

    private TMAttributes getViewResAttributes() {
        return getViewResource().getAttributes();
    }

    /**
     * @return the view resource
     */
    private TMResource getViewResource() {
        return viewResource_;
    }

    private boolean isStateAbnormal() {
        boolean abnormal = false;
        if (getViewResAttributes().getState() != 0 &&
              getViewResAttributes().getState() != 1) {
            abnormal = true;
        }
        return abnormal;
    }

    private boolean isThereAnOwnershipNote() {
        return (getViewResAttributes().hasOwnershipNote());
    }

    /**
     * Expired when the stamp is 0 (after refresh) or more than 30000 ms old. At exactly 30000 ms
     * it still counts as current.
     */
    private boolean isUpdateTimeExpired() {
        boolean timeExpired = true;
        if (getLastUpdateTime() != 0) {
            timeExpired = ((System.currentTimeMillis() - getLastUpdateTime()) > 30000);
        }
        return timeExpired;
    }

    /**
     * Resets last update time to zero
     */
    public void refresh() {
        lastUpdateTime_ = 0;
    }

    /**
     * The cache is cleared and restamped only when the window has actually expired. A first build
     * within 30 seconds of construction leaves the original stamp unchanged.
     */
    private void resetLastUpdateTime() {
        if (isUpdateTimeExpired()) {
            setToolTipOwnership(null);
            lastUpdateTime_ = System.currentTimeMillis();
        }
    }
    
    /**
     * @param phyResource1
     */
    private void setPhyResource(TMResource phyResource1) {
        phyResource_ = phyResource1;
    }

    /**
     * @param toolTip
     */
    private void setToolTipOwnership(String toolTip) {
        toolTipOwnership_ = toolTip;
    }
    
    /**
     * @param viewResource1
     */
    private void setViewResource(TMResource viewResource1) {
        viewResource_ = viewResource1;
    }

    /**
     * Appended to every log message by writeLog. Calling isUpdateTimeExpired here only reads the
     * stamp and does not change it.
     */
    public String toString() {
        StringBuffer strBuffer = new StringBuffer("\n");
        strBuffer.append(super.toString());
        strBuffer.append("\n view attributes = ");
        strBuffer.append('"');
        if (this.getViewResAttributes() != null) {
            strBuffer.append(this.getViewResAttributes().toString());
        } else {
            strBuffer.append("null");
        }
        strBuffer.append('"');
        strBuffer.append("\n resource = ");
        strBuffer.append('"');
        if (this.getViewResource() != null) {
            strBuffer.append(this.getViewResource().toString());
        } else {
            strBuffer.append("null");
        }
        strBuffer.append('"');
        strBuffer.append("\n toolTipOwnership = ");
        strBuffer.append('"');
        if (toolTipOwnership_ != null) {
            strBuffer.append(toolTipOwnership_.toString());
        } else {
            strBuffer.append("null");
        }
        strBuffer.append('"');
        strBuffer.append("\n hasUpdateTimeExpired = ");
        strBuffer.append('"');
        strBuffer.append((new Boolean(this.isUpdateTimeExpired())).toString());
        strBuffer.append('"');
        
        return strBuffer.toString();
    }

    /**
     * Builds the message, including the toString dump, only when the trace logger is active.
     */
    private void writeLog(long trace, String method, String message) {
        if (((IGate) Loggers.Trace).isLogging()) {
            Loggers.Trace.text(trace, CLASS_NAME, method, message + toString());
        }
    }
    
    private String getText( String key) {
        return TMServices.getTextBundle().getText( key);
    }
    
    private String getText( String key, String replaceStr) {
        return TMServices.getTextBundle().getText( key, replaceStr);
    }
    
    private String getText( String key, String replaceStr1, String replaceStr2) {
        return TMServices.getTextBundle().getText( key, replaceStr1, replaceStr2);
    }
    
    private String getText( String key, String replaceStr1, String replaceStr2, String replaceStr3) {
        return TMServices.getTextBundle().getText( key, replaceStr1, replaceStr2, replaceStr3);
    }

    public String getToolTipAutomationRaw() {
        return buildToolTipAutomation();
    }

    public String getToolTipChangeRaw() {
        return buildToolTipChange();
    }

    public String getToolTipMainIconRaw() {
        return buildToolTipMainIcon();
    }

    /**
     * Rebuilds when nothing is cached or the window has expired. A null build result is not
     * cached, so when there are no owners each call queries again.
     */
    private String getToolTipOwnershipRaw() {
        
        String toolTipText = null;
                   
        boolean hasOwners = !isUpdateTimeExpired();
        if (this.toolTipOwnership_ == null || !hasOwners) {
            
            this.resetLastUpdateTime();
            setToolTipOwnership(this.buildToolTipOwnership());
        }
        toolTipText = toolTipOwnership_;
        
        return toolTipText;
    }

    public String getToolTipProblemRaw() {
        return buildToolTipProblem();
    }

    private String getToolTipNameRaw() {
        return buildToolTipName();
    }

    /**
     * Same as the aggregate, but "" replaces null for callers that need a string.
     */
    public String getToolTipResourceNameRaw() {
        
        String toolTipText = getToolTipAggregateRaw();
        
        if( toolTipText == null ) {
            toolTipText = "";
        }
        
        return toolTipText;
    }

    private String getToolTipAggregateRaw() {
        return buildToolTipAggregate();
    }

    /**
     * A distinct physical resource has its attributes refreshed on every call, so state text
     * reflects current values and not the values held when this instance was created.
     */
    public String getToolTipStateRaw() {
        if ( this.getPhyResource() != this.getViewResource() ) {
            getPhyResAttributes().refresh();
        }
        return buildToolTipState();
    }

    public String getToolTipCidIdRaw() {
        return buildToolTipCidId();
    }

    private String getToolTipLinkedCidIdRaw() {
        return buildToolTipLinkedCidId();
    }
    
    public String getToolTipInMaintenanceRaw() {
        return buildToolTipInMaintenance();
    }
    
    /**
     * True for any class code other than BUSC or LOBC, when either an abnormal state is shown
     * under the alert preference, or current or scheduled state is wanted and the resource passes
     * isNotLOBFolderAndLinkedIsNotDeleted.
     */
    private boolean isStateToolTipNeeded() {

        UIToolTipPreferences toolTipPref = this.getUIToolTipPreferences();
        boolean stateToolTipNeeded = false;
        TMResource resource = this.getViewResource();
        
        if (isNotBUSC_or_LOBC()) {
            
            if (toolTipPref.getAlertState() && this.isStateAbnormal()) {
                stateToolTipNeeded = true;
            }
            else {
                if ( (toolTipPref.getCurrentState() ||
                      toolTipPref.getScheduledState()) &&
                     isNotLOBFolderAndLinkedIsNotDeleted(resource)
                   ) {

                    stateToolTipNeeded = true; 
                }
            }
        }
        return stateToolTipNeeded;
    }
    
    /**
     * Administrators read the preferences from the admin listener and all other users from the
     * operator listener, as decided by the current credentials.
     */
    private UIToolTipPreferences obtainUIToolTipPreferences() {
        
        UIToolTipPreferences toolTipPref = null;
        
        if (TMServices.getServices().getCredentials().isAdministrator()) {
            toolTipPref = UIToolTipPreferencesAdminListener.getToolTipPreferences();
        } else {
            toolTipPref = UIToolTipPreferencesOperListener.getToolTipPreferences();
        }
        
        return toolTipPref;
    }
    
    private void setUIToolTipPreferences(UIToolTipPreferences newPreferences) {
        uiToolTipPreferences_ = newPreferences;
    }
    
    private UIToolTipPreferences getUIToolTipPreferences() {
        return uiToolTipPreferences_;
    }
    
    /**
     * Resolves the physical resource first, because it must be a distinct object from the view
     * resource for a linked id line to be shown.
     */
    private boolean isLinkedCidIdNeeded() {
        boolean result = false;
        
        TMResource resource = this.getViewResource();
        
        if (isNotBUSC_or_LOBC()) {
            this.obtainPhyResource();
            if ( (this.getUIToolTipPreferences().getLinkedCidId() &&
                  resource != this.getPhyResource()) ) {

                result = true;
            }
        }
        return result;
    }
    
    /**
     * A physical resource is needed only for a LOB resource whose class differs from its linked
     * class and has no "_DeletedID", and only when current state, scheduled state or linked id
     * will be shown.
     */
    private boolean isPhyResourceNeeded() {
        boolean result = false;
        UIToolTipPreferences toolTipPref = this.getUIToolTipPreferences();

        if (this.getViewResource().isLOB() &&
            isNotLOBFolderAndLinkedIsNotDeleted(this.getViewResource()) &&
                 (toolTipPref.getCurrentState() ||
                   toolTipPref.getScheduledState() ||
                    toolTipPref.getLinkedCidId() ) ) {

            result = true;
        }
            
        return result;
    }
    
    /**
     * Changes the given buffer in place, removes at most one trailing "<p>", and returns the same
     * buffer.
     */
    private StringBuffer deleteTrailingNewline(StringBuffer newlinedBuffer) {
        
           StringBuffer nonNewlinedBuffer = newlinedBuffer;
        String tempStr = nonNewlinedBuffer.toString();

        if (tempStr.endsWith(TOOLTIP_NEWLINE)) {
            int index = tempStr.lastIndexOf(TOOLTIP_NEWLINE);    
            nonNewlinedBuffer.delete(index, index + TOOLTIP_NEWLINE.length());
        }
        
           return nonNewlinedBuffer;
    }
    
    private void obtainPhyResource() {
        
        TMResource phyResource = this.getPhyResource();
        TMResource viewResource = this.getViewResource();
        
        // A physical resource that is still the view resource marks "not yet resolved". Once a
        // distinct one is set, later calls do nothing. If getPhysicalResource keeps returning
        // null, the lookup is repeated on each call.
        if (viewResource == phyResource &&
            this.isPhyResourceNeeded()) {

            this.setPhyResource(viewResource.getPhysicalResource());
            
            if (this.getPhyResource() == null) {
                this.setPhyResource(viewResource);
            } else {
                phyResource = this.getPhyResource();
                if (phyResource != this.getViewResource()) {
                    if (this.getUIToolTipPreferences().getCurrentState() ||
                        this.getUIToolTipPreferences().getScheduledState()) {

                        phyResource.getAttributes().refresh();
                    }
                }
            }
        }   
    }
    
    private boolean isNotBUSC_or_LOBC() {
        
        boolean result = true;
        TMResource resource = this.getViewResource();
        
        // Only the exact class codes "BUSC" and "LOBC" return false. Those resources get no
        // automation, change, problem, ownership, physical-state or linked-id text.
        if (resource.getCid().equals("BUSC") ||
               resource.getCid().equals("LOBC"))
           result = false;
        
        return result;
    }
    
    public static boolean isNotLOBFolderAndLinkedIsNotDeleted(TMResource resource) {
        
        boolean result = true;
        
        // False when the class equals the linked class or the "_DeletedID" attribute is non-zero.
        // For example, a resource whose "_DeletedID" is 5 gets no physical-state lookup.
        if (resource.getCid().equals(resource.getLinkedCid()) ||
            resource.getAttributes().getInt("_DeletedID") != 0) {

            result = false;
        }
        
        return result;
    }
}
