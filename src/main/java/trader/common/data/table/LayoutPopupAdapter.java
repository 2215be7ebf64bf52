package trader.common.data.table;

import javax.swing.JMenuItem;

import pelbetec.selection.Context;

/**
 * The column-configure popup of a layout table: the same popup that data tables carry, made from
 * the table, its custom item and its help context.
 */
public class LayoutPopupAdapter extends ColumnConfigPopup {

    public LayoutPopupAdapter(TableModel2 table, JMenuItem item, Context helpContext, boolean useLayoutID, boolean allowLayoutSelection) {
        super(table, item, helpContext, useLayoutID, allowLayoutSelection);
    }

    /** Takes the popup off the table. */
    public void dispose() {
        unregister();
    }
}
