package feature.selector;

/**
 * Rules under the names the market data code uses.
 */
public class Features {
    public static final FeatureRule ESignalMarketData = FeatureCatalog.ESignalMarketData;
}
