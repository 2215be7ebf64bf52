package belvalio;

/**
 * Whether the mouse hotkeys of the tables are on (the hotkey cursor and its actions).
 */
public class HotkeySettings {
    private boolean m_mouseHotkeysEnabled = true;

    public boolean isMouseHotkeysEnabled() {
        return m_mouseHotkeysEnabled;
    }
}
