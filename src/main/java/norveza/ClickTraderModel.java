package norveza;

import java.util.ArrayList;
import java.util.List;

import jclient.Contract2;
import jclient.MarketData;

import jtable.basic.ColumnTableModel;

/**
 * The click trader's price ladder: one row per price step (a Double) around a centre price, the
 * highest price first. Refreshes can be held off, for instance while the pointer is over the ladder.
 */
public class ClickTraderModel extends ColumnTableModel {
    /** Price steps shown on each side of the centre price. */
    public static final int LEVELS = 20;

    private final ClickTraderController controller;
    private boolean refreshEnabled = true;
    private double center = Double.NaN;

    public ClickTraderModel(ClickTraderController controller, Object columnDefinition) {
        super(columnDefinition);
        this.controller = controller;
    }

    public ClickTraderController getController() {
        return controller;
    }

    public void setRefreshEnabled(boolean refreshEnabled) {
        this.refreshEnabled = refreshEnabled;
    }

    public boolean isRefreshEnabled() {
        return refreshEnabled;
    }

    public double getCenter() {
        return center;
    }

    /** The price step of the ladder: the contract's minimum tick, else its book's tick, else one cent. */
    public double getTickSize() {
        Contract2 contract = controller.getContract();
        if (contract == null)
            return 0.01;
        MarketData md = contract.getMarket();
        double tick = md != null ? md.getMinTick() : 0;
        if (!isPrice(tick))
            tick = contract.getDeepRecord().getTickSize();
        return isPrice(tick) ? tick : 0.01;
    }

    /** A known, positive price (Double.MAX_VALUE marks one that is not known). */
    private static boolean isPrice(double value) {
        return value > 0 && value != Double.MAX_VALUE;
    }

    /** The price to centre on: the last trade, else the bid/ask midpoint; NaN when there is none. */
    public double getReferencePrice() {
        Contract2 contract = controller.getContract();
        MarketData md = contract != null ? contract.getMarket() : null;
        if (md == null)
            return Double.NaN;
        if (isPrice(md.getLastPrice()))
            return md.getLastPrice();
        if (isPrice(md.getBidPrice()) && isPrice(md.getAskPrice()))
            return (md.getBidPrice() + md.getAskPrice()) / 2;
        return Double.NaN;
    }

    /** Centres the ladder on the reference price, rounded to the tick; kept as is when there is no price. */
    public void recenter() {
        double price = getReferencePrice();
        if (Double.isNaN(price))
            return;
        double tick = getTickSize();
        center = Math.round(price / tick) * tick;
        List prices = new ArrayList();
        for (int i = LEVELS; i >= -LEVELS; i--)
            prices.add(new Double(center + i * tick));
        setRows(prices);
    }

    /** True when the price lies on the ladder's rows. */
    public boolean isShown(double price) {
        return !Double.isNaN(center) && PriceRange.isInRange(price, center, LEVELS * getTickSize());
    }

    /** Redraws the ladder, centring it first when it has no rows yet; nothing while refreshes are held. */
    public void refresh() {
        if (!refreshEnabled)
            return;
        if (Double.isNaN(center)) {
            recenter();
            return;
        }
        if (getRowCount() > 0)
            fireTableRowsUpdated(0, getRowCount() - 1);
    }

    private final HeaderEditor headerEditor = new HeaderEditor(this);

    public HeaderEditor getHeaderEditor() {
        return headerEditor;
    }
}
