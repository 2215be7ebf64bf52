package ixnorel;

/**
 * One line of the API log, with its level, the request it concerns and an optional failure.
 */
public class LogEntry {
    private String text;
    private int level = 3;
    private Throwable throwable;
    private int requestId;
    private String category = "";
    private String source = "";

    public LogEntry(String text) {
        this.text = text;
    }

    public LogEntry(String text, Throwable throwable, int level) {
        this.text = text;
        this.throwable = throwable;
        this.level = level;
    }

    public String getText() {
        return text;
    }

    public void setMessage(String text) {
        this.text = text;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public int getRequestId() {
        return requestId;
    }

    public String getCategory() {
        return category;
    }

    public String getSource() {
        return source;
    }

    /** Drops the text and failure once the entry has been written. */
    public void release() {
        text = null;
        throwable = null;
    }

    public String toString() {
        return text;
    }
}
