package zallavo.IDTE.studi2018.telematico.parametri.studi;

import zallavo.IDTE.studi2018.gerico.utility.CreaChiave;
import zallavo.IDTE.studi2018.libreria.gerico.TipologieRecord;
import zallavo.IDTE.studi2018.telematico.common.GericoTelemConstants;
import zallavo.IDTE.studi2018.telematico.modelEntity.LeggiRisorse;
import zallavo.IDTE.studi2018.telematico.parametri.modelSession.Posizione;

import java.util.Map;
import java.util.Vector;

/**
 * Rappresenta in forma tabellare un record Parametri (tipo U) del TT: e' la controparte di
 * EstraiValori per i record U.
 * <p>
 * Il record e' letto in modo posizionale dalla posizione 1 con il tracciato di testa dei Parametri
 * (GericoTelemConstants.FILE_PARAMETRI_TESTA) seguito dalla tabella dei Parametri della tipologia
 * del contribuente (posizione 99; Posizione.getTabellaParametri): 2 impresa
 * (FILE_PARAMETRI_TABELLA_IMPR), 1 lavoro autonomo (FILE_PARAMETRI_TABELLA_PROF), come nei
 * controlli di ModSettorePerParametri, che per la tipologia 2 confrontano i campi con i quadri
 * RF/RG della dichiarazione. Le lunghezze dei tipi sono quelle di FILE_BEANS_PARAMETRI.
 *
 * @see zallavo.IDTE.studi2018.studi.EstraiValori
 */
public class EstraiValoriPerParametri {

	private static final int INIZIO_POS = 1;

	/**
	 * Aggiunge a vecTesta l'intestazione del record U e a valori una riga per campo.
	 *
	 * @param recordU   record di tipo U
	 * @param parametri parametri condivisi con EstraiValori: sotto
	 *                  GericoTelemConstants.KEY_OLD_TIPO_RECORD il tipo del record precedente,
	 *                  aggiornato a "U"
	 * @param vecTesta  righe di testa del record
	 * @param valori    righe dei campi del record
	 * @return il testo da premettere al record: il titolo dei Parametri quando il record
	 *         precedente non era di tipo U, altrimenti vuoto
	 * @throws Exception se il record non e' corretto o le risorse non si possono leggere
	 */
	public StringBuffer visualizzaValori(String recordU, Map<String, String> parametri,
			Vector<String> vecTesta, Vector<String> valori) throws Exception {

		String tipoRecordU = TipologieRecord.TIPO_RECORD_U.getTipoRecord();
		StringBuffer testo = new StringBuffer();
		if (!tipoRecordU.equals(parametri.get(GericoTelemConstants.KEY_OLD_TIPO_RECORD))) {
			testo.append("\r\n" + "Dati dei Parametri (record di tipo U)" + "\r\n");
		}
		vecTesta.addElement("Dati relativi ai Parametri (Record di tipo U)" + "\r\n");

		String tipologia = "";
		try {
			tipologia = CreaChiave.getTipologiaContribuenteParametri(recordU);
		} catch (IndexOutOfBoundsException e) {
			throw new Exception("Record non corretto" + "\r\n" + "Impossibile determinare la tipologia del contribuente.");
		}
		String fileTabella = Posizione.getTabellaParametri(tipologia);

		Vector<String[]> specifichePos = new Vector<String[]>();
		LeggiRisorse leggiRisorse = new LeggiRisorse();
		leggiRisorse.leggiTesta(specifichePos, GericoTelemConstants.FILE_PARAMETRI_TESTA, GericoTelemConstants.FILE_BEANS_PARAMETRI);
		leggiRisorse.leggiTabella(specifichePos, fileTabella, GericoTelemConstants.FILE_BEANS_PARAMETRI);
		parametri.put(GericoTelemConstants.KEY_OLD_TIPO_RECORD, tipoRecordU);

		posizionale(specifichePos, recordU, valori);

		vecTesta.addElement("Codice Attivita' = " + CreaChiave.getCodAtt(recordU) + "    "
				+ "Codice Attivita' ATECOFIN 1993 = " + CreaChiave.getCodAtt93Parametri(recordU) + "    "
				+ "Tipologia contribuente = " + tipologia + "\r\n");
		vecTesta.addElement("********************************************************************************" + "\r\n");
		return testo;
	}

	/**
	 * Aggiunge a valori una riga "nome = <valore>" per ogni campo delle specifiche; i campi "#"
	 * (filler) sono saltati. Se il record e' piu' corto del tracciato i valori sono scartati e
	 * l'errore indica il campo.
	 */
	private void posizionale(Vector<String[]> specifichePos, String riga, Vector<String> valori) throws Exception {
		int posizione = INIZIO_POS;
		String[] specifica = null;
		try {
			for (int i = 0; i < specifichePos.size(); i++) {
				specifica = specifichePos.elementAt(i);
				int lunghezzaCampo = Integer.parseInt(specifica[1]);
				if (!specifica[0].equals("#")) {
					valori.addElement(specifica[0] + " = <" + riga.substring(posizione, posizione + lunghezzaCampo) + ">\r\n");
				}
				posizione += lunghezzaCampo;
			}
		} catch (Exception e) {
			valori.removeAllElements();
			throw new Exception("\r\n" + "Errore nella lettura della parte posizionale del record : Record non corretto" + "\r\n" + riga + "\r\n" + "Campo " + specifica[0]);
		}
	}
}
