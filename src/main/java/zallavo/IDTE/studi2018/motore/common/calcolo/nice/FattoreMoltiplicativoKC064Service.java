package zallavo.IDTE.studi2018.motore.common.calcolo.nice;

import zallavo.IDTE.studi2018.libreria.risorse.ResourcesLoader;
import zallavo.IDTE.studi2018.resources.caricamento.CaricatoreRisorsaException;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Fattore moltiplicativo del denominatore dell'indice KC064 (margine per addetto non dipendente)
 * per studio: porta il margine nell'unita' delle soglie (1000 per le soglie in migliaia di euro).
 * 
 * File FILE_FATTORI, una riga per studio: codiceStudio*fattore (es. WG53U*1000).
 */
public class FattoreMoltiplicativoKC064Service {

	public static final String FILE_FATTORI = "/zallavo/IDTE/studi2018/risorse/dati/coerenza/fattorekc064.txt";

	/**
	 * @throws CaricatoreRisorsaException se il file manca o non ha una riga per lo studio
	 */
	public double getFattoreMoltiplicativo(String codiceStudio) throws Exception {
		InputStream is = new ResourcesLoader().getFileRisorsa(FILE_FATTORI);
		if (is == null) {
			throw new CaricatoreRisorsaException("Risorsa non trovata: " + FILE_FATTORI);
		}
		try (BufferedReader br = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8))) {
			String riga;
			while ((riga = br.readLine()) != null) {
				String[] colonne = riga.split("\\*");
				if (colonne[0].trim().equalsIgnoreCase(codiceStudio)) {
					return Double.parseDouble(colonne[1].trim());
				}
			}
		}
		throw new CaricatoreRisorsaException("Fattore moltiplicativo KC064 non presente per lo studio " + codiceStudio);
	}

}
