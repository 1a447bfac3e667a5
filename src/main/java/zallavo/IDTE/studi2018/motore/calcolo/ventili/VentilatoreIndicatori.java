package zallavo.IDTE.studi2018.motore.calcolo.ventili;

import java.util.List;

/**
 * Ventilatore degli indici di coerenza e di normalita' (costruttori non deprecati di Indice e
 * IndiceNormalitaNE): da' le soglie minima e massima di un indicatore tramite
 * individuaSoglieDaIdTecnica.
 */
public class VentilatoreIndicatori extends Ventilatore {

    /**
     * @param listaVentili
     *            ventili dello studio, nell'ordine di caricamento
     */
    public VentilatoreIndicatori(List<Ventile> listaVentili) {
        // Adds no behaviour. The list is held by reference, so later changes to it are seen by the
        // lookup.
        super(listaVentili);
    }

}
