/*
 * Wraps distribution shares; getDistribuzione reads one by zero-based index and throws outside the
 * bounds.
 */
package zallavo.IDTE.studi2018.motore.calcolo.ventili.range.util;

public class DistribuzioniND{

	private double[] distribuzioni;
	
	public DistribuzioniND(double[] distribuzioni) {
		this.distribuzioni = distribuzioni;
	}
	
	public double getDistribuzione(int indice) {
		return distribuzioni[indice];
	}
	
}
