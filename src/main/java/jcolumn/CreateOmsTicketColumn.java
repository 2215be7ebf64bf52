/*
 * Blotter checkbox column for the create-OMS-ticket order attribute. A box is ticked only when the
 * row's order carries the flag. The attribute counts as set only when the base check passes and
 * the order's account has a non-empty OMS account.
 */
package jcolumn;

import norrivio.attribs.CreateOmsTicket;

import jclient.Order;
import jclient.RowContext;

import jtable.basic.ColumnTableModel;

import jutils.StringUtils;

import trader.common.tag.TagConstants;

@SuppressWarnings("serial")
public class CreateOmsTicketColumn extends BooleanAttributeColumn
{
    public CreateOmsTicketColumn() 
    {
        super(CreateOmsTicket.INSTANCE, ColumnTypes.BlotterType);
        m_toolTip = TagConstants.CREATE_OMS_TICKET_TIP.text();
    }
    
    @Override
    protected boolean isSelected(Object value)
    {
        // A missing order and a null flag both read as unticked.
        Boolean oms = getOmsFlag(value);
        if (oms == null)
            return false; 
        return oms;
    }

    /**
     * Returns null for a row without an order, so isSelected can treat that case as false.
     */
    private Boolean getOmsFlag(Object value)
    {
        RowContext ctx = (RowContext)value;
        Order order = ctx.getContract();
        if (order == null)
            return null; 
        return order.getCreateOmsTicket();
    }
    
    @Override
    public boolean isAttributeSet(ColumnTableModel table, Object value)
    {
        boolean isSet = super.isAttributeSet(table, value); 
        if (isSet)
        {
            RowContext ctx = (RowContext)value;
            Order order = ctx.getContract();
            // check if oms account is set
            isSet = StringUtils.isNotEmpty(order.getAccount().getOmsAccount()); 
        }
        return isSet; 
    }
}
