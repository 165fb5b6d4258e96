/*
 * Constant keys for a TMViewColumnInfo: two int values, COLUMN_HIDDEN and COLUMN_DYNAMIC, and the
 * property names under which TMViewColumnInfo's getters look up stored values. P_NAME and P_MERGED
 * must keep their values, because TMViewColumnInfo.readFrom and appendTo also test the literals
 * "Name" and "Merged". P_NAME also equals ATTRIBUTE_COLUMNNAME in TMViewColumnElements.
 */
package com.syrerio.tbsm.common;

/**
 * The TMViewColumnFlags interface defines keys for which to retrieve data from a
 * TMViewColumnInfo object.
 *
 */

public interface TMViewColumnFlags
{
   /**
    * The two int constants have distinct values, 1 and 2.
    */
   public final static int COLUMN_HIDDEN = 1;
   public final static int COLUMN_DYNAMIC = 2;
   public final static String P_NAME = "Name";
   public final static String P_BASECOLUMNINFONAME = "BaseColumnInfoName";
   public final static String P_ATTRIBUTENAME = "AttributeName";
   public final static String P_SQLNAME = "SQLName";
   public final static String P_ALTERNATEBUNDLENAME = "AlternateBundleName";
   public final static String P_VIEWCOLUMNCLASS = "ViewColumnClass";
   public final static String P_FILTERCLASS = "FilterClass";
   public final static String P_PREFERREDWIDTH = "PreferredWidth";
   public final static String P_SHOWWIDESTCELL = "ShowWidestCell";
   public final static String P_RUNNINGTOTAL = "RunningTotal";
   public final static String P_TABLEEDITORCLASS = "TableEditorClass";
   public final static String P_TREEEDITORCLASS = "TreeEditorClass";
   public final static String P_TABLERENDERERCLASS = "TableRendererClass";
   public final static String P_TREERENDERERCLASS = "TreeRendererClass";
   public final static String P_COMPARATORCLASS = "ComparatorClass";
   public final static String P_LABELRESOURCEKEY = "LabelResourceKey";
   public final static String P_LABELRESOURCEBUNDLE = "LabelResourceBundle";
   /**
    * Holds a space-separated list of short names built by TMViewColumnInfo.addReference.
    */
   public final static String P_REFERENCES = "References";
   public final static String P_MERGED = "Merged";
}
