package zallavo.IDTE.studi2018.motore.calcolo.common.indicatori.margine.v2016;

import zallavo.IDTE.studi2018.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof.IAggi;
import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof.ICostoPerIlGodimentoDiBeniDiTerzi;
import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof.ICvProd;
import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof.IRicavi;
import zallavo.IDTE.studi2018.motore.calcolo.common.indicatori.margine.IMargine;
import zallavo.IDTE.studi2018.motore.calcolo.common.quadroa.INumeroAddetti;

/**
 * Margine del quadro F (imprese), dalle formule contabili v2016 del Calcolo.
 * Margine lordo = ricavi + aggi - CVPROD_POS - spese per acquisti di servizi - altri costi per
 * servizi - godimento di beni mobili in locazione non finanziaria - spese per lavoro dipendente.
 * Gli indici per addetto usano lo stesso margine lordo.
 */
public class MargineF implements IMargine {

	public double calcolaMargineLordo(Calcolo calcolo) throws Exception {
		IRicavi formuleRicavi = calcolo.getRicavi();
		IAggi formuleAggi = calcolo.getAggi();
		ICvProd formuleCvProd = calcolo.getCvProd();
		ICosti formuleCosti = calcolo.getCosti();
		ICostoPerIlGodimentoDiBeniDiTerzi formuleCostoPerIlGodimentoDiBeniDiTerzi = calcolo.getCostoPerIlGodimentoDiBeniDiTerzi();

		// Example: ricavi 100000 + aggi 5000 - CVPROD_POS 40000 - servizi 10000 - altri 5000 -
		// locazione 3000 - dipendenti 20000 = 27000.
		double margineLordo = formuleRicavi.getRicavi()
				+ formuleAggi.getAggiDerivanteDallaVenditaDiGeneriSoggettiAdAggio()
				- formuleCvProd.getCVPROD_POS_EURO()
				- formuleCosti.getSpesePerAcquistoDiServizi()
				- formuleCosti.getAltriCostiPerServizi()
				- formuleCostoPerIlGodimentoDiBeniDiTerzi.getDiCuiPerLocazioneNonFinanziaria()
				- formuleCosti.getCE_SPS_DIP_EURO();
		return margineLordo;
	}

	public double calcolaMargine(Calcolo calcolo) throws Exception {
		// Same value as the gross margin; the per-addetto indices and calcolaMargineNetto go
		// through this method.
		return calcolaMargineLordo(calcolo);
	}

	public double calcolaMargineNetto(Calcolo calcolo, double sogliaMinima, double moltiplicatore, String ponderazioneNumAdd) throws Exception {
		// The count of addetti depends on the weighting particularity passed by the index.
		INumeroAddetti numeroAddetti = calcolo.getNumeroAddetti(ponderazioneNumAdd);
		double addettiNonDipendenti = numeroAddetti.getNumeroAddettiNonDipendenti(calcolo);
		// Example: margin 27000, sogliaMinima 12, moltiplicatore 1000, 2 addetti non dipendenti:
		// 27000 - 24000 = 3000.
		return calcolaMargine(calcolo) - sogliaMinima * moltiplicatore * addettiNonDipendenti;
	}
}
