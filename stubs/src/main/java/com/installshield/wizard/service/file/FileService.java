/*
 * Stand-in replacement of the installer host's file service (outside code not served); plain stand-in:
 * the members the beans call. Requested as "fileService".
 */
package com.installshield.wizard.service.file;

import com.installshield.wizard.service.ServiceException;

public interface FileService
{
    void createAsciiFile(String path, String[] lines) throws ServiceException;

    /** Keeps the lines before startLine and puts the given lines in place of the rest. */
    void updateAsciiFile(String path, String[] lines, int startLine) throws ServiceException;

    String[] readAsciiFile(String path) throws ServiceException;

    int getAsciiFileLineCount(String path) throws ServiceException;

    boolean fileExists(String path) throws ServiceException;

    /** 0 when copied; 1 when the source is missing or the target exists and may not be overwritten. */
    int copyFile(String source, String target, boolean overwrite) throws ServiceException;

    /** 0 when moved; 1 when the source is missing or the target exists and may not be overwritten. */
    int moveFile(String source, String target, boolean overwrite) throws ServiceException;

    /** 0 when deleted; 1 when there was nothing to delete. */
    int deleteFile(String path) throws ServiceException;

    void setFileExecutable(String path) throws ServiceException;
}
