package pelbetec;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import jclient.AppContext;

import jutils.StringUtils;

/**
 * Base of the hotkey managers of the windows. A manager sets up its actions and then its default
 * keys when it is created; the other hooks are for activation of its window and do nothing here.
 * The key listener of the main window hands it key presses and releases, which it matches
 * against its hotkeys.
 */
public class HotkeyMgr {
    private final ArHotkey hotkeys = new ArHotkey();
    private final Object configType;

    /**
     * @param configType the configuration type of the window
     */
    public HotkeyMgr(Object configType) {
        this.configType = configType;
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

    public void addHotkey(Hotkey hotkey) {
        hotkeys.add(hotkey);
    }

    public ArHotkey getHotkeys() {
        return hotkeys;
    }

    /**
     * Whether the key event is one that runs a hotkey: presses do, releases are only taken over
     * by handleRelease.
     */
    public boolean dispatch(KeyEvent event) {
        return event.getID() != KeyEvent.KEY_RELEASED;
    }

    /**
     * Runs the enabled action bound to the pressed key; true when one ran.
     */
    public boolean handlePress(HotkeyEvent event) {
        Hotkey hotkey = find(event.getEvent());
        if (hotkey == null || !hotkey.getAction().isEnabled()) {
            return false;
        }
        try {
            hotkey.getAction().execute(event.getEvent());
        } catch (InsufficientDataException e) {
            StringUtils.logError(e.toString());
        }
        return true;
    }

    /**
     * The release of a bound key belongs to the hotkey too, so it does not reach the component.
     */
    public boolean handleRelease(HotkeyEvent event) {
        return find(event.getEvent()) != null;
    }

    /**
     * A click on a table cell is offered to the hotkeys like a key press; true when one ran.
     */
    public boolean processMouseEvent(HotkeyMouseEvent event) {
        return handlePress(event);
    }

    /**
     * Takes over the hotkeys of the set whose actions have no hotkey here yet, as defaults.
     */
    public void apply(ArHotkey defaults) {
        for (int i = 0; i < defaults.size(); i++) {
            Hotkey hotkey = defaults.getRow(i);
            if (hotkeys.findByAction(hotkey.getAction().getClass()) == null) {
                hotkeys.add(hotkey);
            }
        }
    }

    private Hotkey find(InputEvent event) {
        if (!(event instanceof KeyEvent)) {
            return null;
        }
        return hotkeys.find((KeyEvent) event);
    }

    /** The application whose windows this manager serves. */
    public AppContext getClient() {
        return AppContext.getInstance();
    }

    /** The help id of the window: the name of its configuration type. */
    public String getHelpId() {
        return configType == null ? null : configType.toString();
    }

    /**
     * The enabled action bound to the key of the event (a key pressed in a popup of the window),
     * or null when no such action is bound.
     */
    public HotkeyAction dispatch(HotkeyKeyEvent event) {
        Hotkey hotkey = find(event.getEvent());
        return hotkey == null || !hotkey.getAction().isEnabled() ? null : hotkey.getAction();
    }

    /** The hotkey events of a mouse event over a cell that a hotkey of the manager is bound to: the event itself, or null when none is. */
    public HotkeyMouseEvent[] getMatchingEvents(HotkeyMouseEvent event) {
        return find(event.getEvent()) == null ? null : new HotkeyMouseEvent[] { event };
    }

    /** The enabled action bound to the mouse event's hotkey; null when none is. */
    public HotkeyAction getAction(HotkeyMouseEvent event) {
        Hotkey hotkey = find(event.getEvent());
        return hotkey == null || !hotkey.getAction().isEnabled() ? null : hotkey.getAction();
    }
}
