/*
 * Stand-in replacement of the installer host's service exception (outside code not served); plain
 * stand-in: a message that names the error code or the failure.
 */
package com.installshield.wizard.service;

public class ServiceException extends Exception
{
    /** Codes used by this stand-in; the beans themselves pass 305 (operation not supported). */
    public static final int NOT_FOUND = 1;
    public static final int IO_ERROR = 2;

    public ServiceException(int code)
    {
        this(code, "service error " + code);
    }

    public ServiceException(int code, String message)
    {
        super(message);
    }
}
