/*
 * Constant weighting that always returns 1.
 */
package zallavo.IDTE.studi2018.motore.calcolo.common.ponderazione;

public class PonderazioneUno implements IPonderazione {
	public PonderazioneUno(){
		
	}
	public double getPonderazione () throws Exception {
		return 1;
	}
}
