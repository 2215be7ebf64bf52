package belvalio;

/**
 * Which orders a ticker page shows: all orders, or only those of the page's contracts.
 */
public enum ShowOrderType {
    SHOW_ALL_ORDERS,
    SHOW_PAGE_ORDERS
}
