package jutils;

/** Where the lines of a log go, such as a text area. */
public interface LogSink {
    void appendText(String text);

    void clearText();

    /** Writes out what is buffered; a sink that buffers nothing has nothing to do. */
    default void flush() {
    }
}
