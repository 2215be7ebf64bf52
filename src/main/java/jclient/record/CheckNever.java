/*
 * Access check that rejects every MarketData record it is given.
 */
package jclient.record;

import jclient.MarketData;

class CheckNever implements AccessCheck {

    @Override
    public boolean test(MarketData data_) {
        return false;
    }

}
