/*
 * Supplies the French text for the same installer wizard, keyed identically to the other locale
 * bundles so that ResourceBundle can select it when the locale resolves to _fr. ListResourceBundle
 * pulls the table through getContents on first use and serves every later lookup from its own
 * copy. The values are patterns with numbered placeholders and escaped apostrophes, so a caller is
 * expected to format them with arguments rather than show them raw.
 */
package com.installshield.product.wizardbeans;

import java.util.ListResourceBundle;

/**
 * Lookups of keys not listed here fall through to the parent bundle in the ResourceBundle chain.
 */
public class TBSM_JCInst_Strings_fr extends ListResourceBundle
{
	/**
	 * This is called lazily, once per loaded bundle, when the first key is requested. Every
	 * element must be a two-entry row with a String key, or the cast inside ListResourceBundle
	 * fails.
	 */
	public Object[][] getContents()
	{
		// The static array is shared by every call.
		return contents;
	}

	/**
	 * The apostrophes are doubled because, when a value is passed through java.text.MessageFormat,
	 * '' prints as one apostrophe. For example, "Nom d''hôte du serveur" is shown as "Nom d'hôte
	 * du serveur". A single apostrophe would open a quoted section and stop a following {0} from
	 * being replaced. A value fetched with getString and displayed without formatting keeps both
	 * apostrophes. WELCOME_TEXT fills {0}, {1} and {2}, the last inside <small>, and
	 * UPGRADE_WELCOME_TEXT fills {0} to {3}.
	 */
	static final Object[][] contents ={
			{"ICON_NAME", "IBM Tivoli Business Systems Manager"},
			{"PRODUCT_NAME", "Console IBM Tivoli Business Systems Manager"},
			{"PRODUCT_NAME_VERSIONED", "Console IBM Tivoli Business Systems Manager {0}"},
			{"TITLE", "Installation d''IBM Tivoli Business Systems Manager"},
			{"LAUNCH_TITLE", "Lancement de la console IBM Tivoli Business Systems Manager"},
			{"UNINSTALL_TITLE", "Désinstallation de la console IBM Tivoli Business Systems Manager"},
			{"HOST_DESC", "Quel le nom d''hôte complet dans lequel se trouve le serveur de console {0} ?"},
			{"HOST_LABEL", "Nom d''hôte du serveur"},
			{"HOST_WARNING_MSG_TITLE" , "Avertissement"},
			{"ASK_LAUNCH", "Installation terminée. Pour démarrer {0}, cochez la case ci-dessous puis cliquez sur le bouton Suivant."},
			{"LOGOUT_WARN", "Afin de lancer {0} à partir d''autres applications, vous devez tout d''abord vous déconnecter et vous connecter à nouveau au compte UNIX."},
			{"HOST_NOT_FOUND", "Avertissement : l''hôte spécifié est introuvable. Vous pouvez apporter des modifications ou cliquer sur Suivant pour poursuivre l''installation."},
			{"START_TBSM", "Démarrage de la console" },
			{"WELCOME_TEXT", "Bienvenue dans le programme d''installation de {0}.  Ce programme va installer {1} sur votre machine.<br><br>Cliquez sur Suivant pour poursuivre l''installation.  Cliquez sur Annuler pour quitter le programme."+
			"<br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br>" +
			"<small>Compilation {2}</small>"},
			{"UPGRADE_WELCOME_TEXT", "Bienvenue dans le programme d''installation de {0}.  Ce programme va mettre à niveau la version existante de {1} sur votre machine vers la version {2}.<br><br>Cliquez sur Suivant pour poursuivre l''installation.  Cliquez sur Annuler pour quitter le programme."+
			"<br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br>" +
			"<small>Compilation {3}</small>"},
			{"UNINSTALL_WELCOME_TEXT", "Bienvenue dans le programme de désinstallation de {0}.  Ce programme va supprimer {1} de votre machine.<br><br>Cliquez sur Suivant pour poursuivre l''installation.  Cliquez sur Annuler pour quitter le programme."},
			{"UPGRADE_WARNING", "{0} version {1} est déjà installé dans le répertoire indiqué.<br><br> Si vous continuez, la version {2} sera désinstallée avant l''installation de la version {3}. <br><br>Si les deux versions doivent être disponibles sur cette machine, sélectionnez Précédent pour changer de répertoire." },
			{"UPGRADE_MSG1", "Désinstallation de la version précédente de {0}" },
			{"UPGRADE_ERROR", "{0} version {1} est déjà installé dans le répertoire indiqué. <br><br>Vous devez désinstaller la version précédente manuellement et redémarrer ce programme d''installation." },
			{"SERVER_WARNING", "Avertissement : le serveur de console {0} est actuellement à la version 1.5.  Un serveur de console de version A 2.1 est requis.  Si vous continuez, vous ne pourrez pas vous connecter à ce serveur de console jusqu''à sa mise à niveau." },
			{"CONSOLE_RUNNING", "La console est en cours d''exécution. Elle doit être fermée avant l''installation de la mise à niveau.<br><br>Pour installer la mise à jour de la console : <ol><li>Fermez la console qui est actuellement lancée.<li>Cliquez sur le bouton Précédent ci-dessous pour accéder à la page précédente et cliquez sur le bouton suivant pour redémarrer l''installation.</ol>" },
			{"BUILD_STRING","Assemblage"},
			{"BUILDID_STRING","ID assemblage"},
			{"VERSION_STRING","Version"}
};
}
