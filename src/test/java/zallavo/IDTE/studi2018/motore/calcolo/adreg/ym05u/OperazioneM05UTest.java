package zallavo.IDTE.studi2018.motore.calcolo.adreg.ym05u;

import static org.junit.jupiter.api.Assertions.*;
import static zallavo.IDTE.studi2018.motore.calcolo.adreg.CalcoloWG53UTest.posizione;

import java.util.Hashtable;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import zallavo.IDTE.studi2018.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2018.motore.calcolo.common.CalcoloDiProva;
import zallavo.IDTE.studi2018.motore.calcolo.common.operazioni.OperazioneQMAstratta;
import zallavo.IDTE.studi2018.motore.calcolo.common.operazioni.SommaUnitaLocaliTerritoriale;

/**
 * Le operazioni sulle unita' locali di uno studio YM05U (tabelle dati/ym05u/lista_clu.txt,
 * territorialita/disminuti.txt e territorialita/comtr.txt).
 */
public class OperazioneM05UTest {

	/** Studio YM05U di prova: la regressione somma B00501 delle unita' locali con le operazioni. */
	static class CalcoloYM05U extends CalcoloDiProva {
		/**
		 * Takes the position as is: units not given read as empty.
		 */
		CalcoloYM05U(Hashtable posizione) throws Exception {
			super(posizione);
		}

		/** Esegue l'operazione sulle unita' locali 1..5 (quelle di POSIZIONE; le assenti sono vuote). */
		static double esegui(Calcolo calcolo, OperazioneQMAstratta<Double> operazione) throws Exception {
			// init runs before the first unit; the result is read only after unit 5.
			operazione.init();
			for (int i = 1; i <= 5; i++)
				operazione.esegui(calcolo, i);
			return operazione.getRisultatoFinale();
		}

		@Override
		public Vector getRegressione() throws Exception {
			YM05UClusterDisminuti cd = new YM05UClusterDisminuti(this, "lista_clu.txt", 0, 1, "disminuti.txt", 0, 1, "comtr.txt", 0, 1);
			Vector<Double> reg = new Vector<Double>();
			// Disminuti <= 20 in cluster "1" with territorialita' 1 and 2: only L219, 100.
			reg.add(esegui(this, new OperazioneM05U("B00101", "B00501", cd, new OperazioneDisminutiMinoreUguale(), new double[] { 20 }, "1", 1, 2)));
			// (20, 25] with territorialita' 2 and 3: A944 200 + B354 1600 = 1800.
			reg.add(esegui(this, new OperazioneM05U("B00101", "B00501", cd, new OperazioneDisminutiCompreso(), new double[] { 20, 25 }, "1", 2, 3)));
			// > 30 with territorialita' 4: G015, 800.
			reg.add(esegui(this, new OperazioneM05U("B00101", "B00501", cd, new OperazioneDisminutiMaggiore(), new double[] { 30 }, "1", 4)));
			// comtr.txt classes 1 and 3: F205 400 + B354 1600 = 2000.
			reg.add(esegui(this, new SommaUnitaLocaliTerritoriale("comtr.txt", "B00101", TERRITORIALITA_COMUNALE, new int[] { 1, 3 }, new String[] { "B00501" })));
			return reg;
		}
	}

	// unita' 1 L219 (12.5 min, terr 2), 2 A944 (25, terr 2), 3 F205 (8, terr 1, nella lista del cluster 1),
	// 4 G015 (60, terr 4, B00901 = 4), 5 B354 (22, terr 3)
	static final Hashtable<String, String> POSIZIONE = posizione("TipRedd", "1",
			"B00101_1", "L219", "B00501_1", "100", "B00101_2", "A944", "B00501_2", "200", "B00101_3", "F205", "B00501_3", "400",
			"B00101_4", "G015", "B00901_4", "4", "B00501_4", "800", "B00101_5", "B354", "B00501_5", "1600");

	@Test
	void sommeSulleUnitaLocali() throws Exception {
		Vector reg = new CalcoloYM05U(POSIZIONE).getRegressione();
		assertEquals(100.0, reg.get(0)); // solo L219: F205 e' nella lista del cluster 1
		assertEquals(1800.0, reg.get(1)); // A944 (25 incluso) e B354
		assertEquals(800.0, reg.get(2)); // G015 con B00901 = 4 vale 99999
		assertEquals(2000.0, reg.get(3)); // F205 (terr 1) e B354 (terr 3)
	}

	@Test
	void estremiDeiDisminutiETerritorialita() throws Exception {
		// Compreso excludes the lower bound and includes the upper. With Maggiore strict and
		// MinoreUguale inclusive, a value on a bound falls in exactly one of <= 20, (20, 25], >
		// 30.
		assertFalse(new OperazioneDisminutiCompreso().verifica(25, new double[] { 25, 30 }));
		assertTrue(new OperazioneDisminutiCompreso().verifica(30, new double[] { 25, 30 }));
		assertFalse(new OperazioneDisminutiMaggiore().verifica(25, new double[] { 25 }));
		assertTrue(new OperazioneDisminutiMinoreUguale().verifica(25, new double[] { 25 }));

		CalcoloYM05U c = new CalcoloYM05U(POSIZIONE);
		YM05UClusterDisminuti cd = new YM05UClusterDisminuti(c, "lista_clu.txt", 0, 1, "disminuti.txt", 0, 1, "comtr.txt", 0, 1);
		assertTrue(cd.isInLista_clu("F205", "1"));
		assertFalse(cd.isInLista_clu("F205", "2"));
		// A cluster with no list gives false, not an exception.
		assertFalse(cd.isInLista_clu("F205", "9"));
		// un t ripetuto somma di nuovo la stessa unita'
		assertEquals(400.0, CalcoloYM05U.esegui(c, new OperazioneM05U("B00101", "B00501", cd, new OperazioneDisminutiMaggiore(), new double[] { 20 }, "1", 2, 2)));
		// un comune senza cluster (-1) non somma nulla
		Hashtable<String, String> p = posizione("B00101_1", "Z404", "B00501_1", "100");
		// Cluster -1 matches none of the listed classes.
		assertEquals(0.0, CalcoloYM05U.esegui(new CalcoloYM05U(p), new SommaUnitaLocaliTerritoriale("comtr.txt", "B00101", Calcolo.TERRITORIALITA_COMUNALE, new int[] { 1, 2, 3, 4 }, new String[] { "B00501" })));
	}
}
