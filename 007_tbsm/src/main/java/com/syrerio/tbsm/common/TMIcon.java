package com.syrerio.tbsm.common;

import com.syrerio.tbsm.server.DBIconRow;

import java.awt.Image;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import javax.swing.ImageIcon;

/**
 * Serializable icon record holding the image, an optional scaled variant and the descriptive
 * attributes used to key it in TMDatabaseIconCache.
 */
public class TMIcon implements Serializable
{
	private static final String CLASS_NAME = TMIcon.class.getName();
	
	private ImageIcon icon_ = null;

	private ImageIcon scaledIcon_ = null;

    private String imageCategory_;

	private String imageType_;

	private String imageDescription_;

	private String imageSize_;

	private String imageFilename_;

	/**
	 * -1 means no database id. imageExistInDB treats -1 as not stored, and setUsingScaledCIDImage
	 * resets the id to it.
	 */
	private Integer id_ = new Integer( -1 );

	private String key_;

	private byte[] imageBytes_;

	private int imageByteSize_;
	
	private String cName_;
	
	/**
	 * Defaults to "0". setParentCID trims its argument, so passing null throws
	 * NullPointerException.
	 */
	private String parentCID_ = "0";

    private static final long serialVersionUID = -7436079680635833217L;

	private boolean isDefaultImage_ = false;

	private boolean usingScaledCIDImage_ = false;

	private boolean isDeletedFromDatabase_ = false;

	private boolean isImageFromDB_ = true;
	
	private int imageFromDBID_ = -1;
	
	private int referencedID_ = -1;
	
	public TMIcon() {
	}

	public String getImageCategory() {
		return imageCategory_;
	}

    /**
     * Like the other trimming setters (description, filename, type, key, parent CID), a null
     * argument throws NullPointerException.
     */
    public void setImageCategory( String category )
    {
        imageCategory_ = category.trim();
    }

    public String toString()
    {
        return "Type: " + this.getImageType() + "| " + "Catgory: "
                + this.getImageCategory() + "| " + "Catgory id: "
                + this.getImageCategoryId() + "| " + "Description: "
                + this.getImageDescription() + "| " + "Size: "
                + this.getImageSize() + "| " + "Filename: "
                + this.getImageFilename() + "| " + "ParentCID: "
                + this.getImageParentCID() + "| " + "Id: " + this.getId()
                + "| " + "Image from DB Id: " + this.getImageFromDBID() + "| "
                + "Key: " + this.getKey() + "| " + "Bytes: "
                + this.getImageByteSize() + "\n";
    }

	/**
	 * data must be non-null because data.length is read. setImageIcon(byte[]) sets the byte size
	 * but does not store the raw bytes, so getImageBytes stays null.
	 */
	public TMIcon(byte[] data, String size, String category, String type, String description, String filename )
	{
		setImageIcon( data );
		
		setImageSize( size );
        setImageCategory( category );
		setImageType( type );
		setImageDescription( description );
		setImageFilename( filename );
		setImageByteSize( data.length );
	}

	/**
	 * The byte size stays 0 here, so checkImage treats a resource-image icon built this way as
	 * having no data.
	 */
	public TMIcon( java.awt.Image i, String size, String category, String type, String description, String filename )
	{
		setImageIcon( i );

		setImageSize( size );
        setImageCategory( category );
		setImageType( type );
		setImageDescription( description );
		setImageFilename( filename );
	}

	/**
	 * compares the current image with the new image and returns a list
	 * of those image attributes which have changed
	 * 
	 * @param newIcon TMIcon containing the changed values
	 * @return Collection of object pairs containing
	 *            attribute name (String) and value (Object)
	 */
	public Collection changedValues( TMIcon newIcon )
	{
		// Each entry is a two-element Object array of column name and new value. An empty
		// collection means no attribute differs. The category entry carries the enumeration id,
		// not the label. Every compared attribute of this icon must be non-null, or
		// NullPointerException is thrown.
		Collection result = new ArrayList();

		if ( !getImageCategory().equals( newIcon.getImageCategory() ) )
		{
			Object arr[] = { "_Category", newIcon.getImageCategoryId() };
			result.add( arr );
		}
		if ( !getImageDescription().equals( newIcon.getImageDescription() ) )
		{
			Object arr[] = { "_Desc", newIcon.getImageDescription() };
			result.add( arr );
		}
		if ( !getImageFilename().equals( newIcon.getImageFilename() ) )
		{
			Object arr[] = { "_FileName", newIcon.getImageFilename() };
			result.add( arr );
		}
		if ( !getImageType().equals( newIcon.getImageType() ) )
		{
			Object arr[] = { "_Type", newIcon.getImageType() };
			result.add( arr );
		}
		if ( !getImageSize().equals( newIcon.getImageSize() ) )
		{
			Object arr[] = { "_SubType", newIcon.getImageSize() };
			result.add( arr );
		}
		if ( !getImageIcon().equals( newIcon.getImageIcon() ) )
		{
			Object arr[] = { "_Data", newIcon.getImageBytes() };
			result.add( arr );
		}

		return result;
	}

	public Integer getId()
	{
		return id_;
	}

	public Integer getImageCategoryId()
    {
	    // Resolves the category label to its value in the shared category enumerations.
	    TMEnumeration ei = TMDatabaseIconCache.getCategoryEnumerations();
        return new Integer( ei.getValueWithLabel( getImageCategory() ) );
	}

	public String getImageDescription()
	{
		return imageDescription_;
	}

	public String getImageFilename()
	{
		return imageFilename_;
	}

	public ImageIcon getImageIcon()
	{
		return icon_;
	}

	public String getImageSize()
	{
		return imageSize_;
	}

	public String getImageType()
	{
		return imageType_;
	}

	public void setId( int id )
	{
		id_ = new Integer( id );
	}
	
	public void setId( Integer id )
	{
		id_ = id;
	}

	public void setImageDescription( String description )
	{
		imageDescription_ = ( description.trim() );
	}

	public void setImageFilename( String filename )
	{
		imageFilename_ = filename.trim();
	}

	public void setImageIcon( byte[] bytes )
	{
		// The byte size follows the array length, but imageBytes_ is not touched. A null array
		// leaves the previous byte size in place.
		icon_ = new ImageIcon( bytes );

		if( bytes != null )
		{
			setImageByteSize( bytes.length );
		}
	}

	public void setImageIcon( java.awt.Image i )
	{
		icon_ = new ImageIcon( i );
	}

	public void setImageIcon( ImageIcon icon )
	{
		icon_ = icon;
	}

	public void setImageSize( String imageSize )
	{
		// Stored untrimmed, unlike the other string attributes.
		imageSize_ = imageSize;
	}

	public void setImageType( String type )
	{
		imageType_= type.trim();
	}

	/**
	 * Updates the attribute named by the given key with the new value.
	 * 
	 * @param key the column name of the field being updated
	 * @param value the new value for the attribute of the TMIcon
	 */
	public void updateValue( String key, Object value )
	{
		// Keys are column names, and unknown keys are silently ignored. For "id", the value's
		// string form must parse as an integer, or NumberFormatException is thrown.
		if( key.equals( "_Category" ) )
		{
			setImageCategory( value.toString() );
		}
		else if( key.equals( "_Desc" ) || key.equals( "description" ) )
		{
			setImageDescription( value.toString() );
		}
		else if( key.equals( "_FileName" ) )
		{
			setImageFilename( value.toString() );
		}
		else if( key.equals( "_SubType" ) )
		{
			setImageSize( value.toString() );
		}
		else if( key.equals( "_Type" ) )
		{
			setImageType( value.toString() );
		}
		else if( key.equals( "id" ) )
		{
			setId( new Integer( value.toString() ) );
		}
		else if( key.equals( "_Data" ) )
		{
			// Stored bytes are cleared before the new icon is set. After this, getImageBytes
			// returns null while the byte size takes the new array's length.
			setImageBytes( null );
			setImageIcon( (byte[])value );
		}
	}

    /**
     * Copy method to copy over all the attributes of one image to another.
     * 
     * @param image
     * @return TMIcon containing all the same attributes of the passed in image
     */
	public static TMIcon copyTMIcon( TMIcon image )
	{
		// The scaled icon, the default, deleted and scaled-CID flags and the referenced id are not
		// copied. The ImageIcon and byte array references are shared with the source.
		TMIcon icon = new TMIcon();
		
		icon.setId( image.getId() );
        icon.setImageCategory( image.getImageCategory() );
		icon.setImageDescription( image.getImageDescription() );
		icon.setImageFilename( image.getImageFilename() );
		icon.setImageSize( image.getImageSize() );
		icon.setImageType( image.getImageType() );

		icon.setImageIcon( image.getImageIcon() );
		
		icon.setParentCID( image.getImageParentCID() );
		
		icon.setKey( image.getKey() );
		
		// Setting the bytes can overwrite the byte size, so the size is copied afterwards. The
		// copy then keeps the source's size even when its bytes are null.
		icon.setImageBytes( image.getImageBytes() );
		
		icon.setImageByteSize( image.getImageByteSize() );
		
		icon.setImageFromDBID( image.getImageFromDBID() );
		
		icon.setIsImageFromDB( image.isImageFromDB() );
		
		icon.setCName( image.getCName() );
		
		return icon;
	}

	public String getImageParentCID()
	{
		return parentCID_;
	}

	public void setParentCID( String parentCID )
	{
		parentCID_ = parentCID.trim();
	}

	public byte[] getImageBytes()
	{
		return imageBytes_;
	}

	/**
	 * Returns the scaled instance of the image, or the plain image
	 * icon when no scaled icon has been set.
	 * 
	 * @return the scaled icon or the image icon
	 */
	public ImageIcon getScaledIcon()
	{
		return scaledIcon_ == null ? getImageIcon() : scaledIcon_;
	}
	
	/**
	 * Used to determine if the image currently being
	 * used in the class is the a default image
	 * 
	 * @return true if set to a default image otherwise it is false
	 */
	public boolean isDefaultImage()
	{
		return isDefaultImage_;
	}

	public void setImageBytes( byte[] b )
	{
		imageBytes_ = b;
		
		if( imageBytes_ != null )
		{
			setImageByteSize( imageBytes_.length );
		}
	}

	public void setIsDefaultImage( boolean def )
	{
		isDefaultImage_ = def;
	}

	public void setScaledIcon( ImageIcon icon )
	{
		scaledIcon_ = icon;
	}
	
	public void setScaledImage( java.awt.Image i )
	{
		scaledIcon_ = new ImageIcon( i );
	}
	
	public int getImageByteSize()
	{
		return imageByteSize_;
	}
	
	public String getImageCategoryName() {
	    TMEnumeration ei = TMDatabaseIconCache.getCategoryEnumerations();
	    return ei.getValueName( getImageCategoryId() );
	}

	public String getKey()
	{
		return key_;
	}

	public boolean isDeletedFromDatabase()
	{
		return isDeletedFromDatabase_;
	}

	public boolean isUsingScaledCIDImage()
	{
		return usingScaledCIDImage_;
	}

	public void setImageByteSize( int byteSize )
	{
		imageByteSize_ = byteSize;
	}

	public void setIsDeletedFromDatabase( boolean deleted )
	{
		isDeletedFromDatabase_ = deleted;
	}

	public void setKey( String key )
	{
		key_ = key.trim();
	}

	/**
	 * Switching to the scaled CID image drops the id and stored bytes, so imageExistInDB then
	 * reports false. The byte size is left unchanged.
	 */
	public void setUsingScaledCIDImage( boolean b )
	{
		usingScaledCIDImage_ = b;

		if( usingScaledCIDImage_ )
		{
			setId( -1 );
			setImageBytes( null );
		}
	}

	public int getImageFromDBID() {
	    return imageFromDBID_;
	}

	public int getReferencedID() {
	    return referencedID_;
	}

	public boolean hasChangedValues( String key, Object newValue ) {
		if( key.equals( "_Category" ) )
		{
			return !getImageCategory().equals( (String)newValue );
		}
		else if( key.equals( "description" ) )
		{
			return !getImageDescription().equals( (String)newValue );
		}
		else if( key.equals( "_FileName" ) )
		{
			return !getImageFilename().equals( (String)newValue );
		}
		else if( key.equals( "_SubType" ) )
		{
			return !getImageSize().equals( (String)newValue );
		}
		else if( key.equals( "_Type" ) )
		{
			return !getImageType().equals( (String)newValue );
		}
		else if( key.equals( "id" ) )
		{
			return !getId().equals( (Integer)newValue );
		}
		else if( key.equals( "_Data" ) )
		{
			return !Arrays.equals( getImageBytes(), (byte[])newValue );
		}
		return false;
	}

	public boolean isImageFromDB() {
	    return isImageFromDB_;
	}

	public void setImageFromDBID( int id ) {
	    imageFromDBID_ = id;
	}

	public void setIsImageFromDB( boolean imageFromDB ) {
	    isImageFromDB_ = imageFromDB;
	}

	public void setReferencedID( int id ) {
	    referencedID_ = id;
	}

	public String getCName() {
	    // A null name is replaced by "Unavailable" and stored, so this getter never returns null.
	    if ( cName_ == null ) {
	        cName_ = "Unavailable";
	    }
	    return cName_;
	}

	public void setCName( String CName ) {
	    cName_ = CName;
	}

	/**
	 * Falls back to the default CID image when a resource image
	 * has no image data set.
	 * 
	 */
	public void checkImage() {
        // A byte size of 0 or 1 counts as no image data. Only resource-category icons are given
        // the default CID image. Others are left as they are.
        if ( getImageIcon() == null
                || getImageByteSize() <= 1 ) {
            ImageIcon icon = null;
            if ( getImageCategoryId().intValue() == TMDatabaseIconCache.CATEGORY_ENUMID_RESOURCEIMAGE ) {
                icon = TMDatabaseIconCache.getInstance().loadDefaultCIDImageIcon( getImageParentCID(), getImageSize() );
                setImageIcon( icon );
                setIsDefaultImage( true );
            }
        }
	}

	/**
	 * Checks if the image exists as a stored entry in the database.
	 * 
	 * @return boolean true if it exist else false
	 */
	public boolean imageExistInDB() {
        boolean status = false;
        
        // Stored means a real id and an icon, and the icon is neither the scaled CID substitute
        // nor a default image.
        if ( getId().intValue() != -1
                && getImageIcon() != null 
                && !isUsingScaledCIDImage()
                && !isDefaultImage() ) {
            status = true;
        }

        return status;
	}
	
    /**
     * Construct a Icon object from the results of a database query.
     * 
     * @param row
     */
    public TMIcon( DBIconRow row )
    {
        setId( row.getId() );
        setParentCID( row.getImageParentCID() );
        setImageSize( row.getImageSize() );
        setImageCategory( row.getImageCategory() );
        setImageType( row.getImageType() );
        setImageDescription( row.getImageDescription() );
        setImageFilename( row.getImageFilename() );

        // The category is set before this point because the choice of key depends on the category
        // id. The parent CID is settled before generateCIDKey reads it.
        if ( getImageCategoryId().intValue() == TMDatabaseIconCache.CATEGORY_ENUMID_RESOURCEIMAGE )
        {
            // resource images take the row's CID as parent CID when none is set
            if ( getImageParentCID() == null || getImageParentCID().trim().length() == 0 )
            {
                setParentCID( row.getImageCID() );
            }
            // the key of a resource image is built from the CID, not the filename
            setKey( TMDatabaseIconCache.generateCIDKey( getImageParentCID(), getImageSize(), getImageType() ) );
        }
        else
        {
            setKey( TMDatabaseIconCache.generateImageKey( getImageFilename(), TMDatabaseIconCache.getCategoryEnumerations()
                    .getValueName( getImageCategoryId() ), getImageSize(), getImageType() ) );
        }

        // checkImage runs after the bytes are set, so it sees their real size. If reading them
        // throws TMException, it still runs, so a resource image falls back to the default.
        try
        {
            setImageIcon( row.getByteArray() );
            checkImage();
        }
        catch ( TMException tme ) 
        {
            // the image data could not be read; fall back via checkImage
            checkImage();
        }
    }
    
    /**
     * Used to construct a working mock TMIcon. This instance can be
     * passed to TMDatabaseIconCache.
     */
    public TMIcon( int id,
                            java.awt.Image i,
                            String size,
                            String category,
                            String type,
                            String description,
                            String filename )
    {
        // The id stays -1 here, so imageExistInDB reports false until setId is called.
        super();

        setImageIcon( i );

        setImageSize( size );
        setImageCategory( category );
        setImageType( type );
        setImageDescription( description );
        setImageFilename( filename );
    }
}
