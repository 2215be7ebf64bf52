package trader.common.data.table;

import jcolumn.Layout;

public class DataTableLayoutBase {
	public DataTableLayoutBase(Layout layout, Object mode) {
	}

    public void applyLayout() {
    }
}
