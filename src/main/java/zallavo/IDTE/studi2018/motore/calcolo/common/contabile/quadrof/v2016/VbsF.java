/*
 * Derives capital-goods values from four amounts read by init. The getters subtract different
 * subsets of F02902, F02903 and F03901 from F02901. Some of the results pass through MAX with 0
 * and others do not.
 */
package zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof.v2016;

import zallavo.IDTE.studi2018.motore.calcolo.common.CalcoloDiGerico;
import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.IVbs;

import java.util.Hashtable;

public class VbsF extends CalcoloDiGerico implements IVbs {

    private double F02901;
    private double F02902;
    private double F02903;
    private double F03901;

    public VbsF(Hashtable posizione) throws Exception {
        super(posizione);
    }

    @Override
    protected void init(Hashtable posizione) throws Exception {
        F02901 = getDoubleValue(posizione, "F02901");
        F02902 = getDoubleValue(posizione, "F02902");
        F02903 = getDoubleValue(posizione, "F02903");
        F03901 = getDoubleValue(posizione, "F03901");
    }

    public double getValoriBeniStrumentali() {
        return F02901;
    }

    public double getVBS_EURO() {
        // Only F02902 is removed here. F02903 and F03901 stay included.
        double VBS_EURO = MAX(F02901 - F02902, 0);
        return VBS_EURO;
    }

    public double getValoreBeniStrumentaliMobiliInProprietaAlNettoBeniNonSuperiori() {
        // With F02901 = 100, F02902 = 30, F02903 = 20 and F03901 = 10, the inner difference is 40.
        return MAX(F02901-F02902-F02903-F03901,0);
    }

    public double getDiCuiAcquisitiInContrattiDiLocazioneFinanziaria() {
        return F02903;
    }

    public double getValoriBeniStrumentaliInProprieta() {
        // No MAX with 0 is applied here, so the result is negative whenever the deductions exceed
        // F02901.
        return F02901-F02902-F02903;
    }
}
