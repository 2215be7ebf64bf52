package jcolumn;

/**
 * A column that is known by its key.
 */
public interface IdentifierColumn {
    int getKey();
}
