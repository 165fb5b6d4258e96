package com.syrerio.tbsm.launcher.launchers;

import com.syrerio.tbsm.launcher.LAContext;
import com.syrerio.tbsm.launcher.LALaunchController;
import com.syrerio.tbsm.launcher.LALaunchException;
import com.syrerio.tbsm.launcher.LAStartAppException;
import com.syrerio.tbsm.launcher.LATargetInUseException;
import com.syrerio.tbsm.launcher.LATimeOutException;

import java.io.IOException;
import java.net.ConnectException;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * <p>Superclass for any launcher that iterates through a list of port numbers
 * trying to find the RDM listener.
 */
public abstract class LAConnectionBasedLauncher extends LAAbstractLauncher
{
   private static final String COPYRIGHT = "Licensed Materials - Property of Tivoli Systems\n5698-PFW\n(C)Copyright by Tivoli Systems, an IBM Company 2000.\nAll Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication \nor disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

   /**
    * Rebuilt on each launch; ports that answer 409 are removed for the rest of that launch.
    */
   private ArrayList ports_; // set of ports we're going to iterate through

   /**
    * Closes the connection currently opened to the listener.
    */
   abstract protected void close();

   /**
    * Creates a list of port numbers that we're going to iterate through. We use
    * an int array to set up the list because the user specifies the port range
    * as an int array.
    */
   private void createPortList()
   {
      // Ports keep the order of the context's array, which is the order open() tries them in.
      int ports[] = getContext().getPorts();
      ports_ = new ArrayList(ports.length);
      for (int i = 0; i < ports.length; i++)
         ports_.add(new Integer(ports[i]));
   }

   /*
    * @see com.syrerio.tbsm.launcher.LALauncher#launch(com.syrerio.tbsm.launcher.LAContext)
    */
   public int launch(LAContext context) throws LALaunchException
   {
      // Must run first: createPortList() and start() read the context through getContext().
      super.launch(context);
      int responseCode = -1;
      createPortList();

      int retries = context.getRetryCount();
      int waitTime = context.getWaitTime();

      try
      {
         // Repeats while the listener answers 409. Each pass drops the busy port, so the loop ends
         // on any other code or when the list empties.
         do
         {
            int port = open(retries, waitTime);
            LALaunchController.writeDebugData(
               "Connected to RDM on port: " + port);

            responseCode = write();
            LALaunchController.writeDebugData(
               "Launch response code: " + responseCode);
            // 409: the target on this port is in use
            if (responseCode == 409)
            {
               removePort(port); // discard this one and try again
               if (ports_.isEmpty())
                  throw new LATargetInUseException(context.getTargetName());
            }

         }
         while (responseCode == 409);
      }
      catch (IOException e)
      {
         throw new LALaunchException("Comms error", e);
      }
      finally
      {
         // Runs on every exit, including failed opens and thrown exceptions, so close() must cope
         // with no open connection.
         close();
      }

      return responseCode;
   }

   /**
    * Open a connection to some listener.
    * 
    * @return  the port that we connected on.
    */
   private int open() throws IOException
   {
      // Tries each port in list order and stops at the first that accepts; a ConnectException on
      // any port but the last is swallowed.
      Iterator iter = ports_.iterator();
      int port = -1;
      while (iter.hasNext())
      {
         try
         {
            port = ((Integer)iter.next()).intValue();
            open(port);
            break; // successfully connected, so don't throw the exception
         }
         catch (ConnectException ex)
         {
            if (!iter.hasNext())
               throw ex; // last port in the list, this failure is serious
         }
      }

      return port;
   }

   /**
    * Method for opening a unique (socket, file, etc) to something.
    * 
    * @param  port the interpretation of this value is specific to the
    *         application and method used.  It could be a socket port number,
    *         a serial port number, or something else.
    * 
    * @throws IOException If some IO problem.  If it's a
    *                     java.net.ConnectException, then that means the
    *                     listener is not started.
    */
   abstract protected void open(int port) throws IOException;

   /**
    * Connect to the listener including retries.
    * 
    * @param  retries  how many times to retry
    * @param  waitTime  how many milliseconds to wait between retries
    * @throws LAStartAppException if the application cannot be started
    * @throws LATimeOutException if can't even connect to the listener
    * @throws IOException general IO error
    */
   private int open(int retries, int waitTime)
      throws LAStartAppException, LATimeOutException, IOException
   {
      // One try is a pass over the whole port list. The application is started only after the
      // first pass fails, and never when retries is 1, since that failure already throws. With
      // retries of 0 or less no pass runs and -1 is returned.
      boolean connected = false;
      int tries;
      int port = -1;

      for (tries = 0; !connected && tries < retries; tries++)
      {
         // Try to connect to the RDM listener on a port.
         LALaunchController.writeDebugData(
            "Opening connection: request " + (tries + 1) + " of " + retries);
         try
         {
            port = open(); // try the ports in the list.
            connected = true;
         }
         catch (ConnectException e)
         {
            // The connection failed (RDM might not be running).
            if (tries == retries - 1)
            {
               // Total waiting is at most (retries - 1) * waitTime, e.g. 5 retries at 2000 ms wait
               // up to 8 seconds plus connect time.
               throw new LATimeOutException(); // timed out waiting to connect
            }
            else
            {
               if (tries == 0)
                  start();
            }
            try
            {
               Thread.currentThread();
               // Also runs right after start(), giving the application waitTime ms to bring up its
               // listener before the next pass.
               Thread.sleep(waitTime);
            }
            catch (InterruptedException ie)
            {
            }
         }
      }

      return port;
   }

   private void removePort(int port)
   {
      // Scans the whole list instead of stopping at the first match, so duplicate entries of the
      // port all go.
      Iterator iter = ports_.iterator();
      while (iter.hasNext())
      {
         if (port == ((Integer)iter.next()).intValue())
         {
            iter.remove();
         }
      }
   }

   /**
    * Sends the launch command to the launcher-receiving daemon that is
    * listening on the unique connection.
    *
    * @return the exit code from the launch command.
    */
   protected int write() throws IOException
   {
      // Sent as the context holds it; the connection must already be open.
      String data = getContext().getLaunchData();

      // Send launch request to RDM.
      LALaunchController.writeDebugData("Launch request: " + data);
      return write(data);
   }

   /**
    * Writes data to the target.  Assumes connection is already started.
    *
    * @param   data  request data
    * @return  exit code from receiver
    * @throws IOException if IO error occurs
    */
   protected abstract int write(String data) throws IOException;
}
