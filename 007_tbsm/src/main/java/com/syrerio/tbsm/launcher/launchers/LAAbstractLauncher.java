package com.syrerio.tbsm.launcher.launchers;

import com.syrerio.tbsm.launcher.LAContext;
import com.syrerio.tbsm.launcher.LALaunchController;
import com.syrerio.tbsm.launcher.LALaunchException;
import com.syrerio.tbsm.launcher.LALauncher;
import com.syrerio.tbsm.launcher.LAOSContext;
import com.syrerio.tbsm.launcher.LAStartAppException;

import java.io.IOException;

/**
 * <p>Base launcher.  Contains common logic for all cases.
 */
public abstract class LAAbstractLauncher implements LALauncher
{
   private static final String COPYRIGHT = "Licensed Materials - Property of Tivoli Systems\n5698-PFW\n(C)Copyright by Tivoli Systems, an IBM Company 2000.\nAll Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication \nor disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

   /**
    * Copied once when the class loads; later changes to LALaunchController.debug are not seen
    * through this field.
    */
   public static boolean debug = LALaunchController.debug;

   private LAContext context_;

   /**
    * Returns the context that was passed to this object during a launch
    * invocation.
    */
   protected LAContext getContext()
   {
      // Null until launch() has stored the context.
      return context_;
   }

   /**
    * Returns the name of the program to launch, plus command-line arguments.
    * Assumes that we want to launch the LA context's program.  Subclasses could
    * override this if they want to launch something else.
    */
   protected String getProgramNameAndArgs()
   {
      // Depends on launch() having run first; before that context_ is null.
      return context_.getProgramName();
   }

   /*
    * @see com.syrerio.tbsm.launcher.LALauncher#launch(LAContext)
    */
   public int launch(LAContext context) throws LALaunchException
   {
      // Subclasses call this first so that getContext() works for the rest of their launch.
      context_ = context;
      return 0;
   }

   /**
    * Starts the program returned by <code>getProgramNameAndArgs()</code>.
    */
   protected void start() throws LAStartAppException
   {
      start(getProgramNameAndArgs());
   }

   /**
    * Traps errors uniformly and creates an LAStartAppException with a friendly
    * (supposedly) message for the user.  Produces a friendly command-line that
    * we expect the user to be able to use to start the app in case of trouble.
    */
   protected void start(String cmdLine) throws LAStartAppException
   {
      // Built per call from the target name; its redirection is appended to the command below.
      LAOSContext env = new LAOSContext(getContext().getTargetName());
      LALaunchController.writeDebugData(env.toString());
      StringBuffer buf = new StringBuffer(); // command line string, if needed
      String[] arrayInvocation;
      arrayInvocation = new String[3];
      // Three elements: LAOSContext's invocation, its flag, then the whole command plus
      // redirection as one final argument.
      arrayInvocation[0] = LAOSContext.getCmdLineInvocation();
      arrayInvocation[1] = LAOSContext.getCmdLineInvocationFlag();
      arrayInvocation[2] = (cmdLine + env.getRedirection());
      if (LAOSContext.isUNIX()) {
      	StringBuffer invocationBuffer = new StringBuffer("Launch invocation: ");
      	for (int i = 0; i < arrayInvocation.length; i++) {
      		invocationBuffer.append("arrayInvocation[");
      		invocationBuffer.append(Integer.toString(i));
      		invocationBuffer.append("] is: ");
      		invocationBuffer.append(arrayInvocation[i]);
      		invocationBuffer.append(" ");
      	}
      	invocationBuffer.append("End launch invocation");
      	LALaunchController.writeDebugData(invocationBuffer.toString());
      }
      else {
      	// Only this branch fills buf, and the non-UNIX exec below relies on it.
      	buf.append(arrayInvocation[0]);
      	for (int i = 1; i < arrayInvocation.length; i++) {
      		buf.append(" ");
      		buf.append(arrayInvocation[i]);
      	}
      	StringBuffer invocationBuffer = new StringBuffer("Launch invocation: ");
      	invocationBuffer.append("strInvocation is: ");
      	invocationBuffer.append(buf.toString());
      	invocationBuffer.append(" ");
      	invocationBuffer.append("End launch invocation");
      	LALaunchController.writeDebugData(invocationBuffer.toString());
      }

      try
      {
         // On UNIX the array keeps the command and redirection as one argument;
         // Runtime.exec(String) would split buf on whitespace again.
         if (LAOSContext.isUNIX())
         {
            // UNIX gets the invocation as an array of arguments
            start(arrayInvocation);
         }
         else {
         		   Runtime.getRuntime().exec(buf.toString());
         }
      }
      catch (IOException e)
      {
         LALaunchController.writeDebugData(env.toString());
         // The exception carries cmdLine without the redirection suffix.
         throw new LAStartAppException(cmdLine, e);
      }
   }

   /**
    * Executes the given command and its arguments.
    */
   private void start(String[] cmdLine) throws IOException
   {
      Runtime.getRuntime().exec(cmdLine);
   }
}
