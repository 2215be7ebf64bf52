/*
 * Gives read and write access to the Instrument2 held by an implementing object.
 */
package jclient;

public interface InstrumentAccessor {
   Instrument2 getInstrument();
   void setInstrument(Instrument2 instrument);
}
