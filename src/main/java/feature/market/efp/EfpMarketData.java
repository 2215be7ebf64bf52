package feature.market.efp;

import feature.market.MarketData;

public class EfpMarketData extends MarketData {
}
