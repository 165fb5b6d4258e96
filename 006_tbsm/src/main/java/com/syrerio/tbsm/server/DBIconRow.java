package com.syrerio.tbsm.server;

import com.ibm.imageconversion.BMPDecoder;
import com.ibm.imageconversion.event.ActionErrorEvent;
import com.ibm.imageconversion.event.ActionErrorListener;
import com.ibm.imageconversion.event.TriggerNextActionEvent;
import com.ibm.imageconversion.event.TriggerNextActionListener;
import com.syrerio.tbsm.common.DBQueryRow;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMIcon;
import com.syrerio.tbsm.common.TMDatabaseIconCache;
import com.syrerio.tbsm.common.TMIsLoggable;

import java.io.IOException;
import java.io.InputStream;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.ImageIcon;

/**
 * This class is used to retrieve an icon from the database by ID.
 *
 */
public class DBIconRow implements DBQueryRow, TMConstants
{
    private final static String COPYRIGHT = "Licensed Materials - Property of Example Systems\n5698-BSM\n(C)Copyright by Example Systems, an Example Company 2001.\nAll Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication \nor disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    private final static String CLASS_NAME = DBIconRow.class.getName();
        
    private final static boolean CLASS_DEBUG = false;
    /**
     * This <code>HashMap</code> instance caches the imageIcons by string name.
     */
    private static Map fsIconCache = new HashMap();

    private int fId                     = 0;
    // this is the blob, if requested
    private byte[] fBytes               = null;
    // this is the blob length, used to size the blob buffer
    private int fLength                 = 0;
    // this is the ImageIcon set for this row
    private ImageIcon fImageIcon        = null;
    // icon details, set by setImageValues for the icon lists
    private String fImageCID            = null;
    private String fImageParentCID      = null;
    private String fImageSize           = null;
    private String fImageCategory       = null;
    private String fImageType           = null;
    private String fImageDescription    = null;
    private String fImageFilename       = null;
    

    /**
     * This implementation of the <code>setValues</code> method is invoked
     * by super classes to set the values for the fields of this row object.
     *
     * @param rs The returned result set for the query containing this row's values
     * @exception SQLException May occur if there are database or connection errors.
     */
    public void setValues(ResultSet rs) throws SQLException
    {
        fId = rs.getInt("id");
        // Only the id and the blob length are read here. The _Data bytes are fetched later by
        // getByteArray, only for rows that are decoded.
        fLength = rs.getInt("LData");
        // do not set the _Data blob, only retrieve if requested
    }

    /**
     * Sets the icon details from a row of an icon list: cid, _ParentCID, _SubType (size),
     * Category (the category label), _Type, _Desc and _FileName.
     */
    protected void setImageValues(ResultSet rs) throws SQLException
    {
        fImageCID = rs.getString("cid");
        fImageParentCID = rs.getString("_ParentCID");
        fImageSize = rs.getString("_SubType");
        fImageCategory = rs.getString("Category");
        fImageType = rs.getString("_Type");
        fImageDescription = rs.getString("_Desc");
        fImageFilename = rs.getString("_FileName");
    }

    public String getImageCID() { return fImageCID; }
    public String getImageParentCID() { return fImageParentCID; }
    public String getImageSize() { return fImageSize; }
    public String getImageCategory() { return fImageCategory; }
    public String getImageType() { return fImageType; }
    public String getImageDescription() { return fImageDescription; }
    public String getImageFilename() { return fImageFilename; }

    /**
     * This method returns the id of this blob-containing row.
     *
     * @return The id of the db row
     */
    public int getId()
    {
        return fId;
    }
    
    /**
     * This method returns the ImageIcon object of this row.
     *
     * @return The ImageIcon, or null if none was set
     */
    public ImageIcon getImageIcon()
    {
        return fImageIcon;
    }
    
    /**
     * This method sets the ImageIcon object for this blob-containing row.
     */
    protected void setImageIcon(ImageIcon ii)
    {
        fImageIcon = ii;
    }
    
    /**
     * This method returns the retrieved LDATA int length.
     * Set when the row is set from the db; used to size the blob buffer.
     *
     * @return The blob length
     */
    protected int getLength()
    {
        return fLength;
    }
    
    /**
     * This method returns the String description of this blob-containing row.
     * The string is the id to string form.
     *
     * @return The string name of the icon
     */
    public String getName()
    {
        // This string is the icon cache key, so getCachedIcon must be called with
        // String.valueOf(id).
        return String.valueOf(getId());
    }
    
    /**
     * This method processes the db blob by using the IBMImageConversion library. 
     * It creates a decoder bean, passes it this row's blob, and adds 
     * a listener for two events: an error action and trigger success.
     * 
     * When the bean successfully decodes the passed bitmap, the triggerNextActionCalled
     * method of the TriggerNextActionListener retrieves the new ImageIcon and caches it.
     */
    public void addToCache()
    {
        try
        {
            // call a bean, the listeners do the adding
            BMPDecoder bmpd = new BMPDecoder();
            // Decoding starts only at triggerAction, after the input and both listeners are
            // attached.
            bmpd.setAutoAction(false);
            bmpd.setInputAsArray(getByteArray());
            BMPDecoderListener bmpdl = new BMPDecoderListener(this);
            bmpd.addActionErrorListener(bmpdl);
            bmpd.addTriggerNextActionListener(bmpdl);
            // On success the listener puts the icon into the shared cache, not into fImageIcon. A
            // decode error is only traced.
            bmpd.triggerAction();
        }
        catch (Exception e)
        {
            // decoding results are reported through the listeners
            Loggers.Trace.text(TMConstants.RAS_ERROR, CLASS_NAME, "addToCache", "Unable to load image id=["+getId()+"]");
            // Failures from getByteArray, such as query errors, arrive here and are passed to the
            // default handler.
            TMExceptionHandler.getDefaultHandler().handleException(e, null);
        }
    }
    
    /**
     * This method retrieves the named blob column as a byte array by using another 
     * class which implement reading a blob column, DBQueryRow. When the blob has
     * been read successfully, this method and the query succeed and the fBytes member 
     * variable is initialized to the returned byte[].
     */
    public byte[] getByteArray() throws TMException
    {
        // The bytes are fetched once and then reused. If no row matched, fBytes stays null, the
        // query runs again on the next call, and null is returned.
        if (fBytes == null)
        {
            // The id is an int, so only digits are appended to the statement.
            String sql = "SELECT _Data FROM BLOB_C WHERE id="+getId();
            DBStatement stmt = new DBStatement(sql)
            {
                public DBQueryRow createRowObject()
                {
                    // return a reader for the blob colum
                    return new BlobReader();
                }
            };
            Collection c = stmt.query(null);
            // The statement records query errors instead of throwing them, so they are rethrown
            // here.
            if (stmt.getLastException() != null)
                throw stmt.getLastException();
            Iterator it = c.iterator();
            // Only the first row's blob is used.
            if (it.hasNext())
            {
                // the blob reader row returns its blob byte array
                BlobReader fRow = (BlobReader)it.next();
                fBytes = fRow.getBlob();
            }
        }
        return fBytes;
    }
    
    /**
     * This method is a hook for converting an icon image; it does nothing here.
     *
     * @param adbObject is an attribute value blob which is an icon image
     * @exception TMException if the conversion fails
     */
    protected void convertIconImage(DBIconRow adbObject) throws TMException
    {
    }
    
    /**
     * This protected method returns the cache for storing icons by id.
     *
     * @return The icon cache.
     */
    protected static Map getIconCache()
    {
        return fsIconCache;
    }

    /**
     * This method returns the cached icon for the key string.
     *
     * @param key The name of the icon
     * @return The cached icon if found, otherwise null
     */
    public synchronized static ImageIcon getCachedIcon(String key)
    {
        // This method and putCachedIcon are synchronized on the class, so their get and put on the
        // HashMap never overlap. Access through getIconCache() bypasses that lock.
        return (ImageIcon)getIconCache().get(key);
    }

    /**
     * Returns the cached icon for the key as a resource image TMIcon, or null.
     */
    public static TMIcon getCachedTMIcon(String key)
    {
        ImageIcon ii = getCachedIcon(key);
        if (ii == null)
            return null;
        return new TMIcon(ii.getImage(), TMDatabaseIconCache.ICON_MEDIUM,
            TMDatabaseIconCache.CATEGORY_ENUMNAME_RESOURCEIMAGE, TMDatabaseIconCache.IMAGE_TYPE_BMP, key, key);
    }

    /** Removes an icon from the icon cache. */
    protected synchronized static void removeCachedIcon(String key)
    {
        getIconCache().remove(key);
    }

    /** Returns the names of the cached icons. */
    public synchronized static String getCachedIconNames()
    {
        return String.valueOf(new java.util.TreeSet(getIconCache().keySet()));
    }

    /**
     * This method adds an icon to the icon cache.
     * This method protects the cache from multi-threaded access.
     *
     * @param key The name of the icon
     * @param icon The icon to be cached
     */
    protected synchronized static void putCachedIcon(String key, ImageIcon icon)
    {
        getIconCache().put(key, icon);
    }
    
    /**
     * This class reads a blob value from a JDBC result set.
     * The initial byte[] is sized from the LDATA length of the row.
     * The underlying JDBC query only selects the Blob column from the table.
     */
    public class BlobReader implements DBQueryRow
    {
        private byte[] fBlob = null;
        
        /**
         * This default constructor is sufficient for this class
         */
        public BlobReader()
        {
        }
        
        /**
         * This implementation of the <code>setValues</code> method is invoked
         * by super classes to set the values for the fields of this row object.
         * In this case, the only column retrieved is the Blob value.
         * The java.io.InputStream returned for the Blob column from the JDBC
         * result set is read into the byte[] member variable.
         *
         * @param rs The returned result set for the query containing this row's values
         * @exception SQLException May occur if there are database or connection errors.
         */
        public void setValues(ResultSet rs) throws SQLException
        {
            byte[] bytes = null;
            int begin = 0;
            int extend = 0; // within the byte count
            int b = 0;
            // size initially from LDATA
            extend = DBIconRow.this.getLength();
    
            bytes = new byte[extend+1];
            // Column 1 is _Data, the only column selected by getByteArray.
            InputStream is = rs.getBinaryStream(1);
            // read blob into bytes, expand it if needed
            try
            {
                // read returns -1 at end of stream, which ends the loop. With the buffer full it
                // returns 0 and the single-byte probe below decides whether more data follows.
                while ((b = is.read(bytes, begin, extend+1-begin)) >= 0)
                {
                    begin += b;
                    // we have a terminating byte, may be time to expand
                    if ((b=is.read()) >= 0)
                    {
                       if (begin > extend)
                       {
                        // save old bytes and start a new ones
                        extend = (extend << 1) + 1;
                        byte[] more = new byte[extend + 1];
                        System.arraycopy(bytes, 0, more, 0, begin);
                        bytes = more;
                       }
                       bytes[begin] = (byte)b;
                       ++begin;
                    }
                    else
                        break;
                }
                
                // save the blob: the bytes read, without the spare byte of the buffer
                fBlob = java.util.Arrays.copyOf(bytes, begin);
                if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG1|DBStatement.getDatabaseTraceMask()))
                    Loggers.Trace.text(TMConstants.RAS_DEBUG1|DBStatement.getDatabaseTraceMask(), CLASS_NAME+".BlobReader", "setValues",
                        "BlobReader BLOB length="+begin);
            }
            catch (IOException e)
            {
                // convert to SQLException for the caller
                throw new SQLException("Error reading BLOB column _Data");
            }
        }
        
        /**
         * This method returns the blob retrieved for this db row
         */
        public byte[] getBlob()
        {
            return fBlob;
        }
    }
    
    /**
     * This class subscribes to the image decoder's error and success events.
     */
    public class BMPDecoderListener implements ActionErrorListener, TriggerNextActionListener
    {
	private DBIconRow fRow;
	
	/**
	 * This constructor requires the row whose image is decoded.
	 */
	public BMPDecoderListener(DBIconRow adbObject)
	{
            // The row is given explicitly. In addToCache it is the same row as the enclosing
            // instance.
            fRow = adbObject;
        }

	/**
	 * This method puts the decoded image into a new ImageIcon and caches it.
	 */	
	public void triggerNextActionCalled(TriggerNextActionEvent tnae)
	{
            if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG1))
                Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "triggerNextActionCalled", "Decoded bitmap image id=["+fRow.getId()+"]");
            // The event source is the decoder that finished, which holds the decoded image.
            BMPDecoder bmpd = (BMPDecoder)tnae.getSource();
            ImageIcon ii = new ImageIcon(bmpd.getResult());
            // The icon is keyed by the row name, the id as a decimal string.
            putCachedIcon(fRow.getName(), ii);
	}
	
	/**
	 * This method indicates that it couldn't decode the blob.
	 */
	public void actionErrorCalled(ActionErrorEvent aee)
	{
            if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_ERROR))
                Loggers.Trace.text(TMConstants.RAS_ERROR, CLASS_NAME, "actionErrorCalled", "Error decoding bitmap image id=["+fRow.getId()+"]");
	}
    }

}
