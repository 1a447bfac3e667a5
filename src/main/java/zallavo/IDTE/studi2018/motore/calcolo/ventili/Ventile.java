package zallavo.IDTE.studi2018.motore.calcolo.ventili;

/**
 * Riga del file dei ventili di uno studio: la fascia di soglie (minimo e massimo) di un
 * indicatore, individuato dal suo identificativo tecnico (il codice dell'indicatore, ad esempio
 * "KC064" o "KN008").
 */
public class Ventile {

    private final String idTecnica;

    private final double minimo;

    private final double massimo;

    /**
     * No checks are made: minimo may exceed massimo, and a null idTecnica makes Ventilatore's
     * lookup throw NullPointerException.
     */
    public Ventile(String idTecnica, double minimo, double massimo) {
        this.idTecnica = idTecnica;
        this.minimo = minimo;
        this.massimo = massimo;
    }

    public String getIdTecnica() {
        return idTecnica;
    }

    public double getMinimo() {
        return minimo;
    }

    public double getMassimo() {
        return massimo;
    }

}
