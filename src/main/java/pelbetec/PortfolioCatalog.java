package pelbetec;

import jclient.Instrument2;

import trader.common.hotkey.HotkeyTarget;

/**
 * Applies a hotkey action to one selected contract or position.
 */
public interface PortfolioCatalog extends WindowUtil {
    void applyToPosition(HotkeyTarget target, Instrument2 instrument);
}
