package jclient;

public interface InstrumentOpener {
}
