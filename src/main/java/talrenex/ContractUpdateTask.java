package talrenex;

import app.portfolio.PositionRecord;

import jclient.ClientState;

/** Runs once the contract of a position record is loaded: the record goes to the position store. */
public class ContractUpdateTask implements Runnable {
    final ContractTrades owner;
    final PositionRecord record;

    ContractUpdateTask(ContractTrades owner, PositionRecord record) {
        this.owner = owner;
        this.record = record;
    }

    public void run() {
        ClientState.getInstance().getPositionStore().update(record);
    }
}
