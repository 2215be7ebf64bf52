/*
 * Lists every order from the order book as a leaf under one root, in the order the book's list
 * iterates. refresh clears the root, rebuilds the leaves and reloads the tree model. The
 * constructor runs it once, after the model is installed.
 */
package feature.diagnostics.orders;

import feature.diagnostics.BaseEntry;
import feature.diagnostics.GroupNode;
import feature.diagnostics.TreePanel;

import java.util.Iterator;
import java.util.List;

import javax.swing.tree.DefaultTreeModel;

import jclient.AppContext;
import jclient.Order;

/**
 * Diagnostics page listing the session's orders in the order they came.
 */
public class OrdersPage extends TreePanel {
  private GroupNode root = new GroupNode(null) {
    @Override
    public String toString() {
      return "Orders:" + getChildCount();
    }
  };
  private DefaultTreeModel treeModel = new DefaultTreeModel(root);

  public OrdersPage() {
    super();
    setModel(treeModel);
    refresh();
  }

  public void refresh() {
    // Clearing first keeps repeated refreshes from listing each order twice.
    root.clear();
    List orders = AppContext.getInstance().getOrderBook().getAll();
    for (Iterator it = orders.iterator(); it.hasNext();) {
      final Order order = (Order) it.next();
      root.add(new BaseEntry(root) {
        @Override
        public String toString() {
          // The label is built when drawn, so the working flag follows the order's current state.
          // The set of orders shown changes only on refresh.
          return "id=" + order.getOrderId()
              + "  " + order.getSide()
              + " " + order.getQuantity()
              + " " + order.getSymbol()
              + " " + order.getOrderType()
              + " @ " + order.getPrice()
              + (order.isWorking() ? "  working" : "");
        }
      });
    }

    // Without this reload, the JTree keeps showing the nodes from before the refresh.
    treeModel.reload();
  }
}
