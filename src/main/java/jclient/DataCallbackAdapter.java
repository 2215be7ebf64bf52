/*
 * Bridges a contract lookup to the order window: on success it applies the contract's exchange
 * list under the stored key and listener, and on error it applies the stored text instead.
 */
package jclient;

import trader.common.data.ContractCallback;

class DataCallbackAdapter implements ContractCallback {
    final String key;
    final AlgoExchangesListener value;
    final String text;
    final Order window;

    DataCallbackAdapter(Order window, String key, AlgoExchangesListener value, String text) {
        this.window = window;
        this.key = key;
        this.value = value;
        this.text = text;
    }

    public void onContract(Contract2 contract) {
        window.applyExchanges(key, value, contract.getExchangeList());
    }

    /**
     * The error message passed in is ignored; the text fixed at construction is what the window
     * receives.
     */
    public void onError(String str) {
        window.applyExchanges(key, value, text);
    }
}
