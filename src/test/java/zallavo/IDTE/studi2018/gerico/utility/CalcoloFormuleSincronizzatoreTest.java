/*
 * Checks CalcoloFormuleSincronizzatore's business and professional income formulas on a map of
 * GericoModel fields keyed by their code. The test creates a model for every code in CAMPI, seeds
 * it with "0" and sets a few amounts. It then changes only ModelloDichiarazione to move between
 * the RF case (5), the RG case (10) and a model with neither (1). The map is changed in place, so
 * each assertion sees every value set before it, including the last model code when the
 * professional formula runs.
 */
package zallavo.IDTE.studi2018.gerico.utility;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

import zallavo.IDTE.studi2018.beansModel.GericoModel;

/** Formule di reddito/perdita d'impresa (F02801) e professionale (G01301). */
class CalcoloFormuleSincronizzatoreTest {

	/**
	 * Any code passed to imposta must be listed here, since imposta calls setValue on whatever the
	 * map returns for that code.
	 */
	private static final String[] CAMPI = { "F00101", "F00201", "F00202", "F00301", "F00401", "F00501", "F00601",
			"F00602", "F00701", "F00702", "F00801", "F00901", "F01001", "F01101", "F01201", "F01301", "F01401",
			"F01601", "F01701", "F01801", "F01806", "F01901", "F02001", "F02003", "F02101", "F02201", "F02301",
			"F02302", "F02401", "F02501", "F02601", "F02701", "G00101", "G00201", "G00301", "G00401", "G00501",
			"G00601", "G00701", "G00801", "G00901", "G01001", "G01101", "G01103", "G01201", "G01202",
			"ModelloDichiarazione" };

	private static void imposta(Map<String, GericoModel> campi, String codice, String valore) throws Exception {
		campi.get(codice).setValue(valore);
	}

	@Test
	void formuleRfRgEProfessionale() throws Exception {
		Map<String, GericoModel> campi = new HashMap<>();
		for (String codice : CAMPI) {
			campi.put(codice, new GericoModel(codice, codice));
			imposta(campi, codice, "0");
		}
		imposta(campi, "F00101", "100000");
		imposta(campi, "F00601", "1000");
		imposta(campi, "F00602", "400");
		imposta(campi, "F00701", "5000");
		imposta(campi, "F01001", "300");
		imposta(campi, "F01201", "40000");
		imposta(campi, "F01301", "2000");
		CalcoloFormuleSincronizzatore calcolo = new CalcoloFormuleSincronizzatore();

		// RF: ricavi 100000 + 5000 - 600 + 300 = 104700; costi 40000 + 400 - 2000 = 38400
		imposta(campi, "ModelloDichiarazione", "5");
		// The business result is revenues minus costs: 104700 - 38400 = 66300.
		assertEquals(66300, calcolo.calcolaValoreRedditoPerditaImpresa(campi));
		assertEquals(CalcoloFormuleSincronizzatore.MSG_REDDITO_PERDITA_IMPRESA_RF, calcolo.getMessaggioRedditoPerditaImpresa(campi));
		// RG ignora F00701, F01001, F01301: ricavi 99400, costi 40400
		imposta(campi, "ModelloDichiarazione", "10");
		// 99400 - 40400 = 59000, lower than RF because the three RF-only fields no longer count.
		assertEquals(59000, calcolo.calcolaValoreRedditoPerditaImpresa(campi));
		assertEquals(CalcoloFormuleSincronizzatore.MSG_REDDITO_PERDITA_IMPRESA_RG, calcolo.getMessaggioRedditoPerditaImpresa(campi));
		// modello senza quadri RF/RG
		imposta(campi, "ModelloDichiarazione", "1");
		assertThrows(IllegalArgumentException.class, () -> calcolo.calcolaValoreRedditoPerditaImpresa(campi));
		assertThrows(IllegalArgumentException.class, () -> calcolo.getMessaggioRedditoPerditaImpresa(campi));

		// G01301: compensi 80000 + 1000 - 200 = 80800; costi 10000 + 500 = 10500
		imposta(campi, "G00101", "80000");
		imposta(campi, "G00401", "1000");
		imposta(campi, "G01001", "200");
		imposta(campi, "G00501", "10000");
		imposta(campi, "G01202", "500");
		// 80800 - 10500 = 70300; ModelloDichiarazione is still 1 here, and this formula accepts
		// it.
		assertEquals(70300, calcolo.calcolaValoreRedditoPerditaProf(campi));
	}
}
