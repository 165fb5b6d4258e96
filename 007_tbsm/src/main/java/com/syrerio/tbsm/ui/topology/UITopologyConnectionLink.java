package com.syrerio.tbsm.ui.topology;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tv.api.TvConnectionLink;
import com.syrerio.tv.api.TvNodeForRes;
import com.syrerio.tv.api.TvNodeForResList;
import com.syrerio.tv.api.TvRes;
import com.syrerio.tv.api.TvResList;
import com.syrerio.tv.reuse.gen.DataFactory;
import com.syrerio.tv.reuse.gen.PointList;
import com.syrerio.tv.reuse.text.HtmlWriter;

import java.util.ArrayList;

/**
 * This class provides all the information needed to represent a Connection
 * Link in a topology view.  Connection Links contain from and to objects, which
 * are represented by NodeForRefTags.
 * <p>
 *
 */
public class UITopologyConnectionLink 
	extends TvConnectionLink 
	implements TMConstants, MessageConstants, ITopologyConstants
{
	/**
	 * No bounds checks are made. The count can go below zero, and its meaning belongs to the
	 * callers.
	 */
	private int referenceCount_ = 0;

	/**
	 * Constructor to create a connection link.
	 *  param aFromTag A valid reference tag for the source object of the link.  Must be a valid
	 *  NodeForRefTag
	 * <br>possible values:<ul>
	 *  <li> NodeForRefTag</ul>
	 *  param aToTag A valid reference tag for the destination object of the link.  Must be a valid
	 *  NodeForRefTag
	 * <br>possible values:<ul>
	 *  <li> NodeForRefTag</ul>
	 *  param aTypeTag A unique string that identifies the type of the link.
	 *  param aCid A CID that indicates the type of connection.
	 *  param aName The name of the connection link
	 *  param anArrow An indicator as to whether the connection is directed.
	 */
	public UITopologyConnectionLink(String aFromTag, String aToTag,
									String aTypeTag, String aCid, String aName, long anArrow)
	{
		super( aFromTag, aToTag, aTypeTag, aCid);
		setName( aName );
		// The direction indicator is kept as the number property "arrow".
		setNumber( "arrow", anArrow );
	}

	/**
	 * Increase the reference count by one.
	 *  return The updated reference count
	 */
	public int incrementReferenceCount()
	{
		return( ++referenceCount_ );
	}

	/**
	 * Decrease the reference count by one.
	 *  return The updated reference count
	 */
	public int decrementReferenceCount()
	{
		return( --referenceCount_ );
	}

	/**
	 * Get the current value of the reference count for this link.
	 *  return The value of the reference count
	 */
	public int getReferenceCount()
	{
		return( referenceCount_ );
	}

	/**
	 * Returns the information contained in the Link Bend as a String to be set as the
	 * custom property
	 *  return A String containing the all the bends for this connection
	 */
	public String asPropertyString()
	{
		// Null means no bends, so a straight link has nothing to save.
		String theRtnString = null;	
		PointList theBendPointList = getBends();
		if( theBendPointList != null &&
		    theBendPointList.size() > 0)
			theRtnString = theBendPointList.toString();
		return theRtnString;
	}
		
	/**
	 * Restore the state from the new style connection custom attributes
	 *  param aPropertyString The custom property string that contains the bend information
	 *  for the custom property
	 */
	public void restorePropertyString(String aPropertyString)
	{
		try
		{
			ArrayList theBendPointList = DataFactory.makePointList(aPropertyString);
			// set the bend point list
			if( theBendPointList.size() > 0 )
				setObject("bends", theBendPointList);
		}
		catch( Exception e )
		{
			// if there was an exception while restoring, just don't restore the state
			TMExceptionHandler.getDefaultHandler().handleException(e,aPropertyString);
		}
	}

	/**
	 * Provides a tooltip for the connection link depending on property settings.  
	 * param aTopologyViewContent The current topology view content
	 * return The tooltip for this link, or null.
	 */
	public String getToolTip(UITopologyViewContent aTopologyViewContent)
	{
		// Null means "no tooltip". This happens when link tooltips are turned off, or when either
		// end's node or resource cannot be found.
		UITopologyApplicationManager theAppManager = UITopologyApplicationManager.getApplicationManager();
		// if we aren't showing connection links tooltips, return null
		if( theAppManager.getToolTipPreferences().getLinks() == false )
			return null;
			
		String theTipString = null;
		HtmlWriter htmlWriter = null;
		// find the from and to nodes and their resources
		TvResList theTvResList = aTopologyViewContent.getResList();
		TvNodeForResList theTvNodeForResList = aTopologyViewContent.getNodeForResList();
		
		TvNodeForRes theFromTvNodeForRes = theTvNodeForResList.findNodeForRes(getFromRefTag());
		TvNodeForRes theToTvNodeForRes = theTvNodeForResList.findNodeForRes(getToRefTag());

		if( theFromTvNodeForRes == null ||
			theToTvNodeForRes == null )
			return null;
			
		TvRes theFromTvRes = theTvResList.findRes(theFromTvNodeForRes.getResRefTag());
		TvRes theToTvRes = theTvResList.findRes(theToTvNodeForRes.getResRefTag());
		
		if( theFromTvRes == null ||
			theToTvRes == null )
			return null;
		
		htmlWriter = new HtmlWriter();
		htmlWriter.startHTML();

		// Produces two HTML lines: the first text plus the source name, then a break, then the
		// second text plus the destination name.
		htmlWriter.print(TMServices.getTextBundle().getText("s4203"));
		htmlWriter.print(theFromTvRes.getName());
		htmlWriter.BR().print(TMServices.getTextBundle().getText("s4204"));
		htmlWriter.print(theToTvRes.getName());
		
		theTipString = htmlWriter.toString();
		
		return theTipString;
	}	
}
