package pelbetec;

import ji18n.Language;

/**
 * The groups hotkeys are listed under in the hotkey configuration.
 */
public enum HotkeyCategory {
    CHARTS("Charts"),
    TIME_AND_SALES("Time_and_Sales");

    private final String key;

    private HotkeyCategory(String key) {
        this.key = key;
    }

    public String toString() {
        return Language.getText(key);
    }
}
