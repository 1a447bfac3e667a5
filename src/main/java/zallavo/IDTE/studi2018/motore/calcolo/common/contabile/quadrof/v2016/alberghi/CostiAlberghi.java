/*
 * Replaces one cost formula of Costi so that a property-expense amount, given at construction, is
 * taken out of F01701 before the other inherited fields are added.
 */
package zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof.v2016.alberghi;

import zallavo.IDTE.studi2018.motore.calcolo.common.contabile.quadrof.v2016.Costi;

import java.util.Hashtable;

public class CostiAlberghi extends Costi {

    private double mSpeseImmobili;

    public CostiAlberghi(Hashtable posizione, double speseImmobili) throws Exception {
        super(posizione);
        mSpeseImmobili = speseImmobili;
    }

    @Override
    public double getALTS_CAN_OMAG_LIB_EURO() {
        // With F01701 = 500 and mSpeseImmobili = 200, the first term works on 300.
        return MAX(F01701-mSpeseImmobili,0) + F01803 + F02203 + F02202;
    }
}
