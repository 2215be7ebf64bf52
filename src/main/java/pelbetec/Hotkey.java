package pelbetec;

import java.awt.event.KeyEvent;

/**
 * One key of a hotkey manager: the key code, the modifiers held with it and the action it runs.
 */
public class Hotkey {
    private int keyCode;
    private int modifiers;
    private final HotkeyAction action;

    /**
     * A hotkey with no key yet: it matches no event.
     */
    public Hotkey() {
        this(KeyEvent.VK_UNDEFINED, null);
    }

    public Hotkey(int keyCode, HotkeyAction action) {
        this(keyCode, 0, action);
    }

    public Hotkey(int keyCode, int modifiers, HotkeyAction action) {
        this.keyCode = keyCode;
        this.modifiers = modifiers;
        this.action = action;
    }

    public HotkeyAction getAction() {
        return action;
    }

    public boolean matches(KeyEvent event) {
        return keyCode != KeyEvent.VK_UNDEFINED && event.getKeyCode() == keyCode
            && event.getModifiers() == modifiers;
    }

    /**
     * The key and modifiers that run the hotkey.
     */
    public HotkeyStroke getKeyStroke() {
        return new HotkeyStroke(keyCode, modifiers);
    }

    /**
     * A hotkey that runs nothing, or whose action is not available here, cannot work: the hotkey
     * configuration shows it as invalid.
     */
    public boolean isInvalid() {
        return action == null || !action.isAvailable();
    }

    /**
     * Binds the hotkey to another key: the Hotkeys page's Apply sets the key taken in its key dialog.
     */
    public void setKeyStroke(HotkeyStroke stroke) {
        keyCode = stroke.getKeyCode();
        modifiers = stroke.getModifiers();
    }
}
