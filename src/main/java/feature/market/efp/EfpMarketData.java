package feature.market.efp;

import jclient.MarketData;

public class EfpMarketData extends MarketData {
}
