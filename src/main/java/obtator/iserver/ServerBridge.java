/*
 * Contract for an optional server component, which ServerInstance supplies. It exposes a monitor,
 * settings, connection, login and authentication flags, account name, session id, and a schedule
 * method that takes a Runnable and returns a DelayedRunner.
 */
package obtator.iserver;

import java.math.BigInteger;

import obtator.jconnection.ConnectionHandler;
import obtator.jutils.DayTracker;
import obtator.jutils.thread.DelayedRunner;

public interface ServerBridge {
    public Object getMonitor();

    public DayTracker getSettings();

    public String getThreadName();

    public boolean isLoggedIn();

    public boolean isAuthenticated();

    public boolean isRunning();

    public ConnectionHandler getConnection();

    public void setAuthenticated(boolean z);

    public void setReconnecting(boolean z);

    public DelayedRunner schedule(Runnable runnable, int i, boolean z, int j);

    public String getAccountName();

    public boolean isServerMode();

    public boolean isSettingsFileDisabled();

    public BigInteger getSessionId();

    public void setSessionId(BigInteger bi);
}
