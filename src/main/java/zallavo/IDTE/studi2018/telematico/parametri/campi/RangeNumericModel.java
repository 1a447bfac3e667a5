package zallavo.IDTE.studi2018.telematico.parametri.campi;

import zallavo.IDTE.studi2018.telematico.parametri.anomalie.ControlloFormaleException;

/**
 * Campo numerico intero dei Parametri: al piu' lunghezza caratteri, solo cifre (con "-" iniziale
 * per un valore negativo), valore tra minimo e massimo compresi.
 */
public class RangeNumericModel extends CampoParametriModel {

	private final int lunghezza;
	private final long minimo;
	private final long massimo;

	public RangeNumericModel(final String codice, final String descrizione, final int lunghezza,
			final long minimo, final long massimo) {
		super(codice, descrizione);
		this.lunghezza = lunghezza;
		this.minimo = minimo;
		this.massimo = massimo;
	}

	protected void controlla(final String valore) throws ControlloFormaleException {
		if (valore == null || valore.length() > lunghezza || !valore.matches("-?[0-9]+"))
			throw new ControlloFormaleException(getDescription() + " non numerico o di lunghezza errata: <" + valore + ">");
		final long numero = Long.parseLong(valore);
		if (numero < minimo || numero > massimo)
			throw new ControlloFormaleException(getDescription() + " fuori dall'intervallo " + minimo + "-" + massimo + ": <" + valore + ">");
	}
}
