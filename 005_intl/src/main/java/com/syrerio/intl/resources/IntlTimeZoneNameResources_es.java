/*
 * Supplies Spanish display names for time zone identifiers as a Java ResourceBundle that
 * ResourceBundle.getBundle can load for a Spanish locale. The class extends ListResourceBundle and
 * overrides one method, getContents, which hands back a single static two-column table of
 * identifier and name pairs. ListResourceBundle reads that table on first lookup and builds its
 * own key map, so getString or getObject with a time zone identifier returns the Spanish text.
 * Keys not in the table go to the parent bundle chain set up by getBundle, and then a
 * MissingResourceException is thrown. The two public constants are plain strings that no code here
 * reads.
 */
package com.syrerio.intl.resources;

import java.util.ListResourceBundle;

/**
 * The class name is the base bundle name plus the "_es" suffix. ResourceBundle.getBundle builds
 * that name from the base name and the requested locale's language, so a request for a Spanish
 * locale with base name com.syrerio.intl.resources.IntlTimeZoneNameResources finds this class.
 * Renaming the class or moving its package breaks that match, and lookups then fall back to a less
 * specific bundle.
 */
public class IntlTimeZoneNameResources_es extends ListResourceBundle
{

  public static final String INTL_COPYRIGHT = "\n\nMateriales con licencia - Propiedad de Ejemplo\nEjemplo Suite\nRelease 2.2\n(C) Copyright Ejemplo Corp. 2000,2001. Todos los derechos reservados.\n\nDerechos restringidos para los usuarios del gobierno de EE.UU. - Uso, duplicaci\u00f3n o\ndifusi\u00f3n restringido por el contrato GSA ADP Schedule con Corp.\n\n";
  /**
   * Fully qualified name of the base bundle, without the locale suffix that this class's own name
   * carries. Passing this value to ResourceBundle.getBundle together with a Spanish locale is the
   * call that resolves to this class. It is a compile-time constant, so any class that refers to
   * it gets the text copied in when that class is built.
   */
  public static final String CLASS_NAME = "com.syrerio.intl.resources.IntlTimeZoneNameResources";

  /**
   * ResourceBundle.getBundle creates bundle classes by reflection through a public no-argument
   * constructor, so this constructor must stay public and take no parameters. All state is in the
   * static table, so a new instance needs no setup.
   */
  public IntlTimeZoneNameResources_es()
  {
  }

  /**
   * ListResourceBundle calls this method the first time a key is looked up on an instance. It
   * walks the returned rows, puts element 0 of each row as the key and element 1 as the value into
   * its lookup map, and answers every later lookup from that map without calling this method
   * again. Each row must therefore hold a non-null String key followed by a non-null value, or
   * loading fails with an exception. If a key appears in two rows, the later row's value replaces
   * the earlier one.
   */
  public Object[][] getContents()
  {
    // Returns the static table itself instead of building a new one, so each instance of this
    // bundle reads the same rows. Because ListResourceBundle copies the pairs into its own map, a
    // lookup such as getString("Europe/London") reads that map and returns "Europa/Londres"
    // without searching this array.
    return contents_;
  }

  private static final Object contents_[][] = {
    {
      "Etc/GMT+12", "Etc/GMT+12"
    }, {
      "Etc/GMT+11", "Etc/GMT+11"
    }, {
      "MIT", "MIT"
    }, {
      "Pacific/Apia", "Pac\u00edfico/Apia"
    }, {
      "Pacific/Midway", "Pac\u00edfico/Midway"
    }, {
      "Pacific/Niue", "Pac\u00edfico/Niue"
    }, {
      "Pacific/Pago_Pago", "Pac\u00edfico/Pago Pago"
    }, {
      "America/Adak", "Am\u00e9rica/Adak"
    }, {
      "Etc/GMT+10", "Etc/GMT+10"
    }, {
      "HST", "HST"
    }, {
      "Pacific/Fakaofo", "Pac\u00edfico/Fakaofo"
    }, {
      "Pacific/Honolulu", "Pac\u00edfico/Honolulu"
    }, {
      "Pacific/Johnston", "Pac\u00edfico/Johnston"
    }, {
      "Pacific/Rarotonga", "Pac\u00edfico/Rarotonga"
    }, {
      "Pacific/Tahiti", "Pac\u00edfico/Tahit\u00ed"
    }, {
      "Pacific/Marquesas", "Pac\u00edfico/Marquesas"
    }, {
      "America/Anchorage", "Am\u00e9rica/Anchorage"
    }, {
      "America/Juneau", "Am\u00e9rica/Juneau"
    }, {
      "America/Nome", "Am\u00e9rica/Nome"
    }, {
      "America/Yakutat", "Am\u00e9rica/Yakutat"
    }, {
      "AST", "AST"
    }, {
      "Etc/GMT+9", "Etc/GMT+9"
    }, {
      "Pacific/Gambier", "Pac\u00edfico/Gambier"
    }, {
      "America/Dawson", "Am\u00e9rica/Dawson"
    }, {
      "America/Los_Angeles", "Am\u00e9rica/Los Angeles"
    }, {
      "America/Tijuana", "Am\u00e9rica/Tijuana"
    }, {
      "America/Vancouver", "Am\u00e9rica/Vancouver"
    }, {
      "America/Whitehorse", "Am\u00e9rica/Whitehorse"
    }, {
      "Etc/GMT+8", "Etc/GMT+8"
    }, {
      "Pacific/Pitcairn", "Pac\u00edfico/Pitcairn"
    }, {
      "PST", "PST"
    }, {
      "America/Boise", "Am\u00e9rica/Boise"
    }, {
      "America/Chihuahua", "Am\u00e9rica/Chihuahua"
    }, {
      "America/Dawson_Creek", "Am\u00e9rica/Dawson Creek"
    }, {
      "America/Denver", "Am\u00e9rica/Denver"
    }, {
      "America/Edmonton", "Am\u00e9rica/Edmonton"
    }, {
      "America/Hermosillo", "Am\u00e9rica/Hermosillo"
    }, {
      "America/Inuvik", "Am\u00e9rica/Inuvik"
    }, {
      "America/Mazatlan", "Am\u00e9rica/Mazatl\u00e1n"
    }, {
      "America/Phoenix", "Am\u00e9rica/Phoenix"
    }, {
      "America/Yellowknife", "Am\u00e9rica/Yellowknife"
    }, {
      "Etc/GMT+7", "Etc/GMT+7"
    }, {
      "MST", "MST"
    }, {
      "PNT", "PNT"
    }, {
      "America/Belize", "Am\u00e9rica/Belice"
    }, {
      "America/Cambridge_Bay", "Am\u00e9rica/Cambridge Bay"
    }, {
      "America/Cancun", "Am\u00e9rica/Canc\u00fan"
    }, {
      "America/Chicago", "Am\u00e9rica/Chicago"
    }, {
      "America/Costa_Rica", "Am\u00e9rica/Costa Rica"
    }, {
      "America/El_Salvador", "Am\u00e9rica/El Salvador"
    }, {
      "America/Guatemala", "Am\u00e9rica/Guatemala"
    }, {
      "America/Managua", "Am\u00e9rica/Managua"
    }, {
      "America/Menominee", "Am\u00e9rica/Menominee"
    }, {
      "America/Merida", "Am\u00e9rica/M\u00e9rida"
    }, {
      "America/Mexico_City", "Am\u00e9rica/Ciudad de M\u00e9jico"
    }, {
      "America/Monterrey", "Am\u00e9rica/Monterrey"
    }, {
      "America/Rainy_River", "Am\u00e9rica/Rainy River"
    }, {
      "America/Regina", "Am\u00e9rica/Regina"
    }, {
      "America/Swift_Current", "Am\u00e9rica/Swift Current"
    }, {
      "America/Tegucigalpa", "Am\u00e9rica/Tegucigalpa"
    }, {
      "America/Winnipeg", "Am\u00e9rica/Winnipeg"
    }, {
      "CST", "CST"
    }, {
      "Etc/GMT+6", "Etc/GMT+6"
    }, {
      "Pacific/Easter", "Pac\u00edfico/Isla de Pascua"
    }, {
      "Pacific/Galapagos", "Pac\u00edfico/Gal\u00e1pagos"
    }, {
      "America/Bogota", "Am\u00e9rica/Bogot\u00e1"
    }, {
      "America/Cayman", "Am\u00e9rica/Caim\u00e1n"
    }, {
      "America/Detroit", "Am\u00e9rica/Detroit"
    }, {
      "America/Eirunepe", "Am\u00e9rica/Eirunepe"
    }, {
      "America/Grand_Turk", "Am\u00e9rica/Grand Turk"
    }, {
      "America/Guayaquil", "Am\u00e9rica/Guayaquil"
    }, {
      "America/Havana", "Am\u00e9rica/La Habana"
    }, {
      "America/Indiana/Knox", "Am\u00e9rica/Indiana/Knox"
    }, {
      "America/Indiana/Marengo", "Am\u00e9rica/Indiana/Marengo"
    }, {
      "America/Indiana/Vevay", "Am\u00e9rica/Indiana/Vevay"
    }, {
      "America/Indianapolis", "Am\u00e9rica/Indian\u00e1polis"
    }, {
      "America/Iqaluit", "Am\u00e9rica/Iqaluit"
    }, {
      "America/Jamaica", "Am\u00e9rica/Jamaica"
    }, {
      "America/Kentucky/Monticello", "Am\u00e9rica/Kentucky/Monticello"
    }, {
      "America/Lima", "Am\u00e9rica/Lima"
    }, {
      "America/Louisville", "Am\u00e9rica/Louisville"
    }, {
      "America/Montreal", "Am\u00e9rica/Montreal"
    }, {
      "America/Nassau", "Am\u00e9rica/Nassau"
    }, {
      "America/New_York", "Am\u00e9rica/Nueva York"
    }, {
      "America/Nipigon", "Am\u00e9rica/Nipigon"
    }, {
      "America/Panama", "Am\u00e9rica/Panam\u00e1"
    }, {
      "America/Pangnirtung", "Am\u00e9rica/Pangnirtung"
    }, {
      "America/Port-au-Prince", "Am\u00e9rica/Puerto Pr\u00edncipe"
    }, {
      "America/Porto_Acre", "Am\u00e9rica/Porto Acre"
    }, {
      "America/Rankin_Inlet", "Am\u00e9rica/Rankin Inlet"
    }, {
      "America/Thunder_Bay", "Am\u00e9rica/Thunder Bay"
    }, {
      "EST", "EST"
    }, {
      "Etc/GMT+5", "Etc/GMT+5"
    }, {
      "IET", "IET"
    }, {
      "America/Anguilla", "Am\u00e9rica/Anguila"
    }, {
      "America/Antigua", "Am\u00e9rica/Antigua"
    }, {
      "America/Aruba", "Am\u00e9rica/Aruba"
    }, {
      "America/Asuncion", "Am\u00e9rica/Asunci\u00f3n"
    }, {
      "America/Barbados", "Am\u00e9rica/Barbados"
    }, {
      "America/Boa_Vista", "Am\u00e9rica/Boa Vista"
    }, {
      "America/Caracas", "Am\u00e9rica/Caracas"
    }, {
      "America/Cuiaba", "Am\u00e9rica/Cuiaba"
    }, {
      "America/Curacao", "Am\u00e9rica/Cura\u00e7ao"
    }, {
      "America/Dominica", "Am\u00e9rica/Dominica"
    }, {
      "America/Glace_Bay", "Am\u00e9rica/Glace Bay"
    }, {
      "America/Goose_Bay", "Am\u00e9rica/Goose Bay"
    }, {
      "America/Grenada", "Am\u00e9rica/Granada"
    }, {
      "America/Guadeloupe", "Am\u00e9rica/Guadalupe"
    }, {
      "America/Guyana", "Am\u00e9rica/Guyana"
    }, {
      "America/Halifax", "Am\u00e9rica/Halifax"
    }, {
      "America/La_Paz", "Am\u00e9rica/La Paz"
    }, {
      "America/Manaus", "Am\u00e9rica/Manaos"
    }, {
      "America/Martinique", "Am\u00e9rica/Martinica"
    }, {
      "America/Montserrat", "Am\u00e9rica/Montserrat"
    }, {
      "America/Port_of_Spain", "Am\u00e9rica/Puerto Espa\u00f1a"
    }, {
      "America/Porto_Velho", "Am\u00e9rica/Porto Velho"
    }, {
      "America/Puerto_Rico", "Am\u00e9rica/Puerto Rico"
    }, {
      "America/Santiago", "Am\u00e9rica/Santiago"
    }, {
      "America/Santo_Domingo", "Am\u00e9rica/Santo Domingo"
    }, {
      "America/St_Kitts", "Am\u00e9rica/St. Kitts"
    }, {
      "America/St_Lucia", "Am\u00e9rica/St. Lucia"
    }, {
      "America/St_Thomas", "Am\u00e9rica/St. Thomas"
    }, {
      "America/St_Vincent", "Am\u00e9rica/St. Vincent"
    }, {
      "America/Thule", "Am\u00e9rica/Thule"
    }, {
      "America/Tortola", "Am\u00e9rica/Tortola"
    }, {
      "Antarctica/Palmer", "Ant\u00e1rtida/Palmer"
    }, {
      "Atlantic/Bermuda", "Atl\u00e1ntico/Bermudas"
    }, {
      "Atlantic/Stanley", "Atl\u00e1ntico/Stanley"
    }, {
      "Etc/GMT+4", "Etc/GMT+4"
    }, {
      "PRT", "PRT"
    }, {
      "America/St_Johns", "Am\u00e9rica/St. Johns"
    }, {
      "CNT", "CNT"
    }, {
      "AGT", "AGT"
    }, {
      "America/Araguaina", "Am\u00e9rica/Araguaina"
    }, {
      "America/Belem", "Am\u00e9rica/Belem"
    }, {
      "America/Buenos_Aires", "Am\u00e9rica/Buenos Aires"
    }, {
      "America/Catamarca", "Am\u00e9rica/Catamarca"
    }, {
      "America/Cayenne", "Am\u00e9rica/Cayenne"
    }, {
      "America/Cordoba", "Am\u00e9rica/C\u00f3rdoba"
    }, {
      "America/Fortaleza", "Am\u00e9rica/Fortaleza"
    }, {
      "America/Godthab", "Am\u00e9rica/Godthab"
    }, {
      "America/Jujuy", "Am\u00e9rica/Jujuy"
    }, {
      "America/Maceio", "Am\u00e9rica/Maceio"
    }, {
      "America/Mendoza", "Am\u00e9rica/Mendoza"
    }, {
      "America/Miquelon", "Am\u00e9rica/Miquelon"
    }, {
      "America/Montevideo", "Am\u00e9rica/Montevideo"
    }, {
      "America/Paramaribo", "Am\u00e9rica/Paramaribo"
    }, {
      "America/Recife", "Am\u00e9rica/Recife"
    }, {
      "America/Rosario", "Am\u00e9rica/Rosario"
    }, {
      "America/Sao_Paulo", "Am\u00e9rica/Sao Paulo"
    }, {
      "BET", "BET"
    }, {
      "Etc/GMT+3", "Etc/GMT+3"
    }, {
      "America/Noronha", "Am\u00e9rica/Noronha"
    }, {
      "Atlantic/South_Georgia", "Atl\u00e1ntico/South Georgia"
    }, {
      "Etc/GMT+2", "Etc/GMT+2"
    }, {
      "America/Scoresbysund", "Am\u00e9rica/Scoresbysund"
    }, {
      "Atlantic/Azores", "Atl\u00e1ntico/Azores"
    }, {
      "Atlantic/Cape_Verde", "Atl\u00e1ntico/Cabo Verde"
    }, {
      "Atlantic/Jan_Mayen", "Atl\u00e1ntico/Jan Mayen"
    }, {
      "Etc/GMT+1", "Etc/GMT+1"
    }, {
      "Africa/Abidjan", "\u00c1frica/Abidj\u00e1n"
    }, {
      "Africa/Accra", "\u00c1frica/Accra"
    }, {
      "Africa/Bamako", "\u00c1frica/Bamako"
    }, {
      "Africa/Banjul", "\u00c1frica/Banjul"
    }, {
      "Africa/Bissau", "\u00c1frica/Bissau"
    }, {
      "Africa/Casablanca", "\u00c1frica/Casablanca"
    }, {
      "Africa/Conakry", "\u00c1frica/Conakry"
    }, {
      "Africa/Dakar", "\u00c1frica/Dakar"
    }, {
      "Africa/El_Aaiun", "\u00c1frica/El Aai\u00fan"
    }, {
      "Africa/Freetown", "\u00c1frica/Freetown"
    }, {
      "Africa/Lome", "\u00c1frica/Lom\u00e9"
    }, {
      "Africa/Monrovia", "\u00c1frica/Monrovia"
    }, {
      "Africa/Nouakchott", "\u00c1frica/Nouakchott"
    }, {
      "Africa/Ouagadougou", "\u00c1frica/Ouagadougou"
    }, {
      "Africa/Sao_Tome", "\u00c1frica/Santo Tom\u00e9"
    }, {
      "Africa/Timbuktu", "\u00c1frica/Timbuktu"
    }, {
      "Atlantic/Canary", "Atl\u00e1ntico/Islas Canarias"
    }, {
      "Atlantic/Faeroe", "Atl\u00e1ntico/Islas Feroes"
    }, {
      "Atlantic/Madeira", "Atl\u00e1ntico/Madeira"
    }, {
      "Atlantic/Reykjavik", "Atl\u00e1ntico/Reykjavik"
    }, {
      "Atlantic/St_Helena", "Atl\u00e1ntico/Santa Helena"
    }, {
      "Etc/GMT", "Etc/GMT"
    }, {
      "Etc/UCT", "Etc/UCT"
    }, {
      "Etc/UTC", "Etc/UTC"
    }, {
      "Europe/Belfast", "Europa/Belfast"
    }, {
      "Europe/Dublin", "Europa/Dubl\u00edn"
    }, {
      "Europe/Lisbon", "Europa/Lisboa"
    }, {
      "Europe/London", "Europa/Londres"
    }, {
      "GMT", "GMT"
    }, {
      "UTC", "UTC"
    }, {
      "WET", "WET"
    }, {
      "Africa/Algiers", "\u00c1frica/Argel"
    }, {
      "Africa/Bangui", "\u00c1frica/Bangui"
    }, {
      "Africa/Brazzaville", "\u00c1frica/Brazzaville"
    }, {
      "Africa/Ceuta", "\u00c1frica/Ceuta"
    }, {
      "Africa/Douala", "\u00c1frica/Douala"
    }, {
      "Africa/Kinshasa", "\u00c1frica/Kinshasa"
    }, {
      "Africa/Lagos", "\u00c1frica/Lagos"
    }, {
      "Africa/Libreville", "\u00c1frica/Libreville"
    }, {
      "Africa/Luanda", "\u00c1frica/Luanda"
    }, {
      "Africa/Malabo", "\u00c1frica/Malabo"
    }, {
      "Africa/Ndjamena", "\u00c1frica/Ndjamena"
    }, {
      "Africa/Niamey", "\u00c1frica/Niamey"
    }, {
      "Africa/Porto-Novo", "\u00c1frica/Porto-Novo"
    }, {
      "Africa/Tunis", "\u00c1frica/T\u00fanez"
    }, {
      "Africa/Windhoek", "\u00c1frica/Windhoek"
    }, {
      "Arctic/Longyearbyen", "\u00c1rtico/Longyearbyen"
    }, {
      "CET", "CET"
    }, {
      "ECT", "ECT"
    }, {
      "Etc/GMT-1", "Etc/GMT-1"
    }, {
      "Europe/Amsterdam", "Europa/Amsterdam"
    }, {
      "Europe/Andorra", "Europa/Andorra"
    }, {
      "Europe/Belgrade", "Europa/Belgrado"
    }, {
      "Europe/Berlin", "Europa/Berl\u00edn"
    }, {
      "Europe/Bratislava", "Europa/Bratislava"
    }, {
      "Europe/Brussels", "Europa/Bruselas"
    }, {
      "Europe/Budapest", "Europa/Budapest"
    }, {
      "Europe/Copenhagen", "Europa/Copenhague"
    }, {
      "Europe/Gibraltar", "Europa/Gibraltar"
    }, {
      "Europe/Ljubljana", "Europa/Liubliana"
    }, {
      "Europe/Luxembourg", "Europa/Luxemburgo"
    }, {
      "Europe/Madrid", "Europa/Madrid"
    }, {
      "Europe/Malta", "Europa/Malta"
    }, {
      "Europe/Monaco", "Europa/M\u00f3naco"
    }, {
      "Europe/Oslo", "Europa/Oslo"
    }, {
      "Europe/Paris", "Europa/Par\u00eds"
    }, {
      "Europe/Prague", "Europa/Praga"
    }, {
      "Europe/Rome", "Europa/Roma"
    }, {
      "Europe/San_Marino", "Europa/San Marino"
    }, {
      "Europe/Sarajevo", "Europa/Sarajevo"
    }, {
      "Europe/Skopje", "Europa/Skopje"
    }, {
      "Europe/Stockholm", "Europa/Estocolmo"
    }, {
      "Europe/Tirane", "Europa/Tirana"
    }, {
      "Europe/Vaduz", "Europa/Vaduz"
    }, {
      "Europe/Vatican", "Europa/Ciudad del Vaticano"
    }, {
      "Europe/Vienna", "Europa/Viena"
    }, {
      "Europe/Warsaw", "Europa/Varsovia"
    }, {
      "Europe/Zagreb", "Europa/Zagreb"
    }, {
      "Europe/Zurich", "Europa/Zurich"
    }, {
      "MET", "MET"
    }, {
      "Africa/Blantyre", "\u00c1frica/Blantyre"
    }, {
      "Africa/Bujumbura", "\u00c1frica/Bujumbura"
    }, {
      "Africa/Cairo", "\u00c1frica/El Cairo"
    }, {
      "Africa/Gaborone", "\u00c1frica/Gaborone"
    }, {
      "Africa/Harare", "\u00c1frica/Harare"
    }, {
      "Africa/Johannesburg", "\u00c1frica/Johannesburg"
    }, {
      "Africa/Kigali", "\u00c1frica/Kigali"
    }, {
      "Africa/Lubumbashi", "\u00c1frica/Lubumbashi"
    }, {
      "Africa/Lusaka", "\u00c1frica/Lusaka"
    }, {
      "Africa/Maputo", "\u00c1frica/Maputo"
    }, {
      "Africa/Maseru", "\u00c1frica/Maseru"
    }, {
      "Africa/Mbabane", "\u00c1frica/Mbabane"
    }, {
      "Africa/Tripoli", "\u00c1frica/Tr\u00edpoli"
    }, {
      "ART", "ART"
    }, {
      "Asia/Amman", "Asia/Amm\u00e1n"
    }, {
      "Asia/Beirut", "Asia/Beirut"
    }, {
      "Asia/Damascus", "Asia/Damasco"
    }, {
      "Asia/Gaza", "Asia/Gaza"
    }, {
      "Asia/Jerusalem", "Asia/Jerusal\u00e9n"
    }, {
      "Asia/Nicosia", "Asia/Nicosia"
    }, {
      "CAT", "CAT"
    }, {
      "EET", "EET"
    }, {
      "Etc/GMT-2", "Etc/GMT-2"
    }, {
      "Europe/Athens", "Europa/Atenas"
    }, {
      "Europe/Bucharest", "Europa/Bucarest"
    }, {
      "Europe/Chisinau", "Europa/Kishinev"
    }, {
      "Europe/Helsinki", "Europa/Helsinki"
    }, {
      "Europe/Istanbul", "Europa/Estambul"
    }, {
      "Europe/Kaliningrad", "Europa/Kaliningrado"
    }, {
      "Europe/Kiev", "Europa/Kiev"
    }, {
      "Europe/Minsk", "Europa/Minsk"
    }, {
      "Europe/Riga", "Europa/Riga"
    }, {
      "Europe/Simferopol", "Europa/Simferopol"
    }, {
      "Europe/Sofia", "Europa/Sof\u00eda"
    }, {
      "Europe/Tallinn", "Europa/Tallinn"
    }, {
      "Europe/Uzhgorod", "Europa/Uzhgorod"
    }, {
      "Europe/Vilnius", "Europa/Vilnius"
    }, {
      "Europe/Zaporozhye", "Europa/Zaporozhye"
    }, {
      "Africa/Addis_Ababa", "\u00c1frica/Addis Abeba"
    }, {
      "Africa/Asmera", "\u00c1frica/Asmara"
    }, {
      "Africa/Dar_es_Salaam", "\u00c1frica/Dar es Salaam"
    }, {
      "Africa/Djibouti", "\u00c1frica/Djibouti"
    }, {
      "Africa/Kampala", "\u00c1frica/Kampala"
    }, {
      "Africa/Khartoum", "\u00c1frica/Khartoum"
    }, {
      "Africa/Mogadishu", "\u00c1frica/Mogadiscio"
    }, {
      "Africa/Nairobi", "\u00c1frica/Nairobi"
    }, {
      "Antarctica/Syowa", "Ant\u00e1rtida/Syowa"
    }, {
      "Asia/Aden", "Asia/Aden"
    }, {
      "Asia/Baghdad", "Asia/Bagdad"
    }, {
      "Asia/Bahrain", "Asia/Bahrain"
    }, {
      "Asia/Kuwait", "Asia/Kuwait"
    }, {
      "Asia/Qatar", "Asia/Qatar"
    }, {
      "Asia/Riyadh", "Asia/Riyadh"
    }, {
      "EAT", "EAT"
    }, {
      "Etc/GMT-3", "Etc/GMT-3"
    }, {
      "Europe/Moscow", "Europa/Mosc\u00fa"
    }, {
      "Europe/Tiraspol", "Europa/Tiraspol"
    }, {
      "Indian/Antananarivo", "\u00cdndico/Antananarivo"
    }, {
      "Indian/Comoro", "\u00cdndico/Comoro"
    }, {
      "Indian/Mayotte", "\u00cdndico/Mayotte"
    }, {
      "Asia/Riyadh87", "Asia/Riyadh87"
    }, {
      "Asia/Riyadh88", "Asia/Riyadh88"
    }, {
      "Asia/Riyadh89", "Asia/Riyadh89"
    }, {
      "Asia/Tehran", "Asia/Teher\u00e1n"
    }, {
      "Asia/Aqtau", "Asia/Aqtau"
    }, {
      "Asia/Baku", "Asia/Bak\u00fa"
    }, {
      "Asia/Dubai", "Asia/Dubai"
    }, {
      "Asia/Muscat", "Asia/Muscat"
    }, {
      "Asia/Tbilisi", "Asia/Tiflis"
    }, {
      "Asia/Yerevan", "Asia/Yerev\u00e1n"
    }, {
      "Etc/GMT-4", "Etc/GMT-4"
    }, {
      "Europe/Samara", "Europa/Samara"
    }, {
      "Indian/Mahe", "\u00cdndico/Isla Mah\u00e9"
    }, {
      "Indian/Mauritius", "\u00cdndico/Islas Mauricio"
    }, {
      "Indian/Reunion", "\u00cdndico/Islas Reuni\u00f3n"
    }, {
      "NET", "NET"
    }, {
      "Asia/Kabul", "Asia/Kabul"
    }, {
      "Asia/Aqtobe", "Asia/Aqtobe"
    }, {
      "Asia/Ashgabat", "Asia/Ashgabat"
    }, {
      "Asia/Bishkek", "Asia/Bishkek"
    }, {
      "Asia/Dushanbe", "Asia/Dushanbe"
    }, {
      "Asia/Karachi", "Asia/Karachi"
    }, {
      "Asia/Samarkand", "Asia/Samarkanda"
    }, {
      "Asia/Tashkent", "Asia/Tashkent"
    }, {
      "Asia/Yekaterinburg", "Asia/Yekaterinburgo"
    }, {
      "Etc/GMT-5", "Etc/GMT-5"
    }, {
      "Indian/Chagos", "\u00cdndico/Chagos"
    }, {
      "Indian/Kerguelen", "\u00cdndico/Kerguelen"
    }, {
      "Indian/Maldives", "\u00cdndico/Islas Maldivas"
    }, {
      "PLT", "PLT"
    }, {
      "Asia/Calcutta", "Asia/Calcuta"
    }, {
      "IST", "IST"
    }, {
      "Asia/Katmandu", "Asia/Katmand\u00fa"
    }, {
      "Antarctica/Mawson", "Ant\u00e1rtida/Mawson"
    }, {
      "Asia/Almaty", "Asia/Almaty"
    }, {
      "Asia/Colombo", "Asia/Colombo"
    }, {
      "Asia/Dhaka", "Asia/Dhaka"
    }, {
      "Asia/Novosibirsk", "Asia/Novosibirsk"
    }, {
      "Asia/Omsk", "Asia/Omsk"
    }, {
      "Asia/Thimphu", "Asia/Thimphu"
    }, {
      "BST", "BST"
    }, {
      "Etc/GMT-6", "Etc/GMT-6"
    }, {
      "Asia/Rangoon", "Asia/Rang\u00fan"
    }, {
      "Indian/Cocos", "\u00cdndico/Islas Cocos"
    }, {
      "Antarctica/Davis", "Ant\u00e1rtida/Davis"
    }, {
      "Asia/Bangkok", "Asia/Bangkok"
    }, {
      "Asia/Hovd", "Asia/Hovd"
    }, {
      "Asia/Jakarta", "Asia/Yakarta"
    }, {
      "Asia/Krasnoyarsk", "Asia/Krasnoyarsk"
    }, {
      "Asia/Phnom_Penh", "Asia/Phnom Penh"
    }, {
      "Asia/Saigon", "Asia/Saig\u00f3n"
    }, {
      "Asia/Vientiane", "Asia/Vientiane"
    }, {
      "Etc/GMT-7", "Etc/GMT-7"
    }, {
      "Indian/Christmas", "\u00cdndico/Christmas"
    }, {
      "VST", "VST"
    }, {
      "Antarctica/Casey", "Ant\u00e1rtida/Casey"
    }, {
      "Asia/Brunei", "Asia/Brunei"
    }, {
      "Asia/Chungking", "Asia/Chungking"
    }, {
      "Asia/Harbin", "Asia/Harbin"
    }, {
      "Asia/Hong_Kong", "Asia/Hong Kong"
    }, {
      "Asia/Irkutsk", "Asia/Irkutsk"
    }, {
      "Asia/Kashgar", "Asia/Kashgar"
    }, {
      "Asia/Kuala_Lumpur", "Asia/Kuala Lumpur"
    }, {
      "Asia/Kuching", "Asia/Kuching"
    }, {
      "Asia/Macao", "Asia/Macao"
    }, {
      "Asia/Manila", "Asia/Manila"
    }, {
      "Asia/Shanghai", "Asia/Shanghai"
    }, {
      "Asia/Singapore", "Asia/Singapur"
    }, {
      "Asia/Taipei", "Asia/Taipei"
    }, {
      "Asia/Ujung_Pandang", "Asia/Ujung Pandang"
    }, {
      "Asia/Ulaanbaatar", "Asia/Ul\u00e1n Bator"
    }, {
      "Asia/Urumqi", "Asia/Urumqi"
    }, {
      "Australia/Perth", "Australia/Perth"
    }, {
      "CTT", "CTT"
    }, {
      "Etc/GMT-8", "Etc/GMT-8"
    }, {
      "Asia/Dili", "Asia/Dili"
    }, {
      "Asia/Jayapura", "Asia/Jayapura"
    }, {
      "Asia/Pyongyang", "Asia/Pyongyang"
    }, {
      "Asia/Seoul", "Asia/Se\u00fal"
    }, {
      "Asia/Tokyo", "Asia/Tokyo"
    }, {
      "Asia/Yakutsk", "Asia/Yakutsk"
    }, {
      "Etc/GMT-9", "Etc/GMT-9"
    }, {
      "JST", "JST"
    }, {
      "Pacific/Palau", "Pac\u00edfico/Palau"
    }, {
      "ACT", "ACT"
    }, {
      "Australia/Adelaide", "Australia/Adelaida"
    }, {
      "Australia/Broken_Hill", "Australia/Broken Hill"
    }, {
      "Australia/Darwin", "Australia/Darwin"
    }, {
      "AET", "AET"
    }, {
      "Antarctica/DumontDUrville", "Ant\u00e1rtida/DumontDUrville"
    }, {
      "Asia/Vladivostok", "Asia/Vladivostok"
    }, {
      "Australia/Brisbane", "Australia/Brisbane"
    }, {
      "Australia/Hobart", "Australia/Hobart"
    }, {
      "Australia/Lindeman", "Australia/Lindeman"
    }, {
      "Australia/Melbourne", "Australia/Melbourne"
    }, {
      "Australia/Sydney", "Australia/Sydney"
    }, {
      "Etc/GMT-10", "Etc/GMT-10"
    }, {
      "Pacific/Guam", "Pac\u00edfico/Guam"
    }, {
      "Pacific/Port_Moresby", "Pac\u00edfico/Port Moresby"
    }, {
      "Pacific/Saipan", "Pac\u00edfico/Saip\u00e1n"
    }, {
      "Pacific/Truk", "Pac\u00edfico/Truk"
    }, {
      "Pacific/Yap", "Pac\u00edfico/Yap"
    }, {
      "Australia/Lord_Howe", "Australia/Lord Howe"
    }, {
      "Asia/Magadan", "Asia/Magadan"
    }, {
      "Etc/GMT-11", "Etc/GMT-11"
    }, {
      "Pacific/Efate", "Pac\u00edfico/Efate"
    }, {
      "Pacific/Guadalcanal", "Pac\u00edfico/Guadalcanal"
    }, {
      "Pacific/Kosrae", "Pac\u00edfico/Isla Kosrae"
    }, {
      "Pacific/Noumea", "Pac\u00edfico/Noumea"
    }, {
      "Pacific/Ponape", "Pac\u00edfico/Ponape"
    }, {
      "SST", "SST"
    }, {
      "Pacific/Norfolk", "Pac\u00edfico/Isla Norfolk"
    }, {
      "Antarctica/McMurdo", "Ant\u00e1rtida/McMurdo"
    }, {
      "Asia/Anadyr", "Asia/Anadyr"
    }, {
      "Asia/Kamchatka", "Asia/Kamchatka"
    }, {
      "Etc/GMT-12", "Etc/GMT-12"
    }, {
      "NST", "NST"
    }, {
      "Pacific/Auckland", "Pac\u00edfico/Auckland"
    }, {
      "Pacific/Fiji", "Pac\u00edfico/Fiji"
    }, {
      "Pacific/Funafuti", "Pac\u00edfico/Funafuti"
    }, {
      "Pacific/Kwajalein", "Pac\u00edfico/Kwajalein"
    }, {
      "Pacific/Majuro", "Pac\u00edfico/Majuro"
    }, {
      "Pacific/Nauru", "Pac\u00edfico/Nauru"
    }, {
      "Pacific/Tarawa", "Pac\u00edfico/Tarawa"
    }, {
      "Pacific/Wake", "Pac\u00edfico/Wake"
    }, {
      "Pacific/Wallis", "Pac\u00edfico/Wallis"
    }, {
      "Pacific/Chatham", "Pac\u00edfico/Chatham"
    }, {
      "Etc/GMT-13", "Etc/GMT-13"
    }, {
      "Pacific/Enderbury", "Pac\u00edfico/Enderbury"
    }, {
      "Pacific/Tongatapu", "Pac\u00edfico/Tongatapu"
    }, {
      "Etc/GMT-14", "Etc/GMT-14"
    }, {
      "Pacific/Kiritimati", "Pac\u00edfico/Kiritimati"
    }, {
      "", ""
    }
  };
}
