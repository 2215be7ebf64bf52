package jmarketrules;

/**
 * A value as a fraction in lowest terms: the smallest power of two up to 256 that makes it whole,
 * else the smallest power of ten up to 10^9.
 */
public class Fraction {
    private final long numerator;
    private final long denominator;

    public Fraction(double value) {
        long d = 0;
        for (long c = 1; c <= 256 && d == 0; c *= 2) {
            if (isWhole(value * c)) {
                d = c;
            }
        }
        for (long c = 10; c <= 1000000000L && d == 0; c *= 10) {
            if (isWhole(value * c)) {
                d = c;
            }
        }
        if (d == 0) {
            d = 1000000000L;
        }
        long n = Math.round(value * d);
        long g = gcd(Math.abs(n), d);
        this.numerator = n / g;
        this.denominator = d / g;
    }

    private static boolean isWhole(double x) {
        return Math.abs(x - Math.rint(x)) < 1e-9 * Math.max(1, Math.abs(x));
    }

    private static long gcd(long a, long b) {
        while (b != 0) {
            long t = a % b;
            a = b;
            b = t;
        }
        return a == 0 ? 1 : a;
    }

    public long getNumerator() {
        return numerator;
    }

    public long getDenominator() {
        return denominator;
    }
}
