package belvalio;

/**
 * Global order settings.
 */
public class OrderSettings {

    public boolean m_king;
    public boolean m_reuseRejectedOrd;
    public int m_triggerMethod;
    public boolean m_saveAsDefaultSize;
    public boolean m_filterRfq;
    private boolean m_orderOptionEnabled;
    private boolean m_workspaceOptionEnabled;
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

    public void setCompletedOrderBlinkType(CompletedOrderBlinkType value) {
        m_completedOrderBlinkType = value;
    }

    public boolean isInstantBasketRemoval() {
        return m_instantBasketRemoval;
    }

    public void setInstantBasketRemoval(boolean value) {
        m_instantBasketRemoval = value;
    }

    public boolean isSyncEnabled() {
        return m_syncEnabled;
    }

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

    private final ConfirmPolicy confirmPolicy = new ConfirmPolicy();

    /** Which orders are confirmed before they go. */
    public ConfirmPolicy getConfirmPolicy() {
        return confirmPolicy;
    }
}
