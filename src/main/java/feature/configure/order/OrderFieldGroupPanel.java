/*
 * Keeps FieldRow objects in insertion order and passes loading, saving and modification checks on
 * to each of them for an OrderDefault. With a finite column count each added row is also placed at
 * once, in line panels of columnCount items stacked inside contentPanel, which sits at the west
 * edge. With the default Integer.MAX_VALUE rows are only recorded, and placing them is left to the
 * protected grid helpers. clearRows empties both the list and the shown content.
 */
package feature.configure.order;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;

import jclient.AppContext;

import belvalio.OrderDefault;

import trader.common.SwingUtils;
import trader.common.TraderException;

import obtator.veldaren.VerticalLayout;

/**
 * A panel that contains an assortment of rows with visibility or compatability requirements
 */
class OrderFieldGroupPanel extends JPanel implements OrderFieldsHost {
    /**
     * Every added row, whether placed or not; loadFrom, saveToOrder and isModified walk it in
     * insertion order.
     */
    private final List children = new ArrayList<>();
    private final JPanel contentPanel = new JPanel();
    private final boolean autoLayout;
    private final int columnCount;

    protected JPanel getContentPanel() {
        return this.contentPanel;
    }

    public int getVisibleCount() {
        return 0;
    }

    protected AppContext getSettings() {
        return AppContext.getInstance();
    }

    /**
     * @param columnCount_ rows per line; Integer.MAX_VALUE leaves added rows out of the automatic layout.
     */
    public OrderFieldGroupPanel(int columnCount_) {
        super();
        // autoLayout is decided from the raw argument before clamping, so a value of 0 or below
        // still lays rows out automatically, one per line.
        autoLayout = columnCount_ != Integer.MAX_VALUE;
        if (columnCount_ <= 0) {
            columnCount_ = 1;
        }
        // MAX_VALUE becomes 1 so the division in layoutRow stays meaningful if a subclass calls it
        // directly.
        if (columnCount_ == Integer.MAX_VALUE) {
            columnCount_ = 1;
        }
        columnCount = columnCount_;
        this.setLayout(new BorderLayout());
        this.contentPanel.setLayout(new BoxLayout(this.contentPanel, BoxLayout.PAGE_AXIS));
        // In BorderLayout's west slot the content keeps its preferred width at the left edge
        // instead of stretching.
        this.add(this.contentPanel, "West");
    }

    public OrderFieldGroupPanel() {
        this(Integer.MAX_VALUE);
    }

    public void clearRows() {
        this.contentPanel.removeAll();
        this.children.clear();
    }

    /**
     * The row is recorded before layoutRow runs, which relies on it already being the last child.
     */
    public void addRow(FieldRow row) {
        this.children.add(row);
        if (!this.autoLayout) {
            return;
        }
        this.layoutRow(row);
    }

    /**
     * Rows hidden for the order are never recorded, so later loads, saves and checks skip them.
     */
    public void addRowIfVisible(FieldRow row, OrderDefault order) {
        if (!row.isVisibleFor(order)) return;
        this.addRow(row);
    }

    protected void layoutRow(FieldRow row) {
        int idx = this.children.size() > 0 ? this.children.size() - 1 : 0;
        int rowIdx = idx / this.columnCount;
        Object o = null;
        JPanel subPanel;
        if (rowIdx < this.contentPanel.getComponentCount()) {
            subPanel = (JPanel)this.contentPanel.getComponent(rowIdx);
        } else {
            subPanel = new JPanel();
            // The items of one line run left to right.
            subPanel.setLayout(new BoxLayout(subPanel, BoxLayout.LINE_AXIS));
            subPanel.setAlignmentX(0.0f);
            this.contentPanel.add(subPanel);
            // The 5-pixel bottom border separates successive lines.
            subPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 5, 0));
        }
        this.layoutItem(row, subPanel);
    }

    /**
     * Places the optional check box followed by a spacer sized like the editor, then the editor
     * fixed at its size and another matching spacer.
     */
    protected void layoutItem(FieldRow row, Container container) {
        Component spacer;
        Component checkbox = row.getCheckBox();
        if (checkbox != null) {
            spacer = SwingUtils.createSpacer();
            SwingUtils.matchSize(row.getEditor(), spacer);
            container.add(row.getCheckBox());
            container.add(spacer);
        }
        spacer = SwingUtils.createSpacer();
        SwingUtils.fixSize(row.getEditor());
        SwingUtils.matchSize(row.getEditor(), spacer);
        container.add(row.getEditor());
        container.add(spacer);
    }

    /**
     * A two-column grid with a 5-pixel vertical gap, wrapped at the north of a BorderLayout so it
     * keeps its preferred height; it is appended to the content panel with a trailing spacer.
     */
    protected JPanel createGrid(int rows) {
        JPanel rv = new JPanel();
        rv.setLayout(new GridLayout(rows, 2, SwingUtils.GAP.width, 5));
        rv.setBorder(BorderFactory.createEmptyBorder(5, 0, 0, 0));
        JPanel alignPanel = new JPanel(new BorderLayout());
        alignPanel.add(rv, "North");
        this.getContentPanel().add(alignPanel);
        this.getContentPanel().add(SwingUtils.createSpacer());
        return rv;
    }

    /**
     * Built exactly as in createGrid, after which the GridLayout is replaced by VerticalLayout.
     */
    protected JPanel createGridWithLayout(int rows) {
        JPanel rv = this.createGrid(rows);
        rv.setLayout(new VerticalLayout());
        return rv;
    }

    /**
     * Takes the first row out of the caller's list, so repeated calls consume it in order; an
     * empty list does nothing.
     */
    protected void addFirstRow(JPanel gridPanel, List rows) {
        if (rows.size() <= 0) return;
        FieldRow row = (FieldRow)rows.get(0);
        this.addSingleItem(gridPanel, row);
        rows.remove(0);
    }

    protected void addSingleItem(JPanel gridPanel, FieldRow row) {
        JComponent checkbox = row.getCheckBox();
        if (checkbox != null) {
            gridPanel.add(row.getCheckBox());
        }
        gridPanel.add(row.getEditor());
    }

    /**
     * The first row's check box fills one grid cell and both editors share the next cell side by
     * side, so two rows take one grid line.
     */
    protected void addPairItem(JPanel gridPanel, FieldRow first, FieldRow second) {
        gridPanel.add(first.getCheckBox());
        JPanel innerGridPanel = SwingUtils.createBoxPanel(BoxLayout.LINE_AXIS);
        innerGridPanel.add(first.getEditor());
        innerGridPanel.add(Box.createHorizontalStrut(5));
        innerGridPanel.add(second.getEditor());
        gridPanel.add(innerGridPanel);
    }

    public void loadFrom(OrderDefault order) {
        Iterator it = this.children.iterator();
        while (it.hasNext()) {
            FieldRow row = (FieldRow)it.next();
            row.load(order);
        }
    }

    /**
     * Only selected rows are saved. A TraderException from one row propagates at once, and the
     * rows after it are not saved.
     */
    public void saveToOrder(OrderDefault order) throws TraderException {
        Iterator it = this.children.iterator();
        while (it.hasNext()) {
            FieldRow row = (FieldRow)it.next();
            if (!row.isSelected()) continue;
            row.save(order);
        }
    }

    /**
     * Returns true at the first modified row; with no rows it returns false.
     */
    public boolean isModified(OrderDefault order) {
        for (int i = 0; i < this.children.size(); ++i) {
            FieldRow row = (FieldRow)this.children.get(i);
            if (!row.isModified(order)) continue;
            return true;
        }
        return false;
    }
}
