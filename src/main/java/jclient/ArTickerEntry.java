package jclient;

import java.util.ArrayList;

/**
 * The stored rows of a ticker page, one TickerEntry per row, in row order.
 */
public class ArTickerEntry extends ArrayList {

    public TickerEntry getEntry(int index) {
        return (TickerEntry) get(index);
    }
}
