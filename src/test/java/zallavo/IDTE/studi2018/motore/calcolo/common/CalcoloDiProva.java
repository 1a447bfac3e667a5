package zallavo.IDTE.studi2018.motore.calcolo.common;

import java.util.Hashtable;
import java.util.Vector;

import zallavo.IDTE.studi2018.motore.calcolo.ventili.range.impostazioni.ImpostazioneRangeVentiliConTerritorialitaEComuni;

/**
 * Base degli studi di prova dei test: senza variabili, senza scorporo e senza range dei ventili;
 * ogni studio di prova ridefinisce solo quello che il suo test usa.
 */
public abstract class CalcoloDiProva extends CalcoloV2016 {

	public CalcoloDiProva(Hashtable posizione) throws Exception {
		super(posizione);
	}

	@Override
	public Vector getAD() throws Exception {
		// Empty rather than null, so callers can iterate it. A new vector on each call keeps
		// additions from leaking between calls.
		return new Vector<Double>();
	}

	@Override
	public Vector getRegressione() throws Exception {
		return new Vector<Double>();
	}

	@Override
	protected int[] getElencoProgressiviVariabiliRegressioneDaScorporare() {
		// null stands for no regression variables to strip, as the class comment says.
		return null;
	}

	@Override
	public ImpostazioneRangeVentiliConTerritorialitaEComuni getImpostazioniRangeVentile015() {
		return null;
	}
}
