package jconnection;

import obtator.jconnection.ConnectionCallbacks;
import obtator.jconnection.ConnectionFactory;
import obtator.jconnection.ConnectionHandler;

/**
 * The factory that FixLogonHandlers loads by name: one handler for the logon of this program, and
 * the UI hooks of the connection it took.
 */
public class FixLogonHandlerFactory implements ConnectionFactory {
    private final FixLogonHandler handler = new FixLogonHandler();

    public ConnectionHandler getHandler() {
        return handler;
    }

    /**
     * Null until a login attempt was taken.
     */
    public ConnectionCallbacks getCallbacks() {
        return handler.getCallbacks();
    }
}
