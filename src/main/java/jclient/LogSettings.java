package jclient;

/**
 * What the session writes to its logs beyond the day's log: the messages of its service
 * connections (off; no page edits it).
 */
public class LogSettings {
    private boolean serviceLogEnabled;

    public boolean isServiceLogEnabled() {
        return serviceLogEnabled;
    }
}
