/*
 * Shows one order as a table row: a stop order that is single-leg, not selectable, row type 3 and
 * colored by the protected-background rule. Cell rendering takes colors from the row style,
 * lightens them when the order has a linked order, and lets the auto-reset hint override both with
 * maroon and white before the base renderer runs. A mouse release opens the order in order entry,
 * in alternate mode while it is pending.
 */
package trader.common.data.table;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.MouseEvent;

import feature.description.EntryList;

import jclient.AccountInfo;
import jclient.Contract2;
import jclient.ECRow;
import jclient.Order;

import jcolumn.hints.DisableAutoResetColumn;

import jtable.basic.IColumn;
import jtable.jtsrow.CellContext;

import jutils.Colors;

import trader.order.entry.OrderEntryMode;

public class OrderTableRow extends AbstractOrderRow {
    @Override
    public boolean isStopOrder() {
        return true;
    }

    @Override
    public boolean isMultiLeg() {
        return false;
    }

    @Override
    public boolean isHighlighted() {
        return false;
    }

    @Override
    public ECRow.RowColoringRule getColoringRule() {
        return ECRow.RowColoringRule.BG_PROTECTED;
    }

    public OrderTableRow(AccountInfo acctInfo, Order order) {
        this(acctInfo, order, null);
    }

    public OrderTableRow(AccountInfo acctInfo, Order order, Contract2 contract) {
        super(acctInfo, order, contract);
    }

    @Override
    public boolean isSelectable() {
        return false;
    }

    @Override
    public void renderCell(CellContext ctx, IColumn currentColumn,
                           Component aComp, boolean isSelected, boolean isFocused) {
        aComp.setForeground(getStyle().getForeground());
        aComp.setBackground(getStyle().getBackground());

        //lighten the background when the order has a linked order
        if (getOrder().getLinkedOrder() != null) {
            // Each channel is raised by a fixed amount and capped at 255, so a background of (100,
            // 200, 230) becomes (140, 255, 255).
            Color currentColor = aComp.getBackground();
            aComp.setBackground(new Color(
                    Math.min(currentColor.getRed() + 40, 255),
                    Math.min(currentColor.getGreen() + 80, 255),
                    Math.min(currentColor.getBlue() + 60, 255)
                )
            );
        }

        // This check runs after the lightening, so its colors win over both the style and the
        // linked-order tint.
        if (DisableAutoResetColumn.appliesTo(getOrder())) {
            aComp.setBackground(Colors.MAROON);
            aComp.setForeground(Colors.WHITE_ALT);
        }
        super.renderCell(ctx, currentColumn, aComp, isSelected, isFocused);
    }

    @Override
    public String toString() {
        return "OrderRow with orderId=" + getOrderId();
    }

    @Override
    public EntryList getDescriptionInfo() {
        return getOrder() == null ? EntryList.EMPTY : getOrder().getDescriptionInfo();
    }

    @Override
    public int getRowType() {
        return 3;
    }

    @Override
    public final void release() {
        // A row without an order has nothing to detach from; otherwise the row removes itself from
        // its order's rows.
        if (getOrder() == null) return;
        getOrder().removeRow(this);
    }

    public boolean isAcceptedBy() {
        // True only when the table row is an AccountInfo that contains this order; any other table
        // row gives false.
        return getTableRow() instanceof AccountInfo ? ((AccountInfo) getTableRow()).containsOrder(getOrder()) : false;
    }

    @Override
    public void onMouseReleased(CellContext coordinate, final IColumn focusColumn, final MouseEvent e) {
        if (getOrder() == null) return;
        if (getOrder().isPending()) {
            getApp().getUi().getOrderEntry().openInMode(getOrder(), OrderEntryMode.ALTERNATE);
            return;
        }
        getApp().getUi().getOrderEntry().open(getOrder());
    }
}
