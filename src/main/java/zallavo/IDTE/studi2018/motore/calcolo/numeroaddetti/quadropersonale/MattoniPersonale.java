package zallavo.IDTE.studi2018.motore.calcolo.numeroaddetti.quadropersonale;

/**
 * I "mattoni" del quadro del personale: MATTONE_A19 e' il quadro A delle imprese (campi "_NEW"),
 * MATTONE_A20 quello dei professionisti (campi "_PROF_NEW"). Ogni sezione del personale da' un
 * valore per mattone.
 */
public enum MattoniPersonale {
	/**
	 * Adding a mattone requires every personnel section to give a value for it.
	 */
	MATTONE_A19,
	MATTONE_A20
}
