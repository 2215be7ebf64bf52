/*
 * Access check that passes only MarketData records reporting themselves as ready.
 */
package jclient.record;

import jclient.MarketData;

class ReadyCheck implements AccessCheck {

    @Override
    public boolean test(MarketData data_) {
        return data_.isReady();
    }

}
