/*
 * Parses a copied command line against registered option definitions. Callers register each
 * IhsAArg with defineArg, then call processCommandLine, which sends each prefixed token to the
 * matching definition's wasSpecified, splits unmatched prefixed tokens into single-letter options,
 * collects other tokens as positional arguments and finally rejects any unsatisfied required
 * definition. Definitions must therefore be registered before processing, and
 * conditionallyProvideUsage gives meaningful results only afterwards. provideUsage prints every
 * visible definition in registration order, aligned by the widest full name and the widest data
 * name.
 */
package com.syrerio.tbsm.reuse.args;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class IhsArgProcessor
{

   static private final String COPYRIGHT =
   "Licensed Materials - Property of Acme Widgets\n"    +
      "5698-BSM\n"                                                 +
      "(C)Copyright by Acme Widgets, a Globex Company 2001.\n"        +
      "All Rights Reserved.\n"                                     +
      "US Government Users Restricted Rights - Use, duplication \n"   +
      "or disclosure restricted by GSA ADP Schedule Contract with Globex Corp.";

   static private final String CLASS_NAME = IhsArgProcessor.class.getName();

   static private final String ARG_PREFIX = "-";

   private Vector clArgs = new Vector();
   /**
    * Registration order, used for usage output and for the required-argument check; a duplicate
    * name replaces the map entry but stays listed here twice.
    */
   private Vector pgmArgs = new Vector();
   private Hashtable pgmArgsByName = new Hashtable();
   /**
    * Counts successful wasSpecified calls, so a repeated option or each letter of a cluster adds
    * one.
    */
   private int argsAssigned = 0;
   private Vector posArgs = new Vector();

   public IhsArgProcessor(String[] args)
   {
      for(int i = 0; i < args.length; i++)
      {
         clArgs.addElement(new String(args[i]));
      }
   }

   public String argsAsString()
   {
      StringBuffer buffer = new StringBuffer(200);
      String arg;
      Enumeration e = clArgs.elements();

      while ( e.hasMoreElements() )
      {
         arg = (String)e.nextElement();

         if ( buffer.length() != 0 ) buffer.append(" ");

         // Only tokens containing a space character are quoted, for example {"-f", "a b"} becomes
         // -f "a b"; embedded quotes are not escaped.
         if ( arg.indexOf(' ') == -1 )
         {
            buffer.append(arg);
            continue;
         }
         buffer.append("\"").append(arg).append("\"");
      }

      return buffer.toString();
   }

   /**
    * Provide usage only when zero args were assigned
    * AND there are no positional arguments.
    */
   public void conditionallyProvideUsage(IhsArgUsage heading, boolean showHidden)
   {
      if ( !wereArgsAssigned() && getPositionalArgs().isEmpty() )
      {
         provideUsage(heading,showHidden);
      }
   }

   public void defineArg(IhsAArg arg)
   {
      pgmArgsByName.put(arg.getName(),arg);
      pgmArgs.addElement(arg);
   }

   static public final String getArgPrefix()
   {
      return (ARG_PREFIX);
   }

   public int getArgsAssigned()
   {
      return (argsAssigned);
   }

   /**
    * Useful to find max width of actual data.
    */
   public int getLengthOfLongestDataName(boolean showHidden)
   {
      int max = 0;

      IhsAArg arg;
      Enumeration en = pgmArgs.elements();
      Object unused = null;

      while ( en.hasMoreElements() )
      {
         arg = (IhsAArg)en.nextElement();

         if ( arg.isHidden() && !showHidden ) continue;

         // Only IhsRequiredDataArg definitions contribute, using the length of their first usage
         // line.
         if ( !(arg instanceof IhsRequiredDataArg) ) continue;
         if ( arg.getUsage() == null || arg.getUsage().isEmpty() ) continue;

         String s = (String)arg.getUsage().firstElement();

         if ( s.length() > max ) max = s.length();
      }

      return (max);
   }

   public int getLengthOfLongestName(boolean showHidden)
   {
      int max = 0;

      IhsAArg arg;
      Enumeration en = pgmArgs.elements();
      Object unused = null;

      while ( en.hasMoreElements() )
      {
         arg = (IhsAArg)en.nextElement();

         if ( arg.isHidden() && !showHidden ) continue;

         String fullName = arg.getFullName();

         if ( fullName.length() > max ) max = fullName.length();
      }

      return (max);
   }

   public Vector getPositionalArgs()
   {
      return (posArgs);
   }

   private boolean processArg( String arg, Enumeration args )
      throws IhsAArgException
   {
      IhsAArg a = (IhsAArg)pgmArgsByName.get(arg);

      if (a != null)
      {
         // The same enumeration is passed on, so any tokens the definition reads are skipped by
         // the outer loop.
         a.wasSpecified(args);
         argsAssigned++;
      }

      return (a != null);
   }

   public void processCommandLine()
      throws IhsAArgException
   {
      String arg;
      Enumeration e = clArgs.elements();

      // Reset so the count reflects only this pass.
      argsAssigned = 0;

      while ( e.hasMoreElements() )
      {
         arg = (String)e.nextElement();

         if ( arg.startsWith(ARG_PREFIX) )
         {
            String cl = arg.substring(ARG_PREFIX.length());

            // An undefined prefixed token is treated as a cluster of one-letter options: "-vx"
            // with only "v" and "x" defined processes both, and an unknown letter throws after
            // earlier letters have already been counted. A bare prefix gives an empty name that,
            // unless defined, matches nothing and loops zero times, so it is ignored.
            if ( !processArg(cl,e) )
            {
               for (int i = 0; i < cl.length(); i++)
               {
                  String letter = String.valueOf(cl.charAt(i));

                  if ( !processArg(letter,e) )
                     throw new IhsUnknownArgException(arg,letter);
               }
            }
         }
         else
         {
            posArgs.addElement(new String(arg));
         }
      }

      IhsAArg a;

      /**
       * Ensure required args were specified.
       */
      e = pgmArgs.elements();

      // Runs after all tokens so options may appear in any order; the first unsatisfied definition
      // in registration order is reported by its full name.
      while ( e.hasMoreElements() )
      {
         if ( !(a = (IhsAArg)e.nextElement()).isRequirementSatisfied() )
            throw new IhsMissingRequiredArgException(a.getFullName());
      }
   }

   public void provideUsage(IhsArgUsage heading, boolean showHidden)
   {
      IhsAArg arg;

      heading.print(System.out);

      Enumeration e = pgmArgs.elements();
      // Widths use the same hidden filter as the loop below, so hidden names do not widen the
      // columns when they are not shown.
      int lenName = getLengthOfLongestName(showHidden);
      int lenDName = getLengthOfLongestDataName(showHidden);

      while ( e.hasMoreElements() )
      {
         if ( (arg = (IhsAArg)e.nextElement()).isHidden() && !showHidden ) continue;

         arg.printUsage(System.out,lenName,lenDName);
      }
   }

   public String toString()
   {
      StringBuffer buffer = new StringBuffer(200);
      Enumeration e;

      buffer
         .append(CLASS_NAME)
         .append("[cl=(")
         .append(clArgs.size())
         ;
      for(int i = 0; i < clArgs.size(); i++)
      {
         buffer.append(",\"").append(clArgs.elementAt(i)).append("\"");
      }
      buffer
         .append("),prefix=")
         .append(getArgPrefix())
         .append(",args=(")
         .append(pgmArgs.size())
         ;
      e = pgmArgs.elements();

      while ( e.hasMoreElements() )
      {
         buffer.append("\n").append(e.nextElement().toString());
      }

      buffer
         .append("),assigned=")
         .append(argsAssigned)
         .append(",posArgs=(")
         .append(posArgs.size())
         ;
      e = posArgs.elements();

      while ( e.hasMoreElements() )
      {
         buffer.append("\n\"").append(e.nextElement().toString()).append("\"");
      }

      buffer.append(")]");
      return (buffer.toString());
   }

   public boolean wereArgsAssigned()
   {
      return (getArgsAssigned() != 0);
   }
}
