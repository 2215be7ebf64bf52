package trader.booktrader;

public class BookTrader {
}
