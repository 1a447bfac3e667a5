package zallavo.IDTE.studi2018.telematico.parametri.campi;

import zallavo.IDTE.studi2018.beansModel.GericoModel;
import zallavo.IDTE.studi2018.telematico.parametri.anomalie.ControlloFormaleException;

/**
 * Campo di un record Parametri: codice, descrizione e valore testuale, come i campi della
 * dichiarazione (GericoModel). Il valore si assegna con setValore, che prima lo sottopone al
 * controllo formale del campo: un valore non ammesso non viene assegnato.
 */
public abstract class CampoParametriModel extends GericoModel {

	protected CampoParametriModel(final String codice, final String descrizione) {
		super(codice, descrizione);
	}

	/**
	 * @param valore valore del campo come testo
	 * @throws ControlloFormaleException se il valore non supera il controllo formale del campo
	 */
	public void setValore(final String valore) throws ControlloFormaleException {
		// controlla runs first, so a rejected value throws before setValue and the previous value
		// stays.
		controlla(valore);
		try {
			setValue(valore);
		} catch (final zallavo.IDTE.studi2018.beansModel.ControlloFormaleException cfe) {
			// GericoModel.setValue non fa controlli ma dichiara l'eccezione dei campi della dichiarazione
			throw new ControlloFormaleException(cfe.getMessage());
		}
	}

	/**
	 * Controllo formale del valore.
	 *
	 * @throws ControlloFormaleException se il valore non e' ammesso
	 */
	protected abstract void controlla(String valore) throws ControlloFormaleException;

	/**
	 * These expose GericoModel's getNome and getDescrizione under the names the Parametri code
	 * uses.
	 */
	public String getCode() {
		return getNome();
	}

	public String getDescription() {
		return getDescrizione();
	}
}
