package jclient;

import java.util.ArrayList;
import java.util.Collection;

/** A row that stands for several rows at once: its values are the totals of its rows. */
public class AggregateRow {
    private final Collection rows;

    public AggregateRow(Collection rows) {
        this.rows = rows != null ? rows : new ArrayList();
    }

    public Collection getRows() {
        return rows;
    }

    /** The calculator's total over the rows this row aggregates (Double.MAX_VALUE when it has none). */
    public double summaryValue(PriceCalculator calc, boolean posNew) {
        return calc.computeTotal(null, rows, posNew);
    }
}
