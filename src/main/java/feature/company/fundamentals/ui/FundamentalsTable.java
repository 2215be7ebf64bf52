package feature.company.fundamentals.ui;

import jclient.AccountInfo;

import jcolumn.Layout;

import pelbetec.selection.Context;

import jtable.layout.LayoutSettings;

/**
 * Read-only, sortable table without stripes, pinned columns or column dragging.
 */
public class FundamentalsTable extends AccountInfo{
    final FuturesPanel owner;

    FundamentalsTable(final FuturesPanel panel, final Layout layout, final LayoutSettings settings, final boolean autoResize) {
        super(layout, settings, autoResize);
        this.owner = panel;
    }

    @Override
    public boolean allowsSorting() {
        return true;
    }

    @Override
    public int getPinnedColumnCount() {
        return 0;
    }

    @Override
    public boolean allowsColumnDrag() {
        return false;
    }

    @Override
    public boolean usesStripes() {
        return false;
    }

    @Override
    public boolean isCompactMode() {
        return FuturesPanel.getModel(this.owner).getSettings().isCompactMode();
    }

    @Override
    public int getVisibleRowLimit() {
        return FuturesPanel.getModel(this.owner).getSettings().getTable().getVisibleRowLimit();
    }

    @Override
    public boolean isCellEditable(final int row, final int column) {
        return false;
    }

    @Override
    public Context getHotkeyContext() {
        return Context.NON_TRADING_PAGE;
    }
}
