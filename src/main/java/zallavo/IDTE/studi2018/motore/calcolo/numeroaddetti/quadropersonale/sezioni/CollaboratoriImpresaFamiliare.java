/*
 * Returns this section's personnel contribution. MATTONE_A19 takes A00602_NEW from the position
 * map divided by 100, so 100 gives 1.0. MATTONE_A20 gives the shared zero placeholder, and any
 * other brick throws IllegalArgumentException.
 */
package zallavo.IDTE.studi2018.motore.calcolo.numeroaddetti.quadropersonale.sezioni;

import zallavo.IDTE.studi2018.motore.calcolo.numeroaddetti.quadropersonale.MattoniPersonale;
import zallavo.IDTE.studi2018.motore.common.CalcoliUtili;

import java.util.Hashtable;

public class CollaboratoriImpresaFamiliare implements SezionePersonale {

	@Override
	public double getValore(MattoniPersonale mattone, Hashtable<String, String> posizione) throws Exception {
		switch(mattone)
		{
			case MATTONE_A19:
				return CalcoliUtili.getDoubleValue("A00602_NEW", posizione) / 100d;
			case MATTONE_A20:
				return SezionePersonale.VALORE_NON_PREVISTO;
			default:
				throw new IllegalArgumentException("Valore non previsto per il mattone del personale: " + mattone); 
		}
	}

}
