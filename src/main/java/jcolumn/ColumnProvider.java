package jcolumn;

public interface ColumnProvider {
}
