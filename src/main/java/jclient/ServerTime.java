package jclient;

/** The server's clock as the session knows it: the local clock with the offset the server's last time stamp gave. */
public class ServerTime {
    private volatile long offset;

    /** The server told its time (milliseconds since the epoch). */
    public void setServerTime(long serverMillis) {
        offset = serverMillis - System.currentTimeMillis();
    }

    public long getTime() {
        return System.currentTimeMillis() + offset;
    }
}
