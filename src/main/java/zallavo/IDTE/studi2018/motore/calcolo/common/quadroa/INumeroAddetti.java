/*
 * Declares the contract for classes that turn the figures of a Calcolo into weighted counts of
 * workers, employees, partners and collaborators, each returned as a double.
 */
package zallavo.IDTE.studi2018.motore.calcolo.common.quadroa;

import zallavo.IDTE.studi2018.motore.calcolo.adreg.Calcolo;

public interface INumeroAddetti {

	public static final String PARTICOLARITA_POND_UNO = "uno";
	public static final String PARTICOLARITA_POND_MESI = "mesi";
	public static final String PARTICOLARITA_POND_STAG = "stagionale";
	public static final String PARTICOLARITA_POND_GIORNI = "giorni";

	/**
	 * Each getter receives the Calcolo being computed; the implementations read isCodFisc from it
	 * to choose between formulas, and some throw UnsupportedOperationException for figures they do
	 * not compute.
	 */
	public double getADD_N(Calcolo calcolo) throws Exception;

	public double getDIP_N(Calcolo calcolo) throws Exception;

	public double getSOCI_COL_N(Calcolo calcolo) throws Exception;

	public double getSOCI_REG_N(Calcolo calcolo) throws Exception;

	public double getCOL_REG_N(Calcolo calcolo) throws Exception;

	public double getAddetti(Calcolo calcolo) throws Exception;

	public double getNumeroAddetti(Calcolo calcolo) throws Exception;

	public double getNumeroAddettiNonDipendenti(Calcolo calcolo) throws Exception;

	public double getProfessionistiTitolariDelloStudio(Calcolo calcolo) throws Exception;

	public double getNumeroAssociatiInPartecipazione(Calcolo calcolo) throws Exception;

	public double getPercentualeAssociatiInPartecipazione(Calcolo calcolo) throws Exception;
}
