/*
 * Fallback ServerBridge that reports nothing: every getter returns null, every flag returns false,
 * and the setters and schedule do nothing. Callers must therefore cope with a null monitor,
 * settings, connection, account name, session id and scheduled runner.
 */
package obtator.iserver;

import java.math.BigInteger;

import obtator.jconnection.ConnectionHandler;
import obtator.jutils.DayTracker;
import obtator.jutils.thread.DelayedRunner;

class NullServerBridge implements ServerBridge {
    NullServerBridge() {
    }

    public Object getMonitor() {
        return null;
    }

    public DayTracker getSettings() {
        return null;
    }

    public String getThreadName() {
        // The only member that reports real data rather than a null or false default: the calling
        // thread's own name.
        return Thread.currentThread().getName();
    }

    public boolean isLoggedIn() {
        return false;
    }

    public boolean isAuthenticated() {
        return false;
    }

    public boolean isRunning() {
        return false;
    }

    public ConnectionHandler getConnection() {
        return null;
    }

    public void setAuthenticated(boolean authenticated) {
    }

    public void setReconnecting(boolean reconnecting) {
    }

    public DelayedRunner schedule(Runnable job, int repeatTimes, boolean asDaemon, int delay) {
        return null;
    }

    public String getAccountName() {
        return null;
    }

    public boolean isServerMode() {
        return false;
    }

    public boolean isSettingsFileDisabled() {
        return false;
    }

    public BigInteger getSessionId() {
        return null;
    }

    public void setSessionId(BigInteger sessionId) {
    }
}
