package zallavo.IDTE.studi2018.services.studio;

import zallavo.IDTE.studi2018.libreria.gerico.TipoReddito;

/**
 * I dati di uno studio letti dal suo modello XML: codice dello studio, tipologia di reddito e anno di decorrenza.
 */
public class StudioService {

	private String codiceStudio;

	private TipoReddito tipoReddito;

	/**
	 * This stays 0 and codiceStudio stays null until their setters are called.
	 */
	private int annoDecorrenza;

	public String getCodiceStudio() {
		return codiceStudio;
	}

	public void setCodiceStudio(String codiceStudio) {
		this.codiceStudio = codiceStudio;
	}

	public TipoReddito getTipoReddito() {
		return tipoReddito;
	}

	/**
	 * @param tipologiaReddito 1 impresa, 2 lavoro autonomo
	 * @throws IllegalArgumentException per un altro codice
	 */
	public void initDaTipologiaReddito(int tipologiaReddito) {
		// tipoReddito is null until this runs. An invalid code throws before the assignment and
		// leaves the previous value.
		this.tipoReddito = TipoReddito.impostaTipologia(tipologiaReddito);
	}

	public int getAnnoDecorrenza() {
		return annoDecorrenza;
	}

	public void setAnnoDecorrenza(int annoDecorrenza) {
		this.annoDecorrenza = annoDecorrenza;
	}
}
