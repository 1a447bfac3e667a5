/*
 * Computes KC048, revenue per presence: total revenue plus commission income, scaled by a presumed
 * percentage, divided by total presences. calcolo must also implement IPercentualeRicavi and
 * IPresenze, and its revenue formulas are obtained with TAG as the key.
 */
package zallavo.IDTE.studi2018.motore.calcolo.coerenza;

import zallavo.IDTE.studi2018.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof.IAggi;
import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof.IRicavi;
import zallavo.IDTE.studi2018.motore.calcolo.interfacce.IPercentualeRicavi;
import zallavo.IDTE.studi2018.motore.calcolo.interfacce.IPresenze;
import zallavo.IDTE.studi2018.motore.calcolo.ventili.VentilatoreIndicatori;

import java.util.Map;

public class KC048 extends Indice{

	/**
	 * Used only as the key passed to calcolo.getRicavi in formulaCA2016_01; the index itself is
	 * identified by CODICE_INDICE.
	 */
	public static final String TAG = "KC058";
	public static final String CODICE_INDICE = "KC048";
	public static final String DESCRIZIONE_DEFAULT = "Ricavi per presenza";
	
	public KC048(Calcolo calcolo, String descrizione, VentilatoreIndicatori ventilatore, Map<String, String> mappaMetaDati) throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
	}

	public void formulaCA2016_01() throws Exception {
		
		// Both casts target the same calcolo object and throw ClassCastException if it lacks
		// either interface.
		IPercentualeRicavi calcoloConPercentualeRicavi = (IPercentualeRicavi)calcolo;
		IPresenze calcoloConPresenze = (IPresenze)calcolo;
		IRicavi formuleRicavi = calcolo.getRicavi(KC048.TAG);
		IAggi formuleAggi = calcolo.getAggi();

		// ricavi conseguiti per l’attività
		double Ricavi = formuleRicavi.getRicavi();
		// ricavi derivanti dalla vendita di generi soggetti ad aggio
		double Aggi = formuleAggi.getAggiDerivanteDallaVenditaDiGeneriSoggettiAdAggio();
		// Percentuali dei ricavi presunta della locazione
		double percentualiRicavi = calcoloConPercentualeRicavi.getPercentualeRicavi();
		// Totale dei ricavi presunti derivanti dalla locazione
		double ricaviDerivanti = ((Ricavi  + Aggi)* percentualiRicavi)/100;
		// Numero totale di presenze
		double numeroTotalePresenze = calcoloConPresenze.getTotalePresenze();

		// Example: revenue 90000, commission 10000 and 40 percent give 40000 presumed revenue,
		// which over 800 presences is 50. Zero presences give Infinity or NaN.
		this.valoreCalcolato = ricaviDerivanti / numeroTotalePresenze;
		
	}

	@Override
	public String getCodiceIndice() {
		return CODICE_INDICE;
	}

	@Override
	String getDescrizioneDefault() {
		return DESCRIZIONE_DEFAULT;
	}
	
	

}
