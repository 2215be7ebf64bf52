package cybezo.hotkey;

public class HotkeyContext {
}
