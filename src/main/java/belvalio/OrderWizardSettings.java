package belvalio;

import jclient.AppContext;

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

    /**
     * Completes values that the stored settings may lack, once the session has loaded them.
     */
    public void init(AppContext session) {
        if (m_displayMode == null) {
            m_displayMode = OrderWizardDisplayMode.MANUAL;
        }
    }
}
