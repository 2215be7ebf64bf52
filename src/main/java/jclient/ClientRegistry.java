package jclient;

public class ClientRegistry {

    /** The session now running: the one AppContext the program made at its start. */
    public static AppContext current() {
        return AppContext.getInstance();
    }
}
