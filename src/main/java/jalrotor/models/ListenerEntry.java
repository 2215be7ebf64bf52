package jalrotor.models;

/**
 * A callback waiting for an account list, and whether it wants the "Core" entry in it.
 */
public class ListenerEntry {
    private final LoadCallback callback;
    private final boolean includeCore;

    public ListenerEntry(LoadCallback callback, boolean includeCore) {
        this.callback = callback;
        this.includeCore = includeCore;
    }

    static LoadCallback callbackOf(ListenerEntry entry) {
        return entry.callback;
    }

    static boolean includeCoreOf(ListenerEntry entry) {
        return entry.includeCore;
    }
}
