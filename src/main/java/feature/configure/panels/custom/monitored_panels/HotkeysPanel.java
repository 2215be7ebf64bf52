package feature.configure.panels.custom.monitored_panels;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;
import javax.swing.tree.TreeNode;

import feature.configure.ConfigNodeAction;
import feature.configure.panels.generic.ConfigRoot;
import feature.configure.panels.generic.HotkeyHandler;

import ji18n.Language;

import pelbetec.ArHotkey;
import pelbetec.Hotkey;
import pelbetec.HotkeyStroke;

/**
 * The hotkeys page: the main window's hotkeys, each action with the key that runs it. Change opens
 * the key dialog on the selected row; the keys it gives are kept here and set when applied.
 */
public class HotkeysPanel extends ConfigRoot {
    private ArHotkey hotkeys;
    private final Map changedKeys = new HashMap();
    private HotkeyHandler keyDialog;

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
            return column == 0 ? hotkey.getAction().getDisplayText() : getKeyStroke(row).getDisplayText();
        }
    };

    public HotkeysPanel(TreeNode root) {
        final JTable table = new JTable(model);
        add(new JScrollPane(table));
        JButton change = new JButton(Language.getString("Change"));
        change.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                int row = table.getSelectedRow();
                if (row < 0) {
                    return;
                }
                if (keyDialog == null) {
                    keyDialog = new HotkeyHandler(SwingUtilities.getWindowAncestor(HotkeysPanel.this));
                }
                keyDialog.open(getKeyStroke(row), e);
                if (keyDialog.getKeyStroke() != null) {
                    changedKeys.put(Integer.valueOf(row), keyDialog.getKeyStroke());
                    model.fireTableRowsUpdated(row, row);
                }
            }
        });
        add(change);
    }

    /**
     * Shows the main window's hotkeys as they are now.
     */
    @Override
    public void load() {
        hotkeys = getApp().getSettings().getHotkeyMgr().getHotkeys();
        changedKeys.clear();
        model.fireTableDataChanged();
    }

    /**
     * Sets the changed keys on the hotkeys of the settings, which the main window's hotkeys run.
     */
    @Override
    public void save(boolean applyChanges) throws ConfigNodeAction {
        for (Iterator i = changedKeys.entrySet().iterator(); i.hasNext();) {
            Map.Entry entry = (Map.Entry) i.next();
            hotkeys.getRow(((Integer) entry.getKey()).intValue()).setKeyStroke((HotkeyStroke) entry.getValue());
        }
        changedKeys.clear();
    }

    /**
     * The key of the row: the one changed here, else the hotkey's own.
     */
    private HotkeyStroke getKeyStroke(int row) {
        HotkeyStroke changed = (HotkeyStroke) changedKeys.get(Integer.valueOf(row));
        return changed != null ? changed : hotkeys.getRow(row).getKeyStroke();
    }
}
