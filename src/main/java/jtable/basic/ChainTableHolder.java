package jtable.basic;

/**
 * A cell of a table: its view row and model column. NONE stands for no cell.
 */
public class ChainTableHolder {
    public static final ChainTableHolder NONE = new ChainTableHolder(-1, -1);

    private final int row;
    private final int column;

    public ChainTableHolder(int row, int column) {
        this.row = row;
        this.column = column;
    }

    public int getRow() {
        return row;
    }

    public int getColumn() {
        return column;
    }

    public boolean equals(Object o) {
        return o instanceof ChainTableHolder && ((ChainTableHolder) o).row == row && ((ChainTableHolder) o).column == column;
    }

    public int hashCode() {
        return row * 31 + column;
    }
}
