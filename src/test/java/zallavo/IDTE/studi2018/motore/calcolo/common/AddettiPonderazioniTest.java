/*
 * Checks that the employee counts of quadro A and the weighting by months, days and season give
 * the expected numbers for small positions built with posizione(). A position is a Hashtable of
 * field codes to string values, wrapped in a CalcoloWG54U for a company (TipRedd 1) or a
 * CalcoloWG53U for a professional (TipRedd 2). Each tested component is built from that position
 * and then asked for its result. Fields are changed with put and remove between assertions. When a
 * weighting depends on the calculation, a new Calcolo is built after the change.
 */
package zallavo.IDTE.studi2018.motore.calcolo.common;

import static org.junit.jupiter.api.Assertions.*;
import static zallavo.IDTE.studi2018.motore.calcolo.adreg.CalcoloWG53UTest.posizione;

import java.util.Hashtable;

import org.junit.jupiter.api.Test;

import zallavo.IDTE.studi2018.motore.calcolo.adreg.CalcoloWG53U;
import zallavo.IDTE.studi2018.motore.calcolo.adreg.CalcoloWG54U;
import zallavo.IDTE.studi2018.motore.calcolo.common.ponderazione.PonderazioneMesi;
import zallavo.IDTE.studi2018.motore.calcolo.common.ponderazione.PonderazioneStagionale;
import zallavo.IDTE.studi2018.motore.calcolo.common.ponderazione.PonderazioneUno;
import zallavo.IDTE.studi2018.motore.calcolo.common.ponderazione.giorni.MaxGiornate;
import zallavo.IDTE.studi2018.motore.calcolo.common.ponderazione.giorni.PonderazioneGiorni;
import zallavo.IDTE.studi2018.motore.calcolo.common.ponderazione.stagionale.CalcoloPonderazioneStagionaleQuadroMultiplo;
import zallavo.IDTE.studi2018.motore.calcolo.common.ponderazione.stagionale.CalcoloPonderazioneStagionaleSemplice;
import zallavo.IDTE.studi2018.motore.calcolo.common.quadroa.v2016.NumeroAddettiA19;
import zallavo.IDTE.studi2018.motore.calcolo.common.quadroa.v2016.NumeroAddettiA19AlNettoCIG;
import zallavo.IDTE.studi2018.motore.calcolo.common.quadroa.v2016.NumeroAddettiA19Costruzioni;
import zallavo.IDTE.studi2018.motore.calcolo.common.quadroa.v2016.NumeroAddettiA20;
import zallavo.IDTE.studi2018.motore.calcolo.numeroaddetti.quadropersonale.MattoniPersonale;
import zallavo.IDTE.studi2018.motore.calcolo.numeroaddetti.quadropersonale.sezioni.Dipendenti;
import zallavo.IDTE.studi2018.motore.calcolo.numeroaddetti.quadropersonale.sezioni.Soci;

/** Addetti del quadro A, ponderazioni per mesi, stagione e giornate, sezioni del personale. */
class AddettiPonderazioniTest {

	@Test
	void numeroAddetti() throws Exception {
		// A00101_NEW is a day count that becomes employees at 312 days each (624 gives 2).
		// A00702_NEW and A00902_NEW are percentages (50 gives 0.5, 150 gives 1.5). The 1-valued
		// fields each count as one person.
		Hashtable<String, String> p = posizione("TipRedd", "1", "A00101_NEW", "624", "A00401_NEW", "1", "A00702_NEW", "50",
				"A00902_NEW", "150", "A01101_NEW", "1", "A01201_NEW", "312");
		CalcoloWG54U societa = new CalcoloWG54U(p); // nessun codice fiscale di persona fisica
		// PonderazioneUno is passed to every counter so that no time weighting reduces the totals.
		PonderazioneUno uno = new PonderazioneUno();
		// 624/312 + 1 + 50/100, piu' soci 150/100 e 1 amministratore
		assertEquals(6.0, new NumeroAddettiA19(p, uno).getADD_N(societa), 1e-12);
		// The net-of-CIG count subtracts A01201_NEW from the day count before dividing: (624 -
		// 312) / 312 = 1 employee, plus the same 4 from the other fields.
		assertEquals(5.0, new NumeroAddettiA19AlNettoCIG(p, uno).getADD_N(societa), 1e-12); // (624-312)/312
		// Raising the CIG days above the worked days makes the difference negative: 624 - 1000 =
		// -376.
		p.put("A01201_NEW", "1000");
		// The expectation keeps the negative share: -376 / 312 + 4 ≈ 2.79.
		assertEquals(-376 / 312.0 + 4, new NumeroAddettiA19AlNettoCIG(p, uno).getADD_N(societa), 1e-12);
		// The 4 is 1 + 0.5 + 1.5 + 1 from the non-employee fields, with the A00101_NEW share left
		// out.
		assertEquals(4.0, new NumeroAddettiA19Costruzioni(p, uno).getNumeroAddetti(societa), 1e-12); // dipendenti a 0

		// professionista con 40 ore per 24 settimane: mezzo tempo pieno, piu' un dipendente
		Hashtable<String, String> g = posizione("TipRedd", "2", "CodiceFiscale", "RSSMRA70A01F205X",
				"A00101_PROF_NEW", "312", "D04501", "40", "D04601", "24");
		CalcoloWG53U professionista = new CalcoloWG53U(g);
		// 40 hours for 24 weeks is 960 hours, counted as 0.5. The 312 days of A00101_PROF_NEW
		// count as 1, with the same 312 divisor as the company case.
		assertEquals(1.5, new NumeroAddettiA20(g, uno).getADD_N(professionista), 1e-12);
	}

	@Test
	void ponderazioni() throws Exception {
		// InizAtt with MesiAtt 9 gives 9 / 12 = 0.75 of the year. B00201 appears in two columns,
		// _1 and _2, which are summed: 100 + 17 = 117 days.
		Hashtable<String, String> p = posizione("TipRedd", "1", "InizAtt", "2", "MesiAtt", "9", "D00901", "73",
				"B00201_1", "100", "B01001_1", "400", "B00201_2", "17", "B01001_2", "10");
		CalcoloWG54U c = new CalcoloWG54U(p);
		assertEquals(0.75, new PonderazioneMesi(c).getPonderazione(), 1e-12);
		assertEquals(234.0, new MaxGiornate().getMaxGiornate(c)); // 26 * 9 mesi
		// With a null list of extra fields, only the B00201 columns make up the numerator.
		assertEquals(0.5, new PonderazioneGiorni(c, new MaxGiornate(), null, "B00201").getPonderazione(), 1e-12); // 117/234
		// 73 days out of 365 give 0.2.
		assertEquals(0.2, new CalcoloPonderazioneStagionaleSemplice("D00901").getPonderazioneStagionale(c), 1e-12);
		// B01001_1 is 400 days, above 365, so the weighting reaches exactly 1.
		assertEquals(1.0, new CalcoloPonderazioneStagionaleQuadroMultiplo("B01001").getPonderazioneStagionale(c)); // 400 -> 365
		// PonderazioneStagionale passes on the result of the strategy it wraps, here the same 0.2.
		assertEquals(0.2, new PonderazioneStagionale(c, new CalcoloPonderazioneStagionaleSemplice("D00901")).getPonderazione(), 1e-12);

		// A new CalcoloWG54U is built after the removal, because the month weighting is read from
		// the Calcolo.
		p.remove("InizAtt"); // attivita' per tutto l'anno
		c = new CalcoloWG54U(p);
		assertEquals(1.0, c.getPonderazioneMesi());
		// Twelve months of 26 days give 312.
		assertEquals(312.0, new MaxGiornate().getMaxGiornate(c));
		p.put("D00101", "300");
		// Fields named in the array are added to the B00201 days before dividing by the maximum.
		assertEquals(1.0, new PonderazioneGiorni(c, new MaxGiornate(), new String[] { "D00101" }, "B00201").getPonderazione()); // 417/312 -> 1
	}

	@Test
	void sezioniPersonalePerMattone() throws Exception {
		// The same position is read through two mattoni, which select different fields: A19 reads
		// the _NEW company fields and A20 reads A00101_PROF_NEW.
		Hashtable<String, String> p = posizione("A00101_NEW", "624", "A00101_PROF_NEW", "312", "A00902_NEW", "100", "A01002_NEW", "50");
		// 624 / 312 = 2.
		assertEquals(2.0, new Dipendenti().getValore(MattoniPersonale.MATTONE_A19, p));
		assertEquals(1.0, new Dipendenti().getValore(MattoniPersonale.MATTONE_A20, p));
		// Partner percentages 100 + 50 become 1.5 persons. A20 has no partner field in this
		// position, so it gives 0.
		assertEquals(1.5, new Soci().getValore(MattoniPersonale.MATTONE_A19, p));
		assertEquals(0.0, new Soci().getValore(MattoniPersonale.MATTONE_A20, p));
	}
}
