package jalrotor.summary;

import javax.swing.table.TableColumnModel;

import jtable.basic.BasicTable;

/**
 * The account summary table: the rows of a summary table model, under a header table whose
 * tooltips the model gives.
 */
public class SummaryTable extends BasicTable {
    private final SummaryTableModel model;

    public SummaryTable(SummaryTableModel model, TableColumnModel columnModel) {
        super(model, columnModel);
        this.model = model;
    }

    static SummaryTableModel getModel(SummaryTable table) {
        return table.model;
    }
}
