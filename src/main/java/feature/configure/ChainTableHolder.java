package feature.configure;

import javax.swing.table.AbstractTableModel;

import pelbetec.ArHotkey;
import pelbetec.Hotkey;

/**
 * The rows of the hotkey popup: one a hotkey of the list the popup last read, with its action,
 * its key and the action's description.
 */
public class ChainTableHolder extends AbstractTableModel {
    final HotkeyPopupPanel owner;

    ChainTableHolder(HotkeyPopupPanel owner, NoOpHolder guard) {
        this.owner = owner;
    }

    public int getRowCount() {
        ArHotkey hotkeys = HotkeyPopupPanel.getHotkeys(owner);
        return hotkeys == null ? 0 : hotkeys.size();
    }

    public int getColumnCount() {
        return 3;
    }

    public Object getValueAt(int row, int column) {
        Hotkey hotkey = HotkeyPopupPanel.getHotkeys(owner).getRow(row);
        if (column == 1)
            return hotkey.getKeyStroke().getDisplayText();
        if (hotkey.getAction() == null)
            return "";
        return column == 0 ? hotkey.getAction().getDisplayText() : hotkey.getAction().getDescription();
    }
}
