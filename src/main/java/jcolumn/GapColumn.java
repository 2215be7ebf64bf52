/*
 * Displays a contract's market gap for the row's view, formatted either as an absolute value or as
 * a percentage depending on m_showPercent, which also picks the header text and the sort
 * comparator. Cells get the column's fixed foreground and background first, and then, unless
 * m_prohibitDynamicColors is set, a value style derived from the gap's value compared with its
 * base value. The percent flag is flipped by refresh and set through setShowPercent or setValue;
 * the color flag is read by isActive2 and set by setActive.
 */
package jcolumn;

import java.awt.Component;
import java.util.Comparator;

import javax.swing.SwingConstants;

import jclient.AppContext;
import jclient.CellDecorations;
import jclient.Contract2;
import jclient.RowContext;
import jclient.TopView;
import jclient.record.ChangeMode;

import ji18n.Language;

import jcolumn.sort.ColumnComparator;
import jcolumn.sort.SortContext;
import jtable.basic.ColumnTableModel;
import jtable.basic.IColumn;
import jtable.overline.OverlineDataType;
import jutils.Colors;
import trader.common.ValueColoring;

public class GapColumn extends TickerColumn implements
    PercentToggleColumn, ColorLockableColumn, jtable.overline.OverlineColumn {

    /**
     * Stateless comparators shared by every GapColumn; getComparator picks one on each call from
     * the current percent setting.
     */
    private static final ColumnComparator absoluteComparator = new AbsoluteGapComparator();
    private static final ColumnComparator percentComparator = new PercentGapComparator();

    // If false, the cell colors follow the gap values.
    // If true, only the column's fixed colors are used.
    private boolean m_prohibitDynamicColors = false;
    public boolean isActive2() { return m_prohibitDynamicColors; }
    public void setActive(boolean b) { m_prohibitDynamicColors = b; }

    @Override
    public IColumn.CellColoringRule getCellColoringRule(Object rowType) {
        return IColumn.CellColoringRule.DELAYED_FROZEN_BG_ALLOWED;
    }

    public OverlineDataType getOverlineDataType() {
        return OverlineDataType.MARKET_DATA;
    }

    /**
     * show gap in percent
     */
    private boolean m_showPercent;

    public GapColumn() {
        super(390, 1235, BuildFlags.MARKET_GAP);
        m_alignment = SwingConstants.RIGHT;
        m_width = 40;
    }

    @Override
    public void init(AppContext context, Layout parent, int index) {
        // Registers under this column's own id rather than the index argument.
        super.init( context, parent, getId());
        m_toolTip = Language.get( "Gap_Tip");
    }

    /**
     * return "gap" or "gap(%)", depending on show percent setting
     * @return the appropriate header text
     */
    @Override
    public String getHeaderText() {
        return ( this.m_showPercent ?
                 Language.get( "Gap_(%)") :
                 Language.get( "Gap")
               );
    }

    @Override
    public void renderCell( RowContext row, boolean isSelected, Component comp) {
        Contract2 ct = row.getSnapshot();
        applyColors(comp, ct, row.getView());
    }

    /**
     * A missing snapshot leaves the component untouched. The fixed colors are applied before the
     * early return, so a color-locked column still shows m_fg and m_bg, and the dynamic style is
     * then drawn over them.
     */
    public void applyColors( Component comp, Contract2 ct, TopView view) {
        if (ct == null) {
            return;
        }
        applyForeground(comp, m_fg);
        applyBackground(comp, m_bg);
        if ( m_prohibitDynamicColors) {
            return;
        }

        Colors.applyValueStyle(comp, ValueColoring.forChange(m_prohibitDynamicColors, ct.getMarket().getGap(view).getValue(),
                ct.getMarket().getGap(view).getBaseValue()), m_bg);
    }


    @Override
    public final Object getValue( RowContext row) {

        Contract2 ct = row.getSnapshot();
        if ( ct == null) {
            return null;
        }

        // Formats the view's gap in PERCENT or ABSOLUTE mode according to m_showPercent; a missing
        // snapshot gives an empty (null) cell.
        return ct.getMarket().getGap(row.getView()).format(m_showPercent ? ChangeMode.PERCENT : ChangeMode.ABSOLUTE);
    }

    @Override
    public void onRenderCell(ColumnTableModel tableModel,Object row,Component component,boolean isSelected,boolean forEditing) {
        super.onRenderCell( tableModel, row, component, isSelected, forEditing);
        RowContext rowCtx = (RowContext) row;
        // Decorations are applied after the parent's rendering, so they act on the component as
        // the parent left it.
        CellDecorations.apply( rowCtx, rowCtx.getContract(), component);
    }

    /**
     * Uses the percent or the absolute gap comparator, depending on show percent setting.
     */
    @Override
    public Comparator getComparator(SortContext ctx ) {
        return m_showPercent ? percentComparator : absoluteComparator;
    }

    public void refresh() {
        // Flips between percent and absolute display; the header, the cell text and the sort order
        // all follow on their next call.
        m_showPercent = !m_showPercent;
    }

    public Boolean getShowPercent() {
        return m_showPercent;
    }

    public void setShowPercent(Boolean showPercent) {
        // Unboxes the argument, so a null Boolean throws NullPointerException.
        this.m_showPercent = showPercent.booleanValue();
    }

    public void setValue(Object showPercent) {
        // Casts without checking, so a non-Boolean value throws ClassCastException.
        setShowPercent( (Boolean) showPercent);
    }

    public Object getValue() {
        return getShowPercent();
    }

}
