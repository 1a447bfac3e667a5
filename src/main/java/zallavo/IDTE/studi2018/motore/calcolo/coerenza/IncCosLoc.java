/*
 * Computes index KC062, leasing costs for movable goods as a percentage of those goods' value,
 * with the value multiplied by the calcolo's months weighting. The deprecated constructor runs
 * formula2015_1 by name through reflection; that method reads two raw fields, stores the ratio and
 * then runs the months-weighted check on it.
 */
package zallavo.IDTE.studi2018.motore.calcolo.coerenza;

import zallavo.IDTE.studi2018.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2018.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2018.motore.calcolo.ventili.VentilatoreIndicatori;

import java.lang.reflect.Method;
import java.util.Map;

public class IncCosLoc extends Indice {

	public final static String CODICE_INDICE = "KC062";
	public final static String DESCRIZIONE_DEFAULT = "Incidenza dei costi per beni mobili acquisiti in dipendenza di contratti di locazione finanziaria rispetto al valore degli stessi";

	public IncCosLoc(final Calcolo calcolo, final String descrizione,
			final VentilatoreIndicatori ventilatore,
			final Map<String, String> mappaMetaDati) throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
	}

	@Deprecated
	public IncCosLoc(final Calcolo calcolo, final String formulaCO,
			final String descrizione, final Ventilatore ventilatore,
			final Map<String, String> mappaMetaDati) throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
		/* ricerca metodo */
		final Class c = Class.forName(this.getClass().toString().substring(6));
		// Finds a no-argument method declared on this class, private formula2015_1 included;
		// another name throws NoSuchMethodException.
		final Method m = c.getDeclaredMethod(formulaCO);
		m.invoke(this);
	}

	private void formula2015_1() throws Exception {

		// Both inputs are read by field code from the calcolo as doubles.
		final double F01804 = this.calcolo.getDoubleValue("F01804");
		final double F02903 = this.calcolo.getDoubleValue("F02903");

		double canoni = 0;
		double valBeniStr = 0;

		final double pondMesi = this.calcolo.getPonderazioneMesi();

		canoni = F01804;
		valBeniStr = F02903;

		// Example: costs 1,200, goods value 10,000, weighting 0.5 give 1,200*100/(10,000*0.5) =
		// 24; a weighting below 1 raises the index. A zero value or weighting gives Infinity or
		// NaN.
		this.valoreCalcolato = (canoni * 100) / (valBeniStr * pondMesi);

		/*
		 * controlli sanità valore indice
		 */
		new StimaIndiceCoerenzaSvc().analizza(this,
				new ControlloCalcoloIndiceCoerenzaDefaultPondMesi(
						false, true, this.calcolo.getPonderazioneMesi()));
	}

	public String getCodiceIndice() {
		return IncCosLoc.CODICE_INDICE;
	}

	@Override
	String getDescrizioneDefault() {
		return IncCosLoc.DESCRIZIONE_DEFAULT;
	}
}
