package feature.selector;

import jclient.AppContext;

import scanner.similarproducts.SimilarProductsManager;

/**
 * The features of the session, as the rest of the program asks for them: the gate of the
 * catalogue's rules, and the names of the trading tools that depend on one rule each.
 */
public class Features extends FeatureRegistry implements jfix.FeatureSet {
    public static final FeatureRule ESignalMarketData = FeatureCatalog.ESignalMarketData;

    private final FeatureGate gate = new FeatureGate(this);

    public boolean isPairTradeEnabled() {
        return isEnabled(FeatureCatalog.PairTrade);
    }

    public boolean isBetaHedgeEnabled() {
        return isEnabled(FeatureCatalog.BetaHedge);
    }

    public boolean isFxHedgeEnabled() {
        return isEnabled(FeatureCatalog.ForexHedge);
    }

    /**
     * Trades done away from the broker may be reported while the trade reporting feature is on.
     */
    public boolean allowAwayTrades() {
        return isEnabled(FeatureCatalog.ReportTrade);
    }

    public Feature getGreekThetaColumn() {
        return getFeature(FeatureCatalog.GreekThetaColumn);
    }

    /**
     * Lets actions run only when the features they need are enabled here.
     */
    public FeatureGate getGate() {
        return gate;
    }

    /**
     * The features of the catalogue as this session holds them.
     */
    public FeatureRegistry getCatalog() {
        return this;
    }

    public boolean isAccountEnabled() {
        return isEnabled(FeatureCatalog.ACCOUNTS);
    }

    public boolean isExitEnabled() {
        return isEnabled(FeatureCatalog.EXIT);
    }

    public boolean isLoginEnabled() {
        return isEnabled(FeatureCatalog.LOGIN);
    }

    public boolean isDeltaHedgeEnabled() {
        return isEnabled(FeatureCatalog.DeltaHedge);
    }

    public boolean supportsAllocationGroups() {
        return isEnabled(FeatureCatalog.AllocationGroups);
    }

    public boolean isCompletedOrderBlinkAvailable() {
        return isEnabled(FeatureCatalog.CompletedOrderBlink);
    }

    public boolean supportsSubCharts() {
        return isEnabled(FeatureCatalog.SubCharts);
    }

    public boolean supportsAddToChart() {
        return isEnabled(FeatureCatalog.AddToChart);
    }

    public boolean isAccountRequired() {
        return isEnabled(FeatureCatalog.AccountRequired);
    }

    public boolean isDestinationActionsEnabled() {
        return isEnabled(FeatureCatalog.DestinationActions);
    }

    public boolean isReportStorageEnabled() {
        return isEnabled(FeatureCatalog.ReportStorage);
    }

    /**
     * The chart settings dialog adds its drawing, indicator and graph pages while this is on.
     */
    public boolean isAdvancedChartSettings() {
        return isEnabled(FeatureCatalog.ADVANCED_CHART_SETTINGS);
    }

    /**
     * Turns the rule's feature on or off, telling its listeners.
     */
    public void setEnabled(FeatureRule rule, boolean enabled) {
        setFeatureState(rule, isEnabled(rule), enabled);
    }

    private MenuBuilder menuBuilder;

    /**
     * The session's one menu builder, which binds menu items to the features they need; made on
     * first use.
     */
    public synchronized MenuBuilder getMenuBuilder() {
        if (menuBuilder == null) {
            menuBuilder = new MenuBuilder(AppContext.getInstance());
        }
        return menuBuilder;
    }

    private FeatureSet featureSet;

    /**
     * The session's feature set over these features, made on first use.
     */
    public synchronized FeatureSet getFeatureSet() {
        if (featureSet == null)
            featureSet = new FeatureSet(this);
        return featureSet;
    }

    /**
     * The catalogue's rules, looked up by the tags of the configuration nodes: the feature set.
     */
    public FeatureSet getRules() {
        return getFeatureSet();
    }

    /**
     * The features left out of the configuration and its settings search: the feature set, whose
     * isExcluded answers for a feature key.
     */
    public FeatureSet getExclusions() {
        return getFeatureSet();
    }

    private final FeatureSettings settings = new FeatureSettings();

    /**
     * The display choices of the feature configuration.
     */
    public FeatureSettings settings() {
        return settings;
    }

    /**
     * The features of the session as a registry.
     */
    public FeatureRegistry registry() {
        return this;
    }

    /**
     * Registers the rule's feature with the session's features, as getFeature(rule) does.
     */
    public void add(FeatureRule rule) {
        getFeature(rule);
    }

    /**
     * The session's features as a registry, to ask for a feature's status.
     */
    public FeatureRegistry getRegistry() {
        return this;
    }

    /**
     * Marks the rule's feature as the one the user selected (the feature selector shows it so).
     * Selecting does not enable a feature that the permissions leave off.
     */
    public void select(FeatureRule rule) {
        getFeature(rule).setSelected(true);
    }

    /**
     * The session's similar-products scans, which the fundamentals sections configure.
     */
    public SimilarProductsManager getSimilarProducts() {
        return AppContext.getInstance().getSimilarProducts();
    }

    private final FundamentalsFeature fundamentals = new FundamentalsFeature();

    /** The fundamentals window as a feature: shows a saved fundamentals content again. */
    public FundamentalsFeature getFundamentals() {
        return fundamentals;
    }

    /**
     * The price PDF tool is allowed to a price PDF user of the session's logon answer (its flag
     * 6051 or the PDFUSER feature); whether the tool itself loads is the tool's own check.
     */
    public boolean isPdfToolAllowed() {
        return AppContext.getInstance().getFeatureSet().isPdfUser();
    }

    private final feature.xmlalgo.AlgoService xmlAlgo = new feature.xmlalgo.AlgoService();

    /** The session's algo definitions. */
    public feature.xmlalgo.AlgoService getXmlAlgo() {
        return xmlAlgo;
    }

    private final feature.algotrader.AlgoManager algoManager = new feature.algotrader.AlgoManager();

    /** The session's running order algos. */
    public feature.algotrader.AlgoManager algoManager() {
        return algoManager;
    }

    /** Activates the feature known under the key (with commit, its state takes effect at once) and tells the listeners. */
    public void applyFeature(String key, boolean commit) {
        Feature feature = getFeature(key);
        if (feature == null) return;
        feature.setActive(true, commit);
        fireChanged(feature);
    }
}
