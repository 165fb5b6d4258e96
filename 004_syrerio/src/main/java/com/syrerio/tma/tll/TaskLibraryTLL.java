package com.syrerio.tma.tll;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * This class is used to represent the data in a Task Library (.tll) file.
 * It loads the TLL file and parses it into a set of data objects.
 */

public class
TaskLibraryTLL
{
   // Private data ..............................................................

   /**
    * Name of the TLL file.
    */
   private String        _tllFilename;

   /**
    * Name of the task library specified in the TLL file.
    */
   private String        _libName;

   /**
    * Hashtable of ArgLayouts; keyed on layout name.
    */
   private Hashtable     _argLayouts  = new Hashtable();

   /**
    * All the Task objects defined within the TaskLibrary.
    */
   private Vector        _tasks       = new Vector();

   // Public methods ............................................................

   /**
    * Constructor for the TaskLibraryTLL class; reads and parses the given TLL file.
    * @param file name
    */
   public
   TaskLibraryTLL(String file) throws IOException

   {
      // Read the Task Library file
      String contents = readTLLFile(file);
      if (contents == null)
         throw new IOException("Unable to read specified TLL file.");

      // Find the opening TaskLibrary keyword
      String remainder = null;
      // Anything before the first occurrence of this text is ignored.
      int pos1 = contents.indexOf("TaskLibrary");
      if (pos1 == -1 )
         throw new IOException("Invalid TLL file - Missing 'TaskLibrary' keyword.");
      else
      {
         remainder = contents.substring(pos1);
      }

      // At this point, have a string of the form:
      // TaskLibrary "<library_name>" ........

      // First get the library name.
      pos1 = remainder.indexOf('"') + 1;
      int pos2 = remainder.indexOf('"', pos1);
      // The library name is the text between the first two quotes after the keyword.
      _libName = remainder.substring(pos1, pos2);

      // Start of the ArgLayout section; just after the opening quote if there are no ArgLayouts.
      int argLayoutSectionPos = pos1;

      // Now get the entire ArgLayout keyword, remember may be more than one !
      String argLayoutKeyword = "ArgLayout";
      int argLayoutStartPos = findKeyword(argLayoutKeyword, 0, remainder);
      int argLayoutEndPos = 0;
      if (argLayoutStartPos != -1)
      {
         // From here on, all positions are relative to the first ArgLayout keyword, so the
         // library-name position in pos1 no longer applies to remainder. argLayoutSectionPos is
         // reset just below.
         remainder = remainder.substring(argLayoutStartPos);
         int argLayoutTmp = 0;
         // This is always 0, since remainder now starts with the keyword. The end position is set
         // one past it so the loop moves on to later occurrences.
         argLayoutTmp = findKeyword(argLayoutKeyword, 0, remainder);
         argLayoutSectionPos = argLayoutTmp;
         argLayoutEndPos = argLayoutTmp+1;
         // Walks to the last ArgLayout, leaving argLayoutEndPos one past its start.
         while (argLayoutTmp != -1)
         {
            argLayoutTmp = findKeyword(argLayoutKeyword, argLayoutEndPos, remainder);
            if (argLayoutTmp != -1)
               argLayoutEndPos = argLayoutTmp + 1;
         }
         // At this point, have string position of last ArgLayout keyword in the TLL.
         // Now go find matching close brace.
         int openBrace = remainder.indexOf('{',
                           findNextWhitespaceChar(
                              findNextNonWhitespaceChar(
                                 findNextWhitespaceChar(argLayoutEndPos, remainder), remainder), remainder));
         // The ArgLayout section ends at the brace closing the last layout, so the Task search
         // below starts after every layout body.
         argLayoutEndPos = findMatchingBrace(openBrace, remainder);

         // At this point have entire section of ArgLayout keywords in the TLL.
      }
      else // no ArgLayout keywords found in the TLL.
      {
         // Starting the Task search one character into the library name keeps findKeyword from
         // matching "TaskLibrary" itself, whose text begins with "Task" and is followed by a name
         // and '{'. With no ArgLayouts, the ArgLayout slice then holds only the library header, so
         // the layout loop never runs.
         argLayoutEndPos = argLayoutSectionPos + 1;
      }

      // OK, now get the Task keyword portion .
      int taskStartPos = findKeyword("Task", argLayoutEndPos, remainder);
      if (taskStartPos == -1)
         throw new IOException("Invalid TLL file - Missing 'Task' keyword.");

      String argLayoutTLL = remainder.substring(argLayoutSectionPos, taskStartPos);
      // The task text stops before the last '}' of the file, which leaves out the brace closing
      // the TaskLibrary block.
      String taskTLL = remainder.substring(taskStartPos, remainder.lastIndexOf('}'));

      // Now parse the TLL data and build our TaskLib structure.

      String               argLayoutName   = "";
      String               argLayoutKey    = "";
      ArgLayout            al              = null;
      int                  alPos1          = 0;
      int                  alPos2          = 0;

      // argLayout "<name>" { list or single value, DisplayToken, [...] }
      // OK, now parse the ArgLayout portion

      String envLayoutKeyword = "ArgLayout";
      int envLayoutPos = 0;
      envLayoutPos = findKeyword(envLayoutKeyword, 0, argLayoutTLL);
      while (envLayoutPos != -1)
      {
          // First grab layout name
          String envLayoutName = null;
          int envOpenBrace = 0;
          int layPos1 = 0;
          int layPos2 = 0;
          findNextWhitespaceChar(
             findNextNonWhitespaceChar(
                findNextWhitespaceChar(envLayoutPos, argLayoutTLL), argLayoutTLL), argLayoutTLL);
          envOpenBrace = argLayoutTLL.indexOf('{', envLayoutPos);
          // The key is the raw, trimmed text between the keyword and '{'. An Argument's Layout
          // value is looked up by exact equality with it.
          envLayoutName = argLayoutTLL.substring(envLayoutPos+envLayoutKeyword.length(),envOpenBrace).trim();

          // Now go find matching close brace.
          int envCloseBrace = findMatchingBrace(envOpenBrace, argLayoutTLL);
          // This includes the opening '{' but not the matching '}'. The scan below starts at index
          // 0, and the brace is skipped by the +1 in findNextNonWhitespaceChar.
          String argLayoutVal = argLayoutTLL.substring(envOpenBrace, envCloseBrace);

          // At this point, we have a string of the form:
          // { list or single value, DisplayType, [...] }
          layPos1 = 0;
          layPos1 = findNextNonWhitespaceChar(layPos1, argLayoutVal);
          layPos2 = findNextWhitespaceChar(layPos1,argLayoutVal);
          if (layPos2 == -1)
             layPos2 = argLayoutVal.length() - 1;
          // ';' and '}' are blanked so "Text;" or "Text}" still match. An unknown name leaves the
          // display type at 0, which main prints as "Unknown".
          String list = argLayoutVal.substring(layPos1, layPos2 + 1).replace(';', ' ').replace('}',' ').trim();
          int displayType = 0;
          if (list.equals("Text"))
             displayType = 1;
          else if (list.equals("Choice"))
             displayType = 2;
          else if (list.equals("TextChoice"))
             displayType = 3;
          else if (list.equals("ChoiceButton"))
             displayType = 4;
          else if (list.equals("RadioButton"))
             displayType = 5;

          // Now that display type has been obtained, construct an ArgLayout object
          al = new ArgLayout(envLayoutName, displayType);

          layPos1 = findNextNonWhitespaceChar(layPos2,argLayoutVal);
          // When nothing or a '}' follows the display type, the layout gets no source, values or
          // button label.
          if (layPos1 != -1 && !(argLayoutVal.charAt(layPos1)=='}'))
          {
             // have a key word list of values, Resources, etc.
             if ((argLayoutVal.substring(layPos1)).startsWith("Multi"))
             {
                al.setMulti(true);
                // Skips the whole parenthesized Multi group, nested parens included, to the first
                // non-blank character after it.
                layPos1 = findNextNonWhitespaceChar(
                           findMatchingParen(
                              argLayoutVal.indexOf('(',layPos1),argLayoutVal),argLayoutVal);
             }

             // Determine where the values of this layout come from.
             int sourceType;
             if (argLayoutVal.charAt(layPos1) == '{')
             {
                // The 'value' is the start of a hardcode area.
                sourceType = 4;
             }
             else
             {
                layPos2 = findNextWhitespaceChar(layPos1,argLayoutVal);
                list = argLayoutVal.substring(layPos1, layPos2).replace(';', ' ').replace('}',' ').trim();
                if (list.equalsIgnoreCase("Resource"))
                   sourceType = 2;
                else if (list.equalsIgnoreCase("Program"))
                   sourceType = 3;
                else if (list.equalsIgnoreCase("FileBrowser"))
                   sourceType = 5;
                else if (list.equalsIgnoreCase("HostFileBrowser"))
                   sourceType = 6;
                else
                   sourceType = 1;
             }
             al.setSource(sourceType); // sourceType

             int implPos1 = 0;
             int implPos2 = 0;
             int messagePos = 0;
             String str = "";

             if (sourceType == 4)
             {
                // Hardcoded values: a brace enclosed list of entries, each holding a
                // parenthesized message triplet followed by a quoted value.
                String complexLayout = argLayoutVal.substring(layPos1, findMatchingBrace(layPos1, argLayoutVal));

                implPos1 = 0;
                // The search skips the block's own opening brace, so the second '{' starts the
                // first entry.
                implPos2 = complexLayout.indexOf("{", complexLayout.indexOf("{") + 1);
                messagePos = implPos2 + 1;

                // iterate over the entries, pulling out the message info and value of each
                while (implPos2 != -1)
                {
                  int tripletOpenParen = complexLayout.indexOf('(', implPos2);
                  int tripletCloseParen = findMatchingParen(tripletOpenParen, complexLayout);
                  String triplet = complexLayout.substring(tripletOpenParen + 1, tripletCloseParen);
                  al.addMsgFile(getValueFromPos(triplet, 0));
                  al.addMsgNum(getValueFromPos(triplet, 2));
                  // 34 is the char code of '"'. Searching from the close paren skips the quotes
                  // inside the triplet, so the value is the first quoted string after it. For
                  // example, `{ (cat, "Red", 5) "red" }` adds file cat, number 5 and value red.
                  implPos1 = complexLayout.indexOf(34, tripletCloseParen);
                  implPos2 = complexLayout.indexOf(34, implPos1 + 1);
                  str = complexLayout.substring(implPos1 + 1, implPos2);
                  if (str != null)
                     al.addValue(str);
                  implPos2 = complexLayout.indexOf("{", implPos2);
                }
             }
             else if (sourceType == 3)
             {
                // Program values: a brace enclosed list of Implementation sections.
                implPos1 = argLayoutVal.indexOf('{', layPos2);
                implPos2 = findMatchingBrace(implPos1, argLayoutVal);

                String programLayout = argLayoutVal.substring(implPos1, implPos2);

                implPos1 = 0;
                // Implementation counts only when '(' is the next non-blank character after it.
                implPos2 = findKeyword("Implementation", 0, programLayout);
                messagePos = implPos2 + 1;

                // iterate over the layoutVal, pulling out each implementation statement
                while (implPos2 != -1)
                {
                  implPos1 = implPos2;
                  implPos2 = findKeyword("Implementation", implPos1 + 1, programLayout);
                  if (implPos2 != -1)
                     messagePos = implPos2;
                  else
                     messagePos = programLayout.length();
                  // Each stored value runs from one Implementation keyword up to the next one, or
                  // to the end of the block. It therefore keeps the keyword text and everything it
                  // encloses.
                  String implStr = programLayout.substring(implPos1, messagePos);
                  if (implStr != null)
                     al.addValue(implStr);
                }
             }
             else
             {
                // Now strip out any blanks or quotes around the value.
                layPos2 = findNextNonWhitespaceChar(layPos2,argLayoutVal);
                // Only a quoted value after the source word is stored; an unquoted one adds
                // nothing.
                if (layPos2 != -1 && argLayoutVal.charAt(layPos2) == '"')
                {
                   str = argLayoutVal.substring(layPos2 + 1, argLayoutVal.indexOf('"', layPos2 + 1)).trim();
                   if (str != null)
                      al.addValue(str);
                }
             }

             // See if a ButtonLabel defined if type indicates to have one.
             layPos1 = 0;
             layPos2 = 0;
             String buttonLabel = null;
             // The search covers the whole layout body, so the first ButtonLabel followed by '='
             // is used, wherever it sits.
             layPos1 = findKeyword("ButtonLabel", layPos1, argLayoutVal);
             if (layPos1 != -1)
                buttonLabel = parseValueForKeyword("ButtonLabel", argLayoutVal, layPos1);
             if (buttonLabel != null)
                al.setButtonLabel(buttonLabel);
          }
          // The layout is stored even when it holds only a display type. A later layout with the
          // same name replaces an earlier one.
          _argLayouts.put(envLayoutName, al);

          layPos1 = 0;
          layPos2 = 0;
          // Resuming after this layout's close brace keeps keywords inside its body from being
          // parsed as new layouts.
          layPos1 = findKeyword(envLayoutKeyword, envCloseBrace, argLayoutTLL);
          if (layPos1 != -1)
             envLayoutPos = layPos1;
          else
             envLayoutPos = -1;
      }  /* end of while (more environ layout found),
            This breaks out when an ArgLayout keyword is not found ! */


      String taskName = "";
      Task t = null;

      // Now process Task keywords !
      String whichEntry = "Task";
      taskStartPos = findKeyword(whichEntry, 0, taskTLL);

      try
      {
          while (taskStartPos != -1)
          {
             // First get the task name
             int taskOpenBrace = 0;
             whichEntry = "Task";
             taskOpenBrace = taskTLL.indexOf('{',
                          findNextWhitespaceChar(
                             findNextNonWhitespaceChar(
                                findNextWhitespaceChar(taskStartPos, taskTLL), taskTLL), taskTLL));
             taskName = taskTLL.substring(taskStartPos+whichEntry.length(), taskOpenBrace).trim();

             // Now get a Task object
             t = new Task(taskName);

             // Now find matching close brace.
             int taskCloseBrace = findMatchingBrace(taskOpenBrace, taskTLL);

             // The next task search starts past this task's close brace.
             if (taskCloseBrace != -1)
                taskStartPos = findKeyword(whichEntry, taskCloseBrace, taskTLL);
             else
                taskStartPos = -1;

             // OK, now get this Task definition string
             String taskVal = taskTLL.substring(taskOpenBrace, taskCloseBrace);

             // Now parse Task definition for required keywords.
             String description  = null;
             String helpMessage  = null;

             whichEntry = "Description";
             // The search runs from the start of the task body, arguments included, and the first
             // Description followed by '=' is used.
             description = parseValueForKeyword(whichEntry, taskVal, 0);
             if (description != null)
                t.setDescription(description);

             whichEntry = "HelpMessage";
             helpMessage = parseValueForKeyword(whichEntry, taskVal, 0);
             if (helpMessage != null)
                t.setHelpMessage(helpMessage);

             // Added for nls purposes
             t.setDescMsgFile(getValueFromPos(parseTripletForKeyword("Description", taskVal ),0));
             t.setDescMsgNum(getValueFromPos(parseTripletForKeyword("Description", taskVal ),2));
             t.setHelpMsgFile(getValueFromPos(parseTripletForKeyword("HelpMessage", taskVal ),0));
             t.setHelpMsgNum(getValueFromPos(parseTripletForKeyword("HelpMessage", taskVal ),2));

             // Roles statement is optional.
             String roles = null;
             whichEntry = "Roles";
             roles = parseValueForKeyword(whichEntry, taskVal, 0);
             if (roles != null)
                t.setRoles(roles);

             // Now parse Argument definitions.
             int argPos = 0;
             whichEntry = "Argument";
             String argLabel = "";

             argPos = findKeyword(whichEntry, 0, taskVal);
             while (argPos != -1)
             {
                // get the Argument entry for this passed index - argPos.
                String argVal = null;
                int argOpenParen = taskVal.indexOf('(', argPos);
                int argCloseParen = findMatchingParen(argOpenParen, taskVal);

                // get the Argument label itself from between the parens.
                argLabel = taskVal.substring(argOpenParen + 1, argCloseParen).trim();
                // The label is the quoted string after the first comma, or the whole label
                // unquoted if there is no comma.
                String label = getValueFromString(argLabel);

                // ...now find the Argument definition for this Argument line.
                int argDefOpenBrace = taskVal.indexOf('{', argCloseParen);
                int argDefCloseBrace = findMatchingBrace(argDefOpenBrace, taskVal);

                // next time in, we want to start at this close brace.
                argPos = argDefCloseBrace;

                // got the Argument definition, now parse it for the mandatory Layout keyword.
                argVal = taskVal.substring(argDefOpenBrace, argDefCloseBrace);

                // find an open bracket, if present.
                int argValOpenBrace = argVal.indexOf("{");

                whichEntry = "Layout";
                // argValOpenBrace is always 0 here, since argVal starts with the definition's '{'.
                String argLayout = parseValueForKeyword(whichEntry, argVal, argValOpenBrace);

                // OK, now have all the Argument info we need to create an Argument object.

                // Use the Layout keyword to find the ArgLayout this Argument references.
                ArgLayout  al1 = (ArgLayout)_argLayouts.get(argLayout);
                // This is thrown inside the try, so it reaches the caller rewrapped with the
                // current keyword and task name.
                if (al1 == null)
                   throw new IOException("Missing a referenced 'ArgLayout' keyword.");

                Argument arg = new Argument(label, al1);
                arg.setMsgFile(getValueFromPos(argLabel, 0));
                arg.setMsgNum(getValueFromPos(argLabel, 2));

                // Now to see if any Arguments have a ButtonLabel defined
                String buttonLabel = null;
                whichEntry = "ButtonLabel";
                buttonLabel = parseValueForKeyword(whichEntry, argVal, argValOpenBrace);
                if (buttonLabel != null)
                   arg.setButtonLabel(buttonLabel);

                // Now to see if any Arguments have a DefaultValue defined
                String defaultValue = null;
                whichEntry = "DefaultValue";
                defaultValue = parseValueForKeyword(whichEntry, argVal, argValOpenBrace);
                if (defaultValue != null)
                   arg.setDefaultValue(defaultValue);


                // Now to see if any Arguments have a MustMatch defined
                String mustMatch = null;
                whichEntry = "MustMatch";

                mustMatch = parseValueForKeyword(whichEntry, argVal, argValOpenBrace);
                if (mustMatch != null)
                   arg.setMustMatch(mustMatch);

                // We get here, add this new Argument to the Task!
                t.addArgument(arg);

                whichEntry = "Argument";
                argPos = findKeyword(whichEntry, argPos, taskVal);
             }

             // Add this new Task object to the Vector within this TaskLibrary object.
             addTask(t);
          } // end while
      }
      catch (Exception e)
      {
         // whichEntry is set before each lookup, so the message names the keyword being parsed
         // when the failure happened. Runtime errors such as out-of-range indexes are reported the
         // same way.
         throw new IOException("Error parsing TLL file while processing keyword [" + whichEntry + "] after Task [" + taskName + "].  Error:[" + e + "]") ;
      }
   } // end constructor

   /**
    * add a <code>Task</code> object to the library
    * @param task   a task
    */
   public void
   addTask(Task task)
   {
      // Appends the task. getTasks returns tasks in the order added, file order first.
      _tasks.addElement(task);
   }

   /**
    * The main method
    */
   public static void
   main(String[] args)
   {
      System.out.println("TaskLibraryTLL main() invoked");

      if (args.length < 1)
      {
         System.out.println("You must specify the fully qualified name of a valid TLL file as an argument!");
         Runtime.getRuntime().exit(1);
      }

      String file = args[0];
      TaskLibraryTLL tll = null;

      try
      {
         tll = new TaskLibraryTLL(file);
      }
      catch (IOException ioex)
      {
         System.out.println("The specified TLL file could not be read or was invalid : "+ioex.getMessage());
         // exit does not return, so tll is set when the printing below runs.
         Runtime.getRuntime().exit(1);
      }

      System.out.println("========================================================");

      // Issue name = TaskLibrary object
      System.out.println("TaskLibrary name = " + tll.getName());
      Task tl[] = tll.getTasks();
      for(int j = 0; j < tl.length; j++)
      {
         Task t = tl[j];
         String label = t.getLabel();
         System.out.println("Task Label = [" + label + "]");
         String val = t.getDescription();
         if (val != null)
            System.out.println("     Description = [" + val + "]");
         val = t.getHelpMessage();
         if (val != null)
            System.out.println("     HelpMessage = [" + val + "]");
         val = t.getRoles();
         if (val != null)
            System.out.println("     Roles\t\t = [" + val + "]");
         System.out.println("     nls_descFile\t\t = [" + t.getDescMsgFile() + "]");
         System.out.println("     nls_descNum\t\t = [" + t.getDescMsgNum() + "]");
         System.out.println("     nls_helpFile\t\t = [" + t.getHelpMsgFile() + "]");
         System.out.println("     nls_helpNum\t\t = [" + t.getHelpMsgNum() + "]");

         // Now list arguments within this task.
         // And, for each argument, list each for its Argument layout info.
         Argument args1[] = t.getArguments();
         for (int k=0; k < args1.length; k++)
         {
            Argument a = args1[k];
            label = a.getLabel();
            System.out.println("     Arg         = ["+label+"]");
            val = a.getButtonLabel();
            if (val != null)
               System.out.println("       ButtonLabel = ["+val+"]");
            val = a.getDefaultValue();
            if (val != null)
               System.out.println("       DefaultValue= ["+val+"]");
            val = a.getMustMatch();
            if (val != null)
               System.out.println("       MustMatch   = ["+val+"]");

            System.out.println("       nls_arg_file   = [" + a.getMsgFile() + "]");
            System.out.println("       nls_arg_num   = [" + a.getMsgNum() + "]");

            //     Now get the Layout info for this Argument.
            ArgLayout al = a.getLayout();
            String name = al.getName();
            int presentation = al.getPresentation();
            String pres = "Unknown";
            if (presentation == 1)
               pres = "Text";
            else if (presentation == 2)
               pres = "Choice";
            else if (presentation == 3)
               pres = "TextChoice";
            else if (presentation == 4)
               pres = "ChoiceButton";
            else if (presentation == 5)
               pres = "RadioButton";

            String sourcePres = "";
            int source = al.getSource();
            String sour = "Unknown";
            // Source 1, a plain literal word, has no name here and prints as "Unknown".
            if (source == 0)
               sour = "None";
            else if (source == 2)
               sour = "Resource";
            else if (source == 3)
               sour = "Program";
            else if (source == 4)
               sour = "Hardcoded";
            else if (source == 5)
               sour = "FileBrowser";
            else if (source == 6)
               sour = "HostFileBrowser";

            String values[] = al.getValues();
            String v = "NULL";
            if (values != null)
            {
               StringBuffer sb = new StringBuffer();
               for (int l=0; l < values.length; l++)
               {
                  sb.append(values[l]);
                  if (l < values.length -1)
                     sb.append(',');
               }
               v = sb.toString();
            }

            String b = al.getButtonLabel();
            if (b == null)
               b = "NULL";

            String multi = al.isMulti() ? "true" : "false";

            System.out.println("        Layout name         = [" + name + "]");
            System.out.println("        Layout presentation = [" + pres + "]");
            System.out.println("        Layout source \t\t= [" + sour + "]");
            System.out.println("        Layout value(s) \t= [" + v + "]");
            System.out.println("        Layout buttonlabel \t= [" + b + "]");
            System.out.println("        Layout multi_set\t= [" + multi + "]");
         }
      }

    } // end main

   /**
    * return the name of the task library
    */
   public String
   getName()
   {
      return _libName;
   }

   /**
    * return the Task objects
    */
   public Task[]
   getTasks()
   {
      // Copying into a new array keeps callers from changing the library's list, while the Task
      // objects themselves are shared.
      Task[] tasks = new Task[_tasks.size()];
      _tasks.copyInto(tasks);
      return tasks;
   }

   // Private methods ...........................................................

   /**
    * Find the position of the specified keyword at or after 'startPos'.
    * Only occurrences followed by the syntax expected for that keyword are accepted.
    * Returns -1 if no such keyword is found.
    */
   private static int
   findKeyword(String s, int startPos, String source)
   {
      int keywordPos = -1;
      int ind = 0;
      boolean keywordFound = false;
      if ( s.equals("Task") || s.equals("ArgLayout") )
      {
         while (! keywordFound)
         {
            ind = source.indexOf(s, startPos);
            if (ind != -1)
            {
               int nextIndex = findNextNonWhitespaceChar(
                                  findNextWhitespaceChar(
                                     findNextNonWhitespaceChar(
                                        findNextWhitespaceChar(ind, source), source), source), source);

               // A hit counts only when the keyword is followed by one whitespace-free name token
               // and then, after whitespace, by '{'. For example, `Task "Backup" {` matches, but a
               // name containing a space does not. After a rejected hit the search resumes one
               // character later.
               if (source.charAt(nextIndex) == '{')
               {
                  keywordFound = true;
                  keywordPos = ind;
               }
               else
               {
                 startPos = ind + 1;
                 keywordPos = -1;
               }
            }
            else
               keywordFound = true;
         }
      }
      else  if (s.equals("Argument") || s.equals("Implementation"))
      {
         while ( ! keywordFound)
         {
            ind = source.indexOf(s, startPos);
            if (ind != -1)
            {
                // Passing the keyword's last character makes the scan begin just after the
                // keyword.
                int nextIndex = findNextNonWhitespaceChar(ind + s.length() - 1, source);
                if (source.charAt(nextIndex) == '(')
                {
                  keywordPos = ind;
                  keywordFound = true;
                }
                else
                {
                  startPos = ind+1;
                  keywordPos = -1;
                }
            }
            else
               keywordFound = true;
         }
      }
      else  if (s.equals("ButtonLabel"))
      {
         while ( ! keywordFound)
         {
            ind = source.indexOf(s, startPos);
            if (ind != -1)
            {
                int nextIndex = findNextNonWhitespaceChar(ind+s.length()-1,source);
                if (source.charAt(nextIndex) == '=')
                {
                  keywordPos = ind;
                  keywordFound = true;
                }
                else
                {
                  startPos = ind+1;
                  keywordPos = -1;
                }
            }
            else
               keywordFound = true;
         }
      }
      return keywordPos;
   }

   /**
    * Find matching '}'. Returns -1 if none found.
    */
   private static int
   findMatchingBrace(int brace, String s)
   {
      int braceLevel = 0;
      boolean endBraceFound = false;
      int endBrace = -1;
      // A start position that is not '{' returns -1. Braces are counted without regard to quotes,
      // so a brace inside a quoted string changes the depth.
      if (s.charAt(brace) != '{')
         return -1;

      braceLevel = 1;
      int i = brace+1;
      while (! endBraceFound && i < s.length())
      {
         if (s.charAt(i) == '{')
            braceLevel++;
         else if (s.charAt(i) == '}')
            braceLevel--;

         if (braceLevel == 0)
         {
            endBraceFound = true;
            endBrace = i;
         }
         i++;
      }

      return endBrace;
   }


   /**
    * Find matching ')'. Returns -1 if none found.
    */
   private static int
   findMatchingParen(int paren,String val)
   {
      int parenLevel = 0;
      boolean endParenFound = false;
      int endParen = -1;

      if (val.charAt(paren) != '(')
         return -1;

      parenLevel = 1;
      int i = paren+1;
      while (! endParenFound && i < val.length())
      {

         if (val.charAt(i) == '(')
            parenLevel++;
         else if (val.charAt(i) == ')')
            parenLevel--;

         if (parenLevel == 0)
         {
            endParenFound = true;
            endParen = i;
         }
         i++;
      }

      return endParen;
   }


   /**
    * Find next non-white space character.
    * Returns -1 if no next non-whitespace character found.
    */
   private static int
   findNextNonWhitespaceChar(int index, String val)
   {
      // Scanning starts after index, so callers pass the position just before where the search
      // should begin; an index of -1 scans from 0. Running off the end returns -1, not the length.
      int i = index+1;               // Remember, startIndex is where we are !

      while (i < val.length() && Character.isWhitespace(val.charAt(i)))
         i++;

      // If i == length, no next non-whitespace char. found.
      if (i == val.length())
         i = -1;

      return i;
   }


   /**
    * Find next whitespace character.
    * Returns -1 if no next whitespace character found.
    */
   private static int
   findNextWhitespaceChar(int index, String val)
   {
      // Same contract as findNextNonWhitespaceChar. An index inside a token returns the whitespace
      // that ends it.
      int i = index+1;               // Remember, startIndex is where we are !

      while (i < val.length() && !Character.isWhitespace(val.charAt(i)))
         i++;

      // If i == length, no next whitespace char. found.
      if (i == val.length())
         i = -1;

      return i;
   }


   /**
    * This is for handling a comma separated triplet of message file,
    * quoted string and message number.
    * returns the value at the requested index.
    */
   private static String
   getValueFromPos(String keyValList, int index)
   {
      // Commas inside a quoted part split it, and the loop below rejoins those tokens. For
      // example, `cat, "a, b", 5` tokenizes to cat / "a / b" / 5 and is rebuilt as cat, "a, b", 5,
      // so index 1 gives a, b.
      StringTokenizer st = new StringTokenizer(keyValList, ",");
      Vector keys = new Vector();
      Vector vals = new Vector();
      String retStr = "";
      int i = 0, j = 0;
      int pos = 0;
      while (st.hasMoreTokens() )
         keys.addElement(st.nextToken());

      boolean firstQuoteFound = false;
      boolean secondQuoteFound = false;
      boolean doneWithLoop = false;
      StringBuffer sb = null;
      String str = null;
      String s = null;
      for (i=0; i < keys.size(); i++)
      {
         str = (String)keys.elementAt(i);
         if ((pos = str.indexOf("\"")) != -1) // a quote is present
         {
            firstQuoteFound = true;
            if ((pos = str.indexOf("\"", pos+1)) != -1)
            {
               secondQuoteFound = true;
               // have a well formed entry, continue.
               vals.addElement(str.trim());
            }
            else // tricky, the string has a comma in it,
                 // the tokenizer got messed up.
            {
               // suck out the separated tokens,
               // add up the text, then reparse the triplet.
               doneWithLoop = false;
               sb = new StringBuffer(str);
               while (! doneWithLoop)
               {
                  // running out of vector elements, nothing to return.
                  if (++i >= keys.size())
                     return retStr;
                  s = (String)keys.elementAt(i); // get another elemt
                  sb = sb.append(new StringBuffer(",").append(s).toString());
                  if ((pos = s.indexOf("\"")) != -1)
                  {
                     doneWithLoop = true;
                     vals.addElement(sb.toString().trim());
                  }
               } // end inner while
            } // end tricky case
         }
         else
         {
            vals.addElement(str.trim());
         }
      } // end outer for

      // OK, now pull out the index requested.
      if (index < vals.size())
      {
         retStr = (String)vals.elementAt(index);
         // get rid of the quotes, if any.
         if (retStr.startsWith("\"") && retStr.endsWith("\""))
            retStr = retStr.substring(1,retStr.length()-1);
      }
      else
         retStr = "";

      return retStr;
   }


   /**
    * This is for handling a comma separated triplet of message file,
    * quoted string and message number.
    * returns the quoted string following the first comma,
    * or the whole (unquoted) value if there is no comma.
    */
   private static String
   getValueFromString(String keyValList)
   {
      String str = "";
      String retStr = "";
      int pos1, pos2 = 0;
      int comma = keyValList.indexOf(',');
      if (comma == -1)
      {
         // A hardcode value without the messaging info.
         retStr = keyValList.trim();
         // With no comma, a value that starts with a quote loses its first and last characters.
         if (retStr.charAt(0) == '\"')
            retStr = retStr.substring(1,  retStr.length()-1);
      }
      else
      {
         pos1 = 0;
         pos2 = 0;
         // With a comma, the result is the text between the first two quotes after it; for
         // example, `cat, "Red", 5` gives Red.
         pos1 = keyValList.indexOf('\"',comma);
         pos2 = keyValList.indexOf('\"', pos1+1);
         retStr = keyValList.substring(pos1+1, pos2);
      }
      return retStr;
   }


   /**
    * Extract the parenthesized value assigned to the requested keyword.
    * Returns an empty string if the keyword or the parenthesized value is not found.
    */
   private static String
   parseTripletForKeyword(String keyword, String source)
   {
      boolean keywordFound = false;
      String val = "";

      int ind = -1;
      int startInd = 0;
      while (! keywordFound)
      {
         // go find keyword
         ind = source.indexOf(keyword, startInd);
         if (ind != -1)
         {
            int nextIndex = findNextNonWhitespaceChar(ind+keyword.length()-1, source);
            // The keyword rule matches parseValueForKeyword, but only a parenthesized value is
            // returned, as trimmed raw text. A quoted value or none gives "".
            if (source.charAt(nextIndex) == '=')
            {
               keywordFound = true;
               ind = nextIndex;
            }
            else
            {
               // On a miss the search resumes at the next non-blank character after the keyword.
               startInd = nextIndex;
               ind = -1;
            }
         }
         else
            keywordFound = true;
      }

      // if we get here with ind != -1, we've found the keyword.
      // Find its value.
      if (ind != -1)
      {
         int pos1 = findNextNonWhitespaceChar(ind, source);
         if (source.charAt(pos1) == '(')
         {
            int pos2 = findMatchingParen(pos1,source);
            val = source.substring(pos1+1, pos2).trim();
         }
      }

      return val;
   }


   /**
    * If multiple keywords in Task, ArgLayout, Implementation, etc.,
    * extract value for requested keyword.
    * Will return the value for the single keyword value at or after the index.
    */
   private static String
   parseValueForKeyword(String keyword, String source, int index)
   {
      boolean keywordFound = false;
      String val = null;

      int ind = -1;
      int startInd = index;
      while (! keywordFound)
      {
         // go find keyword
         ind = source.indexOf(keyword, startInd);
         if (ind != -1)
         {
            int nextIndex = findNextNonWhitespaceChar(ind+keyword.length()-1, source);
            if (source.charAt(nextIndex) == '=')
            {
               keywordFound = true;
               ind = nextIndex;
            }
            else
            {
               startInd = nextIndex;
               ind = -1;
            }
         }
         else
            keywordFound = true;
      }

      // if we get here with ind != -1, we've found the keyword.
      // Find its value.
      if (ind != -1)
      {
         int pos1 = findNextNonWhitespaceChar(ind, source);
         // A parenthesized value goes through getValueFromString, so a triplet yields its quoted
         // middle part. A plain quoted value is taken up to the next quote, and anything else
         // yields null.
         if (source.charAt(pos1) == '(')
         {
            int pos2 = findMatchingParen(pos1,source);
                                                  // get rid of any whitespace, etc.
            val = getValueFromString(source.substring(pos1+1, pos2).trim());
         }
         else if (source.charAt(pos1) == '"')
         {
            val = source.substring(pos1+1, source.indexOf('\"',pos1+1));
         }
      }
      return val;
   }


   /**
    * Return a String of the full contents of the TLL file, or null if it cannot be read.
    */
   private static String
   readTLLFile(String tllFile)
   {
      File              file     = new File(tllFile);
      InputStreamReader reader   = null;

      String contents = null;
      try
      {
         reader = new FileReader(file);

         // The buffer is sized from the file length in bytes and filled by one read in the
         // platform default encoding. Positions the read leaves unfilled remain '\0' in the
         // returned string.
         char[] contentsc = new char[(int)file.length()];
         reader.read(contentsc, 0, contentsc.length);

         contents = new String(contentsc);
      }
      catch (Exception e)
      {
         // Any failure, including a missing file, is reported as null, which the constructor turns
         // into an IOException.
         contents = null;
      }
      finally
      {
         if (reader != null)
         {
            try
            {
               reader.close();
            }
            catch(IOException ioex)
            {
            }
         }
      }

      return contents;
   }

}  // end of TaskLibraryTLL class
