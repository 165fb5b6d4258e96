/*
 * Writes a one-line shell script, TBSMConsole.sh, into the install location read from the product
 * tree, then marks it executable. The script runs TBSMConsole, adding a "-host" option when a
 * server host name was entered. Any failure is printed and swallowed, so the wizard goes on.
 */
package com.installshield.product.wizardbeans;

import com.installshield.product.service.product.ProductService;
import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.service.file.FileService;

public class CreateStartScript extends WizardAction
{
    
    private static final String productURL = "/product.xml";
    
    public void execute(WizardBeanEvent evt) {
        String file = new String();
        String args = new String();
        FileService fs;
        
        try {
            ProductService ps = (ProductService)getService("productService");
            file = (String) ps.getProductBeanProperty(productURL, "bean13", "installLocation");
            args = resolveString("$W(bean3.serverHostName)");
            
            // A null or empty host name leaves args empty, so the command gets no trailing option.
            if(args != null && args.length() > 0)
                args = "-" + "host" + " " + args;
            else
                args = "";
            String[] temp;
            if(args.length() > 0) {
                temp = new String[1];
                // Spaces in the location are backslash-escaped for the shell: "/opt/my app" with
                // host "srv1" gives "/opt/my\ app/TBSMConsole -host srv1".
                temp[0] = file.replace(" ", "\\ ") + "/TBSMConsole " + args;
            }
            else {
                temp = new String[1];
                temp[0] = file.replace(" ", "\\ ") + "/TBSMConsole";
            }
            // The script's own path keeps raw spaces because it is a file path, not a shell line.
            file = file + "/TBSMConsole.sh";
            fs = (FileService)getService("fileService");
            fs.createAsciiFile(file, temp);
            fs.setFileExecutable(file);
        }
        catch(Exception e) {
            System.out.println("Couldn't create TBSMConsole.sh file");
        }
    }
}
