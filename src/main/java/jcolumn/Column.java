package jcolumn;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.Comparator;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import feature.messages.MessageSettings;
import feature.selector.FeatureRule;

import jclient.AppContext;
import jclient.RowContext;
import jclient.TotalRow;

import jcolumn.portfolio.ValueCatalog;
import jcolumn.sort.SortContext;
import jcolumn.sort.Sortable;

import jfix.OrderType;

import jtable.basic.ColumnTableModel;
import jtable.basic.ShowableColumn;
import jtable.basic.TextRenderer;
import jtable.jtsrow.JtsRow;
import jtable.layout.LayoutScope2;

import trader.common.tag.DescriptionTag;

/**
 * Base of the table columns. A column has an id, a key and the menu entries it is listed under in
 * the column chooser; it is bound to a layout and the application context by init, reads its value
 * from a row and styles the cell that shows it.
 */
public abstract class Column extends ShowableColumn implements Sortable, IdentifierColumn, ColumnMeta {
    /**
     * Flow flags that the columns read and keep at their default.
     */
    public static int flowFlag;
    public static int branchGuard;
    public static int mode;
    public static int flowMode;

    protected int m_id;
    protected int m_key;
    protected int m_dataType;
    protected int m_index = -1;
    protected UbCollection m_entries;
    protected String m_header;
    protected String m_toolTip;
    protected String m_tag;
    protected int m_width;
    protected int m_alignment = JLabel.LEFT;
    protected Color m_fg;
    protected Color m_bg;
    protected boolean m_enabled = true;
    protected transient TableCellEditor m_cellEditor;
    protected transient Layout m_layout;
    protected transient Comparator m_comparator;

    public Column(int id, int key, MenuEntry entry) {
        this(id, key, new UbCollection(entry));
    }

    public Column(int id, int key, UbCollection entries) {
        m_id = id;
        m_key = key;
        m_dataType = id;
        m_entries = entries;
    }

    public Column(int id, int key, Object entry) {
        this(id, key, entry instanceof UbCollection ? (UbCollection) entry
                : entry instanceof MenuEntry ? new UbCollection((MenuEntry) entry) : new UbCollection());
    }

    /**
     * Binds the column to the layout that shows it, at the given position.
     */
    public void init(AppContext appContext, Layout layout, int index) {
        m_layout = layout;
        m_index = index;
    }

    public int getId() {
        return m_id;
    }

    public void setId(int id) {
        m_id = id;
    }

    public int getKey() {
        return m_key;
    }

    public int getTypeId() {
        return m_dataType;
    }

    public void setDataType(int dataType) {
        m_dataType = dataType;
    }

    public int getIndex() {
        return m_index;
    }

    public void setIndex(int index) {
        m_index = index;
    }

    public UbCollection getMenuEntries() {
        return m_entries;
    }

    public String getHeaderText() {
        return m_header != null || m_tag == null ? m_header : ji18n.Language.get(m_tag);
    }

    public void setTitle(String title) {
        m_header = title;
    }

    public void setTooltip(String tooltip) {
        m_toolTip = tooltip;
    }

    /**
     * Names the column by a language key: the key's text is the header, and the key is the
     * column's description tag.
     */
    public void setPrimaryTag(String key) {
        m_tag = key;
        m_header = ji18n.Language.get(key);
    }

    /**
     * Sets the header tooltip from a language key.
     */
    public void setSecondaryTag(String key) {
        m_toolTip = ji18n.Language.get(key);
    }

    public int getWidth() {
        return m_width;
    }

    public void setWidth(int width) {
        m_width = width;
    }

    public void setAlignment(int alignment) {
        m_alignment = alignment;
    }

    public void setForegroundColor(Color color) {
        m_fg = color;
    }

    public void setBackgroundColor(Color color) {
        m_bg = color;
    }

    public Layout getLayout() {
        return m_layout;
    }

    /**
     * The application context of the running program; static methods and nested classes of the
     * columns use it too.
     */
    public static AppContext getAppContext() {
        return AppContext.getInstance();
    }

    /**
     * The services of the running program's context, for static methods and helper classes of the
     * columns.
     */
    public static AppContext services() {
        return getAppContext().getServices();
    }

    /** The account values the portfolio columns measure positions against. */
    protected static ValueCatalog getCatalog() {
        return ValueCatalog.INSTANCE;
    }

    public boolean isEnabled() {
        return m_enabled;
    }

    public void setEnabled(boolean enabled) {
        m_enabled = enabled;
    }

    public boolean isSortable() {
        return true;
    }

    /**
     * Plain columns draw with the table's font.
     */
    public boolean hasCustomFont() {
        return false;
    }

    /**
     * The number of layout cells the column covers.
     */
    public int getSpan() {
        return 1;
    }

    public Comparator getComparator(SortContext context) {
        return m_comparator;
    }

    public void setComparator(Comparator comparator) {
        m_comparator = comparator;
    }

    /**
     * The trimmed text of a value that an editor returned.
     */
    public String getEditedText(Object value) {
        return value == null ? null : value.toString().trim();
    }

    /**
     * Applies the column's own colours to a cell; a colour that is not set leaves the cell's.
     */
    public void applyDefaultColors(Component cell) {
        applyForeground(cell, m_fg);
        applyBackground(cell, m_bg);
    }

    public static void applyForeground(Component cell, Color color) {
        if (cell != null && color != null) {
            cell.setForeground(color);
        }
    }

    public static void applyBackground(Component cell, Color color) {
        if (cell != null && color != null) {
            cell.setBackground(color);
        }
    }

    /**
     * Colours a cell by a value against its reference: the layout's positive colours above it, its
     * negative colours below; an equal or unset value (Double.MAX_VALUE or NaN) keeps the cell's.
     */
    public void applyValueColors(Component cell, Layout layout, double value, double reference) {
        if (layout == null || Double.isNaN(value) || Double.isNaN(reference)
                || value == Double.MAX_VALUE || reference == Double.MAX_VALUE) {
            return;
        }
        if (value > reference) {
            applyForeground(cell, layout.getFgPositive());
            applyBackground(cell, layout.getBgPositive());
        } else if (value < reference) {
            applyForeground(cell, layout.getFgNegative());
            applyBackground(cell, layout.getBgNegative());
        }
    }

    /**
     * Columns fill the table when it does not scroll horizontally.
     */
    public static boolean shouldExpand(JTable table, Layout layout) {
        return layout != null && !layout.horizontalScroll();
    }

    /**
     * The width each column gets when all columns share the visible width of the table.
     */
    public static int getMinWidth(JTable table) {
        int count = table.getColumnCount();
        int width = table.getParent() != null ? table.getParent().getWidth() : table.getWidth();
        return count > 0 ? width / count : 0;
    }

    // the table's column interface

    public int getRowHeight() {
        return 0;
    }

    public String getFooterText(ColumnTableModel model) {
        return null;
    }

    public String getTooltip(ColumnTableModel model, Object row, MouseEvent e) {
        return m_toolTip;
    }

    /**
     * The tooltip of the column's header.
     */
    public String getTooltip(ColumnTableModel model) {
        return m_toolTip;
    }

    public TableCellRenderer getRenderer(ColumnTableModel model) {
        return TextRenderer.INSTANCE;
    }

    public void onRenderCell(ColumnTableModel model, Object row, Component cell, boolean isSelected, boolean hasFocus) {
        if (cell instanceof JLabel) {
            ((JLabel) cell).setHorizontalAlignment(m_alignment);
        }
        if (row instanceof RowContext) {
            renderValue(cell, isSelected, (RowContext) row, getValue((RowContext) row));
            renderCell((RowContext) row, isSelected, cell);
        } else if (!isSelected && usesDefaultStyle()) {
            applyDefaultColors(cell);
        }
    }

    /**
     * The column's value for the row; columns that paint their cells without a value of their own
     * have none.
     */
    public Object getValue(RowContext row) {
        return null;
    }

    /**
     * Styles the row's cell after its value's text is set: the column's colours unless the row is
     * selected. Columns that colour otherwise override it.
     */
    public void renderCell(RowContext row, boolean isSelected, Component cell) {
        if (!isSelected && usesDefaultStyle()) {
            applyDefaultColors(cell);
        }
    }

    /**
     * Puts the value of the row into its cell as text, before the cell is styled. Columns that
     * show their value otherwise override it.
     */
    protected void renderValue(Component cell, boolean isSelected, RowContext row, Object value) {
        if (cell instanceof JLabel) {
            ((JLabel) cell).setText(value == null ? "" : value.toString());
        }
    }

    /**
     * Styles the cell of a total row after the row set its theme colours: by default the total's
     * value is painted like any row's.
     */
    public void applyStyle(TotalRow row, Component cell) {
        renderValue(cell, false, row, getValue(row));
        renderCell(row, false, cell);
    }

    /**
     * A second click on the same cell is a double click on the row.
     */
    @Override
    public void onMouseClicked(ColumnTableModel model, Object row, MouseEvent e) {
        if (e.getClickCount() == 2) {
            onDoubleClick(model, row, e);
        }
    }

    /**
     * What a double click on one of the column's cells does; a column without an action does
     * nothing.
     */
    public void onDoubleClick(ColumnTableModel model, Object row, MouseEvent e) {
    }

    /**
     * Whether the column's cells are grouped in sections in the table.
     */
    public boolean hasSections(ColumnTableModel model) {
        return false;
    }

    public boolean isEditable(ColumnTableModel model, Object row) {
        return m_cellEditor != null;
    }

    public TableCellEditor getEditor(ColumnTableModel model, Object row) {
        return m_cellEditor;
    }

    public void onEditCell(ColumnTableModel model, Object row, Component editor, boolean isSelected) {
    }

    /**
     * Columns without an editor take no values.
     */
    public void onValueSet(ColumnTableModel model, Object row, Object value) {
    }

    /**
     * Whether the row shows the column's data.
     */
    public boolean acceptsRow(JtsRow row) {
        return true;
    }

    public boolean isRequired() {
        return false;
    }

    /**
     * The name of the column in menus and in the column chooser.
     */
    public String getLabel() {
        return getHeaderText();
    }

    /**
     * The description of the column in the column chooser, from its tag key; null when it has none.
     */
    public DescriptionTag getDescriptionTag() {
        return m_tag == null ? null : new DescriptionTag(m_tag);
    }

    /**
     * Whether the column can be offered now, for example when its data source is there.
     */
    public boolean isAvailable() {
        return true;
    }

    /**
     * Whether the column shows data that needs a subscription of its own.
     */
    public boolean isSubscriptionRequired() {
        return false;
    }

    public boolean isSubscribed() {
        return !isSubscriptionRequired();
    }

    /**
     * The message that offers the subscription; null for a column that needs none.
     */
    public MessageSettings getSubscriptionMessage() {
        return null;
    }

    /**
     * The parameters of the service that sells the subscription; null for a column that needs none.
     */
    public String getServiceParameters() {
        return null;
    }

    /**
     * Whether the column shows only values above zero.
     */
    public boolean isPositiveOnly() {
        return false;
    }

    /**
     * Whether the cell gets the column's own colours before the column styles it.
     */
    public boolean usesDefaultStyle() {
        return true;
    }

    public boolean isFixedWidth() {
        return false;
    }

    public boolean isResizable() {
        return !isFixedWidth();
    }

    /**
     * Whether the column shows a rate rather than an amount.
     */
    public boolean isRateColumn() {
        return false;
    }

    /** No column filters a page's rows: nothing in the code filters them, so the header menu offers no Filter_by_column. */
    public boolean isFilterable() {
        return false;
    }

    /** Whether the column shows its second display mode (see isActive). */
    public boolean isSecondaryMode() {
        return !isActive();
    }

    /** Puts a column with two display modes in its second (close) or its first (refresh) one. */
    public void setSecondaryMode(boolean secondaryMode) {
        if (secondaryMode) {
            close();
        } else {
            refresh();
        }
        // the header follows the mode (Change / Change_(%)), as clearSortState's layout reset does
        if (m_layout != null) {
            m_layout.notifyChanged();
        }
    }

    /**
     * Adds this kind of column to a column list; a column that can stand more than once adds a new
     * one.
     */
    public void addColumn(Columns columns) {
        if (!columns.contains(getId())) {
            columns.add(this);
        }
    }

    /**
     * The name of the feature the column needs; null for a column that needs none.
     */
    public String getFeatureName() {
        FeatureRule rule = getFeatureRule();
        return rule == null ? null : rule.toString();
    }

    /**
     * The panel of the column's own settings, built into the given panel; null for a column
     * without settings.
     */
    public JPanel buildCustomPanel(JPanel panel) {
        return null;
    }

    /**
     * Applies the settings of the custom panel.
     */
    public void onCustomPanelOK() {
    }

    /**
     * The feature a column needs to be offered; null for a column that needs none.
     */
    public FeatureRule getFeatureRule() {
        return null;
    }

    /**
     * Whether the column is offered for an order type: every category of the column must allow it.
     */
    public boolean isAllowedFor(OrderType type) {
        return m_entries == null || m_entries.matchesAll(type);
    }

    /**
     * The type of the values the column displays; its data type unless a subclass shows another.
     */
    public int getDisplayTypeId() {
        return getTypeId();
    }

    /**
     * The place of the column when columns are ordered for display; its key unless a subclass
     * fixes another.
     */
    public int getSortOrder() {
        return m_key;
    }

    /**
     * Switches a column with two display modes back to its first one; a column with one mode has
     * nothing to switch.
     */
    public void refresh() {
    }

    /**
     * Switches a column with two display modes to its second one; a column with one mode has
     * nothing to switch.
     */
    public void close() {
    }

    /**
     * Whether the column shows its first display mode; always so for a column with one mode.
     */
    public boolean isActive() {
        return true;
    }

    /**
     * Opens the column's own settings, chosen from the table header for the scope (ticker or
     * order columns) the column was picked in: the custom panel in an OK/Cancel dialog; OK applies
     * it and tells the column's layout. A column without settings shows nothing.
     */
    public void configure(LayoutScope2 scope) {
        JPanel panel = buildCustomPanel(new JPanel());
        if (panel == null) {
            return;
        }
        int answer = JOptionPane.showConfirmDialog(null, panel, getHeaderText(), JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
        if (answer == JOptionPane.OK_OPTION) {
            onCustomPanelOK();
            Layout layout = getLayout();
            if (layout != null) {
                layout.notifyChanged();
            }
        }
    }

    /**
     * A click on the column's header goes through the program's header click handler, which sorts
     * only while the sort-on-header-click setting is on.
     */
    @Override
    public void handleSortRequest(jtable.basic.RowContext context, MouseEvent e) {
        ColumnSortMouseHandler.handleColumnPopup(context, this, e);
    }

    /**
     * A column shows while the user shows it and it is enabled: the session's column feature gates
     * (feature.selector.FeatureLayoutRegistry) disable a column whose feature is off.
     */
    @Override
    public boolean shown() {
        return super.shown() && isEnabled();
    }
}
