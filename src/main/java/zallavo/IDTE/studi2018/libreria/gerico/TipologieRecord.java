package zallavo.IDTE.studi2018.libreria.gerico;

/**
 * Tipologie dei record della fornitura telematica, identificate dal primo carattere del record.
 */
public enum TipologieRecord
{
	/**
	 * Each code is one character, matched against the first character of a record, so the codes
	 * must stay distinct.
	 */
	TIPO_RECORD_S("S"),
	TIPO_RECORD_T("T"),
	TIPO_RECORD_U("U"),
	TIPO_RECORD_X("X");

	/** Carattere che apre il record. */
	private final String tipoRecord;

	private TipologieRecord(String pTipoRecord)
	{
		this.tipoRecord = pTipoRecord;
	}

	/**
	 * @return il carattere che identifica il tipo di record ("S", "T", "U", "X")
	 */
	public String getTipoRecord()
	{
		return tipoRecord;
	}
}
