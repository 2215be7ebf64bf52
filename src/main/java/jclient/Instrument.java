package jclient;

import jsecdef.SecurityDefinition;

public class Instrument extends SecurityDefinition {

    private Instrument underlying;
    private boolean option;

    public Instrument getUnderlying() {
        return underlying;
    }

    public boolean isOption() {
        return option;
    }
}
