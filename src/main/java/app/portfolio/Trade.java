package app.portfolio;

import jclient.Instrument;

/**
 * A trade an activity view lists; the trade feed that makes them is not in this program, so its
 * instrument is left to the subclass.
 */
public abstract class Trade {
    /** The traded contract; null when the trade names none. */
    public abstract Instrument getInstrument();
}
