/*
 * Holds one action's two integer flag words and its option string; constructors set them, and the
 * getters only read them back.
 */
package com.syrerio.tbsm.ui.menu;

public class UIActionFlags
{
	private static final String COPYRIGHT =
		"\n" +
		"\n" + "Licensed Materials - Property of Example Corp" +
		"\n" + "5724-C51" +
		"\n" + "(C) Copyright by Example Corp. 2001, 2003.  All rights reserved." +
		"\n" +
		"\n" + "US Government Users Restricted Rights - Use, duplication, or" +
		"\n" + "disclosure restricted by GSA ADP Schedule Contract with Example Corp." +
		"\n" +
		"\n";

	private int fFlags = 0;
	private int fStateFlags = 0;
	private String fOptions = null;

	public UIActionFlags( int flags, int stateFlags, String options )
	{
		fFlags = flags;
		fStateFlags = stateFlags;
		fOptions = options;
	}
	
	/**
	 * These shortcuts delegate to the three-argument constructor, defaulting the state flags to 0
	 * and the options to null; the no-argument form also sets flags to 0.
	 */
	public UIActionFlags( int flags )
	{
		this( flags, 0, null );
	}
	
	public UIActionFlags()
	{
		this( 0, 0, null );
	}
	
	
	public int getFlags()       { return fFlags;      }
	public int getStateFlags()  { return fStateFlags; }
	public String getOptions()  { return fOptions;    }	
}
