package jclient.action.ui2menu;

import java.awt.event.ActionEvent;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.RowFilter;
import javax.swing.RowSorter;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

import jclient.AccountInfo;
import jclient.AppContext;
import jclient.Contract2;
import jclient.CustomTable;
import jclient.InstrumentInfo;
import jclient.RowContext;

import pelbetec.CancelAction;
import pelbetec.ClearRowAction;
import pelbetec.HotkeyMgr;

import veldaren.MenuItemWrapper;

import jutils.MenuItemGroup;
import jutils.StringUtils;

import trader.action.SimpleAction;
import trader.common.tag.DescriptionTag;
import trader.common.tag.TagConstants;
import trader.tab.ClickTraderWindow;
import trader.tab.VisibilityManager;

/**
 * The row, view, sort, hotkey and debug items of a window's context menu. Each acts, when chosen,
 * on the rows of the trader window's active page (the page RowActionsMenu enables them for).
 */
public class MenuItemFactory {
    private static final String HIDDEN_ROWS = "jts-hidden-rows";

    /** Hides the selected rows of the active page's table. */
    public static JMenuItem createHideItem(InstrumentInfo instrumentInfo) {
        return new MenuItemGroup(new RowAction(TagConstants.HIDE, RowAction.HIDE));
    }

    /** Shows again every row that the hide item hid. */
    public static JMenuItem createShowItem() {
        return new MenuItemGroup(new RowAction(new DescriptionTag("Show"), RowAction.SHOW));
    }

    /** Inserts a blank row above the selection of the main window's page. */
    public static JMenuItem createInsertRowItem() {
        return new MenuItemGroup(new ConstructorMarker(TagConstants.INSERT_ROW, AppContext.getInstance().getMenuOwner()));
    }

    /** Deletes the selected rows of the main window's page; the delete hotkey runs the same. */
    public static JMenuItem createDeleteRowItem(HotkeyMgr hotkeyMgr) {
        AccessTag action = new AccessTag(TagConstants.DELETE_ROWS, AppContext.getInstance().getMenuOwner());
        return new MenuItemWrapper(action, hotkeyMgr, CancelAction.class);
    }

    /** Inserts a header row, titled as the user types it, above the selected row. */
    public static JMenuItem createHeaderItem() {
        return new MenuItemGroup(new RowAction(TagConstants.HEADER, RowAction.HEADER));
    }

    /** Shows the description of the selected row's contract. */
    public static JMenuItem createDetailsItem(InstrumentInfo instrumentInfo) {
        return new MenuItemGroup(new RowAction(TagConstants.DETAILS, RowAction.DETAILS));
    }

    /** Clears the values of the selected row. */
    public static JMenuItem createClearItem(HotkeyMgr hotkeyMgr) {
        return new MenuItemWrapper(new RowAction(TagConstants.CLEAR, RowAction.CLEAR), hotkeyMgr, ClearRowAction.class);
    }

    /** Checked while the visibility manager shows rows only where their conditions hold. */
    public static JMenuItem createConditionalItem(final VisibilityManager visibilityManager) {
        final JCheckBoxMenuItem item = new JCheckBoxMenuItem(TagConstants.CONDITIONAL.getText(), visibilityManager.isConditional());
        item.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                visibilityManager.setConditional(item.isSelected());
            }
        });
        return item;
    }

    /** Sorts the active page's rows by the selected column, ascending then descending. */
    public static JMenuItem createSortItem() {
        return new MenuItemGroup(new RowAction(TagConstants.SORT, RowAction.SORT));
    }

    /** Takes the sort off the active page's rows. */
    public static JMenuItem createUnsortItem() {
        return new MenuItemGroup(new RowAction(new DescriptionTag("Unsort"), RowAction.UNSORT));
    }

    /** Checked while the manager's hotkeys are registered; unchecking releases them. */
    public static JMenuItem createHotkeysItem(final HotkeyMgr hotkeyMgr) {
        final JCheckBoxMenuItem item = new JCheckBoxMenuItem(TagConstants.HOTKEYS.getText(), true);
        item.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (item.isSelected())
                    hotkeyMgr.registerHotkeys();
                else
                    hotkeyMgr.releaseHotkeys();
            }
        });
        return item;
    }

    /** Checked while the debug mode is on. */
    public static JMenuItem createDebugItem() {
        final JCheckBoxMenuItem item = new JCheckBoxMenuItem(new DescriptionTag("Debug").getText(), StringUtils.debugMode);
        item.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                StringUtils.debugMode = item.isSelected();
            }
        });
        return item;
    }

    /** The sorter of the table, installed when the table has none. */
    static TableRowSorter sorterOf(JTable table) {
        RowSorter sorter = table.getRowSorter();
        if (sorter instanceof TableRowSorter)
            return (TableRowSorter) sorter;
        TableRowSorter rowSorter = new TableRowSorter(table.getModel());
        table.setRowSorter(rowSorter);
        return rowSorter;
    }

    /** The model rows the hide item hid in the table. */
    static Set hiddenRows(JTable table) {
        Set rows = (Set) table.getClientProperty(HIDDEN_ROWS);
        if (rows == null) {
            rows = new HashSet();
            table.putClientProperty(HIDDEN_ROWS, rows);
        }
        return rows;
    }

    /** Leaves out the model rows of the set. */
    static class HiddenRowFilter extends RowFilter<TableModel, Integer> {
        private final Set rows;

        HiddenRowFilter(Set rows) {
            this.rows = rows;
        }

        @Override
        public boolean include(Entry<? extends TableModel, ? extends Integer> entry) {
            return !rows.contains(entry.getIdentifier());
        }
    }

    /**
     * One row command on the active page of the trader window, read when the item is chosen.
     */
    static class RowAction extends SimpleAction {
        static final int HIDE = 0;
        static final int SHOW = 1;
        static final int HEADER = 2;
        static final int DETAILS = 3;
        static final int CLEAR = 4;
        static final int SORT = 5;
        static final int UNSORT = 6;

        private final int command;

        RowAction(DescriptionTag tag, int command) {
            super(tag);
            this.command = command;
        }

        @Override
        public void perform(ActionEvent e) {
            ClickTraderWindow window = getSession().getTraderWindow();
            AccountInfo page = window == null ? null : window.getActivePage();
            CustomTable table = page == null ? null : page.getTable();
            if (table == null)
                return;
            int selected = table.getSelectedRow();
            switch (command) {
            case HIDE: {
                Set rows = hiddenRows(table);
                int[] view = table.getSelectedRows();
                for (int i = 0; i < view.length; i++)
                    rows.add(Integer.valueOf(table.convertRowIndexToModel(view[i])));
                sorterOf(table).setRowFilter(new HiddenRowFilter(rows));
                break;
            }
            case SHOW:
                hiddenRows(table).clear();
                sorterOf(table).setRowFilter(null);
                break;
            case HEADER: {
                String title = JOptionPane.showInputDialog(table, TagConstants.HEADER.getText());
                if (title == null || title.length() == 0 || page.isReadOnly())
                    return;
                int position = selected < 0 ? table.getModel().getRowCount() : table.convertRowIndexToModel(selected);
                page.insertRows(position, title, true);
                break;
            }
            case DETAILS: {
                RowContext row = window.getSelectedRow();
                Contract2 contract = row == null ? null : row.getSnapshot();
                if (contract != null)
                    JOptionPane.showMessageDialog(table, contract.getDescription(true), TagConstants.DETAILS.getText(),
                            JOptionPane.INFORMATION_MESSAGE);
                break;
            }
            case CLEAR: {
                RowContext row = window.getSelectedRow();
                if (row != null) {
                    row.clearValues();
                    table.repaint();
                }
                break;
            }
            case SORT: {
                int column = table.getSelectedColumn();
                if (column >= 0)
                    sorterOf(table).toggleSortOrder(table.convertColumnIndexToModel(column));
                break;
            }
            case UNSORT:
                sorterOf(table).setSortKeys(null);
                break;
            }
        }
    }
}
