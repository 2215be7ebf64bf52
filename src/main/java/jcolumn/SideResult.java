package jcolumn;

import jclient.ShortSaleSlot;

/**
 * The side chosen for an order with the short-sale slot that goes with it; the slot is null when
 * the side needs none.
 */
public class SideResult {
    private final char m_side;
    private final ShortSaleSlot m_slot;

    public SideResult(char side, ShortSaleSlot slot) {
        m_side = side;
        m_slot = slot;
    }

    public char getSide() {
        return m_side;
    }

    public ShortSaleSlot getSlot() {
        return m_slot;
    }
}
