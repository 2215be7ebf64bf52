package jtable.basic;

/** Hears of the rows that come into a table model and leave it. */
public interface TableRowListener {
    void onRowAdded(Object row);

    void onRowRemoved(Object row);
}
