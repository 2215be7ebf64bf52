package trader.rebalance.portfolio;

import jclient.AppContext;
import jclient.RowContext;
import jtable.row.BaseRowTable;

public abstract class RebalanceRow extends RowContext {
    /** Percent of the account the row is to hold; Double.MAX_VALUE while none is set. */
    private double percent = Double.MAX_VALUE;

    public RebalanceRow(BaseRowTable baseRowTable) {
        super(baseRowTable);
    }

    public double percent() {
        return percent;
    }

    public void setPercent(double percent) {
        this.percent = percent;
    }

    /** The value of the row's position, from the application's portfolio data. */
    public double getPositionValue() {
        return AppContext.instance().portfolioData().positionValue(contract());
    }

    /** Drops the values computed from the old percent and reads them again. */
    public void recalculate() {
        clearValues();
        update();
    }
}
