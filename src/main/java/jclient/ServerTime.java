package jclient;

/** The server's clock as the session knows it: the local clock with the offset the server's last time stamp gave. */
public class ServerTime {
    private volatile long offset;

    public long getTime() {
        return System.currentTimeMillis() + offset;
    }
}
