package jcolumn;

import feature.integratedticket.marketdepth.DepthRow;

import jclient.RowContext;

import trader.common.tag.TagConstants;

/**
 * The market maker of a market depth quote (id 530, the first column of the book layouts, a Deep
 * Data column). A book window titles it by its contract's layout (OneSideBookPanel.rebuildModel);
 * a level row, which joins the quotes of one price, has no single market maker.
 */
class MarketMakerColumn extends TickerColumn {

    MarketMakerColumn() {
        super(530, 1750, ColumnTypes.DeepDataType);
        m_header = TagConstants.COLUMN_TEXT.getText();
        m_toolTip = TagConstants.COLUMN_TOOLTIP.getText();
    }

    @Override
    public Object getValue(RowContext row) {
        return row instanceof DepthRow ? ((DepthRow) row).getMarketMaker() : null;
    }
}
