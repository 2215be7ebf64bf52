/*
 * Applies account summary updates to one risk portfolio through the owning manager, ignoring any
 * update whose format does not match the owner's account.
 */
package broker.riskfeed;

import jalrotor.AccountListenerAdapter;
import jalrotor.AccountSummary;
import jalrotor.SummaryFormat;

import jutils.StringUtils;

class PortfolioChangeListener extends AccountListenerAdapter {

    final RiskPositionManager owner;
    final RiskPortfolio portfolio;

    PortfolioChangeListener(RiskPositionManager owner, RiskPortfolio portfolio) {
        this.owner = owner;
        this.portfolio = portfolio;
    }

    @Override
    public void onSummaryUpdated(AccountSummary summary, SummaryFormat format) {
        // Any throwable is logged and swallowed, so a failure while applying a balance never
        // propagates back to whatever delivered the update.
        try {
            // ignore updates for other accounts
            if (!format.equals(owner.getAccount().getAccount())) return;
            owner.applyBalance(summary, portfolio);
        } catch (Throwable e) {
            StringUtils.logException(e);
        }
    }

}
