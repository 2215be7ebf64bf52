package jtable.basic;

import jtable.jtsrow.RowStatus;

/** A column that says which rows it highlights. */
public interface HighlightingColumn {
    boolean isHighlighted(RowStatus status);
}
