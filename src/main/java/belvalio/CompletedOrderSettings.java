package belvalio;

/**
 * Settings of the completed orders view: when its button blinks.
 */
public class CompletedOrderSettings implements ICompletedOrderBlinkTypeSettings {

    private CompletedOrderBlinkType m_blinkType = CompletedOrderBlinkType.ALWAYS;

    public CompletedOrderBlinkType getBlinkType() {
        return m_blinkType;
    }

    public void setBlinkType(CompletedOrderBlinkType type) {
        m_blinkType = type;
    }
}
