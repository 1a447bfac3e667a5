/*
 * Tests the Parametri check of ModSettorePerParametri.verificaParametri. recordU builds one
 * fixed-width record whose amounts agree with the declaration from dichiarazione. Each case alters
 * a few columns, runs the check and compares the anomalies, rendered by testo, with the expected
 * list. A clean record yields no anomaly.
 */
package zallavo.IDTE.studi2018.telematico.parametri.studi;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import it.zallavo.entrate.sco.modRedditi2018.ColloquioUnico;
import zallavo.IDTE.studi2018.telematico.parametri.anomalie.Anomalia;
import zallavo.IDTE.studi2018.telematico.parametri.modelSession.ChiaveStudio;

/** Controlli dei record Parametri (tipo U) rispetto alla dichiarazione. */
class ModSettorePerParametriTest {

	/**
	 * Column offsets in the record. The 17 amounts are 11 columns wide from 101, so the last one
	 * (i = 16) starts at 101 + 16*11 = 277 = P04701 and ends where P04802 begins at 288.
	 */
	static final int P00101 = 101, P04701 = 277, P04802 = 288, PERC_2007 = 1889;

	/** Record U corretto: impresa, modello 1, attivita' 743000 (1993: 74830), importi uguali a quelli di dichiarazione(). */
	static StringBuilder recordU() {
		// Column 0 holds the record type U and columns 1 to 16 the codice fiscale. From 89 the
		// activity code 743000 fills six columns, as the 89..95 replacements in controlli show.
		StringBuilder r = new StringBuilder(" ".repeat(1900));
		r.replace(0, 17, "URSSMRA80A01H501U").replace(89, 101, "743000201721");
		// Indexes 0, 2, 4 and 16 match the esistenze, rimanenze, costi and reddito of
		// dichiarazione(); the others are zero or unchecked here.
		long[] importi = { 1200, 0, 1500, 0, 30000, 0, 90000, 500, 30000, 20000, 5000, 1000, 1200, 800, 300, 0, 2900 };
		for (int i = 0; i < importi.length; i++)
			r.replace(P00101 + 11 * i, P00101 + 11 * (i + 1), String.format("%011d", importi[i]));
		// At PERC_2007 the first three columns are the percentage (100). Columns 1892 to 1896 hold
		// the 1993 code 74830, which controlli overwrites.
		return r.replace(P04802, P04802 + 12, "0".repeat(12)).replace(PERC_2007, PERC_2007 + 9, "100748300");
	}

	static ColloquioUnico dichiarazione(int modello, int regime) {
		ColloquioUnico cu = new ColloquioUnico();
		cu.setModello_F(modello);
		cu.setRegime_F(regime);
		cu.setEsistenze_unico(1200L);
		cu.setEsistenzeUA_unico(0L);
		cu.setRimanenze_unico(1500L);
		cu.setRimanenzeUA_unico(0L);
		cu.setCosti_unico(30000L);
		cu.setAdeguamento_unico(0L);
		cu.setReddito_unico(2900L);
		return cu;
	}

	static String anomalie(ColloquioUnico cu, CharSequence... records) {
		Vector<Anomalia> v = new Vector<>();
		// StringBuilder records are turned into Strings because verificaParametri takes a List of
		// String.
		new ModSettorePerParametri().verificaParametri(List.of(records).stream().map(CharSequence::toString).toList(), cu, v);
		return testo(v);
	}

	/** Le anomalie come "tipoRecord codice gravita messaggio". */
	static String testo(List<Anomalia> v) {
		// trim drops the trailing space when the message is empty, as in "U 908
		// scarto_confermabile".
		return v.stream().map(a -> (a.getTipoRecord() + " " + a.getCodice() + " " + a.getGravita() + " " + a.getMessaggio()).trim()).toList().toString();
	}

	@Test
	void recordPulitoERecordConImportiDiversi() {
		StringBuilder diverso = recordU();
		// 1300 against 1200 differs by more than the tolerance of 5, so 961 is raised. 3000
		// against reddito 2900 raises 429.
		diverso.replace(P00101, P00101 + 11, "00000001300").replace(P04701, P04701 + 11, "00000003000");
		Vector<Anomalia> v = new Vector<>();
		ChiaveStudio chiave = new ModSettorePerParametri().verificaParametri(
				List.of(recordU().toString(), diverso.toString()), dichiarazione(1, 1), v);

		assertEquals("[U 961 anomalia RG13 col.1*1200*P00101*1300, U 429 anomalia 2900&3000]", testo(v));
		assertEquals("RSSMRA80A01H501U", v.get(0).getChiave().getCodFisc());
		assertEquals("743000", chiave.getCodAtt());
		assertEquals(2, chiave.getTipoReddito());
		// With no records there is no study key, so null comes back.
		assertNull(new ModSettorePerParametri().verificaParametri(List.of(), dichiarazione(1, 1), v));
	}

	@Test
	void controlli() {
		ColloquioUnico cu = dichiarazione(1, 1);
		// controlli formali e codici di attivita'
		assertEquals("[U 013 scarto_confermabile Codice fiscale]", anomalie(cu, recordU().replace(16, 17, "X")));
		// An 11-digit numeric code padded to 16 columns passes the codice fiscale check.
		assertEquals("[]", anomalie(cu, recordU().replace(1, 17, "01234567897     ")));
		assertEquals("[U 908 scarto_confermabile]", anomalie(cu, recordU().replace(1892, 1897, "71401")));
		assertEquals("[U 005 scarto_confermabile]", anomalie(cu, recordU().replace(89, 95, "641910").replace(1892, 1897, "65121")));
		assertEquals("[U 811 anomalia]", anomalie(cu, recordU().replace(89, 95, "691020").replace(1892, 1897, "74111")));
		assertEquals("[U 013 scarto_confermabile Codice attivita' ATECOFIN 1993]", anomalie(cu, recordU().replace(1892, 1897, "99999")));

		// percentuali: seconda attivita' non inferiore alla primaria (180), somma oltre 100 (179)
		assertEquals("[U 180 anomalia P04802, U 179 anomalia]",
				anomalie(cu, recordU().replace(P04802, P04802 + 3, "060").replace(PERC_2007, PERC_2007 + 3, "050")));

		// sezione IV vuota: modello 1 tutti i campi (812), altri modelli P47 (964)
		ColloquioUnico redditoZero = dichiarazione(1, 1);
		redditoZero.setReddito_unico(0L);
		// Columns 167 to 287 are the eleven amounts from index 6 to 16 (11*11 = 121), reported as
		// P37 to P47.
		StringBuilder sezIVvuota = recordU().replace(167, 288, "0".repeat(121));
		assertEquals("[U 812 anomalia P37,P38,P39,P40,P41,P42,P43,P44,P45,P46,P47,]", anomalie(redditoZero, sezIVvuota));
		redditoZero.setModello_F(3);
		assertEquals("[U 964 anomalia P47]", anomalie(redditoZero, recordU().replace(P04701, P04701 + 11, "00000000000")));

		// tolleranza di 5 sugli importi della dichiarazione; reddito: 429 semplificata, 430 ordinaria, 433 modello 3
		assertEquals("[]", anomalie(cu, recordU().replace(P00101, P00101 + 11, "00000001205")));
		// 1194 is 6 below 1200, just outside the tolerance, while 1205 is 5 above and passes.
		assertEquals("[U 961 anomalia RG13 col.1*1200*P00101*1194]", anomalie(cu, recordU().replace(P00101, P00101 + 11, "00000001194")));
		// lo scarto di un record non salta i controlli del record che segue
		assertEquals("[U 013 scarto_confermabile Codice fiscale, U 961 anomalia RG13 col.1*1200*P00101*1194]",
				anomalie(cu, recordU().replace(16, 17, "X"), recordU().replace(P00101, P00101 + 11, "00000001194")));
		StringBuilder reddito = recordU().replace(P04701, P04701 + 11, "-0000000100");
		assertEquals("[U 429 anomalia 2900&-100]", anomalie(cu, reddito));
		assertEquals("[U 430 anomalia 2900&-100]", anomalie(dichiarazione(2, 2), reddito));
		assertEquals("[U 433 anomalia 2900&-100]", anomalie(dichiarazione(3, 1), reddito));

		// importi che non si leggono: 962, e 013 per il campo del record
		assertEquals("[U 962 anomalia Dati della Dichiarazione e degli allegati da Parametri incongruenti, "
				+ "U 013 scarto_confermabile Esistenze iniziali relative a merci, prodotti finiti, materie prime]",
				anomalie(cu, recordU().replace(P00101, P00101 + 11, "0000000120O")));
	}
}
