package zallavo.IDTE.studi2018.motore.calcolo.ventili.caricamento.diretto;

import zallavo.IDTE.studi2018.libreria.io.SettaggiSviluppo;
import zallavo.IDTE.studi2018.libreria.risorse.corrispondenza.CorrispondenzaRisorseStudio;
import zallavo.IDTE.studi2018.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2018.motore.calcolo.ventili.Ventile;
import zallavo.IDTE.studi2018.motore.calcolo.ventili.caricamento.CaricatoreVentili;
import zallavo.IDTE.studi2018.resources.InputStreamResourcesService;
import zallavo.IDTE.studi2018.resources.ResourceServiceException;
import zallavo.IDTE.studi2018.resources.caricamento.CaricatoreRisorsaException;
import zallavo.IDTE.studi2018.resources.codecs.ventili.diretto.SoglieVentiliCodec;

import java.net.URL;
import java.util.List;

public class CaricatoreVentiliDirettoConCrisi implements CaricatoreVentili {

    
    private CorrispondenzaRisorseStudio mCorrispondenzaRisorseStudio;
    /**
     * Costruttore per il caricatore ventili.
     * 
     */
    public CaricatoreVentiliDirettoConCrisi(Calcolo calcolo) {
        mCorrispondenzaRisorseStudio = calcolo.getCorrispondenzaRisorseStudio();
    }
    
    /**
     * Invoca il caricamento della risorsa relativa alla lista dei ventili dei
     * redditi precedenti della fonte del contribuente con previsioni per il
     * caso di crisi (con gestione della regione).
     * 
     * @param codiceStudio
     *            codice identificativo dello studio da caricare
     * @param codiceRegione
     *            codice identificativo della regione da usare nel caricamento
     *            del dato: nel caso della regione nulla, la risorsa viene
     *            cercata nella directory relativa allo studio, mentre nel caso
     *            sia presente in corrispondenza al codice di una regione, la
     *            risorsa viene della directory relativa alla regione
     * @param isImpresa
     *            flag identificativo dell'impresa
     * @return lista di ventili
     * @throws CaricatoreRisorsaException
     */
    public List<Ventile> caricaVentili(String codiceStudio, String codiceRegione, boolean isImpresa)
            throws CaricatoreRisorsaException {
        List<Ventile> listaVentili = null;
        
        // The mapping is fixed at construction time, so a different Calcolo state later does not
        // change which file name is used.
        CorrispondenzaRisorseStudio corrispondenzaRisorseStudio = mCorrispondenzaRisorseStudio;
        final String soglieVentiliFilename = corrispondenzaRisorseStudio.getNomeRisorsa("VENTILI");
        
        String name = null;
        // The "vc" setting switches on the crisi directory. When it is off, only the standard
        // directory is used.
        if (SettaggiSviluppo.getEsito("vc")) {
            name = CaricatoreVentiliUtil.creaPathFileVentili("/zallavo/IDTE/studi2018/risorse/dati/crisi/",
                    codiceStudio, codiceRegione, soglieVentiliFilename);
            //Verifico se è presente il mio file ventili
            URL url = CaricatoreVentiliDirettoConCrisi.class.getResource(name);
            if (url == null) {
                //Non esiste il file ventili per la crisi, proseguo con la logica standard di caricamento
                name = CaricatoreVentiliUtil.creaPathFileVentili("/zallavo/IDTE/studi2018/risorse/dati/",
                        codiceStudio, codiceRegione, soglieVentiliFilename);
            }
        } else {
            //Non sono attive le previsioni sulle crisi, proseguo con la logica standard di caricamento
            name = CaricatoreVentiliUtil.creaPathFileVentili("/zallavo/IDTE/studi2018/risorse/dati/",
                    codiceStudio, codiceRegione, soglieVentiliFilename);                
        }

        InputStreamResourcesService<List<Ventile>> soglieVentiliSvc = new InputStreamResourcesService<List<Ventile>>();
        SoglieVentiliCodec soglieVentiliCodec = new SoglieVentiliCodec(corrispondenzaRisorseStudio);
        try {
            // Whichever path was chosen is read here. Resource errors are wrapped into
            // CaricatoreRisorsaException.
            listaVentili = soglieVentiliSvc.getResource(name, soglieVentiliCodec);
        } catch (ResourceServiceException e) {
            throw new CaricatoreRisorsaException(e);
        }

        // A null or empty result is rejected, so callers never receive an empty list.
        if (listaVentili == null || listaVentili.size() == 0) {
            final StringBuilder sbMsg = new StringBuilder("Impossibile caricare la risorsa ");
            sbMsg.append("VENTILI");
            sbMsg.append(" per lo studio ");
            sbMsg.append(codiceStudio);
            throw new CaricatoreRisorsaException(sbMsg.toString());
        }
        return listaVentili;
    }
}
