package jclient;

/** What kind of session the login opened. */
public class SessionInfo {
    private final AppContext context;

    SessionInfo(AppContext context) {
        this.context = context;
    }

    /** A session of one client: not a login over several accounts. */
    public boolean isSingleClient() {
        return !context.isMultiAccount();
    }

    /** A session whose market data is delayed. */
    public boolean isDelayed() {
        return context.isDelayEnabled();
    }
}
