package com.ib.support.indicator;

/**
 * Is told the index an indicator update belongs to; -1 when there is none.
 */
public interface IndexListener {

	void onIndex(int index);
}
