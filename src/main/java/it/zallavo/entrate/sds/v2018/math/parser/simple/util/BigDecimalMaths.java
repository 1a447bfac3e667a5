package it.zallavo.entrate.sds.v2018.math.parser.simple.util;

import java.math.BigDecimal;
import java.math.MathContext;

/**
 * Elementary functions on BigDecimal (exp, ln, pow with a real exponent, sqrt). The one-argument forms give
 * {@link #PRECISIONE} significant digits; the forms with a MathContext give the precision asked for. Each works
 * internally with extra guard digits and rounds the result once at the end.
 */
public class BigDecimalMaths
{

    /** Precision of exp, ln, pow and sqrt without a MathContext: 34 significant digits. */
    public static final MathContext PRECISIONE = MathContext.DECIMAL128;

    private static final BigDecimal DUE = BigDecimal.valueOf(2);

    private static final BigDecimal MEZZO = new BigDecimal("0.5");

    private static final BigDecimal CENTESIMO = new BigDecimal("0.01");

    /** Largest integer exponent that BigDecimal.pow(int, MathContext) accepts. */
    private static final BigDecimal MASSIMO_ESPONENTE_INTERO = BigDecimal.valueOf(999999999);

    public static BigDecimal exp(final BigDecimal x)
    {
        return exp(x, PRECISIONE);
    }

    /**
     * e^x. The argument is halved k times until it is at most 1/2, the Taylor series is summed, and the sum is
     * squared k times. A negative argument gives 1/e^|x|, so the series never cancels.
     */
    public static BigDecimal exp(final BigDecimal x, final MathContext mc)
    {
        // Gives exactly 1, whatever the precision asked for.
        if (x.signum() == 0)
        {
            return BigDecimal.ONE;
        }
        // Each squaring doubles the relative error: one guard digit for each digit of the integer part.
        final int cifreIntere = Math.max(0, x.precision() - x.scale());
        final MathContext mcLavoro = new MathContext(mc.getPrecision() + 10 + cifreIntere);
        if (x.signum() < 0)
        {
            // The reciprocal is taken at the caller's precision from e^|x|, which is worked out
            // with extra digits.
            return BigDecimal.ONE.divide(exp(x.negate(), mcLavoro), mc);
        }

        BigDecimal ridotto = x;
        int dimezzamenti = 0;
        // Example: x = 3 is halved to 1.5, 0.75, 0.375, three halvings, and the sum is then
        // squared three times.
        while (ridotto.compareTo(MEZZO) > 0)
        {
            ridotto = ridotto.divide(DUE, mcLavoro);
            dimezzamenti++;
        }

        // The sum is at least 1, so a term below 10^-(precision+1) no longer counts.
        final BigDecimal soglia = BigDecimal.ONE.movePointLeft(mcLavoro.getPrecision() + 1);
        BigDecimal somma = BigDecimal.ONE;
        BigDecimal termine = BigDecimal.ONE;
        // With an argument of at most 1/2, each term is at most half the previous one, so the loop
        // ends.
        for (int n = 1; termine.compareTo(soglia) > 0; n++)
        {
            termine = termine.multiply(ridotto, mcLavoro).divide(BigDecimal.valueOf(n), mcLavoro);
            somma = somma.add(termine, mcLavoro);
        }

        for (int i = 0; i < dimezzamenti; i++)
        {
            somma = somma.multiply(somma, mcLavoro);
        }
        return somma.round(mc);
    }

    public static BigDecimal ln(final BigDecimal x)
    {
        return ln(x, PRECISIONE);
    }

    /**
     * Natural logarithm. Square roots are taken k times until the value y is within 0.01 of 1, then
     * ln x = 2^k ln y, with ln y = 2 atanh((y-1)/(y+1)) summed as a series.
     *
     * @throws ArithmeticException if x is zero or negative
     */
    public static BigDecimal ln(final BigDecimal x, final MathContext mc)
    {
        // Zero also throws, since ln 0 is not finite.
        if (x.signum() <= 0)
        {
            throw new ArithmeticException("Logaritmo di un numero non positivo: " + x);
        }
        final MathContext mcLavoro = new MathContext(mc.getPrecision() + 20);

        BigDecimal ridotto = x;
        int radici = 0;
        // Each square root halves the logarithm. The loop stops once the value is within 0.01 of
        // 1.
        while (ridotto.subtract(BigDecimal.ONE).abs().compareTo(CENTESIMO) >= 0)
        {
            ridotto = ridotto.sqrt(mcLavoro);
            radici++;
        }

        // |u| stays below about 0.005, so each term shrinks by a factor of about 2.5e-5.
        final BigDecimal u = ridotto.subtract(BigDecimal.ONE).divide(ridotto.add(BigDecimal.ONE), mcLavoro);
        final BigDecimal uQuadro = u.multiply(u, mcLavoro);
        final BigDecimal soglia = u.abs().movePointLeft(mcLavoro.getPrecision());
        BigDecimal somma = u;
        BigDecimal potenza = u;
        // When the reduced value is exactly 1, u is 0 and the loop does not run, so ln 1 is 0.
        for (int n = 3; potenza.signum() != 0; n += 2)
        {
            potenza = potenza.multiply(uQuadro, mcLavoro);
            final BigDecimal termine = potenza.divide(BigDecimal.valueOf(n), mcLavoro);
            if (termine.abs().compareTo(soglia) < 0)
            {
                break;
            }
            somma = somma.add(termine, mcLavoro);
        }
        // The factor 2^(k+1) combines the 2 of 2·atanh with the 2^k from the k square roots.
        // DUE.pow with an int is exact.
        return somma.multiply(DUE.pow(radici + 1)).round(mc);
    }

    /**
     * base^esponente with a real exponent. An integer exponent is computed directly (any base, also negative);
     * otherwise the result is e^(esponente * ln base), which needs a positive base (or zero with a positive
     * exponent, giving zero).
     *
     * @throws ArithmeticException for a negative base with a non-integer exponent, or zero to a negative power
     */
    public static BigDecimal pow(final BigDecimal base, final BigDecimal esponente)
    {
        // "2.0" counts as an integer after stripTrailingZeros. A zero base with a negative integer
        // exponent throws ArithmeticException inside BigDecimal.pow.
        if (esponente.signum() == 0 || esponente.stripTrailingZeros().scale() <= 0
                && esponente.abs().compareTo(MASSIMO_ESPONENTE_INTERO) <= 0)
        {
            return base.pow(esponente.intValueExact(), PRECISIONE);
        }
        // Integer exponents beyond ±999999999 also take this path, so with a negative base they
        // throw as well.
        if (base.signum() < 0)
        {
            throw new ArithmeticException("Potenza di una base negativa con esponente non intero: " + base + "^" + esponente);
        }
        if (base.signum() == 0)
        {
            if (esponente.signum() > 0)
            {
                return BigDecimal.ZERO;
            }
            throw new ArithmeticException("Potenza di zero con esponente negativo: " + esponente);
        }
        // Multiplying by the exponent scales the absolute error of ln, hence the 20 extra digits.
        final MathContext mcLavoro = new MathContext(PRECISIONE.getPrecision() + 20);
        return exp(esponente.multiply(ln(base, mcLavoro), mcLavoro), PRECISIONE);
    }

    public static BigDecimal sqrt(final BigDecimal x)
    {
        return sqrt(x, PRECISIONE);
    }

    /**
     * @throws ArithmeticException if x is negative
     */
    public static BigDecimal sqrt(final BigDecimal x, final MathContext mc)
    {
        // BigDecimal.sqrt would throw as well; this check gives the error message its own wording.
        if (x.signum() < 0)
        {
            throw new ArithmeticException("Radice quadrata di un numero negativo: " + x);
        }
        return x.sqrt(mc);
    }
}
