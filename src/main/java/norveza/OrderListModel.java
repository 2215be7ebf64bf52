package norveza;

import java.util.List;

import javax.swing.AbstractListModel;

import jclient.Order;

/**
 * The orders of a list, shown by their descriptions; the list itself is shared with its owner.
 */
public class OrderListModel extends AbstractListModel
{
  private final List orders;

  public OrderListModel(List orders)
  {
    this.orders = orders;
  }

  public int getSize()
  {
    return orders.size();
  }

  public Object getElementAt(int index)
  {
    return ((Order)orders.get(index)).getDescription();
  }

  public void removeRow(int index)
  {
    orders.remove(index);
    fireIntervalRemoved(this, index, index);
  }

  /** Tells the list that any of the rows may have changed. */
  public void update()
  {
    fireContentsChanged(this, 0, Math.max(0, orders.size() - 1));
  }
}
