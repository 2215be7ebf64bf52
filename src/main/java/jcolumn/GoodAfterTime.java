package jcolumn;

import norrivio.attribs.GoodAfterTimeAttrib;

import java.awt.Color;
import java.awt.Component;
import javax.swing.SwingConstants;

import jclient.Order;
import jclient.RowContext;

import ji18n.Language;

/**
 * The DateTimeColumn specialized to handle "Good After Time"
 *
 * @see DateTimeColumn
 */
class GoodAfterTime extends DateTimeColumn {

    GoodAfterTime() {
        super(GoodAfterTimeAttrib.INSTANCE, BuildFlags.ORDER_TIME);
        this.m_alignment = SwingConstants.LEFT;
        // Fixed black-on-white colors instead of the inherited defaults.
        m_fg = Color.black;
        m_bg = Color.white;
        m_toolTip = Language.get( "Good_After_Time_Tip");
    }

    /**
     * Leaves the cell blank if there is no order or the order has no
     * good after time, otherwise delegates to the parent.
     * @param row the table's row for the order
     * @param isSelected true if the row is selected
     */
    @Override
    public void renderCell( RowContext row, boolean isSelected, Component comp) {
        Order order = row.getOrder();
        // Without an order the component is left as it is, with no styling applied.
        if ( order == null)  {
            return;
        }
        // No good after time on the order: leave the cell blank
        if ( order.getAttributes().getGoodAfterTime() == null ) {
                return;
        }
        super.renderCell( row, isSelected, comp);
    }

}
