/*
 * Fits y = a + b·x by least squares: each observation gets a factor row of a constant 1 and its x,
 * and solve() fills coefficients with a and b.
 */
package jutils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

/**
 * The least-squares fit behind a composite chart's autofit.
 */
class IndexSelectorTest {
    private static IndexSelector fit(double[] x, double[] y) {
        // Sized for x.length observations and 2 coefficients; solve must run before coefficients
        // are read.
        IndexSelector s = new IndexSelector(x.length, 2);
        for (int i = 0; i < x.length; i++) {
            s.observations[i] = y[i];
            s.factors[i][0] = 1.0;
            s.factors[i][1] = x[i];
        }
        s.solve();
        return s;
    }

    @Test
    void findsOffsetAndScale() {
        // For x 0, 1, 2 and y 1, 2, 4 the means are 1 and 7/3, so the slope is 3/2 = 1.5 and the
        // offset is 7/3 − 1.5 = 5/6.
        IndexSelector noisy = fit(new double[] { 0, 1, 2 }, new double[] { 1, 2, 4 });
        assertEquals(5.0 / 6, noisy.coefficients[0], 1e-9);
        assertEquals(1.5, noisy.coefficients[1], 1e-9);
    }

    @Test
    void tooLittleOrDependentDataIsRefused() {
        assertThrows(IllegalArgumentException.class, () -> new IndexSelector(1, 2));
        // With every x equal to 2 the x column is a multiple of the constant column, so solve
        // throws ArithmeticException.
        assertThrows(ArithmeticException.class, () -> fit(new double[] { 2, 2, 2 }, new double[] { 1, 2, 3 }));
    }
}
