/*
 * Accepts a contract only if it is not empty and its type equals OrderType.TARGET_TYPE.
 */
package trader.common;

import jclient.Contract2;

import jfix.OrderType;

class TypeFilter implements JtsThemes {
    public boolean accept(Contract2 element) {
        return !Contract2
           .isEmpty(
                element)
                && (element.getType() == OrderType.TARGET_TYPE);
    }
}
