/*
 * Hotkey action that applies a contract to the target, taken from an order's getContract or given
 * directly as a position's instrument, passing false as the second argument in both cases.
 */
package pelbetec;

import jclient.Instrument2;
import jclient.Order;

import trader.common.hotkey.HotkeyTarget;

class PositionHotkeyHandler implements OrderHotkeyAction, PortfolioCatalog {

    private PositionHotkeyHandler() {
    }

    public void applyToOrder(HotkeyTarget order, Order instrument) {
        order.applyContract(instrument.getContract(), false);
    }

    public void applyToPosition(HotkeyTarget order, Instrument2 instrument) {
        order.applyContract(instrument, false);
    }

    /**
     * The only non-private constructor; it delegates to the private one.
     */
    PositionHotkeyHandler(PositionHotkeyHandlerAccess access) {
        this();
    }
}
