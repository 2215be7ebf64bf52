/*
 * Result listener that fires the shared EventDispatcher on each trading schedule result, ignoring
 * the schedule itself; completion does nothing.
 */
package jcolumn;

import feature.timerange.ResultListener;
import feature.timerange.TradingSchedule;

import jutils.EventDispatcher;

class TifListener implements ResultListener {
    final TIFColumn column;

    TifListener(TIFColumn column) {
        this.column = column;
    }

    public void onResult(TradingSchedule schedule) {
        EventDispatcher.INSTANCE.fire();
    }

    public void onComplete() {
    }
}
