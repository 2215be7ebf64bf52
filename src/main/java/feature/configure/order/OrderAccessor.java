package feature.configure.order;

import belvalio.OrderDefault;

/**
 * Reads and writes one numeric value of an order default, in the units the editor shows.
 */
public interface OrderAccessor {
    double getValue(OrderDefault order);

    void setValue(OrderDefault order, double value);

    boolean differsFromDefault(OrderDefault order);

    boolean isApplicable(OrderDefault order);
}
