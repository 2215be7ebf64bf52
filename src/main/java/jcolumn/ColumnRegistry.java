package jcolumn;

public class ColumnRegistry {
}
