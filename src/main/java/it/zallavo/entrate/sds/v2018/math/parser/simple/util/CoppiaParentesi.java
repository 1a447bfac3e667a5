/*
 * Holds a mutable pair of integer indexes, left and right, which are set at construction and can
 * each be shifted on its own by a signed increment.
 */
package it.zallavo.entrate.sds.v2018.math.parser.simple.util;

public class CoppiaParentesi
{

    private int indiceSx;

    private int indiceDx;

    public CoppiaParentesi(
        final int indiceSx,
        final int indiceDx)
    {
        this.indiceSx = indiceSx;
        this.indiceDx = indiceDx;
    }

    /**
     * Adds incremento to the left index, so a negative value moves it back; the sum wraps silently
     * on int overflow.
     */
    public void incrementaIndiceSx(final int incremento)
    {
        this.indiceSx += incremento;
    }

    public void incrementaIndiceDx(final int incremento)
    {
        this.indiceDx += incremento;
    }

    /**
     * @return indiceSx
     */
    public int getIndiceSx()
    {
        return indiceSx;
    }

    /**
     * @return indiceDx
     */
    public int getIndiceDx()
    {
        return indiceDx;
    }
}
