package jtable.basic;

/** A column that says which rows it highlights. */
public interface HighlightColumn {
    boolean isHighlighted(Object row);
}
