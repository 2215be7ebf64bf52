/*
 * Portfolio action that ignores the instrument and calls onAddFundamentals on the hotkey target.
 */
package pelbetec;

import jclient.Instrument2;

import trader.common.hotkey.HotkeyTarget;

class AddFundamentalsHandler implements PortfolioCatalog {

    public void applyToPosition(HotkeyTarget order, Instrument2 instrument) {
        order.onAddFundamentals();
    }
}
