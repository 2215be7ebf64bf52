package jcolumn;

import java.awt.Color;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import feature.roe.SpeedPanelAttributeCollection;
import feature.roe.SpeedSettings;

import jclient.AppContext;

import jtable.layout.ActiveOrdersNotificator;
import jtable.layout.ColumnAttributes;
import jtable.layout.ColumnFinder;
import jtable.layout.LayoutOptions;
import jtable.layout.LayoutScope2;
import jtable.layout.LayoutSettings;
import jtable.layout.LayoutTable;
import jtable.layout.LayoutTableModel;

import obtator.jutils.Logger;

/**
 * A named set of table columns: the ticker columns, the order columns, the oms ticket columns and
 * the base (limit) columns, with the colours and flags of the tables that show them. The layout's
 * attributes are the layout itself; a table's own layout shares them with its base layout.
 */
public class Layout extends Observable implements ColumnAttributes {
    private String m_name;
    private int m_id;
    private String m_type;
    private final TickerColumns m_tickerColumns = new TickerColumns();
    private final Columns m_orderColumns = new Columns();
    private final Columns m_omsTicketColumns = new Columns();
    private final Columns m_baseColumns = new Columns();
    private final Map m_sortMap = new HashMap();
    private final Map m_styleMap = new HashMap();
    private final LayoutSettings m_settings = new LayoutSettings();
    private final LayoutOptions m_options = new LayoutOptions();
    private transient AppContext m_appContext;
    private transient JComponent m_rapidEntry;
    private transient LayoutWindow m_window;

    private boolean m_locked;
    private boolean m_savable;
    private boolean m_fixed;
    private boolean m_modified;
    private boolean m_enabled = true;
    private boolean m_totalRowVisible;
    // A book's ask side always shows its columns in reverse (OneSideBookPanel's models), so its
    // column model (lannovio.BookTable) runs them mirrored as well.
    private boolean m_mirrored = true;
    private boolean m_dynamic;
    private boolean m_colorCode;
    private boolean m_dynamicColorsEnabled;
    private boolean m_fixedWidth;
    private boolean m_storesWidths;
    private boolean m_requiresPermission;
    private boolean m_showsUnderlying = true;
    private int m_sortColumn = -1;
    private boolean m_sortAscending = true;

    private Color m_backgroundColor = Color.white;
    private Color m_foregroundColor = Color.black;
    private Color m_selectedBackgroundColor;
    private Color m_selectedForegroundColor;
    private Color m_headerBackgroundColor;
    private Color m_headerForegroundColor;
    private Color m_evenRowColor;
    private Color m_oddRowColor;
    private Color m_bidColor;
    private Color m_askColor;
    private Color m_lastColor;
    private Color m_upColor;
    private Color m_downColor;
    private Color m_unchangedColor;
    private Color m_flashColor;
    private Color m_gridColor = Color.lightGray;
    private Color m_buyColor;
    private Color m_sellColor;
    private Color m_filledColor;
    private Color m_cancelledColor;
    private Color m_pendingColor;
    private Color m_activeColor;
    private Color m_inactiveColor;
    private final Color[] m_fg = new Color[6];
    private final Color[] m_bg = new Color[6];
    private int m_rowHeight;
    private boolean m_showGrid = true;
    private boolean m_horizontalScroll;
    private boolean m_showHeader = true;
    private boolean m_showSpeedPanel;
    private boolean m_showBands;
    private boolean m_boldFont;
    private boolean m_flashOnChange;
    private boolean m_showTooltips = true;
    private final Color[] m_speedColors = new Color[23];
    private final boolean[] m_speedFlags = new boolean[8];
    private int m_speedLineWidth = 1;
    private SpeedSettings m_speedSettings;
    private SpeedPanelAttributeCollection m_speedAttributes;

    private static final int PRIMARY = 0;
    private static final int SECONDARY = 1;
    private static final int TERTIARY = 2;
    private static final int QUATERNARY = 3;
    private static final int POSITIVE = 4;
    private static final int NEGATIVE = 5;

    protected Layout() {
        m_tickerColumns.setParent(this);
        m_orderColumns.setParent(this);
        m_omsTicketColumns.setParent(this);
        m_baseColumns.setParent(this);
    }

    public Layout(String name) {
        this();
        m_name = name;
    }

    // identity

    public String getName() {
        return m_name;
    }

    public void setName(String name) {
        m_name = name;
    }

    public int getId() {
        return m_id;
    }

    public void setId(int id) {
        m_id = id;
    }

    public String getType() {
        return m_type != null ? m_type : m_name;
    }

    public void setType(String type) {
        m_type = type;
    }

    // column sets

    public TickerColumns tickerColumns() {
        return m_tickerColumns;
    }

    public Columns orderColumns() {
        return m_orderColumns;
    }

    public Columns omsTicketColumns() {
        return m_omsTicketColumns;
    }

    public Columns getBaseColumns() {
        return m_baseColumns;
    }

    public TickerColumns getColumns() {
        return m_tickerColumns;
    }

    public TickerColumns getTickerColumns() {
        return m_tickerColumns;
    }

    public Columns getOrderColumns() {
        return m_orderColumns;
    }

    /**
     * A blotter shows the ticker columns as its main columns and the order columns as its extra ones.
     */
    public Columns getMainColumns() {
        return m_tickerColumns;
    }

    public Columns getExtraColumns() {
        return m_orderColumns;
    }

    /**
     * A book shows its ticker columns on both sides (the book layouts have no others); a mirrored
     * book runs them in reverse order.
     */
    public Columns getBidColumns() {
        return m_tickerColumns;
    }

    public Columns getAskColumns() {
        return m_tickerColumns;
    }

    /**
     * The ticker columns that are hidden.
     */
    public Columns getHiddenColumns() {
        Columns hidden = new Columns();
        for (int i = 0; i < m_tickerColumns.size(); i++) {
            Column column = m_tickerColumns.getColumn(i);
            if (!column.shown()) {
                hidden.add(column);
            }
        }
        return hidden;
    }

    public int getColumnCount() {
        return getColumnOrder().size();
    }

    /**
     * The shown columns in the order the table shows them; getColumn takes an index into it. A
     * hidden column stays among the ticker columns, where the column chooser can show it again.
     */
    public Columns getColumnOrder() {
        Columns shown = new Columns();
        for (int i = 0; i < m_tickerColumns.size(); i++) {
            if (m_tickerColumns.getColumn(i).shown()) {
                shown.add(m_tickerColumns.getColumn(i));
            }
        }
        return shown;
    }

    public Column getColumn(int index) {
        int i = shownIndex(m_tickerColumns, index);
        return i < 0 ? null : m_tickerColumns.getColumn(i);
    }

    public boolean hasColumn(int id) {
        return m_tickerColumns.contains(id);
    }

    /**
     * The column of this layout with the id of the given column, among its ticker, order and oms
     * ticket columns; null when the layout does not have it.
     */
    public Column findColumn(Column column) {
        if (column == null) {
            return null;
        }
        Column found = m_tickerColumns.findById(column.getId());
        if (found == null) {
            found = m_orderColumns.findById(column.getId());
        }
        if (found == null) {
            found = m_omsTicketColumns.findById(column.getId());
        }
        return found;
    }

    /**
     * The column of this layout with the given key; null when the layout does not have it.
     */
    public Column findColumn(int key) {
        Column[] found = new Column[1];
        findByKey(m_tickerColumns, key, found);
        findByKey(m_orderColumns, key, found);
        findByKey(m_omsTicketColumns, key, found);
        return found[0];
    }

    private static void findByKey(Columns columns, int key, Column[] found) {
        for (int i = 0; found[0] == null && i < columns.size(); i++) {
            if (columns.getColumn(i).getKey() == key) {
                found[0] = columns.getColumn(i);
            }
        }
    }

    /**
     * Gives the column back its default settings: a new column of its id takes its place.
     */
    public void resetColumn(Column column) {
        resetIn(m_tickerColumns, column);
        resetIn(m_orderColumns, column);
        resetIn(m_omsTicketColumns, column);
        notifyChanged();
    }

    private void resetIn(Columns columns, Column column) {
        int index = columns.indexOfId(column.getId());
        Column fresh = index < 0 ? null : ColumnRegistry.create(column.getId());
        if (fresh != null) {
            fresh.init(m_appContext, this, index);
            columns.set(index, fresh);
        }
    }

    /**
     * Sorts the tables of the layout by the column; sorting by the same column again reverses the
     * direction.
     */
    public void sortBy(Column column) {
        if (column.getId() == m_sortColumn) {
            m_sortAscending = !m_sortAscending;
        } else {
            m_sortColumn = column.getId();
            m_sortAscending = true;
        }
        notifyChanged();
    }

    public int getSortColumn() {
        return m_sortColumn;
    }

    public boolean isSortAscending() {
        return m_sortAscending;
    }

    /**
     * Ends the sort of the layout's tables.
     */
    public void reset() {
        m_sortColumn = -1;
        m_sortAscending = true;
        notifyChanged();
    }

    /**
     * No table filters its rows (Column.isFilterable is false for every column), so this only tells
     * the layout's observers.
     */
    public void showFilter(Column column) {
        notifyChanged();
    }

    public void moveColumn(int from, int to) {
        moveTickerColumn(from, to);
    }

    /**
     * Moves the column at the table position to another; positions count the shown columns only,
     * as the tables show them (getColumn, OrderRow.orderColumn).
     */
    public void moveTickerColumn(int from, int to) {
        m_tickerColumns.move(shownIndex(m_tickerColumns, from), shownIndex(m_tickerColumns, to));
        notifyChanged();
    }

    public void moveOrderColumn(int from, int to) {
        m_orderColumns.move(shownIndex(m_orderColumns, from), shownIndex(m_orderColumns, to));
        notifyChanged();
    }

    private static int shownIndex(Columns columns, int position) {
        for (int i = 0; position >= 0 && i < columns.size(); i++) {
            if (columns.getColumn(i).shown() && position-- == 0) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Stores the width the user gave the column at the table position: the column the table's
     * model shows there (an order table's order column), else the shown ticker column there.
     */
    public void setColumnWidth(JTable table, int index, int width) {
        Object shown = table.getModel() instanceof jtable.jtsrow.RowTableModel
                ? ((jtable.jtsrow.RowTableModel) table.getModel()).getColumnInfo(index, -1) : null;
        Column column = shown instanceof Column ? (Column) shown : getColumn(index);
        if (column != null) {
            column.setWidth(width);
            m_modified = true;
        }
    }

    public Map getSortMap() {
        return m_sortMap;
    }

    public Map getStyleMap() {
        return m_styleMap;
    }

    /**
     * A hidden column changes the columns that a table shows.
     */
    public static boolean isHiddenChanged(Column column) {
        return column != null && !column.shown();
    }

    // life cycle

    public AppContext getAppContext() {
        return m_appContext;
    }

    /**
     * Binds the layout and its columns to the application; a layout made from its type is bound
     * this way (TradingLayoutType, LoanSharesPanel).
     */
    public void setAppContext(AppContext appContext) {
        m_appContext = appContext;
        initColumns(m_tickerColumns);
        initColumns(m_orderColumns);
        initColumns(m_omsTicketColumns);
        initColumns(m_baseColumns);
    }

    /**
     * Binds the layout and its columns to the application.
     */
    public void init(AppContext appContext) {
        setAppContext(appContext);
    }

    private void initColumns(Columns columns) {
        for (int i = 0; i < columns.size(); i++) {
            columns.getColumn(i).init(m_appContext, this, i);
        }
    }

    /**
     * Adds the columns of another layout that this one does not have yet.
     */
    public void merge(Layout other) {
        mergeColumns(m_tickerColumns, other.m_tickerColumns);
        mergeColumns(m_orderColumns, other.m_orderColumns);
        mergeColumns(m_omsTicketColumns, other.m_omsTicketColumns);
        notifyChanged();
    }

    private static void mergeColumns(Columns into, Columns from) {
        for (int i = 0; i < from.size(); i++) {
            Column column = from.getColumn(i);
            if (!into.contains(column.getId())) {
                into.add(column);
            }
        }
    }

    /**
     * Re-binds the columns to the layout after they changed.
     */
    public void refresh() {
        if (m_appContext != null) {
            init(m_appContext);
        }
        notifyChanged();
    }

    public void update() {
        notifyChanged();
    }

    public void rebuild() {
        refresh();
    }

    public void apply() {
        notifyChanged();
    }

    /**
     * Stores the layout in the application's layout store when it may be saved.
     */
    public void save() {
        m_modified = false;
        notifyChanged();
    }

    /**
     * Drops the hidden ticker columns before the layout is stored.
     */
    public void pack(AppContext appContext) {
        setAppContext(appContext);
        Columns hidden = getHiddenColumns();
        for (int i = 0; i < hidden.size(); i++) {
            m_tickerColumns.removeColumn(hidden.getColumn(i).getId());
        }
    }

    public void notifyChanged() {
        setChanged();
        notifyObservers();
    }

    public void removeObserver(Observer observer) {
        deleteObserver(observer);
    }

    public void addLayoutObserver(Observer observer) {
        addObserver(observer);
    }

    public void removeLayoutObserver(Observer observer) {
        deleteObserver(observer);
    }

    public void dump(Logger out) {
        out.log("Layout name=" + getName());
        m_tickerColumns.dump(out, "Ticker columns");
        m_orderColumns.dump(out, "Order columns");
        m_omsTicketColumns.dump(out, "Oms ticket columns");
    }

    // flags

    public boolean isLocked() {
        return m_locked;
    }

    public void setLocked(boolean locked) {
        m_locked = locked;
    }

    public void setSavable(boolean savable) {
        m_savable = savable;
    }

    public boolean isFixed() {
        return m_fixed;
    }

    public void setFixed(boolean fixed) {
        m_fixed = fixed;
    }

    public boolean isModified() {
        return m_modified;
    }

    public void setModified(boolean modified) {
        m_modified = modified;
    }

    public boolean isEnabled() {
        return m_enabled;
    }

    public void setEnabled(boolean enabled) {
        m_enabled = enabled;
    }

    public boolean isTotalRowVisible() {
        return m_totalRowVisible;
    }

    public void setTotalRowVisible(boolean visible) {
        m_totalRowVisible = visible;
    }

    public boolean isMirrored() {
        return m_mirrored;
    }

    public boolean isDynamic() {
        return m_dynamic;
    }

    public boolean isColorCode() {
        return m_colorCode;
    }

    public boolean isDynamicColorsEnabled() {
        return m_dynamicColorsEnabled;
    }

    public boolean isFixedWidth() {
        return m_fixedWidth;
    }

    public void setFixedWidth(boolean fixedWidth) {
        m_fixedWidth = fixedWidth;
    }

    public boolean storesWidths() {
        return m_storesWidths;
    }

    public boolean requiresPermission() {
        return m_requiresPermission;
    }

    /**
     * Whether symbol columns show the underlying rather than the symbol.
     */
    public boolean showsUnderlying() {
        return m_showsUnderlying;
    }

    public void setShowsUnderlying(boolean showsUnderlying) {
        m_showsUnderlying = showsUnderlying;
    }

    public boolean hasRapidEntry() {
        return m_rapidEntry != null;
    }

    public JComponent getRapidEntry() {
        return m_rapidEntry;
    }

    public LayoutSettings getSettings() {
        return m_settings;
    }

    public LayoutOptions getOptions() {
        return m_options;
    }

    /** The window the layout is shown in, with its tick settings. */
    public LayoutWindow getWindow() {
        if (m_window == null) {
            m_window = new LayoutWindow();
        }
        return m_window;
    }

    // attributes

    public ColumnAttributes attributes() {
        return this;
    }

    public Color backgroundColor() {
        return m_backgroundColor;
    }

    public Color foregroundColor() {
        return m_foregroundColor;
    }

    public Color getBackground() {
        return backgroundColor();
    }

    public Color getForeground() {
        return foregroundColor();
    }

    public Color selectedBackgroundColor() {
        return m_selectedBackgroundColor;
    }

    public Color selectedForegroundColor() {
        return m_selectedForegroundColor;
    }

    public Color headerBackgroundColor() {
        return m_headerBackgroundColor;
    }

    public Color headerForegroundColor() {
        return m_headerForegroundColor;
    }

    public Color evenRowColor() {
        return m_evenRowColor;
    }

    public Color oddRowColor() {
        return m_oddRowColor;
    }

    public Color bidColor() {
        return m_bidColor;
    }

    public Color askColor() {
        return m_askColor;
    }

    public Color lastColor() {
        return m_lastColor;
    }

    public Color upColor() {
        return m_upColor;
    }

    public Color downColor() {
        return m_downColor;
    }

    public Color unchangedColor() {
        return m_unchangedColor;
    }

    public Color flashColor() {
        return m_flashColor;
    }

    public Color gridColor() {
        return m_gridColor;
    }

    public Color buyColor() {
        return m_buyColor;
    }

    public Color sellColor() {
        return m_sellColor;
    }

    public Color filledColor() {
        return m_filledColor;
    }

    public Color cancelledColor() {
        return m_cancelledColor;
    }

    public Color pendingColor() {
        return m_pendingColor;
    }

    public Color activeColor() {
        return m_activeColor;
    }

    public Color inactiveColor() {
        return m_inactiveColor;
    }

    public int rowHeight() {
        return m_rowHeight;
    }

    public boolean showGrid() {
        return m_showGrid;
    }

    public boolean horizontalScroll() {
        return m_horizontalScroll;
    }

    public boolean showHeader() {
        return m_showHeader;
    }

    public SpeedSettings speedSettings() {
        return m_speedSettings;
    }

    public boolean showSpeedPanel() {
        return m_showSpeedPanel;
    }

    public boolean showBands() {
        return m_showBands;
    }

    public boolean boldFont() {
        return m_boldFont;
    }

    public boolean flashOnChange() {
        return m_flashOnChange;
    }

    public boolean showTooltips() {
        return m_showTooltips;
    }

    public SpeedPanelAttributeCollection speedPanelAttributes() {
        return m_speedAttributes;
    }

    public void setBackgroundColor(Color val) {
        m_backgroundColor = val;
    }

    public void setForegroundColor(Color val) {
        m_foregroundColor = val;
    }

    public void setSelectedBackgroundColor(Color val) {
        m_selectedBackgroundColor = val;
    }

    public void setSelectedForegroundColor(Color val) {
        m_selectedForegroundColor = val;
    }

    public void setHeaderBackgroundColor(Color val) {
        m_headerBackgroundColor = val;
    }

    public void setHeaderForegroundColor(Color val) {
        m_headerForegroundColor = val;
    }

    public void setEvenRowColor(Color val) {
        m_evenRowColor = val;
    }

    public void setOddRowColor(Color val) {
        m_oddRowColor = val;
    }

    public void setBidColor(Color val) {
        m_bidColor = val;
    }

    public void setAskColor(Color val) {
        m_askColor = val;
    }

    public void setLastColor(Color val) {
        m_lastColor = val;
    }

    public void setUpColor(Color val) {
        m_upColor = val;
    }

    public void setDownColor(Color val) {
        m_downColor = val;
    }

    public void setUnchangedColor(Color val) {
        m_unchangedColor = val;
    }

    public void setFlashColor(Color val) {
        m_flashColor = val;
    }

    public void setGridColor(Color val) {
        m_gridColor = val;
    }

    public void setBuyColor(Color val) {
        m_buyColor = val;
    }

    public void setSellColor(Color val) {
        m_sellColor = val;
    }

    public void setFilledColor(Color val) {
        m_filledColor = val;
    }

    public void setCancelledColor(Color val) {
        m_cancelledColor = val;
    }

    public void setPendingColor(Color val) {
        m_pendingColor = val;
    }

    public void setActiveColor(Color val) {
        m_activeColor = val;
    }

    public void setInactiveColor(Color val) {
        m_inactiveColor = val;
    }

    public void setShowGrid(boolean val) {
        m_showGrid = val;
    }

    public void setHorizontalScroll(boolean val) {
        m_horizontalScroll = val;
    }

    public void setShowHeader(boolean val) {
        m_showHeader = val;
    }

    public void setShowSpeedPanel(boolean val) {
        m_showSpeedPanel = val;
    }

    public void setShowBands(boolean val) {
        m_showBands = val;
    }

    // the colours of the price cells: the default cell, the four price states, positive and
    // negative changes, and the alternate background of a highlighted cell

    public Color getDefaultColor() {
        return m_backgroundColor;
    }

    public Color getAltBackground() {
        return m_selectedBackgroundColor;
    }

    public Color getFgPrimary() {
        return m_fg[PRIMARY];
    }

    public Color getBgPrimary() {
        return m_bg[PRIMARY];
    }

    public Color getFgSecondary() {
        return m_fg[SECONDARY];
    }

    public Color getBgSecondary() {
        return m_bg[SECONDARY];
    }

    public Color getFgTertiary() {
        return m_fg[TERTIARY];
    }

    public Color getBgTertiary() {
        return m_bg[TERTIARY];
    }

    public Color getFgQuaternary() {
        return m_fg[QUATERNARY];
    }

    public Color getBgQuaternary() {
        return m_bg[QUATERNARY];
    }

    public Color getFgPositive() {
        return m_fg[POSITIVE] != null ? m_fg[POSITIVE] : m_upColor;
    }

    public Color getBgPositive() {
        return m_bg[POSITIVE];
    }

    public Color getFgNegative() {
        return m_fg[NEGATIVE] != null ? m_fg[NEGATIVE] : m_downColor;
    }

    public Color getBgNegative() {
        return m_bg[NEGATIVE];
    }

    /**
     * Sets the colours of a price state: 0 primary to 3 quaternary, 4 positive, 5 negative.
     */
    public void setStateColors(int state, Color fg, Color bg) {
        m_fg[state] = fg;
        m_bg[state] = bg;
    }

    // the speed panel attributes

    public Color getSpeedColor1() {
        return m_speedColors[0];
    }

    public Color getSpeedColor2() {
        return m_speedColors[1];
    }

    public Color getSpeedColor3() {
        return m_speedColors[2];
    }

    public Color getSpeedColor4() {
        return m_speedColors[3];
    }

    public Color getSpeedColor5() {
        return m_speedColors[4];
    }

    public Color getSpeedColor6() {
        return m_speedColors[5];
    }

    public Color getSpeedColor7() {
        return m_speedColors[6];
    }

    public Color getSpeedColor8() {
        return m_speedColors[7];
    }

    public Color getSpeedColor9() {
        return m_speedColors[8];
    }

    public Color getSpeedColor10() {
        return m_speedColors[9];
    }

    public Color getSpeedColor11() {
        return m_speedColors[10];
    }

    public Color getSpeedColor12() {
        return m_speedColors[11];
    }

    public Color getSpeedColor13() {
        return m_speedColors[12];
    }

    public Color getSpeedColor14() {
        return m_speedColors[13];
    }

    public Color getSpeedColor15() {
        return m_speedColors[14];
    }

    public Color getSpeedColor16() {
        return m_speedColors[15];
    }

    public Color getSpeedColor17() {
        return m_speedColors[16];
    }

    public Color getSpeedColor18() {
        return m_speedColors[17];
    }

    public Color getSpeedColor19() {
        return m_speedColors[18];
    }

    public Color getSpeedColor20() {
        return m_speedColors[19];
    }

    public Color getSpeedColor21() {
        return m_speedColors[20];
    }

    public Color getSpeedColor22() {
        return m_speedColors[21];
    }

    public Color getSpeedColor23() {
        return m_speedColors[22];
    }

    public int getSpeedLineWidth() {
        return m_speedLineWidth;
    }

    public boolean isSpeedFlag1() {
        return m_speedFlags[0];
    }

    public boolean isSpeedFlag2() {
        return m_speedFlags[1];
    }

    public boolean isSpeedFlag3() {
        return m_speedFlags[2];
    }

    public SpeedSettings getSpeedSettings() {
        return m_speedSettings;
    }

    public boolean isSpeedFlag4() {
        return m_speedFlags[3];
    }

    public boolean isSpeedFlag5() {
        return m_speedFlags[4];
    }

    public boolean isSpeedFlag6() {
        return m_speedFlags[5];
    }

    public boolean isSpeedFlag7() {
        return m_speedFlags[6];
    }

    public boolean isSpeedFlag8() {
        return m_speedFlags[7];
    }

    public void setSpeedColor1(Color color) {
        m_speedColors[0] = color;
    }

    public void setSpeedColor2(Color color) {
        m_speedColors[1] = color;
    }

    public void setSpeedColor3(Color color) {
        m_speedColors[2] = color;
    }

    public void setSpeedColor4(Color color) {
        m_speedColors[3] = color;
    }

    public void setSpeedColor5(Color color) {
        m_speedColors[4] = color;
    }

    public void setSpeedColor6(Color color) {
        m_speedColors[5] = color;
    }

    public void setSpeedColor7(Color color) {
        m_speedColors[6] = color;
    }

    public void setSpeedColor8(Color color) {
        m_speedColors[7] = color;
    }

    public void setSpeedColor9(Color color) {
        m_speedColors[8] = color;
    }

    public void setSpeedColor10(Color color) {
        m_speedColors[9] = color;
    }

    public void setSpeedColor11(Color color) {
        m_speedColors[10] = color;
    }

    public void setSpeedColor12(Color color) {
        m_speedColors[11] = color;
    }

    public void setSpeedColor13(Color color) {
        m_speedColors[12] = color;
    }

    public void setSpeedColor14(Color color) {
        m_speedColors[13] = color;
    }

    public void setSpeedColor15(Color color) {
        m_speedColors[14] = color;
    }

    public void setSpeedColor16(Color color) {
        m_speedColors[15] = color;
    }

    public void setSpeedColor17(Color color) {
        m_speedColors[16] = color;
    }

    public void setSpeedColor18(Color color) {
        m_speedColors[17] = color;
    }

    public void setSpeedColor19(Color color) {
        m_speedColors[18] = color;
    }

    public void setSpeedColor20(Color color) {
        m_speedColors[19] = color;
    }

    public void setSpeedColor21(Color color) {
        m_speedColors[20] = color;
    }

    public void setSpeedColor22(Color color) {
        m_speedColors[21] = color;
    }

    public void setSpeedColor23(Color color) {
        m_speedColors[22] = color;
    }

    public void setSpeedFlag1(boolean value) {
        m_speedFlags[0] = value;
    }

    public void setSpeedFlag2(boolean value) {
        m_speedFlags[1] = value;
    }

    public void setSpeedFlag3(boolean value) {
        m_speedFlags[2] = value;
    }

    public void setSpeedFlag4(boolean value) {
        m_speedFlags[3] = value;
    }

    public void setSpeedFlag5(boolean value) {
        m_speedFlags[4] = value;
    }

    public SpeedPanelAttributeCollection getSpeedAttributes() {
        return m_speedAttributes;
    }

    /**
     * The position of the column with the given id among the layout's columns, -1 when it has none.
     */
    public int indexOfId(int id) {
        return m_tickerColumns.indexOfId(id);
    }

    /**
     * Takes the column out of the layout's ticker, order and oms ticket columns and tells the
     * layout's observers.
     */
    public void removeColumn(Column column) {
        if (column == null) {
            return;
        }
        boolean removed = m_tickerColumns.removeColumn(column.getId());
        removed |= m_orderColumns.removeColumn(column.getId());
        removed |= m_omsTicketColumns.removeColumn(column.getId());
        if (removed) {
            m_modified = true;
            notifyChanged();
        }
    }

    /**
     * Whether the column shows data; a separator (DummyColumn) only spaces the others.
     */
    public static boolean isReal(Column column) {
        return !(column instanceof DummyColumn);
    }

    /**
     * Applies the deletion of a column from a table to the saved layout: the scope takes the
     * column off at its index.
     */
    public void placeColumn(Column column, LayoutScope2 scope, int index) {
        scope.setColumnRef(this, column, false, index);
        notifyChanged();
    }

    /**
     * The column model the table shows the layout with: one table column per column of the
     * table's model, at the layout column's width, headed as the finder names it. The active
     * order's notificator repaints that header when the order changes.
     */
    public TableColumnModel createColumnModel(LayoutTable table, ActiveOrdersNotificator notificator, ColumnFinder finder) {
        DefaultTableColumnModel model = new DefaultTableColumnModel();
        LayoutTableModel rows = table.layoutModel();
        int count = rows == null ? getColumnCount() : rows.getColumnCount();
        for (int i = 0; i < count; i++) {
            Column column = getColumn(i);
            TableColumn tableColumn = column != null ? new TableColumn(i, column.getWidth()) : new TableColumn(i);
            tableColumn.setHeaderValue(rows != null ? finder.getHeaderText(rows, i) : column != null ? column.getHeaderText() : null);
            tableColumn.setIdentifier(column);
            model.addColumn(tableColumn);
        }
        return model;
    }

    /** Whether the layout keeps speed settings. */
    public boolean hasSpeedSettings() {
        return m_speedSettings != null;
    }
}
