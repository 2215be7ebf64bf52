/*
 * Response sink that reads the valid exchanges of the first returned security definition. It then
 * asks the order to request algo exchanges for its contract, reporting to the stored listener.
 */
package jclient;

import jsecdef.SecDefResponse;
import jsecdef.SecDefinition;

class ProcessAlgoHandler implements LabelSink {
    final Order order;
    final AlgoExchangesListener listener;

    ProcessAlgoHandler(final Order order, final AlgoExchangesListener listener) {
        this.order = order;
        this.listener = listener;
    }

    public void process(final SecDefResponse response, final ClientApp app, final ManagedFrame managedFrame) {
        // Requires at least one definition; an empty list makes get(0) throw.
        final String exchanges = ((SecDefinition) response.getDefinitions().get(0)).getValidExchanges();
        order.requestAlgoExchanges(order.getContract(), listener, exchanges);
    }

    public void onMessage(final String s) {
    }
}
