package trader.common.ui;

public class JtsEditableTable {
    public JtsEditableTable(Object model, Object columnModel) {
    }
}
