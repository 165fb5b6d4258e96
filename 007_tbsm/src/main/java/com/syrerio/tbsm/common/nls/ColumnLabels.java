/*
 * Supplies display labels for view columns as a Java resource bundle, in which each key is a
 * column identifier and each value is the heading text shown for it. ResourceBundle.getBundle
 * finds the class by its base name, calls getContents, and answers getString lookups from the
 * key-label pairs in the contents table. The class has no locale suffix, so it is the base bundle
 * of its family: a locale-specific class with the same base name, if present, is searched first
 * and falls back here for keys it lacks. Many distinct keys share one label, so the mapping runs
 * many-to-one.
 */
package com.syrerio.tbsm.common.nls;

import com.syrerio.tbsm.common.TMViewColumnNames;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle does the caching, key enumeration and parent fallback, so the only code here
 * is getContents and its table. Implementing TMViewColumnNames brings that interface's constants
 * into scope but adds no entries, because only rows of contents become bundle keys.
 */
public class ColumnLabels extends ListResourceBundle implements com.syrerio.tbsm.common.TMViewColumnNames
{
    /**
     * Private string constant that is not a row of contents, so it never appears among the
     * bundle's keys or labels.
     */
    private static final String COPYRIGHT =
		     "\n\nLicensed Materials - Property of Example Vendor" +
		     "\n5724-C51" +
		     "\n(C) Copyright by Example Vendor 2001, 2003.  All rights reserved.\n" +
		     "\nUS Government Users Restricted Rights - Use, duplication, or" +
		     "\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

    /**
     * Overridden method from ListResourceBundle.  Returns a
     * two dimensional array of Objects containing key-value
     * pairs.  The first column of the array holds the Objects
     * for the keys. The second column contains the Objects 
     * to which the keys are bound.
     */
    public Object[][] getContents() {return contents;}

    /**
     * Each inner array is a key followed by its label, and both are Strings, so getString works
     * for every row. getContents hands back this same array rather than a copy. Keys match exactly
     * and are case-sensitive: getString("_MSEC") yields "msec.", while getString("_msec") finds no
     * row and throws MissingResourceException unless some other bundle in the chain holds it.
     * Prefixed and plain forms are separate keys, and keys may contain spaces ("Run Time"), so a
     * new column needs its own row with a key that no other row uses.
     */
    static final Object[][] contents =
    {
       { "_AgeMinutes",                             "Age" },
       { "_AlertState",                             "Alert State" },
       { "_AlertStateID",                           "Alert State" },
       { "AlertState",                              "Alert State" },
       { "C_BATCHJOB_ORDER",                        "Order" },
       { "schedule",                              	"Schedule" },
       { "scheduleset",                             "Schedule Set" },
       { "_Body",                                   "Description" },
       { "Change",                                  "Change" },
       { "_ChildCID",                               "Child Type" },
       { "_ChildEventMatrixID",                     "Child Event Matrix" },
       { "_ChildID",                                "Child ID" },
       { "_ChildName",                              "Child Name" },
       { "cid",                                     "Type" },
       { "_CreatorCID",                             "Author CID" },
       { "_CreatorObjID",                           "Author ObjID" },
       { "ctime",                                   "Create Time" },
       { "_CurrentStateID",                         "Current State" },
       { "CurrentState",                            "Current State" },
       { "_CurrEstComplete",                        "Est. Stop Time" },
       { "_CurrEstDuration",                        "Est. Duration" },
       { "_CurrEstStart",                           "Est. Start Time" },
       { "_Dataset",                                "Dataset" },
       { "_DatasetName",                            "DatasetName" },
       { "_DATE",                                   "Date" },
       { "_Date",                                   "Date" },
       { "_DATE_TIME",                              "Date" },
       { "deleted",                                 "Deleted" },
       { "_DeletedName",                            "Deleted Name" },
       { "_DeletedTime",                            "Deleted Time" },
       { "_Desc",                                   "Description" },
       { "description",                             "Description" },
       { "_DesiredStateID",                         "Scheduled State" },
       { "DesiredState",                            "Scheduled State" },
       { "_Duration",                               "Duration" },
       { "_DurationMinutes",                        "Age" },
       { "enabled",                                 "Enabled" },
       { "_EstDuration",                            "Est. Duration" },
       { "event_current",                           "Current" },
       { "owner",	                            "Owned By" },
       { "_EventCID",                               "Event Type" },
       { "_EventCount",                             "Event Count" },
       { "_EventDetail",                            "Event Detail" },
       { "_ExceptionMatrixID",                      "Exception Matrix" },
       { "_ExceptionTypes",                         "Exception Types" },
       { "_EXCP_CD",                                "Exception code" },
       { "_EXCP_NAME",                              "Exception name" },
       { "_EXCP_OBJ_NAME",                          "Exception object name" },
       { "_EXCP_OBJ_TYPE",                          "Exception object type" },
       { "_Exception",                              "Exception" },
       { "_ExpirationTime",                         "Expiration Time" },
       { "Status",                                  "Status" },
       { "_freqtype",                               "Frequency" },
       { "FullPath",                                "Path" },
       { "generation",                              "generation" },
       { "_GoodRuns",                               "Good Runs" },
       { "_KeyStatus",                              "Key Job" },
       { "label",                                   "Type" },
       { "_lastruncompletionlevel",		    "Last Run Status" },
       { "_lastrundate",                            "Last Run Date" },
       { "_lastrundatetime",                        "Last Run" },
       { "_LastUpdateTime",                         "Last Update Time" },
       { "Location",                                "Location" },
       { "_MedianDuration",                         "Med. Duration" },
       { "_MedianStartTime",                        "Med. Start Time" },
       { "_MedianStopTime",                         "Med. Stop Time" },
       { "_MESSAGE",                                "Message" },
       { "_Message",                                "Message" },
       { "_MSEC",                                   "msec." },
       { "mtime",                                   "Modification Time" },
       { "name",                                    "Name" },
       { "nchild",                                  "Child count" },
       { "_nEXCH",                                  "Occurrences" },
       { "_nextrundatetime",                        "Next Run" },
       { "NumAbended",                              "Abended" },
       { "Number of Files",                         "Number of Files" },
       { "NumDisabled",                             "Disabled" },
       { "NumEnabled",                              "Enabled" },
       { "_NumOwned",                               "Owned" },
       { "NumTrans",                                "Transactions" },
       { "NumUnknown",                              "Unknown" },
       { "_OBJECT_NAME",                            "Object name" },
       { "OBJECT_NAME_PAT",                         "Object Name Pattern" },
       { "_OBJ_TYPE_ID",                            "Object type" },
       { "_OPCOpNum",                               "Reason" },
       { "_ParentCID",                              "Parent Type" },
       { "_ParentID",                               "Parent ID" },
       { "_Path",                                   "Path" },
       { "_Priority",                               "Priority" },
       { "_PriorityID",                             "Priority" },
       { "_ProblemID",                              "Problem ID" },
       { "problem_assignedto",                      "Problem Assignee" },
       { "problem_description",                     "Problem Description" },
       { "problem_status",                          "Problem Status" },
       { "_Program",                                "Program" },
       { "_REASON_CD",                              "Reason code" },
       { "RegistrationStatus",                      "Registered" },
       { "ReportingSystem",                         "Reporting System" },
       { "RESOURCE_TYPE_PAT",                       "Resource Type Pattern" },
       { "revision",                                "Revision" },
       { "Run Time",                                "Run Time" },
       { "_SEQ_NO",                                 "Seq No" },
       { "SMFID_PAT",                               "SMFID Pattern" },
       { "_Stale",                                  "Stale" },
       { "_StartTime",                              "Start Time" },
       { "_STATE",                                  "State" },
       { "_StateID",                                "State" },
       { "_Status",                                 "Status" },
       { "_StopTime",                               "Stop Time" },
       { "_Subject",                                "Subject" },
       { "_TargetCID",                              "Target Type" },
       { "_TIME",                                   "Time" },
       { "_Time",                                   "Time" },
       { "_TotalRuns",                              "Total Runs" },
       { "userid",                                  "Owner" },
       { "_UserID",                                 "Transfer To" },
    };
}
