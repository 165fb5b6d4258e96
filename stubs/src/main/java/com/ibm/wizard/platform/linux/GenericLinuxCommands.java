/*
 * Stand-in replacement of the installer host's Linux command set (outside code not served); plain
 * stand-in: finds programs on PATH, lists and removes files, for every distribution alike.
 */
package com.ibm.wizard.platform.linux;

import com.installshield.wizard.service.ServiceException;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class GenericLinuxCommands
{
    /** One command set serves every distribution here. */
    public GenericLinuxCommands returnCorrectDistribution()
    {
        return this;
    }

    /** The full path of the program found first on PATH, or "" when there is none. */
    public String locateExecutable(String name)
    {
        String path = System.getenv("PATH");
        if (path != null)
            for (String dir : path.split(File.pathSeparator))
            {
                File f = new File(dir, name);
                if (!dir.isEmpty() && f.isFile() && f.canExecute())
                    return f.getAbsolutePath();
            }
        return "";
    }

    /** The names in the folder, one a line; depth -1 lists the folder's own entries. */
    public String listContents(String dir, int depth) throws ServiceException
    {
        try (Stream<Path> s = Files.list(Paths.get(dir)))
        {
            return s.map(p -> p.getFileName().toString()).sorted().collect(Collectors.joining("\n"));
        }
        catch (IOException e)
        {
            throw new ServiceException(ServiceException.IO_ERROR, e.toString());
        }
    }

    /** Removes the file, or the folder with all it holds. */
    public void removeFiles(String path) throws ServiceException
    {
        try (Stream<Path> s = Files.walk(Paths.get(path)))
        {
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList()))
                Files.delete(p);
        }
        catch (IOException e)
        {
            throw new ServiceException(ServiceException.IO_ERROR, e.toString());
        }
    }

    /** No KDE panel runs under this stand-in, so there is nothing to restart. */
    public void kpanelRestart()
    {
    }
}
