package trader.booktrader;

public class BookTrader {
    /** A global switch that the book trader's helpers read; 0 is the normal mode. */
    public static int flag;
}
