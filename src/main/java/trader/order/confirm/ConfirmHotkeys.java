package trader.order.confirm;

import trader.common.hotkey.HotkeyRegistry;

/**
 * The hotkeys of an order confirmation's quote line: the session's own, as the confirmation has none of its own.
 */
class ConfirmHotkeys extends HotkeyRegistry {
    final OrderConfirmDialog dialog;

    ConfirmHotkeys(OrderConfirmDialog dialog) {
        this.dialog = dialog;
    }
}
