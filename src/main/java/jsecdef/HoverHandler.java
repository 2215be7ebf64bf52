package jsecdef;

import jfix.OrderType;

/** An item of a combination strategy: a named contract of a type, at a price and a level. */
public interface HoverHandler {
    String getName();

    OrderType getOrderType();

    double getPrice();

    int getLevel();

    Object getValue(ColumnIdEnum column, boolean mainRow);
}
