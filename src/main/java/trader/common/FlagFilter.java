/*
 * Accepts a contract unless it is the NONE sentinel or its id is -1.
 */
package trader.common;

import jclient.Contract2;

class FlagFilter implements JtsThemes {
    @Override
    public boolean accept(Contract2 element) {
        if (element == Contract2.NONE) {
            return false;
        }
        return element.getId() != -1;
    }
}
