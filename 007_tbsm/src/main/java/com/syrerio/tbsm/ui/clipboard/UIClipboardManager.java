/*
 * Keeps one shared instance that holds the system clipboard, taken from the default AWT toolkit
 * when that instance is built. Callers reach the clipboard through
 * getClipboardManager().getClipboard().
 */
package com.syrerio.tbsm.ui.clipboard;

import com.syrerio.tbsm.common.TMConstants;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;

public class UIClipboardManager implements TMConstants
{
    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n5724-C51\n" + "(C) Copyright by Example Corp. 2001, 2003.  All rights reserved.\n\n" + "US Government Users Restricted Rights - Use, duplication, or\n" + "disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
			
	/**
	 * cachedClass is declared below without an initializer, so the class stored here is kept. A
	 * failed lookup ends class loading with NoClassDefFoundError.
	 */
	private final static String CLASS_NAME = ((UIClipboardManager.cachedClass == null) ? cachedClass = loadClass("com.syrerio.tbsm.ui.clipboard.UIClipboardManager") : UIClipboardManager.cachedClass).getName();
	
	private static UIClipboardManager clipboardManager_ = null;
	
	private Clipboard clipboard_ = null;

    private UIClipboardManager()
    {
        super();
		
		clipboard_ = Toolkit.getDefaultToolkit().getSystemClipboard();
    }
	
	public Clipboard getClipboard()
	{
		return clipboard_;
	}
	
	public static final UIClipboardManager getClipboardManager()
	{
		// The first call builds the instance; every later call returns that same object.
		if (clipboardManager_ == null)
			clipboardManager_ = new UIClipboardManager();			

		return clipboardManager_;
	}

	static Class cachedClass;

	/**
	 * Turns the checked ClassNotFoundException into an Error, so it can be thrown from a static
	 * field initializer.
	 */
	static Class loadClass(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException ex)
		{
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
}
