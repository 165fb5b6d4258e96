package com.syrerio.tbsm.ui.icons;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * This filter is used to display gif images only.
 */
public class UIImageChooserFileFilter extends FileFilter
{
    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n5724-C51\n(C) Copyright by IBM Corp. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";
	/**
	* whether or not this file is a directory or GIF
	* @param file the file to be accepted
	* @return boolean of whether this file is a directory or a GIF
	*/
	public boolean accept(File file)
	{
		boolean accepted = false;
		// Directories are always accepted so the chooser can open them.
		if(file.isDirectory()) //allowing traversal
		{
			accepted = true;
		}
		else
		{	
			//check the extension
			int iloc = file.getName().lastIndexOf(".");					
			// Example: logo.GIF gives GIF and passes, because case is ignored. With no dot,
			// lastIndexOf returns -1 and the whole name is compared, so a file named just gif also
			// passes.
			String type = file.getName().substring(iloc+1,file.getName().length());
			if((type != null) &&(type.equalsIgnoreCase("GIF")))
			{
				accepted = true;
			}
		}
		return accepted;	
	}

	/**
	 * The description of this filter. Simply returns basic GIF
	 * @return String, the description of this filter ("GIF")
	 */
	public String getDescription()
	{
		return "GIF";
	}
}
