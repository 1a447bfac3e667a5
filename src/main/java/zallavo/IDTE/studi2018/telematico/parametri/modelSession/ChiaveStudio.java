package zallavo.IDTE.studi2018.telematico.parametri.modelSession;

/**
 * Chiave di una posizione Parametri: il codice fiscale e, quando letto, il codice attivita'
 * ATECO 2007 del record U; la tipologia di reddito e' la tipologia del contribuente del record,
 * codificata come nel record U (2 impresa, 1 lavoro autonomo) e non come nelle posizioni studio.
 * Anno, progressivo e codice studio, propri delle posizioni studio, non sono usati.
 */
public class ChiaveStudio extends zallavo.IDTE.studi2018.modelSession.ChiaveStudio {

	public ChiaveStudio(final String codFisc) {
		this(codFisc, null);
	}

	public ChiaveStudio(final String codFisc, final String codAtt) {
		super(codFisc, 0, codAtt, null, null);
	}
}
