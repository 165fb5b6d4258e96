/*
 * Supplies the zh_CN set of user-interface strings as one static key/value table for the standard
 * ListResourceBundle lookup. The table is built once, when the class is initialized. On the first
 * lookup through getObject or getString, the base class calls getContents and copies every row
 * into its own map, and later lookups use that map. Rows fall into key families: menu items with
 * their Mnem, Acc, icon and tool-tip variants; numbered GTM messages with {n} placeholders; date
 * and time patterns; font sizes; and dialog sizes keyed by class name. A key that is not found
 * here is looked up in the parent bundles of the locale chain.
 */
package com.syrerio.tbsm.common.nls;

import com.syrerio.tbsm.common.TMAccelerator;
import com.syrerio.tbsm.common.TMActionConstants;
import com.syrerio.tbsm.common.TMViewColumnNames;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * <p>
 * 'Menu' strings (including tool tips) are given special names based on the 
 * menu item number.
 * </p>  
 * <p>
 * The menu item number is prefixed by "s", and this prefix is followed by the 
 * following:  
 * <ul>
 *   <li>"<b>(nothing)</b>" - the menu label</li>
 *   <li>"<b>Acc</b>" - the menu accelerator</li>
 *   <li>"<b>Mnem</b>" - the menu mnemonic</li>
 *   <li>"<b>ShortDescription</b>" - a description for the associated tool tip</li>
 *   <li>"<b>SmallIcon</b>" - the <i>normal</i> tool bar small icon</li>
 *   <li>"<b>IconActive</b>" - an <i>active</i> tool bar small icon</li>
 *   <li>"<b>IconPressed</b>" - the small icon when <i>pressed</i></li>
 *   <li>"<b>IconRollover</b>" - the small icon when <i>rolled over</i></li>
 *   <li>"<b>IconRolloverActive</b>" - the small icon when <i>active</i> 
 *       <i>and</i> <i>rolled over</i></li>
 *   <li>"<b>IconUnavail</b>" - the small icon when <i>unavailable</i></li> 
 * </ul>
 * </p>
 */

public class Messages_zh_CN extends ListResourceBundle
   implements MessageConstants,
              TMViewColumnNames,
              TMActionConstants
   {
   /**
    * Each row is a two-element array {key, value}, and the key must be a String. A null key or
    * value makes the base class throw NullPointerException when it loads the table. The base class
    * inserts rows in array order, so if a key appears twice, the later row's value is the one
    * returned. Acc values come from TMAccelerator.encodeAccelerator, which runs during static
    * initialization, so a failure there stops the whole class from loading. Values with
    * placeholders expect MessageFormat-style arguments; for example, "s1743" is "{0} - {1}", and
    * formatting it with "A" and "B" gives "A - B".
    */
   static final Object[][] contents =

   {
     //96
   {      "s001" ,
      "控制台(C)" },
   {      "s001Mnem" ,
      "C" },

     //94
   {      "s002" ,
      "新建业务线(N)..." },
   {      "s002Mnem" ,
      "N" },
   {      "s002Acc" ,
      TMAccelerator.encodeAccelerator(
         KeyEvent.VK_N,
         KeyEvent.CTRL_MASK) },
   {      "s002ShortDescription" ,
      "创建新的业务线视图" },

     //97
   {      "s065" ,
      "任务监视器(T)..." },
   {      "s065Mnem" ,
      "T" },
   {      "s065Acc" ,
      TMAccelerator.encodeAccelerator(
         KeyEvent.VK_T,
         KeyEvent.CTRL_MASK) },
   {      "s065ShortDescription" ,
      "打开当前正在运行的任务的列表" },

     //50
   {      "s003" ,
      "打开工作区(O)..." },
   {      "s003Mnem" ,
      "O" },
   {      "s003Acc" ,
      TMAccelerator.encodeAccelerator(
         KeyEvent.VK_O,
         KeyEvent.CTRL_MASK) },
   {      "s003SmallIcon" ,
      "tb_open_16.gif" },
   {      "s003IconPressed" ,
      "tb_open_pushed_16.gif" },
   {      "s003IconRollover" ,
      "tb_open_mouseover_16.gif" },
   {      "s003IconUnavail" ,
      "tb_open_unavail_16.gif" },
   {      "s003ShortDescription" ,
      "打开工作区" },

     //45
   {      "s004" ,
      "打开资源(U)..." },
   {      "s004Mnem" ,
      "u" },
   {      "s004Acc" ,
      TMAccelerator.encodeAccelerator(
         KeyEvent.VK_U,
         KeyEvent.CTRL_MASK) },
   {      "s004SmallIcon" ,
      "tb_open_16.gif" },
   {      "s004IconPressed" ,
      "tb_open_pushed_16.gif" },
   {      "s004IconRollover" ,
      "tb_open_mouseover_16.gif" },
   {      "s004IconUnavail" ,
      "tb_open_unavail_16.gif" },
   {      "s004ShortDescription" ,
      "打开所有资源视图" },

     //98
   {      "s008" ,
      "关闭工作区(C)" },
   {      "s008Mnem" ,
      "C" },
   {      "s008ShortDescription" ,
      "关闭当前工作区" },

     //51
   {      "s006" ,
      "保存工作区(S)" },
   {      "s006Mnem" ,
      "S" },
   {      "s006Acc" ,
      TMAccelerator.encodeAccelerator(
         KeyEvent.VK_S,
         KeyEvent.CTRL_MASK) },
   {      "s006SmallIcon" ,
      "tb_save_16.gif" },
   {      "s006IconPressed" ,
      "tb_save_pushed_16.gif" },
   {      "s006IconRollover" ,
      "tb_save_mouseover_16.gif" },
   {      "s006IconUnavail" ,
      "tb_save_unavail_16.gif" },
   {      "s006ShortDescription" ,
      "保存当前工作区" },

     //99
   {      "s007" ,
      "工作区另存为(V)..." },
   {      "s007Mnem" ,
      "v" },

     //41
   {      "s047" ,
      "首选项(R)..." },
   {      "s047Mnem" ,
      "r" },

     //103
   {      "s009" ,
      "退出(X)" },
   {      "s009Mnem" ,
      "x" },
   {      "s009Acc" ,
      TMAccelerator.encodeAccelerator(
         KeyEvent.VK_F4,
         KeyEvent.ALT_MASK) },

     //93
   {      "s010" ,
      "编辑(E)" },
   {      "s010Mnem" ,
      "E" },

     //118
   {      "s011" ,
      "复制(C)" },
   {      "s011Mnem" ,
      "C" },
   {      "s011Acc" ,
      TMAccelerator.encodeAccelerator(
         KeyEvent.VK_C,
         KeyEvent.CTRL_MASK) },
   {      "s011SmallIcon" ,
      "tb_copy_16.gif" },
   {      "s011IconPressed" ,
      "tb_copy_pushed_16.gif" },
   {      "s011IconRollover" ,
      "tb_copy_mouseover_16.gif" },
   {      "s011IconUnavail" ,
      "tb_copy_unavail_16.gif" },
   {      "s011ShortDescription" ,
      "复制到剪贴板" },

     //119
   {      "s015" ,
      "粘贴(P)" },
   {      "s015Mnem" ,
      "P" },
   {      "s015Acc" ,
      TMAccelerator.encodeAccelerator(
         KeyEvent.VK_P,
         KeyEvent.CTRL_MASK) },
   {      "s015SmallIcon" ,
      "tb_paste_16.gif" },
   {      "s015IconPressed" ,
      "tb_paste_pushed_16.gif" },
   {      "s015IconRollover" ,
      "tb_paste_mouseover_16.gif" },
   {      "s015IconUnavail" ,
      "tb_paste_unavail_16.gif" },
   {      "s015ShortDescription" ,
      "粘贴到剪贴板" },

     //73
   {      "s012" ,
      "查找(F)..." },
   {      "s012Mnem" ,
      "F" },
   {      "s012Acc" ,
      TMAccelerator.encodeAccelerator(
         KeyEvent.VK_F,
         KeyEvent.CTRL_MASK) },
   {      "s012SmallIcon" ,
      "tb_search_16.gif" },
   {      "s012IconPressed" ,
      "tb_search_pushed_16.gif" },
   {      "s012IconRollover" ,
      "tb_search_mouseover_16.gif" },
   {      "s012IconUnavail" ,
      "tb_search_unavail_16.gif" },
   {      "s012ShortDescription" ,
      "在“当前窗口”中查找文本" },

     //95
   {      "s013" ,
      "全部选中(A)" },
   {      "s013Acc" ,
      TMAccelerator.encodeAccelerator(
         KeyEvent.VK_A,
         KeyEvent.CTRL_MASK) },
   {      "s013Mnem" ,
      "A" },
   {      "s013ShortDescription" ,
      "选中窗口中的所有项" },

     //91
   {      "s014" ,
      "全部不选(N)" },
   {      "s014Mnem" ,
      "N" },
   {      "s014Acc" ,
      TMAccelerator.encodeAccelerator(
         KeyEvent.VK_A,
         KeyEvent.CTRL_MASK|KeyEvent.SHIFT_MASK) },
   {      "s014ShortDescription" ,
      "所有的项全部不选" },

     //108
   {      "s017" ,
      "删除(D)..." },
   {      "s017Mnem" ,
      "D" },
   {      "s017Acc" ,
      TMAccelerator.encodeAccelerator(
         KeyEvent.VK_DELETE,
         0) },
   {      "s017ShortDescription" ,
      "删除窗口中选定的项" },

     //67
   {      "s019" ,
      "资源类型(T)..." },
   {      "s019Mnem" ,
      "T" },
   {      "s019ShortDescription" ,
      "编辑资源类型属性" },

     //91
   {      "s020" ,
      "操作(A)" },
   {      "s020Mnem" ,
      "A" },

     //101
   {      "s021" ,
      "视图(V)" },
   {      "s021Mnem" ,
      "V" },

     //91
   {      "s022" ,
      "刷新(R)" },
   {      "s022Mnem" ,
      "R" },
   {      "s022Acc" ,
      TMAccelerator.encodeAccelerator(
         KeyEvent.VK_F5,
         0) },
   {      "s022SmallIcon" ,
      "tb_refresh_16.gif" },
   {      "s022IconActive" ,
      "tb_refresh_auto_enabled_16.gif" },
   {      "s022IconRolloverActive" ,
      "tb_refresh_auto_enabled_mouseover_16.gif" },
   {      "s022IconPressed" ,
      "tb_refresh_pushed_16.gif" },
   {      "s022IconRollover" ,
      "tb_refresh_mouseover_16.gif" },
   {      "s022IconUnavail" ,
      "tb_refresh_unavail_16.gif" },
   {      "s022ShortDescription" ,
      "<html><font color=white>刷新当前窗口</font></html>" },
   {      "s3254" ,
      "<html><font color=white>" +
      "刷新当前窗口<p>" +
      "最后刷新：{0}<p>" +
      "自动刷新：{1}" +
      "</font></html>" },
   {      "s3255" ,
      "禁用" },
   {      "s3256" ,
      "每 {0} {1}" },
   {      "s3257" ,
      "无。" },

     //86
   {      "s076" ,
      "属性(P)..." },
   {      "s076Mnem" ,
      "P" },

     //99
   {      "s038" ,
      "显示(S)" },
   {      "s038Mnem" ,
      "S" },

     //86
   {      "s043" ,
      "工具栏(T)" },
   {      "s043Mnem" ,
      "T" },
   {      "s043ShortDescription" ,
      "切换工具栏的显示" },

     //85
   {      "s044" ,
      "状态栏(S)" },
   {      "s044Mnem" ,
      "S" },
   {      "s044ShortDescription" ,
      "切换状态栏的显示" },

     //81
   {      "s046" ,
      "标志区(B)" },
   {      "s046Mnem" ,
      "B" },
   {      "s046ShortDescription" ,
      "切换标志区的显示" },

     //77
   {      "s039" ,
      "资源标号(O)" },
   {      "s039Mnem" ,
      "O" },

     //71
   {      "s040" ,
      "长(L)" },
   {      "s040Mnem" ,
      "L" },
   {      "s040ShortDescription" ,
      "显示完整的资源类型和资源名称" },

     //69
   {      "s041" ,
      "中(M)" },
   {      "s041Mnem" ,
      "M" },
   {      "s041ShortDescription" ,
      "显示简短的资源类型和资源名称" },

     //69
   {      "s042" ,
      "短(S)" },
   {      "s042Mnem" ,
      "S" },
   {      "s042ShortDescription" ,
      "只显示资源名称（没有资源类型前缀）" },

     //60
   {      "s060" ,
      "图标大小(I)" },
   {      "s060Mnem" ,
      "I" },

     //45
   {      "s061" ,
      "大(L)" },
   {      "s061Mnem" ,
      "L" },
   {      "s061SmallIcon" ,
      "cid_default_l.gif" },
   {      "s061ShortDescription" ,
      "显示大图标" },

     //48
   {      "s062" ,
      "中(M)" },
   {      "s062Mnem" ,
      "M" },
   {      "s062SmallIcon" ,
      "cid_default_m.gif" },
   {      "s062ShortDescription" ,
      "显示中 (32x32) 图标" },

     //48
   {      "s063" ,
      "小(S)" },
   {      "s063Mnem" ,
      "S" },
   {      "s063SmallIcon" ,
      "cid_default_s.gif" },
   {      "s063ShortDescription" ,
      "显示小 (24x24) 图标" },

     //48
   {      "s064" ,
      "微(T)" },
   {      "s064Mnem" ,
      "T" },
   {      "s064SmallIcon" ,
      "cid_default_t.gif" },
   {      "s064ShortDescription" ,
      "显示微 (16x16) 图标" },

     //69
   {      "s070" ,
      "文本大小(X)" },
   {      "s070Mnem" ,
      "x" },

     //30
   {      "s071" ,
      "最大(G)" },
   {      "s071Mnem" ,
      "g" },
   {      "s071FontSize" ,
      "24" },
   {      "s071ShortDescription" ,
      "显示最大字体大小" },

     //30
   {      "s072" ,
      "大(L)" },
   {      "s072Mnem" ,
      "L" },
   {      "s072FontSize" ,
      "18" },
   {      "s072ShortDescription" ,
      "显示大字体大小" },

     //30
   {      "s073" ,
      "中(M)" },
   {      "s073Mnem" ,
      "M" },
   {      "s073FontSize" ,
      "12" },
   {      "s073ShortDescription" ,
      "显示中字体大小" },

     //24
   {      "s074" ,
      "小(S)" },
   {      "s074Mnem" ,
      "S" },
   {      "s074FontSize" ,
      "10" },
   {      "s074ShortDescription" ,
      "显示小字体大小" },

     //25
   {      "s075" ,
      "微(T)" },
   {      "s075Mnem" ,
      "T" },
   {      "s075FontSize" ,
      "8" },
   {      "s075ShortDescription" ,
      "显示微字体大小" },

     //89
   {      "s023" ,
      "属性(P)..." },
   {      "s023Mnem" ,
      "P" },
   {      "s023SmallIcon" ,
      "tb_properties_16.gif" },
   {      "s023IconPressed" ,
      "tb_properties_pushed_16.gif" },
   {      "s023IconRollover" ,
      "tb_properties_mouseover_16.gif" },
   {      "s023IconUnavail" ,
      "tb_properties_unavail_16.gif" },
   {      "s023ShortDescription" ,
      "显示选定资源的属性" },

     //73
   {      "s024" ,
      "树型视图(T)" },
   {      "s024Mnem" ,
      "T" },
   {      "s024SmallIcon" ,
      "tb_treeview_16.gif" },
   {      "s024IconPressed" ,
      "tb_treeview_pushed_16.gif" },
   {      "s024IconRollover" ,
      "tb_treeview_mouseover_16.gif" },
   {      "s024IconUnavail" ,
      "tb_treeview_unavail_16.gif" },
   {      "s024ShortDescription" ,
      "以树型视图方式查看" },

     //66
   {      "s025" ,
      "超级视图(Y)" },
   {      "s025Mnem" ,
      "y" },
   {      "s025SmallIcon" ,
      "tb_hyperview_16.gif" },
   {      "s025IconPressed" ,
      "tb_hyperview_pushed_16.gif" },
   {      "s025IconRollover" ,
      "tb_hyperview_mouseover_16.gif" },
   {      "s025IconUnavail" ,
      "tb_hyperview_unavail_16.gif" },
   {      "s025ShortDescription" ,
      "以超级视图方式查看" },

     //49
   {      "s026" ,
      "表(A)" },
   {      "s026Mnem" ,
      "a" },
   {      "s026SmallIcon" ,
      "tb_detailview_16.gif" },
   {      "s026IconPressed" ,
      "tb_detailview_pushed_16.gif" },
   {      "s026IconRollover" ,
      "tb_detailview_mouseover_16.gif" },
   {      "s026IconUnavail" ,
      "tb_detailview_unavail_16.gif" },
   {      "s026ShortDescription" ,
      "以表方式查看" },

     //47
   {      "s053" ,
      "树定向(T)" },
   {      "s053Mnem" ,
      "T" },

     //32
   {      "s054" ,
      "径向(R)" },
   {      "s054Mnem" ,
      "R" },
   {      "s054SmallIcon" ,
      "tb_hvradial_16.gif" },
   {      "s054IconPressed" ,
      "tb_hvradial_pushed_16.gif" },
   {      "s054IconRollover" ,
      "tb_hvradial_mouseover_16.gif" },
   {      "s054IconUnavail" ,
      "tb_hvradial_unavail_16.gif" },
   {      "s054ShortDescription" ,
      "径向显示超级视图分支" },

     //31
   {      "s055" ,
      "从右到左(R)" },
   {      "s055Mnem" ,
      "R" },
   {      "s055SmallIcon" ,
      "tb_hvrightleft_16.gif" },
   {      "s055IconPressed" ,
      "tb_hvrightleft_pushed_16.gif" },
   {      "s055IconRollover" ,
      "tb_hvrightleft_mouseover_16.gif" },
   {      "s055IconUnavail" ,
      "tb_hvrightleft_unavail_16.gif" },
   {      "s055ShortDescription" ,
      "显示 Root 资源左边的超级视图分支" },

     //24
   {      "s056" ,
      "从左到右(L)" },
   {      "s056Mnem" ,
      "L" },
   {      "s056SmallIcon" ,
      "tb_hvleftright_16.gif" },
   {      "s056IconPressed" ,
      "tb_hvleftright_pushed_16.gif" },
   {      "s056IconRollover" ,
      "tb_hvleftright_mouseover_16.gif" },
   {      "s056IconUnavail" ,
      "tb_hvleftright_unavail_16.gif" },
   {      "s056ShortDescription" ,
      "显示 Root 资源右边的超级视图分支" },

     //32
   {      "s057" ,
      "自顶向下(D)" },
   {      "s057Mnem" ,
      "d" },
   {      "s057SmallIcon" ,
      "tb_hvtopdown_16.gif" },
   {      "s057IconPressed" ,
      "tb_hvtopdown_pushed_16.gif" },
   {      "s057IconRollover" ,
      "tb_hvtopdown_mouseover_16.gif" },
   {      "s057IconUnavail" ,
      "tb_hvtopdown_unavail_16.gif" },
   {      "s057ShortDescription" ,
      "自顶向下显示超级视图分支" },

     //30
   {      "s058" ,
      "自底向上(U)" },
   {      "s058Mnem" ,
      "u" },
   {      "s058SmallIcon" ,
      "tb_hvdowntop_16.gif" },
   {      "s058IconPressed" ,
      "tb_hvdowntop_pushed_16.gif" },
   {      "s058IconRollover" ,
      "tb_hvdowntop_mouseover_16.gif" },
   {      "s058IconUnavail" ,
      "tb_hvdowntop_unavail_16.gif" },
   {      "s058ShortDescription" ,
      "自底向上显示超级视图分支" },

     //100
   {      "s035" ,
      "起始(H)" },
   {      "s035Mnem" ,
      "H" },
   {      "s035SmallIcon" ,
      "tb_home_16.gif" },
   {      "s035IconPressed" ,
      "tb_home_pushed_16.gif" },
   {      "s035IconRollover" ,
      "tb_home_mouseover_16.gif" },
   {      "s035IconUnavail" ,
      "tb_home_unavail_16.gif" },
   {      "s035ShortDescription" ,
      "返回到起始位置" },

     //88
   {      "s036" ,
      "全部展开(E)" },
   {      "s036Mnem" ,
      "E" },
   {      "s036Acc" ,
      TMAccelerator.encodeAccelerator(
         KeyEvent.VK_EQUALS,
         KeyEvent.SHIFT_MASK) },
   {      "s036SmallIcon" ,
      "tb_expandall_16.gif" },
   {      "s036IconPressed" ,
      "tb_expandall_pushed_16.gif" },
   {      "s036IconRollover" ,
      "tb_expandall_mouseover_16.gif" },
   {      "s036IconUnavail" ,
      "tb_expandall_unavail_16.gif" },
   {      "s036ShortDescription" ,
      "展开全部分支" },

     //88
   {      "s037" ,
      "全部折叠(C)" },
   {      "s037Mnem" ,
      "C" },
   {      "s037Acc" ,
      TMAccelerator.encodeAccelerator(
         KeyEvent.VK_MINUS,
         KeyEvent.SHIFT_MASK) },
   {      "s037SmallIcon" ,
      "tb_collapseall_16.gif" },
   {      "s037IconPressed" ,
      "tb_collapseall_pushed_16.gif" },
   {      "s037IconRollover" ,
      "tb_collapseall_mouseover_16.gif" },
   {      "s037IconUnavail" ,
      "tb_collapseall_unavail_16.gif" },
   {      "s037ShortDescription" ,
      "将全部分支折叠至第一级" },

     //52
   {      "S2500" ,
      "事件(V)" },
   {      "S2500Mnem" ,
      "v" },
   {      "S2500ShortDescription" ,
      "切换事件显示" },

     //70
   {      "s066" ,
      "前进(F)" },
   {      "s066Mnem" ,
      "F" },
   {      "s066Acc" ,
      TMAccelerator.encodeAccelerator(
         KeyEvent.VK_RIGHT,
         KeyEvent.CTRL_MASK) },
   {      "s066SmallIcon" ,
      "tb_expandall_16.gif" },
   {      "s066IconPressed" ,
      "tb_expandall_pushed_16.gif" },
   {      "s066IconRollover" ,
      "tb_expandall_mouseover_16.gif" },
   {      "s066IconUnavail" ,
      "tb_expandall_unavail_16.gif" },
   {      "s066ShortDescription" ,
      "前进" },

     //70
   {      "s067" ,
      "后退(B)" },
   {      "s067Mnem" ,
      "B" },
   {      "s067Acc" ,
      TMAccelerator.encodeAccelerator(
         KeyEvent.VK_LEFT,
         KeyEvent.CTRL_MASK) },
   {      "s067SmallIcon" ,
      "tb_collapseall_16.gif" },
   {      "s067IconPressed" ,
      "tb_collapseall_pushed_16.gif" },
   {      "s067IconRollover" ,
      "tb_collapseall_mouseover_16.gif" },
   {      "s067IconUnavail" ,
      "tb_collapseall_unavail_16.gif" },
   {      "s067ShortDescription" ,
      "后退" },

     //38
   {      "s068" ,
      "停止(S)" },
   {      "s068Mnem" ,
      "S" },
   {      "s068SmallIcon" ,
      "tb_collapseall_16.gif" },
   {      "s068IconPressed" ,
      "tb_collapseall_pushed_16.gif" },
   {      "s068IconRollover" ,
      "tb_collapseall_mouseover_16.gif" },
   {      "s068IconUnavail" ,
      "tb_collapseall_unavail_16.gif" },
   {      "s068ShortDescription" ,
      "停止" },

     //100
     {      "S2501" ,
      "“{0}”的事件" },
   {      "S2502" ,
      "有关资源（和子代）的事件数：{0} ；" +
      "匹配条件的事件数：{1} ；" +
      "显示的事件数：{2} ；" +
      "选取的事件数：{3} ；" +
      "重复数：{4}"},
   {      "GTM9105I" ,
      "至少 {0} 个事件满足指定的排序和过滤标准；但是，" +
      "Tivoli Business Systems Manager 只可显示 {1} 个事件。\n\n" + 
      "要看其它的事件，可指定不同的过滤标准和不同的排序条件。" },
   {      "S2504" ,
      "...多个..." },

     //33
   {      "s077" ,
      "窗口(W)" },
   {      "s077Mnem" ,
      "W" },

     //29
   {      "s079" ,
      "级联(C)" },
   {      "s079Mnem" ,
      "C" },

     //29
   {      "s078" ,
      "平铺(T)" },
   {      "s078Mnem" ,
      "T" },

     //28
   {      "s080" ,
      "全部最小化(M)" },
   {      "s080Mnem" ,
      "M" },

     //29
   {      "s081" ,
      "全部最大化(X)" },
   {      "s081Mnem" ,
      "x" },

     //25
   {      "s050" ,
      "帮助(H)" },
   {      "s050Mnem" ,
      "H" },

     //41
   {      "s051" ,
      "帮助主题(H)..." },
   {      "s051Mnem" ,
      "H" },

     //60
   {      "s052" ,
      "关于 Tivoli Business Systems Manager..." },
   {      "s052Mnem" ,
      "A" },

     //0
   {      "s1770" ,
      "Tivoli Assistant" },
   //"Close" menu item for the context menu (for any icon in the info area)
   {      "s1771" ,
      "关闭" },

     //0
   {      "s1772" ,
      "Tivoli Assistant" },

     //30
   {      "s1722" ,
      "帮助" },

     //55
   {      "s1752" ,
      "关闭(C)" },
   {      "s1753" ,
      "C" },

     //46
   {      "s1750" ,
      "显示(S)" },
   {      "s1751" ,
      "S" },

     //54
   {      "s1760" ,
      "全部关闭(A)" },
   {      "s1761" ,
      "A" },

     //11
   {      "s1720" ,
      "关闭工作区" },

     //26
   {      "s1721" ,
      "{0} 工作区" },

     // 9
   {      "s1730" ,
      "正在装入" },

     // 10
   {      "s1740" ,
      "业务线" },

     //31
   {      "s1741" ,
      "欢迎使用 Tivoli Business Systems Manager" },

     //40
   {      "s1742" ,
      "Tivoli Business Systems Manager" },

     //16
   {      "s1743" ,
      "{0} - {1}" },

   {      "s082" ,
      "{0}： {1}" },

   {      "s083" ,
      "{0}({1})： {2}" },

   {      "s084" ,
      "{0} ({1})" },

     //38
   {      "s090" ,
      "<html>您可以打开工作区、业务线或物理层次结构。</html>" },

     //29
   {      "s097" ,
      "<html>此应用程序无法访问其服务器组件。</html>" },

     //12
   {      "s1745" ,
      "停止" },

     //52
   {      "s100" ,
      "确定" },

     //51
   {      "s101" ,
      "打开(O)" },
   {      "s101Mnem" ,
      "O" },

     //33
   {      "s102" ,
      "取消" },

     //62
   {      "s103" ,
      "关闭(C)" },
   {      "s103Mnem" ,
      "C" },

     //25
   {      "s104" ,
      "帮助" },

     //57
   {      "s105" ,
      "应用" },
   {      "s105Mnem" ,
      "A" },

     //63
   {      "s106" ,
      "创建(R)" },
   {      "s106Mnem" ,
      "R" },

     //25
   {      "s107" ,
      "是" },
   {      "s107Mnem" ,
      "Y" },

     //25
   {      "s108" ,
      "否" },
   {      "s108Mnem" ,
      "N" },

     //36
   {      "s109" ,
      "启动" },
   {      "s109Mnem" ,
      "S" },

     //67
   {      "s140" ,
      "编辑(E)..." },
   {      "s140Mnem" ,
      "E" },

     //45
   {      "s141" ,
      "停止(T)" },
   {      "s141Mnem" ,
      "t" },

     //53
   {      "s142" ,
      "除去(M)" },
   {      "s142Mnem" ,
      "m" },

     //56
   {      "s143" ,
      "新建(N)..." },
   {      "s143Mnem" ,
      "N" },

     //24
   {      "s110" ,
      "未选择" },

     //57
   {      "s111" ,
      "打开视图" },

     //53
   {      "s112" ,
      "层次结构" },

     //41
   {      "s113" ,
      "双曲线" },

     //54
   {      "s114" ,
      "详细信息" },

     //30
   {      "s115" ,
      "收缩 >>" },

     //30
   {      "s116" ,
      "<< 展开" },

     //51
   {      "s200" ,
      "{0} ― 属性" },

     //42
   {      "s220" ,
      "资源类型" },
   {      "s221" ,
      "{0}：资源类型属性" },

     //48
   {      "s300" ,
      "TBSMLogo.gif" },

     //71
   {      "s301" ,
      "Tivoli Business Systems Manager" },

     //92
   {      "s302" ,
      "<html>" +
      "<small>" +
      "<b>Tivoli Business Systems Manager</b>" +
      "  版本 1.5.0<p>许可证材料 ― 归 IBM 所有<p>5698-BSM<p>" +
      "(C) Copyright Tivoli Systems, an IBM Company " +
      "2001. All Rights Reserved.<p>" + 
      "美国政府用户限定权利 ― 使用、复制或泄露都要受到与<p>IBM 公司签署的 GSA ADP 附加协议所规定条款的限制。" +
      "</small>" +
      "</html>" },

     //49
   {      "s303" ,
      "关于 {0}" },

     //67
   {      "s304" ,
      "构建标识：{0}" },

     //51
   {      "s308" ,
      "编辑工作区" },

     //44
   {      "s309" ,
      "编辑工作区属性" },

     //50
   {      "s310" ,
      "保存工作区" },

     //154
   {      "s311" ,
      "保存当前工作区" },


     //55
   {      "s306" ,
      "工作区另存为" },

   //154
   {      "s307" ,
      "当前工作区另存为" },

     //69
   {      "s312" ,
      "启动“TBSM 控制台”时自动打开此工作区" },

     //48
   {      "s316" ,
      "工作区名称(N)" },
   {      "s316Mnem" ,
      "N" },

     //47
   {      "s317" ,
      "{0} （个人的）" },

     //63
   {      "s318" ,
      "<html>所有“TBSM 管理员”将有权访问此工作区。</html>" },

     //75
   {      "s319" ,
      "<html>选择有权访问此工作区的" +
      "附加 <b>TBSM 操作员</b>。</html>" },

     //58
   {      "s320" ,
      "搜索" },

     //31
   {      "s321" ,
      "搜索" },
   {      "s321Mnem" ,
      "S" },

     //32
   {      "s322" ,
      "按类型：" },

     //32
   {      "s323" ,
      "可见节点" },

     //17
   {      "s328" ,
      "定向" },

     //35
   {      "s326" ,
      "最小警告状态" },

     //47
   {      "s327" ,
      "<html>选择要包括的<b>最小</b>警告状态(A)</html>" },
   {      "s327Mnem" ,
      "A" },

     //46
   {      "s324" ,
      "最小优先级" },

     //45
   {      "s325" ,
      "<html>选择要包括的<b>最小</b>优先级(P)</html>" },
   {      "s325Mnem" ,
      "P" },

     //30
   {      "s329" ,
      "<html>选择要过滤的类型(T)</html>" },
   {      "s329Mnem" ,
      "T" },

     //17
   {      "s330" ,
      "区域数：" },

     //32
   {      "s331" ,
      "已注册文件总数：" },

     //32
   {      "s332" ,
      "未注册文件总数：" },

     //29
   {      "s333" ,
      "不可用文件数：" },

     //23
   {      "s334" ,
      "更改：" },

     //44
   {      "s1543" ,
      "名称(N)" },
   {      "s1543Mnem" ,
      "N" },

     //53
   {      "s1544" ,
      "描述(R)" },
   {      "s1544Mnem" ,
      "r" },

     //47
   {      "s1545" ,
      "当前状态(C)" },

     //50
   {      "s1546" ,
      "期望状态(D)" },
   {      "s1546Mnem" ,
      "D" },

     //56
   {      "s1547" ,
      "优先级(P)" },
   {      "s1547Mnem" ,
      "P" },

     //14
   {      "s1548" ,
      "类型" },

     //22
   {      "s1542" ,
      "无参数" },

     //23
   {      "s1558" ,
      "RODM" },

     //48
   {      "s1559" ,
      "选定资源的 RODM 属性" },

     //27
   {      "s1560" ,
      "常规" },

     //64
   {      "s1561" ,
      "上次发现时间" },

     //28
   {      "s1562" ,
      "网络" },

     //25
   {      "s1563" ,
      "RODM 类" },

     //33
   {      "s1564" ,
      "RODM MyName" },

     //32
   {      "s1565" ,
      "显示资源名" },

     //28
   {      "s1566" ,
      "注册" },

     //38
   {      "s1567" ,
      "注册状态" },

     //37
   {      "s1568" ,
      "注册操作(R)" },
   {      "s1568Mnem" ,
      "R" },

     //49
   {      "s1569" ,
      "操作的作用域(S)" },
   {      "s1569Mnem" ,
      "S" },

     //35
   {      "s1570" ,
      "响应类型(T)" },
   {      "s1570Mnem" ,
      "t" },

     //35
   {      "s1572" ,
      "发送操作(N)" },
   {      "s1572Mnem" ,
      "n" },

     //20
   {      "s1573" ,
      "状态" },

     //30
   {      "s1574" ,
      "运作状态" },

     //30
   {      "s1575" ,
      "使用状态" },

     //30
   {      "s1576" ,
      "管理状态" },

     //34
   {      "s1577" ,
      "可用性状态" },

     //34
   {      "s1578" ,
      "当前未设置" },

     //34
   {      "s1579" ,
      "电源已关闭" },

     //27
   {      "s1580" ,
      "相关性" },

     //26
   {      "s1581" ,
      "测试中" },

     //22
   {      "s1582" ,
      "脱机" },

     //26
   {      "s1583" ,
      "已降级" },

     //22
   {      "s1584" ,
      "失败" },

     //28
   {      "s1585" ,
      "未运行" },

     //30
   {      "s1586" ,
      "未安装" },

     //30
   {      "s1587" ,
      "程序状态" },

     //28
   {      "s1588" ,
      "当前未设置" },

     //39
   {      "s1589" ,
      "没有初始化" },

     //27
   {      "s1590" ,
      "正在报告" },

     //36
   {      "s1591" ,
      "所需的初始化" },

     //35
   {      "s1592" ,
      "正在初始化" },

     //26
   {      "s1593" ,
      "正在终止" },

     //24
   {      "s1594" ,
      "未知状态" },

     //28
   {      "s1595" ,
      "原始状态" },

     //17
   {      "s3315" ,
      "结果 =" },

     //35
   {      "s1630" ,
      "统计信息" },

     //54
   {      "s1631" ,
      "选定批处理作业的统计信息" },

     //42
   {      "s1632" ,
      "当前的统计信息" },

     //30
   {      "s1633" ,
      "当前状态" },

     //37
   {      "s1634" ,
      "估计完成时间" },

     //37
   {      "s1635" ,
      "估计启动时间" },

     //37
   {      "s1636" ,
      "调度的启动时间" },

     //39
   {      "s1637" ,
      "启动时间（实际）" },

     //39
   {      "s1638" ,
      "停止时间（实际）" },

     //44
   {      "s1639" ,
      "调度的停止时间（估计）" },

     //42
   {      "s1640" ,
      "预计停止时间（估计）" },

     //50
   {      "s1641" ,
      "偏差（调度时间 ：预计时间）" },

     //45
   {      "s1642" ,
      "运行分钟数（实际）" },

     //46
   {      "s1643" ,
      "剩余分钟数（估计）" },

     //42
   {      "s1644" ,
      "持续分钟数（估计）" },

     //35
   {      "s1645" ,
      "每天覆盖的值" },

     //40
   {      "s1646" ,
      "启动时间（实际）" },

     //42
   {      "s1647" ,
      "持续分钟数（估计）" },

     //40
   {      "s1648" ,
      "历史的统计信息" },

     //43
   {      "s1649" ,
      "未中断的运行次数" },

     //37
   {      "s1650" ,
      "中断的运行次数" },

     //36
   {      "s1651" ,
      "总运行次数" },

     //22
   {      "s1661" ,
      "聚集" },

     //24
   {      "s1662" ,
      "聚集" },

     //23
   {      "s1663" ,
      "中间值" },

     //23
   {      "s1664" ,
      "最小值" },

     //23
   {      "s1665" ,
      "最大值" },

     //15
   {      "s1670" ,
      "注册" },

     //44
   {      "s1671" ,
      "文件注册和优先级" },

     //23
   {      "s1672" ,
      "未注册" },

     //53
   {      "s335" ,
      "刷新信息" },

     //21
   {      "s336" ,
      "刷新" },

     //42
   {      "s337" ,
      "刷新间隔（分钟）：" },

     //56
   {      "s338" ,
      "上次视图刷新：" },

     //48
   {      "s339" ,
      "过滤器显示条件" },

     //48
   {      "s350" ,
      "启动用户界面" },

     //48
   {      "s351" ,
      "关闭用户界面" },

     //52
   {      "s360" ,
      "注释信息" },

     //52
   {      "s374" ,
      "更新信息" },

     //37
   {      "s361" ,
      "创建的日期" },

     //37
   {      "s362" ,
      "上次更新" },

     //22
   {      "s363" ,
      "指定到" },
   {      "s363Mnem" ,
      "A" },

     //37
   {      "s364" ,
      "类型(T)" },
   {      "s364Mnem" ,
      "T" },

     //29
   {      "s365" ,
      "状态(S)" },
   {      "s365Mnem" ,
      "S" },

     //29
   {      "s366" ,
      "主题(B)" },
   {      "s366Mnem" ,
      "b" },

     //35
   {      "s367" ,
      "描述(E)" },
   {      "s367Mnem" ,
      "e" },

     //43
   {      "s368" ,
      "解决方案(R)" },
   {      "s368Mnem" ,
      "R" },

     //39
   {      "s369" ,
      "问题凭单" },

     //19
   {      "s370" ,
      "事件" },

     //19
   {      "s371" ,
      "<新>" },

     //53
   {      "s372" ,
      "{0} ― 注释编辑器" },

     //29
   {      "s373" ,
      "拥有的事件" },

   //44
   {      "s375" ,
      "*未分配*" },

   //55
   {      "s380" ,
      "新建“{0}”" },

   //21
   {      "s381" ,
      "名称(N)" },
   {      "s381Mnem" ,
      "N" },

   //10
   {      "s382" ,
      "父项" },

   //11
   {      "s383" ,
      "描述" },

     //56
   {      "s384" ,
      "创建新的“{0}”" },

     //34
   {      "s400" ,
      "Root 对象" },

     //8
   {      "s401" ,
      "Root" },

     //0
   {      "s402" , "" },

     //27
   {      "s403" ,
      "绿色" },

     //27
   {      "s404" ,
      "黄色" },

     //27
   {      "s405" ,
      "红色" },

     //27
   {      "s450" ,
      "蓝色" },

     //27
   {      "s451" ,
      "黑色" },

     //38
   {      "s406" ,
      "当前统计信息" },

     //27
   {      "s407" ,
      "当前状态" },

     //32
   {      "s408" ,
      "完成（估计）" },

     //46
   {      "s409" ,
      "启动时间（估计）(S)" },
   {      "s409Mnem" ,
      "S" },

     //42
   {      "s410" ,
      "调度的启动时间" },

     //43
   {      "s411" ,
      "启动时间（实际）" },

     //43
   {      "s412" ,
      "停止时间（实际）" },

     //83
   {      "s414" ,
      "预计的停止时间（估计）" },

     //1
   {      "s441" ,
      "-" },

     //34
   {      "s413" ,
      "调度的停止时间（估计）" },

     //2
   {      "s442" ,
      "=" },

     //35
   {      "s415" ,
      "偏差（分钟）" },

     //42
   {      "s416" ,
      "运行分钟数（实际）" },

     //1
   {      "s417" ,
      "+" },

     //38
   {      "s418" ,
      "剩余分钟数（估计）" },

     //2
   {      "s419" ,
      "=" },

     //37
   {      "s420" ,
      "持续分钟数（估计）(D)" },
   {      "s420Mnem" ,
      "D" },

     //37
   {      "s421" ,
      "日覆盖值" },

     //43
   {      "s422" ,
      "启动时间（估计）(T)" },
   {      "s422Mnem" ,
      "t" },

     //47
   {      "s423" ,
      "持续分钟数（估计）(U)" },
   {      "s423Mnem" ,
      "u" },

     //41
   {      "s424" ,
      "历史的统计信息" },

     //45
   {      "s425" ,
      "未中断的运行次数" },

     //1
   {      "s426" ,
      "+" },

     //38
   {      "s427" ,
      "中断的运行次数" },

     //2
   {      "s428" ,
      "=" },

     //37
   {      "s429" ,
      "总运行次数" },

     //18
   {      "s430" ,
      "聚集" },

     //20
   {      "s431" ,
      "聚集" },

     //19
   {      "s432" ,
      "中间值" },

     //19
   {      "s433" ,
      "最小值" },

     //19
   {      "s434" ,
      "最大值" },

     //46
   {      "s435" ,
      "启动时间" },

     //44
   {      "s436" ,
      "停止时间" },

     //45
   {      "s437" ,
      "持续时间" },

     //39
   {      "s438" ,
      "统计信息" },

     //56
   {      "s439" ,
      "选定批处理作业的统计信息" },

     //11
   {      "s440" ,
      "N/A" },

     //24
   {      "s1214" ,
      "红色阈值" },

     //26
   {      "s1215" ,
      "黄色阈值" },

     //21
   {      "s1200" ,
      "严重" },

     //9
   {      "s1201" ,
      "高" },

     //9
   {      "s1202" ,
      "中" },

     //9
   {      "s1203" ,
      "低" },

     //9
   {      "s1204" ,
      "忽略" },

     //24
   {      "s1212" ,
      "红色" },

     //26
   {      "s1213" ,
      "黄色" },

     //64
   {      "s1205" ,
      "对象变为{0}所须超过的严重事件数" },

     //70
   {      "s1206" ,
      "对象变为{0}所须超过的高优先级事件数" },

     //70
   {      "s1207" ,
      "对象变为{0}所须超过的中优先级事件数" },

     //70
   {      "s1208" ,
      "对象变为{0}所须超过的低优先级事件数" },

     //22
   {      "s1209" ,
      "优先级" },

     //21
   {      "s1210" ,
      "当前值" },

     //18
   {      "s1211" ,
      "阈值" },

     //38
   {      "s1453" ,
      "正在装入 . . ." },

     //21
   {      "s1451" ,
      "删除" },

     //24
   {      "s1450" ,
      "编辑..." },

     //23
   {      "s1454" ,
      "工作区" },

     //29
   {      "s1455" ,
      "所有者" },

     //44
   {      "s1456" ,
      "上次更新者" },

     //27
   {      "s1457" ,
      "用户" },

     //62
   {      "s1458" ,
      "TBSM 管理员" },

     //31
   {      "s1480" ,
      "任务" },

     //44
   {      "s1481" ,
      "任务名称" },

     //32
   {      "s1482" ,
      "状态" },

     //37
   {      "s1483" ,
      "资源" },

     //38
   {      "s1484" ,
      "资源（完全）" },

     //31
   {      "s1485" ,
      "启动" },

     //30
   {      "s1486" ,
      "停止" },

     //33
   {      "s1487" ,
      "经过时间" },

     //51
   {      "s1488" ,
      "重新启动" },
   {      "s1488Mnem" ,
      "R" },

     //44
   {      "s1489" ,
      "新建" },
   {      "s1489Mnem" ,
      "N" },

     //35
   {      "s1490" ,
      "除去" },
   {      "s1490Mnem" ,
      "e" },

     //57
   {      "s1491" ,
      "选项(O)" },
   {      "s1491Mnem" ,
      "O" },

     //49
   {      "s1492" ,
      "任务输出：" },

     //31
   {      "s1493" ,
      "正在运行" },

     //17
   {      "s1494" ,
      "已完成" },

     //17
   {      "s1495" ,
      "已停止" },

     //17
   {      "s1496" ,
      "超时" },

     //18
   {      "s1497" ,
      "错误" },

     //60
   {      "s1498" ,
      "操作任务" },

     //44
   {      "s1499" ,
      "任务设置" },

     //52
   {      "s1500" ,
      "“{0}”的任务输出（在 {1} 上）" },

     //54
   {      "s1780" ,
      "操作的任务选项" },

     //52
   {      "s1781" ,
      "打开／重现任务监视器" },

     //21
   {      "s1782" ,
      "任务完成" },

     //14
   {      "s1783" ,
      "任务故障" },

     //27
   {      "s1784" ,
      "可听见的通知" },

     //65
   {      "s1785" ,
      "所有任务一旦完成自动关闭“任务监视器”" },

     //13
   {      "s1786" ,
      "无参数" },


     //24
   {      "s1875" ,
      "名称" },

     //30
   {      "s1876" ,
      "描述" },

     //21
   {      "s1877" ,
      "优先级" },

     //25
   {      "s1878" ,
      "已启用" },

     //21
   {      "s1879" ,
      "互斥" },

     //36
   {      "s1880" ,
      "文件夹名称" },

     //39
   {      "s1881" ,
      "模式匹配" },

     //45
   {      "s1882" ,
      "区域名称模式" },

     //43
   {      "s1883" ,
      "描述模式" },

     //46
   {      "s1884" ,
      "系统名称模式" },

     //31
   {      "s1885" ,
      "MAS 类型" },

     //20
   {      "s1886" ,
      "规则" },

     //48
   {      "s1887" ,
      "创建聚集规则" },

     //24
   {      "s1888" ,
      "聚集" },

     //24
   {      "s1327" ,
      "聚集" },

     //27
   {      "s1328" ,
      "聚集规则" },


     // 94
   {      "s1470" ,
      "<html>" +
      "<small>" +
      "（要查看业务线 (LOB)，请选择上面的“" +
      "打开业务线”）" +
      "</small>" +
      "</html>" },

     // 26
   {      "s1473" ,
      "正在装入 . . ." },

     // 3
   {      "s1472" ,
      "完成。" },

     // 8
   {      "s1474" ,
      "所有业务线" }, 

     // Debugging indicator:  TBSM Web window title
   {      "s600" ,
      "TBSM Web 跟踪日志" },

     // Debugging indicator:  TBSM Web window title
   {      "s601" ,
      "TBSM Web 消息日志" },

   {      "s701" ,
      "{0} ― 商务影响" },

     //36
   {      "s702" ,
      "{0} ― 子代" },

     // 12
   {      "s703" ,
      "所有资源" },

     //41
   {      "s704" ,
      "{0} ― 异常" },

     // 22
   {      "s705" ,
      "{0} ― 受管对象" },

     //36
   {      "s706" ,
      "{0} ― 消息" },

     //47
   {      "s707" ,
      "{0} ― CICS 文件状态" },

     //48
   {      "s708" ,
      "{0} ― CICS 状态摘要" },

   //  {39}
   {      "s709" ,
      "{0} ― 文件状态" },

   //  {40}
   {      "s710" ,
      "{0} ― 注释" },

   //  {41}
   {      "s711" ,
      "{0} ― 事务状态" },

   //  {42}
   {      "s712" ,
      "{0} ― 批处理管理摘要" },

   //43
   {      "s713" ,
      "{0} ― 批处理管理摘要" },

   //44
   {      "s714" ,
      "{0} ― 批处理作业" },

   //45
   {      "s715" ,
      "{0} ― FCT 时间" },

   //  {46}
   {      "s716" ,
      "{0} ― 事件" },

   //  {47}
   {      "s717" ,
      "{0} ― 自动资源类型映射" },

   //  {48}
   {      "s718" ,
      "{0} ― 未分类的 MVS 资源" },

   //  {49}
   {      "s719" ,
      "{0} ― 目录条目" },

   //  {50}
   {      "s720" ,
      "{0} ― 数据集" },

   //{51}:  place holder for "DB2 Resources"
   {      "s721" ,
      "{0} " },

   //  {52}
   {      "s722" ,
      "{0} ― 调度的任务" },

   //  {53}
   {      "s723" ,
      "{0} ― IMS 资源" },

   {      "s724" ,
      "{0} ― 批处理调度历史" },

   {      "s725" ,
      "{0} ― 批处理作业历史" },

   {      "s726" ,
      "{0} ― 聚集任务" },


   {      "GTM0505E" ,
      "无法创建服务器。" },

   {      "GTM0500E" ,
      "无法创建和绑定“{0}”。" },

   {        "GTM0501I" ,
      "“{0}”绑定在注册表中。" },

   {        "GTM0502I" ,
      "用户标识“{0}”已成功登录。" },

   {        "GTM0503E" ,
      "用户标识“{0}”登录失败。" },

   {        "GTM0504E" ,
      "访问遭拒绝。用户标识“{0}”不具有访问数据库所需的权限。" },

   {        "GTM0506E" ,
      "访问 TBSM 数据库时出错。" },

   {        "GTM0507E" ,
      "关闭 TBSM 数据库连接时出错。" },

   {        "GTM0508E" ,
      "保存工作区“{0}”时出错" },

   {     "GTM0558E" ,
      "删除工作区“{0}”时出错" },

   {        "GTM0557E" ,
      "在“TBSM 服务器”上创建以下工作区目录时出错：\n\n" +
      "{0}"},

   {        "GTM0516E" ,
      "保存首选项“{0}”时出错" },

   {        "GTM0509E" ,
      "无法访问目录 {0}。" },

   {        "GTM0510E" ,
      "使用驱动程序 {2} 以用户标识 {1} 与数据库 {0} 连接时出错。" },

   {        "GTM0511E" ,
      "与服务器 {0} 通信时出错。" },

   {        "GTM0512E" ,
      "无法以名称“{0}”保存工作区。\n\n" +
      "请使用“另存为...”可对其进行重命名。" },

   {        "GTM0513E" ,
      "无法实现请求的功能。" },

   {        "GTM0514E" ,
      "发生意外错误。请与技术支持联系。" },

   {        "GTM0515E" ,
      "无法显示所请求的视图。未找到视图模型“{0}”。" },

   {     "GTM0517I" ,
      "用户标识“{0}”已成功注销。" },

   {        "GTM0518E" ,
      "“{0}”工作区是共享工作区，只能由管理员保存。" },

   {        "GTM0561E" ,
      "“{0}”工作区是共享工作区，只能由管理员保存。\n\n" +
      "要将此工作区保存为专用工作区吗？" },

   {      "GTM0519E" ,
      "安全性协议出错。" },

   {      "GTM0520E" ,
      "无法访问安全性协议。" },

   {     "GTM0521E" ,
      "没有授予任何操作员访问此工作区的许可权。" +
      "仅管理员可以访问此工作区。通过在打开" +
      "的视图窗口中编辑工作区属性可修改许可权。" },

   {     "GTM0522E" ,
      "当前“{0}”工作区已打开。无法删除它。" },

   {     "GTM0523E" ,
      "确实要删除工作区“{0}”吗？" },

   {        "GTM0524W" ,
      "无法创建服务器“{0}”，由于其副本已在运行。" },

   {     "GTM0525E" ,
      "具有名称“{0}”的工作区已存在。\n" +
      "要覆盖它吗？" },

   {        "GTM0526E" ,
      "定位认证用户所需的文件时出错。请与“管理员”联系以确保正确地" +
      "安装和配置 'Servers.properties' 文件。" },

   {    "GTM0527E" ,
      "无法分析通知对象“{0}”中的通知字段。" },

   {    "GTM0528E" ,
      "访问数据库表“{0}”时出错。" },

   {       "GTM0529E" ,
      "用户标识“{0}”已成功连接至服务器。" },

   {       "GTM0530E" ,
      "用户标识“{0}”已成功与服务器断开连接。" },

   {       "GTM0531E" ,
      "无法访问用户标识 \"{0}\" 的首选项。" },

   {    "GTM0532W" ,
      "删除对象“{0}”也会从当前业务线以及包含此业务线的任何视图中" +
      "除去该对象的子项。\n\n" +
      "要删除该对象吗？" },

   {        "GTM0533E" ,
      "此控制台（构建版本 {0}）与服务器（构建版本 {1}）不兼容。\n" +
      "您需要升级客户机（最低至构建版本 {2}）以连接此服务器。" },

   {        "GTM0534E" ,
      "快速启动失败。\n\n" +
      "无法在表 RDM_LAUNCHER 中查找快速启动目标 \"{0}\"。" },

   {        "GTM0535E" ,
      "快速启动失败。\n\n" +
      "启动快速启动目标 \"{0}\" 失败，调用是：\n\n" +
      "\"{1}\"" },

   {     "GTM0536E" ,
      "快速启动失败。\n\n" +
      "快速启动目标 \"{0}\" 正忙。请在几分钟后再作尝试。" },

   {     "GTM0537E" ,
      "快速启动失败。\n\n" +
      "未找到失败原因，请与 TBSM 管理员联系。" },

   {   "GTM0538E" ,
      "快速启动失败。\n\n" +
      "出现意外的条件，请与 TBSM 管理员联系。" },

   {     "GTM0551E" ,
      "快速启动失败。\n\n" +
      "没有指定快速启动自变量 \"{0}\"。\n\n" +
      "请与 TBSM 管理员联系。" },

   {     "GTM0552E" ,
      "快速启动失败。\n\n" +
      "快速启动自变量 \"{0}\" 无效。\n\n" +
      "请与 TBSM 管理员联系。" },

   {     "GTM0553E" ,
      "从非本地主机到该主机 \"{0}\" 的未授权快速启动连接。" +
      "连接已关闭。" },

   {     "GTM0554E" ,
      "快速启动失败。\n\n" +
      "未查找到要显示的匹配资源。\n\n" +
      "请与 TBSM 管理员联系" },

   {   "GTM0539I" ,
      "已连接到服务器 {0}。" },

   {   "GTM0540E" ,
      "正在连接到服务器 {0} ..." },

   {         "GTM0562E" ,
      "无法打开缺省工作区“{0}”。" },

   {   "GTM0549E" ,
      "无法验证用户名“{0}”。\n\n请重试或与“TBSM 管理员”联系。" },

   {   "GTM0550E" ,
      "用户名“{0}”无权访问 TBSM。\n\n请与“TBSM 管理员”联系。" },

   {   "GTM0541E" ,
      "无法验证用户名“{0}”。\n\n请重试或与“TBSM 管理员”联系。" },

   {   "GTM0542E" ,
      "您的“TBSM 管理员”已限制了此次以用户名“{0}”登录的能力。\n\n" +
      "请稍后重试或与“TBSM 管理员”联系。" },

   {   "GTM0543E" ,
      "您的“TBSM 管理员”已限制了此次以用户名“{0}”登录的能力。\n\n" +
      "请稍后重试或与“TBSM 管理员”联系。" },

   {   "GTM0544E" ,
      "由于内部错误（用户不在工作站上），“TBSM 服务器”无法验证用户名 {0}。\n\n" +
      "请与“TBSM 管理员”联系。" },

   {   "GTM0545E" ,
      "用户名“{0}”的密码已失效。\n\n" +
      "请更改并重试或与“TBSM 管理员”联系。" },

   {   "GTM0546E" ,
      "用户名“{0}”已禁用。\n\n" +
      "请与“TBSM 管理员”联系。" },

   {   "GTM0547E" ,
      "由于内部错误，“TBSM 服务器”无法验证用户名“{0}”。\n\n" +
      "请与“TBSM 管理员”联系。" },

   {   "GTM0548E" ,
      "由于内部错误（内存不足），“TBSM 服务器”无法验证用户名“{0}”。\n\n" +
      "请与“TBSM 管理员”联系。" },

   {   "GTM0571E" ,
      "无法启动 Web 浏览器。\n\n" +
      "命令是：\n\n" +
      "{0}\n\n" },

   {   "GTM0560E" ,
      "无法保存空工作区。" },

   {   "GTM0563W" ,
      "将来不显示此消息" },

   {   "GTM9103I" ,
      "警告：只显示 {0} 项。\n\n" +
      "通过检查表底部的状态区域可看到显示的项目总数。\n\n" +
      "为了返回较少的项，可使用过滤器进一步限制搜索。" },

   {   "GTM0565I",
      "当前没有创建的任务。\n\n " +
      "请选择资源并运行“操作任务”来查看“任务监视器”内的所有任务。",},

   {     "GTM9101I" ,
      "正在刷新当前的窗口。\n\n" +
      "要修改此窗口的自动刷新属性吗？" },

   {     "GTM9102I" ,
      "注意：可以通过以下操作在任何时刻更改此窗口的自动刷新设置：\n\n" +
      "1. 在窗口右下角的“刷新”图标上单击“鼠标按钮 2”\n\n" +
      "2. 选择“属性”\n\n" +
      "这将出现“刷新属性”窗口。" },

   {   "GTM0568I" ,
      "当更新资源名称时出错。" },

   {     "GTM0569I" ,
      "资源（带 cid：{0}）不可用。" },

   {     "GTM0570I" ,
      "未找到资源（带 cid：{0}，id：{1}）。" },

   {    "GTM0572E" ,
      "对象“{0}”无法自己删除自己。" },

   {    "GTM0573W" ,
      "删除对象“{0}”也将从当前视图以及任何打开的视图中除去" +
      "该对象的子项。同时还会在对象及其子项上做出标记，指明" +
      "它们已从引用该对象的所有其它“业务线”视图中删除。\n\n" +
      "要删除该对象吗？" },

   {    "GTM0574W" ,
      "没有为复制操作选择任何资源。" },

   {    "GTM0575W" ,
      "必须选择一个资源作为粘贴操作的插入点。" },

   {    "GTM0576W" ,
      "当前视图中不支持粘贴操作。" },

//Search Panel:              
   //  {54}
   {      "s807" ,
      "正在检索..." },

   // 6
   {      "s800" ,
      "正在刷新..." },

   // 2
   {      "s801" ,
      "完成" },

   //  {58}
   {      "s802" ,
      "完成。只返回了第一个“{0}”条目。" },    // a MessageFormat string

   //  {60}
   {      "s803" ,
      "正在运行的 TBSM 小应用程序" },

   //  {61}
   {      "s805" ,
      "下次刷新：" },

   // 3
   {      "s804" ,
      "上次刷新：" },

   // 4
   {      "s806" ,
      "禁用" },

   // 4
   {      "s808" ,
      "自动" },

   // 8
   {      "s817" ,
      "上次刷新" },

   // 8
   {      "s818" ,
      "下次刷新" },

   // 8
   {      "s819" ,
      "下次刷新值" },

   {    "s823" ,
      "注册到 Tivoli Business Systems Manager" },

   //  {68}
   {      "s829" ,
      "用户名(U)" },

   {      "s829Mnem" ,
      "U" },

   {      "s826" ,
      "服务器名称(S)" },

   {      "s826Mnem" ,
      "S" },

   //  {69}
   {      "s827" ,
      "注册到 Tivoli Business Systems Manager" },

   //  {70}
   {      "s828" ,
      "密码(P)" },

   {      "s828Mnem" ,
      "P" },

   //  {73}
   {      "s831" ,
      "警告状态过滤器" },

   //  {74}
   {      "s832" ,
      "优先级过滤器" },

   //  {80}
   {      "s838" ,
      "按钮上显示的文本" },

   {      "s9000" ,
      "hh:mm a" },

   {      "s9001" ,
      "hh:mm:ss a" },

   {        "s9002" ,
      "HH:mm" },

   {        "s9003" ,
      "HH:mm:ss" },

   {      "s9010" ,
      "MM/dd/yy" },

   {      "s9011" ,
      "MM/dd/yy zzz" },

   {      "s9012" ,
      "MM/dd/yyyy" },

   {      "s9013" ,
      "MM/dd/yyyy zzz" },

   {      "s9014" ,
      "MMM dd, yyyy" },

   {      "s9015" ,
      "MMM dd, yyyy zzz" },

   {      "s9016" ,
      "yy/MM/dd" },

   {      "s9017" ,
      "yy/MM/dd zzz" },

   {      "s9018" ,
      "yyyy/MM/dd" },

   {      "s9019" ,
      "yyyy/MM/dd zzz" },
   
   {    "s90110" ,
      "dd/MM/yy" },
   
   {     "s90111" ,
      "dd/MM/yyyy" },

   //  {156}
   {      "s902" ,
      "小时" },

   //  {157}
   {      "s903" ,
      "分钟" },

   //  {158}
   {      "s904" ,
      "秒" },

   //  {90}
   {      "s971" ,
      "要将所做更改保存到“{0}”页面吗？" },

   {      "s972" ,
      "页面保存确认" },

   //  {91}
   {      "s973" ,
      "控制台首选项" },

   //  {92}
   {      "s974" ,
      "正在装入 . . ." },

   //  {94}
   {      "s975" ,
      "常规" },

   //  {95}
   {      "s976" ,
      "常规选项" },

   //  {96}
   {      "s977" ,
      "跟踪" },

   //  {97}
   {      "s978" ,
      "跟踪选项" },

   //  {98}
   {      "s1012" ,
      "发生更改时（推荐）(C)" },

   {      "s1012Mnem" ,
      "c" },

   //  {99}
   {      "s1013" ,
      "在设定的时间间隔(T)" },

   {      "s1013Mnem" ,
      "t" },

   //  {100}
   {      "s1014" ,
      "禁用(D)" },

   {      "s1014Mnem" ,
      "D" },

   //  {101}
   {      "s1015" ,
      "时间间隔(I)" },

   {      "s1015Mnem" ,
      "I" },

   //  {102}
   {      "s1016" ,
      "时间格式(F)" },

   {      "s1016Mnem" ,
      "f" },

   //  {103}
   {      "s1017" ,
      "日期格式(A)" },

   {      "s1017Mnem" ,
      "a" },

   //  {104}
   {      "s1018" ,
      "自动视图刷新(O)" },

   {      "s1018Mnem" ,
      "o" },

   //  {105}
   {      "s1019" ,
      "Web 浏览器" },

   //  {106}
   {      "s1020" ,
      "使用系统缺省的 Web 浏览器（仅用于 Windows）(U)" },

   {      "s1020Mnem" ,
      "U" },

   //  {107}
   {      "s1021" ,
      "使用特定的 Web 浏览器(S)" },

   {      "s1021Mnem" ,
      "S" },

   //  {108}
   {      "s1022" ,
      "Web 浏览器可执行文件全限定名" },

   {      "s1022Mnem" ,
      "W" },

   //  {109}
   {      "s1023" ,
      "测试(T)" },

   {      "s1023Mnem" ,
      "T" },

   //  {110}
   {      "s1040" ,
      "找不到指定的浏览器。请确保指定了全限定文件名。" },

   //  {111}
   {      "s1009" ,
      "禁用跟踪(I)" },

   {      "s1009Mnem" ,
      "I" },

   //  {112}
   {      "s1010" ,
      "启用错误跟踪(E)" },

   {      "s1010Mnem" ,
      "E" },

   //  {113}
   {      "s1011" ,
      "启用调试跟踪(D)" },

   {      "s1011Mnem" ,
      "D" },

   //  {114}
   {      "s1024" ,
      "启用所有跟踪(A)" },

   {      "s1024Mnem" ,
      "A" },

   //  {180}
   {      "s1101" ,
      "属性" },

   //  {181}
   {      "s1102" ,
      "选定资源的属性" },

   //  {182}
   {      "s1103" ,
      "常规" },

   //  {183}
   {      "s1104" ,
      "选定资源的常规属性" },

   //  {184}
   {      "s1105" ,
      "注释" },

   //  {185}
   {      "s1106" ,
      "选定资源的注释属性" },

   //  {186}
   {      "s1107" ,
      "没有选择任何注释" },

   //  {187}
   {      "s1108" ,
      "主题" },

   {      "s1300" ,
      "子事件" },

   {      "s1301" ,
      "由此资源的子项生成的事件" },

   {      "s1302" ,
      "异常" },

   {      "s1303" ,
      "由此资源生成的异常" },

   {      "s1313" ,
      "Source/390" },

   {      "s1314" ,
      "性能监视器设置和控制台陷阱设置" },

   {      "s1306" ,
      "Source/390" },

   {      "s1305" ,
      "性能监视器设置和控制台陷阱" },

   {      "s1304" ,
      "已注册" },

   {      "s1310" ,
      "Source/390" },

   {      "s1311" ,
      "性能监视器设置、性能监视器安全性和 Source/390 上载安全性" },

   {      "s1312" ,
      "已启用 Source/390 上载" },

   {      "s1307" ,
      "已注册" },

   {      "s1308" ,
      "Source/390" },

   {      "s1309" ,
      "性能监视器设置和安全性及控制台陷阱" },

   {      "s1315" ,
      "Source/390" },

   {      "s1316" ,
      "性能监视器设置和控制台陷阱设置" },

   {      "s1317" ,
      "性能监视器安全性" },

   {      "s1318" ,
      "Source/390 上载安全性" },

   {      "s1319" ,
      "附加信息" },

   {      "s1320" ,
      "资源的常规附加信息" },

   {      "s1321" ,
      "FCT 时间" },

   {      "s1322" ,
      "修改 FCT 时间列表" },

   {      "s1323" ,
      "调度任务" },

   {      "s1324" ,
      "资源调度任务" },

   {      "s1325" ,
      "资源调试属性" },

   {      "s1326" ,
      "用于调试目的的资源属性" },

   {      "s1109" ,
      "注释" },

   {      "s1110" ,
      "消息" },

   {      "s1111" ,
      "异常" },

   {      "s1112" ,
      "子事件" },

   {      "s1113" ,
      "当前事件" },

   {      "s1114" ,
      "属性" },

   {      "s1115" ,
      "值" },

   {      "s1116" ,
      "类型" },

   {      "s1117" ,
      "<空>" },

   {      "s1118" ,
      "属性表" },

   {      "s1216" ,
      "属性列表" },

   {      "s1217" ,
      "名称" },

   {      "s1218" ,
      "数据" },

   {      "s1219" ,
      "<空>" },

   {        "s838" ,
      "按钮上显示的文本" },

   {      "s1350" ,
      "异常" },

   {      "s1351" ,
      "该资源类型的异常信息" },

   {      "s1352" ,
      "常规" },

   {      "s1353" ,
      "该资源类型的常规信息" },

   {      "s1354" ,
      "状态" },

   {      "s1355" ,
      "该资源类型的状态信息" },

   {      "s1360" ,
      "异常阈值" },

   {      "S1361" ,
      "子事件阈值" },

   {      "s1362" ,
      "红色高" },

   {      "s1363" ,
      "红色低" },

   {      "s1364" ,
      "红色中" },

   {      "s1366" ,
      "黄色高" },

   {      "s1367" ,
      "黄色低" },

   {      "s1368" ,
      "黄色中" },

   {      "s1365" ,
      "资源类型" },

   {        "s1370" ,
      "警告状态" },

   {        "s1371" ,
      "类别" },

   {        "s1372" ,
      "描述" },

   {        "s1373" ,
      "异常类型" },

   {        "s1374" ,
      "名称" },

   {        "s1375" ,
      "优先级" },

   {      "s1380" ,
      "描述(D)" },

   {      "s1380Mnem" ,
      "D" },

   {      "s1381" ,
      "名称(N)" },

   {      "s1381Mnem" ,
      "N" },

   {      "s1382" ,
      "简称" },

   {      "s1385" ,
      "警告状态" },

   {      "s1386" ,
      "描述" },

   {      "s1387" ,
      "标识" },

   {      "s1388" ,
      "消息描述" },

   {      "s1389" ,
      "优先级" },

   {      "s1390" ,
      "源" },

   {      "s1391" ,
      "状态" },

   {     "s1392" ,
      "未知" },

   {       "s1395" ,
      "无" },

   {       "s1396" ,
      "无" },
      
   {       "s1501" ,
      "连接" },

   {       "s1501Mnem" ,
      "C" },

   {      "s1502" ,
      "断开连接" },

   {      "s1502Mnem" ,
      "D" },

   {     "s1503" ,
      "重新启动" },

   {      "s1503Mnem" ,
      "R" },

   {       "s1504" ,
      "已连接" },

   {        "s1505" ,
      "已断开连接" },

   {       "s1507" ,
      "对 APPLID {1} 的操作 {0} 失败" },

   {        "s1508" ,
      "操作" },

   {       "s1515" ,
      "已注册" },

   {        "s1516" ,
      "参与 sysplex" },

   {        "s1514" ,
      "控制台陷阱设置" },

   {        "s1518" ,
      "性能监视器设置" },

   {       "s1517" ,
      "应用程序标识(A)" },

   {       "s1517Mnem" ,
      "A" },

   {        "s1519" ,
      "产品(O)" },

   {        "s1519Mnem" ,
      "o" },

   {        "s1520" ,
      "供应商(V)" },

   {        "s1520Mnem" ,
      "V" },

   {        "s1521" ,
      "<html>注意：连接、断开连接和重新启动这三种操作将影响与受此性能" +
      "监视程序监视的所有资源的连接。</html>" },

   {        "s1521Mnem" ,
      "N" },

   {        "s1523" ,
      "性能监视器设置" },

   {        "s1522" ,
      "应用程序标识(A)" },

   {        "s1522Mnem" ,
      "A" },

   {         "s1524" ,
      "状态(S)" },

   {         "s1525" ,
      "时间间隔 (HH:MM:SS)(I)" },

   {         "s1525Mnem" ,
      "I" },

   {         "s1526" ,
      "逻辑行(L)" },

   {         "s1526Mnem" ,
      "L" },

   {         "s1527" ,
      ":" },

   {         "s1528" ,
      ":" },

   {         "s1534" ,
      "Source/390 上载安全性" },

   {         "s1532" ,
      "密码(W)" },

   {         "s1532Mnem" ,
      "w" },

   {        "s1533" ,
      "用户名(M)" },

   {        "s1533Mnem" ,
      "m" },

   {        "s1535" ,
      "备用主机名(H)" },

   {        "s1535Mnem" ,
      "h" },

   {        "s1538" ,
      "性能监视器安全性" },

   {        "s1536" ,
      "密码(R)" },

   {        "s1536Mnem" ,
      "r" },

   {         "s1537" ,
      "用户名(U)" },

   {         "s1537Mnem" ,
      "U" },

   {         "s1539" ,
      "Source/390 上载安全性" },

   {         "s1540" ,
      "密码(O)" },

   {         "s1540Mnem" ,
      "o" },

   {         "s1541" ,
      "用户名(E)" },

   {         "s1541Mnem" ,
      "e" },

   {         "s1538" ,
      "性能监视器安全性" },

   {         "s1549" ,
      "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz~!@#$%^&*()_-+=:;<>,.*" },

   {         "s1550" ,
      "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz" },

   {         "s1551" ,
      "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz" },

   {         "s1596" ,
      "FCT 时间列表" },

   {         "s1597" ,
      "修改时间" },

   {         "s1598" ,
      "时间（小时：分钟：秒）(I)" },

   {         "s1598Mnem" ,
      "i" },

   {         "s1599" ,
      "操作(C)" },

   {         "s1599Mnem" ,
      "c" },

   {         "s1600" ,
      "添加(D)" },

   {         "s1600Mnem" ,
      "d" },

   {         "s1601" ,
      "编辑(E)" },

   {         "s1601Mnem" ,
      "E" },

   {         "s1602" ,
      "删除(L)" },

   {         "s1602Mnem" ,
      "l" },

   {         "s1603" ,
      "发送(S)" },

   {         "s1603Mnem" ,
      "S" },

   {         "s1605" ,
      "添加 FCT 时间" },

   {         "s1604" ,
      "添加 FCT 时间" },

   {         "s1606" ,
      "时间（小时：分钟：秒）(I)" },

   {         "s1606Mnem" ,
      "i" },

   {         "s1608" ,
      "编辑 FCT 时间" },

   {         "s1607" ,
      "编辑 FCT 时间" },

   {         "s1609" ,
      "时间（小时：分钟：秒）(I)" },

   {         "s1609Mnem" ,
      "i" },

   {         "s1610" ,
      "试图创建重复的时间" },

   {         "s1611" ,
      "此时间已存在，请重试... \n提示 ― \"00:00:00\" 指“现在”" },

   {         "s1612" ,
      "现在" },

   {         "s1900" ,
      "常规信息" },

   {         "s1901" ,
      "问题标识" },

   {         "s1902" ,
      "创建的日期" },

   {         "s1903" ,
      "更新的日期" },

   {         "s1904" ,
      "用户标识(U)" },

   {         "s1904Mnem" ,
      "U" },

   {         "s1905" ,
      "密码(P)" },

   {         "s1905Mnem" ,
      "P" },

   {         "s1906" ,
      "记主密码(R)" },

   {         "s1906Mnem" ,
      "R" },

   {         "s1908" ,
      "凭单信息" },

   {         "s1910" ,
      "系统(Y)" },

   {         "s1910Mnem" ,
      "y" },

   {        "s1911" ,
      "组件(O)" },

   {         "s1911Mnem" ,
      "o" },

   {         "s1912" ,
      "项(I)" },

   {         "s1912Mnem" ,
      "I" },

   {         "s1913" ,
      "模块(M)" },

   {         "s1913Mnem" ,
      "M" },

   {         "s1914" ,
      "问题类型(T)" },

   {         "s1914Mnem" ,
      "t" },

   {         "s1915" ,
      "问题代码(C)" },

   {         "s1915Mnem" ,
      "c" },

   {         "s1916" ,
      "严重性(S)" },

   {         "s1916Mnem" ,
      "S" },

   {         "s1920" ,
      "描述(D)" },

   {         "s1920Mnem" ,
      "D" },

   {         "s1922" ,
      "简短描述(H)" },

   {         "s1922Mnem" ,
      "h" },

   {         "s1925" ,
      "解决方案(L)" },

   {         "s1925Mnem" ,
      "l" },

   {        "s1940" ,
      "问题条目" },

   {         "s1941" ,
      "查找(F)" },

   {         "s1941Mnem" ,
      "F" },

   {        "s1951" ,
      "问题维护" },

   {       "s1952" ,
      "搜索(A)" },

   {        "s1952Mnem" ,
      "a" },

   {        "s1953" ,
      "清除(E)" },

   {        "s1953Mnem" ,
      "e" },

   {        "s1990" ,
      "调度时间偏移量（秒）" },

   {       "s1991" ,
      "偏移类型" },

   {        "s1992" ,
      "启动时间(S)" },

   {        "s1992Mnem" ,
      "S" },

   {       "s1993" ,
      "持续时间(D)" },

   {         "s1993Mnem" ,
      "D" },

    {       "s1995" ,
      "调整" },

   {       "s1996" ,
      "加 (+)(P)" },

   {        "s1996Mnem" ,
      "P" },

   {        "s1997" ,
      "减 (-)(M)" },

   {        "s1997Mnem" ,
      "M" },

   {         "s1998" ,
      "数量（小时：分钟）(A)" },

   {        "s1998Mnem" ,
      "A" },

   //  {41}
   {      "s1700" ,
      "打开工作区" },

   //  {81}
   {      "s1701" ,
      "打开工作区" },

   //  {82}
   {      "s1702" ,
      "启动“TBSM 控制台”时自动打开选定的工作区。(A)" },

   {      "s1702Mnem" ,
      "A" },

   {      "s1703" ,
      "打开新工作区前关闭现有的工作区。(L)" },

   {      "s1703Mnem" ,
      "l" },

   {      "s1801" ,
      "任务" },

   //{59} 
   {      "s1802" ,
      "调度任务" },

   {      "s1803" ,
      "任务说明" },

   {      "s1804" ,
      "已启用" },

   {      "s1805" ,
      "频率" },

   {      "s1806" ,
      "上次运行时间" },

   //{55} 
   {      "s1807" ,
      "上次运行状态" },

   {      "s1808" ,
      "下次运行时间" },

   {      "s1809" ,
      "定义任务操作" },

   {      "s1810" ,
      "参数" },

   {      "s1811" ,
      "启动日期" },

   {      "s1812" ,
      "结束日期" },

   {      "s1813" ,
      "没有结束日期" },

   //{56} 
   {      "s1814" ,
      "发生" },

   //{57} 
   {      "s1815" ,
      "按需" },

   {      "s1816" ,
      "一次" },

   {      "s1817" ,
      "按天" },

   {      "s1818" ,
      "按周" },

   {      "s1819" ,
      "按月" },

   {      "s1820" ,
      "按日" },

   {      "s1821" ,
      "按时" },

   //{58} 
   {      "s1822" ,
      "启动于" },

   {      "s1823" ,
      "结束于" },

   {      "s1824" ,
      "可调度的方法" },

   //{61} 
   {      "s1825" ,
      "发生一次，时间 " },

   {      "s1826" ,
      "每" },

   {      "s1827" ,
      "小时" },

   {      "s1828" ,
      "分钟" },

   {      "s1829" ,
      "星期" },

   {      "s1830" ,
      "日期" },

   {      "s1831" ,
      "日期" },

   {      "s1832" ,
      "每" },

   {      "s1833" ,
      "个星期" },

   {      "s1834" ,
      "任务发生" },

   {      "s1835" ,
      "时间" },

   //{62} 
   {      "s1836" ,
      "调度任务的属性" },

   //{63} 
   {      "s1837" ,
      "调度的任务" },

   {      "s1838" ,
      "成功" },

   //{66} 
   {      "s1839" ,
      "失败" },

   {      "s1840" ,
      "重试" },

   {      "s1841" ,
      "已取消" },

   {      "s1842" ,
      "未知" },

   {      "s1843" ,
      "调度描述" },

   //{68} 
   {      "s1844" ,
      "每月设置" },

   {      "s1845" ,
      "第一个" },

   {      "s1846" ,
      "第二个" },

   {      "s1847" ,
      "第三个" },

   {      "s1848" ,
      "第四个" },

   {      "s1849" ,
      "最后一个" },

   //{67}
   {      "s1850" ,
      "只有管理员可以运行任务" },

   //{69}
   {      "s1851" ,
      " " },

   {      "s1852" ,
      "每周设置" },

   {      "s1853" ,
      "每日设置" },

   {      "s1854" ,
      "星期一" },

   {      "s1855" ,
      "星期二" },

   {      "s1856" ,
      "星期三" },

   {      "s1857" ,
      "星期四" },

   {      "s1858" ,
      "星期五" },

   {      "s1859" ,
      "星期六" },

   {      "s1860" ,
      "星期日" },

   {      "s1861" ,
      "每日频率" },

   {      "s1862" ,
      "周末" },

   {      "s1863" ,
      "工作日" },

   //{64}
   {      "s1864" ,
      "一次设置" },

   //{65}
   {      "s1865" ,
      "值" },

   //{70}
   {      "s1866" ,
      "发生在每 " },
      
   //{71}
   {      "s1867" ,
      "仅操作员运行的任务" },
      
   //{72}
    {      "s1868" ,
       "与每月相关" },


   //--------------------------------------------------------------------------

   {      "S2505" ,
      "或者" },

   //--------------------------------------------------------------------------

   {      "s2001" ,
      "Del" },

   {      "s2002" ,
      "Alt" },

   {      "s2003" ,
      "Ctrl" },

   {      "s2004" ,
      "Shift" },

   {      "s2005" ,
      "Plus" },

   {      "s2006" ,
      "Minus" },

   {      "s2007" ,
      "Enter" },

   //--------------------------------------------------------------------------
   // Dialog sizes, keyed by "s951" followed by the dialog's class name.

   {   "s951com.tivoli.tbsm.ui.dialogs.UILogonFrame" ,
      "40,35" },

   {   "s951com.tivoli.tbsm.ui.view.UIOpenPanelAdmin" ,
      "55,65" },

   {   "s951com.tivoli.tbsm.ui.view.UIOpenPanelOperator" ,
      "35,40" },

   {   "s951com.tivoli.tbsm.ui.prop.UIPreferencesDialog" ,
      "50,45" },

   {   "s951com.tivoli.tbsm.ui.prop.UIPropertiesDialog" ,
      "60,80" },

   {   "s951com.tivoli.tbsm.ui.view.UINoteEditorPanel" ,
      "45,60" },

   {   "s951com.tivoli.tbsm.ui.view.UISaveWorkspaceAsDialog" ,
      "60,40" },

   {   "s951com.tivoli.tbsm.ui.dialogs.UIEditWorkspaceDialog" ,
      "60,40" },
   
   {   "s951com.tivoli.tbsm.ui.problem.UIProblemEntryTSDPanel" ,
      "40,50" },

   {   "s951com.tivoli.tbsm.ui.problem.UIProblemEntryTSD390Panel" ,
      "40,50" },

   {   "s951com.tivoli.tbsm.ui.problem.UIProblemMaintenanceTSDPanel" ,
      "60,80" },

   {   "s951com.tivoli.tbsm.ui.problem.UIProblemMaintenanceTSD390Panel" ,
      "60,80" },

   {   "s951com.tivoli.tbsm.ui.dialogs.UISetScheduledTimeDialog" ,
      "25,35" },

   //--------------------------------------------------------------------------

   //{86}
   {      "s3000" ,
      ":" },

   //{87}
   {      "s3001" ,
      ":" },

   {      "s3002" ,
      "标签占位符" },

   //--------------------------------------------------------------------------

   {      "s3100" ,
      "编辑过滤器：{0}" },

   //--------------------------------------------------------------------------

   //{88}
   {      "s3129" ,
      "指定日期和时间过滤器" },

   //{89}
   {      "s3101" ,
      "缺省过滤器(D)" },

   {      "s3101Mnem" ,
      "D" },

   //{90}
   {      "s3102" ,
      "包括的项来自(I)" },

   {      "s3102Mnem" ,
      "I" },

   //{91}
   {      "s3103" ,
      "最后 15 分钟" },

   //{92}
   {      "s3104" ,
      "最后 30 分钟" },

   //{93}
   {      "s3105" ,
      "最后一小时" },

   //{94}
   {      "s3106" ,
      "最后 24 小时" },

   //{95}
   {      "s3107" ,
      "最后 7 天" },

   //{96}
   {      "s3108" ,
      "今天" },

   //{97}
   {      "s3109" ,
      "昨天" },

   //{98}
   {      "s3110" ,
      "本周" },

   //{99}
   {      "s3111" ,
      "上周" },

   //{100}
   {      "s3112" ,
      "本月" },

   //{101}
   {      "s3113" ,
      "上月" },

   //{102}
   {      "s3114" ,
      "本季度" },

   //{103}
   {      "s3115" ,
      "上季度" },

   //{104}
   {      "s3116" ,
      "本年" },

   //{105}
   {      "s3117" ,
      "去年" },

   //{106}
   {      "s3118" ,
      "定制过滤器(C)" },

   {      "s3118Mnem" ,
      "C" },

   //{107}
   {      "s3119" ,
      "包括项(N)" },

   {      "s3119Mnem" ,
      "n" },

   //{108}
   {      "s3120" ,
      "之前" },

   //{109}
   {      "s3121" ,
      "之后" },

   //{110}
   {      "s3122" ,
      "在" },

   //{111}
   {      "s3123" ,
      "之间" },

   //{112}
   {      "s3124" ,
      "和" },

   //{113}
   {      "s3125" ,
      "选择日期" },

   //{114}
   {      "s3126" ,
      "在" },

   //{115}
   {      "s3127" ,
      "在" },

   //{116}
   {      "s3128" ,
      "在此过滤器中包含时间" },

   {      "s3148" ,
      "{0}" },

   {      "s3149" ,
      "已删除的{0}" },

   //--------------------------------------------------------------------------
   // Status Indicator text strings
   //--------------------------------------------------------------------------

   //{117}
   {      "s3210" ,
      "关键作业" },

   //{118}
   {      "s3211" ,
      "非关键作业" },

   {      "s3250" ,
      "刷新属性" },

   {      "s3251" ,
      "“{0}”的刷新属性" },

   {      "s3252" ,
      "启用自动窗口刷新" },

   {      "s3253" ,
      "窗口的刷新间隔：" },

   {      "s3258" ,
      "{0} {1}" },

   //--------------------------------------------------------------------------

   {      "s3220" ,
      "{0} ― 事件详细信息" },

   //--------------------------------------------------------------------------

   //29
   {      "s3230" ,
      "选取事件的详细信息" },

   //79
   {      "s3222" ,
      "警告状态" },

   //58
   {      "s3225" ,
      "日期" },

   //62
   {      "s3229" ,
      "描述" },

   //94
   {      "s3223" ,
      "名称" },

   //15
   {      "s3228" ,
      "出现" },

   //64
   {      "s3221" ,
      "所有者" },

   //58
   {      "s3224" ,
      "优先级" },

   //93
   {      "s3226" ,
      "序列号" },

   //74
   {      "s3227" ,
      "状态" },

   //56
   {      "s3231" ,
      "类型" },

   //--------------------------------------------------------------------------

   {      "s833" ,
      "锁定" },

   //--------------------------------------------------------------------------

   //18
   {      "s834" ,
      "关闭" },

   //--------------------------------------------------------------------------

   //21
   {      "s835" ,
      "附加" },

   //--------------------------------------------------------------------------

   //33
   {      "s836" ,
      "附加帮助" },

   //22
   {      "s837" ,
      "拆离" },

   //--------------------------------------------------------------------------

   //Tree-View "View" menu text
   //24
   {      "s3303" ,
      "视图" },

   //19
   {      "s3304" ,
      "资源视图的首选项" },

   //21
   {      "s3305" ,
      "树型视图" },

   //21
   {      "s3307" ,
      "不显示非状态指示器" },

   //21
   {      "s3308" ,
      "显示到资源标签的左边" },

   //21
   {      "s3309" ,
      "显示到资源标签的右边" },

   //24
   {      "s3306" ,
      "非状态指示器" },

   //24
   {      "s3310" ,
      "预览" },

   //139
   {      "s3311" ,
      "附加信息" },

   //18
   {      "s3312" ,
      "正在监视操作系统" },

   //85
   {      "s3313" ,
      "附加信息" },

   //60
   {      "s3314" ,
      "APPN 网络附加信息" },

   //--------------------------------------------------------------------------

   {  "s098" , "Resource Properties..."  },
   {  "s098Mnem" , "R"  },
   {  "s098SmallIcon", "tb_properties_16.gif" },
   {  "s098IconPressed", "tb_properties_pushed_16.gif" },
   {  "s098IconRollover", "tb_properties_mouseover_16.gif" },
   {  "s098IconUnavail", "tb_properties_unavail_16.gif" },
   {  "s098ShortDescription", "Show Properties for the associated Resource" },

   {  "s150" , "Properties..."  },
   {  "s150Mnem" , "R"  },
   {  "s150SmallIcon", "tb_properties_16.gif" },
   {  "s150IconPressed", "tb_properties_pushed_16.gif" },
   {  "s150IconRollover", "tb_properties_mouseover_16.gif" },
   {  "s150IconUnavail", "tb_properties_unavail_16.gif" },
   {  "s150ShortDescription", "Show Properties for the associated Resource" },

   {  "s099" , "Take Ownership..."  },
   {  "s099Mnem" , "T"  },
   {  "s151", "View Note"},
   {  "s151Mnem", "V"},
   {  "s027" , "View Problem Ticket"  },
   {  "s027Mnem" , "T"  },
   {  "s027ShortDescription" , "View the associated Problem Ticket"  },
   {  "s139" , "Add..."  },
   {  "s139Mnem" , "A"  },
   {  "s1552" , "Unknown"  },
   {  "s376" , "Create problem ticket"  },
   {  "s376Mnem" , "C"  },
   {  "s377" , "Close problem ticket"  },
   {  "s377Mnem" , "l"  },
   //--for Reclassify feature----
   {  "s830" , "Reclassify Objects"  },
   {  "s839" , "Object class"  },
   {  "s839Mnem" , "O"  },
   {  "s840" , "Host system"  },
   {  "s840Mnem" , "H"  },
   {  "s841" , "Reclassify"  },
   {  "s841Mnem" , "R"  },
   {  "s728" , "{0} - DB2 Resources" },
   {   "GTM0585E" ,
      "A task with the same description already exists. Please enter a different description for this task." },
   {   "GTM0580W" ,
      "Deleting the uncategorized MVS resource {0}.\n\nDelete this object? " },
   {   "GTM0581W" ,
      "Deleting the selected uncategorized MVS resources.\n\nDelete these resources?" },
   {   "GTM0582E" ,
      "The reclassify failed.\nNo target classes are available\n\nContact your TBSM administrator." },
   {   "GTM0583E" ,
      "The reclassify failed.\nNo 'Complex' was found.\n\nContact your TBSM administrator." },
      {  "GTM0578E" ,
         "The query returned too many rows.\n\n "
       + "Please submit query again with more restrictive criteria." },
    {   "GTM0579E" ,
       "The query returned {0} rows.\n\n "
       + "Please submit query again with more restrictive criteria." },
    {   "GTM0584I" ,
       "No selection leaves each resource in its current host system" },
     {   "GTM0586I" ,
         "Would you like to use the default filters?\n\n"
       + "If you choose to not use the default filters, you may specify your own "
       + "filters and then click on the \"Refresh\" icon in the lower right corner of the window." },
    {   "GTM0587I" ,
        "The desired state: Unknown, added in the list of desiredState_ type" },
    {   "GTM0588E" ,
        "Desired State: '{0}' is not allowed for this cid." },

      {   "GTM9101IShortName" ,
         "Modify auto-refresh properties." },
      {   "GTM9102IShortName" ,
         "Change auto-refresh settings." },
      {   "GTM9103IShortName" ,
         "Use filters to restrict search." },
      {   "GTM9104I" ,
          "Because there may be a large number of resources, you may use the column filters "
        + "to specify criteria for displaying the resources in this view.\n\n "
        + "Click on the \"Refresh\" icon in the bottom of the right corner of the window "
        + "when you wish to update the view from the database." },
       {   "GTM9104IShortName" ,
           "Use column filters for resource criteria." },
        {   "GTM9105IShortName" ,
           "To see other events, use different sorting criteria." },

//=============================================================================
// Messages
//=============================================================================
    {             "s905" ,  "SQL Pattern" },
    {             "s979" ,   "Optional Messages" },
    {             "s980" ,   "Messages to display" },
    {             "s1119" ,  "Attributes - {0}"},
    {             "s1220" , "<html><font color=white>{0}</font></html>"},
    {             "s1515Mnem" , "g"},
    {             "s1516Mnem" , "x"},
//=============================================================================
// Constants used in Dialogs
//=============================================================================
    {   "s3130",  "Access Information" },
    {   "s3131",  "User name" },
    {   "s3131Mnem",  "U" },
    {   "s3132",  "Password" },
    {   "s3132Mnem",  "P" },
    {   "s3133",  "Save this information" },
    {   "s3133Mnem",  "S" },

//=============================================================================
// Constants used in the Logfile Dialog
//=============================================================================

    {        "s3135" ,  "Edit Text Log" },
    {        "s3136" ,  "[Note Added by {0} at {1}]" },
    {        "s3137" ,  "[Note Edited by {0} at {1}]" },
    {        "s3134" ,  "Text Log" },
    {        "s3270" ,  "Tree View" },
    {        "s3271" ,  "Preferences for resource tree views" },
    {        "s3272" ,  "Tree View" },
    {        "s3278" ,  "Hyper View" },
    {        "s3279" ,  "Preferences for resource hyper views" },
    {        "s3280" ,  "Hyper View" },
    {        "s3286" ,  "Table View" },
    {        "s3287" ,  "Preferences for resource table views" },
    {        "s3288" ,  "Table View" },
    {        "s3294" ,  "Icon size" },
    {        "s3295" ,  "Font size" },
    {        "s3296" ,  "Label prefix" },
    {        "s3297" ,  "Resource Display" },
    {        "s3298" ,  "Resource Display Preview" },
    {        "s3299" ,  "Messages" },
    {        "s3300" , "<html>The following optional messages may appear in the TBSM Console. Select the messages that should be displayed.</html>" },
//=============================================================================
//  Problem Ticket Messages
//=============================================================================
    {   "s1909" ,  "Problem Ticket Find Criteria" },
    {   "s1917" ,  "Status code" },
    {   "s1917Mnem" ,  "c" },
    {   "s1918" ,  "Assignee name" },
    {   "s1918Mnem" ,  "g" },
    {   "s1919" ,  "Assignee group" },
    {   "s1919Mnem" ,  "n" },
    {   "s2830" , "Closure Information" },
    {   "s2831" ,  "Closure status" },
    {   "s2831Mnem" ,  "C" },
    {   "s2832" ,  "Resolution" },
    {   "s2832Mnem" ,  "R" },
    {   "s2833" ,  "Resolution code" },
    {   "s2833Mnem" ,  "s" },
    {   "s2834" ,  "Root cause" },
    {   "s2834Mnem" ,  "o" },
    {   "s2835" ,  "Further actions required" },
    {   "s2835Mnem" ,  "u" },
    {   "s2836" ,  "Actions completed" },
    {   "s2836Mnem" ,  "A" },
    {   "s2837" ,  "Data updated" },
    {   "s2837Mnem" ,  "D" },
    {   "s2838" ,  "Effort" },
    {   "s2838Mnem" ,  "E" },
    {   "s2839" ,  "Days" },
    {   "s2839Mnem" ,  "y" },
    {   "s2840" ,  "Hours" },
    {   "s2840Mnem" ,  "H" },
    {   "s2841" ,  "Minutes" },
    {   "s2841Mnem" ,  "n" },
    {   "s2842" ,  "Close Ticket" },
    {   "s2842Mnem" ,  "T" },
    {   "s2843",   "Note: Closure information is enabled and used only when the 'Status Code' field in General properties indicates a closed status."},
    {   "s1921",   "Additional description" },
    {   "s1921Mnem",   "d" },
    {   "s1923",   "Previous description" },
    {   "s1923Mnem",   "d" },
    {   "s1924",   "Problem description" },
    {   "s1924Mnem",   "d" },
    {   "s1926" ,  "Open closure properties after creation" },
    {   "s1930" ,  "Results" },
    {   "s1950",   "Find Problem Tickets" },
    {   "s1954",   "Edit Access Info..." },
    {   "s1954Mnem", "E" },
    {   "s1960" ,  "Problem ID" },
    {   "s1961" ,  "Date Created" },
    {   "s1962" ,  "Date Updated" },
    {   "s1963" ,  "User ID" },
    {   "s1964" ,  "Severity" },
    {   "s1965" ,  "System" },
    {   "s1966" ,  "Component" },
    {   "s1967" ,  "Item" },
    {   "s1968" ,  "Module" },
    {   "s1969" ,  "Problem Type" },
    {   "s1970" ,  "Problem Code" },
    {   "s1971" ,  "Description" },
    {   "s1972" ,  "Ticket Number" },
    {   "s1973" ,  "Priority" },
    {   "s1974" ,  "Status Code" },
    {   "s1975" ,  "Reported By" },
    {   "s1976" ,  "Short Description" },
    {   "s1977" ,  "Assignee Group" },
    {   "s1978" ,  "Assignee" },
    {   "s1979" ,  "Closure Status" },
    {   "s1980" ,  "Resolution Code" },
    {   "s1981" ,  "Effort" },
    {   "s2850" ,  "Create..." },
    {   "s2851" ,  "Close..." },
    {   "s2852" ,  "Properties..." },
    {   "s1985" ,  "Problem ticket \"{0}\" was successfully created." },
    {   "s1986" ,  "Problem ticket creation failed. \n{0}" },
    {   "s1987" ,  "Problem ticket update was successful." },
    {   "s1988" ,  "Problem ticket update failed. \n{0}" },
    {   "s1989" ,  "Problem ticket query failed. \n{0}" },
    {   "s2778" ,  "<NEW>"},
    {   "s2800" ,  "Problem Ticket Properties" },
    {   "s2810" ,  "General" },
    {   "s2811" ,  "General properties for Problem Ticket" },
    {   "s2812" ,  "Tree View" },
    {   "s2820" ,  "Closure" },
    {   "s2821" ,  "Closure properties for Problem Ticket" },
    {   "s2822" ,  "Tree View" },
//=============================================================================
//  Change Request Messages
//=============================================================================
    {   "s2700" ,  "Create Change Request" },
    {   "s2701" ,  "Find Change Requests" },
    {   "s2702" ,  "Change Request Properties" },
    {   "s2703",   "Requestor Information" },
    {   "s2704" ,  "Name" },
    {   "s2704Mnem" ,  "N" },
    {   "s2705" ,  "Department/Group" },
    {   "s2705Mnem" ,  "D" },
    {   "s2706" ,  "Contact No." },
    {   "s2706Mnem" ,  "C" },
    {   "s2707" ,  "Change Request Information" },
    {   "s2708" ,  "Change Request Find Criteria" },
    {   "s2709",   "Change Request Information (continued)" },
    {   "s2710",   "Additional Information" },
    {   "s2711" ,  "Change ID" },
    {   "s2711Mnem" ,  "N" },
    {   "s2712" ,  "User ID" },
    {   "s2712Mnem" ,  "U" },
    {   "s2713" ,  "Password" },
    {   "s2713Mnem" ,  "P" },
    {   "s2714" ,  "Category" },
    {   "s2714Mnem" ,  "C" },
    {   "s2715" ,  "Complexity" },
    {   "s2715Mnem" ,  "C" },
    {   "s2716" ,  "Impact" },
    {   "s2716Mnem" ,  "I" },
    {   "s2717" ,  "Planned start" },
    {   "s2717Mnem" ,  "P" },
    {   "s2718" ,  "Planned end" },
    {   "s2718Mnem" ,  "P" },
    {   "s2719" ,  "Reason" },
    {   "s2719Mnem" , "R" },
    {   "s2720" ,  "Short description" },
    {   "s2720Mnem" ,  "S" },
    {   "s2721" ,  "Backout details" },
    {   "s2721Mnem" ,  "B" },
    {   "s2722" ,  "Approval status" },
    {   "s2722Mnem" ,  "A" },
    {   "s2723" ,   "Status" },
    {   "s2723Mnem" ,  "S" },
    {   "s2724" ,  "Site/Location/Complex" },
    {   "s2724Mnem" ,  "S" },
    {   "s2725" ,  "Project/Change number" },
    {   "s2725Mnem" ,  "P" },
    {   "s2726" ,   "Problem number" },
    {   "s2726Mnem" ,  "P" },
    {   "s2727" ,  "Acceptance start date" },
    {   "s2727Mnem" ,  "A" },
    {   "s2728" ,  "Date raised" },
    {   "s2728Mnem" ,  "D" },
    {   "s2729" ,  "Description" },
    {   "s2729Mnem" ,  "D" },
    {   "s2730" ,  "LOB impact" },
    {   "s2730Mnem" ,  "L" },
    {   "s2731" ,  "Check 1" },
    {   "s2731Mnem" ,  "C" },
    {   "s2732" ,  "Check 2" },
    {   "s2732Mnem" ,  "C" },
    {   "s2733" ,  "Check 3" },
    {   "s2733Mnem" ,  "C" },
    {   "s2734" ,  "Extra field 1" },
    {   "s2734Mnem" ,  "E" },
    {   "s2735" ,  "Extra field 2" },
    {   "s2735Mnem" ,  "E" },
    {   "s2736" ,  "Extra field 3" },
    {   "s2736Mnem" ,  "E" },
    {   "s2740" ,  "Results" },
    {   "s2741" ,  "Change number" },
    {   "s2742",   "Category" },
    {   "s2743" ,  "Complexity" },
    {   "s2744" ,  "Impact" },
    {   "s2745" ,  "Planned Start" },
    {   "s2746" ,  "Planned End" },
    {   "s2747" ,  "Reason" },
    {   "s2748" ,  "Approval Status" },
    {   "s2749" ,  "Status" },
    {   "s2750" ,  "Site/Loc/Complex" },
    {   "s2751" ,  "Project/Change" },
    {   "s2752"  ,  "Problem Number" },
    {   "s2753" ,  "Acceptance Start" },
    {   "s2754" ,  "Date Raised" },
    {   "s2755" ,  "LOB Impact" },
    {   "s2756" ,  "Requestor Name" },
    {   "s2757" ,  "Requestor Group" },
    {   "s2758" ,  "Requestor Contact No." },
    {   "s2759" ,  "Short Description" },
    {   "s2760" ,  "Create..." },
    {   "s2761" ,  "Properties..." },
    {   "s2770",   "Change Maintenance" },
    {   "s2771" ,  "Search" },
    {   "s2771Mnem" ,  "a" },
    {   "s2772" ,  "Clear" },
    {   "s2772Mnem" ,  "e" },
    {   "s2773" ,  "Edit Access Info..." },
    {   "s2773Mnem", "E" },
    {   "s2774",    "Find" },
    {   "s2774Mnem",    "F" },
    {   "s2775",    "Next..." },
    {   "s2775Mnem",    "N" },
    {   "s2777",    "Finished" },
    {   "s2777Mnem",    "F" },
    {   "s2776",    "Back" },
    {   "s2776Mnem",    "B" },
    {   "s2790" ,  "General" },
    {   "s2791" ,  "General properties for Change Request" },
    {   "s2792" ,  "Tree View" },
    {   "s2795" ,  "Other" },
    {   "s2796" ,  "Other properties for Change Request" },
    {   "s2797" ,  "Tree View" },
    {   "s2780" ,  "Change request \"{0}\" was successfully created." },
    {   "s2781" ,  "Change request creation failed. \n{0}" },
    {   "s2782" ,  "Change request update was successful." },
    {   "s2783" ,  "Change request update failed.  \n{0}" },
    {   "s2784" ,  "Change request query failed. {0}" },
    {   "s3212" ,  "N/A" },
//=============================================================================
//  Preference Messages
//=============================================================================
    {   "s3320" ,  "Problem" },
    {   "s3321" ,  "Automation" },
    {   "s3322" ,   "Change" },
//=============================================================================
//  Field Customization Messages
//=============================================================================
    {   "s3407" ,  "Field Customizer" },
    {   "s3408" ,  "Field - {0}" },
    {   "s3400" ,  "To effect these changes, please re-open the associated view or dialog." },
    {   "s3401" ,  "Field" },
    {   "s3402" ,  "Label" },
    {   "s3402Mnem" ,   "L" },
    {   "s3403" ,  "Required" },
    {   "s3403Mnem" ,   "R" },
    {   "s3405" ,  "Visible" },
    {   "s3405Mnem" ,  "V" },
    {   "s3404" ,  "Enabled" },
    {   "s3404Mnem" ,  "E" },
    {   "s3406" ,  "Customize this field" },
    {   "s3406Mnem" ,  "C" },
    {   "s3411" ,  "Use TBSM defaults" },
    {   "s3411Mnem" ,  "U" },
    {   "s3409" ,  "Mnemonic" },
    {   "s3409Mnem" ,  "M" },
    {   "s3410" ,  "Description" },
    {   "s3410Mnem" ,  "D" },
    {   "s3412" ,  "Default label" },
    {   "s3413" ,  "Default mnemonic" },
    {   "s3414" ,  "Field customization is now enabled;  you may need to re-open windows before you can see the customizable fields.\n\n"
                 + "Fields which may be customized are highlighted with a magenta border.\n\n"
                 + "You may customize a field by clicking on it with the left mouse button while holding down the Alt key.\n\n"
                 + "Press Ctl-Shft-F9 to end customization." },
    {   "s3415" ,  "Field customization is now disabled; you may need to re-open windows before you can see the normal presentation." },
    {   "s3416" ,  "Custom" },
    {   "s3417" ,  "Invisible" },
//-----------------------------------------------------------------------------
    {   "s163"   ,  "Transfer..." },
    {   "s163Mnem"  ,  "r" },
    {   "s164" ,  "Closeout..." },
    {   "s164Mnem"  ,  "C" },
    {   "s1571"  ,  "The '{0}' request sent to server." },
    {   "GTM0591E" ,
       "The object {0} could not be created because it would "
     + "result in a Line of Business that is a descendent of an "
     + "identical Line of Business." },

    {     "s3158"   ,  "Last 3 hours" },
    {     "s3159"   ,  "Last 6 hours" },
    {     "s3160"   ,  "Last 12 hours" },
    {     "s3161"   ,  "Last 18 hours" },

    {     "s3500",   "Owner" },
    {     "s3500Mnem",   "O" },
    {     "s3501",   "Subject" },
    {     "s3501Mnem",   "S" },
    {     "s3502",   "Description" },
    {     "s3502Mnem",   "D" },
    {     "s3503",   "Close" },
    {     "s3503Mnem",   "C" },
    {     "s3504",   "Resolution" },
    {     "s3504Mnem",   "R" },

    {     "s3505",   "{0} events will be processed." },

    {     "s3506",     "Take Ownership" },
    {     "s3507",     "Took ownership" },
    {     "s3508",     "Transfer Ownership" },
    {     "s3509",     "Transferred ownership" },
    {     "s3510",     "Closeout" },
    {     "s3511",     "Closed" },

    {     "s165",   "Events successfully processed:  {0}" },
    {     "s166",   "Events already owned: {0}" },
    {     "s167",   "<font color=\"red\"><strong>Events cannot be owned:  {0}</strong></font>" },
    {     "s168",   "<font color=\"red\"><strong>Events not owned by you:  {0}</strong></font>" },
    {     "s169",   "<font color=\"red\"><strong>Events not owned:  {0}</strong></font>" },
    {     "s176",   "<font color=\"red\"><strong>Events unsuccessfully processed:  {0}</strong></font>" },
    {     "s171",   "Pre-processing event {0} of {1}...." },
    {     "s170",   "Processing note {0} of {1}...." },
    {     "s173",   "{0} notes have events which weren't among the selected events.\n\n"
                  + "You may choose to process these anyway, or you may choose to skip these.\n\n"
                  + "Selecting cancel will halt the process, in which case nothing will be done." },
    {     "s172",   "<strong>Notes which weren't completely spanned by the selected events:  {0}</strong>" },
    {     "s174",   "Process these notes anyway" },
    {     "s175",   "Skip these notes" },

    {   "s028",  "Register" },
    {   "s028Mnem",     "e" },
    {   "s028ShortDescription", "Turn on availability reporting capabilities for selected objects" },
    {   "s029",  "Unregister" },
    {   "s029Mnem",     "n" },
    {   "s029ShortDescription", "Turn off availability reporting capabilities for selected objects" },
    {   "s048",  "Register" },
    {   "s048Mnem",     "e" },
    {   "s048ShortDescription", "Turn on availability reporting capabilities for selected objects" },
    {   "s049",  "Unregister" },
    {   "s049Mnem",     "n" },
    {   "s049ShortDescription", "Turn off availability reporting capabilities for selected objects" },

    {   "s152" , "<html><font color=white>{0}</font></html>" },
    {   "s153" , "..." },
    {   "s154", ", " },
    {   "s155" , "Owned by: {0}" },
    {   "s156" , "Automation has abended" },
    {   "s157" , "Automation is running" },
    {   "s158" , "Has problem note" },
    {   "s159" , "Alert state: {0}<p>Current state: {1}<p>Desired state: {2}" },
    {   "s160" , "<b>Deleted</b> {0}" },
    {   "s161" , "<html><font color=white>{0}</font></html>" },

    {     "GTM0589E",
          "Priority entry does not contain this priority value, or null priority entry" },
    {   "GTM0592W" ,
        "{0} of {1} selected \"FILE\" objects are already registered. "
      + "Do you want the {2} unregistered \"FILE\" objects to be registered?"},

    {   "GTM0593W" ,
        "{0} of {1} selected \"FILE\" objects are already unregistered. "
      + "Do you want the {2} registered \"FILE\" objects to be unregistered?"},

    {   "GTM0594W" ,
        "{0} of {1} selected \"TRANSACTION\" objects are already registered. "
      + "Do you want the {2} unregistered \"TRANSACTION\" objects to be registered?"},

    {   "GTM0595W" ,
        "{0} of {1} selected \"TRANSACTION\" objects are already unregistered. "
      + "Do you want the {2} registered \"TRANSACTION\" objects to be unregistered?"},
    {   "s1552" , "'"},
    {   "s1907" , "Reported by"},
    {   "s1907Mnem" ,  "R" },
    {   "GTMJC0677E" , "Unable to obtain a list of problem system or change system userids.  The action cannot continue." },
    {   "GTMJC0678E" , "The action cannot continue because an error has occurred. \n\n{0} \nReturn code ={1}." },
    {   "GTMJC0679E" , "An error has ocurred initializing the window. \n\n{0} \nReturn code ={1}" },


    //=============================================================================
    //
    // Keyboard special keys
    //
    //=============================================================================
    { "s2008" ,    "DELETE" },
    { "s2009" ,    "ALT" },
    { "s2010" ,    "CONTROL" },
    { "s2011" ,    "SHIFT" },
    { "s2012" ,    "PLUS" },
    { "s2013" ,    "MINUS" },
    { "s2014" ,    "ENTER" },

   };

   /**
    * The ListResourceBundle base class calls this the first time any key is looked up, not on
    * every lookup. It reads all the rows once into its lookup map and serves later getObject and
    * getString calls from that map, so this method is not called again for the same bundle
    * instance.
    */
   public Object[][] getContents()
      {
      // Returns the shared static table itself, not a copy. The base class only reads the rows
      // while it builds its map.
      return contents;
      }
   }
