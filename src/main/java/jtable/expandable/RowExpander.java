package jtable.expandable;

/**
 * What colours the rows of an expandable table (RowColorProvider).
 */
public interface RowExpander {
}
