package com.syrerio.tbsm.launcher;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Class that implemenets the concept of OS context.
 *
 * This public class provides the basic OS context information.
 */
public class LAOSContext {
	private static final String COPYRIGHT =
		"Licensed Materials - Property of Example Systems\n5698-PFW\n(C)Copyright by Example Systems, an Example Company 2000.\nAll Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication \nor disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	private String launchTargetName_ = null;

    private static String osName_ = null;
	private static String tmpdir_ = null;
    private static boolean unix_ = false;
    private static boolean winCommand_ = false;

    static {
        // Read once when the class loads; every getter below returns these values for the life of
        // the JVM.
        osName_ = System.getProperty("os.name");

		// The separator is always appended so callers can add a file name directly. It is doubled
		// if the property already ends with one.
		StringBuffer sb = new StringBuffer(System.getProperty("java.io.tmpdir"));
		sb.append(System.getProperty("file.separator"));
		tmpdir_ = sb.toString();

		// Anything that is neither x86 nor Windows, or is Linux, is treated as UNIX.
        //
		unix_ = ((!System.getProperty("os.arch").equals("x86")) && !osName_.startsWith("Windows")) ||
                 osName_.equals("Linux");

		if (!unix_) {
			// Only these three exact names count as WinCommand, and only on a non-UNIX platform.
			winCommand_ = osName_.equals("Windows 95") ||
						  osName_.equals("Windows 98") ||
						  osName_.equals("Windows ME");
		}

    }

	/**
	 * Constructor
	 */
	public LAOSContext() {
		// Default target name; the second constructor keeps it when passed null.
		launchTargetName_ = "RDM";
	}

	/**
	 * Constructor that set the associated launch target name
	 *
	 * @param launchTargetName the associated launch target name
	 */
	public LAOSContext(String launchTargetName) {

		this();

		if (launchTargetName != null) {
			this.launchTargetName_ = launchTargetName;
		}
	}


	/**
	 * Method that returns the command line invocation name for the OS as a
	 * static information.
	 *
	 * @return String		Full name of the command line
	 */
	public static String getCmdLineInvocation() {

		String name = null;

		if(isUNIX()) {
			name = "sh";
		}
		else{
			if (isWinCommand()) {
				name = "command";
			} else {
				name = "cmd";
			}
		}
		return name;
    }

	/**
	 * Method that returns the command invocation flag to be used by the
	 * command line as a static information.
	 *
	 * @return String		Command invocation flag.
	 */
	public static String getCmdLineInvocationFlag() {

		String flag = null;

		if(isUNIX()) {
			flag = "-c";
		}
		else{
			flag = "/c";
		}
		return flag;
    }

	/**
	 * Method that returns the launch target name associated with the LAOSContext
	 *
	 * @return String launch target name associated with the LAOSContext
	 */
	public String getLaunchTargetName() {
		return this.launchTargetName_;
	}

	/**
	 * Method that returns the /dev/null for UNIX and NT as a static
	 * information.
	 *
	 * @return String		/dev/null for UNIX and NT
	 */
	public static String getNull() {

		String nulldev = null;

		if(isUNIX()) {
			nulldev = "/dev/null";
		}
		else{
            nulldev = "nul";
		}
		return nulldev;
	}

	/**
	 * Method that returns the OS name for the current JVM...
	 *
	 * @return String OS name for the current JVM...
	 */
    public static String getOsName() {
		return osName_;
    }

	/**
	 * Method that returns the redirection to be used by launchers.
	 * In debug mode output goes to a time-stamped log file in the temp dir.
	 *
     * @return String 	Redirection suffix for a command line
	 */
	public String getRedirection() {
		// The leading space lets the result be appended straight to a command line, e.g. " >
		// /dev/null 2>&1" on UNIX outside debug mode.
		StringBuffer rd = new StringBuffer(" > ");

		if (!LALaunchController.debug) {
			rd.append(getNull());
		} else {
			rd.append("\"");
			rd.append(getTempDir());
			rd.append("Launch_to_");
			rd.append(getLaunchTargetName());

			Date now = new Date();
			// The file name only resolves to the second, so two calls in the same second for the
			// same target name produce the same log file.
			SimpleDateFormat sdf = new SimpleDateFormat("_yyyyMMdd_HHmmss");
			rd.append((sdf.format(now)).toString());

			rd.append(".log");
			rd.append("\"");
		}

		// "2>&1" is left off on WinCommand platforms; their redirection is just " > nul" or " >
		// file".
		if (!isWinCommand())
		{
			rd.append(" 2>&1");
		}

		return rd.toString();
	}

	/**
	 * Method that returns the temp dir for the OS.
	 * as a static information, followed by the file separator.
     *
     * @return String	Temp directory for the OS...
	 */
	public static String getTempDir() {
		return tmpdir_;
	}

	/**
	 * Method that indicates if the OS is "UNIX-like"
	 *
	 * @return boolean 	True for a "UNIX-like" OS...
	 */
	public static boolean isUNIX() {
		return unix_;
	}

	/**
	 * Method that indicates if the Win OS uses Cmd or Command
	 *
	 * @return boolean 	True for a "Command-like" OS...
	 */
	public static boolean isWinCommand() {
		return winCommand_;
	}

	/**
	 * Method that allows a dump of a LAOSContext to a String...
	 *
	 * @return String Human readable dump of the object
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer(super.toString());

		sb.append("\n");
		sb.append(" launchTargetName = ");
		sb.append(this.launchTargetName_);

		sb.append("\n");
		sb.append(" getTempDir() = ");
		sb.append(getTempDir());

		sb.append("\n");
		sb.append(" isUNIX() = ");
		sb.append(isUNIX());

		sb.append("\n");
		sb.append(" isWinCommand() = ");
		sb.append(winCommand_);

		sb.append("\n");
		sb.append(" getRedirection() = ");
		// In debug mode this builds a fresh time-stamped name, so two dumps can show different
		// values.
		sb.append(getRedirection());

		return sb.toString();
	}	
}
