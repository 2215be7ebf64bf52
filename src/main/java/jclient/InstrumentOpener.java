/*
 * Declares the public interface InstrumentOpener, which declares no methods or constants at all.
 */
package jclient;

import pelbetec.selection.Context;

public interface InstrumentOpener {

}
