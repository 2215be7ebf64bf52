/*
 * Provides shared rendering helpers for tables backed by ColumnTableModel. A TableCellRenderer
 * hands one reused component to the model's renderCell. Static helpers choose focus and selection
 * borders, brighten alternating or highlighted rows with a color cache on each component, lock
 * selection models, hit-test a leading icon and refresh column headers from the model's columns.
 * Several paths run only when the static ColumnTableModel.guard is 0. The brightening cache is
 * keyed on the static brightnessLevel that setBrightnessLevel changes.
 */
package jtable.basic;

import java.awt.Color;
import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import jtable.inline.JInlineEditor;
import jtable.jtsrow.RowKey;
import jtable.jtsrow.RowStatus;

import veldaren.plaf.Flags;

import trader.common.TitleButtonIcon;

import obtator.jutils.ColorUtils;

/**
 * Each instance wraps one component that is returned for every cell it renders, so per-cell state
 * such as the border has to be reset on each call. The shared checkBoxRenderer and buttonRenderer
 * instances are reused by every table that installs them.
 */
public class ActionRenderer implements TableCellRenderer {
    /**
     * Client property that prepareRenderer puts on a table; when guard is 0 and the property is
     * already there, later calls return before writing it again.
     */
    public static final String renderSelectionKey = "JtsTableUI.shouldRenderSelection";
    public static final TableCellRenderer checkBoxRenderer = new ActionRenderer(new JCheckBox());
    public static final TableCellRenderer buttonRenderer = new ActionRenderer(new JButton());
    public static final CellPaint defaultRenderer = new CellPaint(Flags.instance().defaultValue(), 1);
    /**
     * 1 pixel top and bottom and 3 left and right, set by prepareRenderer; emptyBorder (1 on every
     * side) is what getBorder returns for unfocused cells.
     */
    private static final Border cellBorder = BorderFactory.createEmptyBorder(1, 3, 1, 3);
    private static final Border emptyBorder = new EmptyBorder(1, 1, 1, 1);
    /**
     * Read from the look and feel once, when the class loads; UIManager gives null for an
     * undefined key, and getBorder falls back from focusSelectedBorder to focusCellBorder when the
     * first is null.
     */
    private static final Border focusSelectedBorder = UIManager.getBorder("Table.focusSelectedCellHighlightBorder");
    private static final Border focusCellBorder = UIManager.getBorder("Table.focusCellHighlightBorder");

    private static final Color whiteColor = Color.WHITE;
    /**
     * Passed to ColorUtils.blend together with white by brighten.
     */
    private static final float brightenFactor = 0.3f;
    /**
     * Client properties on each rendered JComponent: a map from original to brightened color, and
     * the brightnessLevel that map was built under.
     */
    private static final String brightenedColorsKey = "brightenedColors";
    private static final String brightnessLevelKey = "brightnessLevel";

    /**
     * A new level makes every component's cached map stale; paintAlternatingRow replaces the map
     * on the next call for each component.
     */
    public static void setBrightnessLevel(int intBrightnessLevel) {
        brightnessLevel = intBrightnessLevel;
    }

    /**
     * One instance shared by every locked table, as both the row and the column selection model.
     */
    private static final ListSelectionModel lockedSelectionModel = new LockedSelection();
    private static int brightnessLevel;
    private Component renderer;

    public ActionRenderer(Component component) {
        this.renderer = component;
    }

    /**
     * When guard is 0 the border is cleared first, so a border from the previous cell does not
     * carry over, and renderCell gets the model column index, so reordered columns still map to
     * the right data. A table whose model is not a ColumnTableModel fails the cast with
     * ClassCastException.
     */
    public Component getTableCellRendererComponent(JTable table, Object Value, boolean isSelected, boolean hasFocus, int row, int col) {
        ColumnTableModel model = (ColumnTableModel) table.getModel();
        Component comp = renderer;
        if (ColumnTableModel.guard == 0) {
            if (comp instanceof JComponent) {
                ((JComponent) renderer).setBorder(null);
            }
            model.renderCell(table, renderer, row, table.convertColumnIndexToModel(col), isSelected, hasFocus);
            comp = renderer;
        }
        return comp;
    }

    /**
     * No focus gives emptyBorder. Focus with selection gives focusSelectedBorder. When guard is 0,
     * focus without selection, or a null focusSelectedBorder, gives focusCellBorder. When guard is
     * not 0, focus without selection gives null.
     */
    public static Border getBorder(boolean isSelected, boolean hasFocus) {
        Border border = null;
        if (hasFocus) {
            if (isSelected) {
                border = focusSelectedBorder;
            }
            Border focusBorder = border;
            if (ColumnTableModel.guard == 0) {
                if (focusBorder == null) {
                    border = focusCellBorder;
                }
                focusBorder = border;
            }
            return focusBorder;
        } else {
            return emptyBorder;
        }
    }

    /**
     * Passing true leaves the current selection model in place; nothing here restores an earlier
     * model once the locked one is set.
     */
    public static void applyColumnSelectionLock(JTable table, boolean userChangeable) {
        if (!userChangeable) {
            table.getColumnModel().setSelectionModel(lockedSelectionModel);
        }
    }

    public static void applySelectionLock(JTable table, boolean userChangeable) {
        if (!userChangeable) {
            table.setSelectionModel(lockedSelectionModel);
        }
    }

    /** Locks both the row and the column selection of the table unless the user may change them. */
    public static void configure(JTable table, boolean userChangeable) {
        applySelectionLock(table, userChangeable);
        applyColumnSelectionLock(table, userChangeable);
    }

    /**
     * Returns true when it changed the component's background. Only odd rows and selected rows are
     * candidates. For example, unselected row 3 of a plain TableModel is blended toward white and
     * gives true, while unselected row 4 gives false untouched. When guard is not 0 the result is
     * isRowSelected, and nothing is painted.
     */
    public static boolean paintAlternatingRow(TableModel model, Component component, int row, int idx, boolean isRowSelected) {
        if (ColumnTableModel.guard != 0) {
            return isRowSelected;
        }
        if (isRowSelected && row % 2 == 0 && model instanceof ColumnTableModel) {
            ColumnTableModel columnTableModel = (ColumnTableModel) model;
            Object cellValue = columnTableModel.valueAt(row, idx);
            if (columnTableModel.inlineHost() != null && cellValue instanceof RowKey
                    && columnTableModel.inlineHost().hasEditor((RowKey) cellValue)) {
                // a row whose inline editor holds the focus is left as it is
                Component focusOwner = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
                // The comparison is by identity: the focus must sit inside the JInlineEditor that
                // the host returns for this model and key, so focus in another row's editor does
                // not stop the brightening.
                if (focusOwner != null
                        && SwingUtilities.getAncestorOfClass(JInlineEditor.class, focusOwner)
                                == columnTableModel.inlineHost().editorFor(columnTableModel, (RowKey) cellValue)) {
                    return false;
                }
            }
        }

        // A negative row gives row % 2 == -1 and so counts as even here.
        if (row % 2 != 1 && !isRowSelected) {
            return false;
        }

        // Models outside the ColumnTableModel and BrightenSource pair get the fixed blend with
        // white, with no caching.
        if (!(model instanceof ColumnTableModel)) {
            component.setBackground(brighten(component.getBackground()));
            return true;
        }
        if (!(model instanceof BrightenSource)) {
            component.setBackground(brighten(component.getBackground()));
            return true;
        }

        ColumnTableModel columnTableModel = (ColumnTableModel) model;
        IColumn column = columnTableModel.getColumn(idx, row);
        // Among resolved columns, only HighlightingColumn ones are brightened; a null column skips
        // the highlight test and goes straight to brightening.
        if (column != null && !(column instanceof HighlightingColumn)) {
            return false;
        }
        Object cellValue = columnTableModel.valueAt(row, idx);
        RowStatus status = cellValue instanceof RowStatus ? (RowStatus) cellValue : null;
        boolean isFlagged = status != null && status.isFlagged();
        // A flagged status brightens even when isHighlighted says no. An unhighlighted, unflagged
        // row keeps its background here and may draw its own alternate look from the model.
        if (column != null && !((HighlightingColumn) column).isHighlighted(status) && !isFlagged) {
            if (component instanceof AlternatingHighlight) {
                ((AlternatingHighlight) component).renderAlternatingHighlight((BrightenSource) model);
            }
            return false;
        }

        Color color = component.getBackground();
        // Plain AWT components have no client properties, so the model's brightenColor runs on
        // every call for them.
        if (!(component instanceof JComponent)) {
            Color brightenedColor = ((BrightenSource) model).brightenColor(color);
            component.setBackground(brightenedColor);
            return true;
        }
        JComponent jComponent = (JComponent) component;
        Integer value = (Integer) jComponent.getClientProperty(brightnessLevelKey);
        HashMap colorHashMap = (HashMap) jComponent.getClientProperty(brightenedColorsKey);
        // cached colors are only valid for the brightness level they were made with
        if (value == null || colorHashMap == null || value.intValue() != brightnessLevel) {
            // The old map is replaced rather than cleared, and is stored with the current level so
            // the next call finds a match.
            colorHashMap = new HashMap();
            jComponent.putClientProperty(brightenedColorsKey, colorHashMap);
            jComponent.putClientProperty(brightnessLevelKey, brightnessLevel);
        }

        // Keyed by the incoming background; Color equality compares the RGBA value, so each
        // distinct background is brightened once per level per component.
        Color newColor = (Color) colorHashMap.get(color);
        if (newColor == null) {
            newColor = ((BrightenSource) model).brightenColor(color);
            colorHashMap.put(color, newColor);
        }

        component.setBackground(newColor);
        return true;
    }

    public static Color brighten(Color color) {
        return ColorUtils.blend(color, whiteColor, brightenFactor);
    }

    public static void ignoreRender(TableModel model, Component component, int row, int column, boolean selected, boolean hasFocus) {
    }

    /**
     * The action styling of a cell, after its row colours: the cell gets the focus border of its
     * state, and the focused cell the highlight background.
     */
    public static void apply(JTable table, TableModel model, Component component, Color highlight, int row, int column, boolean isSelected, boolean hasFocus) {
        if (component instanceof JComponent) {
            ((JComponent) component).setBorder(getBorder(isSelected, hasFocus));
        }
        // Only the focused cell takes highlight, and only when one is given; a null highlight
        // keeps the row color.
        if (hasFocus && highlight != null) {
            component.setBackground(highlight);
        }
    }


    /**
     * A null table leaves the component unchanged. Otherwise cellBorder is set on every call, and
     * renderSelectionKey is written unless guard is 0 and it is already present.
     */
    public static void prepareRenderer(JTable table, TableModel tableModel, Component component, CellPaint paint, int row, int column, boolean isSelected, boolean hasFocus) {
        if (table != null) {
            if (component instanceof JComponent) {
                ((JComponent) component).setBorder(cellBorder);
            }
            if (ColumnTableModel.guard == 0) {
                if (table.getClientProperty(renderSelectionKey) != null) {
                    return;
                }
            }
            table.putClientProperty(renderSelectionKey, Boolean.TRUE);
        }
    }

    /**
     * Tests only a strip at the left edge of the cell under the mouse, as wide as the icon and as
     * tall as the cell. For example, a cell at x=100 with a 16-pixel icon accepts x from 100 to
     * 115. Other event sources, and points outside every row or column, give false.
     */
    public static boolean isOverIcon(MouseEvent e, TitleButtonIcon icon) {
        boolean overIcon = false;

        if (e.getSource() instanceof JTable) {
            JTable t = (JTable) e.getSource();
            Point pt = e.getPoint();
            int row = t.rowAtPoint(pt);
            int col = t.columnAtPoint(pt);

            if (row >= 0) {
                if (col >= 0) {
                    Rectangle rect = t.getCellRect(row, col, true);

                    if (rect != null) {
                        rect = new Rectangle(rect.x, rect.y, icon.getIcon().getIconWidth(), rect.height);

                        overIcon = rect.contains(pt);
                    }
                }
            }
        }

        return overIcon;
    }

    /**
     * After the columns changed (a zone, a format), each table column takes its column's header
     * text and header renderer again, and with useClassIdentifier the column's class as its
     * identifier, as ColumnList made them; widths and order stay. The table paints again.
     */
    public static void update(RowContext table, boolean useClassIdentifier) {
        ColumnTableModel model = table.getColumnTableModel();
        TableColumnModel columns = table.getColumnModel();
        for (int i = 0; i < columns.getColumnCount(); i++) {
            TableColumn tableColumn = columns.getColumn(i);
            // Looked up by the table column's model index with row -1, so view order does not
            // matter; a null result leaves that table column as it was.
            IColumn column = model.getColumn(tableColumn.getModelIndex(), -1);
            if (column == null) {
                continue;
            }
            tableColumn.setHeaderValue(column.getHeaderText());
            // A null header renderer keeps the table column's current renderer instead of clearing
            // it.
            if (column.getHeaderRenderer() != null) {
                tableColumn.setHeaderRenderer(column.getHeaderRenderer());
            }
            if (useClassIdentifier) {
                tableColumn.setIdentifier(column.getClass());
            }
        }
        if (table.getTableHeader() != null) {
            table.getTableHeader().repaint();
        }
        table.repaint();
    }
}
