package jconnection;

import java.util.Map;

import jclient.WelcomeHandler;

import obtator.jclient.login.LoginRequest;
import obtator.jconnection.Connection;
import obtator.jconnection.ConnectionCallbacks;
import obtator.jconnection.ConnectionHandler;
import obtator.jfix.FixMessage;
import obtator.jutils.AppLog;

/**
 * Takes the logon's events for the program: it accepts one login at a time, logs what the
 * server sends, and hands over to the main window when the session is ready.
 */
class FixLogonHandler implements ConnectionHandler {
    private Connection connection;
    private volatile boolean ready;

    ConnectionCallbacks getCallbacks() {
        return connection != null ? Connection.getCallbacks(connection) : null;
    }

    /**
     * Refused while a session is ready.
     */
    public boolean onLoginAttempt(Connection connection, LoginRequest request) {
        if (ready) {
            AppLog.warning("Login attempt " + request + " refused: a session is ready");
            return false;
        }
        AppLog.info("Login attempt " + request);
        this.connection = connection;
        return true;
    }

    public void onSettings(Map settings) {
        AppLog.info("Logon settings: " + settings);
    }

    public void onFixMessage(FixMessage message) {
        AppLog.info("FIX message " + message.getType() + ": " + message);
    }

    public void onMessage(String message) {
        AppLog.info("Message from server: " + message);
    }

    public void onReady() {
        ready = true;
        AppLog.info("Session ready: handing over to the main window");
        new WelcomeHandler().onReady();
    }
}
