package jtable.basic;

/** A table whose layout may size its columns itself. */
public interface AccessTag extends AutoLayoutTable {
}
