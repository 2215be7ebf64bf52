/*
 * Listener that, on each call, rebuilds the owning order's algo exchanges from the order's own
 * contract and then fires its algo-changed notification.
 */
package jclient;

import norrivio.algo.AlgoAttributeMap;
import norrivio.algo.AlgoExchanges;

class AlgoExchangesHandler implements AlgoExchangesListener {
    final Order owner;

    AlgoExchangesHandler(final Order order) {
        this.owner = order;
    }

    /**
     * The passed AlgoExchanges is never read. With controlFlag zero, nothing happens unless the
     * attribute map already has exchanges.
     */
    public void applyExchanges(final AlgoExchanges algoExchanges) {
        AlgoAttributeMap algoAttrs = owner.getAlgoAttributes();
        if (ClientApp.controlFlag == 0) {
            if (!algoAttrs.hasExchanges()) {
                return;
            }
            algoAttrs = owner.getAlgoAttributes();
        }
        algoAttrs.setExchanges(owner.toAlgoExchanges(owner.getContract()));
        owner.fireAlgoChanged();
    }
}
