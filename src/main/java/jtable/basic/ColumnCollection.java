package jtable.basic;

/** The columns a table shows, as the column sets hand them to their table models (a ColumnList). */
public class ColumnCollection extends ColumnList {
}
