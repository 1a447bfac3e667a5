package zallavo.IDTE.studi2018.motore.common;

import it.zallavo.entrate.sds.v2018.math.parser.simple.SempliceParserMatematico;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

/**
 * Utilita' di calcolo comuni agli studi: arrotondamento come SAS, lettura numerica dei campi di una
 * posizione (codice campo -> valore testo), spese e compensi del quadro G.
 */
public class CalcoliUtili {

	/**
	 * Arrotonda come la funzione "roundsas8" del parser matematico, di cui usa il calcolo: le
	 * meta' si allontanano dallo zero (2.5 -> 3, -2.5 -> -3) e il valore e' prima ricondotto a 9
	 * decimali, cosi' 1.0049999999999999 (1.005 a meno del rumore binario) arrotondato a 2
	 * decimali da' 1.01.
	 * @param valore valore da arrotondare
	 * @param decimali numero di decimali del risultato
	 */
	public static double roundSas8(double valore, int decimali) {
		Map<String, Object> simboli = new HashMap<String, Object>();
		simboli.put("valore", valore);
		try {
			// The value goes in as a symbol so the parser gets its full precision. Only the number
			// of decimals is written into the expression text.
			return new SempliceParserMatematico().calcola(simboli, "roundsas8(valore," + decimali + ")").doubleValue();
		} catch (Exception e) {
			// Any parser failure becomes unchecked, so callers need not declare it. The cause is
			// kept.
			throw new IllegalStateException("Arrotondamento non riuscito per " + valore, e);
		}
	}

	/**
	 * @param codice codice del campo
	 * @param posizione codice campo -> valore
	 * @return il valore numerico del campo, 0 se il campo e' assente o vuoto
	 * @throws NumberFormatException se il valore non e' un numero
	 */
	public static double getDoubleValue(String codice, Map posizione) throws Exception {
		Object valore = posizione.get(codice);
		if (valore == null) {
			return 0;
		}
		// Any stored object is read through toString, then trimmed, so a number or padded text
		// such as " 12.5 " reads as 12.5.
		String testo = valore.toString().trim();
		if (testo.length() == 0) {
			return 0;
		}
		// Comma decimals such as "12,5" throw NumberFormatException; they do not read as 0.
		return Double.parseDouble(testo);
	}

	/** Spese per lavoro dipendente (G00501). */
	public static double getSpeseLavDipG(Hashtable posizione) throws Exception {
		return getDoubleValue("G00501", posizione);
	}

	/** Compensi a collaboratori coordinati e continuativi (G00601). */
	public static double getSpeseCoCoCoG(Hashtable posizione) throws Exception {
		return getDoubleValue("G00601", posizione);
	}

	/** Compensi corrisposti a terzi per prestazioni (G00701). */
	public static double getCompensiTerziG(Hashtable posizione) throws Exception {
		return getDoubleValue("G00701", posizione);
	}

	/** Consumi (G00801). */
	public static double getConsumiG(Hashtable posizione) throws Exception {
		return getDoubleValue("G00801", posizione);
	}

	/** Altre spese documentate (G00901). */
	public static double getAltreSpeseG(Hashtable posizione) throws Exception {
		return getDoubleValue("G00901", posizione);
	}

	/** Compensi dichiarati (G00101). */
	public static double getCompensiDichiaratiG(Hashtable posizione) throws Exception {
		return getDoubleValue("G00101", posizione);
	}
}
