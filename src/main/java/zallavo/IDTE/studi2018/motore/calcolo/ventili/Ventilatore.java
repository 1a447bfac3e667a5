package zallavo.IDTE.studi2018.motore.calcolo.ventili;

import java.util.List;

/**
 * Individua le soglie degli indicatori a partire dai ventili caricati per lo studio (ad esempio
 * con un CaricatoreVentili). E' il tipo passato ai costruttori deprecati degli indici.
 */
public class Ventilatore {

    private final List<Ventile> listaVentili;

    /**
     * @param listaVentili
     *            ventili dello studio, nell'ordine di caricamento
     */
    public Ventilatore(List<Ventile> listaVentili) {
        this.listaVentili = listaVentili;
    }

    /**
     * Individua le soglie minima e massima dell'indicatore. Se l'indicatore compare in piu'
     * ventili (ad esempio nei due file del caricatore doppio) vale il primo nell'ordine di
     * caricamento.
     * 
     * @param idTecnica
     *            identificativo tecnico dell'indicatore (es. "KC064")
     * @return soglie dell'indicatore
     * @throws IllegalArgumentException
     *             se nessun ventile riguarda l'indicatore
     */
    public SogliaMinimaMassima individuaSoglieDaIdTecnica(String idTecnica) {
        // The list is scanned in order and the first matching ventile wins, so load order decides
        // between duplicates.
        for (Ventile ventile : listaVentili) {
            // A null idTecnica argument matches nothing and ends in IllegalArgumentException. A
            // ventile with a null id throws NullPointerException here.
            if (ventile.getIdTecnica().equals(idTecnica)) {
                return new SogliaMinimaMassima(ventile.getMinimo(), ventile.getMassimo());
            }
        }
        throw new IllegalArgumentException("Soglie non presenti nei ventili per l'indicatore " + idTecnica);
    }

}
