/*
 * Ask price column that shows the row's ask text with fixed flags and protects the cell background
 * from coloring.
 */
package jcolumn;

import jclient.AppContext;
import jclient.RowContext;

import ji18n.Language;

import jtable.basic.IColumn;

public class ImpliedAskVolatilityColumn extends AskPriceColumn {
    @Override
    public IColumn.CellColoringRule getCellColoringRule(Object rowType) {
        return IColumn.CellColoringRule.BG_PROTECTED;
    }

    public ImpliedAskVolatilityColumn() {
        super(395, 1292, BuildFlags.VOLATILITY);
    }

    @Override
    public void init(AppContext context, Layout parent, int viewId) {
        super.init( context, parent, getId());
        m_header = Language.get( "Impl_Ask");
        m_toolTip = Language.get( "Impl_Ask_Vol_Tip");
    }

    @Override
    protected String formatValue(RowContext row, boolean valueArrows, boolean visible) {
        // Both arguments are ignored; the text always comes from the row, with the flags true and
        // false.
        return row.getAskText(this, true, false);
    }

}
