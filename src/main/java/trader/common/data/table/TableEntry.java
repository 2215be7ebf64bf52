/*
 * An empty class with no fields or methods, so instances carry no state.
 */
package trader.common.data.table;

public class TableEntry {
}
