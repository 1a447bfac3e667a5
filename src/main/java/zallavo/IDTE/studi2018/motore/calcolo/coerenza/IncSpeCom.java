/*
 * Computes index KC009, expenses as a percentage of declared fees, with two formulas.
 * formula2014_01 reads quadro G items through a CalcoliQuadroG built for the calcolo's position,
 * clamps the other negative components at zero and runs the default check. formulaCA2016_01 is
 * public, reads the ISpese and ICompensi views of the calcolo, adds the other negative components
 * as they are and stores the value with no check. The deprecated constructor runs a formula chosen
 * by name through reflection; the other constructor only passes its arguments to Indice.
 */
package zallavo.IDTE.studi2018.motore.calcolo.coerenza;

import zallavo.IDTE.studi2018.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrog.ICompensi;
import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrog.ISpese;
import zallavo.IDTE.studi2018.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2018.motore.calcolo.ventili.VentilatoreIndicatori;
import zallavo.IDTE.studi2018.motore.common.calcolo.elementicontabiliprof.CalcoliQuadroG;

import java.lang.reflect.Method;
import java.util.Map;

public class IncSpeCom extends Indice {

	public final static String CODICE_INDICE = "KC009";
	public final static String DESCRIZIONE_DEFAULT = "Incidenza delle spese sui Compensi";

	public IncSpeCom(final Calcolo calcolo, final String descrizione,
			final VentilatoreIndicatori ventilatore,
			final Map<String, String> mappaMetaDati) throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
	}

	@Deprecated
	public IncSpeCom(final Calcolo calcolo, final String formulaCO,
			final String descrizione, final Ventilatore ventilatore,
			final Map<String, String> mappaMetaDati) throws Exception {
		super(calcolo, descrizione, ventilatore, mappaMetaDati);
		/* ricerca metodo */
		final Class c = Class.forName(this.getClass().toString().substring(6));
		// Matches only no-argument methods declared here, private formula2014_01 included; an
		// unknown name throws NoSuchMethodException.
		final Method m = c.getDeclaredMethod(formulaCO);
		m.invoke(this);
	}

	private void formula2014_01() throws Exception {

		// Each getter is given the position again, besides the one the helper is built with.
		final CalcoliQuadroG calcoliG = new CalcoliQuadroG(this.calcolo
				.getPosizione());

		final double compensiDichiarati = calcoliG.getG00101(this.calcolo
				.getPosizione());
		final double speseLavoroDip = calcoliG.getG00501(this.calcolo
				.getPosizione());
		final double speseCoCo = calcoliG.getG00601(this.calcolo.getPosizione());
		final double consumi = calcoliG
				.getG00801(this.calcolo.getPosizione());
		final double compensiATerzi = calcoliG
				.getG00701(this.calcolo.getPosizione());
		final double altreSpese = calcoliG
				.getG00901(this.calcolo.getPosizione());
		// Math.max keeps only a positive amount: -50 becomes 0 and 30 stays 30, so this term can
		// only raise the numerator.
		final double altreComp = Math.max(calcoliG
				.getAltreComponentiNegativeNette(this.calcolo.getPosizione()), 0);

		final double numeratore = speseLavoroDip + speseCoCo + consumi
				+ compensiATerzi + altreSpese + altreComp;
		final double denominatore = compensiDichiarati;

		// Example: 100+20+30+40+10+0 = 200 over fees of 800 gives 200*100/800 = 25. Zero fees give
		// Infinity or NaN.
		this.valoreCalcolato = (numeratore * 100) / denominatore;

		/*
		 * altre componenti negative nette solo se positive;
		 * controlli sanità valore indice
		 */
		new StimaIndiceCoerenzaSvc().analizza(this,
				new ControlloCalcoloIndiceCoerenzaDefault(
						false, false));
	}

	/**
	 * The same ratio built from the ISpese and ICompensi views; here a negative
	 * AltreComponentiNegativeNette lowers the numerator, since nothing clamps it.
	 */
	public void formulaCA2016_01() throws Exception {

		final ISpese formuleSpese = this.calcolo.getSpese();
		final ICompensi formuleCompensi = this.calcolo.getCompensi();

		final double spesePerPrestazioniDiLavoroDipendente = formuleSpese
				.getSpesePerPrestazioniDiLavoroDipendente();
		final double spesePerPrestazioniDiCoCoCo = formuleSpese
				.getSpesePerPrestazioniDiCoCoCo();
		final double compensiCorrispostiATerzi = formuleSpese
				.getCompensiCorrispostiATerzi();
		final double Consumi = formuleSpese.getConsumi();
		final double AltreSpese = formuleSpese.getAltreSpese();
		final double AltreComponentiNegativeNette = formuleSpese
				.getAltreComponentiNegativeNette();
		final double Compensi = formuleCompensi.getCompensi();

		// Example: expenses 200 plus other components -50 give 150, times 100, over compensi 600 =
		// 25.
		this.valoreCalcolato = ((spesePerPrestazioniDiLavoroDipendente
				+ spesePerPrestazioniDiCoCoCo + compensiCorrispostiATerzi
				+ Consumi + AltreSpese + AltreComponentiNegativeNette) * 100)
				/ Compensi;

	}

	public String getCodiceIndice() {
		return IncSpeCom.CODICE_INDICE;
	}

	@Override
	String getDescrizioneDefault() {
		return IncSpeCom.DESCRIZIONE_DEFAULT;
	}

}
