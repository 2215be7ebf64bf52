package belvalio;

/**
 * Settings of the order wizard.
 */
public class OrderWizardSettings {

    private OrderWizardDisplayMode m_displayMode = OrderWizardDisplayMode.MANUAL;

    public OrderWizardSettings() {
    }

    public OrderWizardDisplayMode getDisplayMode() {
        return m_displayMode;
    }

    public void setDisplayMode(OrderWizardDisplayMode value) {
        m_displayMode = value;
    }
}
