package jcolumn;

/**
 * A position column that also shows values on section rows.
 */
public abstract class SectionPositionColumn extends AbstractPositionColumn {
    public SectionPositionColumn(int positionType, int ot) {
        super(positionType, ot);
    }
}
