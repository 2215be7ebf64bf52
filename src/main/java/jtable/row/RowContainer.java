package jtable.row;

/**
 * A table model whose rows may be grouped under section rows.
 */
public interface RowContainer {
}
