/*
 * A read-only column that shows each row's order ID as text, tagged with the order-ID tag and a
 * localized tooltip; rows without an order show an empty cell.
 */
package jcolumn;

import jclient.Order;
import jclient.RowContext;
import jclient.AppContext;

import ji18n.Language;

import trader.common.tag.TagConstants;

public class OrderIdColumn extends NonEditableOrderColumn
  {
  OrderIdColumn()
    {
    super(3028, ColumnTypes.OrderAttributesType);

    m_alignment = 2;
    }

  @Override
  public void init(AppContext gl, Layout layout, int index)
    {
    super.init(gl, layout, 3028);

    m_tag = TagConstants.ORDER_ID.getTag();
    m_toolTip = Language.get("Order_ID_Tip");
    }

  @Override
  public final Object getValue(RowContext ctx)
    {
    Order order = ctx.getContract();

    if (order == null)
      return null;

    // The ID is turned into its string form, so the cell value is always text.
    return String.valueOf(order.getOrderId());
    }
  }
