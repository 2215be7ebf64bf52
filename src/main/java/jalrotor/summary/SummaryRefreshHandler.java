/*
 * Portfolio callback that asks the summary panel to refresh each time the portfolio reports a
 * change.
 */
package jalrotor.summary;

import trader.portfolio.PortfolioCallback;

class SummaryRefreshHandler implements PortfolioCallback {

    final SummaryPanel layout;

    SummaryRefreshHandler(SummaryPanel layout) {
        this.layout = layout;
    }

    public void onChanged() {
        SummaryPanel.refresh(layout);
    }
}
