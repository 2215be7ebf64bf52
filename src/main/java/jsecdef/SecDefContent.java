package jsecdef;

import jfix.OrderType;

/** What a definition dialog's results show: definitions of one security type. */
public interface SecDefContent {
    OrderType getOrderType();
}
