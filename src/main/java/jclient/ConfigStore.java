package jclient;

import java.util.HashMap;
import java.util.Map;

import belvalio.WindowsSettings;

/**
 * Named configurations of the session's settings: store keeps a copy of a settings object under a
 * section and a name; apply commits a changed settings object to the session.
 */
public class ConfigStore {
    private final AppContext context;
    private final Map stored = new HashMap();

    ConfigStore(AppContext context) {
        this.context = context;
    }

    /** A copy of the value, so later edits of the live settings do not change what was stored. */
    public synchronized void store(String section, String name, Object value) {
        stored.put(section + "/" + name, value == null ? null : WindowsSettings.copy(value));
    }

    public synchronized Object get(String section, String name) {
        return stored.get(section + "/" + name);
    }

    /** The settings were changed: the session takes them (its tables and windows are laid out and drawn again). */
    public void apply(Object settings) {
        context.onConfigurationChanged();
    }
}
