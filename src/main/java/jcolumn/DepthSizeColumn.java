package jcolumn;

import feature.integratedticket.marketdepth.DepthLevel;
import feature.integratedticket.marketdepth.DepthRow;

import javax.swing.JLabel;

import jclient.RowContext;

import ji18n.Language;

/**
 * The size of a market depth row (id 532, a Deep Data column of the book layouts): a quote's
 * size, or the sizes quoted at a level together.
 */
class DepthSizeColumn extends TickerColumn {

    DepthSizeColumn() {
        super(532, 1760, ColumnTypes.DeepDataType);
        m_alignment = JLabel.RIGHT;
        m_header = Language.get("Size");
    }

    @Override
    public Object getValue(RowContext row) {
        if (row instanceof DepthRow) {
            return Integer.valueOf(((DepthRow) row).getSize());
        }
        if (row instanceof DepthLevel) {
            return Integer.valueOf(((DepthLevel) row).getSize());
        }
        return null;
    }
}
