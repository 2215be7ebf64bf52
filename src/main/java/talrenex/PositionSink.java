package talrenex;

import app.portfolio.PositionRecord;

import jclient.ClientState;

/**
 * Where position sync sends the positions the trades give: each published record goes into the
 * session's position store, as a record missing from the store does.
 */
public class PositionSink {
    public void publish(PositionRecord record) {
        ClientState.getInstance().getPositionStore().update(record);
    }
}
