/*
 * Accepts an order only when it is active, valid and not closed. It must then either have an
 * account that StringUtils.isEmpty accepts, or an account equal to the account currently selected
 * in ClientApp.
 */
package jclient;

import jutils.StringUtils;

class AccountFilter implements OrderFilter2 {

    /**
     * With controlFlag zero the checks stop at the first failure, and an empty account returns
     * true before the equals call. With a nonzero flag the result is just order.isActive().
     */
    public boolean matches(final Order order) {
        final int i = ClientApp.controlFlag;
        boolean b = order.isActive();
        if (i == 0) {
            if (!b) {
                return false;
            }
            b = order.isValid();
        }
        if (i == 0) {
            if (!b) {
                return false;
            }
            b = order.getState().isClosed();
        }
        if (i == 0) {
            if (b) {
                return false;
            }
            b = StringUtils.isEmpty(order.getAccount());
        }
        if (i != 0) {
            return b;
        }
        if (b) {
            return true;
        }
        b = order.getAccount().equals(ClientApp.getInstance().getCurrentAccount());
        if (i != 0) {
            return b;
        }
        if (b) {
            return true;
        }
        return false;
    }
}
