package pelbetec;

import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A set of hotkeys: each binds a key to the action it runs.
 */
public class ArHotkey {
    private final List<Hotkey> hotkeys = new ArrayList<Hotkey>();

    public void add(Hotkey hotkey) {
        hotkeys.add(hotkey);
    }

    /**
     * The first hotkey bound to the key of the event, or null.
     */
    public Hotkey find(KeyEvent event) {
        for (Iterator<Hotkey> i = hotkeys.iterator(); i.hasNext();) {
            Hotkey hotkey = i.next();
            if (hotkey.matches(event)) {
                return hotkey;
            }
        }
        return null;
    }

    /**
     * The first hotkey whose action is of the given class, or null.
     */
    public Hotkey findByAction(Class actionClass) {
        for (Iterator<Hotkey> i = hotkeys.iterator(); i.hasNext();) {
            Hotkey hotkey = i.next();
            if (actionClass.isInstance(hotkey.getAction())) {
                return hotkey;
            }
        }
        return null;
    }

    /**
     * The position of the hotkey in the set (its table row), -1 when it is not in it.
     */
    public int indexOf(Hotkey hotkey) {
        return hotkeys.indexOf(hotkey);
    }

    public int size() {
        return hotkeys.size();
    }

    /**
     * The hotkey in the given row of the set's table.
     */
    public Hotkey getRow(int row) {
        return hotkeys.get(row);
    }
}
