/*
 * Supplies one section's contribution to a personnel figure. For MATTONE_A19 it reads field
 * A01101_NEW from the position map as a double, for MATTONE_A20 it gives the section's zero
 * placeholder, and any other brick throws IllegalArgumentException.
 */
package zallavo.IDTE.studi2018.motore.calcolo.numeroaddetti.quadropersonale.sezioni;

import zallavo.IDTE.studi2018.motore.calcolo.numeroaddetti.quadropersonale.MattoniPersonale;
import zallavo.IDTE.studi2018.motore.common.CalcoliUtili;

import java.util.Hashtable;

public class AmministratoriNonSoci implements SezionePersonale {
	
	@Override
	public double getValore(MattoniPersonale mattone, Hashtable<String, String> posizione) throws Exception {
		switch(mattone)
		{
			case MATTONE_A19:
				return CalcoliUtili.getDoubleValue("A01101_NEW", posizione);
			case MATTONE_A20:
				return SezionePersonale.VALORE_NON_PREVISTO;
			default:
				throw new IllegalArgumentException("Valore non previsto per il mattone del personale: " + mattone); 
		}
	}
}
