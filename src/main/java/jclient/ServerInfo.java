package jclient;

/** What the server told of itself at login: its version. */
public class ServerInfo {
    private int version;

    public int getVersion() {
        return version;
    }
}
