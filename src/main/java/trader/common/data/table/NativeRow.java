/*
 * An abstract RowContext that only passes its table up.
 */
package trader.common.data.table;

import jclient.RowContext;
import jtable.row.BaseRowTable;

public abstract class NativeRow extends RowContext {
	public NativeRow(BaseRowTable baseRowTable) {
		super(baseRowTable);
	}
}
