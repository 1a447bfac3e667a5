/*
 * Exposes the opening and closing stock figures of a filing as ratios, differences and a bound.
 * The type-key fields are filled by init from the posizione table, and each getter then combines
 * them with no further lookup. getRimanenzeFinali and getDeltaRimanenzeEsistenze both use F01301 +
 * F00702 as the closing total, and getRF_MAX reuses the opening pair F01201 + F00602.
 */
package zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof.v2016;

import zallavo.IDTE.studi2018.motore.calcolo.common.CalcoloDiGerico;
import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof.IRimanenzeEsistenze;

import java.util.Hashtable;

public class RimanenzeEsistenze extends CalcoloDiGerico implements IRimanenzeEsistenze
{

    protected double F00101;
    protected double F00601;
    protected double F00602;
    protected double F00701;
    protected double F00702;
    protected double F01201;
    protected double F01301;
    protected double F01401_NEW;
    protected double F03601;
    protected double F03801;


    public RimanenzeEsistenze(Hashtable posizione) throws Exception {
        super(posizione);
    }

    @Override
    protected void init(Hashtable posizione) throws Exception {
        F00101 = getDoubleValue(posizione, "F00101");
        F00601 = getDoubleValue(posizione, "F00601");
        F00602 = getDoubleValue(posizione, "F00602");
        F00701 = getDoubleValue(posizione, "F00701");
        F00702 = getDoubleValue(posizione, "F00702");
        F01201 = getDoubleValue(posizione, "F01201");
        F01301 = getDoubleValue(posizione, "F01301");
        F01401_NEW = getDoubleValue(posizione, "F01401_NEW");
        F03601 = getDoubleValue(posizione, "F03601");
        F03801 = getDoubleValue(posizione, "F03801");
    }

    public double getRFSuRicavi() {
        // Uses the same closing total as getRimanenzeFinali. With a zero F00101, Java double
        // division gives Infinity or NaN rather than throwing.
        return getRimanenzeFinali() / F00101;
    }

    public double getRF_MAX(double ind_max) {
        // Each opening amount is first reduced (F03601, F03801) and passed through MAX with 0. The
        // denominator grows with ind_max: ind_max = 10 gives 20 + 365 = 385.
        return (2 * ind_max* (MAX(F01201 + F01401_NEW-F03601,0)+MAX(F00602-F03801,0)) - 365 * (F01201+F00602))
                / (2 * ind_max + 365);
    }

    public double getRimanenzeFinali() {
        return (F01301 + F00702);
    }

    public double getDeltaRimanenzeEsistenze() {
        // Closing minus opening. For F01301 = 80, F00702 = 20, F01201 = 60 and F00602 = 10, the
        // result is 100 - 70 = 30.
        return (F01301 + F00702) - (F01201 + F00602);
    }

    public double getRimanenzeFinaliUltra() {
        return F00701;
    }

    public double getEsistenzeInizialiUltra() {
        return F00601;
    }
}
