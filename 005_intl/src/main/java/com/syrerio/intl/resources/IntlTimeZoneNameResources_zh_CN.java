/*
 * Supplies a fixed table of Simplified Chinese display names for time zone IDs through Java's
 * standard resource-bundle mechanism. ResourceBundle.getBundle finds this class when given the
 * base name held in CLASS_NAME and a zh_CN locale, because it appends the locale suffix to that
 * base name, and then asks the class for its contents. ListResourceBundle calls getContents once,
 * lazily on the first lookup, and loads the returned key/value pairs into a map. After that,
 * getString or getObject with a zone ID returns the matching name. The table is static and shared
 * by every instance, and no method here writes to it, so lookups need no particular call order.
 */
package com.syrerio.intl.resources;

import java.util.ListResourceBundle;

/**
 * <p>Simplified Chinese display names, keyed by time zone ID.</p>
 *
 * <p>The table ends with an empty key mapped to an empty name.</p>
 */

public class IntlTimeZoneNameResources_zh_CN extends ListResourceBundle {

    /** Copyright Statement */
    public static final String INTL_COPYRIGHT = "\n\nLicensed Materials - Property of Example Inc.\nNorthwind "
            + "Presentation Services\nRelease 2.2\n(C) Copyright Example Inc. 2000, 2001. "
            + "All rights reserved.\n\nUS Government Users Restricted Rights - Use, "
            + "duplication, or\ndisclosure restricted by GSA ADP Schedule Contract "
            + "with Example Inc.\n\n";

    /** Name of the base bundle class */
    public static final String CLASS_NAME = "com.syrerio.intl.resources.IntlTimeZoneNameResources";

    /**
     * ListResourceBundle calls this, not application code, and reads each row as a pair: element 0
     * must be a String key and element 1 the value. During that first load, a non-String key fails
     * with ClassCastException and a null key or value with NullPointerException. Keys missing from
     * the table are not resolved here: ResourceBundle.getObject falls back to the parent bundle in
     * the locale chain and throws MissingResourceException if no bundle has the key. For example,
     * getString("Asia/Tokyo") yields "亚洲／东京", while a zone ID absent from the table is looked up
     * in the parent.
     */
    public Object[][] getContents() {
        // Returns the static array itself rather than a copy, so every instance of this bundle
        // reads the same rows. ListResourceBundle copies the pairs into its own map on first use,
        // so a later change to the array would not reach a bundle that has already loaded.
        return contents_;
    }

    /**
     * Each row is {zone ID, display name}. Rows are grouped by UTC offset, starting at Etc/GMT+12
     * and reaching Etc/GMT-14 near the end; the Etc IDs follow the POSIX sign convention, so
     * Etc/GMT+12 is twelve hours behind UTC. The order only helps readers, because lookup goes
     * through a hash map, and a key listed twice would resolve to its later row since the map put
     * overwrites. Slash IDs become a Chinese word for the area, a full-width solidus and a place
     * name, so America/Indiana/Knox gets two solidi; short IDs such as PST, GMT and UTC map to
     * themselves.
     */
    static private final Object[][] contents_ = { { "Etc/GMT+12", "其它／GMT+12" }, { "Etc/GMT+11", "其它／GMT+11" }, { "MIT", "MIT" },
            { "Pacific/Apia", "太平洋／阿皮亚" }, { "Pacific/Midway", "太平洋／中途岛" }, { "Pacific/Niue", "太平洋／纽埃" },
            { "Pacific/Pago_Pago", "太平洋／帕果帕果" }, { "America/Adak", "美洲／埃达克岛" }, { "Etc/GMT+10", "其它／GMT+10" }, { "HST", "HST" },
            { "Pacific/Fakaofo", "太平洋／法考福" }, { "Pacific/Honolulu", "太平洋／火奴鲁鲁" }, { "Pacific/Johnston", "太平洋／约翰斯顿" },
            { "Pacific/Rarotonga", "太平洋／拉罗汤加岛" }, { "Pacific/Tahiti", "太平洋／塔希提岛" }, { "Pacific/Marquesas", "太平洋／马克萨斯群岛" },
            { "America/Anchorage", "美洲／安克雷奇" }, { "America/Juneau", "美洲／朱诺" }, { "America/Nome", "美洲／诺姆" },
            { "America/Yakutat", "美洲／亚库塔特湾" }, { "AST", "AST" }, { "Etc/GMT+9", "其它／GMT+9" },
            { "Pacific/Gambier", "太平洋／甘比尔群岛" }, { "America/Dawson", "美洲／道森" }, { "America/Los_Angeles", "美洲／洛杉矶" },
            { "America/Tijuana", "美洲／蒂华纳" }, { "America/Vancouver", "美洲／温哥华" }, { "America/Whitehorse", "美洲／怀特霍斯" },
            { "Etc/GMT+8", "其它／GMT+8" }, { "Pacific/Pitcairn", "太平洋／皮特凯恩岛" }, { "PST", "PST" }, { "America/Boise", "美洲／博伊西" },
            { "America/Chihuahua", "美洲／奇瓦瓦" }, { "America/Dawson_Creek", "美洲／道森克里克" }, { "America/Denver", "美洲／丹佛" },
            { "America/Edmonton", "美洲／埃德蒙顿" }, { "America/Hermosillo", "美洲／埃莫西约" }, { "America/Inuvik", "美洲／伊努维克" },
            { "America/Mazatlan", "美洲／马萨特兰" }, { "America/Phoenix", "美洲／菲尼克斯" }, { "America/Yellowknife", "美洲／耶洛奈夫" },
            { "Etc/GMT+7", "其它／GMT+7" }, { "MST", "MST" }, { "PNT", "PNT" }, { "America/Belize", "美洲／伯利兹" },
            { "America/Cambridge_Bay", "美洲／剑桥湾镇" }, { "America/Cancun", "美洲／坎昆" }, { "America/Chicago", "美洲／芝加哥" },
            { "America/Costa_Rica", "美洲／哥斯达黎加" }, { "America/El_Salvador", "美洲／萨尔瓦多" }, { "America/Guatemala", "美洲／危地马拉" },
            { "America/Managua", "美洲／马那瓜" }, { "America/Menominee", "美洲／密诺米尼" }, { "America/Merida", "美洲／梅里达" },
            { "America/Mexico_City", "美洲／墨西哥城" }, { "America/Monterrey", "美洲／蒙特雷" }, { "America/Rainy_River", "美洲／雨河" },
            { "America/Regina", "美洲／里贾纳" }, { "America/Swift_Current", "美洲／斯威夫特卡伦特" }, { "America/Tegucigalpa", "美洲／特古西加尔巴" },
            { "America/Winnipeg", "美洲／温尼伯" }, { "CST", "CST" }, { "Etc/GMT+6", "其它／GMT+6" },
            { "Pacific/Easter", "太平洋／复活节岛" }, { "Pacific/Galapagos", "太平洋／加拉帕戈斯群岛" }, { "America/Bogota", "美洲／波哥大" },
            { "America/Cayman", "美洲／开曼群岛" }, { "America/Detroit", "美洲／底特律" }, { "America/Eirunepe", "美洲／埃鲁内佩" },
            { "America/Grand_Turk", "美洲／大特克" }, { "America/Guayaquil", "美洲／瓜亚基尔" }, { "America/Havana", "美洲／哈瓦那" },
            { "America/Indiana/Knox", "美洲／印第安纳／诺克斯" }, { "America/Indiana/Marengo", "美洲／印第安纳／马伦戈" },
            { "America/Indiana/Vevay", "美洲／印第安纳／沃韦" }, { "America/Indianapolis", "美洲／印第安纳波利斯" }, { "America/Iqaluit", "美洲／伊魁特" },
            { "America/Jamaica", "美洲／牙买加" }, { "America/Kentucky/Monticello", "美洲／肯塔基／蒙提瑟洛" }, { "America/Lima", "美洲／利马" },
            { "America/Louisville", "美洲／路易斯维尔" }, { "America/Montreal", "美洲／蒙特利尔" }, { "America/Nassau", "美洲／拿骚" },
            { "America/New_York", "美洲／纽约" }, { "America/Nipigon", "美洲／尼皮贡" }, { "America/Panama", "美洲／巴拿马" },
            { "America/Pangnirtung", "美洲／庞纳唐" }, { "America/Port-au-Prince", "美洲／太子港" }, { "America/Porto_Acre", "美洲／阿克里港" },
            { "America/Rankin_Inlet", "美洲／瑞根印雷特" }, { "America/Thunder_Bay", "美洲／桑德贝" }, { "EST", "EST" }, { "Etc/GMT+5", "其它／GMT+5" },
            { "IET", "IET" }, { "America/Anguilla", "美洲／安圭拉岛" }, { "America/Antigua", "美洲／安提瓜" }, { "America/Aruba", "美洲／阿鲁巴岛" },
            { "America/Asuncion", "美洲／亚松森" }, { "America/Barbados", "美洲／巴巴多斯" }, { "America/Boa_Vista", "美洲／博阿维斯塔" },
            { "America/Caracas", "美洲／加拉加斯" }, { "America/Cuiaba", "美洲／库亚巴" }, { "America/Curacao", "美洲／库拉索" },
            { "America/Dominica", "美洲／多米尼加" }, { "America/Glace_Bay", "美洲／格莱斯贝" }, { "America/Goose_Bay", "美洲／古斯贝" },
            { "America/Grenada", "美洲／格林纳达" }, { "America/Guadeloupe", "美洲／瓜德罗普岛" }, { "America/Guyana", "美洲／圭亚那" },
            { "America/Halifax", "美洲／哈利法克斯" }, { "America/La_Paz", "美洲／拉巴斯" }, { "America/Manaus", "美洲／马瑙斯" },
            { "America/Martinique", "美洲／马提尼克岛" }, { "America/Montserrat", "美洲／蒙特塞拉特岛" }, { "America/Port_of_Spain", "美洲／西班牙港" },
            { "America/Porto_Velho", "美洲／波多韦柳" }, { "America/Puerto_Rico", "美洲／波多黎各" }, { "America/Santiago", "美洲／圣地亚哥" },
            { "America/Santo_Domingo", "美洲／圣多明各" }, { "America/St_Kitts", "美洲／圣基茨" }, { "America/St_Lucia", "美洲／圣卢西亚" },
            { "America/St_Thomas", "美洲／圣托马斯" }, { "America/St_Vincent", "美洲／圣文森特岛" }, { "America/Thule", "美洲／图勒" },
            { "America/Tortola", "美洲／托尔托拉岛" }, { "Antarctica/Palmer", "南极洲／帕默" }, { "Atlantic/Bermuda", "大西洋／百慕大群岛" },
            { "Atlantic/Stanley", "大西洋／斯坦利" }, { "Etc/GMT+4", "其它／GMT+4" }, { "PRT", "PRT" }, { "America/St_Johns", "美洲／圣琼斯" },
            { "CNT", "CNT" }, { "AGT", "AGT" }, { "America/Araguaina", "美洲／阿拉瓜伊纳" }, { "America/Belem", "美洲／贝伦" },
            { "America/Buenos_Aires", "美洲／布宜诺斯艾利斯" }, { "America/Catamarca", "美洲／卡塔马卡" }, { "America/Cayenne", "美洲／卡宴" },
            { "America/Cordoba", "美洲／科尔多瓦" }, { "America/Fortaleza", "美洲／福塔莱萨" }, { "America/Godthab", "美洲／戈特霍布" },
            { "America/Jujuy", "美洲／胡胡伊" }, { "America/Maceio", "美洲／马塞约" }, { "America/Mendoza", "美洲／门多萨" },
            { "America/Miquelon", "美洲／密克隆" }, { "America/Montevideo", "美洲／蒙得维的亚" }, { "America/Paramaribo", "美洲／帕拉马里博" },
            { "America/Recife", "美洲／累西腓" }, { "America/Rosario", "美洲／罗萨里奥" }, { "America/Sao_Paulo", "美洲／圣保罗" },
            { "BET", "BET" }, { "Etc/GMT+3", "其它／GMT+3" }, { "America/Noronha", "美洲／挪朗亚" }, { "Atlantic/South_Georgia", "大西洋／南乔治亚" },
            { "Etc/GMT+2", "其它／GMT+2" }, { "America/Scoresbysund", "美洲／斯科斯比松" }, { "Atlantic/Azores", "大西洋／亚述尔群岛" },
            { "Atlantic/Cape_Verde", "大西洋／佛得角" }, { "Atlantic/Jan_Mayen", "大西洋／扬马延" }, { "Etc/GMT+1", "其它／GMT+1" },
            { "Africa/Abidjan", "非洲／阿比让" }, { "Africa/Accra", "非洲／阿克拉" }, { "Africa/Bamako", "非洲／巴马科" }, { "Africa/Banjul", "非洲／班珠尔" },
            { "Africa/Bissau", "非洲／比绍" }, { "Africa/Casablanca", "非洲／卡萨布兰卡" }, { "Africa/Conakry", "非洲／科纳克里" },
            { "Africa/Dakar", "非洲／达喀尔" }, { "Africa/El_Aaiun", "非洲／阿尤恩" }, { "Africa/Freetown", "非洲／弗里敦" }, { "Africa/Lome", "非洲／洛美" },
            { "Africa/Monrovia", "非洲／蒙罗维亚" }, { "Africa/Nouakchott", "非洲／努瓦克肖特" }, { "Africa/Ouagadougou", "非洲／瓦加杜古" },
            { "Africa/Sao_Tome", "非洲／圣多美" }, { "Africa/Timbuktu", "非洲／廷巴克图" }, { "Atlantic/Canary", "大西洋／加纳利" },
            { "Atlantic/Faeroe", "大西洋／法罗群岛" }, { "Atlantic/Madeira", "大西洋／马德拉" }, { "Atlantic/Reykjavik", "大西洋／雷克雅未克" },
            { "Atlantic/St_Helena", "大西洋／圣赫勒拿岛" }, { "Etc/GMT", "其它／GMT" }, { "Etc/UCT", "其它／UCT" }, { "Etc/UTC", "其它／UTC" },
            { "Europe/Belfast", "欧洲／贝尔法斯特" }, { "Europe/Dublin", "欧洲／都柏林" }, { "Europe/Lisbon", "欧洲／里斯本" },
            { "Europe/London", "欧洲／伦敦" }, { "GMT", "GMT" }, { "UTC", "UTC" }, { "WET", "WET" }, { "Africa/Algiers", "非洲／阿尔及尔" },
            { "Africa/Bangui", "非洲／班吉" }, { "Africa/Brazzaville", "非洲／布拉柴维尔" }, { "Africa/Ceuta", "非洲／休达" },
            { "Africa/Douala", "非洲／杜阿拉" }, { "Africa/Kinshasa", "非洲／金沙萨" }, { "Africa/Lagos", "非洲／拉各斯" },
            { "Africa/Libreville", "非洲／利伯维尔" }, { "Africa/Luanda", "非洲／罗安达" }, { "Africa/Malabo", "非洲／马拉博" },
            { "Africa/Ndjamena", "非洲／恩贾梅纳" }, { "Africa/Niamey", "非洲／尼亚美" }, { "Africa/Porto-Novo", "非洲／波多诺伏" },
            { "Africa/Tunis", "非洲／突尼斯" }, { "Africa/Windhoek", "非洲／温得和克" }, { "Arctic/Longyearbyen", "北冰洋／朗伊尔城" }, { "CET", "CET" },
            { "ECT", "ECT" }, { "Etc/GMT-1", "其它／GMT-1" }, { "Europe/Amsterdam", "欧洲／阿姆斯特丹" }, { "Europe/Andorra", "欧洲／安道尔" },
            { "Europe/Belgrade", "欧洲／贝尔格莱德" }, { "Europe/Berlin", "欧洲／柏林" }, { "Europe/Bratislava", "欧洲／布拉迪斯拉发" },
            { "Europe/Brussels", "欧洲／布鲁塞尔" }, { "Europe/Budapest", "欧洲／布达佩斯" }, { "Europe/Copenhagen", "欧洲／哥本哈根" },
            { "Europe/Gibraltar", "欧洲／直布罗陀" }, { "Europe/Ljubljana", "欧洲／卢布尔雅那" }, { "Europe/Luxembourg", "欧洲／卢森堡" },
            { "Europe/Madrid", "欧洲／马德里" }, { "Europe/Malta", "欧洲／马耳他" }, { "Europe/Monaco", "欧洲／摩纳哥" }, { "Europe/Oslo", "欧洲／奥斯陆" },
            { "Europe/Paris", "欧洲／巴黎" }, { "Europe/Prague", "欧洲／布拉格" }, { "Europe/Rome", "欧洲／罗马" }, { "Europe/San_Marino", "欧洲／圣马力诺" },
            { "Europe/Sarajevo", "欧洲／萨拉热窝" }, { "Europe/Skopje", "欧洲／斯科普里" }, { "Europe/Stockholm", "欧洲／斯德哥尔摩" },
            { "Europe/Tirane", "欧洲／地拉那" }, { "Europe/Vaduz", "欧洲／瓦杜兹" }, { "Europe/Vatican", "欧洲／梵蒂冈" },
            { "Europe/Vienna", "欧洲／维也纳" }, { "Europe/Warsaw", "欧洲／华沙" }, { "Europe/Zagreb", "欧洲／萨格勒布" },
            { "Europe/Zurich", "欧洲／苏黎世" }, { "MET", "MET" }, { "Africa/Blantyre", "非洲／布兰太尔" }, { "Africa/Bujumbura", "非洲／布琼布拉" },
            { "Africa/Cairo", "非洲／开罗" }, { "Africa/Gaborone", "非洲／哈博罗内" }, { "Africa/Harare", "非洲／哈拉雷" },
            { "Africa/Johannesburg", "非洲／约翰内斯堡" }, { "Africa/Kigali", "非洲／基加利" }, { "Africa/Lubumbashi", "非洲／卢本巴希" },
            { "Africa/Lusaka", "非洲／卢萨卡" }, { "Africa/Maputo", "非洲／马普托" }, { "Africa/Maseru", "非洲／马塞卢" },
            { "Africa/Mbabane", "非洲／姆巴巴纳" }, { "Africa/Tripoli", "非洲／的黎波里" }, { "ART", "ART" }, { "Asia/Amman", "亚洲／安曼" },
            { "Asia/Beirut", "亚洲／贝鲁特" }, { "Asia/Damascus", "亚洲／大马士革" }, { "Asia/Gaza", "亚洲／加沙" }, { "Asia/Jerusalem", "亚洲／耶路撒冷" },
            { "Asia/Nicosia", "亚洲／尼科西亚" }, { "CAT", "CAT" }, { "EET", "EET" }, { "Etc/GMT-2", "其它／GMT-2" }, { "Europe/Athens", "欧洲／雅典" },
            { "Europe/Bucharest", "欧洲／布加勒斯特" }, { "Europe/Chisinau", "欧洲／基什尼奥" }, { "Europe/Helsinki", "欧洲／赫尔辛基" },
            { "Europe/Istanbul", "欧洲／伊斯坦布尔" }, { "Europe/Kaliningrad", "欧洲／加里宁格勒" }, { "Europe/Kiev", "欧洲／基辅" },
            { "Europe/Minsk", "欧洲／明斯克" }, { "Europe/Riga", "欧洲／里加" }, { "Europe/Simferopol", "欧洲／辛菲罗波尔" }, { "Europe/Sofia", "欧洲／索非亚" },
            { "Europe/Tallinn", "欧洲／塔林" }, { "Europe/Uzhgorod", "欧洲／乌日哥罗德" }, { "Europe/Vilnius", "欧洲／维尔纽斯" },
            { "Europe/Zaporozhye", "欧洲／扎波罗热" }, { "Africa/Addis_Ababa", "非洲／亚的斯亚贝巴" }, { "Africa/Asmera", "非洲／阿斯马拉" },
            { "Africa/Dar_es_Salaam", "非洲／达累斯萨拉姆" }, { "Africa/Djibouti", "非洲／吉布提" }, { "Africa/Kampala", "非洲／坎帕拉" },
            { "Africa/Khartoum", "非洲／喀土穆" }, { "Africa/Mogadishu", "非洲／摩加迪沙" }, { "Africa/Nairobi", "非洲／内罗毕" },
            { "Antarctica/Syowa", "南极洲／希尔华" }, { "Asia/Aden", "亚洲／亚丁" }, { "Asia/Baghdad", "亚洲／巴格达" }, { "Asia/Bahrain", "亚洲／巴林" },
            { "Asia/Kuwait", "亚洲／科威特" }, { "Asia/Qatar", "亚洲／卡塔尔" }, { "Asia/Riyadh", "亚洲／利雅得" }, { "EAT", "EAT" },
            { "Etc/GMT-3", "其它／GMT-3" }, { "Europe/Moscow", "欧洲／莫斯科" }, { "Europe/Tiraspol", "欧洲／蒂拉斯波尔" },
            { "Indian/Antananarivo", "印度洋／塔那那利佛" }, { "Indian/Comoro", "印度洋／科摩罗" }, { "Indian/Mayotte", "印度洋／梅奥特" },
            { "Asia/Riyadh87", "亚洲／利雅得 87" }, { "Asia/Riyadh88", "亚洲／利雅得 88" }, { "Asia/Riyadh89", "亚洲／利雅得 89" },
            { "Asia/Tehran", "亚洲／德黑兰" }, { "Asia/Aqtau", "亚洲／阿克道" }, { "Asia/Baku", "亚洲／巴库" }, { "Asia/Dubai", "亚洲／迪拜" },
            { "Asia/Muscat", "亚洲／马斯喀特" }, { "Asia/Tbilisi", "亚洲／第比利斯" }, { "Asia/Yerevan", "亚洲／耶烈万" },
            { "Etc/GMT-4", "其它／GMT-4" }, { "Europe/Samara", "欧洲／萨马拉" }, { "Indian/Mahe", "印度洋／马埃" },
            { "Indian/Mauritius", "印度洋／毛里求斯" }, { "Indian/Reunion", "印度洋／留尼旺" }, { "NET", "NET" }, { "Asia/Kabul", "亚洲／喀布尔" },
            { "Asia/Aqtobe", "亚洲／阿克巴" }, { "Asia/Ashgabat", "亚洲／阿什哈巴德" }, { "Asia/Bishkek", "亚洲／比什凯克" },
            { "Asia/Dushanbe", "亚洲／杜尚别" }, { "Asia/Karachi", "亚洲／卡拉奇" }, { "Asia/Samarkand", "亚洲／撒马尔罕" },
            { "Asia/Tashkent", "亚洲／塔什干" }, { "Asia/Yekaterinburg", "亚洲／叶卡捷琳堡" }, { "Etc/GMT-5", "其它／GMT-5" },
            { "Indian/Chagos", "印度洋／查戈斯群岛" }, { "Indian/Kerguelen", "印度洋／凯尔盖朗" }, { "Indian/Maldives", "印度洋／马尔代夫" },
            { "PLT", "PLT" }, { "Asia/Calcutta", "亚洲／加尔各答" }, { "IST", "IST" }, { "Asia/Katmandu", "亚洲／加德满都" },
            { "Antarctica/Mawson", "南极洲／莫森站" }, { "Asia/Almaty", "亚洲／阿拉木图" }, { "Asia/Colombo", "亚洲／科伦坡" },
            { "Asia/Dhaka", "亚洲／达卡" }, { "Asia/Novosibirsk", "亚洲／新西伯利亚" }, { "Asia/Omsk", "亚洲／鄂木斯克" }, { "Asia/Thimphu", "亚洲／廷布" },
            { "BST", "BST" }, { "Etc/GMT-6", "其它／GMT-6" }, { "Asia/Rangoon", "亚洲／仰光" }, { "Indian/Cocos", "印度洋／科科斯" },
            { "Antarctica/Davis", "南极洲／戴维斯站" }, { "Asia/Bangkok", "亚洲／曼谷" }, { "Asia/Hovd", "亚洲／科布多" },
            { "Asia/Jakarta", "亚洲／雅加达" }, { "Asia/Krasnoyarsk", "亚洲／克拉斯诺亚尔斯克" }, { "Asia/Phnom_Penh", "亚洲／金边" },
            { "Asia/Saigon", "亚洲／西贡" }, { "Asia/Vientiane", "亚洲／万象" }, { "Etc/GMT-7", "其它／GMT-7" },
            { "Indian/Christmas", "印度洋／圣诞岛" }, { "VST", "VST" }, { "Antarctica/Casey", "南极洲／凯西站" }, { "Asia/Brunei", "亚洲／文莱" },
            { "Asia/Chungking", "亚洲／重庆" }, { "Asia/Harbin", "亚洲／哈尔滨" }, { "Asia/Hong_Kong", "亚洲／香港" },
            { "Asia/Irkutsk", "亚洲／伊尔库茨克" }, { "Asia/Kashgar", "亚洲／喀什" }, { "Asia/Kuala_Lumpur", "亚洲／吉隆坡" },
            { "Asia/Kuching", "亚洲／古晋" }, { "Asia/Macao", "亚洲／澳门" }, { "Asia/Manila", "亚洲／马尼拉" }, { "Asia/Shanghai", "亚洲／上海" },
            { "Asia/Singapore", "亚洲／新加坡" }, { "Asia/Taipei", "亚洲／台北" }, { "Asia/Ujung_Pandang", "亚洲／望加锡" },
            { "Asia/Ulaanbaatar", "亚洲／乌兰巴托" }, { "Asia/Urumqi", "亚洲／乌鲁木齐" }, { "Australia/Perth", "澳大利亚／珀斯" }, { "CTT", "CTT" },
            { "Etc/GMT-8", "其它／GMT-8" }, { "Asia/Dili", "亚洲／帝力" }, { "Asia/Jayapura", "亚洲／查亚普拉" }, { "Asia/Pyongyang", "亚洲／平壤" },
            { "Asia/Seoul", "亚洲／汉城" }, { "Asia/Tokyo", "亚洲／东京" }, { "Asia/Yakutsk", "亚洲／雅库茨克" }, { "Etc/GMT-9", "其它／GMT-9" },
            { "JST", "JST" }, { "Pacific/Palau", "太平洋／帕劳" }, { "ACT", "ACT" }, { "Australia/Adelaide", "澳大利亚／阿德莱德" },
            { "Australia/Broken_Hill", "澳大利亚／布罗肯希尔" }, { "Australia/Darwin", "澳大利亚／达尔文" }, { "AET", "AET" },
            { "Antarctica/DumontDUrville", "南极洲／迪蒙\u30fb迪维尔站" }, { "Asia/Vladivostok", "亚洲／符拉迪沃斯托克" },
            { "Australia/Brisbane", "澳大利亚／布里斯班" }, { "Australia/Hobart", "澳大利亚／霍巴特" }, { "Australia/Lindeman", "澳大利亚／林德曼" },
            { "Australia/Melbourne", "澳大利亚／墨尔本" }, { "Australia/Sydney", "澳大利亚／悉尼" }, { "Etc/GMT-10", "其它／GMT-10" },
            { "Pacific/Guam", "太平洋／关岛" }, { "Pacific/Port_Moresby", "太平洋／莫尔兹比港" }, { "Pacific/Saipan", "太平洋／塞班" },
            { "Pacific/Truk", "太平洋／特鲁克群岛" }, { "Pacific/Yap", "太平洋／雅浦" }, { "Australia/Lord_Howe", "澳大利亚／豪勋爵岛" },
            { "Asia/Magadan", "亚洲／马加丹" }, { "Etc/GMT-11", "其它／GMT-11" }, { "Pacific/Efate", "太平洋／埃法特岛" },
            { "Pacific/Guadalcanal", "太平洋／瓜达卡纳尔岛" }, { "Pacific/Kosrae", "太平洋／哥打巴鲁" }, { "Pacific/Noumea", "太平洋／努美阿" },
            { "Pacific/Ponape", "太平洋／波纳佩" }, { "SST", "SST" }, { "Pacific/Norfolk", "太平洋／诺福克岛" }, { "Antarctica/McMurdo", "南极洲／马摩多" },
            { "Asia/Anadyr", "亚洲／阿纳德尔" }, { "Asia/Kamchatka", "亚洲／堪察加" }, { "Etc/GMT-12", "其它／GMT-12" }, { "NST", "NST" },
            { "Pacific/Auckland", "太平洋／奥克兰" }, { "Pacific/Fiji", "太平洋／斐济" }, { "Pacific/Funafuti", "太平洋／富纳富提" },
            { "Pacific/Kwajalein", "太平洋／夸贾林" }, { "Pacific/Majuro", "太平洋／马朱罗" }, { "Pacific/Nauru", "太平洋／瑙鲁" },
            { "Pacific/Tarawa", "太平洋／塔拉瓦" }, { "Pacific/Wake", "太平洋／威克岛" }, { "Pacific/Wallis", "太平洋／瓦利斯群岛" },
            { "Pacific/Chatham", "太平洋／查塔姆" }, { "Etc/GMT-13", "其它／GMT-13" }, { "Pacific/Enderbury", "太平洋／恩德伯里岛" },
            { "Pacific/Tongatapu", "太平洋／汤加塔布" }, { "Etc/GMT-14", "其它／GMT-14" }, { "Pacific/Kiritimati", "太平洋／克里斯玛岛" },

            { "", "" } };

}
