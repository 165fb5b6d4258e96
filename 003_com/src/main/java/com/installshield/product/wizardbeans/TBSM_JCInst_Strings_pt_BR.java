/*
 * Supplies Brazilian Portuguese display text for the TBSM console installer, which ResourceBundle
 * chooses for the pt_BR locale through the class-name suffix. Lookup goes through the inherited
 * methods, which call getContents to load the contents table and then answer by key. A key absent
 * here is sought next in the pt bundle and then in the base bundle, where those exist.
 */
package com.installshield.product.wizardbeans;

import java.util.ListResourceBundle;

/**
 * Only getContents is overridden, so building the key map and answering lookups are left to
 * ListResourceBundle.
 */
public class TBSM_JCInst_Strings_pt_BR extends ListResourceBundle {
    /**
     * Hands back the static table itself, not a copy, so any change to its rows would be seen by
     * every later load of this bundle.
     */
    public Object[][] getContents() {
        return contents;
    }
    
    
    /**
     * Each pair is a key and then a value, and a null key or value makes the inherited loader
     * throw NullPointerException. Placeholders are numbered per message, not per file:
     * WELCOME_TEXT puts the build in {2}, while UPGRADE_WELCOME_TEXT uses {2} for the target
     * version and moves the build to {3}. The HTML tags and the long run of <br> breaks are part
     * of the stored text, so anyone editing a value must keep the markers and tags intact.
     */
    static final Object[][] contents = {
  	   { "ICON_NAME", "IBM Tivoli Business Systems Manager" }
	,{ "PRODUCT_NAME", "Console do IBM Tivoli Business Systems Manager" }
	,{ "PRODUCT_NAME_VERSIONED", "Console do IBM Tivoli Business Systems Manager {0}" }
	,{ "TITLE", "Instalação do Console do IBM Tivoli Business Systems Manager" }
	,{ "LAUNCH_TITLE", "Lançando o Console do IBM Tivoli Business Systems Manager" }
	,{ "UNINSTALL_TITLE", "Remoção da Instalação do Console do IBM Tivoli Business Systems Manager" }    
	,{ "HOST_DESC", "Qual é o nome do host no qual o servidor de aplicativos {0} está localizado?" }
	,{ "HOST_LABEL", "Nome do host do servidor" }
	,{ "HOST_WARNING_MSG_TITLE", "Aviso" }   
   	,{ "ASK_LAUNCH", "Instalação concluída. Para iniciar o {0}, selecione a seguinte caixa de opções e clique no botão Avançar." }
   	,{ "LOGOUT_WARN", "Para lançar o {0} a partir de outros aplicativos, você precisará primeiro efetuar logout e login de volta na conta UNIX." }   
   	,{ "HOST_NOT_FOUND", "Aviso, o host especificado não pôde ser localizado. Você pode fazer alterações ou clicar em Avançar para continuar a instalação." }
   	,{ "START_TBSM", "Iniciar console" }   	
        ,{ "WELCOME_TEXT","Bem-vindo ao programa de instalação {0}. Este programa instalará o {1} no computador.<br><br>Clique em Avançar para continuar com a configuração. Clique em  Cancelar para sair do programa.<br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><small>Build {2}</small>" }	
	,{ "UPGRADE_WELCOME_TEXT","Bem-vindo ao programa de instalação {0}. Este programa efetuará o upgrade da versão existente do {1} no computador para a versão {2}.<br><br>Clique em Avançar para continuar com a configuração. Clique em  Cancelar para sair do programa.<br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><small>Build {3}</small>" }
	,{ "UNINSTALL_WELCOME_TEXT","Bem-vindo ao programa de remoção da instalação {0}. Este programa removerá o {1} do computador.<br><br>Clique em Avançar para continuar com a configuração. Clique em Cancelar para sair do programa." }    
 	,{ "UPGRADE_WARNING", "{0} versão {1} já está instalado no diretório especificado.<br><br>Se você continuar, a instalação da versão {2} será removida antes da instalação da versão {3}<br><br>Se você precisar manter ambas as versões disponíveis nesta máquina, selecione Voltar para alterar o diretório." }    
	,{ "UPGRADE_MSG1", "Removendo a instalação da versão anterior de {0}" }
	,{ "UPGRADE_ERROR", "{0} versão {1} já está instalado no diretório especificado.<br><br>Você deve remover manualmente a instalação da versão anterior e iniciar novamente este instalador." }
	,{ "SERVER_WARNING", "Aviso: O servidor de console {0} está atualmente na versão 1.5. É necessário um servidor de  console versão 2.1. Se você continuar, não conseguirá efetuar logon neste servidor de console até que seja efetuado o upgrade." }
	,{ "CONSOLE_RUNNING", "O console está atualmente em execução. Ele deve ser fechado antes da instalação do upgrade. <br><br>Para instalar o upgrade do console: <ol><li>Feche o console que está atualmente em execução.<li>Clique no botão Voltar abaixo para ir para a página anterior e em seguida clique no botão Avançar para reiniciar a instalação.</ol>" }

	,{ "BUILD_STRING", "Build" }
	,{ "BUILDID_STRING", "BuildID" }
	,{ "VERSION_STRING", "Versão" }
              
    };
}
