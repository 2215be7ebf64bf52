package jsecdef;

import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JScrollPane;

/**
 * A filter of a definition chooser on one column: the values the column may take, shown as a
 * list, and the values the user picked from it.
 */
public class MenuSelectionHandler {
    private final ColumnIdEnum column;
    private final Object orderType;
    private final boolean comboAccessible;
    private final List options = new ArrayList();
    private final DefaultListModel listModel = new DefaultListModel();
    private final JList list = new JList(listModel);
    private JComponent component;
    private FilterPanel panel;

    public MenuSelectionHandler(ColumnIdEnum a_colId, Object orderType, boolean a_comboAccessible) {
        this.column = a_colId;
        this.orderType = orderType;
        this.comboAccessible = a_comboAccessible;
    }

    public ColumnIdEnum getColumn() {
        return column;
    }

    public ColumnIdEnum getColumnId() {
        return column;
    }

    /** The name the filter shows: the column's. */
    public String getDisplayName() {
        return column.name();
    }

    public String getDisplayTag() {
        return column.name();
    }

    /** Whether the filter narrows the rows; a plain column filter only lists the values. */
    protected boolean isFilterable() {
        return false;
    }

    /** The values the column may take. */
    public List getOptions() {
        return options;
    }

    /** Replaces the values; the list shows them after init. */
    public void setValues(List values) {
        options.clear();
        if (values != null) {
            options.addAll(values);
        }
    }

    /** Builds the list of values and the component that shows it. */
    public void init() {
        listModel.clear();
        for (int i = 0; i < options.size(); i++) {
            listModel.addElement(options.get(i));
        }
        component = createComponent();
    }

    /** The list in a scroll pane. */
    protected JComponent createComponent() {
        return new JScrollPane(list);
    }

    public JList getList() {
        return list;
    }

    /** Shows the filter in the panel: its component goes into the panel's filter box. */
    public void setPanel(FilterPanel panel) {
        this.panel = panel;
        if (component == null) {
            init();
        }
        panel.getFilterBox().add(component);
    }

    /** Drops the user's picks. */
    public void clear() {
        list.clearSelection();
    }

    /** The first picked value, or null when none is picked. */
    public Object getSelectedText() {
        return list.getSelectedValue();
    }

    public Object getValue() {
        return getSelectedText();
    }

    /** The component that shows the filter, built on first use. */
    public JComponent getComponent() {
        if (component == null) {
            init();
        }
        return component;
    }
}
