package trader.order;

import belvalio.OrderDefault;
import belvalio.PriceTypeQuantityUnit;

import jclient.Contract2;
import jclient.Order;
import jclient.OrderCreator;
import jclient.PriceData;
import jclient.PriceType;

import jutils.StringUtils;

/**
 * The prices an order preset gives its orders: for each price of the order (limit, stop, stop
 * limit, touched limit, trailing limit) a price type and value, read as an offset from the
 * contract's quote of that type when the preset's prices are offsets.
 */
public class PriceDefaults {
    private boolean offset;
    private PriceTypeQuantityUnit limit;
    private PriceTypeQuantityUnit stop;
    private PriceTypeQuantityUnit stopLimit;
    private PriceTypeQuantityUnit touchedLimit;
    private PriceTypeQuantityUnit trailingLimit;

    public boolean isOffset() {
        return offset;
    }

    public PriceTypeQuantityUnit getLimit() {
        return limit;
    }

    public PriceTypeQuantityUnit getStop() {
        return stop;
    }

    public PriceTypeQuantityUnit getStopLimit() {
        return stopLimit;
    }

    public PriceTypeQuantityUnit getTouchedLimit() {
        return touchedLimit;
    }

    public PriceTypeQuantityUnit getTrailingLimit() {
        return trailingLimit;
    }

    /**
     * The price the preset's entry gives: none (Double.MAX_VALUE, the unset price) without an entry
     * or price type; its value itself when it is no offset (or an absolute or PRICE-unit entry);
     * else the contract's quote of its type plus the value, none while that quote has not come.
     */
    public static double resolve(OrderCreator creator, Order order, Contract2 contract, PriceTypeQuantityUnit price, boolean offset) {
        if (price == null || price.getPriceType() == null || price.getPriceType() == PriceType.NONE)
            return Double.MAX_VALUE;
        if (!offset || price.getPriceType() == PriceType.ABSOLUTE || price.getUnit() == Unit.PRICE)
            return price.getValue();
        double quote = contract == null ? Double.MAX_VALUE : new PriceData(contract).getPrice(price.getPriceType());
        return quote == Double.MAX_VALUE ? Double.MAX_VALUE : quote + price.getValue();
    }

    /** The preset's own limit and stop prices (as its settings page sets them), where set, are the order's. */
    public static void applyTo(Order order, OrderDefault defaults) {
        if (StringUtils.isValidPrice(defaults.getLimitPrice()) && defaults.getLimitPrice() != 0)
            order.setLimitPrice(defaults.getLimitPrice());
        if (StringUtils.isValidPrice(defaults.getStopPrice()) && defaults.getStopPrice() != 0)
            order.setStopPrice(defaults.getStopPrice());
    }
}
