package trader.common;

/**
 * The stored settings of a market depth book: a window's settings that its book requests are made for.
 */
public class BookOwner extends WindowSettings implements RequestOwner {
}
