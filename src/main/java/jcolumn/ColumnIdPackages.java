package jcolumn;

public class ColumnIdPackages {
}
