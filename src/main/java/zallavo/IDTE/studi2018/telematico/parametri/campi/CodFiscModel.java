package zallavo.IDTE.studi2018.telematico.parametri.campi;

import zallavo.IDTE.studi2018.telematico.parametri.anomalie.ControlloFormaleException;

/**
 * Campo codice fiscale dei Parametri: un codice fiscale di 16 caratteri (anche omocodice) o una
 * partita IVA di 11 cifre, ciascuno con il proprio carattere di controllo. Un campo non
 * obbligatorio ammette anche il valore vuoto.
 */
public class CodFiscModel extends CampoParametriModel {

	/** Valori dei caratteri in posizione dispari (1a, 3a, ...) per 0-9 e per A-Z. */
	private static final int[] DISPARI_CIFRE = { 1, 0, 5, 7, 9, 13, 15, 17, 19, 21 };
	private static final int[] DISPARI_LETTERE = { 1, 0, 5, 7, 9, 13, 15, 17, 19, 21, 2, 4, 18,
			20, 11, 3, 6, 8, 12, 14, 16, 10, 22, 25, 24, 23 };

	private final boolean obbligatorio;

	public CodFiscModel(final String codice, final String descrizione, final boolean obbligatorio) {
		super(codice, descrizione);
		this.obbligatorio = obbligatorio;
	}

	protected void controlla(final String valore) throws ControlloFormaleException {
		if (valore == null || valore.trim().length() == 0) {
			if (obbligatorio)
				throw new ControlloFormaleException(getDescription() + " assente");
			return;
		}
		final boolean corretto;
		if (valore.matches("[A-Z]{6}[0-9LMNPQRSTUV]{2}[A-Z][0-9LMNPQRSTUV]{2}[A-Z][0-9LMNPQRSTUV]{3}[A-Z]"))
			corretto = valore.charAt(15) == carattereControlloCodiceFiscale(valore);
		else if (valore.matches("[0-9]{11}"))
			corretto = valore.charAt(10) - '0' == cifraControlloPartitaIva(valore);
		else
			corretto = false;
		if (!corretto)
			throw new ControlloFormaleException(getDescription() + " non valido: <" + valore + ">");
	}

	/**
	 * Somma dei primi 15 caratteri (in posizione dispari con la tabella dei dispari, in posizione
	 * pari con il valore 0-9 delle cifre e 0-25 delle lettere) modulo 26, come lettera A-Z.
	 */
	private static char carattereControlloCodiceFiscale(final String cf) {
		int somma = 0;
		for (int i = 0; i < 15; i++) {
			final char c = cf.charAt(i);
			final boolean cifra = Character.isDigit(c);
			if (i % 2 == 0)
				somma += cifra ? DISPARI_CIFRE[c - '0'] : DISPARI_LETTERE[c - 'A'];
			else
				somma += cifra ? c - '0' : c - 'A';
		}
		return (char) ('A' + somma % 26);
	}

	/**
	 * Somma delle prime 10 cifre, raddoppiando (e togliendo 9 se supera 9) quelle in posizione
	 * pari; la cifra di controllo porta la somma a un multiplo di 10.
	 */
	private static int cifraControlloPartitaIva(final String piva) {
		int somma = 0;
		for (int i = 0; i < 10; i++) {
			int cifra = piva.charAt(i) - '0';
			if (i % 2 == 1) {
				cifra *= 2;
				if (cifra > 9)
					cifra -= 9;
			}
			somma += cifra;
		}
		return (10 - somma % 10) % 10;
	}
}
