/*
 * A callback that is handed a single long through onValue and returns nothing.
 */
package com.ib.support.indicator;

public interface LongCallback {

	void onValue(long value);
}
