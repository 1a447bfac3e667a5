/*
 * Totals the opening and closing stocks of products for a study that declares which posizione keys
 * hold its product-in-progress and finished-product amounts. The values come from two sources. The
 * constructor reads the four study-specific keys after super(posizione) returns, while init reads
 * the fixed keys F00602, F00702 and F03801. Both getters combine the two groups. CostiCostruzioni
 * and ValoreAggiuntoCostruzioni subtract the closing total from the opening total.
 */
package zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof.v2016.costruzioni;

import zallavo.IDTE.studi2018.motore.calcolo.common.CalcoloDiGerico;
import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof.costruzioni.IRimanenzeEsistenzeProdotti;
import zallavo.IDTE.studi2018.motore.calcolo.interfacce.IStudioConEsistenzeRimanenzeProdotti;

import java.util.Hashtable;

public class RimanenzeEsistenzeProdotti extends CalcoloDiGerico implements IRimanenzeEsistenzeProdotti {

    private double esistenzeInizialiProdottiServiziNonUltrannuale;
    private double rimanenzeFinaliProdottiServiziNonUltrannuale;
    private double esistenzeInizialiRelativeProdottiFiniti;
    private double rimanenzeFinaliRelativeProdottiFiniti;
    private double F00602;
    private double F00702;
    private double F03801;

    public RimanenzeEsistenzeProdotti(Hashtable posizione, IStudioConEsistenzeRimanenzeProdotti studioEsistenzeRimanenzeProdotti) throws Exception {
        super(posizione);

        // Each getter on the study object returns the posizione key for one product amount. The
        // class holds no key names of its own for these four.
        String campoEsistenzeInizialiProdottiServiziNonUltrannuale = studioEsistenzeRimanenzeProdotti.getCampoEsistenzeInizialiProdottiInCorsoDiLavorazioneServiziNonDiDurataUltrannuale();
        String campoRimanenzeFinaliProdottiServiziNonUltrannuale = studioEsistenzeRimanenzeProdotti.getCampoRimanenzeFinaliProdottiInCorsoDiLavorazioneServiziNonDiDurataUltrannuale();
        String campoEsistenzeInizialiRelativeProdottiFiniti = studioEsistenzeRimanenzeProdotti.getCampoEsistenzeInizialiRelativeProdottiFiniti();
        String campoRimanenzeFinaliRelativeProdottiFiniti = studioEsistenzeRimanenzeProdotti.getCampoRimanenzeFinaliRelativeProdottiFiniti();

        esistenzeInizialiProdottiServiziNonUltrannuale = getDoubleValue(posizione, campoEsistenzeInizialiProdottiServiziNonUltrannuale);
        rimanenzeFinaliProdottiServiziNonUltrannuale = getDoubleValue(posizione, campoRimanenzeFinaliProdottiServiziNonUltrannuale);
        esistenzeInizialiRelativeProdottiFiniti = getDoubleValue(posizione, campoEsistenzeInizialiRelativeProdottiFiniti);
        rimanenzeFinaliRelativeProdottiFiniti = getDoubleValue(posizione, campoRimanenzeFinaliRelativeProdottiFiniti);

    }

    @Override
    protected void init(Hashtable posizione) throws Exception {
        // These three keys are the same for every study, unlike the four read in the constructor.
        F00602 = getDoubleValue(posizione, "F00602");
        F00702 = getDoubleValue(posizione, "F00702");
        F03801 = getDoubleValue(posizione, "F03801");
    }

    public double getEsistenze_iniziali_costr_euro() {

        // Only the third term is reduced by F03801 and passed through MAX with 0. With product
        // openings of 50 and 30, F00602 = 40 and F03801 = 10, the third term works on 30, giving
        // 110.
        double Esistenze_iniziali_costr_euro = esistenzeInizialiProdottiServiziNonUltrannuale
                + esistenzeInizialiRelativeProdottiFiniti + MAX(F00602 - F03801, 0);

        return Esistenze_iniziali_costr_euro;
    }

    public double getRimanenze_finali_costr_euro() {

        // The closing side adds F00702 with no deduction and no MAX, unlike the opening side. For
        // example, 40 + 20 + 25 = 85.
        double Rimanenze_finali_costr_euro = rimanenzeFinaliProdottiServiziNonUltrannuale
                + rimanenzeFinaliRelativeProdottiFiniti
                + F00702;

        return Rimanenze_finali_costr_euro;
    }

}
