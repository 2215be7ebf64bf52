package jclient;

import jtable.layout.LayoutCollector;

/** Collects rows and gives their summed P&L as a percent of their summed value (Double.MAX_VALUE with no value). */
public class PercentCalculator implements LayoutCollector {
    private final RowCalc value;
    private final RowCalc pnl;
    private double valueSum;
    private double pnlSum;

    public PercentCalculator(ValueCalc value, PnlKey pnl) {
        this.value = value;
        this.pnl = pnl;
    }

    public void add(RowContext row) {
        double v = value.valueOf(row);
        double p = pnl.valueOf(row);
        if (v == Double.MAX_VALUE || p == Double.MAX_VALUE)
            return;
        valueSum += v;
        pnlSum += p;
    }

    public double getResult() {
        return valueSum == 0 ? Double.MAX_VALUE : 100d * pnlSum / valueSum;
    }
}
