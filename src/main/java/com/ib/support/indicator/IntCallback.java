/*
 * A callback that is handed a single int through onValue and returns nothing.
 */
package com.ib.support.indicator;

public interface IntCallback {

	void onValue(int value);
}
