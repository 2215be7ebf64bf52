package jclient;

/** A contract as the option tools make it from a security definition (InstrumentFactory). */
public class Instrument extends Contract2 {

    private Instrument underlying;

    public Instrument getUnderlying() {
        return underlying;
    }

    /** Waits for the instrument's quotes before a task runs. */
    public QuoteWait getQuotes() {
        return new QuoteWait(this);
    }
}
