/*
 * Runnable that clears the owner's pending task, then asks PortfolioManager for the cloned
 * portfolio. If there is none, it enables the CheckRisk feature and asks again. It shows check
 * risk on the owner when a portfolio exists, and otherwise logs an error.
 */
package app.portfolio;

import feature.selector.FeatureCatalog;

import jclient.AppContext;

import jutils.StringUtils;

class EnableCheckRiskTask implements Runnable {
    final FrameManager owner;
    EnableCheckRiskTask(FrameManager o) {
        this.owner = o;
    }

    public void run() {
        boolean syncCompute=ContractParameter.FALSE_FLAG;
        StringUtils.log("Enable CheckRisk");
        // Cleared first, so the owner holds no pending task while this one runs.
        FrameManager.setPendingTask(this.owner, (Runnable)null);
        ManagedAccount pf = PortfolioManager.getInstance().getClonedPortfolio();
        if (!syncCompute && pf == null) {
            AppContext.getInstance().getFeatureManager().enable(FeatureCatalog.CheckRiskFeature);
            // Looked up again after enabling, since the error below treats a still-missing clone
            // as a failure of the enabled feature.
            pf = PortfolioManager.getInstance().getClonedPortfolio();
        }

        if (pf != null) {
            this.owner.showCheckRisk(pf);
            if (!syncCompute) {
                return;
            }
        }
        StringUtils.error("Check Risk Feature is enabled, but cloned pf can't be created!");
    }
}
