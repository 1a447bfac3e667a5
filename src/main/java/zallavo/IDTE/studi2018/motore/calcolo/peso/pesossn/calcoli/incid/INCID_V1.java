package zallavo.IDTE.studi2018.motore.calcolo.peso.pesossn.calcoli.incid;

import zallavo.IDTE.studi2018.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2018.motore.common.calcolo.discriminante.ProbabilitaAppartenenzaCluster;
import zallavo.IDTE.studi2018.resources.InputStreamResourcesService;
import zallavo.IDTE.studi2018.resources.codecs.ResourceCodec;

import java.io.InputStream;
import java.util.List;

/**
 * Formula di INCID (versione 1): l'incidenza percentuale usata dal peso SSN.
 * <p>
 * I coefficienti sono l'INCID di ciascun cluster dello studio, nel file NOME_RISORSA della
 * directory dello studio (CorrispondenzaRisorseStudio.getNomeCompletoRisorsaSpecifica), una riga per
 * cluster nell'ordine 1, 2, ...; il codec ricevuto ne legge la colonna, ad esempio
 * <code>cluster;incid</code> con ListaDoubleCodec(";", 1), oppure
 * <code>cluster;tipologiaForzaLavoro;incid</code> con ListaDoubleColonnaCondizioneCodec(1, 2, tipologia)
 * quando l'INCID dipende dalla forza lavoro.
 * <p>
 * Regola: INCID = somma su k di P(k) * INCID(k), con P(k) la probabilita' che la posizione
 * appartenga al cluster k (ProbabilitaAppartenenzaCluster).
 */
public class INCID_V1
{
	public static final String NOME_RISORSA = "incid.txt";

	private ResourceCodec<List<Double>, InputStream> mCodecCoefficienti;

	public INCID_V1(ResourceCodec<List<Double>, InputStream> codecCoefficienti)
	{
		mCodecCoefficienti = codecCoefficienti;
	}

	/**
	 * @return INCID della posizione
	 */
	public double getValore(Calcolo calcolo) throws Exception
	{
		String file = calcolo.getCorrispondenzaRisorseStudio().getNomeCompletoRisorsaSpecifica(calcolo.getCodiceStudio(), "", NOME_RISORSA);
		// The file and the probabilities are read again on every call; nothing is kept between
		// positions.
		List<Double> incidCluster = new InputStreamResourcesService<List<Double>>().getResource(file, mCodecCoefficienti);

		List<Double> probabilita = new ProbabilitaAppartenenzaCluster().calcolaProbabilitaAppartenenzaCluster(calcolo);

		double INCID = 0;
		// Driven by the number of probabilities. Extra file rows are ignored, and too few rows
		// throw IndexOutOfBoundsException.
		for (int k = 0; k < probabilita.size(); k++)
		{
			// Example: P = 0.7 and 0.3 with INCID 10 and 20 gives 7 + 6 = 13.
			INCID += probabilita.get(k) * incidCluster.get(k);
		}
		return INCID;
	}
}
