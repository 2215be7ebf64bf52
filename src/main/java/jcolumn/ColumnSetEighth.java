/*
 * Column set built from the given ids minus its own fixed id list, as computed by
 * TradingLayoutType.subtractIds, with the default trade ids; the fixed list is then added as extra
 * columns.
 */
package jcolumn;

class ColumnSetEighth extends ColumnSetBase {
    private static final int[] columnIds = {2, 99, 500, 501, 502, 504, 505, 503, 508, 509, 510, 570, 573, 568, 569, 381, 351,
            358, 359};

    ColumnSetEighth(String name, int[] ids) {
        super(name, TradingLayoutType.subtractIds(ids, columnIds), DEFAULT_TRADE_IDS);
    }

    @Override
    public void addExtraColumns(Columns columns) {
        columns.addColumns(columnIds);
    }
}
