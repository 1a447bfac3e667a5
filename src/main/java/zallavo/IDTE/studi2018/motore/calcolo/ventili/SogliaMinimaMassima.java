package zallavo.IDTE.studi2018.motore.calcolo.ventili;

/**
 * Soglia minima e soglia massima di un indicatore, individuate dal ventilatore.
 */
public class SogliaMinimaMassima {

    private final double minimo;

    private final double massimo;

    /**
     * Values are stored as given; nothing checks that minimo is at most massimo.
     */
    public SogliaMinimaMassima(double minimo, double massimo) {
        this.minimo = minimo;
        this.massimo = massimo;
    }

    public double getMinimo() {
        return minimo;
    }

    public double getMassimo() {
        return massimo;
    }

}
