package it.zallavo.entrate.sds.v2018.math.parser.simple;

import it.zallavo.entrate.sds.v2018.math.parser.simple.funzioni.FunzioneFactory;
import it.zallavo.entrate.sds.v2018.math.parser.simple.funzioni.IFunzione;
import it.zallavo.entrate.sds.v2018.math.parser.simple.util.CoppiaParentesi;
import it.zallavo.entrate.sds.v2018.math.parser.simple.util.Sequence;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Parser matematico semplice. Calcola espressioni con <code>+ - * /</code> (con la precedenza usuale e il meno
 * unario), parentesi, numeri decimali (<code>7.7767952</code>), simboli presi dalla mappa (nomi
 * <code>[A-Za-z_][A-Za-z0-9_]*</code>, parole intere, maiuscole e minuscole distinte) e chiamate
 * <code>nome(argomenti)</code> delle funzioni di {@link FunzioneFactory}.
 * <p>
 * Le funzioni ricevono il testo grezzo tra le loro parentesi e alcune (max, min, pow, roundsas8) lo dividono su ogni
 * virgola; per questo le parentesi sono ridotte dalla piu' interna: il valore di ogni coppia (o chiamata) e' messo in
 * un simbolo temporaneo che prende il suo posto nel testo, cosi' agli argomenti di una funzione restano solo le
 * virgole che la riguardano. I simboli temporanei vanno in una copia della mappa: quella del chiamante non cambia.
 */
public class SempliceParserMatematico implements IParserMatematico {

	/** Precisione delle divisioni (34 cifre significative). */
	public static final MathContext PRECISIONE_DIVISIONE = MathContext.DECIMAL128;

	//Prefisso dei simboli temporanei che sostituiscono le parentesi gia' calcolate.
	private static final String PREFISSO_SIMBOLO_TEMPORANEO = "_tmp";

	private final FunzioneFactory mFunzioneFactory = new FunzioneFactory();

	private final Sequence mSequence = new Sequence();

	/**
	 * Toglie dal testo gli spazi (e ogni altro carattere di spaziatura) e calcola l'espressione.
	 */
	@Override
	public BigDecimal calcola(final Map<String, Object> mappaSimboliValori, final String espressione) throws Exception {
		// A null expression fails here with NullPointerException. Removing spaces joins
		// neighbouring tokens, so "1 2" is read as 12.
		final String espressioneNormalizzata = espressione.replaceAll("\\s+", "");
		return calcolaEspressioneNormalizzata(mappaSimboliValori, espressioneNormalizzata);
	}

	/**
	 * Calcola un'espressione gia' normalizzata (senza spazi). E' richiamato anche dalle funzioni per i loro argomenti.
	 *
	 * @param mappaSimboliValori i valori dei simboli (<code>Double</code>, <code>BigDecimal</code> o altro
	 *            <code>Number</code>)
	 * @param espressione l'espressione senza spazi
	 * @return il valore dell'espressione
	 * @throws Exception per un errore di sintassi, un simbolo o una funzione non definiti, un errore di calcolo
	 */
	public BigDecimal calcolaEspressioneNormalizzata(final Map<String, Object> mappaSimboliValori, final String espressione) throws Exception {
		// Unbalanced parentheses throw here, before anything is calculated.
		final List<CoppiaParentesi> coppie = trovaCoppieParentesi(espressione);
		// Without parentheses nothing is added to the map, so the caller's map is used directly.
		if (coppie.isEmpty()) {
			return new EspressioneSenzaParentesi(mappaSimboliValori, espressione).calcola();
		}

		// Temporary symbols go only into this copy, so the caller's map never sees them.
		final Map<String, Object> mappaDiLavoro = new HashMap<String, Object>(mappaSimboliValori);
		final StringBuilder testo = new StringBuilder(espressione);
		// Le coppie sono in ordine di chiusura: ognuna viene dopo quelle che contiene.
		for (int index = 0; index < coppie.size(); index++) {
			final CoppiaParentesi coppia = coppie.get(index);
			final int sx = coppia.getIndiceSx();
			final int dx = coppia.getIndiceDx();
			// Without this check, in "(a)b" or "f(x)2" the name after ')' would merge with the
			// temporary symbol into one longer, wrong name.
			if (dx + 1 < testo.length() && isCarattereSimbolo(testo.charAt(dx + 1))) {
				throw new Exception("Operatore mancante dopo ')' in: " + espressione);
			}
			final String argomento = testo.substring(sx + 1, dx);

			// Un nome attaccato alla parentesi aperta e' una chiamata di funzione.
			int inizio = sx;
			// The name may contain digits, as in "f2(", but in "2(x)" the digit becomes the name
			// and is rejected below as an undefined function.
			while (inizio > 0 && isCarattereSimbolo(testo.charAt(inizio - 1))) {
				inizio--;
			}
			final String nomeFunzione = testo.substring(inizio, sx);
			final BigDecimal valore;
			if (nomeFunzione.isEmpty()) {
				// Inner pairs come earlier in the list, so this argument already holds only
				// temporary symbols and has no parentheses left.
				valore = calcolaEspressioneNormalizzata(mappaDiLavoro, argomento);
			} else {
				final IFunzione funzione = isInizioSimbolo(nomeFunzione.charAt(0)) ? mFunzioneFactory.createFunzione(nomeFunzione) : null;
				if (funzione == null) {
					throw new Exception("Funzione non definita: " + nomeFunzione);
				}
				// The function gets the raw text between its parentheses, with inner calls already
				// replaced, and the working map that holds their values.
				valore = funzione.calcola(this, mappaDiLavoro, argomento);
			}

			// The loop skips names already in the map, so a user symbol with the same name is
			// never overwritten.
			final String simbolo = creaSimboloTemporaneo(mappaDiLavoro);
			mappaDiLavoro.put(simbolo, valore);
			// Replaces everything from the start of the function name through ')', so "max(a,b)"
			// becomes a single symbol.
			testo.replace(inizio, dx + 1, simbolo);

			// Sposta le coppie ancora da calcolare: contengono questa oppure la seguono.
			final int spostamento = simbolo.length() - (dx + 1 - inizio);
			for (int successiva = index + 1; successiva < coppie.size(); successiva++) {
				final CoppiaParentesi altra = coppie.get(successiva);
				// A later pair either encloses this one (its '(' is before the name, so only ')'
				// moves) or lies wholly after it (both ends move).
				if (altra.getIndiceSx() > dx) {
					altra.incrementaIndiceSx(spostamento);
				}
				altra.incrementaIndiceDx(spostamento);
			}
		}
		// Every pair has been replaced, so the text has no parentheses left.
		return new EspressioneSenzaParentesi(mappaDiLavoro, testo.toString()).calcola();
	}

	/**
	 * @return le coppie di parentesi del testo, in ordine di parentesi chiusa
	 * @throws Exception se le parentesi non sono bilanciate
	 */
	private static List<CoppiaParentesi> trovaCoppieParentesi(final String espressione) throws Exception {
		final List<CoppiaParentesi> coppie = new ArrayList<CoppiaParentesi>();
		final Deque<Integer> aperte = new ArrayDeque<Integer>();
		for (int index = 0; index < espressione.length(); index++) {
			final char carattere = espressione.charAt(index);
			if (carattere == '(') {
				aperte.push(index);
			} else if (carattere == ')') {
				if (aperte.isEmpty()) {
					throw new Exception("Parentesi chiusa senza apertura in posizione " + index + ": " + espressione);
				}
				coppie.add(new CoppiaParentesi(aperte.pop(), index));
			}
		}
		if (!aperte.isEmpty()) {
			// peek gives the last '(' that was left open.
			throw new Exception("Parentesi aperta senza chiusura in posizione " + aperte.peek() + ": " + espressione);
		}
		return coppie;
	}

	private String creaSimboloTemporaneo(final Map<String, Object> mappaDiLavoro) {
		String simbolo;
		do {
			simbolo = PREFISSO_SIMBOLO_TEMPORANEO + mSequence.getSequence();
		} while (mappaDiLavoro.containsKey(simbolo));
		return simbolo;
	}

	private static boolean isInizioSimbolo(final char carattere) {
		return (carattere >= 'A' && carattere <= 'Z') || (carattere >= 'a' && carattere <= 'z') || carattere == '_';
	}

	/**
	 * Digits may follow the first character of a name but may not start one.
	 */
	private static boolean isCarattereSimbolo(final char carattere) {
		return isInizioSimbolo(carattere) || (carattere >= '0' && carattere <= '9');
	}

	/**
	 * Calcola un testo senza parentesi (discesa ricorsiva):
	 * <pre>
	 * espressione := termine (('+' | '-') termine)*
	 * termine     := fattore (('*' | '/') fattore)*
	 * fattore     := ('-' | '+') fattore | numero | simbolo
	 * </pre>
	 */
	private static class EspressioneSenzaParentesi {

		private final Map<String, Object> mMappaSimboliValori;

		private final String mTesto;

		private int mPosizione;

		EspressioneSenzaParentesi(final Map<String, Object> mappaSimboliValori, final String testo) {
			mMappaSimboliValori = mappaSimboliValori;
			mTesto = testo;
		}

		/**
		 * Empty text, as from "()", is rejected here and not read as zero.
		 */
		BigDecimal calcola() throws Exception {
			if (mTesto.isEmpty()) {
				throw new Exception("Espressione vuota");
			}
			final BigDecimal valore = espressione();
			// Leftover text such as a comma outside a function call's arguments ends up here.
			if (mPosizione < mTesto.length()) {
				throw new Exception("Carattere non atteso '" + mTesto.charAt(mPosizione) + "' in posizione " + mPosizione + ": " + mTesto);
			}
			return valore;
		}

		private BigDecimal espressione() throws Exception {
			BigDecimal valore = termine();
			// The loop is left-associative: "8-3-2" gives 3.
			while (mPosizione < mTesto.length()) {
				final char operatore = mTesto.charAt(mPosizione);
				if (operatore == '+') {
					mPosizione++;
					valore = valore.add(termine());
				} else if (operatore == '-') {
					mPosizione++;
					valore = valore.subtract(termine());
				} else {
					break;
				}
			}
			return valore;
		}

		private BigDecimal termine() throws Exception {
			BigDecimal valore = fattore();
			while (mPosizione < mTesto.length()) {
				final char operatore = mTesto.charAt(mPosizione);
				if (operatore == '*') {
					mPosizione++;
					valore = valore.multiply(fattore());
				} else if (operatore == '/') {
					mPosizione++;
					// A divisor of zero makes BigDecimal.divide throw ArithmeticException.
					// Quotients are rounded to 34 significant digits.
					valore = valore.divide(fattore(), PRECISIONE_DIVISIONE);
				} else {
					break;
				}
			}
			return valore;
		}

		private BigDecimal fattore() throws Exception {
			if (mPosizione >= mTesto.length()) {
				throw new Exception("Operando mancante alla fine di: " + mTesto);
			}
			final char carattere = mTesto.charAt(mPosizione);
			// Unary signs bind tighter than '*' and '/': "-a*b" is (-a)*b, "2*-3" is accepted and
			// "--2" gives 2.
			if (carattere == '-') {
				mPosizione++;
				return fattore().negate();
			}
			if (carattere == '+') {
				mPosizione++;
				return fattore();
			}
			// A leading '.' is allowed (".5"). A malformed number such as "1.2.3" fails in the
			// BigDecimal constructor.
			if ((carattere >= '0' && carattere <= '9') || carattere == '.') {
				return numero();
			}
			if (isInizioSimbolo(carattere)) {
				return simbolo();
			}
			throw new Exception("Carattere non atteso '" + carattere + "' in posizione " + mPosizione + ": " + mTesto);
		}

		private BigDecimal numero() throws Exception {
			final int inizio = mPosizione;
			while (mPosizione < mTesto.length() && ((mTesto.charAt(mPosizione) >= '0' && mTesto.charAt(mPosizione) <= '9') || mTesto.charAt(mPosizione) == '.')) {
				mPosizione++;
			}
			final String numero = mTesto.substring(inizio, mPosizione);
			// "2x" and exponent notation like "1e5" are rejected rather than read as a product or
			// a power of ten.
			if (mPosizione < mTesto.length() && isInizioSimbolo(mTesto.charAt(mPosizione))) {
				throw new Exception("Numero non valido: " + numero + mTesto.charAt(mPosizione));
			}
			try {
				return new BigDecimal(numero);
			} catch (NumberFormatException e) {
				throw new Exception("Numero non valido: " + numero, e);
			}
		}

		private BigDecimal simbolo() throws Exception {
			final int inizio = mPosizione;
			while (mPosizione < mTesto.length() && isCarattereSimbolo(mTesto.charAt(mPosizione))) {
				mPosizione++;
			}
			final String nome = mTesto.substring(inizio, mPosizione);
			final Object valore = mMappaSimboliValori.get(nome);
			// A missing key and a key mapped to null are reported the same way.
			if (valore == null) {
				throw new Exception("Simbolo non definito: " + nome);
			}
			if (valore instanceof BigDecimal) {
				return (BigDecimal) valore;
			}
			if (valore instanceof Double || valore instanceof Float) {
				// valueOf usa la forma decimale piu' breve del double (0.1 e non 0.1000000000000000055...).
				try {
					// For NaN and infinities, valueOf throws NumberFormatException.
					return BigDecimal.valueOf(((Number) valore).doubleValue());
				} catch (NumberFormatException e) {
					throw new Exception("Il simbolo " + nome + " non ha un valore finito: " + valore, e);
				}
			}
			if (valore instanceof Number) {
				// Other Number types (Integer, Long, BigInteger) are converted through their
				// decimal text.
				return new BigDecimal(valore.toString());
			}
			throw new Exception("Il simbolo " + nome + " non ha un valore numerico: " + valore);
		}
	}
}
