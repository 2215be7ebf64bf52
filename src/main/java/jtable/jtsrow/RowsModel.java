package jtable.jtsrow;

/** The rows of a table model, read by index; column -1 gives the whole row. */
public interface RowsModel {
    int getRowCount();

    Object getRow(int row, int column);
}
