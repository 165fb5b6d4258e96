/*
 * Defines the GetEventsNew details view, which adds a parsed _DATE value to each event row after
 * the base query. The constructor maps the event columns to their attribute names and sets a
 * default parameter of 2. doQuery runs the base query, then for each row joins the event_date and
 * event_time strings with a space and parses them with the pattern MM/dd/yyyy HH:mm:ss. It stores
 * the resulting Date in _DATE; rows that fail to parse are reported to the default exception
 * handler and get no _DATE.
 */
package com.syrerio.tbsm.server.model;

import com.syrerio.tbsm.common.TMAttributes;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMMethodResults;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMResourceKey;
import com.syrerio.tbsm.common.TMViewColumn;
import com.syrerio.tbsm.common.TMViewModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Iterator;

/**
Instantiation of a TMViewModel for the View called GetEventsNew.
*/
public class VMGetEventsNew extends TMViewModel
{
    static final long serialVersionUID = 8707463531153201020L;

    /**
     * Cached Class object. The first construction sets it through loadClass, and later instances
     * reuse it.
     */
    static Class thisClass;

    public VMGetEventsNew ()
    {        
        super(((thisClass != null) ? thisClass :
               (thisClass = loadClass("com.syrerio.tbsm.server.model.VMGetEventsNew")))
                .getName());

        addColumn (new TMViewColumn ("id", "event_id",
                                    1L));
        addColumn (new TMViewColumn ("cid", "event_cid", 
                                    1L));

        addColumn (new TMViewColumn ("AlertState", "event_alertstate_name",
                                    8L));
        addColumn (new TMViewColumn ("label", "event_type"));       
        addColumn (new TMViewColumn ("name", "event_name", 
                                    1024L));
        addColumn (new TMViewColumn ("_Priority", "event_priority_name",
                                    2097152L));
        addColumn (new TMViewColumn ("description", "event_description"));        
        addColumn(new TMViewColumn("owner", "event_owner"));
        // _DATE has no source name here; doQuery fills it in from event_date and event_time.
        addColumn (new TMViewColumn ("_DATE"));
        // doQuery joins these raw date and time columns into _DATE.
        addColumn (new TMViewColumn ("event_date",
                                    1L));
        addColumn (new TMViewColumn ("event_time",
                                    1L));
        addColumn (new TMViewColumn ("_SEQ_NO", "event_sequencenum"));
        addColumn (new TMViewColumn ("_STATE", "event_state"));
        addColumn (new TMViewColumn ("_nEXCH", "event_count"));
        addColumn (new TMViewColumn ("_AlertState", "event_alertstate",
                                    1L));
        addColumn (new TMViewColumn ("_Priority", "event_priority",
                                    1L));
        addColumn (new TMViewColumn ("_StateID", "event_stateid",
                                    1L));

        setMethodName ("GetEventsNew");
        setViewTypeSupported (VIEWTYPE_DETAILS, true);
        setDefaultParameters (new Object [] {new Integer (2)});
        setTitleKey ("s716");
    }

    /**
     * Retrieves the data from the database server and returns the results.
     * @param parentKey The key for which the query is to be run.
     * @param parmValues A collection containing values for the query
     * parameters.
     * @return An object containing the results of the query.
     * @exception TMException An error occurred executing the query
     */
    public TMMethodResults doQuery(TMResourceKey parentKey,
                                      Object[] parmValues) throws TMException
    {

        // NOTE: this method overrides TMViewModel.doQuery()

        TMMethodResults results =
               super.doQuery (parentKey, parmValues);

        // A null result set skips the date step, and the base results are returned as they are.
        Collection resultSet = results.getResultSet();

        /* Combine the event date and time values into a _DATE attribute
         * on each resource.
         */
        if (resultSet != null)
        {
           Iterator myIterator = resultSet.iterator();
           // A new formatter is created for each call and used only within that call. It expects
           // month/day/year followed by a 24-hour time.
           SimpleDateFormat myDateFormat =
                new SimpleDateFormat ("MM/dd/yyyy HH:mm:ss");

           while (myIterator.hasNext())
           {
             TMResource resource = (TMResource) myIterator.next();

             TMAttributes attributes = resource.getAttributes();
             // A null date or time becomes the text "null" in the joined string, so the parse
             // fails for that row.
             String eventDateString = attributes.getString("event_date")
                + " " + attributes.getString("event_time");

             Object dateAttrValue = null;

             try
             {
                // parse(String) reads from the start of the string, so any text after the seconds
                // field is ignored. A failure leaves _DATE unset for this row only.
                dateAttrValue = myDateFormat.parse (eventDateString);
                attributes.setValue ("_DATE", dateAttrValue);
             }
             catch (ParseException pe)
             {
                  // The exception goes to the handler and is not rethrown. The loop continues with
                  // the next row, and the results are still returned.
                  TMExceptionHandler.getDefaultHandler ().
                     handleException(pe, "Unable to parse date/time value "
                        + eventDateString);
             }
         }
      }

      return results;
   }

   /**
    * Load a class and return the Class object
    */
   static Class loadClass(String className)
   {
      // A ClassNotFoundException becomes a NoClassDefFoundError carrying the same message.
      Class c;

      try
      {
         c = Class.forName(className);
      }
      catch(ClassNotFoundException e)
      {
         throw new NoClassDefFoundError(e.getMessage());
      }

      return(c);
    }
}
