package jclient;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The windows' own settings by section and key (a window puts its settings object here). A window
 * registers its section and key while it is open; the values of registered keys are what is kept.
 */
public class SettingsStore {
    private final Map values = new HashMap();
    private final Set registered = new HashSet();

    private static String key(String section, String key) {
        return section + "/" + key;
    }

    public synchronized void put(String section, String key, Object value) {
        values.put(key(section, key), value);
    }

    public synchronized Object get(String section, String key) {
        return values.get(key(section, key));
    }

    public synchronized void register(String section, String key) {
        registered.add(key(section, key));
    }

    public synchronized void unregister(String section, String key) {
        registered.remove(key(section, key));
    }

    public synchronized boolean isRegistered(String section, String key) {
        return registered.contains(key(section, key));
    }
}
