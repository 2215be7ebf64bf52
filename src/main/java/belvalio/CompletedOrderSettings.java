package belvalio;

import jcolumn.Columns;

/**
 * Settings of the completed orders view: when its button blinks.
 */
public class CompletedOrderSettings implements ICompletedOrderBlinkTypeSettings {

    private CompletedOrderBlinkType m_blinkType = CompletedOrderBlinkType.ALWAYS;
    private Columns m_columns;

    public CompletedOrderSettings() {
    }

    /**
     * Settings that keep a copy of the given columns of the completed orders table.
     */
    public CompletedOrderSettings(Columns columns) {
        m_columns = columns == null ? null : new Columns(columns);
    }

    public CompletedOrderBlinkType getBlinkType() {
        return m_blinkType;
    }

    public void setBlinkType(CompletedOrderBlinkType type) {
        m_blinkType = type;
    }

    /** The columns of the completed orders table; null while none were kept. */
    public Columns getColumns() {
        return m_columns;
    }
}
