package pelbetec;

import java.awt.event.KeyEvent;

/**
 * The key of a hotkey: its key code and the modifiers held with it.
 */
public class HotkeyStroke {
    private final int keyCode;
    private final int modifiers;

    public HotkeyStroke(int keyCode, int modifiers) {
        this.keyCode = keyCode;
        this.modifiers = modifiers;
    }

    public int getKeyCode() {
        return keyCode;
    }

    public int getModifiers() {
        return modifiers;
    }

    /**
     * The key as the hotkey lists show it: the modifiers, then the key ("Ctrl+B"); empty with no key.
     */
    public String getDisplayText() {
        if (keyCode == KeyEvent.VK_UNDEFINED) {
            return "";
        }
        String mods = KeyEvent.getKeyModifiersText(modifiers);
        return mods.length() == 0 ? KeyEvent.getKeyText(keyCode) : mods + "+" + KeyEvent.getKeyText(keyCode);
    }
}
