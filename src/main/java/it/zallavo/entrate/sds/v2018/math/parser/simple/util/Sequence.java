package it.zallavo.entrate.sds.v2018.math.parser.simple.util;

public class Sequence
{

    /**
     * Starts at 0 and is not synchronized; overflow wraps to negative.
     */
    private int sequence;

    /**
     * Increments the counter before returning it, so the first value is 1.
     * @return The Sequence number
     */
    public int getSequence()
    {
        sequence++;
        return sequence;
    }
}
