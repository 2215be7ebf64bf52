package jcolumn;

public class ColumnDefaults {
}
