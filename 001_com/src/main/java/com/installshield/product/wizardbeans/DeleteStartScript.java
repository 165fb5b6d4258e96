/*
 * Deletes the TBSMConsole.sh script from the install location read from the product tree, undoing
 * the create action. Any exception is printed and swallowed, so the wizard can continue.
 */
package com.installshield.product.wizardbeans;

import com.installshield.product.service.product.ProductService;
import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.service.file.FileService;

public class DeleteStartScript extends WizardAction
{
    
    private static final String productURL = "/product.xml";
    
    public void execute(WizardBeanEvent evt) {
        String file = new String();
        
        try {
            ProductService ps = (ProductService)getService("productService");
            file = (String) ps.getProductBeanProperty(productURL, "bean13", "installLocation");
            // This path must match the one the create action writes, which is the location plus
            // "/TBSMConsole.sh".
            file = file + "/TBSMConsole.sh";
            FileService fs = (FileService)getService("fileService");
            fs.deleteFile(file);
        }
        catch(Exception e) {
            System.out.println("Couldn't delete TBSMConsole.sh file");
        }
    }
}
