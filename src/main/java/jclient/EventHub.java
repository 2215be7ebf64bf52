package jclient;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import talrenex.EventSource;

/** The session's execution event sources, one for each label (symbol or currency) that rows link to. */
public class EventHub {
    private final Map sources = new HashMap();
    private final Map workers = new HashMap();

    /** The source of the label's events, delivered on the given worker. */
    public synchronized EventSource subscribe(Executor worker, String label) {
        EventSource source = (EventSource) sources.get(label);
        if (source == null) {
            source = new EventSource();
            sources.put(label, source);
            workers.put(label, worker);
        }
        return source;
    }

    /** The worker the label's events are delivered on; null when nothing subscribed to it. */
    public synchronized Executor getWorker(String label) {
        return (Executor) workers.get(label);
    }
}
