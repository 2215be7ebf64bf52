package feature.configure.order;

/**
 * A panel of the order page; while it is active its fields take input.
 */
public class OrderPanel {
    private boolean active = true;

    public boolean isActive() {
        return active;
    }

    static void setActive(OrderPanel panel, boolean active) {
        panel.active = active;
    }
}
