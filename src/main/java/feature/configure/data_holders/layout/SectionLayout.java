package feature.configure.data_holders.layout;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

import ji18n.Language;

import jcolumn.Column;
import jcolumn.Columns;
import jcolumn.Layout;

/**
 * Editor of a window's header layout: the layout's ticker columns, then its order columns, each
 * list in its order and each column with its shown flag. load() fills it from the layout, onOk()
 * writes the edits into the layout, cancel() drops them.
 */
public class SectionLayout extends JPanel {
    private final Layout m_layout;
    private final List m_columns = new ArrayList();
    private final List m_shown = new ArrayList();
    private final ColumnsModel m_model = new ColumnsModel();
    private final JTable m_table = new JTable(m_model);

    public SectionLayout(Layout layout) {
        super(new BorderLayout(4, 4));
        m_layout = layout;
        m_table.getColumnModel().getColumn(0).setMaxWidth(60);
        JPanel buttons = new JPanel(new GridLayout(0, 1, 0, 4));
        buttons.add(createMoveButton(Language.getString("Move_Up"), -1));
        buttons.add(createMoveButton(Language.getString("Move_Down"), 1));
        JPanel east = new JPanel(new BorderLayout());
        east.add(buttons, BorderLayout.NORTH);
        add(new JScrollPane(m_table), BorderLayout.CENTER);
        add(east, BorderLayout.EAST);
    }

    /**
     * Fills the editor from the layout's ticker and order columns: their order and which of them
     * are shown.
     */
    public void load() {
        m_columns.clear();
        m_shown.clear();
        Columns[] sections = {m_layout.getTickerColumns(), m_layout.getOrderColumns()};
        for (int s = 0; s < sections.length; s++) {
            for (int i = 0; i < sections[s].size(); i++) {
                Column column = sections[s].getColumn(i);
                m_columns.add(column);
                m_shown.add(Boolean.valueOf(column.shown()));
            }
        }
        m_model.fireTableDataChanged();
    }

    /**
     * Writes the edited order and shown flags into the layout (each column stays in its own list)
     * and tells the layout's observers.
     */
    public void onOk() {
        Columns[] sections = {m_layout.getTickerColumns(), m_layout.getOrderColumns()};
        for (int s = 0; s < sections.length; s++) {
            int position = 0;
            for (int i = 0; i < m_columns.size(); i++) {
                Column column = (Column) m_columns.get(i);
                int index = sections[s].indexOf(column);
                if (index < 0) {
                    continue;
                }
                sections[s].move(index, position++);
                column.setShown(((Boolean) m_shown.get(i)).booleanValue());
            }
        }
        m_layout.notifyChanged();
    }

    /**
     * Drops the edits: the editor shows the layout as it stands.
     */
    public void cancel() {
        if (m_table.isEditing()) {
            m_table.getCellEditor().cancelCellEditing();
        }
        load();
    }

    /**
     * Selects the column shown under the title; with no such column the selection stays.
     */
    public void selectTab(String title) {
        for (int i = 0; i < m_columns.size(); i++) {
            if (((Column) m_columns.get(i)).getLabel().equals(title)) {
                m_table.getSelectionModel().setSelectionInterval(i, i);
                m_table.scrollRectToVisible(m_table.getCellRect(i, 0, true));
                return;
            }
        }
    }

    private JButton createMoveButton(String text, final int step) {
        JButton button = new JButton(text);
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                int from = m_table.getSelectedRow();
                int to = from + step;
                if (from < 0 || to < 0 || to >= m_columns.size()) {
                    return;
                }
                m_columns.add(to, m_columns.remove(from));
                m_shown.add(to, m_shown.remove(from));
                m_model.fireTableDataChanged();
                m_table.getSelectionModel().setSelectionInterval(to, to);
            }
        });
        return button;
    }

    private class ColumnsModel extends AbstractTableModel {
        public int getRowCount() {
            return m_columns.size();
        }

        public int getColumnCount() {
            return 2;
        }

        public String getColumnName(int column) {
            return column == 0 ? Language.getString("Show") : Language.getString("Column");
        }

        public Class getColumnClass(int column) {
            return column == 0 ? Boolean.class : String.class;
        }

        public boolean isCellEditable(int row, int column) {
            return column == 0;
        }

        public Object getValueAt(int row, int column) {
            return column == 0 ? m_shown.get(row) : ((Column) m_columns.get(row)).getLabel();
        }

        public void setValueAt(Object value, int row, int column) {
            if (column == 0) {
                m_shown.set(row, value);
            }
        }
    }
}
