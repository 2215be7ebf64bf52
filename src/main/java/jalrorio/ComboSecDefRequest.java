package jalrorio;

import java.util.HashMap;
import java.util.Map;

import jclient.AppContext;

import jfix.ComboKey;
import jfix.FixRequest2;
import jfix.OrderType;
import jfix.RequestIds;

import jsecdef.SecDef;

/**
 * Asks the server for the security definition of a combination whose legs the combo key gives
 * ("conid/ratio,conid/ratio"). The request goes out over the session's connection and its
 * listener waits for the reply (onResponse) or the rejection (onRejected).
 */
public class ComboSecDefRequest extends FixRequest2 {
    /** Requests sent and not yet answered, by request id. */
    private static final Map pending = new HashMap();

    private final ComboSecDefListener listener;
    private final ComboKey comboKey;
    private final String exchange;
    private final AppContext context;
    private final ComboDataStore dataStore;

    /**
     * @param exchange the exchange the combination is asked on; null for the server's choice
     * @param dataStore the store of the combo data the definition looks its key up in; null for none
     */
    public ComboSecDefRequest(ComboSecDefListener listener, ComboKey comboKey, String exchange, AppContext context, ComboDataStore dataStore) {
        this(RequestIds.fromPrefix("ComboSecDef"), listener, comboKey, exchange, context, dataStore);
    }

    protected ComboSecDefRequest(String requestId, ComboSecDefListener listener, ComboKey comboKey, String exchange, AppContext context, ComboDataStore dataStore) {
        super(requestId);
        this.listener = listener;
        this.comboKey = comboKey;
        this.exchange = exchange;
        this.context = context;
        this.dataStore = dataStore;
    }

    /** Registers the listener and sends the request; a request that cannot be sent is rejected at once. */
    public boolean send() {
        synchronized (pending) {
            pending.put(getRequestId(), this);
        }
        if (context != null && context.submit(this)) {
            return true;
        }
        onRejected(getRequestId());
        return false;
    }

    /** The server's definition of the combination asked with this request id. */
    public static void onResponse(String requestId, SecDef content) {
        ComboSecDefRequest request = take(requestId);
        if (request != null) {
            request.listener.process(content, new ComboDefinition(request.dataStore, request.comboKey));
        }
    }

    /** The server rejected the request with this id, or it could not be sent. */
    public static void onRejected(String requestId) {
        ComboSecDefRequest request = take(requestId);
        if (request != null) {
            request.listener.rejected();
        }
    }

    private static ComboSecDefRequest take(String requestId) {
        synchronized (pending) {
            return (ComboSecDefRequest) pending.remove(requestId);
        }
    }

    /** 320 request id, 167 BAG, 207 exchange, 555 number of legs, then per leg 602 contract id, 623 ratio, 624 side (1 buy, 2 sell). */
    @Override
    public void appendFields(StringBuffer sb) {
        appendHeader(sb);
        appendField(sb, 167, OrderType.COMBO.fixCode());
        appendField(sb, 207, exchange);
        String[] legs = comboKey.getKey().split(",");
        appendField(sb, 555, legs.length);
        for (int i = 0; i < legs.length; i++) {
            String[] leg = legs[i].split("/");
            int ratio = Integer.parseInt(leg[1].trim());
            appendField(sb, 602, leg[0].trim());
            appendField(sb, 623, Math.abs(ratio));
            appendField(sb, 624, ratio < 0 ? 2 : 1);
        }
    }
}
