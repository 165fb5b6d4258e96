/*
 * Declares the client's command line options as shared static argument objects, registers them
 * with an argument processor, and parses either a String array or an applet's parameters.
 * processArgs(String[]) stores a new processor in processor_, marks three options hidden, defines
 * every option from getArgList, then parses. The applet overload rebuilds an argument array from
 * applet parameters and delegates to it. processor_ stays null until processArgs runs, so
 * checkForUsage and provideUsage must be called after it.
 */
package com.syrerio.tbsm.ui;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.reuse.args.IhsAArg;
import com.syrerio.tbsm.reuse.args.IhsAArgException;
import com.syrerio.tbsm.reuse.args.IhsArgProcessor;
import com.syrerio.tbsm.reuse.args.IhsArgUsage;
import com.syrerio.tbsm.reuse.args.IhsFlagArg;
import com.syrerio.tbsm.reuse.args.IhsRequiredDataArg;
import com.syrerio.tbsm.reuse.args.IhsWordArg;

import java.applet.Applet;
import java.util.ArrayList;

/**
 * Define the command line arguments processing for the TBSM.
 */
public class TMUIArgs implements TMConstants {
	private static final String COPYRIGHT = "Licensed Materials - Property of Sample Vendor\n5698-BSM\n(C)Copyright by Sample Vendor, a Sample Group company 2001.\nAll Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication \nor disclosure restricted by GSA ADP Schedule Contract with Sample Group.";
	private static final String CLASS_NAME = TMUIArgs.class.getName();
	private static final String USAGE = "usage: java com.syrerio.tbsm.ui.TMUI [args]";

	/**
	 * Shared parser read by the other methods; each processArgs(String[]) call replaces it with a
	 * new one.
	 */
	public static IhsArgProcessor processor_ = null;

	public static IhsWordArg all = new IhsWordArg("all", new IhsArgUsage("enable all tracing"), false);
	public static IhsWordArg demo = new IhsWordArg("demo", new IhsArgUsage("run in \"demo\" mode"), false); // $NON-NLS-USAGE-DESCRIPTION$
	public static IhsWordArg debug = new IhsWordArg("debug", new IhsArgUsage("enable debugging code"), false);
	public static IhsWordArg noBanner = new IhsWordArg("nobanner", new IhsArgUsage("Don't display the banner or welcome window", "(Available to Administrators only)"), false);
	public static IhsWordArg operator = new IhsWordArg("operator", new IhsArgUsage("Logon as an Operator (no Administrator functions will be available)", "(Available to Administrators only)"), false);
	public static IhsWordArg help = new IhsWordArg("?", new IhsArgUsage("display command line usage"), false);
	/**
	 * The name already carries the processor prefix, so the applet path sends the prefix twice
	 * before "?".
	 */
	public static IhsWordArg devHelp = new IhsWordArg(IhsArgProcessor.getArgPrefix() + "?", new IhsArgUsage("display complete command line usage"), false);
	public static IhsRequiredDataArg host = new IhsRequiredDataArg("host", new IhsArgUsage("<host>", "specify RMI server \"host\""), "");
	public static IhsRequiredDataArg locale = new IhsRequiredDataArg("locale", new IhsArgUsage("<locale>", "override default locale", "- format:  langCode[_countryCode]", "- example: ja, ja_JP, en_US"), "");
	public static IhsRequiredDataArg password = new IhsRequiredDataArg("password", new IhsArgUsage("<password>", "specify logon \"password\""), "");
	public static IhsRequiredDataArg userid = new IhsRequiredDataArg("username", new IhsArgUsage("<username>", "specify logon \"username\""), "");
	public static IhsRequiredDataArg plaf = new IhsRequiredDataArg("plaf", new IhsArgUsage("<plaf>", "specify pluggable look and feel", "- format:  [short plaf name]", "- example: tivoli, metal, windows, motif"), "");
	public static IhsRequiredDataArg port = new IhsRequiredDataArg("port", new IhsArgUsage("<portlist>", "specify RMI port list", "- format:  nnnn[,nnnn]...", "- example: 1099,2099,3099"), "");
	public static IhsWordArg logXML = new IhsWordArg("logXML", new IhsArgUsage("write the log files in XML format"), false);
	public static IhsWordArg logText = new IhsWordArg("logText", new IhsArgUsage("write the log files in text format"), false);
	public static IhsWordArg version = new IhsWordArg("version", new IhsArgUsage("display the version and build ID"), false);
	public static IhsRequiredDataArg clientHost = new IhsRequiredDataArg("clientHost", new IhsArgUsage("<host>", "specify the host name of this client for RMI call backs"), "");
	/**
	 * A single-character flag keyed by 's', unlike the word options above.
	 */
	public static IhsFlagArg autoSignon = new IhsFlagArg('s', new IhsArgUsage("automatically sign on using arg(s) and/or previously saved values"), false);

public static void checkForUsage() {
    // Usage is shown when either help option is set or any positional argument is left over;
    // devHelp's value is passed on to select the complete listing.
    if (help.getValue() || devHelp.getValue() || !processor_.getPositionalArgs().isEmpty()) {
        processor_.provideUsage(new IhsArgUsage("", USAGE, ""), devHelp.getValue());
        // Ends the JVM with status 1, so callers never regain control after usage is printed.
        System.exit(1);
    }
}
public static void debugArgs() {
    // Guards against a call made before processArgs has created the processor.
    if (processor_ == null) {
        System.out.println("Args processor not created yet...");
        return;
    }    
    System.out.println(processor_.toString());
}
/**
 * Stand-alone entry point for trying the parsing; any exception is printed rather than rethrown.
 */
public static void main(String[] args) {
    try {
        processArgs(args);
        checkForUsage();
    } catch (Exception e) {
        System.out.println(e.toString());
    }
}
public static void processArgs(String[] args) throws IhsAArgException {
    processor_ = new IhsArgProcessor(args);
    
    //hide dev help by default
    debug.setHidden();
    // Hiding is applied before the options are defined, and is repeated on every call.
    devHelp.setHidden();
    help.setHidden();
    
    IhsAArg[] argList = getArgList();
    for (int index=0; index<argList.length; index++) {
        processor_.defineArg(argList[index]);
    }
    // Parsing runs only after all 18 options from getArgList are defined.
    processor_.processCommandLine();
}
public static void processArgs(Applet applet) throws IhsAArgException {
    String prefix = IhsArgProcessor.getArgPrefix();
    ArrayList args = new ArrayList();
    IhsAArg[] argList = getArgList();
    for (int index=0; index<argList.length; index++) {
        // A null result means the parameter is absent, and the option is then left out entirely.
        String value = applet.getParameter(argList[index].getName());
        if (value!=null) {
            args.add(prefix + argList[index].getName());
            // An empty value adds only the switch, so a "debug" parameter of "" gives just
            // prefix+"debug", while a host parameter "srv" gives prefix+"host" followed by "srv".
            if (value.length() > 0) {
                args.add(value);
            }
        }
    }
    // Delegates so applet and command line input share one parse path and one processor.
    processArgs((String[])args.toArray(new String[args.size()]));
}
public static IhsAArg[] getArgList() {
    // A new array on each call, but its elements are the shared static objects; this order is the
    // order they are defined in.
    return new IhsAArg[] {
        userid,
        password,
        host,
        port,
        autoSignon,
        all,
        debug,
        locale,
        demo,
        help,
        devHelp,
        plaf,
        operator,
        noBanner,
        logXML,
        logText,
        version,
        clientHost
    };
}
public static void provideUsage() {
    // Unlike checkForUsage, this prints usage without exiting and without checking any options,
    // and it needs processArgs to have run first.
    processor_.provideUsage(new IhsArgUsage(USAGE, ""), devHelp.getValue());
}

}
