package com.syrerio.tbsm.ui.help;

import java.util.HashMap;

/**
 * Maps notebook page names to context-sensitive help IDs. Names not in the map fall back to the
 * error help ID.
 */
public class HelpMap
{
        /**
         * Stays null until the first getHelpMap() call builds it.
         */
        static private HashMap helpMap_ = null;

/**
 * gets the map of UilNotebookPages to the CSH IDs for help.
 * This map is used to determine which help to display when particular pages
 * are selected in a notebook.  The map is static so that only one instance
 * of this map exists per JVM.
 *
 * @return java.util.HashMap
 */
        public static HashMap getHelpMap()
        {
                // Only the first call fills the map. Later calls return the same live map, so
                // entries a caller adds are seen by every later lookup.
                if (helpMap_ == null)
                {
                        helpMap_ = new HashMap();

                        // Several pages share one help ID, such as "General" and "Exceptions", so
                        // the map cannot be inverted.
                        helpMap_.put("UINotebookPageResourceGeneral",                "General");
                        helpMap_.put("UINotebookPageResourceChildEvents",            "ChildEvents");
                        helpMap_.put("UINotebookPageResourceExceptions",             "Exceptions");
                        helpMap_.put("UINotebookPageResourceNotes",                  "Notes");
                        helpMap_.put("UINotebookPageResourceScheduledTasks",         "ScheduledTasks");
                        helpMap_.put("UINotebookPageResourceRODM",                   "RODM");
                        helpMap_.put("UINotebookPageResourceFCTTimes",               "FCTTimes");
                        helpMap_.put("UINotebookPageResourceFile",                   "File");
                        helpMap_.put("UINotebookPageResourceAdditionalIformation",   "Additional");
                        helpMap_.put("UINotebookPageResourceAttributes",             "Attributes");
                        helpMap_.put("UINotebookPageResourceBatchJobStatistics",     "Statistics");
                        helpMap_.put("UINotebookPageResourceCICSPlexAggregation",    "Aggregation");
                        helpMap_.put("UINotebookPageResource390CICSRegion",          "Source390");
                        helpMap_.put("UINotebookPageResource390Consoles",            "Source390ConsoleTrap");
                        helpMap_.put("UINotebookPageResource390Enterprise",          "Source390Enterprise");
                        helpMap_.put("UINotebookPageResource390OperatingSystem",     "Source390OperatingSystem");
                        helpMap_.put("UINotebookPageResource390PerformanceMonitor",  "Source390PerformanceMonitor");
                        helpMap_.put("UINotebookPageResourceTypeExceptions",         "Exceptions");
                        helpMap_.put("UINotebookPageResourceTypeGeneral",            "General");
                        helpMap_.put("UINotebookPageResourceTypeStates",             "States");
                        helpMap_.put("UINotebookPagePreferencesGeneral",             "General");
                        helpMap_.put("UINotebookPagePreferencesView",                "View");
                        helpMap_.put("UINotebookPagePreferencesTrace",               "Trace");
                        // Keys are not only page names. This one is a fully qualified class name
                        // with a "-BUSC" suffix.
                        helpMap_.put("com.syrerio.tbsm.server.model.VMGetChildList-BUSC",
                                                                                     "VMGetDescendants-BUSC");

                }

                return helpMap_;
        }

/**
 * Static method that returns the CSH ID for the help
 * that corresponds to the name of the class supplied to it
 *
 * @return java.lang.String  the String CSH ID for this class, or the String CSH ID for the
 *                           error help if one cannot be found
 */
        public static String get(String className)
        {
                // A name that is unknown, or null, gets the error help ID instead of null, so
                // callers always receive a string.
                Object id = getHelpMap().get(className);
                if (id == null)
                {
                        id = "tbs_jc_dlg_error";
                }

                // The raw map holds Objects, so the value is turned into a String.
                return id.toString();
        }
}
