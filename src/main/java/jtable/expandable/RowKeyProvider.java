package jtable.expandable;

/** Names the rows of an expandable table: a key that keeps each row's expansion, and its shown name. */
public interface RowKeyProvider extends TableSorter {
    /** The key of the row's data, under which its expansion state is kept. */
    String getRowKey(Object data);

    /** The name the row shows. */
    String getRowName(Object data);
}
