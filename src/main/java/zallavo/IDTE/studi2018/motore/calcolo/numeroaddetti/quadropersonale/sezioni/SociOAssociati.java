/*
 * Returns this section's contribution. MATTONE_A19 returns the zero placeholder, while MATTONE_A20
 * reads A00601_PROF_NEW from the position map unscaled. Any other brick throws
 * IllegalArgumentException with the brick in its message.
 */
package zallavo.IDTE.studi2018.motore.calcolo.numeroaddetti.quadropersonale.sezioni;

import zallavo.IDTE.studi2018.motore.calcolo.numeroaddetti.quadropersonale.MattoniPersonale;
import zallavo.IDTE.studi2018.motore.common.CalcoliUtili;

import java.util.Hashtable;

public class SociOAssociati implements SezionePersonale {

	@Override
	public double getValore(MattoniPersonale mattone, Hashtable<String, String> posizione) throws Exception {
		switch(mattone)
		{
			case MATTONE_A19:
				return SezionePersonale.VALORE_NON_PREVISTO;
			case MATTONE_A20:
				return CalcoliUtili.getDoubleValue("A00601_PROF_NEW", posizione);
			default:
				throw new IllegalArgumentException("Valore non previsto per il mattone del personale: " + mattone); 
		}
	}
}
