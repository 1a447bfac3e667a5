/*
 * Holds the classpath locations of the telematic data tables. Each location is built by joining
 * one root folder, a subfolder and the shared ".txt" suffix. Because the paths are composed from
 * PATH and SUFFISSO_DATI, changing either one moves every derived file name with it.
 */
package zallavo.IDTE.studi2018.telematico.parametri.modelEntity;

public interface IConst_risorse {
	// path relativo alle risorse
	static final String PATH = "/zallavo/IDTE/studi2018/risorse/telem";
	/**
	 * Unlike the other constants, this is a dotted class name rather than a slash path, and it
	 * does not build on PATH.
	 */
	static final String PATH_DATI_VISUALIZZATORE = "zallavo.IDTE.studi2018.telematico.parametri.studi.EstraiValori";
	static final String PATH_GERICO = PATH + "/dati_gerico";
	static final String PATH_GERICOAS = PATH + "/dati_as";
	static final String PATH_PARAMETRI = PATH + "/parametri";
	// utilizzato per tutti i file dati presenti in qualsiasi path
	static final String SUFFISSO_DATI = ".txt";
	// file relativi al record F folder dati_gerico
	static final String FILE_GERICO_TESTA = PATH_GERICO + "/testa" + SUFFISSO_DATI;
	/**
	 * Inside LeggiRisorsePerParametri this constant appears only in the error messages of
	 * leggiTipiBeans.
	 */
	static final String FILE_GERICO_BEANS = PATH_GERICO + "/beans" + SUFFISSO_DATI;
	/**
	 * The file name matches the placeholder line "mattonef" that InterpreteTabellaSet lowercases
	 * and suffixes with SUFFISSO_DATI before loading that file's lines.
	 */
	static final String FILE_GERICO_MATTONE_F = PATH_GERICO + "/mattonef" + SUFFISSO_DATI;
	// file relativi al record G folder dati_gerico
	static final String FILE_GERICO_MATTONE_G = PATH_GERICO + "/mattoneg" + SUFFISSO_DATI;
	// file relativi al folder dati_as
	static final String FILE_AS_TESTA = PATH_GERICOAS + "/testaas" + SUFFISSO_DATI;
	static final String FILE_AS_TESTAM = PATH_GERICOAS + "/testam" + SUFFISSO_DATI;
	static final String FILE_AS_TESTAN = PATH_GERICOAS + "/testan" + SUFFISSO_DATI;
	static final String FILE_AS_ANNOSEPAM = PATH_GERICOAS + "/annosepam" + SUFFISSO_DATI;
	static final String FILE_AS_ANNOSEPAN = PATH_GERICOAS + "/annosepan" + SUFFISSO_DATI;
	static final String FILE_AS_CODATTIV = PATH_GERICOAS + "/codattiv" + SUFFISSO_DATI;
	static final String FILE_AS_CODSTUDI = PATH_GERICOAS + "/codstudi" + SUFFISSO_DATI;
	static final String FILE_AS_CODINDEX = PATH_GERICOAS + "/codIndex" + SUFFISSO_DATI;
	static final String FILE_AS_CODICI = PATH_GERICOAS + "/codici" + SUFFISSO_DATI;
	static final String FILE_AS_IMPRESA = PATH_GERICOAS + "/impresa" + SUFFISSO_DATI;
	static final String FILE_AS_MULTIPLI = PATH_GERICOAS + "/multipli" + SUFFISSO_DATI;
	static final String FILE_AS_COEFFICIENTI = PATH_GERICOAS + "/coefficientias" + SUFFISSO_DATI;
	// file relativi ai parametri folder parametri
	static final String FILE_PARAMETRI_TESTA = PATH_PARAMETRI + "/testa_parametri" + SUFFISSO_DATI;
	static final String FILE_PARAMETRI = PATH_PARAMETRI + "/parametri" + SUFFISSO_DATI;
	// file relativi alle attivita folder parametri
	static final String FILE_PARAMETRI_ATTIVITA = PATH_PARAMETRI + "/atti2007" + SUFFISSO_DATI;
	static final String FILE_PARAMETRI_ATTIVITA_93 = PATH_PARAMETRI + "/attivita" + SUFFISSO_DATI;
	static final String FILE_PARAMETRI_ATTIVITA_RACCORDO = PATH_PARAMETRI + "/raccordo19932007" + SUFFISSO_DATI;
}
