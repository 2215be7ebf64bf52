package feature.integratedticket.marketdepth;

import jclient.RowContext;
import jtable.row.BaseRowTable;

/** One price level of a market depth book. */
public abstract class DepthLevel extends RowContext {
    public DepthLevel(BaseRowTable baseRowTable) {
        super(baseRowTable);
    }

    /** The level's price, which an order ticket takes when the row is clicked. */
    public abstract double getValue();

    /** The sizes quoted at the level, together. */
    public abstract int getSize();
}
