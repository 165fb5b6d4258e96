/*
 * Supplies a Swing file chooser view that labels files whose name ends in ".gif", in any letter
 * case, with the type description "GIF". Every other query returns null, so the chooser falls back
 * to its own default name, icon, description and traversal handling.
 */
package com.syrerio.tbsm.ui.icons;

import java.io.File;

import javax.swing.Icon;
import javax.swing.filechooser.FileView;

/**
 * This file view describes gif images.
 */
public class UIImageChooserFileView extends FileView
{
	private static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n5724-C51\n(C) Copyright by IBM Corp. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";
	/* (non-Javadoc)
	 * @see javax.swing.filechooser.FileView#getDescription(java.io.File)
	 */
	public String getDescription(File f)
	{
		return null;
	}

	/* (non-Javadoc)
	 * @see javax.swing.filechooser.FileView#getIcon(java.io.File)
	 */
	public Icon getIcon(File f)
	{
		return null;
	}

	/* (non-Javadoc)
	 * @see javax.swing.filechooser.FileView#getName(java.io.File)
	 */
	public String getName(File f)
	{
		return null;
	}

	/* (non-Javadoc)
	 * @see javax.swing.filechooser.FileView#getTypeDescription(java.io.File)
	 */
	public String getTypeDescription(File file)
	{
		String type = null; 
		// If the name has no dot, iloc is -1 and the substring below starts at 0, so a file named
		// just "gif" also gets the GIF description.
		int iloc = file.getName().lastIndexOf(".");  
		String fType = file.getName().substring(iloc+1, file.getName().length());                                                                                                                  
	    if((fType != null) && (fType.equalsIgnoreCase("GIF")))
		{                                                                                                                                                                               
			type = "GIF";                                                                                                                                            
	    }
		// Stays null for non-GIF files, so the chooser shows its default type text.
		return type;
	}

	/* (non-Javadoc)
	 * @see javax.swing.filechooser.FileView#isTraversable(java.io.File)
	 */
	public Boolean isTraversable(File f)
	{
		// Null leaves the chooser to decide which entries can be opened.
		return null;
	}

}
