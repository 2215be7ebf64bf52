package trader.common;

public class MarketDataSource {
}
