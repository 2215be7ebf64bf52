package jclient;

import feature.selector.Features;

public class Client {

    private static Client instance;

    /** The session's client: the application context makes the one instance at its start. */
    public Client() {
        instance = this;
    }

    /** The session's features (the application context's). */
    public Features features() {
        return AppContext.getInstance().getFeatures();
    }

    public static Client getInstance() {
        return instance;
    }

    /** The session's settings (the application context's). */
    public belvalio.Settings settings() {
        return AppContext.getInstance().getSettings();
    }

    /** The order references the user has entered, the list the settings keep (later entries show); null before the settings load. */
    public java.util.Collection getOrderRefs() {
        feature.oats.dialog.MemoryProvider memory = settings().getUiSettings().getOrderRefMemory();
        return memory == null ? null : memory.getList();
    }
}
