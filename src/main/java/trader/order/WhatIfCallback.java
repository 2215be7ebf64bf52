package trader.order;

import jclient.Order;

import jfix.WhatIfResponse;

import talrenex.OrderRejection;

/** Told how the server answered a what-if order: ready with the figures, a warning, a rejection or an error. */
public interface WhatIfCallback {
    /** Whether a what-if that failed may be sent again. */
    boolean allowsRetry();

    void onError(Order resultOrder, WhatIfResponse response, String error);

    void onReady(Order resultOrder, WhatIfResponse response);

    void onRejected(Order resultOrder, OrderRejection reason);

    void onWarning(Order resultOrder, WhatIfResponse response, String message, String orderId, boolean isLastWarning);
}
