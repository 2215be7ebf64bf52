package feature.selector;

/**
 * The features of the session, as the rest of the program asks for them: the gate of the
 * catalogue's rules, and the names of the trading tools that depend on one rule each.
 */
public class Features extends FeatureRegistry {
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
     * Turns the rule's feature on or off, telling its listeners.
     */
    public void setEnabled(FeatureRule rule, boolean enabled) {
        setFeatureState(rule, isEnabled(rule), enabled);
    }
}
