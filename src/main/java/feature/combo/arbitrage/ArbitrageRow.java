package feature.combo.arbitrage;

import java.util.ArrayList;
import java.util.List;

import jclient.Contract2;

/**
 * A row of the arbitrage table: the combination contract it trades and the legs selected in it.
 */
public class ArbitrageRow {
    private final Contract2 contract;
    private final List selection = new ArrayList();

    public ArbitrageRow(Contract2 contract) {
        this.contract = contract;
    }

    public Contract2 contract() {
        return contract;
    }

    /** The selected items of the row; an order for the row clears it. */
    public List selection() {
        return selection;
    }
}
