package com.syrerio.tbsm.ui.icons;

import com.syrerio.tbsm.common.TMAsynchRequest;
import com.syrerio.tbsm.common.TMDatabaseIconCache;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMIsLoggable;
import com.syrerio.tbsm.common.TMRequestThreadUser;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.common.TMConstants;

import java.util.Collection;

/**
 * This class is the AsyncRequest object for image choosers
 */
public class ImageRequest extends TMAsynchRequest implements MessageConstants
{

    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5724-C51\n" +
            "(C) Copyright by Example Vendor 2001, 2003.  All rights reserved.\n" +
            "\nUS Government Users Restricted Rights - Use, duplication, or" +
            "\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

    private static final String CLASS_NAME = ImageRequest.class.getName();

    /**
     * Stays null until a fetch succeeds; a failed fetch leaves the previous value in place.
     */
    private Collection retrievedTMIcons_ = null;
    private int currentCategoryEnumId_;
    private String selectedResourceType_ = null;
    /**
     * -1 means no row count was chosen; action only sets it when a background fetch returns
     * nothing.
     */
    private int rows_ = -1;
    /**
     * Defaults to 4, which also stands when a fetch returns no icons.
     */
    private int columns_ = 4;
    private String imageSize_ = null;

    /** 
    * Retrieves the icons for the current category.
    */
    public void action()
    {
        // Guarded so the trace text is only built when this trace type is enabled.
        if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG1))
        {
            Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "action","categoryId" + getCurrentCategory());
        }

		//Resource images are selected by resource type or image size
		if (getCurrentCategory() == TMDatabaseIconCache.CATEGORY_ENUMID_RESOURCEIMAGE)
		{

			// A resource type takes precedence over an image size; with neither set, every
			// resource image is fetched.
			try {
				//resource type is set
				if(getSelectedResourceType()!=null) 
				{
					//get the images for this resource type
					setRetrievedTMIcons(TMDatabaseIconCache.getResourceTypeDatabaseIcons(getSelectedResourceType()));
				}	
				//get all the resource images
				else if(getImageSize()==null)
				{
					setRetrievedTMIcons(TMDatabaseIconCache.getResourceDatabaseIcons());
				}
				//get the resource images of the given size
				else if(getImageSize()!=null)
				{
					// Filters by size only; the other criteria are left null.
					setRetrievedTMIcons(TMDatabaseIconCache.getInstance().getDatabaseIcons(TMDatabaseIconCache.CATEGORY_ENUMID_RESOURCEIMAGE, null, getImageSize(),null,null,null,false));
				}	
			}
				catch (TMException e)
			{						
				//unable to retrieve any icons
				TMExceptionHandler.getDefaultHandler().handleException(e, null);
			}

			//Used to set Images panel's number of columns 4 columns will be shown
            if((getRetrievedTMIcons() != null) && (getRetrievedTMIcons().size()>0))
            {
                setColumns(4);
            }	
			
		}
        else if (getCurrentCategory() ==  TMDatabaseIconCache.CATEGORY_ENUMID_BACKGROUNDIMAGE)
        {
            // A failed lookup is reported to the default handler rather than thrown, so the column
            // logic below still runs on whatever collection was last set.
            try {
                setRetrievedTMIcons(TMDatabaseIconCache.getBackgroundDatabaseIcons());				
            }
            catch (TMException e)
            {                     
                //unable to retrieve any icons
                TMExceptionHandler.getDefaultHandler().handleException(e, null);
            }
            //Used to set Images panel's number of columns
            //2 columns for backgrounds
            if((getRetrievedTMIcons() != null) && (getRetrievedTMIcons().size()>0))
            {
                // When no backgrounds come back, the column count is left untouched and 4 rows are
                // set instead.
                setColumns(2);
            }		
            else 
            {
                setRows(4);
            }
        }		
        else {
            //Only GIF icons are requested, no other formats
            try {
                // Any category other than resource or background images lands here, including
                // unknown ids.
                setRetrievedTMIcons(TMDatabaseIconCache.getInstance().getDatabaseIcons
            										(getCurrentCategory(), "GIF", null,null,null,null,false));
            }
			catch (TMException e)
            {             
                //unable to retrieve any icons
				TMExceptionHandler.getDefaultHandler().handleException(e, null);
            }
            
            //Used to set Images panel's number of columns 4 columns will be shown
            if((getRetrievedTMIcons() != null) && (getRetrievedTMIcons().size()>0))
            {
                setColumns(4);
            }
        }
    }

    /**
     * Leaves the category at 0 and the resource type null; set the category before action runs.
     */
    public ImageRequest(com.syrerio.tbsm.common.TMRequestThreadUser destination) 
    {
        super(destination);
    }

    public ImageRequest(com.syrerio.tbsm.common.TMRequestThreadUser destination, int categoryEnumId, String selectedResourceType)
    {
        super(destination);
        setCurrentCategory(categoryEnumId);
        setSelectedResourceType(selectedResourceType);
    }

    public int getColumns() 
    {
        return columns_;
    }

    public int getCurrentCategory() 
    {
        return currentCategoryEnumId_;
    }

    public String getImageSize() 
    {
        return imageSize_;
    }

    public Collection getRetrievedTMIcons() 
    {
        return retrievedTMIcons_;
    }

    public int getRows() 
    {
        return rows_;
    }

    public String getSelectedResourceType() 
    {
        return selectedResourceType_;
    }

    public void setColumns(int i) 
    {
        columns_ = i;
    }

    public void setCurrentCategory(int i) 
    {
        currentCategoryEnumId_ = i;
    }

    public void setImageSize(String string) 
    {
        imageSize_ = string;
    }

    public void setRetrievedTMIcons(Collection collection) 
    {
        retrievedTMIcons_ = collection;
    }

    public void setRows(int i) 
    {
        rows_ = i;
    }

    public void setSelectedResourceType(String selectedResourceType) 
    {
        selectedResourceType_ = selectedResourceType;
    }

}
