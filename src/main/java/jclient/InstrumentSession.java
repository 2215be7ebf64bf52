package jclient;

public class InstrumentSession {

    private Instrument2 instrument;

    public Instrument2 getInstrument() {
        return instrument;
    }
}
