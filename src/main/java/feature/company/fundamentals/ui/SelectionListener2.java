/*
 * Selector listener that refreshes the section panel's table on every selection change, without
 * reading the event.
 */
package feature.company.fundamentals.ui;

import feature.selector.SelectorEvent;
import feature.selector.SelectorListener;

class SelectionListener2 implements SelectorListener{
    final FundamentalsSectionPanel panel;

    SelectionListener2(final FundamentalsSectionPanel sectionPanel) {
        this.panel = sectionPanel;
    }

    @Override
    public void selectionChanged(final SelectorEvent event) {
        FundamentalsSectionPanel.refreshTableOf(this.panel);
    }
}
