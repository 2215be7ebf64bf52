package talrenex;

import jtable.row.BaseRowTable;

public class TradeTableModel extends BaseRowTable {
    public TradeTableModel(boolean active) {
        super(active);
    }
}
