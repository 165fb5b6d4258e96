/*
 * Example host of the console installer beans (uses the plain stand-in of the installer host in
 * com.installshield.*): it registers the beans under the ids they read each other by and runs them in
 * the order those reads imply, for an install into a folder or an uninstall from it.
 *
 *   install <folder> [host [yes|no]]   host: typed on the host-name panel; yes|no: the start check box
 *   uninstall <folder>
 */
package com.installshield.example;

import com.ibm.wizard.platform.linux.LinuxDesktopServiceImpl;
import com.installshield.product.ProductAction;
import com.installshield.product.ProductException;
import com.installshield.product.service.product.ProductService;
import com.installshield.product.service.product.ProductServiceImpl;
import com.installshield.product.service.registry.RegistryServiceImpl;
import com.installshield.product.wizardbeans.*;
import com.installshield.util.Platform;
import com.installshield.wizard.Wizard;
import com.installshield.wizard.WizardPanel;
import com.installshield.wizard.service.ServiceException;
import com.installshield.wizard.service.file.PureJavaFileServiceImpl;
import com.installshield.wizardx.ui.ChoiceComponent;
import com.installshield.wizardx.ui.TextInputComponent;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.io.PrintStream;
import java.util.Locale;
import java.util.ResourceBundle;

public class ConsoleSetup
{
    static final String URL = Wizard.PRODUCT_URL;
    static final String STRINGS = "com.installshield.product.wizardbeans.TBSM_JCInst_Strings";

    public static void main(String[] args) throws Exception
    {
        if (args.length < 2 || !(args[0].equals("install") || args[0].equals("uninstall")))
        {
            System.err.println("usage: ConsoleSetup install <folder> [host [yes|no]] | uninstall <folder>");
            System.exit(2);
        }
        Wizard w = wizard(new RegistryServiceImpl(), System.err);
        String folder = new File(args[1]).getAbsolutePath();
        if (args[0].equals("uninstall"))
        {
            uninstall(w, folder);
            System.out.println("uninstalled from " + folder);
            return;
        }
        boolean done = install(w, folder, args.length > 2 ? args[2] : null, args.length > 3 ? args[3] : null);
        if (!done)
        {
            System.out.println("installation stopped: not ready to install");
            System.exit(1);
        }
        ProductService ps = (ProductService)w.getService("productService");
        System.out.println("installed into " + folder);
        System.out.println("bean4.args = " + ps.getProductBeanProperty(URL, "bean4", "args"));
        System.out.println("bean5.args = " + ps.getProductBeanProperty(URL, "bean5", "args"));
    }

    /** The host's services and beans, each under the id the others read it by. */
    public static Wizard wizard(RegistryServiceImpl registry, PrintStream log)
    {
        Wizard w = new Wizard(log);
        w.putService("fileService", new PureJavaFileServiceImpl());
        w.putService("productService", new ProductServiceImpl());
        w.putService("registryService", registry);
        w.addWizardBean("setTbsmVersion", new SetVersion());
        w.addWizardBean("findTBSM", new TBSMLookAroundBean());
        w.addWizardBean("getInstInfo", new PullInstallValues());
        w.addWizardBean("stopSilent", new StopSilent());
        w.addWizardBean("checkConsoleRunning", new CheckIfConsoleRunning());
        w.addWizardBean("checkConsoleRunningUnix", new CheckIfConsoleRunningUnix());
        w.addWizardBean("bean3", new HostNamePanel());
        w.addWizardBean("hostNamePanelMigrate", new HostNamePanel());
        w.addWizardBean("saveLaunchArg", new SaveLaunchArg());
        w.addWizardBean("updateServerInfo", new UpdateServerInfo());
        w.addWizardBean("uninstOldAixPower", new LaunchUninstOldAixPower());
        w.addWizardBean("uninstOldSolSparc", new LaunchUninstOldSolSparc());
        w.addWizardBean("uninstOldSolX86", new LaunchUninstOldSolX86());
        w.addWizardBean("uninstOldLinux", new LaunchUninstOldLinux());
        w.addWizardBean("cleanupRegistry", new TBSMCleanupRegistry());
        w.addWizardBean("createStartScript", new CreateStartScript());
        w.addWizardBean("setupComplete", new SetupCompletePanel());
        w.addWizardBean("saveInstallValues", new SaveInstallValues());
        w.addWizardBean("launchConsoleWin", new LaunchTbsmConsoleWin());
        w.addWizardBean("deleteStartScript", new DeleteStartScript());
        w.addProductBean("setLocaleEnglish211P1", new ProductSetLocaleEnglish());
        w.addProductBean("resetLocale", new ProductResetLocale());
        return w;
    }

    /** Runs the install into folder; false when a check says the install may not go on. */
    public static boolean install(Wizard w, String folder, String host, String start)
        throws ServiceException, ProductException
    {
        String os = Platform.currentPlatform.getName();
        ProductService ps = (ProductService)w.getService("productService");
        ps.setProductBeanProperty(URL, "bean13", "installLocation", folder);
        w.execute("setTbsmVersion");
        w.execute("findTBSM");
        w.execute("getInstInfo");

        String[] checks = os.startsWith("Windows") ? new String[] {"checkConsoleRunning"}
            : os.startsWith("Linux") ? new String[] {"stopSilent", "checkConsoleRunningUnix"}
            : new String[] {"checkConsoleRunningUnix"};
        for (String check : checks)
        {
            w.execute(check);
            if (w.resolveString("$W(" + check + ".readyToInstall)").equals("no"))
                return false;
        }

        // a new install asks for the host; an upgrade from 1.5 asks again; a later one keeps its host
        if (!w.resolveString("$W(getInstInfo.hadPrevValues)").equals("yes"))
            enterPanel(w, "bean3", host, null);
        else if (w.resolveString("$W(getInstInfo.prevVersion)").equals("1.5"))
            enterPanel(w, "hostNamePanelMigrate", host, null);
        w.execute("saveLaunchArg");
        w.execute("updateServerInfo");

        if (w.resolveString("$W(findTBSM.tbsmInstallLocation)").length() > 0)
        {
            String uninst = os.startsWith("AIX") ? "uninstOldAixPower"
                : os.startsWith("Linux") ? "uninstOldLinux"
                : (os.startsWith("Sun") || os.startsWith("Sol"))
                    ? (System.getProperty("os.arch").startsWith("sparc") ? "uninstOldSolSparc" : "uninstOldSolX86")
                : null;
            if (uninst != null)
                w.execute(uninst);
            w.execute("cleanupRegistry");
        }

        // the product install: the product's folder and menu item, with the product beans around them
        ((ProductAction)w.getProductBean("setLocaleEnglish211P1")).install(null);
        new File(folder).mkdirs();
        if (os.startsWith("Linux"))
        {
            LinuxDesktopServiceImpl desktop = new LinuxDesktopServiceImpl();
            if (desktop.getSystemCompatibility() > 0)
                desktop.createDesktopItem(english("ICON_NAME"), english("PRODUCT_NAME"), folder + "/TBSMConsole",
                    (String)ps.getProductBeanProperty(URL, "bean4", "args"), "", folder);
        }
        ((ProductAction)w.getProductBean("resetLocale")).install(null);

        w.execute("createStartScript");
        enterPanel(w, "setupComplete", null, start);
        w.execute("saveInstallValues");
        if (os.startsWith("Windows") && w.resolveString("$W(setupComplete.startTbsmConsole)").equals("yes"))
            w.execute("launchConsoleWin");
        return true;
    }

    public static void uninstall(Wizard w, String folder) throws ServiceException
    {
        ((ProductService)w.getService("productService")).setProductBeanProperty(URL, "bean13", "installLocation", folder);
        w.execute("deleteStartScript");
        if (Platform.currentPlatform.getName().startsWith("Linux"))
        {
            LinuxDesktopServiceImpl desktop = new LinuxDesktopServiceImpl();
            if (desktop.getSystemCompatibility() > 0)
                desktop.removeDesktopItem(english("ICON_NAME"), english("PRODUCT_NAME"));
        }
    }

    /**
     * Shows a panel, types the text into its text field or picks yes/no on its check box when one is
     * given, and presses Next; a warning such as an unknown host takes a second Next, as its text says.
     */
    static void enterPanel(Wizard w, String id, String text, String choice)
    {
        w.show(id);
        for (Component c : ((WizardPanel)w.getWizardBean(id)).getContentPane().getComponents())
            for (Component f : ((Container)c).getComponents())
            {
                if (text != null && f instanceof TextInputComponent)
                    ((TextInputComponent)f).setText(text);
                if (choice != null && f instanceof ChoiceComponent)
                    ((ChoiceComponent)f).setSelectedIndex(choice.equals("yes") ? 0 : -1);
            }
        if (!w.next(id))
            w.next(id);
    }

    /** The menu names, in English as the rest of the product install. */
    static String english(String key)
    {
        return ResourceBundle.getBundle(STRINGS, Locale.ENGLISH).getString(key);
    }
}
