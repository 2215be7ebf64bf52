package belvalio;

/**
 * Holds the blink type chosen for completed orders.
 */
public interface ICompletedOrderBlinkTypeSettings {
    CompletedOrderBlinkType getBlinkType();

    void setBlinkType(CompletedOrderBlinkType type);
}
