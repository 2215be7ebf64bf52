package trader.common.data.table;

/**
 * Forward-only walk over DataColumn entries, as handed out by ColumnList.iterator.
 */
public interface ColumnIterator {
	public boolean hasNext();
	
	public DataColumn next();
}
