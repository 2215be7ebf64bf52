package feature.destination;

/**
 * How an order is routed to its destination; the order destination column offers the alternate
 * routing.
 */
public enum RoutingMode {
    ALTERNATE
}
