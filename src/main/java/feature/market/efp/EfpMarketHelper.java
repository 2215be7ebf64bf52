package feature.market.efp;

public class EfpMarketHelper {
}
