/*
 * Stand-in replacement of the installer host's file service (outside code not served); plain stand-in:
 * really reads, writes, copies, moves and deletes files through java.nio.
 */
package com.installshield.wizard.service.file;

import com.installshield.wizard.service.ServiceException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

public class PureJavaFileServiceImpl implements FileService
{
    /** Writes the lines, one a line; a null entry writes no line. */
    public void createAsciiFile(String path, String[] lines) throws ServiceException
    {
        List<String> out = new ArrayList<>();
        for (String line : lines)
            if (line != null)
                out.add(line);
        try
        {
            Files.write(Paths.get(path), out);
        }
        catch (IOException e)
        {
            throw failure(e);
        }
    }

    public void updateAsciiFile(String path, String[] lines, int startLine) throws ServiceException
    {
        List<String> out = new ArrayList<>();
        if (fileExists(path))
        {
            String[] old = readAsciiFile(path);
            for (int i = 0; i < startLine && i < old.length; i++)
                out.add(old[i]);
        }
        for (String line : lines)
            out.add(line);
        createAsciiFile(path, out.toArray(new String[0]));
    }

    public String[] readAsciiFile(String path) throws ServiceException
    {
        try
        {
            return Files.readAllLines(Paths.get(path)).toArray(new String[0]);
        }
        catch (IOException e)
        {
            throw failure(e);
        }
    }

    public int getAsciiFileLineCount(String path) throws ServiceException
    {
        return readAsciiFile(path).length;
    }

    public boolean fileExists(String path) throws ServiceException
    {
        return Files.exists(Paths.get(path));
    }

    public int copyFile(String source, String target, boolean overwrite) throws ServiceException
    {
        return transfer(source, target, overwrite, false);
    }

    public int moveFile(String source, String target, boolean overwrite) throws ServiceException
    {
        return transfer(source, target, overwrite, true);
    }

    public int deleteFile(String path) throws ServiceException
    {
        try
        {
            return Files.deleteIfExists(Paths.get(path)) ? 0 : 1;
        }
        catch (IOException e)
        {
            throw failure(e);
        }
    }

    public void setFileExecutable(String path) throws ServiceException
    {
        if (!Paths.get(path).toFile().setExecutable(true, false))
            throw new ServiceException(ServiceException.IO_ERROR, "cannot make executable: " + path);
    }

    private int transfer(String source, String target, boolean overwrite, boolean move) throws ServiceException
    {
        Path from = Paths.get(source);
        Path to = Paths.get(target);
        if (!Files.exists(from) || (!overwrite && Files.exists(to)))
            return 1;
        try
        {
            if (move)
                Files.move(from, to, StandardCopyOption.REPLACE_EXISTING);
            else
                Files.copy(from, to, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
            return 0;
        }
        catch (IOException e)
        {
            throw failure(e);
        }
    }

    protected static ServiceException failure(IOException e)
    {
        return new ServiceException(ServiceException.IO_ERROR, e.toString());
    }
}
