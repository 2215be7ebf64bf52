package feature.configure.order;

/** The attached order panel that saved an automatic stop, registered once. */
public class OrderListenerRegistry {
    private static AttachedOrderPanel registered;

    public static synchronized boolean isRegistered() {
        return registered != null;
    }

    public static synchronized void register(AttachedOrderPanel panel) {
        registered = panel;
    }
}
