package trader.order.confirm;

/**
 * A confirmation section that shows the order's own values once and refreshes its estimate
 * whenever the session's data change.
 */
public abstract class OrderConfirmPanel extends ConfirmPanel {
    protected abstract void refreshValues();

    /** Shows the what-if estimate; sections without one keep the default. */
    public void refreshEstimate() {
    }

    @Override
    protected void onShown() {
        refreshValues();
        refreshEstimate();
    }

    @Override
    public void onUpdate() {
        refreshEstimate();
    }
}
