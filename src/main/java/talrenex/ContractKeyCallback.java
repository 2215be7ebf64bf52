package talrenex;

import jalrorio.ConidExchangeComboKey;

/** The contract lookup of an execution row by its contract key (conid, exchange, currency, ...). */
public class ContractKeyCallback extends ContractCallback {
    final ConidExchangeComboKey key;

    ContractKeyCallback(ExecRow row, ConidExchangeComboKey key) {
        super(row);
        this.key = key;
    }
}
