package trader.order.confirm;

import jclient.Order;

import jfix.WhatIfResponse;

import talrenex.Rejection;

/** Told how the server answered the what-if of an order: its figures, a refusal, an error or a warning. */
public interface WhatIfListener {
    void onWhatIfResult(Order order, WhatIfResponse pricing);

    void onWhatIfRejected(Order order, Rejection reason);

    void onWhatIfAccepted(Order origin, WhatIfResponse pricing, String errorStatus);

    void onWhatIfUpdated(Order origin, WhatIfResponse pricing, String alias, String text, boolean appendable);
}
