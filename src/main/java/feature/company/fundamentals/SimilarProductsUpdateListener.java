package feature.company.fundamentals;

import jutils.StringUtils;

import scanner.AdvancedFilter;
import scanner.similarproducts.SimilarProductsListener;

/**
 * Registered with the similar-products service once the sections are loaded: each update of the
 * scans tells the section manager's listeners that the sections changed.
 */
public class SimilarProductsUpdateListener implements SimilarProductsListener {
    private final FundamentalsSectionMgr mgr;

    SimilarProductsUpdateListener(FundamentalsSectionMgr mgr) {
        this.mgr = mgr;
    }

    public void onFilterBuilt(AdvancedFilter filter) {
        FundamentalsSectionMgr.notifyChangedOf(mgr);
    }

    public void onError(String errorMessage) {
        StringUtils.logError("FundamentalsSectionMgr: similar products update failed: " + errorMessage);
    }
}
