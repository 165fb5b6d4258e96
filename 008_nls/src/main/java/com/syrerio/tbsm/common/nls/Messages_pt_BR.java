/*
 * Supplies the Portuguese text, mnemonics, accelerators, icon file names, font sizes, date
 * patterns and dialog sizes for the console as a ListResourceBundle. The only data is one static
 * table of key/value rows, which getContents hands to ListResourceBundle; that class builds its
 * lookup map from the table on the first lookup and answers getString or getObject from it. Keys
 * follow a base-plus-suffix scheme: a base such as s003 holds the label, and s003Mnem, s003Acc,
 * s003SmallIcon, s003IconPressed, s003IconRollover, s003IconUnavail and s003ShortDescription hold
 * that entry's extra settings. Message texts carry positional placeholders such as {0} and {1}
 * that callers fill in. Some rows near the end still hold English text.
 */
package com.syrerio.tbsm.common.nls;

import com.syrerio.tbsm.common.TMAccelerator;
import com.syrerio.tbsm.common.TMActionConstants;
import com.syrerio.tbsm.common.TMViewColumnNames;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * Brazilian Portuguese resources for the console.
 * Each resource string is a key/value pair.
 */
public class Messages_pt_BR extends ListResourceBundle implements MessageConstants, TMViewColumnNames, TMActionConstants {
	/**
	 * Each row has exactly two elements, a String key and its value, and ListResourceBundle
	 * rejects a null in either place with a NullPointerException when it builds its map. Most
	 * values are Strings. The Acc values are whatever TMAccelerator.encodeAccelerator returns,
	 * computed once when the class initializes, from a character or KeyEvent code plus a modifier
	 * number. When a key appears twice, as s838 and s1538 do, the later row replaces the earlier
	 * one in the lookup map. A key missing here falls back to the parent bundle, and failing that
	 * getObject throws MissingResourceException. The s951 keys append a dialog class name to the
	 * prefix, so renaming one of those classes breaks its lookup.
	 */
	static final Object[][] contents = {

		{"s001", "Console" },
		{"s001Mnem", "C"},
        {"s002", "Nova Linha de Negócios..." },
		{"s002Mnem", "N"},
		{"s002Acc", TMAccelerator.encodeAccelerator('N', 2)},
		{"s002ShortDescription", "Cria uma nova linha de exibição de negócios"},
        {"s065", "Monitor de Tarefa..." },
		{"s065Mnem", "o"},
		{"s065Acc", TMAccelerator.encodeAccelerator('T',2)},
		{"s065ShortDescription", "Abre uma lista com as tarefas atualmente em execução"},
        {"s003", "Abrir Área de Trabalho..." },
		{"s003Mnem", "b"},
		{"s003Acc", TMAccelerator.encodeAccelerator('O', 2)},
		{"s003SmallIcon", "tb_open_16.gif"},
		{"s003IconPressed", "tb_open_pushed_16.gif"},
		{"s003IconRollover", "tb_open_mouseover_16.gif"},
		{"s003IconUnavail", "tb_open_unavail_16.gif"},
		{"s003ShortDescription", "Abrir uma Área de Trabalho"},
	    {"s004", "Abrir Recursos..." },
		{"s004Mnem", "u"},
		{"s004Acc", TMAccelerator.encodeAccelerator('U', 2)},
		{"s004SmallIcon", "tb_open_16.gif"},
		{"s004IconPressed", "tb_open_pushed_16.gif"},
		{"s004IconRollover", "tb_open_mouseover_16.gif"},
		{"s004IconUnavail", "tb_open_unavail_16.gif"},
		{"s004ShortDescription", "Abre uma exibição de todos os Recursos"},
        {"s008", "Fechar Área de Trabalho" },
		{"s008Mnem", "F"},
		{"s008ShortDescription", "Fechar a Área de Trabalho Atual"},
        {"s006", "Salvar Área de Trabalho" },
		{"s006Mnem", "S"},
		{"s006Acc", TMAccelerator.encodeAccelerator('S', 2)},
		{"s006SmallIcon", "tb_save_16.gif"},
		{"s006IconPressed", "tb_save_pushed_16.gif"},
		{"s006IconRollover", "tb_save_mouseover_16.gif"},
		{"s006IconUnavail", "tb_save_unavail_16.gif"},
		{"s006ShortDescription", "Salvar a Área de Trabalho Atual"},
		{"s007", "Salvar Área de Trabalho Como..." },
		{"s007Mnem", "T"},
		{"s047", "Preferências..." },
		{"s047Mnem", "P"},
		{"s009", "Sair" },
		{"s009Mnem", "i"},
		{"s009Acc", TMAccelerator.encodeAccelerator(KeyEvent.VK_F4,8)},  // ALT-F4
		{"s010", "Editar" },
		{"s010Mnem", "E"},
		{"s011", "Copiar" },
		{"s011Mnem",  "p"},
		{"s011Acc", TMAccelerator.encodeAccelerator('C', 2)},
		{"s011SmallIcon", "tb_copy_16.gif"},
		{"s011IconPressed", "tb_copy_pushed_16.gif"},
		{"s011IconRollover", "tb_copy_mouseover_16.gif"},
		{"s011IconUnavail", "tb_copy_unavail_16.gif"},
		{"s011ShortDescription", "Copia para a Área de Transferência"},
		{"s015", "Colar" },
		{"s015Mnem", "C"},
		{"s015Acc", TMAccelerator.encodeAccelerator('P', 2)},
		{"s015SmallIcon", "tb_paste_16.gif"},
		{"s015IconPressed", "tb_paste_pushed_16.gif"},
		{"s015IconRollover", "tb_paste_mouseover_16.gif"},
		{"s015IconUnavail", "tb_paste_unavail_16.gif"},
		{"s015ShortDescription", "Colar na Área de Transferência"},
		{"s012", "Procurar..." },
		{"s012Mnem",  "c"},
		{"s012Acc", TMAccelerator.encodeAccelerator('F', 2)},
		{"s012SmallIcon", "tb_search_16.gif"},
		{"s012IconPressed", "tb_search_pushed_16.gif"},
		{"s012IconRollover", "tb_search_mouseover_16.gif"},
		{"s012IconUnavail", "tb_search_unavail_16.gif"},
		{"s012ShortDescription", "Localizar texto na Janela Atual"},
		{"s013", "Selecionar Tudo" },
		{"s013Acc", TMAccelerator.encodeAccelerator('A', 2)},
		{"s013Mnem",  "d"},
		{"s013ShortDescription", "Selecionar Todos os Itens na Janela"},
		{"s014", "Desmarcar" },
		{"s014Mnem",  "m"},
		{"s014Acc", TMAccelerator.encodeAccelerator('A', 3)},
		{"s014ShortDescription", "Desmarcar Todos os Itens"},
		{"s017", "Excluir..." },
		{"s017Mnem",  "u"},
		{"s017Acc", TMAccelerator.encodeAccelerator(KeyEvent.VK_DELETE,0)},
		{"s017ShortDescription", "Excluir o Item Selecionado na Janela"},
		{"s019", "Tipos de Recurso..." },
		{"s019Mnem", "T"},
		{"s019ShortDescription", "Editar as propriedades do tipo de recurso"},
		{"s020", "Ações" },
		{"s020Mnem", "s"},
		{"s021", "Exibir" },
		{"s021Mnem", "x"},
		{"s022", "Atualizar" },
		{"s022Mnem", "t"},
		{"s022Acc", TMAccelerator.encodeAccelerator(KeyEvent.VK_F5,0)},
		{"s022SmallIcon", "tb_refresh_16.gif"},
		{"s022IconActive", "tb_refresh_auto_enabled_16.gif"},
		{"s022IconRolloverActive", "tb_refresh_auto_enabled_mouseover_16.gif"},
		{"s022IconPressed", "tb_refresh_pushed_16.gif"},
		{"s022IconRollover", "tb_refresh_mouseover_16.gif"},
		{"s022IconUnavail", "tb_refresh_unavail_16.gif"},
		{"s022ShortDescription", "<html><font color=white>Atualizar a Janela Atual</font></html>"},
        {"s3254", "<html><font color=white>Atualizar a Janela Atual<p>Última Atualização: {0}<p>Auto-Atualização: {1}</font></html>"},
        {"s3255", "desativado"},  // auto-refresh disabled
        {"s3256", "A cada {0} {1}"},  // n units of e.g. minutes
        {"s3257", "Nenhum."},  // none
        {"s076", "Propriedades..."},
		{"s076Mnem", "e"},
		{"s038", "Mostrar" },
		{"s038Mnem", "M"},
		{"s043", "Barra de Ferramentas" },
		{"s043Mnem", "B"},
		{"s043ShortDescription", "Comuta a exibição da Barra de Ferramentas"},
		{"s044", "Barra de Status" },
		{"s044Mnem", "S"},
		{"s044ShortDescription", "Comuta a exibição da Barra de Status"},
		{"s046", "Banner"},
		{"s046Mnem", "n"},
		{"s046ShortDescription", "Comuta a exibição do Banner"},
		{"s039", "Rótulo do Recurso" },
		{"s039Mnem", "l"},
		{"s040", "Longo" },
		{"s040Mnem","g"},
		{"s040ShortDescription", "Exibe Tipo e Nome de Recurso por completo"},
		{"s041", "Médio" },
		{"s041Mnem","d"},
		{"s041ShortDescription", "Exibe Tipo e Nome do Recurso abreviados"},
		{"s042", "Abreviado" },
		{"s042Mnem","v"},
		{"s042ShortDescription", "Exibe somente o Nome do Recurso (sem o prefixo de Tipo de Recurso)"},
		{"s060", "Tamanho do Ícone" },
		{"s060Mnem", "h"},
		{"s061", "Grande" },
		{"s061Mnem", "G"},
		{"s061SmallIcon", "cid_default_l.gif"},
        {"s061ShortDescription", "Exibir Ícones Grandes"},
		{"s062", "Médio" },
        {"s062Mnem", "i"},
		{"s062SmallIcon", "cid_default_m.gif"},
		{"s062ShortDescription", "Exibir Ícones Médios (32x32) Icons"},
		{"s063", "Pequeno" },
        {"s063Mnem", "q"},
		{"s063SmallIcon", "cid_default_s.gif"},
		{"s063ShortDescription", "Exibir Ícones Pequenos (24x24)"},
		{"s064", "Miniatura" },
        {"s064Mnem", "M"},
		{"s064SmallIcon", "cid_default_t.gif"},
		{"s064ShortDescription", "Exibir Ícones em Miniatura (16x16)"},
		{"s070", "Tamanho do Texto" },
		{"s070Mnem", "o"},
		{"s071", "Maior" },
		{"s071Mnem", "a"},
		{"s071FontSize", "24"},
		{"s071ShortDescription", "Exibir o Maior Tamanho de Fonte"},
		{"s072", "Grande" },
		{"s072Mnem", "G"},
		{"s072FontSize", "18"},
		{"s072ShortDescription", "Exibir Tamanho de Fonte Grande"},
		{"s073", "Médio" },
		{"s073Mnem", "d"},
		{"s073FontSize", "12"},
		{"s073ShortDescription", "Exibir Tamanho de Fonte Médio"},
		{"s074", "Pequeno" },
		{"s074Mnem", "q"},
		{"s074FontSize", "10"},
		{"s074ShortDescription", "Exibir Tamanho de Fonte Pequeno"},
		{"s075", "Miniatura" },
		{"s075Mnem", "M"},
		{"s075FontSize", "9"},
		{"s075ShortDescription", "Exibir Tamanho de Fonte em Miniatura"},
		{"s023", "Propriedades..." },
		{"s023Mnem", "e"},
		{"s023SmallIcon", "tb_properties_16.gif"},
		{"s023IconPressed", "tb_properties_pushed_16.gif"},
		{"s023IconRollover", "tb_properties_mouseover_16.gif"},
		{"s023IconUnavail", "tb_properties_unavail_16.gif"},
		{"s023ShortDescription", "Mostrar Propriedades para o Recurso Selecionado"},
		{"s024", "Árvore" },
		{"s024Mnem", "v"},
		{"s024SmallIcon", "tb_treeview_16.gif"},
		{"s024IconPressed", "tb_treeview_pushed_16.gif"},
		{"s024IconRollover", "tb_treeview_mouseover_16.gif"},
		{"s024IconUnavail", "tb_treeview_unavail_16.gif"},
		{"s024ShortDescription", "Exibir como Árvore"},
		{"s025", "Hiperbólica" },
		{"s025Mnem", "H"},
		{"s025SmallIcon", "tb_hyperview_16.gif"},
		{"s025IconPressed", "tb_hyperview_pushed_16.gif"},
		{"s025IconRollover", "tb_hyperview_mouseover_16.gif"},
		{"s025IconUnavail", "tb_hyperview_unavail_16.gif"},
		{"s025ShortDescription", "Exibir como Hiperbólica"},
		{"s026", "Tabela" },
		{"s026Mnem", "a"},
		{"s026SmallIcon", "tb_detailview_16.gif"},
		{"s026IconPressed", "tb_detailview_pushed_16.gif"},
		{"s026IconRollover", "tb_detailview_mouseover_16.gif"},
		{"s026IconUnavail", "tb_detailview_unavail_16.gif"},
		{"s026ShortDescription", "Exibir como Tabela"},
        {"s053", "Orientação de Árvore" },
		{"s053Mnem", "r"},
		{"s054", "Radial" },
		{"s054Mnem", "i"},
		{"s054SmallIcon", "tb_hvradial_16.gif"},
		{"s054IconPressed", "tb_hvradial_pushed_16.gif"},
		{"s054IconRollover", "tb_hvradial_mouseover_16.gif"},
		{"s054IconUnavail", "tb_hvradial_unavail_16.gif"},
		{"s054ShortDescription", "Exibir Ramificações de Exib.Hiperbólica Radialmente"},
		{"s055", "Direita para esquerda" },
		{"s055Mnem", "D"},
		{"s055SmallIcon", "tb_hvrightleft_16.gif"},
		{"s055IconPressed", "tb_hvrightleft_pushed_16.gif"},
		{"s055IconRollover", "tb_hvrightleft_mouseover_16.gif"},
		{"s055IconUnavail", "tb_hvrightleft_unavail_16.gif"},
		{"s055ShortDescription", "Exibir Ramificações de Exib.Hiperbólica à Esquerda do Recurso Raiz"},
		{"s056", "Esquerda para direita" },
		{"s056Mnem", "E"},
		{"s056SmallIcon", "tb_hvleftright_16.gif"},
		{"s056IconPressed", "tb_hvleftright_pushed_16.gif"},
		{"s056IconRollover", "tb_hvleftright_mouseover_16.gif"},
		{"s056IconUnavail", "tb_hvleftright_unavail_16.gif"},
		{"s056ShortDescription", "Exibir Ramificações de Exib.Hiperbólica à Direita do Recurso Raiz "},
		{"s057", "De cima para baixo" },
		{"s057Mnem", "p"},
		{"s057SmallIcon", "tb_hvtopdown_16.gif"},
		{"s057IconPressed", "tb_hvtopdown_pushed_16.gif"},
		{"s057IconRollover", "tb_hvtopdown_mouseover_16.gif"},
		{"s057IconUnavail", "tb_hvtopdown_unavail_16.gif"},
		{"s057ShortDescription", "Exibir Ramificações de Exib.Hiperbólica de Cima para Baixo"},
		{"s058", "De baixo para cima" },
		{"s058Mnem", "c"},
		{"s058SmallIcon", "tb_hvdowntop_16.gif"},
		{"s058IconPressed", "tb_hvdowntop_pushed_16.gif"},
		{"s058IconRollover", "tb_hvdowntop_mouseover_16.gif"},
		{"s058IconUnavail", "tb_hvdowntop_unavail_16.gif"},
		{"s058ShortDescription", "Exibir Ramificações de Exib.Hiperbólica de Baixo para Cima"},
		{"s035", "Início" },
		{"s035Mnem", "I"},
		{"s035SmallIcon", "tb_home_16.gif"},
		{"s035IconPressed", "tb_home_pushed_16.gif"},
		{"s035IconRollover", "tb_home_mouseover_16.gif"},
		{"s035IconUnavail", "tb_home_unavail_16.gif"},
		{"s035ShortDescription", "Retornar para a Posição Inicial"},
		{"s036", "Expandir todos" },
		{"s036Mnem", "E"},
		{"s036Acc", TMAccelerator.encodeAccelerator(KeyEvent.VK_F9,1)},
		{"s036SmallIcon", "tb_expandall_16.gif"},
		{"s036IconPressed", "tb_expandall_pushed_16.gif"},
		{"s036IconRollover", "tb_expandall_mouseover_16.gif"},
		{"s036IconUnavail", "tb_expandall_unavail_16.gif"},
		{"s036ShortDescription", "Expandir Todas as Ramificações"},
		{"s037", "Reduzir todos" },
		{"s037Mnem", "e"},
		{"s037Acc", TMAccelerator.encodeAccelerator(KeyEvent.VK_F10,1)},
		{"s037SmallIcon", "tb_collapseall_16.gif"},
		{"s037IconPressed", "tb_collapseall_pushed_16.gif"},
		{"s037IconRollover", "tb_collapseall_mouseover_16.gif"},
		{"s037IconUnavail", "tb_collapseall_unavail_16.gif"},
		{"s037ShortDescription", "Reduzir Todas as Ramificações ao Primeiro Nível"},
		{"S2500", "Eventos"},
		{"S2500Mnem", "n"},
		{"S2500ShortDescription", "Comutar a Exibição de Eventos"},
		{"s066", "Avançar" },
		{"s066Mnem", "n"},
		{"s066Acc", TMAccelerator.encodeAccelerator(KeyEvent.VK_RIGHT, 2)},
		{"s066SmallIcon", "tb_expandall_16.gif"},
		{"s066IconPressed", "tb_expandall_pushed_16.gif"},
		{"s066IconRollover", "tb_expandall_mouseover_16.gif"},
		{"s066IconUnavail", "tb_expandall_unavail_16.gif"},
		{"s066ShortDescription", "Avançar"},
		{"s067", "Voltar" },
		{"s067Mnem", "l"},
		{"s067Acc", TMAccelerator.encodeAccelerator(KeyEvent.VK_LEFT, 2)},
		{"s067SmallIcon", "tb_collapseall_16.gif"},
		{"s067IconPressed", "tb_collapseall_pushed_16.gif"},
		{"s067IconRollover", "tb_collapseall_mouseover_16.gif"},
		{"s067IconUnavail", "tb_collapseall_unavail_16.gif"},
		{"s067ShortDescription", "Voltar"},
		{"s068", "Parada" },
		{"s068Mnem", "P"},
		{"s068SmallIcon", "tb_collapseall_16.gif"},
		{"s068IconPressed", "tb_collapseall_pushed_16.gif"},
		{"s068IconRollover", "tb_collapseall_mouseover_16.gif"},
		{"s068IconUnavail", "tb_collapseall_unavail_16.gif"},
		{"s068ShortDescription", "Parada"},
		{"S2501", "Eventos para {0}"},
        {"S2502", "Eventos para recursos (e descendentes): {0}   Eventos de critério correspondente: {1}   Eventos exibidos: {2}    Eventos selecionados: {3}   Duplicados: {4}"},
		{"GTM9105I", "No mínimo {0} eventos corresponde à ordenação especificada e critérios de filtragem; entretanto, o Tivoli Business Systems Manager pode exibir {1} eventos.\n\nPara ver outros eventos, você pode especificar diferentes filtros e critérios de ordenação."},
		{"S2504", "...múltiplos..."},
		{"s077", "Janela" },
		{"s077Mnem", "J"},
		{"s079", "Cascata" },
		{"s079Mnem", "C"},
		{"s078", "Lado a Lado" },
		{"s078Mnem", "L"},
		{"s080", "Minimizar Tudo" },
		{"s080Mnem", "i"},
		{"s081", "Maximizar Tudo" },
		{"s081Mnem", "x"},
		{"s050", "Ajuda" },
		{"s050Mnem", "A"},
		{"s051", "Tópicos de Ajuda..." },
		{"s051Mnem", "T"},
		{"s052", "Sobre o Tivoli Business Systems Manager..." },
		{"s052Mnem", "S"},

		/* Window menu (JTabbedPane) */
		{"s1770", "Tivoli Assistant"},
		{"s1771", "Fechar"},
		{"s1772", "Tivoli Assistant"},
		{"s1722", "Ajuda"},
		{"s1752", "Fechar"},
		{"s1753", "F"},
		{"s1750", "Mostrar"},
		{"s1751", "M"},
		{"s1760", "Fechar Tudo"},
		{"s1761", "T"},
		{"s1720", "Fechar Área de Trabalho"},
		{"s1721", "Área de Trabalho {0}"}, // string with name of workspace
		{"s1730", "Carregando"},

		/* About boxes */
        {"s1740", "Linhas de Negócios"}, // lines-of-business map view
		{"s1741", "Bem-vindo ao Tivoli Business Systems Manager"}, // welcome to TBSM
		{"s1742", "Tivoli Business Systems Manager"}, // title text for about box
		{"s1743", "{0} - {1}"},
        // Hyper view / resource button arrangement:
		{"s082", "{0}: {1}"}, // resource property label / value
        {"s083", "{0}({1}): {2}"}, // resource property label / property name / property value (for custom properties)
        {"s084", "{0} ({1})"}, // resource name / resource type

		{"s090", "<html>É possível abrir uma área de trabalho, uma linha de negócios ou uma hierarquia física.</html>"},
		{"s097", "<html>Este aplicativo não foi capaz de acessar o componente do servidor.</html>"},
		{"s1745", "Parada"},
        {"s100", "OK"},
		{"s101", "Abrir"},
        {"s101Mnem", "b"},
		{"s102", "Cancelar"},
		{"s103", "Fechar"},
		{"s103Mnem", "F"},
		{"s104", "Ajuda"},
		{"s105", "Aplicar"},
		{"s105Mnem", "p"},
		{"s106", "Criar"},
		{"s106Mnem", "r"},
		{"s107", "Sim"},
		{"s107Mnem", "S"},
		{"s108", "Não"},
		{"s108Mnem", "N"},
		{"s109", "Início"},
		{"s109Mnem", "c"},
		{"s140", "Editar..."},
		{"s140Mnem", "d"},
		{"s141", "Parada"},
		{"s141Mnem", "r"},
		{"s142", "Remover"},
		{"s142Mnem", "m"},
		{"s143", "Novo..."},
        {"s143Mnem", "N"},
		{"s110", "Nada Selecionado"},
		{"s111", "Abrir Exibição"},
		{"s112", "Hierarquia"},
		{"s113", "Hiperbólica"},
		{"s114", "Detalhes"},
		{"s115", "Reduzir>>"},
		{"s116", "<<Expandir"},
		{"s200", "{0} - Propriedades"},
		{"s220", "Tipos de Recurso"},
		{"s221", "{0}: Propriedades do Tipo de Recursos"},
		{"s300", "TBSMLogo.gif"}, // icon for about box
		{"s301", "Tivoli Business Systems Manager"}, //  must NOT be NLS'd
		{"s302", "<html><small><b>Tivoli Business Systems Manager</b>  Versão 1.5.0<p>Materiais Licenciados - Propriedade da IBM<p>5698-BSM<p>(C) Copyright Tivoli Systems, uma Companhia IBM 2001.  Todos os Direitos Reservados.<p>Direitos Restritos para Usuários do Governo dos EUA - Uso, duplicação<p>ou divulgação restritos pelo documento GSA ADP Schedule Contract com a IBM Corp.</small></html>"},
        {"s303", "Sobre {0}"},
		{"s304", "ID do Build: {0}"},
        {"s308", "Editar Área de Trabalho"},
        {"s309", "Editar as Propriedades da Área de Trabalho"},
        {"s310", "Salvar Área de Trabalho"},
        {"s311", "Salvar a Área de Trabalho Atual"},
        {"s306", "Salvar Área de Trabalho Como"},
		{"s307", "Salvar a Área de Trabalho Atual Como"},
        {"s312", "Abrir automaticamente essa área de trabalho na inicialização do Console TBSM"},  // check box in save workspace as dialog
        {"s316", "Nome da área de trabalho"},
        {"s316Mnem", "N"},
		{"s317", "{0} (Pessoal)"}, // workspace name and owner
		{"s318", "<html>Todos os Administradores TBSM terão acesso à esta área de trabalho.</html>"}, // conditional string for workspace Operator Group
		{"s319", "<html>Selecione os <b>Operadores TBSM</b> adicionais que deverão ter acesso à esta área de trabalho.</html>"},
		{"s320", "Pesquisar"},
		{"s321", "Pesquisar"},
		{"s321Mnem", "P"},
		{"s322", "Por tipo:"},
		{"s323", "Nós Visíveis"},
        {"s328", "Orientação"},
		{"s326", "Estado de Alerta Mínimo"},
		{"s327", "<html>Selecione o Estado de Alerta <b>Mínimo</b> para incluir</html>"},
		{"s327Mnem", "S"},
		{"s324", "Prioridade Mínima"},
        {"s325", "<html>Selecione a Prioridade <b>Mínima</b> para incluir</html>"},
		{"s325Mnem", "P"},
        {"s329", "<html>Escolha o tipo de filtro</html>"},
		{"s329Mnem", "E"},
		{"s330", "Número de regiões:"}, // number of region
		{"s331", "Total de Arquivos Registrados:"}, // number of registered file
		{"s332", "Total de Arquivos Não Registrados:"}, // number of unregistered file
		{"s333", "Arquivos Não Disponíveis:"}, // number of not available file
		{"s334", "Mude:"},
		/* Detail views */
		{"s1543", "Nome"},
		{"s1543Mnem", "N"},
		{"s1544", "Descrição"},
		{"s1544Mnem", "D"},
		{"s1545", "Estado atual" },
		{"s1546", "Estado desejado" },
		{"s1546Mnem", "j" },
		{"s1547", "Prioridade" },
		{"s1547Mnem", "P"},
		{"s1548", "Tipo" },
		{"s1542", "Sem parâmetros" },
		{"s1558", "RODM" },
		{"s1559", "Propriedades de RODM do recurso selecionado" },
		{"s1560", "Geral" },
		{"s1561", "Última hora de descoberta" },
		{"s1562", "Rede" },
		{"s1563", "Classe RODM" },
		{"s1564", "MeuNome RODM" },
		{"s1565", "Exibir nome de recurso" },
		{"s1566", "Registro" },
		{"s1567", "Status de registro" },
        {"s1568", "Ação de registro" },
        {"s1568Mnem", "r"},
		{"s1569", "Escopo da ação" },
		{"s1569Mnem", "s"},
		{"s1570", "Tipo de resposta" },
        {"s1570Mnem", "T"},
		{"s1572", "Enviar ação" },
		{"s1572Mnem", "n"},
		{"s1573", "Status" },
		{"s1574", "Estado operacional" },
		{"s1575", "Estado de utilização" },
		{"s1576", "Estado administrativo" },
		{"s1577", "Status de disponibilidade" },
		{"s1578", "Não está definido atualmente" },
		{"s1579", "Desligado" },
		{"s1580", "Em dependência" },
		{"s1581", "Em teste" },
		{"s1582", "Desconectado" },
		{"s1583", "Degradado" },
		{"s1584", "Falhou" },
		{"s1585", "Fora de serviço" },
		{"s1586", "Não instalado" },
		{"s1587", "Status procedural" },
		{"s1588", "Não está definido atualmente" },
		{"s1589", "Não inicializado" },
		{"s1590", "Informando" },
		{"s1591", "Inicialização necessária" },
		{"s1592", "Inicializando" },
		{"s1593", "Finalizando" },
		{"s1594", "Status desconhecido" },
		{"s1595", "Status nativo" },
		{"s3315", "Resultado =" },
		{"s1630", "Estatísticas" },
		{"s1631", "Estatísticas para o Job de Batch Selecionado" },
		{"s1632", "Estatísticas atuais" },
		{"s1633", "Estado atual" },
		{"s1634", "Conclusão estimada" },
		{"s1635", "Hora de início estimada" },
		{"s1636", "Hora de início planejada" },
		{"s1637", "Hora de início (real)" },
		{"s1638", "Hora de parada (real)" },
		{"s1639", "Hora de parada planejada (est.)" },
		{"s1640", "Hora de parada prevista (est.)" },
		{"s1641", "Variação (plan. : prev.)" },
		{"s1642", "Minutos de execução (real)" },
		{"s1643", "Minutos restantes (est.)" },
		{"s1644", "Minutos de duração (est.)" },
		{"s1645", "Valores de substituição diários" },
		{"s1646", "Hora de início (est.)" },
		{"s1647", "Minutos de Duração (est.)" },
		{"s1648", "Estatísticas históricas" },
		{"s1649", "Execuções não descontinuadas" },
		{"s1650", "Execuções descontinuadas" },
		{"s1651", "Total de execuções" },
		{"s1661", "Agregados" },
		{"s1662", "Agregado" },
		{"s1663", "Mediano" },
		{"s1664", "Mínimo" },
		{"s1665", "Máximo" },
        {"s1670", "Registro" },    // event registration description
        {"s1671", "Registro do arquivo e prioridade" }, // event file registration description
        {"s1672", "Não Registrada" },    // event not registered
		/* Dialogs */
		{"s335", "Atualizar Informações"},
		{"s336", "Atualizar"},
		{"s337", "Intervalo de Atualização (min):"},
		{"s338", "Última Atualização de Exibição:"},
		{"s339", "Critérios de Filtro de Exibição"},
		{"s350", "Interface do usuário inicial"},
		{"s351", "Interface do usuário final"},
		{"s360", "Informações sobre Notas"},
		{"s374", "Informações de Atualização"},
		{"s361", "Data de criação"},
		{"s362", "Última atualização"},
		{"s363", "Atribuído a"},
		{"s363Mnem", "t"},
		{"s364", "Tipo"},
		{"s364Mnem", "i"},
		{"s365", "Status"},
		{"s365Mnem", "S"},
		{"s366", "Assunto"},
		{"s366Mnem", "u"},
		{"s367", "Descrição"},
		{"s367Mnem", "D"},
		{"s368", "Resolução"},
		{"s368Mnem", "R"},
		{"s369", "Registro de problema" }, //  registration problem
		{"s370", "Eventos" },	  // Events
		{"s371", "<novo>" },
		{"s372", "{0} - Editor de Nota"},
		{"s373", "Propriedade dos Eventos"},
		{"s375", "*UNASSIGNED*"},   // unassigned notes
		{"s380", "Novo(a) {0}"},
		{"s381", "Nome"},
		{"s381Mnem", "N"},
		{"s382", "Pai"},		 // "Parent"
		{"s383", "Descrição:"}, // "Description"
		{"s384", "Criar Novo(a) {0}"},

		/* BindQueryDialog */
		{"s400", "Objeto raiz"},  // root object description
		{"s401", "Raiz"},			// root
		{"s402", ""},      // blank
		{"s403", "Verde"},	// green
		{"s404", "Amarelo"},	// yellow
		{"s405", "Vermelho"},		 // red
		{"s450", "Azul"},		 // blue
		{"s451", "Preto"},		 // black

		/* ScheduledJobTab */
		// CurrentStatistics 
		{"s406", "Estatísticas Atuais"}, // CurrentStatistics
		{"s407", "Estado atual"},
		{"s408", "% Completado"},
		{"s409", "Hora de Início (est.)"},
		{"s409Mnem", "H"},
		{"s410", "Hora de início planejada"},
		{"s411", "Hora de início (real)"},
		{"s412", "Hora de parada (real)"},
		{"s414", "Hora de parada prevista (est.)"},
		{"s441", "-"}, // minus
		{"s413", "Hora de parada planejada (est.)"},
		{"s442", "="}, // equals
		{"s415", "Desvio (minutos)"},
		{"s416", "Minutos de execução (real)"},
		{"s417", "+"},
		{"s418", "Minutos Restante (est.)"},
		{"s419", "="}, // equals
		{"s420", "Minutos de duração (est.)"},
		{"s420Mnem", "d"},
		// ScheduledJobsOverridePanel
		{"s421", "Valores de Substituição Diários"},
		{"s422", "Hora de Início (est.)"},
		{"s422Mnem", "H"},
		{"s423", "Minutos de duração (est.)"},
		{"s423Mnem", "d"},
		// HistoricalStatistics
		{"s424", "Estatísticas históricas"},  // HistoricalStatistics
		{"s425", "Execuções não descontinuadas"},
		{"s426", "+"}, // plus
		{"s427", "Execuções descontinuadas"},
		{"s428", "="}, // equals
		{"s429", "Total de execuções"},
		{"s430", "Agregados"},
		{"s431", "Agregado"},
		{"s432", "Mediano"},
		{"s433", "Mínimo"},
		{"s434", "Máximo"},
		{"s435", "Hora de início"},
		{"s436", "Hora de Parada"},
		{"s437", "Duração"},
		// JobStatisticsPanels
		{"s438", "Estatísticas"},
		{"s439", "Estatísticas para o Job de Batch Selecionado"},
		{"s440", "N/A"},

		/* CustomThresholdsPanel */
		{"s1214", "Limites Vermelhos"},
		{"s1215", "Limites Amarelos"},

		{"s1200", "Crítico"},
		{"s1201", "Alto"},
		{"s1202", "Médio"},
		{"s1203", "Baixo"},
		{"s1204", "Ignorar"},

		{"s1212", "Vermelho"},
		{"s1213", "Amarelo"},

		{"s1205", "Número de eventos Críticos que devem ser excedidos para que ative o objeto {0}"},
		{"s1206", "Número de eventos Altos que devem ser excedidos para que ative o objeto {0}"},
		{"s1207", "Número de eventos Médios que devem ser excedidos para que ative o objeto {0}"},
		{"s1208", "Número de eventos Baixos que devem ser excedidos para que ative o objeto {0}"},
		{"s1209", "Prioridade"},
		{"s1210", "Valor atual"},
		{"s1211", "Limite"},

		/* SaveWorkspaceDialog */
		{"s1453", "Carregando . . ."},
		{"s1451", "Excluir"},
		{"s1450", "Editar..."},
		{"s1454", "Área de Trabalho"},
		{"s1455", "Proprietário"},
		{"s1456", "Última atualização por"},
		{"s1457", "Usuários"},
		{"s1458", "Administrador TBSM"},
		/* EvaluationPlans */
        // Plan watch table columns only
        {"s1480", "Tarefas"},
        {"s1481", "Nome da Tarefa"},
        {"s1482", "Status"},
        {"s1483", "Recurso"},
        {"s1484", "Recurso (total)"},
        {"s1485", "Início"},
        {"s1486", "Parada"},
        {"s1487", "Decorrido"},
        {"s1488", "Reinício"},
        {"s1488Mnem", "R"},
        {"s1489", "Novo"},
        {"s1489Mnem", "N"},
        {"s1490", "Remover"},
        {"s1490Mnem", "e"},
        {"s1491", "Opções"},
        {"s1491Mnem", "p"},
        {"s1492", "Saída de tarefa para"},
        {"s1493", "Executando"},
        {"s1494", "Concluído"},
        {"s1495", "Parado"},
        {"s1496", "Tempo Limite"},
        {"s1497", "Erro"},
        {"s1498", "Tarefas Operacionais"},
        {"s1499", "Definições de Tarefas"},
        {"s1500", "Saída de tarefa para {0} em {1}"}, // plan name, timestamp for title bar
        /* Task Watch Dialog */
        {"s1780", "Opções de Tarefa Operacional"},
        {"s1781", "Voltar/Dar Nova Superfície ao Monitor de Tarefas"},
        {"s1782", "Conclusão por tarefa"},
        {"s1783", "Falha por tarefa"},
        {"s1784", "Notificação audível"},
        {"s1785", "Fechar automaticamente o Monitor de Tarefas após a conclusão de todas as tarefas"},
        // Preference Stuff
        {"s1786", "Sem parâmetros" },
        {"s1875", "Nome"},
        {"s1876", "Descrição"},
        {"s1877", "Prioridade"},
        {"s1878", "Ativada"},
        {"s1879", "Exclusiva"},
        {"s1880", "Nome da Pasta"},
        {"s1881", "Correspondência de Padrões"},
        {"s1882", "Nome da Região padrão"},
        {"s1883", "Descrição padrão"},
        {"s1884", "Nome do sistema padrão"},
        {"s1885", "Tipo de MAS"},
        {"s1886", "Regras"},
        {"s1887", "Criar Regra de Agregação"},
        {"s1888", "Agregação"},
        {"s1327", "Agregação"},
        {"s1328", "Regras de Agregação"},

		/* Navigator */
		{"s1470", "<html><small>(Selecione \"Abrir uma Linha de Negócios (LOB)\" acima para exibir as LOBs)</small></html>"},
		{"s1473", "Carregando . . ."},
		{"s1472", "Concluído."},
		{"s1474", "Todas as Linhas de Negócios"},
		/* JavaClient static pages */
        {"s600", "Log de Rastreamento da Web do TBSM"},
        {"s601", "Log de Mensagens da Web do TBSM"},
		/* Host forms presentations */
        {"s701", "{0} - Impacto de Negócio"},
        {"s702", "{0} - Descendentes"},
        {"s703", "Todos os Recursos"},
        {"s704", "{0} - Exceções"},
        {"s705", "{0} - Objetos Gerenciados"},
        {"s706", "{0} - Mensagens"},
        {"s707", "{0} - Status do Arquivo CICS"},  // host system name
        {"s708", "{0} - Resumo de Status do CICS"},
        {"s709", "{0} - Status do Arquivo"},
        {"s710", "{0} - Notas"},
        {"s711", "{0} - Status da Transação"},
        {"s712", "{0} - Resumo do Gerenciamento Batch"},
        {"s713", "{0} - Resumo do Gerenciamento Batch"},
        {"s714", "{0} - Jobs em Batch"},
        {"s715", "{0} - Horas de FCT"},
        {"s716", "{0} - Eventos"},
        {"s717", "{0} - Mapa de Tipo de Recurso de Automação"},
        {"s718", "{0} - Recursos MVS não Categorizados"},
        {"s719", "{0} - Entradas de Catálogo"},
        {"s720", "{0} - DataSets"},
        {"s721", "{0} "},
        {"s722", "{0} - Tarefas Planejadas"},
        {"s723", "{0} - Recursos do IMS"},  // host system name
        {"s724", "{0} - Histórico do Batch Planejado"},
        {"s725", "{0} - Histórico do Job em Batch"},
        {"s726", "{0} - Tarefas de Agregação"},
        /* Generic java client errors */
		{"GTM0505E", "Não foi possível criar o servidor."},
		{"GTM0500E", "Não foi possível criar e ligar {0}."},
		{"GTM0501I", "{0} ligado no registro."},
		{"GTM0502I", "O usuário {0} iniciou sessão com sucesso."},
		{"GTM0503E", "O Início de sessão do usuário {0} falhou."},
		{"GTM0504E", "Acesso negado.  O usuário {0} não possui autoridade necessária para acessar o banco de dados."},
		{"GTM0506E", "Ocorreu um erro no acesso ao banco de dados do TBSM."},
		{"GTM0507E", "Ocorreu um erro no fechamento da conexão ao banco de dados do TBSM."},
		{"GTM0508E", "Ocorreu um erro ao salvar uma área de trabalho {0}"},  // workspace name
		{"GTM0558E", "Ocorreu um erro na exclusão da área de trabalho {0}"},  // error deleting workspace (workspace name)
        {"GTM0557E", "Ocorreu um erro na criação do seguinte diretório da área de trabalho no TBSM Server:\n\n{0}"},
        {"GTM0516E", "Ocorreu um erro ao salvar as preferências {0}"},
		{"GTM0509E", "Não foi possível acessar o diretório {0}. "},  // cannot access workspace directory
		{"GTM0510E", "Erro na conexão ao banco de dados {0} com o usuário {1} utilizando o driver {2}."}, // connection error; database, user name, driver
		{"GTM0511E", "Erro na comunicação com o servidor {0}."},  // unable to communicate with server ...
		{"GTM0512E", "A área de trabalho não pode ser salva com o nome {0}.\n\nUtilize Salvar como... para renomeá-la."},  // unable to save workspace name (reserved name)
		{"GTM0513E", "A função solicitada não foi implementada."},// error:  function not yet implemented
		{"GTM0514E", "Ocorreu um erro inesperado.  Entre em contato com o suporte."},  // internal error
		{"GTM0515E", "Não foi possível mostrar a exibição solicitada.  O modelo de exibição {0} não foi encontrado."}, // unable to open view (view template name)
		{"GTM0517I", "O usuário {0} encerrou sessão com sucesso."},
		{"GTM0518E", "A área de trabalho {0} é uma área compartilhada que pode ser salva apenas pelos Administradores."},
		{"GTM0561E", "A área de trabalho {0} é uma área compartilhada que pode ser salva apenas pelos Administradores.Gostaria de salvá-la como uma área de trabalho particular?"},
		{"GTM0519E", "Ocorreu um erro com os protocolos de segurança."}, // security provider exception
		{"GTM0520E", "Não foi possível acessar os protocolos de segurança."}, // security provider
		{"GTM0521E", "Nenhum operador recebeu permissão para acessar esta área de trabalho.  Apenas administradores podem acessar esta área de trabalho.  As permissões podem ser modificadas pela edição das propriedades da área de trabalho a partir da janela Abrir exibição"},
		{"GTM0522E", "A área de trabalho {0} está atualmente em uso.\n\nEla não pode ser excluída."},  // cannot delete view workspace name
		{"GTM0523E", "Tem certeza de que deseja excluir a área de trabalho {0}?"},  // delete confirmation dialog (workspace name)
		{"GTM0524W", "Não foi possível criar o servidor {0} porque uma cópia dele está em uso."},  // warning - cannot clone server (session dup)
		{"GTM0525E", "Uma área de trabalho com o nome {0} já existe.\nDeseja sobrepô-la?"},
		{"GTM0526E", "Ocorreu um erro na localização dos arquivos necessários para autenticação de usuários. Entre em contato com o Administrador para garantir que a instalação e a configuração do arquivo 'Servers.properties' esteja correta."},
		{"GTM0527E", "Não foi possível analisar os campos de notificação no objeto de notificação {0}."},
		{"GTM0528E", "Ocorreu um erro no acesso à tabela {0} do banco de dados."},
		{"GTM0529E", "O usuário {0} conectou ao servidor com sucesso."},  // connected
		{"GTM0530E", "O usuário {0} desconectou do servidor com sucesso."},  // disconnected
		{"GTM0531E", "Não foi possível acessar as preferências do usuário \"{0}\"."},  // cannot open user preferences
		{"GTM0532W", "Excluindo o objeto {0} também será removido seus filhos da exibição atual e de qualquer exibição aberta.Excluir este objeto? "},
		{"GTM0533E", "Este console (compilação {0}) é incompatível com o servidor (compilação {1}).\nÉ necessário atualizar o cliente pelo menos à compilação {2} para efetuar conexão a este servidor."},  // console build {your-build} is incompatible with server {their-build}.\n
		{"GTM0534E", "A execução falhou.\n\nO local de execução \"{0}\" não pôde ser encontrado na tabela RDM_LAUNCHER."},         // no such launch node
		{"GTM0535E", "A execução falhou.\n\nFalha na inicialização do destino de execução \"{0}\"; a chamada foi:\n\n\"{1}\""},   // couldn't start launch destination
		{"GTM0536E", "A execução falhou.\n\nO destino de execução \"{0}\" está ocupado. Tente novamente em alguns minutos."},		   // launch destination busy, retry
		{"GTM0537E", "A execução falhou.\n\nNenhum motivo está disponível; entre em contato com o administrador do TBSM."},// failed with reason code 0 (unknown)
		{"GTM0538E", "A execução falhou.\n\nOcorreu uma condição inesperada; entre em contato com o administrador do TBSM. "},// failed with unexpected reason code
        {"GTM0551E", "A execução falhou.\n\nO argumento de execução \"{0}\" não foi especificado.\n\nEntre em contato com o administrador do TBSM."}, // no such launch argument, {0} launch argument
        {"GTM0552E", "A execução falhou.\n\nO argumento de execução \"{0}\" não foi validado.\n\nEntre em contato com o administrador do TBSM."}, // launch argument value not validated, {0} launch argument
        {"GTM0553E", "Conexão de execução não autorizada de um host não-local com este host\"{0}\" . Conexão encerrada."}, // rejected launch connection from non-local host {0}

        {"GTM0554E", "A execução falhou.\n\nNenhum recurso correspondente foi encontrado para ser exibido.\n\nEntre em contato com o administrador do TBSM"}, // did not find any matching resource
        {"GTM0539I", "Conectado ao servidor {0}."},

		{"GTM0540E", "Conectando ao servidor {0} ..."},
        {"GTM0562E", "A área de trabalho {0} padrão não pode ser aberta."}, // default workspace name cannot be opened

		{"GTM0549E", "O nome do usuário {0} não pôde ser validado.\n\nTente novamente ou consulte o administrador do TBSM."}, // user name ID could not be validated
		{"GTM0550E", "O nome do usuário {0} não possui acesso ao TBSM.\n\n Consulte o administrador do TBSM."}, //existing user but has no server access
		{"GTM0541E", "O nome do usuário {0} não pôde ser validado.\n\nTente novamente ou consulte o administrador do TBSM."}, // user name ID could not be validated
		{"GTM0542E", "O administrador do TBSM restringiu o acesso do nome do usuário {0} nesse momento.\n\nTente novamente mais tarde ou consulte o administrador do TBSM. "}, // access restricted by administrator
		{"GTM0543E", "O administrador do TBSM restringiu o acesso do nome do usuário {0} nesse momento.\n\nTente novamente mais tarde ou consulte o administrador do TBSM. "}, // access restricted by administrator
		{"GTM0544E", "O TBSM Server não pode validar o nome do usuário {0} por causa de um erro interno (Usuário não estava na estação de trabalho).\n\n Consulte o administrador do TBSM."}, // user name ID is WORKSTATION
		{"GTM0545E", "A senha do nome do usuário {0} expirou.\n\n Altere-a e tente novamente ou consulte o administrador do TBSM."}, // expired user
		{"GTM0546E", "O nome do usuário {0} foi desativado.\n\n Consulte o administrador do TBSM."}, // revoked  user
		{"GTM0547E", "O TBSM Server não pode validar o nome do usuário {0} por causa de um erro interno.\n\n Consulte o administrador do TBSM."}, // illegal user state
		{"GTM0548E", "O TBSM Server não pode validar o nome do usuário {0} por causa de um erro interno: memória insuficiente.\n\n Consulte o administrador do TBSM."}, // no memory
		{"GTM0571E", "Não foi possível executar o Navegador da Web.\n\nO comando foi:\n\n{0}\n\n"}, // "Failed to start the internet browser.\n\nThe command was:\n\n{0}\n\n"
        {"GTM0560E", "Não é possível salvar uma área de trabalho vazia."}, // "Cannot save an empty workspace"
        {"GTM0563W", "Não exibir essa mensagem no futuro" }, // "WARNING.  Do not show in the future"

        /* Queries and general server messages */
		{"GTM9103I", "Aviso:  Somente {0} itens são exibidos.\n\nVocê pode ver o número total de itens exibidos clicando na área de status no final desta tabela.\n\nVocê pode usar filtros para futuras pesquisas restritas, em ordem para retornar alguns itens."}, // TOO_MANY_ROWS:  warning data not shown
        {"GTM0565I", "Não há atualmente nenhuma tarefa em execução.\n\n Selecione um recurso e execute uma Tarefa Operacional para visualizar algumas tarefas com o Monitor de Tarefas."},

        // Popup dialog that pops up right before a window is set to auto-update.
		{"GTM9101I", "A janela atual está se atualizando.\n\nGostaria de modificar as propriedades de auto-atualização para esta janela?"},

        // Popup dialog when a user changes auto-update properties for a window
        {"GTM9102I", "Nota: Você pode alterar a qualquer hora a auto-atualização para esta janela fazendo o seguinte:\n\n1. Clique com o Botão Direito do Mouse sobre o ícone \"Atualizar\" no canto inferior direito da janela\n\n2. Selecione \"Propriedades\"\n\na janela \"Propriedades de Atualização\" irá aparecer."},

        // Error when resources are unable to be updated with their proper resource names.
        {"GTM0568I", "Ocorreu um erro durante a atualização do nome do recurso."},

        // Error delivered by the server when a resource is not currently available.
        {"GTM0569I", "Recurso (com cid: {0}) não está disponível."},

        // Error delivered by the server when a resource is not found in the database.
        {"GTM0570I", "Recurso (com cid: {0}, id: {1}) não foi encontrado."},

        // Error delivered by the client when an object is moved onto itself.
        {"GTM0572E", "O Objeto {0} não pode ser movido para si mesmo."},

        // Warning that is generated when removing an LOB branch from all instances of that LOB object
        {"GTM0573W", "Excluindo o objeto {0} também será removido seus filhos da exibição atual e de qualquer exibição aberta.  O objeto e seu filho também serão removidos de todas as outra exibições de Linhas de Negócios.\n\nExcluir este objeto? "},

        // Warning that is generated when a paste command is executed but a copy operation hasnt been done before
        {"GTM0574W", "Nenhum recurso foi selecionado para a operação de cópia."},

        // Warning that is generated when a paste command is executed but a point of insertion hasn't been spec'd
        {"GTM0575W", "Um recurso deve ser selecionado como ponto de inserção para a operação de colagem."},

        // Warning generated if paste command is executed on a view that does not support it.
        {"GTM0576W", "A operação de colagem não é suportada na exibição atual."},
        
		/* Initialize Data Dialog */
		{"s807", "Recuperando..."},
		{"s800", "Atualizando..."},
		{"s801", "Concluído"},
		{"s802", "Concluído. Somente as primeiras {0} entradas foram retornadas."},

		/* RefreshTool */
		{"s803", "Applet do TBSM em execução"}, // JavaClient window Title
		{"s805", "Próxima Atualização: "},  // StaticLabel for next update time in auto-refresh mode
		{"s804", "Última Atualização: "},  // StaticLabel for last update time in auto-refresh mode
		{"s806", "desativado"},
		{"s808", "automático"},
		{"s817", "Última atualização"},
		{"s818", "Próxima atualização"},
		{"s819", "Próximo valor de atualização"},

		/* InitializeProgressDialog */
		{"s823", "Conectar o Tivoli Business Systems Manager"},

		/* Net Login Panel */
		{"s829", "Nome do usuário"},
		{"s829Mnem", "N"},
		{"s826", "Nome do servidor"},
		{"s826Mnem", "s"},
		{"s827", "Conectar o Tivoli Business Systems Manager"},
		{"s828", "Senha"},
		{"s828Mnem", "e"},

		// Filter table header strings:
		{"s831", "Filtro de estado de alerta"},
		{"s832", "Filtro de prioridade"},
		{"s838", "Texto exibido no botão"},
		{"s9000", "hh:mm a"},  // date format for timeOfDay
		{"s9001", "hh:mm:ss a"},  // date format for timeOfDay
		{"s9002", "HH:mm"},  // date format for timeOfDay
		{"s9003", "HH:mm:ss"},  // date format for timeOfDay
		{"s9010", "dd/MM/yy"},
		{"s9011", "dd/MM/yy zzz"},
		{"s9012", "dd/MM/yyyy"},
		{"s9013", "dd/MM/yyyy zzz"},
		{"s9014", "dd 'de' MMM 'de' yyyy"},
		{"s9015", "dd 'de' MMM 'de' yyyy zzz"},
		{"s9016", "dd/MM/yy"},
		{"s9017", "dd/MM/yy zzz"},
		{"s9018", "dd-MM-yyyy"},
		{"s9019", "dd-MM-yyyy zzz"},
		{"s902", "horas"},
		{"s903", "minutos"},
		{"s904", "segundos"},
        {"s971", "Deseja salvar as alterações feitas na página {0}?"},  // page has changed do you want save prompt
		{"s972", "Confirmação de gravação de página"},
        {"s973", "Preferências do Console"},         // console preferences topic
		{"s974", "Carregando . . ."},
		{"s975", "Geral"},
		{"s976", "Opções gerais"},
		{"s977", "Rastreamento"},
		{"s978", "Opções de rastreamento"},

		//  preference options
		{"s1012", "Quando alterações ocorrerem (recomendado)"},
		{"s1012Mnem", "Q"},
		{"s1013", "Em intervalos de tempo"},
		{"s1013Mnem", "t"},
		{"s1014", "Desativado"}, // disabled
		{"s1014Mnem", "s"},
		{"s1015", "Intervalo"}, // time interval
		{"s1015Mnem", "v"},
        {"s1016", "Formato de hora"},  //timesOfDay format
        {"s1016Mnem", "F"},
        {"s1017", "Formato de data"},  // date format
        {"s1017Mnem", "m"},
		{"s1018", "Atualização de exibição automática"},
		{"s1018Mnem", "A"},
		{"s1019", "Navegador da Web"}, // web browser
		{"s1020", "Utilize o sistema padrão de Navegador da Web (somente no Windows)"}, // default system web browser (windows only)
		{"s1020Mnem", "W"},
		{"s1021", "Utilize um Navegador da Web específico"},
		{"s1021Mnem", "U"},
		{"s1022", "Nome do arquivo executável do Navegador da Web"},
		{"s1022Mnem", "x"},
		{"s1023", "Testar"},
		{"s1023Mnem", "T"},
		{"s1040", "O navegador especificado não pôde ser encontrado.  Certifique-se de ter especificado de maneira correta o nome do arquivo qualificado."},
		// tracing preference options
		{"s1009", "Desativar rastreamento"},
		{"s1009Mnem", "v"},
		{"s1010", "Ativar rastreamento de erro"},
		{"s1010Mnem", "t"},
		{"s1011", "Ativar rastreamento de depuração"},
		{"s1011Mnem", "d"},
		{"s1024", "Ativar todos rastreamentos"}, // all tracing
		{"s1024Mnem", "A"},

		/*DetailsViewRenderer*/
		{"s1101", "Atributos" },
        {"s1102", "Atributos do recurso selecionado" },
        {"s1103", "Geral" },
        {"s1104", "Propriedades gerais do recurso selecionado" },
        {"s1105", "Notas" },
        {"s1106", "Propriedades de notas do recurso selecionado" },
        {"s1107", "Nenhuma nota selecionada" },
        {"s1108", "Assunto" },

        /*EventListRenderer*/
        {"s1300", "Eventos Filhos" }, // child errors
        {"s1301", "Eventos gerados por filhos deste recurso" }, // events from children of this resource
        {"s1302", "Exceções" }, // exceptions for this resource
        {"s1303", "Exceções geradas por este recurso" },  // Exceptions generated by this resource
		{"s1313", "Source/390"},
	    {"s1314", "Definições do monitor de desempenho e definições de trap do console"},
		{"s1306", "Source/390"},
        {"s1305", "Definições do monitor de desempenho e trap do console"},
        {"s1304", "Registrada"}, // event tab label (Registration)
        {"s1310", "Source/390"},
        {"s1311", "Definições e segurança do Monitor de Desempenho e do upload do Source/390"},
        {"s1312", "Ativar upload do Source/390"},
        {"s1307", "Registrada"},
        {"s1308", "Source/390"},
        {"s1309", "Definições do monitor de desempenho, segurança e trap do console"},
		{"s1315", "Source/390"},
	    {"s1316", "Definições do monitor de desempenho e definições de trap do console"},
		{"s1317", "Segurança do monitor de desempenho"},
		{"s1318", "Segurança de upload do source/390"},
        {"s1319", "Informações Adicionais"},  // additionalInfoTitle  
        {"s1320", "Informações Adicionais e Gerais sobre o Recurso"},
		{"s1321", "Horas de FCT"},
		{"s1322", "Modificar a lista a hora FCT"},
		{"s1323", "Tarefas Planejadas"},
		{"s1324", "Tarefas de recursos planejadas"},
		{"s1325", "ResourceDebugAttribute"}, //ResourceDebugAttribute
		{"s1326", "Proposta de Depuração dos Atributos de Recursos"},

        /*Property Frame*/
        // generic properties dialog
        {"s1109", "Notas" }, // resource notes
        {"s1110", "Mensagens" }, // resource messages
        {"s1111", "Exceções" },  // resource exceptions
        {"s1112", "Eventos Filhos" },
        {"s1113", "Eventos Atuais" },
        // attributes table
        {"s1114", "Atributo" }, // attribute name
        {"s1115", "Valor" }, // attribute value
        {"s1116", "Tipo" }, // attribute type
        {"s1117", "<nulo>" },  // data not found message
        {"s1118", "Tabela de atributos"},
        // debug attributes
        {"s1216", "Listagem de atributos" },
        {"s1217", "Nome" },  // attribute
        {"s1218", "Dados" }, // value
        {"s1219", "<nulo>" },  // null attribute (not found)

        // more Detail view strings
        {"s838", "Texto exibido no botão"},

        /*Property Frame*/
        {"s1350", "Exceções"},  // exceptions tab
        {"s1351", "Informações de exceções para esse tipo de recurso" },
        {"s1352", "Geral"},
        {"s1353", "Informações gerais para esse tipo de recurso" },
        {"s1354", "Estados"},
        {"s1355", "Informações sobre estados para esse tipo de recurso" },
        /*ResourceChildPropPanel*/
        {"s1360", "Limites de Exceções"},
		{"S1361", "Limites de Eventos-Filho"},//ResourceChildPropPanel
		{"s1362", "Alto Vermelho"},
        {"s1363", "Baixo Vermelho"},
		{"s1364", "Médio Vermelho"},
		{"s1366", "Alto Amarelo"},
		{"s1367", "Baixo Amarelo"},
		{"s1368", "Médio Amarelo"},
		{"s1365", "Tipo de Recurso"},
        {"s1370", "Estado de Alerta"},
        {"s1371", "Categoria"},
        {"s1372", "Descrição"},
        {"s1373", "Tipos de Exceção"},
        {"s1374", "Nome"},
        {"s1375", "Prioridade"},
        /*ExceptionTypePanel*/
        {"s1380", "Descrição"},
        {"s1380Mnem", "e"},
        {"s1381", "Nome"}, // longNameLabel
		{"s1381Mnem", "N"},
		{"s1382", "Nome curto"},
        {"s1385", "Estado de Alerta"},
        {"s1386", "Descrição"}, //descriptionLabel
        {"s1387", "ID"}, //idLabel
		{"s1388", "Descrições de mensagens"},// Messages Descriptions
		{"s1389", "Prioridade"}, //msgPriorityLabel
		{"s1390", "Origem "}, //ExceptionTypePanel
		{"s1391", "Estado"}, //msgStateLabel
		{"s1392", "Desconhecido"}, //unknownLabel
		// EventRegistrationOptionsContent
		{"s1395", "Nenhum"},
		{"s1396", "Nenhum"}, // header in event file table

		/* SubSystemPanel */
        {"s1501", "Conectar"},
		{"s1501Mnem", "C"},
		{"s1502", "Desconectar"},
		{"s1502Mnem", "D"},
		{"s1503", "Reciclar"},
		{"s1503Mnem", "R"},
		{"s1504", "Conectado"}, // status
		{"s1505", "Desconectado"}, // status
		{"s1507", "Ação {0} do APPLID {1} falhou"},
		{"s1508", "Ações"},
		{"s1515", "Registrada" },
		{"s1516", "Participa em sysplex" },
		{"s1514", "Definições de Interrupção do Console" },
		{"s1518", "Definições do Monitor de Desempenho" },
		{"s1517", "APPLID" }, //APPLICATION ID desc string
		{"s1517Mnem", "A"}, //APPLICATION ID mnem
		{"s1519", "Produto" }, //"Product"
		{"s1519Mnem", "o"},//Product mnem
		{"s1520", "Fornecedor" }, //"Vendor"
		{"s1520Mnem", "F"},
		{"s1521", "<html>Nota: As ações conectar, desconectar e reciclar afetarão a conexão a todos os recursos monitorados por este monitor de desempenho. </html>" }, //"Note:"
		{"s1521Mnem", "N"},
		{"s1523", "Definições do Monitor de Desempenho" },//Performance Monitor Properties
		{"s1522", "APPLID" },//"Application ID:"
		{"s1522Mnem", "A"}, //APPLICATION ID mnem
		{"s1524", "Status" },//"Status:"
		{"s1525", "Intervalo(horas:minutos:segundos)" }, //"Interval (hrs:mins:secs):"
		{"s1525Mnem", "v"},
		{"s1526", "Linhas lógicas" }, //"Logical Lines:"
		{"s1526Mnem", "i"},

		{"s1527", ":" }, // colon
		{"s1528", ":" }, // colon
		{"s1534", "Segurança de Upload do Source/390" },//"Source/390 Upload Security"
		{"s1532", "Senha" },//"Password:"
		{"s1532Mnem","a"},
		{"s1533", "Nome do usuário" },	//"User Name:"
		{"s1533Mnem","o"},
		{"s1535", "Nome do host alternativo" },//"Alternative Host Name:"
		{"s1535Mnem","h"},
		{"s1538", "Segurança do Monitor de Desempenho" }, //"Performance Monitor Security"
		{"s1536", "Senha" },//"Password"
		{"s1536Mnem","e"},
		{"s1537", "Nome do usuário" },//"User Name"
		{"s1537Mnem","u"},
		{"s1539", "Segurança de Upload do Source/390" },//"Source/390 Upload Security"
		{"s1540", "Senha" }, //"Password"
		{"s1540Mnem","h"},
		{"s1541", "Nome do usuário" }, //"User Name"
		{"s1541Mnem","m"},
		{"s1538", "Segurança do Monitor de Desempenho" }, //"Performance Monitor Security"

        {"s1549", "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz~!@#$%^&*()_-+=:;<>,.*"},     // password
        {"s1550", "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"},       // user name
        {"s1551", "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"},           // generic network name (gnn)

		{"s1596", "Listagem de Horas de FCT" },
		{"s1597", "Modificar Horas" },
		{"s1598", "Hora (horas:minutos:segundos)" }, //Hour
		{"s1598Mnem", "r"},   
		{"s1599", "Ação" }, //Actions
		{"s1599Mnem", "A"}, //Mnem
		{"s1600", "Adicionar" }, //Add
		{"s1600Mnem", "d"},
		{"s1601", "Editar" }, //edit
		{"s1601Mnem", "E"},
		{"s1602", "Excluir" }, //delete
		{"s1602Mnem", "l"},
		{"s1603", "Enviar" }, //Submit
		{"s1603Mnem", "v"},
		{"s1605", "Adicionar Hora FCT" }, //"Add FCT"
		{"s1604", "Adicionar uma Hora FCT" }, //"Add a FCT"
		{"s1606", "Hora (horas:minutos:segundos)" }, //Hour
		{"s1606Mnem", "r"}, //Hour
		{"s1608", "Editar Hora FCT" }, //"Edit FCT"
		{"s1607", "Editar uma Hora FCT" }, //"Edit a FCT"
		{"s1609", "Hora (horas:minutos:segundos)" }, //Hour
		{"s1609Mnem", "r"}, //Hour
		{"s1610", "Tentativa de criar hora duplicada" }, //Duplicate add warning title
		{"s1611", "Esta hora já existe. Tente Novamente..., \n lembrete - a hora \"00:00:00\" significa  \"AGORA\" " }, //Duplicate add warning msg
		{"s1612", "AGORA" }, //Now

		{"s1900", "Informações Gerais"},
		{"s1901", "ID do Problema"},
		{"s1902", "Data de criação"},
		{"s1903", "Data de atualização"},
		{"s1904", "ID do Usuário"},
		{"s1904Mnem", "D"},
		{"s1905", "Senha"},
		{"s1905Mnem", "e"},
		{"s1906", "Lembrar senha"},
		{"s1906Mnem", "L"},
		{"s1908", "Informações sobre o Ticket"},
		{"s1910", "Sistema"},
		{"s1910Mnem", "i"},
		{"s1911", "Componente"},
		{"s1911Mnem", "o"},
		{"s1912", "Item"},
		{"s1912Mnem", "I"},
		{"s1913", "Módulo"},
		{"s1913Mnem", "M"},
		{"s1914", "Tipo de problema"},
		{"s1914Mnem", "T"},
		{"s1915", "Código do problema"},
		{"s1915Mnem", "C"},
		{"s1916", "Gravidade"},
		{"s1916Mnem", "v"},
		{"s1920", "Descrição"},
		{"s1920Mnem", "c"},
		{"s1922", "Descrição curta"},
		{"s1922Mnem", "s"},
		{"s1925", "Solução"},
		{"s1925Mnem", "l"},
		{"s1940", "Entrada do Problema"},
		{"s1941", "Localizar"},
		{"s1941Mnem", "L"},
		{"s1951", "Manutenção do Problema"},
		{"s1952", "Pesquisar"},
		{"s1952Mnem", "a"},
		{"s1953", "Limpar"},
		{"s1953Mnem", "i"},
		{"s1990", "Hora(s) Planejadas de Deslocamento"},
		{"s1991", "Tipo de deslocamento"},
		{"s1992", "Hora de início"},
		{"s1992Mnem", "H"},
		{"s1993", "Duração"},
		{"s1993Mnem", "D"},
		{"s1995", "Deslocamento"},
		{"s1996", "Mais (+)"},
		{"s1996Mnem", "a"},
		{"s1997", "Menos (-)"},
		{"s1997Mnem", "e"},
		{"s1998", "Quantidade (Horas:Minutos)"},
		{"s1998Mnem", "Q"},
		{"s1700", "Abrir uma Área de Trabalho"},
		{"s1701", "Abrir uma Área de Trabalho"},
		{"s1702", "Abre automaticamente a área de trabalho selecionada quando o Console do TBSM é iniciado."},
		{"s1702Mnem", "AA"},
		{"s1703", "Abrir área de trabalho existente antes de abrir uma nova."},
		{"s1703Mnem", "t"},
		
		{"s1801", "Tarefa"}, //"Problem Task"
		{"s1802", "Tarefa Planejada"}, //"Plan Task"
		{"s1803", "Descrição da Tarefa"}, //"Task description"
		{"s1804", "Ativada"}, //"Enabled"
		{"s1805", "Freqüência"}, //"Frequency"
		{"s1806", "Última Execução"}, //"Last Execution"
		{"s1807", "Status da Última Execução"}, //"Result"
		{"s1808", "Próxima Execução"}, //"Next Execution"
		{"s1809", "Definir Ação de Tarefa"}, //"Define task action"
		{"s1810", "Parâmetros"}, //"Parameters"
		{"s1811", "Data de Início"}, //"Play/Start"
		{"s1812", "Data de Finalização"}, //"Stop"
		{"s1813", "Sem data de finalização"}, //"No end date"
        {"s1814", "Ocorre"}, //"Occurs"
		{"s1815", "Sob Demanda"}, //"On Demand"
        {"s1816", "Uma vez"}, //"Once"
        {"s1817", "Diariamente"}, //"Daily"
        {"s1818", "Semanalmente"}, //"Weekly"
        {"s1819", "Mensalmente"}, //Monthly"
        {"s1820", "Na data"}, //"On date"
        {"s1821", "Na hota"}, //"On Time"
        {"s1822", "Iniciando a"}, //"Starting"
        {"s1823", "Terminando a"}, //"Stopping"
        {"s1824", "Métodos Planejáveis"}, //"Plan Schedule"
        {"s1825", "Ocorre uma vez a"}, //"Occurs once at"
        {"s1826", "A Cada"}, //"Every"
        {"s1827", "Horas"}, //"Hours"
        {"s1828", "Minutos"}, //"Minutes"
        {"s1829", "Semanas em"}, //"Weeks on"
        {"s1830", "Dias"}, //"Days"
        {"s1831", "Dia"}, //"Day"
        {"s1832", "de cada"}, //"of every"
        {"s1833", "Meses"}, //"Months"
        {"s1834", "Tarefas ocorrem"}, //"Tasks occur"
        {"s1835", "Na hora"}, //"at time"
        {"s1836", "Propriedades de Tarefa Planejada"}, //"Plan Task Properties"
        {"s1837", "Tarefa Planejada"}, //"Plan Task"
        {"s1838", "Bem sucedido"}, //"Successful"
        {"s1839", "Falhou"}, //"Failed"
        {"s1840", "Repetir"}, //"Repeating"
        {"s1841", "Cancelada"}, //"Cancelled"
        {"s1842", "Desconhecido"}, //"Unknown"
        {"s1843", "Descrição de Planejamento"}, //"Scheduling Description"
        {"s1844", "Definição Mensal"}, //"Monthly Definition"
        {"s1845", "1º"}, //"1st"
        {"s1846", "2º"}, //"2nd"
        {"s1847", "3º"}, //"3rd"
        {"s1848", "4º"}, //"4th"
        {"s1849", "última"}, //"last"
        {"s1850", "Somente o Administrador deve executar a tarefa"}, //"Administrator only"
        {"s1851", "As"}, //"at"
        {"s1852", "Definições Semanais"}, //"Weekly Definition"
        {"s1853", "Definições Diárias"}, //"Daily Definition"
        {"s1854", "Segunda"}, //"Mon"
        {"s1855", "Terça"}, //"Tue"
		{"s1856", "Quarta"}, //"Wed"
        {"s1857", "Quinta"}, //"Thu"
        {"s1858", "Sexta"}, //"Fri"
        {"s1859", "Sábado"}, //"Sat"
        {"s1860", "Domingo"}, //"Sun"
        {"s1861", "Freqüência Diária"}, //"Daily Frequency"
        {"s1862", "Fim de Semana"}, //"Weekends"
        {"s1863", "Dia da Semana"}, //"Weekdays"
		{"s1864", "Definições da Execução Única"}, //"One Time Execution defined"
        {"s1865", "Valores"}, //"Values"
        {"s1866", "Ocorre a cada"}, //"Occurs every"
        {"s1867", "Tarefa Somente do Operador"}, //"Operator Only"
		{"s1868", "Mensal-Relativa"}, //"Monthly-Relative"
        {"S2505", "ou"}, //"or"

        // Accelerator strings
        {"s2001", "Del"},
        {"s2002", "Alt"},
        {"s2003", "Ctrl"},
        {"s2004", "Shift"},
        {"s2005", "Mais(+)"},
        {"s2006", "Menos(-)"},
        {"s2007", "Enter"},

        /* Dialog Sizes */  // key is s951 followed by the dialog class name
        {"s951com.syrerio.tbsm.ui.dialogs.UILogonFrame", "40,35"},
        {"s951com.syrerio.tbsm.ui.view.UIOpenPanelAdmin", "55,65"},
        {"s951com.syrerio.tbsm.ui.view.UIOpenPanelOperator", "35,40"},
        {"s951com.syrerio.tbsm.ui.prop.UIPreferencesDialog", "50,45"},
        {"s951com.syrerio.tbsm.ui.prop.UIPropertiesDialog", "60,80"},
        {"s951com.syrerio.tbsm.ui.view.UINoteEditorPanel", "45,60"},
        {"s951com.syrerio.tbsm.ui.view.UISaveWorkspaceAsDialog", "60,40"},
        {"s951com.syrerio.tbsm.ui.dialogs.UIEditWorkspaceDialog", "60,40"},
        {"s951com.syrerio.tbsm.ui.problem.UIProblemEntryTSDPanel", "40,50"},
        {"s951com.syrerio.tbsm.ui.problem.UIProblemEntryTSD390Panel", "40,50"},
        {"s951com.syrerio.tbsm.ui.problem.UIProblemMaintenanceTSDPanel", "60,80"},
        {"s951com.syrerio.tbsm.ui.problem.UIProblemMaintenanceTSD390Panel", "60,80"},
        {"s951com.syrerio.tbsm.ui.dialogs.UISetScheduledTimeDialog", "25,35"},

        {"s3000", ":"}, // number of items separator --> e.g. 1:3
        {"s3001", ":"}, // number of items separator --> e.g. 1:3
        {"s3002", "Espaço reservado ao rótulo"}, // label placeholder
        {"s3100", "Editar Filtro: {0}"},
        {"s3129", "Especificar a Data e Hora de Filtro"},
        {"s3101", "Filtros padrões"}, {"s3101Mnem", "F"},
        {"s3102", "Incluir itens de"}, // include items from
        {"s3102Mnem", "I"},
        {"s3103", "Últimos 15 minutos"}, // last 15 minutes
        {"s3104", "Últimos 30 minutos"}, // last 30 minutes
        {"s3105", "Última hora"}, // last hour
        {"s3106", "Últimas 24 horas"}, // last 24 hours
        {"s3107", "Últimos 7 dias"}, // last 7 days
        {"s3108", "Hoje"}, // today
        {"s3109", "Ontem"}, // yesterday
        {"s3110", "Esta semana"}, // this week
        {"s3111", "Semana passada"}, // last week
        {"s3112", "Este mês"}, // this month
        {"s3113", "Mês passado"}, // last month
        {"s3114", "Este trimestre"}, // this quarter
        {"s3115", "Último trimestre"}, // last quarter
        {"s3116", "Este ano"}, // this year
        {"s3117", "Ano passado"}, // last year
        {"s3118", "Personalizar filtros"}, // customize filters
        {"s3118Mnem", "P"},
        {"s3119", "Incluir itens"},
        {"s3119Mnem", "n"},
        {"s3120", "Antes"}, // before
        {"s3121", "Após"}, // after
        {"s3122", "Ligado"}, // on
        {"s3123", "Entre"}, // between
        {"s3124", "e"},
        {"s3125", "Selecione data"}, // pick a date
        {"s3126", "às"},
        {"s3127", "às"},
        {"s3128", "Incluir hora neste filtro"}, // include time in this date filter
        /* for delete report chooser panel */
        {"s3148", "{0}"}, // boolean choice name
        {"s3149", "{0} Excluído"}, // boolean choice name was deleted
        /* jobs */
        {"s3210", "Job Chave"},
        {"s3211", "Job Não-Chave"},
        /* update display properties dialog */
        {"s3250", "Atualizar Propriedades"},
        {"s3251", "Atualizar Propriedades para \"{0}\""}, // window label
        {"s3252", "Ativar atualização automática de janela"},
        {"s3253", "Atualizar esta janela a cada"}, // refresh
        {"s3258", "{0} {1}"}, // n units of e.g. minutes
        /* event detail dialog bits */
		{"s3220", "{0} - Detalhe do Evento"},  // event detail Dialog
        {"s3230", "Detalhes de Evento Selecionado"}, // selected event description
        {"s3222", "Estado de Alerta"}, // alert state
        {"s3225", "Data"}, // date
        {"s3229", "Descrição"}, // description
        {"s3223", "Nome"}, // object
        {"s3228", "Ocorrência"}, // occurrence count
        {"s3221", "Proprietário"}, // owner
        {"s3224", "Prioridade"}, // priority
        {"s3226", "Número de Sequência"}, // sequence number
        {"s3227", "Estado"}, // state
        {"s3231", "Tipo"}, // type
		/*Note Editor messages*/
		{"s833", "Travar"},
		{"s834", "Fechar"},
		{"s835", "Anexar"},
		{"s836", "Ajuda Anexada"},
		{"s837", "Desanexar"},
        {"s3303", "Exibir"},
        {"s3304", "Preferências para exibição de recursos"},
        {"s3305", "Exibição em Árvore"},
        {"s3307", "Não exibir indicadores sem status"},
        {"s3308", "Exibir no lado Esquerdo do rótulo do recurso"},
        {"s3309", "Exibir no lado Direito do rótulo do recurso"},
        {"s3306", "Indicadores Sem status"},
        {"s3310", "Pré-visualização"},
        {"s3311", "Informações Adicionais"},
        {"s3312", "Monitorando a operação do sistema"},
        {"s3313", "Informações Adicionais"},
        {"s3314", "Informações Adicionais sobre a rede APPN"},
        {"s098", "Resource Properties..." }, //"Show Resource Properties"
        {"s098Mnem", "R"}, {"s098SmallIcon", "tb_properties_16.gif"},
        {"s098IconPressed", "tb_properties_pushed_16.gif"},
        {"s098IconRollover", "tb_properties_mouseover_16.gif"},
        {"s098IconUnavail", "tb_properties_unavail_16.gif"},
        {"s098ShortDescription", "Show Properties for the associated Resource" },
        {"s150", "Properties..." }, //Show Properties
        {"s150Mnem", "R"}, {"s150SmallIcon", "tb_properties_16.gif"},
        {"s150IconPressed", "tb_properties_pushed_16.gif"},
        {"s150IconRollover", "tb_properties_mouseover_16.gif"},
        {"s150IconUnavail", "tb_properties_unavail_16.gif"},
        {"s150ShortDescription", "Show Properties for the associated Resource" },
        {"s099", "Take Ownership..." }, //"Take Ownership..."
        {"s099Mnem", "T"},
        {"s151", "View Note" }, //"View Note"
        {"s151Mnem", "V"},
        {"s027", "View Problem Ticket" }, //"View Problem Ticket"
        {"s027Mnem", "T"}, {"s027ShortDescription", "View the associated Problem Ticket" },
        {"s139", "Add..."},
        {"s139Mnem", "A"},
        {"s1552", "Unknown"},     // for registration tooltips
        {"s376", "Create problem ticket"},
        {"s376Mnem","C"},
        {"s377", "Close problem ticket"},
        {"s377Mnem","l"},
		{"s830", "Reclassify Objects"},
		{"s839", "Object class"},
		{"s839Mnem", "O"},
		{"s840", "Host system"},
		{"s840Mnem", "H"},
		{"s841", "Reclassify"},
		{"s841Mnem", "R"},
        {"s728", "{0} - DB2 Resources"},  // host summary - db2 resources
        {"GTM0585E", "A task with the same description already exists. Please enter a different description for this task."},
        {"GTM0580W", "Deleting the uncategorized MVS resource {0}.\n\nDelete this object? "},
        {"GTM0581W", "Deleting the selected uncategorized MVS resources.\n\nDelete these resources?"},
        {"GTM0582E", "The reclassify failed.\nNo target classes are available\n\nContact your TBSM administrator."},
        {"GTM0583E", "The reclassify failed.\nNo 'Complex' was found.\n\nContact your TBSM administrator."},
        {"GTM0578E", "The query returned too many rows.\n\n Please submit query again with more restrictive criteria."},
        {"GTM0579E", "The query returned {0} rows.\n\n Please submit query again with more restrictive criteria."},
        {"GTM0584I", "No selection leaves each resource in its current host system"},
		{"GTM0586I", "Would you like to use the default filters?\n\nIf you choose to not use the default filters, you may specify your own filters and then click on the \"Refresh\" icon in the lower right corner of the window."},
	    {"GTM0587I", "The desired state: Unknown, added in the list of desiredState_ type"},
		{"GTM0588E", "Desired State: '{0}' is not allowed for this cid."},
		{"GTM9101IShortName", "Modify auto-refresh properties."},
		{"GTM9102IShortName", "Change auto-refresh settings."},
		{"GTM9103IShortName", "Use filters to restrict search."},
		{"GTM9104I", "Because there may be a large number of resources, you may use the column filters to specify criteria for displaying the resources in this view.\n\n Click on the \"Refresh\" icon in the bottom of the right corner of the window when you wish to update the view from the database."},
		{"GTM9104IShortName", "Use column filters for resource criteria."},
		{"GTM9105IShortName", "To see other events, use different sorting criteria."},
		{"s905", "SQL Pattern"},
		{"s979", "Optional Messages"},
		{"s980", "Messages to display"},
		{"s1119", "Attributes - {0}"}, // used to display list of current attributes
		{"s1220", "<html><font color=white>{0}</font></html>"},
		{"s1515Mnem", "g"},
		{"s1516Mnem", "x"},
		{"s3130", "Access Information"},
		{"s3131", "User name"},
		{"s3131Mnem", "U"},
		{"s3132", "Password"},
		{"s3132Mnem", "P"},
		{"s3133", "Save this information"},
		{"s3133Mnem", "S"},
        	{"s3135", "Edit Text Log"},   
       		{"s3136", "[Note Added by {0} at {1}]"},   
        	{"s3137", "[Note Edited by {0} at {1}]"},   
        	{"s3134", "Text Log"},   
        	{"s3270", "Tree View"},   
        	{"s3271", "Preferences for resource tree views"},   
        	{"s3272", "Tree View"},   
        	{"s3278", "Hyper View"},   
        	{"s3279", "Preferences for resource hyper views"},   
        	{"s3280", "Hyper View"},   
        	{"s3286", "Table View"},   
        	{"s3287", "Preferences for resource table views"},   
        	{"s3288", "Table View"},   
        	{"s3294", "Icon size"},
        	{"s3295", "Font size"}, 
        	{"s3296", "Label prefix"}, 
        	{"s3297", "Resource Display"},
        	{"s3298", "Resource Display Preview"},
        	{"s3299", "Messages"},
        	{"s3300", "<html>The following optional messages may appear in the TBSM Console. Select the messages that should be displayed.</html>"},
        	{"s1909", "Problem Ticket Find Criteria"},
        	{"s1917", "Status code"},
        	{"s1917Mnem", "c"},
        	{"s1918", "Assignee name"},
        	{"s1918Mnem", "g"},
        	{"s1919", "Assignee group"},
        	{"s1919Mnem", "n"},
		{"s2830", "Closure Information"},
		{"s2831", "Closure status"},
		{"s2831Mnem", "C"},
		{"s2832", "Resolution"},
		{"s2832Mnem", "R"},
		{"s2833", "Resolution code"},
		{"s2833Mnem", "s"},
		{"s2834", "Root cause"},
		{"s2834Mnem", "o"},
		{"s2835", "Further actions required"},
		{"s2835Mnem", "u"},
		{"s2836", "Actions completed"},
		{"s2836Mnem", "A"},
		{"s2837", "Data updated"},
		{"s2837Mnem", "D"},
		{"s2838", "Effort"},
		{"s2838Mnem", "E"},
		{"s2839", "Days"},
		{"s2839Mnem", "y"},
		{"s2840", "Hours"},
		{"s2840Mnem", "H"},
		{"s2841", "Minutes"},
		{"s2841Mnem", "n"},
		{"s2842", "Close Ticket"},
		{"s2842Mnem", "T"},
		{"s2843", "Note: Closure information is enabled and used only when the 'Status Code' field in General properties indicates a closed status."},
		{"s1921", "Additional description"},
		{"s1921Mnem", "d"},
		{"s1923", "Previous description"},
		{"s1923Mnem", "d"},
		{"s1924", "Problem description"},
		{"s1924Mnem", "d"},
		{"s1926", "Open closure properties after creation"},
		{"s1930", "Results"},
		{"s1950", "Find Problem Tickets"},
		{"s1954", "Edit Access Info..."},
		{"s1954Mnem", "E"},
		{"s1960", "Problem ID"},
		{"s1961", "Date Created"},
		{"s1962", "Date Updated"},
		{"s1963", "User ID"},
		{"s1964", "Severity"},
		{"s1965", "System"},
		{"s1966", "Component"},
		{"s1967", "Item"},
		{"s1968", "Module"},
		{"s1969", "Problem Type"},
		{"s1970", "Problem Code"},
		{"s1971", "Description"},
		{"s1972", "Ticket Number"},
		{"s1973", "Priority"},
		{"s1974", "Status Code"},
		{"s1975", "Reported By"},
		{"s1976", "Short Description"},
		{"s1977", "Assignee Group"},
		{"s1978", "Assignee"},
		{"s1979", "Closure Status"},
		{"s1980", "Resolution Code"},
		{"s1981", "Effort"},
		{"s2850", "Create..."},
		{"s2851", "Close..."},
		{"s2852", "Properties..."},
		{"s1985", "Problem ticket \"{0}\" was successfully created."},
		{"s1986", "Problem ticket creation failed. \n{0}"},
		{"s1987", "Problem ticket update was successful."},
		{"s1988", "Problem ticket update failed. \n{0}"},
		{"s1989", "Problem ticket query failed. \n{0}"},
		{"s2778", "<NEW>"},
		{"s2800", "Problem Ticket Properties"},
		{"s2810", "General"},
		{"s2811", "General properties for Problem Ticket"},
		{"s2812", "Tree View"},
		{"s2820", "Closure"},
		{"s2821", "Closure properties for Problem Ticket"},
		{"s2822", "Tree View"},
		{"s2700", "Create Change Request"},
		{"s2701", "Find Change Requests"},
		{"s2702", "Change Request Properties"},
		{"s2703", "Requestor Information"},
		{"s2704", "Name"},
		{"s2704Mnem", "N"},
		{"s2705", "Department/Group"},
		{"s2705Mnem", "D"},
		{"s2706", "Contact No."},
		{"s2706Mnem", "C"},
		{"s2707", "Change Request Information"},
		{"s2708", "Change Request Find Criteria"},
		{"s2709", "Change Request Information (continued)"},
		{"s2710", "Additional Information"},
		{"s2711", "Change ID"},
		{"s2711Mnem", "N"},
		{"s2712", "User ID"},
		{"s2712Mnem", "U"},
		{"s2713", "Password"},
		{"s2713Mnem", "P"},
		{"s2714", "Category"},
		{"s2714Mnem", "C"},
		{"s2715", "Complexity"},
		{"s2715Mnem", "C"},
		{"s2716", "Impact"},
		{"s2716Mnem", "I"},
		{"s2717", "Planned start"},
		{"s2717Mnem", "P"},
		{"s2718", "Planned end"},
		{"s2718Mnem", "P"},
		{"s2719", "Reason"},
		{"s2719Mnem", "R"},
		{"s2720", "Short description"},
		{"s2720Mnem", "S"},
		{"s2721", "Backout details"},
		{"s2721Mnem", "B"},
		{"s2722", "Approval status"},
		{"s2722Mnem", "A"},
		{"s2723", "Status"},
		{"s2723Mnem", "S"},
		{"s2724", "Site/Location/Complex"},
		{"s2724Mnem", "S"},
		{"s2725", "Project/Change number"},
		{"s2725Mnem", "P"},
		{"s2726", "Problem number"},
		{"s2726Mnem", "P"},
		{"s2727", "Acceptance start date"},
		{"s2727Mnem", "A"},
		{"s2728", "Date raised"},
		{"s2728Mnem", "D"},
		{"s2729", "Description"},
		{"s2729Mnem", "D"},
		{"s2730", "LOB impact"},
		{"s2730Mnem", "L"},
		{"s2731", "Check 1"},
		{"s2731Mnem", "C"},
		{"s2732", "Check 2"},
		{"s2732Mnem", "C"},
		{"s2733", "Check 3"},
		{"s2733Mnem", "C"},
		{"s2734", "Extra field 1"},
		{"s2734Mnem", "E"},
		{"s2735", "Extra field 2"},
		{"s2735Mnem", "E"},
		{"s2736", "Extra field 3"},
		{"s2736Mnem", "E"},
		{"s2740", "Results"},
		{"s2741", "Change number"},
		{"s2742", "Category"},
		{"s2743", "Complexity"},
		{"s2744", "Impact"},
		{"s2745", "Planned Start"},
		{"s2746", "Planned End"},
		{"s2747", "Reason"},
		{"s2748", "Approval Status"},
		{"s2749", "Status"},
		{"s2750", "Site/Loc/Complex"},
		{"s2751", "Project/Change"},
		{"s2752", "Problem Number"},
		{"s2753", "Acceptance Start"},
		{"s2754", "Date Raised"},
		{"s2755", "LOB Impact"},
		{"s2756", "Requestor Name"},
		{"s2757", "Requestor Group"},
		{"s2758", "Requestor Contact No."},
		{"s2759", "Short Description"},
		{"s2760", "Create..."},
		{"s2761", "Properties..."},
		{"s2770", "Change Maintenance"},
		{"s2771", "Search"},
		{"s2771Mnem", "a"},
		{"s2772", "Clear"},
		{"s2772Mnem", "e"},
		{"s2773", "Edit Access Info..."},
		{"s2773Mnem", "E"},
		{"s2774", "Find"},
		{"s2774Mnem", "F"},
		{"s2775", "Next..."},
		{"s2775Mnem", "N"},
		{"s2777", "Finished"},
		{"s2777Mnem", "F"},
		{"s2776", "Back"},
		{"s2776Mnem", "B"},
		{"s2790", "General"},
		{"s2791", "General properties for Change Request"},
		{"s2792", "Tree View"},
		{"s2795", "Other"},
		{"s2796", "Other properties for Change Request"},
		{"s2797", "Tree View"},
		{"s2780", "Change request \"{0}\" was successfully created."},
		{"s2781", "Change request creation failed. \n{0}"},
		{"s2782", "Change request update was successful."},
		{"s2783", "Change request update failed.  \n{0}"},
		{"s2784", "Change request query failed. {0}"},
		{"s3212", "N/A"},
		{"s3320", "Problem"},
		{"s3321", "Automation"},
		{"s3322", "Change"},
		{"s3407", "Field Customizer"},
		{"s3408", "Field - {0}"},
		{"s3400", "To effect these changes, please re-open the associated view or dialog."},
		{"s3401", "Field"},
		{"s3402", "Label"},
		{"s3402Mnem", "L"},
		{"s3403", "Required"},
		{"s3403Mnem", "R"},
		{"s3405", "Visible"},
		{"s3405Mnem", "V"},
		{"s3404", "Enabled"},
		{"s3404Mnem", "E"},
		{"s3406", "Customize this field"},
		{"s3406Mnem", "C"},
		{"s3411", "Use TBSM defaults"},
		{"s3411Mnem", "U"},
		{"s3409", "Mnemonic"},
		{"s3409Mnem", "M"},
		{"s3410", "Description"},
		{"s3410Mnem", "D"},
		{"s3412", "Default label"},
		{"s3413", "Default mnemonic"},
		{"s3414", "Field customization is now enabled;  you may need to re-open windows before you can see the customizable fields.\n\nFields which may be customized are highlighted with a magenta border.\n\nYou may customize a field by clicking on it with the left mouse button while holding down the Alt key.\n\nPress Ctl-Shft-F9 to end customization."},
		{"s3415", "Field customization is now disabled; you may need to re-open windows before you can see the normal presentation."},
		{"s3416", "Custom"},
		{"s3417", "Invisible"},
		{"s163", "Transfer..."},
		{"s163Mnem","r"},
		{"s164", "Closeout..."},
		{"s164Mnem","C"},
		{"s1571","The '{0}' request sent to server."},
		{"GTM0591E", "The object {0} could not be created because it would result in a Line of Business that is a descendent of an identical Line of Business."},
		{"s90110", "dd/MM/yy"}, 
		{"s90111", "dd/MM/yyyy"},
		{"s3158", "Last 3 hours"},
		{"s3159", "Last 6 hours"},
		{"s3160", "Last 12 hours"},
		{"s3161", "Last 18 hours"},
		{"s3500", "Owner"},
		{"s3500Mnem", "O"},
		{"s3501", "Subject"},
		{"s3501Mnem", "S"},
		{"s3502", "Description"},
		{"s3502Mnem", "D"},
		{"s3503", "Close"},
		{"s3503Mnem", "C"},
		{"s3504", "Resolution"},
		{"s3504Mnem", "R"},
		{"s3505", "{0} events will be processed."},
		{"s3506", "Take Ownership"},
		{"s3507", "Took ownership"},
		{"s3508", "Transfer Ownership"},
		{"s3509", "Transferred ownership"},
		{"s3510", "Closeout"},
		{"s3511", "Closed"},
		{"s165", "Events successfully processed:  {0}"},
		{"s166", "Events already owned: {0}"},
		{"s167", "<font color=\"red\"><strong>Events cannot be owned:  {0}</strong></font>"},
		{"s168", "<font color=\"red\"><strong>Events not owned by you:  {0}</strong></font>"},
		{"s169", "<font color=\"red\"><strong>Events not owned:  {0}</strong></font>"},
		{"s176", "<font color=\"red\"><strong>Events unsuccessfully processed:  {0}</strong></font>"},
		{"s171", "Pre-processing event {0} of {1}...."},
		{"s170", "Processing note {0} of {1}...."},
		{"s173", "{0} notes have events which weren't among the selected events.\n\nYou may choose to process these anyway, or you may choose to skip these.\n\nSelecting cancel will halt the process, in which case nothing will be done."},
		{"s172","<strong>Notes which weren't completely spanned by the selected events:  {0}</strong>"},
		{"s174", "Process these notes anyway"},
		{"s175", "Skip these notes"},
		{"s028", "Register"},
		{"s028Mnem", "e"},
		{"s028ShortDescription", "Turn on availability reporting capabilities for selected objects"},
		{"s029", "Unregister"},
		{"s029Mnem", "n"},
		{"s029ShortDescription", "Turn off availability reporting capabilities for selected objects"},                             
		{"s048", "Register"},
		{"s048Mnem", "e"},
		{"s048ShortDescription", "Turn on availability reporting capabilities for selected objects"},
		{"s049", "Unregister"},
		{"s049Mnem", "n"},
		{"s049ShortDescription", "Turn off availability reporting capabilities for selected objects"}, 
		{"s152", "<html><font color=white>{0}</font></html>"},
		{"s153", "..."},
		{"s154", ", "},
		{"s155", "Owned by: {0}"},
		{"s156", "Automation has abended"},
		{"s157", "Automation is running"},
		{"s158", "Has problem note"},
		{"s159", "Alert state: {0}<p>Current state: {1}<p>Desired state: {2}"},
		{"s160", "<b>Deleted</b> {0}"},
		{"s161", "<html><font color=white>{0}</font></html>"},
		{"GTM0589E", "Priority entry does not contain this priority value, or null priority entry"},
		{"GTM0592W", "{0} of {1} selected \"FILE\" objects are already registered. Do you want the {2} unregistered \"FILE\" objects to be registered?"},
		{"GTM0593W", "{0} of {1} selected \"FILE\" objects are already unregistered. Do you want the {2} registered \"FILE\" objects to be unregistered?"},
		{"GTM0594W", "{0} of {1} selected \"TRANSACTION\" objects are already registered. Do you want the {2} unregistered \"TRANSACTION\" objects to be registered?"},
		{"GTM0595W", "{0} of {1} selected \"TRANSACTION\" objects are already unregistered. Do you want the {2} registered \"TRANSACTION\" objects to be unregistered?"},
		{"s1552", "'"},
		{"s1907", "Reported by"},
		{"s1907Mnem", "R"},
		{"GTMJC0677E", "Unable to obtain a list of problem system or change system userids.  The action cannot continue."}, 
		{"GTMJC0678E", "The action cannot continue because an error has occurred. \n\n{0} \nReturn code ={1}."}, 
		{"GTMJC0679E", "An error has ocurred initializing the window. \n\n{0} \nReturn code ={1}"}, 
		{"s2008", "DELETE"},
		{"s2009", "ALT"},
		{"s2010", "CONTROL"},
		{"s2011", "SHIFT"},
		{"s2012", "F9"},
		{"s2013", "F10"},
		{"s2014", "ENTER"},
	}; // end of contents

	/**
	 * Gets the resources of the receiver.
	 *
	 * @return java.lang.Object[][]
	 */
	public java.lang.Object[][] getContents() {
		// Returns the shared static array itself rather than a copy, so every instance and every
		// caller sees the same rows. ListResourceBundle reads it once, on the first lookup, and
		// keeps its own map. Rows changed before that first lookup are what the bundle serves, and
		// changes made afterwards are not seen through getString or getObject.
		return contents;
	}
}
