package pelbetec;

/**
 * Base of the hotkey managers of the windows. A manager sets up its actions and then its default
 * keys when it is created; the other hooks are for activation of its window and do nothing here.
 */
public class HotkeyMgr {
    /**
     * @param arg0 the configuration type of the window
     */
    public HotkeyMgr(Object arg0) {
        initActions();
        initDefaults();
    }

    public void initActions() {
    }

    public void initDefaults() {
    }

    public void onActivate() {
    }

    public void onDeactivate() {
    }

    public void registerHotkeys() {
    }

    public void releaseHotkeys() {
    }
}
