/*
 * A TMException subtype with no state of its own. Each constructor hands its message key, optional
 * arguments and optional cause straight to the matching TMException constructor, so message
 * handling is unchanged while callers can catch this type apart from other TMException errors.
 */
package com.syrerio.tbsm.common;

public class TMCeaseThreadException extends TMException
{
private static final String COPYRIGHT =
"\n\nLicensed Materials - Property of Example Software Inc.\n5724-C51\n" +
	"(C) Copyright by Example Software Inc. 2001, 2003.  All rights reserved.\n\n" +
	"US Government Users Restricted Rights - Use, duplication, or\n" +
	"disclosure restricted by GSA ADP Schedule Contract with Example Software Inc.\n\n";

public TMCeaseThreadException(String messageKey)
    {
    super(messageKey);
    }

public TMCeaseThreadException(String messageKey, String[] args)
    {
    super(messageKey, args);
    }

public TMCeaseThreadException(String messageKey, String arg0)
    {
    super(messageKey, arg0);
    }

public TMCeaseThreadException(Throwable throwable, String messageKey)
    {
    super(throwable, messageKey);
    }

public TMCeaseThreadException(Throwable throwable, String messageKey, String[] args)
    {
    super(throwable, messageKey, args);
    }

public TMCeaseThreadException(Throwable throwable, String messageKey, String arg0) {
    super(throwable, messageKey, arg0);
}
}
