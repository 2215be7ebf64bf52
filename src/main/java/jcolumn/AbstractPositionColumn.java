package jcolumn;

/**
 * Base of the columns that show a position's values; they list under the position and P&L type.
 */
public abstract class AbstractPositionColumn extends Column {
    public AbstractPositionColumn(int positionType, int ot) {
        super(positionType, ot, ColumnTypes.PositionAndPnlType);
    }
}
