package jcolumn;

public class ColumnMeta {
}
