package portfolio;

import jalrotor.AccountData;
import jalrotor.AccountListenerAdapter;
import jalrotor.AccountSummary;
import jalrotor.AccountUpdate;
import jalrotor.SummaryFormat;

/**
 * The account feed for the portfolio panel: a change of the account shows everything again; a
 * summary or an account message has the panel refreshed once the feed is quiet (its refresh task).
 */
class TargetMoveListener extends AccountListenerAdapter {
    final PortfolioPanel owner;

    TargetMoveListener(PortfolioPanel owner) {
        this.owner = owner;
    }

    public void onSummaryUpdated(AccountSummary summary, SummaryFormat format) {
        PortfolioPanel.getRefreshTimerOf(owner).trigger();
    }

    public void onAccountChanged(AccountData data) {
        PortfolioPanel.refreshAllOf(owner);
    }

    public void onMessage(AccountUpdate update) {
        PortfolioPanel.getRefreshTimerOf(owner).trigger();
    }
}
