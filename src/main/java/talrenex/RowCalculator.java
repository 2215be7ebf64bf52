package talrenex;

import jclient.RowContext;

/** Computes a number for a table row (a row's weight, say). */
public interface RowCalculator {
    double calculate(RowContext row);
}
