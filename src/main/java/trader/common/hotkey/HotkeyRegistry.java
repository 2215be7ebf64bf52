package trader.common.hotkey;

public class HotkeyRegistry {
    /** The scope the registry's hotkeys are looked up in: the session's own one. */
    private final HotkeyScope scope = HotkeyScope.DEFAULT;

    public HotkeyScope getScope() {
        return scope;
    }
}
