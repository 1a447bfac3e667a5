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
 * Il codice dello studio deve essere quello della corrispondenza risorse (maiuscole e minuscole
 * indifferenti): una riga di un altro studio, o con meno di quattro campi, o con una soglia non
 * numerica, fa fallire la lettura.
 */
public class SoglieVentiliCodec extends LinearResourceCodec<List<Ventile>> {

    private final CorrispondenzaRisorseStudio mCorrispondenzaRisorseStudio;

    public SoglieVentiliCodec(CorrispondenzaRisorseStudio corrispondenzaRisorseStudio) {
        super("\\*");
        mCorrispondenzaRisorseStudio = corrispondenzaRisorseStudio;
    }

    @Override
    protected List<Ventile> nuovoRisultato() {
        return new ArrayList<Ventile>();
    }

    @Override
    protected void aggiungiRiga(List<Ventile> risultato, String[] campi) throws Exception {
        if (campi.length < 4) {
            throw new IllegalArgumentException("Riga dei ventili incompleta: " + String.join("*", campi));
        }
        if (!campi[0].equalsIgnoreCase(mCorrispondenzaRisorseStudio.getCodiceStudio())) {
            throw new IllegalArgumentException("Riga dei ventili dello studio " + campi[0] + " nel file dello studio "
                    + mCorrispondenzaRisorseStudio.getCodiceStudio());
        }
        risultato.add(new Ventile(campi[1], Double.parseDouble(campi[2]), Double.parseDouble(campi[3])));
    }

}
