package trader.order.confirm.muni;

import java.util.Comparator;

import jclient.Contract2;
import jclient.RowContext;

import jcolumn.sort.SortContext;
import jcolumn.sort.Sorter;

import jsecdef.ColumnIdEnum;

/**
 * The sort context of a comparable-bonds table: it keeps the table's sorter and orders the bond
 * rows by the value of one comparable-bonds column.
 */
public abstract class ManagerContext implements SortContext {
    private Sorter sorter;

    public Sorter getSorter() {
        return sorter;
    }

    public void setSorter(Sorter sorter) {
        this.sorter = sorter;
    }

    /**
     * Orders rows by the column's value for their bond; rows without a value come last.
     */
    public Comparator comparatorFor(final ColumnIdEnum column) {
        return new Comparator() {
            public int compare(Object a, Object b) {
                Object va = valueOf(a, column);
                Object vb = valueOf(b, column);
                if (va == null || vb == null) {
                    return va == null ? (vb == null ? 0 : 1) : -1;
                }
                if (va instanceof Comparable && va.getClass() == vb.getClass()) {
                    return ((Comparable) va).compareTo(vb);
                }
                return va.toString().compareTo(vb.toString());
            }
        };
    }

    private static Object valueOf(Object row, ColumnIdEnum column) {
        Contract2 contract = row instanceof RowContext ? ((RowContext) row).getSnapshot() : null;
        return contract == null ? null : ComparableBondValues.resolve(contract, column);
    }
}
