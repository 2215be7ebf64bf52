/*
 * Measures a RangeRow's height as end minus start, so 3 to 7 gives 4; any other item measures 0.
 */
package jclient;

import talrenex.RangeRow;

import jtable.layout.RowMeasure;

class RowSpanMeasure implements RowMeasure {
    public double heightOf(final RowItem span_) {
        if (!(span_ instanceof RangeRow)) {
            return 0;
        }
        final RangeRow s = (RangeRow) span_;
        return (double) ((s.getEnd()) - (s.getStart()));
    }
}
