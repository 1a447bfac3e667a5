/*
 * Contract for the personnel sections: a section maps a brick plus a position map of string fields
 * to a double.
 */
package zallavo.IDTE.studi2018.motore.calcolo.numeroaddetti.quadropersonale.sezioni;

import zallavo.IDTE.studi2018.motore.calcolo.numeroaddetti.quadropersonale.MattoniPersonale;

import java.util.Hashtable;

public interface SezionePersonale {
	/**
	 * Zero returned by a section for a brick it does not fill.
	 */
	static final double VALORE_NON_PREVISTO = 0d;
	
	public abstract double getValore(MattoniPersonale mattone, Hashtable<String, String> posizione) throws Exception;
}
