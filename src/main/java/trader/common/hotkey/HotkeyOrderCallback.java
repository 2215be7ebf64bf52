package trader.common.hotkey;

import pelbetec.CreateOrderAction;
import pelbetec.HotkeyCallback;

/** Runs after a hotkey's order was placed: the focus goes back to the provider's window. */
public class HotkeyOrderCallback implements HotkeyCallback {
    private final HotkeyProvider provider;
    private final CreateOrderAction action;

    public HotkeyOrderCallback(HotkeyProvider provider, CreateOrderAction action) {
        this.provider = provider;
        this.action = action;
    }

    public CreateOrderAction getAction() {
        return action;
    }

    public void perform() {
        provider.focus();
    }
}
