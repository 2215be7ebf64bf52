package cybezo.hotkey;

public interface HotkeyManager {
}
