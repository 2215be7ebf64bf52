/*
 * Lets a ValueFunction serve as a LayoutMeasure: each measure call casts the function to RowCalc
 * and returns its value for the row.
 */
package jclient;

import jtable.layout.LayoutMeasure;

import talrenex.ValueFunction;

/** Measures rows with a total row's calculation. */
public class CalcAdapter implements LayoutMeasure {
    private final ValueFunction calc;

    /**
     * calc must be a RowCalc, or measure throws ClassCastException.
     */
    public CalcAdapter(ValueFunction calc) {
        this.calc = calc;
    }

    public double measure(RowContext row) {
        return ((RowCalc) calc).valueOf(row);
    }
}
