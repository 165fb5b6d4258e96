/*
 * Stand-in replacement of the installer host's Linux file service (outside code not served); plain
 * stand-in: folders, POSIX permissions, owners and groups through java.nio.
 */
package com.ibm.wizard.platform.linux;

import com.installshield.util.FileAttributes;
import com.installshield.wizard.service.ServiceException;
import com.installshield.wizard.service.file.PureJavaFileServiceImpl;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.GroupPrincipal;
import java.nio.file.attribute.PosixFileAttributeView;
import java.nio.file.attribute.PosixFileAttributes;
import java.nio.file.attribute.PosixFilePermissions;
import java.nio.file.attribute.UserPrincipalLookupService;

public class LinuxFileServiceImpl extends PureJavaFileServiceImpl
{
    public void createDirectory(String path) throws ServiceException
    {
        try
        {
            Files.createDirectories(Paths.get(path));
        }
        catch (IOException e)
        {
            throw failure(e);
        }
    }

    public FileAttributes getFileAttributes(String path) throws ServiceException
    {
        try
        {
            return new FileAttributes(PosixFilePermissions.toString(Files.getPosixFilePermissions(Paths.get(path))));
        }
        catch (IOException e)
        {
            throw failure(e);
        }
    }

    public void setFileAttributes(String path, FileAttributes attributes) throws ServiceException
    {
        try
        {
            Files.setPosixFilePermissions(Paths.get(path), PosixFilePermissions.fromString(attributes.getPermissions()));
        }
        catch (IOException e)
        {
            throw failure(e);
        }
    }

    public String getFileOwner(String path) throws ServiceException
    {
        try
        {
            return Files.getOwner(Paths.get(path)).getName();
        }
        catch (IOException e)
        {
            throw failure(e);
        }
    }

    public void setFileOwner(String path, String owner) throws ServiceException
    {
        Path p = Paths.get(path);
        try
        {
            Files.setOwner(p, lookup(p).lookupPrincipalByName(owner));
        }
        catch (IOException e)
        {
            throw failure(e);
        }
    }

    public String getFileOwnerGroup(String path) throws ServiceException
    {
        try
        {
            return Files.readAttributes(Paths.get(path), PosixFileAttributes.class).group().getName();
        }
        catch (IOException e)
        {
            throw failure(e);
        }
    }

    public void setFileOwnerGroup(String path, String group) throws ServiceException
    {
        Path p = Paths.get(path);
        try
        {
            GroupPrincipal g = lookup(p).lookupPrincipalByGroupName(group);
            Files.getFileAttributeView(p, PosixFileAttributeView.class).setGroup(g);
        }
        catch (IOException e)
        {
            throw failure(e);
        }
    }

    private static UserPrincipalLookupService lookup(Path p)
    {
        return p.getFileSystem().getUserPrincipalLookupService();
    }
}
