package zallavo.IDTE.studi2018.motore.crisi.io;

import zallavo.IDTE.studi2018.resources.InputStreamResourcesService;
import zallavo.IDTE.studi2018.resources.codecs.generici.BasicCsvCodec;
import zallavo.IDTE.studi2018.resources.codecs.generici.chiavevalore.ChiaveValoreDoubleCodecV2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Legge i file dei correttivi crisi di uno studio.
 * <p>
 * Nome del file (getNomeFile): DIR_CRISI + studio + "/" + studio + suffisso [+ "_impr" | "_prof"]
 * + ".txt", con il codice studio in minuscolo. La parte "_impr" (tipo reddito 1, impresa) o
 * "_prof" (tipo reddito 2, lavoro autonomo) c'e' solo per i correttivi che dipendono dal tipo di
 * reddito (redditoSensitive). Ad esempio, per WG53U: ".../crisi/wg53u/wg53u_corr3_terr_comune.txt"
 * e ".../crisi/wg53u/wg53u_corr5_eff_prof.txt".
 * <p>
 * Formato: una riga per voce, <code>chiave*valore</code>, con le chiavi qui sotto; le righe vuote
 * sono ignorate e il valore puo' essere vuoto (ad esempio "KEY_CAMPO_COMUNE*").
 * <ul>
 * <li>territorialita' del comune (suffisso "_corr3_terr_comune"): KEY_TERRITORIALITA, nome
 * simbolico del file di territorialita' (comtr.txt, gentr.txt, sm21ter.txt, sgprovtr.txt o
 * sg50treg.txt); KEY_CAMPO_COMUNE, campo del comune delle unita' locali (ad esempio B00101), vuoto
 * quando conta la sola territorialita' del comune anagrafico o della regione;
 * KEY_PRESENZA_COMUNE_ANAGRAFICO, non vuoto quando conta anche il comune anagrafico;</li>
 * <li>efficienza produttiva (suffisso "_corr5_eff"): KEY_COEFF_INTERCETTA, KEY_COEFF_VBS,
 * KEY_COEFF_ADDETTI, KEY_SIGMA_V e KEY_SIGMA_U, numeri con il punto decimale.</li>
 * </ul>
 */
public class LettoreCorrettivi {

	public static final String DIR_CRISI = "/zallavo/IDTE/studi2018/risorse/dati/crisi/";

	/**
	 * @param codStudio codice dello studio
	 * @param suffisso correttivo, ad esempio "_corr3_terr_comune"
	 * @param redditoSensitive true se il file e' distinto per tipo di reddito
	 * @param tipoReddito 1 impresa, 2 lavoro autonomo; letto solo se redditoSensitive
	 * @return il nome completo della risorsa
	 */
	public static String getNomeFile(String codStudio, String suffisso, boolean redditoSensitive, int tipoReddito) {
		// Lower case makes the name independent of the caller's case: WG53U and wg53u both give
		// "wg53u/wg53u_corr3_terr_comune.txt".
		String codStudioLC = codStudio.toLowerCase();
		StringBuilder sbNome = new StringBuilder(DIR_CRISI);
		sbNome.append(codStudioLC).append("/").append(codStudioLC).append(suffisso);
		if (redditoSensitive) {
			// A tipoReddito other than 1 or 2 adds no suffix and so gives the name of the file not
			// split by income type.
			if (tipoReddito == 1) {
				sbNome.append("_impr");
			} else if (tipoReddito == 2) {
				sbNome.append("_prof");
			}
		}
		sbNome.append(".txt");
		return sbNome.toString();
	}

	/**
	 * @param file nome completo della risorsa (getNomeFile)
	 * @return chiave -> valore di ogni riga del file
	 */
	public Map<String, String> loadTerritorialitaComune(String file) throws Exception {
		InputStreamResourcesService<List<List<String>>> resourceSvc = new InputStreamResourcesService<List<List<String>>>();
		List<List<String>> righe = resourceSvc.getResource(file, new BasicCsvCodec("\\*"));
		Map<String, String> mappa = new HashMap<String, String>();
		for (List<String> riga : righe) {
			// A row with fewer than two columns throws IndexOutOfBoundsException. With duplicate
			// keys, the last row wins.
			mappa.put(riga.get(0), riga.get(1));
		}
		return mappa;
	}

	/**
	 * @param file nome completo della risorsa (getNomeFile)
	 * @return chiave -> coefficiente di ogni riga del file
	 */
	public Map<String, Double> loadCoefficientiEfficienza(String file) throws Exception {
		InputStreamResourcesService<Map<String, Double>> resourceSvc = new InputStreamResourcesService<Map<String, Double>>();
		// As in loadTerritorialitaComune, column 0 is the key and column 1 the value. The asterisk
		// is escaped because the separator is a regular expression.
		return resourceSvc.getResource(file, new ChiaveValoreDoubleCodecV2("\\*", 0, 1));
	}
}
