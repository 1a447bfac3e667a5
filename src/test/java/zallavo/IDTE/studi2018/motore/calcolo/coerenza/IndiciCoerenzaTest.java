/*
 * Checks the coherence indicators, the KC codes and the Inc classes, on real studies and on a test
 * study that supplies quantities no library study returns. Each indicator takes a Calcolo with its
 * position table, a ventilator with a min and max range per code and, for some, a metadata map; ca
 * runs the 2016 formula and reads the value. Indicators built with a formula name compute their
 * value and outcome in the constructor, while the others compute only when their formula methods
 * are called. Outcomes and applicability flags are then compared with the ranges.
 */
package zallavo.IDTE.studi2018.motore.calcolo.coerenza;

import org.junit.jupiter.api.Test;
import zallavo.IDTE.studi2018.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2018.motore.calcolo.adreg.CalcoloWG53U;
import zallavo.IDTE.studi2018.motore.calcolo.adreg.CalcoloWG54U;
import zallavo.IDTE.studi2018.motore.calcolo.adreg.CalcoloWG88U;
import zallavo.IDTE.studi2018.motore.calcolo.interfacce.*;
import zallavo.IDTE.studi2018.motore.calcolo.ventili.Ventilatore;
import zallavo.IDTE.studi2018.motore.calcolo.ventili.VentilatoreIndicatori;
import zallavo.IDTE.studi2018.motore.calcolo.ventili.Ventile;
import zallavo.IDTE.studi2018.motore.calcolo.ventili.caricamento.diretto.CaricatoreVentiliDiretto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.*;
import static zallavo.IDTE.studi2018.motore.calcolo.coerenza.Indice.Esito.*;

class IndiciCoerenzaTest {

	/** Studio di prova con le grandezze degli indici che nessuno studio della libreria fornisce: campo = nome del metodo. */
	static class CalcoloDiProva extends CalcoloWG88U implements IPescato, IIntermediazionePacchettiServiziTuristici,
			IBiglietteriePacchettiServiziTuristici, ICompravendita, ILocazioneResidenzialeIndustriale, IGiornateAnnueLavorate,
			IRiunito, IOrganizzazionePacchettiServiziTuristici, ILocazioneVenditaFabbricati, IPercentualeRicavi, IPresenze,
			IPostiLettoFissiPonderati, ISuperficieVendita, ISuperficieDestinataAttivita, IRicambiAccessoriRiparazione,
			IPastiErogati, IAutorimessa {
		/**
		 * All getters below read a position key named after the quantity, so a test controls each
		 * one by putting that key in the table.
		 */
		CalcoloDiProva(Hashtable p) throws Exception { super(p); }
		public double getQuantitaPescato() throws Exception { return getDoubleValue("Pescato"); }
		public double getUnitaAdibitePesca() throws Exception { return getDoubleValue("Unita"); }
		public double getGiorniEffettiviPesca() throws Exception { return getDoubleValue("Giorni"); }
		public double getAmmontareRicaviIntermediazioneVenditaPacchettiServiziTuristici() throws Exception { return getDoubleValue("RicInt"); }
		public double getAmmontareVolumeVenditaPacchettiServiziTuristici() throws Exception { return getDoubleValue("Volume"); }
		public double getAmmontareRicaviIntermediazioneBiglietterieServizi() throws Exception { return getDoubleValue("RicBigl"); }
		public double getAmmontareVolumeIntermediatoBiglietterieServizi() throws Exception { return getDoubleValue("VolBigl"); }
		public double getQuoteNonCommissionabiliSuBiglietteria() throws Exception { return getDoubleValue("Quote"); }
		public double getRicaviAttivitaCompravendita() throws Exception { return getDoubleValue("RicComp"); }
		public double getTrattativeConcluseCompravendita() throws Exception { return getDoubleValue("TrattComp"); }
		public double getRicaviLocazioneResidenzialeIndustriale() throws Exception { return getDoubleValue("RicLoc"); }
		public double getTrattativeConcluseLocazioneResidenzialeIndustriale() throws Exception { return getDoubleValue("TrattLoc"); }
		public double getCompensiGiornateAnnueLavorate() throws Exception { return getDoubleValue("CompGiorn"); }
		public double getGiornateAnnueLavorate() throws Exception { return getDoubleValue("Giornate"); }
		public double getRiunito() throws Exception { return getDoubleValue("Riunito"); }
		public double getAmmontareRicaviConseguitiOrganizzazionePacchettiServiziTuristici() throws Exception { return getDoubleValue("RicOrg"); }
		public double getAmmontareCostiSostenutiOrganizzazionePacchettiServiziTuristici() throws Exception { return getDoubleValue("CostiOrg"); }
		public double getPercentualeRicaviLocazioneFabbricati() throws Exception { return getDoubleValue("PercFabbr"); }
		public double getTotaleMqFabbricatiLocati() throws Exception { return getDoubleValue("Mq"); }
		public double getPercentualeRicavi() throws Exception { return getDoubleValue("PercRic"); }
		public double getTotalePresenze() throws Exception { return getDoubleValue("Presenze"); }
		public double getIPostiLettoFissiPonderati() throws Exception { return getDoubleValue("PostiLetto"); }
		public double getSuperficieTotale() throws Exception { return getDoubleValue("SupVendita"); }
		public double getSuperficieComplessiva() throws Exception { return getDoubleValue("SupLocali"); }
		public double getCostiAcquistoRicambiAccessori() throws Exception { return getDoubleValue("Ricambi"); }
		public double getPercentualeRicaviAttivitaRiparazione() throws Exception { return getDoubleValue("PercRip"); }
		public double getNumeroPastiErogati() throws Exception { return getDoubleValue("Pasti"); }
		public double getRicaviDaAutorimessa() throws Exception { return getDoubleValue("RicAuto"); }
		public double getNumeroPostiAutoDisponibili() throws Exception { return getDoubleValue("PostiAuto"); }
	}

	/**
	 * Pairs keys and values as CalcoloWG53UTest.posizione does; an odd count throws.
	 */
	static Hashtable<String, String> posizione(String... campiValori) {
		Hashtable<String, String> p = new Hashtable<>();
		for (int i = 0; i < campiValori.length; i += 2) {
			p.put(campiValori[i], campiValori[i + 1]);
		}
		return p;
	}

	/** Ventili: triple codice, minimo, massimo. */
	static VentilatoreIndicatori ventilatore(Object... soglie) {
		// Arguments come in threes: a code String, then the minimum and the maximum as any Number;
		// other types fail the casts.
		List<Ventile> ventili = new ArrayList<>();
		for (int i = 0; i < soglie.length; i += 3) {
			ventili.add(new Ventile((String) soglie[i], ((Number) soglie[i + 1]).doubleValue(), ((Number) soglie[i + 2]).doubleValue()));
		}
		return new VentilatoreIndicatori(ventili);
	}

	/**
	 * The key names the indicator whose minimum threshold another indicator uses. With "KC064",
	 * KC063's net margin subtracts 12.5 * 1000 per addetto; with "KC090", KC091 subtracts 45 *
	 * 312.
	 */
	static Map<String, String> meta(String sogliaMinima) {
		Map<String, String> m = new HashMap<>();
		m.put("metadata.coerenza.indicatore.sogliaminima", sogliaMinima);
		return m;
	}

	/**
	 * The formula must run first, because getValoreCalcolato reads the value it stored.
	 */
	static double ca(Indice indice) throws Exception {
		indice.formulaCA2016_01();
		return indice.getValoreCalcolato();
	}

	// Impresa persona fisica con un socio al 100%: 2 addetti non dipendenti; ricavi 100000,
	// esistenze 20000 (CVPROD), margine 80000, canoni 10000, ammortamenti 5000.
	static final String[] IMPRESA = { "TipRedd", "1", "ModelloDichiarazione", "3", "CodiceFiscale", "RSSMRA70A01H501U",
			"A00602_NEW", "100", "F00101", "100000", "F00602", "20000", "F01801", "10000", "F02001", "5000" };

	/**
	 * Uses real studies whose ventili are loaded from their own resources.
	 */
	@Test
	void indiciDegliStudi() throws Exception {
		// The expected values match 20% (D01101) and 30% (D01001) of F00101 100000, divided by
		// E00201 4 and E00101 3.
		Calcolo wg54u = new CalcoloWG54U(posizione("TipRedd", "1", "F00101", "100000", "D01101", "20", "D01001", "30", "E00201", "4", "E00101", "3"));
		VentilatoreIndicatori v54 = new VentilatoreIndicatori(new CaricatoreVentiliDiretto(wg54u).caricaVentili("WG54U", "", true));
		KC043 kc043 = new KC043(wg54u, null, v54, null);
		// The applicability formula must run before getFlagApplicabilita is read.
		kc043.formulaAPP2016_01();
		assertEquals(20000.0 / 4, ca(kc043), 1e-9);
		assertEquals(0, kc043.getFlagApplicabilita());
		// Min and max come from the ventili loaded for WG54U.
		assertEquals(1500.0, kc043.getMin());
		assertEquals(9000.0, kc043.getMax());
		KC044 kc044 = new KC044(wg54u, null, v54, null);
		kc044.formulaAPP2016_01();
		assertEquals(30000.0 / 3, ca(kc044), 1e-9);
		assertEquals(0, kc044.getFlagApplicabilita());

		Calcolo wg88u = new CalcoloWG88U(posizione("TipRedd", "1", "F00101", "100000", "Z00301", "40", "NEW2_2", "200",
				"Z00401", "10", "Z00501", "20", "NEW3_2", "10", "Z03401", "5", "Z01802", "25", "Z01801", "100"));
		VentilatoreIndicatori v88 = new VentilatoreIndicatori(new CaricatoreVentiliDiretto(wg88u).caricaVentili("WG88U", "", true));
		// Each expected value is a share of F00101 over a count: 40% over 200, then 10% + 20% over
		// 10 + 5, then 25% over 100.
		assertEquals(40000.0 / 200, ca(new KC046(wg88u, null, v88, null)), 1e-9);
		assertEquals(30000.0 / 15, ca(new KC088(wg88u, null, v88, null)), 1e-9);
		assertEquals(25000.0 / 100, ca(new KC073(wg88u, null, v88, null)), 1e-9);

		// 300 cartelle + 2500 righe / 25 = 400 cartelle; 40 giornate di interpretariato
		Calcolo wg53u = new CalcoloWG53U(posizione("TipRedd", "2", "F00101", "50000", "D00701", "40", "D03201", "300", "D03301", "2500",
				"D00401", "10", "D00501", "5", "D00601", "5", "D03501", "40"));
		VentilatoreIndicatori v53 = new VentilatoreIndicatori(new CaricatoreVentiliDiretto(wg53u).caricaVentili("WG53U", "", false));
		// 20000 matches D00701 40% of F00101 50000, the same translation revenue CalcoloWG53UTest
		// expects.
		assertEquals(20000.0 / 400, ca(new KC068(wg53u, null, v53, null)), 1e-9);
		// 10000 matches the 10 + 5 + 5 percent in D00401, D00501 and D00601; 40 is D03501.
		assertEquals(10000.0 / 40, ca(new KC069(wg53u, null, v53, null)), 1e-9);
	}

	@Test
	void indiciDelleGrandezzeDelloStudio() throws Exception {
		// The keys other than the F, A and identity fields are the ones read by the test study's
		// getters.
		Calcolo c = new CalcoloDiProva(posizione("TipRedd", "1", "CodiceFiscale", "RSSMRA70A01H501U", "A00602_NEW", "100", "F00101", "100000",
				"Pescato", "12000", "Unita", "2", "Giorni", "150", "RicInt", "15000", "Volume", "200000", "RicBigl", "8000", "VolBigl", "120000",
				"Quote", "20000", "RicComp", "50000", "TrattComp", "20", "RicLoc", "18000", "TrattLoc", "30", "CompGiorn", "44000",
				"Giornate", "220", "Riunito", "2", "RicOrg", "120000", "CostiOrg", "80000", "PercFabbr", "60", "Mq", "300", "PercRic", "25",
				"Presenze", "400", "PostiLetto", "1600", "SupVendita", "200", "SupLocali", "120", "Ricambi", "3000", "PercRip", "20",
				"Pasti", "9000", "RicAuto", "12000", "PostiAuto", "10"));
		// Ranges 0 to 1 only make the codes known; these assertions check values, not outcomes.
		VentilatoreIndicatori v = ventilatore("KC011", 0, 1, "KC012", 0, 1, "KC013", 0, 1, "KC023", 0, 1, "KC024", 0, 1, "KC034", 0, 1,
				"KC038", 0, 1, "KC042", 0, 1, "KC047", 0, 1, "KC048", 0, 1, "KC052", 0, 1, "KC057", 0, 1, "KC066", 0, 1, "KC067", 0, 1,
				"KC070", 0, 1, "KC089", 0, 1);
		// Pescato 12000 over 2 units times 150 days gives 40.
		assertEquals(40, ca(new KC011(c, null, v, null)), 1e-9);
		// 15000 over 200000, times 100.
		assertEquals(7.5, ca(new KC012(c, null, v, null)), 1e-9);
		// 8000 over a volume of 120000 less quotes of 20000, times 100, gives 8.
		assertEquals(8, ca(new KC013(c, null, v, null)), 1e-9);
		// 50000 over 20 concluded deals.
		assertEquals(2500, ca(new KC023(c, null, v, null)), 1e-9);
		assertEquals(600, ca(new KC024(c, null, v, null)), 1e-9);
		// 44000 over 220 days.
		assertEquals(200, ca(new KC034(c, null, v, null)), 1e-9);
		// 100000 over Riunito 2.
		assertEquals(50000, ca(new KC038(c, null, v, null)), 1e-9);
		// 120000 revenues over 80000 costs.
		assertEquals(1.5, ca(new KC042(c, null, v, null)), 1e-9);
		// 60% of 100000 over 300 square metres.
		assertEquals(200, ca(new KC047(c, null, v, null)), 1e-9);
		// 25% of 100000 over 400 presences.
		assertEquals(62.5, ca(new KC048(c, null, v, null)), 1e-9);
		// 400 presences over 1600 beds, as a percentage.
		assertEquals(25, ca(new KC052(c, null, v, null)), 1e-9);
		// 100000 over 200 square metres of sales area.
		assertEquals(500, ca(new KC057(c, null, v, null)), 1e-9);
		assertEquals(60, ca(new KC066(c, null, v, null)), 1e-9);
		// 3000 for spare parts over 20% of revenues, times 100.
		assertEquals(15, ca(new KC067(c, null, v, null)), 1e-9);
		// addetti: il titolare e il socio al 100%
		assertEquals(4500, ca(new KC070(c, null, v, new HashMap<>())), 1e-9);
		KC089 kc089 = new KC089(c, null, v, null);
		kc089.formulaAPP2016_01();
		// 12000 over 10 parking places.
		assertEquals(1200, ca(kc089), 1e-9);
		assertEquals(0, kc089.getFlagApplicabilita());
	}

	@Test
	void indiciDelMargineEDeiConti() throws Exception {
		Calcolo c = new CalcoloWG88U(posizione(IMPRESA));
		// getPosizione exposes the table the study reads, so fields added after construction still
		// reach the indicators.
		c.getPosizione().putAll(posizione("G00101", "50000", "G00801", "10000"));
		VentilatoreIndicatori v = ventilatore("KC019", 0, 1, "KC072", 0, 1, "KC009", 0, 1, "KC063", 0, 1, "KC064", 12.5, 60,
				"KC090", 45, 200, "KC091", 1.5, 3);
		// The margin of 80000 and CVPROD of 20000, each as a percentage of 100000 revenues.
		assertEquals(80, ca(new KC019(c, null, v, null)), 1e-9);
		assertEquals(20, ca(new KC072(c, null, v, null)), 1e-9);
		// G00801 10000 over G00101 50000.
		assertEquals(20, ca(new IncSpeCom(c, null, v, null)), 1e-9);
		// The margin of 80000 over 2 addetti, in thousands.
		assertEquals(40, ca(new KC064(c, null, v, new HashMap<>())), 1e-9);
		// The margin of 80000 over 312 times 2 addetti.
		assertEquals(80000.0 / (2 * 312), ca(new KC090(c, null, v, new HashMap<>())), 1e-9);
		// margine netto: 80000 - 12.5 * 1000 * 2 = 55000; 80000 - 45 * 312 * 2 = 51920
		assertEquals(55000.0 / 15000, ca(new KC063(c, null, v, meta("KC064"))), 1e-9);
		KC091 kc091 = new KC091(c, null, v, meta("KC090"));
		// 15000 is the canoni in F01801 plus the ammortamenti in F02001.
		assertEquals(51920.0 / 15000, ca(kc091), 1e-9);
		// ATTR_COER_MIN_AMM: solo la soglia minima conta, 3.46 sopra il massimo 3 e' coerente
		kc091.formulaCOATTR_COER_MIN_AMM();
		assertEquals(COERENTE, kc091.getEsito());
	}

	@Test
	void formuleDeiCostruttoriDeprecati() throws Exception {
		Calcolo c = new CalcoloWG88U(posizione(IMPRESA));
		c.getPosizione().putAll(posizione("G00101", "120000", "G00501", "10000", "G00701", "5000", "G00801", "10000", "G00901", "5000",
				"F01804", "6000", "F02903", "50000", "D01501", "40000", "D02001", "20000", "Z00801", "1", "Z01001", "1",
				"D00101", "60", "D03501", "15000"));
		Ventilatore v = ventilatore("KC006", 10, 40, "KC062", 0, 10, "KC009", 10, 40, "KC087", 10, 50, "KC071", 1, 3, "KC072", 35, 85,
				"KC063", 1.8, 999, "KC064", 12.5, 65, "KC065", 50, 100);
		// Constructors taking a formula name compute the value and outcome themselves, so no
		// formula method is called below.
		Indice[] indici = { new IncCosComp(c, "formula1", null, v, null), new IncCosLoc(c, "formula2015_1", null, v, null),
				new IncSpeCom(c, "formula2014_01", null, v, null), new KC087(c, "formula2015", null, v, null),
				new KC071(c, "formulaStandard", null, v, null), new KC072(c, "formulaStandard", null, v, null),
				new KC063(c, "formulaStandard", null, v, null), new KC064(c, "formulaStandard", null, v, null),
				new KC065(c, "formulaStandard", null, v, null) };
		// The seventh value is the net margin of 55000 over canoni plus ammortamenti of 15000, as
		// in indiciDelMargineEDeiConti.
		double[] valori = { 25, 12, 25, 30, 4, 20, 55000.0 / 15000, 40, 40 };
		// Against the ranges in v, taken in order: 12 above 10, 4 above 3, 20 below 35 and 40
		// below 50 give NON_COERENTE; the other values fall inside their ranges.
		Indice.Esito[] esiti = { COERENTE, NON_COERENTE, COERENTE, COERENTE, NON_COERENTE, NON_COERENTE, COERENTE, COERENTE, NON_COERENTE };
		for (int i = 0; i < indici.length; i++) {
			// The indicator code labels any failing assertion.
			assertEquals(valori[i], indici[i].getValoreCalcolato(), 1e-9, indici[i].getCodiceIndice());
			assertEquals(esiti[i], indici[i].getEsito(), indici[i].getCodiceIndice());
		}
	}

	@Test
	void criteriDiApplicabilita() throws Exception {
		VentilatoreIndicatori v = ventilatore("KC089", 0, 1, "KC090", 0, 1, "KC064", 0, 1, "KC063", 0, 1);
		KC089 kc089 = new KC089(new CalcoloDiProva(posizione("TipRedd", "1", "RicAuto", "500")), null, v, null);
		kc089.formulaAPP2016_01();
		// RicAuto 500 alone sets the flag to 1.
		assertEquals(1, kc089.getFlagApplicabilita());
		// spese per prestazioni di lavoro: F01901 - F01905 per l'impresa, G00501 + G00601 per il lavoro autonomo
		String[][] posizioni = { { "TipRedd", "1", "F01901", "8000", "F01905", "8000" }, { "TipRedd", "1", "F01901", "8000" },
				{ "TipRedd", "2", "F01901", "8000" }, { "TipRedd", "2", "G00601", "3000" } };
		// For TipRedd 1, 8000 - 8000 gives 0 and 8000 gives 1; for TipRedd 2 the F01901 amount
		// leaves the flag at 0, while G00601 sets it to 1.
		int[] flag = { 0, 1, 0, 1 };
		for (int i = 0; i < posizioni.length; i++) {
			// Each case builds a fresh study, so no flag carries over from the previous one.
			KC090 kc090 = new KC090(new CalcoloWG88U(posizione(posizioni[i])), null, v, null);
			kc090.formulaAPP2016_01();
			assertEquals(flag[i], kc090.getFlagApplicabilita(), "posizione " + i);
		}
		Calcolo sportiva = new CalcoloWG88U(posizione("TipRedd", "1", "AssSocSportiva", "1"));
		KC064 kc064 = new KC064(sportiva, null, v, null);
		kc064.formulaAPP2016_01();
		assertEquals(0, kc064.getFlagApplicabilita());
		// For the AssSocSportiva position the sport variant sets the flag to 1, where the standard
		// formula gave 0.
		kc064.formulaAPP2016_01_SPORT();
		assertEquals(1, kc064.getFlagApplicabilita());
		KC063 kc063 = new KC063(new CalcoloWG88U(posizione("TipRedd", "1")), null, v, null);
		kc063.formulaAPP2016_01_SPORT();
		// Without AssSocSportiva the sport variant leaves KC063's flag at 0.
		assertEquals(0, kc063.getFlagApplicabilita());
		// formula deprecata con spese per il lavoro: non applicabile, soglie azzerate, nessuna stima
		Calcolo conDipendenti = new CalcoloWG88U(posizione(IMPRESA));
		conDipendenti.getPosizione().put("F01901", "30000");
		// ventilatore returns a VentilatoreIndicatori, which is accepted here as a Ventilatore;
		// F01901 30000 decides the outcome at construction.
		KC064 legacy = new KC064(conDipendenti, "formulaStandard", null, ventilatore("KC064", 12.5, 65), null);
		assertEquals(1, legacy.getFlagApplicabilita());
		// Not applicable sets min and max to 0 even though the ventile gives 12.5 and 65.
		assertEquals(0, legacy.getMin());
		assertEquals(0, legacy.getMax());
		assertEquals(NON_STIMATO, legacy.getEsito());
	}

	/**
	 * Each case reaches NON_CALCOLABILE by a different path.
	 */
	@Test
	void indiceNonCalcolabile() throws Exception {
		Ventilatore v = ventilatore("KC006", 10, 40, "KC062", 0, 10, "KC087", 10, 50, "KC063", 0, 999, "KC064", 12.5, 65, "KC065", 0, 100);
		// margine non positivo: il controllo addizionale rende non calcolabili KC063, KC064 e KC065
		Calcolo senzaRicavi = new CalcoloWG88U(posizione(IMPRESA));
		// Removing F00101 takes the IMPRESA margin of 80000 to a value that is not positive.
		senzaRicavi.getPosizione().remove("F00101");
		assertEquals(NON_CALCOLABILE, new KC063(senzaRicavi, "formulaStandard", null, v, null).getEsito());
		assertEquals(NON_CALCOLABILE, new KC064(senzaRicavi, "formulaStandard", null, v, null).getEsito());
		assertEquals(NON_CALCOLABILE, new KC065(senzaRicavi, "formulaStandard", null, v, null).getEsito());
		// denominatore nullo: compensi, veicoli; valore nullo con zeroNonCalcolabile: nessun canone
		Calcolo vuoto = new CalcoloWG88U(posizione("TipRedd", "1", "G00801", "1000", "D01501", "5000", "F02903", "50000"));
		IncCosComp incCosComp = new IncCosComp(vuoto, "formula1", null, v, null);
		// A zero denominator makes the value infinite instead of throwing, and the outcome becomes
		// NON_CALCOLABILE.
		assertTrue(Double.isInfinite(incCosComp.getValoreCalcolato()));
		assertEquals(NON_CALCOLABILE, incCosComp.getEsito());
		assertEquals(NON_CALCOLABILE, new KC087(vuoto, "formula2015", null, v, null).getEsito());
		IncCosLoc incCosLoc = new IncCosLoc(vuoto, "formula2015_1", null, v, null);
		// No canoni give a value of 0, which this formula treats as not computable.
		assertEquals(0, incCosLoc.getValoreCalcolato());
		assertEquals(NON_CALCOLABILE, incCosLoc.getEsito());
		// ATTR_COER_MIN_AMM senza canoni ne' ammortamenti: decide il segno del margine netto
		VentilatoreIndicatori vi = ventilatore("KC090", 45, 200, "KC091", 1.5, 3);
		String[][] posizioni = { { "TipRedd", "1", "F00101", "30000" }, { "TipRedd", "1", "F00101", "10000" } };
		Indice.Esito[] esiti = { COERENTE, NON_COERENTE }; // margine netto 30000 - 45 * 312 = 15960, e -4040
		// With one addetto the deduction is 45 * 312 = 14040.
		for (int i = 0; i < posizioni.length; i++) {
			KC091 kc091 = new KC091(new CalcoloWG88U(posizione(posizioni[i])), null, vi, meta("KC090"));
			// The value is computed before the outcome formula judges it.
			kc091.formulaCA2016_01();
			kc091.formulaCOATTR_COER_MIN_AMM();
			assertEquals(esiti[i], kc091.getEsito());
		}
	}
}
