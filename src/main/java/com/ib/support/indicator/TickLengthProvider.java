/*
 * A LengthHandler that adds nothing, so it only receives handleLength with a length in seconds.
 */
package com.ib.support.indicator;

public interface TickLengthProvider extends LengthHandler {
}
