package jcolumn.sort;

/**
 * A table model whose rows can be sorted: it holds the sorter that orders them.
 */
public interface SortContext {
    Sorter getSorter();

    void setSorter(Sorter sorter);

    boolean isSortable(int column);
}
