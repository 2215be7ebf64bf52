package jutils;

/**
 * Least-squares fit of observations by a linear combination of factors: solve finds the
 * coefficients that make the sum over rows of (observation - sum of factor * coefficient)
 * squared the smallest.
 */
public class IndexSelector {
    public final double[] observations;
    public final double[][] factors;
    public final double[] coefficients;

    /**
     * @throws IllegalArgumentException when there are fewer rows than factors, or none
     */
    public IndexSelector(int rows, int columns) {
        if (columns < 1 || rows < columns)
            throw new IllegalArgumentException(rows + " observations cannot fit " + columns + " factors");
        observations = new double[rows];
        factors = new double[rows][columns];
        coefficients = new double[columns];
    }

    /**
     * Solves the normal equations by Gaussian elimination with partial pivoting.
     *
     * @throws ArithmeticException when the factors do not determine the coefficients
     */
    public void solve() {
        int n = coefficients.length;
        double[][] a = new double[n][n + 1];
        for (int r = 0; r < observations.length; r++) {
            for (int i = 0; i < n; i++) {
                for (int j = 0; j < n; j++)
                    a[i][j] += factors[r][i] * factors[r][j];
                a[i][n] += factors[r][i] * observations[r];
            }
        }
        for (int col = 0; col < n; col++) {
            int pivot = col;
            for (int r = col + 1; r < n; r++) {
                if (Math.abs(a[r][col]) > Math.abs(a[pivot][col]))
                    pivot = r;
            }
            if (Math.abs(a[pivot][col]) < 1e-12)
                throw new ArithmeticException("Factors are not independent");
            double[] t = a[col];
            a[col] = a[pivot];
            a[pivot] = t;
            for (int r = 0; r < n; r++) {
                if (r == col)
                    continue;
                double f = a[r][col] / a[col][col];
                for (int c = col; c <= n; c++)
                    a[r][c] -= f * a[col][c];
            }
        }
        for (int i = 0; i < n; i++)
            coefficients[i] = a[i][n] / a[i][i];
    }
}
