package jclient.record;

import jclient.Instrument2;

/**
 * Told when the contracts of an instrument are loaded, with the underlying, or why they could not
 * be.
 */
public interface ReadyListener {

    void a(Instrument2 underlying);

    void a(String error, Throwable t);
}
