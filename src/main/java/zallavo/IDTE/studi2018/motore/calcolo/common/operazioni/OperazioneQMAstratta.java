/*
 * Operations are called through esegui once per index and fold each call into mRisultatoFinale.
 * Subclasses must override init, which otherwise throws, to set the starting value.
 */
package zallavo.IDTE.studi2018.motore.calcolo.common.operazioni;

import zallavo.IDTE.studi2018.motore.calcolo.adreg.Calcolo;

public abstract class OperazioneQMAstratta<R> {
	protected R mRisultatoFinale;

	public abstract void esegui(Calcolo calcolo, int indiceQM) throws Exception;

	public void init() throws Exception {
		throw new UnsupportedOperationException("Occorre inizializzare il risultato finale!");
	}

	public final R getRisultatoFinale() {
		return mRisultatoFinale;
	}
	
}
