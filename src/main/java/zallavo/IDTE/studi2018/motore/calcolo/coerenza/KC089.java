/*
 * Computes revenue per parking space for the garage business and reports whether the indicator
 * applies. The two formula methods are independent. formulaAPP2016_01 stores the outcome of the
 * CriterioAutorimessa check in flagApplicabilita, which getFlagApplicabilita reads back, while
 * formulaCA2016_01 sets valoreCalcolato. Both read the shared calcolo, which must also implement
 * IAutorimessa for the computation, otherwise the cast throws ClassCastException.
 */
package zallavo.IDTE.studi2018.motore.calcolo.coerenza;

import zallavo.IDTE.studi2018.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2018.motore.calcolo.common.indicatori.applicabilita.ValutaApplicabilita;
import zallavo.IDTE.studi2018.motore.calcolo.common.indicatori.applicabilita.v2016.CriterioAutorimessa;
import zallavo.IDTE.studi2018.motore.calcolo.interfacce.IAutorimessa;
import zallavo.IDTE.studi2018.motore.calcolo.interfacce.IIndiceConApplicabilita;
import zallavo.IDTE.studi2018.motore.calcolo.ventili.VentilatoreIndicatori;

import java.util.Map;

/**
 * KC089 - Ricavi per posto auto
 * Versione 2016_01
 * 
 */

public class KC089 extends Indice implements IIndiceConApplicabilita  { 

	public static final String CODICE_INDICE="KC089";
	public static final String DESCRIZIONE_DEFAULT = "Ricavo per posto auto";
	/**
	 * Stays 0 until formulaAPP2016_01 has run, so reading it earlier returns 0 whatever the
	 * criterion would decide.
	 */
	private int flagApplicabilita = 0;

	public KC089(Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatore,Map<String,String> mappaMetaDati) throws Exception {
		super(calcolo,descrizione,ventilatore,mappaMetaDati);
	}
	
	/**
	 * Calcolo dell'applicabilita
	 */
	public void formulaAPP2016_01() throws Exception{
		ValutaApplicabilita valutaApplicabilita = new ValutaApplicabilita();
		this.flagApplicabilita = valutaApplicabilita.valutaSeApplicabile(new CriterioAutorimessa(calcolo));
	}
	
	//Calcolo indicatore
	public void formulaCA2016_01() throws Exception {
		double POND = calcolo.getPonderazioneMesi();
		IAutorimessa calcoloAutorimessa = (IAutorimessa) calcolo;
		
		double ricaviDaAutorimessa = calcoloAutorimessa.getRicaviDaAutorimessa();
		double numeroPostiAuto = calcoloAutorimessa.getNumeroPostiAutoDisponibili();
		
		// The number of spaces is scaled by the month weighting: revenue 24000, 20 spaces and
		// weighting 1 give 24000/20 = 1200, while weighting 0.5 on the same data gives 2400.
		this.valoreCalcolato = ricaviDaAutorimessa / (numeroPostiAuto * POND);
		
	}
	
	public int getFlagApplicabilita(){
	  return this.flagApplicabilita;
	}

	public String getCodiceIndice() {
		return CODICE_INDICE;
	}
	
	@Override
	String getDescrizioneDefault() {
		return DESCRIZIONE_DEFAULT;
	}
}
