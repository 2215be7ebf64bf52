package jclient;

/** The session's status alert: while one is active the trades button keeps blinking. */
public class StatusMonitor {
    private boolean alertActive;

    public boolean isAlertActive() {
        return alertActive;
    }
}
