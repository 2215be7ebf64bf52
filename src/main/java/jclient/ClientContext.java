package jclient;

public class ClientContext {

    /** The session's context: the one AppContext the program made at its start. */
    public static AppContext instance() {
        return AppContext.getInstance();
    }
}
