package jcolumn;

public class SectionPositionColumn {
    public SectionPositionColumn(Object positionType, Object ot) {
    }
}
