package jcolumn;

import feature.market.ISizeDisplay;
import feature.market.SizeDisplay;

import java.awt.Component;

import jclient.Contract2;
import jclient.RowContext;

/**
 * Base of the columns that show a size of the ticker's market data.
 */
public abstract class BaseSizeColumn extends TickerColumn {
    public BaseSizeColumn(int id, int key, MenuEntry entry) {
        super(id, key, entry);
    }

    /** Which of the display's updates colours the cell. */
    protected abstract ISizeDisplay.UpdateType getUpdateType(SizeDisplay size);

    /** The size text of the display: its default size unless the column shows another. */
    protected String formatText(SizeDisplay size) {
        return size.formatDefaultSize();
    }

    @Override
    public Object getValue(RowContext row) {
        Contract2 snapshot = row.getSnapshot();
        SizeDisplay size = snapshot == null ? null : snapshot.getSizeDisplay(row.getVisualType());
        return size == null ? null : formatText(size);
    }

    /**
     * The value's text in the column's colours, then the layout's positive colours after an up
     * tick and its negative colours after a down tick.
     */
    @Override
    public void renderCell(RowContext row, boolean isSelected, Component cell) {
        super.renderCell(row, isSelected, cell);
        Contract2 snapshot = row.getSnapshot();
        SizeDisplay size = snapshot == null ? null : snapshot.getSizeDisplay(row.getVisualType());
        if (isSelected || size == null || m_layout == null) {
            return;
        }
        ISizeDisplay.UpdateType type = getUpdateType(size);
        if (type == ISizeDisplay.UpdateType.UP_TICK) {
            applyForeground(cell, m_layout.getFgPositive());
            applyBackground(cell, m_layout.getBgPositive());
        } else if (type == ISizeDisplay.UpdateType.DOWN_TICK) {
            applyForeground(cell, m_layout.getFgNegative());
            applyBackground(cell, m_layout.getBgNegative());
        }
    }
}
