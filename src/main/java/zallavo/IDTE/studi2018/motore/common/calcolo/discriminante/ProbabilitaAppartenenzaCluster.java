package zallavo.IDTE.studi2018.motore.common.calcolo.discriminante;

import zallavo.IDTE.studi2018.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2018.resources.InputStreamResourcesService;
import zallavo.IDTE.studi2018.resources.codecs.generici.BasicCsvCodec;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Probabilita' che una posizione appartenga a ciascun cluster del suo studio, dall'analisi
 * discriminante.
 * <p>
 * Le funzioni discriminanti dello studio stanno nel file NOME_RISORSA della directory dello
 * studio (CorrispondenzaRisorseStudio.getNomeCompletoRisorsaSpecifica, ad esempio
 * ".../dati/wg53u/discr.txt"): una riga per cluster, nell'ordine 1, 2, ...,
 * <code>cluster*costante*coeff1*...*coeffN</code>, con un coefficiente per ciascuna variabile di
 * getAD() dello studio, nello stesso ordine.
 * <p>
 * Regola: il punteggio del cluster k e' s(k) = costante(k) + somma dei coeff(k,j) * AD(j); la
 * probabilita' a posteriori e' P(k) = exp(s(k)) / somma su i di exp(s(i)), calcolata togliendo a
 * ogni punteggio il massimo, cosi' i valori grandi non traboccano. Le probabilita' sommano a 1.
 */
public class ProbabilitaAppartenenzaCluster {

	public static final String NOME_RISORSA = "discr.txt";

	/**
	 * @return le probabilita' dei cluster 1..N, in ordine
	 */
	public List<Double> calcolaProbabilitaAppartenenzaCluster(Calcolo calcolo) throws Exception {
		Vector variabiliAD = calcolo.getAD();
		String nomeFile = calcolo.getCorrispondenzaRisorseStudio().getNomeCompletoRisorsaSpecifica(calcolo.getCodiceStudio(), "", NOME_RISORSA);

		InputStreamResourcesService<List<List<String>>> resourceSvc = new InputStreamResourcesService<List<List<String>>>();
		// The separator is a regular expression, so the asterisk has to be escaped.
		List<List<String>> funzioni = resourceSvc.getResource(nomeFile, new BasicCsvCodec("\\*"));

		double[] punteggi = new double[funzioni.size()];
		double massimo = Double.NEGATIVE_INFINITY;
		for (int k = 0; k < funzioni.size(); k++) {
			List<String> funzione = funzioni.get(k);
			// Column 0, the cluster number, is not read. Row order alone fixes which cluster each
			// probability belongs to.
			double punteggio = Double.parseDouble(funzione.get(1));
			for (int j = 0; j < variabiliAD.size(); j++) {
				// A row with fewer than getAD().size() + 2 columns throws
				// IndexOutOfBoundsException, and extra columns are ignored. Each AD value must be
				// a Number.
				punteggio += Double.parseDouble(funzione.get(j + 2)) * ((Number) variabiliAD.get(j)).doubleValue();
			}
			punteggi[k] = punteggio;
			massimo = Math.max(massimo, punteggio);
		}

		double somma = 0;
		for (int k = 0; k < punteggi.length; k++) {
			// After the maximum is subtracted, the largest term is exp(0) = 1, so somma is at
			// least 1. Example: scores 1000 and 998 give 0.881 and 0.119. An empty file gives an
			// empty list.
			punteggi[k] = Math.exp(punteggi[k] - massimo);
			somma += punteggi[k];
		}
		List<Double> probabilita = new ArrayList<Double>();
		for (double punteggio : punteggi) {
			probabilita.add(punteggio / somma);
		}
		return probabilita;
	}
}
