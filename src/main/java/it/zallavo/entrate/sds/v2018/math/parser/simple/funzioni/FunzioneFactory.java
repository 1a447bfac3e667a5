/*
 * Maps each function name usable in parser expressions to one IFunzione instance. The constructor
 * fills the map once, and createFunzione only looks names up. Every request for the same name on
 * one factory therefore returns the same object rather than a new one.
 */
package it.zallavo.entrate.sds.v2018.math.parser.simple.funzioni;

import java.util.HashMap;
import java.util.Map;

public class FunzioneFactory {
 
	//I nomi delle funzioni che possono essere utilizzate nel parser matematico!
	public static final String NOME_FUNZIONE_ABS = "abs";
	public static final String NOME_FUNZIONE_DISTRIB_NORM_ST = "distribNormSt";
	public static final String NOME_FUNZIONE_EXP = "exp";
	public static final String NOME_FUNZIONE_LN = "ln";
	public static final String NOME_FUNZIONE_LOG10 = "log10";
	public static final String NOME_FUNZIONE_MAX = "max";
	public static final String NOME_FUNZIONE_MIN = "min";
	public static final String NOME_FUNZIONE_POW = "pow";
	public static final String NOME_FUNZIONE_ROUND = "round";
	/**
	 * HashMap keys match case-sensitively, so expressions must use exactly these spellings, such
	 * as the all-lowercase roundsas8 and the camel-case distribNormSt.
	 */
	public static final String NOME_FUNZIONE_ROUND_SAS_8 = "roundsas8";
	public static final String NOME_FUNZIONE_SQRT = "sqrt";
	
	//Una mappa delle funzioni disponibili (la Chiave è il nome della funzione).
	private Map<String, IFunzione> mMappaFunzioni = new HashMap<String, IFunzione>();
	
	/**
	 * Each name is registered with its own instance. Adding a function means adding both a
	 * constant and a put here; otherwise createFunzione cannot find it.
	 */
	public FunzioneFactory() {
		mMappaFunzioni.put(NOME_FUNZIONE_ABS, new FunzioneAbs());
		mMappaFunzioni.put(NOME_FUNZIONE_DISTRIB_NORM_ST, new FunzioneDistribNormSt());
		mMappaFunzioni.put(NOME_FUNZIONE_EXP, new FunzioneExp());
		mMappaFunzioni.put(NOME_FUNZIONE_LN, new FunzioneLn());
		mMappaFunzioni.put(NOME_FUNZIONE_LOG10, new FunzioneLog10());
		mMappaFunzioni.put(NOME_FUNZIONE_MAX, new FunzioneMax());
		mMappaFunzioni.put(NOME_FUNZIONE_MIN, new FunzioneMin());
		mMappaFunzioni.put(NOME_FUNZIONE_POW, new FunzionePow());
		mMappaFunzioni.put(NOME_FUNZIONE_ROUND, new FunzioneRound());
		mMappaFunzioni.put(NOME_FUNZIONE_ROUND_SAS_8, new FunzioneRoundSas8());
		mMappaFunzioni.put(NOME_FUNZIONE_SQRT, new FunzioneSqrt());
	}

	/**
	 * Returns null for any name not registered in the constructor, including a known name written
	 * in different letter case, so callers must check for null before calling calcola.
	 */
	public IFunzione createFunzione(final String nomeFunzione) {
		return mMappaFunzioni.get(nomeFunzione);
	}
}
