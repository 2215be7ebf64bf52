/*
 * Column-selection page for the market value layout that edits a copy of it. loadData copies the
 * live layout and hands the copy to the column selector with the account column defaults. apply
 * copies the edited entries back into the live layout and notifies its listeners.
 */
package feature.configure.plugins.custom.panel;

import feature.selector.ColumnDialogOwner;

import jalrotor.SystemFlags;
import jalrotor.marketvalue.MarketValueLayout;

import jcolumn.ColumnSelector;

class MarketValuePanel extends feature.configure.panels.generic.ConfigRoot {

    private ColumnSelector columns = new ColumnSelector(null);
    private MarketValueLayout marketValueLayout;

    final MarketValueColumnsPlugin owner;

    MarketValuePanel(MarketValueColumnsPlugin owner) {
        this.owner = owner;        
        addComponent(columns, 101);        
    }

    @Override
    protected void loadData() {
        marketValueLayout = getApp().getSettings().getLayouts().getMarketValueLayout().copy();

        // Without the WANTS_EUROTRADER_STUFF flag, the FX cash balance is taken out of the copy
        // before the selector sees it.
        if ((SystemFlags.getFlags() & SystemFlags.WANTS_EUROTRADER_STUFF) == 0) {
            marketValueLayout.extractFxCashBalance();
        }

        columns.setColumns(new ColumnDialogOwner(marketValueLayout, getApp().getColumnRegistry().getColumnSets().getAccountColumns()), getApp().getColumnRegistry().getColumnSets().getAccountColumns().getDefaultColumns());        
    }

    @Override
    protected void apply(boolean ok) {
        if (ok) {
            // Clearing the owner's initialized flag, which getPanel checks, makes the next request
            // build a new panel.
            owner.setInitialized(false);
            columns.commit();
        }
        MarketValueLayout mainLayout = getApp().getSettings().getLayouts().getMarketValueLayout();
    	// Both branches copy all entries back and notify. Without the flag the balance is taken
    	// out again; with it, the balance is restored into the copy first. ok only gates commit
    	// and the flag reset.
    	if ((SystemFlags.getFlags() & SystemFlags.WANTS_EUROTRADER_STUFF) == 0) {
            marketValueLayout.extractFxCashBalance();
            mainLayout.clear();
            mainLayout.addAll(this.marketValueLayout);
    
            mainLayout.notifyChanged();
    		return;
    	}
    	else
    		marketValueLayout.restoreFxCashBalance();

        mainLayout.clear();
        mainLayout.addAll(this.marketValueLayout);
        mainLayout.notifyChanged();
    }
}
