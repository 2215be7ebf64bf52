/*
 * Holds a single public instrument field and has no behaviour of its own.
 */
package jclient;

public class PortfolioFeed {

    public Instrument instrument;

}
