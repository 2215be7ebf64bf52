package jtable.basic;

/**
 * A column that may not grow wider than its maximum width.
 */
public interface SizedColumn {
    int getMaxWidth();
}
