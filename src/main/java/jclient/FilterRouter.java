/*
 * Order state that routes orders through ClientApp's order router while resolving. Accept and
 * reject map straight to the shared accepted and rejected states.
 */
package jclient;

import jfix.FixOrder;

class FilterRouter extends OrderState {

    FilterRouter(final String name) {
        super(name);
    }

    @Override
    OrderState resolve(final FixOrder order, final boolean allowDownload) {
        final int i = ClientApp.controlFlag;
        boolean allowed = allowDownload;
        ClientApp app;
        if (i == 0) {
            if (allowed) {
                return OrderState.resolved();
            }
            app = OrderState.app();
            if (i != 0) {
                app.getOrderRouter().route((Order) order);
                return OrderState.resolved();
            }
            allowed = app.canRoute((Order) order);
        }
        if (allowed) {
            final ClientApp app2 = OrderState.app();
            app2.getOrderRouter().route((Order) order);
        }
        return OrderState.resolved();
    }

    @Override
    OrderState accept(final FixOrder order, final boolean fromUser) {
        return OrderState.accepted();
    }

    @Override
    OrderState reject(final FixOrder order, final boolean fromUser) {
        return OrderState.rejected();
    }
}
