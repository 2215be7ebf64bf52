package norrivio.attribs.holder;

import jfix.OrderType;

import jutils.StringUtils;

/**
 * A limit price with the kind of instrument or order it belongs to; shows as the formatted price,
 * empty while the price is unset.
 */
public class LimitPriceHolder {
    private final double m_price;
    private final OrderType m_type;

    private LimitPriceHolder(double price, OrderType type) {
        m_price = price;
        m_type = type;
    }

    public static LimitPriceHolder create(double price, OrderType type) {
        return new LimitPriceHolder(price, type);
    }

    /** Whether orders of the type carry a limit price. */
    public static boolean appliesTo(OrderType orderType) {
        return orderType == OrderType.LIMIT;
    }

    /** Whether prices of the type are quoted inverted (the book then feeds the opposite side): any type but the plain 0. */
    public static boolean isInverted(int priceType) {
        return priceType != 0;
    }

    public String toString() {
        return StringUtils.isInvalid(m_price) ? "" : StringUtils.formatPrice(m_price);
    }
}
