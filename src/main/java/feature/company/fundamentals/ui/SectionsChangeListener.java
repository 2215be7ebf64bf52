/*
 * Fundamentals listener that passes every event unchanged to DataPanel.handleEvent for the panel
 * it was built with.
 */
package feature.company.fundamentals.ui;

import feature.company.fundamentals.logic.FundamentalsEvent2;
import feature.company.fundamentals.logic.FundamentalsListener;

class SectionsChangeListener implements FundamentalsListener{
    final DataPanel panel;

    SectionsChangeListener(final DataPanel dataPanel) {
        this.panel = dataPanel;
    }

    @Override
    public void onFundamentalsEvent(final FundamentalsEvent2 event) {
        DataPanel.handleEvent(this.panel, event);
    }
}
