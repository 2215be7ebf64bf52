package jconnection;

import jclient.AppContext;

/**
 * The session a service connection works for: the user the login made it for. It holds while
 * that session stays logged in.
 */
public class SessionToken {
    private final AppContext session;
    private final String user;

    public SessionToken(AppContext session, String user) {
        this.session = session;
        this.user = user;
    }

    public boolean isValid() {
        return user != null && session.isLoggedIn();
    }
}
