package trader.common.data.table;

import javax.swing.table.TableColumnModel;

/**
 * The column model a quote table is built with (DataTable's column model argument).
 */
public interface TableDataHandler extends TableColumnModel {
}
