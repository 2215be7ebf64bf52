package feature.market;

public class MarketFlags {
}
