/*
 * Holds one table's own copy of a layout. It owns its ticker, order and oms ticket column sets,
 * seeded from a base layout, while every colour, flag and speed-panel accessor delegates to the
 * attributes object taken from that base layout. setBaseLayout must run before any delegating
 * accessor, since it fills in the name and the attributes. The public constructor calls it first,
 * and ArColumnLayout.bindLayouts calls it before init for listed layouts. getDiffType and
 * toTickerColumns then compare this layout's columns with the base layout's.
 */
package jtable.layout;

import feature.roe.SpeedPanelAttributeCollection;
import feature.roe.SpeedSettings;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import jcolumn.Column;
import jcolumn.Columns;
import jcolumn.Layout;
import jcolumn.TickerColumns;

import obtator.jutils.Logger;

/**
 *  Implements special layout for the specific table.<BR>
 *  It keeps its own ticker, order and oms ticket columns, while the layout attributes
 *  are shared with the base layout.
 *<BR>
 *  In addition, this class maintains base layout to track layout ids and track changes made on the
 *  top level layouts.
 *
 */

// Implementation notes:
// -------------------------------------------
//  Consistent fields are:
//     attributes - shared layout and table attributes, initialized from base layout
//     baseLayout - base layout
//     tableID   - immutable table id
//

public class ColumnLayout extends Layout {

    // table id
    private String m_tableID;
    // link to the base layout
    private transient Layout baseLayout;

    // shared layout and table attributes
    private transient ColumnAttributes attributes;

    //-----------------------------------------------------------
    // ColumnAttributes-centric methods
    //-----------------------------------------------------------
    @Override
    public Color backgroundColor() {
        // Every getter from here through speedPanelAttributes forwards to attributes() without a
        // null check. Each one therefore throws NullPointerException while no base layout has been
        // set.
        return attributes().backgroundColor();
    }
    @Override
    public Color foregroundColor() {
        return attributes().foregroundColor();
    }
    @Override
    public Color selectedBackgroundColor() {
        return attributes().selectedBackgroundColor();
    }
    @Override
    public Color selectedForegroundColor() {
        return attributes().selectedForegroundColor();
    }
    @Override
    public Color headerBackgroundColor() {
        return attributes().headerBackgroundColor();
    }
    @Override
    public Color headerForegroundColor() {
        return attributes().headerForegroundColor();
    }
    @Override
    public Color evenRowColor() {
        return attributes().evenRowColor();
    }
    @Override
    public Color oddRowColor() {
        return attributes().oddRowColor();
    }
    @Override
    public Color bidColor() {
        return attributes().bidColor();
    }
    @Override
    public Color askColor() {
        return attributes().askColor();
    }
    @Override
    public Color lastColor() {
        return attributes().lastColor();
    }
    @Override
    public Color upColor() {
        return attributes().upColor();
    }
    @Override
    public Color downColor() {
        return attributes().downColor();
    }
    @Override
    public Color unchangedColor() {
        return attributes().unchangedColor();
    }
    @Override
    public Color flashColor() {
        return attributes().flashColor();
    }
    @Override
    public Color gridColor() {
        return attributes().gridColor();
    }
    @Override
    public Color buyColor() {
        return attributes().buyColor();
    }
    @Override
    public Color sellColor() {
        return attributes().sellColor();
    }
    @Override
    public Color filledColor() {
        return attributes().filledColor();
    }
    @Override
    public Color cancelledColor() {
        return attributes().cancelledColor();
    }
    @Override
    public Color pendingColor() {
        return attributes().pendingColor();
    }
    @Override
    public Color activeColor() {
        return attributes().activeColor();
    }
    @Override
    public Color inactiveColor() {
        return attributes().inactiveColor();
    }
    @Override
    public int rowHeight() {
        return attributes().rowHeight();
    }
    @Override
    public boolean showGrid() {
        return attributes().showGrid();
    }
    @Override
    public boolean horizontalScroll() {
        return attributes().horizontalScroll();
    }
    @Override
    public boolean showHeader() {
        return attributes().showHeader();
    }
    @Override
    public SpeedSettings speedSettings() {
        return attributes().speedSettings();
    }
    @Override
    public boolean showSpeedPanel() {
        return attributes().showSpeedPanel();
    }
    @Override
    public boolean showBands() {
        return attributes().showBands();
    }
    @Override
    public boolean boldFont() {
        return attributes().boldFont();
    }
    @Override
    public boolean flashOnChange() {
        return attributes().flashOnChange();
    }
    @Override
    public boolean showTooltips() {
        return attributes().showTooltips();
    }
    @Override
    public SpeedPanelAttributeCollection speedPanelAttributes() {
        return attributes().speedPanelAttributes();
    }
    /**
     * The setters write into the same object the getters read: the one the base layout's
     * attributes() returned when setBaseLayout last ran. A later setBaseLayout switches both
     * getters and setters to the new base's object.
     */
    @Override
    public void setBackgroundColor(Color val) {
        attributes().setBackgroundColor(val);
    }
    @Override
    public void setForegroundColor(Color val) {
        attributes().setForegroundColor(val);
    }
    @Override
    public void setSelectedBackgroundColor(Color val) {
        attributes().setSelectedBackgroundColor(val);
    }
    @Override
    public void setSelectedForegroundColor(Color val) {
        attributes().setSelectedForegroundColor(val);
    }
    @Override
    public void setHeaderBackgroundColor(Color val) {
        attributes().setHeaderBackgroundColor(val);
    }
    @Override
    public void setHeaderForegroundColor(Color val) {
        attributes().setHeaderForegroundColor(val);
    }
    @Override
    public void setEvenRowColor(Color val) {
        attributes().setEvenRowColor(val);
    }
    @Override
    public void setOddRowColor(Color val) {
        attributes().setOddRowColor(val);
    }
    @Override
    public void setBidColor(Color val) {
        attributes().setBidColor(val);
    }
    @Override
    public void setAskColor(Color val) {
        attributes().setAskColor(val);
    }
    @Override
    public void setLastColor(Color val) {
        attributes().setLastColor(val);
    }
    @Override
    public void setUpColor(Color val) {
        attributes().setUpColor(val);;
    }
    @Override
    public void setDownColor(Color val) {
        attributes().setDownColor(val);
    }
    @Override
    public void setUnchangedColor(Color val) {
        attributes().setUnchangedColor(val);
    }
    @Override
    public void setFlashColor(Color val) {
        attributes().setFlashColor(val);
    }
    @Override
    public void setGridColor(Color val) {
        attributes().setGridColor(val);
    }
    @Override
    public void setBuyColor(Color val) {
        attributes().setBuyColor(val);
    }
    @Override
    public void setSellColor(Color val) {
        attributes().setSellColor(val);
    }
    @Override
    public void setFilledColor(Color val) {
        attributes().setFilledColor(val);
    }
    @Override
    public void setCancelledColor(Color val) {
        attributes().setCancelledColor(val);
    }
    @Override
    public void setPendingColor(Color val) {
        attributes().setPendingColor(val);
    }
    @Override
    public void setActiveColor(Color val) {
        attributes().setActiveColor(val);
    }
    @Override
    public void setInactiveColor(Color val) {
        attributes().setInactiveColor(val);
    }
    @Override
    public void setShowGrid(boolean val) {
        attributes().setShowGrid(val);
    }
    @Override
    public void setHorizontalScroll(boolean val) {
        attributes().setHorizontalScroll(val);
    }
    @Override
    public void setShowHeader(boolean val) {
        attributes().setShowHeader(val);
    }
    @Override
    public void setShowSpeedPanel(boolean val) {
        attributes().setShowSpeedPanel(val);
    }
    @Override
    public void setShowBands(boolean val) {
        attributes().setShowBands(val);
    }

    /**
     * Returns the field as it is: null until setBaseLayout runs, which is the state an instance
     * from the no-argument constructor starts in.
     */
    @Override
    public ColumnAttributes attributes() {
        return this.attributes;
    }

    //-----------------------------------------------------------
    // Col layout related methods
    //-----------------------------------------------------------
    public Layout getBaseLayout() {
        return this.baseLayout;
    }
    public String getTableID() {
        return this.m_tableID;
    }

    /**
     * Leaves the table id, base layout and attributes all null; an instance built this way needs
     * setBaseLayout before any accessor above is used.
     */
    private ColumnLayout() {}

    /**
     *  Creates column layout from the base layout.
     *  @param id - table ID of the assigned table
     */
    public ColumnLayout(String id, Layout layout) {
        // The table id is set only here; this class has no setter for it.
        m_tableID = id;
        // Runs first, so the name and attributes come from the base layout before any columns are
        // copied.
        setBaseLayout(layout);
        // overwrite column set
        setId(layout.getId());
        // Appends the base layout's columns, as toList returns them, to this layout's own sets;
        // getDiffType later compares these sets with the base layout's.
        tickerColumns().addAll(layout.tickerColumns().toList());
        orderColumns().addAll(layout.orderColumns().toList());
        omsTicketColumns().addAll(layout.omsTicketColumns().toList());
        // Each copied set is then given the base layout, not this layout, as its parent.
        tickerColumns().setParent(layout);
        orderColumns().setParent(layout);
        omsTicketColumns().setParent(layout);

    }

    /**
     * A second call with another base replaces both the name and the attributes object. layout
     * must not be null, because getName is called on it before baseLayout is tested for null.
     */
    public void setBaseLayout(Layout layout) {
        baseLayout = layout;
        setName(layout.getName());
        this.attributes =  baseLayout == null ? null : baseLayout.attributes();
    }

    /**
     * Requires a base layout. A different id marks the whole layout as changed (LAYOUT) and skips
     * the column comparisons. Otherwise each of the three sets is compared with the base's and
     * folded into the running state by Columns.merge, and the remaining sets are skipped as soon
     * as the result becomes LAYOUT.
     */
    public Columns.DiffType getDiffType() {
        Columns.DiffType state = Columns.DiffType.NO_DIFF;
        // check id
        if (getId() != baseLayout.getId()) {
            state = Columns.DiffType.LAYOUT;
        }
        // check ticker columns
        if (state != Columns.DiffType.LAYOUT) {
            state = Columns.merge(tickerColumns().compare(baseLayout.tickerColumns(), false), state);
        }
        // check order columns
        if (state != Columns.DiffType.LAYOUT) {
            state = Columns.merge(orderColumns().compare(baseLayout.orderColumns(), false), state);
        }
        // check oms ticket columns
        if (state != Columns.DiffType.LAYOUT) {
            state = Columns.merge(omsTicketColumns().compare(baseLayout.omsTicketColumns(), false), state);
        }

        return state;
    }

    public TickerColumns toTickerColumns() {
        // The local baseLayout shadows the field. With no base layout the result is null;
        // otherwise a new TickerColumns is filled by extractTo from this layout's ticker columns
        // and the base layout's ticker columns.
        Layout baseLayout = getBaseLayout();
        TickerColumns tc = null;
        if (baseLayout != null) {
            tc = new TickerColumns();
            tickerColumns().extractTo(getBaseLayout().tickerColumns(), tc);
        }
        return tc;

    }

    @Override
    public void dump(Logger out) {
        // Logs one header line with the name and table id, then each of the three column sets
        // under its own label.
        out.log("Layout name=" + getName() + " tableID=" + m_tableID);
        tickerColumns().dump(out, "All ticker columns");
        orderColumns().dump(out, "All order columns");
        omsTicketColumns().dump(out, "All oms ticket columns");
    }

    /**
     * Resets each column of the layout's ticker, order and oms ticket columns to the column
     * registry's default.
     */
    public void resetColumns() {
        // Gathers the three sets into one list, so resetColumn runs once per column across all of
        // them: ticker columns first, then order columns, then oms ticket columns.
        List all = new ArrayList();
        all.addAll(tickerColumns().toList());
        all.addAll(orderColumns().toList());
        all.addAll(omsTicketColumns().toList());
        for (int i = 0; i < all.size(); i++) {
            resetColumn((Column) all.get(i));
        }
    }

}
