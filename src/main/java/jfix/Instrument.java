package jfix;

import jsecdef.SecurityDefinition;

/** The instrument of a position. */
public class Instrument extends SecurityDefinition {

    /** The code a position list writes for the instrument's owner: its symbol. */
    public String getCode() {
        return getSymbol();
    }
}
