package feature.integratedticket.marketdepth;

import jclient.RowContext;
import jtable.row.BaseRowTable;

/** One quote of a market depth book: its price and size. */
public abstract class DepthRow extends RowContext {
    public DepthRow(BaseRowTable baseRowTable) {
        super(baseRowTable);
    }

    public abstract double getPrice();

    public abstract int getSize();

    /** The market maker that quotes the row; null when the book names none. */
    public abstract String getMarketMaker();

    /** The price an order ticket takes when the row is clicked. */
    public abstract double getValue();
}
