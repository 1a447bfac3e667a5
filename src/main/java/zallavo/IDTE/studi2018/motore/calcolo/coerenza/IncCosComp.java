/*
 * Computes index KC006, costs as a percentage of declared fees, from CalcoliUtili totals for the
 * calcolo's position. The deprecated constructor picks a formula method by name, runs it through
 * reflection and then checks the stored value; the other constructor only hands its arguments to
 * Indice.
 */
package zallavo.IDTE.studi2018.motore.calcolo.coerenza;

import zallavo.IDTE.studi2018.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2018.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2018.motore.calcolo.ventili.VentilatoreIndicatori;
import zallavo.IDTE.studi2018.motore.common.CalcoliUtili;

import java.lang.reflect.Method;
import java.util.Map;

public class IncCosComp extends Indice {

	public final static String CODICE_INDICE = "KC006";
	public final static String DESCRIZIONE_DEFAULT = "Incidenza dei costi sui compensi";

	public IncCosComp(final Calcolo calcolo, final String descrizione,
			final VentilatoreIndicatori ventilatore,
			final Map<String, String> mappaMetaDati) throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
	}

	@Deprecated
	public IncCosComp(final Calcolo calcolo, final String formulaCO,
			final String descrizione, final Ventilatore ventilatore,
			final Map<String, String> mappaMetaDati) throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
		/* ricerca metodo */
		final Class c = Class.forName(this.getClass().toString().substring(6));
		// With no parameter types this matches only a no-argument method declared on that class,
		// private ones such as formula1 included; an unknown formulaCO throws
		// NoSuchMethodException.
		final Method m = c.getDeclaredMethod(formulaCO);
		// Runs after super has set calcolo; an exception from the formula comes back wrapped in
		// InvocationTargetException.
		m.invoke(this);
	}

	private void formula1() throws Exception {

		// Five expense totals, times 100, over declared fees: 40 of expenses on 200 of fees gives
		// 40*100/200 = 20. Zero fees give Infinity or NaN, since this is double division.
		this.valoreCalcolato = ((CalcoliUtili.getSpeseLavDipG(this.calcolo
				.getPosizione())
				+ CalcoliUtili.getSpeseCoCoCoG(this.calcolo.getPosizione())
				+ CalcoliUtili.getCompensiTerziG(this.calcolo.getPosizione())
				+ CalcoliUtili.getConsumiG(this.calcolo.getPosizione()) + CalcoliUtili
				.getAltreSpeseG(this.calcolo.getPosizione()))
				* 100
				/ CalcoliUtili.getCompensiDichiaratiG(this.calcolo
				.getPosizione()));

		// Placed after valoreCalcolato is stored, because the check receives this index with its
		// new value.
		new StimaIndiceCoerenzaSvc().analizza(this,
				new ControlloCalcoloIndiceCoerenzaDefault(
						false, false));

	}

	public String getCodiceIndice() {
		return IncCosComp.CODICE_INDICE;
	}

	@Override
	String getDescrizioneDefault() {
		return IncCosComp.DESCRIZIONE_DEFAULT;
	}
}
