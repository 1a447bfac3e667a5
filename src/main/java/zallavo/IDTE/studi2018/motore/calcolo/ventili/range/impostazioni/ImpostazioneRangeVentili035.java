/*
 * Holds two arrays of Cl2e5 codes, one for membership and one for non-membership, stored as given
 * in the constructor and returned by the same reference.
 */
package zallavo.IDTE.studi2018.motore.calcolo.ventili.range.impostazioni;

public class ImpostazioneRangeVentili035 {

	private String[] codiciAppartenenzaCl2e5;
	
	private String[] codiciNonAppartenenzaCl2e5;
	
	public ImpostazioneRangeVentili035(String[] codiciAppartenenzaCl2e5, String[] codiciNonAppartenenzaCl2e5) {
		this.codiciAppartenenzaCl2e5 = codiciAppartenenzaCl2e5;
		this.codiciNonAppartenenzaCl2e5 = codiciNonAppartenenzaCl2e5;
	}

	public String[] getCodiciAppartenenzaCl2o5() {
		return codiciAppartenenzaCl2e5;
	}

	public String[] getCodiciNonAppartenenzaCl2e5() {
		return codiciNonAppartenenzaCl2e5;
	}
	
}
