package feature.market;

public class ConvertingMarketInfo extends MarketInfo {
}
