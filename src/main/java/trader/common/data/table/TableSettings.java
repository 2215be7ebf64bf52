package trader.common.data.table;

import jtable.basic.TableTooltips;

/**
 * The tables' settings that their popup menu toggles: sorting by a header click, and cell tooltips.
 */
public class TableSettings {
    private boolean columnClickSorting;

    public boolean isColumnClickSorting() {
        return columnClickSorting;
    }

    public void setColumnClickSorting(boolean columnClickSorting) {
        this.columnClickSorting = columnClickSorting;
    }

    /** Turns the tables' cell tooltips on or off. */
    public void setTooltips(boolean shown) {
        TableTooltips.enabled = shown;
    }
}
