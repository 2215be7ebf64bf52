package jclient;

public class InstrumentSession {

    private Instrument2 instrument;

    public Instrument2 getInstrument() {
        return instrument;
    }

    private final java.util.List newsItems = new java.util.ArrayList();

    /** The news items that came for the session's instrument, oldest first (a copy). */
    public synchronized java.util.List getNewsItems() {
        return new java.util.ArrayList(newsItems);
    }
}
