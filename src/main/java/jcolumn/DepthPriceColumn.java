package jcolumn;

import feature.integratedticket.marketdepth.DepthLevel;
import feature.integratedticket.marketdepth.DepthRow;

import javax.swing.JLabel;

import jclient.RowContext;

import ji18n.Language;

import lannovio.BookTableModel;

/**
 * The price of a market depth row (id 531, a Deep Data column of the book layouts): a quote's
 * price, or the price of a level, in the book's price format.
 */
class DepthPriceColumn extends TickerColumn {

    DepthPriceColumn() {
        super(531, 1755, ColumnTypes.DeepDataType);
        m_alignment = JLabel.RIGHT;
        m_header = Language.get("Price");
    }

    @Override
    public Object getValue(RowContext row) {
        if (row instanceof DepthRow) {
            return BookTableModel.formatter.format(((DepthRow) row).getPrice());
        }
        if (row instanceof DepthLevel) {
            return BookTableModel.formatter.format(((DepthLevel) row).getValue());
        }
        return null;
    }
}
