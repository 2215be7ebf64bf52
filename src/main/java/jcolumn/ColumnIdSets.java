package jcolumn;

public class ColumnIdSets {
}
