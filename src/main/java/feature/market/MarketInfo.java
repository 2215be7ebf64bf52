package feature.market;

public class MarketInfo {
}
