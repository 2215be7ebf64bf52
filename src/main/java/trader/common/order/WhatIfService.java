package trader.common.order;

import java.util.HashMap;
import java.util.Map;

import javax.swing.SwingUtilities;

import feature.xmlalgo.Callback;

import jclient.AppContext;
import jclient.Order;

import jfix.FixReader;
import jfix.WhatIfResponse;

import talrenex.OrderRejection;
import talrenex.Rejection;

import trader.order.WhatIfCallback;
import trader.order.confirm.WhatIfListener;

/**
 * The session's what-if orders: each goes out as a WhatIfOrderRequest and its answer (an execution report
 * marked 6091=1 under the what-if order's id) goes to whoever asked, once, on the event thread.
 */
public class WhatIfService implements jutils.ConnectionListener<jfix.MenuEntry> {
    private final Map pending = new HashMap();
    /** Margin checks asked for while the session is not connected, run when it connects. */
    private final java.util.List waiting = new java.util.ArrayList();

    /**
     * Whether the order's confirmation, which asks the what-if itself, may be shown now: yes while the session is
     * connected. Otherwise the check waits and the callback shows it once the session connects.
     */
    public boolean request(Order order, Callback callback) {
        if (AppContext.getInstance().isConnected())
            return true;
        synchronized (waiting) {
            waiting.add(callback);
        }
        AppContext.getInstance().addConnectionListener(this);
        return false;
    }

    /** The session connected: the checks that waited run. */
    public void onConnected(jfix.MenuEntry value) {
        AppContext.getInstance().removeConnectionListener(this);
        Object[] callbacks;
        synchronized (waiting) {
            callbacks = waiting.toArray();
            waiting.clear();
        }
        for (int i = 0; i < callbacks.length; i++)
            ((Callback) callbacks[i]).execute();
    }

    /** Sends the what-if copy of the order; the listener hears the answer. False when the session cannot send it. */
    public boolean send(Order order, Order whatIf, WhatIfListener listener) {
        return send(whatIf, new Answer(order, listener, null));
    }

    /** The same for a WhatIfCallback (the margin check of an option exercise). */
    public boolean send(Order order, Order whatIf, WhatIfCallback callback) {
        return send(whatIf, new Answer(order, null, callback));
    }

    private boolean send(Order whatIf, Answer answer) {
        synchronized (pending) {
            pending.put(whatIf.id(), answer);
        }
        if (AppContext.getInstance().submit(new WhatIfOrderRequest(whatIf)))
            return true;
        synchronized (pending) {
            pending.remove(whatIf.id());
        }
        return false;
    }

    /** A message from the server: true when it is the answer to one of the session's what-if orders (and so taken here). */
    public boolean onMessage(String type, FixReader fields) {
        if (!"8".equals(type) || !"1".equals(fields.getString(6091)))
            return false;
        final Answer answer;
        synchronized (pending) {
            answer = (Answer) pending.remove(fields.getString(11));
        }
        if (answer == null)
            return true;
        final WhatIfResponse response = new WhatIfResponse(fields);
        final boolean rejected = "8".equals(fields.getString(39));
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                answer.deliver(response, rejected);
            }
        });
        return true;
    }

    private static class Answer {
        final Order order;
        final WhatIfListener listener;
        final WhatIfCallback callback;

        Answer(Order order, WhatIfListener listener, WhatIfCallback callback) {
            this.order = order;
            this.listener = listener;
            this.callback = callback;
        }

        void deliver(WhatIfResponse response, boolean rejected) {
            String reason = response.getText() == null ? "" : response.getText();
            if (listener != null) {
                if (rejected)
                    listener.onWhatIfRejected(order, new Rejection(reason));
                else
                    listener.onWhatIfResult(order, response);
            } else if (rejected) {
                callback.onRejected(order, new OrderRejection(reason, null));
            } else {
                callback.onReady(order, response);
            }
        }
    }
}
