/*
 * Declares one test, accept, answering true or false for a given instrument.
 */
package talrenex;

public interface InstrumentFilter {
    boolean accept(jclient.Instrument instrument);
}
