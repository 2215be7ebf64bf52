package cybezo.hotkey;

public class HotkeyConfig {
}
