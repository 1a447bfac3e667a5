package zallavo.IDTE.studi2018.motore.calcolo.common.indicatori.margine;

import zallavo.IDTE.studi2018.motore.calcolo.adreg.Calcolo;

/**
 * Margine di uno studio, calcolato dalle formule contabili del Calcolo: lordo, margine degli
 * indici per addetto e margine netto della remunerazione minima degli addetti non dipendenti.
 */
public interface IMargine {

	/**
	 * @return il margine lordo
	 */
	public double calcolaMargineLordo(Calcolo calcolo) throws Exception;

	/**
	 * @return il margine usato dagli indici per addetto non dipendente
	 */
	public double calcolaMargine(Calcolo calcolo) throws Exception;

	/**
	 * @param sogliaMinima remunerazione minima per addetto (in migliaia di euro, o giornaliera)
	 * @param moltiplicatore porta la soglia in euro annui (1000, oppure 312 giornate)
	 * @param ponderazioneNumAdd particolarita' della ponderazione degli addetti
	 *        (INumeroAddetti.PARTICOLARITA_POND_*)
	 * @return il margine meno sogliaMinima * moltiplicatore * addetti non dipendenti ponderati
	 */
	public double calcolaMargineNetto(Calcolo calcolo, double sogliaMinima, double moltiplicatore, String ponderazioneNumAdd) throws Exception;
}
