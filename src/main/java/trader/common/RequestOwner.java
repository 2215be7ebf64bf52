package trader.common;

/**
 * What a data request is made for and hands its answer to: a market depth book (BookOwner).
 */
public interface RequestOwner {
}
