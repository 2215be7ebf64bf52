/*
 * Holds one ImpliedVolInfo reference, which callers read through its getter.
 */
package jclient;

public class TickerData {

    private ImpliedVolInfo impliedVolInfo;

    public ImpliedVolInfo getImpliedVolInfo() {
        return impliedVolInfo;
    }
}
