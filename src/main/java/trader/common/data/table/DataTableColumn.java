/*
 * A TableColumn subclass that declares nothing of its own.
 */
package trader.common.data.table;

import javax.swing.table.TableColumn;

public class DataTableColumn extends TableColumn {
}
