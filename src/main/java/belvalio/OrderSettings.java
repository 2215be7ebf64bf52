/*
 * Holds the global order options as simple values. Some options are public fields that callers
 * read and write directly; the others are private, with accessors. The fields start with their
 * defaults: completed orders always blink, the reversal tip is shown and all orders are listed.
 * initialize() restores the blink default when a loaded settings file left it unset.
 */
package belvalio;

/**
 * Global order settings.
 */
public class OrderSettings {

    /**
     * These public fields are read and written directly, with no accessor and no change notice.
     */
    public boolean m_king;
    public boolean m_reuseRejectedOrd;
    public int m_triggerMethod;
    public boolean m_saveAsDefaultSize;
    public boolean m_filterRfq;
    private boolean m_orderOptionEnabled;
    private boolean m_workspaceOptionEnabled;
    /**
     * Starts as ALWAYS, but loaded settings or the setter can leave it null, which initialize()
     * repairs.
     */
    private CompletedOrderBlinkType m_completedOrderBlinkType = CompletedOrderBlinkType.ALWAYS;
    private boolean m_instantBasketRemoval;
    private boolean m_syncEnabled;
    private boolean m_reversalTipShown = true;
    private ShowOrderType m_showOrders = ShowOrderType.SHOW_ALL_ORDERS;

    public OrderSettings() {
    }

    /**
     * Fills the values a settings file may lack.
     */
    public void initialize() {
        // Call it after the settings are read and before getCompletedOrderBlinkType is used. Only
        // the blink type is filled in here; m_showOrders is not, so if it was set to null it stays
        // null.
        if (m_completedOrderBlinkType == null) {
            m_completedOrderBlinkType = CompletedOrderBlinkType.ALWAYS;
        }
    }

    public boolean isOrderOptionEnabled() {
        return m_orderOptionEnabled;
    }

    public void setOrderOptionEnabled(boolean value) {
        m_orderOptionEnabled = value;
    }

    public boolean isWorkspaceOptionEnabled() {
        return m_workspaceOptionEnabled;
    }

    public void setWorkspaceOptionEnabled(boolean value) {
        m_workspaceOptionEnabled = value;
    }

    public CompletedOrderBlinkType getCompletedOrderBlinkType() {
        return m_completedOrderBlinkType;
    }

    /**
     * Null is accepted; it is replaced by ALWAYS only when initialize() runs again.
     */
    public void setCompletedOrderBlinkType(CompletedOrderBlinkType value) {
        m_completedOrderBlinkType = value;
    }

    public boolean isInstantBasketRemoval() {
        return m_instantBasketRemoval;
    }

    public void setInstantBasketRemoval(boolean value) {
        m_instantBasketRemoval = value;
    }

    /**
     * This class has no setter for sync, so here it stays false unless the field is set some other
     * way.
     */
    public boolean isSyncEnabled() {
        return m_syncEnabled;
    }

    /**
     * Starts true, and this class has no setter for it.
     */
    public boolean isReversalTipShown() {
        return m_reversalTipShown;
    }

    /** Which orders a page shows: all orders, or only those of the page. */
    public ShowOrderType getShowOrders() {
        return m_showOrders;
    }

    public void setShowOrders(ShowOrderType showOrders) {
        m_showOrders = showOrders;
    }

    /**
     * Made once with the settings; the getter always returns this same instance, so changes made
     * through it change these settings.
     */
    private final ConfirmPolicy confirmPolicy = new ConfirmPolicy();

    /** Which orders are confirmed before they go. */
    public ConfirmPolicy getConfirmPolicy() {
        return confirmPolicy;
    }

    /**
     * This and the Configuration_Property, rounding and tag rows below are independent booleans
     * that start false and are read and written only through their own accessors.
     */
    private boolean m_configurationProperty6;

    /** The order page's Configuration_Property6 row. */
    public boolean isConfigurationProperty6() {
        return m_configurationProperty6;
    }

    public void setConfigurationProperty6(boolean value) {
        m_configurationProperty6 = value;
    }

    private boolean m_configurationProperty7;

    /** The order page's Configuration_Property7 row. */
    public boolean isConfigurationProperty7() {
        return m_configurationProperty7;
    }

    public void setConfigurationProperty7(boolean value) {
        m_configurationProperty7 = value;
    }

    private boolean m_configurationProperty9;

    /** The order page's Configuration_Property9 row. */
    public boolean isConfigurationProperty9() {
        return m_configurationProperty9;
    }

    public void setConfigurationProperty9(boolean value) {
        m_configurationProperty9 = value;
    }

    private boolean m_configurationProperty11;

    /** The order page's Configuration_Property11 row. */
    public boolean isConfigurationProperty11() {
        return m_configurationProperty11;
    }

    public void setConfigurationProperty11(boolean value) {
        m_configurationProperty11 = value;
    }

    private boolean m_configurationProperty13;

    /** The order page's Configuration_Property13 row. */
    public boolean isConfigurationProperty13() {
        return m_configurationProperty13;
    }

    public void setConfigurationProperty13(boolean value) {
        m_configurationProperty13 = value;
    }

    private boolean m_roundUsStocksTo100;

    /** The order page's Round_US_Stocks_to_100_Txt row. */
    public boolean isRoundUsStocksTo100() {
        return m_roundUsStocksTo100;
    }

    public void setRoundUsStocksTo100(boolean value) {
        m_roundUsStocksTo100 = value;
    }

    private boolean m_tagValue;

    /** The order page's Tag_value row. */
    public boolean isTagValue() {
        return m_tagValue;
    }

    public void setTagValue(boolean value) {
        m_tagValue = value;
    }
}
