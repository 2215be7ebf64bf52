package feature.fx.order;

import feature.fx.cell.QuoteDirection;
import feature.fx.cell.SectionPanel;

import jclient.Order;
import jclient.RowContext;
import jtable.basic.IColumn;
import jcolumn.Layout;
import jtable.row.BaseRowTable;

import jmarketrules.MarketRule;

public class FxOrderRow extends RowContext {
    private final SectionPanel section;

    /** A row of the given side of its cell: the listed pair or its inverse. */
    public FxOrderRow(BaseRowTable baseRowTable, SectionPanel section) {
        super(baseRowTable);
        this.section = section;
    }

    /** An order row's fields are edited in place, as in the other order rows. */
    public boolean isEditable() {
        return true;
    }

    public int getRowType() {
        return ROW_TYPE_3;
    }

    /** The values are read from the order itself, so there is nothing held to clear. */
    public void clearValues() {
    }

    public IColumn createColumn(Layout layout, int index) {
        return layout.getColumn(index);
    }

    public SectionPanel getSection() {
        return section;
    }

    /** The side of the cell the FX order units of this row quote the order for. */
    public SectionPanel getFxContext() {
        return section;
    }

    /** A row of the inverse side quotes its pair inverted. */
    public QuoteDirection getQuoteDirection() {
        return section == SectionPanel.INVERTED ? QuoteDirection.INVERTED : QuoteDirection.DIRECT;
    }

    /** The market rule of the row's order, or null for a row without an order. */
    public MarketRule getMarketRule() {
        Order order = getOrder();
        return order == null ? null : order.getMarketRule();
    }

    /**
     * The order's price as the row quotes it: the listed pair's price, or its inverse in the rule's
     * format on the inverted side. Null without an order or, on the inverted side, without a price.
     */
    public String getPriceText() {
        Order order = getOrder();
        if (order == null) {
            return null;
        }
        if (getQuoteDirection() != QuoteDirection.INVERTED) {
            return order.getPriceText();
        }
        double price = order.getPrice();
        if (!isPrice(price)) {
            return null;
        }
        MarketRule rule = getMarketRule();
        return rule != null ? rule.format(1.0 / price) : String.valueOf(1.0 / price);
    }

    /** A price entered as the row quotes it, back in the listed pair: inverted on the inverted side. */
    public double toOrderPrice(double displayPrice) {
        if (getQuoteDirection() != QuoteDirection.INVERTED || !isPrice(displayPrice)) {
            return displayPrice;
        }
        return 1.0 / displayPrice;
    }

    /** Zero, NaN and Double.MAX_VALUE (the unset price) are no price to invert. */
    private static boolean isPrice(double price) {
        return price != 0 && price != Double.MAX_VALUE && !Double.isNaN(price);
    }
}
