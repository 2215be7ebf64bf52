package jclient;

import java.util.Iterator;

import jfix.DeskNode;
import jfix.FixMessage;
import jfix.SecDefRequest;

import jsecdef.SecDef;
import jsecdef.SecDefResponse;

import jclient.selectmenu.ResponseCallback;

/**
 * Looks a symbol up among the server's contract definitions: each answer comes to the callback as a
 * message whose data are the desks the symbol trades at, one for each definition (its exchange and
 * type).
 */
public class SymbolLookup {
    private final AppContext context;

    SymbolLookup(AppContext context) {
        this.context = context;
    }

    public void lookup(final String symbol, final ResponseCallback callback) {
        if (symbol == null || symbol.length() == 0) {
            callback.onFailure(symbol, "no symbol");
            return;
        }
        SecDefRequest request = new SecDefRequest();
        request.setSymbol(symbol.toUpperCase());
        context.getSecDefService().request(request, new ProcessCallback() {
            public void process(SecDefResponse response, AppContext client, ManagedFrame window) {
                java.util.List desks = new java.util.ArrayList();
                for (Iterator it = response.getSecDefs().iterator(); it.hasNext();) {
                    SecDef def = (SecDef) it.next();
                    desks.add(new DeskNode(def.getSymbol(), def.getExchange(), def.getType()));
                }
                FixMessage message = new FixMessage('d');
                message.setData((DeskNode[]) desks.toArray(new DeskNode[desks.size()]));
                callback.onSuccess(message);
            }
        });
    }
}
