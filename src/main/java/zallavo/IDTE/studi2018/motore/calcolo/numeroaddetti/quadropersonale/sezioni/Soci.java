/*
 * Returns this section's contribution. MATTONE_A19 sums A00902_NEW and A01002_NEW from the
 * position map and divides by 100, so 60 and 40 give 1.0. MATTONE_A20 gives the zero placeholder,
 * and other bricks throw IllegalArgumentException.
 */
package zallavo.IDTE.studi2018.motore.calcolo.numeroaddetti.quadropersonale.sezioni;

import zallavo.IDTE.studi2018.motore.calcolo.numeroaddetti.quadropersonale.MattoniPersonale;
import zallavo.IDTE.studi2018.motore.common.CalcoliUtili;

import java.util.Hashtable;

public class Soci implements SezionePersonale {

	@Override
	public double getValore(MattoniPersonale mattone, Hashtable<String, String> posizione) throws Exception {
		switch(mattone)
		{
			case MATTONE_A19:
				return (CalcoliUtili.getDoubleValue("A00902_NEW", posizione) +
						CalcoliUtili.getDoubleValue("A01002_NEW", posizione)) / 100d;
			case MATTONE_A20:
				return SezionePersonale.VALORE_NON_PREVISTO;
			default:
				throw new IllegalArgumentException("Valore non previsto per il mattone del personale: " + mattone); 
		}
	}
}
