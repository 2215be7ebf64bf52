/*
 * Callback interface through which the risk feed reports updates. Its lists and maps are raw
 * types, so the compiler does not check their elements. Each attribute-change callback passes an
 * EADSeqSet alongside the changed objects.
 */
package riskfeed.api;

import java.util.List;
import java.util.Map;

/**
 * Receives the changes of the risk feed's positions and portfolios. A refresh session brackets a
 * batch of callbacks.
 */
public interface RiskPositionObserverITF {
    void startRefreshSession();

    void endRefreshSession();

    /**
     * This map-and-batch-id form takes the same arguments as onPositionsResolveFailed; the
     * overload below takes a list of new positions instead.
     */
    void onPositionsResolving(Map contracts, String batchId);

    void onPositionsResolving(List newRiskPositions);

    void onPositionsResolveFailed(Map contracts, String batchId);

    void onPositionsResolved(List newRiskPositions);

    void onPositionsCannotResolve(List riskPositions);

    void onPositionSizesChanged(List positions);

    void onPortfolioExtendedAttributesChanged(RiskPortfolioITF portfolio, EADSeqSet eadSet);

    void onCategoryPortfolioExtendedAttributesChanged(ProductPortfolioITF portfolio, EADSeqSet eadSet);

    void onPositionExtendedAttributesChanged(List positions, EADSeqSet eadSet);

    void onContractParameterExtendedAttributesChanged(List contracts, EADSeqSet eadSet);

    void onPortfolioResumed(List portfolios);

    void onPortfolioSuspended(List portfolios);

    void onPortfolioRenamed(String newName, String oldName);

    void onPortfolioReset(List inconsistentRiskPositions);

    void onQuickPortfolioAvailable(String portfolioName);

    void onContractRiskChanged(Map conId2RiskMeasureMap);
}
