/*
 * Stand-in replacement of the installer host's desktop icon product action (outside code not served);
 * plain stand-in: a bean holding the eleven properties that DesktopIconBeanInfo describes.
 */
package com.installshield.product.actions;

public class DesktopIcon
{
    private String folder = "";
    private String name = "";
    private String target = "";
    private boolean relativeTarget;
    private String args = "";
    private String workingDirectory = "";
    private boolean workingDirectoryRelative;
    private String itemOwner = "";
    private String itemGroup = "";
    private String folderOwner = "";
    private String folderGroup = "";

    public String getFolder()
    {
        return folder;
    }

    public void setFolder(String folder)
    {
        this.folder = folder;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getTarget()
    {
        return target;
    }

    public void setTarget(String target)
    {
        this.target = target;
    }

    public boolean isRelativeTarget()
    {
        return relativeTarget;
    }

    public void setRelativeTarget(boolean relativeTarget)
    {
        this.relativeTarget = relativeTarget;
    }

    public String getArgs()
    {
        return args;
    }

    public void setArgs(String args)
    {
        this.args = args;
    }

    public String getWorkingDirectory()
    {
        return workingDirectory;
    }

    public void setWorkingDirectory(String workingDirectory)
    {
        this.workingDirectory = workingDirectory;
    }

    public boolean isWorkingDirectoryRelative()
    {
        return workingDirectoryRelative;
    }

    public void setWorkingDirectoryRelative(boolean workingDirectoryRelative)
    {
        this.workingDirectoryRelative = workingDirectoryRelative;
    }

    public String getItemOwner()
    {
        return itemOwner;
    }

    public void setItemOwner(String itemOwner)
    {
        this.itemOwner = itemOwner;
    }

    public String getItemGroup()
    {
        return itemGroup;
    }

    public void setItemGroup(String itemGroup)
    {
        this.itemGroup = itemGroup;
    }

    public String getFolderOwner()
    {
        return folderOwner;
    }

    public void setFolderOwner(String folderOwner)
    {
        this.folderOwner = folderOwner;
    }

    public String getFolderGroup()
    {
        return folderGroup;
    }

    public void setFolderGroup(String folderGroup)
    {
        this.folderGroup = folderGroup;
    }
}
