package belvalio;

/**
 * How an order default sizes an order taken from the book: a fixed size, the displayed lot, or an
 * amount of money.
 */
public enum OrderSizeType {
    FIXED,
    LOT,
    MUM
}
