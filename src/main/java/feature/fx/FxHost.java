package feature.fx;

import java.awt.Component;

import trader.order.OrderManager;

/** What holds a set of FX cells: the orders it places, its header and its content. */
public interface FxHost
{
  OrderManager getOrderManager();

  /** Whether the cells are grouped, so that a dropped pair goes to the cell that already shows it. */
  boolean isGrouped();

  Header getHeader();

  Component getContent();

  /** The header of the host; while it edits, the cells keep their orders open. */
  interface Header
  {
    void setEditing(boolean editing);
  }
}
