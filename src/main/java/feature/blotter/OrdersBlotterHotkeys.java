/*
 * Hotkey handler for the blotter's orders panel. Its apply action opens cross-order windows for
 * the selected orders. canApply allows this only when every selection has an order that is not a
 * transmitted, cancelled one. selectInGroup passes the first selected contract or ticker to the
 * window's link group. Frame and hotkey manager come from the owning blotter panel, and the
 * columns come from the first blotter tab.
 */
package feature.blotter;

import javax.swing.JFrame;

import belvalio.WindowGroup;

import feature.group.GroupFrame;
import feature.group.GroupSelectionSource;

import jclient.AppContext;
import jclient.Order;

import jcolumn.Columns;

import jfix.FixOrderState;

import pelbetec.HotkeyMgr;
import pelbetec.selection.Context;
import pelbetec.selection.Selection;

import trader.common.hotkey.HotkeyHandler;
import trader.order.OrderSource;

public class OrdersBlotterHotkeys extends HotkeyHandler {


  // the blotter panel this handler acts for
  private final BlotterPanel owner;

  public OrdersBlotterHotkeys(BlotterPanel owner) {
    // Actions taken through this handler are tagged with the blotter as their order source.
    super(AppContext.getInstance(), OrderSource.BLOTTER);
    this.owner = owner;
  }

  @Override
  public Context getParentContext() {
    return Context.UNKNOWN;
  }

  @Override
  public Context getContext() {
    return Context.BLOTTER_ORDERS_PANEL;
  }

  @Override
  public void selectInGroup(Selection[] selections) {
    // The frame must be a GroupFrame, otherwise the cast throws ClassCastException.
    select(selections, ((GroupFrame) getFrame()).getGroup());
  }


  @Override
  public Columns getColumns() {
    // Always tab 0, whichever tab is showing.
    return BlotterLayout.getInstance().getTab(0).getColumns();
  }



  @Override
  public boolean hasSelection(Selection[] selections) {
    return selections != null && selections.length > 0;
  }


  @Override
  public boolean canApply(Selection[] selections) {
    // Null or empty selections cannot be applied.
    if (selections == null || selections.length == 0) {
      return false;
    }
    for (Selection selection : selections) {
      final Order order = selection.getOrder();
      // A single selection without an order blocks the whole set.
      if (order == null) return false;
      // Orders not yet transmitted are allowed even when their state is CANCELLED.
      if (order.isTransmitted() && order.getState() == FixOrderState.CANCELLED) {
        return false;
      }
    }
    return true;
  }


  @Override
  public void onOrderHistory() {
  }

  @Override
  public void onOrderTicket() {
  }

  @Override
  public void apply(final Selection[] selections) {
    // Cross windows open over the owner's frame and content; CrossOrderManager itself limits how
    // many open.
    getAppContext().getCrossOrderManager().openCrossOrders(owner.getFrame(), selections, owner.getContent());
  }

  @Override
  public JFrame getFrame() {
    return owner.getFrame();
  }

  @Override
  public HotkeyMgr getHotkeyMgr() {
    return owner.getHotkeyMgr();
  }

  /**
   * The first selected order's contract becomes the link group's selection, for the windows of the
   * group to follow; a window in no numbered group links nothing.
   */
  private void select(Selection[] selections, WindowGroup group) {
    if (group == null || !group.isGrouped() || !hasSelection(selections))
      return;
    Order order = selections[0].getOrder();
    // Falls back to the selection's ticker when the first selection holds no order.
    GroupSelectionSource.get().select(order != null ? order.getContract() : selections[0].getTicker());
  }

}
