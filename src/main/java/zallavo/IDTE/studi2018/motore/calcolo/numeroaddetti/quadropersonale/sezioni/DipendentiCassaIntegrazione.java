/*
 * Computes the MATTONE_A19 contribution as the A00101, A00201 and A00301 _NEW fields minus
 * A01201_NEW, all divided by 312. Every other brick, MATTONE_A20 included, reaches the default and
 * throws IllegalArgumentException.
 */
package zallavo.IDTE.studi2018.motore.calcolo.numeroaddetti.quadropersonale.sezioni;

import zallavo.IDTE.studi2018.motore.calcolo.numeroaddetti.quadropersonale.MattoniPersonale;
import zallavo.IDTE.studi2018.motore.common.CalcoliUtili;

import java.util.Hashtable;

public class DipendentiCassaIntegrazione implements SezionePersonale {

	@Override
	public double getValore(MattoniPersonale mattone, Hashtable<String, String> posizione) throws Exception {
		switch(mattone)
		{
			case MATTONE_A19:
				// Example: 200 + 100 + 50 - 38 = 312, giving 1.0. A subtracted field larger than
				// the sum gives a negative result.
				return (CalcoliUtili.getDoubleValue("A00101_NEW", posizione) + 
						CalcoliUtili.getDoubleValue("A00201_NEW", posizione) + 
						CalcoliUtili.getDoubleValue("A00301_NEW", posizione) - 
						CalcoliUtili.getDoubleValue("A01201_NEW", posizione)) / 312d;
			default:
				throw new IllegalArgumentException("Valore non previsto per il mattone del personale: " + mattone); 
		}
	}

}
