/*
 * Fans each log call out to every attached sink in the order they were added; the copy-on-write
 * list lets sinks attach or detach while text is being handed on.
 */
package jutils;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

/** Hands the text of a log on to each sink attached to it. */
public class LogDispatcher implements LogSink {
    private final CopyOnWriteArrayList sinks = new CopyOnWriteArrayList();

    public void addSink(LogSink sink) {
        // Adding a sink that is already attached changes nothing, so it never receives the same
        // text twice.
        sinks.addIfAbsent(sink);
    }

    public void removeSink(LogSink sink) {
        sinks.remove(sink);
    }

    public void appendText(String text) {
        // Walks a snapshot of the list, so a sink added or removed during the call takes effect
        // from the next call.
        for (Iterator it = sinks.iterator(); it.hasNext();)
            ((LogSink) it.next()).appendText(text);
    }

    public void clearText() {
        for (Iterator it = sinks.iterator(); it.hasNext();)
            ((LogSink) it.next()).clearText();
    }

    public void flush() {
        for (Iterator it = sinks.iterator(); it.hasNext();)
            ((LogSink) it.next()).flush();
    }
}
