package jcolumn;

public class AbstractPositionColumn {
    public AbstractPositionColumn(Object positionType, Object ot) {
    }
}
