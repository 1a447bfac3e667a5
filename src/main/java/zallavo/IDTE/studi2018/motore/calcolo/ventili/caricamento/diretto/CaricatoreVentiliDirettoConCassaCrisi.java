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

public class CaricatoreVentiliDirettoConCassaCrisi implements CaricatoreVentili {
    
    private Calcolo mCalcolo;
    
    /**
     * Costruttore per il caricatore ventili.
     * 
     */
    public CaricatoreVentiliDirettoConCassaCrisi(Calcolo calcolo) {
        mCalcolo = calcolo;
    }

    /**
     * Invoca il caricamento della risorsa relativa alla lista dei ventili dei
     * redditi precedenti della fonte del contribuente con previsioni per il
     * correttivo cassa e per il caso di crisi (con gestione della regione).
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
        
        CorrispondenzaRisorseStudio corrispondenzaRisorseStudio = mCalcolo.getCorrispondenzaRisorseStudio();
        final String soglieVentiliFilename = corrispondenzaRisorseStudio.getNomeRisorsa("VENTILI");
        
        // Verifico se si tratta di un mastero da correttivo cassa
        boolean isApplicabileCorrettivoCassa = false; 
        try {
            isApplicabileCorrettivoCassa = mCalcolo.isApplicabileCorrettivoCassa();
        } catch (Exception e) {
            throw new CaricatoreRisorsaException(e);
        }
        String name = null;
        if (isApplicabileCorrettivoCassa) {
            URL url = null;
            //Recupero i ventili in /zallavo/IDTE/studi2018/risorse/dati/cassa/
            if (!SettaggiSviluppo.getEsito("vc")) {
                throw new UnsupportedOperationException("Casistica assenza correttivi crisi e presenza correttivo cassa NON gestita");                
            }
            name = CaricatoreVentiliUtil.creaPathFileVentili("/zallavo/IDTE/studi2018/risorse/dati/cassa/",
                    codiceStudio, codiceRegione, soglieVentiliFilename);
            //Verifico se è presente il mio file ventili
            url = CaricatoreVentiliDirettoConCassaCrisi.class.getResource(name);
            if (url == null) {
                //Non esiste, vado proseguo con la logica standard di caricamento
                name = null; //Risolverà nell'ultimo if
            }
        }
        // The name is null here when cassa does not apply or when its file is absent. Lookup
        // order: cassa, then crisi (only when "vc" is on), then the standard directory.
        if(name == null) {
            if (SettaggiSviluppo.getEsito("vc")) {
                name = CaricatoreVentiliUtil.creaPathFileVentili("/zallavo/IDTE/studi2018/risorse/dati/crisi/",
                        codiceStudio, codiceRegione, soglieVentiliFilename);
                //Verifico se è presente il mio file ventili
                URL url = CaricatoreVentiliDirettoConCassaCrisi.class.getResource(name);
                // The standard path is not checked for existence. If it is missing, the failure
                // surfaces from getResource or from the empty-list check below.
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
        }

        InputStreamResourcesService<List<Ventile>> soglieVentiliSvc = new InputStreamResourcesService<List<Ventile>>();
        SoglieVentiliCodec soglieVentiliCodec = new SoglieVentiliCodec(corrispondenzaRisorseStudio);
        try {
            listaVentili = soglieVentiliSvc.getResource(name, soglieVentiliCodec);
        } catch (ResourceServiceException e) {
            throw new CaricatoreRisorsaException(e);
        }

        if (listaVentili == null || listaVentili.size() == 0) {
            final StringBuilder sbMsg = new StringBuilder("Impossibile caricare la risorsa ");
            sbMsg.append("VENTILI");
            sbMsg.append(" per lo studio ");
            // Unlike CaricatoreVentiliDiretto, the message shows the study code as passed, without
            // lower-casing.
            sbMsg.append(codiceStudio);
            throw new CaricatoreRisorsaException(sbMsg.toString());
        }
        return listaVentili;
    }
}
