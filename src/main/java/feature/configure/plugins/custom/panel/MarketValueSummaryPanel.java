/*
 * Column-selection page for the market value summary layout. loadData gives the selector a copy
 * with the default columns, and apply writes that copy over the live layout.
 */
package feature.configure.plugins.custom.panel;

import jalrotor.marketvalue.MarketValueSummaryLayout;

import jcolumn.ColumnDefaults;
import jcolumn.ColumnSelector;

class MarketValueSummaryPanel extends feature.configure.panels.generic.ConfigRoot {

    private ColumnSelector columns = new ColumnSelector(null);
    private MarketValueSummaryLayout summaryLayout;

    final MarketValueSummaryColumnsPlugin owner;

    MarketValueSummaryPanel(MarketValueSummaryColumnsPlugin owner) {
        this.owner = owner;

        final int PANEL_INDEX = 101;
        addComponent(columns, PANEL_INDEX);
    }

    @Override
    protected void loadData() {
        summaryLayout = getApp().getSettings().getLayouts().getMarketValueSummaryLayout().copy();
        columns.setColumns(summaryLayout, ColumnDefaults.DEFAULT);

    }

    @Override
    protected void apply(boolean ok) {
        // Only when ok is true does the selector commit and the owner's initialized flag get
        // cleared; the copy is written back in either case.
        if (ok) {
            owner.setInitialized(false);
            columns.commit();
        }

        MarketValueSummaryLayout mainLayout = getApp().getSettings().getLayouts().getMarketValueSummaryLayout();
        // The selector is flushed before the copy is read into the live layout, even when ok is
        // false.
        columns.flush();

        // Clear and addAll replace the whole live layout, and reload tells listeners about
        // it.
        mainLayout.clear();
        mainLayout.addAll(this.summaryLayout);

        mainLayout.reload();        
        
    }

}
