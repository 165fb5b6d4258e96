/*
 * Supplies the Spanish text for an installer wizard as key/value pairs that
 * java.util.ResourceBundle serves when the requested locale resolves to the _es suffix. The class
 * holds no logic of its own: it hands its fixed table to ListResourceBundle, which reads it once
 * and answers getString lookups from it. Callers find strings by key, not by position, so the keys
 * here must match the other locale bundles exactly.
 */
package com.installshield.product.wizardbeans;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class through the _es suffix on the base name, and a key not
 * present here is resolved through the bundle's parent chain.
 */
public class TBSM_JCInst_Strings_es extends ListResourceBundle
{
	/**
	 * ListResourceBundle calls this on the first lookup and copies every pair into its own map. A
	 * null key or value at that point raises NullPointerException.
	 */
	public Object[][] getContents()
	{
		// Each call returns the same static array, not a copy.
		return contents;
	}

	/**
	 * Each row is {String key, String value}. If a key were repeated, the later row would win and
	 * the earlier value could not be reached. The {n} markers are positional arguments:
	 * WELCOME_TEXT takes three, with the build number in {2}, and UPGRADE_WELCOME_TEXT takes four,
	 * with the build number in {3}. Values contain HTML such as <br>, <small> and <ol>, so they
	 * need a component that renders HTML, and the long run of <br> tags pushes the build line down
	 * the panel.
	 */
	static final Object[][] contents ={
			{"ICON_NAME", "IBM Tivoli Business Systems Manager"},
			{"PRODUCT_NAME", "Consola de IBM Tivoli Business Systems Manager"	},
			{"PRODUCT_NAME_VERSIONED", "Consola de IBM Tivoli Business Systems Manager {0}" },
			{"TITLE","Instalación de la Consola de IBM Tivoli Business Systems Manager"	},
			{"LAUNCH_TITLE","Iniciando la Consola de IBM Tivoli Business Systems Manager"	},
			{"UNINSTALL_TITLE","Desinstalación de la Consola de IBM Tivoli Business Systems Manager"},
			{"HOST_DESC", "¿Cuál es el nombre de host en el que se encuentra el servidor de consola {0}?"},
			{"HOST_LABEL","Nombre de host del servidor"},
			{"HOST_WARNING_MSG_TITLE" ,"Aviso"},
			{"ASK_LAUNCH", "Instalación finalizada. Para iniciar {0}, seleccione el recuadro de selección siguiente y haga clic en el botón Siguiente."},
			{"LOGOUT_WARN", "Para poder iniciar {0} desde otras aplicaciones, deberá desconectarse primero y volverse a conectar a la cuenta de UNIX."},
			{"HOST_NOT_FOUND", "Aviso, no se ha encontrado el host especificado. Puede realizar cambios o hacer clic en Siguiente para continuar con la instalación."},
			{"START_TBSM", "Iniciar consola"},
			{"WELCOME_TEXT", "Bienvenido al programa de instalación de {0}. Este programa instalará {1} en su sistema. <br><br>Haga clic en Siguiente para continuar con la instalación. Haga clic en Cancelar para salir de este programa.<br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br>" +
			"<small>Build {2}</small>"},
			{"UPGRADE_WELCOME_TEXT", "Bienvenido al programa de instalación de {0}. Este programa actualizará la versión existente de {1} en su sistema a la versión {2}.<br><br>Haga clic en Siguiente para continuar con la instalación. Haga clic en Cancelar para salir de este programa." +
			"<br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br>" +
			"<small>Build {3}</small>"},
			{"UNINSTALL_WELCOME_TEXT", "Bienvenido al programa de desinstalación de {0}. Este programa eliminará {1} de su sistema.<br><br>Haga clic en Siguiente para continuar con la instalación. Haga clic en Cancelar para salir de este programa."},
			{"UPGRADE_WARNING", "{0} versión {1} ya está instalado en el directorio especificado.<br><br>Si continúa, se desinstalará la versión {2} antes de instalar la versión {3}<br><br>Si necesita las dos versiones en este sistema, seleccione Atrás para cambiar el directorio." },
			{"UPGRADE_MSG1", "Desinstalando la versión anterior de {0}"},	
				{"UPGRADE_ERROR", "{0} versión {1} ya está instalado en el directorio especificado.<br><br>Debe desinstalar manualmente la versión anterior y reiniciar este instalador." },
				{"SERVER_WARNING", "Aviso: El servidor de consola {0} actualmente es de la versión 1.5. Se necesita un servidor de consola de la versión 2.1. Si continúa, no podrá conectarse a dicho servidor de consola hasta que esté actualizado." },
				{"CONSOLE_RUNNING", "La consola se está ejecutando en este momento. Se debe cerrar para poder instalar la actualización. <br><br>Para instalar la actualización de la consola: <ol><li>Cierre la consola que se está ejecutando actualmente. <li>Haga clic en el botón Atrás para ir a la página anterior y, a continuación, haga clic en el botón Adelante para reiniciar la instalación. </ol>" },
				{"BUILD_STRING","Crear"},
				{"BUILDID_STRING","Id de creación"},
				{"VERSION_STRING","Versión"}
};
}
