package feature.market;

public class MarketDataType {
}
