package zallavo.IDTE.studi2018.motore.calcolo.ventili.caricamento.diretto;

import zallavo.IDTE.studi2018.libreria.risorse.corrispondenza.CorrispondenzaRisorseStudio;
import zallavo.IDTE.studi2018.motore.calcolo.adreg.Calcolo;
import zallavo.IDTE.studi2018.motore.calcolo.ventili.Ventile;
import zallavo.IDTE.studi2018.motore.calcolo.ventili.caricamento.CaricatoreVentili;
import zallavo.IDTE.studi2018.resources.InputStreamResourcesService;
import zallavo.IDTE.studi2018.resources.ResourceServiceException;
import zallavo.IDTE.studi2018.resources.caricamento.CaricatoreRisorsaException;
import zallavo.IDTE.studi2018.resources.codecs.ventili.diretto.SoglieVentiliCodec;

import java.util.List;

public class CaricatoreVentiliDiretto implements CaricatoreVentili {

    private CorrispondenzaRisorseStudio mCorrispondenzaRisorseStudio;
    /**
     * Costruttore per il caricatore ventili.
     * 
     */
    public CaricatoreVentiliDiretto(Calcolo calcolo) {
        mCorrispondenzaRisorseStudio = calcolo.getCorrispondenzaRisorseStudio();
    }
    
    /**
     * Invoca il caricamento della risorsa relativa alla lista dei ventili dei
     * redditi precedenti della fonte del contribuente.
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
     
    public List<Ventile> caricaVentili(String codiceStudio, String codiceRegione, boolean isImpresa) throws CaricatoreRisorsaException {
        List<Ventile> listaVentili = null;
        // The study code is lower-cased once here and reused both as the directory name and in the
        // error message. A null codiceStudio fails here with a NullPointerException.
        final String codiceStudioLowerCase = codiceStudio.toLowerCase();
        final String soglieVentiliFilename = mCorrispondenzaRisorseStudio.getNomeRisorsa("VENTILI");
        // Example: study "AB01" with an empty region gives
        // "/zallavo/IDTE/studi2018/risorse/dati/ab01/" followed by the file name. With region "05"
        // it gives ".../dati/ab01/05_ab01/" followed by the file name.
        final StringBuilder sbSoglieVentiliPath = new StringBuilder("/zallavo/IDTE/studi2018/risorse/dati/");
        sbSoglieVentiliPath.append(codiceStudioLowerCase);

        // Nel path delle risorse, con la versione tutta regionale, va aggiunta
        // la regione da cui far caricare il dato
        if (!codiceRegione.equals("")) {
            sbSoglieVentiliPath.append("/");
            sbSoglieVentiliPath.append(codiceRegione);
            sbSoglieVentiliPath.append("_");
            sbSoglieVentiliPath.append(codiceStudioLowerCase);
        }

        sbSoglieVentiliPath.append("/");
        sbSoglieVentiliPath.append(soglieVentiliFilename);
        final String name = sbSoglieVentiliPath.toString();

        InputStreamResourcesService<List<Ventile>> soglieVentiliSvc = new InputStreamResourcesService<List<Ventile>>();
        SoglieVentiliCodec soglieVentiliCodec = new SoglieVentiliCodec(mCorrispondenzaRisorseStudio);
        try {
            // The service is created per call, so each invocation reads and decodes the resource
            // again. Resource errors are wrapped so callers only see CaricatoreRisorsaException.
            listaVentili = soglieVentiliSvc.getResource(name, soglieVentiliCodec);
        } catch (ResourceServiceException e) {
            throw new CaricatoreRisorsaException(e);
        }

        // An empty list is treated the same as a missing resource, so callers always get at least
        // one ventile.
        if (listaVentili == null || listaVentili.size() == 0) {
            final StringBuilder sbMsg = new StringBuilder("Impossibile caricare la risorsa ");
            sbMsg.append("VENTILI");
            sbMsg.append(" per lo studio ");
            sbMsg.append(codiceStudioLowerCase);
            throw new CaricatoreRisorsaException(sbMsg.toString());
        }

        return listaVentili;
    }

}
