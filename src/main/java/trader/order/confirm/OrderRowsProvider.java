/*
 * Builds an order's confirm rows: the inherited label and value first, then the secondary label
 * with the order's secondary text.
 */
package trader.order.confirm;

import java.util.ArrayList;

import jclient.Order;

import trader.common.tag.Tags;

class OrderRowsProvider extends BaseRowsProvider {

  @Override
  public TagValue[] buildRows(Order order) {
    ArrayList rows = new ArrayList(4);
    rows.add(new TagValue(this.getLabel(order), this.getValue(order)));
    rows.add(new TagValue(Tags.SECONDARY_LABEL, order.getSecondaryText()));
    return TagValue.toArray(rows);
  }
}
