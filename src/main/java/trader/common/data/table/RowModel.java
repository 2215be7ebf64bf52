package trader.common.data.table;

/**
 * The row model a quote table is built with: it resolves the text typed into a row (RowResolver).
 */
public interface RowModel extends RowResolver {
}
