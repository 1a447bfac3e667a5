/*
 * Replaces the production cost of CvProd by taking product stocks out of both the opening and the
 * closing totals. The posizione keys for those four amounts are not fixed. The study object
 * supplies them, and the constructor reads them after super(posizione) returns.
 */
package zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof.v2016.costruzioni;

import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof.v2016.CvProd;
import zallavo.IDTE.studi2018.motore.calcolo.interfacce.IStudioConEsistenzeRimanenzeProdotti;

import java.util.Hashtable;

public class CvProdCostruzioni extends CvProd {

    private double esistenzeInizialiProdottiServiziNonUltrannuale;
    private double rimanenzeFinaliProdottiServiziNonUltrannuale;
    private double esistenzeInizialiRelativeProdottiFiniti;
    private double rimanenzeFinaliRelativeProdottiFiniti;


    public CvProdCostruzioni(Hashtable posizione, IStudioConEsistenzeRimanenzeProdotti studioEsistenzeRimanenzeProdotti) throws Exception {
        super(posizione);

        String campoEsistenzeInizialiProdottiServiziNonUltrannuale = studioEsistenzeRimanenzeProdotti.getCampoEsistenzeInizialiProdottiInCorsoDiLavorazioneServiziNonDiDurataUltrannuale();
        String campoRimanenzeFinaliProdottiServiziNonUltrannuale = studioEsistenzeRimanenzeProdotti.getCampoRimanenzeFinaliProdottiInCorsoDiLavorazioneServiziNonDiDurataUltrannuale();
        String campoEsistenzeInizialiRelativeProdottiFiniti = studioEsistenzeRimanenzeProdotti.getCampoEsistenzeInizialiRelativeProdottiFiniti();
        String campoRimanenzeFinaliRelativeProdottiFiniti = studioEsistenzeRimanenzeProdotti.getCampoRimanenzeFinaliRelativeProdottiFiniti();

        // The keys come from the study object, so a study whose getters return keys missing from
        // posizione changes only these four values.
        esistenzeInizialiProdottiServiziNonUltrannuale = getDoubleValue(posizione, campoEsistenzeInizialiProdottiServiziNonUltrannuale);
        rimanenzeFinaliProdottiServiziNonUltrannuale = getDoubleValue(posizione, campoRimanenzeFinaliProdottiServiziNonUltrannuale);
        esistenzeInizialiRelativeProdottiFiniti = getDoubleValue(posizione, campoEsistenzeInizialiRelativeProdottiFiniti);
        rimanenzeFinaliRelativeProdottiFiniti = getDoubleValue(posizione, campoRimanenzeFinaliRelativeProdottiFiniti);

    }


    @Override
    public double getCVPROD_EURO() {

        // Opening side: MAX(F01201 + F01401_NEW - F03601, 0), less both product openings, then MAX
        // with 0. Closing side: F01301 less both product closings, then MAX with 0. Only the two
        // sides are floored, so CVPROD itself can be negative. Example: 100 + 500 - 0 = 600, then
        // 600 - 50 - 30 = 520; 200 - 40 - 20 = 140; 520 - 140 = 380.
        double CVPROD = (MAX(MAX(F01201 + F01401_NEW - F03601, 0)
                - esistenzeInizialiProdottiServiziNonUltrannuale - esistenzeInizialiRelativeProdottiFiniti, 0))
                - MAX(F01301 - rimanenzeFinaliProdottiServiziNonUltrannuale - rimanenzeFinaliRelativeProdottiFiniti, 0);

        return CVPROD;


    }

}
