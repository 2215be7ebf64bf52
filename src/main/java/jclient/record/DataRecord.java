package jclient.record;

/**
 * A table row backed by a market data record. In state 6 it waits for data, and the viewport asks
 * it to request an update, with the generation of the visible range and the request's priority.
 */
public interface DataRecord {

    int getState();

    void requestUpdate(int generation, int priority);
}
