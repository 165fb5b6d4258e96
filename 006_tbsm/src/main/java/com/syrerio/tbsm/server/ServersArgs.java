/*
 * Defines the command-line switches for the servers launcher as shared static IhsWordArg fields
 * and parses them through one static IhsArgProcessor. processArgs must run first: it builds the
 * processor, hides debug and both help switches, registers all six switches and parses the command
 * line. checkForUsage and provideUsage then read processor_ and the switch values, and would throw
 * NullPointerException if called before it.
 */
package com.syrerio.tbsm.server;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.reuse.args.IhsAArgException;
import com.syrerio.tbsm.reuse.args.IhsArgProcessor;
import com.syrerio.tbsm.reuse.args.IhsArgUsage;
import com.syrerio.tbsm.reuse.args.IhsWordArg;

public class ServersArgs implements TMConstants
{
	private static final String COPYRIGHT =
	"Licensed Materials - Property of Northwind Software"
		+ "\n"
		+ "5698-BSM"
		+ "\n"
		+ "(C)Copyright by Northwind Software, a division of Acme Holdings 2001."
		+ "\n"
		+ "All Rights Reserved."
		+ "\n"
		+ "US Government Users Restricted Rights - Use, duplication "
		+ "\n"
		+ "or disclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";

	private static final String CLASS_NAME = com.syrerio.tbsm.server.ServersArgs.class.getName();
	private static final String USAGE = "usage: java com.syrerio.tbsm.server.Servers [args]";
	private static final String USER_REQ = "; requires -user";
	private static final String NUM_VALUE = "<[0x]nnnn>";
	private static final String SVC_PAGE = "; see \"Service\" page for values";

	/**
	 * Null until processArgs runs; debugArgs guards against null, but the usage methods do not.
	 */
	public static IhsArgProcessor processor_ = null;

	public static IhsWordArg all =
		new IhsWordArg("all", new IhsArgUsage("enable all tracing"), false);
	public static IhsWordArg debug =
		new IhsWordArg("debug", new IhsArgUsage("enable debug tracing"), false);
	/**
	 * The name is the processor's argument prefix followed by "?", which keeps it distinct from
	 * plain "?"; its value is passed to provideUsage to ask for the complete listing.
	 */
	public static IhsWordArg devHelp =
		new IhsWordArg(
			IhsArgProcessor.getArgPrefix() + "?",
			new IhsArgUsage("display complete command line usage"),
			false);
	public static IhsWordArg error =
		new IhsWordArg("error", new IhsArgUsage("enable error tracing"), false);
	public static IhsWordArg help =
		new IhsWordArg(
			"?",
			new IhsArgUsage("display command line usage"),
			false);
	public static IhsWordArg none =
		new IhsWordArg("none", new IhsArgUsage("disable all tracing"), false);


	public static void checkForUsage()
	{
		//  show usage and exit on a help request or unexpected positional args
		if (help.getValue() || devHelp.getValue() || !processor_.getPositionalArgs().isEmpty())
		{
			processor_.provideUsage(new IhsArgUsage("", USAGE, ""), devHelp.getValue());
			// Exit status 1 applies to help requests as well as stray arguments; for example, a
			// single unexpected word on the command line ends the process here.
			System.exit(1);
		}
	}


	/**
	 * Prints the processor's string form, or a notice if processArgs has not yet run.
	 */
	public static void debugArgs()
	{
		if (processor_ == null)
		{
			System.out.println("Args processor not created yet...");
		}
		else
		{
			System.out.println(processor_.toString());
		}
	}


	public static void processArgs(String[] args)
		throws IhsAArgException
	{
		// Each call replaces any previous processor.
		processor_ = new IhsArgProcessor(args);

		//  hide the hidden args
		debug.setHidden();
		devHelp.setHidden();
		help.setHidden();


		//  make sure all args exist on the processor
		processor_.defineArg(none);
		processor_.defineArg(error);
		processor_.defineArg(debug);
		processor_.defineArg(all);
		processor_.defineArg(help);
		processor_.defineArg(devHelp);

		processor_.processCommandLine();
	}



	/**
	 * Unlike checkForUsage, this prints the usage without exiting.
	 */
	public static void provideUsage()
	{
		processor_.provideUsage(
			new IhsArgUsage(USAGE, ""),
			devHelp.getValue());
	}

}
