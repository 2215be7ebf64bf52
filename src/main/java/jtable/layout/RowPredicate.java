package jtable.layout;

/** A layout filter by its other name: decides whether a row of a table takes part. */
public interface RowPredicate extends LayoutFilter {
}
