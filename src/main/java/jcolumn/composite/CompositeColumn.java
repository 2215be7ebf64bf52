/*
 * A table column that shows several labels side by side in one cell, through a single shared
 * CompositeRenderer. renderValue fills that renderer with the labels that apply to the row's
 * order, restyles each label with its hint and marks pressable ones as pressed. Mouse clicks,
 * tooltips and component bounds all follow the same steps: attach the renderer to the table at the
 * cell's bounds, render the row into it, read its children, then detach it. beginPress stores
 * press state that isPressedIn, matchesEvent and renderValue read later. setLabels and setLabel
 * must both be called before init or renderValue.
 */
package jcolumn.composite;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import jclient.AppContext;
import jclient.Order;
import jclient.RowContext;

import jcolumn.Column;
import jcolumn.Layout;
import jcolumn.model.OrderAccessor;

import jtable.basic.BasicTable;
import jtable.basic.ColumnTableModel;
import jtable.basic.ComponentColumn;
import jtable.basic.PressableColumn;
import jtable.jtsrow.RowFilter;

import jutils.StringUtils;

/** Combination of multiple column labels to be rendered in a single cell.
 * <p>
 * Only labels applicable to the row are rendered.
 * Each label is rendered from left to right.
 */
public class CompositeColumn implements PressableColumn, ComponentColumn
{

    /**
     * Only setIndex uses this column; the header text and the required and filter flags come from
     * the label set by setLabel.
     */
    protected CompositeColumn(Column column)
    {
        this.column = column;
    }

    /**
     * The labels are tried in order for each row. The array and every element must be non-null
     * before init or renderValue, which index into it directly.
     */
    private CompositeColumnLabel[] labels;

    /** Column to which this table component is attached.
     */
    private final Column column;

    /** Associated order model for defaulting column labels.
     * If null, <code>tableRow.getOrder()</code> is used.
     */
    private OrderAccessor model;

    /**
     * init caches this from the single label's column. getHeaderText2 returns the cached value,
     * while getHeaderText reads it again on each call.
     */
    private String headerText;

    public String getHeaderText2() { return headerText; }

    /**
     * Press state saved by beginPress: whether a press is active, the pressed row object, and the
     * label column under the mouse at that moment.
     */
    private boolean pressed;
    private Object eventValue;
    private Column eventColumn;


    public void setLabels(CompositeColumnLabel[] labels)
    {
        this.labels = labels;
    }

    public final boolean isRequired()
    {
        return getColumn().isRequired();
    }

    public void setModel(OrderAccessor model)
    {
        this.model = model;
    }

    /**
     * Every composite column shares one renderer instance, so rendering, hit testing and bounds
     * queries each overwrite its children in turn.
     */
    private CompositeRenderer getRenderer() { return CompositeRenderer.INSTANCE; }

    public final TableCellRenderer getCellRenderer(ColumnTableModel model)
    {
        return getRenderer();
    }

    /**
     * Cells are never edited, so the value is ignored.
     */
    public final void setValue(ColumnTableModel model, Object row, Object value) { }

    /** Fills the renderer with the labels applicable to the row.
     */
    public final void renderValue(ColumnTableModel model, Object row, Component componentIn, boolean isSelected, boolean hasFocus)
    {
        CompositeRenderer renderer = (CompositeRenderer)componentIn;
        // The renderer is reused, so the previous row's children are removed before this row's
        // labels are added.
        renderer.removeAll();
        RowContext tableRow = (RowContext)row;
        // The order comes from the accessor when one is set, and from the row otherwise. With no
        // order the renderer stays empty.
        Order ord = this.model == null ? tableRow.getOrder() : this.model.getOrder(tableRow);
        if (ord == null)
        {
            return;
        }
        for (int i = 0; i < labels.length; i++)
        {
            label.prepare(model, tableRow, isSelected, hasFocus);
            // Labels that do not apply to this order are skipped, so they take no space in the
            // cell.
            if (!labels[i].isApplicable(model, ord, tableRow)) { continue; }
            labels[i].prepare(model, tableRow, isSelected, hasFocus);
            // The hint restyles this label using the label field. For an icon hint, the background
            // is copied from that label when it applies to the row, and set to black otherwise.
            labels[i].uiHint().applyTo(labels[i], label, label.isApplicable(model, ord, tableRow));
            if (labels[i].column() instanceof PressableColumn)
            {
                // A label is drawn pressed only when a press is active on this label's column and
                // on this same row object. For example, a press on row A's second label leaves row
                // B and row A's first label unpressed.
                final boolean currentValue = pressed && labels[i].column() == eventColumn ? eventValue == tableRow : false;
                labels[i].putClientProperty("pressedIn", currentValue);
            }
            else
            {
                labels[i].setBorder(null);
            }
            renderer.add(labels[i]);
        }
        // Validating makes the newly added children get laid out before painting.
        renderer.validate();
    }

    public final boolean isCellEditable(ColumnTableModel model, Object row)
    {
        return false;
    }

    public final Object getValue(RowContext master) { return null; }

    public final boolean canEdit()
    {
        return false;
    }

    /**
     * Returns the column of the single label set by setLabel, or null when there is none.
     */
    private Column getColumn()
    {
        return label == null ? null : label.column();
    }

    public final boolean accepts(RowFilter filter)
    {
        return getColumn().isFilterable();
    }

    public final String getHeaderText()
    {
        return getColumn() == null ? null : getColumn().getHeaderText();
    }

    public final String getName(ColumnTableModel model)
    {
        return getColumn().getHeaderText();
    }

    //
    // Misc methods
    //

    public void init(AppContext context, Layout layout, int columnIndex)
    {
        for (int i = 0; i < labels.length; i++)
        {
            // Each label's column is initialised with the same layout and index as this composite
            // column.
            labels[i].column().init(context, layout, columnIndex);
        }

        headerText = label.column().getHeaderText();
    }

    /** Sets the model column index.
     */
    public void setIndex(int index)
    {
        // Only the constructor's column receives the index; a null column is skipped.
        if (column != null)
        {
            column.setIndex(index);
        }
    }

    /**
     * Saves <code>pressed</code> info
     * that can later be accessed by <code>isPressedIn(...)</code>.
     *
     * @param table         table the event belongs to
     * @param pressed       true when this column is pressed in
     * @param rowObj        currently pressed in row
     * @param e             mouse event used to find the pressed label's column, may be null
     */
    public void beginPress(BasicTable table, boolean pressed, Object rowObj, MouseEvent e)
    {
        this.pressed = pressed;

        this.eventValue = rowObj;
        // The column under the mouse is resolved now. Without an event none is stored, and
        // matchesEvent then returns false.
        this.eventColumn = e == null ? null : columnAtEvent(e);
    }

    /**
     * Reveals whether this row is pressed in, as saved by
     * <code>beginPress(...)</code>.
     */
    public boolean isPressedIn(Object row)
    {
        if (!pressed) { return false; }

        // Rows are compared by identity, not by equals.
        if (row != eventValue) { return false; }
        return true;
    }

    public boolean matchesEvent(Object rowObj, MouseEvent e)
    {
        if (eventValue != rowObj) { return false; }
        if (eventColumn == null) { return false; }

        // Resolving the column again means a release over a different label of the same row does
        // not match.
        Column c = columnAtEvent(e);
        if (eventColumn != c) { return false; }
        return true;
    }

    private Column columnAtEvent(MouseEvent e)
    {
        // Only events from a BasicTable are resolved; all other sources give null.
        if (!(e.getSource() instanceof BasicTable)) { return null; }

        BasicTable table = (BasicTable)e.getSource();

        int row = table.rowAtPoint(e.getPoint());
        int vColIdx = table.columnAtPoint(e.getPoint());

        int col = table.convertColumnIndexToModel(vColIdx);

        // A point outside any row or column gives a negative index, which returns null here.
        if (row < 0) { return null; }
        if (row >= table.getRowCount()) { return null; }

        if (col < 0) { return null; }
        if (col >= table.getColumnCount()) { return null; }

        Object rowObj = table.getColumnTableModel().getRow(row, col);
        return resolveColumn(table.getColumnTableModel(), rowObj, e);
    }

    public final void handleMouse(ColumnTableModel model, Object row, MouseEvent e)
    {
        // When no label column is found under the mouse, the click is dropped.
        Column _column = resolveColumn(model, row, e);
        if (_column == null) { return; }
        _column.onMouseClicked(model, row, e);
    }

    public final String getToolTip(ColumnTableModel model, Object row, MouseEvent e)
    {
        // The tooltip comes from the column of the label under the mouse, or is null when none is
        // found.
        Column _column = resolveColumn(model, row, e);
        if (_column == null) { return null; }
        return _column.getTooltip(model, row, e);
    }

    /**
     * Hit testing needs real child bounds. The shared renderer is attached to the table, sized to
     * the cell under the mouse, filled for this row, queried, then detached.
     */
    private Column resolveColumn(ColumnTableModel model, Object row, MouseEvent e)
    {
        if (e.getSource() instanceof JTable)
        {
            JTable table = (JTable)e.getSource();
            Rectangle r = table.getCellRect(table.rowAtPoint(e.getPoint()), table.columnAtPoint(e.getPoint()), false);

            // The renderer is added only when the table is not already its parent, so it is never
            // added twice.
            if (getRenderer().getParent() != table)
            {
                table.add(getRenderer());
            }
            getRenderer().setBounds(r);

            renderValue(model, row, getRenderer(), false, false);
        }
        else
        {
            // For other sources the renderer keeps its previous content, and the lookup below uses
            // whatever was rendered last.
            StringUtils.warn("unexpected event source [" + e.getSource() + "]");
        }

        Column _column = getRenderer().getColumnAt(e);
        // The renderer is removed from whatever parent it has, so the table is left without the
        // extra child.
        if (getRenderer().getParent() != null)
        {
            getRenderer().getParent().remove(getRenderer());
        }

        return _column;
    }

    private void prepareRenderer(BasicTable table)
    {
        int row = table.getSelectionModel().getLeadSelectionIndex();
        int col = table.getColumnModel().getSelectionModel().getLeadSelectionIndex();

        prepareRendererAt(table, col, row);
    }

    /**
     * Uses the same attach, size, render and detach steps as resolveColumn, but for a given cell
     * and with no hit test.
     */
    private void prepareRendererAt(BasicTable table, int col, int row)
    {
        ColumnTableModel model = table.getColumnTableModel();

        CompositeRenderer renderer = (CompositeRenderer)this.getCellRenderer(model);
        Rectangle r = table.getCellRect(row, col, false);

        if (renderer.getParent() != table)
        {
            table.add(renderer);
        }
        renderer.setBounds(r);

        Object rowObj = model.getRow(row, col);
        this.renderValue(model, rowObj, this.getRenderer(), false, false);

        // After detaching, the renderer keeps the children and bounds from this render, so callers
        // can still read them.
        if (renderer.getParent() == null)
        {
            return;
        }

        renderer.getParent().remove(this.getRenderer());
    }

    /**
     * Returns bounds relative to the renderer as laid out for the lead selected cell. An index at
     * or past the execute-component count gives null.
     */
    public Rectangle getComponentBounds(BasicTable table, int componentNum)
    {
        this.prepareRenderer(table);

        CompositeRenderer renderer = (CompositeRenderer)this.getCellRenderer(table.getColumnTableModel());

        int row = table.getSelectionModel().getLeadSelectionIndex();
        int col = table.getColumnModel().getSelectionModel().getLeadSelectionIndex();
        RowContext leadRow = (RowContext)table.getColumnTableModel().getRow(row, col);

        Component comp = componentNum < renderer.getExecuteComponentCount(leadRow, table.getColumnTableModel()) ? renderer.getExecuteComponentAt(componentNum, leadRow, table.getColumnTableModel()) : null;

        Rectangle rect = comp == null ? null : comp.getBounds();

        // Each rectangle moves up one pixel and loses one pixel of height; for example, (10, 0,
        // 20, 16) becomes (10, -1, 20, 15).
        if (rect != null) { rect.y--; rect.height--; }

        return rect;
    }

    public int getComponentCount(BasicTable table)
    {
        int row = table.getSelectionModel().getLeadSelectionIndex();
        int col = table.getColumnModel().getSelectionModel().getLeadSelectionIndex();
        return getComponentCountAt(table, col, row);
    }

    public int getComponentCountAt(BasicTable table, int col, int row)
    {
        // The renderer must be filled for this cell before its execute components are counted.
        this.prepareRendererAt(table, col, row);

        CompositeRenderer renderer = (CompositeRenderer)this.getCellRenderer(table.getColumnTableModel());
        RowContext leadRow = (RowContext)table.getColumnTableModel().getRow(row, col);

        return renderer.getExecuteComponentCount(leadRow, table.getColumnTableModel());
    }

    /**
     * The single label whose column supplies the header and flags; renderValue also passes it to
     * every hint's applyTo.
     */
    private CompositeColumnLabel label;

    public CompositeColumnLabel getLabel() { return label; }

    public void setLabel(CompositeColumnLabel label) {
        this.label = label;
    }
}
