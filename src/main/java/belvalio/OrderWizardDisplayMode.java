package belvalio;

/**
 * When the order wizard shows: only when asked for, or automatically with each order.
 */
public enum OrderWizardDisplayMode {
    MANUAL,
    ORDER_AUTO
}
