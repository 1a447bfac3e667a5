/*
 * Replaces the annual cost formula of Costi to add the change in product stocks. The stock object
 * is built here from the same posizione and study object rather than taken from a Calcolo.
 */
package zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof.v2016.costruzioni;

import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof.costruzioni.IRimanenzeEsistenzeProdotti;
import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof.v2016.Costi;
import zallavo.IDTE.studi2018.motore.calcolo.interfacce.IStudioConEsistenzeRimanenzeProdotti;

import java.util.Hashtable;

public class CostiCostruzioni extends Costi {

    private IRimanenzeEsistenzeProdotti mFormuleRimanenzeEsistenzeProdotti;

    public CostiCostruzioni(Hashtable posizione, IStudioConEsistenzeRimanenzeProdotti studioEsistenzeRimanenzeProdotti) throws Exception {
        super(posizione);
        // This is a separate instance from the one ValoreAggiuntoCostruzioni obtains through
        // calcolo.getRimanenzeEsistenzeProdotti.
        mFormuleRimanenzeEsistenzeProdotti = new RimanenzeEsistenzeProdotti(posizione, studioEsistenzeRimanenzeProdotti);
    }


    @Override
    public double getCostiAnnui(double CVPROD_COSTR_EURO) {
        double Esistenze_iniziali_costr_euro = mFormuleRimanenzeEsistenzeProdotti.getEsistenze_iniziali_costr_euro();
        double Rimanenze_finali_costr_euro = mFormuleRimanenzeEsistenzeProdotti.getRimanenze_finali_costr_euro();

        // Opening minus closing stock is added to the cost of production. With CVPROD_COSTR_EURO =
        // 1000, an opening value of 200 and a closing value of 150, the base becomes 1050 before
        // the other cost terms and the outer MAX with 0.
        double CostiAnnui = MAX(CVPROD_COSTR_EURO + (Esistenze_iniziali_costr_euro - Rimanenze_finali_costr_euro) +
                MAX(F01601 - F01602, 0) + F01701 + F01803 + MAX((F01901 - F01905),0),0);
        return CostiAnnui;
    }
}
