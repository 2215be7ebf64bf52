package jtable.basic;

/** A table whose layout may size its columns itself. */
public interface AutoLayoutTable {
    /** True when the layout sized the columns, so the widest-cell sizing is skipped. */
    boolean layoutColumnAutoResize();
}
