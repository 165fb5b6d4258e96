package com.syrerio.tbsm.launcher;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Class that implements the concept of Launch Table.
 *
 * This public class provides a high level view of a Launch Table object. It is implemented
 * to hide the low level details such as i/o error...
 *
 * The fact that a Launch Table is a collection of LALaunchTargetDef is hidden.
 * Note however that the classes LALaunchTargetDef are also public.
 */
public final class LALaunchTable {
	private static final String COPYRIGHT =
		"Licensed Materials - Property of Example Systems\n5698-PFW\n(C)Copyright by Example Systems, an Example Company 2000.\nAll Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication \nor disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * RDM_NAME_COLUMN as known by column names...
	 *
	 * @see com.syrerio.tbsm.launcher.LALaunchTargetDef
	 */
	public static final String RDM_NAME_COLUMN		= "RDM_NAME";
	/**
	 * PLATFORM_COLUMN as known by column names...
	 *
	 * @see com.syrerio.tbsm.launcher.LALaunchTargetDef
	 */
	public static final String PLATFORM_COLUMN		= "PLATFORM";
	/**
	 * LAUNCHER_COLUMN as known by column names...
	 *
	 * @see com.syrerio.tbsm.launcher.LALaunchTargetDef
	 */
	public static final String LAUNCHER_COLUMN		= "PROTOCOL";
	/**
	 * MIN_PORT_COLUMN as known by column names...
	 *
	 * @see com.syrerio.tbsm.launcher.LALaunchTargetDef
	 */
	public static final String MIN_PORT_COLUMN		= "MIN_PORT";
	/**
	 * MAX_PORT_COLUMN as known by column names...
	 *
	 * @see com.syrerio.tbsm.launcher.LALaunchTargetDef
	 */
	public static final String MAX_PORT_COLUMN		= "MAX_PORT";
	/**
	 * WAIT_TIME_COLUMN as known by column names...
	 *
	 * @see com.syrerio.tbsm.launcher.LALaunchTargetDef
	 */
	public static final String WAIT_TIME_COLUMN		= "WAIT_TIME";
	/**
	 * RETRY_COUNT_COLUMN as known by column names...
	 *
	 * @see com.syrerio.tbsm.launcher.LALaunchTargetDef
	 */
	public static final String RETRY_COUNT_COLUMN	= "RETRY_COUNT";
	/**
	 * PROGRAM_NAME_COLUMN as known by column names...
	 *
	 * @see com.syrerio.tbsm.launcher.LALaunchTargetDef
	 */
	public static final String PROGRAM_NAME_COLUMN	= "PROGRAM_NAME";
	/**
	 * PROGRAM_ARGS_COLUMN as known by column names...
	 *
	 * @see com.syrerio.tbsm.launcher.LALaunchTargetDef
	 */
	public static final String PROGRAM_ARGS_COLUMN	= "PROGRAM_DATA";

	/**
	 * location of the data file...
	 */
	private String ltdPath_ = null;
	/**
	 * collection that will hold all the LALaunchTargetDef.
	 */
	private List ltDefs_ = null;

    /**
	 * Public LALaunchTable constructor.
	 *
	 * Constructor for a LALaunchTable object. All the table definition
	 * is read from inStream.
	 *
	 * Overlapping LALaunchTargetDef are replaced by following these rules:
	 * - if there is an exact match on platform, the new one replaces the old one
	 * - WinCommand replaces Win and all other UNIX platform but is replace by UNIX platform
	 * - Win (when it is the only one) replaces UNIX platform
	 * - if there is a partially match on platform, the one with the longer name
	 *   is kept
	 *
	 * @param	tableStream		Input Stream containing the launch table definition.
	 * @throws	IOException		if a failure occurred in reading a LALaunchTargetDef
	 */
	public LALaunchTable(InputStream tableStream)
		throws  IOException
	{
		if (tableStream == null) {
			throw new IllegalArgumentException("InputStream");
        }
 		load(tableStream);
    }

	/**
	 * Public LALaunchTable constructor.
	 *
	 * Constructor for a LALaunchTable object. All the table definition
	 * is read from file specified by filename.
	 *
	 * Overlapping LALaunchTargetDef are replaced by following these rules:
	 * - if there is an exact match on platform, the new one replaces the old one
	 * - WinCommand replaces Win and all other UNIX platform but is replace by UNIX platform
	 * - Win (when it is the only one) replaces UNIX platform
	 * - if there is a partially match on platform, the one with the longer name
	 *   is kept
	 *
	 * @param	filename		File name to be used for reading the table definition
	 * @throws	IOException		if a failure occurred in reading the file
	 * @throws	FileNotFoundException	if filename can't be found.
	 */
	public LALaunchTable(String filename)
		throws FileNotFoundException, IOException
	{
		ltdPath_ = filename;

		if (filename == null) {
			throw new IllegalArgumentException("filename");
		}

		load(new FileInputStream(filename));
    }

    /**
	 * Public LALaunchTable constructor.
	 *
     * @param selectedLTHs	Customized collection to be used for launch table definition.
	 */
    public LALaunchTable(Collection selectedLTHs)
	{
        load(selectedLTHs);
    }

	/**
	 * Method that will either add or replace a LALaunchTargetDef in a
	 * collection.
	 *
	 * If no entry with the same name exists yet, the new entry is added.
	 * Otherwise the existing entry is replaced when:
	 *  <ul>
	 *   <li>The new platform is an exact match for the current OS
	 *   <li>The new platform is WinCommand/WinCmd and the existing one is not an exact match
	 *   <li>Neither is WinCommand/WinCmd and the new platform name is longer
	 *   </ul>
	 *
	 * @param	vec				Collection where add or replace has to be done
	 * @param	ltDef			LALaunchTargetDef to be treated
	 */
    private void addOrReplace(List vec, LALaunchTargetDef ltDef) {
		if (!checkPlatform(ltDef)) {
			return;		// nothing to do...
		}

		int i=0;
		for (; i<vec.size(); i++) {
			LALaunchTargetDef vecltDef = (LALaunchTargetDef)vec.get(i);

			if (vecltDef.getName().equals(ltDef.getName())) {
				break;
			}
		}

		if (i == vec.size()) {			// 1st available case for name
			vec.add(ltDef);
		}
		else {
			LALaunchTargetDef chgDef = (LALaunchTargetDef)vec.get(i);

			if (ltDef.getValidatedPlatform().equals(LAOSContext.getOsName())) {
				vec.set(i, ltDef);		// Second available case for name
			}
			else {
				// We know that checkPlatform(ltDef) returns true....
				//
				if (ltDef.getValidatedPlatform().equalsIgnoreCase(
								"WinCommand") ||
			        ltDef.getValidatedPlatform().equalsIgnoreCase(
								"WinCmd")) {

					if (!chgDef.getValidatedPlatform().equals(
												LAOSContext.getOsName())) {
						// Replace any other def when WinCommand/WinCmd is used
						// as long as a Win... version does not match the current OS...
						vec.set(i, ltDef);
					}

                } else {						// Third available case for name

					if (!chgDef.getValidatedPlatform().equalsIgnoreCase(
											"WinCommand") &&
			            !chgDef.getValidatedPlatform().equalsIgnoreCase(
											"WinCmd")) {

    					// We will keep the LALaunchTargetDef with the longest name.
    					if (ltDef.getValidatedPlatform().length() >
										chgDef.getValidatedPlatform().length()) {
    						vec.set(i, ltDef);
						}
					}
				}
			}
		}
    }

	/**
	 * Private method that builds a row from a LALaunchTargetDef
	 * with fields delimited by '\0' (null character).
	 * <br>
	 * Basically, taking all the individual fields defined in the
	 * LALaunchTargetDef and put them in one line, separated by the
	 * null character.
	 *
	 * @param ltDef		LALaunchTargetDef to be written.
	 * @return  String with the full row
	 */
    private String buildLine(LALaunchTargetDef ltDef) {
        StringBuffer buf = new StringBuffer(80);

        buf.append(ltDef.getName())					.append('\u0000');
        // we may have a null platform, so be sure to protect it in that case
        buf.append(checkIfMissing2(ltDef.getPlatform()))	.append('\u0000');
        buf.append(ltDef.getLauncherType())			.append('\u0000');
        buf.append(String.valueOf(ltDef.getMinPort()))	.append('\u0000');
        buf.append(String.valueOf(ltDef.getMaxPort()))	.append('\u0000');
        buf.append(String.valueOf(ltDef.getWaitTime()))	.append('\u0000');
        buf.append(String.valueOf(ltDef.getRetryCount()))
														.append('\u0000');
        // protect a null program name just to be consistent...
        buf.append(checkIfMissing2(ltDef.getProgramName()))	
														.append('\u0000');
        buf.append(ltDef.getProgramArgs() == null || ltDef.getProgramArgs().length() == 0
				? " " : ltDef.getProgramArgs());

        return buf.toString();
    }

	/**
	 * Private method that will transform a null string or a non-null but empty
	 * string with a space, hence preserving the 'field' for something
	 * in a 'delimited' file....
	 *
     * @param aString input value for the field in question 
     * @return String input value, protected, if necessary, for empty strings
	 */
    private String checkIfMissing2(String aString) {
		String workValue = (aString == null ? "" : aString);
		workValue = workValue.trim();
		if (workValue.length() == 0) workValue = " ";

        return workValue;
    }

	/**
	 * Private method that will check if a string is empty (or null) thus
	 * returning a null... For all other cases, the trimmed value
	 * is returned...
	 *
     * @param aString input value for the field in question 
     * @return String trimmed input value, or null for empty strings
	 */
    private String checkIfMissing(String aString) {
		String workValue = aString;
		workValue = (workValue == null ? null : workValue.trim());
		if (workValue != null)
		{
			if (workValue.length() == 0)
			{
				workValue = null;
			}
		}
        return workValue;
    }


	/**
	 * Private method that will verify if a LALaunchTargetDef is a candidate
	 * for the current OS by returning true or false...
	 *
     * @param ltDef 		the LaunchTargetDef in play, so to speak
     * @return boolean 		true if the definition applies to the current OS
	 */
	private boolean checkPlatform(LALaunchTargetDef ltDef) {
		String 	refName = ltDef.getValidatedPlatform();
		boolean	found	= (refName.length() == 0);

		if (!found) {
			found = refName.equalsIgnoreCase("WinCommand") &&
							   LAOSContext.isWinCommand();
		}

		if (!found) {
			found = refName.equalsIgnoreCase("WinCmd") &&
							!LAOSContext.isWinCommand() &&
							!LAOSContext.isUNIX();
		}

		if (!found) {
	   		found = getPlatformName().startsWith(refName);
		}

		return found;
	}

	/**
	 * Method that allows a dump of a LALaunchTable to a PrintStream...
	 *
	 * @param  stream				Print stream required for the dump.
	 */
	public void dump(PrintStream stream) {
	    stream.println("Launch table defintions: " +
			(ltdPath_ != null ? ltdPath_ : ""));

		for (Iterator it=ltDefs_.iterator(); it.hasNext(); ) {
			LALaunchTargetDef aTargetDef = (LALaunchTargetDef)it.next();
			stream.println(aTargetDef.toString());
		}
	}

	/**
	 * Method that returns a specific entry in the Launch Definitions.
	 *
	 * <b>Note:</b> In the case of multiple entries with the same name,
	 * the last one is returned...
	 *
	 * @param	targetName				Input name for which to search.
	 * @throws	LATargetNameNotFoundException	if the name can't be found.
	 */
    public LALaunchTargetDef getLaunchTargetDef(String targetName)
		throws LATargetNameNotFoundException
	{

		LALaunchTargetDef match = null;

		for (Iterator it=ltDefs_.iterator(); it.hasNext(); ) {
			LALaunchTargetDef aTargetDef = (LALaunchTargetDef)it.next();

			if (aTargetDef.getName().equals(targetName)) {
				match = aTargetDef;
			}
		}

		if (match == null) {
			throw new LATargetNameNotFoundException(targetName);
		} else {
			return match;
		}
	}

	/**
	 * Private method that will return the platform name for the current JVM...
	 *
	 * @return String the "os.name" system property
	 */
    private String getPlatformName() {
		return System.getProperty("os.name");
	}

	/**
	 * Private method that parse a row in input and creates
	 * the associated LALaunchTargetDef.
	 * <br>
	 * Basically, taking all the individual fields delimited by the
	 * null character to build the LALaunchTargetDef definition.
	 *
	 * @param 	row				Input row to be parsed
	 * @return  LALaunchTargetDef				Resulting LALaunchTargetDef
	 * @throws	IOException			if a failure occurred while parsing
	 */
    private LALaunchTargetDef parseLine(String row)
		throws	IOException
	{
        LALaunchTargetDef ltDef = new LALaunchTargetDef();

        String delim  = new String(new char[] {'\u0000'});
        StringTokenizer tokens = new StringTokenizer(row, delim);

		try {
			ltDef.setName		(tokens.nextToken());
			ltDef.setPlatform	(checkIfMissing(tokens.nextToken()));

			ltDef.setLauncherType(tokens.nextToken());

			ltDef.setMinPort	(Integer.parseInt(tokens.nextToken()));
			ltDef.setMaxPort	(Integer.parseInt(tokens.nextToken()));
			ltDef.setWaitTime	(Integer.parseInt(tokens.nextToken()));

			ltDef.setRetryCount	(Integer.parseInt(tokens.nextToken()));

			ltDef.setProgramName(checkIfMissing(tokens.nextToken()));

			ltDef.setProgramArgs(tokens.nextToken());
		} catch (Exception e) {
			throw new IOException("Can't parse row [" + row +
								  "]. Base exception: " + e.toString());
		}

		return ltDef;
    }

	/**
	 * Method that will store the LALaunchTable in the supplied OutputStream
	 * "row" at a time...
	 *
	 * @param stream		OutputStream to be used for writing the table definition.
	 * @throws IOException	If a failure occurred in writing a row to the output stream.
     */
	public void store (OutputStream stream) throws IOException
	{
		String newline = System.getProperty("line.separator");

		// Write out the launch table file in UTF-8:
		OutputStreamWriter writer = new OutputStreamWriter(stream, "UTF8");
		for (Iterator it=ltDefs_.iterator(); it.hasNext(); ) {
			LALaunchTargetDef ltDef = (LALaunchTargetDef)it.next();
			writer.write(buildLine(ltDef));
			writer.write(newline);
		}
		writer.flush();
	}
	
    /**
     * Method that will store the LALaunchTable in the supplied "filename"
	 * "row" at a time...
     *
     * @param filename location where the table will be stored
	 * @throws FileNotFoundException issues with name...
     * @throws IOException issues with saving...
     */
    public void store(String filename) throws IOException { 
		FileOutputStream ltOut = null;

		try {
			ltOut = new FileOutputStream(filename);

			store(ltOut);
			ltOut.flush();
		} finally {
			if (ltOut != null) {
				ltOut.close();
			}
		}
	
	}

	/**
	 * Method that will load the LALaunchTable from the supplied InputStream
	 * "row" at a time...
	 *
	 * @param	inStream				Input stream where to read the table definition.
	 * @throws	IOException			if a failure occurred while reading the stream
	 */
	private void load (InputStream inStream) throws IOException {
		load(inStream, true);
	}

    private void load (InputStream inStream, boolean allowDupes)
		throws IOException
	{
		// we have a new object, so get a new ArrayList object here...
		//
		ltDefs_ = new ArrayList(10);

		LineNumberReader inFile = null;
		try {
			// We know that the file is UTF-8 encoded and there is no point using a default.
			inFile = new LineNumberReader(new InputStreamReader(inStream, "UTF8"));

			String row;
			while( (row = inFile.readLine()) != null) {
				LALaunchTargetDef ltDef = parseLine(row);

				ltDefs_.add(ltDef);
			}
		}
		finally {
			if (inFile != null) {
				try {
					inFile.close();   
				} catch (IOException _ioe) {}
			}
		}

		prune();
	}

	/**
	 * Method that will load the LALaunchTable from the propvided Collection.
	 * This Collection is a selected subset of a Launch Table definition file.
	 *
     * @param selectedLTHs customized collection to be used for launch table definition.
	 */
	private void load (Collection selectedLTHs) {
		// we have a new object, so get a new ArrayList object here...
		//
		ltDefs_ = new ArrayList(selectedLTHs);

		prune();
	}

	/**
	 * Method that will select only one entry per Name by
	 * using add or replace rules...
     */
    private void prune() {
		
		ArrayList workColln = new ArrayList(ltDefs_.size());
	
		for (Iterator it=ltDefs_.iterator(); it.hasNext(); ) {
			LALaunchTargetDef ltDef = (LALaunchTargetDef)it.next();

				addOrReplace(workColln, ltDef);
		}
		ltDefs_ = workColln;
	}
}
