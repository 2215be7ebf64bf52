package feature.selector;

/**
 * Rules under the names the fundamentals code uses.
 */
public class FeatureId {
    public static final FeatureRule RealTimeChartsShow = FeatureCatalog.RealTimeChartsShow;
    public static final FeatureRule News = FeatureCatalog.News;
}
