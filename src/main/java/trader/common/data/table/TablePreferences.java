package trader.common.data.table;

import jtable.basic.TableTooltips;

/**
 * The tables' settings that their popup menu toggles: sorting by a header click, and cell tooltips.
 */
public class TablePreferences {
    /** The settings whose UI settings hold the header click sorting (they are replaced on load, so read on each call). */
    private final transient belvalio.Settings settings;
    private int visibleRowLimit;

    public TablePreferences(belvalio.Settings settings) {
        this.settings = settings;
    }

    public boolean isColumnClickSorting() {
        return settings.getUiSettings().getSortTablesOnHeaderClick();
    }

    public void setColumnClickSorting(boolean columnClickSorting) {
        settings.getUiSettings().setSortTablesOnHeaderClick(columnClickSorting);
    }

    /** Turns the tables' cell tooltips on or off. */
    public void setTooltips(boolean shown) {
        TableTooltips.enabled = shown;
    }

    /** How many rows a table shows before it scrolls; 0 (the default) sets no limit. */
    public int getVisibleRowLimit() {
        return visibleRowLimit;
    }
}
