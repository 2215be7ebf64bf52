package jutils;

/** A point in time of the trading day. */
public class ServerCalendar {
    private final long millis;

    public ServerCalendar(long millis) {
        this.millis = millis;
    }

    public static ServerCalendar now() {
        return new ServerCalendar(System.currentTimeMillis());
    }

    public long getTimeInMillis() {
        return millis;
    }
}
