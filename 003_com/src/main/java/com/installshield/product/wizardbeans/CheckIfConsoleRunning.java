package com.installshield.product.wizardbeans;

import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.service.file.FileService;

/*
 * CheckIfConsoleRunning - attempt to flush out file handles to the tbsm console exe
 * by copying it and deleting the original. If the delete succeeds then set readyToInstall to yes
 * and move the copy of the exe back to the original.
 *
 */
public class CheckIfConsoleRunning extends WizardAction
{
    private static final String productURL = "/product.xml";
   /*
    * readyToInstall string 'yes' means it is ok to install and 'no' means there was a problem
    *
    */

    private String readyToInstall = "yes";

   /**
    * Only an exception from the copy, or a failed or throwing delete, sets readyToInstall to "no".
    * A nonzero copy result leaves the current value as it was. The field is not reset here, so a
    * value from an earlier run or the setter carries over.
    */
   public void execute(WizardBeanEvent evt)
   {
		logEvent(this, "dbg", "Entered CheckIfConsoleRunning");

                String prevInstallLocn = resolveString("$W(getInstInfo.prevInstallLocn)");
		String tbsmConsoleExe = prevInstallLocn + "/TBSMConsole.exe";
		String tbsmConsoleExeCopy = prevInstallLocn + "/TBSMConsoleCopy.exe";

    			try
    			{
                                /*
				 * Get service that does file stuff
                                 *
                                 */
        			FileService fservice = (FileService)getService ( "fileService" );

					/*
					* try copying the exe and then deleting it to see if the
					* file handles are really closed
					*
					*/
    	                   	logEvent(this, "dbg", "About to copy exe: " + tbsmConsoleExe + " to: " + tbsmConsoleExeCopy);
        		   	// The overwrite flag is true so a copy left by an earlier run does not stop
        		   	// the check. A result of 0 is taken as success.
        		   	int success = fservice.copyFile(tbsmConsoleExe, tbsmConsoleExeCopy, true);
        		   	if (success == 0)
        		   	{
					/*
					* try to delete exe. If the delete succeeds then set readyToInstall to "yes"
					* and rename the copy back to the original. Otherwise, the prior session
					* must still be running.
					*
					*/
    		                   	logEvent(this, "dbg", "About to delete exe: " + tbsmConsoleExe);
    		                   	try
    		                   	{
        		           	   // This delete is the real probe. An exe held open by a running
        		           	   // process cannot be deleted on Windows, so a failure is read as the
        		           	   // console still running.
        		           	   int success2 = fservice.deleteFile(tbsmConsoleExe);
        		           	   if (success2 == 0)
        		           	   {
			    			// moveFile restores the original name, overwriting if needed. Its
			    			// result is not checked.
			    			readyToInstall = "yes";
						/*
		                           	* move the copy back to the original
                		           	*
 		                          	*/
			    			fservice.moveFile(tbsmConsoleExeCopy, tbsmConsoleExe, true);
    		                   	   }
    		                   	   else
    		                   	   {
						readyToInstall = "no";
    		                           	logEvent(this, "dbg", "Delete failed");

    		                           	logEvent(this, "dbg", "About to delete copy of exe: " + tbsmConsoleExeCopy);
    		                           	// The copy is removed so that only the untouched original
    		                           	// stays behind while the console runs.
    		                           	fservice.deleteFile(tbsmConsoleExeCopy);
        		           	   }
    				}
    				catch (Exception ex)
    				{
                    				readyToInstall = "no";
    					logEvent(this, "err", "Couldn't delete console file");
					logEvent(this, "err", "Exception: " + ex );
					logEvent(this, "err", "***** CONSOLE IS ALREADY RUNNING AND CANNOT BE UPDATED *****");
				}
        		   }
    			}
    			catch (Exception e)
    			{
                    			readyToInstall = "no";
    				logEvent(this, "err", "Couldn't copy console file");
				logEvent(this, "err", "Exception: " + e );
			}

                // One summary line covers every path that set "no".
                if (readyToInstall.equals("no"))
                {
			logEvent(this, "err", "** INSTALLATION FAILED DUE TO RUNNING CONSOLE OR PREVIOUS ERROR **");
                }

		logEvent(this, "dbg", "Leaving CheckIfConsoleRunning");

   	}
   	public String getReadyToInstall()
    	{
		return readyToInstall;
    	}
    	public void setReadyToInstall(String readyToInstall)
    	{
		this.readyToInstall = readyToInstall;
    	}
}
