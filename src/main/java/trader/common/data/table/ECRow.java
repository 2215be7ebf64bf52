/*
 * Holds only a nested RowColoringRule class, which is itself empty.
 */
package trader.common.data.table;

public class ECRow {
	public static class RowColoringRule {
	}
}
