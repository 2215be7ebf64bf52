package belvalio;

import rallero.ESignalSettings;

/**
 * Where the eSignal feed's settings are kept: the eSignal section of jts.ini, which the eSignal
 * settings page writes.
 */
public class ESignalStore {

    /** The stored settings, read again from jts.ini on each call. */
    public ESignalSettings load() {
        return ESignalSettings.load();
    }
}
