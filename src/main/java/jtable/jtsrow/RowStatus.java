package jtable.jtsrow;

/** A row that may be flagged; a flagged row is always brightened. */
public interface RowStatus {
    boolean isFlagged();
}
