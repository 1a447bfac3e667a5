package zallavo.IDTE.studi2018.motore.calcolo.ventili.caricamento;

import zallavo.IDTE.studi2018.motore.calcolo.ventili.Ventile;
import zallavo.IDTE.studi2018.resources.caricamento.CaricatoreRisorsaException;

import java.util.List;

/**
 * Interfaccia per un caricatore dei ventili.
 */
public interface CaricatoreVentili {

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
    public List<Ventile> caricaVentili(String codiceStudio, String codiceRegione, boolean isImpresa)
            throws CaricatoreRisorsaException;

}
