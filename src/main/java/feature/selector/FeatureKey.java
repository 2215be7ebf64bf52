package feature.selector;

/** The keys of the session's features (AppContext.getFeatureKeys), under the names their checks use. */
public class FeatureKey {
    public static final FeatureRule Blotter = FeatureCatalog.Blotter;
}
