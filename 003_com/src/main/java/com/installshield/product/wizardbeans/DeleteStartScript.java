/*
 * Deletes the TBSMConsole.sh script from the installLocation property of bean13 in product.xml,
 * the same path CreateStartScript writes to. Any failure is only logged.
 */
package com.installshield.product.wizardbeans;

import com.installshield.product.service.product.ProductService;
import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.service.file.FileService;

public class DeleteStartScript extends WizardAction
{

   private static final String productURL = "/product.xml";
   public void execute(WizardBeanEvent evt)
   {
        logEvent(this, "dbg", "Entered DeleteStartScript");

		// The empty initial value is replaced before use; nothing reads it outside the try block.
		String installLocation = (new String());

		try
		{
                	ProductService ps = (ProductService)getService("productService");
                	installLocation = (String)ps.getProductBeanProperty(productURL, "bean13", "installLocation");
                	logEvent(this, "dbg", "installLocation: " + installLocation);

                	String tbsmConsole = (installLocation + "/TBSMConsole.sh");

                	FileService fs = (FileService)getService("fileService");

			// The int result of deleteFile is not read, so the log line below follows every call
			// that does not throw.
			fs.deleteFile(tbsmConsole);
			logEvent(this, "dbg", "Ascii file : "+ tbsmConsole + " deleted");
                }
                catch (Exception e)
                {
                        logEvent(this, "err", "Couldn't delete TBSMConsole.sh file" );
			logEvent(this, "err", "Exception: " + e );
                }
		logEvent(this, "dbg", "Leaving DeleteStartScript");
   }
}
