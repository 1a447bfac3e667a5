package zallavo.IDTE.studi2018.motore.common.calcolo.nice;

import zallavo.IDTE.studi2018.resources.InputStreamResourcesService;
import zallavo.IDTE.studi2018.resources.caricamento.CaricatoreRisorsaException;
import zallavo.IDTE.studi2018.resources.codecs.generici.chiavevalore.ChiaveValoreDoubleCodecV2;

import java.util.Map;

/**
 * Fattore moltiplicativo del denominatore dell'indice KC064 (margine per addetto non dipendente)
 * per studio: porta il margine nell'unita' delle soglie (1000 per le soglie in migliaia di euro).
 * 
 * File FILE_FATTORI, una riga per studio: codiceStudio*fattore (es. WG53U*1000).
 */
public class FattoreMoltiplicativoKC064Service {

	public static final String FILE_FATTORI = "/zallavo/IDTE/studi2018/risorse/dati/coerenza/fattorekc064.txt";

	/**
	 * @throws CaricatoreRisorsaException se il file non ha una riga per lo studio
	 */
	public double getFattoreMoltiplicativo(String codiceStudio) throws Exception {
		InputStreamResourcesService<Map<String, Double>> resourceSvc = new InputStreamResourcesService<Map<String, Double>>();
		// The file is read again on every call. The asterisk is escaped because the separator is a
		// regular expression.
		Map<String, Double> fattori = resourceSvc.getResource(FILE_FATTORI, new ChiaveValoreDoubleCodecV2("\\*", 0, 1));
		// The lookup uses the upper-case code, so "wg53u" finds the WG53U row. Keys in the file
		// must therefore be upper case.
		Double fattore = fattori.get(codiceStudio.toUpperCase());
		if (fattore == null) {
			throw new CaricatoreRisorsaException("Fattore moltiplicativo KC064 non presente per lo studio " + codiceStudio);
		}
		return fattore;
	}

}
