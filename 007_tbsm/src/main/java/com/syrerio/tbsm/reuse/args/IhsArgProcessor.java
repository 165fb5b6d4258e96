package com.syrerio.tbsm.reuse.args;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Class to process command line arguments. The processor searches every
 * argument supplied for a defined option and its data (if any). An argument
 * that is not defined results in an <code>IhsUnknownArgException</code>, and
 * a required argument that is not given results in an
 * <code>IhsMissingRequiredArgException</code>.
 *
 * <p> To add arguments you create IhsXxxArg objects then use the
 * processor's defineArg() method to tell the processor about each
 * argument you want to process, then call <code>processCommandLine()</code>.
 *
 * @see IhsAArg
 * 
 */
public class IhsArgProcessor
{
   private static final String COPYRIGHT =
      "\n\nLicensed Materials - Property of IBM" +
      "\n5724-C51" +
      "\n(C) Copyright by IBM Corp. 2001, 2003.  All rights reserved.\n\n" +
      "US Government Users Restricted Rights - Use, duplication, or\n" +
      "disclosure restricted by GSA ADP Schedule Contract with IBM Corp."
      + "\n\n";

   private static final String CLASS_NAME = IhsArgProcessor.class.getName();
   private static final String ARG_PREFIX = "-"; // char before each arg
   /**
    * Copies of main()'s arguments in their original order; processCommandLine walks them once.
    */
   private Vector clArgs = new Vector(); // incoming cmd-line arguments
   private Vector pgmArgs = new Vector(); // cmd-line args we define and care of
   /**
    * Keyed by name without the prefix. Two arguments defined with one name both stay in pgmArgs,
    * but lookup finds only the later one.
    */
   private Hashtable pgmArgsByName = new Hashtable(); // above by name
   /**
    * Counts successful processArg calls, so a flag given twice counts twice.
    */
   private int argsAssigned = 0;
   private Vector posArgs = new Vector(); // filenames or any cmd-line args
                                           // without a prefix.


   /**
    * Create a processor to operate on the command line arguments provided in
    * the main() method of the program.
    *
    * @param args command line arguments
    */
   public IhsArgProcessor(String[] args)
   {
      for (int i = 0; i < args.length; i++)
      {
         // A null array or a null element throws NullPointerException here.
         clArgs.addElement(new String(args[i]));
      }
   }

   /**
    * Get the command line passed in as a single string.
    *
    * @return The command line
    */
   public String argsAsString()
   {
      StringBuffer buffer = new StringBuffer(200);
      Enumeration args = clArgs.elements();

      while (args.hasMoreElements())
      {
         String arg = (String)(args.nextElement());

         if (buffer.length() != 0)
         {
            buffer.append(" ");
         }

         // Only a space triggers quoting: {"-f", "my file"} gives -f "my file".
         if (arg.indexOf(' ') == -1) // looks like we don't need quotes
         {
            buffer.append(arg);
         }
         else  // oh, we need quotes around this guy
         {
            buffer.append("\"").append(arg).append("\"");
         }
      }

      return buffer.toString();
   }

   /**
    * Provide usage only if no args were assigned values and no anonymous args
    * exists.
    *
    * @param usage The usage string
    * @param showHidden
    */
   public void conditionallyProvideUsage(IhsArgUsage usage, boolean showHidden)
   {
      // Meant for use after processCommandLine(); before it both counts are zero and usage always
      // prints.
      if (!wereArgsAssigned() && getPositionalArgs().isEmpty())
      {
         provideUsage(usage, showHidden);
      }
   }

   /**
    * Add a processible command line argument.
    *
    * @param arg Argument to interpret
    */
   public void defineArg(IhsAArg arg)
   {
      pgmArgsByName.put(arg.getName(), arg);
      pgmArgs.addElement(arg);
   }

   /**
    * Get the prefix preceeding each argument.
    *
    * @return The prefix (ie. '-')
    */
   public final static String getArgPrefix()
   {
      return ARG_PREFIX;
   }

   /**
    * Get the number of arguments assigned during processing.
    *
    * @return Number of assigned arguments
    */
   public int getArgsAssigned()
   {
      return argsAssigned;
   }

   /**
    * Get the maximum length of an argument defined to a command line text name
    * to be printed during usage.
    *
    * @return int (The max length or zero)
    * 
    * @param showHidden If false then avoid hidden args that don't
    * have a text name
    */
   public int getLengthOfLongestDataName(boolean showHidden)
   {
      int maxLength = 0;
      Enumeration args = pgmArgs.elements();
      IhsAArg arg = null;

      while (args.hasMoreElements())
      {
         arg = (IhsAArg)(args.nextElement());

         if (!arg.isHidden() || showHidden)
         {
            // the first usage line of a required data arg is taken as
            // its data name

            if (arg instanceof IhsRequiredDataArg && arg.getUsage() != null)
            {
               // An IhsRequiredDataArg must have at least one usage line, since firstElement()
               // throws on an empty list.
               String dataName = (String)arg.getUsage().firstElement();

               if (dataName.length() > maxLength)
               {
                  maxLength = dataName.length();
               }
            }
         }
      }

      return maxLength;
   }

   /**
    * Get the maximum length of an argument defined to display.
    *
    * @return int (The max length or zero)
    * @param showHidden If false then avoid hidden args that don't have a text
    * name
    */
   public int getLengthOfLongestName(boolean showHidden)
   {
      int maxLength = 0;
      Enumeration args = pgmArgs.elements();
      IhsAArg arg = null;

      while (args.hasMoreElements())
      {
         arg = (IhsAArg)(args.nextElement());

         if (!arg.isHidden() || showHidden)
         {
            // Measured with the prefix, matching what printUsage prints.
            String name = arg.getFullName();

            if (name.length() > maxLength)
            {
               maxLength = name.length();
            }
         }
      }

      return maxLength;
   }

   /**
    * Get all arguments that appeared on the command line without the
    * argument prefix and were not consumed by a defined argument.
    *
    * @return Vector (The dangling args)
    */
   public Vector getPositionalArgs()
   {
      return posArgs;
   }

   /**
    * Process a command line argument getting its data. If the argument was
    * specified, the argument may take its data from the next step in the
    * command line.
    *
    * @return Was the argument processed
    * @param argName Argument to process (does not contain '-' prefix)
    * @param cmdLine Command line to get arguments from
    * @exception IhsAArgException Arg exists but is formulated incorrectly
    */
   private boolean processArg(String argName, Enumeration cmdLine)
                  throws IhsAArgException
   {
      IhsAArg arg = (IhsAArg)(pgmArgsByName.get(argName));

      if (arg != null)
      {
         // The argument may consume further elements of the shared enumeration, such as the value
         // in "-a value", so the outer loop never sees them.
         arg.wasSpecified(cmdLine);

         ++argsAssigned;
      }

      return (arg != null);
   }

   /**
    * Process all defined arguments for this program. Search the command line
    * for program-used options and the data they should contain. An IhsAArg
    * could be required or not. Command-line arguments without a prefix are
    * kept as positional arguments.
    *
    * @exception IhsAArgException
    */
   public void processCommandLine()
                  throws IhsAArgException
   {
      Enumeration cmdLineEnum = clArgs.elements();

      argsAssigned = 0;

      while (cmdLineEnum.hasMoreElements())
      {
         String arg = (String)(cmdLineEnum.nextElement());

         // Any element starting with "-" is taken as an option unless an earlier argument already
         // consumed it as its value.
         if (arg.startsWith(ARG_PREFIX))
         {
            // found a "-" style argument, looks like "-arg"
            String name = arg.substring(ARG_PREFIX.length());

            // first try the whole name as one argument, ex "name" in "-name"
            if (!processArg(name, cmdLineEnum))
            {
               // otherwise try each "char" as its own argument,
               // ex: "x", "y" and "z" in "-xyz"
               for (int i = 0; i < name.length(); i++)
               {
                  // Each char is looked up as a one-character name. Chars before an unknown one
                  // are already processed when the exception is thrown, and a char that takes data
                  // consumes the next command-line element.
                  String a = String.valueOf(name.charAt(i));

                  if (!processArg(a, cmdLineEnum))
                  {
                     // this char is not a defined argument
                     throw new IhsUnknownArgException(arg, a);
                  }
               }
            }
         }
         else
         {
            // doesn't look like a "-" style argument (a cmdline arg)
            // anonymously save it in case caller cares
            posArgs.addElement(new String(arg));
         }
      }

      // now make sure that required args were assigned
      Enumeration argsEnum = pgmArgs.elements();

      // Checked only after the whole command line is read, so argument order does not matter; the
      // first unsatisfied argument in definition order is reported.
      while (argsEnum.hasMoreElements())
      {
         IhsAArg arg = (IhsAArg)(argsEnum.nextElement());

         if (!arg.isRequirementSatisfied())
            throw new IhsMissingRequiredArgException(arg.getFullName());
      }
   }

   /**
    * Provide the caller with a simple usage message that contains command line
    * arguments that can be specified to the program. The usage message is
    * printed first, followed by the usage of each defined argument.
    * 
    * @param usage The message
    * @param showHidden If false then hidden args are left out of the display
    *
    * @see IhsAArg
    */
   public void provideUsage(IhsArgUsage usage, boolean showHidden)
   {
      // Overall usage first, then each visible argument in definition order, all on System.out.
      usage.print(System.out);

      Enumeration args = pgmArgs.elements();
      // for argument-line indenting
      int argLineTabStop = getLengthOfLongestName(showHidden);
      // for name-line indenting
      int dataLineTabStop = getLengthOfLongestDataName(showHidden);

      // The tab stops used the same showHidden filter, so hidden arguments don't widen the columns
      // when they are left out.
      while (args.hasMoreElements())
      {
         IhsAArg arg = (IhsAArg)(args.nextElement());

         if (!arg.isHidden() || showHidden)
         {
            arg.printUsage(System.out, argLineTabStop, dataLineTabStop);
         }
      }
   }

   /**
    * Representation for complete description.
    *
    * @return This instance in <code>String</code> form
    */
   public String toString()
   {
      StringBuffer buffer = new StringBuffer(200);
      Enumeration elements = null;

      buffer.append(CLASS_NAME).append("[")
         .append("cl=(").append(clArgs.size());

      for (int i = 0; i < clArgs.size(); i++)
      {
         buffer.append(",").append("\"").append(clArgs.elementAt(i))
            .append("\"");
      }

      buffer.append("),")
         .append("prefix=").append(getArgPrefix()).append(",")
         .append("args=(").append(pgmArgs.size());

      elements = pgmArgs.elements();

      while (elements.hasMoreElements())
      {
         Object arg = elements.nextElement();

         buffer.append("\n").append(arg.toString());
      }

      buffer.append("),")
         .append("assigned=").append(argsAssigned).append(",")
         .append("posArgs=(").append(posArgs.size());

      elements = posArgs.elements();

      while (elements.hasMoreElements())
      {
         Object arg = elements.nextElement();

         buffer.append("\n").append("\"").append(arg.toString()).append("\"");
      }

      buffer.append(")]");

      return buffer.toString();
   }

   /**
    * Were any of the arguments assigned.
    *
    * @return Args were assigned
    */
   public boolean wereArgsAssigned()
   {
      return getArgsAssigned() != 0;
   }
}
