/*
 * Holds the settings for a territorial cluster calculation: the territoriality file name, the
 * municipality field code, the required fields and two flags. These match the parameters of
 * RangeVentiliUtil.calcolaDistribuzioniCluster, where a true anagrafica turns a zero count of
 * compiled units into 1. All values are set once in the constructor.
 */
package zallavo.IDTE.studi2018.motore.calcolo.ventili.range.impostazioni;

public class ImpostazioneRangeVentiliConTerritorialitaEComuni {
	
	private String fileTerritorialita;
	
	private String codiceCampoComune;
	
	private String[] campiRichiesti;
	
	private boolean anagrafica;
	
	private boolean provincia;

	public ImpostazioneRangeVentiliConTerritorialitaEComuni(String fileTerritorialita, String codiceCampoComune,
													 String[] campiRichiesti, 
													 boolean anagrafica,
													 boolean provincia) {
		this.fileTerritorialita = fileTerritorialita;
		this.codiceCampoComune = codiceCampoComune;
		this.campiRichiesti = campiRichiesti;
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

	public boolean isAnagrafica() {
		return anagrafica;
	}

	public boolean isProvincia() {
		return provincia;
	}
	
}
