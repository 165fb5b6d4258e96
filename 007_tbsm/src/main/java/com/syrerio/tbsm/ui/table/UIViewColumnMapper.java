package com.syrerio.tbsm.ui.table;

import com.syrerio.pfdk.uil.mcsftable.IUilMCSFTableFilter;
import com.syrerio.tbsm.common.TMAssert;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.TMViewColumn;
import com.syrerio.tbsm.common.TMViewColumnInfo;
import com.syrerio.tbsm.common.TMViewColumnNames;
import com.syrerio.tbsm.ui.dialogs.UIMessageBox;
import com.syrerio.tbsm.ui.view.UIViewContainer;

import java.awt.Component;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.tree.TreeCellEditor;
import javax.swing.tree.TreeCellRenderer;

/**
 * Maps view column data to UI View Column objects. All of the data is gathered up, and then each optional item (editors, classes,
 * etc) is added if it is needed.
 * 
 */

public class UIViewColumnMapper implements TMConstants, TMViewColumnNames {

    // Constants
    /** Copyright */
    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Examplesoft\n5724-C51\n"
            + "(C) Copyright by Examplesoft 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted"
            + " Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract"
            + " with Examplesoft.\n\n";

    /** A pointer to the java.lang.Class associated with the name UIViewColumn. */
    static Class uiViewColumnClass;

    /** A pointer to the java.lang.Class associated with the name TMViewColumn. */
    static Class tmViewColumnClass;

    /** A pointer to the java.lang.Class associated with the name UIViewContainer. */
    static Class uiViewContainerClass;

    /** A pointer to the java.lang.Class associated with the name Boolean. */
    static Class booleanClass;

    /** A pointer to the java.lang.Class associated with the name Date. */
    static Class dateClass;

    /** A pointer to the java.lang.Class associated with the name Integer. */
    static Class integerClass;

    /** A pointer to the UIAbstractFilter. */
    static Class uiAbstractFilterClass;

    /**
     * Creates a new list of UIViewColumn objects from the passed list.
     * 
     * @param columns
     *            A List of TMViewColumn objects
     * @param container
     *            The parent UIViewContainer.
     * @return List Containing UIViewColumns
     */
    public static List getUIViewColumns(List columns, UIViewContainer container) {
        // Hidden columns are dropped, so the result can be shorter than the input; the input order
        // is kept.
        ArrayList uiviewColumns = new ArrayList(columns.size());
        Iterator iter = columns.iterator();
        while (iter.hasNext()) {
            TMViewColumn column = (TMViewColumn) iter.next();
            if (column.isHidden()) {
                continue;
            }

            uiviewColumns.add(getUIViewColumn(column, container));
        }

        return uiviewColumns;
    }

    /**
     * Creates a new UIViewColumn from the passed TMViewColumn. This also maps view column specific data to UI view column
     * specific data.
     * 
     * @param column
     *            A TMViewColumn object to create a UIViewColumn object from
     * @param container
     *            The parent UIViewContainer.
     * @return UIViewColumn
     */
    public static UIViewColumn getUIViewColumn(TMViewColumn column, UIViewContainer container) {
        // This never returns null, because any failure to construct the configured class falls
        // back to a plain UIViewColumn. Each optional item after that is applied on its own; a
        // failure is reported and the column keeps its defaults for that item.
        UIViewColumn newColumn = null;
        Class cls = null;
        TMViewColumnInfo info = column.getViewColumnInfo();

        String className = info.getViewColumnClass();

        try {
            // With no class configured, the base UIViewColumn is used.
            if (className != null) {
                cls = Class.forName(className);
            }
            else {
                cls = uiViewColumnClass == null ? (uiViewColumnClass = loadClass("com.syrerio.tbsm.ui.table.UIViewColumn"))
                        : uiViewColumnClass;
            }

            try {
                // Constructors are tried in this order: (TMViewColumn, UIViewContainer), then
                // (TMViewColumn), then no-arg. getDeclaredConstructor only sees constructors
                // declared on cls itself, so the base class takes the second path.
                Class[] argTypes = new Class[] {
                        tmViewColumnClass == null ? (tmViewColumnClass = loadClass("com.syrerio.tbsm.common.TMViewColumn"))
                                : tmViewColumnClass,
                        uiViewContainerClass == null ? (uiViewContainerClass = loadClass("com.syrerio.tbsm.ui.view.UIViewContainer"))
                                : uiViewContainerClass };
                Constructor constructor = cls.getDeclaredConstructor(argTypes);
                newColumn = (UIViewColumn) constructor.newInstance(new Object[] { column, container });
            }
            catch (NoSuchMethodException e) {
            }
            if (newColumn == null) {
                try {
                    Class[] argTypes = new Class[] { tmViewColumnClass == null ? (tmViewColumnClass = loadClass("com.syrerio.tbsm.common.TMViewColumn"))
                            : tmViewColumnClass };
                    Constructor constructor = cls.getDeclaredConstructor(argTypes);
                    newColumn = (UIViewColumn) constructor.newInstance(new Object[] { column });
                }
                catch (NoSuchMethodException e) {
                }
            }

            // Try simple
            if (newColumn == null) {
                // A column created this way is not given the TMViewColumn by this method.
                newColumn = (UIViewColumn) cls.newInstance();
            }
        }
        catch (Exception e) {
            TMExceptionHandler.getDefaultHandler().handleException(e,
                    "Unable to create UIViewColumn object of class " + className);
            // This also covers a configured class that is not a UIViewColumn, because the cast
            // failure lands in the catch.
            newColumn = new UIViewColumn(column);
        }

        // This tests the column class name, so it must run before className is reused for the
        // renderer below. Configured subclasses do not get these two flags copied.
        if (className == null) {

            // Running total
            newColumn.setRunningTotal(info.isRunningTotal());
            newColumn.setShowWidestCell(info.isShowWidestCell());
        }

        // Preferred width
        if (info.getPreferredWidth() > 0) {
            // A width of 0 or less keeps the base class default preferred width.
            newColumn.setInitialWidth(info.getPreferredWidth());
        }

        // Custom filter
        if (info.getFilterClass() != null) {
            try {
                // A filter not derived from UIAbstractFilter is still installed; the developer is
                // only warned.
                final IUilMCSFTableFilter filter = (IUilMCSFTableFilter) Class.forName(info.getFilterClass()).newInstance();
                newColumn.setFilter(filter);
                if (!(filter instanceof UIAbstractFilter)) {
                    final JFrame component = TMServices.getServices().getWorkAreaManager().getMainFrameManager().getJFrame();
                    final String msg = "Attention TBSM Developer:  You must use filters derived from UIAbstractFilter.   Column "
                            + newColumn.getColumnName()
                            + " uses "
                            + filter.getClass().getName()
                            + ".  "
                            + "The client will continue to work, however, you must correct this before "
                            + "integrating your changes.";
                    // The message box is deferred onto the event thread instead of being shown
                    // while the column is still being built.
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            UIMessageBox.showMessage((Component) component, msg, 1);
                        }
                    });
                }
            }
            catch (Exception e) {
                TMExceptionHandler.getDefaultHandler().handleException(e,
                        "Unable to create filter object of class " + info.getFilterClass());
            }
        }
        else {
            // Any exception here, for example a null column class, is reported; a column still
            // without a filter then gets the string filter.
            try {
                // A constructor may already have set a filter; a default is only chosen when there
                // is none.
                if (newColumn.getFilter() == null) {

                    // Set the filters
                    cls = newColumn.getColumnClass();
                    // The match is on exact classes, so a subclass of Date, or a Long, gets the
                    // string filter.
                    if (cls.equals(booleanClass == null ? (booleanClass = loadClass("java.lang.Boolean"))
                            : booleanClass)) {
                        newColumn.setFilter(new UIBooleanFilter());
                    }
                    else if (cls.equals(dateClass == null ? (dateClass = loadClass("java.util.Date")) : dateClass)) {
                        newColumn.setFilter(new UIDateTimeSFFilter());
                    }
                    else if (cls.equals(integerClass == null ? (integerClass = loadClass("java.lang.Integer"))
                            : integerClass)) {
                        newColumn.setFilter(new UINumberFilter());
                    }
                    else {
                        newColumn.setFilter(new UIStringFilter());
                    }

                }
                else {

                    // Developer must use filters derived from UIAbstractFilter.
                    TMAssert.isInstanceOf(newColumn.getFilter(), uiAbstractFilterClass == null ? (uiAbstractFilterClass = loadClass("com.syrerio.tbsm.ui.table.UIAbstractFilter"))
                            : uiAbstractFilterClass);
                }

            }
            catch (Exception e) {
                TMExceptionHandler.getDefaultHandler().handleException(e,
                        "Unable to choose a default filter for column " + newColumn.getColumnName());
                if (newColumn.getFilter() == null) {
                    newColumn.setFilter(new UIStringFilter());
                }
            }

        }

        // Custom table editor
        if (info.getTableEditorClass() != null) {
            // The editor class needs a public no-arg constructor.
            try {
                newColumn.setCellEditor((TableCellEditor) Class.forName(info.getTableEditorClass()).newInstance());
            }
            catch (Exception e) {
                TMExceptionHandler.getDefaultHandler()
                        .handleException(e,
                                "Unable to create table editor object of class " + info.getTableEditorClass());
            }
        }

        // Custom table renderer
        if (info.getTableRendererClass() != null) {
            try {
                // className is reused so that the error message names the renderer class.
                className = info.getTableRendererClass();

                cls = null;
                TableCellRenderer renderer = null;
                // This is always true here, because the enclosing check already guarantees a
                // non-null name.
                if (className != null) {
                    cls = Class.forName(className);
                }
                try {
                    // A renderer constructor taking the container is preferred; otherwise the
                    // no-arg constructor is used.
                    Class[] argTypes = new Class[] { uiViewContainerClass == null ? (uiViewContainerClass = loadClass("com.syrerio.tbsm.ui.view.UIViewContainer"))
                            : uiViewContainerClass };
                    Constructor constructor = cls.getDeclaredConstructor(argTypes);
                    renderer = (TableCellRenderer) constructor.newInstance(new Object[] { container });
                }
                catch (NoSuchMethodException e) {
                }

                // Try simple
                if (renderer == null) {
                    renderer = (TableCellRenderer) cls.newInstance();
                }
                newColumn.setCellRenderer(renderer);
            }
            catch (Exception e) {
                TMExceptionHandler.getDefaultHandler()
                        .handleException(e, "Unable to create table renderer object of class " + className);
            }
        }

        // Tree editor class
        if (info.getTreeEditorClass() != null) {
            try {
                newColumn.setTreeCellEditor((TreeCellEditor) Class.forName(info.getTreeEditorClass()).newInstance());
            }
            catch (Exception e) {
                TMExceptionHandler.getDefaultHandler().handleException(e,
                        "Unable to create tree editor object of class " + info.getTreeEditorClass());
            }
        }

        // Tree renderer class
        if (info.getTreeRendererClass() != null) {
            try {
                newColumn.setTreeCellRenderer((TreeCellRenderer) Class.forName(info.getTreeRendererClass()).newInstance());
            }
            catch (Exception e) {
                TMExceptionHandler.getDefaultHandler().handleException(e,
                        "Unable to create tree renderer object of class " + info.getTreeRendererClass());
            }
        }

        // Comparator class
        if (info.getComparatorClass() != null) {
            try {
                // The comparator replaces the base column's default ordering for sorting.
                newColumn.setComparator((Comparator) Class.forName(info.getComparatorClass()).newInstance());
            }
            catch (Exception e) {
                TMExceptionHandler.getDefaultHandler().handleException(e,
                        "Unable to create comparator object of class " + info.getComparatorClass());
            }
        }

        return newColumn;
    }

    /**
     * Loads a class, turning a ClassNotFoundException into a NoClassDefFoundError.
     * 
     * @param className
     *            The class name to load.
     * @return Class The loaded class.
     */
    static Class loadClass(String className) {
        // The checked exception is turned into an Error so the lazy class caches above can be
        // filled inside expressions.
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
