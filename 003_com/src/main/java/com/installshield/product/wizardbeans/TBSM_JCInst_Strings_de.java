/*
 * German string bundle for the console installer, holding the same 25 keys as the base bundle in
 * the same order. Java's ResourceBundle lookup picks this class for German locales and falls back
 * to the base-name bundle for any key missing here. Values keep the base bundle's {0} to {3}
 * placeholders and HTML tags, so callers pass the same arguments whatever the language; only the
 * wording around them differs. Several values end with a trailing space.
 */
package com.installshield.product.wizardbeans;

import java.util.ListResourceBundle;

public class TBSM_JCInst_Strings_de extends ListResourceBundle {
    /**
     * Returns the static array itself, which ListResourceBundle turns into its key table.
     */
    public Object[][] getContents() { 
        return contents; 
    }
    
    /**
     * Keys must stay identical to the base bundle's, since a misspelled key here would silently
     * fall back to the base text. Placeholder numbers also have to match: UPGRADE_WARNING uses {0}
     * product, {1} installed version, {2} version to remove and {3} new version, as in the base
     * bundle. Button names appear in single quotes, such as 'Weiter', and the long <br> runs
     * before the small build line are kept from the base text.
     */
    static final Object[][] contents = {

        {"ICON_NAME", "IBM Tivoli Business Systems Manager"},
        {"PRODUCT_NAME" , "IBM Tivoli Business Systems Manager-Konsole"},
        {"PRODUCT_NAME_VERSIONED" , "IBM Tivoli Business Systems Manager {0}-Konsole"},
        {"TITLE", "Installation der IBM Tivoli Business Systems Manager-Konsole"},
        {"LAUNCH_TITLE", "Starten der IBM Tivoli Business Systems Manager-Konsole"},
        {"UNINSTALL_TITLE", "Deinstallation der IBM Tivoli Business Systems Manager-Konsole"},
        {"HOST_DESC", "Wie lautet der Name des Hosts, auf dem sich der {0}-Konsolserver befindet? " },
        {"HOST_LABEL", "Hostname des Servers"},
        {"HOST_WARNING_MSG_TITLE", "Achtung"},
        {"ASK_LAUNCH", "Die Installation ist abgeschlossen. Wählen Sie das folgende Kontrollkästchen aus, und klicken Sie auf 'Weiter', um {0} zu starten." },
        {"LOGOUT_WARN", "Zum Starten von {0} von einer anderen Anwendung aus müssen Sie sich zunächst abmelden und anschließend erneut bei Ihrem UNIX-Benutzerkonto anmelden. " },
		{"HOST_NOT_FOUND", "Achtung: Der angegebene Host konnte nicht gefunden werden. Ändern Sie die Angaben, oder klicken Sie auf 'Weiter', um die Installation fortzusetzen. "},
		{"START_TBSM", "Konsole starten"},
		{"WELCOME_TEXT", "Willkommen beim {0}-Installationsprogramm. Dieses Programm wird das Produkt {1} auf Ihrem Computer installieren. <br><br>Klicken Sie auf 'Weiter', um das Setup fortzusetzen. Klicken Sie auf 'Abbrechen', um das Programm zu verlassen. <br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><small>Build {2}</small>"},
		{"UPGRADE_WELCOME_TEXT", "Willkommen beim {0}-Installationsprogramm. Dieses Programm wird ein Upgrade der vorhandenen Version des Produkts {1} auf Ihrem Computer auf Version {2} ausführen. <br><br>Klicken Sie auf 'Weiter', um das Setup fortzusetzen. Klicken Sie auf 'Abbrechen', um das Programm zu verlassen. <br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><small>Build {3}</small>"},
		{"UNINSTALL_WELCOME_TEXT", "Willkommen beim {0}-Deinstallationsprogramm. Dieses Programm wird das Produkt {1} von Ihrem Computer entfernen. <br><br>Klicken Sie auf 'Weiter', um das Setup fortzusetzen. Klicken Sie auf 'Abbrechen', um das Programm zu verlassen. "},
		{"UPGRADE_WARNING", "{0} Version {1} ist bereits in dem angegebenen Verzeichnis installiert. <br><br>Wenn Sie fortfahren, wird zunächst Version {2} deinstalliert und anschließend Version {3} installiert.<br><br>Wenn beide Versionen auf diesem Computer verfügbar sein sollen, müssen Sie 'Zurück' auswählen und das angegebene Verzeichnis ändern."},
		{"UPGRADE_MSG1", "Vorherige Version von {0} wird deinstalliert"},
		{"UPGRADE_ERROR", "{0} Version {1} ist bereits in dem angegebenen Verzeichnis installiert. <br><br>Sie müssen die vorherige Version manuell deinstallieren und dieses Installationsprogramm erneut starten. "},
		{"SERVER_WARNING", "Achtung: Der Konsolserver {0} liegt zurzeit in Version 1.5 vor. Version 2.1 des Konsolservers ist erforderlich. Wenn Sie fortfahren, können Sie sich erst wieder an diesem Konsolserver anmelden, wenn das Upgrade abgeschlossen ist. "},
		{"CONSOLE_RUNNING", "Die Konsole wird derzeit ausgeführt. Sie muss geschlossen werden, bevor Sie das Upgrade installieren können. <br><br>Gehen Sie wie folgt vor, um das Konsolenupgrade zu installieren <ol><li>Schließen Sie die gerade aktive Konsole.<li>Klicken Sie auf die Schaltfläche 'Zurück', um zu vorherigen Seite zurückzukehren. Klicken Sie anschließend auf 'Weiter', um die Installation erneut zu starten.</ol>"},
		{"BUILD_STRING", "Build"},
		{"BUILDID_STRING", "Build-ID"},
		{"VERSION_STRING", "Version"}    
    };    
}
