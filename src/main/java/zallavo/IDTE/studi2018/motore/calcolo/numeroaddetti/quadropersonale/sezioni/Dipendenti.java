/*
 * Computes this section's contribution as the sum of three position fields divided by 312.
 * MATTONE_A19 uses the A00101, A00201 and A00301 _NEW fields, MATTONE_A20 uses the matching
 * _PROF_NEW fields, and any other brick throws.
 */
package zallavo.IDTE.studi2018.motore.calcolo.numeroaddetti.quadropersonale.sezioni;

import zallavo.IDTE.studi2018.motore.calcolo.numeroaddetti.quadropersonale.MattoniPersonale;
import zallavo.IDTE.studi2018.motore.common.CalcoliUtili;

import java.util.Hashtable;

public class Dipendenti implements SezionePersonale {

	@Override
	public double getValore(MattoniPersonale mattone, Hashtable<String, String> posizione) throws Exception {
		switch(mattone)
		{
			case MATTONE_A19:
				// Example: fields 156, 104 and 52 sum to 312, so the result is 1.0.
				return (CalcoliUtili.getDoubleValue("A00101_NEW", posizione) + 
						CalcoliUtili.getDoubleValue("A00201_NEW", posizione) + 
						CalcoliUtili.getDoubleValue("A00301_NEW", posizione)) / 312d;
			case MATTONE_A20:
				return (CalcoliUtili.getDoubleValue("A00101_PROF_NEW", posizione) + 
						CalcoliUtili.getDoubleValue("A00201_PROF_NEW", posizione) + 
						CalcoliUtili.getDoubleValue("A00301_PROF_NEW", posizione)) / 312d;
			default:
				throw new IllegalArgumentException("Valore non previsto per il mattone del personale: " + mattone); 
		}
	}
}
