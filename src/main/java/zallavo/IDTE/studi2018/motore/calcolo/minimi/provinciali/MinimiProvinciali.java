package zallavo.IDTE.studi2018.motore.calcolo.minimi.provinciali;

import zallavo.IDTE.studi2018.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2018.resources.caricamento.CaricatoreRisorsaException;
import zallavo.IDTE.studi2018.resources.caricamento.minimi.provinciali.CaricatoreMinimiProvinciali;
import zallavo.IDTE.studi2018.resources.caricamento.territorialita.CaricatoreProvinciaCodiceSigla;
import zallavo.IDTE.studi2018.resources.caricamento.territorialita.ICaricatoreComuneProvinciaRegione;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

/**
 * Minimi provinciali di uno studio: per ogni variabile, il minimo della provincia del comune della
 * posizione.
 * <p>
 * Il file sta nella directory dello studio (CorrispondenzaRisorseStudio.getNomeCompletoRisorsaSpecifica)
 * e ha una riga "provincia;variabile;minimo" per minimo (CaricatoreMinimiProvinciali), con la
 * provincia per sigla (ad esempio "SS") o per codice (ad esempio "090").
 * <p>
 * I comuni sono quelli delle unita' locali compilate (campoComune delle unita' in cui i campi sono
 * compilati) o, senza unita' locali compilate e con anagrafica, il comune anagrafico, come per i
 * differenziali provinciali di Calcolo. La provincia di un comune e' data dal caricatore ricevuto
 * (ad esempio con il raccordo delle provincie della Sardegna). Con piu' comuni il minimo di una
 * variabile e' la media dei minimi delle loro provincie.
 */
public class MinimiProvinciali
{
	/** Separatore delle colonne del file dei minimi. */
	public static final String SEPARATORE = ";";

	/**
	 * @param nomeFile nome del file dei minimi nella directory dello studio
	 * @param caricatoreComuneProvinciaRegione da' la provincia del comune
	 * @param campoComune campo dell'unita' locale con il codice catastale del comune
	 * @param campi campi che rendono compilata un'unita' locale
	 * @param isProvinciaFileCodificataConSigla true se il file ha per chiave la sigla della provincia,
	 *        false il codice
	 * @param anagrafica true per usare il comune anagrafico quando non ci sono unita' locali compilate
	 * @return variabile -> minimo
	 * @throws CaricatoreRisorsaException se non c'e' alcun comune o la provincia di un comune non
	 *         e' nel file
	 */
	public Map<String, Double> getMinimiProvinciali(Calcolo calcolo, String nomeFile,
			ICaricatoreComuneProvinciaRegione caricatoreComuneProvinciaRegione,
			String campoComune, String[] campi,
			boolean isProvinciaFileCodificataConSigla, boolean anagrafica) throws Exception
	{
		String file = calcolo.getCorrispondenzaRisorseStudio().getNomeCompletoRisorsaSpecifica(calcolo.getCodiceStudio(), calcolo.getCodiceRegione(), nomeFile);
		Map<String, Map<String, Double>> minimiPerProvincia = new CaricatoreMinimiProvinciali(file, SEPARATORE).carica();

		Vector<String> comuni = calcolo.getComuniUnitaLocali(campoComune, campi, anagrafica);
		// Without any comune no average can be taken; stopping here also keeps comuni.size() from
		// being zero below.
		if (comuni.isEmpty())
		{
			throw new CaricatoreRisorsaException("Nessun comune per i minimi provinciali del file " + file);
		}

		// Built only for files keyed by sigla; otherwise it stays null and is never used.
		CaricatoreProvinciaCodiceSigla caricatoreProvinciaCodiceSigla = isProvinciaFileCodificataConSigla ? new CaricatoreProvinciaCodiceSigla() : null;

		Map<String, Double> minimi = new HashMap<String, Double>();
		for (String codiceCatastale : comuni)
		{
			String provincia = caricatoreComuneProvinciaRegione.getCodiceProvincia(codiceCatastale);
			if (provincia != null && isProvinciaFileCodificataConSigla)
			{
				provincia = caricatoreProvinciaCodiceSigla.getSiglaProvincia(provincia);
			}
			// An unknown province stops the whole calculation instead of skipping the comune,
			// because the divisor counts every comune.
			Map<String, Double> minimiProvincia = (provincia == null) ? null : minimiPerProvincia.get(provincia);
			if (minimiProvincia == null)
			{
				throw new CaricatoreRisorsaException("Minimi provinciali assenti nel file " + file + " per il comune " + codiceCatastale + " (provincia " + provincia + ")");
			}
			// media sui comuni: ogni comune pesa 1/numero dei comuni
			for (Map.Entry<String, Double> minimo : minimiProvincia.entrySet())
			{
				// Example: two comuni with minimi 100 and 300 give 50 + 150 = 200. A variable
				// present in only one province gets only that share (100 alone gives 50). A comune
				// listed twice counts twice.
				minimi.merge(minimo.getKey(), minimo.getValue() / comuni.size(), Double::sum);
			}
		}
		return minimi;
	}
}
