package zallavo.IDTE.studi2018.motore.calcolo.normalita;

import org.junit.jupiter.api.Test;
import zallavo.IDTE.studi2018.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2018.motore.calcolo.adreg.CalcoloWG53U;
import zallavo.IDTE.studi2018.motore.calcolo.ventili.VentilatoreIndicatori;
import zallavo.IDTE.studi2018.motore.calcolo.ventili.caricamento.diretto.CaricatoreVentiliDiretto;

import java.util.HashMap;
import java.util.Hashtable;

import static org.junit.jupiter.api.Assertions.*;

class IndiciNormalitaTest {

	/**
	 * Metadata holding only the denominator expression, written over position fields:
	 * "D04501*D04601" is 40 * 46 = 1840 hours.
	 */
	static HashMap<String, String> denominatore(String espressione) {
		HashMap<String, String> m = new HashMap<>();
		m.put(IndiceNormalitaNE.METADATA_DENOMINATORE, espressione);
		return m;
	}

	@Test
	void maggiorRicavoSopraESottoLaSoglia() throws Exception {
		// Traduttore: compensi 60000, 40 ore settimanali per 46 settimane (1840 ore, 230 giornate)
		Hashtable<String, String> p = new Hashtable<>();
		p.put("TipRedd", "2");
		p.put("G00101", "60000");
		p.put("D04501", "40");
		p.put("D04601", "46");
		Calcolo c = new CalcoloWG53U(p);
		// ventili di WG53U: KN008 fino a 250 euro al giorno, KN009 fino a 35 euro all'ora
		VentilatoreIndicatori v = new VentilatoreIndicatori(new CaricatoreVentiliDiretto(c).caricaVentili("WG53U", "", false));

		// 60000 / 1840 = 32.6 euro all'ora, sotto 35: mancano 35 * 1840 - 60000 = 4400
		RendOraNE orario = new RendOraNE(c, "RendOraNE", null, v, 1, 0, denominatore("D04501*D04601"));
		assertEquals(4400, orario.getMaggiorRicavo(), 1e-6);
		// con 1000 di maggiori ricavi gia' attribuiti e coefficiente 0.5: (64400 - 61000) * 0.5
		assertEquals(1700, new RendOraNE(c, "RendOraNE", null, v, 0.5, 1000, denominatore("D04501*D04601")).getMaggiorRicavo(), 1e-6);

		// 60000 / 230 = 260.9 euro al giorno, sopra 250: nessun maggior ricavo
		RendGiorNE giornaliero = new RendGiorNE(c, "RendGiorNE", "Resa al giorno", v, 1, 0, denominatore("D04601 * 5"));
		assertEquals(60000.0 / 230, giornaliero.getValoreCalcolato(), 1e-9);
		assertEquals(0, giornaliero.getMaggiorRicavo());

		// il Calcolo conserva gli indici costruiti; il correttivo di cassa ne reimposta il maggior ricavo
		IndiceNE[] indici = c.getIndiciNormalitaNE();
		// Every index built on c is kept in build order: [0] hourly, [1] the one with coefficient
		// 0.5, [2] daily. The index without a denominator is built after this read, so it is not
		// counted.
		assertEquals(3, indici.length);
		assertSame(orario, indici[0]);
		assertSame(giornaliero, indici[2]);
		// The array holds the same objects, so a value set on orario shows through indici.
		orario.setMaggiorRicavo(4620);
		assertEquals(4620, indici[0].getMaggiorRicavo());

		// senza denominatore (nessuna ora dichiarata) non c'e' maggior ricavo
		assertEquals(0, new RendOraNE(c, "RendOraNE", null, v, 1, 0, denominatore("D05001")).getMaggiorRicavo());
	}
}
