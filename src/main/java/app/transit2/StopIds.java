/*
 * Builds a lookup from stop key strings to Short ids when the class is first initialized and
 * publishes it through the static map field. The static block creates a local HashMap sized for
 * the listed keys and feeds it to RouteIdTable.putPair two keys and two ids at a time. It assigns
 * map only after the last call, so code that reads map after class initialization sees the full
 * table. The class has no methods; stops are added or removed by editing the calls.
 */
package app.transit2;

import util.RouteIdTable;

import java.util.HashMap;

// Stop keys mapped to their numeric ids.
public abstract class StopIds {
   /**
    * The raw local built below is assigned to this HashMap<String, Short> unchecked, and final
    * fixes the reference, not the contents. get returns null for an unknown key and matches keys
    * by String.equals, so case, hyphens and underscores must match exactly.
    */
   public static final HashMap<String, Short> map;

   static {
      // The 155 calls below pass 310 keys, the number given here. HashMap rounds 310 up to a
      // 512-slot table whose resize threshold at the default 0.75 load factor is 384, so the
      // listed keys fit without a resize. More stops can be added without touching this number,
      // since it is only a starting size.
      HashMap var0 = new HashMap(310);
      // Each call's arguments run id, map, key, id, key; here 10 sits beside "1-e_tretyaki_n1" and
      // 11 beside "1-e_tretyaki_n2". Across the listed keys, one ending in _nK has an id whose
      // last digit is K-1, and whose id divided by ten is shared only by keys of the same name.
      // For example, dispanser_n1 to _n4 get 510 to 513.
      RouteIdTable.putPair((short)10, var0, "1-e_tretyaki_n1", (short)11, "1-e_tretyaki_n2");
      RouteIdTable.putPair((short)12, var0, "1-e_tretyaki_n3", (short)20, "2-e_tretyaki_n1");
      // Keys may begin with digits or contain hyphens, as "20-i_devizii_n1" does; they are matched
      // as whole strings.
      RouteIdTable.putPair((short)21, var0, "2-e_tretyaki_n2", (short)30, "20-i_devizii_n1");
      RouteIdTable.putPair((short)31, var0, "20-i_devizii_n2", (short)40, "3-i_pereulok_vilchkovskogo_n1");
      // Consecutive names are ten apart however many keys a name has: 50_let_bssr has only _n1 at
      // 50, and 50_let_vlksm starts at 60.
      RouteIdTable.putPair((short)50, var0, "50_let_bssr_n1", (short)60, "50_let_vlksm_n1");
      RouteIdTable.putPair((short)61, var0, "50_let_vlksm_n2", (short)70, "opms_115_n1");
      RouteIdTable.putPair((short)80, var0, "avtobusniy_park_n1", (short)81, "avtobusniy_park_n2");
      // avtobusniy_park has three keys, 80 to 82, and this call pairs its _n3 with avtovokzal_n1
      // at 90. Calls carry the next two keys in list order, not one stop each.
      RouteIdTable.putPair((short)82, var0, "avtobusniy_park_n3", (short)90, "avtovokzal_n1");
      RouteIdTable.putPair((short)91, var0, "avtovokzal_n2", (short)100, "avtodrom_n1");
      RouteIdTable.putPair((short)110, var0, "avtokombinat_n1", (short)111, "avtokombinat_n2");
      RouteIdTable.putPair((short)120, var0, "agrostroi_n1", (short)130, "andreeva_n1");
      RouteIdTable.putPair((short)131, var0, "andreeva_n2", (short)140, "bzal_n1");
      RouteIdTable.putPair((short)141, var0, "bzal_n2", (short)150, "bpho_n1");
      RouteIdTable.putPair((short)151, var0, "bpho_n2", (short)160, "bsz_zao_atlant_n1");
      RouteIdTable.putPair((short)170, var0, "bagrima_n1", (short)171, "bagrima_n2");
      RouteIdTable.putPair((short)180, var0, "badaka_n1", (short)181, "badaka_n2");
      RouteIdTable.putPair((short)190, var0, "baza_ops_n1", (short)191, "baza_ops_n2");
      // baranovichskiy has only an _n2 key, and its id 201 still follows the last-digit rule; 200
      // is not passed anywhere in the table.
      RouteIdTable.putPair((short)201, var0, "baranovichskiy_n2", (short)210, "barvyanaya_n1");
      RouteIdTable.putPair((short)220, var0, "belagroprombank_n1", (short)230, "berezovaya_n1");
      RouteIdTable.putPair((short)231, var0, "berezovaya_n2", (short)240, "biblioteka_n1");
      RouteIdTable.putPair((short)250, var0, "bolnitsa_n1", (short)251, "bolnitsa_n2");
      RouteIdTable.putPair((short)260, var0, "borontsi_n1", (short)270, "brestskaya_n1");
      RouteIdTable.putPair((short)271, var0, "brestskaya_n2", (short)280, "bulvar_borodinskogo_n1");
      RouteIdTable.putPair((short)281, var0, "bulvar_borodinskogo_n2", (short)290, "vesennyaya_n1");
      RouteIdTable.putPair((short)291, var0, "vesennyaya_n2", (short)300, "vilyamsa_n1");
      RouteIdTable.putPair((short)301, var0, "vilyamsa_n2", (short)310, "vishnevaya_n1");
      RouteIdTable.putPair((short)311, var0, "vishnevaya_n2", (short)320, "vistavochniy_zal_n1");
      RouteIdTable.putPair((short)321, var0, "vistavochniy_zal_n2", (short)330, "gplsh_n1");
      RouteIdTable.putPair((short)331, var0, "gplsh_n2", (short)340, "gagarina_n1");
      RouteIdTable.putPair((short)341, var0, "gagarina_n2", (short)350, "gaz_institut_n1");
      RouteIdTable.putPair((short)351, var0, "gaz_institut_n2", (short)360, "gazonapolnitelnaya_stantsiya_n1");
      // Only the final _nK sets the last digit: gimnaziya_n1_n1 gets 370, and gimnaziya_n5_n1 in
      // the next call gets 380.
      RouteIdTable.putPair((short)361, var0, "gazonapolnitelnaya_stantsiya_n2", (short)370, "gimnaziya_n1_n1");
      RouteIdTable.putPair((short)380, var0, "gimnaziya_n5_n1", (short)381, "gimnaziya_n5_n2");
      RouteIdTable.putPair((short)390, var0, "gincevichi_1_n1", (short)391, "gincevichi_1_n2");
      RouteIdTable.putPair((short)400, var0, "gincevichi_2_n1", (short)401, "gincevichi_2_n2");
      RouteIdTable.putPair((short)410, var0, "gorgaz_n1", (short)411, "gorgaz_n2");
      RouteIdTable.putPair((short)420, var0, "dpp_n1", (short)421, "dpp_n2");
      RouteIdTable.putPair((short)430, var0, "dsu_22_n1", (short)431, "dsu_22_n2");
      RouteIdTable.putPair((short)440, var0, "des_n1", (short)450, "deu_24_n1");
      RouteIdTable.putPair((short)451, var0, "deu_24_n2", (short)460, "dom_shkolnika_n1");
      RouteIdTable.putPair((short)461, var0, "dom_shkolnika_n2", (short)470, "depo_n1");
      RouteIdTable.putPair((short)471, var0, "depo_n2", (short)480, "detskaya_bolnitsa_n1");
      RouteIdTable.putPair((short)490, var0, "detskiy_sad_n13_n1", (short)500, "dimitrova_n1");
      RouteIdTable.putPair((short)510, var0, "dispanser_n1", (short)511, "dispanser_n2");
      // Four keys, using last digits 0 to 3, is the most any name has here; dispanser,
      // prititskogo, stadion and universitet are such names.
      RouteIdTable.putPair((short)512, var0, "dispanser_n3", (short)513, "dispanser_n4");
      RouteIdTable.putPair((short)520, var0, "dolgaya_n1", (short)521, "dolgaya_n2");
      RouteIdTable.putPair((short)530, var0, "domeiko_n1", (short)531, "domeiko_n2");
      RouteIdTable.putPair((short)540, var0, "dorors_n1", (short)550, "zh_d_vokzal_polesskiy_n1");
      RouteIdTable.putPair((short)551, var0, "zh_d_vokzal_polesskiy_n2", (short)552, "zh_d_vokzal_polesskiy_n3");
      // Names that share a prefix are separate stops here: zh_d_vokzal_polesskiy uses 550 to 552
      // and zh_d_vokzal_tsentralniy uses 560 and 561.
      RouteIdTable.putPair((short)560, var0, "zh_d_vokzal_tsentralniy_n1", (short)561, "zh_d_vokzal_tsentralniy_n2");
      RouteIdTable.putPair((short)570, var0, "zhlobinskoe_ozero_n1", (short)580, "zhukova_n1");
      RouteIdTable.putPair((short)581, var0, "zhukova_n2", (short)590, "zavod_zhbk_n1");
      RouteIdTable.putPair((short)591, var0, "zavod_zhbk_n2", (short)600, "zavod_sanelectrozagotovok_n1");
      RouteIdTable.putPair((short)601, var0, "zavod_sanelectrozagotovok_n2", (short)610, "zavod_stankoprinadlezhnostei_n1");
      RouteIdTable.putPair((short)611, var0, "zavod_stankoprinadlezhnostei_n2", (short)620, "zvezdnoe_n1");
      RouteIdTable.putPair((short)621, var0, "zvezdnoe_n2", (short)630, "zvezdnoe_1_n1");
      RouteIdTable.putPair((short)631, var0, "zvezdnoe_1_n2", (short)640, "zvezdnoe_2_n1");
      RouteIdTable.putPair((short)641, var0, "zvezdnoe_2_n2", (short)642, "zvezdnoe_2_n3");
      RouteIdTable.putPair((short)643, var0, "zvezdnoe_2_n4", (short)650, "zelenhoz_n1");
      RouteIdTable.putPair((short)651, var0, "zelenhoz_n2", (short)660, "zoi_kosmodemyanskoi_n1");
      RouteIdTable.putPair((short)661, var0, "zoi_kosmodemyanskoi_n2", (short)670, "izumrudnaya_n1");
      RouteIdTable.putPair((short)680, var0, "kabushkina_n1", (short)681, "kabushkina_n2");
      RouteIdTable.putPair((short)690, var0, "kazakova_n1", (short)691, "kazakova_n2");
      // Ids follow the order of the calls, not the alphabet of the keys. zavod_zhbi is listed
      // between kazakova and kladbische, so it gets 700, while zavod_zhbk got 590 earlier.
      RouteIdTable.putPair((short)700, var0, "zavod_zhbi_n1", (short)701, "zavod_zhbi_n2");
      RouteIdTable.putPair((short)710, var0, "kladbische_lesino_n1", (short)720, "kladbische_rusino_n1");
      RouteIdTable.putPair((short)721, var0, "kladbische_rusino_n2", (short)730, "kolpenitskaya_n1");
      RouteIdTable.putPair((short)731, var0, "kolpenitskaya_n2", (short)740, "kolhoznaya_n1");
      RouteIdTable.putPair((short)741, var0, "kolhoznaya_n2", (short)750, "kombinat_pischevih_productov_n1");
      RouteIdTable.putPair((short)751, var0, "kombinat_pischevih_productov_n2", (short)760, "kombinat_hleboproductov_n1");
      RouteIdTable.putPair((short)761, var0, "kombinat_hleboproductov_n2", (short)770, "kommunisticheskaya_n1");
      RouteIdTable.putPair((short)771, var0, "kommunisticheskaya_n2", (short)780, "korolika_n1");
      RouteIdTable.putPair((short)790, var0, "krainaya_n1", (short)791, "krainaya_n2");
      RouteIdTable.putPair((short)800, var0, "krasnoarmeiskaya_n1", (short)801, "krasnoarmeiskaya_n2");
      RouteIdTable.putPair((short)810, var0, "kudrina_n1", (short)820, "kuibisheva_n1");
      RouteIdTable.putPair((short)821, var0, "kuibisheva_n2", (short)830, "kurchatova_n1");
      RouteIdTable.putPair((short)831, var0, "kurchatova_n2", (short)840, "ledovii_dvorets_n1");
      RouteIdTable.putPair((short)841, var0, "ledovii_dvorets_n2", (short)850, "lesotorgovii_sklad_n1");
      RouteIdTable.putPair((short)851, var0, "lesotorgovii_sklad_n2", (short)860, "lechebno_konsultativnaya_poliklinika_n1");
      // One name's keys can span several calls: lechebno_konsultativnaya_poliklinika_n1 to _n4 use
      // 860 to 863 across three calls.
      RouteIdTable.putPair((short)861, var0, "lechebno_konsultativnaya_poliklinika_n2", (short)862, "lechebno_konsultativnaya_poliklinika_n3");
      RouteIdTable.putPair((short)863, var0, "lechebno_konsultativnaya_poliklinika_n4", (short)870, "lisina_n1");
      RouteIdTable.putPair((short)871, var0, "lisina_n2", (short)880, "litsei_n1");
      RouteIdTable.putPair((short)890, var0, "litsei_stroitielei_n1", (short)891, "litsei_stroitielei_n2");
      RouteIdTable.putPair((short)892, var0, "litsei_stroitielei_n3", (short)893, "litsei_stroitielei_n4");
      // The _n inside m_n_borovki and m_n_severniy belongs to the name; only the final _nK counts,
      // so m_n_severniy_n4 gets 913.
      RouteIdTable.putPair((short)900, var0, "m_n_borovki_n1", (short)901, "m_n_borovki_n2");
      RouteIdTable.putPair((short)910, var0, "m_n_severniy_n1", (short)911, "m_n_severniy_n2");
      RouteIdTable.putPair((short)912, var0, "m_n_severniy_n3", (short)913, "m_n_severniy_n4");
      RouteIdTable.putPair((short)920, var0, "magazin_alesya_n1", (short)921, "magazin_alesya_n2");
      RouteIdTable.putPair((short)930, var0, "magazin_oma_n1", (short)931, "magazin_oma_n2");
      RouteIdTable.putPair((short)940, var0, "memorialnii_kompleks_pamyat_n1", (short)941, "memorialnii_kompleks_pamyat_n2");
      RouteIdTable.putPair((short)950, var0, "meteostantsia_n1", (short)951, "meteostantsia_n2");
      RouteIdTable.putPair((short)960, var0, "molochniy_kombinat_n1", (short)970, "muzikalnaya_shkola_n1");
      RouteIdTable.putPair((short)971, var0, "muzikalnaya_shkola_n2", (short)972, "muzikalnaya_shkola_n3");
      RouteIdTable.putPair((short)980, var0, "myasokombinat_n1", (short)981, "myasokombinat_n2");
      RouteIdTable.putPair((short)982, var0, "myasokombinat_n3", (short)983, "myasokombinat_n4");
      RouteIdTable.putPair((short)990, var0, "nakonechnikova_n1", (short)991, "nakonechnikova_n2");
      RouteIdTable.putPair((short)1000, var0, "nesvizhskiy_perekrestok_n1", (short)1001, "nesvizhskiy_perekrestok_n2");
      RouteIdTable.putPair((short)1010, var0, "neftebaza_n1", (short)1011, "neftebaza_n2");
      RouteIdTable.putPair((short)1020, var0, "novatorov_n1", (short)1030, "novaya_mish_n1");
      RouteIdTable.putPair((short)1031, var0, "novaya_mish_n2", (short)1040, "ozernaya_n1");
      RouteIdTable.putPair((short)1041, var0, "ozernaya_n2", (short)1050, "pavlova_n1");
      RouteIdTable.putPair((short)1051, var0, "pavlova_n2", (short)1060, "pershukevicha_n1");
      RouteIdTable.putPair((short)1070, var0, "ploschad_lenina_n1", (short)1071, "ploschad_lenina_n2");
      RouteIdTable.putPair((short)1080, var0, "povorot_na_lesino_n1", (short)1090, "poliklinika_n1");
      RouteIdTable.putPair((short)1100, var0, "poselkovaya_n1", (short)1110, "poselok_prigorodniy_n1");
      RouteIdTable.putPair((short)1111, var0, "poselok_prigorodniy_n2", (short)1120, "priozernaya_n1");
      RouteIdTable.putPair((short)1130, var0, "prititskogo_n1", (short)1131, "prititskogo_n2");
      RouteIdTable.putPair((short)1132, var0, "prititskogo_n3", (short)1133, "prititskogo_n4");
      RouteIdTable.putPair((short)1140, var0, "promishlennaya_n1", (short)1141, "promishlennaya_n2");
      RouteIdTable.putPair((short)1150, var0, "prospect_masherova_n1", (short)1151, "prospect_masherova_n2");
      RouteIdTable.putPair((short)1160, var0, "prospect_sovetskiy_n1", (short)1161, "prospect_sovetskiy_n2");
      RouteIdTable.putPair((short)1170, var0, "raiagroservis_n1", (short)1180, "repina_n1");
      RouteIdTable.putPair((short)1190, var0, "rodnichok_n1", (short)1191, "rodnichok_n2");
      RouteIdTable.putPair((short)1200, var0, "rozi_luksemburg_n1", (short)1201, "rozi_luksemburg_n2");
      RouteIdTable.putPair((short)1210, var0, "rokossovskogo_n1", (short)1211, "rokossovskogo_n2");
      RouteIdTable.putPair((short)1220, var0, "rinok_n1", (short)1221, "rinok_n2");
      // rinok_n4 is passed before rinok_n3 here, and svetilovskoe_ozero_n2 comes before _n1 in a
      // later call. A HashMap keeps no order, so this has no effect on lookups.
      RouteIdTable.putPair((short)1223, var0, "rinok_n4", (short)1222, "rinok_n3");
      RouteIdTable.putPair((short)1230, var0, "sanatoriy_magistalniy_n1", (short)1231, "sanatoriy_magistalniy_n2");
      RouteIdTable.putPair((short)1241, var0, "svetilovskoe_ozero_n2", (short)1240, "svetilovskoe_ozero_n1");
      RouteIdTable.putPair((short)1250, var0, "selhoztehnika_n1", (short)1251, "selhoztehnika_n2");
      RouteIdTable.putPair((short)1260, var0, "serzhanta_n1", (short)1261, "serzhanta_n2");
      RouteIdTable.putPair((short)1270, var0, "skver_stepanischeva_n1", (short)1271, "skver_stepanischeva_n2");
      RouteIdTable.putPair((short)1280, var0, "skver_geroya_karvata_n1", (short)1281, "skver_geroya_karvata_n2");
      RouteIdTable.putPair((short)1282, var0, "skver_geroya_karvata_n3", (short)1290, "skver_pamyati_n1");
      RouteIdTable.putPair((short)1291, var0, "skver_pamyati_n2", (short)1300, "slonimskoe_shosse_n1");
      RouteIdTable.putPair((short)1301, var0, "slonimskoe_shosse_n2", (short)1310, "sovetskaya_n1");
      RouteIdTable.putPair((short)1311, var0, "sovetskaya_n2", (short)1320, "spetsavtobaza_n1");
      RouteIdTable.putPair((short)1321, var0, "spetsavtobaza_n2", (short)1322, "spetsavtobaza_n3");
      RouteIdTable.putPair((short)1330, var0, "ssh_15_n1", (short)1331, "ssh_15_n2");
      RouteIdTable.putPair((short)1340, var0, "ssh_21_n1", (short)1341, "ssh_21_n2");
      RouteIdTable.putPair((short)1350, var0, "ssh_3_n1", (short)1351, "ssh_3_n2");
      RouteIdTable.putPair((short)1360, var0, "stadion_n1", (short)1361, "stadion_n2");
      RouteIdTable.putPair((short)1362, var0, "stadion_n3", (short)1363, "stadion_n4");
      RouteIdTable.putPair((short)1370, var0, "stantsiya_perelivaniya_krovi_n1", (short)1371, "stantsiya_perelivaniya_krovi_n2");
      RouteIdTable.putPair((short)1380, var0, "stolovichskaya_n1", (short)1381, "stolovichskaya_n2");
      RouteIdTable.putPair((short)1390, var0, "stroitrest_n1", (short)1391, "stroitrest_n2");
      RouteIdTable.putPair((short)1400, var0, "tets_n1", (short)1401, "tets_n2");
      RouteIdTable.putPair((short)1402, var0, "tets_n3", (short)1410, "telmana_n1");
      // torgmash is split over two calls, with _n2 (1421) passed before _n1 (1420) in the next
      // call; as with rinok, only the id beside each key matters.
      RouteIdTable.putPair((short)1411, var0, "telmana_n2", (short)1421, "torgmash_n2");
      RouteIdTable.putPair((short)1420, var0, "torgmash_n1", (short)1430, "torgoviy_dom_ddm_n1");
      RouteIdTable.putPair((short)1431, var0, "torgoviy_dom_ddm_n2", (short)1440, "universitet_n1");
      RouteIdTable.putPair((short)1441, var0, "universitet_n2", (short)1442, "universitet_n3");
      RouteIdTable.putPair((short)1443, var0, "universitet_n4", (short)1450, "untesskaya_n1");
      RouteIdTable.putPair((short)1460, var0, "fabrichnaya_n1", (short)1461, "fabrichnaya_n2");
      RouteIdTable.putPair((short)1470, var0, "festivalnaya_n1", (short)1471, "festivalnaya_n2");
      RouteIdTable.putPair((short)1480, var0, "frantsiska_skorini_n1", (short)1481, "frantsiska_skorini_n2");
      RouteIdTable.putPair((short)1490, var0, "frolenkova_n1", (short)1491, "frolenkova_n2");
      RouteIdTable.putPair((short)1500, var0, "tsaruka_n1", (short)1501, "tsaruka_n2");
      RouteIdTable.putPair((short)1510, var0, "tsiolkovskogo_n1", (short)1511, "tsiolkovskogo_n2");
      RouteIdTable.putPair((short)1520, var0, "chernishevskogo_n1", (short)1521, "chernishevskogo_n2");
      RouteIdTable.putPair((short)1530, var0, "shveinaya_fabrika_n1", (short)1531, "shveinaya_fabrika_n2");
      RouteIdTable.putPair((short)1540, var0, "shevchenko_n1", (short)1541, "shevchenko_n2");
      RouteIdTable.putPair((short)1550, var0, "shosseinaya_n1", (short)1560, "electroseti_n1");
      RouteIdTable.putPair((short)1561, var0, "electroseti_n2", (short)1570, "entuziastov_n1");
      RouteIdTable.putPair((short)1571, var0, "entuziastov_n2", (short)1580, "yanovskaya_n1");
      // The last key, "1590", is the only one without an _nK suffix, and it is passed with the id
      // 1590. Ids are cast to short, whose range ends at 32767, and a larger literal wraps:
      // (short)40000 is -25536. A new id must therefore stay at or below 32767.
      RouteIdTable.putPair((short)1581, var0, "yanovskaya_n2", (short)1590, "1590");
      // A HashMap holds one value per key, so a key repeated in the calls would keep only one id,
      // while two keys sharing an id would both stay. If any call above throws, class
      // initialization fails and map is never assigned.
      map = var0;
   }
}
