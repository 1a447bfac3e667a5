/*
 * Computes the gross margin for construction activities from amounts exposed by formula objects
 * that the Calcolo supplies. Revenues and aggio income are added. The production cost amount, the
 * change in stock, service purchases, other service costs, the non-financial lease cost of movable
 * goods and employee costs are subtracted. The result is returned as MargineF's
 * calcolaMargineLordo for this activity.
 */
package zallavo.IDTE.studi2018.motore.calcolo.common.indicatori.margine.v2016.costruzioni;

import zallavo.IDTE.studi2018.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof.IAggi;
import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof.ICosti;
import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof.ICostoPerIlGodimentoDiBeniDiTerzi;
import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof.ICvProd;
import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof.IRicavi;
import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof.costruzioni.IRimanenzeEsistenzeProdotti;
import zallavo.IDTE.studi2018.motore.calcolo.common.indicatori.margine.v2016.MargineF;

/**
 * Calcolo del margine lordo per le attività di costruzione
 * 
 */
public class MargineCostruzioni extends MargineF {
	
	@Override
	public double calcolaMargineLordo(Calcolo calcolo) throws Exception {
		
		//1.Recupero delle formule
		IRicavi formuleRicavi = calcolo.getRicavi();
		IAggi formuleAggi = calcolo.getAggi();
		ICvProd formuleCvProd = calcolo.getCvProd();
		IRimanenzeEsistenzeProdotti formuleRimanenzeEsistenzeProdotti = calcolo.getRimanenzeEsistenzeProdotti();
		ICosti formuleCosti = calcolo.getCosti();
		ICostoPerIlGodimentoDiBeniDiTerzi formuleCostoPerIlGodimentoDiBeniDiTerzi = calcolo.getCostoPerIlGodimentoDiBeniDiTerzi();
		
		//2.Valorizzazione degli import
		double Ricavi = formuleRicavi.getRicavi();
		double AggiDerivanteDallaVenditaDiGeneriSoggettiAdAggio = formuleAggi.getAggiDerivanteDallaVenditaDiGeneriSoggettiAdAggio();
		double CVPROD_POS_COSTR_EURO = formuleCvProd.getCVPROD_POS_EURO();
		// Opening and closing stock come from the construction-specific
		// IRimanenzeEsistenzeProdotti formulas, not from the general ICosti ones.
		double Esistenze_iniziali_costr_euro = formuleRimanenzeEsistenzeProdotti.getEsistenze_iniziali_costr_euro();
		double Rimanenze_finali_costr_euro = formuleRimanenzeEsistenzeProdotti.getRimanenze_finali_costr_euro();
		double Spese_per_acquisti_di_servizi = formuleCosti.getSpesePerAcquistoDiServizi();
		double Altri_costi_per_servizi = formuleCosti.getAltriCostiPerServizi();
		// Only the amount returned by getDiCuiPerLocazioneNonFinanziaria is deducted.
		double Costo_per_il_godimento_di_beni_mobili_acquisiti_in_dipendenza_di_contratti_di_locazione_non_finanziaria =
				formuleCostoPerIlGodimentoDiBeniDiTerzi.getDiCuiPerLocazioneNonFinanziaria();
		
		// Employee costs come from the same ICosti formulas as the two service cost items above.
		double Spese_per_lavoro_dipendente = formuleCosti.getCE_SPS_DIP_EURO();
		
		//3.Calcolo del margine lordo
		
		double margineLordo = Ricavi 
				+ AggiDerivanteDallaVenditaDiGeneriSoggettiAdAggio
				- CVPROD_POS_COSTR_EURO
				- (Esistenze_iniziali_costr_euro - Rimanenze_finali_costr_euro)
				- Spese_per_acquisti_di_servizi
				- Altri_costi_per_servizi
				- Costo_per_il_godimento_di_beni_mobili_acquisiti_in_dipendenza_di_contratti_di_locazione_non_finanziaria
				- Spese_per_lavoro_dipendente;
		
		// Stock change is subtracted as opening minus closing, so a stock increase raises the
		// margin. For example, revenues 1000, production cost 300, opening 50 and closing 80 give
		// 1000 - 300 + 30 = 730 before the service, lease and staff deductions.
		return margineLordo;
	}

}
