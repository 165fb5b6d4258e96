/*
 * Event list for one business object, run through the GetEventViewerEvents method. doQuery first
 * turns empty sort and filter strings into null and traces the parameters. It then runs the base
 * query and wraps any error so the error marks old results invalid. Last, it parses each row's
 * event_datetime text into a Date under the _DATE attribute. Parameter slots are addressed by the
 * PARM_ constants, and one date formatter is shared by all instances.
 */
package com.syrerio.tbsm.server.model;

import com.ibm.logging.IGate;
import com.syrerio.tbsm.common.TMAttributes;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMMethodResults;
import com.syrerio.tbsm.common.TMMethodResultsException;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMResourceKey;
import com.syrerio.tbsm.common.TMViewColumn;
import com.syrerio.tbsm.common.TMViewModel;
import com.syrerio.tbsm.common.TMConstants;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

/**
 * Event view for a given business object.
 * 
 */
public class VMEventView extends TMViewModel
{
	static final long serialVersionUID = 7942877610393499252L;

	/**
	 * Creates a new EventViewModel instance
	 */
	public VMEventView()
	{
		super(VMEventView.class.getName());

		addColumn(new TMViewColumn("obj_id", "obj_id", 1L));
		// _DATE has no source name or flags; doQuery fills it in after each query.
		addColumn(new TMViewColumn("_DATE"));
		addColumn(new TMViewColumn("event_datetime", "evt_datetime", 1L));

		addColumn(new TMViewColumn("AlertState", "evt_alertstatestr", 134217728L));
		addColumn(new TMViewColumn("_AlertState", "evt_alertstate", 1L));
		addColumn(new TMViewColumn("name", "evt_name", 1024L));
		addColumn(new TMViewColumn("description", "evt_detail"));

		addColumn(new TMViewColumn("owner"));

		addColumn(new TMViewColumn("_ResourceType", "obj_cid", 4L));
		addColumn(new TMViewColumn("_InstanceID", "resource"));
		addColumn(new TMViewColumn("cid", "evt_cid", 4L));
		addColumn(new TMViewColumn("id", "evt_id", 1L));
		addColumn(new TMViewColumn("_PriorityID", "evt_priority", 2097152L));
		addColumn(new TMViewColumn("_Priority", "evt_prioritystr", 1L));
		addColumn(new TMViewColumn("_StateID", "evt_stateid", 1L));
		addColumn(new TMViewColumn("_STATE", "evt_statestr"));
		addColumn(new TMViewColumn("_nEXCH", "evt_count"));
		addColumn(new TMViewColumn("_SEQ_NO", "evt_seq_no"));
		addColumn(new TMViewColumn("_Path","resourcepath"));

		setMethodName("GetEventViewerEvents");
		setViewTypeSupported(VIEWTYPE_DETAILS, true);
		setDefaultParameters(defaultParms_);
		setTitleKey("s716");
	}

	public TMMethodResults doQuery(TMResourceKey rkey, Object[] parms) throws TMException
	{
		// A null, non-String or absent entry throws inside this block and is ignored, so from that
		// point the parameters are left unchanged.
		try
		{
			// Empty sort and filter strings are passed on as null
			if (((String)parms[PARM_SORTS]).equals(""))
				parms[PARM_SORTS] = null;				

			if (((String)parms[PARM_FILTERS]).equals(""))
				parms[PARM_FILTERS] = null;
		}
		catch (Exception e) {}
		
		if (((IGate) Loggers.Trace).isLogging())
		{
			// Parameters "5", "7" and null trace as "(5,7,null)".
			StringBuffer buf = new StringBuffer("(");
			for (int i=0; i<parms.length; i++)
			{
				buf.append(parms[i]);
				buf.append(i==parms.length-1 ? ')' : ',');
			}
			Loggers.Trace.entry(TMConstants.RAS_DEBUG1, "VMEventView", "doQuery", buf.toString());
		}
		
		TMMethodResults res = super.doQuery(rkey, parms);
	    Throwable t = res.getError();
	    // The original error is kept as the cause, and its message is copied onto the wrapper.
	    if( t != null )
	    {
	        // Wrap the error so that old results are invalidated
	        TMMethodResultsException res_exception = new TMMethodResultsException(t, t.getMessage());
	        res_exception.setInvalidateOldResults(true);
	        res.setError(res_exception);
	    }
		
		// A null result set skips the date parsing, but the results are still returned.
		Collection col = res.getResultSet();
		
		// Parse the event date/time into the _DATE attribute
		//
		if (col != null)
		{
			Iterator it = col.iterator();
			while (it.hasNext())
			{
				TMResource r = (TMResource)it.next();
				TMAttributes a = r.getAttributes();
				String date = a.getString("event_datetime");
				Date d = null;
				try
				{
					// SimpleDateFormat is not thread-safe, and this formatter is a single static
					// instance shared by every caller.
					synchronized (dateFormatter_)
					{
						d = dateFormatter_.parse(date);
					}
					a.setValue("_DATE", d);
				}
				catch (ParseException e)
				{
					// A row whose text does not match the pattern gets no _DATE value; the handler
					// is told, and the loop goes on to the next row.
					TMExceptionHandler.getDefaultHandler().handleException(e, 
						"Unable to parse date/time value " + date);
				}
			}
		}
		
		return res;
	}
	
	/**
	 * Eleven empty strings, one for each PARM_ index from 0 to 10, in the same order as the
	 * constants below.
	 */
	private static final Object[] defaultParms_ = 
		{ "", // class id
		  "", // instance id
		  "", // query filter
		  "", // sort key
		  "", // maximum number of rows
		  "", // include children
		  "", // direction
		  "", // last message number
		  "", // last exception number
		  "", // total number of events
		  "" };		// number of events for resource
	/**
	 * Millisecond pattern, which must match the text the query returns in event_datetime.
	 */
	private static final SimpleDateFormat dateFormatter_ = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS"); 
	
	private static final int PARM_CID = 0; 
	private static final int PARM_IID = 1; 
	private static final int PARM_FILTERS = 2; 
	private static final int PARM_SORTS = 3; 
	private static final int PARM_MAXROWS = 4;
	private static final int PARM_GETCHILDREN = 5;
	private static final int PARM_DIRECTION = 6;
	private static final int PARM_LAST_MESSAGE = 7;
	private static final int PARM_LAST_EXCEPTION = 8;
	private static final int PARM_NUMEVENTS = 9;
	/**
	 * Unlike the other indexes, this one is protected, so subclasses can use it.
	 */
	protected static final int PARM_NUMEVENTS_RESOURCE = 10;
}
