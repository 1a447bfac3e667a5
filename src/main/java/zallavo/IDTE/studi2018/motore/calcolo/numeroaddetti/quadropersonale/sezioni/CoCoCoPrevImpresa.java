/*
 * Maps each personnel brick to one field of the position map, returned unscaled. MATTONE_A19 reads
 * A00401_NEW, MATTONE_A20 reads A00401_PROF_NEW, and any other brick throws
 * IllegalArgumentException naming the brick.
 */
package zallavo.IDTE.studi2018.motore.calcolo.numeroaddetti.quadropersonale.sezioni;

import zallavo.IDTE.studi2018.motore.calcolo.numeroaddetti.quadropersonale.MattoniPersonale;
import zallavo.IDTE.studi2018.motore.common.CalcoliUtili;

import java.util.Hashtable;

public class CoCoCoPrevImpresa implements SezionePersonale {

	@Override
	public double getValore(MattoniPersonale mattone, Hashtable<String, String> posizione) throws Exception {
		switch(mattone)
		{
			case MATTONE_A19:
				return CalcoliUtili.getDoubleValue("A00401_NEW", posizione);
			case MATTONE_A20:
				return CalcoliUtili.getDoubleValue("A00401_PROF_NEW", posizione);
			default:
				throw new IllegalArgumentException("Valore non previsto per il mattone del personale: " + mattone); 
		}
	}
}
