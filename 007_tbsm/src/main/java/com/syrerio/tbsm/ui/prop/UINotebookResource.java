/*
 * Builds a resource's property notebook from page specifications stored in the database for the
 * resource's class id, creating each page by reflection, initializing it and adding it as a tab.
 * initData drives the flow: it refreshes the resource, fetches the stored names with
 * getPageClassNameListFromDB, puts the General page first if it is missing, and adds modeler extra
 * pages, PROP pages and the debug page. Each name goes through processPageName to addPage, which
 * parses it with PageParms and takes the tab title and description from message constants read by
 * reflection. initData must run before addPage, because it creates allPageInstances_.
 */
package com.syrerio.tbsm.ui.prop;

import com.ibm.logging.IGate;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMGenericData;
import com.syrerio.tbsm.common.TMIsLoggable;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMServices;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Implementation of a Resource's property notebook
 */
public class UINotebookResource extends UINotebook implements TMConstants {
    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n(C) Copyright by Example Vendor.  All rights reserved.\n\n";
    private static final String CLASS_NAME = UINotebookResource.class.getName();

    public UINotebookResource() {
        super();
    }

    /**
     * Holds the list returned by the last getPageClassNameListFromDB call; callers get this same
     * object, so initData's insertions also change it.
     */
    private ArrayList pageNameList_ = null;

    /**
     * Every page instance addPage created, in creation order, including pages whose initData later
     * failed. It is null until initData runs, so an earlier addPage fails and reports through the
     * exception handler.
     */
    private Vector allPageInstances_ = null;

    protected void initData(TMResource resource) throws TMException {
        Object[] parameters = null;

        // View and physical resource come from the same argument; the second refresh runs only
        // when the physical getter yields a different object, so shared attributes are not
        // refreshed twice.
        setViewResource(resource);
        getViewResource().getAttributes().refreshForce();
        setPhysicalResource(resource);
        if (getPhysicalResource() != getViewResource()) {
            getPhysicalResource().getAttributes().refreshForce();
        }

        try {
            allPageInstances_ = new Vector();

            ArrayList pageNameList = getPageClassNameListFromDB(getPhysicalResource().getCid());

            // Adding General before the stored pages when the database omits it keeps its tab, and
            // the Notes and additional-information tabs processPageName attaches to it, ahead of
            // the others.
            if (!pageNameList.contains("UINotebookPageResourceGeneral")) {
                processPageName("UINotebookPageResourceGeneral");
                if (((IGate) Loggers.Trace).isLogging())
                    Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME,
                            "initData", "UINotebookPageResourceGeneral page not exists in SQL DB");
            }

            if (!pageNameList.isEmpty()) {
                Object aPage;
                // The size is re-read on each pass because extra pages are spliced in after the
                // current one. Example: [A, B] where A has extra page X gives [A, X, B], so X is
                // processed at i=1 and B at i=2. The contains check keeps a name from being
                // inserted twice.
                for (int i = 0; i < pageNameList.size(); i++) {
                    String pageClassName = (String) pageNameList.get(i);
                    if (((IGate) Loggers.Trace).isLogging())
                        Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME,
                                "initData", "adding page : " + pageClassName);

                    String modelerExtraPage = UINotebookPageResourceRODMStatus.getExtraPageName(pageClassName, getPhysicalResource().getCid());
                    if (modelerExtraPage != null && !pageNameList.contains(modelerExtraPage)) {
                        pageNameList.add(i + 1, modelerExtraPage);
                    }

                    processPageName(pageClassName);
                }
            }

            // PROP pages come after all database pages, built from a page list derived from the
            // physical resource.
            UINotebookPageResourcePROP.createPages(UINotebookPageResourcePROP.getPageList(getPhysicalResource()), this);

            if (TMServices.isDebugDisplay()) {
                processPageName("UINotebookPageResourceDebugAttributes");
            }

        } catch (TMException ex) {
            // A TMException goes to the default handler instead of propagating, so pages added
            // before the failure remain in the notebook.
            TMExceptionHandler.getDefaultHandler().
                    handleException(ex, "Error in UINotebookResource.initData");
        }
    }

    /**
     * The field is reset on each call. If an element fails partway through, the names collected so
     * far are still returned; if the database returns no collection or the lookup itself fails, the
     * list is empty. Never returns null.
     */
    protected ArrayList getPageClassNameListFromDB(String cid) throws TMException {
        pageNameList_ = new ArrayList();
        try {
            Collection pages = TMServices.getServices().getDBAccess().getPropertyPageClassNames(cid);
            if (pages != null) {
                Iterator pagesIterator = pages.iterator();
                String pageName = null;

                TMGenericData pageAttr;
                while (pagesIterator.hasNext()) {
                    pageAttr = (TMGenericData) pagesIterator.next();
                    pageName = pageAttr.getValue("_JavaPageName").toString();
                    pageNameList_.add(pageName);

                }//end-while
            }
        } catch (Exception ex) {
            TMExceptionHandler.getDefaultHandler().
                    handleException(ex, "Error in UINotebookResource.getPageClassNameListFromDB");
        }
        return pageNameList_;
    }

    /**
     * Builds the constant name from the page class name plus "_DESCRIPTION", reads that static
     * field from MessageConstants by reflection, and uses its String value as a key into the text
     * bundle. Example: "UINotebookPageResourceGeneral" reads
     * UINotebookPageResourceGeneral_DESCRIPTION. A missing field, a non-String value or a failed
     * lookup gives the placeholder, so the result is never null.
     */
    public static String getPageDescriptionForPageClass(String pageClassName) {
        String result = null;

        try {
            // The class is loaded once and cached in the shared static field. classForName reports
            // a missing class as an Error, which the catch below does not intercept.
            if (messageConstantsClass == null)
                messageConstantsClass = classForName("com.syrerio.tbsm.common.nls.MessageConstants");

            String constNameString = pageClassName + "_DESCRIPTION";
            Field field = messageConstantsClass.getField(constNameString);
            Object constValue = field.get(null);

            result = TMServices.getTextBundle().getText((String) constValue);
        } catch (Exception e) { //eat exception for better fail/soft.
        }

        if (result == null) {
            result = "_DESCRIPTION not found!";
        }
        return result;
    }

    /**
     * Same reflective lookup as the description method, using the "_TABTEXT" suffix; PageParms
     * uses it to set each page's tab title.
     */
    public static String getPageTitleForPageClass(String pageClassName) {
        String result = null;
        try {
            if (messageConstantsClass == null)
                messageConstantsClass = classForName("com.syrerio.tbsm.common.nls.MessageConstants");

            String constNameString = pageClassName + "_TABTEXT";
            Field field = messageConstantsClass.getField(constNameString);
            Object constValue = field.get(null);

            result = TMServices.getTextBundle().getText((String) constValue);
        } catch (Exception e) { //eat exception for better fail/soft.
        }
        if (result == null) {
            result = "_TABTEXT not found!";
        }
        return result;
    }

    /**
     * Parses the stored specification, loads the page class from this package by reflection,
     * initializes the page with the view or physical resource and adds it as a tab. Any failure is
     * reported to the default handler and no tab is added.
     */
    public void addPage(String pageSpec) {// pageSpec is not qualified classname
        // but instead what is is stored in database, eg: "UINotebookPageResourcePROP(resource.com.tivoli.cas.SPC,snt.com.tivoli.cas)"
        PageParms parms = new PageParms(pageSpec);
        String pageClassName = parms.getUnqualifiedClassname();// eg, UINotebookPageResourcePROP
        String qualifiedClassname = parms.getQualifiedClassname();
        Exception exceptionFromClass = null;
        UINotebookPageResource page = null;
        long stTime = 0;
        if (((IGate) Loggers.Trace).isLogging())
            Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME,
                    "addPage", "adding page : " + pageClassName);
        try {

            // Temp specifications are parsed but never instantiated or added.
            if (pageClassName.compareTo("UINotebookPageResourceTemp") != 0) {
                // If PageParms could not parse the specification, the qualified name is null, and
                // the resulting failure is reported by the catch below.
                page = (UINotebookPageResource) Class.forName(qualifiedClassname).newInstance();
                if (((IGate) Loggers.Trace).isLogging()) {
                    // The start time is taken only while tracing, matching the condition under
                    // which the elapsed time is logged.
                    stTime = System.currentTimeMillis();
                }
                // The page is recorded before its initData runs, so a page whose initialization
                // throws stays in this vector without a tab.
                allPageInstances_.addElement(page);
                page.setPageParms(parms);
                // General, ChildEvents and DebugAttributes pages display the view resource; every
                // other page gets the physical resource.
                if (pageClassName.compareTo("UINotebookPageResourceGeneral") == 0 ||
                        pageClassName.compareTo("UINotebookPageResourceChildEvents") == 0 ||
                        pageClassName.compareTo("UINotebookPageResourceDebugAttributes") == 0) {
                    page.initData(getViewResource());
                } else {
                    page.initData(getPhysicalResource());
                }
                page.setNotebook(this);
                page.setTabText(parms.getPageTitle());
                page.setTitle(getViewResource().getDisplayNameLong());
                page.setDescription(getPageDescriptionForPageClass(pageClassName));
                page.setIconName(getViewResource().getIconName());
                addPageTab(page);
                if (((IGate) Loggers.Trace).isLogging())
                    Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME,
                            "addPage", "Elapsed time for adding page - " + pageClassName + " - is: " +
                                    (System.currentTimeMillis() - stTime) + "(ms)");
            }
        } catch (Exception e) {
            TMExceptionHandler.getDefaultHandler().
                    handleException(e, "Error in UINotebookResource.initData");
        }
    }

    /**
     * Only the scheduled-tasks page is conditional: a probe instance checks whether the physical
     * resource has schedulable methods, and only then does addPage create the real page.
     */
    public void processPageName(String pageClassName) {

        String fullPageClassName = "com.syrerio.tbsm.ui.prop." + pageClassName;

        if (pageClassName.compareTo("UINotebookPageResourceScheduledTasks") == 0) {
            try {
                UINotebookPageResourceScheduledTasks page = (UINotebookPageResourceScheduledTasks) (Class.forName(fullPageClassName).newInstance());
                if (page.determineSchedulableMethods(getPhysicalResource())) {
                    addPage(pageClassName);
                }
            } catch (Exception exp) {
                TMExceptionHandler.getDefaultHandler().
                        handleException(exp, "Could not determine if resource has scheduled methods");
            }
        } else {
            addPage(pageClassName);
            // After General, the additional-information page is added when the resource has
            // additional information, then Notes always, so both tabs follow General.
            if (pageClassName.compareTo("UINotebookPageResourceGeneral") == 0) {
                if (UIGroupResourceAdditionalInformation.hasAdditionalInfo(getPhysicalResource())) {
                    addPage("UINotebookPageResourceAdditionalInformation");
                }
                addPage("UINotebookPageResourceNotes");
            }
        }
    }

    static Class messageConstantsClass;

    /**
     * Parses a page specification of the form Name(arg, ~arg) into the class name, the raw
     * arguments and the included and excluded class ids.
     */
    public static class PageParms {
        private String pageSpec_ = null;// actual string spec, pageSpec, as supplied in constructor, eg,
        // "UINotebookPageResourceRODMStatus(snt.com.tivoli.cas)"
        private String unqualifiedClassname_ = null;// The simple classname of the query page, eg, "UINotebookPageResourceRODMStatus"
        private String qualifiedClassname_ = null;// The fully qualified classname of the query page, eg,
        // "com.syrerio.tbsm.ui.prop.UINotebookPageResourceRODMStatus"
        private String[] pageArgs_ = null;//array of strings containing passed args,
        // eg,
        // String[2] = {"snt.com.tivoli.cas","~ibm.com.tivoli.cas"}
        private String[] includedCIDs_ = null;// String array containing cids to be included,
        // eg,
        // String[1] = {"snt.com.tivoli.cas"}
        private String[] excludedCIDs_ = null;// String array containing cids to be excluded,
        // eg,
        // String[1] = {"ibm.com.tivoli.cas"}
        private String pageTitle_ = null;

        /**
         * If parsing throws, for example on a null specification, the exception is swallowed and
         * the fields not yet set stay null.
         */
        public PageParms(String pageSpec) {
            pageSpec_ = pageSpec;
            try {
                int lpidx = pageSpec.indexOf('(');
                int rpidx = pageSpec.indexOf(')');
                // The specification counts as malformed when either parenthesis is missing or ')'
                // precedes '('. A plain "Foo" logs nothing; "Foo)" logs a warning and keeps "Foo)"
                // as the name. All three arrays are empty in this case.
                if (lpidx < 0 || rpidx < 0 || rpidx < lpidx) {
                    if ((lpidx > 0 || rpidx > 0) && TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_WARNING))
                        Loggers.Trace.text(TMConstants.RAS_WARNING, CLASS_NAME, "PageParms",
                                "Ignoring malformed page parameters in " + pageSpec);
                    unqualifiedClassname_ = lpidx > 0 ? pageSpec.substring(0, lpidx).trim() : pageSpec.trim();
                    includedCIDs_ = new String[0];
                    excludedCIDs_ = new String[0];
                    pageArgs_ = new String[0];
                } else {
                    unqualifiedClassname_ = pageSpec.substring(0, lpidx).trim();
                    LinkedList includedCIDs = new LinkedList();
                    LinkedList excludedCIDs = new LinkedList();
                    LinkedList pageArgs = new LinkedList();
                    // Only the text between the first '(' and the first ')' is treated as
                    // arguments.
                    String args = pageSpec.substring(lpidx + 1, rpidx).trim();
                    // Commas and spaces both separate tokens. Example: "snt.x, ~ibm.y" gives args
                    // [snt.x, ~ibm.y], included [snt.x] and excluded [ibm.y]; pageArgs keeps the
                    // tilde.
                    StringTokenizer st = new StringTokenizer(args, ", ");
                    String arg;
                    while (st.hasMoreTokens()) {
                        arg = st.nextToken();
                        pageArgs.add(arg);
                        if (arg.startsWith("~")) {
                            excludedCIDs.add(arg.substring(1));
                        } else {
                            includedCIDs.add(arg);
                        }
                    }
                    pageArgs_ = (String[]) pageArgs.toArray(new String[0]);
                    includedCIDs_ = (String[]) includedCIDs.toArray(new String[0]);
                    excludedCIDs_ = (String[]) excludedCIDs.toArray(new String[0]);
                }

                pageTitle_ = UINotebookResource.getPageTitleForPageClass(unqualifiedClassname_);

                qualifiedClassname_ = "com.syrerio.tbsm.ui.prop." + unqualifiedClassname_;

            } catch (Exception exp) {
                // eat exception as we don't want to be thrown out of constructor
            }
        }

        public String getPageTitle() {
            return pageTitle_;
        }

        public void setPageTitle(String s) {
            pageTitle_ = s;
        }

        public String[] getIncludedCIDS() {
            return includedCIDs_;
        }

        public String[] getExcludedCIDS() {
            return excludedCIDs_;
        }

        public String getUnqualifiedClassname() {
            return unqualifiedClassname_;
        }

        public String getQualifiedClassname() {
            return qualifiedClassname_;
        }

        public String[] getPageArgs() {
            return pageArgs_;
        }

    }

    /**
     * Converts the checked ClassNotFoundException into NoClassDefFoundError, which escapes the
     * catch (Exception) blocks in the title and description lookups.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
