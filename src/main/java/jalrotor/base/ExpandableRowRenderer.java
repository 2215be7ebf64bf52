package jalrotor.base;

import jtable.expandable.RowKeyProvider;
import jtable.expandable.RowLabelProvider;
import jtable.expandable.RowRenderer;

/**
 * How an account table's rows (AccountRow) show in the expandable table: a row's key is its
 * title's name, the name the model's expandable keys (getSpecNames) hold; its label adds the
 * account's qualifier to qualified rows; its tooltip is the title's. The expandable model hands
 * over the row's index in the account model.
 */
class ExpandableRowRenderer extends RowRenderer implements RowKeyProvider, RowLabelProvider {
    private final AccountTableModel model;

    ExpandableRowRenderer(AccountTableModel model) {
        this.model = model;
    }

    public String getRowKey(Object data) {
        return rowOf(data).getTitle().getName();
    }

    public String getRowName(Object data) {
        return rowOf(data).getTitle().getName();
    }

    public String labelFor(Object data) {
        return model.buildRowLabel(rowOf(data));
    }

    public String tooltipFor(Object data) {
        return rowOf(data).getTitle().getToolTip();
    }

    private AccountRow rowOf(Object data) {
        return model.rows[((Integer) data).intValue()];
    }
}
