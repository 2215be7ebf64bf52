package feature.configure.panels.custom.monitored_panels;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.tree.TreeNode;

import feature.configure.panels.generic.ConfigRoot;

import ji18n.Language;

import pelbetec.ArHotkey;
import pelbetec.Hotkey;

/**
 * The hotkeys page: the main window's hotkeys, each action with the key that runs it.
 */
public class HotkeysPanel extends ConfigRoot {
    private ArHotkey hotkeys;

    private final AbstractTableModel model = new AbstractTableModel() {
        public int getRowCount() {
            return hotkeys == null ? 0 : hotkeys.size();
        }

        public int getColumnCount() {
            return 2;
        }

        public String getColumnName(int column) {
            return Language.getString(column == 0 ? "Action" : "Hotkey");
        }

        public Object getValueAt(int row, int column) {
            Hotkey hotkey = hotkeys.getRow(row);
            return column == 0 ? hotkey.getAction().getDisplayText() : hotkey.getKeyStroke().getDisplayText();
        }
    };

    public HotkeysPanel(TreeNode root) {
        add(new JScrollPane(new JTable(model)));
    }

    /**
     * Shows the main window's hotkeys as they are now.
     */
    @Override
    public void load() {
        hotkeys = getApp().getSettings().getHotkeyMgr().getHotkeys();
        model.fireTableDataChanged();
    }
}
