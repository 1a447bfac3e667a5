/*
 * Builds the file-system and classpath locations the program reads and writes, all as static
 * strings on one class. Fixed names, such as resource paths inside the jar, image URLs, data-file
 * names and key strings, are compile-time constants. Paths under the install directory are static
 * but not final: they stay null until a constructor stores the base directory and calls
 * inizializza, which derives all of them from it. Because the base is shared static state,
 * building a second instance re-derives every path from the newer base, and the most recent
 * constructor call wins for the whole program.
 */
package zallavo.IDTE.studi2018.libreria.io;

import java.io.File;

public class SystemPath {
	// inizio
	public static String PATH_INIZIALE, 
	GERICO_ARCHIVI, GERICO_ARCHIVI_PER_UNICO, GERICO_STAMPE, GERICO_SISTEMA, GERICO_GUIDA, 
	// archivi
	FILE_STUDI, FILE_STUDI_BAK, FILE_STUDITXT_BAK, FILE_RECOVERY, 
	FILE_RECOVERY_BAK, 
	FILE_MACCHINE, 
	FILE_MACCHINE_BAK, 
	FILE_TRACE,
	FILE_UTENTI, FILE_UTENTI_BAK, 
	FILE_WINFORNITURA, 
	FILE_WINFORNITURA_BAK,
	FILE_TRACE_CORRETTIVO, FILE_TRACE_CORRETTIVO5, GERICO_GUIDA_GEN_GUIDAOPERATIVA,
	FILE_TRACELOG_XML, GERICO_ERR, GERICO_OUT;

	/**
	 * FILE_SEPARATOR follows the running OS, while FILE_SEPARATOR_JAR is always "/" because names
	 * inside the jar use forward slashes on every platform. Most entries below are built at class
	 * load from GERICO_IMMAGINI, GERICO_DATI or PATH_TERRITORIALITA. A good share, such as
	 * FILE_CC, the differential files and FILE_PROVINCIE, are bare file names with no directory,
	 * so callers must join them to a folder themselves. The TERR_ entries are plain key strings
	 * equal to their own names, not paths.
	 */
	public static final String FILE_SEPARATOR = System.getProperty("file.separator"), 
			FILE_SEPARATOR_JAR = "/", FILE_EXT = ".txt",
			FILE_EXT_XML = ".xml", FILE_ESITO = "esito.txt",
			FILE_GERICOUT = "gericout.txt", FILE_COEFFCON = "coeffcon.txt", FILE_IND_RIF = "indRif.txt",
			FILE_INFO = "info.txt", FILE_LOG = "log.txt", FILE_OLD = "old.txt",
			FILE_OLDNEW = "oldnew.txt", FILE_VENTILI = "ven.txt",
			FILE_VENTILI_PROF = "vpr.txt", GERICO_RISORSE_PC = "/finanze/IDPC/studi2018/risorse/",
			URL_DEFAULT_CSS = "/zallavo/IDPC/studi2018/risorse/default.css",
			GERICO_IMMAGINI = "/finanze/IDPC/studi2018/risorse/immagini/", SPLASH_IMAGE_URL = GERICO_IMMAGINI + "splash.png",
			// hp=hover pulsante p=pulsante
			// pulsanti semplici da dialog
			ICONA_OK_ROLL_URL = GERICO_IMMAGINI + "hp_ok.gif",
			URL_ICONA_TAB_DELETE = GERICO_IMMAGINI + "ico_tab_delete.png",
			URL_ICONA_TAB_NEW = GERICO_IMMAGINI + "ico_tab_new.png",
			IMMAGINE_ARROWDOWN = GERICO_IMMAGINI + "ScrollDownArrowActive.gif",
			IMMAGINE_SFONDO_BENVENUTO = GERICO_IMMAGINI + "cover.png",
			// logo unico
			IMMAGINE_LOGO_UNICO = GERICO_IMMAGINI + "unilogo.png",
			ICONA_ATTENZ = GERICO_IMMAGINI + "attenz.gif", ICONA_RICALCOLA = GERICO_IMMAGINI + "ricalcola.png",
			ICONA_RIPRISTINA = GERICO_IMMAGINI + "ripristina.png",
			ICONA_OK= GERICO_IMMAGINI+"p_ok.gif", ICONA_ANNULLARE= GERICO_IMMAGINI+"p_annulla.gif",
			ICONA_ANNULLARE_ROLL= GERICO_IMMAGINI+"hp_annulla.gif", ICONA_RICERCA= GERICO_IMMAGINI+"p_ricerca.gif",
			ICONA_RICERCA_ROLL= GERICO_IMMAGINI+"hp_ricerca.gif", ICONA_FOLDER = GERICO_IMMAGINI+ "ico_folder.png",
			ICONA_FOLDEROPEN = GERICO_IMMAGINI+ "ico_folderopen.png", ICONA_POSIZIONE = GERICO_IMMAGINI+ "ico_posizione.png",
			ICONA_SOGEI = GERICO_IMMAGINI+ "ico_sogei.gif", ICONA_APRIMODIFICA= GERICO_IMMAGINI+"p_aprimodifica.gif",
			ICONA_APRIMODIFICA_ROLL= GERICO_IMMAGINI+"hp_aprimodifica.gif", ICONA_PULSANTE_ELIMINA = GERICO_IMMAGINI+"p_elimina.gif", 
			ICONA_PULSANTE_ELIMINA_ROLL = GERICO_IMMAGINI+"hp_elimina.gif", ICONA_TRASFERISCI = GERICO_IMMAGINI+"p_trasferimento.gif",
			ICONA_TRASFERISCI_ROLL = GERICO_IMMAGINI+"hp_trasferimento.gif", ICONA_ERRORE = GERICO_IMMAGINI+"errore.gif",
			ICONA_ATTENZIONE = GERICO_IMMAGINI+"attenz.gif", ICONA_INFORMAZIONE = GERICO_IMMAGINI+"info.gif",
			ICONA_DOMANDA = GERICO_IMMAGINI+"domanda.gif",
			ICONA_LOGO_SOGEI= GERICO_IMMAGINI+"logo_sogei.gif", ICONA_LOGO_GERICO= GERICO_IMMAGINI+"logo_gerico.gif",
			ICONA_LOGO_GERICO_ROLL= GERICO_IMMAGINI+"h_logo_gerico.gif",
			// pannello studio
			ICONA_APPLICA_STUDIO = GERICO_IMMAGINI+"ico_appstudio.png", ICONA_APPLICA_STUDIO_ROLL = GERICO_IMMAGINI+"h_ico_appstudio.png",
			ICONA_APPLICA_STUDIO_DISABLE = GERICO_IMMAGINI+"d_ico_appstudio.png", ICONA_APPLICA_RIDUZIONI = GERICO_IMMAGINI+"ico_appridu.png",
			ICONA_APPLICA_RIDUZIONI_ROLL = GERICO_IMMAGINI+"h_ico_appridu.png", ICONA_APPLICA_RIDUZIONI_DISABLE = GERICO_IMMAGINI+"d_ico_appridu.png",
			ICONA_APRI = GERICO_IMMAGINI+"ico_apri.png", ICONA_APRI_ROLL = GERICO_IMMAGINI+"h_ico_apri.png",
			ICONA_APRI_DISABLE = GERICO_IMMAGINI+"d_ico_apri.png", ICONA_CHIUDI = GERICO_IMMAGINI+"ico_chiudi.png",
			ICONA_CHIUDI_ROLL = GERICO_IMMAGINI+"h_ico_chiudi.png", ICONA_CHIUDI_DISABLE = GERICO_IMMAGINI+"d_ico_chiudi.png",
			ICONA_ELIMINA = GERICO_IMMAGINI+"ico_elimina.png", ICONA_ELIMINA_ROLL = GERICO_IMMAGINI+"h_ico_elimina.png",
			ICONA_ELIMINA_DISABLE = GERICO_IMMAGINI+"d_ico_elimina.png", ICONA_AIUTO = GERICO_IMMAGINI+"ico_aiuto.png",
			ICONA_AIUTO_ROLL = GERICO_IMMAGINI+"h_ico_aiuto.png", ICONA_AIUTO_DISABLE = GERICO_IMMAGINI+"d_ico_aiuto.png",
			ICONA_NUOVA = GERICO_IMMAGINI+"ico_nuova.png", ICONA_NUOVA_ROLL = GERICO_IMMAGINI+"h_ico_nuova.png",
			ICONA_NUOVA_DISABLE = GERICO_IMMAGINI+"d_ico_nuova.png", ICONA_PREDISPOSIZIONE = GERICO_IMMAGINI+"ico_trasfer.png",
			ICONA_PREDISPOSIZIONE_ROLL = GERICO_IMMAGINI+"h_ico_trasfer.png", ICONA_PREDISPOSIZIONE_DISABLE = GERICO_IMMAGINI+"d_ico_trasfer.png",
			ICONA_SALVA = GERICO_IMMAGINI+"ico_salva.png", ICONA_SALVA_ROLL = GERICO_IMMAGINI+"h_ico_salva.png",
			ICONA_SALVA_DISABLE = GERICO_IMMAGINI+"d_ico_salva.png", ICONA_STAMPA = GERICO_IMMAGINI+"ico_stampa.png",
			ICONA_STAMPA_ROLL = GERICO_IMMAGINI+"h_ico_stampa.png", ICONA_STAMPA_DISABLE = GERICO_IMMAGINI+"d_ico_stampa.png",
			ICONA_VISUALIZZA_ELENCHI = GERICO_IMMAGINI+"ico_elenchi.png", ICONA_VISUALIZZA_ELENCHI_ROLL = GERICO_IMMAGINI+"h_ico_elenchi.png",
			ICONA_VISUALIZZA_ELENCHI_DISABLE = GERICO_IMMAGINI+"d_ico_elenchi.png", ICONA_EVIDENZIA_CONGRUITA = GERICO_IMMAGINI+"square_congruita.png",
			ICONA_EVIDENZIA_COERENZA = GERICO_IMMAGINI+"square_coerenza.png",
			// dati
			GERICO_DATI_PC = "/finanze/IDPC/studi2018/risorse/dati/", 
			FILE_STUDI_MODIFICATI = GERICO_DATI_PC + "studimodificati.txt",
			GERICO_RISORSE = "/zallavo/IDTE/studi2018/risorse/", GERICO_DATI = GERICO_RISORSE + "dati" + FILE_SEPARATOR_JAR,
			FILE_SETTAGGI_SVILUPPO = GERICO_DATI + "setup.property",
			FILE_SCONTI_APPRENDISTI = GERICO_DATI + "appr" + FILE_EXT, 
			FILE_BEANS_GERICO = GERICO_DATI + "beans" + FILE_EXT,
			FILE_CODICI_STUDIO = GERICO_DATI + "codicistudio" + FILE_EXT, 
			FILE_GRC = GERICO_DATI + "grcfile" + FILE_EXT,
			FILE_GRCQUEST = GERICO_DATI + "grcquest" + FILE_EXT,
			FILE_GRCESCLUSI = GERICO_DATI + "grcesclusi" + FILE_EXT,
			GRCNOFILE_FILE = GERICO_DATI + "grcnofile" + FILE_EXT,
			GRCFILESALVAANNO_FILE = GERICO_DATI + "grcfilesalvaanno" + FILE_EXT,
			GRCELIMINATI_FILE = GERICO_DATI + "grceliminati" + FILE_EXT,
			FILE_INSTALLATI = GERICO_DATI + "installati" + FILE_EXT, 
			FILE_RICALCOLO_XML = GERICO_DATI + "ne_ricalcolo" + FILE_EXT_XML,
			FILE_PROPRIETA_CONTROLLO_XML = GERICO_DATI+"proprietacontrolli" + FILE_EXT_XML,
			// testa
			FILE_TESTA = GERICO_DATI + "testa" + FILE_EXT,

			// territorialità
			PATH_TERRITORIALITA = GERICO_DATI + "territorialita" + FILE_SEPARATOR_JAR,

			FILE_CODICE_CATASTALE_PROVINCIA_REGIONE = PATH_TERRITORIALITA + "CODICE_CATASTALE_PROVINCIA_REGIONE_2017"
					+ FILE_EXT,

			FILE_PROVINCIA_CODICE_SIGLA = PATH_TERRITORIALITA + "PROVINCIA_CODICE_SIGLA_DES_2017_2012" + FILE_EXT,

			FILE_SARDEGNA_RACCORDO_VECCHIE_PROVINCIE = PATH_TERRITORIALITA
					+ "SARDEGNA_CODICE_CATASTALE_VECCHIA_NUOVA_PROVINCIA_2017" + FILE_EXT,

			FILE_CC = "cc" + FILE_EXT, 
			FILE_DESC_TERR = GERICO_DATI_PC + "descter" + FILE_EXT,
			FILE_GENTR = "gentr" + FILE_EXT, 
			FILE_COMREG = "commreg" + FILE_EXT,
			FILE_COMTR = "comtr" + FILE_EXT, 
			FILE_SGPROVTR = "sgprovtr" + FILE_EXT, 
			FILE_SG50TREG = "sg50treg" + FILE_EXT,
			FILE_SM21TER = "sm21ter" + FILE_EXT, 
			FILE_TRASPRO = "traspro" + FILE_EXT,
			// diff terr.
			FILE_DIFFERENZIALI_COMUNALE_CANONE_AFFITTO_LOCALI = "diffcomcanaffloc" + FILE_EXT,
			FILE_DIFFERENZIALI_COMUNALE_REDDITO = "diffcomredd" + FILE_EXT,
			FILE_DIFFERENZIALI_PROVINCIALE_REDDITO = "diffprovredd" + FILE_EXT,
			FILE_DIFFERENZIALI_REGIONALE_REDDITO = "diffregredd" + FILE_EXT,
			FILE_DIFFERENZIALI_REGIONALE_RETRIBUZIONI = "diffregretr" + FILE_EXT,
			FILE_DISTANZA_FOC_VICINO = "distanzafoc" + FILE_EXT, 
			FILE_DIFFERENZIALI_SDCOMP1 = "diffsdcomp1" + FILE_EXT,
			FILE_DIFFERENZIALI_SDCOMP2 = "diffsdcomp2" + FILE_EXT, 
			FILE_DIFFERENZIALI_SDCOMP3 = "diffsdcomp3" + FILE_EXT, 
			FILE_DIFFERENZIALI_SMCOMP1 = "diffsmcomp1" + FILE_EXT,
			FILE_DIFFERENZIALI_SMCOMP2 = "diffsmcomp2" + FILE_EXT, 
			FILE_DIFFERENZIALI_SMCOMP3 = "diffsmcomp3" + FILE_EXT, 
			FILE_DIFFERENZIALI_SGCOMP1 = "diffsgcomp1" + FILE_EXT, 
			FILE_DIFFERENZIALI_SGCOMP3 = "diffsgcomp3" + FILE_EXT,
			FILE_DIFFERENZIALI_SGCOMP4 = "diffsgcomp4" + FILE_EXT,
			FILE_DIFFERENZIALI_SGCOMP5 = "diffsgcomp5" + FILE_EXT,
			FILE_DIFFERENZIALI_SGCOMP6 = "diffsgcomp6" + FILE_EXT, 
			FILE_DIFFERENZIALI_SGCOMP7 = "diffsgcomp7" + FILE_EXT,
			FILE_DIFFERENZIALI_SGCOMP8 = "diffsgcomp8" + FILE_EXT,
			FILE_PREZZO_CARNI_PROVINCIE = "prezzocarniprovincie" + FILE_EXT,
			// locazioni
			FILE_DIFFLOCAZIONI_COMUNALI = "diffcomlocazioni" + FILE_EXT,

			// locazioni
			FILE_DIFFLOCAZIONI_PROVINCIALI = "diffprovlocazioni" + FILE_EXT,

			// locazioni
			FILE_DIFFLOCAZIONI_REGIONALI = "diffreglocazioni" + FILE_EXT,
			// impostazioni terr xml
			// reddito
			TERR_REDDITO_AREA = "TERR_REDDITO_AREA",
			TERR_LOCAZIONE_IMMOBILI_AREA = "TERR_LOCAZIONE_IMMOBILI_AREA",
			// Quotazioni immobiliari
			TERR_QUOTAZIONI_IMMOBILI_AREA = "TERR_QUOTAZIONI_IMMOBILI_AREA",
			TERR_QUOTAZIONI_IMMOBILI_COMUNE = "TERR_QUOTAZIONI_IMMOBILI_COMUNE",
			TERR_QUOTAZIONI_IMMOBILI_PROV = "TERR_QUOTAZIONI_IMMOBILI_PROV",
			TERR_QUOTAZIONI_IMMOBILI_REG = "TERR_QUOTAZIONI_IMMOBILI_REG",

			// province
			FILE_PROVINCIE = "provincie" + FILE_EXT;

	// path non finale
	private static String pathAssoluto;

	/**
	 * Guarantees pathAssoluto ends with the separator so inizializza can append folder names
	 * directly. For example, "C:\gerico" becomes "C:\gerico\", while "C:\gerico\" is kept as is. A
	 * null argument fails at endsWith with a NullPointerException before any path is set.
	 */
	public SystemPath(String pathIniziale) {
		if (pathIniziale.endsWith(File.separator)) {
			pathAssoluto = pathIniziale;
		} else {
			pathAssoluto = pathIniziale + File.separator;
		}
		inizializza();
	}

	/**
	 * Uses the JVM working directory as the base. A File named with a single space resolves
	 * against that directory, for example "/home/app/ ". trim then drops the space, leaving
	 * "/home/app/", which already ends with the separator, so no normalisation step is needed
	 * here.
	 */
	public SystemPath() {
		pathAssoluto = new File(" ").getAbsolutePath().trim();
		inizializza();
	}

	/**
	 * Order matters: PATH_INIZIALE is set first, and GERICO_ARCHIVI and GERICO_SISTEMA are set
	 * before the file names that are built on them. Moving a line above the value it concatenates
	 * would embed the text "null" in the path, or a stale base from an earlier call. Each call
	 * overwrites every non-final path, so it is safe to repeat with a new base.
	 */
	private static void inizializza() {
		PATH_INIZIALE = pathAssoluto;
		// The error and output log files sit directly in the base directory, not in a subfolder.
		// With base "/opt/g/", GERICO_ERR is "/opt/g/gerico_err.txt".
		GERICO_ERR = PATH_INIZIALE + "gerico_err"+FILE_EXT;
		GERICO_OUT = PATH_INIZIALE + "gerico_out"+FILE_EXT;
		// directory esterna
		GERICO_ARCHIVI = PATH_INIZIALE + "archivi" + FILE_SEPARATOR;
		GERICO_ARCHIVI_PER_UNICO = PATH_INIZIALE + "archiviperunico" + FILE_SEPARATOR;
		GERICO_STAMPE = PATH_INIZIALE + "stampe" + FILE_SEPARATOR;
		GERICO_SISTEMA = PATH_INIZIALE + "sistema" + FILE_SEPARATOR;
		GERICO_GUIDA = GERICO_SISTEMA + "guida" + FILE_SEPARATOR;
		// Built from GERICO_SISTEMA plus "guida" rather than from GERICO_GUIDA, but it gives the
		// same prefix. With base "/opt/g/", the result is
		// "/opt/g/sistema/guida/generale/studi/home.htm".
		GERICO_GUIDA_GEN_GUIDAOPERATIVA = GERICO_SISTEMA + "guida" + FILE_SEPARATOR + "generale" + FILE_SEPARATOR
				+ "studi" + FILE_SEPARATOR + "home.htm";
		// archivi
		FILE_STUDI = GERICO_ARCHIVI + "studi" + FILE_EXT;
		// Backup names swap the .txt extension for .bak in the same folder. FILE_STUDI
		// "archivi/studi.txt" pairs with "archivi/studi.bak", while FILE_STUDITXT_BAK is a
		// separate "archivi/studitxt.bak" that does not collide with it.
		FILE_STUDI_BAK = GERICO_ARCHIVI + "studi" + "."
				+ "bak";
		FILE_STUDITXT_BAK = GERICO_ARCHIVI + "studitxt" + "."
				+ "bak";
		// Recovery, machine, user, trace and supply files live under sistema, not archivi. With
		// base "/opt/g/", FILE_RECOVERY is "/opt/g/sistema/recovery.txt".
		FILE_RECOVERY = GERICO_SISTEMA + "recovery" + FILE_EXT;
		FILE_RECOVERY_BAK = GERICO_SISTEMA + "recovery" + "."
				+ "bak";
		FILE_MACCHINE = GERICO_SISTEMA + "macchine" + FILE_EXT;
		FILE_MACCHINE_BAK = GERICO_SISTEMA + "macchine" + "."
				+ "bak";
		// trace
		FILE_TRACE = GERICO_SISTEMA + "trace" + FILE_EXT;
		FILE_UTENTI = GERICO_SISTEMA + "utenti" + FILE_EXT;
		FILE_UTENTI_BAK = GERICO_SISTEMA + "utenti" + "." + "bak";
		FILE_WINFORNITURA = GERICO_SISTEMA + "winfornitura" + FILE_EXT;
		FILE_WINFORNITURA_BAK = GERICO_SISTEMA + "winfornitura" + "."
				+ "bak";
		// The only non-final path built with FILE_EXT_XML. It sits in sistema beside the
		// plain-text trace files, for example "/opt/g/sistema/tracelog.xml".
		FILE_TRACELOG_XML = GERICO_SISTEMA + "tracelog" + FILE_EXT_XML;
		// The two corrective trace files differ only by the trailing 5 in their names. Both sit in
		// sistema, as "traceCorrettivo.txt" and "traceCorrettivo5.txt".
		FILE_TRACE_CORRETTIVO = GERICO_SISTEMA + "traceCorrettivo" + FILE_EXT;
		FILE_TRACE_CORRETTIVO5 = GERICO_SISTEMA + "traceCorrettivo5" + FILE_EXT;
	}

}
