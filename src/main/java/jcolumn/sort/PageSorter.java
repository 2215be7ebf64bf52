package jcolumn.sort;

/** The sorter of a page's rows. */
public abstract class PageSorter {
    /** Whether the rows are kept sorted, so that a change of the rows sorts them again. */
    public abstract boolean isActive();
}
