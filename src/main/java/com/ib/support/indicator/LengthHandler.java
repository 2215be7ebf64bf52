package com.ib.support.indicator;

/**
 * Is told the length, in seconds, of the history a query covers.
 */
public interface LengthHandler {

	void handleLength(long length);
}
