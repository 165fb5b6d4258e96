package com.syrerio.tbsm.launcher;

import com.syrerio.tbsm.launcher.launchers.LAAbstractLauncher;
import com.syrerio.tbsm.launcher.launchers.LADefaultLauncher;
import com.syrerio.tbsm.launcher.launchers.LAHTTPBasedLauncher;
import com.syrerio.tbsm.launcher.launchers.LASocketBasedLauncher;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 *  LALaunchController <P>
 *  This class orchestrates all of the loading and execution processes
 *  required for launching applications.<P>
 */
public final class LALaunchController {
	private static final String COPYRIGHT = "Licensed Materials - Property of Sample Systems\n5698-PFW\n(C)Copyright by Sample Systems, an Example Corp. Company 2000.\nAll Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication \nor disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * An instance of the LAContext class that represents
	 * the launch context.
	 */
	private LAContext context_;
	
	/**
	 * An instance of the LALaunchTable class that represents
	 * the mapping between tool names and launch tool definitions.
	 */
	private LALaunchTable table_;

	private String ltdPath_;

	private List ltDefs_;

	/**
	 * Indicated if the tracing stuff will be displayed
	 */
	public static boolean debug = false;
	static {
		// turn on debug tracing?
		Properties props = System.getProperties();
		// The presence of the "debug" system property is enough, whatever its value. Only this
		// flag is set here, while setDebug also switches the launchers' flag.
		debug = props.containsKey("debug");
	}

	/**
	 * Constructs a LaunchController object.
	 * @param p_table LALaunchTable an object representing
	 *              the contents of the LTD file.
	 * @throws IllegalArgumentException if a null table is supplied.
	 */
	public LALaunchController(LALaunchTable p_table) {
		if (p_table == null)
			throw new IllegalArgumentException("null launch table");

		table_ = p_table;
	}

	/**
	 * Constructs a LALaunchController. <p>
	 * @param p_inStream InputStream a stream containing the LTD file contents.
	 * @throws IOException If a problem occurs while reading from the stream.
	 * @throws IllegalArgumentException if a null stream is supplied.
	 */
	public LALaunchController(InputStream p_inStream) throws IOException {
		if (p_inStream == null)
			throw new IllegalArgumentException("null input stream");

		table_ = new LALaunchTable(p_inStream);
	}

	/**
	 * Constructs a LALaunchController. <p>
	 * @param p_ltdPath The fully qualified filename of the LTD file.
	 * @throws FileNotFoundException If the specified LTD file name is not found.
	 * @throws IOException If a problem occurs while reading the LDT file.
	 * @throws IllegalArgumentException if a null path is supplied.
	 */
	public LALaunchController(String p_ltdPath)
		throws FileNotFoundException, IOException {

		ltdPath_ = p_ltdPath;

		if (p_ltdPath == null)
			throw new IllegalArgumentException("null launch definition file path");

		table_ = new LALaunchTable(
		             new FileInputStream(ltdPath_));
	}

	/**
	 * The map that contains the launch context attribute map
	 * given a string array of attributes. <p>
	 *
	 * @param p_attrs The string array that contains all of the attributes
	 */
	private static Map createAttrMap(String[] p_attrs) {
		// Splits each entry at its first '=': "a=b=c" maps a to "b=c", "a=" maps a to an empty
		// string, and entries without '=' are skipped. A later duplicate key replaces an earlier
		// one. A null array or null entry throws NullPointerException.
		Map map = new HashMap();
		String attr;

		for (int i = 0; i < p_attrs.length; i++) {

			attr = p_attrs[i];
			int idx = attr.indexOf('=');

			if ((idx == -1) || (idx == attr.length()))
				continue;

			map.put(attr.substring(0, idx), attr.substring(idx + 1));
		}

		return map;
	}

	/**
	 * Creates a LaunchContext from the parsed command line args
	 * and the launch tool definitions within the LTD file.
	 * @param p_targetName represents the target name.
	 * @param p_attrs represents the launch context attributes.
	 * @param p_user represents the user name.
	 * @param p_pword represents the password.
	 * @throws LATargetNameNotFoundException if the target
	 *      name is not found within the LTD file.
	 */
	private void createContext(String p_targetName, Map p_attrs, String p_user,
	                           String p_pword) throws LATargetNameNotFoundException {

		// The context lives in a field and is replaced on every launch, so concurrent launches on
		// one controller would overwrite each other's context.
		LALaunchTargetDef def = table_.getLaunchTargetDef(p_targetName);
		context_ = new LAContext(p_attrs, def, p_user, p_pword);
	}

	/**
	 * Tells if a tool is defined in the LTD file.
	 * Param: java.lang.String p_targetName represents the target name.
	 * @return boolean to indicate if the given launch target name exists.
	 */
	public boolean exists(String p_targetName) {
		boolean ret;

		try {
			// Unknown names throw rather than return null; both outcomes count as not defined.
			ret =  ((table_.getLaunchTargetDef(p_targetName)) != null);
		} catch (LATargetNameNotFoundException e) {
			ret = false;
		}

		return ret;
	}

	/**
	 * Returns a Launcher object for launching.
	 * @throws LALaunchException if no launcher object can be obtained.
	 * @return an LALauncher object.
	 */
	private LALauncher getLauncher() throws LALaunchException {
		LALauncher ret;
		String launcherType = context_.getLauncherType();

		// Built-in type names are tried before the type is treated as a class name, so a class
		// cannot override them. Each launch gets a new launcher instance.
		ret = getLauncher(launcherType);

		if (ret == null)
			ret = loadLauncher(launcherType);

		if (ret == null)
			throw new LALaunchException(
			    "Invalid launch type: " + launcherType);

		return ret;
	}

	/**
	 * Returns a Launcher object based on default launcher types.
	 * <i>Visibility: Private</i>
	 * @return an LALauncher object.
	 */
	private LALauncher getLauncher(String p_launcherType) {
		LAAbstractLauncher launcher = null;

		// Names compare case-insensitively, so "http" selects the HTTP launcher, and a null type
		// throws NullPointerException. Unknown names return null so the caller can try loading a
		// class.
		if (p_launcherType.equalsIgnoreCase("CmdLine"))
			launcher = new LADefaultLauncher();
		else if (p_launcherType.equalsIgnoreCase("Sockets"))
			launcher = new LASocketBasedLauncher();
		else if (p_launcherType.equalsIgnoreCase("HTTP"))
			launcher = new LAHTTPBasedLauncher();

		return (LALauncher) launcher;
	}

	public static int[] getPorts(InputStream in, String pName) {
		int[] ports = null;

		try {
			// Any failure, including a null stream or a read error, yields an empty array; this
			// never returns null.
			ports = new LALaunchController(in).getPorts(pName);
		} catch (Exception ex) {} // allow for a null return

		return ports == null ? new int[] {} : ports;
	}

	public int[] getPorts(String pName) {
		int[] ports = null;

		try {
			// An unknown target and a definition without ports both give an empty array.
			ports = table_.getLaunchTargetDef(pName).getPorts();
		} catch (LATargetNameNotFoundException e) {} //allow a null return

		return ports == null ? new int[] {} : ports;
	}

	/**
	 * Launches the application defined by the launch context object. <P>
	 * @return int to represent the exit code from launching process.
	 * 		  (e.g.) 0 exit code represents success, non-zero otherwise.
	 * @throws LALaunchException if an unexpected error occurs.
	 */
	private int launch() throws LALaunchException {
		int ret;

		LALauncher launcher = getLauncher();
		ret = launcher.launch(context_);

		return ret;
	}

	/**
	 * Launches the application defined by the launch context object. <P>
	 * @param p_targetName represents the target name.
	 * @param p_attrs represents the launch context attributes.
	 * @return an int representing the exit code of the spawned program.
	 * @throws LATargetNameNotFoundException if the
	 *         target name is not found.
	 * @throws LAStartAppException if an application
	 *         could not be started.
	 * @throws LALaunchException if an unexpected error occurs.
	 */
	public int launch(String p_targetName, Map p_attrs)
		throws LATargetNameNotFoundException, LAStartAppException, LALaunchException {
		// Launches without credentials; user and password are passed as null.
		return launch(p_targetName, p_attrs, null, null);
	}

	/**
	 * Launches the application defined by the launch context object. <P>
	 * @param p_targetName represents the target name.
	 * @param p_attrs represents the launch context attributes.
	 * @param p_ltdPath The fully qualified filename of the LTD file.
	 * @return an int representing the exit code of the spawned program.
	 * @throws LATargetNameNotFoundException if the
	 *         target name is not found.
	 * @throws LAStartAppException if an application
	 *         could not be started.
	 * @throws LALaunchException if an unexpected error occurs.
	 * @throws IOException If a problem occurs while reading the LDT file.
	 */
	public static int launch(String p_targetName, Map p_attrs, String p_ltdPath)
		throws LATargetNameNotFoundException, LAStartAppException, LALaunchException, IOException {
		return launch(p_targetName, p_attrs, p_ltdPath, null, null);
	}

	/**
	 * Launches the application defined by the launch context object. <P>
	 * @param p_targetName represents the target name.
	 * @param p_attrs represents the launch context attributes.
	 * @param p_user represents the user name.
	 * @param p_pword represents the password.
	 * @return an int representing the exit code of the spawned program.
	 * @throws LATargetNameNotFoundException if the
	 *         target name is not found.
	 * @throws LAStartAppException if an application
	 *         could not be started.
	 * @throws LALaunchException if an unexpected error occurs.
	 */
	public int launch(String p_targetName, Map p_attrs, String p_user,
	                  String p_pword) throws LATargetNameNotFoundException, LAStartAppException,
			LALaunchException {
		// A null target is rejected before the table lookup with an unchecked exception not listed
		// in the throws clause.
		if (p_targetName == null)
			throw new IllegalArgumentException("null target name");

		// The context must exist before the debug output and launcher selection, which both read
		// it.
		createContext(p_targetName, p_attrs, p_user, p_pword);
		writeDebugData("os.name: " + System.getProperty("os.name"));
		writeDebugData(context_.toString());

		return launch();
	}

	/**
	 * Launches the application defined by the launch context object. <P>
	 * @param p_targetName represents the target name.
	 * @param p_attrs represents the launch context attributes.
	 * @param p_ltdPath The fully qualified filename of the LTD file.
	 * @param p_user represents the user name.
	 * @param p_pword represents the password.
	 * @return an int representing the exit code of the spawned program.
	 * @throws LATargetNameNotFoundException if the
	 *         target name is not found.
	 * @throws LAStartAppException if an application
	 *         could not be started.
	 * @throws LALaunchException if an unexpected error occurs.
	 * @throws IOException If a problem occurs while reading the LDT file.
	 */
	public static int launch(String p_targetName, Map p_attrs, String p_ltdPath,
	                         String p_user, String p_pword)
		throws LATargetNameNotFoundException, LAStartAppException, LALaunchException, IOException {

		// The LTD file is read afresh on every call; a null path throws IllegalArgumentException.
		LALaunchController controller = new LALaunchController(p_ltdPath);
		return controller.launch(p_targetName, p_attrs, p_user, p_pword);
	}

	/**
	 * Loads an LALauncher if the launcher type is based on a
	 * custom launcher class name.
	 * <i>Visibility: Private</i>
	 * @param p_className the launcher class name.
	 * @return LALauncher the launcher object.
	 *         If the custom class name is invalid (either because
	 *         of a bad file path was specified or the custom class
	 *         doesn't inherit from LALauncher), a null object is returned.
	 */
	private LALauncher loadLauncher(String p_className) {
		LALauncher launcher = null;
		int i = 0;

		try {
			// The named class needs a public no-argument constructor, since newInstance is used.
			Class launcherClass = Class.forName(p_className);

			// The LALauncher class object is looked up once and cached in a static field.
			if (lalauncherClass == null) {
				lalauncherClass = classForName("com.syrerio.tbsm.launcher.LALauncher");
			}
			// A class that does not implement LALauncher is not instantiated. That case, and any
			// loading or construction failure, yields null, which getLauncher reports as an
			// invalid launch type.
			if (lalauncherClass.isAssignableFrom(launcherClass))
				launcher = (LALauncher) launcherClass.newInstance();

		} catch (Exception e) {};

		return launcher;
	}

	/*
	 * **********************************************
	 * 	Test harness fields & methods go here
	 * **********************************************
	 */

	public static void main(String[] args) {
		LAArguments parser = new LAArguments(args);

		Map switchMap = parser.getSwitchMap();
		Map attrMap = parser.getAttrMap();

		String targetName = (String) switchMap.get(LAArguments.targetSwitch);
		String ltdPath = (String) switchMap.get(LAArguments.fileSwitch);
		String user = (String) switchMap.get(LAArguments.userSwitch);
		String pword = (String) switchMap.get(LAArguments.passwordSwitch);

		int errorCode = 0;
		try {
			// The process exit status is the launched program's exit code.
			errorCode = launch(targetName, attrMap, ltdPath, user, pword);
		} catch (LALaunchException lae) {
			lae.printStackTrace();
			errorCode = 1;
			// The base exception is printed too, since it carries the underlying cause.
			if (lae.getBaseException() != null)
				lae.getBaseException().printStackTrace();

		} catch (Exception e) {
			e.printStackTrace();
			errorCode = 1;
		}

		System.exit(errorCode);
	}

	public static boolean getDebug() {
		return debug;
	}

	public static void setDebug(boolean setOn) {
		debug = setOn;
		// Keeps the launchers' debug flag in step with this one.
		LAAbstractLauncher.debug = setOn;
	}

	static Class lalauncherClass;
	static Class objectClass;
	static Class stringClass;
	static Class classForName (String clsName) {
		try {
			// Turns the checked ClassNotFoundException into an Error so the lookup can sit inside
			// expressions, as in the cached lookups in writeDebugData.
			return Class.forName (clsName);
		} catch (ClassNotFoundException cnfe) {
			throw new NoClassDefFoundError (cnfe.getMessage());
		}
	}

	/**
	 * Writes a message to the trace logger.  Works only if debug is also set.
	 * Dynamically resolves trace classes.
	 * @param msg the message to write.
	 */
	public static void writeDebugData(String msg)
	{
		if (debug) {
			// Trace classes are reached by reflection, so they are needed only at run time; with
			// debug off nothing is loaded.
			try {
				Class cls = Class.forName("com.syrerio.tbsm.ui.launch.Loggers");
				Object pTracer = cls.getDeclaredField("Trace").get(null);   // Trace
				Method pIsLogging = pTracer.getClass().getMethod("isLogging", null);  // pTracer.isLogging
				// Must match the tracer's text method: (long, Object, String, String), receiving
				// mask, class name, method name and message. The Object and String class objects
				// are cached in static fields on first use.
				Class[] paramTypes = new Class[] {long.class, objectClass == null ? objectClass = classForName("java.lang.Object") : objectClass, stringClass == null ? stringClass = classForName("java.lang.String") : stringClass, stringClass == null ? stringClass = classForName("java.lang.String") : stringClass};
				Method pTextWithCaller = pTracer.getClass().getMethod("text", paramTypes);  // pTracer.text
				Object params[] = null;
				Object ret = null;
				Boolean logging =  (Boolean) pIsLogging.invoke(pTracer, params); // pTracer.isLogging()
				Class constants = Class.forName("com.syrerio.tbsm.common.TMConstants"); // constants
				Field m1 = constants.getDeclaredField("RAS_DEBUG1");  // RAS_DEBUG1
				// RAS_DEBUG1 is static, so the object passed to get is ignored; invoke unboxes the
				// value into the long parameter.
				Object mask1 = m1.get(constants);                        // RAS_DEBUG1
				String className = "com.syrerio.tbsm.launcher.LALaunchController";
				String method = "writeDebugData";
				Object[] params2 = {mask1, className, method, msg}; // {RAS_DEBUG1,class, method, msg}
				// Nothing is written unless the tracer reports that it is logging.
				if (logging.booleanValue()) {
					pTextWithCaller.invoke(pTracer, params2);   // pTracer.text(RAS_DEBUG1,class, method, msg)
				}
			} catch (Exception e) {
				// Any reflection failure falls back to printing the exception and the message on
				// standard output, so the message still appears.
				System.out.println(e);
				System.out.println(msg);
			}
		}                                                                       // if (debug) ends

	}

}
