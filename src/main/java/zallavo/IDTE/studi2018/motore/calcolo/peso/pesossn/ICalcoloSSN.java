package zallavo.IDTE.studi2018.motore.calcolo.peso.pesossn;

import zallavo.IDTE.studi2018.motore.calcolo.adreg.Calcolo;

import java.util.Hashtable;

/**
 * 
 * Interfaccia per le implementazioni di calcolo del SSN
 * 
 * @deprecated
 */
@Deprecated
public interface ICalcoloSSN{
	  
	/**
	 * The position is a raw Hashtable; chiave, prof and usaSezioneI are passed on to
	 * implementations.
	 */
	public double getPesoSSN(Calcolo calcolo, Hashtable posizione, String chiave, boolean prof, boolean usaSezioneI) throws Exception;
		
}
