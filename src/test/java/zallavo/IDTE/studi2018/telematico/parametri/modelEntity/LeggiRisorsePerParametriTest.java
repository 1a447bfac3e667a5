package zallavo.IDTE.studi2018.telematico.parametri.modelEntity;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import zallavo.IDTE.studi2018.telematico.parametri.modelSession.SezioneTabella;

/** Tabella dei tipi, tracciati e tabelle, sezioni di una tabella. */
class LeggiRisorsePerParametriTest {

	static final String TABELLA_WG53U = "/zallavo/IDTE/studi2018/risorse/dati/wg53u/wg53u.txt";

	@Test
	void tracciatiETabelle() throws Exception {
		// System.out is swapped for a buffer so the counts printed by main can be checked; the
		// finally block puts it back even when main throws, so later output never lands in the
		// buffer.
		PrintStream out = System.out;
		ByteArrayOutputStream stampa = new ByteArrayOutputStream();
		System.setOut(new PrintStream(stampa));
		try {
			LeggiRisorsePerParametri.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		// Only the NU and AN counts are checked, not the rest of what main prints.
		assertTrue(stampa.toString().contains("NU=11") && stampa.toString().contains("AN=0"));

		LeggiRisorsePerParametri l = new LeggiRisorsePerParametri();
		Vector<String[]> testa = new Vector<>();
		l.leggiTesta(testa, "/zallavo/IDTE/studi2018/risorse/dati/testa.txt");
		// Each entry is {description, length}; "#" marks a filler field.
		assertEquals("[Codice fiscale, 16] [#, 56] [Numero progressivo unita' produttiva, 2]",
				Arrays.toString(testa.get(0)) + " " + Arrays.toString(testa.get(2)) + " " + Arrays.toString(testa.get(5)));

		// la sezione [S*Dati Anagrafici*2] e' saltata, SCM1 e i campi con # sono filler, la tabella finisce a [T*Personale
		Vector<String[]> tabella = new Vector<>();
		l.leggiTabella(tabella, TABELLA_WG53U, false);
		assertEquals(12, tabella.size());
		assertEquals("[Modello di dichiarazione, 2] [#, 180] [#, 2] [Flag omocodice, 1] [Spese per traduttori esterni, 11]",
				Arrays.toString(tabella.get(0)) + " " + Arrays.toString(tabella.get(2)) + " " + Arrays.toString(tabella.get(4))
						+ " " + Arrays.toString(tabella.get(5)) + " " + Arrays.toString(tabella.get(11)));

		// This path has no leading slash, unlike the others, and the file is expected to keep CRLF
		// line ends; saving it with LF breaks the match.
		assertTrue(l.leggiFileHelp("zallavo/IDTE/studi2018/risorse/telem/parametri/filetesta.prm").toString()
				.startsWith("[U*Testa]\r\nCF*CodiceFiscale*Codice fiscale\r\n"));
		// A table file that does not exist must end in IOException, not in an empty result.
		assertThrows(java.io.IOException.class, () -> l.leggiTabella(new Vector<>(), "/zallavo/IDTE/studi2018/risorse/dati/zz99u/zz99u.txt", false));
	}

	@Test
	void sezioniDellaTabella() {
		InterpreteTabellaSet interprete = new InterpreteTabellaSet(TABELLA_WG53U);
		// la prima riga non e' un'intestazione: diventa la sezione [S*Testa]
		assertEquals(8, interprete.getSezioni().length);
		// The lowercase "s" still finds [S*Testa], so the type lookup here does not depend on
		// case.
		assertEquals("[S*Testa]", interprete.getSezioniPerTipo("s")[0].getRighe()[0]);
		assertEquals(5, interprete.getSezioniPerTipo("S").length);
		assertEquals(0, interprete.getSezioniPerTipo("U").length);

		// il segnaposto mattonef sotto l'intestazione e' sostituito dalle righe di dati_gerico/mattonef.txt
		SezioneTabella[] t = interprete.getSezioniPerTipo("T");
		assertEquals(3, t.length);
		List<String> quadroF = Arrays.asList(t[1].getRighe());
		assertEquals("[T*Quadro F - Elementi contabili]", quadroF.get(0));
		// Nine rows: the header plus the eight rows that replace the mattonef placeholder.
		assertEquals(9, quadroF.size());
		assertTrue(quadroF.contains("NU*F02801*Reddito d'impresa (o perdita)") && !quadroF.contains("mattonef"));
		assertTrue(Arrays.asList(t[2].getRighe()).contains("NU*G01301*Reddito (o perdita) delle attivita' professionali e artistiche"));

		// la sezione dei pannelli va da [pannelli] alla fine del file e non e' tra le sezioni
		String[] pannelli = interprete.getSezioneTabellaPannelli().getRighe();
		// The four rows include the [pannelli] header itself.
		assertEquals(4, pannelli.length);
		assertEquals("[pannelli]", pannelli[0]);
	}
}
