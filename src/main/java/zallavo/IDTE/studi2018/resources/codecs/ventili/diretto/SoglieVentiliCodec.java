package zallavo.IDTE.studi2018.resources.codecs.ventili.diretto;

import zallavo.IDTE.studi2018.libreria.risorse.corrispondenza.CorrispondenzaRisorseStudio;
import zallavo.IDTE.studi2018.motore.calcolo.ventili.Ventile;
import zallavo.IDTE.studi2018.resources.codecs.LinearResourceCodec;

import java.util.ArrayList;
import java.util.List;

/**
 * Legge il file dei ventili di uno studio (VENTILI, VENTILI2) in una lista di Ventile, nell'ordine
 * del file. Formato: una riga per indicatore, campi separati da "*", senza intestazione:
 * 
 * <pre>
 * codiceStudio*idTecnica*sogliaMinima*sogliaMassima
 * WG53U*KC064*12.5*60.0
 * </pre>
 * 
 * Il codice dello studio non e' letto (come nei file del correttivo cassa): il file e' gia' quello
 * dello studio. Una riga con meno di quattro campi, o con una soglia non numerica, fa fallire la
 * lettura.
 */
public class SoglieVentiliCodec extends LinearResourceCodec<List<Ventile>> {

    /**
     * @param corrispondenzaRisorseStudio
     *            corrispondenza delle risorse dello studio, passata dai caricatori dei ventili (che
     *            ne ricavano il path del file); la lettura delle righe non ne ha bisogno
     */
    public SoglieVentiliCodec(CorrispondenzaRisorseStudio corrispondenzaRisorseStudio) {
        // "*" is escaped because the separator is a regular expression.
        super("\\*");
    }

    @Override
    protected List<Ventile> nuovoRisultato() {
        return new ArrayList<Ventile>();
    }

    @Override
    protected void aggiungiRiga(List<Ventile> risultato, String[] campi) {
        // Field 0, the study code, is skipped. "WG53U*KC064*12.5*60.0" gives Ventile("KC064",
        // 12.5, 60.0), with the minimum before the maximum.
        risultato.add(new Ventile(campi[1], Double.parseDouble(campi[2]), Double.parseDouble(campi[3])));
    }

}
