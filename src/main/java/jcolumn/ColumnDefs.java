package jcolumn;

public class ColumnDefs {
}
