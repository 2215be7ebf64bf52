package feature.clearing;

import jclient.AppContext;

/**
 * The clearing settings of the session.
 */
public class ClearingSettings {
    private final AppContext context;

    public ClearingSettings(AppContext context) {
        this.context = context;
    }

    /**
     * Clearing is enabled while the session uses clearing.
     */
    public boolean isEnabled() {
        return context != null && context.usesClearing();
    }
}
