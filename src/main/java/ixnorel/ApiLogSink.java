package ixnorel;

import jutils.LogSink;

/**
 * The log sink of one API connection's logger: each line appended is logged through the logger,
 * with the connection's prefix and under its level.
 */
public class ApiLogSink implements LogSink {
    private final ApiLogger logger;

    public ApiLogSink(ApiLogger logger) {
        this.logger = logger;
    }

    public void appendText(String text) {
        logger.logInfo(new LogEntry(text));
    }

    /** What was logged stays in the log; there is nothing here to clear. */
    public void clearText() {
    }
}
