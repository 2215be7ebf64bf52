/*
 * Base for time-and-sales columns that recolour a cell's text. The table calls onRenderCell, which
 * casts the row item to a TimeSalesRecord2 and hands it to the subclass's renderValue; subclasses
 * then call applyColor with their up and down flags. The three colours arrive through the setters
 * and start out null.
 */
package com.ib.chart.timesales.columns;

import com.ib.chart.timesales.TimeSalesRecord2;

import java.awt.Color;
import java.awt.Component;

import chart.settings.IConfigurableColumn;

import ji18n.Language;

import jtable.basic.ColumnTableModel;
import jtable.basic.NonEditableColumn;

public abstract class ColoredColumn extends NonEditableColumn implements IConfigurableColumn {
    private Color m_upColor;
    private Color m_downColor;
    private Color m_noChangeColor;

    /**
     * Every row item must be a TimeSalesRecord2, or the cast throws ClassCastException; the two
     * flags are passed on in the order received.
     */
    public void onRenderCell(ColumnTableModel tableModel, Object item, Component component, boolean object, boolean column) {
        TimeSalesRecord2 record = (TimeSalesRecord2) item;
        renderValue(tableModel, record, component, object, column);
    }

    public String getHeaderText() {
        // Looked up on each call from the description's name key.
        return Language.translate(getDescription().getNameKey());
    }

    public void setUpColor(Color color) {
        m_upColor = color;
    }

    public void setDownColor(Color color) {
        m_downColor = color;
    }

    public void setNoChangeColor(Color color) {
        m_noChangeColor = color;
    }

    /**
     * Ignored here; LastSizeColumn overrides it to keep a colour for records that are not enabled.
     */
    public void setAggregatedColor(Color color) {
        // do nothing
    }

    /**
     * Up wins when both flags are set, and a null colour leaves the foreground as it was, with no
     * fallback: isUp true and no up colour leaves the text colour unchanged even when a down
     * colour exists.
     */
    protected void applyColor(Component component, boolean isUp, boolean isDown) {
        if (isUp) {
            if (m_upColor != null) {
                component.setForeground(m_upColor);
            }
        } else if (isDown) {
            if (m_downColor != null) {
                component.setForeground(m_downColor);
            }
        } else if (m_noChangeColor != null) {
            component.setForeground(m_noChangeColor);
        }
    }

    protected abstract void renderValue(ColumnTableModel tableModel, TimeSalesRecord2 record, Component component, boolean isSelected, boolean hasFocus);
}
