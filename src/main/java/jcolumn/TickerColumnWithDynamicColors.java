package jcolumn;

import java.awt.Component;

import jclient.RowContext;

import jtable.jtsrow.TableRow;

/**
 * A ticker column whose colours follow its values: a row with a value to colour takes the
 * column's dynamic colours, unless dynamic colours are locked (setActive(true)).
 */
public abstract class TickerColumnWithDynamicColors extends TickerColumn {
    private boolean m_prohibitDynamicColors = false;

    public TickerColumnWithDynamicColors(int id, int key, MenuEntry entry) {
        super(id, key, entry);
    }

    public boolean isActive2() {
        return m_prohibitDynamicColors;
    }

    public void setActive(boolean active) {
        m_prohibitDynamicColors = active;
    }

    /** Whether the row has nothing to colour (or dynamic colours are locked). */
    public abstract boolean isEmptyTradeTime(TableRow row);

    /** Colours the row's cell by its value. */
    public abstract void applyTradeTimeColors(RowContext row, Component component);

    /**
     * The value's text in the column's colours, then the dynamic colours for a table row that has a
     * value to colour.
     */
    @Override
    public void renderCell(RowContext row, boolean isSelected, Component cell) {
        super.renderCell(row, isSelected, cell);
        if (!isSelected && row instanceof TableRow && !isEmptyTradeTime((TableRow) row)) {
            applyTradeTimeColors(row, cell);
        }
    }
}
