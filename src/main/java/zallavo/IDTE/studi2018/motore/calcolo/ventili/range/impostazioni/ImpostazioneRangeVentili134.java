/*
 * Holds one region code as a double, set in the constructor and only read afterwards.
 */
package zallavo.IDTE.studi2018.motore.calcolo.ventili.range.impostazioni;

public class ImpostazioneRangeVentili134 {

	private double codiceRegione;

	public ImpostazioneRangeVentili134(double codiceRegione) {
		super();
		this.codiceRegione = codiceRegione;
	}

	public double getCodiceRegione() {
		return codiceRegione;
	}
	
}
