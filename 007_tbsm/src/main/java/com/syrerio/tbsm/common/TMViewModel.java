/*
 * Holds the definition of a view: an ordered column list with a name-keyed lookup map, the
 * database method name with its parameter names and defaults, flag bits, and the set of supported
 * view types. doQuery runs the method through the shared database access service. It resets
 * dynamic columns first, then invokes the method with caller or default parameters. It then merges
 * any column changes the results carry back into this model, and turns an error text embedded in a
 * one-row result into an exception stored on the results. Filter conditions and name=value strings
 * are mapped by parameter position onto fresh copies of the default parameters. The nested Options
 * and Option classes describe per-view numeric settings read from and written to a system
 * configuration procedure through one read cache shared by all options.
 */
package com.syrerio.tbsm.common;

import com.syrerio.tbsm.common.nls.MessageConstants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.xerces.utils.regex.Match;
import org.apache.xerces.utils.regex.RegularExpression;

/**
 * A view comprising a set of columns.  A view also specifies a database method
 * to get data into the view.
 */
public class TMViewModel
    implements java.io.Serializable, TMConstants, MessageConstants, TMViewColumnNames, TMViewColumnFlags
{
   private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Examplesoft\n5724-C51\n(C) Copyright by Examplesoft 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Examplesoft.\n\n"; //$NON-NLS-1$
   private static final String CLASS_NAME = TMViewModel.class.getName();

   /**
    * Fixed stream identifier; the transient fields (locale, updated flag, cached options) are not
    * serialized and come back as null or false after deserialization.
    */
   static final long serialVersionUID = 6108167607695479698L;


   public TMViewModel()
   {
      if (Loggers.Trace.isLogging())
      {
         Loggers.Trace.text(RAS_CREATE, CLASS_NAME, "TMViewModel", "TMViewModel null"); //$NON-NLS-1$ //$NON-NLS-2$
      }
   }


   /**
    * Only the name is set here, and since equals and hashCode use only the name, it is what
    * identifies the model.
    */
   public TMViewModel(String name)
   {
      setName(name);
      if (Loggers.Trace.isLogging())
      {
         Loggers.Trace.text(RAS_CREATE, CLASS_NAME, "TMViewModel", "TMViewModel "+name); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
      }
   }


   /**
    * Inserts at columnNum and shifts later columns; List.add throws IndexOutOfBoundsException when
    * columnNum is negative or beyond the current size. A column with a localized alternate name is
    * kept out of the map and only marks the model, so resolveLocalizedAlternateNames can map it
    * later under its looked-up name. Any other column is mapped by SQL name, replacing an earlier
    * entry with the same name.
    */
   public void addColumn(int columnNum, TMViewColumn column)
   {
      getColumns().add(columnNum, column);
      if (column.hasLocalizedAlternateName())
      {
         setLocalizedAlternateNames(true);
      }
      else
      {
         getColumnMap().put(column.getSQLName(), column);
      }
   }


   /**
    * Same map handling as the positional overload, but the column is appended at the end of the
    * list.
    */
   public void addColumn(TMViewColumn column)
   {
      getColumns().add(column);
      if (column.hasLocalizedAlternateName())
      {
         setLocalizedAlternateNames(true);
      }
      else
      {
         getColumnMap().put(column.getSQLName(), column);
      }
   }


   /**
    * Simple comparison to look for instances when stored proc puts failure messages into raw resultset.
    */
   protected void checkResultSet(Collection resultSet)
      throws TMMethodResultsException
   {
      // Only a one-row result whose row has a null cid is examined. Its Error text must hold a run
      // of digits with a space on each side: "call failed 1234 in step" yields error number 1234
      // and message GTMJC0579E. Text that does not match throws nothing, and any exception while
      // matching or parsing becomes GTMJC0578E.
      if ((resultSet != null) && (resultSet.size() == 1))
      {
         TMResource result = (TMResource)resultSet.iterator().next();
         String rcid = result.getCid();
         if (rcid == null)
         {
            TMAttributes attr = result.getAttributes();
            Object o = attr.getValue("Error"); // $NON-NLS$ //$NON-NLS-1$ //$NON-NLS-2$
            if (o != null)
            {
               TMMethodResultsException error = null;

               try
               {
                  Match m = new Match();
                  if (errorExpression_.matches(o.toString(), m))
                  {
                     // Group 1 holds only digits, and the Integer round trip normalizes leading
                     // zeros, so "0042" is reported as "42".
                     Integer errNum = Integer.valueOf(m.getCapturedText(1).trim());
                     error = new TMMethodResultsException("GTMJC0579E", errNum.toString());
                  }
               }
               catch (Exception e)
               {
                  // default exception
                  error = new TMMethodResultsException("GTMJC0578E");
               }

               if (error != null)
               {
                  // The thrown exception asks for old results to be invalidated, and doQuery
                  // stores it on the results it returns.
                  error.setInvalidateOldResults(true);
                  throw error;
               }
            }
         }
      }
   }


   /**
    * Both checks only log warnings, and the condition is built from the given names even when no
    * parameter or column matches. The column is matched by its view column info name, first match
    * wins, and it is used for nothing but that check.
    */
   protected TMViewFilterCondition createFilterCondition(String parameterName, String columnName, Object value)
   {
      TMViewFilterCondition condition;
      Object columnValue = null;

      // verify there's an input parameter with this name
      if (getParameterIndex(parameterName) < 0)
      {
         // log warning
         if (TMIsLoggable.isLoggable(Loggers.Trace, RAS_WARNING))
         {
            Loggers.Trace.text(RAS_WARNING, CLASS_NAME, "createFilterCondition",
                               "Filter parameter "+parameterName+
                               " not found in "+getName()+
                               ".  Filter may fail."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
         }
      }

      // find the associated column
      Iterator columns = getColumns().iterator();
      TMViewColumn column = null;
      while ((column == null) && columns.hasNext())
      {
         TMViewColumn currentColumn = (TMViewColumn)columns.next();
         if (columnName.equals(currentColumn.getViewColumnInfoName()))
         {
            column = currentColumn;
         }
      }

      // verify there's a column with this column name
      if (column == null)
      {
         // log warning
         if (TMIsLoggable.isLoggable(Loggers.Trace, RAS_WARNING))
         {
            Loggers.Trace.text(RAS_WARNING, CLASS_NAME, "createFilterCondition",
                               "Filter column "+columnName+
                               " not found in "+getName()+
                               ".  Filter may fail."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
         }
      }

      condition = new TMViewFilterCondition(parameterName, value);

      condition.setColumnInfoName(columnName);

      return condition;
   }


   /**
    * Null parms means the defaults, a fresh array with one slot per parameter name. An IOException
    * from the database layer is rethrown as TMException carrying the server host name. An error
    * already in the results is only logged, and the results are returned with it.
    */
   public TMMethodResults doQuery(TMResourceKey resourceKey, Object[] parms)
      throws TMException
   {
      TMMethodResults results;
      Collection resultSet = null;
      TMDBAccess dbAccess;

      if (parms == null)
      {
         parms = getDefaultParameters();
      }

      try
      {
         // The reset must come before the call so dynamic columns start from their reset flags
         // before updateDynamicColumns applies what the server returned.
         resetDynamicColumns();
         dbAccess = TMServices.getServices().getDBAccess();
         results = dbAccess.invokeViewMethod(getMethodName(), resourceKey, parms, this);
      }
      catch (java.io.IOException e)
      {
         throw new TMException(e, "GTMJC0511E", TMServices.getServices().getServerHostName());
      }

      if (results.getError() != null)
      {
         if (Loggers.Trace.isLogging())
         {
            Loggers.Trace.exception(RAS_EXCEPTION, CLASS_NAME, "doQuery", results.getError());
         }
      }
      else
      {
         // Column updates are applied only when the call reported no error.
         resultSet = results.getResultSet();
         updateDynamicColumns(results);
      }

      if (resultSet == null)
      {
         // This empty list is local, used only for the debug dump, and is not stored in the
         // results.
         resultSet = new ArrayList();
         if (Loggers.Trace.isLogging())
         {
            Loggers.Trace.text(RAS_WARNING, CLASS_NAME, "doQuery", getMethodName()+" did not return any results");//$NON-NLS-1$ //$NON-NLS-2$
         }
      }
      else
      {
         // A failure message found inside the rows is attached to the results instead of thrown,
         // so callers get the results object back and must check getError.
         try
         {
            checkResultSet(resultSet);
         }
         catch (TMMethodResultsException e)
         {
            results.setError(e);
            if (Loggers.Trace.isLogging())
            {
               Loggers.Trace.exception(RAS_EXCEPTION, CLASS_NAME, "doQuery", results.getError());
            }
         }
      }

      if (TMIsLoggable.isLoggable(Loggers.Trace, RAS_DEBUG2))
      {
         Iterator resultsIter = resultSet.iterator();
         StringBuffer dumpBuffer = new StringBuffer("Results:\n"); //$NON-NLS-1$
         int count = 0;

         while (resultsIter.hasNext())
         {
            ++count;
            dumpBuffer.append(count).append(") "); //$NON-NLS-1$
            dumpBuffer.append(resultsIter.next());
            dumpBuffer.append("\n");  //$NON-NLS-1$
         }

         Loggers.Trace.text(RAS_DEBUG2, CLASS_NAME, "doQuery", dumpBuffer.toString()); //$NON-NLS-1$
      }
      return results;
   }




   /**
    * Models are equal by name alone, so two models with the same name but different columns are
    * equal. A model whose name is null is never equal to any model, and hashCode gives it 0.
    */
   public boolean equals(Object obj)
   {
      boolean result = false;

      if (obj instanceof TMViewModel)
      {
         String objName = ((TMViewModel)obj).getName();
         String name = getName();

         if (name != null)
         {
            if (name.equals(objName))
            {
               result = true;
            }
         }
      }

      return result;
   }


   public int hashCode()
   {
      String name = getName();
      return (name != null) ? name.hashCode() : 0;
   }


   /**
    * An index outside 0 to size minus one yields null instead of an exception.
    */
   public TMViewColumn getColumn(int num)
   {
      TMViewColumn result;

      try
      {
         result = (TMViewColumn) getColumns().get(num);
      }
      catch (IndexOutOfBoundsException e)
      {
         result = null;
      }

      return result;
   }


   /**
    * Finds columns by SQL name or, after resolveLocalizedAlternateNames, by resolved localized
    * name; null when not mapped.
    */
   public TMViewColumn getColumn(String name)
   {
      return (TMViewColumn) getColumnMap().get(name);
   }


   public Map getColumnMap()
   {
      // Created on first use so every method can assume a non-null map; callers change the
      // returned map directly.
      if (fColumnMap == null)
      {
         fColumnMap = new HashMap();
      }

      return fColumnMap;
   }


   public List getColumns()
   {
      // Created on first use; the list order is the positional order used by getColumn(int) and
      // addColumn(int, ...).
      if (fColumns == null)
      {
         fColumns = new ArrayList();
      }

      return fColumns;
   }


   /**
    * Each call returns a new array, so callers may fill it in without altering the stored
    * defaults, though the copy is shallow. Without stored defaults the array has one null slot per
    * parameter name, or is empty when no names are set. For example, three parameter names give
    * {null, null, null}.
    */
   public Object[] getDefaultParameters()
   {
      Object[] parms;

      if (fDefaultParameters == null)
      {
         String[] parmNames = getParameterNames();

         if (parmNames != null)
         {
            parms = new Object[parmNames.length];
         }
         else
         {
            parms = new Object[0];
         }

         Arrays.fill(parms, null);
      }
      else
      {
         parms = new Object[fDefaultParameters.length];
         System.arraycopy(fDefaultParameters, 0, parms, 0, fDefaultParameters.length);
      }

      return parms;
   }


   public int getDefaultViewType()
   {
      return fDefaultViewType;
   }


   /**
    * The base model supplies no filter and returns null.
    */
   public TMViewFilter getFilterParameters(TMResource context)
      throws TMException
   {
      return null;
   }


   public int getFlags()
   {
      return fFlags;
   }


   // can be overridden by subclasses
   public String getLabelText()
   {
      String label = null;
      // The label comes from the localized string cache keyed by the method name; it is null when
      // there is no entry or the entry is marked deleted.
      TMLocalizedString str = TMLocalizedStringCache.getInstance().getLocalizedString("TBSMConsole", getMethodName());

      if (str != null && !str.isDeleted())
      {
         label = str.getString();
      }

      return label;
   }


   public Locale getLocale()
   {
      return fLocale;
   }


   public String getMethodName()
   {
      return fMethodName;
   }


   public String getName()
   {
      return fName;
   }
   

   // can be overridden by subclasses
   public Options getOptions()
   {
      // Built once per instance with the label at that moment; options_ is transient, so a
      // deserialized model rebuilds it on its first call.
      if (options_ == null)
      {
         options_ = new Options(getLabelText());
      }
      return options_;
   }
   private transient Options options_ = null;
   

   
   /**
    * Linear search returning the first position whose name equals parameterName. It returns -1
    * when names are unset, the argument is null, or nothing matches; for names {"a","b","a"}, "a"
    * gives 0.
    */
   public int getParameterIndex(String parameterName)
   {
      int result = -1;
      String[] parameterNames = getParameterNames();
      int index = 0;

      if ((parameterNames != null) && (parameterName != null))
      {
         while ((result < 0) && (index < parameterNames.length))
         {
            if (parameterName.equals(parameterNames[index]))
            {
               result = index;
            }
            ++index;
         }
      }

      return result;
   }


   public String[] getParameterNames()
   {
      return fParameterNames;
   }


   public String getSecondaryModelName()
   {
      return fSecondaryModelName;
   }


   public String getTitleKey()
   {
      return fTitleKey;
   }


   public Object[] getUpdatedParameters(String[] parms)
   {
      Object[] parmValues = getDefaultParameters();

      for (int i = 1; i < parms.length; i++)
      {
         int index;
         String value;
         String name;

         index = parms[i].indexOf("=");
         value = parms[i].substring(index + 1).trim();
         // With no '=', indexOf gives -1, so the whole text becomes the value and the name is
         // empty. Because the test is index > 0, an element starting with '=' also gets the empty
         // name.
         name = (index > 0 ? parms[i].substring(0, index).trim() : "");
         if (name.startsWith("@"))
         {
            name = name.substring(1);
         }

         int valueIndex = getParameterIndex(name);
         if (valueIndex >= 0)
         {
            parmValues[valueIndex] = value;
         }
      }

      if (TMIsLoggable.isLoggable(Loggers.Trace, RAS_DEBUG1))
      {
         StringBuffer parmBuff = new StringBuffer("parms ");

         for (int i = 0; i < parmValues.length; i++)
         {
            if (i > 0)
               parmBuff.append(",");

            parmBuff.append(parmValues[i]);
         }

         Loggers.Trace.text(RAS_DEBUG1, CLASS_NAME, "getUpdatedParameters", parmBuff.toString());
      }

      return parmValues;
   }


   /**
    * Only conditions whose parameter name is known are applied, and a later condition for the same
    * parameter overwrites an earlier one. Null or empty-string values leave the default in place
    * instead of clearing it.
    */
   public Object[] getUpdatedParameters(TMViewFilter filter)
   {
      Object[] parmValues = getDefaultParameters();

      if ((parmValues != null) && (filter != null))
      {
         Iterator filters = filter.getFilters().iterator();
         int valueIndex;
         Object value;

         while (filters.hasNext())
         {
            TMViewFilterCondition condition = (TMViewFilterCondition)filters.next();

            valueIndex = getParameterIndex(condition.getParameterName());

            if (valueIndex >= 0)
            {
               value = condition.getParameterValue();

               // treat empty strings as null
               if ((value instanceof String) && (((String)value).length() == 0))
               {
                  value = null;
               }

               if (value != null)
               {
                  // For an enumeration, a value that is not an Integer is converted from its text,
                  // so "3" becomes 3. Text that is not a number makes the Integer constructor
                  // throw NumberFormatException to the caller.
                  if (condition.getEnumerationName() == null)
                  {
                     parmValues[valueIndex] = value;
                  }
                  else
                  {
                     // enumerations are passed as integers
                     parmValues[valueIndex] = (value instanceof Integer) ? value : new Integer(value.toString());
                  }
               }
            }
         }

         if (TMIsLoggable.isLoggable(Loggers.Trace, RAS_DEBUG1))
         {
            StringBuffer parmBuff = new StringBuffer("parms ");

            for (int i = 0; i < parmValues.length; i++)
            {
               if (i > 0)
                  parmBuff.append(",");
   
               parmBuff.append(parmValues[i]);
            }
   
            Loggers.Trace.text(RAS_DEBUG1, CLASS_NAME, "getUpdatedParameters", parmBuff.toString());
         }
      }

      return parmValues;
   }


   public boolean hasLocalizedAlternateNames()
   {
      return fHasLocalizedAlternateNames;
   }


   public boolean isDynamicColumns()
   {
      // Each flag test masks one bit of fFlags, which is set through setFlags or
      // setDynamicColumns.
      return ((getFlags() & COLUMNS_DYNAMIC) != 0);
   }


   public boolean isFilterEnabled()
   {
      return ((getFlags() & FILTER_ENABLED) != 0);
   }


   public boolean isFilterPanelEnabled()
   {
      return ((getFlags() & FILTER_PANEL_ENABLED) != 0);
   }


   public boolean isUILFilterEnabled()
   {
      return ((getFlags() & FILTER_UILFILTER_ENABLED) != 0);
   }


   public boolean isUpdated()
   {
      return fUpdated;
   }


   public boolean isViewTypeSupported(int viewType)
   {
      boolean result;

      // BitSet.size() is the allocated capacity in bits, a multiple of 64, not the count of
      // supported types. Any unset index inside it gives false, as do negatives and indexes past
      // it.
      if ((viewType >= 0) && (viewType < fSupportedViewTypes.size()))
      {
         result = fSupportedViewTypes.get(viewType);
      }
      else
      {
         result = false;
      }

      return result;
   }


   public void removeAllColumns()
   {
      // Clears both structures together so the map never points at a column missing from the list;
      // the localized-names flag is left as is.
      getColumns().clear();
      getColumnMap().clear();
   }


   public void removeColumn(int columnNum)
   {
      // List.remove(int) throws IndexOutOfBoundsException for a bad index, and then the map is
      // left untouched.
      TMViewColumn column = (TMViewColumn) getColumns().remove(columnNum);

      if (column != null)
      {
         // Every entry of the column goes, also those added under a localized name.
         getColumnMap().values().removeAll(Collections.singleton(column));
      }
   }


   public void removeColumn(TMViewColumn column)
   {
      // Both the list and the map are searched, so a column present in only one of them is still
      // removed there; map entries are matched by value, whatever their key.
      getColumns().remove(column);
      getColumnMap().values().removeAll(Collections.singleton(column));
   }
   

   /**
    * Called before querying the server to update runtime state of dynamic columns.
    */
   protected void resetDynamicColumns()
   {
      // Acts only when the model's COLUMNS_DYNAMIC bit is set. For example, a column with flags 6
      // becomes 7, while one with flags 4 is left unchanged.
      if (isDynamicColumns())
      {
         if (Loggers.Trace.isLogging())
         {
            Loggers.Trace.text(RAS_DEBUG1, CLASS_NAME, "resetDynamicColumns", getName()+" resetting dynamic columns");//$NON-NLS-1$ //$NON-NLS-2$
         }
         Iterator columns = getColumns().iterator();
         while (columns.hasNext())
         {
            TMViewColumn column = (TMViewColumn)columns.next();

            int flags = column.getFlags();
            if ((flags & 2) != 0)
            {
               // set bit 1 on every column flagged with bit 2
               flags |= 1;
               column.setFlags(flags);
            }
         }
      }
   }


   public void resolveLocalizedAlternateNames(TMStringLookup stringLookup)
   {
      // Does nothing unless addColumn has seen a localized column and set the flag.
      if (hasLocalizedAlternateNames())
      {
         Iterator columns = getColumns().iterator();
         while (columns.hasNext())
         {
            TMViewColumn column = (TMViewColumn)columns.next();
            if (column.hasLocalizedAlternateName())
            {
               // The lookup key is the column's alternate bundle name plus its SQL name. A null
               // result leaves the column unmapped, so getColumn(String) cannot find it, and
               // entries from earlier calls stay in the map.
               String name = stringLookup.getString(column.getAlternateBundleName(), column.getSQLName());
               if (name != null)
               {
                  getColumnMap().put(name, column);
               }
            }
         }
      }
   }


   public void setDefaultParameters(Object[] parms)
   {
      // The array is stored without copying; getDefaultParameters copies it on each call, but
      // later changes to the caller's array still show.
      fDefaultParameters = parms;
   }


   public void setDefaultViewType(int viewType)
   {
      fDefaultViewType = viewType;
   }


   /**
    * Should be called to toggle between static and dynamic columns.
    */
   protected void setDynamicColumns(boolean dynamicColumns)
   {
      // Sets or clears only the COLUMNS_DYNAMIC bit (8), and all other bits are kept, so flags 16
      // become 24 and back again.
      if (dynamicColumns)
      {
         setFlags(getFlags() | COLUMNS_DYNAMIC);
      }
      else
      {
         setFlags(getFlags() & ~COLUMNS_DYNAMIC);
      }
   }


   public void setFlags(int flags)
   {
      fFlags = flags;
   }


   public void setLocale(Locale locale)
   {
      fLocale = locale;
   }


   protected void setLocalizedAlternateNames(boolean hasLocalized)
   {
      fHasLocalizedAlternateNames = hasLocalized;
   }


   public void setMethodName(String name)
   {
      fMethodName = name;
   }


   public void setName(String name)
   {
      fName = name;
   }


   public void setParameterNames(String[] parameterNames)
   {
      fParameterNames = parameterNames;
   }


   public void setSecondaryModelName(String fNewSecondaryModelName)
   {
      fSecondaryModelName = fNewSecondaryModelName;
   }


   public void setTitleKey(String fNewTitleKey)
   {
      fTitleKey = fNewTitleKey;
   }


   public void setUpdated(boolean updated)
   {
      fUpdated = updated;
   }


   public void setViewTypeSupported(int viewType, boolean supported)
   {
      // Index 0 and negatives are ignored, so only types 1 and above can be changed here;
      // BitSet.set grows the set as needed, so large indexes are accepted.
      if (viewType > 0)
      {
         if (supported)
         {
            fSupportedViewTypes.set(viewType);
         }
         else
         {
            fSupportedViewTypes.clear(viewType);
         }
      }
   }


   public String toString()
   {
      StringBuffer buf = new StringBuffer("TMViewModel: ");//$NON-NLS-1$

      buf.append(getName());

      return buf.toString();
   }


   /**
    * Hidden columns in the returned model are skipped. A column with flag bit 2 only passes its
    * flags to the existing column of the same SQL name found through the column map, and is
    * dropped if none is mapped. Any other column is appended through addColumn, so one whose SQL
    * name already exists is listed again and takes over the map entry.
    */
   protected void updateDynamicColumns(TMMethodResults results)
   {
      // use model to dynamically pick up any new columns
      TMViewModel newModel = results.getUpdatedViewModel();
      if (newModel != null)
      {
         if (Loggers.Trace.isLogging())
         {
            Loggers.Trace.text(RAS_DEBUG1, CLASS_NAME, "updateDynamicColumns", getName()+" updating dynamic columns");//$NON-NLS-1$ //$NON-NLS-2$
         }
         Iterator columns = newModel.getColumns().iterator();
         while (columns.hasNext())
         {
            TMViewColumn newColumn = (TMViewColumn)columns.next();
            if (!newColumn.isHidden())
            {
               int flags = newColumn.getFlags();
               if ((flags & 2) != 0)
               {
                  TMViewColumn column = getColumn(newColumn.getSQLName());
                  if (column != null)
                  {
                     // copy the new flags onto the existing column
                     column.setFlags(flags);
                  }
               }
               else
               {
                  addColumn(newColumn);
               }
            }
         }
      }
   }


   /**
    * Bit values combined in fFlags, each a distinct power of two so a mask can test it; 8|16 = 24
    * means dynamic columns with filtering enabled.
    */
   public static final int NODES_EXPANDABLE = 1;
   public static final int NODES_PARENT_CHILD = 2;
   public static final int NCHILD_RELIABLE = 4;
   public static final int COLUMNS_DYNAMIC = 8;
   public static final int FILTER_ENABLED = 16;
   public static final int FILTER_PANEL_ENABLED = 32;
   public static final int FILTER_UILFILTER_ENABLED = 64;

   /**
    * fColumnMap is a lookup index over the columns in fColumns, keyed by SQL name or by resolved
    * localized name.
    */
   private List fColumns = null;
   private Map fColumnMap = null;
   private String fMethodName = null;
   // default view type
   private int fDefaultViewType = 2;
   private Object[] fDefaultParameters = null;
   private String[] fParameterNames = null;
   // bit set used to determine if view types are supported
   private BitSet fSupportedViewTypes = new BitSet(4);
   private String fSecondaryModelName = null;
   private String fTitleKey = null;
   private int fFlags = 0;
   private String fName = null;
   private boolean fHasLocalizedAlternateNames = false;
   private transient Locale fLocale = null;
   private transient boolean fUpdated = false;


   /** Captures the error number as group 1. */
   private static final RegularExpression errorExpression_;
   static
   {
      // The leading and trailing .* let the digit run sit anywhere in the Error text, as long as a
      // space comes before and after it.
      errorExpression_ = new RegularExpression(".* ([0-9]+) .*"); // $NON-NLS$ //$NON-NLS-1$
   }


   
   /**
    * Label and available options for user to customize a view.
    */
   public static class Options
   {
      public Options(String label)
      {
         // The label is fixed at construction; options are attached later through add.
         label_ = label;
      }
      
      public String getLabel()
      {
         return label_;
      }
      private String label_ = null; 
       
      
      public void add(Option o)
      {
         // Keyed by option name, so adding a second option with the same name replaces the first.
         map_.put(o.getOptionName(), o);            
      }
      private HashMap map_ = new HashMap();
      
      
      public Iterator iterator()
      { 
         // Yields Map.Entry objects mapping name to Option, not Option objects, in HashMap order,
         // which is unspecified.
         return map_.entrySet().iterator();            
      }
      
      
      public Option getOption(String name)
      {
         return (Option)map_.get(name);
      }
   }
   
   public static class Option
   {
      public static final String RETURN_LIMIT = "RETURN_LIMIT";


      /**
       * @param proc procedure name
       * @param optionName name of the option, e.g. RETURN_LIMIT
       * @param min minimum value for this custom property
       * @param max maximum value for this custom property
       * @param defaultValue default value for this custom property
       */
      public Option(String proc, String optionName, int min, int max, int defaultValue)
      {
         // Delegates with the option marked editable by the user.
         this(proc, optionName, min, max, defaultValue, true);
      }


      /**
       * @param proc procedure name
       * @param optionName name of the option, e.g. RETURN_LIMIT
       * @param min minimum value for this custom property
       * @param max maximum value for this custom property
       * @param defaultValue default value for this custom property
       * @param userEditable can the option be edited by the user?
       */
      public Option(String proc, String optionName, int min, int max, int defaultValue, boolean userEditable)
      {
         // Delegates with no other views affected.
         this(proc, optionName, min, max, defaultValue, userEditable, null);
      }
      
            
      /**
       * @param proc_ procedure name
       * @param optionName_ name of the option, e.g. RETURN_LIMIT
       * @param min_ minimum value for this custom property
       * @param max_ maximum value for this custom property
       * @param defaultValue_ default value for this custom property
       * @param userEditable_ can the option be edited by the user?
       * @param viewsAlsoAffected_ views that are also affected by this option, or null
       */
      public Option(String proc_, String optionName_, int min_, int max_, int defaultValue_, boolean userEditable_, String[] viewsAlsoAffected_)
      {
         this.proc_ = proc_;
         this.optionName_ = optionName_;
         this.min_ = min_;
         this.max_ = max_;
         this.defaultValue_ = defaultValue_;
         this.userEditable_ = userEditable_;
         this.viewsAlsoAffected_ = viewsAlsoAffected_;
      }


      /**
       * Views that are also affected when this option changes, or null.
       */
      public String[] getViewsAlsoAffected()
      {
         return viewsAlsoAffected_;
      }
      private String[] viewsAlsoAffected_ = null;
      
      
      /**
       * Returns true if a user should be allowed to edit this preference.
       */
      public boolean isUserEditable()
      {
         return userEditable_;
      }
      private boolean userEditable_ = true;
      
      
      public String getOptionName()
      {
         return optionName_;
      }
      private String proc_ = null;
      private String optionName_ = null;
      
      
      public String getLabel()
      {
         if (label_ == null)
         {
            // Looked up from the text bundle by option name and cached; a null result is not
            // cached, so it is looked up again on each call.
            label_ = TMServices.getServices().getTextBundle().getText(optionName_);
         }
         return label_;
      }
      private String label_ = null;          
      
      
      /**
       * Lowest value the end user is allowed to enter
       */
      public int getMin()
      {
         return min_;
      }
      private int min_ = 0;

      
      /**
       * Highest value the end user is allowed to enter
       */
      public int getMax()
      {
         return max_;
      }
      private int max_ = 0;

      
      /**
       * Default value when end user hasn't explicitly set a value
       */
      public int getDefaultValue()
      {
         return defaultValue_;
      }
      private int defaultValue_ = 0;
      
     
      // cached system configuration, refreshed when the procedure changes or after 7 seconds
      private static String lastProc_ = null;
      /**
       * These cache fields are shared by every Option in the process and are guarded by the
       * synchronized getter below.
       */
      private static long systemConfigLastRetrieved_ = 0;
      private static Collection systemConfig_ = null;
      /**
       * Refetches when no procedure is cached, the procedure differs from the last one, or more
       * than 7000 ms have passed. A fetch for "A" at time t is reused for "A" until t+7000, but a
       * call for "B" refetches and replaces it, so alternating procedures refetch every time. An
       * exception clears the cache and zeroes the timestamp so the next call retries, while an
       * error in the results caches null for the full interval.
       */
      private static synchronized Collection getSystemConfiguration(String procName)
      {
         if ( (lastProc_==null) || (!lastProc_.equals(procName)) || (System.currentTimeMillis()-systemConfigLastRetrieved_ > 7000) )
         {
            try 
            {
               // setCurrentValue sends the same first three inputs, so reads and writes address
               // one configuration group.
               TMParameterValue[] parms = new TMParameterValue[]
               {
                  TMParameterValue.createInput("ENT"),
                  TMParameterValue.createInput(new Integer(1)),
                  TMParameterValue.createInput(getGroupName(procName)),
                  TMParameterValue.createResults(),
               };
               TMMethodResults methodResults = TMServices.getServices().getDBAccess().invokeProcedure("{call _GetSystemConfiguration(?,?,?)}", parms);
               systemConfig_ = methodResults.getError() != null ? null : methodResults.getResultSet();
               systemConfigLastRetrieved_ = System.currentTimeMillis();
               lastProc_ = procName;
            }
            catch (Exception e)
            {
               systemConfig_ = null;
               systemConfigLastRetrieved_ = 0;
              // ignoreable
            }
         }
         return systemConfig_;
      }    
      /**
       * Returns the first row whose propertyname equals propertyName. A null configuration, or a
       * row with no propertyname, throws inside the try and yields null.
       */
      private static TMGenericData getSystemConfiguration(String procName, String propertyName)
      {
         TMGenericData result = null;
         try
         {
            Iterator i = getSystemConfiguration(procName).iterator();
            while (i.hasNext())
            {
               TMGenericData next = (TMGenericData)i.next();
               String nextPropertyName = (String)next.getValue("propertyname");
               if (nextPropertyName.equals(propertyName))
               {
                  result = next;
                  break;
               }
            }
         }
         catch (Exception e)
         {
            result = null;
         } 
         return result;   
      }
      
      
      /**
       * @return the stored value, or the default value if none is set
       */
      public int getCurrentValue()
      {
         // Starts from the default and keeps it when the property is missing or its value is null,
         // not a String, or not a number; a stored "250" gives 250.
         int currentValue = getDefaultValue();
         try 
         {     
            TMGenericData systemConfiguration = getSystemConfiguration(proc_, getOptionName());
            Object obj = systemConfiguration.getValue("propertyvalue");
            if (obj != null)
            {
               currentValue = new Integer((String)obj).intValue();
            }
         }
         catch (Exception e)
         {
            currentValue = getDefaultValue();
            // ignoreable
         }
         return currentValue;
      }
      
      
      /**
       * @param currentValue if null, an empty value is stored
       */
      public void setCurrentValue(Object currentValue)
      {
         // Null becomes the empty string, and other values are stored as their toString text, so
         // Integer 100 is stored as "100", which getCurrentValue parses back.
         String currentValueAsString = currentValue == null ? "" : currentValue.toString();
         try {
            TMParameterValue[] parms = new TMParameterValue[]
            {
               TMParameterValue.createInput("ENT"),
               TMParameterValue.createInput(new Integer(1)),
               TMParameterValue.createInput(getGroupName(proc_)),
               TMParameterValue.createInput(getOptionName()),
               TMParameterValue.createInput(currentValueAsString),
               TMParameterValue.createInput("LONG"),
               TMParameterValue.createResults(),
            };
            // Failures are swallowed without report. The shared read cache is not cleared, so
            // getCurrentValue may return the earlier value until the 7000 ms interval runs out or
            // another procedure is read.
            TMServices.getServices().getDBAccess().invokeProcedure("{call _SetSystemConfiguration(?,?,?,?,?,?)}", parms);
         }
         catch (Exception e)
         {
            // ignoreable
         }
      }
      
      private static String getGroupName(String procName)
      {
         // Prefixes the procedure name with an underscore, so "X" gives "_X".
         return "_"+procName;
      }
   }
}
