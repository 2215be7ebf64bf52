package jutils;

import obtator.jutils.AppLog;

/**
 * Times a named step from its creation; stop logs the time taken.
 */
public class LogTimer {
    private final String name;
    private final long start;

    public LogTimer(String name) {
        this.name = name;
        this.start = System.currentTimeMillis();
    }

    public long elapsed() {
        return System.currentTimeMillis() - start;
    }

    public void stop() {
        AppLog.logDetail(name + " took " + elapsed() + " ms");
    }
}
