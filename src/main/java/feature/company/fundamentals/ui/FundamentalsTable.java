/*
 * Read-only table that lists contracts as ticker rows, grouped into sections that each start with
 * a blank row and then a title row. Sorting is allowed, but column dragging, pinned columns,
 * striping and cell editing are not. Compact mode and the visible-row limit are read from the
 * owning futures panel's model settings.
 */
package feature.company.fundamentals.ui;

import jclient.AccountInfo;
import jclient.Contract2;
import jclient.TickerRow;

import jcolumn.Layout;

import pelbetec.selection.Context;

import jtable.layout.LayoutSettings;

import veldaren.table.StyledTextCell;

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
        // The setting is read on each call, so a settings change shows the next time the table
        // asks.
        return FuturesPanel.getModel(this.owner).getSettings().isCompactMode();
    }

    @Override
    public int getVisibleRowLimit() {
        // Comes from the table settings inside the same model settings that compact mode reads.
        return FuturesPanel.getModel(this.owner).getSettings().tableSettings().getVisibleRowLimit();
    }

    @Override
    public boolean isCellEditable(final int row, final int column) {
        return false;
    }

    @Override
    public Context getHotkeyContext() {
        // Hotkeys are resolved in the non-trading page context.
        return Context.NON_TRADING_PAGE;
    }

    /** Adds the contract's row, a ticker row of this table, at the end. */
    void addContract(final Contract2 contract) {
        appendRow(new TickerRow(this, contract));
    }

    /** Starts a new section: a blank row parts it from the rows before. */
    void startSection() {
        addRow();
    }

    /** Adds the section's title row. */
    void addHeader(final StyledTextCell header) {
        appendRow(header);
    }
}
