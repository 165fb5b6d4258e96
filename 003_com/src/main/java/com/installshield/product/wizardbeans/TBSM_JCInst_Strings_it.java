/*
 * Supplies the Italian text for the installer wizard, which ResourceBundle chooses when the locale
 * resolves to the _it suffix. The same keys appear in each locale bundle, so a caller can switch
 * languages without changing code. ListResourceBundle obtains the pairs through getContents once,
 * and each string then comes back by key, usually after its {n} placeholders are filled in.
 */
package com.installshield.product.wizardbeans;

import java.util.ListResourceBundle;

/**
 * Keys missing from this table are looked up in the parent bundle, following ResourceBundle's
 * fallback order.
 */
public class TBSM_JCInst_Strings_it extends ListResourceBundle
{
	/**
	 * The first getString or getObject call triggers this method, and the pairs are then stored in
	 * a map inside ListResourceBundle. A null key or null value there causes NullPointerException.
	 */
	public Object[][] getContents()
	{
		// This returns the static field itself, so every call sees the same array.
		return contents;
	}

	/**
	 * Apostrophes are written as '' because a MessageFormat pattern treats a single ' as the start
	 * of quoted text. For example, "E'' possibile" is displayed as "E' possibile". UPGRADE_WARNING
	 * fills {0} and {1} with the product and the installed version, then uses {2} and {3} for the
	 * old and new versions. UNINSTALL_WELCOME_TEXT has only {0} and {1} and no build line. The
	 * HTML tags <br>, <ol> and <li> require a display that renders HTML.
	 */
	static final Object[][] contents ={
			{"ICON_NAME", "IBM Tivoli Business Systems Manager"},
			{"PRODUCT_NAME", "Console di IBM Tivoli Business Systems Manager"},
			{"PRODUCT_NAME_VERSIONED", "Console di IBM Tivoli Business Systems Manager {0}"	},
			{"TITLE", "Installazione della console di IBM Tivoli Business Systems Manager"},
			{"LAUNCH_TITLE", "Avvio della console di IBM Tivoli Business Systems Manager"},
			{"UNINSTALL_TITLE", "Disinstallazione di IBM Tivoli Business Systems Manager"},
			{"HOST_DESC", "Immettere il nome host su cui è ubicato il server della console {0}. "},
			{"HOST_LABEL", "Nome host del server"},
			{"HOST_WARNING_MSG_TITLE" ,"Avvertenza"},
			{"ASK_LAUNCH", "Installazione completata. Per avviare {0}, selezionare la seguente casella di spunta e fare clic sul pulsante Avanti."},
			{"LOGOUT_WARN", "Per avviare {0} da altre applicazioni, è necessario prima scollegarsi e poi collegarsi di nuovo con il proprio account UNIX."},
			{"HOST_NOT_FOUND", "Avvertenza, impossibile trovare l''host specificato. E'' possibile effettuare delle modifiche oppure fare clic su Avanti per continuare con il processo di installazione."},
			{"START_TBSM", "Avvia console"},
			{"WELCOME_TEXT", "Benvenuti nel programma di installazione di {0}.  Questo programma installerà {1} sul computer in uso.<br><br>Fare clic su Avanti per continuare con il setup.  Fare clic su Annulla per uscire da questo programma."+
			"<br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br>" +
			"<small>Build {2}</small>"},
			{"UPGRADE_WELCOME_TEXT", "Benvenuti nel programma di installazione di {0}.  Questo programma effettuerà l''aggiornamento della versione esistente di {1} sul computer in uso alla versione {2}.<br><br>Fare clic su Avanti per continuare con il setup.  Fare clic su Annulla per uscire da questo programma."+
			"<br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br>" +
			"<small>Build {3}</small>"},
			{"UNINSTALL_WELCOME_TEXT", "Benvenuti nel programma di disinstallazione di {0}.  Questo programma rimuoverà {1} dal computer in uso.<br><br>Fare clic su Avanti per continuare con il setup.  Fare clic su Annulla per uscire da questo programma."},
			{"UPGRADE_WARNING", "La versione {0} {1} è già stata installata nella directory specificata. <br><br>Se si continua, la versione {2} verrà disinstallata prima di installare la versione {3}<br><br>Se si desidera disporre di entrambe le versioni su questa macchina, selezionare Indietro per modificare la directory." },
			{"UPGRADE_MSG1", "Disinstallazione della precedente versione di {0}" },
			{"UPGRADE_ERROR", "La versione {0} {1} è già stata installata nella directory specificata. <br><br>E'' necessario disinstallare manualmente la versione precedente e riavviare questo programma di installazione." },
			{"SERVER_WARNING", "Avvertenza: La versione corrente del server della console {0} è 1.5.  E'' necessaria la versione 2.1 del server della console.  Se si continua, non sarà possibile collegarsi al server della console finché non sarà stato aggiornato." },
			{"CONSOLE_RUNNING", "La console è correntemente in esecuzione. Chiuderla prima di installare l''aggiornamento. <br><br>Per installare l''aggiornamento della console: <ol><li>Chiudere la console attualmente in esecuzione.<li>Fare clic sul pulsante Indietro per passare alla pagina precedente, quindi fare clic sul pulsante Avanti per riavviare l''installazione.</ol>" },
			{"BUILD_STRING","Build"},
			{"BUILDID_STRING","ID build"},
			{"VERSION_STRING","Versione"}
};
}
