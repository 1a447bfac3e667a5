package zallavo.IDTE.studi2018.motore.calcolo.minimi.cluster;

import zallavo.IDTE.studi2018.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2018.resources.caricamento.CaricatoreRisorsaException;
import zallavo.IDTE.studi2018.resources.caricamento.minimi.cluster.CaricatorePresenzaAssenzaMinimi;
import zallavo.IDTE.studi2018.resources.codecs.minimi.cluster.PresenzaAssenzaMinimiResult;

import java.util.Map;

/**
 * Minimi degli incarichi "altri" (quelli senza una variabile propria) secondo la loro presenza o
 * assenza, versione 2016.
 * <p>
 * Il file sta nella directory dello studio (CorrispondenzaRisorseStudio.getNomeCompletoRisorsaSpecifica)
 * e ha una riga "variabile;minimoPresenza;minimoAssenza" per incarico (CaricatorePresenzaAssenzaMinimi),
 * con la variabile del numero degli incarichi (ad esempio "MODATT_MUTUO_FIN_EFF_N").
 * <p>
 * Regola: per ogni variabile del file, n e' il valore del campo che le corrisponde; se n &gt; 0
 * l'incarico e' presente e conta n * minimo, con minimo il minimo provinciale della variabile
 * (nome con "_PR" al posto di "_N") se c'e', altrimenti minimoPresenza; se n = 0 l'incarico e'
 * assente e conta minimoAssenza. ALTRO e' la somma, al massimo i compensi dichiarati.
 */
public class PresenzaAssenzaMinimi2016
{
	/** Separatore delle colonne del file dei minimi. */
	public static final String SEPARATORE = ";";

	/**
	 * @param nomeFile nome del file dei minimi nella directory dello studio
	 * @param mappaVariabiliCampi variabile del numero degli incarichi -> campo della posizione
	 * @param minimiProvinciali variabile "..._PR" -> minimo provinciale
	 * @param compensi compensi dichiarati
	 * @return {ALTRO}
	 * @throws CaricatoreRisorsaException se una variabile del file non ha un campo
	 */
	public double[] getAltro(Calcolo calcolo, String nomeFile, Map<String, String> mappaVariabiliCampi,
			Map<String, Double> minimiProvinciali, double compensi) throws Exception
	{
		String file = calcolo.getCorrispondenzaRisorseStudio().getNomeCompletoRisorsaSpecifica(calcolo.getCodiceStudio(), calcolo.getCodiceRegione(), nomeFile);
		Map<String, PresenzaAssenzaMinimiResult> minimi = new CaricatorePresenzaAssenzaMinimi(file, SEPARATORE).carica();

		double sommaMinimi = 0;
		for (Map.Entry<String, PresenzaAssenzaMinimiResult> minimo : minimi.entrySet())
		{
			String variabile = minimo.getKey();
			String campo = mappaVariabiliCampi.get(variabile);
			// A file variable without a field stops the calculation instead of counting that
			// incarico as absent.
			if (campo == null)
			{
				throw new CaricatoreRisorsaException("La variabile " + variabile + " del file " + file + " non ha un campo");
			}
			double numeroIncarichi = calcolo.getDoubleValue(campo);
			// Zero or negative counts take the absence branch, where minimoAssenza is added once
			// and not multiplied.
			if (numeroIncarichi > 0)
			{
				Double minimoProvinciale = minimiProvinciali.get(nomeVariabileProvinciale(variabile));
				// The provincial minimum takes precedence over minimoPresenza; example: 3
				// incarichi with a minimum of 200 add 600.
				double minimoIncarico = (minimoProvinciale != null) ? minimoProvinciale : minimo.getValue().getMinimoPresenza();
				sommaMinimi += numeroIncarichi * minimoIncarico;
			}
			else
			{
				sommaMinimi += minimo.getValue().getMinimoAssenza();
			}
		}

		// Capped at compensi: a sum of 1500 with compensi 1000 gives ALTRO 1000.
		double ALTRO = Math.min(sommaMinimi, compensi);
		return new double[] { ALTRO };
	}

	/**
	 * "MODATT_MUTUO_FIN_EFF_N" -> "MODATT_MUTUO_FIN_EFF_PR"
	 */
	private String nomeVariabileProvinciale(String variabile)
	{
		// Only a trailing "_N" is removed; a name without it just gets "_PR" appended, e.g.
		// "X_TOT" -> "X_TOT_PR".
		String radice = variabile.endsWith("_N") ? variabile.substring(0, variabile.length() - 2) : variabile;
		return radice + "_PR";
	}
}
