/*
 * Holds the same territorial cluster settings as ImpostazioneRangeVentiliConTerritorialitaEComuni,
 * plus a list of fields to sum. All six values are set once in the constructor and read through
 * getters with no checks or defaults. The arrays are kept by reference, so later changes by the
 * caller show through.
 */
package zallavo.IDTE.studi2018.motore.calcolo.ventili.range.impostazioni;

public class ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma {
	
	private String fileTerritorialita;
	
	private String codiceCampoComune;
	
	private String[] campiRichiesti;
	
	/**
	 * This is the only setting not found in the non-summing holder; null or empty is stored as
	 * given.
	 */
	private String[] campiDaSommare;
	
	private boolean anagrafica;
	
	private boolean provincia;

	public ImpostazioneRangeVentiliConTerritorialitaEComuniConSomma(String fileTerritorialita, String codiceCampoComune,
											 						String[] campiRichiesti, String[] campiDaSommare,
																	boolean anagrafica,
																	boolean provincia) {
		this.fileTerritorialita = fileTerritorialita;
		this.codiceCampoComune = codiceCampoComune;
		this.campiRichiesti = campiRichiesti;
		this.campiDaSommare = campiDaSommare;
		this.anagrafica = anagrafica;
		this.provincia = provincia;
	}

	public String getFileTerritorialita() {
		return fileTerritorialita;
	}

	public String getCodiceCampoComune() {
		return codiceCampoComune;
	}

	public String[] getCampiRichiesti() {
		return campiRichiesti;
	}

	public String[] getCampiDaSommare() {
		return campiDaSommare;
	}

	public boolean isAnagrafica() {
		return anagrafica;
	}

	public boolean isProvincia() {
		return provincia;
	}
	
	
}
