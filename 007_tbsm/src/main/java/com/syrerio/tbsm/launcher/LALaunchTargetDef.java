package com.syrerio.tbsm.launcher;

import java.util.StringTokenizer;

/**
 * Internal class that implements the concept of Launch Target Definition.
 *
 * This public class is the concrete implementation of a basic unit for launching 
* actions
 *
 * <b>Note:</b> The fact that this can be tailored to a platform and that there
 * might be several definitions for the same name is also hidden. 
 */
public final class LALaunchTargetDef {
	private static final String COPYRIGHT =
		"Licensed Materials - Property of Example Systems\n5698-PFW\n(C)Copyright by Example Systems, an Example Company 2000.\nAll Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication \nor disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	private String name_;
	private String platform_;
	/**
	 * Filled on the first getValidatedPlatform call and kept until setPlatform clears it.
	 */
	private String validatedPlatform_;
	private String launcherType_;
	private int minPort_;
	private int maxPort_;
	private int waitTime_;
	private int retryCount_;
	private String programName_;
	private String programArgs_;

	/**
	 * Method that returns the launcher type to be used.
	 *
	 * @return		Launcher type to be used.
	 */
	public String getLauncherType() {
		return launcherType_;
	}

	/**
	 * The maximum port definition for the Launch Target Definition.
	 *
	 * @return		the maximum port definition for the Launch Target Definition.
	 */
	public int getMaxPort() {
		return maxPort_;
	}
	/**
	 * The minimum port definition for the Launch Target Definition.
	 *
	 * @return		the minimum port definition for the Launch Target Definition.
	 */
	public int getMinPort() {
		return minPort_;
	}
	/**
	 * Launch Target Definition name
	 *
	 * @return		Launch Target Definition name
	 */
	public String getName() {
		return name_;
	}
	/**
	 * Platform (Operating System) for the Launch Target Definition...
	 *
	 * @return		Platform (Operating System) for the Launch Target Definition...
	 */
	public String getPlatform() {
		return platform_;
	}

	/**
	 * Method that returns an array containing all the supported ports from min to max
	 *
	 * @return		an array containing all the supported port for a Launch Target Definition...
	 */
	public int[] getPorts() {
		int minPort = getMinPort();
		int max = getMaxPort();
		// Inclusive range: min 5000 and max 5003 give 4 ports, 5000 to 5003. Max one below min
		// gives an empty array; anything lower makes a negative size and the array allocation
		// throws.
		int length= max - minPort + 1;

		int[] ports = new int[length];
		int port = minPort;
		for (int i=0; i < length; i++) {
			ports[i] = port++;
        }
		return ports;
	}

	/**
	 * Program arguments associated with a Launch Target Definition
	 *
	 * @return		Program arguments associated with a Launch Target Definition
	 */
	public String getProgramArgs() {
		return programArgs_;
	}

	/**
	 * Program name associated with a Launch Target Definition
	 *
	 * @return		Program name associated with a Launch Target Definition
	 */
	public String getProgramName() {
		return programName_;
	}

	/**
	 * Maximum number of launch retries...
	 *
	 * @return		Maximum number of launch retries...
	 */
	public int getRetryCount() {
		return retryCount_;
	}

	/**
	 * Time to wait for a response or ERROR indication from the server.
	 *
	 * @return		Time to wait for a response or ERROR indication from the server.
	 */
	public int getWaitTime() {
		return waitTime_;
	}


	/**
	 * Method that sets the launcher type to be used.
	 *
	 * @param aNewLauncherType		Launcher type to be used.
	 */
    public void setLauncherType(String aNewLauncherType) {
        launcherType_ = aNewLauncherType;
  	}

	/**
	 * Method that defines the maximum port definition for the Launch Target Definition.
	 *
	 * @param aNew		the maximum port definition for the Launch Target Definition.
	 */
	public void setMaxPort(int aNew) {
        maxPort_ = aNew;
	}
	/**
	 * Method that defines the minimum port definition for the Launch Target Definition.
	 *
	 * @param aNew		the minimum port definition for the Launch Target Definition.
	 */
	public void setMinPort(int aNew) {
        minPort_ = aNew;
	}

	/**
	 * Method that defines the Launch Target Definition name
	 *
	 * @param aName		Launch Target Definition name
	 */
	public void setName(String aName) {
    	name_ = aName;
  	}

	/**
	 * Method that defines the Platform (Operating System) associated with the Launch Target Definition
	 *
	 * @param aPlatform		Platform (Operating System) associated with the Launch Target Definition
	 */
	public void setPlatform(String aPlatform) {
    	platform_ = aPlatform;
    	validatedPlatform_ = null;
  	}

	/**
	 * Method that defines the program arguments associated with a Launch Target Definition
	 *
	 * @param aNewArgs		Program arguments associated with a Launch Target Definition
	 */
	public void setProgramArgs(String aNewArgs) {
    	programArgs_ = aNewArgs;
	}

	/**
	 * Method that defines the program name associated with a Launch Target Definition
	 * This methods modifies to trim or reorder a command line to simplify things
	 * in later processing
	 *
	 * @param aprogramName		Program name associated with a Launch Target Definition
	 */
	public void setProgramName(String aprogramName) {
    	// The stored value is the reworked command, so getProgramName can differ from what was
    	// passed in. Null stays null.
    	programName_ = migrateProgramName(aprogramName);
	}

	/**
	 * Method that defines the maximum number of launch retries...
	 *
	 * @param aNewRetryCount		Maximum number of launch retries...
	 */
	public void setRetryCount(int aNewRetryCount) {
    	retryCount_ = aNewRetryCount;
	}

	/**
	 * Method that defines the time
	 * to wait for a response or ERROR indication from the server.
	 *
	 * @param aNewWaitTime		Time to wait for a response or ERROR indication from the server.
	 */
	public void setWaitTime(int aNewWaitTime) {
    	waitTime_ = aNewWaitTime;
	}

	/**
	 * Method that allows a dump of a LALaunchTargetDef to a String...
	 *
	 * @return 	String 		The dump.
	 */
	public String toString() {
		// Null fields print as "null" here, unlike LALaunchTable.buildLine, which writes a space
		// for a missing platform or program name.
		return name_			+ " " +
			   platform_		+ " " +
			   launcherType_	+ " " +
			   minPort_			+ " " +
			   maxPort_			+ " " +
			   waitTime_		+ " " +
			   retryCount_		+ " " +
			   programName_		+ " " +
			   programArgs_;
	}

	/**
	 * Method that returns a platform set according to the Launch Table conventions.
	 * A null, UNIX or DEFAULT platform is reported as an empty string.
     *
     * @return the trimmed platform or an empty string for the DEFAULT setting
     * 
	 */
	public String getValidatedPlatform() {
		if (validatedPlatform_ == null) {
			// Null becomes "", and "UNIX" or "DEFAULT" in any case also become "". The launch
			// table treats an empty platform as applying to every OS.
			validatedPlatform_ = getPlatform() == null ? "" : getPlatform().trim();
			if (validatedPlatform_.equalsIgnoreCase("UNIX") ||
				validatedPlatform_.equalsIgnoreCase("DEFAULT")) {
   				validatedPlatform_ = "";
			}
		}
		return validatedPlatform_;
	}

	//-------------------------------------------------------
    /**
     * Internal method that will change an inbound program name
     * based on its redirection features.  Everything from the first
     * '>' on is thrown away and the rest is trimmed.
     * Within this argument structure, if the <actual program> has >, i.e.
     * redirection in its path, this code will break with the unexpected format.
     *      
     * @param aCommand        the concrete setting for Command in the original Launch Table
     * @return String        the cooked name of the embedded program...
     * 
     */
//-------------------------------------------------------
    private String migrateRedirection(String aCommand) {
        String result = aCommand;

        if (aCommand != null) {
            // Only the first '>' counts: "prog a > out.log" becomes "prog a". Without '>' the
            // input is returned as is, untrimmed.
            int redirIndex = aCommand.indexOf('>');
            if (redirIndex != -1) {
                result = (aCommand.substring(0, redirIndex)).trim();
            }
        }
        
        return result;
    }

    //-------------------------------------------------------
    /**
     * Internal method that will trim or reorder a command line to simplify things
     * in later processing.
     * For Windows, the individual command might look something like this;
     * <command|cmd>[ [/c] <command>[.exe]] <argString to /c>
     * For UNIX, the individual command might look something like this;
     * <sh> [-c] <command> <argString to -c>
     * A leading shell invocation and its /c or -c flag are dropped.
     *      
     * @param aCommand        the concrete setting for Command in the original Launch Table
     * @return String        the cooked name of the embedded program...
     * 
     */
//-------------------------------------------------------
    private String migrateProgramName(String aCommand) {
        String result = null;

        if (aCommand != null) {
            
            StringBuffer sb = new StringBuffer("\n LALaunchTargetDef.migrateProgramName ");
            sb.append("\n programName = \"");
            sb.append(aCommand);
            sb.append("\"");
            
            // The same buffer is extended and written again below, so the second debug entry
            // repeats the input along with the result.
            LALaunchController.writeDebugData(sb.toString());
                        
            String command1 = null;
            String command2 = null;
            StringBuffer commandArg = new StringBuffer();
            // The default delimiters split on spaces, tabs and line breaks, with no notion of
            // quotes.
            StringTokenizer st = new StringTokenizer(aCommand);

            // Only rework the command when there are at least 2 tokens...
            //          
            if (st.countTokens() >= 2) {
                command1 = st.nextToken();
                command2 = st.nextToken();

                // If the 1st element is cmd, sh, or command, drop it and keep
                // the second element unless it is the /c or -c flag.
                // Otherwise keep both elements.
                if (   command1.equalsIgnoreCase("cmd") ||
                       command1.equalsIgnoreCase("command") ||
                       command1.equalsIgnoreCase("cmd/c") ||
                       command1.equalsIgnoreCase("command/c") ||
                       command1.equals("sh")) {
                    // "cmd /c dir" gives "dir", "sh -c ls" gives "ls", and "cmd dir" gives "dir".
                    // "cmd /c" alone leaves nothing, so the result is an empty string, not null.
                    if (   !command2.equalsIgnoreCase("/c") &&
                           !command2.equals("-c")) {
                        commandArg.append(command2);
                    }
                } else {
                    commandArg.append(command1);
                    commandArg.append(" ");
                    commandArg.append(command2);
                }

                // Add the remaining tokens until there are none left...
                
                while (st.hasMoreTokens()) {
                    // Tokens are rejoined with single spaces, so the original spacing is lost,
                    // even inside quoted arguments.
                    commandArg.append(" ");
                    commandArg.append(st.nextToken());
                }

                // Trim leading and trailing blanks, then drop any redirection.
                
                result = migrateRedirection(commandArg.toString().trim());
            } else {
                // A single-token command skips both the reworking and the redirection stripping,
                // so "prog>out" is kept whole.
                result = aCommand;
            }
            
            sb.append("\n result = \"");

            if (result != null) {
                sb.append(result);
            } else {
                sb.append("null");
            }
            sb.append("\"");
            
            LALaunchController.writeDebugData(sb.toString());
        }
  
        return result;
	}
}
