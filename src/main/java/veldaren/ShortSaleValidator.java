package veldaren;

import jclient.ShortSaleSlot;

/** Checks a change of an order's side to a short sale. */
public class ShortSaleValidator {

    /**
     * Whether the order may take the short-sale slot: not when it is a locked short sale, whose
     * side and slot stay as they are.
     */
    public static boolean validate(ShortSaleSlot slot, ShortSaleOrder order) {
        return !norrivio.attribs.holder.SideHolder.isShortSaleFixed(order);
    }
}
