package com.installshield.product.actions;

import com.installshield.qjml.PropertyAccessible;

/**
 * <p>This represents the extra/platform-specific properties of the
 * <CODE>{@link com.installshield.product.actions.DesktopIcon
 * DesktopIcon}</CODE> class.  <CODE>{@link com.installshield.product.actions.DesktopIcon
 * DesktopIcon}</CODE> implementations should extend this class to contain
 * their own implementation-specific properties.</p>
 */

public abstract class DesktopIconExtra 
    implements PropertyAccessible
{
    /** This indicates that the icon file should reference, by name, a file that
     *  exists on the target system. */
    public static final int INSTALLED = 1;
    
    /** This indicates that the icon file should reference, by resource name,
     *  a file that is bundled in the module zip file. */
    public static final int BUNDLED = 2;

	/**
	 * Is always INSTALLED or BUNDLED, because setIconFileType rejects any other value.
	 */
	private int iconFileType = INSTALLED;

	/**
	 * Is never null, because setIconFile rejects null. Empty means no icon has been set.
	 */
	private String iconFile = "";

	/**
	 * Unlike setIconFile, setFolderContext accepts null.
	 */
	private String folderContext = "";

	private String platformSpecificTarget = "";

	/**
	 * Defaults to true, so a target counts as relative unless set otherwise.
	 */
	private boolean relativePlatformSpecificTarget = true;

	public String getFolderContext()
	{			
		return (folderContext);
	}

	public String getIconFile()
	{			
		return(iconFile);
	}

	public int getIconFileType()
	{			
		return(iconFileType);
	}

	/**
	 * Delegates to the subclass, which supplies the platform id.
	 */
	protected String getPlatformId()
	{			
		return(getPlatformIdImpl());
	}

	protected abstract String getPlatformIdImpl();

	public String getPlatformSpecificTarget()
	{			
		return (platformSpecificTarget);
	}
    
    public boolean isRelativePlatformSpecificTarget() {
        return relativePlatformSpecificTarget;
    }

	public void setFolderContext(String folderContext)
	{			
		this.folderContext=folderContext;
	}

	public void setIconFile(String fileName)
	{
		if (fileName == null)
			throw new IllegalArgumentException("fileName cannot be null");	

		iconFile = fileName;
	}

	public void setIconFileType(int type)
	{			
		if (type != BUNDLED && type != INSTALLED)
			throw new IllegalArgumentException("illegal icon type (" + type + ")");

		iconFileType = type;
	}

	/**
	 * <p>This specifies a target to execute when the icon is selected.
	 * This value is empty by default.</p>
	 */

	public void setPlatformSpecificTarget(String target)
	{			
		this.platformSpecificTarget=target;
	}
    
    public void setRelativePlatformSpecificTarget(boolean relative) {
        this.relativePlatformSpecificTarget = relative;
    }
}
