package jclient;

/** The session's order routing settings (kept with its settings). */
public class RoutingSettings {
    private final AppContext context;

    RoutingSettings(AppContext context) {
        this.context = context;
    }

    public belvalio.SmartRoutingSettings getSmartRouting() {
        return context.getSettings().getSmartRoutingSettings();
    }

    /** Whether the order may go to the smart router: unless the user chose its destination explicitly. */
    public boolean allowsRouting(Order order) {
        return !order.getRouting().isExplicit();
    }
}
